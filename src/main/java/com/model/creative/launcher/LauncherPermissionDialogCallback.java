/*
 * Button callbacks for a g_2 permission prompt. Declining shows the default-launcher dialog.
 * Accepting requests external storage permission and refreshes the launcher's state.
 */
package com.model.creative.launcher;

import android.content.Intent;

import com.model.creative.launcher.util.MultiUserUtil;

import f.a.a.g_2;

class LauncherPermissionDialogCallback extends g_2.b {
    final Launcher launcher;

    LauncherPermissionDialogCallback(Launcher launcher) {
		this.launcher = launcher; 
    }

    @Override
    public void onNegative(g_2 dialog) {
		launcher.showDefaultLauncherDialog(launcher);
    }

    @Override
    public void onPositive(g_2 dialog) {
				// Sets the add-icon tip flag before the permission request, then hides the
				// permission view. The broadcast action is the package name plus a fixed suffix.
				launcher.mSharedPrefs.edit().putBoolean(launcher.KEY_FIRST_SHOW_ADD_ICON_TIP, true).apply();

				MultiUserUtil.requestExternalStoragePermission(launcher, 999);
				launcher.dismissRequestPermissionView();
				launcher.sendBroadcast(new Intent(launcher.getPackageName()+".refreshwallpaper2"));

    }
}
