/*
 * Task for the settings entry in overview edit mode. After logging two MobclickAgent events, it
 * opens system settings when the edit mode is 2, 3 or 4, and the launcher's own settings
 * otherwise.
 */
package com.model.creative.launcher;

import com.model.creative.launcher.util.GestureActionUtil;
import com.umeng.analytics.MobclickAgent;

class LauncherSettingsRunnable implements Runnable {
    final LauncherSettingsClickListener owner;

    LauncherSettingsRunnable(LauncherSettingsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MobclickAgent.onEvent(owner.launcher, "202006_edit_mode_click", "os13setting");
        MobclickAgent.onEvent(owner.launcher, "edit_mode_click_item_p", "os14setting");
        Launcher launcher = owner.launcher;
        // Any other mCurOverviewEditMode value, such as 0 or 1, goes to startSettings. Only the
        // system-settings branch logs the extra editMode event.
        if (launcher.mCurOverviewEditMode == 2 || launcher.mCurOverviewEditMode == 4 || launcher.mCurOverviewEditMode == 3) {
            GestureActionUtil.startSystemSettings(launcher);
            MobclickAgent.onEvent(launcher.getApplicationContext(), "editMode", "SYS_setting");
        } else {
            launcher.startSettings();
        }
    }
}
