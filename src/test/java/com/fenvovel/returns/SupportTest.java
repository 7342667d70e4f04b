/*
 * Robolectric tests that drive the support screens through the app, against the server started by
 * AppHost.startServer. The first test builds a user and a shipped order through ReturnSteps, logs
 * in and taps the order row's Support. It then walks the CustomerSupportActivity form through each
 * validation toast before raising a ticket. It reopens Support to find that ticket listed, adds a
 * comment by choosing the same issue type, and checks the server's issue list for it. The second
 * test opens Help & Support from My Account and waits for the web fragment to receive the help
 * HTML. The waits go through host.runUntil or host.settle with timeouts, and each assertion comes
 * after the wait that lets its state appear.
 */
package com.fenvovel.returns;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.R;
import com.fenvovel.account.AccountSteps;
import com.fenvovel.fragments.MyWebClassFragment;
import com.fenvovel.myaccount.CustomerSupportActivity;
import com.fenvovel.myaccount.MyAccountFragment;
import com.fenvovel.myaccount.SubmitCustomerSupportActivity;
import com.fenvovel.utils.Utils;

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
import static org.robolectric.Shadows.shadowOf;

/** Help and support: the help page from My Account; a support ticket on an order, the order's tickets and a reply. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SupportTest {

    private AppHost host;

    /**
     * Runs before every test, not once per class, so each test gets its own AppHost after
     * startServer and installSignature.
     */
    @Before
    public void setUp() {
        AppHost.startServer();
        AppHost.installSignature();
        host = new AppHost();
    }

    /** Support on an order: issue and sub-issue picked, a ticket raised; the next visit lists it, and a reply goes onto it. */
    @Test
    public void raisesTicketListsItAndReplies() {
        // The same phone is used for signup, the order's billing address and the login, so the
        // logged-in user owns the order.
        String phone = "9000018501";
        String userId = ReturnSteps.newUser(phone, "help18a@store.example");
        // A shipped order: its row offers Track and Support.
        String orderId = ReturnSteps.order(userId, phone, "1003", "560001", "A");
        ReturnSteps.launchLoggedIn(host, phone);
        // Waits for exactly one order row; any other count makes the assertion inside openMyOrders
        // time out.
        RecyclerView orders = ReturnSteps.openMyOrders(host, 1);
        Activity form = openSupport(host, orders);
        // order_name holding the order id shows the form opened for this order.
        assertEquals(orderId, ReturnSteps.text(form, R.id.order_name));

        // Each submit below is missing one more field than the last, so the toasts come in the
        // form's check order: issue type, then sub-issue, then message.
        form.findViewById(R.id.submit).performClick();
        assertEquals("Please select some issue type.", ShadowToast.getTextOfLatestToast());
        ReturnRequestTest.choose(form, R.id.select_issue, "Order not delivered");
        // Choosing an issue loads its sub-issues; the wait needs the spinner both visible and
        // holding three entries.
        assertTrue("sub-issues", host.runUntil(() -> form.findViewById(R.id.sub_issue).getVisibility() == View.VISIBLE
                && ((Spinner) form.findViewById(R.id.sub_issue)).getAdapter().getCount() == 3, 10000));
        // The spinner reports the choice once more as it lays out; that second load of the sub-issues ends too.
        host.settle(500);
        // Waiting for pb_loading to hide keeps the next submit from landing while a load is still
        // running.
        assertTrue(host.runUntil(() -> form.findViewById(R.id.pb_loading).getVisibility() != View.VISIBLE, 5000));
        form.findViewById(R.id.submit).performClick();
        assertEquals("Please select some value", ShadowToast.getTextOfLatestToast());
        ReturnRequestTest.choose(form, R.id.sub_issue, "Delivery delayed");
        host.settle(500);
        assertTrue(host.runUntil(() -> form.findViewById(R.id.pb_loading).getVisibility() != View.VISIBLE, 5000));
        form.findViewById(R.id.submit).performClick();
        assertEquals("Please add a message.", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.message)).setText("The order shows delivered but nothing arrived");
        form.findViewById(R.id.submit).performClick();
        assertTrue("ticket raised", host.runUntil(() -> host.current() instanceof SubmitCustomerSupportActivity, 10000));
        String raised = ReturnSteps.text(host.current(), R.id.submit);
        assertTrue(raised, raised.matches("Your ticket TK\\d+ is raised\\..*"));
        // The third space-separated word is the ticket number, e.g. "TK123" from "Your ticket
        // TK123 is raised.", which the listing is later checked against.
        String ticket = raised.split(" ")[2];
        host.current().findViewById(R.id.continueshopping).performClick();
        // host.current() can be null while activities switch, hence the null check before the type
        // test.
        assertTrue("back to orders", host.runUntil(() -> host.current() != null && !(host.current() instanceof SubmitCustomerSupportActivity), 5000));

        // The same orders list is reused; its row 0 is still the only order.
        Activity again = openSupport(host, orders);
        LinearLayout tickets = again.findViewById(R.id.layout_customer_comment);
        // Exactly one child means only the ticket just raised is listed.
        assertTrue("ticket listed", host.runUntil(() -> tickets.getChildCount() == 1, 10000));
        assertEquals("Ticket No: " + ticket, ((TextView) tickets.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // With a ticket listed the button reads Create New Ticket; clicking it brings up the issue
        // spinner, and the wait for more than one entry lets the issues load.
        assertEquals("Create New Ticket", ReturnSteps.text(again, R.id.submit));
        again.findViewById(R.id.submit).performClick();
        assertTrue("issues", host.runUntil(() -> ((Spinner) again.findViewById(R.id.select_issue)).getAdapter() != null
                && ((Spinner) again.findViewById(R.id.select_issue)).getAdapter().getCount() > 1, 10000));
        // The same issue type has an open ticket, so the form turns to a reply on it.
        ReturnRequestTest.choose(again, R.id.select_issue, "Order not delivered");
        // The button label switching to Add Comments shows the form took the reply path, whose
        // empty-message toast differs from the new-ticket one.
        assertEquals("Add Comments", ReturnSteps.text(again, R.id.submit));
        again.findViewById(R.id.submit).performClick();
        assertEquals("Please add your comment.", ShadowToast.getTextOfLatestToast());
        ((EditText) again.findViewById(R.id.message)).setText("Courier says it was left at the gate");
        again.findViewById(R.id.submit).performClick();
        // Success here is a dialog rather than a new activity, identified by its tv_txtOrderConf
        // text.
        assertTrue("reply added", host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_txtOrderConf) != null
                && "Comment Added".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_txtOrderConf)).getText()), 10000));
        // Asks the server directly, so the check covers what was stored, not only what the dialog
        // says.
        JSONObject listed = AppHost.call("GET", "api/support/issues?action=listissues&order_id=" + orderId, null);
        assertTrue(listed.optJSONArray("response").optJSONObject(0).optString("customer_comments").endsWith("Courier says it was left at the gate"));
        Dialog done = ShadowDialog.getLatestDialog();
        // tv_cancel on the dialog must finish the support form, which the next wait checks with
        // isDestroyed.
        done.findViewById(R.id.tv_cancel).performClick();
        assertTrue(host.runUntil(again::isDestroyed, 5000));
    }

    /** My Account -> Help & Support shows the support help page from the server. */
    @Test
    public void helpPageFromMyAccount() {
        // The help page is reached without logging in, so the app is only launched.
        host.launch();
        MyAccountFragment account = AccountSteps.openMyAccount(host);
        // home is taken before the tap because the help page is a fragment inside this activity,
        // looked up with Utils.getCurrentVisibleFragment.
        Activity home = host.current();
        ReturnSteps.tapRow(host, account.getView().findViewById(R.id.rv_my_account_list), "Help & Support");
        assertTrue("help page", host.runUntil(() -> Utils.getCurrentVisibleFragment(home) instanceof MyWebClassFragment
                && Utils.getCurrentVisibleFragment(home).getView() != null
                && helpHtml(home).contains("Help and support"), 10000));
    }

    private static String helpHtml(Activity home) {
        // Robolectric's WebView draws nothing; its shadow records the last loadDataWithBaseURL
        // call, whose data holds the HTML.
        WebView web = Utils.getCurrentVisibleFragment(home).getView().findViewById(R.id.webView);
        // The first load, before the reply, passes the fragment's null HTML.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : String.valueOf(shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    /** The order row's Support opens the support form once its issues or tickets are in. */
    private static Activity openSupport(AppHost host, RecyclerView orders) {
        // orderRow lays the list out at 720x1280 first so that the view for position 0 exists.
        View row = ReturnSteps.orderRow(orders, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_supportOrder).getVisibility());
        row.findViewById(R.id.tv_supportOrder).performClick();
        // The form counts as ready once submit has a label and pb_loading is hidden.
        assertTrue("support form", host.runUntil(() -> host.current() instanceof CustomerSupportActivity
                && ((TextView) host.current().findViewById(R.id.submit)).getText().length() > 0
                && host.current().findViewById(R.id.pb_loading).getVisibility() != View.VISIBLE, 10000));
        return host.current();
    }
}
