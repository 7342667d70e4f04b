/*
 * Drives the cart screen. It loads the cart through CartUtils.getCart with itself as the
 * GetCartListener, shows the result in a CartAdapter, and makes the bottom button either hand off
 * to CheckoutActivity or LoginActivity or, in instant-pay mode, run an in-place payment flow. The
 * instant-pay chain goes getUserSuccessfulPaymentMethod, then getAddressData, then getPaymentData.
 * That last response sets isPaymentDataLoaded and re-requests the cart, so onGetCartResponse calls
 * showPaymentData, which builds the payment bottom sheet and, with a payment option in instant
 * pay, lays it out through doAfterGetPaymentOption. cartBean, address and paymentOption are
 * shared, mutable state that network callbacks, broadcast receivers, spinner and WebView callbacks
 * and onActivityResult all read and replace. Card and UPI payments run inside a MomoeWebview whose
 * JavaScriptInterface reports form ids and option ids back, and wallet options may first need
 * linking through CartUtils.linkWalletDialog.
 */
package com.fenvovel.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.CheckoutActivity;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.PaymentModeActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.adapter.CartAdapter;
import com.fenvovel.adapter.HMoreProductListAdapter;
import com.fenvovel.analytics.MoEngageTrack;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.cart.AppliedCoupon;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.bean.cart.Momoe;
import com.fenvovel.bean.cart.PaymentMethod;
import com.fenvovel.bean.cart.PaymentMethodBean;
import com.fenvovel.bean.cart.PaymentOption;
import com.fenvovel.bean.cart.Promotion;
import com.fenvovel.bean.cart.UpiRequestBean;
import com.fenvovel.bean.cart.Wishlist;
import com.fenvovel.bean.cart.request.MomoeIframeRequest;
import com.fenvovel.bean.profile.Address;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.listener.NetworkRequestListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.parser.PaymentMethodParser;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.UpiUtil;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;
import com.fenvovel.view.FlowLayout;
import com.fenvovel.view.MomoeWebview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Cart results arrive here through onGetCartResponse and onGetCartError, because CartUtils.getCart
 * is given this fragment as its listener. Wishlist results arrive through the GetWishlistListener
 * callbacks.
 */
public class CartFragment extends Fragment implements GetCartListener, GetWishlistListener {
    public static final String TAG = CartFragment.class.getName();

    /**
     * Request code for the LoginActivity that the place-order button launches when the saved login
     * flag is false. On RESULT_OK, onActivityResult opens CheckoutActivity.
     */
    public static final int REQUEST_CODE_LOGIN = 100;
    /**
     * Select the address and coupon branches of onActivityResult. Those replies must carry
     * extra_address and extra_cart (address) or extra_cart (coupon), because the handlers read
     * fields from them straight away.
     */
    public static final int REQUEST_CODE_CHANGE_ADDRESS = 102;
    public static final int REQUEST_CODE_COUPON = 103;

    private RecyclerView rv_CartItemList;
    private Context mContext;
    private CartAdapter mCartAdapter;
    private HMoreProductListAdapter prMoreProductListAdapter;
    private RecyclerView rw_moreProductList;
    private ProgressBar progressBar;
    RelativeLayout rl_EmptyView, rl_OutOfStockDialog;
    private Toolbar mToolbar;
    private TextView continueShopping_TextView;
    private TextView tv_PlaceOrder;
    TextView tv_Remove;
    private LinearLayout llSelectedPayment;
    private LinearLayout llBankOffersList;
    /**
     * Server list of payment methods and their options, set in getPaymentData.
     * getSelectedPaymentOption and setLinkData search it, and the bottom-sheet rows are built from
     * it.
     */
    private PaymentMethodBean paymentMethodBean;
    /**
     * paymentOption is the current selection; it is mutated in place (type, id, name, isLinked)
     * and also replaced outright by spinner picks and by doAfterGetPaymentOption.
     * quickPayPaymentOption is the user's last successful option. defaultPaymentOption is the
     * server default, whose fields are copied into paymentOption whenever a choice cannot be
     * shown.
     */
    private PaymentOption paymentOption, quickPayPaymentOption, defaultPaymentOption;
    private ImageView ivBank, ivLastPaymentOption;
    private Spinner spBank;
    private MomoeWebview wvMomoe;
    /**
     * Order id received by submitForm or openTezSdk. It is sent with iframe and UPI requests, and
     * onBackPress checks it to decide whether a failed payment must be reported.
     */
    private String orderId;
    /**
     * Reference ids returned with each iframe. Type 2 stores into momoeRefIdCC and every other
     * type into momoeRefIdDC, and createOrder reads them back with the same rule.
     */
    private String momoeRefIdCC, momoeRefIdDC;
    private TextView tvPrepaidOffer, tvCodProcessingFee, tvCodFeeTitle, tvRemoveDiscountTxt, tvRemoveExtraInfo, tvGenerateOtp;
    private View dividerBottom, ivLinkWallet;
    /**
     * Set when the user taps a row in the payment bottom sheet. hideIframe then also opens
     * PaymentModeActivity before falling back to the default option.
     */
    private boolean isChangePaymentClick;
    private BottomSheetDialog bottomSheetDialog;
    private View llLastPayment, llNetBankingOrWallet, llSp, rlCodFee, llCod, llCodBlock;
    private TextView tvLastPaymentOption, tvBank;
    /**
     * Form id that the iframe page reports through createOrder and that submitForm later submits.
     */
    private String formId;
    /**
     * Current cart. It is null until it arrives in the arguments or doAfterGetAddress or
     * getPaymentData creates an empty one, and each cart response replaces it.
     */
    private CartBean cartBean = null;
    private String muid;
    /**
     * Source name passed to trackCartFragmentState. Only the value cart produces analytics events,
     * and the update broadcast overwrites it with its page_name extra.
     */
    private String callerClassName = "cart";
    private Address address;
    /**
     * Mode flags passed into CartAdapter. Both start false; getUserSuccessfulPaymentMethod can
     * turn quick pay on, and an invalid address or a cart with no serviceable product turns both
     * off.
     */
    private boolean isQuickPay = false, isInstantPay = false;
    /**
     * One-shot hand-off: getPaymentData sets it before requesting the cart, and onGetCartResponse
     * clears it and calls showPaymentData. The payment sheet is therefore built once per
     * payment-data load, not on every cart update.
     */
    private boolean isPaymentDataLoaded = false;
    /**
     * Profile id and pincode of the cart passed in the arguments. onGetCartResponse puts them back
     * on a fresh cart when no address has been loaded.
     */
    private String lastPinCode, lastUserProfileId;
    /**
     * Last known wallet balance in rupees, where -1 means unknown. The link broadcast, balance
     * fetches and link dialogs update it, and the button's Add-and-pay text is computed from it.
     */
    private int walletBal = -1;
    private ProductInfoBean productInfoBean;
    private UpiRequestBean upiRequestBean;
    /**
     * Despite its name, this holds the payment type id left by the previous
     * doAfterGetPaymentOption run, or 4 when that run fell back away from type 4. A value of 4
     * makes the next run re-request the cart without a payment option.
     */
    private String lastPaymentOptionId;
    private FlowLayout flInvalidCoupons;
    private boolean defaultCodSelected = false;
    /**
     * Applied coupons that removeDiscount took off the cart. getMomoeIframe removes them again for
     * option 61 and adds them back for any other option.
     */
    private List<String> tempInvalidCouponList = new ArrayList<>();

    /**
     * Progress dialog shown while doAfterGetPaymentOption re-requests the cart. onGetCartResponse
     * and onGetCartError both dismiss it.
     */
    private CustomProgressDialog progressPrepaidOffer;

    /**
     * Set when a cart response has a zero total. The next instant-pay response with a non-zero
     * total clears it and re-runs doAfterGetPaymentOption to rebuild the payment block that the
     * zero total hid.
     */
    boolean isCartTotalBecomeZero = false;

