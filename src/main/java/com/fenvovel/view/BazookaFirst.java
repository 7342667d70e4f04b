/*
 * Draws a horizontal stepper of four checkpoints. Each checkpoint is a ring-shaped circle with a
 * title above and an estDate below, and thin bars join neighbouring circles. setChecksPoints
 * supplies the data and calls initViews, which builds one CheckPointView per entry and one
 * Connector per neighbouring pair. onDraw paints those objects, and onMeasure reports the height
 * collected while they were built. Circles up to index selectedCount are green, as are connectors
 * before it; the rest are gray. The inner classes write the outer fields maxHeight and height
 * during construction.
 */
package com.fenvovel.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fenvovel.R;

import java.util.ArrayList;
import java.util.List;

public class BazookaFirst extends View {
    private List<CheckPointView> checkPoints = new ArrayList<>();
    /**
     * Kept by reference; initViews reads title and estDate from it only when it holds exactly
     * points entries, otherwise the previous drawing stays.
     */
    private List<CheckPoint> checks = new ArrayList<>();
    private List<Connector> connectors = new ArrayList<>();
    int textSize = 12, radius = 30;
    /**
     * height and maxHeight only ever grow and are not reset when initViews rebuilds.
     */
    private int height = 0, points = 4, selectedCount = 0;
    private int maxHeight = 0;

