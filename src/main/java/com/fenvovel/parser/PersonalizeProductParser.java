/*
 * Turns recommendation responses into beans for personalised, trending and up-sell product blocks.
 * parsePersonalizeBean and parseUpSellingBean share getPersonalizeProductList, which turns each
 * product object into a PersonalizeProductBean with its computed final price, badges and list
 * position. parseTrendingProducts builds TrendingProductsBean.Products entries itself, and both
 * paths use getBadgeInfo. Product lists are built only when the array holds more than three
 * entries, and the trending list is capped at twenty. Most failures are logged or printed and
 * produce null or a partly filled result.
 */
package com.fenvovel.parser;

import com.fenvovel.bean.PLP.BadgesInfo;
import com.fenvovel.bean.PersonalizeParentBean;
import com.fenvovel.bean.PersonalizeProductBean;
import com.fenvovel.bean.PersonalizeUpSellParentBean;
import com.fenvovel.bean.PersonalizeUpSellResBean;
import com.fenvovel.bean.TrendingProductsBean;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class PersonalizeProductParser {


    /**
     * Returns null unless the input passes Utils.objectValidator, its message equals success
     * ignoring case, and a data array is present. The abFlag value is copied onto every product.
     */
    public PersonalizeParentBean parsePersonalizeBean(JSONObject apiResposeJson) {
        if (Utils.objectValidator(apiResposeJson)) {
            try {
                String status = JsonUtils.getString("message", apiResposeJson);
                if (!"success".equalsIgnoreCase(status))
                    return null;

                PersonalizeParentBean personalizeParentBean = new PersonalizeParentBean();
                JSONArray jsonArray =  JsonUtils.getJsonArray("data", apiResposeJson);
                int abFlag = JsonUtils.getInt("abFlag", apiResposeJson);
                if (jsonArray != null) {
                    List<PersonalizeProductBean> personalizeProductList = getPersonalizeProductList(jsonArray, abFlag);
                    // getPersonalizeProductList gives null for three or fewer entries. The setter
                    // runs only when Utils.objectValidator accepts the result, while the title is
                    // set and the bean returned either way.
                    if (Utils.objectValidator(personalizeProductList)) {
                        personalizeParentBean.setPersonalizeProductBeanArrayList(personalizeProductList);
                    }
                    personalizeParentBean.setBlockTitle(JsonUtils.getString("title", apiResposeJson));

                    return personalizeParentBean;

                }
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        return null;
    }

    private List<PersonalizeProductBean> getPersonalizeProductList(JSONArray dataJsonArray,int abFlag) {
        List<PersonalizeProductBean> personalizeProductBeanList = null;
        // More than 3 entries are required: an array of 4 yields 4 beans, while an array of 3
        // yields null, as does a null array.
        if (dataJsonArray != null && dataJsonArray.length() > 3) {
            try {
                personalizeProductBeanList = new ArrayList<>();
                PersonalizeProductBean personalizeProductBean;
                JSONObject dataJsonObject;
                for (int i = 0; i < dataJsonArray.length(); i++) {
                    personalizeProductBean = new PersonalizeProductBean();
                    dataJsonObject = dataJsonArray.getJSONObject(i);
                    personalizeProductBean.productName = JsonUtils.getString("title", dataJsonObject);
                    personalizeProductBean.amount = JsonUtils.getString("availability", dataJsonObject);
                    personalizeProductBean.imageUrl = JsonUtils.getString("image_url", dataJsonObject);
                    personalizeProductBean.fullImageUrl = JsonUtils.getString("full_image_url", dataJsonObject);
                    personalizeProductBean.price = JsonUtils.getString("price", dataJsonObject);
                    personalizeProductBean.productId = JsonUtils.getString("pid", dataJsonObject);
                    personalizeProductBean.productRating = JsonUtils.getString("product_rating", dataJsonObject);
                    personalizeProductBean.sellingPrice = JsonUtils.getString("sale_price", dataJsonObject);
                    personalizeProductBean.seoName = JsonUtils.getString("seo_name", dataJsonObject);
                    personalizeProductBean.productBadge = JsonUtils.getString("product_badge", dataJsonObject);
                    personalizeProductBean.secondPrice = JsonUtils.getString("second_price", dataJsonObject);
                    // The final price comes from Utils.getFinalPrice applied to the list, sale and
                    // second prices after each string is converted with Utils.parseInt.
                    personalizeProductBean.finalPrice = Utils.getFinalPrice(Utils.parseInt(personalizeProductBean.price), Utils.parseInt(personalizeProductBean.sellingPrice), Utils.parseInt(personalizeProductBean.secondPrice));
                    // position records the index within the data array, counting from 0.
                    personalizeProductBean.position = i;
                    // Badges are read from badge_info, with the badges_info array passed as the
                    // third argument to JsonUtils.getJsonArray.
                    personalizeProductBean.badgesInfo = getBadgeInfo(JsonUtils.getJsonArray("badge_info", dataJsonObject, JsonUtils.getJsonArray("badges_info", dataJsonObject)));
                    personalizeProductBean.abFlag = abFlag;

                    // Only the first product starts out checked.
                    if (i == 0) {
                        personalizeProductBean.isChecked = true;
                    }
                    personalizeProductBeanList.add(personalizeProductBean);
                }
            } catch (Exception e) {
                // A failure is logged and the list built so far is returned: if element 2 of 6
                // fails, the caller receives 2 beans, not null.
                Logger.log(e);
            }
            return personalizeProductBeanList;
        }
        return null;
    }

    /**
     * Each badge has its own try block, so a bad entry is skipped while the rest are kept. An
     * input the validator rejects yields an empty list, never null.
     */
    private ArrayList<BadgesInfo> getBadgeInfo(JSONArray badgeArray) {
        ArrayList<BadgesInfo> badgesArrList = new ArrayList<>();

        if (Utils.objectValidator(badgeArray)) {
            BadgesInfo badgesObj;
            JSONObject badgeObj;
            for (int i = 0; i < badgeArray.length(); i++) {
                try {
                    badgesObj = new BadgesInfo();
                    badgeObj = JsonUtils.getJsonObject(badgeArray, i);

                    badgesObj.imageIdentifier = JsonUtils.getString("image_identifier", badgeObj);
                    badgesObj.position = JsonUtils.getString("position", badgeObj);
                    badgesArrList.add(badgesObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return badgesArrList;
    }


    public TrendingProductsBean parseTrendingProducts(JSONObject apiResposeJson) {
        if (Utils.objectValidator(apiResposeJson)) {
            try {

                JSONObject responseJsonObject = JsonUtils.getJsonObject("response", apiResposeJson);
                if (Utils.objectValidator(responseJsonObject)) {
                    TrendingProductsBean trendingProductsBean = new TrendingProductsBean();
                    // item_count is read from the outer object, not from the nested response
                    // object that holds the products.
                    trendingProductsBean.itemCount = JsonUtils.getInt("item_count", apiResposeJson);
                    JSONArray productsJsonArray = JsonUtils.getJsonArray("products", responseJsonObject);
                    // With 3 or fewer products, productsList is not assigned here, yet the bean is
                    // still returned with its item count.
                    if (productsJsonArray != null && productsJsonArray.length() > 3) {
                        trendingProductsBean.productsList = new ArrayList<>();
                        int size = productsJsonArray.length();
                        // Only the first 20 products are kept: an array of 25 yields 20 entries.
                        if (size > 20) {
                            size = 20;
                        }
                        for (int i = 0; i < size; i++) {
                            TrendingProductsBean.Products products = trendingProductsBean.new Products();
                            products.productName = JsonUtils.getString("product", productsJsonArray.getJSONObject(i));
                            // The product id is read as an int and converted to a string.
                            products.productId = String.valueOf(JsonUtils.getInt("product_id", productsJsonArray.getJSONObject(i)));
                            products.imageUrl = JsonUtils.getString("image_url", productsJsonArray.getJSONObject(i));
                            products.listPrice = JsonUtils.getInt("list_price", productsJsonArray.getJSONObject(i));
                            products.thirdPrice = JsonUtils.getInt("third_price", productsJsonArray.getJSONObject(i));
                            products.price = JsonUtils.getInt("price", productsJsonArray.getJSONObject(i));
                            products.retailPrice = JsonUtils.getInt("retail_price", productsJsonArray.getJSONObject(i));
                            products.companyName = JsonUtils.getString("company", productsJsonArray.getJSONObject(i));
                            products.categoryId = JsonUtils.getInt("category_id", productsJsonArray.getJSONObject(i));
                            products.badgesInfo = getBadgeInfo(JsonUtils.getJsonArray("badges_info", productsJsonArray.getJSONObject(i)));
                            trendingProductsBean.productsList.add(products);
                        }
                    }
                    return trendingProductsBean;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Null is returned both after a caught failure and when the response object fails
            // validation.
            return null;

        }
        return null;
    }

    /**
     * Builds one PersonalizeUpSellResBean per non-null element, pairing its id with the products
     * in its alsoviewedarr array. That product list is null when the array has three or fewer
     * entries. A failure is logged and returns null, discarding entries already built.
     */
    public PersonalizeUpSellParentBean parseUpSellingBean(JSONArray apiResposeJson, int abFlag) {
        if (Utils.objectValidator(apiResposeJson)) {
            try {
                PersonalizeUpSellParentBean personalizeUpSellParentBean = new PersonalizeUpSellParentBean();
                personalizeUpSellParentBean.upSellingResBeanList = new ArrayList<>();
                PersonalizeUpSellResBean upSellResBean;
                JSONObject dataObject;
                for (int i = 0; i < apiResposeJson.length(); i++) {
                    upSellResBean = new PersonalizeUpSellResBean();
                    dataObject = JsonUtils.getJsonObject(i, apiResposeJson);
                    if (dataObject != null) {
                        String productId = JsonUtils.getString("id", dataObject);
                        upSellResBean.personalizeProductBeanList = getPersonalizeProductList(JsonUtils.getJsonArray("alsoviewedarr", dataObject), abFlag);
                        upSellResBean.count = 0;
                        upSellResBean.productId = productId;

                        personalizeUpSellParentBean.upSellingResBeanList.add(upSellResBean);
                    }
                }
                return personalizeUpSellParentBean;
            } catch (Exception ex) {
                Logger.log(ex);
            }
        }
        return null;
    }
}
