/*
 * Holds one variant entry: its details, quantity, images, item id, price list and message bean. It
 * is parceled for CartProductBean, which writes it both as a single bean and inside a typed list.
 * writeToParcel and the Parcel constructor use the same order of nine values.
 */
package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class CartProductVariantBean implements Parcelable {

    public ProductVariantDetailsBean variantDetails;
    /**
     * Quantity and amount are kept as strings, unlike the int fields of CartProductBean, while the
     * two totals below are doubles; each form is written with its matching Parcel call.
     */
    public String quantity;
    public String amount;
    public ArrayList<ImageBean> imageList;
    public String itemId;
    public List<Price> price;
    public double productPrePriceTotal;
    public double productPrePriceTotalDiscount;
    public CartProductMessageBean cartProductMessageBean;

    public boolean isQtyUpdating;

    public CartProductVariantBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.variantDetails, flags);
        dest.writeString(this.quantity);
        dest.writeString(this.amount);
        dest.writeTypedList(this.imageList);
        dest.writeString(this.itemId);
        dest.writeTypedList(this.price);
        dest.writeDouble(this.productPrePriceTotal);
        dest.writeDouble(this.productPrePriceTotalDiscount);
        dest.writeParcelable(this.cartProductMessageBean, flags);
    }

    /**
     * Reads the same nine values in write order; imageList and price come back as new ArrayLists
     * from createTypedArrayList, or as null if null was written.
     */
    protected CartProductVariantBean(Parcel in) {
        this.variantDetails = in.readParcelable(ProductVariantDetailsBean.class.getClassLoader());
        this.quantity = in.readString();
        this.amount = in.readString();
        this.imageList = in.createTypedArrayList(ImageBean.CREATOR);
        this.itemId = in.readString();
        this.price = in.createTypedArrayList(Price.CREATOR);
        this.productPrePriceTotal = in.readDouble();
        this.productPrePriceTotalDiscount = in.readDouble();
        this.cartProductMessageBean = in.readParcelable(CartProductMessageBean.class.getClassLoader());
    }

    public static final Creator<CartProductVariantBean> CREATOR = new Creator<CartProductVariantBean>() {
        @Override
        public CartProductVariantBean createFromParcel(Parcel source) {
            return new CartProductVariantBean(source);
        }

        @Override
        public CartProductVariantBean[] newArray(int size) {
            return new CartProductVariantBean[size];
        }
    };
}
