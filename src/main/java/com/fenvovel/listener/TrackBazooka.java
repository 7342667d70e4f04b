/*
 * One callback with no arguments and no return value.
 */
package com.fenvovel.listener;

public interface TrackBazooka {
	void showBazooka();
}
