/*
 * Tests PLPFilterActivity, opened from a search's filter button. openKey taps a key in the left
 * list and waits for its values. item and choose find those values by categoryName among the
 * list's MetacategoriesBean entries. The tests show that choosing a brand changes the counts of
 * other keys before apply, that apply filters the list, and that clear brings the whole list back.
 */
package com.fenvovel.plp;

import android.widget.ListView;

import com.fenvovel.R;
import com.fenvovel.activities.PLPFilterActivity;
import com.fenvovel.bean.MetacategoriesBean;
import com.fenvovel.bean.PLP.FilterKeyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The product list's filter screen: live counts, apply, clear. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FilterTest {

    @Test
    public void aBrandFilterNarrowsTheCountsAndTheList() {
        PlpSteps s = PlpSteps.launch();
        // "sh" fills the first page with 10 rows.
        s.search("sh", 10);
        PLPFilterActivity filters = openFilters(s);

        openKey(s, filters, "Brand");
        ListView items = filters.findViewById(R.id.filter_item_list);
        // Counts before any choice: Ghar Shree 6 and Stride 2.
        assertEquals(6, item(items, "Ghar Shree").count);
        assertEquals(2, item(items, "Stride").count);
        // choose asserts isSelected right after the click, so the selection is kept on the bean
        // itself.
        choose(items, "Stride");

        // The price counts now follow the brand chosen: Stride's shoes cost 999 and 1299.
        openKey(s, filters, "Price");
        // Price values reload after the brand choice, so item may be null for a moment; the
        // condition checks for null before reading count.
        assertTrue("live counts", s.host.runUntil(() -> item(items, "Rs. 0 - Rs. 499") != null && item(items, "Rs. 0 - Rs. 499").count == 0, 5000));
        assertEquals(1, item(items, "Rs. 500 - Rs. 999").count);
        assertEquals(1, item(items, "Rs. 1000 - Rs. 4999").count);
        // Stride together with 1000-4999 leaves only the 1299 shoe after apply.
        choose(items, "Rs. 1000 - Rs. 4999");

        filters.findViewById(R.id.btn_apply_filter).performClick();
        assertTrue("filtered list", s.host.runUntil(() -> s.products().equals(Arrays.asList("Stride Running Shoes")), 10000));
    }

    @Test
    public void clearBringsBackTheWholeListAndApplyWithoutChangeKeepsIt() {
        PlpSteps s = PlpSteps.launch();
        s.search("sh", 10);
        PLPFilterActivity filters = openFilters(s);
        // Nothing chosen: apply changes nothing, clear has nothing to clear.
        filters.findViewById(R.id.btn_clear_filter).performClick();
        // Clear with nothing chosen keeps the same filter screen on top.
        assertTrue(filters == s.host.current());
        filters.findViewById(R.id.btn_apply_filter).performClick();
        // Apply without a choice returns to the list, still 10 rows.
        assertTrue(s.host.runUntil(() -> s.plp() != null, 5000));
        assertEquals(10, s.products().size());

        filters = openFilters(s);
        openKey(s, filters, "Price");
        choose(filters.findViewById(R.id.filter_item_list), "Rs. 0 - Rs. 499");
        filters.findViewById(R.id.btn_apply_filter).performClick();
        // The 0-499 price range leaves 5 rows.
        assertTrue("filtered list", s.host.runUntil(() -> s.products().size() == 5, 10000));

        filters = openFilters(s);
        // Clear on a screen whose choice was applied returns to the list by itself, with no apply
        // needed, and the full 10 come back.
        filters.findViewById(R.id.btn_clear_filter).performClick();
        assertTrue("whole list again", s.host.runUntil(() -> s.plp() != null && s.products().size() == 10, 10000));
    }

    private static PLPFilterActivity openFilters(PlpSteps s) {
        // ll_filter is the list's filter button; the wait below casts only once the filter screen
        // is current.
        s.plp().getView().findViewById(R.id.ll_filter).performClick();
        assertTrue("filter screen", s.host.runUntil(() -> s.host.current() instanceof PLPFilterActivity, 5000));
        return (PLPFilterActivity) s.host.current();
    }

    /** Taps the filter key on the left; the screen asks the server for its values with the current choices. */
    private static void openKey(PlpSteps s, PLPFilterActivity filters, String name) {
        ListView keys = filters.findViewById(R.id.lv_filter_list);
        // Keys are matched by exact filterName; if none matches, an AssertionError is thrown.
        for (int i = 0; i < keys.getCount(); i++) {
            if (name.equals(((FilterKeyBean) keys.getItemAtPosition(i)).filterName)) {
                // A freshly built row view is passed to performItemClick, so the key is tapped
                // even when its row is not laid out.
                keys.performItemClick(keys.getAdapter().getView(i, null, keys), i, i);
                // i is copied into an effectively final local so the lambda can use it.
                int at = i;
                assertTrue("values of " + name, s.host.runUntil(() -> ((FilterKeyBean) keys.getItemAtPosition(at)).isSelected
                        && filters.findViewById(R.id.filter_item_list).getVisibility() == android.view.View.VISIBLE, 5000));
                // The settle lets the values list fill before a caller reads counts.
                s.host.settle(100);
                return;
            }
        }
        throw new AssertionError("no filter " + name);
    }

    /**
     * Returns null when no entry has the name; the live-counts wait relies on this.
     */
    private static MetacategoriesBean item(ListView items, String name) {
        for (int i = 0; i < items.getCount(); i++) {
            Object o = items.getItemAtPosition(i);
            if (o instanceof MetacategoriesBean && name.equals(((MetacategoriesBean) o).categoryName)) {
                return (MetacategoriesBean) o;
            }
        }
        return null;
    }

    /**
     * Clicks the first entry whose categoryName matches, then asserts that it is selected; throws
     * if none matches.
     */
    private static void choose(ListView items, String name) {
        for (int i = 0; i < items.getCount(); i++) {
            Object o = items.getItemAtPosition(i);
            if (o instanceof MetacategoriesBean && name.equals(((MetacategoriesBean) o).categoryName)) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                assertTrue(name + " chosen", ((MetacategoriesBean) o).isSelected);
                return;
            }
        }
        throw new AssertionError("no value " + name);
    }
}
