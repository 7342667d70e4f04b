/*
 * Watches incoming SMS for the one-time-password message and extracts the code. It stores the code
 * in shared preferences under otp and fires it on the AUTO_VERIFY_OTP event for whoever verifies
 * it.
 */
package com.fenvovel.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.fenvovel.eventbus.EventManager;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsReceiver extends BroadcastReceiver {

    private static final String OTP_REGEX = "[0-9]{1,6}";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        SmsMessage msg;

        if (bundle != null) {
            try {
                // Each PDU in the bundle is one message part and is checked on its own. A missing
                // pdus extra throws inside the try and is only logged.
                Object[] pdus = (Object[]) bundle.get("pdus");
                for (Object pdu : pdus) {
                    msg = SmsMessage.createFromPdu((byte[]) pdu);
                    String message = msg.getDisplayMessageBody();
                    if (message.contains("is your OTP to access storefront.example")) {
                        Pattern pattern = Pattern.compile(OTP_REGEX);
                        Matcher matcher = pattern.matcher(message);
                        // find takes the first run of digits, at most six long. For "482913 is
                        // your OTP..." it yields 482913, and a seven-digit run gives only its
                        // first six digits.
                        if (matcher.find()) {
                            String otp = matcher.group();
                            SharedPrefUtils.setString(context, "otp", otp);
                            EventManager.getInstance().fireEvent("AUTO_VERIFY_OTP", otp);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.e("SmsReceiver", "Exception smsReceiver" + e);
            }
        }
    }
}
