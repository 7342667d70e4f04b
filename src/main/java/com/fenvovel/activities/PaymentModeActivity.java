/*
 * Lets the user pick how to pay for a cart, or retry a failed payment. getPaymentData runs once
 * from onCreate and posts the cart context; in its response, displayPaymentMode inflates one card
 * per server payment method into llPaymentOption, and then a default row is selected. Each card's
 * radio tag holds its method type id and each card view's tag its index. The row click handler,
 * spinner, block grid, EMI table and gift certificate panel write the shared fields
 * selectedPaymentTypeId, selectedOption, paymentOptionId, paymentOptionName and emiId, which
 * payBtnClick reads to place the order through CartUtils or, on a retry, through
 * changePaymentStatus. Seamless card and UPI rows instead load a server iframe into a
 * MomoeWebview, whose page calls back through JavaScriptInterface to place the order and later
 * submit its form. COD, coupon and gift certificate changes can replace cartBean with a repriced
 * server copy, after which labels and totals are redrawn.
 */
package com.fenvovel.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenvovel.R;
import com.fenvovel.analytics.CrashlyticsTracker;
import com.fenvovel.bean.cart.AppliedCoupon;
import com.fenvovel.bean.cart.BankOffers;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.DowntimeMsg;
import com.fenvovel.bean.cart.GiftCert;
import com.fenvovel.bean.cart.Installment;
import com.fenvovel.bean.cart.Momoe;
import com.fenvovel.bean.cart.PaymentMethod;
import com.fenvovel.bean.cart.PaymentMethodBean;
import com.fenvovel.bean.cart.PaymentOption;
import com.fenvovel.bean.cart.UpiRequestBean;
import com.fenvovel.bean.cart.request.MomoeIframeRequest;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.NetworkRequestListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.parser.CartJsonParser;
import com.fenvovel.parser.PaymentMethodParser;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.ImageGetter;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.NumberUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.UpiUtil;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;
import com.fenvovel.view.MomoeWebview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity registers itself only as the pay button's click listener. Every other view gets an
 * anonymous listener built in displayPaymentMode or getPaymentData.
 */
public class PaymentModeActivity extends ShopcluesBaseActivity implements OnClickListener {

    /**
     * Type ids compared, mostly ignoring case, against PaymentMethod.paymentMethodTypeId and
     * against each row radio's tag, which holds the same string. A row is recognised only through
     * these values, so a new server type needs its own constant and branches.
     */
    public static final String PAYMENT_METHOD_TYPE_ID_FOR_NET_BANKING = "1";
    public static final String PAYMENT_METHOD_TYPE_ID_FOR_CC = "2";
    public static final String PAYMENT_METHOD_TYPE_ID_FOR_DC = "3";
    public static final String PAYMENT_METHOD_TYPE_ID_FOR_COD = "4";
    public static final String PAYMENT_METHOD_TYPE_ID_FOR_CASH_CARD = "5";
    public static final String PAYMENT_METHOD_TYPE_ID_FOR_EMI = "6";
    public static final String PAYMENT_METHOD_TYPE_ID_FOR_DHPAY = "10";
    public static final String PAYMENT_METHOD_TYPE_ID_FOR_CASH_CARE = "13";
    public static final String PAYMENT_METHOD_TYPE_ID_FOR_GIFT_CARD = "14";
    public static final String PAYMENT_METHOD_TYPE_ID_FOR_PAYTM = "23";
    public static final String PAYMENT_METHOD_TYPE_ID_FOR_PAYTM_SEAMLESS = "27";
    public static final String PAYMENT_METHOD_TYPE_ID_FOR_UPI = "18";
    public static final String PAYMENT_METHOD_TYPE_ID_FOR_TEZ = "19";
    public static final String PAYMENT_METHOD_TYPE_ID_FOR_UPI_LORSALIX = "33";

    /**
     * Type id of the checked row, copied from the radio tag by the row click handler and by
     * setDefaultChecked. It stays null until a row is chosen; payBtnClick, setTotalAmt, submitForm
     * and the iframe code all branch on it.
     */
    private String selectedPaymentTypeId;
    /**
     * Visible text of the checked radio, or a fixed label for the seamless wallet set in
     * setDefaultChecked. It is passed to CartUtils with every order, and payBtnClick treats null
     * as no selection at all.
     */
    private String selectedOption;
    private String orderId;
    private String productId;
    /**
     * Option id sent with the order. It is set from the spinner, from a block tap, from the first
     * real spinner entry for types without a spinner, or from a hard-coded id for iframe and UPI
     * types. Null makes payBtnClick show a toast instead of ordering.
     */
    private String paymentOptionId;
    private String paymentOptionName;
    /**
     * Toast text used when pay is pressed with no option id. The row click handler replaces it
     * with a wallet, bank or card-type prompt that matches the chosen method.
     */
    private String errroMsg;
    private String muid;
    private Momoe momoe;
    private BottomSheetDialog bottomSheetDialog;
    private ProgressBar progressBar;
    /**
     * Lower bound for EMI taken from the server response. The EMI row is disabled when the cart
     * total minus shipping falls below it, both when rows are built and in enableAllOption.
     */
    private float minEmiAmount;
    private String momoeResponseUrl;
    private MomoeWebview wvMomoe;
    /**
     * Caller's permission for cash on delivery. False disables the COD row no matter what the
     * server's option says.
     */
    private boolean isCOD;
    private String codError = "";
    private boolean isPaymentDataSet = false;
    /**
     * Cash-on-delivery notes built by parseEcodMsg. setCodData renders one text row per entry
     * under the COD panel, and only when isEcodEnable is set.
     */
    private List<String> eCODmsg = new ArrayList<>();

    private CartBean cartBean;
    private String emiId;
    private View rlInfoMsg, rlBankOffer;
    private TextView tvInfoMsg, tvBankOffer;
    private ImageView ivBankOffer;
    private TextView tvPayNow;
    private ImageLoader imageLoader;

    private PaymentMethodBean paymentMethodBean;
    /**
     * Sentence listing the coupons dropped for COD. It is set in the invalid-coupon branch of
     * setCodData and shown again in the normal branch after removal, so the user still sees why
     * the total changed.
     */
    private String codCouponErrorMsg;
    private LinearLayout llBankOffersList;
    /**
     * Percentage string read from preferences with default "0". parseEcodMsg substitutes it into
     * the <CB_EARN> placeholder.
     */
    private String additionalCbEarned = "";
    private TextView tvRewardPoints;
    /**
     * Filled asynchronously by getUpiRequestData and handed to UpiUtil by openTezSdk.
     */
    private UpiRequestBean upiRequestBean;
    private LinearLayout llPaymentOption;

    /**
     * Gates the seamless card path: while true, credit and debit rows use the iframe and hide
     * their spinner. Every assignment here sets it to false, after an iframe request or page load
     * fails, so the row falls back to its spinner.
     */
    private boolean isSeamlessEnable = false;
    /**
     * Set by applyGC. The next card or UPI row click that would reuse a loaded iframe fetches it
     * again instead and clears the flag, so the iframe request carries the cart as it stands after
     * the gift certificate change.
     */
    private boolean isGcApplyOrRemove = false;
    /**
     * Wallet balance card inflated inside the cash-card row. Block clicks, balance fetches and
     * link dialogs all write to it, and manageVisibility hides it on every row reset. Its tag is
     * set to 1 once a balance has been shown.
     */
    private View walletBalanceView;
    private TextView tvOrderValueWallet;
    private TextView tvAddWalletBalanceValue;
    private TextView tvAddWalletBalanceTitle;
    private TextView tvWalletBalanceUsed;
    /**
     * True when opened from the payment result screen to retry. It adds change and order_id to the
     * method request, hides certificate removal, disables the gift card row and routes pay through
     * changePaymentStatus instead of placeOrder.
     */
    private boolean isFromPaymentResult;
    boolean flag = true;

    private WebView payUWebView;
    /**
     * HTML form id reported by the iframe page through JavaScriptInterface.createOrder. submitForm
     * later submits the form with this id.
     */
    private String formId;
    private String phoneNumber;
    /**
     * Reference ids from the last iframe responses, kept separately for credit and debit.
     * createOrder sends the credit one only when the selected type is
     * PAYMENT_METHOD_TYPE_ID_FOR_CC and the debit one for every other type.
     */
    private String momoeRefIdCC, momoeRefIdDC;
    boolean isErrorOccured = false;
    boolean isPaymentResultSet = false;
    private boolean isGuestLogin = false;
    /**
     * Coupons taken off the cart by removeDiscount. Before each cart refresh or iframe request
     * they are removed again when the option id is "61" and added back otherwise, so the cart's
     * coupons follow the chosen option.
     */
    private List<String> tempInvalidCouponList = new ArrayList<>();
    /**
     * When true, non-UPI forms are submitted through payUWebView with JavaScript instead of
     * through the iframe view. onCreate and getPaymentData both force it off.
     */
    boolean isCBShown;
    private boolean isEcodEnable;

    private static final String URL_SUCCESS = "acart/orderconfirmation";
    private static final String URL_FAIL = "acart/paymentfailed";

