/*
 * Drives all image placement through one Matrix. fitImage resets it to a centred fit at scale 1
 * whenever the drawable or the view size changes, the scale detector multiplies it around the
 * pinch focus, and drags translate it. After each scale or drag, keepInBounds corrects the
 * translation, and onTouchEvent pushes the matrix to the view at the end of every event. The scale
 * field is the zoom relative to the fitted image, not the matrix's absolute scale, so the clamps
 * and the drag check compare it to 1 and 4.
 */
package com.fenvovel.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for the full-screen product image: the picture is fitted to the view, can be pinched
 * between 1x and 4x and dragged while zoomed. While zoomed in, the parent (a ViewPager) is kept
 * from taking the drag.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    /**
     * Last pointer position, from which drag deltas are taken.
     */
    private final PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted image; fitImage resets it to 1.
     */
    private float scale = 1f;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the accumulated scale and then recomputes the factor actually applied, so
                // the matrix never passes the limits. At scale 3.5 with a detector factor of 1.5,
                // 5.25 clamps to 4 and the factor becomes 4/3.5, about 1.143.
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                factor = newScale / scale;
                scale = newScale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInBounds();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass setter runs first so that getDrawable returns the new image.
        fitImage();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Centres the image inside the view at scale 1.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Without a size or intrinsic dimensions there is nothing to fit; onSizeChanged calls this
        // again once the view has a size.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // MATRIX scale type makes the view draw with the image matrix instead of fitting the image
        // itself.
        setScaleType(ScaleType.MATRIX);
        scale = 1f;
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The detector sees every event first, so isInProgress below reflects this event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger continues the drag from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(index), event.getY(index));
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is off during a pinch and at scale 1, where keepInBounds would centre
                // the fitted image again anyway.
                if (!scaleDetector.isInProgress() && scale > MIN_SCALE) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    keepInBounds();
                }
                // Updated even when no pan happens, so the next pan does not jump by the distance
                // moved in the meantime.
                last.set(event.getX(), event.getY());
                break;
        }
        if (getParent() != null) {
            // The parent may take the gesture only at scale 1 with one finger, so a pager turns
            // pages then but not while zoomed or pinching.
            getParent().requestDisallowInterceptTouchEvent(scale > MIN_SCALE || event.getPointerCount() > 1);
        }
        setImageMatrix(matrix);
        // Consumes every event while a drawable is set, so the view receives the whole gesture.
        return true;
    }

    /**
     * Keeps the image edges from moving inside the view, and centres it on an axis where it is
     * smaller than the view.
     */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Maps the image bounds through the current matrix to get the image's rectangle in view
        // coordinates.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // An axis smaller than the view is centred, and a larger one is pulled back so that no gap
        // shows. With a view width of 400 and the image spanning 50 to 850, left is above 0, so dx
        // is -50.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        // Applied to the matrix only; the caller's setImageMatrix shows the corrected position.
        matrix.postTranslate(dx, dy);
    }
}
