/*
 * Tests the product list's paging, sort, opening of a product and grid/list switch through
 * PlpSteps. Paging is driven by scrolling the rows far past their end. Sort choices go through the
 * sort dialog with PlpSteps.choose and are checked on prices parsed from the tv_third_price
 * column. The grid/list test reads span sizes from the GridLayoutManager and the "view_type"
 * preference. It then opens a second list to show the choice carries over and that a row's similar
 * icon opens another PLPFragment.
 */
package com.fenvovel.plp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.fragments.PLPFragment;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The product list: pages, sort, grid or list (kept for the next list), a row to its product page and to similar items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlpTest {

    @Test
    public void listPagesOnScrollSortsAndOpensAProduct() {
        PlpSteps s = PlpSteps.launch();
        // "sh" is in 14 products (shirts, shoes, "Ghar Shree" ...): the first page holds 10.
        s.search("sh", 10);

        scrollToEnd(s);
        // The second page adds 4 rows to the first 10, for 14.
        assertTrue("second page", s.host.runUntil(() -> s.products().size() == 14, 10000));
        // The last page is in: scrolling asks for nothing more.
        scrollToEnd(s);
        // After a settle the count must still be 14, proving that no further page was appended.
        s.host.settle(500);
        assertEquals(14, s.products().size());

        s.plp().getView().findViewById(R.id.ll_sort).performClick();
        // choose picks the entry from the latest dialog, here the sort sheet.
        PlpSteps.choose("Price Low to High");
        // A new sort reloads from the first page: 10 rows with the cheapest, 349, first.
        assertTrue("sorted list", s.host.runUntil(() -> prices(s).size() == 10 && prices(s).get(0) == 349, 10000));
        List<Integer> prices = prices(s);
        // Neighbours are compared across the loaded page, so any drop in price fails.
        for (int i = 1; i < prices.size(); i++) {
            assertTrue("ascending " + prices, prices.get(i - 1) <= prices.get(i));
        }
        s.plp().getView().findViewById(R.id.ll_sort).performClick();
        PlpSteps.choose("Price High to Low");
        // High to low puts 1299 first.
        assertTrue("sorted high to low", s.host.runUntil(() -> prices(s).size() == 10 && prices(s).get(0) == 1299, 10000));

        // A row opens its product page.
        String first = s.products().get(0);
        RecyclerView rows = s.rows();
        // Scrolling to the top and settling lays out a product row; firstProductRow skips rows
        // without ll_product_info.
        rows.scrollToPosition(0);
        s.host.settle(200);
        rows.findViewHolderForAdapterPosition(firstProductRow(rows)).itemView.findViewById(R.id.ll_product_info).performClick();
        // The product page is a ProductDetailsFragment on top of HomeActivity.
        assertTrue("product page of " + first, s.host.runUntil(() -> s.top(HomeActivity.class) instanceof ProductDetailsFragment, 10000));
    }

    @Test
    public void gridAndListSwitchIsKept() {
        PlpSteps s = PlpSteps.launch();
        s.search("kesari", 3);
        RecyclerView rows = s.rows();
        GridLayoutManager grid = (GridLayoutManager) rows.getLayoutManager();
        int row = firstProductRow(rows);
        // Grid: two products a row.
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(row));
        // Grid rows have no ll_product_list view.
        assertTrue(rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_product_list) == null);

        s.plp().getView().findViewById(R.id.img_grid_list_icon).performClick();
        s.host.settle(300);
        // The default false means the assertion passes only if true was stored under "view_type".
        assertTrue(SharedPrefUtils.getBoolean(s.host.current(), "view_type", false));
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(row));
        assertTrue("list rows", rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_product_list) != null);

        s.plp().getView().findViewById(R.id.img_grid_list_icon).performClick();
        s.host.settle(300);
        // The default true means this passes only if false was stored.
        assertFalse(SharedPrefUtils.getBoolean(s.host.current(), "view_type", true));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(row));

        // A list opened after choosing "list" starts as a list, and its rows offer similar products.
        s.plp().getView().findViewById(R.id.img_grid_list_icon).performClick();
        // Unlike the other tests' links, this intent has no CATEGORY_BROWSABLE; it is addressed by
        // class name.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/fashion.html"));
        view.setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
        s.host.start(view);
        assertTrue("category list", s.host.runUntil(() -> s.plp() != null && s.products().size() == 8, 15000));
        PLPFragment fashion = s.plp();
        // The new list starts with list rows, because the preference was set to true by the tap
        // just before.
        View item = s.rows().findViewHolderForAdapterPosition(firstProductRow(s.rows())).itemView;
        assertTrue("list rows", item.findViewById(R.id.ll_product_list) != null);
        View similar = item.findViewById(R.id.img_similar_product);
        assertEquals(View.VISIBLE, similar.getVisibility());
        similar.performClick();
        // A different PLPFragment instance with rl_similar_header visible shows that the similar
        // list opened as a new page.
        assertTrue("similar products", s.host.runUntil(() -> s.plp() != null && s.plp() != fashion && s.products().size() > 0
                && s.plp().getView().findViewById(R.id.rl_similar_header).getVisibility() == View.VISIBLE, 10000));
        // The similar list's reply says show_similar 0: its rows offer no similar icon.
        s.host.settle(300);
        item = s.rows().findViewHolderForAdapterPosition(firstProductRow(s.rows())).itemView;
        // GONE, not INVISIBLE, is required for the icon in the similar list.
        assertEquals(View.GONE, item.findViewById(R.id.img_similar_product).getVisibility());
    }

    private static void scrollToEnd(PlpSteps s) {
        RecyclerView rows = s.rows();
        // The settle between the two scrolls lets rows added by the first scroll lay out before
        // the second reaches the new end.
        rows.scrollBy(0, 20000);
        s.host.settle(100);
        rows.scrollBy(0, 20000);
    }

    /**
     * Returns the adapter position of the first laid-out child holding ll_product_info, or throws
     * when none is laid out.
     */
    private static int firstProductRow(RecyclerView rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.ll_product_info) != null) {
                return rows.getChildAdapterPosition(rows.getChildAt(i));
            }
        }
        throw new AssertionError("no product row");
    }

    private static List<Integer> prices(PlpSteps s) {
        List<Integer> out = new ArrayList<>();
        for (String p : s.column(R.id.tv_third_price)) {
            // Every non-digit is removed, so a label like "Rs. 1,299" becomes 1299.
            out.add(Integer.parseInt(p.replaceAll("[^0-9]", "")));
        }
        return out;
    }
}
