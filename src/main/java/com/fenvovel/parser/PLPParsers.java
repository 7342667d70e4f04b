/*
 * Turns JSON responses for category pages, generic pages, keyword search, similar-product search,
 * page properties, sponsored products and trending searches into the app's bean objects. Each
 * public entry method reads its own top-level fields, then hands nested arrays to shared helpers:
 * products go through getProductList, getProduct and getBadgeInfo; filters go through
 * getFilterList, getFilterItemList and parseFiltersItem; banners go through getBannerList; and
 * yes/no flags go through setBooleanValue. The instance keeps one piece of mutable state, a
 * selected-item counter that getFilterItemList writes and getFilterList reads straight after. Most
 * parse failures are logged or printed and the partly filled bean or list is still returned.
 */
package com.fenvovel.parser;

import android.app.Activity;

import com.fenvovel.bean.DealsBean;
import com.fenvovel.bean.MetacategoriesBean;
import com.fenvovel.bean.PLP.BadgesInfo;
import com.fenvovel.bean.PLP.BannersBean;
import com.fenvovel.bean.PLP.CategoryAPIResponse;
import com.fenvovel.bean.PLP.FilterKeyBean;
import com.fenvovel.bean.PLP.GetPageResponse;
import com.fenvovel.bean.PLP.MidFilterBean;
import com.fenvovel.bean.PLP.NPFSearchBean;
import com.fenvovel.bean.PLP.PLPApiBean;
import com.fenvovel.bean.PLP.ProductBean;
import com.fenvovel.bean.PLP.PropertyBean;
import com.fenvovel.bean.PLP.SearchAPIResponse;
import com.fenvovel.bean.PLP.ShopCategoryBean;
import com.fenvovel.bean.PLP.SimilarSearchAPIResponse;
import com.fenvovel.helpers.NetworkHelper;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;
import com.fenvovel.utils.WordUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds per-instance state in selectedFilterItemCount, so filter parsing on one instance should
 * not be run from two threads at the same time.
 */
public class PLPParsers {

    private final String TAG = PDPParsers.class.getName();
    /**
     * Scratch counter for the filter currently being parsed. getFilterItemList resets it to zero
     * and counts selected items, and getFilterList copies it into filterCount right after that
     * call for the same key; any other call in between would overwrite it.
     */
    private int selectedFilterItemCount = 0;

    /**
     * Parse Top Filter
     *
     * @param plpApiBean
     * @param jsonObjResponse
     */
    private void parseTopFilter(PLPApiBean plpApiBean, JSONObject jsonObjResponse) {
        /**
         * Parse topFilter and filter labels for top Filter
         */
        JSONObject topFilterObj = JsonUtils.getJsonObject("topFilters", jsonObjResponse, null);
        // Top filters are built only when both "topFilters" and "filterLabels" are present;
        // otherwise topFilterList keeps whatever value the bean already had.
        JSONObject filterLabelObj = JsonUtils.getJsonObject("filterLabels", jsonObjResponse, null);
        // Passing false leaves out the synthetic Category entry. Passing a null tracking object
        // means no item receives digital tracking fields.
        if (topFilterObj != null && filterLabelObj != null)
            plpApiBean.topFilterList = getFilterList(topFilterObj, false, filterLabelObj, null);
    }

