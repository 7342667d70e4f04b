/*
 * Describes one product card in a personalised block (identity, prices, images, rating, badges,
 * position and a selection flag) and can be sent through a Parcel. writeToParcel and the Parcel
 * constructor handle the same fields in the same sequence, so a new field must be added at the
 * same position in both. finalPrice is in neither, so it is 0 after a round trip.
 */
package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.bean.PLP.BadgesInfo;

import java.util.ArrayList;

public class PersonalizeProductBean extends VolleyResponse implements Parcelable {
    public String productId;
    public String productName;
    public String price;
    public String sellingPrice;
    public String imageUrl;
    public String fullImageUrl;
    public String seoName;
    public String productRating;
    public String amount;
    public String productBadge;
    /**
     * Sent as a typed list; a null list comes back as null, because createTypedArrayList returns
     * null for the marker that writeTypedList writes for null.
     */
    public ArrayList<BadgesInfo> badgesInfo;
    public int abFlag;
    public String secondPrice;
    public int position;

    public int finalPrice;
    public boolean isChecked = false;

    public PersonalizeProductBean() {
    }

    /**
     * Reads back in the exact sequence of writeToParcel: ten strings, the BadgesInfo list, abFlag,
     * secondPrice, position, then the checked byte. Any mismatch shifts every later value.
     */
    protected PersonalizeProductBean(Parcel in) {
        productId = in.readString();
        productName = in.readString();
        price = in.readString();
        sellingPrice = in.readString();
        imageUrl = in.readString();
        fullImageUrl = in.readString();
        seoName = in.readString();
        productRating = in.readString();
        amount = in.readString();
        productBadge = in.readString();
        badgesInfo = in.createTypedArrayList(BadgesInfo.CREATOR);
        abFlag = in.readInt();
        secondPrice = in.readString();
        position = in.readInt();
        // Any nonzero byte counts as checked; writeToParcel writes only 1 or 0.
        isChecked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(price);
        dest.writeString(sellingPrice);
        dest.writeString(imageUrl);
        dest.writeString(fullImageUrl);
        dest.writeString(seoName);
        dest.writeString(productRating);
        dest.writeString(amount);
        dest.writeString(productBadge);
        dest.writeTypedList(badgesInfo);
        dest.writeInt(abFlag);
        dest.writeString(secondPrice);
        dest.writeInt(position);
        dest.writeByte(isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * PersonalizeUpSellResBean also uses this CREATOR to rebuild its product list.
     */
    public static final Parcelable.Creator<PersonalizeProductBean> CREATOR = new Parcelable.Creator<PersonalizeProductBean>() {
        @Override
        public PersonalizeProductBean createFromParcel(Parcel source) {
            return new PersonalizeProductBean(source);
        }

        @Override
        public PersonalizeProductBean[] newArray(int size) {
            return new PersonalizeProductBean[size];
        }
    };
}
