/*
 * Robolectric tests that drive the home screen through the wishlist. A guest opens the Wishlist
 * tab, while a signed-up user hearts product 1013 on its product page and a product in a search
 * result list. That user then has nine more products saved through a direct wishlist request and
 * pages the tab from 10 rows to 11. Two products then move to the cart through the variant bottom
 * sheet. The helpers read state from the shared Constants.wishlistIdList, the WishlistAdapter's
 * list and the fragment manager. Each wait polls through AppHost.runUntil with a timeout. The long
 * test's counts (2, 10, 11, 9) each build on the steps before them, so its steps must keep their
 * order.
 */
package com.fenvovel.cart;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.adapter.WishlistAdapter;
import com.fenvovel.bean.cart.WishlistBean;
import com.fenvovel.fragments.PLPFragment;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.fragments.SearchFragment;
import com.fenvovel.fragments.WishlistBottomSheetFragment;
import com.fenvovel.fragments.WishlistFragment;
import com.fenvovel.login.LoginSteps;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The wishlist from the app's start: the heart on the product page and on a list row adds and
 * removes, the Wishlist tab pages the list as the user scrolls, and a product moves to the cart
 * after its variant is chosen in the bottom sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WishlistTest {

    /**
     * One AppHost per test instance, used by the signed-up test through start(); the guest test
     * builds its own host with AppHost.atHome() instead.
     */
    private final AppHost host = new AppHost();

    /**
     * The server and the signature must be in place before launch, since sign-up talks to the
     * server; the cast assumes sign-up leaves the home activity on top.
     */
    private HomeActivity start(String phone) {
        AppHost.startServer();
        AppHost.installSignature();
        host.launch();
        LoginSteps.signUp(host, phone, "w" + phone + "@test.example");
        return (HomeActivity) host.current();
    }

    /**
     * Waits until the shared id list matches expectIn and the heart is visible again, so the next
     * tap only lands once the previous reply has been applied.
     */
    private void tapHeart(HomeActivity home, boolean expectIn, String productId) {
        home.findViewById(R.id.img_wishlist).performClick();
        assertTrue("wishlist has " + productId + ": " + expectIn, host.runUntil(() -> Constants.wishlistIdList.contains(productId) == expectIn
                && home.findViewById(R.id.img_wishlist).getVisibility() == View.VISIBLE, 10000));
    }

    /** The products the Wishlist tab holds (ad rows aside). */
    private static List<String> wishlist(HomeActivity home) {
        // Returns an empty list, rather than failing, while the Wishlist tab is not the visible
        // fragment or has no view yet, so callers' size checks simply keep polling.
        List<String> ids = new ArrayList<>();
        Fragment f = Utils.getCurrentVisibleFragment(home);
        if (!(f instanceof WishlistFragment) || f.getView() == null) return ids;
        RecyclerView rv = f.getView().findViewById(R.id.rv_list);
        for (WishlistBean b : ((WishlistAdapter) rv.getAdapter()).getList()) {
            // Only all-digit product ids are kept; any other row in the adapter list is skipped
            // and does not count toward the sizes checked later.
            if (b.product_id.matches("\\d+")) ids.add(b.product_id);
        }
        return ids;
    }

    /**
     * Scans the fragment manager afresh on every call and returns only a bottom sheet whose dialog
     * is showing, so callers can poll it until the sheet opens.
     */
    private static WishlistBottomSheetFragment sheet(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof WishlistBottomSheetFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (WishlistBottomSheetFragment) f;
            }
        }
        return null;
    }

    /** A guest with an empty wishlist: the third tab reads "Wishlist" and opens the wishlist. */
    @Test
    public void guestsWishlistTabOpensTheWishlist() {
        // A guest is never signed up, so this host starts directly at home with an empty wishlist.
        AppHost guest = AppHost.atHome();
        HomeActivity home = (HomeActivity) guest.current();
        assertEquals("Wishlist", ((TextView) home.findViewById(R.id.tv_bottom_nav_wishlist)).getText().toString());
        home.findViewById(R.id.rl_wishlist).performClick();
        assertTrue(guest.runUntil(() -> Utils.getCurrentVisibleFragment(home) instanceof WishlistFragment, 10000));
    }

    @Test
    public void heartsAddAndRemoveTabPagesAndMovesToCart() throws Exception {
        HomeActivity home = start("9000001411");

        // The heart on the product page adds, removes and adds again.
        Utils.openProductDetail(home, "1013", "", "", "HomePage");
        // The heart shows before the product's reply has filled the page; the name marks that.
        assertTrue(host.runUntil(() -> home.findViewById(R.id.img_wishlist) != null && home.findViewById(R.id.img_wishlist).isShown()
                && home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ProductDetailsFragment
                        && f.getView() != null && ((android.widget.TextView) f.getView().findViewById(R.id.tv_product_name)).length() > 0), 20000));
        // Add, remove, add: after these three taps 1013 is in the wishlist again, which the count
        // of 2 below relies on.
        tapHeart(home, true, "1013");
        tapHeart(home, false, "1013");
        tapHeart(home, true, "1013");

        // The heart on a list row adds the row's product.
        home.findViewById(R.id.rl_searchlayout).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof SearchFragment, 5000));
        EditText query = host.current().findViewById(R.id.et_search);
        query.setText("kesari");
        // The Enter key submits the query typed in the search box, which opens the product list
        // fragment.
        query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue("list", host.runUntil(() -> Utils.getCurrentVisibleFragment(home) instanceof PLPFragment
                && listHeart(home) != null, 15000));
        listHeart(home).performClick();
        // Two saved products: 1013 from the product page plus the product of the first visible
        // list row.
        assertTrue(host.runUntil(() -> Constants.wishlistIdList.size() == 2, 10000));

        // Nine more saved earlier (from other screens): 11 in all, more than one page of 10.
        String[] more = {"1001", "1002", "1003", "1004", "1005", "1007", "1008", "1009", "1014"};
        // Each entry carries a product id and an amount of 1; posted together with the user id
        // from preferences, they bring the total to 2 + 9 = 11.
        JSONArray items = new JSONArray();
        for (String id : more) items.put(new JSONObject().put("product_id", id).put("amount", 1));
        CartSession.post(Constants.ApiUrl.ADD_TO_WISHLIST, new JSONObject().put("user_id", SharedPrefUtils.getString(home, "user_id", ""))
                .put("cart_service_id", 2).put("platform", "A").put("product_data", items));

        home.findViewById(R.id.rl_wishlist).performClick();
        // The tab loads 10 products per page, so only the first page shows at first.
        assertTrue("first page", host.runUntil(() -> wishlist(home).size() == 10, 15000));
        // Newest first: the shoes saved first come on the second page.
        assertFalse(wishlist(home).contains("1013"));
        RecyclerView rv = Utils.getCurrentVisibleFragment(home).getView().findViewById(R.id.rv_list);
        // Scrolling far past the end reaches the last row, which triggers the load of the next
        // page; 11 rows then means a second page of one.
        rv.scrollBy(0, 100000);
        assertTrue("second page", host.runUntil(() -> wishlist(home).size() == 11, 15000));
        // Index 10 is the last row, because 1013 was saved before everything else.
        assertEquals("1013", wishlist(home).get(10));

        // Move the shoes to the cart: the sheet asks for the size first.
        int pos = ((WishlistAdapter) rv.getAdapter()).getList().size() - 1;
        // The row must be scrolled into view and laid out before findViewHolderForAdapterPosition
        // can return its holder; without that it returns null.
        rv.scrollToPosition(pos);
        host.settle(200);
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tv_buy_now).performClick();
        assertTrue("variant sheet", host.runUntil(() -> sheet(home) != null
                && sheet(home).getDialog().findViewById(R.id.ll_varients) != null, 15000));
        // The variant rows live in the dialog's window, not in the activity, so they are looked up
        // from the dialog's decor view.
        View dialog = sheet(home).getDialog().getWindow().getDecorView();
        ((ViewGroup) dialog.findViewById(R.id.ll_varients)).getChildAt(0).performClick();
        host.settle(100);
        sheet(home).getDialog().findViewById(R.id.add_to_cart).performClick();
        // The move is complete only when the cart holds 1 item and 1013 has left both the tab's
        // list and the shared id list.
        assertTrue("moved to cart " + Constants.cartItemCount + " " + wishlist(home) + " " + Constants.wishlistIdList + " " + ShadowToast.getTextOfLatestToast(), host.runUntil(() -> Constants.cartItemCount == 1 && !wishlist(home).contains("1013")
                && !Constants.wishlistIdList.contains("1013"), 15000));

        // The T-shirt has two options: a size and a colour are both kept, and it moves to the cart too.
        home.findViewById(R.id.rl_wishlist).performClick();
        assertTrue("wishlist again", host.runUntil(() -> wishlist(home).contains("1007"), 15000));
        RecyclerView list = Utils.getCurrentVisibleFragment(home).getView().findViewById(R.id.rv_list);
        List<WishlistBean> saved = ((WishlistAdapter) list.getAdapter()).getList();
        // Linear search for the T-shirt's position; the wait above guarantees 1007 is present, so
        // the loop ends inside the list.
        int tee = 0;
        while (!"1007".equals(saved.get(tee).product_id)) tee++;
        // Scrolled and settled for the same reason as the shoes: the holder must be bound before
        // it can be tapped.
        list.scrollToPosition(tee);
        host.settle(200);
        list.findViewHolderForAdapterPosition(tee).itemView.findViewById(R.id.tv_buy_now).performClick();
        assertTrue("two-option sheet", host.runUntil(() -> sheet(home) != null && sheet(home).getDialog().findViewById(R.id.ll_variant_block_row) != null
                && ((ViewGroup) sheet(home).getDialog().findViewById(R.id.ll_variant_block_row)).getChildCount() == 2, 15000));
        // The first choice of each of the two option rows is picked; the rows are fetched again on
        // each pass, because each choice rebuilds them and an older reference would point at views
        // no longer shown.
        for (int row = 0; row < 2; row++) {
            // Each choice builds the rows anew.
            ViewGroup rows = sheet(home).getDialog().findViewById(R.id.ll_variant_block_row);
            ((ViewGroup) rows.getChildAt(row).findViewById(R.id.ll_varients)).getChildAt(0).performClick();
            host.settle(100);
        }
        sheet(home).getDialog().findViewById(R.id.add_to_cart).performClick();
        assertTrue("T-shirt in cart: count " + Constants.cartItemCount + ", sheet " + sheet(home) + ", toast " + ShadowToast.getTextOfLatestToast(),
                host.runUntil(() -> Constants.cartItemCount == 2, 15000));
        home.findViewById(R.id.rl_wishlist).performClick();
        // 11 saved minus the two products moved to the cart leaves 9.
        assertTrue("T-shirt left the wishlist " + wishlist(home), host.runUntil(() -> wishlist(home).size() == 9 && !wishlist(home).contains("1007"), 15000));
    }

    /**
     * Returns the first visible heart among the list's laid-out rows, or null while the list is
     * empty or its fragment has no view.
     */
    private static View listHeart(HomeActivity home) {
        Fragment f = Utils.getCurrentVisibleFragment(home);
        if (f == null || f.getView() == null) return null;
        RecyclerView rv = f.getView().findViewById(R.id.rv_list);
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            View heart = rv.getChildAt(i).findViewById(R.id.img_add_to_wishlist);
            if (heart != null && heart.isShown()) return heart;
        }
        return null;
    }
}
