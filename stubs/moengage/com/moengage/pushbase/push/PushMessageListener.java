/*
 * Stand-in for the MoEngage push SDK (com.moengage.pushbase.push.PushMessageListener), which no
 * Maven registry serves. Decides whether a MoEngage push is shown; MoEFireBaseHelper asks it for
 * every push (the app's utils.CustomPushListener extends it).
 */
package com.moengage.pushbase.push;

import android.content.Context;
import android.os.Bundle;

public class PushMessageListener {

    public PushMessageListener() {
    }

    /**
     * A push is shown when it has a title or a text.
     */
    public boolean isNotificationRequired(Context context, Bundle payload) {
        return payload != null && (payload.containsKey("gcm_title") || payload.containsKey("gcm_alert"));
    }
}
