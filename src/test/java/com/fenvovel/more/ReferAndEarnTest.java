/*
 * Robolectric tests of the refer-and-earn page opened from the bottom bar. A signed-in account
 * sees its code and shares a link through a chooser. A signed-out user is sent to login, and an
 * account with no code gets a toast and no share. The page's fragment must be released after Back,
 * and a reopened page must still work after a second copy closes. referPage and referPages inspect
 * the support fragment manager for ReferNEarnFragment; referPage returns a weak reference so
 * garbage collection can be observed.
 */
package com.fenvovel.more;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.myaccount.fragments.ReferNEarnFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Refer and earn from the bottom bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReferAndEarnTest {

    /**
     * Waits until the referral code view is shown, then checks that the fragment list names
     * ReferNEarnFragment, so the view belongs to that page.
     */
    private static HomeActivity openRefer(AppHost host) {
        HomeActivity home = (HomeActivity) host.current();
        home.findViewById(R.id.tv_bottom_nav_refer).performClick();
        assertTrue(host.runUntil(() -> home.findViewById(R.id.tv_referral_code) != null && home.findViewById(R.id.tv_referral_code).isShown(), 10000));
        assertTrue(AppHost.fragmentsOf(home).toString().contains(ReferNEarnFragment.class.getSimpleName()));
        return home;
    }

    /**
     * Wraps the first ReferNEarnFragment found in a weak reference so the test itself does not
     * keep it alive. Returns null when none is attached.
     */
    private static WeakReference<Fragment> referPage(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReferNEarnFragment) {
                return new WeakReference<>(f);
            }
        }
        return null;
    }

    /**
     * Counts every attached ReferNEarnFragment; two means a second page was added on top instead
     * of the first one being reused.
     */
    private static int referPages(HomeActivity home) {
        int count = 0;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReferNEarnFragment) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void signedInUserSharesTheReferralLink() throws Exception {
        AppHost host = MoreApp.startHome();
        MoreApp.login(host.current(), "meera@store.example", "meera1901");
        HomeActivity home = openRefer(host);
        // The code arrives after the page appears, so the test polls for it.
        assertTrue(host.runUntil(() -> "MEERA5019".equals(MoreApp.text(home, R.id.tv_referral_code)), 10000));
        assertTrue(MoreApp.text(home, R.id.tv_referrer_cb).contains("100"));

        home.findViewById(R.id.btn_refer_now).performClick();
        // The chooser start is recorded in otherIntents instead of opening a screen; the last
        // entry is the newest.
        assertTrue(host.runUntil(() -> !host.otherIntents.isEmpty(), 10000));
        Intent chooser = host.otherIntents.get(host.otherIntents.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must end with a link path built from the account's code.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/r/MEERA5019"));
    }

    @Test
    public void withoutCodeOrSignInNothingIsShared() throws Exception {
        // Signed out: no code is asked for, and Refer now leads to the login screen.
        AppHost host = MoreApp.startHome();
        HomeActivity home = openRefer(host);
        // Signed out, the code view holds text starting with "1 ", not a code.
        assertTrue(MoreApp.text(home, R.id.tv_referral_code).startsWith("1 "));
        home.findViewById(R.id.btn_refer_now).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof LoginActivity, 10000));
        // The login screen receives an extra saying it was opened from refer-and-earn.
        assertTrue(host.current().getIntent().getBooleanExtra("is_from_register_now_n_earn", false));
        host.current().finish();
        assertTrue(host.runUntil(() -> host.current() == home, 5000));

        // Signed in, but the account has no referral code yet: the server says so and nothing is shared.
        MoreApp.login(home, "nikhil@store.example", "nikhil2001");
        // Leaving with Back and opening the page again makes it load for the account that is now
        // signed in.
        home.onBackPressed();
        host.settle(300);
        HomeActivity again = openRefer(host);
        // The server's refusal shows the app's error_server string as a toast, and the code view
        // stays empty.
        assertTrue(host.runUntil(() -> home.getString(R.string.error_server).equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("", MoreApp.text(again, R.id.tv_referral_code));
        // The intent count is taken before the click, so the test can show that the click started
        // nothing.
        int before = host.otherIntents.size();
        again.findViewById(R.id.btn_refer_now).performClick();
        host.settle(500);
        assertEquals("Please wait while we get referral code,then try again!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, host.otherIntents.size());
    }

    @Test
    public void referPageLeftWithBackIsLetGo() throws Exception {
        // Back ends the refer page; nothing the app keeps holds on to it afterwards.
        AppHost host = MoreApp.startHome();
        HomeActivity home = openRefer(host);
        WeakReference<Fragment> refer = referPage(home);
        home.onBackPressed();
        host.settle(500);
        // Runs up to ten rounds of garbage collection, each followed by a 50 ms settle, and stops
        // early once the reference is cleared.
        for (int i = 0; i < 10 && refer.get() != null; i++) {
            System.gc();
            host.settle(50);
        }
        assertNull(refer.get());
    }

    @Test
    public void referNowStillWorksAfterASecondReferPageCloses() throws Exception {
        // Refer, Account, Refer again, then Back twice: the first refer page is on top again.
        AppHost host = MoreApp.startHome();
        HomeActivity home = openRefer(host);
        home.findViewById(R.id.tv_bottom_nav_account).performClick();
        assertTrue(host.runUntil(() -> AppHost.fragmentsOf(home).toString().contains("MyAccountFragment"), 10000));
        home.findViewById(R.id.tv_bottom_nav_refer).performClick();
        // After Refer, Account and Refer again, the manager holds two refer pages.
        assertTrue(host.runUntil(() -> referPages(home) == 2, 10000));
        home.onBackPressed();
        home.onBackPressed();
        // Two Backs remove the second refer page and the account page, leaving only the first
        // refer page.
        assertTrue(host.runUntil(() -> referPages(home) == 1 && !AppHost.fragmentsOf(home).toString().contains("MyAccountFragment"), 10000));

        // The first page's button must still respond; signed out, it leads to login.
        home.findViewById(R.id.btn_refer_now).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof LoginActivity, 10000));
    }
}
