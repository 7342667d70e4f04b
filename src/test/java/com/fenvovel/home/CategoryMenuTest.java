package com.fenvovel.home;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.fragments.NavigationMenuFragment;
import com.fenvovel.fragments.NewHomeCategoryFragment;
import com.fenvovel.fragments.NewHomeFragment;
import com.fenvovel.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The category menu (Categories tab, drawer) and the category landing page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CategoryMenuTest {

    static View fragmentView(Activity a) {
        return Utils.getCurrentVisibleFragment(a) == null ? null : Utils.getCurrentVisibleFragment(a).getView();
    }

    /** The row of the menu list that shows the text. */
    static View row(Activity a, String text) {
        android.view.ViewGroup list = fragmentView(a).findViewById(R.id.rv_category_filter);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Views.text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static AppHost startHome() {
        AppHost host = AppHost.atHome();
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(host.current()) instanceof NewHomeFragment, 20000));
        return host;
    }

    private static AppHost openCategoriesTab() {
        AppHost host = startHome();
        Activity home = host.current();
        home.findViewById(R.id.tv_bottom_nav_cat).performClick();
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(home) instanceof NavigationMenuFragment
                && Views.text(fragmentView(home), "Fashion") != null, 10000));
        return host;
    }

    /** Categories tab: the tree from the server unfolds level by level; a leaf opens its product list. */
    @Test
    public void categoriesTabUnfoldsAndOpensProductList() {
        AppHost host = openCategoriesTab();
        Activity home = host.current();
        assertNotNull(Views.text(fragmentView(home), "Electronics"));
        assertNotNull(Views.text(fragmentView(home), "Home & Kitchen"));

        // A row with children unfolds; its sub-rows show.
        row(home, "Fashion").performClick();
        assertTrue(host.runUntil(() -> Views.text(fragmentView(home), "Men") != null, 5000));
        row(home, "Men").performClick();
        assertTrue(host.runUntil(() -> Views.text(fragmentView(home), "Shirts") != null, 5000));
        row(home, "Shirts").performClick();
        assertTrue(host.runUntil(() -> !(Utils.getCurrentVisibleFragment(home) instanceof NavigationMenuFragment)
                && Utils.getCurrentVisibleFragment(home).getClass().getSimpleName().equals("PLPFragment"), 15000));
    }

    /** Categories tab, the category's row, then "All <category>": its landing page, once it shows its top picks. */
    private static AppHost openLandingPage(String category) {
        AppHost host = openCategoriesTab();
        Activity home = host.current();
        row(home, category).performClick();
        assertTrue(host.runUntil(() -> row(home, "All " + category) != null, 5000));
        row(home, "All " + category).performClick();
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(home) instanceof NewHomeCategoryFragment
                && Views.text(fragmentView(home), "Top picks in " + category) != null, 15000));
        return host;
    }

    /** "All <category>" opens the category landing page; its sub-category tile opens the product list. */
    @Test
    public void allCategoryRowOpensLandingPage() {
        AppHost host = openLandingPage("Fashion");
        Activity home = host.current();
        assertTrue(host.runUntil(() -> Views.text(fragmentView(home), "Shop by Category") != null, 15000));
        // The sub-category tiles (Men, Women, Footwear) lead to product lists.
        View tile = Views.first(fragmentView(home), v -> v.getId() == R.id.image && v.hasOnClickListeners());
        tile.performClick();
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(home).getClass().getSimpleName().equals("PLPFragment"), 15000));
    }

    /**
     * The landing page's blocks below the top picks (app-only offers, offer strip, new launches, 2x2 strip,
     * category cluster, promo strip, category list, best sellers, 4x4 categories) each show tiles that
     * open something; a new-launch card opens its product.
     */
    @Test
    public void landingPageBlocksShowTilesAndOpenProduct() {
        AppHost host = openLandingPage("Electronics");
        Activity home = host.current();
        RecyclerView page = fragmentView(home).findViewById(R.id.recyclerView);
        List<String> headers = new ArrayList<>();
        View card = null;
        for (int i = 3; i < page.getAdapter().getItemCount(); i++) {
            final int at = i;
            // The block at this position, once its tiles are drawn (the category tree block has none).
            assertTrue("block " + at, host.runUntil(() -> {
                page.scrollToPosition(at);
                RecyclerView.ViewHolder h = page.findViewHolderForAdapterPosition(at);
                return h != null && (h.itemView.findViewById(R.id.customRecyclerView) == null
                        || Views.first(h.itemView.findViewById(R.id.customRecyclerView), View::hasOnClickListeners) != null);
            }, 10000));
            View block = page.findViewHolderForAdapterPosition(at).itemView;
            View header = Views.first(block, v -> v.getId() == R.id.tv_deal_header && ((TextView) v).length() > 0);
            if (header != null) {
                headers.add(((TextView) header).getText().toString());
            }
            if (card == null) {
                card = Views.first(block, v -> v.getId() == R.id.image1 && v.hasOnClickListeners());
            }
        }
        assertEquals("[App Only Offers, Electronics Offers, New Launches, Mobiles & Audio, Explore Electronics, "
                + "Popular Categories, Electronics Best Sellers, All Categories]", headers.toString());
        card.performClick();
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(home).getClass().getSimpleName().equals("ProductDetailsFragment")
                && Views.text(fragmentView(home), "Nimbus X7 Pro Smartphone 6GB/128GB") != null, 15000));
    }

    /** The drawer's menu comes from the cache file; offline, a tap only tells that the network is down. */
    @Test
    public void drawerMenuAndOfflineTap() {
        AppHost host = startHome();
        HomeActivity home = (HomeActivity) host.current();
        assertTrue(host.runUntil(() -> Utils.getLeftNavigationData(home) != null && Utils.getLeftNavigationData(home).length() == 3, 10000));
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        home.findViewById(R.id.tv_bottom_nav_cat).performClick();
        assertTrue(host.runUntil(() -> Views.text(fragmentView(home), "Fashion") != null, 10000));
        row(home, "Fashion").performClick();
        assertTrue(host.runUntil(() -> row(home, "Men") != null, 5000));
        row(home, "Men").performClick();
        assertTrue(host.runUntil(() -> row(home, "Shirts") != null, 5000));
        row(home, "Shirts").performClick();
        host.settle(100);
        assertEquals(home.getString(R.string.error_network_issue), ShadowToast.getTextOfLatestToast());
        assertTrue(Utils.getCurrentVisibleFragment(home) instanceof NavigationMenuFragment);
    }
}
