package com.fenvovel.checkout;

import android.app.Activity;

import com.fenvovel.AppHost;
import com.fenvovel.account.AccountSteps;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.login.LoginSteps;
import com.fenvovel.utils.Utils;

import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the checkout tests: a shopper of their own (registered with the stand-in through the
 * sign-up calls that the app's registration makes), logged in through the app's login screen, who
 * adds products from the product page and opens the cart, as a user does.
 */
final class CheckoutSteps {

    private CheckoutSteps() {
    }

    /** Starts the app, registers the phone at the stand-in and logs in through My Account; returns home. */
    static HomeActivity startLoggedIn(AppHost host, String phone) {
        AppHost.startServer();
        AppHost.installSignature();
        AccountSteps.newUser(phone, "b" + phone + "@test.example", "Meera", "Shah");
        host.launch();
        LoginSteps.logIn(host, phone);
        return (HomeActivity) host.current();
    }

    /** Opens the product as a home tile does and taps Add to cart; waits for the cart's answer. */
    static void addToCart(AppHost host, HomeActivity home, String productId) {
        ShadowToast.reset();
        android.view.View before = productPage(home);
        Utils.openProductDetail(home, productId, "", "", "HomePage");
        // The button shows before the product's reply has filled the page; the name marks that.
        assertTrue("product page", host.runUntil(() -> productPage(home) != null && productPage(home) != before, 20000));
        android.view.View page = productPage(home);
        // A product with options needs one chosen first, as the user taps a variant.
        android.view.ViewGroup variants = page.findViewById(R.id.ll_varients);
        if (variants != null && variants.getChildCount() > 0) {
            variants.getChildAt(0).performClick();
        }
        // The toast shows before the app has taken in the new cart, which the cart screen then shows.
        java.util.Set<com.android.volley.Request<?>> calls = AppHost.openCalls(home);
        page.findViewById(R.id.btn_add_to_cart).performClick();
        assertTrue("added to cart", host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null && calls.isEmpty(), 10000));
    }

    /** The view of the product page on top once its product has been filled in, or null. */
    private static android.view.View productPage(HomeActivity home) {
        android.view.View page = null;
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            android.view.View v = f.getView();
            if (f instanceof com.fenvovel.fragments.ProductDetailsFragment && v != null && v.findViewById(R.id.btn_add_to_cart).isShown()
                    && ((android.widget.TextView) v.findViewById(R.id.tv_product_name)).length() > 0) page = v;
        }
        return page;
    }

    /** Opens the cart from the toolbar and taps Place order; returns the screen that opens. */
    static Activity placeOrderFromCart(AppHost host, HomeActivity home) {
        shadowOf(home).clickMenuItem(R.id.action_cart);
        assertTrue("cart", host.runUntil(() -> home.findViewById(R.id.tv_place_order) != null
                && home.findViewById(R.id.tv_place_order).isShown(), 15000));
        home.findViewById(R.id.tv_place_order).performClick();
        assertTrue("checkout", host.runUntil(() -> host.current() != home, 10000));
        return host.current();
    }

    /** Fills the add-address form as a user types it (the pincode fills city and state) and saves. */
    static void saveAddress(AppHost host, Activity form, String name, String phone, String pincode) {
        ((android.widget.EditText) form.findViewById(R.id.et_name)).setText(name);
        ((android.widget.EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((android.widget.EditText) form.findViewById(R.id.et_pincode)).setText(pincode);
        assertTrue("city from the pincode", host.runUntil(() ->
                ((android.widget.EditText) form.findViewById(R.id.et_city)).length() > 0, 10000));
        ((android.widget.EditText) form.findViewById(R.id.et_house_no)).setText("12 Park Street");
        ((android.widget.EditText) form.findViewById(R.id.et_street)).setText("Near the Post Office");
        form.findViewById(R.id.tv_save).performClick();
    }

    /**
     * A new shopper with product 1004 in the cart goes from the cart through a new address
     * (pincode 110001) and checkout's Pay now to the payment modes, and waits for the named row.
     */
    static HomeActivity toPaymentModes(AppHost host, String phone, String row) {
        HomeActivity home = startLoggedIn(host, phone);
        addToCart(host, home, "1004");
        placeOrderFromCart(host, home);
        assertTrue("add address", host.runUntil(() -> host.current() instanceof com.fenvovel.activities.AddAddressActivity, 10000));
        saveAddress(host, host.current(), "Meera Shah", phone, "110001");
        assertTrue("checkout", host.runUntil(() -> host.current() instanceof com.fenvovel.activities.CheckoutActivity
                && host.current().findViewById(R.id.tv_pay_now).isEnabled(), 15000));
        host.current().findViewById(R.id.tv_pay_now).performClick();
        assertTrue("payment modes", host.runUntil(() -> host.current() instanceof com.fenvovel.activities.PaymentModeActivity
                && paymentRow(host.current(), row) != null, 15000));
        return home;
    }

    /** The payment row whose radio button reads the text, or null. */
    static android.widget.RadioButton paymentRow(Activity paymentMode, String text) {
        android.view.ViewGroup rows = paymentMode.findViewById(R.id.ll_payment_option);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            android.widget.RadioButton rb = rows.getChildAt(i).findViewById(R.id.rb_payment_mode);
            if (rb != null && rb.getText().toString().contains(text)) return rb;
        }
        return null;
    }

    /** Types the four OTP digits into the COD OTP screen. */
    static void typeCodOtp(Activity otpScreen, String otp) {
        int[] boxes = {R.id.et_otp_1, R.id.et_otp_2, R.id.et_otp_3, R.id.et_otp_4};
        for (int i = 0; i < boxes.length; i++) {
            ((android.widget.EditText) otpScreen.findViewById(boxes[i])).setText(String.valueOf(otp.charAt(i)));
        }
    }

    /**
     * Does what the WebView of the payment gateway screen would do (Robolectric's WebView loads no
     * pages): posts the screen's form to the gateway page and goes on as {@link #followPage} says.
     */
    static void runGatewayPage(AppHost host, com.fenvovel.activities.PaymentGatewayActivity gateway, String tap) {
        android.content.Intent in = gateway.getIntent();
        String form = "order_id=" + in.getStringExtra("extra_order_id") + "&payment_option_id=" + in.getStringExtra("payment_option_id")
                + "&otp_verified=" + in.getIntExtra("verify_otp_type", 0) + "&platform=A";
        followPage(host, gateway.findViewById(R.id.wv_payment), gateway, fetch("POST", com.fenvovel.utils.Constants.ApiUrl.INITIATE_PAYMENT, form), tap);
    }

    /**
     * Does what a WebView does with a page that the app shows: takes the link that the user taps
     * there ("pay" or "fail", or none when the page moves on by itself) and hands each URL the page
     * redirects to to the app's WebViewClient, following those that the app loads, until the screen closes.
     */
    static void followPage(AppHost host, android.webkit.WebView webView, Activity screen, String[] page, String tap) {
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();
        String next = page[0];
        if (next == null && tap != null) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("id='" + tap + "' href='([^']+)'").matcher(page[1]);
            assertTrue("link " + tap + " on the page", m.find());
            next = m.group(1);
        }
        while (next != null && !screen.isFinishing()) {
            client.shouldOverrideUrlLoading(webView, next);
            host.runUntil(() -> false, 50);
            next = next.equals(shadowOf(webView).getLastLoadedUrl()) ? fetch("GET", next, null)[0] : null;
        }
    }

    /** One HTTP exchange without following redirects: {redirect location or null, body}. */
    static String[] fetch(String method, String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setInstanceFollowRedirects(false);
            c.setRequestMethod(method);
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            String location = code / 100 == 3 ? c.getHeaderField("Location") : null;
            try (InputStream body = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String[]{location, body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8)};
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
