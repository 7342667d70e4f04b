package com.fenvovel.returns;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.R;
import com.fenvovel.myaccount.ReturnRequestActivity;
import com.fenvovel.myaccount.SubmitNotificationActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Return or replace: My Orders -> Return on a delivered order -> the return form -> submit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReturnRequestTest {

    private AppHost host;

    @Before
    public void setUp() {
        AppHost.startServer();
        AppHost.installSignature();
        host = new AppHost();
    }

    /** A delivered order's Return opens the form with home pickup; a reason and submit file the return. */
    @Test
    public void returnsDeliveredOrder() {
        String phone = "9000018101";
        String userId = ReturnSteps.newUser(phone, "ret18a@store.example");
        String orderId = ReturnSteps.order(userId, phone, "1003", "560001", "C");
        ReturnSteps.launchLoggedIn(host, phone);
        Activity form = openForm(host, 1);
        assertEquals("Order ID: " + orderId, ReturnSteps.text(form, R.id.tv_orderId));
        assertTrue("pickup serviceable", host.runUntil(() -> ReturnSteps.shown(form, R.id.tv_addressEligible), 5000));

        choose(form, R.id.spinner_mainReasons, "Problem with the product");
        choose(form, R.id.spinner_secReasons, "Wrong item received");
        form.findViewById(R.id.btn_submitRequest).performClick();
        assertTrue("confirmation", host.runUntil(() -> host.current() instanceof SubmitNotificationActivity, 10000));
        JSONArray returns = AppHost.call("GET", "api/v11/vmreturnlist?user_id=" + userId, null).optJSONObject("response").optJSONArray("returns_data");
        assertEquals(1, returns.length());
        assertEquals(orderId, returns.optJSONObject(0).optString("order_id"));
    }

    /** No reason or a reason that needs pictures without any stop the submit; an unserved pickup pincode offers the nearest store. */
    @Test
    public void refusesIncompleteFormAndOffersStoreWhenNoPickup() {
        String phone = "9000018102";
        String userId = ReturnSteps.newUser(phone, "ret18b@store.example");
        ReturnSteps.order(userId, phone, "1003", "600001", "C");
        ReturnSteps.launchLoggedIn(host, phone);
        Activity form = openForm(host, 1);
        assertTrue("not serviceable", host.runUntil(() -> ReturnSteps.shown(form, R.id.tv_addressNotEligible)
                && ReturnSteps.text(form, R.id.hub_address).startsWith("Block B, Connaught Place"), 5000));

        // No way of sending chosen while pickup is not offered.
        form.findViewById(R.id.btn_submitRequest).performClick();
        assertEquals("This address is not eligible for pickup. Please change address.", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.nss_self_courier).performClick();

        form.findViewById(R.id.btn_submitRequest).performClick();
        host.settle(200);
        assertEquals("Please select reason", ShadowToast.getTextOfLatestToast());

        choose(form, R.id.spinner_mainReasons, "Problem with the product");
        choose(form, R.id.spinner_secReasons, "Damaged product");
        assertTrue("upload block", ReturnSteps.shown(form, R.id.ll_imageUpload));
        form.findViewById(R.id.btn_submitRequest).performClick();
        host.settle(200);
        assertEquals("Please add some images", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof ReturnRequestActivity);
    }

    static Activity openForm(AppHost host, int orders) {
        RecyclerView list = ReturnSteps.openMyOrders(host, orders);
        View row = ReturnSteps.orderRow(list, 0);
        assertTrue("Return shown", row.findViewById(R.id.tv_returnOrder).getVisibility() == View.VISIBLE);
        row.findViewById(R.id.tv_returnOrder).performClick();
        assertTrue("return form", host.runUntil(() -> host.current() instanceof ReturnRequestActivity
                && ReturnSteps.text(host.current(), R.id.tv_orderId).length() > 0, 10000));
        return host.current();
    }

    /** Picks the spinner entry with the text, as the user's choice in its drop-down does. */
    static void choose(Activity a, int spinnerId, String text) {
        Spinner spinner = a.findViewById(spinnerId);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                spinner.setSelection(i);
                spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), i, i);
                return;
            }
        }
        throw new AssertionError("no " + text + " in the spinner");
    }
}
