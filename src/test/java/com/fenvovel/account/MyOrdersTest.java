/*
 * Creates users and orders with direct server calls (AccountSteps and AppHost.call), then drives
 * the app's My Orders screen through MyOrdersView and checks rows, the details screen, search,
 * cancel with a reason, reorder, a shipped order and the empty list. Each test uses its own phone
 * number and email, so orders from another test never appear in its list. setUp starts the server
 * and installs the signature before building the AppHost that every step below drives. The static
 * helpers read an order's status straight from the server and pull text out of TextViews by id.
 */
package com.fenvovel.account;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvovel.AppHost;
import com.fenvovel.R;
import com.fenvovel.fragments.CartFragment;
import com.fenvovel.myaccount.OrderDetailsActivity;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Utils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My Orders and order details of a logged-in user, with orders placed through the stand-in's order calls. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyOrdersTest {

    /**
     * Rebuilt in setUp before each test, so no launched activity carries over from the previous
     * test.
     */
    private AppHost host;

    @Before
    public void setUp() {
        // The server must be up before the test body's AccountSteps and AppHost.call requests,
        // which all go through it.
        AppHost.startServer();
        AppHost.installSignature();
        host = new AppHost();
    }

    /**
     * My Account -> My Orders lists the placed two-product order; a tap opens its details with the items, totals and
     * address, on a fresh process whose image memory holds none of the order's pictures.
     */
    @Test
    public void listsPlacedOrdersAndOpensDetails() throws Exception {
        String phone = "9000017101";
        String userId = AccountSteps.newUser(phone, "orders17@store.example", "Meera", "Nair");
        // Puts product 1005 in the cart before the order is placed with product 1003, so the order
        // holds two products; the list row then shows 1005's name and the details list shows both.
        AppHost.call("POST", "api/cart/add", "{\"user_id\":\"" + userId + "\",\"product_data\":[{\"product_id\":\"1005\",\"amount\":1}]}");
        // The returned order id is what the row and the details header are compared against.
        String orderId = AccountSteps.placeCodOrder(userId, phone, "1003");
        // A fresh process: the app's request queue and decoded images start empty, whatever ran before in this JVM.
        VolleySingleton.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().stop();
        // Nulls the private static instance by reflection so the next getInstance call builds a
        // new singleton; the queue was stopped first because the old instance is no longer
        // reachable afterwards.
        java.lang.reflect.Field instance = VolleySingleton.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Launched only after the reset, so the app's first requests and image loads use the new
        // queue.
        host.launch();
        AccountSteps.logIn(host, phone);
        MyOrdersView orders = MyOrdersView.open(host);
        // rowCount lays the list out on every poll, so the wait ends as soon as the adapter
        // reports the one order.
        assertTrue("order listed", host.runUntil(() -> orders.rowCount() == 1, 10000));
        View row = orders.row(0);
        assertEquals(orderId, text(row, R.id.tv_orderId));
        assertEquals("Tarang Wired Earphones with Mic", text(row, R.id.tv_product_name));
        assertEquals("AWAITING CONFIRMATION", text(row, R.id.tv_order_status));

        // The click goes to the row's rl_item layout, not to the row view itself.
        row.findViewById(R.id.rl_item).performClick();
        // The fields below are read only once ll_content is visible, not just when the details
        // activity is on top.
        assertTrue("details", host.runUntil(() -> host.current() instanceof OrderDetailsActivity
                && host.current().findViewById(R.id.ll_content).getVisibility() == View.VISIBLE, 10000));
        Activity details = host.current();
        assertEquals("Order ID:" + orderId, text(details, R.id.order_id));
        assertEquals("Rs. 1298.00", text(details, R.id.tv_order_val));
        assertEquals("Cash on Delivery", text(details, R.id.tv_payment_method));
        assertTrue(text(details, R.id.tv_address).contains("1 MG Road"));
        assertTrue(text(details, R.id.tv_address).contains("560001"));
        View items = details.findViewById(R.id.rv_product_list);
        // Polled for up to 5 seconds rather than checked once, so item rows bound after ll_content
        // appears are still found.
        assertTrue(host.runUntil(() -> AccountSteps.textShown(items, "Tarang Feature Phone Dual SIM")
                && AccountSteps.textShown(items, "Tarang Wired Earphones with Mic"), 5000));
    }

    /** Search narrows the list; cancel with a reason reaches the server and the row; reorder fills the cart. */
    @Test
    public void searchesCancelsWithReasonAndReorders() {
        String phone = "9000017102";
        String userId = AccountSteps.newUser(phone, "cancel17@store.example", "Kiran", "Rao");
        // The first order's id (product 1003) is kept to find its row after search and cancel; the
        // second order (product 1017) only has to be filtered out.
        String phoneOrder = AccountSteps.placeCodOrder(userId, phone, "1003");
        AccountSteps.placeCodOrder(userId, phone, "1017");
        host.launch();
        AccountSteps.logIn(host, phone);
        MyOrdersView orders = MyOrdersView.open(host);
        // Two orders must be listed before the search, or the filtered count of 1 would prove
        // nothing.
        assertTrue("two orders", host.runUntil(() -> orders.rowCount() == 2, 10000));

        // Search (toolbar search icon, query, search button): only the phone's order is left.
        assertTrue(org.robolectric.Shadows.shadowOf(orders.home).clickMenuItem(R.id.action_search));
        // The search bar lives in the orders fragment's view and is looked up after the toolbar
        // search item is clicked.
        View search = orders.fragment.getView().findViewById(R.id.searchlay);
        ((AutoCompleteTextView) search.findViewById(R.id.actv_search)).setText("feature phone");
        search.findViewById(R.id.ibtn_search).performClick();
        // Needs both one row and that row's id equal to the phone order, so the wrong order
        // surviving the filter fails the wait.
        assertTrue("filtered", host.runUntil(() -> orders.rowCount() == 1 && phoneOrder.equals(text(orders.row(0), R.id.tv_orderId)), 10000));
        // Clearing the search brings the whole list back.
        orders.fragment.getView().findViewById(R.id.ibtn_search_clear).performClick();
        assertTrue("unfiltered", host.runUntil(() -> orders.rowCount() == 2, 10000));

        // Cancel the phone's order with the second reason.
        int position = orders.position(phoneOrder);
        // The position is found once and reused below, so the cancelled order must keep its place
        // in the list.
        orders.row(position).findViewById(R.id.tv_cancelOrder).performClick();
        // The wait's result isn't asserted; the next line takes whichever dialog Robolectric saw
        // last.
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000);
        Dialog reasons = ShadowDialog.getLatestDialog();
        Spinner spinner = reasons.findViewById(R.id.reason_select);
        // Adapter index 1 is the second reason; asserting its text pins which reason
        // setSelection(1) sends.
        assertEquals("Found a better price", spinner.getAdapter().getItem(1).toString());
        spinner.setSelection(1);
        reasons.findViewById(R.id.submitAskReson).performClick();
        // Polls the server, not the screen: status "I" means the cancel request with its reason
        // was stored.
        assertTrue("cancelled", host.runUntil(() -> "I".equals(orderStatus(userId, phoneOrder)), 10000));
        assertTrue("row shows the request", host.runUntil(() -> text(orders.row(position), R.id.tv_order_status)
                .equals("ORDER ON HOLD - CANCELLATION REQUESTED BY CUSTOMER"), 5000));
        // Once cancellation is requested the row hides its cancel button.
        assertEquals(View.GONE, orders.row(position).findViewById(R.id.tv_cancelOrder).getVisibility());

        // Reorder the cancelled order: it goes back into the cart, which opens.
        View reorder = orders.row(position).findViewById(R.id.tv_reOrder);
        assertEquals(View.VISIBLE, reorder.getVisibility());
        reorder.performClick();
        // Reorder switches the visible fragment of the same home activity to the cart.
        assertTrue("cart opens", host.runUntil(() -> Utils.getCurrentVisibleFragment(orders.home) instanceof CartFragment, 10000));
        // Reads the cart directly from the server; a count of 1 matches the single product of the
        // reordered order.
        JSONObject cart = AppHost.call("POST", "api/cart", "{\"user_id\":\"" + userId + "\",\"return_cart\":\"0\"}");
        assertEquals(1, cart.optJSONObject("response").optInt("count"));
    }

    /** A shipped order can't be cancelled (the disabled button explains why); a user without orders sees the empty text. */
    @Test
    public void shippedOrderCannotBeCancelledAndNoOrdersShowsEmptyText() {
        String phone = "9000017103";
        String userId = AccountSteps.newUser(phone, "shipped17@store.example", "Anil", "Das");
        String orderId = AccountSteps.placeCodOrder(userId, phone, "1005");
        // Sets status "A" on the server directly; the list shows it as SHIPPED.
        AccountSteps.setOrderStatus(orderId, "A");
        host.launch();
        AccountSteps.logIn(host, phone);
        MyOrdersView orders = MyOrdersView.open(host);
        assertTrue(host.runUntil(() -> orders.rowCount() == 1, 10000));
        assertEquals("SHIPPED", text(orders.row(0), R.id.tv_order_status));
        assertEquals(View.GONE, orders.row(0).findViewById(R.id.tv_editOrder).getVisibility());
        // The cancel button still takes the click, but opens a dialog with tv_disableText instead
        // of the reasons spinner.
        orders.row(0).findViewById(R.id.tv_cancelOrder).performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000);
        assertEquals("This order has been shipped and can no longer be cancelled",
                text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_disableText)));
        // Gives any request started by the click time to reach the server before the status is
        // checked to still be "A".
        host.settle(300);
        assertEquals("A", orderStatus(userId, orderId));

        // Another user, with no orders, on the same device.
        AccountSteps.newUser("9000017104", "empty17@store.example", "Lata", "Sen");
        // Leaves My Orders before logging out, so the next open starts again from My Account.
        orders.home.onBackPressed();
        AccountSteps.logOut(host);
        AccountSteps.logIn(host, "9000017104");
        MyOrdersView none = MyOrdersView.open(host);
        // tv_noReturns carries the empty-list text of the orders tab.
        TextView empty = none.fragment.getView().findViewById(R.id.tv_noReturns);
        assertTrue("empty text", host.runUntil(() -> empty.getVisibility() == View.VISIBLE, 10000));
        assertEquals("You have not placed any order yet.", empty.getText().toString());
        // With no orders the adapter reports no rows, or there is none, which rowCount also counts
        // as 0.
        assertEquals(0, none.rowCount());
    }

    /**
     * Reads status from order_info of the server's detail reply, independent of what the app
     * shows.
     */
    static String orderStatus(String userId, String orderId) {
        return AppHost.call("GET", "api/orders/detail?user_id=" + userId + "&order_id=" + orderId, null)
                .optJSONObject("order_info").optString("status");
    }

    /**
     * The text overloads cast to TextView, so a missing id throws NullPointerException and a
     * non-text view throws ClassCastException, failing the test.
     */
    static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
