/*
 * Parses a user's feedback entries, each with order, product and rating data, from a JSON array
 * into plain beans. Text fields fall back to an empty string through the default passed to
 * JsonUtils.getString. Numeric ratings are read as strings and converted with Utils.parseInt.
 */
package com.fenvovel.bean.myaccount;

import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackBean {
    public String orderId;
    public String status;
    public String productId;
    public String productName;
    public String companyName;
    public String productReview;
    public String reviewMerchant;
    public String total;
    public int shippingCost;
    public int shippingTime;
    public int valueForMoney;
    public int productRating;
    public int productQuality;
    /**
     * Not set by the parser; every parsed entry starts with it false.
     */
    public boolean showReview = false;
    /**
     * Never filled by parseFeedBackBean, so it stays null after parsing.
     */
    public Date createdOn;

    /**
     * Has no try/catch, unlike the other parsers here, so any exception thrown while reading an
     * element propagates to the caller and the partly built list is lost.
     */
    public static List<FeedbackBean> parseFeedBackBean(JSONArray array)
    {
        List<FeedbackBean> feedbackListArray = new ArrayList<>();
        for(int i=0;i<array.length();i++)
        {
            FeedbackBean feedbackObj = new FeedbackBean();
            JSONObject feedbackJson = JsonUtils.getJsonObject(array, i);

            feedbackObj.orderId = JsonUtils.getString("order_id", feedbackJson, "");
            feedbackObj.status = JsonUtils.getString("status", feedbackJson, "");
            feedbackObj.total = JsonUtils.getString("total", feedbackJson, "");
            feedbackObj.saleDate = JsonUtils.getString("sale_date", feedbackJson, "");
            feedbackObj.productId = JsonUtils.getString("product_id", feedbackJson, "");
            feedbackObj.productName = JsonUtils.getString("product_name", feedbackJson, "");
            // Each rating key is read with an empty default and then converted, so an absent key
            // reaches Utils.parseInt as "".
            feedbackObj.shippingTime = Utils.parseInt(JsonUtils.getString("shipping_time", feedbackJson, ""));
            feedbackObj.shippingCost = Utils.parseInt(JsonUtils.getString("shipping_cost", feedbackJson, ""));
            feedbackObj.productQuality = Utils.parseInt(JsonUtils.getString("product_quality", feedbackJson, ""));
            feedbackObj.valueForMoney = Utils.parseInt(JsonUtils.getString("value_for_money", feedbackJson, ""));
            feedbackObj.productRating = Utils.parseInt(JsonUtils.getString("product_rating", feedbackJson, ""));
            feedbackObj.reviewMerchant = JsonUtils.getString("review_merchant", feedbackJson, "");
            feedbackObj.productReview = JsonUtils.getString("review", feedbackJson, "");
            feedbackObj.companyName = JsonUtils.getString("company", feedbackJson, "");
            feedbackObj.mainImage = JsonUtils.getString("main_image", feedbackJson, "");

            feedbackListArray.add(feedbackObj);
        }
        return feedbackListArray;
    }

    /**
     * Declared after the parser but filled by it, as mainImage is; rewardPoints is not set here.
     */
    public String saleDate;
    public String rewardPoints;
    public String mainImage;

}
