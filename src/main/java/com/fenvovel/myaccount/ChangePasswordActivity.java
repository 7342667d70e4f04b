/*
 * Runs the change-password screen, which is used both for setting a new password after a
 * forgot-password flow and for updating it from the profile. onCreate reads entry flags from the
 * launching intent, and those flags decide which fields show, which request is built and where the
 * user goes afterwards. The reset button runs checkPasswordValidation, then validation, then
 * changePassword. MyNetworkResponse turns the server reply into a "success" token or a message to
 * show. On success, a profile update logs the user out and finishes; otherwise the flags are
 * forwarded to a confirmation screen whose result is relayed back through onActivityResult.
 */
package com.fenvovel.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.activities.SuccessfullyVerifiedActivity;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SOAUrlBuilder;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for all three show/hide icons, the reset button and the skip link through one
 * onClick switch on view id.
 */
public class ChangePasswordActivity extends ShopcluesBaseActivity implements View.OnClickListener {

    private EditText etCurrentPassword, etConfirmResetPassword, etResetPassword ;
    /**
     * Selector codes that tell checkPasswordTransformation which of the three fields to toggle;
     * only their distinctness matters.
     */
    private static final int CURRENT_PASSWORD = 2;
    private static final int RESET_PASSWORD = 0;
    private static final int CONFIRM_RESET_PASSWORD = 1;
    private ImageView ivShowHideCurrentPassword, ivShowHideConfirmResetPassword, ivShowHideResetPassword;
    /**
     * Each flag is true while its field is masked; all start false, so the first tap on an icon
     * applies the password mask.
     */
    private boolean isShowCurrentPasswordChecked, isShowConfirmResetPasswordChecked, isShowResetPasswordChecked;
    private CustomProgressDialog progressDialog;
    private CartBean cartBean;
    private TextView tvSkip;
    /**
     * Entry-point flags copied from the launching intent, all false when it carries no extras;
     * replaceScreen forwards most of them unchanged to the next screen.
     */
    private boolean isFromCart, isFromLogin, isFromMyProfile, isForgotPasswordWithEmail, isFromReferalScreen, isFromResale, isFromPDPGetLikesInvite, isFromPDPGetLikerList , isFromPDPGetLikeNow , isFromHomeLikeNow , isFromHomeLikeVerifyPhone;
    private TextInputLayout tilCurrentPassword, tilConfirmResetPassword, tilResetPassword;
    /**
     * Stays null when the intent has no extras, which is why it is null-checked before the
     * skip-link test.
     */
    private String screenName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(ChangePasswordActivity.this);
        setContentView(R.layout.activity_change_password);
        setToolBar("Change Your Password");
        // Extras are read only when present; otherwise every flag keeps its default of false and
        // cartBean stays null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            screenName = getIntent().getExtras().getString("whichScreen", "");
            isFromCart = getIntent().getBooleanExtra("extra_is_from_cart", false);
            cartBean = getIntent().getParcelableExtra("extra_cart");
            isFromLogin = getIntent().getBooleanExtra("is_from_login", false);
            isFromMyProfile = getIntent().getBooleanExtra("is_from_my_profile", false);
            isForgotPasswordWithEmail = getIntent().getBooleanExtra("is_forgot_with_email", false);
            isFromResale = getIntent().getBooleanExtra("is_from_c2b", false);
            isFromReferalScreen = getIntent().getBooleanExtra("is_from_register_now_n_earn", false);
            isFromPDPGetLikesInvite = getIntent().getBooleanExtra("is_from_get_friends_like_invite", false);
            isFromPDPGetLikerList= getIntent().getBooleanExtra("is_from_get_friends_liker_list", false);
            isFromPDPGetLikeNow= getIntent().getBooleanExtra("is_from_get_friends_like_now", false);
            isFromHomeLikeNow= getIntent().getBooleanExtra("is_from_home_like_now", false);
            isFromHomeLikeVerifyPhone= getIntent().getBooleanExtra("is_from_home_like_verify_phone", false);
        }
        etCurrentPassword = findViewById(R.id.et_current_password);
        etConfirmResetPassword = findViewById(R.id.et_confirm_password_reset);
        etResetPassword = findViewById(R.id.et_password_reset);
        // One watcher per field, but each clears the errors on all three layouts, so typing
        // anywhere resets every shown error.
        etCurrentPassword.addTextChangedListener(new MyTextWatcher());
        etConfirmResetPassword.addTextChangedListener(new MyTextWatcher());
        etResetPassword.addTextChangedListener(new MyTextWatcher());
        tilCurrentPassword = findViewById(R.id.til_current_password);
        tilConfirmResetPassword = findViewById(R.id.til_confirm_password_reset);
        tilResetPassword = findViewById(R.id.til_password_reset);
        ivShowHideCurrentPassword = findViewById(R.id.iv_show_hide_current_password);
        ivShowHideConfirmResetPassword = findViewById(R.id.iv_show_hide_confirm_password_reset);
        ivShowHideResetPassword = findViewById(R.id.iv_show_hide_password_reset);
        TextView tvResetPassword = findViewById(R.id.tv_reset_password);
        tvResetPassword.setOnClickListener(this);
        tvSkip = findViewById(R.id.tv_skip);
        tvSkip.setOnClickListener(this);
        ivShowHideCurrentPassword.setOnClickListener(this);
        ivShowHideResetPassword.setOnClickListener(this);
        ivShowHideConfirmResetPassword.setOnClickListener(this);
        // The current-password row is shown only for the profile flow, which is also the only flow
        // that validates and sends it.
        if (isFromMyProfile) {
            findViewById(R.id.rl_current_password).setVisibility(View.VISIBLE);
            tvResetPassword.setBackgroundResource(R.drawable.bg_btn_rounded_orange);
            tvResetPassword.setText("Update Password");
        }
        // Skip is offered only after a forgot-password entry that is not the profile flow; for
        // example, whichScreen "forgotpassword" matches because the comparison ignores case.
        if (screenName != null && screenName.equalsIgnoreCase("ForgotPassword") && !isFromMyProfile) {
            tvSkip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_show_hide_current_password:
                checkPasswordTransformation(CURRENT_PASSWORD);
                break;
            case R.id.iv_show_hide_confirm_password_reset:
                checkPasswordTransformation(CONFIRM_RESET_PASSWORD);
                break;
            case R.id.iv_show_hide_password_reset:
                checkPasswordTransformation(RESET_PASSWORD);
                break;
            case R.id.tv_reset_password:
                checkPasswordValidation();
                break;
            case R.id.tv_skip :
                takeToHome();
                break;
        }
    }

    /**
     * Leaves the screen without changing the password; it is shared by the skip link and the back
     * key.
     */
    private void takeToHome() {
        // A profile refresh is requested only for a logged-in user, and an IllegalStateException
        // from the event bus is logged rather than allowed to abort navigation.
        if(SharedPrefUtils.getBoolean(ChangePasswordActivity.this, "login_status_new", false)) {
            try {
                EventManager.getInstance().fireEvent("request_profile_data", "");
            } catch (IllegalStateException e) {
                Logger.log(e);
            }
        }
            Utils.hideSoftKeyboard(ChangePasswordActivity.this);
            // Cart and referral callers get RESULT_OK with status "success"; other non-profile
            // callers are sent to HomeActivity; profile callers are simply finished.
            if(isFromCart || isFromReferalScreen){
                Intent returnIntent = new Intent();
                returnIntent.putExtra("status", "success");
                setResult(RESULT_OK, returnIntent);
            } else if(!isFromMyProfile){
                startActivity(new Intent(ChangePasswordActivity.this, HomeActivity.class));
                overridePendingTransition(R.anim.abc_fade_in,
                        R.anim.abc_fade_out);

            }
        finish();
    }

    /**
     * Flips the mask state of the field picked by code, swapping its icon and transformation
     * method together so the icon always matches the current state.
     */
    private void checkPasswordTransformation(int code) {
        if (code == RESET_PASSWORD) {
            if (isShowResetPasswordChecked) {
                isShowResetPasswordChecked = false;
                ivShowHideResetPassword.setImageResource(R.drawable.ic_visibility);
                etResetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Moves the cursor back to the end of the existing text after the transformation
                // method has been replaced.
                etResetPassword.setSelection(etResetPassword.getText().length());
            } else {
                isShowResetPasswordChecked = true;
                ivShowHideResetPassword.setImageResource(R.drawable.ic_visibility_pass_off);
                etResetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etResetPassword.setSelection(etResetPassword.getText().length());
            }
        } else if (code == CONFIRM_RESET_PASSWORD) {
            if (isShowConfirmResetPasswordChecked) {
                isShowConfirmResetPasswordChecked = false;
                ivShowHideConfirmResetPassword.setImageResource(R.drawable.ic_visibility);
                etConfirmResetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etConfirmResetPassword.setSelection(etConfirmResetPassword.getText().length());
            } else {
                isShowConfirmResetPasswordChecked = true;
                ivShowHideConfirmResetPassword.setImageResource(R.drawable.ic_visibility_pass_off);
                etConfirmResetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etConfirmResetPassword.setSelection(etConfirmResetPassword.getText().length());
            }
        } else if (code == CURRENT_PASSWORD) {
            if (isShowCurrentPasswordChecked) {
                isShowCurrentPasswordChecked = false;
                ivShowHideCurrentPassword.setImageResource(R.drawable.ic_visibility);
                etCurrentPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etCurrentPassword.setSelection(etCurrentPassword.getText().length());
            } else {
                isShowCurrentPasswordChecked = true;
                ivShowHideCurrentPassword.setImageResource(R.drawable.ic_visibility_pass_off);
                etCurrentPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etCurrentPassword.setSelection(etCurrentPassword.getText().length());
            }
        }
    }

    /**
     * The soft keyboard is hidden before any error is shown, so the error text is not covered by
     * it.
     */
    private void checkPasswordValidation() {
        Utils.hideSoftKeyboard(this);
        String currentPassword = etCurrentPassword.getText().toString().trim();
        // An empty current password blocks the request only in the profile flow; other flows never
        // read that field.
        if (isFromMyProfile) {
            if (currentPassword.length() == 0)
                tilCurrentPassword.setError(getString(R.string.error_current_password_cannot_be_empty));
            else {
                validation();
            }
        } else {
            validation();
        }
    }

    /**
     * Checks run in order, and only the first failure is reported, on its own input layout.
     */
    private void validation() {
        String resetPassword = etResetPassword.getText().toString().trim();
        String confirmResetPassword = etConfirmResetPassword.getText().toString().trim();
        // For example, "abc12" trims to length 5 and gets the minimum-length error, while
        // "secret1" with confirmation "secret2" passes the first three checks and gets the
        // mismatch error. Surrounding spaces are trimmed before both the checks and the request.
        if (resetPassword.length() == 0)
            tilResetPassword.setError(getString(R.string.error_password_cannot_be_empty));
        else if (resetPassword.length() < 6)
            tilResetPassword.setError(getString(R.string.password_min_length));
        else if (confirmResetPassword.length() == 0)
            tilConfirmResetPassword.setError(getString(R.string.error_confirm_password_reset_cannot_be_empty));
        else if (!resetPassword.equals(confirmResetPassword))
            tilConfirmResetPassword.setError(getString(R.string.error_confirm_password_doesnot_match));
        else
           changePassword();
    }


    /**
     * Builds one of two request shapes: a PUT with form parameters for the profile flow, or a POST
     * with a JSON body for the other flows. Both are answered by MyNetworkResponse.
     */
    private void changePassword() {
        progressDialog = new CustomProgressDialog(this);
        progressDialog.show();
        // The dialog cannot be cancelled by the user, so it stays up until onResponse or onError
        // dismisses it.
        progressDialog.setCancelable(false);
        String serverURL;
        // If no "user_id" is stored, an empty string is sent as the user id.
        String userId = SharedPrefUtils.getString(ChangePasswordActivity.this, "user_id", "");
        NetworkRequest<String> networkRequest = new NetworkRequest<>(ChangePasswordActivity.this, String.class, new MyNetworkResponse());
        if (isFromMyProfile){
            Map<String, String> mParams = new HashMap<>();
            mParams.put("user_id", userId);
            // Each password is passed through Utils.getSignature before sending, never as typed;
            // the profile request carries current, new and confirm values.
            mParams.put("passwordc", Utils.getSignature(etCurrentPassword.getText().toString().trim()));
            mParams.put("password1", Utils.getSignature(etResetPassword.getText().toString().trim()));
            mParams.put("password2", Utils.getSignature(etConfirmResetPassword.getText().toString().trim()));
            mParams.put("key", "YOUR_SECURITY_KEY");
            networkRequest.setSecureRequest(true);
            networkRequest.setSecureParam(true);
            networkRequest.setParams(mParams);
            networkRequest.setRequestMethod(Request.Method.PUT);
            // This request is marked secure and does not ask for a token, unlike the JSON request,
            // which is flagged as an SOA request instead.
            networkRequest.setIsTokenRequired(false);
            serverURL = Constants.password;
        }
        else {
            // A JSONException while filling the body is only logged, so the request is still sent
            // with whatever fields were added before the failure.
            JSONObject object = new JSONObject();
            serverURL = new SOAUrlBuilder().getChangePasswordUrl();
            try {
                String userName;
                // When the forgot-with-email flag is set, the login name is read from the "phone"
                // preference; otherwise it is read from "email".
                if (isForgotPasswordWithEmail) {
                    userName = SharedPrefUtils.getString(ChangePasswordActivity.this, "phone", "");
                } else {
                    userName = SharedPrefUtils.getString(ChangePasswordActivity.this, "email", "");
                }
                object.put("key", "YOUR_SECURITY_KEY");
                object.put("user_login", userName);
                object.put("user_id", userId);
                // The confirm field is sent as the password; after validation it equals the
                // new-password field.
                object.put("password", Utils.getSignature(etConfirmResetPassword.getText().toString().trim()));
            } catch (Exception e) {
                Logger.log(e);
            }
            networkRequest.setRequestMethod(Request.Method.POST);
            networkRequest.setBody(object.toString());
            networkRequest.setSoaRequest(true);
        }
        // The request is queued only after every branch has set serverURL, and the reply arrives
        // in MyNetworkResponse.
        networkRequest.execute(serverURL);
    }


    /**
     * Converts the raw reply into a string that onResponse treats as "success" or as text to
     * toast, and maps transport failures to user messages.
     */
    class MyNetworkResponse implements NetworkRequest.ResponseListener<String> {

        /**
         * Falls back to a fixed error text when the body is null, cannot be parsed as JSON, or
         * yields a null message.
         */
        @Override
        public String parseData(String result) {
            if (result != null) {
                try {
                    String message = parseNetworkResponse(result);
                    if (message != null) {
                        return message;
                    }
                } catch (JSONException e) {
                    Logger.log(e);
                }
            }
            return "Error in Change Password";
        }

        /**
         * Only the exact string "success" counts as success; any other value, including a server
         * message, is shown as a toast.
         */
        @Override
        public void onResponse(String result) {
            CustomProgressDialog.dismiss(progressDialog);
            if (result.equals("success")) {
                if(isFromMyProfile){
                    // A password changed from the profile ends the session, so the user is logged
                    // out and the caller gets RESULT_OK with the original intent.
                    CommonUtils.logoutUser(ChangePasswordActivity.this);
                    setResult(RESULT_OK, getIntent());
                    finish();
                } else {
                    replaceScreen();
                }
            } else {
                Toast.makeText(ChangePasswordActivity.this, result, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * The progress dialog is dismissed first, then a connectivity check chooses between a
         * server-error message and a no-connection message.
         */
        @Override
        public void onError(VolleyError volleyError) {
            CustomProgressDialog.dismiss(progressDialog);
            if (Utils.checkInternetConnection(ChangePasswordActivity.this))
                Toast.makeText(ChangePasswordActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(ChangePasswordActivity.this, getString(R.string.noInternetConn), Toast.LENGTH_SHORT).show();
        }


        /**
         * Each reply shape is parsed according to the flow that sent the request: the profile
         * reply signals success with status "Successful.", the other reply with status "success".
         * Toasts are posted through runOnUiThread so they run on the UI thread.
         */
        private String parseNetworkResponse(final String response) throws JSONException {
            final String isSuccessful;
            String errorMessage="";
            final String message;
            final JSONObject jsonObject = new JSONObject(response);
            String status = JsonUtils.getString("status",jsonObject);
            // Profile replies yield "fail", "success", or an empty string for any other status.
            // With "fail", the server's "msg" is toasted here, and onResponse then also toasts the
            // word "fail".
            if(isFromMyProfile) {
                if (status!=null && "fail".equals(status)) {
                    errorMessage="fail";
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                Toast.makeText(ChangePasswordActivity.this, JsonUtils.getString("msg",jsonObject), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Logger.log(e);
                            }
                        }
                    });
                }
                else if (status!=null && "Successful.".equals(status)){
                    errorMessage= "success";
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                Toast.makeText(ChangePasswordActivity.this, "Password updated successfully. Please login again.", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Logger.log(e);
                            }
                        }
                    });
                }
                isSuccessful=errorMessage;
            }
            else {
                // In the non-profile flow, a top-level "message" is the default result when no
                // more specific message is found.
                message = JsonUtils.getString("message", jsonObject);
                // A failure reply is expected to carry extra.errors; only the first entry's
                // message is returned, and a missing "message" in it throws a JSONException that
                // parseData turns into its fallback text.
                if (status!=null && "fail".equals(status)) {//failure path
                    JSONObject extra = JsonUtils.getJsonObject("extra",jsonObject);
                    if (extra != null) {
                        JSONArray errors = JsonUtils.getJsonArray("errors",extra);
                        if (errors != null && errors.length() > 0) {
                            JSONObject error = errors.getJSONObject(0);
                            return error.getString("message");
                        }
                    }
                } else if (status!=null && "success".equals(status)) {//success path
                    JSONObject data = JsonUtils.getJsonObject("data",jsonObject);
                    if(data!=null) {
                        Utils.saveLoginRegisterationDetails(data, ChangePasswordActivity.this);
                    }
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                Toast.makeText(ChangePasswordActivity.this, "Password updated successfully. Please login again.", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Logger.log(e);
                            }
                        }
                    });
                    return "success";
                }
                // Reached on failure without error entries, or when the status is neither "fail"
                // nor "success".
                return message;
            }
            return isSuccessful;
        }
    }

    /**
     * Hands every entry flag and the cart to the confirmation screen, so it can choose the final
     * destination.
     */
    private void replaceScreen() {
        Utils.hideSoftKeyboard(this);
        Intent intent = new Intent(ChangePasswordActivity.this, SuccessfullyVerifiedActivity.class);
        intent.putExtra("whichScreen", "SuccessfullyChangesPassword");
        intent.putExtra("is_from_login", isFromLogin);
        intent.putExtra("extra_cart", cartBean);
        intent.putExtra("extra_is_from_cart", isFromCart);
        intent.putExtra("is_from_my_profile", isFromMyProfile);
        intent.putExtra("is_from_c2b", isFromResale);
        intent.putExtra("is_from_register_now_n_earn", isFromReferalScreen);
        intent.putExtra("is_from_get_friends_liker_list", isFromPDPGetLikerList);
        intent.putExtra("is_from_get_friends_like_invite", isFromPDPGetLikesInvite);
        intent.putExtra("is_from_get_friends_like_now", isFromPDPGetLikeNow);
        intent.putExtra("is_from_home_like_now", isFromHomeLikeNow);
        intent.putExtra("is_from_home_like_verify_phone", isFromHomeLikeVerifyPhone);
        // The result from this launch is handled in onActivityResult, which does not check the
        // request code.
        startActivityForResult(intent, 104);
        overridePendingTransition(R.anim.abc_fade_in,
                R.anim.abc_fade_out);
    }



    /**
     * Any returned intent whose "status" is "success" is passed up unchanged to this screen's
     * caller and finishes the screen; other results leave it open.
     */
    @Override
    public void onActivityResult(int _requestCode, int resultCode, Intent data) {
        super.onActivityResult(_requestCode, resultCode, data);
        if (data != null) {
            final String callBack = data.getStringExtra("status");
            if (callBack.equalsIgnoreCase("success")) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * Outside the profile flow, back goes through takeToHome, so cart and referral callers still
     * receive a success result and others land on the home screen.
     */
    @Override
    public void onBackPressed() {
        if(!isFromMyProfile) {
            takeToHome();
        }
        super.onBackPressed();
    }

    /**
     * Used only to clear stale validation errors as soon as the user edits any field.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            tilConfirmResetPassword.setError(null);
            tilResetPassword.setError(null);
            tilCurrentPassword.setError(null);
        }
    }

}
