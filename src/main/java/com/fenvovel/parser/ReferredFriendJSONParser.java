/*
 * Turns the referral cashback JSON into a ReferralFriendsBean: it reads the account totals from
 * the "response" object and builds one FriendsDetail per entry of its "cb_log_details" array. The
 * getFormattedTime helper rewrites the expiry and creation date strings before each detail is
 * built.
 */
package com.fenvovel.parser;

import com.fenvovel.bean.ReferralFriendsBean;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReferredFriendJSONParser {

    public ReferralFriendsBean getReferredFriendList(JSONObject rawData) {
        // Stays null, and is returned as null, when the payload has no "response" object.
        ReferralFriendsBean obj = null;
        final JSONObject data = JsonUtils.getJsonObject("response", rawData);
        if (data != null) {

            int totalCbBalance = JsonUtils.getInt("total_cb_balance", data);
            int totalCbUsed = JsonUtils.getInt("total_cb_used", data);
            final JSONArray cpLogDetails = JsonUtils.getJsonArray("cb_log_details", data);
            // The list starts empty so the bean always gets a list, even when "cb_log_details" is
            // missing or empty.
            List<ReferralFriendsBean.FriendsDetail> list = new ArrayList<>();
            if (cpLogDetails != null && cpLogDetails.length() > 0) {
                for (int i = 0; i < cpLogDetails.length(); i++) {
                    final JSONObject detailObj = JsonUtils.getJsonObject(i, cpLogDetails);
                    // Entries that are not JSON objects are skipped, so the list can be shorter
                    // than the array.
                    if (detailObj != null) {
                        String userId = JsonUtils.getString("user_id", detailObj);
                        String name = JsonUtils.getString("name", detailObj);
                        String gender = JsonUtils.getString("gender", detailObj);
                        String isCbPlus = JsonUtils.getString("is_cb_plus", detailObj);
                        int cbCredited = JsonUtils.getInt("cb_credited", detailObj);
                        int cbLeft = JsonUtils.getInt("cb_left", detailObj);
                        int cbUsed = JsonUtils.getInt("cb_used", detailObj);
                        String cbExpired = JsonUtils.getString("cb_expired", detailObj);
                        String cbExpireOn = JsonUtils.getString("cb_expire_on", detailObj);
                        // The raw date strings are passed through getFormattedTime, so the bean
                        // holds the reordered day-first form whenever the input matched.
                        cbExpireOn = getFormattedTime(cbExpireOn);
                        String cbCreateOn = JsonUtils.getString("cb_create_on", detailObj);
                        cbCreateOn = getFormattedTime(cbCreateOn);
                        int isCbExpired = JsonUtils.getInt("is_cb_expired", detailObj);
                        list.add(new ReferralFriendsBean.FriendsDetail(userId, name, gender, isCbPlus,
                                cbCredited, cbLeft, cbUsed, cbExpired, cbExpireOn, cbCreateOn, isCbExpired));
                    }
                }
            }
            obj = new ReferralFriendsBean(totalCbBalance, totalCbUsed, list);
        }
        return obj;
    }

    /**
     * Splits at the first space and then on "-", and when there are exactly three parts returns
     * them in reverse order: "A-B-C rest" becomes "C-B-A", and the part after the space is
     * dropped. A string without three dash-separated parts comes back unchanged.
     */
    private String getFormattedTime(String time) {
        try {
            String[] dateTimeParts = time.split(" ");
            if (dateTimeParts[0] != null) {
                String parts[] = dateTimeParts[0].split("-");
                if (parts.length == 3) {
                    return parts[2] + "-" + parts[1] + "-" + parts[0];
                }
            }
        } catch (Exception e) {
            // A null input makes split throw, which is logged here, and null is then returned as
            // is.
            Logger.log(e);
        }
        return time;
    }

}
