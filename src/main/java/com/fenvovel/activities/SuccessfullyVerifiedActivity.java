/*
 * Shows a success message after phone update, email linking, referral, login, registration or
 * password change, chosen from the whichScreen extra and a set of boolean extras, then sends the
 * user onward. onCreate copies the extras into fields, sets the toolbar title and message text,
 * and for a password change logs the user out. Continue and back both go through replaceScreen,
 * which may ask for a profile refresh and then either returns a result to the caller for cart and
 * resale flows or opens the home screen.
 */
package com.fenvovel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;

public class SuccessfullyVerifiedActivity extends ShopcluesBaseActivity implements View.OnClickListener {

    private boolean isFromFbLinkEmail;
    private boolean isFromHomeLikeNow;
    private boolean isFromHomeLikeVerifyPhone;
    private boolean isFromLogin;
    private boolean isFromUpdatePhone;
    private boolean isFromCart;
    private String screenName;
    private boolean isFromReferralScreen;
    private boolean isFromResale;
    private boolean isFromMyProfile;
    private boolean isFromPDPGetLikesInvite;
    private boolean isFromPDPGetLikerList;
    private boolean isFromPDPGetLikeNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(SuccessfullyVerifiedActivity.this);
        setContentView(R.layout.activity_successfully_verified);
        TextView tvMsg1 = findViewById(R.id.tv_message1);
        TextView tvMsg2 = findViewById(R.id.tv_message2);

        if(getIntent() != null && getIntent().getExtras() != null) {
            // The OTPVerified default applies only when extras exist but lack the key; with no
            // extras screenName stays null and the generic success branch runs.
            screenName=getIntent().getExtras().getString("whichScreen","OTPVerified");
        }

        if (getIntent() != null){
            // Every flag defaults to false, so a caller sets only the ones for its own flow.
            isFromCart = getIntent().getBooleanExtra("extra_is_from_cart", false);
            isFromLogin = getIntent().getBooleanExtra("is_from_login", false);
            isFromUpdatePhone=getIntent().getBooleanExtra("is_from_update_phone",false);
            isFromMyProfile = getIntent().getBooleanExtra("is_from_my_profile", false);
            isFromFbLinkEmail = getIntent().getBooleanExtra("is_from_fb_email_link", false);
            isFromResale = getIntent().getBooleanExtra("is_from_c2b", false);
            isFromReferralScreen = getIntent().getBooleanExtra("is_from_referral_screen", false);
            isFromPDPGetLikesInvite = getIntent().getBooleanExtra("is_from_get_friends_like_invite", false);
            isFromPDPGetLikerList = getIntent().getBooleanExtra("is_from_get_friends_liker_list", false);
            isFromPDPGetLikeNow = getIntent().getBooleanExtra("is_from_get_friends_like_now", false);
            isFromHomeLikeNow = getIntent().getBooleanExtra("is_from_home_like_now",false);
            isFromHomeLikeVerifyPhone = getIntent().getBooleanExtra("is_from_home_like_verify_phone", false);
        }

        // Within the OTP case the first true flag wins, in this order: phone update, email link,
        // referral, login; with none set the screen is treated as a new registration.
        if (screenName!= null && "OTPVerified".equals(screenName)){
            if(isFromUpdatePhone){
                trackSuccessPageState("Phone Updated");
                setToolBar("Phone Updated");
                tvMsg2.setVisibility(View.VISIBLE);
                tvMsg1.setText(getString(R.string.phone_updated_successfully));
                tvMsg2.setText(getString(R.string.account_successfully_loggedin_continue_password));
            }else if (isFromFbLinkEmail) {
                trackSuccessPageState("Successfully Verified");
                setToolBar("Email Successfully Linked");
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_fb);
                tvMsg1.setText(getString(R.string.you_are_now_logged_in));
            } else if (isFromReferralScreen){
                trackSuccessPageState("Successfully Verified");
                setToolBar("Successfully Verified");
                // The claimed amount and its label both come from shared preferences; with none
                // stored this reads 0 followed by an empty label.
                tvMsg1.setText(Html.fromHtml("You have successfully registered & claimed <b>" + SharedPrefUtils.getInt(this, "referral_acceptor_amount", 0) +
                        " "+ SharedPrefUtils.getString(this, "referral_cb_text", "")+"</b> that can be used in next order"));
            } else if (isFromLogin) {
                trackSuccessPageState("Successfully Verified");
                setToolBar("Successfully Verified");
                tvMsg1.setText(getString(R.string.account_successfully_loggedin));
            } else {
                trackSuccessPageState("Successfully Registered");
                setToolBar("Successfully Registered");
                // A positive registration credit picks between two wordings by the
                // is_cb_onregister flag; zero or a missing value gives the plain registered
                // message.
                int cbOnRegister = SharedPrefUtils.getInt(this, "cb_onregister", 0);
                if (cbOnRegister > 0) {
                    if (SharedPrefUtils.getBoolean(this, "is_cb_onregister", false)) {
                        tvMsg1.setText(Html.fromHtml("You have successfully registered & claimed <b>" + cbOnRegister +
                                " Acme Credit</b> that can be used in next order"));
                    } else {
                        tvMsg1.setText(Html.fromHtml("You have successfully registered & claimed <b>" + cbOnRegister +
                                " "+ SharedPrefUtils.getString(this, "referral_cb_text", "")+"</b> that can be used in next order"));
                    }
                } else {
                    tvMsg1.setText(Html.fromHtml("You have successfully registered."));
                }

                // The second message line is shown only for users who continued without a
                // password.
                if (SharedPrefUtils.getBoolean(this, "is_continue_without_password", false)){
                    findViewById(R.id.tv_message2).setVisibility(View.VISIBLE);
                }
            }
        }else if (screenName != null && "SuccessfullyChangesPassword".equals(screenName)){
            trackSuccessPageState("Password Reset Successfully");
            setToolBar("Password Reset Successfully");
            tvMsg1.setText(getString(R.string.your_password_successfully_updated));
            // The session is ended as soon as this screen opens, before the user presses continue.
            CommonUtils.logoutUser(this);
        }else {
            trackSuccessPageState("Success");
            setToolBar("Success");
            tvMsg1.setText("Success");
        }

        findViewById(R.id.tv_continue).setOnClickListener(this);
    }

    private void trackSuccessPageState(String success_page) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_continue) {
            replaceScreen();
        }
    }


    @Override
    public void onBackPressed() {
        replaceScreen();
    }

    private void replaceScreen() {
        // Asks listeners to reload profile data only when the login flag is set; an
        // IllegalStateException from the event manager is logged so navigation still happens.
        if (SharedPrefUtils.getBoolean(SuccessfullyVerifiedActivity.this, "login_status_new", false)) {
            try {
                EventManager.getInstance().fireEvent("request_profile_data", "");
            } catch (IllegalStateException e) {
                Logger.log(e);
            }
        }

        // Cart and resale flows get RESULT_OK with status success handed back to the caller; every
        // other flow opens the home screen, and both paths finish this activity.
        if (isFromCart || isFromResale) {
            Intent intent2 = new Intent();
            intent2.putExtra("status", "success");
            setResult(RESULT_OK, intent2);
            finish();
        } else {
            Intent intent = new Intent(SuccessfullyVerifiedActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
