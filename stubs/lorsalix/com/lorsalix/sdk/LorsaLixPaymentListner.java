/*
 * Stand-in for the Lorsalix payment SDK (com.lorsalix.sdk), which no Maven registry serves.
 * Callback of a checkout; the name keeps the SDK's spelling that utils/CartUtils uses.
 */
package com.lorsalix.sdk;

import org.json.JSONObject;

public interface LorsaLixPaymentListner {

    void onPaymentSuccess(JSONObject response);

    void onPaymentError(String error);
}
