/*
 * Shows the outcome of an order's payment, built in onCreate from an "extra_payment" bundle plus a
 * cart parcelled on the intent. The success branch thanks the user, sends purchase analytics
 * (Firebase, Facebook app events, MoEngageTrack and a tracking pixel) and stores a product id for
 * later personalization. The failed branch fetches server fail data, which decides the retry
 * buttons. Clicks are routed by each button's current label text, so one view can mean track
 * order, pay again, change method, convert to COD or continue shopping. Pay again for some options
 * loads a form into an embedded web view, whose JavaScript bridge submits it and whose URL watcher
 * restarts this screen with the new status.
 */
package com.fenvovel.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvovel.R;
import com.fenvovel.adapter.PersonalizeProductAdapter;
import com.fenvovel.analytics.MoEngageTrack;
import com.fenvovel.bean.PersonalizeParentBean;
import com.fenvovel.bean.PersonalizeTrackerBean;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.bean.cart.Momoe;
import com.fenvovel.bean.cart.PaymentFailBean;
import com.fenvovel.bean.cart.UpiRequestBean;
import com.fenvovel.bean.cart.request.MomoeIframeRequest;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.listener.NetworkRequestListener;
import com.fenvovel.listener.PersonalizeListener;
import com.fenvovel.myaccount.OrderDetailsActivity;
import com.fenvovel.myaccount.WebViewActivity;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PersonalizeProductsUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.UpiUtil;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;
import com.fenvovel.view.MomoeWebview;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentResultActivity extends ShopcluesBaseActivity implements View.OnClickListener {
    /**
     * Container for the status block: made visible at once on success, but on failure only inside
     * getOrderFailData's response callback.
     */
    private View rlPayment;
    private TextView tvLeftButton;
    private TextView tvRightButton;
    private TextView tvRateTheApp;
    /**
     * Parcelled cart from the intent's "extra_cart" extra; may be null. It is forwarded to every
     * follow-up screen and request and feeds the analytics and the local points deduction.
     */
    private CartBean cartBean;
    private TextView tvPaymentFail;
    private String selectedPaymentOption = "";
    private String selectedPaymentOptionName = "";
    private RelativeLayout rlrefer;
    private boolean isGuestLogin;
    /**
     * Read from the bundle in onCreate, then overwritten by openTezSdk and submitForm before they
     * start their own flows.
     */
    private String orderId;
    private String muid;
    private String productId;
    private TextView tvPersonalizeTitle;
    /**
     * Compared against fixed option ids to pick the pay-again route, set the seamless and UPI
     * flags and report the purchase mode.
     */
    private String paymentOptionId;
    private String emiId;
    private RecyclerView rvPersonalizeProducts;
    private RelativeLayout rlPersonalizeBlock;
    /**
     * Filled only by getUpiRequestData's response and read by openTezSdk; stays null until that
     * response arrives.
     */
    private UpiRequestBean upiRequestBean;
    /**
     * Set only when fail data arrives with status 0. While null, conversion to COD sends a fee of
     * "0" and the dialog shows the no-charge message.
     */
    private PaymentFailBean paymentFailBean;
    private TextView tvCbReferAndEarn;
    /**
     * True only for option ids 162 and 163; together with isFromUpi it sends pay again to the
     * in-page form.
     */
    private boolean isFromSeamless = false;
    private TextView tvPaymentHelpText;
    private String phone;
    private boolean isFromUpi = false;
    private LinearLayout llBanner;
    private WebView payUWebView;
    /**
     * Selects the form-submit path in submitForm and whether onBackPressed may report a failed
     * payment.
     */
    boolean isCBShown;
    /**
     * Null until setupMomoeWebView runs from getMomoeIframe, so code outside that flow checks it
     * before use.
     */
    private MomoeWebview wvMomoe;
    boolean showCriteoAds=false;
    /**
     * Id of the page form, handed over by the page through JavaScriptInterface.createOrder and
     * then submitted by submitForm.
     */
    private String formId;
    /**
     * Reference id from the iframe response: stored here for option 162 and in momoeRefIdDC for
     * any other option.
     */
    private String momoeRefIdCC;
    private String momoeRefIdDC;
    private String momoeResponseUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_payment_result);
        setToolBar(getString(R.string.title_payment_result));

        // Resets cart-session preferences and records that a payment finished. This runs on every
        // creation and for both outcomes, including the restart after conversion to COD.
        SharedPrefUtils.setBoolean(this, "auto_apply_cb", false);
        SharedPrefUtils.setBoolean(this, "vip_gold_added_to_cart", false);
        SharedPrefUtils.setString(this, "last_selected_profile_id", null);
        SharedPrefUtils.setBoolean(this, "is_payment_done", true);

        ImageView ivPaymentStatusIcon = findViewById(R.id.img_paymentstatus_icon);
        TextView tvPaymentStatus = findViewById(R.id.tv_payment_status);
        tvPaymentHelpText = findViewById(R.id.tv_payment_helptext);

        View tvOr = findViewById(R.id.tv_or);
        TextView tvCbInfo = findViewById(R.id.tv_cb_info);
        tvLeftButton = findViewById(R.id.tv_left_button);
        tvRightButton = findViewById(R.id.tv_right_button);
        tvRateTheApp = findViewById(R.id.tv_rate_the_app);
        tvPaymentFail = findViewById(R.id.tv_payment_fail);
        TextView tvWhatsappMobile = findViewById(R.id.tv_whatsapp_mobile);
        tvCbReferAndEarn = findViewById(R.id.tv_invite);
        rlrefer = findViewById(R.id.rl_invite);
        llBanner = findViewById(R.id.ll_banner);
        tvCbInfo.setOnClickListener(view->{
            // Opens the wallet terms page in WebViewActivity; "to_open_url" tells it to load the
            // URL given in "value".
            startActivity(new Intent(PaymentResultActivity.this, WebViewActivity.class)
                    .putExtra("to_open_url", true).putExtra("value","https://cdn.store.example/images/banners/tnc_wallet.html"));
        });
        // With no stored number, string concatenation yields the label "Mobile: null".
        phone = SharedPrefUtils.getString(this, "last_order_phone_number", null);
        tvWhatsappMobile.setText("Mobile: " + phone);

        Switch whastappNotification = findViewById(R.id.switch_whatsapp);
        // Each toggle sends "1" for on or "0" for off for the stored phone, with no response
        // listener.
        whastappNotification.setOnCheckedChangeListener((buttonView, isChecked) -> new CartUtils().updateUserNotification(PaymentResultActivity.this, phone, isChecked ? "1" : "0", null));


        rlPayment = findViewById(R.id.rl_payment);
        TextView tvTitle = findViewById(R.id.title);
        rvPersonalizeProducts = findViewById(R.id.rv_more_product_list);
        rlPersonalizeBlock = findViewById(R.id.rl_personalize_block);
        tvPersonalizeTitle = findViewById(R.id.tv_personalize_title);

        View ivWhatsappSetting=findViewById(R.id.iv_whatsapp_setting);
        ivWhatsappSetting.setOnClickListener(this);
        tvLeftButton.setOnClickListener(this);
        tvRightButton.setOnClickListener(this);
        tvRateTheApp.setOnClickListener(this);
        findViewById(R.id.tv_invite_friend).setOnClickListener(this);

        // Depends only on preferences, so it runs before the bundle is read and for both outcomes.
        showReferAndEarnBlock();

        showCriteoAds = SharedPrefUtils.getBoolean(this, "show_criteo_ads", false);

        // Without this bundle no outcome is drawn and cartBean stays null, so updateCluesBucks
        // below changes nothing.
        Bundle bundle = getIntent().getBundleExtra("extra_payment");
        if (bundle != null) {
            isGuestLogin = bundle.getBoolean("extra_is_guest_login", false);
            emiId = bundle.getString("emi_id");

            boolean isCOD = bundle.getBoolean("is_cod", false);
            orderId = bundle.getString("extra_order_id");
            muid = bundle.getString("extra_muid");
            productId = bundle.getString("product_id");
            selectedPaymentOption = bundle.getString("selected_payment_option", "");
            selectedPaymentOptionName = bundle.getString("selected_payment_option_name", "");
            paymentOptionId = bundle.getString("payment_option_id");
            // The cart is read from the intent itself, not from the bundle, matching how
            // convertPrepaidToCod packs it.
            cartBean = getIntent().getParcelableExtra("extra_cart");
            isCBShown = SharedPrefUtils.getBoolean(this, "custom_browser",false);
            isCBShown=false;
            // Both flags are read later by the pay-again branch of onClick; any other option id
            // leaves them false.
            if ("162".equals(paymentOptionId) || "163".equals(paymentOptionId)) {
                isFromSeamless = true;
            } else {
                isFromSeamless = false;
            }

            if ("183".equals(paymentOptionId)) {
                isFromUpi = true;
            } else {
                isFromUpi = false;
            }

            // Matched case-insensitively. A status that is neither "success" nor "failed" leaves
            // the layout as inflated.
            if (bundle.getString("extra_payment_status").equalsIgnoreCase("success")) {

                try {
                    // Notifies other screens to refresh; a failure here is caught so the rest of
                    // the success screen still builds.
                    EventManager.getInstance().fireEvent("return_filed", "");
                    EventManager.getInstance().fireEvent("refresh_this_page", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // COD orders and option 61 get the "Order Confirmed" title; only option 61 also
                // places the order through CartUtils with its flag set to true.
                if (isCOD || "61".equalsIgnoreCase(paymentOptionId)) {
                    setToolBar("Order Confirmed");
                    if("61".equalsIgnoreCase(paymentOptionId))
                    {
                        CartUtils.placeLorsalixOrder(this,orderId,true);
                    }
                } else {
                    setToolBar(getString(R.string.payment_successful));
                }

                // Fires the success tracking pixel unless the "disable_lorsalix_pixel" preference is
                // set.
                trackLorsalixPixelForSuccessOrder();
                ivPaymentStatusIcon.setImageResource(R.drawable.ic_payment_success);
                // A missing name falls back to guest, e.g. a null name shows "Thank You Guest!"
                // and "Asha" shows "Thank You Asha!".
                String userName = SharedPrefUtils.getString(this, "user_name_on_thank_you", null);

                tvPaymentStatus.setText("Thank You " + (Utils.objectValidator(userName) ? userName + "!" : "Guest!"));
                String message = "Your Order (Order ID: " + orderId + ") has been placed successfully.";

                rlPayment.setVisibility(View.VISIBLE);

                tvPaymentHelpText.setText(Html.fromHtml(message));
                tvLeftButton.setText(getString(R.string.track_order));
                tvRightButton.setText(getString(R.string.continue_shopping));
                tvPaymentFail.setVisibility(View.GONE);

                trackMoengageOrderEvent("Payment_Successful");
                trackSuccessOrdersState();

                // The highest-priced product id is stored only when the cart has a product list;
                // storePersonalizedPID reads that list without further checks.
                if (Utils.objectValidator(cartBean) && Utils.objectValidator(cartBean.cartProductList))
                    storePersonalizedPID();

            } else if (bundle.getString("extra_payment_status").equalsIgnoreCase("failed")) {
                // Failure layout: rlPayment is not made visible here; getOrderFailData shows it
                // once its response arrives, whatever the status.
                rlPayment.setBackgroundColor(getResources().getColor(R.color.transparent));

                findViewById(R.id.rl_fraud_call).setVisibility(View.GONE);
                findViewById(R.id.rl_parent).setBackgroundColor(getResources().getColor(R.color.white));
                findViewById(R.id.view_layout_seperator).setVisibility(View.GONE);
                findViewById(R.id.divider).setVisibility(View.GONE);
                ((ViewGroup) findViewById(R.id.rl_parent)).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                findViewById(R.id.adViewLayout).setVisibility(View.GONE);


                setToolBar(getString(R.string.payment_failed));

                tvOr.setVisibility(View.GONE);
                ivPaymentStatusIcon.setImageResource(R.drawable.ic_payment_fail);
                tvPaymentStatus.setText(R.string.your_payment_fail);
                tvLeftButton.setVisibility(View.GONE);
                // Defaults before the server answer: right reads pay again, the third button reads
                // change payment method, and the left stays hidden until the convert flag allows
                // it.
                tvRightButton.setText(R.string.pay_again);
                tvRateTheApp.setText(R.string.change_payment_method);
                tvTitle.setVisibility(View.GONE);
                tvRateTheApp.setVisibility(View.VISIBLE);
                rlrefer.setVisibility(View.GONE);
                tvPaymentFail.setVisibility(View.VISIBLE);

                // For COD the right button is relabelled to change method. getOrderFailData later
                // changes only visibility, not labels, so onClick keeps routing it as change
                // method.
                if (isCOD) {
                    tvRightButton.setText(R.string.change_payment_method);
                    tvRateTheApp.setVisibility(View.GONE);
                }
                getOrderFailData();
                trackMoengageOrderEvent("Payment_Failure");
            }
        }
        // Runs only on the first creation, and not after a conversion to cash on delivery. It only
        // deducts when a cart with used points is present.
        if (savedInstanceState == null && (bundle == null || !bundle.getBoolean("convert_to_cod_auto", false)))
            updateCluesBucks();
    }

    /**
     * Queries the notification opt-in for the stored phone; only a response of "1" reveals the
     * notification rows, any other value leaves them as laid out.
     */
    private void getUserNotification() {
        new CartUtils().getUserNotification(this, phone, new NetworkRequestListener<String>() {
            @Override
            public void onResponse(String data, int status) {
                if ("1".equalsIgnoreCase(data)) {
                    findViewById(R.id.tv_whatsapp).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_whatsapp_mobile).setVisibility(View.VISIBLE);
                    findViewById(R.id.iv_whatsapp).setVisibility(View.VISIBLE);
                    findViewById(R.id.iv_whatsapp_setting).setVisibility(View.VISIBLE);
                    findViewById(R.id.rl_whatsapp_notification).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showReferAndEarnBlock() {
        // A positive inviter amount shows the block, e.g. 100 gives "Refer us and Get ₹100
        // <referral text> for every friend"; 0 or no value hides it.
        if (SharedPrefUtils.getInt(this, "referral_inviter_amount", 0) > 0) {

            rlrefer.setVisibility(View.VISIBLE);
            String inviteMessage = "Refer us and Get " + getResources().getString(R.string.rupee_symbol)
                    + SharedPrefUtils.getInt(this, "referral_inviter_amount", 50) + " "+ CommonUtils.getReferralText(this)+ " for every friend";

            tvCbReferAndEarn.setText(inviteMessage);
        } else {
            rlrefer.setVisibility(View.GONE);
        }

    }


    /**
     * Status 0 means the fail data arrived. Then the server flags decide which buttons show: the
     * convert flag drives the left button, pay again the right, and change method the third.
     * rlPayment is shown whatever the status, so the layout always appears.
     */
    private void getOrderFailData() {
        CustomProgressDialog progressDialog = CustomProgressDialog.show(this);
        new CartUtils().getDataForPaymentFailed(this, orderId, (data, status) -> {
            // Dismissed first so the dialog closes on both success and error responses.
            CustomProgressDialog.dismiss(progressDialog);

            if (status == 0) {
                // Kept for showConvertToCodDialog and convertPrepaidToCod, which read its COD fee.
                paymentFailBean = data;


                if (Utils.objectValidator(data.displayMessage)) {
                    tvPaymentHelpText.setText(Html.fromHtml(data.displayMessage));
                } else {
                    tvPaymentHelpText.setVisibility(View.GONE);
                }

                if (Utils.objectValidator(data.pgwErrorMessage)) {
                    tvPaymentFail.setText(Html.fromHtml(data.pgwErrorMessage));
                    tvPaymentFail.setVisibility(View.VISIBLE);
                }

                if (data.covertToCodEnabled) {
                    // This label is what onClick's left-button branch matches to open the
                    // conversion dialog.
                    tvLeftButton.setText(R.string.convert_to_cod);
                    tvLeftButton.setVisibility(View.VISIBLE);
                } else {
                    tvLeftButton.setVisibility(View.GONE);
                }

                if (data.payAgainEnabled) {
                    tvRightButton.setVisibility(View.VISIBLE);
                } else {
                    tvRightButton.setVisibility(View.GONE);
                }

                if (data.changePaymentMethodEnabled) {
                    tvRateTheApp.setVisibility(View.VISIBLE);
                } else {
                    tvRateTheApp.setVisibility(View.GONE);
                }


            }
            rlPayment.setVisibility(View.VISIBLE);
        });

    }

    /**
     * Asks for confirmation before converting the failed prepaid order; only a positive button is
     * set, so closing the dialog any other way does nothing.
     */
    private void showConvertToCodDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setPositiveButton(getString(R.string.continue_btn), (dialogInterface, i) -> {

            convertPrepaidToCod();
        });

        // A non-zero fee is shown in the message, e.g. codFee "40" formats the template with
        // "₹40"; a fee parsed as zero or missing fail data gives the no-charge text.
        if (paymentFailBean != null && Utils.parseInt(paymentFailBean.codFee) != 0) {
            builder.setMessage(String.format(getString(R.string.convert_to_cod_msg), getString(R.string.rupee_symbol) + paymentFailBean.codFee));

        } else {
            builder.setMessage("Convert this order into Cash on Delivery without any extra charges");
        }

        builder.show();
    }

    private void convertPrepaidToCod() {
        CustomProgressDialog progressDialog = CustomProgressDialog.show(this);
        // Without fail data the server is told the fee is "0".
        String fee = paymentFailBean == null ? "0" : paymentFailBean.codFee;
        new CartUtils().convertPrepaidToCod(this, orderId, fee, new NetworkRequestListener<String>() {
            @Override
            public void onResponse(String data, int status) {
                CustomProgressDialog.dismiss(progressDialog);
                // Only the exact response body "200" counts as success; anything else shows a
                // toast and keeps this screen.
                if (!"200".equals(data)) {
                    Toast.makeText(PaymentResultActivity.this, "Error occurred, please try again.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A status of 200 restarts this screen in success mode as a cash order with the
                // same order, product and cart. muid and payment_option_id are not passed, so the
                // new instance holds them as null.
                Intent i = new Intent(PaymentResultActivity.this, PaymentResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("extra_payment_status", "success");
                bundle.putString("extra_order_id", orderId);
                bundle.putBoolean("is_cod", true);
                bundle.putString("product_id", productId);
                bundle.putString("selected_payment_option", "Convert To COD");
                bundle.putString("selected_payment_option_name", "Convert To COD");
                bundle.putBoolean("convert_to_cod_auto", true);
                i.putExtra("extra_cart", cartBean);
                i.putExtra("extra_payment", bundle);
                startActivity(i);
                finish();

                // The cart screen is closed after this instance finishes, so returning from the
                // new screen does not land on the old cart.
                new CartUtils().finishCartScreen(PaymentResultActivity.this);

            }
        });
    }

    /**
     * Shows the ad view with a placeholder background and starts loading; on load it lets the
     * parent layout's children take focus, and failures are only logged.
     */
    private void loadGoogleAd() {
        PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
        PublisherAdView publisherAdView = findViewById(R.id.adView);
        publisherAdView.setVisibility(View.VISIBLE);
        publisherAdView.setBackgroundResource(R.drawable.ad_default_shopclues_logo_medium_rectangle);
        publisherAdView.loadAd(adRequestBuilder.build());
        Logger.d("Ads", "ad loading start");

        publisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ((ViewGroup) findViewById(R.id.rl_parent)).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                Logger.d("Ads", "ad load success");

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Logger.d("Ads", "ad load Fail");
            }
        });
    }


    /**
     * Picks the product with the highest productPrePriceTotal. The comparison is strict, so ties
     * keep the earlier one: totals 500, 900, 900 store the second product's id. If no total
     * exceeds 0, an empty id is stored.
     */
    private void storePersonalizedPID() {
        String personalizePid = "";
        int totalPrice = 0;
        int size = cartBean.cartProductList.size();

        for (int i = 0; i < size; i++) {
            CartProductBean cartProductBean = cartBean.cartProductList.get(i);

            if (cartProductBean.productPrePriceTotal > totalPrice) {
                personalizePid = cartProductBean.product_id;
                totalPrice = cartProductBean.productPrePriceTotal;
            }
        }
        SharedPrefUtils.setString(PaymentResultActivity.this, "PersonalizePid", personalizePid);
    }

    /**
     * Requests recommendations for the given product on the "ThankYou" page and hands the result,
     * with the same id, to displayPersonalizeBlock.
     */
    private void setPersonalizeBlock(String pid) {
        PersonalizeProductsUtils.getInstance().personalizeNetworkRequest(PaymentResultActivity.this, pid, "ThankYou", new PersonalizeListener<PersonalizeParentBean>() {
            @Override
            public void loadPersonalizeBlock(PersonalizeParentBean personalizeParentBean) {
                displayPersonalizeBlock(personalizeParentBean, pid);
            }
        });
    }

    private void displayPersonalizeBlock(PersonalizeParentBean personalizeParentBean, String pid) {
        // The block is shown only when the response and its product list are valid; otherwise it
        // keeps its current visibility.
        if (Utils.objectValidator(personalizeParentBean) && Utils.objectValidator(personalizeParentBean.getPersonalizeProductBeanArrayList())) {
            rlPersonalizeBlock.setVisibility(View.VISIBLE);
            tvPersonalizeTitle.setText(personalizeParentBean.getBlockTitle());

            // Tags item taps with the page, the source product id and the block name so the
            // adapter can report where they came from.
            PersonalizeTrackerBean bean = new PersonalizeTrackerBean();
            bean.pageName = "ThankYou";
            bean.blockProductId = pid;
            bean.blockName = "ALSO_BOUGHT";

            PersonalizeProductAdapter personalizeProductAdapter = new PersonalizeProductAdapter(PaymentResultActivity.this, personalizeParentBean, bean);
            LinearLayoutManager layoutManager = new LinearLayoutManager(PaymentResultActivity.this, LinearLayoutManager.HORIZONTAL, false);
            rvPersonalizeProducts.setLayoutManager(layoutManager);
            rvPersonalizeProducts.setAdapter(personalizeProductAdapter);
        }
    }

    /**
     * Deducts the points used in this cart from the locally cached total, skipping any result
     * below zero: total 120 with 50 used stores 70, while total 30 with 50 used leaves 30.
     */
    private void updateCluesBucks() {
        if(cartBean!=null && cartBean.cbUsed>0){
            int totalCluesBucks=SharedPrefUtils.getInt(this,"total_cluesbucks",0);
            if((totalCluesBucks-cartBean.cbUsed)>=0) {
                SharedPrefUtils.setInt(this, "total_cluesbucks", (totalCluesBucks - cartBean.cbUsed));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_whatsapp_setting:
                // Shows the settings bar, then hides it 3000 ms later through a Handler on the
                // main looper.
                findViewById(R.id.rl_bottom_bar).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.rl_bottom_bar).setVisibility(View.GONE);
                    }
                }, 3000);
                break;
            case R.id.tv_invite_friend:
                // This screen finishes before the local "referapp" broadcast is sent.
                finish();
                Intent intent = new Intent("referapp");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                break;

            case R.id.tv_left_button:
                // Acts while the label reads "track order" or "convert to COD". For track order,
                // logged-in users go to order details. Everyone else goes to login, carrying the
                // order id.
                if (tvLeftButton.getText().toString().trim().equalsIgnoreCase(getString(R.string.track_order))) {

                    if (SharedPrefUtils.getBoolean(PaymentResultActivity.this, "login_status_new", false)) {
                        Intent intents = new Intent(PaymentResultActivity.this, OrderDetailsActivity.class);
                        intents.putExtra("orderId", orderId);
                        startActivity(intents);
                        overridePendingTransition(0, 0);
                    } else {
                        Intent loginIntent = new Intent(PaymentResultActivity.this, LoginActivity.class);
                        loginIntent.putExtra("extra_order_id", orderId);
                        loginIntent.putExtra("extra_from_payment_result", true);
                        startActivity(loginIntent);
                        overridePendingTransition(0, 0);
                    }
                    finish();
                } else if (tvLeftButton.getText().toString().trim().equalsIgnoreCase(getString(R.string.convert_to_cod))) {
                    showConvertToCodDialog();
                }
                break;
            case R.id.tv_rate_the_app:
                // The third button's label decides the action: change payment method opens
                // PaymentModeActivity with the order, muid, cart and phone; any other label
                // finishes and broadcasts "rate_the_app".
                if (tvRateTheApp.getText().toString().trim().equalsIgnoreCase(getString(R.string.change_payment_method))) {
                    Intent in = new Intent(PaymentResultActivity.this, PaymentModeActivity.class);
                    in.putExtra("extra_from_payment_result", true);
                    in.putExtra("extra_order_id", orderId);
                    in.putExtra("extra_muid", muid);
                    in.putExtra("product_id", productId);
                    in.putExtra("selected_payment_option", selectedPaymentOption);
                    in.putExtra("extra_cart", cartBean);
                    in.putExtra("selected_payment_option_name", selectedPaymentOptionName);
                    in.putExtra("phone", phone);
                    startActivity(in);
                    finish();

                } else {
                    finish();
                    Intent i = new Intent("rate_the_app");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(i);
                }

                break;

            case R.id.tv_right_button:
                if (tvRightButton.getText().toString().trim().equalsIgnoreCase(getString(R.string.pay_again))) {
                    // Seamless and UPI options reload the in-page form. The button is dimmed and
                    // disabled so a second tap cannot start another request. It is enabled again
                    // when the response carries no bean or a bean with a non-zero status.
                    if (isFromSeamless || isFromUpi) {
                        tvRightButton.setAlpha(0.4f);
                        tvRightButton.setEnabled(false);
                        getMomoeIframe();
                    } else if ("187".equals(paymentOptionId)) {
                        // Option 187 only fetches UPI request data into upiRequestBean; nothing is
                        // opened until openTezSdk is called.
                        getUpiRequestData();
                    }
                    else if("326".equalsIgnoreCase(paymentOptionId))
                    {
                        // Reads cartBean's pincode, so this route needs the cart parcelled on the
                        // intent.
                        CartUtils.initiatePayment(this,orderId,cartBean.pincode,paymentOptionId,selectedPaymentOption,cartBean,selectedPaymentOptionName);
                    }
                    else {

                        // Every other option returns to the payment gateway with the option and
                        // EMI ids, and this screen finishes.
                        Intent i = new Intent(PaymentResultActivity.this, PaymentGatewayActivity.class);
                        i.putExtra("extra_order_id", orderId);
                        i.putExtra("product_id", productId);
                        i.putExtra("selected_payment_option", selectedPaymentOption);
                        i.putExtra("extra_cart", cartBean);
                        i.putExtra("selected_payment_option_name", selectedPaymentOptionName);
                        i.putExtra("payment_option_id", paymentOptionId);
                        i.putExtra("emi_id", emiId);
                        startActivity(i);
                        finish();
                    }
                } else if (tvRightButton.getText().toString().trim().equalsIgnoreCase(getString(R.string.change_payment_method))) {
                    Intent i = new Intent(PaymentResultActivity.this, PaymentModeActivity.class);
                    i.putExtra("extra_from_payment_result", true);
                    i.putExtra("extra_order_id", orderId);
                    i.putExtra("extra_muid", muid);
                    i.putExtra("product_id", productId);
                    i.putExtra("selected_payment_option", selectedPaymentOption);
                    i.putExtra("extra_cart", cartBean);
                    i.putExtra("selected_payment_option_name", selectedPaymentOptionName);
                    i.putExtra("phone", phone);
                    startActivity(i);
                    finish();
                } else if (tvRightButton.getText().toString().trim().equalsIgnoreCase(getString(R.string.convert_to_cod))) {

                    showConvertToCodDialog();
                } else if (tvRightButton.getText().toString().trim().equalsIgnoreCase(getString(R.string.continue_shopping))) {
                    // Success case: continue shopping simply closes this screen.
                    finish();
                }

                break;

        }
    }

    private void getMomoeIframe() {
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(this, "", "");
        // The web view gets its bridge and client before the request, so they are attached when
        // the returned URL loads.
        setupMomoeWebView(findViewById(R.id.wv_momoe));

        NetworkRequestListener<Momoe> vasOptionListener = new NetworkRequestListener<Momoe>() {


            @Override
            public void onResponse(Momoe momoeBean, int status) {
                try {
                    CustomProgressDialog.dismiss(progressDialog);

                    // The reference id is stored even when the status is non-zero; a null bean or
                    // a non-zero status re-enables pay again and shows a toast.
                    if (momoeBean != null) {

                        if ("162".equalsIgnoreCase(paymentOptionId)) {
                            momoeRefIdCC = momoeBean.refId;
                        } else {
                            momoeRefIdDC = momoeBean.refId;
                        }

                        if (status == 0) {
                            // Status 0 loads the form page; the button stays disabled, since this
                            // flow ends with the URL watcher restarting the screen.
                            wvMomoe.loadUrl(momoeBean.url);
                        } else {
                            tvRightButton.setAlpha(1f);
                            tvRightButton.setEnabled(true);
                            Toast.makeText(PaymentResultActivity.this, "Error occurred, please try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        tvRightButton.setAlpha(1f);
                        tvRightButton.setEnabled(true);
                        Toast.makeText(PaymentResultActivity.this, "Error occurred, please try again.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        };

        // The request carries this screen's order, option and muid, with payAgain and savedCard
        // both set to 1.
        MomoeIframeRequest momoeIframeRequest = new MomoeIframeRequest();
        momoeIframeRequest.orderId = orderId;
        momoeIframeRequest.paymentOptionId = paymentOptionId;
        momoeIframeRequest.muid = muid;
        momoeIframeRequest.payAgain=1;
        momoeIframeRequest.savedCard=1;
        new CartUtils().getMomoeIframe(this, cartBean, momoeIframeRequest, vasOptionListener);


    }

    /**
     * Public entry that replaces orderId and delegates to UpiUtil. upiRequestBean is still null
     * unless getUpiRequestData's response came first.
     */
    public void openTezSdk(String orderId) {
        this.orderId = orderId;
        new UpiUtil().openTezSdk(this, upiRequestBean, orderId, productId, selectedPaymentOption, cartBean, selectedPaymentOptionName, paymentOptionId, isGuestLogin);

    }

    private void getUpiRequestData() {
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(this, "", "");

        NetworkRequestListener<UpiRequestBean> vasOptionListener = new NetworkRequestListener<UpiRequestBean>() {


            @Override
            public void onResponse(UpiRequestBean upiRequestBean, int status) {
                // Only stores the bean and closes the dialog; it does not start any payment app
                // itself.
                PaymentResultActivity.this.upiRequestBean = upiRequestBean;
                CustomProgressDialog.dismiss(progressDialog);
            }
        };
        new CartUtils().getUpiRequestData(this, cartBean, paymentOptionId, orderId, productId, selectedPaymentOption, selectedPaymentOptionName, null, vasOptionListener, true, isGuestLogin, 1);

    }

    public class JavaScriptInterface {
        @JavascriptInterface
        public void createOrder(String formId) {
            // Saved before submitting because submitForm reads formId from the field, not from an
            // argument.
            PaymentResultActivity.this.formId = formId;
            if (wvMomoe != null)
                wvMomoe.reArangeMomoeWebview(PaymentResultActivity.this);
            String refId;
            if ("162".equalsIgnoreCase(paymentOptionId)) {
                refId = momoeRefIdCC;
            } else {
                refId = momoeRefIdDC;
            }
            // Submits with the current order and muid, then closes the cart screen.
            submitForm(orderId, muid);
            new CartUtils().finishCartScreen(PaymentResultActivity.this);
        }
    }

    private void setupMomoeWebView(MomoeWebview wvMomoe) {
        this.wvMomoe = wvMomoe;
        wvMomoe.addJavascriptInterface(new JavaScriptInterface(), "app");

        wvMomoe.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("Payment", "Url: " + url);
                if (url != null) {
                    if (CartUtils.isPaymentSuccess(url)) {
                        new CartUtils().openPaymentResult(PaymentResultActivity.this, orderId, productId, "success", selectedPaymentOption, cartBean, selectedPaymentOptionName, paymentOptionId, muid, isGuestLogin);
                        finish();
                    } else if (CartUtils.isPaymentFail(url)) {
                        new CartUtils().openPaymentResult(PaymentResultActivity.this, orderId, productId, "failed", selectedPaymentOption, cartBean, selectedPaymentOptionName, paymentOptionId, muid, isGuestLogin);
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
                // After each finished page the script from MomoeWebview.getJs is loaded into the
                // view.
                view.loadUrl(MomoeWebview.getJs());

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
    }

    /**
     * Public so both the bridge and other callers can set the ids before submitting. Needs formId
     * from createOrder, and wvMomoe or payUWebView set up for the chosen path.
     */
    public void submitForm(String orderId, String muId) {
        this.orderId = orderId;
        this.muid = muId;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isCBShown) {
                    final String js = "javascript:document.getElementById('" + formId + "').submit()";
                    payUWebView.loadUrl(js);
                } else {
                    wvMomoe.submitForm(formId);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If the embedded form reports a failed payment, the failed result screen is opened before
        // this one closes; the normal back action follows in every case.
        if(!isCBShown) {
            if (wvMomoe != null && wvMomoe.isPaymentFail()) {
                new CartUtils().openPaymentResult(PaymentResultActivity.this, orderId, productId, "failed", selectedPaymentOption, cartBean, selectedPaymentOptionName, paymentOptionId, muid, isGuestLogin);
            }
        }
        super.onBackPressed();
    }

    /**
     * Builds purchase totals from the cart. Each line is the sum of price times quantity over its
     * price list plus shippingAmount times quantity, e.g. one entry of 200 x 2 with shipping 40
     * and quantity 2 gives 480. The final total adds the cart's COD fee to all lines.
     */
    private void trackSuccessOrdersState() {
        try {
            if (cartBean != null && cartBean.cartProductList != null) {
                String cartProducts = "";
                int totalCartAmout = 0;
                String couponLine = "";
                // Applied coupon codes are joined with a trailing comma, e.g. "SAVE10,FREESHIP,".
                if (cartBean != null && cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null) {
                    for (String s : cartBean.appliedCoupon.cart) {
                        couponLine += s + ",";
                    }
                }
                JSONArray productJSONArray = new JSONArray();
                int totalShippingCharges = 0;
                int totalCodCharges = 0;
                int totalLinePrice = 0;
                String sellerDiscountDetails = "";
                for (int i = 0; i < cartBean.cartProductList.size(); i++) {
                    cartProducts += cartBean.cartProductList.get(i).product_id + ",";
                    int price = cartBean.cartProductList.get(i).sellingPrice;
                    int quantity = cartBean.cartProductList.get(i).quantity;
                    int shippingCharges = cartBean.cartProductList.get(i).shippingAmount;
                    // Shipping here is summed once per product, not multiplied by quantity as in
                    // the line price.
                    totalShippingCharges += cartBean.cartProductList.get(i).shippingAmount;

                    JSONObject item = new JSONObject();
                    item.put("product", cartBean.cartProductList.get(i).name);
                    item.put("quantity", cartBean.cartProductList.get(i).amount);
                    item.put("price", cartBean.cartProductList.get(i).sellingPrice);
                    item.put("sku", productId);
                    productJSONArray.put(i, item);

                    int productTotal = 0;
                    int linePrice = 0;
                    try {
                        // If the price list throws, this product's partial sum is not added, and
                        // its productTotal stays 0.
                        for (int k = 0; k < cartBean.cartProductList.get(i).priceList.size(); k++) {
                            linePrice = linePrice + (Utils.parseInt(cartBean.cartProductList.get(i).priceList.get(k).price) * cartBean.cartProductList.get(i).priceList.get(k).quantity);
                        }
                        linePrice = linePrice + (cartBean.cartProductList.get(i).shippingAmount * cartBean.cartProductList.get(i).quantity);
                        totalLinePrice += linePrice;
                        productTotal = productTotal + linePrice;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (cartBean.cartProductList.get(i).sellerDiscountAmount > 0) {
                        // Entry format is company|product|discount|productTotal, with a trailing
                        // comma per entry.
                        sellerDiscountDetails += cartBean.cartProductList.get(i).company_id + "|" + cartBean.cartProductList.get(i).product_id + "|" + cartBean.cartProductList.get(i).sellerDiscountAmount + "|" + productTotal + ",";
                    }
                }

                totalCodCharges = cartBean.codFee;
                int finalTotalPrice = totalLinePrice + cartBean.codFee;

                try {
                    if (Utils.objectValidator(cartBean) && Utils.objectValidator(cartBean.cartProductList) && cartBean.cartProductList.size() > 0) {
                        int size = cartBean.cartProductList.size();
                        String productIds = "";
                        String cartProductPrices = "";
                        String cartProductQuantities = "";
                        for (int i = 0; i < size; i++) {
                            productIds += cartBean.cartProductList.get(i).product_id + ",";
                            cartProductPrices += cartBean.cartProductList.get(i).sellingPrice + ",";
                            cartProductQuantities += cartBean.cartProductList.get(i).quantity + ",";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                int voucherAmount = 0;
                try {
                    if (Utils.objectValidator(cartBean.giftCertificates) && Utils.objectValidator(cartBean.giftCertificates.amountUsed))
                        voucherAmount = cartBean.giftCertificates.amountUsed;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The values handed on are the final total, the summed shipping and the coupon
                // line.
                logEventToFirebase(finalTotalPrice, totalShippingCharges, couponLine);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the purchase in INR, with value and price both set to the final total and the order id
     * as transaction id. The Facebook purchase log has its own try, so its failure is caught after
     * the Firebase event has been logged.
     */
    private void logEventToFirebase(int finalTotalPrice, int totalShippingCharges, String couponLine) {
        try{

            FirebaseAnalytics firebaseAnalytics;
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle bundleTransaction = new Bundle();

            bundleTransaction.putString("coupon", couponLine);
            bundleTransaction.putString("currency", "INR");
            bundleTransaction.putString("value", finalTotalPrice + "");
            bundleTransaction.putString("shipping", totalShippingCharges + "");
            bundleTransaction.putString("transaction_id", orderId);
            bundleTransaction.putString("price", finalTotalPrice + "");

            firebaseAnalytics.logEvent("ecommerce_purchase", bundleTransaction);

            try {
                AppEventsLogger logger = AppEventsLogger.newLogger(this);
                logger.logPurchase(BigDecimal.valueOf(finalTotalPrice), Currency.getInstance("INR"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            Logger.log(e);
        }
    }



    private void showToolTip() {
        String cbInfo = null;
        // Example: 20 applied out of 100 gives "Applied CluesBucks : 20 ( Remaining 80)" with the
        // number coloured.
        if (cartBean.appliedCb > 0) {
            cbInfo = "Applied CluesBucks : <font color='#50C25F'>" + cartBean.appliedCb + "" +
                    "</font> ( Remaining <b>" + (cartBean.totalCb - cartBean.appliedCb) + "" +
                    "</b>)";
        }

        String info;
        // The plus-points text is placed first, followed by the regular points line when one
        // exists. With neither kind applied, info stays null.
        if (cartBean.appliedCbPlus > 0) {
            String cbPlusInfo;
            if (Utils.objectValidator(cbInfo))
                cbPlusInfo = "<font color='#C69862'>" + getString(R.string.redeemed_cb_plus_info) +
                        "</font><br>" + cbInfo + "<br>";
            else
                cbPlusInfo = "<font color='#C69862'>" + getString(R.string.redeemed_cb_plus_info) + "" +
                        "</font><br>";

            info = cbPlusInfo + "Applied CluesBucks+: <font color='#50C25F'>" + cartBean.appliedCbPlus +
                    "</font> ( Remaining <b>" + (cartBean.totalCbPlus - cartBean.appliedCbPlus) + "" +
                    "</b>)";
        } else {
            info = cbInfo;
        }
        Utils.showToolTip(this, findViewById(R.id.iv_cb_info), info, null);
    }

    /**
     * Sends an order event only when the cart has a product list. Names, prices, ids and
     * quantities are pipe-joined, e.g. two items give "Pen|Ink". Coupons are joined with ", ", and
     * the coupon amount is totalDiscount plus shippingDiscount.
     */
    private void trackMoengageOrderEvent(String eventName){
        try{
            JSONObject payload = new JSONObject();
            String productNames = "";
            String productIds = "";
            String quantity = "";
            String prices = "";
            String couponCodeApplied = "";
            if (cartBean != null && cartBean.cartProductList != null) {
                for (CartProductBean productBean : cartBean.cartProductList) {
                    if (productNames.isEmpty()) {
                        productNames = productBean.name;
                    } else {
                        productNames = productNames + "|" + productBean.name;
                    }
                    if (prices.isEmpty()) {
                        prices = productBean.sellingPrice + "";
                    } else {
                        prices = prices + "|" + productBean.sellingPrice;
                    }
                    if (productIds.isEmpty()) {
                        productIds = productBean.product_id;
                    } else {
                        productIds = productIds + "|" + productBean.product_id;
                    }
                    if (quantity.isEmpty()) {
                        quantity = productBean.quantity + "";
                    } else {
                        quantity = quantity + "|" + productBean.quantity;
                    }
                }
                payload.put("Product name", productNames + "");
                payload.put("Price", prices);
                payload.put("Product ID", productIds);
                payload.put("Quantity", quantity);
                if (Utils.objectValidator(cartBean.pincode))
                    payload.put("Order_Address_Pin", cartBean.pincode);
                payload.put("Cart_Amount", cartBean.total);
                payload.put("Purchase_Amount", cartBean.total);

                if (cartBean != null && cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null) {
                    for (String couponCode : cartBean.appliedCoupon.cart) {
                        if (couponCodeApplied.isEmpty()) {
                            couponCodeApplied = couponCode;
                        } else {
                            couponCodeApplied = couponCodeApplied + ", " + couponCode;
                        }
                    }
                }
                if (Utils.objectValidator(couponCodeApplied)) {
                    payload.put("Coupon_Code_Applied", "yes");
                    payload.put("Coupon_Code_Applied_Value", couponCodeApplied);
                    payload.put("Coupon_Code_Applied_Amount", cartBean.totalDiscount + cartBean.shippingDiscount);
                } else {
                    payload.put("Coupon_Code_Applied", "no");
                }

                // Purchase date is built from the current time in whole seconds; option 61 is
                // reported as COD and every other option as Prepaid.
                long currentTimeInSeconds = System.currentTimeMillis() / 1000;
                payload.put("Purchase_Date", Utils.getDate(currentTimeInSeconds));
                if ("61".equalsIgnoreCase(paymentOptionId)) {
                    payload.put("Purchase_Mode", "COD");
                } else {
                    payload.put("Purchase_Mode", "Prepaid");
                }

                MoEngageTrack.trackEvent(eventName, payload,this);

            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 107: result of the UPI payment app
        if (resultCode == RESULT_OK && requestCode == 107) {
            // Every non-null extra is copied as a string into the map sent with the UPI response;
            // an OK result without extras opens the failed result instead. Non-OK results are
            // ignored.
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                HashMap<String, String> hashMap = new HashMap<>();
                for (String key : bundle.keySet()) {
                    if (bundle.get(key) != null)
                        hashMap.put(key, bundle.get(key).toString());
                }
                new CartUtils().sendUpiResponse(this, hashMap, orderId, productId, selectedPaymentOption, cartBean, selectedPaymentOptionName, paymentOptionId, isGuestLogin);

            } else {
                new CartUtils().openPaymentResult(this, orderId, productId, "failed", selectedPaymentOption, cartBean, selectedPaymentOptionName, paymentOptionId, isGuestLogin);
            }

        }
    }


    private void trackLorsalixPixelForSuccessOrder()
    {
        // Returns early when the pixel is disabled.
        if(SharedPrefUtils.getBoolean(this,"disable_lorsalix_pixel",false))
        {
            return;
        }
        // Fetches a request id for the order; only a valid id fires the tracking GET, which
        // carries the request id, order id and session id and has no response listener.
        new CartUtils().getRequestId(this,orderId, (data, status) -> {
            if(Utils.objectValidator(data))
            {
                String url="https://rto.lorsalix.co/api/v2/track/cb?request_id="+data+"&moid="+orderId+"&session_id="+Utils.getSessionId(this);
                NetworkRequest networkRequest = new NetworkRequest<>(this, null);
                networkRequest.setRequestMethod(Request.Method.GET);
                networkRequest.execute(url);

            }
        });

    }

}
