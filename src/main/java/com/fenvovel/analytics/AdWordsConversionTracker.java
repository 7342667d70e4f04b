package com.fenvovel.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenvovel.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AdWords conversion tracker: the AdWords conversion SDK cannot be had here, so
 * no conversion service is rebuilt. Automated reporting and deep-link referrers are logged as
 * Firebase Analytics events.
 */
public class AdWordsConversionTracker {

    private final Context context;

    private AdWordsConversionTracker(Context context) {
        this.context = context;
    }

    public static AdWordsConversionTracker getAdWordsTracker(Activity activity) {
        return new AdWordsConversionTracker(activity.getApplicationContext());
    }

    public void enableAutomatedReporting() {
        try {
            GoogleTracker.logEvent(context, "adwords_automated_reporting", null);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * The intent's data URI (the deep link that opened the app) is logged as the referrer.
     */
    public void registerReferrer(Intent intent) {
        try {
            Map<String, Object> values = new HashMap<>();
            values.put("referrer", intent.getDataString());
            GoogleTracker.logEvent(context, "adwords_referrer", values);
        } catch (Exception e) {
            Logger.log(e);
        }
    }
}
