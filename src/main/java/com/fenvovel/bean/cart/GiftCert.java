/*
 * Pairs a code with an id and parcels both strings, code first, then id; GiftCertificates keeps
 * these in its list.
 */
package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftCert implements Parcelable {

    public String code, id;

    public GiftCert() {

    }

    /**
     * Reads code, then id, mirroring writeToParcel; a null string round-trips as null.
     */
    protected GiftCert(Parcel in) {
        code = in.readString();
        id = in.readString();
    }

    public static final Creator<GiftCert> CREATOR = new Creator<GiftCert>() {
        @Override
        public GiftCert createFromParcel(Parcel in) {
            return new GiftCert(in);
        }

        @Override
        public GiftCert[] newArray(int size) {
            return new GiftCert[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(id);
    }
}
