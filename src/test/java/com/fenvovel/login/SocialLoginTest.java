package com.fenvovel.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.FbLinkEmailActivity;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.SuccessfullyVerifiedActivity;
import com.fenvovel.activities.VerifyOtpActivity;
import com.fenvovel.utils.SharedPrefUtils;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Facebook and Google sign-in. The sign-in services' screens are the host's part: the test takes the
 * intent the SDK starts and hands the app's onActivityResult what that screen returns (a Google
 * account with its server auth code, a Facebook access token), as the device does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SocialLoginTest {

    private static final int GOOGLE_SIGN_IN = 909;
    private static final int FACEBOOK_LOGIN = 0xface; // CallbackManagerImpl.RequestCodeOffset.Login

    private AppHost host;

    @Before
    public void setUp() {
        AppHost.startServer();
        AppHost.installSignature();
        host = new AppHost();
        host.launch();
    }

    /** The intent the app started for a result (not run here: it is the sign-in service's screen). */
    private static Intent startedSignInScreen(Activity caller) {
        shadowOf(caller).getNextStartedActivityForResult();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** What Google's sign-in screen returns for an account. */
    private static Intent googleResult(String id, String email, String serverAuthCode, Status status) throws Exception {
        // GoogleSignInAccount's JSON form (zab is its fromJson); the account as the sign-in screen hands it back.
        GoogleSignInAccount account = GoogleSignInAccount.zab(new JSONObject().put("id", id).put("email", email)
                .put("serverAuthCode", serverAuthCode).put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", id).put("grantedScopes", new JSONArray()).toString());
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", status);
    }

    /** Login -> Google: the account's server auth code goes to the server; the user is logged in (type GOOGLE). A cancelled sign-in leaves the user on the login screen. */
    @Test
    public void logsInWithGoogle() throws Exception {
        LoginActivity login = LoginSteps.openFromMyAccount(host, R.id.loginbtn, LoginActivity.class);
        login.findViewById(R.id.btn_google_plus).performClick();
        Intent signIn = startedSignInScreen(login);
        assertEquals(SignInHubActivity.class.getName(), signIn.getComponent().getClassName());
        login.onActivityResult(GOOGLE_SIGN_IN, Activity.RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", new Status(CommonStatusCodes.CANCELED)));
        host.settle(300);
        assertFalse(LoginSteps.loggedIn(login));
        assertTrue(host.current() == login);

        LoginSteps.socialProfile("google-code-16a", "social16a@test.example", "Gita", "Rao");
        login.findViewById(R.id.btn_google_plus).performClick();
        startedSignInScreen(login);
        login.onActivityResult(GOOGLE_SIGN_IN, Activity.RESULT_OK, googleResult("g16a", "social16a@test.example", "google-code-16a", Status.RESULT_SUCCESS));
        assertTrue(host.runUntil(() -> LoginSteps.loggedIn(login) && host.current() instanceof HomeActivity, 10000));
        assertEquals("GOOGLE", SharedPrefUtils.getString(login, "last_login_type", ""));
        assertEquals("social16a@test.example", SharedPrefUtils.getString(login, "email", ""));
        assertEquals("Gita Rao", SharedPrefUtils.getString(login, "user_name", ""));
    }

    /** Login -> Facebook with a token whose profile shares no e-mail: link an e-mail (empty/invalid refused), OTP, logged in. */
    @Test
    public void facebookWithoutEmailLinksOne() throws Exception {
        LoginActivity login = LoginSteps.openFromMyAccount(host, R.id.loginbtn, LoginActivity.class);
        LoginSteps.socialProfile("fb-token-16b", "", "Farid", "Khan");
        login.findViewById(R.id.btn_facebook).performClick();
        Intent fb = startedSignInScreen(login);
        assertEquals(FacebookActivity.class.getName(), fb.getComponent().getClassName());
        android.os.Parcelable request = fb.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("fb-token-16b", com.facebook.FacebookSdk.getApplicationId(), "fb16b", Arrays.asList("email"),
                Collections.emptyList(), Collections.emptyList(), AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3600_000), new Date(), new Date(System.currentTimeMillis() + 3600_000));
        // What FacebookActivity returns: LoginClient.Result.createTokenResult(request, token) (package-private in the SDK).
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult",
                Class.forName("com.facebook.login.LoginClient$Request"), AccessToken.class);
        tokenResult.setAccessible(true);
        login.onActivityResult(FACEBOOK_LOGIN, Activity.RESULT_OK, new Intent().putExtra("com.facebook.LoginFragment:Result",
                (android.os.Parcelable) tokenResult.invoke(null, request, token)));

        assertTrue(host.runUntil(() -> host.current() instanceof FbLinkEmailActivity, 10000));
        assertFalse(LoginSteps.loggedIn(login));
        Activity link = host.current();
        EditText email = link.findViewById(R.id.et_emailid);
        TextInputLayout til = link.findViewById(R.id.til_emailid);
        link.findViewById(R.id.btn_continue).performClick();
        assertEquals(link.getString(R.string.error_email_cannot_be_empty), String.valueOf(til.getError()));
        email.setText("farid16b");
        link.findViewById(R.id.btn_continue).performClick();
        assertEquals(link.getString(R.string.error_invalid_emailid), String.valueOf(til.getError()));

        email.setText("farid16b@test.example");
        link.findViewById(R.id.btn_continue).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof VerifyOtpActivity && !LoginSteps.otp("farid16b@test.example").isEmpty(), 10000));
        Activity verify = host.current();
        LoginSteps.typeOtp(verify, LoginSteps.otp("farid16b@test.example"));
        verify.findViewById(R.id.verify_otp).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof SuccessfullyVerifiedActivity && LoginSteps.loggedIn(verify), 10000));
        assertEquals("farid16b@test.example", SharedPrefUtils.getString(verify, "email", ""));
    }
}
