/*
 * Holds one price tier as strings (quantity range, price, shipping charge, lower limit) and copies
 * it across Android parcels, writing and reading the four fields in the same fixed order.
 */
package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceInfoBean implements Parcelable {
    public String qtyRange;
    /**
     * Defaults to the string "0" for objects built with the no-argument constructor; the parcel
     * constructor replaces it with whatever was written, null included.
     */
    public String price="0";
    public String shippingCharge="0";
    public String lowerLimit;


    public PriceInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.qtyRange);
        dest.writeString(this.price);
        dest.writeString(this.shippingCharge);
        dest.writeString(this.lowerLimit);
    }

    protected PriceInfoBean(Parcel in) {
        this.qtyRange = in.readString();
        this.price = in.readString();
        this.shippingCharge = in.readString();
        this.lowerLimit = in.readString();
    }

    public static final Creator<PriceInfoBean> CREATOR = new Creator<PriceInfoBean>() {
        @Override
        public PriceInfoBean createFromParcel(Parcel source) {
            return new PriceInfoBean(source);
        }

        @Override
        public PriceInfoBean[] newArray(int size) {
            return new PriceInfoBean[size];
        }
    };
}
