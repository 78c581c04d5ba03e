package f.i.a.b;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class b {
	public static void e(Context context, String event, String value) {
		MobclickAgent.onEvent(context, event, value);
	}
}
