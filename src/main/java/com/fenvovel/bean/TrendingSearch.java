/*
 * Plain holder for one trending search entry: a name, its seo name and an image URL.
 */
package com.fenvovel.bean;

public class TrendingSearch {
    public String name;
    public String seoName;
    public String imageUrl;
}
