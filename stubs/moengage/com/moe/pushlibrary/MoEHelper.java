/*
 * Stand-in for the MoEngage SDK (com.moe.pushlibrary.MoEHelper), which no Maven registry serves.
 * The MoEngage service cannot be had, so nothing is sent anywhere: user attributes are kept in
 * the SharedPreferences file "moe_user_attributes" and events are written to logcat.
 */
package com.moe.pushlibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.moengage.core.Properties;

public class MoEHelper {

    private static final String TAG = "MoEHelper";
    private static final String PREF_NAME = "moe_user_attributes";

    private static MoEHelper instance;

    private final SharedPreferences preferences;

    private MoEHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper(context);
        }
        return instance;
    }

    public void trackEvent(String eventName, Properties properties) {
        Log.d(TAG, "event " + eventName + " " + properties);
    }

    public void setUniqueId(String uniqueId) {
        setUserAttribute("USER_ATTRIBUTE_UNIQUE_ID", uniqueId);
    }

    public void setFirstName(String firstName) {
        setUserAttribute("USER_ATTRIBUTE_USER_FIRST_NAME", firstName);
    }

    public void setLastName(String lastName) {
        setUserAttribute("USER_ATTRIBUTE_USER_LAST_NAME", lastName);
    }

    public void setEmail(String email) {
        setUserAttribute("USER_ATTRIBUTE_USER_EMAIL", email);
    }

    public void setFullName(String fullName) {
        setUserAttribute("USER_ATTRIBUTE_USER_NAME", fullName);
    }

    public void setNumber(String number) {
        setUserAttribute("USER_ATTRIBUTE_USER_MOBILE", number);
    }

    public void setUserAttribute(String name, String value) {
        preferences.edit().putString(name, value).apply();
    }

    /**
     * Forgets every stored user attribute.
     */
    public void logoutUser() {
        preferences.edit().clear().apply();
    }
}
