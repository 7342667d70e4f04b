package com.fenvovel.checkout;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.AddAddressActivity;
import com.fenvovel.activities.CheckoutActivity;
import com.fenvovel.activities.GenerateOTPActivity;
import com.fenvovel.activities.PaymentGatewayActivity;
import com.fenvovel.activities.PaymentModeActivity;
import com.fenvovel.activities.PaymentResultActivity;
import com.fenvovel.login.LoginSteps;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * From cart to a placed cash-on-delivery order: a logged-in shopper with a product in the cart
 * taps Place order, adds the delivery address, sees the product in the order summary, picks Cash on Delivery, confirms with the OTP sent
 * to the delivery phone and sees the result screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CheckoutTest {

    @Test
    public void cartToPlacedCodOrder() throws Exception {
        AppHost host = new AppHost();
        String phone = "9000001501";
        HomeActivity home = CheckoutSteps.startLoggedIn(host, phone);
        CheckoutSteps.addToCart(host, home, "1004");
        CheckoutSteps.addToCart(host, home, "1005");

        // A shopper with no address yet is asked for one first.
        CheckoutSteps.placeOrderFromCart(host, home);
        assertTrue("add address", host.runUntil(() -> host.current() instanceof AddAddressActivity, 10000));
        CheckoutSteps.saveAddress(host, host.current(), "Meera Shah", phone, "110001");
        assertTrue("checkout with the address", host.runUntil(() -> host.current() instanceof CheckoutActivity
                && ((TextView) host.current().findViewById(R.id.tv_address)).getText().toString().contains("110001")
                && host.current().findViewById(R.id.tv_pay_now).isEnabled(), 15000));
        Activity checkout = host.current();
        // The order summary lists each product with its price and quantity (rows as the list draws them, whatever
        // their pictures' heights).
        ExpandableListView summary = checkout.findViewById(R.id.elv_checkout);
        android.widget.ExpandableListAdapter rows = summary.getExpandableListAdapter();
        assertEquals(2, rows.getGroupCount());
        assertEquals("Tarang Bass Wireless Headphones ₹1169 x1", summaryRow(rows.getGroupView(0, false, null, summary)));
        assertEquals("Tarang Wired Earphones With Mic ₹299 x1", summaryRow(rows.getGroupView(1, false, null, summary)));
        checkout.findViewById(R.id.tv_pay_now).performClick();

        assertTrue("payment modes", host.runUntil(() -> host.current() instanceof PaymentModeActivity
                && CheckoutSteps.paymentRow(host.current(), "Cash on Delivery") != null, 15000));
        Activity payment = host.current();
        RadioButton cod = CheckoutSteps.paymentRow(payment, "Cash on Delivery");
        cod.performClick();
        payment.findViewById(R.id.tv_pay_now).performClick();

        assertTrue("COD OTP screen", host.runUntil(() -> host.current() instanceof GenerateOTPActivity
                && !LoginSteps.otp(phone).isEmpty(), 15000));
        Activity otpScreen = host.current();
        CheckoutSteps.typeCodOtp(otpScreen, LoginSteps.otp(phone));
        otpScreen.findViewById(R.id.tv_verify).performClick();

        // Confirmed COD orders pass the gateway page, which goes straight on to the success URL.
        assertTrue("gateway", host.runUntil(() -> host.current() instanceof PaymentGatewayActivity, 15000));
        String orderId = host.current().getIntent().getStringExtra("extra_order_id");
        CheckoutSteps.runGatewayPage(host, (PaymentGatewayActivity) host.current(), null);
        assertTrue("result screen", host.runUntil(() -> host.current() instanceof PaymentResultActivity, 15000));
        Activity result = host.current();
        assertTrue("placed order shown", host.runUntil(() -> ((TextView) result.findViewById(R.id.tv_payment_helptext)).getText().toString()
                .contains("(Order ID: " + orderId + ") has been placed successfully"), 10000));
        assertEquals("Thank You Meera Shah!", ((TextView) result.findViewById(R.id.tv_payment_status)).getText().toString());
        // The result screen's ad view takes its size from the layout (without one it shows an error instead).
        assertEquals(AdSize.MEDIUM_RECTANGLE, ((PublisherAdView) result.findViewById(R.id.adView)).getAdSize());
    }

    private static String summaryRow(View row) {
        return ((TextView) row.findViewById(R.id.tv_product)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_price)).getText() + " x" + ((TextView) row.findViewById(R.id.et_quantity)).getText();
    }
}
