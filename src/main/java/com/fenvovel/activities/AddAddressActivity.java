/*
 * Collects a delivery address in a form, checks it, and then either posts it to the server or,
 * when an order's shipping address is being edited, checks carrier serviceability and hands the
 * address back to the caller. Launch extras read in onCreate set the mode flags, and those flags
 * decide the toolbar and button text, where prefill data comes from, whether a cart lookup runs,
 * and what result is returned. Typing a six-digit pincode starts a city and state lookup and, in
 * checkout or guest mode, a cart fetch that sets isPincodeServiceable; the save button does
 * nothing but refocus the pincode while that flag is false. doAfterSaveClick builds a JSON body,
 * which may pass through getCart first; addAddress then posts it and finishes with RESULT_OK,
 * while Back and Up set RESULT_CANCELED. Guest mode also creates an account with a generated
 * password and stores the returned user id in shared preferences.
 */
package com.fenvovel.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;
import com.fenvovel.analytics.AdWordsRemarketingTracker;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.analytics.MoEngageTrack;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.myaccount.OrderDetailBean;
import com.fenvovel.bean.profile.Address;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.myaccount.ProfileDetailActivity;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SOAUrlBuilder;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;
import com.fenvovel.view.CustomTextWater;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick handles the three address-type radio buttons and the save button, which are told
 * apart by view id.
 */
public class AddAddressActivity extends ShopcluesBaseActivity implements View.OnClickListener {

