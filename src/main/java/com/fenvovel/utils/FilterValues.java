package com.fenvovel.utils;

/**
 * One value of a PLP filter: its name, the number of matching products, whether it is selected and
 * whether it is a top brand (1) that is listed first.
 */
public class FilterValues {

    public String id;
    public String name;
    public int count;
    public boolean isSelected;
    public int topBrand;

    public FilterValues() {
    }

    public FilterValues(String id, String name, int count, boolean isSelected, int topBrand) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.isSelected = isSelected;
        this.topBrand = topBrand;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getTopBrand() {
        return topBrand;
    }

    public void setTopBrand(int topBrand) {
        this.topBrand = topBrand;
    }
}
