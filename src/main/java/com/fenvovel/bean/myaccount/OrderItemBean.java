/*
 * Turns two parallel JSON arrays, one of orders and one holding each order's products, into a list
 * of order beans. Each bean carries formatted dates, a status label with colours, return and
 * refund details, payment flags and its products. parseData fills each bean in one pass, and later
 * blocks override earlier ones: a first return replaces the delivery date and label, refund data
 * replaces the label again, and the colours follow from the final label. The Parcel constructor
 * and writeToParcel must handle the same fields in the same order. getOrderStatus is a separate
 * membership test on a fixed set of status codes.
 */
package com.fenvovel.bean.myaccount;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One order as shown in the account screens, filled by parseData or rebuilt from a Parcel.
 */
public class OrderItemBean implements Parcelable {
    public String orderId;
    public String placedDate;
    /**
     * Order time in seconds; it stays 0 when the JSON value is missing or not numeric.
     */
    public long timestamp;
    /**
     * Count of products, raised by one for each product key in parseData, so it matches
     * productItems.size() after parsing.
     */
    public int items = 0;
    public String status;
    public String statusName;
    public ArrayList<OrderProductBean> productItems = new ArrayList<>();
    public String returnId = "";
    public String total;
    public String subtotal;
    public boolean isReturnAllowed = false;
    /**
     * Raw allow_cancellation value, kept as an int and not reduced to a boolean like the other
     * flags.
     */
    public int isCancellationAllowed = 0;
    public String orderDeliveryDate;
    public String cancellationText = "";
    public boolean toShowEddPdd = false;
    public boolean hasReturnData = false;
    public boolean hasRefundData = false;
    public String edd;
    public String returnStatus;
    public String returnDate;
    public String refundStatus;
    public String refundProcessingDate;
    public String expectedRefundDate;
    public String refundMode;
    /**
     * Colour ints from Color.parseColor, picked from statusName at the end of parseData.
     */
    public int strokeColor, textColor, backgroundColor;
    public boolean isECodEligible = false;
    public String eCodPaymentStatus = "";
    public String eCodPaymentUrl = "";
    public boolean isOrderEditable = false;
    public boolean isCbToNeft = false;
    public boolean isNeftEligible = false;
    public boolean isOrderTrackable = false;
    public boolean isCODOrder = false;
    public boolean toShowExpected;
    public boolean feedbackStatus = true;
    public boolean flagForQrCode = false;
    public int wholeSaleFlag;
    public int retryPayment;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read onto the wrong value.
     */
    protected OrderItemBean(Parcel in) {
        orderId = in.readString();
        placedDate = in.readString();
        timestamp = in.readLong();
        items = in.readInt();
        status = in.readString();
        statusName = in.readString();
        // Rebuilds the product list through OrderProductBean.CREATOR, matching writeTypedList on
        // the write side.
        productItems = in.createTypedArrayList(OrderProductBean.CREATOR);
        total = in.readString();
        subtotal = in.readString();
        returnId = in.readString();
        isReturnAllowed = in.readByte() != 0;
        isCancellationAllowed = in.readInt();
        orderDeliveryDate = in.readString();
        cancellationText = in.readString();
        toShowEddPdd = in.readByte() != 0;
        hasReturnData = in.readByte() != 0;
        edd = in.readString();
        hasRefundData = in.readByte() != 0;
        returnStatus = in.readString();
        returnDate = in.readString();
        refundStatus = in.readString();
        refundProcessingDate = in.readString();
        expectedRefundDate = in.readString();
        refundMode = in.readString();
        // Colours are read background, stroke, text, the same order writeToParcel uses, not their
        // declaration order.
        backgroundColor = in.readInt();
        strokeColor = in.readInt();
        textColor = in.readInt();
        isECodEligible = in.readByte() != 0;
        eCodPaymentStatus = in.readString();
        eCodPaymentUrl = in.readString();
        isOrderEditable = in.readByte() != 0;
        isCbToNeft = in.readByte() != 0;
        isNeftEligible = in.readByte() != 0;
        isOrderTrackable = in.readByte() != 0;
        isCODOrder = in.readByte() != 0;
        toShowExpected = in.readByte() != 0;
        feedbackStatus = in.readByte() !=0;
        flagForQrCode = in.readByte() != 0;
        wholeSaleFlag = in.readInt();
        retryPayment = in.readInt();
    }
    /**
     * Empty constructor used by parseData, which then sets each field itself.
     */
    public OrderItemBean(){

    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(placedDate);
        dest.writeLong(timestamp);
        dest.writeInt(items);
        dest.writeString(status);
        dest.writeString(statusName);
        dest.writeTypedList(productItems);
        dest.writeString(total);
        dest.writeString(subtotal);
        dest.writeString(returnId);
        dest.writeByte((byte) (isReturnAllowed ? 1 : 0));
        dest.writeInt(isCancellationAllowed);
        dest.writeString(orderDeliveryDate);
        dest.writeString(cancellationText);
        dest.writeByte((byte) (toShowEddPdd ? 1 : 0));
        dest.writeByte((byte) (hasReturnData ? 1 : 0));
        dest.writeString(edd);
        dest.writeByte((byte) (hasRefundData ? 1 : 0));
        dest.writeString(returnStatus);
        dest.writeString(returnDate);
        dest.writeString(refundStatus);
        dest.writeString(refundProcessingDate);
        dest.writeString(expectedRefundDate);
        dest.writeString(refundMode);
        dest.writeInt(backgroundColor);
        dest.writeInt(strokeColor);
        dest.writeInt(textColor);
        dest.writeByte((byte) (isECodEligible ? 1 : 0));
        dest.writeString(eCodPaymentStatus);
        dest.writeString(eCodPaymentUrl);
        dest.writeByte((byte) (isOrderEditable ? 1 : 0));
        dest.writeByte((byte) (isCbToNeft ? 1 : 0));
        dest.writeByte((byte) (isNeftEligible ? 1 : 0));
        dest.writeByte((byte) (isOrderTrackable ? 1 : 0));
        dest.writeByte((byte) (isCODOrder ? 1 : 0));
        dest.writeByte((byte) (toShowExpected ? 1 : 0));
        dest.writeByte((byte) (feedbackStatus ? 1 : 0));
        dest.writeByte((byte) (flagForQrCode ? 1 : 0));
        dest.writeInt(wholeSaleFlag);
        dest.writeInt(retryPayment);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Lets Parcel and Intent extras rebuild beans and arrays of beans through the Parcel
     * constructor.
     */
    public static final Creator<OrderItemBean> CREATOR = new Creator<OrderItemBean>() {
        @Override
        public OrderItemBean createFromParcel(Parcel in) {
            return new OrderItemBean(in);
        }

        @Override
        public OrderItemBean[] newArray(int size) {
            return new OrderItemBean[size];
        }
    };

    /**
     * Entry i of productArray must hold the products of entry i of orderArray; if productArray is
     * shorter, getJSONObject(i) throws JSONException and the whole call fails with no partial
     * list.
     */
    public static List<OrderItemBean> parseData(JSONArray orderArray, final JSONArray productArray) throws JSONException {
        List<OrderItemBean> orderBeans = new ArrayList<>();
        for (int i = 0; i < orderArray.length(); i++) {
            OrderItemBean holder = new OrderItemBean();
            JSONObject jsonObject = JsonUtils.getJsonObject(i, orderArray);
            holder.orderId = JsonUtils.getString("order_id", jsonObject, "");
            try {
                // On a bad timestamp the value stays 0, so placedDate below becomes the epoch day
                // in the device's time zone.
                holder.timestamp = Long.parseLong(JsonUtils.getString("timestamp", jsonObject, ""));
            } catch (NumberFormatException e) {
               Logger.log(e);
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
            // Seconds are multiplied by 1000 because Date takes milliseconds; the product is
            // computed as a long, so it does not overflow int.
            holder.placedDate = simpleDateFormat.format(new Date(holder.timestamp * 1000L));
            holder.status = JsonUtils.getString("status", jsonObject, "");
            holder.statusName = JsonUtils.getString("status_name", jsonObject, "");
            // White background by default; only the Cash On branch and the return/refund block
            // below change it.
            holder.backgroundColor = Color.parseColor("#ffffff");
            holder.total = JsonUtils.getString("total", jsonObject, "");
            holder.subtotal = JsonUtils.getString("subtotal", jsonObject, "");
            holder.isCancellationAllowed = JsonUtils.getInt("allow_cancellation", jsonObject, 0);
            holder.orderDeliveryDate = JsonUtils.getString("order_delivery_date", jsonObject);
            holder.wholeSaleFlag = JsonUtils.getInt("wholeSaleFlag", jsonObject, 0);
            holder.isOrderEditable = JsonUtils.getInt("eligible_for_edit", jsonObject, 0) == 1;
            holder.isOrderTrackable = JsonUtils.getInt("trackOrderFlag", jsonObject, 0) == 1;
            holder.cancellationText = JsonUtils.getString("cancellation_text", jsonObject, "");
            // Any nonzero to_show_edd_pdd turns the flag on.
            holder.toShowEddPdd = JsonUtils.getInt("to_show_edd_pdd", jsonObject, 0) == 0 ? false : true;

            holder.isECodEligible = JsonUtils.getBoolean("is_ecod", jsonObject, false);
            holder.eCodPaymentStatus = JsonUtils.getString("payment_status", jsonObject, "");

            holder.flagForQrCode = JsonUtils.getBoolean("flagForQrCode", jsonObject,false);
            Logger.d("Test1234","Order id"+holder.orderId+" flag = "+ holder.flagForQrCode);

            holder.eCodPaymentUrl = JsonUtils.getString("payment_url", jsonObject, "");
            // isCODOrder is set only when payment_id is the string "6", compared ignoring case.
            holder.isCODOrder = JsonUtils.getString("payment_id", jsonObject, "").equalsIgnoreCase("6");

            // An order already marked paid is never offered e-COD payment, whatever is_ecod said.
            if (holder.eCodPaymentStatus.equalsIgnoreCase("paid")) {
                holder.isECodEligible = false;
            }

            // Uses pdd_edd.edd as seconds when it is present and numeric; otherwise the raw edd1
            // string is used as is, without date formatting.
            try {
                JSONObject edd = JsonUtils.getJsonObject("pdd_edd", jsonObject, new JSONObject());
                holder.edd = simpleDateFormat.format(new Date(edd.getLong("edd") * 1000L));
            } catch (JSONException | NumberFormatException jex) {
                holder.edd = JsonUtils.getString("edd1", JsonUtils.getJsonObject("pdd_edd", JsonUtils.getJsonObject(i, orderArray)));
            }

            // The nested return_refund_data.response object; missing levels fall back to empty
            // objects, so the lookups below find nothing rather than throwing.
            JSONObject returnRefundData = JsonUtils.getJsonObject("response", JsonUtils.getJsonObject("return_refund_data", jsonObject, new JSONObject()), new JSONObject());

            JSONArray returns = JsonUtils.getJsonArray("returns", returnRefundData, new JSONArray());


            // Only the first return is read, and it replaces edd with the return time and
            // statusName with the customer-facing return status. Only NumberFormatException is
            // caught here, so a missing key in that return throws JSONException out of parseData.
            try {
                if (returns.length() > 0) {
                    holder.edd = simpleDateFormat.format(new Date(Long.parseLong(returns.getJSONObject(0).getString("timestamp")) * 1000L));
                    holder.hasReturnData = true;
                    holder.returnStatus = returns.getJSONObject(0).getString("status_customer_facing");
                    holder.statusName = holder.returnStatus;
                    holder.returnId = returns.getJSONObject(0).getString("return_id");
                }
            } catch (NumberFormatException nex) {
                Logger.log(nex);
            }
            // Refund details under key "0" count only when total_refund parses to more than zero;
            // a missing value defaults to "0.0" and skips the block.
            if (returnRefundData.has("0") && Utils.parseFloat(JsonUtils.getString("total_refund", JsonUtils.getJsonObject("0", returnRefundData, new JSONObject()), "0.0")) > 0) {
                holder.refundStatus = JsonUtils.getString("refund_status", JsonUtils.getJsonObject("0", returnRefundData, new JSONObject()), "");
                holder.refundMode = JsonUtils.getString("refund_mode", JsonUtils.getJsonObject("0", returnRefundData, new JSONObject()), "");
                holder.statusName = holder.refundStatus;
                JsonUtils.getString("refund_processing_date", JsonUtils.getJsonObject("0", returnRefundData, new JSONObject()), "");
                holder.hasRefundData = true;
                try {
                    // A missing or non-numeric refund_processing_date leaves refundProcessingDate
                    // empty instead of failing the order.
                    holder.refundProcessingDate = Utils.getDate(Long.parseLong(JsonUtils.getString("refund_processing_date", JsonUtils.getJsonObject("0", returnRefundData, new JSONObject()), "")));
                } catch (NumberFormatException nx) {
                    holder.refundProcessingDate = "";
                }

            }
            JSONObject newRefundData = JsonUtils.getJsonObject("new_refund_data", jsonObject, new JSONObject());
            // error defaults to 1, so this block runs only when new_refund_data exists and reports
            // an error value other than 1.
            if (JsonUtils.getInt("error", newRefundData, 1) != 1) {
                // Read outside the try below, so a missing message key throws JSONException out of
                // parseData.
                Object messageObj = newRefundData.get("message");
                // Saved so that a failed refund parse can restore the label set by earlier blocks.
                String previousStatusName = holder.statusName;
                try {
                    JSONObject refundObj;
                    // message may be a single object, turned into an array first, or already an
                    // array; in both cases only its first entry is used.
                    if (messageObj instanceof JSONObject)
                        refundObj = JsonUtils.convertIntoJsonArray((JSONObject) messageObj).getJSONObject(0);
                    else
                        refundObj = JsonUtils.getJsonArray("message", newRefundData, new JSONArray()).getJSONObject(0);
                    holder.refundStatus = JsonUtils.getString("status", refundObj, "");
                    holder.statusName = JsonUtils.getString("status", refundObj, "");
                    holder.refundMode = JsonUtils.getString("refund_mode", refundObj, "");
                    try {
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        // Example of the window: six days are 6 × 24 × 3600 × 1000 = 518400000 ms,
                        // added to the expected date's midnight in the device's time zone before
                        // comparing with now.
                        Date expectedDate = simpleDateFormat1.parse(JsonUtils.getString("expected_refund_date", refundObj, ""));
                        // expected date is shown only until six days after it has passed
                        if (System.currentTimeMillis() > (expectedDate.getTime() + 518400000L)) {
                            holder.toShowExpected = false;
                            holder.expectedRefundDate = simpleDateFormat.format(expectedDate);
                        } else {
                            holder.toShowExpected = true;
                            holder.expectedRefundDate = simpleDateFormat.format(expectedDate);
                        }
                    } catch (NumberFormatException | ParseException ignored) {
                        // An empty or malformed date gives a ParseException and an empty
                        // expectedRefundDate; toShowExpected then keeps its last value.
                        holder.expectedRefundDate = "";
                    }
                    try {
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        // The server sends date and time, but only the day is kept, in the same
                        // format as placedDate.
                        Date processingDate = simpleDateFormat1.parse(JsonUtils.getString("refund_processing_date", refundObj, ""));
                        holder.refundProcessingDate = simpleDateFormat.format(processingDate);
                    } catch (NumberFormatException | ParseException ignored) {
                        holder.refundProcessingDate = "";
                    }
                    // Set last, so hasRefundData becomes true here only when both dates were
                    // handled.
                    holder.hasRefundData = true;
                } catch (Exception e) {
                    // Any other failure, such as an empty message array, undoes the refund status
                    // and label; refundMode may already hold the new value.
                    Logger.log(e);
                    holder.refundStatus = "";
                    holder.statusName = previousStatusName;
                }
            }

            // The first matching branch wins. Only "Cash On" and "success" ignore case, so "Order
            // Confirmed" takes the second branch, "Shipped" the third, "Delivered" the fourth, and
            // a label with none of the words takes the last.
            if (holder.statusName.toLowerCase().contains("Cash On".toLowerCase())) {
                holder.textColor = holder.strokeColor = Color.parseColor("#0c93f3");
                holder.backgroundColor = Color.parseColor("#E9F6FE");
            } else if (holder.statusName.contains("Confirm") ||holder.statusName.toLowerCase().contains("success")) {
                holder.textColor = holder.strokeColor = Color.parseColor("#0c93f3");
            } else if (holder.statusName.contains("Process") || holder.statusName.contains("Ship") ||holder.statusName.contains("transfer")) {
                holder.textColor = holder.strokeColor = Color.parseColor("#FF9900");
            } else if (holder.statusName.contains("Complete") || holder.statusName.contains("Deliver") ||holder.statusName.contains("Transit")) {
                holder.textColor = holder.strokeColor = Color.parseColor("#53c358");
            } else {
                holder.strokeColor = Color.parseColor("#f1675b");
                holder.textColor = Color.parseColor("#f1675b");
            }

            // Any return or refund overrides all three colours chosen above, whatever the label.
            if (holder.hasRefundData || holder.hasReturnData) {
                holder.strokeColor = Color.parseColor("#dedede");
                holder.backgroundColor = Color.parseColor("#f9fbe7");
                holder.textColor = Color.parseColor("#777777");
            }

            // Returns are allowed only for "Y", ignoring case and surrounding spaces; any other
            // value leaves the default false.
            if (JsonUtils.getString("allow_return", jsonObject, "").trim().equalsIgnoreCase("Y")) {
                holder.isReturnAllowed = true;
            }

            // Unlike the other int reads, no default is passed here.
            holder.retryPayment = JsonUtils.getInt("payment_retry_eligibile",jsonObject);
            holder.feedbackStatus = JsonUtils.getBoolean("feedback_status",jsonObject, true);


            // Each key of the product object names one product; its value is parsed into a bean
            // and the keys themselves are discarded.
            Iterator<String> iterator = productArray.getJSONObject(i).keys();

            // The list is fresh for a new bean, so clearing only ensures items and productItems
            // start in step.
            holder.productItems.clear();
            while (iterator.hasNext()) {
                String key = iterator.next();
                OrderProductBean productBean = parseProductBean(productArray.getJSONObject(i).getJSONObject(key));
                holder.productItems.add(productBean);
                holder.items += 1;
            }

            orderBeans.add(holder);
        }
        return orderBeans;
    }
    /**
     * Maps one product JSON object to an OrderProductBean, with missing strings defaulting to "".
     */
    private static OrderProductBean parseProductBean(JSONObject jsonObject){
        OrderProductBean productBean = new OrderProductBean();
        productBean.productId=JsonUtils.getString("product_id",jsonObject,"");
        productBean.itemId=JsonUtils.getString("item_id",jsonObject,"");
        productBean.productName=JsonUtils.getString("product_name",jsonObject,"");
        productBean.productImage=JsonUtils.getString("image_path",jsonObject,"");
        // Falls back to product_image_path when image_path is absent or only spaces.
        if (productBean.productImage==null || "".equalsIgnoreCase(productBean.productImage.trim())){
            productBean.productImage= JsonUtils.getString("product_image_path",jsonObject,"");
        }
        productBean.price=JsonUtils.getString("display_subtotal",jsonObject,"");
        productBean.amount=JsonUtils.getString("amount",jsonObject,"");
        // company_id and base_price sit inside the nested extra object; a missing extra yields
        // empty strings.
        productBean.companyId=JsonUtils.getString("company_id",JsonUtils.getJsonObject("extra",jsonObject,new JSONObject()),"");
        productBean.basePrice=JsonUtils.getString("base_price",JsonUtils.getJsonObject("extra",jsonObject,new JSONObject()),"");
        productBean.listPrice=JsonUtils.getString("list_price",jsonObject,"");

        productBean.sellingPrice=JsonUtils.getString("selling_price",jsonObject,"");
        productBean.expectedDelivery=JsonUtils.getString("ship_time",jsonObject,"");
        productBean.cartId = JsonUtils.getString("cart_id", jsonObject, "");

        // variantTxt joins the first option's name and variant with a dash, e.g. "Size" and "XL"
        // give "Size-XL". Any failure is swallowed, so variantTxt stays unset.
        try {
            JSONArray jsonArray = JsonUtils.getJsonArray("product_options", jsonObject);
            JSONObject jsonObject1=JsonUtils.getJsonObject(jsonArray,0);
            if (jsonObject1!=null){
                productBean.variantTxt=  JsonUtils.getString("option_name", jsonObject1)+"-"+
                                JsonUtils.getString("variant_name", jsonObject1);
            }
        } catch (Exception e) {
        }

        return productBean;
    }

    /**
     * Returns true only when orderStatus is one of the listed codes. HashSet.add returns false for
     * an element already present, so a listed code gives isVisible false and a true result. An
     * unlisted value, null included, is added and removed again, giving false.
     */
    public static boolean getOrderStatus(String orderStatus) {
        Set<String> uniqueStrings = new HashSet<>();

        uniqueStrings.add("82");
        uniqueStrings.add("105");
        uniqueStrings.add("133");
        uniqueStrings.add("134");
        uniqueStrings.add("135");
        uniqueStrings.add("136");
        uniqueStrings.add("137");
        uniqueStrings.add("A");
        // A fresh set is built on each call, so the add and remove leave no state behind.
        boolean isVisible = uniqueStrings.add(orderStatus);
        if (isVisible) {
            uniqueStrings.remove(orderStatus);
        }
        return !isVisible;
    }
}
