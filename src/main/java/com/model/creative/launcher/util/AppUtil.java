/*
 * Reads this app's own package info to give its version code and whether it was updated after
 * install.
 */
package com.model.creative.launcher.util;

import android.content.Context;
import android.content.pm.*;

public class AppUtil {
	public static boolean isOldUser(Context context) {
		PackageInfo info = getPackageInfo(context);
		// The update time must be strictly later, so equal times count as a new user.
		return info.lastUpdateTime > info.firstInstallTime;
	}

	public static int getVersionCode(Context context) {
		return getPackageInfo(context).versionCode;
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// Turns the checked exception into an unchecked one, so callers need no try block.
			throw new IllegalStateException(e);
		}
	}
}
