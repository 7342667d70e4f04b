/*
 * Suggestion entry whose name Gson fills from the JSON label key.
 */
package com.fenvovel.bean;

import com.google.gson.annotations.SerializedName;

public class SearchSuggestionItemDetail {

    @SerializedName("label")
    public String name;

    public String id, value;


    /**
     * Returns the label, so anything that renders the item through toString, such as an
     * ArrayAdapter, shows that text; a null label gives null.
     */
    @Override
    public String toString() {
        return name;
    }
}
