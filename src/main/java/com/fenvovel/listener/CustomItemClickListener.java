package com.fenvovel.listener;

/**
 * Custom item click listener.
 * Invoked when a view in the row is clicked
 */
public interface CustomItemClickListener {
    void onItemClick(int position);
}
