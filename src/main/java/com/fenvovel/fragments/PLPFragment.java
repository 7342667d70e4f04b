/*
 * Shows a paged grid or list of products for one listing (category, search, page, merchant store,
 * brand or similar-product results), starting from the first response passed in the fragment
 * arguments and reloading it when the user filters, sorts or picks a category. onCreate reads the
 * arguments, casts the response in setValues, parses filter data and starts a side request for the
 * hierarchical or tree category picker. setViews wires the RecyclerView, adapter and buttons, and
 * onViewCreated registers a local broadcast receiver for category choices and observes mid-filter
 * taps. Every reload goes through loadProducts, which asks getFinalUrl for a URL built from the
 * base URL, filterString, sortByString, hCategoryId and mPageIndex, then passes the response to
 * updateProductList. Each full reload first sets mPageIndex to 1 and isNewList to true, while
 * scroll paging sets isNewList to false so the adapter appends.
 */
package com.fenvovel.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.cocosw.bottomsheet.BottomSheet;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moengage.core.Properties;
import com.fenvovel.R;
import com.fenvovel.activities.CategoryFilterActivity;
import com.fenvovel.activities.PLPFilterActivity;
import com.fenvovel.activities.TreeCategoryActivity;
import com.fenvovel.adapter.plp.ProductListAdapter;
import com.fenvovel.adapter.plp.ShopByCategoryAdapter;
import com.fenvovel.adapter.plp.TopFilterAdapter;
import com.fenvovel.analytics.MoEngageTrack;
import com.fenvovel.bean.CategoryModel;
import com.fenvovel.bean.MetacategoriesBean;
import com.fenvovel.bean.PLP.CategoryAPIResponse;
import com.fenvovel.bean.PLP.FilterKeyBean;
import com.fenvovel.bean.PLP.GetPageResponse;
import com.fenvovel.bean.PLP.GetProductHelperBean;
import com.fenvovel.bean.PLP.MidFilterBean;
import com.fenvovel.bean.PLP.PLPApiBean;
import com.fenvovel.bean.PLP.ProductBean;
import com.fenvovel.bean.PLP.SearchAPIResponse;
import com.fenvovel.bean.PLP.ShopCategoryBean;
import com.fenvovel.bean.PLP.SimilarSearchAPIResponse;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.helpers.SimpleDividerItemDecoration;
import com.fenvovel.listener.MidFilterViewModel;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.parser.HcategoryParser;
import com.fenvovel.parser.PLPParsers;
import com.fenvovel.parser.TreeCategoryParser;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PLPNetworkUtils;
import com.fenvovel.utils.PLPUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Product listing page for category (with and without hcategory), similar product,
 * search, get page, merchant store and brand listings.
 */
public class PLPFragment extends Fragment implements View.OnClickListener {
    /**
     * Callback the shop-by-category adapter invokes with the tapped entry; the fragment's
     * implementation swaps categoryId and filterString to that entry and reloads from page 1.
     */
    public interface OnClickShopBycategoryListener {
        void onClickShopByCategory(ShopCategoryBean shopCategoryBean);
    }

    /**
     * Callback the top filter adapter invokes with the tapped chip; the fragment's implementation
     * rebuilds filterString from the selection state of plpApiBean.topFilterList and the category
     * filter list, then reloads.
     */
    public interface OnClickTopFilterListener {
        void onClickTopFilter(MetacategoriesBean popularbrandbean);
    }

    /**
     * Request code openFilterActivity passes to startActivityForResult and onActivityResult
     * matches before reading the returned filter string.
     */
    public static final int REQUESTCODE_FILTER_APPLY = 6162;
    private final static int IS_SHOW_RELVANCESHORT = 1;
    /**
     * Current listing response; updateProductList replaces it with every successful response, so
     * getBaseUrl, parseFilterData and the picker setup always read the latest hasHcategory,
     * shopcategoryList and filter JSON.
     */
    private PLPApiBean plpApiBean;
    /**
     * Typed views of plpApiBean, assigned once in setValues according to baseUrlType; they are not
     * refreshed when plpApiBean is later replaced.
     */
    private CategoryAPIResponse categoryAPIResponse;
    private SearchAPIResponse searchAPIResponse;
    private GetPageResponse getPageResponse;
    private SimilarSearchAPIResponse similarSearchAPIResponse;
    private Activity activity;
    private boolean isTrackingActive = false;
    private TextView tvFilter, tvSortBy;
    /**
     * Helper bean from the arguments; its isSpellcorrection and isSearchInfered flags are copied
     * into each request helper, isSpellcorrection adds &spellcorrection=0 in getFinalUrl, and it
     * is forwarded to the filter screen.
     */
    private GetProductHelperBean getProductHelperBean;
    private LinearLayout llFilter, llSort;
    private RelativeLayout rlFilterSort;
    private String from;
    private ImageView imgGridListIcon;
    private String searchString;
    private String autoSuggestInput;

    private String merchantCompanyId;
    private String brandId;

    /**
     * Filter groups parsed from plpApiBean.filterJson by parseFilterData; when empty the Filter
     * button is hidden, otherwise the list is handed to the filter screen.
     */
    private ArrayList<FilterKeyBean> filterKeyList;
    /**
     * Raw JSON of the last tree category response; handleTreeCategoryFilter needs it set and
     * getSelectedTreeCategory parses it.
     */
    private String treecategoryFilterResponse;
    private String categoryId, seoName;
    /**
     * Snapshot of categoryId taken when a category broadcast arrives, so loadProducts can restore
     * it if the new category returns no products.
     */
    private String parentCategoryId = null;
    /**
     * Set true once a tree category response arrives and false on its error; passed to the filter
     * screen as is_treecategoryloaded.
     */
    private boolean isTreeCategoryLoad = false;

    /**
     * True while a hierarchical category request is in flight; handleCategoryFilter ignores picker
     * taps until it clears.
     */
    private boolean isCategoryFilterLoading = false;

    private RecyclerView rvList;
    private LinearLayout llTopBlock;
    private View likerView;
    private RelativeLayout rlSimilarHeader;
    private RelativeLayout rlSelectCategory;
    private TextView tv_selectCategory;
    private ProgressBar pbCategoryFilter;
    private ArrayList<ProductBean> productList = new ArrayList<>();
    private Constants.ProductViewType productViewType
            = Constants.ProductViewType.GRIDVIEW;
    private ProductListAdapter productListAdapter;
    private String categoryFilterResponse;
    private ArrayList<FilterKeyBean> categoryFilterList;
    private CustomProgressDialog mProgressDialog;
    private GridLayoutManager gridLayoutManager;

    /**
     * Product total from the latest response; onScrolled keeps requesting pages only while the
     * adapter holds fewer rows than this.
     */
    private int totalProductCount = 0;
    /**
     * Total shown in the position text; it is zeroed whenever a new filter or category is applied,
     * and updateProductList refills it only while it is zero or below, so it keeps the first count
     * of each filtered result.
     */
    private int totalProductCountForDisplay = 0;
    private int perPageProductCount = 0;
    /**
     * Page number the next request will ask for; it starts at 2 because page 1 arrived in the
     * arguments, and loadProducts increments it right after building the URL.
     */
    private int mPageIndex = 2;
    private Bundle bundle;
    /**
     * Guards scroll paging so only one page request is outstanding; cleared on response, error,
     * exception or when offline.
     */
    private boolean loading = false;
    private int visibleItemCount;
    private int totalItemsCount;
    private int firstVisibleItem;
    private TextView tvMsg;
    /**
     * Index of the active sort option in the bottom sheet (0 to 4), or -1 when none; sortBy uses
     * it to pick which icon to show active.
     */
    private int selectedSortBy = -1;
    private boolean isFromSortBy = false;
    private boolean isFromPriceSortBy = false;
    private boolean isLowToHighPriceSort = true;
    private boolean istreeCatFilterLoading = false;
    /**
     * Query fragment appended after the base URL, for example "&brand[]=5&fsrc=brand"; an
     * occurrence of "[]=" is what marks a filter as active for updateFilterDrawable.
     */
    private String filterString = "";
    /**
     * Sort query fragment such as "&sort_by=popularity&sort_order=desc", appended after
     * filterString in getFinalUrl.
     */
    private String sortByString = "";
    /**
     * Selects the response type and URL family; the branches below handle "category", "search",
     * "getpage", "MERCHANT_STORE", "product_by_brand" and "similar_search".
     */
    public String baseUrlType = "category";
    /**
     * When true the next response replaces the adapter list and scrolls to the top; when false it
     * is appended as a further page.
     */
    private boolean isNewList = false;
    private Boolean IS_SPELL_CLICK = false;

    private TextView tvSimilarProductName;
    private TextView tvSimilarProductPrice;
    private ImageView imgSimilarProduct;
    /**
     * Identifies this fragment instance in category picker broadcasts; the receiver drops any
     * broadcast whose plp_unique_object differs.
     */
    private String uniqueKey = "";
    private boolean isToastShown = true;
    private String topFilterString = "";
    private boolean isLikeUIVisibleForSession = false;
    private boolean isShowLikerView = false;
    /**
     * Snapshot of hCategoryId taken with parentCategoryId, restored together when a category
     * choice yields no products.
     */
    private String parentHCategoryId = null;
    /**
     * Selected hierarchical or tree category id; getFinalUrl appends it as &hcat_id and, for
     * category pages without hcategory, getBaseUrl uses it in place of categoryId.
     */
    private String hCategoryId = null;

    private TopFilterAdapter topFilterAdapter;
    private ShopByCategoryAdapter shopByCategoryAdapter;
    /**
     * Category currently chosen in the picker; passed back to the picker screens so they can show
     * the current choice.
     */
    private CategoryModel selectedCategory = null;

    private OnClickTopFilterListener onClickTopFilterListener = new OnClickTopFilterListener() {

        @Override
        public void onClickTopFilter(MetacategoriesBean popularbrandbean) {
            // Zeroed so updateProductList takes the count of the filtered result for the position
            // text.
            totalProductCountForDisplay = 0;
            // The false flag produces the request form of the filter string; the same call with
            // true below produces the form sent to tracking.
            filterString = PLPUtils.getInstance(activity).
                    getFilterString(plpApiBean.topFilterList,
                            categoryFilterList, false, getProductHelperBean);

            filterProducts(filterString);

            String filterStringTracking = PLPUtils.getInstance(activity).
                    getFilterString(plpApiBean.topFilterList,
                            categoryFilterList, true, getProductHelperBean);
            trackFilterButtonClick(filterStringTracking, true);
        }
    };

