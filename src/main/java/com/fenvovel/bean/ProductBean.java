/*
 * Holds one product's data, mostly as strings plus a few booleans, an int, a double and two
 * string-to-string maps, and moves it between Android components through Parcel. Setters only
 * replace fields, except for the two option maps, which can also be filled one entry at a time.
 * writeToParcel writes every field in one fixed sequence. The Parcel constructor, reached through
 * CREATOR, reads them back in exactly that sequence and with the same types. A Parcel stores no
 * field names, so any field that is added, removed or reordered must be changed the same way in
 * both places, or every later read picks up the wrong value.
 */
package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Mutable and unvalidated: any setter accepts any string, including null, and parceling writes
 * whatever is held at that moment.
 */
public class ProductBean implements Parcelable {


    /**
     * Most string fields start as "" or a numeric string, so a bean built with the no-arg
     * constructor never returns null from their getters; a bean rebuilt from a Parcel can still
     * hold null wherever null was written.
     */
    private String cart_id = "";
    private String coupon_code = "";
    /**
     * Both option maps are string-to-string maps keyed by option id. Each instance starts with its
     * own empty map, and each map is written to the Parcel as a count followed by key/value pairs.
     */
    private Map<String, String> product_optionsName = new HashMap<String, String>();
    private Map<String, String> product_options = new HashMap<String, String>();

    private String product_id 		="";
    /**
     * Prices, ratings and counts are kept as text. Defaults such as "0.0" give a caller that
     * parses them a number rather than an empty string, but nothing in this class parses or checks
     * the format.
     */
    private String list_price 		= "0.0";
    private String timestamp 		="";
    private String free_shipping    ="";
    private String amount 			="" ;
    private String view_count 		="";
    private String deals_index 		="";
    private String feature_index 	="";
    private String transfer_price 	="";
    private String special_offer_text="";
    private String special_offer 	="";
    private String one_day_sale_start_datetime="";
    private String one_day_sale_end_datetime	="";
    private String one_day_sale_short_text	="";
    private String promotion_id		="";
    private String price_see_inside="0.0";
    private String deal_inside_badge	="";
    private String special_offer_badge	="";
    private String freebee_inside	="";
    private String position	="";
    private String product = "";
    private String price = "0.0";
    private String third_price ="0.0";
    private String short_description		="";
    private String full_description			="";
    private String category_ids 			="";
    private String is_ngo	 				="";
    private String image_url				="";
    private String average_rating			="0.0";
    /**
     * Defaults to "0" rather than "".
     */
    private String variant					="0";
    /**
     * Parceled as a single byte: 1 for true, 0 for false.
     */
    private boolean is_new					= false;
    private String is_cod 					= "";
    private String social_share_msg			="";
    /**
     * Has no initializer, so it stays null until set or unparceled; the same holds for
     * is_wholesale_product, wholesale_type and isProductActive.
     */
    private String cart_key;
    private String is_servicable = "";
    private String is_wholesale_product;
    private String wholesale_type;
    private String min_qty = "";
    private String price_range = "";
    private String qty_step = "";
    private String is_neighbourhood_product = "";
    private String is_neighbourhood_merchant = "";
    private String merchant_latlong = "";
    private String valid_neighbourhood_marketplace = "";
    private String neighbourhood_marketplace = "";
    /**
     * The only double field; it is written with writeDouble and read with readDouble rather than
     * being stored as a string.
     */
    private double neighbourhood_distance = 0.0;
    private String geolocation = "";

    //WishList
    private int	 product_in_wishlist	=	0;
    /**
     * These flags are parceled too, each as a byte, so their current values travel with the bean.
     */
    private boolean isAddingToWishlist = false;
    private boolean isAddingToCart = false;

    //Coupon on COD
    private String coupon_on_cod = "";
    private String coupon_once_per_user = "";


    private String nss_added = "";
    private String company = "";
    /**
     * Distance held as text with a default of "0". It is separate from the double
     * neighbourhood_distance, and this class never keeps the two in step.
     */
    private String distance = "0" ;
    private String website_link = "";
    private String seoName = "";
    private String target_url = "";
    private String productSuretyBadge = "";

    private String isProductActive;

    public String getIsProductActive() {
        return isProductActive;
    }

    public void setIsProductActive(String isProductActive) {
        this.isProductActive = isProductActive;
    }

