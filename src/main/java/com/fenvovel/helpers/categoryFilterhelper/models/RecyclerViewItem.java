package com.fenvovel.helpers.categoryFilterhelper.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the tree shown by MultiLevelRecyclerView: its level, its children and whether they are
 * currently shown under it. The id is the node's path in the tree ("0", "0.2", "0.2.1"), given by
 * MultiLevelRecyclerView.refreshPosition().
 */
public class RecyclerViewItem {

    private int level = 0;
    private List<RecyclerViewItem> children = new ArrayList<>();
    private boolean expanded = false;
    private String id;

    public RecyclerViewItem() {
    }

    public RecyclerViewItem(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<RecyclerViewItem> getChildren() {
        return children;
    }

    public void addChildren(List<RecyclerViewItem> children) {
        if (children != null) {
            this.children.addAll(children);
        }
    }

    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
