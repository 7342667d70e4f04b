/*
 * Robolectric tests of the product details page, opened through Utils.openProductDetail or a deep
 * link. PdpHelper supplies the host, view look-ups and a wait for the product title. The tests
 * check the offer price, happy hours, credits strip and recommendation blocks for signed-in and
 * signed-out users, an offer taken from a link's utm_source, and the get-likes flow. In that flow
 * one account shares a link, a second account opens it, and the first account sees the like. block
 * and recycler measure a recommendation block by the item count of the first RecyclerView under a
 * titled container, and signUp and logOut walk through My Account to switch accounts between
 * steps.
 */
package com.fenvovel.pdp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.RegistrationActivity;
import com.fenvovel.activities.SuccessfullyVerifiedActivity;
import com.fenvovel.activities.VerifyOtpActivity;
import com.fenvovel.fragments.PDPGetLikesBottomSheetFragment;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.login.LoginSteps;
import com.fenvovel.myaccount.MyAccountFragment;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product page's offers and recommendations, and get likes, get a discount. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OffersAndLikesTest {

    /** Offers: a logged-in user sees the sales booster price, the happy hours timer, the credits strip and the recommendation blocks. */
    @Test
    public void offersAndRecommendations() {
        // home() must run first; every later step works on u.host and its current activity.
        PdpHelper u = new PdpHelper();
        u.home();
        // The user signs in by phone before the product opens, so the signed-in offers apply.
        LoginSteps.logIn(u.host, "9000001901");
        Utils.openProductDetail(u.host.current(), "1004", "", "", "PLP");
        u.waitForPdp("Tarang Bass");

        // 10% booster on 1299 = 130 off
        assertTrue(u.host.runUntil(() -> "₹1169".equals(u.text(R.id.tv_third_price)), 10000));
        // The tag must show the same ₹130 as the gap between 1299 and the shown 1169.
        assertTrue(u.text(R.id.tv_exclusive_tag).contains("₹130 Extra Discount"));
        // A single character in the timer digit tv_m1 shows the countdown has been filled in.
        assertTrue(u.host.runUntil(() -> u.view(R.id.rl_happy_hour).isShown()
                && PdpHelper.findText(u.view(R.id.rl_happy_hour), "Happy hours: 15% extra credits") != null
                && ((TextView) u.view(R.id.rl_happy_hour).findViewById(R.id.tv_m1)).getText().length() == 1, 5000));
        // The credits strip must be shown and offer up to 129.
        assertTrue(u.host.runUntil(() -> u.view(R.id.ll_cluesbucks).isShown()
                && u.text(R.id.tv_appliedcb).contains("Use up to Rs. 129 credits"), 5000));

        // block returns -1 until the container is shown with the right title, so waiting for a
        // result above zero waits for both the header and its items.
        assertTrue(u.host.runUntil(() -> block(u, R.id.ll_personalised_block, "Customers also bought") > 0, 5000));
        // The also-viewed block is titled from a string resource and must hold exactly four items.
        assertTrue(u.host.runUntil(() -> block(u, R.id.ll_upselling_block,
                RuntimeEnvironment.getApplication().getString(R.string.also_viewed_block_title)) == 4, 5000));
        // featured blocks of the leaf category: the brand, and prices below this one
        ViewGroup featured = (ViewGroup) u.view(R.id.ll_feature_recommendation);
        // Two featured children are expected: the brand block, matched by its title and items, and
        // a price band block, found by its title text.
        assertTrue(u.host.runUntil(() -> featured.getChildCount() == 2 && block(u, R.id.ll_feature_recommendation, "More from Tarang") > 0
                && PdpHelper.findText(featured, "Under Rs. 500") != null, 5000));
    }

    /** Offers' rules: logged out, a product without offers shows no booster, happy hours nor credits strip; out-of-stock recommendations; the combo branch of the config. */
    @Test
    public void offersAbsentComboAndOutOfStock() {
        PdpHelper u = new PdpHelper();
        u.home();
        Utils.openProductDetail(u.host.current(), "1005", "", "", "PLP");
        u.waitForPdp("Tarang Wired");
        // The personalised block is the sign that the page has loaded. The extra 500 ms lets any
        // late offer views appear before their absence is checked.
        assertTrue(u.host.runUntil(() -> block(u, R.id.ll_personalised_block, "Customers also bought") > 0, 8000));
        u.host.settle(500);
        // Signed out, the price stays the plain one.
        assertEquals("₹299", u.text(R.id.tv_third_price));
        assertTrue(!u.text(R.id.tv_exclusive_tag).contains("Extra Discount"));
        assertEquals(0, ((ViewGroup) u.view(R.id.rl_happy_hour)).getChildCount());
        assertEquals("", u.text(R.id.tv_appliedcb));
        // The in-stock product has no out-of-stock block; product 1018 gets a similar-products
        // block with five items instead.
        assertEquals(0, ((ViewGroup) u.view(R.id.ll_recommendation_oos)).getChildCount());

        Utils.openProductDetail(u.host.current(), "1018", "", "", "PLP");
        u.waitForPdp("Lunch Box");
        assertTrue(u.host.runUntil(() -> block(u, R.id.ll_recommendation_oos,
                RuntimeEnvironment.getApplication().getString(R.string.similar_products)) == 5, 8000));

        // with combo enabled in the config the also-bought block is a combo with this product
        SharedPrefUtils.setBoolean(u.host.current(), "is_combo_enable", true);
        // Keeps the current fragment, so the wait below can tell the new product's page from the
        // old one.
        ProductDetailsFragment before = u.pdp();
        Utils.openProductDetail(u.host.current(), "1016", "", "", "PLP");
        // The combo block must name the partner product and show a total price in whole rupees, as
        // the regex requires.
        assertTrue(u.host.runUntil(() -> u.pdp() != before && u.view(R.id.ll_combo_block).isShown()
                && PdpHelper.findText(u.view(R.id.ll_combo_block), "Pressure Cooker") != null
                && u.text(R.id.tv_totalprice).matches("Total Price ₹ \\d+"), 8000));
        // With combo on, the personalised block stays empty.
        assertEquals(0, ((ViewGroup) u.view(R.id.ll_personalised_block)).getChildCount());
    }

    /** A logged-in user opens a product from a Criteo link: its offer is taken off the product's price once. */
    @Test
    public void criteoOfferTakenOffOnce() {
        PdpHelper u = new PdpHelper();
        u.home();
        LoginSteps.logIn(u.host, "9000001901");
        // A deep link carrying a utm_source query parameter, started against HomeActivity by class
        // name.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/tarang-wired-earphones-with-mic.html?utm_source=Criteo"));
        link.setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
        // A live set of pending Volley requests. Waiting for it to be empty as well as for the tag
        // makes sure every call the link started has finished before the price is checked.
        Set<Request<?>> calls = AppHost.openCalls(RuntimeEnvironment.getApplication());
        try {
            u.host.start(link);
            u.waitForPdp("Tarang Wired");
            // 10% of 299 = 30 off
            assertTrue(u.host.runUntil(() -> u.text(R.id.tv_exclusive_tag).contains("₹30 Extra Discount") && calls.isEmpty(), 10000));
            // 299 minus 30 gives 269.
            assertEquals("₹269", u.text(R.id.tv_third_price));
        } finally {
            // Constants.currentUtmSource is static and outlives this test, so it is reset in
            // finally, even after a failed assertion, to keep the source out of later tests in the
            // same process.
            Constants.currentUtmSource = "";
        }
    }

    /** Get likes: the owner invites friends, a friend likes through the shared link, the owner sees the like, the liker list and the lower price. */
    @Test
    public void getLikesGetDiscount() {
        PdpHelper u = new PdpHelper();
        u.home();
        signUp(u, "9000013101", "owner13b@store.example");
        // The owner's user id is kept to confirm that the later phone login returns the same
        // account.
        String owner = SharedPrefUtils.getString(u.host.current(), "user_id", "");
        Utils.openProductDetail(u.host.current(), "1013", "", "", "PLP");
        u.waitForPdp("Stride Running");
        assertTrue(u.host.runUntil(() -> likes(u) != null
                && "1 Like = ₹40 (earn upto ₹200)".equals(u.text(R.id.tv_liked_count_message)), 8000));

        // Without a resolvable share target the invite's send intent would not resolve, so one is
        // registered first.
        whatsappInstalled();
        u.view(R.id.btn_invite_now).performClick();
        // waitForStarted drains the started-activity queue until a send intent appears.
        Intent share = waitForStarted(u, Intent.ACTION_SEND);
        // Takes the first run of non-space characters starting with "http" from the share text as
        // the link.
        Matcher link = Pattern.compile("http\\S+").matcher(share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(link.find());

        // The friend has to be a different signed-in account for the like to count.
        logOut(u);
        signUp(u, "9000013102", "friend13b@store.example");
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(link.group()));
        open.setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
        // The link is opened as a VIEW intent aimed at HomeActivity, just like the deep link in
        // the Criteo test.
        u.host.start(open);
        // the friend lands on the product's category with the news of the friend's discount
        assertTrue(u.host.runUntil(() -> PdpHelper.findText(u.host.current().getWindow().getDecorView(), "Your friend has received Rs.40 discount") != null, 10000));
        // a second like by the same friend is refused
        u.host.start(new Intent(open));
        // Opening the same link again as the same account brings the already-liked toast.
        assertTrue(u.host.runUntil(() -> "You already liked this product".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // logOut waits for a HomeActivity, so one is started first.
        u.host.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        logOut(u);
        LoginSteps.logIn(u.host, "9000013101");
        // The phone login must return the owner's id, so the likes shown belong to the sharing
        // account.
        assertEquals(owner, SharedPrefUtils.getString(u.host.current(), "user_id", ""));
        Utils.openProductDetail(u.host.current(), "1013", "", "", "PLP");
        u.waitForPdp("Stride Running");
        // After one like, the message counts friends and the buy button shows the lowered price.
        assertTrue(u.host.runUntil(() -> likes(u) != null && "1 Friends Liked".equals(u.text(R.id.tv_liked_count_message))
                && "BUY NOW FOR ₹1259".equals(u.text(R.id.btn_buynow)), 8000));

        u.view(R.id.tv_liked_count_message).performClick();
        // Tapping the count opens a bottom sheet tagged add_liker_dialog_fragment in the page's
        // child fragment manager, and the liker's email must appear in its dialog.
        assertTrue(u.host.runUntil(() -> u.pdp().getChildFragmentManager().findFragmentByTag("add_liker_dialog_fragment") instanceof PDPGetLikesBottomSheetFragment
                && PdpHelper.findText(((PDPGetLikesBottomSheetFragment) u.pdp().getChildFragmentManager().findFragmentByTag("add_liker_dialog_fragment"))
                .getDialog().getWindow().getDecorView(), "friend13b@store.example") != null, 8000));
    }

    /** Get likes' rules: logged out the offer shows and the invite asks for login; a product without the offer has no block. */
    @Test
    public void getLikesLoggedOutAndNoOffer() {
        PdpHelper u = new PdpHelper();
        u.home();
        Utils.openProductDetail(u.host.current(), "1013", "", "", "PLP");
        u.waitForPdp("Stride Running");
        assertTrue(u.host.runUntil(() -> likes(u) != null
                && "1 Like = ₹40 (earn upto ₹200)".equals(u.text(R.id.tv_liked_count_message)), 8000));
        u.view(R.id.btn_invite_now).performClick();
        // Signed out, the invite leads to LoginActivity; finishing it returns to home.
        assertTrue(u.host.runUntil(() -> u.host.current() instanceof LoginActivity, 5000));
        u.host.current().finish();

        assertTrue(u.host.runUntil(() -> u.host.current() instanceof HomeActivity, 5000));
        Utils.openProductDetail(u.host.current(), "1014", "", "", "PLP");
        u.waitForPdp("Stride Walking");
        // Waiting for the delivery date first makes sure the page has loaded, so a null like block
        // is a real absence and not just an early read.
        assertTrue(u.host.runUntil(() -> u.text(R.id.tv_delivery_date) != null && likes(u) == null, 5000));
    }

    /** The like block when shown (the layout has it at the top or further down). */
    private static View likes(PdpHelper u) {
        // Both layout positions are tried, and a block counts only when it is shown and has
        // children.
        for (int id : new int[]{R.id.view_get_friends_likes_layout, R.id.view_get_friends_likes_layout_top}) {
            View v = u.view(id);
            if (v != null && v.isShown() && ((ViewGroup) v).getChildCount() > 0) {
                return v;
            }
        }
        return null;
    }

    /** Items in the list of the block under the container whose header shows the title (-1 when none). */
    private static int block(PdpHelper u, int containerId, String title) {
        // Returns -1 for a missing or hidden container, a missing title, no RecyclerView or no
        // adapter. An empty list gives 0.
        View container = u.view(containerId);
        if (container == null || !container.isShown() || PdpHelper.findText(container, title) == null) {
            return -1;
        }
        RecyclerView rv = recycler(container);
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /**
     * Depth-first, in child order, starting with v itself; returns the first RecyclerView found or
     * null.
     */
    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Lets the WhatsApp share of the invite resolve, as on a phone that has it. */
    private static void whatsappInstalled() {
        // Registers in the shadow package manager an activity that resolves a text/plain
        // ACTION_SEND for that package, so the app finds its share target.
        Intent send = new Intent(Intent.ACTION_SEND).setPackage("com.whatsapp").setType("text/plain");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.whatsapp";
        info.activityInfo.name = "com.whatsapp.ContactPicker";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, info);
    }

    /** Sign up through My Account -> Sign up, the OTP and the "verified" screen's Continue; ends logged in on home. */
    private static void signUp(PdpHelper u, String phone, String email) {
        // Keeps the home activity, since the sign-up button is looked up on it after the tab
        // switch.
        Activity home = u.host.current();
        home.findViewById(R.id.tv_bottom_nav_account).performClick();
        assertTrue(u.host.runUntil(() -> home.findViewById(R.id.signupbtn) != null && home.findViewById(R.id.signupbtn).isShown(), 10000));
        home.findViewById(R.id.signupbtn).performClick();
        assertTrue(u.host.runUntil(() -> u.host.current() instanceof RegistrationActivity, 10000));
        Activity signUp = u.host.current();
        ((EditText) signUp.findViewById(R.id.et_mobile_number)).setText(phone);
        ((EditText) signUp.findViewById(R.id.et_emailid)).setText(email);
        signUp.findViewById(R.id.tv_register).performClick();
        // Also waits until LoginSteps has a non-empty code for this phone, so there is a code to
        // type.
        assertTrue(u.host.runUntil(() -> u.host.current() instanceof VerifyOtpActivity && !LoginSteps.otp(phone).isEmpty(), 10000));
        Activity verify = u.host.current();
        LoginSteps.typeOtp(verify, LoginSteps.otp(phone));
        verify.findViewById(R.id.verify_otp).performClick();
        assertTrue(u.host.runUntil(() -> u.host.current() instanceof SuccessfullyVerifiedActivity, 10000));
        u.host.current().findViewById(R.id.tv_continue).performClick();
        // The flow ends when LoginSteps reports a login and home is on top again.
        assertTrue(u.host.runUntil(() -> LoginSteps.loggedIn(verify) && u.host.current() instanceof HomeActivity, 10000));
    }

    /** My Account -> the logout row -> "Yes"; ends logged out on home. */
    private static void logOut(PdpHelper u) {
        // Starts from home, because the account tab is reached from its bottom bar.
        assertTrue(u.host.runUntil(() -> u.host.current() instanceof HomeActivity, 10000));
        Activity home = u.host.current();
        home.findViewById(R.id.tv_bottom_nav_account).performClick();
        assertTrue(u.host.runUntil(() -> Utils.getCurrentVisibleFragment(home) instanceof MyAccountFragment
                && home.findViewById(R.id.rv_my_account_list) != null, 10000));
        RecyclerView menu = home.findViewById(R.id.rv_my_account_list);
        // Scrolls to the list's end so the logout row gets bound before it is looked up.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        u.host.runUntil(() -> menu.findViewById(R.id.tv_logout) != null, 3000);
        menu.findViewById(R.id.tv_logout).performClick();
        // Waits for an AlertDialog to be the newest dialog, then presses its negative button.
        u.host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 3000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The logout must take effect within five seconds.
        assertTrue("logged out", u.host.runUntil(() -> !LoginSteps.loggedIn(home), 5000));
    }

    /**
     * Polls for up to eight seconds of wall-clock time. Each round idles the main looper, then
     * takes the next started activity; intents with any other action are consumed and dropped. An
     * interrupt ends the loop early, and either way the test fails with an AssertionError.
     */
    private static Intent waitForStarted(PdpHelper u, String action) {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && action.equals(next.getAction())) {
                return next;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                break;
            }
        }
        throw new AssertionError("no " + action + " started");
    }
}
