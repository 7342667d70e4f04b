/*
 * Describes wholesale pricing for one product: its minimum quantity, quantity step, type flags,
 * priority and a list of price tiers, and copies all of it across Android parcels in one fixed
 * field order.
 */
package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WholesaleBean implements Parcelable {

    public String product_id;
    public int min_qty;
    public String qty_step;
    public String is_wholesale_product;
    public String wholesale_type;
    public int priority;
    public List<PriceInfoBean> price_info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.product_id);
        dest.writeInt(this.min_qty);
        dest.writeString(this.qty_step);
        dest.writeString(this.is_wholesale_product);
        dest.writeString(this.wholesale_type);
        dest.writeInt(this.priority);
        // writeList stores each tier together with its class name, so reading back needs a class
        // loader that can find PriceInfoBean.
        dest.writeList(this.price_info);
    }

    public WholesaleBean() {
    }

    protected WholesaleBean(Parcel in) {
        this.product_id = in.readString();
        this.min_qty = in.readInt();
        this.qty_step = in.readString();
        this.is_wholesale_product = in.readString();
        this.wholesale_type = in.readString();
        this.priority = in.readInt();
        // readList fills an existing list rather than creating one, so a fresh list is made first
        // and then filled in place.
        this.price_info = new ArrayList<PriceInfoBean>();
        in.readList(this.price_info, PriceInfoBean.class.getClassLoader());
    }

    public static final Creator<WholesaleBean> CREATOR = new Creator<WholesaleBean>() {
        @Override
        public WholesaleBean createFromParcel(Parcel source) {
            return new WholesaleBean(source);
        }

        @Override
        public WholesaleBean[] newArray(int size) {
            return new WholesaleBean[size];
        }
    };
}
