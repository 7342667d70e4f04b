package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product image of the cart or wishlist: its icon path and alternate text
 * (icon_image_path, alt). Parceled in that order.
 */
public class ImageBean implements Parcelable {
    public String iconImagePath;
    public String alternateText;

    public ImageBean() {
    }

    protected ImageBean(Parcel in) {
        this.iconImagePath = in.readString();
        this.alternateText = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iconImagePath);
        dest.writeString(this.alternateText);
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel source) {
            return new ImageBean(source);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
