/*
 * Contract for a page indicator that attaches to a ViewPager, follows its page changes, and can
 * jump to or refresh pages.
 */
package com.fenvovel.adapter;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
	void setViewPager(ViewPager view);

	void setViewPager(ViewPager view, int initialPosition);

	void notifyDataSetChanged();

	void setCurrentItem(int item);

	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
