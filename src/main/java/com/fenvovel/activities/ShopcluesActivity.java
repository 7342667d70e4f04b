/*
 * Fetches a marketing id for this device, stores it and some tracking flags in preferences, then
 * forwards to SplashActivity. onCreate styles the status bar, reads any App Link target URL into
 * fburl, and starts getMCID. The request's success and error callbacks both launch the splash
 * screen with fburl attached and then close this activity. Startup therefore continues even when
 * the request fails.
 */
package com.fenvovel.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import bolts.AppLinks;

import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.SplashActivity;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import org.json.JSONObject;

public class ShopcluesActivity extends ShopcluesBaseActivity {

    /**
     * Target URL from the inbound App Link, or an empty string; it is passed on as the
     * "fb_linkurl" extra.
     */
    private String fburl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar color calls need Lollipop or later. Failures are logged and startup
        // continues.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            try {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar));
            } catch (Exception e) {
                Logger.log(e);
            }
        }


        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_layout);

        fburl = getTargetUrl();
        getMCID();
    }

    private void getMCID() {

        NetworkRequest.ResponseListener<String> responseListener = new NetworkRequest.ResponseListener<String>() {


            @Override
            public String parseData(String responseString) {
                try {
                    if (Utils.objectValidator(responseString)) {
                        JSONObject json = new JSONObject(responseString);
                        // Returns the id only when msg equals "success", ignoring case, and a
                        // response object is present. Otherwise, or on any parse error, the method
                        // returns null.
                        if (json.getString("msg").equalsIgnoreCase("success") && json.has("response")) {
                            return json.getJSONObject("response").getString("mcid");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return null;
            }

            @Override
            public void onResponse(String response) {
                if (Utils.objectValidator(response)) {
                    try {

                        // The id is written both to the app's own preferences and, below, to a
                        // separate preferences file under its own key.
                        SharedPrefUtils.setString(ShopcluesActivity.this, "omniture_visiter_marketing_id", response);
                        // Also persist the marketing id in the analytics SDK cache
                        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("APP_MEASUREMENT_CACHE", Context.MODE_PRIVATE);
                        if (sharedPref != null) {
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString("ADBMOBILE_PERSISTED_MID", response);
                            // commit writes synchronously, so the value is stored before the
                            // activity moves on.
                            editor.commit();
                        }

                        // The retained flag is only set on a new install and is never cleared
                        // here.
                        if (CommonUtils.isNewInstall(ShopcluesActivity.this)) {
                            SharedPrefUtils.setBoolean(ShopcluesActivity.this, "IS_MCID_RETAINED", true);
                        }

                        // The preference and the Application object are updated together so that
                        // later reads from either agree. The cast requires the Application to be a
                        // GoogleTracker.
                        SharedPrefUtils.setBoolean(ShopcluesActivity.this, "IS_TRACKING_FIRST_LAUNCH", false);
                        ((GoogleTracker) getApplication()).setTrackingFirstLaunch(false);


                    } catch (Exception e) {
                        Logger.log(e);
                    }
                } else {

                    // A missing or invalid id marks this launch as a first tracking launch.
                    SharedPrefUtils.setBoolean(ShopcluesActivity.this, "IS_TRACKING_FIRST_LAUNCH", true);
                    ((GoogleTracker) getApplication()).setTrackingFirstLaunch(true);
                }


                Intent intent = new Intent(ShopcluesActivity.this, SplashActivity.class);
                intent.putExtra("fb_linkurl", fburl);
                startActivity(intent);
                // Zero transition animations make the hand-off to the splash screen immediate.
                overridePendingTransition(0, 0);
                finish();
            }

            @Override
            public void onError(VolleyError error) {


                // A network error skips every preference update and leaves the tracking flags as
                // they were.
                Intent intent = new Intent(ShopcluesActivity.this, SplashActivity.class);
                intent.putExtra("fb_linkurl", fburl);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        };

        NetworkRequest<String> request = new NetworkRequest<>(this, String.class, responseListener);
        // The device's Android id is sent as a query parameter on the phone info URL.
        request.execute(Constants.phone_info_url +
                "?key=YOUR_API_KEY&android_id=" + Utils.getAndroidId(this));


    }


    private String getTargetUrl() {
        try {
            // Any exception, including one from a missing target URL, yields an empty string.
            return AppLinks.getTargetUrlFromInboundIntent(this, getIntent()).toString();
        } catch (Exception e) {
            return "";
        }
    }

}
