/*
 * Stand-in for the MoEngage inbox add-on (com.moengage.addon.inbox.InboxUtils), which no Maven
 * registry serves. Reads the fields of an inbox message JSON (the push payload as stored by
 * MoEFireBaseHelper: gcm_title, gcm_alert, gcm_coupon_code, MOE_MSG_RECEIVED_TIME).
 */
package com.moengage.addon.inbox;

import com.moengage.core.internal.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InboxUtils {

    public static final String KEY_TITLE = "gcm_title";
    public static final String KEY_MESSAGE = "gcm_alert";
    public static final String KEY_COUPON_CODE = "gcm_coupon_code";
    public static final String KEY_RECEIVED_TIME = "MOE_MSG_RECEIVED_TIME";

    private InboxUtils() {
    }

    /**
     * The received time formatted with the given pattern; "" when the message has none.
     */
    public static String getTimeStamp(String msg, String format) {
        JSONObject json = toJson(msg);
        if (json == null || !json.has(KEY_RECEIVED_TIME)) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(json.optLong(KEY_RECEIVED_TIME)));
    }

    public static boolean hasCouponCode(String msg) {
        JSONObject json = toJson(msg);
        return json != null && json.has(KEY_COUPON_CODE);
    }

    public static String getCouponCode(String msg) {
        JSONObject json = toJson(msg);
        return json == null ? "" : json.optString(KEY_COUPON_CODE, "");
    }

    public static String getTitle(String msg) {
        JSONObject json = toJson(msg);
        return json == null ? "" : json.optString(KEY_TITLE, "");
    }

    public static String getMessage(String msg) {
        JSONObject json = toJson(msg);
        return json == null ? "" : json.optString(KEY_MESSAGE, "");
    }

    private static JSONObject toJson(String msg) {
        if (msg == null) {
            return null;
        }
        try {
            return new JSONObject(msg);
        } catch (JSONException e) {
            Logger.e("InboxUtils toJson() : ", e);
            return null;
        }
    }
}
