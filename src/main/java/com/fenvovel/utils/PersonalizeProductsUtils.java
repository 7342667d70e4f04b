/*
 * Fetches personalized recommendation blocks (similar products, best sellers, trending, up-sell
 * and featured) over GET and hands the parsed bean to a listener. Each public request method
 * builds or receives a URL and passes it to one of three private fetch helpers. Each helper wraps
 * a NetworkRequest whose ResponseListener parses the body into a bean only when the response's
 * status fields report success, and yields null otherwise. An anonymous VolleyListener casts that
 * result back to the expected bean type and forwards it to the PersonalizeListener, mostly after
 * checking both are valid. The featured request uses its own listener and parser.
 */
package com.fenvovel.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.bean.PLP.PLPApiBean;
import com.fenvovel.bean.PersonalizeParentBean;
import com.fenvovel.bean.PersonalizeTrackerBean;
import com.fenvovel.bean.PersonalizeUpSellParentBean;
import com.fenvovel.bean.TrendingProductsBean;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.listener.FeaturedRecommendationListner;
import com.fenvovel.listener.PersonalizeListener;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.parser.PLPParsers;
import com.fenvovel.parser.PersonalizeProductParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a Util class which is used for fetching personalized product blocks.
 */
public class PersonalizeProductsUtils {

    private static PersonalizeProductsUtils personalizeProductsUtils;

    private PersonalizeProductsUtils() {
    }

    /**
     * This method returns the instance of {@link PersonalizeProductsUtils}
     *
     * @return {@link PersonalizeProductsUtils}
     */
    public static PersonalizeProductsUtils getInstance() {
        // The first call builds the instance and later calls return the same one; the class holds
        // no other fields.
        if (personalizeProductsUtils == null) {
            personalizeProductsUtils = new PersonalizeProductsUtils();
        }
        return personalizeProductsUtils;
    }

    /**
     * This is a common method for the Personalize APIs which returns response on
     * the given VolleyListener
     */
    private void getPersonalizeProductsInfo(Context mContext, String url, final VolleyListener volleyListener) {

        // parseData turns the raw body into a PersonalizeParentBean only when "status" is 1 and
        // "message" equals "success" in any case, e.g. {"status":1,"message":"SUCCESS",...}. Any
        // other body gives null, which the public callers filter out with objectValidator before
        // notifying. Malformed JSON throws JSONException to NetworkRequest.
        NetworkRequest.ResponseListener<PersonalizeParentBean> serviceResponseListener = new NetworkRequest.ResponseListener<PersonalizeParentBean>() {

            @Override
            public PersonalizeParentBean parseData(String data) throws JSONException {
                if (Utils.objectValidator(data)) {
                    JSONObject responseObject = new JSONObject(data);
                    if (responseObject.has("status")) {
                        int status = JsonUtils.getInt("status", responseObject);
                        String msg = JsonUtils.getString("message", responseObject);
                        if (status == 1 && Utils.objectValidator(msg) && msg.equalsIgnoreCase("success")) {
                            return new PersonalizeProductParser().parsePersonalizeBean(responseObject);
                        }
                    }
                }
                return null;
            }

            @Override
            public void onResponse(PersonalizeParentBean myObject) {
                volleyListener.onResponse(myObject);
            }

            @Override
            public void onError(VolleyError error) {
                volleyListener.onError(error);
            }
        };

        // Without a usable url, or with a null context, no request is made and volleyListener is
        // never called, so the caller receives nothing.
        if (Utils.objectValidator(url) && mContext != null) {
            NetworkRequest serviceRequest = new NetworkRequest<>(mContext, String.class, serviceResponseListener);
            serviceRequest.setSoaRequest(false);
            serviceRequest.setRetry(true);
            serviceRequest.setRequestMethod(Request.Method.GET);
            Logger.e("Test123456",  "getPersonalizeProductsInfo url = " + url);
            serviceRequest.execute(url);
        }
    }

