/*
 * Groups personalised products with a product id and a count, and parcels them in the order list,
 * id, count. The Parcel constructor reads in that same order and recreates each list element
 * through PersonalizeProductBean.CREATOR.
 */
package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PersonalizeUpSellResBean extends VolleyResponse implements Parcelable {

    public List<PersonalizeProductBean> personalizeProductBeanList;
    public String productId;
    /**
     * count is stored as given and is not derived here from the size of the list.
     */
    public int count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.personalizeProductBeanList);
        dest.writeString(this.productId);
        dest.writeInt(this.count);
    }

    public PersonalizeUpSellResBean() {
    }

    /**
     * Any reordering here must also be made in writeToParcel, because Parcel data carries no field
     * names.
     */
    protected PersonalizeUpSellResBean(Parcel in) {
        this.personalizeProductBeanList = in.createTypedArrayList(PersonalizeProductBean.CREATOR);
        this.productId = in.readString();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<PersonalizeUpSellResBean> CREATOR = new Parcelable.Creator<PersonalizeUpSellResBean>() {
        @Override
        public PersonalizeUpSellResBean createFromParcel(Parcel source) {
            return new PersonalizeUpSellResBean(source);
        }

        @Override
        public PersonalizeUpSellResBean[] newArray(int size) {
            return new PersonalizeUpSellResBean[size];
        }
    };
}
