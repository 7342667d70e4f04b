/*
 * Holds one wishlist entry as plain fields: ids, prices as strings, name, image, promotion details
 * and two booleans for adding to wishlist and to cart.
 */
package com.fenvovel.bean.cart;

import com.fenvovel.bean.ImageBean;

public class WishlistBean {
    public String product_id;
    public String wishlist_cart_id;
    public String item_id;
    public String categoryId;
    public boolean isVariant;
    public String third_price;
    public String list_price;
    public String price;
    public String offerPercent = null;
    public String productPrePriceTotal;
    public String name;
    public ImageBean imageBean;
    public boolean isAddingToWishlist;
    public boolean isAddingToCart;
    public WishlistProductPromotion wishlistProductPromotion;

}