    /**
     * Fetches the Trending Products
     */
    private void getTrendingProductsInfo(Context mContext, String url, final VolleyListener volleyListener) {

        NetworkRequest.ResponseListener<TrendingProductsBean> serviceResponseListener = new NetworkRequest.ResponseListener<TrendingProductsBean>() {

            @Override
            public TrendingProductsBean parseData(String data) throws JSONException {
                // Trending responses are judged differently: "status" itself must be the string
                // "success" in any case, and there is no "message" check.
                if (Utils.objectValidator(data)) {
                    JSONObject responseObject = new JSONObject(data);
                    if (responseObject.has("status")) {
                        String msg = JsonUtils.getString("status", responseObject);
                        if (Utils.objectValidator(msg) && msg.equalsIgnoreCase("success")) {
                            return new PersonalizeProductParser().parseTrendingProducts(responseObject);
                        }
                    }
                }
                return null;
            }

            @Override
            public void onResponse(TrendingProductsBean myObject) {
                volleyListener.onResponse(myObject);
            }

            @Override
            public void onError(VolleyError error) {
                volleyListener.onError(error);
            }
        };

        // Same guard as the personalize helper, but only the method is set, so the soa and retry
        // settings stay as NetworkRequest defines them, whereas the other two helpers turn soa off
        // and retry on.
        if (Utils.objectValidator(url) && mContext != null) {
            NetworkRequest serviceRequest = new NetworkRequest<>(mContext, String.class, serviceResponseListener);
            serviceRequest.setRequestMethod(Request.Method.GET);
            Logger.e("Test123456",  "personalizeUpSellingRequest url = " + url);
            serviceRequest.execute(url);
        }
    }

    /**
     * Network call which hits the BE API for fetching the Personalized Data of similar products
     */

