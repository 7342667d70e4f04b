/*
 * Drives the net-banking path from the payment modes screen to the gateway page and result screen
 * under Robolectric, each test with its own AppHost and shopper phone.
 * CheckoutSteps.toPaymentModes reaches the payment modes screen, payByNetBanking picks a bank and
 * taps Pay now, and runGatewayPage ends the gateway page with "pay" or "fail". Every wait goes
 * through host.runUntil, which polls host.current() until a condition holds or the timeout in
 * milliseconds runs out. The order id is read from the gateway intent before the page is run, then
 * matched against the result screens and the server's order record.
 */
package com.fenvovel.checkout;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.CheckoutActivity;
import com.fenvovel.activities.PaymentGatewayActivity;
import com.fenvovel.activities.PaymentModeActivity;
import com.fenvovel.activities.PaymentResultActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Paying on the gateway page: net banking with a bank tile, paid (the result screen shows the
 * order) or cancelled (the failure screen gives the server's reason and offers retry and another method,
 * and stays when the server refuses to change the order to cash on delivery).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GatewayPaymentTest {

    /**
     * One shopper places two orders: the first is paid, the second fails three times, once after a
     * retry and once after changing the method, and is then converted to cash on delivery.
     */
    @Test
    public void netBankingPaidAndFailed() throws Exception {
        AppHost host = new AppHost();
        String phone = "9000001521";
        // The returned HomeActivity is kept so the Continue shopping step can check that this same
        // instance comes back to the front.
        HomeActivity home = CheckoutSteps.toPaymentModes(host, phone, "Net Banking");
        payByNetBanking(host);

        assertTrue("gateway", host.runUntil(() -> host.current() instanceof PaymentGatewayActivity, 15000));
        // The id must be read now, while the gateway page is current; after runGatewayPage,
        // host.current() is the result screen.
        String paid = host.current().getIntent().getStringExtra("extra_order_id");
        CheckoutSteps.runGatewayPage(host, (PaymentGatewayActivity) host.current(), "pay");
        // Success and failure both open PaymentResultActivity, so the wait also checks the help
        // text for this order's id.
        assertTrue("paid", host.runUntil(() -> host.current() instanceof PaymentResultActivity
                && text(host.current(), R.id.tv_payment_helptext).contains("(Order ID: " + paid + ") has been placed successfully"), 15000));
        host.current().findViewById(R.id.tv_right_button).performClick(); // Continue shopping
        assertTrue(host.runUntil(() -> host.current() == home, 5000));

        // The next order's payment is cancelled on the gateway page; retried and cancelled again,
        // the shopper changes the method.
        CheckoutSteps.addToCart(host, home, "1004");
        CheckoutSteps.placeOrderFromCart(host, home);
        // Only the enabled Pay now button is awaited here; the address saved during the first
        // order is expected to still be set.
        assertTrue("checkout", host.runUntil(() -> host.current() instanceof CheckoutActivity
                && host.current().findViewById(R.id.tv_pay_now).isEnabled(), 15000));
        host.current().findViewById(R.id.tv_pay_now).performClick();
        payByNetBanking(host);
        assertTrue("gateway", host.runUntil(() -> host.current() instanceof PaymentGatewayActivity, 15000));
        // The same id is asserted through Pay again, Change payment method and the final
        // conversion, which shows that one order is carried throughout.
        String failed = host.current().getIntent().getStringExtra("extra_order_id");
        CheckoutSteps.runGatewayPage(host, (PaymentGatewayActivity) host.current(), "fail");
        assertTrue("failure screen", host.runUntil(() -> host.current() instanceof PaymentResultActivity
                && text(host.current(), R.id.tv_payment_status).equals(host.current().getString(R.string.your_payment_fail)), 15000));
        // Kept so later waits can tell a fresh result screen from this one by reference.
        Activity failure = host.current();
        // The server's reason, and the buttons its flags allow.
        assertTrue("reason", host.runUntil(() -> text(failure, R.id.tv_payment_helptext).equals("Your payment for order " + failed + " did not go through")
                && text(failure, R.id.tv_payment_fail).equals("The payment was cancelled"), 10000));
        // isShown is true only when the view and all its ancestors are visible, so a button hidden
        // by its container also fails.
        assertTrue(failure.findViewById(R.id.tv_right_button).isShown() && failure.findViewById(R.id.tv_rate_the_app).isShown());
        assertEquals(failure.getString(R.string.pay_again), text(failure, R.id.tv_right_button));
        assertEquals(failure.getString(R.string.change_payment_method), text(failure, R.id.tv_rate_the_app));
        assertTrue(failure.findViewById(R.id.tv_left_button).isShown()); // the pincode allows cash on delivery
        assertEquals(failure.getString(R.string.convert_to_cod), text(failure, R.id.tv_left_button));

        failure.findViewById(R.id.tv_right_button).performClick(); // Pay again: the same order on the gateway page
        assertTrue("gateway again", host.runUntil(() -> host.current() instanceof PaymentGatewayActivity, 10000));
        assertEquals(failed, host.current().getIntent().getStringExtra("extra_order_id"));
        CheckoutSteps.runGatewayPage(host, (PaymentGatewayActivity) host.current(), "fail");
        // Without the != failure check, the wait would pass at once on the earlier failure screen,
        // which is still an instance of PaymentResultActivity.
        assertTrue("failed again", host.runUntil(() -> host.current() instanceof PaymentResultActivity && host.current() != failure, 15000));
        host.current().findViewById(R.id.tv_rate_the_app).performClick(); // Change payment method
        assertTrue("payment modes for the order", host.runUntil(() -> host.current() instanceof PaymentModeActivity
                && failed.equals(host.current().getIntent().getStringExtra("extra_order_id"))
                && CheckoutSteps.paymentRow(host.current(), "Net Banking") != null, 15000));

        // Failed once more, the shopper converts the order to cash on delivery.
        payByNetBanking(host);
        assertTrue("gateway", host.runUntil(() -> host.current() instanceof PaymentGatewayActivity, 15000));
        CheckoutSteps.runGatewayPage(host, (PaymentGatewayActivity) host.current(), "fail");
        assertTrue("failed a third time", host.runUntil(() -> host.current() instanceof PaymentResultActivity
                && text(host.current(), R.id.tv_left_button).equals(host.current().getString(R.string.convert_to_cod)), 15000));
        Activity third = host.current();
        // Even after the method was changed, the third failure screen still offers Pay again.
        assertEquals(third.getString(R.string.pay_again), text(third, R.id.tv_right_button));
        third.findViewById(R.id.tv_left_button).performClick();
        // getLatestDialog returns the most recently shown dialog, so the check also requires that
        // it is still showing.
        assertTrue("convert dialog", host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Comparing with the earlier failed id shows that the existing order was confirmed and
        // that no new order was created.
        assertTrue("order confirmed", host.runUntil(() -> host.current() instanceof PaymentResultActivity && host.current() != third
                && text(host.current(), R.id.tv_payment_helptext).contains("(Order ID: " + failed + ") has been placed successfully"), 15000));
        assertEquals("Order Confirmed", String.valueOf(((PaymentResultActivity) host.current()).getSupportActionBar().getTitle()));
        // Reads the order straight from the server, so the conversion is checked apart from what
        // the screen shows.
        JSONObject order = AppHost.call("GET", "api/order/children?order_id=" + failed, null).optJSONObject("response");
        assertEquals("61", order.optString("payment_option_id")); // cash on delivery
        assertEquals("O", order.optString("status"));
    }

    /**
     * A failed order that the server has since moved to another status cannot be converted, and
     * the failure screen must stay as it was.
     */
    @Test
    public void convertToCodRefusedKeepsTheFailure() throws Exception {
        AppHost host = new AppHost();
        CheckoutSteps.toPaymentModes(host, "9000001538", "Net Banking");
        payByNetBanking(host);
        assertTrue("gateway", host.runUntil(() -> host.current() instanceof PaymentGatewayActivity, 15000));
        String failed = host.current().getIntent().getStringExtra("extra_order_id");
        CheckoutSteps.runGatewayPage(host, (PaymentGatewayActivity) host.current(), "fail");
        assertTrue("failure screen", host.runUntil(() -> host.current() instanceof PaymentResultActivity
                && text(host.current(), R.id.tv_left_button).equals(host.current().getString(R.string.convert_to_cod)), 15000));
        Activity failure = host.current();

        // Meanwhile the order is cancelled, so the server refuses cash on delivery for it.
        AppHost.call("GET", "__test/order_status?order_id=" + failed + "&status=I", null);
        // Clears toasts recorded by earlier steps so that an old toast cannot satisfy the wait
        // below.
        ShadowToast.reset();
        failure.findViewById(R.id.tv_left_button).performClick();
        assertTrue("convert dialog", host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for either outcome, a toast or a change of screen, so that a move away from the
        // failure screen is caught by the next assertion instead of timing out.
        assertTrue("answer", host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null || host.current() != failure, 10000));
        assertEquals(failure, host.current());
        assertEquals(failure.getString(R.string.your_payment_fail), text(failure, R.id.tv_payment_status));
    }

    /** Picks Net Banking, taps the first bank tile and Pay now. */
    private static void payByNetBanking(AppHost host) {
        // Waits until the payment modes screen is current and lists the row, so it can be called
        // right after any step that leads there.
        assertTrue("payment modes", host.runUntil(() -> host.current() instanceof PaymentModeActivity
                && CheckoutSteps.paymentRow(host.current(), "Net Banking") != null, 15000));
        Activity payment = host.current();
        // The radio is clicked first so its row opens and loads its bank tiles.
        CheckoutSteps.paymentRow(payment, "Net Banking").performClick();
        // The row is reached as the radio button's parent; the tile list is looked up inside that
        // row, not in the whole activity.
        View row = (View) CheckoutSteps.paymentRow(payment, "Net Banking").getParent();
        RecyclerView banks = row.findViewById(R.id.rv_payment_block);
        // RecyclerView children exist only after the adapter is filled and laid out, so the count
        // is polled.
        assertTrue("bank tiles", host.runUntil(() -> banks.getChildCount() > 0, 5000));
        // The click goes to the tile's inner ll_payment_block, not to the list child itself.
        banks.getChildAt(0).findViewById(R.id.ll_payment_block).performClick();
        payment.findViewById(R.id.tv_pay_now).performClick();
    }

    /**
     * Casts the view to TextView, so an id that is missing from the current layout fails with an
     * exception rather than an assertion.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