    /**
     * Tints the Filter label pink when the filter string holds any "key[]=value" pair once hcat_id
     * is removed. For example "&hcat_id=12&brand[]=5" becomes "&brand[]=5", which contains "[]="
     * and turns pink, while "&hcat_id=12" alone becomes empty and keeps the normal icon and
     * colour.
     */
    private void updateFilterDrawable(String filter) {
        try {
            // A leading "?" lets Uri parse the ampersand-joined fragment as a query string so
            // hcat_id can be read by name.
            Uri filterUri = Uri.parse("?" + filter);
            String tempHcatId = filterUri.getQueryParameter("hcat_id");
            if (Utils.objectValidator(tempHcatId)) {
                // A category choice alone is shown by the category picker row, so its parameter is
                // removed before deciding whether filters are active.
                filter = filter.replace("&hcat_id=" + tempHcatId, "");
            }
            if (Utils.objectValidator(filter) && filter.contains("[]=")) {
                int color = ContextCompat.getColor(activity, R.color.pinkish_red);
                Drawable replacedDrawable = ContextCompat.getDrawable(activity, R.drawable.filter);
                // Wrapping and mutating gives this label its own drawable state, so tinting it
                // does not change the filter icon wherever else it is used.
                Drawable wrappedDrawable = DrawableCompat.wrap(replacedDrawable);
                DrawableCompat.setTint(wrappedDrawable.mutate(), color);
                wrappedDrawable.setBounds(0, 0, wrappedDrawable.getIntrinsicWidth(), wrappedDrawable.getIntrinsicHeight());
                tvFilter.setCompoundDrawables(wrappedDrawable, null, null, null);
                tvFilter.setTextColor(ContextCompat.getColor(activity, R.color.pinkish_red));
            } else {
                tvFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.filter, 0, 0, 0);
                tvFilter.setTextColor(ContextCompat.getColor(activity, R.color.price_one));
            }
        } catch (Exception ignored) {
            Logger.log(ignored);
        }
    }

    /**
     * Rebuilds filterKeyList and categoryFilterList from the JSON held in the current plpApiBean;
     * it runs in onCreate and again each time the filter screen opens, so the lists follow the
     * latest response.
     */
    private void parseFilterData() {
        if (!Utils.objectValidator(plpApiBean)) {
            return;
        }
        // The parser is told whether the response carries a category tree, which marks a category
        // view.
        boolean isCategoryView;
        if (Utils.objectValidator(plpApiBean.categoryTree)) {
            isCategoryView = true;
        } else {
            isCategoryView = false;
        }

        JSONObject filterObject = JsonUtils.getJsonObject(plpApiBean.filterJson);

        JSONObject filterLabelObject = JsonUtils.getJsonObject(plpApiBean.filterLabelsJson);

        // digitalTrackingData is handed to the filter parser as its category filter object.
        JSONObject categoryFilterObject = JsonUtils.getJsonObject(plpApiBean.digitalTrackingData);

        PLPParsers plpParsers = new PLPParsers();
        filterKeyList = plpParsers.getFilterList(filterObject,
                isCategoryView, filterLabelObject, categoryFilterObject);

        //for category Tree in refine search
        JSONObject catTreeObj = JsonUtils.getJsonObject(plpApiBean.categoryTree);
        // The category tree is parsed separately so the filter screen can show it under refine
        // search.
        categoryFilterList = plpParsers.getCategoryList(catTreeObj);

    }

    /**
     * Sets the action bar title.
     */
    public void setActionBar() {

        // The title is the last segment of the breadcrumb split on "///"; for example
        // "Home///Women///Tops" gives "TOPS". It gets an "OFFERS IN " prefix when
        // Constants.DEAL_TYPE is non-empty or when the breadcrumb is "all categories", which
        // yields "OFFERS IN ALL CATEGORIES".
        try {
            if (Utils.objectValidator(plpApiBean) && Utils.objectValidator(plpApiBean.breadCrumb)) {
                String[] value = plpApiBean.breadCrumb.split("///");
                if (Constants.DEAL_TYPE.equalsIgnoreCase("")) {
                    if (activity != null && activity instanceof AppCompatActivity) {
                        if (plpApiBean.breadCrumb.equalsIgnoreCase("all categories")) {
                            Utils.setActionBarTitle(((AppCompatActivity) activity).getSupportActionBar(), "OFFERS IN " + value[value.length - 1].toUpperCase());
                        } else {
                            Utils.setActionBarTitle(((AppCompatActivity) activity).getSupportActionBar(), value[value.length - 1].toUpperCase());
                        }
                    }

                } else {
                    if (activity != null && activity instanceof AppCompatActivity) {
                        Utils.setActionBarTitle(((AppCompatActivity) activity).getSupportActionBar(), "OFFERS IN " + value[value.length - 1].toUpperCase());
                    }
                }
            } else if ("search".equalsIgnoreCase(baseUrlType)) {
                if (Utils.objectValidator(searchString)) {
                    // The app indexing marker is replaced by a space before the term becomes the
                    // title.
                    if (searchString.contains("?utm_source=appIndexing")) {
                        try {
                            String tempStr = searchString.replace("?utm_source=appIndexing", " ");
                            String str = tempStr.toUpperCase().replaceAll("\\+", " ");
                            Utils.setActionBarTitle(((AppCompatActivity) activity).getSupportActionBar(), str);
                        } catch (Exception ignored) {
                        }
                    } else {
                        Utils.setActionBarTitle(((AppCompatActivity) activity).getSupportActionBar(), searchString.toUpperCase().replaceAll("\\+", " "));
                    }
                }
            }
        } catch (Exception ignored) {
            Logger.log(ignored);
        }
    }

    /**
     * Starts the hierarchical category request with the given filter string plus a selector: the
     * SEO name when one is set and is not "online-offers", cat_id -1 with deal parameters for
     * "online-offers", or the category id otherwise. Search pages send only the filter string, and
     * only when the is_searchHcategory_enable preference is on; getCategoryFilterList adds the
     * term. Other listings make no request.
     */
    private void setUpCategoryFilter(String filterStrings) {
        if (Utils.objectValidator(plpApiBean) && plpApiBean.hasHcategory) {
            String baseUrl;
            if (Utils.objectValidator(seoName) && !"online-offers".equalsIgnoreCase(seoName)) {
                baseUrl = filterStrings + "&type=" + "seoname" + "&seo_name=" + seoName;
            } else if ("online-offers".equalsIgnoreCase(seoName)) {
                baseUrl = filterStrings + "&type=" + "catid" + "&" + "cat_id" + "=" + "-1" + "&deal_type=0&is_deal=true";
            } else {
                baseUrl = filterStrings + "&type=" + "catid" + "&" + "cat_id" + "=" + categoryId;
            }
            // The spinner stays visible until getCategoryFilterList's response or error hides it.
            if (pbCategoryFilter != null) {
                pbCategoryFilter.setVisibility(View.VISIBLE);
            }
            getCategoryFilterList(activity, baseUrl);
        } else if ("search".equalsIgnoreCase(baseUrlType)
                && SharedPrefUtils.getBoolean(activity, "is_searchHcategory_enable", false)) {
            if (pbCategoryFilter != null) {
                pbCategoryFilter.setVisibility(View.VISIBLE);
            }
            getCategoryFilterList(activity, filterStrings);
        }
    }

    /**
     * Shows the top filters as a horizontal list, selected ones first.
     */
    private void setTopFilters() {
        // Called from onViewCreated and after every non-paging load; before the view exists there
        // is nothing to update.
        if (getView() == null) {
            return;
        }
        RecyclerView recy_topBrands = getView().findViewById(R.id.rv_topBrands);
        if (plpApiBean.topFilterList == null) {
            recy_topBrands.setVisibility(View.GONE);
            return;
        }
        recy_topBrands.setVisibility(View.VISIBLE);
        CommonUtils.setRecyclerViewLayoutManager(activity, recy_topBrands, 1);
        ArrayList<MetacategoriesBean> topFilterList = new ArrayList<>();
        // Flattens every group into one chip list and stamps each chip with its group's
        // filterName, so a tapped chip knows which filter key it belongs to.
        for (int i = 0; i < plpApiBean.topFilterList.size(); i++) {
            for (int j = 0; j < plpApiBean.topFilterList.get(i).filterItemList.size(); j++) {
                plpApiBean.topFilterList.get(i).filterItemList.get(j).filterKey = plpApiBean.topFilterList.get(i).filterName;
                topFilterList.add(plpApiBean.topFilterList.get(i).filterItemList.get(j));
            }
        }
        // Selected chips come first; Collections.sort is stable, so chips keep their response
        // order within the selected and unselected groups.
        Collections.sort(topFilterList, new Comparator<MetacategoriesBean>() {
            @Override
            public int compare(MetacategoriesBean lhs, MetacategoriesBean rhs) {
                if (lhs.isSelected && rhs.isSelected) {
                    return 0;
                } else if (lhs.isSelected) {
                    return -1;
                } else if (rhs.isSelected) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        // The adapter is reused across reloads and only given the new list.
        if (topFilterAdapter == null) {
            topFilterAdapter = new TopFilterAdapter(topFilterList);
        } else {
            topFilterAdapter.setTopFilterList(topFilterList);
        }
        recy_topBrands.setAdapter(topFilterAdapter);
        topFilterAdapter.setOnClickTopFilterListener(onClickTopFilterListener);
    }

    /**
     * Fetches sponsored products and merges them with the adapter's current rows, then resets the
     * adapter with the merged list. With isHaveFilters the current rows come first and sponsored
     * rows follow; without it sponsored rows are put in front. The sponsored count is stored so
     * showProductCountToast can subtract it from positions.
     */
    private void setUpSponseredProduct(String baseApiType, final boolean isHaveFilters) {

        PLPNetworkUtils.getInstance(activity).getSponsoredProductData(plpApiBean.showInHouseAdzone, activity, baseApiType, isHaveFilters,
                new VolleyListener() {

                    @Override
                    public void onResponse(VolleyResponse response) {
                        try {
                            // Kept from the current bean because the adapter is reset with the
                            // sponsored response bean, which would otherwise decide the image
                            // size.
                            Boolean showBigImage = plpApiBean.showBigImage;
                            PLPApiBean storedplpApiBean = (PLPApiBean) response;
                            if (Utils.objectValidator(storedplpApiBean)
                                    && Utils.objectValidator(storedplpApiBean.productList)) {
                                ArrayList<ProductBean> finalTempList = productListAdapter.getProductList();
                                // The adapter's mid filter list is carried over so the merged list
                                // keeps its mid filter row data.
                                storedplpApiBean.midFilterList = productListAdapter.getMidFilterList();
                                // An earlier "Ads" marker row is removed before merging: at index
                                // 9 when a mid filter list exists, at index 8 otherwise.
                                if (Utils.objectValidator(finalTempList) && finalTempList.size() > 8) {
                                    if (Utils.objectValidator(storedplpApiBean.midFilterList)) {
                                        ProductBean productBean = finalTempList.get(9);
                                        if (productBean != null && "Ads".equalsIgnoreCase(productBean.productId)) {
                                            finalTempList.remove(9);
                                        }
                                    } else {
                                        ProductBean productBean = finalTempList.get(8);
                                        if (productBean != null && "Ads".equalsIgnoreCase(productBean.productId)) {
                                            finalTempList.remove(8);
                                        }
                                    }
                                }

                                // Drop the mid filter placeholder at position 6.
                                if (Utils.objectValidator(finalTempList) && finalTempList.size() > 6) {
                                    ProductBean productBean = finalTempList.get(6);
                                    if (productBean != null && "midFilter".equalsIgnoreCase(productBean.productId)) {
                                        finalTempList.remove(6);
                                    }
                                }

                                if (isHaveFilters) {
                                    storedplpApiBean.sponseredProductCount = storedplpApiBean.productList.size();
                                    finalTempList.addAll(storedplpApiBean.productList);
                                    storedplpApiBean.productList.clear();
                                    storedplpApiBean.productList.addAll(finalTempList);
                                } else {
                                    storedplpApiBean.sponseredProductCount = storedplpApiBean.productList.size();
                                    storedplpApiBean.productList.addAll(finalTempList);
                                }

                                storedplpApiBean.showBigImage = showBigImage;
                                productListAdapter.setList(storedplpApiBean, activity, productViewType, baseUrlType);
                                if (rvList != null && !rvList.isComputingLayout() && isAdded()) {
                                    productListAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception ignored) {
                            Logger.log(ignored);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {

                    }
                });
    }

    /*-------------------set values--------------------------*/
    private void setValues() {

        if ("category".equalsIgnoreCase(baseUrlType)) {
            categoryAPIResponse = (CategoryAPIResponse) plpApiBean;
            if (!Utils.objectValidator(categoryId) && Utils.objectValidator(categoryAPIResponse)) {
                categoryId = categoryAPIResponse.objectId;
            }
        } else if ("search".equalsIgnoreCase(baseUrlType)) {
            searchAPIResponse = (SearchAPIResponse) plpApiBean;

            if (Utils.objectValidator(searchAPIResponse.infercatId)) {
                Logger.d("display id infercatid ", searchAPIResponse.infercatId);
                SharedPrefUtils.setString(activity, "search_based_cat_id", searchAPIResponse.infercatId);
            }
        } else if ("getpage".equalsIgnoreCase(baseUrlType)) {
            getPageResponse = (GetPageResponse) plpApiBean;
            if (!Utils.objectValidator(categoryId) && Utils.objectValidator(getPageResponse)) {
                categoryId = getPageResponse.objectId;
            }
        } else if ("MERCHANT_STORE".equalsIgnoreCase(baseUrlType)) {
            getPageResponse = (GetPageResponse) plpApiBean;
            if (!Utils.objectValidator(categoryId) && Utils.objectValidator(getPageResponse)) {
                categoryId = getPageResponse.objectId;
            }
        } else if ("product_by_brand".equalsIgnoreCase(baseUrlType)) {
            getPageResponse = (GetPageResponse) plpApiBean;
            if (!Utils.objectValidator(categoryId) && Utils.objectValidator(getPageResponse)) {
                categoryId = getPageResponse.objectId;
            }
        } else if ("similar_search".equalsIgnoreCase(baseUrlType)) {
            similarSearchAPIResponse = (SimilarSearchAPIResponse) plpApiBean;
        } else {
            Toast.makeText(activity, "BASEURLTYPE NOT HANDLE", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Arguments must include plp_api_response and plp_api_response_object, because onCreate
     * dereferences both without a null check.
     */
    public static PLPFragment newInstance(Bundle bundle) {
        PLPFragment fragment = new PLPFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Receives the picker result broadcast as "on_category_filter_apply", with the choice under
     * the "data" bundle extra; registered in onViewCreated and unregistered in onDestroyView.
     */
    private BroadcastReceiver onCategoryFilterApply = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                totalProductCountForDisplay = 0;
                // The current ids are saved first, so loadProducts can put them back if the chosen
                // category returns no products.
                parentHCategoryId = hCategoryId;
                parentCategoryId = categoryId;
                Bundle bundle = intent.getBundleExtra("data");
                if (Utils.objectValidator(bundle)) {
                    String uniqueKey = bundle.getString("plp_unique_object");

                    // Every registered fragment receives the broadcast, and only the one whose key
                    // was sent to the picker acts on it.
                    if (uniqueKey.equalsIgnoreCase(PLPFragment.this.uniqueKey)) {
                        CategoryModel category = bundle.getParcelable("selected_category");
                        // hCategoryId must be set before loadProducts, because getFinalUrl reads
                        // it to add &hcat_id.
                        setSelectedHcategory(category);
                        mPageIndex = 1;
                        isNewList = true;
                        showProgressDialog();
                        if ((Utils.objectValidator(plpApiBean) && plpApiBean.hasHcategory)) {
                            loadProducts();
                        } else {
                            loadProducts();
                        }
                        manageTreeCategory(category);
                    }
                }
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    };

    /**
     * The attached activity is kept as the context for toasts, preferences, requests and starting
     * screens throughout the fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        } catch (Exception ignored) {
            Logger.log("Error in PLP onAttach");
            Logger.log(ignored);
        }
    }

    /**
     * Order matters here: setValues can fill categoryId, parseFilterData must fill filterKeyList
     * before getFilterString reads it, and the resulting filter string feeds both category picker
     * requests.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
        // Without arguments the fragment shows a toast and stops, leaving every field at its
        // default.
        if (bundle == null) {
            Toast.makeText(activity, "bundle Null Try Again", Toast.LENGTH_SHORT).show();
            return;
        }
        from = bundle.getString("from");
        baseUrlType = bundle.getString("base_api_name");
        searchString = bundle.getString("search_string");
        seoName = bundle.getString("seoname");
        merchantCompanyId = bundle.getString("merchant_company_id");
        brandId = bundle.getString("brand_id");
        sortByString = bundle.getString("sort_by_order_by");
        categoryId = bundle.getString("category_id");

        productList = bundle.getParcelableArrayList("product_list");

        plpApiBean = bundle.getParcelable("plp_api_response");

        getProductHelperBean = bundle.getParcelable("plp_api_response_object");
        // The helper bean from the arguments is required; its auto-suggest input is kept and its
        // flags are read later.
        autoSuggestInput = getProductHelperBean.autoSuggestInput;
        plpApiBean.from = from;
        uniqueKey = bundle.getString("plp_unique_object");
        try {
            IS_SPELL_CLICK = bundle.getBoolean("is_spell_click");
        } catch (Exception e) {
            e.printStackTrace();
        }

        /** Set values*/
        setValues();
        if (Utils.objectValidator(plpApiBean)) {
            productList = plpApiBean.productList;
            // Counts from the first response seed both totals and the page size before the list is
            // shown.
            totalProductCount = Utils.parseInt(plpApiBean.productsCount);
            totalProductCountForDisplay = totalProductCount;
            perPageProductCount = Utils.parseInt(plpApiBean.itemsPerPage);
        }
        parseFilterData();

        filterString = PLPUtils.getInstance(activity).
                getFilterString(filterKeyList,
                        categoryFilterList, false, getProductHelperBean);
        setUpCategoryFilter(filterString);
        setUpTreeCategoryFilter(filterString);
        isTrackingActive = true;
        // Grid or list view is restored from the view_type preference, which the grid/list icon
        // writes.
        productViewType = SharedPrefUtils.getBoolean(activity, "view_type", false) ? Constants.ProductViewType.LISTVIEW : Constants.ProductViewType.GRIDVIEW;
        // Scoped to this fragment and handed to the adapter in setViews, so a mid filter tap in a
        // row reaches the observer in onclickMidFilter.
        midFilterViewModel = ViewModelProviders.of(this).get(MidFilterViewModel.class);

    }

    /**
     * Must be created in onCreate before onCreateView, because setViews passes it to the adapter
     * and onclickMidFilter observes it.
     */
    private MidFilterViewModel midFilterViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plp, container, false);
        setViews(view);
        return view;
    }

    /**
     * Registers the category broadcast receiver, fills the shop-by-category and top filter rows,
     * starts the mid filter observer and decides whether to show the like banner.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IntentFilter filters = new IntentFilter("on_category_filter_apply");
        LocalBroadcastManager.getInstance(activity).registerReceiver(onCategoryFilterApply, filters);
        setUpShopByCategoryView();
        setTopFilters();
        try {
            CommonUtils.setElevationOnView(getView().findViewById(R.id.ll_top_block), getView().findViewById(R.id.view_layout_seperator1), 14.0F);
        } catch (Exception ignored) {
            Logger.log(ignored);
        }
        onclickMidFilter();
        isLikeUIVisibleForSession = false;
        try {
            // The auto-like flag is consumed here, reset to false, so the banner appears once;
            // while it is shown the filter and sort bar is hidden.
            if (SharedPrefUtils.getBoolean(activity, "is_auto_like_success", false)) {
                likerView.setVisibility(View.VISIBLE);
                SharedPrefUtils.setBoolean(activity, "is_auto_like_success", false);
                isLikeUIVisibleForSession = true;
                rlFilterSort.setVisibility(View.GONE);
                // The discount value is also reset to zero after reading, so the friend discount
                // line appears once; the referral amount falls back to 50 when no preference is
                // stored.
                int discountAmount = SharedPrefUtils.getInt(activity, "like_discount_value", 0);
                if (Utils.objectValidator(discountAmount) && discountAmount != 0) {
                    SharedPrefUtils.setInt(activity, "like_discount_value", 0);
                    view.findViewById(R.id.iv_like_message_four).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.iv_like_message_four)).setText("Your friend has received Rs." + discountAmount + " discount");
                    ((TextView) view.findViewById(R.id.iv_like_message_two)).setText("You have earned " + activity.getResources().getString(R.string.rupee_symbol) + SharedPrefUtils.getInt(activity, "referral_acceptor_amount", 50) + " " + CommonUtils.getReferralText(activity));
                    ((TextView) view.findViewById(R.id.iv_like_message_three)).setText("Use your " + CommonUtils.getReferralText(activity) + " in next order");
                } else {
                    view.findViewById(R.id.iv_like_message_four).setVisibility(View.GONE);
                }
            } else {
                likerView.setVisibility(View.GONE);
                rlFilterSort.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
            Logger.log(ignored);
        }
    }

    private void onclickMidFilter() {
        // The observer is tied to the fragment view's lifecycle, so it is removed with the view.
        // A mid filter replaces the whole filter string with a single value. For
        // example, key "color" and name "Red" give "&color[]=Red&fsrc=color".
        midFilterViewModel.getMidfilterData().observe(getViewLifecycleOwner(), new Observer<MidFilterBean>() {
            @Override
            public void onChanged(MidFilterBean midFilterBeans) {
                filterString = "";
                filterString = "&" + midFilterBeans.getFilterkey() + "[]=" + midFilterBeans.getName() +
                        "&fsrc=" + midFilterBeans.getFilterkey();
                // Page 1 is requested because getFinalUrl reads mPageIndex before loadProducts
                // increments it to 2 for the next scroll page.
                mPageIndex = 1;
                isNewList = true;
                showProgressDialog();
                loadProducts();
                updateFilterDrawable(filterString);
            }
        });
    }

    /**
     * Finds the views, creates the adapter from the first response and restores the sort
     * indicator, the category picker row and the similar-product header. likerView is found last,
     * before onViewCreated uses it.
     */
    private void setViews(View view) {
        llTopBlock = view.findViewById(R.id.ll_top_block);
        rvList = view.findViewById(R.id.rv_list);
        rvList.addItemDecoration(new SimpleDividerItemDecoration(activity));
        handleScrollStates();
        productListAdapter = new ProductListAdapter(plpApiBean, activity, productViewType, searchString, baseUrlType);
        gridLayoutManager = new GridLayoutManager(activity, 2);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.addItemDecoration(new SimpleDividerItemDecoration(activity));
        // The grid has two columns; an item takes both when productViewType reports a span count
        // of 2, or when the row is an ad, header, footer or mid filter row, and one column
        // otherwise.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (productViewType.getSpanCount() == 2 ||
                        productListAdapter.getItemViewType(position) == ProductListAdapter.TYPE_ADS_1 ||
                        productListAdapter.getItemViewType(position) == ProductListAdapter.TYPE_ADS_2 ||
                        productListAdapter.getItemViewType(position) == ProductListAdapter.TYPE_ADS_3 ||
                        productListAdapter.getItemViewType(position) == ProductListAdapter.TYPE_ADS_4 ||
                        productListAdapter.getItemViewType(position) == ProductListAdapter.TYPE_HEADER
                        || productListAdapter.getItemViewType(position) == ProductListAdapter.TYPE_FOOTER
                        || productListAdapter.getItemViewType(position) == ProductListAdapter.TYPE_MID_FILTER) {
                    return 2;
                }
                return 1;
            }
        });
        productListAdapter.setViewModel(midFilterViewModel);
        rvList.setAdapter(productListAdapter);

        rlFilterSort = view.findViewById(R.id.rl_filter_sort);
        tvFilter = view.findViewById(R.id.tv_filter);
        llFilter = view.findViewById(R.id.ll_filter);
        llFilter.setOnClickListener(this);

        if (Utils.objectValidator(filterKeyList)) {
            llFilter.setVisibility(View.VISIBLE);
        } else {
            llFilter.setVisibility(View.GONE);
        }

        tvSortBy = view.findViewById(R.id.tv_sort);
        llSort = view.findViewById(R.id.ll_sort);
        llSort.setOnClickListener(this);
        // Restores the sort indicator from the sort string in the arguments; it needs tvSortBy
        // assigned just above.
        getSortByPosition(sortByString);
        imgGridListIcon = view.findViewById(R.id.img_grid_list_icon);
        // Toggles grid and list, refreshes the rows and stores the choice in the view_type
        // preference so the next listing opens the same way.
        imgGridListIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewType();
                productListAdapter.setProductViewType(productViewType);
                if (rvList != null && !rvList.isComputingLayout() && isAdded()) {
                    productListAdapter.notifyDataSetChanged();
                }
                if (productViewType == Constants.ProductViewType.LISTVIEW) {
                    SharedPrefUtils.setBoolean(activity, "view_type", true);
                    Toast.makeText(activity, "List view selected", Toast.LENGTH_SHORT).show();
                } else {
                    SharedPrefUtils.setBoolean(activity, "view_type", false);
                    Toast.makeText(activity, "Grid view selected", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rlSelectCategory = view.findViewById(R.id.rl_select_category);
        rlSelectCategory.setOnClickListener(this);
        tv_selectCategory = view.findViewById(R.id.tv_select_category);
        tv_selectCategory.setText(activity.getString(R.string.select_category));
        pbCategoryFilter = view.findViewById(R.id.progress_bar);
        // For hcategory pages and for search or category pages the picker row and its spinner show
        // at once; the category responses later hide the spinner and keep or hide the row.
        if (plpApiBean != null && plpApiBean.hasHcategory) {
            rlSelectCategory.setVisibility(View.VISIBLE);
            pbCategoryFilter.setVisibility(View.VISIBLE);
        } else if (plpApiBean != null && !plpApiBean.hasHcategory) {
            if (Utils.objectValidator(baseUrlType) && ("search".equalsIgnoreCase(baseUrlType) || "category".equalsIgnoreCase(baseUrlType))) {
                rlSelectCategory.setVisibility(View.VISIBLE);
                pbCategoryFilter.setVisibility(View.VISIBLE);
            } else {
                rlSelectCategory.setVisibility(View.GONE);
                pbCategoryFilter.setVisibility(View.GONE);
            }
        } else {
            rlSelectCategory.setVisibility(View.GONE);
            pbCategoryFilter.setVisibility(View.GONE);
        }

        rlSimilarHeader = view.findViewById(R.id.rl_similar_header);
        imgSimilarProduct = view.findViewById(R.id.img_similar_product);
        tvSimilarProductName = view.findViewById(R.id.tv_similar_product_name);
        tvSimilarProductPrice = view.findViewById(R.id.tv_similar_product_price);
        // Similar-product results hide the filter and sort bar and show a header for the source
        // product instead.
        if ("similar_search".equalsIgnoreCase(baseUrlType)) {
            rlFilterSort.setVisibility(View.GONE);
            rlSimilarHeader.setVisibility(View.VISIBLE);
            setSimilarHeader();
        } else {
            rlSimilarHeader.setVisibility(View.GONE);
        }
        updateFilterDrawable(filterString);
        // Reports the page view with the breadcrumb of the first response.
        trackPLPState(plpApiBean.breadCrumb, plpApiBean);

        likerView = view.findViewById(R.id.rl_liker);
    }

    private OnClickShopBycategoryListener onClickShopByCategory =
            new OnClickShopBycategoryListener() {
                @Override
                public void onClickShopByCategory(ShopCategoryBean shopcategoryBean) {
                    // A selected entry replaces filterString with its single "key[]=option" pair
                    // and may change categoryId; deselecting sets categoryId to "-1" and keeps the
                    // filter string.
                    if (shopcategoryBean.isSelected) {
                        if (Utils.objectValidator(shopcategoryBean.catId)) {
                            categoryId = shopcategoryBean.catId;
                        }
                        filterString = "&" + shopcategoryBean.filterkey + "[]=" + shopcategoryBean.optionId +
                                "&fsrc=" + shopcategoryBean.filterLabel;
                        // Tracking label marked with the "_t" suffix, in the same form
                        // trackFilterButtonClick uses for top filters.
                        topFilterString = "Filter|" + shopcategoryBean.filterLabel + "_t" + "-" + shopcategoryBean.catName + "_t";
                        trackPLPState(plpApiBean.breadCrumb, plpApiBean);
                    } else {
                        categoryId = "-1";
                        topFilterString = "";
                    }

                    mPageIndex = 1;
                    isNewList = true;
                    showProgressDialog();
                    loadProducts();
                }
            };

    /**
     * Shows the shop-by-category strip when the response carries a shopcategoryList and hides it
     * when that list is null; taps go to onClickShopByCategory.
     */
    private void setUpShopByCategoryView() {

        if (getView() == null) {
            return;
        }
        RecyclerView rvShopByCategory = getView().findViewById(R.id.rv_shopbylist);
        if (plpApiBean.shopcategoryList == null) {
            rvShopByCategory.setVisibility(View.GONE);
            return;
        }
        rvShopByCategory.setVisibility(View.VISIBLE);
        CommonUtils.setRecyclerViewLayoutManager(activity, rvShopByCategory, 1);
        if (shopByCategoryAdapter == null) {
            shopByCategoryAdapter = new ShopByCategoryAdapter(plpApiBean.shopcategoryList);
        } else {
            shopByCategoryAdapter.setShopByList(plpApiBean.shopcategoryList);

        }
        rvShopByCategory.setAdapter(shopByCategoryAdapter);
        shopByCategoryAdapter.setOnShopByCategoryLisners(onClickShopByCategory);
    }

    /**
     * Fills the similar-product header: the thumbnail through Volley's ImageLoader with
     * loading_icon as both placeholder and error image, the result count from the response, and
     * the price from the plp_similar_product_price argument.
     */
    private void setSimilarHeader() {
        if (Utils.objectValidator(similarSearchAPIResponse)) {
            ImageLoader imageLoader = VolleySingleton.getInstance(activity).getImageLoader();
            imageLoader.get(similarSearchAPIResponse.thumbnail,
                    ImageLoader.getImageListener(imgSimilarProduct, R.drawable.loading_icon, R.drawable.loading_icon));
            tvSimilarProductName.setText("Showing " + plpApiBean.productsCount + " similar products");
            String str = bundle.getString("plp_similar_product_price");
            tvSimilarProductPrice.setText(getString(R.string.rupee_symbol) + str);
        }
    }

    /**
     * Loads the next page while scrolling down, once the last visible row reaches the end of the
     * adapter. For example with 20 rows, first visible 14 and 6 visible, 14 + 6 >= 20 triggers a
     * request if 20 is below totalProductCount. Adapter rows include ad, header and footer rows,
     * so this count is not only products.
     */
    private void handleScrollStates() {
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    visibleItemCount = gridLayoutManager.getChildCount();
                    totalItemsCount = gridLayoutManager.getItemCount();
                    firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();

                    if ((totalItemsCount < totalProductCount) &&
                            (!loading)) {
                        if ((visibleItemCount + firstVisibleItem) >= totalItemsCount) {
                            // Set before the request so further scroll events do not fire
                            // duplicate page loads.
                            loading = true;
                            isNewList = false;
                            loadProducts(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Writes "position of total" into tvMsg. Past position 10 ad and sponsored rows are
     * subtracted; for example last visible 30 with 2 ads and 4 sponsored rows shows "24 of N". A
     * negative result falls back to the raw position, and the text changes only while the total is
     * greater than the position.
     */
    private void showProductCountToast() {
        try {
            int lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
            int numberOfAds = productListAdapter.getNumberOfAds();
            int sponseredProductCount = productListAdapter.getSponseredProductCount();
            if (lastVisiblePosition > 10) {
                int currentPosition = lastVisiblePosition - (numberOfAds + sponseredProductCount);
                if (currentPosition < 0) {
                    currentPosition = lastVisiblePosition;
                }

                Logger.d("Test12",
                        "currentPosition=" + currentPosition + "lastVisiblePosition=" + lastVisiblePosition
                                + "numberOfAds=" + numberOfAds + "sponseredProductCount=" + sponseredProductCount);
                if (totalProductCountForDisplay > currentPosition) {
                    tvMsg.setText(currentPosition + " of " + totalProductCountForDisplay + " "
                            + activity.getResources().getString(R.string.arrow_up));
                }
            } else {
                // findLastVisibleItemPosition returns -1 when nothing is laid out, so it is
                // clamped to 0.
                if (lastVisiblePosition < 0) {
                    lastVisiblePosition = 0;
                }
                tvMsg.setText(lastVisiblePosition + " of " + totalProductCountForDisplay + " "
                        + activity.getResources().getString(R.string.arrow_up));
            }
        } catch (Exception ignored) {
            Logger.log(ignored);
        }
    }

    /**
     * Flips between grid and list and sets the icon for the other mode. Reassigning the adapter
     * makes the RecyclerView rebind every row with the new layout, and the first visible position
     * is restored afterwards.
     */
    private void setViewType() {
        if (productViewType == Constants.ProductViewType.GRIDVIEW) {
            productViewType = Constants.ProductViewType.LISTVIEW;
            imgGridListIcon.setImageResource(R.drawable.ic_grid_view);
        } else if (productViewType == Constants.ProductViewType.LISTVIEW) {
            productViewType = Constants.ProductViewType.GRIDVIEW;
            imgGridListIcon.setImageResource(R.drawable.ic_list_view);
        } else {
            productViewType = Constants.ProductViewType.GRIDVIEW;
            imgGridListIcon.setImageResource(R.drawable.ic_list_view);
        }
        int pos = gridLayoutManager.findFirstVisibleItemPosition();
        rvList.setAdapter(productListAdapter);
        rvList.scrollToPosition(pos);
    }

    /**
     * Unregisters the receiver registered in onViewCreated, since both follow the view's lifetime.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isTrackingActive = true;
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(onCategoryFilterApply);
        Logger.log("ProductListFragment Destroy");
    }

    //   region api call
    private void loadProducts()

    {
        loadProducts(false);
    }

    /**
     * Requests a page of products. Offline it shows a toast, clears loading, dismisses the dialog
     * and returns without changing mPageIndex. Otherwise it builds the URL for the current page,
     * increments mPageIndex, shows the loading footer and passes the response to
     * updateProductList, either replacing or appending rows according to isNewList.
     */
    private void loadProducts(final boolean isPageRequest) {
        if (!Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity, "Internet Not Connected", Toast.LENGTH_LONG).show();
            loading = false;
            CustomProgressDialog.dismiss(mProgressDialog);
            return;
        }
        // The URL is built before the increment, so it carries the page being requested.
        String baseUrl = getFinalUrl();
        Logger.d("final url=============" + baseUrl);
        mPageIndex++;
        productListAdapter.showLoadingFooter(true);

        if (rvList != null && !rvList.isComputingLayout() && isAdded()) {
            productListAdapter.notifyDataSetChanged();
        }

        String origianlextractedWord = searchString;
        // A fresh helper per request, marked not to open a new listing, carrying the search term
        // and the spell-correction and inferred-search flags.
        GetProductHelperBean getProductHelperBean = new GetProductHelperBean();
        getProductHelperBean.baseUrlType = baseUrlType;
        getProductHelperBean.baseUrl = baseUrl;
        getProductHelperBean.isOpenNewPLP = false;
        getProductHelperBean.extraVal = origianlextractedWord;

        if (this.getProductHelperBean != null) {
            getProductHelperBean.isSpellcorrection = this.getProductHelperBean.isSpellcorrection;
            getProductHelperBean.isSearchInfered = this.getProductHelperBean.isSearchInfered;
        }

        PLPNetworkUtils.getInstance(activity).getProduct(activity
                , getProductHelperBean
                , new VolleyListener() {
                    @Override
                    public void onResponse(VolleyResponse response) {
                        Logger.d("volleyresponse==" + response);
                        try {
                            PLPApiBean tempResponse = (PLPApiBean) response;

                            loading = false;
                            CustomProgressDialog.dismiss(mProgressDialog);

                            if (Utils.objectValidator(tempResponse)
                                    && Utils.objectValidator(tempResponse.productList)
                                    && tempResponse.productList.size() > 0) {
                                // mPageIndex - 1 is the page just received; for page 2 and later
                                // the filter, category tree, top filter and mid filter data of the
                                // previous bean are copied in, so replacing plpApiBean in
                                // updateProductList keeps them.
                                if (mPageIndex - 1 > 1) {
                                    tempResponse.filterList = filterKeyList;
                                    tempResponse.filterJson = plpApiBean.filterJson;
                                    tempResponse.categoryTree = plpApiBean.categoryTree;
                                    tempResponse.topFilterList = plpApiBean.topFilterList;
                                    tempResponse.filterLabelsJson = plpApiBean.filterLabelsJson;

                                    // for mid Filter
                                    tempResponse.midFilterList = plpApiBean.midFilterList;

                                }

                                updateProductList(tempResponse, isNewList);
                            } else if (!isPageRequest) {
                                Toast.makeText(activity, "No Product Found", Toast.LENGTH_SHORT).show();
                                if (parentCategoryId != null || parentHCategoryId != null) {
                                    hCategoryId = parentHCategoryId;
                                    categoryId = parentCategoryId;
                                    parentHCategoryId = null;
                                    parentCategoryId = null;
                                }
                            }

                            if (isFromSortBy || isFromPriceSortBy) {
                                if (isFromSortBy) {
                                    if (selectedSortBy == 1) {
                                        if (!isToastShown) {
                                            isToastShown = true;
                                        }
                                    } else if (selectedSortBy == 2) {
                                        if (!isToastShown) {
                                            isToastShown = true;
                                        }
                                    } else {
                                        if (!isToastShown) {
                                            isToastShown = true;
                                        }
                                    }
                                } else if (isFromPriceSortBy) {
                                    if (!isLowToHighPriceSort) {
                                        if (!isToastShown) {
                                            isToastShown = true;
                                        }
                                    } else {
                                        if (!isToastShown) {
                                            isToastShown = true;
                                        }
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                            loading = false;
                            CustomProgressDialog.dismiss(mProgressDialog);
                        } finally {
                            try {
                                if (productListAdapter.isShowLoading()) {
                                    productListAdapter.showLoadingFooter(false);
                                    if (rvList != null && !rvList.isComputingLayout() && isAdded()) {
                                        productListAdapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception ignored) {

                            }
                        }

                        // Only full reloads refresh the top filter chips; scroll pages keep them.
                        if (!isPageRequest) {
                            setTopFilters();
                        }
                    }

                    // Resets the same state as a response, so a failed page can be retried on the
                    // next scroll.
                    @Override
                    public void onError(VolleyError error) {
                        loading = false;
                        CustomProgressDialog.dismiss(mProgressDialog);
                        productListAdapter.showLoadingFooter(false);
                        if (rvList != null && !rvList.isComputingLayout() && isAdded()) {
                            productListAdapter.notifyDataSetChanged();
                        }
                    }
                }
        );
    }

    /**
     * Replaces plpApiBean with the response and refreshes the counts. A new list replaces the
     * adapter rows and scrolls to the top; otherwise the rows are appended. The footer is hidden
     * in every path, including after an exception.
     */
    private void updateProductList(PLPApiBean response, boolean isNewList) {
        try {
            if (Utils.objectValidator(response)) {
                plpApiBean = response;
                if (Utils.objectValidator(response.productList)) {
                    totalProductCount = Utils.parseInt(plpApiBean.productsCount);
                    // Only filled when zeroed by a new filter or category, so the shown total
                    // stays the first count of the current result set.
                    if (totalProductCountForDisplay <= 0) {
                        totalProductCountForDisplay = totalProductCount;
                    }
                    perPageProductCount = Utils.parseInt(plpApiBean.itemsPerPage);
                    if (isNewList) {
                        productListAdapter.setList(plpApiBean, activity, productViewType, baseUrlType);
                        rvList.scrollToPosition(0);
                    } else {
                        productListAdapter.updateList(plpApiBean, activity, productViewType, baseUrlType);
                    }
                }
            }
            productListAdapter.showLoadingFooter(false);
            if (rvList != null && !rvList.isComputingLayout() && isAdded()) {
                productListAdapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {
            Logger.log(ignored);
            productListAdapter.showLoadingFooter(false);
            if (rvList != null && !rvList.isComputingLayout() && isAdded()) {
                productListAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_filter:
                openFilterActivity();
                break;

            case R.id.ll_sort:
                // Reset before the sort sheet opens; the response handler sets it back to true
                // after a sort.
                isToastShown = false;
                sortBy();
                break;

            case R.id.rl_select_category:
                openCategoryActivity();
                break;

        }
    }

    /**
     * Category pages without hcategory use the tree category picker; every other listing uses the
     * hierarchical picker.
     */
    private void openCategoryActivity() {
        if (Utils.objectValidator(plpApiBean) && !plpApiBean.hasHcategory && Utils.objectValidator(baseUrlType) && "category".equalsIgnoreCase(baseUrlType)) {
            handleTreeCategoryFilter();
        } else {
            handleCategoryFilter();
        }
    }

    /**
     * Opens the filter screen with freshly parsed filter groups, the current base URL, sort
     * string, type, category id and category tree. It is started on the host activity, so its
     * result reaches onActivityResult here only if the activity forwards it.
     */
    private void openFilterActivity() {
        try {
            Bundle filterBundle = new Bundle();
            if (Utils.objectValidator(plpApiBean)) {
                parseFilterData();
                filterBundle.putParcelableArrayList("plp_filter_string_data", filterKeyList);
                filterBundle.putString("plp_base_url", getBaseUrl());
                filterBundle.putString("sort_by", getSortByString());
                filterBundle.putString("plp_base_url_type", baseUrlType);

                filterBundle.putString("hcategory_id", hCategoryId);
                filterBundle.putParcelableArrayList("plp_category_filter_data", categoryFilterList);
            }

            try {
                if (Utils.objectValidator(getProductHelperBean)) {
                    filterBundle.putParcelable("plp_api_response_object", getProductHelperBean);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            Intent intent = new Intent(activity, PLPFilterActivity.class);
            intent.putExtra("plp_filter_data", filterBundle);
            intent.putExtra("is_treecategoryloaded", isTreeCategoryLoad);
            activity.startActivityForResult(intent, REQUESTCODE_FILTER_APPLY);

        } catch (Exception ignored) {
            Logger.log(ignored);
        }
    }

    /**
     * Variant of sortByOnClick with relevance at position 0: positions 0 to 5 map to relevance (no
     * sort string), price ascending, price descending, popularity, discount and newest. Only
     * positions 1 to 5 start a reload; 0 and -1 just update the label and sort string.
     */
    private void sortByOnClickForRelevance(int position) {
        if (position == -1) {
            tvSortBy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.listing_sort_normal, 0, 0, 0);
            tvSortBy.setTextColor(ContextCompat.getColor(activity, R.color.price_one));
            selectedSortBy = -1;
            isFromSortBy = false;
        } else {
            int color = ContextCompat.getColor(activity, R.color.pinkish_red);
            Drawable activeDrawable = ContextCompat.getDrawable(activity, R.drawable.listing_sort_active);
            Drawable wrappedDrawable = DrawableCompat.wrap(activeDrawable);
            DrawableCompat.setTint(wrappedDrawable.mutate(), color);
            wrappedDrawable.setBounds(0, 0, wrappedDrawable.getIntrinsicWidth(), wrappedDrawable.getIntrinsicHeight());
            tvSortBy.setCompoundDrawables(wrappedDrawable, null, null, null);
            tvSortBy.setTextColor(ContextCompat.getColor(activity, R.color.pinkish_red));
            selectedSortBy = position;
            isFromSortBy = true;
        }

        Hashtable<String, String> hashTable = new Hashtable<>();

        if (position == 0) {
            sortByString = "";
            hashTable.put("appfiltersort", "Sort|Relevance");
        } else if (position == 1) {
            sortByString = "&sort_by=sort_price&sort_order=asc";
            hashTable.put("appfiltersort", "Sort|Price Low to high");
        } else if (position == 2) {
            sortByString = "&sort_by=sort_price&sort_order=desc";
            hashTable.put("appfiltersort", "Sort|Price high to low");
        } else if (position == 3) {
            sortByString = "&sort_by=popularity&sort_order=desc";
            hashTable.put("appfiltersort", "Sort|Popularity");
        } else if (position == 4) {
            sortByString = "&sort_by=discount_percentage&sort_order=desc";
            hashTable.put("appfiltersort", "Sort|Discount");
        } else if (position == 5) {
            sortByString = "&sort_by=newarrivals&sort_order=desc";
            hashTable.put("appfiltersort", "Sort|What's New");
        } else {
            sortByString = "";
        }
        // Reset here for every position, though only positions 1 to 5 reload right away.
        mPageIndex = 1;
        isNewList = true;
        if (position != -1 && position != 0) {
            try {
                hashTable.put("&&events", "event29");
                if (Utils.objectValidator(categoryId)) {
                    hashTable.put("myapp.cid", categoryId);
                }
            } catch (Exception ignored) {
                Logger.log(ignored);
            }

            showProgressDialog();
            loadProducts();
        }
    }

    /**
     * Applies the sort chosen in the bottom sheet. Position equals the sheet item id: 0 price
     * ascending, 1 price descending, 2 popularity, 3 discount, 4 newest; for example 2 gives
     * "&sort_by=popularity&sort_order=desc". Any position except -1 reloads from page 1, and -1
     * clears the sort and the active icon without reloading.
     */
    private void sortByOnClick(int position) {
        if (position == -1) {
            tvSortBy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.listing_sort_normal, 0, 0, 0);
            tvSortBy.setTextColor(ContextCompat.getColor(activity, R.color.price_one));
            selectedSortBy = -1;
            // While a price toggle from priceSort is in progress, isFromSortBy is left as it was
            // so the two sort sources stay apart.
            if (!isFromPriceSortBy) {
                isFromSortBy = false;
            }
        } else {
            tvSortBy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.listing_sort_active, 0, 0, 0);
            tvSortBy.setTextColor(ContextCompat.getColor(activity, R.color.pinkish_red));
            selectedSortBy = position;
            if (!isFromPriceSortBy) {
                isFromSortBy = true;
            }
        }

        Hashtable<String, String> hashTable = new Hashtable<>();

        if (position == 0) {
            sortByString = "&sort_by=sort_price&sort_order=asc";
            hashTable.put("appfiltersort", "Sort|Price Low to high");
        } else if (position == 1) {
            sortByString = "&sort_by=sort_price&sort_order=desc";
            hashTable.put("appfiltersort", "Sort|Price high to low");
        } else if (position == 2) {
            sortByString = "&sort_by=popularity&sort_order=desc";
            hashTable.put("appfiltersort", "Sort|Popularity");
        } else if (position == 3) {
            sortByString = "&sort_by=discount_percentage&sort_order=desc";
            hashTable.put("appfiltersort", "Sort|Discount");
        } else if (position == 4) {
            sortByString = "&sort_by=newarrivals&sort_order=desc";
            hashTable.put("appfiltersort", "Sort|What's New");
        } else {
            sortByString = "";
        }
        mPageIndex = 1;
        isNewList = true;
        if (position != -1) {
            try {
                hashTable.put("&&events", "event29");
                if (Utils.objectValidator(categoryId)) {
                    hashTable.put("myapp.cid", categoryId);
                }
            } catch (Exception ignored) {
                Logger.log(ignored);
            }

            showProgressDialog();
            loadProducts();
        }
    }

    /**
     * Opens the hierarchical category picker only when the response has arrived, no request is in
     * flight and its hcategory array is non-empty. The response goes compressed with
     * Utils.compress, along with the current choice and the unique key the picker's broadcast must
     * echo back.
     */
    private void handleCategoryFilter() {
        if (!Utils.objectValidator(categoryFilterResponse) || isCategoryFilterLoading) {
            return;
        }
        try {
            boolean shouldShowCatFilter = false;
            JSONObject jsonObject = new JSONObject(categoryFilterResponse);
            if (jsonObject.has("hcategory")) {
                JSONArray respArray = jsonObject.getJSONArray("hcategory");
                if (respArray.length() > 0) {
                    shouldShowCatFilter = true;
                }
            }
            if (shouldShowCatFilter) {
                Bundle categoryFilterBundle = new Bundle();
                categoryFilterBundle.putParcelable("selected_category", selectedCategory);
                categoryFilterBundle.putByteArray("category_filter_response", Utils.compress(categoryFilterResponse));
                categoryFilterBundle.putString("plp_base_url", baseUrlType);
                categoryFilterBundle.putString("plp_unique_object", uniqueKey);

                Intent intent = new Intent(activity, CategoryFilterActivity.class);
                intent.putExtra("data", categoryFilterBundle);
                startActivity(intent);
            }
        } catch (Exception ignored) {
            Logger.log(ignored);
        }
    }

    /**
     * Builds the request URL in this order: base URL, hcat_id, filterString, sort string, page,
     * then flags. For example base +
     * "&hcat_id=7&brand[]=5&sort_by=popularity&sort_order=desc&page=3&nofilters_calc=1". Pages
     * after the first add nofilters_calc=1, an inferred search adds app_searchinferred=1 and spell
     * correction adds spellcorrection=0.
     */
    private String getFinalUrl() {
        String baseUrl = getBaseUrl();

        if (Utils.objectValidator(hCategoryId)) {
            Uri filterUri = Uri.parse("?" + filterString);
            String tempHcatId = filterUri.getQueryParameter("hcat_id");
            Logger.d("Test1234567", "TempHcatId = " + tempHcatId);
            // Any hcat_id already in filterString is removed from the field itself, so the id from
            // hCategoryId is the only one sent on this and later requests.
            if (Utils.objectValidator(tempHcatId)) {
                filterString = filterString.replace("&hcat_id=" + tempHcatId, "");
            }
            baseUrl = baseUrl + "&hcat_id=" + hCategoryId;
        }

        if (!Utils.objectValidator(filterString)) {
            filterString = "";
        }
        String finalUrl = baseUrl + filterString + getSortByString() + "&page=" + mPageIndex;
        if (mPageIndex > 1) {
            finalUrl = finalUrl + "&nofilters_calc=1";
        }
        if (productListAdapter != null && productListAdapter.isShowInferSearch()) {
            finalUrl = finalUrl + "&app_searchinferred=1";
        }
        if (getProductHelperBean.isSpellcorrection) {
            finalUrl = finalUrl + "&spellcorrection=0";
        }
        return finalUrl;
    }

    /**
     * Returns the current sort fragment, or "" so a null sort string never reaches a URL as
     * "null".
     */
    private String getSortByString() {
        if (Utils.objectValidator(sortByString)) {
            return sortByString;
        } else {
            return "";
        }
    }

    /**
     * Chooses the endpoint by baseUrlType. Category pages with hcategory use categoryId, plus the
     * SEO name and page type when pageType is "x". Category pages without hcategory use
     * hCategoryId when set and categoryId otherwise. Search URL-encodes the term and adds the z
     * value from Utils.getZettataValue. An unknown type returns "" with a toast.
     */
    private String getBaseUrl() {

        String baseUrl;
        // This branch reads plpApiBean.hasHcategory without a null check, so category pages need
        // plpApiBean set.
        if ("category".equalsIgnoreCase(baseUrlType) && plpApiBean.hasHcategory) {
            baseUrl = Constants.subacategories_url + categoryId;
            if (Utils.objectValidator(seoName) && getProductHelperBean != null) {
                if ("x".equalsIgnoreCase(getProductHelperBean.pageType)) {
                    baseUrl += "&seo_name=" + seoName + "&pageType=" + getProductHelperBean.pageType;
                }
            }
        } else if ("search".equalsIgnoreCase(baseUrlType)) {
            String tempSearchStr;
            try {
                // If encoding fails the raw term is used.
                tempSearchStr = URLEncoder.encode(searchString, "UTF-8");
            } catch (Exception ignored) {
                ignored.printStackTrace();
                tempSearchStr = searchString;
            }

            baseUrl = Constants.SEARCH_URL + tempSearchStr + "&z=" + Utils.getZettataValue(activity);
            // Narrow the search to the selected shop-by category
            if (Utils.objectValidator(plpApiBean) && Utils.objectValidator(plpApiBean.shopcategoryList)) {
                baseUrl = baseUrl + "&cid=" + categoryId;
            }

        } else if ("getpage".equalsIgnoreCase(baseUrlType)) {
            baseUrl = Constants.GETPAGE + seoName;
        } else if ("MERCHANT_STORE".equalsIgnoreCase(baseUrlType)) {
            baseUrl = Constants.MERCHANT_STORE + merchantCompanyId;
        } else if ("product_by_brand".equalsIgnoreCase(baseUrlType)) {
            baseUrl = Constants.PRODUCT_BY_BRAND + brandId;
        } else if ("category".equalsIgnoreCase(baseUrlType) && Utils.objectValidator(plpApiBean)
                && !plpApiBean.hasHcategory) {
            if (Utils.objectValidator(hCategoryId)) {
                baseUrl = Constants.subacategories_url + hCategoryId;
            } else {
                baseUrl = Constants.subacategories_url + categoryId;
            }

        } else {
            baseUrl = "";
            Toast.makeText(activity, "NOT HANDLE", Toast.LENGTH_SHORT).show();
        }
        return baseUrl;
    }

    /**
     * Applies the filter screen's result: totals and sort-source flags are reset, the returned
     * filter string replaces filterString entirely, and the page reloads. The result must carry a
     * "data" bundle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_FILTER_APPLY) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                totalProductCountForDisplay = 0;
                isFromPriceSortBy = false;
                isFromSortBy = false;
                Bundle bundle = data.getBundleExtra("data");
                String filterUrl = bundle.getString("filter_string");
                filterString = filterUrl;
                filterProducts(filterString);
                String incGa = bundle.getString("filter_string_tracking");
                trackFilterButtonClick(incGa);
            }
        }
    }

    /**
     * Reloads from page 1 with the new filter, then reruns both category picker requests so their
     * counts match the filter, and updates the Filter label.
     */
    private void filterProducts(String filterString) {
        mPageIndex = 1;
        isNewList = true;
        showProgressDialog();
        loadProducts();
        setUpCategoryFilter(filterString);
        setUpTreeCategoryFilter(filterString);
        updateFilterDrawable(filterString);

    }

    private void trackFilterButtonClick(String filterStr) {
        trackFilterButtonClick(filterStr, false);
    }

    private void trackFilterButtonClick(String filterStr, boolean isCalledFromTopFilter) {
        try {
            if (filterStr.startsWith("&")) {
                filterStr = "Filter|" + filterStr.substring(1);
            }
            try {
                if (filterStr.endsWith(" , ")) {
                    filterStr = filterStr.substring(0, filterStr.length() - 3);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            // The appended comma makes a single filter go through the same split as a list.
            String tempFilter = filterStr.replaceAll("\\[\\]=", "-") + ",";
            String filtersNames = "";
            String filterIds = "";
            try {
                if (tempFilter.contains(",")) {

                    // A part without the "@@#@@" separator throws, and the catch below ends the
                    // loop with the names and ids gathered so far.
                    for (int i = 0; i < tempFilter.split(",").length; i++) {
                        filterIds = filterIds + tempFilter.split(",")[i].split("@@#@@")[1] + "|";
                        filtersNames = filtersNames + tempFilter.split(",")[i].split("@@#@@")[0] + ",";
                    }
                }

            } catch (Exception ignored) {
                Logger.log(ignored);
            }
            try {
                if (filtersNames.endsWith(",")) {
                    filtersNames = filtersNames.substring(0, filtersNames.length() - 1);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            try {
                if (filterIds.endsWith("|")) {
                    filterIds = filterIds.substring(0, filterIds.length() - 1);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            filterStr = filtersNames;
            if (isCalledFromTopFilter) {
                String key = filterIds;
                key = key + "_t";
                filterIds = key;
            }

            // if filter is = Filter|availability-In stock so don't send event
            String tempFilterStr = filterStr.trim();
            if (!tempFilterStr.equalsIgnoreCase("Filter|availability-In stock")) {
                Hashtable<String, String> hashTable = new Hashtable<>();
                hashTable.put("appfiltersort", filterStr);
                hashTable.put("&&events", "event29");
                hashTable.put("myapp.filterid", filterIds);
                if (Utils.objectValidator(categoryId)) {
                    hashTable.put("myapp.cid", categoryId);
                }
                // Reports the page view again with the current breadcrumb after a filter change.
                trackPLPState(plpApiBean.breadCrumb, plpApiBean);
            }
        } catch (Exception ignored) {
            Logger.log(ignored);
        }
    }

    /**
     * Reports the page view. The breadcrumb is turned into colon-separated parts, for example
     * "Home///Women" becomes "Home:Women", and Utils.parseBreadCrumbForTracking reduces them to an
     * array whose third entry goes to Firebase. Search pages also send a MoEngage Search event
     * with the keyword and whether an auto-suggest position was set, plus a Facebook search event;
     * other pages send view_product_list with breadcrumb, category id and name.
     */
    private void trackPLPState(String breadCrumb, PLPApiBean plpApiBean) {
        String breadcrumb[] = new String[3];
        if (breadCrumb != null) {
            try {
                breadCrumb = breadCrumb.replaceAll("///", "/");
                breadCrumb = breadCrumb.replace("/", ":");
                String breadcrumbExtract[] = breadCrumb.split(":");
                breadcrumb = Utils.parseBreadCrumbForTracking(breadcrumbExtract);
            } catch (Exception ignored) {
                Logger.log(ignored);
            }
        }
        if (Utils.objectValidator(breadcrumb)) {
            logEventToFirebase(breadcrumb[2]);
        }
        try {
            if ("search".equalsIgnoreCase(baseUrlType)) {
                JSONObject mpData = new JSONObject();
                mpData.put("Keyword", searchString);
                if (Utils.objectValidator(getProductHelperBean)
                        && getProductHelperBean.autoSuggestPosition != -1) {
                    mpData.put("Search Suggestions Clicked", true);
                } else {
                    mpData.put("Search Suggestions Clicked", false);
                }
                MoEngageTrack.trackEvent("Search", mpData, activity);
                logSearchEvent(searchString, true);
            } else {
                Properties mpData = new Properties();
                mpData.addAttribute("breadCrumb", breadCrumb);
                mpData.addAttribute("Category ID", categoryId);

                if (categoryAPIResponse != null && categoryAPIResponse.categoryName != null)
                    mpData.addAttribute("Category Name", categoryAPIResponse.categoryName);

                MoEngageTrack.trackEvent("view_product_list", mpData, activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the hierarchical categories for the picker. isCategoryFilterLoading is set before
     * the request runs and cleared in both callbacks. On response the raw JSON is stored, the
     * picker row shows only when its hcategory array is non-empty, and any hcat_id in filterString
     * is resolved back into the selected category.
     */
    public void getCategoryFilterList(final Context mContext, String baseUrl) {
        NetworkRequest.ResponseListener mResponseListener = new NetworkRequest.ResponseListener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    isCategoryFilterLoading = false;
                    categoryFilterResponse = response;
                    JSONArray hirachyCategoryArray = null;
                    try {
                        JSONObject obj = new JSONObject(response);
                        hirachyCategoryArray = JsonUtils.getJsonArray("hcategory", obj);

                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                    if ((Utils.objectValidator(hirachyCategoryArray) && hirachyCategoryArray.length() > 0)) {
                        rlSelectCategory.setVisibility(View.VISIBLE);
                        pbCategoryFilter.setVisibility(View.GONE);
                    } else {
                        rlSelectCategory.setVisibility(View.GONE);
                        pbCategoryFilter.setVisibility(View.GONE);
                    }
                    // Restores the picker label for a category carried in the filter string, such
                    // as one returned from the filter screen.
                    if (Utils.objectValidator(filterString)) {
                        Uri filterUri = Uri.parse("?" + filterString);
                        String tempHcatId = filterUri.getQueryParameter("hcat_id");
                        selectedCategory = getSelectedHCat(tempHcatId);
                        if (Utils.objectValidator(selectedCategory)) {
                            setSelectedHcategory(selectedCategory);
                        }
                    }
                } catch (Exception ignored) {
                    Logger.log(ignored);
                }
            }

            @Override
            public void onError(VolleyError error) {
                try {
                    isCategoryFilterLoading = false;
                    rlSelectCategory.setVisibility(View.GONE);
                    pbCategoryFilter.setVisibility(View.GONE);
                } catch (Exception ignored) {
                    Logger.log(ignored);
                }
            }

            @Override
            public String parseData(String response) {
                return response;
            }
        };
        isCategoryFilterLoading = true;
        NetworkRequest<String> networkRequest = new NetworkRequest<>(mContext, String.class, mResponseListener);
        networkRequest.setRequestMethod(Request.Method.GET);
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=UTF-8");
        networkRequest.setHeader(headers);
        String finalUrl;
        // Search requests use the search category endpoint with the encoded term, the filter
        // string and sort, and add the zone code when the configCategoryZoneBoosting preference is
        // on, using "0000" when no zone is stored.
        if ("search".equalsIgnoreCase(baseUrlType)) {
            String tempSearchStr;
            try {
                tempSearchStr = URLEncoder.encode(searchString, "UTF-8");
            } catch (Exception ignored) {
                tempSearchStr = searchString;
            }
            finalUrl = Constants.SEARCH_HCATEGORY_URL + tempSearchStr + "&" + baseUrl
                    + getSortByString() + "&app_version=1&z=" + Utils.getZettataValue(activity);
            finalUrl = finalUrl + "&bannersource=A";

            try {
                if (SharedPrefUtils.getBoolean(activity, "configCategoryZoneBoosting", false)) {
                    String zone = SharedPrefUtils.getString(activity, Constants.currentZoneCode, "0000");
                    finalUrl = finalUrl + "&sc_z=" + zone;
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

        } else {
            // Other listings call the category filter endpoint with availability as the filter
            // source and the selector assembled in setUpCategoryFilter.
            finalUrl = Constants.ApiUrl.CATEGORY_FILTER + "&fsrc=availability:1&" + baseUrl
                    + getSortByString() + "&app_version=1";
        }

        Logger.d("Test12345", finalUrl);
        networkRequest.execute(finalUrl);
    }

    /**
     * Only category pages without hcategory use the tree picker, so only they refresh the Filter
     * label here.
     */
    private void manageTreeCategory(CategoryModel category) {

        //tree category
        if (Utils.objectValidator(plpApiBean) && !plpApiBean.hasHcategory && Utils.objectValidator(baseUrlType) && "category".equalsIgnoreCase(baseUrlType)) {
            updateFilterDrawable(filterString);
        }
    }

    /**
     * Makes the picked category current: hCategoryId and selectedCategory are updated and the
     * label shows its name, though a category with a count of 0 keeps the previous label. A null
     * category resets the label to its default text and clears the selection.
     */
    private void setSelectedHcategory(CategoryModel category) {
        if (Utils.objectValidator(category)) {
            String hCatId = category.catId;
            Logger.d("hCatId============" + hCatId);
            String hcatName = category.name;
            if (this.tv_selectCategory != null && category.count != 0) {
                this.tv_selectCategory.setText(hcatName);
            }
            hCategoryId = hCatId;
            selectedCategory = category;
            hCategoryTracking(hcatName);
        } else {
            if (tv_selectCategory != null) {
                tv_selectCategory.setText(getResources().getString(R.string.select_category));
            }
            hCategoryId = "";
            selectedCategory = null;
        }
    }

    private void hCategoryTracking(String hcatName) {
        try {
            Hashtable<String, String> hashTable = new Hashtable<>();
            hashTable.put("appfiltersort", "Filter|Category-" + hcatName);
            hashTable.put("&&events", "event29");
        } catch (Exception ignored) {
            Logger.log(ignored);
        }

    }

    /**
     * Shows the five sort options in a bottom sheet, with the icon of the option matching
     * selectedSortBy in its active form; -1 or any other value shows every icon normal. Each item
     * id equals the position sortByOnClick expects.
     */
    private void sortBy() {
        switch (selectedSortBy) {
            case 0:
                new BottomSheet.Builder(activity).sheet(0,
                        activity.getResources().getDrawable(R.drawable.listing_sort_pricelowtohigh_active),
                        "Price Low to High")
                        .sheet(1, activity.getResources().getDrawable(R.drawable.listing_sort_pricehightolow_normal),
                                "Price High to Low")
                        .sheet(2, activity.getResources().getDrawable(R.drawable.listing_sort_popularity_normal),
                                "Popularity")
                        .sheet(3, activity.getResources().getDrawable(R.drawable.listing_sort_discount_normal), "Discount")
                        .sheet(4, activity.getResources().getDrawable(R.drawable.listing_sort_whatsnew_normal),
                                "What's New").listener(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sortByOnClick(which);
                    }
                }).show();
                break;

            case 1:
                new BottomSheet.Builder(activity).sheet(0, activity.getResources().getDrawable(R.drawable.listing_sort_pricelowtohigh_normal),
                        "Price Low to High")
                        .sheet(1, activity.getResources().getDrawable(R.drawable.listing_sort_pricehightolow_active),
                                "Price High to Low")
                        .sheet(2, activity.getResources().getDrawable(R.drawable.listing_sort_popularity_normal),
                                "Popularity")
                        .sheet(3, activity.getResources().getDrawable(R.drawable.listing_sort_discount_normal), "Discount")
                        .sheet(4, activity.getResources().getDrawable(R.drawable.listing_sort_whatsnew_normal),
                                "What's New").listener(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sortByOnClick(which);
                    }
                }).show();
                break;

            case 2:
                new BottomSheet.Builder(activity).sheet(0, activity.getResources().getDrawable(R.drawable.listing_sort_pricelowtohigh_normal),
                        "Price Low to High")
                        .sheet(1, activity.getResources().getDrawable(R.drawable.listing_sort_pricehightolow_normal),
                                "Price High to Low")
                        .sheet(2, activity.getResources().getDrawable(R.drawable.listing_sort_popularity_active),
                                "Popularity")
                        .sheet(3, activity.getResources().getDrawable(R.drawable.listing_sort_discount_normal), "Discount")
                        .sheet(4, activity.getResources().getDrawable(R.drawable.listing_sort_whatsnew_normal),
                                "What's New").listener(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sortByOnClick(which);
                    }
                }).show();
                break;

            case 3:
                new BottomSheet.Builder(activity).sheet(0, activity.getResources().getDrawable(R.drawable.listing_sort_pricelowtohigh_normal),
                        "Price Low to High")
                        .sheet(1, activity.getResources().getDrawable(R.drawable.listing_sort_pricehightolow_normal),
                                "Price High to Low")
                        .sheet(2, activity.getResources().getDrawable(R.drawable.listing_sort_popularity_normal),
                                "Popularity")
                        .sheet(3, activity.getResources().getDrawable(R.drawable.listing_sort_discount_active), "Discount")
                        .sheet(4, activity.getResources().getDrawable(R.drawable.listing_sort_whatsnew_normal),
                                "What's New").listener(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sortByOnClick(which);
                    }
                }).show();

                break;

            case 4:
                new BottomSheet.Builder(activity).sheet(0, activity.getResources().getDrawable(R.drawable.listing_sort_pricelowtohigh_normal),
                        "Price Low to High")
                        .sheet(1, activity.getResources().getDrawable(R.drawable.listing_sort_pricehightolow_normal),
                                "Price High to Low")
                        .sheet(2, activity.getResources().getDrawable(R.drawable.listing_sort_popularity_normal),
                                "Popularity")
                        .sheet(3, activity.getResources().getDrawable(R.drawable.listing_sort_discount_normal), "Discount")
                        .sheet(4, activity.getResources().getDrawable(R.drawable.listing_sort_whatsnew_active),
                                "What's New").listener(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sortByOnClick(which);
                    }
                }).show();
                break;

            default:
                new BottomSheet.Builder(activity).sheet(0, activity.getResources().getDrawable(R.drawable.listing_sort_pricelowtohigh_normal),
                        "Price Low to High")
                        .sheet(1, activity.getResources().getDrawable(R.drawable.listing_sort_pricehightolow_normal),
                                "Price High to Low")
                        .sheet(2, activity.getResources().getDrawable(R.drawable.listing_sort_popularity_normal),
                                "Popularity")
                        .sheet(3, activity.getResources().getDrawable(R.drawable.listing_sort_discount_normal), "Discount")
                        .sheet(4, activity.getResources().getDrawable(R.drawable.listing_sort_whatsnew_normal),
                                "What's New").listener(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sortByOnClick(which);
                    }
                }).show();
                break;
        }
    }

    /**
     * Alternates price ascending and descending on each call; isFromPriceSortBy is set first so
     * sortByOnClick leaves isFromSortBy unchanged.
     */
    private void priceSort() {
        isFromPriceSortBy = true;
        if (isLowToHighPriceSort) {
            sortByOnClick(0);
            isLowToHighPriceSort = false;
        } else {
            sortByOnClick(1);
            isLowToHighPriceSort = true;
        }
    }

    /**
     * Keeps the latest dialog so the load callbacks can dismiss it; each reload path shows it
     * before calling loadProducts.
     */
    private void showProgressDialog() {
        mProgressDialog = CustomProgressDialog.show(activity, "", "");
    }

    /**
     * Search pages log Firebase's view search results event with the term; category and getpage
     * listings log view item list with the breadcrumb part; other listings log nothing.
     */
    private void logEventToFirebase(String breadCrumb) {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            Bundle params = new Bundle();
            if (baseUrlType != null && "search".equalsIgnoreCase(baseUrlType)) {
                params.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchString);
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, params);
            } else {
                if (baseUrlType != null && ("category".equalsIgnoreCase(baseUrlType) || "getpage".equalsIgnoreCase(baseUrlType))) {
                    params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, breadCrumb);
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params);
                }

            }
        } catch (Exception ignored) {
            Logger.log(ignored);
        }
    }

    /**
     * Sends the Facebook app event fb_mobile_search with the query, and success as 1 or 0.
     */
    public void logSearchEvent(String query, boolean success) {
        try {
            Bundle fbParam = new Bundle();
            fbParam.putString("fb_content_type", "Search performed");
            fbParam.putString("fb_content", "Search performed");
            fbParam.putString("fb_content_id", "");
            fbParam.putString("fb_search_string", query);
            fbParam.putInt("fb_success", success ? 1 : 0);
            AppEventsLogger.newLogger(activity).logEvent("fb_mobile_search", fbParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "Search" for search pages and otherwise "Campaign-" plus a name picked by fixed
     * category ids, for example categoryId "1570" gives "Campaign-Sunday Flea Market"; any other
     * id gives "Campaign-Other".
     */
    private String getCampaignName() {

        if (baseUrlType != null && "search".equalsIgnoreCase(baseUrlType)) {
            return "Search";
        } else {
            String campaignName;
            int valueCategoryId = Utils.parseInt(categoryId);
            if (valueCategoryId == 11173) {
                campaignName = "Super Saver Bazaar";
            } else if (valueCategoryId == 1570) {
                campaignName = "Sunday Flea Market";
            } else if (valueCategoryId == 44897) {
                campaignName = "Indi Market";
            } else {
                campaignName = "Other";
            }
            return "Campaign" + "-" + campaignName;
        }
    }

    /**
     * Maps a sort string from the arguments to its canonical form and sheet position, and marks
     * the sort label active. For example "sort_by=popularity" alone becomes
     * "&sort_by=popularity&sort_order=desc" at position 2. Ascending price is checked before
     * descending; a string matching nothing leaves sortByString as given and the label unchanged.
     */
    private void getSortByPosition(String sortByStr) {
        if (!Utils.objectValidator(sortByStr)) {
            return;
        }
        int position = -1;
        if (sortByStr.contains("sort_by=sort_price&sort_order=asc")) {
            sortByString = "&sort_by=sort_price&sort_order=asc";
            position = 0;
        } else if (sortByStr.contains("sort_by=sort_price&sort_order=desc")) {
            sortByString = "&sort_by=sort_price&sort_order=desc";
            position = 1;
        } else if (sortByStr.contains("sort_by=popularity&sort_order=desc") || sortByStr.contains("sort_by=popularity")) {
            sortByString = "&sort_by=popularity&sort_order=desc";
            position = 2;
        } else if (sortByStr.contains("sort_by=discount_percentage&sort_order=desc") || sortByStr.contains("&sort_by=discount_percentage")) {
            sortByString = "&sort_by=discount_percentage&sort_order=desc";
            position = 3;
        } else if (sortByStr.contains("sort_by=newarrivals&sort_order=desc") || sortByStr.contains("sort_by=newarrivals")) {
            sortByString = "&sort_by=newarrivals&sort_order=desc";
            position = 4;
        }
        if (position != -1) {
            tvSortBy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.listing_sort_active, 0, 0, 0);
            tvSortBy.setTextColor(ContextCompat.getColor(activity, R.color.pinkish_red));
            selectedSortBy = position;
        }
    }

    /**
     * HcategoryParser reports the match through its static selectedCategory field, which is
     * cleared first so an earlier parse is not returned; null means no match or a parse failure.
     */
    private CategoryModel getSelectedHCat(String catID) {
        Logger.d("getSelectedHCat=======" + catID);
        CategoryModel selectedCategory = null;
        try {
            JSONObject jsonObject = new JSONObject(categoryFilterResponse);
            HcategoryParser hcategoryParser = new HcategoryParser();
            HcategoryParser.selectedCategory = null;
            hcategoryParser.parser(JsonUtils.getJsonArray("hcategory", jsonObject), catID);
            if (Utils.objectValidator(HcategoryParser.selectedCategory)) {
                selectedCategory = HcategoryParser.selectedCategory;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return selectedCategory;
    }

    /**
     * Same lookup over the tree category response's "response" array; the parser is given a
     * starting level of 1 and reports through its static field, cleared first.
     */
    private CategoryModel getSelectedTreeCategory(String catID) {
        CategoryModel selectedCategory = null;
        try {
            JSONObject jsonObject = new JSONObject(treecategoryFilterResponse);
            TreeCategoryParser treecategoryParser = new TreeCategoryParser();
            TreeCategoryParser.treeselectedCategory = null;
            treecategoryParser.parserTree(JsonUtils.getJsonArray("response", jsonObject), catID, 1);
            if (Utils.objectValidator(TreeCategoryParser.treeselectedCategory)) {
                selectedCategory = TreeCategoryParser.treeselectedCategory;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return selectedCategory;
    }

    /**
     * Starts the tree category request for category pages without hcategory, choosing the selector
     * like setUpCategoryFilter except that a selected hCategoryId is used before categoryId when
     * there is no SEO name.
     */
    private void setUpTreeCategoryFilter(String filterStringValue) {

        if (Utils.objectValidator(plpApiBean)) {
            if (!plpApiBean.hasHcategory && Utils.objectValidator(baseUrlType) && "category".equalsIgnoreCase(baseUrlType)) {
                String baseUrl = "";
                if (Utils.objectValidator(seoName) && !"online-offers".equalsIgnoreCase(seoName)) {
                    baseUrl = filterStringValue + "&type=" + "seoname" + "&seo_name=" + seoName;
                } else if ("online-offers".equalsIgnoreCase(seoName)) {
                    baseUrl = filterStringValue + "&type=" + "catid" + "&" + "cat_id" + "=" + "-1" + "&deal_type=0&is_deal=true";
                } else if (Utils.objectValidator(hCategoryId)) {
                    baseUrl = filterStringValue + "&type=" + "catid" + "&" + "cat_id" + "=" + hCategoryId;
                } else {
                    baseUrl = filterStringValue + "&type=" + "catid" + "&" + "cat_id" + "=" + categoryId;
                }
                if (pbCategoryFilter != null) {
                    pbCategoryFilter.setVisibility(View.VISIBLE);
                }
                getTreeCategoryFilterList(activity, baseUrl);
            }
        }
    }

    /**
     * Opens the tree picker only when its response has arrived, no request is in flight and its
     * response array is non-empty; the raw JSON is passed uncompressed with the current choice and
     * the unique key.
     */
    private void handleTreeCategoryFilter() {
        if (!Utils.objectValidator(treecategoryFilterResponse) || istreeCatFilterLoading) {
            return;
        }
        try {
            boolean shouldShowCatFilter = false;
            JSONObject jsonObject = new JSONObject(treecategoryFilterResponse);
            if (jsonObject.has("response")) {
                JSONArray respArray = jsonObject.getJSONArray("response");
                if (respArray.length() > 0) {
                    shouldShowCatFilter = true;
                }
            }
            if (shouldShowCatFilter) {
                Bundle categoryFilterBundle = new Bundle();
                categoryFilterBundle.putParcelable("selected_category", selectedCategory);
                categoryFilterBundle.putString("category_filter_response", treecategoryFilterResponse);
                categoryFilterBundle.putString("plp_unique_object", uniqueKey);

                Intent intent = new Intent(activity, TreeCategoryActivity.class);
                intent.putExtra("data", categoryFilterBundle);
                startActivity(intent);
            }
        } catch (Exception ignored) {
            Logger.log(ignored);
        }

    }

    /**
     * Requests the tree categories. On response it stores the raw JSON, sets isTreeCategoryLoad
     * and shows the picker row when the response is non-empty, then resolves any hcat_id in
     * filterString. On error it clears the flags, hides the row and shows a server error toast.
     */
    private void getTreeCategoryFilterList(final Context mContext, String baseUrl) {
        NetworkRequest.ResponseListener mResponseListener = new NetworkRequest.ResponseListener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    istreeCatFilterLoading = false;
                    treecategoryFilterResponse = response;
                    isTreeCategoryLoad = true;
                    if (Utils.objectValidator(response)) {
                        rlSelectCategory.setVisibility(View.VISIBLE);
                        pbCategoryFilter.setVisibility(View.GONE);
                    } else {
                        rlSelectCategory.setVisibility(View.GONE);
                        pbCategoryFilter.setVisibility(View.GONE);
                    }
                    if (Utils.objectValidator(filterString)) {
                        Uri filterUri = Uri.parse("?" + filterString);
                        String tempHcatId = filterUri.getQueryParameter("hcat_id");
                        selectedCategory = getSelectedTreeCategory(tempHcatId);
                        if (Utils.objectValidator(selectedCategory)) {
                            setSelectedHcategory(selectedCategory);
                        }
                    }
                } catch (Exception ignored) {
                    Logger.log(ignored);
                }
            }

            @Override
            public void onError(VolleyError error) {
                try {
                    istreeCatFilterLoading = false;
                    isTreeCategoryLoad = false;
                    rlSelectCategory.setVisibility(View.GONE);
                    pbCategoryFilter.setVisibility(View.GONE);
                    Toast.makeText(mContext, mContext.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                    Logger.log(ignored);
                }
            }

            @Override
            public String parseData(String response) {
                return response;
            }
        };
        // Set before the request so handleTreeCategoryFilter ignores taps until one of the
        // callbacks clears it.
        istreeCatFilterLoading = true;
        NetworkRequest<String> networkRequest = new NetworkRequest<>(mContext, String.class, mResponseListener);
        networkRequest.setRequestMethod(Request.Method.GET);
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=UTF-8");
        networkRequest.setHeader(headers);
        String finalUrl;

        finalUrl = Constants.ApiUrl.TREE_CATEGORY_FILTER + baseUrl;

        Logger.d("TreeCatUrl", finalUrl);
        networkRequest.execute(finalUrl);
    }
}
