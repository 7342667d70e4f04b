/*
 * Carries one order notification parsed from a JSON object: order and payment state, the delivery
 * estimate, notification text, product display data, and colors and a target page for the view
 * that shows it. The constructor sets the target page to order details and the unpaid flag to
 * false. parseData then fills the fields from fixed JSON keys, passing empty strings or 0 as the
 * JsonUtils defaults, and derives the boolean flags from 0/1 integers.
 */
package com.fenvovel.bean;

import android.graphics.Color;

import com.fenvovel.utils.JsonUtils;

import org.json.JSONObject;

public class OrderNotificationBean {

    /**
     * Values for goToPage; only GOTO_ORDER_DETAILS is assigned within this class.
     */
    public static final int GOTO_ORDER_DETAILS = 0;
    public static final int GOTO_MY_ORDER = 1;
    public static final int GOTO_MY_RETURN = 2;
    public static final int GOTO_RETURN_DETAILS = 3;

    public String orderId;
    public String orderType;
    public String orderStatus;
    public String orderStatusCode;
    public String paymentId;
    public String paymentStatus;
    public String paymentUrl;
    public String email;
    public String edd;
    public String eddInTimeStamp;
    public boolean isEcodUnPaid;

    public String notificationText;
    public String productImage;
    public String productName;
    public String productUrl;
    public String productId;
    public int goToPage;

    public String ndrUrl;
    public int backgroundColor;

    public int strokeColor;
    public int textColor;
    public String titleText;


    public boolean toShowEdd;

    public boolean refundFlag;
    public String thumbnail;
    public String subTitle;

    public OrderNotificationBean() {
        goToPage = GOTO_ORDER_DETAILS;
        isEcodUnPaid = false;
    }

    /**
     * show_edd and refund_flag become true only for the integer 1, so 2 or the default 0 both give
     * false.
     */
    public void parseData(JSONObject object) {
        orderId = JsonUtils.getString("order_id", object, "");
        orderStatus = JsonUtils.getString("order_status", object, "");
        orderStatusCode = JsonUtils.getString("order_status_code", object, "");
        orderType = JsonUtils.getString("order_type", object, "");
        ndrUrl = JsonUtils.getString("ndr_url", object, "");
        paymentStatus = JsonUtils.getString("payment_status", object, "");
        paymentId = JsonUtils.getString("payment_id", object, "");
        paymentUrl = JsonUtils.getString("payment_url", object, "");
        toShowEdd = JsonUtils.getInt("show_edd", object, 0) == 1;

        eddInTimeStamp = JsonUtils.getString("edd_in_timestamp", object, "");
        edd = JsonUtils.getString("edd", object, "");

        refundFlag = JsonUtils.getInt("refund_flag", object, 0) == 1;

        // A payment status of "unpaid" in any letter case sends the view to order details and
        // marks the order unpaid. parseData never sets the flag back to false, so a true value
        // from an earlier call remains on a reused bean.
        if ("unpaid".equalsIgnoreCase(paymentStatus)) {
            goToPage = GOTO_ORDER_DETAILS;
            isEcodUnPaid = true;
        }
        notificationText = JsonUtils.getString("notification_text", object, "");

        // Product fields come from the nested "products" object, and productImage is taken from
        // that object's "thumbnail" key; this class's own thumbnail field is not set here.
        JSONObject productObject = JsonUtils.getJsonObject("products", object);
        productId = JsonUtils.getString("product_id", productObject, "");
        productImage = JsonUtils.getString("thumbnail", productObject, "");
        productName = JsonUtils.getString("product_name", productObject, "");
        productUrl = JsonUtils.getString("product_url", productObject, "");
        titleText = JsonUtils.getString("title", object, "");
        // Stroke and text colors are fixed values parsed from hex strings on each call, whatever
        // the JSON contains.
        strokeColor = Color.parseColor("#f1675b");
        textColor = Color.parseColor("#000000");
    }

}
