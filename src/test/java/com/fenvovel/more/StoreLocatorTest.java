package com.fenvovel.more;

import android.content.Intent;
import android.view.Gravity;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.StoreLocatorActivity;
import com.fenvovel.fragments.StoresListingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The store locator from the drawer's footer link. Its states call names its host literally
 * (api.retailstore.example), which reaches the stand-in through the build's HTTP proxy setting (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreLocatorTest {

    @Test
    public void findStoresOfACity() {
        AppHost host = MoreApp.startHome();
        HomeActivity home = (HomeActivity) host.current();
        home.mDrawerLayout.openDrawer(Gravity.START);
        RecyclerView menu = home.findViewById(R.id.rv_category_filter);
        assertTrue(host.runUntil(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 1, 10000));
        // The user scrolls the drawer down to its footer.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        assertTrue(host.runUntil(() -> home.findViewById(R.id.tv_store_locator) != null, 5000));
        home.findViewById(R.id.tv_store_locator).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof StoreLocatorActivity
                && ((Spinner) host.current().findViewById(R.id.select_state)).getCount() > 1, 10000));
        StoreLocatorActivity stores = (StoreLocatorActivity) host.current();
        Spinner state = stores.findViewById(R.id.select_state);
        Spinner city = stores.findViewById(R.id.select_city);

        // No state chosen yet.
        stores.findViewById(R.id.btn_searchstore).performClick();
        assertEquals("Select state first", ShadowToast.getTextOfLatestToast());

        state.setSelection(indexOf(state, "Haryana"));
        assertTrue(host.runUntil(() -> city.getCount() == 2, 5000));
        host.settle(300); // the state spinner reports the choice again as it lays out, and the cities come again
        city.setSelection(1);
        stores.findViewById(R.id.btn_searchstore).performClick();
        assertTrue(host.runUntil(() -> AppHost.fragmentsOf(stores).toString().contains(StoresListingFragment.class.getSimpleName())
                && MoreApp.findText(stores.findViewById(R.id.vp_orders), "Gurugram Hub") != null, 10000));

        // Directions open the device's map app at the store.
        stores.findViewById(R.id.get_directions).performClick();
        host.settle(100);
        Intent maps = host.otherIntents.get(host.otherIntents.size() - 1);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertTrue(maps.getData().toString(), maps.getData().toString().startsWith("geo:28.4700,77.0400"));

        // A state alone lists all its stores.
        state.setSelection(indexOf(state, "Delhi"));
        host.settle(200);
        stores.findViewById(R.id.btn_searchstore).performClick();
        assertTrue(host.runUntil(() -> MoreApp.findText(stores.findViewById(R.id.vp_orders), "Connaught Place Hub") != null, 10000));
    }

    private static int indexOf(Spinner s, String item) {
        for (int i = 0; i < s.getCount(); i++) {
            if (item.equals(s.getItemAtPosition(i))) {
                return i;
            }
        }
        throw new AssertionError(item + " not offered");
    }
}
