/*
 * Callback for a clicked list item, receiving its view and position.
 */
package com.fenvovel.helpers;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
