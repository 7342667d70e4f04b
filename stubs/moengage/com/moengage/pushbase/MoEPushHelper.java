/*
 * Stand-in for the MoEngage push SDK (com.moengage.pushbase.MoEPushHelper), which no Maven
 * registry serves. Tells MoEngage pushes apart by the "push_from" = "moengage" key they carry.
 */
package com.moengage.pushbase;

import java.util.Map;

public class MoEPushHelper {

    private static MoEPushHelper instance;

    private MoEPushHelper() {
    }

    public static synchronized MoEPushHelper getInstance() {
        if (instance == null) {
            instance = new MoEPushHelper();
        }
        return instance;
    }

    public boolean isFromMoEngagePlatform(Map<String, String> payload) {
        return payload != null && "moengage".equals(payload.get("push_from"));
    }
}
