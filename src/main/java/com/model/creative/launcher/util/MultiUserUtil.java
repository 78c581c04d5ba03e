/*
 * Requests the runtime storage-write permission; the answer reaches the activity's
 * onRequestPermissionsResult with the same request code.
 */
package com.model.creative.launcher.util;

import android.Manifest;
import android.app.Activity;

public class MultiUserUtil {
	public static void requestExternalStoragePermission(Activity activity, int requestCode) {
		activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
	}
}
