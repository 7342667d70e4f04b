/*
 * Callback receiving a raw response string or a VolleyError.
 */
package com.fenvovel.listener;

import com.android.volley.VolleyError;

public interface PDPInviteNowListner {
	void response(String response);
	void onGetError(VolleyError error);
}
