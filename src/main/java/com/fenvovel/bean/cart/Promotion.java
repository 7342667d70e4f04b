/*
 * Holds one promotion's coupon code, ids, texts, applicability, applicable product ids, discount
 * amount and three flags, and copies them across Android parcels. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so a new field must be added at the same
 * position in both.
 */
package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Promotion object holds the detail of a promotion.
 * It also holds the discounted amount.
 */

public class Promotion implements Parcelable {
    public String couponCode = "";
    public String promotionId;
    public String name;
    public String message;
    public int isApplicable;
    public List<String> applicableProducts;
    public int promotionDiscount;
    public boolean sor = false, rowDisable = false, checked = false;

    public Promotion() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponCode);
        dest.writeString(this.promotionId);
        dest.writeString(this.name);
        dest.writeString(this.message);
        dest.writeInt(this.isApplicable);
        dest.writeStringList(this.applicableProducts);
        dest.writeInt(this.promotionDiscount);
        // Each boolean is stored as one byte, 1 for true and 0 for false, and read back as true
        // only when that byte equals 1.
        dest.writeByte(this.sor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.rowDisable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    @Override
    public String toString() {
        // Returns the coupon code lower-cased, for example "SAVE10" becomes "save10"; a new object
        // gives "" since couponCode starts empty.
        return couponCode.toLowerCase();
    }

    protected Promotion(Parcel in) {
        this.couponCode = in.readString();
        this.promotionId = in.readString();
        this.name = in.readString();
        this.message = in.readString();
        this.isApplicable = in.readInt();
        // Rebuilds the list written by writeStringList; a list written as null comes back as null.
        this.applicableProducts = in.createStringArrayList();
        this.promotionDiscount = in.readInt();
        this.sor = in.readByte() == 1;
        this.rowDisable = in.readByte() == 1;
        this.checked = in.readByte() == 1;
    }

    public static final Parcelable.Creator<Promotion> CREATOR = new Parcelable.Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel source) {
            return new Promotion(source);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };

}
