/*
 * Carries one label–value string pair between Android components through Parcel: writeToParcel
 * writes label then value, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductLegalInfoBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
    }

    public ProductLegalInfoBean() {
    }

    protected ProductLegalInfoBean(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<ProductLegalInfoBean> CREATOR = new Parcelable.Creator<ProductLegalInfoBean>() {
        @Override
        public ProductLegalInfoBean createFromParcel(Parcel source) {
            return new ProductLegalInfoBean(source);
        }

        @Override
        public ProductLegalInfoBean[] newArray(int size) {
            return new ProductLegalInfoBean[size];
        }
    };
    /**
     * Public fields with no defaults, so both stay null until assigned; a null survives the parcel
     * round trip as null.
     */
    public String label;
    public String value;
}
