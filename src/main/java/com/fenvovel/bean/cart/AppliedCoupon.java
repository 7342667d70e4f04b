/*
 * Parcels a single list of strings held in the cart field.
 */
package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * applied coupon data bean
 */
public class AppliedCoupon implements Parcelable {
    public List<String> cart;

    public AppliedCoupon() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList records the size before the items, so createStringArrayList rebuilds a
        // list of the same length. A null list is written as a negative size and comes back as
        // null.
        dest.writeStringList(this.cart);
    }

    protected AppliedCoupon(Parcel in) {
        this.cart = in.createStringArrayList();
    }

    public static final Parcelable.Creator<AppliedCoupon> CREATOR = new Parcelable.Creator<AppliedCoupon>() {
        @Override
        public AppliedCoupon createFromParcel(Parcel source) {
            return new AppliedCoupon(source);
        }

        @Override
        public AppliedCoupon[] newArray(int size) {
            return new AppliedCoupon[size];
        }
    };
}
