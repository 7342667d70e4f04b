/*
 * Checks rating a delivered product from the first My Orders row. Submitting without stars must
 * show a toast; 4 stars with a review must close the form. The API is then queried to check the
 * review is listed as completed and no longer pending for that order and product.
 */
package com.fenvovel.returns;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.R;
import com.fenvovel.myaccount.RateProductActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rate and review a delivered product from My Orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RateProductTest {

    /**
     * A new AppHost is built for each test in setUp.
     */
    private AppHost host;

    @Before
    public void setUp() {
        // The server and signature are set up before the host is created.
        AppHost.startServer();
        AppHost.installSignature();
        host = new AppHost();
    }

    /** Rate on a delivered order opens the product's form; no stars are refused; stars and a review are saved. */
    @Test
    public void ratesDeliveredProduct() {
        String phone = "9000018201";
        String userId = ReturnSteps.newUser(phone, "rate18a@store.example");
        String orderId = ReturnSteps.order(userId, phone, "1003", "560001", "C");
        ReturnSteps.launchLoggedIn(host, phone);
        RecyclerView list = ReturnSteps.openMyOrders(host, 1);
        View row = ReturnSteps.orderRow(list, 0);
        // A delivered order offers Rate on its row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_rateOrder).getVisibility());
        row.findViewById(R.id.tv_rateOrder).performClick();
        assertTrue("rate form", host.runUntil(() -> host.current() instanceof RateProductActivity
                && ReturnSteps.shown(host.current(), R.id.sv_main), 10000));
        Activity rate = host.current();
        assertEquals("Tarang Feature Phone Dual SIM", ReturnSteps.text(rate, R.id.product_name));

        rate.findViewById(R.id.Submit).performClick();
        // Submit with no rating is refused at once, so the toast is read without waiting.
        assertEquals("Please rate the product.", ShadowToast.getTextOfLatestToast());

        ((RatingBar) rate.findViewById(R.id.product_rating)).setRating(4);
        ((EditText) rate.findViewById(R.id.product_comment)).setText("Clear sound, long battery");
        rate.findViewById(R.id.Submit).performClick();
        // The form closing is the sign that the review was accepted.
        assertTrue("saved", host.runUntil(rate::isDestroyed, 10000));
        assertEquals("Thanks for giving product review.", ShadowToast.getTextOfLatestToast());
        JSONArray done = AppHost.call("GET", "api/reviews/list?type=completed&user_id=" + userId, null).optJSONArray("response");
        // The first completed review is for this order.
        assertEquals(orderId, done.optJSONObject(0).optString("order_id"));
        // The pending list for this order and product 1003 is empty once the review is saved.
        assertTrue(AppHost.call("GET", "api/reviews/pending?order_id=" + orderId + "&product_id=1003", null).optJSONArray("response").length() == 0);
    }
}
