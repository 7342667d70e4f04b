/*
 * Holds a shopping cart's totals, product lines, promotions, coupons and messages, and moves the
 * whole cart between Android components through a Parcel. writeToParcel and the Parcel constructor
 * walk every field in one shared order that differs from declaration order, so the two methods
 * must be edited together. Nested objects are delegated to their own Parcelable code, and lists of
 * beans go through typed-list calls keyed by each element type's CREATOR. messagesHashMap alone
 * uses Java serialization.
 */
package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Cart data bean
 */
public class CartBean implements Parcelable {

    public String cartId;
    public int maxPurchaseQty;
    public List<CartProductBean> cartProductList;
    public AppliedCoupon appliedCoupon;
    public boolean orderDiscount;
    public int totalShipping;
    public boolean isCODAvailable;
    public int withoutDiscountTotal;
    public int withoutPaymentConditionTotal;
    public int totalDiscount;
    public int subTotal;
    public int total;
    public int outOfStockCount;
    public int cbUsed;
    public String paymentOptionId;
    public int codFee;
    public String userProfileId;
    /**
     * The 0 initializers on this field and the next few only matter for beans built with the
     * no-argument constructor; the Parcel constructor overwrites them.
     */
    public int cartRewardPoints = 0;
    public int cartRewardPointsCod = 0;
    public int cartListTotal = 0;
    public int codApplicableFee;
    public int cartProductGroup = 0;
    public List<Promotion> marketPlacePromotion;
    public List<Promotion> categoryPromotion;
    public int shippingDiscount = 0;
    public List<CartMessage> cartMessages;
    public int totalCb;
    public int totalCbPlus;
    public int appliedCb;
    public int appliedCbPlus;
    public int appliedCbTY;
    public int appliedCbPlusTY;
    public int percent;
    public int max;
    public boolean isPartial;
    public int totalAppliedCB;
    public int totalLikeDiscount;
    public boolean hasVipGoldProduct;
    public List<String> segment;
    public String startTime;
    public String endTime;
    public String cbTypeName;
    public String cbValue;
    public String showTimer;
    public List<String> autoApplicableCoupons;
    public String errorCode;
    public String msgNoHub;
    public String msgNonServiceable;
    public String msgCartError;

    public GiftCertificates giftCertificates;
    public PaymentConditionPriceChange paymentConditionPriceChange;
    public List<String> nonHubExistsProducts;
    public List<String> nonServiceableProducts;
    public String pincode;

    public Messages messages;

    /**
     * This map is written with Java serialization rather than parcelling, so the Collection
     * instances stored as values must themselves be serializable for writeToParcel to succeed.
     */
    public HashMap<String, Collection<String>> messagesHashMap;

