package com.fenvovel.fragments;

/**
 * "MAP" tab of the store locator. No Google Maps SDK is available to this build, so this tab does
 * not draw an embedded map: it lists the same stores ("store_list", "coordinates_list" arguments)
 * and "Get directions" on a store opens it in the device's own map app through a geo: intent
 * (see StoresListingFragment.openGetDirection).
 */
public class GoogleMapStoreFragment extends StoresListingFragment {
}
