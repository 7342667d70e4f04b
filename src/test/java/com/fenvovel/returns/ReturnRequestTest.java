package com.fenvovel.returns;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.R;
import com.fenvovel.barcodereader.QRCodeHelperActivity;
import com.fenvovel.barcodereader.QRCodeScanActivity;
import com.fenvovel.bean.myaccount.OrderProductBean;
import com.fenvovel.myaccount.OrderDetailsActivity;
import com.fenvovel.myaccount.ReturnRequestActivity;
import com.fenvovel.myaccount.SubmitNotificationActivity;
import com.fenvovel.utils.SharedPrefUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /**
     * One item of a two-item order paid by card: the return holds that item, refunds its price alone, and says the refund
     * goes to the bank account.
     */
    @Test
    public void returnsOneItemOfTwoToTheBank() {
        String phone = "9828000001";
        String userId = ReturnSteps.newUser(phone, "ret28a@store.example");
        AppHost.call("POST", "api/cart/add", "{\"user_id\":\"" + userId + "\",\"product_data\":[{\"product_id\":\"1003\",\"amount\":1}]}");
        ReturnSteps.order(userId, phone, "1005", "560001", "C", "101");
        ReturnSteps.launchLoggedIn(host, phone);
        ReturnSteps.orderRow(ReturnSteps.openMyOrders(host, 1), 0).findViewById(R.id.tv_returnOrder).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        ListView products = pick.findViewById(R.id.product_names);
        int earphones = ((OrderProductBean) products.getAdapter().getItem(0)).productId.equals("1005") ? 0 : 1;
        products.performItemClick(null, earphones, earphones);
        pick.findViewById(R.id.tv_continue).performClick();
        assertTrue("return form", host.runUntil(() -> host.current() instanceof ReturnRequestActivity
                && ReturnSteps.text(host.current(), R.id.tv_orderId).length() > 0, 10000));
        Activity form = host.current();
        assertEquals("Tarang Wired Earphones with Mic", ReturnSteps.text(form, R.id.tv_productName));
        choose(form, R.id.spinner_mainReasons, "Problem with the product");
        choose(form, R.id.spinner_secReasons, "Wrong item received");
        form.findViewById(R.id.btn_submitRequest).performClick();
        assertTrue("confirmation", host.runUntil(() -> host.current() instanceof SubmitNotificationActivity, 10000));

        JSONObject row = AppHost.call("GET", "api/v11/vmreturnlist?user_id=" + userId, null).optJSONObject("response").optJSONArray("returns_data").optJSONObject(0);
        assertEquals("Tarang Wired Earphones with Mic", row.optString("product_name"));
        JSONObject detail = AppHost.call("GET", "api/returns/detail?return_id=" + row.optString("return_id") + "&user_id=" + userId, null).optJSONObject("response");
        assertEquals("299", detail.optJSONObject("refund_info").optString("total_refund"));
        assertEquals("Y", detail.optString("refund_in_ac"));
    }

    /** Replacement of a product with a size option (the replacement step turned on): the size is chosen and the replacement filed. */
    @Test
    public void replacesProductWithOptions() {
        String phone = "9000018104";
        String userId = ReturnSteps.newUser(phone, "ret18d@store.example");
        ReturnSteps.order(userId, phone, "1009", "560001", "C");
        ReturnSteps.launchLoggedIn(host, phone);
        SharedPrefUtils.setBoolean(host.current(), "is_replacementclone_enable", true);
        Activity form = openForm(host, 1);
        assertTrue("pickup serviceable", host.runUntil(() -> ReturnSteps.shown(form, R.id.tv_addressEligible), 5000));
        form.findViewById(R.id.rb_replacement).performClick();
        LinearLayout options = form.findViewById(R.id.ll_variant_block_row2);
        assertTrue("size offered", host.runUntil(() -> options.getChildCount() == 1, 10000));
        options.getChildAt(0).findViewById(R.id.tv_variant_value).performClick();
        GridView sizes = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_gridview);
        for (int i = 0; i < sizes.getAdapter().getCount(); i++) {
            if ("L".contentEquals(((MenuItem) sizes.getAdapter().getItem(i)).getTitle())) sizes.performItemClick(null, i, i);
        }
        assertEquals("L", ((TextView) options.getChildAt(0).findViewById(R.id.tv_variant_value)).getText().toString());
        choose(form, R.id.spinner_mainReasons, "Problem with the product");
        choose(form, R.id.spinner_secReasons, "Wrong item received");
        form.findViewById(R.id.btn_submitRequest).performClick();
        assertTrue("confirmation", host.runUntil(() -> host.current() instanceof SubmitNotificationActivity, 10000));
        String returnId = AppHost.call("GET", "api/v11/vmreturnlist?user_id=" + userId, null).optJSONObject("response")
                .optJSONArray("returns_data").optJSONObject(0).optString("return_id");
        assertEquals("Replacement", AppHost.call("GET", "api/returns/detail?return_id=" + returnId + "&user_id=" + userId, null)
                .optJSONObject("response").optString("action_description"));
    }

    /**
     * No reason or a reason that needs pictures without any stop the submit; an unserved pickup pincode offers the nearest store.
     * With a picture added, it is uploaded and the return filed with its reference.
     */
    @Test
    public void refusesIncompleteFormAndOffersStoreWhenNoPickup() throws Exception {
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
        // The spinner tells its own listener of the choice at its next layout, which lists the sub reasons anew.
        host.settle(300);
        choose(form, R.id.spinner_secReasons, "Damaged product");
        assertTrue("upload block", ReturnSteps.shown(form, R.id.ll_imageUpload));
        form.findViewById(R.id.btn_submitRequest).performClick();
        host.settle(200);
        assertEquals("Please add some images", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof ReturnRequestActivity);

        // A picture from the gallery is uploaded and sent with the return.
        CourierUploadTest.pickPicture(host, form, R.id.btn_uploadImage);
        assertTrue("picture shown", host.runUntil(() -> ReturnSteps.shown(form, R.id.iv_remove3), 5000));
        form.findViewById(R.id.btn_submitRequest).performClick();
        assertTrue("confirmation", host.runUntil(() -> host.current() instanceof SubmitNotificationActivity, 10000));
        String returnId = AppHost.call("GET", "api/v11/vmreturnlist?user_id=" + userId, null).optJSONObject("response")
                .optJSONArray("returns_data").optJSONObject(0).optString("return_id");
        JSONArray pictures = AppHost.call("GET", "api/returns/detail?return_id=" + returnId + "&user_id=" + userId, null)
                .optJSONObject("response").optJSONArray("imagelist");
        assertEquals(1, pictures.length());
        // The stand-in serves the CDN's paths too.
        String cdnPath = pictures.optJSONObject(0).optString("image").replace("https://cdn.assets.example/", "");
        try (InputStream in = new URL("http://localhost:" + AppHost.PORT + "/" + cdnPath).openStream()) {
            assertTrue("stored picture", in.readAllBytes().length > 0);
        }
    }

    /**
     * A return of a product whose label carries a QR code (the stand-in flags the order, its config turns the step on) on a
     * phone with a back camera: Return (first in the order's details, then in My Orders) shows the help screen the first two
     * times, then opens the scanner straight away; either way the code, typed in, leads to the return form.
     */
    @Test
    public void scansLabelBeforeReturnForm() {
        String phone = "9000018103";
        String userId = ReturnSteps.newUser(phone, "ret18c@store.example");
        String orderId = ReturnSteps.order(userId, phone, "1001", "560001", "C");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            ReturnSteps.launchLoggedIn(host, phone);
            RecyclerView list = ReturnSteps.openMyOrders(host, 1);
            Activity home = host.current();
            // The first time from the order's details, then from My Orders.
            java.util.Set<com.android.volley.Request<?>> calls = AppHost.openCalls(home);
            ReturnSteps.orderRow(list, 0).findViewById(R.id.rl_item).performClick();
            assertTrue("details", host.runUntil(() -> host.current() instanceof OrderDetailsActivity && ReturnSteps.shown(host.current(), R.id.tv_returnOrder), 10000));
            Activity details = host.current();
            for (int i = 0; i < 3; i++) {
                View returnOption = i == 0 ? details.findViewById(R.id.tv_returnOrder) : ReturnSteps.orderRow(list, 0).findViewById(R.id.tv_returnOrder);
                returnOption.performClick();
                if (i < 2) {
                    assertTrue("help screen", host.runUntil(() -> host.current() instanceof QRCodeHelperActivity, 5000));
                    host.current().findViewById(R.id.tv_continue).performClick();
                }
                assertTrue("scanner", host.runUntil(() -> host.current() instanceof QRCodeScanActivity, 5000));
                scan(host.current());
                assertTrue("return form", host.runUntil(() -> host.current() instanceof ReturnRequestActivity
                        && ReturnSteps.text(host.current(), R.id.tv_orderId).length() > 0, 10000));
                assertEquals("Order ID: " + orderId, ReturnSteps.text(host.current(), R.id.tv_orderId));
                host.current().onBackPressed();
                if (i == 0) {
                    // The scan made the details fetch the order again, and its new footer its tracking: the user
                    // leaves once those replies are in (one that came to a closed screen would find no context).
                    assertTrue("back at the details", host.runUntil(() -> host.current() == details && calls.isEmpty(), 10000));
                    host.settle(500);
                    assertTrue("details loaded", host.runUntil(calls::isEmpty, 10000));
                    details.onBackPressed();
                }
                assertTrue("back at My Orders", host.runUntil(() -> host.current() == home, 5000));
            }
        } finally {
            // Robolectric keeps the camera list for the next tests of this JVM.
            ShadowCamera.clearCameraInfo();
        }
    }

    /** Types the label's code into the scanner screen and confirms it. */
    private static void scan(Activity scanner) {
        ((EditText) scanner.findViewById(R.id.et_qrcode)).setText("RMA-QR-1001");
        scanner.findViewById(R.id.tv_confirm_qrcode).performClick();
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
