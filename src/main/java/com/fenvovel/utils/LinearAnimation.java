/*
 * Animates a Ratingbar's progress linearly from its value at construction to a target. On each
 * frame it sets the interpolated value and requests layout.
 */
package com.fenvovel.utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.fenvovel.view.Ratingbar;

public class LinearAnimation extends Animation {
	private Ratingbar ratingBar;

	private float oldProgress;

	private float newProgress;

	public LinearAnimation(Ratingbar ratingBar, int newProgress) {
		this.oldProgress = ratingBar.getProgress();
		this.ratingBar = ratingBar;
		this.newProgress = newProgress;
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation transformation) {
		// Example: from 20 to 80 at interpolatedTime 0.5 gives 50; the int cast truncates any
		// fraction.
		float progress = oldProgress + (newProgress - oldProgress)
				* interpolatedTime;
		
		ratingBar.setProgress((int)progress);

		ratingBar.requestLayout();
	}
}
