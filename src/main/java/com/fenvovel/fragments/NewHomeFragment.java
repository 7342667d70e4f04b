/*
 * Shows the home page as a scrolling list built from a JSON array fetched over the network, with
 * pull-to-refresh and a tap-to-retry empty view when loading fails. onCreate registers event
 * observers, and onCreateView builds the views and posts a one-shot runnable that starts the first
 * load through updateHomeData. updateHomeData records screen tracking, shows the spinner and sends
 * a cacheable GET request. The response listener parses the body on a background thread and hands
 * the result back to the UI thread, which either binds a NewHomeAdapter or shows the empty view.
 * Scroll callbacks enable swipe-refresh only at the top and show or hide the bottom bar based on
 * scroll direction.
 */
package com.fenvovel.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.adapter.NewHomeAdapter;
import com.fenvovel.analytics.AdWordsRemarketingTracker;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.bean.EmptyViewBean;
import com.fenvovel.bean.NewHomeBean;
import com.fenvovel.bean.PersonalizeUpSellParentBean;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.eventbus.Observer;
import com.fenvovel.listener.PersonalizeListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PersonalizeProductsUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomSwipeToRefresh;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * The fragment is its own refresh and click listener. The androidx SwipeRefreshLayout interface is
 * fully qualified because an inner Runnable class below uses the same simple name.
 */
