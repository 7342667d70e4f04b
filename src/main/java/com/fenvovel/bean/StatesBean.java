/*
 * Turns a JSON array of state objects into a map from state_id to state name, using a StatesBean
 * as a temporary holder for each entry.
 */
package com.fenvovel.bean;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class StatesBean {
    public String state_id;
    public String state;

    /**
     * Each element must be an object with both keys, or getJSONObject or getString throws
     * JSONException to the caller; a repeated state_id keeps the last name seen.
     */
    public static HashMap<String, String> parseData(JSONArray json) throws JSONException {
        HashMap<String, String> stateHashMap = new HashMap<>();
        for (int i = 0; i < json.length(); i++) {
            StatesBean states = new StatesBean();
            states.state_id = json.getJSONObject(i).getString("state_id");
            states.state = json.getJSONObject(i).getString("state");

            stateHashMap.put(states.state_id, states.state);

        }
        return stateHashMap;
    }


}
