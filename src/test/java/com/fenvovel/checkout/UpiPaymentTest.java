package com.fenvovel.checkout;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenvovel.AppHost;
import com.fenvovel.R;
import com.fenvovel.activities.PaymentResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Google Pay: the app asks for the UPI request data, places the order and fires the upi://pay
 * intent at the UPI app; the host hands back the UPI app's answer. A failed answer shows the
 * failure screen, whose Pay again asks the UPI app once more; a successful one the placed order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UpiPaymentTest {

    @Test
    public void googlePayFailedThenPaidAgain() throws Exception {
        AppHost host = new AppHost();
        String phone = "9000001525";
        CheckoutSteps.toPaymentModes(host, phone, "Google Pay");
        Activity payment = host.current();
        CheckoutSteps.paymentRow(payment, "Google Pay").performClick();
        payment.findViewById(R.id.tv_pay_now).performClick();

        Intent upi = upiIntent(host);
        assertEquals("com.google.android.apps.nbu.paisa.user", upi.getPackage());
        assertEquals("store@upi", upi.getData().getQueryParameter("pa"));
        assertEquals("INR", upi.getData().getQueryParameter("cu"));
        assertTrue(Integer.parseInt(upi.getData().getQueryParameter("am")) > 0);
        answer(payment, upi, "FAILURE");
        assertTrue("failure screen", host.runUntil(() -> host.current() instanceof PaymentResultActivity
                && text(host.current(), R.id.tv_payment_status).equals(host.current().getString(R.string.your_payment_fail)), 15000));

        Activity failure = host.current();
        String orderId = failure.getIntent().getBundleExtra("extra_payment").getString("extra_order_id");
        host.otherIntents.clear();
        failure.findViewById(R.id.tv_right_button).performClick(); // Pay again
        Intent again = upiIntent(host);
        assertEquals("the order's own request", orderId, again.getData().getQueryParameter("tr"));
        answer(failure, again, "SUCCESS");
        assertTrue("paid", host.runUntil(() -> host.current() instanceof PaymentResultActivity && host.current() != failure
                && text(host.current(), R.id.tv_payment_helptext).contains("(Order ID: " + orderId + ") has been placed successfully"), 15000));
    }

    /** The upi://pay intent that the app fired at the UPI app. */
    private static Intent upiIntent(AppHost host) {
        assertTrue("upi intent", host.runUntil(() -> host.otherIntents.stream().anyMatch(i -> i.getData() != null && "upi".equals(i.getData().getScheme())), 15000));
        return host.otherIntents.stream().filter(i -> i.getData() != null && "upi".equals(i.getData().getScheme())).findFirst().get();
    }

    /** What the UPI app hands back (as UPI apps do: Status, txnId, responseCode, txnRef). */
    private static void answer(Activity caller, Intent upi, String status) {
        Intent data = new Intent();
        data.putExtra("Status", status);
        data.putExtra("txnId", "T" + upi.getData().getQueryParameter("tr"));
        data.putExtra("responseCode", "SUCCESS".equals(status) ? "00" : "ZM");
        data.putExtra("txnRef", upi.getData().getQueryParameter("tr"));
        shadowOf(caller).receiveResult(upi, Activity.RESULT_OK, data);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
