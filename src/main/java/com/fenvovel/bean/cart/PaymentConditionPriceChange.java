/*
 * Wraps a list of coupon strings and parcels it behind a presence byte, so a null list and an
 * empty list are told apart after unparceling.
 */
package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PaymentConditionPriceChange implements Parcelable {

    public List<String> invalidCodCoupons;

    public PaymentConditionPriceChange() {
    }

    protected PaymentConditionPriceChange(Parcel in) {
        if (in.readByte() == 0x01) {
            invalidCodCoupons = new ArrayList<>();
            // Strings need no custom class loader; readList appends the written elements to the
            // new list.
            in.readList(invalidCodCoupons, String.class.getClassLoader());
        } else {
            invalidCodCoupons = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0x00 for a null list and nothing after it, which is why the reading side leaves
        // the field null when it sees any byte other than 0x01.
        if (invalidCodCoupons == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(invalidCodCoupons);
        }
    }

    /**
     * No code in the class refers to CREATOR; Android reads it reflectively, so the unused warning
     * is suppressed.
     */
    @SuppressWarnings("unused")
    public static final Creator<PaymentConditionPriceChange> CREATOR = new Creator<PaymentConditionPriceChange>() {
        @Override
        public PaymentConditionPriceChange createFromParcel(Parcel in) {
            return new PaymentConditionPriceChange(in);
        }

        @Override
        public PaymentConditionPriceChange[] newArray(int size) {
            return new PaymentConditionPriceChange[size];
        }
    };
}
