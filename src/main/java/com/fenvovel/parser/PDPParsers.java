/*
 * Turns JSON responses about a single product into bean objects: the main product record, its
 * selectable options and variant combinations, HTML spec sheets, reviews, size charts,
 * sponsored-product lists, cash-on-delivery flags and like/invite data. getProductInfo is the main
 * entry point. It checks the status, picks the product object and then calls the private helpers,
 * each of which fills one list or sub-bean of the ProductInfoBean. The class keeps no state
 * between calls, so each method works only on its arguments. Entry points that reject a response
 * return null, while the list builders return an empty list when their array is missing.
 */
package com.fenvovel.parser;

import android.app.Activity;

import com.fenvovel.analytics.CrashlyticsTracker;
import com.fenvovel.bean.PDP.CodInfoBean;
import com.fenvovel.bean.PDP.FriendsLikesInviteCartInfo;
import com.fenvovel.bean.PDP.PDPFriendsLikerListBean;
import com.fenvovel.bean.PDP.PossibleCombinations;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.PDP.ProductOptions;
import com.fenvovel.bean.PDP.SizeChartBean;
import com.fenvovel.bean.PDP.SizeChartTableColumn;
import com.fenvovel.bean.PDP.SizeChartTableRow;
import com.fenvovel.bean.PDP.SponseredProductsBean;
import com.fenvovel.bean.PDP.Variant;
import com.fenvovel.bean.PLP.BadgesInfo;
import com.fenvovel.bean.RatingAndReviewBean;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;
import com.fenvovel.utils.WordUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only field is the log tag, so one instance can parse any number of responses, one after
 * another, without reset.
 */
public class PDPParsers {

	private final String TAG = PDPParsers.class.getName();

