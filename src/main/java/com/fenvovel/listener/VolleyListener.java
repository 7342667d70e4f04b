/*
 * Receives a VolleyResponse on success or a VolleyError on failure.
 */
package com.fenvovel.listener;

import com.android.volley.VolleyError;
import com.fenvovel.bean.VolleyResponse;

public interface VolleyListener {
	void onResponse(VolleyResponse response);
	void onError(VolleyError error);
}
