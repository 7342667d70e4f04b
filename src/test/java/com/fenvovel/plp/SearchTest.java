/*
 * Covers the search screen opened from the home bar: trending searches, typed suggestions, the
 * no-results page and the recent-search history. Tests type into et_search, or submit with Enter
 * through PlpSteps. They read row texts with rowText, either from a ListView adapter or from a
 * LinearLayout's children, then wait for the product list or NPFFragment on top of HomeActivity.
 * The history test counts HomeActivity's fragments so each search has opened its page before the
 * next starts.
 */
package com.fenvovel.plp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.fragments.NPFFragment;
import com.fenvovel.fragments.SearchFragment;
import com.fenvovel.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search from the home screen's search bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {

    @Test
    public void typingShowsSuggestionsAndASuggestionOpensItsList() {
        PlpSteps s = PlpSteps.launch();
        SearchFragment search = s.openSearch();
        LinearLayout trending = search.findViewById(R.id.ll_trending);
        // Trending rows are added as children of ll_trending after loading, so their number is
        // polled.
        assertTrue("trending searches", s.host.runUntil(() -> trending.getChildCount() == 6, 5000));
        assertEquals("smartphone", rowText(trending, 0));
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_trending).getVisibility());

        ((TextView) search.findViewById(R.id.et_search)).setText("kurti");
        ListView suggestions = search.findViewById(R.id.listView);
        assertTrue("suggestions", s.host.runUntil(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 3, 5000));
        // Once text is typed, the trending block is hidden and the suggestion list takes its
        // place.
        assertEquals(View.GONE, search.findViewById(R.id.rl_trending).getVisibility());
        // The category suggestion first, then the products whose names hold the term.
        assertEquals("Kurtis", rowText(suggestions, 0));
        // Position 2 holds the second of the product suggestions.
        assertEquals("Kesari Anarkali Kurti", rowText(suggestions, 2));

        // Position 0, the category suggestion, opens the Kurtis list with its 2 products, in this
        // order.
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        assertTrue("list of the suggestion", s.host.runUntil(() -> s.plp() != null && s.products().size() == 2, 10000));
        assertEquals(Arrays.asList("Kesari Printed Cotton Kurti", "Kesari Anarkali Kurti"), s.products());

        // The chosen term is now a recent search, and tapping it searches again.
        search = s.openSearch();
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_recent).getVisibility());
        LinearLayout recent = search.findViewById(R.id.ll_recent);
        // The recent entry is stored in lower case, "kurtis", though the suggestion read "Kurtis".
        assertEquals("kurtis", rowText(recent, 0));
        recent.getChildAt(0).performClick();
        // Size 2 alone would already hold for the earlier list, so the wait also requires the
        // search screen to have left the top and the list to be visible.
        assertTrue("list of the recent search", s.host.runUntil(() -> s.plp() != null && s.plp().isVisible() && s.host.current() != null
                && !(s.host.current() instanceof SearchFragment) && s.products().size() == 2, 10000));
    }

    /** A suggestion of several words goes out joined by '+' (encoded again): its list holds the product. */
    @Test
    public void multiWordSuggestionOpensItsList() {
        PlpSteps s = PlpSteps.launch();
        SearchFragment search = s.openSearch();
        ((TextView) search.findViewById(R.id.et_search)).setText("walking");
        ListView suggestions = search.findViewById(R.id.listView);
        // Only one suggestion matches "walking".
        assertTrue("suggestions", s.host.runUntil(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 1, 5000));
        assertEquals("Stride Walking Shoes", rowText(suggestions, 0));
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        // The multi-word suggestion must open a list that holds that one product.
        assertTrue("list of the suggestion", s.host.runUntil(() -> s.plp() != null && s.products().size() == 1, 10000));
        assertEquals("Stride Walking Shoes", s.products().get(0));
    }

    @Test
    public void noResultsShowTrendingTilesThatStartANewSearch() {
        PlpSteps s = PlpSteps.launch();
        // A query with no matches goes to NPFFragment instead of a product list.
        s.submit(s.openSearch(), "zqxv gadget");
        assertTrue("no-product page", s.host.runUntil(() -> s.top(com.fenvovel.HomeActivity.class) instanceof NPFFragment, 10000));
        View npf = s.top(com.fenvovel.HomeActivity.class).getView();
        // The page echoes the query as typed.
        assertEquals("zqxv gadget", ((TextView) npf.findViewById(R.id.tv_search)).getText().toString());
        RecyclerView tiles = npf.findViewById(R.id.rc_list);
        // It needs more than 2 laid-out tiles, since getChildAt(2) is tapped next.
        assertTrue("trending tiles", s.host.runUntil(() -> tiles.getAdapter().getItemCount() == 6 && tiles.getChildCount() > 2, 5000));
        assertEquals("Trending searches", ((TextView) npf.findViewById(R.id.tv_block_title)).getText().toString());

        // The third tile is "running shoes": its list holds the one product that matches both words.
        PlpSteps.tap(tiles.getChildAt(2));
        assertTrue("list of the tile", s.host.runUntil(() -> s.plp() != null && s.products().size() == 1, 10000));
        assertEquals("Stride Running Shoes", s.products().get(0));
    }

    @Test
    public void recentSearchesKeepTheFiveLatestOnceEachAndClearEmptiesThem() {
        PlpSteps s = PlpSteps.launch();
        // Seven searches with "saree" twice: 6 distinct terms, one more than the 5 the history
        // keeps.
        for (String q : new String[]{"saree", "bedsheet", "kurti", "speaker", "cooker", "saree", "shirt"}) {
            // The count is read before each search, and the wait needs it to grow, so each search
            // has opened its page before the next openSearch.
            int before = s.fragmentCount();
            s.submit(s.openSearch(), q);
            assertTrue(q, s.host.runUntil(() -> s.fragmentCount() > before, 10000));
        }
        // Recorded before the blank submit, so any page that submit added would show.
        int fragments = s.fragmentCount();
        SearchFragment search = s.openSearch();
        LinearLayout recent = search.findViewById(R.id.ll_recent);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < recent.getChildCount(); i++) {
            shown.add(rowText(recent, i));
        }
        // Newest first; "saree" searched again moves up instead of showing twice; "bedsheet" is dropped.
        assertEquals(Arrays.asList("shirt", "saree", "cooker", "speaker", "kurti"), shown);

        // An empty box sends nothing: the screen closes and the list stays as it was.
        s.submit(search, "   ");
        // A blank query, only spaces, still closes the search screen.
        assertTrue(s.host.runUntil(() -> !(s.host.current() instanceof SearchFragment), 5000));
        s.host.settle(500);
        // An unchanged fragment count shows that the blank query opened no page.
        assertEquals(fragments, s.fragmentCount());

        search = s.openSearch();
        search.findViewById(R.id.tv_clear).performClick();
        // Clear hides the recent block at once.
        assertEquals(View.GONE, search.findViewById(R.id.rl_recent).getVisibility());
        // With a null default, null comes back when "recent_search_json" is no longer stored.
        assertEquals(null, SharedPrefUtils.getString(search, "recent_search_json", null));
    }

    private static String rowText(android.view.ViewGroup list, int i) {
        // ListView rows are built through the adapter, so unlaid rows are read too; LinearLayout
        // rows are read as direct children. Both need a text1 view.
        View row = list instanceof ListView ? ((ListView) list).getAdapter().getView(i, null, list) : list.getChildAt(i);
        return ((TextView) row.findViewById(R.id.text1)).getText().toString();
    }
}
