package com.fenvovel.home;

import android.app.Activity;

import com.fenvovel.utils.Constants;
import com.fenvovel.utils.SOAUrlBuilder;
import com.fenvovel.utils.Utils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Signs a new shopper up with the app's registration calls (signup, the stand-in's OTP, verify) and saves the login as the app does. */
final class Shopper {

    private Shopper() {
    }

    static String signUp(Activity activity, String phone) throws Exception {
        String email = "h" + phone + "@test.example";
        JSONObject reply = post(new SOAUrlBuilder().getNewSignUpApiUrl(), new JSONObject().put("key", "YOUR_REGISTRATION_KEY").put("phone", phone).put("email", email));
        if (!"success".equals(reply.optString("status"))) throw new IllegalStateException(reply.toString());
        String otp = new JSONObject(read((HttpURLConnection) new URL(Constants.BASE_URL + "__test/otp?phone=" + phone).openConnection())).getString("otp");
        JSONObject data = post(new SOAUrlBuilder().verifyOtpUrl(), new JSONObject().put("key", "YOUR_API_KEY").put("user_login", phone).put("otp", otp).put("email", email))
                .getJSONObject("data");
        Utils.saveLoginRegisterationDetails(data, activity);
        return data.getString("user_id");
    }

    private static JSONObject post(String url, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(read(c));
    }

    private static String read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
