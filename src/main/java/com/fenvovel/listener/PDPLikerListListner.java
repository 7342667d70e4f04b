/*
 * Callback receiving a list of PDPFriendsLikerListBean entries, or the VolleyError when the
 * request fails.
 */
package com.fenvovel.listener;

import com.android.volley.VolleyError;
import com.fenvovel.bean.PDP.PDPFriendsLikerListBean;

import java.util.ArrayList;

public interface PDPLikerListListner {
	void response(ArrayList<PDPFriendsLikerListBean> friendsLikesHeaderBeans);
	void onGetError(VolleyError error);
}
