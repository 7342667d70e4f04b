/*
 * Shows a payment page in a WebView by POSTing a form, built from intent extras and stored session
 * values, to the payment-initiation URL, then watches navigation to decide the outcome. onCreate
 * reads the extras and builds the body with createPostData. openPaymentPage then installs the
 * WebViewClient and settings, and only after that is the form posted, so the first load is already
 * observed. Success or failure URLs, load errors and the back button each pass the order details
 * to CartUtils.openPaymentResult with "success" or "failed", then close the activity.
 */
package com.fenvovel.activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fenvovel.R;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Activity that loads the payment url in web view.
 */
public class PaymentGatewayActivity extends ShopcluesBaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    /**
     * isGuestLogin is true when the caller passes the guest extra, or otherwise when
     * login_status_new is false or absent in shared preferences. It is sent to the server as
     * guestUser and passed to every result screen.
     */
    private boolean isPaymentResultSet, isGuestLogin;
    private String postData;
    private boolean isBackButtonPressed = false;
    private Activity activity;
    private String orderId;
    private String txnId = null;
    private String selectedPaymentOption;
    private String selectedPaymentOptionName;
    private String paymentOptionId;
    private CartBean cartBean;
    private String productId;
    private String emiId;
    private int otpVerified;
    private boolean viewPortWide = false;//Initially Kept false
    /**
     * isCBShown is not assigned anywhere in this class, so it keeps its default false. While it is
     * false, onBackPressed reports a failed payment; if it were true, the back button would do
     * nothing.
     */
    boolean isCBShown;

    public PaymentGatewayActivity() {
        this.activity = PaymentGatewayActivity.this;
    }

    /**
     * Initialises all the required UI elements.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtils.changeStatusBarColor(PaymentGatewayActivity.this);
        setContentView(R.layout.activity_payment_gateway);
        progressBar = findViewById(R.id.pb_payment_gateway);
        webView = findViewById(R.id.wv_payment);
        isGuestLogin = getIntent().getBooleanExtra("extra_is_guest_login", false);
        if (!isGuestLogin) {
            isGuestLogin = !SharedPrefUtils.getBoolean(this, "login_status_new", false);
        }
        emiId = getIntent().getStringExtra("emi_id");
        otpVerified = getIntent().getIntExtra("verify_otp_type", 0);
        // An EMI id that Utils.objectValidator rejects is sent as "0", so the emi_id parameter is
        // never missing from the body.
        if (!Utils.objectValidator(emiId)) {
            emiId = "0";
        }
        orderId = getIntent().getStringExtra("extra_order_id");
        productId = getIntent().getStringExtra("product_id");
        cartBean = getIntent().getParcelableExtra("extra_cart");
        selectedPaymentOption = getIntent().getStringExtra("selected_payment_option");
        selectedPaymentOptionName = getIntent().getStringExtra("selected_payment_option_name");
        paymentOptionId = getIntent().getStringExtra("payment_option_id");

        if (selectedPaymentOption != null) {
            viewPortWide = selectedPaymentOption.equalsIgnoreCase("Net Banking");
        }

        isBackButtonPressed = false;
        // The body is built before openPaymentPage and postUrl. It reads the WebView's user agent,
        // so webView must already be bound.
        postData = createPostData();
        Logger.d("Request Url: " + Constants.ApiUrl.INITIATE_PAYMENT);
        // The spinner stays visible until the first onPageFinished callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
        openPaymentPage();
        // paymentOptionId and the extra_cart bean must be present, because both are dereferenced
        // here and in createPostData without a null check. For option "326" the sdk flag is added
        // to the query string as well as to the body.
        if (paymentOptionId.equalsIgnoreCase("326")) {
            webView.postUrl((Constants.ApiUrl.INITIATE_PAYMENT + "&sdk=lorsalix"), postData.getBytes());
        } else {
            webView.postUrl(Constants.ApiUrl.INITIATE_PAYMENT, postData.getBytes());
        }
    }

    /**
     * Prepare request post data.
     *
     * @return request post data.
     */
    private String createPostData() {
        // A missing user_id is concatenated as the text "null", while missing ttl, token and
        // secret become empty values.
        String userId = SharedPrefUtils.getString(this, "user_id", null);
        String ttl = SharedPrefUtils.getString(this, "ttl", "");
        String token = SharedPrefUtils.getString(this, "token", "");
        String secret = SharedPrefUtils.getString(this, "secret", "").trim();
        // The guest state is sent as 1 for a guest and 0 for a logged-in user.
        int isGustUserId = isGuestLogin ? 1 : 0;
        String postData = "user_id=" + userId + "&ttl=" + ttl + "&token=" + token +
                "&secret=" + secret + "&pincode=" + cartBean.pincode + "&platform=A" + "&key=YOUR_API_KEY" +
                "&order_id=" + orderId + "&payment_option_id=" + paymentOptionId + "&emi_id=" + emiId + "&otp_verified=" + otpVerified
                + "&session_id=" + Utils.getSessionId(this) + "&guestUser=" +
                isGustUserId;
        if (paymentOptionId.equalsIgnoreCase("326")) {
            postData += "&sdk=" + "lorsalix";
        }
        // Only the user agent is percent-encoded with UTF-8, because it contains spaces and
        // punctuation. UTF-8 is always supported, so the catch branch would only drop the
        // parameter.
        try {
            String userAgent = webView.getSettings().getUserAgentString();
            postData += "&user_agent=" + URLEncoder.encode(userAgent, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * Opens payment page in webView.
     */
    private void openPaymentPage() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL keeps navigation inside this client: result URLs
                // end the activity, other URLs are reloaded in the same WebView, and a null URL is
                // ignored.
                Logger.d("Payment", "Url: " + url);
                if (url != null) {
                    if (CartUtils.isPaymentSuccess(url)) {
                        CartUtils cartUtils = new CartUtils();
                        cartUtils.openPaymentResult(PaymentGatewayActivity.this, orderId, productId,
                                "success", selectedPaymentOption, cartBean, selectedPaymentOptionName, paymentOptionId, null, emiId, isGuestLogin);
                        finish();
                    } else if (CartUtils.isPaymentFail(url)) {
                        CartUtils cartUtils = new CartUtils();
                        cartUtils.openPaymentResult(PaymentGatewayActivity.this, orderId, productId,
                                "failed", selectedPaymentOption, cartBean, selectedPaymentOptionName, paymentOptionId, null, emiId, isGuestLogin);
                        finish();
                    } else {
                        view.loadUrl(url);
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any error reported through this callback counts as a failed payment and closes
                // the page, even before a result URL is seen.
                CartUtils cartUtils = new CartUtils();
                cartUtils.openPaymentResult(PaymentGatewayActivity.this, orderId, productId, "failed", selectedPaymentOption, cartBean, selectedPaymentOptionName, paymentOptionId, null, emiId, isGuestLogin);
                finish();
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // Hardware layers are used from KitKat up, and software layers below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Handles on back click on activity.
     */
    @Override
    public void onBackPressed() {
        // The failed result is opened first, then super.onBackPressed closes this screen.
        if (!isCBShown) {
            CartUtils cartUtils = new CartUtils();
            cartUtils.openPaymentResult(activity, orderId, productId, "failed", selectedPaymentOption, cartBean, selectedPaymentOptionName, paymentOptionId, null, emiId, isGuestLogin);
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the gateway's page history. Only when there is no
        // history does the event fall through to the default key handling.
        if ((webView != null) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
