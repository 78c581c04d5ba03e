/*
 * Shows free and total space on the data partition as one line of text. onCreate takes a single
 * StatFs reading, formats both byte counts for display and fills the storage_info string with
 * them.
 */
package com.launcher.sidebar;

import android.app.Activity;
import android.content.*;
import android.os.*;
import android.text.format.Formatter;
import android.widget.TextView;

import com.model.creative.launcher.R;

public class StorageManageActivity extends Activity {
	public static void start(Context context) {
		context.startActivity(new Intent(context, StorageManageActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		TextView text = new TextView(this);
		text.setText(getString(R.string.storage_info, Formatter.formatFileSize(this, stat.getAvailableBytes()),
				Formatter.formatFileSize(this, stat.getTotalBytes())));
		setContentView(text);
	}
}
