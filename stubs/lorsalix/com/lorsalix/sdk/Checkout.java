/*
 * Stand-in for the Lorsalix payment SDK (com.lorsalix.sdk), which no Maven registry serves.
 * A payment gateway cannot be had here, so open() takes no payment: it reports to the listener,
 * on the main thread, that the gateway is unavailable. This lets the calling code run its error
 * path.
 */
package com.lorsalix.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

public class Checkout {

    private static final String TAG = "LorsaLixCheckout";

    private static Checkout instance;

    private Checkout() {
    }

    public static synchronized Checkout getInstance() {
        if (instance == null) {
            instance = new Checkout();
        }
        return instance;
    }

    /**
     * @param order      the order fields (request_id, lorsalix_oid, moid, mid, total, phone, order_type)
     * @param production whether the production gateway was asked for
     */
    public void open(Context context, final LorsaLixPaymentListner listener, JSONObject order, boolean production) {
        Log.d(TAG, "open " + (production ? "production " : "test ") + order);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPaymentError("Lorsalix payment gateway unavailable");
            }
        });
    }
}
