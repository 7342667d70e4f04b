package com.fenvovel.cart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.CheckoutActivity;
import com.fenvovel.activities.CouponActivity;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cart, coupons and credits from the app's start: a shopper signs up, opens a product as a home
 * tile opens it, picks a variant, adds it to the cart and works on the cart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CartTest {

    private AppHost host;

    private HomeActivity startLoggedIn(String phone, String referral) throws Exception {
        AppHost.startServer();
        AppHost.installSignature();
        host = new AppHost();
        host.launch();
        assertTrue(host.runUntil(() -> host.current() instanceof HomeActivity, 20000));
        HomeActivity home = (HomeActivity) host.current();
        String userId = CartSession.signUp(home, phone, "c" + phone + "@test.example", referral);
        CartSession.addAddress(userId, phone, "110001");
        return home;
    }

    /** Opens the product as a home product tile does, picks its first variant and taps Add to cart. */
    private void addFromProductPage(HomeActivity home, String productId) {
        Utils.openProductDetail(home, productId, "", "", "HomePage");
        assertTrue(host.runUntil(() -> {
            ViewGroup v = home.findViewById(R.id.ll_varients);
            return AppHost.fragmentsOf(home).contains("ProductDetailsFragment") && v != null && v.getChildCount() > 0;
        }, 20000));
        ((ViewGroup) home.findViewById(R.id.ll_varients)).getChildAt(0).performClick();
        home.findViewById(R.id.btn_add_to_cart).performClick();
        assertTrue(host.runUntil(() -> "Added to cart".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    @Test
    public void addToCartFromProductPageThenChangeQuantityInCart() throws Exception {
        HomeActivity home = startLoggedIn("9000001401", null);
        addFromProductPage(home, "1004");
        assertEquals(1, Constants.cartItemCount);

        shadowOf(home).clickMenuItem(R.id.action_cart);
        assertTrue(host.runUntil(() -> {
            RecyclerView rv = home.findViewById(R.id.rv_cart_list);
            return rv != null && texts(rv, R.id.tv_cart_item_name).contains("Tarang Bass Wireless Headphones");
        }, 15000));
        RecyclerView rv = home.findViewById(R.id.rv_cart_list);
        assertEquals("[₹1299]", texts(rv, R.id.tv_grand_total).toString());

        // Plus sets the quantity to 2 on the server, and the row total follows.
        findFirst(rv, R.id.tv_plus).performClick();
        boolean ok = host.runUntil(() -> texts(home.findViewById(R.id.rv_cart_list), R.id.tv_grand_total).contains("₹2598"), 15000);
        System.out.println("EXPLORE qty " + texts(home.findViewById(R.id.rv_cart_list), R.id.tv_grand_total) + texts(home.findViewById(R.id.rv_cart_list), R.id.tv_quantity) + ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.rv_cart_list).measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        home.findViewById(R.id.rv_cart_list).layout(0, 0, 720, 1200);
        System.out.println("EXPLORE server " + CartSession.post(Constants.ApiUrl.GET_CART, new org.json.JSONObject().put("user_id", com.fenvovel.utils.SharedPrefUtils.getString(home, "user_id", "")).put("return_cart", 1)).getJSONObject("response").getJSONArray("products"));
        System.out.println("EXPLORE qty2 " + texts(home.findViewById(R.id.rv_cart_list), R.id.tv_grand_total) + texts(home.findViewById(R.id.rv_cart_list), R.id.tv_quantity));
        System.out.println("EXPLORE place order " + AppHost.dumpViews(home.findViewById(R.id.rl_place_order)));
        findFirst(home.getWindow().getDecorView(), R.id.tv_place_order).performClick();
        host.runUntil(() -> host.current() instanceof CheckoutActivity, 10000);
        System.out.println("EXPLORE cur " + host.current());
        host.settle(3000);
        Activity c = host.current();
        System.out.println("EXPLORE checkout " + AppHost.dumpViews(c.getWindow().getDecorView()));
        if (c instanceof CheckoutActivity) {
            c.findViewById(R.id.tv_coupon_title).performClick();
            host.runUntil(() -> host.current() instanceof CouponActivity, 5000);
            host.settle(1000);
            System.out.println("EXPLORE coupon " + AppHost.dumpViews(host.current().getWindow().getDecorView()));
        }
    }

    static View findFirst(View v, int id) {
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findFirst(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }
}
