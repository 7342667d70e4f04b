package com.fenvovel.login;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    private AppHost host;

    @Before
    public void setUp() {
        AppHost.startServer();
        AppHost.installSignature();
        host = new AppHost();
        host.launch();
        assertTrue(host.runUntil(() -> host.current() instanceof HomeActivity, 20000));
    }

    /** My Account -> Login -> phone -> OTP: the user is logged in and the login is saved. */
    @Test
    public void logsInByOtp() {
        LoginSteps.logIn(host, LoginSteps.KNOWN_PHONE);
        assertEquals("5001", SharedPrefUtils.getString(host.current(), "user_id", ""));
    }
}
