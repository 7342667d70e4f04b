/*
 * Callback receiving either a FriendsLikesInviteCartInfo result or the VolleyError of a failed
 * request.
 */
package com.fenvovel.listener;

import com.android.volley.VolleyError;
import com.fenvovel.bean.PDP.FriendsLikesInviteCartInfo;

public interface GetFriendsLikesListner {
	void response(FriendsLikesInviteCartInfo friendsLikesInviteCartInfo);
	void onGetError(VolleyError error);
}
