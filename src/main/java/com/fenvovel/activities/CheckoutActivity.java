/*
 * Runs the checkout screen: a header with the delivery address, payment row, coupons and credits;
 * an expandable list of cart products; and a footer with the price breakdown. In the normal path
 * it loads the user's address profile, validates it and then fetches the cart. In the quick-pay
 * path the intent already carries the address, the cart and a chosen payment option, so the cart
 * is fetched directly and the header shows that option, embedding a card iframe in wvMomoe for
 * some types. Every cart reply goes through doAfterGetCartData, which replaces the shared cartBean
 * and redraws the header, list and footer. The pay button opens PaymentModeActivity, links a
 * wallet, places an order directly, or runs the iframe's validation, which later calls back
 * through JavaScriptInterface.createOrder and then submitForm.
 */
package com.fenvovel.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.fenvovel.R;
import com.fenvovel.adapter.CheckoutListAdapter;
import com.fenvovel.analytics.AppsFlyerTracker;
import com.fenvovel.bean.cart.AppliedCoupon;
import com.fenvovel.bean.cart.BankOffers;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.bean.cart.Momoe;
import com.fenvovel.bean.cart.PaymentOption;
import com.fenvovel.bean.cart.Promotion;
import com.fenvovel.bean.cart.request.MomoeIframeRequest;
import com.fenvovel.bean.profile.Address;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.NetworkRequestListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.parser.PaymentMethodParser;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.utils.WordUtils;
import com.fenvovel.view.CustomProgressDialog;
import com.fenvovel.view.FlowLayout;
import com.fenvovel.view.MomoeWebview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listens for clicks on the header, footer and pay button through onClick. Its GetCartListener
 * methods store and redraw a cart reply, or close the screen on an error. Most state lives in
 * fields that asynchronous callbacks read and overwrite, so the order of network replies decides
 * what is on screen.
 */
public class CheckoutActivity extends ShopcluesBaseActivity implements OnClickListener, GetCartListener {

