/*
 * Catches URLs loaded in a web view and, based on their query parameters, opens native screens
 * instead. redirectToFragment parses the URL with getQueryParams, then checks product_id, cat_id,
 * appsource and screen in that order of priority. It opens a product page, a listing request
 * through PLPNetworkUtils, a campaign web fragment or an account screen. It returns false once a
 * native route was taken and true otherwise, so the web view loads the page itself. The screen and
 * campaign paths cast the activity to the app's base activity class, so the activity passed in
 * must be of that type.
 */
package com.fenvovel.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.bean.PLP.GetPageResponse;
import com.fenvovel.bean.PLP.GetProductHelperBean;
import com.fenvovel.bean.PushBean;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.fragments.WebViewFragment;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.myaccount.MyOrdersReturnFragment;
import com.fenvovel.myaccount.fragments.ReferNEarnFragment;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Used To handle redirection for all deeplinks from webview
 *
 */

public class WebViewHandler {
    private Activity activity;

    public WebViewHandler(Activity activity) {
        this.activity = activity;
    }


    /**
     * Only the first value of a repeated parameter is used. A URL carrying several routing keys
     * follows the first branch that matches, so one with both product_id and cat_id opens the
     * product page.
     */
    public boolean redirectToFragment(String url, Fragment fragment) {
        Map<String, List<String>> queryParams = getQueryParams(url);
        boolean needTobeToHandledByDefaultWebView = true;
        if (queryParams.containsKey("product_id")) {
            int prodID = Utils.parseInt(queryParams.get("product_id").get(0));
            Utils.openProductDetail(activity, prodID + "", "", "", "WebView");
            needTobeToHandledByDefaultWebView = false;
        } else if (queryParams.containsKey("cat_id")) {
            int catID = Utils.parseInt(queryParams.get("cat_id").get(0));
            // The category id is appended straight to the subcategories endpoint and also passed
            // as extraVal. The listing request opens a new product list without a listener.
            String url1 = Constants.subacategories_url + catID;
            final GetProductHelperBean getProductHelperBean = new GetProductHelperBean();
            getProductHelperBean.baseUrlType = "category";
            getProductHelperBean.baseUrl = url1;
            getProductHelperBean.isOpenNewPLP = true;
            getProductHelperBean.extraVal = catID + "";
            PLPNetworkUtils.getInstance(activity).getProduct(activity, getProductHelperBean, null);
            needTobeToHandledByDefaultWebView = false;
        } else if (queryParams.containsKey("appsource") && (queryParams.get("appsource").get(0).trim().equalsIgnoreCase("A") ||
                queryParams.get("appsource").get(0).trim().equalsIgnoreCase("Z"))) {
            // The page name is the last path segment with its .html? or .htm? suffix turned into
            // "&". A URL ending in sale.html?appsource=A becomes sale&appsource=A, which is then
            // appended to the GETPAGE endpoint.
            String[] str = url.split("/");
            if (Utils.objectValidator(str) && str.length > 0) {
                needTobeToHandledByDefaultWebView = false;
                String page = str[str.length - 1];
                String productPageNew = page.replace(".html?", "&");
                productPageNew = productPageNew.replace(".htm?", "&");
                String newPageUrl = Constants.GETPAGE + productPageNew;
                final GetProductHelperBean getProductHelperBean = new GetProductHelperBean();
                getProductHelperBean.baseUrlType = "getpage";
                getProductHelperBean.baseUrl = newPageUrl;
                getProductHelperBean.extraVal = productPageNew;
                // Source A opens the result as a new product list. Source Z waits for the page
                // response and shows it as a campaign web page instead, with a toast for an empty
                // response or a network error.
                if (queryParams.get("appsource").get(0).trim().equalsIgnoreCase("A")) {
                    getProductHelperBean.isOpenNewPLP = true;
                    PLPNetworkUtils.getInstance(activity).getProduct(activity, getProductHelperBean, null);
                } else {
                    getProductHelperBean.isOpenNewPLP = false;
                    PLPNetworkUtils.getInstance(activity).getProduct(activity, getProductHelperBean, new VolleyListener() {
                        @Override
                        public void onResponse(VolleyResponse response) {
                            GetPageResponse pageResponse = (GetPageResponse) response;
                            if (Utils.objectValidator(pageResponse)) {
                                loadCampaignFragment(pageResponse);
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.this_product_is_not_available), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(VolleyError volleyError) {
                            Toast.makeText(activity, activity.getString(R.string.error_server), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }

        } else if (queryParams.containsKey("screen")) {
            // get returns the list of all values for the key, so contains matches when any screen
            // value equals the name exactly.
            if (queryParams.get("screen").contains("my_orders") || queryParams.get("screen").contains("my_returns")) {
                Bundle bundle = new Bundle();
                if (queryParams.get("screen").contains("my_orders")) {
                    bundle.putBoolean("select_return", false);
                } else {
                    bundle.putBoolean("select_return", true);
                }

                // A logged-out user is sent to login and the orders screen is not opened, but the
                // URL still counts as handled.
                if (!SharedPrefUtils.getBoolean(activity, "login_status_new", false)) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    Fragment fragment1 = new MyOrdersReturnFragment();
                    fragment1.setArguments(bundle);
                    ((ShopcluesBaseActivity) activity).addFragment(fragment1,
                            MyOrdersReturnFragment.class.getName());
                }
                needTobeToHandledByDefaultWebView = false;
            } else if (queryParams.get("screen").contains("refer-and-earn")) {
                ((ShopcluesBaseActivity) activity).addFragment(new ReferNEarnFragment(),
                        "refer_n_earn", true);
                needTobeToHandledByDefaultWebView = false;
            }
        }
        // Stays true for unknown keys, for appsource values other than A or Z, and for screen
        // values not listed above.
        return needTobeToHandledByDefaultWebView;
    }

    private void loadCampaignFragment(GetPageResponse response) {
        StringBuilder builder = new StringBuilder();
        // The page and the mobile description are joined with a fixed separator into one string.
        // That string is carried as the push object's id, and the object is tagged as a campaign.
        String jsonResponse = response.page + "@@@#@@@" + response.mobileDesc;
        builder.append(jsonResponse);
        final WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        final PushBean pushBean = new PushBean();
        pushBean.setObjectType("CAMP");
        pushBean.setObjectId(builder.toString());
        bundle.putParcelable("push_data", pushBean);
        // Category info is optional and is passed as its string form only when present.
        if (Utils.objectValidator(response.categoryInfo)) {
            bundle.putString("CATEGORY_INFO",
                    response.categoryInfo.toString());
        }
        webViewFragment.setArguments(bundle);
        ((ShopcluesBaseActivity) activity).addFragment(webViewFragment, "default");
    }

    /**
     * Only the text after the first "?" is parsed. Keys and values are URL-decoded as UTF-8, a
     * pair without "=" gets an empty value, and repeated keys collect their values in order, so
     * a=1&a=2&b gives a=[1,2] and b=[""].
     */
    public static Map<String, List<String>> getQueryParams(String url) {
        Map<String, List<String>> params = new HashMap<String, List<String>>();
        try {
            String[] urlParts = url.split("\\?");
            if (urlParts.length > 1) {
                String query = urlParts[1];
                for (String param : query.split("&")) {
                    // Splitting on every "=" keeps only the text between the first and second one,
                    // so k=x=y yields x.
                    String pair[] = param.split("=");

                    String key = URLDecoder.decode(pair[0], "UTF-8");
                    String value = "";

                    if (pair.length > 1) {
                        value = URLDecoder.decode(pair[1], "UTF-8");
                    }
                    List<String> values = params.get(key);
                    if (values == null) {
                        values = new ArrayList<String>();
                        params.put(key, values);
                    }
                    values.add(value);

                }
            }
        } catch (Exception e) {
            // Any failure, such as a null URL or a bad percent escape, is logged, and the pairs
            // parsed so far are returned; the result is never null.
            Logger.log(e);
        }
        return params;
    }

    /**
     * Parses the same way as getQueryParams, but the argument must already be the query part,
     * since no "?" is stripped first.
     */
    public static Map<String, List<String>> getQueryParamsFromUrl(String query) {
        Map<String, List<String>> params = new HashMap<String, List<String>>();
        try {

            for (String param : query.split("&")) {
                String pair[] = param.split("=");

                String key = URLDecoder.decode(pair[0], "UTF-8");
                String value = "";

                if (pair.length > 1) {
                    value = URLDecoder.decode(pair[1], "UTF-8");
                }
                List<String> values = params.get(key);
                if (values == null) {
                    values = new ArrayList<String>();
                    params.put(key, values);
                }
                values.add(value);

            }
        } catch (Exception e) {
            // As above, an error leaves a partial or empty map rather than null.
            Logger.log(e);
        }
        return params;
    }
}
