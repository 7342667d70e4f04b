/*
 * Collects a ten-digit phone number, sends it to the update-phone endpoint and moves on to OTP
 * verification. onCreate records which flow opened the screen through a set of boolean extras and
 * pre-fills the last stored number. Submitting validates the input, then posts it.
 * MyNetworkResponse parses the reply into either "success" or a message to show. On success the
 * number is saved and VerifyOtpActivity starts with the same flags passed on. Skip and back both
 * go through takeToHome, which picks a result code from the flags and finishes.
 */
package com.fenvovel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SOAUrlBuilder;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePhoneNoActivity extends ShopcluesBaseActivity implements View.OnClickListener {
    private EditText         etUpdatePhone;
    private boolean           isFromLogin;
    /**
     * Each flag selects a branch in takeToHome and is forwarded to the OTP screen; all default to
     * false.
     */
    private boolean           isFromCart, isFromResale, isFromReferalScreen, isFromPDPGetLikesInvite, isFromPDPGetLikerList, isFromPDPGetLikeNow;
    private CartBean          cartBean;
    private TextInputLayout   tilUpdatePhone;
    private CustomProgressDialog progressDialog;
    private TextView tvSkip;
    /**
     * These two flags are only forwarded to the OTP screen; takeToHome does not read them.
     */
    private boolean           isFromHomeLikeNow, isFromHomeLikeVerifyPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_update_phone);

        setToolBar("Update Your Phone");

        // Without extras every flag stays false and cartBean stays null, so takeToHome falls to
        // the plain RESULT_OK branch.
        if (getIntent() != null && getIntent().getExtras() != null) {
            isFromCart = getIntent().getBooleanExtra("extra_is_from_cart", false);
            cartBean = getIntent().getParcelableExtra("extra_cart");
            isFromLogin = getIntent().getBooleanExtra("is_from_login", false);

            isFromResale = getIntent().getBooleanExtra("is_from_c2b", false);
            isFromReferalScreen = getIntent().getBooleanExtra("is_from_register_now_n_earn", false);
            isFromPDPGetLikesInvite = getIntent().getBooleanExtra("is_from_get_friends_like_invite", false);
            isFromPDPGetLikerList = getIntent().getBooleanExtra("is_from_get_friends_liker_list", false);
            isFromPDPGetLikeNow = getIntent().getBooleanExtra("is_from_get_friends_like_now", false);
            isFromPDPGetLikesInvite = getIntent().getBooleanExtra("is_from_get_friends_like_invite", false);
            isFromPDPGetLikerList = getIntent().getBooleanExtra("is_from_get_friends_liker_list", false);
            isFromPDPGetLikeNow = getIntent().getBooleanExtra("is_from_get_friends_like_now", false);

            isFromHomeLikeNow = getIntent().getBooleanExtra("is_from_home_like_now", false);
            isFromHomeLikeVerifyPhone = getIntent().getBooleanExtra("is_from_home_like_verify_phone", false);
        }

        tilUpdatePhone = (TextInputLayout) findViewById(R.id.til_update_phone);
        etUpdatePhone = (EditText) findViewById(R.id.et_update_phone);

        etUpdatePhone.addTextChangedListener(new MyTextWatcher());
        // Pre-fills the number saved after the last successful update and puts the cursor after
        // it.
        String mobile = SharedPrefUtils.getString(this, "phone", "").trim();
        if (mobile.length() > 0) {
            etUpdatePhone.setText(mobile);
            etUpdatePhone.setSelection(etUpdatePhone.getText().length());
        }
        findViewById(R.id.tv_update_phone).setOnClickListener(this);

        tvSkip = (TextView) findViewById(R.id.tv_skip);
        tvSkip.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackUpdateMobileState("Update mobile");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_update_phone:
                checkValidation();
                break;
            case R.id.tv_skip:
                takeToHome();
                break;
        }
    }

    /**
     * Leaves without verifying, choosing the result from the entry flags. Keyboard hiding and the
     * profile refresh are each wrapped in their own try, so a failure in either one is only logged
     * and the result is still set.
     */
    private void takeToHome() {
        try {
            Utils.hideSoftKeyboard(this);
        } catch (Exception e) {
            Logger.log(e);
        }

        //Updating profile data
        if (SharedPrefUtils.getBoolean(this, "login_status_new", false)) {
            // A profile refresh is requested only when the stored login flag is true.
            try {
                EventManager.getInstance().fireEvent("request_profile_data", "");
            } catch (Exception e) {
                Logger.log(e);
            }
        }

        Intent intentData = new Intent();
        // The checks run in order and the first true flag wins; cart, resale and referral callers
        // all get RESULT_OK with status "success".
        if (isFromCart) {
            intentData.putExtra("status", "success");
            setResult(RESULT_OK, intentData);
        } else if (isFromResale) {
            intentData.putExtra("status", "success");
            setResult(RESULT_OK, intentData);
            EventManager.getInstance().fireEvent("c2blogin", "");
        } else if (isFromReferalScreen) {
            intentData.putExtra("status", "success");
            setResult(RESULT_OK, intentData);
        } else if (isFromPDPGetLikerList || isFromPDPGetLikesInvite || isFromPDPGetLikeNow) {
            if (isFromPDPGetLikerList) {
                setResult(111, intentData);
            } else if (isFromPDPGetLikesInvite) {
                setResult(110, intentData);
            } else if (isFromPDPGetLikeNow) {
                setResult(112, intentData);
            }
        } else {
            // Here no data intent is attached, unlike the branches above.
            setResult(RESULT_OK);
        }

        finish();
    }

    /**
     * Empty input gets the "cannot be empty" error. Anything that is not exactly ten ASCII digits
     * gets "invalid": "98765" fails, and so does "98765 43210" because the inner space is not a
     * digit. Only valid input reaches the network call.
     */
    private void checkValidation() {
        Utils.hideSoftKeyboard(this);

        String mobile_number = etUpdatePhone.getText().toString().trim();

        if (mobile_number.length() == 0) {
            tilUpdatePhone.setError(getString(R.string.error_mobile_cannot_be_empty));
        } else if (!mobile_number.matches("^[0-9]*$") || !mobile_number.matches("[0-9]{10}")) {
            tilUpdatePhone.setError(getString(R.string.error_invalid_mobile));
        } else {
            updatePhoneNumber();
        }
    }

    /**
     * Shows a progress dialog that the user cannot cancel; it is dismissed in both onResponse and
     * onError. The body sends the stored user_id and the typed number, with passwordmandatory "0"
     * and an empty password.
     */
    private void updatePhoneNumber() {
        progressDialog = new CustomProgressDialog(this);
        progressDialog.show();
        progressDialog.setCancelable(false);

        JSONObject object = new JSONObject();
        SOAUrlBuilder     soaUrlBuilder  = new SOAUrlBuilder();
        String            updatePhoneUrl = soaUrlBuilder.getUpdatePhoneSendOTPUrl();
        try {
            object.put("user_id", SharedPrefUtils.getString(this, "user_id", ""));
            object.put("phone", etUpdatePhone.getText().toString().trim());
            object.put("passwordmandatory", "0");
            object.put("password", "");
        } catch (Exception e) {
            Logger.log(e);
        }

        // MyNetworkResponse converts the raw body in parseData, then the result is delivered to
        // onResponse or onError.
        NetworkRequest networkRequest = new NetworkRequest<>(this, String.class,
                new MyNetworkResponse());
        networkRequest.setRequestMethod(Request.Method.POST);
        networkRequest.setBody(object.toString());
        networkRequest.setSoaRequest(true);
        networkRequest.execute(updatePhoneUrl);
    }

    /**
     * Turns the endpoint's JSON reply into a single string: "success", or a message to show the
     * user.
     */
    class MyNetworkResponse implements NetworkRequest.ResponseListener<String> {
        @Override
        public String parseData(String jsonString) {

            try {
                if (jsonString != null) {
                    String parsedJson = parseNetworkResponse(jsonString);
                    if (parsedJson != null) {
                        return parsedJson;
                    }
                }
            } catch (JSONException e) {
                Logger.log(e);
            }

            return "Error in Update Phone";
        }

        @Override
        public void onResponse(String string) {
            CustomProgressDialog.dismiss(progressDialog);
            // Only the exact sentinel "success" moves on to OTP verification; any other string is
            // shown as a toast and the user stays on this screen.
            if (string.equals("success")) {
                trackUpdateMobileSuccess();
                replaceScreen();
            } else {
                Toast.makeText(UpdatePhoneNoActivity.this, string, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(VolleyError error) {
            CustomProgressDialog.dismiss(progressDialog);
            // The connectivity check chooses between the server-error text and the no-connection
            // text.
            if (Utils.checkInternetConnection(UpdatePhoneNoActivity.this)) {
                Toast.makeText(UpdatePhoneNoActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(UpdatePhoneNoActivity.this, getString(R.string.noInternetConn), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Returns the top-level "message" by default. On "fail" it returns the first entry of
         * extra.errors when present: for example,
         * {"status":"fail","extra":{"errors":[{"message":"X"}]}} gives "X". On "success" it
         * returns "success".
         */
        private String parseNetworkResponse(String jsonData) throws JSONException {
            JSONObject object  = new JSONObject(jsonData);
            String     status  = JsonUtils.getString("status", object);
            String     message = JsonUtils.getString("message", object);


            if (status != null && "fail".equals(status)) {
                JSONObject extra = JsonUtils.getJsonObject("extra", object);
                if (extra != null) {
                    JSONArray errorArray = JsonUtils.getJsonArray("errors", extra);
                    if (errorArray != null && errorArray.length() > 0) {
                        message = errorArray.getJSONObject(0).getString("message");
                    }
                }

            } else if (status != null && "success".equals(status)) {
                // Saved only on success, so the next visit pre-fills the accepted number.
                SharedPrefUtils.setString(UpdatePhoneNoActivity.this, "phone", etUpdatePhone.getText().toString().trim());
                message = "success";
            }
            return message;
        }
    }

    /**
     * Starts OTP verification for the new number with verify_otp_type 3. It always sets
     * is_from_login and is_from_update_phone to true, and the caller's flags and cart are passed
     * on unchanged.
     */
    private void replaceScreen() {
        Utils.hideSoftKeyboard(UpdatePhoneNoActivity.this);
        Intent intent = new Intent(UpdatePhoneNoActivity.this, VerifyOtpActivity.class);
        intent.putExtra("user_login", etUpdatePhone.getText().toString().trim());
        intent.putExtra("verify_otp_type", 3);
        intent.putExtra("extra_is_from_cart", isFromCart);
        intent.putExtra("extra_cart", cartBean);
        intent.putExtra("is_from_update_phone", true);
        intent.putExtra("is_from_login", true);
        intent.putExtra("is_from_register_now_n_earn", isFromReferalScreen);

        intent.putExtra("is_from_get_friends_liker_list", isFromPDPGetLikerList);
        intent.putExtra("is_from_get_friends_like_invite", isFromPDPGetLikesInvite);
        intent.putExtra("is_from_get_friends_like_now", isFromPDPGetLikeNow);

        intent.putExtra("is_from_home_like_now", isFromHomeLikeNow);
        intent.putExtra("is_from_home_like_verify_phone", isFromHomeLikeVerifyPhone);

        // onActivityResult does not check the 104 request code.
        startActivityForResult(intent, 104);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a returned status of "success" closes this screen, passing the OTP screen's data up
        // as RESULT_OK. Other results leave the user here to edit the number.
        if (data != null && data.getStringExtra("status").equalsIgnoreCase("success")) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back therefore sets a result and finishes exactly as Skip does.
        takeToHome();
    }

    private void trackUpdateMobileState(final String updateMobile) {


    }

    private void trackUpdateMobileSuccess() {


    }

    private class MyTextWatcher implements TextWatcher {

        public MyTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit clears the error shown under the field.
            tilUpdatePhone.setError(null);
        }
    }
}
