/*
 * Builds Firebase RemoteMessages from key/value pairs, hands each to a freshly created
 * GCMIntentService, and reads back the notifications recorded by Robolectric's NotificationManager
 * shadow. A tap sends a notification's content PendingIntent, after which the tests wait through
 * AppHost on the activity and fragments the app shows; each test starts at home. Cases cover a
 * cart view and object types C and A. A clear_category push only deletes the category cache and
 * broadcasts, a push without push_from posts nothing, and an inbox entry's coupon is copied to the
 * clipboard.
 */
package com.fenvovel.host;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvovel.AppHost;
import com.fenvovel.GCMIntentService;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.fragments.CartFragment;
import com.fenvovel.myaccount.NotificationActivity;
import com.fenvovel.services.UpdateCatDataService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes handed to GCMIntentService as Firebase hands them, and the taps on them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushTest {

    /**
     * Started fresh at home before each test; the taps below are checked against it.
     */
    private AppHost host;

    @Before
    public void startApp() {
        host = AppHost.atHome();
    }

    /** Hands the message to the app's FirebaseMessagingService as Firebase does. */
    static void deliver(String... keyValues) {
        RemoteMessage.Builder b = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // Reads arguments as key, value pairs; an odd count runs past the end on the last key with
        // an ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            b.addData(keyValues[i], keyValues[i + 1]);
        }
        // Each delivery builds and creates a new service, so every push goes through onCreate
        // first.
        GCMIntentService service = Robolectric.buildService(GCMIntentService.class).create().get();
        service.onMessageReceived(b.build());
    }

    static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications in the order posted, so the newest is the last element, which the tests
        // rely on.
        return shadowOf(nm).getAllNotifications();
    }

    private void tap(Notification n) throws Exception {
        // Fires the PendingIntent as the system would on a tap; the activity it starts shows up
        // through the host.
        n.contentIntent.send();
    }

    @Test
    public void pushTapOpensCart() throws Exception {
        // Counted first so the check proves this push added exactly one notification, whatever was
        // posted before.
        int before = notifications().size();
        deliver("push_from", "moengage", "gcm_title", "Your cart misses you", "gcm_alert", "Items are waiting",
                "view", "cart", "gcm_activityName", "com.fenvovel.SplashActivity", "utm_source", "push");
        assertEquals(before + 1, notifications().size());
        Notification n = notifications().get(notifications().size() - 1);
        assertEquals("Your cart misses you", shadowOf(n).getContentTitle().toString());
        tap(n);
        assertTrue(host.runUntil(() -> host.current() instanceof HomeActivity
                && ((HomeActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof CartFragment, 15000));
    }

    @Test
    public void pushObjectTypesAndCacheClearing() throws Exception {
        // object type C: a category that has no landing page opens its product list
        deliver("push_from", "moengage", "gcm_title", "Headphones sale", "gcm_alert", "Up to 50% off",
                "object_type", "C", "object_id", "121", "utm_source", "push", "gcm_activityName", "com.fenvovel.SplashActivity");
        tap(notifications().get(notifications().size() - 1));
        assertTrue(host.runUntil(() -> host.current() instanceof HomeActivity
                && AppHost.fragmentsOf(host.current()).toString().contains("PLPFragment"), 15000));

        // object type A whose link has no page path: the app still opens on home
        deliver("push_from", "moengage", "gcm_title", "Big sale", "gcm_alert", "Today only",
                "object_type", "A", "object_id", "https://shop.example", "utm_source", "push", "gcm_activityName", "com.fenvovel.SplashActivity");
        // Captured so the wait needs a new HomeActivity instance, not the one already on screen
        // from the previous tap.
        Activity shown = host.current();
        tap(notifications().get(notifications().size() - 1));
        assertTrue(host.runUntil(() -> host.current() != shown && host.current() instanceof HomeActivity
                && AppHost.fragmentsOf(host.current()).toString().contains("NewHomeFragment"), 15000));

        // clear_category: the category cache goes, screens are told, nothing is shown
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "category_cache_items_v2.cache");
        // The cache must exist before clear_category so that its absence afterwards shows the push
        // deleted it.
        assertTrue(host.runUntil(cache::exists, 5000));
        AtomicInteger told = new AtomicInteger();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told.incrementAndGet();
            }
        }, new IntentFilter(UpdateCatDataService.BROADCAST_ACTION));
        // Taken after the earlier pushes, so both later pushes are checked against this count.
        int before = notifications().size();
        deliver("push_from", "moengage", "view", "clear_category");
        // Nothing visible to wait for, so a short fixed settle lets the push's work run.
        host.settle(200);
        assertFalse(cache.exists());
        // Exactly one broadcast, and the receiver was registered just before this push.
        assertEquals(1, told.get());
        assertEquals(before, notifications().size());

        // a push from elsewhere is dropped
        deliver("gcm_title", "Other sender", "view", "cart");
        assertEquals(before, notifications().size());
    }

    @Test
    public void inboxListsPushesAndCopiesCoupon() throws Exception {
        deliver("push_from", "moengage", "gcm_title", "Coupon inside", "gcm_alert", "Use it today",
                "gcm_coupon_code", "SAVE20", "gcm_activityName", "com.fenvovel.myaccount.NotificationActivity");
        tap(notifications().get(notifications().size() - 1));
        assertTrue(host.runUntil(() -> host.current() instanceof NotificationActivity, 10000));
        NotificationActivity inbox = (NotificationActivity) host.current();
        ListView list = inbox.findViewById(R.id.inbox_fragment);
        // Rows are laid out after the activity starts, so the test waits for the first one.
        assertTrue(host.runUntil(() -> list.getChildCount() > 0, 5000));
        android.view.View row = list.getChildAt(0);
        assertEquals("Coupon inside", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Use it today", ((TextView) row.findViewById(R.id.message)).getText().toString());
        assertEquals("SAVE20", ((TextView) row.findViewById(R.id.code)).getText().toString());
        // The copy button puts the code on the system clipboard, read back as the primary clip's
        // first item.
        row.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) inbox.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SAVE20", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
