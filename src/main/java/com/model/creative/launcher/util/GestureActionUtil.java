/*
 * Opens the system Settings app through the standard ACTION_SETTINGS intent.
 */
package com.model.creative.launcher.util;

import android.content.*;
import android.provider.Settings;

public class GestureActionUtil {
	public static void startSystemSettings(Context context) {
		context.startActivity(new Intent(Settings.ACTION_SETTINGS));
	}
}
