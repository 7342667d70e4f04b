/*
 * Draws one outlined dot for each page of the attached ViewPager's adapter and fills the dot at
 * currentPage. setViewPager moves the listener from any earlier pager to the new one and reads its
 * current item. onPageSelected and setCurrentItem update currentPage and redraw, while every
 * measure and draw reads the page count from the adapter again.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a ViewPager, one per page, with the current page's dot filled. It registers
 * itself as the pager's page listener and relays the events to the listener given through
 * setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    /**
     * ARGB colours: each page dot is translucent white with a grey outline, and the current page's
     * dot is opaque white.
     */
    private static final int PAGE_COLOR = 0x66FFFFFF;
    private static final int FILL_COLOR = 0xFFFFFFFF;
    private static final int STROKE_COLOR = 0xFFBBBBBB;

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius, 3 dp in pixels; dot centres lie three radii apart, which leaves one radius of
     * gap between neighbouring dots.
     */
    private final float radius;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(PAGE_COLOR);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(STROKE_COLOR);
        strokePaint.setStrokeWidth(density);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(FILL_COLOR);
    }

    /**
     * Zero while no pager or adapter is attached, which makes onDraw draw nothing.
     */
    private int getCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Width is the padding plus count diameters plus count-1 gaps of one radius, with 1 pixel
        // spare. Example: 4 pages at density 2 (radius 6) with no padding give 48 + 18 + 1 = 67.
        // With no pages the gap term is negative, which is why the result is clamped at 0.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(Math.max(width, 0), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float spacing = 3 * radius;
        // The row is centred between the paddings, with rowWidth spanning from the first centre to
        // the last. Example: width 67, 4 pages and radius 6 give spacing 18, rowWidth 54 and
        // startX 6.5.
        float rowWidth = (count - 1) * spacing;
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = startX + i * spacing;
            // Each dot is filled with the page colour and then outlined.
            canvas.drawCircle(cx, cy, radius, pagePaint);
            canvas.drawCircle(cx, cy, radius, strokePaint);
        }
        // The filled dot is drawn last so that it covers the current page's outlined dot.
        canvas.drawCircle(startX + currentPage * spacing, cy, radius, fillPaint);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Setting the same pager again does nothing, so the listener is never added twice.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        // Reading the pager's current item here keeps the filled dot right when the pager has
        // already moved.
        currentPage = viewPager.getCurrentItem();
        // requestLayout is needed because the dot count, and so the width, may differ for the new
        // pager.
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    /**
     * Meant for use after the adapter's count changes; measuring and drawing read the new count.
     */
    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        // Ignored until a pager is attached.
        if (viewPager == null) {
            return;
        }
        // When the page changes, the pager also calls onPageSelected, which sets currentPage to
        // the same value.
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only page selection moves the filled dot; scroll offsets are passed on but not drawn.
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
