/*
 * Drives category refinement of the product list under Robolectric, using PlpSteps to launch the
 * app, search or open a category link, and read product names from the list's adapter. Each tree
 * test taps the "Select category" bar through selector, which waits until the bar is shown and the
 * progress bar is not. It then walks the category tree with tapRow, checking each row's count
 * where the screen shows one, and waits until the same PLPFragment instance holds the expected
 * products. A search leads to CategoryFilterActivity and a category link to TreeCategoryActivity.
 * The shop-by-category strip is driven by tapStrip, which binds each strip entry itself.
 */
package com.fenvovel.plp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.CategoryFilterActivity;
import com.fenvovel.activities.TreeCategoryActivity;
import com.fenvovel.fragments.PLPFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Refining a product list by category: the hcategory screen for a search, the tree screen for a category list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CategoryRefineTest {

    /** Search "nimbus" -> Select category -> Electronics > Mobiles > Smartphones: the list keeps the two phones. */
    @Test
    public void aSearchIsRefinedToACategory() {
        PlpSteps s = PlpSteps.launch();
        // search waits for exactly 3 rows. The fragment is kept so later waits can require s.plp()
        // == plp, which proves the refined rows land in this same fragment rather than in a new
        // one pushed on top.
        PLPFragment plp = s.search("nimbus", 3);
        // selector returns only once the category reply is in, so the click is not made on a bar
        // that is still hidden.
        View select = selector(s);

        select.performClick();
        // The click starts a new activity, so the test polls host.current() until the filter
        // screen is on top before casting it.
        assertTrue("category screen", s.host.runUntil(() -> s.host.current() instanceof CategoryFilterActivity, 5000));
        CategoryFilterActivity screen = (CategoryFilterActivity) s.host.current();
        RecyclerView tree = screen.findViewById(R.id.rv_category_filter);
        // Each tapRow checks the count label before clicking. Electronics (3) covers all three
        // "nimbus" results, Mobiles (2) the two phones, and tapping the leaf Smartphones returns
        // to the list.
        tapRow(s, tree, "Electronics", "(3)");
        tapRow(s, tree, "Mobiles", "(2)");
        tapRow(s, tree, "Smartphones", "(2)");

        // List equality also checks order, so both names must come back in exactly this sequence.
        boolean refined = s.host.runUntil(() -> s.plp() == plp
                && s.products().equals(Arrays.asList("Nimbus X5 Smartphone 4gb/64gb", "Nimbus X7 Pro Smartphone 6gb/128gb")), 10000);
        // The message carries the names shown and the activity on top, so a failure shows where
        // the flow stopped.
        assertTrue("refined list " + s.products() + " " + s.host.current(), refined);
        // After refinement, the bar's label reads the chosen leaf's name.
        assertEquals("Smartphones", ((TextView) plp.getView().findViewById(R.id.tv_select_category)).getText().toString());
    }

    /**
     * "All Electronics" takes the parent with all its products; the cross closes the screen and
     * changes nothing; a reopened screen shows the counts of the current list.
     */
    @Test
    public void allOfAParentAndCloseWithoutChoice() {
        PlpSteps s = PlpSteps.launch();
        PLPFragment plp = s.search("nimbus", 3);
        selector(s).performClick();
        assertTrue(s.host.runUntil(() -> s.host.current() instanceof CategoryFilterActivity, 5000));
        CategoryFilterActivity screen = (CategoryFilterActivity) s.host.current();
        // The cross leaves the screen with nothing chosen, so the list must keep its three
        // products and the bar its default text.
        screen.findViewById(R.id.img_category_filter_cross).performClick();
        assertTrue(s.host.runUntil(() -> s.plp() == plp, 5000));
        // Settling before counting gives any late reload a chance to run, so an unwanted refresh
        // would show up in the count.
        s.host.settle(300);
        assertEquals(3, s.products().size());
        // The label is compared with the select_category string resource, so the check holds in
        // whatever language the resource is in.
        assertEquals(plp.getString(R.string.select_category), ((TextView) plp.getView().findViewById(R.id.tv_select_category)).getText().toString());

        selector(s).performClick();
        assertTrue(s.host.runUntil(() -> s.host.current() instanceof CategoryFilterActivity, 5000));
        RecyclerView tree = s.host.current().findViewById(R.id.rv_category_filter);
        tapRow(s, tree, "Electronics", "(3)");
        tapRow(s, tree, "Audio", "(1)");
        tapRow(s, tree, "Speakers", "(1)");
        // The leaf Speakers leaves one product; the wait also requires the same fragment instance.
        assertTrue(s.host.runUntil(() -> s.plp() == plp && s.products().equals(Arrays.asList("Nimbus Boom Portable Speaker")), 10000));

        selector(s).performClick();
        assertTrue(s.host.runUntil(() -> s.host.current() instanceof CategoryFilterActivity, 5000));
        RecyclerView again = s.host.current().findViewById(R.id.rv_category_filter);
        // Even after the list was narrowed to the one speaker, the reopened screen still shows
        // Electronics with (3).
        tapRow(s, again, "Electronics", "(3)");
        // "All Electronics" takes the parent itself, so the wait below expects all three products
        // back.
        tapRow(s, again, "All Electronics", "(3)");
        assertTrue("whole parent", s.host.runUntil(() -> s.plp() == plp && s.products().size() == 3, 10000));
    }

    /** A link to the Mobiles list (as the browser hands it to the app) opens the category list; the tree screen narrows it to Feature Phones. */
    @Test
    public void aCategoryListIsRefinedInTheTree() {
        PlpSteps s = PlpSteps.launch();
        // A VIEW intent with CATEGORY_BROWSABLE, addressed to HomeActivity by class name, reaches
        // the app the way a browser link would.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/mobiles.html"));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
        s.host.start(view);
        // The Mobiles list holds 3 products.
        assertTrue("category list", s.host.runUntil(() -> s.plp() != null && s.products().size() == 3, 15000));
        PLPFragment plp = s.plp();
        selector(s).performClick();
        // A category list opens TreeCategoryActivity, not the CategoryFilterActivity that a search
        // opens.
        assertTrue("tree screen", s.host.runUntil(() -> s.host.current() instanceof TreeCategoryActivity, 5000));
        RecyclerView tree = s.host.current().findViewById(R.id.rv_category_filter);
        // The tree shows no counts.
        tapRow(s, tree, "Electronics", null);
        tapRow(s, tree, "Mobiles", null);
        tapRow(s, tree, "Feature Phones", null);
        // equalsIgnoreCase accepts the product name in any letter case.
        assertTrue("refined list", s.host.runUntil(() -> s.plp() == plp && s.products().size() == 1 && s.products().get(0).equalsIgnoreCase("Tarang Feature Phone Dual SIM"), 10000));
    }

    /** The shop-by-category strip of a search narrows it to one category; tapping it again brings the whole result back. */
    @Test
    public void shopByCategoryNarrowsASearch() {
        PlpSteps s = PlpSteps.launch();
        PLPFragment plp = s.search("nimbus", 3);
        // A search that spans several categories shows the strip, here with 2 entries.
        RecyclerView strip = plp.getView().findViewById(R.id.rv_shopbylist);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(2, strip.getAdapter().getItemCount());
        tapStrip(strip, "Speakers");
        assertTrue("speakers only", s.host.runUntil(() -> s.plp() == plp && s.products().equals(Arrays.asList("Nimbus Boom Portable Speaker")), 10000));
        // Tapping the chosen entry again turns it off, so all 3 results return to the same
        // fragment.
        tapStrip(strip, "Speakers");
        assertTrue("whole result", s.host.runUntil(() -> s.plp() == plp && s.products().size() == 3, 10000));
        // A search within one category has nothing to choose from: no strip.
        s.search("kesari kurti", 2);
        // Either a hidden strip or an empty adapter passes, since both leave nothing to choose.
        assertTrue(s.plp().getView().findViewById(R.id.rv_shopbylist).getVisibility() != View.VISIBLE
                || ((RecyclerView) s.plp().getView().findViewById(R.id.rv_shopbylist)).getAdapter().getItemCount() == 0);
    }

    /** Taps the entry of the shop-by-category strip with the name, bound as the strip binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void tapStrip(RecyclerView strip, String name) {
        // Each position gets a freshly created and bound ViewHolder, so entries that are off
        // screen or not laid out are still found.
        RecyclerView.Adapter adapter = strip.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder vh = adapter.createViewHolder(strip, adapter.getItemViewType(i));
            adapter.bindViewHolder(vh, i);
            // viewWithText needs an exact text match anywhere in the bound row.
            View v = viewWithText(vh.itemView, name);
            if (v != null) {
                // clickable climbs from the text to the nearest ancestor with a click listener,
                // since the listener may sit on the row container.
                clickable(v).performClick();
                return;
            }
        }
        // Reached only when no position binds a view with this text.
        throw new AssertionError("no " + name + " in the strip");
    }

    /** The "Select category" bar, once the category reply is in. */
    private static View selector(PlpSteps s) {
        // s.plp() is read once, so the wait and the returned view both belong to the list that is
        // on top at call time.
        View plp = s.plp().getView();
        assertTrue("category selector", s.host.runUntil(() -> plp.findViewById(R.id.rl_select_category).getVisibility() == View.VISIBLE
                && plp.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE, 10000));
        return plp.findViewById(R.id.rl_select_category);
    }

    /** Taps the row of the category tree with the name, checking its count. */
    private static void tapRow(PlpSteps s, RecyclerView tree, String name, String count) {
        // A one-element array lets the lambda hand back the row it found, because a lambda can
        // only capture effectively final locals.
        View[] row = new View[1];
        // Rows are polled because they may appear only after the screen loads or a parent row
        // expands.
        assertTrue("row " + name, s.host.runUntil(() -> (row[0] = row(tree, name)) != null, 3000));
        if (count != null) {
            // The row name doubles as the assertion message, so a wrong count says which row
            // failed.
            assertEquals(name, count, ((TextView) row[0].findViewById(R.id.tv_count)).getText().toString());
        }
        row[0].performClick();
        // A short settle lets the expansion or navigation that the click starts run before the
        // next lookup.
        s.host.settle(100);
    }

    /**
     * Only laid-out children are scanned, so a row not attached to the RecyclerView is not found,
     * and null comes back.
     */
    private static View row(RecyclerView tree, String name) {
        for (int i = 0; i < tree.getChildCount(); i++) {
            TextView t = tree.getChildAt(i).findViewById(R.id.tv_heading);
            // Children without tv_heading are skipped; contentEquals compares the shown
            // CharSequence, spans included, with the plain name.
            if (t != null && name.contentEquals(t.getText())) {
                return tree.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search in pre-order that returns the first TextView whose text equals the given
     * string, or null.
     */
    private static View viewWithText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static View clickable(View v) {
        // The climb stops at the first view with click listeners. A parent that is not a View,
        // such as the window's root, ends it with null.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }
}
