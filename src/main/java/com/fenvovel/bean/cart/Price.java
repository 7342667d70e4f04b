package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a cart product's "price" array: the unit price that applies from a quantity on.
 * Filled by CartJsonParser from {price, quantity}.
 */
public class Price implements Parcelable {
    public String price;
    public int quantity;

    public Price() {
    }

    protected Price(Parcel in) {
        this.price = in.readString();
        this.quantity = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.price);
        dest.writeInt(this.quantity);
    }

    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel source) {
            return new Price(source);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };
}
