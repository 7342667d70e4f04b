/*
 * Routes an incoming deep-link URL to a screen of the hosting activity and records where the visit
 * came from. redirectToFragment first catches a few links by substring match. It then strips empty
 * category ids and AMP segments and derives an SEO name and a filter string from the URL. From
 * these it opens home, starts rating, runs a search, or fetches the link's property from the
 * server and dispatches on its type through openFragmentByType. The type handlers either hand a
 * GetProductHelperBean to the product-list network helper or add fragments to the activity, which
 * every such path casts to the app's base activity class. After dispatch, trackReDirectFragment
 * builds a tracking code from the query parameters and stores the derived channel values in shared
 * preferences, using fields that the tracking-code method fills first.
 */
package com.fenvovel.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.fenvovel.C2B.C2BActivity;
import com.fenvovel.R;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.NPSActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.bean.PLP.GetPageResponse;
import com.fenvovel.bean.PLP.GetProductHelperBean;
import com.fenvovel.bean.PLP.PropertyBean;
import com.fenvovel.bean.PushBean;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.fragments.ErrorLoadingPageFragment;
import com.fenvovel.fragments.NewHomeCategoryFragment;
import com.fenvovel.fragments.NewHomeFragment;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.fragments.WebViewFragment;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.myaccount.MyOrdersReturnFragment;
import com.fenvovel.myaccount.RateProductActivity;
import com.fenvovel.myaccount.fragments.ReferNEarnFragment;
import com.fenvovel.view.CustomProgressDialog;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * One handler instance is bound to one activity, and its string fields carry values between calls,
 * so results depend on the order in which redirectToFragment and setCategory are called.
 */
public class DeepLinkingHandler {
    /**
     * Short type codes that openFragmentByType compares case-insensitively with PropertyBean.type;
     * C2B is instead searched for as a substring of the raw link.
     */
    public static interface ObjectType {
        public static final String CATEGORY = "c";
        public static final String PRODUCT = "p";
        public static final String CAMPAIGN_X = "x";
        public static final String CAMPAIGN_Z = "a";
        public static final String CAMPAIGN_T = "a";
        public static final String PRODUCTLIST_FILTER = "q";
        public static final String PRODUCTLIST_FILTER_GETPAGE = "a";
        public static final String OFFER = "q";
        public static final String C2B = "sell-used-mobile-phones.html";
    }

    /**
     * Used as the context for intents, preferences and network calls, and cast to the base
     * activity class whenever a fragment is added or replaced.
     */
    private Activity activity;
    /**
     * Overwritten by trackReDirectFragment on each tracked link and then persisted together with
     * channelDetail.
     */
    private String channelValue = "";
    private String channelDetail = "";
    /**
     * Reset and filled by the tracking-code method from the "ene" or "en" parameter, then read by
     * trackReDirectFragment, so it only holds the current link's value after that method has run.
     */
    private String pushedEmail = "";
    /**
     * Set only when the link passes Utils.objectValidator; the fallback in openFragmentByType
     * opens it externally and loadErrorFragment builds its address from it.
     */
    private String mainData = "";
    /**
     * Empty until setCategory is called; handleTypeCategory passes it to the category screen for
     * links that resolve to a known category.
     */
    private String categoryName = "";

    final CustomProgressDialog progressDialog = null;

    /**
     * Keeps only the activity; no work happens until redirectToFragment is called.
     */
    public DeepLinkingHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must be called before a category link resolves if the category screen should receive a name,
     * because the value is read later inside the network callback.
     */
    public void setCategory(String categoryName){
        this.categoryName = categoryName;
    }