    /**
     * Applies a cart pushed by another screen through the action_update_cart_product local
     * broadcast. It is registered in onCreateView and unregistered in onDestroy.
     */
    private BroadcastReceiver onUpdateCart = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CartBean cart = intent.getParcelableExtra("extra_cart");
            // A missing position defaults to -1, the full-refresh value that onGetCartResponse and
            // onGetCartError use.
            int position = intent.getIntExtra("cart_product_position", -1);
            callerClassName = intent.getStringExtra("page_name");
            // Outside quick pay, coupons are dropped from the incoming cart, and promotion texts
            // are carried over from the current cart before rendering.
            if (!isQuickPay) {
                if (cart != null)
                    cart.appliedCoupon = null;
                // Must run before onGetCartResponse, because it reads the old cartBean that
                // onGetCartResponse then replaces with this cart.
                resetPromotionText(cart);
            }
            onGetCartResponse(cart, position, false, false);
        }
    };

    /**
     * Receives link_wallet broadcasts carrying the new balance; any balance of zero or more marks
     * the current option as linked. If paymentOption is still null, the resulting exception is
     * caught and printed.
     */
    private BroadcastReceiver onWalletLink = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                walletBal = intent.getIntExtra("bal", -1);
                if (walletBal > -1)
                    paymentOption.isLinked = 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Re-sends the cart analytics events when the track_state_on_back broadcast arrives, provided
     * a cart has been loaded.
     */
    private BroadcastReceiver onBackFromCheckout = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (cartBean!=null)
                trackCartFragmentState(callerClassName);
        }
    };

    /**
     * Reads an optional cart from the arguments and remembers its profile id and pincode for
     * onGetCartResponse. View setup and network work start in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("extra_cart")) {
                cartBean = args.getParcelable("extra_cart");
                if (cartBean != null) {
                    lastUserProfileId = cartBean.userProfileId;
                    lastPinCode = cartBean.pincode;
                }
            }
        }
    }

    /**
     * Binds views, wires the click handlers and installs a CartAdapter with the current mode
     * flags. It then starts the first cart request through doAfterGetAddress and registers the
     * three local broadcast receivers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        Utils.setActionBarTitle(((AppCompatActivity) getActivity()).getSupportActionBar(), "Cart", getActivity());
        ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle("");
        View rootView = inflater.inflate(R.layout.fragment_cart, container, false);
        continueShopping_TextView = (TextView) rootView.findViewById(R.id.continueShopping_btn);
        llLastPayment = rootView.findViewById(R.id.ll_last_payment);
        llNetBankingOrWallet = rootView.findViewById(R.id.ll_net_banking_or_wallet);
        llSp = rootView.findViewById(R.id.ll_sp);
        tvLastPaymentOption = (TextView) rootView.findViewById(R.id.tv_last_payment_option);
        ivLastPaymentOption = (ImageView) rootView.findViewById(R.id.iv_last_payment_option);
        llSelectedPayment = (LinearLayout) rootView.findViewById(R.id.ll_selected_payment);
        ivLinkWallet = rootView.findViewById(R.id.iv_wallet_link);
        ivBank = (ImageView) rootView.findViewById(R.id.iv_bank);
        tvBank = (TextView) rootView.findViewById(R.id.tv_bank);
        tvPrepaidOffer = (TextView) rootView.findViewById(R.id.tv_prepaid_offer);
        spBank = (Spinner) rootView.findViewById(R.id.sp_bank);
        wvMomoe = (MomoeWebview) rootView.findViewById(R.id.wv_momoe);
        rlCodFee = rootView.findViewById(R.id.rl_cod_fee);
        llCodBlock = rootView.findViewById(R.id.ll_cod_block);
        tvCodProcessingFee = (TextView) rootView.findViewById(R.id.tv_cod_processing_fee);
        tvCodFeeTitle = (TextView) rootView.findViewById(R.id.tv_cod_processing_fee_title);
        // setCodData may later replace this text with a plain processing-fee title when the COD
        // fee is zero.
        tvCodFeeTitle.setText(Html.fromHtml("COD Fee (<i>included in the Grand Total</i>)"));
        tvRemoveExtraInfo = (TextView) rootView.findViewById(R.id.tv_remove_more_info);
        tvRemoveDiscountTxt = (TextView) rootView.findViewById(R.id.tv_remove_discount_msg);
        tvGenerateOtp = (TextView) rootView.findViewById(R.id.tv_generate_otp);
        flInvalidCoupons = (FlowLayout) rootView.findViewById(R.id.fl_cod);
        llCod = rootView.findViewById(R.id.ll_cod);
        rv_CartItemList = (RecyclerView) rootView.findViewById(R.id.rv_cart_list);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv_CartItemList.setLayoutManager(llm);
        rv_CartItemList.setVerticalScrollBarEnabled(false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_cart);
        tv_PlaceOrder = (TextView) rootView.findViewById(R.id.tv_place_order);
        dividerBottom = rootView.findViewById(R.id.divider_bottom);
        rlPlaceOrder = rootView.findViewById(R.id.rl_place_order);
        // The place-order button stays disabled and dimmed until onGetCartResponse or
        // onGetCartError re-enables it.
        tv_PlaceOrder.setEnabled(false);
        tv_PlaceOrder.setAlpha(0.4f);
        rootView.findViewById(R.id.tv_change_payment_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom sheet exists only after showPaymentData has built it, so taps before
                // payment data loads do nothing. Otherwise the link icon is hidden and the row
                // icons are tinted to match the current choice before the sheet shows.
                if (bottomSheetDialog != null) {
                    ivLinkWallet.setVisibility(View.GONE);
                    setPaymentSelection();
                    bottomSheetDialog.show();
                }
            }
        });

        continueShopping_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getActivity()).popAllFragment();

            }
        });

        llSelectedPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected-payment card confirms the choice: it highlights the card
                // and enables the button.
                llSelectedPayment.setBackgroundResource(R.drawable.bg_border_orange);
                tv_PlaceOrder.setAlpha(1f);
                tv_PlaceOrder.setEnabled(true);
                // doAfterGetPaymentOption clears paymentOptionId for wallet and net-banking
                // choices, so the id and label kept on tvBank's tag and text are copied back here.
                // If the tag is also empty, the id stays unset.
                if (!Utils.objectValidator(paymentOption.paymentOptionId)) {
                    if (tvBank.getTag() != null) {
                        paymentOption.paymentOptionId = tvBank.getTag().toString();
                        paymentOption.name = tvBank.getText().toString();
                    }
                }
                // A visible link icon means the shown wallet is not linked yet, so the link dialog
                // runs first. A non-empty reply is the new balance, which updates the label, the
                // cached option, walletBal and the button. Example: total 500 with balance 200
                // gives Add ₹300 and Place Order; balance 600 gives Pay ₹500.
                if (ivLinkWallet.getVisibility() == View.VISIBLE) {
                    new CartUtils().linkWalletDialog(getActivity(), false, address.phone, paymentOption, cartBean.total, new NetworkRequestListener<String>() {
                        @Override
                        public void onResponse(String data, int errorCode) {
                            if (Utils.objectValidator(data)) {
                                tvBank.setText(Html.fromHtml(paymentOption.name + "<br><font color='#50C25F'>" + getString(R.string.rupee_symbol) + data));
                                ivLinkWallet.setVisibility(View.GONE);
                                paymentOption.isLinked = 1;
                                int bal = Utils.parseInt(data);
                                // Writes the link state into paymentMethodBean, so a later rebuild
                                // of the wallet list shows this wallet as linked with its balance.
                                setLinkData(paymentOption.paymentOptionId, 1, bal);
                                walletBal = bal;
                                if (bal < cartBean.total)
                                    tv_PlaceOrder.setText("Add " + getString(R.string.rupee_symbol) + (cartBean.total - bal) + " and Place Order");
                                else
                                    tv_PlaceOrder.setText("Pay " + getString(R.string.rupee_symbol) + cartBean.total);
                                mCartAdapter.setWalletBalance(bal);

                            }
                        }
                    });
                } else if ("304".equalsIgnoreCase(paymentOption.paymentOptionId)) {
                    // For option 304 the button text uses the stored walletBal. Example: walletBal
                    // 200 with total 500 gives Add ₹300 and Place Order, while walletBal 700 gives
                    // Pay ₹500.
                    if (walletBal < cartBean.total && Utils.objectValidator(paymentOption.paymentOptionId))
                        tv_PlaceOrder.setText("Add " + getString(R.string.rupee_symbol) + (cartBean.total - walletBal) + " and Place Order");
                    else
                        tv_PlaceOrder.setText("Pay " + getString(R.string.rupee_symbol) + cartBean.total);
                }
            }
        });


        // In instant pay, the tap pays here through placeOrder. Otherwise the button returns to
        // shopping, hands the cart to CheckoutActivity (after login), or opens the removal dialog
        // when isOss finds blocked products.
        tv_PlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on every tap, before any branch, so Checkout_clicked is sent even when the
                // tap only leads to login or to the removal dialog.
                trackMoeCheckout(getActivity());
                if (isInstantPay) {
                    placeOrder();
                } else {
                    // The branch is chosen by the button's current label matching the
                    // continue_shopping string, not by a flag.
                    if (tv_PlaceOrder.getText().toString().equalsIgnoreCase(getString(R.string.continue_shopping))) {
                        ((HomeActivity) getActivity()).popAllFragment();
                    } else if (cartBean != null && !isOss()) {
                        // Login state is read from the login_status_new preference on each tap.
                        if (SharedPrefUtils.getBoolean(getActivity(), "login_status_new", false)) {
                            Intent intent = new Intent(getActivity(), CheckoutActivity.class);
                            intent.putExtra("quick_pay", isQuickPay);
                            // Only quick pay passes the current payment option on to
                            // CheckoutActivity.
                            if (isQuickPay)
                                intent.putExtra("extra_payment_option", paymentOption);
                            intent.putExtra("extra_cart", cartBean);
                            intent.putExtra("extra_address", address);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.putExtra("extra_is_from_cart", true);
                            intent.putExtra("extra_cart", cartBean);
                            // The login result comes back to onActivityResult under
                            // REQUEST_CODE_LOGIN.
                            startActivityForResult(intent, REQUEST_CODE_LOGIN);
                        }
                    } else if (isOss()) {
                        doAfterRemoveClickOOS();
                    }
                }
            }
        });

        rl_EmptyView = (RelativeLayout) rootView.findViewById(R.id.rl_emptyview);
        SharedPrefUtils.getBoolean(getActivity(), "login_status_new", false);

        // Both flags are still false here. getUserSuccessfulPaymentMethod later swaps in an
        // adapter built with the server's quick-pay flag.
        mCartAdapter = new CartAdapter(this, getActivity(), isQuickPay, isInstantPay);
        rv_CartItemList.setAdapter(mCartAdapter);
        // First cart load. address is normally still null, so only the profile and pincode already
        // on cartBean go out with the request.
        doAfterGetAddress();

        // These receivers use LocalBroadcastManager, so only broadcasts sent inside the app
        // through the same manager reach them.
        IntentFilter intentFilter = new IntentFilter("action_update_cart_product");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(onUpdateCart, intentFilter);

        IntentFilter intentFilter2 = new IntentFilter("link_wallet");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(onWalletLink, intentFilter2);

        IntentFilter intentFilter3 = new IntentFilter("track_state_on_back");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(onBackFromCheckout, intentFilter3);

        return rootView;
    }

    /**
     * Linear, case-insensitive search of the current cart by item_id, returning null when no
     * product matches. cartBean and its product list must be non-null.
     */
    private CartProductBean getProduct(String id) {
        for (CartProductBean cartProductBean : cartBean.cartProductList) {
            if (id.equalsIgnoreCase(cartProductBean.item_id))
                return cartProductBean;
        }
        return null;
    }

    /**
     * True only when the cart carries an error message and at least one id in nonHubExistsProducts
     * or nonServiceableProducts still matches a product in the cart. A null cart or a message that
     * fails Utils.objectValidator gives false.
     */
    private boolean isOss() {
        if (cartBean == null)
            return false;
        if (!Utils.objectValidator(cartBean.msgCartError))
            return false;
        if (cartBean.nonHubExistsProducts != null) {
            for (String id : cartBean.nonHubExistsProducts) {
                if (getProduct(id) != null)
                    return true;
            }
        }
        if (cartBean.nonServiceableProducts != null) {
            for (String id : cartBean.nonServiceableProducts) {
                if (getProduct(id) != null)
                    return true;
            }
        }
        return false;
    }

    /**
     * Fetches the user's profile address with a GET to USER_PROFILE, adding the last selected
     * profile id when one is saved, and continues the load chain from the result.
     */
    private void getAddressData() {
        NetworkRequest.ResponseListener<Address> futureListener = new NetworkRequest.ResponseListener<Address>() {
            @Override
            public Address parseData(String data) {
                // parseData turns the response object into an Address with Gson; a null body or
                // any parse error yields null.
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject jsonObjectProfile = jsonObject.getJSONObject("response");
                        return new Gson().fromJson(jsonObjectProfile.toString(), Address.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Address response) {
                address = response;
                // A valid address lets instant pay go on to load payment methods. Every other mode
                // reloads the cart with the address applied.
                if (validateAddress(address)) {
                    if (isInstantPay)
                        getPaymentData();
                    else
                        doAfterGetAddress();
                } else
                    try {
                        // With an invalid address, instant pay cannot continue. This fragment is
                        // popped and a fresh CartFragment, whose flags start false, is added under
                        // the tag cart. Quick pay is also turned off on this instance before its
                        // cart reload.
                        if (isInstantPay) {
                            isInstantPay = false;
                            ShopcluesBaseActivity shopcluesBaseActivity = (ShopcluesBaseActivity) getActivity();
                            ((ShopcluesBaseActivity) getActivity()).popFragment();
                            shopcluesBaseActivity.addFragment(new CartFragment(), "cart");
                        }
                        isQuickPay = false;
                        mCartAdapter.setQuickPay(isQuickPay);
                        mCartAdapter.setInstantPay(isInstantPay);
                        doAfterGetAddress();
                    } catch (Exception e) {
                        Logger.log(e);
                    }
            }

            // Network errors are ignored, so a failed profile request ends the chain here.
            @Override
            public void onError(VolleyError error) {

            }
        };
        String customerId = SharedPrefUtils.getString(getActivity(), "user_id", "");
        // user_id defaults to an empty string when nothing is saved.
        String url = Constants.ApiUrl.USER_PROFILE + "&user_id=" + customerId + "&platform=A";
        String profileID = SharedPrefUtils.getString(getActivity(), "last_selected_profile_id", null);
        if (Utils.objectValidator(profileID)) {
            url = url + "&profile_id=" + profileID;
        }
        NetworkRequest networkRequest = new NetworkRequest(getActivity(), String.class, futureListener);
        networkRequest.setRequestMethod(Request.Method.GET);
        networkRequest.setSecureRequest(true);
        networkRequest.execute(url);
    }


    /**
     * Prepares cartBean as the request for CartUtils.getCart and sends it with position -1. It
     * copies the address profile and pincode, clears any payment option and makes sure an
     * applied-coupon list exists. For quick or instant pay it also adds the coupons saved under
     * pre_applicable_coupons.
     */
    private void doAfterGetAddress() {
        try {
            if (cartBean == null)
                cartBean = new CartBean();
            if (address != null) {
                cartBean.userProfileId = address.id;
                cartBean.pincode = address.zipcode;
                // The phone is also stored under last_order_phone_number, as onActivityResult and
                // hideIframe do when they get an address.
                SharedPrefUtils.setString(getActivity(), "last_order_phone_number", address.phone);
            }
            cartBean.paymentOptionId = null;
            if (cartBean.appliedCoupon == null) {
                cartBean.appliedCoupon = new AppliedCoupon();
                if (cartBean.appliedCoupon.cart == null)
                    cartBean.appliedCoupon.cart = new ArrayList<>();
            }
            if (isQuickPay || isInstantPay) {
                String preApplicableCoupons = SharedPrefUtils.getString(getActivity(), "pre_applicable_coupons", null);
                List<String> list = new ArrayList<>();
                if (preApplicableCoupons != null) {
                    // The saved value must be a JSON array of coupon strings. A parse error skips
                    // the rest of this try block, but the cart request below still goes out
                    // because it sits outside the block.
                    JSONArray jsonArray = new JSONArray(preApplicableCoupons);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(jsonArray.getString(i));
                    }
                }
                for (String coupon : list) {
                    cartBean.appliedCoupon.cart.add(coupon);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the user is logged in, no clues bucks are used yet and CartUtils.isCbAutoApply
        // allows it, the address's whole positive cluesBucks balance is applied. With no address
        // the lookup throws, the catch prints it and cbUsed stays 0.
        if (SharedPrefUtils.getBoolean(getActivity(), "login_status_new", false) && cartBean != null && cartBean.cbUsed == 0) {
            if (CartUtils.isCbAutoApply(getActivity())) {
                try {
                    if (Utils.parseInt(address.cluesBucks) > 0)
                        cartBean.cbUsed = Utils.parseInt(address.cluesBucks);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Position -1 marks a full reload. onGetCartError, for example, refreshes every row for -1
        // instead of a single item.
        CartUtils.getCart(getActivity(), Constants.ApiUrl.GET_CART, cartBean, this, -1);
    }


    /**
     * Checks that the address can be used for instant pay. Every required field must pass
     * Utils.objectValidator, the first name may contain only letters and spaces, and the address
     * lines and city may use only letters, digits, spaces and , . : / # -. address2 must be
     * present and non-empty, because the + needs at least one character.
     */
    private boolean validateAddress(Address address) {
        if (!Utils.objectValidator(address) || !Utils.objectValidator(address.id) || !Utils.objectValidator(address.phone) || !Utils.objectValidator(address.zipcode) || !Utils.objectValidator(address.address1) || !Utils.objectValidator(address.state) || !Utils.objectValidator(address.city))
            return false;

        // Example: a first name of Xyz Abc passes, while X.Y fails because of the dots.
        if (!Pattern.matches("[a-zA-Z ]+", address.firstName))
            return false;

        // Example: Flat 4B, Main Road passes, while Flat 4 & 5 fails because & is not in the
        // allowed set.
        if (!Pattern.matches("[a-zA-Z0-9, .:/#-]+", address.address1)) {
            return false;
        }
        if (address.address2 == null || !Pattern.matches("[a-zA-Z0-9, .:/#-]+", address.address2)) {
            return false;
        }

        if (!Pattern.matches("[a-zA-Z0-9, .:/#-]+", address.city)) {
            return false;
        }

        return true;
    }

    /**
     * Unregisters the receivers registered in onCreateView, so the destroyed fragment no longer
     * gets cart, wallet or back broadcasts.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("Cart Fragment Destory");
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(onUpdateCart);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(onWalletLink);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(onBackFromCheckout);
    }

    /**
     * True when the cart has at least one marketplace or category promotion, whether applicable or
     * not.
     */
    private boolean isOfferGreaterThanZero() {
        int size = 0;
        if (cartBean != null) {
            if (cartBean.marketPlacePromotion != null)
                size = cartBean.marketPlacePromotion.size();
            if (cartBean.categoryPromotion != null)
                size += cartBean.categoryPromotion.size();
        }
        return size > 0;
    }

    /**
     * True when any marketplace or category promotion has a non-zero isApplicable value.
     */
    private boolean isOfferApplicable() {
        int size = 0;
        if (cartBean != null) {
            if (cartBean.marketPlacePromotion != null) {
                for (Promotion promotion : cartBean.marketPlacePromotion) {
                    if (promotion.isApplicable != 0)
                        size++;
                }
            }
            if (cartBean.categoryPromotion != null) {
                for (Promotion promotion : cartBean.categoryPromotion) {
                    if (promotion.isApplicable != 0)
                        size++;
                }
            }
        }
        return size > 0;
    }

    /**
     * Prepares an incoming cart before rendering. For entries whose isApplicable is 2, marketplace
     * messages are copied from the current cart, matched by list index. The current category
     * promotions then replace the incoming ones.
     */
    private void resetPromotionText(CartBean temp) {
        try {
            if (temp == null || temp.cartProductList == null)
                return;
            CartBean last = cartBean;
            if (last == null || last.cartProductList == null)
                return;
            if (cartBean.marketPlacePromotion != null && temp.marketPlacePromotion != null) {
                // The loop runs over the current cart's list. If the incoming list is shorter,
                // get(i) throws, the catch logs it and the category step below is skipped.
                for (int i = 0; i < cartBean.marketPlacePromotion.size(); i++) {
                    if (temp.marketPlacePromotion.get(i).isApplicable == 2)
                        temp.marketPlacePromotion.get(i).message = cartBean.marketPlacePromotion.get(i).message;
                }
            }
            // temp now shares the current cart's list object, so the removals below also shrink
            // cartBean.categoryPromotion.
            temp.categoryPromotion = cartBean.categoryPromotion;
            if (temp.categoryPromotion != null) {
                // Drop category promotions whose products are no longer in the cart
                Iterator<Promotion> iterator = temp.categoryPromotion.iterator();
                while (iterator.hasNext()) {
                    Promotion promotion = iterator.next();
                    if (!isProductAvailableForPromo(temp, promotion.applicableProducts))
                        iterator.remove();
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Matches by product_id, not item_id. Example: applicable products [11, 12] and a cart holding
     * product 12 give true. A null applicable list throws, is logged and gives false.
     */
    private boolean isProductAvailableForPromo(CartBean temp, List<String> applicableProducts) {
        try {
            for (int i = 0; i < temp.cartProductList.size(); i++) {
                String productID = temp.cartProductList.get(i).product_id;
                if (applicableProducts.contains(productID))
                    return true;
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return false;
    }


    /**
     * Bottom bar holding the place-order button. It is bound in onCreateView and hidden by
     * submitForm while a card payment is submitted.
     */
    private View rlPlaceOrder;
    /**
     * Shows or hides the out-of-stock banner based on cart.outOfStockCount, and does nothing
     * before the view exists.
     */
    public void showOutOfStockDialog(final CartBean cart) {
        if (getView() == null)
            return;
        int count = cart.outOfStockCount;
        if (count > 0) {
            rl_OutOfStockDialog = (RelativeLayout) getView().findViewById(R.id.rl_outofstock_dialog);
            rl_OutOfStockDialog.setVisibility(View.VISIBLE);
            TextView tv_OutOfStockHeader = (TextView) getView().findViewById(R.id.tv_title);
            // Example: a count of 1 reads 1 Item is out of stock, and a count of 3 reads 3 Items
            // are out of stock.
            if (count == 1) {
                tv_OutOfStockHeader.setText(count + " Item is out of stock");
            } else {
                tv_OutOfStockHeader.setText(count + " Items are out of stock");
            }
            tv_Remove = (TextView) getView().findViewById(R.id.tv_remove);
            tv_Remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doAfterRemoveClickOOS();
                }
            });
        } else {
            rl_OutOfStockDialog = (RelativeLayout) getView().findViewById(R.id.rl_outofstock_dialog);
            rl_OutOfStockDialog.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the cart products named in nonHubExistsProducts and nonServiceableProducts and
     * opens MoveToWishlistDialog with them and the cart. A product listed in both lists is added
     * twice.
     */
    private void doAfterRemoveClickOOS() {
        ArrayList<CartProductBean> outofstockitems = new ArrayList<>();
        if (cartBean.nonHubExistsProducts != null) {
            for (String id : cartBean.nonHubExistsProducts) {
                CartProductBean bean = getProduct(id);
                if (bean != null) {
                    // A copy is tagged with the listed id, leaving the bean inside cartBean
                    // unchanged.
                    bean = new CartProductBean(bean);
                    bean.item_id = id;
                    outofstockitems.add(bean);
                }
            }
        }
        if (cartBean.nonServiceableProducts != null) {
            for (String id : cartBean.nonServiceableProducts) {
                CartProductBean bean = getProduct(id);
                if (bean != null) {
                    bean = new CartProductBean(bean);
                    bean.item_id = id;
                    outofstockitems.add(bean);
                }
            }
        }
        // mContext is cast to HomeActivity, so this dialog can only be shown from that activity.
        FragmentManager fm = ((HomeActivity) mContext).getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_cart", cartBean);
        bundle.putParcelableArrayList("outofstock_items", outofstockitems);
        // The title depends on which lists pass Utils.objectValidator: both gives the combined
        // title, only the non-serviceable list gives Not Serviceable, and anything else gives Out
        // Of Stock.
        if (Utils.objectValidator(cartBean.nonHubExistsProducts) && Utils.objectValidator(cartBean.nonServiceableProducts)) {
            bundle.putString("title", "Not Serviceable/Out Of Stock");
        } else if (Utils.objectValidator(cartBean.nonServiceableProducts)) {
            bundle.putString("title", "Not Serviceable");
        } else {
            bundle.putString("title", "Out Of Stock");
        }
        MoveToWishlistDialog dialog = new MoveToWishlistDialog();
        dialog.setArguments(bundle);
        dialog.show(fm, "Remove");
    }

    /**
     * Switches to the empty-cart layout and prepares the horizontal list that
     * onGetWishlistResponse later fills. prMoreProductListAdapter is created only here, starting
     * with a null list.
     */
    public void showEmptyView() {
        try {
            if (getActivity() == null)
                return;
            if (getActivity() instanceof AppCompatActivity) {
                Utils.setActionBarTitle(((AppCompatActivity) getActivity()).getSupportActionBar(), "Cart Empty", getActivity());
            }
            if (rl_OutOfStockDialog != null && rl_OutOfStockDialog.getVisibility() == View.VISIBLE) {
                rl_OutOfStockDialog.setVisibility(View.GONE);
            }
            rl_EmptyView.setVisibility(View.VISIBLE);
            rv_CartItemList.setVisibility(View.GONE);
            tv_PlaceOrder.setVisibility(View.GONE);
            rw_moreProductList = (RecyclerView) getView().findViewById(R.id.rw_more_product_list);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rw_moreProductList.setLayoutManager(llm);
            prMoreProductListAdapter = new HMoreProductListAdapter(null, getActivity());
            rw_moreProductList.setAdapter(prMoreProductListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the list is null, empty, or every product has isServiceable 0; one serviceable
     * product gives false. An empty cart therefore also counts as not serviceable, which turns
     * quick and instant pay off.
     */
    private boolean isAllProductNotServiceable(List<CartProductBean> cartProductList) {
        if (cartProductList != null) {
            for (CartProductBean bean : cartProductList) {
                if (bean.isServiceable != 0)
                    return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Render step for every cart result, whether it comes from CartUtils.getCart, the update
     * broadcast or onActivityResult. It stores the new cart while keeping the previous payment
     * option id and error code, and builds the payment sheet once after payment data loads. It
     * then sets the button, title, list and banners, and sends analytics.
     */
    @Override
    public void onGetCartResponse(CartBean cart, int position, boolean isFromWishlist, boolean isItemOutStock) {
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            CustomProgressDialog.dismiss(progressPrepaidOffer);
            if (cart != null) {
                if (cart.cartProductList != null) {
                    // Sorted with SortCartBean, so products are ordered by promotion coupon code,
                    // descending.
                    Collections.sort(cart.cartProductList, new SortCartBean());
                    mCartAdapter.setVipGoldInfo(productInfoBean);
                    // The payment option chosen on the previous cart survives the swap, because
                    // the new cart object does not carry it.
                    String paymentOptionId = null;
                    if (this.cartBean != null) {
                        paymentOptionId = this.cartBean.paymentOptionId;
                        if (Utils.objectValidator(this.cartBean.errorCode))
                            cart.errorCode = this.cartBean.errorCode;
                    }
                    this.cartBean = cart;
                    // cart and cartBean are the same object by now, so both assignments update it.
                    if (address != null) {
                        cart.userProfileId = address.id;
                        cartBean.pincode = address.zipcode;
                    } else if (Utils.objectValidator(lastUserProfileId)) {
                        cartBean.userProfileId = lastUserProfileId;
                        cartBean.pincode = lastPinCode;
                    }
                    this.cartBean.paymentOptionId = paymentOptionId;
                    // Runs after cartBean is replaced, so the payment sheet and
                    // doAfterGetPaymentOption see the new totals and COD flags.
                    if (isPaymentDataLoaded) {
                        isPaymentDataLoaded = false;
                        showPaymentData();
                    }
                }
            }
            tv_PlaceOrder.setEnabled(true);
            tv_PlaceOrder.setAlpha(1f);
            if (cart != null) {
                // A zero total hides the payment block and the button and clears the wallet
                // balance shown by the adapter. The flag records that the block must be rebuilt
                // when the total comes back.
                if (cart.total == 0) {
                    mCartAdapter.setWalletBalance(-1);
                    isCartTotalBecomeZero = true;
                    llLastPayment.setVisibility(View.GONE);
                    tv_PlaceOrder.setVisibility(View.GONE);
                } else {
                    if (isInstantPay) {
                        llLastPayment.setVisibility(View.VISIBLE);
                        tv_PlaceOrder.setVisibility(View.VISIBLE);
                        if (paymentOption != null) {
                            tv_PlaceOrder.setVisibility(View.VISIBLE);
                            // Instant-pay label: type 4 gets the plain place-order text, an
                            // unlinked type 27 asks the user to link the wallet, and anything else
                            // shows the amount, for example Pay ₹499.
                            if ("4".equalsIgnoreCase(paymentOption.paymentTypeId))
                                tv_PlaceOrder.setText(getString(R.string.place_order));
                            else if ("27".equalsIgnoreCase(paymentOption.paymentTypeId)
                                    && paymentOption.isLinked == 0) {
                                tv_PlaceOrder.setText("Link your Wallet and Pay");
                            } else {
                                tv_PlaceOrder.setText("Pay " + getString(R.string.rupee_symbol) + cart.total);
                            }
                        }
                        if (isCartTotalBecomeZero) {
                            isCartTotalBecomeZero = false;
                            doAfterGetPaymentOption();
                        }
                        if (paymentOption == null)
                            tv_PlaceOrder.setText("Checkout | \u20b9" + cart.total);
                    }
                }
                // A position of -2 re-runs the layout for types 2, 3 and 18, whose iframe request
                // is built from the cart, so the iframe is fetched again for the new amount.
                if (position == -2) {
                    if (paymentOption != null &&
                            ("2".equalsIgnoreCase(paymentOption.paymentTypeId)
                                    || "3".equalsIgnoreCase(paymentOption.paymentTypeId)
                                    || "18".equalsIgnoreCase(paymentOption.paymentTypeId))) {
                        doAfterGetPaymentOption();


                    }
                }
                // With no serviceable product, quick or instant pay cannot proceed. Instant pay
                // replaces this fragment with a plain new CartFragment, and the adapter is told
                // the new flags.
                if (isAllProductNotServiceable(cart.cartProductList)) {
                    isQuickPay = false;
                    if (isInstantPay) {
                        isInstantPay = false;
                        ShopcluesBaseActivity shopcluesBaseActivity = (ShopcluesBaseActivity) getActivity();
                        ((ShopcluesBaseActivity) getActivity()).popFragment();
                        shopcluesBaseActivity.addFragment(new CartFragment(), "cart");
                    }
                    mCartAdapter.setQuickPay(isQuickPay);
                    mCartAdapter.setInstantPay(isInstantPay);
                }
                if (cart.cartProductList != null) {
                    int cartItemSize = cart.cartProductList.size();
                    // The shared Constants.cartItemCount is updated before HomeActivity refreshes
                    // its count.
                    Constants.cartItemCount = cartItemSize;
                    // If the applied coupons now rule out COD while instant pay has option 61
                    // selected, the default option is copied in and laid out again.
                    if (!isShowCod() && isInstantPay && paymentOption != null && "61".equalsIgnoreCase(paymentOption.paymentOptionId)) {
                        paymentOption.copy(defaultPaymentOption);
                        doAfterGetPaymentOption();
                    }

                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).updateCount();
                    }
                    // Stops here when the fragment is detached, before any title or view updates.
                    if (getActivity() == null)
                        return;
                    // Title by item count: 0 shows the empty view, 1 reads Cart (1) and 4 reads
                    // Cart (4). Instant pay always reads Instant Payment.
                    if (cartItemSize == 0) {
                        showEmptyView();
                        if (getActivity() instanceof AppCompatActivity) {
                            Utils.setActionBarTitle(((AppCompatActivity) getActivity()).getSupportActionBar(), "Cart Empty", getActivity());
                        }
                    } else if (cartItemSize == 1) {
                        if (getActivity() instanceof AppCompatActivity) {
                            if (!isInstantPay)
                                Utils.setActionBarTitle(((AppCompatActivity) getActivity()).getSupportActionBar(), "Cart (1)", getActivity());
                            else
                                Utils.setActionBarTitle(((AppCompatActivity) getActivity()).getSupportActionBar(), "Instant Payment", getActivity());
                        }
                        rl_EmptyView.setVisibility(View.GONE);
                        tv_PlaceOrder.setVisibility(View.VISIBLE);
                        rv_CartItemList.setVisibility(View.VISIBLE);
                    } else {
                        if (getActivity() instanceof AppCompatActivity) {
                            if (!isInstantPay)
                                Utils.setActionBarTitle(((AppCompatActivity) getActivity()).getSupportActionBar(), "Cart (" + (cartItemSize) + ")", getActivity());
                            else
                                Utils.setActionBarTitle(((AppCompatActivity) getActivity()).getSupportActionBar(), "Instant Payment", getActivity());
                        }
                        rl_EmptyView.setVisibility(View.GONE);
                        tv_PlaceOrder.setVisibility(View.VISIBLE);
                        rv_CartItemList.setVisibility(View.VISIBLE);
                    }
                    if (position != -1) {
                        mCartAdapter.setCart(cartBean, address);
                        mCartAdapter.notifyDataSetChanged();
                    } else {
                        mCartAdapter.setCart(cartBean, address);
                        mCartAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (position != -1) {
                        mCartAdapter.notifyDataSetChanged();
                    } else {
                        mCartAdapter.notifyDataSetChanged();
                    }
                    showEmptyView();
                }
                // Runs for every non-null cart, so the banner also hides when the count drops to
                // zero.
                showOutOfStockDialog(cart);
            } else {
                if (position != -1) {
                    mCartAdapter.notifyDataSetChanged();
                } else {
                    mCartAdapter.notifyDataSetChanged();
                }
                showEmptyView();
            }
            trackMoeBiginCheckout(getActivity());
            trackCartFragmentState(callerClassName);
            Logger.log("onGetCartResponse position " + position + " isFromWishlist " + isFromWishlist + " isItemOutStock " + isItemOutStock);
            dividerBottom.setVisibility(View.VISIBLE);
            // The prepaid-offer banner needs both preference messages. It hides when coupons are
            // applied, when there are no promotions, or when a non-COD option has no applicable
            // promotion, and it shows for a non-COD option with one. With COD or no option
            // selected and promotions present, it keeps its current visibility.
            String mgsOfferAvailable = SharedPrefUtils.getString(getActivity(), "check_for_avail_offer_msg", null);
            String mgsPrepaidOffer = SharedPrefUtils.getString(getActivity(), "change_mode_to_prepaid_msg", null);
            AppliedCoupon appliedCoupon = cartBean.appliedCoupon;
            if (Utils.objectValidator(mgsOfferAvailable) && Utils.objectValidator(mgsPrepaidOffer)) {
                if ((appliedCoupon != null && appliedCoupon.cart != null && appliedCoupon.cart.size() > 0)) {
                    tvPrepaidOffer.setVisibility(View.GONE);
                } else if (!isOfferGreaterThanZero()) {
                    tvPrepaidOffer.setVisibility(View.GONE);
                } else if (paymentOption != null && !"4".equalsIgnoreCase(paymentOption.paymentTypeId) && !isOfferApplicable()) {
                    tvPrepaidOffer.setVisibility(View.GONE);
                } else if (paymentOption != null && !"4".equalsIgnoreCase(paymentOption.paymentTypeId) && isOfferApplicable()) {
                    tvPrepaidOffer.setVisibility(View.VISIBLE);
                }
            } else {
                tvPrepaidOffer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a failed cart request, the button is re-enabled and both progress indicators are dropped.
     * Then either the single row at position is refreshed or, for -1, every row.
     */
    @Override
    public void onGetCartError(int position) {
        try {
            tv_PlaceOrder.setEnabled(true);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            CustomProgressDialog.dismiss(progressPrepaidOffer);
            if (position != -1) {
                mCartAdapter.notifyItemChanged(position);
            } else {
                mCartAdapter.notifyDataSetChanged();
            }
            Logger.log("onGetCartError position = " + position);
            dividerBottom.setVisibility(View.VISIBLE);
            tv_PlaceOrder.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Orders products by promotion coupon code, descending and ignoring case: codes SAVE10 and
     * FLAT50 sort with SAVE10 first. A missing promotion or code throws inside compare, and the
     * pair is treated as equal.
     */
    class SortCartBean implements Comparator<CartProductBean> {
        @Override
        public int compare(CartProductBean cart1, CartProductBean cart2) {
            try {
                return cart2.promotion.couponCode.compareToIgnoreCase(cart1.promotion.couponCode);
            } catch (Exception e) {
                return 0;
            }
        }

    }

    /**
     * Fills the wishlist strip on the empty-cart screen, or hides it when the list fails
     * Utils.objectValidator or is empty. Any exception here, such as a missing view, is swallowed,
     * but the position is still logged.
     */
    @Override
    public void onGetWishlistResponse(Wishlist wishlist, int position) {
        try {
            if (wishlist == null || !Utils.objectValidator(wishlist.wishlistList)) {
                RelativeLayout wishLayout = (RelativeLayout) getView().findViewById(R.id.rl_wishlist_block);
                wishLayout.setVisibility(View.GONE);
            } else {
                if (wishlist.wishlistList.size() == 0) {
                    RelativeLayout wishLayout = (RelativeLayout) getView().findViewById(R.id.rl_wishlist_block);
                    wishLayout.setVisibility(View.GONE);
                } else {
                    TextView showAll = (TextView) getView().findViewById(R.id.tv_show_all);
                    TextView title = (TextView) getView().findViewById(R.id.title);
                    showAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Show all asks the host to open the wishlist through the
                            // show_wishlist local broadcast.
                            Intent intent = new Intent("show_wishlist");
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                        }
                    });
                    showAll.setVisibility(View.VISIBLE);
                    title.setVisibility(View.VISIBLE);
                    // Relies on showEmptyView having created prMoreProductListAdapter; before
                    // that, this throws into the silent catch.
                    prMoreProductListAdapter.setList(wishlist.wishlistList);
                    prMoreProductListAdapter.notifyDataSetChanged();
                }
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        Logger.log("onGetWishlistResponse Position " + position);
    }

    /**
     * Required by GetWishlistListener; this screen does nothing with the result.
     */
    @Override
    public void onAddToWishlistResponse(boolean status, int pos) {

    }

    /**
     * Likewise ignored on this screen.
     */
    @Override
    public void onRemoveToWishlistResponse(boolean status, int pos) {

    }

    /**
     * Hides the progress bar and the wishlist block in separate try blocks, so a failure in the
     * first still lets the block be hidden.
     */
    @Override
    public void onWishlistError(int position) {
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (getView() != null) {
                RelativeLayout wishLayout = (RelativeLayout) getView().findViewById(R.id.rl_wishlist_block);
                wishLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.log("onWishlistError Position " + position);
    }

    /**
     * Handles only RESULT_OK replies, keyed by request code. Login goes on to checkout, address
     * and coupon changes replace the cart and refresh the payment block, and 107 carries the UPI
     * app's reply. Every result then reaches the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_LOGIN) {
                // Opens CheckoutActivity without extras, whereas the place-order path passes the
                // cart and address.
                startActivity(new Intent(getActivity(), CheckoutActivity.class));
            } else if (requestCode == REQUEST_CODE_CHANGE_ADDRESS) {
                // The clues-bucks balance of the old address is carried over to the newly chosen
                // address before the cart is replaced.
                String cbUsed = null;
                if (address != null)
                    cbUsed = address.cluesBucks;
                address = intent.getParcelableExtra("extra_address");
                SharedPrefUtils.setString(getActivity(), "last_order_phone_number", address.phone);
                address.cluesBucks = cbUsed;
                cartBean = intent.getParcelableExtra("extra_cart");
                cartBean.userProfileId = address.id;
                cartBean.pincode = address.zipcode;
                mCartAdapter.setCart(cartBean, address);
                mCartAdapter.notifyDataSetChanged();
                // In instant pay the bottom-sheet rows are rebuilt, since whether a COD row
                // appears depends on the new cart.
                if (isInstantPay) {
                    if (paymentMethodBean != null && paymentMethodBean.bankOffersList != null && paymentMethodBean.bankOffersList.size() > 0) {
                        setPaymentOption(paymentMethodBean.paymentMethodList);
                    }
                    // && binds tighter than ||, so this reads: (no COD on the cart, or a
                    // paymentOption that isShowCod rules out) and option 61 selected. Example: COD
                    // available, isShowCod false and option 61 switch back to the default option.
                    if ((!cartBean.isCODAvailable || paymentOption != null && !isShowCod()) && "61".equalsIgnoreCase(paymentOption.paymentOptionId)) {
                        paymentOption.copy(defaultPaymentOption);
                        doAfterGetPaymentOption();
                    }
                }
            } else if (requestCode == REQUEST_CODE_COUPON) {
                // The coupon screen returns an updated cart, which is rendered with a full
                // refresh. Card and UPI iframes are then requested again for the new total.
                cartBean = intent.getParcelableExtra("extra_cart");
                onGetCartResponse(cartBean, -1, false, false);
                if (paymentMethodBean != null && paymentMethodBean.bankOffersList != null && paymentMethodBean.bankOffersList.size() > 0) {
                    setPaymentOption(paymentMethodBean.paymentMethodList);
                }
                if (isInstantPay && ("2".equalsIgnoreCase(paymentOption.paymentTypeId)
                        || "3".equalsIgnoreCase(paymentOption.paymentTypeId)
                        || "18".equalsIgnoreCase(paymentOption.paymentTypeId))) {
                    doAfterGetPaymentOption();
                }
            } else if (requestCode == 107) {
                if (intent != null && intent.getExtras() != null) {
                    Bundle bundle = intent.getExtras();
                    // Every non-null extra from the UPI app is copied as a string into params.
                    // These are passed to sendUpiResponse with option id 187, the id that
                    // doAfterGetPaymentOption gives type 19.
                    HashMap<String, String> params = new HashMap<>();
                    for (String key : bundle.keySet()) {
                        if (bundle.get(key) != null)
                            params.put(key, bundle.get(key).toString());
                    }
                    new CartUtils().sendUpiResponse(getActivity(), params, orderId, null, paymentOption.name, cartBean, paymentOption.paymentMethodName, "187", false);
                } else {
                    // A reply without extras is treated as a failed payment: the result screen
                    // opens with failed and this fragment is popped.
                    new CartUtils().openPaymentResult(getActivity(), orderId, null, "failed", paymentOption.name, cartBean, paymentOption.paymentMethodName, paymentOption.paymentOptionId, false);
                    ((ShopcluesBaseActivity) getActivity()).popFragment();
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * Sends begin-checkout events to Firebase and Facebook, for the cart source only, with the
     * amount and quantity summed over the cart lines.
     */
    public void trackCartFragmentState(final String source) {
        try {
            if (source.equalsIgnoreCase("cart")) {

                int offerCount = 0;
                try {
                    if (cartBean != null) {
                        if (cartBean.marketPlacePromotion != null)
                            offerCount = cartBean.marketPlacePromotion.size();
                        if (cartBean.categoryPromotion != null)
                            offerCount += cartBean.categoryPromotion.size();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                SharedPrefUtils.getString(getContext(), "email", "");
                int totalCartAmount = 0;
                int quantity = 0;
                try {
                    if (Utils.objectValidator(cartBean)
                            && Utils.objectValidator(cartBean.cartProductList)
                            && cartBean.cartProductList.size() > 0) {
                        int size = cartBean.cartProductList.size();

                        // The amount adds each line's sellingPrice without multiplying by
                        // quantity. Example: lines at 300 with quantity 1 and 200 with quantity 2
                        // log amount 500 and quantity 3.
                        for (int i = 0; i < size; i++) {
                            try {
                                totalCartAmount += cartBean.cartProductList
                                        .get(i).sellingPrice;
                                try {
                                    quantity += cartBean.cartProductList
                                            .get(i).quantity;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // A failing line stops the loop, and the partial sums are still
                                // logged.
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                logEventToFirebase(totalCartAmount);
                logInitiateCheckoutEvent(quantity,totalCartAmount);
            }
        } catch (Exception e) {
            Logger.log(e);
        }

    }

    /**
     * Logs Facebook's fb_mobile_initiated_checkout event with the price as value to sum, plus the
     * item count, currency INR and no payment info.
     */
    public void logInitiateCheckoutEvent(int quantity,double price){
        try
        {
            Bundle params = new Bundle();
            params.putString("fb_content","Checkout:Cart Content");
            params.putString("fb_content_id","");
            params.putString("fb_content_type","Cart");
            params.putInt("fb_num_items",quantity);
            params.putInt("fb_payment_info_available",0);
            params.putString("fb_currency","INR");
            AppEventsLogger.newLogger(getActivity()).logEvent("fb_mobile_initiated_checkout",price,params);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Logs Firebase's begin_checkout event with currency INR and the amount as both value and
     * price, sent as strings.
     */
    private void logEventToFirebase(int totalCartAmount) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            Bundle params=new Bundle();
            params.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
            params.putString(FirebaseAnalytics.Param.VALUE, totalCartAmount + "");
            params.putString(FirebaseAnalytics.Param.PRICE, totalCartAmount + "");
            mFirebaseAnalytics.logEvent("begin_checkout",params);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Sends a Begin_Checkout event in which product names, pre-prices and ids are each joined with
     * |. Example: products A and B give a Product name of A|B. mContext must be an Activity.
     */
    private void trackMoeBiginCheckout(Context mContext) {
        try {

            String productName = "", productId = "", productPrice = "";
            JSONObject json = new JSONObject();
            if (cartBean != null && cartBean.cartProductList != null) {
                for (CartProductBean cartProductBean : cartBean.cartProductList) {
                    // A null name, price text or id on one product makes the next isEmpty call
                    // throw; the catch logs it and no event is sent.
                    if (productName.isEmpty()) {
                        productName = cartProductBean.name;
                    } else {
                        productName = productName + "|"
                                + cartProductBean.name;
                    }
                    if (productPrice.isEmpty()) {
                        productPrice = "" + cartProductBean.productPrePriceTotal;
                    } else {
                        productPrice = productPrice + "|"
                                + cartProductBean.productPrePriceTotal;
                    }
                    if (productId.isEmpty()) {
                        productId = cartProductBean.product_id;
                    } else {
                        productId = productId + "|"
                                + cartProductBean.product_id;
                    }
                }

                json.put("Product name", "" + productName);
                json.put("Price", productPrice);
                json.put("Product ID", productId);
                MoEngageTrack.trackEvent("Begin_Checkout",
                        json, (Activity) mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("Exception in Begin_Checkout Tracking");
        }
    }

    /**
     * Sends Checkout_clicked with the same |-joined fields plus quantities, the cart total as both
     * cart and purchase amount, and coupon details.
     */
    private void trackMoeCheckout(Context mContext) {
        try {
            String productName = "", productId = "", productPrice = "", productQuantity = "";
            JSONObject json = new JSONObject();
            if (cartBean != null && cartBean.cartProductList != null) {
                for (CartProductBean cartProductBean : cartBean.cartProductList) {
                    if (productName.isEmpty()) {
                        productName = cartProductBean.name;
                    } else {
                        productName = productName + "|"
                                + cartProductBean.name;
                    }
                    if (productPrice.isEmpty()) {
                        productPrice = "" + cartProductBean.productPrePriceTotal;
                    } else {
                        productPrice = productPrice + "|"
                                + cartProductBean.productPrePriceTotal;
                    }
                    if (productId.isEmpty()) {
                        productId = cartProductBean.product_id;
                    } else {
                        productId = productId + "|"
                                + cartProductBean.product_id;
                    }
                    if (productQuantity.isEmpty()) {
                        productQuantity = "" + cartProductBean.quantity;
                    } else {
                        productQuantity = productQuantity + "|"
                                + cartProductBean.quantity;
                    }
                }

                json.put("Product name", "" + productName);
                json.put("Price", productPrice);
                json.put("Product ID", productId);
                json.put("Quantity", productQuantity);
                json.put("Cart_Amount", cartBean.total);
                json.put("Purchase_Amount", cartBean.total);

                // Coupons are joined with a trailing comma. Example: SAVE10 and FLAT50 give
                // SAVE10,FLAT50, plus Coupon_Code_Applied yes and the totalDiscount. No coupons
                // gives Coupon_Code_Applied no.
                String couponCode = "";
                if (cartBean != null && cartBean.appliedCoupon != null
                        && cartBean.appliedCoupon.cart != null) {
                    for (String coupon : cartBean.appliedCoupon.cart) {
                        couponCode = couponCode + coupon + ",";
                    }
                }

                if (Utils.objectValidator(couponCode)) {
                    json.put("Coupon_Code_Applied", "yes");
                    json.put("Coupon_Code_Applied_Value", couponCode);
                    json.put("Coupon_Code_Applied_Amount", cartBean.totalDiscount);
                } else {
                    json.put("Coupon_Code_Applied", "no");
                }

                MoEngageTrack.trackEvent("Checkout_clicked",
                        json, (Activity) mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("Exception in Begin_Checkout Tracking");
        }
    }

    /**
     * Sets the action-bar title from the current cart in the Cart : n Items form, whereas
     * onGetCartResponse writes Cart (n). Example: 2 products give Cart : 2 Items. The activity
     * must be an AppCompatActivity.
     */
    public void setCartTitle() {
        if (!isInstantPay) {
            if (cartBean != null && cartBean.cartProductList != null) {
                int cartItemSize = cartBean.cartProductList.size();
                if (cartItemSize == 0) {
                    Utils.setActionBarTitle(((AppCompatActivity) getActivity()).getSupportActionBar(), "Cart Empty", getActivity());
                } else if (cartItemSize == 1) {
                    Utils.setActionBarTitle(((AppCompatActivity) getActivity()).getSupportActionBar(), "Cart : 1 Item", getActivity());
                } else {
                    Utils.setActionBarTitle(((AppCompatActivity) getActivity()).getSupportActionBar(), "Cart : " + cartItemSize + " Items", getActivity());
                }
            } else {
                Utils.setActionBarTitle(((AppCompatActivity) getActivity()).getSupportActionBar(), "Cart", getActivity());
            }
        } else {
            Utils.setActionBarTitle(((AppCompatActivity) getActivity()).getSupportActionBar(), "Instant Payment", getActivity());
        }
    }

    /**
     * Stores a JSON array summarizing each cart product (amount, id, name, empty seoName, selling
     * price) as the itemsInCart user attribute through MoEHelper. A null cart or product list sets
     * nothing.
     */
    public static void trackProductsInCart(final CartBean cartBean, final Context mContext) {
        try {
            JSONArray jsonArray = new JSONArray();
            if (cartBean != null && cartBean.cartProductList != null) {
                for (int i = 0; i < cartBean.cartProductList.size(); i++) {
                    CartProductBean product = cartBean.cartProductList.get(i);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("amount", product.amount);
                    jsonObject.put("productId", product.product_id);
                    jsonObject.put("product", product.name);
                    jsonObject.put("seoName", "");
                    jsonObject.put("price", product.sellingPrice);
                    jsonArray.put(jsonObject);
                }
                MoEHelper.getInstance(mContext).setUserAttribute("itemsInCart", jsonArray.toString());
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Loads the user's last successful and default payment options with a POST. The response sets
     * the quick-pay flag and paymentOption, installs a CartAdapter built with the new flags and
     * continues with getAddressData.
     */
    private void getUserSuccessfulPaymentMethod() {
        NetworkRequest.ResponseListener<PaymentOption> futureListener = new NetworkRequest.ResponseListener<PaymentOption>() {
            @Override
            public PaymentOption parseData(String data) {
                if (data != null) {
                    try {
                        JSONObject jsonResponse = new JSONObject(data);
                        JSONObject jsonObject = JsonUtils.getJsonObject("response", jsonResponse);
                        // parseData sets isQuickPay, defaultPaymentOption and
                        // quickPayPaymentOption as side effects while parsing, then returns the
                        // option to use.
                        isQuickPay = JsonUtils.getInt("quick_payment_enable", jsonObject) == 1;
                        JSONObject jsonPaymentInfo = JsonUtils.getJsonObject("payment_info", jsonObject);
                        String lastPaymentTypeId = JsonUtils.getString("payment_type_id", jsonPaymentInfo);
                        JSONObject jsonDefalutInfo = JsonUtils.getJsonObject("default_info", jsonObject);
                        defaultPaymentOption = new PaymentMethodParser().parsePaymentOption(jsonDefalutInfo);
                        quickPayPaymentOption = new PaymentMethodParser().parsePaymentOption(jsonPaymentInfo);
                        // Use the last successful payment unless it is missing or was Google Pay
                        if (jsonPaymentInfo != null && !"19".equalsIgnoreCase(lastPaymentTypeId))
                            jsonDefalutInfo = jsonPaymentInfo;
                        return new PaymentMethodParser().parsePaymentOption(jsonDefalutInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            public void onResponse(PaymentOption response) {
                // paymentOption is null when parsing failed. The adapter is rebuilt because
                // CartAdapter takes the mode flags in its constructor.
                paymentOption = response;
                mCartAdapter = new CartAdapter(CartFragment.this, getActivity(), isQuickPay, isInstantPay);
                rv_CartItemList.setAdapter(mCartAdapter);
                getAddressData();
            }

            @Override
            public void onError(VolleyError error) {

            }
        };
        String customerId = SharedPrefUtils.getString(getActivity(), "user_id", "");
        String url = Constants.ApiUrl.GET_USER_SUCCESS_PAYMENT_INFO;
        JSONObject json = new JSONObject();
        // info_type asks for one_step_checkout_extended in instant pay and quick_payment_extended
        // otherwise. JSON errors are logged, and the partly built body is still sent.
        try {
            json.put("platform", "A");
            json.put("environment", 0);
            json.put("user_id", customerId);
            if (isInstantPay)
                json.put("info_type", "one_step_checkout_extended");
            else
                json.put("info_type", "quick_payment_extended");
            json.put("momoe_enable", 1);
            json.put("cod_applicable", 1);
            json.put("debug", 2);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put("MOBIKWIKSEAMLESS");
            jsonArray.put("PAYTMSEAMLESS");
            json.put("enabled_platform_based_sdk", jsonArray);
        } catch (Exception e) {
            Logger.log(e);
        }
        NetworkRequest networkRequest = new NetworkRequest(getActivity(), String.class, futureListener);
        networkRequest.setRequestMethod(Request.Method.POST);
        networkRequest.setSecureRequest(true);
        networkRequest.setBody(json.toString());
        networkRequest.execute(url);
    }

    /**
     * Copies every option of base except the one whose id matches, keeping their order; a null id
     * copies them all. Example: ids [a, b, c] with b give copies of a and c. The copies keep
     * spinner items separate from the base list.
     */
    private List<PaymentOption> getOtherList(String paymentOptionId, List<PaymentOption> base) {
        List<PaymentOption> downList = new ArrayList<>();
        for (int i = 0, count = base.size(); i < count; i++) {
            if (paymentOptionId != null && paymentOptionId.equalsIgnoreCase(base.get(i).paymentOptionId))
                continue;
            PaymentOption item = new PaymentOption();
            item.copy(base.get(i));
            downList.add(item);
        }
        return downList;
    }


    /**
     * Lays out the instant-pay payment block for paymentOption.paymentTypeId, then re-requests the
     * cart when COD is entered or left. Each known type shows its panel, sets the button and
     * usually fixes paymentOption and cartBean.paymentOptionId; wallet and net banking leave the
     * id empty until the user confirms. An unknown type is replaced by defaultPaymentOption.
     */
    private void doAfterGetPaymentOption() {
        try {
            final ImageLoader imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();
            // Type 5, labelled Wallets, shows a wallet chooser with a spinner of the remaining
            // wallets.
            boolean isWallet = "5".equalsIgnoreCase(paymentOption.paymentTypeId);
            if (isWallet) {
                llNetBankingOrWallet.setVisibility(View.VISIBLE);
                wvMomoe.setVisibility(View.GONE);
                llCodBlock.setVisibility(View.GONE);
                llSp.setVisibility(View.VISIBLE);
                tvLastPaymentOption.setText("Wallets");
                tv_PlaceOrder.setVisibility(View.VISIBLE);
                if (cartBean.total > 0 && ivLinkWallet.getVisibility() == View.VISIBLE)
                    tv_PlaceOrder.setText("Link your Wallet and Pay");
                else if (cartBean.total > 0)
                    tv_PlaceOrder.setText("Pay " + getString(R.string.rupee_symbol) + cartBean.total);
                ivLastPaymentOption.setImageResource(R.drawable.ic_checkout_wallet);
                // mainList.get(0) needs at least one wallet. A missing or empty list throws into
                // the outer catch and leaves the panel half set up.
                final List<PaymentOption> mainList = getSelectedPaymentOption("5");
                String lastPaymentOptionId = mainList.get(0).paymentOptionId;
                // The last successful wallet, when it is one, is shown first instead of the list's
                // first entry. lastPaymentOptionId here is a local variable that shadows the
                // field.
                if (quickPayPaymentOption != null && "5".equalsIgnoreCase(quickPayPaymentOption.paymentTypeId)) {
                    lastPaymentOptionId = quickPayPaymentOption.paymentOptionId;
                    tvBank.setText(quickPayPaymentOption.name);
                    tvBank.setTag(quickPayPaymentOption.paymentOptionId);
                    imageLoader.get(quickPayPaymentOption.imageUrl, ImageLoader.getImageListener(ivBank, R.drawable.default_image, R.drawable.default_image));
                    mCartAdapter.setWalletBalance(-1);
                    tv_PlaceOrder.setVisibility(View.VISIBLE);
                    // For a seamless, linked wallet, the balance is fetched and shown. An empty
                    // reply means the link is gone, so the link icon returns and the option is
                    // marked unlinked. A seamless but unlinked wallet shows the link icon and
                    // prompt.
                    if (quickPayPaymentOption.isSeamless == 1 && quickPayPaymentOption.isLinked == 1) {
                        ivLinkWallet.setVisibility(View.GONE);
                        CartUtils.fetchWalletBalance(getActivity(), false, quickPayPaymentOption.paymentOptionId, 0, new NetworkRequestListener<String>() {
                            @Override
                            public void onResponse(String response, int error) {
                                if (Utils.objectValidator(response)) {
                                    tvBank.setText(Html.fromHtml(quickPayPaymentOption.name + "<br><font color='#50C25F'>" + getString(R.string.rupee_symbol) + response));
                                    int bal = Utils.parseInt(response);
                                    walletBal = bal;
                                    // Example: total 500 with balance 200 gives Add ₹300 and Place
                                    // Order, and balance 800 gives Pay ₹500.
                                    if (bal < cartBean.total && Utils.objectValidator(paymentOption.paymentOptionId))
                                        tv_PlaceOrder.setText("Add " + getString(R.string.rupee_symbol) + (cartBean.total - bal) + " and Place Order");
                                    else
                                        tv_PlaceOrder.setText("Pay " + getString(R.string.rupee_symbol) + cartBean.total);
                                    mCartAdapter.setWalletBalance(bal);
                                } else {
                                    ivLinkWallet.setVisibility(View.VISIBLE);
                                    paymentOption.isLinked = 0;
                                }
                            }
                        });
                    } else if (quickPayPaymentOption.isSeamless == 1) {
                        ivLinkWallet.setVisibility(View.VISIBLE);
                        tv_PlaceOrder.setText("Link your Wallet and Pay");
                    }
                } else {
                    tvBank.setText(mainList.get(0).name);
                    tvBank.setTag(mainList.get(0).paymentOptionId);
                    mCartAdapter.setWalletBalance(-1);
                    if (mainList.get(0).isSeamless == 1 && mainList.get(0).isLinked == 1) {
                        ivLinkWallet.setVisibility(View.GONE);
                        CartUtils.fetchWalletBalance(getActivity(), false, mainList.get(0).paymentOptionId, 0, new NetworkRequestListener<String>() {
                            @Override
                            public void onResponse(String response, int error) {
                                if (Utils.objectValidator(response)) {
                                    tvBank.setText(Html.fromHtml(mainList.get(0).name + "<br><font color='#50C25F'>" + getString(R.string.rupee_symbol) + response));
                                    int bal = Utils.parseInt(response);
                                    walletBal = bal;
                                    if (bal < cartBean.total && Utils.objectValidator(paymentOption.paymentOptionId))
                                        tv_PlaceOrder.setText("Add " + getString(R.string.rupee_symbol) + (cartBean.total - bal) + " and Place Order");
                                    else
                                        tv_PlaceOrder.setText("Pay " + getString(R.string.rupee_symbol) + cartBean.total);
                                    mCartAdapter.setWalletBalance(bal);
                                } else {
                                    ivLinkWallet.setVisibility(View.VISIBLE);
                                    paymentOption.isLinked = 0;
                                }
                            }
                        });
                    } else if (mainList.get(0).isSeamless == 1) {
                        ivLinkWallet.setVisibility(View.VISIBLE);
                        tv_PlaceOrder.setText("Link your Wallet and Pay");
                    }
                    imageLoader.get(mainList.get(0).imageUrl, ImageLoader.getImageListener(ivBank, R.drawable.default_image, R.drawable.default_image));
                }
                // Spinner entries are the other wallets, with a hint at index 0, which is also the
                // initial selection.
                final List<PaymentOption> list = getOtherList(lastPaymentOptionId, mainList);
                list.add(0, new PaymentOption(getString(R.string.select_wallets)));
                final ArrayAdapter<PaymentOption> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_small, list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spBank.setAdapter(adapter);
                spBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Index 0 is the hint, which the spinner also reports after each new
                        // adapter or setSelection(0), so those programmatic resets are ignored.
                        if (position == 0)
                            return;
                        tv_PlaceOrder.setAlpha(1.0f);
                        tv_PlaceOrder.setEnabled(true);
                        ivLinkWallet.setVisibility(View.GONE);
                        mCartAdapter.setWalletBalance(-1);
                        // The chosen spinner item itself becomes paymentOption, and its id is
                        // written to the cart, ready for placeOrder.
                        final PaymentOption item = list.get(position);
                        paymentOption = item;
                        cartBean.paymentOptionId = paymentOption.paymentOptionId;
                        tvBank.setText(item.name);
                        tvBank.setTag(item.paymentOptionId);
                        imageLoader.get(item.imageUrl, ImageLoader.getImageListener(ivBank, R.drawable.default_image, R.drawable.default_image));
                        // Rebuilds the entries without the chosen wallet, so the previously shown
                        // wallet reappears in the list.
                        list.clear();
                        list.addAll(getOtherList(item.paymentOptionId, mainList));
                        list.add(0, new PaymentOption(getString(R.string.select_wallets)));
                        ArrayAdapter<PaymentOption> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_small, list);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spBank.setAdapter(adapter);
                        spBank.setSelection(0);
                        // Link handling matches the shown wallet's, except that the fetched
                        // balance is not stored in walletBal. A wallet that is not seamless shows
                        // Pay with the total.
                        if (item.isSeamless == 1 && item.isLinked == 1) {
                            ivLinkWallet.setVisibility(View.GONE);
                            CartUtils.fetchWalletBalance(getActivity(), false, item.paymentOptionId, 0, new NetworkRequestListener<String>() {
                                @Override
                                public void onResponse(String response, int error) {
                                    if (Utils.objectValidator(response)) {
                                        tvBank.setText(Html.fromHtml(item.name + "<br><font color='#50C25F'>" + getString(R.string.rupee_symbol) + response));
                                        int bal = Utils.parseInt(response);
                                        if (bal < cartBean.total && Utils.objectValidator(item.paymentOptionId))
                                            tv_PlaceOrder.setText("Add " + getString(R.string.rupee_symbol) + (cartBean.total - bal) + " and Place Order");
                                        else
                                            tv_PlaceOrder.setText("Pay " + getString(R.string.rupee_symbol) + cartBean.total);
                                        mCartAdapter.setWalletBalance(bal);
                                    } else {
                                        ivLinkWallet.setVisibility(View.VISIBLE);
                                        item.isLinked = 0;
                                    }
                                }
                            });
                        } else if (item.isSeamless == 1) {
                            ivLinkWallet.setVisibility(View.VISIBLE);
                            tv_PlaceOrder.setText("Link your Wallet and Pay");
                        } else {
                            tv_PlaceOrder.setText("Pay " + getString(R.string.rupee_symbol) + cartBean.total);
                        }
                        llSelectedPayment.setBackgroundResource(R.drawable.bg_border_orange);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // With a non-zero total, the button stays disabled until the user taps the
                // selected card or picks another wallet.
                if (cartBean.total != 0) {
                    tv_PlaceOrder.setAlpha(0.4f);
                    tv_PlaceOrder.setEnabled(false);
                }
                // Clearing the ids makes the selected-card tap take the shown wallet's id from
                // tvBank's tag, so nothing is paid until that confirmation.
                if (paymentOption != null) {
                    cartBean.paymentOptionId = null;
                    paymentOption.paymentOptionId = null;
                }
            } else if (cartBean.isCODAvailable && isShowCod() && "4".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                llNetBankingOrWallet.setVisibility(View.GONE);
                llSp.setVisibility(View.GONE);
                wvMomoe.setVisibility(View.GONE);
                llCodBlock.setVisibility(View.VISIBLE);
                tv_PlaceOrder.setText(getString(R.string.place_order));
                tvLastPaymentOption.setText("Cash On Delivery");
                ivLastPaymentOption.setImageResource(R.drawable.ic_checkout_cashondelivery);
                paymentOption = getSelectedPaymentOption("4").get(0);
                paymentOption.paymentTypeId = "4";
                paymentOption.paymentOptionId = "61";
                cartBean.paymentOptionId = paymentOption.paymentOptionId;

                tv_PlaceOrder.setAlpha(1f);
                tv_PlaceOrder.setEnabled(true);
                setCodData();
            } else if ("1".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                llNetBankingOrWallet.setVisibility(View.VISIBLE);
                wvMomoe.setVisibility(View.GONE);
                llCodBlock.setVisibility(View.GONE);
                llSp.setVisibility(View.VISIBLE);
                if (cartBean.total > 0)
                    tv_PlaceOrder.setText("Pay " + getString(R.string.rupee_symbol) + cartBean.total);
                tvLastPaymentOption.setText("Net Banking");
                ivLastPaymentOption.setImageResource(R.drawable.ic_checkout_netbanking);
                final List<PaymentOption> mainList = getSelectedPaymentOption("1");
                String lastPaymentOptionId = mainList.get(0).paymentOptionId;
                if (quickPayPaymentOption != null && "1".equalsIgnoreCase(quickPayPaymentOption.paymentTypeId)) {
                    lastPaymentOptionId = quickPayPaymentOption.paymentOptionId;
                    tvBank.setText(quickPayPaymentOption.name);
                    tvBank.setTag(quickPayPaymentOption.paymentOptionId);
                    imageLoader.get(quickPayPaymentOption.imageUrl, ImageLoader.getImageListener(ivBank, R.drawable.default_image, R.drawable.default_image));
                } else {
                    tvBank.setText(mainList.get(0).name);
                    tvBank.setTag(mainList.get(0).paymentOptionId);
                    imageLoader.get(mainList.get(0).imageUrl, ImageLoader.getImageListener(ivBank, R.drawable.default_image, R.drawable.default_image));
                }
                final List<PaymentOption> list = getOtherList(lastPaymentOptionId, mainList);
                list.add(0, new PaymentOption("Select Other Bank"));
                final ArrayAdapter<PaymentOption> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_small, list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spBank.setAdapter(adapter);

                // As with wallets, the button waits and the ids stay cleared until the user
                // confirms the shown bank or picks another.
                if (cartBean.total != 0) {
                    tv_PlaceOrder.setAlpha(0.4f);
                    tv_PlaceOrder.setEnabled(false);
                }

                if (paymentOption != null) {
                    cartBean.paymentOptionId = null;
                    paymentOption.paymentOptionId = null;
                }
                spBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0)
                            return;
                        tv_PlaceOrder.setAlpha(1.0f);
                        tv_PlaceOrder.setEnabled(true);
                        final PaymentOption item = list.get(position);
                        paymentOption = item;
                        cartBean.paymentOptionId = paymentOption.paymentOptionId;
                        tvBank.setText(item.name);
                        tvBank.setTag(item.paymentOptionId);
                        imageLoader.get(item.imageUrl, ImageLoader.getImageListener(ivBank, R.drawable.default_image, R.drawable.default_image));
                        list.clear();
                        list.addAll(getOtherList(item.paymentOptionId, mainList));
                        list.add(0, new PaymentOption("Select Other Bank"));
                        ArrayAdapter<PaymentOption> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_small, list);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spBank.setAdapter(adapter);
                        spBank.setSelection(0);
                        llSelectedPayment.setBackgroundResource(R.drawable.bg_border_orange);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            } else if (("2".equalsIgnoreCase(paymentOption.paymentTypeId)) || ("3".equalsIgnoreCase(paymentOption.paymentTypeId))) {
                if (cartBean.total > 0)
                    tv_PlaceOrder.setText("Pay " + getString(R.string.rupee_symbol) + cartBean.total);
                llSp.setVisibility(View.GONE);
                llNetBankingOrWallet.setVisibility(View.GONE);
                llCodBlock.setVisibility(View.GONE);
                wvMomoe.setVisibility(View.VISIBLE);
                tvLastPaymentOption.setText("Credit/Debit Card");
                ivLastPaymentOption.setImageResource(R.drawable.ic_checkout_paymentviatez);
                getMomoeIframe(paymentOption.paymentTypeId, wvMomoe, "162");

                tv_PlaceOrder.setAlpha(1f);
                tv_PlaceOrder.setEnabled(true);
            } else if (("18".equalsIgnoreCase(paymentOption.paymentTypeId))) {
                if (cartBean.total > 0)
                    tv_PlaceOrder.setText("Pay " + getString(R.string.rupee_symbol) + cartBean.total);
                llSp.setVisibility(View.GONE);
                llNetBankingOrWallet.setVisibility(View.GONE);
                wvMomoe.setVisibility(View.VISIBLE);
                llCodBlock.setVisibility(View.GONE);
                tvLastPaymentOption.setText("UPI");
                paymentOption = getSelectedPaymentOption("18").get(0);
                paymentOption.paymentTypeId = "18";
                paymentOption.paymentOptionId = "183";
                cartBean.paymentOptionId = paymentOption.paymentOptionId;
                ivLastPaymentOption.setImageResource(R.drawable.ic_checkout_upi);
                getMomoeIframe(paymentOption.paymentTypeId, wvMomoe, "183");

                tv_PlaceOrder.setAlpha(1f);
                tv_PlaceOrder.setEnabled(true);
            } else if ("23".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                llNetBankingOrWallet.setVisibility(View.GONE);
                llSp.setVisibility(View.GONE);
                wvMomoe.setVisibility(View.GONE);
                llCodBlock.setVisibility(View.GONE);
                llSp.setVisibility(View.GONE);
                tv_PlaceOrder.setText(getString(R.string.place_order));
                tvLastPaymentOption.setText("Paytm");
                ivLastPaymentOption.setImageResource(R.drawable.ic_checkout_wallet);
                paymentOption = getSelectedPaymentOption("23").get(0);
                paymentOption.paymentTypeId = "23";
                paymentOption.paymentOptionId = "307";
                cartBean.paymentOptionId = paymentOption.paymentOptionId;

                tv_PlaceOrder.setAlpha(1f);
                tv_PlaceOrder.setEnabled(true);
            } else if ("19".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                llNetBankingOrWallet.setVisibility(View.GONE);
                llSp.setVisibility(View.GONE);
                wvMomoe.setVisibility(View.GONE);
                llCodBlock.setVisibility(View.GONE);
                tv_PlaceOrder.setText(getString(R.string.place_order));
                tvLastPaymentOption.setText("Google Pay");
                ivLastPaymentOption.setImageResource(R.drawable.ic_tez);
                paymentOption = getSelectedPaymentOption("19").get(0);
                paymentOption.paymentTypeId = "19";
                paymentOption.paymentOptionId = "187";
                cartBean.paymentOptionId = paymentOption.paymentOptionId;

                tv_PlaceOrder.setAlpha(1f);
                tv_PlaceOrder.setEnabled(true);
            } else if ("27".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                llNetBankingOrWallet.setVisibility(View.VISIBLE);
                wvMomoe.setVisibility(View.GONE);
                llCodBlock.setVisibility(View.GONE);
                llSp.setVisibility(View.GONE);
                tv_PlaceOrder.setText(getString(R.string.place_order));
                tvLastPaymentOption.setText("Paytm Wallet");
                llSelectedPayment.setBackgroundResource(R.drawable.bg_border_orange);
                ivLastPaymentOption.setImageResource(R.drawable.ic_checkout_wallet);
                final List<PaymentOption> paytmList = getSelectedPaymentOption("27");
                if (paytmList != null) {
                    paymentOption = paytmList.get(0);
                    paymentOption.paymentTypeId = "27";
                    paymentOption.paymentOptionId = "316";
                    paymentOption.name = "Paytm";
                    cartBean.paymentOptionId = paymentOption.paymentOptionId;
                    tv_PlaceOrder.setAlpha(1f);
                    tv_PlaceOrder.setEnabled(true);
                    tvBank.setText("");
                    imageLoader.get(paytmList.get(0).imageUrl, ImageLoader.getImageListener(ivBank, R.drawable.default_image, R.drawable.default_image));
                    if (paytmList.get(0).isSeamless == 1 && paytmList.get(0).isLinked == 1 && cartBean.total > 0) {
                        ivLinkWallet.setVisibility(View.GONE);
                        // Unlike the other balance fetches, this one passes the cart total as the
                        // amount.
                        CartUtils.fetchWalletBalance(getActivity(), false, paytmList.get(0).paymentOptionId, cartBean.total, new NetworkRequestListener<String>() {
                            @Override
                            public void onResponse(String response, int error) {
                                if (Utils.objectValidator(response)) {
                                    tvBank.setText(Html.fromHtml("<font color='#50C25F'>Linked"));
                                    int bal = Utils.parseInt(response);
                                    walletBal = bal;
                                    if (bal < cartBean.total && Utils.objectValidator(paymentOption.paymentOptionId))
                                        tv_PlaceOrder.setText("Add " + getString(R.string.rupee_symbol) + (cartBean.total - bal) + " and Place Order");
                                    else
                                        tv_PlaceOrder.setText("Pay " + getString(R.string.rupee_symbol) + cartBean.total);
                                    mCartAdapter.setWalletBalance(-1);
                                } else {
                                    ivLinkWallet.setVisibility(View.VISIBLE);
                                    paymentOption.isLinked = 0;
                                }
                            }
                        });
                    } else {
                        ivLinkWallet.setVisibility(View.VISIBLE);
                        tv_PlaceOrder.setText("Link your Wallet and Pay");
                    }
                } else {
                    paymentOption.copy(defaultPaymentOption);
                    doAfterGetPaymentOption();
                }
            } else {
                // For an unknown type, the default is copied in and the layout runs again, but
                // only if the default's type differs, since re-running with the same type would
                // land here again without end. Leaving type 4 records 4 so that the tail
                // re-requests the cart.
                boolean isSameAsDefault = defaultPaymentOption != null
                        && TextUtils.equals(paymentOption.paymentTypeId, defaultPaymentOption.paymentTypeId);
                if ("4".equalsIgnoreCase(paymentOption.paymentTypeId))
                    lastPaymentOptionId = "4";
                paymentOption.copy(defaultPaymentOption);
                if (!isSameAsDefault)
                    doAfterGetPaymentOption();
            }
            // Banner text: the prepaid message while COD is active, otherwise the offer message
            // when one is set.
            String mgsOfferAvailable = SharedPrefUtils.getString(getActivity(), "check_for_avail_offer_msg", null);
            String mgsPrepaidOffer = SharedPrefUtils.getString(getActivity(), "change_mode_to_prepaid_msg", null);
            if (Utils.objectValidator(mgsPrepaidOffer) && cartBean.isCODAvailable && isShowCod() && "4".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                tvPrepaidOffer.setText(Html.fromHtml(mgsPrepaidOffer));
            } else if (Utils.objectValidator(mgsOfferAvailable))
                tvPrepaidOffer.setText(Html.fromHtml(mgsOfferAvailable));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Moving away from COD (a previous type of 4) re-requests the cart without a payment
        // option. Moving onto COD sets option 61 on the cart and re-requests it. Both show a
        // progress dialog that the cart callbacks dismiss.
        if (lastPaymentOptionId != null && lastPaymentOptionId.equals("4")) {
            cartBean.paymentOptionId = null;
            defaultCodSelected = false;
            progressPrepaidOffer = CustomProgressDialog.show(getActivity(), "", "");
            doAfterGetAddress();
        } else if (!defaultCodSelected && paymentOption != null && paymentOption.paymentTypeId != null && paymentOption.paymentTypeId.equals("4")) {
            cartBean.paymentOptionId = "61";
            progressPrepaidOffer = CustomProgressDialog.show(getActivity(), "", "");
            doAfterGetAddress();
        }
        // Recorded after every run, so the next run can tell whether the previous type was COD.
        lastPaymentOptionId = paymentOption.paymentTypeId;
    }

    /**
     * Returns the option list of the first method whose type id matches, ignoring case, or null.
     * paymentMethodBean must already be loaded.
     */
    private List<PaymentOption> getSelectedPaymentOption(String key) {
        for (PaymentMethod method : paymentMethodBean.paymentMethodList) {
            if (key.equalsIgnoreCase(method.paymentMethodTypeId))
                return method.paymentOptionList;
        }
        return null;
    }

    /**
     * Requests an iframe for the given option and shows it in the WebView. First, coupons held
     * back by removeDiscount are removed again for option 61 and restored for any other option.
     */
    private void getMomoeIframe(final String paymentTypeId, final MomoeWebview wvMomoe, String paymentOptionId) {
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(getActivity(), "", "");
        setupMomoeWebView(wvMomoe);
        NetworkRequestListener<Momoe> networkRequestListener = new NetworkRequestListener<Momoe>() {

            @Override
            public void onResponse(Momoe response, int errorCode) {
                CustomProgressDialog.dismiss(progressDialog);
                // On success, the reference id is kept for createOrder (type 2 into momoeRefIdCC,
                // others into momoeRefIdDC), and an HTML page wrapping the iframe with the
                // one-step script is loaded. A non-zero error code only dismisses the dialog.
                if (errorCode == 0) {
                    if ("2".equalsIgnoreCase(paymentTypeId))
                        momoeRefIdCC = response.refId;
                    else
                        momoeRefIdDC = response.refId;

                    wvMomoe.setVisibility(View.VISIBLE);
                    String data;
                    // The UPI iframe (type 18) gets a fixed height of 80; card iframes set only
                    // their width.
                    if (!"18".equalsIgnoreCase(paymentTypeId))
                        data = "<html><head><script>" + MomoeWebview.getOneStepJs() + "</script></head><body><div> <iframe scrolling=\"no\" style=\"display: block; overflow: hidden; \"id=\"momoe-iframe\" src=\"" + response.url + "\" width=\"100%\" frameBorder=\"0\"\"></iframe> </div></body></html>";
                    else
                        data = "<html><head><script>" + MomoeWebview.getOneStepJs() + "</script></head><body><div> <iframe scrolling=\"no\" style=\"display: block; overflow: hidden; \"id=\"momoe-iframe\" src=\"" + response.url + "\" width=\"100%\" height=\"80\" frameBorder=\"0\"\"></iframe> </div></body></html>";
                    Logger.d("html: " + data);
                    wvMomoe.loadDataWithBaseURL(null, data, "text/html", null, null);
                }
            }
        };
        MomoeIframeRequest request = new MomoeIframeRequest();
        request.orderId = orderId;
        request.paymentOptionId = paymentOptionId;
        request.muid = muid;
        request.payAgain = 0;
        request.savedCard = 1;
        request.quickPay = 1;
        request.cartServiceId = 4;
        request.oneStepCheckout = 1;
        if (Utils.objectValidator(tempInvalidCouponList) && cartBean != null) {
            if (cartBean.appliedCoupon == null)
                cartBean.appliedCoupon = new AppliedCoupon();
            if (cartBean.appliedCoupon.cart == null)
                cartBean.appliedCoupon.cart = new ArrayList<>();
            if ("61".equals(paymentOption.paymentOptionId))
                cartBean.appliedCoupon.cart.removeAll(tempInvalidCouponList);
            else
                cartBean.appliedCoupon.cart.addAll(tempInvalidCouponList);
        }
        new CartUtils().getMomoeIframe(getActivity(), cartBean, request, networkRequestListener);
    }

    /**
     * Sets up the payment WebView: hardware layers from API 19, JavaScriptInterface registered
     * under the name app, and a client that catches success and failure URLs.
     */
    private void setupMomoeWebView(final MomoeWebview wvMomoe) {
        this.wvMomoe = wvMomoe;
        if (Build.VERSION.SDK_INT >= 19) {
            wvMomoe.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            wvMomoe.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }
        wvMomoe.addJavascriptInterface(new JavaScriptInterface(), "app");
        wvMomoe.setWebViewClient(new WebViewClient() {
            boolean isErrorOccured = false;

            // Success or failure URLs open the result screen with the first product's id and then
            // call finishCartScreen. Any other URL loads in this same WebView, and returning true
            // keeps all navigation inside this handler.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("Payment", "Url: " + url);
                if (url != null) {
                    try {
                        if (CartUtils.isPaymentSuccess(url)) {
                            new CartUtils().openPaymentResult(getActivity(), orderId, cartBean.cartProductList.get(0).product_id, "success", paymentOption.name, cartBean, paymentOption.paymentMethodName, paymentOption.paymentOptionId, muid, false);
                            new CartUtils().finishCartScreen(getActivity());
                        } else if (CartUtils.isPaymentFail(url)) {
                            new CartUtils().openPaymentResult(getActivity(), orderId, cartBean.cartProductList.get(0).product_id, "failed", paymentOption.name, cartBean, paymentOption.paymentMethodName, paymentOption.paymentOptionId, muid, false);
                            new CartUtils().finishCartScreen(getActivity());
                        } else
                            view.loadUrl(url);
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
                return true;
            }

            // When a page finishes loading, the WebView is revealed and the progress bar that
            // submitForm shows is hidden.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                wvMomoe.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            // Load errors are logged with their code and description, and the page is left as it
            // is.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                isErrorOccured = true;
                Logger.d("description: " + description + " errorCode: " + errorCode + " errorCode: " + errorCode);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });

    }

    // Bridge exposed to the payment iframe page as "app"
    public class JavaScriptInterface {
        /**
         * Page script calls this on a WebView background thread, so the UI work is posted to the
         * UI thread. On the MOMOE_IFRAME_INVALID signal, PaymentModeActivity opens if the user had
         * picked a method from the sheet, then the default option is restored and laid out.
         */
        @JavascriptInterface
        public void hideIframe(final String data) {
            Logger.d("hideIframe: " + data);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (data != null && data.equalsIgnoreCase("MOMOE_IFRAME_INVALID")) {
                        if (isChangePaymentClick) {
                            Intent intent = new Intent(getActivity(), PaymentModeActivity.class);
                            intent.putExtra("is_cod", cartBean.isCODAvailable);
                            intent.putExtra("extra_payment_option", paymentOption);
                            intent.putExtra("is_instant_payment", true);
                            if (address != null) {
                                intent.putExtra("phone", address.phone);
                                SharedPrefUtils.setString(getActivity(), "last_order_phone_number", address.phone);
                            }
                            intent.putExtra("extra_cart", cartBean);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                        paymentOption.copy(defaultPaymentOption);
                        doAfterGetPaymentOption();
                    }
                }
            });

        }

        /**
         * The page reports its form id, which submitForm later submits. The reference id is chosen
         * by card type, and the order is placed with cart service 4.
         */
        @JavascriptInterface
        public void createOrder(String data) {
            Logger.d("createOrder: " + data);
            formId = data;
            String refId = "";
            if ("2".equalsIgnoreCase(paymentOption.paymentTypeId))
                refId = momoeRefIdCC;
            else
                refId = momoeRefIdDC;
            new CartUtils().placeMomoeOrder(getActivity(), "", paymentOption.paymentOptionId, cartBean.cartProductList.get(0).product_id, cartBean.userProfileId, cartBean.pincode, paymentOption.name, cartBean, paymentOption.paymentMethodName, address.phone, refId, null, 4);
        }

        /**
         * The page reports the option id it selected, which is copied to both paymentOption and
         * the cart.
         */
        @JavascriptInterface
        public void paymentOptionId(String paymentOptionId) {
            paymentOption.paymentOptionId = paymentOptionId;
            cartBean.paymentOptionId = paymentOption.paymentOptionId;
        }

    }

    /**
     * Called with the placed order's id. It submits the stored form in the WebView, rearranges the
     * view, hides the cart UI and shows the progress bar until the next page finishes loading.
     */
    public void submitForm(String orderId_, String muid_) {
        orderId = orderId_;
        wvMomoe.submitForm(formId);
        if (wvMomoe != null) {
            wvMomoe.reArangeMomoeWebview(getActivity());
        }
        dividerBottom.setVisibility(View.INVISIBLE);
        wvMomoe.setVisibility(View.INVISIBLE);
        rv_CartItemList.setVisibility(View.INVISIBLE);
        rlPlaceOrder.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the payment methods for instant pay with a POST. The response marks payment data as
     * loaded, re-requests the cart and stores the methods and bank offers.
     */
    private void getPaymentData() {
        NetworkRequest.ResponseListener<PaymentMethodBean> futureListener = new NetworkRequest.ResponseListener<PaymentMethodBean>() {

            @Override
            public PaymentMethodBean parseData(String data) {
                try {
                    JSONObject jsonDataObj = new JSONObject(data);
                    jsonDataObj = jsonDataObj.getJSONObject("response");
                    return new PaymentMethodParser().getPaymentData(jsonDataObj);

                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(PaymentMethodBean response) {
                try {
                    // The flag is set before doAfterGetAddress so that the cart response it
                    // triggers calls showPaymentData. A null response throws at bankOffersList,
                    // and the catch logs it.
                    isPaymentDataLoaded = true;
                    doAfterGetAddress();
                    paymentMethodBean = response;
                    mCartAdapter.setBankOffers(response.bankOffersList);
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Logger.log(e);
                }
            }

            // A failed request hides the progress bar and shows a server-error toast.
            @Override
            public void onError(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), getString(R.string.error_server), Toast.LENGTH_LONG).show();
            }
        };


        String url = Constants.ApiUrl.GET_PAYMENT_METHOD;
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", SharedPrefUtils.getString(getActivity(), "user_id", ""));
            json.put("cart_service_id", 4);
            json.put("platform", "A");
            json.put("one_step_checkout", 1);
            // TEZ is listed among the enabled SDKs only when the package
            // com.google.android.apps.nbu.paisa.user is installed.
            if (Utils.appInstalledOrNot(getActivity(), "com.google.android.apps.nbu.paisa.user")) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put("TEZ");
                jsonArray.put("MOBIKWIKSEAMLESS");
                jsonArray.put("PAYTMSEAMLESS");
                json.put("enabled_platform_based_sdk", jsonArray);
            } else {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put("MOBIKWIKSEAMLESS");
                jsonArray.put("PAYTMSEAMLESS");
                json.put("enabled_platform_based_sdk", jsonArray);
            }
            // The profile id and pincode come from the address when it is known. Both are sent in
            // the body, and profileId is also added to the query string.
            if (cartBean == null)
                cartBean = new CartBean();
            if (address != null) {
                cartBean.userProfileId = address.id;
                cartBean.pincode = address.zipcode;
            }
            json.put("profileId", cartBean.userProfileId);
            json.put("pincode", cartBean.pincode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequest networkRequest = new NetworkRequest(getActivity(), String.class, futureListener);
        networkRequest.setSecureRequest(true);
        networkRequest.setRequestMethod(Request.Method.POST);
        networkRequest.setBody(json.toString());
        if (cartBean != null)
            url = url + "&profileId=" + cartBean.userProfileId;
        networkRequest.execute(url);
    }

    /**
     * Builds the payment bottom sheet, but only when the server returned at least one bank offer,
     * then lays out the current option for instant pay.
     */
    private void showPaymentData() {
        try {
            if (paymentMethodBean != null && paymentMethodBean.bankOffersList != null && paymentMethodBean.bankOffersList.size() > 0) {
                View bottomSheet = getActivity().getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_bank_offer, null);
                // llBankOffersList must be assigned before setPaymentOption, which fills it.
                llBankOffersList = (LinearLayout) bottomSheet.findViewById(R.id.ll_bank_offers_list);
                TextView titleTv = (TextView) bottomSheet.findViewById(R.id.tv_title);
                titleTv.setText("Select Payment Mode");
                setPaymentOption(paymentMethodBean.paymentMethodList);
                bottomSheetDialog = new BottomSheetDialog(getActivity());
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                // Back closes the sheet, and returning true for every key consumes all keys while
                // the sheet has focus.
                bottomSheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                        }
                        return true;
                    }
                });
                bottomSheetDialog.setContentView(bottomSheet);
                // Closing the sheet with its cross, or by swiping it away, shows the link icon
                // again when option 316 is still selected, since the change-payment tap had hidden
                // it.
                bottomSheet.findViewById(R.id.iv_cross).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                        if ("316".equalsIgnoreCase(paymentOption.paymentOptionId))
                            ivLinkWallet.setVisibility(View.VISIBLE);
                    }
                });
                // BottomSheetBehavior.from needs the sheet's parent, which exists only after
                // setContentView.
                final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) bottomSheet.getParent());
                bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            // The state is set back to collapsed before dismissing, so the next
                            // show does not start hidden.
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            bottomSheetDialog.dismiss();
                            if ("316".equalsIgnoreCase(paymentOption.paymentOptionId))
                                ivLinkWallet.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                    }
                });
                if (paymentOption != null && isInstantPay)
                    doAfterGetPaymentOption();
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Pays the instant-pay order for the current option. In instant pay, card types run the
     * iframe's validation script; UPI submits its form; type 19 fetches UPI request data first;
     * wallets may need linking. Any other option with an id is ordered directly, and one without
     * an id gets a toast. A zero total orders with option 0 when a product is serviceable and the
     * address is known.
     */
    private void placeOrder() {
        if (cartBean != null && cartBean.total > 0) {
            if ("2".equalsIgnoreCase(paymentOption.paymentTypeId) || "3".equalsIgnoreCase(paymentOption.paymentTypeId)) {
                if (isInstantPay)
                    wvMomoe.loadUrl(MomoeWebview.getValidateJs());
            } else if ("18".equalsIgnoreCase(paymentOption.paymentTypeId))
                wvMomoe.loadUrl(MomoeWebview.submitUpiFormOneStep());
            else if ("19".equalsIgnoreCase(paymentOption.paymentTypeId))
                getUpiRequestData();
            else if ("316".equalsIgnoreCase(paymentOption.paymentOptionId)) {
                final PaymentOption item = paymentOption;
                // An unlinked seamless wallet is linked first. The reply place re-enters
                // placeOrder, while a balance reply marks the wallet linked and updates the button
                // instead. Example: total 500 with balance 200 gives Add ₹300 and Place Order.
                if (item.isSeamless == 1 && item.isLinked == 0) {
                    new CartUtils().linkWalletDialog(getActivity(), false, address.phone, item, cartBean.total, new NetworkRequestListener<String>() {
                        @Override
                        public void onResponse(String data, int errorCode) {
                            if (Utils.objectValidator(data)) {
                                if (data.equalsIgnoreCase("place")) {
                                    placeOrder();
                                } else {
                                    int bal = Utils.parseInt(data);
                                    item.balance = bal;
                                    item.isLinked = 1;
                                    if (bal < cartBean.total)
                                        tv_PlaceOrder.setText("Add " + getString(R.string.rupee_symbol) + (cartBean.total - bal) + " and Place Order");
                                    else
                                        tv_PlaceOrder.setText(String.format(getString(R.string.place_order_for_ruppee), getString(R.string.rupee_symbol) + cartBean.total));
                                    tvBank.setText(Html.fromHtml("<font color='#50C25F'>Linked"));
                                    ivLinkWallet.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                } else {
                    new CartUtils().placeOrder(getActivity(), null, paymentOption.paymentOptionId, cartBean.cartProductList.get(0).product_id, cartBean.userProfileId, cartBean.pincode, paymentOption.name, cartBean, paymentOption.paymentMethodName, address.phone, 4);
                }
            } else if (Utils.objectValidator(paymentOption.paymentOptionId)) {
                // A visible link icon means the option is still unlinked, so this tap only links
                // it, and the next tap places the order.
                if (ivLinkWallet.getVisibility() == View.VISIBLE) {
                    new CartUtils().linkWalletDialog(getActivity(), false, address.phone, paymentOption, cartBean.total, new NetworkRequestListener<String>() {
                        @Override
                        public void onResponse(String data, int errorCode) {
                            if (Utils.objectValidator(data)) {
                                tvBank.setText(Html.fromHtml(paymentOption.name + "<br><font color='#50C25F'>" + getString(R.string.rupee_symbol) + data));
                                ivLinkWallet.setVisibility(View.GONE);
                                paymentOption.isLinked = 1;
                                int bal = Utils.parseInt(data);
                                setLinkData(paymentOption.paymentOptionId, 1, bal);
                                if (bal < cartBean.total)
                                    tv_PlaceOrder.setText("Add " + getString(R.string.rupee_symbol) + (cartBean.total - bal) + " and Place Order");
                                else
                                    tv_PlaceOrder.setText("Place Order");
                                mCartAdapter.setWalletBalance(bal);
                            }
                        }
                    });
                } else {
                    new CartUtils().placeOrder(getActivity(), null, paymentOption.paymentOptionId, cartBean.cartProductList.get(0).product_id, cartBean.userProfileId, cartBean.pincode, paymentOption.name, cartBean, paymentOption.paymentMethodName, address.phone, 4);
                }
            } else
                Toast.makeText(getActivity(), getString(R.string.plz_select_payment_mode), Toast.LENGTH_SHORT).show();
        } else {
            // A null cart also takes this branch and returns.
            if (cartBean == null || cartBean.cartProductList == null || cartBean.cartProductList.get(0) == null)
                return;
            if (Utils.isAnyProductServiceable(cartBean) && address != null) {
                new CartUtils().placeOrder(getActivity(), null, "0", cartBean.cartProductList.get(0).product_id, cartBean.userProfileId, cartBean.pincode, "", cartBean, "", address.phone, 4);
            } else {
                Toast.makeText(getActivity(), "Error in placing order.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rebuilds the bottom-sheet rows, one per supported method, each tagged with its type id.
     * Types 2 and 3 share a single card row, COD is listed only when isShowCod and the cart allow
     * it, and methods of other types are not added.
     */
    private void setPaymentOption(final List<PaymentMethod> paymentMethodList) {
        try {
            if (paymentMethodList != null && paymentMethodList.size() > 0) {
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                llBankOffersList.removeAllViews();
                boolean isAddOnce = true;
                for (final PaymentMethod paymentMethod : paymentMethodList) {
                    View bankOffersView = layoutInflater.inflate(R.layout.bank_offers_row, llBankOffersList, false);
                    bankOffersView.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
                    TextView title = (TextView) bankOffersView.findViewById(R.id.tv_bank_offer_text);
                    ImageView icon = (ImageView) bankOffersView.findViewById(R.id.im_bank_offer_icon);
                    bankOffersView.setTag(paymentMethod.paymentMethodTypeId);
                    bankOffersView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A row tap edits the current paymentOption in place, taking the row's
                            // method name and type; type 27 also gets its fixed name and option id
                            // 316. Then doAfterGetPaymentOption redraws and the sheet closes.
                            isChangePaymentClick = true;
                            mCartAdapter.setWalletBalance(-1);
                            llSelectedPayment.setBackgroundResource(R.drawable.bg_border_gray);
                            paymentOption.paymentMethodName = paymentMethod.paymentMethodName;
                            paymentOption.paymentTypeId = (String) v.getTag();
                            if (paymentOption.paymentTypeId.equals("27")) {
                                paymentOption.name = "Paytm";
                                paymentOption.paymentOptionId = "316";
                            }
                            doAfterGetPaymentOption();
                            bottomSheetDialog.dismiss();
                        }
                    });
                    if ("5".equalsIgnoreCase(paymentMethod.paymentMethodTypeId)) {
                        title.setText("Wallets");
                        icon.setImageResource(R.drawable.ic_checkout_wallet);
                        llBankOffersList.addView(bankOffersView);
                    } else if (isShowCod() && cartBean.isCODAvailable && "4".equalsIgnoreCase(paymentMethod.paymentMethodTypeId)) {
                        title.setText("Cash On Delivery");
                        icon.setImageResource(R.drawable.ic_checkout_cashondelivery);
                        llBankOffersList.addView(bankOffersView);
                    } else if ("23".equalsIgnoreCase(paymentMethod.paymentMethodTypeId)) {
                        title.setText("Paytm");
                        icon.setImageResource(R.drawable.ic_checkout_wallet);
                        llBankOffersList.addView(bankOffersView);
                    } else if ("27".equalsIgnoreCase(paymentMethod.paymentMethodTypeId)) {
                        title.setText("Paytm Wallet");
                        icon.setImageResource(R.drawable.ic_checkout_wallet);
                        llBankOffersList.addView(bankOffersView);
                    } else if ("1".equalsIgnoreCase(paymentMethod.paymentMethodTypeId)) {
                        title.setText("Net Banking");
                        icon.setImageResource(R.drawable.ic_checkout_netbanking);
                        llBankOffersList.addView(bankOffersView);
                    } else if (("2".equalsIgnoreCase(paymentMethod.paymentMethodTypeId)) || ("3".equalsIgnoreCase(paymentMethod.paymentMethodTypeId))) {
                        // Only the first card method seen adds a row; the second is skipped.
                        if (isAddOnce) {
                            title.setText("Credit/Debit Card");
                            icon.setImageResource(R.drawable.ic_checkout_paymentviatez);
                            llBankOffersList.addView(bankOffersView);
                            isAddOnce = false;
                        }
                    } else if ("18".equalsIgnoreCase(paymentMethod.paymentMethodTypeId)) {
                        title.setText("UPI");
                        icon.setImageResource(R.drawable.ic_checkout_upi);
                        llBankOffersList.addView(bankOffersView);
                    } else if ("19".equalsIgnoreCase(paymentMethod.paymentMethodTypeId)) {
                        title.setText("Google Pay");
                        icon.setImageResource(R.drawable.ic_tez);
                        llBankOffersList.addView(bankOffersView);
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Back handling driven by the host: once an order id exists and the WebView reports a failed
     * payment, the failed result screen opens.
     */
    public void onBackPress() {
        if (Utils.objectValidator(orderId)) {
            if (wvMomoe != null && wvMomoe.isPaymentFail())
                new CartUtils().openPaymentResult(getActivity(), orderId, cartBean.cartProductList.get(0).product_id, "failed", paymentOption.name, cartBean, paymentOption.paymentMethodName, paymentOption.paymentOptionId, false);

        }

    }

    /**
     * Updates the link state and balance of the first matching option inside the first wallet
     * (type 5) method, then stops. Example: option 304 linked with balance 200 changes only that
     * entry.
     */
    private void setLinkData(String paymentOptionId, int isLinked, int balance) {
        if (paymentMethodBean != null && paymentMethodBean.paymentMethodList != null) {
            for (PaymentMethod method : paymentMethodBean.paymentMethodList) {
                if ("5".equalsIgnoreCase(method.paymentMethodTypeId)) {
                    for (PaymentOption option : method.paymentOptionList) {
                        if (paymentOptionId.equalsIgnoreCase(option.paymentOptionId)) {
                            option.isLinked = isLinked;
                            option.balance = balance;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Fetches UPI request data, keeps it for openTezSdk and places the order with option 187 and
     * the returned reference id.
     */
    private void getUpiRequestData() {
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(getActivity(), "", "");
        NetworkRequestListener<UpiRequestBean> requestListener = new NetworkRequestListener<UpiRequestBean>() {
            @Override
            public void onResponse(UpiRequestBean data, int error) {
                upiRequestBean = data;
                CustomProgressDialog.dismiss(progressDialog);
                new CartUtils().placeMomoeOrder(getActivity(), "", "187", cartBean.cartProductList.get(0).product_id, cartBean.userProfileId, cartBean.pincode, "", cartBean, "", address.phone, upiRequestBean.refId, null, 4);
            }
        };
        new CartUtils().getUpiRequestData(getActivity(), cartBean, paymentOption.paymentOptionId, orderId, null, paymentOption.name, paymentOption.paymentMethodName, null, requestListener, false, false, 4);
    }


    /**
     * Opens the UPI app for the placed order with the request data kept by getUpiRequestData, so
     * that call must have completed first.
     */
    public void openTezSdk(String orderId_) {
        orderId = orderId_;
        new UpiUtil().openTezSdk(getActivity(), upiRequestBean, orderId_, null, paymentOption.name, cartBean, paymentOption.paymentMethodName, paymentOption.paymentOptionId, false);
    }

    /**
     * Tints every row icon gray except the one matching the current type. Types 2 and 3 count as a
     * match for each other because they share the card row.
     */
    private void setPaymentSelection() {
        for (int i = 0; i < llBankOffersList.getChildCount(); i++) {
            View view = llBankOffersList.getChildAt(i);
            ImageView im_pic = (ImageView) view.findViewById(R.id.im_bank_offer_icon);
            String paymentMethodTypeId = (String) view.getTag();
            if (paymentMethodTypeId != null && paymentOption != null && (paymentMethodTypeId.equalsIgnoreCase(paymentOption.paymentTypeId)
                    || (paymentMethodTypeId.equalsIgnoreCase("2") && "3".equalsIgnoreCase(paymentOption.paymentTypeId))
                    || (paymentMethodTypeId.equalsIgnoreCase("3") && "2".equalsIgnoreCase(paymentOption.paymentTypeId)))) {
                Logger.d("Selected PaymentTypeId: " + paymentMethodTypeId);
                im_pic.clearColorFilter();
            } else {
                im_pic.setColorFilter(im_pic.getContext().getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Takes the COD-incompatible coupons off the cart: matching applied coupons are remembered in
     * tempInvalidCouponList and removed, the invalid list is emptied and the COD block is redrawn.
     * Example: applied [SAVE10, FLAT50] with invalid [FLAT50] leaves [SAVE10] applied and [FLAT50]
     * remembered.
     */
    private void removeDiscount() {
        if (isInvalidCoupon()) {
            tempInvalidCouponList.clear();
            for (String coupon : cartBean.paymentConditionPriceChange.invalidCodCoupons) {
                if (cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null) {
                    for (String couponApplied : cartBean.appliedCoupon.cart) {
                        if (couponApplied.equalsIgnoreCase(coupon)) {
                            tempInvalidCouponList.add(coupon);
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
     * Draws the COD section: the fee row for option 61 and, outside instant pay, a warning listing
     * the invalid coupons with a remove-discount button.
     */
    private void setCodData() {
        if (cartBean != null && paymentOption != null && "61".equalsIgnoreCase(paymentOption.paymentOptionId)) {
            tvCodProcessingFee.setText(getString(R.string.rupee_symbol) + cartBean.codApplicableFee);
            // A zero fee replaces the title that onCreateView set. Example: a fee of 0 shows ₹0
            // under the plain processing-fee title.
            if (cartBean.codApplicableFee == 0)
                tvCodFeeTitle.setText("Cash on delivery processing fee");
            rlCodFee.setVisibility(View.VISIBLE);
        } else
            rlCodFee.setVisibility(View.GONE);
        // Cleared first, so repeated calls do not stack coupon chips.
        flInvalidCoupons.removeAllViews();
        // Outside instant pay, invalid COD coupons disable the button until remove-discount is
        // pressed, which re-enables it and calls removeDiscount.
        if (isInvalidCoupon() && !isInstantPay) {
            tv_PlaceOrder.setAlpha(0.4f);
            tv_PlaceOrder.setEnabled(false);
            flInvalidCoupons.setVisibility(View.VISIBLE);
            llCod.setVisibility(View.VISIBLE);
            tvRemoveDiscountTxt.setText(String.format(getString(R.string.msg_cod_invalid_coupon), getString(R.string.rupee_symbol) + cartBean.total));
            tvRemoveExtraInfo.setText("Discount not applicable on Coupon: ");
            getInvalidCoupons();
            tvRemoveExtraInfo.setVisibility(View.VISIBLE);
            tvRemoveDiscountTxt.setVisibility(View.VISIBLE);
            tvGenerateOtp.setText(getString(R.string.remove_discount));
            tvGenerateOtp.setVisibility(View.VISIBLE);
            tvGenerateOtp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    tv_PlaceOrder.setAlpha(1.0f);
                    tv_PlaceOrder.setEnabled(true);
                    removeDiscount();
                }
            });
            if (cartBean.appliedCoupon == null)
                cartBean.appliedCoupon = new AppliedCoupon();
            if (cartBean.appliedCoupon.cart == null)
                cartBean.appliedCoupon.cart = new ArrayList<>();
            // The invalid coupons are also appended to the applied-coupon list.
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
     * True when the cart carries a non-empty list of COD-invalid coupons.
     */
    private boolean isInvalidCoupon() {
        return cartBean != null && cartBean.paymentConditionPriceChange != null && cartBean.paymentConditionPriceChange.invalidCodCoupons != null && cartBean.paymentConditionPriceChange.invalidCodCoupons.size() > 0;
    }

    /**
     * False only when an applied coupon equals, ignoring case, one of the COD-invalid coupons;
     * missing or empty lists give true. Example: applied [save10] with invalid [SAVE10] gives
     * false.
     */
    private boolean isShowCod() {
        if (cartBean != null && cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null && cartBean.appliedCoupon.cart.size() > 0
                && cartBean.paymentConditionPriceChange != null && cartBean.paymentConditionPriceChange.invalidCodCoupons != null && cartBean.paymentConditionPriceChange.invalidCodCoupons.size() > 0) {
            for (String coupon : cartBean.paymentConditionPriceChange.invalidCodCoupons) {
                for (String coupon1 : cartBean.appliedCoupon.cart) {
                    if (coupon != null && coupon.equalsIgnoreCase(coupon1))
                        return false;
                }
            }
        }

        return true;
    }

    /**
     * Adds one chip per invalid coupon with its remove control hidden. setCodData clears the
     * layout before calling this.
     */
    private void getInvalidCoupons() {
        try {
            for (String s : cartBean.paymentConditionPriceChange.invalidCodCoupons) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_coupon, null);
                TextView tvCoupon = (TextView) view.findViewById(R.id.tv_coupon);
                TextView tvRemove = (TextView) view.findViewById(R.id.tv_remove);
                tvRemove.setVisibility(View.GONE);
                tvCoupon.setText(s);
                flInvalidCoupons.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
