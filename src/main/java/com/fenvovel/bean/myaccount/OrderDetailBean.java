/*
 * Turns an order-detail JSON response and a separate shipping JSON object into public fields, then
 * derives display values such as formatted dates, a one-line shipping address and the status to
 * show. parseJSONData fills the fields top to bottom, and its last steps read values set earlier:
 * statusToShow depends on orderStatusName, returnStatus and refundInfo. parseRefundInfo converts
 * one refund object and serves both the single refund under key "0" and each entry of the newer
 * refund list. SAddress holds the shipping address, can be sent through a Parcel and prints itself
 * by mapping a state code to a state name. getOrderItemBean copies part of the parsed state into
 * an OrderItemBean.
 */
package com.fenvovel.bean.myaccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;
import com.fenvovel.utils.WordUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields with initial values keep them when parseJSONData does not assign them; for example
 * isNeftEligible, isCbToNeft, items and totalProductPrice are never set during parsing.
 */
public class OrderDetailBean {
    public String userId, companyId;
    public String orderId, parentOrderId;
    public boolean isParentOrder;
    public String returnId;
    public String total, discount, cluesBucksRedeemed, giftCardRedeemed, shippingCharge,
            giftWrapCharge, codFee, emiFee;
    /**
     * Read as an int from "payment_retry_eligibile" and not used elsewhere in this class.
     */
    public int                 paymentRetryEligibile;
    /**
     * Overwritten during parsing: true only when shippingData has a "0" entry.
     */
    public boolean             toShowShipping = true;
    public int                 items          = 0;
    public int                 cb, cbPlus;
    public String              placedDate;
    /**
     * Kept as the raw int from "allow_cancellation" and copied as-is into OrderItemBean.
     */
    public int                 isCancellationAllowed = 0;
    public String              cancellationText      = "";
    public boolean                    isReturnAllowed = false;
    public boolean                isOrderEditable = false;
    public boolean                isOrderTrackable = false;
    public String                 orderDeliveryDate;
    public String                   orderStatus, orderStatusName, orderStatusAdmin;
    public String                   newStatusName;
    /**
     * Chosen at the end of parseJSONData from the shipping, return and refund statuses.
     */
    public String statusToShow           = "";
    public String statusDescToShow       = "";
    public String paymentMethod, paymentId;
    public boolean                 isCodOrder          = false;
    public boolean               isCbToNeft      = false;
    public boolean               isNeftEligible     = true;
    public String statusDesc, statusMsg, firstName, lastName, phone;
    public boolean feedbackStatus = true;
    public int                                     subtotal;
    public String                                  email, shippingAddress, returnStatus, returnDate;
    public boolean                        isServicable = false;
    public long                   totalProductPrice = 0;
    public SAddress sAddress;
    public ReturnDetailBean.RefundInfo refundInfo;
    public List<ReturnDetailBean.RefundInfo> refundInfoList;

    /**
     * Stays 0, or its previous value, when "status_changed_date" is missing or not a whole number.
     */
    public long statusChangedDate;

    /**
     * Epoch seconds, multiplied by 1000 before being turned into a Date.
     */
    public long timestamp;

    public String carrierName = "", trackingNumber = "";
    /**
     * parseJSONData only appends, so each instance should be parsed once or products from earlier
     * calls remain.
     */
    public List<OrderProductBean> productItems = new ArrayList<>();
    public boolean hasReturnData      = false;
    public boolean hasRefundData      = false;
    public ArrayList<ReasonItem> reasonList = new ArrayList<ReasonItem>();

    public boolean toShowEddPdd = false;
    /**
     * A formatted date when pdd_edd.edd is a number, otherwise the raw "edd1" string.
     */
    public String edd;
    public boolean isECodEligible = false;
    public String eCodPaymentStatus = "",eCodPaymentUrl="";

