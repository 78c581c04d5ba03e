/*
 * Wraps one launchable activity as its label and an explicit main intent built from its package
 * and class. toString returns the label, so list adapters show it.
 */
package com.model.creative.launcher;

import android.content.*;
import android.content.pm.*;

public class AppInfo {
	final String title;
	final Intent intent;

	AppInfo(ResolveInfo info, PackageManager pm) {
		title = info.loadLabel(pm).toString();
		intent = Intent.makeMainActivity(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
	}

	@Override
	public String toString() {
		return title;
	}
}