    public static final String EVENT_LOCATION_SELECTED = "LOCATION_SELECTED";
    private static final int REQUEST_CHECK_SETTINGS = 1;
    private static final String TAG = "AddAddressActivity";
    /**
     * Set only when a non-guest save parses as successful, and read in onResponse to return it to
     * the caller. addAddress resets it to null at the start of every call, so a failed save cannot
     * return an address left from an earlier call.
     */
    private Address address;
    private EditText etFirstName, etAddress1, etAddress2, etPincode, etCity, etContact, etAddressType;
    private TextInputLayout tilAddress1, tilPincode, tilCity, tilPhone, tilName, tilAddressType, tilAddress2;
    private View tvStateError;
    private Spinner spinnerState;
    private RadioButton rbHome, rbOffice, rbOther;
    /**
     * profileId is empty for a new address and holds the id of the address passed in for editing;
     * it is sent as profile_id whenever it is non-null. email and password are set only in guest
     * mode.
     */
    private String email, password, orderId, profileId = "";
    /**
     * isPincodeServiceable starts true, so saving works before any cart check has run; only a cart
     * response with no serviceable product sets it to false.
     */
    private boolean isFromCheckout, isGuestLogin, isPincodeServiceable = true, isFromEditAddress, isFromResale;
    private boolean isFromReturns = false;
    private boolean isFromEditOrder = false;
    /**
     * Passed as the last argument of CartUtils.getCart: 1 for a normal cart, 4 when launched with
     * is_instant_payment.
     */
    private int cartServiceId;
    /**
     * Never reassigned in the code shown; doAfterSaveClick puts it into a local map under
     * myapp.p_info.
     */
    private String addAddressInputType = "manual_location";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_add_address);
        // Each mode flag defaults to false when its extra is missing, so a bare launch behaves as
        // the plain profile add-address flow.
        isGuestLogin = getIntent().getBooleanExtra("extra_is_guest_login", false);
        isFromCheckout = getIntent().getBooleanExtra("extra_is_from_checkout", false);
        isFromReturns = getIntent().getBooleanExtra("extra_is_from_return", false);
        isFromEditOrder = getIntent().getBooleanExtra("extra_is_from_edit_order", false);
        isFromResale = getIntent().getBooleanExtra("is_from_c2b", false);
        boolean isFromInstant = getIntent().getBooleanExtra("is_instant_payment", false);
        cartServiceId = 1;
        if (isFromInstant) {
            cartServiceId = 4;
        }

        // orderId is read only in edit-order mode; checkPinCodeEligibility needs it to build the
        // carrier URL.
        if (isFromEditOrder) {
            orderId = getIntent().getStringExtra("orderId");
        }

        if (isFromResale) {
            setToolBar("Add New Address");
        } else {
            setToolBar(getString(R.string.title_add_address));
        }

        if (isGuestLogin) {
            email = getIntent().getStringExtra("extra_email");
            // Generated password for the guest account
            SecureRandom random = new SecureRandom();
            StringBuilder builder = new StringBuilder();
            // Twelve draws of nextInt(10) each add one decimal digit, so the password is always
            // exactly twelve digits long. The same value is later sent as both password1 and
            // password2.
            for (int i = 0; i < 12; i++) {
                builder.append(random.nextInt(10));
            }
            password = builder.toString();
        }

        // These coordinate keys are cleared on every launch and doAfterSaveClick reads them back,
        // so unless something sets them first, a save sends empty latitude and longitude.
        SharedPrefUtils.setString(AddAddressActivity.this, "user_address_latitude", "");
        SharedPrefUtils.setString(AddAddressActivity.this, "user_address_longitude", "");
        // This has to run after setContentView and after the flags are read, because the view
        // binding and prefill branch on isFromEditOrder and isFromResale.
        displayListView();


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (Utils.objectValidator(getIntent().getExtras())) {
            outState.putAll(getIntent().getExtras());
        }
    }

    /**
     * Binds the form views, attaches the field watchers, fills the state spinner and prefills from
     * an order address or a profile address. The watchers are attached before any prefill text is
     * set, so the prefill itself fires them.
     */
    private void displayListView() {
        etFirstName = findViewById(R.id.et_name);
        etAddress1 = findViewById(R.id.et_house_no);
        etAddress2 = findViewById(R.id.et_street);
        etContact = findViewById(R.id.et_phone);
        etAddressType = findViewById(R.id.et_address_type);
        tvStateError = findViewById(R.id.tv_state_error);
        etCity = findViewById(R.id.et_city);
        etPincode = findViewById(R.id.et_pincode);
        tilAddress1 = findViewById(R.id.til_house_no);
        tilAddress2 = findViewById(R.id.til_street);
        tilCity = findViewById(R.id.til_City);
        tilName = findViewById(R.id.til_name);
        tilPincode = findViewById(R.id.til_pincode);
        tilPhone = findViewById(R.id.til_phone);
        tilAddressType = findViewById(R.id.til_address_type);
        rbHome = findViewById(R.id.rb_home);
        // Home is preselected, so a new address defaults to the Home type and the custom-type
        // field stays hidden.
        rbHome.setChecked(true);
        rbOffice = findViewById(R.id.rb_office);
        rbOther = findViewById(R.id.rb_other);

        etPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the pincode error, so an earlier length or not-serviceable
                // message disappears as soon as the user types.
                tilPincode.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reaching exactly six characters starts the city and state lookup. In checkout or
                // guest mode, but not resale, it also starts a cart fetch with null data, which
                // only updates isPincodeServiceable and saves nothing.
                if (tilPincode != null) {
                    tilPincode.setError(null);
                }
                if (s.length() == 6) {
                    checkPinCode();
                    if (!isFromResale && (isFromCheckout || isGuestLogin)) {
                        getCart("", etPincode.getText().toString(), null);
                    }
                }
                // Any length under six clears city and state. The edit prefill sets the city
                // before the pincode, so a stored zipcode shorter than six digits wipes it again.
                if (s.length() < 6) {
                    // spinnerState is assigned further down in this method, but before any prefill
                    // sets pincode text, so it is non-null whenever this watcher runs.
                    etCity.getText().clear();
                    spinnerState.setSelection(0);
                }
            }
        });
        etContact.addTextChangedListener(new CustomTextWater(tilPhone));
        etFirstName.addTextChangedListener(new CustomTextWater(tilName));

        etAddress1.addTextChangedListener(new CustomTextWater(tilAddress1));
        etAddress2.addTextChangedListener(new CustomTextWater(tilAddress2));
        etCity.addTextChangedListener(new CustomTextWater(tilCity));

        spinnerState = findViewById(R.id.spinner_state);
        // Position 0 of Constants.STATES counts as no state chosen, because isValidAddress rejects
        // it. STATES_CODE is read at the same position, so the two lists must stay index-aligned.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, Constants.STATES);
        // Specify the layout to use when the list of choices appears
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerState.setAdapter(spinnerAdapter);
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Hides the state error once a real state is picked. Going back to position 0 does
                // not show the error again; only validation does.
                if (position != 0) {
                    tvStateError.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // In edit-order mode the radio buttons get no click listener, so the custom-type field
        // never toggles; the order address bean has no address type to prefill.
        if (isFromEditOrder) {
            addEditData();
        } else {
            // An extra_address extra switches the screen into edit-address mode. Its id becomes
            // profileId, so the save updates that profile entry.
            Address eAddress = getIntent().getParcelableExtra("extra_address");
            if (eAddress != null) {
                isFromEditAddress = true;
                profileId = eAddress.id;
                if (Utils.objectValidator(eAddress.lastName)) {
                    // A stored last name is joined to the first name with one space, because the
                    // form has only a single name field.
                    etFirstName.setText(eAddress.firstName.concat(" ").concat(eAddress.lastName));
                } else {
                    etFirstName.setText(eAddress.firstName);
                }
                etAddress1.setText(eAddress.address1);
                etAddress2.setText(eAddress.address2);
                etCity.setText(eAddress.city);
                // Stored values are checked against the same patterns isValidAddress uses, so an
                // existing bad name or address shows its error as soon as the screen opens.
                if (Utils.objectValidator(eAddress.firstName) && !Pattern.matches("[a-zA-Z ]+", eAddress.firstName)) {
                    tilName.setError("Oops ! Only alphabet is allowed in name.");
                }

                if (Utils.objectValidator(eAddress.address1) && !Pattern.matches("[a-zA-Z0-9, .:/#-]+", eAddress.address1)) {
                    tilAddress1.setError("Oops ! Our system understands English only.");
                }
                if (Utils.objectValidator(eAddress.address2) && !Pattern.matches("[a-zA-Z0-9, .:/#-]+", eAddress.address2)) {
                    tilAddress2.setError("Oops ! Our system understands English only.");
                }
                // Setting the pincode fires the watcher. A six-digit zipcode starts checkPinCode,
                // which may replace the city just set with the server's city name.
                etPincode.setText(eAddress.zipcode);
                etContact.setText(eAddress.phone);
                if (eAddress.addressOtherType != null) {
                    etAddressType.setText(eAddress.addressOtherType);
                } else {
                    etAddressType.setText("");
                }
                // The stored state code is mapped to a spinner position through STATES_CODE. A
                // code not in the list gives indexOf -1.
                spinnerState.setSelection(Constants.STATES_CODE.indexOf(eAddress.state));
                if (eAddress.addressType != null) {
                    if (eAddress.addressType.equalsIgnoreCase("home")) {
                        rbHome.setChecked(true);
                    } else if (eAddress.addressType.equalsIgnoreCase("office")) {
                        rbOffice.setChecked(true);
                    } else if (eAddress.addressType.equalsIgnoreCase("other")) {
                        // Other also reveals the custom-type field that holds addressOtherType.
                        rbOther.setChecked(true);
                        tilAddressType.setVisibility(View.VISIBLE);
                    }
                }
            }
            rbHome.setOnClickListener(this);
            rbOffice.setOnClickListener(this);
            rbOther.setOnClickListener(this);
        }

        TextView tvSave = findViewById(R.id.tv_save);
        tvSave.setOnClickListener(this);
        if (isFromResale) {
            tvSave.setText("ADD");
        } else {
            tvSave.setText(getResources().getString(R.string.save_and_continue));
        }

    }

    /**
     * Needs the address extra to be present; nothing here checks it for null before reading its
     * fields.
     */
    private void addEditData() {
        OrderDetailBean.SAddress eAddress = getIntent().getParcelableExtra("address");
        if (Utils.objectValidator(eAddress.sAddLName)) {
            etFirstName.setText(eAddress.sAddFName.concat(" ").concat(eAddress.sAddLName));
        } else {
            etFirstName.setText(eAddress.sAddFName);
        }
        etAddress1.setText(eAddress.sAddress1);
        etAddress2.setText(eAddress.sAddress2);
        etCity.setText(eAddress.sCity);
        etPincode.setText(eAddress.zipCode);
        etContact.setText(eAddress.sPhone);
        // Runs after the pincode is set, so a short zipcode has already cleared city and state,
        // and this selection then sets the state again.
        spinnerState.setSelection(Constants.STATES_CODE.indexOf(eAddress.sState));
    }

    /**
     * With data null this is only a serviceability check: the dialog is shown and dismissed at
     * once, and the response only sets isPincodeServiceable. With data present, the same dialog
     * stays up and goes to addAddress, which posts the saved body.
     */
    private void getCart(String id, String pincode, final String data) {
        final CustomProgressDialog dialog = CustomProgressDialog.show(this, "", "");
        try {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (data == null) {
                CustomProgressDialog.dismiss(dialog);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Starts from the cart passed in extra_cart, or an empty CartBean, and overwrites its
        // profile id and pincode before the fetch.
        CartBean cartBean = getIntent().getParcelableExtra("extra_cart");
        if (cartBean == null) {
            cartBean = new CartBean();
        }
        cartBean.userProfileId = id;
        cartBean.pincode = pincode;

        CartUtils.getCart(this, Constants.ApiUrl.GET_CART, cartBean, new GetCartListener() {
            @Override
            public void onGetCartResponse(CartBean mCart, int mCartId, boolean is_updated, boolean is_Item_Out_Stock) {
                try {
                    // If no product in the returned cart can ship to this pincode, the flag is
                    // cleared, the pincode error is shown and the form scrolls up. No save is
                    // posted, even when data was given.
                    if (!Utils.isAnyProductServiceable(mCart)) {
                        isPincodeServiceable = false;
                        tilPincode.setError(getString(R.string.change_pincode_msg));
                        etPincode.requestFocus();
                        findViewById(R.id.sv).scrollTo(0, 0);
                        CustomProgressDialog.dismiss(dialog);
                    } else if (data != null) {
                        isPincodeServiceable = true;
                        // The dialog stays open here; addAddress dismisses it in onResponse or
                        // onError.
                        addAddress(data, mCart, dialog);
                    } else {
                        isPincodeServiceable = true;
                        CustomProgressDialog.dismiss(dialog);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onGetCartError(int mCartId) {
                try {
                    CustomProgressDialog.dismiss(dialog);
                    // The toast appears only when a save was in progress. A failed background
                    // check stays silent and leaves isPincodeServiceable unchanged.
                    if (data != null) {
                        Toast.makeText(AddAddressActivity.this, getString(R.string.error_add_address), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, -1, cartServiceId);
    }

    /**
     * Posts the prepared JSON body. parseData reduces the reply to "success" or "fail" and may
     * build address, and onResponse uses that string to return a result or show a toast. cart is
     * null unless the call came through getCart.
     */
    private void addAddress(String data, final CartBean cart, final CustomProgressDialog dialog) {
        address = null;
        NetworkRequest.ResponseListener<String> mResponseListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String responseStr) {
                try {
                    JSONObject jsonObj = new JSONObject(responseStr);
                    String statusCode = jsonObj.getString("status");
                    // Any status other than 200, a missing field or a JSON error gives "fail",
                    // which onResponse shows as the add-address error toast.
                    if (statusCode.equalsIgnoreCase("200")) {
                        JSONObject jsonObj1 = jsonObj.getJSONObject("response");
                        String userId = jsonObj1.getString("user_id");
                        String profileId = jsonObj1.getString("profile_id");
                        if (isGuestLogin) {
                            //save user information
                            try {

                                // A guest save counts only when the reply carries a user id other
                                // than the string "false". The guest identity is then stored and
                                // CheckoutActivity opens with the new profile id. An exception
                                // inside this block is only printed, and the method still returns
                                // "success".
                                if (Utils.objectValidator(userId) && !userId.equals("false")) {
                                    saveData(etFirstName.getText().toString().trim(), userId, email, password);
                                    Intent i = new Intent(AddAddressActivity.this, CheckoutActivity.class);
                                    i.putExtra("extra_profile_id", profileId);
                                    i.putExtra("address_type_selected", "New");
                                    startActivity(i);

                                } else {
                                    return "fail";
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        } else {
                            // For signed-in users the saved form is rebuilt as an Address for the
                            // caller, using the profile id from the reply. Every value is trimmed,
                            // and addressOtherType is kept even when Other is not selected.
                            address = new Address();
                            address.id = profileId;
                            address.firstName = etFirstName.getText().toString().trim();
                            address.address1 = etAddress1.getText().toString().trim();
                            address.address2 = etAddress2.getText().toString().trim();
                            address.addressOtherType = etAddressType.getText().toString().trim();
                            if (rbHome.isChecked()) {
                                address.addressType = "Home";
                            } else if (rbOffice.isChecked()) {
                                address.addressType = "Office";
                            } else {
                                address.addressType = "Other";
                            }
                            address.zipcode = etPincode.getText().toString().trim();
                            address.state = Constants.STATES_CODE.get(spinnerState.getSelectedItemPosition());
                            address.city = etCity.getText().toString().trim();
                            address.phone = etContact.getText().toString().trim();
                        }
                        return "success";
                    } else {
                        return "fail";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "fail";
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    CustomProgressDialog.dismiss(dialog);
                    if (response.equalsIgnoreCase("success")) {
                        // is_edit_address is passed back from the launch intent unchanged,
                        // defaulting to false.
                        boolean isFromEdit = getIntent().getBooleanExtra("is_edit_address", false);
                        if (isFromCheckout || isFromReturns || isFromResale) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("is_edit_address", isFromEdit);
                            // address is null after a guest save, and cart is null when the save
                            // did not go through getCart; in those cases the matching extras are
                            // left out.
                            if (address != null) {
                                returnIntent.putExtra("extra_address", address);
                            }
                            if (cart != null) {
                                returnIntent.putExtra("extra_cart", cart);
                            }
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        } else {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("is_edit_address", isFromEdit);
                            setResult(RESULT_OK, returnIntent);
                            // Sets a static flag on ProfileDetailActivity before finishing, so
                            // that screen can read it when it resumes.
                            ProfileDetailActivity.isBankDetailAdded = true;
                            finish();
                        }
                    } else {
                        Toast.makeText(AddAddressActivity.this, getString(R.string.error_add_address), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            }

            @Override
            public void onError(VolleyError error) {

                try {
                    Toast.makeText(AddAddressActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                    CustomProgressDialog.dismiss(dialog);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }
        };

        NetworkRequest<String> mNetworkRequest = new NetworkRequest<>(this, String.class, mResponseListener);
        mNetworkRequest.setRequestMethod(Request.Method.POST);
        mNetworkRequest.setBody(data);

        // Signed-in users always post to EDIT_ADDRESS. A guest posts to ADD_USER until a user_id
        // is stored, and to EDIT_ADDRESS after that. For example, once a first guest save
        // succeeds, saveData stores the id and a second save goes to EDIT_ADDRESS.
        if (!isGuestLogin) {
            mNetworkRequest.execute(Constants.ApiUrl.EDIT_ADDRESS);
        } else {
            if (Utils.objectValidator(SharedPrefUtils.getString(AddAddressActivity.this, "user_id", null))) {
                mNetworkRequest.execute(Constants.ApiUrl.EDIT_ADDRESS);
            } else {
                mNetworkRequest.execute(Constants.ApiUrl.ADD_USER);
            }
        }
    }

    /**
     * Writes the new guest's name, user id and email to shared preferences and sets the last login
     * type. The stored user_id is what later saves check to include user_id and to pick their
     * endpoint.
     */
    public void saveData(String mUserName, String userId, String userN, String pwd) {
        SharedPrefUtils.setString(AddAddressActivity.this, "user_name", mUserName);
        SharedPrefUtils.setString(AddAddressActivity.this, "user_id", userId);
        SharedPrefUtils.setString(AddAddressActivity.this, "email", userN);
        SharedPrefUtils.setString(AddAddressActivity.this, "last_login_type", Constants.LastLoginType.SHOPCLUES.toString());
        SharedPrefUtils.setBoolean(AddAddressActivity.this, "login_status_new", false);
    }

    private boolean isValidAddress() {
        // Every check runs with no early return, so all bad fields get their errors in one pass. A
        // later check on the same layout replaces an earlier message.
        boolean valid = true;
        if (etFirstName.getText().toString().trim().equalsIgnoreCase("")) {
            tilName.setError(getString(R.string.plz_enter_name));
            tilName.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.pinkish_red)));
            valid = false;
        }
        // Letters and spaces only: "Anne Marie" passes and "O'Neil" fails. An empty name also
        // fails, because the pattern needs at least one character.
        if (!Pattern.matches("[a-zA-Z ]+", etFirstName.getText().toString().trim())) {
            tilName.setError("Oops ! Only alphabet is allowed in name.");
            tilName.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.pinkish_red)));
            valid = false;
        }
        // Allowed characters are letters, digits, comma, space, period, colon, slash, hash and
        // hyphen. The empty check runs after this one, so an empty city, which fails both, ends
        // with the enter-city message.
        if (!Pattern.matches("[a-zA-Z0-9, .:/#-]+", etCity.getText().toString().trim())) {
            tilCity.setError(getString(R.string.non_english_address_error));
            tilCity.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.pinkish_red)));
            valid = false;
        }
        if (etCity.getText().toString().trim().equalsIgnoreCase("")) {
            tilCity.setError(getString(R.string.plz_enter_city));
            tilCity.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.pinkish_red)));
            valid = false;
        }
        // The custom type is required only when Other is selected.
        if (rbOther.isChecked() && etAddressType.getText().toString().trim().equalsIgnoreCase("")) {
            tilAddressType.setError(getString(R.string.plz_enter_address));
            tilAddressType.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.pinkish_red)));
            valid = false;
        }
        if (!Pattern.matches("[a-zA-Z0-9, .:/#-]+", etAddress1.getText().toString().trim())) {
            tilAddress1.setError(getString(R.string.non_english_address_error));
            tilAddress1.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.pinkish_red)));
            valid = false;
        }
        if (etAddress1.getText().toString().trim().equalsIgnoreCase("")) {
            tilAddress1.setError(getString(R.string.plz_enter_address));
            tilAddress1.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.pinkish_red)));
            valid = false;
        }
        if (etAddress2.getText().toString().trim().equalsIgnoreCase("")) {
            tilAddress2.setError(getString(R.string.plz_enter_address));
            tilAddress2.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.pinkish_red)));
            valid = false;
        }
        // The pattern is applied to the second line only when it is not empty, so an empty line
        // shows only the enter-address message from the check above.
        if (Utils.objectValidator(etAddress2.getText().toString().trim()) && !Pattern.matches("[a-zA-Z0-9, .:/#-]+", etAddress2.getText().toString().trim())) {
            tilAddress2.setError(getString(R.string.non_english_address_error));
            tilAddress2.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.pinkish_red)));
            valid = false;
        }
        // Only the trimmed length is checked here, so exactly six characters are needed: "11001"
        // fails and "110001" passes.
        if (etPincode.getText().toString().trim().length() != 6) {
            tilPincode.setError(getString(R.string.pin_code_must_be_6_digit));
            tilPincode.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.pinkish_red)));
            valid = false;
        }
        if (etContact.getText().toString().trim().length() != 10) {
            tilPhone.setError(getString(R.string.mobile_must_be_10_digit));
            tilPhone.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.pinkish_red)));
            valid = false;
        }
        // A leading zero fails even at the right length, so "0987654321" is rejected with the same
        // ten-digit message.
        if (etContact.getText().toString().trim().startsWith("0")) {
            tilPhone.setError(getString(R.string.mobile_must_be_10_digit));
            tilPhone.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.pinkish_red)));
            valid = false;
        }
        if (spinnerState.getSelectedItemPosition() == 0) {
            tvStateError.setVisibility(View.VISIBLE);
            valid = false;
        }

        if (!valid) {
            // Scrolls to the top so the first error fields are in view.
            findViewById(R.id.sv).scrollTo(0, 0);
        }
        return valid;
    }

    /**
     * Builds the order-address bean returned in edit-order mode. Only the name is trimmed; the
     * phone, address lines, city and pincode are copied as typed.
     */
    private OrderDetailBean.SAddress getAddressBean() {
        OrderDetailBean.SAddress sAddress = new OrderDetailBean.SAddress();
        sAddress.sPhone = etContact.getText().toString();
        String name = etFirstName.getText().toString().trim();
        if (Utils.objectValidator(name)) {
            // Splits on single spaces. The first word becomes the first name and the rest are
            // joined with single spaces, so "A B C" gives "A" and "B C". Doubled spaces produce
            // empty parts that add nothing.
            String[] arr = name.split(" ");
            sAddress.sAddFName = arr[0];
            if (arr.length > 1) {
                String value = "";
                for (int i = 1; i < arr.length; i++) {
                    value = (value + " " + arr[i]).trim();
                }
                sAddress.sAddLName = value;
            } else {
                // A one-word name gets a single space as its last name, not an empty string.
                sAddress.sAddLName = " ";
            }
        }
        sAddress.sAddress1 = etAddress1.getText().toString();
        sAddress.sAddress2 = etAddress2.getText().toString();
        sAddress.sCity = etCity.getText().toString();
        sAddress.sState = Constants.STATES_CODE.get(spinnerState.getSelectedItemPosition());
        sAddress.zipCode = etPincode.getText().toString();
        return sAddress;
    }

    /**
     * Returns the form as an order address with RESULT_OK and closes the screen, with no save to
     * the server.
     */
    private void setAddressAndFinish() {
        OrderDetailBean.SAddress sAddress = getAddressBean();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("extra_address", sAddress);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void doAfterSaveClick() {
        // Nothing is sent unless every field passes. Edit-order mode then only asks the carrier
        // API and never builds the profile save body.
        if (!isValidAddress()) {
            return;
        }
        if (isFromEditOrder) {
            checkPinCodeEligibility(orderId, etPincode.getText().toString());
            return;
        }
        String name = etFirstName.getText().toString().trim();
        // user_id is added only when a stored id exists, so a first-time guest sends none.
        String userId = SharedPrefUtils.getString(AddAddressActivity.this, "user_id", null);
        JSONObject data = new JSONObject();
        try {
            if (Utils.objectValidator(userId)) {
                data.put("user_id", userId);
            }
            data.put("platform", "A");
            data.put("b_firstname", etFirstName.getText().toString().trim());
            data.put("b_address", etAddress1.getText().toString().trim());
            data.put("b_address_2", etAddress2.getText().toString().trim());
            data.put("b_city", etCity.getText().toString().trim());
            data.put("b_state", Constants.STATES_CODE.get(spinnerState.getSelectedItemPosition()).trim());
            data.put("b_zipcode", etPincode.getText().toString().trim());
            data.put("b_phone", etContact.getText().toString().trim());
            data.put("address_name", name);
            data.put("key", "API_KEY_PLACEHOLDER");
            // These read the coordinate keys that onCreate cleared.
            data.put("latitude", SharedPrefUtils.getString(AddAddressActivity.this, "user_address_latitude", ""));
            data.put("longitude", SharedPrefUtils.getString(AddAddressActivity.this, "user_address_longitude", ""));
            // Starts as Other and is replaced only when Home or Office is checked, so with none of
            // the three checked the type is Other.
            String addressType = "Other";
            if (rbHome.isChecked()) {
                addressType = "Home";
            } else if (rbOffice.isChecked()) {
                addressType = "Office";
            }

            data.put("address_type", addressType);

            // The custom type text is sent, untrimmed, only for Other.
            if (rbOther.isChecked()) {
                data.put("address_other_type", etAddressType.getText().toString());
            }

            if (profileId != null) {
                data.put("profile_id", profileId);
            }

            // The guest account fields use the email from the launch extras and the generated
            // password for both password entries.
            if (isGuestLogin) {
                data.put("email", email);
                data.put("password1", password);
                data.put("password2", password);
            }

            data.put("b_firstname", etFirstName.getText().toString().trim());
            data.put("b_address", etAddress1.getText().toString().trim());
            data.put("b_address_2", etAddress2.getText().toString().trim());
            data.put("b_city", etCity.getText().toString().trim());
            data.put("b_state", Constants.STATES_CODE.get(spinnerState.getSelectedItemPosition()).trim());
            data.put("b_zipcode", etPincode.getText().toString().trim());
            // The tracking event is sent before the connectivity check, so it fires even when the
            // save is stopped for being offline.
            trackAddAdressToMoengage(etFirstName.getText().toString().trim(), etAddress1.getText().toString().trim(), etAddress2.getText().toString().trim(), etPincode.getText().toString().trim(), AddAddressActivity.this, etCity.getText().toString().trim());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        if (Utils.checkInternetConnection(this)) {

            try {
                Map<String, String> map = new HashMap<String, String>();
                map.put("myapp.p_info", addAddressInputType);
            } catch (Exception e) {
                Logger.log(e);
            }
            Utils.hideSoftKeyboard(this);
            // Checkout and guest saves go through getCart first, so the pincode is checked against
            // the cart and the refreshed cart is returned. Other saves post at once with a
            // cancelable dialog and no cart.
            if (isFromCheckout || isGuestLogin) {
                getCart("", etPincode.getText().toString(), data.toString());
            } else {
                CustomProgressDialog dialog = CustomProgressDialog.show(this, "", "");
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                addAddress(data.toString(), null, dialog);
            }
        } else {
            Toast.makeText(this, getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends one Add Address event. The area argument is the city and areacode is the pincode, so
     * "Area" holds the city and "Area Code" holds the pincode.
     */
    private void trackAddAdressToMoengage(String fullName, String housno, String Street, String areacode, Context context, String area) {
        JSONObject addAddress = new JSONObject();
        try {
            addAddress.put("Full Name", fullName);
            addAddress.put("Area", area);
            addAddress.put("House No", housno);
            addAddress.put("Street No", Street);
            addAddress.put("Area Code", areacode);
            MoEngageTrack.trackEvent("Add Address", addAddress, (Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("Exception in Add Address Tracking");
        }

    }

    @Override
    public void onStart() {
        // This runs on every start, including coming back from another screen, so the screen and
        // conversion events are reported each time. Any tracking exception is only printed.
        super.onStart();
        try {
            trackAddAddressActivityState();
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("action_type", "Add Address");
            AdWordsRemarketingTracker mAdWordsRemarketingTracker = AdWordsRemarketingTracker.getAdWordsRemarketingTracker(this);
            mAdWordsRemarketingTracker.reportWithConversionId(eventValues);
            GoogleTracker.trackScreen(this, "AddNewAddress");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the pincode service for a city and state code. The city field is always overwritten,
     * but the state changes only when the code is in STATES_CODE. A parse failure or network error
     * leaves both fields as they were.
     */
    public void checkPinCode() {
        NetworkRequest.ResponseListener<String> mResponseListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String responseStr) {
                return responseStr;
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonObj1 = jsonObject.getJSONObject("response");
                    String city = jsonObj1.getString("city_name");
                    String state_code = jsonObj1.getString("code");
                    etCity.setText(city);
                    if (Constants.STATES_CODE.contains(state_code)) {
                        spinnerState.setSelection(Constants.STATES_CODE.indexOf(state_code));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        };

        NetworkRequest mNetworkRequest = new NetworkRequest<>(this, String.class, mResponseListener);
        mNetworkRequest.setRequestMethod(Request.Method.GET);
        // The platform and pincode query parameters are added with "&" straight onto
        // CHECK_PINCODE.
        mNetworkRequest.execute(Constants.ApiUrl.CHECK_PINCODE + "&platform=A" + "&pincode=" + etPincode.getText().toString());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_home:
            case R.id.rb_office:
                // The custom-type field is shown only while Other is the selected type.
                tilAddressType.setVisibility(View.GONE);
                break;
            case R.id.rb_other:
                tilAddressType.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_save:
                // While the last cart check found the pincode unserviceable, save only moves focus
                // to the pincode field and scrolls up, so the user must enter another pincode
                // first.
                if (isPincodeServiceable) {
                    doAfterSaveClick();
                } else {
                    etPincode.requestFocus();
                    findViewById(R.id.sv).scrollTo(0, 0);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The cancel result is set before finish so the caller gets is_finish. This case
                // has no break, but it is the only case, so control still reaches the super call.
                finishCheckoutScreen();
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void trackAddAddressActivityState() {
        String lastLogin = SharedPrefUtils.getString(AddAddressActivity.this, "last_login_type", Constants.LastLoginType.SHOPCLUES.toString());
        String email = SharedPrefUtils.getString(AddAddressActivity.this, "email", "");

    }

    @Override
    public void onBackPressed() {
        // The result must be set before the super call, which finishes the activity.
        finishCheckoutScreen();
        super.onBackPressed();
    }

    private void finishCheckoutScreen() {
        Intent returnIntent = new Intent();
        // Passes the caller's is_finish extra back unchanged, defaulting to false, with
        // RESULT_CANCELED.
        returnIntent.putExtra("is_finish", getIntent().getBooleanExtra("is_finish", false));
        setResult(Activity.RESULT_CANCELED, returnIntent);
    }

    /**
     * Asks the carrier API whether the new pincode can serve this order. A success reply returns
     * the address and finishes the screen. A zero or missing status, or any message other than
     * "Success", shows the not-serviceable error and keeps the screen open.
     */
    private void checkPinCodeEligibility(String orderId, String pincode) {
        final CustomProgressDialog dialog = CustomProgressDialog.show(this, "", "");
        NetworkRequest mNetworkRequest = new NetworkRequest<>(this, new NetworkRequest.ResponseListener<JSONObject>() {
            @Override
            public JSONObject parseData(String responseStr) throws JSONException {
                return new JSONObject(responseStr);
            }

            @Override
            public void onResponse(JSONObject response) {
                // JsonUtils.getInt defaults to 0 here, so a reply with no status counts as not
                // serviceable.
                if (JsonUtils.getInt("status", response, 0) == 0) {
                    tilPincode.setError("Pincode is not serviceable");
                } else {
                    String message = JsonUtils.getString("message", response, "");
                    if (message.equalsIgnoreCase("Success")) {
                        setAddressAndFinish();
                    } else {
                        tilPincode.setError("Pincode is not serviceable");
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError(VolleyError error) {
                // A network or server error still returns the address and finishes, so in that
                // case the edit goes through without a serviceability answer.
                setAddressAndFinish();
                dialog.dismiss();
            }
        });

        mNetworkRequest.setRequestMethod(Request.Method.GET);
        mNetworkRequest.setSoaRequest(true);
        // The URL is built from the order id, with the new pincode sent as source_zipcode and a
        // fixed shipment_type.
        mNetworkRequest.execute(new SOAUrlBuilder().getCarrierApiUrl(orderId) + "&source_zipcode=" + pincode + "&shipment_type=3");
    }
}