    /**
     * Both arguments must be non-null because shippingData.has and response.has are called on them
     * directly. Returns this so the caller can chain the call.
     */
    public OrderDetailBean parseJSONData(JSONObject response, JSONObject shippingData) {
        paymentRetryEligibile = JsonUtils.getInt("payment_retry_eligibile", response);
        orderId = JsonUtils.getString("order_id", response, "0");
        total = JsonUtils.getString("total", response, "0");
        discount = JsonUtils.getString("discount", response, "0");
        cluesBucksRedeemed = JsonUtils.getString("cb_used", response, "0");
        cb = JsonUtils.getInt("cluesbucks", response);
        cbPlus = JsonUtils.getInt("cluesbucks_plus", response);
        giftCardRedeemed = JsonUtils.getString("gc_used", response, "0");
        shippingCharge = JsonUtils.getString("shipping_cost", response, "0");
        emiFee = JsonUtils.getString("emi_fee", response, "0");
        giftWrapCharge = JsonUtils.getString("gifting_charge", response, "0");
        codFee = JsonUtils.getString("cod_fee", response, "0");
        subtotal = JsonUtils.getInt("subtotal", response, 0);
        // Payment id "6" marks a cash-on-delivery order; the id is compared as a string, ignoring
        // case.
        isCodOrder = JsonUtils.getString("payment_id", response, "").equalsIgnoreCase("6") ? true :
            false;
        firstName = JsonUtils.getString("firstname", response, "");
        lastName = JsonUtils.getString("lastname", response, "");
        // Empty JSONObjects are passed as defaults at each level so the nested lookup still runs
        // when return_refund_data or its response object is absent.
        statusDesc = JsonUtils.getString("status_defination",
            JsonUtils.getJsonObject("response",
                JsonUtils.getJsonObject("return_refund_data", response, new JSONObject()),
                new JSONObject()), "");
        try {
            // If the value is not a whole number, timestamp keeps its previous value and
            // placedDate is not set. For example, 1500 becomes Date(1500000) before formatting.
            timestamp = Long.parseLong(JsonUtils.getString("timestamp", response, "0"));
            placedDate = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(timestamp * 1000));
        } catch (NumberFormatException e) {
            Logger.log(e);
        }

