/*
 * Holds a list of up-sell result beans and parcels it as a single typed list, rebuilt through
 * PersonalizeUpSellResBean.CREATOR.
 */
package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PersonalizeUpSellParentBean extends VolleyResponse implements Parcelable {
    public List<PersonalizeUpSellResBean> upSellingResBeanList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is the only state written, and a null list is restored as null rather than as
        // an empty list.
        dest.writeTypedList(this.upSellingResBeanList);
    }

    public PersonalizeUpSellParentBean() {
    }

    protected PersonalizeUpSellParentBean(Parcel in) {
        this.upSellingResBeanList = in.createTypedArrayList(PersonalizeUpSellResBean.CREATOR);
    }

    public static final Parcelable.Creator<PersonalizeUpSellParentBean> CREATOR = new Parcelable.Creator<PersonalizeUpSellParentBean>() {
        @Override
        public PersonalizeUpSellParentBean createFromParcel(Parcel source) {
            return new PersonalizeUpSellParentBean(source);
        }

        @Override
        public PersonalizeUpSellParentBean[] newArray(int size) {
            return new PersonalizeUpSellParentBean[size];
        }
    };
}
