/*
 * Hosts the app's main screen: one activity whose fragment container, toolbar, left drawer and
 * bottom bar switch among home, category, listing, product, cart, wishlist, account and referral
 * fragments. Launch intents, push extras, deferred deep links and new intents are turned into
 * fragment transactions or into one-shot flags. Flags raised by EventManager observers and local
 * broadcast receivers are consumed later in onPostResume or onResume, so screen changes happen
 * once the activity is in front. A back-stack listener reconfigures the toolbar, menu and
 * soft-input mode for whichever fragment is visible. Side tasks include location-based zone
 * lookup, Play in-app update prompts, a periodic offer request that fills the bell list, profile
 * refresh and analytics.
 */
package com.fenvovel;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.moengage.addon.inbox.InboxManager;
import com.moengage.core.Properties;
import com.moengage.inapp.MoEInAppHelper;
import com.fenvovel.activities.FacebookAndGoogleLoginActivity;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.RegistrationActivity;
import com.fenvovel.adapter.BellNotificationListAdapter;
import com.fenvovel.adapter.CategoryFilterAdapter;
import com.fenvovel.adapter.myaccount.NotificationAdapter;
import com.fenvovel.analytics.AdWordsConversionTracker;
import com.fenvovel.analytics.CrashlyticsTracker;
import com.fenvovel.analytics.ForceUpdateChecker;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.analytics.MoEngageTrack;
import com.fenvovel.analytics.appIndex.IndexDataModel;
import com.fenvovel.bean.CategoryBean;
import com.fenvovel.bean.CategoryModel;
import com.fenvovel.bean.PLP.GetProductHelperBean;
import com.fenvovel.bean.PushBean;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.home.SaleBoosterData;
import com.fenvovel.bean.home.SalesBoosterBean;
import com.fenvovel.bean.navigationgroup.NavigationGroup;
import com.fenvovel.db.ExecutionQuery;
import com.fenvovel.db.ExecutionQueryForSaved;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.eventbus.Observer;
import com.fenvovel.fragments.CartFragment;
import com.fenvovel.fragments.CategoryListFragment;
import com.fenvovel.fragments.MerchantDetailsFragment;
import com.fenvovel.fragments.MoreSellersFragment;
import com.fenvovel.fragments.MyWebClassFragment;
import com.fenvovel.fragments.NPFFragment;
import com.fenvovel.fragments.NRHFragment;
import com.fenvovel.fragments.NavigationMenuFragment;
import com.fenvovel.fragments.NewHomeCategoryFragment;
import com.fenvovel.fragments.NewHomeFragment;
import com.fenvovel.fragments.PLPFragment;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.fragments.SearchFragment;
import com.fenvovel.fragments.WebViewFragment;
import com.fenvovel.fragments.WishlistFragment;
import com.fenvovel.helpers.ImageLoaderHelper;
import com.fenvovel.helpers.categoryFilterhelper.MultiLevelRecyclerView;
import com.fenvovel.helpers.categoryFilterhelper.OnRecyclerItemClickListener;
import com.fenvovel.helpers.categoryFilterhelper.models.RecyclerViewItem;
import com.fenvovel.listener.GetAutoLikeInterface;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.PermissionCheckListener;
import com.fenvovel.myaccount.MyAccountFragment;
import com.fenvovel.myaccount.MyOrdersReturnFragment;
import com.fenvovel.myaccount.OrderDetailsActivity;
import com.fenvovel.myaccount.ProfileDetailActivity;
import com.fenvovel.myaccount.RateAppFeedbackActivity;
import com.fenvovel.myaccount.RegisterNowAndEarnActivity;
import com.fenvovel.myaccount.fragments.MyOrdersFragment;
import com.fenvovel.myaccount.fragments.ReferNEarnFragment;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.parser.NavigationMenuParser;
import com.fenvovel.parser.SalesBoosterParser;
import com.fenvovel.services.UpdateCatDataService;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.DeepLinkingHandler;
import com.fenvovel.utils.ExecuteUpdateGender;
import com.fenvovel.utils.GetLikesUtils;
import com.fenvovel.utils.HomeUtils;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.LoginFlowUtils;
import com.fenvovel.utils.PLPNetworkUtils;
import com.fenvovel.utils.PushHandler;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.io.Serializable;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for many callbacks at once: cart results, the profile request (through
 * parseData, onResponse and onError below), view clicks, fused location updates, Google API client
 * connection, Play update info, the auto-like flow and forced-update checks. Because one class
 * implements all of these, parseData and onResponse here belong only to the profile request
 * started by fetchProfileData; other requests use their own anonymous listeners.
 */
