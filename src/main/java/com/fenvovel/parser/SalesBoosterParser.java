/*
 * Parses the sales booster response into a SalesBoosterBean holding three product lists, "cart",
 * "wishlist" and "visitor", under "response.products". The key-based parseSaleBoosterData walks
 * one array and tags each item with a landing page number. The object-based overload maps a single
 * product's fields.
 */
package com.fenvovel.parser;

import com.fenvovel.bean.home.SaleBoosterData;
import com.fenvovel.bean.home.SalesBoosterBean;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SalesBoosterParser {

    public SalesBoosterBean parse(String response) {
        try {
            // getJSONObject throws when the text is not JSON or lacks "response". The catch below
            // then logs the raw text and the method returns null.
            JSONObject jobj = new JSONObject(response).getJSONObject("response");

            SalesBoosterBean bean = new SalesBoosterBean();
            JSONObject products = JsonUtils.getJsonObject("products", jobj);
            // Without a "products" object the bean is returned with its three lists untouched by
            // this parser.
            if (products != null) {
                bean.cart = parseSaleBoosterData("cart", products);
                bean.wishlist = parseSaleBoosterData("wishlist", products);
                bean.visitor = parseSaleBoosterData("visitor", products);
            }

            return bean;
        } catch (Exception e) {
            Logger.d("invalid response value: " + response);
        }
        return null;
    }

    private List<SaleBoosterData> parseSaleBoosterData(String key, JSONObject products) {
        List<SaleBoosterData> dataList = null;
        SaleBoosterData saleBoosterData;

        // An absent key yields null rather than an empty list, so callers can tell "not sent" from
        // "sent empty".
        if (products.has(key)) {

            JSONArray arr = JsonUtils.getJsonArray(key, products);
            dataList = new ArrayList<>();

            for (int i = 0; i < arr.length(); i++) {
                JSONObject productBean = JsonUtils.getJsonObject(i, arr);
                // Array entries that are not objects are skipped.
                if (productBean != null) {
                    saleBoosterData = parseSaleBoosterData(productBean);

                    // landing page: 1 = cart, 2 = wishlist, 3 = visitor
                    if (key.equalsIgnoreCase("cart")) {
                        saleBoosterData.landingPage = 1;
                    } else if (key.equalsIgnoreCase("wishlist")) {
                        saleBoosterData.landingPage = 2;
                    } else if (key.equalsIgnoreCase("visitor")) {
                        saleBoosterData.landingPage = 3;
                    }
                    dataList.add(saleBoosterData);
                }
            }
        }
        return dataList;
    }

    /**
     * Maps one product object; note that "discount_value" feeds discountByMerchant, and the image
     * path is read from the nested "image" object's "icon_image_path".
     */
    private SaleBoosterData parseSaleBoosterData(JSONObject productBean) {
        SaleBoosterData saleBoosterData;
        saleBoosterData = new SaleBoosterData();
        saleBoosterData.productId = JsonUtils.getString("product_id", productBean);
        saleBoosterData.validTill = JsonUtils.getString("valid_till", productBean);
        saleBoosterData.discountByMerchant = JsonUtils.getString("discount_value", productBean);
        saleBoosterData.percentageDiscountByMerchant = JsonUtils.getString("percentage_discount_by_value", productBean);
        saleBoosterData.name = JsonUtils.getString("name", productBean);
        JSONObject imageJsonObj = JsonUtils.getJsonObject("image", productBean);
        saleBoosterData.image = JsonUtils.getString("icon_image_path", imageJsonObj);
        saleBoosterData.priceAfterSalesBoosterPromotion = JsonUtils.getString("price_after_salesbooster_promotion", productBean);
        return saleBoosterData;
    }

}
