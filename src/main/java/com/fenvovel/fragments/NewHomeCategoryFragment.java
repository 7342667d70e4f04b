/*
 * Shows one category's landing page as a scrolling list of home-style blocks fetched from the
 * server. Loading goes through updateCatData, which runs once after the view is laid out, on
 * pull-to-refresh and on a tap of the empty view; it saves the category settings into fields,
 * sends analytics and issues a cacheable GET request. A string response is parsed on a new
 * background thread, a synthetic category block is added to the parsed list, and the result goes
 * back to the UI thread, where a fresh NewHomeAdapter is installed. A network error shows the
 * empty view instead, and a parse failure shows a toast and pops the fragment.
 */
package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.adapter.NewHomeAdapter;
import com.fenvovel.analytics.AdWordsRemarketingTracker;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.bean.EmptyViewBean;
import com.fenvovel.bean.NewHomeBean;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomSwipeToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewHomeCategoryFragment extends Fragment implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {

    /**
     * Category settings are read from the arguments in onCreate and overwritten by each
     * updateCatData call, so later refreshes reuse the latest values.
     */
    private int categoryPosition ;
    private String categoryName;
    private int categoryId ;
    private RecyclerView recyclerView;
    private boolean isComingFromHomeFragment = false;
    private CustomSwipeToRefresh swipeRefreshLayout;
    private LinearLayoutManager layoutManager;
    private View viewNoInternet;
    private ImageView ivIconEmptyView;
    private TextView tvMessageEmptyView, tvTryAgainEmptyView;
    private Activity mActivity;
    /**
     * Defaults that hold when no arguments are given; page also falls back to CAT when its
     * argument fails validation.
     */
    private String page = "CAT";
    private String  mType = "H";
    private String childName;
    /**
     * Set true in onAttach and onDestroyView, and reset to false each time updateCatData starts a
     * load.
     */
    private boolean isTrackingActive=false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        Bundle data = getArguments();
        // Without arguments the fields keep their defaults: type H, page CAT, and zero for both
        // position and id.
        if (data != null) {
             mType = data.getString("type");
             // Position and id arrive as strings and are converted with Utils.parseInt before
             // being stored as ints.
             categoryPosition = Utils.parseInt(data.getString("groupposition"));
             categoryName = data.getString("category");
             categoryId = Utils.parseInt(data.getString("category_id"));
             isComingFromHomeFragment = data.getBoolean("isFromHomeFragment");
             page = Utils.objectValidator(data.getString("page")) ?data.getString("page"):"CAT";
            childName = data.getString("childName");

        }

        try {
            JSONObject json = new JSONObject();
            json.put("category_id", categoryId);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        // pull down to refresh
        swipeRefreshLayout.setOnRefreshListener(this);

        /**
         * Showing Swipe Refresh animation on activity create
         * As animation won't start on onCreate, post runnable is used
         */
        swipeRefreshLayout.post(new SwipeRefreshLayout());
        //Disable the swipe to refresh if the list is not at top
        recyclerView.addOnScrollListener(new MyRecyclerviewScrollListener());
        // The empty view doubles as a retry button, because onClick routes its taps to onRefresh.
        viewNoInternet = view.findViewById(R.id.ll_empty);
        ivIconEmptyView = (ImageView) view.findViewById(R.id.iv_icon_empty_view);
        tvMessageEmptyView = (TextView) view.findViewById(R.id.tv_message_empty_view);
        tvTryAgainEmptyView = (TextView) view.findViewById(R.id.tv_try_again_empty_view);
        viewNoInternet.setOnClickListener(this);
        return view;
    }

    /**
     * Runnable to show swipe to refresh
     */
    class SwipeRefreshLayout implements Runnable {
        /**
         * Runs the first load without the swipe flag. It is posted from onCreateView, so it runs
         * after that method returns, by which time viewNoInternet and the other views are already
         * bound.
         */
        @Override
        public void run() {
            updateCatData(mType,categoryPosition, categoryName,categoryId,false,isComingFromHomeFragment);
        }
    }

    /**
     * Reloads with the stored settings and the swipe flag set to true; taps on the empty view come
     * through here as well.
     */
    @Override
    public void onRefresh() {
       updateCatData(mType,categoryPosition, categoryName, categoryId,true,isComingFromHomeFragment);
    }

    public class MyRecyclerviewScrollListener extends RecyclerView.OnScrollListener{
        /**
         * Pull-to-refresh is enabled only while item 0 is fully visible; when no item is fully
         * visible the position is RecyclerView.NO_POSITION (-1), so the gesture stays disabled.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            //disable swipe-to-refresh if there is scroll on the list
            swipeRefreshLayout.setEnabled(
                    layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    /**
     * Sends a screen view and an AdWords conversion with action_type Category; any exception is
     * logged, so tracking cannot interrupt the load that called it.
     */
    public void trackNewCLPScreen() {
        try {
            GoogleTracker.trackScreen(mActivity, "CategoryList/");
            String slot_name = SharedPrefUtils.getString(getActivity(), Constants.pincodeForZone,"");
            String Z_code=SharedPrefUtils.getString(getActivity(),Constants.currentZoneCode,"0000");
            String location_attr;
            // A saved pincode marks the zone as chosen by hand. For example, zone 0000 with no
            // saved pincode gives 0000|Auto.
            if(slot_name.length() > 0 ){
                location_attr=Z_code+"|Manual";
            }else{
                location_attr=Z_code+"|Auto";
            }
            Map<String, Object> keyList = new HashMap<>();

            // Without a child name, the meta, sub and leaf levels are all the category name. With
            // category A and child B, the sub and leaf levels become A:B and the page name becomes
            // Home:A:B:CLP.
            if(!Utils.objectValidator(childName)) {
                keyList.put("pageName.page", "Home:" + categoryName + ":CLP");
                keyList.put("cat.metaLevProp", categoryName);
                keyList.put("cat.subLevProp", categoryName);
                keyList.put("cat.leafLevProp",categoryName);
                keyList.put("cat.pageType", "CLP:" + categoryName);
                keyList.put("Loc.Attr", location_attr);
                 keyList.put("cat.intcamp", "Campaign-Other");
                if (Utils.objectValidator(categoryId)) {
                    keyList.put("cat.category_id", categoryId);
                }
            }
            else {
                keyList.put("pageName.page","Home:"+categoryName+":"+childName+":CLP");
                keyList.put("cat.metaLevProp",categoryName);
                keyList.put("cat.subLevProp",categoryName+":"+childName);
                keyList.put("cat.leafLevProp",categoryName+":"+childName);
                keyList.put("cat.pageType", "CLP:" + categoryName);
                keyList.put("Loc.Attr",location_attr);
                keyList.put("cat.intcamp", "Campaign-Other");
                if (Utils.objectValidator(categoryId)) {
                    keyList.put("cat.category_id", categoryId);
                }
            }


            Map<String, Object> convMap = new HashMap<>();

            convMap.put("action_type", "Category");

            AdWordsRemarketingTracker.getAdWordsRemarketingTracker(getActivity()).reportWithConversionId(convMap);


        }
        catch (Exception e){
            Logger.log(e);
        }
    }

    /**
     * Stores its arguments in the fields so that later refreshes and the adapter use them, then
     * starts the request; the response arrives in a MyNetworkResponse built with the same swipe
     * flag.
     */
    public void updateCatData(String mtype, int groupPosition, String category, int categoryId, boolean isFromSwipRefresh,boolean isComingFromHomeFragment){
        // Clears the global deal settings in Constants before every category load.
        Constants.DEAL_TYPE="";
        Constants.DEAL_TYPE_URL ="";
        Constants.IS_DEAL = false;
        this.categoryPosition = groupPosition ;
        this.mType=mtype;
        this.categoryName = category ;
        this.categoryId = categoryId;
        this.isComingFromHomeFragment = isComingFromHomeFragment ;
        Logger.e("category id ",categoryId +" " + isComingFromHomeFragment);
        trackNewCLPScreen();
        isTrackingActive=false;
        // Hides the empty view left by an earlier error, so setNoInternetConnectionLayout can show
        // it again; that method only acts when the view is GONE.
        viewNoInternet.setVisibility(View.GONE);
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(true);
            // Only setRefreshing is guarded by the if above, so the request is built and sent
            // every time. With type H, id 12 and no saved zone, the URL ends in
            // H&cat_id=12&sc_z=0000, with the type appended straight after
            // Constants.mobile_page_url.
            String url = Constants.mobile_page_url + mType + "&cat_id=" + categoryId +"&sc_z="+ SharedPrefUtils.getString(getActivity(),Constants.currentZoneCode,"0000");
            MyNetworkResponse myNetworkResponse = new MyNetworkResponse(isFromSwipRefresh);
            NetworkRequest<String> networkRequest = new NetworkRequest<>(mActivity, myNetworkResponse);
            networkRequest.setRequestMethod(Request.Method.GET);
            networkRequest.setIsFromHomeSwipeToRefresh(isFromSwipRefresh);
            // Cached responses are permitted, and the swipe flag is also passed to NetworkRequest.
            networkRequest.setApiCacheAllowed(true);
            networkRequest.execute(url);
    }

    /**
     * Returns a new list and never null: the input is copied and may gain one synthetic block with
     * display type 999, id 134 and the category name as its header. Null or empty input yields a
     * list holding only that block. Input that already contains a block whose display type id is
     * 77 comes back as a plain copy.
     */
    protected List<NewHomeBean> setCategoryDataToList(List<NewHomeBean> newHomeBeanList) {
        List<NewHomeBean> listTemp = new ArrayList<>();
        NewHomeBean tempHomeBean = new NewHomeBean();
        tempHomeBean.setDisplay_type(tempHomeBean.new DisplayType("999", "category Block"));
        tempHomeBean.setId("134");
        tempHomeBean.setAdditional_text("FindFromFile");
        tempHomeBean.setHeader_text(categoryName);
        if(newHomeBeanList==null || newHomeBeanList.isEmpty()){
            listTemp.add(tempHomeBean);
            return listTemp;
        }
        else {
            boolean flagForCategory = false;
            for (int i = 0; i < newHomeBeanList.size(); i++) {
                // Every item must have a display type, or this line throws; on the worker thread
                // that failure ends in the No Product found path.
                if (newHomeBeanList.get(i).getDisplay_type().getId().equals(String.valueOf(77))) {
                    flagForCategory = true;
                    break;
                }
            }
            listTemp.addAll(newHomeBeanList);
            if (!flagForCategory) {
                setPositionOfCategoryTree(listTemp, tempHomeBean);

            }
        }
        return listTemp;
    }

    /**
     * Inserts the block before the first item whose position parses to 5 or more, otherwise at the
     * end. For positions 1, 3, 6, 8 it lands at index 2, ahead of 6. Nothing is added when the
     * category is named Category Cluster, ignoring case.
     */
    private void setPositionOfCategoryTree(List<NewHomeBean> lisTemp, NewHomeBean tempHomeBean) {
        if("Category Cluster".equalsIgnoreCase(categoryName)){
            return;
        }
        // insert the category tree before the first item positioned at 5 or later
        boolean addCategoryTree = false;
        for (int i = 0; i< lisTemp.size(); i++){
            if( Utils.parseInt(lisTemp.get(i).getPosition())>=5){
                lisTemp.add( i ,tempHomeBean);
                addCategoryTree = true;
                break;
            }
        }
        if(!addCategoryTree){
            lisTemp.add(tempHomeBean);
        }
    }

    /**
     * Fills the empty view from CommonUtils.getEmptyViewData and hides the list only while the
     * empty view is GONE, so repeated errors do not redo that work; the spinner is stopped in
     * either case. When no empty-view data comes back, the view is shown with its layout defaults.
     */
    private void setNoInternetConnectionLayout() {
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
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        // The empty view is the only view registered with this listener, so a tap on it retries
        // through onRefresh.
        switch(v.getId()) {
            case R.id.ll_empty:
               onRefresh();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isTrackingActive=true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isTrackingActive=true;
    }

    /**
     * Started once per non-null response. It parses the JSON array, applies the group map from
     * Utils.getGidForHomeAbTesting, adds the category block and posts the result to the UI thread.
     * The category position is captured when the thread is created, not when it runs.
     */
    class MyThreadRunnable extends Thread {
        Activity activity;
        String result;
        boolean isFromSwipeRefresh;
        int categoryPosition;
        MyThreadRunnable(final Activity activity, final String result, final boolean isFromSwipeRefresh,int categoryPosition) {
            this.activity = activity;
            this.result = result;
            this.isFromSwipeRefresh = isFromSwipeRefresh;
            this.categoryPosition = categoryPosition;
        }

        @Override
        public void run() {
            try {
                JSONArray jsonArray = new JSONArray(result);
                Map<String,String> mapAbTesting = Utils.getGidForHomeAbTesting(mActivity);
                List<NewHomeBean> newHomeBeanList = Utils.doParseNewHomeBean(jsonArray, mapAbTesting);
                List<NewHomeBean> listTemp = setCategoryDataToList(newHomeBeanList);
                if(listTemp == null){
                     listTemp = setCategoryDataToList(null);
                }
                int finalCategoryPosition = categoryPosition;
                Map<String, String> finalMapAbTesting = mapAbTesting;
                mActivity.runOnUiThread(new MainThreadRunnable(listTemp,finalCategoryPosition,isFromSwipeRefresh, finalMapAbTesting));
            } catch (Exception e) {
                // Any failure, such as a body that is not a JSON array, shows a toast and pops
                // this fragment; the host activity must be a ShopcluesBaseActivity for the cast to
                // succeed.
                Logger.log(e);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, "No Product found", Toast.LENGTH_SHORT).show();
                        ((ShopcluesBaseActivity) mActivity).popFragment();
                    }
                });

            }
        }
    }



    /**
     * Carries the finished list back to the UI thread, because the RecyclerView and spinner may
     * only be changed there.
     */
    class MainThreadRunnable implements Runnable {
        private List<NewHomeBean> newHomeBeanList;
        private int categoryPosition;
        private boolean isFromSwipeRefresh;
        Map<String, String> mapAbTesting ;
        MainThreadRunnable(List<NewHomeBean> categoryTempNewHomeBeanList, int catPosition, boolean isFromSwipeRefresh, Map<String, String> mapAbTesting){
            this.newHomeBeanList = categoryTempNewHomeBeanList;
            this.categoryPosition = catPosition;
            this.isFromSwipeRefresh = isFromSwipeRefresh;
            this.mapAbTesting = mapAbTesting;

        }

        @Override
        public void run() {
            setRecyclerViewData(newHomeBeanList,isFromSwipeRefresh,categoryPosition, mapAbTesting);
        }
    }
    /**
     * parseData passes the raw body through unchanged, so onResponse receives the JSON text
     * itself.
     */
    private class MyNetworkResponse implements NetworkRequest.ResponseListener<String>{

        private boolean isFromSwipRefresh;

        MyNetworkResponse(boolean isFromSwipeRefresh){
            this.isFromSwipRefresh = isFromSwipeRefresh;
        }
        @Override
        public String parseData(String data) {
            return data;
        }

        @Override
        public void onResponse(String data) {
            // A non-null body is parsed off the UI thread. A null body skips parsing and binds a
            // list holding only the category block directly here, without a worker thread.
            if(data !=null) {
                recyclerView.setVisibility(View.VISIBLE);

                MyThreadRunnable myThreadRunnable = new MyThreadRunnable(mActivity, data, isFromSwipRefresh,categoryPosition);
                myThreadRunnable.start();
            }
            else{
                List<NewHomeBean> listTemp = setCategoryDataToList(null);
                Map<String, String> mapAbTesting = Utils.getGidForHomeAbTesting(mActivity);
                setRecyclerViewData(listTemp,isFromSwipRefresh,categoryPosition, mapAbTesting);
            }
        }

        @Override
        public void onError(VolleyError error) {
            // Any Volley error, not only a lost connection, replaces the list with the empty view.
            setNoInternetConnectionLayout();
        }
    }


    /**
     * Builds a new adapter on every load instead of updating the old one; the adapter also takes
     * categoryName, categoryId, page and isComingFromHomeFragment from the fields. It ends by
     * stopping the spinner that updateCatData started.
     */
    private void setRecyclerViewData( List<NewHomeBean> newHomeBeanList,boolean isFromSwipeRefresh,int categoryPosition, Map<String,String> mapAbTesting) {
        NewHomeAdapter adapter1 = new NewHomeAdapter(mActivity, newHomeBeanList, categoryPosition, isFromSwipeRefresh, categoryName, isComingFromHomeFragment, categoryId, page, false, mapAbTesting);
        recyclerView.setAdapter(adapter1);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter1.notifyDataSetChanged();
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }
}
