/*
 * Deferred task that calls init and then showWaveAnimation on the given ripple background, in that
 * order.
 */
package com.model.creative.launcher;

class LauncherRippleRunnable implements Runnable {
    final LauncherLoadingRippleBackground rippleBackground;

    LauncherRippleRunnable(Launcher launcher, LauncherLoadingRippleBackground rippleBackground) {
	this.rippleBackground = rippleBackground;
    }

    @Override
    public void run() {
		rippleBackground.init();
		rippleBackground.showWaveAnimation();
    }
}
