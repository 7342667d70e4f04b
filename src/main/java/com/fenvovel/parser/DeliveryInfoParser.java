package com.fenvovel.parser;

import com.fenvovel.bean.PDP.DeliveryInfoBean;
import com.fenvovel.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads the "response" object of the pincode check (pin_api): pin_result_value (0 not
 * serviceable, 1 no shipment needed, 2 invalid pincode, 3 deliverable with COD, 4 deliverable
 * without COD), pin_result_text, f_date and s_date (first and last delivery date, shown as
 * received) and is_deal.
 */
public class DeliveryInfoParser {

    public DeliveryInfoBean parseDeliveryInfo(JSONObject response) {
        DeliveryInfoBean deliveryInfoBean = new DeliveryInfoBean();
        deliveryInfoBean.pinResultValue = JsonUtils.getInt("pin_result_value", response);
        deliveryInfoBean.pinResultText = JsonUtils.getString("pin_result_text", response);
        deliveryInfoBean.fDate = JsonUtils.getString("f_date", response);
        deliveryInfoBean.sDate = JsonUtils.getString("s_date", response);
        deliveryInfoBean.isDeal = JsonUtils.getBoolean("is_deal", response);
        return deliveryInfoBean;
    }
}
