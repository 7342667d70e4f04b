package com.fenvovel.more;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvovel.AppHost;
import com.fenvovel.account.AccountSteps;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.C2B.C2BActivity;
import com.fenvovel.C2B.C2BOrderPlaced;
import com.fenvovel.activities.AddressBookActivity;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.VerifyOtpActivity;
import com.fenvovel.login.LoginSteps;
import com.fenvovel.myaccount.BankingDetailsActivity;
import com.android.volley.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sell your phone, from the sell link to the order placed; its rules and a failed server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class C2BTest {

    private static final String PHONE = "9190019001";

    /** Opens the sell link with the app, as the browser hands it to HomeActivity; waits for the brand list. */
    private static C2BActivity openSellPage(AppHost host) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/sell-used-mobile-phones.html"));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
        host.start(view);
        assertTrue("sell page with brands", host.runUntil(() -> host.current() instanceof C2BActivity
                && brands(host.current()).getCount() > 1, 15000));
        return (C2BActivity) host.current();
    }

    private static Spinner brands(Activity a) {
        return a.findViewById(R.id.more_questions_spinner_brand);
    }

    private static Spinner models(Activity a) {
        return a.findViewById(R.id.more_questions_spinner_model);
    }

    private static String label(Spinner s, int i) {
        return ((TextView) s.getAdapter().getView(i, null, s)).getText().toString();
    }

    /** Ticks the first (0) or second (1) answer of the question. */
    private static void answer(Activity a, int question, int option) {
        View q = ((LinearLayout) a.findViewById(R.id.question_layout)).getChildAt(question);
        q.findViewById(option == 0 ? R.id.mode_1 : R.id.mode_2).performClick();
    }

    private static String submitText(Activity a) {
        return MoreApp.text(a, R.id.tv_submit);
    }

    /** A user of this test with a pick-up address and a bank account, made through the stand-in's calls. */
    private static String makeSeller() throws Exception {
        String userId = AccountSteps.newUser(PHONE, "seller.c2b@store.example", "Kiran", "Rao");
        AppHost.call("POST", "api/address/save", new JSONObject().put("user_id", userId).put("b_firstname", "Kiran Rao").put("b_address", "4 Park Street")
                .put("b_city", "New Delhi").put("b_state", "DL").put("b_zipcode", "110001").put("b_phone", PHONE).toString());
        AppHost.call("POST", "api/bank/account/save", new JSONObject().put("user_id", userId).put("account_name", "Kiran Rao").put("bank_id", "2")
                .put("account_no", "123456789012").put("ifsc_code", "NATB0001234").put("bank_branch", "Connaught Place").toString());
        return userId;
    }

    @Test
    public void sellPhoneFromLinkToOrderPlaced() throws Exception {
        AppHost host = MoreApp.startHome();
        String userId = makeSeller();
        // a sell page left with back does not answer the login later
        C2BActivity left = openSellPage(host);
        left.onBackPressed();
        assertTrue("sell page left", host.runUntil(left::isDestroyed, 10000));
        C2BActivity sell = openSellPage(host);
        Spinner brands = brands(sell);
        assertEquals("Select Mobile Brand", label(brands, 0));
        assertEquals("Nimbus", label(brands, 1));
        assertEquals(2, ((LinearLayout) sell.findViewById(R.id.question_layout)).getChildCount());

        Set<Request<?>> calls = AppHost.openCalls(sell);
        brands.setSelection(1);
        // The brand spinner reports the choice at once and again as it lays out: both lists of models come in,
        // and the model spinner reports its first model as it lays out, before the test chooses another.
        assertTrue("Nimbus models", host.runUntil(() -> calls.isEmpty() && models(sell).getCount() == 2
                && label(models(sell), 1).startsWith("Nimbus X7 Pro"), 10000));
        host.settle(300);
        models(sell).setSelection(1);
        answer(sell, 0, 0); // it switches on
        answer(sell, 1, 1); // the screen is not broken
        sell.findViewById(R.id.tv_submit).performClick();
        // 35% of the X7 Pro's 13499, nothing taken off
        assertTrue("quote shown", host.runUntil(() -> "CONTINUE".equals(submitText(sell)), 10000));
        assertEquals("\u20B9 4725/-", MoreApp.text(sell, R.id.tv_Price));

        // Not logged in: CONTINUE asks for the login, by OTP
        sell.findViewById(R.id.tv_submit).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof LoginActivity, 10000));
        Activity login = host.current();
        ((EditText) login.findViewById(R.id.et_mobile_number_or_emailid)).setText(PHONE);
        login.findViewById(R.id.tv_login).performClick();
        assertTrue("OTP screen", host.runUntil(() -> host.current() instanceof VerifyOtpActivity && !LoginSteps.otp(PHONE).isEmpty(), 10000));
        Activity verify = host.current();
        LoginSteps.typeOtp(verify, LoginSteps.otp(PHONE));
        verify.findViewById(R.id.verify_otp).performClick();

        // Logged in, the sell page asks to accept its terms, then the pick-up address
        assertTrue("terms dialog over " + host.current(), host.runUntil(() -> termsDialog() != null, 10000));
        assertEquals(1, termsDialogs().count());
        android.app.Dialog terms = termsDialog();
        terms.findViewById(R.id.tvsubmit).performClick();
        assertEquals("Please check Terms & Conditions.", ShadowToast.getTextOfLatestToast());
        ((CheckBox) terms.findViewById(R.id.term_check)).setChecked(true);
        terms.findViewById(R.id.tvsubmit).performClick();
        assertTrue("address book", host.runUntil(() -> host.current() instanceof AddressBookActivity
                && MoreApp.findText(host.current().getWindow().getDecorView(), "4 Park Street") != null, 10000));
        host.current().findViewById(R.id.button_save).performClick();

        // Bank details: the saved account is chosen; PLACE ORDER at the quoted price
        assertTrue("bank details", host.runUntil(() -> host.current() instanceof BankingDetailsActivity
                && host.current().findViewById(R.id.tv_continue) != null && host.current().findViewById(R.id.tv_continue).isShown(), 10000));
        Activity bank = host.current();
        assertEquals("PLACE ORDER  @ \u20B9 4725", MoreApp.text(bank, R.id.tv_continue));
        assertEquals("XXXXXXXX9012", MoreApp.text(bank, R.id.tv_bankingdetails_account_number));
        bank.findViewById(R.id.tv_continue).performClick();
        assertTrue("order placed", host.runUntil(() -> host.current() instanceof C2BOrderPlaced, 10000));
        String orderLine = MoreApp.text(host.current(), R.id.tv_orderId);
        assertTrue(orderLine, orderLine.matches("Order ID : \\d+"));

        // The stand-in holds the order: the phone at the quoted price, paid into that account
        JSONObject order = new JSONObject(get("api/orders/detail?key=k&user_id=" + userId + "&order_id=" + orderLine.substring(11)));
        assertTrue(order.toString(), order.toString().contains("4725") && order.toString().contains("Nimbus X7 Pro"));
    }

    @Test
    public void rulesAndFailedServer() throws Exception {
        AppHost host = MoreApp.startHome();
        C2BActivity sell = openSellPage(host);
        assertEquals("GET YOUR PRICE", submitText(sell));

        // no brand chosen
        sell.findViewById(R.id.tv_submit).performClick();
        assertEquals("Please select valid Brand", ShadowToast.getTextOfLatestToast());

        // a brand with one phone; its questions not answered yet
        brands(sell).setSelection(2);
        boolean tarang = host.runUntil(() -> models(sell).getCount() == 1 && label(models(sell), 0).startsWith("Tarang"), 10000);
        assertTrue(models(sell).getCount() + " " + label(models(sell), 0) + " " + host.current(), tarang);
        host.settle(300); // the spinner reports its one model as it lays out
        sell.findViewById(R.id.tv_submit).performClick();
        assertEquals("Please answer 'Does the phone switch on? '", ShadowToast.getTextOfLatestToast());
        answer(sell, 0, 1); // it doesn't switch on
        sell.findViewById(R.id.tv_submit).performClick();
        assertEquals("Please answer 'Is the screen broken or cracked? '", ShadowToast.getTextOfLatestToast());
        answer(sell, 1, 0); // and its screen is broken: 999 x 35% x 1/4 x 1/2
        sell.findViewById(R.id.tv_submit).performClick();
        assertTrue(host.runUntil(() -> "CONTINUE".equals(submitText(sell)), 10000));
        assertEquals("\u20B9 44/-", MoreApp.text(sell, R.id.tv_Price));
        // a changed answer needs a new quote
        answer(sell, 1, 1);
        assertEquals("GET YOUR PRICE", submitText(sell));
        sell.findViewById(R.id.tv_submit).performClick();
        assertTrue(host.runUntil(() -> "CONTINUE".equals(submitText(sell)) && "\u20B9 87/-".equals(MoreApp.text(sell, R.id.tv_Price)), 10000));

        // the server fails the quote: the sell page closes
        get("__test/fail?path=api/c2b/resell");
        answer(sell, 0, 0);
        sell.findViewById(R.id.tv_submit).performClick();
        assertTrue("closed on a failed reply", host.runUntil(() -> sell.isFinishing() || sell.isDestroyed(), 10000));
        assertFalse(host.current() instanceof C2BActivity);
    }

    private static android.app.Dialog termsDialog() {
        return termsDialogs().findFirst().orElse(null);
    }

    private static java.util.stream.Stream<android.app.Dialog> termsDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.term_check) != null);
    }

    private static String get(String path) throws Exception {
        try (InputStream in = new URL("http://localhost:" + AppHost.PORT + "/" + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
