/*
 * Pairs a section title with a list of ProductBean items.
 */
package com.fenvovel.bean.PDP;

import com.fenvovel.bean.ProductBean;

import java.util.List;

public class YouMayLikeBean {
    public String title;
    List<ProductBean> productList;
}
