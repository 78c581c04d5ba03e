/*
 * Stand-in for the analytics service's client, which reports to the service: this one only logs.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	public static void onEvent(Context context, String event, String value) {
		Log.i("MobclickAgent", event + ": " + value);
	}

	public static void onKillProcess(Context context) {
		Log.i("MobclickAgent", "onKillProcess");
	}
}
