package com.fenvovel;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.activities.ShopcluesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start as the launcher runs it: launcher, SplashActivity, then the home feed from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherLeadsThroughSplashToTheHomeFeed() throws Exception {
        AppHost host = AppHost.atHome();
        assertTrue("home feed shown", host.runUntil(() -> homeFeedItems(host.current()) > 0, 20000));

        assertEquals(ShopcluesActivity.class, host.startedActivities().get(0).getClass());
        assertEquals(SplashActivity.class, host.startedActivities().get(1).getClass());
        assertTrue(host.startedActivities().get(0).isDestroyed());
        assertTrue(host.startedActivities().get(1).isDestroyed());
        assertTrue(RuntimeEnvironment.getApplication() instanceof com.fenvovel.analytics.GoogleTracker);
        File png = AppHost.screenshot(host.current(), "start-home");
        assertTrue(png.length() > 0);
    }

    /** Rows in the home feed's list, or 0 when the activity is not HomeActivity or the feed is not there yet. */
    static int homeFeedItems(Activity activity) {
        if (!(activity instanceof HomeActivity)) {
            return 0;
        }
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
