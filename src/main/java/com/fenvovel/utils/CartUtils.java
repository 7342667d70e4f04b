/*
 * Builds JSON request bodies for cart, wishlist, order, payment, notification and wallet-linking
 * endpoints, sends them with NetworkRequest, and turns the replies into beans, screen changes,
 * toasts and analytics events. Most calls follow one pattern: read user_id, session id, segment
 * and pincode through SharedPrefUtils, copy coupons, clues bucks and gift certificates from a
 * CartBean, POST, then parse in parseData and act in onResponse or onError. Shared state lives in
 * Constants.cartItemCount, Constants.wishlistIdList and Constants.wishlistCartId, which cart and
 * wishlist replies update and later requests read. Orders go through placeOrder or
 * placeMomoeOrder, then by payment option id to an OTP step, an SDK opener, initiatePayment or
 * PaymentGatewayActivity, and end at openPaymentResult plus the finishCartScreen broadcast. Many
 * callbacks cast the Context to a specific activity, so callers must pass the activity type the
 * chosen branch expects.
 */
package com.fenvovel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.facebook.appevents.AppEventsLogger;
import com.lorsalix.sdk.Checkout;
import com.lorsalix.sdk.LorsaLixPaymentListner;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.CheckoutActivity;
import com.fenvovel.activities.GenerateOTPActivity;
import com.fenvovel.activities.PaymentGatewayActivity;
import com.fenvovel.activities.PaymentModeActivity;
import com.fenvovel.activities.PaymentResultActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.analytics.MoEngageTrack;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.bean.cart.ChildOrder;
import com.fenvovel.bean.cart.GiftCert;
import com.fenvovel.bean.cart.LorsalixOrder;
import com.fenvovel.bean.cart.Momoe;
import com.fenvovel.bean.cart.PaymentFailBean;
import com.fenvovel.bean.cart.PaymentOption;
import com.fenvovel.bean.cart.PriceInfoBean;
import com.fenvovel.bean.cart.Promotion;
import com.fenvovel.bean.cart.UpiRequestBean;
import com.fenvovel.bean.cart.Wishlist;
import com.fenvovel.bean.cart.WishlistBean;
import com.fenvovel.bean.cart.request.MomoeIframeRequest;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.fragments.CartFragment;
import com.fenvovel.fragments.MoveToWishlistDialog;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.listener.NetworkRequestListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.parser.CartJsonParser;
import com.fenvovel.parser.WishlistJsonParser;
import com.fenvovel.utils.Constants.ApiUrl;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static members serve cart, wishlist, coupon, segment and tracking calls; instance methods cover
 * order placement, payment results and wallet linking. Instance methods that chain into one
 * another create a new CartUtils where they need one, and linkWalletDialog's callbacks read back
 * phoneForWalletLinking, so those callbacks must run on the same object that opened the dialog.
 */
@SuppressWarnings("ALL")
public class CartUtils {

    public static final String TAG = CartUtils.class.getName();
    private CartBean bean;
    /**
     * Phone number used for wallet linking; set when linkWalletDialog opens and again when Get OTP
     * is tapped, then read by the resend and verify handlers, so it must hold the number the OTP
     * was sent to.
     */
    String phoneForWalletLinking;

    /**
     * Fetches the cart with cart_service_id 1; the six-argument overload does all the work.
     */
    public static void getCart(final Context context, final String url, CartBean cartBean, final GetCartListener getCartListener, final int position) {
        getCart(context, url, cartBean, getCartListener, position, 1);
    }

