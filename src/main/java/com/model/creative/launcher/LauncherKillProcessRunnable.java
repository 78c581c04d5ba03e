/*
 * Runnable that ends the launcher process at once, after telling MobclickAgent. Unlike
 * LauncherTidyKillRunnable, it does not wait first.
 */
package com.model.creative.launcher;

import com.umeng.analytics.MobclickAgent;

class LauncherKillProcessRunnable implements Runnable {
    final Launcher launcher;

    LauncherKillProcessRunnable(Launcher launcher) {
		this.launcher = launcher; 
    }

    @Override
    public void run() {
		MobclickAgent.onKillProcess(launcher);
                android.os.Process.killProcess(android.os.Process.myPid());
    }
}
