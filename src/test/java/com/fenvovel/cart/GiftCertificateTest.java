package com.fenvovel.cart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.CheckoutActivity;
import com.fenvovel.activities.PaymentModeActivity;
import com.fenvovel.login.LoginSteps;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gift certificates on the payment screen, reached from the app's start: cart, checkout, pay;
 * the bank offers open in a bottom sheet; the Gift Certificate row takes a code, the stand-in applies
 * it to the cart, and it is removed again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GiftCertificateTest {

    private final AppHost host = new AppHost();

    /** The payment row whose method name reads the text. */
    private static View row(Activity payment, String text) {
        ViewGroup rows = payment.findViewById(R.id.ll_payment_option);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            CheckBox cb = rows.getChildAt(i).findViewById(R.id.cb_payment_mode);
            if (cb != null && cb.isShown() && cb.getText().toString().contains(text)) return rows.getChildAt(i);
        }
        return null;
    }

    @Test
    public void giftCertificateAppliesAndIsRemoved() throws Exception {
        AppHost.startServer();
        AppHost.installSignature();
        host.launch();
        String phone = "9000001431";
        LoginSteps.signUp(host, phone, "g" + phone + "@test.example");
        HomeActivity home = (HomeActivity) host.current();
        CartSession.addAddress(SharedPrefUtils.getString(home, "user_id", ""), phone, "110001");

        Utils.openProductDetail(home, "1004", "", "", "HomePage");
        assertTrue(host.runUntil(() -> {
            ViewGroup v = home.findViewById(R.id.ll_varients);
            return v != null && v.getChildCount() > 0;
        }, 20000));
        ((ViewGroup) home.findViewById(R.id.ll_varients)).getChildAt(0).performClick();
        home.findViewById(R.id.btn_add_to_cart).performClick();
        assertTrue(host.runUntil(() -> "Added to cart".equals(ShadowToast.getTextOfLatestToast()), 10000));
        shadowOf(home).clickMenuItem(R.id.action_cart);
        assertTrue(host.runUntil(() -> home.findViewById(R.id.tv_place_order) != null && home.findViewById(R.id.tv_place_order).isShown(), 15000));
        home.findViewById(R.id.tv_place_order).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof CheckoutActivity && host.current().findViewById(R.id.tv_pay_now).isEnabled()
                && ((TextView) host.current().findViewById(R.id.tv_pay_now)).getText().toString().endsWith("₹1169"), 15000));
        host.current().findViewById(R.id.tv_pay_now).performClick();
        assertTrue("payment modes", host.runUntil(() -> host.current() instanceof PaymentModeActivity && row(host.current(), "Gift Certificate") != null, 15000));
        Activity payment = host.current();

        // The payment reply's bank offer heads the screen; View all lists every offer in a bottom sheet.
        assertEquals("Extra Rs. 50 off on UPI payments", ((TextView) payment.findViewById(R.id.tv_bank_offer_text)).getText().toString());
        payment.findViewById(R.id.tv_view_all_bank_offer).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        ViewGroup offers = sheet.findViewById(R.id.ll_bank_offers_list);
        assertEquals(1, offers.getChildCount());
        assertEquals("Extra Rs. 50 off on UPI payments", ((TextView) offers.getChildAt(0).findViewById(R.id.tv_bank_offer_text)).getText().toString());
        sheet.findViewById(R.id.iv_cross).performClick();
        assertTrue(!sheet.isShowing());

        View gift = row(payment, "Gift Certificate");
        // Cash on Delivery is offered as its own method (type 4), not as the certificate row.
        ViewGroup rows = payment.findViewById(R.id.ll_payment_option);
        boolean cod = false;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView rb = rows.getChildAt(i).findViewById(R.id.rb_payment_mode);
            cod |= rb.isShown() && rb.getText().toString().contains("Cash on Delivery");
        }
        assertTrue(cod);

        ((CheckBox) gift.findViewById(R.id.cb_payment_mode)).setChecked(true);
        assertTrue(host.runUntil(() -> gift.findViewById(R.id.et_gc).isShown(), 5000));
        EditText code = gift.findViewById(R.id.et_gc);

        // A code of the wrong form is refused on the screen; an unknown one by the server.
        code.setText("GC12");
        gift.findViewById(R.id.tv_apply).performClick();
        assertEquals("Please enter valid 17 digit code.", ((TextView) gift.findViewById(R.id.tv_error_apply_coupon)).getText().toString());
        code.setText("GC999ABCDEFGHIJKL");
        gift.findViewById(R.id.tv_apply).performClick();
        assertTrue(host.runUntil(() -> ((TextView) gift.findViewById(R.id.tv_error_apply_coupon)).getText().toString().equals("Invalid gift certificate"), 10000));

        // A real certificate pays 500 of 1169 (the line at its sales-booster price); the rest is left to another method.
        code.setText("GC500ABCDEFGHIJKL");
        gift.findViewById(R.id.tv_apply).performClick();
        TextView msg = gift.findViewById(R.id.tv_gc_msg);
        assertTrue(host.runUntil(() -> msg.isShown() && msg.getText().toString().contains("₹500 has been used from Gift Certificate.")
                && msg.getText().toString().contains("Choose a different payment option to pay ₹669"), 10000));

        // Removing it gives the full amount back.
        ViewGroup applied = gift.findViewById(R.id.ll_gc);
        assertEquals("GC500ABCDEFGHIJKL", ((TextView) applied.getChildAt(0).findViewById(R.id.et_coupon)).getText().toString());
        applied.getChildAt(0).findViewById(R.id.tv_remove).performClick();
        assertTrue(host.runUntil(() -> !msg.isShown() || msg.getText().length() == 0, 10000));
        assertTrue(((CheckBox) gift.findViewById(R.id.cb_payment_mode)).isEnabled());
    }
}
