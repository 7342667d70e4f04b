/*
 * Draws a vertical order-tracking timeline: one circle per tracking entry in a fixed left column,
 * a wrapped text label to its right, and a thin bar joining each circle to the next.
 * setOrderTrackingList supplies the entries, and initCheckPoints turns them into CircleArea,
 * BazookaText and Connector objects held in three parallel lists. initCheckPoints also computes
 * the content height that onMeasure reports, so it must run before layout. onDraw then walks the
 * lists in index order, so they must be rebuilt together whenever the data changes.
 */
package com.fenvovel.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fenvovel.R;
import com.fenvovel.myaccount.TrackOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class VerticalBazooka extends View {

    /**
     * Compared with each entry's type in CircleArea.draw; only MAIN_CHECKPOINT gets its own shape,
     * and every other value draws the smaller ring.
     */
    public static final int MAIN_CHECKPOINT = 1;
    public static final int SUB_CHECKPOINT = 2;
    public static final int MAIN_CHECKPOINT_GRAY = 3;
    public static final int SUB_CHECKPOINT_GRAY = 4;
    /**
     * init replaces this with the size of an empty list, so the initial 6 is never used for
     * drawing.
     */
    private int checkPoints = 6;
    /**
     * Content height from initCheckPoints, 0 until a non-empty list is set; measureHeight adds
     * padding to it.
     */
    private int height = 0;
    /**
     * Screen width in pixels, not the measured view width; text wraps at this minus 200.
     */
    private int width = 0;
    private int textSize = 35;
    /**
     * Vertical shift added to every circle center, connector end and the content height.
     */
    private int offset = 50;
    private int radius = 25;
    /**
     * Divides the ring insets in CircleArea.draw; it stays 1 above SDK 19, so the insets are then
     * plain pixels.
     */
    private float density = 1;
    /**
     * End points for the thick line in onDraw, which is skipped while rLeft or rTop is 0.
     */
    private float rTop = 0, rLeft = 0, rRight = 0, rBottom = 0;
    private List<TrackOrderActivity.OrderTrackingBean> orderTrackingList;
    private Paint circlePaint;
    private Paint barBasePaint;
    private Paint labelPaint;
    private TextPaint textPaint;
    /**
     * One circle and one text per entry, and one connector fewer, all matched by index.
     */
    private List<CircleArea> circleAreas;
    private List<BazookaText> bazookaTexts;
    private List<Connector> connectors;

    public VerticalBazooka(Context context) {
        super(context);
        init(context, null, 0);
    }

    public VerticalBazooka(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public VerticalBazooka(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    public void setOrderTrackingList(List<TrackOrderActivity.OrderTrackingBean> orderTrackingList) {
        // The list is kept by reference; a null list throws on the size() call below.
        this.orderTrackingList = orderTrackingList;
        // The count is updated even for an empty list, but shapes are only built, remeasured and
        // redrawn for a non-empty one.
        checkPoints = this.orderTrackingList.size();
        if (!this.orderTrackingList.isEmpty()) {
            // Shapes are built before requestLayout because onMeasure reads the height computed
            // here.
            initCheckPoints();
            requestLayout();
            invalidate();
        }

    }

    /**
     * initialize the view.
     *
     * @param context initialise.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Both dimensions read below fall back to 0 when absent, and defStyle is not passed on
        // here.
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.VerticalBazooka, 0, 0);

        width = Resources.getSystem().getDisplayMetrics().widthPixels;

        if (Build.VERSION.SDK_INT <= 19) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }

        // styleable indices: 1 = text size, 0 = radius
        textSize = a.getDimensionPixelSize(R.styleable.VerticalBazooka_bazookaTextSize, 0);
        radius = a.getDimensionPixelSize(R.styleable.VerticalBazooka_bazookaRadius, 0);
        a.recycle();

        // Starts empty so that drawing and measuring see zero entries before data arrives.
        orderTrackingList = new ArrayList<TrackOrderActivity.OrderTrackingBean>();
        checkPoints = orderTrackingList.size();

        // Circle Paint for main & sub check points
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#53C358"));

        // Label Paint
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(textSize);
        labelPaint.setColor(Color.parseColor("#353535"));
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

        // The copy takes labelPaint's size, color, alignment and typeface; the layouts use it, not
        // labelPaint.
        textPaint = new TextPaint(labelPaint);

        // Base bar paint
        barBasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barBasePaint.setColor(Color.parseColor("#53C358"));

        circleAreas = new ArrayList<>();
        bazookaTexts = new ArrayList<>();
        connectors = new ArrayList<>();
    }

    private void initCheckPoints() {
        int paddingTop = getPaddingTop();
        circleAreas.clear();
        bazookaTexts.clear();
        connectors.clear();

        // Leaves 200 px for the circle column and margins; on a 1080 px wide screen, text wraps at
        // 880 px.
        int maxTextWidth = width - 200;

        BazookaText _text;
        CircleArea circleArea;
        for (int index = 1; index <= checkPoints; index++) {
            CharSequence orderDetail = "(" + orderTrackingList.get(index - 1).changedDate + ") " + orderTrackingList.get(index - 1).description;

            _text = new BazookaText(orderDetail, textPaint, maxTextWidth);
            // Replaces the shared circlePaint field with a fresh green paint for each entry, so no
            // two circles share a Paint.
            circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlePaint.setColor(Color.parseColor("#53C358"));
            // centerY is the running top before this row's height is added; drawing later shifts
            // it down by offset.
            circleArea = new CircleArea(50, paddingTop, radius, circlePaint, orderTrackingList.get(index - 1).type);

            // Next checkpoint's top: this row's top plus its height, short texts get a fixed row height
            int rowHeight;
            if (120 > _text.staticLayout.getHeight()) {
                rowHeight = 160;
            } else
                rowHeight = _text.staticLayout.getHeight() + 20;
            // Each top is the running sum of the row heights above it. With no padding, a 160 row
            // at index 1 puts the next top at 160, and a 150 px layout at index 2 (row 170) puts
            // the one after at 330.
            paddingTop += rowHeight;


            circleAreas.add(circleArea);
            bazookaTexts.add(_text);
        }

        for (int index = 0; index < (checkPoints - 1); index++) {
            // With radius 25, offset 50, x 50 and tops 0 and 160, this gives RectF(48, 75, 52,
            // 210): from the bottom of the first main circle to the center of the next, whose
            // circle is drawn later over the bar's end.
            RectF connectorRect = new RectF(
                    circleAreas.get(index).centerX - 2,
                    circleAreas.get(index).centerY + offset + circleAreas.get(index).radius,
                    circleAreas.get(index).centerX + 2,
                    circleAreas.get(index + 1).centerY + offset);
            connectors.add(new Connector(connectorRect));
        }

        // With the last top at 160, offset 50 and a 100 px last layout, height is 310.
        if (circleAreas.size() > 0)
            height = circleAreas.get(circleAreas.size() - 1).centerY + offset + bazookaTexts.get(bazookaTexts.size() - 1).staticLayout.getHeight();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Keeps the position in the parallel lists alongside the for-each.
        int index = 0;
        for (CircleArea circleArea : circleAreas) {

            circleArea.draw(canvas);
            canvas.save();
            // Moves the origin to the label's top left; with radius 25 and offset 50 the text
            // starts at x 95. restore then undoes this, so later circles and connectors use
            // unshifted coordinates.
            canvas.translate(circleArea.radius + offset + 20, circleArea.centerY + 30);

            bazookaTexts.get(index).draw(canvas);

            canvas.restore();
            // Connectors number one fewer than circles, so the last circle has none.
            if (index < checkPoints - 1)
                connectors.get(index).draw(canvas);
            index++;
        }
        // Only the drawLine below uses the stroke width; the connectors are filled rectangles and
        // ignore it.
        barBasePaint.setStrokeWidth(30);

        if (rLeft != 0 && rTop != 0) {
            canvas.drawLine(rLeft, rTop, rRight, rBottom, barBasePaint);
        }
    }

    /**
     * Measurement methods so that the view occupied proper space
     */

    private int measureHeight(int measureSpec) {

        // Before any data is set, height is 0, so the view is only as tall as its padding.
        int correctHeight = height + getPaddingTop() + getPaddingBottom();
        return resolveSizeAndState(correctHeight, measureSpec, 0);
    }

    private int measureWidth(int measureSpec) {

        // The desired width is only the padding, so the width mostly comes from the parent's spec:
        // exact specs use their size, and at-most specs use the smaller of the two.
        int desiredWidth = getPaddingLeft() + getPaddingRight();
        return resolveSizeAndState(desiredWidth, measureSpec, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    /**
     * Holds one entry's label as two layouts drawn at the same origin.
     */
    private class BazookaText {

        private StaticLayout staticLayout;
        private StaticLayout staticLayout2;
        private CharSequence text;

        BazookaText(CharSequence text, TextPaint textPaint, int width) {
            this.text = text;
            // Wraps at the given width with 1.2 line spacing; this layout's height sets the row
            // spacing in initCheckPoints.
            staticLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, false);
            TextPaint textPaint2 = new TextPaint(textPaint);
            textPaint2.setStrokeWidth(4);
            textPaint2.setColor(Color.parseColor("#787878"));
            // The first 18 characters (the whole text when shorter) are laid out again in gray and
            // drawn over the full text.
            staticLayout2 = new StaticLayout(text.toString().substring(0, Math.min(18, text.length())), textPaint2, width, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, false);

        }

        @Override
        public String toString() {
            return text.toString();
        }

        void draw(Canvas canvas) {
            // The gray prefix layout is drawn second so it lies over the start of the full text,
            // with the same width, alignment and spacing.
            staticLayout.draw(canvas);
            staticLayout2.draw(canvas);
        }
    }

    private class CircleArea {
        private Paint circlePaint;
        private Paint whitePaint;
        private int radius;
        private int centerX;
        private int centerY;
        /**
         * Entry type from the tracking data, matched against MAIN_CHECKPOINT in draw.
         */
        private int type = 0;

        CircleArea(int centerX, int centerY, int radius, Paint circlePaint, int type) {
            this.radius = radius;
            this.centerX = centerX;
            this.centerY = centerY;
            this.circlePaint = circlePaint;
            whitePaint = new Paint();
            this.type = type;
            whitePaint.setColor(Color.parseColor("#efefef"));
        }

        public void setCirclePaint(Paint circlePaint) {
            this.circlePaint = circlePaint;
        }

        @Override
        public boolean equals(Object obj) {
            // Equality compares only position and radius, not type or paints.
            if (!(obj instanceof CircleArea)) {
                return false;
            }
            CircleArea other = (CircleArea) obj;
            return other.centerX == this.centerX && other.centerY == this.centerY && other.radius == this.radius;
        }

        @Override
        public String toString() {
            return "Circle[" + centerX + ", " + centerY + ", " + radius + "]";
        }

        void draw(Canvas canvas) {
            // With radius 25 and density 1, a main checkpoint draws green at 25, white at 20 and
            // green at 15: a ring with a center dot.
            if (type == MAIN_CHECKPOINT) {
                canvas.drawCircle(centerX, centerY + offset, radius, circlePaint);
                canvas.drawCircle(centerX, centerY + offset, radius - (5 / density), whitePaint);
                canvas.drawCircle(centerX, centerY + offset, radius - (10 / density), circlePaint);
            } else {
                // Any other type sits 10 px lower, with green at 15 and white at 10, giving a 5 px
                // hollow ring.
                canvas.drawCircle(centerX, centerY + offset + 10, radius - (10 / density), circlePaint);
                canvas.drawCircle(centerX, centerY + offset + 10, radius - (15 / density), whitePaint);
            }

        }
    }

    private class Connector {


        RectF rectF;

        Connector(RectF rectF) {
            this.rectF = rectF;
        }

        void draw(Canvas canvas) {
            // Zero corner radii make this a plain rectangle in the green bar paint.
            canvas.drawRoundRect(rectF, 0, 0, barBasePaint);
        }

    }

}
