/*
 * Draws a single stroked arc whose sweep comes from a styled attribute, for use as a rating
 * indicator. The constructor reads size, stroke width, starting sweep and colour from attributes
 * with resource fallbacks, and builds one Paint and bounding rectangle that onDraw reuses.
 */
package com.fenvovel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenvovel.R;

public class RatingCircle extends View {

    private static final int START_ANGLE_POINT = 270;

    private final Paint paint;
    private final RectF rect;
    private float angle = 0;

    public RatingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ratingcircle, 0, 0);

        float height = styledAttributes.getDimension(R.styleable.ratingcircle_rcHeight, getResources().getDimension(R.dimen.ratingcircle_height));
        float ratingCircleStroke = styledAttributes.getDimension(R.styleable.ratingcircle_rcBorderWidth, getResources().getDimension(R.dimen.ratingcircle_stroke));
        // The default sweep comes from a dimension resource, truncated to int.
        int angle = styledAttributes.getInt(R.styleable.ratingcircle_rcAngle, (int) getResources().getDimension(R.dimen.ratingcircle_angle_default));
        int color = styledAttributes.getColor(R.styleable.ratingcircle_rcColor, getResources().getColor(R.color.color_rating_circle_default));
        styledAttributes.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ratingCircleStroke);
        paint.setColor(color);
        // The square is offset by the stroke width on both axes so that the stroke's outer half is
        // not clipped at the view's top and left.
        rect = new RectF(ratingCircleStroke, ratingCircleStroke, height + ratingCircleStroke, height + ratingCircleStroke);
        this.angle = angle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // On the Android canvas, 270 degrees points straight up, and a positive sweep runs
        // clockwise from there.
        canvas.drawArc(rect, START_ANGLE_POINT, angle, false, paint);
    }

    public float getAngle() {
        return angle;
    }

    /**
     * Only stores the sweep; the caller must trigger a redraw for it to show.
     */
    public void setAngle(float angle) {
        this.angle = angle;
    }
}
