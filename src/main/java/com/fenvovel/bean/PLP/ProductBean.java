/*
 * Carries one product listing entry between Android components by flattening its public fields
 * into a Parcel and rebuilding them from one. writeToParcel and the Parcel constructor must touch
 * the same fields in the same order with the same types, because a Parcel stores bare values by
 * position with no field names. CREATOR is the entry point the framework calls to rebuild single
 * instances and arrays. Several fields are never written, so a round trip resets them to their
 * Java defaults.
 */
package com.fenvovel.bean.PLP;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.bean.PDP.ProductVariants;

import java.util.ArrayList;

/**
 * Product bean
 */
public class ProductBean implements Parcelable {
    public String productId;
    public boolean isCod;
    public String categoryId;
    public String seoName;
    public String listPrice;
    public String priceSeeInside;
    public boolean dealInsideBadge;
    public boolean specialOfferBadge;
    public boolean freebeeInside;
    public boolean freeShipping;
    public String productName;
    public String price;
    public String thirdPrice;
    public String imageUrl;
    public String imageUrl280;
    public String imageUrl320;
    public String imageUrl200;
    public String averageRating;
    public boolean isNew;
    public int mobileBoostIndex;
    public boolean isWholesaleProduct;
    public boolean wholesaleType;
    public int minQty;
    public String retailPrice;
    public String masterSeoName;
    public String minimumChildPrice;
    public String masterProductId;
    public boolean hasVariant;
    public boolean productOnBulkDiscount;
    public String minPriceLabel;
    public ProductVariants productVariants;
    public boolean isAddingToWishlist;
    public boolean isAddingToCart;
    public String impTracker;
    public boolean isSponsered;
    public ArrayList<BadgesInfo> badgesInfo;
    public boolean hasSimilar;
    public String setTargetUrl;
    public int availableProductQty;
    /**
     * Starts at 0 and is not written to the parcel, so an unparcelled copy always has 0 whatever
     * the sender held.
     */
    public int productBadge = 0;

    public ProductBean() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor replays exactly. imageUrl280,
     * impTracker, isSponsered, badgesInfo, hasSimilar and productBadge are not written, so a
     * rebuilt bean has null, false or 0 for them.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader maps any non-zero
        // byte back to true.
        dest.writeByte(isCod ? (byte) 1 : (byte) 0);
        dest.writeString(categoryId);
        dest.writeString(seoName);
        dest.writeString(this.listPrice);
        dest.writeString(this.priceSeeInside);
        dest.writeByte(dealInsideBadge ? (byte) 1 : (byte) 0);
        dest.writeByte(specialOfferBadge ? (byte) 1 : (byte) 0);
        dest.writeByte(freebeeInside ? (byte) 1 : (byte) 0);
        dest.writeByte(freeShipping ? (byte) 1 : (byte) 0);
        dest.writeString(productName);
        dest.writeString(price);
        dest.writeString(thirdPrice);
        dest.writeString(imageUrl);
        dest.writeString(imageUrl320);
        dest.writeString(imageUrl200);
        dest.writeString(averageRating);
        dest.writeByte(isNew ? (byte) 1 : (byte) 0);
        dest.writeInt(mobileBoostIndex);
        dest.writeByte(isWholesaleProduct ? (byte) 1 : (byte) 0);
        dest.writeByte(wholesaleType ? (byte) 1 : (byte) 0);
        dest.writeInt(minQty);
        dest.writeString(retailPrice);
        dest.writeString(masterSeoName);
        dest.writeString(minimumChildPrice);
        dest.writeString(masterProductId);
        dest.writeByte(hasVariant ? (byte) 1 : (byte) 0);
        dest.writeByte(productOnBulkDiscount ? (byte) 1 : (byte) 0);
        dest.writeString(minPriceLabel);
        // isAddingToCart is written before isAddingToWishlist, the reverse of declaration order;
        // the reader follows the write order, so any change must be mirrored at the same position
        // in both methods.
        dest.writeByte(isAddingToCart ? (byte) 1 : (byte) 0);
        dest.writeByte(isAddingToWishlist ? (byte) 1 : (byte) 0);
        // Delegates to the variant object's own parcelling; a null value is written as a null
        // marker and read back as null.
        dest.writeParcelable(productVariants, flags);
        dest.writeString(setTargetUrl);
        dest.writeInt(availableProductQty);
    }

    protected ProductBean(Parcel in) {
        productId = in.readString();
        isCod = in.readByte() != 0;
        categoryId = in.readString();
        seoName = in.readString();
        listPrice = in.readString();
        priceSeeInside = in.readString();
        dealInsideBadge = in.readByte() != 0;
        specialOfferBadge = in.readByte() != 0;
        freebeeInside = in.readByte() != 0;
        freeShipping = in.readByte() != 0;
        productName = in.readString();
        price = in.readString();
        thirdPrice = in.readString();
        imageUrl = in.readString();
        imageUrl320 = in.readString();
        imageUrl200 = in.readString();
        averageRating = in.readString();
        isNew = in.readByte() != 0;
        mobileBoostIndex = in.readInt();
        isWholesaleProduct = in.readByte() != 0;
        wholesaleType = in.readByte() != 0;
        minQty = in.readInt();
        retailPrice = in.readString();
        masterSeoName = in.readString();
        minimumChildPrice = in.readString();
        masterProductId = in.readString();
        hasVariant = in.readByte() != 0;
        productOnBulkDiscount = in.readByte() != 0;
        minPriceLabel = in.readString();
        isAddingToCart = in.readByte() != 0;
        isAddingToWishlist = in.readByte() != 0;
        // Passing the class loader of ProductVariants lets the framework find that class when it
        // instantiates the nested object.
        productVariants = in.readParcelable(ProductVariants.class.getClassLoader());
        setTargetUrl = in.readString();
        availableProductQty = in.readInt();
    }

    /**
     * The framework uses this to rebuild beans; newArray only allocates, leaving every slot null.
     */
    public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
        public ProductBean createFromParcel(Parcel in) {
            return new ProductBean(in);
        }

        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };
}
