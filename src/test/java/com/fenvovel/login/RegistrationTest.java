/*
 * Drives sign-up under Robolectric: filling the registration form, receiving and typing the OTP,
 * and reaching the success screen and then home as the new user. The helper `register` holds the
 * common path from the form to the success screen and returns that screen, so each test checks its
 * message and saved values. A referred install gives the launch a Play Store referrer before it
 * starts; registration then credits the referral amount. One test walks the form's checks in the
 * order the screen applies them, then shows that a wrong OTP leaves the user logged out.
 */
package com.fenvovel.login;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.RegistrationActivity;
import com.fenvovel.activities.SuccessfullyVerifiedActivity;
import com.fenvovel.activities.VerifyOtpActivity;
import com.fenvovel.myaccount.RegisterNowAndEarnActivity;
import com.fenvovel.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegistrationTest {

    private AppHost host;

    @Before
    public void setUp() {
        // The host is built but not launched here; each test calls `launch` itself, so the
        // referral test can set the referrer first.
        AppHost.startServer();
        AppHost.installSignature();
        host = new AppHost();
    }

    /** Fills the sign-up form, registers and enters the OTP that the stand-in sent; returns the success screen. */
    private Activity register(Activity signUp, String phone, String email) {
        ((EditText) signUp.findViewById(R.id.et_mobile_number)).setText(phone);
        ((EditText) signUp.findViewById(R.id.et_emailid)).setText(email);
        // Submitting starts server work; the OTP screen and the code it sends arrive later, so
        // both are polled for.
        signUp.findViewById(R.id.tv_register).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof VerifyOtpActivity && !LoginSteps.otp(phone).isEmpty(), 10000));
        Activity verify = host.current();
        LoginSteps.typeOtp(verify, LoginSteps.otp(phone));
        verify.findViewById(R.id.verify_otp).performClick();
        // A correct OTP leads to the success screen; the caller checks its message and continues
        // from there.
        assertTrue(host.runUntil(() -> host.current() instanceof SuccessfullyVerifiedActivity, 10000));
        return host.current();
    }

    /** My Account -> Sign up -> phone and e-mail -> OTP -> "Successfully Registered" -> home, logged in as the new user. */
    @Test
    public void signsUpWithPhoneAndEmail() {
        host.launch();
        RegistrationActivity signUp = LoginSteps.openFromMyAccount(host, R.id.signupbtn, RegistrationActivity.class);
        Activity done = register(signUp, "9000016101", "reg16a@test.example");
        // Plain sign-up shows the short success message; compare the referral message below.
        assertEquals("You have successfully registered.", ((TextView) done.findViewById(R.id.tv_message1)).getText().toString());
        done.findViewById(R.id.tv_continue).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof HomeActivity && LoginSteps.loggedIn(host.current()), 10000));
        assertEquals("reg16a@test.example", SharedPrefUtils.getString(host.current(), "email", ""));
        // Both identifiers typed in the form end up in the saved login.
        assertEquals("9000016101", SharedPrefUtils.getString(host.current(), "phone", ""));
    }

    /**
     * An install referred by a friend (the Play Store's install-referrer service hands the splash
     * the inviter's code on the first launch): home opens Register-now-and-earn, the code is
     * checked, the sign-up claims the credits.
     */
    @Test
    public void signsUpAfterReferredInstall() {
        String referrer = "utm_source=install_referrer&referral_code=ASHA5001&inviter_name=Asha&referral_amount=50";
        // The referrer string is Base64-encoded before it is handed to the launch.
        AppHost.playStoreReferrer(Base64.getEncoder().encodeToString(referrer.getBytes(StandardCharsets.UTF_8)));
        host.launch();
        // Allows 20000 ms because the launch has to pass the splash and home screens before
        // Register-now-and-earn opens.
        assertTrue(host.runUntil(() -> host.current() instanceof RegisterNowAndEarnActivity, 20000));
        host.current().findViewById(R.id.btn_registernow).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof RegistrationActivity, 10000));
        Activity signUp = host.current();
        Activity done = register(signUp, "9000016102", "reg16b@test.example");
        // The 50 in the message and in the saved credits both come from `referral_amount=50` in
        // the referrer.
        assertEquals("You have successfully registered & claimed 50 Credits that can be used in next order",
                ((TextView) done.findViewById(R.id.tv_message1)).getText().toString());
        assertEquals(50, SharedPrefUtils.getInt(done, "total_cluesbucks", 0));
        // The default here differs from the expected empty value, so a missing key cannot pass;
        // claiming the credits leaves the inviter code empty.
        assertEquals("", SharedPrefUtils.getString(done, "inviter_referral_code", "x"));
        done.findViewById(R.id.tv_continue).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof HomeActivity && LoginSteps.loggedIn(host.current()), 10000));
    }

    /** Empty phone, empty e-mail, a short number, a registered number; then a wrong OTP. */
    @Test
    public void signUpErrors() {
        host.launch();
        RegistrationActivity signUp = LoginSteps.openFromMyAccount(host, R.id.signupbtn, RegistrationActivity.class);
        EditText phone = signUp.findViewById(R.id.et_mobile_number);
        EditText email = signUp.findViewById(R.id.et_emailid);
        signUp.findViewById(R.id.tv_register).performClick();
        // Sign-up puts its errors on the `EditText` itself, not on a `TextInputLayout`; the phone
        // is checked before the e-mail.
        assertEquals(signUp.getString(R.string.error_phone_cannot_be_empty), String.valueOf(phone.getError()));
        phone.setText("9000016103");
        signUp.findViewById(R.id.tv_register).performClick();
        assertEquals(signUp.getString(R.string.error_email_cannot_be_empty), String.valueOf(email.getError()));

        email.setText("reg16c@test.example");
        phone.setText("12345");
        signUp.findViewById(R.id.tv_register).performClick();
        // The length check and the duplicate check below report by toast, so both are polled for.
        assertTrue(host.runUntil(() -> "Please enter a 10 digit mobile number".equals(ShadowToast.getTextOfLatestToast()), 10000));
        phone.setText(LoginSteps.KNOWN_PHONE);
        signUp.findViewById(R.id.tv_register).performClick();
        assertTrue(host.runUntil(() -> "This mobile number is already registered".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A number that is already registered keeps the user on the form.
        assertTrue(host.current() instanceof RegistrationActivity);

        phone.setText("9000016103");
        signUp.findViewById(R.id.tv_register).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof VerifyOtpActivity && !LoginSteps.otp("9000016103").isEmpty(), 10000));
        Activity verify = host.current();
        // If the issued OTP is "0000", "1111" is typed; otherwise "0000", so the typed code is
        // always wrong.
        LoginSteps.typeOtp(verify, LoginSteps.otp("9000016103").equals("0000") ? "1111" : "0000");
        verify.findViewById(R.id.verify_otp).performClick();
        assertTrue(host.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("The OTP is not correct"), 10000));
        assertFalse(LoginSteps.loggedIn(verify));
        // A wrong code keeps the OTP screen open and saves no login.
        assertTrue(host.current() instanceof VerifyOtpActivity);
    }
}
