package com.fenvovel.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.fragments.NewHomeCategoryFragment;
import com.fenvovel.fragments.NewHomeFragment;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home feed (NewHomeFragment, NewHomeAdapter and its block adapters). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFeedTest {

    private static RecyclerView feed(Activity a) {
        return a == null ? null : (RecyclerView) a.findViewById(R.id.recyclerView);
    }

    private static boolean feedShown(AppHost host) {
        Activity a = host.current();
        return a instanceof HomeActivity && Utils.getCurrentVisibleFragment(a) instanceof NewHomeFragment
                && feed(a) != null && feed(a).getAdapter() != null && feed(a).getAdapter().getItemCount() == 5;
    }

    /** The banners, strips and carousels show their data and pictures; a banner tap opens its category page. */
    @Test
    public void homeFeedShowsBlocksAndBannerOpensCategoryPage() {
        AppHost host = AppHost.atHome();
        assertTrue(host.runUntil(() -> feedShown(host) && Views.text(feed(host.current()), "Deals of the Day") != null
                && Views.text(feed(host.current()), "Rs 8999") != null, 20000));
        HomeActivity home = (HomeActivity) host.current();
        View root = feed(home);
        assertNotNull(Views.text(root, "Shop by Category"));
        assertNotNull(Views.text(root, "Lowest prices today"));
        assertNotNull(Views.text(root, "Nimbus X5 Smartphone 4GB/64GB"));

        // The banner pictures come from the stand-in through Volley's image loader; one dot per banner.
        ViewPager pager = home.findViewById(R.id.view_pager);
        assertTrue(host.runUntil(() -> Views.all(pager, v -> v.getId() == R.id.image && ((ImageView) v).getDrawable() != null).size() > 0, 10000));
        assertEquals(4, ((android.view.ViewGroup) home.findViewById(R.id.ll_pager_indicator)).getChildCount());
        assertTrue(pager.getHeight() > 0 && pager.getHeight() < root.getHeight());

        // Blocks further down (offer strip, best sellers) are built when scrolled to.
        assertTrue(AppHost.dumpViews(feed(home)), host.runUntil(() -> {
            feed(home).scrollToPosition(4);
            feed(home).requestLayout();
            return Views.text(feed(home), "Best Sellers") != null;
        }, 10000));

        // Page 2 of the circular pager is the "Fashion week" banner (category 200, a top category).
        feed(home).scrollToPosition(0);
        host.settle(200);
        pager.setCurrentItem(2, false);
        host.settle(200);
        View page = Views.first(pager, v -> v.getId() == R.id.rl_main && v.getLeft() == pager.getScrollX());
        page.performClick();
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(home) instanceof NewHomeCategoryFragment
                && Views.text(Utils.getCurrentVisibleFragment(home).getView(), "Top picks in Fashion") != null, 20000));
    }

    /** A failed feed reply shows the empty view; a tap on it loads again. */
    @Test
    public void failedFeedShowsEmptyViewAndTapRetries() {
        AppHost.startServer();
        AppHost.installSignature();
        // A zone that the stand-in does not serve: its page call fails.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), Constants.currentZoneCode, "Z999");
        AppHost host = new AppHost();
        host.launch();
        assertTrue(host.runUntil(() -> host.current() instanceof HomeActivity
                && Views.shows(host.current().findViewById(R.id.ll_empty)), 20000));
        assertTrue(feed(host.current()).getVisibility() == View.GONE);

        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), Constants.currentZoneCode, "N001");
        host.current().findViewById(R.id.ll_empty).performClick();
        assertTrue(host.runUntil(() -> feedShown(host) && !Views.shows(host.current().findViewById(R.id.ll_empty)), 20000));
    }
}
