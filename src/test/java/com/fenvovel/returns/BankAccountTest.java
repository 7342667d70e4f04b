/*
 * Robolectric tests for the refund bank accounts kept under BankingDetailsActivity, whose visible
 * fragment moves from the OTP or password step to the add/edit form and then to the account list.
 * shown waits for the fragment of a given class, and sheet finds the Find IFSC bottom sheet by its
 * tag. findIfsc fills the sheet's four spinners one after another through pick, which waits for
 * each next list to load. Server state is set up and checked directly through AppHost.call. count
 * lays a RecyclerView out so that its rows can be fetched by position.
 */
package com.fenvovel.returns;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.R;
import com.fenvovel.account.AccountSteps;
import com.fenvovel.fragments.FindIfscBottomSheetFragment;
import com.fenvovel.login.LoginSteps;
import com.fenvovel.myaccount.BankingDetailsActivity;
import com.fenvovel.myaccount.MyAccountFragment;
import com.fenvovel.myaccount.ProfileDetailActivity;
import com.fenvovel.myaccount.fragments.AddNewBankAccountFragment;
import com.fenvovel.myaccount.fragments.BankingCredentialsFragment;
import com.fenvovel.myaccount.fragments.BankingDetailsFragment;
import com.fenvovel.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Refund bank accounts: added from the return form after the OTP step with Find IFSC; edited and deactivated from the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BankAccountTest {

    /**
     * A new host for each test, built after the server and signature are in place.
     */
    private AppHost host;

    @Before
    public void setUp() {
        AppHost.startServer();
        AppHost.installSignature();
        host = new AppHost();
    }

    /** COD return, refund to bank: no account yet -> OTP -> add with the IFSC found by state/city/bank/branch -> chosen for the refund. */
    @Test
    public void addsAccountForRefundFromReturnForm() {
        String phone = "9000018601";
        String userId = ReturnSteps.newUser(phone, "bank18a@store.example");
        ReturnSteps.order(userId, phone, "1003", "560001", "C");
        ReturnSteps.launchLoggedIn(host, phone);
        // The return form is reached through ReturnRequestTest's helper.
        Activity form = ReturnRequestTest.openForm(host, 1);
        // With a bank refund chosen and no saved account, the button offers ADD ACCOUNT.
        form.findViewById(R.id.rb_bank).performClick();
        assertEquals("ADD ACCOUNT", ReturnSteps.text(form, R.id.tv_add_new_bank));
        form.findViewById(R.id.tv_add_new_bank).performClick();

        // The OTP step comes first; the activity is kept because the sheet lookups later need it.
        BankingCredentialsFragment otp = (BankingCredentialsFragment) shown(host, BankingCredentialsFragment.class);
        Activity bank = host.current();
        // Choosing OTP sends the code, and the field's error text becomes the prompt saying where
        // it went; the test waits for it up to 10 s.
        otp.getView().findViewById(R.id.rg_bankingdetails_otp).performClick();
        TextInputLayout otpField = otp.getView().findViewById(R.id.til_bankingdetails_enterpwd);
        assertTrue("OTP sent", host.runUntil(() -> String.valueOf(otpField.getError()).startsWith("Please enter the OTP sent to bank18a@store.example"), 10000));
        // LoginSteps.otp reads the code issued to this user, so the verify passes.
        otpField.getEditText().setText(LoginSteps.otp(userId));
        otp.getView().findViewById(R.id.btn_bankingdetails_verify).performClick();
        AddNewBankAccountFragment add = (AddNewBankAccountFragment) shown(host, AddNewBankAccountFragment.class);

        // The sheet returned already shows the code found for the chosen branch.
        View sheet = findIfsc(host, bank, add);
        TextView select = sheet.findViewById(R.id.btn_bankingdetails_addaccount);
        assertEquals("SELECT THIS IFSC CODE", select.getText().toString());
        select.performClick();
        View page = add.getView();
        // Selecting the code closes the sheet and fills et_enter_ifsc on the add form.
        assertEquals("NATB0002001", ((EditText) page.findViewById(R.id.et_enter_ifsc)).getText().toString());
        // The code's bank and branch are looked up as it is filled in.
        assertTrue("IFSC looked up", host.runUntil(() -> sheet(bank) == null && !ShadowDialog.getLatestDialog().isShowing(), 10000));

        ((EditText) page.findViewById(R.id.et_bankaccountnumber)).setText("1234567890");
        ((EditText) page.findViewById(R.id.et_confirm_bankaccountnumber)).setText("1234567890");
        ((EditText) page.findViewById(R.id.et_account_holder_name)).setText("Ravi Kumar");
        ((CheckBox) page.findViewById(R.id.checkbox_bankingdetails_tnc)).setChecked(true);
        // All four fields and the terms box are filled before submitting, then the list fragment
        // must show.
        page.findViewById(R.id.btn_bankingdetails_addaccount).performClick();
        BankingDetailsFragment list = (BankingDetailsFragment) shown(host, BankingDetailsFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.recyclerview_bankingdetails);
        // One saved account gives two rows, with the account at position 1.
        assertTrue("account listed", host.runUntil(() -> count(rows) == 2, 10000));
        View row = rows.getLayoutManager().findViewByPosition(1);
        assertEquals("National Bank", text(row, R.id.tv_bankingdetails_bank_name));
        // The number is masked to its last four digits: "1234567890" shows as six X's then "7890".
        assertEquals("XXXXXX7890", text(row, R.id.tv_bankingdetails_account_number));
        assertEquals("Branch-Koramangala", text(row, R.id.tv_bankingdetails_bank_branch));

        // Continue goes back to the same form object, now showing the chosen account's full number
        // and its IFSC.
        list.getView().findViewById(R.id.tv_continue).performClick();
        assertTrue("back on the form", host.runUntil(() -> host.current() == form
                && ReturnSteps.text(form, R.id.tv_bank_detail).contains("A/c no. - 1234567890"), 10000));
        // With an account chosen, the button changes to CHANGE ACCOUNT.
        assertEquals("CHANGE ACCOUNT", ReturnSteps.text(form, R.id.tv_add_new_bank));
        assertTrue(ReturnSteps.text(form, R.id.tv_bank_detail).contains("IFSC - NATB0002001"));
    }

    /** From My Profile: a wrong OTP is refused; a saved account is edited (its IFSC typed for an "Other" bank in Find IFSC), then deactivated, and a deactivated one can't be edited. */
    @Test
    public void refusesWrongOtpEditsAndDeactivatesAccount() {
        String phone = "9000018602";
        String userId = ReturnSteps.newUser(phone, "bank18b@store.example");
        ReturnSteps.launchLoggedIn(host, phone);
        BankingCredentialsFragment otp = (BankingCredentialsFragment) openSavedBanks(host, BankingCredentialsFragment.class);
        otp.getView().findViewById(R.id.rg_bankingdetails_otp).performClick();
        TextInputLayout otpField = otp.getView().findViewById(R.id.til_bankingdetails_enterpwd);
        // Any error on the field means the OTP was sent.
        assertTrue("OTP sent", host.runUntil(() -> otpField.getError() != null, 10000));
        String right = LoginSteps.otp(userId);
        // The typed code is sure to differ from the real one: "1111" if the real code is "0000",
        // else "0000".
        otpField.getEditText().setText(right.equals("0000") ? "1111" : "0000");
        otp.getView().findViewById(R.id.btn_bankingdetails_verify).performClick();
        // The refusal comes as a toast and the OTP step stays visible.
        assertTrue("refused", host.runUntil(() -> "The OTP is not correct".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        assertTrue(Utils.getCurrentVisibleFragment(host.current()) instanceof BankingCredentialsFragment);
        // Back leaves the bank screen for the profile.
        host.current().onBackPressed();
        assertTrue(host.runUntil(() -> host.current() instanceof ProfileDetailActivity, 5000));

        // The account is saved straight through the API, so the list shows it without the add
        // form.
        AppHost.call("POST", "api/bank/account/save", new JSONObject(Map.of("user_id", userId, "account_name", "Ravi Kumar", "bank_id", "1",
                "account_no", "9876543210", "ifsc_code", "STBK0001001", "bank_branch", "MG Road")).toString());
        host.current().findViewById(R.id.savedBankDetails).performClick();
        BankingDetailsFragment list = (BankingDetailsFragment) shown(host, BankingDetailsFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.recyclerview_bankingdetails);
        assertTrue(host.runUntil(() -> count(rows) == 2, 5000));
        // Position 1 is the saved account's row; its edit link opens the form filled from the
        // server.
        rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_bankingdetails_editaccount).performClick();
        AddNewBankAccountFragment edit = (AddNewBankAccountFragment) shown(host, AddNewBankAccountFragment.class);
        EditText name = edit.getView().findViewById(R.id.et_account_holder_name);
        assertEquals("Ravi Kumar", name.getText().toString());
        assertEquals("STBK0001001", ((EditText) edit.getView().findViewById(R.id.et_enter_ifsc)).getText().toString());
        // Find IFSC after a branch's code was found: with the bank "Other", the typed code is the one returned.
        Activity bank = host.current();
        // findIfsc first finds a branch code; the test then changes the bank on the same sheet.
        View sheet = findIfsc(host, bank, edit);
        Spinner banks = sheet.findViewById(R.id.select_bank);
        // Choosing "Other" shows til_ifsc_code, where the code is typed by hand.
        banks.setSelection(position(banks, "Other"));
        assertTrue("Other bank", host.runUntil(() -> sheet.findViewById(R.id.til_ifsc_code).getVisibility() == View.VISIBLE, 5000));
        // A pause before typing, as after the other spinner choices.
        host.settle(500);
        ((EditText) sheet.findViewById(R.id.et_ifsc_code)).setText("STBK0001002");
        // With "Other", the sheet's button returns the typed code rather than the branch code
        // found before.
        sheet.findViewById(R.id.btn_bankingdetails_addaccount).performClick();
        assertEquals("STBK0001002", ((EditText) edit.getView().findViewById(R.id.et_enter_ifsc)).getText().toString());
        assertTrue("IFSC looked up", host.runUntil(() -> sheet(bank) == null && !ShadowDialog.getLatestDialog().isShowing(), 10000));
        name.setText("Ravi K Kumar");
        ((CheckBox) edit.getView().findViewById(R.id.checkbox_bankingdetails_tnc)).setChecked(true);
        // The terms box must be ticked again before the edit is submitted.
        edit.getView().findViewById(R.id.btn_bankingdetails_addaccount).performClick();
        // The list is loaded anew after the edit.
        assertTrue("edited", host.runUntil(() -> Utils.getCurrentVisibleFragment(host.current()) instanceof BankingDetailsFragment
                && Utils.getCurrentVisibleFragment(host.current()) != list && Utils.getCurrentVisibleFragment(host.current()).getView() != null
                && "Banking details edited successfully".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        // The server's first account now has the new holder name.
        assertEquals("Ravi K Kumar", accounts(userId).optJSONObject(0).optString("account_holder_name"));

        // The rows are read from the new list fragment, since the earlier one was replaced.
        RecyclerView shownRows = Utils.getCurrentVisibleFragment(host.current()).getView().findViewById(R.id.recyclerview_bankingdetails);
        assertTrue(host.runUntil(() -> count(shownRows) == 2, 5000));
        // Deactivate asks first; btn_positive of the latest dialog confirms it.
        shownRows.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_bankingdetails_deactivateacc).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_positive).performClick();
        // The link turns to "Activate " (with a trailing space) once the server has deactivated
        // the account.
        assertTrue("deactivated", host.runUntil(() -> "Activate ".equals(text(shownRows.getLayoutManager().findViewByPosition(1), R.id.tv_bankingdetails_deactivateacc)), 10000));
        // On the server the account's is_active is now "N".
        assertEquals("N", accounts(userId).optJSONObject(0).optString("is_active"));
        shownRows.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_bankingdetails_editaccount).performClick();
        // Editing a deactivated account only shows a toast.
        assertEquals("Activate account to edit", ShadowToast.getTextOfLatestToast());
    }

    /** The password option keeps what is typed masked. */
    @Test
    public void passwordOptionMasksPassword() {
        String phone = "9000018603";
        ReturnSteps.newUser(phone, "bank18c@store.example");
        ReturnSteps.launchLoggedIn(host, phone);
        BankingCredentialsFragment login = (BankingCredentialsFragment) openSavedBanks(host, BankingCredentialsFragment.class);
        // Choosing the password option makes the field use a PasswordTransformationMethod, so the
        // typed text stays masked.
        login.getView().findViewById(R.id.rg_bankingdetails_pwd).performClick();
        EditText password = ((TextInputLayout) login.getView().findViewById(R.id.til_bankingdetails_enterpwd)).getEditText();
        password.setText("Secret@123");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /** My Account -> My Profile -> Saved bank details; returns the fragment of the class once it shows. */
    private static Fragment openSavedBanks(AppHost host, Class<? extends Fragment> type) {
        // My Profile is tapped by its row text in the My Account list.
        MyAccountFragment account = AccountSteps.openMyAccount(host);
        ReturnSteps.tapRow(host, account.getView().findViewById(R.id.rv_my_account_list), "My Profile");
        // The profile counts as loaded once its mobile number text is filled in.
        assertTrue("profile", host.runUntil(() -> host.current() instanceof ProfileDetailActivity
                && ReturnSteps.text(host.current(), R.id.mobile_no).length() > 0, 10000));
        // Saved bank details opens the bank screen; which fragment shows first depends on the
        // caller's expected type.
        host.current().findViewById(R.id.savedBankDetails).performClick();
        return shown(host, type);
    }

    /**
     * Reads the user's accounts from the server as the bank_details array inside response.
     */
    private static JSONArray accounts(String userId) {
        return AppHost.call("POST", "api/bank/accounts", new JSONObject(Map.of("user_id", userId)).toString())
                .optJSONObject("response").optJSONArray("bank_details");
    }

    /** The bank screen's fragment of the class, once it is the one showing. */
    private static Fragment shown(AppHost host, Class<? extends Fragment> type) {
        // The wait needs the bank activity, a visible fragment of the class, and that fragment's
        // view already created.
        assertTrue(type.getSimpleName(), host.runUntil(() -> host.current() instanceof BankingDetailsActivity
                && type.isInstance(Utils.getCurrentVisibleFragment(host.current()))
                && Utils.getCurrentVisibleFragment(host.current()).getView() != null, 10000));
        return Utils.getCurrentVisibleFragment(host.current());
    }

    private static DialogFragment sheet(Activity bank) {
        // Returns null while no fragment with the sheet's tag is attached.
        return (DialogFragment) ((FragmentActivity) bank).getSupportFragmentManager().findFragmentByTag(FindIfscBottomSheetFragment.TAG);
    }

    /** Find IFSC: state, city, bank and branch, each list from the answer to the choice before; returns the sheet showing the code. */
    private static View findIfsc(AppHost host, Activity bank, Fragment add) {
        add.getView().findViewById(R.id.find_ifsc).performClick();
        // The sheet is opened from the form and counts as ready once its view exists.
        assertTrue("sheet", host.runUntil(() -> sheet(bank) != null && sheet(bank).getView() != null, 5000));
        View sheet = sheet(bank).getView();
        // Each pick chooses one entry and waits for the next spinner's list, which loads from that
        // choice.
        pick(host, sheet, R.id.select_state, "Karnataka", R.id.select_city, "Bengaluru");
        pick(host, sheet, R.id.select_city, "Bengaluru", R.id.select_bank, "National Bank");
        pick(host, sheet, R.id.select_bank, "National Bank", R.id.select_branch, "Koramangala");
        ((Spinner) sheet.findViewById(R.id.select_branch)).setSelection(1);
        assertTrue("IFSC found", host.runUntil(() -> "NATB0002001".contentEquals(((TextView) sheet.findViewById(R.id.ifsc_code)).getText()), 10000));
        // The branch is reported once more too; its code arrives again.
        host.settle(500);
        return sheet;
    }

    /** Chooses the entry of one spinner and waits for the next spinner to offer the expected entry. */
    private static void pick(AppHost host, View sheet, int spinnerId, String text, int nextId, String expected) {
        Spinner spinner = sheet.findViewById(spinnerId);
        // A position above 0 is needed, so a list holding only a first entry does not count as
        // loaded.
        assertTrue(text, host.runUntil(() -> position(spinner, text) > 0, 10000));
        spinner.setSelection(position(spinner, text));
        Spinner next = sheet.findViewById(nextId);
        assertTrue(expected, host.runUntil(() -> position(next, expected) > 0, 10000));
        // The spinner reports the choice once more as it lays out; that second list arrives too.
        host.settle(500);
        // Checked again after the second list has replaced the first.
        assertTrue(expected, host.runUntil(() -> position(next, expected) > 0, 10000));
    }

    /**
     * Returns the first index whose item's String.valueOf matches, or -1 when the adapter is null
     * or nothing matches.
     */
    private static int position(Spinner spinner, String text) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(spinner.getAdapter().getItem(i)))) return i;
        }
        return -1;
    }

    private static int count(RecyclerView l) {
        // Measuring and laying out at 720x1280 creates the row views, so findViewByPosition can
        // return them; the count itself comes from the adapter, and is 0 with no adapter.
        l.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 720, 1280);
        return l.getAdapter() == null ? 0 : l.getAdapter().getItemCount();
    }

    private static String text(View v, int id) {
        // Text of the TextView with the id inside the given row or view.
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
