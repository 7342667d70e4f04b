package com.fenvovel.bean;

/**
 * A factory outlet category row of MYListAdapter: name, description and image (a URL, or a
 * local name when it does not start with "http").
 */
public class FactoryCategoryBean {
    private String name;
    private String description = "";
    private String image = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
