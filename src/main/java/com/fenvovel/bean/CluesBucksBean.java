/*
 * One CluesBucks ledger entry: action, amounts, ids, reason, timestamp, partial flag and expiry
 * date. The static parseData builds a list of these from a JSON array.
 */
package com.fenvovel.bean;

import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class CluesBucksBean {
	
	public String action,typeId,changeId,reason;
	public int amount,balance;
	public String refChangeId;
	public String orderPaymentHistory;
	public String name;
	public long timeStamp;
	public  boolean isPartial;

	public Date expireOn;

	/**
	 * JSONObject.getString throws JSONException when a key is missing, so one incomplete element
	 * aborts the whole parse with no partial list. The lookups for timestamp and expire_on sit
	 * inside try blocks that catch only NumberFormatException and ParseException, so a missing key
	 * there aborts the parse too. A non-numeric timestamp is only logged and leaves 0. An expiry
	 * that fails to parse leaves expireOn null.
	 */
	public static List<CluesBucksBean> parseData(JSONArray jsonArray) throws JSONException{
		List<CluesBucksBean> cluesBucksBeans = new ArrayList<CluesBucksBean>();
		for(int j =0 ; j<jsonArray.length(); j++){
			CluesBucksBean bucksBean = new CluesBucksBean();
			bucksBean.action = jsonArray.getJSONObject(j).getString("action");
			bucksBean.amount = Utils.parseInt(jsonArray.getJSONObject(j).getString("amount"));
			bucksBean.balance = Utils.parseInt(jsonArray.getJSONObject(j).getString("balance"));
			bucksBean.changeId = jsonArray.getJSONObject(j).getString("change_id");
			bucksBean.typeId = jsonArray.getJSONObject(j).getString("type_id");
			bucksBean.isPartial = JsonUtils.getBooleanFromString("is_partial",jsonArray.getJSONObject(j));
			try {
				bucksBean.timeStamp = Long.parseLong(jsonArray.getJSONObject(j).getString("timestamp"));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			bucksBean.reason = jsonArray.getJSONObject(j).getString("reason");
			// A fixed locale makes parsing independent of the device locale.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.UK);
			try {
				String expireOn = jsonArray.getJSONObject(j).getString("expire_on");
				if (Utils.objectValidator(expireOn)) {
					bucksBean.expireOn = dateFormat.parse(expireOn);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

			bucksBean.refChangeId = jsonArray.getJSONObject(j).getString("ref_change_id");
			bucksBean.orderPaymentHistory = jsonArray.getJSONObject(j).getString("order_payment_history");
			bucksBean.name = jsonArray.getJSONObject(j).getString("name");

			cluesBucksBeans.add(bucksBean);
		}
		return cluesBucksBeans;
		
	}
}
