/*
 * Holds a latitude and a longitude as strings and implements Parcelable to pass them between
 * components.
 */
package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CoordinatesBean implements Parcelable {
    public String latitute;
    public String longitude;

    /**
     * Reads latitute and then longitude, the same order writeToParcel writes them, so the two must
     * change together.
     */
    public CoordinatesBean(Parcel in) {
        latitute = in.readString();
        longitude = in.readString();
    }

    public static final Creator<CoordinatesBean> CREATOR = new Creator<CoordinatesBean>() {
        @Override
        public CoordinatesBean createFromParcel(Parcel in) {
            return new CoordinatesBean(in);
        }

        @Override
        public CoordinatesBean[] newArray(int size) {
            return new CoordinatesBean[size];
        }
    };

    public CoordinatesBean() {

    }

    public String getLatitute() {
        return latitute;
    }

    public void setLatitute(String latitute) {
        this.latitute = latitute;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(latitute);
        parcel.writeString(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
