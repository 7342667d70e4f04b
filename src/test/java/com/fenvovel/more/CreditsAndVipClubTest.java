/*
 * Robolectric tests that sign in through the shared login call, open My Account, tap the credits
 * row and check the balance and history, then start the VIP club page directly and check what a
 * member and a non-member see. openAccount has to run before openCredits, because openCredits
 * looks up the credits row in the account list that openAccount waits for. Every wait goes through
 * host.runUntil with a time limit, and its result is asserted, so a timeout fails the test at once
 * instead of letting it go on against a stale screen.
 */
package com.fenvovel.more;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.VipClubActivity;
import com.fenvovel.myaccount.CluesBuckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The credits page and the VIP club page, reached from My Account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreditsAndVipClubTest {

    /**
     * Switches to the account tab from the bottom bar, then waits up to ten seconds for a shown
     * "V-Mart Credits" text under the account list. That text only appears once the list's rows
     * are bound.
     */
    private static HomeActivity openAccount(AppHost host) {
        HomeActivity home = (HomeActivity) host.current();
        home.findViewById(R.id.tv_bottom_nav_account).performClick();
        assertTrue(host.runUntil(() -> MoreApp.findText(home.findViewById(R.id.rv_my_account_list), "V-Mart Credits") != null, 10000));
        return home;
    }

    /**
     * Sends a real touch down and up to the row through tapRow rather than calling performClick,
     * so the list's own touch handling decides the click. The page counts as open only once its
     * ll_clues_book container is visible, which is after its content has loaded.
     */
    private static CluesBuckActivity openCredits(AppHost host, HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.rv_my_account_list);
        MoreApp.tapRow(list, MoreApp.findText(list, "V-Mart Credits"));
        boolean shown = host.runUntil(() -> host.current() instanceof CluesBuckActivity
                && host.current().findViewById(R.id.ll_clues_book).getVisibility() == View.VISIBLE, 10000);
        // The current activity is the failure message, so a timeout names whatever screen was
        // showing instead.
        assertTrue(String.valueOf(host.current()), shown);
        return (CluesBuckActivity) host.current();
    }

    @Test
    public void creditsBalanceHistoryAndVipClub() throws Exception {
        AppHost host = MoreApp.startHome();
        MoreApp.login(host.current(), "meera@store.example", "meera1901");
        HomeActivity home = openAccount(host);

        CluesBuckActivity credits = openCredits(host, home);
        // The plain balance and the terms line must both carry the same balance, 240.
        assertEquals("240", MoreApp.text(credits, R.id.tv_cb));
        assertTrue(MoreApp.text(credits, R.id.tv_tc_cb).contains("240"));
        assertEquals("10% redemption limits applicable. T&C", MoreApp.text(credits, R.id.tv_tc_cb_plus));
        RecyclerView log = credits.findViewById(R.id.rv_user_log);
        // This account has two history entries; the no-credits account in the other test has one.
        assertEquals(2, log.getAdapter().getItemCount());
        credits.finish();
        // Finishing the credits page must bring back the same HomeActivity instance, not a new
        // one.
        assertTrue(host.runUntil(() -> host.current() == home, 5000));

        // No screen of this build links to the VIP club (the My Account header row, the drawer's
        // CategoryListAdapter and the home e-COD pager are never created), so the page is started
        // as their click listeners start it.
        host.start(new android.content.Intent(home, VipClubActivity.class));
        // The page shows its scroll view and fills the balance only after its data arrives, so the
        // test waits for both.
        assertTrue(host.runUntil(() -> host.current() instanceof VipClubActivity
                && host.current().findViewById(R.id.sv_main).getVisibility() == View.VISIBLE
                && !MoreApp.text(host.current(), R.id.tv_cb).isEmpty(), 10000));
        Activity vip = host.current();
        assertEquals("240 CluesBucks", MoreApp.text(vip, R.id.tv_cb));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ll_vip_club_active).getVisibility());
        // The expiry text is passed as the message, so a mismatch prints the actual string.
        assertTrue(MoreApp.text(vip, R.id.tv_expire_on), MoreApp.text(vip, R.id.tv_expire_on).contains("January 31, 2030"));
        assertTrue(MoreApp.text(vip, R.id.tv_vip_club_benefit_1).contains("10%"));
        // From the club page the credits card opens the credits page again.
        vip.findViewById(R.id.cv_clues_bucks).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof CluesBuckActivity, 5000));
    }

    @Test
    public void noCreditsAndNoClub() throws Exception {
        AppHost host = MoreApp.startHome();
        MoreApp.login(host.current(), "nikhil@store.example", "nikhil2001");
        HomeActivity home = openAccount(host);
        CluesBuckActivity credits = openCredits(host, home);
        assertEquals("0", MoreApp.text(credits, R.id.tv_cb));
        // With a zero balance, the view-more link is gone.
        assertEquals(View.GONE, credits.findViewById(R.id.tv_view_more).getVisibility());
        assertEquals(1, ((RecyclerView) credits.findViewById(R.id.rv_user_log)).getAdapter().getItemCount());

        // Not a club member: the club page offers membership instead.
        host.start(new android.content.Intent(credits, VipClubActivity.class));
        assertTrue(host.runUntil(() -> host.current() instanceof VipClubActivity
                && host.current().findViewById(R.id.sv_main).getVisibility() == View.VISIBLE
                && !MoreApp.text(host.current(), R.id.tv_cb).isEmpty(), 10000));
        Activity vip = host.current();
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ll_continue_shopping).getVisibility());
        // A non-member sees a count of remaining orders where a member sees an expiry date.
        assertTrue(MoreApp.text(vip, R.id.tv_expire_on), MoreApp.text(vip, R.id.tv_expire_on).startsWith("2 orders remaining"));
    }
}
