/*
 * Feeds a RecyclerView product listing from one ArrayList of ProductBean entries taken from the
 * response bean. Placeholder entries are inserted into that list at fixed indexes for a mid-list
 * filter strip and up to four banner ads. getItemViewType maps each adapter position to a header,
 * footer, mid filter, ad slot or product row by stepping past an optional search header and
 * checking the entry's index, and onCreateViewHolder and onBindViewHolder build and fill the
 * matching rows. A wishlist or cart tap sets a busy flag on the product and starts a request
 * through CartUtils; the listener callbacks clear that flag by list index and redraw the list.
 * setList inserts the mid filter before the first ad, and updateList appends a page and adds at
 * most one more ad.
 */
package com.fenvovel.adapter.plp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.search.DynamicHeightSearchAdRequest;
import com.google.android.gms.ads.search.SearchAdView;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.analytics.ZettataTracker;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.PDP.ProductVariants;
import com.fenvovel.bean.PLP.BadgesInfo;
import com.fenvovel.bean.PLP.GetProductHelperBean;
import com.fenvovel.bean.PLP.MidFilterBean;
import com.fenvovel.bean.PLP.PLPApiBean;
import com.fenvovel.bean.PLP.ProductBean;
import com.fenvovel.bean.PLP.SearchAPIResponse;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.bean.cart.Wishlist;
import com.fenvovel.bean.cart.WishlistBean;
import com.fenvovel.fragments.NPFFragment;
import com.fenvovel.fragments.PLPFragment;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.helpers.NetworkHelper;
import com.fenvovel.listener.AddToCartInterface;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.listener.MidFilterViewModel;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PLPNetworkUtils;
import com.fenvovel.utils.PLPUtils;
import com.fenvovel.utils.ProductVariantDialog;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.utils.WordUtils;
import com.fenvovel.view.CustomProgressDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;

/**
 * Also serves as the click listener for the similar-products icon and as the callback target for
 * wishlist and cart requests. Every callback uses the index it was handed to reach productList, so
 * that index must still point at the same product when the response arrives.
 */
