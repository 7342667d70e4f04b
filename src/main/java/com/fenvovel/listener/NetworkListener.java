/*
 * Three overloaded callbacks: one takes only a type, one a response for a NewHomeAdapter row, one
 * a category URL.
 */
package com.fenvovel.listener;

import com.fenvovel.adapter.NewHomeAdapter;

public interface NetworkListener {
	public void callback(String callbackType);
	public void callback(String response, String callbackType, NewHomeAdapter.CustomViewHolder holder,
			int position, String dataType, boolean isParsed);
	public void callback(String entireUrl, int position, String catID, String catName, boolean isFromSwipe);
}
