/*
 * Holds bankOfferText and banOfferImage and parcels them as two strings, text first. The Parcel
 * constructor reads them back in that same order; swapping either side would put each value into
 * the other field.
 */
package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bank offers data.
 */
public class BankOffers implements Parcelable {

    public String bankOfferText;
    public String banOfferImage;

    public BankOffers() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankOfferText);
        dest.writeString(this.banOfferImage);
    }

    protected BankOffers(Parcel in) {
        this.bankOfferText = in.readString();
        this.banOfferImage = in.readString();
    }

    /**
     * The framework uses this CREATOR to rebuild instances; newArray returns an array whose slots
     * are all null.
     */
    public static final Parcelable.Creator<BankOffers> CREATOR = new Parcelable.Creator<BankOffers>() {
        @Override
        public BankOffers createFromParcel(Parcel source) {
            return new BankOffers(source);
        }

        @Override
        public BankOffers[] newArray(int size) {
            return new BankOffers[size];
        }
    };
}
