/*
 * Holds a trending products response: a product list, an item count and, for each product,
 * identifiers, display data, badge info, integer prices and boolean flags. It extends
 * VolleyResponse so it can be passed as that common type.
 */
package com.fenvovel.bean;

import com.fenvovel.bean.PLP.BadgesInfo;

import java.util.ArrayList;
import java.util.List;

public class TrendingProductsBean extends VolleyResponse {
    public List<Products> productsList;
    public int itemCount;

    /**
     * Products is an inner class, so each instance belongs to an enclosing TrendingProductsBean;
     * the four price fields are whole-number ints.
     */
    public class Products {
        public String productId;
        public String productName;
        public String imageUrl;
        public ArrayList<BadgesInfo> badgesInfo;
        public String companyName;
        public boolean is_wholesale_product;
        public boolean wholesale_type;
        public int min_qty;
        public int retailPrice;
        public int price;
        public int listPrice;
        public int thirdPrice;
        public int mobile_boost_index;
        public boolean price_see_inside;
        public boolean is_cod;
        public boolean freebee_inside;
        public boolean deal_inside_badge;
        public boolean special_offer_badge;
        public int categoryId;
        public String seo_name;
    }

}
