/*
 * Holds shipping charges together with the user and product context they belong to. It offers an
 * empty constructor and one that copies every field from a JSONObject through JsonUtils helpers.
 */
package com.fenvovel.bean.PDP;

import com.fenvovel.utils.JsonUtils;

import org.json.JSONObject;

public class ShippingChargeBean {

	/**
	 * Bean for Shipping Charge on PDP
	 */

	public int perProductShippingAmount, totalShippingAmount, shippingDeltaAmount ,perProductPrevShippingAmount;
	public String userPincode, userZone, userEmailId, userId, qty, productId, shippingDeltaType
	,shippingDiscountReason,changeInShipping, userSegment;
	
	public ShippingChargeBean(){

	}
	
	public ShippingChargeBean(JSONObject jsonObject) {
		// Keys mix snake_case (per_product_shipping_amt, user_segment, shipping_discount_reason)
		// and camelCase (perProductPrevShippingAmount, userPincode), and each must match the JSON
		// exactly. Int reads pass 0 and string reads pass an empty string as the third JsonUtils
		// argument.
		perProductShippingAmount = JsonUtils.getInt("per_product_shipping_amt",jsonObject, 0);
		totalShippingAmount = JsonUtils.getInt("total_shipping_amt", jsonObject, 0);
		shippingDeltaAmount = JsonUtils.getInt("shipping_delta_amount", jsonObject, 0);
		shippingDeltaType=JsonUtils.getString("shippingDeltaType",jsonObject,"");
		perProductPrevShippingAmount=JsonUtils.getInt("perProductPrevShippingAmount",jsonObject,0);
		changeInShipping=JsonUtils.getString("changeInShipping",jsonObject,"");
		productId=JsonUtils.getString("productId",jsonObject,"");
		// qty is read into a String field, not an int, so callers must parse it before doing
		// arithmetic.
		qty=JsonUtils.getString("qty",jsonObject,"");
		userPincode=JsonUtils.getString("userPincode",jsonObject,"");
		userZone=JsonUtils.getString("userZone",jsonObject,"");
		userId=JsonUtils.getString("userId",jsonObject,"");
		userEmailId=JsonUtils.getString("userEmailId",jsonObject,"");
		userSegment=JsonUtils.getString("user_segment",jsonObject,"");
		shippingDiscountReason=JsonUtils.getString("shipping_discount_reason",jsonObject,"");
		

	}
		

}
