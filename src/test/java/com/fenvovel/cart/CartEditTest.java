/*
 * Each test signs up a new user through LoginSteps, opens product pages with
 * Utils.openProductDetail as a home tile does, adds products and waits for the "Added to cart"
 * toast, then opens the cart from the toolbar and works on rows found by name. Checks cover the
 * size requirement, the quantity limit of 10, removing and moving to the wishlist, bulk-price
 * tiers, and the reminder alarm, which is fired by hand through ShadowAlarmManager. The shared
 * static Constants.cartItemCount and Constants.wishlistIdList are read to confirm what the screens
 * did.
 */
package com.fenvovel.cart;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.barcodereader.AlarmReceiver;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.login.LoginSteps;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing the cart from the app's start: products are added from their pages (a size must be
 * chosen first), the quantity goes up to the cart's maximum and no further, and the cart reminder
 * that adding arms posts its notification while the cart is unpaid.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the cart shows every row at once.
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
public class CartEditTest {

    private static final String HEADPHONES = "Tarang Bass Wireless Headphones";
    /**
     * A new test-class instance per test gives each test its own AppHost.
     */
    private final AppHost host = new AppHost();

    private HomeActivity start(String phone) {
        // The server is started and the signature installed before launch, since sign-up goes
        // through the server.
        AppHost.startServer();
        AppHost.installSignature();
        host.launch();
        // The cast below relies on sign-up ending on HomeActivity.
        LoginSteps.signUp(host, phone, "e" + phone + "@test.example");
        return (HomeActivity) host.current();
    }

    /** Opens the product as a home tile does; returns its option chips. */
    private ViewGroup openProduct(HomeActivity home, String productId) {
        Utils.openProductDetail(home, productId, "", "", "HomePage");
        // Waits for a page whose option chips are filled and which has no tag yet; pages already
        // returned carry a tag, so a second product isn't mistaken for the page of the first.
        assertTrue("product page " + productId, host.runUntil(() -> {
            View page = page(home);
            ViewGroup v = page == null ? null : page.findViewById(R.id.ll_varients);
            return v != null && v.getChildCount() > 0 && page.getTag(R.id.ll_varients) == null;
        }, 20000));
        // Marks this page as used with the product id, which the wait above checks on the next
        // openProduct.
        page(home).setTag(R.id.ll_varients, productId);
        return page(home).findViewById(R.id.ll_varients);
    }

