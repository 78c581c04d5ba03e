/*
 * Reads the wallpaper style, stored as a string preference, as an int: unset gives 0, and
 * non-numeric text throws NumberFormatException.
 */
package com.model.creative.launcher.setting.data;

import android.content.Context;
import android.preference.PreferenceManager;

public class SettingData {
	public static int getDesktopStyleWallpaper(Context context) {
		return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("desktop_style_wallpaper", "0"));
	}
}
