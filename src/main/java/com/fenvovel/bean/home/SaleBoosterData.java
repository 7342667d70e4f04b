/*
 * Holds one sales-booster offer for a product: merchant discount values, validity, name, image,
 * landing page, the price after the promotion, codDiscountValue and an extra cashback message, and
 * copies them across Android parcels. Strings and ints are interleaved, so the parcel constructor
 * must read each with the matching type at the same position as writeToParcel; reading an int
 * where a string was written corrupts every later field.
 */
package com.fenvovel.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleBoosterData implements Parcelable {
    public String discountByMerchant;
    public String percentageDiscountByMerchant;
    public String productId;
    public String validTill;
    public String name;
    public String image;
    public int landingPage;
    public String priceAfterSalesBoosterPromotion;
    public int codDiscountValue;
    public String extraCBCashbackMessage;

    public SaleBoosterData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.discountByMerchant);
        dest.writeString(this.percentageDiscountByMerchant);
        dest.writeString(this.productId);
        dest.writeString(this.validTill);
        dest.writeString(this.name);
        dest.writeString(this.image);
        // landingPage and codDiscountValue are the only ints; the other eight fields are strings.
        dest.writeInt(this.landingPage);
        dest.writeString(this.priceAfterSalesBoosterPromotion);
        dest.writeInt(this.codDiscountValue);
        dest.writeString(this.extraCBCashbackMessage);
    }

    protected SaleBoosterData(Parcel in) {
        this.discountByMerchant = in.readString();
        this.percentageDiscountByMerchant = in.readString();
        this.productId = in.readString();
        this.validTill = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.landingPage = in.readInt();
        this.priceAfterSalesBoosterPromotion = in.readString();
        this.codDiscountValue = in.readInt();
        this.extraCBCashbackMessage = in.readString();
    }

    public static final Parcelable.Creator<SaleBoosterData> CREATOR = new Parcelable.Creator<SaleBoosterData>() {
        @Override
        public SaleBoosterData createFromParcel(Parcel source) {
            return new SaleBoosterData(source);
        }

        @Override
        public SaleBoosterData[] newArray(int size) {
            return new SaleBoosterData[size];
        }
    };
}
