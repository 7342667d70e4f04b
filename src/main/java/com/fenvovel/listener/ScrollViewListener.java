/*
 * Receives an ObservableScrollView's new and previous scroll offsets on each change.
 */
package com.fenvovel.listener;

import com.fenvovel.view.ObservableScrollView;

public interface ScrollViewListener {
	void onScrollChanged(ObservableScrollView scrollView,
	                     int x, int y, int oldx, int oldy);
}
