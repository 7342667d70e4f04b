/*
 * Two no-argument callbacks, one for a received zone and one for an error.
 */
package com.fenvovel.listener;

public interface ZoneLisner {
	public void onZoneReceived();

	public void onZoneError();
}
