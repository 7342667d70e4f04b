/*
 * Fetches the pieces of a product detail page from the server and hands each result back through a
 * callback. Each public method builds a NetworkRequest with an anonymous or inner
 * ResponseListener, then fills in the URL, body, headers and method, and calls execute last.
 * parseData turns the raw response text into a bean, and onResponse or onError pass that result on
 * to the caller's listener. Most methods catch parse failures inside parseData and return null
 * rather than throwing. The stored context (mContext) and values in SharedPrefUtils are the only
 * shared state; these values include the zone code, user id, liker ids and pincode.
 */
package com.fenvovel.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.bean.PDP.AppliedCBbean;
import com.fenvovel.bean.PDP.CodInfoBean;
import com.fenvovel.bean.PDP.DeliveryInfoBean;
import com.fenvovel.bean.PDP.EMIBean;
import com.fenvovel.bean.PDP.FriendsLikesInviteCartInfo;
import com.fenvovel.bean.PDP.MerchantInfoBean;
import com.fenvovel.bean.PDP.MoreSellersInfoBean;
import com.fenvovel.bean.PDP.PDPFriendsLikerListBean;
import com.fenvovel.bean.PDP.ProductFeaturesBean;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.PDP.SizeChartBean;
import com.fenvovel.bean.PDP.SponseredProductsBean;
import com.fenvovel.bean.RatingAndReviewBean;
import com.fenvovel.fragments.MerchantDetailsFragment;
import com.fenvovel.listener.AppliedCBInf;
import com.fenvovel.listener.GetFriendsLikesListner;
import com.fenvovel.listener.NetworkRequestListener;
import com.fenvovel.listener.PDPGetLikDiscountListner;
import com.fenvovel.listener.PDPInviteNowListner;
import com.fenvovel.listener.PDPLikerListListner;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.parser.DeliveryInfoParser;
import com.fenvovel.parser.EmiParser;
import com.fenvovel.parser.MerchantInfoParser;
import com.fenvovel.parser.MoreSellerInfoParser;
import com.fenvovel.parser.PDPParsers;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method sends its own request and keeps no per-call state on the instance, so the methods
 * can be called in any order. All of them except the static getProductInfoForVipGold depend on the
 * context given to getInstance.
 */
public class ProductDetailUtils {

    private static ProductDetailUtils productDetailUtils = null;
    /**
     * Used for preference reads and as the request context by most methods. getAppliedCB casts it
     * to Activity, so that method needs an instance built from an Activity.
     */
    private Context mContext;
    private CustomProgressDialog progressDialog;
    private static final String TAG = ProductDetailUtils.class.getName();

    /**
     * Private, so instances only come from getInstance.
     */
    private ProductDetailUtils(Context context) {
        this.mContext = context;
    }

    /**
     * While the static field is null, this builds a fresh object around the context passed in, so
     * the returned instance works with that call's context.
     */
    public static ProductDetailUtils getInstance(Context context) {
        if (productDetailUtils == null) {
            return new ProductDetailUtils(context);
        }
        return productDetailUtils;
    }

