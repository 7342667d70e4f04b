package com.fenvovel.analytics;

import android.app.Activity;
import android.app.Application;

import com.fenvovel.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AppsFlyer tracker: the AppsFlyer SDK cannot be had here, so no attribution
 * service is rebuilt. init only notes the start; events are logged as Firebase Analytics events
 * under their own names.
 */
public class AppsFlyerTracker {

    private AppsFlyerTracker() {
        // NO-OP
    }

    public static void init(Application application) {
        Logger.d("AppsFlyerTracker", "init: events go to Firebase Analytics");
    }

    public static void trackEvent(Activity activity, String eventName, Map<String, Object> values) {
        try {
            GoogleTracker.logEvent(activity, eventName, values);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public static void trackEvent(Activity activity, String eventName, String value) {
        Map<String, Object> values = new HashMap<>();
        values.put("value", value);
        trackEvent(activity, eventName, values);
    }
}
