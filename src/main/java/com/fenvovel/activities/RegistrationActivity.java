/*
 * Runs the sign-up screen: the user enters a phone number and email, register checks that both are
 * non-empty, and signUpWithRegister posts them as JSON to the sign-up URL while a non-cancelable
 * progress dialog shows. MyNetworkResponse reduces the reply to either the word success or an
 * error text; on success it opens VerifyOtpActivity, and the results of that screen and the others
 * this one starts come back through onActivityResult, which can pass them to this activity's
 * caller and finish. The cart and the origin flags read from the launching Intent in onCreate are
 * shared fields that are passed on to Facebook login and to the OTP screen opened by
 * replaceScreen.
 */
package com.fenvovel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.auth.api.credentials.Credential;
import com.moe.pushlibrary.MoEHelper;
import com.fenvovel.R;
import com.fenvovel.analytics.CrashlyticsTracker;
import com.fenvovel.bean.RegisterationViewPagerBean;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.myaccount.WebViewActivity;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SOAUrlBuilder;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationActivity extends FacebookAndGoogleLoginActivity implements View.OnClickListener {
    EditText et_mobileNumber;
    EditText et_emailId;
    TextView sendOTP;
    /**
     * Created by signUpWithRegister and dismissed by the response, error and hint handlers, so all
     * of them share this one field.
     */
    private CustomProgressDialog progressDialog;
    /**
     * This and the other isFrom flags are read from the launching Intent in onCreate; they never
     * change what register validates, only what is forwarded to later screens and which
     * preferences or views are set.
     */
    private boolean isFromCart;
    private boolean isShowPasswordChecked;
    private ImageView ivShowHidePassword;
    private CartBean cartBean;
    private static final String TAG = RegistrationActivity.class.getName();
    /**
     * Request codes for the credential save and hint flows; onActivityResult handles them next to
     * the literal codes 100 to 105.
     */
    private static final int RC_SAVE = 1;
    private static final int RC_HINT = 2;
    private TextView loginNowText;
    private boolean isFromResale;
    private boolean isFromReferalScreen;
    private boolean isFromPDPGetLikesInvite;
    private boolean isFromPDPGetLikerList;
    private boolean isFromPDPGetLikeNow;
    private boolean isFromHomeLikeNow;
    View btnFacebookLogin;
    /**
     * Bundle keys under which mIsResolving and mIsRequesting survive recreation;
     * onSaveInstanceState writes them and onCreate reads them back.
     */
    private static final String IS_RESOLVING = "is_resolving";
    private static final String IS_REQUESTING = "is_requesting";
    private boolean mIsResolving;
    private boolean mIsRequesting;

    private boolean isFromRegisterAndEarn;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtils.changeStatusBarColor(RegistrationActivity.this);
        setContentView(R.layout.activity_registration);

        sendOTP = (TextView) findViewById(R.id.tv_register);

        // The register label submits the form through register, which validates before any network
        // call is made.
        sendOTP.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                register();
            }
        });
        et_mobileNumber = (EditText) findViewById(R.id.et_mobile_number);
        et_emailId = (EditText) findViewById(R.id.et_emailid);
        btnFacebookLogin = findViewById(R.id.btn_facebook);
        setToolBarWithSubTitle("Sign Up with V-Mart", "Please enter your details to continue");
        // Clears the continue-without-password preference every time the screen is created, so a
        // value left by an earlier flow does not carry into this sign-up.
        SharedPrefUtils.setBoolean(RegistrationActivity.this, "is_continue_without_password", false);


        // Every flag defaults to false and cartBean stays null when its extra is absent.
        if (getIntent() != null) {
            isFromCart = getIntent().getBooleanExtra("extra_is_from_cart", false);
            cartBean = getIntent().getParcelableExtra("extra_cart");
            isFromResale = getIntent().getBooleanExtra("is_from_c2b", false);
            isFromRegisterAndEarn = getIntent().getBooleanExtra("is_from_register_now_n_earn", false);
            isFromReferalScreen = getIntent().getBooleanExtra("is_from_referral_screen", false);

            isFromPDPGetLikesInvite = getIntent().getBooleanExtra("is_from_get_friends_like_invite", false);
            isFromPDPGetLikerList = getIntent().getBooleanExtra("is_from_get_friends_liker_list", false);
            isFromPDPGetLikeNow = getIntent().getBooleanExtra("is_from_get_friends_like_now", false);
            isFromHomeLikeNow = getIntent().getBooleanExtra("is_from_home_like_now", false);
        }

        // The two flags are restored only on recreation; on a fresh start they keep their default
        // false.
        if (savedInstanceState != null) {
            mIsResolving = savedInstanceState.getBoolean(IS_RESOLVING);
            mIsRequesting = savedInstanceState.getBoolean(IS_REQUESTING);
        }


        loginNowText = findViewById(R.id.tv_register_now);
        // The login prompt is HTML from a string resource rendered with Html.fromHtml; taps reach
        // onClick under tv_register_now.
        loginNowText.setText(Html.fromHtml(getString(R.string.LoginNow)));
        loginNowText.setOnClickListener(this);


        btnFacebookLogin.setOnClickListener(this);


        // Facebook login stays shown unless the configFbLogin preference has been set to false.
        boolean isFbLoginEnabled = SharedPrefUtils.getBoolean(RegistrationActivity.this, "configFbLogin", true);
        SharedPrefUtils.getBoolean(RegistrationActivity.this, "configTCeLogin", false);


        // Returning false leaves the touch unconsumed, so the email field still takes focus and
        // opens the keyboard as usual.
        et_emailId.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }

        });


        if (!isFbLoginEnabled) {
            btnFacebookLogin.setVisibility(View.GONE);
        }




        if (!isFbLoginEnabled) {
            findViewById(R.id.ll_social_login).setVisibility(View.GONE);
        }


        // The register-and-earn flow keeps the social login row's space but hides it; every other
        // entry makes the row visible.
        if (isFromRegisterAndEarn) {
            findViewById(R.id.ll_social_login).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.ll_social_login).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.tv_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegistrationActivity.this, WebViewActivity.class);
                intent.putExtra("page_name", "Privacy Policy");
                // Row 3 of Constants.all gives the value in column 1 and the key name in column 0
                // that WebViewActivity receives.
                intent.putExtra("value", Constants.all[3][1]);
                intent.putExtra("key_name", Constants.all[3][0]);
                startActivity(intent);
            }
        });
    }

    /**
     * Writes the flags under the same keys that onCreate reads back after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(IS_RESOLVING, mIsResolving);
        outState.putBoolean(IS_REQUESTING, mIsRequesting);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds three slide beans in a fixed order, each with a drawable, title and message; a new
     * list is returned on every call.
     */
    private List<RegisterationViewPagerBean> getViewPagerData() {
        List<RegisterationViewPagerBean> registerationViewPagerBeans = new ArrayList<>();

        RegisterationViewPagerBean registerationViewPagerBean = new RegisterationViewPagerBean();
        registerationViewPagerBean.icon = R.drawable.loyalty_slide_1;
        registerationViewPagerBean.title = "Loyalty Points";
        registerationViewPagerBean.message = "Earn CluesBucks on prepaid orders";
        registerationViewPagerBeans.add(registerationViewPagerBean);

        registerationViewPagerBean = new RegisterationViewPagerBean();
        registerationViewPagerBean.icon = R.drawable.loyalty_slide_2;
        registerationViewPagerBean.title = "Instant Checkout";
        registerationViewPagerBean.message = "Hassle-Free Payment";
        registerationViewPagerBeans.add(registerationViewPagerBean);

        registerationViewPagerBean = new RegisterationViewPagerBean();
        registerationViewPagerBean.icon = R.drawable.loyalty_slide_3;
        registerationViewPagerBean.title = "Exclusive Offers";
        registerationViewPagerBean.message = "Notification about Special offers and Value Deals";
        registerationViewPagerBeans.add(registerationViewPagerBean);

        return registerationViewPagerBeans;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isFromCart) {

        }
    }


    /**
     * Checks the phone field first, then the email, and stops at the first empty one with an
     * inline error; only length is checked, so a field holding just spaces passes and is sent
     * trimmed to empty. With both filled it starts sign-up in mode 0, the mode that opens OTP
     * verification on success.
     */
    public void register() {

        if (et_mobileNumber.getText().toString().length() == 0) {
            et_mobileNumber.setError(getString(R.string.error_phone_cannot_be_empty));
            return;
        }
        if (et_emailId.getText().toString().length() == 0) {
            et_emailId.setError(getString(R.string.error_email_cannot_be_empty));
            return;
        }
        signUpWithRegister(0);

    }

    @Override
    public void onClick(View v) {
        // Dispatches taps for the views that registered this activity as their listener.
        switch (v.getId()) {

            // Switches to the login screen and finishes, so back does not return to sign-up.
            case R.id.tv_register_now:
                startActivity(new Intent(RegistrationActivity.this, LoginActivity.class));
                finish();
                break;

            case R.id.btn_facebook:
                // Passes the cart and six of the eight origin flags to the shared Facebook login
                // flow; the home like-now and register-and-earn flags are not passed.
                startFacebookLoginProcess(FACEBOKLOGIN.THROUGH_REGISTRATION_SCREEN, isFromCart, false, cartBean, isFromResale, isFromReferalScreen, isFromPDPGetLikesInvite, isFromPDPGetLikeNow, isFromPDPGetLikerList);
                break;
            case R.id.tv_login_via_otp:
                // Hands the cart context to LoginActivity under request code 100.
                Intent intent = new Intent(RegistrationActivity.this, LoginActivity.class);
                intent.putExtra("extra_cart", cartBean);
                intent.putExtra("extra_is_from_cart", isFromCart);
                startActivityForResult(intent, 100);
                finish();
                break;

        }
    }


    /*********************** Methods for SingUp with OTP/Password ***********************/

    private void signUpWithRegister(final int netwrokApi) {
        // If the dialog cannot be shown, for instance while the activity is going away, the
        // failure is logged and no request is sent.
        try {
            progressDialog = CustomProgressDialog.show(RegistrationActivity.this);
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            Logger.log(e);
            CrashlyticsTracker.log("Registration Activity killed");
            return;
        }

        // The body carries a fixed key, the trimmed phone and email, and the device's Android ID
        // Base64-encoded by CommonUtils; a failed put is only logged and the partly built object
        // is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "YOUR_REGISTRATION_KEY");
            jsonObject.put("phone", et_mobileNumber.getText().toString().trim());
            jsonObject.put("email", et_emailId.getText().toString().trim());
            jsonObject.put("android_id", CommonUtils.encodeToBase64(Utils.getAndroidId(this)));


        } catch (Exception e) {
            Logger.log(e);
        }


        Class clazz = String.class;
        // netwrokApi travels into MyNetworkResponse so the response handler knows which sign-up
        // mode started the call.
        NetworkRequest.ResponseListener<String> resLis = new MyNetworkResponse(netwrokApi);
        // The body comes back as a String and MyNetworkResponse.parseData turns it into a message;
        // the request is a POST with retry on, flagged as an SOA call, sent to the new sign-up
        // URL.
        NetworkRequest<String> registerRequest = new NetworkRequest<String>(RegistrationActivity.this, clazz, resLis);
        registerRequest.setRequestMethod(Request.Method.POST);
        registerRequest.setBody(jsonObject.toString());
        registerRequest.setRetry(true);
        registerRequest.setSoaRequest(true);
        registerRequest.execute(new SOAUrlBuilder().getNewSignUpApiUrl());
    }

    /**
     * Handles the sign-up reply: parseData reduces the body to a message, then onResponse or
     * onError dismisses the progress dialog and updates the UI.
     */
    class MyNetworkResponse implements NetworkRequest.ResponseListener<String> {
        /**
         * The mode given to signUpWithRegister; only 0 leads to OTP verification after a
         * successful reply.
         */
        private int registerWithPassword;

        MyNetworkResponse(int registerWithPassword) {
            this.registerWithPassword = registerWithPassword;
        }

        /**
         * Never returns null: a null body, unparsable JSON or a null message from
         * parseNetworkResponse all give the fallback text, so onResponse can call equals on the
         * result.
         */
        @Override
        public String parseData(String result) {
            if (result != null) {
                try {
                    String message = parseNetworkResponse(result);
                    if (message != null)
                        return message;
                } catch (JSONException e) {
                    Logger.log(e);
                }
            }
            return "Error in registration";
        }

        @Override
        public void onResponse(String message) {
            // Dismissed before any branch so the dialog closes for success and failure alike.
            CustomProgressDialog.dismiss(progressDialog);
            // Only the exact word success, which parseNetworkResponse sets after saving the
            // account, counts; any other text is an error shown as a toast.
            if (message.equals("success")) {
                if (isFromCart) {
                    // Cart sign-ups also keep the trimmed email in preferences under extra_email.
                    SharedPrefUtils.setString(RegistrationActivity.this, "extra_email", et_emailId.getText().toString().trim());
                }
                if (registerWithPassword == 0) {
                    progressDialog.dismiss();
                    // Opens OTP verification in mode 6 with the trimmed email and phone; its
                    // result returns under request code 101, which onActivityResult forwards
                    // before finishing.
                    Intent intent = new Intent(RegistrationActivity.this, VerifyOtpActivity.class);
                    intent.putExtra("verify_otp_type", 6);
                    intent.putExtra("extra_email", et_emailId.getText().toString().trim());
                    intent.putExtra("phone", et_mobileNumber.getText().toString().trim());
                    startActivityForResult(intent, 101);
                }

            } else {
                Toast.makeText(RegistrationActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            //for publishing event which will be received later
            try {
                // LOGIN_CHANGE is fired after every response, failed ones included, so listeners
                // cannot take it as proof of a login.
                EventManager.getInstance().fireEvent("LOGIN_CHANGE", null);
            } catch (Exception e) {
                Logger.log(e);
            }
        }

        /**
         * Picks the message by connectivity: with a connection the failure is reported as a server
         * error, without one as missing internet.
         */
        @Override
        public void onError(VolleyError error) {
            String msg;
            CustomProgressDialog.dismiss(progressDialog);
            if (Utils.checkInternetConnection(RegistrationActivity.this))
                msg = getString(R.string.error_server);
            else
                msg = getString(R.string.noInternetConn);

            Toast.makeText(RegistrationActivity.this, msg, Toast.LENGTH_SHORT).show();
        }


        /**
         * Example: a reply with status fail, message A and extra.errors holding one entry with
         * message B returns B; a fail reply without errors returns A. A success reply with a data
         * object saves the account and returns success, and any other status returns the top-level
         * message, which may be null.
         */
        private String parseNetworkResponse(String obj) throws JSONException {
            try {
                // The raw reply is logged under my_account before parsing; a logging failure is
                // swallowed so parsing still runs.
                Utils.setLogger(RegistrationActivity.this, "my_account", "Registration", 200, "", "Registration", "", "", "INFO", obj, "");
            } catch (Exception e) {
                Logger.log(e);
            }

            // A body that is not a JSON object throws JSONException here, which parseData catches.
            JSONObject jsonObject = new JSONObject(obj);
            String status = JsonUtils.getString("status", jsonObject);
            String message = JsonUtils.getString("message", jsonObject);
            if (status != null && "fail".equals(status)) {
                // Only the first entry of extra.errors replaces the message, and getString throws
                // if that entry has no message field.
                JSONObject extraObject = JsonUtils.getJsonObject("extra", jsonObject);
                if (extraObject != null) {
                    JSONArray jsonArray = JsonUtils.getJsonArray("errors", extraObject);
                    if (jsonArray != null && jsonArray.length() > 0)
                        message = jsonArray.getJSONObject(0).getString("message");
                }
            } else if (status != null && "success".equals(status)) {
                jsonObject = JsonUtils.getJsonObject("data", jsonObject);
                if (jsonObject != null) {
                    try {
                        // Missing profile fields default to empty strings.
                        String email = JsonUtils.getString("email", jsonObject, "");
                        String firstName = JsonUtils.getString("firstname", jsonObject, "");
                        String lastName = JsonUtils.getString("lastname", jsonObject, "");
                        String mobileNumber = JsonUtils.getString("phone", jsonObject, "");

                        // Failures of these analytics calls are caught here so the account details
                        // below are still saved.
                        try {
                            MoEHelper instance = MoEHelper.getInstance(RegistrationActivity.this);
                            // The MoEHelper unique id is the Base64 of the email, the same
                            // encoding used for the Android ID in the request.
                            instance.setUniqueId(CommonUtils.encodeToBase64(email));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        CommonUtils.sendDataToMoengage(RegistrationActivity.this, firstName, lastName, email, mobileNumber);

                    } catch (Exception e) {
                        Logger.log(e);
                    }

                    // Stores the data object as the logged-in account; success is set only after
                    // this, so a success reply without data keeps the server's message.
                    Utils.saveLoginRegisterationDetails(jsonObject, RegistrationActivity.this);
                    message = "success";
                }
                // A first misc_data message is shown as an extra toast, posted with runOnUiThread
                // so it is displayed on the main thread whichever thread this parser runs on.
                final JSONArray jsonArray = JsonUtils.getJsonArray("misc_data", jsonObject);
                if (jsonArray != null && jsonArray.length() > 0) {
                    final String message2 = jsonArray.getJSONObject(0).getString("message");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(RegistrationActivity.this, message2, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
            return message;
        }
    }

    /**
     * Marks the user as logged in and opens OTP verification in mode 1 with every origin flag. Its
     * result comes back through request code 104.
     */
    private void replaceScreen() {

        SharedPrefUtils.setBoolean(RegistrationActivity.this, "login_status_new", true);
        SharedPrefUtils.setString(RegistrationActivity.this, "last_login_type", Constants.LastLoginType.SHOPCLUES.toString());
        Intent intent = new Intent(this, VerifyOtpActivity.class);
        intent.putExtra("verify_otp_type", 1);
        intent.putExtra("extra_cart", cartBean);
        intent.putExtra("extra_is_from_cart", isFromCart);
        intent.putExtra("is_from_c2b", isFromResale);
        intent.putExtra("is_from_referral_screen", isFromReferalScreen);
        intent.putExtra("is_from_get_friends_liker_list", isFromPDPGetLikerList);
        intent.putExtra("is_from_get_friends_like_invite", isFromPDPGetLikesInvite);
        intent.putExtra("is_from_get_friends_like_now", isFromPDPGetLikeNow);
        intent.putExtra("is_from_home_like_now", isFromHomeLikeNow);

        startActivityForResult(intent, 104);
    }

    /**
     * Codes 100, 102 and 104 forward the data only when its status extra equals success ignoring
     * case, while 101 and 105 forward it with RESULT_OK whatever the child returned. Any
     * exception, such as a missing status extra, is logged and leaves this screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 104 || requestCode == 102 || requestCode == 100) {
                if (data != null && data.getStringExtra("status").equalsIgnoreCase("success")) {
                    setResult(RESULT_OK, data);
                    finish();
                }
            } else if (requestCode == 105) {
                setResult(RESULT_OK, data);
                finish();
            } else if (requestCode == 101) {
                setResult(RESULT_OK, data);
                finish();
            } else if (requestCode == RC_HINT) {
                // The hint flow closes any progress dialog, then fills the email field with the
                // chosen credential's id when it passes Utils.objectValidator.
                CustomProgressDialog.dismiss(progressDialog);
                if (resultCode == RESULT_OK) {
                    if (data != null && data.hasExtra(Credential.EXTRA_KEY)) {
                        Credential cred = data.getParcelableExtra(Credential.EXTRA_KEY);
                        if (Utils.objectValidator(cred)) {
                            et_emailId.setText(cred.getId());
                        }
                    }
                } else {
                    Logger.d(TAG, "Hint Read: failed");
                }
            } else if (requestCode == RC_SAVE) {
                Logger.d(TAG, "Result code: " + resultCode);
                if (resultCode == RESULT_OK) {
                    Logger.d(TAG, "Credential Save: OK");
                } else {
                    Logger.d(TAG, "Credential Save Failed");
                }

                replaceScreen();
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }
}
