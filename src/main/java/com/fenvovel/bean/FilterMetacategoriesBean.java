/*
 * Plain holder for one category choice: its id, display name, product count and selection marker
 * are set and read back through paired accessors with no checks or defaults, so an unset string
 * stays null and the count stays 0.
 */
package com.fenvovel.bean;

/**
 * A category entry of the PLP category spinner (CategorySpinnerAdapter): its name, product count
 * and selection level.
 */
public class FilterMetacategoriesBean {
    private String cat_id;
    private String cat_name;
    private int count;
    /**
     * Kept as a String rather than a boolean, so any text the caller sets is stored and returned
     * unchanged.
     */
    private String is_selected;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(String is_selected) {
        this.is_selected = is_selected;
    }
}
