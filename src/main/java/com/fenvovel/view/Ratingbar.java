package com.fenvovel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal rating bar whose progress is a length in pixels from the left edge. Only that part of
 * the view is drawn, so the layout's background colour shows as the filled bar; a bar with
 * progress equal to its width draws the full track. utils.LinearAnimation animates the progress.
 */
public class Ratingbar extends View {

    private float progress = 0;

    public Ratingbar(Context context) {
        super(context);
    }

    public Ratingbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Ratingbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipRect(0, 0, Math.min(progress, getWidth()), getHeight());
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
