/*
 * Builds one MerchantInfoBean from the response object of a seller reply. Top-level values are
 * copied onto the bean first. Each of the three nested objects is then read into its own
 * inner-class instance and attached only after every one of its keys has been read. No status is
 * checked here, so the caller passes the response object it already extracted.
 */
package com.fenvovel.parser;

import com.fenvovel.bean.PDP.MerchantInfoBean;
import com.fenvovel.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads the "response" object of MERCHANT_INFO (the seller block of the PDP): merchant_rating,
 * merchant_total_reviews, merchant_auth_dealer_info, merchant_lat_long, the flags
 * is_neighborhood_merchant, is_neighborhood_product, is_international_merchant, and the objects
 * vendor_info, state and detail_rating. A missing object leaves its field null.
 */
public class MerchantInfoParser {

    public MerchantInfoBean parseMerchantInfo(JSONObject response) {
        MerchantInfoBean bean = new MerchantInfoBean();
        bean.merchantRating = JsonUtils.getString("merchant_rating", response);
        // The rating is kept as the server's text, while the review count is read as an int.
        bean.merchantTotalReviews = JsonUtils.getInt("merchant_total_reviews", response);
        bean.merchantAuthDealerInfo = JsonUtils.getString("merchant_auth_dealer_info", response);
        bean.merchantLatLong = JsonUtils.getString("merchant_lat_long", response);
        bean.isNeighborhoodMerchant = JsonUtils.getBoolean("is_neighborhood_merchant", response);
        bean.isNeighborhoodProduct = JsonUtils.getBoolean("is_neighborhood_product", response);
        bean.isInternationalMerchant = JsonUtils.getBoolean("is_international_merchant", response);

        JSONObject vendorObject = JsonUtils.getJsonObject("vendor_info", response);
        if (vendorObject != null) {
            // VendorInfo, State and DetailRating are inner (non-static) classes, so each is
            // created through the bean it will hang from, with bean.new.
            MerchantInfoBean.VendorInfo vendorInfo = bean.new VendorInfo();
            vendorInfo.companyId = JsonUtils.getString("company_id", vendorObject);
            vendorInfo.companyName = JsonUtils.getString("company_name", vendorObject);
            vendorInfo.seoName = JsonUtils.getString("seo_name", vendorObject);
            vendorInfo.iconUrl = JsonUtils.getString("icon_url", vendorObject);
            vendorInfo.isTrmMerchant = JsonUtils.getBoolean("is_trm_merchant", vendorObject);
            // hb_enabled is read as an int, while the other vendor flag, is_trm_merchant, is read
            // as a boolean.
            vendorInfo.hbEnabled = JsonUtils.getInt("hb_enabled", vendorObject);
            vendorInfo.hbId = JsonUtils.getString("hb_id", vendorObject);
            // Assigned last, so bean.vendorInfo stays null until every vendor key has been read.
            bean.vendorInfo = vendorInfo;
        }

        JSONObject stateObject = JsonUtils.getJsonObject("state", response);
        if (stateObject != null) {
            MerchantInfoBean.State state = bean.new State();
            state.stateId = JsonUtils.getString("state_id", stateObject);
            state.stateShortForm = JsonUtils.getString("state_short_form", stateObject);
            state.merchantState = JsonUtils.getString("merchant_state", stateObject);
            state.merchantCity = JsonUtils.getString("merchant_city", stateObject);
            bean.state = state;
        }

        JSONObject ratingObject = JsonUtils.getJsonObject("detail_rating", response);
        if (ratingObject != null) {
            MerchantInfoBean.DetailRating detailRating = bean.new DetailRating();
            detailRating.positiveRating = JsonUtils.getInt("positive_rating", ratingObject);
            detailRating.neutralRating = JsonUtils.getInt("neutral_rating", ratingObject);
            detailRating.negativeRating = JsonUtils.getInt("negative_rating", ratingObject);
            // This merchant_total_rating comes from inside detail_rating; the top level carries
            // only merchant_total_reviews.
            detailRating.merchantTotalRating = JsonUtils.getInt("merchant_total_rating", ratingObject);
            bean.detailRating = detailRating;
        }
        // Returned even when all three nested objects were absent; in that case only the top-level
        // fields are filled.
        return bean;
    }
}
