/*
 * Stand-in for the MoEngage SDK (com.moengage.core.Properties), which no Maven registry serves.
 * Holds the attributes of one tracked event; MoEHelper.trackEvent logs them.
 */
package com.moengage.core;

import org.json.JSONException;
import org.json.JSONObject;

public class Properties {

    private final JSONObject attributes = new JSONObject();

    public Properties addAttribute(String name, Object value) {
        try {
            attributes.put(name, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject getPayload() {
        return attributes;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
