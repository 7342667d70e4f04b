/*
 * Shows a referral welcome screen for a user invited by a friend, with the inviter's name and
 * referral amount read from shared preferences. Tapping register posts the stored inviter referral
 * code for verification; success opens RegistrationActivity, and failure asks in a dialog whether
 * to continue anyway. The dialog choices and the back key go through an EventManager event that
 * this activity observes: TAKE_TO_HOME closes the screen and TAKE_TO_REGISTER opens registration.
 * The event is created in onCreate, its single observer is added in onResume, and it is removed in
 * onDestroy.
 */
package com.fenvovel.myaccount;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.activities.RegistrationActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.analytics.CrashlyticsTracker;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.eventbus.Observer;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SOAUrlBuilder;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.Hashtable;

import org.json.JSONObject;

public class RegisterNowAndEarnActivity extends ShopcluesBaseActivity implements View.OnClickListener {

    /**
     * Key of the event channel that links the dialog buttons and back key to the observer.
     */
    private static final String EVENT_KEY_REGISTER = "event_register";
    private CustomProgressDialog progressDialog;
    /**
     * onResume runs each time the screen returns to the foreground, and this flag keeps the
     * observer from being added twice, which would make one event finish or register twice.
     */
    private boolean registerObserverAdded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_referal_registration);
        TextView tv_cluesbucks_info = (TextView) findViewById(R.id.tv_cluesbucksInfo);
        // The amount defaults to 50 when no value is stored, so the text then reads the rupee sign
        // followed by 50. The inviter name is inserted into the HTML as stored.
        String infoStr = "<font color='#ffffff'>Your friend </font>" + "<br>"
                + "<font color='#fef768'>"
                + SharedPrefUtils.getString(RegisterNowAndEarnActivity.this, "inviter_name", "")
                + "</font></br>" + "<font color='#ffffff'> has given </font>"
                + "<br><font color='#fef768'>"
                + RegisterNowAndEarnActivity.this.getResources()
                .getString(R.string.rupee_symbol)
                + String.valueOf(SharedPrefUtils.getInt(RegisterNowAndEarnActivity.this, "referral_acceptor_amount", 50))
                + "</font></br>" + "<font color='#ffffff'> of "
                + CommonUtils.getReferralText(this) + "</font>";

        // Html.fromHtml turns the font colours and line breaks into styled text for the TextView.
        tv_cluesbucks_info.setText(Html.fromHtml(infoStr));
        ((TextView) findViewById(R.id.btn_registernow))
                .setText("Register Now To Earn \u20B9"
                        + String.valueOf(SharedPrefUtils.getInt(RegisterNowAndEarnActivity.this, "referral_acceptor_amount", 50)));

        findViewById(R.id.btn_registernow).setOnClickListener(this);
        findViewById(R.id.tv_read_terms).setOnClickListener(this);
        findViewById(R.id.tv_skip).setOnClickListener(this);
        // The event is created here, before onResume adds the observer to it.
        EventManager.getInstance().createEvent(EVENT_KEY_REGISTER);
        try {
            Hashtable referralFriendData = new Hashtable();
            referralFriendData.put("pageName.page", "Inviter opens inviter page");
            referralFriendData.put("cat.pageType",
                    "Friend sees referral screen");
            referralFriendData.put("cat.metaLevProp",
                    "Inviter opens inviter page");
            referralFriendData.put("cat.subLevProp ",
                    "Inviter opens inviter page");
            referralFriendData.put("cat.leafLevProp ",
                    "Inviter opens inviter page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!registerObserverAdded) {
            registerObserverAdded = true;
            EventManager.getInstance().addObserver(EVENT_KEY_REGISTER,
                    new Observer() {
                        @Override
                        protected void update(Object data) {
                            // The payload is the Integer passed to fireEvent, unboxed by the cast.
                            // Codes other than the two defined ones are ignored.
                            int code = (int) data;
                            if (code == CODE.TAKE_TO_HOME) {
                                finish();
                            } else if (code == CODE.TAKE_TO_REGISTER) {
                                registerUser();
                            }
                        }
                    });
        }
    }

    private void registerUser() {
        Intent i = new Intent(RegisterNowAndEarnActivity.this,
                RegistrationActivity.class);
        // The referral flag is added only when the stored inviter code passes
        // Utils.objectValidator.
        if (Utils.objectValidator(SharedPrefUtils.getString(RegisterNowAndEarnActivity.this, "inviter_referral_code", ""))) {
            i.putExtra("is_from_referral_screen", true);
        }
        i.putExtra("is_from_register_now_n_earn", true);
        startActivity(i);
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        // This screen is finished so that Back from registration does not return here.
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_registernow:

                String referralCode = SharedPrefUtils.getString(this,"inviter_referral_code","");
                // When the stored code fails Utils.objectValidator, the tap does nothing.
                if (Utils.objectValidator(referralCode)) {
                    verifyReferralCode();
                }
                break;
            case R.id.tv_read_terms:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("to_open_url", true);
                intent.putExtra("value", "https://cdn.shop.example/images/banners/Work/RefralProg/Refer_tnc_mobile.html");
                startActivity(intent);
                break;
            case R.id.tv_skip:
                // Skip goes through onBackPressed so the home event fires as well.
                onBackPressed();
                break;
        }
    }

    private void verifyReferralCode() {
        // If showing the progress dialog throws, the failure is logged and no request is sent.
        try {
            progressDialog = CustomProgressDialog.show(this);
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            Logger.log(e);
            CrashlyticsTracker.log("Verify ReferralCode killed");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            String referralCode = SharedPrefUtils.getString(this, "inviter_referral_code", "");
            json.put("key", "YOUR_API_KEY");
            // The device's Android id is sent Base64-encoded.
            json.put("android_id", CommonUtils.encodeToBase64(Utils.getAndroidId(this)));
            json.put("referral_code", referralCode);
        } catch (Exception e) {
            // A failure while building the body is only logged, and the request still goes out
            // with the fields added so far.
            Logger.log(e);
        }

        NetworkRequest<String> request = new NetworkRequest<String>(this,String.class, new MyNetworkResponse());
        request.setRequestMethod(Request.Method.POST);
        request.setBody(json.toString());
        request.setRetry(true);
        request.setSoaRequest(true);
        request.execute(new SOAUrlBuilder().getReferralCodeVerification());
    }

    class MyNetworkResponse implements NetworkRequest.ResponseListener<String> {

        /**
         * The reply is reduced to exactly "success" or "fail". Any other status, a null body or a
         * parse error gives "fail", so onResponse never receives null from here; a status of
         * "pending", for example, gives "fail".
         */
        @Override
        public String parseData(String json) {
            if (json != null) {
                try {
                    JSONObject obj = new JSONObject(json);
                    String status = JsonUtils.getString("status", obj);
                    if (status != null && "fail".equals(status))
                        return "fail";
                    else if (status != null && "success".equals(status))
                        return "success";
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
            return "fail";
        }

        @Override
        public void onResponse(String response) {
            CustomProgressDialog.dismiss(progressDialog);
            // A rejected code does not block sign-up; the user is asked whether to continue.
            if (response.equals("success")) {
                registerUser();
            } else
                askUserToContinue();
        }

        @Override
        public void onError(VolleyError error) {
            CustomProgressDialog.dismiss(progressDialog);
            if (Utils.checkInternetConnection(RegisterNowAndEarnActivity.this)) {
                Toast.makeText(RegisterNowAndEarnActivity.this, RegisterNowAndEarnActivity.this.getString(R.string.error_server),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(RegisterNowAndEarnActivity.this, RegisterNowAndEarnActivity.this.getString(R.string.noInternetConn),
                        Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * The buttons fire events instead of acting directly, so both choices are handled by the
     * observer added in onResume. Each one cancels the dialog first.
     */
    private void askUserToContinue() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(
                RegisterNowAndEarnActivity.this);
        View view = RegisterNowAndEarnActivity.this.getLayoutInflater()
                .inflate(R.layout.layout_referal_code_dialog, null);
        TextView tv_yes = (TextView) view.findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
        dialog.setView(view);
        final Dialog ad = dialog.create();
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.cancel();
                EventManager.getInstance().fireEvent(EVENT_KEY_REGISTER,
                        CODE.TAKE_TO_HOME);
            }
        });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.cancel();
                EventManager.getInstance().fireEvent(EVENT_KEY_REGISTER,
                        CODE.TAKE_TO_REGISTER);
            }
        });
        ad.show();

    }

    protected void onDestroy() {
        super.onDestroy();
        // Removal failures are logged so teardown continues.
        try {
            EventManager.getInstance().removeEvent(EVENT_KEY_REGISTER);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Fired after the default back handling, and the observer then calls finish.
        EventManager.getInstance().fireEvent(EVENT_KEY_REGISTER,
                CODE.TAKE_TO_HOME);
    }

    /**
     * Payload codes sent through EVENT_KEY_REGISTER and checked by the observer.
     */
    private interface CODE {
        int TAKE_TO_REGISTER = 1;
        int TAKE_TO_HOME = 2;
    }
}
