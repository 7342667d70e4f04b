/*
 * Covers the My Account tab through the real screens: profile view and edit, form validation,
 * logout, an info page and the login prompt when logged out. Most tests sign up their own user
 * with a unique phone, launch the app and log in by OTP through AccountSteps. Results are checked
 * on the views, at the server through the user account call, and in SharedPrefUtils. The first
 * test instead starts at home through AppHost.atHome and needs no user.
 */
package com.fenvovel.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.myaccount.MyAccountFragment;
import com.fenvovel.myaccount.ProfileDetailActivity;
import com.fenvovel.myaccount.UpdateMyProfileActivity;
import com.fenvovel.myaccount.WebViewActivity;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My Account hub and profile of a logged-in user: profile details, editing them, logout, pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyAccountTest {

    /**
     * The first test replaces it with the host from atHome; the others use the one built in setUp.
     */
    private AppHost host;

    /**
     * Runs before every test, including the one that swaps in its own host.
     */
    @Before
    public void setUp() {
        AppHost.startServer();
        AppHost.installSignature();
        host = new AppHost();
    }

    /** Account, then Home before the account screen's keyboard check (300 ms) runs: the app carries on at home. */
    @Test
    public void leavingAccountAtOnceKeepsTheAppRunning() {
        host = AppHost.atHome();
        HomeActivity home = (HomeActivity) host.current();
        // Account is opened and Home tapped well before any delayed work the account screen posts
        // can run; settle(1000) then lets that work run with the fragment no longer shown.
        home.findViewById(R.id.tv_bottom_nav_account).performClick();
        // The account screen shows at once (its transaction runs as the looper's next message would).
        home.getSupportFragmentManager().executePendingTransactions();
        assertTrue(Utils.getCurrentVisibleFragment(home) instanceof MyAccountFragment);
        home.findViewById(R.id.tv_bottom_nav_home).performClick();
        // One second covers the delayed check, so a failure it causes would surface here.
        host.settle(1000);
        assertFalse(Utils.getCurrentVisibleFragment(home) instanceof MyAccountFragment);
        // The same HomeActivity stays on top: no other activity was started over it and it was not
        // finished.
        assertTrue(host.current() == home);
    }

    /** My Account -> My Profile shows the server's profile; Edit -> new name and gender -> Save updates server, screen and prefs. */
    @Test
    public void showsAndEditsTheProfile() {
        String phone = "9000017401";
        // Empty names, so the later edit is the only source of a name.
        String userId = AccountSteps.newUser(phone, "profile17@store.example", "", "");
        host.launch();
        AccountSteps.logIn(host, phone);
        MyAccountFragment account = AccountSteps.openMyAccount(host);
        // The logged-in account header shows the email held at the server.
        assertEquals("profile17@store.example", text(account.getView(), R.id.tv_email));

        AccountSteps.tapRow(host, account.getView().findViewById(R.id.rv_my_account_list), "My Profile");
        // Waits until the profile screen holds this user's data, judged by its mobile number
        // field, rather than only for the activity to appear.
        assertTrue("profile", host.runUntil(() -> host.current() instanceof ProfileDetailActivity
                && phone.equals(text(host.current().getWindow().getDecorView(), R.id.mobile_no)), 10000));
        Activity profile = host.current();
        assertEquals("profile17@store.example", text(profile.getWindow().getDecorView(), R.id.tv_email));

        profile.findViewById(R.id.edit_btn).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof UpdateMyProfileActivity, 5000));
        Activity edit = host.current();
        assertEquals(phone, ((EditText) edit.findViewById(R.id.phone)).getText().toString());
        ((EditText) edit.findViewById(R.id.firstName)).setText("Neha");
        ((EditText) edit.findViewById(R.id.lastName)).setText("Gupta");
        // Female is chosen by a click on the radio button, as a user's tap, not by setting it
        // checked.
        edit.findViewById(R.id.rb_female).performClick();
        edit.findViewById(R.id.save).performClick();

        // Save returns to the same profile activity instance, which must reload and show first and
        // last name joined by a space.
        assertTrue("back on the profile, reloaded", host.runUntil(() -> host.current() == profile
                && "Neha Gupta".equals(text(profile.getWindow().getDecorView(), R.id.tv_name)), 10000));
        assertEquals("F", text(profile.getWindow().getDecorView(), R.id.gender));
        // The server's user record and the local prefs must both carry the edit: gender F at the
        // server, and Gender 2 in prefs for the same choice.
        JSONObject user = AppHost.call("GET", "api/user/account?user_id=" + userId, null).optJSONObject("user_data");
        assertEquals("Neha", user.optString("firstname"));
        assertEquals("Gupta", user.optString("lastname"));
        assertEquals("F", user.optString("gender"));
        assertEquals("Neha Gupta", SharedPrefUtils.getString(profile, "user_name", ""));
        assertEquals(2, SharedPrefUtils.getInt(profile, "Gender", 0));
    }

    /** Invalid edits are refused on the form; logout clears the login; logged out, My Orders asks to log in; pages open. */
    @Test
    public void refusesBadEditsLogsOutAndAsksToLogIn() {
        String phone = "9000017402";
        String userId = AccountSteps.newUser(phone, "logout17@store.example", "", "");
        host.launch();
        AccountSteps.logIn(host, phone);
        MyAccountFragment account = AccountSteps.openMyAccount(host);
        AccountSteps.tapRow(host, account.getView().findViewById(R.id.rv_my_account_list), "My Profile");
        assertTrue(host.runUntil(() -> host.current() instanceof ProfileDetailActivity
                && phone.equals(text(host.current().getWindow().getDecorView(), R.id.mobile_no)), 10000));
        host.current().findViewById(R.id.edit_btn).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof UpdateMyProfileActivity, 5000));
        Activity edit = host.current();
        EditText first = edit.findViewById(R.id.firstName), last = edit.findViewById(R.id.lastName), phoneField = edit.findViewById(R.id.phone);
        // Each save below has one field wrong and the others valid, and expects the error on that
        // field's TextInputLayout.
        first.setText("");
        edit.findViewById(R.id.save).performClick();
        // String.valueOf turns a null error into the text null, so a missing error fails the
        // comparison.
        assertEquals("First name should not be empty", String.valueOf(((TextInputLayout) edit.findViewById(R.id.til_first_name)).getError()));
        first.setText("Ajay");
        // A last name of two words is refused.
        last.setText("Two Words");
        edit.findViewById(R.id.save).performClick();
        assertEquals("Last name should be a single word", String.valueOf(((TextInputLayout) edit.findViewById(R.id.til_last_name)).getError()));
        last.setText("Shah");
        // Five digits are refused as a mobile number.
        phoneField.setText("12345");
        edit.findViewById(R.id.save).performClick();
        assertEquals("Please enter correct mobile number", String.valueOf(((TextInputLayout) edit.findViewById(R.id.til_phone)).getError()));
        // After all three refusals the form is still on top, and the server's first name is still
        // the empty one from sign-up.
        host.settle(300);
        assertTrue(host.current() == edit);
        assertEquals("", AppHost.call("GET", "api/user/account?user_id=" + userId, null).optJSONObject("user_data").optString("firstname"));
        // Two backs, from the edit form and then the profile, lead home.
        edit.onBackPressed();
        host.current().onBackPressed();
        assertTrue(host.runUntil(() -> host.current() instanceof HomeActivity, 5000));

        // Logout must clear the stored user id as well as the login flag.
        AccountSteps.logOut(host);
        Activity home = host.current();
        assertEquals("", SharedPrefUtils.getString(home, "user_id", ""));
        MyAccountFragment loggedOut = AccountSteps.openMyAccount(host);
        // Logged out, the account tab shows the logged-out layout and hides the logged-in one.
        assertEquals(View.VISIBLE, loggedOut.getView().findViewById(R.id.loggedout_layout).getVisibility());
        assertEquals(View.GONE, loggedOut.getView().findViewById(R.id.loggedIn_layout).getVisibility());

        // The same menu view is used for both taps, so home must still hold this fragment after
        // the page closes.
        RecyclerView menu = loggedOut.getView().findViewById(R.id.rv_my_account_list);
        AccountSteps.tapRow(host, menu, "Privacy Policy");
        assertTrue("page", host.runUntil(() -> host.current() instanceof WebViewActivity, 5000));
        // The page is picked by the key_name extra in the intent.
        assertEquals("privacy_policy", host.current().getIntent().getStringExtra("key_name"));
        host.current().onBackPressed();
        assertTrue(host.runUntil(() -> host.current() == home, 5000));

        // My Orders needs a login: logged out, the tap leads to LoginActivity and the login flag
        // stays false.
        AccountSteps.tapRow(host, menu, "My Orders");
        assertTrue("login asked", host.runUntil(() -> host.current() instanceof LoginActivity, 5000));
        assertFalse(SharedPrefUtils.getBoolean(home, "login_status_new", false));
    }

    /**
     * Finds a TextView under the given root, used for both fragment views and activity decor
     * views.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
