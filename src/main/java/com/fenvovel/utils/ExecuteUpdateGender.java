/*
 * Sends the user's gender to the server as a fire-and-forget POST with a JSON body, using the
 * secure request and secure body options. The listener ignores the response and errors, and a
 * failure while building the request is only logged.
 */
package com.fenvovel.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.myaccount.MyAccountFragment;
import com.fenvovel.network.NetworkRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ExecuteUpdateGender {


    public void updateGender(Context context, int gender) {
        try {
            JSONObject body = new JSONObject();

            // Any value other than MyAccountFragment.MALE is sent as "F".
            body.put("gender", gender == MyAccountFragment.MALE ? "M" : "F");

            NetworkRequest<String> mNetworkRequest = new NetworkRequest<String>(context, String.class, new NetworkRequest.ResponseListener<String>() {
                @Override
                public void onResponse(String result) {

                }

                @Override
                public void onError(VolleyError error) {

                }

                // Returns null, so onResponse receives nothing useful; the reply is discarded.
                @Override
                public String parseData(String response) throws JSONException {
                    return null;
                }
            });
            mNetworkRequest.setRequestMethod(Request.Method.POST);
            mNetworkRequest.setSecureRequest(true);
            mNetworkRequest.setSecureBody(true);
            mNetworkRequest.setBody(body.toString());
            mNetworkRequest.execute(Constants.update_gender);

        }catch (Exception e){
            Logger.log(e);
        }
    }
}
