/*
 * Continue validates the typed email, then verifyEmailId POSTs it with an encoded device id to the
 * link-email endpoint. MyNetworkResponse turns the JSON reply into either "success" or a message,
 * toasting server messages itself on the UI thread. On "success" it opens OTP verification for
 * result, carrying the cart and login flags read from the launching intent. When that screen
 * returns data whose status is success, this activity passes the data back as RESULT_OK and
 * finishes. Typing in the field clears any shown error.
 */
package com.fenvovel.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SOAUrlBuilder;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for an email id to link with the Facebook login and sends it to the server.
 * Shows a {@link VerifyOtpActivity} after success response.
 */
public class FbLinkEmailActivity extends ShopcluesBaseActivity implements View.OnClickListener {

    private static final String SCREEN_NAME = "FB Link Email";
    /**
     * Trimmed email captured at validation and reused when building the OTP intent.
     */
    private String emailId;
    private CustomProgressDialog progressDialog;
    private EditText etEmailId;
    private TextInputLayout tilEmailId;
    /**
     * Written by parseNetworkResponse, read by its toast Runnables, and returned as the parse
     * result.
     */
    private String toastMessage;
    /**
     * Read from the launching intent and forwarded unchanged to the OTP screen.
     */
    private CartBean cartBean;
    private boolean isFromCart;
    private boolean isFromLogin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb_link_email);
        if (getIntent() != null) {
            isFromCart = getIntent().getBooleanExtra("extra_is_from_cart", false);
            cartBean = getIntent().getParcelableExtra("extra_cart");
            isFromLogin = getIntent().getBooleanExtra("is_from_login", false);
        }
        try {
            setToolBar("Email Required");
            // Toolbar setup is wrapped so a missing action bar is only logged.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_fb);
        } catch (Exception e) {
            Logger.log(e);
        }
        etEmailId = (EditText) findViewById(R.id.et_emailid);
        tilEmailId = (TextInputLayout) findViewById(R.id.til_emailid);
        Button btnContinue = (Button) findViewById(R.id.btn_continue);
        btnContinue.setOnClickListener(this);
        etEmailId.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                checkValidation();
                break;
            default:
                break;
        }
    }

    private void checkValidation() {
        Utils.hideSoftKeyboard(this);
        // Input that is empty after trimming gets the empty-email error; otherwise the format
        // check runs, and a request is sent only when both pass.
        emailId = etEmailId.getText().toString().trim();
        if (emailId.length() == 0) {
            tilEmailId.setError(getString(R.string.error_email_cannot_be_empty));
        } else if (!Utils.validateEmail(emailId)) {
            tilEmailId.setError(getString(R.string.error_invalid_emailid));
        } else {
            verifyEmailId(emailId);
        }
    }

    private void verifyEmailId(String emailId) {
        // The non-cancelable dialog blocks input until onResponse or onError dismisses it.
        progressDialog = new CustomProgressDialog(this);
        progressDialog.show();
        progressDialog.setCancelable(false);
        JSONObject object = new JSONObject();
        SOAUrlBuilder url = new SOAUrlBuilder();
        String linkEmailUrl = url.getFbLinkEmailUrl();
        try {
            object.put("key", "YOUR_API_KEY");
            object.put("email", emailId);
            object.put("android_id", CommonUtils.encodeToBase64(Utils.getAndroidId(this)));
        } catch (Exception e) {
            Logger.log(e);
        }
        NetworkRequest<String> request = new NetworkRequest<>(FbLinkEmailActivity.this, String.class,
                new MyNetworkResponse());
        request.setRequestMethod(Request.Method.POST);
        request.setBody(object.toString());
        request.setRetry(true);
        request.setSoaRequest(true);
        request.execute(linkEmailUrl);
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Clears the error on any edit so a stale message does not stay under corrected input.
            tilEmailId.setError(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Expects a "status" string extra from the returned activity; any result that has data
            // is checked, whatever the request or result code.
            String statusCode = data.getStringExtra("status");
            // Only a success status passes the data back as RESULT_OK and closes; otherwise the
            // user stays on this screen.
            if (statusCode.equalsIgnoreCase("success")) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    class MyNetworkResponse implements NetworkRequest.ResponseListener<String> {
        private String type;

        @Override
        public String parseData(String string) {
            // Null input and JSON parse errors both yield the generic error text, which onResponse
            // treats as not successful.
            if (string != null) {
                try {
                    return parseNetworkResponse(string);
                } catch (JSONException e) {
                    Logger.log(e);
                }
            }
            return "Error In Verifying Email";
        }

        @Override
        public void onResponse(String message) {
            CustomProgressDialog.dismiss(progressDialog);
            // Only the exact string "success" moves on; any other value just leaves the screen
            // open with the dialog dismissed.
            if ("success".equals(message)) {
                Intent otpIntent = new Intent(FbLinkEmailActivity.this, VerifyOtpActivity.class);
                // Opens OTP verification in mode 5 flagged as a Facebook email link; its result
                // returns to onActivityResult with request code 106.
                otpIntent.putExtra("verify_otp_type", 5);
                otpIntent.putExtra("is_from_fb_email_link", true);
                otpIntent.putExtra("extra_is_from_cart", isFromCart);
                otpIntent.putExtra("is_from_login", isFromLogin);
                otpIntent.putExtra("extra_cart", cartBean);
                otpIntent.putExtra("user_login", emailId);
                startActivityForResult(otpIntent, 106);
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
            }
        }

        @Override
        public void onError(VolleyError volleyError) {
            CustomProgressDialog.dismiss(progressDialog);
            // Picks the toast text by connectivity: a server error if the device is online, a
            // no-connection message otherwise.
            if (Utils.checkInternetConnection(FbLinkEmailActivity.this)) {
                Toast.makeText(FbLinkEmailActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(FbLinkEmailActivity.this, getString(R.string.noInternetConn), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Parses the link email response; returns "success" or the message to show.
         */
        private String parseNetworkResponse(String jsonData) throws JSONException {
            JSONArray jsonArrayErrors;
            JSONObject parseData = new JSONObject(jsonData);
            String status = JsonUtils.getString("status", parseData);
            // Defaults to the top-level message; the branches below may replace it.
            toastMessage = JsonUtils.getString("message", parseData);
            // On fail, the message of the last entry in extra.errors is used; for example, with
            // two errors, index 1 is taken.
            if (status != null && "fail".equals(status)) {
                final JSONObject jsonExtra = JsonUtils.getJsonObject("extra", parseData);
                if (jsonExtra != null) {
                    jsonArrayErrors = JsonUtils.getJsonArray("errors", jsonExtra);
                    if (jsonArrayErrors != null && jsonArrayErrors.length() > 0) {
                        int arrayLength = jsonArrayErrors.length();
                        toastMessage = jsonArrayErrors.getJSONObject(arrayLength - 1).getString("message");
                        // The toast is posted through runOnUiThread and reads the field when it
                        // runs, so it shows the value current at that moment.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(FbLinkEmailActivity.this, toastMessage, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            } else if (status != null && "success".equals(status)) {
                // On success, the message of the first misc_data entry, if any, is toasted, and
                // the result becomes "success" only when a data object is present.
                JSONObject jsonObjectData = JsonUtils.getJsonObject("data", parseData);
                if (jsonObjectData != null) {
                    jsonArrayErrors = JsonUtils.getJsonArray("misc_data", jsonObjectData);
                    if (jsonArrayErrors != null && jsonArrayErrors.length() > 0) {
                        final String message = jsonArrayErrors.getJSONObject(0).getString("message");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(FbLinkEmailActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    //returning response
                    toastMessage = "success";
                }
            }
            // Unless the success branch found a data object, this returns the server message as
            // set above.
            return toastMessage;
        }
    }
}
