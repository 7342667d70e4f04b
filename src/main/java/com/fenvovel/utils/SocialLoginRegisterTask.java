/*
 * Signs a user in or up through Facebook, Google or Truecaller by posting the given JSON to the
 * matching endpoint and acting on the reply. The constructor shows a progress dialog, picks the
 * URL from the login type and starts the request. MyNetworkResponse first turns the raw body into
 * either the literal "success" or an error message, saving user details along the way. Then
 * onResponse stores the login state, fires events and closes or redirects the host activity, or
 * shows the error. The email-missing flag set while parsing is read later in onResponse, so it
 * only has effect when parsing runs before that callback.
 */
package com.fenvovel.utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.facebook.login.LoginManager;
import com.moengage.core.Properties;
import com.fenvovel.R;
import com.fenvovel.activities.FacebookAndGoogleLoginActivity.FACEBOKLOGIN;
import com.fenvovel.activities.FbLinkEmailActivity;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.RegistrationActivity;
import com.fenvovel.analytics.MoEngageTrack;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.myaccount.OrderDetailsActivity;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.view.CustomProgressDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a common class when user login/register from facebook/google/truecaller
 */
public class SocialLoginRegisterTask {

    private Activity activity;
    private CustomProgressDialog progressDialog;
    /**
     * Set only while parsing a failed Facebook reply whose "email" error has a null or "null"
     * value; read in onResponse to redirect to FbLinkEmailActivity.
     */
    private boolean isFbFailedDuetoEmailMissing;
    /**
     * Selects the endpoint, which provider gets analytics events, and whether the Facebook SDK
     * session is logged out on failure.
     */
    private Constants.LastLoginType lastLoginType;
    /**
     * These origin flags, with the three PDP flags below, choose where onResponse sends the user
     * after a successful login; only the first true one in its check order applies.
     */
    private boolean isFromCart, isFromLogin, isFromPaymentResult, isFromResale;
    private CartBean cartBean;
    private String orderId;
    private boolean isFromReferralScreen;
    private boolean isFromPDPGetLikesInvite;
    private boolean isFromPDPGetLikeNow;
    private boolean isFromPDPGetLikerList;


    /**
     * type = 1: Comes for Login, type = 2 : comes for Registration
     *
     */
    public SocialLoginRegisterTask(Activity activity, JSONObject params,
                                   Constants.LastLoginType lastLoginType, int type, boolean isFromCart,
                                   CartBean cartBean, boolean isFromLogin, boolean isFromPaymentResult,
                                   String orderId, boolean isFromResale, boolean isFromReferralScreen,
                                   boolean isFromPDPGetLikesInvite, boolean isFromPDPGetLikeNow, boolean isFromPDPGetLikerList) {
        this.lastLoginType = lastLoginType;
        this.activity = activity;

        // Both onResponse and onError dismiss this dialog, so it stays up for the whole request.
        progressDialog = CustomProgressDialog.show(activity, "", "",
                false);
        this.isFromCart = isFromCart;
        this.cartBean = cartBean;
        this.isFromLogin = isFromLogin;
        this.isFromPaymentResult = isFromPaymentResult;
        this.orderId = orderId;
        this.isFromResale = isFromResale;
        this.isFromReferralScreen = isFromReferralScreen;
        this.isFromPDPGetLikesInvite = isFromPDPGetLikesInvite;
        this.isFromPDPGetLikeNow = isFromPDPGetLikeNow;
        this.isFromPDPGetLikerList = isFromPDPGetLikerList;


        // SOA URL
        String url = null;
        // For any other or null login type the URL stays null.
        if (lastLoginType == Constants.LastLoginType.GOOGLE) {
            url = new SOAUrlBuilder().getSignUpLoginGoogleUrl();
        } else if (lastLoginType == Constants.LastLoginType.FACEBOOK) {
            url = new SOAUrlBuilder().getSignUpLoginFacebookUrl();
        } else if (lastLoginType == Constants.LastLoginType.TRUECALLER) {
            url = new SOAUrlBuilder().getSignUpLoginTruecallerUrl();
        }

        // The listener gets the type so it can pick the default error text and which analytics
        // event to send.
        NetworkRequest nw =
                new NetworkRequest<>(activity,
                        String.class, new MyNetworkResponse(type));
        nw.setRequestMethod(Request.Method.POST);
        // params must be non-null, because it is serialised here as the request body.
        nw.setBody(params.toString());
        nw.setRetry(true);
        nw.setSoaRequest(true);
        nw.execute(url);
    }

