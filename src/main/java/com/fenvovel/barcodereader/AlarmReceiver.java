/*
 * Posts a cart reminder notification when its broadcast arrives, unless payment is recorded as
 * done.
 */
package com.fenvovel.barcodereader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "MyBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("Offline", "onReceive AlarmReceiver");
        // The default of true means a missing flag suppresses the reminder, so only an explicitly
        // stored false posts it. The notification id is taken from the current time.
        if (!SharedPrefUtils.getBoolean(context, "is_payment_done", true)) {
            Utils.sendNotification(context, "Make them yours now!", "Items in your Cart. Shop Now!", (int) System.currentTimeMillis() / 1000);
        }
    }

}
