package com.fenvovel.helpers.categoryFilterhelper;

import android.view.View;

import com.fenvovel.helpers.categoryFilterhelper.models.RecyclerViewItem;

/**
 * Tap on a row of a MultiLevelRecyclerView that has no next level, with the row's item and its
 * position in the shown list.
 */
public interface OnRecyclerItemClickListener {
    void onItemClick(View view, RecyclerViewItem item, int position);
}
