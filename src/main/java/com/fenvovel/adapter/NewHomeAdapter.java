/*
 * Renders a home page made of blocks: each NewHomeBean in the list becomes one row, and the
 * block's display type id chooses the row's layout and its nested adapter. Binding a row builds a
 * request URL, either from the block's api_url and api_params or from a shared deals URL plus the
 * block id. It then reuses parsed items cached in dataMap under the block id, or fetches them
 * through NetworkRequest. Responses come back through MyNetworkResponse, are parsed into DealsBean
 * or DynamicProductBean lists and are dispatched by display type to a display method, which fills
 * the holder's header, timer and nested RecyclerView or banner ViewPager. View types equal
 * positions, so each holder stays tied to one block, and the holder's countdown and pager listener
 * are replaced on each rebind.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.adapter.homerecyclerview.BannerViewPagerAdapter;
import com.fenvovel.adapter.homerecyclerview.Category4By4adapter;
import com.fenvovel.adapter.homerecyclerview.CustomRVCLPCategoryAdapter;
import com.fenvovel.adapter.homerecyclerview.CustomRVDynamicProductsCategoryAdapter;
import com.fenvovel.adapter.homerecyclerview.CustomRVNewLaunchCardAdapter;
import com.fenvovel.adapter.homerecyclerview.CustomRVOfferStripBlockAdapter;
import com.fenvovel.adapter.homerecyclerview.CustomRVShopByCategoryAdapter;
import com.fenvovel.adapter.homerecyclerview.CustomRVShopByPriceAdapter;
import com.fenvovel.adapter.homerecyclerview.CustomRVShopTheLookCategoryAdapter;
import com.fenvovel.adapter.homerecyclerview.CustomRVStripsAdapter;
import com.fenvovel.adapter.homerecyclerview.CustomRvTwoByTwoAdapter;
import com.fenvovel.bean.DealsBean;
import com.fenvovel.bean.DynamicProductBean;
import com.fenvovel.bean.NewHomeBean;
import com.fenvovel.helpers.CircularViewPagerHelper;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.CountDownTimerUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * This adapter class creates the views for new home page
 * creates the views based on display type/block type
 * data  of the blocks is fetched by another network api
 */
