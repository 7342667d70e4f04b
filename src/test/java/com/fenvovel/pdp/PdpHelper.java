/*
 * Drives the app under test through one AppHost and reads what the product page shows. home()
 * launches the app and waits until the home feed has items. tapHomeTile() then scrolls the feed
 * one position at a time and clicks the tapped row. pdp() finds the product-details fragment, and
 * view() and text() read views from inside it. view() and text() need pdp() to be non-null, so
 * callers first wait with waitForPdp().
 */
package com.fenvovel.pdp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.fragments.ProductDetailsFragment;

import static org.junit.Assert.assertTrue;

/** Walks a user to the product page and reads what it shows. */
class PdpHelper {

    final AppHost host = new AppHost();

    /**
     * Calls the two static AppHost setup steps before any launch, so every test that builds a
     * helper gets them first.
     */
    PdpHelper() {
        AppHost.startServer();
        AppHost.installSignature();
    }

    HomeActivity home() {
        host.launch();
        // Fails the test unless, within a 20000 ms limit, HomeActivity is current and its feed
        // adapter has at least one item; tapHomeTile relies on that adapter being non-null.
        assertTrue("home feed", host.runUntil(() -> host.current() instanceof HomeActivity && homeFeed() != null
                && homeFeed().getAdapter() != null && homeFeed().getAdapter().getItemCount() > 0, 20000));
        return (HomeActivity) host.current();
    }

    RecyclerView homeFeed() {
        View v = host.current().findViewById(com.fenvovel.R.id.recyclerView);
        // Returns null when the id is absent or is not a RecyclerView, so the wait in home() stays
        // false instead of throwing.
        return v instanceof RecyclerView ? (RecyclerView) v : null;
    }

    /** Scrolls the home feed until a tile shows the text, then taps the tile. */
    void tapHomeTile(String text) {
        RecyclerView feed = homeFeed();
        View found = null;
        // Each position is scrolled into view before searching, because findText only accepts
        // shown views; the loop stops at the first match.
        for (int i = 0; i < feed.getAdapter().getItemCount() && found == null; i++) {
            feed.scrollToPosition(i);
            host.settle(300);
            found = findText(feed, text);
        }
        assertTrue("a home tile shows " + text, found != null);
        View item = found;
        // Climbs from the matched text to the direct child of the RecyclerView, which is the row's
        // item view.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        // The row itself wins if it has a listener, otherwise the first descendant with one in
        // child order.
        View v = clickable(item);
        assertTrue("the tile can be tapped", v != null);
        v.performClick();
    }

    /**
     * Depth-first, pre-order search for a view with click listeners; a leaf without one yields
     * null.
     */
    static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = clickable(((ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static View findText(View v, String text) {
        // Matches by substring, so searching "2" accepts any shown text containing a 2; the first
        // match in depth-first order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The product page on top, once it shows the product's name. */
    ProductDetailsFragment pdp() {
        Activity a = host.current();
        if (!(a instanceof FragmentActivity)) {
            return null;
        }
        ProductDetailsFragment last = null;
        // Keeps the last added, attached product-details fragment with a view, in getFragments()
        // order; null when there is none.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductDetailsFragment && f.isAdded() && f.getView() != null) {
                last = (ProductDetailsFragment) f;
            }
        }
        return last;
    }

    ProductDetailsFragment waitForPdp(String name) {
        // Done only when the shown name contains the given text, not just when a page exists.
        boolean shown = host.runUntil(() -> pdp() != null && text(com.fenvovel.R.id.tv_product_name).contains(name), 15000);
        assertTrue("product page of " + name + " in " + host.current() + " " + AppHost.fragmentsOf(host.current()) + (pdp() == null ? "" : " shows " + text(com.fenvovel.R.id.tv_product_name)), shown);
        return pdp();
    }

    View view(int id) {
        // Throws NullPointerException when no product page is found, so call it only after
        // waitForPdp.
        return pdp().getView().findViewById(id);
    }

    String text(int id) {
        View v = view(id);
        // A missing id or a view that is not a TextView gives "" rather than null.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }
}
