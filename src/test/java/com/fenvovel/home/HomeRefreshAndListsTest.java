package com.fenvovel.home;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.fragments.CategoryListFragment;
import com.fenvovel.fragments.NavigationMenuFragment;
import com.fenvovel.fragments.NewHomeFragment;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** Swipe to refresh reloads the feed; a category without products lists its sub-categories (CategoryListFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeRefreshAndListsTest {

    private static AppHost startHome() {
        AppHost host = AppHost.atHome();
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(host.current()) instanceof NewHomeFragment
                && feed(host.current()).getAdapter() != null && feed(host.current()).getAdapter().getItemCount() == 5, 20000));
        return host;
    }

    private static RecyclerView feed(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /**
     * Pulls the home page down with the finger, as a user starts a refresh, and checks that the spinner starts. The layout
     * tells its listener once the spinner has slid into place (an animation that Robolectric's drawing never finishes), so
     * the test then hands the refresh to the listener that the layout holds, as the layout does.
     */
    private static void pullDown(AppHost host, SwipeRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 50 + i * 80, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 850, 0));
        assertTrue(layout.isRefreshing());
        try {
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A pull loads the page again into a new feed; a failing reload shows the empty view, and a later pull brings the feed back. */
    @Test
    public void swipeToRefreshReloadsFeed() {
        AppHost host = startHome();
        HomeActivity home = (HomeActivity) host.current();
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_refresh_layout);
        RecyclerView.Adapter<?> first = feed(home).getAdapter();
        pullDown(host, swipe);
        assertTrue(host.runUntil(() -> feed(home).getAdapter() != first && !swipe.isRefreshing()
                && feed(home).getAdapter().getItemCount() == 5, 15000));

        // The zone is now one the server does not serve: the reload fails.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), Constants.currentZoneCode, "Z998");
        pullDown(host, swipe);
        assertTrue(host.runUntil(() -> Views.shows(home.findViewById(R.id.ll_empty)) && !swipe.isRefreshing(), 15000));
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), Constants.currentZoneCode, "N001");
        RecyclerView.Adapter<?> second = feed(home).getAdapter();
        pullDown(host, swipe);
        assertTrue(host.runUntil(() -> feed(home).getAdapter() != second && Views.shows(feed(home))
                && !Views.shows(home.findViewById(R.id.ll_empty)), 15000));
        assertNotSame(first, feed(home).getAdapter());
    }

    /** A menu category that has sub-categories but no products opens the list of its sub-categories; an empty one only says so. */
    @Test
    public void categoryWithoutProductsListsSubCategories() {
        AppHost host = startHome();
        Activity home = host.current();
        home.findViewById(R.id.tv_bottom_nav_cat).performClick();
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(home) instanceof NavigationMenuFragment
                && CategoryMenuTest.row(home, "Home & Kitchen") != null, 10000));
        CategoryMenuTest.row(home, "Home & Kitchen").performClick();
        assertTrue(host.runUntil(() -> CategoryMenuTest.row(home, "Decor") != null, 5000));
        CategoryMenuTest.row(home, "Decor").performClick();
        assertTrue(host.runUntil(() -> CategoryMenuTest.row(home, "All Decor") != null, 5000));
        CategoryMenuTest.row(home, "All Decor").performClick();
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(home) instanceof CategoryListFragment
                && Views.text(CategoryMenuTest.fragmentView(home), "Photo Frames") != null, 15000));
        assertNotNull(Views.text(CategoryMenuTest.fragmentView(home), "Wall Clocks"));

        // Wall Clocks has no products yet: the app tells so and stays on the list.
        ListView list = CategoryMenuTest.fragmentView(home).findViewById(R.id.listView);
        View row = Views.text(list, "Wall Clocks");
        while (row.getParent() != list) row = (View) row.getParent();
        list.performItemClick(row, list.indexOfChild(row) + list.getFirstVisiblePosition(), 0);
        assertTrue(host.runUntil(() -> "No Product Found".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(Utils.getCurrentVisibleFragment(home) instanceof CategoryListFragment);
    }
}
