package com.fenvovel.checkout;

import android.app.Activity;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.AddAddressActivity;
import com.fenvovel.activities.CheckoutActivity;
import com.fenvovel.activities.PaymentModeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Placing the order fails when the shop changed meanwhile: the product sold out (4004), cash on
 * delivery stopped for the pincode (4044), the pincode is no longer served (5007). Each time the
 * payment screen closes with its message; for the address the checkout opens the address form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlaceOrderErrorsTest {

    @Test
    public void soldOutNoCodAndUnservedAddress() throws Exception {
        AppHost host = new AppHost();
        String phone = "9000001522";
        HomeActivity home = CheckoutSteps.startLoggedIn(host, phone);
        CheckoutSteps.addToCart(host, home, "1007");
        CheckoutSteps.placeOrderFromCart(host, home);
        assertTrue("add address", host.runUntil(() -> host.current() instanceof AddAddressActivity, 10000));
        CheckoutSteps.saveAddress(host, host.current(), "Meera Shah", phone, "400001");
        assertTrue("checkout", host.runUntil(() -> host.current() instanceof CheckoutActivity
                && host.current().findViewById(R.id.tv_pay_now).isEnabled(), 15000));
        Activity checkout = host.current();
        try {
            // Another shopper buys the last pieces while this one chooses how to pay.
            JSONObject[] stock = new JSONObject[1];
            payByCod(host, checkout, () -> stock[0] = AppHost.call("GET", "__test/stock?product_id=1007&stock=0", null));
            assertTrue("sold out", host.runUntil(() -> host.current() == checkout, 10000));
            assertEquals("Some products are out of stock. Please remove them to proceed your next step.", ShadowToast.getTextOfLatestToast());
            AppHost.call("GET", "__test/stock?product_id=1007&stock=" + stock[0].getLong("was"), null);

            payByCod(host, checkout, () -> AppHost.call("GET", "__test/pincode?pincode=400001&cod=0", null));
            assertTrue("no COD", host.runUntil(() -> host.current() == checkout, 10000));
            assertEquals("COD is not allowed for this order. Please select other payment mode.", ShadowToast.getTextOfLatestToast());
            AppHost.call("GET", "__test/pincode?pincode=400001&cod=1", null);

            payByCod(host, checkout, () -> AppHost.call("GET", "__test/pincode?pincode=400001&served=0", null));
            assertTrue("address form", host.runUntil(() -> host.current() instanceof AddAddressActivity, 10000));
            assertTrue(ShadowToast.showedToast("Invalid Address. Please verify and update."));
            assertEquals("400001", ((android.widget.EditText) host.current().findViewById(R.id.et_pincode)).getText().toString());
        } finally {
            AppHost.call("GET", "__test/pincode?pincode=400001&cod=1&served=1", null);
        }
    }

    /** From checkout: Pay now, Cash on Delivery; then the shop changes (meanwhile) and the shopper taps Pay now. */
    private static void payByCod(AppHost host, Activity checkout, Runnable meanwhile) {
        ShadowToast.reset();
        checkout.findViewById(R.id.tv_pay_now).performClick();
        assertTrue("payment modes", host.runUntil(() -> host.current() instanceof PaymentModeActivity
                && CheckoutSteps.paymentRow(host.current(), "Cash on Delivery") != null, 15000));
        Activity payment = host.current();
        CheckoutSteps.paymentRow(payment, "Cash on Delivery").performClick();
        meanwhile.run();
        payment.findViewById(R.id.tv_pay_now).performClick();
    }
}
