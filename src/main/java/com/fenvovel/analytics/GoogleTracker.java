package com.fenvovel.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.fenvovel.utils.CustomPushListener;
import com.fenvovel.utils.Logger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moengage.pushbase.MoEPushHelper;

import java.util.Map;

/**
 * The app's Application class. The static methods take the screen, event and custom dimension
 * calls the screens make and report them through Firebase Analytics. The Google Analytics
 * property they were written for cannot be had here, so no tracker service is rebuilt: events go
 * to Firebase Analytics, custom dimensions become user properties named "dimension" + index.
 * Every method catches all exceptions and only logs them, so tracking never reaches the caller.
 */
public class GoogleTracker extends Application {

    private boolean trackingFirstLaunch;

    @Override
    public void onCreate() {
        super.onCreate();
        MoEPushHelper.getInstance().setMessageListener(new CustomPushListener());
        // Firebase reads its settings from values/google_services.xml. On a device FirebaseInitProvider
        // has started it already and this returns that app; if it throws, the app runs on.
        try {
            FirebaseApp.initializeApp(this);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * ShopcluesActivity passes whether this launch had no marketing id yet (the
     * IS_TRACKING_FIRST_LAUNCH flag); it is kept and sent as a user property.
     */
    public void setTrackingFirstLaunch(boolean trackingFirstLaunch) {
        this.trackingFirstLaunch = trackingFirstLaunch;
        try {
            FirebaseAnalytics.getInstance(this).setUserProperty("tracking_first_launch", String.valueOf(trackingFirstLaunch));
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public static void trackEvents(String category, String action, String label, Activity activity) {
        try {
            Bundle params = new Bundle();
            params.putString("category", category);
            params.putString("action", action);
            params.putString("label", label);
            FirebaseAnalytics.getInstance(activity).logEvent("track_event", params);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public static void trackScreen(Activity activity, String screenName) {
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());
            FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * The value is set as user property "dimension" + index and the screen is reported with it.
     */
    public static void trackCustomDimension(Activity activity, String screenName, String value, int index) {
        try {
            FirebaseAnalytics.getInstance(activity).setUserProperty("dimension" + index, value);
            trackScreen(activity, screenName);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Called from a background thread with the marketing (Android) id.
     */
    public static void trackCustomDimensionOmnitureId(Application application, String omnitureId, int index) {
        try {
            FirebaseAnalytics.getInstance(application).setUserProperty("dimension" + index, omnitureId);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public static void trackCustomMetric(Activity activity, String screenName, String value, int index) {
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            params.putString("metric" + index, value);
            FirebaseAnalytics.getInstance(activity).logEvent("custom_metric", params);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Shared by the stand-in trackers of this package: logs a named event with the map's values
     * as string parameters. Firebase accepts only letters, digits and '_' in event names, so
     * every other character becomes '_'.
     */
    static void logEvent(Context context, String name, Map<String, Object> values) {
        Bundle params = new Bundle();
        if (values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                params.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(name.replaceAll("[^A-Za-z0-9_]", "_"), params);
    }
}
