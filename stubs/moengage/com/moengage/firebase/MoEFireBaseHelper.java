/*
 * Stand-in for the MoEngage Firebase push SDK (com.moengage.firebase.MoEFireBaseHelper), which no
 * Maven registry serves. A MoEngage push is kept in the on-device inbox (InboxProvider) with its
 * received time, and shown as a notification when the registered PushMessageListener
 * (MoEPushHelper) asks for it; tapping it opens the screen named by the campaign's
 * "gcm_activityName" key, else the launcher activity, with the payload as extras.
 */
package com.moengage.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.moengage.addon.inbox.InboxUtils;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.storage.database.contract.InboxMessageContract.InboxMessageEntity;
import com.moengage.pushbase.MoEPushHelper;

import org.json.JSONObject;

import java.util.Map;

public class MoEFireBaseHelper {

    private static final String CHANNEL_ID = "moe_default_channel";

    private static MoEFireBaseHelper instance;

    private MoEFireBaseHelper() {
    }

    public static synchronized MoEFireBaseHelper getInstance() {
        if (instance == null) {
            instance = new MoEFireBaseHelper();
        }
        return instance;
    }

    public void passPushPayload(Context context, Map<String, String> payload) {
        try {
            long receivedTime = System.currentTimeMillis();
            JSONObject message = new JSONObject(payload);
            message.put(InboxUtils.KEY_RECEIVED_TIME, receivedTime);

            ContentValues values = new ContentValues();
            values.put(InboxMessageEntity.GTIME, receivedTime);
            values.put(InboxMessageEntity.MSG, message.toString());
            values.put(InboxMessageEntity.MSG_CLICKED, 0);
            values.put(InboxMessageEntity.CAMPAIGN_ID, payload.get("gcm_campaign_id"));
            context.getContentResolver().insert(InboxMessageEntity.getContentUri(context), values);

            Bundle extras = new Bundle();
            for (Map.Entry<String, String> entry : payload.entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
            }
            if (MoEPushHelper.getInstance().getMessageListener().isNotificationRequired(context, extras)) {
                showNotification(context, extras, (int) receivedTime);
            }
        } catch (Exception e) {
            Logger.e("MoEFireBaseHelper passPushPayload() : ", e);
        }
    }

    private void showNotification(Context context, Bundle extras, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Offers and updates",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (extras.getString("gcm_activityName") != null) {
            intent = new Intent().setClassName(context, extras.getString("gcm_activityName"));
        }
        PendingIntent contentIntent = null;
        if (intent != null) {
            intent.putExtras(extras);
            contentIntent = PendingIntent.getActivity(context, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(extras.getString(InboxUtils.KEY_TITLE))
                .setContentText(extras.getString(InboxUtils.KEY_MESSAGE))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(extras.getString(InboxUtils.KEY_MESSAGE)))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(notificationId, builder.build());
    }
}
