/*
 * Runnable that can run on any thread and hands the process kill to the UI thread through
 * LauncherDelayedKillUiRunnable.
 */
package com.model.creative.launcher;

class LauncherDelayedKillRunnable implements Runnable {
    final Launcher launcher;

    LauncherDelayedKillRunnable(Launcher launcher) {
		this.launcher = launcher; 
    }

    @Override
    public void run() {
	launcher.runOnUiThread(new LauncherDelayedKillUiRunnable(this));
    }
}
