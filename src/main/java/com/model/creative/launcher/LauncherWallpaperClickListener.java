/*
 * Click handler that runs LauncherWallpaperRunnable SCALE_ANIMATION_DELAYED, which is 300 ms,
 * after the tap.
 */
package com.model.creative.launcher;

import android.view.View;

class LauncherWallpaperClickListener implements View.OnClickListener {
	final Launcher launcher;

	LauncherWallpaperClickListener(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void onClick(View v) {
		v.postDelayed(new LauncherWallpaperRunnable(this), Launcher.SCALE_ANIMATION_DELAYED);
	}
}