    /**
     * Non-static inner class, so it reads and writes the enclosing task's activity, flags and
     * dialog.
     */
    class MyNetworkResponse implements NetworkRequest.ResponseListener<String> {

        /**
         * Fallback text returned by parseData when the reply is null, cannot be parsed or carries
         * no message.
         */
        String message = "Error";
        int type; // 1: for login, 2: for registration


        /**
         * The type is compared with the FACEBOKLOGIN constants for every provider, not just
         * Facebook, to pick the default message and analytics event.
         */
        public MyNetworkResponse(int type) {
            this.type = type;
            // Setting default message
            if (type == FACEBOKLOGIN.THROUGH_LOGIN_SCREEN) {
                message = "Error in Login";
            } else if (type == FACEBOKLOGIN.THROUGH_REGISTRATION_SCREEN) {
                message = "Error in Registeration";
            }
        }

        @Override
        public String parseData(String data) {
            try {
                if (data != null) {
                    // This local shadows the field: a non-null parse result wins, while a null
                    // result or a JSONException falls through to the field default.
                    String message = parseNetworkResponse(data);
                    if (message != null)
                        return message;
                }
            } catch (JSONException e) {
                Logger.log(e);
            }
            return message;
        }

        @Override
        public void onResponse(String response) {
            CustomProgressDialog.dismiss(progressDialog);
            // The response is whatever parseData returned, so only the exact string "success"
            // counts as a completed login; anything else is treated as an error message.
            if (response.equals("success")) {
                // Records the provider name under "last_login_type" and marks the user as logged
                // in.
                SharedPrefUtils.setString(activity, "last_login_type", lastLoginType.toString());
                SharedPrefUtils.setBoolean(activity, "login_status_new", true);

                /*****************
                 * MoEngage events
                 ***************************************/
                if (lastLoginType != null && lastLoginType == Constants.LastLoginType.FACEBOOK) {
                    if (type == FACEBOKLOGIN.THROUGH_LOGIN_SCREEN) {
                        try {
                            Properties pro = new Properties();
                            pro.addAttribute("Social login", "facebook");
                            MoEngageTrack.trackEvent("Login", pro, activity);

                        } catch (Exception e) {
                            Logger.log(e);
                        }
                    } else if (type == FACEBOKLOGIN.THROUGH_REGISTRATION_SCREEN) {
                        try {
                            Properties pro = new Properties();
                            pro.addAttribute("Social login", "facebook");
                            MoEngageTrack.trackEvent("Register", pro, activity);

                        } catch (Exception e) {
                            Logger.log(e);

                        }
                    }
                } else if (lastLoginType != null && lastLoginType == Constants.LastLoginType.GOOGLE) {
                    if (type == FACEBOKLOGIN.THROUGH_LOGIN_SCREEN) {

                    } else if (type == FACEBOKLOGIN.THROUGH_REGISTRATION_SCREEN) {

                    }
                } else if (lastLoginType != null && lastLoginType == Constants.LastLoginType.TRUECALLER) {
                    if (type == FACEBOKLOGIN.THROUGH_LOGIN_SCREEN) {

                    } else if (type == FACEBOKLOGIN.THROUGH_REGISTRATION_SCREEN) {

                    }
                }

                // post event
                try {
                    // Each event is fired in its own try block, so a failure of the first does not
                    // stop the second.
                    EventManager.getInstance().fireEvent("request_profile_data", null);

                } catch (IllegalStateException e) {
                    Logger.log(e);
                }
                try {
                    EventManager.getInstance().fireEvent("LOGIN_CHANGE", null);
                } catch (Exception e) {
                    Logger.log(e);
                }
                // Navigation order is resale, then payment result, cart, referral and PDP flags,
                // and finally the default case.
                if (isFromResale) {
                    activity.finish();
                    // The activity is finished first, and the "c2blogin" event is fired after it.
                    EventManager.getInstance().fireEvent("c2blogin", "");

                } else if (isFromPaymentResult) {
                    // Opens the details screen for the stored orderId with no transition
                    // animation, replacing the current activity.
                    Intent i = new Intent(activity, OrderDetailsActivity.class);
                    i.putExtra("orderId", orderId);
                    activity.startActivity(i);
                    activity.overridePendingTransition(0, 0);
                    activity.finish();
                } else if (isFromCart) {
                    // Need to go back to cart activity
                    try {
                        // RESULT_OK goes back to the activity that started this screen for a
                        // result.
                        activity.setResult(Activity.RESULT_OK, null);
                        activity.finish();
                    } catch (Exception e) {
                        Logger.log(e);
                    }

                } else if (isFromReferralScreen) {
                    try {
                        activity.setResult(Activity.RESULT_OK, null);
                        activity.finish();
                    } catch (Exception e) {
                        Logger.log(e);
                    }

                } else if (isFromPDPGetLikeNow || isFromPDPGetLikesInvite || isFromPDPGetLikerList) {
                    try {
                        activity.setResult(Activity.RESULT_OK, null);
                        activity.finish();
                    } catch (Exception e) {
                        Logger.log(e);
                    }

                } else {
                    // Close the activity
                    if (activity instanceof LoginActivity
                            || activity instanceof RegistrationActivity) {
                        activity.finish();
                    }
                }

            } else {
                if (lastLoginType != null && lastLoginType == Constants.LastLoginType.FACEBOOK) {

                } else if (lastLoginType != null && lastLoginType == Constants.LastLoginType.GOOGLE) {

                } else if (lastLoginType != null && lastLoginType == Constants.LastLoginType.TRUECALLER) {

                }

                if (type == FACEBOKLOGIN.THROUGH_LOGIN_SCREEN) {
                } else if (type == FACEBOKLOGIN.THROUGH_REGISTRATION_SCREEN) {
                }
                // show error toast
                Toast.makeText(activity, response, Toast.LENGTH_SHORT).show();

                if (lastLoginType != null && lastLoginType == Constants.LastLoginType.FACEBOOK) {
                    // On any Facebook failure the SDK session is logged out.
                    LoginManager.getInstance().logOut();
                    // Example: a reply with status "fail" and an error
                    // {"key":"email","value":"null","message":"Email required"} sets the flag, so
                    // after the toast the user goes to the email-link screen with the cart
                    // context.
                    if (isFbFailedDuetoEmailMissing) {
                        Intent i = new Intent(activity, FbLinkEmailActivity.class);
                        i.putExtra("extra_is_from_cart", isFromCart);
                        i.putExtra("is_from_login", isFromLogin);
                        i.putExtra("extra_cart", cartBean);
                        activity.startActivity(i);
                        activity.overridePendingTransition(R.anim.abc_fade_in,
                                R.anim.abc_fade_out);
                        activity.finish();
                    }
                } else if (lastLoginType != null && lastLoginType == Constants.LastLoginType.GOOGLE) {

                } else if (lastLoginType != null && lastLoginType == Constants.LastLoginType.TRUECALLER) {

                }
            }
        }

