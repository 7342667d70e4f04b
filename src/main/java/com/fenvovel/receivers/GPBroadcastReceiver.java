/*
 * Passes the referrer string of an install-referrer broadcast, together with the context, to
 * CommonUtils.checkForUtmSource.
 */
package com.fenvovel.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvovel.utils.CommonUtils;

/**
 * This receiver handles incoming broadcast referrer event from Google-Play/Market
 */
public class GPBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String referrerInfo = intent.getStringExtra("referrer");
            // A missing extra reaches checkForUtmSource as null. Any exception is printed and
            // swallowed, so onReceive returns normally.
            CommonUtils.checkForUtmSource(context, referrerInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