	/**
	 * Returns null when the status check fails or when the response or product object is missing
	 * or empty; otherwise it always returns a bean. Every field read after the bean is created
	 * sits inside one outer try, so an exception part-way through leaves the bean partly filled
	 * rather than losing it. Fields come from two levels: shipping, breadcrumb, promotion and
	 * warranty data come from the "response" object, and the product attributes come from
	 * productInfoObject.
	 */
	public ProductInfoBean getProductInfo(JSONObject jObject, boolean isGetProductInfo) {
		String status = JsonUtils.getString("status", jObject);

		// Only "success" or "200" pass, in any letter case. A missing status also fails this test,
		// because equalsIgnoreCase returns false for null.
		if (!("success".equalsIgnoreCase(status) || "200"
				.equalsIgnoreCase(status))) {
			return null;
		}

		JSONObject responseObject = JsonUtils.getJsonObject("response", jObject);
		if (responseObject == null || responseObject.length() <= 0) {
			return null;
		}

		JSONObject productInfoObject = null;
		// When the flag is true the "response" object is itself the product record; otherwise the
		// product sits under "product_info" inside it. Either way, later reads of responseObject
		// still use the outer response.
		if (isGetProductInfo) {
			productInfoObject = responseObject;
		} else {
			productInfoObject = JsonUtils.getJsonObject("product_info", responseObject);
		}

		if (productInfoObject == null || productInfoObject.length() <= 0) {
			return null;
		}

		ProductInfoBean productInfoBean = new ProductInfoBean();

		// Breadcrumbs are read from the response level even when the product object is nested
		// under it.
		JSONArray breadArray = JsonUtils.getJsonArray("breadcrumb_links", responseObject);
		parseCategoryInfo(productInfoBean, breadArray);

		try {
			// The chart path is the "mobile_image_url" of the nested "vmart_size_chart" object,
			// prefixed with a fixed host base, and sizeChartUrl is set only when that path is
			// non-null.
			String sizeChartUrl = JsonUtils.getString("mobile_image_url", JsonUtils.getJsonObject("vmart_size_chart", productInfoObject));
			if (sizeChartUrl != null) {
				productInfoBean.sizeChartUrl = "https://cdn.store.example/"+ "" + sizeChartUrl;
			}
			try{
				productInfoBean.objectId = JsonUtils.getString("object_id", jObject);
			}catch(Exception e){
				e.printStackTrace();
			}
			// This assignment replaces the value read from the top-level object just above, so the
			// bean keeps the response-level object_id.
			productInfoBean.objectId = JsonUtils.getString("object_id", responseObject);
			productInfoBean.showShippingText = JsonUtils.getString("shipping_text_show", responseObject);
			productInfoBean.shippingText = JsonUtils.getString("shipping_text",responseObject);

			productInfoBean.deliveryDays = JsonUtils.getString("delivery_days", responseObject);
			productInfoBean.returnPeriod = JsonUtils.getInt("returnable_replaceable_days", responseObject);

			productInfoBean.websiteLink = JsonUtils.getString("website_link", productInfoObject);
			productInfoBean.productId = JsonUtils.getString("product_id",productInfoObject);
			productInfoBean.metaCategory = JsonUtils.getString("meta_category",productInfoObject);
			// Several prices and counts arrive as strings and are converted with Utils.parseInt,
			// while fields such as returnPeriod and shippingFreight are read directly as ints.
			productInfoBean.listPrice = Utils.parseInt(JsonUtils.getString("list_price", productInfoObject));
			try{
				// The name is lower-cased and then word-capitalised. If "product" is absent,
				// toLowerCase on null throws, and the catch stores the raw value instead.
				productInfoBean.productName = WordUtils.capitalize(JsonUtils.getString("product",productInfoObject).toLowerCase());
			}catch (Exception e){
				productInfoBean.productName = JsonUtils.getString("product",productInfoObject);
				e.printStackTrace();
			}
			productInfoBean.price = Utils.parseInt(JsonUtils.getString("price", productInfoObject));
			productInfoBean.thirdPrice = Utils.parseInt(JsonUtils.getString("third_price", productInfoObject));
			productInfoBean.averageRating = JsonUtils.getString("average_rating",productInfoObject);
			productInfoBean.availableQty = Utils.parseInt(JsonUtils.getString("amount", productInfoObject));
			productInfoBean.shippingFreight = JsonUtils.getInt("shipping_freight",productInfoObject);
			// The third argument is a default, here "0", used when the key is missing, so
			// productBadge parses to 0 for products without a badge.
			String productBadge = JsonUtils.getString("product_badge",productInfoObject, "0");

			productInfoBean.productBadge = Utils.parseInt(productBadge);

			// The default "N" makes a missing key come out as not returnable. Only "Y", in any
			// case, gives true.
			productInfoBean.isReturnable = "Y".equalsIgnoreCase(JsonUtils.getString("is_returnable",productInfoObject, "N") );

			// freeShipping and isCod are assigned only when their keys exist; otherwise they keep
			// whatever value the bean starts with. Any value other than "Y", in any case, sets
			// false.
			if (productInfoObject.has("free_shipping")) {
				try {
					if (productInfoObject.getString("free_shipping").equalsIgnoreCase(
								"Y")) {
						productInfoBean.freeShipping = true;
					} else {
						productInfoBean.freeShipping = false;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (productInfoObject.has("is_cod")) {
				try {
					if (productInfoObject.getString("is_cod").equalsIgnoreCase(
								"Y")) {
						productInfoBean.isCod = true;
					} else {
						productInfoBean.isCod = false;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			productInfoBean.promotionId=JsonUtils.getString("promotion_id", productInfoObject);
			JSONArray jAray = JsonUtils.getJsonArray("extra_images",productInfoObject);

			// With extras the array gets one slot more than the extras. For example, 2 extra
			// images give length 3, with the main image in slot 0 and the extras in slots 1 and 2.
			if (jAray != null && jAray.length() > 0) {
				productInfoBean.imageUrls = new String[jAray.length()+1];
				if(productInfoObject.has("image_path_custom_640")) {
					productInfoBean.imageUrls[0] = JsonUtils.getString("image_path_custom_640",productInfoObject);
				} else {
					productInfoBean.imageUrls[0] = JsonUtils.getString("image_path",productInfoObject);
				}
			} else {
				productInfoBean.imageUrls = new String[1];
				if(productInfoObject.has("image_path_custom_640")) {
					productInfoBean.imageUrls[0] = JsonUtils.getString("image_path_custom_640",productInfoObject);
				} else {
					// Without extras the main-image fallback is "image_path_custom", while with
					// extras it is "image_path". In both cases "image_path_custom_640" wins if
					// present.
					productInfoBean.imageUrls[0] = JsonUtils.getString("image_path_custom",productInfoObject);
				}
			}

			if (jAray != null) {
				for (int i = 0; i < jAray.length(); i++) {
					try {
						JSONObject jObj = JsonUtils.getJsonObject(i, jAray);
						// Each extra image object is checked for the 820X1, then 640X1, then 320X1
						// key. The first key found supplies the URL for slot i + 1.
						if (jObj.has("820X1")) {
							productInfoBean.imageUrls[i + 1] = JsonUtils.getString("820X1",jObj);
						} else if (jObj.has("640X1")) {
							productInfoBean.imageUrls[i + 1] = JsonUtils.getString("640X1",jObj);
						} else if (jObj.has("320X1")) {
							productInfoBean.imageUrls[i + 1] = JsonUtils.getString("320X1",jObj);
						} else {
							// fall back to the last key of the image object
							String intermediateValue = null;
							// If the object has no keys, intermediateValue stays null and is
							// passed as the key to JsonUtils.getString.
							Iterator<String> iter = jObj.keys();
							while (iter.hasNext()) {
								intermediateValue = iter.next();
							}
							productInfoBean.imageUrls[i + 1] = JsonUtils.getString(intermediateValue,jObj);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			productInfoBean.fullDescription = JsonUtils.getString("full_description",productInfoObject);
			productInfoBean.shortDescription = JsonUtils.getString("short_description",productInfoObject);

			productInfoBean.totalRatings = JsonUtils.getInt("total_ratings",productInfoObject);
			productInfoBean.totalReviews = JsonUtils.getInt("total_reviews",productInfoObject);

			// These flags go through setBooleanValue, so only "Y" or "1" gives true, and a missing
			// key gives false.
			productInfoBean.isMFCProduct = setBooleanValue(productInfoObject, "is_mfc_product");
			productInfoBean.isShippable = setBooleanValue(productInfoObject, "is_shippable");
			productInfoBean.status = JsonUtils.getString("product_status",productInfoObject);

			productInfoBean.productShippingEstimation = JsonUtils.getString("product_shipping_estimation",productInfoObject);
			JSONObject productOptionsObject = JsonUtils.getJsonObject("product_options", productInfoObject);
			JSONArray jSibling = JsonUtils.getJsonArray("sibling_features_info", productInfoObject);
			// The option list merges the sibling-feature array and the product_options object. See
			// getProductOptions for how each source is marked.
			productInfoBean.productOptions = getProductOptions(productOptionsObject, jSibling);
			try{
				// The key must be spelled "posible_combinations", exactly as here.
				// getProductOptions skips this same key, so combinations never appear as an
				// option.
				JSONObject possibleObj = JsonUtils.getJsonObject("posible_combinations", productOptionsObject);

				JSONArray possibleArray = null;
				try {
					possibleArray = JsonUtils.convertIntoJsonArray(possibleObj);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The converted array goes to getPossibleCombinations, which builds entries only
				// when Utils.objectValidator accepts the array. A failed conversion leaves
				// possibleArray null.
				productInfoBean.possibleCombinationsList = getPossibleCombinations(possibleArray);
			}catch(Exception e){
				e.printStackTrace();
			}


			productInfoBean.socialShareMsg = JsonUtils.getString("social_share_msg",productInfoObject);
			productInfoBean.twitterHashTag = JsonUtils.getString("twitter_hash_tag",productInfoObject);
			productInfoBean.isWholesaleProduct = setBooleanValue(productInfoObject, "is_wholesale_product");
			// A minimum quantity of 0, which is also what a missing value parses to, is raised to
			// 1. For example, "0" gives 1 and "5" gives 5.
			productInfoBean.minQty = Utils.parseInt(JsonUtils.getString("min_qty",productInfoObject)) == 0 ? 1 : Utils.parseInt(JsonUtils.getString("min_qty",productInfoObject));
			// A step of "0" becomes "1"; any other string, including null, is kept as read.
			productInfoBean.qtyStep = "0"
						.equalsIgnoreCase(JsonUtils.getString("qty_step",productInfoObject)) ? "1" : JsonUtils.getString("qty_step",productInfoObject);
			productInfoBean.pricesList = getPrices(productInfoObject);
			productInfoBean.isProductOnBulkDiscount = setBooleanValue(productInfoObject, "product_on_bulk_discount");

			productInfoBean.pointsInfo = getPointsInfo(productInfoObject);
			productInfoBean.isMaster = setBooleanValue(productInfoObject, "is_master");
			productInfoBean.masterId = JsonUtils.getString("master_id",productInfoObject);
			productInfoBean.productZone = JsonUtils.getString("product_zone",productInfoObject);
			productInfoBean.showSizeChart = JsonUtils.getBooleanFromString("show_size_chart",productInfoObject);
			productInfoBean.trackingZoneShippingChargeChange = JsonUtils.getInt("tracking_zone_shipping_charge_change",productInfoObject);
			productInfoBean.shippingDeltaAmount = JsonUtils.getInt("shipping_delta_amount",productInfoObject);
			productInfoBean.shippingDeltaType = JsonUtils.getString("shipping_delta_type",productInfoObject);
			productInfoBean.retailPrice = JsonUtils.getString("retail_price",productInfoObject);
			productInfoBean.bulkDiscountList = getBulkDiscount(productInfoObject);
			productInfoBean.breadCrumb = JsonUtils.getString("breadcrumb",responseObject);
			productInfoBean.canonicalSeoName = JsonUtils.getString("canonical_seo_name", responseObject);
			productInfoBean.enableBuyNow = setBooleanValue(productInfoObject, "enable_buy_now");
			// "product_id_new" replaces the id read earlier. The earlier product_id is passed as
			// the default, so it stays when the new key is absent.
			productInfoBean.productId = JsonUtils.getString("product_id_new",productInfoObject, productInfoBean.productId);
			productInfoBean.showDiscontinuedLabel = setBooleanValue(productInfoObject, "show_discontinued_label");
			productInfoBean.salesBooster = setBooleanValue(productInfoObject, "sales_booster");
			productInfoBean.productConditionsList = getProductCondition(responseObject);
			productInfoBean.extendedWarrantyList = getExtendedWarrantyInfo(responseObject, productInfoBean);
			productInfoBean.isReplacementPolicyProduct = JsonUtils.getInt("is_replacement_policy_product",productInfoObject);
			productInfoBean.replacementPolicyProductText = JsonUtils.getString("replacement_policy_product_text",productInfoObject);

			productInfoBean.showInviteButton = JsonUtils.getInt("show_invite_button", responseObject);

			// The last id in "category_ids" becomes leafCategoryId. This field is separate from
			// leafCategoryID, which parseCategoryInfo fills from the breadcrumbs. For example,
			// ["4", "17", "230"] gives leaf "230".
			if (productInfoObject.has("category_ids")) {
				JSONArray catIDsArray = JsonUtils.getJsonArray("category_ids",productInfoObject);
				if (catIDsArray != null && catIDsArray.length() > 0){
					productInfoBean.categoryIds = new String[catIDsArray.length()];
					for (int i = 0; i < catIDsArray.length(); i++) {
						productInfoBean.categoryIds[i] = JsonUtils.getString(i, catIDsArray);
					}
					productInfoBean.leafCategoryId = JsonUtils.getString((catIDsArray.length()-1), catIDsArray);
				}
			}

			try{
				productInfoBean.productStatus = JsonUtils.getString("product_status",productInfoObject);
			}catch(Exception e){
				e.printStackTrace();
			}

			// Promotions are read from the response level, not from the product object.
			productInfoBean.promotionList = getPromotions(responseObject);

			try{
				JSONObject jobj = JsonUtils.getJsonObject("tp_info",productInfoObject);
				JSONObject jObjTp =  JsonUtils.getJsonObject("deal_tp",jobj);

				// isRbProduct is set only when "tp_info"."deal_tp" has a "type" key, and it is
				// true when that type equals "deal_tp". Otherwise the field keeps its initial
				// value.
				if(jObjTp!=null && jObjTp.has("type")) {
					productInfoBean.isRbProduct = "deal_tp".equalsIgnoreCase(jObjTp.get("type").toString());
				}
			}catch (JSONException ex){
				Logger.log(ex);
			}

			// popularity_score
			try{
				// The score is scaled by 100/2 and made non-negative, then passed through a string
				// to Utils.parseInt, and a Utils.randInt(1,4) value is added. For example, 0.37
				// becomes 18.5 before parsing. Because of the random term, two parses of the same
				// response can give different scores.
				productInfoBean.popularityScore=Utils.parseInt(Math.abs(JsonUtils.getDouble("popularity_score", productInfoObject)*100/2)+"")+Utils.randInt(1,4);
			}catch (Exception e){
				Logger.log(e);
			}
			productInfoBean.badgesInfoList=getBadgeInfo(productInfoObject);
			productInfoBean.exclusiveInfo=JsonUtils.getInt("exclusive_info", productInfoObject);
			productInfoBean.legalInfoHtml=getLegalInfo(productInfoObject);
			productInfoBean.showInHouseAdzone = JsonUtils.getBooleanFromString("is_c1x_enabled", productInfoObject);
		} catch (Exception e) {
			e.printStackTrace();
			CrashlyticsTracker.log("Exception in productInfo Parsing");
		}

		return productInfoBean;
	}

	/**
	 * Fills category names and ids by position. Element 0 is always the meta category. With
	 * exactly 3 elements, element 1 is the sub-category and element 2 the leaf. With any other
	 * length, element 1 is the leaf. With 4 or more elements, element 2 overwrites that leaf and
	 * the rest are ignored.
	 */
	private void parseCategoryInfo(ProductInfoBean productInfoBean, JSONArray array) {
		if(array!=null)
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = JsonUtils.getJsonObject(i, array);
			if(i==0){
				productInfoBean.metaCategoryName = JsonUtils.getString("seo_name", object);
				productInfoBean.metaCategoryID = JsonUtils.getString("cat_id", object);
			}else if(i==1){
				if(array.length()==3){
					productInfoBean.subCategoryName = JsonUtils.getString("seo_name", object);
					productInfoBean.subCategoryID = JsonUtils.getString("cat_id", object);
				}else{
					productInfoBean.leafCategoryName = JsonUtils.getString("seo_name", object);
					productInfoBean.leafCategoryID = JsonUtils.getString("cat_id", object);
				}

			}else if(i==2){
				productInfoBean.leafCategoryName = JsonUtils.getString("seo_name", object);
				productInfoBean.leafCategoryID = JsonUtils.getString("cat_id", object);
			}
		}
	}

	/**
	 * Builds one ProductCondition per entry of "refurbished_product_conditions" in the response
	 * object. It returns an empty list when Utils.objectValidator rejects the array.
	 */
	private ArrayList<ProductInfoBean.ProductCondition> getProductCondition(JSONObject jObjReponse) {
		ArrayList<ProductInfoBean.ProductCondition> productConditions = new ArrayList<ProductInfoBean.ProductCondition>();

		JSONArray jArray = JsonUtils.getJsonArray("refurbished_product_conditions", jObjReponse);
		if (Utils.objectValidator(jArray)) {
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jObject = JsonUtils.getJsonObject(i, jArray);
				ProductInfoBean pb = new ProductInfoBean();
				// ProductCondition is an inner class, so Java needs an enclosing ProductInfoBean
				// instance to create one. A throwaway bean is made for that purpose only.
				ProductInfoBean.ProductCondition productCondition=pb.new ProductCondition();
				productCondition.type1 = JsonUtils.getString("type1",jObject);
				productCondition.type2 = JsonUtils.getString("type2",jObject);
				productCondition.type3 = JsonUtils.getString("type3",jObject);
				productCondition.type4 = JsonUtils.getString("type4",jObject);
				productCondition.id = JsonUtils.getString("id",jObject);
				productCondition.highlight = JsonUtils.getString("highlight",jObject);
				productConditions.add(productCondition);
			}
		}
		return productConditions;
	}

	/**
	 * Each combination is built in its own try, so a bad entry is skipped and the rest are still
	 * added. Fields are kept as strings, including the amount.
	 */
	private ArrayList<PossibleCombinations> getPossibleCombinations(JSONArray jArray) {
		ArrayList<PossibleCombinations> possibleCombinations = new ArrayList<PossibleCombinations>();
		if (Utils.objectValidator(jArray)) {
			for (int i = 0; i < jArray.length(); i++) {
				try{
					PossibleCombinations combinationsBean = new PossibleCombinations();
					JSONObject jObject=JsonUtils.getJsonObject(i, jArray);
					combinationsBean.combination = JsonUtils.getString("combination",jObject);
					combinationsBean.amount = JsonUtils.getString("amount",jObject);
					combinationsBean.combinationhash = JsonUtils.getString("combination_hash",jObject);

					possibleCombinations.add(combinationsBean);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		return possibleCombinations;
	}

	/**
	 * Renders "legal_info" as an HTML page with one two-column row per entry, label on the left
	 * and value on the right. The strings are inserted as they arrive.
	 */
	private String getLegalInfo(JSONObject jsonObject) {
		try{
			JSONArray jsonArray=JsonUtils.getJsonArray("legal_info",jsonObject);
			if(jsonArray!=null && jsonArray.length()>0){
				String html="<Html><Body>";
				for(int i=0;i<jsonArray.length();i++){
					JSONObject tempObj=JsonUtils.getJsonObject(i,jsonArray);
					String value=JsonUtils.getString("value",tempObj);
					String label=JsonUtils.getString("label",tempObj);
					// A row is written only when both value and label pass Utils.objectValidator;
					// entries that fail are dropped silently.
					if(Utils.objectValidator(value) && Utils.objectValidator(label)){
						html=html+"<div style=\"float:left;width:47%;height:auto;  color: #2D2D2D;margin-left:3%;font: 14px verdana; padding-top: 1px;text-align: left;word-wrap: break-word\">"
								+label+"</div><div style=\"float:left;width:48%;height:auto;  color: #636566;margin-left:2%;font: 14px verdana; padding-top: 1px;text-align: left;word-wrap: break-word\">"
								+value+"</div><div style=\"clear:both\"></div>"+"<br>";
					}
				}
				html=html+"</Body></Html>";
				return html;
			}
		}catch(Exception e){
			Logger.log(e);
		}
		// Null is returned when the array is missing or empty, or when building the HTML throws.
		// An array whose entries all fail validation still returns the empty page skeleton.
		return null;
	}

	/**
	 * Builds one BadgesInfo per "badges_info" entry, keeping only the image identifier and text1.
	 * Each entry has its own try, so one failure drops only that badge.
	 */
	private ArrayList<BadgesInfo> getBadgeInfo(JSONObject jsonObj) {
		JSONArray jsonArray=JsonUtils.getJsonArray("badges_info",jsonObj);
		ArrayList<BadgesInfo> badgeInfoArrayList=new ArrayList<>();
		if(Utils.objectValidator(jsonArray)){
			for(int i=0; i<jsonArray.length(); i++){
				try{
					BadgesInfo badgesInfo=new BadgesInfo();
					JSONObject jsonObject=JsonUtils.getJsonObject(jsonArray,i);
					badgesInfo.imageIdentifier = JsonUtils.getString("image_identifier", jsonObject);
					badgesInfo.text1 = JsonUtils.getString("text1",jsonObject);
					badgeInfoArrayList.add(badgesInfo);
				}catch(Exception e){
					e.printStackTrace();
				}
			}

		}

		return badgeInfoArrayList;
	}

	/**
	 * The passed productInfoBean serves as the enclosing instance for the inner ExtendedWarranty
	 * class. The key "extended_warrenty" must match the response spelling exactly.
	 */
	private ArrayList<ProductInfoBean.ExtendedWarranty> getExtendedWarrantyInfo(JSONObject jObjectResponse, ProductInfoBean productInfoBean) {

		JSONArray jsonArray=JsonUtils.getJsonArray("extended_warrenty",jObjectResponse);
		ArrayList<ProductInfoBean.ExtendedWarranty> extendedWarrantyArrayList=new ArrayList<>();
		if(Utils.objectValidator(jsonArray)){
			for(int i=0; i<jsonArray.length(); i++){
				try{
					ProductInfoBean.ExtendedWarranty extendedWarranty=productInfoBean.new ExtendedWarranty();
					JSONObject jsonObject=JsonUtils.getJsonObject(jsonArray,i);
					extendedWarranty.pid = JsonUtils.getString("pid", jsonObject);
					extendedWarranty.finalPrice = JsonUtils.getString("final_price",jsonObject);
					extendedWarranty.label = JsonUtils.getString("label",jsonObject);
					extendedWarranty.price = JsonUtils.getString("price",jsonObject);
					extendedWarranty.seoName = JsonUtils.getString("seo_name", jsonObject);
					extendedWarranty.imageUrl = JsonUtils.getString("image_thumb", jsonObject);
					extendedWarrantyArrayList.add(extendedWarranty);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}

		return extendedWarrantyArrayList;
	}

	/**
	 * Returns an empty list when "promotion_text" is absent or empty. Each entry is parsed in its
	 * own try.
	 */
	private List<ProductInfoBean.PromotionBean> getPromotions(JSONObject jObjectResponse) {
		List<ProductInfoBean.PromotionBean> promotionBeanList = new ArrayList<ProductInfoBean.PromotionBean>();
		JSONArray jArray = JsonUtils.getJsonArray("promotion_text", jObjectResponse);
		if (jArray != null && jArray.length() > 0) {
			for (int i = 0; i < jArray.length(); i++) {
				try{
					ProductInfoBean.PromotionBean promotionBean = new ProductInfoBean.PromotionBean();
					JSONObject jObject = JsonUtils.getJsonObject(i, jArray);
					// The promotion id is read here as an int, while the product-level promotionId
					// is kept as a string.
					promotionBean.promotionId = JsonUtils.getInt("promotion_id", jObject);
					promotionBean.shortDescription = JsonUtils.getString("short_description",jObject);
					promotionBean.tcText = JsonUtils.getString("TC",jObject);
					promotionBeanList.add(promotionBean);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		return promotionBeanList;
	}

	/**
	 * There is no per-entry try here, so an exception propagates into getProductInfo's outer catch
	 * and stops the remaining product fields from being read.
	 */
	private ArrayList<ProductInfoBean.BulkDiscount> getBulkDiscount(JSONObject jObject) {
		ArrayList<ProductInfoBean.BulkDiscount> bulkDiscountList = new ArrayList<ProductInfoBean.BulkDiscount>();
		JSONArray jArray = JsonUtils.getJsonArray("bulk_discount", jObject);
		if (jArray != null) {
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject priceObject = JsonUtils.getJsonObject(i, jArray);
				ProductInfoBean productInfoBean = new ProductInfoBean();
				ProductInfoBean.BulkDiscount bulkDiscount = productInfoBean.new BulkDiscount();
				bulkDiscount.qtyRange = JsonUtils.getString("qty_range", priceObject);
				bulkDiscount.price = JsonUtils.getString("price", priceObject);
				bulkDiscount.shippingCharge = JsonUtils.getString("shipping_charge",priceObject);
				bulkDiscountList.add(bulkDiscount);
			}
		}
		return bulkDiscountList;
	}

	/**
	 * Only each entry's "price" is kept, parsed with Utils.parseInt. As in getBulkDiscount, errors
	 * propagate to the caller.
	 */
	private List<ProductInfoBean.Prices> getPrices(JSONObject jObject) {
		List<ProductInfoBean.Prices> priceList = new ArrayList<ProductInfoBean.Prices>();
		JSONArray jArray = JsonUtils.getJsonArray("prices", jObject);
		if (jArray != null) {
			for (int i = 0; i < jArray.length(); i++) {
				ProductInfoBean.Prices prices = new ProductInfoBean.Prices();
				JSONObject jObj = JsonUtils.getJsonObject(i, jArray);
				prices.price = Utils.parseInt(JsonUtils.getString("price", jObj));
				priceList.add(prices);
			}
		}
		return priceList;
	}

	/**
	 * Always returns a PointsInfo. rewards is filled only when "points_info" exists, while
	 * rawPrice and price are read from that same object whether or not it was found.
	 */
	private ProductInfoBean.PointsInfo getPointsInfo(JSONObject jObject) {
		ProductInfoBean bean = new ProductInfoBean();
		ProductInfoBean.PointsInfo pointsInfo = bean.new PointsInfo();
		JSONObject jObj = JsonUtils.getJsonObject("points_info", jObject);
		if (jObj != null) {
			JSONObject rewardObj = JsonUtils.getJsonObject("reward", jObj);
			ProductInfoBean.Rewards rewards = bean.new Rewards();
			rewards.rewardPointId = JsonUtils.getString("reward_point_id",rewardObj);
			rewards.objectId = JsonUtils.getString("object_id", rewardObj);
			rewards.usergroupId = JsonUtils.getString("usergroup_id", rewardObj);
			rewards.amount = JsonUtils.getString("amount", rewardObj);
			rewards.amountType = JsonUtils.getString("amount_type", rewardObj);
			rewards.objectType = JsonUtils.getString("object_type",rewardObj);
			rewards.pureAmount = JsonUtils.getString("pure_amount",rewardObj);
			rewards.coefficient = JsonUtils.getString("coefficient",rewardObj);
			rewards.rawAmount = JsonUtils.getString("raw_amount", rewardObj);
			pointsInfo.rewards = rewards;
		}
		pointsInfo.rawPrice = JsonUtils.getInt("raw_price", jObj);
		pointsInfo.price = JsonUtils.getInt("price", jObj);
		return pointsInfo;
	}

	/**
	 * Returns one list from two sources. First come entries of sibling_features, marked sibling =
	 * 1, with array-form "variants" and "feature_id"/"label" keys. Then come the entries of the
	 * product_options object, marked sibling = 0, with object-form "variants" and "option_*" keys.
	 * Sibling entries therefore always come before regular options.
	 */
	public ArrayList<ProductOptions> getProductOptions(JSONObject jObject, JSONArray sibling_features) {
		ArrayList<ProductOptions> optionsList = new ArrayList<ProductOptions>();
		try {
			if (Utils.objectValidator(sibling_features)) {
				for (int i = 0; i < sibling_features.length(); i++) {
					// getJSONObject throws JSONException for a non-object element. The catch below
					// the loop then ends sibling parsing, but siblings already added stay in the
					// list.
					JSONObject jObjectSibling = sibling_features.getJSONObject(i);
					ProductOptions familyProperty = new ProductOptions();
					familyProperty.optionId =  JsonUtils.getString("feature_id",jObjectSibling);
					familyProperty.optionName = JsonUtils.getString("label",jObjectSibling);
					familyProperty.optionType = JsonUtils.getString("type",jObjectSibling);
					familyProperty.sibling = 1;
					JSONArray variantObject = JsonUtils.getJsonArray("variants",jObjectSibling);
					if (Utils.objectValidator(variantObject) && variantObject.length() > 0) {
						ArrayList<Variant> variantList = new ArrayList<Variant>();
						for (int j = 0; j < variantObject.length(); j++) {
							JSONObject jObjectVariant = variantObject.getJSONObject(j);
							Variant variants = new Variant();
							variants.variantId = JsonUtils.getString("id", jObjectVariant);
							// Variants of a sibling feature take their optionId from the parent
							// feature's "feature_id", not from the variant object.
							variants.optionId = JsonUtils.getString("feature_id",jObjectSibling);
							variants.variantName = JsonUtils.getString("label", jObjectVariant);
							variants.hexColorCode = JsonUtils.getString("hex_code_vmart",jObjectVariant);
							variants.isSelected = JsonUtils.getInt("is_selected",jObjectVariant);
							variantList.add(variants);
						}
						familyProperty.variants = variantList;
					}
					optionsList.add(familyProperty);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Each key of product_options names one option, and the value is that option's object.
		// Each key has its own try, so one malformed option is skipped without losing the others.
		if (jObject != null && jObject.length() > 0) {
			Iterator<String> keys = jObject.keys();
			while (keys.hasNext()) {
				try {
					String key = keys.next();
					// The combinations table shares this object but is parsed separately in
					// getProductInfo, so its key is excluded from the options.
					if (!"posible_combinations".equalsIgnoreCase(key)) {
						JSONObject obj = JsonUtils.getJsonObject(key, jObject);
						ProductOptions prodOptions = new ProductOptions();
						prodOptions.description = JsonUtils.getString("",obj);
						prodOptions.optionId = JsonUtils.getString("option_id",obj);
						prodOptions.optionName = JsonUtils.getString("option_name",obj);
						prodOptions.optionType = JsonUtils.getString("option_type",obj);
						prodOptions.inventory = JsonUtils.getString("inventory",obj);
						prodOptions.optionText = JsonUtils.getString("option_text",obj);
						prodOptions.showSizeChart = JsonUtils.getInt("show_size_chart",obj);
						prodOptions.showColorPallet = JsonUtils.getInt("show_color_pallet",obj);
						prodOptions.sibling = 0;
						JSONObject variants = JsonUtils.getJsonObject("variants",obj);

						if (variants != null && variants.length() > 0) {
							// Here variants are an object keyed by variant, not an array. Each one
							// is parsed in its own try, and an amount is read only for this kind
							// of variant.
							Iterator<String> iter = variants.keys();
							ArrayList<Variant> variantsList = new ArrayList<Variant>();
							while (iter.hasNext()) {
								try {
									String keyVariant = iter.next();
									JSONObject jObjectVariant = JsonUtils.getJsonObject(keyVariant, variants);
									Variant variantBean = new Variant();
									variantBean.variantId = JsonUtils.getString("variant_id",jObjectVariant);
									variantBean.optionId = JsonUtils.getString("option_id",jObjectVariant);
									variantBean.variantName = JsonUtils.getString("variant_name",jObjectVariant);
									variantBean.hexColorCode = JsonUtils.getString("hex_code",jObjectVariant);
									variantBean.amount = JsonUtils.getString("amount",jObjectVariant);
									variantsList.add(variantBean);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							prodOptions.variants = variantsList;
						}
						optionsList.add(prodOptions);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		return optionsList;

	}


	/**
	 * Returns three strings. Index 0 is a full HTML document with an h2 heading per feature group
	 * that rendered at least one row. Index 1 is a bullet summary of up to 5 key sub-features.
	 * Index 2 holds those same key sub-features as "description-value|" pairs. If an exception
	 * occurs, the array is returned as filled so far, and unset slots stay null.
	 */
	public String[] getProductFeature(JSONObject jObject) {
		String[] features = new String[3];
		try {
			String summary_desc = "";
			String value = "";
			String family_summary="";
			String firstFeatureResp = "";

			String productFeatureResp = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"> <html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"en\"> <head ><title></title></head> <body style=\" margin: 0; "
					+ "\tpadding: 0;"
					+ "\tfont-size:12px;"
					+ "\tcolor:#4b4b4b;"
					+ "\tfont-family:Arial, Helvetica, sans-serif;"
					+ "\">";
			JSONArray productFeaturesArray = JsonUtils.getJsonArray("product_features",jObject);
			int count=0;
			if (productFeaturesArray != null && productFeaturesArray.length() > 0) {
				for (int i = 0; i < productFeaturesArray.length(); i++) {
					JSONObject productFeatures = JsonUtils.getJsonObject(i, productFeaturesArray);
					String description = JsonUtils.getString("description",productFeatures);
					String descValue = "";

					JSONArray subFeatures = JsonUtils.getJsonArray("subfeatures",productFeatures);
					if (subFeatures != null && subFeatures.length() > 0) {
						for (int j = 0; j < subFeatures.length(); j++) {
							JSONObject subFeaturesObj = JsonUtils.getJsonObject(j, subFeatures);

							// A sub-feature is "key" only when is_key is "Y" or "1", in any case.
							// Only key sub-features feed the summary outputs.
							boolean isKey = setBooleanValue(subFeaturesObj,"is_key");
							String descString = JsonUtils.getString("description",subFeaturesObj);

							JSONArray variantsArray = JsonUtils.getJsonArray("variants",subFeaturesObj);
							if (variantsArray != null) {
								// Variants are joined with a trailing separator. For example,
								// "Red" and "Blue" give "Red, Blue, ".
								for (int k = 0; k < variantsArray.length(); k++) {
									String variant = JsonUtils.getString("variant",JsonUtils.getJsonObject(k, variantsArray));
									value = value + variant + ", ";
								}
							}
							// A sub-feature with no variant text adds no row. Because value is
							// then still empty, nothing carries over into the next sub-feature.
							if (value.length() > 0) {
								if(isKey){
									// For key sub-features the text is cut at the last comma,
									// turning "Red, Blue, " into "Red, Blue". Non-key rows keep
									// the trailing ", " in the HTML.
									value = (String) value.subSequence(0,value.lastIndexOf(","));
									// The count is shared across all groups, so at most 5 key
									// lines reach the summary. Key sub-features after the fifth
									// still appear in the HTML but not in indexes 1 or 2.
									if(count<5){
										summary_desc = summary_desc+ "\u2022 " + descString + " : " + value+"\n";
										count++;
										family_summary=family_summary+descString+"-"+value+"|";
									}
								}
								Logger.d("description_value====" + value);
								descValue = descValue
										+ "<div style=\"float:left;width:47%;height:auto;  color: #2D2D2D;margin-left:3%;font: 14px verdana; padding-top: 1px;text-align: left;\">"
										+ descString
										+ "</div><div style=\"float:left;width:48%;height:auto;  color: #636566;margin-left:2%;font: 14px verdana; padding-top: 1px;text-align: left;\">"
										+ value
										+ "</div><div style=\"clear:both\"></div>";
								// Reset so the next sub-feature starts with empty variant text.
								value = "";
							}
						}
					}
					// A group's heading is written only when at least one of its sub-features
					// produced a row.
					if(descValue.length() > 0){
						productFeatureResp = productFeatureResp
								+ "<h2 style=\"border-bottom: 1px solid #EBF0F2; color: #2D2E2E;margin-top:5px;clear:both;font: bold 16px Arial,Helvetica,sans-serif;margin-bottom: 1px;padding: 5px 1% 5px;\">"
								+ description
								+ "</h2><div style=\" border-bottom: 1px solid #EBF0F2;color: #636566;clear:both; display: inline; float: left;font: 14px/20px Verdana,Geneva,sans-serif;padding: 5px 0 5px;; width: 98%;\">"
								+ descValue
								+ "</div>";
						if (!Utils.objectValidator(firstFeatureResp))
							firstFeatureResp = productFeatureResp;
					}
				}
			}

			else{
				family_summary="";
			}

			features[0] = productFeatureResp + "</body></html>";
			if (summary_desc.length() > 0) {
				// The trailing newline of the last summary line is dropped. For example, "• Color
				// : Red\n" becomes "• Color : Red".
				features[1] = summary_desc.substring(0, summary_desc.length() - 1);
			} else {
				features[1] = "";
			}
			features[2]=family_summary;

			return features;
		} catch (Exception e) {
			e.printStackTrace();
			return features;
		}

	}

	/**
	 * Returns true only when the key exists and its string value is "Y" or "1", ignoring case. A
	 * missing key, any other value or an exception all give false.
	 */
	private boolean setBooleanValue(JSONObject jObject, String key){
		if (jObject.has(key)) {
			try {
				if (jObject.getString(key).equalsIgnoreCase("Y")
						|| jObject.getString(key).equalsIgnoreCase("1")) {
					return true;
				} else{
					return false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else{
			return false;
		}
		return false;
	}


	/**
	 * Fills three review lists, each built only when its array is present and non-empty: all
	 * reviews, useful reviews and rated reviews. Each list copies a different set of fields; only
	 * the useful list reads "useful", and only the all-reviews list reads ids, status and the IP
	 * field. It also fills the rating breakdown and the totals.
	 */
	public RatingAndReviewBean getReviews(JSONObject jObject) {
		RatingAndReviewBean bean = new RatingAndReviewBean();

		JSONArray jArray = JsonUtils.getJsonArray("all_reviews", jObject);
		if (jArray != null && jArray.length() > 0) {
			// When the array is missing or empty the list is not assigned, so the field keeps the
			// bean's initial value.
			bean.allReviews = new ArrayList<RatingAndReviewBean.AllReviews>();
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jObj = JsonUtils.getJsonObject(i, jArray);
				RatingAndReviewBean bean2 = new RatingAndReviewBean();
				RatingAndReviewBean.AllReviews allReviews = bean2.new AllReviews();
				allReviews.postId = JsonUtils.getString("post_id",jObj);
				allReviews.threadId = JsonUtils.getString("thread_id", jObj);
				allReviews.name = JsonUtils.getString("name", jObj);
				allReviews.timestamp = JsonUtils.getString("timestamp", jObj);
				allReviews.userId = JsonUtils.getString("user_id",jObj);
				allReviews.ipAddress = JsonUtils.getString("ip_address",jObj);
				allReviews.status = JsonUtils.getString("status",jObj);
				allReviews.message = JsonUtils.getString("message",jObj);
				allReviews.ratingValue = JsonUtils.getString("rating_value",jObj);
				allReviews.postId = JsonUtils.getString("post_id", jObj);
				allReviews.isCertifiedBuyer = JsonUtils.getString("is_certified_buyer", jObj);
				bean.allReviews.add(allReviews);
			}
		}

		jArray = JsonUtils.getJsonArray("useful_review", jObject);
		if (jArray != null && jArray.length() > 0) {
			bean.usefulReviews = new ArrayList<RatingAndReviewBean.AllReviews>();
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jObj = JsonUtils.getJsonObject(i, jArray);
				RatingAndReviewBean bean2 = new RatingAndReviewBean();
				RatingAndReviewBean.AllReviews allReviews = bean2.new AllReviews();
				allReviews.name = JsonUtils.getString("name",jObj);
				allReviews.threadId = JsonUtils.getString("thread_id", jObj);
				allReviews.useful = JsonUtils.getString("useful", jObj);
				allReviews.ratingValue = JsonUtils.getString("rating_value",jObj);
				allReviews.timestamp = JsonUtils.getString("timestamp", jObj);
				allReviews.message = JsonUtils.getString("message",jObj);
				allReviews.isCertifiedBuyer = JsonUtils.getString("is_certified_buyer", jObj);
				bean.usefulReviews.add(allReviews);
			}
		}

		jArray = JsonUtils.getJsonArray("rated_review", jObject);
		if (jArray != null && jArray.length() > 0) {
			bean.ratedReviews = new ArrayList<RatingAndReviewBean.AllReviews>();
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jObj = JsonUtils.getJsonObject(i, jArray);
				RatingAndReviewBean bean2 = new RatingAndReviewBean();
				RatingAndReviewBean.AllReviews allreviews = bean2.new AllReviews();
				allreviews.name = JsonUtils.getString("name", jObj);
				allreviews.timestamp = JsonUtils.getString("timestamp",jObj);
				allreviews.threadId = JsonUtils.getString("thread_id", jObj);
				allreviews.ratingValue = JsonUtils.getString("rating_value",jObj);
				allreviews.message = JsonUtils.getString("message", jObj);
				allreviews.isCertifiedBuyer = JsonUtils.getString("is_certified_buyer", jObj);
				bean.ratedReviews.add(allreviews);
			}
		}

		// Every key of "detail_rating" is copied into the map with its int value, so the map's
		// keys are whatever keys the response sends.
		bean.detailRating = new HashMap<String, Integer>();
		JSONObject jObj = JsonUtils.getJsonObject("detail_rating", jObject);
		Iterator<String> iterator = jObj.keys();
		while (iterator.hasNext()) {
			String key = iterator.next();
			bean.detailRating.put(key, JsonUtils.getInt(key, jObj));
		}

		// The average arrives as a string and is parsed as a float, while the totals are read as
		// ints.
		bean.averageRating = Utils.parseFloat((JsonUtils.getString("average_rating",jObject)));
		bean.totalRatings = JsonUtils.getInt("total_ratings", jObject);
		bean.totalReviews = JsonUtils.getInt("total_reviews", jObject);

		return bean;
	}

	/**
	 * Returns a bean in all cases; its fields are filled only when Utils.objectValidator accepts
	 * the input. Each table row becomes a SizeChartTableRow whose cells hold a parsed row number,
	 * a parsed column number and the raw string of the cell.
	 */
	public SizeChartBean getSizeChart(JSONObject jObject) {
		SizeChartBean bean = new SizeChartBean();
		if (Utils.objectValidator(jObject)) {
			bean.result = JsonUtils.getString("result",jObject, "");
			bean.rows = Utils.parseInt(JsonUtils.getString("rows", jObject));
			bean.columns = Utils.parseInt(JsonUtils.getString("columns", jObject));
			bean.imageUrl = JsonUtils.getString("image_path",jObject);
			bean.brand = JsonUtils.getString("brand", jObject);
			bean.categoryId = JsonUtils.getString("category_id",jObject);
			JSONArray jsonArray = JsonUtils.getJsonArray("table_data",jObject);
			try {
				// The column count from "columns" is replaced by the length of the first table
				// row. If table_data is missing or its first element is not an array, the
				// exception is swallowed and the parsed value stays.
				bean.columns = jsonArray.getJSONArray(0).length();
			} catch (Exception e) {
				e.printStackTrace();
			}
			bean.tableRows = new ArrayList<SizeChartTableRow>();
			for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
				try {
					JSONArray tableColumns = JsonUtils.getJsonArray(i,jsonArray);
					SizeChartTableRow sizeChartTableRow = new SizeChartTableRow();
					sizeChartTableRow.tableColumns = new ArrayList<SizeChartTableColumn>();

					for (int j = 0; j < tableColumns.length(); j++) {
						try {
							JSONObject columnObj = JsonUtils.getJsonObject(j, tableColumns);
							SizeChartTableColumn sizeChartTableColumn = new SizeChartTableColumn();
							sizeChartTableColumn.rows = Utils.parseInt(JsonUtils.getString("row", columnObj));
							sizeChartTableColumn.columns = Utils.parseInt(JsonUtils.getString("col", columnObj));
							// The stored value is the whole element as a string, read by position,
							// separately from the "row" and "col" fields read from it as an
							// object.
							sizeChartTableColumn.value = tableColumns.getString(j);
							sizeChartTableRow.tableColumns.add(sizeChartTableColumn);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					bean.tableRows.add(sizeChartTableRow);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return bean;
	}

	/**
	 * Returns null when the "native" array is missing or empty; otherwise it returns one bean per
	 * element, with prices and discount read as ints.
	 */
	public ArrayList<SponseredProductsBean> parseSponsoredProductData(Activity mActivity, String response) {

		JSONArray items = JsonUtils.getJsonArray("native",JsonUtils.getJsonObject(response));
		if (items != null){
			if (items.length() == 0)
				return null;
		} else {
			return null;
		}

		ArrayList<SponseredProductsBean> sProductList = new ArrayList<SponseredProductsBean>();
		for(int i = 0; i < items.length(); i++) {
			JSONObject jObj = JsonUtils.getJsonObject(i, items);
			SponseredProductsBean mSponseredProduct = new SponseredProductsBean();

			mSponseredProduct.productId = JsonUtils.getString("ext_id",jObj);
			mSponseredProduct.productName = JsonUtils.getString("name", jObj);
			mSponseredProduct.productUrl = JsonUtils.getString("product_url",jObj);
			mSponseredProduct.imageUrl = JsonUtils.getString("image_url", jObj);
			mSponseredProduct.price = JsonUtils.getInt("price",jObj);
			mSponseredProduct.salePrice = JsonUtils.getInt("sale_price",jObj);
			mSponseredProduct.targetUrl = JsonUtils.getString("target_url",jObj);
			mSponseredProduct.discountPerc = JsonUtils.getInt("discount_percentage", jObj);
			mSponseredProduct.impTracker = JsonUtils.getString("imp_tracker",jObj);
			sProductList.add(mSponseredProduct);
		}

		return sProductList;
	}

	/**
	 * Reads "response"."product" and maps it onto the same bean as parseSponsoredProductData, but
	 * with different keys. "list_price" fills price, "price" fills salePrice, "third_price" fills
	 * discountPerc, and "imp_tracker" fills both targetUrl and impTracker.
	 */
	public ArrayList<SponseredProductsBean> parseInHouseSponsoredProductData(Activity mActivity, String response) {
		JSONArray items = JsonUtils.getJsonArray("product",JsonUtils.getJsonObject("response",JsonUtils.getJsonObject(response)));
		if (items != null){
			if (items.length() == 0)
				return null;
		} else {
			return null;
		}

		ArrayList<SponseredProductsBean> sProductList = new ArrayList<SponseredProductsBean>();
		for(int i = 0; i < items.length(); i++) {
			JSONObject jObj = JsonUtils.getJsonObject(i, items);
			SponseredProductsBean mSponseredProduct = new SponseredProductsBean();

			mSponseredProduct.productId = JsonUtils.getString("product_id",jObj);
			mSponseredProduct.productName = JsonUtils.getString("product", jObj);
			mSponseredProduct.productUrl = JsonUtils.getString("product_url",jObj);
			mSponseredProduct.imageUrl = JsonUtils.getString("image_url", jObj);

			mSponseredProduct.price = JsonUtils.getInt("list_price",jObj);
			mSponseredProduct.salePrice = JsonUtils.getInt("price",jObj);
			mSponseredProduct.targetUrl = JsonUtils.getString("imp_tracker",jObj);

			mSponseredProduct.discountPerc = JsonUtils.getInt("third_price", jObj);
			mSponseredProduct.impTracker = JsonUtils.getString("imp_tracker",jObj);
			sProductList.add(mSponseredProduct);
		}

		return sProductList;
	}


	/**
	 * Builds the same three outputs as getProductFeature from a different source shape. The groups
	 * come from KeyFeatureParser, and their keys are group_description, specification,
	 * feature_description and variant/final_value.
	 */
	public String[] getNewProductFeature(JSONArray responseArrList) {
		String[] features = new String[3];
		try {
			String summary_desc = "";
			String value = "";
			String family_summary = "";
			String firstFeatureResp = "";

			String productFeatureResp = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"> <html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"en\"> <head ><title></title></head> <body style=\" margin: 0; "
					+ "\tpadding: 0;"
					+ "\tfont-size:12px;"
					+ "\tcolor:#4b4b4b;"
					+ "\tfont-family:Arial, Helvetica, sans-serif;"
					+ "\">";

			JSONArray productFeaturesArray = new KeyFeatureParser().getKeyFeatureArray(responseArrList);
			int count = 0;
			if (productFeaturesArray != null && productFeaturesArray.length() > 0) {
				for (int i = 0; i < productFeaturesArray.length(); i++) {
					JSONObject productFeatures = JsonUtils.getJsonObject(i, productFeaturesArray);
					String description = JsonUtils.getString("group_description",productFeatures);
					String descValue = "";

					JSONArray subFeatures = JsonUtils.getJsonArray("specification",productFeatures);
					if (subFeatures != null && subFeatures.length() > 0) {
						for (int j = 0; j < subFeatures.length(); j++) {
							// getJSONObject throws for a non-object element. The outer catch then
							// returns the array with its slots still unset.
							JSONObject subFeaturesObj = subFeatures.getJSONObject(j);

							boolean isKey = setBooleanValue(subFeaturesObj,"is_key");
							String descString = JsonUtils.getString("feature_description", subFeaturesObj);

							JSONArray variantsArray = JsonUtils.getJsonArray("variant",subFeaturesObj);
							if (variantsArray != null) {
								for (int k = 0; k < variantsArray.length(); k++) {
									String variant = JsonUtils.getString("final_value",JsonUtils.getJsonObject(k, variantsArray));
									value = value + variant + ", ";
								}
							}
							if (value.length() > 0) {
								if (isKey) {
									value = (String) value.subSequence(0, value.lastIndexOf(","));
									if (count < 5) {
										// Summary lines here start with a space instead of a
										// bullet, unlike getProductFeature.
										summary_desc = summary_desc + " " + descString + " : " + value + "\n";
										count++;
										family_summary = family_summary + descString + "-" + value + "|";
									}
								}
								descValue = descValue
										+ "<div style=\"float:left;width:47%;height:auto;  color: #2D2D2D;margin-left:3%;font: 14px verdana; padding-top: 1px;text-align: left;\">"
										+ descString
										+ "</div><div style=\"float:left;width:48%;height:auto;  color: #636566;margin-left:2%;font: 14px verdana; padding-top: 1px;text-align: left;\">"
										+ value
										+ "</div><div style=\"clear:both\"></div>";
								value = "";
							}
						}
					}
					if (descValue.length() > 0) {
						productFeatureResp = productFeatureResp
								+ "<h2 style=\"border-bottom: 1px solid #EBF0F2; color: #2D2E2E;margin-top:5px;clear:both;font: bold 16px Arial,Helvetica,sans-serif;margin-bottom: 1px;padding: 5px 1% 5px;\">"
								+ description
								+ "</h2><div style=\" border-bottom: 1px solid #EBF0F2;color: #636566;clear:both; display: inline; float: left;font: 14px/20px Verdana,Geneva,sans-serif;padding: 5px 0 5px;; width: 98%;\">"
								+ descValue
								+ "</div>";
						if (!Utils.objectValidator(firstFeatureResp))
							firstFeatureResp = productFeatureResp;
					}
				}
			}

			features[0] = productFeatureResp + "</body></html>";
			if (summary_desc != null && summary_desc.length() > 0) {
				features[1] = summary_desc.substring(0, summary_desc.length() - 1);
			} else {
				features[1] = "";
			}
			features[2] = family_summary;

			return features;
		} catch (Exception e) {
			e.printStackTrace();
			return features;
		}

	}

	/**
	 * isCodAvailable is true only when is_cod is "Y" or "1", in any case.
	 */
	public CodInfoBean getCodInfo(JSONObject jObject) {
		CodInfoBean bean	= new CodInfoBean();
		bean.isCodAvailable = setBooleanValue(jObject, "is_cod");
		bean.productId = JsonUtils.getString("product_id", jObject);

		return bean;
	}



	/**
	 * Returns a filled info object only when the status is "success", in any case, and a
	 * "response" object exists. Every other outcome, including a JSONException, returns null.
	 */
	public FriendsLikesInviteCartInfo getInviteCartInfo(String responseString) {

		try {

			JSONObject jObject = JsonUtils.getJsonObject(responseString);

			if (jObject != null && jObject.has("status")) {
				Logger.e(jObject.toString());
				if (jObject.getString("status").equalsIgnoreCase("success")) {

					JSONObject jObject2 = JsonUtils.getJsonObject("response", jObject);

					if (jObject2 != null) {
						FriendsLikesInviteCartInfo info = new FriendsLikesInviteCartInfo();
						info.likesCount = JsonUtils.getInt("like_count", jObject2);
						info.ruleId = JsonUtils.getString("rule_id", jObject2);
						info.noOfLikesRequired = JsonUtils.getString("no_of_likes_required", jObject2);
						info.maxDiscountPrice = JsonUtils.getInt("max_discount_price", jObject2);
						info.discountPerLike = JsonUtils.getInt("discount_per_like", jObject2);
						info.finalDiscountPercent = JsonUtils.getInt("final_discount_percent", jObject2);
						info.couponExpiryTime = JsonUtils.getString("coupon_expiry_time", jObject2);
						info.shareExpiryTime = JsonUtils.getString("share_expiry_time",	jObject2);
						info.inviteStartTime = JsonUtils.getString("invite_start_time",	jObject2);
						info.displayFeature = JsonUtils.getInt("display_feature", jObject2);
						info.showLikeButton = JsonUtils.getInt("show_like_button", jObject2);

						JSONArray jArray = JsonUtils.getJsonArray("message", jObject2);
						if(Utils.objectValidator(jArray)){
							try{
								for (int i = 0; i < jArray.length(); i++) {
									JSONObject jObj1 = JsonUtils.getJsonObject(i, jArray);
									// Each message entry is expected to be a one-key object. Its
									// first key and that key's string value go into messageObject.
									// A failure stops the remaining messages, but the info is
									// still returned.
									String key = jObj1.keys().next();
									String value = jObj1.getString(key);

									info.messageObject.put(key, value);
								}
							}catch(Exception e){
								Logger.log(e);
							}
						}



						return info;
					}

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return null;
	}

	/**
	 * Returns the "response" field as a string on a "success" status, in any case, and null
	 * otherwise.
	 */
	public String getInviteNowMessage(String responseString) {

		try {

			JSONObject jObject = JsonUtils.getJsonObject(responseString);

			if (jObject != null && jObject.has("status")) {
				if (jObject.getString("status").equalsIgnoreCase("success")) {
					return JsonUtils.getString("response", jObject);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Always returns a list, empty when the status is not "success", the array is missing or
	 * parsing throws. Null elements are skipped, and each remaining element keeps only email and
	 * liked time.
	 */
	public ArrayList<PDPFriendsLikerListBean> getFriendLikerList(String response) {

		PDPFriendsLikerListBean bean = null;
		ArrayList<PDPFriendsLikerListBean> beanList = new ArrayList<PDPFriendsLikerListBean>();
		try {
			JSONObject jObject = JsonUtils.getJsonObject(response);
			if (jObject != null && jObject.has("status") && jObject.getString("status").equalsIgnoreCase("success")) {

				JSONArray jArray = JsonUtils.getJsonArray("response", jObject);
				if (jArray != null) {
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject resObj = JsonUtils.getJsonObject(i, jArray);
						if (resObj != null) {
							bean = new PDPFriendsLikerListBean();
							bean.setEmailId(JsonUtils.getString("email",resObj));
							bean.setLikedTime(JsonUtils.getString("liked_time",resObj));
							beanList.add(bean);
						}
					}
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return beanList;
	}
}
