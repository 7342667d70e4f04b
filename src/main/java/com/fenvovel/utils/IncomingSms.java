/*
 * Listens for incoming SMS broadcasts and rebuilds the messages from the pdus extra. When the
 * sender address ends in a fixed six-character code and the body begins with a One Time Password
 * phrase, it pulls the password out of the body. Every exception on this path, such as a missing
 * pdus extra, is caught and logged under the SmsReceiver tag.
 */
package com.fenvovel.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

public class IncomingSms extends BroadcastReceiver {

    // Get the object of SmsManager
    final SmsManager sms = SmsManager.getDefault();

    private String phoneNumber = "";
    private String message = "";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Retrieves a map of extended data from the intent.
        final Bundle bundle = intent.getExtras();

        try {

            if (bundle != null) {

                final Object[] pdusObj = (Object[]) bundle.get("pdus");
                message = "";
                // Each pass overwrites both fields, so only the last PDU's sender and body remain
                // after the loop.
                for (int i = 0; i < pdusObj.length; i++) {

                    SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                    phoneNumber = currentMessage.getDisplayOriginatingAddress();

                    message = currentMessage.getDisplayMessageBody();
                } // end for loop

                // Addresses shorter than six characters make substring throw, and the catch below
                // logs that.
                String senderNumber = phoneNumber.trim().substring(phoneNumber.trim().length() - 6, phoneNumber.trim().length());

                if (!message.equalsIgnoreCase("") && senderNumber.equalsIgnoreCase("SHOPCL") && message.trim().startsWith("Your One Time Password")) {
                    // Takes the sixth space-separated word and drops its last character, so a word
                    // '4821.' yields '4821'.
                    String otp = message.trim().split(" ")[5].substring(0, message.trim().split(" ")[5].length() - 1);
                    if (otp != null && !otp.equalsIgnoreCase(""));
                }
            }

        } catch (Exception e) {
            Logger.e("SmsReceiver", "Exception smsReceiver" + e);

        }
    }



}
