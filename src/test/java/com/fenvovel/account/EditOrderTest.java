/*
 * Exercises the edit-order flow from My Orders. Each test signs up a user and places a
 * cash-on-delivery order for product 1008 with option 501 set to a chosen variant, through server
 * calls. It then logs in and opens that order's edit screen. A size is changed by tapping the
 * variant row and picking from the sheet dialog's adapter view. The outcome is read back from the
 * server's order detail as the first option's variant id. The second test changes the order's
 * status through the server's test hook mid-edit to reach the refusal dialog.
 */
package com.fenvovel.account;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.R;
import com.fenvovel.myaccount.EditOrderActivity;
import com.fenvovel.myaccount.OrderUpdatedActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Edit order: change a variant of an order before it ships, from its row in My Orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditOrderTest {

    /**
     * Made in setUp; openEditOrder launches the app and logs in through it.
     */
    private AppHost host;

    @Before
    public void setUp() {
        AppHost.startServer();
        AppHost.installSignature();
        host = new AppHost();
    }

    /** My Orders -> Edit order -> Change Size -> L -> Update: the server's order has size L and OrderUpdatedActivity shows. */
    @Test
    public void changesTheSizeBeforeShipping() {
        String phone = "9000017201";
        String userId = AccountSteps.newUser(phone, "edit17@store.example", "Sunil", "Joshi");
        // Option 501 is placed as variant 5012, which the edit screen is expected to show as M;
        // picking L must store 5013.
        String orderId = AccountSteps.placeCodOrder(userId, phone, "1008", "{\"501\":\"5012\"}");
        Activity edit = openEditOrder(phone);
        // Checks the starting size first, so seeing L later proves the edit changed it.
        assertEquals("M", variantShown(edit));

        chooseSize(edit, "L");
        edit.findViewById(R.id.btn_update).performClick();
        // On success Update leads to OrderUpdatedActivity, whose submit text carries the
        // confirmation; the server's variant is checked after.
        assertTrue("updated screen", host.runUntil(() -> host.current() instanceof OrderUpdatedActivity, 10000));
        assertTrue(((TextView) host.current().findViewById(R.id.submit)).getText().toString().contains("successfully updated"));
        assertEquals("5013", sizeOf(userId, orderId));
    }

    /** No change only asks for one; an order that ships meanwhile is refused as in transit. */
    @Test
    public void refusesNoChangeAndShippedOrders() {
        String phone = "9000017202";
        String userId = AccountSteps.newUser(phone, "edit17b@store.example", "Gita", "Iyer");
        String orderId = AccountSteps.placeCodOrder(userId, phone, "1008", "{\"501\":\"5011\"}");
        Activity edit = openEditOrder(phone);

        // Update with nothing changed is refused on the device with a toast, before any status
        // change is made.
        edit.findViewById(R.id.btn_update).performClick();
        assertEquals("Please make some changes..!!", ShadowToast.getTextOfLatestToast());

        // The status changes at the server only after the edit screen has loaded, so the refusal
        // can come only when Update is sent.
        AccountSteps.setOrderStatus(orderId, "A");
        chooseSize(edit, "XL");
        edit.findViewById(R.id.btn_update).performClick();
        // The refusal is a dialog holding tv_unableToInfo; the latest dialog may still be the size
        // sheet, hence the wait for that view as well.
        assertTrue("refused", host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_unableToInfo) != null, 10000));
        assertEquals("The request to modify your order can not be processed as it is already in transit.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_unableToInfo)).getText().toString());
        assertTrue(host.current() instanceof EditOrderActivity);
        // The user stays on the edit screen and the server keeps variant 5011.
        assertEquals("5011", sizeOf(userId, orderId));
    }

    /**
     * Returns the edit screen only once ll_main is visible and the product list has a variant row,
     * which chooseSize and variantShown both need.
     */
    private Activity openEditOrder(String phone) {
        host.launch();
        AccountSteps.logIn(host, phone);
        MyOrdersView orders = MyOrdersView.open(host);
        assertTrue(host.runUntil(() -> orders.rowCount() == 1, 10000));
        orders.row(0).findViewById(R.id.tv_editOrder).performClick();
        assertTrue("edit screen", host.runUntil(() -> host.current() instanceof EditOrderActivity
                && host.current().findViewById(R.id.ll_main).getVisibility() == View.VISIBLE && variantRow(host.current()) != null, 10000));
        return host.current();
    }

    /**
     * Measures and lays out the list by hand at 720x1280 px, the configured 360x640 dp screen at
     * xhdpi, so its first child exists. The row is the grandparent of tv_variant_name; null means
     * no child yet.
     */
    private View variantRow(Activity edit) {
        RecyclerView list = edit.findViewById(R.id.rv_productList);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildCount() == 0 ? null : (View) list.getChildAt(0).findViewById(R.id.tv_variant_name).getParent().getParent();
    }

    private String variantShown(Activity edit) {
        return ((TextView) variantRow(edit).findViewById(R.id.tv_variant_name)).getText().toString();
    }

    /** Taps "Change Size" and picks the size in the sheet, as the user does. */
    private void chooseSize(Activity edit, String size) {
        // Also checks that the row's label reads Change Size before tapping it.
        View row = variantRow(edit);
        assertEquals("Change Size", ((TextView) row.findViewById(R.id.tv_change_text)).getText().toString());
        row.performClick();
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's items are found as the first AdapterView in its decor view. Each item's
        // title comes from its MenuItem title, or from String.valueOf for other items.
        AdapterView<?> items = findAdapterView(sheet.getWindow().getDecorView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            Object item = items.getAdapter().getItem(i);
            String title = item instanceof android.view.MenuItem ? String.valueOf(((android.view.MenuItem) item).getTitle()) : String.valueOf(item);
            // Every item whose title matches is clicked, not only the first.
            if (size.equals(title)) {
                items.performItemClick(null, i, items.getAdapter().getItemId(i));
            }
        }
        // A short settle lets the click update the row before its text is compared.
        host.settle(200);
        assertEquals(size, variantShown(edit));
    }

    /**
     * Depth-first search that returns the first AdapterView found, or null.
     */
    private static AdapterView<?> findAdapterView(View v) {
        if (v instanceof AdapterView) return (AdapterView<?>) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> a = findAdapterView(((android.view.ViewGroup) v).getChildAt(i));
                if (a != null) return a;
            }
        }
        return null;
    }

    /**
     * Takes the first key of the order's products object and that line's first option's variant
     * id; this matches the tests' single product with one option.
     */
    private static String sizeOf(String userId, String orderId) {
        JSONObject products = AppHost.call("GET", "api/orders/detail?user_id=" + userId + "&order_id=" + orderId, null)
                .optJSONObject("order_info").optJSONObject("products");
        JSONObject line = products.optJSONObject(products.keys().next());
        return line.optJSONArray("product_options").optJSONObject(0).optString("variant_id");
    }
}
