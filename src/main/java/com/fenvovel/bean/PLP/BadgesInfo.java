/*
 * Holds one badge's image identifier, position and text and passes it through a Parcel.
 * writeToParcel writes the three strings, and the protected constructor used by CREATOR reads them
 * back in the same order.
 */
package com.fenvovel.bean.PLP;

import android.os.Parcel;
import android.os.Parcelable;

public class BadgesInfo implements Parcelable {
    public String imageIdentifier;
    public String position;
    public String text1;

    public BadgesInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageIdentifier);
        dest.writeString(this.position);
        dest.writeString(this.text1);
    }

    /**
     * Null strings survive the round trip as null.
     */
    protected BadgesInfo(Parcel in) {
        this.imageIdentifier = in.readString();
        this.position = in.readString();
        this.text1 = in.readString();
    }

    public static final Creator<BadgesInfo> CREATOR = new Creator<BadgesInfo>() {
        @Override
        public BadgesInfo createFromParcel(Parcel source) {
            return new BadgesInfo(source);
        }

        @Override
        public BadgesInfo[] newArray(int size) {
            return new BadgesInfo[size];
        }
    };
}
