package com.fenvovel.analytics;

import android.app.Activity;

import com.fenvovel.utils.Logger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Crash reporting through Firebase Crashlytics. log leaves a breadcrumb through Logger, which
 * already sends it to Crashlytics; start turns crash collection on (SplashActivity calls it only
 * against the production server).
 */
public class CrashlyticsTracker {

    private CrashlyticsTracker() {
        // NO-OP
    }

    public static void start(Activity activity) {
        try {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public static void log(String msg) {
        Logger.log(msg);
    }
}
