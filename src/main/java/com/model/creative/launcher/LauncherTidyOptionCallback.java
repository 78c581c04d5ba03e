/*
 * Callback for the tidy options dialog. On the positive button, the value dialog.f() returns picks
 * one of four tidy actions, and each action is logged with MobclickAgent. The negative button does
 * nothing.
 */
package com.model.creative.launcher;

import com.umeng.analytics.MobclickAgent;

import f.a.a.g_2;

class LauncherTidyOptionCallback extends g_2.b {
    final Launcher launcher;

    LauncherTidyOptionCallback(Launcher launcher) {
		this.launcher = launcher; 
    }

    @Override
    public void onNegative(g_2 dialog) {
    }

    @Override
    public void onPositive(g_2 dialog) {
        int choice = dialog.f();
        // 0 opens IOSSelectUsedAppsActivity for a result with request code 20206, 1 tidies unused
        // apps, 2 tidies by name and 3 calls sort. Any other value does nothing and logs nothing.
        if (choice == 0) {
            IOSSelectUsedAppsActivity.startForResult(launcher, 20206);
			MobclickAgent.onEvent(launcher, "202006_tidy_app_icons", "manually_select");
        } else if (choice == 1) {
				// When skipped, nothing is tidied and the onEvent call below is not made.
				if(launcher.shouldSkipTidyUnusedApps()){
				return;
				}
            launcher.tidyUnusedApps(true);
			MobclickAgent.onEvent(launcher, "202006_tidy_app_icons", "tidy_15_days");
        } else if (choice == 2) {
                        launcher.tidyByName();
			MobclickAgent.onEvent(launcher, "202006_tidy_app_icons", "tidy_classify");
        } else if (choice == 3) {
			launcher.sort();
			MobclickAgent.onEvent(launcher, "202006_tidy_app_icons", "tidy_a_z");
		}
    }
}
