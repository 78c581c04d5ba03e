/*
 * Deferred task that binds one app widget item through the launcher when a handler or thread runs
 * it.
 */
package com.model.creative.launcher;

class LauncherBindWidgetRunnable implements Runnable {
    final Launcher launcher;
    final LauncherAppWidgetInfo item;

    LauncherBindWidgetRunnable(Launcher launcher, LauncherAppWidgetInfo item) {
		this.launcher = launcher; 
		this.item = item; 
    }

    @Override
    public void run() {
        launcher.bindAppWidget(item);
    }
}
