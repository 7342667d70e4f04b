/*
 * Converts a cart response JSON object into a CartBean. getCartBeanFromResponse reads the
 * cart-level fields: segments, promotions, the clues-bucks split, gift certificates, coupons,
 * messages, totals and non-eligible products. It passes the products array to getCartProductArray,
 * which builds one CartProductBean per product or per variant using the smaller helpers for
 * prices, images, messages, bulk discount and wholesale data. Category promotions must already be
 * on the CartBean before products are parsed, because each product finds its coupon through
 * getPromotionCode. The coupons list lives on the parser instance, so it carries over between
 * calls on the same object. Most sections have their own try block that logs and continues, so one
 * bad field does not stop the rest of the bean from being filled.
 */
package com.fenvovel.parser;

import android.content.Context;

import com.fenvovel.bean.ImageBean;
import com.fenvovel.bean.cart.AppliedCoupon;
import com.fenvovel.bean.cart.BulkDiscountBean;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartMessage;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.bean.cart.CartProductMessageBean;
import com.fenvovel.bean.cart.CartProductVariantBean;
import com.fenvovel.bean.cart.CategoryInfo;
import com.fenvovel.bean.cart.GiftCert;
import com.fenvovel.bean.cart.GiftCertificates;
import com.fenvovel.bean.cart.Messages;
import com.fenvovel.bean.cart.PaymentConditionPriceChange;
import com.fenvovel.bean.cart.Price;
import com.fenvovel.bean.cart.PriceInfoBean;
import com.fenvovel.bean.cart.ProductVariantDetailsBean;
import com.fenvovel.bean.cart.Promotion;
import com.fenvovel.bean.cart.WholesaleBean;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartJsonParser {
	public final String TAG = CartJsonParser.class.getName();
	/**
	 * Coupon codes already flagged with isShowCoupon. Nothing in this class clears it, so a code
	 * flagged during an earlier parse on the same instance is not flagged again on a later one.
	 */
	private List<String> coupons = new ArrayList<String>();

	/**
	 * Builds the cart bean in a fixed order: promotions first, then the clues-bucks split,
	 * products, coupons, messages and totals. Each block writes straight into cartBean, so a
	 * failure in one block keeps whatever was already written.
	 */
	public CartBean getCartBeanFromResponse(Context context, JSONObject json){
	CartBean cartBean = new CartBean();
	JSONArray jsonArray = null;

	// A null or empty response skips all parsing and returns a CartBean with only its default
	// values.
	if(json!=null && json.length()>0) {
		// parseSegment lowercases every entry. Both user segments and auto-applicable coupon codes
		// therefore come back in lower case.
		jsonArray =	JsonUtils.getJsonArray("user_segments", json);
	cartBean.segment =	parseSegment(jsonArray);
	
	jsonArray =	JsonUtils.getJsonArray("auto_applicable_coupons", json);
	cartBean.autoApplicableCoupons = parseSegment(jsonArray);

	// categoryPromotion has to be assigned here, before the products loop further down.
	// getPromotionCode looks up each product's coupon in that list. parsePromotion returns null
	// for a missing or empty array.
	JSONObject applicableObj = JsonUtils.getJsonObject("applicable_cart_promotion", json);
	cartBean.marketPlacePromotion =	parsePromotion(JsonUtils.getJsonArray("marketplace", applicableObj));
	cartBean.categoryPromotion = parsePromotion(JsonUtils.getJsonArray("categories", applicableObj));
		// These happy-hour reads, and the promotion reads above, sit outside the try block that
		// starts below. An exception thrown from them reaches the caller instead of being logged.
		JSONObject object = JsonUtils.getJsonObject("happy_hour_widgets", json);

    cartBean.startTime = JsonUtils.getString("start_time", object);
	cartBean.endTime = JsonUtils.getString("end_time",object );
	cartBean.cbValue    = JsonUtils.getString("cb_value",object);
	cartBean.cbTypeName =JsonUtils.getString("cb_type_name", object);
	cartBean.showTimer = JsonUtils.getString("show_timer",object);

	try {

		cartBean.cartId = JsonUtils.getString("cart_id", json);

		cartBean.maxPurchaseQty = JsonUtils.getInt("max_purchase_qty", json);
		cartBean.cbUsed = JsonUtils.getInt("cb_used", json);
		cartBean.cartRewardPoints =JsonUtils.getInt("cart_reward_points", json);




		// Two sources feed the clues-bucks split. One is the applicable segregation; the other is
		// the applied segregation, used only as a fallback below.
		JSONObject cbobject = JsonUtils.getJsonObject("clues_bucks_to_be_given", json);
		JSONObject cbSegregationJson = JsonUtils.getJsonObject("clues_bucks_applicable_segregation", json);
		cartBean.cartRewardPointsCod = JsonUtils.getInt("cb_awarded_on_cod", cbobject);
		// Only when some clues bucks were used and no applicable segregation was sent does the
		// code fall back to the applied segregation. In that case the appliedCbTY fields are also
		// filled, and cbSegregationJson is pointed at the fallback so the reads below use it.
		if (cartBean.cbUsed > 0) {
			if (cbSegregationJson == null) {
				JSONObject cbAppliedSegregation = JsonUtils.getJsonObject("clues_bucks_applied_segregation", json);
				cartBean.appliedCbTY = JsonUtils.getInt("applied_non_cb_plus", cbAppliedSegregation);
				cartBean.appliedCbPlusTY = JsonUtils.getInt("applied_cb_plus", cbAppliedSegregation);
				cbSegregationJson=cbAppliedSegregation;

			}
		}

			// These totals come from whichever segregation object was chosen above. When cbUsed is
			// zero and no applicable segregation exists, there is no fallback, and the result
			// depends on how JsonUtils handles a null object.
			cartBean.totalAppliedCB = JsonUtils.getInt("total_applied_cluesbucks", cbSegregationJson);
			cartBean.totalCb = JsonUtils.getInt("non_cb_plus_total", cbSegregationJson);
			cartBean.totalCbPlus = JsonUtils.getInt("total_cb_plus", cbSegregationJson);
			cartBean.appliedCb = JsonUtils.getInt("applied_non_cb_plus", cbSegregationJson);
			cartBean.appliedCbPlus = JsonUtils.getInt("applied_cb_plus", cbSegregationJson);
		// The redemption config is nested inside the segregation object rather than at the top
		// level. percent and max therefore follow the same fallback.
		JSONObject cbConfig  = JsonUtils.getJsonObject("cb_redemption_config", cbSegregationJson);
		cartBean.percent = JsonUtils.getInt("percent", cbConfig);
		cartBean.max = JsonUtils.getInt("max_cap", cbConfig);

		try {
			// getCartProductArray returns a separate bean, and only three of its fields are copied
			// over. It also writes isPartial straight onto cartBean while looping, so that flag
			// needs no copy.
			if (json.has("products")) {
				JSONArray array = JsonUtils.getJsonArray("products", json);
				CartBean returnBean = getCartProductArray(context, cartBean, array);
				cartBean.cartProductList = returnBean.cartProductList;
				cartBean.outOfStockCount = returnBean.outOfStockCount;
				cartBean.hasVipGoldProduct = returnBean.hasVipGoldProduct;
			}
		} catch (Exception e) {
			Logger.log(e);
		}

		try {
			if (json.has("gift_certificates")) {
				JSONObject giftCertJson = JsonUtils.getJsonObject("gift_certificates", json);
				// The certificates array sits inside an object with the same key, next to
				// amount_used.
				if (giftCertJson.has("gift_certificates")) {
					JSONArray array = JsonUtils.getJsonArray("gift_certificates", giftCertJson);
					List<GiftCert> giftCertList = new ArrayList<>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject jsonObject = array.getJSONObject(i);
						GiftCert giftCert = new GiftCert();
						// getString throws when code or id is missing. That aborts this whole
						// block, so cartBean.giftCertificates stays unset even for the valid
						// entries before the bad one.
						giftCert.code = jsonObject.getString("code");
						giftCert.id = jsonObject.getString("id");
						giftCertList.add(giftCert);
					}

					GiftCertificates giftCertificates = new GiftCertificates();
					giftCertificates.giftCerts = giftCertList;
					giftCertificates.amountUsed = JsonUtils.getInt("amount_used", giftCertJson);

					cartBean.giftCertificates = giftCertificates;
				}
			}
		} catch (Exception e) {
			Logger.log(e);
		}

		cartBean.codFee = JsonUtils.getInt("cod_fee", json);
		cartBean.codApplicableFee = JsonUtils.getInt("cod_applicable_fee", json);

		try {
			if (json.has("payment_condition_price_change")) {
				JSONObject jsonObject = json.getJSONObject("payment_condition_price_change");
				// paymentConditionPriceChange is created only when the invalid-COD-coupons array
				// is present; otherwise it stays unset.
				if (jsonObject.has("in_invalid_cod_coupons")) {
					JSONArray array = jsonObject.getJSONArray("in_invalid_cod_coupons");
					List<String> list = new ArrayList<>();
					for (int i = 0; i < array.length(); i++) {
						list.add(array.getString(i));
					}
					PaymentConditionPriceChange paymentConditionPriceChange = new PaymentConditionPriceChange();
					paymentConditionPriceChange.invalidCodCoupons = list;

					cartBean.paymentConditionPriceChange = paymentConditionPriceChange;
				}
			}
		} catch (Exception e) {
			Logger.log(e);
		}

		try {
			if (json.has("applied_coupon")) {
				JSONObject object1 = json.getJSONObject("applied_coupon");
				cartBean.appliedCoupon = getAppliedCoupons(object1);
			}
		} catch (Exception e) {
			Logger.log(e);
		}

		try {
			if (json.has("cart_messages")) {
				JSONArray array1 = JsonUtils.getJsonArray("cart_messages", json);
				// The null check covers JsonUtils returning no array even though has() reported
				// the key.
				if (array1 != null) {
					List<CartMessage> messageList = new ArrayList<>();
					for (int i = 0; i < array1.length(); i++) {
						JSONObject object1 = array1.getJSONObject(i);
						CartMessage cartMessage = new CartMessage();
						cartMessage.message = JsonUtils.getString("message", object1);
						cartMessage.type = JsonUtils.getString("type", object1);
						cartMessage.module = JsonUtils.getString("module", object1);

						messageList.add(cartMessage);
					}
					cartBean.cartMessages = messageList;
				}
			}
		} catch (Exception e) {
			Logger.log(e);
		}

		// Any non-zero order_discount counts as true. Zero, or whatever getInt yields for a
		// missing key, counts as false.
		cartBean.orderDiscount = JsonUtils.getInt("order_discount", json) != 0;
		cartBean.totalShipping = Utils.parseInt(JsonUtils.getString("total_shipping", json));
		// COD is available only when is_cod is exactly the string "1".
		cartBean.isCODAvailable = "1".equals(JsonUtils.getString("is_cod", json));

		cartBean.withoutDiscountTotal = Utils.parseInt(JsonUtils.getString("without_discount_total", json));
		try {
			// Both product lists are replaced with fresh empty lists before filling. A response
			// without nonEligibleProducts therefore still ends with empty lists, provided the
			// reads above do not throw.
			JSONObject nonEligibleProductsObject = JsonUtils.getJsonObject("nonEligibleProducts", json);
			JSONArray nonServiceableArray = JsonUtils.getJsonArray("non_serviceable", nonEligibleProductsObject);
			JSONArray nonHubExistsArray = JsonUtils.getJsonArray("no_hub_exists", nonEligibleProductsObject);
			cartBean.msgNoHub = JsonUtils.getString("no_hub_exists_message", nonEligibleProductsObject);
			cartBean.msgNonServiceable = JsonUtils.getString("non_serviceable_hub_message", nonEligibleProductsObject);
			cartBean.msgCartError = JsonUtils.getString("remove_product_cart_message", nonEligibleProductsObject);
			cartBean.nonHubExistsProducts = new ArrayList<>();
			cartBean.nonServiceableProducts = new ArrayList<>();

			if (nonServiceableArray != null) {
				for (int i = 0; i < nonServiceableArray.length(); i++) {
					try {
						// Each entry is split on underscores and the second piece is kept. For
						// example "5_1001" adds "1001", and "5_1001_7" also adds "1001". An entry
						// with no underscore makes arr[1] throw, and only that entry is skipped.
						String arr[] = nonServiceableArray.getString(i).split("_");
						cartBean.nonServiceableProducts.add(arr[1]);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			if (nonHubExistsArray != null) {
				for (int i = 0; i < nonHubExistsArray.length(); i++) {
					try {
						String arr[] = nonHubExistsArray.getString(i).split("_");
						cartBean.nonHubExistsProducts.add(arr[1]);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			Logger.log(e);
		}
		// withoutPaymentConditionTotal keeps its default unless the string passes
		// Utils.objectValidator.
		if (Utils.objectValidator(JsonUtils.getString("without_payment_condition_total", json))) {
			cartBean.withoutPaymentConditionTotal = Utils.parseInt(JsonUtils.getString("without_payment_condition_total", json));
		}
		cartBean.totalDiscount = Utils.parseInt(JsonUtils.getString("total_discount", json));
		cartBean.totalLikeDiscount = Utils.parseInt(JsonUtils.getString("total_like_discount", json));
		cartBean.subTotal = Utils.parseInt(JsonUtils.getString("subtotal", json));
		cartBean.total = JsonUtils.getInt("total", json);

		try {
			if (json.has("shipping")) {
				JSONObject shippingObject = JsonUtils.getJsonObject("shipping", json);
				cartBean.shippingDiscount = Utils.parseInt(JsonUtils.getString("shipping_discount", shippingObject));
				// The product-level shipping discount moves out of the total discount and into the
				// shipping discount. For example, total_discount 500, shipping_discount 40 and a
				// product shipping discount of 60 give shippingDiscount 100 and totalDiscount 440.
				int productShippingDiscount = Utils.parseInt(JsonUtils.getString("total_cart_product_shipping_discount", shippingObject));
				cartBean.shippingDiscount += productShippingDiscount;
				cartBean.totalDiscount -= productShippingDiscount;
			}
		} catch (Exception e) {
			Logger.log(e);
		}

		// Cart messages are read last. They merge the messages object with the coupon_result
		// errors; see getCartMessages.
		cartBean.messages = getCartMessages(json);

	} catch (Exception ex) {
		Logger.log(ex);
		}
	}
	return	cartBean;
	}
	
	// ----- Get Cart product array
		public CartBean getCartProductArray(Context context, CartBean cartBean, JSONArray jsonArray) {
			// Walks the products array and returns a new CartBean holding the product list, the
			// out-of-stock count and the VIP gold flag. It also sets cartBean.isPartial on the
			// passed-in bean, and it reads that bean's categoryPromotion. Products with variants
			// either become one row per variant or, when bulk discount info is present, a single
			// row holding a list of variant beans.
			CartBean returnBean = new CartBean();
			List<CartProductBean> cartProductList = new ArrayList<CartProductBean>();
			// The VIP gold product id comes from shared preferences. When it is null,
			// equalsIgnoreCase below returns false, so no product matches.
			String vipProductId = SharedPrefUtils.getString(context, "vip_gold_pid", null);
			boolean isVipGoldSelected = false;
			int outOfStockCount = 0;
			// The added-to-cart flag is reset before the loop, so after each parse it shows only
			// whether this response held the VIP gold product.
			SharedPrefUtils.setBoolean(context, "vip_gold_added_to_cart", false);
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					try {
						JSONObject object = jsonArray.getJSONObject(i);
						CartProductBean cartProductBean = new CartProductBean();
						cartProductBean.product_id = JsonUtils.getString("product_id", object);
						if (cartProductBean.product_id.equalsIgnoreCase(vipProductId)) {
							isVipGoldSelected = true;
							returnBean.hasVipGoldProduct = isVipGoldSelected;
							SharedPrefUtils.setBoolean(context, "vip_gold_added_to_cart", true);
						}
						cartProductBean.company_id = JsonUtils.getString("company_id", object);

						// Returns the first category promotion that lists this product id, or an
						// empty Promotion, never null.
						cartProductBean.promotion = getPromotionCode(cartBean, cartProductBean.product_id);

						JSONObject promotionObject = JsonUtils.getJsonObject("promotions", object);
						JSONObject offerObject = JsonUtils.getJsonObject("GET_LIKE_GET_DISCOUNT", promotionObject);
						cartProductBean.likeDiscountValue = JsonUtils.getInt("discount", offerObject);
						cartProductBean.likeDiscountTitle = JsonUtils.getString("offer_text", offerObject);

						// Vip Club Cashback Discount
						offerObject = JsonUtils.getJsonObject("CB_OFFER", promotionObject);
						cartProductBean.vipClubDiscount = JsonUtils.getInt("discount", offerObject);
						int codDiscount = JsonUtils.getInt("cod_discount", offerObject);
						int prepaidDiscount = JsonUtils.getInt("prepaid_discount", offerObject);
						// The COD cashback is the smaller of the COD and prepaid discounts. For
						// example, cod_discount 30 and prepaid_discount 20 give 20.
						if (prepaidDiscount < codDiscount) {
							cartProductBean.vipClubDiscountCod = prepaidDiscount;
						} else {
							cartProductBean.vipClubDiscountCod = codDiscount;
						}
						cartProductBean.vipClubDiscountMsg = JsonUtils.getString("extraPerProductCBCashbackMessage", offerObject);
						cartProductBean.isPartial = JsonUtils.getBooleanFromString("partial_cb", offerObject);
						// cartBean.isPartial only ever goes from false to true here, so one
						// partial product marks the whole cart as partial.
						if (cartProductBean.isPartial)
							cartBean.isPartial = true;

						// VIP Lite Discount
						offerObject = JsonUtils.getJsonObject("LOYALITY_LITE", promotionObject);
						// A positive lite discount overrides the cashback discount, COD cashback
						// and message taken from CB_OFFER above, and sets the lite flag.
						if (JsonUtils.getInt("discount", offerObject) > 0) {
							cartProductBean.vipClubDiscountLite = true;
							cartProductBean.isPartial = JsonUtils.getBooleanFromString("partial_cb", offerObject);
							if (cartProductBean.isPartial)
								cartBean.isPartial = true;
							cartProductBean.vipClubDiscount = JsonUtils.getInt("discount", offerObject);
							codDiscount = JsonUtils.getInt("cod_discount", offerObject);
							prepaidDiscount = JsonUtils.getInt("prepaid_discount", offerObject);
							if (prepaidDiscount < codDiscount) {
								cartProductBean.vipClubDiscountCod = prepaidDiscount;
							} else {
								cartProductBean.vipClubDiscountCod = codDiscount;
							}
							cartProductBean.vipClubDiscountMsg = JsonUtils.getString("extraPerProductCBCashbackMessage", offerObject);
						}

						// Only the first product carrying a given coupon code gets isShowCoupon.
						// Because coupons is an instance field, this holds across every product
						// and variant and across earlier calls on the same parser.
						if (cartProductBean.promotion != null && Utils.objectValidator(cartProductBean.promotion.couponCode)
								&& !coupons.contains(cartProductBean.promotion.couponCode)) {
							coupons.add(cartProductBean.promotion.couponCode);
							cartProductBean.isShowCoupon = true;
						}

						cartProductBean.name = JsonUtils.getString("name", object);
						cartProductBean.min_qty = Utils.parseInt(JsonUtils.getString("min_qty", object));
						// A missing or zero min_qty becomes 1.
						if (cartProductBean.min_qty == 0)
							cartProductBean.min_qty = 1;

						cartProductBean.is_cod = JsonUtils.getString("is_cod", object);
						cartProductBean.isServiceable = JsonUtils.getInt("is_servicable", object);
						if (object.has("bulkdiscount_info")) {
							cartProductBean.bulkdiscount_info = getBulkDiscountObject(JsonUtils.getJsonObject("bulkdiscount_info", object));
						}

						try {
							if (object.has("marketplace_info")) {
								JSONObject wholeSaleObject = object.getJSONObject("marketplace_info");
								if (wholeSaleObject.has("WS")) {
									cartProductBean.marketplace_info = getWholesaleBean(wholeSaleObject.getJSONObject("WS"));
									// A quantity step of "0" becomes "1". qty_step is set only
									// when wholesale info is present.
									String qtyStep = cartProductBean.marketplace_info.qty_step;
									if ("0".equalsIgnoreCase(qtyStep))
										qtyStep = "1";
									cartProductBean.qty_step = qtyStep;
								}
							}
						} catch (Exception e) {
							Logger.log(e);
						}

						try {
							// amount drives the stock check for products without variants; zero
							// means out of stock.
							cartProductBean.amount = Utils.parseInt(JsonUtils.getString("amount", object));
						} catch (Exception e) {
							Logger.log(e);
						}

						cartProductBean.quantity = JsonUtils.getInt("quantity", object);
						cartProductBean.item_id = JsonUtils.getString("item_id", object);
						cartProductBean.sellingPrice = JsonUtils.getInt("selling_price", object);

						try {
							// Each block below has its own try, so a failure in one optional
							// section still lets the next one run.
							if (object.has("price")) {
								JSONArray priceListJSONArray = object.getJSONArray("price");
								cartProductBean.priceList = getCartProductPriceList(priceListJSONArray);
							}
						} catch (Exception e) {
							Logger.log(e);
						}

						cartProductBean.productPrePriceTotal = JsonUtils.getInt("product_pre_price_total", object);
						cartProductBean.productPrePriceTotalDiscount = JsonUtils.getInt("product_pre_price_total_discount", object);
						cartProductBean.previousThirdPrice = JsonUtils.getString("previous_third_price", object);


						try {
							if (object.has("shipping")) {
								cartProductBean.shippingAmount = Utils.parseInt(object.getJSONObject("shipping").getString("per_product_shipping_amt"));
							}
						} catch (Exception e) {
							Logger.log(e);
						}

						try {
							// valid_till and discount_value are read in separate try blocks. A
							// missing nested product_in_cart then loses only the date, not the
							// discount amount.
							if (object.has("product_promotion_discount")) {
								cartProductBean.sellerDiscountValidTill = object.getJSONObject("product_promotion_discount").getJSONObject("product_in_cart").getString("valid_till");
							}
						} catch (Exception e) {
							Logger.log(e);
						}

						try {
							if (object.has("product_promotion_discount")) {
								cartProductBean.sellerDiscountAmount = object.getJSONObject("product_promotion_discount").getInt("discount_value");
							}
						} catch (Exception e) {
							Logger.log(e);
						}

						try {
							if (object.has("shipping")) {
								cartProductBean.shippingDiscount = Utils.parseInt(JsonUtils.getString("product_shipping_discount", JsonUtils.getJsonObject("shipping", object)));
							}
						} catch (Exception e) {
							Logger.log(e);
						}

						try {
							if (object.has("icon_images")) {
								JSONArray iconImagesJSONArray = object
										.getJSONArray("icon_images");
								cartProductBean.iconImageList = getImageList(iconImagesJSONArray);
							}
						} catch (Exception e) {
							Logger.log(e);
						}

						try {
							if (object.has("messages")) {
								cartProductBean.cartProductMessageBean = getMessages(object.getJSONObject("messages"));
							}
						} catch (Exception e) {
							Logger.log(e);
						}

						try {
							if (object.has("category")) {
								cartProductBean.categoryInfo = getCategoryInfo(object.getJSONObject("category"));
							}
						} catch (Exception e) {
							Logger.log(e);
						}

						// A failing variant stops the remaining variants of this product
						try {
							// cartProductVariantList is filled only in bulk-discount mode.
							// Otherwise each variant becomes its own cart row.
							ArrayList<CartProductVariantBean> cartProductVariantList = null;
							if (object.has("variant")) {
								cartProductBean.hasVariant = true;
								JSONArray variantListArray = object.getJSONArray("variant");

								try {
									cartProductBean.variantSize = variantListArray.length();
								} catch (Exception e) {
									e.printStackTrace();
								}

								cartProductVariantList = new ArrayList<CartProductVariantBean>();

								// Starts as a copy of the parent product. In bulk-discount mode
								// this one copy is reused for every variant, so later variants
								// overwrite its fields and the last variant's values remain.
								CartProductBean variantProductBean = new CartProductBean(
										cartProductBean);
								JSONObject variantObj = null;
								for (int j = 0; j < variantListArray.length(); j++) {
										variantObj = variantListArray
												.getJSONObject(j);
										CartProductVariantBean cartProductVariantBean = new CartProductVariantBean();
										// Without bulk discount info, each variant gets a fresh
										// copy of the parent, so its fields do not leak into the
										// next variant's row.
										if (!Utils.objectValidator(cartProductBean.bulkdiscount_info)) {
											variantProductBean = new CartProductBean(cartProductBean);
										}
										variantProductBean.promotion = getPromotionCode(cartBean, variantProductBean.product_id);
										if (variantProductBean.promotion != null && Utils.objectValidator(variantProductBean.promotion.couponCode) && !coupons.contains(variantProductBean.promotion.couponCode)) {
											coupons.add(variantProductBean.promotion.couponCode);
											variantProductBean.isShowCoupon = true;
										}
										// The variant's quantity is kept as a string on the
										// variant bean and as an int on the product bean. Without
										// bulk discount info, the int is read again through
										// getInt, replacing the parsed string value.
										cartProductVariantBean.quantity = JsonUtils.getString("quantity", variantObj);
										variantProductBean.quantity = Utils.parseInt(JsonUtils.getString("quantity", variantObj));
										if (!Utils.objectValidator(cartProductBean.bulkdiscount_info)) {
											variantProductBean.quantity = JsonUtils.getInt("quantity", variantObj);
										}

										JSONObject variantPromotionObject = JsonUtils.getJsonObject("promotions", variantObj);

										JSONObject variantOfferObject = JsonUtils.getJsonObject("GET_LIKE_GET_DISCOUNT", variantPromotionObject);
										variantProductBean.likeDiscountValue = JsonUtils.getInt("discount", variantOfferObject);
										variantProductBean.likeDiscountTitle = JsonUtils.getString("offer_text", variantOfferObject);

										// Vip Club Cashback Discount
										variantOfferObject = JsonUtils.getJsonObject("CB_OFFER", variantPromotionObject);
										variantProductBean.vipClubDiscount = JsonUtils.getInt("discount", variantOfferObject);
										codDiscount = JsonUtils.getInt("cod_discount", variantOfferObject);
										prepaidDiscount = JsonUtils.getInt("prepaid_discount", variantOfferObject);
										if (prepaidDiscount < codDiscount) {
											variantProductBean.vipClubDiscountCod = prepaidDiscount;
										} else {
											variantProductBean.vipClubDiscountCod = codDiscount;
										}
										variantProductBean.vipClubDiscountMsg = JsonUtils.getString("extraPerProductCBCashbackMessage", variantOfferObject);
										variantProductBean.isPartial = JsonUtils.getBooleanFromString("partial_cb", variantOfferObject);
										if (variantProductBean.isPartial)
											cartBean.isPartial = true;

										// VIP Lite Discount
										variantOfferObject = JsonUtils.getJsonObject("LOYALITY_LITE", variantPromotionObject);
										// As with the parent product, a positive lite discount
										// replaces the cashback discount, message and COD cashback
										// just taken from CB_OFFER.
										if (JsonUtils.getInt("discount", variantOfferObject) > 0) {
											variantProductBean.vipClubDiscountLite = true;
											variantProductBean.isPartial = JsonUtils.getBooleanFromString("partial_cb", variantOfferObject);
											if (variantProductBean.isPartial)
												cartBean.isPartial = true;
											variantProductBean.vipClubDiscount = JsonUtils.getInt("discount", variantOfferObject);
											variantProductBean.vipClubDiscountMsg = JsonUtils.getString("extraPerProductCBCashbackMessage", variantOfferObject);
											codDiscount = JsonUtils.getInt("cod_discount", variantOfferObject);
											prepaidDiscount = JsonUtils.getInt("prepaid_discount", variantOfferObject);
											if (prepaidDiscount < codDiscount) {
												variantProductBean.vipClubDiscountCod = prepaidDiscount;
											} else {
												variantProductBean.vipClubDiscountCod = codDiscount;
											}
										}


										try {
											if (variantObj.has("icon_images")) {
												JSONArray iconImagesJSONArray = variantObj.getJSONArray("icon_images");
												variantProductBean.iconImageList = getImageList(iconImagesJSONArray);

											}
										} catch (Exception e) {
											Logger.log(e);
										}

										try {
											if (variantObj.has("amount"))
												cartProductVariantBean.amount = JsonUtils.getString("amount", variantObj);
										}catch (Exception e){
											Logger.log(e);
										}

										try {
											// This reads icon_images a second time, into the
											// variant bean's own image list. The list returned by
											// getImageList is cast to ArrayList.
											JSONArray imageArray = JsonUtils.getJsonArray("icon_images", variantObj);
											cartProductVariantBean.imageList = (ArrayList<ImageBean>) getImageList(imageArray);
										} catch (Exception e) {
											e.printStackTrace();
										}

										cartProductVariantBean.itemId = JsonUtils.getString("item_id", variantObj);
										variantProductBean.item_id = JsonUtils.getString("item_id", variantObj);

										try {
											if (variantObj.has("price")) {
												JSONArray priceListJSONArray = variantObj.getJSONArray("price");
												List<Price> priceList = new ArrayList<>();
												for (int k = 0; k < priceListJSONArray.length(); k++) {
													Price price = new Price();
													JSONObject priceObject = priceListJSONArray.getJSONObject(k);
													price.price = JsonUtils.getString("price", priceObject);
													price.quantity = JsonUtils.getInt("quantity", priceObject);
													priceList.add(price);
												}
												cartProductVariantBean.price = priceList;
											}
										} catch (Exception e) {
											Logger.log(e);
										}

										// The variant reads is_serviceable, while the parent
										// product reads is_servicable.
										variantProductBean.isServiceable = JsonUtils.getInt("is_serviceable",variantObj);
										variantProductBean.productPrePriceTotal = JsonUtils.getInt("product_pre_price_total",variantObj);
										variantProductBean.productPrePriceTotalDiscount = JsonUtils.getInt("product_pre_price_total_discount",variantObj);

										try {
											if (variantObj.has("product_promotion_discount")) {
												variantProductBean.sellerDiscountValidTill = variantObj.getJSONObject("product_promotion_discount").getJSONObject("product_in_cart").getString("valid_till");
											}
										} catch (Exception e) {
											Logger.log(e);
										}

										try {
											if (variantObj.has("product_promotion_discount")) {
												variantProductBean.sellerDiscountAmount = variantObj.getJSONObject("product_promotion_discount").getInt("discount_value");
											}
										} catch (Exception e) {
											Logger.log(e);
										}

										try {
											if (variantObj.has("messages")) {

												variantProductBean.cartProductMessageBean = getMessages(variantObj.getJSONObject("messages"));
											}
										} catch (Exception e) {
											Logger.log(e);
										}
										variantProductBean.cartProductVariantBean = cartProductVariantBean;
										try {
											// A variant whose amount parses to zero is out of
											// stock and adds one to the count. In bulk-discount
											// mode every zero-amount variant still counts, even
											// though only one row is added, and the shared bean
											// keeps the last variant's stock flag.
											if (Utils.parseInt(cartProductVariantBean.amount) == 0) {
												variantProductBean.isOutOfStock = true;
												outOfStockCount++;
											} else {
												variantProductBean.isOutOfStock = false;
											}
										} catch (Exception e) {
											e.printStackTrace();
										}


										try{
											if (variantObj.has("details"))
											{
												JSONObject variantDetailsJson = variantObj.getJSONObject("details");
												ProductVariantDetailsBean productVariantDetailsBean=new ProductVariantDetailsBean();
												try{
													if (variantDetailsJson.has("selected_options_id")) {

														// The option keys and values are joined as "key :
														// value" pairs separated by commas, in the order the
														// JSONObject iterator returns them. For example,
														// Size M and Color Red give "Size : M,Color : Red".
														// The pairs are also kept as a map and as a new
														// JSONObject.
														JSONObject selectedOptionsIdJson = variantDetailsJson.getJSONObject("selected_options_id");
														HashMap<String, String> selectedOptionsHashMap = new HashMap<>();
														Iterator<String> iterator = selectedOptionsIdJson.keys();
														StringBuilder sb = new StringBuilder();
														while (iterator.hasNext()) {
															String nodeName = iterator.next();
															sb.append(nodeName).append(" : ").append(selectedOptionsIdJson.getString(nodeName));
															if (iterator.hasNext()) {
																sb.append(",");
															}
															selectedOptionsHashMap.put(nodeName, selectedOptionsIdJson.getString(nodeName));
														}
														productVariantDetailsBean.setSelectedOptionsId(sb.toString());
														variantProductBean.selectedOptionsId =new JSONObject(selectedOptionsHashMap);
														productVariantDetailsBean.selectedOptionsIdJson =new JSONObject(selectedOptionsHashMap);
														productVariantDetailsBean.setSelectedOptionsIds(selectedOptionsHashMap);
													}
												}
												catch (Exception ex)
												{
													Logger.log(ex);
												}
												try{
													if (variantDetailsJson.has("selected_options")) {

														// Same joining as for selected_options_id, but here
														// the joined string itself goes onto the product
														// bean instead of a JSONObject.
														JSONObject selectedOptionsJson = variantDetailsJson.getJSONObject("selected_options");
														HashMap<String, String> selectedOptionsHashMap = new HashMap<>();
														Iterator<String> iterator = selectedOptionsJson.keys();
														StringBuilder sb = new StringBuilder();
														while (iterator.hasNext()) {
															String nodeName = iterator.next();
															sb.append(nodeName).append(" : ").append(selectedOptionsJson.getString(nodeName));
															if (iterator.hasNext()) {
																sb.append(",");
															}
															selectedOptionsHashMap.put(nodeName, selectedOptionsJson.getString(nodeName));
														}
														productVariantDetailsBean.setSelectedOptions(sb.toString());
														variantProductBean.selectedOptions=sb.toString();
														productVariantDetailsBean.setSelected_options(selectedOptionsHashMap);
													}
												}
												catch (Exception ex)
												{
													Logger.log(ex);
												}

												cartProductVariantBean.variantDetails=productVariantDetailsBean;

											}
										}
										catch (Exception ex)
										{
											Logger.log(ex);
										}
										// The bulk-discount check decides where each variant goes.
										// In bulk mode the variant bean collects into the list for
										// one combined row; otherwise the per-variant product bean
										// is added as its own row right away.
										if (Utils.objectValidator(cartProductBean.bulkdiscount_info)) {
											cartProductVariantList.add(cartProductVariantBean);
										} else {
											cartProductList.add(variantProductBean);
										}
								}

								// In bulk mode the single shared bean is added once, after all
								// variants, carrying the collected variant list.
								if (Utils.objectValidator(cartProductBean.bulkdiscount_info)) {
									variantProductBean.cartProductVariantList = cartProductVariantList;
									cartProductList.add(variantProductBean);
								}
							}else{
								cartProductBean.hasVariant = false;
								cartProductBean.cartProductVariantBean = null;
								// Without variants, stock comes from the product's own amount; a
								// zero amount counts as one out-of-stock item.
								if (cartProductBean.amount == 0) {
									cartProductBean.isOutOfStock = true;
									outOfStockCount++;
								} else {
									cartProductBean.isOutOfStock = false;
								}
								cartProductList.add(cartProductBean);
							}
						} catch (Exception e) {
							Logger.log(e);
						}
					} catch (Exception ex) {
						// A failing product stops parsing of the remaining products
						Logger.log(ex);
						break;
					}
				}
			}

			// Products already parsed before a break are kept in the returned list.
			returnBean.cartProductList = cartProductList;
			returnBean.outOfStockCount = outOfStockCount;

			return returnBean;
		}

		private List<String> parseSegment(JSONArray jsonArray) {
			// Lowercases each string in the array. If one entry fails, the rest are skipped, but
			// earlier entries stay in the list. A null array gives an empty list.
			List<String> list = new ArrayList<>();

			if (jsonArray != null) {
				try {
					for (int i = 0; i < jsonArray.length(); i++) {
						list.add(JsonUtils.getString(i, jsonArray).toLowerCase());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			return list;
		}


		/*{"meta_category_id":"2290096","sub_category_id":"2290111","leaf_category_id":"2290133"}*/
		private CategoryInfo getCategoryInfo(JSONObject categoryObject) {

			// A null category object gives null instead of an empty CategoryInfo.
			if(categoryObject!=null) {
				CategoryInfo mCategoryInfo = new CategoryInfo();
				mCategoryInfo.metaCatId = JsonUtils.getString("meta_category_id",categoryObject);
				mCategoryInfo.subCatId = JsonUtils.getString("sub_category_id",categoryObject);
				mCategoryInfo.leafCatId = JsonUtils.getString("leaf_category_id",categoryObject);



				return mCategoryInfo;
			}
			return null;
		}

		public BulkDiscountBean getBulkDiscountObject(JSONObject bulkDiscountObj) {

			// Always returns a bean. If a read fails, the fields read before the failure stay
			// filled and the rest keep their defaults.
			BulkDiscountBean bulkDiscountBean = new BulkDiscountBean();


			try {
				bulkDiscountBean.price_info = getPriceInfoList(JsonUtils.getJsonArray("price_info",bulkDiscountObj));
				bulkDiscountBean.is_product_bulk_discount = JsonUtils.getString("is_product_bulk_discount",bulkDiscountObj);
				bulkDiscountBean.priority = JsonUtils.getInt("priority",bulkDiscountObj);

			} catch (Exception ex) {
				Logger.log(ex);
			}

			return bulkDiscountBean;

		}

		public WholesaleBean getWholesaleBean(JSONObject wSObj) {

			// There is no try here, so a failing read propagates to the caller. A missing or zero
			// min_qty becomes 1. qty_step is stored as-is; the product loop maps "0" to "1".
			WholesaleBean wholesaleBean = new WholesaleBean();

			wholesaleBean.price_info = getPriceInfoList(JsonUtils.getJsonArray("price_info",wSObj));
			wholesaleBean.product_id = JsonUtils.getString("product_id",wSObj);
			wholesaleBean.min_qty = Utils.parseInt(JsonUtils.getString("min_qty",wSObj));
			if (wholesaleBean.min_qty == 0)
				wholesaleBean.min_qty = 1;
			wholesaleBean.qty_step = JsonUtils.getString("qty_step",wSObj);
			wholesaleBean.is_wholesale_product = JsonUtils.getString("is_wholesale_product",wSObj);
			wholesaleBean.wholesale_type = JsonUtils.getString("wholesale_type",wSObj);
			wholesaleBean.priority =JsonUtils.getInt("priority", wSObj);

			return wholesaleBean;
		}

		public List<Price> getCartProductPriceList(JSONArray priceListJSONArray) {
			// Reads price and quantity pairs. A failing entry stops the loop, but earlier pairs
			// are kept. A null array gives an empty list.
			List<Price> priceList = new ArrayList<>();
			if (priceListJSONArray != null) {
				try {
					for (int i = 0; i < priceListJSONArray.length(); i++) {
						JSONObject priceJsonObject = priceListJSONArray.getJSONObject(i);
						Price itemPrice = new Price();
						itemPrice.price = JsonUtils.getString("price",priceJsonObject);
						itemPrice.quantity = JsonUtils.getInt("quantity",priceJsonObject);
						priceList.add(itemPrice);
					}
				} catch (Exception ex) {
					Logger.log(ex);
				}
			}
			return priceList;
		}

		public List<PriceInfoBean> getPriceInfoList(JSONArray priceListJSONArray) {
			List<PriceInfoBean> priceList = null;
			try {

				// The list is created before the null check, so a null array gives an empty list.
				// A failing entry keeps the entries before it.
				priceList = new ArrayList<PriceInfoBean>();
				if (priceListJSONArray != null) {
					for (int i = 0; i < priceListJSONArray.length(); i++) {
						PriceInfoBean itemPrice = new PriceInfoBean();
						JSONObject priceJsonObject = priceListJSONArray
								.getJSONObject(i);

						itemPrice.qtyRange = JsonUtils.getString("qty_range",priceJsonObject);
						itemPrice.price = JsonUtils.getString("price",priceJsonObject);
						itemPrice.shippingCharge = JsonUtils.getString("shipping_charge",priceJsonObject);
						itemPrice.lowerLimit = JsonUtils.getString("lower_limit",priceJsonObject);

						priceList.add(itemPrice);
					}
				}

			} catch (Exception ex) {
				Logger.log(ex);
			}

			return priceList;
		}

		public List<ImageBean> getImageList(JSONArray imagesListJSONArray) {
			// Maps each entry to an ImageBean with its path and alt text. A null array gives an
			// empty list, and a failing entry keeps the entries before it.
			List<ImageBean> imgList = new ArrayList<ImageBean>();
			if (imagesListJSONArray != null) {
				try {
					for (int i = 0; i < imagesListJSONArray.length(); i++) {
						JSONObject imgJsonObject = imagesListJSONArray
								.getJSONObject(i);
						ImageBean itemImage = new ImageBean();
						itemImage.iconImagePath = JsonUtils.getString("icon_image_path",imgJsonObject);
						itemImage.alternateText = JsonUtils.getString("alt", imgJsonObject);
						imgList.add(itemImage);
					}
				} catch (Exception ex) {
					Logger.log(ex);
				}
			}
			return imgList;
		}
		
		
		public AppliedCoupon getAppliedCoupons( JSONObject appliedCouponsObject){
			
			// Only the cart coupon strings are read. When the cart array is missing,
			// appliedCoupon.cart stays unset.
			AppliedCoupon appliedCoupon = new AppliedCoupon();
			try{
			JSONArray cartArray =  JsonUtils.getJsonArray("cart",appliedCouponsObject);
			if(cartArray!=null){
				List<String> cart = new ArrayList<String>();
				for(int i =0;i<cartArray.length();i++){
					cart.add( cartArray.getString(i));
				}
				appliedCoupon.cart = cart;
			}
			
			}catch(Exception ex){
				Logger.log(ex );
			}
			return appliedCoupon;
		}
		
		public CartProductMessageBean getMessages(JSONObject object){
			
			
			// Turns each known message key (E, I, W, N, matched case-insensitively) into a
			// bulleted text. Items are joined as "• a\n• b". Other keys are ignored, and a value
			// that is not an array fails only that key.
			CartProductMessageBean cartProductMessageBean = new CartProductMessageBean();
			
			if(object!=null){
				
				Iterator<String> jsonIterator = object.keys();
				
				try{
					
					while(jsonIterator!=null && jsonIterator.hasNext()){
						String key = jsonIterator.next();
						// A failing key is logged and the remaining keys are still read
						try {
						JSONArray jsonArray = object.getJSONArray(key);
						if(key.equalsIgnoreCase("E")){
							StringBuilder stringBuilder = new StringBuilder();
							for(int i = 0 ; i < jsonArray.length(); i++){

								String errorMsg=jsonArray.getString(i);
								// An error is skipped when its text already appears anywhere in
								// the text built so far. This drops exact repeats, and also a
								// message that is a substring of an earlier one, such as "Out"
								// after "Out of stock".
								if(!stringBuilder.toString().contains(errorMsg)) {
									stringBuilder.append("\u2022 ").append(errorMsg);
									if (i + 1 < jsonArray.length())
										stringBuilder.append("\n");
								}

							}
							cartProductMessageBean.errors = stringBuilder.toString();
						}else if(key.equalsIgnoreCase("I")){
							StringBuilder stringBuilder = new StringBuilder();
							for(int i = 0 ; i < jsonArray.length(); i++){
								stringBuilder.append("\u2022 ").append(jsonArray.getString(i));

								if (i + 1 < jsonArray.length())
									stringBuilder.append("\n");
							}
							cartProductMessageBean.info = stringBuilder.toString();
						}else if(key.equalsIgnoreCase("W")){
							StringBuilder stringBuilder = new StringBuilder();
							for(int i = 0 ; i < jsonArray.length(); i++){
								stringBuilder.append("\u2022 ").append(jsonArray.getString(i));

								if (i + 1 < jsonArray.length())
									stringBuilder.append("\n");
							}
							cartProductMessageBean.warnings = stringBuilder.toString();
						}
						else if(key.equalsIgnoreCase("N")){
							StringBuilder stringBuilder = new StringBuilder();
							for(int i = 0 ; i < jsonArray.length(); i++){
								stringBuilder.append("\u2022 ").append(jsonArray.getString(i));

								if (i + 1 < jsonArray.length())
									stringBuilder.append("\n");
							}
							cartProductMessageBean.notice = stringBuilder.toString();
						}
						}catch(Exception ex){
							Logger.log(ex );
						}
					}
					
				}catch(Exception ex){
					Logger.log(ex );
				}
			}
			
			return cartProductMessageBean;
		}
		
		
		private List<String> parseMessage(JSONObject object, String nodeName)
		{
			
			try{
				JSONArray array =  JsonUtils.getJsonArray(nodeName,object);
				List<String> list = new ArrayList<String>();
				if(array!=null){
					
					for(int i =0;i<array.length();i++){
						list.add(array.getString(i));
					}
					
				}
				return list;
				
			}catch(Exception ex){

				Logger.log(ex);
			}
			
			return null;
		}
		
		public Messages getCartMessages(JSONObject object){
			// Builds the cart-level messages from the messages object, then appends every E list
			// found under the coupon_result entries.
			Messages messages = new Messages();
			
			try {
				JSONObject messageObject = JsonUtils.getJsonObject("messages", object);
				if (messageObject != null) {
					messages.errors = parseMessage(messageObject, "E");
					messages.info = parseMessage(messageObject, "I");
					messages.warnings = parseMessage(messageObject, "W");
				}
			}catch (Exception e) {
				Logger.log(e);
			}

			try {
				// Only coupon_result values that are JSON objects contribute. Each one's E list is
				// appended to the errors, and a failure on one key skips only that key.
				if (object.has("coupon_result")) {
					JSONObject couponResult = object.getJSONObject("coupon_result");
					Iterator<String> jsonIterator = couponResult.keys();
					while (jsonIterator.hasNext()) {
						try {
							String key = jsonIterator.next();

							Object obj = couponResult.get(key);
							if (obj instanceof  JSONObject) {
								JSONObject couponMessages = (JSONObject) couponResult.get(key);
								List<String> errors = parseMessage(couponMessages,"E");

								// When the messages object was missing, errors is still null. The
								// first coupon's list is then used as the errors list itself, and
								// later coupons append to it.
								if (messages.errors == null) {
									messages.errors = errors;
								} else {
									messages.errors.addAll(errors);
								}

							}
						}catch (Exception e){
							Logger.log(e);
						}
					}
				}
			} catch (Exception e) {
				Logger.log(e);
			}
			return messages;
		}
		
	private List<Promotion> parsePromotion(JSONArray promotionArray){
			
			// Returns null for a null or empty array, not an empty list. On failure, the
			// promotions parsed so far are kept.
			List<Promotion> promotionList = null;
			if(promotionArray!=null && promotionArray.length()>0) {
				try{
					promotionList = new ArrayList<Promotion>();
					for(int i =0;i<promotionArray.length();i++){
						Promotion promotion = parsePromotionValue(promotionArray.getJSONObject(i));
						promotionList.add(promotion);
					}
					
				}catch(Exception ex){
					Logger.log(ex );
				}
			}
			
			return promotionList;
			
	}
	
		private Promotion parsePromotionValue(JSONObject object){
			
			// Always returns a Promotion. applicableProducts is set only when that array is
			// present and non-empty.
			Promotion promotion = new Promotion();
			
			try{
				
				promotion.couponCode = JsonUtils.getString("coupon_code",object );
				promotion.message = JsonUtils.getString("message",object );
				promotion.name = JsonUtils.getString("name",object );
				promotion.promotionId = JsonUtils.getString("promotion_id",object );
				promotion.isApplicable = JsonUtils.getInt("is_applicable",object );
				promotion.promotionDiscount = JsonUtils.getInt("promotion_discount",object );
				promotion.sor = JsonUtils.getBoolean("sor",object );
				JSONArray jsonArray = JsonUtils.getJsonArray("applicable_products",object);
				if(jsonArray!=null && jsonArray.length()>0) {
					List<String> applicableProducts = new ArrayList<String>();
					for(int i=0;i<jsonArray.length();i++){
					applicableProducts.add(jsonArray.getString(i ));
					}
                   promotion.applicableProducts = applicableProducts;
				}

			}catch(Exception ex ){
				Logger.log(ex );
			}
			
			
			
			return promotion;
			
		}
		
	private Promotion getPromotionCode(CartBean cart, String productId) {

		// Scans only the category promotions, never the marketplace ones, and returns the first
		// one whose applicable products include the id.
		try {
			if (cart != null && cart.categoryPromotion != null) {
				int size = cart.categoryPromotion.size();
				for (int i = 0; i < size; i++) {
					Promotion promotion = cart.categoryPromotion.get(i);
					if (promotion != null && promotion.applicableProducts != null && promotion.applicableProducts.contains(productId)) {
						return promotion;
					}
				}
			}
		} catch (Exception e) {
			Logger.log(e);
		}

		// When nothing matches, an empty Promotion is returned instead of null. Callers then
		// decide through the couponCode check rather than a null check.
		return new Promotion();
	}

	}
