/*
 * Holds one cart product as public fields and moves it between Android components as a Parcelable.
 * The fields cover identity, quantity rules, price and discount figures, variant data and
 * messages. An instance is built with the empty constructor and filled field by field, copied with
 * the copy constructor, or rebuilt from a Parcel through CREATOR, which calls the protected Parcel
 * constructor. writeToParcel and that constructor share one fixed sequence of values, so they must
 * be changed together, at the same position. Price figures come both as String fields and as int
 * fields, and each is carried in its own form.
 */
package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.bean.ImageBean;
import com.fenvovel.bean.PDP.ProductInfoBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CartProductBean implements Parcelable {


    public String product_id;
    public String name;
    public String product_level_price_total;
    public String product_level_price_total_without_discount;
    /**
     * Starts at 1 rather than 0, so a bean with no data filled in still has a minimum of one;
     * qty_step likewise starts as "1", but it is kept as a String.
     */
    public int min_qty = 1;
    public String qty_step = "1";
    public String item_id;
    public int amount;
    public String is_cod;
    public BulkDiscountBean bulkdiscount_info;
    public WholesaleBean marketplace_info;
    public int is_wholesale_product;
    public CartProductVariantBean cartProductVariantBean;
    public ArrayList<CartProductVariantBean> cartProductVariantList;

    public CategoryInfo categoryInfo;
    public int quantity;
    public int sellingPrice;
    public int productPrePriceTotal;
    public int productPrePriceTotalDiscount;
    public int sellerDiscountAmount;
    public int shippingAmount;
    public int shippingDiscount;
    /**
     * Starts as an empty list, so a freshly built bean writes a zero-length typed list instead of
     * the null marker; the copy constructor shares this same list object with its source.
     */
    public List<Price> priceList = new ArrayList<>();
    public String previousThirdPrice = "";

    public List<ImageBean> iconImageList = new ArrayList<>();
    /**
     * The HashMap type matters: writeToParcel sends it with writeSerializable, and the constructor
     * casts the result back to HashMap. Every Collection stored as a value must also be
     * Serializable, or writing the parcel fails.
     */
    public HashMap<String, Collection<String>> messageListHashMap = new HashMap<>();
    public boolean isOutOfStock = false;
    public Messages messages;
    public CartProductMessageBean cartProductMessageBean;

    public String selectedOptions;

    /**
     * Plain flags that the copy constructor copies and that are parceled as single bytes; nothing
     * else in this class sets or reads them.
     */
    public boolean isQtyUpdating = false;
    public boolean isCollapsed = false;


    /**
     * Starts at -1 and is parceled with writeInt, so the -1 survives a round trip unchanged.
     */
    public int isServiceable = -1;
    /**
     * May stay null: writeParcelable writes a null marker for it, and readParcelable returns null
     * on the other side.
     */
    public Promotion promotion = null;
    public boolean isShowCoupon = false;

    public ProductInfoBean productInfoBean;

    public String company_id;
    public String sellerDiscountValidTill;
    public boolean isPartial;
    public boolean hasVariant;
    public JSONObject selectedOptionsId;
    public int variantSize = 0;

    public int vipClubDiscount;
    public int vipClubDiscountCod;
    public String vipClubDiscountMsg;
    public boolean vipClubDiscountLite;

    public String likeDiscountTitle;
    public int likeDiscountValue;


    public CartProductBean() {
    }

    /**
     * Makes a shallow copy: each listed field is assigned by reference, so priceList,
     * iconImageList, messageListHashMap and the nested beans are the same objects in both
     * instances. For example, adding a Price to the copy's priceList also makes the source's list
     * one element longer, while changing the copy's quantity from 2 to 3 leaves the source at 2.
     */
    public CartProductBean(CartProductBean cartProductBean) {
        this.product_id = cartProductBean.product_id;
        this.name = cartProductBean.name;
        this.product_level_price_total = cartProductBean.product_level_price_total;
        this.product_level_price_total_without_discount = cartProductBean.product_level_price_total_without_discount;
        this.min_qty = cartProductBean.min_qty;
        this.qty_step = cartProductBean.qty_step;
        this.item_id = cartProductBean.item_id;
        this.amount = cartProductBean.amount;
        this.is_cod = cartProductBean.is_cod;
        this.bulkdiscount_info = cartProductBean.bulkdiscount_info;
        this.marketplace_info = cartProductBean.marketplace_info;
        this.is_wholesale_product = cartProductBean.is_wholesale_product;
        this.cartProductVariantBean = cartProductBean.cartProductVariantBean;
        this.quantity = cartProductBean.quantity;
        this.sellingPrice = cartProductBean.sellingPrice;
        this.priceList = cartProductBean.priceList;
        this.productPrePriceTotal = cartProductBean.productPrePriceTotal;
        this.productPrePriceTotalDiscount = cartProductBean.productPrePriceTotalDiscount;
        this.previousThirdPrice = cartProductBean.previousThirdPrice;
        this.shippingAmount = cartProductBean.shippingAmount;
        this.iconImageList = cartProductBean.iconImageList;
        this.messageListHashMap = cartProductBean.messageListHashMap;
        this.isOutOfStock = cartProductBean.isOutOfStock;
        this.messages = cartProductBean.messages;
        this.cartProductMessageBean = cartProductBean.cartProductMessageBean;
        this.selectedOptions = cartProductBean.selectedOptions;
        this.selectedOptionsId = cartProductBean.selectedOptionsId;
        this.isQtyUpdating = cartProductBean.isQtyUpdating;
        this.isCollapsed = cartProductBean.isCollapsed;
        this.isServiceable = cartProductBean.isServiceable;
        this.promotion = cartProductBean.promotion;
        this.isShowCoupon = cartProductBean.isShowCoupon;
        this.shippingDiscount = cartProductBean.shippingDiscount;
        this.sellerDiscountValidTill = cartProductBean.sellerDiscountValidTill;
        this.sellerDiscountAmount = cartProductBean.sellerDiscountAmount;
        this.company_id = cartProductBean.company_id;
        this.hasVariant = cartProductBean.hasVariant;
        this.variantSize = cartProductBean.variantSize;
        this.likeDiscountValue = cartProductBean.likeDiscountValue;
        this.likeDiscountTitle = cartProductBean.likeDiscountTitle;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.product_id);
        dest.writeString(this.name);
        dest.writeString(this.product_level_price_total);
        dest.writeString(this.product_level_price_total_without_discount);
        dest.writeInt(this.min_qty);
        dest.writeString(this.qty_step);
        dest.writeString(this.item_id);
        dest.writeInt(this.amount);
        dest.writeString(this.is_cod);
        dest.writeParcelable(this.bulkdiscount_info, flags);
        dest.writeParcelable(this.marketplace_info, flags);
        dest.writeInt(this.is_wholesale_product);
        dest.writeParcelable(this.cartProductVariantBean, flags);
        // A null list is written as a length of -1 and comes back as null from
        // createTypedArrayList, so null and empty stay distinct.
        dest.writeTypedList(this.cartProductVariantList);
        dest.writeInt(this.quantity);
        dest.writeInt(this.sellingPrice);
        dest.writeTypedList(this.priceList);
        dest.writeInt(this.productPrePriceTotal);
        dest.writeInt(this.productPrePriceTotalDiscount);
        dest.writeString(this.previousThirdPrice);
        dest.writeInt(this.shippingAmount);
        dest.writeTypedList(this.iconImageList);
        dest.writeSerializable(this.messageListHashMap);
        dest.writeByte(this.isOutOfStock ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.messages, flags);
        dest.writeParcelable(this.cartProductMessageBean, flags);
        dest.writeString(this.selectedOptions);
        dest.writeByte(this.isQtyUpdating ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCollapsed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isServiceable);
        dest.writeParcelable(this.promotion, flags);
        dest.writeByte(this.isShowCoupon ? (byte) 1 : (byte) 0);
        dest.writeInt(this.shippingDiscount);
        dest.writeString(this.sellerDiscountValidTill);
        dest.writeInt(this.sellerDiscountAmount);
        dest.writeString(this.company_id);
        dest.writeByte(this.hasVariant ? (byte) 1 : (byte) 0);
        dest.writeInt(this.variantSize);
        dest.writeInt(this.vipClubDiscount);
        dest.writeInt(this.vipClubDiscountCod);
        dest.writeString(this.vipClubDiscountMsg);
        dest.writeInt(this.likeDiscountValue);
        dest.writeString(this.likeDiscountTitle);
    }

    /**
     * Called by CREATOR.createFromParcel; each read mirrors the write at the same position in
     * writeToParcel, so the two sequences must match value for value.
     */
    protected CartProductBean(Parcel in) {
        this.product_id = in.readString();
        this.name = in.readString();
        this.product_level_price_total = in.readString();
        this.product_level_price_total_without_discount = in.readString();
        this.min_qty = in.readInt();
        this.qty_step = in.readString();
        this.item_id = in.readString();
        this.amount = in.readInt();
        this.is_cod = in.readString();
        // Each nested bean is read with its own class's loader so the Parcel can create it; a null
        // written by writeParcelable comes back as null.
        this.bulkdiscount_info = in.readParcelable(BulkDiscountBean.class.getClassLoader());
        this.marketplace_info = in.readParcelable(WholesaleBean.class.getClassLoader());
        this.is_wholesale_product = in.readInt();
        this.cartProductVariantBean = in.readParcelable(CartProductVariantBean.class.getClassLoader());
        this.cartProductVariantList = in.createTypedArrayList(CartProductVariantBean.CREATOR);
        this.quantity = in.readInt();
        this.sellingPrice = in.readInt();
        this.priceList = in.createTypedArrayList(Price.CREATOR);
        this.productPrePriceTotal = in.readInt();
        this.productPrePriceTotalDiscount = in.readInt();
        this.previousThirdPrice = in.readString();
        this.shippingAmount = in.readInt();
        this.iconImageList = in.createTypedArrayList(ImageBean.CREATOR);
        // Unchecked cast: readSerializable returns whatever object was written, which here is the
        // HashMap from writeToParcel.
        this.messageListHashMap = (HashMap<String, Collection<String>>) in.readSerializable();
        // Any nonzero byte reads as true, matching the 1/0 encoding used when writing.
        this.isOutOfStock = in.readByte() != 0;
        this.messages = in.readParcelable(Messages.class.getClassLoader());
        this.cartProductMessageBean = in.readParcelable(CartProductMessageBean.class.getClassLoader());
        this.selectedOptions = in.readString();
        this.isQtyUpdating = in.readByte() != 0;
        this.isCollapsed = in.readByte() != 0;
        this.isServiceable = in.readInt();
        this.promotion = in.readParcelable(Promotion.class.getClassLoader());
        this.isShowCoupon = in.readByte() != 0;
        this.shippingDiscount = in.readInt();
        this.sellerDiscountValidTill = in.readString();
        this.sellerDiscountAmount = in.readInt();
        this.company_id = in.readString();
        this.hasVariant = in.readByte() != 0;
        this.variantSize = in.readInt();
        this.vipClubDiscount = in.readInt();
        this.vipClubDiscountCod = in.readInt();
        this.vipClubDiscountMsg = in.readString();
        this.likeDiscountValue = in.readInt();
        this.likeDiscountTitle = in.readString();

    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling.
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an empty array of the requested size.
     */
    public static final Creator<CartProductBean> CREATOR = new Creator<CartProductBean>() {
        @Override
        public CartProductBean createFromParcel(Parcel source) {
            return new CartProductBean(source);
        }

        @Override
        public CartProductBean[] newArray(int size) {
            return new CartProductBean[size];
        }
    };
}
