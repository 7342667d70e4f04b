/*
 * Base activity that runs Facebook and Google sign-in and hands the resulting token to
 * SocialLoginRegisterTask. Subclasses call startGoogleLoginProcess or startFacebookLoginProcess
 * with flags describing where the user came from, and these are stored in fields so the
 * asynchronous result handlers can forward them. Results arrive in onActivityResult, which sends
 * the Google request code to handleGoogleSignInResult and any other code to the Facebook
 * CallbackManager. A separate auto-managed GoogleApiClient for the credentials API is built in
 * onCreate and released in onStop. A progress dialog is shown when a login starts and dismissed by
 * the result handlers.
 */
package com.fenvovel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.fenvovel.R;
import com.fenvovel.analytics.CrashlyticsTracker;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SocialLoginRegisterTask;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.Arrays;

import org.json.JSONObject;

public class FacebookAndGoogleLoginActivity extends ShopcluesBaseActivity implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    private static final String TAG = FacebookAndGoogleLoginActivity.class.getCanonicalName();

    //fb
    private static CallbackManager callbackManager;
    /**
     * Shown by both start methods; dismissed in the Facebook callbacks, in
     * handleGoogleSignInResult and in onConnectionFailed.
     */
    private CustomProgressDialog customProgressDialog;
    /**
     * These caller-context fields are saved by the start methods so the asynchronous result
     * handlers can pass them to SocialLoginRegisterTask.
     */
    private boolean isFromCart;
    private boolean isFromLogin;
    private CartBean cartBean;
    private boolean isFromResale;
    private boolean isFromPaymentResult;
    /**
     * Only startGoogleLoginProcess sets this and isFromPaymentResult; the Facebook path forwards
     * whatever values an earlier Google start left, or the defaults.
     */
    private String orderId;
    private boolean isFromReferralScreen;

    private boolean isFromPDPGetLikeNow;
    private boolean isFromPDPGetLikerList;
    private boolean isFromPDPGetLikesInvite;

    //google
    private static final int GOOGLE_SIGN_IN = 909;
    /**
     * Auto-managed client for the credentials API; connectGoogleApiClient creates it and onStop
     * clears it.
     */
    protected GoogleApiClient mGoogleApiClient;


    /**
     * Values for the type argument of startFacebookLoginProcess; they pick the label of the event
     * logged after a Facebook success, and the Google path always passes THROUGH_LOGIN_SCREEN.
     */
    public interface FACEBOKLOGIN {
        public static final int THROUGH_LOGIN_SCREEN = 1;
        public static final int THROUGH_REGISTRATION_SCREEN = 2;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "oncreate");
        // Builds the credentials client when the activity is created; onStop releases it.
        connectGoogleApiClient();

    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.d(TAG, "onstart");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            // The super call is wrapped so an exception there is logged and does not block the
            // login handling below.
            super.onActivityResult(requestCode, resultCode, intent);
        } catch (Exception e) {
            Logger.log(e);
        }
        CrashlyticsTracker.log(TAG + " onActivityResult:" + requestCode + ":" + resultCode + ":" + intent);
        // The Google request code is checked first; any other code goes to the Facebook manager,
        // which is non-null only while a Facebook login is pending.
        if (requestCode == GOOGLE_SIGN_IN) {
            GoogleSignInResult result = null;
            try {
                result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
                // Passes the isFromCart field stored by the start method.
                handleGoogleSignInResult(result, isFromCart);
            } catch (Exception e) {
                Logger.log(e);
            }
        } else if (Utils.objectValidator(callbackManager)) {
            try {
                callbackManager.onActivityResult(requestCode, resultCode, intent);
            } catch (Exception e) {
                Logger.log(e);
            }
        }

    }

    /*
        This function is for google sign-in case
    */
    protected void startGoogleLoginProcess(boolean isFromCartArg, boolean isFromLoginArg, CartBean cartBeanArg, boolean isFromPaymentResultArg, String orderIdArg, boolean isFromResaleArg, boolean isFromReferralScreen, boolean isFromPDPGetLikesInviteArg, boolean isFromPDPGetLikesNowArg, boolean isFromPDPGetLikeListArg) {
        //assigning
        isFromCart = isFromCartArg;
        isFromLogin = isFromLoginArg;
        cartBean = cartBeanArg;
        isFromResale = isFromResaleArg;
        isFromPaymentResult = isFromPaymentResultArg;
        orderId = orderIdArg;
        this.isFromReferralScreen = isFromReferralScreen;
        this.isFromPDPGetLikeNow = isFromPDPGetLikesNowArg;
        this.isFromPDPGetLikerList = isFromPDPGetLikeListArg;
        this.isFromPDPGetLikesInvite = isFromPDPGetLikesInviteArg;
        // The dialog stays up until handleGoogleSignInResult dismisses it.
        customProgressDialog = CustomProgressDialog.show(FacebookAndGoogleLoginActivity.this);
        // Configure sign-in to request a server auth code and the user's email address.
        // ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(getResources().getString(R.string.google_server_client_id))
                .requestEmail()
                .build();

        // This local client only supplies the sign-in intent with the server-auth-code options; it
        // is a different object from the field client that onStop stops.
        GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // The result comes back to onActivityResult under GOOGLE_SIGN_IN.
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), GOOGLE_SIGN_IN);
    }

    /*
    This function is for facebook case
     */
    protected void startFacebookLoginProcess(final int type, boolean isFromCartArg, boolean isFromLoginArg, CartBean cartBean, boolean isFromResaleArg, boolean isFromReferralScreen, boolean isFromPDPGetLikesInviteArg, boolean isFromPDPGetLikesNowArg, boolean isFromPDPGetLikeListArg) {
        //assigning
        this.isFromCart = isFromCartArg;
        this.isFromLogin = isFromLoginArg;
        this.cartBean = cartBean;
        isFromResale = isFromResaleArg;
        this.isFromReferralScreen = isFromReferralScreen;
        this.isFromPDPGetLikeNow = isFromPDPGetLikesNowArg;
        this.isFromPDPGetLikerList = isFromPDPGetLikeListArg;
        this.isFromPDPGetLikesInvite = isFromPDPGetLikesInviteArg;
        customProgressDialog = CustomProgressDialog.show(FacebookAndGoogleLoginActivity.this);
        // A new manager for each attempt; onActivityResult forwards non-Google results to it while
        // it is non-null.
        callbackManager = CallbackManager.Factory.create();
        // Only the email read permission is requested.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
        // Each callback sets callbackManager to null and dismisses the dialog, so later activity
        // results skip the Facebook branch.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        callbackManager = null;
                        CustomProgressDialog.dismiss(customProgressDialog);
                        if (loginResult != null) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("key", "YOUR_API_KEY");
                                // The Facebook access token string goes in the token field; the
                                // Google path puts a server auth code in the same field.
                                object.put("token", loginResult.getAccessToken().getToken());
                                // The device Android ID is Base64-encoded before sending.
                                object.put("android_id", CommonUtils.encodeToBase64(Utils.getAndroidId(FacebookAndGoogleLoginActivity.this)));
                            } catch (Exception e) {
                                Logger.log(e);
                            }
                            // The task gets the payload, login type FACEBOOK, the screen type and
                            // every stored context flag; no reference to it is kept.
                            new SocialLoginRegisterTask(FacebookAndGoogleLoginActivity.this, object, Constants.LastLoginType.FACEBOOK, type, isFromCart, cartBean, isFromLogin, isFromPaymentResult, orderId, isFromResale, isFromReferralScreen, isFromPDPGetLikesInvite, isFromPDPGetLikeNow, isFromPDPGetLikerList);
                            String registrationMethod = "";
                            // Only types 1 and 2 get a label; any other value logs the event with
                            // an empty method string.
                            if (type == FACEBOKLOGIN.THROUGH_LOGIN_SCREEN) {
                                registrationMethod = "Fb Login complete";
                            } else if (type == FACEBOKLOGIN.THROUGH_REGISTRATION_SCREEN) {
                                registrationMethod = "Fb Registration complete";
                            }
                            try {
                                Bundle parameters = new Bundle();
                                parameters.putString("fb_registration_method", registrationMethod);
                                // Event-logging failures are caught and logged so they cannot
                                // interrupt the login that has already been handed off.
                                AppEventsLogger.newLogger(FacebookAndGoogleLoginActivity.this).logEvent("fb_mobile_complete_registration", parameters);
                            } catch (Exception e) {
                                Logger.log(e);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        callbackManager = null;
                        CustomProgressDialog.dismiss(customProgressDialog);
                        Toast.makeText(FacebookAndGoogleLoginActivity.this, "Facebook login cancelled.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        callbackManager = null;
                        CustomProgressDialog.dismiss(customProgressDialog);
                        Toast.makeText(FacebookAndGoogleLoginActivity.this, "Facebook login failed.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * google sign-in
     **/
    protected void handleGoogleSignInResult(GoogleSignInResult result, boolean isFromCart) {
        CustomProgressDialog.dismiss(customProgressDialog);
        // A failed or cancelled Google result only dismisses the dialog, with no message to the
        // user.
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("key", "YOUR_API_KEY");
                    object.put("token", acct.getServerAuthCode());
                    object.put("android_id", CommonUtils.encodeToBase64(Utils.getAndroidId(this)));
                } catch (Exception e) {Logger.log(e);}
                // Google logins always report THROUGH_LOGIN_SCREEN as the type and GOOGLE as the
                // login type.
                new SocialLoginRegisterTask(FacebookAndGoogleLoginActivity.this,object,Constants.LastLoginType.GOOGLE,FACEBOKLOGIN.THROUGH_LOGIN_SCREEN,isFromCart,cartBean,isFromLogin,isFromPaymentResult,orderId,isFromResale,isFromReferralScreen,isFromPDPGetLikesInvite,isFromPDPGetLikeNow,isFromPDPGetLikerList);
            }
        }
    }


    /**
     * Builds the client only when the field is null and otherwise returns the existing one; if
     * building throws, it logs the exception and returns null.
     */
    protected GoogleApiClient connectGoogleApiClient() {
        if (mGoogleApiClient == null) {
            try {
                mGoogleApiClient = new GoogleApiClient.Builder(this)
                        .addConnectionCallbacks(this)
                        .enableAutoManage(this, this)
                        .addApi(Auth.CREDENTIALS_API)
                        .build();
                Logger.d(TAG, "connectGoogleApiClient new builder");
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        return mGoogleApiClient;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Dismisses any pending login dialog when the managed client fails to connect.
        CustomProgressDialog.dismiss(customProgressDialog);
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (mGoogleApiClient != null) {
                Logger.d(TAG, "onStop");
                // Stops auto-management and drops the reference so that connectGoogleApiClient
                // would build a new client.
                mGoogleApiClient.stopAutoManage(this);
                mGoogleApiClient = null;
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * These connection callbacks are required by the interface but need no action here.
     */
    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

}
