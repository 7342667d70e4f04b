package com.fenvovel.helpers.categoryFilterhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.bean.CategoryModel;
import com.fenvovel.helpers.categoryFilterhelper.models.RecyclerViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView showing a tree of RecyclerViewItems through a MultiLevelAdapter. A tap on a row with
 * children expands it (its children are inserted below it) or collapses it (all rows shown under
 * it are removed); with accordion on, expanding a row first collapses the other expanded row of
 * the same level. A tap on a row without children goes to the OnRecyclerItemClickListener.
 */
public class MultiLevelRecyclerView extends RecyclerView {

    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private boolean accordion = false;
    private MultiLevelAdapter multiLevelAdapter;

    public MultiLevelRecyclerView(Context context) {
        super(context);
        init();
    }

    public MultiLevelRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiLevelRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every row view gets a click listener while it is attached, so taps (and performClick) on a
     * row reach onItemClick with the row's current position.
     */
    private void init() {
        final OnClickListener rowClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = getChildAdapterPosition(view);
                List<RecyclerViewItem> list = getItemList();
                if (position != NO_POSITION && list != null && position < list.size()) {
                    onItemClick(view, list.get(position), position);
                }
            }
        };
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(rowClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        multiLevelAdapter = adapter instanceof MultiLevelAdapter ? (MultiLevelAdapter) adapter : null;
    }

    public void setAccordion(boolean accordion) {
        this.accordion = accordion;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    private List<RecyclerViewItem> getItemList() {
        return multiLevelAdapter == null ? null : multiLevelAdapter.getRecyclerViewItemList();
    }

    /**
     * Handles a tap on the row at position of the shown list: toggles a row with children, passes
     * any other row to the listener.
     */
    public void onItemClick(View view, RecyclerViewItem item, int position) {
        List<RecyclerViewItem> list = getItemList();
        if (item == null || list == null) {
            return;
        }
        if (item.hasChildren()) {
            if (item.isExpanded()) {
                collapse(list, list.indexOf(item));
            } else {
                if (accordion) {
                    for (int i = 0; i < list.size(); i++) {
                        RecyclerViewItem other = list.get(i);
                        if (other != item && other.isExpanded() && other.getLevel() == item.getLevel()) {
                            collapse(list, i);
                            break;
                        }
                    }
                }
                expand(list, list.indexOf(item));
            }
            multiLevelAdapter.notifyDataSetChanged();
        } else if (onRecyclerItemClickListener != null) {
            onRecyclerItemClickListener.onItemClick(view, item, position);
        }
    }

    private void expand(List<RecyclerViewItem> list, int index) {
        if (index < 0) {
            return;
        }
        RecyclerViewItem item = list.get(index);
        for (RecyclerViewItem child : item.getChildren()) {
            child.setExpanded(false);
        }
        list.addAll(index + 1, item.getChildren());
        item.setExpanded(true);
    }

    private void collapse(List<RecyclerViewItem> list, int index) {
        if (index < 0) {
            return;
        }
        RecyclerViewItem item = list.get(index);
        int shown = countShown(item);
        for (int i = 0; i < shown; i++) {
            RecyclerViewItem removed = list.remove(index + 1);
            removed.setExpanded(false);
        }
        item.setExpanded(false);
    }

    /**
     * Number of rows shown under an expanded item, its expanded descendants included.
     */
    private int countShown(RecyclerViewItem item) {
        if (!item.isExpanded()) {
            return 0;
        }
        int count = 0;
        for (RecyclerViewItem child : item.getChildren()) {
            count += 1 + countShown(child);
        }
        return count;
    }

    /**
     * Gives every item of the tree its path id ("0", "0.2", "0.2.1") for getItemById and
     * getPosition.
     */
    public void refreshPosition() {
        assignIds(getItemList(), "");
    }

    private void assignIds(List<RecyclerViewItem> items, String prefix) {
        if (items == null) {
            return;
        }
        int index = 0;
        for (RecyclerViewItem item : items) {
            // Only the top-level rows are walked: expanded children shown in the list keep the ids
            // given through their parent.
            if (prefix.isEmpty() && item.getId() != null && item.getId().contains(".")) {
                continue;
            }
            String id = prefix.isEmpty() ? String.valueOf(index) : prefix + "." + index;
            item.setId(id);
            assignIds(item.getChildren(), id);
            index++;
        }
    }

    /**
     * Deepest level shown, i.e. the level of the rows under the most deeply expanded row; -1 when
     * the list is empty.
     */
    public int getMaxExpendedLevel() {
        int max = -1;
        List<RecyclerViewItem> list = getItemList();
        if (list != null) {
            for (RecyclerViewItem item : list) {
                if (item.getLevel() > max) {
                    max = item.getLevel();
                }
            }
        }
        return max;
    }

    /**
     * Finds an item anywhere in the tree by its id.
     */
    public RecyclerViewItem getItemById(String id) {
        return findById(getItemList(), id);
    }

    private RecyclerViewItem findById(List<RecyclerViewItem> items, String id) {
        if (items == null || id == null) {
            return null;
        }
        for (RecyclerViewItem item : items) {
            if (id.equals(item.getId())) {
                return item;
            }
            if (item.getId() != null && id.startsWith(item.getId() + ".")) {
                return findById(item.getChildren(), id);
            }
        }
        return null;
    }

    /**
     * Position in the shown list of the item with this id, or -1 when it is not shown.
     */
    public int getPosition(String id) {
        List<RecyclerViewItem> list = getItemList();
        if (list == null || id == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Id of the ancestor at the given level of the tree node matching category (same catId and
     * level), or null when no node matches or none of its ancestors has that level.
     */
    public String getParentByLevel(CategoryModel category, List<RecyclerViewItem> tree, int level) {
        List<RecyclerViewItem> path = new ArrayList<>();
        if (category == null || !findPath(tree, category, path)) {
            return null;
        }
        for (RecyclerViewItem item : path) {
            if (item.getLevel() == level) {
                return item.getId();
            }
        }
        return null;
    }

    private boolean findPath(List<RecyclerViewItem> items, CategoryModel category, List<RecyclerViewItem> path) {
        if (items == null) {
            return false;
        }
        for (RecyclerViewItem item : items) {
            // A row shown because its parent is expanded is reached through the parent instead.
            if (path.isEmpty() && item.getId() != null && item.getId().contains(".")) {
                continue;
            }
            path.add(item);
            if (item instanceof CategoryModel) {
                CategoryModel model = (CategoryModel) item;
                if (model.level == category.level && category.catId != null && category.catId.equals(model.catId)) {
                    return true;
                }
            }
            if (findPath(item.getChildren(), category, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }
}
