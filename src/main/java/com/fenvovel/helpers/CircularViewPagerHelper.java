package com.fenvovel.helpers;

import androidx.viewpager.widget.ViewPager;

/**
 * Endless paging for a pager whose adapter pads the real pages with a copy of the last page in
 * front and a copy of the first at the end ([C, A, B, C, A] for A, B, C). The pager starts on the
 * first real page; when a swipe settles on a copy, it jumps without animation to the real page it
 * mirrors. The listener set here gets page indexes of the real list (0 for A).
 */
public class CircularViewPagerHelper implements ViewPager.OnPageChangeListener {

    private final ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;

    public CircularViewPagerHelper(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 2) {
            viewPager.setCurrentItem(1, false);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private int getLastIndex() {
        return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount() - 1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (listener == null) {
            return;
        }
        int last = getLastIndex();
        if (last < 2) {
            listener.onPageSelected(position);
            return;
        }
        int realCount = last - 1;
        // Position 0 mirrors the last real page, the last position mirrors the first.
        int realPosition;
        if (position == 0) {
            realPosition = realCount - 1;
        } else if (position == last) {
            realPosition = 0;
        } else {
            realPosition = position - 1;
        }
        listener.onPageSelected(realPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            int last = getLastIndex();
            if (last >= 2) {
                int current = viewPager.getCurrentItem();
                if (current == 0) {
                    viewPager.setCurrentItem(last - 1, false);
                } else if (current == last) {
                    viewPager.setCurrentItem(1, false);
                }
            }
        }
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
