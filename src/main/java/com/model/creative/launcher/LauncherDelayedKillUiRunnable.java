/*
 * Runs on the UI thread to end the launcher process. MobclickAgent is told first, because nothing
 * in this process runs once killProcess on its own pid takes effect.
 */
package com.model.creative.launcher;

import com.umeng.analytics.MobclickAgent;

class LauncherDelayedKillUiRunnable implements Runnable {
    final LauncherDelayedKillRunnable owner;

    LauncherDelayedKillUiRunnable(LauncherDelayedKillRunnable owner) {
		this.owner = owner; 
    }

    @Override
    public void run() {
	MobclickAgent.onKillProcess(owner.launcher);
                android.os.Process.killProcess(android.os.Process.myPid());
    }
}
