/*
 * Collects a four-digit one-time code in four single-character boxes and posts it to a
 * verification endpoint chosen by the verify_otp_type extra. On success it records the login in
 * shared preferences and either opens the next screen or returns a result code to the caller. A
 * 90-second CountDownTimer hides the resend link until it runs out, and a reply to a resend
 * request restarts it. A code can also arrive without typing: the EVENT_AUTO_VERIFY_OTP observer
 * and onResume both read an "otp" preference, fill the boxes and verify. onStart registers the
 * event and starts the timer, onResume and onPause toggle isActivityRunning, and onStop tears both
 * down, so each visible session sets them up again.
 */
package com.fenvovel.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.eventbus.Observer;
import com.fenvovel.myaccount.ChangePasswordActivity;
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
 * The activity is its own click listener, so the verify and resend views share one onClick that
 * switches on the view id.
 */
public class VerifyOtpActivity extends ShopcluesBaseActivity implements
        View.OnClickListener {
    /**
     * Event name the observer in registerEvents listens on. A fire with a non-null argument while
     * the activity is resumed triggers afterReceivingOTP.
     */
    public static final String EVENT_AUTO_VERIFY_OTP = "AUTO_VERIFY_OTP";
    /**
     * Taken from the "phone" extra, or from userLogin when that extra is absent. It is sent as
     * user_login by resendOtp and by the type 2 and type 4 verify bodies.
     */
    String phone_no;
    private TextView tvVerifyOtp;
    private TextView tvResendOTP;
    private CustomProgressDialog progressDialog;
    private String linkedEmailId = "";
    /**
     * RESEND_OTP and VERIFY_OTP serve as verifyOtpType values and also as MyNetworkResponse types.
     * Every verify request uses the VERIFY_OTP listener, whatever verifyOtpType is.
     */
    private static final int RESEND_OTP = 2;
    private static final int VERIFY_OTP = 4;
    private boolean isFromCart;
    private boolean isFromLoginScreen;
    private boolean isFromUpdatePhone;
    private CartBean cartBean;
    private CountDownTimer countDownTimer;
    private TextView tvOTPTimer;
    /**
     * Milliseconds left on the countdown. It starts at defaultTimerValue and drops by 1000 per
     * tick, and startCountDownTimer uses it as the new timer's length. So a restart in onStart
     * continues where it stopped: after 30 ticks, 60000 remain, and the next timer runs 60
     * seconds.
     */
    private int timerTimerLeft;
    /**
     * True only between onResume and onPause. While it is false the observer does nothing, the
     * code stays in preferences, and onResume picks it up.
     */
    private boolean isActivityRunning = false;
    /**
     * 90000 ms, a 90-second wait before resend is offered.
     */
    private int defaultTimerValue = 90000;
    private TextView enter_otp_textView;
    private EditText editText1;
    private EditText editText2;
    private EditText editText3;
    private EditText editText4;
    private boolean isFromFbEmailLink;
    private boolean isForgotPasswordWithEmail;
    int flag = 0;
    private boolean isFromResale;
    private boolean isFromProfileScreen;
    private boolean isFromReferalScreen;

    /**
     * Selects the toolbar title, the verify body and URL in verifyOTP, and the resend URL
     * (resendOtp has one only for 4 and 6). In replaceScreen, type 2 opens ChangePasswordActivity.
     * A missing extra gives 0, which matches no URL branch.
     */
    private int verifyOtpType;
    private String userLogin;
    private boolean isFromPDPGetLikesInvite;
    private boolean isFromPDPGetLikeNow;
    private boolean isFromPDPGetLikerList;
    private boolean isFromPDPGetLikeVerifyPhone;
    private boolean isFromHomeLikeNow;
    private boolean isFromHomeLikeVerifyPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each Intent extra read below sets a field once. Missing boolean extras default to false,
        // so any flag not passed keeps its routing branch off.
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_verify_otp);
        setToolBar("Sign Up with Northwind");

        enter_otp_textView = (TextView) findViewById(R.id.enter_otp_txt);

        editText1 = (EditText) findViewById(R.id.edit_text_1);
        editText2 = (EditText) findViewById(R.id.edit_text_2);
        editText3 = (EditText) findViewById(R.id.edit_text_3);
        editText4 = (EditText) findViewById(R.id.edit_text_4);
        tvResendOTP = (TextView) findViewById(R.id.tv_resend_otp);
        if (getIntent() != null) {
            isFromCart = getIntent().getBooleanExtra(
                    "extra_is_from_cart", false);
            isFromUpdatePhone = getIntent().getBooleanExtra(
                    "is_from_update_phone", false);
            cartBean = getIntent().getParcelableExtra(
                    "extra_cart");
            verifyOtpType = getIntent().getIntExtra(
                    "verify_otp_type", 0);

            // Type 4 gets the login title and type 6 the sign-up title. All other types keep the
            // sign-up title set just above.
            if (verifyOtpType == 4) {
                setToolBar("Login to Northwind");
            } else if (verifyOtpType == 6) {
                setToolBar("Sign Up with Northwind");
            }

            isFromLoginScreen = getIntent().getBooleanExtra(
                    "is_from_login", false);
            linkedEmailId = getIntent().getStringExtra(
                    "link_email");
            isForgotPasswordWithEmail = getIntent().getBooleanExtra(
                    "is_forgot_with_email",
                    false);
            isFromFbEmailLink = getIntent().getBooleanExtra(
                    "is_from_fb_email_link", false);
            isFromResale = getIntent().getBooleanExtra(
                    "is_from_c2b", false);
            isFromProfileScreen = getIntent().getBooleanExtra(
                    "is_verify_otp_from_profile", false);
            isFromReferalScreen = getIntent().getBooleanExtra(
                    "is_from_referral_screen", false);
            isFromPDPGetLikesInvite = getIntent().getBooleanExtra(
                    "is_from_get_friends_like_invite",
                    false);
            isFromPDPGetLikerList = getIntent().getBooleanExtra(
                    "is_from_get_friends_liker_list",
                    false);
            isFromPDPGetLikeNow = getIntent().getBooleanExtra(
                    "is_from_get_friends_like_now",
                    false);

            isFromPDPGetLikeVerifyPhone = getIntent().getBooleanExtra(
                    "is_from_get_friends_verify_phone", false);

            isFromHomeLikeNow = getIntent().getBooleanExtra(
                    "is_from_home_like_now",
                    false);
            isFromHomeLikeVerifyPhone = getIntent().getBooleanExtra(
                    "is_from_home_like_verify_phone", false);
        }

        // userLogin is set only when the extra is present. Otherwise it stays null, which later
        // makes the type 1 body fall back to the stored phone.
        if (getIntent() != null && getIntent().getStringExtra("user_login")!=null) {
            userLogin = getIntent()
                    .getStringExtra("user_login");
        }

        if (getIntent() != null && getIntent().getStringExtra("phone")!=null) {

            phone_no = getIntent()
                    .getStringExtra("phone");
            // The prompt is HTML: the number in bold, then a bold red CHANGE. Tapping anywhere on
            // this text (listener below) returns to LoginActivity and closes this screen.
            String text = "Please enter the OTP sent to <br/> <b>"
                    + phone_no
                    + "</b><b><font color='red'> CHANGE</font></b>" + ".";
            enter_otp_textView.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
        }

        tvOTPTimer = (TextView) findViewById(R.id.tv_otp_left_time);
        tvResendOTP.setOnClickListener(this);
        tvVerifyOtp = (TextView) findViewById(R.id.verify_otp);
        tvVerifyOtp.setOnClickListener(this);
        enter_otp_textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VerifyOtpActivity.this, LoginActivity.class));
                finish();
            }
        });

        // For the two verify-phone entry points, userLogin is replaced by the phone saved in
        // preferences. When there is no "phone" extra, that stored phone also becomes phone_no
        // just below.
        if (isFromPDPGetLikeVerifyPhone || isFromHomeLikeVerifyPhone) {
            userLogin = SharedPrefUtils.getString(VerifyOtpActivity.this, "phone", "");
        }
        // Without a "phone" extra, resend and login verify send the user_login value instead.
        if (phone_no == null) {
            phone_no = userLogin;
        }

        // These entry points request a code immediately, so the user does not have to tap resend.
        // resendOtp has a URL only for types 4 and 6; with any other type this shows the error
        // toast instead.
        timerTimerLeft = defaultTimerValue;
        if (isFromProfileScreen || isFromPDPGetLikeVerifyPhone || isFromHomeLikeVerifyPhone) {
            resendOtp();
        }

        // Together the four watchers act as one code field. A character in a box moves focus to
        // the next box, and emptying a box moves focus back one (box 1 refocuses itself). Emptying
        // any of boxes 1 to 3 greys out and disables the verify button. Only box 4's watcher turns
        // it red and clickable.
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                // The length is checked with >= 1, not == 1, so focus moves on even if a box
                // receives more than one character.
                if (editText1.getText().toString().length() >= 1) {
                    editText2.requestFocus();
                } else {
                    tvVerifyOtp.setBackgroundColor(Color.GRAY);
                    tvVerifyOtp.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editText1.getText().toString().length() == 0)
                {
                    editText1.requestFocus();
                }

            }
        });

        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (editText2.getText().toString().length() >= 1) {
                    editText3.requestFocus();
                } else {

                    tvVerifyOtp.setBackgroundColor(Color.GRAY);
                    tvVerifyOtp.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editText2.getText().toString().length() == 0)
                {
                    editText1.requestFocus();
                }
            }
        });

        editText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (editText3.getText().toString().length() >= 1) {
                    editText4.requestFocus();
                } else {
                    tvVerifyOtp.setBackgroundColor(Color.GRAY);

                    tvVerifyOtp.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editText3.getText().toString().length() == 0)
                {
                    editText2.requestFocus();
                }
            }
        });

        editText4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Exactly one character in the last box enables verify. Typing 1, 2, 3, 4 moves
                // focus 1→2→3→4 and then enables the button. An empty or longer fourth box
                // disables it again.
                if (editText4.getText().toString().length() == 1)
                {
                    tvVerifyOtp.setBackgroundColor(Color.RED);
                    tvVerifyOtp.setClickable(true);
                    // Closes any open panels on the window once the code is complete.
                    getWindow().closeAllPanels();

                } else {
                    tvVerifyOtp.setBackgroundColor(Color.GRAY);
                    tvVerifyOtp.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editText4.getText().toString().length() == 0)
                {
                    editText3.requestFocus();
                }
            }

        });
    }

    /**
     * Called from every onStart and paired with removeEvent in onStop, so the event and its
     * observer exist only while the activity is started.
     */
    private void registerEvents() {
        EventManager.getInstance().createEvent(EVENT_AUTO_VERIFY_OTP);
        EventManager.getInstance().addObserver(EVENT_AUTO_VERIFY_OTP,
                new Observer() {
                    protected void update(Object arg) {
                        if (arg != null) {
                            // When the activity is paused nothing runs here. The code is still in
                            // the "otp" preference and is consumed by the afterReceivingOTP call
                            // in onResume.
                            if (isActivityRunning) {
                                afterReceivingOTP();
                            }
                        }
                    }
                });
    }

    // Verifies automatically once a received OTP has been stored in the preferences.
    private void afterReceivingOTP() {
        try {
            // Both the observer and onResume call this, so the preference is cleared before
            // verifying to stop the same code being submitted twice. The substrings need at least
            // four characters: a shorter value throws, the catch prints it, and the
            // already-cleared code is not retried. Longer values contribute only their first four
            // characters.
            String otp = SharedPrefUtils.getString(this, "otp", "").trim();
            if (!otp.equalsIgnoreCase("")) {
                SharedPrefUtils.setString(this, "otp", "");
                if (countDownTimer != null)
                    countDownTimer.cancel();
                // verifyOTP reads the four boxes, not the stored value, so the received digits
                // go into them first.
                editText1.setText(otp.substring(0, 1));
                editText2.setText(otp.substring(1, 2));
                editText3.setText(otp.substring(2, 3));
                editText4.setText(otp.substring(3, 4));
                verifyOTP();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        // The timer is started on every start using the remaining timerTimerLeft. Only resendOtp
        // and a resend reply reset it to the full 90 seconds.
        super.onStart();
        registerEvents();
        startCountDownTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the screen as running, then checks for a code that arrived while it was paused or
        // stopped.
        isActivityRunning = true;
        afterReceivingOTP();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityRunning = false;
    }

    private void startCountDownTimer() {
        // A timer still running is cancelled so only one ever ticks.
        if (countDownTimer != null)
            countDownTimer.cancel();
        // While counting, only the seconds label shows. onFinish swaps it back to the resend link.
        tvResendOTP.setVisibility(View.GONE);
        tvOTPTimer.setVisibility(View.VISIBLE);
        // Ticks once per second. The duration comes from timerTimerLeft, which each tick lowers in
        // step with the displayed value.
        countDownTimer = new CountDownTimer(timerTimerLeft, 1000) {
            @Override
            public void onTick(long l) {
                timerTimerLeft = timerTimerLeft - 1000;
                // Integer division truncates: l = 45500 shows "45".
                String millsUntilDone = String.valueOf(l / 1000);
                String str = String.format(
                        getResources().getString(R.string.seconds_left),
                        millsUntilDone);
                tvOTPTimer.setText(str);
            }

            @Override
            public void onFinish() {
                // Shows zero, then hides the label and reveals the resend link, so a new code can
                // be requested only after the wait.
                String str = String.format(
                        getResources().getString(R.string.seconds_left), "0");
                tvOTPTimer.setText(str);
                tvOTPTimer.setVisibility(View.GONE);
                tvResendOTP.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Calls onFinish directly before cancelling, so the resend link appears and the label hides
     * without waiting. It leaves timerTimerLeft unchanged, so after onStop the next onStart
     * continues the old countdown. Setting the field to null keeps a second call a no-op.
     */
    private void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onClick(View v) {

        // Verify hides the keyboard inside a try, so a failure there still lets verification run.
        // Resend stops the countdown first, then requests a new code. The timer restarts only when
        // the server replies.
        switch (v.getId()) {
            case R.id.verify_otp:
                try {
                    Utils.hideSoftKeyboard(this);
                } catch (Exception e) {
                }
                verifyOTP();
                break;
            case R.id.tv_resend_otp:
                Utils.hideSoftKeyboard(this);
                cancelCountDownTimer();
                resendOtp();
                break;
        }

    }

    /**
     * Joins the four trimmed boxes, for example "1","2","3","4" into "1234". It returns them to
     * the caller under the "otp" extra with RESULT_OK, with no network call.
     */
    private void validateOTP() {
        Utils.hideSoftKeyboard(this);
        Intent i = new Intent();
        i.putExtra("otp", editText1.getText().toString().trim() + editText2.getText().toString().trim() + editText3.getText().toString().trim() + editText4.getText().toString().trim());
        setResult(this.RESULT_OK, i);
        this.finish();
    }

    /**
     * Validates the boxes, shows the progress dialog, builds a JSON body for verifyOtpType, picks
     * the matching URL and posts it. The reply goes to a VERIFY_OTP listener, whose onResponse
     * dismisses the dialog and routes through replaceScreen on "success".
     */
    private void verifyOTP() {

        // The empty branch means all four boxes must be non-empty. If any is empty, a toast is
        // shown and no request is sent.
        if (editText1.getText().toString().length() != 0 && editText2.getText().toString().length() != 0 && editText3.getText().toString().length() != 0 && editText4.getText().toString().length() != 0) {

        } else {
            Toast.makeText(this, "Please enter OTP", Toast.LENGTH_SHORT).show();
            return;
        }
        // If the progress dialog cannot be shown, the method returns without sending, so no
        // request runs without a dialog to dismiss.
        try {
            progressDialog = CustomProgressDialog.show(this,
                    "Verifying Otp", "Please wait...");
        } catch (Exception e) {

            e.printStackTrace();
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("key", "YOUR_API_KEY");
            // Type 1 body: login (userLogin, or the stored phone when userLogin is null), the
            // saved inviter referral code if one exists, and the stored user id.
            if (verifyOtpType == 1) {
                if (userLogin != null) {
                    json.put("user_login", userLogin);
                } else {
                    json.put("user_login", SharedPrefUtils.getString(this, "phone", ""));
                }
                if (!SharedPrefUtils.getString(this, "inviter_referral_code", "").isEmpty()) {
                    json.put("referral_code", SharedPrefUtils.getString(this, "inviter_referral_code", ""));
                }
                json.put("user_id", SharedPrefUtils.getString(this, "user_id", ""));
            } else if (verifyOtpType == 3) {
                json.put("phone", SharedPrefUtils.getString(this, "phone", ""));
                json.put("user_id", SharedPrefUtils.getString(this, "user_id", ""));
                json.put("link_email", linkedEmailId);
            } else if (verifyOtpType == 6) {
                json.put("otp", editText1.getText().toString().trim() + editText2.getText().toString().trim() + editText3.getText().toString().trim() + editText4.getText().toString().trim());
                json.put("email", getIntent().getStringExtra("extra_email"));
                json.put("user_login", getIntent().getStringExtra("phone"));
                if (!SharedPrefUtils.getString(this, "inviter_referral_code", "").isEmpty()) {
                    json.put("referral_code", SharedPrefUtils.getString(this, "inviter_referral_code", ""));
                    isFromReferalScreen = true;
                }
            } else if (verifyOtpType == 5) {
                json.put("email", userLogin);
                json.put("firstname", SharedPrefUtils.getString(VerifyOtpActivity.this, "firstname", ""));
                json.put("lastname", SharedPrefUtils.getString(VerifyOtpActivity.this, "lastname", ""));
                json.put("fb_id", SharedPrefUtils.getString(VerifyOtpActivity.this, "fb_id", ""));
                json.put("android_id", CommonUtils.encodeToBase64(Utils.getAndroidId(VerifyOtpActivity.this)));
            } else if (verifyOtpType == VERIFY_OTP || verifyOtpType == RESEND_OTP) {
                json.put("key", "YOUR_API_KEY");
                json.put("user_login", phone_no);
                json.put("otp", editText1.getText().toString().trim() + editText2.getText().toString().trim() + editText3.getText().toString().trim() + editText4.getText().toString().trim());
            }
        } catch (Exception e) {
            Logger.log(e);
        }

        // Each type has its own endpoint. Any other value, such as the default 0, leaves the URL
        // null, which shows a toast and dismisses the dialog instead of sending.
        String verifyOtpUrl = null;
        if (verifyOtpType == VERIFY_OTP) {
            verifyOtpUrl = new SOAUrlBuilder().getLoginViaOTPVerifyOTPUrl();
        } else if (verifyOtpType == RESEND_OTP) {
            verifyOtpUrl = new SOAUrlBuilder()
                    .getForgotPasswordViaVerifyOtpUrl();
        } else if (verifyOtpType == 3) {
            verifyOtpUrl = new SOAUrlBuilder()
                    .getUpdatePhoneViaVerifyOtpUrl();
        } else if (verifyOtpType == 1) {
            verifyOtpUrl = new SOAUrlBuilder()
                    .getSignUpVerifyOTPApiUrl();
        } else if (verifyOtpType == 5) {
            verifyOtpUrl = new SOAUrlBuilder()
                    .getFbLinkEmailOTPVeriyUrl();
        } else if (verifyOtpType == 6) {
            verifyOtpUrl = new SOAUrlBuilder()
                    .getVerifyOTPSignUpUrl();
        }

        if (verifyOtpUrl != null) {
            NetworkRequest<String> networkRequest = new NetworkRequest<String>(
                    this, String.class, new MyNetworkResponse(VERIFY_OTP));
            networkRequest.setRequestMethod(Request.Method.POST);
            networkRequest.setBody(json.toString());
            networkRequest.setRetry(true);
            networkRequest.setSoaRequest(true);
            networkRequest.execute(verifyOtpUrl);
        } else {
            Toast.makeText(VerifyOtpActivity.this,
                    "Something went wrong, try again.", Toast.LENGTH_SHORT)
                    .show();
            CustomProgressDialog.dismiss(progressDialog);
        }

    }

    /**
     * Restores the full 90 seconds before sending, so the timer that the RESEND_OTP reply starts
     * counts from 90000. The body is the key plus phone_no, for both login (4) and sign-up (6).
     */
    private void resendOtp() {
        timerTimerLeft = defaultTimerValue;
        progressDialog = new CustomProgressDialog(this);
        progressDialog.show();
        JSONObject json = new JSONObject();
        try {
            json.put("key", "YOUR_API_KEY");
            json.put("user_login", phone_no);
        } catch (Exception e) {
            Logger.log(e);
        }

        String resendOtpUrl = null;
        // Only types 4 and 6 have a resend URL. For every other type the request is skipped with
        // an error toast.
        if (verifyOtpType == 4) {
            resendOtpUrl = new SOAUrlBuilder().getLoginViaOTPUrl();
        } else if (verifyOtpType == 6) {
            resendOtpUrl = new SOAUrlBuilder()
                    .getSignUpResendOTPApiUrl();
        }

        if (resendOtpUrl != null) {
            NetworkRequest<String> networkRequest = new NetworkRequest<String>(
                    this, String.class, new MyNetworkResponse(RESEND_OTP));
            networkRequest.setRequestMethod(Request.Method.POST);
            networkRequest.setBody(json.toString());
            networkRequest.setRetry(true);
            networkRequest.setSoaRequest(true);
            networkRequest.execute(resendOtpUrl);
        } else {
            Toast.makeText(VerifyOtpActivity.this,
                    "Something went wrong, try again.", Toast.LENGTH_SHORT)
                    .show();
            CustomProgressDialog.dismiss(progressDialog);
        }
    }

    /**
     * One listener class serves both calls. type (VERIFY_OTP or RESEND_OTP) decides how
     * parseNetworkResponse stores data and what onResponse does with the message string that
     * parseData produces.
     */
    class MyNetworkResponse implements
            NetworkRequest.ResponseListener<String> {

        String name;
        String email;
        int type;

        public MyNetworkResponse(int type) {
            this.type = type;
        }

        @Override
        public String parseData(String data) {
            // Null data or unparsable JSON gives null. Otherwise the result is the message string
            // from parseNetworkResponse, which may itself be null if the reply has no message.
            if (data != null) {
                try {
                    String s = parseNetworkResponse(data, type);
                    if (s != null)
                        return s;

                } catch (JSONException e) {
                    Logger.log(e);
                }

            }
            return null;
        }

        @Override
        public void onResponse(String response) {
            // For VERIFY_OTP, only the exact string "success" moves on. Any other message, for
            // example a fail message with the first error appended, is shown as a toast and the
            // user stays on this screen.
            CustomProgressDialog.dismiss(progressDialog);
            if (type == VERIFY_OTP) {
                if ("success".equals(response)) {
                    replaceScreen();
                    SharedPrefUtils.setBoolean(VerifyOtpActivity.this, "login_status_new", true);
                } else {
                    Toast.makeText(VerifyOtpActivity.this, response,
                            Toast.LENGTH_SHORT).show();
                }
            } else if (type == RESEND_OTP) {
                // A resend reply restarts the countdown from the full 90000. The running timer is
                // cancelled in startCountDownTimer.
                timerTimerLeft = defaultTimerValue;
                startCountDownTimer();

            }

        }

        @Override
        public void onError(VolleyError error) {
            // The dialog is dismissed and, for verify, the button re-enabled so the user can try
            // again. The toast text depends on whether a connection is available: a server error
            // or no internet.
            CustomProgressDialog.dismiss(progressDialog);
            if (type == VERIFY_OTP)
                tvVerifyOtp.setEnabled(true);
            if (Utils.checkInternetConnection(VerifyOtpActivity.this)) {
                Toast.makeText(VerifyOtpActivity.this,
                        getString(R.string.error_server), Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(VerifyOtpActivity.this,
                        getString(R.string.noInternetConn), Toast.LENGTH_SHORT)
                        .show();
            }
        }

        /**
         * Reduces a JSON reply to one string for onResponse. On "fail", the first entry of
         * extra.errors is appended: message "Failed" with error "OTP expired" becomes "Failed: OTP
         * expired". On "success", verify replies store session data and return "success". Any
         * other status returns the server message unchanged.
         */
        private String parseNetworkResponse(String data, int responseType)
                throws JSONException {

            JSONObject jsonObject = new JSONObject(data);

            String status = JsonUtils.getString("status",
                    jsonObject);
            String message = JsonUtils.getString("message",
                    jsonObject);

            if (status != null && "fail".equals(status)) {
                JSONObject extraJsonObject = JsonUtils.getJsonObject(
                        "extra", jsonObject);
                if (extraJsonObject != null) {
                    JSONArray errors = JsonUtils.getJsonArray(
                            "errors", extraJsonObject);
                    if (errors != null && errors.length() > 0) {
                        JSONObject errorJsonObject = errors.getJSONObject(0);
                        message += ": " + errorJsonObject.getString("message");
                    }
                }
            } else if (status != null && "success".equals(status)) {
                // On success, verify replies update preferences: the email (except type 3), the
                // login flag and last login type. With a data object they also save the account
                // details, fire the wish-list refresh event and handle referral status.
                JSONObject data_object = JsonUtils.getJsonObject("data", jsonObject);

                if (responseType == VERIFY_OTP) {
                    // Type 3 only changes the phone, so the stored email is left as it is.
                    if (verifyOtpType != 3) {
                        SharedPrefUtils.setString(VerifyOtpActivity.this, "email", userLogin);
                    }
                    SharedPrefUtils.setBoolean(VerifyOtpActivity.this, "login_status_new", true);
                    SharedPrefUtils.setString(VerifyOtpActivity.this, "last_login_type", Constants.LastLoginType.SHOPCLUES.toString());
                    // Without a data object the message is not replaced by "success", so
                    // onResponse shows the server message instead of navigating. The exception is
                    // type 3, which is forced to "success" below.
                    if (data_object != null) {
                        try {
                            email = JsonUtils.getString(
                                    "email", data_object, "");
                            String first_name = JsonUtils.getString(
                                    "firstname", data_object,
                                    "");
                            String last_name = JsonUtils.getString(
                                    "lastname", data_object,
                                    "");

                            CommonUtils.sendDataToMoengage(VerifyOtpActivity.this, first_name, last_name, email);
                        } catch (Exception e) {
                            Logger.log(e);
                        }
                        Utils.saveLoginRegisterationDetails(data_object,
                                VerifyOtpActivity.this);
                        EventManager.getInstance().fireEvent(
                                "WISH_LIST_GET_AND_UPDATE", null);

                        JSONObject jsonObjectReferral = JsonUtils.getJsonObject("referral", data_object);

                        if (jsonObjectReferral != null) {
                            JsonUtils.getString("message", jsonObjectReferral);
                            String status_referral = JsonUtils.getString("status", jsonObjectReferral);
                            // The referral notification is raised and the referral code cleared
                            // only when the server reports referral success and this screen came
                            // from a referral entry.
                            if (status_referral != null && status_referral.equalsIgnoreCase("success")) {
                                if (isFromReferalScreen){
                                    CommonUtils.genrateLocalNotofication(VerifyOtpActivity.this);
                                    CommonUtils.clearReferralCode(VerifyOtpActivity.this);
                                }
                            }
                        }
                        message = "success";
                    }
                }
                // For other types, the first misc_data message is shown as a toast. runOnUiThread
                // puts it on the main thread whichever thread parseData runs on.
                if (verifyOtpType == 3) {
                    message = "success";
                } else {
                    JSONArray misc_data = JsonUtils.getJsonArray(
                            "misc_data", data_object);
                    if (misc_data != null && misc_data.length() > 0) {
                        final String message_data = misc_data.getJSONObject(0).getString("message");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(VerifyOtpActivity.this,message_data,Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            }
            return message;
        }


        /**
         * Branches are tried in order and the first match wins. Type 2 goes to
         * ChangePasswordActivity; cart plus login returns code 104; plain login opens
         * HomeActivity; resale returns 102; like flows return RESULT_OK; referral plus login
         * returns 108; everything else opens SuccessfullyVerifiedActivity.
         */
        private void replaceScreen() {
            // The forgot-password type forwards every entry flag and the cart to the password
            // screen. Its result comes back through onActivityResult, which finishes this screen.
            if (verifyOtpType == 2) {
                Intent intent = new Intent(VerifyOtpActivity.this,
                        ChangePasswordActivity.class);
                intent.putExtra("whichScreen",
                        "ForgotPassword");
                intent.putExtra("is_from_login",
                        isFromLoginScreen);
                intent.putExtra("extra_cart", cartBean);
                intent.putExtra("extra_is_from_cart",
                        isFromCart);
                intent.putExtra("is_from_c2b",
                        isFromResale);
                intent.putExtra("is_from_register_now_n_earn",
                        isFromReferalScreen);
                intent.putExtra(
                        "is_forgot_with_email",
                        isForgotPasswordWithEmail);

                intent.putExtra(
                        "is_from_get_friends_liker_list",
                        isFromPDPGetLikerList);
                intent.putExtra(
                        "is_from_get_friends_like_invite",
                        isFromPDPGetLikesInvite);
                intent.putExtra(
                        "is_from_get_friends_like_now",
                        isFromPDPGetLikeNow);

                intent.putExtra(
                        "is_from_home_like_now",
                        isFromHomeLikeNow);
                intent.putExtra(
                        "is_from_home_like_verify_phone",
                        isFromHomeLikeVerifyPhone);

                startActivityForResult(intent, 103);
            }
            else if (isFromCart && isFromLoginScreen) {
                // login_status_new is already true at this point, because parseNetworkResponse
                // sets it before returning "success". So the profile data request is fired here.
                if (SharedPrefUtils.getBoolean(VerifyOtpActivity.this, "login_status_new", false)) {
                    try {
                        EventManager.getInstance().fireEvent("request_profile_data", "");
                    } catch (IllegalStateException e) {
                        Logger.log(e);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("status", "success");
                setResult(104, intent);
                finish();
            } else if (isFromLoginScreen && !isFromUpdatePhone && !isFromFbEmailLink && !isFromResale && !isFromReferalScreen) {
                if (SharedPrefUtils.getBoolean(VerifyOtpActivity.this, "login_status_new", false)) {
                    try {
                        EventManager.getInstance().fireEvent("request_profile_data", "");
                    } catch (IllegalStateException e) {
                        Logger.log(e);
                    }
                }
                Intent intent = new Intent(VerifyOtpActivity.this, HomeActivity.class);
                startActivity(intent);
            } else if (isFromResale) {
                EventManager.getInstance().fireEvent("c2blogin", "");
                Intent intent = new Intent();
                intent.putExtra("status", "success");
                setResult(102, intent);
                finish();
            } else if (isFromPDPGetLikerList || isFromPDPGetLikesInvite || isFromPDPGetLikeNow || isFromPDPGetLikeVerifyPhone || isFromHomeLikeNow || isFromHomeLikeVerifyPhone) {
                Intent intent = new Intent();
                intent.putExtra("status", "success");
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Referral plus login returns 108. Otherwise SuccessfullyVerifiedActivity gets
                // every entry flag, and its result, request 104, is passed back to the caller
                // through onActivityResult.
                if (isFromReferalScreen && isFromLoginScreen) {
                    Intent intent = new Intent();
                    intent.putExtra("status", "success");
                    setResult(108, intent);
                    finish();
                } else {
                    Intent intent = new Intent(VerifyOtpActivity.this, SuccessfullyVerifiedActivity.class);
                    intent.putExtra("whichScreen", "OTPVerified");
                    intent.putExtra("is_from_login", isFromLoginScreen);
                    intent.putExtra("is_from_update_phone", isFromUpdatePhone);
                    intent.putExtra("extra_cart", cartBean);
                    intent.putExtra("extra_is_from_cart", isFromCart);
                    intent.putExtra("is_from_c2b", isFromResale);
                    intent.putExtra("is_from_fb_email_link", isFromFbEmailLink);
                    intent.putExtra("is_from_referral_screen", isFromReferalScreen);

                    intent.putExtra(
                            "is_from_get_friends_liker_list",
                            isFromPDPGetLikerList);
                    intent.putExtra(
                            "is_from_get_friends_like_invite",
                            isFromPDPGetLikesInvite);
                    intent.putExtra(
                            "is_from_get_friends_like_now",
                            isFromPDPGetLikeNow);

                    intent.putExtra(
                            "is_from_home_like_now",
                            isFromHomeLikeNow);
                    intent.putExtra(
                            "is_from_home_like_verify_phone",
                            isFromHomeLikeVerifyPhone);

                    startActivityForResult(intent, 104);
                }
            }

        }

    }

    /**
     * Whatever the request or result code, the child's data is passed up as RESULT_OK and this
     * screen finishes. So a chain through ChangePasswordActivity, SuccessfullyVerifiedActivity or
     * a nested VerifyOtpActivity ends with one result at the original caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Backing out of the resale flow still fires "c2blogin", as a verified resale login does.
        if (isFromResale) {
            EventManager.getInstance().fireEvent("c2blogin", "");
        }
        // Backing out of a referral flow returns 108 with status success and fires "LOGOUT". Other
        // flows return RESULT_OK with no data.
        if (isFromReferalScreen) {
            Intent intent = new Intent();
            intent.putExtra("status", "success");
            setResult(108, intent);
            EventManager.getInstance().fireEvent("LOGOUT", null);
        } else {
            setResult(Activity.RESULT_OK, null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onFinish runs inside cancelCountDownTimer, so the resend link is visible when the screen
        // comes back until onStart restarts the remaining countdown. The event removed here is
        // created again by registerEvents in onStart.
        cancelCountDownTimer();
        EventManager.getInstance().removeEvent(EVENT_AUTO_VERIFY_OTP);
    }


    /**
     * Shows a dialog asking for a new phone number in its et_pincode field. Tapping outside does
     * not dismiss it, and cancel hides the soft keyboard. Only a valid number is passed to
     * updatePhoneNumber(EditText).
     */
    private void updatePhoneNumber() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.update_phone_dialog,
                null, false);
        TextView tvCancel = (TextView) dialogLayout
                .findViewById(R.id.tv_cancel);
        TextView tvSubmit = (TextView) dialogLayout
                .findViewById(R.id.tv_submit);
        final EditText etPincode = (EditText) dialogLayout
                .findViewById(R.id.et_pincode);
        dialog.setView(dialogLayout);
        final Dialog alertDialog = dialog.create();
        alertDialog.setCanceledOnTouchOutside(false);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                try {
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        tvSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String phoneNumber = etPincode.getText().toString().trim();
                    // Checks run in order: empty, then fewer than 10 characters, then the
                    // patterns. Together the patterns accept exactly ten digits: "98765 43210"
                    // fails on the space, and an 11-digit number passes the length check but fails
                    // [0-9]{10}.
                    if (phoneNumber.length() == 0) {
                        Toast.makeText(VerifyOtpActivity.this,
                                "Please enter phone number", Toast.LENGTH_SHORT)
                                .show();
                    } else if (phoneNumber.length() < 10) {
                        Toast.makeText(VerifyOtpActivity.this,
                                "Enter correct phone number", Toast.LENGTH_SHORT)
                                .show();
                    } else if (!phoneNumber.matches("^[0-9]*$")
                            || !phoneNumber.matches("[0-9]{10}")) {
                        Toast.makeText(VerifyOtpActivity.this,
                                "Enter correct phone number", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // call api
                        alertDialog.cancel();
                        try {
                            getWindow()
                                    .setSoftInputMode(
                                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        updatePhoneNumber(etPincode);
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        });

        alertDialog.show();
    }

    /**
     * Posts the stored user id and the new phone, with passwordmandatory "0" and an empty
     * password, to the update-phone send-code URL. The dialog cannot be cancelled, and the
     * EditText goes to the listener so the number can be saved and passed on.
     */
    private void updatePhoneNumber(EditText editText) {
        progressDialog = new CustomProgressDialog(this);
        progressDialog.show();
        progressDialog.setCancelable(false);
        JSONObject json = new JSONObject();
        String url = new SOAUrlBuilder().getUpdatePhoneSendOTPUrl();
        try {
            json.put("user_id", SharedPrefUtils.getString(
                    VerifyOtpActivity.this, "user_id", ""));
            json.put("phone",
                    editText.getText().toString().trim());
            json.put("passwordmandatory", "0");
            json.put("password", "");
        } catch (Exception e) {
            Logger.log(e);
        }

        NetworkRequest<String> networkRequest = new NetworkRequest<String>(
                this, String.class, new UpdatePhoneNetworkResponse(editText));
        networkRequest.setRequestMethod(Request.Method.POST);
        networkRequest.setBody(json.toString());
        networkRequest.setSoaRequest(true);
        networkRequest.execute(url);

    }

    /**
     * Handles the update-phone reply. On success it stores the number and opens a type 3
     * verification screen for it; otherwise it shows the message.
     */
    class UpdatePhoneNetworkResponse implements
            NetworkRequest.ResponseListener<String> {
        private final EditText etUpdatePhone;

        public UpdatePhoneNetworkResponse(EditText etPhone) {
            this.etUpdatePhone = etPhone;
        }

        @Override
        public String parseData(String data) {
            // A null reply, unparsable JSON or a null message all give "Error in Update Phone", so
            // onResponse receives text it can show.
            if (data != null) {
                try {
                    String parsed_data = parseNetworkResponse(data);
                    if (parsed_data != null)
                        return parsed_data;

                } catch (JSONException e) {
                    Logger.log(e);
                }

            }
            return "Error in Update Phone";
        }

        @Override
        public void onResponse(String result) {
            CustomProgressDialog.dismiss(progressDialog);
            if (result.equals("success")) {
                replaceScreen(etUpdatePhone);
            } else {
                Toast.makeText(VerifyOtpActivity.this, result,
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(VolleyError error) {
            CustomProgressDialog.dismiss(progressDialog);
            if (Utils.checkInternetConnection(VerifyOtpActivity.this)) {
                Toast.makeText(VerifyOtpActivity.this,
                        getString(R.string.error_server), Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(VerifyOtpActivity.this,
                        getString(R.string.noInternetConn), Toast.LENGTH_SHORT)
                        .show();
            }
        }

        private String parseNetworkResponse(String data) throws JSONException {

            JSONObject jsonObject = new JSONObject(data);

            String status = JsonUtils.getString("status",
                    jsonObject);
            String message = JsonUtils.getString("message",
                    jsonObject);

            // Unlike the verify parser, the first error message replaces the server message
            // instead of being appended to it.
            if (status != null && "fail".equals(status)) {
                JSONObject extraJsonObject = JsonUtils.getJsonObject(
                        "extra", jsonObject);
                if (extraJsonObject != null) {
                    JSONArray errors = JsonUtils.getJsonArray(
                            "errors", extraJsonObject);
                    if (errors != null && errors.length() > 0) {
                        JSONObject errorJsonObject = errors.getJSONObject(0);
                        message = errorJsonObject.getString("message");
                    }
                }
            } else if (status != null && "success".equals(status)) {
                // The new number goes into the "phone" preference, which the type 3 verify body
                // sends as "phone".
                SharedPrefUtils.setString(VerifyOtpActivity.this,
                        "phone", etUpdatePhone
                                .getText().toString().trim());
                message = "success";
            }
            return message;
        }
    }

    /**
     * Opens another VerifyOtpActivity as type 3 for the new number, with update-phone and login
     * set to true and the entry flags forwarded. It passes user_login but no "phone" extra, so
     * that instance's phone_no falls back to user_login. Its result returns through
     * onActivityResult here.
     */
    private void replaceScreen(EditText editText) {
        Utils.hideSoftKeyboard(this);
        Intent intent = new Intent(VerifyOtpActivity.this,
                VerifyOtpActivity.class);
        intent.putExtra("user_login",
                editText.getText().toString().trim());
        intent.putExtra(
                "verify_otp_type",
                3);
        intent.putExtra(
                "extra_is_from_cart",
                isFromCart);
        intent.putExtra("extra_cart",
                cartBean);
        intent.putExtra(
                "is_from_update_phone",
                true);
        intent.putExtra(
                "is_from_login",
                true);
        intent.putExtra(
                "is_from_register_now_n_earn",
                isFromReferalScreen);

        intent.putExtra(
                "is_from_get_friends_liker_list",
                isFromPDPGetLikerList);
        intent.putExtra(
                "is_from_get_friends_like_invite",
                isFromPDPGetLikesInvite);
        intent.putExtra(
                "is_from_get_friends_like_now",
                isFromPDPGetLikeNow);

        intent.putExtra(
                "is_from_home_like_now",
                isFromHomeLikeNow);
        intent.putExtra(
                "is_from_home_like_verify_phone",
                isFromHomeLikeVerifyPhone);
        startActivityForResult(
                intent,
                104);
    }
}
