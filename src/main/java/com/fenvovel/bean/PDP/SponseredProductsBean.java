/*
 * Carries one sponsored product entry between Android components through a Parcel: its names,
 * links, prices, and campaign and tracking values. writeToParcel writes the fields in a fixed
 * sequence, and the protected constructor, reached through CREATOR, reads them back in that same
 * sequence. The two methods therefore act as a single wire format.
 */
package com.fenvovel.bean.PDP;

import android.os.Parcel;
import android.os.Parcelable;

public class SponseredProductsBean implements Parcelable {
     public String productId;
    public String productName;
    public String productUrl;
    public String imageUrl;
    public String description;

    public int price;
    public int discountPerc;

    public int salePrice;
    public String targetUrl;
    public String impTracker;
    public int campaignId;
    public long extId;
    public int listPrice;
    public int thirdPrice;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.productUrl);
        dest.writeString(this.imageUrl);
        dest.writeString(this.description);
        dest.writeInt(this.price);
        dest.writeInt(this.discountPerc);
        dest.writeInt(this.salePrice);
        dest.writeString(this.targetUrl);
        dest.writeString(this.impTracker);
        dest.writeInt(this.campaignId);
        dest.writeLong(this.extId);
        dest.writeInt(this.listPrice);
        dest.writeInt(this.thirdPrice);
    }

    public SponseredProductsBean() {
    }

    /**
     * Reads go by position, not by name, so adding a field means adding a write and a read at the
     * same place in both methods.
     */
    protected SponseredProductsBean(Parcel in) {
        this.productId = in.readString();
        this.productName = in.readString();
        this.productUrl = in.readString();
        this.imageUrl = in.readString();
        this.description = in.readString();
        this.price = in.readInt();
        this.discountPerc = in.readInt();
        this.salePrice = in.readInt();
        this.targetUrl = in.readString();
        this.impTracker = in.readString();
        this.campaignId = in.readInt();
        this.extId = in.readLong();
        this.listPrice = in.readInt();
        this.thirdPrice = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SponseredProductsBean> CREATOR = new Parcelable.Creator<SponseredProductsBean>() {
        @Override
        public SponseredProductsBean createFromParcel(Parcel source) {
            return new SponseredProductsBean(source);
        }

        @Override
        public SponseredProductsBean[] newArray(int size) {
            return new SponseredProductsBean[size];
        }
    };
}
