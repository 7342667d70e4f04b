/*
 * Drives a RatingCircle frame by frame: the start angle is read when the animation is built, and
 * each frame sets the circle's angle and requests a layout.
 */
package com.fenvovel.utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.fenvovel.view.RatingCircle;

/**
 * Sweeps a RatingCircle's arc linearly from its current angle to newAngle (degrees).
 */
public class CircleAngleAnimation extends Animation {

    private RatingCircle circle;

    private float oldAngle;

    private float newAngle;

    public CircleAngleAnimation(RatingCircle circle, int newAngle) {
        this.oldAngle = circle.getAngle();
        this.newAngle = newAngle;
        this.circle = circle;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // For example, from 90 to 270 at interpolatedTime 0.5: 90 + 180 * 0.5 = 180.
        float angle = oldAngle + ((newAngle - oldAngle) * interpolatedTime);

        circle.setAngle(angle);
        circle.requestLayout();
    }
}
