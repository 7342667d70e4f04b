/*
 * Turns a return-form JSON reply into refund options, a bank list, reason and action lists, status
 * buckets, order details and customer identity, all held in public fields, and separately reads
 * saved bank account data. parseReturnFromData fills this instance from the "response" object and
 * returns the same instance, so the call can be chained after construction. parseBankData reads a
 * different reply and builds a new BankAccountBean without touching this bean's fields. The two
 * private helpers walk the keys of a JSON object to build the lists, and the nested classes are
 * the plain records they produce.
 */
package com.fenvovel.bean.myaccount;

import com.fenvovel.bean.BankNamesBean;
import com.fenvovel.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReturnFormBean {
    /**
     * These flags start false, and parseReturnFromData sets one true only when the matching key in
     * order_return_modes equals 1.
     */
    public boolean isRefundInAccount = false;
    public boolean isRefundInCB = false;
    public boolean isReplacement = false;
    public String self_dispatched_courrier_refund_amount;
    public String store_drop_incentive_amount;
    public List<BankNamesBean> bankNames;

    public List<ReturnReasonBean> returnReason;
    public List<ReturnReasonBean> returnActions;
    public OrderDetailBean orderDetailItem;
    public List<ReturnReasonMain> reasonsMain;
    public String paymentMode;
    /**
     * Set true only when the order's payment_option_id is "61". It is never reset to false, so
     * reusing an instance for a second parse keeps an earlier true.
     */
    public boolean isCod = false;
    public String userId;
    public String profileId;
    public String fName;
    public String lName;

    public ReturnFormBean() {

    }

    /**
     * Every read goes through the "response" object of input. The order_info object supplies the
     * order detail and, through its nested "user" object, the user id, profile id and names.
     */
    public ReturnFormBean parseReturnFromData(JSONObject input) {
        JSONObject response = JsonUtils.getJsonObject("response", input);
        JSONObject order_return_modes = JsonUtils.getJsonObject("order_return_modes", response);
        // Any value other than 1, such as 0 or 2, leaves the flag false.
        isRefundInAccount = JsonUtils.getInt("refund_in_ac", order_return_modes) == 1;
        isRefundInCB = JsonUtils.getInt("refund_in_cb", order_return_modes) == 1;
        isReplacement = JsonUtils.getInt("replacement", order_return_modes) == 1;
        self_dispatched_courrier_refund_amount = JsonUtils.getString("self_dispatched_courrier_refund_amount", response);
        store_drop_incentive_amount = JsonUtils.getString("store_drop_incentive_amount", response);
        bankNames = BankNamesBean.parseBankNames(JsonUtils.getJsonArray("bankName", response));
        returnReason = parseReturnReasons(JsonUtils.getJsonObject("reasons", response));
        returnActions = parseReturnReasons(JsonUtils.getJsonObject("actions", response));
        // A new OrderDetailBean replaces any earlier one on each parse.
        orderDetailItem = new OrderDetailBean();
        JSONObject orderDetail = JsonUtils.getJsonObject("order_info", response);
        orderDetailItem.parseJSONData(orderDetail, new JSONObject());
        reasonsMain = parseMainReasons(JsonUtils.getJsonObject("rma_status_bucket", response));
        // paymentMode falls back to an empty string when absent, while the two amount strings
        // above use the getString form without a default.
        paymentMode = JsonUtils.getString("paymentmode", response,"");
        // The cash-on-delivery check reads payment_option_id from order_info, not from the
        // top-level response. Only the exact text "61" matches.
        String payment_option_id = JsonUtils.getString("payment_option_id", orderDetail);
        // payment option 61 is cash on delivery
        if ("61".equalsIgnoreCase(payment_option_id)) {
            isCod = true;
        }
        // This looks up the same order_info key again, the one already read into orderDetail
        // above.
        JSONObject order_info = JsonUtils.getJsonObject("order_info", response);
        userId = JsonUtils.getString("user_id", JsonUtils.getJsonObject("user", order_info));
        profileId = JsonUtils.getString("profile_id", JsonUtils.getJsonObject("user", order_info));
        fName = JsonUtils.getString("firstname", JsonUtils.getJsonObject("user", order_info));
        lName = JsonUtils.getString("lastname", JsonUtils.getJsonObject("user", order_info));
        // Returning this lets the caller chain the parse onto the constructor.
        return this;
    }

    /**
     * Reads only the first entry of response.neft_details and copies its account fields into a new
     * BankAccountBean. It returns null when the lookup of response, the array or its first entry
     * gives null.
     */
    public BankAccountBean parseBankData(JSONObject resultObj) {
        JSONObject response = JsonUtils.getJsonObject("response", resultObj);
        if (null != response) {
            JSONArray neft_details = JsonUtils.getJsonArray("neft_details", response);
            if (neft_details != null) {
                JSONObject neft_detail = JsonUtils.getJsonObject(0, neft_details);
                if (null != neft_detail) {
                    BankAccountBean userNeftDetails = new BankAccountBean();
                    userNeftDetails.userNeftId = JsonUtils.getString("user_neft_id", neft_detail);
                    userNeftDetails.userName = JsonUtils.getString("account_holder_name", neft_detail);
                    userNeftDetails.userBankAccNo = JsonUtils.getString("account_no", neft_detail);
                    userNeftDetails.userBankIfsc = JsonUtils.getString("ifsc_code", neft_detail);
                    userNeftDetails.userBankBranch = JsonUtils.getString("bank_branch", neft_detail);
                    userNeftDetails.userBankAccType = JsonUtils.getString("bank_account_type", neft_detail);
                    userNeftDetails.paymentOptionId = JsonUtils.getString("payment_option_id", neft_detail);
                    userNeftDetails.userNeftId = JsonUtils.getString("user_neft_id", neft_detail);
                    userNeftDetails.userBankName = JsonUtils.getString("bank_name", neft_detail);
                    return userNeftDetails;
                }
            }
        }
        return null;
    }

    /**
     * Each key of rma_status_bucket becomes a bucketId, and its string value becomes the reason
     * label, defaulting to empty. For example, {"4":"Damaged"} gives one entry with bucketId "4"
     * and reason "Damaged". A null object yields an empty list, not null.
     */
    private List<ReturnReasonMain> parseMainReasons(JSONObject _reasons) {
        List<ReturnReasonMain> returnReasons = new ArrayList<ReturnReasonMain>();
        if (null != _reasons) {
            Iterator<String> iterator = _reasons.keys();
            if (null != iterator) {
                while (iterator.hasNext()) {
                    ReturnReasonMain returnReason = new ReturnReasonMain();
                    String bucketId = iterator.next();
                    returnReason.reason = JsonUtils.getString(bucketId, _reasons, "");
                    returnReason.bucketId = bucketId;
                    returnReasons.add(returnReason);
                }
            }
        }
        return returnReasons;
    }

    /**
     * Used for both reasons and actions. The keys are used only to fetch each nested object, and
     * every field is copied as a string with an empty-string default, in the iterator's key order.
     * A null object yields an empty list.
     */
    private List<ReturnReasonBean> parseReturnReasons(JSONObject reasonsObject) {
        List<ReturnReasonBean> returnReasons = new ArrayList<ReturnReasonBean>();
        if (null != reasonsObject) {
            Iterator<String> iterator = reasonsObject.keys();
            if (null != iterator) {
                while (iterator.hasNext()) {
                    ReturnReasonBean returnReason = new ReturnReasonBean();
                    JSONObject rasonObj = JsonUtils.getJsonObject(iterator.next(), reasonsObject);
                    returnReason.propertyId = JsonUtils.getString("property_id", rasonObj, "");
                    returnReason.position = JsonUtils.getString("position", rasonObj, "");
                    returnReason.status = JsonUtils.getString("status", rasonObj, "");
                    returnReason.type = JsonUtils.getString("type", rasonObj, "");
                    returnReason.updateTotalAndInventory = JsonUtils.getString("update_totals_and_inventory", rasonObj, "");
                    returnReason.pictureRequired = JsonUtils.getString("picture_required", rasonObj, "");
                    returnReason.approvalRequired = JsonUtils.getString("approval_required", rasonObj, "");
                    returnReason.scApprovalRequired = JsonUtils.getString("sc_approval_required", rasonObj, "");
                    returnReason.merchantApprovalRequired = JsonUtils.getString("merchant_approval_required", rasonObj, "");
                    returnReason.customerMessage = JsonUtils.getString("customer_message", rasonObj, "");
                    returnReason.property = JsonUtils.getString("property", rasonObj, "");
                    returnReason.imageCapturingRules = JsonUtils.getString("image_capturing_rules", rasonObj, "");
                    returnReason.description = JsonUtils.getString("description", rasonObj, "");
                    returnReason.bucketId = JsonUtils.getString("bucket_id", rasonObj, "");
                    returnReasons.add(returnReason);
                }
            }
        }
        return returnReasons;
    }

    /**
     * toString returns the reason label, so converting an entry to text shows the label rather
     * than its bucket id.
     */
    public static class ReturnReasonMain {
        public String reason;
        public String bucketId;

        @Override
        public String toString() {
            return reason;
        }
    }

    /**
     * One reason or action entry. Every field stays a string, flag-like ones such as
     * pictureRequired included, exactly as parseReturnReasons read it.
     */
    public static class ReturnReasonBean {
        public String propertyId;
        public String position;
        public String status;
        public String type;
        public String updateTotalAndInventory;
        public String pictureRequired;
        public String approvalRequired;
        public String scApprovalRequired;
        public String merchantApprovalRequired;
        public String customerMessage;
        public String property;
        public String imageCapturingRules;
        public String description;
        public String bucketId;
    }
}