     /**
      * Parses one deep link and starts the matching screen. frag and addToBackStack are used only
      * by the error screen, and objectType decides whether path cleanup runs. isForTracking set to
      * true skips tracking, and isNotForSEO gates what tracking records. Any exception in the
      * outer try, including a null data string, ends in goToErrorScreen.
      */
     public void redirectToFragment(String data, Fragment frag, boolean addToBackStack, String objectType, boolean isNotForSEO, boolean isForTracking) {
        try {
            // indexOf must be greater than 0, so the marker has to appear after the first
            // character; a link that begins with it does not match this branch.
            if (data.toString().indexOf(ObjectType.C2B) > 0) {
                Intent intent = new Intent(activity, C2BActivity.class);
                activity.startActivity(intent);
                return;
            } else if (Utils.objectValidator(data)) {
                // Recorded before the special routes below, so even links that return early here
                // become the fallback link for later property lookups.
                mainData = data;
                // Both markers are required, e.g.
                // ".../service-feedback.html?nps_rating=1&p_id=5&order_id=9&ref=t" opens the NPS
                // screen with product_id "5", order_id "9" and token "t"; an absent parameter
                // becomes a null extra.
                if (data.toString().indexOf("service-feedback.html") > 0 && data.toString().indexOf("nps_rating=1") > 0) {

                    Intent intent = new Intent(activity, NPSActivity.class);
                    intent.putExtra("product_id", Uri.parse(data.toString()).getQueryParameter("p_id"));
                    intent.putExtra("order_id", Uri.parse(data.toString()).getQueryParameter("order_id"));
                    intent.putExtra("token", Uri.parse(data.toString()).getQueryParameter("ref"));
                    intent.putExtra("nps_rating", Uri.parse(data.toString()).getQueryParameter("nps_rating"));
                    activity.startActivity(intent);
                    return;
                } else if (data.toString().indexOf("refer-and-earn.html") > 0) {

                    ((ShopcluesBaseActivity) activity).addFragment(new ReferNEarnFragment(), "refer_n_earn", true);
                    return;
                } 
                
                else if (data.toString().indexOf("msgorderdetails") > 0) {

                    // When the user is not logged in, the login screen is started instead; the
                    // method returns in both cases, so this link never reaches the generic parsing
                    // below.
                    if (myAccountLoginCheck()) {

                        ((ShopcluesBaseActivity) activity).addFragment(new MyOrdersReturnFragment(), MyOrdersReturnFragment.class.getName(), true, 1);
                    }
                    return;
                }
            }
            // From here on every link is handled generically, including those that failed the
            // validator above; a null data reaches the next replace and falls to the error screen.
            Logger.d("Test1234567", "data" + data);
            String seoName = "";
            String filterString = "";
            int rate = 0;
            int isSearch = 0;
            String orderId = null;
            String productId = null;
            // Remove empty category id key-value from deep link
            data = data.replace("hcat_id=&", "");
            data = data.replace("&hcat_id=&", "&");

            // If the deep link is an AMP link, remove "/amp" and set isAMPLink = true
            try {
                if (data.contains("/amp")) {
                    data = data.replace("/amp", "");
                    Constants.isAMPLink = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logger.d("Test12345", "Deeplinking URL = " + data + " ObjectType= " + objectType);
            // These stay null if parsing throws; a later dereference of uri or path then lands in
            // the outer catch and shows the error screen.
            Uri uri = null;
            String path = null;
            String lastPath = null;
            String query = null;
            try {
                uri = Uri.parse(data);
                path = uri.getPath();
                lastPath = uri.getLastPathSegment();
                query = uri.getQuery();

                // The text after the first '#' is stored in a static field of WebViewFragment,
                // e.g. "offers" for "x.html#offers"; a link without '#' leaves the previous value
                // in place.
                String sData[] = data.split("#");
                if (sData != null && sData.length > 1) {
                    WebViewFragment.scrollContentId = sData[1];
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Path cleanup runs for every objectType except the CAMPAIGN_Z code.
            if (!ObjectType.CAMPAIGN_Z.equalsIgnoreCase(objectType)) {

                // Drops the leading slash of the path, e.g. "/cat/shoes.html" becomes
                // "cat/shoes.html".
                if (path.startsWith("/")) {
                    path = path.substring(1);
                }
                removeHtmlFromPath(path);
            }

            // Split the url by / with limit 4 to get the SEO name, e.g. for http://host/abc.html the SEO name is abc
            String[] sUrl = data.split("/", 4);

            // The SEO name and filter come from the last element, so everything below depends on
            // the limit of 4 used in that split.
            if (Utils.objectValidator(sUrl)) {
                if (sUrl.length > 0) {
                    String sUrlLastSegmentParts = sUrl[sUrl.length - 1];

                    // ".html" is tested before ".htm" because every ".html" link also contains
                    // ".htm". For "a/b.html?x=1" the name becomes "a/b" and then "b" after the
                    // last slash.
                    if (sUrlLastSegmentParts.contains(".html")) {
                        // Split with .html to get the seoName. seoName will be after last "/" after splitting in .html
                        seoName = sUrlLastSegmentParts.substring(0, sUrlLastSegmentParts.indexOf(".html"));
                        if (seoName.contains("/")) {
                            seoName = seoName.substring(seoName.lastIndexOf('/') + 1);
                        }
                        try {
                            // The filter is the text between the first and second '?', e.g. "x=1"
                            // here; without a '?' it stays empty.
                            String[] parts = sUrlLastSegmentParts.split("\\?");
                            if (parts.length > 1) {
                                filterString = parts[1];
                            }
                        } catch (Exception e) {
                            Logger.log(e);
                        }
                    } else if (sUrlLastSegmentParts.contains(".htm")) {
                        // Same as above, for .htm url
                        seoName = sUrlLastSegmentParts.substring(0, sUrlLastSegmentParts.indexOf(".htm"));
                        if (seoName.contains("/")) {
                            seoName = seoName.substring(seoName.lastIndexOf('/') + 1);
                        }
                        try {
                            String[] parts = sUrlLastSegmentParts.split("\\?");
                            if (parts.length > 1) {
                                filterString = parts[1];
                            }
                        } catch (Exception e) {
                            Logger.log(e);
                        }
                    } else if ("search".equalsIgnoreCase(lastPath)) {
                        seoName = uri.getQueryParameter("q");
                        isSearch = 1;
                        try {
                            // The filter keeps the link's encoding. It removes only a "&q=<term>"
                            // pair whose term needs no encoding. A null query throws into the
                            // catch, which leaves the filter empty.
                            filterString = uri.getEncodedQuery().replace("&q=" + seoName, "");
                        } catch (Exception e) {
                            filterString = "";
                        }
                    } else if ("rating".equalsIgnoreCase(lastPath)) {
                        // Rating links skip the property lookup; rate routes them to the rating
                        // screen further down.
                        seoName = "rating";
                        rate = 1;
                        // The raw query is appended to a fixed dummy address so the sanitizer can
                        // parse it as a URL query. For "rating?order_id=9&product_id=4" this
                        // yields "9" and "4".
                        UrlQuerySanitizer urlQuerySanizer = new UrlQuerySanitizer("http://test.com?" + query);
                        orderId = urlQuerySanizer.getValue("order_id");
                        productId = urlQuerySanizer.getValue("product_id");
                    } else {
                        // Links without an .htm suffix: "abc?x=1&y=2" gives name "abc" and filter
                        // "x=1&y=2", and "abc&x=1" with no '?' gives "abc" and "x=1".
                        if (sUrlLastSegmentParts.contains("&")) {
                            if (sUrlLastSegmentParts.contains("?")) {
                                String[] split = sUrlLastSegmentParts.split("\\?");
                                seoName = split[0];
                                if (!Utils.objectValidator(seoName)) {
                                    seoName = sUrlLastSegmentParts.split("\\?")[0];
                                }
                            } else {
                                // No query part, take the SEO name up to the first &
                                seoName = sUrlLastSegmentParts.substring(0, sUrlLastSegmentParts.indexOf("&"));
                            }
                            try {
                                // Skips the name plus one separator character; if that range is
                                // invalid, the catch sets an empty filter.
                                filterString = sUrlLastSegmentParts.substring(seoName.length() + 1, sUrlLastSegmentParts.length());
                            } catch (Exception e) {
                                filterString = "";
                            }
                        } else {
                            // Without '&': "abc?x=1" gives "abc" and "x=1", while a plain "abc"
                            // gives "abc" and an empty filter.
                            try {
                                String[] parts = sUrlLastSegmentParts.split("\\?");
                                seoName = parts[0];
                                if (parts.length > 1) {
                                    filterString = parts[1];
                                }
                            } catch (Exception e) {
                                Logger.log(e);
                            }
                        }
                    }

                } else {
                    seoName = "";
                }
            }
            Logger.d("Test12345", "SeoName = " + seoName);
            Logger.d("Test12345", "Filter = " + filterString);

            try {
                // Affiliate ids are stored only when both id and OfferId are present. The expiry
                // is the current time plus 86,400,000 ms, which is 24 hours; any failure here is
                // logged and ignored.
                if (uri.getQueryParameter("id") != null && uri.getQueryParameter("OfferId") != null) {
                    SharedPrefUtils.setString(activity, "affiliateReqId", Uri.parse(data).getQueryParameter("id"));
                    SharedPrefUtils.setString(activity, "affiliateofferid", Uri.parse(data).getQueryParameter("OfferId"));
                    SharedPrefUtils.setLong(activity, "affiliate_id_expire_time", System.currentTimeMillis() + 86400000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Go to home fragment in case of an empty SEO name or the bare site host
            if ((seoName == null || seoName.trim().equals("") || "m.shop.example".equalsIgnoreCase(seoName) || "www.shop.example".equalsIgnoreCase(seoName))) {
                goToHome();
            } else if (rate == 1) {
                // Home replaces the current screen first, so the rating activity opens on top of
                // it and returning from it lands on home.
                goToHome();
                Intent inte = new Intent(activity, RateProductActivity.class);
                Bundle bun = new Bundle();
                bun.putString("order_id", orderId);
                bun.putString("product_id", productId);
                inte.putExtra("data", bun);
                activity.startActivity(inte);
            } else if (isSearch == 1) {
                String url = null;
                try {
                    // The term is percent-encoded and the filter appended, e.g. "red shoes" with
                    // filter "sort=1" becomes SEARCH_URL + "red%20shoes&sort=1".
                    url = Constants.SEARCH_URL + Uri.encode(seoName) + "&" + filterString;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                GetProductHelperBean model = new GetProductHelperBean();

                //product list api call
                model.baseUrlType = "search";
                model.baseUrl = url;
                model.isOpenNewPLP = true;
                model.extraVal = seoName;
                model.filterString = filterString;
                // No listener is passed, so the search result is handled entirely inside the
                // product-list helper.
                PLPNetworkUtils.getInstance(activity).getProduct(activity, model, null);

            } else {
                // Copies are needed because seoName and filterString are reassigned above and the
                // anonymous listener can only capture effectively final locals.
                String finalSeoName1 = seoName;
                String finalFilterString1 = filterString;
                // Shown before the property request and dismissed in both callbacks, so the dialog
                // never outlives the request.
                final CustomProgressDialog progressDialog = CustomProgressDialog.show(activity, "", "");
                PLPNetworkUtils.getInstance(activity).getProperty(activity, seoName, new VolleyListener() {
                    @Override
                    public void onResponse(VolleyResponse response) {

                        PropertyBean propertyBean = (PropertyBean) response;
                        // The server reply does not carry the link's own name and filter, so they
                        // are attached here before dispatch; the type handlers read them from the
                        // bean.
                        propertyBean.seoName = finalSeoName1;
                        propertyBean.filterString = finalFilterString1;

                        openFragmentByType(propertyBean);
                        CustomProgressDialog.dismiss(progressDialog);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // On failure only the dialog closes; no screen opens and the user stays
                        // where they are.
                        CustomProgressDialog.dismiss(progressDialog);
                    }
                });
            }

            // Runs right after dispatch starts, not after the property response arrives, so
            // tracking never waits on the network.
            if (!isForTracking) {
                trackReDirectFragment(uri, isNotForSEO);
            }
        } catch (Exception e) {
            // The error screen appears only when a current fragment was passed in; see
            // goToErrorScreen.
            goToErrorScreen(data, frag, addToBackStack);
            e.printStackTrace();
        }
    }

    /**
     * Branches are tested in order and the first matching code wins. A type that matches none
     * opens the original link outside the app.
     */
    private void openFragmentByType(PropertyBean propertyBean) {
        if (ObjectType.CATEGORY.equalsIgnoreCase(propertyBean.type)) {
            handleTypeCategory(propertyBean);
        } else if (ObjectType.PRODUCT.equalsIgnoreCase(propertyBean.type)) {
            handleTypeProduct(propertyBean);
        } else if (ObjectType.OFFER.equalsIgnoreCase(propertyBean.type)) {
            handleTypeOffer(propertyBean);
        } else if (ObjectType.PRODUCTLIST_FILTER.equalsIgnoreCase(propertyBean.type)) {
            handleTypeProductListFilter(propertyBean);
        } else if (ObjectType.CAMPAIGN_X.equalsIgnoreCase(propertyBean.type)) {
            handleTypeCategory(propertyBean);
        } else if (ObjectType.CAMPAIGN_Z.equalsIgnoreCase(propertyBean.type)) {
            handleTypeZCampaign(propertyBean);
        } else if (ObjectType.CAMPAIGN_T.equalsIgnoreCase(propertyBean.type)) {
            handleTypeTCampaign(propertyBean);
        } else {
            Utils.openUrlInExternalWeb(mainData, activity);
        }
    }

    /**
     * Known categories whose filter has neither "scl=1" nor "fsrc" open the category screen. A
     * filter with "&fsrc=" goes to the getpage listing, and everything else goes to the
     * subcategory listing. A known category whose filter has "fsrc" without a leading '&'
     * therefore takes the subcategory route.
     */
    private void handleTypeCategory(PropertyBean propertyBean) {

         int requestedCategoryId = Utils.parseInt(propertyBean.objectId);
        boolean isOld = false;
        try {
            // The stored list is a comma-separated string of ids, e.g. "12,40,7"; an object id of
            // "40" then marks the category as known. A read or parse failure leaves isOld false.
            String categoryString = SharedPrefUtils.getString(activity, "clp_category_list", "");
            String[] categories = categoryString.split(",");

            for (int i = 0; i < categories.length; i++) {
                if (Utils.parseInt(categories[i])==requestedCategoryId){
                    isOld = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isOld && !propertyBean.filterString.contains("scl=1") && !propertyBean.filterString.contains("fsrc")) {
            NewHomeCategoryFragment newHomeCategoryFragment = new NewHomeCategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "C");
            bundle.putString("groupposition", "-100");
            bundle.putString("category", categoryName);
            // The id is sent back as text, so the category screen sees the integer form of
            // objectId rather than the raw string.
            bundle.putString("category_id", requestedCategoryId + "");
            bundle.putBoolean("isFromHomeFragment", false);
            newHomeCategoryFragment.setArguments(bundle);
            ((ShopcluesBaseActivity) activity).addFragment(newHomeCategoryFragment, "category");
        } else if (Utils.objectValidator(propertyBean.filterString) && propertyBean.filterString.contains("&fsrc=")) {
            //getPage Api for discounts tab
            String url, seoName;
            // For name "deals" and filter "a=1&fsrc=x" this builds GETPAGE + "deals&a=1&fsrc=x".
            url = Constants.GETPAGE + propertyBean.seoName + "&" + propertyBean.filterString;
            seoName = propertyBean.seoName;

            GetProductHelperBean model = new GetProductHelperBean();
            model.baseUrlType = "getpage";
            model.baseUrl = url;
            model.isOpenNewPLP = true;
            model.extraVal = "" + seoName;
            model.filterString = propertyBean.filterString;
            model.bigSaleType = propertyBean.bigSaleType;
            PLPNetworkUtils.getInstance(activity).getProduct(activity, model, null);
        } else {

            String objectId = propertyBean.objectId;
            // For the CAMPAIGN_X type the id is replaced by a query fragment, so a name of "sale"
            // gives subacategories_url + "&seo_name=sale&pageType=x&" + filter; extraVal receives
            // the same fragment.
            if (ObjectType.CAMPAIGN_X.equalsIgnoreCase(propertyBean.type)) {
                objectId = "&seo_name=" + propertyBean.seoName + "&pageType=x";
            }

            String url;
            url = Constants.subacategories_url + objectId + "&" + propertyBean.filterString;
            GetProductHelperBean model = new GetProductHelperBean();
            // The raw type code is passed on so the listing can tell campaign pages from plain
            // categories.
            model.pageType = propertyBean.type;
            model.baseUrlType = "category";
            model.baseUrl = url;
            model.isOpenNewPLP = true;
            model.extraVal = "" + objectId;
            model.filterString = propertyBean.filterString;
            model.bigSaleType = propertyBean.bigSaleType;
            PLPNetworkUtils.getInstance(activity).getProduct(activity, model, null);
        }
    }

    /**
     * Opens product details keyed only by the server's object id; the link's filter string is not
     * passed.
     */
    private void handleTypeProduct(PropertyBean propertyBean) {
        ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
        Bundle productDetails = new Bundle();
        productDetails.putString("product_id", propertyBean.objectId);
        productDetailsFragment.setArguments(productDetails);
        ((ShopcluesBaseActivity) activity).addFragment(productDetailsFragment, "product_detail");
    }

    /**
     * Offers use the server's name rather than the link's SEO name, and the filter is appended
     * whenever the validator accepts it.
     */
    private void handleTypeOffer(PropertyBean propertyBean) {
        Logger.d("DS", "SeoName = " + propertyBean.name);
        String url, seoName;
        url = Constants.GETPAGE + propertyBean.name;
        if (Utils.objectValidator(propertyBean.filterString)) {
            url += "&" + propertyBean.filterString;
        }
        seoName = propertyBean.name;

        GetProductHelperBean model = new GetProductHelperBean();
        model.baseUrlType = "getpage";
        model.baseUrl = url;
        model.isOpenNewPLP = true;
        model.extraVal = seoName;
        model.filterString = propertyBean.filterString;
        model.bigSaleType = propertyBean.bigSaleType;

        PLPNetworkUtils.getInstance(activity).getProduct(activity, model, null);

    }

    /**
     * Unlike the offer route, the filter is appended to the URL only when it contains "&fsrc=",
     * yet the model always receives the full filter string.
     */
    private void handleTypeProductListFilter(PropertyBean propertyBean) {

        Logger.d("DS", "SeoName = " + propertyBean.name);
        String url, seoName;
        url = Constants.GETPAGE + propertyBean.name;
        if (Utils.objectValidator(propertyBean.filterString) && (propertyBean.filterString.contains("&fsrc="))) {
            url += "&" + propertyBean.filterString;
        }
        seoName = propertyBean.name;

        GetProductHelperBean model = new GetProductHelperBean();
        model.baseUrlType = "getpage";
        model.baseUrl = url;
        model.isOpenNewPLP = true;
        model.extraVal = seoName;
        model.filterString = propertyBean.filterString;
        model.bigSaleType = propertyBean.bigSaleType;

        PLPNetworkUtils.getInstance(activity).getProduct(activity, model, null);

    }

    /**
     * Fetches the page directly with a listener and isOpenNewPLP false, so this handler, not the
     * helper, decides what to show: a campaign web view, or a toast on an invalid reply or an
     * error.
     */
    private void handleTypeTCampaign(PropertyBean propertyBean) {

        String url, seoName;
        url = Constants.GETPAGE + propertyBean.name;
        if (Utils.objectValidator(propertyBean.filterString) && (propertyBean.filterString.contains("&fsrc="))) {
            url += "&" + propertyBean.filterString;
        }
        seoName = propertyBean.name;

        final CustomProgressDialog progressDialog = CustomProgressDialog.show(activity, "", "");
        GetProductHelperBean model = new GetProductHelperBean();
        model.baseUrlType = "getpage";
        model.baseUrl = url;
        model.isOpenNewPLP = false;
        model.extraVal = seoName;
        model.filterString = propertyBean.filterString;
        model.bigSaleType = propertyBean.bigSaleType;
        PLPNetworkUtils.getInstance(activity).getProduct(activity, model,
                new VolleyListener() {
                    @Override
                    public void onResponse(VolleyResponse response) {
                        // The reply is cast to GetPageResponse, so the helper must return that
                        // type for getpage requests made with a listener.
                        GetPageResponse getPageResponse = (GetPageResponse) response;
                        if (Utils.objectValidator(getPageResponse))
                            loadCampaignFragment(getPageResponse);
                        else
                            Toast.makeText(activity, activity.getString(R.string.this_product_is_not_available), Toast.LENGTH_LONG).show();
                        // Dismissed after the screen or toast in every response case, and likewise
                        // in onError.
                        CustomProgressDialog.dismiss(progressDialog);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        Toast.makeText(activity, activity.getString(R.string.error_server), Toast.LENGTH_LONG).show();
                        CustomProgressDialog.dismiss(progressDialog);

                    }
                });

    }

    /**
     * Same flow as handleTypeTCampaign: the filter is added only with "&fsrc=", and a valid reply
     * opens the campaign web view.
     */
    private void handleTypeZCampaign(PropertyBean propertyBean) {

        String url, seoName;
        url = Constants.GETPAGE + propertyBean.name;
        if (Utils.objectValidator(propertyBean.filterString) && (propertyBean.filterString.contains("&fsrc="))) {
            url += "&" + propertyBean.filterString;
        }
        seoName = propertyBean.name;

        final CustomProgressDialog progressDialog = CustomProgressDialog.show(activity, "", "");
        GetProductHelperBean model = new GetProductHelperBean();
        model.baseUrlType = "getpage";
        model.baseUrl = url;
        model.isOpenNewPLP = false;
        model.extraVal = seoName;
        model.filterString = propertyBean.filterString;
        model.bigSaleType = propertyBean.bigSaleType;
        PLPNetworkUtils.getInstance(activity).getProduct(activity, model,
                new VolleyListener() {
                    @Override
                    public void onResponse(VolleyResponse response) {
                        // The reply is cast to GetPageResponse, as in the T campaign listener.
                        GetPageResponse getPageResponse = (GetPageResponse) response;
                        if (Utils.objectValidator(getPageResponse))
                            loadCampaignFragment(getPageResponse);
                        else
                            Toast.makeText(activity, activity.getString(R.string.this_product_is_not_available), Toast.LENGTH_LONG).show();
                        CustomProgressDialog.dismiss(progressDialog);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Errors show a generic server message; no screen is opened.
                        Toast.makeText(activity, activity.getString(R.string.error_server), Toast.LENGTH_LONG).show();
                        CustomProgressDialog.dismiss(progressDialog);
                    }
                });
    }

    /**
     * The page and its mobile description are joined with a fixed separator into one string, sent
     * as the object id of a "CAMP" push bean. A null part becomes the text "null" through string
     * concatenation.
     */
    private void loadCampaignFragment(GetPageResponse getPageResponse) {
        String campaignData = "";
        campaignData = getPageResponse.page + "@@@#@@@" + getPageResponse.mobileDesc;

        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        PushBean pushBean = new PushBean();
        pushBean.setObjectType("CAMP");
        pushBean.setObjectId(campaignData);
        bundle.putParcelable("push_data", pushBean);

        // Category info is added only when the validator accepts it, so the web view must handle
        // the key being absent.
        if (Utils.objectValidator(getPageResponse.categoryInfo)) {
            bundle.putString("CATEGORY_INFO", getPageResponse.categoryInfo);
        }
        webViewFragment.setArguments(bundle);
        ((ShopcluesBaseActivity) activity).addFragment(webViewFragment, "default");
    }

    /**
     * The error address comes from the server name when it is valid. Otherwise a non-http link
     * such as "deals" becomes the site base address + "deals.html", and an http link is passed
     * unchanged.
     */
    private void loadErrorFragment(final PropertyBean propertyBean) {
        ErrorLoadingPageFragment fragment = new ErrorLoadingPageFragment();
        Bundle bundle = new Bundle();

        if (Utils.objectValidator(propertyBean.name)) {
            bundle.putString("uri", "http://shop.example/" + propertyBean.name + ".html");
        } else if (!mainData.startsWith("http")) {
            bundle.putString("uri", "http://shop.example/" + mainData + ".html");
        } else
            bundle.putString("uri", mainData);
        fragment.setArguments(bundle);
        ((ShopcluesBaseActivity) activity).addFragment(fragment, "default");
    }

    /**
     * Track ReDirect Fragment
     */
    private void trackReDirectFragment(Uri uri, boolean isNotForSEO) {
        // Filled with the UTM values by the tracking-code method before the page fields are added
        // below.
        Hashtable<String, Object> tracking = new Hashtable<String, Object>();
        // Must run first: it also resets and sets pushedEmail, which is read a few lines below.
        String tracking_code = ResponsetoOmnitureTracking(uri, tracking);
        if (isNotForSEO && !tracking_code.equalsIgnoreCase("")) {

            tracking.put("pageName.page", "Deep Linking Landing");
            tracking.put("tracking_code", tracking_code);

            if (Utils.objectValidator(pushedEmail))
                tracking.put("user.emailid", pushedEmail);

            // A link with a query always gets its channel from getChannelCode. Without one, the
            // first-launch preference picks "Direct" when true and "SEO" when false or missing.
            if (SharedPrefUtils.getBoolean(activity, "IS_TRACKING_FIRST_LAUNCH", false)) {
                if (uri != null && uri.toString().contains("?")) {
                    channelValue = getChannelCode(uri);
                } else
                    channelValue = "Direct";
            } else {
                if (uri != null && uri.toString().contains("?")) {
                    channelValue = getChannelCode(uri);
                } else
                    channelValue = "SEO";
            }
            // The detail is the colon-separated tracking code, e.g. "email:nl::::::gclid".
            channelDetail = tracking_code;

            // Track Omniture Marketing Cloud Channel
            tracking.put("myapp.channelvalue1", channelValue);
            tracking.put("myapp.channeldetail1", channelDetail);

            // The same channel value and detail are reported under both slot 1 and slot 7.
            tracking.put("myapp.channelvalue7", channelValue);
            tracking.put("myapp.channeldetail7", channelDetail);

            // store channel data in preferences
            SharedPreferences.Editor editor = SharedPrefUtils.getPref(activity).edit();
            // Each stamp is a yyyyMMddHH string from Utils.getCalculatedDateTime converted with
            // Utils.parseInt, stored beside the channel value and detail it belongs to.
            editor.putInt("marketingchannel_sevendaysupdatetime", Utils.parseInt(Utils.getCalculatedDateTime("yyyyMMddHH", 7)));
            editor.putString("marketingchannel_sevendayschannelvalue", channelValue);
            editor.putString("marketingchannel_sevendayschanneldetail", channelDetail);

            editor.putInt("marketingchannel_onedaysupdatetime", Utils.parseInt(Utils.getCalculatedDateTime("yyyyMMddHH", 30)));
            editor.putString("marketingchannel_onedayschannelvalue", channelValue);
            editor.putString("marketingchannel_onedayschanneldetail", channelDetail);
            // commit writes synchronously, so the stored channel is visible as soon as this method
            // returns.
            editor.commit();
            GoogleTracker.trackCustomDimension(activity, "Deep Linking Landing", "", 5);
        }
    }

    /**
     * Get Channel Code from Deep Linking URL
     */
    private String getChannelCode(Uri uri) {
        // Classifies the link's marketing channel from its query; callers only pass links that
        // contain '?'.
        String channelValue = "";
        String urlDate = uri.toString();
        String[] params;
        try {
            // Taking element 1 keeps only the text between the first and second '?'; with no '?'
            // the index fails and the whole string is split on '&'.
            params = urlDate.split("\\?")[1].split("&");   //split by ? :if --> xyz.com/?a='b'&id = 1
        } catch (Exception e) {
            params = urlDate.split("&");   //split by & : if xyz.com/?a = 'b' & id = 1
        }

        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < params.length; i++) {
            // Only pairs with an '=' that is not the last character are kept, so "a=" and "flag"
            // are dropped. A repeated key keeps its last value, and values stay URL-encoded.
            if (params[i].indexOf('=') >= 0 && params[i].indexOf('=') != params[i].length() - 1) {
                map.put(params[i].substring(0, params[i].indexOf('=')), params[i].substring(params[i].indexOf('=') + 1));
            }
        }


        // mcid is checked before the utm keys, so "mcid=email&utm_medium=sms" yields "Email".
        // Matching ignores case, and an unknown mcid falls through to the utm checks.
        if (map.containsKey("mcid") && map.get("mcid").equalsIgnoreCase("ps")) {
            channelValue = "Paid Search";
        } else if (map.containsKey("mcid") && map.get("mcid").equalsIgnoreCase("dsp")) {
            channelValue = "Display";
        } else if (map.containsKey("mcid") && map.get("mcid").equalsIgnoreCase("email")) {
            channelValue = "Email";
        } else if (map.containsKey("mcid") && map.get("mcid").equalsIgnoreCase("sms")) {
            channelValue = "SMS";
        } else if (map.containsKey("mcid") && map.get("mcid").equalsIgnoreCase("sn")) {
            channelValue = "Social Network";
        } else if (map.containsKey("mcid") && map.get("mcid").equalsIgnoreCase("aff")) {
            channelValue = "Affiliates";
        } else if (map.containsKey("mcid") && map.get("mcid").equalsIgnoreCase("push")) {
            channelValue = "Push Notification";
        } else if (map.containsKey("utm_medium") && map.get("utm_medium").equalsIgnoreCase("sms")) {
            channelValue = "SMS";
        } else if (map.containsKey("utm_source") && map.get("utm_source").equalsIgnoreCase("internal-edm")) {
            channelValue = "Email";
        } else if (map.containsKey("icid")) {
            channelValue = "Others";
        } else {
            channelValue = "Others";
        }

        if (map.containsKey("mcid") && map.get("mcid").equalsIgnoreCase("push")) {
            channelValue = "Push Notification";
        }

        return channelValue;
    }

    /**
     * Removes '.htm' and '.html' from the end of the path.
     */
    String removeHtmlFromPath(String path) {
        // remove .htm / .html at the end
        if (path.endsWith(".htm")) {
            // ".htm" is checked first, but "a.html" does not end with ".htm", so only the second
            // check strips it, e.g. "cat/shoes.html" becomes "cat/shoes".
            path = path.substring(0, path.lastIndexOf(".htm"));
        }
        if (path.endsWith(".html")) {
            path = path.substring(0, path.lastIndexOf(".html"));
        }
        return path;
    }

    /**
     * Replaces the current screen with the home fragment
     */
    void goToHome() {
        // Replaces rather than adds, so home becomes the current screen; the source is always
        // marked "Other".
        NewHomeFragment newHomeFragment = new NewHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("home_page_source", "Other");
        newHomeFragment.setArguments(bundle);
        ((ShopcluesBaseActivity) activity).replaceFragment(newHomeFragment, "default");
    }

    /**
     * Error Site page
     */
    void goToErrorScreen(String uri, Fragment mCurrentFragment, boolean addToBackStack) {
        // The error page is shown only when a current fragment is passed; with null nothing
        // appears, and addToBackStack is forwarded unchanged.
        ErrorLoadingPageFragment fragment = new ErrorLoadingPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uri", uri);
        fragment.setArguments(bundle);
        if (mCurrentFragment != null) {
            ((ShopcluesBaseActivity) activity).addFragment(fragment, "default", addToBackStack);
        }
    }

    /**
     * Builds the tracking code from the deep link parameters and fills trackingData
     */
    private String ResponsetoOmnitureTracking(Uri uri, Hashtable<String, Object> trackingData) {


        // Builds "mcid:source:medium:campaign:content:term:icid:gclid" from the link, putting the
        // UTM values into trackingData as a side effect.
        String urlDate = uri.toString(), tracking_code = "";

        try {
            // The whole URL is decoded before splitting, so an encoded '&' or '?' inside a value
            // becomes a separator, and '+' turns into a space. A decoding failure is logged and
            // the raw string kept.
            urlDate = URLDecoder.decode(urlDate, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A link without '?' yields "Direct" or "SEO" from the first-launch preference, and
        // pushedEmail keeps its old value.
        int qPos = urlDate.indexOf('?');
        String params = "";
        String[] paramList = null;
        if (qPos > -1) {
            params = urlDate.substring(urlDate.indexOf('?') + 1);
            try {
                // params already starts after the first '?'; element 1 exists only with a second
                // '?'. For example "x?a=1?b=2&c=3" yields "b=2" and "c=3", and otherwise the whole
                // params string is split on '&'.
                paramList = params.split("\\?")[1].split("&");   //split by ? :if --> xyz.com/?a='b'&id = 1
            } catch (Exception e) {
                paramList = params.split("&");   //split by & : if xyz.com/?a = 'b' & id = 1
            }
            Map<String, String> map = new HashMap<String, String>();
            for (int i = 0; i < paramList.length; i++) {
                if (paramList[i].indexOf('=') >= 0 && paramList[i].indexOf('=') != paramList[i].length() - 1) {
                    map.put(paramList[i].substring(0, paramList[i].indexOf('=')), paramList[i].substring(paramList[i].indexOf('=') + 1));
                }
            }

            // Reset for each link; when both keys are present, "en" wins because it is read after
            // the Base64-decoded "ene".
            pushedEmail = "";
            try {
                if (map.containsKey("ene") && !map.get("ene").equals("")) {
                    pushedEmail = new String(Base64.decode(map.get("ene"), 0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (map.containsKey("en") && !map.get("en").equals("")) {
                    pushedEmail = map.get("en");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Any one of these eight keys enables the full code, e.g.
            // "mcid=email&utm_source=nl&gclid=abc" gives "email:nl::::::gclid". The gclid slot
            // records only presence, never the value.
            if (map.containsKey("mcid")
                    || map.containsKey("utm_medium") || map.containsKey("utm_source") || map.containsKey("utm_campaign") || map.containsKey("icid")
                    || map.containsKey("gclid") || map.containsKey("utm_content") || map.containsKey("utm_term")) {

                tracking_code = "";
                if (map.containsKey("mcid") && !map.get("mcid").equals("")) {
                    tracking_code += map.get("mcid");
                }
                tracking_code += ":";
                if (map.containsKey("utm_source") && !map.get("utm_source").equals("")) {
                    tracking_code += map.get("utm_source");
                    trackingData.put("utm_source", map.get("utm_source"));
                    // The source is also copied into a global constant, so later screens see the
                    // most recent link's source.
                    Constants.currentUtmSource = map.get("utm_source");
                }
                tracking_code += ":";
                if (map.containsKey("utm_medium") && !map.get("utm_medium").equals("")) {
                    tracking_code += map.get("utm_medium");
                    trackingData.put("utm_medium", map.get("utm_medium"));
                }
                tracking_code += ":";
                if (map.containsKey("utm_campaign") && !map.get("utm_campaign").equals("")) {
                    tracking_code += map.get("utm_campaign");
                    trackingData.put("utm_campaign", map.get("utm_campaign"));
                }
                tracking_code += ":";
                if (map.containsKey("utm_content") && !map.get("utm_content").equals("")) {
                    tracking_code += map.get("utm_content");
                    trackingData.put("utm_content", map.get("utm_content"));
                }
                tracking_code += ":";
                if (map.containsKey("utm_term") && !map.get("utm_term").equals("")) {
                    tracking_code += map.get("utm_term");
                    trackingData.put("utm_term", map.get("utm_term"));
                }
                tracking_code += ":";
                if (map.containsKey("icid") && !map.get("icid").equals("")) {
                    tracking_code += "icid-" + map.get("icid");
                }
                tracking_code += ":";
                if (map.containsKey("gclid")) {
                    tracking_code += "gclid";
                }
            } else {
                // A query with none of the known keys is tracked as "Other".
                tracking_code = "Other";
            }
        } else {
            if (SharedPrefUtils.getBoolean(activity, "IS_TRACKING_FIRST_LAUNCH", false)) {
                tracking_code = "Direct";
            } else {
                tracking_code = "SEO";
            }
        }
        return tracking_code;
    }

    /**
     * Starts the NPS screen with the same extras as the inline NPS branch of redirectToFragment.
     */
    private void goToNPS(String data) {
        Intent intent = new Intent(activity, NPSActivity.class);
        intent.putExtra("product_id", Uri.parse(data.toString()).getQueryParameter("p_id"));
        intent.putExtra("order_id", Uri.parse(data.toString()).getQueryParameter("order_id"));
        intent.putExtra("token", Uri.parse(data.toString()).getQueryParameter("ref"));
        intent.putExtra("nps_rating", Uri.parse(data.toString()).getQueryParameter("nps_rating"));
        activity.startActivity(intent);
        return;
    }

    /**
     * Returns false and starts login when the "login_status_new" preference is false or missing.
     */
    private boolean loginCheck() {
        if (!SharedPrefUtils.getBoolean(activity, "login_status_new", false)) {
            takeMeToLogin();
            return false;
        }
        return true;
    }

    /**
     * The login result comes back to the activity's onActivityResult with request code 108, using
     * a fade transition.
     */
    private void takeMeToLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("extra_is_from_cart", false);
        activity.startActivityForResult(intent, 108);
        activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }


    /**
     * Same check as loginCheck, but the login it starts is flagged as coming from a deep link.
     */
    private boolean myAccountLoginCheck() {
        if (!SharedPrefUtils.getBoolean(activity, "login_status_new", false)) {
            myAccountTakeMeToLogin();
            return false;
        }
        return true;
    }

    /**
     * Differs from takeMeToLogin only by the is_from_deeplink extra and request code 109, which
     * let the activity tell the two logins apart.
     */
    private void myAccountTakeMeToLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("extra_is_from_cart", false);
        intent.putExtra("is_from_deeplink", true);
        activity.startActivityForResult(intent, 109);
        activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }
}
