/*
 * Parcelable response carrying a list of ProductOptions. writeToParcel sends the list with
 * writeList. The Parcel constructor reads it back into a new ArrayList using ProductOptions' class
 * loader, so each option is rebuilt through ProductOptions.CREATOR.
 */
package com.fenvovel.bean.PDP;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.bean.VolleyResponse;

import java.util.ArrayList;

public class ProductVariants extends VolleyResponse implements Parcelable {


    public static final Creator<ProductVariants> CREATOR = new Creator<ProductVariants>() {
        @Override
        public ProductVariants createFromParcel(Parcel source) {
            return new ProductVariants(source);
        }

        @Override
        public ProductVariants[] newArray(int size) {
            return new ProductVariants[size];
        }
    };
    public ArrayList<ProductOptions> productOptionsList;

    public ProductVariants() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.productOptionsList);
    }

    protected ProductVariants(Parcel in) {
        // Created before readList because readList fills a given list rather than returning one; a
        // null list written earlier therefore arrives empty.
        this.productOptionsList = new ArrayList<ProductOptions>();
        in.readList(this.productOptionsList, ProductOptions.class.getClassLoader());
    }

}
