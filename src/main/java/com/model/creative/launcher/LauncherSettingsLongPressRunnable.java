/*
 * Delayed task posted by LauncherSettingsLongClickListener that opens system settings through
 * GestureActionUtil, using the owner's launcher as context.
 */
package com.model.creative.launcher;

import com.model.creative.launcher.util.GestureActionUtil;

class LauncherSettingsLongPressRunnable implements Runnable {
    final LauncherSettingsLongClickListener owner;

    LauncherSettingsLongPressRunnable(LauncherSettingsLongClickListener owner) {
	this.owner = owner;
    }

    @Override
    public void run() {
	GestureActionUtil.startSystemSettings(owner.launcher);
    }
}
