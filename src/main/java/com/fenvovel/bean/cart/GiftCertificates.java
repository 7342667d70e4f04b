/*
 * Holds a list of GiftCert with the amount used; Gson fills both from JSON through their
 * @SerializedName keys, and the object travels between components as a Parcelable.
 */
package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GiftCertificates implements Parcelable {
    @SerializedName("gift_certificates")
    public List<GiftCert> giftCerts;
    @SerializedName("amount_used")
    public int amountUsed;

    protected GiftCertificates(Parcel in) {
        // A leading byte marks whether the list was present: 0x01 means a list follows, and any
        // other value leaves giftCerts null. A missing list and an empty one therefore stay
        // different after the round trip.
        if (in.readByte() == 0x01) {
            giftCerts = new ArrayList<>();
            in.readList(giftCerts, GiftCert.class.getClassLoader());
        } else {
            giftCerts = null;
        }
        amountUsed = in.readInt();
    }

    public GiftCertificates() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte must come before the list and amountUsed last, matching the reading
        // order in the Parcel constructor.
        if (giftCerts == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(giftCerts);
        }
        dest.writeInt(amountUsed);
    }

    public static final Creator<GiftCertificates> CREATOR = new Creator<GiftCertificates>() {
        @Override
        public GiftCertificates createFromParcel(Parcel in) {
            return new GiftCertificates(in);
        }

        @Override
        public GiftCertificates[] newArray(int size) {
            return new GiftCertificates[size];
        }
    };
}
