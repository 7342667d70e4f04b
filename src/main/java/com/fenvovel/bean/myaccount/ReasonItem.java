/*
 * Parcelable pair of a reason id and its text, where toString returns the text so the item can be
 * displayed directly.
 */
package com.fenvovel.bean.myaccount;

import android.os.Parcel;
import android.os.Parcelable;

public class ReasonItem implements Parcelable {

    public String id;
    public String reason;

    public ReasonItem() {
    }

    /**
     * Reads id and then reason, the same order writeToParcel writes them.
     */
    protected ReasonItem(Parcel in) {
        id = in.readString();
        reason = in.readString();
    }

    public static final Creator<ReasonItem> CREATOR = new Creator<ReasonItem>() {
        @Override
        public ReasonItem createFromParcel(Parcel in) {
            return new ReasonItem(in);
        }

        @Override
        public ReasonItem[] newArray(int size) {
            return new ReasonItem[size];
        }
    };

    @Override
    public String toString() {
        return reason;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(reason);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
