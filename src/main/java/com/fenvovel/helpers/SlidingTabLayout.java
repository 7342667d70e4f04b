/*
 * setViewPager builds one TextView per adapter page inside TabStrip and registers
 * InternalViewPagerListener on the pager. The pager's scroll callbacks then move TabStrip's
 * selected position and offset, which its onDraw paints as the indicator, and scroll the strip so
 * the followed tab stays near the left edge. Selections restyle the titles through updateTitles.
 * Tabs are built only inside setViewPager, so the pager's adapter and setDistributeEvenly must be
 * set before it is called.
 */
package com.fenvovel.helpers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip for a ViewPager: one title per page (the adapter's page titles), an indicator line
 * under the current tab that follows the swipe, and a tap on a title selects its page. The strip
 * scrolls horizontally when the titles do not fit, unless setDistributeEvenly(true) shares the
 * width between them.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gives the indicator colour for the tab at a position.
     */
    public interface TabColorizer {
        /**
         * Asked on every indicator draw and title refresh; while swiping, onDraw mixes the colours
         * of two neighbouring positions.
         */
        int getIndicatorColor(int position);
    }

    /**
     * Gap kept between the strip's left edge and the tab being scrolled to, so part of the
     * previous title stays visible.
     */
    private static final int TITLE_OFFSET_DIPS = 24;
    private static final int TAB_PADDING_DIPS = 16;
    private static final int TAB_TEXT_SIZE_SP = 12;
    private static final int INDICATOR_THICKNESS_DIPS = 3;
    /**
     * Used for every position when no TabColorizer is set.
     */
    private static final int DEFAULT_INDICATOR_COLOR = 0xFF33B5E5;

    private final int titleOffset;
    private final TabStrip tabStrip;
    /**
     * Read only while tabs are built in populateTabStrip, so a later change has no effect on
     * existing tabs.
     */
    private boolean distributeEvenly;
    private boolean highlightSelectedTab;
    private ViewPager viewPager;
    /**
     * Colours of a fresh TextView, taken from the first tab built, used to restore titles that are
     * no longer highlighted.
     */
    private ColorStateList defaultTextColors;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the scroll view's width, which lets the weighted tabs of
        // setDistributeEvenly share the whole width.
        setFillViewport(true);
        // Whole pixels, truncated: 24 dp at density 2.0 gives 48 px.
        titleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        // Redraws the indicator and recolours a highlighted title at once, so the colorizer can be
        // changed after setViewPager.
        tabStrip.tabColorizer = tabColorizer;
        tabStrip.invalidate();
        updateTitles();
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * When on, the current tab's title is drawn bold in its indicator colour.
     */
    public void highlightSelectedTab(boolean highlight) {
        this.highlightSelectedTab = highlight;
        updateTitles();
    }

    public void setViewPager(ViewPager viewPager) {
        // Clears the titles of an earlier pager before new ones are built; a null pager leaves the
        // strip empty.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new InternalViewPagerListener());
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (TAB_PADDING_DIPS * density);
        // One tab per page counted now; the strip is not rebuilt if the adapter's count changes
        // later.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabTitle = new TextView(getContext());
            tabTitle.setGravity(Gravity.CENTER);
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_TEXT_SIZE_SP);
            tabTitle.setAllCaps(true);
            tabTitle.setPadding(padding, padding, padding, padding);
            CharSequence title = adapter.getPageTitle(i);
            // A page without a title still gets a tab, keeping each tab index equal to its page
            // index.
            tabTitle.setText(title == null ? "" : title);
            if (defaultTextColors == null) {
                defaultTextColors = tabTitle.getTextColors();
            }
            if (distributeEvenly) {
                // Width 0 with weight 1 gives every tab an equal share of the strip, whatever its
                // text length.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                tabStrip.addView(tabTitle, lp);
            } else {
                tabStrip.addView(tabTitle, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            // Copied into a final local so each click listener keeps its own page index.
            final int position = i;
            tabTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        // Puts the indicator under the pager's current page, which need not be page 0, with no
        // swipe offset.
        tabStrip.onViewPagerPageChanged(viewPager.getCurrentItem(), 0f);
        updateTitles();
    }

    /**
     * Only the tab whose index equals the pager's current item is marked selected; with
     * highlighting on it takes its indicator colour in bold, and every other title goes back to
     * the saved default colours and normal weight.
     */
    private void updateTitles() {
        if (viewPager == null) {
            return;
        }
        int selected = viewPager.getCurrentItem();
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView title = (TextView) tabStrip.getChildAt(i);
            boolean isSelected = i == selected;
            title.setSelected(isSelected);
            if (highlightSelectedTab && isSelected) {
                title.setTextColor(tabStrip.getIndicatorColor(i));
                title.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                if (defaultTextColors != null) {
                    title.setTextColor(defaultTextColors);
                }
                title.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            // Brings the current tab into view on attach, with no swipe offset.
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Scrolls so the tab's left edge, moved on by positionOffset pixels, sits titleOffset from the
     * left: tab left 300, offset 40, titleOffset 48 gives scrollX 292. Indexes outside the tabs
     * are ignored.
     */
    private void scrollToTab(int tabIndex, int positionOffset) {
        int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }
        View selectedChild = tabStrip.getChildAt(tabIndex);
        int targetScrollX = selectedChild.getLeft() + positionOffset;
        // At rest on the first tab the target is its own left edge, with no offset taken off.
        if (tabIndex > 0 || positionOffset > 0) {
            targetScrollX -= titleOffset;
        }
        scrollTo(targetScrollX, 0);
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * Last state from the pager; lets onPageSelected tell an idle jump, such as a tab tap,
         * from a swipe that onPageScrolled already follows.
         */
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Skips pages that have no tab, such as pages added to the adapter after the strip was
            // built.
            if (position < 0 || position >= tabStrip.getChildCount()) {
                return;
            }
            tabStrip.onViewPagerPageChanged(position, positionOffset);
            View selectedTitle = tabStrip.getChildAt(position);
            // Pixels past the tab's left edge, in proportion to the swipe: a 200 px wide tab at
            // offset 0.25 gives 50.
            int extraOffset = selectedTitle != null ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
            // During a drag or settle onPageScrolled keeps the indicator and scroll in step; only
            // an idle selection moves them straight to the page.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            // Titles are restyled on every selection, whatever the scroll state.
            updateTitles();
        }
    }

    /**
     * The row of titles; draws the indicator line under the selected one, sliding toward the next
     * title while the pager is dragged.
     */
    private static class TabStrip extends LinearLayout {
        private final Paint indicatorPaint = new Paint();
        private final int indicatorThickness;
        private TabColorizer tabColorizer;
        /**
         * Page the indicator starts from and, below, the fraction from 0 to 1 of the way to the
         * next tab; both are set by onViewPagerPageChanged.
         */
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; this turns it on so the indicator is painted.
            setWillNotDraw(false);
            // 3 dp, truncated: density 2.625 gives 7.875, so 7 px.
            indicatorThickness = (int) (INDICATOR_THICKNESS_DIPS * getResources().getDisplayMetrics().density);
        }

        int getIndicatorColor(int position) {
            return tabColorizer != null ? tabColorizer.getIndicatorColor(position) : DEFAULT_INDICATOR_COLOR;
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int childCount = getChildCount();
            // With no tabs, or a position past the last tab, nothing is drawn.
            if (childCount == 0 || selectedPosition >= childCount) {
                return;
            }
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = getIndicatorColor(selectedPosition);
            // Moves only toward an existing next tab; at offset 0 or on the last tab the line
            // stays under the selected title.
            if (selectionOffset > 0f && selectedPosition < childCount - 1) {
                int nextColor = getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // blendColors weighs its first argument by the ratio, so the colour shifts to
                    // the next tab's as the offset grows; equal colours skip the blend.
                    color = blendColors(nextColor, color, selectionOffset);
                }
                View nextTitle = getChildAt(selectedPosition + 1);
                // Linear interpolation of each edge: left 0 and next left 200 at offset 0.5 give
                // 100, and the right edge is worked out the same way.
                left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
            }
            indicatorPaint.setColor(color);
            int height = getHeight();
            // A bar indicatorThickness px high along the bottom of the strip.
            canvas.drawRect(left, height - indicatorThickness, right, height, indicatorPaint);
        }

        /**
         * Mixes each channel and truncates it to an int, so red 255 and 0 at ratio 0.5 give 127;
         * alpha is dropped and Color.rgb makes the result opaque.
         */
        private static int blendColors(int color1, int color2, float ratio) {
            float inverse = 1f - ratio;
            float r = Color.red(color1) * ratio + Color.red(color2) * inverse;
            float g = Color.green(color1) * ratio + Color.green(color2) * inverse;
            float b = Color.blue(color1) * ratio + Color.blue(color2) * inverse;
            return Color.rgb((int) r, (int) g, (int) b);
        }
    }
}
