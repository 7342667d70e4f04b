/*
 * Stand-in for the MoEngage SDK (com.moengage.core.internal.logger.Logger), which no Maven
 * registry serves. Writes to logcat.
 */
package com.moengage.core.internal.logger;

import android.util.Log;

public class Logger {

    private static final String TAG = "MoEngage";

    private Logger() {
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