    public static final String TAG = CheckoutActivity.class.getName();
    /**
     * Request codes for startActivityForResult. Each value is distinct so onActivityResult can
     * tell which screen returned. The two address codes lead to different handling there: one
     * reloads the profile and the other takes the returned address directly.
     */
    private static final int REQUEST_CODE_CHANGE_ADDRESS_GUEST = 101;
    private static final int REQUEST_CODE_CHANGE_ADDRESS = 102;
    private static final int REQUEST_CODE_PAYMENT_MODE = 103;
    private static final int REQUEST_CODE_COUPON = 104;
    public ProgressBar progressBar;
    private ExpandableListView elvCheckout;
    private ImageLoader imageLoader;
    private CheckoutListAdapter adapter;
    private View llLastPaymentMode, llNetBankingOrWallet, llShippingDiscount, llTotalDiscount, llTotalLikeDiscount, llCodFee;
    private FlowLayout llCoupon, flInvalidCoupons;
    private View ivWalletLink, llCod, dividerBottom, rlCodFee, dividerToolbar;
    private LinearLayout llTotalCB;
    /**
     * A value of -1 means no wallet balance is known yet. doAfterGetCartData checks walletBal !=
     * -1 to decide whether to show the wallet deduction row. The value is set from
     * fetchWalletBalance replies or from the link-wallet dialog.
     */
    private int walletBal = -1;
    private View llWalletBal, llTotalCBPlus;
    /**
     * Profile id remembered in preferences. getAddressData uses it only when the intent supplied
     * no profileId.
     */
    private String lastSelectedProfileId;
    private TextView tvTotalCBPlusTitle, tvTotalCBPlus, tvVipClub, tvCouponTitle, tvPayNow, tvLastPaymentOption, tvNetBankingOrWallet, tvBankOffer, tvCodProcessingFee, tvCodFee,
            tvRemoveExtraInfo, tvGrandTotal, tvTotalShipping, tvShippingDiscount, tvTotalDiscount, tvTotalLikeDiscount, tvTotalOrder, tvWalletBal, tvCluesBucks, tvRedeem, tvTotalCB,
            tvAddress, tvAddressType, tvShipTo, tvSelectedProduct, tvRemoveDiscountTxt, tvGenerateOtp;
    private ImageView ivLastPaymentOption, ivNetBankingOrWallet, ivBankOffer;
    private LinearLayout llBankOffersList;
    private CheckBox cbCluesbucks;
    /**
     * profileId comes from the intent and, when non-empty, is treated as guest checkout
     * throughout. orderId and muid are stored by submitForm, and formId is stored by
     * JavaScriptInterface.createOrder. momoeRefIdCC and momoeRefIdDC hold the iframe reference for
     * payment type "2" and for other types respectively.
     */
    private String profileId, muid, formId, orderId, momoeRefIdCC, momoeRefIdDC;
    private PaymentOption paymentOption;
    private View rlBankOffer, cbView, vipClub, tvVipClubTitle, ivVipClub;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Starts false so the first onStart after onCreate does not track an empty checkout.
     * doAfterGetCartData sets it true once a cart is shown, and later onStart calls then track
     * again.
     */
    private boolean canCallOmnitureTrackingFromOnStart = false;
    /**
     * Read from the intent. doAfterGetCartData can switch it to false when the preselected option
     * id is "61" and the cart reports isCODAvailable false. After that, the pay button takes the
     * normal PaymentModeActivity route.
     */
    private boolean isQuickPay = false;
    /**
     * Coupons that removeDiscount took out of the cart. updateCartFragment adds them back before
     * sending the cart to the cart screen. getMomoeIframe removes them for option "61" and adds
     * them back for any other option.
     */
    private List<String> tempInvalidCouponList = new ArrayList<>();
    private CartBean cartBean;
    private Address address;
    private RelativeLayout rlHappyHour;
    /**
     * The "Picked" default is replaced in onCreate whenever the intent has extras.
     * Bundle.getString returns null if the key is absent, so this field can become null.
     */
    private String addressTypeSelected = "Picked";
    /**
     * Set only by JavaScriptInterface.hideIframe when the page reports its iframe invalid. Once it
     * is true, doAfterGetCartData keeps the last-payment row hidden and labels the button with the
     * place-order text.
     */
    private boolean hideIframe = false;
    /**
     * Starts from the "config_seamless" preference. It is cleared by an iframe load error, a
     * non-zero iframe response code, or the invalid-iframe message. While it is true, tapping pay
     * for card types runs the validation script instead of opening PaymentModeActivity.
     */
    private boolean isSeamlessEnable;
    public MomoeWebview wvMomoe;
    /**
     * Closes checkout when an "action_place_order" local broadcast arrives. onCreate registers it
     * and onDestroy unregisters it, so it only fires while the activity exists.
     */
    private BroadcastReceiver onPlaceOrder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_checkout);

        setToolBar("Checkout");

        imageLoader = VolleySingleton.getInstance(this).getImageLoader();
        // A non-empty extra_profile_id marks a guest checkout. Guests skip credit auto-apply, have
        // the credits card hidden, and use the add-address form instead of the address book.
        profileId = getIntent().getStringExtra("extra_profile_id");
        lastSelectedProfileId = SharedPrefUtils.getString(this, "last_selected_profile_id", null);
        isQuickPay = getIntent().getBooleanExtra("quick_pay", false);
        paymentOption = getIntent().getParcelableExtra("extra_payment_option");
        isSeamlessEnable = SharedPrefUtils.getBoolean(this, "config_seamless", false);

        // The pay button starts disabled at 40% opacity. doAfterGetCartData enables it once a
        // non-null cart arrives, so it cannot be tapped before cartBean exists.
        tvPayNow = (TextView) findViewById(R.id.tv_pay_now);
        tvPayNow.setEnabled(false);
        tvPayNow.setAlpha(0.4f);
        dividerBottom = findViewById(R.id.divider_bottom);
        dividerToolbar = findViewById(R.id.view_layout_seperator);

        elvCheckout = (ExpandableListView) findViewById(R.id.elv_checkout);
        // In quick pay, address and cartBean must be set before getListHeader runs. The header's
        // wallet branch reads cartBean.total, and getCart reads address.id and address.zipcode.
        if (isQuickPay) {
            address = getIntent().getParcelableExtra("extra_address");
            cartBean = getIntent().getParcelableExtra("extra_cart");
        }
        // The header must be built before the footer, because getListFooter wires cbView, which
        // getListHeader finds. Both are added before doAfterGetCartData first calls setAdapter.
        elvCheckout.addHeaderView(getListHeader());
        elvCheckout.addFooterView(getListFooter());
        progressBar = (ProgressBar) findViewById(R.id.pb_checkout);
        findViewById(R.id.tv_pay_now).setOnClickListener(this);
        // Places the group indicator in a band from 40dp to 10dp left of the right screen edge.
        // For example, with a width of 1080px and density 3, getPixelValue(40)=120 and
        // getPixelValue(10)=30, giving bounds 960 to 1050.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        // setIndicatorBoundsRelative exists only from API 18, so older devices use the absolute
        // variant with the same values.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            elvCheckout.setIndicatorBounds(width - getPixelValue(40), width - getPixelValue(10));
        } else {
            elvCheckout.setIndicatorBoundsRelative(width - getPixelValue(40), width - getPixelValue(10));
        }
        elvCheckout.setChildDivider(getResources().getDrawable(android.R.color.transparent));
        if (getIntent().getExtras() != null) {
            addressTypeSelected = getIntent().getExtras().getString("address_type_selected");
        }
        // The normal path needs the address first, because getCart stamps address.id and
        // address.zipcode onto the request. Quick pay already has the address from the intent, so
        // it goes straight to the cart.
        if (!isQuickPay)
            getAddressData();
        else
            getCart();
        IntentFilter intentFilter = new IntentFilter("action_place_order");
        LocalBroadcastManager.getInstance(this).registerReceiver(onPlaceOrder, intentFilter);
        canCallOmnitureTrackingFromOnStart = false;
        Logger.log("CheckoutActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onPlaceOrder);
        Logger.log("CheckoutActivity Destroy");
    }

    /**
     * Inflates the header, stores its views in fields and wires their clicks. In quick pay it also
     * configures the preselected payment row by payment type id. It reads paymentOption and, for
     * seamless linked wallets, cartBean.total, so the quick-pay intent values must already be
     * loaded.
     */
    private View getListHeader() {
        View header = LayoutInflater.from(this).inflate(R.layout.header_checkout, elvCheckout, false);
        header.findViewById(R.id.tv_change).setOnClickListener(this);
        header.findViewById(R.id.tv_change_payment_mode).setOnClickListener(this);
        header.findViewById(R.id.rl_shippinglocation).setOnClickListener(this);
        rlHappyHour = (RelativeLayout) header.findViewById(R.id.rl_happy_hour);
        ivWalletLink = header.findViewById(R.id.iv_wallet_link);
        // First click handler for the wallet link icon. The wallet branch below replaces it with a
        // handler that triggers the pay button when the wallet is seamless but unlinked.
        ivWalletLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tvPayNow.performLongClick();
            }
        });
        tvLastPaymentOption = (TextView) header.findViewById(R.id.tv_last_payment_option);
        ivLastPaymentOption = (ImageView) header.findViewById(R.id.iv_last_payment_option);
        llNetBankingOrWallet = header.findViewById(R.id.ll_net_banking_or_wallet);
        tvNetBankingOrWallet = (TextView) header.findViewById(R.id.tv_net_banking_or_wallet);
        ivNetBankingOrWallet = (ImageView) header.findViewById(R.id.iv_net_banking_or_wallet);
        rlBankOffer = header.findViewById(R.id.rl_bank_offer);
        ivBankOffer = (ImageView) header.findViewById(R.id.im_bank_offer_icon);
        tvBankOffer = (TextView) header.findViewById(R.id.tv_bank_offer_text);
        rlCodFee = header.findViewById(R.id.rl_cod_fee);
        tvCodProcessingFee = (TextView) header.findViewById(R.id.tv_cod_processing_fee);
        tvRemoveExtraInfo = (TextView) header.findViewById(R.id.tv_remove_more_info);
        tvRemoveDiscountTxt = (TextView) header.findViewById(R.id.tv_remove_discount_msg);
        tvGenerateOtp = (TextView) header.findViewById(R.id.tv_generate_otp);
        flInvalidCoupons = (FlowLayout) header.findViewById(R.id.fl_cod);
        llCod = header.findViewById(R.id.ll_cod);
        tvShipTo = (TextView) header.findViewById(R.id.tv_ship_to);
        tvSelectedProduct = (TextView) header.findViewById(R.id.tv_selected_product);
        // Sends the current cart back to the cart screen before closing, so coupon and credit
        // changes made here are not lost.
        header.findViewById(R.id.tv_edit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                updateCartFragment();
                finish();
            }
        });
        tvAddressType = (TextView) header.findViewById(R.id.tv_address_type);
        tvAddress = (TextView) header.findViewById(R.id.tv_address);

        // wvMomoe is bound only in quick pay. The card-type branch below, the pay button's
        // seamless path and submitForm all use this view.
        if (isQuickPay) {
            wvMomoe = (MomoeWebview) header.findViewById(R.id.wv_momoe);
            wvMomoe.setVerticalScrollBarEnabled(false);
        }

        WebView wvCommunicationMsg = (WebView) header.findViewById(R.id.wv_communication_msg);
        // A failed load of the communication page hides its view instead of leaving an error page
        // in the header.
        wvCommunicationMsg.setWebViewClient(new WebViewClient() {
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                view.setVisibility(View.GONE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        String communicationUrl = SharedPrefUtils.getString(this, "config_cart_comm_url", null);
        // The message view is shown only when the "config_cart_comm_url" preference passes
        // Utils.objectValidator. Otherwise it stays gone.
        if (Utils.objectValidator(communicationUrl)) {
            wvCommunicationMsg.setVisibility(View.VISIBLE);
            wvCommunicationMsg.loadUrl(communicationUrl);
        } else {
            wvCommunicationMsg.setVisibility(View.GONE);
        }

        llCoupon = (FlowLayout) header.findViewById(R.id.ll_coupon);
        tvCouponTitle = (TextView) header.findViewById(R.id.tv_coupon_title);
        tvCouponTitle.setOnClickListener(this);
        llLastPaymentMode = header.findViewById(R.id.ll_last_payment);
        tvCluesBucks = (TextView) header.findViewById(R.id.tv_clues_bucks);
        cbCluesbucks = (CheckBox) header.findViewById(R.id.cb_cluesbucks);
        tvRedeem = (TextView) header.findViewById(R.id.tv_redeem);
        cbView = header.findViewById(R.id.cv_clues_bucks);
        // Normal checkout hides the bank-offer and last-payment rows. Quick pay instead hides the
        // address, coupon and divider sections, because address and coupons are fixed in that
        // mode.
        if (!isQuickPay) {
            rlBankOffer.setVisibility(View.GONE);
            llLastPaymentMode.setVisibility(View.GONE);
        } else {
            header.findViewById(R.id.rl_shippinglocation).setVisibility(View.GONE);
            header.findViewById(R.id.rl_coupon).setVisibility(View.GONE);
            header.findViewById(R.id.divider_top).setVisibility(View.GONE);
            header.findViewById(R.id.shadow_coupon_bottom).setVisibility(View.GONE);

            // bottomSheetDialog is created only in getPromotionMsgData's reply, and only when at
            // least one bank offer came back.
            header.findViewById(R.id.tv_view_all_bank_offer).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.show();
                }
            });

            if (!hideIframe)
                llLastPaymentMode.setVisibility(View.VISIBLE);

            getPromotionMsgData();

            if (paymentOption != null) {
                llNetBankingOrWallet.setVisibility(View.GONE);
                // Types "5" and "27" share the wallet handling: linked status, balance fetch and
                // the link icon. Only the label text differs between them.
                if ("5".equalsIgnoreCase(paymentOption.paymentTypeId) || "27".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                    // Fetches the wallet balance only for a seamless, linked wallet. The reply
                    // string is parsed as an int into walletBal. For example, with total 500 and
                    // balance 300 the grand total reads ₹200, the wallet row reads -₹300 and the
                    // button reads "Add ₹200 and Place Order". With balance 800, the wallet row
                    // reads -₹500 and the grand total reads ₹0.
                    if (paymentOption.isSeamless == 1 && paymentOption.isLinked == 1) {
                        ivWalletLink.setVisibility(View.GONE);
                        CartUtils.fetchWalletBalance(this, false, paymentOption.paymentOptionId, cartBean.total, new NetworkRequestListener<String>() {
                            @Override
                            public void onResponse(String response, int responseCode) {
                                if (Utils.objectValidator(response)) {
                                    walletBal = Utils.parseInt(response);
                                    if ("5".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                                        tvNetBankingOrWallet.setText(Html.fromHtml(paymentOption.name + "<br><font color='#50C25F'>" + getString(R.string.rupee_symbol) + response));
                                    } else {
                                        tvNetBankingOrWallet.setText(Html.fromHtml("<font color='#50C25F'>Linked"));
                                    }

                                    if (cartBean.total > 0) {
                                        llWalletBal.setVisibility(View.VISIBLE);
                                        if (walletBal >= cartBean.total) {
                                            tvWalletBal.setText("-" + getString(R.string.rupee_symbol) + cartBean.total);
                                            tvGrandTotal.setText(getString(R.string.rupee_symbol) + "0");
                                        } else {
                                            tvGrandTotal.setText(getString(R.string.rupee_symbol) + (cartBean.total - walletBal));
                                            tvWalletBal.setText("-" + getString(R.string.rupee_symbol) + walletBal);
                                            tvPayNow.setText("Add " + getString(R.string.rupee_symbol) + (cartBean.total - walletBal) + " and Place Order");
                                        }
                                    }
                                } else {
                                    // An empty balance reply is treated as unlinked. The link icon
                                    // comes back and isLinked is reset, so the next pay tap opens
                                    // the link dialog.
                                    ivWalletLink.setVisibility(View.VISIBLE);
                                    paymentOption.isLinked = 0;
                                }
                            }
                        });
                    } else if (paymentOption.isSeamless == 1) {
                        ivWalletLink.setVisibility(View.VISIBLE);
                    }
                    // Tapping the wallet name, or the link icon below, simulates a pay-button
                    // click only when the wallet is seamless and unlinked. That click then reaches
                    // the linkWalletDialog path in onClick.
                    tvNetBankingOrWallet.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (paymentOption.isSeamless == 1 && paymentOption.isLinked == 0) {
                                findViewById(R.id.tv_pay_now).performClick();
                            }
                        }
                    });
                    header.findViewById(R.id.iv_wallet_link).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (paymentOption.isSeamless == 1 && paymentOption.isLinked == 0) {
                                findViewById(R.id.tv_pay_now).performClick();
                            }
                        }
                    });
                    llNetBankingOrWallet.setVisibility(View.VISIBLE);
                    // Type "27" shows no name text, only the fixed label and the option image.
                    if ("27".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                        tvNetBankingOrWallet.setText("");
                        tvLastPaymentOption.setText("Paytm Wallet");
                    } else {
                        tvLastPaymentOption.setText("Wallets");
                        tvNetBankingOrWallet.setText(paymentOption.name);
                    }
                    ivLastPaymentOption.setImageResource(R.drawable.ic_checkout_wallet);
                    imageLoader.get(paymentOption.imageUrl, ImageLoader.getImageListener(ivNetBankingOrWallet, R.drawable.default_image, R.drawable.default_image));
                } else if ("23".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                    // Type "23" sets the name text and image but keeps their row hidden, so only
                    // the label and icon show.
                    tvLastPaymentOption.setText("Paytm");
                    llNetBankingOrWallet.setVisibility(View.GONE);
                    tvNetBankingOrWallet.setText(paymentOption.name);
                    ivLastPaymentOption.setImageResource(R.drawable.ic_checkout_wallet);
                    imageLoader.get(paymentOption.imageUrl, ImageLoader.getImageListener(ivNetBankingOrWallet, R.drawable.default_image, R.drawable.default_image));
                } else if ("27".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                    tvLastPaymentOption.setText("Paytm Wallet");
                    if (paymentOption.isSeamless == 1 && paymentOption.isLinked == 1) {
                        ivWalletLink.setVisibility(View.GONE);
                    } else {
                        ivWalletLink.setVisibility(View.VISIBLE);
                    }
                    llNetBankingOrWallet.setVisibility(View.VISIBLE);
                    tvNetBankingOrWallet.setText("");
                    ivLastPaymentOption.setImageResource(R.drawable.ic_checkout_wallet);
                    imageLoader.get(paymentOption.imageUrl, ImageLoader.getImageListener(ivNetBankingOrWallet, R.drawable.default_image, R.drawable.default_image));
                } else if ("4".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                    // Type "4" shows only a label and icon. There is no name row or image load.
                    tvLastPaymentOption.setText("Cash On Delivery");
                    ivLastPaymentOption.setImageResource(R.drawable.ic_checkout_cashondelivery);
                } else if ("1".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                    tvLastPaymentOption.setText("Net Banking");
                    ivLastPaymentOption.setImageResource(R.drawable.ic_checkout_netbanking);
                    llNetBankingOrWallet.setVisibility(View.VISIBLE);
                    tvNetBankingOrWallet.setText(paymentOption.name);
                    imageLoader.get(paymentOption.imageUrl, ImageLoader.getImageListener(ivNetBankingOrWallet, R.drawable.default_image, R.drawable.default_image));
                } else if ("2".equalsIgnoreCase(paymentOption.paymentTypeId) || "3".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                    if (isSeamlessEnable) {
                        tvLastPaymentOption.setText("Credit/Debit Card");
                        ivLastPaymentOption.setImageResource(R.drawable.ic_checkout_paymentviatez);
                        wvMomoe.setVisibility(View.VISIBLE);
                        getMomoeIframe(paymentOption.paymentTypeId, wvMomoe, true);
                    } else
                        // hide payment mode
                        llLastPaymentMode.setVisibility(View.GONE);
                }
            }
        }

        return header;
    }

    /**
     * Stores the order id and muid that the payment-result handlers and onBackPressed use. It then
     * submits the form whose id createOrder saved, so createOrder must have run first. All
     * checkout UI is hidden and the spinner shown. onPageFinished reveals the web view again when
     * the gateway page loads.
     */
    public void submitForm(String orderId, String muid) {
        this.orderId = orderId;
        this.muid = muid;
        wvMomoe.submitForm(formId);
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        wvMomoe.reArangeMomoeWebview(this);
        dividerToolbar.setVisibility(View.INVISIBLE);
        dividerBottom.setVisibility(View.INVISIBLE);
        wvMomoe.setVisibility(View.INVISIBLE);
        elvCheckout.setVisibility(View.INVISIBLE);
        tvPayNow.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up the iframe web view: a hardware layer on KitKat and later, a software layer before
     * that. It exposes JavaScriptInterface to page scripts as "app", and installs a client that
     * routes payment outcome URLs. getMomoeIframe calls it before each load, so the interface and
     * client are in place when the HTML arrives.
     */
    private void setupMomoeWebView(final MomoeWebview wvMomoe) {
        this.wvMomoe = wvMomoe;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            wvMomoe.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        else
            wvMomoe.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        wvMomoe.addJavascriptInterface(new JavaScriptInterface(), "app");
        wvMomoe.setWebViewClient(new WebViewClient() {
            // Per-client flag. onReceivedError sets it and onPageFinished reads it, because an
            // error callback can come before the page-finished callback for the same load.
            boolean isErrorOccured = false;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("Payment", "Url: " + url);
                if (url != null) {
                    if (CartUtils.isPaymentSuccess(url)) {
                        new CartUtils().openPaymentResult(CheckoutActivity.this, orderId, cartBean.cartProductList.get(0).product_id, "success", paymentOption.name, cartBean, paymentOption.paymentMethodName, paymentOption.paymentOptionId, muid, false);
                        new CartUtils().finishCartScreen(CheckoutActivity.this);
                        finish();
                    } else if (CartUtils.isPaymentFail(url)) {
                        new CartUtils().openPaymentResult(CheckoutActivity.this, orderId, cartBean.cartProductList.get(0).product_id, "failed", paymentOption.name, cartBean, paymentOption.paymentMethodName, paymentOption.paymentOptionId, muid, false);
                        new CartUtils().finishCartScreen(CheckoutActivity.this);
                        finish();
                    } else
                        view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("Webview", "onPageFinished");
                // Once a load has failed, later page finishes keep seamless mode off. Outside
                // quick pay the page script is injected after load, while quick pay already has
                // its script inline in the HTML built by getMomoeIframe.
                if (isErrorOccured)
                    isSeamlessEnable = false;
                else if (!isQuickPay)
                    view.loadUrl(MomoeWebview.getJs());
                // This is how the checkout hidden by submitForm gives way to the gateway page. The
                // view appears and the spinner hides only when the finished URL contains the
                // gateway host.
                if (url != null && url.contains("pay.momoe.in")) {
                    wvMomoe.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error turns seamless mode off and hides the payment row. The pay button's
                // card branch then falls back to PaymentModeActivity.
                isErrorOccured = true;
                isSeamlessEnable = false;
                llLastPaymentMode.setVisibility(View.GONE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    /**
     * Requests the card iframe for the selected type and loads it into webView. With isAddCb,
     * credits are auto-applied first, and only when none are used yet, the checkout is not a guest
     * one and CartUtils.isCbAutoApply allows it. For example, address.cluesBucks "150" sets cbUsed
     * to 150. Any parse exception is caught and credits stay unchanged.
     */
    private void getMomoeIframe(final String selectedPaymentTypeId, final MomoeWebview webView, boolean isAddCb) {
        if (cartBean == null) {
            cartBean = new CartBean();
        }
        if (isAddCb) {
            if (cartBean.cbUsed == 0 && !Utils.objectValidator(profileId) && CartUtils.isCbAutoApply(this)) {
                try {
                    if (Utils.parseInt(address.cluesBucks) > 0) {
                        cartBean.cbUsed = Utils.parseInt(address.cluesBucks);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The web view is configured before the request starts, so the JavaScript interface and
        // the URL client exist before loadDataWithBaseURL runs in the reply.
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(this, "", "");
        setupMomoeWebView(webView);
        NetworkRequestListener<Momoe> listener = new NetworkRequestListener<Momoe>() {
            @Override
            public void onResponse(Momoe response, int responseCode) {
                CustomProgressDialog.dismiss(progressDialog);
                // A responseCode of 0 means success. The reference id is stored by the same "2"
                // test that createOrder uses to read it back, so credit and debit keep separate
                // ids.
                if (responseCode == 0) {
                    if ("2".equalsIgnoreCase(selectedPaymentTypeId)) {
                        momoeRefIdCC = response.refId;
                    } else {
                        momoeRefIdDC = response.refId;
                    }

                    webView.setVisibility(View.VISIBLE);
                    // Wraps response.url in a borderless, non-scrolling iframe, with the quick-pay
                    // script inlined in the head. It is loaded with a null base URL, so the page
                    // has no origin of its own.
                    String text = "<html><head>"
                            + "<script>" + MomoeWebview.getQuickPayJs() + "</script>"
                            + "</head><body><div> <iframe scrolling=\"no\" style=\"display: block; overflow: hidden; \"id=\"momoe-iframe\" src=\"" + response.url + "\" width=\"100%\" frameBorder=\"0\"\"></iframe> </div></body></html>";
                    Logger.d("html: " + text);
                    webView.loadDataWithBaseURL(null, text, "text/html", null, null);
                } else
                    isSeamlessEnable = false;
            }
        };

        MomoeIframeRequest request = new MomoeIframeRequest();
        // orderId and muid carry whatever submitForm last stored. They are null before the first
        // order submission.
        request.orderId = orderId;
        request.paymentOptionId = paymentOption.paymentOptionId;
        request.muid = muid;
        request.payAgain = 0;
        request.savedCard = 0;
        request.quickPay = 1;

        // Adjusts the coupons sent with the iframe request. When the list passes
        // Utils.objectValidator, option "61" removes the coupons removeDiscount set aside, and any
        // other option adds them back. It first makes sure appliedCoupon and its list exist.
        if (Utils.objectValidator(tempInvalidCouponList) && cartBean != null) {
            if (cartBean.appliedCoupon == null) {
                cartBean.appliedCoupon = new AppliedCoupon();
            }
            if (cartBean.appliedCoupon.cart == null) {
                cartBean.appliedCoupon.cart = new ArrayList<>();
            }
            if ("61".equals(paymentOption.paymentOptionId)) {
                cartBean.appliedCoupon.cart.removeAll(tempInvalidCouponList);
            } else {
                cartBean.appliedCoupon.cart.addAll(tempInvalidCouponList);
            }
        }
        new CartUtils().getMomoeIframe(this, cartBean, request, listener);
    }

    /**
     * Moves each applied coupon that matches an invalid coupon (ignoring case) into
     * tempInvalidCouponList, keeping the cart's spelling, and removes it from the cart. It then
     * clears the invalid list, so setCodData takes its hidden branch. For example, invalid
     * ["SAVE10"] and cart ["save10","FREESHIP"] give temp ["save10"] and cart ["FREESHIP"].
     */
    private void removeDiscount() {
        if (isInvalidCoupon()) {
            // The list is cleared first, so only the current set of invalid coupons is remembered.
            tempInvalidCouponList.clear();
            for (String coupon : cartBean.paymentConditionPriceChange.invalidCodCoupons) {
                if (cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null) {
                    for (String cartCoupon : cartBean.appliedCoupon.cart) {
                        if (cartCoupon.equalsIgnoreCase(coupon)) {
                            tempInvalidCouponList.add(cartCoupon);
                        }
                    }
                    cartBean.appliedCoupon.cart.removeAll(tempInvalidCouponList);
                }
            }
        }
        cartBean.paymentConditionPriceChange.invalidCodCoupons.clear();
        setCodData();
    }

    /**
     * Shows the fee rows in the header and footer only when codApplicableFee is above zero and
     * option "61" is selected. When invalid coupons exist, it shows the warning block with chips,
     * disables pay until "remove discount" is tapped, and appends those coupons to
     * appliedCoupon.cart. Otherwise it hides the block.
     */
    private void setCodData() {
        if (cartBean != null && cartBean.codApplicableFee > 0 && paymentOption != null && paymentOption.paymentOptionId.equalsIgnoreCase("61")) {
            tvCodProcessingFee.setText(getString(R.string.rupee_symbol) + cartBean.codApplicableFee);
            tvCodFee.setText(getString(R.string.rupee_symbol) + cartBean.codApplicableFee);
            rlCodFee.setVisibility(View.VISIBLE);
            llCodFee.setVisibility(View.VISIBLE);
        } else {
            llCodFee.setVisibility(View.GONE);
            rlCodFee.setVisibility(View.GONE);
        }

        // Chips are cleared on every call. doAfterGetCartData and removeDiscount both call this
        // method, and without the clear, chips would pile up.
        flInvalidCoupons.removeAllViews();
        if (isInvalidCoupon()) {
            tvPayNow.setAlpha(.4f);
            tvPayNow.setEnabled(false);
            flInvalidCoupons.setVisibility(View.VISIBLE);
            llCod.setVisibility(View.VISIBLE);
            // The message is filled with the cart total, prefixed with the rupee sign. For
            // example, a total of 1200 becomes "₹1200" inside the format string.
            tvRemoveDiscountTxt.setText(String.format(getString(R.string.msg_cod_invalid_coupon), getString(R.string.rupee_symbol) + cartBean.total));
            tvRemoveExtraInfo.setText("Discount not applicable on Coupon: ");
            getInvalidCoupons();
            tvRemoveExtraInfo.setVisibility(View.VISIBLE);
            tvRemoveDiscountTxt.setVisibility(View.VISIBLE);
            tvGenerateOtp.setText(getString(R.string.remove_discount));
            tvGenerateOtp.setVisibility(View.VISIBLE);
            // Tapping re-enables pay before removeDiscount runs. removeDiscount calls back into
            // this method with an empty invalid list, which hides this block.
            tvGenerateOtp.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvPayNow.setAlpha(1);
                    tvPayNow.setEnabled(true);
                    removeDiscount();
                }
            });
            if (cartBean.appliedCoupon == null) {
                cartBean.appliedCoupon = new AppliedCoupon();
            }
            if (cartBean.appliedCoupon.cart == null) {
                cartBean.appliedCoupon.cart = new ArrayList<>();
            }
            cartBean.appliedCoupon.cart.addAll(cartBean.paymentConditionPriceChange.invalidCodCoupons);
        } else {
            llCod.setVisibility(View.GONE);
            tvRemoveDiscountTxt.setVisibility(View.GONE);
            tvRemoveExtraInfo.setVisibility(View.GONE);
            tvGenerateOtp.setVisibility(View.GONE);
            flInvalidCoupons.setVisibility(View.GONE);
        }
    }

    /**
     * Null-safe at every level. It is true only when the cart has a price-change object whose
     * invalid coupon list has at least one entry.
     */
    private boolean isInvalidCoupon() {
        return cartBean != null && cartBean.paymentConditionPriceChange != null && cartBean.paymentConditionPriceChange.invalidCodCoupons != null && cartBean.paymentConditionPriceChange.invalidCodCoupons.size() > 0;
    }

    /**
     * Adds one chip per invalid coupon, with the remove control hidden, because these coupons are
     * removed together by the "remove discount" action. An exception stops adding chips but does
     * not reach the caller.
     */
    private void getInvalidCoupons() {
        try {
            for (String coupon : cartBean.paymentConditionPriceChange.invalidCodCoupons) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_coupon, null);
                TextView tvCouponName = (TextView) view.findViewById(R.id.tv_coupon);
                TextView tvRemove = (TextView) view.findViewById(R.id.tv_remove);
                tvRemove.setVisibility(View.GONE);
                tvCouponName.setText(coupon);
                flInvalidCoupons.addView(view);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires both the info icon and the credits text to the same tooltip, anchored at the icon.
     */
    private void showCbInfo(final View header) {
        try {
            header.findViewById(R.id.iv_cb_info).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickCbInfo(header);
                }
            });
            header.findViewById(R.id.tv_clues_bucks).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickCbInfo(header);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the credits tooltip from the cart. There is a credits line when appliedCb > 0, and a
     * bonus prefix, bonus line and limit note when appliedCbPlus > 0. For example, appliedCb 50 of
     * 200, appliedCbPlus 20 of 100 and percent 10 give three lines plus "10% redemption limit…".
     * If both are 0, msg and html stay null.
     */
    private void onClickCbInfo(View header) {
        String msg = null;
        String html = null;
        if (cartBean.appliedCb > 0) {
            msg = "Applicable V-Mart Credits : " + "<font color='#50C25F'>" + cartBean.appliedCb + "</font>" + " ( Available " + cartBean.totalCb + ")";
        }

        if (cartBean.appliedCbPlus > 0) {
            if (Utils.objectValidator(msg)) {
                msg = "<font color='#C69862'>" + getString(R.string.redeemed_cb_plus_info) + "</font><br>" + msg + "<br>";
            } else {
                msg = "<font color='#C69862'>" + getString(R.string.redeemed_cb_plus_info) + "</font><br>";
            }
            msg += "Applicable V-Mart Bonus" + "+" + ": <font color='#50C25F'>" + cartBean.appliedCbPlus + "</font> ( Available " + cartBean.totalCbPlus + ")";
            html = cartBean.percent + "% redemption limit applicable for <b>V-Mart Bonus" + "+" + "</b>";
        }
        Utils.showToolTip(CheckoutActivity.this, header.findViewById(R.id.iv_cb_info), msg, html);
    }

    /**
     * Inflates the footer and stores the price-breakdown views. It also wires cbView, which lives
     * in the header, so getListHeader must run before this method.
     */
    private View getListFooter() {
        View footer = LayoutInflater.from(this).inflate(R.layout.footer_checkout, elvCheckout, false);
        llWalletBal = footer.findViewById(R.id.ll_wallet_bal);
        tvWalletBal = (TextView) footer.findViewById(R.id.tv_wallet_balance_used);

        tvVipClub = (TextView) footer.findViewById(R.id.tv_vip_club);
        tvVipClubTitle = footer.findViewById(R.id.tv_vip_club_title);
        ivVipClub = footer.findViewById(R.id.iv_vip_club);
        vipClub = footer.findViewById(R.id.view_vip_club);

        tvCodFee = (TextView) footer.findViewById(R.id.tv_cod_fee);
        llCodFee = (LinearLayout) footer.findViewById(R.id.ll_cod_fee);
        tvGrandTotal = (TextView) footer.findViewById(R.id.tv_grand_total);
        tvTotalShipping = (TextView) footer.findViewById(R.id.tv_total_shipping);
        llShippingDiscount = footer.findViewById(R.id.ll_shipping_discount);
        tvShippingDiscount = (TextView) footer.findViewById(R.id.tv_shipping_discount);
        tvTotalDiscount = (TextView) footer.findViewById(R.id.tv_total_discount);
        tvTotalLikeDiscount = (TextView) footer.findViewById(R.id.tv_total_like_discount);
        llTotalDiscount = footer.findViewById(R.id.ll_total_discount);
        llTotalLikeDiscount = footer.findViewById(R.id.ll_total_like_discount);
        tvTotalOrder = (TextView) footer.findViewById(R.id.tv_total_order);
        llTotalCB = (LinearLayout) footer.findViewById(R.id.ll_total_cb);
        tvTotalCB = (TextView) footer.findViewById(R.id.tv_total_cb);
        llTotalCBPlus = footer.findViewById(R.id.ll_total_cb_plus);
        tvTotalCBPlus = (TextView) footer.findViewById(R.id.tv_total_cb_plus);
        tvTotalCBPlusTitle = (TextView) footer.findViewById(R.id.tv_total_cb_plus_title);
        // The icon and its title show the same tooltip, both anchored at the icon.
        footer.findViewById(R.id.iv_cb_plus_info).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showToolTip(CheckoutActivity.this, footer.findViewById(R.id.iv_cb_plus_info), "", getString(R.string.non_refund_cb_info));
            }
        });
        footer.findViewById(R.id.tv_total_cb_plus_title1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showToolTip(CheckoutActivity.this, footer.findViewById(R.id.iv_cb_plus_info), "", getString(R.string.non_refund_cb_info));
            }
        });
        cbView.setOnClickListener(this);

        // Guests, marked by a non-empty profileId, never see the credits card.
        if (Utils.objectValidator(profileId)) {
            cbView.setVisibility(View.GONE);
        }
        return footer;
    }

    /**
     * Hides the reward block first so a stale value is cleared, then shows it again only in
     * certain cases. For the LC segment it styles gold or club by cart content. Normal checkout,
     * or quick pay with option "61", shows cartRewardPointsCod when it is non-zero, while other
     * quick-pay options show cartRewardPoints. isPartial picks the partial template. Other
     * segments show only COD points, without the icon or title.
     */
    private void setRewardPoints(View vipClub, TextView tvVipClub, View ivVipClub, View tvVipClubTitle) {
        vipClub.setVisibility(View.GONE);
        if (CartUtils.isLcSegment(this)) {
            if (CartUtils.isVipGoldInCart(cartBean)) {
                ((ImageView) ivVipClub).setImageResource(R.drawable.vip_gold);
                ((TextView) tvVipClubTitle).setText(getString(R.string.vip_gold_member));
                ((TextView) tvVipClubTitle).setTextColor(getResources().getColor(R.color.gold));
                vipClub.findViewById(R.id.view_vip_club1).setBackgroundResource(R.drawable.bg_dotted_cart_vip_gold);
            } else {
                ((ImageView) ivVipClub).setImageResource(R.drawable.vip_club);
                ((TextView) tvVipClubTitle).setText(getString(R.string.vip_club_member));
                ((TextView) tvVipClubTitle).setTextColor(getResources().getColor(R.color.teal_color));
                vipClub.findViewById(R.id.view_vip_club1).setBackgroundResource(R.drawable.bg_dotted_cart_vip_club);
            }
            if (cartBean != null) {
                // A zero cartRewardPoints hides the block in every LC case, even when
                // cartRewardPointsCod is non-zero.
                if (cartBean.cartRewardPoints != 0) {
                    if (!isQuickPay) {
                        if (cartBean.cartRewardPointsCod != 0) {
                            vipClub.setVisibility(View.VISIBLE);
                            if (cartBean.isPartial) {
                                tvVipClub.setText(Html.fromHtml(String.format(getString(R.string.club_member_txt_partial), "<b><font color ='#212121'>" + cartBean.cartRewardPointsCod + " V-Mart Bonus" + "</font></b>")));
                            } else {
                                tvVipClub.setText(Html.fromHtml(String.format(getString(R.string.club_member_txt), "<b><font color ='#212121'>" + cartBean.cartRewardPointsCod + " V-Mart Credits" + "</font></b>")));
                            }
                        }
                    } else {
                        if ("61".equalsIgnoreCase(cartBean.paymentOptionId)) {
                            if (cartBean.cartRewardPointsCod != 0) {
                                vipClub.setVisibility(View.VISIBLE);
                                if (cartBean.isPartial) {
                                    tvVipClub.setText(Html.fromHtml(String.format(getString(R.string.club_member_txt_partial), "<b><font color ='#212121'>" + cartBean.cartRewardPointsCod + " V-Mart Bonus" + "</font></b>")));
                                } else {
                                    tvVipClub.setText(Html.fromHtml(String.format(getString(R.string.club_member_txt), "<b><font color ='#212121'>" + cartBean.cartRewardPointsCod + " V-Mart Credits" + "</font></b>")));
                                }
                            }
                        } else {
                            vipClub.setVisibility(View.VISIBLE);
                            if (cartBean.isPartial) {
                                tvVipClub.setText(Html.fromHtml(String.format(getString(R.string.club_member_txt_partial), "<b><font color ='#212121'>" + cartBean.cartRewardPoints + " V-Mart Bonus" + "</font></b>")));
                            } else {
                                tvVipClub.setText(Html.fromHtml(String.format(getString(R.string.club_member_txt), "<b><font color ='#212121'>" + cartBean.cartRewardPoints + " V-Mart Credits" + "</font></b>")));
                            }
                        }
                    }
                } else {
                    vipClub.setVisibility(View.GONE);
                }
            }
        } else {
            if (cartBean != null) {
                if (cartBean.cartRewardPointsCod != 0) {
                    vipClub.setVisibility(View.VISIBLE);
                    ivVipClub.setVisibility(View.GONE);
                    tvVipClubTitle.setVisibility(View.GONE);
                    tvVipClub.setText(Html.fromHtml(String.format(getString(R.string.club_member_txt), "<b><font color ='#212121'>" + cartBean.cartRewardPointsCod + " V-Mart Bonus" + "</font></b>")));
                }
            }
        }
    }

    /**
     * Converts dp to px with rounding. For example, 40dp at density 2.625 gives 105 + 0.5 = 105.5,
     * which truncates to 105.
     */
    public int getPixelValue(float dips) {
        return (int) (dips * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Prepares cartBean and requests the cart. It sets the payment option id, makes sure the
     * coupon list is non-null, and auto-applies credits under the same rule as getMomoeIframe.
     * address must be set, because its id and zipcode are stamped onto the request. The reply goes
     * to doAfterGetCartData.
     */
    private void getCart() {
        progressBar.setVisibility(View.VISIBLE);
        // In the normal path the field is still null on the first call, so a fresh CartBean is
        // built. Only coupon codes from the intent's cart carry over into it.
        if (cartBean == null) {
            cartBean = new CartBean();
        }
        if (paymentOption != null) {
            cartBean.paymentOptionId = paymentOption.paymentOptionId;
        }
        if (cartBean.appliedCoupon == null) {
            cartBean.appliedCoupon = new AppliedCoupon();
        }
        if (cartBean.appliedCoupon.cart == null) {
            cartBean.appliedCoupon.cart = new ArrayList<>();
        }
        if (cartBean.cbUsed == 0 && !Utils.objectValidator(profileId) && CartUtils.isCbAutoApply(this)) {
            try {
                if (Utils.parseInt(address.cluesBucks) > 0) {
                    cartBean.cbUsed = Utils.parseInt(address.cluesBucks);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (!isQuickPay) {
                // This local deliberately shadows the field. The intent's cart is only a source of
                // promotions, and matching codes go into this.cartBean.
                CartBean cartBean = getIntent().getParcelableExtra("extra_cart");
                if (cartBean != null) {
                    // The preference holds a JSON array of code strings. For example,
                    // ["ABC","XYZ"] with ABC applicable and XYZ having isApplicable 0 adds only
                    // "ABC". A malformed value throws, the catch below skips the restore, and the
                    // fetch still runs.
                    String strPrevApplicableCoupons = SharedPrefUtils.getString(this, "pre_applicable_coupons", null);
                    List<String> preApplicableCoupons = new ArrayList<>();
                    if (strPrevApplicableCoupons != null) {
                        JSONArray jsonArray = new JSONArray(strPrevApplicableCoupons);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            preApplicableCoupons.add(jsonArray.getString(i));
                        }
                    }
                    if (cartBean.categoryPromotion != null) {
                        for (Promotion promotion : cartBean.categoryPromotion) {
                            if (promotion != null && promotion.isApplicable != 0 && preApplicableCoupons.contains(promotion.couponCode)) {
                                this.cartBean.appliedCoupon.cart.add(promotion.couponCode);
                            }
                        }
                    }
                    if (cartBean.marketPlacePromotion != null) {
                        for (Promotion promotion : cartBean.marketPlacePromotion) {
                            if (promotion != null && promotion.isApplicable != 0 && preApplicableCoupons.contains(promotion.couponCode)) {
                                this.cartBean.appliedCoupon.cart.add(promotion.couponCode);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs outside the try, so a null address here throws before any request is sent.
        cartBean.userProfileId = address.id;
        cartBean.pincode = address.zipcode;
        CartUtils.getCart(this, Constants.ApiUrl.GET_CART, cartBean, new GetCartListener() {
            @Override
            public void onGetCartResponse(CartBean cartBean, int position, boolean isSuccess, boolean isItemOutStock) {
                progressBar.setVisibility(View.GONE);
                doAfterGetCartData(cartBean, -1);
                try {
                    Logger.log("Cart = " + cartBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onGetCartError(int position) {
                progressBar.setVisibility(View.GONE);
            }
        }, -1);
    }

    /**
     * Re-fetches the cart after a chip's click has already removed the coupon from
     * appliedCoupon.cart. Server errors are joined with newlines, and errors already contained in
     * the message are skipped. For example, ["A","A","B"] becomes "A\nB". With no errors, the
     * success toast shows.
     */
    private void removePromotions() {
        cartBean.userProfileId = address.id;
        cartBean.pincode = address.zipcode;
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(CheckoutActivity.this, "", "");
        CartUtils.getCart(this, Constants.ApiUrl.GET_CART, cartBean, new GetCartListener() {
            @Override
            public void onGetCartResponse(CartBean cartBean, int position, boolean isSuccess, boolean isItemOutStock) {
                CustomProgressDialog.dismiss(progressDialog);
                if (cartBean != null) {
                    doAfterGetCartData(cartBean, -1);
                    if (cartBean.messages != null && cartBean.messages.errors != null && cartBean.messages.errors.size() > 0) {
                        String msg = "";
                        for (String error : cartBean.messages.errors) {
                            if (msg.equals("")) {
                                msg = error;
                            } else {
                                if (!msg.contains(error))
                                    msg += "\n" + error;
                            }
                        }
                        Toast.makeText(CheckoutActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(CheckoutActivity.this, getString(R.string.coupon_removed_succ), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onGetCartError(int position) {
                CustomProgressDialog.dismiss(progressDialog);
            }
        }, -1);
    }

    /**
     * The caller sets cbUsed first: the full balance to apply, or 0 to remove. After the refetch,
     * seamless card types reload the iframe with isAddCb false so its amount matches the new total
     * without auto-adding credits. The "auto_apply_cb" preference remembers the user's choice for
     * later checkouts.
     */
    private void redeemCB(final boolean isRemoveCB) {
        cartBean.userProfileId = address.id;
        cartBean.pincode = address.zipcode;
        if (paymentOption != null) {
            cartBean.paymentOptionId = paymentOption.paymentOptionId;
        }
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(this, "", "");
        CartUtils.getCart(this, Constants.ApiUrl.GET_CART, cartBean, new GetCartListener() {
            @Override
            public void onGetCartResponse(CartBean cartBean, int position, boolean isSuccess, boolean isItemOutStock) {
                CustomProgressDialog.dismiss(progressDialog);
                doAfterGetCartData(cartBean, -1);
                if (cartBean != null) {
                    if (paymentOption != null)
                        if (("2".equalsIgnoreCase(paymentOption.paymentTypeId) || "3".equalsIgnoreCase(paymentOption.paymentTypeId)) && isSeamlessEnable) {
                            getMomoeIframe(paymentOption.paymentTypeId, wvMomoe, false);
                        }
                    if (!isRemoveCB) {
                        SharedPrefUtils.setBoolean(CheckoutActivity.this, "auto_apply_cb", true);
                        Toast.makeText(CheckoutActivity.this, getString(R.string.cb_applied_succ), Toast.LENGTH_SHORT).show();
                    } else {
                        SharedPrefUtils.setBoolean(CheckoutActivity.this, "auto_apply_cb", false);
                        Toast.makeText(CheckoutActivity.this, getString(R.string.cb_removed_succ), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onGetCartError(int position) {
                CustomProgressDialog.dismiss(progressDialog);
            }
        }, -1);
    }

    /**
     * Sends the current cartBean to the server. Both callbacks are empty, so nothing on screen
     * changes from the reply.
     */
    private void recalculateCb() {
        CartUtils.getCart(this, Constants.ApiUrl.GET_CART, cartBean, new GetCartListener() {
            @Override
            public void onGetCartResponse(CartBean cartBean, int position, boolean isSuccess, boolean isItemOutStock) {
            }

            @Override
            public void onGetCartError(int position) {
            }
        }, -1);
    }

    /**
     * Grand total = withoutDiscountTotal + totalShipping - totalDiscount - shippingDiscount -
     * cbUsed. If it is negative, credits are cut by the overshoot: 1000+50-200-50-900 = -100 makes
     * cbUsed 800. If it is positive, more balance is used, capped by what is left. For example, a
     * grand total of 300 with balance 1000 and cbUsed 800 leaves an extra of 200, so cbUsed
     * becomes 1000 and total drops by 200.
     */
    private void recalculateCbValue() {
        if (cartBean != null) {
            if (cartBean.cbUsed > 0) {
                int grandTotal = cartBean.withoutDiscountTotal + cartBean.totalShipping - cartBean.totalDiscount - cartBean.shippingDiscount - cartBean.cbUsed;
                if (grandTotal < 0) {
                    cartBean.cbUsed = cartBean.cbUsed + grandTotal;
                    recalculateCb();
                } else if (grandTotal > 0) {
                    int extraCb = Utils.parseInt(address.cluesBucks) - cartBean.cbUsed;
                    if (extraCb > 0) {
                        if (grandTotal >= extraCb) {
                            grandTotal = extraCb;
                        }
                        cartBean.cbUsed = cartBean.cbUsed + grandTotal;
                        cartBean.total = cartBean.total - grandTotal;
                        recalculateCb();
                    }
                }
            }
        }
    }

    /**
     * Central redraw for every cart reply. It replaces the field, sorts products, updates the
     * adapter, then sets the pay label, payment row, wallet row, price breakdown, coupons and
     * credits, in that order. Later steps overwrite the pay label set by earlier ones. Reward
     * points and the cash-on-delivery block are refreshed even when the cart is null.
     */
    private void doAfterGetCartData(final CartBean cartBean, int position) {
        try {
            if (cartBean != null) {
                tvPayNow.setEnabled(true);
                tvPayNow.setAlpha(1);
                this.cartBean = cartBean;
                // The profile id and pincode are copied onto the new bean, so the next request
                // built from it carries the current address.
                this.cartBean.userProfileId = address.id;
                this.cartBean.pincode = address.zipcode;
                CommonUtils.doAfterHappyHoursData(this, rlHappyHour, cartBean.startTime, cartBean.endTime, cartBean.cbValue, cartBean.cbTypeName, cartBean.showTimer);
                // Sorts products by promotion coupon code in descending order, using SortCartBean.
                if (this.cartBean.cartProductList != null && this.cartBean.cartProductList.size() > 0)
                    Collections.sort(this.cartBean.cartProductList, new SortCartBean());
                // The adapter is created once and then only refreshed. Creating it with the guest
                // and quick-pay flags fixes those flags for the lifetime of this screen.
                if (adapter == null) {
                    adapter = new CheckoutListAdapter(this, cartBean, address, Utils.objectValidator(profileId), isQuickPay);
                    elvCheckout.setAdapter(adapter);
                } else {
                    adapter.setArray(this, cartBean);
                    adapter.notifyDataSetChanged();
                }
                if (cartBean.cartProductList != null) {
                    int productCount = cartBean.cartProductList.size();
                    tvPayNow.setText("PROCEED TO PAYMENT" + "  |  " + "\u20B9" + cartBean.total);
                    // Picks singular or plural: 1 gives "1 Product Selected", and 3 gives "3
                    // Products Selected".
                    if (productCount == 1) {
                        tvSelectedProduct.setText("1 Product Selected");
                    } else {
                        tvSelectedProduct.setText(productCount + " Products Selected");
                    }
                }

                if (isQuickPay && paymentOption != null) {
                    if ("5".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                        tvPayNow.setText("Pay via " + paymentOption.name);
                    } else if ("4".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                        tvPayNow.setText("Pay via Cash On Delivery");
                    } else if ("1".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                        tvPayNow.setText("Pay via Net Banking");
                    } else if ("2".equalsIgnoreCase(paymentOption.paymentTypeId) || "3".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                        if (!hideIframe) {
                            tvPayNow.setText("Pay via Card");
                        } else {
                            tvPayNow.setText(getString(R.string.place_order));
                        }
                    } else if ("27".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                        if (paymentOption.isLinked == 1 && paymentOption.isSeamless == 1) {
                            // For a linked seamless type "27", the label depends on an
                            // asynchronous balance reply, which may arrive after the wallet block
                            // below has already set a label. For example, total 500 and balance
                            // 200 give "Add ₹300 and Place Order".
                            CartUtils.fetchWalletBalance(this, false, paymentOption.paymentOptionId, cartBean.total, new NetworkRequestListener<String>() {
                                @Override
                                public void onResponse(String response, int responseCode) {
                                    if (Utils.objectValidator(response)) {
                                        walletBal = Utils.parseInt(response);
                                        if (cartBean.total > 0) {
                                            if (walletBal >= cartBean.total) {
                                                tvPayNow.setText("Place Order for " + getString(R.string.rupee_symbol) + cartBean.total);
                                            } else {
                                                tvPayNow.setText("Add " + getString(R.string.rupee_symbol) + (cartBean.total - walletBal) + " and Place Order");
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            tvPayNow.setText("Pay via " + paymentOption.name);
                        }
                    }
                }
                // Checked in priority order. A zero or negative total hides the payment row.
                // Otherwise option "61" with isCODAvailable false hides it and leaves quick pay.
                // Otherwise quick pay shows the row unless the iframe was marked invalid.
                if (cartBean.total <= 0 && llLastPaymentMode != null) {
                    llLastPaymentMode.setVisibility(View.GONE);
                    tvPayNow.setText(getString(R.string.place_order));
                } else if (paymentOption != null && "61".equalsIgnoreCase(paymentOption.paymentOptionId) && !cartBean.isCODAvailable && llLastPaymentMode != null) {
                    tvPayNow.setText(getString(R.string.place_order));
                    llLastPaymentMode.setVisibility(View.GONE);
                    isQuickPay = false;
                } else if (isQuickPay && llLastPaymentMode != null && !hideIframe) {
                    llLastPaymentMode.setVisibility(View.VISIBLE);
                }

                // walletBal of -1 means unknown, which shows the plain grand total. For example,
                // with total 500 and balance 800 the grand total reads ₹0 and the wallet row
                // -₹500. With balance 200, it reads ₹300 and -₹200 with "Add ₹300 and Place
                // Order".
                if (cartBean.total > 0 && walletBal >= cartBean.total) {
                    llWalletBal.setVisibility(View.VISIBLE);
                    tvGrandTotal.setText(getString(R.string.rupee_symbol) + "0");
                    tvWalletBal.setText("-" + getString(R.string.rupee_symbol) + cartBean.total);
                    tvPayNow.setText(getString(R.string.place_order));
                } else if (cartBean.total > 0 && walletBal != -1) {
                    llWalletBal.setVisibility(View.VISIBLE);
                    tvGrandTotal.setText(getString(R.string.rupee_symbol) + (cartBean.total - walletBal));
                    tvWalletBal.setText("-" + getString(R.string.rupee_symbol) + walletBal);
                    tvPayNow.setText("Add " + getString(R.string.rupee_symbol) + (cartBean.total - walletBal) + " and Place Order");
                } else {
                    llWalletBal.setVisibility(View.GONE);
                    tvGrandTotal.setText(getString(R.string.rupee_symbol) + cartBean.total);
                }

                // The like discount is shown on its own row, so it is taken out of the general
                // discount. For example, totalDiscount 150 and totalLikeDiscount 50 show "- ₹100"
                // and "- ₹50".
                if (cartBean.totalDiscount - cartBean.totalLikeDiscount <= 0) {
                    llTotalDiscount.setVisibility(View.GONE);
                } else {
                    llTotalDiscount.setVisibility(View.VISIBLE);
                    tvTotalDiscount.setText("- " + getString(R.string.rupee_symbol) + (cartBean.totalDiscount - cartBean.totalLikeDiscount));
                }

                if (cartBean.totalLikeDiscount <= 0) {
                    llTotalLikeDiscount.setVisibility(View.GONE);
                } else {
                    llTotalLikeDiscount.setVisibility(View.VISIBLE);
                    tvTotalLikeDiscount.setText("- " + getString(R.string.rupee_symbol) + cartBean.totalLikeDiscount);
                }

                if (cartBean.totalShipping == 0) {
                    tvTotalShipping.setText("Free");
                } else {
                    tvTotalShipping.setText(getString(R.string.rupee_symbol) + cartBean.totalShipping);
                }

                if (cartBean.shippingDiscount == 0) {
                    llShippingDiscount.setVisibility(View.GONE);
                } else {
                    llShippingDiscount.setVisibility(View.VISIBLE);
                    tvShippingDiscount.setText("- " + getString(R.string.rupee_symbol) + cartBean.shippingDiscount);
                }

                tvTotalOrder.setText(getString(R.string.rupee_symbol) + cartBean.withoutDiscountTotal);

                int offerCount = 0;
                final AppliedCoupon appliedCoupon = cartBean.appliedCoupon;
                // Chips are rebuilt from scratch on each redraw, so the chip row always matches
                // appliedCoupon.cart.
                llCoupon.removeAllViews();
                if (appliedCoupon != null && appliedCoupon.cart != null && appliedCoupon.cart.size() > 0) {
                    if (appliedCoupon.cart.size() == 1) {
                        tvCouponTitle.setText(appliedCoupon.cart.size() + " Offer Applied");
                    } else {
                        tvCouponTitle.setText(appliedCoupon.cart.size() + " Offers Applied");
                    }
                    // The arrow appears only when onClick would also open CouponActivity, because
                    // both use the same isMoreCouponAllowCheckout test.
                    if (CartUtils.isMoreCouponAllowCheckout(this, cartBean)) {
                        tvCouponTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vmart_credit, 0, R.drawable.ic_category_rightarrow_gray, 0);
                    } else {
                        tvCouponTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vmart_credit, 0, 0, 0);
                    }
                    for (final String coupon : appliedCoupon.cart) {
                        View view = LayoutInflater.from(this).inflate(R.layout.layout_coupon, null);
                        TextView tvCouponName = (TextView) view.findViewById(R.id.tv_coupon);
                        TextView tvRemove = (TextView) view.findViewById(R.id.tv_remove);
                        // Auto-applied coupons cannot be removed by hand. The test lowercases the
                        // applied code, so autoApplicableCoupons must hold lower-case codes.
                        if (cartBean.autoApplicableCoupons != null && cartBean.autoApplicableCoupons.contains(coupon.toLowerCase())) {
                            tvRemove.setVisibility(View.GONE);
                        }

                        // Removes the code from the live list first, then re-fetches.
                        // removePromotions sends cartBean, whose appliedCoupon is the same list
                        // object.
                        tvRemove.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                appliedCoupon.cart.remove(coupon);
                                removePromotions();
                            }
                        });
                        tvCouponName.setText(coupon);
                        llCoupon.addView(view);
                    }
                } else {
                    // With nothing applied, the title counts the promotions that could apply, from
                    // getOfferCount.
                    offerCount = getOfferCount();
                    if (offerCount > 0) {
                        if (offerCount == 1) {
                            tvCouponTitle.setText(offerCount + " Offer Applicable For This Order");
                        } else {
                            tvCouponTitle.setText(offerCount + " Offers Applicable For This Order");
                        }
                    } else {
                        tvCouponTitle.setText(getString(R.string.apply_coupon));
                    }
                }
                // Product group 3 hides the credits card entirely. Otherwise, with no credits
                // used, the card offers redeeming the applicable amount (appliedCb +
                // appliedCbPlus) and disables the button when that sum is 0. With credits used, it
                // offers removal and shows this-order deduction rows.
                if (this.cartBean.cartProductGroup != 3) {
                    if (this.cartBean.cbUsed == 0) {
                        tvRedeem.setText(getString(R.string.redeem));
                        tvRedeem.setTextColor(getResources().getColor(R.color.white));
                        tvRedeem.setBackgroundResource(R.drawable.bg_btn_rounded_orange);
                        try {
                            if (Utils.parseInt(address.cluesBucks) > 0) {
                                // A zero total dims the redeem button but leaves it enabled. The
                                // click handler itself requires total > 0 before applying.
                                if (cartBean.total == 0) {
                                    tvRedeem.setAlpha(0.4f);
                                } else {
                                    tvRedeem.setAlpha(1);
                                }
                                if (cartBean.appliedCb + cartBean.appliedCbPlus <= 0) {
                                    tvCluesBucks.setText(Html.fromHtml("<b>No Credit Applicable"));
                                    tvRedeem.setAlpha(0.4f);
                                    tvRedeem.setEnabled(false);
                                } else {
                                    tvRedeem.setAlpha(1);
                                    tvRedeem.setEnabled(true);
                                    String strClueBucks = "<b>Use <font color='#50C25F'>" + getString(R.string.rupee_symbol) + (cartBean.appliedCb + cartBean.appliedCbPlus) + "</font> V-Mart Credits</b>";
                                    tvCluesBucks.setText(Html.fromHtml(strClueBucks));
                                }
                            } else {
                                cbCluesbucks.setVisibility(View.GONE);
                                tvCluesBucks.setText(Html.fromHtml("<b>No Credit Available"));
                                tvRedeem.setAlpha(0.4f);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        llTotalCB.setVisibility(View.GONE);
                        llTotalCBPlus.setVisibility(View.GONE);
                    } else {
                        if (cartBean.appliedCbTY > 0) {
                            llTotalCB.setVisibility(View.VISIBLE);
                            tvTotalCB.setText("- " + getString(R.string.rupee_symbol) + this.cartBean.appliedCbTY);
                        }
                        if (this.cartBean.appliedCbPlusTY > 0) {
                            llTotalCBPlus.setVisibility(View.VISIBLE);
                            tvTotalCBPlus.setText("- " + getString(R.string.rupee_symbol) + this.cartBean.appliedCbPlusTY);
                            tvTotalCBPlusTitle.setText(Html.fromHtml("Total V-Mart Bonus used"));
                        }
                        tvRedeem.setText(getString(R.string.remove));
                        tvRedeem.setTextColor(getResources().getColor(R.color.orange_text_color));
                        tvRedeem.setBackgroundResource(R.drawable.bg_border_orange);
                        String strClueBucks = "<b>Used <font color='#50C25F'>" + getString(R.string.rupee_symbol) + this.cartBean.cbUsed + "</font> V-Mart Credits</b>";
                        tvCluesBucks.setText(Html.fromHtml(strClueBucks));
                    }
                } else {
                    cbView.setVisibility(View.GONE);
                }
                // From now on onStart may track again, because a cart is loaded.
                canCallOmnitureTrackingFromOnStart = true;
                trackCheckoutActivityState();
            } else if (cartBean != null) {
                adapter.setArray(this, cartBean);
                adapter.notifyDataSetChanged();
            }
            setRewardPoints(vipClub, tvVipClub, ivVipClub, tvVipClubTitle);
            setCodData();
            try {
                Logger.log("doAfterGetCartData CartBean = " + cartBean + "Position " + position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In normal checkout, broadcasts the cart to the cart screen, first adding back the coupons
     * removeDiscount set aside. In quick pay with a linked wallet, it broadcasts the wallet
     * balance instead, which is -1 if none was fetched.
     */
    private void updateCartFragment() {
        if (cartBean != null && !isQuickPay) {
            Intent intent = new Intent("action_update_cart_product");
            if (Utils.objectValidator(tempInvalidCouponList) && cartBean != null) {
                if (cartBean.appliedCoupon == null) {
                    cartBean.appliedCoupon = new AppliedCoupon();
                }

                if (cartBean.appliedCoupon.cart == null) {
                    cartBean.appliedCoupon.cart = new ArrayList<>();
                }
                cartBean.appliedCoupon.cart.addAll(tempInvalidCouponList);
            }
            intent.putExtra("extra_cart", cartBean);
            intent.putExtra("page_name", "checkout");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else if (isQuickPay && paymentOption != null && paymentOption.isLinked == 1) {
            Intent intent = new Intent("link_wallet");
            intent.putExtra("bal", walletBal);
            intent.putExtra("page_name", "checkout");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    /**
     * Counts promotions with isApplicable != 0 across both promotion lists. For example, two
     * marketplace promotions with one applicable, plus three category promotions with two
     * applicable, gives 3.
     */
    private int getOfferCount() {
        int offerCount = 0;
        if (cartBean != null) {
            if (cartBean.marketPlacePromotion != null) {
                for (Promotion promotion : cartBean.marketPlacePromotion) {
                    if (promotion.isApplicable != 0) {
                        offerCount++;
                    }
                }
            }

            if (cartBean.categoryPromotion != null) {
                for (Promotion promotion : cartBean.categoryPromotion) {
                    if (promotion.isApplicable != 0) {
                        offerCount++;
                    }
                }
            }
        }
        return offerCount;
    }

    /**
     * Fetches the address profile over a secure GET with the stored user id. The intent's
     * profileId comes first, then the last selected one, otherwise no profile id. A valid address
     * continues to the cart. An invalid one opens the address form with is_finish true, and a
     * network error closes the screen.
     */
    private void getAddressData() {
        NetworkRequest.ResponseListener<Address> responseListener = new NetworkRequest.ResponseListener<Address>() {
            @Override
            public Address parseData(String response) {
                // Reads the "response" object with Gson. Any parse failure returns null, which
                // then reaches validateAddress.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        return new Gson().fromJson(jsonObject.getJSONObject("response").toString(), Address.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Address address) {
                CheckoutActivity.this.address = address;
                if (validateAddress(address)) {
                    doAfterGetAddress();
                } else {
                    progressBar.setVisibility(View.GONE);
                    editAddress(true);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                // Checkout cannot continue without an address, so a failed profile request ends
                // the screen.
                finish();
            }
        };
        String userId = SharedPrefUtils.getString(this, "user_id", "");
        String url = Constants.ApiUrl.USER_PROFILE + "&user_id=" + userId + "&platform=A";
        if (Utils.objectValidator(profileId)) {
            url += "&profile_id=" + profileId;
        } else if (Utils.objectValidator(lastSelectedProfileId)) {
            url += "&profile_id=" + lastSelectedProfileId;
        }
        NetworkRequest<String> request = new NetworkRequest<>(this, String.class, responseListener);
        request.setRequestMethod(Request.Method.GET);
        request.setSecureRequest(true);
        request.execute(url);
    }

    /**
     * Fetches bank offers. When at least one comes back, it fills the header teaser and builds the
     * bottom sheet that the "view all" link opens. An empty reply, a null reply or an error leaves
     * the sheet unbuilt.
     */
    private void getPromotionMsgData() {

        NetworkRequest.ResponseListener<List<BankOffers>> responseListener = new NetworkRequest.ResponseListener<List<BankOffers>>() {
            @Override
            public List<BankOffers> parseData(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = JsonUtils.getJsonObject("response", new JSONObject(response));
                        PaymentMethodParser parser = new PaymentMethodParser();
                        return parser.parseBankOffer(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            public void onResponse(List<BankOffers> bankOffers) {
                if (bankOffers != null && bankOffers.size() > 0) {
                    View view = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_bank_offer, null);
                    // Must be assigned before setBankOffers, which adds a row per offer to this
                    // container.
                    llBankOffersList = (LinearLayout) view.findViewById(R.id.ll_bank_offers_list);
                    setBankOffers(bankOffers);
                    bottomSheetDialog = new BottomSheetDialog(CheckoutActivity.this);
                    // The sheet is not cancelable by default handling, but an outside touch still
                    // dismisses it. The key listener dismisses on back and returns true for every
                    // key, so other keys are swallowed while it is open.
                    bottomSheetDialog.setCancelable(false);
                    bottomSheetDialog.setCanceledOnTouchOutside(true);
                    bottomSheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, final int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                dialog.dismiss();
                            }
                            return true;
                        }
                    });
                    bottomSheetDialog.setContentView(view);
                    view.findViewById(R.id.iv_cross).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomSheetDialog.dismiss();
                        }
                    });
                    // BottomSheetBehavior is read from the content's parent, which exists only
                    // after setContentView, so the order of these calls matters.
                    final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
                    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                        @Override
                        public void onStateChanged(View bottomSheet, int newState) {

                            // When the sheet is swiped hidden, it is reset to collapsed before
                            // dismissing, so the next show starts collapsed instead of invisible.
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                bottomSheetDialog.dismiss();
                            }
                        }

                        @Override
                        public void onSlide(View bottomSheet, float slideOffset) {

                        }
                    });
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
            }
        };

        NetworkRequest<String> request = new NetworkRequest<>(this, String.class, responseListener);
        request.setRequestMethod(Request.Method.GET);
        request.execute(Constants.ApiUrl.GET_PROMOTION_MSG);
    }

    /**
     * The first offer also fills the header teaser. Every offer, including the first, becomes a
     * row in the sheet list. An exception is logged and stops adding further rows.
     */
    private void setBankOffers(List<BankOffers> offersArrayList) {
        try {
            if (offersArrayList.size() > 0) {
                rlBankOffer.setVisibility(View.VISIBLE);
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                for (int i = 0; i < offersArrayList.size(); i++) {
                    if (i == 0) {
                        imageLoader.get(offersArrayList.get(i).banOfferImage, ImageLoader.getImageListener(ivBankOffer, R.drawable.default_image, R.drawable.default_image));
                        tvBankOffer.setText(Html.fromHtml(offersArrayList.get(i).bankOfferText.trim()));
                        rlBankOffer.setVisibility(View.VISIBLE);
                    }
                    View view = inflater.inflate(R.layout.bank_offers_row, llBankOffersList, false);
                    imageLoader.get(offersArrayList.get(i).banOfferImage, ImageLoader.getImageListener((ImageView) view.findViewById(R.id.im_bank_offer_icon), R.drawable.default_image, R.drawable.default_image));
                    ((TextView) view.findViewById(R.id.tv_bank_offer_text)).setText(Html.fromHtml(offersArrayList.get(i).bankOfferText.trim()));
                    llBankOffersList.addView(view);
                }
            } else {
                rlBankOffer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Required fields come first, then the patterns. Each pattern needs at least one character, so
     * an empty or missing address2 fails. For example, "Flat 4B, Sector-12" passes, but "Flat 4 & 5"
     * fails on the "&".
     */
    private boolean validateAddress(Address address) {
        // Required fields are checked before the patterns, so address1 and city are known to pass
        // Utils.objectValidator before matching. state is only required, not pattern-checked.
        if (!Utils.objectValidator(address) || !Utils.objectValidator(address.id) || !Utils.objectValidator(address.phone) || !Utils.objectValidator(address.zipcode) || !Utils.objectValidator(address.address1) || !Utils.objectValidator(address.state) || !Utils.objectValidator(address.city))
            return false;
        // The first name allows only letters and spaces. A dot, digit or hyphen fails it.
        if (!Pattern.matches("[a-zA-Z ]+", address.firstName))
            return false;
        if (!Pattern.matches("[a-zA-Z0-9, .:/#-]+", address.address1))
            return false;
        if (address.address2 == null || !Pattern.matches("[a-zA-Z0-9, .:/#-]+", address.address2))
            return false;
        if (!Pattern.matches("[a-zA-Z0-9, .:/#-]+", address.city))
            return false;
        return true;
    }

    /**
     * Saves the phone number for later use, fills the ship-to name and address, and saves the
     * display name for the thank-you screen. A known state code is shown by name through the
     * matching index in Constants.STATES. An unknown code is shown as stored. An empty address2 is
     * left out of the line.
     */
    private void setAddressData() {
        if (address != null) {
            SharedPrefUtils.setString(this, "last_order_phone_number", address.phone);
            String strShipTo = "";

            if (Utils.objectValidator(address.lastName)) {
                strShipTo += address.firstName + " " + address.lastName;
            } else {
                strShipTo += address.firstName;
            }
            if (Utils.objectValidator(address.addressType)) {
                tvAddressType.setText("" + address.addressType);
            }
            tvShipTo.setText(WordUtils.capitalize(strShipTo));
            // indexOf returns -1 for an unknown code, which selects the raw-state branch.
            int size = Constants.STATES_CODE.indexOf(address.state);
            String strAddress = "";
            if (size >= 0) {
                if (Utils.objectValidator(address.address2)) {
                    strAddress = address.address1 + ", " + address.address2 + ", " + address.city + ", " + Constants.STATES.get(Constants.STATES_CODE.indexOf(address.state)) + ", " + address.zipcode;
                } else {
                    strAddress = address.address1 + ", " + address.city + ", " + Constants.STATES.get(Constants.STATES_CODE.indexOf(address.state)) + ", " + address.zipcode;
                }
            } else {
                if (Utils.objectValidator(address.address2)) {
                    strAddress = address.address1 + ", " + address.address2 + ", " + address.city + ", " + address.state + ", " + address.zipcode;
                } else {
                    strAddress = address.address1 + ", " + address.city + ", " + address.state + ", " + address.zipcode;
                }
            }
            tvAddress.setText(strAddress + "\n" + "Mobile- " + address.phone);
            try {
                // The credits line is updated only if a cart already exists. On first load,
                // doAfterGetCartData sets it later.
                if (cartBean != null) {
                    if (Utils.parseInt(address.cluesBucks) > 0) {
                        String strClueBucks = "Use <b><font color='#50C25F'>" + getString(R.string.rupee_symbol) + (cartBean.appliedCb + cartBean.appliedCbPlus) + "</font> V-Mart Credits</b>";
                        tvCluesBucks.setText(Html.fromHtml(strClueBucks));
                    } else {
                        cbCluesbucks.setVisibility(View.GONE);
                        tvCluesBucks.setText(Html.fromHtml("<b>No Credit Available"));
                        tvRedeem.setAlpha(0.4f);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SharedPrefUtils.setString(this, "user_name_on_thank_you", Utils.objectValidator(address.lastName) ? (address.firstName + " " + address.lastName) : address.firstName);
        }
    }

    /**
     * The address is drawn before the cart is fetched, because getCart stamps address.id and
     * address.zipcode onto the request.
     */
    private void doAfterGetAddress() {
        setAddressData();
        getCart();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first onStart after onCreate sees false and does not track.
        if (canCallOmnitureTrackingFromOnStart)
            trackCheckoutActivityState();
    }

    /**
     * The title is optional. setCancelable(false) after show still applies, so back does not close
     * the dialog, but an outside touch does.
     */
    public static void showDialog(final Activity activity, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("Okay", null);
        Dialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_shippinglocation:
            case R.id.tv_change:
                changeAddress();
                break;
            case R.id.tv_change_payment_mode:
                // Opens the payment picker only once a cart with a positive total exists. The
                // current option is passed along, and guests are flagged by a non-empty profileId.
                if (cartBean != null && cartBean.total > 0) {
                    Intent intent = new Intent(this, PaymentModeActivity.class);
                    intent.putExtra("is_cod", cartBean.isCODAvailable);
                    intent.putExtra("extra_payment_option", paymentOption);
                    if (address != null) {
                        intent.putExtra("phone", address.phone);
                        SharedPrefUtils.setString(this, "last_order_phone_number", address.phone);
                    }
                    intent.putExtra("extra_cart", cartBean);
                    if (Utils.objectValidator(profileId)) {
                        intent.putExtra("extra_is_guest_login", true);
                    }
                    startActivityForResult(intent, REQUEST_CODE_PAYMENT_MODE);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
                break;
            case R.id.tv_coupon_title:
                if (cartBean != null && CartUtils.isMoreCouponAllowCheckout(this, cartBean)) {
                    Intent intent = new Intent(this, CouponActivity.class);
                    intent.putExtra("extra_cart", cartBean);
                    intent.putExtra("extra_address", address);
                    startActivityForResult(intent, REQUEST_CODE_COUPON);
                }
                break;
            case R.id.tv_pay_now:
                // Blocks payment while any product is out of stock. A positive total leads to the
                // picker, wallet linking, a direct order or iframe validation. A zero or negative
                // total places the order with option "0" when some product is serviceable, and
                // otherwise offers to change the address.
                if (cartBean != null && cartBean.outOfStockCount == 0) {
                    if (cartBean != null && cartBean.total > 0) {
                        if (!isQuickPay) {
                            Intent intent = new Intent(this, PaymentModeActivity.class);
                            intent.putExtra("is_cod", cartBean.isCODAvailable);
                            if (address != null) {
                                intent.putExtra("phone", address.phone);
                            }
                            intent.putExtra("extra_cart", cartBean);
                            if (Utils.objectValidator(profileId)) {
                                intent.putExtra("extra_is_guest_login", true);
                            }
                            startActivityForResult(intent, REQUEST_CODE_PAYMENT_MODE);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        } else {
                            // Quick pay for non-card types. A seamless unlinked wallet opens the
                            // link dialog. Everything else places the order directly with the
                            // preselected option.
                            if (!"2".equalsIgnoreCase(paymentOption.paymentTypeId) && !"3".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                                if (paymentOption.isSeamless == 1 && paymentOption.isLinked == 0) {
                                    new CartUtils().linkWalletDialog(this, false, address.phone, paymentOption, cartBean.total, new NetworkRequestListener<String>() {
                                        @Override
                                        public void onResponse(String response, int responseCode) {
                                            if (Utils.objectValidator(response)) {
                                                // "place" re-triggers the pay click. Any other reply
                                                // is the balance: it marks the wallet linked and
                                                // redraws, so the wallet row and pay label reflect
                                                // the new balance.
                                                if (response.equalsIgnoreCase("place")) {
                                                    findViewById(R.id.tv_pay_now).performClick();
                                                } else {
                                                    walletBal = Utils.parseInt(response);
                                                    if (paymentOption.paymentOptionId.equals("316")) {
                                                        tvNetBankingOrWallet.setText(Html.fromHtml("<font color='#50C25F'>Linked"));
                                                    } else {
                                                        tvNetBankingOrWallet.setText(Html.fromHtml(paymentOption.name + "<br><font color='#50C25F'>" + getString(R.string.rupee_symbol) + response));
                                                    }
                                                    ivWalletLink.setVisibility(View.GONE);
                                                    paymentOption.isLinked = 1;
                                                    doAfterGetCartData(cartBean, -1);
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    new CartUtils().placeOrder(this, null, paymentOption.paymentOptionId, cartBean.cartProductList.get(0).product_id, cartBean.userProfileId, cartBean.pincode, paymentOption.name, cartBean, paymentOption.paymentMethodName, address.phone);
                                }
                            } else {
                                // With seamless on, runs the page's validation script. Order
                                // creation continues only if the page calls createOrder on the
                                // "app" interface. With seamless off, it falls back to the payment
                                // picker.
                                if (isSeamlessEnable)
                                    wvMomoe.loadUrl(MomoeWebview.getValidateJs());
                                else {
                                    Intent intent = new Intent(this, PaymentModeActivity.class);
                                    intent.putExtra("is_cod", cartBean.isCODAvailable);
                                    if (address != null) {
                                        intent.putExtra("phone", address.phone);
                                    }
                                    intent.putExtra("extra_cart", cartBean);
                                    if (Utils.objectValidator(profileId)) {
                                        intent.putExtra("extra_is_guest_login", true);
                                    }
                                    startActivityForResult(intent, REQUEST_CODE_PAYMENT_MODE);
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            }
                        }
                    } else {
                        // The zero-total path uses the first product's id and an empty option
                        // name.
                        if (cartBean != null && cartBean.cartProductList != null && cartBean.cartProductList.get(0) != null) {
                            if (Utils.isAnyProductServiceable(cartBean) && address != null) {
                                new CartUtils().placeOrder(this, null, "0", cartBean.cartProductList.get(0).product_id, cartBean.userProfileId, cartBean.pincode, "", cartBean, "", address.phone);
                            } else {
                                showDialog();
                            }
                        }
                    }
                } else if (cartBean != null) {
                    showDialog(CheckoutActivity.this, "Out of Stock", "Some products are out of stock. Please remove them to proceed your next step.");
                }
                break;
            case R.id.cv_clues_bucks:
                if (cartBean != null) {
                    // Toggles credits. Applying uses the full balance, and only when the balance
                    // and total are both positive. Removing sets cbUsed to 0 and tells the
                    // adapter. redeemCB then re-fetches.
                    if (cartBean.cbUsed == 0) {
                        cbCluesbucks.setChecked(true);
                        try {
                            if (Utils.parseInt(address.cluesBucks) > 0 && cartBean.total > 0) {
                                cartBean.cbUsed = Utils.parseInt(address.cluesBucks);
                                redeemCB(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        cbCluesbucks.setChecked(false);
                        adapter.setRemoveCbClick(true);
                        cartBean.cbUsed = 0;
                        redeemCB(true);
                    }
                }
                break;

        }
    }

    /**
     * Non-guests pick from the address book, and guests edit their single address in the
     * add-address form. Both return on REQUEST_CODE_CHANGE_ADDRESS.
     */
    private void changeAddress() {
        if (!Utils.objectValidator(profileId)) {
            Intent intent = new Intent(CheckoutActivity.this, AddressBookActivity.class);
            intent.putExtra("extra_is_from_checkout", true);
            intent.putExtra("extra_cart", cartBean);
            intent.putExtra("extra_address", address);
            startActivityForResult(intent, REQUEST_CODE_CHANGE_ADDRESS);
        } else {
            Intent intent = new Intent(CheckoutActivity.this, AddAddressActivity.class);
            intent.putExtra("extra_address", address);
            intent.putExtra("extra_cart", cartBean);
            intent.putExtra("extra_is_from_checkout", true);
            startActivityForResult(intent, REQUEST_CODE_CHANGE_ADDRESS);
        }
    }

    /**
     * isFinish is passed along so that a cancelled result with is_finish true closes checkout in
     * onActivityResult. From the payment screen it is false, so checkout stays open.
     */
    private void editAddress(boolean isFinish) {
        Intent intent = new Intent(CheckoutActivity.this, AddAddressActivity.class);
        intent.putExtra("extra_address", address);
        intent.putExtra("extra_is_from_checkout", true);
        intent.putExtra("is_finish", isFinish);
        startActivityForResult(intent, REQUEST_CODE_CHANGE_ADDRESS);
        overridePendingTransition(0, 0);
    }

    /**
     * Shown when no product is serviceable at the current pincode. The positive button reopens
     * address selection.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.pincode_not_serviceable));
        builder.setMessage(getString(R.string.msg_pincode_not_serviceable));
        builder.setPositiveButton(getString(R.string.change_address), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                changeAddress();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.show();
    }

    /**
     * A non-null cart is redrawn. A null cart is broadcast to the cart screen with position -1,
     * and checkout closes.
     */
    public void doAfterUpdateProduct(CartBean updatedCartBean) {
        cartBean = updatedCartBean;
        if (updatedCartBean != null) {
            doAfterGetCartData(updatedCartBean, -1);
        } else {
            Intent intent = new Intent("action_update_cart_product");
            intent.putExtra("extra_cart", updatedCartBean);
            intent.putExtra("cart_product_position", -1);
            intent.putExtra("page_name", "checkout");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every RESULT_OK branch reads data without a null check, so those screens must return an
        // intent.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHANGE_ADDRESS) {
                // The credits balance is carried over from the previous address object, because
                // the returned address replaces it whole.
                String cb = null;
                if (address != null) {
                    cb = address.cluesBucks;
                }
                address = data.getParcelableExtra("extra_address");
                addressTypeSelected = data.getStringExtra("address_type_selected");

                address.cluesBucks = cb;
                setAddressData();
                CartBean cartBean = data.getParcelableExtra("extra_cart");
                // A returned cart is drawn directly, and otherwise the cart is fetched again for
                // the new address.
                if (cartBean == null) {
                    getCart();
                } else {
                    doAfterGetCartData(cartBean, -1);
                }
            } else if (requestCode == REQUEST_CODE_CHANGE_ADDRESS_GUEST) {
                addressTypeSelected = data.getStringExtra("address_type_selected");
                profileId = data.getStringExtra("extra_profile_id");
                getAddressData();

            } else if (requestCode == REQUEST_CODE_PAYMENT_MODE) {
                // is_edit_address opens the form with isFinish false, so cancelling it returns to
                // checkout instead of closing it.
                boolean isEdit = data.getBooleanExtra("is_edit_address", false);
                if (isEdit) {
                    editAddress(false);
                }
                boolean isLinkWallet = data.getBooleanExtra("is_wallet_link", false);
                // A wallet linked on the payment screen gets the same balance display as the
                // header's wallet branch. The 500 total and 300 balance example gives ₹200 due and
                // -₹300 used.
                if (isLinkWallet && paymentOption != null && isQuickPay) {
                    paymentOption.isLinked = 1;
                    if ("5".equalsIgnoreCase(paymentOption.paymentTypeId) || "27".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                        ivWalletLink.setVisibility(View.GONE);
                        CartUtils.fetchWalletBalance(this, false, paymentOption.paymentOptionId, cartBean.total, new NetworkRequestListener<String>() {
                            @Override
                            public void onResponse(String response, int responseCode) {
                                if (Utils.objectValidator(response)) {
                                    walletBal = Utils.parseInt(response);
                                    if ("5".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                                        tvNetBankingOrWallet.setText(Html.fromHtml(paymentOption.name + "<br><font color='#50C25F'>" + getString(R.string.rupee_symbol) + response));
                                    } else {
                                        tvNetBankingOrWallet.setText(Html.fromHtml("<font color='#50C25F'>Linked"));
                                    }
                                    if (cartBean.total > 0) {
                                        llWalletBal.setVisibility(View.VISIBLE);
                                        if (walletBal >= cartBean.total) {
                                            tvWalletBal.setText("-" + getString(R.string.rupee_symbol) + cartBean.total);
                                            tvGrandTotal.setText(getString(R.string.rupee_symbol) + "0");
                                        } else {
                                            tvGrandTotal.setText(getString(R.string.rupee_symbol) + (cartBean.total - walletBal));
                                            tvWalletBal.setText("-" + getString(R.string.rupee_symbol) + walletBal);
                                            tvPayNow.setText("Add " + getString(R.string.rupee_symbol) + (cartBean.total - walletBal) + " and Place Order");
                                        }
                                    }
                                } else {
                                    ivWalletLink.setVisibility(View.VISIBLE);
                                    paymentOption.isLinked = 0;
                                }
                            }
                        });
                    }
                }

            } else if (requestCode == REQUEST_CODE_COUPON) {
                // The coupon screen returns an updated cart, and it is drawn as is. A null cart
                // leaves this.cartBean unchanged.
                CartBean couponCart = data.getParcelableExtra("extra_cart");
                doAfterGetCartData(couponCart, -1);
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (data != null) {
                boolean isFinish = data.getBooleanExtra("is_finish", false);
                // Only a cancelled result carrying is_finish true closes checkout.
                if (isFinish) {
                    finish();
                }
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * GetCartListener callback: stores the cart and redraws. A null cart leaves the previous field
     * replaced with null.
     */
    @Override
    public void onGetCartResponse(CartBean cartBean, int position, boolean isSuccess, boolean isItemOutStock) {
        this.cartBean = cartBean;
        doAfterGetCartData(cartBean, position);
    }

    @Override
    public void onGetCartError(int position) {
        // A failed cart fetch through this listener closes checkout.
        finish();
    }

    /**
     * Exposed to page scripts as "app". The WebView calls these methods on its own background
     * thread, not the UI thread.
     */
    public class JavaScriptInterface {
        @JavascriptInterface
        public void hideIframe(final String message) {
            Logger.d("hideIframe: " + message);

            // Views may only change on the UI thread, so the update is posted there. Only the
            // exact message "MOMOE_IFRAME_INVALID" (any case) hides the iframe and turns seamless
            // off.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (message != null && message.equalsIgnoreCase("MOMOE_IFRAME_INVALID")) {
                        hideIframe = true;
                        isSeamlessEnable = false;
                        llLastPaymentMode.setVisibility(View.GONE);
                        tvPayNow.setText(getString(R.string.place_order));
                    }
                }
            });
        }

        @JavascriptInterface
        public void createOrder(String formId) {
            Logger.d("createOrder: " + formId);
            // Stored for submitForm, which submits this form once the order exists.
            CheckoutActivity.this.formId = formId;

            // Uses the same "2" test as getMomoeIframe, so credit type "2" reads the credit
            // reference id and any other type reads the debit one.
            String refId = "2".equalsIgnoreCase(paymentOption.paymentTypeId) ? momoeRefIdCC : momoeRefIdDC;
            new CartUtils().placeMomoeOrder(CheckoutActivity.this, "", paymentOption.paymentOptionId, cartBean.cartProductList.get(0).product_id, cartBean.userProfileId, cartBean.pincode, paymentOption.name, cartBean, paymentOption.paymentMethodName, address.phone, refId, null);
        }
    }

    /**
     * Fires the checkout-initiated event. It needs a loaded cart with a product list, and any
     * exception is caught and printed.
     */
    private void trackCheckoutActivityState() {
        try {
            int totalCodFee = cartBean.codFee;

            String commaSeperatedCompanyProductId = "";
            for (int i = 0; i < cartBean.cartProductList.size(); i++) {
                int shippingAmount = cartBean.cartProductList.get(i).shippingAmount;
                cartBean.cartProductList.get(i).is_cod.equalsIgnoreCase("0");

                if (cartBean.cartProductList.get(i).sellerDiscountAmount > 0) {
                    // Each entry has the form company_id|product_id|amount followed by a comma.
                    // For example, "12|345|50,".
                    commaSeperatedCompanyProductId += cartBean.cartProductList.get(i).company_id + "|" + cartBean.cartProductList.get(i).product_id + "|" + cartBean.cartProductList.get(i).sellerDiscountAmount + ",";
                }
            }

            String email_id = SharedPrefUtils.getString(CheckoutActivity.this, "email", "");
            AppsFlyerTracker.trackEvent(CheckoutActivity.this, "Checkout Initiated", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        // After an order id exists and the web view reports a failed payment, back opens the
        // failure result and closes the cart screen. Otherwise the cart goes back to the cart
        // screen. In both cases super then closes checkout.
        if (Utils.objectValidator(orderId) && wvMomoe != null && wvMomoe.isPaymentFail()) {
            new CartUtils().openPaymentResult(this, orderId, cartBean.cartProductList.get(0).product_id, "failed", paymentOption.name, cartBean, paymentOption.paymentMethodName, paymentOption.paymentOptionId, false);
            new CartUtils().finishCartScreen(this);
        } else {
            updateCartFragment();
        }
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A tap outside the focused text field clears its focus and hides the keyboard. The event
        // is still dispatched normally afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                View view = getCurrentFocus();
                if (view instanceof EditText) {
                    Rect outRect = new Rect();
                    view.getGlobalVisibleRect(outRect);
                    if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        view.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Orders products by promotion coupon code, descending and ignoring case, so "ZED" sorts
     * before "ABC". A null promotion or code throws, and the pair is treated as equal.
     */
    class SortCartBean implements Comparator<CartProductBean> {
        @Override
        public int compare(CartProductBean lhs, CartProductBean rhs) {
            try {
                return rhs.promotion.couponCode.compareToIgnoreCase(lhs.promotion.couponCode);
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