    /**
     * Posts the current cart state to url and reports the parsed CartBean to getCartListener with
     * the caller's position, also refreshing Constants.cartItemCount. cartBean may be null: then
     * only user, session, preference pincode and fixed flags are sent. A failure while building
     * the body is only logged, and whatever was built so far is still sent.
     */
    public static void getCart(final Context context, final String url, CartBean cartBean, final GetCartListener getCartListener, final int position, int cartServiceId) {
        JSONObject requestBody = new JSONObject();
        try {
            // user_id is added only when the stored value passes Utils.objectValidator, so a
            // request without a stored user relies on session_id alone; the same rule repeats in
            // every cart and wishlist call below.
            if (Utils.objectValidator(SharedPrefUtils.getString(context, "user_id", ""))) {
                requestBody.put("user_id", SharedPrefUtils.getString(context, "user_id", ""));
            }
            if (Utils.objectValidator(Utils.getSessionId(context))) {
                requestBody.put("session_id", Utils.getSessionId(context));
            }
            // cart_service_id picks the server-side list: this file uses 1 for the cart and 2 for
            // the wishlist, and a caller passing 4 also gets return_invalid_cod_coupons added.
            requestBody.put("cart_service_id", cartServiceId);
            if (cartServiceId == 4) {
                requestBody.put("return_invalid_cod_coupons", 1);
            }
            requestBody.put("platform", "A");
            requestBody.put("return_cart", 1);
            requestBody.put("get_cod_fee", 1);
            // get_cb_division is requested only when login_status_new is true; the same flag
            // decides below whether the request is marked secure.
            if (SharedPrefUtils.getBoolean(context, "login_status_new", false)) {
                requestBody.put("get_cb_division", 1);
            }
            // Sends the stored coupon limit, default 1; isMoreCouponAllow and
            // isMoreCouponAllowCheckout read the same preference, so client and server use one
            // limit.
            requestBody.put("cart_summary_coupons_apply_count", SharedPrefUtils.getInt(context, "cart_summary_coupons_apply_count", 1));
            String userSegment = SharedPrefUtils.getString(context, "user_segment", null);
            if (userSegment != null) {
                requestBody.put("user_segment", userSegment);
            }
            // An error code left on the bean, such as the 4082 that placeOrder stores before
            // firing PLACE_ORDER_ERROR, is echoed back here as order_creation_error_code.
            if (cartBean != null && Utils.objectValidator(cartBean.errorCode)) {
                requestBody.put("order_creation_error_code", cartBean.errorCode);
            }
            // payment_option_id is sent only when the cart has products, or for service 4 even
            // when empty; remove_nss_products is added whenever the bean carries an option id,
            // whether or not the option itself was sent.
            if (cartBean != null && cartBean.paymentOptionId != null) {
                if ((cartBean.cartProductList != null && cartBean.cartProductList.size() > 0) || cartServiceId == 4) {
                    // Option 61 is sent only when the bean's isCODAvailable flag is set; otherwise
                    // no option id goes out at all, while every other option id is sent as is.
                    if ("61".equalsIgnoreCase(cartBean.paymentOptionId)) {
                        if (cartBean.isCODAvailable) {
                            requestBody.put("payment_option_id", cartBean.paymentOptionId);
                        }
                    } else {
                        requestBody.put("payment_option_id", cartBean.paymentOptionId);
                    }
                    // Fully paid with clues bucks: no payment option is needed
                    if (cartBean.cbUsed > 0 && cartBean.total <= cartBean.appliedCb + cartBean.appliedCbPlus) {
                        // Example: total 400 with appliedCb 300 and appliedCbPlus 100 gives 400 <=
                        // 400, so with cbUsed above 0 the option id added just above is taken out
                        // again.
                        requestBody.remove("payment_option_id");
                    }
                }
                requestBody.put("remove_nss_products", 1);
            }
            // Coupon codes are copied in list order; when none are applied the key is left out
            // instead of being sent as an empty array.
            JSONArray couponsArray = new JSONArray();
            if (cartBean != null && cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null) {
                for (String coupon : cartBean.appliedCoupon.cart) {
                    couponsArray.put(coupon);
                }
            }
            if (couponsArray.length() > 0) {
                requestBody.put("coupon_codes", couponsArray);
            }
            // clues_bucks_applied goes out for any non-zero cbUsed, so a negative value is sent
            // too; zero leaves the key out.
            if (cartBean != null && cartBean.cbUsed != 0) {
                requestBody.put("clues_bucks_applied", cartBean.cbUsed);
            }
            // Each gift certificate is sent as its code and id, wrapped together with the bean's
            // single amount_used total; a null certificate list sends no gift_certificates key.
            if (cartBean != null && cartBean.giftCertificates != null && cartBean.giftCertificates.giftCerts != null) {
                JSONObject giftCertificatesObject = new JSONObject();
                JSONArray giftCertsArray = new JSONArray();
                for (GiftCert giftCert : cartBean.giftCertificates.giftCerts) {
                    JSONObject giftCertJSON = new JSONObject();
                    giftCertJSON.put("code", giftCert.code);
                    giftCertJSON.put("id", giftCert.id);
                    giftCertsArray.put(giftCertJSON);
                }
                giftCertificatesObject.put("gift_certificates", giftCertsArray);
                giftCertificatesObject.put("amount_used", cartBean.giftCertificates.amountUsed);
                requestBody.put("gift_certificates", giftCertificatesObject);
            }
            if (cartBean != null && cartBean.userProfileId != null) {
                requestBody.put("user_profile_id", cartBean.userProfileId);
            }
            // Pincode comes from the bean first and falls back to the stored zone pincode under
            // Constants.pincodeForZone; if neither is valid, no pincode is sent.
            if (cartBean != null && cartBean.pincode != null) {
                requestBody.put("pincode", cartBean.pincode);
            } else {
                String pincodeZone = SharedPrefUtils.getString(context, Constants.pincodeForZone, null);
                if (Utils.objectValidator(pincodeZone)) {
                    requestBody.put("pincode", pincodeZone);
                }
            }
            requestBody.put("exclude_nss_products", 1);
            // Metadata is built in its own try, so a failure here, for example while reading the
            // IP address or user agent, drops meta_data but keeps everything added before it.
            try {
                JSONObject metaData = new JSONObject();
                String omniVisiterId = SharedPrefUtils.getString(context, "omniture_visiter_marketing_id", "");
                // The visitor id is put both at top level as omniture_mcid and inside
                // meta_data.cart_data; without it cart_data still carries the IP address and user
                // agent.
                if(Utils.objectValidator(omniVisiterId)) {
                    requestBody.put("omniture_mcid",omniVisiterId);
                    metaData.put("visitor_id",omniVisiterId);
                }
                metaData.put("ip_address",Utils.getIPAddress(true));
                metaData.put("user_agent",Utils.getUserAgent(context));

                JSONObject omniMetaData = new JSONObject();
                omniMetaData.put("cart_data", metaData);

                requestBody.put("meta_data",omniMetaData);
            } catch (Exception e) {
                Logger.log(e);
            }
        } catch (Exception e) {
            Logger.d(TAG, "Error in requestBody creation");
            e.printStackTrace();
        }
        NetworkRequest.ResponseListener<CartBean> mResponseListener = new NetworkRequest.ResponseListener<CartBean>() {

            @Override
            public CartBean parseData(String jsonString) {
                // Returns null for a non-200 status or when no response object is present; a
                // CartJsonParser failure also yields null, after any message toast has already
                // been shown.
                try {
                    CartBean cart = null;
                    JSONObject json = new JSONObject(jsonString);
                    // getInt throws when status is missing or not numeric, which lands in the
                    // outer catch and returns null, so onResponse then treats the cart as empty.
                    if (json.getInt("status") != 200) {
                        Logger.d(TAG, "request Message = " + json.getString("message").trim());
                        return null;
                    }
                    if (json.has("response")) {
                        // getString throws when message is absent, so a 200 reply without a
                        // message key returns null from the outer catch; a non-empty message is
                        // shown as a toast even on success.
                        if (Utils.objectValidator(json.getString("message").trim())) {
                            Toast.makeText(context, json.getString("message").trim(), Toast.LENGTH_SHORT).show();
                        }
                        try {
                            CartJsonParser parser = new CartJsonParser();
                            cart = parser.getCartBeanFromResponse(context, JsonUtils.getJsonObject("response", json));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return cart;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(CartBean cart) {
                try {
                    // A null cart or null product list counts as an empty cart:
                    // Constants.cartItemCount becomes 0 before anyone is told.
                    if (cart != null && cart.cartProductList != null) {
                        Logger.d(TAG, "getCart onResponse" + cart.cartProductList.size());
                        Constants.cartItemCount = cart.cartProductList.size();
                    } else {
                        Constants.cartItemCount = 0;
                    }
                    // Only a HomeActivity context is asked to redraw the count; other hosts learn
                    // of the new cart through the listener.
                    if (context instanceof HomeActivity) {
                        ((HomeActivity) context).updateCount();
                    }
                    if (getCartListener != null) {
                        // Both flags are passed as false here; only addToCart reports wishlist
                        // origin and out-of-stock to the same listener method.
                        getCartListener.onGetCartResponse(cart, position, false, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network failure reports the caller's position to onGetCartError and shows the
                // generic server error; Constants.cartItemCount is left as it was.
                Logger.d(TAG, "getCart onError");
                if (getCartListener != null) {
                    getCartListener.onGetCartError(position);
                }
                Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            }
        };
        NetworkRequest request = new NetworkRequest(context, String.class, mResponseListener);
        request.setRequestMethod(Request.Method.POST);
        // The request is marked secure only when login_status_new is true, matching the
        // get_cb_division rule above.
        request.setSecureRequest(SharedPrefUtils.getBoolean(context, "login_status_new", false));
        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("Content-Type", "application/json; charset=UTF-8");
        request.setHeader(requestHeader);
        Logger.d(TAG, requestBody.toString());
        request.setBody(requestBody.toString());
        Logger.d("Test12345", requestBody.toString());
        request.execute(url);
    }

    /**
     * Adds to the cart with cart_service_id 1; the full overload does all the work.
     */
    public static void addToCart(final Context context, final GetCartListener getCartListener, final CartProductBean cartProduct,
                                 final CartBean cartBean, final boolean isShowMsg, final int position, final boolean isFromWishlist, final int upsert, String pageName, final String pageTypeLocal) {
        addToCart(context, getCartListener, cartProduct, cartBean, isShowMsg, position, isFromWishlist, upsert, pageName, pageTypeLocal, 1);
    }

    /**
     * Adds or updates cartProduct through ADD_PRODUCT_TO_CART and hands the resulting cart to
     * getCartListener, together with isFromWishlist and whether the reply was a non-200 failure.
     * upsert is copied into every product entry sent. When offline it only shows a toast and
     * returns, so the listener is never called.
     */
    public static void addToCart(final Context context, final GetCartListener getCartListener, final CartProductBean cartProduct,
                                 final CartBean cartBean, final boolean isShowMsg, final int position, final boolean isFromWishlist, final int upsert, String pageName, final String pageTypeLocal, final int cartServiceId) {
        // One-slot array so that parseData can set the flag and onResponse can read it later; an
        // anonymous class cannot assign a plain local variable.
        final boolean isItemOutStock[] = {false};
        if (!Utils.checkInternetConnection(context)) {
            Toast.makeText(context, context.getString(R.string.error_network_issue), Toast.LENGTH_SHORT).show();
            return;
        }
        // Records when the cart last changed, clears is_payment_done and calls Utils.setAlarm
        // before the request goes out, so these happen even if the request fails; removeFromCart
        // sets is_payment_done back to true when a removal empties the cart.
        SharedPrefUtils.setLong(context, "cart_updation_time", System.currentTimeMillis());
        SharedPrefUtils.setBoolean(context, "is_payment_done", false);
        Utils.setAlarm(context);
        JSONObject requestBody = new JSONObject();
        String pageName1 = pageName;
        try {
            if (Utils.objectValidator(SharedPrefUtils.getString(context, "user_id", ""))) {
                requestBody.put("user_id", SharedPrefUtils.getString(context, "user_id", ""));
            }
            if (Utils.objectValidator(Utils.getSessionId(context))) {
                requestBody.put("session_id", Utils.getSessionId(context));
            }
            requestBody.put("get_cod_fee", 1);
            requestBody.put("cart_service_id", cartServiceId);
            requestBody.put("return_cart", 1);
            requestBody.put("platform", "A");
            requestBody.put("exclude_nss_products", 1);
            // Unlike getCart, get_cb_division is requested here whatever the login state.
            requestBody.put("get_cb_division", 1);
            String userSegment = SharedPrefUtils.getString(context, "user_segment", null);
            if (userSegment != null) {
                requestBody.put("user_segment", userSegment);
            }
            if (cartBean != null && Utils.objectValidator(cartBean.errorCode)) {
                requestBody.put("order_creation_error_code", cartBean.errorCode);
            }
            JSONArray productDataArray = new JSONArray();
            // From the product details page, every product already in the given cart is sent again
            // with this call's upsert before the new product, and the page name used for tracking
            // is blanked. Example: a cart holding products 11 and 12 plus new product 13 sends
            // three entries, 13 last.
            if (ProductDetailsFragment.PAGE_NAME.equalsIgnoreCase(pageName) && Utils.objectValidator(cartBean) && Utils.objectValidator(cartBean.cartProductList) ) {
                for (int i = 0; i < cartBean.cartProductList.size(); i++) {
                    CartProductBean addCart = cartBean.cartProductList.get(i);
                    JSONObject addCartItem = new JSONObject();
                    addCartItem.put("product_id", addCart.product_id);
                    addCartItem.put("amount", addCart.quantity);
                    addCartItem.put("upsert", upsert);
                    productDataArray.put(addCartItem);
                }
                pageName1 = "";
            }
            JSONObject prodData = new JSONObject();
            prodData.put("product_id", cartProduct.product_id);
            // wishlist_cart_id comes from Constants.wishlistCartId, which getWishlistProoductIds
            // stores; it is sent as an empty string when the add does not come from the wishlist.
            if (isFromWishlist) {
                prodData.put("wishlist_cart_id", Constants.wishlistCartId);
            } else {
                prodData.put("wishlist_cart_id", "");
            }
            prodData.put("amount", cartProduct.quantity);
            // product_options is attached only when the selected option id passes
            // Utils.objectValidator.
            if (Utils.objectValidator(cartProduct.selectedOptionsId)) {
                prodData.put("product_options", cartProduct.selectedOptionsId);
            }
            prodData.put("upsert", upsert);
            productDataArray.put(prodData);
            requestBody.put("product_data", productDataArray);
            JSONArray couponsArray = new JSONArray();
            if (cartBean != null && cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null) {
                for (String coupon : cartBean.appliedCoupon.cart) {
                    couponsArray.put(coupon);
                }
            }
            if (couponsArray.length() > 0) {
                requestBody.put("coupon_codes", couponsArray);
            }
            if (cartBean != null && cartBean.cbUsed != 0) {
                requestBody.put("clues_bucks_applied", cartBean.cbUsed);
            }
            if (cartBean != null && cartBean.userProfileId != null) {
                requestBody.put("user_profile_id", cartBean.userProfileId);
            }

            if (cartBean != null && cartBean.pincode != null) {
                requestBody.put("pincode", cartBean.pincode);
            } else {
                String pincodeZone = SharedPrefUtils.getString(context, Constants.pincodeForZone, null);
                if (Utils.objectValidator(pincodeZone)) {
                    requestBody.put("pincode", pincodeZone);
                }
            }
            try {
                JSONObject metaData = new JSONObject();
                String omniVisiterId = SharedPrefUtils.getString(context, "omniture_visiter_marketing_id", "");
                if(Utils.objectValidator(omniVisiterId)) {
                    requestBody.put("omniture_mcid",omniVisiterId);
                    metaData.put("visitor_id",omniVisiterId);
                }

                JSONObject omniMetaData = new JSONObject();
                omniMetaData.put("cart_data", metaData);

                requestBody.put("meta_data",omniMetaData);
            } catch (Exception e) {
                Logger.log(e);
            }
        } catch (Exception e) {
            Logger.d(TAG, "Error in requestBody creation");
            e.printStackTrace();
        }
        final String trackedPageName = pageName1;
        final String pageTypeLoc1 = pageTypeLocal;
        NetworkRequest.ResponseListener<CartBean> mResponseListener = new NetworkRequest.ResponseListener<CartBean>() {

            @Override
            public CartBean parseData(String jsonString) {
                // Returns the parsed cart for a 200 reply with a response object; for a non-200
                // status, a 200 reply without response, or any exception, it returns the cartBean
                // the caller passed in, so the listener still receives the old cart, with the
                // out-of-stock flag set in the non-200 case.
                Logger.d(TAG, "updateCartProduct parseData" + jsonString);
                try {
                    JSONObject json = new JSONObject(jsonString);
                    if (json.getInt("status") == 200) {
                        if (json.has("message")) {
                            try {
                                // The Added to cart toast is posted only when the context is
                                // HomeActivity and isShowMsg is true, through runOnUiThread; the
                                // message is logged for every context.
                                if (context instanceof HomeActivity) {
                                    ((HomeActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (isShowMsg) {
                                                    Toast.makeText(context, "Added to cart", Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                                Logger.d(TAG, "request Message = " + json.getString("message").trim());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (json.has("response")) {
                            CartBean cartBean = null;
                            try {
                                CartJsonParser parser = new CartJsonParser();
                                cartBean = parser.getCartBeanFromResponse(context, json.getJSONObject("response"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A product added from the wishlist is removed from
                            // Constants.wishlistIdList once the server accepts the add.
                            if (isFromWishlist) {
                                if (Constants.wishlistIdList.contains(cartProduct.product_id)) {
                                    Constants.wishlistIdList.remove(cartProduct.product_id);
                                }
                            }
                            return cartBean;
                        }
                        isItemOutStock[0] = false;
                    } else {
                        // Any non-200 status sets the out-of-stock flag that onResponse passes to
                        // the listener.
                        isItemOutStock[0] = true;
                        try {
                            // The server message toast casts context to Activity; a non-activity
                            // context throws there, the catch swallows it, and only the toast is
                            // lost.
                            if (json.has("message")) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Toast.makeText(context, json.getString("message"), Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                Logger.d(TAG, "request Message = " + json.getString("message").trim());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return cartBean;
                }
                return cartBean;
            }

            @Override
            public void onResponse(CartBean cartBean) {
                try {
                    // The count is updated only when a cart with a product list came back; after a
                    // failure the previous Constants.cartItemCount stays.
                    if (cartBean != null) {
                        if (cartBean.cartProductList != null) {
                            Constants.cartItemCount = cartBean.cartProductList.size();
                            if (context instanceof HomeActivity) {
                                ((HomeActivity) context).updateCount();
                            }
                        }
                    }
                    if (getCartListener != null) {
                        try {
                            // The listener gets the position, isFromWishlist and the out-of-stock
                            // flag set in parseData, in that order.
                            getCartListener.onGetCartResponse(cartBean, position,isFromWishlist, isItemOutStock[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Add-to-cart analytics are skipped when pageTypeLocal equals Product view,
                    // ignoring case. pageTypeLocal must be non-null: a null throws here and is
                    // caught after the listener has already run, so only tracking is lost.
                    if(!pageTypeLoc1.equalsIgnoreCase("Product view")) {
                        CartUtils.trackAddToCartAction(cartBean, context, trackedPageName, pageTypeLoc1, cartProduct.product_id, "");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Logger.d(TAG, "updateCartProduct onError");
                Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                if (getCartListener != null) {
                    getCartListener.onGetCartError(position);
                }
            }

        };
        NetworkRequest request = new NetworkRequest(context, String.class, mResponseListener);
        // This request is never marked secure, unlike getCart for logged-in users.
        request.setSecureRequest(false);
        request.setRequestMethod(Request.Method.POST);
        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("Content-Type", "application/json; charset=UTF-8");
        request.setHeader(requestHeader);
        Logger.d(TAG, requestBody.toString());
        request.setBody(requestBody.toString());
        request.execute(ApiUrl.ADD_PRODUCT_TO_CART);
    }

    /**
     * Shows a dialog with one row per price tier listing quantity range, price and shipping
     * charge, using 0 when shippingCharge is null. Does nothing when the list fails
     * Utils.objectValidator or when context is not HomeActivity, whose layout inflater builds the
     * rows.
     */
    public static void showBulkDiscount(Context context, List<PriceInfoBean> priceInfo) {
        if (!Utils.objectValidator(priceInfo)) {
            return;
        }
        if (!Utils.objectValidator(priceInfo)) {
            return;
        }
        if (!(context instanceof HomeActivity)) {
            return;
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle("Bulk Discount");
        LayoutInflater layoutInflater = ((HomeActivity) context).getLayoutInflater();
        View bulkDiscountView = layoutInflater.inflate(R.layout.dialog_bulkdiscount, null);
        LinearLayout bulkDiscountTable = (LinearLayout) bulkDiscountView.findViewById(R.id.ll_bulk_discount_table);
        for (int i = 0; i < priceInfo.size(); i++) {
            View bulkRowView = layoutInflater.inflate(R.layout.row_bulkdiscount_row, null);
            // A row that throws while being filled is skipped and never added; the loop goes on
            // with the next tier.
            try {
                TextView qty = (TextView) bulkRowView.findViewById(R.id.tv_qty);
                TextView price = (TextView) bulkRowView.findViewById(R.id.tv_price);
                TextView shippingCost = (TextView) bulkRowView.findViewById(R.id.tv_shipping_cost);
                qty.setTypeface(Typeface.DEFAULT);
                price.setTypeface(Typeface.DEFAULT);
                shippingCost.setTypeface(Typeface.DEFAULT);
                qty.setText(priceInfo.get(i).qtyRange);
                // Example: a tier price of 499 shows as the rupee symbol, a space, then 499.
                price.setText(context.getString(R.string.rupee_symbol) + " " + priceInfo.get(i).price);
                if (priceInfo.get(i).shippingCharge != null) {
                    shippingCost.setText(context.getString(R.string.rupee_symbol) + " " + priceInfo.get(i).shippingCharge);
                } else {
                    shippingCost.setText(context.getString(R.string.rupee_symbol) + " 0");
                }
                bulkDiscountTable.addView(bulkRowView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        alert.setPositiveButton("OK", null);
        alert.setView(bulkDiscountView);
        alert.show();
    }

    /**
     * Opens MoveToWishlistDialog with the items, title, message flag and cart as arguments.
     * context must be an AppCompatActivity; otherwise the cast throws, the catch swallows it and
     * no dialog appears.
     */
    public static void showRemoveDialog(Context context, CartBean cartBean, ArrayList<CartProductBean> arrayList, String title,boolean isProductRemoveMsg) {
        try {
            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("outofstock_items", arrayList);
            bundle.putString("title", title);
            bundle.putBoolean("isproduct_remove_msg",isProductRemoveMsg);
            bundle.putParcelable("extra_cart", cartBean);
            MoveToWishlistDialog dialog = new MoveToWishlistDialog();
            dialog.setArguments(bundle);
            dialog.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the given products through DELETE_PRODUCT_FROM_CART, always on cart service 1, and
     * hands the new cart straight to HomeActivity or CheckoutActivity instead of a listener. A
     * progress dialog stays up until onResponse or onError closes it; offline, a toast shows and
     * nothing is sent.
     */
    public static void removeFromCart(final Context context, final List<CartProductBean> cartProductBeanList,
                                      final CartBean cartBean, final boolean isFromWishList) {

        if (!Utils.checkInternetConnection(context)) {
            Toast.makeText(context, context.getString(R.string.error_network_issue), Toast.LENGTH_SHORT).show();
            return;
        }

        final CustomProgressDialog mProgressDialog = CustomProgressDialog.show(context, "", "");
        JSONObject requestBody = new JSONObject();


        try {
            if (Utils.objectValidator(SharedPrefUtils.getString(context, "user_id", ""))) {
                requestBody.put("user_id", SharedPrefUtils.getString(context, "user_id", ""));
            }
            if (Utils.objectValidator(Utils.getSessionId(context))) {
                requestBody.put("session_id", Utils.getSessionId(context));
            }
            requestBody.put("cart_service_id", 1);
            requestBody.put("platform", "A");
            requestBody.put("return_cart", 1);
            requestBody.put("exclude_nss_products", 1);
            requestBody.put("get_cb_division", 1);
            String userSegment = SharedPrefUtils.getString(context, "user_segment", null);
            if (userSegment != null) {
                requestBody.put("user_segment", userSegment);
            }
            if (cartBean != null && Utils.objectValidator(cartBean.errorCode)) {
                requestBody.put("order_creation_error_code", cartBean.errorCode);
            }
            // Each entry carries product_id and item_id; when the list is null or empty no
            // product_data is sent at all.
            if (Utils.objectValidator(cartProductBeanList)) {
                JSONArray productDataArray = new JSONArray();
                for (CartProductBean cartProduct : cartProductBeanList) {
                    JSONObject addCartItem = new JSONObject();
                    addCartItem.put("product_id", cartProduct.product_id);
                    addCartItem.put("item_id", cartProduct.item_id);
                    productDataArray.put(addCartItem);
                }
                requestBody.put("product_data", productDataArray);
            }

            JSONArray couponsArray = new JSONArray();
            if (cartBean != null && cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null) {
                for (String coupon : cartBean.appliedCoupon.cart) {
                    couponsArray.put(coupon);
                }
            }
            if (couponsArray.length() > 0) {
                requestBody.put("coupon_codes", couponsArray);
            }
            if (cartBean != null && cartBean.cbUsed != 0) {
                requestBody.put("clues_bucks_applied", cartBean.cbUsed);
            }
            if (cartBean != null && cartBean.userProfileId != null) {
                requestBody.put("user_profile_id", cartBean.userProfileId);
            }

            if (cartBean != null && cartBean.pincode != null) {
                requestBody.put("pincode", cartBean.pincode);
            } else {
                String pincodeZone = SharedPrefUtils.getString(context, Constants.pincodeForZone, null);
                if (Utils.objectValidator(pincodeZone)) {
                    requestBody.put("pincode", pincodeZone);
                }
            }
            try {
                JSONObject metaData = new JSONObject();
                String omniVisiterId = SharedPrefUtils.getString(context, "omniture_visiter_marketing_id", "");
                if(Utils.objectValidator(omniVisiterId)) {
                    requestBody.put("omniture_mcid",omniVisiterId);
                    metaData.put("visitor_id",omniVisiterId);
                }
                JSONObject omniMetaData = new JSONObject();
                omniMetaData.put("cart_data", metaData);
                requestBody.put("meta_data",omniMetaData);
            } catch (Exception e) {
                Logger.log(e);
            }
        } catch (Exception e) {
            Logger.d(TAG, "Error in requestBody creation");
            e.printStackTrace();
        }

        NetworkRequest.ResponseListener<CartBean> mResponseListener = new NetworkRequest.ResponseListener<CartBean>() {

            @Override
            public CartBean parseData(String jsonString) {
                // On a 200 reply with a response object the parsed cart is returned; otherwise the
                // caller's cartBean comes back unchanged, so the host redraws the old cart.
                Logger.d(TAG, "removeFromCart parseData " + jsonString);
                try {
                    JSONObject json = new JSONObject(jsonString);
                    if (json.getInt("status") == 200) {
                        if (json.has("response")) {
                            CartBean cartBean = null;
                            try {
                                CartJsonParser parser = new CartJsonParser();
                                cartBean = parser.getCartBeanFromResponse(context, json.getJSONObject("response"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return cartBean;
                        }
                    } else {
                        try {
                            if (json.has("message")) {
                                // The server message toast is posted only for HomeActivity or
                                // CheckoutActivity contexts; for any other host the message is
                                // only logged.
                                if (context instanceof HomeActivity) {
                                    ((HomeActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Toast.makeText(context, json.getString("message"), Toast.LENGTH_SHORT).show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } else if (context instanceof CheckoutActivity) {
                                    ((CheckoutActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Toast.makeText(context, json.getString("message"), Toast.LENGTH_SHORT).show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                                Logger.d(TAG, "request Message = " + json.getString("message").trim());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return cartBean;
                }
                return cartBean;
            }

            @Override
            public void onResponse(CartBean cartBean) {
                try {
                    int count = 0;
                    if (cartBean != null) {
                        if (cartBean.cartProductList != null) {
                            count = cartBean.cartProductList.size();
                            Logger.d(TAG, "removeFromCart onResponse" + count);
                        }
                    }
                    // A cart that comes back empty, or null, sets is_payment_done to true unless
                    // the removal came from the wishlist; addToCart sets the same key to false.
                    if (count == 0 && !isFromWishList) {
                        SharedPrefUtils.setBoolean(context, "is_payment_done", true);
                    }
                    // -1 is passed as the position because this call is not tied to one list row;
                    // a host that is neither HomeActivity nor CheckoutActivity gets no update.
                    if (context instanceof HomeActivity) {
                        ((HomeActivity) context).onGetCartResponse(cartBean, -1, false, false);
                    } else if (context instanceof CheckoutActivity) {
                        ((CheckoutActivity) context).doAfterUpdateProduct(cartBean);
                    }
                    CustomProgressDialog.dismiss(mProgressDialog);
                    // setCartCount then fetches the count again from the server and overwrites
                    // Constants.cartItemCount with it.
                    setCartCount(context);
                    // Moengage Remove_from_Cart event
                    if (null != cartProductBeanList && cartProductBeanList.size() > 0) {
                        // Only the first removed product is tracked, even when several were
                        // removed in one call.
                        trackRemoveFromCartInMoengage(cartProductBeanList.get(0), context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Logger.d(TAG, "removeFromCart onError");
                try {
                    // On failure the dialog is closed and the host is told with position -1; the
                    // cart on screen stays as it was.
                    if(mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (context instanceof HomeActivity) {
                    ((HomeActivity) context).onGetCartError(-1);
                }else if (context instanceof CheckoutActivity) {
                    ((CheckoutActivity) context).onGetCartError(-1);
                }
                Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            }

        };
        NetworkRequest request = new NetworkRequest(context, String.class, mResponseListener);
        request.setRequestMethod(Request.Method.POST);
        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("Content-Type", "application/json; charset=UTF-8");
        request.setHeader(requestHeader);

        request.setBody(requestBody.toString());
        Log.d("Test123456", "request = " + request);
        request.execute(ApiUrl.DELETE_PRODUCT_FROM_CART);
    }

    /**
     * Builds a Remove_from_Cart payload of name, price and product id; context must be an Activity
     * for MoEngageTrack, otherwise the cast throws and the catch logs it.
     */
    private static void trackRemoveFromCartInMoengage(CartProductBean cartProductBean, Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Product name", "" + cartProductBean.name);
            jsonObject.put("Price", cartProductBean.productPrePriceTotal);
            jsonObject.put("Product ID", cartProductBean.product_id);
            MoEngageTrack.trackEvent("Remove_from_Cart", jsonObject, (Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("Exception in Remove_from_Cart Tracking");
        }
    }

    /**
     * Verifies the OTP for an existing order; when order_status_response.status reads true it
     * opens PaymentGatewayActivity with verify_otp_type 1, sends the cart-finish broadcast and
     * finishes this activity. productId and cartBean are only forwarded as extras, and a false
     * result shows the verify error toast.
     */
    public void sendOTP(final Activity context, final String order_id, String otp, final String productId, final CartBean cartBean,
                        final String selectedPaymentOption, final String selectedPaymentOptionName, final String paymentOptionId) {

        final CustomProgressDialog mProgressDialog = CustomProgressDialog.show(context, "", "");
        NetworkRequest.ResponseListener<Boolean> mListener = new NetworkRequest.ResponseListener<Boolean>() {

            @Override
            public Boolean parseData(String jsonString) {
                // A missing response, a missing order_status_response or any parse failure yields
                // false, so the user sees the OTP error toast rather than the gateway screen.
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    jsonObject = jsonObject.getJSONObject("response");
                    return JsonUtils.getBooleanFromString("status", jsonObject.getJSONObject("order_status_response"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public void onResponse(Boolean response) {
                CustomProgressDialog.dismiss(mProgressDialog);
                try {
                    if (response != null && response) {
                        Intent intent = new Intent(context, PaymentGatewayActivity.class);
                        intent.putExtra("extra_order_id", order_id);
                        intent.putExtra("product_id", productId);
                        intent.putExtra("selected_payment_option", selectedPaymentOption);
                        intent.putExtra("extra_cart", cartBean);
                        intent.putExtra("selected_payment_option_name", selectedPaymentOptionName);
                        intent.putExtra("payment_option_id", paymentOptionId);
                        intent.putExtra("verify_otp_type", 1);
                        context.startActivity(intent);
                        // The gateway screen is started before the cart-finish broadcast is sent
                        // and before this activity finishes.
                        finishCartScreen(context);
                        context.finish();
                    } else {
                        Toast.makeText(context, context.getString(R.string.error_verify_otp), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network error only closes the progress dialog; no toast or retry follows.
                try {
                    if(mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        };
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "A");
            jsonObject.put("order_id", order_id);
            jsonObject.put("device_id", Utils.getAndroidId(context));
            jsonObject.put("key", "YOUR_API_KEY");
            jsonObject.put("otp", otp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequest mRequest = new NetworkRequest(context, String.class, mListener);
        mRequest.setSecureRequest(true);
        mRequest.setRequestMethod(Request.Method.POST);
        mRequest.setBody(jsonObject.toString());
        mRequest.execute(ApiUrl.VERIFY_OTP);
    }

    /*
     * Places an order via the Momoe payment gateway.
     * */
    public void placeMomoeOrder(final Activity context, final String emiId, final String paymentOptionId, final String productId, final String userProfileId,
                                final String pincode, final String selectedPaymentOption, final CartBean cartBean, final String paymentOptionName,
                                final String phoneNumber, final String momoeRefId, final String orderId) {
        // Defaults cart_service_id to 1.
        placeMomoeOrder(context, emiId, paymentOptionId, productId, userProfileId, pincode, selectedPaymentOption, cartBean, paymentOptionName, phoneNumber, momoeRefId, orderId, 1);

    }

    /**
     * Posts the order to PLACE_ORDER_MOMOE and, on success, hands order_id and momoe_user_id to
     * the host's submitForm or SDK opener. Statuses 5007, 4044 and 4004 each become their own
     * toast, and 5007 also returns is_edit_address true to the caller before finishing. Unlike
     * placeOrder, no progress dialog is shown and offline only a toast appears.
     */
    public void placeMomoeOrder(final Activity context, final String emiId, final String paymentOptionId, final String productId, final String userProfileId,
                                final String pincode, final String selectedPaymentOption, final CartBean cartBean, final String paymentOptionName,
                                final String phoneNumber, final String momoeRefId, final String orderId, int cartServiceId) {
        if (!Utils.checkInternetConnection(context)) {
            Toast.makeText(context, context.getString(R.string.error_network_issue), Toast.LENGTH_SHORT).show();
            return;
        }
        NetworkRequest.ResponseListener<String> mListener = new NetworkRequest.ResponseListener<String>() {

            @Override
            public String parseData(String jsonString) {
                // Collapses the reply to one string: 5007, 4044 and 4004 are returned as
                // themselves, otherwise the response object is serialized back to JSON text for
                // onResponse to parse again. A missing response object gives null.
                Logger.d("Place Order API Response: " + jsonString);
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // status is read with getString, which also turns a numeric status into text,
                    // so a status of 5007 sent as a number still matches below.
                    String code = null;
                    if (jsonObject.has("status"))
                        code = jsonObject.getString("status");
                    if (code != null && code.equalsIgnoreCase("5007"))
                        return "5007";
                    if (code != null && code.equalsIgnoreCase("4044"))
                        return "4044";
                    if (code != null && code.equalsIgnoreCase("4004"))
                        return "4004";
                    jsonObject = jsonObject.getJSONObject("response");
                    return jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(String response) {
                // A null result lands in this branch too and gets the generic error toast without
                // finishing the activity.
                if (response == null || response.equalsIgnoreCase("5007") || response.equalsIgnoreCase("4044") || response.equalsIgnoreCase("4004")) {
                    if (response != null && response.equalsIgnoreCase("5007"))
                        Toast.makeText(context, "Invalid Address. Please verify and update.", Toast.LENGTH_SHORT).show();
                    else if (response != null && response.equalsIgnoreCase("4044"))
                        Toast.makeText(context, "COD is not allowed for this order. Please select other payment mode.", Toast.LENGTH_SHORT).show();
                    else if (response != null && response.equalsIgnoreCase("4004"))
                        Toast.makeText(context, "Some products are out of stock. Please remove them to proceed your next step.", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(context, "Error in placing order. Please try again later.", Toast.LENGTH_SHORT).show();
                    if (response != null && response.equalsIgnoreCase("5007")) {
                        Intent intent = new Intent();
                        intent.putExtra("is_edit_address", true);
                        context.setResult(Activity.RESULT_OK, intent);
                        context.finish();
                    }
                } else {
                    String orderId = null;
                    String momoeUserId = null;
                    // Missing keys leave orderId or momoeUserId null, and they are still passed on
                    // to submitForm or the SDK opener.
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        orderId = jsonObject.getString("order_id");
                        momoeUserId = jsonObject.getString("momoe_user_id");
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                    // For options 183 and 187 the target depends on the host: from HomeActivity
                    // the visible fragment is cast to CartFragment, otherwise context must be a
                    // PaymentModeActivity. Only the non-Home path sends the finish broadcast.
                    if (paymentOptionId != null && paymentOptionId.equalsIgnoreCase("183")) {
                        if (context instanceof HomeActivity) {
                            ((CartFragment) Utils.getCurrentVisibleFragment(context)).submitForm(orderId, momoeUserId);
                        } else {
                            ((PaymentModeActivity) context).submitForm(orderId, momoeUserId);
                            finishCartScreen(context);
                        }
                    } else if (paymentOptionId != null && paymentOptionId.equalsIgnoreCase("187")) {
                        if (context instanceof HomeActivity) {
                            ((CartFragment) Utils.getCurrentVisibleFragment(context)).openTezSdk(orderId);
                        } else {
                            ((PaymentModeActivity) context).openTezSdk(orderId);
                            finishCartScreen(context);
                        }
                    } else if (context instanceof PaymentModeActivity) {
                        ((PaymentModeActivity) context).submitForm(orderId, momoeUserId);
                        // For other option ids, PaymentModeActivity and PaymentResultActivity
                        // hosts also send the finish broadcast; CheckoutActivity and HomeActivity
                        // hosts do not, and any other host gets nothing.
                        finishCartScreen(context);
                    } else if (context instanceof PaymentResultActivity) {
                        ((PaymentResultActivity) context).submitForm(orderId, momoeUserId);
                        finishCartScreen(context);
                    } else if (context instanceof CheckoutActivity) {
                        ((CheckoutActivity) context).submitForm(orderId, momoeUserId);
                    } else if (context instanceof HomeActivity) {
                        ((CartFragment) Utils.getCurrentVisibleFragment(context)).submitForm(orderId, momoeUserId);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                Toast.makeText(context, "Error in placing order. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        };
        NetworkRequest mRequest = new NetworkRequest(context, String.class, mListener);
        mRequest.setSecureRequest(true);
        mRequest.setRequestMethod(Request.Method.POST);
        JSONObject mRequestBody = new JSONObject();
        try {
            // user_id is sent even when empty here, unlike the cart calls, which leave it out.
            String userId = SharedPrefUtils.getString(context, "user_id", "");
            mRequestBody.put("user_id", userId);
            mRequestBody.put("cart_service_id", cartServiceId);
            mRequestBody.put("platform", "A");
            mRequestBody.put("payment_option_id", paymentOptionId);
            mRequestBody.put("user_profile_id", userProfileId);
            mRequestBody.put("pincode", pincode);
            mRequestBody.put("remove_nss_products", 1);
            String userSegment = SharedPrefUtils.getString(context, "user_segment", null);
            if (userSegment != null) {
                mRequestBody.put("user_segment", userSegment);
            }
            // ref_id, emi_id and orderId are added only when non-null; getUpiRequestData passes
            // the ref id it received from the UPI request reply.
            if (momoeRefId != null) {
                mRequestBody.put("ref_id", momoeRefId);
            }
            if(emiId != null) {
                mRequestBody.put("emi_id", emiId);
            }
            if(orderId != null) {
                mRequestBody.put("orderId", orderId);
            }
            JSONArray couponsArray = new JSONArray();
            if (cartBean != null && cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null) {
                for (String coupon : cartBean.appliedCoupon.cart) {
                    couponsArray.put(coupon);
                }
            }
            if (couponsArray.length() > 0) {
                mRequestBody.put("coupon_codes", couponsArray);
            }
            if (cartBean != null && cartBean.cbUsed != 0) {
                mRequestBody.put("clues_bucks_applied", cartBean.cbUsed);
            }

            if (cartBean != null && cartBean.giftCertificates != null && cartBean.giftCertificates.giftCerts != null) {
                JSONObject giftCertificatesObject = new JSONObject();
                JSONArray giftCertsArray = new JSONArray();
                for (GiftCert giftCert : cartBean.giftCertificates.giftCerts) {
                    JSONObject giftCertJSON = new JSONObject();
                    giftCertJSON.put("code", giftCert.code);
                    giftCertJSON.put("id", giftCert.id);
                    giftCertsArray.put(giftCertJSON);
                }
                giftCertificatesObject.put("gift_certificates", giftCertsArray);
                giftCertificatesObject.put("amount_used", cartBean.giftCertificates.amountUsed);
                mRequestBody.put("gift_certificates", giftCertificatesObject);
            }

            // The visitor id goes at top level as both omniture_mcid and visitor_id, not inside
            // meta_data as in the cart calls.
            try {
                String omniVisiterId = SharedPrefUtils.getString(context, "omniture_visiter_marketing_id", "");
                if(Utils.objectValidator(omniVisiterId)) {
                    mRequestBody.put("omniture_mcid", omniVisiterId);
                    mRequestBody.put("visitor_id", omniVisiterId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mRequest.setBody(mRequestBody.toString());
        mRequest.execute(ApiUrl.PLACE_ORDER_MOMOE);
    }

    public void placeOrder(final Activity context, final String emiId, final String paymentOptionId, final String productId, final String userProfileId,
                           final String pincode, final String selectedPaymentOption, final CartBean cartBean, final String paymentOptionName, final String phoneNumber) {
        // Defaults cart_service_id to 1.
        placeOrder(context, emiId, paymentOptionId, productId, userProfileId, pincode, selectedPaymentOption, cartBean, paymentOptionName, phoneNumber, 1);
    }

    /**
     * Places an order through PLACE_ORDER and routes the new order id by payment option: an OTP
     * step, initiatePayment, an SDK opener on the host, or PaymentGatewayActivity. Statuses 5007,
     * 4044, 4004 and 4082 show a toast or fire an event and close a non-Home host. context must
     * match the casts in the branch taken; offline, only a toast shows.
     */
    public void placeOrder(final Activity context, final String emiId, final String paymentOptionId, final String productId, final String userProfileId,
                           final String pincode, final String selectedPaymentOption, final CartBean cartBean, final String paymentOptionName, final String phoneNumber, int cartServiceId) {
        if (!Utils.checkInternetConnection(context)) {
            Toast.makeText(context, context.getString(R.string.error_network_issue), Toast.LENGTH_SHORT).show();
            return;
        }

        final CustomProgressDialog mProgressDialog = CustomProgressDialog.show(context, "", "");
        // For option ids 162 and 163 the progress dialog is closed as soon as it opens, so no
        // spinner covers those requests.
        if("162".equalsIgnoreCase(paymentOptionId) || "163".equalsIgnoreCase(paymentOptionId))
            CustomProgressDialog.dismiss(mProgressDialog);
        NetworkRequest.ResponseListener<String> mListener = new NetworkRequest.ResponseListener<String>() {

            @Override
            public String parseData(String jsonString) {
                // On status 200 returns the order id nested at response.order_id.order_id; 5007,
                // 4044 and 4004 return themselves, any other status string is returned unchanged,
                // and a parse failure gives null.
                Logger.d("Place Order API Response: " + jsonString);
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String code = null;
                    if (jsonObject.has("status"))
                        code = jsonObject.getString("status");
                    if (code != null && code.equalsIgnoreCase("5007"))
                        return "5007";
                    if (code != null && code.equalsIgnoreCase("4044"))
                        return "4044";
                    if (code != null && code.equalsIgnoreCase("4004"))
                        return "4004";
                    if (code != null && code.equalsIgnoreCase("200")) {
                        jsonObject = jsonObject.getJSONObject("response");
                        jsonObject = jsonObject.getJSONObject("order_id");
                        // Example: a reply with status 200 and response {order_id: {order_id:
                        // 123}} yields the string 123.
                        return jsonObject.getString("order_id");
                    }
                    return code;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(String response) {
                CustomProgressDialog.dismiss(mProgressDialog);
                // Because the parser passes other statuses through, 4082 arrives as a plain status
                // string and is handled with the listed errors; null covers a reply that could not
                // be parsed.
                if (response == null || response.equalsIgnoreCase("5007") || response.equalsIgnoreCase("4044") || response.equalsIgnoreCase("4004") || response.equalsIgnoreCase("4082")) {
                    if (response != null && response.equalsIgnoreCase("5007")) {
                        Toast.makeText(context, "Invalid Address. Please verify and update.", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("is_edit_address", true);
                        // The result is set even for HomeActivity, but only other hosts are
                        // finished, so the caller that started a non-Home host can read
                        // is_edit_address.
                        context.setResult(Activity.RESULT_OK, intent);
                        if (!(context instanceof HomeActivity)) {
                            context.finish();
                        }
                    } else if (response != null && response.equalsIgnoreCase("4044")) {
                        Toast.makeText(context, "COD is not allowed for this order. Please select other payment mode.", Toast.LENGTH_SHORT).show();
                        if (!(context instanceof HomeActivity)) {
                            context.finish();
                        }
                    } else if (response != null && response.equalsIgnoreCase("4004")) {
                        Toast.makeText(context, "Some products are out of stock. Please remove them to proceed your next step.", Toast.LENGTH_SHORT).show();
                        if (!(context instanceof HomeActivity)) {
                            context.finish();
                        }
                    } else if (response != null && response.equalsIgnoreCase("4082")) {
                        // 4082 sends the finish broadcast, stores the code on cartBean and fires
                        // PLACE_ORDER_ERROR with the bean; a later getCart with that bean sends it
                        // as order_creation_error_code. cartBean must be non-null here.
                        finishCartScreen(context);
                        cartBean.errorCode = "4082";
                        EventManager.getInstance().fireEvent("PLACE_ORDER_ERROR", cartBean);
                        if (!(context instanceof HomeActivity)) {
                            context.finish();
                        }
                    } else
                        Toast.makeText(context, "Error in placing order. Please try again later.", Toast.LENGTH_SHORT).show();
                } else {
                    if (paymentOptionId != null && paymentOptionId.equalsIgnoreCase("61")) {
                        // Option 61 goes through generateOtp with isResendOtp false, which opens
                        // the OTP screen for the new order.
                        generateOtp(context, response, productId, false, userProfileId, pincode, cartBean, phoneNumber, selectedPaymentOption, paymentOptionName, paymentOptionId);
                    } else if ("326".equalsIgnoreCase(paymentOptionId)) {
                        // Option 326 hands the order id to initiatePayment, which opens the SDK
                        // checkout.
                        initiatePayment(context, response, pincode, paymentOptionId, selectedPaymentOption, cartBean, paymentOptionName);
                    } else if (paymentOptionId != null && paymentOptionId.equalsIgnoreCase("183")) {
                        if (context instanceof HomeActivity) {
                        } else {
                            ((PaymentModeActivity) context).openUpiSdk(response);
                            finishCartScreen(context);
                        }
                    } else if (paymentOptionId != null && paymentOptionId.equalsIgnoreCase("187")) {
                        if (context instanceof HomeActivity) {
                            ((CartFragment) Utils.getCurrentVisibleFragment(context)).openTezSdk(response);
                        } else {
                            ((PaymentModeActivity) context).openTezSdk(response);
                            finishCartScreen(context);
                        }
                    }else if (paymentOptionId != null && paymentOptionId.equalsIgnoreCase("0")) {
                        Intent intent = new Intent(context, PaymentGatewayActivity.class);
                        intent.putExtra("extra_order_id", response);
                        intent.putExtra("product_id", productId);
                        intent.putExtra("selected_payment_option", selectedPaymentOption);
                        intent.putExtra("extra_cart", cartBean);
                        intent.putExtra("selected_payment_option_name", paymentOptionName);
                        intent.putExtra("payment_option_id", paymentOptionId);
                        intent.putExtra("emi_id", emiId);
                        context.startActivity(intent);
                        if (!(context instanceof HomeActivity)) {
                            context.finish();
                        }
                        finishCartScreen(context);
                    } else {
                        Intent intent = new Intent(context, PaymentGatewayActivity.class);
                        intent.putExtra("product_id", productId);
                        intent.putExtra("extra_order_id", response);
                        intent.putExtra("selected_payment_option", selectedPaymentOption);
                        intent.putExtra("extra_cart", cartBean);
                        intent.putExtra("selected_payment_option_name", paymentOptionName);
                        intent.putExtra("payment_option_id", paymentOptionId);
                        intent.putExtra("emi_id", emiId);
                        context.startActivity(intent);
                        if (!(context instanceof HomeActivity))
                            context.finish();
                        finishCartScreen(context);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network error only closes the dialog; this method shows no toast for it.
                CustomProgressDialog.dismiss(mProgressDialog);
            }
        };
        NetworkRequest mRequest = new NetworkRequest(context, String.class, mListener);
        mRequest.setSecureRequest(true);
        mRequest.setRequestMethod(Request.Method.POST);
        JSONObject mRequestBody = new JSONObject();
        try {
            // user_id is sent even when empty, as in placeMomoeOrder.
            String userId = SharedPrefUtils.getString(context, "user_id", "");
            mRequestBody.put("user_id", userId);
            mRequestBody.put("cart_service_id", cartServiceId);
            mRequestBody.put("platform", "A");
            mRequestBody.put("payment_option_id", paymentOptionId);
            mRequestBody.put("user_profile_id", userProfileId);
            mRequestBody.put("pincode", pincode);
            mRequestBody.put("remove_nss_products", 1);
            String userSegment = SharedPrefUtils.getString(context, "user_segment", null);
            if (userSegment != null) {
                mRequestBody.put("user_segment", userSegment);
            }
            if(emiId != null) {
                mRequestBody.put("emi_id", emiId);
            }

            JSONArray couponsArray = new JSONArray();
            if (cartBean != null && cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null) {
                for (String coupon : cartBean.appliedCoupon.cart) {
                    couponsArray.put(coupon);
                }
            }
            if (couponsArray.length() > 0) {
                mRequestBody.put("coupon_codes", couponsArray);
            }
            if (cartBean != null && cartBean.cbUsed != 0) {
                mRequestBody.put("clues_bucks_applied", cartBean.cbUsed);
            }

            if (cartBean != null && cartBean.giftCertificates != null && cartBean.giftCertificates.giftCerts != null) {
                JSONObject giftCertificatesObject = new JSONObject();
                JSONArray giftCertsArray = new JSONArray();
                for (GiftCert giftCert : cartBean.giftCertificates.giftCerts) {
                    JSONObject giftCertJSON = new JSONObject();
                    giftCertJSON.put("code", giftCert.code);
                    giftCertJSON.put("id", giftCert.id);
                    giftCertsArray.put(giftCertJSON);
                }
                giftCertificatesObject.put("gift_certificates", giftCertsArray);
                giftCertificatesObject.put("amount_used", cartBean.giftCertificates.amountUsed);
                mRequestBody.put("gift_certificates", giftCertificatesObject);
            }

            try {
                String omniVisiterId = SharedPrefUtils.getString(context, "omniture_visiter_marketing_id", "");
                if(Utils.objectValidator(omniVisiterId)) {
                    mRequestBody.put("omniture_mcid", omniVisiterId);
                    mRequestBody.put("visitor_id", omniVisiterId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mRequest.setBody(mRequestBody.toString());
        mRequest.execute(ApiUrl.PLACE_ORDER);
    }


    /**
     * Requests an OTP for orderId through GENERATE_OTP. When not resending, it opens
     * GenerateOTPActivity with the order, address and payment details and finishes a non-Home
     * host; in both cases it shows the OTP-sent toast. A network error only closes the dialog.
     */
    public void generateOtp(final Activity activity, final String orderId, final String productId, final boolean isResendOtp, final String userProfileId, final String pincode, final CartBean cartBean, final String phoneNumber, final String selectedPaymentOption, final String selectedPaymentOptionName, final String paymentOptionId) {
        final CustomProgressDialog mProgressDialog = CustomProgressDialog.show(activity, "", "");
        String url = ApiUrl.GENERATE_OTP;
        NetworkRequest.ResponseListener<String> mListener = new NetworkRequest.ResponseListener<String>() {

            @Override
            public String parseData(String jsonString) {
                // The reply body is not read; every successful reply becomes "0", so onResponse
                // takes its first branch.
                return "0";
            }

            @Override
            public void onResponse(String response) {
                try {
                    if(mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (response.equalsIgnoreCase("0")) {
                    if (!isResendOtp) {
                        Intent intent = new Intent(activity, GenerateOTPActivity.class);
                        intent.putExtra("extra_order_id", orderId);
                        intent.putExtra("product_id", productId);
                        intent.putExtra("user_profile_id", userProfileId);
                        intent.putExtra("pincode", pincode);
                        intent.putExtra("extra_cart", cartBean);
                        intent.putExtra("phone", phoneNumber);
                        intent.putExtra("selected_payment_option", selectedPaymentOption);
                        intent.putExtra("selected_payment_option_name", selectedPaymentOptionName);
                        intent.putExtra("payment_option_id", paymentOptionId);
                        activity.startActivity(intent);
                        if (!(activity instanceof HomeActivity))
                            activity.finish();
                    }
                    // The OTP-sent toast shows for both the first send and a resend.
                    Toast.makeText(activity, activity.getString(R.string.msg_otp_sent), Toast.LENGTH_SHORT).show();
                } else if (!isResendOtp) {
                    Intent intent = new Intent(activity, PaymentGatewayActivity.class);
                    intent.putExtra("extra_order_id", orderId);
                    intent.putExtra("product_id", productId);
                    intent.putExtra("selected_payment_option", selectedPaymentOption);
                    intent.putExtra("extra_cart", cartBean);
                    intent.putExtra("selected_payment_option_name", selectedPaymentOptionName);
                    intent.putExtra("payment_option_id", paymentOptionId);
                    intent.putExtra("verify_otp_type", 1);
                    activity.startActivity(intent);
                    if (!(activity instanceof HomeActivity))
                        activity.finish();
                    finishCartScreen(activity);
                }
            }

            @Override
            public void onError(VolleyError error) {
                try {
                    if(mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        };
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "A");
            jsonObject.put("order_id", orderId);
            jsonObject.put("device_id", Utils.getAndroidId(activity));
            jsonObject.put("key", "YOUR_API_KEY");
            jsonObject.put("user_profile_id", userProfileId);
            jsonObject.put("pincode", pincode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequest mRequest = new NetworkRequest(activity, String.class, mListener);
        mRequest.setSecureRequest(true);
        mRequest.setRequestMethod(Request.Method.POST);
        mRequest.setBody(jsonObject.toString());
        mRequest.execute(url);
    }

    /**
     * Refreshes the cart count from the server, then sends the action_place_order local broadcast,
     * which reaches only receivers registered with LocalBroadcastManager in this app process.
     */
    public void finishCartScreen(Context context) {
        setCartCount(context);
        Intent localIntent = new Intent("action_place_order");
        LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
    }

    /**
     * Loads one page of wishlist items using startLimit and offset as sent, and passes the
     * Wishlist, or null, to getWishlistListener with the caller's position. Offline it shows a
     * toast and returns without calling the listener.
     */
    public static void getWishlist(final Context context, final GetWishlistListener getWishlistListener, final int position, final int startLimit, final int offset) {

        if (!Utils.checkInternetConnection(context)) {
            Toast.makeText(context, context.getString(R.string.error_network_issue), Toast.LENGTH_SHORT).show();
            return;
        }
        final CustomProgressDialog mProgressDialog = CustomProgressDialog.show(context, "", "");
        NetworkRequest.ResponseListener<Wishlist> mResponseListener = new NetworkRequest.ResponseListener<Wishlist>() {

            @Override
            public Wishlist parseData(String jsonString) {
                Logger.d(TAG, "AddtoWishlist parseData");
                try {
                    Wishlist wishlist = null;
                    JSONObject json = new JSONObject(jsonString);
                    if (json.getInt("status") == 200) {
                        // A WishlistJsonParser failure clears Constants.wishlistIdList and returns
                        // null for this page.
                        try {
                            if (json.has("response")) {
                                wishlist = WishlistJsonParser.getWishlistFromResponse(json.getJSONObject("response"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.wishlistIdList.clear();
                        }
                        return wishlist;
                    } else {

                        try {
                            // The server message toast casts context to HomeActivity; another host
                            // throws there and the catch drops the toast.
                            if (json.has("message")) {
                                ((HomeActivity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Toast.makeText(context, json.getString("message"), Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                Logger.d(TAG, "request Message = " + json.getString("message").trim());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return null;
            }

            @Override
            public void onResponse(Wishlist wishlistBeanList) {
                int count = 0;
                CustomProgressDialog.dismiss(mProgressDialog);
                // The listener is called with null after a non-200 reply or a parse failure, so it
                // must handle a missing wishlist.
                if (getWishlistListener != null) {
                    getWishlistListener.onGetWishlistResponse(wishlistBeanList, position);
                }
                if (Utils.objectValidator(wishlistBeanList)) {
                    if (Utils.objectValidator(wishlistBeanList.wishlistList)) {
                        count = wishlistBeanList.wishlistList.size();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network error closes the dialog, shows the server error and reports the
                // position to onWishlistError.
                CustomProgressDialog.dismiss(mProgressDialog);
                Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                if (getWishlistListener != null) {
                    getWishlistListener.onWishlistError(position);
                }
            }

        };
        JSONObject requestBodyGetWishlist = new JSONObject();
        try {
            if (Utils.objectValidator(SharedPrefUtils.getString(context, "user_id", ""))) {
                requestBodyGetWishlist.put("user_id", SharedPrefUtils.getString(context, "user_id", ""));
            }
            if (Utils.objectValidator(Utils.getSessionId(context))) {
                requestBodyGetWishlist.put("session_id", Utils.getSessionId(context));
            }
            requestBodyGetWishlist.put("cart_service_id", 2);
            requestBodyGetWishlist.put("platform", "A");
            requestBodyGetWishlist.put("start_limit", startLimit);
            requestBodyGetWishlist.put("offset", offset);
            try {
                JSONObject metaData = new JSONObject();
                String omniVisiterId = SharedPrefUtils.getString(context, "omniture_visiter_marketing_id", "");
                if(Utils.objectValidator(omniVisiterId)) {
                    requestBodyGetWishlist.put("omniture_mcid",omniVisiterId);
                    metaData.put("visitor_id",omniVisiterId);
                }
                JSONObject omniMetaData = new JSONObject();
                omniMetaData.put("cart_data", metaData);
                requestBodyGetWishlist.put("meta_data",omniMetaData);
            } catch (Exception e) {
                Logger.log(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequest request = new NetworkRequest(context, String.class, mResponseListener);
        request.setRequestMethod(Request.Method.POST);
        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("Content-Type", "application/json; charset=UTF-8");
        request.setHeader(requestHeader);
        request.setBody(requestBodyGetWishlist.toString());
        request.execute(ApiUrl.GET_WISHLIST);
    }

    /**
     * Fetches the wishlist with API caching allowed and clears Constants.wishlistIdList when the
     * reply yields no Wishlist; a parsed wishlist leaves the id list as it is.
     */
    public static void getWishlistIds(final Context context) {
        JSONObject requestBody = new JSONObject();
        try {
            if (Utils.objectValidator(SharedPrefUtils.getString(context, "user_id", ""))) {
                requestBody.put("user_id", SharedPrefUtils.getString(context, "user_id", ""));
            }
            if (Utils.objectValidator(Utils.getSessionId(context))) {
                requestBody.put("session_id", Utils.getSessionId(context));
            }
            requestBody.put("cart_service_id", 2);
            requestBody.put("platform", "A");
        } catch (Exception e) {
            Logger.d(TAG, "Error in requestBody creation");
            e.printStackTrace();
        }
        NetworkRequest.ResponseListener<Wishlist> mResponseListener = new NetworkRequest.ResponseListener<Wishlist>() {
            Wishlist wishlist;

            @Override
            public Wishlist parseData(String jsonString) {
                Logger.d(TAG, "AddtoWishlist parseData");
                try {
                    JSONObject json = new JSONObject(jsonString);
                    Wishlist parsedWishlist = null;
                    if (json.getInt("status") == 200) {
                        Logger.d("Test123456", jsonString);
                        try {
                            if (json.has("response")) {
                                parsedWishlist = new Wishlist();
                                parsedWishlist = WishlistJsonParser.getWishlistFromResponse(json.getJSONObject("response"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return parsedWishlist;

                    } else {
                        try {
                            if (json.has("message")) {
                                ((HomeActivity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Toast.makeText(context, json.getString("message"), Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                Logger.d(TAG, "request Message = " + json.getString("message").trim());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return wishlist;
                }
                return null;
            }

            @Override
            public void onResponse(Wishlist wishlistBeanList) {
                Logger.d(TAG, "AddtoWishlist onResponse");
                if (wishlistBeanList == null) {
                    Constants.wishlistIdList.clear();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Logger.d(TAG, "Getcart onError");
                Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            }

        };
        NetworkRequest request = new NetworkRequest(context, String.class, mResponseListener);
        request.setRequestMethod(Request.Method.POST);
        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("Content-Type", "application/json; charset=UTF-8");
        request.setHeader(requestHeader);

        request.setBody(requestBody.toString());
        // Caching is allowed for GET_WISHLIST; addToWishList and removeToWishList clear that cache
        // entry so the next fetch reaches the server.
        request.setApiCacheAllowed(true);
        request.execute(ApiUrl.GET_WISHLIST);
    }

    /**
     * Adds each product with amount 1 to the wishlist (service 2), records the ids in
     * Constants.wishlistIdList on success, tracks the first product and fires WISH_LIST_UPDATE
     * with the server's count. The listener hears true or false with the position; offline, only a
     * toast shows.
     */
    public static void addToWishList(final Context context, final List<WishlistBean> wishlistBeanList, final GetWishlistListener getWishlistListener, final int position, final String sourcePage) {

        if (!Utils.checkInternetConnection(context)) {
            Toast.makeText(context, context.getString(R.string.error_network_issue), Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject requestBody = new JSONObject();
        try {
            if (Utils.objectValidator(SharedPrefUtils.getString(context, "user_id", ""))) {
                requestBody.put("user_id", SharedPrefUtils.getString(context, "user_id", ""));
            }
            if (Utils.objectValidator(Utils.getSessionId(context))) {
                requestBody.put("session_id", Utils.getSessionId(context));
            }
            requestBody.put("cart_service_id", 2);
            requestBody.put("platform", "A");

            if (Utils.objectValidator(wishlistBeanList)) {
                JSONArray productDataArray = new JSONArray();
                for (WishlistBean wishListBean : wishlistBeanList) {
                    JSONObject addCartItem = new JSONObject();
                    addCartItem.put("product_id", wishListBean.product_id);
                    addCartItem.put("amount", 1);
                    productDataArray.put(addCartItem);
                }
                requestBody.put("product_data", productDataArray);
            }

            try {
                JSONObject metaData = new JSONObject();
                String omniVisiterId = SharedPrefUtils.getString(context, "omniture_visiter_marketing_id", "");
                if(Utils.objectValidator(omniVisiterId)) {
                    requestBody.put("omniture_mcid",omniVisiterId);
                    metaData.put("visitor_id",omniVisiterId);
                }
                JSONObject omniMetaData = new JSONObject();
                omniMetaData.put("cart_data", metaData);
                requestBody.put("meta_data",omniMetaData);
            } catch (Exception e) {
                Logger.log(e);
            }

        } catch (Exception e) {
            Logger.d(TAG, "Error in requestBody creation");
            e.printStackTrace();
        }
        // One-slot array holding the count parsed in parseData for onResponse to publish.
        final int count[] = new int[1];
        NetworkRequest.ResponseListener<Boolean> mResponseListener = new NetworkRequest.ResponseListener<Boolean>() {

            @Override
            public Boolean parseData(String jsonString) {
                Logger.d(TAG, "AddtoWishlist parseData");
                try {
                    JSONObject json = new JSONObject(jsonString);
                    JSONObject response = new JSONObject();
                    try {
                        if (json.has("response")) {
                            response = json.getJSONObject("response");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int itemcount = 0;
                    try {
                        if (response != null && response.has("itemCount")) {
                            itemcount = JsonUtils.getInt("itemCount", response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // count takes totalCount; when that is 0 or below and itemCount is positive,
                    // itemCount is used. Example: totalCount 0 and itemCount 3 give 3, while
                    // totalCount 5 gives 5 whatever itemCount is.
                    count[0] = JsonUtils.getInt("totalCount", response);
                    if(count[0] <= 0){
                        if(itemcount > 0){
                            count[0] = itemcount;
                        }
                    }
                    if (json.getInt("status") == 200) {
                        // Ids are added only when not already present; addToCart and
                        // getWishlistProoductIds also change this shared list.
                        for (WishlistBean wishlistBean : wishlistBeanList) {
                            if (!Constants.wishlistIdList.contains(wishlistBean.product_id)) {
                                Constants.wishlistIdList.add(wishlistBean.product_id);
                            }
                        }
                        return true;
                    } else {
                        try {
                            if (json.has("message")) {
                                if (context instanceof HomeActivity) {
                                    ((HomeActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Toast.makeText(context, json.getString("message"), Toast.LENGTH_SHORT).show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                                Logger.d(TAG, "request Message = " + json.getString("message").trim());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public void onResponse(Boolean status) {
                Logger.d(TAG, "AddtoWishlist onResponse");
                try {
                    // Tracking and the success toast run only when status is true; the cached
                    // wishlist is cleared only when a listener exists, and that call casts context
                    // to Activity.
                    if (status) {
                        trackMoveToWishlistProductAction(wishlistBeanList, context, sourcePage);
                    }
                    if (getWishlistListener != null) {
                        VolleySingleton.removeCacheData(ApiUrl.GET_WISHLIST, (Activity) context);
                        getWishlistListener.onAddToWishlistResponse(status, position);
                    }
                    if (status) {
                        Toast.makeText(context, "Added to wishlist", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                    }
                    // WISH_LIST_UPDATE fires even after a failed add, carrying the count parseData
                    // stored, or 0 if parseData never reached that line.
                    if (Utils.objectValidator(count)) {
                        EventManager.getInstance().fireEvent("WISH_LIST_UPDATE", count[0]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Logger.d(TAG, "Getcart onError");
                if (Utils.objectValidator(getWishlistListener)) {
                    getWishlistListener.onAddToWishlistResponse(false, position);
                }
                Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            }

        };
        NetworkRequest request = new NetworkRequest(context, String.class, mResponseListener);
        request.setRequestMethod(Request.Method.POST);
        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("Content-Type", "application/json; charset=UTF-8");
        request.setHeader(requestHeader);

        request.setBody(requestBody.toString());
        Logger.d("Test123456", requestBody.toString());
        request.execute(ApiUrl.ADD_TO_WISHLIST);
    }

    /**
     * Removes one wishlist item by product_id and item_id, drops the id from
     * Constants.wishlistIdList on success and reports to getWishlistListener. The listener must be
     * non-null: its calls sit inside try blocks, so a null listener throws, the catch swallows it
     * and the toasts and event are skipped.
     */
    public static void removeToWishList(final Context context, final WishlistBean wishlistBean, final GetWishlistListener getWishlistListener, final int position) {

        if (!Utils.checkInternetConnection(context)) {
            Toast.makeText(context, context.getString(R.string.error_network_issue), Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject requestBody = new JSONObject();
        try {
            if (Utils.objectValidator(SharedPrefUtils.getString(context, "user_id", ""))) {
                requestBody.put("user_id", SharedPrefUtils.getString(context, "user_id", ""));
            }
            if (Utils.objectValidator(Utils.getSessionId(context))) {
                requestBody.put("session_id", Utils.getSessionId(context));
            }
            requestBody.put("cart_service_id", 2);
            requestBody.put("platform", "A");
            requestBody.put("product_id", wishlistBean.product_id);
            requestBody.put("item_id", wishlistBean.item_id);
            try {
                JSONObject metaData = new JSONObject();
                String omniVisiterId = SharedPrefUtils.getString(context, "omniture_visiter_marketing_id", "");
                if(Utils.objectValidator(omniVisiterId)) {
                    requestBody.put("omniture_mcid",omniVisiterId);
                    metaData.put("visitor_id",omniVisiterId);
                }
                JSONObject omniMetaData = new JSONObject();
                omniMetaData.put("cart_data", metaData);
                requestBody.put("meta_data",omniMetaData);
            } catch (Exception e) {
                Logger.log(e);
            }
        } catch (Exception e) {
            Logger.d(TAG, "Error in requestBody creation");
            e.printStackTrace();
        }
        final int[] count = new int[1];
        NetworkRequest.ResponseListener<Boolean> mResponseListener = new NetworkRequest.ResponseListener<Boolean>() {

            @Override
            public Boolean parseData(String jsonString) {
                Logger.d(TAG, "RemoveToWishlist parseData");
                try {
                    JSONObject json = new JSONObject(jsonString);

                    JSONObject response = new JSONObject();
                    try {
                        if (json.has("response")) {
                            response = json.getJSONObject("response");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int itemcount = 0;
                    try {
                        if (response != null && response.has("itemCount")) {
                            itemcount = JsonUtils.getInt("itemCount", response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Same count rule as addToWishList: totalCount, replaced by a positive
                    // itemCount when totalCount is 0 or below.
                    count[0] = JsonUtils.getInt("totalCount", response);
                    if(count[0] <= 0){
                        if(itemcount > 0){
                            count[0] = itemcount;
                        }
                    }

                    if (json.getInt("status") == 200) {
                        if (Constants.wishlistIdList.contains(wishlistBean.product_id)) {
                            Constants.wishlistIdList.remove(wishlistBean.product_id);
                        }
                        return true;
                    } else {
                        try {
                            if (json.has("message")) {
                                if (context instanceof HomeActivity) {
                                    ((HomeActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Toast.makeText(context, json.getString("message"), Toast.LENGTH_SHORT).show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                                Logger.d(TAG, "request Message = " + json.getString("message").trim());


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public void onResponse(Boolean status) {
                Logger.d(TAG, "RemovetoWishlist onResponse");
                if (status == null)
                    return;
                try {
                    // The cached GET_WISHLIST reply is cleared before the listener runs, casting
                    // context to Activity.
                    VolleySingleton.removeCacheData(ApiUrl.GET_WISHLIST, (Activity) context);
                    getWishlistListener.onRemoveToWishlistResponse(status, position);
                    if (status) {
                        Toast.makeText(context, "Removed from wishlist", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                    }
                    if (Utils.objectValidator(count)) {
                        EventManager.getInstance().fireEvent("WISH_LIST_UPDATE", count[0]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Logger.d(TAG, "Getcart onError");
                try {
                    Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                    getWishlistListener.onWishlistError(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        NetworkRequest request = new NetworkRequest(context, String.class, mResponseListener);
        request.setRequestMethod(Request.Method.POST);
        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("Content-Type", "application/json; charset=UTF-8");
        request.setHeader(requestHeader);
        request.setBody(requestBody.toString());
        request.execute(ApiUrl.REMOVE_TO_WISHLIST);
    }


    /**
     * Asks GET_CART for the count only (return_cart 0), stores it in Constants.cartItemCount and
     * redraws HomeActivity's count. Network errors are only logged, leaving the old count.
     */
    public static void setCartCount(final Context context) {
        JSONObject requestBodyCart = new JSONObject();

        try {
            if (Utils.objectValidator(SharedPrefUtils.getString(context, "user_id", ""))) {
                requestBodyCart.put("user_id", SharedPrefUtils.getString(context, "user_id", ""));
            }
            if (Utils.objectValidator(Utils.getSessionId(context))) {
            requestBodyCart.put("session_id", Utils.getSessionId(context));
            }
            requestBodyCart.put("cart_service_id", 1);
            requestBodyCart.put("return_cart", 0);
            requestBodyCart.put("platform", "A");
        } catch (Exception e1) {
            Logger.d(TAG, "Error in requestBody creation");
            e1.printStackTrace();
        }
        NetworkRequest.ResponseListener<Integer> mResponseListener = new NetworkRequest.ResponseListener<Integer>() {

            @Override
            public Integer parseData(String jsonString) {
                Logger.d(TAG, "Getcart parseData " + jsonString);
                try {
                    JSONObject json = new JSONObject(jsonString);
                    if (json.getInt("status") == 200) {
                        if (json.has("response")) {
                            JSONObject jsonObject = json.getJSONObject("response");
                            // A literal "null" count means an empty cart; other values go through
                            // Utils.parseInt, so "3" gives 3.
                            if (jsonObject.getString("count").equalsIgnoreCase("null"))
                                return 0;
                            return Utils.parseInt(jsonObject.getString("count"));
                        }
                    } else {
                        try {
                            if (json.has("message")) {
                                if (context instanceof HomeActivity) {
                                    ((HomeActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Toast.makeText(context, json.getString("message"), Toast.LENGTH_SHORT).show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                }
                                Logger.d(TAG, "request Message = " + json.getString("message").trim());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A non-200 reply, a missing response and parse errors all give 0, so such a reply
                // resets Constants.cartItemCount to zero in onResponse.
                return 0;
            }

            @Override
            public void onResponse(Integer count) {
                Logger.d(TAG, "Getcart onResponse count = " + count);
                try {
                    Constants.cartItemCount = count;
                    if (context instanceof HomeActivity) {
                        ((HomeActivity) context).updateCount();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Logger.d(TAG, "Getcart onError");
            }

        };
        NetworkRequest request = new NetworkRequest(context, String.class, mResponseListener);
        request.setRequestMethod(Request.Method.POST);
        // An empty header map is set, so unlike the other cart calls no JSON content type header
        // is added.
        request.setHeader(new HashMap<String, String>());
        request.setBody(requestBodyCart.toString());
        request.execute(ApiUrl.GET_CART);
    }

    /**
     * Opens the result screen with no muid and no emi id.
     */
    public void openPaymentResult(Activity context, String orderId, String productId, String status, String selectedPaymentOption, CartBean cartBean, String paymentOptionName, String paymentOptionId, boolean isGuestLogin) {
        openPaymentResult(context, orderId, productId, status, selectedPaymentOption, cartBean, paymentOptionName, paymentOptionId, null, null, isGuestLogin);
    }

    /**
     * Opens the result screen with a muid but no emi id.
     */
    public void openPaymentResult(Activity context, String orderId, String productId, String status, String selectedPaymentOption, CartBean cartBean, String paymentOptionName, String paymentOptionId, String muid, boolean isGuestLogin) {
        openPaymentResult(context, orderId, productId, status, selectedPaymentOption, cartBean, paymentOptionName, paymentOptionId, muid, null, isGuestLogin);
    }

    /**
     * Opens PaymentResultActivity with status, order and payment details in an extra_payment
     * bundle and the cart as extra_cart, with no transition animation. muid and emi_id may be
     * null. The calling activity is not finished here; callers do that themselves.
     */
    public void openPaymentResult(Activity context, String orderId, String productId, String status, String selectedPaymentOption, CartBean cartBean, String paymentOptionName, String paymentOptionId, String muid, String emi_id, boolean isGuestLogin) {
        Intent intent = new Intent(context, PaymentResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("extra_payment_status", status);
        bundle.putString("extra_order_id", orderId);
        bundle.putString("emi_id", emi_id);
        bundle.putString("extra_muid", muid);
        bundle.putString("product_id", productId);
        bundle.putString("payment_option_id", paymentOptionId);
        bundle.putString("selected_payment_option", selectedPaymentOption);
        bundle.putString("selected_payment_option_name", paymentOptionName);
        bundle.putBoolean("extra_is_guest_login", isGuestLogin);
        intent.putExtra("extra_payment", bundle);
        intent.putExtra("extra_cart", cartBean);
        context.startActivity(intent);
        context.overridePendingTransition(0, 0);
    }

    /**
     * Fetches every wishlisted product id (return_all 1), replaces Constants.wishlistIdList with
     * them, stores wishlist_cart_id for addToCart, and fires WISH_LIST_UPDATE with the item count.
     * Network errors are only logged.
     */
    public static void getWishlistProoductIds(final Context context) {
        JSONObject requestBodyGetWishlistProductIds = new JSONObject();
        try {
            if (Utils.objectValidator(SharedPrefUtils.getString(context, "user_id", ""))) {
                requestBodyGetWishlistProductIds.put("user_id", SharedPrefUtils.getString(context, "user_id", ""));
            }
            if (Utils.objectValidator(Utils.getSessionId(context))) {
                requestBodyGetWishlistProductIds.put("session_id", Utils.getSessionId(context));
            }
            requestBodyGetWishlistProductIds.put("cart_service_id", 2);
            requestBodyGetWishlistProductIds.put("platform", "A");
            requestBodyGetWishlistProductIds.put("return_all", 1);
        } catch (Exception e) {
            Logger.d(TAG, "Error in requestBody creation");
            e.printStackTrace();
        }

        NetworkRequest.ResponseListener<Integer> mListener = new NetworkRequest.ResponseListener<Integer>() {

            @Override
            public Integer parseData(String jsonString) {
                Logger.d(TAG, "getWishlistProoductIds parseData");
                try {
                    JSONObject json = new JSONObject(jsonString);
                    if (json.getInt("status") != 200) {
                        return null;
                    }
                    if (json.has("response")) {
                        int count = 0;
                        JSONObject response = JsonUtils.getJsonObject("response", json);
                        // Stored globally so that addToCart can send it when an item is moved from
                        // the wishlist to the cart.
                        Constants.wishlistCartId = JsonUtils.getString("wishlist_cart_id",response);
                        int itemcount = 0;
                        try {
                            itemcount = JsonUtils.getInt("itemCount", response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        count = JsonUtils.getInt("totalCount", response);
                        // totalCount wins when it is positive or when itemCount is not; otherwise
                        // itemCount is kept. Example: totalCount 0 and itemCount 2 return 2, while
                        // totalCount 4 and itemCount 2 return 4.
                        if(count > 0 || itemcount <= 0){
                            itemcount = count;
                        }
                        JSONArray productIds = JsonUtils.getJsonArray("products", response);
                        // The list is cleared and refilled without duplicates; when the products
                        // array is missing it is simply cleared.
                        if (productIds != null) {
                            Constants.wishlistIdList.clear();
                            for (int i = 0; i < productIds.length(); i++) {
                                if (!Constants.wishlistIdList.contains(productIds.getString(i))) {
                                    Constants.wishlistIdList.add(productIds.getString(i));
                                }

                            }
                        } else {
                            Constants.wishlistIdList.clear();
                        }
                        return itemcount;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(Integer response) {
                // A null result from a non-200 reply or a reply without response fires no event.
                if (Utils.objectValidator(response)) {
                    EventManager.getInstance().fireEvent("WISH_LIST_UPDATE", response);
                }
            }

            @Override
            public void onError(VolleyError error) {
                Logger.d(TAG, "getWishlistProoductIds onError");
            }
        };

        NetworkRequest request = new NetworkRequest(context, String.class, mListener);
        request.setRequestMethod(Request.Method.POST);
        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("Content-Type", "application/json; charset=UTF-8");
        request.setHeader(requestHeader);
        request.setBody(requestBodyGetWishlistProductIds.toString());
        request.execute(ApiUrl.WISHLIST_PRODUCT_IDS);
    }

    /**
     * Always returns false; context is not read.
     */
    public static boolean isCbAutoApply(Context context) {
        return false;
    }

    /**
     * Tells whether one more coupon may be applied: coupons that match a category or marketplace
     * promotion code do not count toward the stored limit, default 1. Example: limit 1, applied
     * [A, B], B matching a category promotion gives a count of 1, and 1 <= 1 returns false. A
     * coupon matching codes in both lists is subtracted twice.
     */
    public static boolean isMoreCouponAllow(Context context, CartBean cartBean) {
        boolean isAllow = true;
        int cartSummaryCouponCount = SharedPrefUtils.getInt(context,"cart_summary_coupons_apply_count",1);
        int couponCount = 0;
        if (cartBean != null && cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null) {
            couponCount = cartBean.appliedCoupon.cart.size();
            for(String coupon : cartBean.appliedCoupon.cart){
                if(cartBean.categoryPromotion != null){
                    for(Promotion promotion : cartBean.categoryPromotion){
                        if(coupon.equalsIgnoreCase(promotion.couponCode)){
                            couponCount -- ;
                        }
                    }
                }
                if(cartBean.marketPlacePromotion != null){
                    for(Promotion promotion : cartBean.marketPlacePromotion){
                        if(coupon.equalsIgnoreCase(promotion.couponCode)){
                            couponCount -- ;
                        }
                    }
                }
            }
        }
        if(cartSummaryCouponCount <= couponCount){
            isAllow = false;
        }
        return isAllow;
    }
    /**
     * Returns the first applied coupon after skipping a leading run of auto-applicable or
     * promotion coupons, stopping at the first coupon that is neither. Example: [AUTO1, SAVE5,
     * PROMO] with AUTO1 auto-applicable returns SAVE5. Returns null when every coupon is skipped
     * or none are applied.
     */
    public static String getAppliedCouponCode(CartBean cartBean){
        if (cartBean != null && cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null && cartBean.appliedCoupon.cart.size() > 0) {
            int index = 0;
            for(int i=0;i<cartBean.appliedCoupon.cart.size();i++) {
                // autoApplicableCoupons is checked with the lower-cased coupon, so it matches only
                // lower-case entries, while promotion codes are compared ignoring case.
                if ((cartBean.autoApplicableCoupons != null && cartBean.autoApplicableCoupons.contains(cartBean.appliedCoupon.cart.get(i).toLowerCase()))
                        || hasPromotionCoupon(cartBean.categoryPromotion, cartBean.appliedCoupon.cart.get(i))
                        || hasPromotionCoupon(cartBean.marketPlacePromotion, cartBean.appliedCoupon.cart.get(i))) {
                    index++;
                } else {
                    break;
                }
            }
            if(index < cartBean.appliedCoupon.cart.size()) {
                return cartBean.appliedCoupon.cart.get(index);
            }
        }
        return null;
    }

    /**
     * Case-insensitive match against each promotion's couponCode; a null list matches nothing.
     * coupon must be non-null.
     */
    private static boolean hasPromotionCoupon(List<Promotion> promotions, String coupon) {
        if (promotions != null) {
            for (Promotion promotion : promotions) {
                if (coupon.equalsIgnoreCase(promotion.couponCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checkout variant: it also discounts coupons found in autoApplicableCoupons, and blocks more
     * coupons only when the limit is reached and the cart has no category or marketplace promotion
     * at all. cartBean must be non-null, since its promotion lists are read first. Example: limit
     * 1, one user coupon, no promotions returns false; any promotion present returns true.
     */
    public static boolean isMoreCouponAllowCheckout(Context context, CartBean cartBean) {
        boolean isAllow = true;
        int cartSummaryCouponCount = SharedPrefUtils.getInt(context,"cart_summary_coupons_apply_count",1);
        int promotionSize = 0;
        if(cartBean.categoryPromotion != null){
            promotionSize = cartBean.categoryPromotion.size();
        }
        if(cartBean.marketPlacePromotion != null) {
            promotionSize += cartBean.marketPlacePromotion.size();
        }
        int couponCount = 0;
        if (cartBean != null && cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null) {
            couponCount = cartBean.appliedCoupon.cart.size();
            for(String coupon : cartBean.appliedCoupon.cart){
                if(cartBean.categoryPromotion != null){
                    for(Promotion promotion : cartBean.categoryPromotion){
                        if(coupon.equalsIgnoreCase(promotion.couponCode)){
                            couponCount -- ;
                        }
                    }
                }
                if(cartBean.marketPlacePromotion != null){
                    for(Promotion promotion : cartBean.marketPlacePromotion){
                        if(coupon.equalsIgnoreCase(promotion.couponCode)){
                            couponCount -- ;
                        }
                    }
                }
                if(cartBean.autoApplicableCoupons != null){
                    for(String autocoupon : cartBean.autoApplicableCoupons){
                        if(coupon.equalsIgnoreCase(autocoupon)){
                            couponCount -- ;
                        }
                    }
                }
            }
        }
        if(cartSummaryCouponCount <= couponCount && promotionSize <= 0){
            isAllow = false;
        }
        return isAllow;
    }

    /**
     * Tracks a wishlist add for the first bean only, to Firebase Analytics, the Facebook app event
     * logger and MoEngageTrack; an empty list throws and is caught, so nothing is tracked.
     */
    private static void trackMoveToWishlistProductAction(List<WishlistBean> wishlistBeanList, Context context, String sourcePage) {
        try {
            WishlistBean cartBean = wishlistBeanList.get(0);
            logEventToFirebase(context,cartBean.name,cartBean.product_id,cartBean.productPrePriceTotal,false);
            // A null price is logged to the app event logger as 0; otherwise the price string is
            // parsed as a double.
            if (cartBean.productPrePriceTotal == null)
                logAddToCartEvent(cartBean.name, cartBean.product_id, "product", "INR", 0, context, false);
            else
                logAddToCartEvent(cartBean.name, cartBean.product_id, "product", "INR", Double.parseDouble(cartBean.productPrePriceTotal), context, false);

            sendDataToMoengage(cartBean, context);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("Exception in trackMoveToWishlistProductAction Tracking");


        }
    }

    /**
     * Builds an Add_to_Wishlist payload of name, price, product id and category id; context must
     * be an Activity for MoEngageTrack.
     */
    private static void sendDataToMoengage(WishlistBean cartProductBean, Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Product name", "" + cartProductBean.name);
            jsonObject.put("Price", cartProductBean.productPrePriceTotal);
            jsonObject.put("Product ID", cartProductBean.product_id);
            jsonObject.put("Category ID", cartProductBean.categoryId);
            MoEngageTrack.trackEvent("Add_to_Wishlist", jsonObject, (Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("Exception in Add_to_Wishlist Tracking");
        }
    }

    /**
     * Tracks an add to cart using the matching product from the returned cart, copied with
     * CartProductBean's copy constructor; when cartBean fails validation or has no match, an empty
     * bean is tracked. pageName, pageTypeLocal and ruleId are not read.
     */
    public static void trackAddToCartAction(CartBean cartBean, Context context, String pageName, String pageTypeLocal, String productId, String ruleId) {
        try {
            CartProductBean cartProductBean = new CartProductBean();
            try {
                if (Utils.objectValidator(cartBean)) {
                    for (int i = 0; i < cartBean.cartProductList.size(); i++) {
                        if (cartBean.cartProductList.get(i).product_id.equalsIgnoreCase(productId)) {
                            cartProductBean = new CartProductBean(cartBean.cartProductList.get(i));
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            trackMoengageData(cartProductBean,context);
            logEventToFirebase(context,cartProductBean.name,cartProductBean.product_id, "" + cartProductBean.productPrePriceTotal,true);
            //Method used to log the event.
            logAddToCartEvent(cartProductBean.name, cartProductBean.product_id, "product", "INR", cartProductBean.productPrePriceTotal, context, true);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("Exception in Addtocart Tracking");
        }
    }

    /**
     * Logs add_to_cart or add_to_wishlist to Firebase Analytics with quantity 1, currency INR,
     * name, id and price as strings, plus a fixed value string that differs between the two
     * events.
     */
    private static void logEventToFirebase(Context context,String productName, String productId, String price, boolean isFromAdToCart) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle params1 = new Bundle();
            params1.putString("quantity", "1");
            params1.putString("currency", "INR");
            params1.putString("item_name", productName);
            params1.putString("item_id", productId);
            params1.putString("price", price);
            if (isFromAdToCart) {
                params1.putString("value", "1000");
                mFirebaseAnalytics.logEvent("add_to_cart", params1);
            } else {
                params1.putString("value", "500");
                mFirebaseAnalytics.logEvent("add_to_wishlist", params1);
            }
        }catch (Exception e){
            Logger.log(e);
        }
    }

    /**
     * Loads extended order data with cm data for orderId, collecting each child order and summing
     * every cm_data entry's cm and transactional_revenue as floats. The listener gets the
     * ChildOrder with code 0, or null with code 1 on failure.
     */
    public void getChildOrder(Context context, String orderId, NetworkRequestListener<ChildOrder> networkRequestListener){
        NetworkRequest.ResponseListener<ChildOrder> responseListener = new NetworkRequest.ResponseListener<ChildOrder>() {
            @Override
            public ChildOrder parseData(String jsonString) {
                try {
                    JSONObject jsonObject = JsonUtils.getJsonObject("response", new JSONObject(jsonString));
                    JSONObject childs = JsonUtils.getJsonObject("childs", jsonObject);
                    ChildOrder childOrder = new ChildOrder();
                    Iterator<String> iterator;
                    float totalCM = 0.0f;
                    float totalRevenue = 0.0f;
                    if (childs != null) {
                        iterator = childs.keys();
                        while (iterator.hasNext()) {
                            JSONObject child = JsonUtils.getJsonObject(iterator.next(), childs);
                            ChildOrder.ChildOderDetail childOderDetail = new ChildOrder().new ChildOderDetail();
                            childOderDetail.orderId = JsonUtils.getString("order_id", child);
                            childOderDetail.total = JsonUtils.getString("total", child);
                            childOderDetail.metaId = JsonUtils.getString("meta_category_id", child);
                            JSONArray cmArray = JsonUtils.getJsonArray("cm_data", child);
                            if (cmArray != null) {
                                for (int i = 0; i < cmArray.length(); i++) {
                                    JSONObject eachJson = JsonUtils.getJsonObject(i, cmArray);
                                    String cm = JsonUtils.getString("cm", eachJson);
                                    String transactionRevenue = JsonUtils.getString("transactional_revenue", eachJson);
                                    // The cm and revenue lists are flat across all children, so
                                    // their entries no longer say which child they came from.
                                    childOrder.cm.add(cm);
                                    childOrder.transactionalRevenue.add(transactionRevenue);
                                    // Example: two cm_data entries with cm 10.5 and 4.5 leave
                                    // totalCm at 15.0.
                                    totalCM = totalCM + Utils.parseFloat(cm);
                                    totalRevenue = totalRevenue + Utils.parseFloat(transactionRevenue);
                                }
                            }
                            childOrder.childOderDetails.add(childOderDetail);
                        }
                    }
                    JSONObject products = JsonUtils.getJsonObject("products", jsonObject);
                    // products must be present: a missing object throws and the whole result
                    // becomes null. parentmetaId ends as the last product's meta_category_id in
                    // key iteration order.
                    iterator = products.keys();
                    String parentmetaId = "";
                    while (iterator.hasNext()) {
                        JSONObject eachproduct = JsonUtils.getJsonObject(iterator.next(), products);
                        parentmetaId = JsonUtils.getString("meta_category_id", eachproduct);
                    }
                    childOrder.totalCm = totalCM;
                    childOrder.totalRevenue = totalRevenue;
                    childOrder.parentmetaId = parentmetaId;
                    childOrder.directCm = JsonUtils.getInt("direct_cm", jsonObject);

                    return childOrder;
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(ChildOrder childOrder) {
                if (networkRequestListener != null) {
                    if (Utils.objectValidator(childOrder)) {
                        networkRequestListener.onResponse(childOrder, 0);
                    } else {
                        networkRequestListener.onResponse(null, 1);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (networkRequestListener != null) {
                    networkRequestListener.onResponse(null, 1);
                }
            }
        };
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("order_id", orderId);
            requestBody.put("platform", "A");
            requestBody.put("type", "extended");
            requestBody.put("get_cm_data", 1);
        } catch (Exception e) {
            Logger.log(e);
        }
        NetworkRequest request = new NetworkRequest(context, String.class, responseListener);
        request.setBody(requestBody.toString());
        request.setRequestMethod(Request.Method.POST);
        request.execute(ApiUrl.GET_CHILD_ORDER);
    }

    /**
     * Requests only the GRI and GRF fields for orderId and returns GRI from response.order_data;
     * an absent or empty value reaches the listener as null with code 1.
     */
    public void getRequestId(Context context, String orderId, NetworkRequestListener<String> networkRequestListener){
        NetworkRequest.ResponseListener<String> responseListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String jsonString) {
                try {
                    return JsonUtils.getString("GRI", JsonUtils.getJsonObject("order_data", JsonUtils.getJsonObject("response", new JSONObject(jsonString))));
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(String GRI) {
                if(networkRequestListener != null){
                    if(Utils.objectValidator(GRI)) {
                        networkRequestListener.onResponse(GRI, 0);
                    }else {
                        networkRequestListener.onResponse(null,1);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if(networkRequestListener != null) {
                    networkRequestListener.onResponse(null, 1);
                }
            }
        };
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("order_id",orderId);
            requestBody.put("platform","A");
            requestBody.put("type","custom");
            requestBody.put("get_cm_data",1);
            JSONArray fields = new JSONArray();
            fields.put("GRI");
            fields.put("GRF");
            requestBody.put("fields",fields);
        }catch (Exception e){
            Logger.log(e);
        }
        NetworkRequest request = new NetworkRequest(context,responseListener);
        request.setBody(requestBody.toString());
        request.setRequestMethod(Request.Method.POST);
        request.execute(ApiUrl.GET_CHILD_ORDER);
    }

    /**
     * Reads total, subtotal, cod_fee, payment option, profile id and b_zipcode for orderId into a
     * new CartBean while a progress dialog is shown. A reply without a response object gives null
     * with code 1.
     */
    public void getOrderDetails(Context context, String orderId, final NetworkRequestListener<CartBean> networkRequestListener){
        final CustomProgressDialog mProgressDialog = CustomProgressDialog.show(context, "", "");
        NetworkRequest.ResponseListener<CartBean> responseListener = new NetworkRequest.ResponseListener<CartBean>() {
            @Override
            public CartBean parseData(String jsonString) {
                try {
                    JSONObject jsonObject = JsonUtils.getJsonObject("response", new JSONObject(jsonString));
                    if(jsonObject != null) {
                        CartBean cartBean = new CartBean();
                        cartBean.total = JsonUtils.getInt("total", jsonObject);
                        cartBean.subTotal = JsonUtils.getInt("subtotal",jsonObject);
                        cartBean.codApplicableFee = JsonUtils.getInt("cod_fee",jsonObject);
                        cartBean.paymentOptionId = JsonUtils.getString("payment_option_id",jsonObject);
                        JSONObject userObject = JsonUtils.getJsonObject("user", jsonObject);
                        cartBean.userProfileId = JsonUtils.getString("profile_id",userObject);
                        cartBean.pincode = JsonUtils.getString("b_zipcode", userObject);
                        return cartBean;
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(CartBean cartBean) {
                CustomProgressDialog.dismiss(mProgressDialog);
                if(networkRequestListener != null) {
                    if (Utils.objectValidator(cartBean)) {
                        networkRequestListener.onResponse(cartBean, 0);
                    } else {
                        networkRequestListener.onResponse(null, 1);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                CustomProgressDialog.dismiss(mProgressDialog);
                if(networkRequestListener != null) {
                    networkRequestListener.onResponse(null, 1);
                }
            }
        };
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("order_id", orderId);
            requestBody.put("platform","A");
            requestBody.put("type", "extended");
        } catch (Exception e) {
            Logger.log(e);
        }
        NetworkRequest request = new NetworkRequest(context, String.class, responseListener);
        request.setBody(requestBody.toString());
        request.setRequestMethod(Request.Method.POST);
        request.execute(ApiUrl.GET_CHILD_ORDER);
    }

    /**
     * Converts orderId to payment option 61 with codFee and reports the reply's top-level status
     * string; an empty status counts as failure with code 1.
     */
    public void convertPrepaidToCod(Context context, String orderId, String codFee, NetworkRequestListener<String> networkRequestListener){
        NetworkRequest.ResponseListener<String> responseListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String jsonString) {
                try {
                    return JsonUtils.getString("status",new JSONObject(jsonString));
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(String status) {
                if (networkRequestListener != null) {
                    if (Utils.objectValidator(status)) {
                        networkRequestListener.onResponse(status, 0);
                    } else {
                        networkRequestListener.onResponse(null, 1);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if(networkRequestListener != null) {
                    networkRequestListener.onResponse(null, 1);
                }
            }
        };
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("order_id",orderId);
            requestBody.put("platform","A");
            requestBody.put("payment_option_id","61");
            requestBody.put("cod_fee",codFee);
        }catch (Exception e) {
            Logger.log(e);
        }
        NetworkRequest request = new NetworkRequest(context, String.class,responseListener);
        request.setBody(requestBody.toString());
        request.setRequestMethod(Request.Method.POST);
        request.execute(ApiUrl.CONVERT_PREPAID_TO_COD);
    }

    /**
     * Fetches the choices for a failed payment by appending orderId to the URL; no body or method
     * is set here. The bean holds the change, convert and pay-again flags, the messages and the
     * cod_fees value.
     */
    public void getDataForPaymentFailed(Context context, String orderId, final NetworkRequestListener<PaymentFailBean> networkRequestListener){
        NetworkRequest.ResponseListener<PaymentFailBean> responseListener = new NetworkRequest.ResponseListener<PaymentFailBean>() {
            @Override
            public PaymentFailBean parseData(String jsonString) {
                try {
                    JSONObject jsonObject = JsonUtils.getJsonObject("response", new JSONObject(jsonString));
                    PaymentFailBean paymentFailBean = new PaymentFailBean();
                    paymentFailBean.changePaymentMethodEnabled = JsonUtils.getBooleanFromString("change_payment_enabled",jsonObject);
                    paymentFailBean.covertToCodEnabled = JsonUtils.getBooleanFromString("convert_to_cod_enabled",jsonObject);
                    paymentFailBean.payAgainEnabled = JsonUtils.getBooleanFromString("pay_again_enabled",jsonObject);
                    paymentFailBean.displayMessage = JsonUtils.getString("display_message",jsonObject);
                    paymentFailBean.codFee = JsonUtils.getString("cod_fees",jsonObject);
                    paymentFailBean.pgwErrorMessage = JsonUtils.getString("pgw_error_message",jsonObject);
                    return paymentFailBean;
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(PaymentFailBean paymentFailBean) {
                if (networkRequestListener != null) {
                    if (Utils.objectValidator(paymentFailBean)) {
                        networkRequestListener.onResponse(paymentFailBean, 0);
                    } else {
                        networkRequestListener.onResponse(null, 1);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if(networkRequestListener != null) {
                    networkRequestListener.onResponse(null, 1);
                }
            }
        };

        NetworkRequest request = new NetworkRequest(context, String.class,responseListener);
        request.setSecureBody(true);
        request.execute(ApiUrl.GET_DATA_FOR_PAYMENT_FAIL + orderId);
    }

    /**
     * Requests a payment iframe url and ref_id for the cart or existing order described by
     * requestBean and cartBean; guests are marked with guestUser 1. The listener gets the Momoe
     * bean with code 0, or null with code 1.
     */
    public void getMomoeIframe(Context context, CartBean cartBean, MomoeIframeRequest requestBean, NetworkRequestListener<Momoe> networkRequestListener){
        NetworkRequest.ResponseListener<Momoe> responseListener = new NetworkRequest.ResponseListener<Momoe>() {
            @Override
            public Momoe parseData(String jsonString) {
                try {
                    JSONObject response = new JSONObject(jsonString);
                    Momoe momoe = new Momoe();
                    JSONObject jsonObject = JsonUtils.getJsonObject("response", response);
                    momoe.refId = JsonUtils.getString("ref_id",jsonObject);
                    momoe.url = JsonUtils.getString("iframe",jsonObject);
                    return momoe;
                }catch (Exception e){
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(Momoe mommoe) {
                if (networkRequestListener != null) {
                    if (Utils.objectValidator(mommoe)) {
                        networkRequestListener.onResponse(mommoe, 0);
                    } else {
                        networkRequestListener.onResponse(null, 1);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if(networkRequestListener != null) {
                    networkRequestListener.onResponse(null, 1);
                }
            }
        };
        JSONObject requestBody = new JSONObject();
        try {
            String userId = SharedPrefUtils.getString(context, "user_id", "");
            boolean isLogin = SharedPrefUtils.getBoolean(context, "login_status_new", false);
            // order_id is sent only when requestBean holds a valid one.
            if(Utils.objectValidator(requestBean.orderId)) {
                requestBody.put("order_id", requestBean.orderId);
            }
            requestBody.put("type","eWVz");
            requestBody.put("quick_payment_enable",requestBean.quickPay);
            requestBody.put("user_id", userId);
            requestBody.put("cart_service_id", requestBean.cartServiceId);
            requestBody.put("platform","A");
            requestBody.put("payment_option_id",requestBean.paymentOptionId);
            if(cartBean != null && cartBean.cbUsed != 0){
                requestBody.put("clues_bucks_applied",cartBean.cbUsed);
            }
            if(requestBean.oneStepCheckout == 1) {
                requestBody.put("one_step_checkout_enable", 1);
            }
            requestBody.put("momoe_iframe_ui_version",1.2);
            JSONArray couponsArray = new JSONArray();
            if (cartBean != null && cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null) {
                for (String coupon : cartBean.appliedCoupon.cart) {
                    couponsArray.put(coupon);
                }
            }
            if (couponsArray.length() > 0) {
                requestBody.put("coupon_codes", couponsArray);
            }
            if (cartBean != null && cartBean.giftCertificates != null && cartBean.giftCertificates.giftCerts != null) {
                JSONObject giftCertificatesObject = new JSONObject();
                JSONArray giftCertsArray = new JSONArray();
                for (GiftCert giftCert : cartBean.giftCertificates.giftCerts) {
                    JSONObject giftCertJSON = new JSONObject();
                    giftCertJSON.put("code", giftCert.code);
                    giftCertJSON.put("id", giftCert.id);
                    giftCertsArray.put(giftCertJSON);
                }
                giftCertificatesObject.put("gift_certificates", giftCertsArray);
                giftCertificatesObject.put("amount_used", cartBean.giftCertificates.amountUsed);
                requestBody.put("gift_certificates", giftCertificatesObject);
            }
            requestBody.put("pay_again",requestBean.payAgain);
            requestBody.put("muid",requestBean.muid);
            if(!isLogin) {
                requestBody.put("guestUser", 1);
            }
            requestBody.put("saved_card",requestBean.savedCard);

            // The profile id goes under both user_profile_id and profileId; with a null cartBean
            // neither key nor pincode is sent.
            if(cartBean != null) {
                requestBody.put("user_profile_id", cartBean.userProfileId);
                requestBody.put("profileId", cartBean.userProfileId);
                requestBody.put("pincode", cartBean.pincode);
            }

            try {
                String omniVisiterId = SharedPrefUtils.getString(context, "omniture_visiter_marketing_id", "");
                if(Utils.objectValidator(omniVisiterId)) {
                    requestBody.put("omniture_mcid", omniVisiterId);
                    requestBody.put("visitor_id", omniVisiterId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        NetworkRequest request = new NetworkRequest(context, String.class,responseListener);
        request.setSecureRequest(true);
        request.setBody(requestBody.toString());
        request.setRequestMethod(Request.Method.POST);
        request.execute(ApiUrl.GET_MOMOE_IFRAME);
    }

    /**
     * Fetches UPI request parameters, then continues the flow: for 183 with no order yet it places
     * the order, and for 187 outside HomeActivity it places an order with the returned ref id or
     * opens the SDK on the existing order. networkRequestListener is called first in onResponse
     * and must be non-null there.
     */
    public void getUpiRequestData(final Activity context, final CartBean cartBean, final String paymentOptionId, final String orderId, final String productId,
                                  final String selectedOption, final String paymentOptionName, final String phoneNumber, final NetworkRequestListener<UpiRequestBean> networkRequestListener, boolean payAgain
                                  , final boolean isGuestLogin, final int cartServiceId) {
        NetworkRequest.ResponseListener<UpiRequestBean> responseListener = new NetworkRequest.ResponseListener<UpiRequestBean>() {
            @Override
            public UpiRequestBean parseData(String jsonString) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    UpiRequestBean upiRequestBean = new UpiRequestBean();
                    // Fields come from response.pgwRequestParams; a nested iframe value, when it
                    // is a JSON object, supplies the merchant fields.
                    JSONObject upi = JsonUtils.getJsonObject("pgwRequestParams", JsonUtils.getJsonObject("response", jsonObject));

                    if(upi != null && upi.has("iframe") && upi.get("iframe") instanceof JSONObject) {
                        try {
                            JSONObject object = JsonUtils.getJsonObject("iframe", upi);
                            upiRequestBean.merchantId = JsonUtils.getString("merchantId", object);
                            upiRequestBean.merchantChannelId = JsonUtils.getString("merchantChannelId", object);
                            upiRequestBean.merchantRequestId = JsonUtils.getString("merchantRequestId", object);
                            upiRequestBean.merchantCustomerId = JsonUtils.getString("merchantCustomerId", object);
                            upiRequestBean.mcc = JsonUtils.getString("mcc", object);
                            upiRequestBean.amount = JsonUtils.getString("amount", object);
                            upiRequestBean.currency = JsonUtils.getString("currency", object);
                            upiRequestBean.transactionDescription = JsonUtils.getString("transactionDescription", object);
                            upiRequestBean.orderId = JsonUtils.getString("orderId", object);
                            upiRequestBean.udfParameters = JsonUtils.getString("udfParameters", object);
                            upiRequestBean.isStrictPaymentFlow = JsonUtils.getString("isStrictPaymentFlow", object);
                            upiRequestBean.showOtherPaymentOptions = JsonUtils.getString("showOtherPaymentOptions", object);
                            upiRequestBean.otherPaymentOptionType = JsonUtils.getString("otherPaymentOptionType", object);
                            upiRequestBean.merchantChecksum = JsonUtils.getString("merchantChecksum", object);
                            upiRequestBean.refId = JsonUtils.getString("ref_id", object);
                        } catch (Exception e) {
                            Logger.log(e);
                        }
                    }
                    // ref_id is assigned again from pgwRequestParams, replacing any value read
                    // from the iframe object.
                    if(upi != null) {
                        upiRequestBean.pa = JsonUtils.getString("pa", upi);
                        upiRequestBean.pn = JsonUtils.getString("pn", upi);
                        upiRequestBean.mc = JsonUtils.getString("mc", upi);
                        upiRequestBean.tn = JsonUtils.getString("tn", upi);
                        upiRequestBean.am = JsonUtils.getString("am", upi);
                        upiRequestBean.custId = JsonUtils.getString("cus_id", upi);
                        upiRequestBean.cu = JsonUtils.getString("cu", upi);
                        upiRequestBean.tr = JsonUtils.getString("tr", upi);
                        upiRequestBean.supportedMethods = JsonUtils.getString("supported_methods", upi);
                        upiRequestBean.refId = JsonUtils.getString("ref_id", upi);
                    }
                    // A bean is returned even when pgwRequestParams is missing; only an exception
                    // gives null.
                    return upiRequestBean;
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(UpiRequestBean upiRequestBean) {
                // Utils.objectValidator on the bean decides success; on failure the listener hears
                // code 1 and an error toast asks the user to retry or pick another option.
                if(Utils.objectValidator(upiRequestBean)){
                    networkRequestListener.onResponse(upiRequestBean,0);
                    if("183".equalsIgnoreCase(paymentOptionId)){
                        if(!Utils.objectValidator(orderId)){
                            CartUtils cartUtils = new CartUtils();
                            // cartBean must be non-null here, since its profile id and pincode are
                            // read for the new order.
                            cartUtils.placeOrder(context, null, paymentOptionId, productId, cartBean.userProfileId, cartBean.pincode, selectedOption, cartBean, paymentOptionName, phoneNumber);
                        }
                    }
                    else if("187".equalsIgnoreCase(paymentOptionId)){
                        if(!(context instanceof HomeActivity)) {
                            if (!Utils.objectValidator(orderId)) {
                                CartUtils cartUtils = new CartUtils();
                                cartUtils.placeMomoeOrder(context, null, paymentOptionId, productId, cartBean.userProfileId, cartBean.pincode, selectedOption, cartBean, paymentOptionName, phoneNumber, upiRequestBean.refId, null, cartServiceId);
                            }else {
                                if (context instanceof PaymentModeActivity) {
                                    ((PaymentModeActivity) context).openTezSdk(orderId);
                                } else if (context instanceof PaymentResultActivity) {
                                    ((PaymentResultActivity) context).openTezSdk(orderId);
                                }
                            }
                        }
                    }
                }else {
                    networkRequestListener.onResponse(upiRequestBean, 1);
                    Toast.makeText(context,"Error in UPI payment. Please try again later or select other payment option.",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(VolleyError error) {
                if(networkRequestListener != null) {
                    networkRequestListener.onResponse(null, 1);
                }
            }
        };
        JSONObject requestBody = new JSONObject();
        try {
            String userId = SharedPrefUtils.getString(context, "user_id", "");
            boolean isLogin = SharedPrefUtils.getBoolean(context, "login_status_new", false);
            if(Utils.objectValidator(orderId)) {
                requestBody.put("order_id", orderId);
            }
            requestBody.put("user_id", userId);
            requestBody.put("cart_service_id", cartServiceId);
            requestBody.put("platform","A");
            requestBody.put("payment_option_id",paymentOptionId);
            if(cartBean != null && cartBean.cbUsed != 0){
                requestBody.put("clues_bucks_applied",cartBean.cbUsed);
            }
            JSONArray couponsArray = new JSONArray();
            if (cartBean != null && cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null) {
                for (String coupon : cartBean.appliedCoupon.cart) {
                    couponsArray.put(coupon);
                }
            }
            if (couponsArray.length() > 0) {
                requestBody.put("coupon_codes", couponsArray);
            }
            if (cartBean != null && cartBean.giftCertificates != null && cartBean.giftCertificates.giftCerts != null) {
                JSONObject giftCertificatesObject = new JSONObject();
                JSONArray giftCertsArray = new JSONArray();
                for (GiftCert giftCert : cartBean.giftCertificates.giftCerts) {
                    JSONObject giftCertJSON = new JSONObject();
                    giftCertJSON.put("code", giftCert.code);
                    giftCertJSON.put("id", giftCert.id);
                    giftCertsArray.put(giftCertJSON);
                }
                giftCertificatesObject.put("gift_certificates", giftCertsArray);
                giftCertificatesObject.put("amount_used", cartBean.giftCertificates.amountUsed);
                requestBody.put("gift_certificates", giftCertificatesObject);
            }
            // pay_again is always sent, as 1 or 0.
            if(payAgain)
                requestBody.put("pay_again",1);
            else
                requestBody.put("pay_again",0);
            if(!isLogin) {
                requestBody.put("guestUser", 1);
            }
            if(cartBean != null) {
                requestBody.put("user_profile_id", cartBean.userProfileId);
                requestBody.put("profileId", cartBean.userProfileId);
                requestBody.put("pincode", cartBean.pincode);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        NetworkRequest request = new NetworkRequest(context, String.class,responseListener);
        request.setSecureRequest(true);
        request.setBody(requestBody.toString());
        request.setRequestMethod(Request.Method.POST);
        request.execute(ApiUrl.GET_UPI_REQUEST_DATA);
    }

    /**
     * Posts the UPI app's response map for orderId and opens the result screen as success only
     * when the returned redirect_url passes isPaymentSuccess; network errors and other urls open
     * it as failed. A non-Home host is finished, while HomeActivity pops its current fragment
     * instead.
     */
    public void sendUpiResponse(final Activity context, HashMap<String, String> hashMap, final String orderId, final String productId,
                                final String selectedOption, final CartBean cartBean, final String paymentOptionName, final String paymentOptionId, final boolean isGuestLogin){
        final CustomProgressDialog mProgressDialog = CustomProgressDialog.show(context, "", "");
        NetworkRequest.ResponseListener<String> responseListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String jsonString) {
                try {
                    JSONObject jsonObject = JsonUtils.getJsonObject("response", new JSONObject(jsonString));
                    return JsonUtils.getString("redirect_url",jsonObject);
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(String redirectUrl) {
                CustomProgressDialog.dismiss(mProgressDialog);
                // isPaymentSuccess accepts null, so a reply without redirect_url counts as a
                // failed payment.
                if (isPaymentSuccess(redirectUrl)) {
                    CartUtils cartUtils = new CartUtils();
                    cartUtils.openPaymentResult(context, orderId, productId, "success", selectedOption, cartBean, paymentOptionName, paymentOptionId, isGuestLogin);
                    if(!(context instanceof HomeActivity))
                        context.finish();
                    else
                        ((ShopcluesBaseActivity) context).popFragment();
                } else {
                    CartUtils cartUtils = new CartUtils();
                    cartUtils.openPaymentResult(context, orderId, productId, "failed", selectedOption, cartBean, paymentOptionName, paymentOptionId, isGuestLogin);
                    if(!(context instanceof HomeActivity))
                        context.finish();
                    else
                        ((ShopcluesBaseActivity) context).popFragment();
                }
            }

            @Override
            public void onError(VolleyError error) {
                CustomProgressDialog.dismiss(mProgressDialog);
                CartUtils cartUtils = new CartUtils();
                cartUtils.openPaymentResult(context, orderId, productId, "failed", selectedOption, cartBean, paymentOptionName, paymentOptionId, isGuestLogin);
                if(!(context instanceof HomeActivity))
                    context.finish();
                else
                    ((ShopcluesBaseActivity) context).popFragment();
            }
        };
        JSONObject requestBody = new JSONObject();
        try {
            // Option 187 selects one gateway tag; every other option gets the other.
            if("187".equalsIgnoreCase(paymentOptionId)){
                requestBody.put("sc_pgw","tez");
            }else {
                requestBody.put("sc_pgw", "axisUpi");
            }
            requestBody.put("sc_return_response",1);
            // The map is wrapped as a JSON object, so its values travel as strings under response.
            requestBody.put("response", new JSONObject(hashMap));
        }catch (Exception e){
            e.printStackTrace();
        }
        NetworkRequest request = new NetworkRequest(context,String.class,responseListener);
        request.setSecureRequest(true);
        request.setBody(requestBody.toString());
        request.setRequestMethod(Request.Method.POST);
        request.execute(ApiUrl.SEND_UPI_RESPONSE + orderId);
    }

    /**
     * Sends a Product Purchased event through MoEngageTrack with name, amount, selling price and
     * product id; context must be an Activity.
     */
    public static void trackAddToWishListAppsFlyer(CartProductBean cartProductBean, Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product", "" + cartProductBean.name);
            jsonObject.put("quantity", cartProductBean.amount);
            jsonObject.put("price", cartProductBean.sellingPrice);
            jsonObject.put("product_id", cartProductBean.product_id);
            MoEngageTrack.trackEvent("Product Purchased", jsonObject, (Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("Exception in Addtocart Tracking");
        }
    }

    /**
     * Sends an Added to cart event through MoEngageTrack with name, quantity, selling price and
     * product id; context must be an Activity.
     */
    public static void trackMoengageData(CartProductBean cartProductBean, Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product", "" + cartProductBean.name);
            jsonObject.put("quantity", cartProductBean.quantity);
            jsonObject.put("price", cartProductBean.sellingPrice);
            jsonObject.put("product_id", cartProductBean.product_id);

            MoEngageTrack.trackEvent("Added to cart", jsonObject, (Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("Exception in Addtocart Tracking");
        }
    }

    /**
     * Logs the app event logger's add-to-cart or add-to-wishlist event with productValue as the
     * event value and name, id, content type and currency as parameters.
     */
    public static void logAddToCartEvent(String mProductTitle, String mProductId, String productDescription, String currency, double productValue, Context context, boolean isFromAdToCart) {
        try {
            Bundle parameters = new Bundle();
            parameters.putString("fb_content", mProductTitle);
            parameters.putString("fb_content_id", mProductId);
            parameters.putString("fb_content_type", productDescription);
            parameters.putString("fb_currency", currency);
            if (isFromAdToCart)
                AppEventsLogger.newLogger(context).logEvent(
                        "fb_mobile_add_to_cart",
                        productValue,
                        parameters);
            else
                AppEventsLogger.newLogger(context).logEvent(
                        "fb_mobile_add_to_wishlist",
                        productValue,
                        parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A URL counts as failed when it contains acart/paymentfailed, or contains payment?order_id=
     * with a status query of f in any case. url must be non-null. Example:
     * .../payment?order_id=9&status=F is a failure.
     */
    public static boolean isPaymentFail(String url) {
        boolean is = false;
        if (url.toLowerCase().contains("acart/paymentfailed")) {
            is = true;
        } else if (url.toLowerCase().contains("payment?order_id=") && "f".equalsIgnoreCase(Uri.parse(url).getQueryParameter("status"))) {
            is = true;
        }
        return is;
    }

    /**
     * Matches acart/orderconfirmation, or payment?order_id= with a status query of p in any case;
     * a null url is not a success. Example: .../payment?order_id=9&status=p returns true.
     */
    public static boolean isPaymentSuccess(String url) {
        if (url != null) {
            if (url.toLowerCase().contains("acart/orderconfirmation")) {
                return true;
            } else if (url.toLowerCase().contains("payment?order_id=") && "p".equalsIgnoreCase(Uri.parse(url).getQueryParameter("status"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whole minutes between two millisecond times, truncated toward zero. Example: 150000 ms apart
     * gives 2.
     */
    private static long getMinutesDifference(long timeStart, long timeStop) {
        long diff = timeStop - timeStart;
        return diff / (1000 * 60);
    }

    /**
     * Sets the WA notification status for phone and returns the server's show_wa_notification
     * value; a failure or empty value reports "0" with code 1 instead of null.
     */
    public void updateUserNotification(Context context, String phone, String status, NetworkRequestListener<String> networkRequestListener){
        NetworkRequest.ResponseListener<String> responseListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String jsonString) {
                try {
                    JSONObject jsonObject = JsonUtils.getJsonObject("response", new JSONObject(jsonString));
                    return JsonUtils.getString("show_wa_notification", jsonObject);
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(String status) {
                if (networkRequestListener != null) {
                    if (Utils.objectValidator(status)) {
                        networkRequestListener.onResponse(status, 0);
                    } else {
                        networkRequestListener.onResponse("0", 1);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (networkRequestListener != null) {
                    networkRequestListener.onResponse("0", 1);
                }
            }
        };
        JSONObject requestBody = new JSONObject();
        try {
            if (Utils.objectValidator(SharedPrefUtils.getString(context, "user_id", ""))) {
                requestBody.put("user_id", SharedPrefUtils.getString(context, "user_id", ""));
            }
            requestBody.put("key","YOUR_API_KEY");
            requestBody.put("platform","A");
            requestBody.put("phone", phone);
            // type is a single string here, while getUserNotification sends the same type as a
            // one-element array.
            requestBody.put("type","WA");
            requestBody.put("notification_status_value",status);

        } catch (Exception e) {
            Logger.log(e);
        }
        NetworkRequest request = new NetworkRequest(context, String.class, responseListener);
        request.setSecureBody(true);
        request.setBody(requestBody.toString());
        request.setRequestMethod(Request.Method.POST);
        request.execute(ApiUrl.GET_USER_NOTIFICATION);
    }

    /**
     * Reads show_wa_notification for phone from the same endpoint as updateUserNotification; a
     * failure or empty value reports "0" with code 1.
     */
    public void getUserNotification(Context context, String phone, NetworkRequestListener<String> networkRequestListener){
        NetworkRequest.ResponseListener<String> responseListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String jsonString) {
                try {
                    JSONObject jsonObject = JsonUtils.getJsonObject("response", new JSONObject(jsonString));
                    return JsonUtils.getString("show_wa_notification", jsonObject);
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(String status) {
                if (networkRequestListener != null ) {
                    if (Utils.objectValidator(status)) {
                        networkRequestListener.onResponse(status, 0);
                    } else {
                        networkRequestListener.onResponse("0", 1);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (networkRequestListener != null) {
                    networkRequestListener.onResponse("0", 1);
                }
            }
        };
        JSONObject requestBody = new JSONObject();
        try {
            if (Utils.objectValidator(SharedPrefUtils.getString(context, "user_id", ""))) {
                requestBody.put("user_id", SharedPrefUtils.getString(context, "user_id", ""));
            }
            requestBody.put("key","YOUR_API_KEY");
            requestBody.put("platform","A");
            requestBody.put("phone", phone);
            JSONArray type = new JSONArray();
            type.put("WA");
            requestBody.put("type",type);


        } catch (Exception e) {
            Logger.log(e);
        }
        NetworkRequest request = new NetworkRequest(context, String.class, responseListener);
        request.setSecureBody(true);
        request.setBody(requestBody.toString());
        request.setRequestMethod(Request.Method.POST);
        request.execute(ApiUrl.GET_USER_NOTIFICATION);
    }

    /**
     * Sends a generate_otp event for wallet linking; the reply is parsed but both callbacks are
     * empty, so linkWalletDialog updates its UI without waiting for the result.
     */
    private void generateOtp(final Context context, String phoneNumber, final String paymentOptionId) {
        NetworkRequest.ResponseListener<String> mListener = new NetworkRequest.ResponseListener<String>() {

            @Override
            public String parseData(String jsonString) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    jsonObject = jsonObject.getJSONObject("response");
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",SharedPrefUtils.getString(context,"user_id",""));
            jsonObject.put("event","generate_otp");
            jsonObject.put("payment_option_id",paymentOptionId);
            jsonObject.put("phone_no",phoneNumber);
            jsonObject.put("platform","A");
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequest mRequest = new NetworkRequest(context, String.class, mListener);
        mRequest.setSecureRequest(true);
        mRequest.setRequestMethod(Request.Method.POST);
        mRequest.setBody(jsonObject.toString());
        mRequest.execute(ApiUrl.GENERATE_OTP_WALLET_LINKING);
    }

    /**
     * Sends the OTP as a generate_token event and returns the wallet balance string, or null with
     * code 1 on a network error. order_total is sent only when amount is above 0.
     */
    private void verifyOtp(final Context context, boolean isGuestLogin, String otp, String phoneForWalletLinking, final String paymentOptionId, final int amount, final NetworkRequestListener<String> requestListener) {
        final CustomProgressDialog mProgressDialog = CustomProgressDialog.show(context);
        NetworkRequest.ResponseListener<String> mListener = new NetworkRequest.ResponseListener<String>() {

            @Override
            public String parseData(String jsonString) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    jsonObject = jsonObject.getJSONObject("response");
                    return JsonUtils.getString("balance", jsonObject);
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(String balance) {
                // requestListener must be non-null; it runs before the progress dialog closes.
                requestListener.onResponse(balance,0);
                mProgressDialog.dismiss();
            }

            @Override
            public void onError(VolleyError error) {
                requestListener.onResponse(null,1);
                mProgressDialog.dismiss();
            }

        };
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",SharedPrefUtils.getString(context,"user_id",""));
            jsonObject.put("event","generate_token");
            jsonObject.put("payment_option_id",paymentOptionId);
            if(isGuestLogin)
                jsonObject.put("guestUser",1);
            else
                jsonObject.put("guestUser",0);
            jsonObject.put("otp",otp);
            jsonObject.put("phone_no",phoneForWalletLinking);
            jsonObject.put("device_id", Utils.getAndroidId(context));
            if(amount > 0)
                jsonObject.put("order_total",amount);
            jsonObject.put("platform","A");
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetworkRequest mRequest = new NetworkRequest(context, String.class, mListener);
        mRequest.setSecureRequest(true);
        mRequest.setRequestMethod(Request.Method.POST);
        mRequest.setBody(jsonObject.toString());
        mRequest.execute(ApiUrl.VERIFY_OTP_WALLET_LINKING);
    }

    /**
     * Queries the wallet balance with a balance_query event and passes the balance, or null with
     * code 1 on error, to requestListener, which must be non-null. No progress dialog is shown and
     * the request is not marked secure.
     */
    public static void fetchWalletBalance(final Context context, boolean isGuestLogin, final String paymentOptionId, int amount, final NetworkRequestListener<String> requestListener) {
        NetworkRequest.ResponseListener<String> mListener = new NetworkRequest.ResponseListener<String>() {

            @Override
            public String parseData(String jsonString) {
                try {
                    Logger.d("JSON: " + jsonString);
                    JSONObject jsonObject = new JSONObject(jsonString);
                    jsonObject = jsonObject.getJSONObject("response");
                    return JsonUtils.getString("balance", jsonObject);
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(String balance) {
                requestListener.onResponse(balance,0);
            }

            @Override
            public void onError(VolleyError error) {
                requestListener.onResponse(null,1);
            }

        };
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",SharedPrefUtils.getString(context,"user_id",""));
            jsonObject.put("event","balance_query");
            jsonObject.put("payment_option_id",paymentOptionId);
            if(isGuestLogin)
                jsonObject.put("guestUser",1);
            else
                jsonObject.put("guestUser",0);
            jsonObject.put("device_id", Utils.getAndroidId(context));
            if(amount > 0)
                jsonObject.put("order_total",amount);
            jsonObject.put("platform","A");
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetworkRequest mRequest = new NetworkRequest(context, String.class, mListener);
        mRequest.setRequestMethod(Request.Method.POST);
        mRequest.setBody(jsonObject.toString());
        mRequest.execute(ApiUrl.FETCH_WALLET_BALANCE);
    }

    /**
     * Shows a wallet-linking dialog whose action button moves through states by its label: Get OTP
     * sends an OTP, Verify OTP or Verify and Place Order checks it, and any other label reports
     * "place" to requestListener. Option 316 gets a bottom-aligned dialog with wallet images and a
     * place-order step; other options close as soon as the OTP is verified.
     */
    public void linkWalletDialog(final Context context, final boolean isGuestLogin, String phoneNumber, final PaymentOption paymentOption, final int amount, final NetworkRequestListener<String> requestListener) {
        phoneForWalletLinking = phoneNumber;
        AlertDialog.Builder alertDialog;
        // Option 316 uses the DialogTheme1 style; every other option uses the default theme.
        if(paymentOption.paymentOptionId.equalsIgnoreCase("316"))
            alertDialog = new AlertDialog.Builder(context, R.style.DialogTheme1);
        else
            alertDialog = new AlertDialog.Builder(context);
        View inflate = View.inflate(context, R.layout.dialog_link_wallet, null);
        TextView tvHeading = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tvMsg = (TextView) inflate.findViewById(R.id.tv_msg);
        ImageView ivWallet = (ImageView) inflate.findViewById(R.id.iv_wallet);
        ImageView ivWalletLinked = (ImageView) inflate.findViewById(R.id.iv_wallet_linked);
        View llResendOTP = inflate.findViewById(R.id.ll_resend_otp);
        View llLinkingDone = inflate.findViewById(R.id.ll_linking_done);
        View llDialog = inflate.findViewById(R.id.ll_dialog);
        View tvResendOtp = inflate.findViewById(R.id.tv_resend_otp);
        final EditText etOTP = (EditText) inflate.findViewById(R.id.et_mobile);
        final TextView tvOtpSent = (TextView) inflate.findViewById(R.id.tv_otp_sent);
        final TextView tvMsg1 = (TextView) inflate.findViewById(R.id.tv_sub_heading);
        final View tvSufix = inflate.findViewById(R.id.tv_sufix);
        final TextView tvGetOtp = (TextView) inflate.findViewById(R.id.tv_get_otp);
        // The same EditText first holds the phone number, prefilled here when known, and later the
        // OTP.
        if(phoneForWalletLinking != null) {
            etOTP.setText(phoneForWalletLinking);
            etOTP.setSelection(phoneForWalletLinking.length());
        }
        tvMsg.setText(String.format(context.getString(R.string.wallet_lonk_msg),paymentOption.name));
        tvHeading.setText(String.format(context.getString(R.string.link_your_wallet),paymentOption.name));
        // For options other than 316 the button gets 20dp margins on all sides and both wallet
        // images are hidden.
        if(!paymentOption.paymentOptionId.equalsIgnoreCase("316")){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int pixels = Utils.getPixelsFromDP((Activity) context,20);
            layoutParams.setMargins(pixels,pixels,pixels,pixels);
            tvGetOtp.setLayoutParams(layoutParams);
            ivWallet.setVisibility(View.GONE);
            ivWalletLinked.setVisibility(View.GONE);
        }else {
            // Both images load the same url, showing the default image while loading and on error.
            ImageLoader imageLoader = VolleySingleton.getInstance(context).getImageLoader();
            if(paymentOption.imageUrl != null) {
                imageLoader.get(paymentOption.imageUrl, ImageLoader.getImageListener(ivWallet, R.drawable.default_image, R.drawable.default_image));
                imageLoader.get(paymentOption.imageUrl, ImageLoader.getImageListener(ivWalletLinked, R.drawable.default_image, R.drawable.default_image));
            }
        }
        View tvCross = inflate.findViewById(R.id.iv_cross);
        alertDialog.setView(inflate);
        final AlertDialog alert = alertDialog.create();
        etOTP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input disables the button; while the hint is not Enter OTP, that is during
                // phone entry, fewer than 10 characters also disables it. Example: 9 digits keep
                // it dimmed at 0.4 alpha and 10 enable it. Any edit hides the OTP-sent note.
                if(s.length() == 0) {
                    tvGetOtp.setEnabled(false);
                    tvGetOtp.setAlpha(0.4f);
                }else if(!(etOTP.getHint().toString().equalsIgnoreCase("enter otp")) && s.length() < 10){
                    tvGetOtp.setEnabled(false);
                    tvGetOtp.setAlpha(0.4f);
                }else {
                    tvGetOtp.setEnabled(true);
                    tvGetOtp.setAlpha(1f);
                }
                tvOtpSent.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });

        tvResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend uses the stored phone, hides the resend row, shows a green confirmation,
                // and brings the row back after 15 seconds.
                generateOtp(context,phoneForWalletLinking, paymentOption.paymentOptionId);
                llResendOTP.setVisibility(View.GONE);
                tvOtpSent.setVisibility(View.VISIBLE);
                tvOtpSent.setText("OTP has been sent again successfully");
                tvOtpSent.setTextColor(context.getResources().getColor(R.color.green));
                new CountDownTimer(15000, 1000) {
                    @Override
                    public void onTick(long millis) {

                    }

                    @Override
                    public void onFinish() {
                        tvOtpSent.setVisibility(View.GONE);
                        llResendOTP.setVisibility(View.VISIBLE);
                    }

                }.start();
            }
        });

        tvGetOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels are compared ignoring case, so the texts set in this handler must keep
                // these exact words for the next tap to reach the right branch.
                if (tvGetOtp.getText().toString().equalsIgnoreCase("Get OTP")) {
                    // The entered phone is saved before the field is cleared for OTP entry.
                    phoneForWalletLinking = etOTP.getText().toString();
                    generateOtp(context,phoneForWalletLinking,paymentOption.paymentOptionId);
                    if (!paymentOption.paymentOptionId.equalsIgnoreCase("316"))
                        tvGetOtp.setText("Verify OTP");
                    else
                        tvGetOtp.setText("Verify and Place Order");
                    etOTP.setHint("Enter OTP");
                    etOTP.setText("");
                    tvSufix.setVisibility(View.GONE);
                    tvMsg.setText(Html.fromHtml("OTP has been sent to your mobile: <b>" + phoneForWalletLinking + "</b>"));
                    etOTP.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    // The resend row appears 15 seconds after the first OTP is sent; the ticks do
                    // nothing.
                    new CountDownTimer(15000, 1000) {
                        @Override
                        public void onTick(long millis) {

                        }

                        @Override
                        public void onFinish() {
                            llResendOTP.setVisibility(View.VISIBLE);
                            tvOtpSent.setVisibility(View.GONE);
                        }

                    }.start();
                }else if(tvGetOtp.getText().toString().equalsIgnoreCase("VERIFY OTP") || tvGetOtp.getText().toString().equalsIgnoreCase("verify and place order")){
                    // A non-empty balance from verifyOtp means success; otherwise the field is
                    // cleared, Invalid OTP shows for 15 seconds and the resend row comes back
                    // after it.
                    verifyOtp(context, isGuestLogin, etOTP.getText().toString(), phoneForWalletLinking, paymentOption.paymentOptionId, amount, new NetworkRequestListener<String>() {
                        @Override
                        public void onResponse(String balance, int error) {
                            if(Utils.objectValidator(balance)){
                                if(paymentOption.paymentOptionId.equalsIgnoreCase("316")) {
                                    llLinkingDone.setVisibility(View.VISIBLE);
                                    llDialog.setVisibility(View.GONE);
                                    tvGetOtp.setText("Place Order");
                                    // Example: amount 500 and balance 350 give a shortfall of 150,
                                    // so the label reads Add, the rupee symbol, 150, and Place
                                    // Order.
                                    if(Utils.parseInt(balance) < amount){
                                        tvMsg1.setText(Html.fromHtml("Add <font color='#000000'>" +context.getString(R.string.rupee_symbol)+((amount -Utils.parseInt(balance))) + "</font> in your Paytm Wallet to place the Order."));
                                        tvGetOtp.setText("Add " +context.getString(R.string.rupee_symbol)+(amount - Utils.parseInt(balance)) +  " and Place Order");
                                        requestListener.onResponse(balance,error);
                                    }else {
                                        tvGetOtp.setText(String.format(context.getString(R.string.place_order_for_ruppee),context.getString(R.string.rupee_symbol) + amount));
                                        requestListener.onResponse(balance,error);
                                        // With enough balance the new label matches neither of the
                                        // first two states, so this click falls to the last
                                        // branch, which reports "place" and closes the dialog.
                                        tvGetOtp.performClick();
                                    }
                                }else {
                                    alert.dismiss();
                                    requestListener.onResponse(balance,error);
                                }
                            }else {
                                etOTP.setText("");
                                tvOtpSent.setVisibility(View.VISIBLE);
                                tvOtpSent.setText("Invalid OTP");
                                llResendOTP.setVisibility(View.GONE);
                                tvOtpSent.setTextColor(context.getResources().getColor(R.color.error_color));
                                new CountDownTimer(15000, 1000) {
                                    @Override
                                    public void onTick(long millis) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        tvOtpSent.setVisibility(View.GONE);
                                        llResendOTP.setVisibility(View.VISIBLE);
                                    }

                                }.start();
                            }
                        }
                    });
                    Utils.hideSoftKeyboard((Activity) context);
                }else {
                    // Any other label, including the Add and Place Order text, reports "place"
                    // with code 0 and closes the dialog.
                    requestListener.onResponse("place",0);
                    alert.dismiss();
                }
            }
        });
        alert.setCanceledOnTouchOutside(false);
        // Option 316 shows at the bottom of the screen with the dimming behind the dialog turned
        // off.
        if(paymentOption.paymentOptionId.equalsIgnoreCase("316")) {
            Window window = alert.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
        }
        alert.show();
    }

    /**
     * True when the stored user_segment, parsed as a JSON array, contains lc in any case; an
     * empty, invalid or non-array value gives false.
     */
    public static boolean isLcSegment(Context activity){
        try {
            String segment = SharedPrefUtils.getString(activity, "user_segment","");
            if(Utils.objectValidator(segment)){
                JSONArray array = new JSONArray(segment);
                for(int i=0;i<array.length();i++){
                    if("lc".equalsIgnoreCase(array.getString(i))){
                        return true;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same as isLcSegment but matches lcg only.
     */
    public static boolean isVipGoldSegment(Context activity){
        try {
            String segment = SharedPrefUtils.getString(activity, "user_segment","");
            if(Utils.objectValidator(segment)){
                JSONArray array = new JSONArray(segment);
                for(int i=0;i<array.length();i++){
                    if("lcg".equalsIgnoreCase(array.getString(i))){
                        return true;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when the cart's segment list contains lcg or lcgt, ignoring case; a null cart gives
     * false.
     */
    public static boolean isVipGoldInCart(CartBean cartBean){
        boolean isVipGoldInCart = false;
        try {
            if(cartBean != null && Utils.objectValidator(cartBean.segment)){
                for(String segment : cartBean.segment){
                    if("lcg".equalsIgnoreCase(segment) || "lcgt".equalsIgnoreCase(segment)){
                        isVipGoldInCart = true;
                        break;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return isVipGoldInCart;
    }

    /**
     * True when the cart's segment list contains lc, ignoring case; lcg does not match here.
     */
    public static boolean isVipClubInCart(CartBean cartBean){
        boolean isVipGoldInCart = false;
        try {
            if(cartBean != null && Utils.objectValidator(cartBean.segment)){
                for(String segment : cartBean.segment){
                    if("lc".equalsIgnoreCase(segment)) {
                        isVipGoldInCart = true;
                        break;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return isVipGoldInCart;
    }
    /**
     * Fetches LorsaLix form fields for orderId and opens LorsaLix checkout with them. It is skipped
     * entirely when disable_lorsalix_cod is set. The SDK callbacks only log, and isPaymentChange is
     * not read.
     */
    public static void placeLorsalixOrder(final Context context, String orderId, boolean isPaymentChange){
        if(SharedPrefUtils.getBoolean(context,"disable_lorsalix_cod",false)) {
            return;
        }
        JSONObject requestBody = new JSONObject();
        try {
            if (Utils.objectValidator(SharedPrefUtils.getString(context, "user_id", ""))) {
                requestBody.put("user_id", SharedPrefUtils.getString(context, "user_id", ""));
            }
            requestBody.put("type", "lorsalix");
            requestBody.put("sc_order_id",orderId);
            requestBody.put("platform","A");
        } catch (Exception e) {
            Logger.d(TAG, "Error in requestBody creation");
            e.printStackTrace();
        }
        NetworkRequest.ResponseListener<LorsalixOrder> mResponseListener = new NetworkRequest.ResponseListener<LorsalixOrder>() {

            @Override
            public LorsalixOrder parseData(String jsonString) {
                try {
                    JSONObject request = new JSONObject(jsonString);
                    if(JsonUtils.getInt("status",request) == 200){
                        LorsalixOrder lorsalixOrder = null;
                        // The form fields are read from response.lorsalix.formFields, and only a
                        // status of 200 produces an order; anything else yields null and only a
                        // log line.
                        JSONObject jsonObject = JsonUtils.getJsonObject("formFields",JsonUtils.getJsonObject("lorsalix",JsonUtils.getJsonObject("response",
                                request)));
                        lorsalixOrder = new LorsalixOrder();
                        lorsalixOrder.requestId = JsonUtils.getString("request_id",jsonObject);
                        lorsalixOrder.lorsalixOid = JsonUtils.getString("lorsalix_oid",jsonObject);
                        lorsalixOrder.moid = JsonUtils.getString("moid",jsonObject);
                        lorsalixOrder.mid = JsonUtils.getString("mid",jsonObject);
                        lorsalixOrder.total = JsonUtils.getString("total",jsonObject);
                        lorsalixOrder.phone = JsonUtils.getString("phone",jsonObject);
                        lorsalixOrder.orderType = JsonUtils.getString("order_type",jsonObject);
                        return lorsalixOrder;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(LorsalixOrder lorsalixOrder) {
                try {
                    if (lorsalixOrder != null) {
                        JSONObject obj = new JSONObject();
                        obj.put("request_id", lorsalixOrder.requestId);
                        obj.put("lorsalix_oid", lorsalixOrder.lorsalixOid);
                        obj.put("moid", lorsalixOrder.moid);
                        obj.put("mid", lorsalixOrder.mid);
                        obj.put("total", lorsalixOrder.total);
                        obj.put("phone", lorsalixOrder.phone);
                        obj.put("order_type","cod");
                        Checkout.getInstance().open(context, new LorsaLixPaymentListner() {
                            @Override
                            public void onPaymentSuccess(JSONObject jsonObject) {
                                if(jsonObject != null) {
                                    Logger.d(TAG, "LorsaLix onPaymentSuccess " + jsonObject.toString());
                                }
                            }

                            @Override
                            public void onPaymentError(String s) {
                                Logger.d(TAG, "LorsaLix onPaymentError " + s);
                            }
                        }, obj, Constants.LORSALIX_PRODUCTION);
                    } else {
                        Logger.d(TAG, "LorsaLix null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Logger.d(TAG, "Getcart onError");
            }
        };

        NetworkRequest request = new NetworkRequest(context, mResponseListener);
        request.setRequestMethod(Request.Method.POST);
        request.setSecureRequest(true);
        request.setSecureBody(true);
        request.setHeader(new HashMap<String, String>());
        request.setBody(requestBody.toString());
        request.execute(ApiUrl.PLACE_LORSALIX_ORDER);
    }

    /**
     * Starts payment for an existing order through INITIATE_PAYMENT and opens LorsaLix checkout with
     * the returned payment_gateway_data. Whichever SDK callback fires, the result screen is chosen
     * by isLorsalixUpiPaymentSuccess asking the server, not by the SDK. Afterwards the host activity
     * is finished and the cart-finish broadcast is sent. context must be an Activity for those
     * casts.
     */
    public static void initiatePayment(final Context context, String orderId, String pincode, String paymentOptionId, final String selectedPaymentOption, final CartBean cartBean, final String paymentOptionName){
        JSONObject requestBody = new JSONObject();
        try {
            String userId = SharedPrefUtils.getString(context, "user_id", null);
            // ttl, token and secret are read from preferences and sent in the body; secret is
            // trimmed, and missing values go as empty strings.
            String ttl = SharedPrefUtils.getString(context,"ttl","");
            String token = SharedPrefUtils.getString(context,"token","");
            String secret = SharedPrefUtils.getString(context,"secret","").trim();
            requestBody.put("user_id", userId);
            requestBody.put("ttl",ttl);
            requestBody.put("token",token);
            requestBody.put("secret",secret);
            requestBody.put("pincode",pincode);
            requestBody.put("platform","A");
            requestBody.put("key","YOUR_API_KEY");
            requestBody.put("order_id",orderId);
            requestBody.put("payment_option_id",paymentOptionId);
            // Fixed values: an empty emi_id, otp_verified and guestUser both "0", and a JSON
            // response requested.
            requestBody.put("emi_id","");
            requestBody.put("otp_verified","0");
            requestBody.put("session_id", Utils.getSessionId(context));
            requestBody.put("guestUser","0");
            requestBody.put("response_in_json",true);
        } catch (Exception e) {
            Logger.d(TAG, "Error in requestBody creation");
            e.printStackTrace();
        }
        NetworkRequest.ResponseListener<LorsalixOrder> mResponseListener = new NetworkRequest.ResponseListener<LorsalixOrder>() {

            @Override
            public LorsalixOrder parseData(String jsonString) {
                try {
                    JSONObject request = new JSONObject(jsonString);
                    if(JsonUtils.getInt("status",request) == 200){
                        LorsalixOrder lorsalixOrder = null;
                        // Fields are read from response.payment_gateway_data, under the same names
                        // placeLorsalixOrder reads from formFields.
                        JSONObject jsonObject = JsonUtils.getJsonObject("payment_gateway_data",JsonUtils.getJsonObject("response",
                                request));
                        lorsalixOrder = new LorsalixOrder();
                        lorsalixOrder.requestId = JsonUtils.getString("request_id",jsonObject);
                        lorsalixOrder.lorsalixOid = JsonUtils.getString("lorsalix_oid",jsonObject);
                        lorsalixOrder.moid = JsonUtils.getString("moid",jsonObject);
                        lorsalixOrder.mid = JsonUtils.getString("mid",jsonObject);
                        lorsalixOrder.total = JsonUtils.getString("total",jsonObject);
                        lorsalixOrder.phone = JsonUtils.getString("phone",jsonObject);
                        lorsalixOrder.orderType = JsonUtils.getString("order_type",jsonObject);
                        return lorsalixOrder;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(LorsalixOrder lorsalixOrder) {
                try {
                    if (lorsalixOrder != null) {
                        JSONObject obj = new JSONObject();
                        obj.put("request_id", lorsalixOrder.requestId);
                        obj.put("lorsalix_oid", lorsalixOrder.lorsalixOid);
                        obj.put("moid", lorsalixOrder.moid);
                        obj.put("mid", lorsalixOrder.mid);
                        obj.put("total", lorsalixOrder.total);
                        obj.put("phone", lorsalixOrder.phone);
                        // The server's order_type is passed through here, unlike placeLorsalixOrder,
                        // which always sends cod.
                        obj.put("order_type",lorsalixOrder.orderType);
                        Checkout.getInstance().open(context, new LorsaLixPaymentListner() {
                                    @Override
                                    public void onPaymentSuccess(JSONObject jsonObject) {
                                        if (jsonObject != null) {
                                            JSONArray array = new JSONArray();
                                            array.put(orderId);
                                            // A null success payload skips the server check
                                            // entirely, so no result screen opens and the host
                                            // stays open.
                                            isLorsalixUpiPaymentSuccess(context, array, new NetworkRequestListener<Boolean>() {
                                                @Override
                                                public void onResponse(Boolean response, int error) {
                                                    if (response != null && response) {
                                                        new CartUtils().openPaymentResult((Activity) context, orderId, "", "success", selectedPaymentOption, cartBean, paymentOptionName, paymentOptionId, null, "", false);
                                                    }else {
                                                        new CartUtils().openPaymentResult((Activity) context, orderId, "", "failed", selectedPaymentOption, cartBean, paymentOptionName, paymentOptionId, null, "", false);
                                                    }
                                                    ((Activity) context).finish();
                                                    new CartUtils().finishCartScreen(context);
                                                }
                                            });
                                            Logger.d(TAG, "LorsaLix onPaymentSuccess " + jsonObject.toString());
                                        }
                                    }

                                    @Override
                                    public void onPaymentError(String s) {
                                        JSONArray array = new JSONArray();
                                        array.put(orderId);
                                        isLorsalixUpiPaymentSuccess(context, array, new NetworkRequestListener<Boolean>() {
                                            @Override
                                            public void onResponse(Boolean status, int error) {
                                                if (status != null && status) {
                                                    new CartUtils().openPaymentResult((Activity) context, orderId, "", "success", selectedPaymentOption, cartBean, paymentOptionName, paymentOptionId, null, "", false);
                                                } else {
                                                    new CartUtils().openPaymentResult((Activity) context, orderId, "", "failed", selectedPaymentOption, cartBean, paymentOptionName, paymentOptionId, null, "", false);
                                                }
                                                ((Activity) context).finish();
                                                new CartUtils().finishCartScreen(context);
                                            }
                                        });
                                        Logger.d(TAG, "LorsaLix onPaymentError " + s);
                                    }
                                }
                                , obj, Constants.LORSALIX_PRODUCTION);
                    } else {
                        Logger.d(TAG, "LorsaLix null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Logger.d(TAG, "Getcart onError");
            }
        };

        NetworkRequest request = new NetworkRequest(context, mResponseListener);
        request.setRequestMethod(Request.Method.POST);
        request.setSecureRequest(true);
        request.setSecureBody(true);
        request.setHeader(new HashMap<String, String>());
        request.setBody(requestBody.toString());
        request.execute(ApiUrl.INITIATE_PAYMENT);
    }

    /**
     * Asks GET_PAYMENT_DATA whether the first order's payment succeeded, with a progress dialog
     * up, and passes true only when payment_details[0].payment_status is "1". A network error
     * gives the listener null with code 1.
     */
    public static void isLorsalixUpiPaymentSuccess(final Context context, JSONArray orderIds, final NetworkRequestListener<Boolean> networkRequestListener){

        final CustomProgressDialog mProgressDialog = CustomProgressDialog.show(context,"","");
        NetworkRequest.ResponseListener<Boolean> responseListener = new NetworkRequest.ResponseListener<Boolean>() {
            @Override
            public Boolean parseData(String jsonString) {
                try {

                    JSONObject response = new JSONObject(jsonString);
                    JSONArray jsonArray =  JsonUtils.getJsonArray("payment_details",JsonUtils.getJsonObject("response",response));
                    if(jsonArray != null){
                        // Only the first entry is read; an empty array throws JSONException and
                        // gives false.
                        return  "1".equalsIgnoreCase(JsonUtils.getString("payment_status",jsonArray.getJSONObject(0)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public void onResponse(Boolean response) {
                CustomProgressDialog.dismiss(mProgressDialog);
                if(networkRequestListener != null){
                    networkRequestListener.onResponse(response,0);
                }
            }

            @Override
            public void onError(VolleyError error) {
                CustomProgressDialog.dismiss(mProgressDialog);
                if(networkRequestListener != null){
                    networkRequestListener.onResponse(null,1);
                }
            }
        };
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("order_ids",orderIds);
            JSONObject extra = new JSONObject();
            JSONObject order_meta_data = new JSONObject();
            extra.put("order_meta_data",order_meta_data);
            JSONObject immediate_verify = new JSONObject();
            JSONObject i_v = new JSONObject();
            i_v.put("payment_option_id","326");
            immediate_verify.put("immediate_verify",i_v);
            // Example: ids [555] build
            // extra.order_meta_data.555.immediate_verify.payment_option_id = 326. Only the first
            // id gets this metadata, even when more ids are sent.
            order_meta_data.put(orderIds.get(0)+"",immediate_verify);
            requestBody.put("extra",extra);
        }catch (Exception e){
            Logger.log(e);
        }
        NetworkRequest request = new NetworkRequest(context,responseListener);
        request.setSecureBody(true);
        request.setBody(requestBody.toString());
        request.setRequestMethod(Request.Method.POST);
        request.execute(ApiUrl.GET_PAYMENT_DATA);
    }
}
