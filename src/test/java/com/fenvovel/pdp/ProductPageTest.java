/*
 * Robolectric tests that reach the product page as a user would, at one fixed screen size, and
 * check what it shows and opens. Each test builds a fresh PdpHelper and reaches a product page in
 * one of three ways: a home tile, a view intent carrying a product URL, or
 * Utils.openProductDetail. It then clicks views and waits with host.runUntil until the next page,
 * activity, fragment or toast appears. Launches that AppHost does not take over, such as the share
 * chooser, are read from the shadow application by waitForStarted. Expected texts, ids and prices
 * are fixture values that the assertions depend on exactly.
 */
package com.fenvovel.pdp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.EMIDetailActivity;
import com.fenvovel.activities.FullScreenImageActivity;
import com.fenvovel.activities.ProductFeatureActivity;
import com.fenvovel.activities.RatingAndReviewActivity;
import com.fenvovel.activities.SizeChartActivity;
import com.fenvovel.fragments.MoreSellersFragment;
import com.fenvovel.fragments.PLPFragment;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product page as a user reaches it: a home tile, a product link, a list row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductPageTest {

    /** A home tile opens the product with its price, discount and images; it is kept as recently viewed; share, full-screen images and similar items. */
    @Test
    public void homeTileOpensProductDetails() {
        PdpHelper u = new PdpHelper();
        u.home();
        u.tapHomeTile("Nimbus X5");
        u.waitForPdp("Nimbus X5");
        // The struck price 11999 minus the selling price 8999 is 3000, and 3000 / 11999 ≈ 25.0%,
        // which is shown as "25% OFF".
        assertEquals("₹8999", u.text(R.id.tv_third_price));
        assertEquals("₹11999", u.text(R.id.tv_first_price));
        assertEquals("25% OFF", u.text(R.id.tv_offer_percent));
        // Polled, because the page can appear before product "1001" is stored in the recently
        // viewed list returned by selectReport.
        assertTrue(u.host.runUntil(() -> {
            List<com.fenvovel.bean.ProductBean> recent = Constants.executionQuery.selectReport();
            return recent != null && recent.stream().anyMatch(p -> "1001".equals(p.getProduct_id()));
        }, 5000));

        u.view(R.id.img_share).performClick();
        Intent share = waitForStarted(u, Intent.ACTION_CHOOSER);
        // The chooser wraps the actual send intent in EXTRA_INTENT; its text must carry the
        // product name.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Nimbus X5"));

        ViewPager pager = (ViewPager) u.view(R.id.viewpager_productimage);
        assertEquals(3 + 2, pager.getAdapter().getCount());
        // Tapping an image in the first laid-out pager page opens the full-screen viewer.
        pager.getChildAt(0).findViewById(R.id.iv_product_image).performClick();
        assertTrue(u.host.runUntil(() -> u.host.current() instanceof FullScreenImageActivity, 5000));
        // Closing the viewer lets HomeActivity come back on top before the similar icon is looked
        // up.
        u.host.current().finish();

        // The similar icon opens the list of similar products.
        assertTrue(u.host.runUntil(() -> u.host.current() instanceof HomeActivity, 5000));
        u.view(R.id.img_similar).performClick();
        // The list page is detected by PLPFragment's simple name in the fragment list of the
        // current activity.
        assertTrue("similar products in " + AppHost.fragmentsOf(u.host.current()), u.host.runUntil(() ->
                AppHost.fragmentsOf(u.host.current()).toString().contains(PLPFragment.class.getSimpleName()), 10000));
    }

    /** A product link opens the page; an out-of-stock product says so; an unknown product is reported. */
    @Test
    public void productLinkOutOfStockAndNotFound() {
        PdpHelper u = new PdpHelper();
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://shop.example/nimbus-boom-portable-speaker.html"));
        // Targets HomeActivity explicitly, so the URL alone decides which product page opens.
        link.setClassName(RuntimeEnvironment.getApplication(), "com.fenvovel.HomeActivity");
        u.host.start(link);
        u.waitForPdp("Nimbus Boom");
        assertTrue(u.host.runUntil(() -> u.view(R.id.overlay_out_of_stock).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.VISIBLE, u.view(R.id.tv_out_of_stock).getVisibility());

        ProductDetailsFragment speaker = u.pdp();
        // Opening an unknown id counts as done only once the page is no longer the speaker page
        // and the not-found toast is the latest one.
        Utils.openProductDetail(u.host.current(), "999999", "", "", "PushNotification");
        assertTrue(u.host.runUntil(() -> u.pdp() != speaker && "Product information not found, try again.".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** A colour swatch shows that colour's images; the model option loads the sibling product; a size option with its size chart. */
    @Test
    public void variantsAndSizeChart() {
        PdpHelper u = new PdpHelper();
        u.home();
        u.tapHomeTile("Nimbus X5");
        ProductDetailsFragment first = u.waitForPdp("Nimbus X5");
        ViewPager pager = (ViewPager) u.view(R.id.viewpager_productimage);
        View colour = PdpHelper.findText(u.view(R.id.ll_variant_block_row), "Colour");
        // Climbs from the "Colour" label to the ancestor that holds the swatch container.
        while (colour.findViewById(R.id.ll_varients) == null) {
            colour = (View) colour.getParent();
        }
        // Black, Blue, Red: Blue (variant 5032) is the second swatch.
        ((ViewGroup) colour.findViewById(R.id.ll_varients)).getChildAt(1).performClick();
        // Every laid-out pager child is checked, since the page showing Blue's image need not be
        // child 0.
        assertTrue("Blue's images", u.host.runUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (String.valueOf(pager.getChildAt(i).findViewById(R.id.iv_product_image).getTag()).endsWith("/1001-5032_1.png")) {
                    return true;
                }
            }
            return false;
        }, 10000));
        // Looked up again by the label the block shows after selection, so the swatch kept below
        // belongs to the selected state.
        View picked = PdpHelper.findText(u.view(R.id.ll_variant_block_row), "Colour - Blue");
        while (picked.findViewById(R.id.ll_varients) == null) {
            picked = (View) picked.getParent();
        }
        View blueSwatch = ((ViewGroup) picked.findViewById(R.id.ll_varients)).getChildAt(1);

        View model = PdpHelper.findText(u.view(R.id.ll_variant_block_row), "Nimbus X7");
        assertTrue("the model option lists the sibling", model != null);
        model.performClick();
        // A new fragment must replace the first page, which shows that the model option opened a
        // separate page rather than updating this one.
        assertTrue(u.host.runUntil(() -> u.pdp() != first && u.text(R.id.tv_product_name).contains("Nimbus X7"), 10000));
        // Red picked on this page leaves the Blue swatch of the page below it blue.
        View colour2 = PdpHelper.findText(u.view(R.id.ll_variant_block_row), "Colour");
        while (colour2.findViewById(R.id.ll_varients) == null) {
            colour2 = (View) colour2.getParent();
        }
        ((ViewGroup) colour2.findViewById(R.id.ll_varients)).getChildAt(2).performClick();
        assertTrue(u.host.runUntil(() -> PdpHelper.findText(u.view(R.id.ll_variant_block_row), "Colour - Red") != null, 5000));
        // The Blue swatch kept from the page below must still have this colour in its layer2
        // shape, after Red was picked on the page above it.
        assertEquals(0xff2255cc, ((GradientDrawable) ((LayerDrawable) blueSwatch.getBackground()).findDrawableByLayerId(R.id.layer2)).getColor().getDefaultColor());

        Utils.openProductDetail(u.host.current(), "1008", "", "", "PLP");
        u.waitForPdp("Polo");
        // The first shown text containing "XL" inside the variant rows is taken as the size
        // option.
        View size = PdpHelper.findText(u.view(R.id.ll_variant_block_row), "XL");
        size.performClick();
        assertTrue(u.host.runUntil(() -> PdpHelper.findText(u.view(R.id.ll_variant_block_row), "Size - XL") != null, 5000));
        View block = PdpHelper.findText(u.view(R.id.ll_variant_block_row), "Size - XL");
        // Climbs to the ancestor that holds the size-chart link for this size block.
        while (block.findViewById(R.id.tv_size_chart) == null) {
            block = (View) block.getParent();
        }
        View chart = block.findViewById(R.id.tv_size_chart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        chart.performClick();
        assertTrue(u.host.runUntil(() -> u.host.current() instanceof SizeChartActivity, 5000));
    }

    /** A product without options offers its quantity: the count picked is what Add to cart sends. */
    @Test
    public void quantityOptionAddsToCart() {
        PdpHelper u = new PdpHelper();
        u.home();
        Utils.openProductDetail(u.host.current(), "1005", "", "", "PLP");
        u.waitForPdp("Tarang Wired");
        // Substring search: the first shown text in the variant rows that contains "2" is taken as
        // quantity two.
        View two = PdpHelper.findText(u.view(R.id.ll_variant_block_row), "2");
        two.performClick();
        u.view(R.id.btn_add_to_cart).performClick();
        assertTrue(u.host.runUntil(() -> "Added to cart".equals(ShadowToast.getTextOfLatestToast()), 10000));
        u.view(R.id.btn_buynow).performClick();
        // The cart is reached through Buy now, and its quantity field must read the count picked
        // on the page, 2.
        assertTrue(u.host.runUntil(() -> {
            View cart = u.host.current().findViewById(R.id.rv_cart_list);
            return cart != null && cart.isShown() && cart.findViewById(R.id.tv_quantity) != null
                    && "2".equals(((TextView) cart.findViewById(R.id.tv_quantity)).getText().toString());
        }, 10000));
    }

    /** The pincode check shows dates, COD and shipping, and the pincode is kept; a pincode not served and a short one. */
    @Test
    public void deliveryCheck() {
        PdpHelper u = new PdpHelper();
        u.home();
        u.tapHomeTile("Nimbus X5");
        u.waitForPdp("Nimbus X5");
        EditText pin = (EditText) u.view(R.id.et_check_delivery);

        // A 4-digit pincode is rejected straight away with a toast, so no wait is needed.
        pin.setText("1100");
        u.view(R.id.btn_check_delivery).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pin_code_must_be_6_digit), ShadowToast.getTextOfLatestToast());

        pin.setText("110001");
        u.view(R.id.btn_check_delivery).performClick();
        assertTrue(u.host.runUntil(() -> u.text(R.id.tv_delivery_date).startsWith("Delivery between"), 10000));
        assertTrue(u.host.runUntil(() -> u.text(R.id.tv_cod_availability).toLowerCase().contains("cod"), 5000));
        // A successful check stores the pincode under Constants.pincodeForZone.
        assertEquals("110001", SharedPrefUtils.getString(u.host.current(), Constants.pincodeForZone, ""));
        // Shipping: free for this product.
        assertTrue(u.host.runUntil(() -> u.view(R.id.rl_shipping_charge).isShown() && u.text(R.id.tv_shipping_cost).equals("Shipping charges: Free"), 5000));

        pin.setText("999999");
        u.view(R.id.btn_check_delivery).performClick();
        assertTrue(u.host.runUntil(() -> u.text(R.id.tv_delivery_date).contains("can not be shipped"), 10000));

        // A cheap product without free shipping: checked at a served pincode, it is charged.
        Utils.openProductDetail(u.host.current(), "1005", "", "", "PLP");
        u.waitForPdp("Wired Earphones");
        // The new page first shows the not-shipped message, so the served pincode is entered again
        // before shipping can be read.
        assertTrue(u.host.runUntil(() -> u.text(R.id.tv_delivery_date).contains("can not be shipped"), 10000));
        ((EditText) u.view(R.id.et_check_delivery)).setText("110001");
        u.view(R.id.btn_check_delivery).performClick();
        // This product's check at 110001 shows a charged fee instead of "Free".
        assertTrue(u.host.runUntil(() -> u.view(R.id.rl_shipping_charge).isShown() && u.text(R.id.tv_shipping_cost).equals("Shipping fee ₹49"), 10000));
    }

    /** Specs (key features on the page, grouped on the Specification tab), all reviews, EMI plans and the other sellers. */
    @Test
    public void specsReviewsEmiSellers() {
        PdpHelper u = new PdpHelper();
        u.home();
        u.tapHomeTile("Nimbus X5");
        u.waitForPdp("Nimbus X5");
        // Kept so that later waits can confirm a return to this same activity after each pushed
        // screen is finished.
        Activity home = u.host.current();

        // Waits until the view-more link has a listener, since a click before that would do
        // nothing.
        assertTrue(u.host.runUntil(() -> u.view(R.id.tv_key_feature_view_more).hasOnClickListeners(), 5000));
        assertTrue(u.text(R.id.tv_key_features), u.text(R.id.tv_key_features).startsWith(" Brand : Nimbus\n RAM : 4 GB"));
        u.view(R.id.tv_key_feature_view_more).performClick();
        assertTrue(u.host.runUntil(() -> u.host.current() instanceof ProductFeatureActivity
                && u.host.current().findViewById(R.id.webv_key_features) != null, 5000));
        // The specification HTML is the data last loaded into the WebView, as recorded by its
        // shadow.
        String spec = shadowOf((WebView) u.host.current().findViewById(R.id.webv_key_features)).getLastLoadDataWithBaseURL().data;
        assertTrue(spec, spec.contains(">Specifications</h2>") && spec.contains("5000 mAh"));
        u.host.current().finish();

        u.view(R.id.tv_read_all_reviews).performClick();
        // The review list counts as loaded once its adapter reports at least three items.
        assertTrue(u.host.runUntil(() -> u.host.current() instanceof RatingAndReviewActivity
                && ((RecyclerView) u.host.current().findViewById(R.id.recycler_view)).getAdapter() != null
                && ((RecyclerView) u.host.current().findViewById(R.id.recycler_view)).getAdapter().getItemCount() >= 3, 8000));
        u.host.current().finish();

        // Waits for the page activity to be back on top and for the EMI text to be filled before
        // clicking it.
        assertTrue(u.host.runUntil(() -> u.host.current() == home && u.text(R.id.tv_pdp_emi_options).length() > 0, 5000));
        u.view(R.id.tv_pdp_emi_options).performClick();
        assertTrue(u.host.runUntil(() -> u.host.current() instanceof EMIDetailActivity, 5000));
        u.host.current().finish();

        // The X5's own seller and the two others that sell it.
        assertTrue(u.host.runUntil(() -> u.host.current() == home && u.text(R.id.tv_moreSellers).equals("Available with 2 more sellers"), 5000));
        u.view(R.id.tv_moreSellers).performClick();
        // The other-sellers list is detected in the fragment list of the page activity.
        assertTrue(u.host.runUntil(() -> AppHost.fragmentsOf(home).toString().contains(MoreSellersFragment.class.getSimpleName()), 5000));
    }

    /** The specs screen of an in-stock product offers Add to cart and Buy now. */
    @Test
    public void specsOfferCartButtons() {
        PdpHelper u = new PdpHelper();
        u.home();
        Utils.openProductDetail(u.host.current(), "1001", "", "", "PLP");
        u.waitForPdp("Nimbus X5");
        assertTrue(u.host.runUntil(() -> u.view(R.id.tv_key_feature_view_more).hasOnClickListeners(), 5000));
        u.view(R.id.tv_key_feature_view_more).performClick();
        assertTrue(u.host.runUntil(() -> u.host.current() instanceof ProductFeatureActivity, 5000));
        // The button row holding Add to cart and Buy now must be visible for an in-stock product.
        assertEquals(View.VISIBLE, u.host.current().findViewById(R.id.ll_btn).getVisibility());
    }

    /** The chooser the app starts (AppHost skips intents without a component). */
    private static Intent waitForStarted(PdpHelper u, String action) {
        // The deadline is wall-clock time: 5000 ms from the call.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Runs pending main-looper work, so a launch posted by the click gets recorded.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && action.equals(next.getAction())) {
                // getNextStartedActivity removes the matching intent from the queue and returns
                // it.
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                // Any other launch is dropped, so the next peek can reach later intents.
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt ends the wait and falls through to the failure below.
                break;
            }
        }
        // Reached when no launch with this action appears before the deadline.
        throw new AssertionError("no " + action + " started");
    }
}
