/*
 * Turns the other-sellers reply into a MoreSellersInfoBean. The status and the response object are
 * checked first, then the summary numbers are copied. Each entry of products is then handed to
 * parseSeller and appended in array order. Seller beans are inner-class instances created through
 * the parent bean, which is why parseSeller receives it. A reply with no products array still
 * yields a bean, with an empty seller list.
 */
package com.fenvovel.parser;

import com.fenvovel.bean.PDP.MoreSellersInfoBean;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the whole MORE_SELLERS_INFO reply {status:"success", response:{master_seo_name,
 * min_selling_price, max_rating, total_sellers, products[]}}; each product is one seller's offer
 * of the same master product. Returns null unless status is "success" and response is an object.
 */
public class MoreSellerInfoParser {

    public MoreSellersInfoBean parseMoreSellersInfoData(JSONObject root) {
        String status = JsonUtils.getString("status", root);
        JSONObject response = JsonUtils.getJsonObject("response", root);
        // equalsIgnoreCase is called on the literal, so a missing status fails the check without a
        // null pointer, and "SUCCESS" passes.
        if (!"success".equalsIgnoreCase(status) || response == null) {
            return null;
        }
        MoreSellersInfoBean bean = new MoreSellersInfoBean();
        bean.masterSeoName = JsonUtils.getString("master_seo_name", response);
        bean.minSellingPrice = JsonUtils.getInt("min_selling_price", response);
        bean.maxRating = JsonUtils.getInt("max_rating", response);
        bean.totalSellers = JsonUtils.getInt("total_sellers", response);
        // Created before products are read, so callers get an empty, non-null list when the array
        // is missing or every entry fails.
        bean.listSellerInfo = new ArrayList<>();

        JSONArray products = JsonUtils.getJsonArray("products", response);
        if (products != null) {
            for (int i = 0; i < products.length(); i++) {
                try {
                    // getJSONObject throws for an entry that is not an object; that entry is
                    // dropped and the loop goes on with the next index, keeping the order of the
                    // rest.
                    bean.listSellerInfo.add(parseSeller(bean, products.getJSONObject(i)));
                } catch (Exception e) {
                    // A malformed seller is skipped; the others are still listed.
                    Logger.log(e);
                }
            }
        }
        return bean;
    }

    /**
     * Maps one offer object onto a new Products bean; any exception raised here is caught by the
     * loop in the caller.
     */
    private MoreSellersInfoBean.Products parseSeller(MoreSellersInfoBean bean, JSONObject object) {
        MoreSellersInfoBean.Products seller = bean.new Products();
        seller.productId = JsonUtils.getString("product_id", object);
        // The product name comes from the key "product", not "product_name".
        seller.productName = JsonUtils.getString("product", object);
        seller.seoName = JsonUtils.getString("seo_name", object);
        seller.price = JsonUtils.getInt("price", object);
        seller.listPrice = JsonUtils.getInt("list_price", object);
        seller.thirdPrice = JsonUtils.getInt("third_price", object);
        seller.sellingPrice = JsonUtils.getInt("selling_price", object);
        // Read as a double and narrowed to float, e.g. 4.35 is stored as the nearest float.
        seller.averageRating = (float) JsonUtils.getDouble("average_rating", object);
        seller.freeShipping = JsonUtils.getBoolean("free_shipping", object);
        seller.isCod = JsonUtils.getBoolean("is_cod", object);
        seller.isTrm = JsonUtils.getBoolean("is_trm", object);
        seller.companyId = JsonUtils.getString("company_id", object);
        // Company name alone passes an explicit "" default; every other key here uses the
        // two-argument call.
        seller.companyName = JsonUtils.getString("company_name", object, "");
        seller.merchantCity = JsonUtils.getString("merchant_city", object);
        seller.merchantState = JsonUtils.getString("merchant_state", object);
        seller.merchantRating = JsonUtils.getString("merchant_rating", object);
        seller.merchantTotalReviews = JsonUtils.getInt("merchant_total_reviews", object);
        seller.merchantTotalRating = JsonUtils.getInt("merchant_total_rating", object);
        seller.productZone = JsonUtils.getString("product_zone", object);
        seller.shippingFreight = JsonUtils.getInt("shipping_freight", object);
        seller.shippingDeltaType = JsonUtils.getString("shipping_delta_type", object);
        seller.shippingDeltaAmount = JsonUtils.getInt("shipping_delta_amount", object);
        seller.trackingZoneShippingChargeChange = JsonUtils.getInt("tracking_zone_shipping_charge_change", object);
        return seller;
    }
}