    public BazookaFirst(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BazookaFirst(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BazookaFirst(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public void setChecksPoints(List<CheckPoint> checks) {
        this.checks = checks;
        initViews();
    }

    /**
     * Only stored; colours change on the next initViews, so call this before setChecksPoints.
     */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public List<CheckPoint> getCheckPoints() {
        return checks;
    }

    public void init(Context context, AttributeSet attrs, int defStyle) {
        // checks is still empty here, so this call returns at once; the attribute values read
        // below take effect on the first setChecksPoints.
        initViews();
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.MyBazooka, 0, 0);
        // Indices into R.styleable.MyBazooka: 1 is the text size, 0 the circle radius
        textSize = a.getDimensionPixelSize(R.styleable.MyBazooka_bazookaTextSize, 0);
        // getDimensionPixelSize falls back to 0, so an omitted attribute gives zero size rather
        // than the field defaults.
        radius = a.getDimensionPixelSize(R.styleable.MyBazooka_bazookaRadius, 0);
        a.recycle();
    }

    public void initViews() {
        int padding = Resources.getSystem().getDisplayMetrics().widthPixels;
        // The width comes from the whole display, not this view: with 1080 px, four points and no
        // padding, 1080 - 270 = 810, so columns sit 270 px apart at x 0, 270, 540 and 810 minus
        // radius.
        int width = (padding - (padding / points)) - getPaddingRight() - getPaddingLeft();
        Paint circlePaint, linePaint, nonePaint;
        TextPaint textPaint;
        if (checks.size() != points)
            return;
        checkPoints.clear();
        connectors.clear();
        for (int i = 0; i < points; i++) {
            textPaint = new TextPaint();
            textPaint.setTextSize(textSize);
            textPaint.setAntiAlias(true);
            textPaint.setColor(Color.parseColor("#53C358"));
            circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (i <= selectedCount)
                circlePaint.setColor(Color.parseColor("#53c358"));
            else
                circlePaint.setColor(Color.GRAY);
            if (i == points - 1) {
                // The last column is pulled left by radius; width / (points - 1) divides before
                // multiplying. 180 is the widest a label may wrap to.
                CheckPointView checkPointView = new CheckPointView((width / (points - 1) * i) - radius, 180, radius, textPaint, circlePaint, checks.get(i).title, checks.get(i).estDate);
                checkPoints.add(checkPointView);

            } else {
                CheckPointView checkPointView = new CheckPointView(width / (points - 1) * i, 180, radius, textPaint, circlePaint, checks.get(i).title, checks.get(i).estDate);
                checkPoints.add(checkPointView);

            }
        }
        // Align all circles below the tallest top label
        for (int i = 0; i < points; i++) {
            // Replaces each constructor's own centerY so every circle shares one line below the
            // tallest label seen.
            checkPoints.get(i).circle.centerY = maxHeight + checkPoints.get(i).circle.radius + 50;
        }
        //Create connectors between consecutive points
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#53c358"));
        nonePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        nonePaint.setColor(Color.GRAY);
        for (int i = 0; i < checkPoints.size() - 1; i++) {
            // With selectedCount 1, circles 0 and 1 and connector 0 are green; selectedCount 0
            // gives one green circle and no green bar.
            if (i < selectedCount) {
                // A 6 px band from this circle's centre to the next one's, on the shared centre
                // line.
                RectF rectF = new RectF(checkPoints.get(i).getCircle().centerX, (checkPoints.get(i).getCircle().centerY) - 3, checkPoints.get(i + 1).getCircle().centerX, (checkPoints.get(i).getCircle().centerY) + 3);
                connectors.add(new Connector(rectF, linePaint));
            } else {
                RectF rectF = new RectF(checkPoints.get(i).getCircle().centerX, (checkPoints.get(i).getCircle().centerY) - 3, checkPoints.get(i + 1).getCircle().centerX, (checkPoints.get(i).getCircle().centerY) + 3);
                connectors.add(new Connector(rectF, nonePaint));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Connectors go first so each circle covers the bar ends under it.
        for (int i = 0; i < connectors.size(); i++) {
            connectors.get(i).draw(canvas);
        }
        for (int i = 0; i < checkPoints.size(); i++) {
            checkPoints.get(i).draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureHeight(int measureSpec) {
        // height stays 0 until setChecksPoints has built columns, so only padding is requested
        // before then.
        return resolveSizeAndState(getPaddingTop() + getPaddingBottom() + height, measureSpec, 0);
    }

    private int measureWidth(int measureSpec) {
        // Only the horizontal padding is requested; resolveSizeAndState gives the spec size for an
        // exact spec.
        return resolveSizeAndState(getPaddingLeft() + getPaddingRight(), measureSpec, 0);
    }

    public abstract class ViewObj {
        abstract void draw(Canvas canvas);
    }

    private class Connector {
        RectF rectF;
        Paint paint;

        Connector(RectF rectF, Paint paint) {
            this.rectF = rectF;
            this.paint = paint;
        }

        void draw(Canvas canvas) {
            canvas.drawRoundRect(rectF, 0, 0, paint);
        }
    }

    private class Circle extends ViewObj {
        int radius, centerX, centerY;
        Paint circlePaint, whitePaint;

        Circle(int centerX, int centerY, int radius, Paint circlePaint) {
            this.radius = radius;
            this.centerX = centerX;
            this.centerY = centerY;
            this.circlePaint = circlePaint;
            whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            whitePaint.setColor(Color.parseColor("#ffffff"));
        }

        @Override
        public String toString() {
            return "Circle[" + centerX + ", " + centerY + ", " + radius + "]";
        }

        @Override
        void draw(Canvas canvas) {
            canvas.drawCircle(centerX, centerY, radius, circlePaint);
            // Draws a ring with a dot: for radius 30 the discs are 30, 24 white and 19, since
            // integer division drops 19.5.
            canvas.drawCircle(centerX, centerY, (radius * 8) / 10, whitePaint);
            canvas.drawCircle(centerX, centerY, (radius * 65) / 100, circlePaint);
        }
    }

    /**
     * Holds one column's two StaticLayouts and its Circle.
     */
    public class CheckPointView extends ViewObj {
        private String topText;
        private String bottomText;
        private Circle circle;
        private StaticLayout slTop, slBottom;
        private TextPaint tp;
        private int radius, textWidth, x;

        CheckPointView(int x, int textWidth, int radius, TextPaint tp, Paint circlePaint, String topText, String bottomText) {
            int w;
            this.tp = tp;
            this.topText = topText;
            this.bottomText = bottomText;
            this.textWidth = textWidth;
            this.radius = radius;
            this.x = x;


            // The wrap width is the measured title width truncated to int and capped at textWidth:
            // a 240 px title wraps at 180.
            w = tp.measureText(topText) < textWidth ? (int) (tp).measureText(topText) : textWidth;
            slTop = new StaticLayout(topText + "", tp, w, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            if (maxHeight < slTop.getHeight()) {
                maxHeight = slTop.getHeight();
            }

            // Centred under the title's wrap width; initViews overwrites this y.
            this.circle = new Circle(x + w / 2, slTop.getHeight() + radius + 50, radius, circlePaint);
            TextPaint cloned = new TextPaint(tp);
            // A copied paint at 90 percent size (12 becomes 10.8) in dark gray leaves the title
            // paint unchanged.
            cloned.setTextSize(tp.getTextSize() * 90 / 100);
            cloned.setColor(Color.parseColor("#555555"));
            // The date never wraps wider than the title's width w.
            w = cloned.measureText(bottomText) < w ? (int) (cloned).measureText(bottomText) : w;
            slBottom = new StaticLayout(bottomText + "", cloned, w, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            // Both labels, the circle diameter and 70 px of gaps.
            int textHeight = slTop.getHeight() + slBottom.getHeight() + (radius * 2) + 70;
            if (height < textHeight)
                height = textHeight;
        }

        public String getTopText() {
            return topText;
        }

        public void setTopText(String topText) {
            // Rebuilds at full textWidth, not the measured width, and moves no circle or height.
            slTop = new StaticLayout(topText + "", tp, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            this.topText = topText;
        }

        public String getBottomText() {
            return bottomText;
        }

        public void setBottomText(String bottomText) {
            this.bottomText = bottomText;
            TextPaint cloned = new TextPaint(tp);
            cloned.setTextSize(tp.getTextSize() * 90 / 100);
            cloned.setColor(Color.parseColor("#555555"));
            slBottom = new StaticLayout(bottomText + "", cloned, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        }

        public Circle getCircle() {
            return circle;
        }

        public int getRadius() {
            return radius;
        }

        @Override
        void draw(Canvas canvas) {
            circle.draw(canvas);
            canvas.save();
            // The title ends 10 px above the circle's top edge.
            canvas.translate(x, circle.centerY - slTop.getHeight() - radius - 10);
            slTop.draw(canvas);
            canvas.restore();
            canvas.save();
            // Centred on the circle; with centre 120 and a 30 px layout its top is at 160.
            canvas.translate(circle.centerX - slBottom.getWidth() / 2, circle.centerY + slBottom.getHeight() + 10);
            slBottom.draw(canvas);
            canvas.restore();
        }
    }

    public static class CheckPoint {
        public String estDate;
        public String title;
        @Override
        public String toString() {
            return title;
        }
    }
}
