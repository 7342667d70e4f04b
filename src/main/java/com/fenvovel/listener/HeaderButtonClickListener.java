/*
 * Two header click callbacks, each passed an integer type for the button pressed.
 */
package com.fenvovel.listener;

public interface HeaderButtonClickListener {
    public void onButtonClick(int type);
    public void onReferClick(int type);
}
