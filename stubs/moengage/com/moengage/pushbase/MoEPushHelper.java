/*
 * Stand-in for the MoEngage push SDK (com.moengage.pushbase.MoEPushHelper), which no Maven
 * registry serves. Tells MoEngage pushes apart by the "push_from" = "moengage" key they carry, and
 * keeps the PushMessageListener that the app registers (as the app does in its Application's
 * onCreate with the real SDK); MoEFireBaseHelper asks it whether to show a push.
 */
package com.moengage.pushbase;

import com.moengage.pushbase.push.PushMessageListener;

import java.util.Map;

public class MoEPushHelper {

    private static MoEPushHelper instance;

    private PushMessageListener messageListener;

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

    public void setMessageListener(PushMessageListener messageListener) {
        this.messageListener = messageListener;
    }

    /** The registered listener, or the SDK's default one when the app registered none. */
    public PushMessageListener getMessageListener() {
        if (messageListener == null) {
            messageListener = new PushMessageListener();
        }
        return messageListener;
    }
}