public class NewHomeFragment extends Fragment implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Task codes passed from MyThreadRunnable to MainThreadRunnable to choose between binding the
     * list and showing the empty view.
     */
    private static final int SHOW_RESULT_DATA = 0;
    private static final int SHOW_NO_INTERNET_LAYOUT = 1;
    /**
     * Page type appended directly after Constants.mobile_page_url when the request URL is built.
     */
    private String mType = "H";
    private RecyclerView recyclerView;
    private List<NewHomeBean> newHomeDataList;
    private NewHomeAdapter newHomeAdapter;
    private Activity mActivity;
    private boolean isTrackingActive = false;
    /**
     * Starts true so the runnable posted in onCreateView loads data once. That run sets it false,
     * so runnables posted when the view is recreated later do not load again.
     */
    private boolean isAutoupdateHomeDataCalled = true;
    private View viewSearchLayout;
    //No Internet View
    private View viewNoInternet;
    private ImageView ivIconEmptyView;
    private TextView tvMessageEmptyView;
    private TextView tvTryAgainEmptyView;
    //Swipe Refresh layout
    private CustomSwipeToRefresh swipeRefreshLayout;
    private View viewNavBottom;
    /**
     * Holds Direct or Other from the fragment arguments; otherwise it stays empty, which makes
     * trackNewHomeScreen return without tracking.
     */
    private String homePageSource = "";
    private LinearLayoutManager layoutManager;
    private static final String HOME_PAGE_SOURCE = "home_page_source";

    public static final String EVENT_LOGIN_CHANGE = "LOGIN_CHANGE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.omnitureHomeClicked = false;
        mActivity = getActivity();
        //Create Event Manager Event
        EventManager.getInstance().createEvent(EVENT_LOGIN_CHANGE);
        EventManager.getInstance().createEvent("bell_update");
        EventManager.getInstance().createEvent("LOGOUT");
        // On a login change, scrolls to the top and reloads as a swipe refresh so a fresh adapter
        // is built. It then sets the wishlist badge from the stored login flag, clears the cached
        // wishlist response and refreshes the drawer header. Any exception is logged rather than
        // rethrown.
        EventManager.getInstance().addObserver(EVENT_LOGIN_CHANGE, new Observer() {
            @Override
            protected void update(Object data) {
                try{
                    if (newHomeAdapter != null) {
                        // A non-null adapter means onCreateView and a successful load have already
                        // run, so recyclerView is set.
                        recyclerView.scrollToPosition(0);//set recyclerview to top position
                    }
                    updateHomeData(true);
                    if (!SharedPrefUtils.getBoolean(getActivity(), "login_status_new", false)) {
                        ((HomeActivity) getActivity()).setWishlistCount(0);
                    } else {
                        ((HomeActivity) getActivity()).updateWishlist();
                    }
                    VolleySingleton.removeCacheData(Constants.ApiUrl.GET_WISHLIST, getActivity());
                    ((HomeActivity) getActivity()).setNavigationMenuHeader();

                }catch (Exception e){
                    Logger.log(e);
                }

            }
        });

        // Only scrolls the list back to the top; exceptions here are swallowed without logging.
        EventManager.getInstance().addObserver("bell_update", new Observer() {
            @Override
            protected void update(Object data) {
                try {
                    if (newHomeAdapter != null) {
                        recyclerView.scrollToPosition(0);//set recyclerview to top position
                    }
                } catch (Exception e) {

                }
            }
        });

        // Requests up-sell data for the distinct leaf ids from Constants.executionQuery, only when
        // Utils.objectValidator accepts that array.
        EventManager.getInstance().addObserver("UpsellingHome", new Observer() {
            @Override
            protected void update(Object data) {
                String[] leafIds = Constants.executionQuery.getDistinctLeafIds();
                if (Utils.objectValidator(leafIds)) {
                    PersonalizeProductsUtils.getInstance().personalizeUpSellingRequest(mActivity, leafIds, new PersonalizeListener<PersonalizeUpSellParentBean>() {
                        @Override
                        public void loadPersonalizeBlock(PersonalizeUpSellParentBean personalizeUpSellParentBean) {
                            if (Utils.objectValidator(personalizeUpSellParentBean)) {
                                Utils.objectValidator(newHomeAdapter);
                            }
                        }
                    });
                }

            }
        });

        // Looked up in the host activity's layout, not the fragment's; it can be null, which the
        // scroll listener checks before use.
        viewSearchLayout = mActivity.findViewById(R.id.rl_searchlayout);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Constants.omnitureHomeClicked = false;
        // Accepts the source argument only when it equals Direct or Other, ignoring case. Any
        // other value, or missing arguments, keeps the empty default.
        if (getArguments() != null && ("Direct".equalsIgnoreCase(getArguments().getString(HOME_PAGE_SOURCE)) ||
                "Other".equalsIgnoreCase(getArguments().getString(HOME_PAGE_SOURCE)))) {
            homePageSource = getArguments().getString(HOME_PAGE_SOURCE);
        }
        View rootView = inflater.inflate(R.layout.fragment_new_home, container,
                false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Kept as a field because onScrolled asks it for the first completely visible position.
        layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first load until the view's message queue runs it, after onCreateView
        // has returned and every view field below is assigned.
        swipeRefreshLayout.post(new SwipeRefreshLayout());
        //Add Button Recyclerview Scroll Listener
        recyclerView.addOnScrollListener(new MyRecyclerviewScrollListener());
        //No Internet view
        viewNoInternet = rootView.findViewById(R.id.ll_empty);
        ivIconEmptyView = (ImageView) rootView.findViewById(R.id.iv_icon_empty_view);
        tvMessageEmptyView = (TextView) rootView.findViewById(R.id.tv_message_empty_view);
        tvTryAgainEmptyView = (TextView) rootView.findViewById(R.id.tv_try_again_empty_view);
        // The whole empty view acts as the retry target; onClick reloads on a tap.
        viewNoInternet.setOnClickListener(this);
        return rootView;
    }

    /**
     * With isFromSwipeRefresh false (first load), the spinner is turned on only if it is not
     * already refreshing and the list has no child views. With true it is always turned on, and a
     * successful response builds a new adapter. The flag is passed to both NetworkRequest and
     * MyNetworkResponse.
     */
    public void updateHomeData(boolean isFromSwipeRefresh) {
        // Hides any earlier error view before retrying; setNoInternetConnectionLayout shows it
        // again only if this attempt also fails.
        viewNoInternet.setVisibility(View.GONE);
        // Consumes the one-shot isFromCatOmniture flag: tracking is active unless the flag was
        // set, and the flag is reset so it affects only this call.
        isTrackingActive = !Constants.isFromCatOmniture;
        Constants.isFromCatOmniture = false;
        //GTM Home Track Screen
        trackNewHomeScreen(homePageSource);
        if (!isFromSwipeRefresh) {
            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing() && recyclerView.getChildCount() <= 0) {
                swipeRefreshLayout.setRefreshing(true);
            }
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }
        // For example, a stored zone code of 1234 gives mobile_page_url + "H&sc_z=1234". With no
        // stored zone the code 0000 is sent.
        String wsUrl = Constants.mobile_page_url + mType + "&sc_z="
                + SharedPrefUtils.getString(getActivity(), Constants.currentZoneCode, "0000");
        MyNetworkResponse callback = new MyNetworkResponse(isFromSwipeRefresh);
        NetworkRequest request = new NetworkRequest<>(mActivity, callback);
        request.setRequestMethod(Request.Method.GET);
        request.setIsFromHomeSwipeToRefresh(isFromSwipeRefresh);
        // Allows the request layer to use a cached response for this URL.
        request.setApiCacheAllowed(true);
        request.execute(wsUrl);
    }

    @Override
    public void onRefresh() {
        // A pull gesture reloads the feed and also fetches the activity's navigation data when its
        // list is null or empty.
        updateHomeData(true);
        if (((HomeActivity)mActivity).navigationList == null || ((HomeActivity)mActivity).navigationList.isEmpty())
            ((HomeActivity) mActivity).getNavigationData();
    }


    //Track Home Screen
    public void trackNewHomeScreen(String homePageSource) {
        // An empty source means neither Direct nor Other was passed, so no screen, GTM or AdWords
        // tracking happens.
        if ("".equalsIgnoreCase(homePageSource)) {
            return;
        }
        // Any failure while tracking is logged and never stops the data load that follows in
        // updateHomeData.
        try {
            GoogleTracker.trackScreen(mActivity, "HomeScreen");
            String pincodeForZone = SharedPrefUtils.getString(getActivity(), Constants.pincodeForZone, "");
            String zoneCode = SharedPrefUtils.getString(getActivity(), Constants.currentZoneCode, "0000");
            String locAttr = "";
            // A stored pincode marks the zone as chosen manually. For example, zone 1234 with a
            // pincode gives "1234|Manual", and with no pincode gives "1234|Auto".
            if (pincodeForZone.length() > 0) {
                locAttr = zoneCode + "|Manual";
            } else {
                locAttr = zoneCode + "|Auto";
            }
            Map<String, String> trackingMap = new HashMap<String, String>();
            trackingMap.put("pageName.page", "Home");
            trackingMap.put("cat.metaLevProp", "Home");
            trackingMap.put("cat.subLevProp", "Home");
            trackingMap.put("cat.leafLevProp", "Home");
            trackingMap.put("cat.pageType", "Home");
            trackingMap.put("Loc.Attr", locAttr);
            trackingMap.put("cat.intcamp", "Campaign-other");
            // Inner try, so a failure reading the A/B map still lets the remaining keys and the
            // AdWords report go out.
            try {
                Map<String, String> homeAbTesting = Utils.getGidForHomeAbTesting(mActivity);
                if (Utils.objectValidator(homeAbTesting)) {
                    for (Map.Entry<String, String> gidMap : homeAbTesting.entrySet()) {
                        // Each A/B entry is prefixed with cd_, so a key "g1" becomes "cd_g1" with
                        // its value unchanged.
                        trackingMap.put("cd_" + gidMap.getKey(), gidMap.getValue());
                    }
                }
            } catch (Exception e) {
                Logger.log(e);
            }

            if (CommonUtils.isNewInstall(getActivity())) {
                //initial launch
                trackingMap.put("init_android_id", "1");
            }
            // Only the Direct source adds tracking_Direct and utm_source. utm_source is "install
            // source - platform" when both stored values pass validation, or the install source
            // alone when the platform is missing.
            if ("Direct".equalsIgnoreCase(homePageSource)) {
                trackingMap.put("tracking_Direct", homePageSource);
                if (Utils.objectValidator(SharedPrefUtils.getString(getActivity(), "app_install_utm_source", ""))) {
                    if (Utils.objectValidator(SharedPrefUtils.getString(getActivity(), "platform", ""))) {
                        trackingMap.put("utm_source", SharedPrefUtils.getString(getActivity(), "app_install_utm_source", "")
                                + " - " + SharedPrefUtils.getString(getActivity(), "platform", ""));
                    } else {
                        trackingMap.put("utm_source", SharedPrefUtils.getString(getActivity(), "app_install_utm_source", ""));
                    }
                }
            }
            // Sent on every tracked home view, whether the source is Direct or Other.
            Map<String, Object> adWordsParams = new HashMap<>();
            adWordsParams.put("action_type", "Home Screen");
            AdWordsRemarketingTracker.getAdWordsRemarketingTracker(getActivity()).reportWithConversionId(adWordsParams);

        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * onScrolled records the latest scroll direction in isShow, and onScrollStateChanged applies
     * it to the bottom navigation when scrolling starts or stops.
     */
    public class MyRecyclerviewScrollListener extends RecyclerView.OnScrollListener {

        //Keep track of scroll up or down
        boolean isShow;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            try {

                //condition for hide show of bottom navigation bar
                if (isShow) {
                    CommonUtils.changeBottomNavigationIcon(getActivity(), true);
                } else {
                    mActivity.findViewById(R.id.bottombar).setVisibility(View.GONE);
                }
                //After change of bottom navigation visibility change Search layout visibility
                if (viewSearchLayout != null) {
                    try {
                        // Forces isShow false when another fragment is the visible one. If that
                        // lookup throws, the previous direction is kept.
                        isShow = Utils.getCurrentVisibleFragment(mActivity) instanceof NewHomeFragment ? isShow : false;
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                    if (isShow) {
                        Logger.e("showsearchlayout homefragment true");
                        viewSearchLayout.setVisibility(View.GONE);
                    } else {
                        viewSearchLayout.setVisibility(View.GONE);
                    }

                }
            } catch (Exception e) {
                Logger.log(e);
            }
        }

        //For Swipe Refresh layout , only 1st position
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            //Enable swipe refresh only when the first row is completely visible
            swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            // A dy of zero counts as upward, so isShow becomes true.
            if (dy > 0) {
                isShow = false;
            } else {
                isShow = true;
            }
        }
    }

    /**
     * Carries the swipe-refresh flag from the request through to the parsing thread and the UI
     * update.
     */
    private class MyNetworkResponse implements NetworkRequest.ResponseListener<String> {
        private boolean isFromSwipRefresh;


        MyNetworkResponse(boolean isFromSwipeRefresh) {
            this.isFromSwipRefresh = isFromSwipeRefresh;
        }

        @Override
        public void onResponse(String response) {
            // A null body is treated like a failure. Otherwise the list is made visible and
            // parsing moves off the UI thread.
            if (response != null) {
                recyclerView.setVisibility(View.VISIBLE);
                MyThreadRunnable callback = new MyThreadRunnable(response, isFromSwipRefresh);
                callback.start();
            } else {
                setNoInternetConnectionLayout();
            }
        }

        @Override
        public void onError(VolleyError error) {
            // Every Volley error, whatever its cause, ends in the same empty view.
            setNoInternetConnectionLayout();
        }

        @Override
        public String parseData(String response) {
            // Returns the raw string unchanged; conversion to a JSONArray happens later in
            // MyThreadRunnable.
            return response;
        }
    }

    //No Internet connection error View
    private void setNoInternetConnectionLayout() {
        // Binds and shows the empty view only when it is hidden, so repeated failures don't rebind
        // it. If no EmptyViewBean is returned, the view is shown with its existing content.
        if (viewNoInternet.getVisibility() == View.GONE) {
            EmptyViewBean emptyViewBean = CommonUtils.getEmptyViewData(mActivity);
            if (emptyViewBean != null) {
                ivIconEmptyView.setImageResource(emptyViewBean.getImageResource());
                tvMessageEmptyView.setText(emptyViewBean.getTextName());
                tvTryAgainEmptyView.setText(emptyViewBean.getButtonName());
                tvTryAgainEmptyView.setVisibility(View.VISIBLE);
            }
            viewNoInternet.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // The spinner is stopped on every failure, even when the empty view was already visible.
        if(swipeRefreshLayout != null){
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A tap on the empty view retries as a swipe refresh, which always shows the spinner.
        if (id == R.id.ll_empty) {
            updateHomeData(true);
        }
    }

    /**
     * Parses the response off the UI thread and posts the result through runOnUiThread, because
     * views may only be touched on the main thread. Any parse failure, including a body that is
     * not a JSON array, posts the empty-view task.
     */
    class MyThreadRunnable extends Thread {
        private String result;
        private boolean isFromSwipeRefresh;

        MyThreadRunnable(final String result, final boolean isFromSwipeRefresh) {
            this.result = result;
            this.isFromSwipeRefresh = isFromSwipeRefresh;
        }

        @Override
        public void run() {
            JSONArray jsonArr = null;
            try {
                jsonArr = new JSONArray(result);
                mActivity.runOnUiThread(new MainThreadRunnable(SHOW_RESULT_DATA, jsonArr, isFromSwipeRefresh));
            } catch (Exception e) {
                mActivity.runOnUiThread(new MainThreadRunnable(SHOW_NO_INTERNET_LAYOUT, null, isFromSwipeRefresh));
                Logger.log(e);
            }

        }
    }

    class MainThreadRunnable implements Runnable {
        private int taskType;
        private JSONArray jsonArray;
        private boolean isFromSwipeRefresh;

        MainThreadRunnable(int task, JSONArray jsonArray, boolean isFromSwipeRefresh) {
            this.taskType = task;
            this.jsonArray = jsonArray;
            this.isFromSwipeRefresh = isFromSwipeRefresh;
        }

        @Override
        public void run() {
            // Only a non-empty array is parsed, with the same A/B map also passed to the adapter.
            // If parsing yields no beans, the empty view is shown instead, and the return skips
            // the fallback below.
            if (taskType == SHOW_RESULT_DATA) {
                if (jsonArray != null && jsonArray.length() > 0) {
                    //Get AB Testing gid Map data
                    Map<String, String> mapAbTesting = Utils.getGidForHomeAbTesting(mActivity);
                    newHomeDataList = Utils.doParseNewHomeBean(jsonArray, mapAbTesting);
                    if (Utils.objectValidator(newHomeDataList) && !newHomeDataList.isEmpty()) {
                        setRecyclerViewAdapter(newHomeDataList, isFromSwipeRefresh, mapAbTesting);
                    } else {
                        setNoInternetConnectionLayout();
                    }
                    return;
                }
            }

            // Reached for the empty-view task, or for result data that was null or an empty array;
            // both show the empty view.
            if (taskType == SHOW_NO_INTERNET_LAYOUT || taskType == SHOW_RESULT_DATA) {
                setNoInternetConnectionLayout();
            }
        }

        private void setRecyclerViewAdapter(List<NewHomeBean> newHomeData, boolean isFromSwipeRefresh, Map<String, String> mapAbTesting) {
            // Create a new adapter on first load or on swipe refresh
            if (recyclerView.getChildCount() <= 0 || isFromSwipeRefresh) {
                newHomeAdapter = new NewHomeAdapter(mActivity, newHomeData, 0, isFromSwipeRefresh, "", true, 0, "HOME",
                        true, mapAbTesting);
                recyclerView.setAdapter(newHomeAdapter);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                try {
                    // Handler created on the UI thread, so the scroll to the top runs there 1000
                    // ms later, after the new adapter has had time to lay out.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.scrollToPosition(0);
                        }
                    }, 1000);
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
            // Also runs for a just-created adapter, after which the spinner is stopped.
            newHomeAdapter.notifyDataSetChanged();
            if (swipeRefreshLayout != null) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }
    }

    /**
     * One-shot initial load posted from onCreateView; it runs updateHomeData(false) only while
     * isAutoupdateHomeDataCalled is still true.
     */
    class SwipeRefreshLayout implements Runnable {
        @Override
        public void run() {
            if (isAutoupdateHomeDataCalled) {
                isAutoupdateHomeDataCalled = false;
                updateHomeData(false);
            }
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        isTrackingActive = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isTrackingActive = true;
    }


    /**
     * Redraws only the first row whose display type id equals "59", ignoring case. Does nothing
     * until a non-empty list and an adapter exist, and expects every bean to have a non-null
     * display type.
     */
    public void refreshECodBlock() {
        if (newHomeDataList != null && !newHomeDataList.isEmpty() && newHomeAdapter != null) {
            for (int i = 0; i < newHomeDataList.size(); i++) {
                NewHomeBean newHomeBean = newHomeDataList.get(i);
                String id = newHomeBean.getDisplay_type().getId();
                if (id != null && id.equalsIgnoreCase(String.valueOf(59))) {
                    newHomeAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