public class NewHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String EVENT_UPSELLING_HOME = "UpsellingHome";

    /**
     * Block definitions in page order. Position, view type and index into this list are the same
     * number throughout the adapter, so every lookup here uses dealsData.get(position).
     */
    private List<NewHomeBean> dealsData;
    private Activity mActivity;
    private String categoryName;
    private int categoryId;
    private Fragment newHomeFragment;
    /**
     * Holder and position of the most recently displayed display type 34 banner, both written in
     * setDataToAdapter whenever a banner list is dispatched.
     */
    private CustomViewHolder bannerCustomViewHolder;
    private int bannerPosition;
    private boolean isFromHomeFragment;
    /**
     * Forwarded unchanged to every NetworkRequest through setIsFromHomeSwipeToRefresh.
     */
    private boolean isFromSwipRefresh;
    private boolean isCLPCategory;
    private int finalGroupPosition;
    int cluesBucks = 0;
    /**
     * Passed to both Utils parse helpers for every fetched block, so it applies to all blocks on
     * the page alike.
     */
    private boolean trackOutOfStock;
    /**
     * Page and category names are handed to each child adapter and to the shop-the-look image and
     * click calls.
     */
    private String pageName;
    /**
     * Maps a block id to an experiment value that is appended to that block's URL as expNum. May
     * be null, which onBindViewHolder checks before reading it.
     */
    private Map<String, String> mapAbTesting;

    private View adView;
    /**
     * Created once from the activity and reused for every row layout and every banner indicator
     * dot.
     */
    private LayoutInflater inflater;
    /**
     * Parsed child items keyed by block id. It holds DealsBean lists for most blocks and
     * DynamicProductBean lists for types 28 and 68, and a hit lets a rebind skip the network.
     * Blocks that share an id share one entry.
     */
    private Map<String, Object> dataMap;

    /**
     * Keeps the caller's list by reference, so later changes to it must be reported to this
     * adapter by the caller. dataMap starts empty, so a new adapter fetches every block again.
     */
    public NewHomeAdapter(Activity activity, List<NewHomeBean> deals, int grpPosition, boolean isFromSwipe, String categoryname,
                          boolean isComingFromHomeFragment, int catid, String pageName, boolean trackOutOfStock, Map<String, String> mapAbTesting) {
        this.isFromHomeFragment = false;
        this.categoryName = null;
        this.categoryId = 0;
        this.isCLPCategory = false;

        this.trackOutOfStock = trackOutOfStock;
        this.dealsData = deals;
        this.mActivity = activity;
        this.isFromSwipRefresh = isFromSwipe;
        this.isFromHomeFragment = isComingFromHomeFragment;
        this.categoryName = categoryname;
        this.categoryId = catid;
        this.pageName = pageName;
        this.mapAbTesting = mapAbTesting;
        inflater = LayoutInflater.from(mActivity);
        dataMap = new HashMap<>();
    }

    /**
     * viewType is the block's position (see getItemViewType), so the block definition for the new
     * holder is read straight from dealsData by that number.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return getCustomViewHolderView(parent, viewType);
        } catch (Exception e) {
            return getCustomViewHolderView(parent, viewType);
        }
    }

    /**
     * Picks the row layout from the block's display type id, parsed with Utils.parseInt and
     * grouped by layout. Types 34 and 73 get the banner and shop-the-look layouts, 96 its own
     * full-width layout, the promo groups the new_promo layout, and any unlisted id the default
     * layout. The holder gets the raw id string so it can look up the matching child views.
     */
    private CustomViewHolder getCustomViewHolderView(ViewGroup parent, int viewType) {

        View itemLayoutView;
        String displayType = dealsData.get(viewType).getDisplay_type().getId();
        switch (Utils.parseInt(displayType)) {

            case 5:
            case 6:
            case 35:
            case 65:
            case 66:
                itemLayoutView = inflater.inflate(R.layout.layout_recyclerview_full_width, parent, false);
                return new CustomViewHolder(itemLayoutView, displayType);

            case 96:
                itemLayoutView = inflater.inflate(R.layout.layout_recyclerview_full_width_96, parent, false);
                return new CustomViewHolder(itemLayoutView, displayType);

            case 8:
            case 10:
            case 31:
            case 42:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 68:
            case 78:
            case 94:
            case 97:
            case 98:
            case 20:
            case 21:
            case 22:
            case 23:

            case 26:
            case 27:
            case 28:

            case 71:
            case 72:
            case 74:

            case 81:
            case 82:
            case 83:
            case 88:
            case 89:
                itemLayoutView = inflater.inflate(R.layout.layout_recyclerview_full_width, parent, false);
                return new CustomViewHolder(itemLayoutView, displayType);

            case 17:
            case 39:
            case 52:
            case 87:
                itemLayoutView = inflater.inflate(R.layout.layout_recyclerview_new_promo, parent, false);
                return new CustomViewHolder(itemLayoutView, displayType);

            case 14:
            case 15:
            case 16:
                itemLayoutView = inflater.inflate(R.layout.layout_recyclerview_full_width, parent, false);
                return new CustomViewHolder(itemLayoutView, displayType);

            case 2:
            case 3:
            case 4:
                itemLayoutView = inflater.inflate(R.layout.layout_recyclerview_new_promo, parent, false);
                return new CustomViewHolder(itemLayoutView, displayType);
            case 34:
                itemLayoutView = inflater.inflate(R.layout.layout_main_banner_home, parent, false);
                return new CustomViewHolder(itemLayoutView, displayType);

            case 73:
                itemLayoutView = inflater.inflate(R.layout.item_shop_the_look, parent, false);
                return new CustomViewHolder(itemLayoutView, displayType);

            // Unlisted ids, such as 999 and 77, get the default layout, whose holder looks up only
            // ll_main_default.
            default:
                itemLayoutView = inflater.inflate(R.layout.layout_default_recyclerview, parent, false);
                return new CustomViewHolder(itemLayoutView, displayType);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Only CustomViewHolder rows are bound. URL building and loading run on every bind, so
        // scrolling back to a block repeats this work, and only the dataMap cache (for the types
        // that use it) avoids a new request.
        if (holder instanceof CustomViewHolder) {
            final CustomViewHolder customViewHolder = (CustomViewHolder) holder;
            String api_params = dealsData.get(position).getApi_params();
            String api_url = dealsData.get(position).getApi_url();
            StringBuilder strBuilderUrl = new StringBuilder();
            // A block with an api_url gets that URL plus the key parameter and its api_params.
            if (api_url != null && api_url.length() > 0) {
                strBuilderUrl.append(api_url);
                strBuilderUrl
                        .append("?key=")
                        .append("YOUR_API_KEY");

                if (api_params != null && api_params.length() > 0) {

                    // api_params is a comma-separated list of query pairs, and each piece that
                    // passes Utils.objectValidator is added after an ampersand. For example,
                    // api_url …/x with api_params a=1,b=2 gives …/x?key=…&a=1&b=2.
                    String[] param_parts = api_params.split(",");
                    if (param_parts.length > 0) {
                        for (String param_part : param_parts) {
                            if (Utils.objectValidator(param_part)) {
                                strBuilderUrl.append("&").append(param_part);
                            }
                        }
                    }
                }

            } else if (!dealsData.get(position)
                    .getDisplay_type()
                    .getId().equalsIgnoreCase("88")) {
                // Without an api_url, any block except type 88 falls back to the shared deals URL
                // followed directly by its block id. A type 88 block keeps an empty URL, and
                // checkDisplayIdForBlocks never sends it.
                strBuilderUrl.append(Constants.new_deals_url.concat(dealsData.get(position).getId()));

            }

            // When the A/B map holds a valid value for this block id, that value is added as
            // expNum. For example, an entry 12 → 3 adds &expNum=3 to the URL of block 12.
            if (mapAbTesting != null && mapAbTesting.containsKey(dealsData.get(position).getId()) && Utils.objectValidator(mapAbTesting.get(dealsData.get(position).getId()))) {
                strBuilderUrl.append("&expNum=").append(mapAbTesting.get(dealsData.get(position).getId()));
            }


            // From here the display type decides whether the row shows cached items, fetches new
            // ones, or stays as it was inflated.
            checkDisplayIdForBlocks(strBuilderUrl, position, customViewHolder);


        }
    }


    /**
     * Display ids are compared here as exact strings, while the layout and dispatch code parse
     * them to ints. Types 88, 87, 999, 72, 77 and 74 get no data at all and keep their inflated
     * layout.
     */
    private void checkDisplayIdForBlocks(StringBuilder strBuilderUrl, final int position, final CustomViewHolder customViewHolder) {
        String displayId = dealsData.get(position).getDisplay_type().getId();
        switch (displayId) {
            case "88":
            case "87":
            case "999":
            case "72":
            case "77":
            case "74":
                break;
            case "28":
            case "68":
                // Dynamic-product blocks reuse the list cached under their block id, and otherwise
                // fetch with the API cache allowed. The cast is unchecked, so the entry must have
                // been stored by getResultForDynamicProduct.
                List<DynamicProductBean> list = (List<DynamicProductBean>) dataMap.get(dealsData.get(position).getId());
                if (list != null && !list.isEmpty()) {
                    displayDynamicProductCategory(customViewHolder, position, list, Integer.parseInt(displayId));
                } else {
                    networkRequest(strBuilderUrl.toString(), true, position, customViewHolder, "dynamic_pro_cat");
                }
                break;
            case "66":
                // Best-seller, also-bought and trending blocks fetch with the API cache disabled,
                // and their results never go into dataMap, so each bind sends a new request.
                // Trending responses are dropped in parseApiNetworkResponse.
                networkRequest(strBuilderUrl.toString(), false, position, customViewHolder, "best_seller");
                break;
            case "65":
                networkRequest(strBuilderUrl.toString(), false, position, customViewHolder, "also_bought");
                break;
            case "27":
                networkRequest(strBuilderUrl.toString(), false, position, customViewHolder, "trending");
                break;
            default:
                // Every other type reads a DealsBean list stored by getResultForNewDeals, and
                // otherwise fetches it with the cache allowed. A cached list goes straight to
                // setDataToAdapter without the llMain visibility step that a fresh response gets.
                List<DealsBean> list1 = (List<DealsBean>) dataMap.get(dealsData.get(position).getId());
                if (list1 != null && !list1.isEmpty()) {
                    setDataToAdapter(customViewHolder, position, list1);

                } else {
                    networkRequest(strBuilderUrl.toString(), true, position, customViewHolder, "new_deals");
                }
                break;
        }
    }

    /**
     * this method sets the visibility of main layout
     *
     * @param view                 : main parent
     * @param pos                  : position in main group
     * @param isVisible            : true to show false to hide
     */
    private void setMainLayoutVisibility(CustomViewHolder view, int pos, boolean isVisible) {
        // Holders whose layout has no ll_main, such as those built by the default case, leave
        // llMain null, and the call then changes nothing.
        if (view.llMain != null) {
            if (isVisible)
                view.llMain.setVisibility(View.VISIBLE);
            else
                view.llMain.setVisibility(View.GONE);
        }
    }

    /**
     * this method sets the header, sub header and view all
     * text of a block and starts its timer
     *
     * @param view        : view instance
     * @param pos         : position in main group
     * @param fromTimerTV : start Time from which timer start
     * @param toTimerTV   : end Time till which timer count
     */
    private void setHeaderSubHeaderData(final CustomViewHolder view,
                                        final int pos, final String fromTimerTV, final String toTimerTV) {

        // The card is shown on every header bind. Holders whose layout lacks card_view skip this
        // step.
        if (view.cardView != null) {
            view.cardView.setVisibility(View.VISIBLE);
        }

        /** set deals header**/
        try {
            // Each section sits in its own try, so a missing view or null field in one, for
            // example a null view_more_destination, does not stop the other sections or the timer
            // setup below.
            if (Utils.objectValidator(dealsData.get(pos).getHeader_text())) {
                view.tvDealsHeader.setText(dealsData.get(pos).getHeader_text());
                view.tvDealsHeader.setVisibility(View.VISIBLE);
                // The header row is shown or hidden together with its text, so an empty header
                // leaves no blank band.
                view.viewRlHeader.setVisibility(View.VISIBLE);
            } else {
                view.tvDealsHeader.setVisibility(View.GONE);
                view.viewRlHeader.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /** set deals sub header**/
        try {
            if (Utils.objectValidator(dealsData.get(pos).getSub_header_text())) {
                view.tvDealSubHeader.setText(dealsData.get(pos).getSub_header_text());
                view.tvDealSubHeader.setVisibility(View.VISIBLE);
                view.viewRlSubheader.setVisibility(View.VISIBLE);
            } else {
                view.tvDealSubHeader.setVisibility(View.GONE);
                view.viewRlSubheader.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /** set deals view more text**/
        try {
            if (Utils.objectValidator(dealsData.get(pos).getView_more_text())) {
                view.tvViewALL.setText(dealsData.get(pos).getView_more_text());
                view.tvViewALL.setVisibility(View.VISIBLE);
            } else {
                view.tvViewALL.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /** set deals view more OnClick**/
        try {
            // A view-all listener is attached only when the destination id passes objectValidator.
            // Otherwise any listener set by an earlier bind of this holder stays in place.
            if (Utils.objectValidator(dealsData.get(pos).getView_more_destination().getDestination_object_id())) {
                view.tvViewALL.setOnClickListener(onClick(dealsData.get(pos).getView_more_destination().getDestination_object_id()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A countdown left from an earlier bind of this holder is stopped first.
        if (view.dealsTimer != null) {
            view.dealsTimer.cancel();
            view.dealsTimer = null;
        }
        // A new countdown starts only when both timestamps exist. getDealsTimer then also checks
        // the block's timer position and whether the current time falls inside the window.
        if (fromTimerTV != null && toTimerTV != null) {
            getDealsTimer(view, pos, fromTimerTV, toTimerTV);
        }

    }

    /**
     * This method will be called when view all is clicked
     *
     * @param view_more_destination_id destination object id
     */
    public View.OnClickListener onClick(final String view_more_destination_id) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // no action for view all
            }
        };
    }

    /**
     * this method sets the timer to deals
     *
     * @param viewHolder   instance of ViewHolder
     * @param pos          position in Main Group
     * @param fromTimerVal: start Time from which timer start
     * @param toTimerVal   : end Time till which timer count
     */
    private void getDealsTimer(final CustomViewHolder viewHolder, int pos, final String fromTimerVal, final String toTimerVal) {
        try {
            // The timer runs only for blocks whose time_based_banner_position equals the string 2,
            // ignoring case. For other blocks tvTimer keeps whatever visibility it had.
            String timerPos = dealsData.get(pos).getTime_based_banner_position();
            if (timerPos != null && "2".equalsIgnoreCase(timerPos)) {
                // fromTimerTime is the time since the start and toTimerTime the time until the
                // end, both in milliseconds via CountDownTimerUtils.dateToMillis. Both must be
                // positive, so now must lie strictly inside the window. Example: start 10:00, end
                // 12:00 and now 11:00 give 3,600,000 each, and a one-hour countdown starts.
                long fromTimerTime = (System.currentTimeMillis()) - CountDownTimerUtils.dateToMillis(fromTimerVal);
                long toTimerTime = CountDownTimerUtils.dateToMillis(toTimerVal) - System.currentTimeMillis();
                if (toTimerTime > 0 && fromTimerTime > 0) {
                    // if time is expired then dont show.
                    viewHolder.dealsTimer = new CounterClass(toTimerTime, 1000, viewHolder.tvTimer).start();
                    viewHolder.tvTimer.setVisibility(View.VISIBLE);
                    if (viewHolder.tvViewALL.getVisibility() == View.VISIBLE) {
                        viewHolder.tvViewALL.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.tvTimer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Date parsing or view failures are logged, and the holder's timer stays unset.
            Logger.log(e);
        }
    }


    /**
     * returns total count of blocks
     */
    @Override
    public int getItemCount() {
        // One row per block definition, including blocks that end up showing no data.
        return dealsData.size();
    }


    /**
     * this method sends the Network request
     * to fetch data of the block
     * its a generic network request
     *
     * @param apiUrl          : url for the block data
     * @param showCacheAPi    is true if you want
     *                        to show the data from cache
     *                        false if you dont
     * @param pos             : position in main group
     * @param customViewHolde : holder's instance for ui updation
     * @param hitUrlType      : type of request to be made
     */
    private void networkRequest(final String apiUrl, final boolean showCacheAPi,
                                final int pos, final CustomViewHolder customViewHolde, final String hitUrlType) {

        // The listener captures this holder and position, and the response is applied to them when
        // it arrives. Because view types equal positions, the holder can only have been rebound to
        // the same block in the meantime.
        NetworkRequest<String> networkRequest = new NetworkRequest<String>(mActivity,
                new MyNetworkResponse(customViewHolde, pos, hitUrlType));
        networkRequest.setRequestMethod(Request.Method.GET);
        networkRequest.setIsFromHomeSwipeToRefresh(isFromSwipRefresh);
        // showCacheAPi only toggles setApiCacheAllowed; the swipe-refresh flag always comes from
        // the constructor.
        networkRequest.setApiCacheAllowed(showCacheAPi);
        networkRequest.execute(apiUrl);
    }


    /**
     * Carries the holder, block position and request type through a NetworkRequest so that
     * parseApiNetworkResponse can route the body when it returns.
     */
    private class MyNetworkResponse implements NetworkRequest.ResponseListener<String> {

        private CustomViewHolder customViewHolder;
        private int pos;
        private String hitUrlType;

        MyNetworkResponse(final CustomViewHolder customViewHolde, final int pos, final String hitUrlType) {
            this.customViewHolder = customViewHolde;
            this.pos = pos;
            this.hitUrlType = hitUrlType;
        }

        @Override
        public String parseData(String result) {
            // The body is passed on unchanged; JSON parsing happens in the getResultFor methods.
            return result;
        }

        @Override
        public void onResponse(String result) {
            parseApiNetworkResponse(result, customViewHolder, pos, hitUrlType);
        }

        /**
         * Failures are ignored, so the row keeps whatever it showed before the request.
         */
        @Override
        public void onError(VolleyError error) {
        }

    }


    /**
     * Routes a response body by the request type chosen in checkDisplayIdForBlocks. A null body,
     * or the trending type, changes nothing.
     */
    private void parseApiNetworkResponse(final String result, final CustomViewHolder customViewHolder, final int pos, final String hitUrlType) {
        if (result != null) {
            switch (hitUrlType) {

                case "trending":
                    break;
                case "dynamic_pro_cat":
                    getResultForDynamicProduct(result, customViewHolder, pos);
                    break;

                case "best_seller":
                    getResultForAlsoBought(result, customViewHolder, pos, "BEST_SELLER");
                    break;
                case "also_bought":
                    getResultForAlsoBought(result, customViewHolder, pos, "ALSO_BOUGHT");
                    break;
                // new_deals is the only type whose result reaches setDataToAdapter and its
                // per-display-type dispatch.
                case "new_deals":
                    getResultForNewDeals(result, customViewHolder, pos);
            }
        }
    }

    /**
     * this method parses the network result for dynamic products
     *
     * @param result         : result to be parsed
     * @param customViewHolder :  ui updation
     * @param pos            : position in main group
     */
    private void getResultForDynamicProduct(final String result, final CustomViewHolder customViewHolder, final int pos) {
        try {
            // The body must be a JSON array. A parse failure, or any exception while the list is
            // displayed, is swallowed and nothing is cached.
            JSONArray jsonArrayData = new JSONArray(result);
            List<DynamicProductBean> dataList = Utils.doParseDynamicProducts(jsonArrayData, trackOutOfStock);

            // Only a non-empty list is shown and then cached under the block id, so an empty
            // response leads to another fetch on the next bind.
            if (Utils.objectValidator(dataList) && !dataList.isEmpty()) {
                // Integer.parseInt throws on a non-numeric display id, and the catch below then
                // drops the whole response.
                displayDynamicProductCategory(customViewHolder, pos, dataList, Integer.parseInt(dealsData.get(pos)
                        .getDisplay_type().getId()));
                dataMap.put(dealsData.get(pos).getId(), dataList);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * this method parses the network result for new Deals
     *
     * @param result         : result to be parsed
     * @param customViewHolder :  ui updation
     * @param pos            : position in main group
     */
    private void getResultForNewDeals(final String result, final CustomViewHolder customViewHolder, final int pos) {
        try {
            JSONArray jsonArrayData = new JSONArray(result);
            // Parses the array into DealsBean items. Any exception from parsing, dispatch or
            // caching is logged.
            List<DealsBean> dataList = Utils.doParseNewDeals(jsonArrayData, trackOutOfStock);

            if (Utils.objectValidator(dataList) && !dataList.isEmpty()) {
                // The main layout is shown before dispatch. The list is cached only if
                // setDataToAdapter returns without throwing; for type 71, which returns after
                // starting its thread, that is always the case.
                setMainLayoutVisibility(customViewHolder, pos, true);
                setDataToAdapter(customViewHolder, pos, dataList);
                dataMap.put(dealsData.get(pos).getId(), dataList);
            }

        } catch (Exception e) {
            Logger.log(e);
        }


    }

    /**
     * this method parses the network result for otherBlock data
     *
     * @param result         : result tO be parsed
     * @param customViewHolder :  ui updation
     * @param pos            : position in main group
     * @param hitUrlType     : type of request which response is there.
     */
    private void getResultForAlsoBought(final String result, final CustomViewHolder customViewHolder, final int pos, final String hitUrlType) {
        try {
            // Best-seller and also-bought bodies use the same dynamic-product parser as types 28
            // and 68 but are shown without caching. There is no objectValidator check here, so a
            // null list throws and is logged.
            List<DynamicProductBean> dataList = Utils.doParseDynamicProducts(new JSONArray(result), trackOutOfStock);
            if (!dataList.isEmpty()) {
                displayDynamicProductCategory(customViewHolder, pos, dataList, Utils.parseInt(dealsData.get(pos)
                        .getDisplay_type().getId()));
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }


    /**
     * this method sets the data to adapter
     * based on the display type of the block
     *
     * @param viewHolder           : ui instance for updation in MainList
     * @param groupPosition        : position in main group
     * @param arraylist            : data / list to be attacj to recyclerview
     */
    private void setDataToAdapter(final CustomViewHolder viewHolder, final int groupPosition, final List<DealsBean> arraylist) {

        // Dispatches a non-empty DealsBean list to the display method for the block's type.
        // Several types share a method and pass their own id as the layout constant. Types with no
        // case here, such as 14 or 31, get no content.
        switch (Utils.parseInt(dealsData.get(groupPosition).getDisplay_type().getId())) {

            case 2:
                displayStripMedium(viewHolder, groupPosition, 2, arraylist);
                break;

            case 3:
                displayStripMedium(viewHolder, groupPosition, 3, arraylist);
                break;

            case 4:
                displayStripMedium(viewHolder, groupPosition, 4, arraylist);
                break;

            case 34:
                // Records the last banner block's position and holder in adapter-wide fields
                // before drawing it.
                bannerPosition = groupPosition;
                bannerCustomViewHolder = viewHolder;
                displayTopBannerData(viewHolder, groupPosition, arraylist);
                break;

            case 5:
                displayShopByCategory(viewHolder, groupPosition, arraylist, 5);
                break;

            case 6:
                displayShopByCategory(viewHolder, groupPosition, arraylist, 6);
                break;


            case 8:
                displayAppOnlyOffers(viewHolder, groupPosition, arraylist, 8);
                break;

            case 10:
                displayOfferStripBlock(viewHolder, groupPosition, arraylist, 10);
                break;

            case 17:
                displayStripMedium(viewHolder, groupPosition, 17, arraylist);
                break;

            case 15:
                displayShopByCategory(viewHolder, groupPosition, arraylist, 15);
                break;

            case 21:
                displayNewLaunches(viewHolder, groupPosition, arraylist, 21);
                break;

            case 23:
                displayStripMedium2x2(viewHolder, groupPosition, arraylist, 23);
                break;
            case 20:
                displayTwoByTwo(viewHolder, groupPosition, arraylist, 20);
                break;
            case 26:
                displayCategoryCluster(viewHolder, groupPosition, arraylist, 26);
                break;
            case 16:
                displayShopByCategory(viewHolder, groupPosition, arraylist, 16);
                break;
            case 22:
                displayShopByCategory(viewHolder, groupPosition, arraylist, 22);
                break;


            case 35:
                // Type 35 is passed on as layout constant 95, and type 42 below as 195, instead of
                // its own id.
                displayShopByCategory(viewHolder, groupPosition, arraylist, 95);
                break;

            case 39:
                displayStripMedium(viewHolder, groupPosition, 39, arraylist);
                break;
            case 52:
                displayNewPromo(viewHolder, groupPosition, arraylist, 52);
                break;

            case 53:
                displayShopByPrice(viewHolder, groupPosition, arraylist, 53);
                break;

            case 96:
                displayShopByCategory(viewHolder, groupPosition, arraylist, 96);
                break;

            case 97:
                displayShopByCategory(viewHolder, groupPosition, arraylist, 97);

                break;

            case 98:
                displayShopByCategory(viewHolder, groupPosition, arraylist, 98);
                break;
            case 42:
                displayShopByCategory(viewHolder, groupPosition, arraylist, 195);
                break;
            case 55:
                displayShopByPrice(viewHolder, groupPosition, arraylist, 55);
                break;
            case 56:
                displayCLPCategory(viewHolder, groupPosition, arraylist, 56);
                break;
            case 94:
                displayShopByCategory(viewHolder, groupPosition, arraylist, 94);
                break;
            case 89:
                displayShopByPrice(viewHolder, groupPosition, arraylist, 89);
                break;
            case 73:
                displayShoptheLook(viewHolder, groupPosition, arraylist, 73);
                break;
            case 71:
                // Type 71 builds its collapsed and expanded lists on a separate thread and then
                // binds on the UI thread through Category4By4Runnable.
                Category4By4Thread listExpandable = new Category4By4Thread(mActivity, arraylist, viewHolder, groupPosition);
                listExpandable.start();
                break;
            default:
                break;
        }


    }

    /**
     * this method displays the top banners in horizontal manner i.e
     * viewpager mode
     *
     * @param viewHolder    : view instance
     * @param position      : position in the main list
     * @param list : data to be set to adapter
     */
    private void displayTopBannerData(final CustomViewHolder viewHolder, final int position, final List<DealsBean> list) {

        // The pager gets the block width and a height of width / 2.12, truncated. A width of 1080
        // px gives 509 px.
        int screenWidth = CommonUtils.getHomePageBlockWidth(mActivity, 1);
        int exactImageHeightSmall = (int) (screenWidth / 2.12);

        viewHolder.viewpager.getLayoutParams().width = screenWidth;
        viewHolder.viewpager.getLayoutParams().height = exactImageHeightSmall;
        Logger.d("screenwidthindp :   height ", String.valueOf(screenWidth) + "    :    " + exactImageHeightSmall);
        //for giving margin of 10 in horizontal scroll for banner
        screenWidth = screenWidth - Utils.getPixelsFromDP(mActivity, 10);
        // Pages are then sized 10 dp narrower than the pager, with the same ratio. If 10 dp were
        // 30 px, pages would get 1050 × 495.
        exactImageHeightSmall = (int) (screenWidth / 2.12);
        Logger.d("screenwidthindp after padding  :   height ", String.valueOf(screenWidth) + "    :    " + exactImageHeightSmall);

        BannerViewPagerAdapter mCustomPagerAdapter = new BannerViewPagerAdapter(mActivity, list,
                position, dealsData.get(position).getTitle(), pageName, categoryName, screenWidth, exactImageHeightSmall);
        viewHolder.viewpager.setAdapter(mCustomPagerAdapter);
        // Keeps two pages on each side of the current one alive. With clipToPadding off,
        // neighbouring pages can draw into the pager's padding.
        viewHolder.viewpager.setOffscreenPageLimit(2);
        viewHolder.viewpager.setClipToPadding(false);

        // Without this removal a rebind would stack listeners on the same pager. The old helper is
        // removed, and the new one is added and stored on the holder.
        if (viewHolder.pagerHelper != null) {
            viewHolder.viewpager.removeOnPageChangeListener(viewHolder.pagerHelper);
        }
        // CircularViewPagerHelper sits between the pager and the dot listener built by
        // createOnPageChangeListener, which is given the banner count.
        CircularViewPagerHelper mHelper = new CircularViewPagerHelper(viewHolder.viewpager);
        mHelper.setOnPageChangeListener(createOnPageChangeListener(viewHolder, list.size()));
        viewHolder.viewpager.addOnPageChangeListener(mHelper);
        viewHolder.pagerHelper = mHelper;


        // Clears the dots from the previous bind, then inflates one dot per banner with the first
        // one selected. A single banner hides the indicator row.
        if (viewHolder.llViewPagerIndicator != null) {
            viewHolder.llViewPagerIndicator.removeAllViews();
        }
        for (int pageposition = 0; pageposition < list.size(); pageposition++) {

            if (pageposition == 0) {
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                viewHolder.llViewPagerIndicator.addView(inflater.inflate(R.layout.selected_view_pager_indicator,
                        viewHolder.llViewPagerIndicator, false), pageposition);
            } else {
                viewHolder.llViewPagerIndicator.addView(inflater.inflate(R.layout.unselected_view_pager_indicator,
                        viewHolder.llViewPagerIndicator, false), pageposition);
            }


        }
        if (list.size() == 1) {
            viewHolder.llViewPagerIndicator.setVisibility(View.GONE);
        }

    }

    /**
     * this method creates the listener for onpagechangewithoutgap
     * and adds dots to viewpager
     *
     * @param viewHolder    : view instance
     * @param sizeOfPager   : size of viewpager to add dots
     */
    private ViewPager.OnPageChangeListener createOnPageChangeListener(final CustomViewHolder viewHolder, final int sizeOfPager) {
        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int index) {
                // Rebuilds every dot on each selection and marks the one whose position equals the
                // index reported through the helper. sizeOfPager is the banner count captured at
                // bind time.
                viewHolder.llViewPagerIndicator.removeAllViews();
                for (int pageposition = 0; pageposition < sizeOfPager; pageposition++) {

                    if (pageposition == index) {
                        viewHolder.llViewPagerIndicator.addView(inflater.inflate(R.layout.selected_view_pager_indicator,
                                viewHolder.llViewPagerIndicator, false), pageposition);
                    } else {
                        viewHolder.llViewPagerIndicator.addView(inflater.inflate(R.layout.unselected_view_pager_indicator,
                                viewHolder.llViewPagerIndicator, false), pageposition);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        };
    }

    /**
     * this method represents view for block
     * display type 2 / 3 / 4 / 17 / 39
     *
     * @param viewHolder     : view instance
     * @param position       : position of group
     * @param stripLayoutVal : layout type idetify for adapter
     * @param list   : data of chhild
     */
    private void displayStripMedium(final CustomViewHolder viewHolder, final int position,
                                    final int stripLayoutVal, final List<DealsBean> list) {
        // Strip blocks show llMain but never call setHeaderSubHeaderData, so no header text,
        // view-all text or timer is set for them.
        setMainLayoutVisibility(viewHolder, position, true);

        CustomRVStripsAdapter customRVStripsAdapter = new CustomRVStripsAdapter(mActivity,
                list, stripLayoutVal, position, dealsData.get(position).getTitle(), categoryName, pageName);
        Utils.setRecyclerViewLayoutManager(mActivity, viewHolder.recyclerView, CommonUtils.LayoutManagerType.HORIZONTAL);
        viewHolder.recyclerView.setAdapter(customRVStripsAdapter);
        // A new child adapter is built on every bind, and the horizontal layout manager is applied
        // again each time.
        customRVStripsAdapter.notifyDataSetChanged();
    }

    /**
     * this method represents view for block
     * display type  5 / 6 /15 /16 / 22 / 95 / 96 / 97 / 98
     *
     * @param viewHolder     : view instance
     * @param position       : position of group
     * @param list   :  child Data
     * @param adapType       : layout type idetify for adapter
     */
    private void displayShopByCategory(final CustomViewHolder viewHolder, int position, List<DealsBean> list, int adapType) {
        // Requires a non-empty list, because the first item's from and to timestamps drive the
        // block timer. Both paths into setDataToAdapter check this before dispatch.
        setHeaderSubHeaderData(viewHolder, position, list.get(0).getFrom_timestamp(), list.get(0).getTo_timestamp());
        CustomRVShopByCategoryAdapter shopByCategoryAdapter = new CustomRVShopByCategoryAdapter(
                mActivity, list, adapType, position, dealsData.get(position).getTitle(), categoryName, pageName);

        // Type 96 stacks vertically, matching its own layout and holder setup; every other type
        // routed here scrolls horizontally.
        if (adapType == 96) {
            Utils.setRecyclerViewLayoutManager(mActivity, viewHolder.recyclerView, CommonUtils.LayoutManagerType.VERTICAL);
        } else
            Utils.setRecyclerViewLayoutManager(mActivity, viewHolder.recyclerView, CommonUtils.LayoutManagerType.HORIZONTAL);

        viewHolder.recyclerView.setAdapter(shopByCategoryAdapter);
        shopByCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * view for display type of shop the look (73)
     *
     * @param holder         : view instance
     * @param position       : position of group in main list
     * @param list   : data of child
     * @param adapType       : type of adapter to be set
     */
    private void displayShoptheLook(final CustomViewHolder holder, int position, List<DealsBean> list, int adapType) {

        // The first item supplies the hero image and its click target, and items from index 1 on
        // fill the carousel. With five items, item 0 is the image and four go to the carousel.
        setHeaderSubHeaderData(holder, position, list.get(0).getFrom_timestamp(), list.get(0).getTo_timestamp());
        try {
            ((HomeActivity) mActivity).imageLoaderDisplayImage(list.get(0)
                    .getBanner_url(), holder.mainImageView, "", pageName, categoryName, holder.imageDefault, null);
            holder.mainImageView.setOnClickListener(((HomeActivity) mActivity).onClick(list.get(0).getObject_type(),
                    list.get(0).getObject_id(), list.get(0).getLinkURL(mActivity), 0, "", 0, list.get(0).getTitle(),
                    categoryName, pageName, list.get(0).getProductZone()));
        } catch (Exception ignored) {
        }

        CustomRVShopTheLookCategoryAdapter customRVShopTheLookCategoryAdapter = new CustomRVShopTheLookCategoryAdapter(mActivity,
                list.subList(1, list.size()), adapType);
        Utils.setRecyclerViewLayoutManager(mActivity, holder.recyclerView, CommonUtils.LayoutManagerType.HORIZONTAL);
        holder.recyclerView.setAdapter(customRVShopTheLookCategoryAdapter);
        customRVShopTheLookCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * this method sets the data to adapter for display type 20
     *
     * @param viewHolder     : view instance
     * @param position       : position in main group
     * @param list   : data of child
     * @param adapType       : layout type idetify for adapter
     */
    private void displayTwoByTwo(final CustomViewHolder viewHolder, int position, List<DealsBean> list, int adapType) {
        // The layout manager must be set here, because the type 20 holder sets none in its
        // constructor.
        setHeaderSubHeaderData(viewHolder, position, list.get(0).getFrom_timestamp(), list.get(0).getTo_timestamp());
        CustomRvTwoByTwoAdapter twoByTwoAdapter = new CustomRvTwoByTwoAdapter(mActivity,
                list, adapType, position, dealsData.get(position).getTitle(), categoryName, pageName);
        CommonUtils.setRecyclerViewLayoutManager(mActivity, viewHolder.recyclerView, CommonUtils.LayoutManagerType.VERTICAL);
        viewHolder.recyclerView.setAdapter(twoByTwoAdapter);
        twoByTwoAdapter.notifyDataSetChanged();
    }

    /**
     * this method sets the data to adapter for dynamic products
     * display type 28 / 68
     *
     * @param viewHolder      : view instance
     * @param position        :  position in main group
     * @param list    : data of child
     * @param adapType        : type of adapter to be set
     */
    private void displayDynamicProductCategory(final CustomViewHolder viewHolder, int position, List<DynamicProductBean> list, int adapType) {
        // Used for types 28 and 68 from cache or fetch, and for 65 and 66 through
        // getResultForAlsoBought. The layout constant is the parsed display type.
        setMainLayoutVisibility(viewHolder, position, true);

        setHeaderSubHeaderData(viewHolder, position, list.get(0).getFrom_timestamp(), list.get(0).getTo_timestamp());

        CustomRVDynamicProductsCategoryAdapter customRVDynamicProductsCategoryAdapter = new CustomRVDynamicProductsCategoryAdapter(mActivity,
                list, adapType, position, dealsData.get(position).getTitle(), categoryName, pageName);
        Utils.setRecyclerViewLayoutManager(mActivity, viewHolder.recyclerView, CommonUtils.LayoutManagerType.HORIZONTAL);
        viewHolder.recyclerView.setAdapter(customRVDynamicProductsCategoryAdapter);
        customRVDynamicProductsCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * this method displays the shop by price blocks
     * display type 53 / 55 / 89
     *
     * @param mainParentViewHolder : view instance
     * @param position             : position in the main group
     * @param dealBeanList         : data of blocks
     * @param layoutConstant       : type of adapter to set
     */
    private void displayShopByPrice(CustomViewHolder mainParentViewHolder, int position, List<DealsBean> dealBeanList, int layoutConstant) {
        // Types 53, 55 and 89 each pass their own id as the layout constant for the price adapter.
        setHeaderSubHeaderData(mainParentViewHolder, position, dealBeanList.get(0).getFrom_timestamp(), dealBeanList.get(0).getTo_timestamp());
        CustomRVShopByPriceAdapter shopByPriceListAdapter = new CustomRVShopByPriceAdapter(mActivity,
                dealBeanList, layoutConstant, position, dealsData.get(position).getTitle(), categoryName, pageName);
        CommonUtils.setRecyclerViewLayoutManager(mActivity, mainParentViewHolder.recyclerView, CommonUtils.LayoutManagerType.HORIZONTAL);
        mainParentViewHolder.recyclerView.setAdapter(shopByPriceListAdapter);
        shopByPriceListAdapter.notifyDataSetChanged();
    }

    /**
     * this method represents version for block display type 8
     * app only offers
     *
     * @param viewHolder     : view instance
     * @param childPosition  : position in main group
     * @param list : data of child
     * @param adapType       : layout type idetify for adapter
     */
    private void displayAppOnlyOffers(final CustomViewHolder viewHolder, int childPosition, List<DealsBean> list, int adapType) {
        // Type 8 is drawn exactly like a shop-by-category block, with 8 as the layout constant.
        displayShopByCategory(viewHolder, childPosition, list, adapType);
    }

    /**
     * this method represents version for block display type 10
     * offer strip
     *
     * @param viewHolder     : view instance
     * @param childPosition  : position in main group
     * @param list : data of child
     * @param adapType       : layout type idetify for adapter
     */
    private void displayOfferStripBlock(final CustomViewHolder viewHolder, int childPosition, List<DealsBean> list, int adapType) {
        // Offer strips get the full header, sub header and timer handling, then a horizontal row.
        setHeaderSubHeaderData(viewHolder, childPosition, list.get(0).getFrom_timestamp(), list.get(0).getTo_timestamp());
        CustomRVOfferStripBlockAdapter offerStripBlockAdapter = new CustomRVOfferStripBlockAdapter(mActivity,
                list, adapType, childPosition, dealsData.get(childPosition).getTitle(), categoryName, pageName);
        Utils.setRecyclerViewLayoutManager(mActivity, viewHolder.recyclerView, CommonUtils.LayoutManagerType.HORIZONTAL);
        viewHolder.recyclerView.setAdapter(offerStripBlockAdapter);
        offerStripBlockAdapter.notifyDataSetChanged();
    }

    /**
     * this method represents version for block display type 21
     * new launches
     *
     * @param viewHolder     : view instance
     * @param position       : position in main group
     * @param list : data of child
     * @param adapType       : layout type idetify for adapter
     */
    private void displayNewLaunches(final CustomViewHolder viewHolder, int position, List<DealsBean> list, int adapType) {
        // Used directly for type 21 and, through the two delegates below, for types 26 and 23.
        setHeaderSubHeaderData(viewHolder, position, list.get(0).getFrom_timestamp(), list.get(0).getTo_timestamp());
        CustomRVNewLaunchCardAdapter newLaunchCardAdapter = new CustomRVNewLaunchCardAdapter(mActivity,
                list, adapType, position, dealsData.get(position).getTitle(), categoryName, pageName);
        // Each row of cards spans the block's width, so the rows stack vertically.
        CommonUtils.setRecyclerViewLayoutManager(mActivity, viewHolder.recyclerView, CommonUtils.LayoutManagerType.VERTICAL);
        viewHolder.recyclerView.setAdapter(newLaunchCardAdapter);
        newLaunchCardAdapter.notifyDataSetChanged();
    }


    /**
     * this method represents version for block display type 52
     *
     * @param viewHolder     : view instance
     * @param pos            : position in main group
     * @param list : data of child
     * @param adapType       : layout type idetify for adapter
     */
    private void displayNewPromo(final CustomViewHolder viewHolder, int pos, List<DealsBean> list, int adapType) {
        // Type 52 takes the strip path, so it shows llMain and skips the header and timer.
        displayStripMedium(viewHolder, pos, adapType, list);
    }


    /**
     * this method represents version for block display type 26
     * category cluster
     *
     * @param viewHolder     : view instance
     * @param childPosition  : position in main group
     * @param list : data of child
     * @param adapType       : layout type idetify for adapter
     */
    private void displayCategoryCluster(final CustomViewHolder viewHolder, int childPosition, List<DealsBean> list, int adapType) {
        // Type 26 reuses the new-launch card path and its vertical layout, with 26 as the layout
        // constant.
        displayNewLaunches(viewHolder, childPosition, list, adapType);
    }

    /**
     * this method represents version for block display type 23
     *
     * @param viewHolder     : view instance
     * @param childPosition  : position in main group
     * @param list : data of child
     * @param adapType       : layout type idetify for adapter
     */
    private void displayStripMedium2x2(final CustomViewHolder viewHolder, int childPosition, List<DealsBean> list, int adapType) {
        // Type 23 also reuses the new-launch card path, with 23 as the layout constant.
        displayNewLaunches(viewHolder, childPosition, list, adapType);
    }

    /**
     * display view for recently viewed items
     *
     * @param viewHolder    : view instance
     * @param position      : position in main group
     * @param layoutConstant
     */
    private void displayRecentlyViewItems(final CustomViewHolder viewHolder, int position, int layoutConstant) {
    }

    /**
     * this method displays the data related
     * to category list blocks i.e diaplay
     * type 56
     *
     * @param viewHolder     : view instance
     * @param position      : position in main group
     * @param list  : data of child
     * @param adapType       : type of adapter to set
     */
    private void displayCLPCategory(final CustomViewHolder viewHolder, int position, List<DealsBean> list, int adapType) {
        // The category-list header skips the sub header and timer. The casts require ll_main to be
        // a LinearLayout and rl_header a RelativeLayout in this block's layout, or a
        // ClassCastException is thrown.
        setHeaderCategoryList(viewHolder.tvDealsHeader, position, viewHolder.tvViewALL, String.valueOf(adapType),
                (LinearLayout) viewHolder.llMain, (RelativeLayout) viewHolder.viewRlHeader);
        CustomRVCLPCategoryAdapter clpCategoryAdapter = new CustomRVCLPCategoryAdapter(mActivity,
                list, adapType, position, dealsData.get(position).getTitle(), categoryName, pageName);
        // Each row of four categories spans the block's width, so the rows stack vertically.
        CommonUtils.setRecyclerViewLayoutManager(mActivity, viewHolder.recyclerView, CommonUtils.LayoutManagerType.VERTICAL);
        viewHolder.recyclerView.setAdapter(clpCategoryAdapter);
        clpCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * display type 71
     *
     * @param viewHolder         : view instance
     * @param position           : position in main group
     * @param listBeanCategoryCollapse
     * @param listBeanCategoryExpandedV2
     * @param layoutConstant
     */
    private void displayCategory4By4Block(final CustomViewHolder viewHolder, final int position,
                                          final List<DealsBean> listBeanCategoryCollapse, final List<DealsBean> listBeanCategoryExpandedV2, final int layoutConstant) {
        // Runs on the UI thread from Category4By4Runnable, with the layout constant that runnable
        // passes.
        setHeaderCategoryList(viewHolder.tvDealsHeader, position, viewHolder.tvViewALL, String.valueOf(layoutConstant),
                (LinearLayout) viewHolder.llMain, (RelativeLayout) viewHolder.viewRlHeader);
        // The block starts collapsed; its expand tile swaps in an adapter with the expanded list.
        Category4By4adapter category4By4adapter = new Category4By4adapter(mActivity, layoutConstant, position,
                dealsData.get(position).getTitle(), categoryName, pageName, listBeanCategoryExpandedV2, listBeanCategoryCollapse,
                viewHolder.recyclerView, false);
        CommonUtils.setRecyclerViewLayoutManager(mActivity, viewHolder.recyclerView, CommonUtils.LayoutManagerType.VERTICAL);
        viewHolder.recyclerView.setAdapter(category4By4adapter);
        category4By4adapter.notifyDataSetChanged();
    }

    /**
     * this method sets data to header of the category list block
     *
     * @param tvCategoryName  : header textview
     * @param position        : position in main group
     * @param tvCategoryViewALL     : text view
     * @param type            : type of data
     * @param llList :        : main view to set the visibilty
     * @param rlCategoryHeader
     */
    private void setHeaderCategoryList(final TextView tvCategoryName, final int position, final TextView tvCategoryViewALL,
                                       final String type, final LinearLayout llList, final RelativeLayout rlCategoryHeader) {
        // The list's main layout is always made visible. Unlike setHeaderSubHeaderData there is no
        // try here, so a null header or view-all view throws.
        llList.setVisibility(View.VISIBLE);
        if (Utils.objectValidator(dealsData.get(position).getHeader_text())) {
            tvCategoryName.setText(dealsData.get(position).getHeader_text());
            rlCategoryHeader.setVisibility(View.VISIBLE);
        } else {
            rlCategoryHeader.setVisibility(View.GONE);
        }
        if (Utils.objectValidator(dealsData.get(position).getView_more_text())) {
            tvCategoryViewALL.setText(dealsData.get(position).getView_more_text());
            tvCategoryViewALL.setVisibility(View.VISIBLE);
        } else {
            tvCategoryViewALL.setVisibility(View.GONE);
        }
    }


    /**
     * returns the position as view type, so that
     * onCreateViewHolder can look up the block by position
     *
     * @param position : position of blocks
     */
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only recycles a holder back into the
        // same position. That keeps the holder's type-specific views valid and lets dealsTimer and
        // pagerHelper be cleaned up on rebind.
        return position;
    }

    /**
     * Holds the child views one block type needs. Fields not looked up for that type stay null, so
     * each display method must only be used with holders of the types it expects.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDealsHeader;
        public TextView tvDealSubHeader;
        private TextView tvTimer;
        private ViewPager viewpager;
        private RecyclerView recyclerView;
        private TextView tvViewALL;
        public View viewRlHeader;
        public View viewRlSubheader;
        private LinearLayout llViewPagerIndicator;
        public LinearLayout llMainDefault;
        private View llMain;


        private CardView cardView;
        private ImageView mainImageView;
        private ImageView imageDefault;
        /**
         * The running countdown, cancelled and cleared at the start of each header bind.
         */
        private CountDownTimer dealsTimer;
        /**
         * The pager listener added last, removed before a rebind adds a new one.
         */
        private CircularViewPagerHelper pagerHelper;


        public CustomViewHolder(View itemLayoutView, String displayType) {
            super(itemLayoutView);

            // Looks up views by the same display id that chose the layout, so a type's case group
            // here must match the ids in that layout.
            switch (Utils.parseInt(displayType)) {

                case 5:
                case 6:
                case 35:
                case 65:
                case 66:
                    recyclerView = (RecyclerView) itemLayoutView.findViewById(R.id.customRecyclerView);
                    // A horizontal manager is set up front; display methods set a manager again on
                    // each bind and may make it vertical.
                    Utils.setRecyclerViewLayoutManager(mActivity, recyclerView, CommonUtils.LayoutManagerType.HORIZONTAL);
                    llMain = itemLayoutView.findViewById(R.id.ll_main);
                    cardView = (CardView) itemLayoutView.findViewById(R.id.card_view);
                    setHeaderSubHeaderResourceId(itemLayoutView);
                    break;

                case 8:
                case 10:
                case 31:
                case 39:
                case 42:
                case 53:
                case 54:
                case 55:
                case 56:
                case 57:
                case 58:
                case 68:
                case 78:
                case 94:
                case 97:
                case 98:

                case 21:
                case 22:
                case 23:

                case 26:
                case 27:
                case 28:

                case 71:
                case 72:
                case 74:


                case 81:
                case 82:
                case 83:

                case 87:
                case 88:
                case 89:

                case 52:
                    recyclerView = (RecyclerView) itemLayoutView.findViewById(R.id.customRecyclerView);
                    Utils.setRecyclerViewLayoutManager(mActivity, recyclerView, CommonUtils.LayoutManagerType.HORIZONTAL);
                    llMain = itemLayoutView.findViewById(R.id.ll_main);
                    cardView = (CardView) itemLayoutView.findViewById(R.id.card_view);
                    setHeaderSubHeaderResourceId(itemLayoutView);
                    break;
                case 96:
                    recyclerView = (RecyclerView) itemLayoutView.findViewById(R.id.customRecyclerView);
                    Utils.setRecyclerViewLayoutManager(mActivity, recyclerView, CommonUtils.LayoutManagerType.VERTICAL);
                    llMain = itemLayoutView.findViewById(R.id.ll_main);
                    cardView = (CardView) itemLayoutView.findViewById(R.id.card_view);
                    setHeaderSubHeaderResourceId(itemLayoutView);
                    break;

                case 14:
                case 15:
                case 16:
                case 17:
                    recyclerView = (RecyclerView) itemLayoutView.findViewById(R.id.customRecyclerView);
                    Utils.setRecyclerViewLayoutManager(mActivity, recyclerView, CommonUtils.LayoutManagerType.HORIZONTAL);
                    llMain = itemLayoutView.findViewById(R.id.ll_main);
                    cardView = (CardView) itemLayoutView.findViewById(R.id.card_view);
                    setHeaderSubHeaderResourceId(itemLayoutView);
                    break;

                case 2:
                case 3:
                case 4:
                    setHeaderSubHeaderResourceId(itemLayoutView);
                    recyclerView = (RecyclerView) itemLayoutView.findViewById(R.id.customRecyclerView);
                    Utils.setRecyclerViewLayoutManager(mActivity, recyclerView, CommonUtils.LayoutManagerType.HORIZONTAL);
                    llMain = itemLayoutView.findViewById(R.id.ll_main);
                    cardView = (CardView) itemLayoutView.findViewById(R.id.card_view);
                    break;


                // The banner holder looks up no header, timer or card views, and
                // displayTopBannerData never uses them.
                case 34:
                    viewpager = (ViewPager) itemLayoutView.findViewById(R.id.view_pager);
                    llViewPagerIndicator = (LinearLayout) itemLayoutView.findViewById(R.id.ll_pager_indicator);
                    llMain = itemLayoutView.findViewById(R.id.ll_main);

                    break;

                case 73:
                    recyclerView = (RecyclerView) itemLayoutView.findViewById(R.id.customRecyclerView);
                    mainImageView = (ImageView) itemLayoutView.findViewById(R.id.bg_parent);
                    imageDefault = (ImageView) itemLayoutView.findViewById(R.id.image_default);
                    Utils.setRecyclerViewLayoutManager(mActivity, recyclerView, CommonUtils.LayoutManagerType.HORIZONTAL);
                    llMain = itemLayoutView.findViewById(R.id.ll_main);
                    cardView = (CardView) itemLayoutView.findViewById(R.id.card_view);
                    setHeaderSubHeaderResourceId(itemLayoutView);
                    break;

                // Type 20 gets no layout manager here; displayTwoByTwo sets a vertical one on
                // bind.
                case 20:
                    recyclerView = (RecyclerView) itemLayoutView.findViewById(R.id.customRecyclerView);
                    llMain = itemLayoutView.findViewById(R.id.ll_main);
                    cardView = (CardView) itemLayoutView.findViewById(R.id.card_view);
                    setHeaderSubHeaderResourceId(itemLayoutView);
                    break;

                // Default rows only resolve ll_main_default, and every other field stays null.
                // checkDisplayIdForBlocks gives 999 and 77, which land here, no data.
                default:
                    llMainDefault = (LinearLayout) itemLayoutView.findViewById(R.id.ll_main_default);
                    break;
            }


        }

        /**
         * Shared by every holder that has a header. Any id missing from a layout leaves that field
         * null, which the try blocks in setHeaderSubHeaderData absorb.
         */
        private void setHeaderSubHeaderResourceId(View itemLayoutView) {
            viewRlHeader = itemLayoutView.findViewById(R.id.rl_header);
            tvDealsHeader = (TextView) itemLayoutView.findViewById(R.id.tv_deal_header);
            tvDealSubHeader = (TextView) itemLayoutView.findViewById(R.id.tv_deal_subheader);
            tvTimer = (TextView) itemLayoutView.findViewById(R.id.tv_timer);
            viewRlSubheader = itemLayoutView.findViewById(R.id.rl_subheader);
            tvViewALL = (TextView) itemLayoutView.findViewById(R.id.tv_view_all);
        }


    }


    /**
     * Builds the two list shapes for a type 71 block off the UI thread, then posts the binding
     * back with runOnUiThread, since Android views may only be changed on that thread.
     */
    private class Category4By4Thread extends Thread {

        private Activity activity;
        private List<DealsBean> dealsBeanList;
        private CustomViewHolder viewHolder;
        private int position;


        Category4By4Thread(Activity activity, List<DealsBean> list, final CustomViewHolder viewHolderVal, final int position) {
            this.activity = activity;
            this.viewHolder = viewHolderVal;
            this.position = position;
            this.dealsBeanList = list;

        }

        @Override
        public void run() {
            // Both lists are built from the same source, and the expanded one always ends with a
            // marker bean.
            List<DealsBean> listBeanCategoryCollapse = getCollapsedCategory4By4ListData(dealsBeanList);
            List<DealsBean> listBeanCategoryExpandedV2 = getExpandedCategory4By4ListData(dealsBeanList);

            Category4By4Runnable category4By4Runnable = new Category4By4Runnable(viewHolder, position, listBeanCategoryCollapse, listBeanCategoryExpandedV2);
            activity.runOnUiThread(category4By4Runnable);
        }

        // Collapsed
        List<DealsBean> getCollapsedCategory4By4ListData(List<DealsBean> localBeanList) {

            // With more than four items, the collapsed list holds the first three plus a marker
            // bean flagged with setListExpandable(1). With four or fewer, the original list comes
            // back unchanged and without a marker. Example: seven items give items 0, 1, 2 and a
            // marker.
            List<DealsBean> list = new ArrayList<>();
            if (localBeanList.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    if (i < 3) {
                        list.add(localBeanList.get(i));
                    } else {
                        DealsBean groupBean1 = new DealsBean();
                        groupBean1.setListExpandable(1);
                        list.add(groupBean1);
                    }
                }
                return list;
            }
            return localBeanList;
        }


        List<DealsBean> getExpandedCategory4By4ListData(List<DealsBean> localBeanList) {

            // Copies every item and appends one marker bean after the last, so seven items give
            // eight entries. An empty list stays empty, since the marker is added inside the loop.
            List<DealsBean> list1 = new ArrayList<>();
            for (int i = 0; i < localBeanList.size(); i++) {
                list1.add(localBeanList.get(i));
                if (i + 1 == localBeanList.size()) {
                    DealsBean groupBean1 = new DealsBean();
                    groupBean1.setListExpandable(1);
                    list1.add(groupBean1);
                }
            }
            return list1;
        }

    }


    /**
     * Carries both list shapes back to the UI thread for one type 71 block.
     */
    private class Category4By4Runnable implements Runnable {
        private CustomViewHolder viewHolder;
        private int position;
        private List<DealsBean> listBeanCollapsed, listBeanExpanded;

        Category4By4Runnable(CustomViewHolder viewHolder, int position, List<DealsBean> listCollapse, List<DealsBean> listExpanded) {
            this.viewHolder = viewHolder;
            this.position = position;
            this.listBeanCollapsed = listCollapse;
            this.listBeanExpanded = listExpanded;
        }

        @Override
        public void run() {
            // Binds with layout constant 56, not 71, so the 4-by-4 adapter gets the same constant
            // the category-list blocks use.
            displayCategory4By4Block(viewHolder, position, listBeanCollapsed, listBeanExpanded, 56);
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(final View view) {
            super(view);


        }

    }


    /**
     * Countdown that writes the remaining time into one TextView on every tick.
     */
    private class CounterClass extends CountDownTimer {
        private TextView uTimer;

        CounterClass(long millisInFuture, long countDownInterval, TextView tvTimer) {
            super(millisInFuture, countDownInterval);
            uTimer = tvTimer;
        }

        @Override
        public void onFinish() {
            // Shown once the window ends while the timer is still running.
            uTimer.setText("00:00:00 Left");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Makes the timer view visible again on each tick if something hid it.
                if (uTimer.getVisibility() == View.GONE) {
                    uTimer.setVisibility(View.VISIBLE);
                }
                // Hours are taken modulo 24, so whole days are dropped, and no field is
                // zero-padded. For example, 90,061,000 ms (25 h 1 m 1 s) shows 1:1:1 Left.
                String hrs = String.valueOf(TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24);
                String min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60);
                String sec = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                String showTime = hrs.concat(":").concat(min).concat(":").concat(sec).concat(" Left");
                uTimer.setText(showTime);
            } catch (Exception e) {
                // Any failure hides the timer and logs the error; the countdown itself keeps
                // running.
                uTimer.setVisibility(View.GONE);
                Logger.log(e);
            }
        }
    }


}