    /**
     * Cart service id sent with every cart and payment request here: 1 by default, 4 when the
     * activity is opened with is_instant_payment.
     */
    int cartServiceId = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_payment_mode);
        setToolBar(getString(R.string.title_payment_mode));
        rlInfoMsg = findViewById(R.id.rl_info);
        tvInfoMsg = (TextView) findViewById(R.id.tv_info_msg);
        errroMsg = getString(R.string.plz_select_card_type);
        rlBankOffer = findViewById(R.id.rl_bank_offer);
        ivBankOffer = (ImageView) findViewById(R.id.im_bank_offer_icon);
        tvBankOffer = (TextView) findViewById(R.id.tv_bank_offer_text);
        imageLoader = VolleySingleton.getInstance(this).getImageLoader();
        // Preference values are read once at creation; later changes to them do not affect this
        // screen.
        additionalCbEarned = SharedPrefUtils.getString(this, "config_additional_cb_per", "0");
        isEcodEnable = SharedPrefUtils.getBoolean(this, "ecod_enable_for_android", false);
        isFromPaymentResult = getIntent().getBooleanExtra("extra_from_payment_result", false);
        llPaymentOption = (LinearLayout) findViewById(R.id.ll_payment_option);
        tvPayNow = (TextView) findViewById(R.id.tv_pay_now);
        // Pay starts disabled and dimmed. It becomes usable once a row's click handler runs or the
        // COD panel is free of invalid coupons.
        tvPayNow.setEnabled(false);
        tvPayNow.setAlpha(0.4f);
        tvRewardPoints = (TextView) findViewById(R.id.tv_vip_club);
        progressBar = (ProgressBar) findViewById(R.id.pb_payment);
        tvPayNow.setOnClickListener(this);
        orderId = getIntent().getStringExtra("extra_order_id");
        muid = getIntent().getStringExtra("extra_muid");
        // A missing extra counts as COD allowed.
        isCOD = getIntent().getBooleanExtra("is_cod", true);
        cartBean = getIntent().getParcelableExtra("extra_cart");
        phoneNumber = getIntent().getStringExtra("phone");
        isGuestLogin = getIntent().getBooleanExtra("extra_is_guest_login", false);
        if (getIntent().getBooleanExtra("is_instant_payment", false))
            cartServiceId = 4;
        isCBShown = SharedPrefUtils.getBoolean(this, "custom_browser", false);
        isCBShown = false;   // custom browser is disabled
        // With a cart, the product id comes from its first product and the button shows the cart
        // total at once. Without one, the product id comes from the intent and cartBean stays
        // null, which many later paths check before use.
        if (cartBean != null) {
            if (cartBean.cartProductList != null && cartBean.cartProductList.size() > 0 && cartBean.cartProductList.get(0) != null)
                productId = cartBean.cartProductList.get(0).product_id;
            tvPayNow.setText(String.format(getString(R.string.place_order_for_ruppee), getString(R.string.rupee_symbol) + cartBean.total));
        } else {
            productId = getIntent().getStringExtra("product_id");
        }
        // Rows are built only when this asynchronous request answers. Until then llPaymentOption
        // has no children, and the selection helpers find nothing to click.
        getPaymentData();
        // Opens the bank-offer sheet, which getPaymentData's response creates when the server
        // sends offers.
        findViewById(R.id.tv_view_all_bank_offer).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.show();
            }
        });
    }

    /**
     * Turns the COD option's description, a JSON array of strings, into eCODmsg. <COD_FEE> becomes
     * the rupee symbol plus the cart's fee, or the option's fee if the cart's is zero; the line is
     * dropped when both are zero. <CB_EARN> becomes additionalCbEarned plus "%", unless it parses
     * to zero. Other lines pass unchanged. It runs only while the list is empty, so repeat calls
     * add nothing. Example: a cart fee of 40 turns "Pay <COD_FEE> more" into the symbol followed
     * by 40.
     */
    private void parseEcodMsg(PaymentOption paymentOption) {
        try {
            if (Utils.objectValidator(paymentOption.description) && eCODmsg.isEmpty()) {
                JSONArray jsonArray = new JSONArray(paymentOption.description);
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.getString(i).contains("<COD_FEE>")) {
                        if (cartBean.codApplicableFee != 0) {
                            String msg = jsonArray.getString(i).replace("<COD_FEE>", getString(R.string.rupee_symbol) + cartBean.codApplicableFee);
                            eCODmsg.add(msg);
                        } else if (paymentOption.codApplicableFee != 0) {
                            String msg = jsonArray.getString(i).replace("<COD_FEE>", getString(R.string.rupee_symbol) + paymentOption.codApplicableFee);
                            eCODmsg.add(msg);
                        }
                    } else if (jsonArray.getString(i).contains("<CB_EARN>")) {
                        if (Utils.parseInt(additionalCbEarned) != 0) {
                            String msg = jsonArray.getString(i).replace("<CB_EARN>", additionalCbEarned + "%");
                            eCODmsg.add(msg);
                        }
                    } else {
                        String msg = jsonArray.getString(i);
                        eCODmsg.add(msg);
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Records the order id and muid, then on the UI thread submits the form whose id createOrder
     * stored. It uses JavaScript in payUWebView when the custom browser is on and the type is not
     * UPI; otherwise it submits through the current iframe view.
     */
    public void submitForm(final String orderId, final String muid) {
        this.orderId = orderId;
        this.muid = muid;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (isCBShown && !PAYMENT_METHOD_TYPE_ID_FOR_UPI.equalsIgnoreCase(selectedPaymentTypeId)) {
                    String javascriptLoad = "javascript:document.getElementById('" + formId + "').submit()";
                    payUWebView.loadUrl(javascriptLoad);
                } else {
                    wvMomoe.submitForm(formId);
                }
            }
        });
    }

    public class JavaScriptInterface {
        @JavascriptInterface
        public void createOrder(final String formId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PaymentModeActivity.this.formId = formId;
                    if (wvMomoe != null) {
                        wvMomoe.reArangeMomoeWebview(PaymentModeActivity.this);
                    }
                    String momoeRefId = PAYMENT_METHOD_TYPE_ID_FOR_CC.equalsIgnoreCase(selectedPaymentTypeId) ? momoeRefIdCC : momoeRefIdDC;
                    new CartUtils().placeMomoeOrder(PaymentModeActivity.this, "", paymentOptionId, productId, cartBean.userProfileId, cartBean.pincode, selectedOption, cartBean, paymentOptionName, phoneNumber, momoeRefId, orderId);
                }
            });
        }
    }

    /**
     * Prepares one row's iframe view and makes it the activity's current one. getMomoeIframe calls
     * this before loading, so the bridge and client are in place when the page arrives.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void setupMomoeWebView(MomoeWebview wvMomoe) {
        this.wvMomoe = wvMomoe;

        // Hardware layer from KitKat up, software layer on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wvMomoe.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            wvMomoe.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        wvMomoe.addJavascriptInterface(new JavaScriptInterface(), "app");
        wvMomoe.setWebViewClient(new WebViewClient() {
            boolean isErrorOccured = false;

            // Handles every URL itself and returns true, so the WebView does not navigate by
            // itself. Success or failure URLs recognised by CartUtils open the result screen and
            // finish this activity; any other URL is loaded into the same view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("Payment", "Url: " + url);
                if (url != null) {
                    if (CartUtils.isPaymentSuccess(url)) {
                        new CartUtils().openPaymentResult(PaymentModeActivity.this, orderId, productId, "success", selectedOption, cartBean, paymentOptionName, paymentOptionId, muid, isGuestLogin);
                        finish();
                    } else if (CartUtils.isPaymentFail(url)) {
                        new CartUtils().openPaymentResult(PaymentModeActivity.this, orderId, productId, "failed", selectedOption, cartBean, paymentOptionName, paymentOptionId, muid, isGuestLogin);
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
                if (isErrorOccured) {
                    isSeamlessEnable = false;
                    setCheckedItem(selectedPaymentTypeId);
                } else {
                    view.loadUrl(MomoeWebview.getJs());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                isErrorOccured = true;
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (wvMomoe != null && wvMomoe.isPaymentFail())
            new CartUtils().openPaymentResult(PaymentModeActivity.this, orderId, productId, "failed", selectedOption, cartBean, paymentOptionName, paymentOptionId, isGuestLogin);
        else {
            Intent intent = new Intent();
            intent.putExtra("is_wallet_link", isWalletLinked);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    public void openUpiSdk(final String orderId) {
        this.orderId = orderId;
    }

    /**
     * Stores the order id and starts the UPI app flow with upiRequestBean, which getUpiRequestData
     * fills asynchronously.
     */
    public void openTezSdk(final String orderId) {
        this.orderId = orderId;
        new UpiUtil().openTezSdk(this, upiRequestBean, orderId, productId, selectedOption, cartBean, paymentOptionName, paymentOptionId, isGuestLogin);
    }


    /**
     * Requests an iframe URL for the card or UPI row and loads it into that row's view. momoe is
     * cleared first so an earlier response cannot be read. With the custom browser off, or for
     * UPI, the view becomes the activity's iframe before the request is sent.
     */
    private void getMomoeIframe(final String selectedPaymentTypeId, final MomoeWebview webView) {
        momoe = null;
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(this, "", "");

        if (!isCBShown || PAYMENT_METHOD_TYPE_ID_FOR_UPI.equalsIgnoreCase(selectedPaymentTypeId))
            setupMomoeWebView(webView);

        final NetworkRequestListener listener = new NetworkRequestListener<Momoe>() {

            @Override
            public void onResponse(Momoe response, int statusCode) {
                momoe = response;
                CustomProgressDialog.dismiss(progressDialog);
                if (statusCode == 0) {
                    if (momoe.url != null) {
                        if (PAYMENT_METHOD_TYPE_ID_FOR_CC.equalsIgnoreCase(selectedPaymentTypeId)) {
                            momoeRefIdCC = momoe.refId;
                        } else {
                            momoeRefIdDC = momoe.refId;
                        }
                        webView.setVisibility(View.VISIBLE);
                        webView.loadUrl(momoe.url);
                    } else {
                        isSeamlessEnable = false;
                        setCheckedItem(selectedPaymentTypeId);
                    }

                } else {
                    isSeamlessEnable = false;
                    setCheckedItem(selectedPaymentTypeId);
                }
            }

        };
        // A fresh payment without a saved card: payAgain and savedCard are 0 on every call here.
        MomoeIframeRequest request = new MomoeIframeRequest();
        request.orderId = orderId;
        request.paymentOptionId = paymentOptionId;
        request.muid = muid;
        request.payAgain = 0;
        request.savedCard = 0;
        request.cartServiceId = cartServiceId;

        // Same coupon adjustment as in getCart: with option "61" the coupons removeDiscount took
        // are removed from the cart; for any other option they are added back. It is skipped when
        // nothing was removed or there is no cart.
        if (Utils.objectValidator(tempInvalidCouponList) && cartBean != null) {
            if (cartBean.appliedCoupon == null)
                cartBean.appliedCoupon = new AppliedCoupon();

            if (cartBean.appliedCoupon.cart == null)
                cartBean.appliedCoupon.cart = new ArrayList<>();

            if ("61".equals(paymentOptionId))
                cartBean.appliedCoupon.cart.removeAll(tempInvalidCouponList);
            else cartBean.appliedCoupon.cart.addAll(tempInvalidCouponList);
        }

        new CartUtils().getMomoeIframe(this, cartBean, request, listener);
    }

    /**
     * Shows a progress dialog and asks CartUtils for UPI request data for the current selection.
     * The answer is stored in upiRequestBean, and the dialog closes when it arrives.
     */
    private void getUpiRequestData(String selectedPaymentTypeId) {
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(this, "", "");
        NetworkRequestListener requesetListener = new NetworkRequestListener<UpiRequestBean>() {
            @Override
            public void onResponse(UpiRequestBean response, int statusCode) {
                upiRequestBean = response;
                CustomProgressDialog.dismiss(progressDialog);
            }

        };
        new CartUtils().getUpiRequestData(this, cartBean, paymentOptionId, orderId, productId, selectedOption, paymentOptionName, phoneNumber, requesetListener, false, isGuestLogin, 1);
    }

    /**
     * Fills the summary strip with the first offer's icon and text, and adds one row per offer to
     * the bottom-sheet list. The list is cleared first, so repeated calls do not duplicate rows.
     * An empty list hides the strip. llBankOffersList must already point into the inflated sheet,
     * as getPaymentData arranges before calling.
     */
    private void setBankOffers(List<BankOffers> bankOffersList) {
        try {
            if (bankOffersList.size() > 0) {
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                ImageLoader imageLoader = VolleySingleton.getInstance(PaymentModeActivity.this).getImageLoader();
                rlBankOffer.setVisibility(View.VISIBLE);
                llBankOffersList.removeAllViews();
                for (int i = 0; i < bankOffersList.size(); i++) {
                    if (i == 0) {
                        imageLoader.get(bankOffersList.get(i).banOfferImage, ImageLoader.getImageListener(ivBankOffer, R.drawable.default_image, R.drawable.default_image));
                        tvBankOffer.setText(Html.fromHtml(bankOffersList.get(i).bankOfferText.trim()));
                        rlBankOffer.setVisibility(View.VISIBLE);
                    }
                    View itemBankOffer = layoutInflater.inflate(R.layout.bank_offers_row, llBankOffersList, false);
                    imageLoader.get(bankOffersList.get(i).banOfferImage, ImageLoader.getImageListener((ImageView) itemBankOffer.findViewById(R.id.im_bank_offer_icon), R.drawable.loading_icon, R.drawable.loading_icon));
                    ((TextView) itemBankOffer.findViewById(R.id.tv_bank_offer_text)).setText(Html.fromHtml(bankOffersList.get(i).bankOfferText.trim()));
                    llBankOffersList.addView(itemBankOffer);
                }
            } else {
                rlBankOffer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Loads the payment methods for the current user and cart with a secure POST, then builds the
     * whole screen from the answer.
     */
    private void getPaymentData() {

        final NetworkRequest.ResponseListener listener = new NetworkRequest.ResponseListener<PaymentMethodBean>() {

            @Override
            public PaymentMethodBean parseData(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response).getJSONObject("response");
                    return new PaymentMethodParser().getPaymentData(jsonObject);
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(PaymentMethodBean response) {
                try {

                    paymentMethodBean = response;
                    minEmiAmount = paymentMethodBean.minEmiAmount;
                    displayPaymentMode();
                    if (Utils.objectValidator(response.extraText)) {
                        tvInfoMsg.setText(Html.fromHtml(response.extraText));
                        rlInfoMsg.setVisibility(View.VISIBLE);
                    }
                    progressBar.setVisibility(View.GONE);
                    // A payment option passed from the previous screen selects its type's row,
                    // with the custom browser off. Otherwise the first row is preselected unless
                    // seamless mode is on; in that case only the gift checkbox is ticked, when
                    // certificates exist and the last row is the gift card row.
                    PaymentOption paymentOption = getIntent().getParcelableExtra("extra_payment_option");
                    if (paymentOption != null) {
                        isCBShown = false;
                        setDefaultSelected(paymentOption);
                    } else if (!isSeamlessEnable) {
                        setDefaultChecked();
                    } else if (cartBean != null && cartBean.giftCertificates != null && cartBean.giftCertificates.giftCerts != null && cartBean.giftCertificates.giftCerts.size() > 0) {
                        int i = llPaymentOption.getChildCount();
                        View view = llPaymentOption.getChildAt((i - 1));
                        RadioButton rbPaymentOption = (RadioButton) view.findViewById(R.id.rb_payment_mode);
                        CheckBox cbPaymentOption = (CheckBox) view.findViewById(R.id.cb_payment_mode);
                        if (rbPaymentOption.getTag() != null && rbPaymentOption.getTag().toString().equalsIgnoreCase(PAYMENT_METHOD_TYPE_ID_FOR_GIFT_CARD)) {
                            cbPaymentOption.setChecked(true);
                        }

                    }
                    setRewardPoints();
                    isPaymentDataSet = true;

                    // The offers sheet is built only when the server sends offers. setBankOffers
                    // needs llBankOffersList, which is assigned from the freshly inflated layout
                    // just before the call.
                    if (paymentMethodBean != null && paymentMethodBean.bankOffersList != null && paymentMethodBean.bankOffersList.size() > 0) {
                        final View bankOfferView = PaymentModeActivity.this.getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_bank_offer, null);
                        llBankOffersList = bankOfferView.findViewById(R.id.ll_bank_offers_list);
                        setBankOffers(paymentMethodBean.bankOffersList);
                        bottomSheetDialog = new BottomSheetDialog(PaymentModeActivity.this);
                        // Not cancelable through back, but a touch outside cancels it. The key
                        // listener dismisses on back and returns true, which consumes every key
                        // while the sheet is shown.
                        bottomSheetDialog.setCancelable(false);
                        bottomSheetDialog.setCanceledOnTouchOutside(true);
                        bottomSheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.dismiss();
                                }
                                return true;
                            }
                        });
                        bottomSheetDialog.setContentView(bankOfferView);
                        bankOfferView.findViewById(R.id.iv_cross).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                            }
                        });
                        // The sheet's parent exists only after setContentView, so this lookup must
                        // stay after it. When the sheet is dragged to hidden, its state is reset
                        // to collapsed before dismissing, so the next show opens collapsed rather
                        // than hidden.
                        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) bankOfferView.getParent());
                        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                            @Override
                            public void onStateChanged(@NonNull View view, int i) {
                                if (i == BottomSheetBehavior.STATE_HIDDEN) {
                                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                    bottomSheetDialog.dismiss();
                                }
                            }

                            @Override
                            public void onSlide(@NonNull View view, float v) {
                            }
                        });
                    }
                    // The payment-failure strip requested by the previous screen disappears after
                    // 15 seconds, or earlier when a row is clicked.
                    if (getIntent().getBooleanExtra("show_payment_fail_strip",false)){
                        findViewById(R.id.rl_payment_fail).setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.rl_payment_fail).setVisibility(View.GONE);
                            }
                        },15000);
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PaymentModeActivity.this, getString(R.string.error_server), Toast.LENGTH_LONG).show();
                finish();
            }
        };

        // Body fields: user id, cart service, platform "A", guest flag 1 or 0, the enabled SDK
        // list, profile and pincode from the cart, change and order_id on a retry, and extra_info
        // 1. A JSON error is printed, and the partly built body is still sent.
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", SharedPrefUtils.getString(this, "user_id", ""));
            params.put("cart_service_id", cartServiceId);
            params.put("platform", "A");
            if (isGuestLogin)
                params.put("guestUser", 1);
            else
                params.put("guestUser", 0);
            if (Utils.appInstalledOrNot(this, "com.google.android.apps.nbu.paisa.user")) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put("LORSALIX_UPI");
                params.put("enabled_platform_based_sdk", jsonArray);
            } else {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put("LORSALIX_UPI");
                params.put("enabled_platform_based_sdk", jsonArray);
            }
            if (cartBean != null) {
                params.put("profileId", cartBean.userProfileId);
                params.put("pincode", cartBean.pincode);
            }

            if (isFromPaymentResult) {
                params.put("change", "1");
                params.put("order_id", orderId);
            }

            params.put("extra_info", 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequest request = new NetworkRequest<>(this, String.class, listener);
        request.setSecureRequest(true);
        request.setRequestMethod(Request.Method.POST);
        request.setBody(params.toString());
        // profileId is also appended to the query when there is a cart, and "&change=1" on a
        // retry, so the change flag travels in both the body and the URL.
        String url = Constants.ApiUrl.GET_PAYMENT_METHOD;
        if (cartBean != null)
            url = url + "&profileId=" + cartBean.userProfileId;
        request.execute(isFromPaymentResult ? url + "&change=1" : url);
    }

    /**
     * Posts a generate_otp event for an option and phone number to the wallet-linking endpoint.
     * parseData extracts the status string from the "response" object.
     */
    private void generateOtp(String phoneNumber, String paymentOptionId) {

        final NetworkRequest.ResponseListener listener = new NetworkRequest.ResponseListener<String>() {

            @Override
            public String parseData(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("response");
                    return JsonUtils.getString("status", jsonObject);
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(String response) {
            }

            @Override
            public void onError(VolleyError error) {
            }
        };

        JSONObject params = new JSONObject();
        try {
            params.put("user_id", SharedPrefUtils.getString(this, "user_id", ""));
            params.put("event", "generate_otp");
            params.put("payment_option_id", paymentOptionId);
            params.put("phone_no", phoneNumber);
            params.put("platform", "A");
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequest request = new NetworkRequest<>(this, String.class, listener);
        request.setSecureRequest(true);
        request.setRequestMethod(Request.Method.POST);
        request.setBody(params.toString());
        request.execute(Constants.ApiUrl.GENERATE_OTP_WALLET_LINKING);
    }

    /**
     * Re-fetches the cart priced for the current option and redraws row pos with setCodData. The
     * option id is written into the cart first, so the request carries it. On success the new cart
     * keeps the old profile, pincode, coupons and option id before it replaces cartBean; on error
     * only the dialog closes.
     */
    private void getCart(final int pos) {

        cartBean.paymentOptionId = paymentOptionId;

        final CustomProgressDialog progressDialog = CustomProgressDialog.show(this, "", "");
        // Coupons are adjusted for the option in the same way as in getMomoeIframe before the
        // request is built.
        if (Utils.objectValidator(tempInvalidCouponList) && cartBean != null) {
            if (cartBean.appliedCoupon == null)
                cartBean.appliedCoupon = new AppliedCoupon();

            if (cartBean.appliedCoupon.cart == null)
                cartBean.appliedCoupon.cart = new ArrayList<>();

            if ("61".equals(paymentOptionId))
                cartBean.appliedCoupon.cart.removeAll(tempInvalidCouponList);
            else cartBean.appliedCoupon.cart.addAll(tempInvalidCouponList);
        }
        CartUtils.getCart(this, Constants.ApiUrl.GET_CART, cartBean, new GetCartListener() {

            @Override
            public void onGetCartResponse(CartBean cart, int position, boolean isFromWishlist, boolean isItemOutStock) {
                CustomProgressDialog.dismiss(progressDialog);
                if (cart != null) {
                    if (cartBean != null) {
                        cart.userProfileId = cartBean.userProfileId;
                        cart.pincode = cartBean.pincode;
                        cart.appliedCoupon = cartBean.appliedCoupon;
                        cart.paymentOptionId = cartBean.paymentOptionId;
                    }
                    cartBean = cart;
                    setCodData(pos);
                }
            }

            @Override
            public void onGetCartError(int position) {
                CustomProgressDialog.dismiss(progressDialog);
            }
        }, -1, cartServiceId);
    }

    /**
     * Drops every applied coupon that the server lists as invalid for COD, ignoring case, and
     * keeps the dropped ones in tempInvalidCouponList. It then clears the invalid list, so
     * isInvalidCoupon turns false and setCodData takes its normal branch. Example: applied SAVE10
     * and X with invalid save10 puts SAVE10 in the temporary list and leaves only X in the cart.
     */
    private void removeDiscount(int pos) {
        cartBean.paymentOptionId = paymentOptionId;
        if (isInvalidCoupon()) {
            tempInvalidCouponList.clear();
            for (String invalidCont : cartBean.paymentConditionPriceChange.invalidCodCoupons) {
                if (cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null) {
                    for (String appliedCoupon : cartBean.appliedCoupon.cart) {
                        if (appliedCoupon.equalsIgnoreCase(invalidCont)) {
                            tempInvalidCouponList.add(appliedCoupon);
                        }
                    }
                    cartBean.appliedCoupon.cart.removeAll(tempInvalidCouponList);
                }
            }
        }

        setTotalAmt(cartBean.total);
        // Must happen before setCodData. Otherwise setCodData would see the same invalid coupons
        // and click remove again, which calls back into this method.
        cartBean.paymentConditionPriceChange.invalidCodCoupons.clear();
        setCodData(pos);
    }

    /**
     * Redraws row pos, the index stored as the row view's tag. Only the COD row gets its COD panel
     * rebuilt; any other row only refreshes the pay button total.
     */
    private void setCodData(int pos) {
        TextView tvGrandTotal;
        TextView tvCodProcessingFee;
        TextView tvPayableAmount;

        View rlCodProcessingFee;
        LinearLayout llEcodMsg;
        View llUserSegment;
        View rlShippingFee;
        TextView tvShippingFee;
        TextView tvShippingFeeValue;
        try {
            View view = llPaymentOption.getChildAt(pos);
            RadioButton rbPaymentOption = (RadioButton) view.findViewById(R.id.rb_payment_mode);
            String paymentTypeId = "";
            if (rbPaymentOption != null && rbPaymentOption.getTag() != null) {
                paymentTypeId = rbPaymentOption.getTag().toString();
            }

            llEcodMsg = (LinearLayout) view.findViewById(R.id.ll_ecod_msg);
            tvGrandTotal = (TextView) view.findViewById(R.id.tv_grand_total);
            tvCodProcessingFee = (TextView) view.findViewById(R.id.tv_cod_processing_fee);
            tvPayableAmount = (TextView) view.findViewById(R.id.tv_payable_amount);
            tvShippingFee = (TextView) view.findViewById(R.id.tv_shipping_fee);
            tvShippingFeeValue = (TextView) view.findViewById(R.id.tv_shipping_fee_value);
            rlShippingFee = view.findViewById(R.id.rl_shipping_fee);
            rlCodProcessingFee = view.findViewById(R.id.rl_cod_processing_fee);
            llUserSegment = view.findViewById(R.id.ll_user_segment);

            // For the COD row, the option panel and both gift certificate panels are hidden and
            // the COD panel is shown.
            if (paymentTypeId.equalsIgnoreCase(PAYMENT_METHOD_TYPE_ID_FOR_COD)) {

                view.findViewById(R.id.ll_payment_mode).setVisibility(View.GONE);
                view.findViewById(R.id.ll_cod).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ll_gc).setVisibility(View.GONE);
                view.findViewById(R.id.rl_gc).setVisibility(View.GONE);
                final TextView tvRemoveMoreInfo = (TextView) view.findViewById(R.id.tv_remove_more_info);
                final TextView tvRemoveDiscountMsg = (TextView) view.findViewById(R.id.tv_remove_discount_msg);
                final TextView tvGenerateOtp = (TextView) view.findViewById(R.id.tv_generate_otp);
                // With invalid coupons, pay is locked and the message lists them, with plural
                // wording when the list has a comma: A and B give "A, B are not applicable on cash
                // on delivery." Each invalid coupon is moved to the end of the applied list once,
                // and the remove button is clicked programmatically. Its listener calls
                // removeDiscount, which drops the coupons and re-enters this method in the normal
                // branch, so the discount is removed without a tap.
                if (isInvalidCoupon()) {
                    tvPayNow.setEnabled(false);
                    tvPayNow.setAlpha(0.4f);
                    tvRemoveDiscountMsg.setText(String.format(getString(R.string.msg_cod_invalid_coupon), getString(R.string.rupee_symbol) + cartBean.total));
                    tvRemoveMoreInfo.setText("Discount not applicable on Coupon: " + getInvalidCoupons());
                    String coupons = getInvalidCoupons();
                    if (coupons != null && coupons.contains(",")) {
                        codCouponErrorMsg = coupons + " are not applicable on cash on delivery.";
                    } else {
                        codCouponErrorMsg = coupons + " is not applicable on cash on delivery.";
                    }
                    tvRemoveMoreInfo.setVisibility(View.VISIBLE);
                    tvRemoveDiscountMsg.setVisibility(View.VISIBLE);
                    tvRemoveDiscountMsg.setBackgroundResource(R.drawable.bg_btn_border_red);
                    tvGenerateOtp.setText(getString(R.string.remove_discount));
                    tvGenerateOtp.setVisibility(View.VISIBLE);

                    if (cartBean.appliedCoupon == null)
                        cartBean.appliedCoupon = new AppliedCoupon();

                    if (cartBean.appliedCoupon.cart == null)
                        cartBean.appliedCoupon.cart = new ArrayList<>();

                    cartBean.appliedCoupon.cart.removeAll(cartBean.paymentConditionPriceChange.invalidCodCoupons);
                    cartBean.appliedCoupon.cart.addAll(cartBean.paymentConditionPriceChange.invalidCodCoupons);
                    setTotalAmt(cartBean.total);
                    tvGenerateOtp.performClick();
                } else {
                    // Normal branch: the COD notes are rebuilt from scratch, pay is enabled, and
                    // an earlier coupon message stays visible if one was set.
                    llEcodMsg.removeAllViews();
                    if (isEcodEnable && Utils.objectValidator(eCODmsg)) {
                        for (String msg : eCODmsg) {
                            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.row_ecod_msg, llEcodMsg, false);
                            textView.setText(Html.fromHtml(msg));
                            llEcodMsg.addView(textView);
                        }
                    }
                    tvPayNow.setEnabled(true);
                    tvPayNow.setAlpha(1f);
                    tvRemoveDiscountMsg.setText("");
                    tvRemoveDiscountMsg.setVisibility(View.GONE);
                    if (Utils.objectValidator(codCouponErrorMsg)) {
                        tvRemoveMoreInfo.setText(codCouponErrorMsg);
                        tvRemoveMoreInfo.setVisibility(View.VISIBLE);
                    } else {
                        tvRemoveMoreInfo.setText("");
                        tvRemoveMoreInfo.setVisibility(View.GONE);
                    }

                    tvGenerateOtp.setVisibility(View.GONE);
                    setTotalAmt(cartBean.total);

                    String userOffer = SharedPrefUtils.getString(this, "user_offer", null);

                    // The displayed totals treat the server total as already including the COD
                    // fee, except on a retry with an option other than "61", where the fee is
                    // added on top. Example: total 540 and fee 40 on a first attempt show 500 + 40
                    // = 540; on such a retry they show 540 + 40 = 580.
                    if (isFromPaymentResult && !"61".equals(cartBean.paymentOptionId)) {
                        tvGrandTotal.setText(getString(R.string.rupee_symbol) + (cartBean.total));
                    } else {
                        tvGrandTotal.setText(getString(R.string.rupee_symbol) + (cartBean.total - cartBean.codApplicableFee));
                    }


                    rlCodProcessingFee.setVisibility(View.VISIBLE);
                    tvCodProcessingFee.setText("+ " + getString(R.string.rupee_symbol) + cartBean.codApplicableFee);

                    if (isFromPaymentResult && !"61".equals(cartBean.paymentOptionId)) {
                        tvPayableAmount.setText(getString(R.string.rupee_symbol) + (cartBean.total + cartBean.codApplicableFee));
                    } else {
                        tvPayableAmount.setText(getString(R.string.rupee_symbol) + cartBean.total);
                    }

                    // The prepaid free-shipping nudge appears only when shipping is charged and
                    // the stored user_offer is FREE_SHIPPING_PREPAID.
                    if (cartBean.totalShipping > 0 && "FREE_SHIPPING_PREPAID".equalsIgnoreCase(userOffer)) {
                        rlShippingFee.setVisibility(View.VISIBLE);
                        tvShippingFee.setText(Html.fromHtml("Place <font color='#0ABA77'>Pre-Paid</font> Order & Get shipping fee  <font color='#0ABA77'>FREE.</font>"));
                        tvShippingFeeValue.setText(getString(R.string.rupee_symbol) + (cartBean.totalShipping));
                    } else
                        rlShippingFee.setVisibility(View.GONE);
                    llUserSegment.setVisibility(View.VISIBLE);

                }
            } else {
                setTotalAmt(cartBean.total);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the label and button for the first PAYMENT_METHOD_TYPE_ID_FOR_PAYTM_SEAMLESS row.
     * The row index doubles as the index into paymentMethodList; that holds because
     * displayPaymentMode adds one row per method in list order. Index 1 of its options is the
     * first real option after the prompt. Example: total 900 with balance 650 shows a shortfall of
     * 250 in both texts; a balance of 900 or more keeps the plain total label.
     */
    private void setPaytmData() {
        try {
            for (int i = 0; i < llPaymentOption.getChildCount(); i++) {
                View view = llPaymentOption.getChildAt(i);
                RadioButton rbPaymentOption = (RadioButton) view.findViewById(R.id.rb_payment_mode);
                String paymentTypeId = "";
                if (rbPaymentOption != null && rbPaymentOption.getTag() != null) {
                    paymentTypeId = rbPaymentOption.getTag().toString();
                }
                TextView tvNew = (TextView) view.findViewById(R.id.tv_new);
                if (paymentTypeId.equalsIgnoreCase(PAYMENT_METHOD_TYPE_ID_FOR_PAYTM_SEAMLESS)) {
                    if (cartBean.total <= paymentMethodBean.paymentMethodList.get(i).paymentOptionList.get(1).balance) {
                        tvPayNow.setText(String.format(getString(R.string.place_order_for_ruppee), getString(R.string.rupee_symbol) + cartBean.total));
                    } else {
                        rbPaymentOption.setText(Html.fromHtml("<img src='paytm_rec.png'/><br>Add <b>" + getString(R.string.rupee_symbol) + (cartBean.total - paymentMethodBean.paymentMethodList.get(i).paymentOptionList.get(1).balance) + "</b> in your Paytm Wallet to place the Order.", new ImageGetter(this), null));
                        tvPayNow.setText("Add " + getString(R.string.rupee_symbol) + (cartBean.total - paymentMethodBean.paymentMethodList.get(i).paymentOptionList.get(1).balance) + " and Place Order");
                    }
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the cart with a server copy, keeping the old profile id and pincode, and refreshes
     * the button. A null bean changes nothing.
     */
    private void doAfterGetCartData(CartBean bean) {
        if (bean != null) {
            bean.userProfileId = cartBean.userProfileId;
            bean.pincode = cartBean.pincode;
            cartBean = bean;
            setTotalAmt(cartBean.total);
        }
    }

    /**
     * A zero amount shows the plain label. On a retry, COD with an option other than "61" adds the
     * fee (500 + 40 = 540), and COD with "61" shows the amount as is. Another type with "61"
     * subtracts the fee (500 - 40 = 460). Every other case shows the amount unchanged. The reward
     * strip is refreshed afterwards.
     */
    private void setTotalAmt(int amt) {
        if (amt != 0) {
            if (isFromPaymentResult && PAYMENT_METHOD_TYPE_ID_FOR_COD.equals(selectedPaymentTypeId) && !"61".equalsIgnoreCase(cartBean.paymentOptionId)) {
                tvPayNow.setText(String.format(getString(R.string.place_order_for_ruppee), getString(R.string.rupee_symbol) + (amt + cartBean.codApplicableFee)));
            } else if (isFromPaymentResult && PAYMENT_METHOD_TYPE_ID_FOR_COD.equals(selectedPaymentTypeId) && "61".equalsIgnoreCase(cartBean.paymentOptionId)) {
                tvPayNow.setText(String.format(getString(R.string.place_order_for_ruppee), getString(R.string.rupee_symbol) + (amt)));
            } else if (isFromPaymentResult && "61".equalsIgnoreCase(cartBean.paymentOptionId)) {
                tvPayNow.setText(String.format(getString(R.string.place_order_for_ruppee), getString(R.string.rupee_symbol) + (amt - cartBean.codApplicableFee)));
            } else {
                tvPayNow.setText(String.format(getString(R.string.place_order_for_ruppee), getString(R.string.rupee_symbol) + (amt)));
            }
        } else {
            tvPayNow.setText(getString(R.string.place_order));
        }
        setRewardPoints();
    }

    /**
     * The reward strip shows the cart's points with partial or full wording; zero points, or no
     * cart, hides it. The membership badge appears when the stored segment or the cart qualifies.
     * Gold image, title, colour and strip background are applied when either the segment or the
     * cart qualifies for gold.
     */
    private void setRewardPoints() {
        if (cartBean != null && cartBean.cartRewardPoints != 0) {
            findViewById(R.id.view_vip_club1).setVisibility(View.VISIBLE);
            if (cartBean.isPartial) {
                String formattedString = String.format(getString(R.string.club_member_txt_partial), "<b><font color ='#212121'>" + cartBean.cartRewardPoints + " CluesBucks+" + "</font></b>");
                tvRewardPoints.setText(Html.fromHtml(formattedString));
            } else {
                String formattedString = String.format(getString(R.string.club_member_txt), "<b><font color ='#212121'>" + cartBean.cartRewardPoints + " CluesBucks" + "</font></b>");
                tvRewardPoints.setText(Html.fromHtml(formattedString));
            }
        } else {
            findViewById(R.id.view_vip_club1).setVisibility(View.GONE);
        }

        if (CartUtils.isLcSegment(this) || CartUtils.isVipClubInCart(cartBean)) {
            findViewById(R.id.iv_vip_club).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_vip_club_title).setVisibility(View.VISIBLE);
            if (CartUtils.isVipGoldSegment(this) || CartUtils.isVipGoldInCart(cartBean)) {
                ((ImageView) findViewById(R.id.iv_vip_club)).setImageResource(R.drawable.vip_gold);
                ((TextView) findViewById(R.id.tv_vip_club_title)).setText(getString(R.string.vip_gold_member));
                ((TextView) findViewById(R.id.tv_vip_club_title)).setTextColor(getResources().getColor(R.color.gold));
                findViewById(R.id.view_vip_club1).setBackgroundResource(R.drawable.bg_dotted_cart_vip_gold);
            }
        } else {
            findViewById(R.id.iv_vip_club).setVisibility(View.GONE);
            findViewById(R.id.tv_vip_club_title).setVisibility(View.GONE);
        }
    }

    /**
     * Applies a gift certificate (code and pin) or removes one (code) by sending the whole cart
     * state, and the server answers with the repriced cart. The iframe reload flag is set before
     * the connectivity check, so it stays set even when the device is offline.
     */
    private void applyGC(final boolean isRemoveGC, final String code, String pin, final TextView tvGcError, final EditText etGc, final EditText etGcPin, final TextView tvGcMsg, final CheckBox cbPaymentOption) {
        isGcApplyOrRemove = true;
        if (!Utils.checkInternetConnection(this)) {
            Toast.makeText(this, getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
            return;
        }
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(this, "", "");
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", SharedPrefUtils.getString(this, "user_id", ""));
            if (Utils.objectValidator(Utils.getSessionId(PaymentModeActivity.this))) {
                params.put("session_id", Utils.getSessionId(PaymentModeActivity.this));
            }
            params.put("cart_service_id", cartServiceId);
            params.put("platform", "A");
            params.put("return_cart", 1);
            // The body mirrors the cart: option id, coupons, cashback used, existing certificates
            // with the amount used, user segment, profile id and pincode. The pincode comes from
            // preferences when the cart has none.
            if (cartBean != null && cartBean.paymentOptionId != null)
                params.put("payment_option_id", cartBean.paymentOptionId);
            JSONArray couponsJson = new JSONArray();
            if (cartBean != null && cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null) {
                for (String coupon : cartBean.appliedCoupon.cart) {
                    couponsJson.put(coupon);
                }
            }
            if (couponsJson.length() > 0) {
                params.put("coupon_codes", couponsJson);
            }
            if (cartBean != null && cartBean.cbUsed != 0)
                params.put("clues_bucks_applied", cartBean.cbUsed);

            if (cartBean != null && cartBean.giftCertificates != null && cartBean.giftCertificates.giftCerts != null) {
                JSONObject giftCertificatesJson = new JSONObject();
                JSONArray giftCertificates = new JSONArray();
                for (GiftCert code1 : cartBean.giftCertificates.giftCerts) {
                    JSONObject giftCert = new JSONObject();
                    giftCert.put("code", code1.code);
                    giftCert.put("id", code1.id);
                    giftCertificates.put(giftCert);
                }
                giftCertificatesJson.put("gift_certificates", giftCertificates);
                giftCertificatesJson.put("amount_used", cartBean.giftCertificates.amountUsed);
                params.put("gift_certificates", giftCertificatesJson);
            }

            String userSegment = SharedPrefUtils.getString(this, "user_segment", null);
            if (userSegment != null)
                params.put("user_segment", userSegment);
            if (cartBean != null && cartBean.userProfileId != null)
                params.put("user_profile_id", cartBean.userProfileId);
            if (cartBean != null && cartBean.pincode != null) {
                params.put("pincode", cartBean.pincode);
            } else {
                String pincode = SharedPrefUtils.getString(this, Constants.pincodeForZone, null);
                if (pincode != null) {
                    params.put("pincode", pincode);
                }
            }
            if (code != null) {
                if (!isRemoveGC) {
                    JSONObject newGiftCertificate = new JSONObject();
                    newGiftCertificate.put("code", code);
                    newGiftCertificate.put("pin", pin);
                    params.put("new_gift_certificate", newGiftCertificate);
                } else {
                    params.put("delete_gift_certificate", code);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetworkRequest.ResponseListener listener = new NetworkRequest.ResponseListener<Object>() {

            @Override
            public Object parseData(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200 && jsonObject.has("response")) {
                        return new CartJsonParser().getCartBeanFromResponse(PaymentModeActivity.this, jsonObject.getJSONObject("response"));
                    } else {
                        return jsonObject.getString("message");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(Object response) {
                CustomProgressDialog.dismiss(progressDialog);
                // After an apply the checkbox locks. A zero total means the certificates cover
                // everything, so every other row is disabled. Otherwise the rows stay enabled but
                // COD is disabled, and the message asks for the remainder. Example: 300 used with
                // a remaining total of 200 shows 300 in green and asks for 200 in red.
                if (response != null && response instanceof CartBean) {
                    doAfterGetCartData((CartBean) response);
                    if (!isRemoveGC) {
                        cbPaymentOption.setEnabled(false);
                        String msg = "";
                        try {
                            if (cartBean.total == 0) {
                                msg = "<font color='#5ac55f'>" + getString(R.string.rupee_symbol) + cartBean.giftCertificates.amountUsed + " has been used from Gift Certificate.</font>";
                                disableAllOption(true);
                            } else {
                                disableAllOption(false);
                                msg = "<font color='#5ac55f'>" + getString(R.string.rupee_symbol) + cartBean.giftCertificates.amountUsed + " has been used from Gift Certificate.</font><br><font color='#db0505'>Choose a different payment option to pay " + getString(R.string.rupee_symbol) + cartBean.total + "</font>";
                                disableCODOption();
                            }
                        } catch (Exception e) {
                        }
                        // The message shows only when some amount is used; a certificate that
                        // covers nothing leaves it hidden.
                        if (cartBean.giftCertificates.amountUsed > 0) {
                            tvGcMsg.setText(Html.fromHtml(msg));
                            tvGcMsg.setVisibility(View.VISIBLE);
                        } else {
                            tvGcMsg.setText("");
                            tvGcMsg.setVisibility(View.GONE);
                        }
                        etGc.setText("");
                        etGcPin.setText("");
                    } else {
                        cbPaymentOption.setEnabled(true);
                        enableAllOption();
                        disableAllOption(false);
                    }
                } else {
                    // A failed apply shows the server's message, or a default error, in red. A
                    // failed removal only shows a toast.
                    if (!isRemoveGC) {
                        String error = getString(R.string.error_gc);
                        if (response != null && response instanceof String) {
                            error = (String) response;
                        }
                        tvGcError.setText(error);
                        tvGcError.setVisibility(View.VISIBLE);
                        tvGcError.setTextColor(getResources().getColor(R.color.error_color));
                    } else {
                        tvGcError.setText("");
                        tvGcError.setVisibility(View.GONE);
                        Toast.makeText(PaymentModeActivity.this, "Error in removing Gift Card. Please try again.", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onError(VolleyError error) {
                CustomProgressDialog.dismiss(progressDialog);
            }
        };
        NetworkRequest request = new NetworkRequest<>(this, String.class, listener);
        request.setRequestMethod(Request.Method.POST);
        // The JSON content type is set explicitly for the body.
        HashMap<String, String> contentTypeHeader = new HashMap<String, String>();
        contentTypeHeader.put("Content-Type", "application/json; charset=UTF-8");
        request.setHeader(contentTypeHeader);
        request.setBody(params.toString());
        // Apply and remove use separate endpoints with the same body shape.
        if (!isRemoveGC) {
            request.execute(Constants.ApiUrl.APPLY_GC);
        } else {
            request.execute(Constants.ApiUrl.REMOVE_GC);
        }
    }


    /**
     * Auto-selects the first row unless it is COD, so COD is never chosen without a user tap.
     * Seamless Paytm gets the fixed label "paytm". For seamless CC/DC and LorsaLix UPI the option
     * panel is hidden.
     */
    private void setDefaultChecked() {
        try {
            View view = llPaymentOption.getChildAt(0);
            // manageVisibility resets every row first. The click below runs the row's own handler,
            // and the fields are then set again here so the seamless wallet gets its fixed label.
            manageVisibility();
            RadioButton rbPaymentOption = (RadioButton) view.findViewById(R.id.rb_payment_mode);
            if (!PAYMENT_METHOD_TYPE_ID_FOR_COD.equalsIgnoreCase(rbPaymentOption.getTag().toString())) {
                rbPaymentOption.performClick();
                selectedOption = rbPaymentOption.getText().toString();
                selectedPaymentTypeId = rbPaymentOption.getTag().toString();
                if (selectedPaymentTypeId.equals(PAYMENT_METHOD_TYPE_ID_FOR_PAYTM_SEAMLESS)) {
                    selectedOption = "paytm";
                }
                if (isSeamlessEnable && (PAYMENT_METHOD_TYPE_ID_FOR_CC.equalsIgnoreCase(selectedPaymentTypeId) || PAYMENT_METHOD_TYPE_ID_FOR_DC.equalsIgnoreCase(selectedPaymentTypeId)))
                    view.findViewById(R.id.ll_payment_mode).setVisibility(View.GONE);
                else if (PAYMENT_METHOD_TYPE_ID_FOR_UPI_LORSALIX.equalsIgnoreCase(selectedPaymentTypeId))
                    view.findViewById(R.id.ll_payment_mode).setVisibility(View.GONE);
                else view.findViewById(R.id.ll_payment_mode).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clicks the first row whose radio tag equals the id, running its full handler; with no match
     * nothing happens. It serves as the fallback after an iframe failure, when isSeamlessEnable is
     * already false.
     */
    private void setCheckedItem(String paymentTypeId) {
        for (int i = 0; i < llPaymentOption.getChildCount(); i++) {
            View view = llPaymentOption.getChildAt(i);
            RadioButton rbPaymentOption = (RadioButton) view.findViewById(R.id.rb_payment_mode);
            if (paymentTypeId.equalsIgnoreCase(rbPaymentOption.getTag().toString())) {
                rbPaymentOption.performClick();
                break;
            }
        }
    }

    /**
     * Builds one card per payment method into llPaymentOption and wires its radio, spinner, block
     * grid, EMI table, COD panel and gift certificate panel. Each card's tag is its index, later
     * passed to setCodData and getCart; each radio's tag is the type id. Nothing is built when the
     * method list is missing.
     */
    private void displayPaymentMode() {
        if (paymentMethodBean != null && paymentMethodBean.paymentMethodList != null) {
            LayoutInflater layoutInflater = getLayoutInflater();
            int i = 0;
            for (final PaymentMethod paymentMethod : paymentMethodBean.paymentMethodList) {
                final View paymentModeView = layoutInflater.inflate(R.layout.layout_payment_mode, llPaymentOption, false);
                paymentModeView.setTag(i++);
                View downtimeMsgView = paymentModeView.findViewById(R.id.ll_downtime_msg);
                TextView tvDowntimeTitle = (TextView) paymentModeView.findViewById(R.id.tv_downtime_title);
                TextView tvDowntimeDesc = (TextView) paymentModeView.findViewById(R.id.tv_downtime_desc);
                final MomoeWebview wvMomoe = (MomoeWebview) paymentModeView.findViewById(R.id.wv_momoe);
                Spinner spinnerPaymentMode = (Spinner) paymentModeView.findViewById(R.id.spinner_payment_mode);
                LinearLayout llPaymentMode = (LinearLayout) paymentModeView.findViewById(R.id.ll_payment_mode);
                LinearLayout llCod = (LinearLayout) paymentModeView.findViewById(R.id.ll_cod);
                final TableLayout tableLayout = (TableLayout) paymentModeView.findViewById(R.id.tl_payment_mode);
                RadioButton rbPaymentOption = (RadioButton) paymentModeView.findViewById(R.id.rb_payment_mode);
                final LinearLayout llGC = (LinearLayout) paymentModeView.findViewById(R.id.ll_gc);
                final LinearLayout rlGC = (LinearLayout) paymentModeView.findViewById(R.id.rl_gc);
                final EditText etGC = (EditText) paymentModeView.findViewById(R.id.et_gc);
                final EditText etPin = (EditText) paymentModeView.findViewById(R.id.et_pin);
                final TextView tvApplyButton = (TextView) paymentModeView.findViewById(R.id.tv_apply);
                final TextView tvErrorApplyCoupon = (TextView) paymentModeView.findViewById(R.id.tv_error_apply_coupon);
                TextView tvNew = (TextView) paymentModeView.findViewById(R.id.tv_new);
                LinearLayout llPaymentRow = (LinearLayout) paymentModeView.findViewById(R.id.ll_payment_row);
                final CheckBox cbPaymentOption = (CheckBox) paymentModeView.findViewById(R.id.cb_payment_mode);
                tvApplyButton.setAlpha(0.4f);
                TextView tvGenerateOtp = (TextView) paymentModeView.findViewById(R.id.tv_generate_otp);
                final TextView tvGcMsg = (TextView) paymentModeView.findViewById(R.id.tv_gc_msg);
                RecyclerView rvPaymentBlock = (RecyclerView) paymentModeView.findViewById(R.id.rv_payment_block);

                // The downtime text is filled now, but its container stays hidden until the row is
                // clicked. Without a message for this type, the title and description are hidden.
                if (paymentMethodBean.downtimeMsgMap != null) {
                    DowntimeMsg downtimeMsg = paymentMethodBean.downtimeMsgMap.get(paymentMethod.paymentMethodTypeId);
                    if (downtimeMsg != null) {
                        tvDowntimeTitle.setText(Html.fromHtml(downtimeMsg.title));
                        tvDowntimeDesc.setText(Html.fromHtml(downtimeMsg.desc));
                    } else {
                        tvDowntimeTitle.setVisibility(View.GONE);
                        tvDowntimeDesc.setVisibility(View.GONE);
                    }
                }

                // In the COD panel, setCodData relabels this button to remove the discount. A tap
                // brightens pay and, while coupons are still invalid, removes them for this row.
                tvGenerateOtp.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvPayNow.setAlpha(1f);
                        if (isInvalidCoupon())
                            removeDiscount((int) paymentModeView.getTag());
                    }
                });

                tvApplyButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A non-numeric code must start with "gc" in any case and be 17 characters
                        // long, counted on the untrimmed text; the pin field is hidden for these
                        // codes. A numeric code needs a 16-character code and a 6-character pin. A
                        // numeric code with an empty pin does nothing.
                        if (!etGC.getText().toString().trim().equals("") && !NumberUtils.isNumber(etGC.getText().toString().trim())) {
                            if (etGC.getText().toString().toLowerCase().startsWith("gc") && etGC.getText().length() == 17) {
                                applyGC(false, etGC.getText().toString().trim(), etPin.getText().toString().trim(), tvErrorApplyCoupon, etGC, etPin, tvGcMsg, cbPaymentOption);
                                Utils.hideSoftKeyboard(PaymentModeActivity.this);
                            } else {
                                tvErrorApplyCoupon.setText("Please enter valid 17 digit code.");
                                tvErrorApplyCoupon.setVisibility(View.VISIBLE);
                            }
                        } else if (!etGC.getText().toString().trim().equals("") && !etPin.getText().toString().trim().equals("")) {
                            if (etGC.getText().length() == 16 && etPin.getText().length() == 6) {
                                applyGC(false, etGC.getText().toString().trim(), etPin.getText().toString().trim(), tvErrorApplyCoupon, etGC, etPin, tvGcMsg, cbPaymentOption);
                                Utils.hideSoftKeyboard(PaymentModeActivity.this);
                            } else {
                                tvErrorApplyCoupon.setText("Please enter valid 16 digit code and 6 digit pin.");
                                tvErrorApplyCoupon.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

                etGC.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                        // Non-numeric text hides the pin and brightens apply. A numeric code of
                        // two or more characters shows the pin, and the pin's watcher then sets
                        // apply's brightness. Empty text or a single digit hides the pin and dims
                        // apply. Every edit clears the error.
                        if (editable.toString().length() > 0 && !NumberUtils.isNumber(editable.toString())) {
                            etPin.setVisibility(View.GONE);
                            tvApplyButton.setAlpha(1f);
                        } else if (editable.toString().length() > 1 && NumberUtils.isNumber(editable.toString())) {
                            etPin.setVisibility(View.VISIBLE);
                        } else {
                            etPin.setVisibility(View.GONE);
                            tvApplyButton.setAlpha(0.4f);
                        }
                        tvErrorApplyCoupon.setText("");
                        tvErrorApplyCoupon.setVisibility(View.GONE);
                    }
                });

                etPin.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                        if (editable.toString().length() > 0) {
                            tvApplyButton.setAlpha(1f);
                        } else {
                            tvApplyButton.setAlpha(0.4f);
                        }
                    }
                });

                // The seamless wallet row shows an image through ImageGetter; other rows show the
                // method name in bold.
                if (paymentMethod.paymentMethodTypeId.equals(PAYMENT_METHOD_TYPE_ID_FOR_PAYTM_SEAMLESS)) {
                    rbPaymentOption.setText(Html.fromHtml("<img src='paytm.png'/>", new ImageGetter(this), null));
                } else {
                    rbPaymentOption.setText(Html.fromHtml("<b>" + paymentMethod.paymentMethodName + "</b>"));
                }
                llPaymentOption.addView(paymentModeView);
                final List<PaymentOption> paymentOptionList = paymentMethod.paymentOptionList;
                // The tag is set after addView but before any click can happen. Every row lookup
                // in this class compares against it.
                rbPaymentOption.setTag("" + paymentMethod.paymentMethodTypeId);

                // The gift card row shows a checkbox instead of its radio, so it can be ticked
                // alongside another method. The hidden radio still carries the tag and the click
                // handler. On a retry with no certificates, the row is hidden.
                if (PAYMENT_METHOD_TYPE_ID_FOR_GIFT_CARD.equalsIgnoreCase(paymentMethod.paymentMethodTypeId)) {
                    cbPaymentOption.setText(rbPaymentOption.getText());
                    rbPaymentOption.setVisibility(View.GONE);
                    cbPaymentOption.setVisibility(View.VISIBLE);
                    final CardView cvPaymentOption = (CardView) paymentModeView.findViewById(R.id.cv_payment_option);

                    if (isFromPaymentResult && (cartBean.giftCertificates == null || cartBean.giftCertificates.giftCerts == null || cartBean.giftCertificates.giftCerts.size() <= 0)) {
                        llPaymentRow.setVisibility(View.GONE);
                        paymentModeView.findViewById(R.id.ll_payment_row).setVisibility(View.GONE);
                    }

                    final NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.sv_payment);
                    int marginHorizontal = Utils.getDipsFromPixel(this, 10);
                    int marginTop = Utils.getDipsFromPixel(this, 3);
                    // The bottom margin is the sum of the horizontal and top values from
                    // Utils.getDipsFromPixel for 10 and 3.
                    int bottomPadding = marginHorizontal + marginTop;
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cvPaymentOption.getLayoutParams();
                    params.setMargins(marginHorizontal, marginTop, marginHorizontal, bottomPadding);
                    cvPaymentOption.requestLayout();
                    cvPaymentOption.setUseCompatPadding(true);

                    cbPaymentOption.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b) {
                                scrollView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        scrollView.fullScroll(View.FOCUS_DOWN);
                                    }
                                }, 100);

                                rbPaymentOption.performClick();
                            } else {
                                if (cartBean == null || cartBean.giftCertificates == null || cartBean.giftCertificates.giftCerts == null || cartBean.giftCertificates.giftCerts.size() <= 0) {
                                    llGC.setVisibility(View.GONE);
                                    rlGC.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }
                // For card, net banking and cash card methods, the first six options become
                // tappable blocks in a two-column grid and are removed from the spinner list.
                // Example: 9 options give 6 blocks and 3 spinner entries, plus the prompt added
                // below. 5 options give 5 blocks and leave only the prompt.
                if (PAYMENT_METHOD_TYPE_ID_FOR_DC.equalsIgnoreCase(paymentMethod.paymentMethodTypeId) || PAYMENT_METHOD_TYPE_ID_FOR_CC.equalsIgnoreCase(paymentMethod.paymentMethodTypeId) || PAYMENT_METHOD_TYPE_ID_FOR_NET_BANKING.equalsIgnoreCase(paymentMethod.paymentMethodTypeId) || PAYMENT_METHOD_TYPE_ID_FOR_CASH_CARD.equalsIgnoreCase(paymentMethod.paymentMethodTypeId)) {

                    // the first six options are shown as blocks, the rest stay in the spinner
                    List<PaymentOption> list = new ArrayList<>();
                    int j = paymentMethod.paymentOptionList.size();
                    if (j > 6) {
                        j = 6;
                    }
                    for (int i1 = 0; i1 < j; i1++)
                        list.add(paymentMethod.paymentOptionList.get(i1));

                    paymentMethod.paymentOptionList.removeAll(list);
                    rvPaymentBlock.setLayoutManager(new GridLayoutManager(this, 2));
                    final PaymentBlockAdapter adapter = new PaymentBlockAdapter(list, spinnerPaymentMode);
                    rvPaymentBlock.setAdapter(adapter);
                    for (final PaymentOption paymentOption : list) {
                        // Linked seamless wallets among the blocks get their balance fetched with
                        // amount 0. A balance fills the block and the wallet card: with total 1200
                        // and balance 1000, 1000 is shown as used and 200 as to add. An empty
                        // answer marks the wallet unlinked, so its block shows the link icon.
                        if (paymentOption.isSeamless == 1 && paymentOption.isLinked == 1)
                            CartUtils.fetchWalletBalance(this, isGuestLogin, paymentOption.paymentOptionId, 0, new NetworkRequestListener<String>() {
                                @Override
                                public void onResponse(String response, int status) {
                                    if (Utils.objectValidator(response)) {
                                        paymentOption.balance = Utils.parseInt(response);
                                        paymentOption.isLinked = 1;
                                        adapter.notifyDataSetChanged();
                                        walletBalanceView.setTag(1);
                                        if (cartBean.total < paymentOption.balance) {
                                            tvWalletBalanceUsed.setText(getString(R.string.rupee_symbol) + cartBean.total);
                                        } else {
                                            tvWalletBalanceUsed.setText(getString(R.string.rupee_symbol) + paymentOption.balance);
                                            int addAmt = cartBean.total - paymentOption.balance;
                                            if (addAmt > 0) {
                                                tvAddWalletBalanceValue.setText(getString(R.string.rupee_symbol) + addAmt);
                                                tvAddWalletBalanceValue.setVisibility(View.VISIBLE);
                                                tvAddWalletBalanceTitle.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        tvOrderValueWallet.setText(getString(R.string.rupee_symbol) + cartBean.total);
                                    } else {
                                        paymentOption.balance = 0;
                                        paymentOption.isLinked = 0;
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            });
                    }
                }

                if (PAYMENT_METHOD_TYPE_ID_FOR_TEZ.equalsIgnoreCase(paymentMethod.paymentMethodTypeId))
                    rbPaymentOption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tez, 0, 0, 0);
                else
                    rbPaymentOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                if (PAYMENT_METHOD_TYPE_ID_FOR_UPI_LORSALIX.equalsIgnoreCase(paymentMethod.paymentMethodTypeId))
                    tvNew.setVisibility(View.GONE);
                else if (PAYMENT_METHOD_TYPE_ID_FOR_TEZ.equalsIgnoreCase(paymentMethod.paymentMethodTypeId) || PAYMENT_METHOD_TYPE_ID_FOR_UPI.equalsIgnoreCase(paymentMethod.paymentMethodTypeId))
                    tvNew.setVisibility(View.GONE);
                else
                    tvNew.setVisibility(View.GONE);

                // Index 0 here is still the first real option. The prompt is inserted at index 0
                // just below, and from then on real options start at index 1, as the rest of the
                // class assumes.
                if (PAYMENT_METHOD_TYPE_ID_FOR_PAYTM_SEAMLESS.equalsIgnoreCase(paymentMethod.paymentMethodTypeId) && paymentMethod.paymentOptionList.get(0).isSeamless == 1 && paymentMethod.paymentOptionList.get(0).isLinked == 1) {
                    rbPaymentOption.setText(Html.fromHtml("<img src='paytm_rec.png'/>", new ImageGetter(this), null));
                }

                // Each method's list gets a prompt entry at index 0. The cash card row also gets
                // the hidden wallet balance card inside its row, and walletBalanceView refers to
                // that card.
                if (PAYMENT_METHOD_TYPE_ID_FOR_CASH_CARD.equalsIgnoreCase(paymentMethod.paymentMethodTypeId)) {
                    paymentOptionList.add(0, new PaymentOption(getString(R.string.select_wallets)));
                    View walletBalView = layoutInflater.inflate(R.layout.layout_wallet_balance, llPaymentOption, false);
                    walletBalanceView = walletBalView.findViewById(R.id.cv_wallet_balance);
                    tvOrderValueWallet = walletBalView.findViewById(R.id.tv_total_order_value_wallet);
                    tvAddWalletBalanceValue = walletBalView.findViewById(R.id.tv_add_balance_value_wallet);
                    tvAddWalletBalanceTitle = walletBalView.findViewById(R.id.tv_add_balance_wallet);
                    tvWalletBalanceUsed = walletBalView.findViewById(R.id.tv_wallet_balance_used_value);
                    walletBalanceView.setVisibility(View.GONE);
                    llPaymentRow.addView(walletBalView);
                } else if (PAYMENT_METHOD_TYPE_ID_FOR_NET_BANKING.equalsIgnoreCase(paymentMethod.paymentMethodTypeId))
                    paymentOptionList.add(0, new PaymentOption("Select Other Bank"));
                else if (PAYMENT_METHOD_TYPE_ID_FOR_EMI.equalsIgnoreCase(paymentMethod.paymentMethodTypeId))
                    paymentOptionList.add(0, new PaymentOption(getString(R.string.select_bank)));
                else
                    paymentOptionList.add(0, new PaymentOption(getString(R.string.select_card_type)));

                final ArrayAdapter<PaymentOption> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, paymentOptionList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerPaymentMode.setAdapter(adapter);
                // A list holding only the prompt hides the spinner; this happens when every option
                // became a block.
                if (paymentOptionList.size() <= 1)
                    spinnerPaymentMode.setVisibility(View.GONE);

                // COD is disabled when the caller disallows it or the first real option has isCod
                // 0, and the cart then records COD as unavailable.
                if ((PAYMENT_METHOD_TYPE_ID_FOR_COD.equalsIgnoreCase(rbPaymentOption.getTag().toString()) && !isCOD) ||
                        (PAYMENT_METHOD_TYPE_ID_FOR_COD.equalsIgnoreCase(rbPaymentOption.getTag().toString()) && paymentOptionList.get(1).isCod == 0)) {
                    if (cartBean != null)
                        cartBean.isCODAvailable = false;
                    paymentModeView.setEnabled(false);
                    rbPaymentOption.setEnabled(false);
                } else if (!isEcodEnable && PAYMENT_METHOD_TYPE_ID_FOR_COD.equalsIgnoreCase(rbPaymentOption.getTag().toString())) {
                    if (cartBean != null && cartBean.codApplicableFee != 0) {
                        rbPaymentOption.setText(Html.fromHtml("<b>" + paymentMethod.paymentMethodName + "</b>"));
                    }
                }

                // The gift card row is disabled on a retry. EMI is disabled when the total minus
                // shipping is under minEmiAmount: total 2600, shipping 100 and a minimum of 3000
                // give 2500, which disables it.
                if (PAYMENT_METHOD_TYPE_ID_FOR_GIFT_CARD.equalsIgnoreCase(rbPaymentOption.getTag().toString()) && isFromPaymentResult) {
                    paymentModeView.setEnabled(false);
                    rbPaymentOption.setEnabled(false);
                }
                if (cartBean != null && PAYMENT_METHOD_TYPE_ID_FOR_EMI.equalsIgnoreCase(rbPaymentOption.getTag().toString()) && (cartBean.total - cartBean.totalShipping) < minEmiAmount) {
                    paymentModeView.setEnabled(false);
                    rbPaymentOption.setEnabled(false);
                }

                rbPaymentOption.setOnClickListener(new OnClickListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onClick(View view) {
                        findViewById(R.id.rl_payment_fail).setVisibility(View.GONE);
                        tvPayNow.setEnabled(true);
                        tvPayNow.setAlpha(1f);
                        tvPayNow.setTag(null);
                        if (PAYMENT_METHOD_TYPE_ID_FOR_CASH_CARD.equalsIgnoreCase(paymentMethod.paymentMethodTypeId))
                            errroMsg = getString(R.string.plz_select_wallets);
                        else if (PAYMENT_METHOD_TYPE_ID_FOR_NET_BANKING.equalsIgnoreCase(paymentMethod.paymentMethodTypeId) || PAYMENT_METHOD_TYPE_ID_FOR_EMI.equalsIgnoreCase(paymentMethod.paymentMethodTypeId))
                            errroMsg = getString(R.string.plz_select_bank);
                        else
                            errroMsg = getString(R.string.plz_select_card_type);
                        // Remembered so the end of the handler can decide whether to re-fetch the
                        // cart and whether to clear the gift certificate inputs.
                        String previousOptionId = paymentOptionId;
                        paymentOptionId = null;
                        paymentOptionName = null;
                        emiId = null;
                        // A non-prompt spinner entry already chosen in this row becomes the
                        // selection again.
                        if (spinnerPaymentMode.getSelectedItemPosition() != 0) {
                            paymentOptionId = paymentOptionList.get(spinnerPaymentMode.getSelectedItemPosition()).paymentOptionId;
                            paymentOptionName = paymentOptionList.get(spinnerPaymentMode.getSelectedItemPosition()).name;
                        }
                        selectedOption = rbPaymentOption.getText().toString();
                        selectedPaymentTypeId = rbPaymentOption.getTag().toString();
                        manageVisibility();
                        // Block-type rows show their grid with no block highlighted, matching the
                        // option id cleared above.
                        if (PAYMENT_METHOD_TYPE_ID_FOR_DC.equalsIgnoreCase(paymentMethod.paymentMethodTypeId) || PAYMENT_METHOD_TYPE_ID_FOR_CC.equalsIgnoreCase(paymentMethod.paymentMethodTypeId) || PAYMENT_METHOD_TYPE_ID_FOR_NET_BANKING.equalsIgnoreCase(paymentMethod.paymentMethodTypeId) || PAYMENT_METHOD_TYPE_ID_FOR_CASH_CARD.equalsIgnoreCase(paymentMethod.paymentMethodTypeId)) {
                            rvPaymentBlock.setVisibility(View.VISIBLE);
                            PaymentBlockAdapter adapter = (PaymentBlockAdapter) rvPaymentBlock.getAdapter();
                            adapter.setSelectedPosition(-1);
                        }
                        // For the seamless wallet row, a linked wallet has its balance fetched for
                        // the cart total, and the button shows either the total or the shortfall:
                        // total 900 with balance 650 asks to add 250. An unlinked wallet shows
                        // "Continue". Any other row shows the cart total.
                        if (PAYMENT_METHOD_TYPE_ID_FOR_PAYTM_SEAMLESS.equalsIgnoreCase(paymentMethod.paymentMethodTypeId)) {
                            if (paymentMethod.paymentOptionList.get(1).isSeamless == 1 && paymentMethod.paymentOptionList.get(1).isLinked == 1) {
                                CartUtils.fetchWalletBalance(PaymentModeActivity.this, isGuestLogin, paymentMethod.paymentOptionList.get(1).paymentOptionId, cartBean.total, new NetworkRequestListener<String>() {
                                    @Override
                                    public void onResponse(String response, int status) {
                                        if (Utils.objectValidator(response)) {
                                            paymentMethod.paymentOptionList.get(1).balance = Utils.parseInt(response);
                                            paymentMethod.paymentOptionList.get(1).isLinked = 1;
                                            if (cartBean.total <= paymentMethod.paymentOptionList.get(1).balance) {
                                                tvPayNow.setText(String.format(getString(R.string.place_order_for_ruppee), getString(R.string.rupee_symbol) + cartBean.total));
                                            } else {
                                                rbPaymentOption.setText(Html.fromHtml("<img src='paytm_rec.png'/><br>Add <b>" + getString(R.string.rupee_symbol) + (cartBean.total - paymentMethod.paymentOptionList.get(1).balance) + "</b> in your Paytm Wallet to place the Order.", new ImageGetter(PaymentModeActivity.this), null));
                                                tvPayNow.setText("Add " + getString(R.string.rupee_symbol) + (cartBean.total - paymentMethod.paymentOptionList.get(1).balance) + " and Place Order");
                                            }
                                        }
                                    }
                                });
                            } else
                                tvPayNow.setText("Continue");

                        } else if (cartBean != null) {
                            tvPayNow.setText(String.format(getString(R.string.place_order_for_ruppee), getString(R.string.rupee_symbol) + cartBean.total));
                        }
                        if (paymentMethodBean.downtimeMsgMap != null) {
                            DowntimeMsg downtimeMsg = paymentMethodBean.downtimeMsgMap.get(paymentMethod.paymentMethodTypeId);
                            if (downtimeMsg != null) {
                                downtimeMsgView.setVisibility(View.VISIBLE);
                            }
                        }
                        // Seamless card rows and UPI hide the pay button and its divider; their
                        // payment starts from the iframe page through
                        // JavaScriptInterface.createOrder.
                        if (isShowSpinnerSeamless(rbPaymentOption)) {
                            findViewById(R.id.divider_bottom).setVisibility(View.VISIBLE);
                            tvPayNow.setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.divider_bottom).setVisibility(View.GONE);
                            tvPayNow.setVisibility(View.GONE);
                        }
                        // Types with a spinner show the option panel unless they take the iframe
                        // path. On that path the option id is hard-coded by type: "162" credit,
                        // "163" debit, "183" otherwise. The row's loaded iframe is reused unless a
                        // gift certificate change set isGcApplyOrRemove; that flag is cleared as
                        // the iframe is fetched again. Types without a spinner take the first real
                        // option automatically.
                        if (isShowSpinner(rbPaymentOption)) {
                            if (isShowSpinnerSeamless(rbPaymentOption))
                                llPaymentMode.setVisibility(View.VISIBLE);
                            else {
                                if (PAYMENT_METHOD_TYPE_ID_FOR_CC.equals(selectedPaymentTypeId))
                                    paymentOptionId = "162";
                                else if (PAYMENT_METHOD_TYPE_ID_FOR_DC.equals(selectedPaymentTypeId))
                                    paymentOptionId = "163";
                                else
                                    paymentOptionId = "183";
                                if (wvMomoe.isIframeLoaded() && !isGcApplyOrRemove) {
                                    wvMomoe.setVisibility(View.VISIBLE);
                                    PaymentModeActivity.this.wvMomoe = wvMomoe;
                                } else {
                                    isGcApplyOrRemove = false;
                                    getMomoeIframe(rbPaymentOption.getTag().toString(), wvMomoe);
                                }
                            }
                        } else if (paymentOptionList.size() > 1) {
                            paymentOptionId = paymentOptionList.get(1).paymentOptionId;
                            paymentOptionName = paymentOptionList.get(1).name;
                        }
                        // These types replace any id chosen above with a fixed one and hide the
                        // option panel.
                        if (PAYMENT_METHOD_TYPE_ID_FOR_UPI.equals(selectedPaymentTypeId)) {
                            paymentOptionId = "183";
                            llPaymentMode.setVisibility(View.GONE);
                        }
                        if (PAYMENT_METHOD_TYPE_ID_FOR_UPI_LORSALIX.equals(selectedPaymentTypeId)) {
                            paymentOptionId = "326";
                            llPaymentMode.setVisibility(View.GONE);
                        }
                        if (PAYMENT_METHOD_TYPE_ID_FOR_TEZ.equals(selectedPaymentTypeId)) {
                            paymentOptionId = "187";
                            llPaymentMode.setVisibility(View.GONE);
                        }
                        if (PAYMENT_METHOD_TYPE_ID_FOR_COD.equalsIgnoreCase(rbPaymentOption.getTag().toString())) {
                            llCod.setVisibility(View.VISIBLE);
                        } else llCod.setVisibility(View.GONE);
                        // Gift card panel: the code field appears only while isMoreGcAllow permits
                        // another certificate. Each applied certificate is listed with a remove
                        // button, hidden on a retry. When some amount is used, the checkbox is
                        // ticked and locked. With none applied, the inputs are cleared when the
                        // option id changed.
                        if (PAYMENT_METHOD_TYPE_ID_FOR_GIFT_CARD.equalsIgnoreCase(rbPaymentOption.getTag().toString())) {
                            llGC.setVisibility(View.VISIBLE);
                            if (isMoreGcAllow()) {
                                rlGC.setVisibility(View.VISIBLE);
                            } else {
                                rlGC.setVisibility(View.GONE);
                            }
                            llGC.removeAllViews();
                            if (cartBean.giftCertificates != null && cartBean.giftCertificates.giftCerts != null) {
                                for (final GiftCert giftCert : cartBean.giftCertificates.giftCerts) {
                                    View gcView = LayoutInflater.from(PaymentModeActivity.this).inflate(R.layout.layout_gc, null);
                                    final EditText etCoupon = (EditText) gcView.findViewById(R.id.et_coupon);
                                    final View tvRemove = gcView.findViewById(R.id.tv_remove);
                                    tvRemove.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            applyGC(true, etCoupon.getText().toString(), null, tvErrorApplyCoupon, etGC, etPin, tvGcMsg, cbPaymentOption);
                                        }
                                    });
                                    if (isFromPaymentResult) {
                                        tvRemove.setVisibility(View.GONE);
                                    }
                                    etCoupon.setText("" + giftCert.code);
                                    llGC.addView(gcView);
                                }
                                String msg = "";
                                if (cartBean.total == 0) {
                                    msg = "<font color='#5ac55f'>" + getString(R.string.rupee_symbol) + cartBean.giftCertificates.amountUsed + " has been used from Gift Certificate.</font>";
                                } else {
                                    msg = "<font color='#5ac55f'>" + getString(R.string.rupee_symbol) + cartBean.giftCertificates.amountUsed + " has been used from Gift Certificate.</font><br><font color='#db0505'>Choose a different payment option to pay " + getString(R.string.rupee_symbol) + cartBean.total + "</font>";
                                }
                                if (cartBean.giftCertificates.amountUsed > 0) {
                                    cbPaymentOption.setChecked(true);
                                    cbPaymentOption.setEnabled(false);
                                    tvGcMsg.setText(Html.fromHtml(msg));
                                    tvGcMsg.setVisibility(View.VISIBLE);
                                } else {
                                    tvGcMsg.setText("");
                                    tvGcMsg.setVisibility(View.GONE);
                                }
                            } else if (previousOptionId == null || !previousOptionId.equals(paymentOptionId)) {
                                etGC.setText("");
                                etPin.setText("");
                            }
                        } else {
                            rlGC.setVisibility(View.GONE);
                            llGC.setVisibility(View.GONE);
                        }
                        // manageVisibility unchecked every radio, so this one is checked again
                        // here.
                        rbPaymentOption.setChecked(true);
                        // The same option as before, or any retry, only redraws the COD data
                        // locally. Otherwise a switch to or from option "61" re-fetches the cart,
                        // because the price depends on that option: "61" to any other id
                        // re-fetches, while a change between two other ids does nothing.
                        if ((previousOptionId != null && previousOptionId.equals(paymentOptionId)) || isFromPaymentResult)
                            setCodData((int) paymentModeView.getTag());
                        else if ((previousOptionId != null && previousOptionId.equals("61")) || (paymentOptionId != null && paymentOptionId.equals("61")))
                            getCart((int) paymentModeView.getTag());

                    }
                });

                spinnerPaymentMode.setOnItemSelectedListener(new OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        try {
                            // Every pick clears the EMI table, the chosen plan and the pay-button
                            // message. An EMI bank rebuilds the plan table from its options and
                            // installment map.
                            tableLayout.removeAllViews();
                            emiId = null;
                            tvPayNow.setTag(null);
                            // Choosing a spinner entry clears the block highlight and hides the
                            // wallet card, so the spinner and the block grid never both hold a
                            // selection. Position 0 clears the option id unless a block holds
                            // the selection.
                            if (position != 0) {
                                if (walletBalanceView != null)
                                    walletBalanceView.setVisibility(View.GONE);

                                paymentOptionId = paymentOptionList.get(position).paymentOptionId;
                                paymentOptionName = paymentOptionList.get(spinnerPaymentMode.getSelectedItemPosition()).name;
                                if (PAYMENT_METHOD_TYPE_ID_FOR_EMI.equalsIgnoreCase(paymentMethod.paymentMethodTypeId)) {
                                    getEmiUI(tableLayout, paymentOptionList.get(position).options, paymentOptionList.get(position).installment);
                                }
                                if (rvPaymentBlock.getAdapter() != null) {
                                    PaymentBlockAdapter adapter = (PaymentBlockAdapter) rvPaymentBlock.getAdapter();
                                    adapter.setSelectedPosition(-1);
                                }
                            } else if (rvPaymentBlock.getAdapter() == null || ((PaymentBlockAdapter) rvPaymentBlock.getAdapter()).selectedPosition == -1) {
                                paymentOptionId = null;
                            }
                        } catch (Exception e) {
                            Logger.log(e);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
            trackPaymentModeAcivityState();
        }
    }

    /**
     * The limit comes from the prefs_limit preference, default 1. It returns true while fewer
     * certificates are applied than allowed: with the default, none applied gives true and one
     * gives false.
     */
    private boolean isMoreGcAllow() {
        int allow = SharedPrefUtils.getInt(this, "prefs_limit", 1);
        int avial = 0;
        if (cartBean != null && cartBean.giftCertificates != null && cartBean.giftCertificates.giftCerts != null) {
            avial = cartBean.giftCertificates.giftCerts.size();
        }
        if (allow > avial)
            return true;
        return false;
    }

    /**
     * False for DHPAY, COD, PAYTM, PAYTM_SEAMLESS, CASH_CARE, UPI_LORSALIX and GIFT_CARD; for
     * these the row handler uses the first real option in the list. Every other type shows a
     * spinner or takes the iframe path.
     */
    private boolean isShowSpinner(RadioButton rbPaymentOption) {
        if (PAYMENT_METHOD_TYPE_ID_FOR_DHPAY.equalsIgnoreCase(rbPaymentOption.getTag().toString())
                || PAYMENT_METHOD_TYPE_ID_FOR_COD.equalsIgnoreCase(rbPaymentOption.getTag().toString())
                || PAYMENT_METHOD_TYPE_ID_FOR_PAYTM.equalsIgnoreCase(rbPaymentOption.getTag().toString())
                || PAYMENT_METHOD_TYPE_ID_FOR_PAYTM_SEAMLESS.equalsIgnoreCase(rbPaymentOption.getTag().toString())
                || PAYMENT_METHOD_TYPE_ID_FOR_CASH_CARE.equalsIgnoreCase(rbPaymentOption.getTag().toString())
                || PAYMENT_METHOD_TYPE_ID_FOR_UPI_LORSALIX.equalsIgnoreCase(rbPaymentOption.getTag().toString())
                || PAYMENT_METHOD_TYPE_ID_FOR_GIFT_CARD.equalsIgnoreCase(rbPaymentOption.getTag().toString())) {
            return false;
        }
        return true;
    }

    /**
     * False for credit and debit while seamless mode is on, and for UPI. Those rows hide the pay
     * button and use the iframe.
     */
    private boolean isShowSpinnerSeamless(RadioButton rbPaymentOption) {
        if (isSeamlessEnable && (PAYMENT_METHOD_TYPE_ID_FOR_CC.equalsIgnoreCase(rbPaymentOption.getTag().toString()) || PAYMENT_METHOD_TYPE_ID_FOR_DC.equalsIgnoreCase(rbPaymentOption.getTag().toString())))
            return false;
        else if (PAYMENT_METHOD_TYPE_ID_FOR_UPI.equalsIgnoreCase(rbPaymentOption.getTag().toString()))
            return false;
        return true;
    }

    /**
     * Collapses every row's panels and unchecks every radio before a row opens its own. Gift
     * certificate panels collapse only when another type is selected and no certificate is
     * applied, so applied certificates stay visible; unticking the checkbox there also runs its
     * listener.
     */
    private void manageVisibility() {
        try {
            for (int i = 0; i < llPaymentOption.getChildCount(); i++) {
                View v = llPaymentOption.getChildAt(i);
                v.findViewById(R.id.ll_downtime_msg).setVisibility(View.GONE);
                v.findViewById(R.id.ll_payment_mode).setVisibility(View.GONE);
                if (selectedPaymentTypeId != null && !selectedPaymentTypeId.equalsIgnoreCase(PAYMENT_METHOD_TYPE_ID_FOR_GIFT_CARD)) {
                    if (cartBean == null || cartBean.giftCertificates == null || cartBean.giftCertificates.giftCerts == null || cartBean.giftCertificates.giftCerts.size() <= 0) {
                        v.findViewById(R.id.ll_gc).setVisibility(View.GONE);
                        v.findViewById(R.id.rl_gc).setVisibility(View.GONE);
                        v.findViewById(R.id.tv_gc_msg).setVisibility(View.GONE);
                        ((CheckBox) v.findViewById(R.id.cb_payment_mode)).setChecked(false);
                    }
                }
                v.findViewById(R.id.ll_cod).setVisibility(View.GONE);
                v.findViewById(R.id.tv_remove_discount_msg).setVisibility(View.GONE);
                v.findViewById(R.id.tv_remove_more_info).setVisibility(View.GONE);
                v.findViewById(R.id.tv_generate_otp).setVisibility(View.GONE);
                v.findViewById(R.id.wv_momoe).setVisibility(View.GONE);
                v.findViewById(R.id.rv_payment_block).setVisibility(View.GONE);
                if (walletBalanceView != null)
                    walletBalanceView.setVisibility(View.GONE);
                ((RadioButton) v.findViewById(R.id.rb_payment_mode)).setChecked(false);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Collapses every panel, gift panels included, then clicks the last row whose tag matches the
     * option's type id, or the first row when none matches.
     */
    private void setDefaultSelected(PaymentOption paymentOption) {
        try {
            int pos = 0;
            for (int i = 0; i < llPaymentOption.getChildCount(); i++) {
                View v = llPaymentOption.getChildAt(i);
                v.findViewById(R.id.ll_downtime_msg).setVisibility(View.GONE);
                v.findViewById(R.id.ll_payment_mode).setVisibility(View.GONE);
                v.findViewById(R.id.ll_gc).setVisibility(View.GONE);
                v.findViewById(R.id.rl_gc).setVisibility(View.GONE);
                v.findViewById(R.id.ll_cod).setVisibility(View.GONE);
                v.findViewById(R.id.tv_remove_discount_msg).setVisibility(View.GONE);
                v.findViewById(R.id.tv_remove_more_info).setVisibility(View.GONE);
                v.findViewById(R.id.tv_generate_otp).setVisibility(View.GONE);
                v.findViewById(R.id.tv_gc_msg).setVisibility(View.GONE);
                v.findViewById(R.id.wv_momoe).setVisibility(View.GONE);
                RadioButton rbPaymentOption = (RadioButton) v.findViewById(R.id.rb_payment_mode);
                rbPaymentOption.setChecked(false);
                if (paymentOption != null && paymentOption.paymentTypeId.equalsIgnoreCase(rbPaymentOption.getTag().toString())) {
                    pos = i;
                }
            }
            RadioButton rbPaymentOption = (RadioButton) llPaymentOption.getChildAt(pos).findViewById(R.id.rb_payment_mode);
            rbPaymentOption.performClick();
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Only the COD radio is unchecked and disabled; the row view keeps its enabled state.
     */
    private void disableCODOption() {
        for (int i = 0; i < llPaymentOption.getChildCount(); i++) {
            View view = llPaymentOption.getChildAt(i);
            RadioButton rbPaymentOption = (RadioButton) view.findViewById(R.id.rb_payment_mode);
            if (PAYMENT_METHOD_TYPE_ID_FOR_COD.equalsIgnoreCase(rbPaymentOption.getTag().toString())) {
                rbPaymentOption.setChecked(false);
                rbPaymentOption.setEnabled(false);
            }
        }
    }

    /**
     * The gift card radio is clicked again so its handler redraws the panel; a click on a checked
     * radio leaves it checked. The other radios are unchecked, and with isDisable true those rows
     * and radios are disabled as well.
     */
    private void disableAllOption(boolean isDisable) {
        for (int i = 0; i < llPaymentOption.getChildCount(); i++) {
            View v = llPaymentOption.getChildAt(i);
            RadioButton rbPaymentOption = (RadioButton) v.findViewById(R.id.rb_payment_mode);
            if (PAYMENT_METHOD_TYPE_ID_FOR_GIFT_CARD.equalsIgnoreCase(rbPaymentOption.getTag().toString())) {
                rbPaymentOption.setChecked(true);
                rbPaymentOption.setEnabled(true);
                rbPaymentOption.performClick();
            } else {
                rbPaymentOption.setChecked(false);
                if (isDisable) {
                    v.setEnabled(false);
                    rbPaymentOption.setEnabled(false);
                }
            }
        }
    }

    /**
     * COD availability is read again from the model, at index 1 after the prompt entry. EMI is
     * checked here against the total minus shipping, as when the rows are built.
     */
    private void enableAllOption() {
        // Stays -1 when there is no COD method or its list is too short, so isCOD alone decides.
        int codIsCod = -1;
        try {
            for (PaymentMethod paymentMethod : paymentMethodBean.paymentMethodList) {
                if (PAYMENT_METHOD_TYPE_ID_FOR_COD.equalsIgnoreCase(paymentMethod.paymentMethodTypeId)) {
                    codIsCod = paymentMethod.paymentOptionList.get(1).isCod;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < llPaymentOption.getChildCount(); i++) {
            View v = llPaymentOption.getChildAt(i);
            RadioButton rbPaymentOption = (RadioButton) v.findViewById(R.id.rb_payment_mode);
            rbPaymentOption.setChecked(false);
            rbPaymentOption.setEnabled(true);
            if ((PAYMENT_METHOD_TYPE_ID_FOR_COD.equalsIgnoreCase(rbPaymentOption.getTag().toString()) && !isCOD) ||
                    (PAYMENT_METHOD_TYPE_ID_FOR_COD.equalsIgnoreCase(rbPaymentOption.getTag().toString()) && codIsCod == 0)) {
                v.setEnabled(false);
                rbPaymentOption.setEnabled(false);
            }
            if (cartBean != null && PAYMENT_METHOD_TYPE_ID_FOR_EMI.equalsIgnoreCase(rbPaymentOption.getTag().toString()) && (cartBean.total - cartBean.totalShipping) < minEmiAmount) {
                v.setEnabled(false);
                rbPaymentOption.setEnabled(false);
            }
        }
    }

    /**
     * True when any server-listed invalid COD coupon matches an applied coupon, ignoring case.
     * Null entries are skipped, and missing or empty lists give false.
     */
    private boolean isInvalidCoupon() {
        if (cartBean != null &&
                cartBean.appliedCoupon != null &&
                cartBean.appliedCoupon.cart != null &&
                cartBean.appliedCoupon.cart.size() > 0 &&
                cartBean.paymentConditionPriceChange != null &&
                cartBean.paymentConditionPriceChange.invalidCodCoupons != null &&
                cartBean.paymentConditionPriceChange.invalidCodCoupons.size() > 0) {
            for (String invalidCoupon : cartBean.paymentConditionPriceChange.invalidCodCoupons) {
                for (String appliedCoupon : cartBean.appliedCoupon.cart) {
                    if (invalidCoupon != null && invalidCoupon.equalsIgnoreCase(appliedCoupon)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Joins every invalid COD coupon with ", ", so A and B give "A, B". Returns null when the list
     * is empty or missing.
     */
    private String getInvalidCoupons() {
        try {
            String coupons = null;
            for (String coupon : cartBean.paymentConditionPriceChange.invalidCodCoupons) {
                if (coupons == null) {
                    coupons = coupon;
                } else {
                    coupons = coupons + ", " + coupon;
                }
            }
            return coupons;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unchecks every plan radio in the table, the header included, before one plan is checked.
     */
    private void manageEMIClicks(TableLayout tl) {
        for (int i = 0; i < tl.getChildCount(); i++) {
            View rowView = tl.getChildAt(i);
            RadioButton rbEmiOption = (RadioButton) rowView.findViewById(R.id.rb_emi_option);
            rbEmiOption.setChecked(false);
        }
    }

    /**
     * Builds the EMI plan table: a header row with a transparent radio button, then one row per
     * plan with installment and interest looked up by plan id. A plan click unchecks the others,
     * checks itself and stores its id in emiId, which payBtnClick requires for EMI.
     */
    private void getEmiUI(final TableLayout tl, List<PaymentOption> options, LinkedHashMap<String, Installment> installment) {
        LayoutInflater lnfltr = getLayoutInflater();
        TableRow row = (TableRow) lnfltr.inflate(R.layout.view_emi_table_row, null);
        RadioButton rbEmiOption = (RadioButton) row.findViewById(R.id.rb_emi_option);
        rbEmiOption.setText(R.string.emi_plans);
        rbEmiOption.setButtonDrawable(android.R.color.transparent);
        rbEmiOption.setPadding(31, Utils.getDipsFromPixel(this, 10), 0, Utils.getDipsFromPixel(this, 10));
        TextView tvInstallment = (TextView) row.findViewById(R.id.tv_installment);
        tvInstallment.setText(R.string.installments);
        TextView tvInterest = (TextView) row.findViewById(R.id.tv_interest);
        tvInterest.setText(R.string.interest);
        row.setBackgroundColor(getResources().getColor(R.color.bg_light));
        tl.addView(row);
        for (int i = 0; i < options.size(); i++) {
            PaymentOption option = options.get(i);
            row = (TableRow) lnfltr.inflate(R.layout.view_emi_table_row, null);

            TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT);

            // A top margin of minus one dp in pixels makes adjacent row borders overlap; at
            // density 2.0 that is -2 px.
            params.setMargins(0, (int) (-1 * Resources.getSystem().getDisplayMetrics().density), 0, 0);
            row.setLayoutParams(params);

            tvInstallment = (TextView) row.findViewById(R.id.tv_installment);
            tvInstallment.setText(getString(R.string.rupee_symbol) + installment.get(option.id).installment);
            tvInterest = (TextView) row.findViewById(R.id.tv_interest);
            tvInterest.setText(getString(R.string.rupee_symbol) + installment.get(option.id).interest);
            rbEmiOption = (RadioButton) row.findViewById(R.id.rb_emi_option);
            rbEmiOption.setText(option.name);
            rbEmiOption.setTag(option.id);
            rbEmiOption.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    manageEMIClicks(tl);
                    ((RadioButton) view).setChecked(true);
                    emiId = view.getTag().toString();
                }
            });
            tl.addView(row);
        }
    }

    /**
     * Used only on a retry from the payment result screen. COD goes through the OTP flow; "326",
     * the id set for LorsaLix UPI on selection, goes through initiatePayment; everything else opens
     * PaymentGatewayActivity.
     */
    private void changePaymentStatus() {
        if (PAYMENT_METHOD_TYPE_ID_FOR_COD.equalsIgnoreCase(selectedPaymentTypeId)) {
            new CartUtils().generateOtp(PaymentModeActivity.this, orderId, productId, false, cartBean.userProfileId, cartBean.pincode, cartBean, phoneNumber, selectedOption, paymentOptionName, paymentOptionId);
        } else if ("326".equalsIgnoreCase(paymentOptionId)) {
            CartUtils.initiatePayment(PaymentModeActivity.this, orderId, cartBean.pincode, paymentOptionId, selectedOption, cartBean, paymentOptionName);
        } else {
            openPaymentGateway(orderId, productId);
        }
    }

    /**
     * Hands the current selection to PaymentGatewayActivity and finishes, so back from the gateway
     * does not return to this screen.
     */
    private void openPaymentGateway(String orderId, String productId) {
        Intent intent = new Intent(PaymentModeActivity.this, PaymentGatewayActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("product_id", productId);
        intent.putExtra("selected_payment_option", selectedOption);
        intent.putExtra("extra_cart", cartBean);
        intent.putExtra("selected_payment_option_name", paymentOptionName);
        intent.putExtra("payment_option_id", paymentOptionId);
        intent.putExtra("emi_id", emiId);
        intent.putExtra("extra_is_guest_login", isGuestLogin);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // The pay button is the only view registered with this listener.
        switch (view.getId()) {
            case R.id.tv_pay_now:
                payBtnClick();
                break;
        }
    }

    /**
     * Toggles the offer list, looked up in the activity layout; any error is logged.
     */
    private void bankOfferClick() {
        try {
            if (findViewById(R.id.ll_bank_offers_list).getVisibility() == View.VISIBLE) {
                findViewById(R.id.ll_bank_offers_list).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_bank_offers_list).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Set when a link dialog returns a balance; onBackPressed hands it back to the caller.
     */
    private boolean isWalletLinked = false;

    /**
     * Places the order for the current selection. A row must be selected, it must not be the gift
     * card row, and the total must be non-zero. Otherwise a zero total places the order with
     * option "0", and anything else asks for a payment mode.
     */
    private void payBtnClick() {
        if (selectedOption != null && !PAYMENT_METHOD_TYPE_ID_FOR_GIFT_CARD.equalsIgnoreCase(selectedPaymentTypeId) && cartBean.total != 0) {
            // With an option id: EMI also needs a plan, and UPI (PAYMENT_METHOD_TYPE_ID_FOR_UPI)
            // does nothing here because its row hides the pay button. TEZ fetches UPI request
            // data, and the seamless wallet may need linking first. Every other type places the
            // order, or on a retry goes through changePaymentStatus.
            if (paymentOptionId != null) {
                if (PAYMENT_METHOD_TYPE_ID_FOR_EMI.equalsIgnoreCase(selectedPaymentTypeId)) {
                    if (emiId != null) {
                        if (!isFromPaymentResult) {
                            new CartUtils().placeOrder(PaymentModeActivity.this, emiId, paymentOptionId, productId, cartBean.userProfileId, cartBean.pincode, selectedOption, cartBean, paymentOptionName, phoneNumber, cartServiceId);
                        } else
                            changePaymentStatus();
                    } else {
                        Toast.makeText(this, getString(R.string.plz_select_emi_plans), Toast.LENGTH_SHORT).show();
                    }
                } else if (!PAYMENT_METHOD_TYPE_ID_FOR_UPI.equalsIgnoreCase(selectedPaymentTypeId)) {
                    if (PAYMENT_METHOD_TYPE_ID_FOR_TEZ.equalsIgnoreCase(selectedPaymentTypeId)) {
                        getUpiRequestData(paymentOptionId);
                    } else if (PAYMENT_METHOD_TYPE_ID_FOR_PAYTM_SEAMLESS.equalsIgnoreCase(selectedPaymentTypeId)) {
                        PaymentOption seamlessOption = null;
                        for (PaymentMethod method : paymentMethodBean.paymentMethodList) {
                            if (PAYMENT_METHOD_TYPE_ID_FOR_PAYTM_SEAMLESS.equalsIgnoreCase(method.paymentMethodTypeId)) {
                                seamlessOption = method.paymentOptionList.get(1);
                                break;
                            }
                        }
                        final PaymentOption paytm = seamlessOption;
                        // Reads the option at index 1 of the seamless wallet payment method;
                        // index 0 is the prompt entry. An unlinked seamless wallet opens the link
                        // dialog first, and the toast message in the button tag is used until
                        // linking finishes.
                        if (paytm.isSeamless == 1 && paytm.isLinked == 0) {
                            tvPayNow.setTag("Please link your Wallet and pay.");
                            new CartUtils().linkWalletDialog(this, isGuestLogin, phoneNumber, paytm, cartBean.total, new NetworkRequestListener<String>() {
                                @Override
                                public void onResponse(String response, int status) {
                                    // "place" makes this method run again with the same selection.
                                    // Any other text is a balance: the option is marked linked,
                                    // and the wallet card and labels are updated as in the block
                                    // handler. Example: balance 650 against total 900 asks to add
                                    // 250.
                                    if (Utils.objectValidator(response)) {
                                        if (response.equalsIgnoreCase("place"))
                                            payBtnClick();
                                        else {
                                            isWalletLinked = true;
                                            paytm.balance = Utils.parseInt(response);
                                            paytm.isLinked = 1;
                                            walletBalanceView.setVisibility(View.VISIBLE);
                                            if (paytm.balance < cartBean.total) {
                                                tvPayNow.setText("Add " + getString(R.string.rupee_symbol) + (cartBean.total - paytm.balance) + " and Place Order");
                                            } else {
                                                tvPayNow.setText(String.format(getString(R.string.place_order_for_ruppee), getString(R.string.rupee_symbol) + cartBean.total));
                                            }
                                            tvPayNow.setTag(null);
                                            walletBalanceView.setTag(1);
                                            if (cartBean.total < paytm.balance) {
                                                tvWalletBalanceUsed.setText(getString(R.string.rupee_symbol) + cartBean.total);
                                            } else {
                                                tvWalletBalanceUsed.setText(getString(R.string.rupee_symbol) + paytm.balance);
                                                int addAmt = cartBean.total - paytm.balance;
                                                if (addAmt > 0) {
                                                    tvAddWalletBalanceValue.setText(getString(R.string.rupee_symbol) + addAmt);
                                                    tvAddWalletBalanceValue.setVisibility(View.VISIBLE);
                                                    tvAddWalletBalanceTitle.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            tvOrderValueWallet.setText(getString(R.string.rupee_symbol) + cartBean.total);
                                            setPaytmData();
                                        }
                                    }
                                }
                            });
                        } else {
                            tvPayNow.setTag(null);
                            if (!isFromPaymentResult) {
                                new CartUtils().placeOrder(PaymentModeActivity.this, emiId, paymentOptionId, productId, cartBean.userProfileId, cartBean.pincode, selectedOption, cartBean, paymentOptionName, phoneNumber, cartServiceId);
                            } else
                                changePaymentStatus();
                        }
                    } else if (!isFromPaymentResult) {
                        new CartUtils().placeOrder(PaymentModeActivity.this, emiId, paymentOptionId, productId, cartBean.userProfileId, cartBean.pincode, selectedOption, cartBean, paymentOptionName, phoneNumber, cartServiceId);
                    } else
                        changePaymentStatus();
                }
            } else if (!(isSeamlessEnable && (PAYMENT_METHOD_TYPE_ID_FOR_CC.equalsIgnoreCase(selectedPaymentTypeId) || PAYMENT_METHOD_TYPE_ID_FOR_DC.equalsIgnoreCase(selectedPaymentTypeId)))) {
                String msg = (String) tvPayNow.getTag();
                if (Utils.objectValidator(msg)) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, errroMsg, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // A zero total with the gift card row selected, or with no selection, places the order
            // with option "0"; for example, a 500 order fully covered by certificates.
            if (cartBean.total == 0) {
                new CartUtils().placeOrder(PaymentModeActivity.this, emiId, "0", productId, cartBean.userProfileId, cartBean.pincode, selectedOption, cartBean, paymentOptionName, phoneNumber, cartServiceId);
            } else
                Toast.makeText(this, getString(R.string.plz_select_payment_mode), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts as back, so the failed-result and wallet-link handling in
        // onBackPressed applies to it too.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackPaymentModeAcivityState();
    }

    /**
     * Builds a "company|product|discount," entry for each cart product with a seller discount;
     * company 7, product 99 and discount 50 give "7|99|50,". It then logs a fixed breadcrumb.
     * Errors in either step are printed and ignored.
     */
    private void trackPaymentModeAcivityState() {
        try {
            String orderData = "";
            if (paymentMethodBean != null && paymentMethodBean.paymentMethodList != null) {
                String emailId = SharedPrefUtils.getString(this, "email", "");
                if (cartBean != null && cartBean.cartProductList != null) {
                    for (int i = 0; i < cartBean.cartProductList.size(); i++) {
                        if (cartBean.cartProductList.get(i).sellerDiscountAmount > 0) {
                            orderData = orderData + cartBean.cartProductList.get(i).company_id + "|" + cartBean.cartProductList.get(i).product_id + "|" + cartBean.cartProductList.get(i).sellerDiscountAmount + ",";
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            CrashlyticsTracker.log("PayemntActivity trackPaymentModeAcivityState");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 107 with RESULT_OK. Every non-null extra is converted to a
        // string and the map is sent with sendUpiResponse; no extras at all opens the failed
        // result screen. Cancelled results do nothing here.
        if (resultCode == RESULT_OK && requestCode == 107) {
            if (data != null && data.getExtras() != null) {
                Bundle extras = data.getExtras();
                HashMap<String, String> extraMap = new HashMap<>();
                for (String key : extras.keySet()) {
                    if (extras.get(key) != null) {
                        extraMap.put(key, extras.get(key).toString());
                    }
                }
                new CartUtils().sendUpiResponse(this, extraMap, orderId, productId, selectedOption, cartBean, paymentOptionName, paymentOptionId, isGuestLogin);
            } else
                new CartUtils().openPaymentResult(PaymentModeActivity.this, orderId, productId, "failed", selectedOption, cartBean, paymentOptionName, paymentOptionId, isGuestLogin);
        }
    }

    /**
     * Grid of up to six options shown as blocks in one row. selectedPosition -1 means no block is
     * chosen, and the row's spinner listener reads it before clearing the option id.
     */
    public class PaymentBlockAdapter extends RecyclerView.Adapter<PaymentBlockAdapter.ViewHolder> {

        private List<PaymentOption> items;
        public int selectedPosition = -1;
        private Spinner spinner;

        public PaymentBlockAdapter(List<PaymentOption> items, Spinner spinner) {
            this.items = items;
            this.spinner = spinner;
        }

        /**
         * Redraws every block so the old highlight clears; -1 leaves none highlighted.
         */
        public void setSelectedPosition(int position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(PaymentModeActivity.this).inflate(R.layout.item_payment_block, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The position tag on the block is what the click handler reads back. The orange
            // border marks selectedPosition, the link icon marks an unlinked seamless wallet, and
            // a linked wallet shows its balance.
            final PaymentOption option = items.get(position);
            holder.text.setText(option.name);
            holder.itemView.setTag(position);
            if (option.imageUrl != null) {
                imageLoader.get(option.imageUrl, ImageLoader.getImageListener(holder.image, R.drawable.default_image, R.drawable.default_image));
            }
            holder.llPaymentBlock.setTag(position);
            if (position == selectedPosition)
                holder.llPaymentBlock.setBackgroundResource(R.drawable.bg_border_orange);
            else
                holder.llPaymentBlock.setBackgroundResource(R.drawable.bg_border_gray);
            if (option.isSeamless == 1 && option.isLinked == 0)
                holder.ivLink.setVisibility(View.VISIBLE);
            else
                holder.ivLink.setVisibility(View.GONE);
            if (option.isSeamless == 1 && option.isLinked == 1) {
                holder.tvBalance.setText(getString(R.string.rupee_symbol) + option.balance);
                holder.tvBalance.setVisibility(View.VISIBLE);
            } else {
                holder.tvBalance.setText("");
                holder.tvBalance.setVisibility(View.GONE);
            }
            holder.llPaymentBlock.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets the row's spinner to its prompt and highlights this block, then
                    // either starts linking or takes the option at once.
                    spinner.setSelection(0);
                    selectedPosition = (int) view.getTag();
                    notifyDataSetChanged();
                    final PaymentOption option = items.get(selectedPosition);
                    // An unlinked seamless wallet keeps the option id null until linking returns a
                    // balance, so pay shows the link message meanwhile. On success the option is
                    // marked linked, the block redrawn, and the id, name, wallet card and labels
                    // set. Example: balance 300 and total 450 ask to add 150 and show 300 as used.
                    if (option.isSeamless == 1 && option.isLinked == 0) {
                        paymentOptionId = null;
                        tvPayNow.setTag("Please link your Wallet and pay.");
                        new CartUtils().linkWalletDialog(PaymentModeActivity.this, isGuestLogin, phoneNumber, option, cartBean.total, new NetworkRequestListener<String>() {
                            @Override
                            public void onResponse(String response, int status) {
                                if (Utils.objectValidator(response)) {
                                    isWalletLinked = true;
                                    option.balance = Utils.parseInt(response);
                                    option.isLinked = 1;
                                    walletBalanceView.setVisibility(View.VISIBLE);
                                    notifyItemChanged(selectedPosition);
                                    if (option.balance < cartBean.total)
                                        tvPayNow.setText("Add " + getString(R.string.rupee_symbol) + (cartBean.total - option.balance) + " and Place Order");
                                    else
                                        tvPayNow.setText(String.format(getString(R.string.place_order_for_ruppee), getString(R.string.rupee_symbol) + cartBean.total));
                                    tvPayNow.setTag(null);
                                    paymentOptionId = items.get(selectedPosition).paymentOptionId;
                                    paymentOptionName = items.get(selectedPosition).name;
                                    walletBalanceView.setTag(1);
                                    if (cartBean.total < option.balance) {
                                        tvWalletBalanceUsed.setText(getString(R.string.rupee_symbol) + cartBean.total);
                                    } else {
                                        tvWalletBalanceUsed.setText(getString(R.string.rupee_symbol) + option.balance);
                                        int addAmt = cartBean.total - option.balance;
                                        if (addAmt > 0) {
                                            tvAddWalletBalanceValue.setText(getString(R.string.rupee_symbol) + addAmt);
                                            tvAddWalletBalanceValue.setVisibility(View.VISIBLE);
                                            tvAddWalletBalanceTitle.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    tvOrderValueWallet.setText(getString(R.string.rupee_symbol) + cartBean.total);
                                }
                            }
                        });
                    } else {
                        // Other blocks take the option at once. A linked seamless wallet shows the
                        // card and the shortfall label; anything else hides the card and shows the
                        // normal total through setTotalAmt.
                        tvPayNow.setTag(null);
                        paymentOptionId = items.get(selectedPosition).paymentOptionId;
                        paymentOptionName = items.get(selectedPosition).name;
                        if (option.isSeamless == 1 && option.isLinked == 1) {
                            if (walletBalanceView != null)
                                walletBalanceView.setVisibility(View.VISIBLE);
                            if (option.balance < cartBean.total) {
                                tvPayNow.setText("Add " + getString(R.string.rupee_symbol) + (cartBean.total - option.balance) + " and Place Order");
                            } else {
                                tvPayNow.setText(String.format(getString(R.string.place_order_for_ruppee), getString(R.string.rupee_symbol) + cartBean.total));
                            }
                        } else {
                            if (walletBalanceView != null)
                                walletBalanceView.setVisibility(View.GONE);
                            setTotalAmt(cartBean.total);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Capped at six, matching the number of options moved into the list.
            return items.size() <= 6 ? items.size() : 6;
        }

        /**
         * Holds the block's views so binding does not look them up again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public ImageView image, ivLink;
            public TextView text, tvBalance;
            public View llPaymentBlock;

            public ViewHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.iv_payment);
                text = (TextView) itemView.findViewById(R.id.tv_payment);
                tvBalance = (TextView) itemView.findViewById(R.id.tv_balance);
                llPaymentBlock = itemView.findViewById(R.id.ll_payment_block);
                ivLink = (ImageView) itemView.findViewById(R.id.iv_wallet_link);
            }
        }
    }
}