public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, GetWishlistListener, GetCartListener {

    private final String TAG = ProductListAdapter.class.getName();
    /**
     * View type codes returned by getItemViewType. They only need to be distinct from one another,
     * and TYPE_ADS_1 to TYPE_ADS_4 each map to one reused ad view.
     */
    public static final int TYPE_FOOTER = 9;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 5;
    public static final int TYPE_MID_FILTER = 6;
    public static final int TYPE_ADS_1 = 1;
    public static final int TYPE_ADS_2 = 2;
    public static final int TYPE_ADS_3 = 3;
    public static final int TYPE_ADS_4 = 4;
    public static final int AD_BASE_INDEX = 8; //AD1 at index 8
    public static final int AD_BASE_INDEX_WITH_MIDFILTER = 9; //AD1 at index 9 when the mid filter is shown
    /**
     * Cap on ad placeholders; addAdItem stops inserting once numberOfAds reaches it.
     */
    public static final int MAX_ADS_COUNT = 4;
    /**
     * productId given to ad placeholder entries; getItemViewType compares it case-insensitively to
     * recognise them.
     */
    public static final String AD_ITEM_ID = "Ads";
    private Activity activity;
    private MidFilterViewModel midFilterViewModel;
    private Constants.ProductViewType productViewType;
    /**
     * Current response. Its midFilterList, showSimilar and showInHouseAdzone values are read while
     * binding and clicking, so replacing it through setList or updateList changes row behaviour
     * straight away.
     */
    private PLPApiBean plpApiBean;
    /**
     * Same list object as plpApiBean.productList, so placeholders inserted here also appear in the
     * bean. Every adapter position, minus the header, indexes straight into it.
     */
    private ArrayList<ProductBean> productList;
    /**
     * Taken from the bean only in the constructor; onBindViewHolder passes this list to the mid
     * filter row.
     */
    private ArrayList<MidFilterBean> midFilterList;
    /**
     * Page kind such as "getpage" or "search". It picks ad unit ids, decides whether the cart icon
     * is hidden, and goes to Utils.isShowAd to decide whether ads are inserted and typed.
     */
    private String baseUrlType;
    /**
     * Sponsored products in the list. It is subtracted before the ad threshold check and is the
     * target count for impression tracking.
     */
    private int sponseredProductCount = 0;
    /**
     * Ad placeholders inserted so far. It fixes the index of the next one, and the constructor and
     * setList reset it to zero.
     */
    private int numberOfAds = 0;
    /**
     * When true, getItemCount adds one position for the loading footer.
     */
    private boolean isShowLoading = false;
    private String searchString;
    /**
     * Set once sponserTrackCount reaches sponseredProductCount; after that, attached rows fire no
     * more impression trackers.
     */
    private boolean isSponserTrack = false;
    /**
     * The constructor sets all four flags to the same value, read from one boolean preference.
     */
    private boolean showCriteoAds1 = false;
    private boolean showCriteoAds2 = false;
    private boolean showCriteoAds3 = false;
    private boolean showCriteoAds4 = false;
    private int sponserTrackCount = 0;
    /**
     * Query for search ads, and the switch to search ad unit ids. It holds the search string when
     * one is given, otherwise the last breadcrumb segment, and stays null when neither applies.
     */
    private String asfAdsQuery;
    /**
     * One ad view per slot. Each is created early so the ad can load before its row appears, and
     * every view holder for that slot reuses it.
     */
    private View publisherAdView1;
    private View publisherAdView2;
    private View publisherAdView3;
    private View publisherAdView4;
    private ProductInfoBean productInfoBean;
    /**
     * Scratch values that setPrice writes for the product being bound and that are read right
     * after it for the discount; they hold no per-row state.
     */
    private int listPrice;
    private int price;
    private int thirdPrice;

    /**
     * Returns the live backing list, including the mid filter and ad placeholders.
     */
    public ArrayList<ProductBean> getProductList() {
        return productList;
    }

    /**
     * Reads the list from the current response bean, not from the midFilterList field.
     */
    public ArrayList<MidFilterBean> getMidFilterList() {
        return plpApiBean.midFilterList;
    }

    public int getSponseredProductCount() {
        return sponseredProductCount;
    }

    public void setSponseredProductCount(int sponseredProductCount) {
        this.sponseredProductCount = sponseredProductCount;
    }

    public Constants.ProductViewType getProductViewType() {
        return productViewType;
    }

    public void setProductViewType(Constants.ProductViewType productViewType) {
        this.productViewType = productViewType;
    }

    //if midfilter is given in response then it is added to the list to render as a separate item
    private void addMidFilter() {
        // The placeholder goes to index 6 only when there are more than six entries;
        // getItemViewType then reports TYPE_MID_FILTER for list index 6. With seven products, the
        // placeholder becomes entry 6 and the seventh product moves to index 7.
        if (Utils.objectValidator(plpApiBean.midFilterList) && 6 < productList.size()) {
            ProductBean productBean = new ProductBean();
            productBean.productId = "midFilter";
            productList.add(6, productBean);
        }
    }


    /**
     * Creates the ad views and starts loading them up front, judged by the product total the API
     * reports rather than by the list size. For example, a total of 20 creates slots 1 and 2,
     * because 20 > 7 and 20 > 15 but not 20 > 23.
     */
    private void createAds() {
        if (plpApiBean != null) {
            // productsCount is the response total, so a view can exist before enough products are
            // loaded for its row to be placed.
            int productCount = Utils.parseInt(plpApiBean.productsCount);
            Logger.d("asfAdsQuery: " + asfAdsQuery);
            if (productCount > 7) {
                publisherAdView1 = new PublisherAdView(activity);
                loadAd(getAdUnitId(1), publisherAdView1);
            }
            if (productCount > 15) {
                publisherAdView2 = new PublisherAdView(activity);
                loadAd(getAdUnitId(2), publisherAdView2);
            }
            if (productCount > 23) {
                publisherAdView3 = new PublisherAdView(activity);
                loadAd(getAdUnitId(3), publisherAdView3);
            }
            if (productCount > 35) {
                publisherAdView4 = new PublisherAdView(activity);
                loadAd(getAdUnitId(4), publisherAdView4);
            }
        }
    }

    /**
     * Derives asfAdsQuery from the breadcrumb path when no search string was given. A breadcrumb
     * such as "Electronics///Mobiles///Phones" yields "Phones". The query stays unset when a deal
     * type is active, when the activity isn't an AppCompatActivity, or when the whole breadcrumb
     * is "all categories" or "online sale".
     */
    private void getSubCategory() {
        try {
            if (Utils.objectValidator(plpApiBean)) {
                if (Utils.objectValidator(plpApiBean.breadCrumb)) {
                    String[] breadCrumbs = plpApiBean.breadCrumb.split("///");
                    // Any non-empty deal type returns here, before the activity and breadcrumb
                    // checks.
                    if (!Constants.DEAL_TYPE.equalsIgnoreCase("")) {
                        return;
                    }
                    if (activity != null && activity instanceof AppCompatActivity) {
                        if (plpApiBean.breadCrumb.equalsIgnoreCase("all categories") || plpApiBean.breadCrumb.equalsIgnoreCase("online sale")) {
                            return;
                        }
                        asfAdsQuery = breadCrumbs[breadCrumbs.length - 1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures one ad view and loads it, with the view's class choosing the path. A
     * PublisherAdView gets large-banner or banner sizes, a placeholder background that is removed
     * once an ad loads, and the given unit id. A SearchAdView takes its unit id from resources and
     * a one-ad request built from asfAdsQuery. For a SearchAdView, adUnitId is parsed as the page
     * number, so it must be numeric. Exceptions are logged, and the view is left without an ad.
     */
    private void loadAd(final String adUnitId, final View publisherAdView) {
        if (publisherAdView != null) {
            try {
                if (publisherAdView instanceof PublisherAdView) {
                    AdSize adSize1 = AdSize.LARGE_BANNER;
                    AdSize adSize2 = AdSize.BANNER;
                    ((PublisherAdView) publisherAdView).setAdSizes(adSize1, adSize2);
                    ((PublisherAdView) publisherAdView).setBackgroundResource(R.drawable.ad_default_shopclues_logo_large_banner);
                    ((PublisherAdView) publisherAdView).setAdUnitId(adUnitId);
                    PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
                    ((PublisherAdView) publisherAdView).loadAd(adRequestBuilder.build());
                    Logger.d("Ads", "ad loading start for " + adUnitId);
                    ((PublisherAdView) publisherAdView).setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            Logger.d("Ads", "ad load success for " + adUnitId);
                            // Removing the placeholder background lets the loaded creative show.
                            publisherAdView.setBackgroundResource(0);
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            Logger.d("Ads", "ad load Fail");
                        }
                    });
                } else if (publisherAdView instanceof SearchAdView) {
                    // A failure while setting the size or unit id is logged, and the request is
                    // still built and sent.
                    try {
                        ((SearchAdView) publisherAdView).setAdSize(AdSize.SEARCH);
                        ((SearchAdView) publisherAdView).setAdUnitId(activity.getString(R.string.search_ad_pub_id));
                    } catch (Exception e) {
                        Logger.d("Ads", "search ad error in setting ad size");
                        Logger.log(e);
                    }
                    DynamicHeightSearchAdRequest.Builder adRequestBuilder = new DynamicHeightSearchAdRequest.Builder();
                    adRequestBuilder.setQuery(asfAdsQuery);
                    adRequestBuilder.setAdTest(false);
                    adRequestBuilder.setNumber(1);
                    // Integer.parseInt throws on a non-numeric id; the outer catch logs it, and no
                    // search ad is requested.
                    adRequestBuilder.setPage(Integer.parseInt(adUnitId));
                    adRequestBuilder.setIsSellerRatingsEnabled(false);
                    adRequestBuilder.setIsTitleBold(false);
                    adRequestBuilder.setIsSiteLinksEnabled(false);
                    adRequestBuilder.setColorAdBorder("#717271");
                    adRequestBuilder.setChannel(activity.getString(R.string.search_ad_channel_id));
                    adRequestBuilder.setIsLocationEnabled(false);
                    adRequestBuilder.setDetailedAttribution(false);

                    ((SearchAdView) publisherAdView).loadAd(adRequestBuilder.build());
                    Logger.d("Ads", "search ad loading start for " + adUnitId);
                    ((SearchAdView) publisherAdView).setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            Logger.d("Ads", "search ad load success for " + adUnitId);
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            // On failure the query is emptied and then set to null, all four ad
                            // views are released, and the whole list is redrawn. Ad rows created
                            // afterwards get fresh PublisherAdViews in onCreateViewHolder, and
                            // getAdUnitId falls back to non-search ids because the query is now
                            // null.
                            asfAdsQuery = "";
                            if ("".equalsIgnoreCase(asfAdsQuery)) {
                                asfAdsQuery = null;
                                publisherAdView1 = null;
                                publisherAdView2 = null;
                                publisherAdView3 = null;
                                publisherAdView4 = null;
                                notifyDataSetChanged();
                            }
                            Logger.d("Ads", "search ad load Fail with errorcode " + i);
                        }
                    });
                }
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Maps slot 1 to 4 to an integer resource. "getpage" pages use the offers set, "search" pages
     * use the search set, and any other or null type uses the category set. An index outside 1 to
     * 4 returns the offers slot 1 value read at the start.
     */
    private int getCriteoId(int index) {
        int adCode = activity.getResources().getInteger(R.integer.ad_key_app_offers_1pb_100);
        if (baseUrlType != null && "getpage".equalsIgnoreCase(baseUrlType)) {
            if (index == 1) {
                adCode = activity.getResources().getInteger(R.integer.ad_key_app_offers_1pb_100);
            } else if (index == 2) {
                adCode = activity.getResources().getInteger(R.integer.ad_key_app_offers_2pb_100);
            } else if (index == 3) {
                adCode = activity.getResources().getInteger(R.integer.ad_key_app_offers_3pb_100);
            } else if (index == 4) {
                adCode = activity.getResources().getInteger(R.integer.ad_key_app_offers_4pb_100);
            }
        } else if (baseUrlType != null && "search".equalsIgnoreCase(baseUrlType)) {
            if (index == 1) {
                adCode = activity.getResources().getInteger(R.integer.ad_key_app_search_1pb_100);
            } else if (index == 2) {
                adCode = activity.getResources().getInteger(R.integer.ad_key_app_search_2pb_100);
            } else if (index == 3) {
                adCode = activity.getResources().getInteger(R.integer.ad_key_app_search_3pb_100);
            } else if (index == 4) {
                adCode = activity.getResources().getInteger(R.integer.ad_key_app_search_4pb_100);
            }
        } else {
            if (index == 1) {
                adCode = activity.getResources().getInteger(R.integer.ad_key_app_category_1pb_100);
            } else if (index == 2) {
                adCode = activity.getResources().getInteger(R.integer.ad_key_app_category_2pb_100);
            } else if (index == 3) {
                adCode = activity.getResources().getInteger(R.integer.ad_key_app_category_3pb_100);
            } else if (index == 4) {
                adCode = activity.getResources().getInteger(R.integer.ad_key_app_category_4pb_100);
            }
        }
        return adCode;
    }

    /**
     * Chooses the ad unit id string for slots 1 to 4. The offers ids apply only to "getpage" pages
     * whose query fails Utils.objectValidator. A query that passes it selects the search ids, even
     * on a "getpage" page, and everything else uses the category ids. An index outside 1 to 4
     * returns null.
     */
    private String getAdUnitId(int index) {
        if (baseUrlType != null && "getpage".equalsIgnoreCase(baseUrlType) && !Utils.objectValidator(asfAdsQuery)) {
            if (index == 1) {
                return activity.getString(R.string.ad_key_app_offers_1pb_100);
            } else if (index == 2) {
                return activity.getString(R.string.ad_key_app_offers_2pb_100);
            } else if (index == 3) {
                return activity.getString(R.string.ad_key_app_offers_3pb_100);
            } else if (index == 4) {
                return activity.getString(R.string.ad_key_app_offers_4pb_100);
            }
        } else if (Utils.objectValidator(asfAdsQuery)) {
            if (index == 1) {
                return activity.getString(R.string.ad_key_app_search_1pb_100);
            } else if (index == 2) {
                return activity.getString(R.string.ad_key_app_search_2pb_100);
            } else if (index == 3) {
                return activity.getString(R.string.ad_key_app_search_3pb_100);
            } else if (index == 4) {
                return activity.getString(R.string.ad_key_app_search_4pb_100);
            }
        } else {
            if (index == 1) {
                return activity.getString(R.string.ad_key_app_category_1pb_100);
            } else if (index == 2) {
                return activity.getString(R.string.ad_key_app_category_2pb_100);
            } else if (index == 3) {
                return activity.getString(R.string.ad_key_app_category_3pb_100);
            } else if (index == 4) {
                return activity.getString(R.string.ad_key_app_category_4pb_100);
            }
        }
        return null;
    }

    /**
     * Adopts the response's list, sponsored count and mid filter list only when the bean passes
     * Utils.objectValidator. The order of steps matters here. The ad query is set before createAds
     * picks unit ids, and the mid filter is inserted before the first ad so that the ad lands at
     * its mid-filter index.
     */
    public ProductListAdapter(PLPApiBean plpApiBean, Activity activity, Constants.ProductViewType type, String searchString, String baseUrl) {
        if (Utils.objectValidator(plpApiBean)) {
            this.plpApiBean = plpApiBean;
            this.productList = plpApiBean.productList;
            this.sponseredProductCount = plpApiBean.sponseredProductCount;
            this.midFilterList = plpApiBean.midFilterList;
        }
        this.activity = activity;
        this.productViewType = type;
        this.baseUrlType = baseUrl;
        this.numberOfAds = 0;
        this.searchString = searchString;
        // A search string takes priority over the breadcrumb as the ad query.
        if (Utils.objectValidator(searchString)) {
            asfAdsQuery = searchString;
        } else {
            getSubCategory();
        }
        // One preference sets all four show flags, defaulting to false.
        boolean showAds = SharedPrefUtils.getBoolean(activity, "show_criteo_ads", false);
        showCriteoAds1 = showAds;
        showCriteoAds2 = showAds;
        showCriteoAds3 = showAds;
        showCriteoAds4 = showAds;
        addMidFilter();
        addAdItem();
        createAds();
        // Stable ids are turned on, but getItemId returns the position itself, so an item's id
        // changes whenever a placeholder is inserted before it.
        setHasStableIds(true);
        // Impression tracking starts over for this list.
        isSponserTrack = false;
        sponserTrackCount = 0;
    }

    /**
     * Swaps in a new response and inserts placeholders from scratch; numberOfAds goes back to
     * zero, so the next ad takes the first slot. Unlike the constructor, it neither recomputes the
     * ad query nor creates ad views, and it leaves the midFilterList field as it was. It doesn't
     * notify RecyclerView, so the caller has to.
     */
    public void setList(PLPApiBean plpApiBean, Activity activity, Constants.ProductViewType type, String baseUrl) {

        if (Utils.objectValidator(plpApiBean)) {
            this.plpApiBean = plpApiBean;
            this.productList = plpApiBean.productList;
            this.sponseredProductCount = plpApiBean.sponseredProductCount;
        }
        this.activity = activity;
        this.productViewType = type;
        this.baseUrlType = baseUrl;
        this.numberOfAds = 0;
        addMidFilter(); //first add mid filter then ads
        addAdItem();
        isSponserTrack = false;
        sponserTrackCount = 0;
    }

    /**
     * Appends the next page to the existing list, which keeps its placeholders, then tries to add
     * one more ad. Example without a mid filter: after the first ad sits at 8 (numberOfAds 1), the
     * next ad goes to 2*8+1 = 17 once the list holds 18 or more entries. productList must already
     * be non-null. The sponsored count is not refreshed.
     */
    public void updateList(PLPApiBean plpApiBean, Activity activity, Constants.ProductViewType type, String baseUrl) {
        if (Utils.objectValidator(plpApiBean)) {
            this.plpApiBean = plpApiBean;
            this.productList.addAll(plpApiBean.productList);
        }
        this.activity = activity;
        this.productViewType = type;
        this.baseUrlType = baseUrl;
        addAdItem();
    }


    public int getNumberOfAds() {
        return this.numberOfAds;
    }

    public boolean isShowLoading() {
        return isShowLoading;
    }

    /**
     * Only flips the flag; the caller must notify RecyclerView so the footer row appears or
     * disappears.
     */
    public void showLoadingFooter(boolean showLoading) {
        this.isShowLoading = showLoading;
    }

    /* adds one ad item per call, at position 8, 17, 26 or 35, while the list is long enough */
    private void addAdItem() {
        // Two checks gate each insertion: at least eight entries once sponsored ones are
        // subtracted, and the plain-slot index position + numberOfAds falling inside the list.
        // With the mid filter, the first ad goes to 9 and later ones to (n+1)*9+2, which gives 20,
        // 29 and 38 for n = 1, 2, 3 and matches getItemViewType. The size check still uses the
        // plain index.
        if (Utils.objectValidator(productList)) {
            int productCount = productList.size() - sponseredProductCount;
            ProductBean productBean = new ProductBean();
            productBean.productId = AD_ITEM_ID;
            if (Utils.isShowAd(baseUrlType)) {
                if (productCount >= AD_BASE_INDEX) {
                    try {
                        if (numberOfAds < MAX_ADS_COUNT) {
                            // Plain slots: n = 0 to 3 gives 8+0, 16+1, 24+2 and 32+3, that is 8,
                            // 17, 26 and 35. The added n accounts for ads already inserted ahead
                            // of this one.
                            int position = (numberOfAds + 1) * AD_BASE_INDEX;
                            if (position + numberOfAds < productList.size()) {
                                if (Utils.objectValidator(plpApiBean.midFilterList)) {
                                    if (numberOfAds == 0) {
                                        productList.add(AD_BASE_INDEX_WITH_MIDFILTER, productBean);
                                        Logger.d("index add==8");
                                    } else {
                                        int distributionNumber = numberOfAds + 1;
                                        int num = (distributionNumber * 9) + 2;
                                        productList.add(num, productBean);
                                        Logger.d("index add==" + num);
                                    }
                                } else {
                                    productList.add(position + numberOfAds, productBean);
                                }
                                numberOfAds++;
                                Logger.d("numberOfAds: " + numberOfAds);
                            }
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
            }
        }
    }

    /**
     * Similar products are offered only when both the stored preference and the response's
     * showSimilar are true.
     */
    private boolean setShowSimilar() {
        if (SharedPrefUtils.getBoolean(activity, "configSimiliarProductAndroid", false) && plpApiBean.showSimilar) {
            return true;
        }
        return false;
    }

    /**
     * Inflates the layout for the view type. Product rows take the list or grid layout from
     * productViewType at creation time, so switching the view type needs fresh view holders. Each
     * ad type wraps its one shared ad view. An unknown type, or any exception, yields an empty
     * BlankViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View view;
            if (viewType == TYPE_HEADER) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plp_header, parent, false);
                return new HeaderViewHolder(view);
            } else if (viewType == TYPE_FOOTER) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plp_footer, parent, false);
                return new FooterViewHolder(view);
            } else if (viewType == TYPE_MID_FILTER) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plp_mid_filter, parent, false);
                return new MidFilterViewHolder(view);
            } else if (viewType == TYPE_ITEM) {
                if (productViewType == Constants.ProductViewType.LISTVIEW) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plp_item_list, parent, false);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plp_item_grid, parent, false);
                }
                return new ItemViewHolder(view);
            } else if (viewType == TYPE_ADS_1) {
                Logger.d("TYPE_ADS_1");
                view = LayoutInflater.from(activity).inflate(R.layout.layout_adview_plp_fragment_one, parent, false);
                LinearLayout adViewContainer = (LinearLayout) view.findViewById(R.id.adViewLayout);
                // If the view is missing, slots 1 and 4 create a bare view here without requesting
                // an ad; slots 2 and 3 below also start loading one.
                if (publisherAdView1 == null) {
                    publisherAdView1 = new PublisherAdView(activity);
                }
                // A view can have only one parent, and addView throws if it already has one. The
                // earlier container is therefore emptied before this holder takes the view.
                if (publisherAdView1.getParent() != null) {
                    ((ViewGroup) publisherAdView1.getParent()).removeAllViews();
                }
                adViewContainer.addView(publisherAdView1);
                return new AdsViewHolder(view);
            } else if (viewType == TYPE_ADS_2) {
                Logger.d("TYPE_ADS_2");
                view = LayoutInflater.from(activity).inflate(R.layout.layout_adview_plp_fragment_two, parent, false);
                LinearLayout adViewContainer = (LinearLayout) view.findViewById(R.id.adViewLayout);

                if (publisherAdView2 == null) {
                    publisherAdView2 = new PublisherAdView(activity);
                    loadAd(getAdUnitId(2), publisherAdView2);
                }
                if (publisherAdView2.getParent() != null) {
                    ((ViewGroup) publisherAdView2.getParent()).removeAllViews();
                }
                adViewContainer.addView(publisherAdView2);
                return new AdsViewHolder(view);
            } else if (viewType == TYPE_ADS_3) {
                Logger.d("TYPE_ADS_3");
                view = LayoutInflater.from(activity).inflate(R.layout.layout_adview_plp_fragment_three, parent, false);
                LinearLayout adViewContainer = (LinearLayout) view.findViewById(R.id.adViewLayout);

                if (publisherAdView3 == null) {
                    publisherAdView3 = new PublisherAdView(activity);
                    loadAd(getAdUnitId(3), publisherAdView3);
                }
                if (publisherAdView3.getParent() != null) {
                    ((ViewGroup) publisherAdView3.getParent()).removeAllViews();
                }
                adViewContainer.addView(publisherAdView3);
                return new AdsViewHolder(view);
            } else if (viewType == TYPE_ADS_4) {
                Logger.d("TYPE_ADS_4");
                view = LayoutInflater.from(activity).inflate(R.layout.layout_adview_plp_fragment_four, parent, false);
                LinearLayout adViewContainer = (LinearLayout) view.findViewById(R.id.adViewLayout);

                if (publisherAdView4 == null) {
                    publisherAdView4 = new PublisherAdView(activity);
                }
                if (publisherAdView4.getParent() != null) {
                    ((ViewGroup) publisherAdView4.getParent()).removeAllViews();
                }
                adViewContainer.addView(publisherAdView4);
                return new AdsViewHolder(view);
            }
        } catch (Exception e) {
            Logger.log(e);
            Logger.log("ProductListAdapter onCreateViewHolder View Type = " + viewType);
        }
        return new BlankViewHolder(new View(activity));
    }

    /**
     * Fills a row according to its holder class. Product rows subtract one from the adapter
     * position when a header occupies position 0, which gives pos, the index into productList. The
     * wishlist and cart callbacks later receive pos, while the info click gets the raw adapter
     * position. Ad, footer and blank holders get no binding.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            getSearchHeaderString((HeaderViewHolder) holder);
        } else if (holder instanceof MidFilterViewHolder) {
            MidFilterViewHolder mholder = (MidFilterViewHolder) holder;
            if (Utils.objectValidator(midFilterList)) {
                try {
                    // A new MidFilterView is built on every bind from midFilterList and the view
                    // model set through setViewModel.
                    MidFilterView midFilterView = new MidFilterView(activity, mholder, position, midFilterList);
                    midFilterView.displayMidFilterView(midFilterViewModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (holder instanceof ItemViewHolder) {
            // Example: with a spell-correction header, adapter position 3 reads productList entry
            // 2.
            int pos = isShowSearchHeader() || isShowInferSearch() ? position - 1 : position;
            final ProductBean productBean = productList.get(pos);
            if (Utils.objectValidator(productBean)) {
                final ItemViewHolder itemValueHolder = (ItemViewHolder) holder;

                // The 280 image is preferred. An exception here, such as a null 320 URL, leaves
                // imageUrl empty.
                String imageUrl = "";
                try {
                    if (Utils.objectValidator(productBean.imageUrl280)) {
                        imageUrl = productBean.imageUrl280.toString().trim();
                    } else {
                        imageUrl = productBean.imageUrl320.toString().trim();
                    }
                } catch (Exception e) {
                    Logger.log(e);
                    Logger.log(e);
                }
                loadImage(itemValueHolder.imgProductImage, imageUrl);
                try {
                    // Zero stock shows the sold-out label and greys the discount text; any other
                    // quantity restores the teal colour.
                    if (productBean.availableProductQty == 0) {
                        itemValueHolder.tvSoldOut.setVisibility(View.VISIBLE);
                        itemValueHolder.tvOfferPercent.setTextColor(Color.parseColor("#555555"));
                    } else {
                        itemValueHolder.tvSoldOut.setVisibility(View.GONE);
                        itemValueHolder.tvOfferPercent.setTextColor(ContextCompat.getColor(activity, R.color.teal_primary));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the last two entries of the list show the bottom line.
                if (productList != null && (pos == productList.size() - 1 || pos == productList.size() - 2)) {
                    itemValueHolder.lineBottom.setVisibility(View.VISIBLE);
                } else {
                    itemValueHolder.lineBottom.setVisibility(View.GONE);
                }
                try {
                    if (productBean.productName != null) {
                        String strProductName = productBean.productName.toLowerCase();
                        strProductName = WordUtils.capitalize(strProductName);
                        if (Utils.objectValidator(strProductName)) {
                            strProductName = strProductName.trim();
                        }
                        itemValueHolder.tvProductName.setText(strProductName);
                    } else {
                        itemValueHolder.tvProductName.setText("");
                    }
                } catch (Exception e) {
                    Logger.log(e);
                    itemValueHolder.tvProductName.setText("");
                }


                // The click listener gets the adapter position, which listItemClicked reports as
                // p(position+1).
                itemValueHolder.llProductInfo.setOnClickListener(listItemClicked(productBean, position));
                // setPrice must run first, because it fills the listPrice, price and thirdPrice
                // fields that Utils.discount reads on the next line. Element 1 of the result is
                // taken as the whole-number percentage.
                setPrice(productBean, holder);
                int discountInPercent = (int) Utils.discount(listPrice, price, thirdPrice)[1];

                if (discountInPercent > 0) {
                    itemValueHolder.tvOfferPercent.setText(discountInPercent + "% Off");
                    itemValueHolder.tvOfferPercent.setVisibility(View.VISIBLE);
                } else {
                    itemValueHolder.tvOfferPercent.setVisibility(View.GONE);
                }

                // A minimum order quantity replaces the rating. Otherwise, a rating that is
                // missing, fails to parse or is not above zero leaves the bar INVISIBLE, which
                // keeps its space.
                if (productBean.minQty > 0) {
                    itemValueHolder.ratings.setVisibility(View.GONE);
                    itemValueHolder.tvMinQty.setText("Min Order Qty : " + productBean.minQty);
                    itemValueHolder.tvMinQty.setVisibility(View.VISIBLE);
                } else {
                    itemValueHolder.tvMinQty.setVisibility(View.GONE);
                    if (Utils.objectValidator(productBean.averageRating)) {
                        float rating = 0;
                        try {
                            rating = Utils.parseFloat(productBean.averageRating);
                        } catch (Exception e) {
                            Logger.log(e);
                        }

                        if (rating > 0) {
                            itemValueHolder.ratings.setRating(rating);
                            itemValueHolder.ratings.setVisibility(View.VISIBLE);
                        } else {
                            itemValueHolder.ratings.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        itemValueHolder.ratings.setVisibility(View.INVISIBLE);
                    }
                }
                try {
                    // Constants.wishlistIdList is the shared collection of wished product ids, and
                    // it decides which heart icon is shown.
                    if (Constants.wishlistIdList.contains(productBean.productId)) {
                        itemValueHolder.imgAddToWishlist.setImageResource(R.drawable.ic_wishlist_selected);
                    } else
                        itemValueHolder.imgAddToWishlist.setImageResource(R.drawable.listing_wishlist);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The click handler reads the product back from this tag.
                itemValueHolder.imgAddToWishlist.setTag(productBean);
                itemValueHolder.imgAddToWishlist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.checkInternetConnection(activity)) {
                            ProductBean product = (ProductBean) v.getTag();
                            List<WishlistBean> list = new ArrayList<>();
                            WishlistBean wishlistBean = new WishlistBean();
                            wishlistBean.product_id = product.productId;
                            wishlistBean.name = product.productName;
                            wishlistBean.productPrePriceTotal = product.price;

                            list.add(wishlistBean);
                            // Membership chooses remove or add. Both pass this adapter and pos, so
                            // the matching callback can clear the busy flag on the right entry.
                            if (Constants.wishlistIdList.contains(product.productId)) {
                                CartUtils.removeToWishList(activity, wishlistBean, ProductListAdapter.this, pos);

                            } else {
                                CartUtils.addToWishList(activity, list, ProductListAdapter.this, pos, "PLP");
                            }
                            // The spinner replaces the icon at once, and isAddingToWishlist keeps
                            // it there through resetProgressBar if the row is rebound before the
                            // response arrives.
                            itemValueHolder.imgAddToWishlist.setVisibility(View.INVISIBLE);
                            itemValueHolder.pbAddToWishlist.setVisibility(View.VISIBLE);
                            product.isAddingToWishlist = true;
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Only the list layout has the similar icon.
                if (itemValueHolder.imgSimilarProduct != null) {
                    // Clicks go to this adapter's onClick, which reads the product from the tag.
                    itemValueHolder.imgSimilarProduct.setVisibility(setShowSimilar() ? View.VISIBLE : View.GONE);
                    itemValueHolder.imgSimilarProduct.setTag(productBean);
                    itemValueHolder.imgSimilarProduct.setOnClickListener(this);
                }

                // Both branches hide the cart area; search pages also hide the cart icon itself.
                if ("search".equalsIgnoreCase(baseUrlType)) {
                    itemValueHolder.rlAddToCart.setVisibility(View.GONE);
                    itemValueHolder.imgAddToCart.setVisibility(View.GONE);
                } else {
                    itemValueHolder.rlAddToCart.setVisibility(View.GONE);
                }

                setIcons(itemValueHolder, productBean);

                itemValueHolder.imgAddToCart.setTag(productBean);
                // On tap, logged-in users first trigger two tracking events. A product with
                // variants then goes through the variant dialog. A product without variants is
                // added straight away with an empty options object, and a spinner replaces the
                // icon.
                itemValueHolder.imgAddToCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.checkInternetConnection(activity)) {
                            ProductBean product = (ProductBean) view.getTag();
                            if (Utils.objectValidator(product)) {
                                try {
                                    if (SharedPrefUtils.getBoolean(activity, "login_status_new", false)) {
                                        ZettataTracker.getInstance(activity.getApplicationContext()).zettataPageViewTrackEvent("Add To Cart", "ProductList/");
                                        ZettataTracker.getInstance(activity.getApplicationContext()).zettataCartTrackEvent(product.productId, "Add To Cart", "ProductList/");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Variants are fetched once and cached on the bean, so later taps
                                // skip the request.
                                if (product.hasVariant) {
                                    //fetch the variants first, then show the variant dialog
                                    if (product.productVariants == null) {
                                        PLPNetworkUtils.getInstance(activity).getProductVariant(activity, product.productId, new VolleyListener() {
                                            @Override
                                            public void onResponse(VolleyResponse volleyResponse) {
                                                try {
                                                    ProductVariants productVariants = (ProductVariants) volleyResponse;
                                                    // The dialog opens only when the response has at
                                                    // least one option group whose first entry carries
                                                    // variants; any other response adds the product with
                                                    // null options.
                                                    if (Utils.objectValidator(productVariants)
                                                            && Utils.objectValidator(productVariants.productOptionsList)
                                                            && productVariants.productOptionsList.size() > 0
                                                            && Utils.objectValidator(productVariants.productOptionsList.get(0))
                                                            && Utils.objectValidator(productVariants.productOptionsList.get(0).variants)) {
                                                        product.productVariants = productVariants;
                                                        new ProductVariantDialog(activity, product, new AddToCartInterface() {
                                                            @Override
                                                            public void addProduct(JSONObject selectedOptionsId) {
                                                                // A selection that fails Utils.objectValidator adds
                                                                // nothing.
                                                                if (Utils.objectValidator(selectedOptionsId)) {
                                                                    addToCart(product, pos, selectedOptionsId);
                                                                }
                                                            }
                                                        }).showDialog(product.productVariants);
                                                    } else {
                                                        //addToCart plp without  variant
                                                        addToCart(product, pos, null);
                                                    }
                                                } catch (Exception e) {
                                                    Logger.log(e);
                                                }
                                            }

                                            @Override
                                            public void onError(VolleyError volleyError) {
                                                // A failed variant request only shows a toast, and
                                                // nothing is added.
                                                Toast.makeText(activity, R.string.error_server, Toast.LENGTH_LONG).show();
                                            }
                                        });

                                    } else {
                                        //show the product variant dialog directly without hitting the api
                                        try {
                                            new ProductVariantDialog(activity, product, new AddToCartInterface() {
                                                @Override
                                                public void addProduct(JSONObject selectedOptionsId) {
                                                    // This cached path forwards whatever selection the
                                                    // dialog returns.
                                                    addToCart(product, pos, selectedOptionsId);
                                                }
                                            }).showDialog(product.productVariants);
                                        } catch (Exception e) {
                                            Logger.log(e);
                                        }
                                    }
                                } else {
                                    //addToCart plp without  variant
                                    itemValueHolder.imgAddToCart.setVisibility(View.INVISIBLE);
                                    itemValueHolder.pbAddtocart.setVisibility(View.VISIBLE);
                                    addToCart(product, pos, new JSONObject());//setting options
                                }
                            } else {
                                Toast.makeText(activity, "Product NULL", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
                // Reapplies the busy spinners from the bean flags, overriding the cart visibility
                // set above.
                resetProgressBar(productBean, itemValueHolder);
            }
        }
    }

    /**
     * Resets the three badge slots, then lets badgesInfo override them. Slot one shows the
     * sponsored badge for sponsored products, otherwise the surety badge when productBadge is
     * positive, otherwise nothing; slots two and three start hidden. Each badge entry with
     * position 1, 2 or 3 replaces that slot, a later entry for the same position wins, and other
     * positions are ignored. onViewAttachedToWindow spots sponsored rows from the slot-one
     * drawable.
     */
    private void setIcons(ItemViewHolder itemHolder, ProductBean product) {
        if (product.isSponsered) {
            setPositionOne(itemHolder, true, "plp_badge_sponsered");
        } else {
            if (product.productBadge > 0)
                setPositionOne(itemHolder, true, "plp_badge_surety");
            else
                setPositionOne(itemHolder, false, null);
        }

        setPositionTwo(itemHolder, false, null);
        setPositionThree(itemHolder, false, null);

        if (Utils.objectValidator(product.badgesInfo)) {
            for (int i = 0; i < product.badgesInfo.size(); i++) {
                BadgesInfo badgeObject = product.badgesInfo.get(i);

                if (Utils.parseInt(badgeObject.position) == 1) {
                    setPositionOne(itemHolder, true, badgeObject.imageIdentifier);
                } else if (Utils.parseInt(badgeObject.position) == 2) {
                    setPositionTwo(itemHolder, true, badgeObject.imageIdentifier);
                } else if (Utils.parseInt(badgeObject.position) == 3) {
                    setPositionThree(itemHolder, true, badgeObject.imageIdentifier);

                }
            }
        }

    }

    /**
     * Restores controls from the bean flags so a recycled holder shows the right state.
     * isAddingToCart shows the cart spinner; otherwise the cart area is hidden. isAddingToWishlist
     * shows the wishlist spinner; otherwise the heart returns.
     */
    private void resetProgressBar(ProductBean productBean, ItemViewHolder itemValueHolder) {

        try {
            if (productBean.isAddingToCart) {
                itemValueHolder.imgAddToCart.setVisibility(View.INVISIBLE);
                itemValueHolder.pbAddtocart.setVisibility(View.VISIBLE);
            } else {
                if ("search".equalsIgnoreCase(baseUrlType)) {
                    itemValueHolder.rlAddToCart.setVisibility(View.GONE);
                } else {
                    itemValueHolder.rlAddToCart.setVisibility(View.GONE);
                    itemValueHolder.imgAddToCart.setVisibility(View.GONE);
                }
                itemValueHolder.pbAddtocart.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (productBean.isAddingToWishlist) {
                itemValueHolder.imgAddToWishlist.setVisibility(View.INVISIBLE);
                itemValueHolder.pbAddToWishlist.setVisibility(View.VISIBLE);
            } else {
                itemValueHolder.imgAddToWishlist.setVisibility(View.VISIBLE);
                itemValueHolder.pbAddToWishlist.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one unit of the product. isAddingToCart is set before the request so a rebind shows
     * the spinner; onGetCartResponse or onGetCartError clears it using the same position.
     */
    private void addToCart(final ProductBean productBean, int position, JSONObject selectedOptionsId) {
        CartProductBean product = new CartProductBean();
        product.product_id = productBean.productId;
        product.quantity = 1;
        product.selectedOptionsId = selectedOptionsId;
        productBean.isAddingToCart = true;
        CartUtils.addToCart(activity, this, product, null, true, position, false, 0, "Product List - Cart Addition", productViewType.name());
    }

    /**
     * Parses the three price strings into the shared fields, resetting each to zero first, so a
     * missing, empty or unparsable string yields 0. Utils.setPrice then fills the three price
     * views. A second price left GONE is switched to INVISIBLE, so it keeps its layout space.
     */
    private void setPrice(ProductBean productBean, RecyclerView.ViewHolder holder) {

        listPrice = 0;
        final ItemViewHolder itemValueHolder = (ItemViewHolder) holder;


        if (productBean != null && productBean.listPrice != null && !productBean.listPrice.equals("")) {
            try {
                listPrice = Utils.parseInt(productBean.listPrice);
            } catch (Exception e) {
                Logger.log(e);

            }
        }

        price = 0;
        if (productBean != null && productBean.price != null && !productBean.price.equals("")) {
            try {
                price = Utils.parseInt(productBean.price);
            } catch (Exception e) {
                Logger.log(e);
            }
        }

        thirdPrice = 0;
        if (productBean != null && productBean.thirdPrice != null && !productBean.thirdPrice.equals("")) {
            try {
                thirdPrice = Utils.parseInt(productBean.thirdPrice);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        Utils.setPrice(activity, listPrice, price, thirdPrice, itemValueHolder.tvFirstPrice, itemValueHolder.tvSecondPrice, itemValueHolder.tvThirdPrice);
        if (itemValueHolder.tvSecondPrice.getVisibility() == View.GONE) {
            itemValueHolder.tvSecondPrice.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Counts list entries, placeholders included, plus one for the loading footer and one for the
     * header. Example: 20 entries with both footer and header give 22. A null or empty list yields
     * 0, which hides the header and footer too.
     */
    @Override
    public int getItemCount() {
        if (Utils.objectValidator(productList) && productList.size() > 0) {
            int count = productList.size();
            if (isShowLoading)
                count++;
            if (isShowSearchHeader() || isShowInferSearch())
                count++;
            return count;
        }

        return 0;
    }

    /**
     * The position serves as the id, so ids follow positions rather than products.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fires sponsored impressions as product rows come on screen. A row counts as sponsored when
     * its slot-one drawable shares a constant state with plp_badge_sponsered. Each such attach
     * raises sponserTrackCount, including a row scrolled out and back in, and tracking stops when
     * the count reaches sponseredProductCount. The tracker URL is sent only when the response
     * doesn't set showInHouseAdzone, but the count rises either way.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        final ItemViewHolder ihold = holder instanceof ItemViewHolder ? (ItemViewHolder) holder : null;
        try {
            if (ihold != null) {
                if (ihold.imgPositionOne.getDrawable().getConstantState() == activity.getResources().getDrawable(R.drawable.plp_badge_sponsered).getConstantState()) {
                    if (!isSponserTrack) {
                        Logger.d("Test123456", "onViewAttachedToWindow plp_badge_sponsered");
                        ++sponserTrackCount;
                        if (sponseredProductCount == sponserTrackCount)
                            isSponserTrack = true;
                        try {
                            if (!plpApiBean.showInHouseAdzone) {
                                // getPosition gives the adapter position; the header offset turns
                                // it into the list index whose impTracker is sent.
                                String trackerUrl = productList.get(isShowSearchHeader() || isShowInferSearch() ? ihold.getPosition() - 1 : ihold.getPosition()).impTracker;
                                NetworkHelper.getInstance(activity).trackSponsorProduct(trackerUrl, activity, true);
                            }
                            Logger.d("Test123456", "position " + ihold.getPosition());
                        } catch (Exception e) {
                            Logger.log(e);
                        }


                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d("Test123456", "onViewAttachedToWindow");
    }

    /**
     * Resolves a position in this order: header at 0, footer past the list, mid filter at list
     * index 6, then ad slots. A placeholder is an ad only at its slot index (8, 17, 26, 35, or 9,
     * 20, 29, 38 with the mid filter) and only while Utils.isShowAd allows ads. Anywhere else it
     * falls through to TYPE_ITEM. Example: with a header, a placeholder at list index 17 is
     * adapter position 18, type TYPE_ADS_2.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position) && isShowInferSearch()) {
            return TYPE_HEADER;
        }

        if (isPositionHeader(position) && isShowSearchHeader() && !isShowInferSearch()) {
            return TYPE_HEADER;
        }

        if (Utils.objectValidator(productList)) {

            if (isPositionFooter(position)) {
                return TYPE_FOOTER;
            }

            // From here on, position is a list index.
            position = isShowSearchHeader() || isShowInferSearch() ? position - 1 : position;

            if (isShowMidFilter(position)) {
                return TYPE_MID_FILTER;
            }

            ProductBean productBean = productList.get(position);
            if (Utils.isShowAd(baseUrlType) && Utils.objectValidator(productBean)) {
                if (AD_ITEM_ID.equalsIgnoreCase(productBean.productId)) {
                    if (Utils.objectValidator(plpApiBean.midFilterList)) {
                        if (position == AD_BASE_INDEX_WITH_MIDFILTER) {
                            return TYPE_ADS_1;
                        } else if (position == 20) {
                            return TYPE_ADS_2;
                        } else if (position == 29) {
                            return TYPE_ADS_3;
                        } else if (position == 38) {
                            return TYPE_ADS_4;
                        }
                    } else {
                        if (position == AD_BASE_INDEX) {
                            return TYPE_ADS_1;
                        } else if (position == (AD_BASE_INDEX + 9)) {
                            return TYPE_ADS_2;
                        } else if (position == (AD_BASE_INDEX + 9 + 9)) {
                            return TYPE_ADS_3;
                        } else if (position == (AD_BASE_INDEX + 9 + 9 + 9)) {
                            return TYPE_ADS_4;
                        }
                    }

                }
            }
        }
        return TYPE_ITEM;
    }

    /**
     * The same slot table as getItemViewType, written as offsets. With the mid filter the slots
     * are 9, 9+11 = 20, 29 and 38; without it they are 8, 17, 26 and 35. Any other index returns
     * 11, which matches none of the type constants.
     */
    private int getAdItemViewType(int position) {
        if (Utils.objectValidator(plpApiBean.midFilterList)) {
            if (position == AD_BASE_INDEX_WITH_MIDFILTER) {
                return TYPE_ADS_1;
            } else if (position == (AD_BASE_INDEX_WITH_MIDFILTER + 11)) {
                return TYPE_ADS_2;
            } else if (position == (AD_BASE_INDEX_WITH_MIDFILTER + 11 + 9)) {
                return TYPE_ADS_3;
            } else if (position == (AD_BASE_INDEX_WITH_MIDFILTER + 11 + 9 + 9)) {
                return TYPE_ADS_4;
            }
        } else {
            if (position == AD_BASE_INDEX) {
                return TYPE_ADS_1;
            } else if (position == (AD_BASE_INDEX + 9)) {
                return TYPE_ADS_2;
            } else if (position == (AD_BASE_INDEX + 9 + 9)) {
                return TYPE_ADS_3;
            } else if (position == (AD_BASE_INDEX + 9 + 9 + 9)) {
                return TYPE_ADS_4;
            }
        }
        return 11;
    }

    //for midfilter
    private boolean isShowMidFilter(int pos) {
        // Takes a list index, not an adapter position, so callers subtract the header first.
        return Utils.objectValidator(plpApiBean.midFilterList) && pos == 6 ? true : false;
    }

    /**
     * Positions from the list size onward (one further when there is a header) are the footer.
     * Such a position exists only when isShowLoading adds the extra count.
     */
    public boolean isPositionFooter(int position) {

        if (isShowSearchHeader() || isShowInferSearch()) {
            if (position >= productList.size() + 1)
                return true;

        } else {
            if (position >= productList.size())
                return true;


        }
        return false;
    }

    private boolean isPostionSearchInfred(int pos) {
        return pos == 1;
    }

    /**
     * Only a SearchAPIResponse can request the inferred-category header; any other bean gives
     * false.
     */
    public boolean isShowInferSearch() {
        if (plpApiBean instanceof SearchAPIResponse) {
            SearchAPIResponse searchAPIResponse = (SearchAPIResponse) plpApiBean;
            return searchAPIResponse.showSearchinfer;
        } else
            return false;
    }

    /**
     * Returns the spell-correction flag, which turns on the header row for search responses.
     */
    public boolean isShowSearchHeader() {
        if (plpApiBean instanceof SearchAPIResponse) {
            SearchAPIResponse searchAPIResponse = (SearchAPIResponse) plpApiBean;
            return searchAPIResponse.isSpellcorrected;
        } else
            return false;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }


    /**
     * Dispatches by view id and reads the product from the clicked view's tag, so any view
     * registered with this listener must carry its ProductBean as the tag.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_product_image) {
            ProductBean productBean = (ProductBean) view.getTag();
            openPDP(productBean);
        } else if (view.getId() == R.id.img_similar_product) {
            ProductBean productBean = (ProductBean) view.getTag();
            handleShowSimilar(productBean);
        }
    }

    /**
     * Asks PLPNetworkUtils to load this product's similar-products listing into a new listing
     * screen, passing the list price as extraVal and no callback.
     */
    private void handleShowSimilar(ProductBean productBean) {
        String baseUrl = Constants.SIMILAR_PRODUCTS + productBean.productId;
        GetProductHelperBean getProductHelperBean = new GetProductHelperBean();
        getProductHelperBean.baseUrlType = "similar_search";
        getProductHelperBean.baseUrl = baseUrl;
        getProductHelperBean.isOpenNewPLP = true;
        getProductHelperBean.extraVal = productBean.listPrice;
        PLPNetworkUtils.getInstance(activity).getProduct(activity, getProductHelperBean, null);
    }

    /**
     * Opens the product page with the product's name and id. Before that, it sends the sponsored
     * click tracker when one is set and the response doesn't set showInHouseAdzone. The activity
     * must be the app's base activity class cast below, or the cast throws ClassCastException.
     */
    private void openPDP(ProductBean productBean) {
        ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product_name", productBean.productName);
        bundle.putString("product_id", productBean.productId);
        try {
            if (!plpApiBean.showInHouseAdzone) {
                if (Utils.objectValidator(productBean.setTargetUrl)) {
                    NetworkHelper.getInstance(activity).trackSponsorProduct(productBean.setTargetUrl, activity, true);
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        productDetailsFragment.setArguments(bundle);
        ((ShopcluesBaseActivity) activity).addFragment(productDetailsFragment, "default");
    }

    /**
     * Wishlist fetches need no handling in this list.
     */
    @Override
    public void onGetWishlistResponse(Wishlist wishList, int position) {

    }

    /**
     * Clears the busy flag at the list index sent with the request, then redraws everything; an
     * out-of-range index throws, and the exception is logged.
     */
    @Override
    public void onAddToWishlistResponse(boolean success, int position) {

        try {
            productList.get(position).isAddingToWishlist = false;
        } catch (Exception e) {
            Logger.log(e);
        }
        notifyDataSetChanged();
    }

    /**
     * Removal replies, and errors in onWishlistError below, clear the flag in the same way.
     */
    @Override
    public void onRemoveToWishlistResponse(boolean success, int position) {
        try {
            productList.get(position).isAddingToWishlist = false;
        } catch (Exception e) {
            Logger.log(e);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onWishlistError(int position) {
        try {
            productList.get(position).isAddingToWishlist = false;
        } catch (Exception e) {
            Logger.log(e);
        }
        notifyDataSetChanged();
    }

    /**
     * Cart success and failure both just clear isAddingToCart at that index and redraw; the cart
     * contents are not used here.
     */
    @Override
    public void onGetCartResponse(CartBean cart, int position, boolean isFromWishlist, boolean outOfStock) {
        try {
            productList.get(position).isAddingToCart = false;
        } catch (Exception e) {
            Logger.log(e);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onGetCartError(int position) {
        try {
            productList.get(position).isAddingToCart = false;
        } catch (Exception e) {
            Logger.log(e);
        }
        notifyDataSetChanged();
    }


    /**
     * Looks up every product row view once, so binding doesn't repeat findViewById. The same
     * holder serves both the list and grid layouts, and a view absent from the inflated layout
     * stays null.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        protected ImageView imgProductImage;
        protected TextView tvProductName;
        protected TextView tvFirstPrice;
        protected TextView tvSecondPrice;
        protected TextView tvThirdPrice;
        protected TextView tvOfferPercent;
        protected TextView tvSoldOut;
        protected RatingBar ratings;
        protected TextView tvMinQty;
        protected ImageView imgAddToWishlist;
        protected ProgressBar pbAddToWishlist;
        protected ImageView imgSimilarProduct;
        protected ImageView imgAddToCart;
        protected ProgressBar pbAddtocart;
        protected ImageView imgWholesaleStamp;
        protected LinearLayout llProductInfo;
        protected RelativeLayout rlAddToCart;
        protected ImageView imgPositionOne;
        protected ImageView imgPositionTwo;
        protected ImageView imgPositionThree;
        protected TextView txtPositionTwo;
        protected TextView txtPositionThree;
        protected View lineBottom;

        public ItemViewHolder(View v) {
            super(v);
            imgProductImage = (ImageView) v.findViewById(R.id.img_product_image);
            tvProductName = (TextView) v.findViewById(R.id.tv_product_name);
            tvFirstPrice = (TextView) v.findViewById(R.id.tv_first_price);
            tvSecondPrice = (TextView) v.findViewById(R.id.tv_second_price);
            tvThirdPrice = (TextView) v.findViewById(R.id.tv_third_price);
            tvOfferPercent = (TextView) v.findViewById(R.id.tv_offer_percent);
            tvSoldOut = (TextView) v.findViewById(R.id.tv_soldOut);
            ratings = (RatingBar) v.findViewById(R.id.rating);
            tvMinQty = (TextView) v.findViewById(R.id.tv_min_qty);
            imgAddToWishlist = (ImageView) v.findViewById(R.id.img_add_to_wishlist);
            pbAddToWishlist = (ProgressBar) v.findViewById(R.id.pb_add_to_wishlist);
            imgSimilarProduct = (ImageView) v.findViewById(R.id.img_similar_product);
            imgAddToCart = (ImageView) v.findViewById(R.id.img_add_to_cart);
            pbAddtocart = (ProgressBar) v.findViewById(R.id.pb_addtocart);
            imgWholesaleStamp = (ImageView) v.findViewById(R.id.img_wholesale_stamp);
            llProductInfo = (LinearLayout) v.findViewById(R.id.ll_product_info);
            rlAddToCart = (RelativeLayout) v.findViewById(R.id.rl_add_to_cart);
            imgPositionOne = (ImageView) v.findViewById(R.id.img_position_one);
            imgPositionTwo = (ImageView) v.findViewById(R.id.img_position_two);
            imgPositionThree = (ImageView) v.findViewById(R.id.img_position_three);
            txtPositionTwo = (TextView) v.findViewById(R.id.tv_position_two);
            txtPositionThree = (TextView) v.findViewById(R.id.tv_position_three);
            lineBottom = v.findViewById(R.id.line_bottom);

        }
    }

    /**
     * Gives the mid filter binder its nested RecyclerView and its title text.
     */
    public class MidFilterViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvMidFilter;
        TextView tvFilterText;

        public MidFilterViewHolder(View v) {
            super(v);
            rvMidFilter = (RecyclerView) v.findViewById(R.id.rv_midfilter);
            tvFilterText = (TextView) v.findViewById(R.id.tvFilterName);
        }
    }

    /**
     * Footer, ad and blank holders only wrap a view; ad content is attached in onCreateViewHolder.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View v) {
            super(v);
        }
    }

    private class AdsViewHolder extends RecyclerView.ViewHolder {
        public AdsViewHolder(View v) {
            super(v);
        }
    }

    private class BlankViewHolder extends RecyclerView.ViewHolder {
        public BlankViewHolder(View v) {
            super(v);
        }
    }

    /**
     * The first line is used in both header variants; the second line is used only for the
     * spell-correction prompt.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        protected TextView tvFirstLine;
        protected TextView tvSecondLine;

        public HeaderViewHolder(View v) {
            super(v);
            tvFirstLine = (TextView) v.findViewById(R.id.tv_first_line);
            tvSecondLine = (TextView) v.findViewById(R.id.tv_second_line);
        }
    }

    /**
     * Casts plpApiBean to SearchAPIResponse, which holds because a header position exists only
     * when one of its flags is set. With an inferred category id and the infer flag, it shows one
     * line whose tail, "See in All Categories", is a link. Otherwise it shows the result count
     * with the corrected query in bold, plus a second line that links the original query.
     */
    private void getSearchHeaderString(HeaderViewHolder headerViewHolder) {
        final String apiPreviousString;
        final String apiNextString;
        final SearchAPIResponse searchAPIResponse = (SearchAPIResponse) plpApiBean;
        if (Utils.objectValidator(searchAPIResponse.infercatId) && isShowInferSearch()) {
            apiPreviousString = "Showing relevant results. ";
            apiNextString = "See in All Categories";
            SpannableString spannableString = new SpannableString(apiPreviousString + apiNextString);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //reload the search across all categories
                    loadListFromHeader(searchAPIResponse, false, true);
                }
            };

            // The span starts where the first sentence ends: "Showing relevant results. " is 26
            // characters, so the link covers 26 to 47.
            spannableString.setSpan(clickableSpan, apiPreviousString.length(), (apiPreviousString + apiNextString).length(), 0);
            // LinkMovementMethod is what makes a ClickableSpan respond to taps.
            headerViewHolder.tvFirstLine.setMovementMethod(LinkMovementMethod.getInstance());
            headerViewHolder.tvFirstLine.setText(spannableString);
            headerViewHolder.tvSecondLine.setVisibility(View.GONE);

        } else {
            apiPreviousString = "Showing " + plpApiBean.productsCount + " result for ";
            SpannableString spannableString = new SpannableString(apiPreviousString + searchAPIResponse.spellCorrectedQuery);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // Bold covers only the corrected query. With the prefix "Showing 12 result for " (22
            // characters) and the query "shoes", it spans 22 to 27.
            spannableString.setSpan(boldSpan, apiPreviousString.length(), apiPreviousString.length() + searchAPIResponse.spellCorrectedQuery.length(), 0);
            headerViewHolder.tvFirstLine.setText(spannableString);

            apiNextString = "Search instead for " + searchAPIResponse.initialQuery;
            SpannableString spannableString2 = new SpannableString(apiNextString);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //reload the search with the query the user originally entered, without spell correction
                    loadListFromHeader(searchAPIResponse, true, false);
                }
            };

            // The link covers the trailing query: "Search instead for shoe" is 23 characters, so
            // the span runs from 19 to 23.
            spannableString2.setSpan(clickableSpan, apiNextString.length() - searchAPIResponse.initialQuery.length(), apiNextString.length(), 0);
            headerViewHolder.tvSecondLine.setMovementMethod(LinkMovementMethod.getInstance());
            headerViewHolder.tvSecondLine.setText(spannableString2);
            headerViewHolder.tvSecondLine.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reruns the search for the original query, either inferred across all categories
     * (searchinfer=1) or without spell correction (spellcorrection=0). If both flags are false,
     * baseUrl stays null, and if both are true, the spell URL is used. A progress dialog covers
     * the request. With at least one product, the result opens in a new listing fragment carrying
     * the response and the request; otherwise a no-results fragment opens. A network error only
     * dismisses the dialog.
     */
    private void loadListFromHeader(final SearchAPIResponse searchAPIResponse, final boolean isSpellClick, final boolean isInfercatSearch) {
        String baseUrl = null;
        try {
            if (isInfercatSearch) {
                baseUrl = Constants.SEARCH_URL + URLEncoder.encode(searchAPIResponse.initialQuery, "UTF-8") + "&z=" + Utils.getZettataValue(activity) + "&searchinfer=1";
            }

            if (isSpellClick) {
                baseUrl = Constants.SEARCH_URL + URLEncoder.encode(searchAPIResponse.initialQuery, "UTF-8") + "&z=" + Utils.getZettataValue(activity) + "&spellcorrection=0";
            }
        } catch (Exception e) {
            Logger.log(e);
        }

        final CustomProgressDialog progressDialog = new CustomProgressDialog(activity);
        progressDialog.show();
        final GetProductHelperBean getProductHelperBean = new GetProductHelperBean();
        getProductHelperBean.baseUrlType = "search";
        getProductHelperBean.baseUrl = baseUrl;
        getProductHelperBean.isOpenNewPLP = false;
        getProductHelperBean.isSearchInfered = isInfercatSearch;
        getProductHelperBean.isSpellcorrection = isSpellClick;
        getProductHelperBean.extraVal = searchAPIResponse.initialQuery;
        PLPNetworkUtils.getInstance(activity).getProduct(activity, getProductHelperBean, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse volleyResponse) {
                PLPApiBean plpApiBean = (PLPApiBean) volleyResponse;
                if (Utils.objectValidator(plpApiBean) && Utils.parseInt(plpApiBean.productsCount) > 0) {
                    Bundle plpBundle = new Bundle();
                    if (Utils.objectValidator(searchAPIResponse)) {
                        plpBundle.putString("search_string", searchAPIResponse.initialQuery);
                    }
                    plpBundle.putString("base_api_name", baseUrlType);
                    plpBundle.putParcelable("plp_api_response", plpApiBean);
                    plpBundle.putBoolean("is_spell_click", isSpellClick);
                    try {
                        if (Utils.objectValidator(getProductHelperBean)) {
                            plpBundle.putParcelable("plp_api_response_object", getProductHelperBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    PLPFragment plpFragment = new PLPFragment();
                    plpFragment.setArguments(plpBundle);
                    ((ShopcluesBaseActivity) activity).addFragment(plpFragment, "product_list");

                } else {
                    Bundle npfBundle = new Bundle();
                    if (Utils.objectValidator(searchAPIResponse)) {
                        npfBundle.putString("search_string", searchAPIResponse.initialQuery);
                    }
                    NPFFragment npfFragment = new NPFFragment();
                    if (Utils.objectValidator(getProductHelperBean)) {
                        npfBundle.putParcelable("plp_api_response_object", getProductHelperBean);
                    }
                    npfFragment.setArguments(npfBundle);
                    ((ShopcluesBaseActivity) activity).addFragment(npfFragment, "no_product_found");
                }

                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    Logger.log(e);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {

                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        });
    }

    /**
     * Shows slot one with the drawable whose name PLPUtils.getDrawableName derives from the
     * identifier, found at runtime through getIdentifier. Hiding uses GONE, so the slot takes no
     * space.
     */
    private void setPositionOne(ItemViewHolder itemHolder, boolean show, String imageIdentifier) {
        if (show) {
            itemHolder.imgPositionOne.setVisibility(View.VISIBLE);
            itemHolder.imgPositionOne.setImageResource(activity.getResources().
                    getIdentifier(PLPUtils.getDrawableName(imageIdentifier), "drawable", activity.getPackageName()));
        } else {
            itemHolder.imgPositionOne.setVisibility(View.GONE);
        }
    }

    /**
     * Slots two and three also show a heading text from PLPUtils.getHeadingName, and they hide the
     * image and text together.
     */
    private void setPositionTwo(ItemViewHolder itemHolder, boolean show, String imageIdentifier) {
        if (show) {
            itemHolder.imgPositionTwo.setVisibility(View.VISIBLE);
            itemHolder.txtPositionTwo.setVisibility(View.VISIBLE);
            itemHolder.txtPositionTwo.setText(PLPUtils.getHeadingName(imageIdentifier));
            itemHolder.imgPositionTwo.setImageResource(activity.getResources().
                    getIdentifier(PLPUtils.getDrawableName(imageIdentifier), "drawable", activity.getPackageName()));
        } else {
            itemHolder.imgPositionTwo.setVisibility(View.GONE);
            itemHolder.txtPositionTwo.setVisibility(View.GONE);
        }
    }

    private void setPositionThree(ItemViewHolder itemHolder, boolean show, String imageIdentifier) {
        if (show) {
            itemHolder.imgPositionThree.setVisibility(View.VISIBLE);
            itemHolder.txtPositionThree.setVisibility(View.VISIBLE);
            itemHolder.txtPositionThree.setText(PLPUtils.getHeadingName(imageIdentifier));
            itemHolder.imgPositionThree.setImageResource(activity.getResources().
                    getIdentifier(PLPUtils.getDrawableName(imageIdentifier), "drawable", activity.getPackageName()));
        } else {
            itemHolder.imgPositionThree.setVisibility(View.GONE);
            itemHolder.txtPositionThree.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading icon, tags the view with the URL, then requests the image. Holders are
     * recycled, so the bitmap is applied only if the tag still matches the response URL, ignoring
     * case. This stops a slow image for an earlier product from replacing the current one. Errors
     * are logged, and the loading icon stays.
     */
    private void loadImage(final ImageView imageView, String imgURL) {
        imageView.setImageResource(R.drawable.loading_icon);//loading icon
        final String mUrl = imgURL;
        imageView.setTag(mUrl);
        VolleySingleton.getInstance(activity).getImageLoader().get(imgURL, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                String url = (String) imageView.getTag();
                String responseUrl = response.getRequestUrl();
                if (url.equalsIgnoreCase(responseUrl)) {
                    imageView.setImageBitmap(response.getBitmap());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.log(error);
            }
        });
    }

    /**
     * Stored for the mid filter row, which passes it to MidFilterView.displayMidFilterView on
     * every bind.
     */
    public void setViewModel(MidFilterViewModel midFilterViewModel) {
        this.midFilterViewModel = midFilterViewModel;

    }


    /**
     * Builds the click handler for the product info area. On search pages it composes an
     * attribution string such as "0000|search|<id>|<name>|p4" for adapter position 3. The first
     * part is the stored zone code, or "0000" by default. Sponsored products use "Adzone" in place
     * of "search". In every case the product page then opens.
     */
    private View.OnClickListener listItemClicked(final ProductBean productBean, final int selectedPos) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (Utils.objectValidator(searchString)) {
                        Hashtable<String, String> data = new Hashtable<>();
                        data.put("search_string", searchString);
                        String appAttribution = SharedPrefUtils.getString(activity, Constants.currentZoneCode, "0000")
                                + "|search|" + productBean.productId + "|" + productBean.productName + "|p" + (selectedPos + 1);
                        data.put("appAttribution", appAttribution);
                    } else if (productBean.isSponsered) {
                        Hashtable<String, String> data = new Hashtable<>();
                        String appAttribution = SharedPrefUtils.getString(activity, Constants.currentZoneCode, "0000")
                                + "|Adzone|" + productBean.productId + "|" + productBean.productName + "|p" + (selectedPos + 1);
                        data.put("appAttribution", appAttribution);
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
                openPDP(productBean);
            }
        };
    }

}
