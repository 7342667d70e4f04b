/*
 * Pairs the wishlist items with one flag saying whether a promotion applies.
 */
package com.fenvovel.bean.cart;

import java.util.ArrayList;

public class Wishlist {
    public boolean hasPromotion;
    public ArrayList<WishlistBean> wishlistList;
}
