/*
 * Holds the details of one return request, built by parseReturnFromData from the "response" object
 * of a server reply. It fills status text, refund mode, comment history, the returned product,
 * formatted dates, optional refund data and uploaded images. The helpers turn "items" and
 * "refund_info" into ReturnProductBean and RefundInfo, and parseProductInfo also sets variantName
 * and variantValue on this bean. Epoch-second timestamps and string dates are converted into
 * display text as they are read.
 */
package com.fenvovel.bean.myaccount;

import com.fenvovel.bean.ReturnProductBean;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReturnDetailBean {
    /**
     * mode stays null when neither refund flag is "Y".
     */
    public String statusDesc, orderStatus, mode;
    public String statusId;
    public String orderId;
    public String returnId;
    public String orderDate;
    public String userId;
    public String ticketId;
    public String returnReason, returnShipped, returnCreatedOn;
    public String actionDescription;
    public String expectedReturnDate;
    public String itemId;
    public RefundInfo refundInfo;
    public String variantName;
    public String variantValue;

    public static class Comment {
        public String id;
        public String comment;
        public String timeStamp;

        public Comment(String id, String comment, String timeStamp) {
            this.id = id;
            this.comment = comment;
            this.timeStamp = timeStamp;
        }
    }

    public boolean hasRefundData = false;
    public ReturnProductBean productInfo;
    /**
     * Both lists are created once with the bean, so calling parseReturnFromData twice appends
     * duplicates.
     */
    public List<Comment> commentList = new ArrayList<>();
    public List<UploadedImages> imageUrls = new ArrayList<>();


    /**
     * Fills this instance and returns it, so the call can be chained after the constructor.
     */
    public ReturnDetailBean parseReturnFromData(JSONObject jsonObject) {
        JSONObject responseObject = JsonUtils.getJsonObject("response", jsonObject);
        statusDesc = JsonUtils.getString("return_status_description", responseObject, "");
        orderStatus = JsonUtils.getString("order_status_description", responseObject, "");
        statusId = JsonUtils.getString("status", responseObject, "");
        orderId = JsonUtils.getString("order_id", responseObject, "");
        returnId = JsonUtils.getString("return_id", responseObject, "");
        userId = JsonUtils.getString("user_id", responseObject, "");
        ticketId = JsonUtils.getString("ticket_id", responseObject, "");
        returnReason = JsonUtils.getString("return_reason_description", responseObject, "");
        actionDescription = JsonUtils.getString("action_description", responseObject, "");

        // The account flag is checked first, so when both flags are "Y" the account message wins.
        if ("Y".equalsIgnoreCase(JsonUtils.getString("refund_in_ac", responseObject, ""))) {
            mode = "Refund amount will be credited in your account";
        } else if ("Y".equalsIgnoreCase(JsonUtils.getString("refund_in_cb", responseObject, ""))) {
            mode = "Refund amount will be credited as ShopCo Credit";
        }
        JSONArray commentArray = JsonUtils.getJsonArray("commentlist", responseObject, new JSONArray());
        for (int c = 0; c < commentArray.length(); c++) {
            final JSONObject comments = JsonUtils.getJsonObject(c, commentArray);
            // A new formatter is built for each comment because applyPattern below changes it from
            // the input pattern to the display pattern.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date serverDate = new Date();
            // If the timestamp does not parse, serverDate keeps the current time, so the comment
            // shows the moment of parsing.
            try {
                serverDate = dateFormat.parse(JsonUtils.getString("timestamp", comments, ""));
            } catch (ParseException e) {
                Logger.log(e);
            }
            dateFormat.applyPattern("HH:mm dd MMM yyyy");

            Comment returnComment = new Comment(JsonUtils.getString("id", comments, ""),
                    JsonUtils.getString("comment", comments, ""), dateFormat.format(serverDate));
            commentList.add(returnComment);
        }

        // productInfo is null whenever parseProductInfo catches an exception.
        productInfo = parseProductInfo(JsonUtils.getJsonObject("items", responseObject));
        // Only "Y" selects the self-send text; any other value, including an empty one, selects
        // the pickup text.
        returnShipped = "Y".equalsIgnoreCase(JsonUtils.getString("cust_will_send_product", responseObject, ""))
                ? "I will send it MYSELF" : "I want ShopCo to pick up this product";
        returnCreatedOn = "";

        try {
            // The value is in epoch seconds and is multiplied by 1000 to give milliseconds. The
            // "0" default formats as the epoch day in the device time zone, and a non-numeric
            // value leaves returnCreatedOn as "" and orderDate as null.
            long unixTime = Long.parseLong(JsonUtils.getString("return_date", responseObject, "0"));
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
            returnCreatedOn = dateFormat.format(new Date(unixTime * 1000L));
        } catch (NumberFormatException e) {
            Logger.log(e);
        }
        try {
            long unixTime = Long.parseLong(JsonUtils.getString("order_date", responseObject, "0"));
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
            orderDate = dateFormat.format(new Date(unixTime * 1000L));
        } catch (NumberFormatException e) {
            Logger.log(e);
        }
        JSONObject refundObj = JsonUtils.getJsonObject("refund_info", responseObject);
        // hasRefundData and refundInfo are set only when the refund object passes
        // Utils.objectValidator; otherwise refundInfo stays null.
        if (Utils.objectValidator(refundObj)) {
            hasRefundData =true;
            refundInfo = parseRefundInfo(refundObj);
        }
        JSONArray imagesArray = JsonUtils.getJsonArray("imagelist", responseObject, new JSONArray());
        if (imagesArray.length() > 0) {
            for (int i = 0; i < imagesArray.length(); i++) {
                UploadedImages imagesBean = new UploadedImages();
                // The id and url of each image default to "" when absent.
                imagesBean.id=JsonUtils.getString("id", JsonUtils.getJsonObject(i, imagesArray), "");
                imagesBean.url = JsonUtils.getString("image", JsonUtils.getJsonObject(i, imagesArray), "");
                imageUrls.add(imagesBean);
            }
        }
        return this;
    }


    /**
     * Besides building the product, this sets variantName and variantValue on the enclosing bean
     * from "returned_product_options". Any exception is logged and null is returned.
     */
    private ReturnProductBean parseProductInfo(JSONObject itemObject) {
        try {
            final ReturnProductBean returnItem = new ReturnProductBean();
            returnItem.setName(JsonUtils.getString("product_name", itemObject));
            returnItem.setQuantity(JsonUtils.getString("returned_item_quantity", itemObject));
            returnItem.setProductId(JsonUtils.getString("product_id", itemObject, ""));
            returnItem.setPrice(JsonUtils.getString("price", itemObject));
            returnItem.setItemId(JsonUtils.getString("item_id", itemObject));
            returnItem.setImageURL(JsonUtils.getString("image_path", itemObject));
            JSONObject variant = JsonUtils.getJsonObject("returned_product_options", itemObject);
            variantName = JsonUtils.getString("option_name", variant, "");
            variantValue = JsonUtils.getString("variant_name", variant, "");

            return returnItem;
        } catch (Exception ex) {
            Logger.log(ex);
        }
        return null;
    }

    private RefundInfo parseRefundInfo(JSONObject refundObj) {
        RefundInfo refundInfo = new RefundInfo();
        refundInfo.refundId = JsonUtils.getString("refund_id", refundObj, "");
        refundInfo.pgwRefund = JsonUtils.getString("pgw_refund", refundObj, "");
        refundInfo.cbRefund = JsonUtils.getString("cb_refund", refundObj, "");
        refundInfo.gcRefund = JsonUtils.getString("gc_refund", refundObj, "");
        refundInfo.graceCb = JsonUtils.getString("grace_cb", refundObj, "");
        refundInfo.otherRefund = JsonUtils.getString("other_refund", refundObj, "");
        refundInfo.slaHours = JsonUtils.getString("sla_hours", refundObj, "");
        refundInfo.totalRefund = JsonUtils.getString("total_refund", refundObj, "");
        refundInfo.refundInitDate = JsonUtils.getString("refund_initiated_date", refundObj, "");
        refundInfo.paymentMode = JsonUtils.getString("payment_mode", refundObj, "");
        refundInfo.paymentId = JsonUtils.getString("payment_id", refundObj, "");
        refundInfo.codRefundInCb = JsonUtils.getString("cod_refund_in_cb", refundObj, "");
        refundInfo.fullRefundInCb = JsonUtils.getString("full_refund_in_cb", refundObj, "");
        refundInfo.manualRefund = JsonUtils.getString("manual_refund", refundObj, "");
        refundInfo.refundMode = JsonUtils.getString("refund_mode", refundObj, "");

        try {
            // Same epoch-seconds conversion as the return date; a non-numeric value leaves
            // refundProcessingDate null.
            long unixTime = Long.parseLong(JsonUtils.getString("refund_processing_date", refundObj, "0"));
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
            refundInfo.refundProcessingDate = dateFormat.format(new Date(unixTime * 1000L));
        } catch (NumberFormatException e) {
            Logger.log(e);
        }
        String exDate = JsonUtils.getString("expected_refund_date", refundObj, "0");
        try {
            // Converts a yyyy-MM-dd string into display form. If Utils.formatDate throws, the raw
            // value, or "0" when the key is absent, is kept.
            refundInfo.expectedRefundDate = Utils.formatDate(exDate, "yyyy-MM-dd", "EEE, dd MMM yyyy");
        } catch (Exception ex) {
            refundInfo.expectedRefundDate = exDate;
        }
        refundInfo.refundStatus = JsonUtils.getString("status", refundObj, "");
        refundInfo.completeDate = JsonUtils.getString("completion_date", refundObj, "");
        // True unless refund_mode is "Y"; refundMode above keeps the same raw value.
        refundInfo.partialRefund = !"Y".equalsIgnoreCase(JsonUtils.getString("refund_mode", refundObj, ""));
        return refundInfo;
    }

    /**
     * parseRefundInfo leaves toShowExpected, UTR, cbsToNeftEligible, cbtoNeftEligibileAmount,
     * statusCode, status and addBankToDetails at their defaults.
     */
    public static class RefundInfo {
        public String refundId;
        public String pgwRefund;
        public String cbRefund;
        public String gcRefund;
        public String graceCb;
        public String otherRefund;
        public String slaHours;
        public String expectedRefundDate;
        public String totalRefund;
        public String refundProcessingDate;
        public String refundInitDate;
        public String paymentMode;
        public String paymentId;
        public String codRefundInCb;
        public String fullRefundInCb;
        public String manualRefund;
        public String refundMode;
        public boolean toShowExpected;
        public String refundStatus;
        public String completeDate;
        public String UTR;
        public boolean cbsToNeftEligible;
        public int cbtoNeftEligibileAmount;
        public String statusCode;
        public String status;
        public boolean partialRefund;
        public boolean addBankToDetails;
    }

    /**
     * This is an inner, non-static class, so each instance needs an enclosing ReturnDetailBean.
     * toString returns the image url.
     */
    public class UploadedImages {
        public String id;
        public String url;

        @Override
        public String toString() {
            return url;
        }
    }
}
