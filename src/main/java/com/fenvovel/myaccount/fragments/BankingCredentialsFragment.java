/*
 * Verifies the user before AddNewBankAccountFragment opens, by either an OTP or the account
 * password, as chosen in a radio group. Choosing OTP, or tapping resend, posts a send-OTP request
 * built from the stored email, phone and user id. The verify button then posts either the typed
 * code or the typed password, depending on which radio button is checked at that moment. On a
 * passing response the fragment adds AddNewBankAccountFragment on top of itself in
 * container_fragment and forwards its own arguments. Feedback appears in the TextInputLayout error
 * slot, which a text watcher clears on every edit, and in toasts.
 */
package com.fenvovel.myaccount.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SOAUrlBuilder;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own listener for the radio group and for three clickable views, so onClick has to
 * tell them apart by view id.
 */
public class BankingCredentialsFragment extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    RadioGroup radioGroupBankingDetails;

    RadioButton radioButtonEnterOtp, radioButtonEnterPassword;

    TextInputLayout tilEnterPassword;

    EditText etEnterPassword;

    TextView tvResendOtp, btnLogin;

    /**
     * Arguments read in onCreate and passed unchanged to AddNewBankAccountFragment after either
     * verification path succeeds; null if none were supplied.
     */
    private Bundle bundle;

    ImageView ivShowPassword;
    /**
     * Toggle for the show-password icon. When it is true, the next tap reveals the text and sets
     * it false; otherwise the tap masks the text and sets it true. It starts false, so the first
     * tap masks.
     */
    private boolean isChecked = false;

    /**
     * Shared by executeSendOtpRequest and passwordVerify. Each call replaces it, and their
     * callbacks dismiss whatever dialog the field holds when the response arrives.
     */
    private CustomProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once here, so the arguments are ready before either verification path forwards
        // them.
        bundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.banking_details_login_otp, container, false);

        radioGroupBankingDetails = (RadioGroup) view.findViewById(R.id.radiogrp_banking_details);
        radioButtonEnterOtp = (RadioButton) view.findViewById(R.id.rg_bankingdetails_otp);
        radioButtonEnterPassword = (RadioButton) view.findViewById(R.id.rg_bankingdetails_pwd);
        etEnterPassword = (EditText) view.findViewById(R.id.et_bankingdetails_enterpwd);
        tilEnterPassword = (TextInputLayout) view.findViewById(R.id.til_bankingdetails_enterpwd);
        tvResendOtp = (TextView) view.findViewById(R.id.tv_bankingdetails_resendotp);
        btnLogin = (TextView) view.findViewById(R.id.btn_bankingdetails_verify);

        radioGroupBankingDetails.setOnCheckedChangeListener(this);
        tvResendOtp.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        ivShowPassword = (ImageView) view.findViewById(R.id.img_show_pass);
        ivShowPassword.setOnClickListener(this);
        // Any edit clears the error slot. That slot also holds the "OTP sent to" notice, so the
        // notice disappears as soon as the user types.
        etEnterPassword.addTextChangedListener(new MyTextWatcher());
        return view;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Masks the field on every mode switch, whatever state the eye toggle is in.
        etEnterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        if (checkedId == R.id.rg_bankingdetails_otp) {
            tilEnterPassword.setError(null);
            tilEnterPassword.setHint("Enter OTP");
            etEnterPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            tvResendOtp.setVisibility(View.VISIBLE);
            ivShowPassword.setVisibility(View.GONE);
            // Selecting OTP mode sends a code at once. The setText below fires MyTextWatcher and
            // clears the error slot; the "OTP sent" notice is posted only once the response has
            // been parsed.
            executeSendOtpRequest();
            etEnterPassword.setText("");
        } else if (checkedId == R.id.rg_bankingdetails_pwd) {
            tilEnterPassword.setError(null);
            tilEnterPassword.setHint("Enter Password");
            // Password mode uses text input with the password variation and shows the eye icon;
            // nothing is sent until verify is tapped.
            etEnterPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            tvResendOtp.setVisibility(View.GONE);
            ivShowPassword.setVisibility(View.VISIBLE);
            etEnterPassword.setText("");
        }
    }

    /**
     * Posts the send-OTP request. The dialog cannot be cancelled, so the user cannot act until
     * onResponse or onError dismisses it.
     */
    private void executeSendOtpRequest() {
        progressDialog = new CustomProgressDialog(getActivity());
        progressDialog.show();
        progressDialog.setCancelable(false);
        NetworkRequest.ResponseListener responseListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(final String response) {
                // The UI is updated only for a status of "200", compared ignoring case. Any other
                // status, or a malformed body, is ignored or logged, and the raw response is still
                // returned.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = JsonUtils.getString("status", jsonObject);

                        if (status != null) {
                            if (status.equalsIgnoreCase("200")) {

                                // Posted with runOnUiThread so the label is set on the main
                                // thread, whatever thread parseData runs on.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            String email = SharedPrefUtils.getString(getActivity(), "email", "");
                                            String mobileNo = SharedPrefUtils.getString(getActivity(), "phone", "");
                                            // When the phone number passes Utils.objectValidator,
                                            // the notice names both targets as email/phone;
                                            // otherwise it names only the email. Black text in the
                                            // error slot makes it read as a notice.
                                            if (Utils.objectValidator(mobileNo)) {
                                                tilEnterPassword.setError(Html.fromHtml("<font color='black'>Please enter the OTP sent to " + "<b>" + email + "/" + mobileNo + "</b>" + "</font>"));
                                            } else {
                                                tilEnterPassword.setError(Html.fromHtml("<font color='black'>Please enter the OTP sent to " + "<b>" + email + "</b>" + "</font>"));
                                            }
                                        } catch (Exception e) {
                                            Logger.log(e);
                                        }
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }

                }
                return response;
            }

            @Override
            public void onResponse(String response) {
                CustomProgressDialog.dismiss(progressDialog);
            }

            @Override
            public void onError(VolleyError err) {
                CustomProgressDialog.dismiss(progressDialog);
            }
        };

        // The body identifies the user by the stored user_id and lists the email and phone to
        // deliver to; missing preferences default to empty strings. otp_length and otp_expiry are
        // fixed values.
        JSONObject jsonObject = new JSONObject();
        String email = SharedPrefUtils.getString(getActivity(), "email", "");
        String mobileNo = SharedPrefUtils.getString(getActivity(), "phone", "");
        String userId = SharedPrefUtils.getString(getActivity(), "user_id", "");
        try {
            jsonObject.put("domain", "user");
            jsonObject.put("module", "bank");
            jsonObject.put("type", "user_id");
            jsonObject.put("value", userId);
            jsonObject.put("platform", "A");
            jsonObject.put("otp_length", 4);
            jsonObject.put("otp_expiry", 3600);

            JSONObject jsonEmail = new JSONObject();
            jsonEmail.put("to", email);
            jsonObject.put("email", jsonEmail);

            JSONObject jsonPhone = new JSONObject();
            jsonPhone.put("phone", mobileNo);
            jsonObject.put("sms", jsonPhone);
        } catch (Exception e) {
            // A failed put is only logged, and the request is still sent with whatever fields were
            // added before it.
            Logger.log(e);
        }
        NetworkRequest NetworkRequest = new NetworkRequest(getActivity(), String.class, responseListener);
        NetworkRequest.setRequestMethod(Request.Method.POST);
        NetworkRequest.setBody(jsonObject.toString());
        NetworkRequest.setSecureRequest(true);
        NetworkRequest.execute(Constants.ApiUrl.SEND_OTP);
    }

    @Override
    public void onClick(View view) {
        // The three id checks are separate ifs, but a view has one id, so each tap runs at most
        // one branch.
        if (view.getId() == R.id.tv_bankingdetails_resendotp) {
            executeSendOtpRequest();
        }

        if (view.getId() == R.id.btn_bankingdetails_verify) {
            // The action follows the radio button checked now; if neither is checked, nothing is
            // sent.
            int checkedId = radioGroupBankingDetails.getCheckedRadioButtonId();
            if (checkedId == R.id.rg_bankingdetails_otp) {
                executeOtpVerificationRequest();
            } else if (checkedId == R.id.rg_bankingdetails_pwd) {
                passwordVerify();
            }
        }
        if (view.getId() == R.id.img_show_pass) {
            // Trace: isChecked true → set false, eye icon, text shown; isChecked false → set true,
            // crossed icon, text masked.
            if (isChecked) {
                isChecked = false;
                ivShowPassword.setImageResource(R.drawable.ic_visibility);
                etEnterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Keeps the cursor after the last character once the display changes, e.g. at 8
                // for an 8-character entry.
                etEnterPassword.setSelection(etEnterPassword.getText().length());
            } else {
                isChecked = true;
                ivShowPassword.setImageResource(R.drawable.ic_visibility_pass_off);
                etEnterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etEnterPassword.setSelection(etEnterPassword.getText().length());
            }
        }
    }

    private void executeOtpVerificationRequest() {
        // Uses a local dialog rather than the shared field, so this request's callbacks always
        // dismiss the dialog they opened.
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(getActivity(), "", "Verifying Please wait...");
        NetworkRequest.ResponseListener responseListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                CustomProgressDialog.dismiss(progressDialog);
                // Status "200" hides the keyboard and opens AddNewBankAccountFragment. Any other
                // status shows the server message, or a fixed prompt when the message fails
                // Utils.objectValidator. A missing status shows nothing.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = JsonUtils.getString("status", jsonObject);
                        String message = JsonUtils.getString("message", jsonObject);

                        if (status != null) {
                            if (status.equalsIgnoreCase("200")) {
                                Utils.hideSoftKeyboard(getActivity());
                                AddNewBankAccountFragment addNewBankAccountFragment = new AddNewBankAccountFragment();
                                addNewBankAccountFragment.setArguments(bundle);
                                // add, not replace, keeps this fragment under the new one, and the
                                // back-stack entry named after AddNewBankAccountFragment lets Back
                                // return here.
                                getActivity().getSupportFragmentManager().beginTransaction().
                                        add(R.id.container_fragment, addNewBankAccountFragment).addToBackStack(AddNewBankAccountFragment.class.getName()).commit();
                            } else {
                                if (Utils.objectValidator(message)) {
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), "Please enter the correct OTP.", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }

                }
            }

            @Override
            public void onError(VolleyError err) {
                CustomProgressDialog.dismiss(progressDialog);
                // Checks connectivity after the error to tell an offline device apart from a
                // server failure.
                if (Utils.checkInternetConnection(getActivity())) {
                    Toast.makeText(getActivity(), getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.noInternetConn), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public String parseData(String res) {
                return res;
            }
        };

        JSONObject jsonObject = new JSONObject();
        // The input is trimmed before sending, e.g. " 1234 " becomes "1234"; a blank field is sent
        // as an empty string.
        String otp = (!etEnterPassword.getText().toString().trim().isEmpty() ? etEnterPassword.getText().toString().trim() : "");
        String userId = SharedPrefUtils.getString(getActivity(), "user_id", "");
        try {
            jsonObject.put("platform", "A");
            jsonObject.put("otp", otp);
            jsonObject.put("module", "bank");
            jsonObject.put("type", "user_id");
            jsonObject.put("value", userId);
        } catch (Exception e) {
            Logger.log(e);
        }
        NetworkRequest NetworkRequest = new NetworkRequest(getActivity(), String.class, responseListener);
        NetworkRequest.setRequestMethod(Request.Method.POST);
        NetworkRequest.setBody(jsonObject.toString());
        NetworkRequest.setSecureRequest(true);
        NetworkRequest.execute(Constants.ApiUrl.VERIFY_OTP_ADD_BANK);
    }

    /**
     * Checks the typed password against the login URL from SOAUrlBuilder. parseData reduces the
     * reply to a short string, and onResponse opens AddNewBankAccountFragment only when that
     * string is exactly "success".
     */
    private void passwordVerify() {
        progressDialog = new CustomProgressDialog(getActivity());
        progressDialog.show();
        progressDialog.setCancelable(false);
        NetworkRequest.ResponseListener responseListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String response) {
                // Cases: status "success" → "success"; status "fail" → "fail"; any other status →
                // the message field's value; a parse error before message is read → "fail".
                String parsedData = "fail";
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = JsonUtils.getString("status", jsonObject);
                    parsedData = JsonUtils.getString("message", jsonObject);

                    if (status != null) {
                        if ("fail".equals(status)) {
                            JSONObject jsonExtra = JsonUtils.getJsonObject("extra", jsonObject);
                            if (jsonExtra != null) {
                                final JSONArray errorsArray = JsonUtils.getJsonArray("errors", jsonExtra);
                                if (errorsArray != null && errorsArray.length() > 0) {
                                    int arrayLen = errorsArray.length();
                                    // Takes the last error's message but shows it under the field
                                    // only when there is exactly one error. With two or more,
                                    // nothing is shown.
                                    final String message = errorsArray.getJSONObject(arrayLen - 1).getString("message");
                                    if (arrayLen == 1) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    tilEnterPassword.setError(message);
                                                } catch (Exception e) {
                                                    Logger.log(e);
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                            // Every "fail" status collapses to "fail", whether or not an error was
                            // displayed.
                            parsedData = "fail";
                            return parsedData;
                        } else if ("success".equals(status)) {
                            parsedData = "success";
                            return parsedData;
                        }
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
                // Reached for statuses other than fail or success, and after an exception once
                // message has been read; in both cases it returns the message value, which may be
                // null.
                return parsedData;
            }

            @Override
            public void onResponse(String response) {
                CustomProgressDialog.dismiss(progressDialog);
                if (response != null) {
                    // Any result other than "success" only closes the dialog, so an error label
                    // set in parseData is the only feedback.
                    if ("success".equals(response)) {
                        AddNewBankAccountFragment addNewBankAccountFragment = new AddNewBankAccountFragment();
                        addNewBankAccountFragment.setArguments(bundle);
                        getActivity().getSupportFragmentManager().beginTransaction().
                                add(R.id.container_fragment, addNewBankAccountFragment).addToBackStack(AddNewBankAccountFragment.class.getName()).commit();
                    }
                }
            }

            @Override
            public void onError(VolleyError err) {
                CustomProgressDialog.dismiss(progressDialog);
            }
        };

        // The password is sent after Utils.getSignature, not as typed, and the Android id is
        // Base64-encoded through CommonUtils. user_login comes from the stored email.
        JSONObject jsonObject = new JSONObject();
        String loginWithPasswordUrl = new SOAUrlBuilder().getLoginWithPasswordUrl();
        try {
            jsonObject.put("key", "YOUR_API_KEY");
            jsonObject.put("user_login", SharedPrefUtils.getString(getActivity(), "email", ""));
            jsonObject.put("password", Utils.getSignature(etEnterPassword.getText().toString().trim()));
            jsonObject.put("android_id", CommonUtils.encodeToBase64(Utils.getAndroidId(getActivity())));
        } catch (Exception e) {
            Logger.log(e);
        }
        NetworkRequest NetworkRequest = new NetworkRequest(getActivity(), String.class, responseListener);
        NetworkRequest.setRequestMethod(Request.Method.POST);
        NetworkRequest.setBody(jsonObject.toString());
        // Unlike the OTP calls, this request turns on retry and the SOA flag instead of
        // setSecureRequest.
        NetworkRequest.setRetry(true);
        NetworkRequest.setSoaRequest(true);
        NetworkRequest.execute(loginWithPasswordUrl);
    }

    /**
     * Only afterTextChanged does any work. It clears the error slot on every change, including the
     * setText("") calls in onCheckedChanged.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            tilEnterPassword.setError(null);
        }
    }

}
