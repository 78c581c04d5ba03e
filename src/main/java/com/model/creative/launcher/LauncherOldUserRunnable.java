/*
 * Task that writes the current version code and the current time into default shared preferences,
 * but only for users whom AppUtil reports as old.
 */
package com.model.creative.launcher;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.model.creative.launcher.util.AppUtil;

class LauncherOldUserRunnable implements Runnable {
    final Launcher launcher;

    LauncherOldUserRunnable(Launcher launcher) {
		this.launcher = launcher; 
    }

    @Override
    public void run() {
        // Users who are not old get nothing written. commit() writes synchronously, so the
        // caller's thread blocks until the preferences are stored.
        if (AppUtil.isOldUser(launcher)) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(launcher);
            final int primaryVersion = AppUtil.getVersionCode(launcher);
            sharedPreferences.edit().putInt("key_primary_version", primaryVersion).putLong("key_current_version_install_time", System.currentTimeMillis()).commit();
        }
    }
}
