/*
 * Loading ripple view. One animator grows the view from zero to full size while fading it out over
 * 1.2 seconds, and repeats without end. init cancels any running wave and makes the view visible;
 * showWaveAnimation starts the loop, which runs until cancelled.
 */
package com.model.creative.launcher;

import android.animation.*;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LauncherLoadingRippleBackground extends View {
	private final ObjectAnimator mWave = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat(SCALE_X, 0, 1),
			PropertyValuesHolder.ofFloat(SCALE_Y, 0, 1), PropertyValuesHolder.ofFloat(ALPHA, 1, 0));

	public LauncherLoadingRippleBackground(Context context, AttributeSet attrs) {
		super(context, attrs);
		mWave.setDuration(1200).setRepeatCount(ValueAnimator.INFINITE);
	}

	public void init() {
		mWave.cancel();
		setVisibility(VISIBLE);
	}

	public void showWaveAnimation() {
		mWave.start();
	}
}
