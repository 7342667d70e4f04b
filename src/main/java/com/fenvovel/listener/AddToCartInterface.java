package com.fenvovel.listener;

import org.json.JSONObject;

/**
 * Implementers receive the chosen variant options as a JSONObject keyed by option id.
 */
public interface AddToCartInterface {
    public void addProduct(JSONObject selectedOptionsId);
}
