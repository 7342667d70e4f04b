/*
 * Converts a wishlist response into a Wishlist of WishlistBean items, one per entry of "products".
 * It also updates shared state in Constants: the list of wishlisted product ids and the last seen
 * wishlist cart id. Each product field is read inside its own try block, so a bad field leaves
 * only that field unset. Image data comes from the product's medium image when it has an icon
 * path, and otherwise from a plain "image" object. Promotion details on any product set the
 * wishlist's hasPromotion flag.
 */
package com.fenvovel.parser;

import com.fenvovel.bean.ImageBean;
import com.fenvovel.bean.cart.Wishlist;
import com.fenvovel.bean.cart.WishlistBean;
import com.fenvovel.bean.cart.WishlistProductPromotion;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WishlistJsonParser {

    public static final String TAG = WishlistJsonParser.class.getName();

    /**
     * Static and working on global Constants state, so each call replaces the id list left by the
     * previous call.
     */
    public static Wishlist getWishlistFromResponse(JSONObject response) {
        // The id list is emptied or created before the null check, so even a null response leaves
        // Constants.wishlistIdList empty.
        if (Constants.wishlistIdList != null)
            Constants.wishlistIdList.clear();
        else
            Constants.wishlistIdList = new ArrayList<String>();
        if (response == null)
            return null;
        // With no "products" key, a Wishlist with an empty list is returned.
        Wishlist wishlist = new Wishlist();
        List<WishlistBean> wishlistBeanList = new ArrayList<WishlistBean>();

        try {
            if (response.has("products")) {
                JSONArray products = response.getJSONArray("products");
                final int length = products.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = products.getJSONObject(i);
                    WishlistBean wishlistBean = new WishlistBean();
                    try {
                        if (jsonObject.has("wishlist_cart_id")) {
                            wishlistBean.wishlist_cart_id = jsonObject.getString("wishlist_cart_id");
                            // Overwritten for every product that has the key, so after the loop it
                            // holds the last product's cart id.
                            Constants.wishlistCartId = jsonObject.getString("wishlist_cart_id");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        if (jsonObject.has("product_id")) {
                            wishlistBean.product_id = jsonObject.getString("product_id");
                            // Ids are collected in response order, and duplicates are kept.
                            if (Constants.wishlistIdList != null)
                                Constants.wishlistIdList.add(wishlistBean.product_id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (jsonObject.has("item_id")) {
                            wishlistBean.item_id = jsonObject.getString("item_id");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (jsonObject.has("name")) {
                            wishlistBean.name = jsonObject.getString("name");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (jsonObject.has("list_price")) {
                            wishlistBean.list_price = jsonObject.getString("list_price");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (jsonObject.has("price")) {
                            wishlistBean.price = jsonObject.getString("price");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        if (jsonObject.has("third_price")) {
                            wishlistBean.third_price = jsonObject.getString("third_price");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (jsonObject.has("tracking")) {

                            // "B" (any case) marks a product without variants. Any other value
                            // sets isVariant true, and a missing key leaves the bean's default.
                            if (jsonObject.getString("tracking").equalsIgnoreCase("B")) {
                                wishlistBean.isVariant = false;

                            } else {


                                wishlistBean.isVariant = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        if (jsonObject.has("product_images")) {
                            // Looks for the "M" entry inside "product_images".
                            // JsonUtils.getJsonObject is null-checked on the next line when that
                            // entry is absent.
                            JSONObject jsonImageBean = JsonUtils.getJsonObject("M", jsonObject.getJSONObject("product_images"));

                            // The medium image is used only when it has an "icon_image_path".
                            // Otherwise imageBean stays null and the fallback below runs.
                            if (jsonImageBean != null && jsonImageBean.has("icon_image_path")) {
                                ImageBean imageBean = new ImageBean();
                                try {
                                    if (jsonImageBean.has("icon_image_path")) {
                                        imageBean.iconImagePath = jsonImageBean.getString("icon_image_path");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    if (jsonImageBean.has("alt")) {
                                        imageBean.alternateText = jsonImageBean.getString("alt");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                wishlistBean.imageBean = imageBean;
                            }
                        }
                        // Fallback to a plain "image" object, taken only when no medium image was
                        // set above.
                        if (wishlistBean.imageBean == null && jsonObject.has("image")) {
                            JSONObject jsonImageBean = jsonObject.getJSONObject("image");
                            ImageBean imageBean = new ImageBean();
                            if (jsonImageBean != null) {
                                try {
                                    if (jsonImageBean.has("icon_image_path")) {
                                        imageBean.iconImagePath = jsonImageBean.getString("icon_image_path");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    if (jsonImageBean.has("alt")) {
                                        imageBean.alternateText = jsonImageBean.getString("alt");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                            // The fallback always attaches an ImageBean once "image" exists, even
                            // if it has neither path nor alt text.
                            wishlistBean.imageBean = imageBean;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Stored as the decimal text of the int read, for example 250 becomes "250".
                    wishlistBean.productPrePriceTotal = "" + JsonUtils.getInt("product_pre_price_total", jsonObject);

                    final JSONObject productInCartPromotionDetails = JsonUtils.getJsonObject("product_in_cart_promotion_detail", jsonObject);
                    // Promotion data is attached only when the detail object is present. The ints
                    // are converted to strings the same way as the price total above.
                    if (Utils.objectValidator(productInCartPromotionDetails)) {
                        WishlistProductPromotion wishlistProductPromotion = new WishlistProductPromotion();
                        wishlistProductPromotion.totalPreDiscountFundedByMc = "" + JsonUtils.getInt("discount_by_merchant", productInCartPromotionDetails);
                        wishlistProductPromotion.validFor = "" + JsonUtils.getInt("valid_for", productInCartPromotionDetails);
                        wishlistProductPromotion.validTill = JsonUtils.getString("valid_till", productInCartPromotionDetails);
                        wishlistBean.wishlistProductPromotion = wishlistProductPromotion;
                        // Becomes true as soon as any one product carries a promotion, and is
                        // never reset within the loop.
                        wishlist.hasPromotion = true;
                    }
                    wishlistBeanList.add(wishlistBean);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cast holds because the list was created as an ArrayList above.
        wishlist.wishlistList = (ArrayList<WishlistBean>) wishlistBeanList;

        return wishlist;
    }
}
