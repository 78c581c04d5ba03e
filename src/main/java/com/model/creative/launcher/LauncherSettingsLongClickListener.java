/*
 * Long-click handler that opens system settings after a delay: it schedules
 * LauncherSettingsLongPressRunnable on the window's decor view handler.
 */
package com.model.creative.launcher;

import android.os.Handler;
import android.view.View;

class LauncherSettingsLongClickListener implements View.OnLongClickListener {
	final Launcher launcher;
	final LauncherSettingsLongPressRunnable r = new LauncherSettingsLongPressRunnable(this);

	LauncherSettingsLongClickListener(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public boolean onLongClick(View v) {
		Handler handler = launcher.getWindow().getDecorView().getHandler();
		// Removing any pending run first means a burst of long clicks inside the delay opens
		// settings once, from the last click.
		handler.removeCallbacks(r);
		handler.postDelayed(r, Launcher.SCALE_ANIMATION_DELAYED);
		// Returning true consumes the long click, so no ordinary click is sent after it.
		return true;
	}
}
