/*
 * Fetches the category menu once when the service is created, caches a successful response in the
 * app cache directory and broadcasts BROADCAST_ACTION so listeners can reload. onCreate builds a
 * GET NetworkRequest whose listener, GetCategoryData, does all the work in parseData; onResponse
 * is left empty. Every outcome (success, rejected status, parse exception or network error) ends
 * in stopService, so each started instance handles one fetch.
 */
package com.fenvovel.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateCatDataService extends Service {

    /**
     * Public and shared with the push listener, which sends the same action after deleting a cache
     * file, so a single receiver handles both refresh causes.
     */
    public static String BROADCAST_ACTION = "com.shopcues.updateui";

    public UpdateCatDataService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GetCategoryData obj_GetCategoryData = new GetCategoryData();
        // The request is started from onCreate, not onStartCommand, so a second start while the
        // service is still alive does not trigger another fetch.
        NetworkRequest<String> mNetworkRequest = new NetworkRequest<String>(getApplicationContext(), String.class, obj_GetCategoryData);
        mNetworkRequest.setRequestMethod(Request.Method.GET);
        mNetworkRequest.execute(Constants.menulist);
    }

    /**
     * Caches the category menu response and notifies the UI
     */
    class GetCategoryData implements NetworkRequest.ResponseListener<String> {
        @Override
        public void onResponse(String result) {

        }

        @Override
        public String parseData(String result) {

            try {
                if (result != null) {

                    JSONObject mRootJsonObject = new JSONObject(result);

                    String status = JsonUtils.getString("status", mRootJsonObject);

                    // The file is written only when status equals "success" ignoring case and a
                    // "response" array is present; otherwise the previous cache file is left
                    // untouched.
                    if (status != null && status.equalsIgnoreCase("success")) {
                        JSONArray response = JsonUtils.getJsonArray("response", mRootJsonObject);
                        if (response != null) {
                            // The whole root object is cached, not only the array, under the file
                            // name the push listener deletes.
                            Utils.writeFile(mRootJsonObject.toString(), getCacheDir().toString(), "category_cache_items_v2.cache");

                            stopService();
                            sendBroadcast(new Intent(BROADCAST_ACTION));
                        }

                    }
                }

            } catch (Exception e) {
                Logger.log(e);
            }

            // Also reached after success and after a caught exception, so the service stops
            // whatever the payload held.
            stopService();
            return result;
        }

        @Override
        public void onError(VolleyError error) {
            stopService();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the process is killed while started, the system may recreate the service, which runs
        // onCreate and therefore the fetch again.
        return START_STICKY;
    }

    private void stopService() {
        try {
            stopSelf();
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
