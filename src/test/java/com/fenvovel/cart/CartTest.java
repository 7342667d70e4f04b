package com.fenvovel.cart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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
        host = AppHost.atHome();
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

    /** Opens the cart from the toolbar and waits for the product's row. */
    private RecyclerView openCart(HomeActivity home, String productName) {
        shadowOf(home).clickMenuItem(R.id.action_cart);
        assertTrue(host.runUntil(() -> {
            RecyclerView rv = home.findViewById(R.id.rv_cart_list);
            return rv != null && texts(rv, R.id.tv_cart_item_name).contains(productName);
        }, 15000));
        return home.findViewById(R.id.rv_cart_list);
    }

    @Test
    public void addToCartFromProductPageThenChangeQuantityInCart() throws Exception {
        HomeActivity home = startLoggedIn("9000001401", null);
        addFromProductPage(home, "1004");
        assertEquals(1, Constants.cartItemCount);

        // The product page's sales booster (10% of 1299) prices the line too.
        RecyclerView rv = openCart(home, "Tarang Bass Wireless Headphones");
        assertEquals("₹1169", texts(rv, R.id.tv_grand_total).get(0));
        // The header counts the cart's three offers; a tap on that line hides their list, another shows it.
        TextView offers = (TextView) findFirst(rv, R.id.tv_promotion);
        View offerList = findFirst(rv, R.id.ll_promotion);
        assertEquals("3 Offers Applicable For This Order", offers.getText().toString());
        assertEquals(3, ((ViewGroup) offerList).getChildCount());
        offers.performClick();
        assertEquals(View.GONE, offerList.getVisibility());
        offers.performClick();
        assertEquals(View.VISIBLE, offerList.getVisibility());

        // Plus sets the quantity to 2 on the server, and the row total follows.
        findFirst(rv, R.id.tv_plus).performClick();
        assertTrue(host.runUntil(() -> texts(home.findViewById(R.id.rv_cart_list), R.id.tv_grand_total).contains("₹2338"), 15000));
        assertEquals("[2]", texts(home.findViewById(R.id.rv_cart_list), R.id.tv_quantity).toString());

        // Place order while logged in goes to checkout, with the server's total.
        findFirst(home.getWindow().getDecorView(), R.id.tv_place_order).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof CheckoutActivity
                && ((TextView) host.current().findViewById(R.id.tv_pay_now)).getText().toString().endsWith("₹2338"), 15000));
    }

    private static String payNow(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_pay_now)).getText().toString();
    }

    @Test
    public void couponAndCreditsChangeTheCheckoutTotal() throws Exception {
        // Signed up with a friend's referral code: 50 credits.
        HomeActivity home = startLoggedIn("9000001402", "ASHA5001");
        addFromProductPage(home, "1004");
        openCart(home, "Tarang Bass Wireless Headphones");
        findFirst(home.getWindow().getDecorView(), R.id.tv_place_order).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof CheckoutActivity && payNow(host.current()).endsWith("₹1169"), 15000));
        Activity checkout = host.current();

        checkout.findViewById(R.id.tv_coupon_title).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof CouponActivity, 5000));
        Activity coupons = host.current();
        // The coupons this cart of 1169 can take, each with what it saves on it (SAVE10: 10%).
        ListView list = coupons.findViewById(R.id.listView);
        List<String> saves = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            saves.add(((TextView) row.findViewById(R.id.tv_coupon_code)).getText() + " " + ((TextView) row.findViewById(R.id.tv_you_save_value)).getText());
        }
        assertEquals("[SAVE10 ₹ 117, FLAT100 ₹ 100, WELCOME50 ₹ 50]", saves.toString());
        // An unknown code: the server's error shows and the screen stays.
        ((TextView) coupons.findViewById(R.id.et_coupon)).setText("NOPE10");
        coupons.findViewById(R.id.tv_apply).performClick();
        // The reply empties the code box and shows the server's error; the screen stays.
        assertTrue(host.runUntil(() -> ((TextView) coupons.findViewById(R.id.et_coupon)).getText().length() == 0, 10000));
        host.settle(300);
        assertTrue(((TextView) coupons.findViewById(R.id.tv_error)).getText().toString(), ((TextView) coupons.findViewById(R.id.tv_error)).getText().toString().contains("Coupon NOPE10 is not valid"));
        assertTrue(host.current() == coupons);
        // SAVE10: 10% of 1169 = 117 off; the screen closes and checkout shows the new total.
        ((TextView) coupons.findViewById(R.id.et_coupon)).setText("SAVE10");
        coupons.findViewById(R.id.tv_apply).performClick();
        assertTrue(host.runUntil(() -> host.current() == checkout && payNow(checkout).endsWith("₹1052"), 10000));
        assertEquals("SAVE10", texts(checkout.findViewById(R.id.ll_coupon), R.id.tv_coupon).get(0));

        // Credits: up to a tenth of 1052, so all 50; then removed again.
        checkout.findViewById(R.id.cv_clues_bucks).performClick();
        assertTrue(host.runUntil(() -> payNow(checkout).endsWith("₹1002"), 10000));
        checkout.findViewById(R.id.cv_clues_bucks).performClick();
        assertTrue(host.runUntil(() -> payNow(checkout).endsWith("₹1052"), 10000));

        // Removing the coupon restores the price before it.
        findFirst(checkout.findViewById(R.id.ll_coupon), R.id.tv_remove).performClick();
        assertTrue(host.runUntil(() -> payNow(checkout).endsWith("₹1169"), 10000));
    }

    @Test
    public void placeOrderWhenLoggedOutGoesToLogin() throws Exception {
        host = AppHost.atHome();
        HomeActivity home = (HomeActivity) host.current();
        addFromProductPage(home, "1013");
        openCart(home, "Stride Running Shoes");
        findFirst(home.getWindow().getDecorView(), R.id.tv_place_order).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof com.fenvovel.activities.LoginActivity, 10000));
        assertTrue(host.current().getIntent().getBooleanExtra("extra_is_from_cart", false));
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