    public CartBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Emits fields in the order the Parcel constructor reads them. msgCartError, declared among
     * the early strings, is written last, and messagesHashMap sits between total and
     * outOfStockCount.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cartId);
        dest.writeInt(this.maxPurchaseQty);
        // writeTypedList records the size and then each element through its own writeToParcel, so
        // reading must use the matching CartProductBean.CREATOR. A null list comes back as null.
        dest.writeTypedList(this.cartProductList);
        dest.writeParcelable(this.appliedCoupon, flags);
        // Booleans are sent as a single byte, 1 or 0, and decoded as true for any non-zero byte.
        dest.writeByte(this.orderDiscount ? (byte) 1 : (byte) 0);
        dest.writeInt(this.totalShipping);
        dest.writeByte(this.isCODAvailable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.withoutDiscountTotal);
        dest.writeInt(this.withoutPaymentConditionTotal);
        dest.writeInt(this.totalDiscount);
        dest.writeInt(this.subTotal);
        dest.writeInt(this.total);
        // The serialized map sits mid-stream, so it must be read back at exactly this point, right
        // after total, or every later value shifts.
        dest.writeSerializable(this.messagesHashMap);
        dest.writeInt(this.outOfStockCount);
        // Nested Parcelables such as messages are written together with their class name, so null
        // is allowed and round-trips as null.
        dest.writeParcelable(this.messages, flags);
        dest.writeInt(this.cbUsed);
        dest.writeString(this.paymentOptionId);
        dest.writeParcelable(this.giftCertificates, flags);
        dest.writeParcelable(this.paymentConditionPriceChange, flags);
        dest.writeInt(this.codFee);
        dest.writeString(this.userProfileId);
        dest.writeString(this.pincode);
        dest.writeInt(this.cartRewardPoints);
        dest.writeInt(this.cartRewardPointsCod);
        dest.writeInt(this.cartListTotal);
        dest.writeInt(this.codApplicableFee);
        dest.writeInt(this.cartProductGroup);
        // Both promotion lists use Promotion.CREATOR on the reading side; only their position in
        // the stream tells them apart.
        dest.writeTypedList(this.marketPlacePromotion);
        dest.writeTypedList(this.categoryPromotion);
        dest.writeInt(this.shippingDiscount);
        dest.writeTypedList(this.cartMessages);
        dest.writeInt(this.totalCb);
        dest.writeInt(this.totalCbPlus);
        dest.writeInt(this.appliedCb);
        dest.writeInt(this.appliedCbPlus);
        dest.writeInt(this.appliedCbTY);
        dest.writeInt(this.appliedCbPlusTY);
        dest.writeInt(this.percent);
        dest.writeInt(this.max);
        dest.writeByte(this.isPartial ? (byte) 1 : (byte) 0);
        dest.writeInt(this.totalAppliedCB);
        dest.writeInt(this.totalLikeDiscount);
        dest.writeByte(this.hasVipGoldProduct ? (byte) 1 : (byte) 0);
        // String lists are stored as a size followed by each string. A null list is written with a
        // negative size and rebuilt as null.
        dest.writeStringList(this.segment);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.cbTypeName);
        dest.writeString(this.cbValue);
        dest.writeString(this.showTimer);
        dest.writeStringList(this.autoApplicableCoupons);
        dest.writeString(this.errorCode);
        dest.writeString(this.msgNoHub);
        dest.writeString(this.msgNonServiceable);
        dest.writeStringList(this.nonHubExistsProducts);
        dest.writeStringList(this.nonServiceableProducts);
        dest.writeString(this.msgCartError);
    }

    protected CartBean(Parcel in) {
        this.cartId = in.readString();
        this.maxPurchaseQty = in.readInt();
        // Each element is rebuilt by CartProductBean.CREATOR, so that class's own write and read
        // order must also match.
        this.cartProductList = in.createTypedArrayList(CartProductBean.CREATOR);
        // Each nested read passes the class loader of the expected type so the framework can
        // locate the class named in the stream.
        this.appliedCoupon = in.readParcelable(AppliedCoupon.class.getClassLoader());
        this.orderDiscount = in.readByte() != 0;
        this.totalShipping = in.readInt();
        this.isCODAvailable = in.readByte() != 0;
        this.withoutDiscountTotal = in.readInt();
        this.withoutPaymentConditionTotal = in.readInt();
        this.totalDiscount = in.readInt();
        this.subTotal = in.readInt();
        this.total = in.readInt();
        // The cast checks only that a HashMap came back; its key and value types are not verified
        // at runtime.
        this.messagesHashMap = (HashMap<String, Collection<String>>) in.readSerializable();
        this.outOfStockCount = in.readInt();
        this.messages = in.readParcelable(Messages.class.getClassLoader());
        this.cbUsed = in.readInt();
        this.paymentOptionId = in.readString();
        this.giftCertificates = in.readParcelable(GiftCertificates.class.getClassLoader());
        this.paymentConditionPriceChange = in.readParcelable(PaymentConditionPriceChange.class.getClassLoader());
        this.codFee = in.readInt();
        this.userProfileId = in.readString();
        this.pincode = in.readString();
        this.cartRewardPoints = in.readInt();
        this.cartRewardPointsCod = in.readInt();
        this.cartListTotal = in.readInt();
        this.codApplicableFee = in.readInt();
        this.cartProductGroup = in.readInt();
        this.marketPlacePromotion = in.createTypedArrayList(Promotion.CREATOR);
        this.categoryPromotion = in.createTypedArrayList(Promotion.CREATOR);
        this.shippingDiscount = in.readInt();
        this.cartMessages = in.createTypedArrayList(CartMessage.CREATOR);
        this.totalCb = in.readInt();
        this.totalCbPlus = in.readInt();
        this.appliedCb = in.readInt();
        this.appliedCbPlus = in.readInt();
        this.appliedCbTY = in.readInt();
        this.appliedCbPlusTY = in.readInt();
        this.percent = in.readInt();
        this.max = in.readInt();
        this.isPartial = in.readByte() != 0;
        this.totalAppliedCB = in.readInt();
        this.totalLikeDiscount = in.readInt();
        this.hasVipGoldProduct = in.readByte() != 0;
        this.segment = in.createStringArrayList();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.cbTypeName = in.readString();
        this.cbValue = in.readString();
        this.showTimer = in.readString();
        this.autoApplicableCoupons = in.createStringArrayList();
        this.errorCode = in.readString();
        this.msgNoHub = in.readString();
        this.msgNonServiceable = in.readString();
        this.nonHubExistsProducts = in.createStringArrayList();
        this.nonServiceableProducts = in.createStringArrayList();
        // Read last because writeToParcel writes it last, despite its earlier declaration.
        this.msgCartError = in.readString();
    }

    /**
     * The framework calls createFromParcel to rebuild a cart and newArray to make arrays whose
     * slots start null.
     */
    public static final Creator<CartBean> CREATOR = new Creator<CartBean>() {
        @Override
        public CartBean createFromParcel(Parcel source) {
            return new CartBean(source);
        }

        @Override
        public CartBean[] newArray(int size) {
            return new CartBean[size];
        }
    };
}
