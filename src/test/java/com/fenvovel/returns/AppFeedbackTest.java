/*
 * Robolectric tests for two feedback paths, each driven through an AppHost that setUp builds after
 * starting the server and installing the signature. The tests then wait on screen state with
 * runUntil. The first test raises the rate-the-app dialog with a local broadcast and checks that
 * Yes records a store intent. It then checks that No leads to a form whose submit shows one
 * validation error per try until it sends. The second test makes a user and an order with
 * ReturnSteps and opens the survey link. It answers the survey, then opens the same link again to
 * see it reported as done.
 */
package com.fenvovel.returns;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.NPSActivity;
import com.fenvovel.activities.SarveyResultAcivity;
import com.fenvovel.myaccount.RateAppFeedbackActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** App feedback: the rate-the-app dialog and its feedback form; the NPS survey of a bought product from its link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppFeedbackTest {

    /**
     * A new host is built before each test, so its otherIntents list holds only what this test's
     * own launches recorded.
     */
    private AppHost host;

    @Before
    public void setUp() {
        // Both static steps run before the host is built; the tests reach the same server both
        // through the app and through ReturnSteps.
        AppHost.startServer();
        AppHost.installSignature();
        host = new AppHost();
    }

    /** Rate the app: Yes opens the store; No opens the feedback form, which checks phone, concern and message, then sends. */
    @Test
    public void rateTheAppDialogAndFeedbackForm() {
        host.launch();
        // runUntil polls the condition for up to the given milliseconds and returns whether it
        // came true; Home gets 20 s to appear.
        assertTrue("home", host.runUntil(() -> host.current() instanceof HomeActivity, 20000));
        Dialog ask = rateTheApp();
        // btnPositive is the Yes of the dialog; the store intent it starts is read from
        // otherIntents after a short settle.
        ask.findViewById(R.id.btnPositive).performClick();
        host.settle(300);
        // The last recorded outside intent must carry the market link with the app's package id.
        assertEquals("market://details?id=com.fenvovel", String.valueOf(host.otherIntents.get(host.otherIntents.size() - 1).getData()));

        // A fresh broadcast gives a new dialog, since rateTheApp only returns once the latest
        // dialog differs from the one seen before.
        rateTheApp().findViewById(R.id.btnNegative).performClick();
        assertTrue("feedback form", host.runUntil(() -> host.current() instanceof RateAppFeedbackActivity, 5000));
        Activity form = host.current();
        Spinner concern = form.findViewById(R.id.feedback_select_issue);
        // Position 2 of the concern list is "Payment"; the same index is selected later to pass
        // the concern check.
        assertEquals("Payment", concern.getAdapter().getItem(2));

        ((EditText) form.findViewById(R.id.feedback_contactno)).setText("98765");
        // A five-digit number fails first, before the concern or message are looked at.
        form.findViewById(R.id.feedback_submit).performClick();
        // Each submit reports only the first failing field, so fixing one field per try walks the
        // errors in order: mobile, concern, message.
        assertEquals("Enter valid mobile number", String.valueOf(((TextInputLayout) form.findViewById(R.id.til_rateapp_mobileno)).getError()));
        ((EditText) form.findViewById(R.id.feedback_contactno)).setText("9876500183");
        form.findViewById(R.id.feedback_submit).performClick();
        assertEquals("Select valid issue", String.valueOf(((TextInputLayout) form.findViewById(R.id.til_rateapp_issuespinner)).getError()));
        // Choosing position 2 clears the concern error, leaving only the empty message to report.
        concern.setSelection(2);
        form.findViewById(R.id.feedback_submit).performClick();
        assertEquals("Enter feedback etMessage details", String.valueOf(((TextInputLayout) form.findViewById(R.id.til_rateapp_message)).getError()));

        ((EditText) form.findViewById(R.id.feedback_mainmessage)).setText("The card payment page timed out twice");
        form.findViewById(R.id.feedback_submit).performClick();
        // A successful send ends the form, so the test waits for its destruction rather than a new
        // screen.
        assertTrue("sent", host.runUntil(form::isDestroyed, 10000));
        assertEquals("Thanks, We shall get back to you soon.", ShadowToast.getTextOfLatestToast());
    }

    /** The survey link of a delivered product: unanswered questions are flagged; answered, it thanks; the same link again says it was done. */
    @Test
    public void npsSurveyFromItsLink() {
        String phone = "9000018401";
        // A fresh user and an order of product 1003 to pin 560001 give the survey link an order to
        // refer to.
        String userId = ReturnSteps.newUser(phone, "nps18a@store.example");
        String orderId = ReturnSteps.order(userId, phone, "1003", "560001", "C");
        // p_id and order_id in the link match the order just made.
        String link = "https://shop.example/service-feedback.html?nps_rating=1&p_id=1003&order_id=" + orderId + "&ref=t18";
        openLink(link);
        // The questions are added after the survey loads, so the wait needs the scroll view shown
        // and at least one child in question_layout.
        assertTrue("survey", host.runUntil(() -> host.current() instanceof NPSActivity
                && host.current().findViewById(R.id.sv_nsp).getVisibility() == View.VISIBLE
                && ((LinearLayout) host.current().findViewById(R.id.question_layout)).getChildCount() > 0, 20000));
        Activity nps = host.current();
        LinearLayout questions = nps.findViewById(R.id.question_layout);
        assertEquals(3, questions.getChildCount());
        // Each question's label is numbered from 1 with " : " before its text.
        assertEquals("1 : How was the delivery speed?", ((TextView) questions.getChildAt(0).findViewById(R.id.tv_question)).getText().toString());

        // Submitting with no answers keeps the survey open and shows tv_error_nps.
        nps.findViewById(R.id.tv_submit).performClick();
        host.settle(200);
        assertEquals(View.VISIBLE, nps.findViewById(R.id.tv_error_nps).getVisibility());
        // Every question gets its mode_4 answer, which leaves only the reason drop-down
        // unanswered.
        for (int i = 0; i < questions.getChildCount(); i++) {
            ((RadioButton) questions.getChildAt(i).findViewById(R.id.mode_4)).setChecked(true);
        }
        // The reason drop-down still shows its prompt.
        nps.findViewById(R.id.tv_submit).performClick();
        host.settle(200);
        // Still on the same survey, with the error shown again, because the reason is missing.
        assertTrue(host.current() == nps && nps.findViewById(R.id.tv_error_nps).getVisibility() == View.VISIBLE);
        // The reason spinner sits in the first child of more_question_layout.
        Spinner reason = ((LinearLayout) nps.findViewById(R.id.more_question_layout)).getChildAt(0).findViewById(R.id.more_questions_spinner);
        reason.setSelection(2);
        // The listener is called directly after setSelection, so the survey gets the choice of
        // position 2 right away.
        reason.getOnItemSelectedListener().onItemSelected(reason, reason.getSelectedView(), 2, 2);
        ((EditText) nps.findViewById(R.id.et_user_feedback)).setText("Arrived a day early");
        nps.findViewById(R.id.tv_submit).performClick();
        assertTrue("thanks", host.runUntil(() -> host.current() instanceof SarveyResultAcivity, 10000));
        // Answered in full, the survey moves to the result screen with its thanks.
        assertEquals("Thanks for your feedback", ReturnSteps.text(host.current(), R.id.tv_msg));

        // Opening the same link a second time ends on the result screen with the already-submitted
        // message instead of the questions.
        openLink(link);
        assertTrue("already done", host.runUntil(() -> host.current() instanceof SarveyResultAcivity
                && "You have already submitted feedback".equals(ReturnSteps.text(host.current(), R.id.tv_msg)), 20000));
    }

    /** The order result screen's "rate the app" asks Home for the dialog (its broadcast); returns the dialog shown. */
    private Dialog rateTheApp() {
        // The latest dialog is kept so that the new one can be told apart from it.
        Dialog before = ShadowDialog.getLatestDialog();
        // The broadcast is local to the app process, so it reaches only receivers registered with
        // LocalBroadcastManager, here Home's.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("rate_the_app"));
        // Waits up to 5 s for a different dialog that is actually showing.
        assertTrue("dialog", host.runUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 5000));
        return ShadowDialog.getLatestDialog();
    }

    /** Opens a web link with the app, as the browser does through HomeActivity's intent filter. */
    private void openLink(String link) {
        // A VIEW intent with the BROWSABLE category matches what a browser sends; setClassName
        // aims it at HomeActivity explicitly.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
        host.start(view);
    }
}
