/*
 * Exercises the other payment rows on the payment modes screen: a third-party checkout that
 * reports the order unpaid, a wallet linked through an OTP dialog, and UPI paid inside a web
 * frame. Each test builds its own AppHost, reaches the screen with CheckoutSteps.toPaymentModes
 * and a distinct phone, and selects the row with CheckoutSteps.paymentRow. For UPI, payInFrame
 * reads the page loaded into the frame, calls the app's JavaScript interface by reflection, waits
 * for the form submission and posts that form itself; CheckoutSteps.followPage then hands the
 * gateway's answer back with "pay" or "fail". The result screens carry their outcome in the
 * "extra_payment" bundle, which is where order ids are compared.
 */
package com.fenvovel.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.R;
import com.fenvovel.activities.PaymentGatewayActivity;
import com.fenvovel.activities.PaymentResultActivity;
import com.fenvovel.login.LoginSteps;
import com.fenvovel.view.MomoeWebview;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The other ways to pay on the payment modes screen: the LorsaLix checkout (its SDK's stand-in
 * takes no payment, so the server reports the order unpaid), a wallet linked with an OTP, and UPI
 * through the Momoe frame, paid at once or, after a failure, with Pay again on the failure screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MorePaymentsTest {

    /**
     * Paying through the checkout row ends on the failure screen, and Pay again reopens that
     * checkout for the same order.
     */
    @Test
    public void lorsalixCheckoutNotPaidShowsTheFailure() {
        AppHost host = new AppHost();
        CheckoutSteps.toPaymentModes(host, "9000001531", "LorsaLix");
        Activity payment = host.current();
        CheckoutSteps.paymentRow(payment, "LorsaLix").performClick();
        payment.findViewById(R.id.tv_pay_now).performClick();

        // The order is placed, the LorsaLix checkout opens with the order's fields and answers; the
        // app then asks the server whether the order was paid.
        assertTrue("failure screen", host.runUntil(() -> host.current() instanceof PaymentResultActivity
                && text(host.current(), R.id.tv_payment_status).equals(host.current().getString(R.string.your_payment_fail)), 15000));
        Activity failure = host.current();
        // Option id and order id come from the bundle the result screen was started with, not from
        // its text.
        Bundle result = failure.getIntent().getBundleExtra("extra_payment");
        assertEquals("326", result.getString("payment_option_id"));
        String orderId = result.getString("extra_order_id");
        // ShadowLog keeps the app's log calls; the logged request must carry this order id as moid
        // and a request_id beginning with "LR".
        assertTrue("the checkout got the order", ShadowLog.getLogsForTag("LorsaLixCheckout").stream()
                .anyMatch(l -> l.msg.contains("\"moid\":\"" + orderId + "\"") && l.msg.contains("\"request_id\":\"LR")));

        // Pay again opens the LorsaLix checkout for the same order once more.
        failure.findViewById(R.id.tv_right_button).performClick();
        // The new screen's bundle must hold the same order id, which shows that the existing order
        // was retried.
        assertTrue("failed again", host.runUntil(() -> host.current() instanceof PaymentResultActivity && host.current() != failure
                && orderId.equals(host.current().getIntent().getBundleExtra("extra_payment").getString("extra_order_id")), 15000));
    }

    /**
     * Linking a wallet with an OTP redraws its tile with the balance and leads to the gateway page
     * for that wallet.
     */
    @Test
    public void walletLinkedWithOtpShowsItsBalance() {
        AppHost host = new AppHost();
        // The wallet is linked to a number other than the shopper's, so the OTP is looked up for
        // walletPhone.
        String walletPhone = "9000001536";
        CheckoutSteps.toPaymentModes(host, "9000001532", "Wallets");
        Activity payment = host.current();
        CheckoutSteps.paymentRow(payment, "Wallets").performClick();
        RecyclerView tiles = ((View) CheckoutSteps.paymentRow(payment, "Wallets").getParent()).findViewById(R.id.rv_payment_block);
        assertTrue("wallet tiles", host.runUntil(() -> tiles.getChildCount() > 0, 5000));
        View tile = tiles.getChildAt(0);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.iv_wallet_link).getVisibility());
        tile.findViewById(R.id.ll_payment_block).performClick();

        // The dialog is read without a wait, so the tile click must show it before performClick
        // returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("link dialog", dialog != null && dialog.isShowing());
        // One field and one button serve both steps: the phone with Get OTP, then the code with
        // Verify OTP.
        EditText field = dialog.findViewById(R.id.et_mobile);
        TextView button = dialog.findViewById(R.id.tv_get_otp);
        field.setText(walletPhone);
        button.performClick(); // Get OTP
        assertTrue("otp sent", host.runUntil(() -> !LoginSteps.otp(walletPhone).isEmpty(), 10000));
        String otp = LoginSteps.otp(walletPhone);

        // A wrong OTP links nothing.
        field.setText("0000".equals(otp) ? "1111" : "0000");
        // The value typed just before never equals the real OTP: it is "1111" when the OTP is
        // "0000" and "0000" otherwise.
        button.performClick(); // Verify OTP
        TextView notice = dialog.findViewById(R.id.tv_otp_sent);
        assertTrue("wrong otp", host.runUntil(() -> notice.isShown() && "Invalid OTP".contentEquals(notice.getText()), 10000));

        field.setText(otp);
        button.performClick();
        // The symbol is taken from the app's resources so the expected texts use the same
        // character as the screen.
        String rupee = payment.getString(R.string.rupee_symbol);
        // The tile is drawn anew with the balance.
        assertTrue("linked", host.runUntil(() -> !dialog.isShowing() && tiles.getChildCount() > 0
                && (rupee + "500").contentEquals(((TextView) tiles.getChildAt(0).findViewById(R.id.tv_balance)).getText()), 10000));
        assertEquals(View.VISIBLE, tiles.getChildAt(0).findViewById(R.id.tv_balance).getVisibility());
        String pay = text(payment, R.id.tv_pay_now);
        // Either wording is accepted with any whole amount, so the check does not fix the order
        // total.
        assertTrue(pay, pay.matches("Add " + rupee + "\\d+ and Place Order|Place order for " + rupee + "\\d+"));

        payment.findViewById(R.id.tv_pay_now).performClick();
        assertTrue("gateway for the wallet", host.runUntil(() -> host.current() instanceof PaymentGatewayActivity
                && "317".equals(host.current().getIntent().getStringExtra("payment_option_id")), 15000));
    }

    /**
     * A UPI payment made in the frame goes straight to the success screen for the placed order.
     */
    @Test
    public void upiThroughTheMomoeFramePaid() throws Exception {
        AppHost host = new AppHost();
        CheckoutSteps.toPaymentModes(host, "9000001533", "UPI");
        Activity payment = host.current();
        CheckoutSteps.paymentRow(payment, "UPI").performClick();
        // The frame belongs to the UPI row and is found through the radio button's parent.
        MomoeWebview frame = ((View) CheckoutSteps.paymentRow(payment, "UPI").getParent()).findViewById(R.id.wv_momoe);
        CheckoutSteps.followPage(host, frame, payment, payInFrame(host, frame), "pay");
        assertTrue("paid", host.runUntil(() -> host.current() instanceof PaymentResultActivity, 15000));
        String orderId = host.current().getIntent().getBundleExtra("extra_payment").getString("extra_order_id");
        assertNotNull(orderId);
        assertTrue(text(host.current(), R.id.tv_payment_helptext).contains("(Order ID: " + orderId + ") has been placed successfully"));
    }

    /**
     * A failed UPI payment is paid on the failure screen's own frame, and the order id stays the
     * same.
     */
    @Test
    public void upiThroughTheMomoeFrameFailedThenPaidAgain() throws Exception {
        AppHost host = new AppHost();
        CheckoutSteps.toPaymentModes(host, "9000001537", "UPI");
        Activity payment = host.current();
        CheckoutSteps.paymentRow(payment, "UPI").performClick();
        MomoeWebview frame = ((View) CheckoutSteps.paymentRow(payment, "UPI").getParent()).findViewById(R.id.wv_momoe);
        CheckoutSteps.followPage(host, frame, payment, payInFrame(host, frame), "fail");
        assertTrue("failure screen", host.runUntil(() -> host.current() instanceof PaymentResultActivity
                && text(host.current(), R.id.tv_payment_status).equals(host.current().getString(R.string.your_payment_fail)), 15000));

        // Pay again loads a new frame for the same order on the failure screen.
        Activity failure = host.current();
        String orderId = failure.getIntent().getBundleExtra("extra_payment").getString("extra_order_id");
        failure.findViewById(R.id.tv_right_button).performClick();
        // The frame is looked up on the failure activity, since Pay again loads it there instead
        // of opening a new screen.
        MomoeWebview again = failure.findViewById(R.id.wv_momoe);
        CheckoutSteps.followPage(host, again, failure, payInFrame(host, again), "pay");
        assertTrue("paid", host.runUntil(() -> host.current() instanceof PaymentResultActivity && host.current() != failure
                && text(host.current(), R.id.tv_payment_helptext).contains("(Order ID: " + orderId + ") has been placed successfully"), 15000));
    }

    /**
     * Waits for the frame's page and taps Pay there: the page posts its message and the script that
     * the app injected (MomoeWebview.getJs) adds the form and calls the app's createOrder with its id.
     * The app places the order and submits the form; what the form posts to the gateway page is returned.
     */
    private static String[] payInFrame(AppHost host, MomoeWebview frame) throws Exception {
        // Polls until the frame has loaded the payment page; getLastLoadedUrl can be null before
        // that, hence String.valueOf.
        assertTrue("frame", host.runUntil(() -> String.valueOf(shadowOf(frame).getLastLoadedUrl()).contains("api/payment/momoe/page"), 10000));
        // fetch returns an array whose element 1 is used as the page body.
        String page = CheckoutSteps.fetch("GET", shadowOf(frame).getLastLoadedUrl(), null)[1];
        // The match is non-greedy up to the first closing script tag, so the message JSON must not
        // contain that tag.
        Matcher m = Pattern.compile("id='momoe-message'>(.*?)</script>").matcher(page);
        assertTrue(m.find());
        JSONObject message = new JSONObject(m.group(1));
        String formId = message.getString("formId");
        // The object registered under "app" is called by method name through reflection, as the
        // page script would call it.
        Object app = shadowOf(frame).getJavascriptInterface("app");
        app.getClass().getMethod("createOrder", String.class).invoke(app, formId);
        // The exact javascript: URL shows that createOrder finished and asked the frame to submit
        // the form with this id.
        assertTrue("form submitted", host.runUntil(() -> ("javascript:document.getElementById('" + formId + "').submit()")
                .equals(shadowOf(frame).getLastLoadedUrl()), 10000));
        // The pattern expects single-quoted attributes, with the action appearing before the
        // ref_id input; group 1 is the post URL and group 2 the reference.
        Matcher form = Pattern.compile("action='([^']+)'.*name='ref_id' value='([^']+)'").matcher(message.getString("form"));
        assertTrue(form.find());
        // Robolectric's WebView runs no script, so the form submission is replayed here by posting
        // ref_id to the action URL.
        return CheckoutSteps.fetch("POST", form.group(1), "ref_id=" + form.group(2));
    }

    /**
     * Same helper as in the gateway tests: it casts the view to TextView and returns its text as a
     * String.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
