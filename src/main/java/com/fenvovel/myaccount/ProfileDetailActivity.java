/*
 * Shows the signed-in user's profile fetched from the server, opens the edit and bank-details
 * screens, and can log the user out. onCreate binds views, builds the Google client and calls
 * fetchProfileData. That sends a secure GET for the stored user id; parseData extracts "user_data"
 * and setProfileData fills both the views and the cached fields that the edit screen receives. The
 * profile is fetched again after a successful edit result, or on resume when the static
 * isBankDetailAdded flag is set. The Google client is built lazily in onCreate or onResume and
 * dropped in onStop, so each start gets a fresh one.
 */
package com.fenvovel.myaccount;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.analytics.CrashlyticsTracker;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileDetailActivity extends ShopcluesBaseActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = ProfileDetailActivity.class.getCanonicalName();
    public static final String KEY_IS_FROM_MY_ACCOUNT = "IS_FROM_MY_ACCOUNT";
    public static final String OMNI_PAGE_NAME = "Home:My Account:My Profile";
    public static final String RERFESH_REFERPAGE = "LOGOUT";

    private static final int REQUEST_CODE = 89;
    /**
     * These start empty and are only filled by setProfileData, so tapping edit before the first
     * response passes empty strings to the update screen.
     */
    String email = "", gender = "", mobileNO = "", firstName = "", lastName = "";
    private boolean isAddressAvailable = true, isClickedOnce = false;
    /**
     * Static and public, so it is shared by all instances; onResume reads it, clears it and
     * refetches the profile.
     */
    public static boolean isBankDetailAdded = false;
    private GoogleApiClient mGoogleApiClient;
    private TextView tvBankDetails;
    private ProgressBar progressBar;

    TextView name_tv;
    TextView email_tv;
    TextView mobile_no_tv;
    TextView gender_tv;
    TextView edit_btn;
    TextView savedBankDetails_tv;

    @Override
    public void onClick(View v) {
    }

    private void setEmail() {
        String emailId = SharedPrefUtils.getPref(this).getString("email", "");
        email_tv.setText(emailId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.changeStatusBarColor(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        name_tv = (TextView) findViewById(R.id.tv_name);
        email_tv = (TextView) findViewById(R.id.tv_email);
        edit_btn = (TextView) findViewById(R.id.edit_btn);
        gender_tv = (TextView) findViewById(R.id.gender);
        mobile_no_tv = (TextView) findViewById(R.id.mobile_no);
        savedBankDetails_tv = (TextView) findViewById(R.id.savedBankDetails);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Builds the Google client with auto-manage; later calls do nothing while a client exists,
        // and onStop clears it so onResume builds a new one.
        connectGoogleApiClient();
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            setActionBarTitle(actionBar, "Profile Details");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            toolbar.setNavigationIcon(R.drawable.ic_action_drawer_arrow_white);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }


        fetchProfileData();
        tvBankDetails = (TextView) findViewById(R.id.tv_bank);
        progressBar = (ProgressBar) findViewById(R.id.pb_loadingProfile);
        ImageView iv_VipClub = (ImageView) findViewById(R.id.iv_vip_club);

        edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ProfileDetailActivity.this, UpdateMyProfileActivity.class);
                intent.putExtra("firstname", firstName);
                intent.putExtra("lastname", lastName);
                intent.putExtra("email", email);
                intent.putExtra("gender", gender);
                intent.putExtra("phone", mobileNO);
                // Request code 89 lets onActivityResult tell the edit screen's result apart and
                // refetch the profile.
                startActivityForResult(intent, REQUEST_CODE);

            }
        });

        savedBankDetails_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileDetailActivity.this, BankingDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the edit screen refreshes the profile; an OK result for any other
        // request code closes this screen instead.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            fetchProfileData();
        } else if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        connectGoogleApiClient();
        // The flag is cleared before fetching, so one set leads to exactly one refetch.
        if (isBankDetailAdded) {
            isBankDetailAdded = false;
            fetchProfileData();
        }

        try {
            Hashtable<String, Object> trackingEvent = new Hashtable<>();
            trackingEvent.put("pageName.page", OMNI_PAGE_NAME);
            trackingEvent.put("cat.pageType", "My Profile");
            trackingEvent.put("cat.subLevProp ", "My Profile");
            trackingEvent.put("cat.metaLevProp", "My Account: My Profile");
            trackingEvent.put("cat.leafLevProp ", "My Profile");
            Logger.log("Profile Detail Activity Opened.");
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit transition with a fade once the activity is finishing.
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    private void fetchProfileData() {

        NetworkRequest<JSONObject> getRequest1 = new NetworkRequest<>(this, JSONObject.class, new NetworkRequest.ResponseListener<JSONObject>() {

            @Override
            public JSONObject parseData(String data) {
                // Returns only the nested "user_data" object; a malformed body or a missing key is
                // caught and yields null, which onResponse turns into a server-error toast.
                try {
                    JSONObject jSONObject = new JSONObject(data);
                    jSONObject = jSONObject.getJSONObject("user_data");
                    return jSONObject;
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                return null;
            }

            @Override
            public void onResponse(JSONObject response) {
                progressBar.setVisibility(View.GONE);
                if (response == null) {
                    Toast.makeText(ProfileDetailActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                    return;
                }
                setProfileData(response);
            }

            @Override
            public void onError(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // The toast text depends on connectivity: a server error while online, a
                // connection hint while offline.
                if (Utils.checkInternetConnection(ProfileDetailActivity.this)) {
                    Toast.makeText(ProfileDetailActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ProfileDetailActivity.this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        getRequest1.setRequestMethod(Request.Method.GET);
        // The URL is the base constant with the stored user id appended directly; with no stored
        // id the base constant is used on its own.
        getRequest1.setSecureRequest(true);
        getRequest1.execute(Constants.my_account_mobile+SharedPrefUtils.getString(ProfileDetailActivity.this,"user_id",""));

    }

    private void setProfileData(final JSONObject obj) {
        try {
            // The values are kept in fields as well as shown, because the edit button sends these
            // fields to the update screen.
            email = JsonUtils.getString("email", obj);
            firstName = JsonUtils.getString("firstname", obj);
            lastName = JsonUtils.getString("lastname", obj);
            gender = JsonUtils.getString("gender", obj);
            mobileNO = JsonUtils.getString("phone", obj);

            email_tv.setText(email);
            name_tv.setText(firstName + " " + lastName);
            // The mobile row and its title are shown or hidden together, depending on whether
            // objectValidator accepts the phone value; gender below follows the same rule.
            if (Utils.objectValidator(mobileNO)) {
                mobile_no_tv.setText(mobileNO);
                mobile_no_tv.setVisibility(View.VISIBLE);
                findViewById(R.id.mobile_title).setVisibility(View.VISIBLE);
            } else {
                mobile_no_tv.setVisibility(View.GONE);
                findViewById(R.id.mobile_title).setVisibility(View.GONE);
            }
            if (Utils.objectValidator(gender)) {
                gender_tv.setText(gender);
                findViewById(R.id.gender_title).setVisibility(View.VISIBLE);
                gender_tv.setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.gender_title).setVisibility(View.GONE);
                gender_tv.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Linear scan for the first code equal to state_code, ignoring case; it returns that index, or
     * the list size when there is no match. With codes ["DL","UP"], "up" gives 1 and "MH" gives 2.
     */
    private int positionStatePosition(String state_code) {
        int i = 0;
        while (i < Constants.STATES_CODE.size() && !Constants.STATES_CODE.get(i).equalsIgnoreCase(state_code))
            i++;
        return i;
    }

    public void logout() {
        // Does nothing unless the "login_status_new" preference is true.
        if (SharedPrefUtils.getBoolean(ProfileDetailActivity.this, "login_status_new", false)) {

            // The stored name is mapped back to the enum, defaulting to SHOPCLUES; a stored name
            // that matches no constant makes valueOf throw IllegalArgumentException.
            Constants.LastLoginType lastLoginType = Constants.LastLoginType.valueOf(SharedPrefUtils.getString(ProfileDetailActivity.this, "last_login_type", Constants.LastLoginType.SHOPCLUES.toString()));
            // Only a Facebook login needs the SDK's logout here; every other type goes straight to
            // the shared cleanup.
            switch (lastLoginType) {
                case FACEBOOK:
                    LoginManager.getInstance().logOut();
                    break;
            }

            SharedPrefUtils.setString(this, "last_selected_profile_id", null);
            // The session id is cleared and then a new one is generated, so a session id exists
            // again straight after logout; the cart count and cached wishlist ids are reset next.
            Utils.clearSessionId(ProfileDetailActivity.this);
            Utils.generateSessionId(ProfileDetailActivity.this);
            CartUtils.setCartCount(this);
            Constants.wishlistIdList.clear();
            Toast.makeText(ProfileDetailActivity.this, R.string.Logout, Toast.LENGTH_SHORT).show();
            trackLogoutEvent();
            try {
                // The client can be null if building it failed or after onStop; any exception is
                // logged to Crashlytics and logout carries on.
                Auth.CredentialsApi.disableAutoSignIn(mGoogleApiClient);
            } catch (Exception e) {
                Logger.log(e);
                CrashlyticsTracker.log("ProfileDetailActivity disableAutoSignIn exception " + e.getMessage());
            }

            CommonUtils.logoutUser(ProfileDetailActivity.this);
            // Each event is fired inside its own try, so a failing listener cannot stop the later
            // events or the final finish().
            try {
                EventManager.getInstance().fireEvent("LOGIN_CHANGE", null);
            } catch (Exception e) {
                Logger.log(e);
            }
            try {
                EventManager.getInstance().fireEvent("event_login_change_my_acc", null);
            } catch (Exception e) {
                Logger.log(e);
            }
            try {
                EventManager.getInstance().fireEvent("LOGOUT", null);
            } catch (Exception e) {
            }
            finish();
        }
    }

    private void trackLogoutEvent() {
        try {
            Hashtable<String, Object> trackingEvent = new Hashtable<>();
            trackingEvent.put("user.logout", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inflates the logout dialog; the positive button cancels the dialog and then calls logout(),
     * the negative button only cancels it.
     */
    private void createAlertDialog() {
        AlertDialog.Builder ad = new AlertDialog.Builder(ProfileDetailActivity.this);

        LayoutInflater factory = getLayoutInflater();
        final View logoutUserView = factory.inflate(R.layout.dialog_logout, null, false);
        final View btnPositive = logoutUserView.findViewById(R.id.btn_positive);
        final View btnNegative = logoutUserView.findViewById(R.id.btn_negative);

        ad.setView(logoutUserView);
        final Dialog dialog = ad.create();

        btnPositive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                logout();
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Colours the whole title white and scales it to 80% of the normal size; if anything throws,
     * the error is logged and the title is left unset.
     */
    public void setActionBarTitle(ActionBar actionBar, String s) {
        try {
            Spannable spannablePrice = new SpannableString(s);
            spannablePrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, spannablePrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannablePrice.setSpan(new RelativeSizeSpan(0.8f), 0, spannablePrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            actionBar.setTitle(spannablePrice);
        } catch (Exception e) {
            Logger.log(e);
        }

    }

    @Override
    public void onConnected(Bundle bundle) {
        Logger.d(TAG, "GoogleApiClient connected");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Logger.d(TAG, "GoogleApiClient is suspended with cause code: " + i);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.d(TAG, "GoogleApiClient failed to connect: " + connectionResult);
    }

    /**
     * Returns the existing client if there is one; if building throws, the error is logged and
     * null is returned.
     */
    protected GoogleApiClient connectGoogleApiClient() {
        if (mGoogleApiClient == null) {
            try {
                mGoogleApiClient = new GoogleApiClient.Builder(this)
                        .addConnectionCallbacks(this)
                        .enableAutoManage(this, this)
                        .addApi(Auth.CREDENTIALS_API)
                        .build();
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        return mGoogleApiClient;
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (mGoogleApiClient != null) {
                // Auto-manage is stopped before the reference is dropped, so the next
                // connectGoogleApiClient can register a new auto-managed client with this
                // activity.
                mGoogleApiClient.stopAutoManage(this);
                mGoogleApiClient = null;
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }
}
