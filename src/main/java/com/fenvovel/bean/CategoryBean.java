package com.fenvovel.bean;

import java.util.ArrayList;

/**
 * A top level category of the cached category list (name, id and its sub categories).
 * For the deal row of CatExpandableListAdapter, categoryId holds the deal icon URL.
 */
public class CategoryBean {
    private String category;
    private String categoryId;
    private ArrayList<CategoryBean> children = new ArrayList<>();

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public ArrayList<CategoryBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<CategoryBean> children) {
        this.children = children;
    }
}
