/*
 * Builds and sends the requests behind product listing screens, parses the JSON into beans, and
 * then either hands the result to a caller's listener or opens a listing, category or no-result
 * fragment itself. getProduct assembles the listing URL from the helper bean and from
 * preference-driven query parameters. Its response listener branches on the base URL type string
 * twice: once to pick a parser and once to decide where the result goes. openProductListFragment
 * and openCategoryListFragment pack the parsed bean and the request context into a Bundle for the
 * fragment. A single lazily created instance holds the parser and the progress dialog, which
 * getProduct shows only when no listener is given. The other methods fetch variants, property data
 * and sponsored products, and each one forwards its result or error to the listener.
 */
package com.fenvovel.utils;

import android.app.Activity;
import android.content.Context;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.bean.PDP.ProductVariants;
import com.fenvovel.bean.PLP.CategoryAPIResponse;
import com.fenvovel.bean.PLP.GetProductHelperBean;
import com.fenvovel.bean.PLP.PLPApiBean;
import com.fenvovel.bean.PLP.PropertyBean;
import com.fenvovel.fragments.CategoryListFragment;
import com.fenvovel.fragments.NPFFragment;
import com.fenvovel.fragments.PLPFragment;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.parser.PDPParsers;
import com.fenvovel.parser.PLPParsers;
import com.fenvovel.view.CustomProgressDialog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PLPNetworkUtils {

    private static final String TAG = PLPNetworkUtils.class.getName();
    /**
     * Set only by getProduct when it is called without a listener, and dismissed in both its
     * response and error callbacks. Because the field is shared on the single instance, each call
     * that shows a dialog replaces the stored reference.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static PLPNetworkUtils plpNetworkUtils;

    /**
     * One parser instance serves the getProduct, getProperty and sponsored product responses.
     */
    private PLPParsers plpParsers = new PLPParsers();

    /**
     * Private, so the only way to obtain an instance is getInstance.
     */
    private PLPNetworkUtils() {

    }

    /**
     * The context argument is not read; the same object is returned after the first call.
     */
    public static PLPNetworkUtils getInstance(Context mContext) {
        if (plpNetworkUtils == null) {
            plpNetworkUtils = new PLPNetworkUtils();
        }
        return plpNetworkUtils;
    }

    /**
     * This method is used to get product from server[api]
     *
     * @param volleyListener - callback listener to catch response data
     */
    public void getProduct(final Activity activity, final GetProductHelperBean getProductHelperBean, final VolleyListener volleyListener) {

        // With no connection the user sees a toast and the method returns, so no request is sent
        // and the listener is never invoked.
        if (!Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity, activity.getString(R.string.error_network_issue), Toast.LENGTH_SHORT).show();
            return;
        }

        // A helper bean that fails the validator ends the call silently, again without invoking
        // the listener.
        if(!Utils.objectValidator(getProductHelperBean)){
            return;
        }

        final String baseUrlType = getProductHelperBean.baseUrlType;
        final String baseUrl = getProductHelperBean.baseUrl;
        final boolean isOpenNewPLP = getProductHelperBean.isOpenNewPLP;
        final String extraVal = getProductHelperBean.extraVal;
        // Derived once from the incoming URL so that an opened listing fragment knows the active
        // sort; see getSortType.
        final String sortType = getSortType(baseUrl);


        // A null listener means this method will navigate with the result itself, so it shows a
        // blocking progress dialog. A failure to show the dialog is only logged.
        if (volleyListener == null) {
            try {
                progressDialog = CustomProgressDialog.show(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        NetworkRequest.ResponseListener<PLPApiBean> responseListener = new NetworkRequest.ResponseListener<PLPApiBean>() {
            @Override
            public PLPApiBean parseData(String data) {
                // If the body is not valid JSON, jsonObject stays null and the chosen parser
                // receives null.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PLPApiBean plpApiBean = null;
                // The type is matched ignoring case. category and product_by_brand share the
                // category parser, getpage and MERCHANT_STORE share the page parser, and search
                // and similar_search each have their own. Any other type shows a toast and returns
                // null.
                if ("category".equalsIgnoreCase(baseUrlType)) {
                    plpApiBean = plpParsers.getCategoryAPIBean(jsonObject);
                } else if ("search".equalsIgnoreCase(baseUrlType)) {
                    plpApiBean = plpParsers.getSearchAPIBean(jsonObject);
                } else if ("getpage".equalsIgnoreCase(baseUrlType)) {
                    plpApiBean = plpParsers.getGetPageAPIBean(jsonObject);
                } else if ("MERCHANT_STORE".equalsIgnoreCase(baseUrlType)) {
                    plpApiBean = plpParsers.getGetPageAPIBean(jsonObject);
                } else if ("product_by_brand".equalsIgnoreCase(baseUrlType)) {
                    plpApiBean = plpParsers.getCategoryAPIBean(jsonObject);
                } else if ("similar_search".equalsIgnoreCase(baseUrlType)) {
                    plpApiBean = plpParsers.getSimilarSearchProduct(jsonObject);
                } else {
                    Toast.makeText(activity, "BASEURLTYPE NOT HANDLE", Toast.LENGTH_SHORT).show();
                }
                return plpApiBean;
            }

            @Override
            public void onResponse(PLPApiBean plpApiBean) {


                // Dismissed before any branching, so every path below, including the early return,
                // leaves no dialog showing.
                CustomProgressDialog.dismiss(progressDialog);
                if ("category".equalsIgnoreCase(baseUrlType)) {
                    if (Utils.objectValidator(plpApiBean)) {
                        // For the category type, a productsCount of "0" short-circuits: the toast
                        // shows and the listener, if any, still receives the bean, but no fragment
                        // opens even when isOpenNewPLP is set.
                        if("0".equalsIgnoreCase(plpApiBean.productsCount)){
                            Toast.makeText(activity, "No Product Found", Toast.LENGTH_SHORT).show();
                            if(volleyListener != null){
                                volleyListener.onResponse(plpApiBean);
                            }
                            return;
                        }
                        // A non-empty product list either opens a new listing or goes to the
                        // listener, depending on isOpenNewPLP. When isOpenNewPLP is true, the
                        // listener is not called.
                        if (Utils.objectValidator(plpApiBean.productList) && plpApiBean.productList.size() > 0) {
                            if(isOpenNewPLP) {
                                openProductListFragment(activity, plpApiBean, baseUrlType, extraVal, sortType, getProductHelperBean);
                            }else{
                                if(volleyListener != null){
                                    volleyListener.onResponse(plpApiBean);
                                }
                            }
                        } else {
                            // An empty product list is read as a response carrying subcategories,
                            // and the cast relies on the category parser producing a
                            // CategoryAPIResponse. The category list opens only if
                            // metacategoriesList passes the validator; otherwise nothing happens
                            // and the listener is not called.
                            CategoryAPIResponse catapiReso = (CategoryAPIResponse)plpApiBean;
                            if(Utils.objectValidator(catapiReso.metacategoriesList)){
                                openCategoryListFragment(activity, catapiReso, extraVal);
                            }
                        }
                    }
                } else if ("search".equalsIgnoreCase(baseUrlType) || "getpage".equalsIgnoreCase(baseUrlType) || "MERCHANT_STORE".equalsIgnoreCase(baseUrlType)
                        || "product_by_brand".equalsIgnoreCase(baseUrlType) || "similar_search".equalsIgnoreCase(baseUrlType)) {

                    // For the other five known types, isOpenNewPLP decides between navigating here
                    // and handing the bean to the listener. In the listener case, null or empty
                    // results are passed on as they are.
                    if(isOpenNewPLP) {
                        if (!Utils.objectValidator(plpApiBean) || !Utils.objectValidator(plpApiBean.productList)
                                || plpApiBean.productList.size() <= 0) {
                            // Only search opens a dedicated no-results fragment, carrying the
                            // query string and the helper bean; the other types only show a toast.
                            if ("search".equalsIgnoreCase(baseUrlType)) {
                                Bundle bundle = new Bundle();
                                if (Utils.objectValidator(extraVal)) {
                                    bundle.putString("search_string", extraVal);
                                }
                                NPFFragment npf = new NPFFragment();
                                if(Utils.objectValidator(getProductHelperBean)){
                                    bundle.putParcelable("plp_api_response_object", getProductHelperBean);
                                }
                                npf.setArguments(bundle);
                                ((ShopcluesBaseActivity) activity).addFragment(npf, "no_product_found");
                            } else {
                                Toast.makeText(activity, "No Product Found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            openProductListFragment(activity, plpApiBean, baseUrlType, extraVal, sortType, getProductHelperBean);
                        }
                    }else{
                        if(volleyListener != null){
                            volleyListener.onResponse(plpApiBean);
                        }
                    }
                } else {
                    // Types not known to this branch reach the listener with the null bean that
                    // parseData returned.
                    if(volleyListener != null){
                        volleyListener.onResponse(plpApiBean);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                // The listener is notified before the dialog is dismissed. With no listener, an
                // error only closes the dialog.
                if(volleyListener != null){
                    volleyListener.onError(error);
                }
                CustomProgressDialog.dismiss(progressDialog);
            }
        };

        // baseUrl is expected to already contain a query string, because every parameter here is
        // appended with an ampersand.
        String categoryAPI = baseUrl + "&bannersource=A";
        try {
            // When zone boosting is enabled, the stored zone code is appended, with a fixed
            // default used when none is stored. If reading the preferences throws, the error is
            // logged and the URL proceeds without the zone code.
            if(SharedPrefUtils.getBoolean(activity,"configCategoryZoneBoosting",false)){
                categoryAPI = categoryAPI + "&sc_z=" + SharedPrefUtils.getString(activity,Constants.currentZoneCode,"0000");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request is typed as String, and the listener's parseData turns the raw text into the
        // bean.
        NetworkRequest authenticationTokenTask = new NetworkRequest<>(activity, String.class, responseListener);
        authenticationTokenTask.setRequestMethod(Request.Method.GET);
        Map<String, String> headers = new HashMap<String, String>(1);
        headers.put("Content-Type", "application/json; charset=UTF-8");
        authenticationTokenTask.setHeader(headers);



        // Only category and getpage requests get scl=1 and the A/B score parameter. The same
        // stored A/B value is recorded on the helper bean, while other types set it to an empty
        // string, so the bean later passed to fragments matches what was sent.
        if("category".equalsIgnoreCase(baseUrlType) || "getpage".equalsIgnoreCase(baseUrlType)){
            categoryAPI = categoryAPI + "&scl=1";
            categoryAPI = categoryAPI+ runABOnCategory(activity);
            getProductHelperBean.searchABRequestType = SharedPrefUtils.getString(activity, "category_ab", "");
        }else{
            getProductHelperBean.searchABRequestType = "";
        }

        // noCatFilter is added only to search requests, and only when that preference flag is on.
        if("search".equalsIgnoreCase(baseUrlType) && SharedPrefUtils.getBoolean(activity, "is_searchHcategory_enable", false)){
            categoryAPI = categoryAPI + "&noCatFilter=1";
        }

        // app_version is appended before the cleanup below, so an empty cat_id anywhere earlier is
        // always followed by an ampersand and is matched.
        categoryAPI = categoryAPI + "&app_version=1";

        // Drops an empty cat_id parameter and turns spaces into plus signs. For example, "x?q=red
        // shoe&cat_id=&p=1" becomes "x?q=red shoe&p=1" and then "x?q=red+shoe&p=1".
        categoryAPI = categoryAPI.replace("&cat_id=&","&").replaceAll(" ", "+") ;
        Logger.d("Test12345", "API Final Url = " + categoryAPI);

        try {
            // For category and getpage, a stored user offer is URL-encoded and added as DM_TEXT.
            // If reading or encoding throws, the catch sends the URL without it, so the request
            // still goes out.
            if ("category".equalsIgnoreCase(baseUrlType) || "getpage".equalsIgnoreCase(baseUrlType)) {
                String userOffer = SharedPrefUtils.getString(activity, "user_offer", "");
                if (Utils.objectValidator(userOffer)) {
                    authenticationTokenTask.execute(categoryAPI + "&DM_TEXT=" + URLEncoder.encode(userOffer, "utf-8"));
                } else {
                    authenticationTokenTask.execute(categoryAPI);
                }
            } else {
                authenticationTokenTask.execute(categoryAPI);
            }
        }catch (Exception e){
            authenticationTokenTask.execute(categoryAPI);
            Logger.log(e);
        }
    }

    /**
     * Returns "&new_score=" followed by the stored A/B value, which is empty when none is stored.
     * If reading the preference throws, it returns an empty string and nothing is appended.
     */
    private String runABOnCategory(Activity activity) {
        String abTag = "";
        try {
            abTag = "&new_score="+SharedPrefUtils.getString(activity, "category_ab", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return abTag;
    }

    /**
     * Fetches the variant options for one product id. The listener always receives a non-null
     * ProductVariants on success.
     */
    public void getProductVariant(Activity activity, String productId, final VolleyListener volleyListener){
        NetworkRequest.ResponseListener<ProductVariants> responseListener = new NetworkRequest.ResponseListener<ProductVariants>() {
            @Override
            public ProductVariants parseData(String data) throws JSONException {
                JSONObject dataObj = JsonUtils.getJsonObject(data);
                JSONObject responseObj = null;
                ProductVariants productVariants = new ProductVariants();

                // Options are parsed only when status equals "success", ignoring case; otherwise
                // the returned bean keeps its default option list.
                if ("success".equalsIgnoreCase(JsonUtils.getString("status", dataObj))) {
                    responseObj = JsonUtils.getJsonObject("response", dataObj);
                    productVariants.productOptionsList = new PDPParsers().getProductOptions(responseObj, null);
                }

                return productVariants;
            }

            @Override
            public void onResponse(ProductVariants productVariants) {
                if(volleyListener != null){
                    volleyListener.onResponse(productVariants);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if(volleyListener != null){
                    volleyListener.onError(error);
                }
            }
        };

        // The id is appended directly to the endpoint constant, without encoding.
        final  String getProductVariantURL = Constants.PRODUCT_VARIANT+ productId;
        NetworkRequest networkRequest = new NetworkRequest<>(activity, String.class, responseListener);
        networkRequest.setRequestMethod(Request.Method.GET);
        Map<String, String> headers = new HashMap<>(1);
        headers.put("Content-Type", "application/json; charset=UTF-8");
        networkRequest.setHeader(headers);
        networkRequest.execute(getProductVariantURL);
    }

    /**
     * Turns a parsed listing into a PLPFragment. The Bundle key that holds extraVal depends on the
     * type.
     */
    public void openProductListFragment(Activity activity, PLPApiBean plpApiBean, String baseUrlType, String extraVal, String sortType, GetProductHelperBean getProductHelperBean) {
        try {
            Bundle bundle = new Bundle();
            if ("category".equalsIgnoreCase(baseUrlType)) {
                // A category extraVal containing seo_name is treated as a query string. Prepending
                // a fixed URL and a question mark lets UrlQuerySanitizer read it, so
                // "seo_name=shoes&x=1" stores "shoes" under seoname. If parsing throws, no seoname
                // is stored. A null extraVal for a category throws here, and the outer catch turns
                // that into the no-product toast.
                if (extraVal.contains("seo_name")) {
                    try {
                        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer("http://www.test.com?" + extraVal);
                        extraVal = sanitizer.getValue("seo_name");
                        bundle.putString("seoname", extraVal);
                    }catch (Exception e){
                        Logger.log(e);
                    }
                } else {
                    bundle.putString("category_id", extraVal);
                }
            } else if ("search".equalsIgnoreCase(baseUrlType)) {
                bundle.putString("search_string", extraVal);
            } else if ("getpage".equalsIgnoreCase(baseUrlType)) {
                bundle.putString("seoname", extraVal);
            } else if ("similar_search".equalsIgnoreCase(baseUrlType)) {
                bundle.putString("plp_similar_product_price", extraVal);
            } else if ("MERCHANT_STORE".equalsIgnoreCase(baseUrlType)) {
                bundle.putString("merchant_company_id", extraVal);
            } else if ("product_by_brand".equalsIgnoreCase(baseUrlType)) {
                bundle.putString("brand_id", extraVal);
            }
            // These three entries are set for every type. sortType may be null when the URL had no
            // recognised sort.
            bundle.putString("sort_by_order_by", sortType);
            bundle.putString("base_api_name", baseUrlType);
            bundle.putParcelable("plp_api_response", plpApiBean);

            try {
                if (Utils.objectValidator(getProductHelperBean)) {
                    bundle.putParcelable("plp_api_response_object", getProductHelperBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            PLPFragment plpFragment = new PLPFragment();
            // Reads the base URL straight from the helper bean, so a null bean throws at this
            // point and ends in the toast below.
            bundle.putString("plp_unique_object", getProductHelperBean.baseUrl);
            plpFragment.setArguments(bundle);

            ((ShopcluesBaseActivity) activity).addFragment(plpFragment, "product_list");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building or adding the fragment shows the no-product message
            // instead of navigating.
            Toast.makeText(activity, activity.getString(R.string.no_product_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens CategoryListFragment with the subcategory data, the breadcrumb and the site link from
     * the category response.
     */
    public void openCategoryListFragment(Activity activity, CategoryAPIResponse categoryAPIResponse, String extraVal) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("category_id", extraVal);
            bundle.putParcelable("category_api_response", categoryAPIResponse);
            try {
                // Banners come only from the first banner group. A missing or empty banner list is
                // logged, and the fragment opens without the banner entry.
                bundle.putParcelableArrayList("banner", categoryAPIResponse.bannerList.get(0).bannersList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bundle.putParcelableArrayList("data", categoryAPIResponse.metacategoriesList);
            bundle.putString("BreadCrumb", categoryAPIResponse.breadCrumb);
            bundle.putString("website_link", categoryAPIResponse.webSiteLink);
            CategoryListFragment categoryFragment = new CategoryListFragment();
            categoryFragment.setArguments(bundle);
            ((ShopcluesBaseActivity) activity).addFragment(categoryFragment, "category_list");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.no_product_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches property data for an SEO path and forwards the parsed bean, or the error, to the
     * listener.
     */
    public void getProperty(Activity activity, String seoPath, final VolleyListener volleyListener) {

        String seoPath_ = seoPath;

        NetworkRequest.ResponseListener<PropertyBean> responseListener = new NetworkRequest.ResponseListener<PropertyBean>() {
            @Override
            public PropertyBean parseData(String data) throws JSONException {
                JSONObject dataObj = JsonUtils.getJsonObject(data);
                return plpParsers.getProperty(dataObj);
            }

            @Override
            public void onResponse(PropertyBean propertyBean) {
                if(volleyListener != null){
                    volleyListener.onResponse(propertyBean);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if(volleyListener != null){
                    volleyListener.onError(error);
                }
            }
        };

        // last path segment, used when there is no query part
        String lastSegment;
        // Takes the text after the last slash, so "a/b/shoes" gives "shoes"; a path with no slash
        // is used whole. A null path throws, and the catch assigns null.
        try {
            if (seoPath_.contains("/")) {
                lastSegment = seoPath_.substring(seoPath_.lastIndexOf("/") + 1, seoPath_.length());
            } else {
                lastSegment = seoPath_;
            }
        }catch (Exception e){
            e.printStackTrace();
            lastSegment = seoPath_;
        }

        try {
            // With a query part, everything before the first question mark is kept, slashes
            // included, so "a/b/shoes?x=1" gives "a/b/shoes". Without one, only the last segment
            // is sent.
            if (seoPath_.contains("?")) {
                String[] temps = seoPath_.split("\\?");
                seoPath_ = temps[0];
            } else {
                seoPath_ = lastSegment;
            }
        }catch (Exception e){
            Logger.log(e);
        }

        // The chosen path is appended to the endpoint constant as it is.
        final String URL = Constants.PROPERTY+ seoPath_;
        NetworkRequest networkRequest = new NetworkRequest<>(activity, String.class, responseListener);
        networkRequest.setRequestMethod(Request.Method.GET);
        Map<String, String> headers = new HashMap<>(1);
        headers.put("Content-Type", "application/json; charset=UTF-8");
        networkRequest.setHeader(headers);
        Logger.d("Test12345", "property url : " + URL);
        networkRequest.execute(URL);
    }

    /**
     * Requests sponsored products either from the in-house ad zone with a POST or from a
     * configured base URL with a GET. Both paths feed the same listener.
     */
    public void getSponsoredProductData(final boolean isInHouseAdzone, final Activity activity, final String categoryId, final boolean isFromFilters, final VolleyListener volleyListener){

        int sponsoredProductCount = SharedPrefUtils.getInt(activity, "config_sponsor_product_count", 0);
        // A category id of "0" or "-1", or a configured count of zero or less, skips the request
        // entirely, and the listener is never called.
        if ("0".equalsIgnoreCase(categoryId) || "-1".equalsIgnoreCase(categoryId) || sponsoredProductCount <= 0) {
            return;
        }

        NetworkRequest.ResponseListener<PLPApiBean> responseListener = new NetworkRequest.ResponseListener<PLPApiBean>() {
            @Override
            public PLPApiBean parseData(String data) {
                // The bean always exists; only its product list is filled, by the parser that
                // matches the ad source.
                PLPApiBean plpApiBean = new PLPApiBean();
                if(isInHouseAdzone) {
                    plpApiBean.productList = plpParsers.parseInHouseSponsoredProductData(activity, data, isFromFilters);
                }else{
                    plpApiBean.productList = plpParsers.parseSponsoredProductData(activity, data, isFromFilters);
                }
                return plpApiBean;
            }

            @Override
            public void onResponse(PLPApiBean plpApiBean) {
                if(volleyListener != null){
                    volleyListener.onResponse(plpApiBean);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if(volleyListener != null){
                    volleyListener.onError(error);
                }
            }
        };

        if(isInHouseAdzone) {
            NetworkRequest networkRequest = new NetworkRequest<>(activity, String.class, responseListener);
            networkRequest.setRequestMethod(Request.Method.POST);
            try {
                // The JSON body carries the platform, the category and the requested tile count.
                // If building it throws, setBody is never reached and the POST goes out without
                // this body.
                JSONObject params = new JSONObject();
                params.put("platform", "A");
                params.put("category_id", categoryId);
                params.put("tile", sponsoredProductCount);
                networkRequest.setBody(params.toString());
            } catch (JSONException e) {
                Logger.log(e);
            }
            // The device's Android id is sent as uid.
            final String sponsoredUrl = Constants.ApiUrl.GET_ADZONE_PRODUCTS + "&uid=" + Utils.getAndroidId(activity);
            Logger.d("Test12","Sponsered Url = "+sponsoredUrl);
            networkRequest.execute(sponsoredUrl);
        }else{
            // With no stored base URL, the method returns without sending a request or calling the
            // listener.
            String sponsoredProdUrl = SharedPrefUtils.getString(activity,"sponsored_product_base_url" , null);
            if(Utils.objectValidator(sponsoredProdUrl)) {

                NetworkRequest networkRequest = new NetworkRequest<>(activity, String.class, responseListener);
                networkRequest.setRequestMethod(Request.Method.GET);
                // No separator is added, so the stored URL must end where parameters can follow
                // directly. The category id and count fill the two %s placeholders, so id "123"
                // and count 4 add "CID=123&TC=4&CHANNEL=A".
                String finalUrl = String.format(sponsoredProdUrl + "CID=%s&TC=%s&CHANNEL=A", categoryId,sponsoredProductCount);
                finalUrl = finalUrl + "&uid=" + Utils.getAndroidId(activity);
                Logger.d("Test12","Sponsered Url = "+finalUrl);
                networkRequest.execute(finalUrl);
            }
        }
    }

    /**
     * Maps the sort found in the URL to a standard "&sort_by=...&sort_order=..." suffix, checked
     * in the order shown so the first match wins. For example, a URL containing only
     * "sort_by=popularity" yields the popularity descending suffix. The short discount form must
     * be preceded by an ampersand, and an invalid or unrecognised URL gives null.
     */
    private String getSortType(String baseUrl) {
        if (!Utils.objectValidator(baseUrl)) {
            return null;
        } else if (baseUrl.contains("sort_by=sort_price&sort_order=asc")) {
            return "&sort_by=sort_price&sort_order=asc";
        } else if (baseUrl.contains("sort_by=sort_price&sort_order=desc")) {
            return "&sort_by=sort_price&sort_order=desc";
        } else if (baseUrl.contains("sort_by=popularity&sort_order=desc") || baseUrl.contains("sort_by=popularity")) {
            return "&sort_by=popularity&sort_order=desc";
        } else if (baseUrl.contains("sort_by=discount_percentage&sort_order=desc") || baseUrl.contains("&sort_by=discount_percentage")) {
            return "&sort_by=discount_percentage&sort_order=desc";
        } else if (baseUrl.contains("sort_by=newarrivals&sort_order=desc") || baseUrl.contains("sort_by=newarrivals")) {
            return "&sort_by=newarrivals&sort_order=desc";
        } else {
            return null;
        }
    }
}
