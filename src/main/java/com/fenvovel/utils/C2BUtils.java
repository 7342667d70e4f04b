/*
 * Wraps the buy-back network calls: loading the device details, obtaining a product hash token,
 * placing the order and adding the product to the cart. Each method builds a NetworkRequest with
 * an anonymous listener and reports to an optional VolleyListener. State passes between calls
 * through SharedPrefUtils: genrateHashForC2BProduct stores "product_hash_token", which addToCart
 * later reads, so the hash call must finish before adding to the cart for the token to be sent.
 * orderPlaced launches the next activity itself instead of calling back on success.
 */
package com.fenvovel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.C2B.C2BActivity;
import com.fenvovel.C2B.C2BOrderPlaced;
import com.fenvovel.R;
import com.fenvovel.bean.C2BInfoDatabean;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.view.CustomProgressDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class C2BUtils {

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this nested class, and JVM
     * class initialisation makes that creation happen once.
     */
    static class C2BLinsers {
        private static final C2BUtils INSTANCE = new C2BUtils();
    }

    public static C2BUtils getInstance() {
        return C2BLinsers.INSTANCE;
    }

    /**
     * Reads the first element of the "response" array into a C2BInfoDatabean and passes it to the
     * listener; the URL carries "resale_info_id" and the zone pincode from preferences.
     */
    public void getUserDeatil(final Activity activity, final VolleyListener volleyListener) {
        NetworkRequest.ResponseListener<C2BInfoDatabean> responseListener = new NetworkRequest.ResponseListener<C2BInfoDatabean>() {
            @Override
            public C2BInfoDatabean parseData(String response) {
                try {
                    C2BInfoDatabean mC2BInfoDatabean = new C2BInfoDatabean();

                    JSONObject jsonRoot = new JSONObject(response);
                    JSONArray jsonRespose = JsonUtils.getJsonArray("response", jsonRoot);
                    // An empty array makes getJSONObject(0) throw, and the catch turns any such
                    // failure into a null result.
                    JSONObject jsonResponse = jsonRespose.getJSONObject(0);

                    mC2BInfoDatabean.modelId = JsonUtils.getString("model_id", jsonResponse);
                    mC2BInfoDatabean.model = JsonUtils.getString("model", jsonResponse);
                    mC2BInfoDatabean.brandName = JsonUtils.getString("brand_name", jsonResponse);
                    mC2BInfoDatabean.price = JsonUtils.getString("price", jsonResponse);
                    mC2BInfoDatabean.pId = JsonUtils.getString("pid", jsonResponse);
                    // The raw flags are kept in the *Key fields, while mobileScreen and
                    // mobileSwitch below hold display text.
                    mC2BInfoDatabean.mobileScreenKey = JsonUtils.getString("mobile_screen", jsonResponse);
                    mC2BInfoDatabean.mobileSwitchKey = JsonUtils.getString("mobile_switch", jsonResponse);

                    // Screen flag mapping, case-insensitive: "N" becomes "Yes", "Y" becomes "No",
                    // and any other value is copied unchanged.
                    if ("N".equalsIgnoreCase(JsonUtils.getString("mobile_screen", jsonResponse))) {
                        mC2BInfoDatabean.mobileScreen = "Yes";
                    } else if ("Y".equalsIgnoreCase(JsonUtils.getString("mobile_screen", jsonResponse))) {
                        mC2BInfoDatabean.mobileScreen = "No";
                    } else {
                        mC2BInfoDatabean.mobileScreen = JsonUtils.getString("mobile_screen", jsonResponse);
                    }

                    // Switch flag mapping runs the other way from the screen flag: "Y" becomes
                    // "Yes", "N" becomes "No", anything else is copied.
                    if ("Y".equalsIgnoreCase(JsonUtils.getString("mobile_switch", jsonResponse))) {
                        mC2BInfoDatabean.mobileSwitch = "Yes";
                    } else if ("N".equalsIgnoreCase(JsonUtils.getString("mobile_switch", jsonResponse))) {
                        mC2BInfoDatabean.mobileSwitch = "No";
                    } else {
                        mC2BInfoDatabean.mobileSwitch = JsonUtils.getString("mobile_switch", jsonResponse);
                    }
                    return mC2BInfoDatabean;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            }

            @Override
            public void onResponse(C2BInfoDatabean result) {
                if (volleyListener != null) {
                    volleyListener.onResponse(result);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (volleyListener != null) {
                    volleyListener.onError(error);
                }
            }
        };
        String pinCodeForZone = SharedPrefUtils.getString(activity, Constants.pincodeForZone, "");
        NetworkRequest mNetworkRequest = new NetworkRequest<>(activity, String.class, responseListener);
        mNetworkRequest.setRequestMethod(Request.Method.GET);
        // Query is built by plain concatenation; missing preferences give empty values, e.g. id
        // "42" and pincode "110001" append "42&pin_number=110001" to the base URL.
        mNetworkRequest.execute(Constants.ApiUrl.GET_USER_INFO_C2B + SharedPrefUtils.getString(activity, "resale_info_id", "") + "&pin_number=" + pinCodeForZone);
    }

    /**
     * POSTs the body and keeps the returned token in preferences; the listener gets null on
     * success, so callers read the token from "product_hash_token".
     */
    public void genrateHashForC2BProduct(final Activity activity, String body, final VolleyListener volleyListener) {
        NetworkRequest.ResponseListener<String> responseListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String response) {
                return response;
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonRoot = new JSONObject(result);
                    JSONObject jsonResponse = JsonUtils.getJsonObject("response", jsonRoot);

                    // Any reply without a "response" object holding the token, and any parse
                    // failure, store "" so a stale token is not sent by addToCart.
                    if (Utils.objectValidator(jsonResponse) && jsonResponse.has("product_hash_token")) {
                        SharedPrefUtils.setString(activity, "product_hash_token", JsonUtils.getString("product_hash_token", jsonResponse));
                    } else {
                        SharedPrefUtils.setString(activity, "product_hash_token", "");
                    }
                } catch (Exception e) {
                    SharedPrefUtils.setString(activity, "product_hash_token", "");
                }
                if (volleyListener != null)
                    volleyListener.onResponse(null);
            }

            @Override
            public void onError(VolleyError error) {
                if (volleyListener != null) {
                    volleyListener.onError(error);
                    // On error the token is cleared only when a listener was given, and only after
                    // that listener has run.
                    SharedPrefUtils.setString(activity, "product_hash_token", "");

                }
            }
        };

        NetworkRequest mNetworkRequest = new NetworkRequest<>(activity, String.class, responseListener);
        mNetworkRequest.setRequestMethod(Request.Method.POST);
        mNetworkRequest.setBody(body);
        mNetworkRequest.execute(Constants.ApiUrl.GET_PRODUCT_HASH + "&platform=A");
    }

    /**
     * Shows a progress dialog at once and POSTs the order; both callbacks dismiss the dialog
     * before anything else.
     */
    public void orderPlaced(final Activity activity, String body, final VolleyListener volleyListener) {

        final CustomProgressDialog progressDialog = CustomProgressDialog.show(activity, "", "");

        NetworkRequest.ResponseListener<String> responseListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String response) {
                Logger.d("Place Order API Response: " + response);
                return response;
            }

            @Override
            public void onResponse(String result) {

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                try {
                    JSONObject objJson = new JSONObject(result);
                    // A reply with no "status" key does nothing beyond closing the dialog, and the
                    // listener is not told.
                    if (objJson.has("status")) {
                        String status = objJson.getString("status");
                        // Status is compared as the string "200"; the order id sits at
                        // response.order_id.order_id and goes to C2BOrderPlaced as
                        // "extra_order_id".
                        if (status != null && status.equalsIgnoreCase("200")) {
                            JSONObject response = objJson.getJSONObject("response");
                            String message_id = response.getJSONObject("order_id").getString("order_id");
                            Intent mIntent = new Intent(activity, C2BOrderPlaced.class);
                            mIntent.putExtra("extra_order_id", message_id);
                            activity.startActivity(mIntent);

                        } else {

                            // Any other status shows the server message and returns to
                            // C2BActivity; CLEAR_TOP removes activities above an existing
                            // C2BActivity instance.
                            String message = objJson.getString("message");

                            Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
                            Intent mIntent = new Intent(activity, C2BActivity.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(mIntent);

                        }
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ex) {

                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (volleyListener != null) {
                    volleyListener.onError(error);
                }
            }
        };

        NetworkRequest mNetworkRequest = new NetworkRequest<>(activity, String.class, responseListener);
        mNetworkRequest.setRequestMethod(Request.Method.POST);
        mNetworkRequest.setBody(body);
        mNetworkRequest.execute(Constants.ApiUrl.PLACE_ORDER);
    }


    /**
     * This method will call the Cart Data API
     *
     * @param cartProduct : Item Details
     * @param cartBean    : Current Cart Data
     */
    public void addToCart(final Context context, final CartProductBean cartProduct, final CartBean cartBean, final int upsert, final VolleyListener volleyListene) {
        // With no connection the method returns after a toast, without calling the listener.
        if (!Utils.checkInternetConnection(context)) {
            Toast.makeText(context, context.getString(R.string.error_network_issue), Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject jsonRequestBody = new JSONObject();
        try {
         /* ==================== IMPORTANT : USER DATA ACCORDING TO KEY =========================  */

            if (Utils.objectValidator(SharedPrefUtils.getString(context, "user_id", ""))) {
                jsonRequestBody.put("user_id", SharedPrefUtils.getString(context,
                        "user_id", ""));
            }

            if (Utils.objectValidator(Utils.getSessionId(context))) {
                jsonRequestBody.put("session_id", Utils.getSessionId(context));
            }

            // Fixed request values sent on every add-to-cart call.
            jsonRequestBody.put("cart_service_id", 5);
            jsonRequestBody.put("return_cart", 1);
            jsonRequestBody.put("platform", "A");

            String mCurrentUserSegment = SharedPrefUtils.getString(context, "user_segment", null);
            if (mCurrentUserSegment != null) {
                jsonRequestBody.put("user_segment", mCurrentUserSegment);
            }

            JSONArray jsonArrayForProductData = new JSONArray();
            JSONObject jsonProductObject = new JSONObject();

             /* ====================== ADD PRODUCT ID IN CART ========================= */
            jsonProductObject.put("product_id", cartProduct.product_id);

            // Token saved by genrateHashForC2BProduct; omitted when empty, including after that
            // call cleared it.
            if (Utils.objectValidator(SharedPrefUtils.getString(context, "product_hash_token", "")))
                jsonProductObject.put("product_hash", SharedPrefUtils.getString(context, "product_hash_token", ""));

            // The product goes in as a one-element "product_data" array with its quantity and the
            // caller's upsert flag.
            jsonProductObject.put("amount", cartProduct.quantity);
            jsonProductObject.put("upsert", upsert);

            jsonArrayForProductData.put(jsonProductObject);

            jsonRequestBody.put("product_data", jsonArrayForProductData);

            /* ========================= Collect the applied coupons of the current cart ======================== */

            JSONArray jsonAppliedCouponArray = new JSONArray();

            if (cartBean != null && cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null) {
                for (String couponStr : cartBean.appliedCoupon.cart) {
                    jsonAppliedCouponArray.put(couponStr);
                }
            }

            /* ====================== Get Current Profiles ========================= */
            if (cartBean != null && cartBean.userProfileId != null) {
                jsonRequestBody.put("user_profile_id", cartBean.userProfileId);
            }

        } catch (Exception ex) {
            Logger.d("", "Error in requestBody creation");
            ex.printStackTrace();
        }

        NetworkRequest.ResponseListener<CartBean> mAddProductInCartListener = new NetworkRequest.ResponseListener<CartBean>() {
            @Override
            public CartBean parseData(String response) {
                Logger.d("", "updateCartProduct parseData" + response);
                return cartBean;
            }

            @Override
            public void onResponse(CartBean result) {
                try {
                    Logger.d("", "AddToCart onResponse");
                    // Success is signalled with null, not with the cart.
                    if (volleyListene != null) volleyListene.onResponse(null);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Logger.d("", "updateCartProduct onError");
                Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                // The listener receives null instead of the Volley error, after a generic
                // server-error toast.
                if (volleyListene != null) volleyListene.onError(null);
            }
        };

        NetworkRequest mNetworkRequest = new NetworkRequest<>(context, String.class, mAddProductInCartListener);
        mNetworkRequest.setSecureRequest(false);
        mNetworkRequest.setRequestMethod(com.android.volley.Request.Method.POST);

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=UTF-8");
        mNetworkRequest.setHeader(headers);
        mNetworkRequest.setBody(jsonRequestBody.toString());
        mNetworkRequest.execute(Constants.ApiUrl.ADD_PRODUCT_TO_CART);

    }

}
