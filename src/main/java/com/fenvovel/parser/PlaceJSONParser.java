/*
 * Converts a place-prediction JSON response into SearchAddressBean entries, using each
 * prediction's description as the address and its place_id as the address id. parse extracts the
 * predictions array, getPlaces walks it and getPlace builds each bean, dropping any prediction
 * that lacks either value.
 */
package com.fenvovel.parser;

import com.fenvovel.bean.SearchAddressBean;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class PlaceJSONParser {

    /**
     * Receives a JSONObject and returns a list
     */
    public List<SearchAddressBean> parse(JSONObject jObject) {

        JSONArray jPlaces = null;
        try {
            /** Retrieves all the elements in the 'predictions' array */
            jPlaces = jObject.getJSONArray("predictions");
        } catch (JSONException e) {
            // If predictions is missing, the JSONException is printed and getPlaces receives null,
            // so the result is an empty list.
            e.printStackTrace();
        }

        return getPlaces(jPlaces);
    }


    private List<SearchAddressBean> getPlaces(JSONArray jPlaces) {

        List<SearchAddressBean> places = new ArrayList<>();
        if (jPlaces == null) {
            return places;
        }

        /** Invoking getPlace with the array of json object
         * where each json object represent a place
         */
        for (int i = 0; i < jPlaces.length(); i++) {
            try {
                // Elements rejected by Utils.objectValidator, and places for which getPlace
                // returns null, are left out of the list.
                if (Utils.objectValidator(jPlaces.get(i))) {
                    SearchAddressBean place = getPlace((JSONObject) jPlaces.get(i));
                    if (Utils.objectValidator(place)) {
                        places.add(place);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

        return places;
    }

    private SearchAddressBean getPlace(JSONObject jPlace) {

        try {
            String address = JsonUtils.getString("description", jPlace);
            String addressId = JsonUtils.getString("place_id", jPlace);

            // A bean is built only when both strings pass Utils.objectValidator; otherwise, or
            // after a printed failure, null is returned.
            if (Utils.objectValidator(address) && Utils.objectValidator(addressId)) {
                SearchAddressBean searchAddressBean = new SearchAddressBean();
                searchAddressBean.setAddress(address);
                searchAddressBean.setAddressId(addressId);
                return searchAddressBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
