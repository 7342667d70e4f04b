/*
 * Runs the login screen. The user types a mobile number or email, the screen posts it to an OTP
 * login endpoint, parses the JSON reply, and then opens OTP verification, a dialog for choosing
 * among several linked email accounts, registration, address entry or phone update. The three
 * request builders each show a progress dialog, post a JSON body through NetworkRequest and answer
 * through a MyNetworkResponse. Its parse step writes the last error key and any linked email list
 * to shared preferences, and its response step reads them back. Screens opened for a result return
 * through onActivityResult, which finishes with RESULT_OK on success. A Google credentials API
 * flow ends in proceedAfterSavingCredentials, which either asks for a phone update or reports the
 * user's name and email to MoEHelper.
 */
package com.fenvovel.activities;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;
import com.moe.pushlibrary.MoEHelper;
import com.fenvovel.R;
import com.fenvovel.analytics.CrashlyticsTracker;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.profile.Address;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.myaccount.OrderDetailsActivity;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inherits startFacebookLoginProcess, startGoogleLoginProcess, connectGoogleApiClient and the
 * mGoogleApiClient field from FacebookAndGoogleLoginActivity. Handles its own buttons through the
 * View.OnClickListener it implements.
 */
public class LoginActivity extends FacebookAndGoogleLoginActivity implements
        View.OnClickListener {

    /**
     * Toolbar title and subtitle, set once in onCreate through setToolBarWithSubTitle.
     */
    private static final String SCREEN_NAME = "Login to V-Mart";
    private static final String SUB_TITLE = "Please enter your details to continue";
    /**
     * Request-type codes. LOGIN_EXISTING_USER and CHECK_USER_EXISTS choose the endpoint in signin
     * and the branches in parseNetworkResponse and onResponse. LOGIN_FORGOT_PASSWORD,
     * LOGIN_WITHOUT_PASSWORD and UPDATE_PHONE_NO choose the screen that replaceScreen opens, and
     * LOGIN_WITHOUT_PASSWORD is also sent as verify_otp_type.
     */
    private static final int LOGIN_FORGOT_PASSWORD = 3;
    private static final int CHECK_USER_EXISTS = 1;
    /**
     * Tags that tell a MyNetworkResponse which call it answers; parseData and onResponse compare
     * them ignoring case.
     */
    private static final String FORGOT_PASSWORD = "forgot_password";
    private static final String SIGNIN = "signin";
    private static final int LOGIN_EXISTING_USER = 2;
    private static final int LOGIN_WITHOUT_PASSWORD = 4;
    private static final int UPDATE_PHONE_NO = 5;
    private EditText etMobileOrEmailId;
    private LinearLayout llLoginViaOTPPassword;
    /**
     * Set from data.profile_id when a reply parses as success, and used as the Address id in
     * replaceScreen's address-entry branch.
     */
    private String profileId;
    private static final String TAG = LoginActivity.class.getName();
    private CartBean cartBean;
    /**
     * The unmasked address picked in the multiple-account dialog. It stays empty until a radio
     * button is checked, and is then sent as link_email to signin and to the OTP screens.
     */
    private String emailAccountSelected = "";
    private TextInputLayout tilMobileOrEmailId;


    /**
     * Request codes for the credential save, hint picker and credential read resolutions.
     */
    private static final int RC_SAVE = 1;
    private static final int RC_HINT = 2;
    private static final int RC_READ = 3;
    /**
     * Bundle keys under which onSaveInstanceState stores the two credential-flow flags and
     * onCreate restores them.
     */
    private static final String IS_RESOLVING = "is_resolving";
    private static final String IS_REQUESTING = "is_requesting";

    /**
     * True while a credential resolution UI is showing. resolveResult refuses to start a second
     * one, and onActivityResult clears the flag.
     */
    private boolean mIsResolving;
    private boolean mIsRequesting;


    /**
     * Holds the dialog of the latest request only; each new request overwrites it, and replies,
     * errors and activity results dismiss whatever it holds at that moment.
     */
    private CustomProgressDialog progressDialog;
    private boolean isFromCart;
    private String orderId;
    private boolean isFromPaymentResult;
    private boolean isFromResale;
    private boolean isFromReferalScreen;
    private String leaderBoardPage = "";
    /**
     * Shared by parseNetworkResponse and the UI-thread Runnable it posts. It holds the top-level
     * server message, the last error's message, or the literal success, and its final value is
     * what the parse returns.
     */
    private String toastMessage;
    private boolean isFromDeepLink = false;

    /**
     * Set true on arrival from the cart. Set false when the login button is pressed or a saved
     * credential is retrieved. In signin it switches a LOGIN_EXISTING_USER request to the sign-up
     * URL with guest_checkout 1.
     */
    private boolean isGuestlogin;
    private boolean isFromHomeLikeNow;
    private boolean isFromPDPGetLikeNow;
    private boolean isFromPDPGetLikerList;
    private boolean isFromPDPGetLikesInvite;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_login);
        setToolBarWithSubTitle(SCREEN_NAME, SUB_TITLE);

        Logger.d(TAG, "oncreate");

        // Restoring both flags after recreation keeps resolveResult from starting a resolution
        // that was already in progress.
        if (savedInstanceState != null) {
            mIsResolving = savedInstanceState.getBoolean(IS_RESOLVING);
            mIsRequesting = savedInstanceState.getBoolean(IS_REQUESTING);
        }

        // Reads the caller's context. Each boolean falls back to false when its extra is missing,
        // and the cart, order id and selected page fall back to null. These values are forwarded
        // unchanged to the screens opened later.
        if (getIntent() != null) {
            isFromCart = getIntent().getBooleanExtra("extra_is_from_cart", false);
            cartBean = getIntent().getParcelableExtra("extra_cart");
            isFromPaymentResult = getIntent().getBooleanExtra("extra_from_payment_result",
                    false);
            orderId = getIntent().getStringExtra("extra_order_id");
            isFromResale = getIntent().getBooleanExtra("is_from_c2b", false);
            isFromReferalScreen = getIntent().getBooleanExtra("is_from_register_now_n_earn", false);
            leaderBoardPage = getIntent().getStringExtra("selected_page");
            // A malformed deep-link extra is ignored and the flag stays false.
            try {
                isFromDeepLink = getIntent().getBooleanExtra("is_from_deeplink", false);
            } catch (Exception ignored) {
            }
            isFromPDPGetLikesInvite = getIntent().getBooleanExtra("is_from_get_friends_like_invite", false);
            isFromPDPGetLikerList = getIntent().getBooleanExtra("is_from_get_friends_liker_list", false);
            isFromPDPGetLikeNow = getIntent().getBooleanExtra("is_from_get_friends_like_now", false);
            isFromHomeLikeNow = getIntent().getBooleanExtra("is_from_home_like_now", false);
        }

        // Resets the continue-without-password flag on each creation; replaceScreen resets it
        // again before opening any screen.
        SharedPrefUtils.setBoolean(this, "is_continue_without_password", false);
        TextView tvRegisterNow = (TextView) findViewById(R.id.tv_register_now);
        // The register link is an HTML string resource, so it is parsed to show its markup as
        // styling.
        tvRegisterNow.setText(Html.fromHtml(getString(R.string.RegisterNow)));
        tvRegisterNow.setOnClickListener(this);
        etMobileOrEmailId = (EditText) findViewById(R.id.et_mobile_number_or_emailid);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_login_via_otp).setOnClickListener(this);
        tilMobileOrEmailId = (TextInputLayout) findViewById(R.id.til_mobile_or_emailid);

        // Type 1 makes the watcher also update isEnteredMobileNo as the user types.
        etMobileOrEmailId.addTextChangedListener(new MyTextWatcher(1));
        llLoginViaOTPPassword = (LinearLayout) findViewById(R.id.ll_login_via_otp_password);


        View btnFacebook = findViewById(R.id.btn_facebook);
        View btnGoogle = findViewById(R.id.btn_google_plus);

        btnGoogle.setOnClickListener(this);
        btnFacebook.setOnClickListener(this);

        // configFbLogin defaults to true when it was never written. When it is false, both the
        // Facebook button and the whole social-login row are hidden.
        boolean isFbLoginEnabled = SharedPrefUtils.getBoolean(this, "configFbLogin", true);

        // Entry from the cart starts in guest mode and gives the OTP/password row 17 units of top
        // padding instead of 22, converted by Utils.getDipsFromPixel.
        if (isFromCart) {
            isGuestlogin = true;
            llLoginViaOTPPassword.setPadding(0, Utils.getDipsFromPixel(this, 17), 0, 0);
        } else {
            llLoginViaOTPPassword.setPadding(0, Utils.getDipsFromPixel(this, 22), 0, 0);
        }

        if (!isFbLoginEnabled) {
            btnFacebook.setVisibility(View.GONE);
        }

        if (!isFbLoginEnabled) {
            findViewById(R.id.ll_social_login).setVisibility(View.GONE);
        }
        if (isFromCart) {
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Persists the credential flags under the keys onCreate reads back.
        Logger.d(TAG, "onSaveInstancestate");
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_RESOLVING, mIsResolving);
        outState.putBoolean(IS_REQUESTING, mIsRequesting);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_show_hide_password:
                checkPasswordTransformation();
                break;


            // Clears any stored linked-account list and leaves guest mode, so this is a plain
            // login. The list is stored again only if the next reply names more than one linked
            // address.
            case R.id.tv_login:
                SharedPrefUtils.setString(LoginActivity.this, "email_account_list", "");
                isGuestlogin = false;
                checkValidation();
                break;

            case R.id.tv_login_via_otp:
                // Validates like the login button but keeps isGuestlogin as it is. checkValidation
                // passes non-empty text to signinNew, which does not read that flag.
                checkValidation();
                break;

            case R.id.tv_register_now:
                // 6 is the registration branch of replaceScreen, which also finishes this
                // activity.
                replaceScreen(6);
                break;

            case R.id.btn_facebook:
                // Social login is delegated to the superclass, together with the context flags
                // this screen received.
                startFacebookLoginProcess(FACEBOKLOGIN.THROUGH_LOGIN_SCREEN, isFromCart, true, cartBean, isFromResale, isFromReferalScreen, isFromPDPGetLikesInvite, isFromPDPGetLikeNow, isFromPDPGetLikerList);
                break;


            case R.id.btn_google_plus:
                startGoogleLoginProcess(isFromCart, true, cartBean, isFromPaymentResult, orderId, isFromResale, isFromReferalScreen, isFromPDPGetLikesInvite, isFromPDPGetLikeNow, isFromPDPGetLikerList);
                break;


        }

    }


    /**
     * Switches between two layouts. Flag 1 hides the OTP/password row and shows the login button,
     * with the keyboard's Next action. Flag 2 does the reverse, with Done. Any other value changes
     * nothing, and failures with the keyboard or views are only logged.
     */
    private void setViewVisibilityForLoginViaPassword(int screenFlag) {
        try {
            Utils.hideSoftKeyboard(this);
        } catch (Exception e) {
            Logger.log(e);
        }
        try {
            if (screenFlag == 1) {

                llLoginViaOTPPassword.setVisibility(View.GONE);
                etMobileOrEmailId.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                findViewById(R.id.tv_login).setVisibility(View.VISIBLE);

            } else if (screenFlag == 2) {
                llLoginViaOTPPassword.setVisibility(View.VISIBLE);
                etMobileOrEmailId.setImeOptions(EditorInfo.IME_ACTION_DONE);
                findViewById(R.id.tv_login).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }


    private boolean isShowPasswordChecked;

    /**
     * Only flips isShowPasswordChecked; no view's input type is changed here.
     */
    private void checkPasswordTransformation() {


        if (isShowPasswordChecked) {
            isShowPasswordChecked = false;

        } else {
            isShowPasswordChecked = true;
        }

    }

    /**
     * True when the entry was all digits. Forgot-password validation sets it both ways, the text
     * watcher only ever sets it true, and replaceScreen forwards it as is_forgot_with_email.
     */
    private boolean isEnteredMobileNo;

    /**
     * Input made only of digits must be exactly ten digits, so a five-digit entry gets the invalid
     * error; any other input must pass Utils.validateEmail. Errors appear on the field's
     * TextInputLayout, and only valid input reaches forgotPassword.
     */
    private void checkForgotPasswordValidation() {
        Utils.hideSoftKeyboard(this);

        String mobileOrEmailIdStr = etMobileOrEmailId.getText().toString().trim();
        if (mobileOrEmailIdStr.length() == 0) {
            tilMobileOrEmailId
                    .setError(getString(R.string.error_mobile_or_email_cannot_be_empty));
        } else {
            if (mobileOrEmailIdStr.matches("^[0-9]*$")) {
                isEnteredMobileNo = true;
                if (!mobileOrEmailIdStr.matches("[0-9]{10}")) {
                    tilMobileOrEmailId
                            .setError(getString(R.string.error_invalid_emailid_or_mobile));
                } else {
                    forgotPassword();
                }
            } else {
                isEnteredMobileNo = false;
                if (!Utils.validateEmail(mobileOrEmailIdStr)) {
                    tilMobileOrEmailId
                            .setError(getString(R.string.error_invalid_emailid_or_mobile));
                } else {
                    forgotPassword();
                }
            }


        }
    }

    /**
     * Only emptiness is tested here, unlike the forgot-password and guest checks; any non-empty
     * text is posted as typed, and a server rejection comes back as an error message in the reply.
     */
    void checkValidation() {
        Utils.hideSoftKeyboard(this);


        String mobileOrEmailIdStr = etMobileOrEmailId.getText().toString()
                .trim();

        if (mobileOrEmailIdStr.length() == 0) {

            tilMobileOrEmailId
                    .setError(getString(R.string.error_mobile_or_email_cannot_be_empty));
        } else {
            signinNew(LOGIN_EXISTING_USER, mobileOrEmailIdStr, "");
        }
    }

    /**
     * Guest checkout accepts only an email. All-digit input, or anything that fails
     * Utils.validateEmail, gets the without-password error. A valid address goes to signin with
     * LOGIN_EXISTING_USER, which in guest mode targets the sign-up URL.
     */
    private void checkGuestLoginValidation() {
        Utils.hideSoftKeyboard(this);

        String mobileOrEmailIdStr = etMobileOrEmailId.getText().toString().trim();

        if (mobileOrEmailIdStr.length() == 0) {
            tilMobileOrEmailId
                    .setError(getString(R.string.error_email_cannot_be_empty_without_password));
        } else if (mobileOrEmailIdStr.matches("^[0-9]*$") || !Utils.validateEmail(mobileOrEmailIdStr)) {
            tilMobileOrEmailId.setError(getString(R.string.error_invalid_email_without_password));
        } else {
            signin(LOGIN_EXISTING_USER, mobileOrEmailIdStr, "");
        }
    }

    /**
     * Builds the full login body and picks the endpoint from isGuestlogin and requestType. Guest
     * with LOGIN_EXISTING_USER posts email and guest_checkout 1 to sign-up. Non-guest with
     * LOGIN_EXISTING_USER posts an empty password to the OTP login URL. CHECK_USER_EXISTS posts to
     * the user-exists URL in either mode. Any other type keeps the login-with-password URL.
     */
    private void signin(int requestType, String emailIdMobileStr, String emailLink) {


        // If the progress dialog cannot be shown, the method returns before building the request,
        // so nothing is sent.
        try {
            progressDialog = CustomProgressDialog.show(this);
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            return;
        }
        String requestUrl = new SOAUrlBuilder().getLoginWithPasswordUrl();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("key", "YOUR_API_KEY");
            jsonObject.put("user_login", emailIdMobileStr);
            jsonObject.put("link_email", emailLink);
            // The device's Android ID is passed through CommonUtils.encodeToBase64 before it is
            // added.
            jsonObject.put("android_id", CommonUtils.encodeToBase64(Utils.getAndroidId(this)));

            if (isGuestlogin) {
                if (requestType == LOGIN_EXISTING_USER) {
                    jsonObject.put("email", emailIdMobileStr);
                    jsonObject.put("guest_checkout", 1);
                    requestUrl = new SOAUrlBuilder().getSignUpApiUrl();
                } else if (requestType == CHECK_USER_EXISTS) {
                    // Zeroing both flags first means onResponse cannot read values left by an
                    // earlier check when this reply does not set them.
                    SharedPrefUtils.setInt(this, "user_verified", 0);
                    SharedPrefUtils.setInt(this, "user_exists", 0);
                    requestUrl = new SOAUrlBuilder().getCheckUserExistsUrl();
                }

            } else {
                if (requestType == LOGIN_EXISTING_USER) {
                    jsonObject.put("password", "");
                    requestUrl = new SOAUrlBuilder().getLoginViaOTPUrl();
                } else if (requestType == CHECK_USER_EXISTS) {
                    SharedPrefUtils.setInt(this, "user_verified", 0);
                    SharedPrefUtils.setInt(this, "user_exists", 0);
                    requestUrl = new SOAUrlBuilder().getCheckUserExistsUrl();
                }

            }

        } catch (Exception e) {
            Logger.log(e);
        }

        // The listener carries SIGNIN and the request type, so parsing and the follow-up screen
        // match this call. The request is a retried POST marked with setSoaRequest(true).
        MyNetworkResponse responseListener = new MyNetworkResponse(SIGNIN,
                requestType);
        NetworkRequest<String> networkRequest = new NetworkRequest<String>(
                this, String.class, responseListener);
        networkRequest.setRequestMethod(Request.Method.POST);
        networkRequest.setBody(jsonObject.toString());
        networkRequest.setRetry(true);
        networkRequest.setSoaRequest(true);
        networkRequest.execute(requestUrl);
    }

    /**
     * Minimal OTP login used by both login buttons. It posts only the key and the entered text to
     * the OTP login URL, with no guest or link-email handling. Its reply goes through the same
     * listener as signin, so the multiple-account dialog can follow and then call signin with the
     * chosen email.
     */
    private void signinNew(int requestType, String emailIdMobileStr, String emailLink) {


        try {
            progressDialog = CustomProgressDialog.show(this);
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            return;
        }
        String requestUrl = new SOAUrlBuilder().getLoginViaOTPUrl();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("key", "YOUR_API_KEY");
            jsonObject.put("user_login", emailIdMobileStr);

        } catch (Exception e) {
            Logger.log(e);
        }

        MyNetworkResponse responseListener = new MyNetworkResponse(SIGNIN,
                requestType);
        NetworkRequest<String> networkRequest = new NetworkRequest<String>(
                this, String.class, responseListener);
        networkRequest.setRequestMethod(Request.Method.POST);
        networkRequest.setBody(jsonObject.toString());
        networkRequest.setRetry(true);
        networkRequest.setSoaRequest(true);
        networkRequest.execute(requestUrl);
    }

    /**
     * Forgot password api call
     */
    void forgotPassword() {

        // Unlike in signin, a failure to show the dialog is only logged, and the request is still
        // sent.
        try {
            progressDialog = CustomProgressDialog.show(this);
            progressDialog.setCancelable(false);

        } catch (Exception e) {
            Logger.log(e);
        }
        // The LOGIN_EXISTING_USER type with the FORGOT_PASSWORD tag routes a success into
        // onResponse's branch that opens forgot-password OTP verification.
        MyNetworkResponse forgotPasswordResponseListener = new MyNetworkResponse(FORGOT_PASSWORD, LOGIN_EXISTING_USER);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "YOUR_API_KEY");
            // The body is only the key and the trimmed field text, which the caller has already
            // validated.
            jsonObject.put("user_login", etMobileOrEmailId.getText().toString()
                    .trim());

        } catch (Exception e) {
            Logger.log(e);
        }

        NetworkRequest<String> forgotPasswordRequest = new NetworkRequest<>(
                this, String.class, forgotPasswordResponseListener);
        forgotPasswordRequest.setRequestMethod(Request.Method.POST);
        forgotPasswordRequest.setBody(jsonObject.toString());
        forgotPasswordRequest.setRetry(true);
        forgotPasswordRequest.setSoaRequest(true);
        forgotPasswordRequest.execute(new SOAUrlBuilder().getForgotPasswordApiUrl());
    }

    /**
     * One listener per request. type says which call it answers and signinType which request type;
     * together they select the branches in parsing and in onResponse. As an inner class, it reads
     * and writes the activity's fields directly.
     */
    class MyNetworkResponse implements NetworkRequest.ResponseListener<String> {
        private int signinType;

        public MyNetworkResponse(String type, int signinType) {
            this.type = type;
            this.signinType = signinType;
        }

        private String type;

        /**
         * Starts from a fallback error text chosen by type, then replaces it with
         * parseNetworkResponse's result. A null response, or any exception while parsing, leaves
         * the fallback, so an unreadable login reply yields Error in Login. A success status with
         * a data object for either handled request type yields success; otherwise the result is
         * normally the server's message.
         */
        @Override
        public String parseData(String response) {
            String msg = "";

            if (SIGNIN.equalsIgnoreCase(this.type)) {
                msg = "Error in Login";

            } else if (FORGOT_PASSWORD.equalsIgnoreCase(this.type)) {
                msg = "Error in Forgot Password";
            }

            if (response != null) {
                try {
                    msg = parseNetworkResponse(response, this.signinType);
                } catch (Exception ignored) {

                }
            }

            return msg;
        }

        @Override
        public void onResponse(String response) {
            // Dismissed first, so the dialog closes on every path, successful or not.
            CustomProgressDialog.dismiss(progressDialog);


            if (this.signinType == LOGIN_EXISTING_USER) {
                // The result comes back under request code 104, which onActivityResult handles.
                if (type.equalsIgnoreCase(SIGNIN) && "success".equals(response)) {

                    // The number is sent under phone here, whereas replaceScreen's OTP branches
                    // send the field text as user_login.
                    Intent intent = new Intent(LoginActivity.this, VerifyOtpActivity.class);
                    intent.putExtra("phone", etMobileOrEmailId.getText().toString().trim());
                    intent.putExtra("verify_otp_type", LOGIN_WITHOUT_PASSWORD);
                    intent.putExtra("extra_is_from_cart", isFromCart);
                    intent.putExtra("is_from_login", true);
                    intent.putExtra("is_from_c2b", isFromResale);
                    startActivityForResult(intent, 104);

                } else if (type.equalsIgnoreCase(FORGOT_PASSWORD) && "success".equals(response)) {
                    // A successful forgot-password reply opens OTP verification in forgot mode,
                    // with verify_otp_type 2.
                    replaceScreen(LOGIN_FORGOT_PASSWORD);
                } else if (type.equalsIgnoreCase(SIGNIN)) {

                    // The key is whatever this response stored. It is cleared at the start of
                    // every parse, so it does not carry over from an earlier attempt.
                    String key = SharedPrefUtils.getString(LoginActivity.this, "key", "");
                    // An error key of otp_sms opens OTP verification even though the call did not
                    // return success. Any other key falls through to the linked-accounts check.
                    if (key.length() > 0 && key.equalsIgnoreCase("otp_sms")) {
                        replaceScreen(LOGIN_WITHOUT_PASSWORD);
                    } else {
                        // A list is stored only when the reply named more than one linked address,
                        // so a non-empty value means the user must pick one. With no list, nothing
                        // more happens here beyond any toast raised during parsing.
                        String emailAccountsList = SharedPrefUtils.getString(LoginActivity.this, "email_account_list", "");
                        if (emailAccountsList.length() > 0) {

                            try {
                                showDialogForMultipleEmailAccount(new JSONArray(emailAccountsList));
                            } catch (Exception e) {
                                Logger.log(e);
                            }

                        }
                    }
                }
            } else if (this.signinType == CHECK_USER_EXISTS) {
                // Uses the flags the parse stored. An existing but unverified user has the field
                // cleared and the unverified-mobile error shown; in guest mode that happens only
                // when a mobile number was typed, and the OTP button is also made visible. A new
                // user in guest mode also gets the OTP button.
                if (type.equalsIgnoreCase(SIGNIN) && "success".equals(response)) {
                    int verifiedUser = SharedPrefUtils.getInt(LoginActivity.this, "user_verified", 0);
                    int userExists = SharedPrefUtils.getInt(LoginActivity.this, "user_exists", 0);
                    if (userExists == 1) {
                        if (isGuestlogin) {
                            findViewById(R.id.tv_login_via_otp).setVisibility(View.VISIBLE);
                            if (isEnteredMobileNo) {
                                if (verifiedUser == 0) {
                                    etMobileOrEmailId.getText().clear();
                                    tilMobileOrEmailId
                                            .setError(getString(R.string.unverified_mobile_no));
                                }
                            }
                        } else {
                            if (verifiedUser == 0) {
                                etMobileOrEmailId.getText().clear();
                                tilMobileOrEmailId
                                        .setError(getString(R.string.unverified_mobile_no));
                            }
                        }

                    } else if (isGuestlogin) {
                        findViewById(R.id.tv_login_via_otp).setVisibility(View.VISIBLE);
                    }
                }
            }
            // Fired after every reply, including failures, so a listener receives it even when no
            // login took place.
            try {
                EventManager.getInstance().fireEvent("LOGIN_CHANGE", null);
            } catch (Exception e) {
                Logger.log(e);
            }
        }

        @Override
        public void onError(VolleyError error) {
            // On failure, shows the server-error toast when a connection exists and the
            // no-internet toast otherwise; the screen and the typed entry stay as they are.
            CustomProgressDialog.dismiss(progressDialog);

            if (Utils.checkInternetConnection(LoginActivity.this)) {
                Toast.makeText(
                        LoginActivity.this, getString(R.string.error_server),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(LoginActivity.this,
                        getString(R.string.noInternetConn), Toast.LENGTH_SHORT).show();
            }
        }

        private String parseNetworkResponse(String response, int requestType) throws JSONException {
            try {
                // Logs the raw reply through Utils.setLogger; a logging failure is caught so that
                // parsing still runs.
                Utils.setLogger(LoginActivity.this, "my_account", "Login", 200, "", "Login", "", "", "INFO", response, "");
            } catch (Exception e) {
                Logger.log(e);
            }

            // Both preferences are cleared before the JSON is read, so onResponse sees only the
            // list and key from this reply. If the reply is not valid JSON, they stay empty and
            // the exception goes up to parseData.
            SharedPrefUtils.setString(LoginActivity.this, "email_account_list", "");
            SharedPrefUtils.setString(LoginActivity.this, "key", "");
            JSONObject object = new JSONObject(response);
            // toastMessage starts as the top-level message, so a reply whose status is neither
            // fail nor success returns that message unchanged.
            String status = JsonUtils.getString("status", object);
            toastMessage = JsonUtils.getString("message", object);
            if (status != null && "fail".equals(status)) {

                JSONObject extra = JsonUtils.getJsonObject("extra", object);
                if (extra != null) {
                    JSONArray errorsJsonArray = JsonUtils
                            .getJsonArray("errors", extra);
                    if (errorsJsonArray != null && errorsJsonArray.length() > 0) {
                        // The last error wins: with two errors, the message, value and key all
                        // come from index 1. The toast is posted through runOnUiThread, and only
                        // when there is exactly one error.
                        int size = errorsJsonArray.length();

                        toastMessage = errorsJsonArray.getJSONObject(size - 1).getString("message");
                        if (size == 1) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(LoginActivity.this, toastMessage, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        // Remember the linked email accounts when more than one is returned
                        try {
                            String emailIdsList = errorsJsonArray.getJSONObject(size - 1).getString("value");
                            // value must itself hold a JSON array string. A plain value or a
                            // missing one throws and is ignored, and a one-address array is not
                            // stored because there is nothing to choose between.
                            JSONArray emailidsjsonArray = new JSONArray(emailIdsList);
                            if (emailidsjsonArray.length() > 1) {
                                SharedPrefUtils.setString(LoginActivity.this, "email_account_list", emailIdsList);
                            }

                        } catch (Exception ignored) {
                        }

                        try {
                            // A missing key throws and is logged, which leaves the key preference
                            // empty, as cleared above.
                            String key = errorsJsonArray.getJSONObject(size - 1).getString("key");
                            SharedPrefUtils.setString(LoginActivity.this, "key", key);
                        } catch (Exception e) {
                            Logger.log(e);
                        }
                    }
                }

            } else if (status != null && "success".equals(status)) {
                JSONObject jsonData = JsonUtils.getJsonObject("data", object);
                if (jsonData != null) {
                    // Set whatever the request type, as long as the data object is present.
                    profileId = JsonUtils.getString("profile_id", jsonData);

                    if (requestType == LOGIN_EXISTING_USER) {

                        // Login details are saved only for a SIGNIN reply; a FORGOT_PASSWORD reply
                        // with the same request type only produces the toast and success.
                        if (type.equalsIgnoreCase(SIGNIN)) {
                            Utils.saveLoginRegisterationDetails(jsonData, LoginActivity.this);
                        }
                        JSONArray jsonMiscDataArray = JsonUtils.getJsonArray("misc_data",
                                jsonData);
                        if (jsonMiscDataArray != null && jsonMiscDataArray.length() > 0) {
                            // Only the first misc_data entry is shown. If it has no message,
                            // getString throws out of this method, so parseData returns its
                            // fallback text even though the login details were already saved.
                            JSONObject miscDataJsonObj = jsonMiscDataArray.getJSONObject(0);
                            if (miscDataJsonObj != null) {
                                final String message = miscDataJsonObj
                                        .getString("message");

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }


                        toastMessage = "success";

                    } else if (requestType == CHECK_USER_EXISTS) {
                        Utils.saveLoginRegisterationDetails(jsonData, LoginActivity.this);
                        toastMessage = "success";
                    }

                }
            }
            return toastMessage;
        }

        /**
         * Shows a dialog with one radio button per linked address. Picking one reveals an email
         * field, and Confirm requires the typed address to equal the picked one before signin is
         * called with it as link_email. The selection is reset first, so a choice made in an
         * earlier dialog cannot satisfy Confirm.
         */
        void showDialogForMultipleEmailAccount(final JSONArray ids) {
            emailAccountSelected = "";
            final Dialog dialoglayout = new Dialog(LoginActivity.this);
            dialoglayout.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialoglayout.setContentView(R.layout.layout_update_account);
            dialoglayout.show();
            RadioGroup radioGroup = (RadioGroup) dialoglayout.findViewById(R.id.rg_email_id);
            TextView tvCancel = (TextView) dialoglayout.findViewById(R.id.tv_cancel);
            TextView tvConfirm = (TextView) dialoglayout.findViewById(R.id.tv_confirm);
            final TextInputLayout tilEmail = (TextInputLayout) dialoglayout.findViewById(R.id.til_emailid);
            final EditText etEmailId = (EditText) dialoglayout.findViewById(R.id.et_emailid);
            etEmailId.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any edit clears the error shown on the dialog's email field.
                    tilEmail.setError(null);
                }
            });

            for (int i = 0; i < ids.length(); i++) {
                try {
                    View view = LoginActivity.this.getLayoutInflater().inflate(R.layout.layout_radio_button, null);
                    RadioButton rb = (RadioButton) view.findViewById(R.id.rb_email_account);
                    // The button's id is its index in ids, which onCheckedChanged uses to read
                    // back the unmasked address.
                    rb.setId(i);
                    // Mask the local part of the address except its first two characters
                    String email = ids.get(i).toString().replaceAll("(?<=.{2}).(?=.*@)", "*");
                    rb.setText(email);

                    radioGroup.addView(view);
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialoglayout.dismiss();
                }
            });

            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order: an account picked, a non-empty email per
                    // Utils.objectValidator, a valid format, then an exact case-sensitive match
                    // with the picked address. Only then is the dialog closed and signin sent.
                    if (emailAccountSelected.length() > 0) {
                        String emailIdStr = etEmailId.getText().toString().trim();
                        if (Utils.objectValidator(emailIdStr)) {
                            if (!Utils.validateEmail(emailIdStr)) {
                                tilEmail.setError(getString(R.string.error_invalid_email));
                                tilEmail.requestFocus();
                            } else if (emailAccountSelected.equals(emailIdStr)) {
                                dialoglayout.dismiss();
                                signin(LOGIN_EXISTING_USER, etMobileOrEmailId.getText().toString().trim(), emailIdStr);
                            } else {
                                tilEmail.setError(getString(R.string.error_invalid_email));
                                tilEmail.requestFocus();
                            }
                        } else {
                            tilEmail.setError(getString(R.string.error_email_cannot_be_empty));
                            tilEmail.requestFocus();
                        }


                    } else {
                        Toast.makeText(LoginActivity.this, "Please select your email id.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The checked id is used directly as an index into ids. If the check is cleared, the
            // id is -1, ids.getString throws, the exception is logged and the previous choice
            // stays.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    Log.e("checkid", "" + checkedId);
                    RadioButton rb = (RadioButton) dialoglayout.findViewById(checkedId);

                    try {
                        emailAccountSelected = ids.getString(checkedId).toString();
                    } catch (JSONException e) {
                        Logger.log(e);
                    }
                    etEmailId.setVisibility(View.VISIBLE);
                }
            });
        }

    }


    /**
     * After any edit, clears the field error and shows the OTP button. For type 1, digits-only
     * text sets isEnteredMobileNo. An empty field also matches, so clearing the field sets it too,
     * and nothing here sets it back to false.
     */
    private class MyTextWatcher implements TextWatcher {

        private int type;

        private MyTextWatcher(int type) {
            this.type = type;
        }

        @Override
        public void
        afterTextChanged(Editable s) {
            tilMobileOrEmailId
                    .setError(null);
            findViewById(R.id.tv_login_via_otp).setVisibility(View.VISIBLE);
            if (type == 1) {
                String strMobNo = etMobileOrEmailId.getText().toString().trim();

                if (strMobNo.matches("^[0-9]*$")) {
                    isEnteredMobileNo = true;
                }
            }


        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }
    }

    /**
     * Opens the screen for a type code after clearing the continue-without-password flag.
     * LOGIN_WITHOUT_PASSWORD and LOGIN_FORGOT_PASSWORD open OTP verification for result 104, with
     * verify_otp_type 4 or 2. 6 opens registration and finishes this activity. UPDATE_PHONE_NO
     * marks the login and opens either order details or phone update.
     */
    private void replaceScreen(final int type) {

        SharedPrefUtils.setBoolean(LoginActivity.this, "is_continue_without_password", false);
        if (type == LOGIN_WITHOUT_PASSWORD) {
            trackLoginSuccessOTP();
            Intent intent = new Intent(LoginActivity.this, VerifyOtpActivity.class);
            intent.putExtra("user_login", etMobileOrEmailId.getText().toString().trim());
            intent.putExtra("verify_otp_type", LOGIN_WITHOUT_PASSWORD);
            intent.putExtra("extra_is_from_cart", isFromCart);
            intent.putExtra("is_from_login", true);
            intent.putExtra("is_from_c2b", isFromResale);
            // link_email is empty unless an account was picked in the multiple-account dialog.
            intent.putExtra("link_email", emailAccountSelected);
            intent.putExtra("is_from_register_now_n_earn", isFromReferalScreen);
            intent.putExtra("is_from_get_friends_liker_list", isFromPDPGetLikerList);
            intent.putExtra("is_from_get_friends_like_invite", isFromPDPGetLikesInvite);
            intent.putExtra("is_from_get_friends_like_now", isFromPDPGetLikeNow);
            intent.putExtra("is_from_home_like_now", isFromHomeLikeNow);
            startActivityForResult(intent, 104);
        } else if (type == LOGIN_FORGOT_PASSWORD) {
            Intent intent = new Intent(LoginActivity.this, VerifyOtpActivity.class);
            intent.putExtra("user_login", etMobileOrEmailId.getText().toString().trim());
            intent.putExtra("verify_otp_type", 2);
            intent.putExtra("extra_is_from_cart", isFromCart);
            intent.putExtra("is_from_login", true);
            intent.putExtra("is_from_c2b", isFromResale);
            intent.putExtra("link_email", emailAccountSelected);
            intent.putExtra("is_from_register_now_n_earn", isFromReferalScreen);
            // Carries isEnteredMobileNo as it currently stands, which is true after a digits-only
            // entry.
            intent.putExtra("is_forgot_with_email", isEnteredMobileNo);
            intent.putExtra("is_from_get_friends_liker_list", isFromPDPGetLikerList);
            intent.putExtra("is_from_get_friends_like_invite", isFromPDPGetLikesInvite);
            intent.putExtra("is_from_get_friends_like_now", isFromPDPGetLikeNow);
            intent.putExtra("is_from_home_like_now", isFromHomeLikeNow);
            startActivityForResult(intent, 104);
        } else if (type == 6) {
            // Registration receives the cart, the order id and the payment-result flag, so it can
            // continue the purchase the user came from.
            Intent intent = new Intent(LoginActivity.this, RegistrationActivity.class);
            intent.putExtra("extra_cart", cartBean);
            intent.putExtra("is_from_c2b", isFromResale);
            intent.putExtra("extra_is_from_cart", isFromCart);
            intent.putExtra("extra_from_payment_result",
                    isFromPaymentResult);
            intent.putExtra("is_from_referral_screen",
                    isFromReferalScreen);
            intent.putExtra("is_from_get_friends_liker_list", isFromPDPGetLikerList);
            intent.putExtra("is_from_get_friends_like_invite", isFromPDPGetLikesInvite);
            intent.putExtra("is_from_get_friends_like_now", isFromPDPGetLikeNow);
            intent.putExtra("is_from_home_like_now", isFromHomeLikeNow);
            intent.putExtra("extra_order_id", orderId);

            startActivityForResult(intent, 101);
            finish();
        } else if (type == LOGIN_WITHOUT_PASSWORD) {
            SharedPrefUtils.setBoolean(LoginActivity.this, "is_continue_without_password", true);
            Intent intent = new Intent(LoginActivity.this, AddAddressActivity.class);
            Address address = new Address();
            address.id = profileId;
            intent.putExtra("extra_address", address);
            intent.putExtra("extra_is_guest_login", isGuestlogin);
            intent.putExtra("extra_is_from_checkout", isFromCart);
            intent.putExtra("extra_cart",
                    cartBean);
            intent.putExtra("is_from_c2b", isFromResale);
            intent.putExtra("is_from_register_now_n_earn", isFromReferalScreen);
            intent.putExtra("is_from_get_friends_liker_list", isFromPDPGetLikerList);
            intent.putExtra("is_from_get_friends_like_invite", isFromPDPGetLikesInvite);
            intent.putExtra("is_from_get_friends_like_now", isFromPDPGetLikeNow);
            intent.putExtra("is_from_home_like_now", isFromHomeLikeNow);
            intent.putExtra("extra_email",
                    SharedPrefUtils.getString(this, "extra_email", ""));
            startActivity(intent);
            finish();
        } else if (type == UPDATE_PHONE_NO) {
            // Records the login as complete, with its last-login type taken from
            // Constants.LastLoginType.
            SharedPrefUtils.setBoolean(this, "login_status_new", true);
            SharedPrefUtils.setString(this, "last_login_type", Constants.LastLoginType.SHOPCLUES.toString());
            // After a payment result, the user goes to that order's details. Otherwise the user
            // goes to phone update, whose result 105 is handled in onActivityResult.
            if (isFromPaymentResult) {
                Intent intent = new Intent(LoginActivity.this, OrderDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("is_from_register_now_n_earn", isFromReferalScreen);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(LoginActivity.this, UpdatePhoneNoActivity.class);
                intent.putExtra("extra_is_from_cart", isFromCart);
                intent.putExtra("is_from_login", true);
                intent.putExtra("is_from_c2b", isFromResale);
                intent.putExtra("is_from_register_now_n_earn", isFromReferalScreen);
                intent.putExtra("extra_cart",
                        cartBean);
                intent.putExtra("is_from_get_friends_liker_list", isFromPDPGetLikerList);
                intent.putExtra("is_from_get_friends_like_invite", isFromPDPGetLikesInvite);
                intent.putExtra("is_from_get_friends_like_now", isFromPDPGetLikeNow);
                startActivityForResult(intent, 105);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        CrashlyticsTracker.log(TAG + " onActivityResult:" + requestCode + ":" + resultCode + ":" + data);

        // Any outstanding progress dialog is dismissed, whichever screen returned.
        CustomProgressDialog.dismiss(progressDialog);

        try {

            // 101 and 104 come from the registration and OTP screens started here. The activity
            // finishes with RESULT_OK and their data only when the status extra is success. A
            // missing status extra throws; the exception is caught below, and the mIsResolving
            // reset is skipped.
            if (requestCode == 104
                    || requestCode == 102
                    || requestCode == 101) {

                if (data != null) {
                    if (data.getStringExtra("status").equalsIgnoreCase("success")) {
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
            } else if (requestCode == 105) {
                // A selected_page of 2 from the original caller is returned instead of the
                // phone-update data, so the caller gets its own page back.
                if (leaderBoardPage != null && leaderBoardPage.equalsIgnoreCase("2")) {
                    Intent intent = new Intent();
                    intent.putExtra("selected_page", leaderBoardPage);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    setResult(RESULT_OK, data);
                    finish();
                }
            }

            // Cleared after every result that gets here without an exception, so resolveResult can
            // start a new resolution.
            mIsResolving = false;
        } catch (Exception e) {
            Logger.log(e);
        }

    }


    /**
     * Set true once a saved credential has filled the entry field.
     */
    private boolean isLoggedInViaSmartLock = false;


    private void proceedAfterSavingCredentials() {

        // phone_verify defaults to 1, so only an explicit 0 leads to phone update; otherwise the
        // profile is sent on through sendDataToMoengage.
        if (SharedPrefUtils.getString(this, "phone_verify", "1") != null && SharedPrefUtils.getString(this, "phone_verify", "1").equals("0")) {
            replaceScreen(UPDATE_PHONE_NO);
        } else {
            sendDataToMoengage();
        }
    }

    /**
     * Splits the stored user name on single spaces. The first word plus any middle words form the
     * first name and the last word the last name, so aa bb cc gives aa bb and cc, and a single
     * word gives an empty last name. The email, passed through CommonUtils.encodeToBase64, becomes
     * the MoEHelper unique id; a failure there is printed and the profile is still sent.
     */
    private void sendDataToMoengage() {
        try {
            String firstName = "";
            String lastName = "";
            String name = SharedPrefUtils.getString(this, "user_name", "").trim();
            String emailId = SharedPrefUtils.getString(this, "email", "").trim();
            if (name.length() > 0) {
                String[] userName = name.split(" ");
                int length = userName.length;
                firstName = userName[0];
                if (length > 1) {
                    lastName = userName[length - 1];
                }
                if (length > 2) {
                    for (int i = 1; i < length - 1; i++) {
                        firstName = firstName.concat(" ").concat(userName[i]);
                    }
                }

            }
            Logger.d("name", "firstname: " + firstName + " last name: " + lastName);

            try {
                MoEHelper mHelper = MoEHelper.getInstance(this);
                mHelper.setUniqueId(CommonUtils.encodeToBase64(emailId));
            } catch (Exception e) {
                e.printStackTrace();
            }
            CommonUtils.sendDataToMoengage(this, firstName, lastName, emailId);
        } catch (Exception e) {
            Logger.log(e);
        }
    }


    @Override
    public void onBackPressed() {
        // Exceptions thrown by the superclass's back handling are logged instead of propagating.
        try {
            super.onBackPressed();
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    private void trackLoginSuccessOTP() {

        try {
            if (isEnteredMobileNo) {


            } else {

            }
        } catch (Exception e) {
            Logger.log(e);
        }

    }


    @Override
    public void onConnected(Bundle bundle) {
        // Only logs; no credential request starts when the client connects.
        Logger.d(TAG, "onConnected");

    }

    @Override
    public void onConnectionSuspended(int i) {
        //Google API client connection suspended
        Logger.d(TAG, "onConnectionSuspended: " + i);
        CustomProgressDialog.dismiss(progressDialog);
    }

    /**
     * Asks the credentials API for a saved credential. On success, it leaves guest mode, puts the
     * credential id in the field and shows the login-button layout. A status that needs resolution
     * goes to resolveResult with RC_READ. Any other failure, or a missing client, only dismisses
     * the progress dialog.
     */
    private void requestCredentials() {
        mIsRequesting = true;
        // setPasswordLoginSupported(true) asks for password-type credentials.
        CredentialRequest mCredentialRequest = new CredentialRequest.Builder().setPasswordLoginSupported(true).build();
        if (connectGoogleApiClient() != null) {
            Auth.CredentialsApi.request(connectGoogleApiClient(), mCredentialRequest).setResultCallback(new ResultCallback<CredentialRequestResult>() {
                @Override
                public void onResult(CredentialRequestResult credentialRequestResult) {
                    Status status = credentialRequestResult.getStatus();
                    if (credentialRequestResult.getStatus().isSuccess()) {
                        isGuestlogin = false;
                        Credential credential = credentialRequestResult.getCredential();
                        etMobileOrEmailId.setText(credential.getId());
                        isLoggedInViaSmartLock = true;
                        setViewVisibilityForLoginViaPassword(1);
                    } else {
                        if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                            // Prompt the user to choose a saved credential; do not show the hint selector.
                            resolveResult(status, RC_READ);

                        } else if (status.getStatusCode() == CommonStatusCodes.SIGN_IN_REQUIRED) {
                            CustomProgressDialog.dismiss(progressDialog);
                            Logger.d(TAG, "Sign in required");
                        } else {
                            CustomProgressDialog.dismiss(progressDialog);
                            Logger.d(TAG, "Unrecognized status code: " + status.getStatusCode());
                        }
                    }

                }
            });
        } else {
            CustomProgressDialog.dismiss(progressDialog);
        }
    }

    /**
     * Process the credential provided by the user.
     */
    private void processRetrievedCredential(Credential credential) {
        // A credential with no account type is handled as a password credential. If
        // Utils.objectValidator accepts it, it logs in with the current field text; otherwise it
        // is deleted and a fresh request is made. A Google credential instead gets a new client
        // for its account and a silent sign-in.
        CustomProgressDialog.dismiss(progressDialog);
        String idTokenProvider = credential.getAccountType();
        if (idTokenProvider == null) {
            if (Utils.objectValidator(credential)) {
                signin(LOGIN_EXISTING_USER, etMobileOrEmailId.getText().toString().trim(), "");
            } else {
                Logger.d(TAG, "Retrieved credential invalid, so delete retrieved credential.");
                Toast.makeText(this, "Retrieved credentials are invalid, so will be deleted.", Toast.LENGTH_LONG).show();
                deleteCredential(credential);
                requestCredentials();
            }
        } else if (idTokenProvider.equals(IdentityProviders.GOOGLE)) {
            //Google credential
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail().build();
            // Replaces the inherited client with one bound to this credential's account;
            // enableAutoManage ties that client to this activity's lifecycle.
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .setAccountName(credential.getId())
                    .build();

            // Resolve the credential silently.
            Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
        }
    }

    /**
     * Resolve an unsuccessful {@code Status} from a {@code request()} or
     * {@code save()} operation.
     */
    private void resolveResult(Status status, int requestCode) {
        // The progress dialog is closed before any resolution UI can appear.
        CustomProgressDialog.dismiss(progressDialog);
        // Only one resolution may be active at a time; the flag is set just after the UI starts
        // and cleared in onActivityResult.
        if (mIsResolving) {
            Logger.d(TAG, "resolveResult: already resolving.");
            return;
        }

        Logger.d(TAG, "Resolving: " + status);

        if (status.hasResolution()) {
            Logger.d(TAG, "STATUS: RESOLVING");

            try {
                status.startResolutionForResult(this, requestCode);
                // Set only when the intent was actually sent, so a failed send still allows a
                // later resolution.
                mIsResolving = true;
            } catch (IntentSender.SendIntentException e) {
                Logger.d(TAG, "STATUS: Failed to send resolution." + e);
            }
        } else if (status.isCanceled()) {
            if (status.getStatusMessage() != null) {
                // The fixed sentence is tested with matches, using the status message as the
                // regular expression, so an identical message shows the never-save dialog. Any
                // other cancellation continues the login.
                if ("The save prompt is disabled for the current app. To restore, remove this app from the \"Never save\" list in the Smart Lock for Passwords settings for all accounts on this device."
                        .matches(status.getStatusMessage())) {
                    // The save prompt cannot be displayed because this app
                    // is on the "Never save" list.
                    showRemoveAppInfo();
                } else {
                    proceedAfterSavingCredentials();
                }
            } else {
                proceedAfterSavingCredentials();
            }
        } else {
            // With no resolution and no cancellation, the login still proceeds.
            proceedAfterSavingCredentials();
        }
    }

    /**
     * Save a {@code Credential} to the credentials service.
     */
    protected void saveCredential(Credential credential) {
        // The login continues in every case: directly after a successful save, through
        // resolveResult after a failed save, and directly when no client is available or an
        // exception is thrown.
        try {
            if (connectGoogleApiClient() != null) {
                Auth.CredentialsApi.save(connectGoogleApiClient(), credential).setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        CustomProgressDialog.dismiss(progressDialog);
                        if (status.isSuccess()) {
                            Logger.d(TAG, "Credential saved");
                            proceedAfterSavingCredentials();
                            CrashlyticsTracker.log("Credential saved");
                        } else {
                            Logger.d(TAG, "Attempt to save credential failed " + status.getStatusMessage() + " " + status.getStatusCode());
                            resolveResult(status, RC_SAVE);
                            CrashlyticsTracker.log("Attempt to save credential failed");

                        }
                    }
                });
            } else {
                CustomProgressDialog.dismiss(progressDialog);
                proceedAfterSavingCredentials();
                CrashlyticsTracker.log("Unable to connect to google client");
            }
        } catch (Exception e) {
            CustomProgressDialog.dismiss(progressDialog);
            proceedAfterSavingCredentials();
            CrashlyticsTracker.log("Unable to connect to google client - Exception");
        }

    }

    /**
     * delete a {@code Credential} to the credentials service.
     */
    private void deleteCredential(Credential credential) {
        // Without a client, nothing is deleted; the service's answer is only logged.
        if (connectGoogleApiClient() != null) {
            Auth.CredentialsApi.delete(connectGoogleApiClient(), credential).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    if (status.isSuccess()) {
                        Logger.d(TAG, "Credential successfully deleted.");
                    } else {
                        Logger.d(TAG, "Credential not deleted successfully.");
                    }
                }
            });
        }
    }

    /**
     * Prompt the user to select a credential from Smart Lock.
     */
    private void signInHint() {
        // The hint picker is limited to Google accounts with email identifiers and shows a cancel
        // button. Its result returns under RC_HINT, and without a client only the progress dialog
        // is dismissed.
        HintRequest mHintRequest = new HintRequest.Builder()
                .setHintPickerConfig(new CredentialPickerConfig.Builder().setShowCancelButton(true).build()).setEmailAddressIdentifierSupported(true)
                .setAccountTypes(IdentityProviders.GOOGLE).build();
        if (connectGoogleApiClient() != null) {
            PendingIntent mIntent = Auth.CredentialsApi.getHintPickerIntent(connectGoogleApiClient(), mHintRequest);
            try {
                startIntentSenderForResult(mIntent.getIntentSender(), RC_HINT, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                Logger.d(TAG, "Could not start hint picker Intent" + e);
            }
        } else {
            CustomProgressDialog.dismiss(progressDialog);
        }

    }


    /**
     * The dialog cannot be cancelled or closed by touching outside it, so OK is the only way
     * forward, and OK continues the login. If building the dialog fails, the login continues at
     * once.
     */
    private void showRemoveAppInfo() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
            String message = getAlertBoxTitleMessage();
            builder.setTitle(getString(R.string.access_smartlock));
            builder.setMessage(Html.fromHtml(message));
            builder.setPositiveButton(
                    getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            dialog.cancel();
                            proceedAfterSavingCredentials();
                        }
                    });


            Dialog alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } catch (Exception e) {
            Logger.log(e);
            proceedAfterSavingCredentials();
        }

    }

    /**
     * Builds two grey HTML paragraphs. Below Lollipop, the buffer is emptied and rebuilt with the
     * other second message, so each device gets exactly one version. On failure, whatever was
     * appended so far is returned, trimmed.
     */
    private String getAlertBoxTitleMessage() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append("<br><font color='#707070'>");
            builder.append(getString(R.string.remove_app_from_never_list));
            builder.append("</font></br>");
            builder.append("<br></br>");
            builder.append("<br><font color='#707070'>");
            builder.append(getString(R.string.remove_app_from_never_list_message_above_lolipop));
            builder.append("</font></br>");

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                builder.setLength(0);
                builder.append("<br><font color='#707070'>");
                builder.append(getString(R.string.remove_app_from_never_list));
                builder.append("</font></br>");
                builder.append("<br></br>");
                builder.append("<br><font color='#707070'>");
                builder.append(getString(R.string.remove_app_from_never_list_message));
                builder.append("</font></br>");
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return builder.toString().trim();
    }

}
