/*
 * Carries one cart message as three strings, message, type and module, and parcels them in that
 * order. The Parcel constructor must read them in the same sequence, because a Parcel holds only
 * positional values and a swap would silently exchange field contents.
 */
package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Cart messages
 */
public class CartMessage implements Parcelable {
    public String message;
    public String type;
    public String module;

    public CartMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeString(this.type);
        dest.writeString(this.module);
    }

    protected CartMessage(Parcel in) {
        this.message = in.readString();
        this.type = in.readString();
        this.module = in.readString();
    }

    public static final Creator<CartMessage> CREATOR = new Creator<CartMessage>() {
        @Override
        public CartMessage createFromParcel(Parcel source) {
            return new CartMessage(source);
        }

        @Override
        public CartMessage[] newArray(int size) {
            return new CartMessage[size];
        }
    };
}