    public String getProductSuretyBadge() {
        return productSuretyBadge;
    }

    public void setProductSuretyBadge(String productSuretyBadge) {
        this.productSuretyBadge = productSuretyBadge;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getSeoName() {
        return seoName;
    }

    public void setSeoName(String seoName) {
        this.seoName = seoName;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    /**
     * Returns the live map, not a copy, so changes a caller makes to it show up in this bean and
     * in the next parcel write.
     */
    public Map<String, String> getProduct_optionsName() {
        return product_optionsName;
    }

    /**
     * Adds or replaces one entry in the map currently held. A repeated option_id overwrites the
     * earlier value: putting ("5","Red") and then ("5","Blue") leaves only "Blue".
     */
    public void setProduct_options_Name(String option_id, String values) {
        this.product_optionsName.put(option_id, values);
    }

    /**
     * Stores the caller's map itself, so a later setProduct_options_Name call writes into that
     * same map. writeToParcel calls size() on it, so it must not be null by then.
     */
    public void setProduct_optionsName(Map<String, String> product_optionsName) {

        this.product_optionsName = product_optionsName;
    }

    public Map<String, String> getProduct_options() {
        return product_options;
    }

    /**
     * Replaces the map reference with the caller's map; as with the names map, it must be non-null
     * before writeToParcel runs.
     */
    public void setProduct_options(Map<String, String> product_options) {

        this.product_options = product_options;
    }

    /**
     * Overload that adds one entry to whatever map is currently held, so calls made after
     * setProduct_options(Map) land in the caller's map.
     */
    public void setProduct_options(String option_id, String values) {
        this.product_options.put(option_id, values);
    }


    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getList_price() {
        return list_price;
    }

    public void setList_price(String list_price) {
        this.list_price = list_price;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getFree_shipping() {
        return free_shipping;
    }

    public void setFree_shipping(String free_shipping) {
        this.free_shipping = free_shipping;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getDeals_index() {
        return deals_index;
    }

    public void setDeals_index(String deals_index) {
        this.deals_index = deals_index;
    }

    public String getFeature_index() {
        return feature_index;
    }

    public void setFeature_index(String feature_index) {
        this.feature_index = feature_index;
    }

    public String getTransfer_price() {
        return transfer_price;
    }

    public void setTransfer_price(String transfer_price) {
        this.transfer_price = transfer_price;
    }

    public String getSpecial_offer_text() {
        return special_offer_text;
    }

    public void setSpecial_offer_text(String special_offer_text) {
        this.special_offer_text = special_offer_text;
    }

    public String getSpecial_offer() {
        return special_offer;
    }

    public void setSpecial_offer(String special_offer) {
        this.special_offer = special_offer;
    }

    public String getOne_day_sale_start_datetime() {
        return one_day_sale_start_datetime;
    }

    public void setOne_day_sale_start_datetime(String one_day_sale_start_datetime) {
        this.one_day_sale_start_datetime = one_day_sale_start_datetime;
    }

    public String getOne_day_sale_end_datetime() {
        return one_day_sale_end_datetime;
    }

    public void setOne_day_sale_end_datetime(String one_day_sale_end_datetime) {
        this.one_day_sale_end_datetime = one_day_sale_end_datetime;
    }

    public String getOne_day_sale_short_text() {
        return one_day_sale_short_text;
    }

    public void setOne_day_sale_short_text(String one_day_sale_short_text) {
        this.one_day_sale_short_text = one_day_sale_short_text;
    }

    public String getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(String promotion_id) {
        this.promotion_id = promotion_id;
    }

    public String getPrice_see_inside() {
        return price_see_inside;
    }

    public void setPrice_see_inside(String price_see_inside) {
        this.price_see_inside = price_see_inside;
    }

    public String getDeal_inside_badge() {
        return deal_inside_badge;
    }

    public void setDeal_inside_badge(String deal_inside_badge) {
        this.deal_inside_badge = deal_inside_badge;
    }

    public String getSpecial_offer_badge() {
        return special_offer_badge;
    }

    public void setSpecial_offer_badge(String special_offer_badge) {
        this.special_offer_badge = special_offer_badge;
    }

    public String getFreebee_inside() {
        return freebee_inside;
    }

    public void setFreebee_inside(String freebee_inside) {
        this.freebee_inside = freebee_inside;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getThird_price() {
        return third_price;
    }

    public void setThird_price(String third_price) { this.third_price = third_price; }

    public String getShort_description() {
        return short_description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public String getFull_description() {
        return full_description;
    }

    public void setFull_description(String full_description) {
        this.full_description = full_description;
    }

    public String getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(String category_ids) {
        this.category_ids = category_ids;
    }

    public String getIs_ngo() {
        return is_ngo;
    }

    public void setIs_ngo(String is_ngo) {
        this.is_ngo = is_ngo;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getAverage_rating() {
        return average_rating;
    }

    public void setAverage_rating(String average_rating) {
        this.average_rating = average_rating;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    /**
     * Accessor for is_new, named is_new() rather than following the getX/isX pattern used
     * elsewhere in this class.
     */
    public boolean is_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public String getIs_cod() {
        return is_cod;
    }

    public void setIs_cod(String is_cod) {
        this.is_cod = is_cod;
    }

    public String getSocial_share_msg() {
        return social_share_msg;
    }

    public void setSocial_share_msg(String social_share_msg) {
        this.social_share_msg = social_share_msg;
    }

    public String getCart_key() {
        return cart_key;
    }

    public void setCart_key(String cart_key) {
        this.cart_key = cart_key;
    }

    public String getIs_servicable() {
        return is_servicable;
    }

    /**
     * This setter and the next differ only in the case of the S; both assign is_servicable with
     * the same effect.
     */
    public void setIs_Servicable(String is_servicable) {
        this.is_servicable = is_servicable;
    }

    public void setIs_servicable(String is_servicable) {
        this.is_servicable = is_servicable;
    }

    public String getIs_wholesale_product() {
        return is_wholesale_product;
    }

    public void setIs_wholesale_product(String is_wholesale_product) {
        this.is_wholesale_product = is_wholesale_product;
    }

    public String getWholesale_type() {
        return wholesale_type;
    }

    public void setWholesale_type(String wholesale_type) {
        this.wholesale_type = wholesale_type;
    }

    public String getMin_qty() {
        return min_qty;
    }

    public void setMin_qty(String min_qty) {
        this.min_qty = min_qty;
    }

    public String getPrice_range() {
        return price_range;
    }

    public void setPrice_range(String price_range) {
        this.price_range = price_range;
    }

    public String getQty_step() {
        return qty_step;
    }

    public void setQty_step(String qty_step) {
        this.qty_step = qty_step;
    }

    public String getIs_neighbourhood_product() {
        return is_neighbourhood_product;
    }

    public void setIs_neighbourhood_product(String is_neighbourhood_product) {
        this.is_neighbourhood_product = is_neighbourhood_product;
    }

    public String getIs_neighbourhood_merchant() {
        return is_neighbourhood_merchant;
    }

    public void setIs_neighbourhood_merchant(String is_neighbourhood_merchant) {
        this.is_neighbourhood_merchant = is_neighbourhood_merchant;
    }

    public String getMerchant_latlong() {
        return merchant_latlong;
    }

    public void setMerchant_latlong(String merchant_latlong) {
        this.merchant_latlong = merchant_latlong;
    }

    public String getValid_neighbourhood_marketplace() {
        return valid_neighbourhood_marketplace;
    }

    public void setValid_neighbourhood_marketplace(String valid_neighbourhood_marketplace) {
        this.valid_neighbourhood_marketplace = valid_neighbourhood_marketplace;
    }

    public String getNeighbourhood_marketplace() {
        return neighbourhood_marketplace;
    }

    public void setNeighbourhood_marketplace(String neighbourhood_marketplace) {
        this.neighbourhood_marketplace = neighbourhood_marketplace;
    }

    public double getNeighbourhood_distance() {
        return neighbourhood_distance;
    }

    public void setNeighbourhood_distance(double neighbourhood_distance) {
        this.neighbourhood_distance = neighbourhood_distance;
    }

    public String getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(String geolocation) {
        this.geolocation = geolocation;
    }

    /**
     * Stored and parceled as an int through writeInt and readInt, unlike the string fields around
     * it.
     */
    public int getProduct_in_wishlist() {
        return product_in_wishlist;
    }

    public void setProduct_in_wishlist(int product_in_wishlist) {
        this.product_in_wishlist = product_in_wishlist;
    }


    public boolean isAddingToWishlist() {
        return isAddingToWishlist;
    }

    public void setAddingToWishlist(boolean addingToWishlist) {
        isAddingToWishlist = addingToWishlist;
    }

    public boolean isAddingToCart() {
        return isAddingToCart;
    }

    public void setAddingToCart(boolean addingToCart) {
        isAddingToCart = addingToCart;
    }

    public String getCoupon_on_cod() {
        return coupon_on_cod;
    }

    public void setCoupon_on_cod(String coupon_on_cod) {
        this.coupon_on_cod = coupon_on_cod;
    }

    public String getCoupon_once_per_user() {
        return coupon_once_per_user;
    }

    public void setCoupon_once_per_user(String coupon_once_per_user) {
        this.coupon_once_per_user = coupon_once_per_user;
    }

    public String getNss_added() {
        return nss_added;
    }

    public void setNss_added(String nss_added) {
        this.nss_added = nss_added;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getWebsite_link() {
        return website_link;
    }

    public void setWebsite_link(String website_link) {
        this.website_link = website_link;
    }

    /**
     * Returns 0, the Parcelable flag value meaning the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence starts with cart_id and coupon_code, then the two maps, then the scalar
        // fields; the Parcel constructor must mirror it exactly.
        dest.writeString(this.cart_id);
        dest.writeString(this.coupon_code);
        // Each map is written as its size followed by that many key/value pairs: a names map of
        // {"3":"Size"} writes 1, "3", "Size". Entry order follows HashMap iteration and may vary,
        // which does no harm because the reader only rebuilds a map.
        dest.writeInt(this.product_optionsName.size());
        for (Map.Entry<String, String> entry : this.product_optionsName.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeInt(this.product_options.size());
        for (Map.Entry<String, String> entry : this.product_options.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(this.product_id);
        dest.writeString(this.list_price);
        dest.writeString(this.timestamp);
        dest.writeString(this.free_shipping);
        dest.writeString(this.amount);
        dest.writeString(this.view_count);
        dest.writeString(this.deals_index);
        dest.writeString(this.feature_index);
        dest.writeString(this.transfer_price);
        dest.writeString(this.special_offer_text);
        dest.writeString(this.special_offer);
        dest.writeString(this.one_day_sale_start_datetime);
        dest.writeString(this.one_day_sale_end_datetime);
        dest.writeString(this.one_day_sale_short_text);
        dest.writeString(this.promotion_id);
        dest.writeString(this.price_see_inside);
        dest.writeString(this.deal_inside_badge);
        dest.writeString(this.special_offer_badge);
        dest.writeString(this.freebee_inside);
        dest.writeString(this.position);
        dest.writeString(this.product);
        dest.writeString(this.price);
        dest.writeString(this.third_price);
        dest.writeString(this.short_description);
        dest.writeString(this.full_description);
        dest.writeString(this.category_ids);
        dest.writeString(this.is_ngo);
        dest.writeString(this.image_url);
        dest.writeString(this.average_rating);
        dest.writeString(this.variant);
        // Booleans go out as a byte. Writing them any other way here would throw off the readByte
        // in the constructor and every read after it.
        dest.writeByte(this.is_new ? (byte) 1 : (byte) 0);
        dest.writeString(this.is_cod);
        dest.writeString(this.social_share_msg);
        dest.writeString(this.cart_key);
        dest.writeString(this.is_servicable);
        dest.writeString(this.is_wholesale_product);
        dest.writeString(this.wholesale_type);
        dest.writeString(this.min_qty);
        dest.writeString(this.price_range);
        dest.writeString(this.qty_step);
        dest.writeString(this.is_neighbourhood_product);
        dest.writeString(this.is_neighbourhood_merchant);
        dest.writeString(this.merchant_latlong);
        dest.writeString(this.valid_neighbourhood_marketplace);
        dest.writeString(this.neighbourhood_marketplace);
        // The double and int fields use typed writes; the constructor uses readDouble and readInt
        // at the matching positions.
        dest.writeDouble(this.neighbourhood_distance);
        dest.writeString(this.geolocation);
        dest.writeInt(this.product_in_wishlist);
        dest.writeByte(this.isAddingToWishlist ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAddingToCart ? (byte) 1 : (byte) 0);
        dest.writeString(this.coupon_on_cod);
        dest.writeString(this.coupon_once_per_user);
        dest.writeString(this.nss_added);
        dest.writeString(this.company);
        dest.writeString(this.distance);
        dest.writeString(this.website_link);
        dest.writeString(this.seoName);
        dest.writeString(this.target_url);
        dest.writeString(this.productSuretyBadge);
        // Last value written. A new field must be appended after this line and read after
        // isProductActive in the constructor.
        dest.writeString(this.isProductActive);
    }

    /**
     * Leaves every field at its declared default: empty maps, "" or numeric strings, false flags,
     * zero numbers, and null for the four fields that have no initializer.
     */
    public ProductBean() {
    }

    /**
     * Rebuilds a bean from data written by writeToParcel, reading values strictly in write order;
     * CREATOR.createFromParcel calls it. Field initializers run first, but every field is then
     * overwritten, including the maps, which are replaced by new HashMaps.
     */
    protected ProductBean(Parcel in) {
        this.cart_id = in.readString();
        this.coupon_code = in.readString();
        // The count read here sets the new HashMap's initial capacity and bounds the loop; a count
        // of 0 gives an empty map and reads no pairs.
        int product_optionsNameSize = in.readInt();
        this.product_optionsName = new HashMap<String, String>(product_optionsNameSize);
        for (int i = 0; i < product_optionsNameSize; i++) {
            // The key is read before the value, matching the write order.
            String key = in.readString();
            String value = in.readString();
            this.product_optionsName.put(key, value);
        }
        int product_optionsSize = in.readInt();
        // The options map is read the same way, as a count and then pairs, into a fresh HashMap.
        this.product_options = new HashMap<String, String>(product_optionsSize);
        for (int i = 0; i < product_optionsSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.product_options.put(key, value);
        }
        this.product_id = in.readString();
        this.list_price = in.readString();
        this.timestamp = in.readString();
        this.free_shipping = in.readString();
        this.amount = in.readString();
        this.view_count = in.readString();
        this.deals_index = in.readString();
        this.feature_index = in.readString();
        this.transfer_price = in.readString();
        this.special_offer_text = in.readString();
        this.special_offer = in.readString();
        this.one_day_sale_start_datetime = in.readString();
        this.one_day_sale_end_datetime = in.readString();
        this.one_day_sale_short_text = in.readString();
        this.promotion_id = in.readString();
        this.price_see_inside = in.readString();
        this.deal_inside_badge = in.readString();
        this.special_offer_badge = in.readString();
        this.freebee_inside = in.readString();
        this.position = in.readString();
        this.product = in.readString();
        this.price = in.readString();
        this.third_price = in.readString();
        this.short_description = in.readString();
        this.full_description = in.readString();
        this.category_ids = in.readString();
        this.is_ngo = in.readString();
        this.image_url = in.readString();
        this.average_rating = in.readString();
        this.variant = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.is_new = in.readByte() != 0;
        this.is_cod = in.readString();
        this.social_share_msg = in.readString();
        this.cart_key = in.readString();
        this.is_servicable = in.readString();
        this.is_wholesale_product = in.readString();
        this.wholesale_type = in.readString();
        this.min_qty = in.readString();
        this.price_range = in.readString();
        this.qty_step = in.readString();
        this.is_neighbourhood_product = in.readString();
        this.is_neighbourhood_merchant = in.readString();
        this.merchant_latlong = in.readString();
        this.valid_neighbourhood_marketplace = in.readString();
        this.neighbourhood_marketplace = in.readString();
        // readDouble pairs with writeDouble. Reading this as a string instead would misalign every
        // later field, from geolocation onward.
        this.neighbourhood_distance = in.readDouble();
        this.geolocation = in.readString();
        this.product_in_wishlist = in.readInt();
        this.isAddingToWishlist = in.readByte() != 0;
        this.isAddingToCart = in.readByte() != 0;
        this.coupon_on_cod = in.readString();
        this.coupon_once_per_user = in.readString();
        this.nss_added = in.readString();
        this.company = in.readString();
        this.distance = in.readString();
        this.website_link = in.readString();
        this.seoName = in.readString();
        this.target_url = in.readString();
        this.productSuretyBadge = in.readString();
        this.isProductActive = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild ProductBean objects from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<ProductBean> CREATOR = new Parcelable.Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel source) {
            return new ProductBean(source);
        }

        @Override
        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };
}
