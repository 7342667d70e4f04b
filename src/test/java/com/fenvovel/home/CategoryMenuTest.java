package com.fenvovel.home;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the category menu (Categories tab, drawer) and the category landing page. */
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

    /** "All <category>" opens the category landing page; its sub-category tile opens the product list. */
    @Test
    public void allCategoryRowOpensLandingPage() {
        AppHost host = openCategoriesTab();
        Activity home = host.current();
        row(home, "Fashion").performClick();
        assertTrue(host.runUntil(() -> row(home, "All Fashion") != null, 5000));
        row(home, "All Fashion").performClick();
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(home) instanceof NewHomeCategoryFragment
                && Views.text(fragmentView(home), "Top picks in Fashion") != null
                && Views.text(fragmentView(home), "Shop by Category") != null, 15000));
        // The sub-category tiles (Men, Women, Footwear) lead to product lists.
        View tile = Views.first(fragmentView(home), v -> v.getId() == R.id.image && v.hasOnClickListeners());
        tile.performClick();
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(home).getClass().getSimpleName().equals("PLPFragment"), 15000));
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
