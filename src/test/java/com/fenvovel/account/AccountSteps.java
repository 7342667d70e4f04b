package com.fenvovel.account;

import android.app.Activity;
import android.widget.EditText;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.VerifyOtpActivity;
import com.fenvovel.login.LoginSteps;
import com.fenvovel.myaccount.MyAccountFragment;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertTrue;

/**
 * Steps of the account tests: a user of their own (signed up with the stand-in through the sign-up
 * calls the app makes), logged in through My Account and the login screen by OTP, as a user does.
 */
public final class AccountSteps {

    private AccountSteps() {
    }

    /** Signs up a new user at the stand-in (v2 signup, then the OTP it made); returns its user id. */
    public static String newUser(String phone, String email, String firstName, String lastName) {
        AppHost.call("POST", "soa/v2/user/signup", new JSONObject(java.util.Map.of("phone", phone, "email", email,
                "firstname", firstName, "lastname", lastName)).toString());
        JSONObject verified = AppHost.call("POST", "soa/v2/user/signup/verifyotp", new JSONObject(java.util.Map.of("user_login", phone,
                "email", email, "otp", LoginSteps.otp(phone))).toString());
        return verified.optJSONObject("data").optString("user_id");
    }

    /** Opens My Account from the bottom bar of the home screen; returns the fragment. */
    public static MyAccountFragment openMyAccount(AppHost host) {
        assertTrue("home screen", host.runUntil(() -> host.current() instanceof HomeActivity, 20000));
        Activity home = host.current();
        home.findViewById(R.id.tv_bottom_nav_account).performClick();
        assertTrue("My Account", host.runUntil(() -> Utils.getCurrentVisibleFragment(home) instanceof MyAccountFragment
                && home.findViewById(R.id.rv_my_account_list) != null, 10000));
        return (MyAccountFragment) Utils.getCurrentVisibleFragment(home);
    }

    /** Taps the row of the list whose tv_title reads the title, as a user's tap does (RecyclerItemClickListener). */
    static void tapRow(AppHost host, androidx.recyclerview.widget.RecyclerView list, String title) {
        host.runUntil(() -> rowWithTitle(list, title) != null, 5000);
        android.view.View row = rowWithTitle(list, title);
        assertTrue("row " + title, row != null);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
    }

    private static android.view.View rowWithTitle(androidx.recyclerview.widget.RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && title.contentEquals(t.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** My Account -> Login -> phone -> OTP from the stand-in (the user's SMS); ends logged in on home. */
    static void logIn(AppHost host, String phone) {
        openMyAccount(host);
        host.current().findViewById(R.id.loginbtn).performClick();
        assertTrue("login screen", host.runUntil(() -> host.current() instanceof LoginActivity, 10000));
        Activity login = host.current();
        ((EditText) login.findViewById(R.id.et_mobile_number_or_emailid)).setText(phone);
        login.findViewById(R.id.tv_login).performClick();
        assertTrue("OTP screen", host.runUntil(() -> host.current() instanceof VerifyOtpActivity && !LoginSteps.otp(phone).isEmpty(), 10000));
        Activity verify = host.current();
        String otp = LoginSteps.otp(phone);
        int[] boxes = {R.id.edit_text_1, R.id.edit_text_2, R.id.edit_text_3, R.id.edit_text_4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) verify.findViewById(boxes[i])).setText(String.valueOf(otp.charAt(i)));
        }
        verify.findViewById(R.id.verify_otp).performClick();
        assertTrue("logged in on home", host.runUntil(() -> SharedPrefUtils.getBoolean(verify, "login_status_new", false)
                && host.current() instanceof HomeActivity, 15000));
    }

    /** My Account -> the logout row -> "Yes", as a user logs out; ends logged out on home. */
    static void logOut(AppHost host) {
        MyAccountFragment account = openMyAccount(host);
        androidx.recyclerview.widget.RecyclerView menu = account.getView().findViewById(R.id.rv_my_account_list);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        host.runUntil(() -> menu.findViewById(R.id.tv_logout) != null, 3000);
        menu.findViewById(R.id.tv_logout).performClick();
        host.runUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, 3000);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue("logged out", host.runUntil(() -> !SharedPrefUtils.getBoolean(RuntimeEnvironment.getApplication(), "login_status_new", false), 5000));
    }

    /** Whether a TextView under the view shows the text. */
    static boolean textShown(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (textShown(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Places a cash-on-delivery order for the user through the stand-in's own calls that the app's
     * checkout makes (address save, add to cart, place order); returns the order id.
     */
    static String placeCodOrder(String userId, String phone, String productId) {
        return placeCodOrder(userId, phone, productId, "{}");
    }

    /** As above, with the product's options as {option id: variant id}. */
    static String placeCodOrder(String userId, String phone, String productId, String options) {
        JSONObject address = AppHost.call("POST", "api/address/save", new JSONObject(java.util.Map.of("user_id", userId, "b_firstname", "Ravi Kumar",
                "b_address", "1 MG Road", "b_city", "Bengaluru", "b_state", "KA", "b_zipcode", "560001", "b_phone", phone)).toString());
        String profileId = address.optJSONObject("response").optString("profile_id");
        AppHost.call("POST", "api/cart/add", "{\"user_id\":\"" + userId + "\",\"product_data\":[{\"product_id\":\"" + productId + "\",\"amount\":1,\"product_options\":" + options + "}]}");
        JSONObject placed = AppHost.call("POST", "api/order/place", new JSONObject(java.util.Map.of("user_id", userId, "user_profile_id", profileId,
                "payment_option_id", "61")).toString());
        return placed.optJSONObject("response").optJSONObject("order_id").optString("order_id");
    }

    /** Moves an order along at the stand-in, as its warehouse would (its test hook). */
    static void setOrderStatus(String orderId, String status) {
        AppHost.call("GET", "__test/order_status?order_id=" + orderId + "&status=" + status, null);
    }
}
