/*
 * Response holder for the other sellers of a product: summary figures (lowest selling price, top
 * rating, seller count, master seo name) and a list of per-seller Products entries. It is
 * Parcelable. writeToParcel and the Parcel constructor move the three ints and the seo name string
 * in one fixed order, and CREATOR builds instances from that data.
 */
package com.fenvovel.bean.PDP;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.bean.VolleyResponse;

import java.util.List;

public class MoreSellersInfoBean extends VolleyResponse implements Parcelable {
    public String masterSeoName;
    public List<Products> listSellerInfo;
    public int minSellingPrice;
    public int maxRating;
    public int totalSellers;


    public static final Parcelable.Creator<MoreSellersInfoBean> CREATOR = new Parcelable.Creator<MoreSellersInfoBean>() {
        @Override
        public MoreSellersInfoBean createFromParcel(Parcel in) {
            return new MoreSellersInfoBean(in);
        }

        @Override
        public MoreSellersInfoBean[] newArray(int size) {
            return new MoreSellersInfoBean[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes: minSellingPrice, maxRating, totalSellers, then
     * masterSeoName. Changing either side alone would shift values into the wrong fields.
     */
    protected MoreSellersInfoBean(Parcel in) {
        this.minSellingPrice = in.readInt();
        this.maxRating = in.readInt();
        this.totalSellers = in.readInt();
        this.masterSeoName = in.readString();
    }

    public MoreSellersInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.minSellingPrice);
        dest.writeInt(this.maxRating);
        dest.writeInt(this.totalSellers);
        dest.writeString(this.masterSeoName);
    }


    /**
     * Inner, non-Parcelable class, so each entry needs an enclosing MoreSellersInfoBean instance
     * to be created.
     */
    public class Products {
        public boolean isTrm;
        public float averageRating;
        public int merchantTotalReviews;
        public String companyName;
        public int thirdPrice;
        public String companyId;
        public int trackingZoneShippingChargeChange;
        public String productId;
        public String seoName;
        public String shippingDeltaType;
        public boolean freeShipping;
        public int listPrice;
        public String merchantState;
        public String merchantRating;
        public String productName;
        public String productZone;
        public String merchantCity;
        public int merchantTotalRating;
        public boolean isCod;
        public int price;
        public int shippingFreight;
        public int sellingPrice;
        public int shippingDeltaAmount;

        /**
         * Starts at -1 instead of Java's default of 0, so it matches no array index until
         * something assigns it.
         */
        public int selectedSeller =-1;
    }
}
