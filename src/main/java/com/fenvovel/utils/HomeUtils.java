/*
 * Asks the location service for the zone of a latitude and longitude and stores the zone code in
 * preferences. parseData pulls data.zone out of the reply and onResponse saves it only when
 * objectValidator accepts it, so a failed lookup keeps the previous zone; errors are ignored.
 */
package com.fenvovel.utils;

import android.content.Context;
import android.location.Location;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.network.NetworkRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home helpers; looks up the user's zone for a location
 *
 */

public class HomeUtils {

    /**
     * location must be non-null; its coordinates are read when the URL is built.
     */
    public static void getUserZone(final Context context, Location location) {
        NetworkRequest<String> mNetworkRequest = new NetworkRequest<String>(context, new NetworkRequest.ResponseListener<String>() {
            @Override
            public void onResponse(String result) {
                if (Utils.objectValidator(result)) {
                    SharedPrefUtils.setString(context, Constants.currentZoneCode, result);
                }
            }

            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public String parseData(String response) throws JSONException {
                // Any parse failure is logged and gives null, which onResponse then skips.
                try {
                    JSONObject rootObject = new JSONObject(response);
                    JSONObject dataObject = JsonUtils.getJsonObject("data", rootObject);
                    return JsonUtils.getString("zone", dataObject);
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }
        });
        // Marks the request as an SOA call, with the URL coming from SOAUrlBuilder instead of a
        // Constants entry.
        mNetworkRequest.setSoaRequest(true);
        mNetworkRequest.setRequestMethod(Request.Method.GET);
        mNetworkRequest.execute(new SOAUrlBuilder().getZoneApiURL(location.getLatitude(), location.getLongitude()));

    }
}
