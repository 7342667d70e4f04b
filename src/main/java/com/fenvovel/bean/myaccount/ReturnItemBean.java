/*
 * Converts a JSON array of returned order items into ReturnItemBean records, one per element in
 * array order. Raw fields are copied as strings, Unix-second timestamps become display dates, and
 * "Y" link markers become booleans for cancelling a return or uploading courier tracking.
 */
package com.fenvovel.bean.myaccount;

import com.fenvovel.utils.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnItemBean {
    public String orderId;
    public String returnId;
    public String status;
    public String amount;
    public String itemId;
    public String qty;
    public String productId;
    public String productName;
    public String productImage;
    public String statusText;
    public long timestamp;
    public int dispatchFormEligible;
    public boolean isReturnCancellable = false;
    public boolean isUploadCourier = false;
    public String placedDate;
    public String returnDate;
    public String refundDate;
    public String action;

    /**
     * The array must be non-null. getJSONObject throws JSONException if any element is not an
     * object, so one bad element aborts the whole list.
     */
    public static List<ReturnItemBean> parseData(JSONArray _jsonArray) throws JSONException {
        List<ReturnItemBean> _returnList = new ArrayList<ReturnItemBean>();
        for (int i = 0; i < _jsonArray.length(); i++) {
            ReturnItemBean _returnItem = new ReturnItemBean();
            JSONObject _object = _jsonArray.getJSONObject(i);
            _returnItem.orderId = JsonUtils.getString("order_id", _object);
            _returnItem.returnId = JsonUtils.getString("return_id", _object);
            _returnItem.amount = JsonUtils.getString("item_price", _object);
            _returnItem.itemId = JsonUtils.getString("item_id", _object);
            _returnItem.qty = JsonUtils.getString("item_qty", _object);
            _returnItem.productId = JsonUtils.getString("product_id", _object);
            _returnItem.productName = JsonUtils.getString("product_name", _object);
            _returnItem.productImage = JsonUtils.getString("image_path", _object);
            // A missing order_date gives 0, which later formats as the epoch day instead of
            // leaving placedDate blank.
            _returnItem.timestamp = JsonUtils.getLong("order_date", _object, 0L);
            _returnItem.status = JsonUtils.getString("order_status", _object);
            _returnItem.dispatchFormEligible = JsonUtils.getInt("dispatch_form_eligible", _object, 0);
            long returnTimeStamp = JsonUtils.getLong("return_date", _object, 0L);
            long refundTimeStamp = JsonUtils.getLong("bank_refund_credit_date", _object, 0L);
            _returnItem.statusText = JsonUtils.getString("status_description", _object);
            // A new formatter is built for each item. The pattern gives an abbreviated weekday, a
            // two-digit day, an abbreviated month and a four-digit year, with English names, in
            // the default time zone.
            SimpleDateFormat timeFromat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
            // Timestamps are in seconds, so they are multiplied by 1000 for Date's milliseconds.
            // For example, 86400 becomes 86,400,000 ms, one day after the epoch. The
            // multiplication is done in long.
            _returnItem.placedDate = timeFromat.format(new Date(_returnItem.timestamp * 1000));
            _returnItem.returnDate = timeFromat.format(new Date(returnTimeStamp * 1000));
            // new Date(0).getTime() is 0, so refundDate is set only for a nonzero refund credit
            // date and otherwise stays null. returnDate, by contrast, is always formatted.
            if (new Date(0).getTime() != refundTimeStamp) {
                _returnItem.refundDate = timeFromat.format(new Date(refundTimeStamp * 1000));
            }
            // Only "Y", in any case, sets these flags. Absent or other values give false.
            _returnItem.isReturnCancellable = "Y".equalsIgnoreCase(JsonUtils.getString("cancel_return_link", _object));
            _returnItem.isUploadCourier = "Y".equalsIgnoreCase(JsonUtils.getString("upload_track_link", _object));
            _returnList.add(_returnItem);
        }
        return _returnList;
    }
}
