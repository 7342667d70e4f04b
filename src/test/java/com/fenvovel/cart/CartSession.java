package com.fenvovel.cart;

import android.app.Activity;

import com.fenvovel.AppHost;
import com.fenvovel.login.LoginSteps;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.SOAUrlBuilder;
import com.fenvovel.utils.Utils;

import org.json.JSONObject;

/**
 * Signs a new shopper up with the calls that the app's registration makes (signup, then the OTP
 * that the stand-in sent, then verify) and saves the login as the app saves it after the OTP
 * screen; adds a delivery address with the call that the add-address screen makes.
 */
public final class CartSession {

    private CartSession() {
    }

    /** Registers phone/email (with an optional referral code), saves the login in the app, and returns the user id. */
    public static String signUp(Activity activity, String phone, String email, String referral) throws Exception {
        JSONObject body = new JSONObject().put("key", "YOUR_REGISTRATION_KEY").put("phone", phone).put("email", email);
        JSONObject reply = post(new SOAUrlBuilder().getNewSignUpApiUrl(), body);
        if (!"success".equals(reply.optString("status"))) throw new IllegalStateException(reply.toString());
        String otp = LoginSteps.otp(phone);
        JSONObject verify = new JSONObject().put("key", "YOUR_API_KEY").put("user_login", phone).put("otp", otp).put("email", email);
        if (referral != null) verify.put("referral_code", referral);
        JSONObject data = post(new SOAUrlBuilder().verifyOtpUrl(), verify).getJSONObject("data");
        Utils.saveLoginRegisterationDetails(data, activity);
        return data.getString("user_id");
    }

    /** Saves a delivery address for the user as AddAddressActivity does. */
    static void addAddress(String userId, String phone, String pincode) throws Exception {
        JSONObject data = new JSONObject().put("user_id", userId).put("b_firstname", "Test Shopper").put("b_address", "1 Main Road")
                .put("b_address_2", "Near Park").put("b_city", "New Delhi").put("b_state", "DL").put("b_zipcode", pincode).put("b_phone", phone);
        JSONObject reply = post(Constants.ApiUrl.EDIT_ADDRESS, data);
        if (!"200".equals(reply.optString("status"))) throw new IllegalStateException(reply.toString());
    }

    /** Posts to one of the app's URLs (under the base URL) as the app does. */
    static JSONObject post(String url, JSONObject body) {
        return AppHost.call("POST", url.substring(Constants.BASE_URL.length()), body.toString());
    }
}
