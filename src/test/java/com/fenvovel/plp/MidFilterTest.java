/*
 * Opens the Fashion category list through a browsable VIEW intent and checks the mid filter row of
 * ProductListAdapter. The row's view type sits at adapter position 6, after six products, and it
 * shows a Brand chip list. Tapping the Kesari chip must narrow the same fragment's list to three
 * Kesari products. After that, no adapter position has the mid filter type.
 */
package com.fenvovel.plp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.adapter.plp.ProductListAdapter;
import com.fenvovel.fragments.PLPFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mid filter row of a category list: shown in a list of more than 6 products, a brand tap narrows the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MidFilterTest {

    /** The Fashion list (8 products) shows its brands after the sixth product; "Kesari" keeps its 3 products, and that short list has no row. */
    @Test
    public void aBrandOfTheMidFilterNarrowsTheList() {
        PlpSteps s = PlpSteps.launch();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/fashion.html"));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
        s.host.start(view);
        // products counts only rows with tv_product_name, so the mid filter row does not add to
        // the 8.
        assertTrue("category list", s.host.runUntil(() -> s.plp() != null && s.products().size() == 8, 15000));
        PLPFragment plp = s.plp();
        RecyclerView rows = s.rows();
        assertEquals(ProductListAdapter.TYPE_MID_FILTER, rows.getAdapter().getItemViewType(6));

        // findViewHolderForAdapterPosition returns only laid-out holders, so position 6 is
        // scrolled into view and settled first.
        rows.scrollToPosition(6);
        s.host.settle(300);
        View row = rows.findViewHolderForAdapterPosition(6).itemView;
        assertEquals("Brand", ((TextView) row.findViewById(R.id.tvFilterName)).getText().toString());
        RecyclerView chips = row.findViewById(R.id.rv_midfilter);
        // The Brand row offers 3 brands.
        assertEquals(3, chips.getAdapter().getItemCount());
        View kesari = null;
        // Only laid-out chips are scanned; if Kesari is not among them, kesari stays null.
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView name = chips.getChildAt(i).findViewById(R.id.tv_mid_filter_name);
            if ("Kesari".contentEquals(name.getText())) {
                kesari = chips.getChildAt(i);
            }
        }
        kesari.performClick();

        // Every remaining name must start with "Kesari", so a stray product of another brand fails
        // the wait.
        assertTrue("Kesari only " + s.products(), s.host.runUntil(() -> s.plp() == plp && s.products().size() == 3
                && s.products().stream().allMatch(n -> n.startsWith("Kesari")), 10000));
        // Every position is checked, not only 6, since the list now has 3 products.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            assertTrue("no mid filter row in a list of 3", rows.getAdapter().getItemViewType(i) != ProductListAdapter.TYPE_MID_FILTER);
        }
    }
}