        JSONObject returnData =
            JsonUtils.getJsonObject("response",
                JsonUtils.getJsonObject("return_refund_data", response, new JSONObject()),
                new JSONObject());
        JSONArray returnDataArray = JsonUtils.getJsonArray("returns", returnData, new JSONArray());
        // Only the first return in the array is used; later returns are ignored.
        if (returnDataArray.length() > 0) {
            JSONObject returnObj = JsonUtils.getJsonObject(0, returnDataArray);

            returnId = JsonUtils.getString("return_id", returnObj, "");
            returnStatus =
                JsonUtils.getString("status_customer_facing", returnObj, "");
            // The timestamp may be fractional: "1500.5" becomes 1500500 ms. The default "0.0"
            // formats as the epoch start.
            String date = JsonUtils.getString("timestamp", returnObj, "0.0");
            returnDate = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date((long) (Double.parseDouble(date) * 1000)));
            hasReturnData = true;
        }

        // The older single-refund format stores the refund object under the key "0" inside
        // return_refund_data.response.
        if (returnData.has("0")) {
            hasRefundData = true;
            refundInfo =
                parseRefundInfo(JsonUtils.getJsonObject("0", returnData, new JSONObject()));
        }

        JSONObject newRefundData = JsonUtils.getJsonObject("new_refund_data", response, new JSONObject());
        // "error" defaults to 1, so a missing block or an error of 1 skips the list; any other
        // value, such as 0, builds refundInfoList from the "message" array and skips entries that
        // are not objects.
        if (JsonUtils.getInt("error", newRefundData, 1) != 1) {
            hasRefundData = true;
            refundInfoList = new ArrayList<>();
            JSONArray refundObject = JsonUtils.getJsonArray("message", newRefundData, new JSONArray());
            for(int i = 0; i< refundObject.length(); i++) {
                try {
                    ReturnDetailBean.RefundInfo info = parseRefundInfo(refundObject.getJSONObject(i));
                    refundInfoList.add(info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        orderDeliveryDate = JsonUtils.getString("order_delivery_date", response);
        isCancellationAllowed = JsonUtils.getInt("allow_cancellation", response, 0);
        // Only a flag of exactly 1 makes the order trackable.
        isOrderTrackable = JsonUtils.getInt("trackOrderFlag", response, 0) == 1 ? true : false;
        cancellationText = JsonUtils.getString("cancellation_text", response, "");
        String isReturnAllow = JsonUtils.getString("allow_return", response, "N").trim();
        // "Y" matches after trimming and ignoring case; any other value leaves isReturnAllowed at
        // its current value, false by default.
        if (isReturnAllow.equalsIgnoreCase("Y")) {
            this.isReturnAllowed = true;
        }
        JSONObject pmethod =
            JsonUtils.getJsonObject("payment_method", response, new JSONObject());
        paymentMethod = JsonUtils.getString("method", pmethod, "");
        // Some responses put the method name under "paymentMethod" instead of "method".
        if ("".equalsIgnoreCase(paymentMethod)) {
            paymentMethod = JsonUtils.getString("paymentMethod", pmethod, "");
        }
        paymentId = JsonUtils.getString("payment_id", pmethod, "");
        orderStatus = JsonUtils.getString("status", response, "");
        orderStatusName = JsonUtils.getString("order_status", shippingData, "");
        orderStatusAdmin = JsonUtils.getString("order_status_admin", shippingData, "");
        statusMsg = JsonUtils.getString("status_msg", shippingData, "");
        // A "0" entry in shippingData is taken as the shipment record. The top-level carrier_name
        // wins unless it is empty or the literal text "null", in which case "carrier" from the "0"
        // entry is used.
        if (shippingData.has("0")) {
            toShowShipping = true;

            carrierName = JsonUtils.getString("carrier_name", shippingData, "");
            JSONObject shipData = JsonUtils.getJsonObject("0", shippingData, new JSONObject());
            if ("".equalsIgnoreCase(carrierName) || "null".equalsIgnoreCase(carrierName)) {
                carrierName = JsonUtils.getString("carrier", shipData, "");
            }
            trackingNumber = JsonUtils.getString("tracking_number", shipData, "");
        } else {
            toShowShipping = false;
        }
        // A new SAddress is created on each call, so address fields from a previous parse are not
        // kept.
        sAddress = new SAddress();
        JSONObject userObj = JsonUtils.getJsonObject("user", response);
        // When there is no "user" object, the address and contact keys are read from the top level
        // of response.
        if (userObj == null) {
            userObj = response;
        }
        email = JsonUtils.getString("email", userObj, "");
        phone = JsonUtils.getString("s_phone", userObj, "");
        sAddress.sPhone = JsonUtils.getString("s_phone", userObj, "");
        try {
            // The default "" cannot be parsed, so a missing key lands in the catch and
            // statusChangedDate stays unchanged.
            statusChangedDate = Long.parseLong(JsonUtils.getString("status_changed_date", shippingData, ""));
        } catch (Exception e) {
            // left unchanged when missing or not numeric
        }

        sAddress.sAddFName = JsonUtils.getString("s_firstname", userObj, "");
        sAddress.sAddLName = JsonUtils.getString("s_lastname", userObj, "");
        String address = JsonUtils.getString("s_address", userObj, "");
        sAddress.sAddress1 = JsonUtils.getString("s_address", userObj, "");
        sAddress.sAddress2 = JsonUtils.getString("s_address_2", userObj, "");
        // Built as "addr1, addr2\ncity, state-zip", skipping blank address lines: with A1, A2, C,
        // S and Z it gives "A1, A2\nC, S-Z"; with A2 blank it gives "A1, C, S-Z".
        shippingAddress = "";
        if (!address.trim().isEmpty()) {
            shippingAddress = address + ", ";
        }
        String address2 = JsonUtils.getString("s_address_2", userObj, "");
        if (!address2.trim().isEmpty()) {
            shippingAddress = shippingAddress + address2 + "\n";
        }
        sAddress.sCity = JsonUtils.getString("s_city", userObj, "");
        sAddress.sState = JsonUtils.getString("s_state", userObj, "");
        shippingAddress += JsonUtils.getString("s_city", userObj, "") + ", ";
        shippingAddress +=
            JsonUtils.getString("s_state", userObj, "");
        shippingAddress +=
            "-" + JsonUtils.getString("s_zipcode", userObj, "");

        sAddress.zipCode = JsonUtils.getString("s_zipcode", userObj, "");
        try {
            // Products arrive as an object keyed by product id, as an array, or as an "items"
            // object; only the first form present is read. In the array form a bad entry stops the
            // loop at the outer catch and keeps items added before it; in the object forms a bad
            // entry is logged and skipped.
            if(response.has("products") && response.get("products") instanceof JSONObject) {
                JSONObject prodObject = JsonUtils.getJsonObject("products", response, new JSONObject());
                Iterator keyList = prodObject.keys();
                while (keyList.hasNext()) {
                    try {
                        String product_id = (String) keyList.next();
                        JSONObject pObj = prodObject.getJSONObject(product_id);
                        OrderProductBean opb = new OrderProductBean();
                        opb.parseOrderObject(pObj);
                        productItems.add(opb);
                    } catch (JSONException e) {
                        Logger.log(e);
                    }
                }
            } else if(response.has("products") && response.get("products") instanceof JSONArray){
                JSONArray prodObject = JsonUtils.getJsonArray("products", response, new JSONArray());
                for(int i = 0; i < prodObject.length(); i ++) {
                    OrderProductBean opb = new OrderProductBean();
                    opb.parseOrderObject(prodObject.getJSONObject(i));
                    productItems.add(opb);
                }
            } else if(response.has("items") &&
                    response.get("items") instanceof JSONObject) {

                JSONObject prodObject = JsonUtils.getJsonObject("items", response, new JSONObject());
                Iterator keyList = prodObject.keys();
                while (keyList.hasNext()) {
                    try {
                        String product_id = (String) keyList.next();
                        JSONObject pObj = prodObject.getJSONObject(product_id);
                        OrderProductBean opb = new OrderProductBean();
                        opb.parseOrderObject(pObj);
                        productItems.add(opb);
                    } catch (JSONException e) {
                        Logger.log(e);
                    }
                }
            }
        }catch (JSONException e){
            Logger.log(e);
        }

        JSONArray reasonArray =
            JsonUtils.getJsonArray("reasons", response, new JSONArray());
        // Each element of "reasons" becomes one ReasonItem holding its reason_id and reason text.
        for (int i = 0; i < reasonArray.length(); i++) {
            ReasonItem reasonItem = new ReasonItem();
            reasonItem.id = JsonUtils.getString("reason_id",
                JsonUtils.getJsonObject(i, reasonArray));
            reasonItem.reason = JsonUtils.getString("reason",
                JsonUtils.getJsonObject(i, reasonArray));
            this.reasonList.add(reasonItem);
        }

        eCodPaymentUrl = JsonUtils.getString("payment_url", response, "");
        eCodPaymentStatus = JsonUtils.getString("payment_status", response, "");
        isECodEligible = JsonUtils.getBoolean("is_ecod", response, false);
        // A paid e-COD order is no longer offered for payment, whatever "is_ecod" says.
        if (eCodPaymentStatus.equalsIgnoreCase("paid")) {
            isECodEligible = false;
        }
        isOrderEditable = JsonUtils.getInt("eligible_for_edit", response, 0) == 1 ? true : false;

        SimpleDateFormat sf = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
        // pdd_edd.edd is epoch seconds; if pdd_edd or edd is missing or not a long, the
        // JSONException falls back to the preformatted "edd1" string.
        try {
            edd = sf.format(new Date(response.getJSONObject("pdd_edd").getLong("edd") * 1000));
        } catch (JSONException e) {
            edd = JsonUtils.getString("edd1", JsonUtils.getJsonObject("pdd_edd", response));
        }

        // Precedence is refund status, then return status, then the shipping order status; each
        // later check overrides the earlier one when Utils.objectValidator accepts its value.
        statusToShow = orderStatusName;
        if (Utils.objectValidator(returnStatus)) {
            statusToShow = returnStatus;
        }
        if (Utils.objectValidator(refundInfo) && Utils.objectValidator(refundInfo.refundStatus)) {
            statusToShow = refundInfo.refundStatus;
        }

        // Feedback is treated as already given (true) unless the response says otherwise.
        feedbackStatus = JsonUtils.getBoolean("feedback_status", response, true);

        return this;
    }

    /**
     * String fields default to "" when absent. refundStatus falls back from "refund_status" to
     * "status", and partialRefund is true unless refund_mode is "Y".
     */
    private ReturnDetailBean.RefundInfo parseRefundInfo(JSONObject refObj) {
        ReturnDetailBean.RefundInfo refundInfo = new ReturnDetailBean.RefundInfo();
        refundInfo.refundId = JsonUtils.getString("refund_id", refObj, "");
        refundInfo.pgwRefund = JsonUtils.getString("pgw_refund", refObj, "");
        refundInfo.cbRefund = JsonUtils.getString("cb_refund", refObj, "");
        refundInfo.gcRefund = JsonUtils.getString("gc_refund", refObj, "");
        refundInfo.graceCb = JsonUtils.getString("grace_cb", refObj, "");
        refundInfo.otherRefund = JsonUtils.getString("other_refund", refObj, "");
        refundInfo.slaHours = JsonUtils.getString("sla_hours", refObj, "");
        refundInfo.totalRefund = JsonUtils.getString("total_refund", refObj, "");
        refundInfo.refundInitDate = JsonUtils.getString("refund_initiated_date", refObj, "");
        refundInfo.paymentMode = JsonUtils.getString("payment_mode", refObj, "");
        refundInfo.paymentId = JsonUtils.getString("payment_id", refObj, "");
        refundInfo.codRefundInCb = JsonUtils.getString("cod_refund_in_cb", refObj, "");
        refundInfo.fullRefundInCb = JsonUtils.getString("full_refund_in_cb", refObj, "");
        refundInfo.manualRefund = JsonUtils.getString("manual_refund", refObj, "");
        refundInfo.refundMode = JsonUtils.getString("refund_mode", refObj, "");
        refundInfo.UTR = JsonUtils.getString("UTR_number",refObj, "");
        refundInfo.statusCode = JsonUtils.getString("status_code",refObj, "");
        refundInfo.cbsToNeftEligible = JsonUtils.getBoolean("CbtoNeftEligibility",refObj, false);
        refundInfo.cbtoNeftEligibileAmount = JsonUtils.getInt("CbtoNeftEligibileAmount",refObj, 0);
        try {
            // expected_refund_date is read as yyyy-MM-dd and always shown as "EEE, dd MMM yyyy".
            // toShowExpected stays true until five days past that date; if the date cannot be
            // parsed, expectedRefundDate becomes "" and toShowExpected is left unset.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
            SimpleDateFormat sdfZ = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = sdfZ.parse(JsonUtils.getString("expected_refund_date", refObj, ""));
            // Five days in milliseconds: 60 * 60 * 24 * 5 * 1000 = 432000000.
            long aheadCreationTime = date.getTime() + (60 * 60 * 24 * 5 * 1000L);
            if (System.currentTimeMillis() > aheadCreationTime) {
                refundInfo.toShowExpected = false;
                refundInfo.expectedRefundDate = sdf.format(date);
            } else {
                refundInfo.toShowExpected = true;
                refundInfo.expectedRefundDate = sdf.format(date);
            }
        } catch (NumberFormatException | ParseException e) {
            refundInfo.expectedRefundDate = "";
        }

        try {
            // The value is first read as epoch seconds, then as "yyyy-MM-dd HH:mm:ss", and becomes
            // "" if both fail. A missing key defaults to "0" and so formats as the epoch start,
            // not as "".
            long refundProcessingDate = Long.parseLong(JsonUtils.getString("refund_processing_date", refObj, "0"));
            SimpleDateFormat sdfO = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
            refundInfo.refundProcessingDate = sdfO.format(new Date((refundProcessingDate * 1000l)));
        } catch (NumberFormatException e) {
            try {
                SimpleDateFormat sdfO = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                refundInfo.refundProcessingDate =
                    sdfO.format(sdf.parse(JsonUtils.getString("refund_processing_date", refObj, "")));
            } catch (NumberFormatException | ParseException e1) {
                refundInfo.refundProcessingDate = "";
            }
        }
        refundInfo.refundStatus = JsonUtils.getString("refund_status", refObj, "");
        if (refundInfo.refundStatus.equalsIgnoreCase("")) {
            refundInfo.refundStatus = JsonUtils.getString("status", refObj, "");
        }
        refundInfo.completeDate = JsonUtils.getString("completion_date", refObj, "");
        // Reads the same "refund_mode" key as refundMode above.
        refundInfo.partialRefund = !("Y".equalsIgnoreCase(JsonUtils.getString("refund_mode", refObj, "")));
        return refundInfo;
    }

    /**
     * Holds the shipping address separately from the combined shippingAddress string.
     */
    public static class SAddress implements Parcelable {

        /**
         * Reads the eight fields in exactly the order writeToParcel writes them; changing one
         * order without the other mixes up the fields.
         */
        protected SAddress(Parcel in) {
            sAddFName = in.readString();
            sAddLName = in.readString();
            zipCode = in.readString();
            sAddress1 = in.readString();
            sAddress2 = in.readString();
            sCity = in.readString();
            sPhone = in.readString();
            sState = in.readString();
        }

        public static final Creator<SAddress> CREATOR = new Creator<SAddress>() {
            @Override
            public SAddress createFromParcel(Parcel in) {
                return new SAddress(in);
            }

            @Override
            public SAddress[] newArray(int size) {
                return new SAddress[size];
            }
        };

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof SAddress)) {
                return false;
            }
            SAddress add = (SAddress) obj;
            return add.sAddFName.equalsIgnoreCase(sAddFName)
                && add.sAddLName.equalsIgnoreCase(sAddLName)
                && add.zipCode.equalsIgnoreCase(zipCode)
                && add.sAddress1.equalsIgnoreCase(sAddress1)
                && add.sAddress2.equalsIgnoreCase(sAddress2)
                && add.sCity.equalsIgnoreCase(sCity)
                && add.sPhone.equalsIgnoreCase(sPhone)
                && add.sState.equalsIgnoreCase(sState);
        }

        public SAddress() {

        }

        public String  sAddFName, sAddLName, zipCode, sAddress1, sAddress2, sCity, sPhone;
        public String sState;

        @Override
        public String toString() {
            String res = WordUtils.capitalize(sAddFName + " " + (Utils.objectValidator(sAddLName) ? sAddLName : "")) + "\n";
            res += Utils.objectValidator(sAddress1) ? sAddress1 + "\n" : "";
            res += Utils.objectValidator(sAddress2) ? sAddress2 + "\n" : "";
            res += Utils.objectValidator(sCity) ? sCity + ", " : "";
            res += Utils.objectValidator(zipCode) ? "Pincode - " + zipCode + "\n" : "\n";
            int pos = getStateCodePostion();
            // A state code not found in STATES_CODE adds nothing, so the label then ends with the
            // zip line.
            res += pos >= 0 ? Constants.STATES.get(pos) : "";
            return res;
        }

        /**
         * Linear search of STATES_CODE. The index is then used in Constants.STATES, so the two
         * lists must be aligned by position. Returns -1 when nothing matches, including when
         * sState is null.
         */
        private int getStateCodePostion() {
            for (int i = 0; i < Constants.STATES_CODE.size(); i++) {
                if (Constants.STATES_CODE.get(i).equalsIgnoreCase(sState)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sAddFName);
            dest.writeString(sAddLName);
            dest.writeString(zipCode);
            dest.writeString(sAddress1);
            dest.writeString(sAddress2);
            dest.writeString(sCity);
            dest.writeString(sPhone);
            dest.writeString(sState);
        }
    }

    /**
     * Copies a subset of the parsed fields. Only the single refundInfo is used; refundInfoList is
     * not carried over.
     */
    public OrderItemBean getOrderItemBean() {
        OrderItemBean orderBean = new OrderItemBean();

        orderBean.status = orderStatus;
        orderBean.statusName = orderStatusName;
        orderBean.orderId = orderId;
        orderBean.placedDate = placedDate;
        orderBean.timestamp = timestamp;
        orderBean.items = items;
        // The list is shared by reference, not copied. The cast holds because productItems starts
        // as an ArrayList and parsing only appends to it.
        orderBean.productItems = (ArrayList<OrderProductBean>) productItems;
        orderBean.total = total;
        orderBean.isCODOrder = isCodOrder;
        orderBean.subtotal = String.valueOf(subtotal);
        orderBean.returnId = returnId;
        orderBean.isReturnAllowed = isReturnAllowed;
        orderBean.isCancellationAllowed = isCancellationAllowed;
        orderBean.orderDeliveryDate = this.orderDeliveryDate;
        orderBean.hasReturnData = hasReturnData;
        orderBean.hasRefundData = hasRefundData;
        orderBean.returnStatus = returnStatus;
        orderBean.returnDate = returnDate;
        orderBean.eCodPaymentStatus = eCodPaymentStatus;
        orderBean.eCodPaymentUrl = eCodPaymentUrl;
        orderBean.isECodEligible = isECodEligible;
        orderBean.edd = edd;
        orderBean.isOrderEditable = isOrderEditable;
        orderBean.cancellationText = cancellationText;
        orderBean.isNeftEligible=isNeftEligible;
        orderBean.isCbToNeft=isCbToNeft;

        if (refundInfo != null) {
            orderBean.refundStatus = refundInfo.refundStatus;
            orderBean.refundProcessingDate = refundInfo.refundProcessingDate;
            orderBean.expectedRefundDate = refundInfo.expectedRefundDate;
            orderBean.refundStatus = refundInfo.refundStatus;
            orderBean.refundMode=refundInfo.refundMode;
        }else{
            orderBean.refundStatus = "";
            orderBean.refundProcessingDate = "";
        }

        return orderBean;
    }
}
