/*
 * Runs the launch screen. It styles the status bar, starts crash reporting on the production
 * server, resets some stored values and applies a stored API URL override. It also decides the
 * inbound link URL, either an app-link target or the "fb_linkurl" extra. On a first launch it asks
 * the Play install-referrer service for the referrer. doAfterMCIDCall then settles the visitor id,
 * clears caches on request from push extras, and ensures categories exist before starting deal
 * parsing with the link URL. State is shared with the rest of the app through static Constants
 * fields: SOA_PRODUCTION_REGULAR, bundle and categoryBeans.
 */
package com.fenvovel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import bolts.AppLinks;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.appevents.AppEventsLogger;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.analytics.AppsFlyerTracker;
import com.fenvovel.analytics.CrashlyticsTracker;
import com.fenvovel.bean.CategoryBean;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SplashActivity extends ShopcluesBaseActivity {

    private String fblinkurl;
    private InstallReferrerClient mReferrerClient;
    private Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is coloured before super.onCreate. setStatusBarColor only works from
        // Lollipop on, and only once translucency is cleared and system-bar backgrounds are
        // enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar));
            } catch (Exception ex) {
                Logger.log(ex);
            }
        }
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView. Calling it after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.splash_layout);
        if (Constants.API_SERVER == Constants.Server.PRODUCTION) {
            CrashlyticsTracker.start(SplashActivity.this);
        }

        // These values are blanked on every launch, before any referrer lookup runs.
        SharedPrefUtils.setString(SplashActivity.this, "app_install_utm_source", "");
        SharedPrefUtils.setString(SplashActivity.this, "platform", "");

        // The stored URL replaces the static production URL for this process, but only when it
        // passes Utils.objectValidator.
        String apiURL = SharedPrefUtils.getString(SplashActivity.this, "soa_api_url", null);
        if (Utils.objectValidator(apiURL)){
            Constants.SOA_PRODUCTION_REGULAR = apiURL;
        }
        CommonUtils.resetLikerDetails(SplashActivity.this);
        appContext = getApplicationContext();

        // getTargetUrl returns "" when there is no app link, which triggers the fallback to the
        // "fb_linkurl" extra. That extra may itself be absent, giving null.
        fblinkurl = getTargetUrl();
        if (!Utils.objectValidator(fblinkurl)) {
            fblinkurl = getIntent().getStringExtra("fb_linkurl");
        }

        // The key "is_frist_launch" defaults to true when it has never been stored.
        boolean isFirstLaunch = SharedPrefUtils.getBoolean(SplashActivity.this, "is_frist_launch", true);
        if (isFirstLaunch) {
            try {
                mReferrerClient = InstallReferrerClient.newBuilder(SplashActivity.this).build();
                // The connection is set up asynchronously and the result arrives in this listener,
                // so the referrer lookup does not hold up doAfterMCIDCall below.
                mReferrerClient.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        switch (responseCode) {
                            case InstallReferrerClient.InstallReferrerResponse.OK:
                                try {
                                    // getInstallReferrer can throw. The catch keeps a failed
                                    // lookup from escaping the callback.
                                    ReferrerDetails response = mReferrerClient.getInstallReferrer();
                                    String installReferrer = response.getInstallReferrer();
                                    CommonUtils.checkForUtmSource(SplashActivity.this, installReferrer);
                                    mReferrerClient.endConnection();
                                } catch (Exception ex) {
                                    Logger.log(ex);
                                }
                                break;
                            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                                // API not available on the current Play Store app.
                                break;
                            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                                // Connection could not be established.
                                break;
                        }
                    }

                    @Override
                    public void onInstallReferrerServiceDisconnected() {
                    }
                });
            } catch (Exception ex) {
                Logger.log(ex);
            }
        }

        doAfterMCIDCall();
    }

    /**
     * Continues startup once the window is set up. The visitor-id work runs in parallel on its own
     * thread, while cache clearing and the category check run in order on the calling thread.
     */
    private void doAfterMCIDCall() {

        // reuse the stored visitor id, or generate one in the background
        final String visitorMarketingId = SharedPrefUtils.getString(SplashActivity.this, "omniture_visiter_marketing_id", "");
        // A stored id is applied immediately. Otherwise a background thread derives one, so the UI
        // thread does not wait.
        if (Utils.objectValidator(visitorMarketingId)) {
            Utils.setAlsoViewedNum(SplashActivity.this, visitorMarketingId);
        } else {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        generateVisitorId();
                    } catch (Exception ex) {
                        Logger.log(ex);
                    }
                }
            });
            thread.start();
        }

        // reset zettata_value
        SharedPrefUtils.setInt(SplashActivity.this, "zettata_value", -1);

        // delete old cache
        Intent intent = getIntent();
        // Constants.bundle is cleared on every launch so a previous push's extras do not carry
        // over. It is set again only for the "order_details" and "favourite" views.
        Constants.bundle = null;
        if (intent != null) {
            try {
                Bundle bundle = intent.getExtras();
                // Launches carrying a "view" extra take this path. For example,
                // view=clear_category deletes "category_cache_items_v2.cache" before categories
                // are read further down.
                if (Utils.objectValidator(bundle) && bundle.containsKey("view")) {
                    Map<String, String> globalContext = new HashMap<String, String>();
                    globalContext.put("tracking_code", "PushNotification");
                    globalContext.put("myapp.channelvalue7", "Push Notification");
                    globalContext.put("myapp.channeldetail7", "Splash Push");
                    globalContext.put("myapp.channelvalue1", "Push Notification");
                    globalContext.put("myapp.channeldetail1", "Splash Push");

                    // An empty name means nothing is deleted.
                    String cacheFile = "";
                    if (bundle.getString("view").equalsIgnoreCase("order_details")
                            || bundle.getString("view").equalsIgnoreCase("favourite")) {
                        Constants.bundle = bundle;
                    } else if (bundle.getString("view").equalsIgnoreCase("clear_category")) {
                        cacheFile = "category_cache_items_v2.cache";
                    } else if (bundle.getString("view").equalsIgnoreCase("clear_marketingchannel")) {
                        cacheFile = "marketing_channel_v1.cache";
                    }
                    if (Utils.objectValidator(cacheFile)) {
                        try {
                            File file = new File(getCacheDir(), cacheFile);
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (Exception ex) {
                            Logger.log(ex);
                        }
                    }
                } else {
                    // On launches without "view", the category cache is deleted once. File.delete
                    // returns false when the file is missing, so the flag stays true and the
                    // deletion is tried again on the next launch until it succeeds.
                    boolean is_frist_clear_category = SharedPrefUtils.getBoolean(SplashActivity.this, "clear_category_cache_file", true);
                    if (is_frist_clear_category) {
                        try {
                            File file = new File(getCacheDir(), "category_cache_items_v2.cache");
                            if (file.delete()) {
                                SharedPrefUtils.setBoolean(SplashActivity.this, "clear_category_cache_file", false);
                            }
                        } catch (Exception ex) {
                            Logger.log(ex);
                        }
                    }
                }
            } catch (Exception ex) {
                Logger.log(ex);
            }
        }



        AppsFlyerTracker.init(getApplication());

        try {

            boolean hasCachedCategories;
            // The result is kept in a static field for other screens. A null or empty list sends
            // startup down the asset-loading path.
            Constants.categoryBeans = Utils.getCategoryBean(SplashActivity.this);
            if (Constants.categoryBeans == null || Constants.categoryBeans.isEmpty()) {
                hasCachedCategories = false;
            } else {
                hasCachedCategories = true;
            }

            if (hasCachedCategories) {
                executeDealParshing();
            } else {
                // With no cache and no network, only a toast is shown. Neither task runs from
                // here, so no deal parsing starts.
                if (!Utils.checkInternetConnection(this)) {
                    Toast.makeText(this, getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
                } else {
                    executeMenuListTask(this);
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        // A thread policy that permits everything is installed on this thread after the tasks
        // above are started. The check admits API 10 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
    *  set visitor id. if not available.
    */
    private void generateVisitorId() {
        // Runs on the background thread started in doAfterMCIDCall. Storing the id sends later
        // launches down the synchronous branch. If the id fails validation, nothing is stored and
        // the next launch tries again.
        String marketing_id = Utils.getAndroidId(SplashActivity.this);
        if (Utils.objectValidator(marketing_id)) {
            try {
                Logger.d("mcid", "Generate Marketing ID: " + marketing_id);
                SharedPrefUtils.setString(SplashActivity.this, "omniture_visiter_marketing_id", marketing_id);
                Utils.setAlsoViewedNum(SplashActivity.this, marketing_id);
            } catch (Exception ex) {
                Logger.log(ex);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Map<String, String> appContext = new HashMap<String, String>();
            int active_date = SharedPrefUtils.getInt(SplashActivity.this, "marketingchannel_sevendaysupdatetime", 0);
            int oneDayUpdateTime = SharedPrefUtils.getInt(SplashActivity.this, "marketingchannel_onedaysupdatetime", 0);
            // The current time is formatted as yyyyMMddHH and parsed to an int, so a later hour
            // always compares larger. Stored stamps default to 0, so "Direct"/"Home" entries are
            // added when no stamp was ever stored.
            int intcurrent_date = Utils.parseInt(Utils.getCalculatedDateTime("yyyyMMddHH", 0));

            if (intcurrent_date > active_date) {
                appContext.put("myapp.channelvalue7", "Direct");
                appContext.put("myapp.channeldetail7", "Home");
            }
            if (intcurrent_date > oneDayUpdateTime) {
                appContext.put("myapp.channelvalue1", "Direct");
                appContext.put("myapp.channeldetail1", "Home");
            }

            appContext.size();
            // Records an app activation with the Facebook SDK under the configured app id.
            AppEventsLogger.activateApp(getApplicationContext(), getResources().getString(R.string.facebook_app_id));
        } catch (Exception ex) {
            Logger.log(ex);
        }
    }

    /**
     * Copies the bundled "category_list.json" asset into the category cache file on a background
     * thread. The task always yields null, and onPostExecute starts deal parsing whether or not
     * the copy worked.
     */
    public void executeMenuListTask(final Activity activity) {
        new AsyncTask<Void, Void, ArrayList<CategoryBean>>() {
            @Override
            protected ArrayList<CategoryBean> doInBackground(Void... params) {
                Object json = null;
                StringBuilder result = new StringBuilder();
                InputStreamReader streamReader = null;
                BufferedReader reader = null;
                try {
                    streamReader = new InputStreamReader(activity.getAssets().open("category_list.json"), "UTF-8");
                    reader = new BufferedReader(streamReader);
                    String line = "";
                    // readLine drops line breaks. This is harmless for JSON, since breaks between
                    // tokens carry no meaning.
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                } catch (IOException e) {
                    Logger.log(e);
                } finally {
                    // Closing the reader also closes the wrapped stream, so the second close has
                    // nothing left to release.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            Logger.log(e);
                        }
                    }
                    if (streamReader != null) {
                        try {
                            streamReader.close();
                        } catch (IOException e) {
                            Logger.log(e);
                        }
                    }
                }
                try {
                    // nextValue tells an object from an array at the top level. Empty input
                    // throws, which is caught, so nothing is written.
                    Object jsonObject = new JSONTokener(result.toString()).nextValue();
                    if (jsonObject instanceof JSONObject) {
                        json = (JSONObject) jsonObject;

                    } else if (jsonObject instanceof JSONArray) {
                        json = (JSONArray) jsonObject;
                    }
                    // json stays null when the top-level value is neither an object nor an array,
                    // for example a bare string. In that case no cache file is written.
                    if (json != null) {
                        Utils.writeFile(json.toString(), activity.getCacheDir().toString(), "category_cache_items_v2.cache");

                    }
                } catch (Exception ex) {
                    Logger.log(ex);
                }
                return null;
            }

            @Override
            protected void onPostExecute(ArrayList<CategoryBean> categoryBeans) {
                super.onPostExecute(categoryBeans);
                // Runs on the main thread after the background read.
                executeDealParshing();
            }
        }.execute();
    }
    
    /**
     * Starts deal parsing immediately when online. Offline, it posts a single retry after 500 ms
     * that runs without checking the network again.
     */
    private void executeDealParshing() {
        if (Utils.checkInternetConnection(this)) {
            Utils.executeDealParsing(SplashActivity.this, "General", fblinkurl);
        } else {
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.executeDealParsing(SplashActivity.this, "General", fblinkurl);
                }
            }, 500);
        }
    }

    /**
     * Asks the Bolts AppLinks helper for the inbound app-link target. Any exception is swallowed,
     * and "" stands for no link.
     */
    private String getTargetUrl() {
        try {
            Uri targetUrl =
                    AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
            if (targetUrl != null) {
                return targetUrl.toString();
            }
        } catch (Exception e) {

        }
        return "";
    }
}
