/*
 * Places one order on the server, optionally marks it shipped, then opens Track from its My Orders
 * row and checks the steps bar and the timeline. openTrack logs in, waits for exactly one order
 * row and for the tracking activity to show at least one timeline row. The steps bar is read
 * through MyBazooka.getCheckPoints titles, and the timeline through each ll_bazooka child's
 * tv_status text.
 */
package com.fenvovel.account;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvovel.AppHost;
import com.fenvovel.R;
import com.fenvovel.myaccount.TrackOrderActivity;
import com.fenvovel.view.MyBazooka;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Track order from My Orders: the steps bar and the timeline from the order's history kept by the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TrackOrderTest {

    /**
     * Rebuilt in setUp, so each test launches its own app.
     */
    private AppHost host;

    @Before
    public void setUp() {
        AppHost.startServer();
        AppHost.installSignature();
        host = new AppHost();
    }

    /** A shipped order: the bar reaches "Shipped", the timeline lists placed, shipped and the courier's scans, newest first. */
    @Test
    public void tracksAShippedOrder() {
        String phone = "9000017301";
        String userId = AccountSteps.newUser(phone, "track17@store.example", "Divya", "Menon");
        String orderId = AccountSteps.placeCodOrder(userId, phone, "1005");
        // Status "A" is shipped; the courier scans in the timeline then come from the server's
        // history for the order.
        AccountSteps.setOrderStatus(orderId, "A");
        Activity track = openTrack(phone);

        assertEquals("Order ID: " + orderId, text(track, R.id.tv_orderId));
        assertEquals("Tarang Wired Earphones with Mic", text(track, R.id.tv_productName));
        List<String> titles = new ArrayList<>();
        // Titles are collected in checkpoint order, so the list compares step by step.
        for (MyBazooka.CheckPoint p : ((MyBazooka) track.findViewById(R.id.bazooka_1)).getCheckPoints()) titles.add(p.title);
        // The third step reads "Shipped" here but "To Ship" for an unshipped order, which is what
        // tells the two apart.
        assertEquals(List.of("Approved", "Processed", "Shipped", "To Deliver"), titles);
        List<String> rows = timeline(track);
        // Newest first: row 0 is the latest scan and row 3 is the placed step.
        assertEquals(4, rows.size());
        assertTrue(rows.get(0), rows.get(0).endsWith("In transit Bengaluru"));
        assertTrue(rows.get(1), rows.get(1).endsWith("Picked up Hub"));
        assertTrue(rows.get(2), rows.get(2).endsWith("Handed to Blue Courier"));
        assertTrue(rows.get(3), rows.get(3).endsWith("We have received your order"));
        // Activity.findViewById returns the first tv_status in the hierarchy; the expected text is
        // the newest scan.
        assertEquals("In transit Bengaluru", text(track, R.id.tv_status));
    }

    /** An order not shipped yet has only its placed step and no courier scans; the bar stays at "Approved". */
    @Test
    public void tracksAnOrderNotShippedYet() {
        String phone = "9000017302";
        String userId = AccountSteps.newUser(phone, "track17b@store.example", "Ravi", "Pillai");
        // No status change, so the order keeps its placed status.
        AccountSteps.placeCodOrder(userId, phone, "1017");
        Activity track = openTrack(phone);
        List<String> rows = timeline(track);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).endsWith("We have received your order"));
        List<String> titles = new ArrayList<>();
        for (MyBazooka.CheckPoint p : ((MyBazooka) track.findViewById(R.id.bazooka_1)).getCheckPoints()) titles.add(p.title);
        // Only "Approved" is reached; every later step keeps its "To ..." title.
        assertEquals(List.of("Approved", "To process", "To Ship", "To Deliver"), titles);
    }

    /**
     * Expects the user to have exactly one order, whose row is row 0.
     */
    private Activity openTrack(String phone) {
        host.launch();
        AccountSteps.logIn(host, phone);
        MyOrdersView orders = MyOrdersView.open(host);
        assertTrue(host.runUntil(() -> orders.rowCount() == 1, 10000));
        View track = orders.row(0).findViewById(R.id.tv_trackOrder);
        assertEquals(View.VISIBLE, track.getVisibility());
        track.performClick();
        // Waits for the activity, the visible wrap and at least one timeline row, so timeline()
        // never reads an empty list.
        assertTrue("timeline", host.runUntil(() -> host.current() instanceof TrackOrderActivity
                && host.current().findViewById(R.id.ll_bazookaWrap).getVisibility() == View.VISIBLE
                && ((LinearLayout) host.current().findViewById(R.id.ll_bazooka)).getChildCount() > 0, 10000));
        return host.current();
    }

    private static List<String> timeline(Activity track) {
        LinearLayout rows = track.findViewById(R.id.ll_bazooka);
        List<String> out = new ArrayList<>();
        // Each timeline child has its own tv_status; the tests match with endsWith, so any text
        // ahead of the status is ignored.
        for (int i = 0; i < rows.getChildCount(); i++) out.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_status)).getText().toString());
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
