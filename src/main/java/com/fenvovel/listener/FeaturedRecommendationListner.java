/*
 * Callback taking a T object, a string id and a block number.
 */
package com.fenvovel.listener;

public interface FeaturedRecommendationListner<T> {
	void loadPersonalizeBlock(T obj, String id, int blocknumber);
}