    /** The view of the product page on top (each opened product adds a page). */
    private static View page(HomeActivity home) {
        View top = null;
        // The last fragment with a view wins, which is the most recently added product page.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductDetailsFragment && f.getView() != null) top = f.getView();
        }
        return top;
    }

    private void addToCart(HomeActivity home) {
        // Reset first, so the wait only matches a toast raised by this click.
        ShadowToast.reset();
        page(home).findViewById(R.id.btn_add_to_cart).performClick();
        assertTrue("toast " + ShadowToast.getTextOfLatestToast(), host.runUntil(() -> "Added to cart".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    private RecyclerView cartRows(HomeActivity home) {
        return home.findViewById(R.id.rv_cart_list);
    }

    private List<String> names(HomeActivity home) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = cartRows(home);
        // Empty while the cart list isn't shown, so name checks fail until the cart is on screen.
        if (rv != null && rv.isShown()) collect(rv, R.id.tv_cart_item_name, out);
        return out;
    }

    /**
     * Depth-first in child order, so texts come out in on-screen tree order.
     */
    private static void collect(View v, int id, List<String> out) {
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The cart row that shows the product name. */
    private View row(HomeActivity home, String name) {
        RecyclerView rv = cartRows(home);
        // Only attached children are scanned; the tall screen keeps every cart row attached.
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> n = new ArrayList<>();
            collect(rv.getChildAt(i), R.id.tv_cart_item_name, n);
            if (n.contains(name)) return rv.getChildAt(i);
        }
        throw new AssertionError("no cart row " + name);
    }

    /** Fires the armed cart reminder as the alarm service would; returns whether a notification was posted. */
    private boolean fireReminder() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        // Keeps the last scheduled alarm whose pending intent targets AlarmReceiver.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (a.operation != null && shadowOf(a.operation).getSavedIntent().getComponent() != null
                    && AlarmReceiver.class.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName())) alarm = a;
        }
        assertTrue("reminder armed", alarm != null);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cleared first, so only notifications posted by this firing are counted.
        nm.cancelAll();
        // Sending the pending intent delivers it as the alarm service would when the alarm goes
        // off.
        alarm.operation.send();
        host.settle(200);
        // "android.text" is the notification's main text extra.
        return shadowOf(nm).getAllNotifications().stream()
                .anyMatch(n -> "Items in your Cart. Shop Now!".equals(String.valueOf(n.extras.getCharSequence("android.text"))));
    }

    @Test
    public void quantityUpToTheMaximumAndCartReminder() throws Exception {
        HomeActivity home = start("9000001421");

        // A product with sizes needs one chosen before Add to cart.
        ViewGroup sizes = openProduct(home, "1013");
        ShadowToast.reset();
        page(home).findViewById(R.id.btn_add_to_cart).performClick();
        // Checked right after the click, without a wait: with no size chosen the refusal shows at
        // once.
        assertEquals("Please select the size.", ShadowToast.getTextOfLatestToast());
        sizes.getChildAt(0).performClick();
        addToCart(home);

        addWithFirstOption(home, "1004");
        // Two different products give a count of 2.
        assertEquals(2, Constants.cartItemCount);
        assertTrue(fireReminder());

        shadowOf(home).clickMenuItem(R.id.action_cart);
        assertTrue(host.runUntil(() -> names(home).contains(HEADPHONES) && names(home).contains("Stride Running Shoes"), 15000));

        // Plus up to the cart's maximum of 10, each step set on the server.
        for (int q = 2; q <= 10; q++) {
            // The row is looked up again on each pass because rebinding after the server reply may
            // replace the view.
            row(home, HEADPHONES).findViewById(R.id.tv_plus).performClick();
            String want = String.valueOf(q);
            assertTrue("quantity " + q, host.runUntil(() -> names(home).contains(HEADPHONES)
                    && want.equals(((TextView) row(home, HEADPHONES).findViewById(R.id.tv_quantity)).getText().toString()), 10000));
        }

        // More than the cart's maximum of 10 is refused with a message, and nothing is sent.
        ShadowToast.reset();
        // The eleventh click, one past the limit of 10.
        row(home, HEADPHONES).findViewById(R.id.tv_plus).performClick();
        assertEquals("Maximum 10 quantity can be add to cart for this product.", ShadowToast.getTextOfLatestToast());
    }

    /** The dialog that the row's delete icon opens, once it shows. */
    private android.app.Dialog removeDialog(HomeActivity home) {
        // The delete icon's dialog is found as a showing DialogFragment dialog among the
        // activity's fragments.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) return ((androidx.fragment.app.DialogFragment) f).getDialog();
        }
        return null;
    }

    @Test
    public void removeAndMoveToWishlistUntilTheCartIsEmpty() throws Exception {
        HomeActivity home = start("9000001441");
        addWithFirstOption(home, "1013");
        addWithFirstOption(home, "1004");
        shadowOf(home).clickMenuItem(R.id.action_cart);
        assertTrue(host.runUntil(() -> names(home).contains(HEADPHONES) && names(home).contains("Stride Running Shoes"), 15000));

        row(home, HEADPHONES).findViewById(R.id.img_cart_item_delete).performClick();
        assertTrue(host.runUntil(() -> removeDialog(home) != null, 5000));
        removeDialog(home).findViewById(R.id.tv_remove).performClick();
        assertTrue(host.runUntil(() -> !names(home).contains(HEADPHONES) && names(home).contains("Stride Running Shoes"), 10000));
        // Removing one of two products leaves a count of 1.
        assertEquals(1, Constants.cartItemCount);

        row(home, "Stride Running Shoes").findViewById(R.id.img_cart_item_delete).performClick();
        assertTrue(host.runUntil(() -> removeDialog(home) != null, 5000));
        // Move to wishlist also removes the product; the asserts below expect the empty cart and
        // 1013 on the wishlist.
        removeDialog(home).findViewById(R.id.tv_move_to_wishlist).performClick();
        assertTrue(host.runUntil(() -> home.findViewById(R.id.rl_emptyview) != null && home.findViewById(R.id.rl_emptyview).isShown(), 10000));
        assertEquals(0, Constants.cartItemCount);
        assertTrue(Constants.wishlistIdList.contains("1013"));
    }

    /** Opens the product, chooses its first option and adds it to the cart. */
    private void addWithFirstOption(HomeActivity home, String id) {
        openProduct(home, id).getChildAt(0).performClick();
        addToCart(home);
    }

    @Test
    public void bulkDiscountTiersPriceTheCartRow() throws Exception {
        HomeActivity home = start("9000001442");
        // Product 1010 has bulk-price tiers.
        addWithFirstOption(home, "1010");
        shadowOf(home).clickMenuItem(R.id.action_cart);
        String kurti = "Kesari Printed Cotton Kurti";
        assertTrue(host.runUntil(() -> names(home).contains(kurti), 15000));
        // At quantity 1 the row shows the first tier's minimum quantity.
        assertEquals("Min Qty: 1", text(row(home, kurti), R.id.tv_bulk_discount_qty));

        // The tiers, as the server prices them.
        row(home, kurti).findViewById(R.id.tv_bulk_discount_dialog).performClick();
        View table = ShadowAlertDialog.getLatestDialog().getWindow().getDecorView();
        List<String> tiers = new ArrayList<>();
        // All quantities are collected before all prices, so the list reads three ranges then
        // three prices: 1-2 at 499, 3-5 at 449 and 6+ at 399.
        collect(table, R.id.tv_qty, tiers);
        collect(table, R.id.tv_price, tiers);
        assertEquals("[1-2, 3-5, 6+, ₹ 499, ₹ 449, ₹ 399]", tiers.toString());
        ShadowAlertDialog.getLatestDialog().dismiss();

        // From 3 on the row is priced at the second tier.
        for (int q = 2; q <= 3; q++) {
            // Two clicks take the quantity from 1 to 3, into the second tier.
            row(home, kurti).findViewById(R.id.tv_plus).performClick();
            String want = String.valueOf(q);
            assertTrue("quantity " + q, host.runUntil(() -> names(home).contains(kurti) && want.equals(text(row(home, kurti), R.id.tv_quantity)), 10000));
        }
        // 3 × 449 = 1347, the second tier's unit price times the quantity.
        assertEquals("₹1347", text(row(home, kurti), R.id.tv_grand_total));
    }

    /**
     * Casts to TextView; a missing id fails with NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
