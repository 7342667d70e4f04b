/*
 * Receives Firebase Cloud Messaging pushes and passes MoEngage payloads on to the MoEngage helper.
 * Separately, it can turn a JSON chat message into a single summary notification.
 * genrateGCMNotification parses the message and hands it to manageGCMPushnotification, which
 * appends it to a per-channel history kept in shared preferences under "chat_notification_holder".
 * That history is shared state across calls, so each new message is shown together with the ones
 * stored before it. The resulting notification opens HomeActivity with the channel's ids as
 * extras.
 */
package com.fenvovel;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.moengage.firebase.MoEFireBaseHelper;
import com.moengage.pushbase.MoEPushHelper;
import com.fenvovel.bean.PushBean;
import com.fenvovel.utils.SharedPrefUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GCMIntentService extends FirebaseMessagingService {
    public static final String SENDER_ID = "YOUR_FCM_SENDER_ID";
    public static boolean isMessage = false;
    public static String Registration_ID = "";
    PushBean pushObj;
    boolean isMoEngageNotification = false;
    private Intent notificationIntent;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Map<String, String> data = remoteMessage.getData();
            if (MoEPushHelper.getInstance().isFromMoEngagePlatform(data)) {
                MoEFireBaseHelper.getInstance().passPushPayload(getApplicationContext(), data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Keeps the stored history as a JSON array of single-key objects, each mapping a channel id to
     * that channel's array of messages. The result is saved and returned. For example, stored
     * [{"A":[m1]}] with channel "B" becomes [{"A":[m1]},{"B":[m2]}], while channel "A" becomes
     * [{"A":[m1,m2]}]. A null or empty stored value starts a new array.
     */
    private JSONArray manageGCMPushnotification(Context context, JSONObject dataJson, String channelId) {

        JSONArray chatNotificationContainer = null;

        String chatNotificationData = SharedPrefUtils.getString(context, "chat_notification_holder", null);
        if (chatNotificationData != null && chatNotificationData.length() > 0) {
            try {
                chatNotificationContainer = new JSONArray(chatNotificationData);
                for (int i = 0; i < chatNotificationContainer.length(); i++) {
                    JSONObject clObj = chatNotificationContainer.getJSONObject(i);
                    // A match appends to the existing channel and saves right away. The early
                    // return skips adding a second entry for the same channel.
                    if (clObj.has(channelId)) {
                        JSONArray arr = clObj.getJSONArray(channelId);
                        arr.put(dataJson);
                        SharedPrefUtils.setString(this, "chat_notification_holder", chatNotificationContainer.toString());
                        return chatNotificationContainer;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            chatNotificationContainer = new JSONArray();
        }
        JSONObject channelJson = new JSONObject();
        JSONArray msgJAry = new JSONArray();
        msgJAry.put(dataJson);
        try {
            channelJson.put(channelId, msgJAry);
            chatNotificationContainer.put(channelJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPrefUtils.setString(this, "chat_notification_holder", chatNotificationContainer.toString());
        return chatNotificationContainer;
    }

    public void genrateGCMNotification(Context context, String msg) {

        String msgTitle = null;
        msgTitle = " replied to your queries";
        JSONArray chatArr = null;
        JSONObject dataJson = null;
        String contentTxt = null;
        try {
            dataJson = new JSONObject(msg);
            chatArr = manageGCMPushnotification(context, dataJson, dataJson.getString("hbId"));

            // The length counts distinct channels, not messages. In the example, two channels give
            // "2 Merchants replied to your queries" with no body text.
            if (chatArr.length() > 1) {
                msgTitle = chatArr.length() + " Merchants replied to your queries";
            } else if (chatArr.length() == 1) {
                // With a single entry, that entry must be the current "hbId" channel, because the
                // message was just stored there. Its messages are joined one per line, so [m1,m2]
                // gives "m1\nm2".
                JSONArray arr = chatArr.getJSONObject(0).getJSONArray(dataJson.getString("hbId"));
                msgTitle = dataJson.getString("mName") + " replied to your queries";
                for (int i = 0; i < arr.length(); i++) {
                    if (contentTxt == null) {
                        contentTxt = arr.getJSONObject(i).getString("msg");
                    } else {
                        contentTxt += "\n" + arr.getJSONObject(i).getString("msg");
                    }
                }

            } else {
                msgTitle = dataJson.getString("mName") + " replied to your queries";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A message that could not be parsed produces no notification.
        if (dataJson == null)
            return;
        try {
            Intent intent = new Intent(context, HomeActivity.class);
            if (chatArr != null) {
                try {
                    intent.putExtra("COUNT", chatArr.length());
                    intent.putExtra("bName", dataJson.getString("mName"));
                    intent.putExtra("bId", dataJson.getString("hbId"));
                    // If any of these keys is missing, the method returns without notifying.
                    intent.putExtra("cId", dataJson.getString("cId"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity instance at the top of its
            // task, which receives the intent through onNewIntent instead of a new instance being
            // created.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent, so the
            // latest extras, such as "COUNT", are the ones delivered.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            long when = System.currentTimeMillis();
            // From Lollipop on, the dedicated status-bar icon is used. Earlier versions use the
            // launcher icon.
            int smallicon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.mipmap.ic_stat_v : R.mipmap.ic_launcher;
            Notification notification = new NotificationCompat.Builder(context)
                    .setContentTitle(msgTitle)
                    .setContentText(contentTxt)
                    .setSmallIcon(smallicon)
                    .setContentIntent(contentIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setAutoCancel(true).setStyle(new NotificationCompat.BigTextStyle().bigText(contentTxt))
                    .setWhen(when)
                    .build();
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The fixed id 0 makes each new notification replace the previous one, so at most one
            // chat summary is shown.
            nm.notify(0, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
