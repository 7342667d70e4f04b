package com.fenvovel.helpers.categoryFilterhelper;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.helpers.categoryFilterhelper.models.RecyclerViewItem;

import java.util.List;

/**
 * Adapter over the shown rows of a tree. The list is the one MultiLevelRecyclerView edits in place
 * when it expands (children inserted after their parent) or collapses a row, so subclasses must
 * read their rows from the same list object. The view type is the row's level.
 */
public abstract class MultiLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RecyclerViewItem> recyclerViewItemList;

    public MultiLevelAdapter(List<RecyclerViewItem> recyclerViewItemList) {
        this.recyclerViewItemList = recyclerViewItemList;
    }

    public List<RecyclerViewItem> getRecyclerViewItemList() {
        return recyclerViewItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return recyclerViewItemList.get(position).getLevel();
    }

    @Override
    public int getItemCount() {
        return recyclerViewItemList == null ? 0 : recyclerViewItemList.size();
    }

    /**
     * True when the row at position has children to expand.
     */
    public boolean hasNextLevel(int position) {
        return recyclerViewItemList != null && position >= 0 && position < recyclerViewItemList.size()
                && recyclerViewItemList.get(position).hasChildren();
    }
}