    /**
     * parse the category response
     *
     * @param rootJsonObject
     * @return
     */
    public CategoryAPIResponse getCategoryAPIBean(JSONObject rootJsonObject) {
        // Status, breadcrumb, type, ids, links and some flags come from the root object, while
        // counts, filters, products and banners come from the nested "response" object.
        CategoryAPIResponse categoryApi = new CategoryAPIResponse();

        categoryApi.status = JsonUtils.getString("status", rootJsonObject);
        categoryApi.breadCrumb = JsonUtils.getString("breadcrumb", rootJsonObject);
        categoryApi.type = JsonUtils.getString("Type", rootJsonObject);
        categoryApi.objectId = JsonUtils.getString("object_id", rootJsonObject);
        categoryApi.catType = JsonUtils.getString("cat_type", rootJsonObject);

        JSONObject jsonObjResponse = JsonUtils.getJsonObject("response", rootJsonObject);

        categoryApi.productsCount = JsonUtils.getString("products_count", jsonObjResponse);
        categoryApi.itemsPerPage = JsonUtils.getString("items_per_page", jsonObjResponse);

        // When the validator rejects the "filters" object, the singular "filter" key is tried
        // instead.
        JSONObject filterJsonObj = JsonUtils.getJsonObject("filters", jsonObjResponse);
        if (!Utils.objectValidator(filterJsonObj))
            filterJsonObj = JsonUtils.getJsonObject("filter", jsonObjResponse);

        // The category display name comes from the root "metadata" object, not from "response".
        JSONObject metaDataJsonObj = JsonUtils.getJsonObject("metadata", rootJsonObject);
        categoryApi.categoryName = JsonUtils.getString("category", metaDataJsonObj);

        /**
         * Parse topFilter and filter labels for top Filter
         */
        parseTopFilter(categoryApi, jsonObjResponse);

        JSONObject filterJson = null;
        try {
            filterJson = filterJsonObj;
        } catch (Exception e) {
            Logger.log(e);
        }
        // String concatenation with a null reference yields the text "null", so this field holds
        // either the filter JSON text or the literal "null".
        categoryApi.filterJson = "" + filterJson;

        JSONObject filterLabelJsonObj = JsonUtils.getJsonObject("filterLabels", jsonObjResponse);
        if (!Utils.objectValidator(filterLabelJsonObj))
            filterLabelJsonObj = JsonUtils.getJsonObject("filterLabels", jsonObjResponse);

        JSONObject filterlabel = null;
        try {
            filterlabel = filterLabelJsonObj;
        } catch (Exception e) {
            Logger.log(e);
        }
        // The label JSON is kept as text here because parseMidFilter, called at the end of this
        // method, parses it back to look up mid-filter labels; this assignment must therefore run
        // before that call.
        categoryApi.filterLabelsJson = "" + filterlabel;

        JSONObject digitalTrackingDataJson = JsonUtils.getJsonObject("digital_tracking_data", jsonObjResponse);
        if (!Utils.objectValidator(filterLabelJsonObj)) {
            digitalTrackingDataJson = JsonUtils.getJsonObject("digital_tracking_data", jsonObjResponse);
        }
        JSONObject digitalTrackingData = null;
        try {
            digitalTrackingData = digitalTrackingDataJson;
        } catch (Exception e) {
            Logger.log(e);
        }
        // Stored as text in the same way as the filters; it becomes "null" when the response has
        // no tracking object.
        categoryApi.digitalTrackingData = "" + digitalTrackingData;

        JSONArray productsList = JsonUtils.getJsonArray("products", jsonObjResponse);
        // The show_similar flag is read before the products are parsed, because getProductList
        // stamps it onto every product bean.
        categoryApi.showSimilar = setBooleanValue("show_similar", jsonObjResponse);
        categoryApi.productList = getProductList(productsList, categoryApi.showSimilar);

        categoryApi.hasHcategory = setBooleanValue("hcategory", jsonObjResponse);
        categoryApi.isDeliveryNeigh = setBooleanValue("is_delivery_neigh", jsonObjResponse);

        // Banners for category pages come from inside "response", whereas getGetPageAPIBean reads
        // them from the root.
        JSONArray bannerArray = JsonUtils.getJsonArray("banners", jsonObjResponse);
        categoryApi.bannerList = getBannerList(bannerArray);


        try {
            // The metacategory list is filled only when the root "response" value is a JSON array.
            // Any lookup failure is swallowed, and the list keeps its default.
            Object metacategoriesObj = rootJsonObject.get("response");
            if (metacategoriesObj instanceof JSONArray)
                categoryApi.metacategoriesList = getMetaCategoryList((JSONArray) metacategoriesObj);
        } catch (Exception e) {
            // metacategories are optional
        }
        categoryApi.webSiteLink = JsonUtils.getString("website_link", rootJsonObject);
        categoryApi.mobileLink = JsonUtils.getString("mobile_link", rootJsonObject);

        categoryApi.showBigImage = setBooleanValue("show_big_image", rootJsonObject);

        /****is_c1x_enabled flag turns the in-house ad zone on / off*****/
        categoryApi.showInHouseAdzone = setBooleanValue("is_c1x_enabled", rootJsonObject);


        // getJSONObject throws when "metadata" is missing; the exception is printed and
        // isDealCategory keeps its default.
        try {
            JSONObject MetadataJobj = rootJsonObject.getJSONObject("metadata");
            categoryApi.isDealCategory = JsonUtils.getString("is_deal_category", MetadataJobj, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs last because it depends on filterLabelsJson, which is set earlier in this method.
        parseMidFilter(categoryApi, jsonObjResponse);

        return categoryApi;
    }

    /**
     * Parse mid Filters if any
     *
     * @param categoryAPI
     * @param jsonObjResponse
     */
    private void parseMidFilter(CategoryAPIResponse categoryAPI, JSONObject jsonObjResponse) {
        {
            try {
                // A missing "midFilters" object ends the method with no changes to the bean.
                JSONObject jsonMidFilterObj = JsonUtils.getJsonObject("midFilters", jsonObjResponse);
                if (jsonMidFilterObj == null)
                    return;
                Iterator<String> keys = jsonMidFilterObj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONArray jsonMidFilterArray = null;
                    // The title is overwritten on every key, so after the loop it holds the last
                    // key iterated, even if that key's value is not an array.
                    categoryAPI.midFilterTitle = key;
                    Object midFilterObj = jsonMidFilterObj.get(key);
                    // Only array values become mid-filter lists. Each array replaces any list
                    // built for an earlier key, so the last array key wins.
                    if (midFilterObj instanceof JSONArray) {
                        jsonMidFilterArray = (JSONArray) midFilterObj;
                        ArrayList<MidFilterBean> midFilterBeans = new ArrayList<>();
                        for (int i = 0; i < jsonMidFilterArray.length(); i++) {
                            JSONObject midFilterItemObj = jsonMidFilterArray.getJSONObject(i);

                            MidFilterBean midFilterBean = new MidFilterBean();
                            midFilterBean.setId(JsonUtils.getString("id", midFilterItemObj));
                            midFilterBean.setName(JsonUtils.getString("name", midFilterItemObj));
                            // The stored label text is parsed again for every item. The label
                            // under the mid-filter key becomes each item's filter value.
                            JSONObject filterLabelsJson = JsonUtils.getJsonObject(categoryAPI.filterLabelsJson);
                            // getString throws when the labels lack this key; the outer catch then
                            // abandons all remaining mid filters.
                            midFilterBean.setFiltervalue(filterLabelsJson.getString(key));
                            midFilterBean.setFilterkey(key);
                            midFilterBeans.add(midFilterBean);
                        }
                        categoryAPI.midFilterList = midFilterBeans;
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Parses the shop-by-category and top used filter entries
     *
     * @param jsonObjResponse
     * @return
     */
    private ArrayList<ShopCategoryBean> getShopCategoryList(JSONObject jsonObjResponse) {
        // Both arrays feed one combined list: shop-by-category entries first, then top-used-filter
        // entries.
        JSONArray shopByCategoryArray = JsonUtils.getJsonArray("shop_by_category", jsonObjResponse, null);
        JSONArray topfilterJsonArray = JsonUtils.getJsonArray("top_used_fiilters", jsonObjResponse, null);
        ArrayList<ShopCategoryBean> shopCategoryBeans = new ArrayList<>();


        if (Utils.objectValidator(shopByCategoryArray)) {
            for (int i = 0; i < shopByCategoryArray.length(); i++) {
                JSONObject jsonObject = JsonUtils.getJsonObject(i, shopByCategoryArray);
                ShopCategoryBean shopCategoryBean = new ShopCategoryBean();
                // Category entries carry a category id and name, and leave the filter fields
                // empty.
                shopCategoryBean.catId = JsonUtils.getString("category_id", jsonObject);
                shopCategoryBean.catName = JsonUtils.getString("category", jsonObject);
                shopCategoryBean.image = JsonUtils.getString("image", jsonObject);
                shopCategoryBeans.add(shopCategoryBean);
            }
        }

        if (Utils.objectValidator(topfilterJsonArray)) {
            for (int i = 0; i < topfilterJsonArray.length(); i++) {
                JSONObject jsonObject = JsonUtils.getJsonObject(i, topfilterJsonArray);
                ShopCategoryBean shopCategoryBean = new ShopCategoryBean();
                // Top-filter entries carry an option id plus a filter label and filter key, and
                // reuse catName for the option's display name.
                shopCategoryBean.optionId = JsonUtils.getString("option_id", jsonObject);
                shopCategoryBean.catName = JsonUtils.getString("option_name", jsonObject);
                shopCategoryBean.filterLabel = JsonUtils.getString("filter_label", jsonObject);
                shopCategoryBean.filterkey = JsonUtils.getString("filter_name", jsonObject);
                shopCategoryBean.image = JsonUtils.getString("image", jsonObject);
                shopCategoryBeans.add(shopCategoryBean);
            }
        }
        // The result is never null; when neither array passes the validator it is an empty list.
        return shopCategoryBeans;
    }

    /**
     * parse the getPage API response
     *
     * @param rootJsonObject
     * @return
     */
    public GetPageResponse getGetPageAPIBean(JSONObject rootJsonObject) {
        // Unlike the category parser, this one keeps filters, labels and tracking data as raw
        // strings from getString and does not parse them as objects.
        GetPageResponse getPageApi = new GetPageResponse();

        getPageApi.breadCrumb = JsonUtils.getString("breadcrumb", rootJsonObject);
        getPageApi.type = JsonUtils.getString("Type", rootJsonObject);
        getPageApi.objectId = JsonUtils.getString("object_id", rootJsonObject);

        // Page banners are read from the root object, not from "response".
        JSONArray bannerArray = JsonUtils.getJsonArray("banners", rootJsonObject);
        getPageApi.bannerList = getBannerList(bannerArray);

        JSONObject jsonObjResponse = JsonUtils.getJsonObject("response", rootJsonObject);

        getPageApi.productsCount = JsonUtils.getString("products_count", jsonObjResponse);
        getPageApi.itemsPerPage = JsonUtils.getString("items_per_page", jsonObjResponse);

        getPageApi.filterJson = JsonUtils.getString("filters", jsonObjResponse);
        // Falls back to the singular "filter" key when the validator rejects the "filters" text.
        if (!Utils.objectValidator(getPageApi.filterJson))
            getPageApi.filterJson = JsonUtils.getString("filter", jsonObjResponse);

        getPageApi.filterLabelsJson = JsonUtils.getString("filterLabels", jsonObjResponse);
        if (!Utils.objectValidator(getPageApi.filterLabelsJson))
            getPageApi.filterLabelsJson = JsonUtils.getString("filterLabels", jsonObjResponse);

        // Top filters are still parsed from the "response" object itself, independent of the
        // string fields above.
        parseTopFilter(getPageApi, jsonObjResponse);

        getPageApi.digitalTrackingData = JsonUtils.getString("digital_tracking_data", jsonObjResponse);
        if (!Utils.objectValidator(getPageApi.digitalTrackingData))
            getPageApi.digitalTrackingData = JsonUtils.getString("digital_tracking_data", jsonObjResponse);

        JSONArray productsList = JsonUtils.getJsonArray("products", jsonObjResponse);

        getPageApi.showSimilar = setBooleanValue("show_similar", jsonObjResponse);
        // Each product bean gets the page's show_similar flag.
        getPageApi.productList = getProductList(productsList, getPageApi.showSimilar);
        getPageApi.hasHcategory = setBooleanValue("hcategory", jsonObjResponse);
        getPageApi.isDeliveryNeigh = setBooleanValue("is_delivery_neigh", jsonObjResponse);

        getPageApi.dealIconUrl = JsonUtils.getString("deals_icon_url", jsonObjResponse);
        JSONArray parentCategoriesArray = JsonUtils.getJsonArray("parent_categories", jsonObjResponse);
        // Parent categories are kept as serialized JSON array text, or as null when the array is
        // absent.
        getPageApi.parentCategories = parentCategoriesArray == null ? null
                : parentCategoriesArray.toString();

        getPageApi.pageId = JsonUtils.getString("page_id", jsonObjResponse);
        getPageApi.pageStatus = JsonUtils.getString("page_status", jsonObjResponse);
        getPageApi.parentId = JsonUtils.getString("parent_id", jsonObjResponse);
        getPageApi.page = JsonUtils.getString("page", jsonObjResponse);
        getPageApi.description = JsonUtils.getString("description", jsonObjResponse);
        getPageApi.mobileDesc = JsonUtils.getString("mobile_desc", jsonObjResponse);
        getPageApi.metaKeyWords = JsonUtils.getString("meta_keywords", jsonObjResponse);
        getPageApi.metaDescription = JsonUtils.getString("meta_description", jsonObjResponse);
        getPageApi.categoryInfo = JsonUtils.getString("category_info", jsonObjResponse);

        getPageApi.pageTitle = JsonUtils.getString("page_title", jsonObjResponse);
        getPageApi.categoryId = JsonUtils.getString("category_id", jsonObjResponse);
        getPageApi.pageType = JsonUtils.getString("page_type", jsonObjResponse);

        getPageApi.webSiteLink = JsonUtils.getString("website_link", rootJsonObject);
        getPageApi.mobileLink = JsonUtils.getString("mobile_link", rootJsonObject);

        getPageApi.dealType = JsonUtils.getString("deal_type", rootJsonObject);
        // is_deal is read with JsonUtils.getBoolean, whereas most other flags in this class go
        // through setBooleanValue's Y/1/true rule.
        getPageApi.isDeal = JsonUtils.getBoolean("is_deal", rootJsonObject);
        getPageApi.showBigImage = setBooleanValue("show_big_image", rootJsonObject);
        getPageApi.campaignUrl = JsonUtils.getString("campaign_url", rootJsonObject);

        try {
            // The has check avoids the exception from getJSONObject when "metadata" is absent;
            // isDealCategory then stays at its default.
            if (rootJsonObject.has("metadata"))
                getPageApi.isDealCategory = JsonUtils.getString("is_deal_category", rootJsonObject.getJSONObject("metadata"), "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getPageApi;
    }

    public PLPApiBean getSimilarSearchProduct(JSONObject rootJsonObject) {
        // Returns a SimilarSearchAPIResponse through the PLPApiBean return type.
        SimilarSearchAPIResponse similarSearchAPIResponse = new SimilarSearchAPIResponse();
        similarSearchAPIResponse.breadCrumb = JsonUtils.getString("breadcrumb", rootJsonObject);
        JSONObject jsonObjResponse = JsonUtils.getJsonObject("response", rootJsonObject);
        similarSearchAPIResponse.thumbnail = JsonUtils.getString("thumbnail", jsonObjResponse);
        similarSearchAPIResponse.showSimilar = setBooleanValue("show_similar", jsonObjResponse);
        similarSearchAPIResponse.productsCount = JsonUtils.getString("products_count", jsonObjResponse);
        JSONArray productsList = JsonUtils.getJsonArray("products", jsonObjResponse);
        // Products here always get hasSimilar false, whatever value showSimilar parsed to.
        similarSearchAPIResponse.productList = getProductList(productsList, false);
        return similarSearchAPIResponse;
    }

    /**
     * parse the search API response
     *
     * @param rootJsonObject
     * @return
     */
    public SearchAPIResponse getSearchAPIBean(JSONObject rootJsonObject) {
        // Search responses keep their fields at the root object, so every read in this method uses
        // rootJsonObject directly.
        SearchAPIResponse searchAPI = new SearchAPIResponse();
        searchAPI.productsCount = JsonUtils.getString("products_count", rootJsonObject);
        searchAPI.itemsPerPage = JsonUtils.getString("items_per_page", rootJsonObject);

        JSONObject jsonObjResponse = JsonUtils.getJsonObject("category", rootJsonObject);

        // The category tree is the serialized "category" object, or an empty string when it is
        // missing or has no keys; the filter list below depends on this value.
        if (jsonObjResponse != null && jsonObjResponse.length() > 0) {
            searchAPI.categoryTree = jsonObjResponse.toString();
        } else {
            searchAPI.categoryTree = "";
        }

        // When the validator rejects the "filters" object, the singular "filter" key is tried
        // instead.
        JSONObject filterJsonObj = JsonUtils.getJsonObject("filters", rootJsonObject);
        if (!Utils.objectValidator(filterJsonObj))
            filterJsonObj = JsonUtils.getJsonObject("filter", rootJsonObject);

        JSONObject filterJson = null;
        try {
            filterJson = filterJsonObj;
        } catch (Exception e) {
            Logger.log(e);
        }
        searchAPI.filterJson = "" + filterJson;

        JSONObject filterLabelJsonObj = JsonUtils.getJsonObject("filterLabels", rootJsonObject);
        if (!Utils.objectValidator(filterLabelJsonObj))
            filterLabelJsonObj = JsonUtils.getJsonObject("filterLabels", rootJsonObject);

        /**
         * Parse topFilter and filter labels for top Filter
         */
        parseTopFilter(searchAPI, rootJsonObject);

        JSONObject filterlabelJson = null;
        try {
            filterlabelJson = filterLabelJsonObj;
        } catch (Exception e) {
            Logger.log(e);
        }
        searchAPI.filterLabelsJson = "" + filterlabelJson;

        JSONObject digitalTrackingDataJson = JsonUtils.getJsonObject("digital_tracking_data", rootJsonObject);
        if (!Utils.objectValidator(filterLabelJsonObj)) {
            digitalTrackingDataJson = JsonUtils.getJsonObject("digital_tracking_data", rootJsonObject);
        }
        JSONObject digitalTrackingDataJsonObj = null;
        try {
            digitalTrackingDataJsonObj = digitalTrackingDataJson;
        } catch (Exception e) {
            Logger.log(e);
        }
        // The tracking field is written only when an object was found; otherwise it keeps its
        // default, unlike the category parser, which writes "null".
        if (digitalTrackingDataJsonObj != null)
            searchAPI.digitalTrackingData = "" + digitalTrackingDataJsonObj;

        // A synthetic Category filter is put first only when a category tree was found. For
        // example, an empty "category" object gives categoryTree "", so the list starts with the
        // real filter keys.
        if (Utils.objectValidator(searchAPI) && Utils.objectValidator(searchAPI.categoryTree))
            searchAPI.filterList = getFilterList(filterJson, true, filterlabelJson, null);
        else
            searchAPI.filterList = getFilterList(filterJson, false, filterlabelJson, null);

        JSONArray productsList = JsonUtils.getJsonArray("products", rootJsonObject);

        searchAPI.productList = getProductList(productsList, false);
        searchAPI.hasHcategory = setBooleanValue("hcategory", rootJsonObject);

        searchAPI.searchVersion = JsonUtils.getString("searchVersion", rootJsonObject);

        /**
         * keys for auto correction and spell check
         */
        searchAPI.isSpellcorrected = setBooleanValue("is_spellcorrected", rootJsonObject);
        searchAPI.spellCorrectedQuery = JsonUtils.getString("spellcorrected_query", rootJsonObject);
        searchAPI.initialQuery = JsonUtils.getString("initial_query", rootJsonObject);
        // The flag is inverted for search. For example, show_big_image "Y" gives showBigImage
        // false, and a missing key gives true.
        searchAPI.showBigImage = !setBooleanValue("show_big_image", rootJsonObject);

        searchAPI.shopcategoryList = getShopCategoryList(rootJsonObject);

        // The integer is turned into text by concatenation, so the field always holds a number's
        // digits and is never null.
        searchAPI.infercatId = JsonUtils.getInt("infercat_id", rootJsonObject) + "";

        searchAPI.leafInferId = JsonUtils.getString("leafinferid", rootJsonObject);
        Logger.d("Display", "searchAPI.infercatId " + searchAPI.infercatId);
        // isShopByTopfilter is set only when the validator accepts the combined shop-category
        // list; otherwise it keeps its default.
        if (Utils.objectValidator(searchAPI.shopcategoryList))
            searchAPI.isShopByTopfilter = true;

        searchAPI.inferCatName = JsonUtils.getString("infercatname", rootJsonObject);

        /***  flag used to trigger the search infer widget ****/
        searchAPI.showSearchinfer = setBooleanValue("searchinfer", rootJsonObject);

        /***  flag used to get the type of spell source****/
        searchAPI.spellSource = JsonUtils.getString("spell_source", rootJsonObject);

        return searchAPI;
    }

    /**
     * parse Product data response
     *
     * @param productsList
     * @param hasSimilar
     * @return
     */
    public ArrayList<ProductBean> getProductList(JSONArray productsList, boolean hasSimilar) {
        // A rejected or missing array yields null rather than an empty list, so callers must check
        // for null.
        if (!Utils.objectValidator(productsList))
            return null;

        ArrayList<ProductBean> productList = new ArrayList<>();
        for (int count = 0; count < productsList.length(); count++) {
            ProductBean productBean = getProduct(JsonUtils.getJsonObject(count,
                    productsList));
            // Applied after getProduct, so this flag overrides anything getProduct set for that
            // field.
            productBean.hasSimilar = hasSimilar;
            productList.add(productBean);
        }
        return productList;
    }

    public ProductBean getProduct(JSONObject productJsonobj) {
        ProductBean productBean = new ProductBean();

        // A null or empty product object still yields a bean, with every field left at its
        // default.
        if (productJsonobj != null && productJsonobj.length() > 0) {
            productBean.productId = JsonUtils.getString("product_id", productJsonobj);
            productBean.isCod = setBooleanValue("is_cod", productJsonobj);
            productBean.categoryId = JsonUtils.getString("category_id", productJsonobj);
            productBean.seoName = JsonUtils.getString("seo_name", productJsonobj);
            productBean.listPrice = JsonUtils.getString("list_price", productJsonobj);

            productBean.priceSeeInside = JsonUtils.getString("price_see_inside", productJsonobj);

            productBean.dealInsideBadge = setBooleanValue("deal_inside_badge", productJsonobj);
            productBean.specialOfferBadge = setBooleanValue("special_offer_badge", productJsonobj);
            productBean.freebeeInside = setBooleanValue("freebee_inside", productJsonobj);
            productBean.freeShipping = setBooleanValue("free_shipping", productJsonobj);

            productBean.productName = JsonUtils.getString("product", productJsonobj);
            productBean.price = JsonUtils.getString("price", productJsonobj);
            productBean.thirdPrice = JsonUtils.getString("third_price", productJsonobj);
            productBean.imageUrl = JsonUtils.getString("image_url", productJsonobj);
            // The 320 image falls back to the base image_url value, which was read on the line
            // above.
            productBean.imageUrl320 = JsonUtils.getString("image_url320", productJsonobj,
                    productBean.imageUrl);

            // The imageUrl280 field is filled from the "image_url640" key.
            productBean.imageUrl280 = JsonUtils.getString("image_url640", productJsonobj);

            productBean.imageUrl200 = JsonUtils.getString("image_url200", productJsonobj,
                    productBean.imageUrl);
            productBean.averageRating = JsonUtils.getString("average_rating", productJsonobj);
            // "product_rating" is read with the earlier average_rating value as its fallback, so
            // this read must stay after that one.
            productBean.averageRating = JsonUtils.getString("product_rating", productJsonobj,
                    productBean.averageRating);
            productBean.isNew = setBooleanValue("is_new", productJsonobj);
            productBean.mobileBoostIndex = JsonUtils.getInt("mobile_boost_index", productJsonobj);

            productBean.isWholesaleProduct = setBooleanValue("is_wholesale_product", productJsonobj);
            productBean.wholesaleType = setBooleanValue("wholesale_type", productJsonobj);
            productBean.minQty = JsonUtils.getInt("min_qty", productJsonobj);
            productBean.retailPrice = JsonUtils.getString("retail_price", productJsonobj);

            productBean.masterSeoName = JsonUtils.getString("master_seo_name", productJsonobj);
            productBean.minimumChildPrice = JsonUtils.getString("minimum_child_price", productJsonobj);
            productBean.masterProductId = JsonUtils.getString("master_product_id", productJsonobj);

            productBean.hasVariant = setBooleanValue("variant", productJsonobj);
            productBean.productOnBulkDiscount = setBooleanValue("product_on_bulk_discount", productJsonobj);
            productBean.minPriceLabel = JsonUtils.getString("min_price_label", productJsonobj);

            productBean.productBadge = JsonUtils.getInt("product_badge", productJsonobj, 0);
            // "badge_info" is read first, with the "badges_info" array passed as the fallback
            // argument.
            productBean.badgesInfo = getBadgeInfo(JsonUtils.getJsonArray("badge_info", productJsonobj, JsonUtils.getJsonArray("badges_info", productJsonobj)));

            // A quantity of -1 is the default passed when "product_amount_available" is not
            // supplied.
            productBean.availableProductQty = JsonUtils.getInt("product_amount_available", productJsonobj, -1);

        }
        return productBean;
    }


    /**
     * Always returns a list, which is empty when the validator rejects the array.
     */
    public ArrayList<BadgesInfo> getBadgeInfo(JSONArray badgePositionArray) {
        ArrayList<BadgesInfo> badgesInfoArrayList = new ArrayList<>();
        if (Utils.objectValidator(badgePositionArray)) {
            for (int i = 0; i < badgePositionArray.length(); i++) {
                // A failing entry is printed and skipped, so the remaining badges are still
                // collected.
                try {
                    BadgesInfo badgesInfo = new BadgesInfo();
                    JSONObject jsonObject = JsonUtils.getJsonObject(badgePositionArray, i);
                    badgesInfo.imageIdentifier = JsonUtils.getString("image_identifier", jsonObject);
                    badgesInfo.position = JsonUtils.getString("position", jsonObject);
                    badgesInfoArrayList.add(badgesInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return badgesInfoArrayList;
    }

    /**
     * parse metacategory response
     *
     * @param metaCategoryJsonArray
     * @return
     */
    private ArrayList<MetacategoriesBean> getMetaCategoryList(JSONArray metaCategoryJsonArray) {
        // Returns null only for a null array; an empty array gives an empty list.
        if (metaCategoryJsonArray == null)
            return null;

        ArrayList<MetacategoriesBean> metacategoriesList = new ArrayList<>();

        for (int i = 0; i < metaCategoryJsonArray.length(); i++) {

            JSONObject catjsonObject = JsonUtils.getJsonObject(i,
                    metaCategoryJsonArray);
            // Metacategories use the same item parser as filters, with no tracking object.
            MetacategoriesBean metaCategory = parseFiltersItem(catjsonObject, null);
            metacategoriesList.add(metaCategory);
        }
        return metacategoriesList;
    }

    /**
     * parse banner list response
     *
     * @param bannerJsonArray
     * @return
     */
    private ArrayList<BannersBean> getBannerList(JSONArray bannerJsonArray) {
        // A rejected or missing banner array yields null instead of an empty list.
        if (!Utils.objectValidator(bannerJsonArray))
            return null;

        ArrayList<BannersBean> bannerList = new ArrayList<>();
        for (int j = 0; j < bannerJsonArray.length(); j++) {
            BannersBean banner = new BannersBean();
            JSONObject jsonObject = JsonUtils.getJsonObject(j, bannerJsonArray);
            banner.id = JsonUtils.getString("id", jsonObject);
            banner.title = JsonUtils.getString("title", jsonObject);
            banner.objectType = JsonUtils.getString("object_type", jsonObject);
            banner.objectId = JsonUtils.getString("object_id", jsonObject);
            banner.source = JsonUtils.getString("source", jsonObject);


            /**
             * Parses the deal banners nested in this banner
             */
            JSONArray dealsArray = JsonUtils.getJsonArray("banners", jsonObject);
            // bannersList is created only when the banner has a nested "banners" array; otherwise
            // it keeps its default.
            if (dealsArray != null) {
                banner.bannersList = new ArrayList<>();
                for (int i = 0; i < dealsArray.length(); i++) {
                    try {
                        JSONObject objectValue = JsonUtils.getJsonObject(i, dealsArray);
                        DealsBean dealsBean = new DealsBean();
                        dealsBean.setBanner_url(JsonUtils.getString("banner_url", objectValue));
                        dealsBean.setTitle(JsonUtils.getString("banner_title", objectValue));
                        dealsBean.setTitle(JsonUtils.getString("banner_title", objectValue));
                        dealsBean.setObject_type(JsonUtils.getString("target_type", objectValue));
                        // The target id arrives as text and is converted with Utils.parseInt.
                        dealsBean.setId(Utils.parseInt(JsonUtils.getString("target_id", objectValue)));
                        dealsBean.setSeo_name(JsonUtils.getString("seo_name", objectValue));
                        banner.bannersList.add(dealsBean);
                    } catch (Exception e) {
                        // A failing deal entry is logged and skipped, and the rest of the nested
                        // banners are still parsed.
                        Logger.log(e);
                    }
                }
            }


            bannerList.add(banner);
        }
        return bannerList;

    }

    /**
     * set the boolean value on the basis of true false
     *
     * @param key
     * @param jsonObject
     * @return
     */
    private boolean setBooleanValue(String key, JSONObject jsonObject) {
        // A missing key, or an object the validator rejects, yields false.
        if (!Utils.objectValidator(jsonObject) || !jsonObject.has(key))
            return false;

        boolean value = false;
        try {
            // The value counts as true when its text equals "Y", "1" or "true", ignoring case.
            // Android's JSONObject.getString renders numbers and booleans as text, so a JSON 1 or
            // true also counts, while "N", "0" or "yes" give false.
            value = jsonObject.getString(key).equalsIgnoreCase("Y")
                    || jsonObject.getString(key).equalsIgnoreCase("1")
                    || jsonObject.getString(key).equalsIgnoreCase("true");

        } catch (Exception e) {
            Logger.log(e);
        }
        return value;
    }

    /**
     * This response  is used to get the FilterList data from both search and category response
     *
     * @param filterJsonObj
     * @param isAddCatgoryFilter
     * @param filterLabelObj
     * @param digitalTrackingDataJson
     * @return
     */
    public ArrayList<FilterKeyBean> getFilterList(JSONObject filterJsonObj,
                                                  boolean isAddCatgoryFilter, JSONObject filterLabelObj, JSONObject digitalTrackingDataJson) {
        // Returns null when the validator rejects the filter object, so callers receive either
        // null or a list.
        if (!Utils.objectValidator(filterJsonObj))
            return null;

        ArrayList<FilterKeyBean> categoryList = new ArrayList<>();

        // The synthetic Category entry has no item list and is placed before all server-sent
        // filters.
        if (isAddCatgoryFilter) {
            FilterKeyBean categoryFilter = new FilterKeyBean();
            categoryFilter.filterKey = "category";
            categoryFilter.filterName = "Category";
            categoryFilter.fsrcKey = "category";
            categoryFilter.filterItemList = null;
            categoryList.add(categoryFilter);
        }

        try {
            // all scalar string item names
            Iterator<String> iteratorCategories = filterJsonObj.keys();

            // One FilterKeyBean is built for each key of the filter object, in the iteration order
            // of JSONObject.keys().
            while (iteratorCategories.hasNext()) {
                String key = iteratorCategories.next();
                Object categoryObj = null;

                categoryObj = filterJsonObj.get(key);

                Object digitalTrackingDataObj = null;
                // JSONObject.get throws when the tracking object lacks this key; the outer catch
                // then stops the loop, and only the entries already added are returned.
                if (digitalTrackingDataJson != null)
                    digitalTrackingDataObj = digitalTrackingDataJson.get(key);

                FilterKeyBean filterType = new FilterKeyBean();
                filterType.filterItemList = getFilterItemList(categoryObj, digitalTrackingDataObj);
                // Reads the count that getFilterItemList has just computed for this key; the two
                // lines must stay in this order.
                filterType.filterCount = selectedFilterItemCount;
                // fsrcKey keeps the raw server key, while filterKey holds the request parameter
                // name mapped by getFilterKey.
                filterType.fsrcKey = key;
                filterType.filterKey = getFilterKey(key);

                // Without a usable label object, the display name is derived from the key itself.
                // Both branches below strip a leading "by", then a leading "o_", then turn
                // underscores into spaces.
                if (!Utils.objectValidator(filterLabelObj)) {
                    String name = "";
                    if (key.equalsIgnoreCase("0")) {
                        if (key.startsWith("by"))
                            key = key.replaceFirst("by", "");
                        if (key.startsWith("o_"))
                            key = key.replaceFirst("o_", "");
                        name = key.replaceAll("_", " ").trim();
                    } else {
                        if (key.startsWith("by"))
                            key = key.replaceFirst("by", "");
                        if (key.startsWith("o_"))
                            key = key.replaceFirst("o_", "");
                        name = key.replaceAll("_", " ").trim();
                    }
                    try {
                        // For example, "o_is_cod" loses its "o_" prefix, becomes "is cod" and maps
                        // to "COD Available". Names that match no fixed text have hyphens replaced
                        // by spaces and pass through WordUtils.capitalize.
                        if (name.trim().equalsIgnoreCase("is cod")) {
                            name = "COD Available";
                        } else if (name.trim().equalsIgnoreCase("is trm")) {
                            name = "Top Rated Merchant";
                        } else if (name.trim().equalsIgnoreCase("show merchant")) {
                            name = "Merchant";
                        } else {
                            name = name.replace("-", " ");
                            name = WordUtils.capitalize(name);
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                    filterType.filterName = name;
                } else {
                    // getString throws when the labels lack this key; the outer catch then ends
                    // the loop, and this filter and all later ones are dropped.
                    filterType.filterName = filterLabelObj.getString(key);
                }
                categoryList.add(filterType);
            }
        } catch (Exception e) {
            // Whatever entries were added before a failure are still returned.
            Logger.log(e);
        }

        return categoryList;
    }

    /**
     * This method is used to parse the filter Item for SRP and CategoryPage
     *
     * @param object
     * @param digitalTrackingObject
     * @return
     */
    private ArrayList<MetacategoriesBean> getFilterItemList(Object object, Object digitalTrackingObject) {
        // The reset makes the count cover only this filter's items, which getFilterList depends
        // on.
        selectedFilterItemCount = 0;
        ArrayList<MetacategoriesBean> filterItems = null;
        // Array-shaped filters are matched to tracking data by position. Every item receives the
        // first element of the tracking array.
        if (object instanceof JSONArray) {
            JSONArray arrayCat = (JSONArray) object;
            filterItems = new ArrayList<>();
            for (int j = 0; j < arrayCat.length(); j++) {
                MetacategoriesBean metaCategory = parseFiltersItem(JsonUtils
                        .getJsonObject(j, arrayCat), (digitalTrackingObject != null) ? JsonUtils.getJsonObject(0, (JSONArray) digitalTrackingObject) : null);
                // Only items that parseFiltersItem leaves marked as selected are counted, and it
                // forces that mark off when the count is zero or less.
                if (Utils.objectValidator(metaCategory) && metaCategory.isSelected)
                    selectedFilterItemCount++;
                filterItems.add(metaCategory);
            }

        } else if (object instanceof JSONObject) {
            // Object-shaped filters are keyed per item, and each item's tracking object is looked
            // up under the same key.
            JSONObject objCat = (JSONObject) object;
            // all scalar string item names
            Iterator<String> iteratorItems = objCat.keys();

            filterItems = new ArrayList<>();
            while (iteratorItems.hasNext()) {
                String key = iteratorItems.next();

                MetacategoriesBean metaCategory = parseFiltersItem(JsonUtils
                        .getJsonObject(key, objCat), (digitalTrackingObject != null) ? JsonUtils.getJsonObject(key, (JSONObject) digitalTrackingObject) : null);

                if (Utils.objectValidator(metaCategory) && metaCategory.isSelected)
                    selectedFilterItemCount++;
                filterItems.add(metaCategory);
            }
        }
        // Returns null when the value is neither an array nor an object, such as a plain string.
        return filterItems;
    }

    /**
     * This method is used to get key for the particular filter used in SRP and CAtegoryPage
     *
     * @param key
     * @return
     */
    private String getFilterKey(String key) {
        // Maps well-known keys to fixed request parameter names and appends "[]" to any other key.
        // For example, "brand" gives "br[]", "price" gives "fq[]" and "color" gives "color[]".
        return key.equalsIgnoreCase("category") ? "cid" :
                key.equalsIgnoreCase("brand") ? "br[]" :
                        key.equalsIgnoreCase("price") ? "fq[]" :
                                key.equalsIgnoreCase("discount_percentage") ? "df[]" :
                                        key.equalsIgnoreCase("product_amount_available") ? "product_amount_available[]" :
                                                key + "[]";

    }

    /**
     * This response  is used to get the getCategoryList from SRp
     *
     * @param filterJsonObj
     * @return
     */
    public ArrayList<FilterKeyBean> getCategoryList(JSONObject filterJsonObj) {
        // Returns null when the validator rejects the input; otherwise a list with one entry per
        // top-level key.
        if (!Utils.objectValidator(filterJsonObj))
            return null;

        ArrayList<FilterKeyBean> categoryFilterKeyBeanList = null;
        try {

            // all scalar string category names
            Iterator<String> iteratorCategories = filterJsonObj.keys();

            categoryFilterKeyBeanList = new ArrayList<>();
            while (iteratorCategories.hasNext()) {
                String key = iteratorCategories.next();
                ArrayList<MetacategoriesBean> categoryList = new ArrayList<>();
                Object categoryObj = filterJsonObj.get(key);

                // Items may arrive as an array or as an object keyed by item id; any other value
                // type leaves this key's list empty.
                if (categoryObj instanceof JSONArray) {
                    JSONArray catJSONArray = (JSONArray) categoryObj;

                    for (int i = 0; i < catJSONArray.length(); i++) {
                        // getJSONObject throws on a non-object element; the outer catch then ends
                        // parsing, and the categories built so far are returned.
                        JSONObject catjsonObject = catJSONArray
                                .getJSONObject(i);
                        MetacategoriesBean categoryItem = parseFiltersItem(catjsonObject, null);
                        categoryList.add(categoryItem);
                    }

                } else if (categoryObj instanceof JSONObject) {
                    JSONObject objCat = (JSONObject) categoryObj;

                    // all scalar string item names
                    Iterator<String> iteratorItems = objCat.keys();

                    while (iteratorItems.hasNext()) {
                        String itemKey = iteratorItems.next();

                        JSONObject jsonObject = objCat.getJSONObject(itemKey);
                        MetacategoriesBean categoryItem = parseFiltersItem(jsonObject, null);
                        categoryList.add(categoryItem);
                    }
                }

                try {
                    // The capitalized key becomes the display name. The bean is still added with
                    // the raw key if capitalizing fails.
                    key = WordUtils.capitalize(key);
                } catch (Exception e) {
                    Logger.log(e);
                }

                FilterKeyBean categoryFilterKeyBean = new FilterKeyBean();
                // Every entry in this list uses "cid" as its request parameter, whatever its
                // source key.
                categoryFilterKeyBean.filterKey = "cid";
                categoryFilterKeyBean.filterName = key;
                categoryFilterKeyBean.filterItemList = categoryList;
                categoryFilterKeyBeanList.add(categoryFilterKeyBean);
            }
        } catch (Exception e) {
            Logger.log(e);
        }

        return categoryFilterKeyBeanList;
    }

    /**
     * Parsing the Filters response into filterItems
     *
     * @param itemJsonObj
     * @param digitalTrackingObj
     * @return
     */
    public MetacategoriesBean parseFiltersItem(JSONObject itemJsonObj, JSONObject digitalTrackingObj) {
        MetacategoriesBean metaCategory = new MetacategoriesBean();
        try {

            // This first read is overwritten by the count check further down.
            metaCategory.isSelected = JsonUtils.getBoolean("is_selected",
                    itemJsonObj);

            // Each later key is read with the previous value as its fallback argument, chaining
            // cat_id, brand_id and id in that order.
            metaCategory.id = JsonUtils.getString("cat_id", itemJsonObj);
            metaCategory.id = JsonUtils.getString("brand_id", itemJsonObj,
                    metaCategory.id);
            metaCategory.id = JsonUtils.getString("id", itemJsonObj, metaCategory.id);


            metaCategory.categoryId = JsonUtils.getString("category_id", itemJsonObj);

            // The name chain runs through cat_name, key, brand_name, name and category, with each
            // step reusing the previous value as its fallback.
            metaCategory.categoryName = JsonUtils.getString("cat_name", itemJsonObj);
            metaCategory.categoryName = JsonUtils.getString("key", itemJsonObj,
                    metaCategory.categoryName);
            metaCategory.categoryName = JsonUtils.getString("brand_name", itemJsonObj,
                    metaCategory.categoryName);
            metaCategory.categoryName = JsonUtils.getString("name", itemJsonObj,
                    metaCategory.categoryName);

            metaCategory.categoryName = JsonUtils.getString("category", itemJsonObj,
                    metaCategory.categoryName);

            metaCategory.count = Utils.parseInt(JsonUtils.getString("count",
                    itemJsonObj));

            // "val" is read with the count from "count" as its fallback text. For example, count
            // "12" and no "val" gives 12.
            metaCategory.count = Utils.parseInt(
                    JsonUtils.getString("val", itemJsonObj, (metaCategory.count + "")));

            // Items with a zero or negative count can never be selected. For example, count "0"
            // with is_selected true ends with isSelected false.
            if (metaCategory.count <= 0) {
                metaCategory.isSelected = false;
            } else {
                metaCategory.isSelected = JsonUtils.getBoolean("is_selected", itemJsonObj);
            }

            metaCategory.topBrand = Utils.parseInt(JsonUtils.getString(
                    "top_brand", itemJsonObj));

            metaCategory.position = JsonUtils.getString("position", itemJsonObj);
            metaCategory.imageUrl = JsonUtils.getString("image_path", itemJsonObj);
            metaCategory.hexColorCode = JsonUtils.getString("hex_code", itemJsonObj);

            // Tracking id and type are filled only when the caller passes a tracking object.
            if (digitalTrackingObj != null) {
                metaCategory.digital_tracking_id = JsonUtils.getString("id", digitalTrackingObj);
                metaCategory.digital_tracking_type = JsonUtils.getString("type", digitalTrackingObj);

            }
        } catch (Exception e) {
            Logger.log(e);
        }

        return metaCategory;

    }

    /**
     * Get Property from PDP response
     *
     * @return
     */
    public PropertyBean getProperty(JSONObject rootJsonObject) {
        PropertyBean propertyBean = new PropertyBean();
        propertyBean.code = JsonUtils.getString("code", rootJsonObject);
        propertyBean.message = JsonUtils.getString("message", rootJsonObject);

        JSONArray jsonArray = JsonUtils.getJsonArray("data", rootJsonObject);
        // Only the first element of the "data" array is used for the property fields.
        JSONObject object = JsonUtils.getJsonObject(0, jsonArray);

        propertyBean.name = JsonUtils.getString("name", object);
        propertyBean.objectId = JsonUtils.getString("object_id", object);
        propertyBean.type = JsonUtils.getString("type", object);
        propertyBean.dispatch = JsonUtils.getString("dispatch", object);
        propertyBean.url = JsonUtils.getString("url", object);
        propertyBean.bigSaleType = JsonUtils.getString("cross_bs", object, "");
        return propertyBean;
    }

    public ArrayList<ProductBean> parseSponsoredProductData(Activity activity, String string, boolean isFromFilters) {
        JSONObject rootJsonObject = JsonUtils.getJsonObject(string);
        // Sponsored items arrive under "native"; a missing or empty array yields null.
        JSONArray nativeJsonArray = JsonUtils.getJsonArray("native", rootJsonObject);

        if (nativeJsonArray == null || nativeJsonArray.length() == 0)
            return null;

        ArrayList<ProductBean> sponsoredProductList = new ArrayList<>();
        for (int i = 0; i < nativeJsonArray.length(); i++) {
            JSONObject jsonObject = JsonUtils.getJsonObject(i, nativeJsonArray);
            ProductBean productBean = new ProductBean();
            productBean.productId = JsonUtils.getString("ext_id", jsonObject);
            productBean.productName = JsonUtils.getString("name", jsonObject);

            productBean.imageUrl = JsonUtils.getString("image_url", jsonObject);
            productBean.imageUrl200 = JsonUtils.getString("image_url", jsonObject);
            productBean.imageUrl320 = JsonUtils.getString("image_url", jsonObject);
            productBean.imageUrl280 = JsonUtils.getString("image_url640", jsonObject);

            // The external "price" becomes the list price and "sale_price" becomes the selling
            // price.
            productBean.listPrice = JsonUtils.getString("price", jsonObject);
            productBean.price = JsonUtils.getString("sale_price", jsonObject);
            productBean.setTargetUrl = JsonUtils.getString("target_url", jsonObject);
            productBean.impTracker = JsonUtils.getString("imp_tracker", jsonObject);
            productBean.availableProductQty = JsonUtils.getInt("product_amount_available", jsonObject, -1);
            // isSponsered is set only for calls from filters; otherwise the bean keeps its
            // default.
            if (isFromFilters)
                productBean.isSponsered = true;

            sponsoredProductList.add(productBean);
            // For calls not from filters, an impression is reported through NetworkHelper for each
            // product after it is added to the list. A failing report is logged, and the loop
            // carries on.
            if (!isFromFilters) {
                try {
                    NetworkHelper.getInstance(activity).trackSponsorProduct(JsonUtils.getString("imp_tracker", jsonObject), activity, true);
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        }
        return sponsoredProductList;
    }

    public ArrayList<ProductBean> parseInHouseSponsoredProductData(Activity activity, String string, boolean isFromFilters) {
        JSONObject rootJsonObject = JsonUtils.getJsonObject(string);

        // response key added for the in-house ad-widget structure.
        JSONObject responseJsonObject = JsonUtils.getJsonObject("response", rootJsonObject);
        // In-house ads sit under "response", then in the "product" array; a missing or empty array
        // yields null.
        JSONArray nativeJsonArray = JsonUtils.getJsonArray("product", responseJsonObject);

        if (nativeJsonArray == null || nativeJsonArray.length() == 0)
            return null;

        ArrayList<ProductBean> sponsoredProductList = new ArrayList<>();
        for (int i = 0; i < nativeJsonArray.length(); i++) {
            JSONObject jsonObject = JsonUtils.getJsonObject(i, nativeJsonArray);
            ProductBean productBean = new ProductBean();
            productBean.productId = JsonUtils.getString("product_id", jsonObject);
            productBean.productName = JsonUtils.getString("product", jsonObject);
            productBean.imageUrl = JsonUtils.getString("image_url", jsonObject);
            productBean.imageUrl200 = JsonUtils.getString("image_url", jsonObject);
            productBean.imageUrl320 = JsonUtils.getString("image_url", jsonObject);
            productBean.imageUrl280 = JsonUtils.getString("image_url640", jsonObject);
            productBean.listPrice = JsonUtils.getString("list_price", jsonObject);
            // Both the list price and the selling price come from "list_price".
            productBean.price = JsonUtils.getString("list_price", jsonObject);
            productBean.thirdPrice = JsonUtils.getString("third_price", jsonObject);
            // The target URL is filled from the impression tracker value, the same value as
            // impTracker.
            productBean.setTargetUrl = JsonUtils.getString("imp_tracker", jsonObject);
            productBean.impTracker = JsonUtils.getString("imp_tracker", jsonObject);
            productBean.availableProductQty = JsonUtils.getInt("product_amount_available", jsonObject, -1);
            // In-house products are always marked as sponsored, whatever the value of
            // isFromFilters, and no impression is reported here.
            productBean.isSponsered = true;
            if (isFromFilters)
                productBean.isSponsered = true;
            sponsoredProductList.add(productBean);
        }
        return sponsoredProductList;
    }

    public ArrayList<NPFSearchBean> parseSearchTrending(JSONObject nativeJsonObject) {
        // Returns null when the validator rejects the "objects" array.
        JSONArray jsonArray = JsonUtils.getJsonArray("objects", nativeJsonObject);
        if (!Utils.objectValidator(jsonArray))
            return null;

        ArrayList<NPFSearchBean> npfSearchBeans = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = JsonUtils.getJsonObject(i, jsonArray);
            NPFSearchBean npfSearchBean = new NPFSearchBean();
            // The name is lowercased before WordUtils.capitalize is applied.
            npfSearchBean.name = WordUtils.capitalize(JsonUtils.getString("name", jsonObject).toLowerCase());
            npfSearchBean.seoName = JsonUtils.getString("seo_name", jsonObject);
            npfSearchBean.imageUrl = JsonUtils.getString("image_url", jsonObject);
            npfSearchBeans.add(npfSearchBean);
        }
        return npfSearchBeans;
    }


}
