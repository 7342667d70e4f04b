/*
 * Builds a retention offer snapshot from a JSON response through parse, the only public entry
 * point. parse fills balance details from cluesbuck_details, copies plain strings, turns
 * offer_meta_data into hero banners, maps offer codes to display text and icons, then builds one
 * SegmentConfig each for LC, LCG and DEFAULT. parseOffers writes straight into the bean and counts
 * recognised offers in offerDisplaySize before sizing the final arrays. An exception that reaches
 * parse makes it return null; the offer and banner helpers catch their own exceptions, so a
 * failure there leaves those parts unset while parse still returns the bean.
 */
package com.fenvovel.bean;

import android.content.Context;

import com.fenvovel.R;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RetentionBean {
    public String email;
    public String status;
    public String segment;
    public String objectId;
    public String objectType;
    public String objectValue;
    /**
     * offerString, icon and offerDetails are parallel arrays: index p holds the title, drawable id
     * and description of the same recognised offer. Once parseOffers finishes, each has
     * offerDisplaySize entries.
     */
    public String[] offerString;
    public int[] icon;
    public String[] offer;
    public String[] offerDetails;
    public CluesBucksBalanceDetails balanceDetails;
    public SegmentConfig configLc, configLcg, configDefault;
    /**
     * Counts recognised offer codes; parseOffers increments it and then sizes the arrays from it,
     * so it must start at 0.
     */
    public int offerDisplaySize = 0;
    public List<HeroBannerData> listData;

    /**
     * Maps each code case-insensitively to a title, an icon and a description in temporary arrays
     * as long as the input, marks unknown codes "na", then compacts the recognised ones into the
     * bean. Example: FREE_COD, UNKNOWN and CB_OFFER give slots [Zero COD, na, VIP],
     * offerDisplaySize 2, and final arrays holding the first and third.
     */
    private static void parseOffers(Context context, JSONArray offerArray, RetentionBean retentionBean) {
        try {
            int offerArraySize = offerArray.length();
            String[] offerString = new String[offerArraySize];

            String[] offerDescription = new String[offerArray.length()];

            int[] iconArray = new int[offerArray.length()];

            for (int i = 0; i < offerArray.length(); i++) {
                String offerStr = offerArray.getString(i);
                if ("FREE_SHIPPING_PREPAID".equalsIgnoreCase(offerStr)) {
                    offerString[i] = "Free Shipping on Prepaid Order";
                    iconArray[i] = R.drawable.myaccount_freeshipping;
                    offerDescription[i] = "You are now eligible for Free Shipping, applicable on selective products";

                    retentionBean.offerDisplaySize++;
                } else if ("DM_OFFER".equalsIgnoreCase(offerStr)) {
                    offerString[i] = "Personalized Discount";
                    iconArray[i] = R.drawable.ic_personalized_discount;
                    offerDescription[i] = "You are now eligible for special offer, applicable on selective products";
                    retentionBean.offerDisplaySize++;
                } else if ("FREE_COD".equalsIgnoreCase(offerStr)) {
                    iconArray[i] = R.drawable.myaccount_freecod;
                    offerString[i] = "Zero COD Processing Fee";
                    offerDescription[i] = "You are now eligible for Free COD Processing Fee, applicable on selective products";
                    retentionBean.offerDisplaySize++;
                } else if ("FREE_SHIPPING".equalsIgnoreCase(offerStr)) {
                    offerString[i] = "Free Shipping ";
                    iconArray[i] = R.drawable.myaccount_freeshipping;
                    offerDescription[i] = "You are now eligible for Free Shipping, applicable on selective products";
                    retentionBean.offerDisplaySize++;
                } else if ("CB_OFFER".equalsIgnoreCase(offerStr)) {

                    // The same CB_OFFER code gets gold or club text and icon, depending on
                    // CartUtils.isVipGoldSegment for this context.
                    if (CartUtils.isVipGoldSegment(context)) {
                        iconArray[i] = R.drawable.vip_gold;
                        offerString[i] = "VIP Gold Member";
                        offerDescription[i] = "Exclusive Offer!!! Get instant discount on every purchase";
                    } else {
                        iconArray[i] = R.drawable.vip_club;
                        offerString[i] = "VIP Club Member";
                        offerDescription[i] = "Congratulation!!! Get extra cashback on every purchase";
                    }
                    retentionBean.offerDisplaySize++;
                } else {
                    offerString[i] = "na";
                    iconArray[i] = 0;
                }
            }


            // Copy only the recognised offers, skipping the "na" entries
            int p = 0;
            // Sized from the count rather than the input length, so the recognised entries fill
            // these arrays with no gaps.
            retentionBean.offerString = new String[retentionBean.offerDisplaySize];
            retentionBean.icon = new int[retentionBean.offerDisplaySize];
            retentionBean.offerDetails = new String[retentionBean.offerDisplaySize];
            for (int i = 0; i < offerArraySize; i++) {
                if (!"na".equalsIgnoreCase(offerString[i])) {
                    retentionBean.offerString[p] = offerString[i];
                    retentionBean.offerDetails[p] = offerDescription[i];
                    retentionBean.icon[p] = iconArray[i];
                    p++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static RetentionBean parse(Context ctx, JSONObject json) {
        try {
            RetentionBean retentionBean = new RetentionBean();

            // cbDetailsObj is used twice: for the balance totals here, and as the root of the
            // possible segment configuration lookup below.
            JSONObject cbDetailsObj = JsonUtils.getJsonObject("cluesbuck_details", json);
            retentionBean.balanceDetails = parseCbBalance(cbDetailsObj);
            retentionBean.status = JsonUtils.getString("status", json, "");
            retentionBean.email = JsonUtils.getString("email", json, "");

            // segment is kept as the array's JSON text, or as an empty string when the key yields
            // no array.
            JSONArray segmentArray = JsonUtils.getJsonArray("segment", json);
            retentionBean.segment = segmentArray != null ? JsonUtils.getJsonArray("segment", json).toString() : "";


            retentionBean.objectId = JsonUtils.getString("object_id", json, "");
            retentionBean.objectType = JsonUtils.getString("object_type", json, "");
            retentionBean.objectValue = JsonUtils.getString("object_value", json, "");
            // offer_meta_data arrives as a string and is parsed into JSON inside
            // getHeroBannerData.
            retentionBean.listData = getHeroBannerData(JsonUtils.getString("offer_meta_data", json, ""));

            JSONArray offerArray = JsonUtils.getJsonArray("offer", json);
            parseOffers(ctx, offerArray, retentionBean);
            JSONObject userSegmentDetails = JsonUtils.getJsonObject("user_segment_details", json);
            // The possible configuration sits three levels down: cluesbuck_details, then
            // user_applicable_configurations, then possible_user_applicable_configurations.
            JSONObject possibleUserSegmentConfig = JsonUtils.getJsonObject("possible_user_applicable_configurations", JsonUtils.getJsonObject("user_applicable_configurations", cbDetailsObj));

            // The three segments go through the same routine with different keys, which must match
            // the server's spelling or its lower-case form.
            retentionBean.configLc = parseSegmentConfig(userSegmentDetails, possibleUserSegmentConfig, "LC");
            retentionBean.configLcg = parseSegmentConfig(userSegmentDetails, possibleUserSegmentConfig, "LCG");
            retentionBean.configDefault = parseSegmentConfig(userSegmentDetails, possibleUserSegmentConfig, "DEFAULT");
            return retentionBean;
        } catch (Exception e) {
            Logger.log(e);
        }


        return null;
    }

    /**
     * Combines two sources for one segment key. Percent and cap come from the possible
     * configuration; title, issuance percent, expiry and remaining order count come from the user
     * segment details. Each lookup tries the key as given and then in lower case, so LCG also
     * matches lcg.
     */
    private static SegmentConfig parseSegmentConfig(JSONObject userSegmentDetails, JSONObject possibleUserConfig, String key) {
        JSONObject possibleObj = JsonUtils.getJsonObject(key, possibleUserConfig);
        if (possibleObj == null) {
            possibleObj = JsonUtils.getJsonObject(key.toLowerCase(), possibleUserConfig);
        }

        SegmentConfig segmentConfig = new SegmentConfig();
        segmentConfig.percent = JsonUtils.getInt("percent", possibleObj);
        segmentConfig.maxCap = JsonUtils.getInt("max_cap", possibleObj);

        JSONObject obj = JsonUtils.getJsonObject(key, userSegmentDetails);
        if (obj == null) {
            obj = JsonUtils.getJsonObject(key.toLowerCase(), userSegmentDetails);
        }

        // Without user details for this key, the display fields keep Java defaults: null strings
        // and zero ints.
        if (obj != null) {
            segmentConfig.issuancePercent = JsonUtils.getInt("issuance_percent", obj);
            segmentConfig.title = JsonUtils.getString("myaccount_head_text", obj);
            // expire_on is converted from the pattern yyyy-MM-dd HH:mm:ss to the month-name form
            // MMMM dd, yyyy for display.
            segmentConfig.expireOn = Utils.formatDate(JsonUtils.getString("expire_on", obj), "yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy");
            segmentConfig.expireInDays = JsonUtils.getInt("expire_in_days", obj);
            segmentConfig.orderRemainingForLc = JsonUtils.getInt("order_remaining_for_LC", obj);
        }
        return segmentConfig;
    }

    /**
     * Reads the two balance totals and the user's applicable percent and cap from
     * cluesbuck_details; non_cb_plus_total goes to cb and cb_plus_total goes to cbPlus.
     */
    private static CluesBucksBalanceDetails parseCbBalance(JSONObject json) {
        CluesBucksBalanceDetails details = new CluesBucksBalanceDetails();
        details.cb = JsonUtils.getInt("non_cb_plus_total", json);
        details.cbPlus = JsonUtils.getInt("cb_plus_total", json);

        JSONObject userApplicableConfiguration = JsonUtils.getJsonObject("user_applicable_configurations", json);
        details.percent = JsonUtils.getInt("percent", userApplicableConfiguration);
        details.maxCb = JsonUtils.getInt("max_cap", userApplicableConfiguration);

        return details;

    }

    /**
     * Walks offer_meta_data through CB_OFFER and hero_home_banner, building one HeroBannerData per
     * valid entry. It never returns null: a failed check at any level leaves the list empty, and
     * an exception partway through keeps the entries already added.
     */
    private static List<HeroBannerData> getHeroBannerData(String offerMetaData) {
        List<HeroBannerData> bannerArrayList = new ArrayList<HeroBannerData>();
        try {
            if (Utils.objectValidator(offerMetaData)) {
                JSONObject offerObjects = new JSONObject(offerMetaData);
                if (Utils.objectValidator(offerObjects)) {
                    JSONObject offerData = JsonUtils.getJsonObject("CB_OFFER", offerObjects);
                    if (Utils.objectValidator(offerData)) {
                        JSONArray homeBannerArray = JsonUtils.getJsonArray("hero_home_banner", offerData);
                        if (Utils.objectValidator(homeBannerArray) && homeBannerArray.length() > 0) {
                            for (int i = 0; i < homeBannerArray.length(); i++) {

                                JSONObject responseObject = JsonUtils.getJsonObject(homeBannerArray, i);
                                if (Utils.objectValidator(responseObject)) {

                                    HeroBannerData bannerBean = new HeroBannerData();

                                    // Each field is copied only when its key is present, so absent
                                    // keys leave null strings and a position of 0.
                                    if (responseObject.has("object_type")) {
                                        bannerBean.objectType = JsonUtils.getString("object_type", responseObject);
                                    }

                                    if (responseObject.has("object_value")) {
                                        bannerBean.objectValue = JsonUtils.getString("object_value", responseObject);
                                    }

                                    if (responseObject.has("pos")) {
                                        bannerBean.position = JsonUtils.getInt("pos", responseObject);
                                    }

                                    if (responseObject.has("object_id")) {
                                        bannerBean.objectId = JsonUtils.getString("object_id", responseObject);
                                    }

                                    if (responseObject.has("img_url")) {
                                        bannerBean.imageUrl = JsonUtils.getString("img_url", responseObject);
                                    }

                                    bannerArrayList.add(bannerBean);

                                }

                            }

                        }
                    }

                }

            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return bannerArrayList;

    }

    /**
     * One hero banner entry; position comes from pos and imageUrl from img_url.
     */
    public static class HeroBannerData {

        public String objectType;
        public String objectValue;
        public int position;
        public String objectId;
        public String imageUrl;


    }

}
