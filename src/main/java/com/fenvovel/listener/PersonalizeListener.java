/*
 * Single-method callback that receives one object of type T.
 */
package com.fenvovel.listener;

public interface PersonalizeListener<T> {
	void loadPersonalizeBlock(T obj);
}
