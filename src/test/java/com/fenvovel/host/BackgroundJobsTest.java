/*
 * Drives two background paths end to end under Robolectric. The first finds the daily alarm set
 * once the app reaches home, starts the alarm's target service with the saved intent, waits for
 * its completion broadcast and reads the category cache file. The others build real SMS-DELIVER
 * PDUs and broadcast them as SMS_RECEIVED, then check the OTP the app picks out, either in
 * preferences and on the AUTO_VERIFY_OTP event or by finishing a login on the OTP screen.
 * smsArrives drains the main looper, so effects can be asserted as soon as it returns.
 */
package com.fenvovel.host;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.account.AccountSteps;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.VerifyOtpActivity;
import com.fenvovel.login.LoginSteps;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.services.UpdateCatDataService;
import com.fenvovel.utils.SharedPrefUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The category refresh by the alarm HomeActivity sets, and the OTP SMS as the system delivers it (also on the OTP screen). */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    @Test
    public void alarmRefreshesCategoryCache() throws Exception {
        AppHost host = AppHost.atHome();
        Context app = RuntimeEnvironment.getApplication();
        File cache = new File(app.getCacheDir(), "category_cache_items_v2.cache");
        // Removed first so that the file read at the end can only come from this run of the
        // service.
        cache.delete();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // Repeats daily; the intent saved inside the alarm's PendingIntent names the service it
        // would start.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(UpdateCatDataService.class.getName(), fired.getComponent().getClassName());

        // Counts completion broadcasts; the wait below expects exactly one.
        AtomicInteger told = new AtomicInteger();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told.incrementAndGet();
            }
        }, new IntentFilter(UpdateCatDataService.BROADCAST_ACTION));
        // the alarm's PendingIntent starts the service, as the system does when it goes off
        Robolectric.buildService(UpdateCatDataService.class, fired).create().startCommand(0, 1);
        assertTrue(host.runUntil(() -> told.get() == 1, 10000));
        // Read only after the broadcast arrives; the test relies on the cache being written by
        // then.
        JSONObject cached = new JSONObject(new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8));
        assertEquals("success", cached.getString("status"));
        assertEquals("Electronics", cached.getJSONArray("response").getJSONObject(0).getString("category"));
    }

    @Test
    public void otpSmsFiresAutoVerify() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StringBuilder got = new StringBuilder();
        // The event is created before the observer is added to it. got concatenates every value
        // passed, so one delivery of 4821 reads "4821" and a second would read "48214821".
        EventManager.getInstance().createEvent("AUTO_VERIFY_OTP");
        EventManager.getInstance().addObserver("AUTO_VERIFY_OTP", new com.fenvovel.eventbus.Observer() {
            protected void update(Object arg) {
                got.append(arg);
            }
        });

        // an SMS that is not the OTP text changes nothing
        smsArrives(app, "AD-SHOPCL", "Your order 123456 is shipped");
        // Both stay empty, so the non-OTP text touched neither the preference nor the event.
        assertEquals("", SharedPrefUtils.getString(app, "otp", ""));
        assertEquals("", got.toString());

        smsArrives(app, "AD-SHOPCL", "4821 is your OTP to access storefront.example. Do not share it.");
        assertEquals("4821", SharedPrefUtils.getString(app, "otp", ""));
        assertEquals("4821", got.toString());
    }

    /** On the OTP screen, the OTP's SMS signs the user in with no typing. */
    @Test
    public void otpSmsSignsInOnTheOtpScreen() {
        AppHost host = AppHost.atHome();
        String phone = "9827000001";
        AccountSteps.newUser(phone, "sms" + phone + "@test.example", "", "");
        host.current().findViewById(R.id.ll_header_login).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof LoginActivity, 10000));
        ((EditText) host.current().findViewById(R.id.et_mobile_number_or_emailid)).setText(phone);
        host.current().findViewById(R.id.tv_login).performClick();
        // Waits for both the OTP screen and an OTP pending on the server for this phone, so the
        // SMS below carries the code the server will accept.
        assertTrue(host.runUntil(() -> host.current() instanceof VerifyOtpActivity && !LoginSteps.otp(phone).isEmpty(), 10000));
        smsArrives(RuntimeEnvironment.getApplication(), "AD-SHOPCL", LoginSteps.otp(phone) + " is your OTP to access storefront.example. Do not share it.");
        // Nothing is typed into the OTP boxes, so reaching home logged in shows the SMS alone
        // completed verification.
        assertTrue(host.runUntil(() -> LoginSteps.loggedIn(host.current()) && host.current() instanceof HomeActivity, 15000));
        assertEquals(phone, SharedPrefUtils.getString(host.current(), "phone", ""));
    }

    /** Broadcasts SMS_RECEIVED with a GSM SMS-DELIVER PDU, as the telephony stack does. */
    static void smsArrives(Context app, String sender, String body) {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{deliverPdu(sender, body)});
        sms.putExtra("format", "3gpp");
        app.sendBroadcast(sms);
        // Robolectric queues the broadcast on the main looper; idling runs the receivers before
        // this method returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A 3GPP SMS-DELIVER PDU: no SMSC, alphanumeric sender, GSM 7-bit text. */
    static byte[] deliverPdu(String sender, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00); // no SMSC address
        out.write(0x04); // SMS-DELIVER, no more messages
        byte[] addr = pack7(sender);
        // Sender length in 7-bit characters turned into semi-octets, rounded up: 9 characters take
        // 63 bits, and (63 + 3) / 4 = 16 semi-octets, the 8 bytes pack7 returns.
        out.write((sender.length() * 7 + 3) / 4); // address length in semi-octets
        out.write(0xD0); // alphanumeric address
        out.write(addr, 0, addr.length);
        out.write(0x00); // protocol id
        out.write(0x00); // GSM 7-bit
        out.write(new byte[]{0x52, 0x21, 0x11, 0x01, 0x00, 0x00, 0x00}, 0, 7); // time stamp
        byte[] text = pack7(body);
        // The user data length counts septets, one per character, not packed bytes.
        out.write(body.length());
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    /**
     * Packs each character's low 7 bits back to back, least significant bit first, into ceil(7n/8)
     * bytes. For "AB" (0x41, 0x42), A fills bits 0-6 of byte 0. B starts at bit 7, so its lowest
     * bit lands in the top of byte 0, and its other six bits, 0x42 >> 1 = 0x21, go into byte 1,
     * giving 2 bytes.
     */
    private static byte[] pack7(String s) {
        byte[] septets = s.getBytes(StandardCharsets.US_ASCII);
        byte[] out = new byte[(septets.length * 7 + 7) / 8];
        int bit = 0;
        for (byte c : septets) {
            int v = c & 0x7f;
            out[bit / 8] |= (byte) (v << (bit % 8));
            // At offset 0 or 1 the 7 bits end inside the current byte; from offset 2 up they spill
            // into the next one, which the output length always leaves room for.
            if (bit % 8 > 1) {
                out[bit / 8 + 1] |= (byte) (v >> (8 - bit % 8));
            }
            bit += 7;
        }
        return out;
    }
}