    public void personalizeNetworkRequest(final Context context, String productId, final String pageName, final PersonalizeListener personalizeListener) {
        // The URL comes from SOAUrlBuilder using the product id, page name and context. The
        // resulting bean is passed to loadPersonalizeBlock only when both it and the listener are
        // valid.
        String personalizeURL = new SOAUrlBuilder().getPersonalizeProductsUrl(productId, pageName, context);
        Logger.e("Test123456",  "personalizeNetworkRequest url = " + personalizeURL);
        getPersonalizeProductsInfo(context, personalizeURL, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse response) {
                // The cast holds because getPersonalizeProductsInfo delivers only the
                // PersonalizeParentBean its parser returns, or null, which casts without error.
                PersonalizeParentBean bean = (PersonalizeParentBean) response;
                if (Utils.objectValidator(bean) && Utils.objectValidator(personalizeListener)) {
                    personalizeListener.loadPersonalizeBlock(bean);
                }
            }

            @Override
            public void onError(VolleyError response) {

            }
        });
    }

    /**
     * Network call which hits the BE API for fetching the Personalized Best
     * Selling Products list.
     */

    public void personalizeBestSellingRequest(final Context context, String pageName, final PersonalizeListener personalizeListener) {
        // Unlike the similar-products call, this URL is built from the page name alone, without a
        // product id or context; the response goes through the same parser and status check.
        String personalizeURL = new SOAUrlBuilder().getBestSellingProductUrl(pageName);
        Logger.e("Test123456",  "personalizeBestSellingRequest url = " + personalizeURL);
        getPersonalizeProductsInfo(context, personalizeURL, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse response) {
                PersonalizeParentBean bean = (PersonalizeParentBean) response;
                if (Utils.objectValidator(bean) && Utils.objectValidator(personalizeListener)) {
                    personalizeListener.loadPersonalizeBlock(bean);
                }
            }

            @Override
            public void onError(VolleyError response) {

            }
        });
    }

    /**
     * Network call which hits the BE API for fetching the Personalized Trending Products list.
     * The listener is only called when the list is not empty.
     */

    public void personalizeTrendingNetworkRequest(final Context context, String pageName, int hour, int date, final PersonalizeListener personalizeListener) {
        // The trending URL is the constant base plus three pairs joined by plain concatenation;
        // with pageName "home", hour 9 and date 15 it ends in "&type_key=home&date=15&hour=9".
        String personalizeURL = Constants.TRENDING_PRODUCTS_URL + "&type_key=" + pageName + "&date=" + date + "&hour=" + hour;
        Logger.e("Test123456",  "personalizeTrendingNetworkRequest url = " + personalizeURL);
        getTrendingProductsInfo(context, personalizeURL, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse response) {
                TrendingProductsBean bean = (TrendingProductsBean) response;
                // The block is shown only when the bean has a non-empty productsList.
                // personalizeListener is called here without a validity check, so it must not be
                // null.
                if (Utils.objectValidator(bean) && Utils.objectValidator(bean.productsList) && bean.productsList.size() > 0) {
                    personalizeListener.loadPersonalizeBlock(bean);
                }
            }

            @Override
            public void onError(VolleyError response) {

            }
        });
    }

    /**
     * Network call which hits the BE API for fetching the Personalized upselling Data.
     */

    public void personalizeUpSellingRequest(final Context context, String[] pids, final PersonalizeListener<PersonalizeUpSellParentBean> personalizeListener) {
        // SOAUrlBuilder turns the pids array and the context into the up-sell URL. The typed
        // listener receives the PersonalizeUpSellParentBean produced by getUpSellProductInfo.
        String upsellURL = new SOAUrlBuilder().getUpSellingProductUrl(pids, context);
        Logger.e("Test123456",  "personalizeUpSellingRequest url = " + upsellURL);
        getUpSellProductInfo(context, upsellURL, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse response) {
                PersonalizeUpSellParentBean bean = (PersonalizeUpSellParentBean) response;
                if (Utils.objectValidator(bean) && Utils.objectValidator(personalizeListener)) {
                    personalizeListener.loadPersonalizeBlock(bean);
                }
            }

            @Override
            public void onError(VolleyError response) {

            }
        });
    }

    private void getUpSellProductInfo(Context mContext, String url, final VolleyListener volleyListener) {

        NetworkRequest.ResponseListener<PersonalizeUpSellParentBean> serviceResponseListener = new NetworkRequest.ResponseListener<PersonalizeUpSellParentBean>() {

            @Override
            public PersonalizeUpSellParentBean parseData(String data) throws JSONException {
                // Up-sell bodies pass only when "status" is exactly "success" (case matters here),
                // "code" is 200 and "data" is a non-empty array, e.g.
                // {"status":"success","code":200,"data":[...],"abFlag":1}. The top-level "abFlag"
                // value is handed to the parser together with the array.
                if (Utils.objectValidator(data)) {
                    JSONObject responseObject = new JSONObject(data);
                    if (responseObject.has("status")) {
                        String msg = JsonUtils.getString("status", responseObject);
                        int statusCode = JsonUtils.getInt("code", responseObject);
                        if (statusCode == 200 && msg.equals("success") && responseObject.has("data")) {
                            JSONArray topBuyArray = JsonUtils.getJsonArray("data", responseObject);
                            if (topBuyArray != null && topBuyArray.length() > 0) {
                                int abFlag = JsonUtils.getInt("abFlag", responseObject);
                                return new PersonalizeProductParser().parseUpSellingBean(topBuyArray, abFlag);
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            public void onResponse(PersonalizeUpSellParentBean myObject) {
                volleyListener.onResponse(myObject);
            }

            @Override
            public void onError(VolleyError error) {
                volleyListener.onError(error);
            }
        };

        // Same guard and request settings as getPersonalizeProductsInfo: no request without a url
        // and a context, soa off, retry on, GET.
        if (Utils.objectValidator(url) && mContext != null) {
            NetworkRequest serviceRequest = new NetworkRequest<>(mContext, String.class, serviceResponseListener);
            serviceRequest.setSoaRequest(false);
            serviceRequest.setRetry(true);
            serviceRequest.setRequestMethod(Request.Method.GET);
            serviceRequest.execute(url);
        }
    }

    /**
     * Builds the tracking label for a click on a personalized block.
     *
     * @param context
     * @param tabClicked
     * @param personalizeTrackerBean
     */
    @SuppressWarnings("deprecation")
    public void trackPersonalizeBlockClick(Context context, int tabClicked, PersonalizeTrackerBean personalizeTrackerBean) {
        // Any exception, including one from a null personalizeTrackerBean, is logged and not
        // rethrown.
        try {
            String eventParams = "";
            // The label reads "Recommendations|<block type>|<pageName>|", where the block type
            // follows from an exact, case-sensitive match on blockName. For example, blockName
            // "BEST_SELLER" with pageName "home" gives "Recommendations|Best-seller|home|". An
            // unknown blockName leaves it empty.
            if ("ALSO_BOUGHT".equals(personalizeTrackerBean.blockName)) {
                eventParams = "Recommendations" + "|"
                        + "Cross-sell" + "|"
                        + personalizeTrackerBean.pageName + "|";
            }
            else if ("BEST_SELLER".equals(personalizeTrackerBean.blockName)) {
                eventParams = "Recommendations" + "|"
                        + "Best-seller" + "|"
                        + personalizeTrackerBean.pageName + "|";
            }
            else if ("TRENDING_PRODUCTS".equals(personalizeTrackerBean.blockName)) {
                eventParams = "Recommendations" + "|"
                        + "Trending" + "|"
                        + personalizeTrackerBean.pageName + "|";
            }
            else if ("ALSO_VIEWED".equals(personalizeTrackerBean.blockName)) {
                eventParams = "Recommendations" + "|"
                        + "UpSelling" + "|"
                        + personalizeTrackerBean.pageName + "|";
            }
            else if ("UPSELL_RECOMMEND".equals(personalizeTrackerBean.blockName)) {
                eventParams = "Recommendations" + "|"
                        + "UpSelling-Recommendation" + "|"
                        + personalizeTrackerBean.pageName + "|";
            }
            else if ("UPSELL_YOU_MAY_LIKE".equals(personalizeTrackerBean.blockName)) {
                eventParams = "Recommendations" + "|"
                        + "UpSelling-YouMayLike" + "|"
                        + personalizeTrackerBean.pageName + "|";
            }
            else if ("UPSELL_SUGGESTED".equals(personalizeTrackerBean.blockName)) {
                eventParams = "Recommendations" + "|"
                        + "UpSelling-Suggested" + "|"
                        + personalizeTrackerBean.pageName + "|";
            }

            String clickedProductId = personalizeTrackerBean.clickedProductId;
            String blockProductId = personalizeTrackerBean.blockProductId;
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Network call for recommendation data
     *
     * @param context
     * @param url
     * @param personalizeListener
     */

    public void personalizeRecommendationNetworkRequest(final Context context, String url, final PersonalizeListener personalizeListener) {
        // The caller supplies a ready URL, which is fetched and checked exactly like the
        // similar-products request, and a valid bean goes to loadPersonalizeBlock.
        getPersonalizeProductsInfo(context, url, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse response) {
                PersonalizeParentBean bean = (PersonalizeParentBean) response;
                if (Utils.objectValidator(bean) && Utils.objectValidator(personalizeListener)) {
                    personalizeListener.loadPersonalizeBlock(bean);
                }
            }

            @Override
            public void onError(VolleyError response) {
            }
        });
    }

    /**
     * Network call for a featured recommendation block; the response is parsed as a PLP category response.
     */

    public void personalizeFeatureRecommendationNetworkRequest(final Context context, final String url, final String title, final int position, final FeaturedRecommendationListner personalizeListener) {
        // This listener does no status check: the body goes straight to
        // PLPParsers.getCategoryAPIBean, and its result is handed on together with the title and
        // position passed in.
        NetworkRequest.ResponseListener<PLPApiBean> responseListener = new NetworkRequest.ResponseListener<PLPApiBean>() {

            @Override
            public PLPApiBean parseData(String data) {
                JSONObject reader = null;
                try {
                    // If the body isn't valid JSON, the exception is printed and reader is still
                    // null when it reaches getCategoryAPIBean.
                    reader = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new PLPParsers().getCategoryAPIBean(reader);
            }

            @Override
            public void onResponse(PLPApiBean myObject) {
                if (personalizeListener != null) {
                    personalizeListener.loadPersonalizeBlock(myObject, title, position);
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        };

        // Unlike the helpers, the request is sent without checking url or context, and neither soa
        // nor retry is set.
        NetworkRequest serviceRequest = new NetworkRequest<>(context, String.class, responseListener);
        serviceRequest.setRequestMethod(Request.Method.GET);
        serviceRequest.execute(url);
    }
}