public class HomeActivity extends FacebookAndGoogleLoginActivity implements GetCartListener, NetworkRequest.ResponseListener<JSONObject>, View.OnClickListener, LocationListener,
        GoogleApiClient.ConnectionCallbacks, OnSuccessListener<AppUpdateInfo>, GoogleApiClient.OnConnectionFailedListener, GetAutoLikeInterface,
        ForceUpdateChecker.OnUpdateNeededListener {
    private static final String TAG = HomeActivity.class.getName();
    /**
     * Event names registered with EventManager in onCreate; other screens fire them to hand data
     * or requests to this activity, which reacts through the observers added there.
     */
    public static final String PLACE_ORDER_ERROR = "PLACE_ORDER_ERROR";
    public static final String WISH_LIST_UPDATE = "WISH_LIST_UPDATE";
    public static final String EVENT_ORDER_LISTING = "show_order_listing";
    public static final String EVENT_OK_OTP = "OK_OTP";
    public static final String WISH_LIST_GET_AND_UPDATE = "WISH_LIST_GET_AND_UPDATE";
    /**
     * Cart carried by a PLACE_ORDER_ERROR event; kept until onPostResume opens a CartFragment with
     * it under the extra_cart argument.
     */
    CartBean placeOrderErrorCart;
    /**
     * Request code for SearchFragment launches from the menu and from search(); onActivityResult
     * reads the search extras back only under this code and RESULT_OK.
     */
    private static final int REQUEST_CODE_SEARCH = 1001;
    public DrawerLayout mDrawerLayout;
    private ExpandableListView expandableListView_left;
    private Toolbar toolbar;
    /**
     * Same toolbar view as the private toolbar field, looked up a second time; exposed to other
     * code through getToolbar().
     */
    public Toolbar mtoolbar;
    /**
     * Onboarding overlay. While it is visible, a back press only hides it, and neither the
     * location permission prompt nor the cancelled-90 permission recheck runs.
     */
    private FrameLayout fmOverlayAppInfo;
    /**
     * Read by the drawer group and child handlers through positions, so a position must index an
     * existing group and child.
     */
    public List<NavigationGroup> navigationList;
    private View viewLocationChange, viewSearchlayout;
    private View mDrawerLayoutLeft;
    private View rlBellNotification;
    /**
     * pushNotiObj holds push data from the launch intent and is cleared once initView routes it;
     * pushObj is rebuilt for each new intent in doAfterOnNewIntent.
     */
    private PushBean pushObj,pushNotiObj;
    /**
     * URI of the launch intent. Its presence selects the deep-link branch in initView and the
     * Direct label in getHomePageSource; initView clears it after use so it is not routed twice.
     */
    private Uri data;
    /**
     * Most recent intent from onNewIntent, kept for onPostResume. onNewIntent sets it back to null
     * when it has already routed a notifyvisitor intent, which stops onPostResume from routing it
     * again.
     */
    private Intent pushIntent;
    private UpdateLeftMenuBroadcast updateLeftMenuBroadcast = null;
    /**
     * Track the drawer group expanded last; -1 means none. initArrow collapses that group and
     * resets both when the drawer closes.
     */
    private View previousView;
    private int previousPosition = -1;
    /**
     * The internet broadcast receiver
     */
    private UpdateReceiver internet = new UpdateReceiver();
    private TextView tvFasterDeliveryText;
    /**
     * Set by the EVENT_ORDER_LISTING observer and consumed in onPostResume, which opens
     * MyOrdersReturnFragment once and clears it.
     */
    public boolean showOrderListing;
    private int chatCount = 0;
    /**
     * isPlaceOrderError, popAllScreen and openPdp are one-shot flags: observers or receivers raise
     * them, and onPostResume clears each one before acting so its action runs once per signal.
     */
    boolean isPlaceOrderError = false;
    boolean popAllScreen = false;
    boolean openPdp = false;
    /**
     * Intent delivered by the open_pdp broadcast; its whole extras bundle becomes the
     * ProductDetailsFragment arguments in onPostResume.
     */
    private Intent openPdpIntent = null;
    /**
     * Pairs with pushIntent: onNewIntent sets it, and onPostResume clears it and calls
     * doAfterOnNewIntent only when pushIntent is still non-null.
     */
    private boolean isOnNewIntentCalled = false;
    /**
     * Guards registerReceiver and unregisterReceiver for updateLeftMenuBroadcast so registration
     * happens only when unregistered and the reverse; unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    private boolean isBroacastRegistred = false;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, so the category update alarm repeats once a day.
     */
    private int CATEGORYLIST_UPDATE_ALARMMANAGER_DELAY = 24 * 60 * 60 * 1000;
    /**
     * Label for how the home page was reached; getHomePageSource sets it to Push Notification when
     * only push data exists, and initView passes it to the plain-launch home fragment as
     * home_page_source.
     */
    private String homePageSource = "Direct";
    /**
     * hashCodes of requestParamForLogger values already reported as image_not_found, so each
     * failing request key is logged once per activity instance.
     */
    private List<Integer> imageNotFoundUrlList = new ArrayList<>();
    /**
     * Set by pushNotification when it has already navigated; initView then returns at once so the
     * default home fragment does not replace that navigation.
     */
    private boolean dontCallInit = false;
    /**
     * Raised by the return_filed observer and consumed in onResume, which refreshes a visible
     * MyOrdersReturnFragment once.
     */
    private boolean refreshMyOrders = false;
    /**
     * Raised by the request_profile_data observer when its payload is false or not a Boolean;
     * onResume consumes it to run the post-login step on the account screen or replay a clicked
     * URL on the web class screen.
     */
    private boolean doAfterLoggedIn = false;
    /**
     * tvCartCount is bound in onCreateOptionsMenu, so updateCount has no effect before the menu
     * exists.
     */
    private TextView tvCartCount = null, tvBellCount = null;
    /**
     * Login state read once in onCreate; later checks read login_status_new from preferences
     * directly so they see logins made after launch.
     */
    private boolean login_status;
    /**
     * When true, moveToPage sends P, C and A navigations that reach its test check to a fixed test
     * page through Utils.rewritedToView instead of their real targets.
     */
    private boolean testingCampaign = false;
    private boolean isObserverRegistered = false;
    /**
     * Both are created only in initLocation, when no zone code is saved; otherwise they stay null,
     * which onConnected, stopLocationUpdates and onDestroy check before use.
     */
    LocationRequest mLocationRequest;
    GoogleApiClient mGoogleApiClient;
    /**
     * 10 s desired and 2 s fastest interval for the high-accuracy fused location request.
     */
    private long UPDATE_INTERVAL = 10 * 1000;
    private long FASTEST_INTERVAL = 2 * 1000;
    private static final long EXPERIENCE_TYPE_SINGLE_SCREEN_INFO = 2;
    /**
     * Last size passed to setWishlistCount.
     */
    public int wishlistCount = 0;
    private long EXPERIENCE_TYPE_VIEW_PAGER = 1;
    private long DEFAULT_APP_BEHAVIOUR = 0;
    private Handler mChangeLocationHandler;
    /**
     * Raised by the referapp broadcast; onPostResume opens the referral screen and clears it.
     */
    private boolean showReferScreen = false;
    private boolean mNeedsFlexibleUpdate;
    private AppUpdateManager appUpdateManager;
    /**
     * Latest info from onSuccess; callStartUpdate does nothing while it is null.
     */
    private AppUpdateInfo updateInfo;
    /**
     * Request code given to startUpdateFlowForResult; onActivityResult shows a completed or failed
     * toast for it whatever other codes apply.
     */
    public static final int REQUEST_CODE = 1234;
    /**
     * Runs the periodic offer task set up by checkMfcDiscount; cancelled in onDestroy.
     */
    private Timer timer;
    private MoEngageTrack moEngageTrack;
    /**
     * Number of merged offer entries in the bell list; showBellNotification resets it to 0 when
     * the user toggles the panel.
     */
    private int bellCount;
    /**
     * Push extras saved before LoginActivity is started for request code 2106 or 2107, so
     * onActivityResult can resume the order or review navigation after a successful login.
     */
    private Bundle loginPushInfo;

    /**
     * Builds the screen in a fixed order: update check, key hash log, device and alarm bookkeeping
     * before super.onCreate; then EventManager events and observers, layout and toolbar, databases
     * and local receivers, the first fragment from launch data, drawer data, location and timers.
     * An activity brought to front restarts SplashActivity in a new cleared task and returns
     * early, before the databases, receivers and fragments are set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        CommonUtils.changeStatusBarColor(this);
        mNeedsFlexibleUpdate = false;
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        // Checks for an available update.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this);

        SharedPrefUtils.getBoolean(this, "show_criteo_ads", false);

        // Logs a Base64 SHA digest of each signing certificate of this package under the KeyHash:
        // tag; lookup and digest failures are ignored so startup continues.
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.fenvovel", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }

        // Cleared at every launch; logoClick and closeDialog clear it as well.
        Constants.showChangeLocation = false;

        // Turns off three user-profiling preferences when this device's Android ID appears in
        // Constants.TEAMDEVICE_IDs.
        isTeamDevice();
        // Schedules the daily category refresh service; see startCategoryServiceAlarm.
        startCategoryServiceAlarm();

        try {
            // The version name is stored in Constants and shown in tv_versionNumber once the
            // layout is set.
            Constants.versionNumber = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        Utils.generateSessionId(HomeActivity.this);
        super.onCreate(savedInstanceState);
        login_status = SharedPrefUtils.getBoolean(HomeActivity.this, "login_status_new", false);

        // Each event name is created before observers are added to it or it is fired;
        // request_profile_data is fired a few lines below, so creation comes first.
        EventManager.getInstance().createEvent("location_click");
        EventManager.getInstance().createEvent(PLACE_ORDER_ERROR);
        EventManager.getInstance().createEvent(WISH_LIST_UPDATE);
        EventManager.getInstance().createEvent(WISH_LIST_GET_AND_UPDATE);
        EventManager.getInstance().createEvent("update_gender");
        EventManager.getInstance().createEvent("pop_all_activity");
        EventManager.getInstance().createEvent("profile_data_fetched");
        EventManager.getInstance().createEvent("request_profile_data");
        EventManager.getInstance().createEvent("return_filed");
        EventManager.getInstance().createEvent("show_chat_count");
        EventManager.getInstance().createEvent(EVENT_OK_OTP);
        EventManager.getInstance().createEvent(EVENT_ORDER_LISTING);

        // The payload is cast to int, so update_gender must be fired with an Integer; the value
        // goes to ExecuteUpdateGender.
        EventManager.getInstance().addObserver("update_gender", new Observer() {
            @Override
            protected void update(Object observable) {
                int gender = (int) observable;

                new ExecuteUpdateGender().updateGender(HomeActivity.this, gender);
            }
        });
        // Runs after onResponse stores new profile values and once from setBottomBar at startup:
        // redraws the drawer header from preferences and refreshes counts on a visible
        // MyAccountFragment.
        EventManager.getInstance().addObserver("profile_data_fetched", new Observer() {
            @Override
            protected void update(Object observable) {

                setNavigationMenuHeader();

                Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
                if (currentVisibleFragment != null && currentVisibleFragment instanceof MyAccountFragment) {
                    ((MyAccountFragment) currentVisibleFragment).refreshCount();
                }
            }
        });

        // Does nothing when logged out. The payload decides the post-login follow-up: true, as
        // fired in onCreate, only refetches the profile, while false or any non-Boolean payload,
        // such as the empty string fired after a MY_ACCOUNT result, either reads false or fails
        // the cast, and both set doAfterLoggedIn for onResume.
        EventManager.getInstance().addObserver("request_profile_data", new Observer() {
            @Override
            protected void update(Object toChangeLoggedIn) {
                if (SharedPrefUtils.getBoolean(HomeActivity.this, "login_status_new", false)) {
                    fetchProfileData();
                    try {
                        boolean isNotChange = (boolean) toChangeLoggedIn;
                        if (!isNotChange) {
                            doAfterLoggedIn = true;
                        }
                    } catch (Exception e) {
                        doAfterLoggedIn = true;
                    }
                }
            }
        });

        // pop_all_activity, EVENT_ORDER_LISTING and return_filed only raise flags; onPostResume
        // and onResume act on them once the activity is in front.
        EventManager.getInstance().addObserver("pop_all_activity", new Observer() {
            @Override
            protected void update(Object observable) {
                popAllScreen = true;
            }
        });

        EventManager.getInstance().addObserver(EVENT_ORDER_LISTING, new Observer() {
            @Override
            protected void update(Object observable) {
                showOrderListing = true;
            }
        });

        EventManager.getInstance().addObserver("return_filed", new Observer() {
            @Override
            protected void update(Object observable) {
                refreshMyOrders = true;
            }
        });

        try {
            // A logged-in launch refetches the profile with payload true, so doAfterLoggedIn stays
            // false and no post-login step runs.
            if (login_status) {
                try {
                    EventManager.getInstance().fireEvent("request_profile_data", true);
                } catch (IllegalStateException e) {
                    Logger.log(e);
                }
            }
            Hashtable<String, String> map = new Hashtable<String, String>();
            String loginType = SharedPrefUtils.getString(this, "last_login_type", "");
            if (login_status) {
                map.put("logintype", "Logged In - " + loginType);
            } else {
                map.put("logintype", "Logged Out");
            }
        } catch (Exception e) {
            Logger.log(e);
        }

        CrashlyticsTracker.log("Home Launched");

        setContentView(R.layout.activity_new_home);
        // Inbox entries from the MoEngage inbox are rendered with NotificationAdapter.
        InboxManager.getInstance().setInboxAdapter(new NotificationAdapter());

        TextView tvResion = (TextView) findViewById(R.id.tv_versionNumber);
        mtoolbar = findViewById(R.id.toolbar);
        tvResion.setText("v " + Constants.versionNumber);

        mtoolbar.setVisibility(View.VISIBLE);
        viewSearchlayout = findViewById(R.id.rl_searchlayout);
        viewLocationChange = findViewById(R.id.location_dialog);
        mDrawerLayoutLeft = findViewById(R.id.leftDrawer);
        // The drawer width is computed by CommonUtils.getHomePageBlockWidth with factor 1.15F
        // instead of the layout value.
        mDrawerLayoutLeft.getLayoutParams().width = CommonUtils.getHomePageBlockWidth(this, 1.15F);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.mDrawerLayout);
        expandableListView_left = (ExpandableListView) findViewById(R.id.left_drawer);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        fmOverlayAppInfo = (FrameLayout) findViewById(R.id.overlay_frame);

        // Runs after fmOverlayAppInfo is looked up because it sets that overlay's visibility and
        // may start the referral registration screen.
        handleAppBoardOverLay();

        setSupportActionBar(toolbar); // Setting toolbar as the ActionBar

        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(null);
            getSupportActionBar().setSubtitle(null);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            toolbar.setSubtitleTextColor(getResources().getColor(R.color.white));

            toolbar.setNavigationIcon(R.drawable.ic_action_drawer_arrow);
            // This first listener finishes the activity; setToolbarListener, called next, replaces
            // it with the back-or-drawer listener, so this one only applies until then.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        setToolbarListener();

        viewSearchlayout.setOnClickListener(this);
        // Cart badge count and wishlist product ids load up front; the cart badge view binds later
        // in onCreateOptionsMenu.
        CartUtils.setCartCount(this);
        CartUtils.getWishlistProoductIds(this);
        // An Integer payload becomes the bottom-bar wishlist count; payloads rejected by
        // objectValidator are dropped and a wrong type is caught by the cast.
        EventManager.getInstance().addObserver(WISH_LIST_UPDATE, new Observer() {
            @Override
            protected void update(Object observable) {
                try {

                    if (Utils.objectValidator(observable)) {
                        setWishlistCount((Integer) observable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Keeps the failed cart for onPostResume, which reopens the cart with it; the fragment
        // transaction waits for resume instead of running inside the observer.
        EventManager.getInstance().addObserver(PLACE_ORDER_ERROR, new Observer() {
            @Override
            protected void update(Object observable) {
                try {
                    if (Utils.objectValidator(observable)) {
                        placeOrderErrorCart = (CartBean) observable;
                        isPlaceOrderError = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Refetches wishlist product ids whenever another screen fires WISH_LIST_GET_AND_UPDATE.
        EventManager.getInstance().addObserver(WISH_LIST_GET_AND_UPDATE, new Observer() {
            @Override
            protected void update(Object observable) {
                updateWishlist();
            }
        });

        ImageView iv_shopclues_icon = (ImageView) findViewById(R.id.iv_shopclues_icon);
        iv_shopclues_icon.setVisibility(View.VISIBLE);
        // The logo goes through the shared onClick, which returns to the root via logoClick.
        iv_shopclues_icon.setOnClickListener(this);
        // Loads category beans into Constants.categoryBeans; it also unregisters the left-menu
        // receiver when registered.
        setListAdapter();

        /*
         * This is used to detect that if the Activity Flag FLAG_ACTIVITY_BROUGHT_TO_FRONT 
         * is set, i.e. whether the activity was brought to foreground and was not launched
         * newly
         */
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            CrashlyticsTracker.log("Activity was brought to front and not created");
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return;
        }

        // The databases open only on a normal launch; recently viewed products are read right away
        // into Constants, and onDestroy closes executionQuery when it exists.
        Constants.executionQuery = new ExecutionQuery(getApplicationContext());
        Constants.recentlly_viewed_Products = Constants.executionQuery
                .selectReport();
        Constants.executionQueryForSaved = new ExecutionQueryForSaved(
                getApplicationContext());
        moEngageTrack = new MoEngageTrack(HomeActivity.this);

        //Track first 1 week data from new install
        try {
            JSONObject jsonObject = new JSONObject();
            long currentTime = System.currentTimeMillis();
            long installTime = SharedPrefUtils.getLong(HomeActivity.this, "new_install_time", 0);
            if (Utils.objectValidator(currentTime) && Utils.objectValidator(installTime)) {
                long difference = currentTime - installTime;
                // Example: an install 3.5 days ago gives difference 302,400,000 ms, within
                // 604,800,000 ms (seven days); 302,400,000 / 86,400,000 = 3 by integer division,
                // so the event carries Day D3. A difference above seven days sends nothing.
                if (difference <= 604800000) {
                    long days = difference / 86400000;
                    jsonObject.put("Day", "D" + days);
                    MoEngageTrack.trackEvent("Home Launched", jsonObject, HomeActivity.this);
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }

        IntentFilter gridFilter = new IntentFilter("show_wishlist");
        // Local receivers registered here stay registered until onDestroy, so they fire even while
        // the activity is paused; several only raise flags that onPostResume consumes.
        LocalBroadcastManager.getInstance(this).registerReceiver(showWishlist, gridFilter);

        mChangeLocationHandler = new Handler();

        IntentFilter onPlaceOrderfilter = new IntentFilter("action_place_order");
        LocalBroadcastManager.getInstance(this).registerReceiver(onPlaceOrder, onPlaceOrderfilter);

        IntentFilter rateTheApp = new IntentFilter("rate_the_app");
        LocalBroadcastManager.getInstance(this).registerReceiver(mOnRateTheApp, rateTheApp);

        IntentFilter mOnReferApp = new IntentFilter("referapp");
        LocalBroadcastManager.getInstance(this).registerReceiver(referApp, mOnReferApp);

        IntentFilter openPDPFilter = new IntentFilter("open_pdp");
        LocalBroadcastManager.getInstance(this).registerReceiver(openPDPPage, openPDPFilter);

        IntentFilter deeplinkFilter = new IntentFilter("deferred_deeplink");
        LocalBroadcastManager.getInstance(this).registerReceiver(deferredDeeplink, deeplinkFilter);

        IntentFilter fbDeeplinkFilter = new IntentFilter("fb_deferred_deeplink");
        LocalBroadcastManager.getInstance(this).registerReceiver(fbDeferredDeeplink, fbDeeplinkFilter);

        // Order matters: pushNotification reads the launch intent, may navigate and set
        // dontCallInit; getHomePageSource then labels the launch from pushNotiObj and data;
        // initView builds the first screen unless pushNotification already did.
        NewHomeFragment homeFragment = new NewHomeFragment();
        homePageSource = "Direct";
        pushNotification(homeFragment);

        homePageSource = getHomePageSource();

        initView(homeFragment);

        // Drawer categories come from the network when connected, otherwise from the cache file
        // written by the last successful fetch.
        if (Utils.checkInternetConnection(this))
            getNavigationData();
        else
            getNavigationDataFromCacheFile();
        setBottomBar();
        rlBellNotification = findViewById(R.id.rl_bell_notification);
        // Tapping the bell panel container hides it.
        rlBellNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlBellNotification.setVisibility(View.GONE);
            }
        });
        // Starts a location client only when no zone code is saved yet.
        initLocation();
        Constants.isNonFatalLogEnabled = SharedPrefUtils.getBoolean(HomeActivity.this, "nonfatal_crash_log", false);

        startAppIndexing();
        // Starts the repeating offer timer whose responses fill the bell list.
        checkMfcDiscount();
        TextView tvRefer = findViewById(R.id.tv_refer_n_earn_cb);
        // The referral text falls back to 50 when referral_inviter_amount is missing, while
        // setBottomBar hides the refer tab when the same preference reads 0 with default 0.
        tvRefer.setText("Earn " + getResources().getString(R.string.rupee_symbol) + SharedPrefUtils.getInt(this, "referral_inviter_amount", 50) + " " + CommonUtils.getReferralText(this));
        findViewById(R.id.tv_refer_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    rlBellNotification.setVisibility(View.GONE);
                    addFragment(new ReferNEarnFragment(), "refer_n_earn", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        setNavigationMenuHeader();
    }

    /**
     * Builds a high-accuracy location request and a Google API client for fused location, but only
     * when no zone code is saved, so a device with a known zone never asks for location here. A
     * successful connection leads to onConnected and then startLocationUpdates; failures are
     * logged.
     */
    protected void initLocation() {
        String savedZoneCode = SharedPrefUtils.getString(this, Constants.currentZoneCode, null);
        try {
            if (!Utils.objectValidator(savedZoneCode)) {
                mLocationRequest = new LocationRequest();
                mLocationRequest.setInterval(UPDATE_INTERVAL);
                mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                mGoogleApiClient = new GoogleApiClient.Builder(this)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this).build();
                mGoogleApiClient.connect();
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    @Override
    public Toolbar getToolbar() {
        return mtoolbar;
    }

    /**
     * Runs at most once per install: it clears is_first_time_user (default true) before
     * broadcasting the conversion data as deferred_deeplink, which the deferredDeeplink receiver
     * routes through sendDeepLinkResponse. An invalid map or a cleared flag does nothing.
     */
    private void startDeferredDeeplinking(Map<String, String> conversionDataMap) {
        if (Utils.objectValidator(conversionDataMap) && SharedPrefUtils.getBoolean(this, "is_first_time_user", true)) {
            try {
                SharedPreferences.Editor mEditor = SharedPrefUtils.getPref(this).edit();
                if (Utils.objectValidator(mEditor)) {
                    mEditor.putBoolean("is_first_time_user", false);
                }
                mEditor.apply();

                Intent deeplinkRes = new Intent();
                deeplinkRes.putExtra("conversionDataMap", (Serializable) conversionDataMap);
                deeplinkRes.setAction("deferred_deeplink");
                LocalBroadcastManager.getInstance(this).sendBroadcast(deeplinkRes);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Returns Direct when a data URI exists, Push Notification when only push data exists, and
     * otherwise the current value, which onCreate has just set to Direct.
     */
    private String getHomePageSource() {
        if (pushNotiObj != null || data != null) {
            if (data != null) {
                homePageSource = "Direct";
            } else {
                homePageSource = "Push Notification";
            }
        }
        return homePageSource;
    }

    /**
     * Parses the launch intent's extras into pushNotiObj unless they carry entry_point, then
     * routes on the view extra, matched case-insensitively: cart, order_details, favourite, ecod,
     * registration, WANOTIFICATION and refer-and-earn. Each route that navigates sets dontCallInit
     * so initView skips the default home screen; any exception is logged and leaves the launch to
     * initView.
     */
    public void pushNotification(Fragment homeFragment) {
        try {
            dontCallInit = false;
            Intent pushNotiIntent = getIntent();
            final Bundle pushInfo = pushNotiIntent.getExtras();
            data = pushNotiIntent.getData();
            // UTM values in the launch URI are handled before any routing.
            CommonUtils.checkForUtmSource(HomeActivity.this, data);

            // Extras carrying entry_point are not treated as push data, so pushNotiObj stays null
            // and initView treats the launch as plain or deep-linked.
            if (pushInfo != null && !pushInfo.containsKey("entry_point")) {
                pushNotiObj = new PushBean();

                if (pushInfo.containsKey("message")) {
                    pushNotiObj.setMessage(pushInfo.getString("gcm_alert"));
                }
                if (pushInfo.containsKey("object_id")) {
                    pushNotiObj.setObjectId(pushInfo.getString("object_id"));
                }
                if (pushInfo.containsKey("object_type")) {
                    pushNotiObj.setObjectType(pushInfo.getString("object_type"));
                }
                if (pushInfo.containsKey("title")) {
                    pushNotiObj.setTittle(pushInfo.getString("gcm_title"));
                }
                if (pushInfo.containsKey("utm_source")) {
                    pushNotiObj.setUtm_source(pushInfo.getString("utm_source"));
                } else {
                    // Without utm_source, a data string containing appIndexing marks the source as
                    // appIndexing; a null data string throws here and is only logged.
                    try {
                        if (pushNotiIntent.getDataString().contains("appIndexing")) {
                            pushNotiObj.setUtm_source("appIndexing");
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
                if (pushInfo.containsKey("utm_campaign")) {
                    pushNotiObj.setUtm_campaign(pushInfo.getString("utm_campaign"));
                }
                if (pushInfo.containsKey("utm_medium")) {
                    pushNotiObj.setUtm_medium(pushInfo.getString("utm_medium"));
                }
                if (pushInfo.containsKey("utm_content")) {
                    pushNotiObj.setUtm_content(pushInfo.getString("utm_content"));
                }
                if (pushInfo.containsKey("mcid")) {
                    pushNotiObj.setMcid(pushInfo.getString("mcid"));
                }
                if (pushInfo.containsKey("icid")) {
                    pushNotiObj.setIcid(pushInfo.getString("icid"));
                }
                if (pushInfo.containsKey("feature_type")) {
                    pushNotiObj.setFeatureType(pushInfo.getString("feature_type"));
                }

                if (pushInfo.containsKey("en")) {
                    pushNotiObj.setPushEmail(pushInfo.getString("en"));
                }
                if (pushInfo.containsKey("utm_term")) {
                    pushNotiObj.setUtmTerm(pushInfo.getString("utm_term"));
                }
                // Cart view: unless the cart is already showing, home is placed underneath and the
                // cart added on top, and the method returns. When no fragment is visible yet,
                // homeFragment stands in for the check.
                if (pushInfo.containsKey("view") && pushInfo.getString("view").equalsIgnoreCase("cart")) {
                    Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);

                    if (null == currentVisibleFragment) {
                        currentVisibleFragment = homeFragment;
                    }

                    if (!(currentVisibleFragment instanceof CartFragment)) {
                        replaceFragment(new NewHomeFragment(), "new_home_fragment");
                        goCartScreen(true, pushNotiObj);
                        dontCallInit = true;
                        return;
                    }

                } else if (pushInfo.containsKey("view") && pushInfo.getString("view").equalsIgnoreCase("order_details")) {
                    // Order details, favourites and registration also put a fresh home fragment
                    // underneath first, so going back lands on home.
                    replaceFragment(new NewHomeFragment(), "new_home_fragment");
                    getOrderDetailDataFromPush(true, pushNotiObj, pushInfo);
                    dontCallInit = true;
                } else if (pushInfo.containsKey("view") && pushInfo.getString("view").equalsIgnoreCase("favourite")) {
                    replaceFragment(new NewHomeFragment(), "new_home_fragment");
                    savedItems(true, pushNotiObj, pushInfo);
                    dontCallInit = true;
                } else if (pushInfo.containsKey("view") && pushInfo.getString("view").equalsIgnoreCase("ecod")) {

                    // Opens the external page only when page_url passes objectValidator; otherwise
                    // dontCallInit stays false and the home screen loads as usual.
                    if (pushInfo.containsKey("view") && Utils.objectValidator(pushInfo.getString("page_url"))) {
                        Utils.openUrlInExternalWeb(pushInfo.getString("page_url"), HomeActivity.this);
                        dontCallInit = true;
                    }
                } else if (pushInfo.containsKey("view") && pushInfo.getString("view").equalsIgnoreCase("registration")) {
                    replaceFragment(new NewHomeFragment(), "new_home_fragment");
                    Intent intent = new Intent(this, RegistrationActivity.class);
                    startActivity(intent);
                    dontCallInit = true;
                } else if (pushInfo.containsKey("view") && pushInfo.getString("view").equalsIgnoreCase("WANOTIFICATION")) {
                    String wa_notification_url = pushInfo.getString("wa_notification_url");

                    if (Utils.objectValidator(wa_notification_url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        if (wa_notification_url.startsWith("http")) {
                            intent.setData(Uri.parse(wa_notification_url));
                        } else {
                            intent.setData(Uri.parse("https://" + wa_notification_url));
                        }
                        startActivity(intent);
                    }
                    dontCallInit = false;
                } else if (pushInfo.containsKey("view") && pushInfo.getString("view").equalsIgnoreCase("refer-and-earn")) {
                    Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
                    if (null == currentVisibleFragment) {
                        currentVisibleFragment = homeFragment;
                    }

                    // Referral push records tracking values and stacks the referral screen over
                    // home unless it is already showing.
                    if (!(currentVisibleFragment instanceof ReferNEarnFragment)) {
                        pushTracking();
                        replaceFragment(new NewHomeFragment(), "new_home_fragment");
                        addFragment(new ReferNEarnFragment(), "refer_n_earn", true);
                        dontCallInit = true;
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }

    }

    /**
     * Joins mcid, utm_source, utm_medium, utm_campaign, icid and utm_content with colons into a
     * tracking code; Java string joining turns a null field into the text null. utm_source is also
     * stored in Constants.currentUtmSource, which setCriteoOffer later sends as source_type.
     */
    private void pushTracking() {
        if (pushNotiObj != null) {
            try {
                String tracking_code = "";
                try {
                    tracking_code = pushNotiObj.getMcid() + ":" + pushNotiObj.getUtm_source() + ":" + pushNotiObj.getUtm_medium() + ":"
                            + pushNotiObj.getUtm_campaign() + ":" + pushNotiObj.getIcid() + ":" + pushNotiObj.getUtm_content();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Hashtable<String, String> map = new Hashtable<String, String>();
                map.put("appclick", "PushNotification");
                map.put("tracking_code", tracking_code);
                try {
                    if (Utils.objectValidator(pushNotiObj.getPushEmail())) {
                        map.put("user.emailid", pushNotiObj.getPushEmail());
                    }

                    map.put("utm_source", pushNotiObj.getUtm_source());
                    map.put("utm_medium", pushNotiObj.getUtm_medium());
                    map.put("utm_term", pushNotiObj.getUtmTerm());
                    map.put("utm_campaign", pushNotiObj.getUtm_campaign());
                    map.put("utm_content", pushNotiObj.getUtm_content());
                    Constants.currentUtmSource = pushNotiObj.getUtm_source();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                map.put("appAttribution", "PushNotification");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the first screen after pushNotification has run. Data URIs go through
     * DeepLinkingHandler over a fresh home fragment unless checkForGetLike took them as a like
     * link; push data goes through PushHandler. Both fields are cleared after use so a later call
     * does not replay them.
     */
    private void initView(Fragment homeFragment) {

        if (dontCallInit) {
            return;
        }
        // A plain launch gets homeFragment itself, carrying home_page_source as an argument.
        if (pushNotiObj == null && data == null) {
            Bundle arg = new Bundle();
            arg.putString("home_page_source", homePageSource);
            homeFragment.setArguments(arg);
            replaceFragment(homeFragment, "new_home_fragment");
        } else {
            if (data != null) {
                //Handling for web-deeplinks
                replaceFragment(new NewHomeFragment(), "new_home_fragment");
                if (!checkForGetLike(data.toString())) {
                    DeepLinkingHandler deeplinkHandler = new DeepLinkingHandler(this);
                    deeplinkHandler.redirectToFragment(data.toString(), null, false, "", true, false);
                }
                data = null;

            } else {
                replaceFragment(new NewHomeFragment(), "new_home_fragment");
                PushHandler pushHandler = new PushHandler(this);
                pushHandler.redirectToFragment(pushNotiObj, homeFragment, true);
                pushNotiObj = null;
            }
        }
    }

    /**
     * Treats a referrer whose decoded value splits on underscores into exactly three parts as a
     * like link: part 1 is stored as liker_user_id and part 2 as liker_pid, so x_u1_p9 stores u1
     * and p9. Logged-in users continue to verifyLiker, others to registration. Returns true only
     * in that case, and callers then skip normal deep linking; any other shape or a failure
     * returns false.
     */
    private boolean checkForGetLike(String referringUrl) {
        try {
            String decodeValue = CommonUtils.getDecodedReferrerValue(this, referringUrl);
            if (decodeValue.length() > 0) {
                String values[] = decodeValue.split("_");
                if (values.length == 3) {
                    Logger.e(TAG, values[1] + " " + values[2]);
                    SharedPrefUtils.setString(this, "liker_user_id",
                            values[1]);
                    SharedPrefUtils.setString(this, "liker_pid",
                            values[2]);

                    if (LoginFlowUtils.INSTANCE.loginCheck(this)) {
                        verifyLiker();
                    } else {
                        LoginFlowUtils.INSTANCE.switchToRegistration(HomeActivity.this);
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return false;
    }

    /**
     * Auto-like needs a verified phone; otherwise the OTP screen is opened. onActivityResult calls
     * verifyLiker for request code 115 and userAutoLike for 116.
     */
    @Override
    public void verifyLiker() {
        if (LoginFlowUtils.INSTANCE.isPhoneVerified(this)) {
            userAutoLike();
        } else
            LoginFlowUtils.INSTANCE.switchToVerifyOtp(this);
    }

    /**
     * When GetLikesUtils.validateLiker passes, the liked category opens through openCLP; otherwise
     * GetLikesUtils performs the auto-like.
     */
    @Override
    public void userAutoLike() {
        if (GetLikesUtils.INSTANCE.validateLiker(this)) {
            openCLP();
        } else {
            GetLikesUtils.INSTANCE.autoLikeUser(this);
        }
    }

    /**
     * DRAWER TOGGLE LISTENER
     */
    private void setToolbarListener() {
        // The toggle keeps its built-in indicator off and shows a custom home-as-up icon; the
        // back-stack listener below swaps that icon and the up state for each fragment.
        final ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(HomeActivity.this, // Host
                // Activity
                mDrawerLayout, // DrawerLayout
                toolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Closing the drawer collapses the group expanded last.
                initArrow();

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

                // The header is redrawn while the drawer slides, so a login or profile change
                // shows the next time it opens.
                setNavigationMenuHeader();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);

        // MAKING ACTION BAR INDICATION
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_action_drawer);
        mDrawerToggle.syncState();

        // After every back-stack change, resets the toolbar for the now-visible fragment: shadow,
        // empty title, bottom-nav icon, location view hidden and toolbar shown; then a branch per
        // fragment type sets the up indicator, logo visibility, title and menu. Types not listed
        // fall into the final else, which gives the home-style toolbar.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                try {
                    
                    toolbarShadow();

                    Utils.setActionBarTitle(getSupportActionBar(), "", HomeActivity.this);
                    CommonUtils.changeBottomNavigationIcon(HomeActivity.this, false);
                    
                    Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
                    if (viewLocationChange != null)
                        viewLocationChange.setVisibility(View.GONE);
                    findViewById(R.id.toolbar).setVisibility(View.VISIBLE);

                    // Nothing below runs when no fragment is visible or there is no action bar;
                    // showSearchLayout after the try still runs.
                    if (currentVisibleFragment != null && getSupportActionBar() != null) {
                        Logger.d("StoreApp", "Fragment: " + currentVisibleFragment.getClass().getSimpleName());
                        if (currentVisibleFragment instanceof CategoryListFragment) {
                            mDrawerToggle.setDrawerIndicatorEnabled(false);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            getSupportActionBar().setDisplayShowHomeEnabled(true);
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_drawer_arrow);
                            findViewById(R.id.iv_shopclues_icon).setVisibility(View.GONE);

                            viewLocationChange.setVisibility(View.GONE);

                            // invalidateOptionsMenu re-runs onPrepareOptionsMenu so the cart item
                            // matches the new fragment.
                            invalidateOptionsMenu();

                            ((CategoryListFragment) currentVisibleFragment).setCategoryTitle();
                        } else if (currentVisibleFragment instanceof PLPFragment) {

                            mDrawerToggle.setDrawerIndicatorEnabled(false);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            getSupportActionBar().setDisplayShowHomeEnabled(true);
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_drawer_arrow);
                            findViewById(R.id.iv_shopclues_icon).setVisibility(View.GONE);
                            viewLocationChange.setVisibility(View.GONE);
                            invalidateOptionsMenu();
                            ((PLPFragment) currentVisibleFragment).setActionBar();
                            invalidateOptionsMenu();
                        } else if (currentVisibleFragment instanceof CartFragment) {
                            mDrawerToggle.setDrawerIndicatorEnabled(false);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            getSupportActionBar().setDisplayShowHomeEnabled(true);
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_drawer_arrow);
                            findViewById(R.id.iv_shopclues_icon).setVisibility(View.GONE);

                            invalidateOptionsMenu();
                            ((CartFragment) currentVisibleFragment).setCartTitle();
                        } else if (currentVisibleFragment instanceof ProductDetailsFragment) {
                            mDrawerToggle.setDrawerIndicatorEnabled(false);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            getSupportActionBar().setDisplayShowHomeEnabled(true);
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_drawer_arrow);
                            findViewById(R.id.iv_shopclues_icon).setVisibility(View.GONE);

                            viewLocationChange.setVisibility(View.GONE);
                            invalidateOptionsMenu();
                            getSupportActionBar().setTitle("");
                            ((ProductDetailsFragment) currentVisibleFragment).updateVipGoldSwitch();
                        } else if (currentVisibleFragment instanceof MyAccountFragment) {
                            mDrawerToggle.setDrawerIndicatorEnabled(false);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            getSupportActionBar().setDisplayShowHomeEnabled(true);
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_drawer_arrow);
                            // My Account hides the activity toolbar entirely and relies on its own
                            // header.
                            findViewById(R.id.toolbar).setVisibility(View.GONE);
                            viewLocationChange.setVisibility(View.GONE);
                            invalidateOptionsMenu();
                            Utils.setActionBarTitle(getSupportActionBar(), "", HomeActivity.this);
                            ((MyAccountFragment) currentVisibleFragment).refreshData();
                            CommonUtils.changeBottomNavigationIcon(HomeActivity.this, true);
                        } else if (currentVisibleFragment instanceof MyOrdersReturnFragment) {
                            mDrawerToggle.setDrawerIndicatorEnabled(false);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            getSupportActionBar().setDisplayShowHomeEnabled(true);
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_drawer_arrow);
                            findViewById(R.id.iv_shopclues_icon).setVisibility(View.GONE);
                            viewLocationChange.setVisibility(View.GONE);
                            invalidateOptionsMenu();
                            Utils.setActionBarTitle(getSupportActionBar(), "My Orders", HomeActivity.this);
                        } else if (currentVisibleFragment instanceof MyWebClassFragment) {
                            mDrawerToggle.setDrawerIndicatorEnabled(false);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            getSupportActionBar().setDisplayShowHomeEnabled(true);
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_drawer_arrow);
                            findViewById(R.id.iv_shopclues_icon).setVisibility(View.GONE);
                            viewLocationChange.setVisibility(View.GONE);
                            invalidateOptionsMenu();
                            ((MyWebClassFragment) currentVisibleFragment).setTitle();
                        } else if (currentVisibleFragment instanceof WishlistFragment) {
                            // The wishlist screen resets the bottom-bar label to Wishlist, which
                            // onClick checks before opening the wishlist again.
                            TextView tvWishlist = (TextView) findViewById(R.id.tv_bottom_nav_wishlist);
                            tvWishlist.setText("Wishlist");
                            mDrawerToggle.setDrawerIndicatorEnabled(false);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            getSupportActionBar().setDisplayShowHomeEnabled(true);
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_drawer_arrow);

                            viewLocationChange.setVisibility(View.GONE);
                            invalidateOptionsMenu();
                            Utils.setActionBarTitle(getSupportActionBar(), "Wishlist", HomeActivity.this);
                            CommonUtils.changeBottomNavigationIcon(HomeActivity.this, true);

                        } else if (currentVisibleFragment instanceof NPFFragment) {
                            mDrawerToggle.setDrawerIndicatorEnabled(false);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            getSupportActionBar().setDisplayShowHomeEnabled(true);
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_drawer_arrow);
                            findViewById(R.id.iv_shopclues_icon).setVisibility(View.GONE);

                            viewLocationChange.setVisibility(View.GONE);
                            invalidateOptionsMenu();
                            Utils.setActionBarTitle(getSupportActionBar(), "No Product Found", HomeActivity.this);

                        } else if (currentVisibleFragment instanceof MoreSellersFragment) {
                            ((MoreSellersFragment) currentVisibleFragment).hideActionBar();
                        } else if (currentVisibleFragment instanceof NewHomeFragment) {
                            // Home and the navigation menu show the logo and drop the up arrow, so
                            // the navigation icon opens the drawer instead.
                            getSupportActionBar().setTitle("");
                            findViewById(R.id.iv_shopclues_icon).setVisibility(View.VISIBLE);
                            getSupportActionBar().setDisplayShowHomeEnabled(false);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                            mDrawerToggle.setDrawerIndicatorEnabled(false);
                            mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_action_drawer);
                            invalidateOptionsMenu();

                        } else if (currentVisibleFragment instanceof NavigationMenuFragment) {
                            getSupportActionBar().setTitle("");
                            findViewById(R.id.iv_shopclues_icon).setVisibility(View.VISIBLE);
                            getSupportActionBar().setDisplayShowHomeEnabled(false);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                            mDrawerToggle.setDrawerIndicatorEnabled(false);
                            mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_action_drawer);
                            invalidateOptionsMenu();

                        } else if (currentVisibleFragment instanceof ReferNEarnFragment) {
                            mDrawerToggle.setDrawerIndicatorEnabled(false);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            getSupportActionBar().setDisplayShowHomeEnabled(true);
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_drawer_arrow);
                            findViewById(R.id.iv_shopclues_icon).setVisibility(View.GONE);
                            viewLocationChange.setVisibility(View.GONE);
                            invalidateOptionsMenu();
                            Utils.setActionBarTitle(getSupportActionBar(), "Refer & Earn", HomeActivity.this);
                            CommonUtils.changeBottomNavigationIcon(HomeActivity.this, true);
                        } else if (currentVisibleFragment instanceof MerchantDetailsFragment) {
                            mDrawerToggle.setDrawerIndicatorEnabled(false);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            getSupportActionBar().setDisplayShowHomeEnabled(true);
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_drawer_arrow);
                            findViewById(R.id.iv_shopclues_icon).setVisibility(View.GONE);
                            viewLocationChange.setVisibility(View.GONE);
                            invalidateOptionsMenu();
                            Utils.setActionBarTitle(getSupportActionBar(), "About Seller", HomeActivity.this);
                            CommonUtils.changeBottomNavigationIcon(HomeActivity.this, true);
                        } else {
                            getSupportActionBar().setTitle("");
                            findViewById(R.id.iv_shopclues_icon).setVisibility(View.VISIBLE);
                            getSupportActionBar().setDisplayShowHomeEnabled(false);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                            mDrawerToggle.setDrawerIndicatorEnabled(false);
                            mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_action_drawer);
                            invalidateOptionsMenu();
                            // Web view screens also get the bottom-nav icon reset.
                            if (currentVisibleFragment instanceof WebViewFragment) {
                                CommonUtils.changeBottomNavigationIcon(HomeActivity.this, true);
                            }
                        }

                        // Cart, product detail and more sellers screens pan the window instead of resizing it.
                        if (currentVisibleFragment instanceof CartFragment
                                || currentVisibleFragment instanceof ProductDetailsFragment
                                || currentVisibleFragment instanceof MoreSellersFragment) {
                            // Soft input pans on cart, product and more-sellers screens and
                            // resizes on every other screen; the keyboard starts hidden in both
                            // cases.
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        } else {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        }

                        // syncState applies the indicator changes made above.
                        mDrawerToggle.syncState();
                        // Outside home, category home, listing and web screens, the location
                        // prompt is closed through the fragment's host activity.
                        if (!((currentVisibleFragment instanceof NewHomeCategoryFragment)
                                || (currentVisibleFragment instanceof NewHomeFragment)
                                || (currentVisibleFragment instanceof PLPFragment)
                                || (currentVisibleFragment instanceof WebViewFragment))) {
                            ((HomeActivity) currentVisibleFragment.getActivity()).closeDialog();
                        }

                        if (currentVisibleFragment instanceof NewHomeFragment ||
                                currentVisibleFragment instanceof NavigationMenuFragment)
                            CommonUtils.changeBottomNavigationIcon(HomeActivity.this, true);

                        // The logo shows only on home, category home, web view and navigation menu
                        // screens; this overrides whatever the per-type branch set above.
                        if (!((currentVisibleFragment instanceof NewHomeFragment) ||
                                (currentVisibleFragment instanceof NewHomeCategoryFragment) ||
                                (currentVisibleFragment instanceof WebViewFragment) ||
                                (currentVisibleFragment instanceof NavigationMenuFragment))) {
                            findViewById(R.id.iv_shopclues_icon).setVisibility(View.GONE);
                        } else
                            findViewById(R.id.iv_shopclues_icon).setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showSearchLayout();
            }
        });

        // Replaces the finish listener set in onCreate: on back-style screens listed in
        // isBackIconPressed the arrow acts as back, while elsewhere, and when no fragment is
        // visible, it opens the drawer if it is closed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Utils.getCurrentVisibleFragment(HomeActivity.this) != null) {
                    if (isBackIconPressed())
                        onBackPressed();
                    else {
                        if (mDrawerLayout != null && !mDrawerLayout.isDrawerOpen(Gravity.START)) {
                            mDrawerLayout.openDrawer(Gravity.START);
                        }
                    }
                } else {
                    if (mDrawerLayout != null && !mDrawerLayout.isDrawerOpen(Gravity.START)) {
                        mDrawerLayout.openDrawer(Gravity.START);
                    }
                }
            }
        });
    }

    /**
     * Lists the fragments whose toolbar arrow means back; a null fragment fails every instanceof
     * check, so the result is false.
     */
    private boolean isBackIconPressed() {
        Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);

        return currentVisibleFragment instanceof CartFragment
                || currentVisibleFragment instanceof MyAccountFragment
                || currentVisibleFragment instanceof MyOrdersReturnFragment
                || currentVisibleFragment instanceof MyWebClassFragment
                || currentVisibleFragment instanceof WishlistFragment
                || currentVisibleFragment instanceof ProductDetailsFragment
                || currentVisibleFragment instanceof CategoryListFragment
                || currentVisibleFragment instanceof PLPFragment
                || currentVisibleFragment instanceof ReferNEarnFragment
                || currentVisibleFragment instanceof MerchantDetailsFragment
                || currentVisibleFragment instanceof NPFFragment
                || currentVisibleFragment instanceof NavigationMenuFragment;
    }

    /**
     * Returns to the root screen: clears Constants.bundle and the location flag, closes the
     * drawer, resets the bottom-nav icon and pops every fragment.
     */
    public void logoClick() {
        Constants.bundle = null;
        Constants.showChangeLocation = false;
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
        CommonUtils.changeBottomNavigationIcon(this, true);
        popAllFragment();
        showSearchLayout();
    }

    /**
     * Replaces the cart item's action view with cart_menu so the badge TextView can be bound, then
     * fills it from Constants.cartItemCount; a failure is logged and the menu still shows.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        try {
            // Inflate the menu; this adds items to the action bar if it is
            // present.
            getMenuInflater().inflate(R.menu.main, menu);
            MenuItemCompat.setActionView(menu.findItem(R.id.action_cart), getLayoutInflater().inflate(R.layout.cart_menu, null));
            tvCartCount = (TextView) MenuItemCompat.getActionView(menu.findItem(R.id.action_cart)).findViewById(R.id.tvcart_count);
            updateCount();
        } catch (Exception e) {
            Logger.log(e);
        }
        return true;
    }

    /**
     * Hides search and cart on cart, account, web class, wishlist, referral and seller screens,
     * and shows the cart elsewhere; the back-stack listener calls invalidateOptionsMenu so this
     * runs after each change.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        try {
            Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
            
            if (currentVisibleFragment instanceof CartFragment
                    || currentVisibleFragment instanceof MyAccountFragment
                    || currentVisibleFragment instanceof MyWebClassFragment
                    || currentVisibleFragment instanceof WishlistFragment
                    || currentVisibleFragment instanceof ReferNEarnFragment
                    || currentVisibleFragment instanceof MerchantDetailsFragment) {

                if (menu.findItem(R.id.action_search_bar) != null)
                    menu.findItem(R.id.action_search_bar).setVisible(false);

                menu.findItem(R.id.action_cart).setVisible(false);
            } else {
               
                menu.findItem(R.id.action_cart).setVisible(true);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * A count of 0 hides the badge with INVISIBLE, keeping its space; any other count, such as 3,
     * shows the text 3. Nothing happens until onCreateOptionsMenu has bound the view.
     */
    public void updateCount() {
        try {
            if (tvCartCount != null) {
                if (Constants.cartItemCount != 0) {
                    tvCartCount.setVisibility(View.VISIBLE);
                    tvCartCount.setText("" + Constants.cartItemCount);
                } else {
                    tvCartCount.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same badge rule as updateCount, driven by bellCount; a missing view throws and the exception
     * is caught.
     */
    public void updateBellCount() {
        try {
            if (bellCount != 0) {
                tvBellCount.setVisibility(View.VISIBLE);
                tvBellCount.setText("" + bellCount);
            } else {
                tvBellCount.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cart opens the cart screen. Search starts SearchFragment for a result: the current title is
     * passed as title when no listing page type is known or the visible listing's baseUrlType is
     * search, and is left out for other listing types.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String page = null;
        switch (item.getItemId()) {
            case R.id.action_cart:
                goCartScreen(false, null);
                break;

            case R.id.action_search_bar:
                Intent searchFragment = new Intent(this, SearchFragment.class);
                if (null != getSupportActionBar() && getSupportActionBar().getTitle() != null) {
                    Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);

                    if (null != currentVisibleFragment && currentVisibleFragment instanceof PLPFragment) {
                        page = ((PLPFragment) currentVisibleFragment).baseUrlType;
                    }

                    if (null == page || page.equalsIgnoreCase("search")) {
                        searchFragment.putExtra(
                                "title",
                                getSupportActionBar().getTitle().toString());
                    }
                }
                startActivityForResult(searchFragment, REQUEST_CODE_SEARCH);
                // Zero enter and exit animations make the search screen appear without a
                // transition.
                overridePendingTransition(0, 0);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the drawer and adds the wishlist on top of the current stack; for push launches it
     * first assembles push tracking values and stores utm_source in Constants.currentUtmSource.
     */
    private void savedItems(boolean isFromPushNotification, PushBean pushBean, Bundle pushInfo) {
        if (isFromPushNotification && pushBean != null && pushInfo != null) {
            try {

                Hashtable<String, String> map = new Hashtable<String, String>();
                map.put("cat.appCTA", "PushNotification");
                String tracking_code = pushBean.getMcid() + ":" + pushBean.getUtm_source() + ":" + pushBean.getUtm_medium() + ":"
                        + pushBean.getUtm_campaign() + ":" + pushBean.getIcid() + ":" + pushBean.getUtm_content();
                map.put("tracking_code", tracking_code);
                try {
                    if (Utils.objectValidator(pushBean.getPushEmail())) {
                        map.put("user.emailid", pushBean.getPushEmail());
                    }

                    map.put("utm_source", pushBean.getUtm_source());
                    map.put("utm_medium", pushBean.getUtm_medium());
                    map.put("utm_term", pushBean.getUtmTerm());
                    map.put("utm_campaign", pushBean.getUtm_campaign());
                    map.put("utm_content", pushBean.getUtm_content());
                    Constants.currentUtmSource = pushBean.getUtm_source();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
        Utils.getCurrentVisibleFragment(this);
        try {
            addFragment(new WishlistFragment(), "favourite_items");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after back-stack changes, back presses and logo clicks; it sets the search bar to
     * GONE on every screen.
     */
    public void showSearchLayout() {
        boolean isHome = false;
        Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
        if (currentVisibleFragment instanceof NewHomeFragment) {
            isHome = true;
        }
        Logger.e("showsearchlayout " + isHome);
        if (currentVisibleFragment != null && isHome) {
            viewSearchlayout.setVisibility(View.GONE);
        } else {
            viewSearchlayout.setVisibility(View.GONE);
        }

    }

    /**
     * Entry point with a View parameter; opens the cart without push data.
     */
    public void goCartScreen(View v) {
        HashMap<String, String> extraParams = new HashMap<String, String>();
        extraParams.put("appclick", "Top Navigation- Cart Icon");
        goCartScreen(false, null);
    }

    /**
     * Clears the unread count, then toggles the bell panel.
     */
    public void showBellNotification(View v) {
        bellCount = 0;
        updateBellCount();
        if (rlBellNotification.getVisibility() == View.VISIBLE) {
            rlBellNotification.setVisibility(View.GONE);
        } else {
            rlBellNotification.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds a CartFragment over the current stack. Push launches get a nested notification_bundle
     * holding isFromNotification true in its arguments; other calls pass an empty arguments
     * bundle. Push tracking values are assembled first and utm_source is stored in
     * Constants.currentUtmSource.
     */
    private void goCartScreen(boolean isFromPushNotification, PushBean pushBean) {

        if (isFromPushNotification && pushBean != null) {

            String tracking_code = "";
            try {
                tracking_code =pushBean.getMcid() + ":" + pushBean.getUtm_source() + ":" + pushBean.getUtm_medium() + ":"
                        + pushBean.getUtm_campaign() + ":" + pushBean.getIcid() + ":" + pushBean.getUtm_content();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Hashtable<String, String> map = new Hashtable<String, String>();
            map.put("appclick", "PushNotification");
            map.put("tracking_code", tracking_code);
            try {
                if (Utils.objectValidator(pushBean.getPushEmail())) {
                    map.put("user.emailid", pushBean.getPushEmail());
                }

                map.put("utm_source", pushBean.getUtm_source());
                map.put("utm_medium", pushBean.getUtm_medium());
                map.put("utm_term", pushBean.getUtmTerm());
                map.put("utm_campaign", pushBean.getUtm_campaign());
                map.put("utm_content", pushBean.getUtm_content());
                Constants.currentUtmSource = pushBean.getUtm_source();

            } catch (Exception e) {
                e.printStackTrace();
            }
            map.put("appAttribution", "PushNotification");
        }

        try {
            CrashlyticsTracker.log("Cart icon tapped");
            if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
                mDrawerLayout.closeDrawer(Gravity.START);
            }

            Bundle notificationBundle = null;
            if (isFromPushNotification) {
                notificationBundle = new Bundle();
                notificationBundle.putBoolean("isFromNotification", true);
            }
            CartFragment cartFragment = new CartFragment();
            Bundle bundle = new Bundle();
            if (isFromPushNotification) {
                bundle.putBundle("notification_bundle", notificationBundle);
            }

            cartFragment.setArguments(bundle);
            addFragment(cartFragment, "cart");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes results by result code, then request code: cancelled results for 90, 114 and 115;
     * successful results for login, search, filter, cart, order, referral and product-detail
     * codes; and REQUEST_CODE for the update flow whatever the result. Most routes forward only
     * when the visible fragment has the expected type, so a result that arrives after navigating
     * away is dropped.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Logger.log("Request Code: " + requestCode);
        } catch (Exception e) {
            Logger.log(e);
        }

        try {
            if (resultCode == RESULT_CANCELED) {
                // A cancelled 90 rechecks location permission while the onboarding overlay is
                // hidden, and passes a visible listing a gps_status extra of true or false
                // depending on whether the GPS provider is on.
                if (requestCode == 90) {
                    if (fmOverlayAppInfo.getVisibility() != View.VISIBLE) {
                        checkPermissions(new PermissionCheckListener() {
                            @Override
                            public void onPermissionGranted(boolean isPermissionGranted) {
                                if (isPermissionGranted) {
                                    Fragment fragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
                                    final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                                    boolean hasGps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                                    Bundle bundle = new Bundle();
                                    Intent celebration = new Intent();
                                    if (hasGps) {
                                        bundle.putString("gps_status", "true");
                                        celebration.putExtras(bundle);
                                    } else {
                                        bundle.putString("gps_status", "false");
                                        celebration.putExtras(bundle);
                                    }

                                    if (fragment instanceof PLPFragment) {
                                        fragment.onActivityResult(requestCode, resultCode, celebration);
                                    }
                                }
                            }
                        }, false, 100);

                    }
                }

                else if (requestCode == 114) {
                    Fragment currentFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);

                    if (currentFragment instanceof ProductDetailsFragment) {
                        // A cancelled 114 is forwarded as RESULT_OK, so the product page treats it
                        // like a success.
                        currentFragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
                    }

                } else if (requestCode == 115) {
                    // A cancelled 115 sends logged-in users on to verifyLiker and others straight
                    // to the liked category.
                    if (LoginFlowUtils.INSTANCE.loginCheck(this)) {
                        verifyLiker();
                    } else {
                        openCLP();
                    }
                }
            }

            if (resultCode == RESULT_OK) {
                if (requestCode == 400) {
                    // 400 reloads category data, the cart badge and wishlist ids.
                    setListAdapter();
                    CartUtils.setCartCount(this);
                    updateWishlist();

                } else if (requestCode == 2106) {
                    // 2106 and 2107 resume the push navigation saved in loginPushInfo before
                    // login; passing false skips the push tracking already done on the first
                    // attempt.
                    getOrderDetailDataFromPush(false, null, loginPushInfo);
                } else if (requestCode == 2107) {
                    getReviewProductDetailDataFromPush(false, null, loginPushInfo);
                } else if (requestCode == MyAccountFragment.MY_ACCOUNT) {
                    // The empty-string payload fails the observer's Boolean cast and sets
                    // doAfterLoggedIn, so onResume runs afterLoggedIn on the account screen added
                    // next.
                    EventManager.getInstance().fireEvent("request_profile_data", "");
                    addFragment(new MyAccountFragment(), MyAccountFragment.class.getName(), true, 1);
                } else if (requestCode == PLPFragment.REQUESTCODE_FILTER_APPLY) {
                    Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
                    if (currentVisibleFragment instanceof PLPFragment) {
                        currentVisibleFragment.onActivityResult(requestCode, resultCode, data);
                    }
                } else if (requestCode == REQUEST_CODE_SEARCH) {
                    // Search extras: search_string, trending and recent flags, category_id,
                    // auto_suggest_pos (-1 when absent) and AUTO_SUGGEST_INPUT feed
                    // getSearchResult; a null data intent throws and is logged.
                    String searchString = data.getStringExtra("search_string");
                    boolean is_trending_result = data.getBooleanExtra("is_trending_result", false);
                    boolean isRecentSearch = data.getBooleanExtra("is_recent_result", false);
                    String cid = data.getStringExtra("category_id");
                    int autoSuggestPosition = data.getIntExtra("auto_suggest_pos", -1);
                    String autoSuggestInput = data.getStringExtra("AUTO_SUGGEST_INPUT");
                    getSearchResult(
                            searchString, is_trending_result, cid, autoSuggestPosition, isRecentSearch, autoSuggestInput);
                } else if (requestCode == 9002) {
                    Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
                    if (currentVisibleFragment instanceof MyOrdersFragment) {
                        currentVisibleFragment.onActivityResult(requestCode, resultCode, data);
                    }
                } else if (requestCode == 102) {
                    Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
                    if (currentVisibleFragment instanceof CartFragment) {
                        currentVisibleFragment.onActivityResult(requestCode, resultCode, data);
                    }
                } else if (requestCode == CartFragment.REQUEST_CODE_LOGIN) {
                    Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
                    if (currentVisibleFragment instanceof CartFragment) {
                        currentVisibleFragment.onActivityResult(requestCode, resultCode, data);
                    }
                } else if (requestCode == 103) {
                    Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
                    if (currentVisibleFragment instanceof CartFragment) {
                        currentVisibleFragment.onActivityResult(requestCode, resultCode, data);
                    }
                } else if (requestCode == 107) {
                    Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
                    if (currentVisibleFragment instanceof CartFragment) {
                        currentVisibleFragment.onActivityResult(requestCode, resultCode, data);
                    }
                } else if (requestCode == 108) {
                    Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
                    if (currentVisibleFragment instanceof ReferNEarnFragment) {
                        currentVisibleFragment.onActivityResult(requestCode, resultCode, data);
                    }
                } else if (requestCode == 109) {

                    if (SharedPrefUtils.getBoolean(this, "login_status_new", false)) {
                        addFragment(new MyOrdersReturnFragment(), MyOrdersReturnFragment.class.getName(), true, 1);
                    }
                } else if (requestCode == 110 || requestCode == 111 || requestCode == 112
                        || requestCode == 113 || requestCode == 114) {

                    Fragment currentFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);

                    if (currentFragment instanceof ProductDetailsFragment) {
                        currentFragment.onActivityResult(requestCode, resultCode, data);
                    }

                } else if (requestCode == 115)
                    verifyLiker();
                else if (requestCode == 116) {
                    userAutoLike();
                }
            }

            // REQUEST_CODE (1234) belongs to the in-app update flow.
            if (requestCode == REQUEST_CODE) {
                if (resultCode == RESULT_OK) {
                    Toast.makeText(getContext(),
                            "Update flow completed!", Toast.LENGTH_SHORT).show();
                    Log.i(HomeActivity.class.getSimpleName(), "Update flow completed! Result code: " + resultCode);
                } else {
                    Toast.makeText(getContext(),
                            "Update flow failed", Toast.LENGTH_SHORT).show();
                    Log.e(HomeActivity.class.getSimpleName(), "Update flow failed! Result code: " + resultCode);
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Collapses the group recorded in previousPosition, then forgets the recorded view and resets
     * the position to -1.
     */
    private void initArrow() {
        try {
            ImageView iv_right;
            if (-1 != previousPosition) {
                expandableListView_left.collapseGroup(previousPosition);
            }
            if (null != previousView) {
                iv_right = (ImageView) previousView.findViewById(R.id.iv_right);
                previousView = null;
            }

            previousPosition = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the drawer, then, when online, tracks the click under an event chosen by category
     * level (0 as Category/Meta, 1 as Section/Sub-Category, any other level as Department/Leaf)
     * and navigates with moveToPage. Offline it only shows the network error toast.
     */
    public void doAfterNavigationClick(final CategoryModel currentGroup) {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
        if (Utils.checkInternetConnection(getApplicationContext())) {
            //Adding Moengage Tracking For Category Level
            try {
                Properties properties = new Properties();
                if (currentGroup.level == 0) {
                    properties.addAttribute("Seo Name", currentGroup.seoName);
                    properties.addAttribute("Category ID", currentGroup.catId);
                    properties.addAttribute("Category Name", currentGroup.name);
                    MoEngageTrack.trackEvent("Category/Meta Clicked", properties, HomeActivity.this);
                } else if (currentGroup.level == 1) {
                    properties.addAttribute("Section/Sub-Category Seo Name", currentGroup.seoName);
                    properties.addAttribute("Section/Sub-Category ID", currentGroup.catId);
                    properties.addAttribute("Section/Sub-Category Name", currentGroup.name);
                    MoEngageTrack.trackEvent("Section/Sub-Category Clicked", properties, HomeActivity.this);
                } else {
                    properties.addAttribute("Department/Leaf Seo Name", currentGroup.seoName);
                    properties.addAttribute("Department/Leaf  ID", currentGroup.catId);
                    properties.addAttribute("Department/Leaf Name", currentGroup.name);
                    MoEngageTrack.trackEvent("Department/Leaf Clicked", properties, HomeActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            moveToPage(
                    currentGroup.appUrlType,
                    currentGroup.seoName,
                    Utils.parseInt(currentGroup.catId),
                    false, "", currentGroup.name, "");
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.error_network_issue), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks the child up by group and child position in navigationList; the group name serves as
     * category name and the child's heading as heading name for both navigation and tracking.
     */
    private void doAfterNavigationChildClick(final int groupPosition, final int childPosition) {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
        if (Utils.checkInternetConnection(getApplicationContext())) {

            moveToPage(navigationList.get(groupPosition).children.get(childPosition).appUrlType,
                    navigationList.get(groupPosition).children.get(childPosition).getSeoName(),
                    Utils.parseInt(navigationList.get(groupPosition).children.get(childPosition).categoryId), false, "", navigationList.get(groupPosition).name, navigationList.get(groupPosition).children.get(childPosition).headingName);
            trackCategoryNavigation(2, childPosition, navigationList.get(groupPosition).name, navigationList.get(groupPosition).children.get(childPosition).headingName);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.error_network_issue), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the click code HOME|CT<level>P<position+1>|<seoName>|<heading>||||CT@<heading>; for
     * example level 2, position 0, Men and Shirts give HOME|CT2P1|Men|Shirts||||CT@Shirts. Only
     * the GoogleTracker event is sent from here.
     */
    private void trackCategoryNavigation(int level, int position, String seoName, String headingName) {
        try {
            Hashtable<String, String> map = new Hashtable<>();
            map.put("home.menu_items", "Menu Items:Shop by Categories:" + seoName);
            map.put("appclick", "HOME|CT" + level + "P" + (position + 1) + "|" + seoName + "|" + headingName + "||||CT@" + headingName);
            map.put("appAttribution", "HOME|CT" + level + "P" + (position + 1) + "|" + seoName + "|" + headingName + "||||CT@" + headingName);
            map.put("myapp.pfm", "SideNavigation");
            GoogleTracker.trackEvents("Category Item", "Click", seoName, HomeActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Navigates to a drawer group's own page, then tracks it as level 1 using the group's name for
     * both name fields.
     */
    private void doAfterNavigationParentClick(final NavigationGroup currentGroup, final int groupPosition) {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
        if (Utils.checkInternetConnection(getApplicationContext())) {

            moveToPage(currentGroup.appUrlType,
                    currentGroup.getSeoName(),
                    Utils.parseInt(currentGroup.categoryId), false, "", currentGroup.name, "");

            trackCategoryNavigation(1, groupPosition, navigationList.get(groupPosition).name, navigationList.get(groupPosition).name);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.error_network_issue), Toast.LENGTH_SHORT).show();
        }
    }

    private void moveToPage(String appUrlType, String seoName, int categoryId, boolean openInNewTab, String productZone, String categoryName, String headingName) {
        trackBannerClicktoMoengage(seoName, categoryId, productZone, categoryName, headingName);

        if (null == appUrlType) {
            appUrlType = "A";
        }

        if (appUrlType.equalsIgnoreCase("I") && !Utils.objectValidator(seoName))
            return;

        if (appUrlType.equalsIgnoreCase("P") || appUrlType.equalsIgnoreCase("C")) {
        } else {
            appUrlType = "A";
        }

        if (testingCampaign) {
            Utils.rewritedToView("I", HomeActivity.this, Utils.getCurrentVisibleFragment(HomeActivity.this), categoryId, productZone, "http://m.shop.example/gametracktest.html?reset=1");
            return;
        }

        if (appUrlType.equalsIgnoreCase("A") || appUrlType.equalsIgnoreCase("Z")) {
            DeepLinkingHandler deeplinkHandler = new DeepLinkingHandler(this);
            deeplinkHandler.setCategory(categoryName);
            deeplinkHandler.redirectToFragment(seoName, Utils.getCurrentVisibleFragment(HomeActivity.this), true, appUrlType, false, false);
            return;
        }

        ArrayList<CategoryBean> categoryBeans = Utils.getCategoryBean(HomeActivity.this);
        int i = 0;

        boolean isCatExistInCatList = false;
        if (null != categoryBeans && categoryBeans.size() > 0) {
            int max = categoryBeans.size();
            // On a match, i is left at that bean's index and later picks the bean's category name.
            for (i = 0; i < max; i++) {
                String catID = categoryBeans.get(i).getCategoryId();
                if (Utils.parseInt(catID) == categoryId) {
                    isCatExistInCatList = true;
                    break;
                }
            }
        }

        try {
            if (!isCatExistInCatList) {
                String ENABLED_BANNER_API_ID = SharedPrefUtils.getString(HomeActivity.this,
                        "clp_category_list", "");
                // Ids found only in the preference list open as a sub-category tab at the default
                // group position; for example a preference of 12,45 with categoryId 45 sets i to
                // Constants.DEFAULTGROUPPOSITION and openInNewTab to true. A malformed preference
                // is caught and treated as no match.
                String[] idList = ENABLED_BANNER_API_ID.split(",");
                int max = idList.length;
                for (i = 0; i < max; i++) {
                    int categ_id = Utils.parseInt(idList[i]);
                    if (categ_id == categoryId) {
                        isCatExistInCatList = true;
                        i = Constants.DEFAULTGROUPPOSITION;
                        openInNewTab = true;
                        break;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!isCatExistInCatList) {
            Utils.rewritedToView(appUrlType, HomeActivity.this, Utils.getCurrentVisibleFragment(HomeActivity.this), categoryId, productZone, seoName);
            return;
        }

        if (null != categoryBeans && categoryBeans.size() > 0) {
            NewHomeCategoryFragment newHomeFrgment = new NewHomeCategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "C");
            bundle.putString("groupposition", String.valueOf(i));

            // At the default group position i is not a bean index, so the caller's categoryName is
            // used instead.
            if (i == Constants.DEFAULTGROUPPOSITION) {
                bundle.putString("category", categoryName);
            } else
                bundle.putString("category", String.valueOf(categoryBeans.get(i).getCategory()));

            bundle.putString("childName",headingName);
            bundle.putString("category_id", categoryId + "");
            bundle.putParcelableArray("data", null);
            newHomeFrgment.setArguments(bundle);
            // New-tab opens stack over the current screen with page SUBCAT; otherwise the whole
            // stack is popped first and the page is CAT.
            if (openInNewTab) {
                bundle.putString("page", "SUBCAT");
                addCLPFragment(newHomeFrgment, "category");
            } else {
                bundle.putString("page", "CAT");
                popAllFragment();
                addFragment(newHomeFrgment, "category");
            }
        } else {
            // Reached when the id matched only the preference list while no category beans are
            // loaded.
            Toast toast = Toast.makeText(HomeActivity.this, "Oop's something went wrong try again", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Sends a Banner clicked event to MoEngage with zone, URL, id, category name and child name;
     * JSON failures are only logged.
     */
    private void trackBannerClicktoMoengage(String seoName, int categoryId, String productZone, String categoryName, String headingName) {
        try {
            JSONObject json = new JSONObject();
            json.put("Banner name", productZone);
            json.put("Page URL", seoName);
            json.put("Banner ID", categoryId + "");
            json.put("categoryName",categoryName);
            json.put("childName",headingName);
            MoEngageTrack.trackEvent("Banner clicked", json, HomeActivity.this);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("Exception in Banner clicked Tracking");
        }
    }

    /**
     * Open refer page.
     */
    private void openReferPage() {
        addFragment(new ReferNEarnFragment(), "refer_n_earn", true);

    }

    /**
     * On an order placed, marks every screen for popping in onPostResume and refreshes the cart
     * badge on the UI thread.
     */
    private BroadcastReceiver onPlaceOrder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Logger.d("Home Activity onPlaceOrder called");
                            popAllScreen = true;
                            CartUtils.setCartCount(HomeActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The broadcast to handle the receiving of favourite click broadcast.
     */
    private BroadcastReceiver showWishlist = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Opens the wishlist without push tracking.
                savedItems(false, null, null);

            } catch (Exception e) {
                Logger.log(e);
            }
        }
    };
    /**
     * The refer app broadcast to handle the refer and rewards broadcast
     */
    private BroadcastReceiver referApp = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only raises a flag; onPostResume opens the screen once the activity is resumed.
                showReferScreen = true;
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    };

    /**
     * Shows the rate-the-app dialog as soon as the broadcast arrives.
     */
    private BroadcastReceiver mOnRateTheApp = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                openRateTheApp();

            } catch (Exception e) {
                Logger.log(e);
            }
        }
    };

    /**
     * The open PDP broadcast receiver.
     */
    private BroadcastReceiver openPDPPage = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent is kept for onPostResume, which builds the product page from its extras.
            openPdp = true;
            openPdpIntent = intent;
        }

    };

    /**
     * Handled fb deferred deep link response.
     */
    private BroadcastReceiver fbDeferredDeeplink = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The target arrives in the fbTargetUri extra and is routed over the visible fragment.
            if (Utils.objectValidator(intent) && intent.getAction().equals("fb_deferred_deeplink")) {
                String campaignUri = intent.getStringExtra("fbTargetUri");
                sendFbDeepLinkResponse(campaignUri);
            }
        }
    };

    /**
     * Handled deferred deep link response.
     */
    private BroadcastReceiver deferredDeeplink = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Utils.objectValidator(intent) && intent.getAction().equals("deferred_deeplink")) {
                try {
                    // Unchecked cast of the Serializable map put by startDeferredDeeplinking;
                    // another type throws and is logged.
                    Map<String, String> conversionDataMap = (Map<String, String>) intent.getSerializableExtra("conversionDataMap");
                    sendDeepLinkResponse(conversionDataMap);
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        }
    };

    /**
     * Records the menu click, then shows the rate dialog.
     */
    private void openRateTheApp() {
        GoogleTracker.trackEvents("Menu Drawer", "Click", "Rate The App", HomeActivity.this);
        rateTheAppAlertDialog();
    }

    /**
     * Registers the category-update receiver when not registered, then applies pending work for
     * the visible fragment: order refresh after a return was filed, the post-login step and a data
     * refresh on the account screen, and replay of a clicked URL on the web class screen while
     * doAfterLoggedIn is set.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Logger.d("Home Activity onResume called");

        toolbarShadow();
        try {
            Utils.hideSoftKeyboard(this);
            if (!isBroacastRegistred) {
                updateLeftMenuBroadcast = new UpdateLeftMenuBroadcast();
                Logger.e("register ", "broadcast");
                registerReceiver(updateLeftMenuBroadcast, new IntentFilter(
                        UpdateCatDataService.BROADCAST_ACTION));
                isBroacastRegistred = true;
            }

            try {
                AdWordsConversionTracker.getAdWordsTracker(HomeActivity.this).enableAutomatedReporting();
            } catch (Exception e) {
                Logger.log(e);
            }

            Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
            if (currentVisibleFragment instanceof MyOrdersReturnFragment && refreshMyOrders) {
                ((MyOrdersReturnFragment) currentVisibleFragment).refreshData();
                refreshMyOrders = false;
            }

            if (Utils.getCurrentVisibleFragment(HomeActivity.this) instanceof MyAccountFragment) {
                MyAccountFragment myAccountFragment = (MyAccountFragment) Utils.getCurrentVisibleFragment(HomeActivity.this);

                if (doAfterLoggedIn) {
                    doAfterLoggedIn = false;
                    myAccountFragment.afterLoggedIn();
                }

                myAccountFragment.refreshData();
            }

            if (Utils.getCurrentVisibleFragment(HomeActivity.this) instanceof ReferNEarnFragment) {
                openReferPage();
            }

            if (currentVisibleFragment instanceof MyWebClassFragment) {
                MyWebClassFragment myWebClassFragment = (MyWebClassFragment) currentVisibleFragment;

                // Replays only when the fragment recorded a non-empty clicked URL; doAfterLoggedIn
                // is cleared first so the replay runs once.
                if (!myWebClassFragment.getClickedUrl().equalsIgnoreCase("") && doAfterLoggedIn) {
                    doAfterLoggedIn = false;
                    myWebClassFragment.openMyAccount(myWebClassFragment.getClickedUrl());
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Unregisters the left-menu receiver registered in onResume, and the internet receiver inside
     * a try, since unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    @Override
    protected void onPause() {
        super.onPause();
        setUnregisterBroadCastReceiver();
        try {
            unregisterReceiver(internet);
        } catch (Exception e) {
            Logger.i("StoreApp", "Reciever not registered");
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Reloads category beans into Constants.categoryBeans; it also unregisters the left-menu
     * receiver, which onResume registers again.
     */
    private void setListAdapter() {
        CrashlyticsTracker.log("Home setListAdapter()");
        setUnregisterBroadCastReceiver();
        Constants.categoryBeans = Utils.getCategoryBean(HomeActivity.this);
    }

    /**
     * Fetches drawer categories. parseData writes the response array to
     * left_navigation_cache_items.cache before parsing, so the offline path has data, and returns
     * null on any parse error. A network error falls back to that cache file.
     */
    public void getNavigationData() {
        NetworkRequest.ResponseListener<List<RecyclerViewItem>> responseListener = new NetworkRequest.ResponseListener<List<RecyclerViewItem>>() {
            @Override
            public List<RecyclerViewItem> parseData(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jobRes = jsonObject.getJSONArray("response");

                    Utils.writeFile(jobRes.toString(), getCacheDir().toString(), "left_navigation_cache_items.cache");

                    NavigationMenuParser menuParser = new NavigationMenuParser();
                    return menuParser.parser(jobRes, 0);

                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void onResponse(List<RecyclerViewItem> item) {
                try {
                    doAfterGetNavigationData(item);
                } catch (Exception e) {
                    Logger.log(e);
                }
            }

            @Override
            public void onError(VolleyError error) {
                getNavigationDataFromCacheFile();
            }
        };
        new NetworkRequest(this, String.class, responseListener)
                .execute(Constants.ApiUrl.GET_NAVIGATION_LIST);
    }

    /**
     * Binds the parsed items to the multi-level drawer list in accordion mode, so opening one
     * group closes others; only CategoryModel rows navigate, through doAfterNavigationClick.
     */
    private void doAfterGetNavigationData(List<RecyclerViewItem> item) {
        MultiLevelRecyclerView catRecyclerView = findViewById(R.id.rv_category_filter);
        catRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        CategoryFilterAdapter categoryFilterAdapter = new CategoryFilterAdapter(this, item, catRecyclerView);
        categoryFilterAdapter.setNavigationMenu(true);
        categoryFilterAdapter.setNavigationFooter(true);
        catRecyclerView.setAdapter(categoryFilterAdapter);
        catRecyclerView.setAccordion(true);
        catRecyclerView.refreshPosition();
        catRecyclerView.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerViewItem item, int position) {
                if (item instanceof CategoryModel) {
                    CategoryModel categoryItem = (CategoryModel) item;
                    doAfterNavigationClick(categoryItem);
                }
            }
        });
    }

    /**
     * Fills the drawer header from preferences: logged-in users see stored name, email and a
     * gender icon (1 male, 2 female, anything else default), logged-out users see welcome text.
     * The header click opens My Account or LoginActivity unless no fragment is visible or My
     * Account already is, and closes the drawer in every case.
     */
    public void setNavigationMenuHeader() {
        try {
            TextView txtName = findViewById(R.id.tv_name);
            TextView txtEmail = findViewById(R.id.tv_email);
            ImageView ivEditGender = findViewById(R.id.iv_edit_gender);
            TextView tvVersion = findViewById(R.id.tv_version);

            if (SharedPrefUtils.getBoolean(this, "login_status_new", false)) {
                String name = SharedPrefUtils.getPref(this).getString("user_name", "");
                String email = SharedPrefUtils.getPref(this).getString("email", "");
                txtName.setText(name);
                txtEmail.setText(email);

                int gender = SharedPrefUtils.getInt(this, "Gender", 0);
                if (gender == 1)
                    ivEditGender.setImageResource(R.drawable.myaccount_maleprofile);
                else if (gender == 2)
                    ivEditGender.setImageResource(R.drawable.myaccount_femaleprofile);
                else
                    ivEditGender.setImageResource(R.drawable.ic_left_default);
            } else {
                ivEditGender.setImageResource(R.drawable.ic_left_default);
                txtName.setText(getResources().getString(R.string.welcome));
                txtEmail.setText(getResources().getString(R.string.login_or_sign_up));
            }
            ivEditGender.invalidate();
            txtName.invalidate();
            txtEmail.invalidate();

            tvVersion.setText("v" + Utils.getAppVersion(this));

            findViewById(R.id.ll_header_login).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
                    if (currentVisibleFragment != null && !(currentVisibleFragment instanceof MyAccountFragment)) {
                        if (SharedPrefUtils.getBoolean(HomeActivity.this, "login_status_new", false)) {
                            addFragment(new MyAccountFragment(), MyAccountFragment.class.getName(), true, 1);
                        } else {
                                Intent loginIntent = new Intent(HomeActivity.this, LoginActivity.class);
                                startActivity(loginIntent);
                        }
                    }

                    if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
                        mDrawerLayout.closeDrawer(Gravity.START);
                    }
                }
            });

        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Forwards cart results to a visible cart screen with isSdsInstall passed as false; on a
     * product page it shows a removal toast instead; other screens ignore the result.
     */
    @Override
    public void onGetCartResponse(CartBean result, int _index, boolean isFormWishlist, boolean isSdsInstall) {
        Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
        if (currentVisibleFragment instanceof CartFragment) {
            ((CartFragment) currentVisibleFragment).onGetCartResponse(result, _index, isFormWishlist, false);
        } else if (currentVisibleFragment instanceof ProductDetailsFragment) {
            Toast.makeText(this, "VIP Gold Subscription Removed from Cart", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Forwards cart errors only to a visible cart screen.
     */
    @Override
    public void onGetCartError(int _index) {
        Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
        if (currentVisibleFragment instanceof CartFragment) {
            ((CartFragment) currentVisibleFragment).onGetCartError(_index);
        }

    }

    /**
     * Refetches wishlist product ids through CartUtils.
     */
    public void updateWishlist() {
        CartUtils.getWishlistProoductIds(HomeActivity.this);
    }

    /**
     * Handles back in priority order: a visible onboarding overlay is hidden and nothing else
     * happens; an open drawer is closed; otherwise the visible fragment decides. NRHFragment can
     * consume the press by returning true from onBackPress, CartFragment is told and then popped,
     * and any other screen is popped before the newly visible fragment is re-tracked or has its
     * bottom icon reset.
     */
    @Override
    public void onBackPressed() {
        try {
            if (fmOverlayAppInfo.getVisibility() == View.VISIBLE) {
                fmOverlayAppInfo.setVisibility(View.GONE);
                HashMap<String, String> appAttribution = new HashMap<String, String>();
                String appClick = "CBR:Skip";
                appAttribution.put("appattribution", appClick);
                return;
            }
        } catch (Exception e) {

        }
        try {
            Utils.setActionBarTitle(getSupportActionBar(), "", HomeActivity.this);
        } catch (Exception e) {
            Logger.log(e);
        }
        try {
            if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            } else {

                Fragment fragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
                if (fragment instanceof NewHomeFragment) {
                    findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
                    CommonUtils.changeBottomNavigationIcon(this, true);
                    super.onBackPressed();
                } else if (Utils.getCurrentVisibleFragment(HomeActivity.this) instanceof NRHFragment) {
                    NRHFragment nrhFragment = (NRHFragment) Utils.getCurrentVisibleFragment(HomeActivity.this);
                    if (!nrhFragment.onBackPress()) {
                        super.onBackPressed();
                    }
                } else if (fragment instanceof CartFragment) {
                    CartFragment cartFragment = (CartFragment) fragment;
                    cartFragment.onBackPress();
                    super.onBackPressed();
                } else {
                    super.onBackPressed();
                    // fragment is the screen being left and currentFragment the one now showing;
                    // the wishlist and referral checks below use the screen being left.
                    Fragment currentFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
                    if (currentFragment != null && currentFragment instanceof ProductDetailsFragment) {
                        ((ProductDetailsFragment) currentFragment).trackProductDetailFragmentState();
                    } else if (currentFragment instanceof NewHomeCategoryFragment) {

                        ((NewHomeCategoryFragment) currentFragment).trackNewCLPScreen();
                    } else if (currentFragment instanceof NewHomeFragment) {
                        ((NewHomeFragment) currentFragment).trackNewHomeScreen("HOME");
                    } else if (currentFragment instanceof MyAccountFragment) {

                        ((MyAccountFragment) currentFragment).trackMyAccount();

                        ((MyAccountFragment) currentFragment).refreshData();
                        CommonUtils.changeBottomNavigationIcon(this, true);
                    } else if (!(currentFragment instanceof MyWebClassFragment)) {
                        if (fragment instanceof WishlistFragment) {
                            CommonUtils.changeBottomNavigationIcon(this, true);
                        } else if (fragment instanceof ReferNEarnFragment) {
                            CommonUtils.changeBottomNavigationIcon(this, true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showSearchLayout();
    }

    /**
     * Consumes one-shot requests in a fixed order: pop all, reopen the cart after a place-order
     * error, route a new intent, open a product page, open orders, open referral, and open the
     * cart once when is_offline_screen_displayed was stored false. Each flag is cleared before
     * acting so a later resume does not repeat it.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        Utils.hideSoftKeyboard(this);
        Logger.d("Home Activity onPostResume called");

        if (popAllScreen) {
            popAllScreen = false;
            popAllFragment();
        }

        if (isPlaceOrderError) {
            isPlaceOrderError = false;
            CartFragment cartFragment = new CartFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_cart", placeOrderErrorCart);
            cartFragment.setArguments(bundle);
            addFragment(cartFragment, "cart");
        }

        if (isOnNewIntentCalled && pushIntent != null) {
            isOnNewIntentCalled = false;
            doAfterOnNewIntent(pushIntent);
        }

        if (openPdp) {
            openPdp = false;
            if (openPdpIntent != null) {
                Bundle b = openPdpIntent.getExtras();
                ProductDetailsFragment productDetailsFr = new ProductDetailsFragment();
                b.getString("product_name");
                b.getString("product_id");
                productDetailsFr.setArguments(b);
                addFragment(productDetailsFr, "product_detail");

                openPdpIntent = null;
            }
        }

        if (showOrderListing) {
            showOrderListing = false;
            addFragment(new MyOrdersReturnFragment(), MyOrdersReturnFragment.class.getName(), true, 1);
        }

        if (showReferScreen) {
            showReferScreen = false;
            openReferPage();
        }
        // With default true nothing happens until other code stores false; the flag is set back to
        // true before the cart opens, so this runs once per false.
        if (!SharedPrefUtils.getBoolean(this, "is_offline_screen_displayed", true)) {
            SharedPrefUtils.setBoolean(this, "is_offline_screen_displayed", true);
            CartFragment cartFragment = new CartFragment();
            addFragment(cartFragment, "cart");
        }
    }

    /**
     * Tracks logged-in custom dimensions, creates the marketing visitor id on a background thread
     * when none is stored (the Android ID, also passed to GoogleTracker and
     * CommonUtils.setAlsoViewedNum), then asks MoEngage to show any pending in-app message.
     */
    @Override
    public void onStart() {
        super.onStart();
        Logger.d(TAG + " Login", "onstart");
        try {
            if (SharedPrefUtils.getBoolean(HomeActivity.this, "login_status_new", false)) {
                GoogleTracker.trackCustomDimension(HomeActivity.this, "HomeScreen", "LoggedIn User", 1);
                GoogleTracker.trackCustomMetric(HomeActivity.this, "HomeScreen", SharedPrefUtils.getString(HomeActivity.this, "user_id", ""), 1);
            }

            CrashlyticsTracker.log("Home screen activity onStart called");
            if (!Utils.objectValidator(SharedPrefUtils.getString(HomeActivity.this, "omniture_visiter_marketing_id", ""))) {
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            String androidId = Utils.getAndroidId(HomeActivity.this);
                            SharedPrefUtils.setString(HomeActivity.this, "omniture_visiter_marketing_id", androidId);
                            GoogleTracker.trackCustomDimensionOmnitureId(getApplication(), androidId, 8);
                            CommonUtils.setAlsoViewedNum(HomeActivity.this, androidId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MoEInAppHelper.getInstance().showInApp(this);
    }

    /**
     * Posts device registration data when a non-empty MoEngage registration id exists. The Android
     * ID, marketing id, email, user id and phone are each Base64-encoded, and the last four are
     * added only when present; the response listener's callbacks are empty.
     */
    private void sendPhoneInfo() {
        try {

            String registrationId = MoEngageTrack.getRegistrationId(HomeActivity.this);
            if (registrationId != null && !registrationId.equals("")) {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key", "YOUR_PHONE_INFO_KEY");
                jsonObject.put("google_reg_id", registrationId);
                jsonObject.put("android_id", CommonUtils.encodeToBase64(Utils.getAndroidId(HomeActivity.this)));
                jsonObject.put("is_new_install", SharedPrefUtils.getBoolean(HomeActivity.this, "is_frist_launch", true));
                jsonObject.put("new_format", "1");
                String omnitureMarketingId = SharedPrefUtils.getString(HomeActivity.this, "omniture_visiter_marketing_id", "");
                if (Utils.objectValidator(omnitureMarketingId))
                    jsonObject.put("mcid", CommonUtils.encodeToBase64(omnitureMarketingId));
                String emailId = SharedPrefUtils.getString(HomeActivity.this, "email", "");
                if (Utils.objectValidator(emailId))
                    jsonObject.put("app_user_email", CommonUtils.encodeToBase64(emailId));
                String userId = SharedPrefUtils.getString(HomeActivity.this, "user_id", "");
                if (Utils.objectValidator(userId))
                    jsonObject.put("user_id", CommonUtils.encodeToBase64(userId));

                String phone = SharedPrefUtils.getString(HomeActivity.this, "phone", "");
                if (Utils.objectValidator(phone))
                    jsonObject.put("mobile_no", CommonUtils.encodeToBase64(phone));

                NetworkRequest.ResponseListener<String> responseListener = new MyNetworkResponseForPhoneInfo();
                NetworkRequest<String> networkRequest = new NetworkRequest<>(
                        HomeActivity.this, String.class, responseListener);
                networkRequest.setRequestMethod(Request.Method.POST);
                networkRequest.setBody(jsonObject.toString());

                networkRequest.execute(Constants.phone_info_url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listener for sendPhoneInfo that returns the raw response text from parseData and takes no
     * action on success or error.
     */
    class MyNetworkResponseForPhoneInfo implements NetworkRequest.ResponseListener<String> {

        @Override
        public String parseData(String result) {
            return result;
        }

        @Override
        public void onResponse(String response) {
        }

        @Override
        public void onError(VolleyError error) {
        }

    }

    /**
     * Closes the shared query database before super.onDestroy, unregisters the seven local
     * receivers registered in onCreate, cancels the offer timer and disconnects the location
     * client. The database close, timer cancel and client disconnect are each wrapped so a failure
     * does not stop the next step.
     */
    @Override
    protected void onDestroy() {
        try {
            if (Constants.executionQuery != null)
                Constants.executionQuery.closeDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(showWishlist);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onPlaceOrder);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mOnRateTheApp);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(openPDPPage);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deferredDeeplink);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(fbDeferredDeeplink);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(referApp);
        try {
            CrashlyticsTracker.log("Home Activity onDestroy");
            timer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mGoogleApiClient != null)
                mGoogleApiClient.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles an intent delivered to the running activity. UTM values and like links in its URI
     * are processed at once, and the intent is stored for onPostResume. Intents whose source extra
     * is notifyvisitor, when the notify_visitor preference allows, are routed here by
     * fragmentName, and pushIntent is cleared so onPostResume does not route them again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null && intent.getData() != null) {
            CommonUtils.checkForUtmSource(HomeActivity.this, intent.getData());
            checkForGetLike(intent.getData().toString());
        }
        try {
            moEngageTrack.onNewIntent(this, intent);
        } catch (Exception e) {
        }

        pushIntent = intent;
        isOnNewIntentCalled = true;
        // Default true means notifyvisitor routing stays on unless the preference has been stored
        // false.
        if (SharedPrefUtils.getBoolean(this, "notify_visitor", true) && intent != null && intent.getStringExtra("source") != null && intent.getStringExtra("source").equalsIgnoreCase("notifyvisitor")) {
            dontCallInit = true;
            String fragmentName = intent.getStringExtra("fragmentName");
            if (fragmentName != null && fragmentName.equals("NewHomeCategoryFragment")) {
                try {
                    String _categoryId = intent.getStringExtra("category_id");
                    String name = intent.getStringExtra("category_name");
                    NewHomeCategoryFragment newHomeFrgment = new NewHomeCategoryFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("type", "C");
                    bundle.putString("groupposition", "0");
                    bundle.putString("category", name);
                    bundle.putString("category_id", _categoryId);
                    bundle.putParcelableArray("data", null);
                    newHomeFrgment.setArguments(bundle);
                    pushIntent = null;
                    replaceFragment(newHomeFrgment, "category");
                } catch (Exception e) {
                    Logger.log(e);
                }
            } else if (fragmentName != null && fragmentName.equals("NewHomeFragment")) {
                pushIntent = null;
                try {
                    replaceFragment(new NewHomeFragment(), "category");
                } catch (Exception e) {
                    Logger.log(e);
                }
            } else if (fragmentName != null && fragmentName.equals("ProductDetailsFragment")) {
                try {
                    String product_id = intent.getStringExtra("product_id");
                    String product_name = intent.getStringExtra("product_name");
                    ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
                    Bundle b = new Bundle();
                    b.putString("product_name", product_name);
                    b.putString("product_id", product_id);
                    productDetailsFragment.setArguments(b);
                    pushIntent = null;
                    replaceFragment(productDetailsFragment, "category");
                } catch (Exception e) {
                    Logger.log(e);
                }

            } else if (fragmentName != null && fragmentName.equals("PLPFragment")) {
                try {
                    String _categoryId = intent.getStringExtra("category_id");
                    String objectType = intent.getStringExtra("object_type");
                    pushIntent = null;
                    // Integer.parseInt throws on a missing or non-numeric category_id; the
                    // exception is logged and nothing opens.
                    Utils.rewritedToView(objectType, HomeActivity.this, Utils.getCurrentVisibleFragment(HomeActivity.this), Integer.parseInt(_categoryId), "", "");
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        }

    }

    /**
     * Routes a stored new intent only while a fragment is visible: a data URL goes to
     * AdWordsConversionTracker.registerReferrer and DeepLinkingHandler; push extras without
     * entry_point are parsed as in pushNotification, with an extra push_review route and
     * PushHandler for any other view; entry_point pop_all_fragment clears the stack. Without data
     * or extras it calls super.onNewIntent.
     */
    private void doAfterOnNewIntent(Intent pushIntent2) {
        Bundle pushInfo = pushIntent2.getExtras();
        String dataUrl = "";
        if (pushIntent2.getData() != null) {
            dataUrl = pushIntent2.getData().toString();
        }
        Fragment fragment = Utils.getCurrentVisibleFragment(this);
        if (Utils.objectValidator(fragment)) {
            if (!dataUrl.equals("")) {
                try {
                    AdWordsConversionTracker.getAdWordsTracker(HomeActivity.this).registerReferrer(pushIntent2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DeepLinkingHandler deeplinkHandler = new DeepLinkingHandler(this);
                deeplinkHandler.redirectToFragment(dataUrl.toString(), fragment, true, "", true, false);

            } else if (pushInfo != null) {
                try {
                    if (!pushInfo.containsKey("entry_point")) {

                        pushObj = new PushBean();

                        if (pushInfo.containsKey("message")) {
                            pushObj.setMessage(pushInfo.getString("gcm_alert"));
                        }
                        if (pushInfo.containsKey("object_id")) {
                            pushObj.setObjectId(pushInfo.getString("object_id"));
                        }
                        if (pushInfo.containsKey("mcid")) {
                            pushObj.setMcid(pushInfo.getString("mcid"));
                        }
                        if (pushInfo.containsKey("object_type")) {
                            pushObj.setObjectType(pushInfo.getString("object_type"));
                        }
                        if (pushInfo.containsKey("title")) {
                            pushObj.setTittle(pushInfo.getString("gcm_title"));
                        }
                        if (pushInfo.containsKey("utm_source")) {
                            pushObj.setUtm_source(pushInfo.getString("utm_source"));
                        }
                        if (pushInfo.containsKey("utm_campaign")) {
                            pushObj.setUtm_campaign(pushInfo.getString("utm_campaign"));
                        }
                        if (pushInfo.containsKey("utm_content")) {
                            pushObj.setUtm_content(pushInfo.getString("utm_content"));
                        }
                        if (pushInfo.containsKey("utm_medium")) {
                            pushObj.setUtm_medium(pushInfo.getString("utm_medium"));
                        }
                        if (pushInfo.containsKey("icid")) {
                            pushObj.setIcid(pushInfo.getString("icid"));
                        }
                        if (pushInfo.containsKey("feature_type")) {
                            pushObj.setFeatureType(pushInfo.getString("feature_type"));
                        }

                        if (pushInfo.containsKey("en")) {
                            pushObj.setPushEmail(pushInfo.getString("en"));
                        }
                        if (pushInfo.containsKey("utm_term")) {
                            pushObj.setUtmTerm(pushInfo.getString("utm_term"));
                        }
                        if (pushInfo.containsKey("view") && pushInfo.getString("view").equalsIgnoreCase("cart")) {
                            Fragment currentFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
                            if (null == currentFragment) {
                                currentFragment = fragment;
                            }

                            if (!(currentFragment instanceof CartFragment)) {
                                replaceFragment(new NewHomeFragment(), "new_home_fragment");
                                goCartScreen(true, pushObj);
                                dontCallInit = true;
                                return;
                            }

                        } else if (pushInfo.containsKey("view") && pushInfo.getString("view").equalsIgnoreCase("order_details")) {
                            replaceFragment(new NewHomeFragment(), "new_home_fragment");
                            getOrderDetailDataFromPush(true, pushObj, pushInfo);
                            dontCallInit = true;

                        } else if (pushInfo.containsKey("view") && pushInfo.getString("view").equalsIgnoreCase("favourite")) {
                            replaceFragment(new NewHomeFragment(), "new_home_fragment");
                            savedItems(true, pushObj, pushInfo);
                            dontCallInit = true;

                        } else if (pushInfo.containsKey("view") && pushInfo.getString("view").equalsIgnoreCase("ecod")) {

                            if (pushInfo.containsKey("view") && Utils.objectValidator(pushInfo.getString("page_url"))) {

                                Utils.openUrlInExternalWeb(pushInfo.getString("page_url"), HomeActivity.this);
                                dontCallInit = true;
                            }

                        } else if (pushInfo.containsKey("view") && pushInfo.getString("view").equalsIgnoreCase("registration")) {
                            replaceFragment(new NewHomeFragment(), "new_home_fragment");
                            Intent intent = new Intent(this, RegistrationActivity.class);
                            startActivity(intent);
                            dontCallInit = true;
                        } else if (pushInfo.containsKey("view") && pushInfo.getString("view").equalsIgnoreCase("push_review")) {
                            replaceFragment(new NewHomeFragment(), "new_home_fragment");
                            getReviewProductDetailDataFromPush(true, pushObj, pushInfo);
                            dontCallInit = true;
                        } else if (pushInfo.containsKey("view") && pushInfo.getString("view").equalsIgnoreCase("WANOTIFICATION")) {
                            String wa_notification_url = pushInfo.getString("wa_notification_url");

                            if (Utils.objectValidator(wa_notification_url)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                if (wa_notification_url.startsWith("http")) {
                                    intent.setData(Uri.parse(wa_notification_url));
                                } else {
                                    intent.setData(Uri.parse("https://" + wa_notification_url));
                                }
                                startActivity(intent);
                            }
                            dontCallInit = false;
                        } else {
                            PushHandler pushHandler = new PushHandler(this);
                            pushHandler.redirectToFragment(pushObj, fragment, true);
                        }

                    } else {
                        if (pushInfo.getString("entry_point") != null && pushInfo.getString("entry_point").equalsIgnoreCase("pop_all_fragment")) {
                            popAllFragment();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                super.onNewIntent(pushIntent2);
            }
        }
    }

    /**
     * Forced update dialog: not cancelable, and Update opens the store URL. The key listener
     * returns true for every key, so keys never reach the dialog; back additionally finishes the
     * activity.
     */
    @Override
    public void onUpdateNeeded(final String updateUrl) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("New version available")
                .setCancelable(false)
                .setMessage("Please, update app to new version.")
                .setPositiveButton("Update",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    final DialogInterface dialog,
                                    int which) {
                                redirectStore(updateUrl);
                            }
                        }).create();
        dialog.show();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    finish();
                    dialog.dismiss();
                }
                return true;
            }
        });
    }

    /**
     * Optional update dialog: the checkbox writes its state to version_update_flag each time it
     * changes, Update opens the store URL and No, thanks only dismisses.
     */
    @Override
    public void onRecommendUpdateNeeded(final String updateUrl) {
        View checkboxLayout = View.inflate(this, R.layout.checkbox, null);
        CheckBox checkBox = ((CheckBox) checkboxLayout.findViewById(R.id.checkbox));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPrefUtils.setBoolean(HomeActivity.this, "version_update_flag", true);
                } else {
                    SharedPrefUtils.setBoolean(HomeActivity.this, "version_update_flag", false);
                }
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("New version available")
                .setCancelable(false)
                .setMessage("Please, update app to new version.")
                .setView(checkboxLayout)
                .setPositiveButton("Update",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                redirectStore(updateUrl);
                            }
                        }).setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK opens the store or browser in its own task.
     */
    private void redirectStore(String updateUrl) {
        Intent i = new Intent("android.intent.action.VIEW", Uri.parse(updateUrl));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * On a touch down outside the on-screen bounds of a focused EditText, clears its focus and
     * hides the keyboard, then lets normal dispatch continue. If dispatch throws, the exception is
     * logged and the event counts as handled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                try {
                    View v = getCurrentFocus();
                    if (v instanceof EditText) {
                        Rect outRect = new Rect();
                        v.getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                            v.clearFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        }
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            Logger.log(e);
        }
        return true;
    }


    // Starts the activity, returns false if no activity can handle the intent
    private boolean MyStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private void btnRateAppOnClick() {

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
        if (!MyStartActivity(intent)) {
            // if market app is not installed, open the https web page
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            if (!MyStartActivity(intent)) {
                // if android market is not installed either, show a message
                final Context context = this;
                Toast toast = Toast.makeText(context, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * Unregisters only when both the flag and the receiver show it is registered, then clears the
     * flag so onResume can register a new instance.
     */
    void setUnregisterBroadCastReceiver() {
        if (isBroacastRegistred && updateLeftMenuBroadcast != null) {
            Logger.e("unregister ", "broadcast");
            unregisterReceiver(updateLeftMenuBroadcast);
            isBroacastRegistred = false;
        }
    }

    /**
     * Broadcast to updated the left menu.
     */
    class UpdateLeftMenuBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (Utils.objectValidator(intent.getAction())
                        && intent.getAction().equalsIgnoreCase(
                        UpdateCatDataService.BROADCAST_ACTION)) {
                    // setListAdapter unregisters this receiver, so after one broadcast it stays
                    // off until the next onResume registers a new one.
                    Utils.forceUpdateCategory(HomeActivity.this);
                    setListAdapter();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Broadcast to update deal receiver.
     */
    class UpdateReceiver extends BroadcastReceiver {
        /**
         * Once set, later connectivity broadcasts to this instance are ignored; setValue can reset
         * it.
         */
        boolean isCalled = false;

        public void setValue(Boolean val) {
            isCalled = val;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (Utils.checkInternetConnection(context)) {
                    if (!isCalled) {
                        isCalled = true;
                        // context is cast to HomeActivity, so this receiver must be registered
                        // with this activity as its context.
                        Utils.executeDealParsing((HomeActivity) context,
                                "Network", "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a click listener for a home banner: it starts an asynchronous breadcrumb lookup for
     * tracking, then navigates with moveToPage without waiting for it. Arguments shift position:
     * sectionTitle becomes headerText, sectionChildIndex the index and sectionChildTitle the
     * headingName for tracking, while moveToPage gets url as seoName and sectionChildTitle as
     * productZone.
     */
    public View.OnClickListener onClick(final String objectType,
                                   final int objectId, final String url, final int position, final String sectionTitle, final int sectionChildIndex, final String sectionChildTitle, final String categoryName, final String pageName, final String productZone) {

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("object type ", objectType + "objectid " + objectId);

                try {
                    getCategoryDetail(objectId, objectType, position, productZone, pageName, categoryName, sectionTitle, sectionChildIndex, sectionChildTitle);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                moveToPage(objectType, url, objectId, false, sectionChildTitle, categoryName, "");
            }
        };
        return clickListener;
    }

    /**
     * Returns a listener that tracks a category tile by position band and then pops the stack to
     * open NewHomeCategoryFragment flagged isFromHomeFragment. Positions above 17 are bottom, 10
     * to 17 middle, lower ones hero; above 2 is mid contents. For example position 12 and index 0
     * give home.middle_section, HomeMidContents and CTPAGEBOTTOM1.
     */
    public View.OnClickListener onClickCategory(final String type, final int id, final String link_url, final int index, final int position, final String categoryName, final String headerText, final String pageName) {
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    String blockName = position > 9 ? position > 17 ? "home.bottom_section" : "home.middle_section" : "home.hero_banner";

                    String myAppPfm = position > 2 ? "HomeMidContents" : "HomeTopContents";

                    Hashtable<String, String> map = new Hashtable<String, String>();
                    map.put(blockName, categoryName + "|" + headerText + (index + 1) + "|" + link_url + "|Position" + (position + 1));
                    map.put("appclick", "HOME|CTPAGEBOTTOM" + (index + 1) + "|" + link_url + "|||" + link_url + "|CategoryTree");
                    map.put("myapp.pfm", myAppPfm);
                    map.put("appAttribution", "HOME|CTPAGEBOTTOM" + (index + 1) + "|" + link_url + "|||" + link_url + "|CategoryTree");

                    GoogleTracker.trackEvents("Category Item", "Click", link_url, HomeActivity.this);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                NewHomeCategoryFragment newHomeFrgment = new NewHomeCategoryFragment();

                Bundle bundle = new Bundle();
                bundle.putString("type", "C");
                bundle.putString("groupposition", String.valueOf(index));
                bundle.putString("category", link_url);
                bundle.putString("category_id", id + "");
                bundle.putBoolean("isFromHomeFragment", true);
                newHomeFrgment.setArguments(bundle);

                popAllFragment();
                addFragment(newHomeFrgment, "category");
            }

        };
        return clickListener;
    }

    /**
     * Opens order details when logged in, online and both email_id and order_id are present. When
     * logged out with both ids, it saves the extras in loginPushInfo and starts LoginActivity for
     * 2106, which onActivityResult resumes. Missing ids, or being offline while logged in, do
     * nothing.
     */
    private void getOrderDetailDataFromPush(boolean isFromPushNotification, PushBean pushBean, Bundle pushInfo) {
        if (isFromPushNotification && pushBean != null && pushInfo != null) {
            try {

                Hashtable<String, String> map = new Hashtable<String, String>();
                map.put("cat.appCTA", "PushNotification");
                String tracking_code = pushBean.getMcid() + ":" + pushBean.getUtm_source() + ":" + pushBean.getUtm_medium() + ":"
                        + pushBean.getUtm_campaign() + ":" + pushBean.getIcid() + ":" + pushBean.getUtm_content();
                map.put("tracking_code", tracking_code);
                try {
                    if (Utils.objectValidator(pushBean.getPushEmail())) {
                        map.put("user.emailid", pushBean.getPushEmail());
                    }

                    map.put("utm_source", pushBean.getUtm_source());
                    map.put("utm_medium", pushBean.getUtm_medium());
                    map.put("utm_term", pushBean.getUtmTerm());
                    map.put("utm_campaign", pushBean.getUtm_campaign());
                    map.put("utm_content", pushBean.getUtm_content());
                    Constants.currentUtmSource = pushBean.getUtm_source();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String emailId = null;
        if (pushInfo != null && pushInfo.containsKey("email_id")) {
            emailId = pushInfo.getString("email_id");
        }

        String orderId = null;
        try {
            if (pushInfo.containsKey("order_id")) {
                orderId = pushInfo.getString("order_id");
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        if (SharedPrefUtils.getBoolean(HomeActivity.this, "login_status_new", false)) {
            if (Utils.checkInternetConnection(HomeActivity.this) && emailId != null && orderId != null) {
                Intent intent = new Intent(HomeActivity.this, OrderDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("emailId", emailId);
                startActivity(intent);
            }
        } else {
            if (emailId != null && orderId != null) {
                Intent loginIntent = new Intent(HomeActivity.this, LoginActivity.class);
                loginPushInfo = pushInfo;
                startActivityForResult(loginIntent, 2106);
            }
        }

    }

    /**
     * Same flow for review pushes keyed by product_id and order_id: OrderDetailsActivity receives
     * them inside a data bundle with star_rating 0.0, and the login detour uses request code 2107.
     */
    private void getReviewProductDetailDataFromPush(boolean isFromPushNotification, PushBean pushBean, Bundle pushInfo) {
        if (isFromPushNotification && pushBean != null && pushInfo != null) {
            try {

                Hashtable<String, String> map = new Hashtable<String, String>();
                map.put("cat.appCTA", "PushNotification");
                String tracking_code = pushBean.getMcid() + ":" + pushBean.getUtm_source() + ":" + pushBean.getUtm_medium() + ":"
                        + pushBean.getUtm_campaign() + ":" + pushBean.getIcid() + ":" + pushBean.getUtm_content();
                map.put("tracking_code", tracking_code);
                try {
                    if (Utils.objectValidator(pushBean.getPushEmail())) {
                        map.put("user.emailid", pushBean.getPushEmail());
                    }

                    map.put("utm_source", pushBean.getUtm_source());
                    map.put("utm_medium", pushBean.getUtm_medium());
                    map.put("utm_term", pushBean.getUtmTerm());
                    map.put("utm_campaign", pushBean.getUtm_campaign());
                    map.put("utm_content", pushBean.getUtm_content());
                    Constants.currentUtmSource = pushBean.getUtm_source();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String productId = null;

        if (pushInfo != null && pushInfo.containsKey("product_id")) {
            productId = pushInfo.getString("product_id");
        }

        String orderId = null;
        try {
            if (pushInfo.containsKey("order_id")) {
                orderId = pushInfo.getString("order_id");
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        if (SharedPrefUtils.getBoolean(HomeActivity.this, "login_status_new", false)) {
            if (Utils.checkInternetConnection(HomeActivity.this) && productId != null && orderId != null) {
                Intent intent = new Intent(HomeActivity.this, OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderId);
                bundle.putString("product_id", productId);
                bundle.putFloat("star_rating", (float) 0.0);
                intent.putExtra("data", bundle);
                startActivity(intent);
            }

        } else {
            if (productId != null && orderId != null) {
                Intent loginIntent = new Intent(HomeActivity.this, LoginActivity.class);
                loginPushInfo = pushInfo;
                startActivityForResult(loginIntent, 2107);
            }
        }
    }

    /**
     * Sends a local broadcast whose action is the ProfileDetailActivity class name; receivers
     * registered for that action react.
     */
    public void updateLocation() {
        Intent updateLocationIntent = new Intent(ProfileDetailActivity.class.getName());
        LocalBroadcastManager.getInstance(this).sendBroadcast(updateLocationIntent);
    }

    /**
     * Clears the location flag and hides the location view when it is visible.
     */
    public void closeDialog() {
        try {
            Constants.showChangeLocation = false;

            if (viewLocationChange != null && viewLocationChange.getVisibility() == View.VISIBLE) {
                viewLocationChange.setVisibility(View.GONE);

                Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);
                if (!((currentVisibleFragment instanceof NewHomeFragment)
                        || (currentVisibleFragment instanceof NewHomeCategoryFragment)
                        || (currentVisibleFragment instanceof PLPFragment)
                        || (currentVisibleFragment instanceof WebViewFragment))) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positive opens the store listing through btnRateAppOnClick; negative opens
     * RateAppFeedbackActivity; both cancel the dialog first.
     */
    private void rateTheAppAlertDialog() {

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) this
                .getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.rate_the_app_custom_alert_box, null);
        Button positiveBtn = (Button) dialogView.findViewById(R.id.btnPositive);
        Button negativeBtn = (Button) dialogView.findViewById(R.id.btnNegative);
        dialogBuilder.setView(dialogView);

        final Dialog alertDialog = dialogBuilder.create();

        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                btnRateAppOnClick();
            }
        });

        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();

                Intent rateAppIntent = new Intent(HomeActivity.this, RateAppFeedbackActivity.class);
                startActivity(rateAppIntent);

            }
        });

        alertDialog.show();
    }

    /**
     * Requests breadcrumb data for the object id and type. parseData returns the first three
     * entries of the response array as main, sub and leaf category when status is success,
     * otherwise null. Every outcome, errors included, ends in trackObjectClick, with empty strings
     * where the categories are unknown.
     */
    private void getCategoryDetail(final int objectId, final String objectType, final int position, final String productZone, final String pageName, final String categoryName, final String headerText, final int index, final String headingName) {

        NetworkRequest.ResponseListener categoryDetailListener = new NetworkRequest.ResponseListener<String[]>() {
            @Override
            public String[] parseData(String res) {
                try {
                    String[] catList = new String[3];
                    JSONObject jobj1 = new JSONObject(res);
                    if (jobj1.getString("status").equalsIgnoreCase("success")) {
                        if (jobj1.has("response")) {
                            JSONArray response = new JSONArray(jobj1.getString("response"));
                            // Fewer than three entries make getString throw; the catch returns
                            // null, which becomes empty strings.
                            catList[0] = response.getString(0);
                            catList[1] = response.getString(1);
                            catList[2] = response.getString(2);
                            return catList;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

            }

            @Override
            public void onResponse(String[] catArray) {
                if (null != catArray)
                    trackObjectClick(objectId, objectType, position, productZone, pageName, categoryName, headerText, index, headingName, catArray[0], catArray[1], catArray[2]);
                else
                    trackObjectClick(objectId, objectType, position, productZone, pageName, categoryName, headerText, index, headingName, "", "", "");

            }

            @Override
            public void onError(VolleyError error) {
                trackObjectClick(objectId, objectType, position, productZone, pageName, categoryName, headerText, index, headingName, "", "", "");
            }
        };

        NetworkRequest<String> networkRequest = new NetworkRequest<String>(this, String.class, categoryDetailListener);
        networkRequest.setRequestMethod(Request.Method.GET);
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=UTF-8");
        networkRequest.setHeader(headers);
        networkRequest.execute(Constants.get_breadcrumb + "&id=" + objectId + "&type=" + objectType);
    }

    /**
     * Builds a pipe-separated click code from fields cut to at most: zone 1 character upper-cased,
     * page 7, main category 11, sub and leaf 8, heading 25, header 15. Example: zone deal, page
     * HOMEPAGE, position 0, index 2, main Electronics, empty sub and leaf, id 55, heading Phones,
     * header Top give D|HOMEPAG|B1P3|Electronics|||55|Phones|Top. SUBCAT pages store it as
     * appclick, others as appAttribution.
     */
    void trackObjectClick(final int objectId, final String objectType, final int position, final String productZone, final String pageName, final String categoryName, final String headerText, final int index, final String headingName, String mainCat, String subCat, String leafCat) {
        String blockName = position > 9 ? position > 17 ? "home.bottom_section" : "home.middle_section" : "home.hero_banner";

        String myAppPfm = position > 2 ? "HomeMidContents" : "HomeTopContents";

        Hashtable<String, String> map = new Hashtable<String, String>();

        String appClk = productZone.substring(0, productZone.length() >= 1 ? 1 : productZone.length()).toUpperCase() + "|"
                + pageName.substring(0, pageName.length() >= 7 ? 7 : pageName.length()) + "|B" + (position + 1) + "P" + (index + 1) + "|"
                + mainCat.substring(0, mainCat.length() >= 11 ? 11 : mainCat.length()) + "|" + subCat.substring(0, subCat.length() >= 8 ? 8 : subCat.length()) + "|"
                + leafCat.substring(0, leafCat.length() >= 8 ? 8 : leafCat.length()) + "|" + objectId + "|" + headingName.substring(0,
                headingName.length() >= 25 ? 25 : headingName.length()) + "|" + headerText.substring(0, headerText.length() >= 15 ? 15 : headerText.length());
        if (pageName.equalsIgnoreCase("SUBCAT"))
            map.put("appclick", appClk);
        else
            map.put("appAttribution", appClk);

        map.put(blockName, Constants.currentZoneCode);
        map.put("myapp.pfm", myAppPfm);

        Logger.e("tag ", blockName + "," + categoryName + "|" + headerText + (index + 1) + "|" + headingName + "|Position" + (position + 1));

        GoogleTracker.trackEvents("HomeScreen Featured Hot Deals Banner", "Click", objectId + " - " + headingName, this);
    }

    /**
     * Schedules UpdateCatDataService with a wake-up alarm starting now and repeating every
     * CATEGORYLIST_UPDATE_ALARMMANAGER_DELAY (one day). FLAG_UPDATE_CURRENT with request code 111
     * yields the same PendingIntent each launch, and setRepeating on a matching PendingIntent
     * replaces the earlier alarm, so launches reschedule rather than add alarms.
     */
    private void startCategoryServiceAlarm() {

        try {
            PendingIntent pendingIntent = PendingIntent.getService(this, 111,
                    new Intent(
                            getApplicationContext(),
                            UpdateCatDataService.class),
                    PendingIntent.FLAG_UPDATE_CURRENT);

            long currentTimeMillis = System.currentTimeMillis();
            AlarmManager am = (AlarmManager) this
                    .getSystemService(ALARM_SERVICE);

            am.setRepeating(AlarmManager.RTC_WAKEUP, currentTimeMillis,
                    CATEGORYLIST_UPDATE_ALARMMANAGER_DELAY, pendingIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Send deep link response.
     *
     * @param fbDeepLinkData the deep link data
     */
    private void sendFbDeepLinkResponse(String fbDeepLinkData) {
        Fragment currentFragment = Utils.getCurrentVisibleFragment(this);

        // Needs both a valid link and a visible fragment; otherwise the link is dropped.
        if (Utils.objectValidator(fbDeepLinkData) && Utils.objectValidator(currentFragment)) {
            DeepLinkingHandler dlh = new DeepLinkingHandler(this);
            dlh.redirectToFragment(fbDeepLinkData, currentFragment, true, "", true, false);
        }
    }

    /**
     * Send deep link response.
     *
     * @param conversionDataMap the deep link data
     */
    private void sendDeepLinkResponse(Map<String, String> conversionDataMap) {
        Fragment currentFragment = Utils.getCurrentVisibleFragment(this);


        if (Utils.objectValidator(conversionDataMap) && Utils.objectValidator(currentFragment)) {
            try {
                Logger.d("Appsflyer broadcast", conversionDataMap.toString());
                String dataUrl = null;
                // Prefers af_dp; if its path after the leading slash fails objectValidator while
                // af_web_dp is valid, af_web_dp is used instead. Without a valid af_dp, a valid
                // af_web_dp is used alone.
                if (Utils.objectValidator(conversionDataMap) && Utils.objectValidator(conversionDataMap.get("af_dp"))) {
                    dataUrl = conversionDataMap.get("af_dp");
                    String path = Uri.parse(dataUrl).getPath();
                    if (path != null && path.startsWith("/")
                            && path.length() >= 1 && !Utils.objectValidator(path.substring(1))
                            && Utils.objectValidator(conversionDataMap.get("af_web_dp")))
                        dataUrl = conversionDataMap.get("af_web_dp");

                } else if (Utils.objectValidator(conversionDataMap.get("af_web_dp"))) {
                    dataUrl = conversionDataMap.get("af_web_dp");
                }

                if (Utils.objectValidator(dataUrl)) {
                    DeepLinkingHandler deepLinkingHandler = new DeepLinkingHandler(this);
                    deepLinkingHandler.redirectToFragment(dataUrl, currentFragment, true, "", true, false);
                }
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Secure request for the stored user_id's profile; this activity is the listener, so
     * parseData, onResponse and onError below handle the result.
     */
    private void fetchProfileData() {
        NetworkRequest<JSONObject> profileDataRequest = new NetworkRequest<>(this, JSONObject.class, this);
        profileDataRequest.setSecureRequest(true);
        profileDataRequest.execute(Constants.my_profile_data
                + "&user_id="
                + SharedPrefUtils.getString(this, "user_id", ""));
    }

    /**
     * Returns the msg object, or null when the text is not JSON or lacks msg; a null result makes
     * onResponse skip all work.
     */
    @Override
    public JSONObject parseData(String result) {
        JSONObject msgObj = null;
        try {
            JSONObject jobj = new JSONObject(result);
            msgObj = jobj.getJSONObject("msg");
        } catch (JSONException e) {
            Logger.log(e);
        }
        return msgObj;
    }

    /**
     * Stores the total_cluesbucks value as an int (0 when it cannot be parsed) and maps gender M
     * to 1, F to 2 and anything else to 0, then fires profile_data_fetched so the drawer header
     * and account screen redraw.
     */
    @Override
    public void onResponse(JSONObject response) {
        if (response != null) {
            try {
                SharedPrefUtils.setInt(this, "total_cluesbucks", Utils.parseInt(JsonUtils.getString("total_cluesbucks",
                        response, "0")));
            } catch (Exception e) {
                SharedPrefUtils.setInt(this, "total_cluesbucks", 0);
                Logger.log(e);
            }
            try {
                String gender = response.getString("gender");
                if ("M".equalsIgnoreCase(gender)) {
                    SharedPrefUtils.setInt(this, "Gender", 1);
                } else if ("F".equalsIgnoreCase(gender)) {
                    SharedPrefUtils.setInt(this, "Gender", 2);
                } else {
                    SharedPrefUtils.setInt(this, "Gender", 0);
                }
            } catch (Exception e) {
                Logger.log(e);
            }

            try {
                EventManager.getInstance().fireEvent("profile_data_fetched", null);
            } catch (IllegalStateException e) {
                Logger.log(e);
            }
        }
    }

    @Override
    public void onError(VolleyError error) {
        error.printStackTrace();
    }

    /**
     * Clears the target first so a reused view does not keep an older image, then loads through
     * the shared Volley image loader; a null URL leaves the view cleared.
     */
    public void imageLoaderDisplayImage(String responseImageUrl, ImageView responseImage, String requestParamForLogger, String pageName, String pageType,
                                        ImageView mDefaultImage, CardView cv) {
        if (responseImage != null) {
            responseImage.setImageDrawable(null);
        }

        if (responseImageUrl == null) {
            return;
        }
        try {
            ImageLoaderHelper imageLoader = VolleySingleton.getInstance(this).getImageLoader();
            imageLoader.get(responseImageUrl,
                    "home",
                    requestParamForLogger,
                    new MyImageListener(responseImageUrl, responseImage, requestParamForLogger, pageName, pageType, mDefaultImage, cv));
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Per-request listener: shows the bitmap and hides the placeholder on success, and reports a
     * missing image once per request key.
     */
    class MyImageListener implements ImageLoader.ImageListener {

        private String imageUrl;
        private ImageView imageView;
        private String requestParamForLogger;
        private String pageName;
        private ImageView mDefaultImage;
        private CardView cv;
        private String pageType;

        public MyImageListener(String imageUrl,
                               ImageView imageView, String requestParamForLogger,
                               String pageName, String pageType, ImageView mDefaultImage, CardView cv) {
            this.imageUrl = imageUrl;
            this.imageView = imageView;
            this.requestParamForLogger = requestParamForLogger;
            this.pageName = pageName;
            this.pageType = pageType;
            this.mDefaultImage = mDefaultImage;
            this.cv = cv;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
        }

        @Override
        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
            if (response != null) {
                Bitmap bmp = response.getBitmap();
                if (bmp != null) {
                    imageView.setImageBitmap(bmp);
                    imageView.setVisibility(View.VISIBLE);
                    mDefaultImage.setVisibility(View.GONE);
                    if (cv != null) {
                        cv.setVisibility(View.VISIBLE);
                    }
                } else if (!isImmediate && requestParamForLogger != null) {
                    if (imageNotFoundUrlList != null
                            && !imageNotFoundUrlList
                            .contains(requestParamForLogger.hashCode())) {
                        Utils.setLoggerForImages(HomeActivity.this,
                                "home",
                                "image_not_found",
                                imageUrl,
                                requestParamForLogger,
                                "invalid url",
                                "ERROR",
                                0,
                                "BadURLError",
                                pageName);
                        imageNotFoundUrlList.add(requestParamForLogger
                                .hashCode());
                    }
                }
            }
        }

    }

    /**
     * Opens the search screen for a result without a prefilled title.
     */
    public void search() {
        Intent searchFragment = new Intent(this, SearchFragment.class);
        startActivityForResult(searchFragment, REQUEST_CODE_SEARCH);
        overridePendingTransition(0, 0);
    }

    /**
     * Handles bottom bar, search bar and logo clicks. Each tab opens only when a fragment is
     * visible and that tab is not already showing; the wishlist tab also needs its label to read
     * Wishlist, which setWishlistCount and the back-stack listener set.
     */
    @Override
    public void onClick(View view) {
        Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);

        switch (view.getId()) {
            case R.id.tv_bottom_nav_home:
                if (currentVisibleFragment != null && !(currentVisibleFragment instanceof NewHomeFragment)) {
                    CommonUtils.changeBottomNavigationIcon(this, true);
                    HashMap<String, String> extraParams = new HashMap<String, String>();
                    extraParams.put("appclick", "Bottom Bar- Home");
                    logoClick();
                }
                break;

            case R.id.rl_searchlayout:
                search();
                break;

            case R.id.rl_wishlist:
                TextView tvWishlist = (TextView) findViewById(R.id.tv_bottom_nav_wishlist);
                if (currentVisibleFragment != null && !(currentVisibleFragment instanceof WishlistFragment) && "Wishlist".equalsIgnoreCase(tvWishlist.getText().toString())) {
                    CommonUtils.changeBottomNavigationIcon(this, true);
                    addFragment(new WishlistFragment(), "favourite_items", true);
                }
                break;

            case R.id.iv_shopclues_icon:
                logoClick();
                break;

            case R.id.tv_bottom_nav_refer:
                if (currentVisibleFragment != null && !(currentVisibleFragment instanceof ReferNEarnFragment)) {
                    CommonUtils.changeBottomNavigationIcon(this, true);
                    HashMap<String, String> extraParams = new HashMap<String, String>();
                    extraParams.put("appclick", "Bottom Bar- Refer");
                    addFragment(new ReferNEarnFragment(), "refer_n_earn", true);
                }
                break;

            case R.id.tv_bottom_nav_account:
                if (currentVisibleFragment != null && !(currentVisibleFragment instanceof MyAccountFragment)) {
                    CommonUtils.changeBottomNavigationIcon(this, true);
                    HashMap<String, String> extraParams = new HashMap<String, String>();
                    extraParams.put("appclick", "Bottom Bar- Account");
                    addFragment(new MyAccountFragment(), MyAccountFragment.class.getName(), true, 1);
                }
                break;

            case R.id.tv_bottom_nav_cat:
                if (currentVisibleFragment != null && !(currentVisibleFragment instanceof NavigationMenuFragment)) {
                    CommonUtils.changeBottomNavigationIcon(this, true);
                    addFragment(new NavigationMenuFragment(), "category", true);
                }
                break;
        }
    }

    /**
     * Builds the search URL from the URL-encoded query, the zone value, an optional cid and
     * app_searchinferred=1; red shoes, for example, encodes as red+shoes. It fills a
     * GetProductHelperBean that opens a new listing and asks PLPNetworkUtils to fetch it. An empty
     * query skips the request but still hides the keyboard.
     */
    private void getSearchResult(String mSearchString, boolean isTrendingResult, String cid, int autoSuggestPosition, boolean isRecentSearch, String autoSuggestInput) {
        try {
            if (mSearchString.length() > 0) {
                String url = null;
                try {
                    url = Constants.SEARCH_URL
                            + URLEncoder.encode(mSearchString, "UTF-8") + "&z=" + Utils.getZettataValue(this);
                    if (Utils.objectValidator(cid)) {
                        url += "&cid=" + cid;
                    }
                    url += "&app_searchinferred=1";
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                GetProductHelperBean getProductHelperBean = new GetProductHelperBean();
                getProductHelperBean.baseUrlType = "search";
                getProductHelperBean.baseUrl = url;
                getProductHelperBean.isOpenNewPLP = true;
                getProductHelperBean.extraVal = mSearchString;
                getProductHelperBean.isTrendingResult = isTrendingResult;
                getProductHelperBean.isRecentSearch = isRecentSearch;
                getProductHelperBean.autoSuggestInput = autoSuggestInput;
                
                // -1 means no auto-suggest position came back, so the bean keeps its own default.
                if (autoSuggestPosition != -1) {
                    getProductHelperBean.autoSuggestPosition = autoSuggestPosition;
                }
               

                if (Utils.objectValidator(cid)) {
                    getProductHelperBean.selectedSearchCat = cid;
                }
                PLPNetworkUtils plpNetworkUtils = PLPNetworkUtils.getInstance(this);
                plpNetworkUtils.getProduct(this, getProductHelperBean, null);


            }
            Utils.hideSoftKeyboard(HomeActivity.this);
        } catch (Exception e) {
            Logger.log(e);
        }

    }

    /**
     * Loads drawer items from the cached array; a null result, or one whose text is nofile, leaves
     * the drawer unchanged.
     */
    private void getNavigationDataFromCacheFile(){
        try {
            JSONArray jobRes = Utils.getLeftNavigationData(HomeActivity.this);
            if (jobRes != null && !jobRes.toString().equalsIgnoreCase("nofile")) {
                NavigationMenuParser menuParser = new NavigationMenuParser();
                List<RecyclerViewItem> leftMenuData = menuParser.parser(jobRes, 0);
                doAfterGetNavigationData(leftMenuData);
            }
        }catch (Exception e){
            Logger.log(e);
        }
    }

    /**
     * On listing, orders, referral and account screens, removes the activity header's elevation
     * and separator and gives the fragment's own header elevation 14; elsewhere the toolbar is
     * flat and the activity header gets elevation 14.
     */
    private void toolbarShadow() {
        try {
            Fragment currentVisibleFragment = Utils.getCurrentVisibleFragment(HomeActivity.this);

            if (currentVisibleFragment != null && (currentVisibleFragment instanceof PLPFragment
                    || currentVisibleFragment instanceof MyOrdersReturnFragment
                    || currentVisibleFragment instanceof ReferNEarnFragment
                    || currentVisibleFragment instanceof MyAccountFragment)) {
                CommonUtils.setElevationOnView(findViewById(R.id.toolbar), 0f);
                CommonUtils.setElevationOnView(findViewById(R.id.ll_headerWrap), 0f);
                findViewById(R.id.view_layout_seperator).setVisibility(View.GONE);
                CommonUtils.setElevationOnView(currentVisibleFragment.getView().findViewById(R.id.ll_headerWrap),
                        currentVisibleFragment.getView().findViewById(R.id.view_layout_seperator),14f);
            } else {
                CommonUtils.setElevationOnView(findViewById(R.id.toolbar), findViewById(R.id.view_layout_seperator),0f);
                CommonUtils.setElevationOnView(findViewById(R.id.ll_headerWrap),findViewById(R.id.view_layout_seperator),14f);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Non-zero sizes show the count badge and a filled or outlined icon depending on whether the
     * wishlist is visible; zero hides the badge and, on the wishlist screen, shows the filled icon
     * with pinkish red text.
     */
    public void setWishlistCount(int wishlistSize) {
        try {
        TextView tvWishlist = (TextView) findViewById(R.id.tv_bottom_nav_wishlist);
        wishlistCount = wishlistSize;
        TextView tvcount = (TextView) findViewById(R.id.tv_wishlist_count);
        if (Utils.objectValidator(wishlistSize) && wishlistSize != 0) {
            tvWishlist.setText("Wishlist");
            if (Utils.getCurrentVisibleFragment(HomeActivity.this) instanceof WishlistFragment) {
                tvWishlist.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_offers), null, null);
            } else {
                tvWishlist.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_offer_line), null, null);
            }

            tvcount.setVisibility(View.VISIBLE);
            tvcount.setText("" + wishlistSize);
        } else {
            tvcount.setVisibility(View.GONE);
            if (Utils.getCurrentVisibleFragment(HomeActivity.this) instanceof WishlistFragment) {
                tvWishlist.setText("Wishlist");
                tvWishlist.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_offers), null, null);
                tvWishlist.setTextColor(ContextCompat.getColor(this, R.color.pinkish_red));
            }
        }
        }catch (Exception e ){
            e.printStackTrace();
        }
    }

    /**
     * Compares the Android ID case-insensitively with each entry of TEAMDEVICE_IDs; a match turns
     * off the SMS, notification and app profiling preferences and returns true.
     */
    public boolean isTeamDevice() {
        Logger.d(TAG, "Android Id = " + Utils.getAndroidId(this));
        try {
            for (int i = 0; i < Constants.TEAMDEVICE_IDs.length; i++) {
                if (Constants.TEAMDEVICE_IDs[i].equalsIgnoreCase(Utils.getAndroidId(this))) {
                    SharedPrefUtils.setBoolean(this, "userprofiling_sms", false);
                    SharedPrefUtils.setBoolean(this, "userprofiling_notification", false);
                    SharedPrefUtils.setBoolean(this, "userprofiling_app", false);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Wires the bottom bar to onClick, hides the refer tab when referral_inviter_amount reads 0,
     * and fires profile_data_fetched so the drawer header is drawn once at startup.
     */
    private void setBottomBar() {
        findViewById(R.id.tv_bottom_nav_home).setOnClickListener(this);
        findViewById(R.id.rl_wishlist).setOnClickListener(this);
        findViewById(R.id.tv_bottom_nav_refer).setOnClickListener(this);
        findViewById(R.id.tv_bottom_nav_account).setOnClickListener(this);
        findViewById(R.id.tv_bottom_nav_cat).setOnClickListener(this);

        if (SharedPrefUtils.getInt(this, "referral_inviter_amount", 0) == 0)
            findViewById(R.id.tv_bottom_nav_refer).setVisibility(View.GONE);

        try {
            EventManager.getInstance().fireEvent("profile_data_fetched", null);
        } catch (IllegalStateException e) {
            Logger.log(e);
        }
    }

    /**
     * Linear, case-insensitive scan by product id.
     */
    private boolean isBellNotificationExist(String productId, final List<SaleBoosterData> item) {

        for (int i = 0; i < item.size(); i++) {
            if (item.get(i).productId.equalsIgnoreCase(productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Merges offer entries: all cart entries first, then wishlist and visitor entries whose
     * product id is not already present. For example cart [p1], wishlist [p1, p2] and visitor [p2,
     * p3] give [p1, p2, p3] and bellCount 3. A count above 0 shows the list and badge, otherwise
     * the empty text. Tapping an entry hides the panel and opens the cart for landingPage 1, the
     * wishlist for 2 or the product page for 3.
     */
    public void bellNotificationReceived(SalesBoosterBean criteoOfferBean) {
        final ListView lvBell = (ListView) findViewById(R.id.lv_bell);
        TextView tvBell = (TextView) findViewById(R.id.tv_bell);
        final List<SaleBoosterData> array = new ArrayList<>();
        if (criteoOfferBean != null) {
            array.addAll(criteoOfferBean.cart);

            if (criteoOfferBean.wishlist != null) {
                for (SaleBoosterData data : criteoOfferBean.wishlist) {
                    if (!isBellNotificationExist(data.productId, array)) {
                        array.add(data);
                    }
                }
            }

            if (criteoOfferBean.visitor != null) {
                for (SaleBoosterData data : criteoOfferBean.visitor) {
                    if (!isBellNotificationExist(data.productId, array)) {
                        array.add(data);
                    }
                }
            }
        }
        bellCount = array.size();
        try {
            if (bellCount > 0) {
                if (tvBellCount!=null){
                    tvBellCount.setText("" + bellCount);
                    tvBellCount.setVisibility(View.VISIBLE);
                }
               if (tvBell!=null)
                tvBell.setVisibility(View.GONE);
            } else {
                if (tvBellCount!=null)
                tvBellCount.setVisibility(View.GONE);
                if (tvBell!=null)
                tvBell.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        if (bellCount > 0) {
            lvBell.setVisibility(View.VISIBLE);
        } else {
            lvBell.setVisibility(View.GONE);
        }
        BellNotificationListAdapter bellArrayAdapter = new BellNotificationListAdapter(this, array);
        lvBell.setAdapter(bellArrayAdapter);

        lvBell.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                rlBellNotification.setVisibility(View.GONE);
                SaleBoosterData bellNotificationDataBean = array.get(position);
                if (bellNotificationDataBean.landingPage == 1) {
                    HashMap<String, String> extraParams = new HashMap<String, String>();
                    extraParams.put("appattribution", "Bell:Cart");
                    goCartScreen(false, null);
                } else if (bellNotificationDataBean.landingPage == 2) {
                    HashMap<String, String> extraParams = new HashMap<String, String>();
                    extraParams.put("appattribution", "Bell:Wishlist");
                    WishlistFragment wishlistFragment = new WishlistFragment();
                    addFragment(wishlistFragment, "favourite_items");
                } else if (bellNotificationDataBean.landingPage == 3) {
                    HashMap<String, String> extraParams = new HashMap<String, String>();
                    extraParams.put("appattribution", "Bell:PDP");
                    Utils.openProductDetail(HomeActivity.this, bellNotificationDataBean.productId, bellNotificationDataBean.name, "", "HomePage");
                }
            }
        });
    }

    /**
     * Starts location updates once the Google API client connects.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (mGoogleApiClient != null)
            startLocationUpdates();
    }

    /**
     * Asks for location permission only on every third connection: permission_popup_count cycles
     * 0, 1, 2, 0, and the prompt happens at 0, when the user has not opted out and the onboarding
     * overlay is hidden. Granted permission starts fused updates with this activity as the
     * listener.
     */
    protected void startLocationUpdates() {
        int permitted_count = SharedPrefUtils.getInt(this, "permission_popup_count", 0);
        boolean dont_ask_permission = SharedPrefUtils.getBoolean(this, "dont_ask_permission", false);
        if (permitted_count == 0 && !dont_ask_permission && fmOverlayAppInfo.getVisibility() == View.GONE) {
            checkPermissions(new PermissionCheckListener() {
                @Override
                public void onPermissionGranted(boolean isPermissionGranted) {
                    if (isPermissionGranted) {
                        try {
                            LocationServices.FusedLocationApi.requestLocationUpdates(
                                    mGoogleApiClient, mLocationRequest, HomeActivity.this);
                        } catch (Exception e) {
                            Logger.log(e);
                        }
                    }
                }
            }, false, 100);
        }
        SharedPrefUtils.setInt(this, "permission_popup_count", permitted_count + 1 < 3 ? permitted_count + 1 : 0);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * The first fix while no zone code is saved stops updates and resolves the zone from it; fixes
     * after a zone code is stored are ignored.
     */
    @Override
    public void onLocationChanged(Location location) {
        String currentZoneCode = SharedPrefUtils.getString(this, Constants.currentZoneCode, null);
        if (location != null && !Utils.objectValidator(currentZoneCode)) {
            stopLocationUpdates();

            HomeUtils.getUserZone(this, location);
        }
    }

    /**
     * Removes this activity as a fused location listener when the client exists; failures are
     * logged.
     */
    protected void stopLocationUpdates() {
        try {
            if (mGoogleApiClient != null)
                LocationServices.FusedLocationApi.removeLocationUpdates(
                        mGoogleApiClient, this);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Only type 1 starts a login, through the parent class's login process.
     */
    public void onFacebookAndGoogleLogin(int type) {
        if (type == 1) {//Facebook
            startFacebookLoginProcess(FACEBOKLOGIN.THROUGH_LOGIN_SCREEN, false, true, null, false, false, false, false, false);
        }
    }

    /**
     * Routes the fb_linkurl extra of the launch intent through DeepLinkingHandler; errors are
     * swallowed.
     */
    private void handleFBAppLink(Fragment homeFragment) {
        try {
            if (Utils.objectValidator(getIntent().getStringExtra("fb_linkurl"))) {
                Uri targetUri = Uri.parse(getIntent().getStringExtra("fb_linkurl"));
                DeepLinkingHandler deeplinkHandler = new DeepLinkingHandler(this);
                deeplinkHandler.redirectToFragment(targetUri.toString(), homeFragment, true, "", true, false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Keeps app indexing in step with enable_appIndexing: enabled and not yet indexed triggers
     * indexing, disabled but already indexed triggers removal.
     */
    private void startAppIndexing() {
        try {
        if (SharedPrefUtils.getBoolean(HomeActivity.this, "enable_appIndexing", false)) {
            if (!SharedPrefUtils.getBoolean(HomeActivity.this, "is_appdata_indexed", false)) {
                IndexDataModel.getInstance().dataIndex(HomeActivity.this);
            }
        }
        if (!SharedPrefUtils.getBoolean(HomeActivity.this, "enable_appIndexing", false) && SharedPrefUtils.getBoolean(HomeActivity.this,"is_appdata_indexed",false)){
            IndexDataModel.getInstance().removeIndexedData(HomeActivity.this);
        }
        }catch (Exception e){}
    }

    /**
     * On the first launch (is_frist_launch defaults to true) runs the onboarding check once and
     * clears the flag; later launches and failures hide the overlay. onboarding is set true in
     * every case.
     */
    private void handleAppBoardOverLay() {
        try {
            if (SharedPrefUtils.getBoolean(HomeActivity.this, "is_frist_launch", true)) {
                displaySingleScreenExperienceOnboard();
                SharedPrefUtils.setBoolean(HomeActivity.this, "is_frist_launch", false);
            } else {
                fmOverlayAppInfo.setVisibility(View.GONE);
            }
        }catch (Exception e){
            fmOverlayAppInfo.setVisibility(View.GONE);
        }
        SharedPrefUtils.setBoolean(HomeActivity.this, "onboarding", true);

    }

    /**
     * An install that came through the install referrer with both a referral code and an inviter
     * name stores a referral validity of CommonUtils.getCurrentDate() plus 90 and opens
     * RegisterNowAndEarnActivity; otherwise the overlay is just hidden.
     */
    private void displaySingleScreenExperienceOnboard() {
        String utmSrc = SharedPrefUtils.getString(this, "app_install_utm_source", "");
        String referralCode = SharedPrefUtils.getString(this, "inviter_referral_code", "");
        String inviterName = SharedPrefUtils.getString(this, "inviter_name", "");

        if (Utils.objectValidator(utmSrc) && utmSrc.equalsIgnoreCase("install_referrer") &&
                Utils.objectValidator(referralCode) && Utils.objectValidator(inviterName)) {
            fmOverlayAppInfo.setVisibility(View.GONE);
            try {
                SharedPrefUtils.setInt(this, "referral_code_validity_duration", CommonUtils.getCurrentDate() + 90);
            } catch (Exception e) {
                Logger.log(e);
            }

            try {
                Intent intent = new Intent(this, RegisterNowAndEarnActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } catch (Exception e) {
                Logger.log(e);
                CrashlyticsTracker.log("Error in install referrer invite");
            }
        } else {
            SharedPrefUtils.getInt(this, "cb_onregister", 0);
            SharedPrefUtils.getBoolean(this, "is_cb_onregister", false);
            fmOverlayAppInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Scans the running services for one whose class name equals the given class.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Schedules the offer task on a Timer thread with equal delay and period of mfc_timer_value
     * minutes, default 10: 10 × 60 × 1000 = 600,000 ms, so the first run is ten minutes after
     * launch. Each run calls setCriteoOffer when the time since cart_updation_time is at least 30
     * in currentTimeMillis units.
     */
    private void checkMfcDiscount() {
        int mfc_timer_value = SharedPrefUtils.getInt(this, "mfc_timer_value", 10);
        // minutes to milliseconds
        mfc_timer_value = mfc_timer_value * 60 * 1000;
        timer = new Timer();
        TimerTask hourlyTask = new TimerTask() {
            @Override
            public void run() {
                if (System.currentTimeMillis() - SharedPrefUtils.getLong(HomeActivity.this, "cart_updation_time", 0) >= 30) {
                    setCriteoOffer();
                }
            }
        };
        timer.schedule(hourlyTask, mfc_timer_value, mfc_timer_value);
    }

    /**
     * Drains Constants.mfcProducts into the product_id array and clears it, so each collected id
     * is sent once; an empty list returns without a request. The POST body also carries session,
     * user, segment and the last push utm_source when present; a parsed response refills the bell
     * list and fires bell_update.
     */
    private void setCriteoOffer() {

        try {
            String SessionId = "";

            JSONObject params = new JSONObject();
            String userSegment = SharedPrefUtils.getString(HomeActivity.this, "user_segment", "");
            SessionId = Utils.getSessionId(this);
            if (Utils.objectValidator(SessionId)) {
                params.put("session_id", SessionId);
            }
            JSONArray productJson = new JSONArray();

            for (String productId : Constants.mfcProducts) {
                productJson.put(productId);
            }
            Constants.mfcProducts.clear();
            if (productJson.length() <= 0) {
                return;
            }
            params.put("product_id", productJson);

            params.put("platform", "A"); // A -> Android
            params.put("user_id", SharedPrefUtils.getString(this, "user_id", null));
            params.put("return_response", 1);

            params.put("return_promotion", 1);
            if (Utils.objectValidator(Constants.currentUtmSource)) {
                params.put("source_type", Constants.currentUtmSource);
            }
            if (userSegment != null && !"".equalsIgnoreCase(userSegment)) {
                params.put("user_segment", userSegment);
            }
            NetworkRequest.ResponseListener<SalesBoosterBean> pdpRequestListener = new NetworkRequest.ResponseListener<SalesBoosterBean>() {
                @Override
                public SalesBoosterBean parseData(String result) {
                    return new SalesBoosterParser().parse(result);
                }
                @Override
                public void onResponse(SalesBoosterBean data) {
                    bellNotificationReceived(data);
                    EventManager.getInstance().fireEvent("bell_update", "");
                }
                @Override
                public void onError(VolleyError error) {
                }
            };

            NetworkRequest cretioOfferRequest = new NetworkRequest(this,
                    String.class, pdpRequestListener);


            cretioOfferRequest.setRequestMethod(Request.Method.POST);
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Content-Type", "application/json; charset=UTF-8");

            cretioOfferRequest.setHeader(headers);
            cretioOfferRequest.setBody(params.toString());
            cretioOfferRequest.execute(Constants.ApiUrl.GET_CRETIO_OFFER);
        } catch (JSONException e) {
            Logger.log(e);
        }
    }

    /**
     * Opens the category stored as liker_cat_id when it is valid, then always resets the stored
     * liker details.
     */
    @Override
    public void openCLP() {
        String catId = SharedPrefUtils.getString(HomeActivity.this, "liker_cat_id", "");
        if (Utils.objectValidator(catId)) {
            Utils.rewritedToView("C", HomeActivity.this, Utils.getCurrentVisibleFragment(HomeActivity.this), Integer.parseInt(catId), "", "");
        }
        CommonUtils.resetLikerDetails(getContext());
    }

    /**
     * Launches the Play update flow with REQUEST_CODE from a new thread; onActivityResult reports
     * the outcome with a toast.
     */
    private void startUpdate(final AppUpdateInfo appUpdateInfo, final int appUpdateType) {
        HomeActivity activity = this;
        // Start an update.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo
                            , appUpdateType,
                            activity,
                            REQUEST_CODE);

                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Starts an immediate update with the last info from onSuccess; nothing happens before that
     * info arrives.
     */
    public void callStartUpdate() {
        if (updateInfo != null) {
            startUpdate(updateInfo, AppUpdateType.IMMEDIATE);
        }
    }

    /**
     * Ignored while finishing. An update already in progress or available sets the update flag
     * true, and an available one also shows the prompt; not available clears the flag; unknown
     * shows an error toast and clears it.
     */
    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo != null && !isFinishing()) {
            updateInfo = appUpdateInfo;
            if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                CommonUtils.setUpdateAvailable(this, true);
            } else if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.UPDATE_AVAILABLE) {
                showInAppUpdate();
                CommonUtils.setUpdateAvailable(this, true);
            } else if (updateInfo.updateAvailability()
                    == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                CommonUtils.setUpdateAvailable(this, false);

            } else if (updateInfo.updateAvailability()
                    == UpdateAvailability.UNKNOWN) {
                Toast.makeText(this, "Updation error", Toast.LENGTH_SHORT).show();
                CommonUtils.setUpdateAvailable(this, false);
            }
        }
    }

    /**
     * Non-cancelable prompt: the OK button starts the immediate update and closes the dialog, the
     * cancel icon only closes it.
     */
    private void showInAppUpdate() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_in_app_update, null, false);
        TextView ok_button = view.findViewById(R.id.ok_button);
        ImageView cancel_button = view.findViewById(R.id.cancel_button);
        alertDialog.setView(view);
        Dialog dialog = alertDialog.create();
        dialog.setCancelable(false);
        ok_button.setOnClickListener(view1 -> {
            callStartUpdate();
            dialog.cancel();
        });
        cancel_button.setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.show();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
