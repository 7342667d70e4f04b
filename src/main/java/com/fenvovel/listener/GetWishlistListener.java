/*
 * Callbacks for wishlist fetch, add and remove results, each carrying a count, plus an error
 * callback taking an integer code.
 */
package com.fenvovel.listener;

import com.fenvovel.bean.cart.Wishlist;

public interface GetWishlistListener {
	void onGetWishlistResponse(Wishlist wishlist, int count);
	void onWishlistError(int errorCode);
	void onAddToWishlistResponse(boolean isAddSuccess, int count);
	void onRemoveToWishlistResponse(boolean isRemoveSuccess, int count);
}
