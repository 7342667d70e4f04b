/*
 * Stand-in for the MoEngage in-app SDK (com.moengage.inapp.MoEInAppHelper), which no Maven
 * registry serves. In-app campaigns come from the MoEngage service, which cannot be had, so
 * there is never a campaign to show; showInApp only logs the request.
 */
package com.moengage.inapp;

import android.app.Activity;
import android.util.Log;

public class MoEInAppHelper {

    private static MoEInAppHelper instance;

    private MoEInAppHelper() {
    }

    public static synchronized MoEInAppHelper getInstance() {
        if (instance == null) {
            instance = new MoEInAppHelper();
        }
        return instance;
    }

    public void showInApp(Activity activity) {
        Log.d("MoEInAppHelper", "showInApp " + activity.getClass().getSimpleName() + ": no campaigns");
    }
}
