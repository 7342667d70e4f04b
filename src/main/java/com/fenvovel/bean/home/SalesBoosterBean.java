/*
 * Groups sales-booster offers into three lists, cart, wishlist and visitor, and copies them across
 * Android parcels in that order.
 */
package com.fenvovel.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SalesBoosterBean implements Parcelable {
    public List<SaleBoosterData> cart;
    public List<SaleBoosterData> wishlist;
    public List<SaleBoosterData> visitor;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each offer through its own writeToParcel without a class name, so
        // the reader must supply SaleBoosterData.CREATOR; a null list is written as a length of
        // -1.
        dest.writeTypedList(this.cart);
        dest.writeTypedList(this.wishlist);
        dest.writeTypedList(this.visitor);
    }

    public SalesBoosterBean() {
    }

    protected SalesBoosterBean(Parcel in) {
        // createTypedArrayList returns null for a list written as null, so each field may be null
        // after unparcelling.
        this.cart = in.createTypedArrayList(SaleBoosterData.CREATOR);
        this.wishlist = in.createTypedArrayList(SaleBoosterData.CREATOR);
        this.visitor = in.createTypedArrayList(SaleBoosterData.CREATOR);
    }

    public static final Parcelable.Creator<SalesBoosterBean> CREATOR = new Parcelable.Creator<SalesBoosterBean>() {
        @Override
        public SalesBoosterBean createFromParcel(Parcel source) {
            return new SalesBoosterBean(source);
        }

        @Override
        public SalesBoosterBean[] newArray(int size) {
            return new SalesBoosterBean[size];
        }
    };
}
