/*
 * Callback receiving a string-to-string map on success or a VolleyError on failure.
 */
package com.fenvovel.listener;

import com.android.volley.VolleyError;

import java.util.Map;

public interface PDPGetLikDiscountListner {
	void onResponse(Map<String,String> map);
	void onError(VolleyError error);
}
