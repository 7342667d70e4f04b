package com.fenvovel.listener;

import org.json.JSONObject;

/**
 * Implementers receive the product as a JSONObject, whatever the parameter name says.
 */
public interface AddToCartInterface {
    public void addProduct(JSONObject productID);
}
