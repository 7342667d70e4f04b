/*
 * Empty common supertype extended by response beans such as RatingAndReviewBean and
 * TrendingProductsBean.
 */
package com.fenvovel.bean;

public class VolleyResponse {

}
