/*
 * Holds three string values of a wishlist product's promotion, with no logic.
 */
package com.fenvovel.bean.cart;

public class WishlistProductPromotion {
    public String validTill;
    public String totalPreDiscountFundedByMc;
    public String validFor;
}
