/*
 * Click handler that runs LauncherSettingsRunnable SCALE_ANIMATION_DELAYED, which is 300 ms, after
 * the tap.
 */
package com.model.creative.launcher;

import android.view.View;

class LauncherSettingsClickListener implements View.OnClickListener {
	final Launcher launcher;

	LauncherSettingsClickListener(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void onClick(View v) {
		v.postDelayed(new LauncherSettingsRunnable(this), Launcher.SCALE_ANIMATION_DELAYED);
	}
}
