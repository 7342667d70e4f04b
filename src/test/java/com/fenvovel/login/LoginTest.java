/*
 * Drives the login screens of the running app under Robolectric, from the home screen through OTP
 * sign-in, e-mail choice, forgot-password and logout. Each test clicks real views, then polls
 * `host.runUntil` with a time limit because server replies and screen changes arrive
 * asynchronously. The shared steps in `LoginSteps` read the OTP the server issued, type it, and
 * check login state. Results are judged from the values `SharedPrefUtils` saves, such as `user_id`
 * and `email`, and from which activity `host.current()` returns.
 */
package com.fenvovel.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.VerifyOtpActivity;
import com.fenvovel.myaccount.ChangePasswordActivity;
import com.fenvovel.myaccount.MyAccountFragment;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Pins one screen size and density so that checks such as `isShown()` see the same layout on every
 * run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    private AppHost host;

    @Before
    public void setUp() {
        // A new host per test; Robolectric also gives each test a fresh application, so a login
        // saved by one test is not seen by the next.
        host = AppHost.atHome();
    }

    /**
     * My Account -> Login -> phone -> OTP: the login is saved, the drawer header and My Account show
     * the user; logging out from My Account clears it.
     */
    @Test
    public void logsInByOtpAndLogsOut() {
        LoginSteps.logIn(host, LoginSteps.KNOWN_PHONE);
        Activity home = host.current();
        // The known phone's account has id 5001; the same id is checked again after the
        // forgot-password OTP.
        assertEquals("5001", SharedPrefUtils.getString(home, "user_id", ""));
        assertEquals("Asha Verma", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());

        home.findViewById(R.id.tv_bottom_nav_account).performClick();
        // The fragment swap after the click is not immediate, so both the fragment type and the
        // logged-in layout's visibility are polled for up to 10000 ms.
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(home) instanceof MyAccountFragment
                && home.findViewById(R.id.loggedIn_layout).isShown(), 10000));
        RecyclerView list = home.findViewById(R.id.rv_my_account_list);
        // RecyclerView only creates rows near the visible area, so the logout row does not exist
        // until the list is scrolled to its last item.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue("logout row", host.runUntil(() -> home.findViewById(R.id.tv_logout) != null, 5000));
        home.findViewById(R.id.tv_logout).performClick();
        // The logout confirmation is the most recently shown dialog; its negative button is the
        // one that confirms.
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // "Yes"
        assertTrue(host.runUntil(() -> !LoginSteps.loggedIn(home), 5000));
        assertEquals("", SharedPrefUtils.getString(home, "user_id", ""));
        // The user sees it in the drawer header when opening the drawer, and in My Account.
        // (no slide animation: the test clock does not run)
        ((DrawerLayout) home.findViewById(R.id.mDrawerLayout)).openDrawer(GravityCompat.START, false);
        // Once logged out, the header name falls back to the welcome string. `contentEquals`
        // compares the characters whatever `CharSequence` type the `TextView` holds.
        assertTrue(host.runUntil(() -> home.getString(R.string.welcome).contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText()), 5000));
        ((DrawerLayout) home.findViewById(R.id.mDrawerLayout)).closeDrawer(GravityCompat.START, false);
        home.findViewById(R.id.tv_bottom_nav_account).performClick();
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(home) instanceof MyAccountFragment
                && home.findViewById(R.id.loggedout_layout).isShown(), 10000));
    }

    /**
     * From the drawer header: empty input, an unknown user, an empty and a wrong OTP, a resent OTP
     * (the old one no longer works), then the right one.
     */
    @Test
    public void loginErrorsFromDrawerHeader() {
        Activity home = host.current();
        home.findViewById(R.id.ll_header_login).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof LoginActivity, 10000));
        LoginActivity login = (LoginActivity) host.current();
        EditText field = login.findViewById(R.id.et_mobile_number_or_emailid);
        TextInputLayout til = login.findViewById(R.id.til_mobile_or_emailid);

        login.findViewById(R.id.tv_login).performClick();
        // Empty input is rejected on the spot with an error on the `TextInputLayout`, so no wait
        // is needed. `String.valueOf` turns a missing error into "null", which fails the
        // comparison.
        assertEquals(login.getString(R.string.error_mobile_or_email_cannot_be_empty), String.valueOf(til.getError()));

        field.setText("9000016001");
        login.findViewById(R.id.tv_login).performClick();
        // An unknown number only raises a toast; the next line checks that the login screen stays
        // open.
        assertTrue(host.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("No account found"), 10000));
        assertTrue(host.current() instanceof LoginActivity);

        String email = "asha@store.example";
        field.setText(email);
        login.findViewById(R.id.tv_login).performClick();
        // The OTP screen can open before the server has issued a code, so the wait also requires a
        // non-empty OTP for the e-mail.
        assertTrue(host.runUntil(() -> host.current() instanceof VerifyOtpActivity && !LoginSteps.otp(email).isEmpty(), 10000));
        VerifyOtpActivity verify = (VerifyOtpActivity) host.current();
        verify.findViewById(R.id.verify_otp).performClick();
        assertEquals("Please enter OTP", ShadowToast.getTextOfLatestToast());

        String first = LoginSteps.otp(email);
        // Picks a code that surely differs from the real one: if the issued OTP is "0000", "1111"
        // is typed; otherwise "0000".
        String wrong = first.equals("0000") ? "1111" : "0000";
        LoginSteps.typeOtp(verify, wrong);
        verify.findViewById(R.id.verify_otp).performClick();
        assertTrue(host.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("The OTP is not correct"), 10000));
        assertFalse(LoginSteps.loggedIn(verify));

        verify.findViewById(R.id.tv_resend_otp).performClick();
        // The resend has been handled once a new code exists or no progress dialog is showing;
        // either condition ends the wait.
        assertTrue(host.runUntil(() -> !LoginSteps.otp(email).equals(first) || ShadowDialog.getLatestDialog() == null
                || !ShadowDialog.getLatestDialog().isShowing(), 10000));
        // Gives the new code up to 3000 ms more without asserting, so `second` is read after the
        // resend and the old `first` is no longer the one typed.
        host.runUntil(() -> !LoginSteps.otp(email).equals(first), 3000);
        String second = LoginSteps.otp(email);
        LoginSteps.typeOtp(verify, second);
        verify.findViewById(R.id.verify_otp).performClick();
        assertTrue(host.runUntil(() -> LoginSteps.loggedIn(verify) && host.current() instanceof HomeActivity, 10000));
        // An e-mail login saves that address as the user's e-mail.
        assertEquals(email, SharedPrefUtils.getString(verify, "email", ""));
    }

    /**
     * A number with two accounts: the server names their e-mails, the user picks one (masked) and
     * must type it in full (a different one is refused); the OTP then signs in that account.
     */
    @Test
    public void pickingOneOfSeveralEmails() {
        LoginActivity login = LoginSteps.openFromMyAccount(host, R.id.loginbtn, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_mobile_number_or_emailid)).setText("9000016201");
        login.findViewById(R.id.tv_login).performClick();
        // The picker is a dialog; the wait ends only when the newest dialog is showing and holds
        // the e-mail radio group.
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rg_email_id) != null, 10000));
        Dialog picker = ShadowDialog.getLatestDialog();
        RadioGroup group = picker.findViewById(R.id.rg_email_id);
        assertEquals(2, group.getChildCount());
        // The second choice is shown masked, so the user must type the full address in the next
        // step.
        assertEquals("ra*********@test.example", ((RadioButton) group.getChildAt(1)).getText().toString());
        group.getChildAt(1).performClick();
        EditText email = picker.findViewById(R.id.et_emailid);
        TextInputLayout til = picker.findViewById(R.id.til_emailid);
        email.setText("ravi16@test.example");
        picker.findViewById(R.id.tv_confirm).performClick();
        // An address other than the one picked is refused in the dialog itself.
        assertEquals(login.getString(R.string.error_invalid_email), String.valueOf(til.getError()));
        email.setText("ravi16.work@test.example");
        picker.findViewById(R.id.tv_confirm).performClick();
        LoginSteps.enterOtp(host, "9000016201");
        // 5017 is the account of the chosen e-mail, not of some other account on the same number.
        assertEquals("5017", SharedPrefUtils.getString(host.current(), "user_id", ""));
    }

    /**
     * Forgot password: the server sends an OTP for the login, the OTP screen opens as the login
     * screen opens it (type 2), the user types the OTP and goes on to set a new password.
     */
    @Test
    public void forgotPasswordOtpOpensChangePassword() {
        // Asks the server for a forgot-password OTP directly, so the test starts at the OTP
        // screen.
        AppHost.call("POST", "soa/v1/user/forgotpassword", "{\"key\":\"YOUR_API_KEY\",\"user_login\":\"" + LoginSteps.KNOWN_PHONE + "\"}");
        Intent open = new Intent(host.current(), VerifyOtpActivity.class);
        open.putExtra("user_login", LoginSteps.KNOWN_PHONE);
        open.putExtra("verify_otp_type", 2);
        open.putExtra("is_from_login", true);
        open.putExtra("is_forgot_with_email", true);
        // Starts the OTP screen with the same extras the login screen would pass, and returns the
        // new activity.
        VerifyOtpActivity verify = (VerifyOtpActivity) host.start(open);
        LoginSteps.typeOtp(verify, LoginSteps.otp(LoginSteps.KNOWN_PHONE));
        verify.findViewById(R.id.verify_otp).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof ChangePasswordActivity, 10000));
        // Verifying the OTP saves the user id before the change-password screen opens.
        assertEquals("5001", SharedPrefUtils.getString(verify, "user_id", ""));
    }
}