        @Override
        public void onError(VolleyError error) {
            CustomProgressDialog.dismiss(progressDialog);
            // The text depends on connectivity: with a connection the failure is shown as a server
            // error, otherwise as no internet.
            if (Utils.checkInternetConnection(activity)) {
                Toast.makeText(activity, activity.getString(R.string.error_server),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, activity.getString(R.string.noInternetConn),
                        Toast.LENGTH_SHORT).show();
            }

            // As with a failed reply, a network error also logs out the Facebook session.
            if (lastLoginType != null && lastLoginType == Constants.LastLoginType.FACEBOOK) {
                LoginManager.getInstance().logOut();
            } else if (lastLoginType != null && lastLoginType == Constants.LastLoginType.GOOGLE) {

            } else if (lastLoginType != null && lastLoginType == Constants.LastLoginType.TRUECALLER) {

            }
        }


        /**
         * Parse the json response and check if there are any errors
         */
        private String parseNetworkResponse(String response) throws JSONException {

            // Logging is wrapped so that a failure there does not stop the reply from being
            // parsed.
            try {
                String source = "";
                if (lastLoginType != null && lastLoginType == Constants.LastLoginType.FACEBOOK) {
                    source = "Facebook";
                } else if (lastLoginType != null && lastLoginType == Constants.LastLoginType.GOOGLE) {
                    source = "Google";
                } else if (lastLoginType != null && lastLoginType == Constants.LastLoginType.TRUECALLER) {
                    source = "TC";
                }
                Utils.setLogger(activity, "my_account",
                        "SocialLogin", 200, "", "SocialLogin" + "-" + source, "", "", "INFO", response, "");
            } catch (Exception e) {
                Logger.log(e);
            }


            // A malformed body throws JSONException here, and parseData turns that into the
            // default message.
            JSONObject jsonObj = new JSONObject(response);
            String status = JsonUtils.getString("status", jsonObj);
            String message = JsonUtils.getString("message", jsonObj);

            JSONObject result = null;
            // For a "fail" reply the message becomes the first error's "message". A missing
            // "message", "key" or "value" throws JSONException, which falls back to the default.
            if (status != null && "fail".equals(status)) {
                result = JsonUtils.getJsonObject("extra", jsonObj);
                if (result != null) {
                    JSONArray errorArray = JsonUtils.getJsonArray("errors", result);
                    if (errorArray != null && errorArray.length() > 0) {
                        message = errorArray.getJSONObject(0).getString("message");
                        if (lastLoginType != null && lastLoginType == Constants.LastLoginType.FACEBOOK) {

                            // Only Facebook replies are scanned, and all error entries are
                            // visited, not just the first.
                            for (int i = 0; i < errorArray.length(); i++) {

                                String key = errorArray.getJSONObject(i).getString("key");
                                String value = errorArray.getJSONObject(i).getString("value");
                                if (key != null && key.equalsIgnoreCase("email") && (value == null || "null".equalsIgnoreCase(value))) {
                                    isFbFailedDuetoEmailMissing = true;
                                } else if (key != null && key.equalsIgnoreCase("userdata")) {
                                    // A "userdata" entry holds user details as a JSON string; they
                                    // are saved even though the login failed.
                                    JSONObject userData = JsonUtils.getJsonObject(value);
                                    if (userData != null) {
                                        Utils.saveLoginRegisterationDetails(userData, activity);
                                    }

                                }
                            }

                        }

                    }

                }
            } else if (status != null && "success".equals(status)) {
                // A "success" reply counts only when it has a "data" object. Without one, the
                // top-level message is returned and onResponse shows it as an error.
                result = JsonUtils.getJsonObject("data", jsonObj);
                if (result != null) {
                    try {
                        // Missing names or email default to empty strings before being sent to
                        // MoEngage; a failure there is logged and does not block saving the
                        // details.
                        String email = JsonUtils.getString("email", result, "");
                        String firstname = JsonUtils.getString("firstname", result, "");
                        String lastname = JsonUtils.getString("lastname", result, "");
                        CommonUtils.sendDataToMoengage(activity, firstname, lastname, email);
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                    Utils.saveLoginRegisterationDetails(result, activity);
                    return "success";
                }
            }

            // Returned for "fail" replies and for any other or missing status; it may be null,
            // which sends parseData to its default.
            return message;
        }

    }


}
