package com.fenvovel.adapter.myaccount;

import android.animation.Animator;

/**
 * Animator listener with empty methods, so a caller overrides only the events it needs.
 */
public abstract class AnimationAdapter implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
