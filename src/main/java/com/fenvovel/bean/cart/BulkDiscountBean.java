/*
 * Parcels a list of PriceInfoBean entries, a string flag and an integer priority, in that order.
 */
package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Bulk discount bean
 */
public class BulkDiscountBean implements Parcelable {
    public List<PriceInfoBean> price_info;
    public String is_product_bulk_discount;
    public int priority;

    public BulkDiscountBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element goes through Parcel's generic value writer with a type tag, which is why
        // the reader passes PriceInfoBean's class loader to resolve the elements.
        dest.writeList(this.price_info);
        dest.writeString(this.is_product_bulk_discount);
        dest.writeInt(this.priority);
    }

    protected BulkDiscountBean(Parcel in) {
        // readList fills an existing list, so one is created first; the field therefore holds a
        // list after unparcelling.
        this.price_info = new ArrayList<PriceInfoBean>();
        in.readList(this.price_info, PriceInfoBean.class.getClassLoader());
        this.is_product_bulk_discount = in.readString();
        this.priority = in.readInt();
    }

    public static final Parcelable.Creator<BulkDiscountBean> CREATOR = new Parcelable.Creator<BulkDiscountBean>() {
        @Override
        public BulkDiscountBean createFromParcel(Parcel source) {
            return new BulkDiscountBean(source);
        }

        @Override
        public BulkDiscountBean[] newArray(int size) {
            return new BulkDiscountBean[size];
        }
    };
}
