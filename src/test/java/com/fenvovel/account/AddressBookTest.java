/*
 * Drives the saved-address screens end to end through the app hosted by Robolectric. Each test
 * signs up a fresh user at the server AppHost.call reaches, launches the app, logs in by OTP and
 * opens Saved Addresses from the My Account list. The add/edit form is filled through its views.
 * Results are checked on the ListView, with rows counted past its header views, and at the server
 * through the address profile call. setUp starts the server and installs the signature before
 * building the AppHost. Each test uses its own phone number so its user starts with no addresses.
 */
package com.fenvovel.account;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.R;
import com.fenvovel.activities.AddAddressActivity;
import com.fenvovel.activities.AddressBookActivity;
import com.fenvovel.myaccount.MyAccountFragment;
import com.fenvovel.utils.Constants;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My Account: the saved address list (add with the pincode lookup, edit). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddressBookTest {

    /**
     * Made fresh in setUp for each test; every helper below reads host.current() through it, so it
     * must exist before any step runs.
     */
    private AppHost host;

    @Before
    public void setUp() {
        // The server is started and the signature installed before the AppHost is built, so the
        // app finds the server answering when a test launches it.
        AppHost.startServer();
        AppHost.installSignature();
        host = new AppHost();
    }

    /** Saved Addresses -> add (the pincode fills city and state) -> listed; edit -> changed in the list and at the server. */
    @Test
    public void addsAndEditsASavedAddress() throws Exception {
        // A phone number no other test here uses, so sign-up and the OTP lookup reach a new user
        // with an empty address book.
        String phone = "9000017501";
        // Names are left empty; the returned user id is kept to read this user's addresses from
        // the server later.
        String userId = AccountSteps.newUser(phone, "address17@store.example", "", "");
        host.launch();
        AccountSteps.logIn(host, phone);
        AddressBookActivity book = openAddressBook();
        ListView list = book.findViewById(R.id.lv_address);
        // The adapter's count includes the header views (the add-address view is found inside the
        // list below), so they are subtracted; 0 means no saved address.
        assertEquals("nothing saved yet", 0, list.getAdapter().getCount() - list.getHeaderViewsCount());

        list.findViewById(R.id.addAddress).performClick();
        AddAddressActivity add = waitFor(AddAddressActivity.class);
        fill(add, "Meera Iyer", "12 Beach Road", "Mylapore", "9876543210");
        // The pincode is typed a digit at a time; the address lines above it stay as typed.
        EditText pin = add.findViewById(R.id.et_pincode);
        // Appending one digit at a time fires the text watchers on every change, as typing does,
        // so the lookup sees partial pincodes too; the asserts below check that only the city and
        // state change.
        for (char digit : "600001".toCharArray()) {
            pin.append(String.valueOf(digit));
        }
        // The city is filled from the pincode lookup after a delay, so it is polled for up to 5
        // seconds rather than read at once.
        assertTrue("city from the pincode", host.runUntil(() -> "Chennai".equals(text(add, R.id.et_city)), 5000));
        assertEquals("12 Beach Road", text(add, R.id.et_house_no));
        assertEquals("Mylapore", text(add, R.id.et_street));
        // The state spinner's selected position indexes Constants.STATES_CODE, so position and
        // code table must agree for this pincode to give TN.
        assertEquals("TN", Constants.STATES_CODE.get(((Spinner) add.findViewById(R.id.spinner_state)).getSelectedItemPosition()));
        add.findViewById(R.id.tv_save).performClick();

        // Saving returns to the same AddressBookActivity instance, whose list must now hold
        // exactly one data row.
        assertTrue("listed", host.runUntil(() -> host.current() == book && rows(list) == 1, 10000));
        assertTrue(rowText(list, 0).contains("12 Beach Road"));
        JSONArray saved = savedAddresses(userId);
        assertEquals(1, saved.length());
        // Read back at the server under s_zipcode: the six digits typed one by one must arrive
        // whole.
        assertEquals("600001", saved.getJSONObject(0).optString("s_zipcode"));

        // Edit: the form comes filled in; a new street and pincode are saved in place.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_edit).performClick();
        AddAddressActivity edit = waitFor(AddAddressActivity.class);
        // The edit form comes prefilled from the chosen address, so the saved name is already in
        // the name field.
        assertEquals("Meera Iyer", text(edit, R.id.et_name));
        ((EditText) edit.findViewById(R.id.et_street)).setText("Colaba");
        ((EditText) edit.findViewById(R.id.et_pincode)).setText("400001");
        // Replacing the whole pincode with setText runs the lookup again; the city must change
        // before saving.
        assertTrue("city from the new pincode", host.runUntil(() -> "Mumbai".equals(text(edit, R.id.et_city)), 5000));
        edit.findViewById(R.id.tv_save).performClick();
        // An edit saves in place: the row count stays at one and the row's text shows the new
        // street.
        assertTrue("edited in the list", host.runUntil(() -> host.current() == book && rows(list) == 1 && rowText(list, 0).contains("Colaba"), 10000));
        // The server also still holds a single address, now with the new pincode; two entries here
        // would mean the edit was stored as a new address.
        assertEquals(1, savedAddresses(userId).length());
        assertTrue(savedAddresses(userId).toString().contains("400001"));
    }

    /** The form refuses what it must (empty name, short pincode, bad phone); an unknown pincode leaves city to the user. */
    @Test
    public void refusesAnInvalidAddress() {
        // Own phone and email, so this user starts with no addresses, which the final server check
        // relies on.
        String phone = "9000017502";
        String userId = AccountSteps.newUser(phone, "address17b@store.example", "", "");
        host.launch();
        AccountSteps.logIn(host, phone);
        AddressBookActivity book = openAddressBook();
        book.findViewById(R.id.addAddress).performClick();
        AddAddressActivity add = waitFor(AddAddressActivity.class);

        // Empty name with every other field valid, so the only error expected is on the name
        // field.
        fill(add, "", "12 Beach Road", "Mylapore", "9876543210");
        ((EditText) add.findViewById(R.id.et_pincode)).setText("600001");
        // Waits for the lookup so its city fill does not land after the save; the result is not
        // asserted here.
        host.runUntil(() -> "Chennai".equals(text(add, R.id.et_city)), 5000);
        add.findViewById(R.id.tv_save).performClick();
        // error() maps a null TextInputLayout error to an empty string, so a non-empty result
        // means the name was refused.
        assertTrue(error(add, R.id.til_name).length() > 0);

        ((EditText) add.findViewById(R.id.et_name)).setText("Meera");
        ((EditText) add.findViewById(R.id.et_pincode)).setText("6000");
        // A four-digit pincode fails the six-digit rule; the message is compared with the app's
        // own string resource.
        add.findViewById(R.id.tv_save).performClick();
        assertEquals(add.getString(R.string.pin_code_must_be_6_digit), error(add, R.id.til_pincode));

        ((EditText) add.findViewById(R.id.et_pincode)).setText("600001");
        // A valid pincode is restored, and 500 ms lets its lookup settle, so only the phone is
        // left wrong.
        host.settle(500);
        ((EditText) add.findViewById(R.id.et_phone)).setText("98765");
        add.findViewById(R.id.tv_save).performClick();
        // Five digits fail the ten-digit mobile check.
        assertEquals(add.getString(R.string.mobile_must_be_10_digit), error(add, R.id.til_phone));

        // A pincode the lookup does not know: the city typed stays.
        ((EditText) add.findViewById(R.id.et_city)).setText("Shillong");
        ((EditText) add.findViewById(R.id.et_pincode)).setText("793001");
        // There is nothing to wait for when nothing should change, so a fixed 1.5 seconds passes
        // before checking that the typed city was kept.
        host.settle(1500);
        assertEquals("Shillong", text(add, R.id.et_city));
        // Every save above was refused, so the form is still on top and the server has no address
        // for this user.
        assertTrue(host.current() == add);
        assertEquals(0, savedAddresses(userId).length());
    }

    /**
     * Navigates as a user does: the My Account row titled Saved Addresses, then the address
     * activity. It returns only once the progress bar is no longer visible, which marks the end of
     * the list load.
     */
    private AddressBookActivity openAddressBook() {
        MyAccountFragment account = AccountSteps.openMyAccount(host);
        RecyclerView menu = account.getView().findViewById(R.id.rv_my_account_list);
        AccountSteps.tapRow(host, menu, "Saved Addresses");
        AddressBookActivity book = waitFor(AddressBookActivity.class);
        assertTrue("list loaded", host.runUntil(() -> book.findViewById(R.id.pb_address).getVisibility() != android.view.View.VISIBLE, 10000));
        return book;
    }

    /**
     * Polls until the top activity is of the given type, failing with the type's simple name, and
     * returns it cast to that type.
     */
    private <T extends Activity> T waitFor(Class<T> type) {
        assertTrue(type.getSimpleName(), host.runUntil(() -> type.isInstance(host.current()), 10000));
        return type.cast(host.current());
    }

    /**
     * Sets the four text fields with setText; pincode, city and state are left to the caller.
     */
    private static void fill(Activity a, String name, String house, String street, String phone) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_house_no)).setText(house);
        ((EditText) a.findViewById(R.id.et_street)).setText(street);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
    }

    /**
     * Data rows only: the adapter's count less the ListView's header views.
     */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /**
     * Builds the row's view from the adapter instead of reading the list's children, so the row
     * need not be laid out; i counts data rows from 0.
     */
    private static String rowText(ListView list, int i) {
        return ((TextView) list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list).findViewById(R.id.tv_address)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns an empty string when there is no error, so callers can compare with assertEquals or
     * test the length.
     */
    private static String error(Activity a, int id) {
        CharSequence e = ((TextInputLayout) a.findViewById(id)).getError();
        return e == null ? "" : e.toString();
    }

    /**
     * Reads every saved profile of the user from the server; a missing response array counts as
     * none, so a user with no address gives length 0.
     */
    private static JSONArray savedAddresses(String userId) {
        JSONObject r = AppHost.call("GET", "api/address/profile?user_id=" + userId + "&platform=A&all_profiles=1", null);
        JSONArray a = r.optJSONArray("response");
        return a == null ? new JSONArray() : a;
    }
}
