/*
 * Background task started after the workspace rows are rewritten. It waits one second, tells
 * MobclickAgent, then kills the process.
 */
package com.model.creative.launcher;

import com.umeng.analytics.MobclickAgent;

class LauncherTidyKillRunnable implements Runnable {
    final LauncherTidyRunnable owner;

    LauncherTidyKillRunnable(LauncherTidyRunnable owner) {
		this.owner = owner; 
    }

    @Override
    public void run() {
                try {
                    // If the sleep is interrupted, the stack trace is printed and the process is
                    // killed at once, without the rest of the wait.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                MobclickAgent.onKillProcess(owner.launcher);
                android.os.Process.killProcess(android.os.Process.myPid());
    }
}
