/*
 * Holds a model entry's ten string fields: model id, the mobileSwitch and mobileScreen values with
 * their keys, price, model, brand name, pId and brand logo. It extends VolleyResponse and
 * implements Parcelable.
 */
package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class C2BInfoDatabean extends VolleyResponse implements Parcelable {


    public String modelId, mobileSwitch, mobileScreen, price, model, brandName, pId, brandLogo, mobileSwitchKey, mobileScreenKey;

    public static final Creator<C2BInfoDatabean> CREATOR = new Creator<C2BInfoDatabean>() {
        @Override
        public C2BInfoDatabean createFromParcel(Parcel in) {
            return new C2BInfoDatabean(in);
        }

        @Override
        public C2BInfoDatabean[] newArray(int size) {
            return new C2BInfoDatabean[size];
        }
    };

    public C2BInfoDatabean() {
    }

    /**
     * Reads the ten strings in exactly the order writeToParcel writes them, so the two lists must
     * change together. Only these ten fields go through the parcel, and nothing inherited from
     * VolleyResponse is written.
     */
    public C2BInfoDatabean(Parcel in) {
        modelId = in.readString();
        mobileSwitch = in.readString();
        mobileScreen = in.readString();
        price = in.readString();
        model = in.readString();
        brandName = in.readString();
        pId = in.readString();
        brandLogo = in.readString();
        mobileSwitchKey = in.readString();
        mobileScreenKey = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(modelId);
        dest.writeString(mobileSwitch);
        dest.writeString(mobileScreen);
        dest.writeString(price);
        dest.writeString(model);
        dest.writeString(brandName);
        dest.writeString(pId);
        dest.writeString(brandLogo);
        dest.writeString(mobileSwitchKey);
        dest.writeString(mobileScreenKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