    /*
     * get Product Info
     */
    public void getProductInfo(String productId, final VolleyListener productInfoListener) {
        // parseData converts the body to a ProductInfoBean. Any exception is printed and null is
        // returned, so a malformed body does not reach onError from here.
        NetworkRequest.ResponseListener<ProductInfoBean> productInfoNetworkRequestListener = new NetworkRequest.ResponseListener<ProductInfoBean>() {
            @Override
            public ProductInfoBean parseData(String json) throws JSONException {
                try {
                    JSONObject responseJSONObject = JsonUtils.getJsonObject(json);
                    PDPParsers pdpParsers = new PDPParsers();
                    // Passes false as the parser flag, whereas getProductInfoForReturn and
                    // getProductInfoForVipGold pass true. What the flag changes is decided inside
                    // PDPParsers.
                    return pdpParsers.getProductInfo(responseJSONObject, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(ProductInfoBean result) {
                productInfoListener.onResponse(result);
            }

            @Override
            public void onError(VolleyError volleyError) {
                productInfoListener.onError(volleyError);
            }
        };

        // execute request
        String zoneCode = SharedPrefUtils.getString(mContext, Constants.currentZoneCode, "0000");
        // URL without a zone. For example, product "123" gives PRODUCTS_INFO +
        // "&product_id=123&app_version=1".
        String productUrl = Constants.PRODUCTS_INFO + "&product_id=" + productId + "&app_version=1";

        // The zone is added only when a stored zone code exists and is not the "0000" default.
        // Zone "110" gives "...&app_version=1&zone=110", while a missing value or "0000" keeps the
        // URL above.
        if (Utils.objectValidator(zoneCode) && !zoneCode.equalsIgnoreCase("0000"))
            productUrl = Constants.PRODUCTS_INFO + "&product_id=" + productId + "&app_version=1&zone=" + zoneCode;

        // The request is typed String because the server reply arrives as text; the listener's
        // parseData produces the bean that the callbacks receive.
        NetworkRequest<String> productInfoNetworkRequest = new NetworkRequest<>(mContext, String.class, productInfoNetworkRequestListener);
        // Requests in this class that carry a JSON body use POST.
        productInfoNetworkRequest.setRequestMethod(Request.Method.GET);
        // This extra header is sent only on this GET; no other method in the class sets it.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("app_name", "VMART");
        productInfoNetworkRequest.setHeader(hashMap);
        productInfoNetworkRequest.execute(productUrl);
    }

    /**
     * Same product lookup as getProductInfo, but sent as a POST to GET_PRODUCTS_INFO with a custom
     * info body. It adds no zone parameter and no extra header, and runs the parser with its flag
     * set to true.
     */
    public void getProductInfoForReturn(String productId, final VolleyListener productInfoListener) {
        NetworkRequest.ResponseListener<ProductInfoBean> productInfoNetworkRequestListener = new NetworkRequest.ResponseListener<ProductInfoBean>() {
            @Override
            public ProductInfoBean parseData(String json) throws JSONException {
                try {
                    JSONObject responseJSONObject = JsonUtils.getJsonObject(json);
                    PDPParsers pdpParsers = new PDPParsers();
                    // Flag true, unlike getProductInfo, which passes false.
                    return pdpParsers.getProductInfo(responseJSONObject, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(ProductInfoBean result) {
                productInfoListener.onResponse(result);
            }

            @Override
            public void onError(VolleyError volleyError) {
                productInfoListener.onError(volleyError);
            }
        };

        // execute request
        String productUrl = Constants.GET_PRODUCTS_INFO + "&product_id=" + productId + "&platform=A";
        NetworkRequest<String> productInfoNetworkRequest = new NetworkRequest<>(mContext, String.class, productInfoNetworkRequestListener);
        // Builds the body {"info_type":"custom","extra_fields":["variant_hex_code"]}. If building
        // fails, the catch keeps whatever keys were already put, and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("info_type", "custom");
            JSONArray jsonArray = new JSONArray();
            jsonArray.put("variant_hex_code");
            jsonObject.put("extra_fields", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body and method are set before execute so that they are part of the request that is
        // sent.
        productInfoNetworkRequest.setBody(jsonObject.toString());
        productInfoNetworkRequest.setRequestMethod(Request.Method.POST);
        productInfoNetworkRequest.execute(productUrl);
    }

    /**
     * Static, so it uses the context argument instead of mContext. Results arrive as a code: 0
     * with the parsed bean, or 1 with null on a network error. Callers must check the code before
     * using the bean.
     */
    public static void getProductInfoForVipGold(Context context, String productId, final NetworkRequestListener<ProductInfoBean> productInfoListener) {
        NetworkRequest.ResponseListener<ProductInfoBean> productInfoNetworkRequestListener = new NetworkRequest.ResponseListener<ProductInfoBean>() {
            @Override
            public ProductInfoBean parseData(String json) throws JSONException {
                try {
                    JSONObject responseJSONObject = JsonUtils.getJsonObject(json);
                    PDPParsers pdpParsers = new PDPParsers();
                    return pdpParsers.getProductInfo(responseJSONObject, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(ProductInfoBean result) {
                // A body that failed to parse still arrives with code 0 but a null bean, so code 0
                // alone does not promise a bean.
                productInfoListener.onResponse(result, 0);
            }

            @Override
            public void onError(VolleyError volleyError) {
                // Network errors are folded into onResponse with code 1; the VolleyError itself is
                // not passed on.
                productInfoListener.onResponse(null, 1);
            }
        };

        // execute request
        String productUrl = Constants.GET_PRODUCTS_INFO + "&product_id=" + productId + "&platform=A";
        NetworkRequest<String> productInfoNetworkRequest = new NetworkRequest<>(context, String.class, productInfoNetworkRequestListener);
        JSONObject jsonObject = new JSONObject();
        try {
            // Requests only the "basic" info type, with no extra_fields list.
            jsonObject.put("info_type", "basic");
        } catch (Exception e) {
            e.printStackTrace();
        }
        productInfoNetworkRequest.setBody(jsonObject.toString());
        productInfoNetworkRequest.setRequestMethod(Request.Method.POST);
        productInfoNetworkRequest.execute(productUrl);
    }

    /*
     * get Product Features
     */
    public void getProductFeature(String productId, final VolleyListener productFeatureListener) {
        NetworkRequest.ResponseListener<ProductFeaturesBean> productFeatureNetworkRequestListener = new NetworkRequest.ResponseListener<ProductFeaturesBean>() {
            @Override
            public ProductFeaturesBean parseData(String json) throws JSONException {
                // A bean is returned only when "status" equals "1" (case-insensitive) and a "data"
                // array is present. Every other case, including any exception, gives null.
                try {
                    JSONObject responseObject = JsonUtils.getJsonObject(json);
                    if (responseObject.has("status") && responseObject.getString("status").equalsIgnoreCase("1")) {
                        JSONArray data = JsonUtils.getJsonArray("data", responseObject);
                        if (data != null) {
                            ProductFeaturesBean productFeaturesBean = new ProductFeaturesBean();
                            PDPParsers pdpParsers = new PDPParsers();
                            // The parser returns an array whose slots 0, 1 and 2 feed the feature
                            // text, the key-feature text and the tracking data.
                            String[] productFeature = pdpParsers.getNewProductFeature(data);
                            if (Utils.objectValidator(productFeature)) {
                                // The three slots are copied in order. If the array is shorter,
                                // the inner catch stops at the first missing index: with length 2,
                                // the first two fields are set, the tracking field keeps its
                                // default, and the bean is still returned.
                                try {
                                    productFeaturesBean.productFeatureStr = productFeature[0];
                                    productFeaturesBean.productKeyFeatureStr = productFeature[1];
                                    productFeaturesBean.productKeyFeatureTrackingData = productFeature[2];
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Returned even when the validator rejects the array, so callers can
                            // receive a bean with all feature fields unset.
                            return productFeaturesBean;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(ProductFeaturesBean result) {
                productFeatureListener.onResponse(result);
            }

            @Override
            public void onError(VolleyError volleyError) {
                productFeatureListener.onError(volleyError);
            }
        };

        //execute request
        String featureUrl = Constants.PRODUCTS_FEATURES + "&product_id=" + productId;
        NetworkRequest<String> productFeatureNetworkRequest = new NetworkRequest<>(mContext, String.class, productFeatureNetworkRequestListener);
        productFeatureNetworkRequest.setRequestMethod(Request.Method.GET);
        productFeatureNetworkRequest.execute(featureUrl);
    }

    /*
     * get Reviews
     */
    public void getReviews(String productId, String pageIndex, int fiterkey, final VolleyListener reviewsListener) {
        NetworkRequest.ResponseListener<RatingAndReviewBean> reviewsNetworkRequestListener = new NetworkRequest.ResponseListener<RatingAndReviewBean>() {
            @Override
            public RatingAndReviewBean parseData(String json) throws JSONException {
                // Only a "success" message (any case) with a "data" object is parsed into a
                // RatingAndReviewBean; anything else gives null.
                try {
                    JSONObject responseJSONObject = JsonUtils.getJsonObject(json);
                    String responseMessage = JsonUtils.getString("message", responseJSONObject);
                    if (responseMessage.equalsIgnoreCase("success")) {
                        JSONObject jsonObject = JsonUtils.getJsonObject("data", responseJSONObject);
                        if (jsonObject != null) {
                            PDPParsers pdpParsers = new PDPParsers();
                            return pdpParsers.getReviews(jsonObject);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(RatingAndReviewBean result) {
                reviewsListener.onResponse(result);
            }

            @Override
            public void onError(VolleyError volleyError) {
                reviewsListener.onError(volleyError);
            }
        };

        // execute request
        String reviewUrl = Constants.PRODUCTS_REVIEW_DETAILS + "&pid=" + productId + "&object_type=P&useful=1&rated=1&detail_rating=1&page=" + pageIndex;
        // A filter key of 0 means no filter parameter. For example, fiterkey 3 appends "&filter=3"
        // after the page parameter.
        if (fiterkey != 0) {
            reviewUrl = reviewUrl + "&filter=" + fiterkey;
        }
        NetworkRequest<String> reviewsNetworkRequest = new NetworkRequest<>(mContext, String.class, reviewsNetworkRequestListener);
        reviewsNetworkRequest.setRequestMethod(Request.Method.GET);
        reviewsNetworkRequest.execute(reviewUrl);
    }

    /*
     * get EMI options
     */
    public void getEmiDetails(String productId, String cartTotal, final VolleyListener volleyListener) {
        NetworkRequest.ResponseListener<EMIBean> networkRequestListener = new NetworkRequest.ResponseListener<EMIBean>() {
            @Override
            public EMIBean parseData(String json) throws JSONException {
                try {
                    JSONObject jsonObject = JsonUtils.getJsonObject(json);
                    // Parsing requires "status" to be "success" (any case) and a "response" array
                    // that passes the validator. Only element 0 of that array is handed to
                    // EmiParser.
                    if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("success")) {
                        JSONArray jsonArray = JsonUtils.getJsonArray("response", jsonObject);
                        if (Utils.objectValidator(jsonArray)) {
                            return new EmiParser().parseEmiOptions(jsonArray.getJSONObject(0));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(EMIBean result) {
                volleyListener.onResponse(result);
            }

            @Override
            public void onError(VolleyError volleyError) {
                volleyListener.onError(volleyError);
            }
        };
        // Example: product "9" and cart total "1500" give EMI_OPTIONS +
        // "&product_id_string=9&carttotal=1500".
        String emiUrl = Constants.EMI_OPTIONS + "&product_id_string=" + productId + "&carttotal=" + cartTotal;
        NetworkRequest<String> emi = new NetworkRequest<String>(mContext, String.class, networkRequestListener);
        emi.setRequestMethod(Request.Method.GET);
        emi.execute(emiUrl);
    }

    /*
     * get merchant info
     */
    public void getMerchantInfo(final String productId, final VolleyListener volleyListener){

        NetworkRequest.ResponseListener<MerchantInfoBean> networkRequestListener = new NetworkRequest.ResponseListener<MerchantInfoBean>() {
            @Override
            public MerchantInfoBean parseData(String json) throws JSONException {
                try {
                    JSONObject jsonObject = JsonUtils.getJsonObject(json);

                    // Needs "status" to be "success" and a valid "response" object; otherwise, or
                    // on an exception (which is logged), the result is null.
                    if(jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("success")){
                        JSONObject jsonObject1 = JsonUtils.getJsonObject("response", jsonObject);
                        if(Utils.objectValidator(jsonObject1)){
                            return new MerchantInfoParser().parseMerchantInfo(jsonObject1);
                        }
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(MerchantInfoBean result) {
                volleyListener.onResponse(result);
            }

            @Override
            public void onError(VolleyError volleyError) {
                volleyListener.onError(volleyError);
            }
        };

        String zoneCode = SharedPrefUtils.getString(mContext, Constants.currentZoneCode, "0000");
        // The product id is appended directly after MERCHANT_INFO with no separator, so the
        // constant must already end where the id belongs.
        String urlModified = Constants.MERCHANT_INFO + productId;
        // Same zone rule as getProductInfo: the zone is added only for a stored code other than
        // "0000".
        if(Utils.objectValidator(zoneCode) && !zoneCode.equalsIgnoreCase("0000")){
            urlModified = Constants.MERCHANT_INFO + productId + "&zone=" +zoneCode;
        }

        NetworkRequest<String> merchantNetworkRequest = new NetworkRequest<>(mContext, String.class, networkRequestListener);
        merchantNetworkRequest.setRequestMethod(Request.Method.GET);
        merchantNetworkRequest.execute(urlModified);
    }

    /*
     * get More Sellers Info
     */
    public void getMoreSellersInfo(final String prodMasterId, final String pincode, final VolleyListener volleyListener) {
        NetworkRequest.ResponseListener<MoreSellersInfoBean> networkRequestListener = new NetworkRequest.ResponseListener<MoreSellersInfoBean>() {
            @Override
            public MoreSellersInfoBean parseData(String json) throws JSONException {
                try {
                    // No status check happens here: the whole parsed object goes to
                    // MoreSellerInfoParser, which decides what a valid reply is.
                    JSONObject jsonObject = new JSONObject(json);
                    return new MoreSellerInfoParser().parseMoreSellersInfoData(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(MoreSellersInfoBean result) {
                volleyListener.onResponse(result);
            }

            @Override
            public void onError(VolleyError volleyError) {
                volleyListener.onError(volleyError);
            }
        };

        // execute request

        String zoneCode = SharedPrefUtils.getString(mContext, Constants.currentZoneCode, "0000");

        // Parameters are added in order: id, then zone if any, then pincode if valid. For example,
        // id "77", zone "110" and pincode "400001" give MORE_SELLERS_INFO +
        // "77&zone=110&pincode=400001".
        String url = Constants.MORE_SELLERS_INFO + prodMasterId;
        if (Utils.objectValidator(zoneCode) && !zoneCode.equalsIgnoreCase("0000")) {
            url = Constants.MORE_SELLERS_INFO + prodMasterId + "&zone=" + zoneCode;
        }

        // The pincode is optional; an invalid or missing one leaves it out of the URL.
        if (Utils.objectValidator(pincode)) {
            url = url + "&pincode=" + pincode;
        }

        NetworkRequest<String> networkRequest = new NetworkRequest<>(mContext, String.class, networkRequestListener);
        networkRequest.execute(url);
        networkRequest.setRequestMethod(Request.Method.GET);
    }

    /*
     * get delivery Info
     */
    public void getDeliveryInfo(String pincode, String prodId, final VolleyListener volleyListener) {
        NetworkRequest.ResponseListener<DeliveryInfoBean> networkRequestListener = new NetworkRequest.ResponseListener<DeliveryInfoBean>() {
            @Override
            public DeliveryInfoBean parseData(String json) throws JSONException {
                try {
                    JSONObject jsonObject = JsonUtils.getJsonObject(json);
                    // Needs "status" to be "success" and a valid "response" object before
                    // DeliveryInfoParser runs; otherwise the result is null.
                    if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("success")) {
                        JSONObject jsonObject1 = JsonUtils.getJsonObject("response", jsonObject);
                        if (Utils.objectValidator(jsonObject1)) {
                            return new DeliveryInfoParser().parseDeliveryInfo(jsonObject1);
                        }
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(DeliveryInfoBean result) {
                volleyListener.onResponse(result);
            }

            @Override
            public void onError(VolleyError volleyError) {
                volleyListener.onError(volleyError);
            }
        };

        NetworkRequest<String> pinCodeRequest = new NetworkRequest<>(mContext, String.class, networkRequestListener);

        // The pincode follows pin_api directly, and the product id goes in product_ids.
        String url = Constants.pin_api + pincode + "&product_ids=" + prodId;
        // A stored visitor id defaults to "" and is added only when the validator accepts it.
        String visitorId = SharedPrefUtils.getString(mContext, "omniture_visiter_marketing_id", "");
        if(Utils.objectValidator(visitorId)){
            url = url + "&visitor_id=" + visitorId;
        }

        pinCodeRequest.execute(url);
    }

    /*use to parse size chart*/
    class SizeChart implements NetworkRequest.ResponseListener<String> {

        /**
         * Receives the parsed SizeChartBean with code 0; this class never sends any other code.
         */
        private NetworkRequestListener<SizeChartBean> sizeChartListener;

        public SizeChart(NetworkRequestListener<SizeChartBean> sizeChartListener) {
            this.sizeChartListener = sizeChartListener;
        }

        @Override
        public void onResponse(String json) {
            // The caller is notified only when "status" is the integer 1 and a "data" object
            // exists. Any other reply, or a parse exception (which is logged), produces no
            // callback at all.
            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int status = JsonUtils.getInt("status", jsonObject);
                    if (status == 1) {
                        JSONObject dataObject = JsonUtils.getJsonObject("data",jsonObject);
                        if(dataObject != null) {
                            PDPParsers pdpParsers = new PDPParsers();
                            SizeChartBean sizeCharPojo = pdpParsers.getSizeChart(dataObject);
                            sizeChartListener.onResponse(sizeCharPojo,0);
                        }
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        }

        @Override
        public void onError(VolleyError error) {
            // Errors are only logged; sizeChartListener is not called.
            Logger.e(error.getMessage());
        }

        @Override
        public String parseData(String json) {
            // Returns the raw text so that all parsing happens in onResponse above.
            return json;
        }
    }

    /*
     * get size chart
     */
    public void getSizeChart(final Context context, final String productId, final NetworkRequestListener sizeChartListener) {
        // Uses the context argument, not mContext. The listener is passed through untyped to
        // SizeChart.
        NetworkRequest<String> sizeChartBeanNetworkRequest = new NetworkRequest<>(context, String.class, new SizeChart(sizeChartListener));
        sizeChartBeanNetworkRequest.setRequestMethod(Request.Method.GET);
        sizeChartBeanNetworkRequest.setRetry(true);
        sizeChartBeanNetworkRequest.setSoaRequest(true);
        sizeChartBeanNetworkRequest.execute(Constants.ApiUrl.SIZE_CHART + "&product_id=" + productId);
    }

    /**
     * Forwards the raw video response text with code 0 when the validator accepts it. Empty
     * replies and errors give the caller no callback; errors are only logged.
     */
    class Videos implements NetworkRequest.ResponseListener<String>{

        private NetworkRequestListener<String> videoUrl;

        public Videos(NetworkRequestListener<String> videoUrl) {
            this.videoUrl = videoUrl;
        }

        @Override
        public void onResponse(String json) {
            if(Utils.objectValidator(json)){
                videoUrl.onResponse(json,0);
            }
        }

        @Override
        public void onError(VolleyError error) {
            Logger.e(error.getMessage());
        }

        @Override
        public String parseData(String json) {
            return json;
        }
    }

    public void getVideos(final Context context,String productId, final NetworkRequestListener videoUrlListener)
    {
        // Plain GET with the product id in the "pid" parameter; parsing of the text is left to the
        // caller's listener.
        NetworkRequest<String> sizeChartBeanNetworkRequest = new NetworkRequest<>(context,String.class,new Videos(videoUrlListener));

        sizeChartBeanNetworkRequest.setRequestMethod(Request.Method.GET);
        sizeChartBeanNetworkRequest.execute(Constants.ApiUrl.PRODUCT_VIDEOS + "&pid=" + productId);
    }

    /*
     * get user total applicable CB
     */
    public void getAppliedCB(String price, final AppliedCBInf volleyListener) {
        NetworkRequest.ResponseListener<AppliedCBbean> networkRequestListener = new NetworkRequest.ResponseListener<AppliedCBbean>() {
            @Override
            public AppliedCBbean parseData(String json) {
                // The bean is created before parsing. A status other than 200 therefore yields a
                // bean with default fields, and a JSONException yields a bean filled only up to
                // the failing key, not null.
                AppliedCBbean appliedCBbean = null;
                try {
                    appliedCBbean = new AppliedCBbean();
                    JSONObject responseObject = new JSONObject(json);
                    int status = JsonUtils.getInt("status", responseObject);

                    if (status == 200) {
                        // Walks response, then cb_balance_details; the totals come from that
                        // level.
                        JSONObject dataObject = JsonUtils.getJsonObject("response", responseObject);
                        JSONObject dcbbalancedetailsObject = JsonUtils.getJsonObject("cb_balance_details", dataObject);

                        appliedCBbean.cbBalance = JsonUtils.getInt("non_cb_plus_total", dcbbalancedetailsObject);


                        appliedCBbean.cbPlusBalance = JsonUtils.getInt("cb_plus_total", dcbbalancedetailsObject);


                        // Applicable amounts and the default and segment messages come from
                        // user_cb_applicable_data inside cb_balance_details.
                        JSONObject dusercbapplicabledataObject = JsonUtils.getJsonObject("user_cb_applicable_data", dcbbalancedetailsObject);

                        appliedCBbean.totalApplicable = JsonUtils.getInt("user_total_cb_applicable", dusercbapplicabledataObject);
                        appliedCBbean.applicableCb = JsonUtils.getInt("non_cb_plus_total_applicable", dusercbapplicabledataObject);
                        appliedCBbean.applicableCbPlus = JsonUtils.getInt("cb_plus_total_applicable", dusercbapplicabledataObject);
                        appliedCBbean.defaultMsg = JsonUtils.getString("default_msg", dusercbapplicabledataObject);
                        appliedCBbean.segmentMsg = JsonUtils.getString("segment_msg", dusercbapplicabledataObject);

                        // percent and max_cap come from user_applicable_configurations.
                        JSONObject dusercbapplicabledataObject1 = JsonUtils.getJsonObject("user_applicable_configurations", dcbbalancedetailsObject);
                        appliedCBbean.percent = JsonUtils.getInt("percent", dusercbapplicabledataObject1);
                        appliedCBbean.maxCap = JsonUtils.getInt("max_cap", dusercbapplicabledataObject1);

                        // Reassigns the same variable three times to walk
                        // possible_user_applicable_configurations, then LCGT, then
                        // user_cb_applicable_data. The gold-variant fields below are read from
                        // that innermost object.
                        JSONObject possibleuserobj = JsonUtils.getJsonObject("possible_user_applicable_configurations", dusercbapplicabledataObject1);
                        possibleuserobj = JsonUtils.getJsonObject("LCGT", possibleuserobj);
                        possibleuserobj = JsonUtils.getJsonObject("user_cb_applicable_data", possibleuserobj);

                        appliedCBbean.defaultMsgGold = JsonUtils.getString("default_msg", possibleuserobj);
                        appliedCBbean.segmentMsgGold = JsonUtils.getString("segment_msg", possibleuserobj);

                        appliedCBbean.applicableCbForGOld= JsonUtils.getInt("non_cb_plus_total_applicable", possibleuserobj);
                        appliedCBbean.applicableCbPlusForGold = JsonUtils.getInt("cb_plus_total_applicable", possibleuserobj);
                    }
                } catch (JSONException e) {

                }
                return appliedCBbean;
            }

            @Override
            public void onResponse(AppliedCBbean usertotalcbapplicable) {
                // Null listeners are allowed; the result is dropped in that case.
                if (volleyListener != null) {
                    volleyListener.getAppliedCBData(usertotalcbapplicable);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (volleyListener != null) {
                    volleyListener.onError();
                }
            }
        };

        NetworkRequest<String> appliedCBbeanNetworkRequest = new NetworkRequest<>(mContext, String.class, networkRequestListener);
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries user_id from preferences (defaulting to ""), a user_segment chosen
            // by CartUtils, and the price exactly as passed in.
            jsonObject.put("user_id", SharedPrefUtils.getString(mContext, "user_id", ""));

            // Casts mContext to Activity inside the try. A non-Activity context throws here, is
            // caught, and the body is sent with only user_id.
            if (CartUtils.isLcSegment((Activity) mContext)) {
                jsonObject.put("user_segment", "LCGT");
            } else {
                jsonObject.put("user_segment", "LC");
            }

            jsonObject.put("price", price);
        } catch (Exception e) {
            e.printStackTrace();
        }

        appliedCBbeanNetworkRequest.setBody(jsonObject.toString());
        appliedCBbeanNetworkRequest.setRequestMethod(Request.Method.POST);
        appliedCBbeanNetworkRequest.execute(Constants.ApiUrl.GET_APPLIED_CB);
    }

    /*
     * get inHouse adzone sponsored products  data
     */
    public void getSponsoredProductData(final boolean isInHouseAdzone, final Activity activity, final String categoryId, final String productId,
                                        final NetworkRequestListener<ArrayList<SponseredProductsBean>> networkRequestListener) {

        // Returns with no request and no callback when the category id is invalid, or is "0" or
        // "-1" after trimming, so callers get nothing back in those cases.
        if (!Utils.objectValidator(categoryId) || categoryId.trim().equals("0") || categoryId.trim().equals("-1")) {
            return;
        }

        NetworkRequest.ResponseListener<ArrayList<SponseredProductsBean>> responseListener = new NetworkRequest.ResponseListener<ArrayList<SponseredProductsBean>>() {
            @Override
            public ArrayList<SponseredProductsBean> parseData(String json) {
                if(Utils.objectValidator(json)){
                    // The same isInHouseAdzone flag picks the endpoint below, so each parser only
                    // sees replies from its own endpoint.
                    if(isInHouseAdzone){
                        PDPParsers pdpParsers = new PDPParsers();
                        return pdpParsers.parseInHouseSponsoredProductData(activity,json);

                    }else {
                        PDPParsers pdpParsers = new PDPParsers();
                        return pdpParsers.parseSponsoredProductData(activity,json);
                    }
                }
                return null;
            }

            @Override
            public void onResponse(ArrayList<SponseredProductsBean> response) {
                if (networkRequestListener != null) {
                    // An empty or invalid list is reported as code 1 with null, the same as a
                    // network error. Code 0 therefore always comes with a list the validator
                    // accepted.
                    if (Utils.objectValidator(response)){
                        networkRequestListener.onResponse(response, 0);
                    }else {
                        networkRequestListener.onResponse(null, 1);
                    }
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (networkRequestListener != null) {
                    networkRequestListener.onResponse(null, 1);
                }
            }
        };

        if (isInHouseAdzone) {
            NetworkRequest<String> request = new NetworkRequest<>(activity, String.class, responseListener);
            request.setRequestMethod(Request.Method.POST);
            try {
                // The in-house request POSTs {"platform":"A","category_id":<id>,"tile":10}, with
                // the device's Android id as uid in the URL.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("platform", "A");
                jsonObject.put("category_id", categoryId);
                jsonObject.put("tile", 10);
                request.setBody(jsonObject.toString());
            } catch (JSONException e) {
                Logger.log(e);
            }
            String url = Constants.ApiUrl.GET_ADZONE_PRODUCTS + "&uid=" + Utils.getAndroidId(activity);
            Logger.d("Test12", "Sponsered Url = " + url);
            request.execute(url);
        } else {
            // The non-in-house path needs a base URL stored in preferences. Without one, nothing
            // is sent and the listener is never called.
            String sponsoredProductBaseUrl = SharedPrefUtils.getString(activity, "sponsored_product_base_url", null);
            if (Utils.objectValidator(sponsoredProductBaseUrl)) {
                NetworkRequest<String> request = new NetworkRequest<>(activity, String.class, responseListener);
                request.setRequestMethod(Request.Method.GET);
                // The parameters are joined onto the stored base and formatted. For example, base
                // "B?", category "12" and product "34" give
                // "B?CID=12&productId=34&pageType=PDP&TC=10&CHANNEL=A&uid=<android id>".
                String url = String.format(sponsoredProductBaseUrl + "CID=%s&productId=%s&pageType=PDP&TC=10&CHANNEL=A&uid=%s", categoryId, productId, Utils.getAndroidId(activity));
                Logger.d("Test12", "Sponsered Url = " + url);
                request.execute(url);
            }
        }

    }

    /*
     * get Cod status
     */
    public void getCodStatus(Context context, String pincode, String productId, final VolleyListener volleyListener) {
        // Defaults to null, and the user_id key is added to the body only when the validator
        // accepts the stored value.
        String userid = SharedPrefUtils.getString(context, "user_id", null);

        JSONObject body = new JSONObject();
        try {

            // Body shape:
            // {"products":[{"product_id":<id>,"user_pincode":<pin>}],"user_id":<optional>}. The
            // array always holds exactly one product.
            JSONArray productArray = new JSONArray();
            JSONObject product = new JSONObject();
            product.put("product_id", productId);
            product.put("user_pincode", pincode);
            productArray.put(product);

            body.put("products", productArray);
            if (Utils.objectValidator(userid))
                body.put("user_id", userid);
        } catch (Exception e) {
            e.printStackTrace();
        }


        NetworkRequest<String> productLotNetworkRequest = new NetworkRequest<String>(context, String.class, new NetworkRequest.ResponseListener<CodInfoBean>() {
            @Override
            public CodInfoBean parseData(String json) throws JSONException {
                try {
                    JSONObject jsonObject = JsonUtils.getJsonObject(json);
                    // Parses only when "status" reads as "200". The catch covers JSONException
                    // only.
                    if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("200")) {

                        JSONObject responseObject = JsonUtils.getJsonObject("response", jsonObject);

                        // Only the first products_cod_info entry is parsed, which matches the
                        // single product sent in the body.
                        responseObject = JsonUtils.getJsonArray("products_cod_info", responseObject).getJSONObject(0);
                        PDPParsers pdpParsers = new PDPParsers();
                        return pdpParsers.getCodInfo(responseObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(CodInfoBean response) {
                if (volleyListener != null)
                    volleyListener.onResponse(response);
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (volleyListener != null)
                    volleyListener.onError(volleyError);
            }
        });

        productLotNetworkRequest.setSecureRequest(false);
        productLotNetworkRequest.setRequestMethod(Request.Method.POST);
        HashMap<String, String> hashMap = new HashMap<>();
        // The JSON content type is declared explicitly for this POST body.
        hashMap.put("Content-Type", "application/json; charset=UTF-8");
        productLotNetworkRequest.setHeader(hashMap);
        productLotNetworkRequest.setBody(body.toString());
        productLotNetworkRequest.execute(Constants.ApiUrl.COD_PRODUCTS_PDP);
    }

    /*
     * get Resale Status
     */
     public void getResaleStatus(Context context, String pId, final View llResale) {
         // parseData passes the raw text through, and onResponse decides the view's visibility
         // directly.
         NetworkRequest.ResponseListener<String> networkRequestListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String json) throws JSONException {

                return json;
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = JsonUtils.getJsonObject(result);
                    // Visibility changes only when "msg" is "success", "status" is "1" and the
                    // response has "show_widget". "Y" shows the view and any other value hides it;
                    // a reply failing these checks leaves the view as it was.
                    if(jsonObject.has("msg") && jsonObject.has("status") && jsonObject.getString("msg").equalsIgnoreCase("success") && jsonObject.getString("status").equalsIgnoreCase("1")){
                        JSONObject responseObject = JsonUtils.getJsonObject("response", jsonObject);
                        if(responseObject.has("show_widget")){
                            if(responseObject.getString("show_widget").equalsIgnoreCase("Y"))
                                llResale.setVisibility(View.VISIBLE);
                            else
                                llResale.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    Logger.log(e);
                    // A parse exception shows the view, while a network error in onError hides it.
                    llResale.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                llResale.setVisibility(View.GONE);
            }
        };
        // Uses mContext rather than the context argument. When no pincode is stored, the URL
        // carries an empty "pin_number=" value.
        String pincode = SharedPrefUtils.getString(mContext, Constants.pincodeForZone, "");
        NetworkRequest<String> request = new NetworkRequest<>(mContext, String.class, networkRequestListener);
        request.setRequestMethod(Request.Method.GET);
        request.execute(Constants.ApiUrl.GET_RESALE_STATUS + "&pin_number=" + pincode + "&pid=" + pId);
    }


    /*
     * get Invite Cart info data
     */
    public void getInviteCartInfoData(Context context, String pId, final GetFriendsLikesListner getFriendsLikesListner) {
        NetworkRequest.ResponseListener<FriendsLikesInviteCartInfo> networkRequestListener = new NetworkRequest.ResponseListener<FriendsLikesInviteCartInfo>() {
            @Override
            public FriendsLikesInviteCartInfo parseData(String json) throws JSONException {
                try {
                    PDPParsers pdpParsers = new PDPParsers();
                    return pdpParsers.getInviteCartInfo(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public void onResponse(FriendsLikesInviteCartInfo result) {
                if (getFriendsLikesListner != null)
                    getFriendsLikesListner.response(result);
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (getFriendsLikesListner != null) {
                    getFriendsLikesListner.onGetError(volleyError);
                }
            }
        };

        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("product_id", pId);
            String userId = SharedPrefUtils.getString(mContext, "user_id", "");
            String likerId = SharedPrefUtils.getString(mContext, "liker_user_id", "");
            // When a liker id is stored and differs from the current user id (ignoring case), the
            // two ids swap roles, and is_liker is added only for a user with no stored id. For
            // example, userId "" and likerId "55" give
            // {"product_id":..,"user_id":"55","liker_id":"","is_liker":"1"}.
            if ((!likerId.isEmpty()) && (!userId.equalsIgnoreCase(likerId))) {
                requestJson.put("user_id", likerId);
                requestJson.put("liker_id", userId);
                if (userId.isEmpty()) {
                    requestJson.put("is_liker", "1");
                }
            } else {
                // No liker id, or one equal to the user's own id, sends just the current user id.
                requestJson.put("user_id", userId);
            }
            Logger.e(requestJson.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request uses the context argument, while the ids above are read through mContext.
        NetworkRequest<String> networkRequest = new NetworkRequest<>(context, String.class, networkRequestListener);
        networkRequest.setBody(requestJson.toString());
        networkRequest.setRequestMethod(Request.Method.POST);
        networkRequest.execute(Constants.ApiUrl.INVITE_CART_INFO);
    }

    /*
     * get Friends like invite now Text
     */
    public void getFriendsLikeInviteNowText(Context context, String pId, final PDPInviteNowListner inviteNowListner) {
        NetworkRequest.ResponseListener<String> networkRequestListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String json) throws JSONException {
                try {
                    PDPParsers pdpParsers = new PDPParsers();
                    return pdpParsers.getInviteNowMessage(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public void onResponse(String result) {
                if (inviteNowListner != null)
                    inviteNowListner.response(result);
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (inviteNowListner != null) {
                    inviteNowListner.onGetError(volleyError);
                }
            }
        };

        NetworkRequest<String> networkRequest = new NetworkRequest<>(mContext, String.class, networkRequestListener);
        JSONObject requestJson = new JSONObject();
        // Body is {"user_id":<stored id or "">,"product_id":<pId>}.
        try {
            requestJson.put("user_id", SharedPrefUtils.getString(mContext, "user_id", ""));
            requestJson.put("product_id", pId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        networkRequest.setBody(requestJson.toString());
        networkRequest.setRequestMethod(Request.Method.POST);
        networkRequest.execute(Constants.ApiUrl.GET_LIKES_INVITE_NOW);
    }

    /*
     * get Friends Liker List
     */
    public void getFriendsLikerList(final Context context, final String pId, final PDPLikerListListner likerListListner) {
        NetworkRequest.ResponseListener<ArrayList<PDPFriendsLikerListBean>> networkRequestListener = new NetworkRequest.ResponseListener<ArrayList<PDPFriendsLikerListBean>>() {
            @Override
            public ArrayList<PDPFriendsLikerListBean> parseData(String json) throws JSONException {
                try {
                    PDPParsers pdpParsers = new PDPParsers();
                    // Parsing of the whole body is left to PDPParsers; any exception gives a null
                    // list.
                    return pdpParsers.getFriendLikerList(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(ArrayList<PDPFriendsLikerListBean> result) {
                if (likerListListner != null)
                    likerListListner.response(result);
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (likerListListner != null) {
                    likerListListner.onGetError(volleyError);
                }
            }
        };
        JSONObject requestJson = new JSONObject();
        try {
            // Same two-key body as the invite-now request, posted to GET_FRIEND_LIKER_LIST.
            requestJson.put("user_id", SharedPrefUtils.getString(mContext, "user_id", ""));
            requestJson.put("product_id", pId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequest<String> networkRequest = new NetworkRequest<>(mContext, String.class, networkRequestListener);
        networkRequest.setBody(requestJson.toString());
        networkRequest.setRequestMethod(Request.Method.POST);
        networkRequest.execute(Constants.ApiUrl.GET_FRIEND_LIKER_LIST);
    }

    /*
     * get Users Friends like Discount on a product
     */
    public void getlikeDiscount(final PDPGetLikDiscountListner likDiscountListner) {
        NetworkRequest.ResponseListener<Map<String, String>> networkRequestListener = new NetworkRequest.ResponseListener<Map<String, String>>() {
            @Override
            public Map<String, String> parseData(String data) throws JSONException {
                if (data != null) {
                    try {
                        Logger.e(data);
                        JSONObject jsonObject = JsonUtils.getJsonObject(data);
                        if (jsonObject != null) {
                            // Builds a one-entry map keyed by the status value, whose value is the
                            // message. For example, {"status":"1","msg":"ok"} becomes {"1":"ok"},
                            // so callers read the key to learn the status.
                            Map<String, String> likerStatusData = new HashMap<>();
                            likerStatusData.put(JsonUtils.getString("status", jsonObject), JsonUtils.getString("msg", jsonObject));
                            return likerStatusData;
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }

                }
                return null;
            }

            @Override
            public void onResponse(Map<String, String> response) {
                if (likDiscountListner != null)
                    likDiscountListner.onResponse(response);
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (likDiscountListner != null)
                    likDiscountListner.onError(volleyError);
            }
        };

        NetworkRequest<String> networkRequest = new NetworkRequest<>(mContext, String.class, networkRequestListener);
        JSONObject jsonObject = new JSONObject();
        try {
            // All three values come from preferences, so the liker id and liker product id must be
            // stored before this is called. As in getInviteCartInfoData, user_id holds the liker
            // id and liker_id holds the current user.
            jsonObject.put("user_id", SharedPrefUtils.getString(mContext, "liker_user_id", ""));
            jsonObject.put("product_id", SharedPrefUtils.getString(mContext, "liker_pid", ""));
            jsonObject.put("liker_id", SharedPrefUtils.getString(mContext, "user_id", ""));

        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.e(jsonObject.toString());
        Logger.e(Constants.ApiUrl.GET_USER_LIKE_DISCOUNT);
        networkRequest.setBody(jsonObject.toString());
        networkRequest.setRequestMethod(Request.Method.POST);
        networkRequest.execute(Constants.ApiUrl.GET_USER_LIKE_DISCOUNT);

    }


    /*
     * get Merchant detail
     */
    public void getMerchatDetail(final Context context, final MerchantInfoBean merchantInfoBean) {
      // The progress dialog is shown before the request, and both callbacks dismiss it.
      final CustomProgressDialog progressDialog = CustomProgressDialog.show(context, "", "");

         NetworkRequest.ResponseListener<String> networkRequestListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String json) throws JSONException {

                return json;
            }

            @Override
            public void onResponse(String result) {
                // Dismisses first, so the dialog closes whatever the parse outcome is.
                CustomProgressDialog.dismiss(progressDialog);
                try {
                    if (result != null) {
                        JSONObject res=new JSONObject(result);
                        String status =  JsonUtils.getString("status", res);
                        // Needs "status" to be "success" and a "response" object; otherwise no
                        // fragment is opened and nothing else happens.
                        if (status != null && status.equalsIgnoreCase("success")) {
                            JSONObject dataJsonObject = JsonUtils.getJsonObject("response", res);
                            if(dataJsonObject != null){
                                MerchantDetailsFragment detailsFragment = new MerchantDetailsFragment();
                                Bundle bundle = new Bundle();
                                // Fragment arguments mix fields of merchantInfoBean with the raw
                                // response object as text. detailRating and vendorInfo must be
                                // non-null; otherwise the exception is logged and no fragment is
                                // added.
                                bundle.putFloat("merchant_rating_value", Utils.parseFloat(merchantInfoBean.merchantRating));
                                bundle.putInt("positive_rating_value", merchantInfoBean.detailRating.positiveRating);
                                bundle.putInt("total_rating_value", merchantInfoBean.detailRating.merchantTotalRating);
                                bundle.putString("company_id", merchantInfoBean.vendorInfo.companyId);
                                bundle.putString("data", dataJsonObject.toString());

                                // The context must be the base activity type cast to on the next
                                // line, since the fragment is added through it.
                                detailsFragment.setArguments(bundle);
                                ((ShopcluesBaseActivity) context).addFragment(detailsFragment, "default");
                            }
                        }
                    }

                } catch (Exception e) {
                    Logger.log(e);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                CustomProgressDialog.dismiss(progressDialog);
            }
        };
        NetworkRequest<String> request = new NetworkRequest<>(context, String.class, networkRequestListener);
        request.setRequestMethod(Request.Method.GET);
        // The company id is appended directly to merchentDetails, so vendorInfo must be non-null
        // before the request can be built.
        request.execute(Constants.merchentDetails+merchantInfoBean.vendorInfo.companyId);
    }


}
