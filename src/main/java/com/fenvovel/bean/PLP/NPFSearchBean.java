/*
 * Holds a block title, name, SEO name and image URL.
 */
package com.fenvovel.bean.PLP;

public class NPFSearchBean {
    public String blockTitle;

    public String name;
    public String seoName;

    public String imageUrl;
}
