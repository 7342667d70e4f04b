package com.fenvovel.returns;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.R;
import com.fenvovel.account.AccountSteps;
import com.fenvovel.login.LoginSteps;
import com.fenvovel.myaccount.MyAccountFragment;
import com.fenvovel.myaccount.MyOrdersReturnFragment;
import com.fenvovel.myaccount.fragments.MyOrdersFragment;
import com.fenvovel.utils.Utils;

import org.json.JSONObject;

import java.util.Map;

import static org.junit.Assert.assertTrue;

/**
 * Steps of the returns tests: a user of their own with a delivered order (placed through the
 * stand-in's calls that the app's checkout makes, moved to delivered by its warehouse hook),
 * logged in through the app's screens, and My Account -> My Orders as the user opens it.
 */
final class ReturnSteps {

    private ReturnSteps() {
    }

    /** A new user at the stand-in (signup and its OTP); returns the user id. */
    static String newUser(String phone, String email) {
        return AccountSteps.newUser(phone, email, "Ravi", "Kumar");
    }

    /** A cash-on-delivery order to the pincode, moved to the status (C = delivered); returns its id. */
    static String order(String userId, String phone, String productId, String pincode, String status) {
        return order(userId, phone, productId, pincode, status, "61");
    }

    /** An order paid by the payment option (61 = cash on delivery) with the cart's products and this one. */
    static String order(String userId, String phone, String productId, String pincode, String status, String paymentOptionId) {
        JSONObject address = AppHost.call("POST", "api/address/save", new JSONObject(Map.of("user_id", userId, "b_firstname", "Ravi Kumar",
                "b_address", "1 MG Road", "b_city", "Bengaluru", "b_state", "KA", "b_zipcode", pincode, "b_phone", phone)).toString());
        String profileId = address.optJSONObject("response").optString("profile_id");
        AppHost.call("POST", "api/cart/add", "{\"user_id\":\"" + userId + "\",\"product_data\":[{\"product_id\":\"" + productId + "\",\"amount\":1}]}");
        JSONObject placed = AppHost.call("POST", "api/order/place", new JSONObject(Map.of("user_id", userId, "user_profile_id", profileId,
                "payment_option_id", paymentOptionId)).toString());
        String orderId = placed.optJSONObject("response").optJSONObject("order_id").optString("order_id");
        AppHost.call("GET", "__test/order_status?order_id=" + orderId + "&status=" + status, null);
        return orderId;
    }

    /** Launches the app and logs the user in through My Account and the login screen. */
    static void launchLoggedIn(AppHost host, String phone) {
        host.launch();
        LoginSteps.logIn(host, phone);
    }

    /** My Account -> "My Orders"; returns the list once the order rows are there. */
    static RecyclerView openMyOrders(AppHost host, int rows) {
        MyAccountFragment account = AccountSteps.openMyAccount(host);
        Activity home = host.current();
        tapRow(host, account.getView().findViewById(R.id.rv_my_account_list), "My Orders");
        assertTrue("My Orders", host.runUntil(() -> ordersFragment(home) != null && ordersFragment(home).getView() != null
                && count(ordersFragment(home).getView().findViewById(R.id.rv_my_orders)) == rows, 10000));
        return ordersFragment(home).getView().findViewById(R.id.rv_my_orders);
    }

    /** The row of the order list (laid out at a phone's size). */
    static View orderRow(RecyclerView list, int position) {
        count(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static int count(RecyclerView l) {
        l.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 720, 1280);
        return l.getAdapter() == null ? 0 : l.getAdapter().getItemCount();
    }

    static MyOrdersFragment ordersFragment(Activity home) {
        if (!(Utils.getCurrentVisibleFragment(home) instanceof MyOrdersReturnFragment)) return null;
        for (androidx.fragment.app.Fragment f : ((MyOrdersReturnFragment) Utils.getCurrentVisibleFragment(home)).getChildFragmentManager().getFragments()) {
            if (f instanceof MyOrdersFragment) return (MyOrdersFragment) f;
        }
        return null;
    }

    /** Taps the list row whose tv_title reads the title, as a finger does. */
    static void tapRow(AppHost host, RecyclerView list, String title) {
        host.runUntil(() -> rowWithTitle(list, title) != null, 5000);
        View row = rowWithTitle(list, title);
        assertTrue("row " + title, row != null);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View rowWithTitle(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && title.contentEquals(t.getText())) return list.getChildAt(i);
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id) != null && a.findViewById(id).isShown();
    }
}
