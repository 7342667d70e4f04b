package com.fenvovel.login;

import android.app.Activity;
import android.widget.EditText;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.RegistrationActivity;
import com.fenvovel.activities.SuccessfullyVerifiedActivity;
import com.fenvovel.activities.VerifyOtpActivity;
import com.fenvovel.myaccount.MyAccountFragment;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;


import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertTrue;

/**
 * Steps a user takes to sign in, for tests that need a logged-in user. Each starts on the home
 * screen (HomeActivity showing, after host.launch()), goes My Account -> Login or Sign up as a user
 * does, types the OTP that the server stand-in made (read from its test hook, as the user reads the
 * SMS) and ends back on the home screen, logged in.
 * The stand-in knows the user 9876543210 / asha@store.example; signUp makes a new user (use your own
 * phone and e-mail so tests don't share users).
 */
public final class LoginSteps {

    public static final String KNOWN_PHONE = "9876543210";

    private LoginSteps() {
    }

    /** Logs in the existing user with this phone or e-mail by OTP through the login screen. */
    public static void logIn(AppHost host, String login) {
        LoginActivity loginScreen = openFromMyAccount(host, R.id.loginbtn, LoginActivity.class);
        ((EditText) loginScreen.findViewById(R.id.et_mobile_number_or_emailid)).setText(login);
        loginScreen.findViewById(R.id.tv_login).performClick();
        enterOtp(host, login);
    }

    /** Registers a new user with this phone and e-mail through the sign-up screen; ends logged in. */
    public static void signUp(AppHost host, String phone, String email) {
        RegistrationActivity signUpScreen = openFromMyAccount(host, R.id.signupbtn, RegistrationActivity.class);
        ((EditText) signUpScreen.findViewById(R.id.et_mobile_number)).setText(phone);
        ((EditText) signUpScreen.findViewById(R.id.et_emailid)).setText(email);
        signUpScreen.findViewById(R.id.tv_register).performClick();
        enterOtp(host, phone);
    }

    /** Whether the app holds a login. */
    public static boolean loggedIn(Activity activity) {
        return SharedPrefUtils.getBoolean(activity, "login_status_new", false);
    }

    /** The OTP that the stand-in last made for this phone or e-mail ("" if none is pending). */
    public static String otp(String login) {
        return AppHost.call("GET", "__test/otp?phone=" + URLEncoder.encode(login, StandardCharsets.UTF_8), null).optString("otp");
    }

    /** Tells the stand-in what the social sign-in service knows about a token (the host's part; "" e-mail = none shared). */
    public static void socialProfile(String token, String email, String firstName, String lastName) {
        AppHost.call("GET", "__test/social?token=" + URLEncoder.encode(token, StandardCharsets.UTF_8)
                + "&email=" + URLEncoder.encode(email, StandardCharsets.UTF_8) + "&firstname=" + URLEncoder.encode(firstName, StandardCharsets.UTF_8)
                + "&lastname=" + URLEncoder.encode(lastName, StandardCharsets.UTF_8), null);
    }

    /** Opens My Account from the bottom bar and taps the button there; returns the screen it opens. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openFromMyAccount(AppHost host, int buttonId, Class<T> screen) {
        assertTrue("home screen", host.runUntil(() -> host.current() instanceof HomeActivity, 20000));
        Activity home = host.current();
        home.findViewById(R.id.tv_bottom_nav_account).performClick();
        assertTrue("My Account", host.runUntil(() -> Utils.getCurrentVisibleFragment(home) instanceof MyAccountFragment
                && home.findViewById(buttonId) != null && home.findViewById(buttonId).isShown(), 10000));
        home.findViewById(buttonId).performClick();
        assertTrue(screen.getSimpleName(), host.runUntil(() -> screen.isInstance(host.current()), 10000));
        return (T) host.current();
    }

    /** Waits for the OTP screen, types the stand-in's OTP for the login and verifies; ends logged in on home. */
    static void enterOtp(AppHost host, String login) {
        assertTrue("OTP screen", host.runUntil(() -> host.current() instanceof VerifyOtpActivity && !otp(login).isEmpty(), 10000));
        Activity verify = host.current();
        typeOtp(verify, otp(login));
        verify.findViewById(R.id.verify_otp).performClick();
        assertTrue("logged in", host.runUntil(() -> loggedIn(verify)
                && (host.current() instanceof HomeActivity || host.current() instanceof SuccessfullyVerifiedActivity), 15000));
        if (host.current() instanceof SuccessfullyVerifiedActivity) {
            host.current().findViewById(R.id.tv_continue).performClick();
        }
        assertTrue("home after login", host.runUntil(() -> host.current() instanceof HomeActivity, 15000));
    }

    /** Types the four digits into the OTP boxes. */
    public static void typeOtp(Activity verify, String otp) {
        int[] boxes = {R.id.edit_text_1, R.id.edit_text_2, R.id.edit_text_3, R.id.edit_text_4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) verify.findViewById(boxes[i])).setText(i < otp.length() ? String.valueOf(otp.charAt(i)) : "");
        }
    }
}
