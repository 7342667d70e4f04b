/*
 * Exercises the Returns tab of My Orders end to end under Robolectric. Each test seeds a user,
 * orders and returns through AppHost calls, launches the app logged in, then clicks through list
 * rows, the return detail screen and the cancel dialog, checking view text and visibility and
 * cross-checking the API's return list. The helpers locate the Returns tab afresh each time
 * through the visible MyOrdersReturnFragment's child fragments, because the tabs can be rebuilt.
 * They also measure and lay out its RecyclerView by hand, so rows exist before they are read.
 */
package com.fenvovel.returns;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fenvovel.AppHost;
import com.fenvovel.R;
import com.fenvovel.adapter.myaccount.MyReturnListAdapter;
import com.fenvovel.bean.myaccount.ReturnItemBean;
import com.fenvovel.myaccount.MyOrdersReturnFragment;
import com.fenvovel.myaccount.ReturnDetailActivity;
import com.fenvovel.myaccount.ReturnRequestActivity;
import com.fenvovel.myaccount.SubmitNotificationActivity;
import com.fenvovel.myaccount.fragments.MyReturnFragment;
import com.fenvovel.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My returns: My Account -> My Orders -> Returns tab; the return's details and comments; cancelling a return. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyReturnsTest {

    /**
     * A new AppHost is built for each test in setUp; its current() and runUntil(...) drive every
     * wait below.
     */
    private AppHost host;

    @Before
    public void setUp() {
        // The server is started and the signature installed before the host exists, so the app the
        // host launches starts with both in place.
        AppHost.startServer();
        AppHost.installSignature();
        host = new AppHost();
    }

    /** The filed return is listed; its details show status and refund; a comment is added; Cancel cancels it. */
    @Test
    public void listsDetailsCommentsAndCancelsReturn() {
        // The phone and email belong to this test alone, so its user starts with no orders or
        // returns of its own.
        String phone = "9000018301";
        String userId = ReturnSteps.newUser(phone, "myret18a@store.example");
        String orderId = ReturnSteps.order(userId, phone, "1003", "560001", "C");
        // The return is filed before launch, so the list that loads when the tab opens already
        // holds it.
        String returnId = fileReturn(orderId, "pick_up_frm_my_shipping_add");
        ReturnSteps.launchLoggedIn(host, phone);
        // Waits for one order row in My Orders and then exactly one return row.
        RecyclerView list = openReturns(host, 1, 1);
        View row = ReturnSteps.orderRow(list, 0);
        assertEquals("Return ID: " + returnId, ((TextView) row.findViewById(R.id.tv_returnId)).getText().toString());
        assertEquals("Return requested", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
        // With the pickup shipping mode filed above, the courier line stays gone.
        assertEquals(View.GONE, row.findViewById(R.id.tv_courier).getVisibility());

        row.findViewById(R.id.rl_item).performClick();
        // Waiting for non-empty status text, and not only for the activity switch, keeps the
        // asserts below from reading fields that are not filled yet.
        assertTrue("details", host.runUntil(() -> host.current() instanceof ReturnDetailActivity
                && ReturnSteps.text(host.current(), R.id.tv_return_status).length() > 0, 10000));
        Activity detail = host.current();
        assertEquals("Order ID: " + orderId, ReturnSteps.text(detail, R.id.tv_orderId));
        assertEquals("Return requested", ReturnSteps.text(detail, R.id.tv_return_status));
        assertEquals("Refund amount will be credited in your account", ReturnSteps.text(detail, R.id.tv_refundMode));
        assertTrue("refund row", ((LinearLayout) detail.findViewById(R.id.ll_refundInfo)).getChildCount() > 0);

        ((EditText) detail.findViewById(R.id.et_comment)).setText("Please pick it up in the morning");
        detail.findViewById(R.id.tv_addComment).performClick();
        // The comment row appears asynchronously, so the toast and the row text are read only once
        // the comment list holds exactly one child.
        assertTrue("comment shown", host.runUntil(() -> ((LinearLayout) detail.findViewById(R.id.ll_comments)).getChildCount() == 1, 10000));
        assertEquals("Comment Added", ShadowToast.getTextOfLatestToast());
        assertEquals("Please pick it up in the morning", ((TextView) ((LinearLayout) detail.findViewById(R.id.ll_comments))
                .getChildAt(0).findViewById(R.id.tv_comment)).getText().toString());

        detail.onBackPressed();
        // Waiting until the detail screen is destroyed puts Home back in front before the list is
        // looked up again.
        assertTrue("back to list", host.runUntil(() -> detail.isDestroyed(), 5000));
        // Home may rebuild the order tabs as it resumes: the list showing now.
        list = shownList(host);
        row = ReturnSteps.orderRow(list, 0);
        row.findViewById(R.id.tv_cancelReturn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog comes from ShadowDialog's latest dialog; continue_btn confirms the
        // cancel.
        confirm.findViewById(R.id.continue_btn).performClick();
        // The row is redrawn on the next layout pass after the reply.
        assertTrue("cancelled", host.runUntil(() -> confirm.findViewById(R.id.success_text).getVisibility() == View.VISIBLE
                && "Return Cancelled By Customer".equals(statusOfFirstRow(host.current())), 10000));
        // The row is looked up again from the list now shown, since a reference taken before the
        // redraw may be out of date.
        row = ReturnSteps.orderRow(shownList(host), 0);
        assertEquals(View.GONE, row.findViewById(R.id.tv_cancelReturn).getVisibility());
        // Cross-checks the API: after cancelling, the first return's cancel_return_link is "N". A
        // missing object in the chain would throw and fail the test.
        assertEquals("N", AppHost.call("GET", "api/v11/vmreturnlist?user_id=" + userId, null).optJSONObject("response")
                .optJSONArray("returns_data").optJSONObject(0).optString("cancel_return_link"));
    }

    /** No returns shows the message; an empty comment is refused; a return cancelled meanwhile can't be cancelled again. */
    @Test
    public void emptyListEmptyCommentAndCancelRefused() {
        String phone = "9000018302";
        String userId = ReturnSteps.newUser(phone, "myret18b@store.example");
        ReturnSteps.launchLoggedIn(host, phone);
        // Expects zero order rows and zero return rows; the no-returns message is then polled for
        // on its own.
        openReturns(host, 0, 0);
        MyReturnFragment returns = returnsFragment(host.current());
        assertTrue("no returns", host.runUntil(() -> returns.getView().findViewById(R.id.tv_noReturns).getVisibility() == View.VISIBLE, 10000));

        String orderId = ReturnSteps.order(userId, phone, "1003", "560001", "C");
        String returnId = fileReturn(orderId, "pick_up_frm_my_shipping_add");
        host.current().onBackPressed();
        // The list is opened again, now expecting one order row and one return row.
        RecyclerView list = openReturns(host, 1, 1);
        // findViewById returns the first rl_item in the list, which is the only row.
        list.findViewById(R.id.rl_item).performClick();
        assertTrue("details", host.runUntil(() -> host.current() instanceof ReturnDetailActivity
                && ReturnSteps.text(host.current(), R.id.tv_return_status).length() > 0, 10000));
        Activity detail = host.current();
        detail.findViewById(R.id.tv_addComment).performClick();
        // Add with an empty comment field is refused at once, so the toast is read without
        // waiting.
        assertEquals("Please add a comment", ShadowToast.getTextOfLatestToast());
        detail.onBackPressed();
        host.runUntil(detail::isDestroyed, 5000);
        list = shownList(host);

        // The return is cancelled elsewhere (another device) while this list still offers Cancel.
        AppHost.call("GET", "api/returns/cancel?order_id=" + orderId + "&return_id=" + returnId, null);
        View row = ReturnSteps.orderRow(list, 0);
        row.findViewById(R.id.tv_cancelReturn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.continue_btn).performClick();
        // String.valueOf turns a missing toast into "null", so the comparison never throws while
        // polling.
        assertTrue("refused", host.runUntil(() -> "This return cannot be cancelled".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        // Continue stays visible, which shows the dialog did not switch to its success state.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.continue_btn).getVisibility());
    }

    /**
     * More returns than a page: scrolling to the end of the list loads the next page, with the first return filed. A
     * return filed then from the Orders tab rebuilds the tabs as Home resumes, and the list starts again from the first page.
     */
    @Test
    public void scrollLoadsNextPageOfReturns() {
        String phone = "9000018303";
        String userId = ReturnSteps.newUser(phone, "myret18c@store.example");
        String firstReturnId = fileReturn(ReturnSteps.order(userId, phone, "1003", "560001", "C"), "pick_up_frm_my_shipping_add");
        // Eleven returns in all. The first page shows 10, so exactly one, the oldest, is left for
        // the next page.
        for (int i = 0; i < 10; i++) {
            fileReturn(ReturnSteps.order(userId, phone, "1003", "560001", "C"), "pick_up_frm_my_shipping_add");
        }
        // This twelfth order gets no return; it becomes the newest row on the Orders tab.
        String orderId = ReturnSteps.order(userId, phone, "1003", "560001", "C");
        ReturnSteps.launchLoggedIn(host, phone);
        // Ten order rows and ten return rows are expected on the first pages.
        RecyclerView list = openReturns(host, 10, 10);
        // Scrolling 10000 px is well past the last row, which makes the list ask for its next
        // page.
        list.scrollBy(0, 10000);
        MyReturnListAdapter adapter = (MyReturnListAdapter) list.getAdapter();
        assertTrue("next page", host.runUntil(() -> adapter.getReturnItemList().size() == 11, 10000));
        // The list runs newest first, so the first return filed lands at index 10, the eleventh
        // item.
        assertEquals(firstReturnId, adapter.getReturnItemList().get(10).returnId);

        Activity home = host.current();
        ((TabLayout) home.findViewById(R.id.tl_orders)).getTabAt(0).select();
        // Row 0 is the newest order, the one without a return, as the Order ID assert below
        // checks.
        ReturnSteps.orderRow(ReturnSteps.ordersFragment(home).getView().findViewById(R.id.rv_my_orders), 0).findViewById(R.id.tv_returnOrder).performClick();
        assertTrue("return form", host.runUntil(() -> host.current() instanceof ReturnRequestActivity
                && ReturnSteps.shown(host.current(), R.id.tv_addressEligible), 10000));
        Activity form = host.current();
        assertEquals("Order ID: " + orderId, ReturnSteps.text(form, R.id.tv_orderId));
        ReturnRequestTest.choose(form, R.id.spinner_mainReasons, "Problem with the product");
        ReturnRequestTest.choose(form, R.id.spinner_secReasons, "Wrong item received");
        form.findViewById(R.id.btn_submitRequest).performClick();
        assertTrue("confirmation", host.runUntil(() -> host.current() instanceof SubmitNotificationActivity, 10000));
        host.current().onBackPressed();
        assertTrue("back home", host.runUntil(() -> host.current() == home, 5000));
        // The host leaves Home resumed under the screens it starts; the system pauses it then and resumes it now.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // loaded(home) is called again on each check because the fragment can be replaced between
        // polls. Ten items means the list restarted at the first page instead of keeping 11.
        assertTrue("first page", host.runUntil(() -> loaded(home) != null && loaded(home).size() == 10, 10000));
        // The return just filed is the newest, so it heads the list.
        assertEquals(orderId, loaded(home).get(0).orderId);
    }

    /** Files a return of the order at the stand-in as the return form does; returns its id. */
    static String fileReturn(String orderId, String shippingMode) {
        // Map.of throws on a null value, so orderId must not be null.
        JSONObject placed = AppHost.call("POST", "api/returns/submit", new JSONObject(Map.of("order_id", orderId, "shipping_mode", shippingMode,
                "reason", "Damaged product", "action", "1", "refund_mode", "bank")).toString());
        // The id sits two "response" levels deep; optString yields "" if it is absent.
        return placed.optJSONObject("response").optJSONObject("response").optString("return_id");
    }

    /** My Account -> My Orders (with its order rows) -> the Returns tab; returns its list once the return rows are there. */
    static RecyclerView openReturns(AppHost host, int orders, int rows) {
        // Opens My Orders and waits for the given number of order rows before switching tabs.
        ReturnSteps.openMyOrders(host, orders);
        Activity home = host.current();
        ((TabLayout) home.findViewById(R.id.tl_orders)).getTabAt(1).select();
        // Polls until the child fragment exists, has a view and its adapter holds exactly rows
        // items. count(...) lays the list out on each poll.
        assertTrue("Returns", host.runUntil(() -> returnsFragment(home) != null && returnsFragment(home).getView() != null
                && count(returnsFragment(home).getView().findViewById(R.id.rv_my_orders)) == rows, 10000));
        return returnsFragment(home).getView().findViewById(R.id.rv_my_orders);
    }

    /** The status of the Returns tab's first row, or null while it isn't shown. */
    private static String statusOfFirstRow(Activity home) {
        MyReturnFragment f = returnsFragment(home);
        // Each step is null-checked so the poll in the first test can run while the tab is being
        // rebuilt.
        View row = f == null || f.getView() == null ? null : ReturnSteps.orderRow(f.getView().findViewById(R.id.rv_my_orders), 0);
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString();
    }

    /** The returns that the Returns tab's list holds, or null while it isn't shown. */
    private static List<ReturnItemBean> loaded(Activity home) {
        // Returns the adapter's own list, which grows in place when the next page is loaded.
        MyReturnFragment f = returnsFragment(home);
        return f == null || f.getView() == null ? null
                : ((MyReturnListAdapter) ((RecyclerView) f.getView().findViewById(R.id.rv_my_orders)).getAdapter()).getReturnItemList();
    }

    /** The Returns tab's list as shown, once its row is there. */
    private static RecyclerView shownList(AppHost host) {
        Activity home = host.current();
        // Expects exactly one return row, so it suits only the tests with a single return.
        assertTrue("returns shown", host.runUntil(() -> returnsFragment(home) != null && returnsFragment(home).getView() != null
                && count(returnsFragment(home).getView().findViewById(R.id.rv_my_orders)) == 1, 10000));
        return returnsFragment(home).getView().findViewById(R.id.rv_my_orders);
    }

    private static int count(RecyclerView l) {
        // 720 x 1280 px equals 360 x 640 dp at xhdpi (2x), matching the @Config qualifiers. Laying
        // out makes the RecyclerView create its rows so later lookups find them.
        l.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 720, 1280);
        // With no adapter set yet, the count is 0.
        return l.getAdapter() == null ? 0 : l.getAdapter().getItemCount();
    }

    static MyReturnFragment returnsFragment(Activity home) {
        // Returns null unless My Orders is the visible fragment.
        if (!(Utils.getCurrentVisibleFragment(home) instanceof MyOrdersReturnFragment)) return null;
        // Scans its child fragments and returns the first MyReturnFragment found, or null if there
        // is none.
        for (Fragment f : ((MyOrdersReturnFragment) Utils.getCurrentVisibleFragment(home)).getChildFragmentManager().getFragments()) {
            if (f instanceof MyReturnFragment) return (MyReturnFragment) f;
        }
        return null;
    }
}
