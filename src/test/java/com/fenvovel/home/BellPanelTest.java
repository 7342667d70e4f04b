package com.fenvovel.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.cart.CartSession;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Utils;

import com.android.volley.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The bell panel: offers on the products in the cart and on the products viewed, from the stand-in's state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BellPanelTest {

    private AppHost host;
    /** The app's server calls made and not yet answered and handled (pictures aside). */
    private Set<Request<?>> calls;

    /** Leaves the page once each call that it made has been handled (a reply to a page that is gone crashes it). */
    private void back(HomeActivity home) {
        assertTrue("calls answered", host.runUntil(calls::isEmpty, 10000));
        home.onBackPressed();
    }

    /** HomeActivity's timer asks for the offers every mfc_timer_value minutes; the test runs its tick at once. */
    private static void timerTick(HomeActivity home) throws Exception {
        Method m = HomeActivity.class.getDeclaredMethod("setCriteoOffer");
        m.setAccessible(true);
        m.invoke(home);
    }

    private void openProduct(HomeActivity home, String productId) {
        Utils.openProductDetail(home, productId, "", "", "HomePage");
        assertTrue(host.runUntil(() -> {
            ViewGroup v = home.findViewById(R.id.ll_varients);
            // The product page's replies are handled once it has put the product among those viewed
            // and filled its credits line (the last call it makes for a signed-in shopper).
            android.widget.TextView credits = home.findViewById(R.id.tv_appliedcb);
            return AppHost.fragmentsOf(home).contains("ProductDetailsFragment") && v != null && v.getChildCount() > 0
                    && Constants.mfcProducts.contains(productId) && credits != null && credits.getText().length() > 0;
        }, 20000));
    }

    private static String offers(HomeActivity home) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; bellList(home).getAdapter() != null && i < bellList(home).getAdapter().getCount(); i++) {
            sb.append(((com.fenvovel.bean.home.SaleBoosterData) bellList(home).getAdapter().getItem(i)).productId).append(' ');
        }
        return sb.toString();
    }

    private static ListView bellList(HomeActivity home) {
        return home.findViewById(R.id.lv_bell);
    }

    @Test
    public void bellListsOffersOnCartAndViewedProductsAndTapOpensThem() throws Exception {
        // The app keeps the products viewed in a static list; earlier tests in this JVM may have left some.
        Constants.mfcProducts.clear();
        host = AppHost.atHome();
        HomeActivity home = (HomeActivity) host.current();
        calls = AppHost.openCalls(home);
        CartSession.signUp(home, "9000001111", "h9000001111@test.example", null);

        // Nothing viewed yet: the bell opens an empty panel.
        View bell = home.findViewById(R.id.search);
        bell.performClick();
        assertTrue(Views.shows(home.findViewById(R.id.rl_bell_notification)));
        assertTrue(Views.shows(home.findViewById(R.id.tv_bell)));
        bell.performClick();
        assertFalse(Views.shows(home.findViewById(R.id.rl_bell_notification)));

        // One product goes into the cart, another is only viewed.
        openProduct(home, "1004");
        ((ViewGroup) home.findViewById(R.id.ll_varients)).getChildAt(0).performClick();
        home.findViewById(R.id.btn_add_to_cart).performClick();
        assertTrue(host.runUntil(() -> "Added to cart".equals(ShadowToast.getTextOfLatestToast()), 10000));
        back(home);
        openProduct(home, "1001");
        back(home);

        String viewed = Constants.mfcProducts.toString();
        timerTick(home);
        assertTrue("viewed " + viewed + ", offers " + offers(home), host.runUntil(() -> bellList(home).getAdapter() != null && bellList(home).getAdapter().getCount() == 2, 10000));
        bell.performClick();
        host.settle(100);
        ListView list = bellList(home);
        assertTrue(Views.shows(list));
        assertFalse(Views.shows(home.findViewById(R.id.tv_bell)));
        // The cart's product comes first, with its 10% booster; the viewed product follows.
        assertTrue(Views.text(list.getChildAt(0), "Tarang Bass Wireless Headphones") != null);
        assertTrue(Views.text(list.getChildAt(0), "₹130 Extra Discount") != null);
        assertTrue(Views.text(list.getChildAt(1), "Nimbus X5 Smartphone 4GB/64GB") != null);

        // A cart offer opens the cart.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(home).getClass().getSimpleName().equals("CartFragment"), 10000));
        assertFalse(Views.shows(home.findViewById(R.id.rl_bell_notification)));
        home.onBackPressed();
        assertTrue(host.runUntil(() -> !Utils.getCurrentVisibleFragment(home).getClass().getSimpleName().equals("CartFragment"), 5000));

        // A viewed product's offer opens its product page.
        bell.performClick();
        host.settle(100);
        bellList(home).performItemClick(bellList(home).getChildAt(1), 1, 1);
        assertTrue(host.runUntil(() -> AppHost.fragmentsOf(home).contains("ProductDetailsFragment")
                && Views.text(Utils.getCurrentVisibleFragment(home).getView(), "Nimbus X5 Smartphone 4GB/64GB") != null, 15000));
        assertEquals(View.GONE, home.findViewById(R.id.rl_bell_notification).getVisibility());
        assertTrue("calls answered", host.runUntil(calls::isEmpty, 10000));
    }
}
