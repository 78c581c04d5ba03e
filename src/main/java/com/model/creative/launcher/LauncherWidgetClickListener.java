/*
 * Click handler that runs LauncherWidgetRunnable SCALE_ANIMATION_DELAYED, which is 300 ms, after
 * the tap.
 */
package com.model.creative.launcher;

import android.view.View;

class LauncherWidgetClickListener implements View.OnClickListener {
	final Launcher launcher;

	LauncherWidgetClickListener(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void onClick(View v) {
		v.postDelayed(new LauncherWidgetRunnable(this), Launcher.SCALE_ANIMATION_DELAYED);
	}
}
