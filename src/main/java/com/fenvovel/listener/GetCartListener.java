/*
 * Receives a fetched CartBean with a count and two flags, or an integer error code.
 */
package com.fenvovel.listener;

import com.fenvovel.bean.cart.CartBean;

public interface GetCartListener {
	void onGetCartResponse(CartBean cartBean, int count, boolean moveToCartForApp, boolean loadCartCheckOut);
	void onGetCartError(int errorCode);
}
