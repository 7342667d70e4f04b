/*
 * Represents a selectable shop category option whose identity, for equality and hashing, is its
 * name compared without regard to case. equals and hashCode agree on this rule, so the bean can be
 * used in hash-based collections. The string fields are parcelled in a fixed order, and isSelected
 * is left out.
 */
package com.fenvovel.bean.PLP;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Shop category bean
 */
public class ShopCategoryBean implements Parcelable{
    public String catId;
    public String catName;
    public String image;
    public String filterkey;
    public String filterLabel;
    public String optionId;
    /**
     * Not parcelled, so a rebuilt bean starts unselected.
     */
    public boolean isSelected;

    public ShopCategoryBean() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        ShopCategoryBean that = (ShopCategoryBean) obj;
        // A bean with a null catName equals only itself, because in that case the reference check
        // above is the only way to reach true.
        if (catName == null) {
            return false;
        } else {
            if (!catName.equalsIgnoreCase(that.catName)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (catName == null) {
            return 0;
        }
        int h = 0;
        for (char c : catName.toCharArray()) {
            // Folding each character through upper and then lower case makes names that are equal
            // under equalsIgnoreCase hash alike. For "Ab", h becomes 31*97+98 = 3105, the same
            // value as for "aB" or "AB".
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(c));
        }
        return h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.catId);
        dest.writeString(this.catName);
        dest.writeString(this.image);
        dest.writeString(this.filterkey);
        dest.writeString(this.filterLabel);
        dest.writeString(this.optionId);
    }

    protected ShopCategoryBean(Parcel in) {
        this.catId = in.readString();
        this.catName = in.readString();
        this.image = in.readString();
        this.filterkey = in.readString();
        this.filterLabel = in.readString();
        this.optionId = in.readString();
    }

    public static final Creator<ShopCategoryBean> CREATOR = new Creator<ShopCategoryBean>() {
        @Override
        public ShopCategoryBean createFromParcel(Parcel source) {
            return new ShopCategoryBean(source);
        }

        @Override
        public ShopCategoryBean[] newArray(int size) {
            return new ShopCategoryBean[size];
        }
    };
}
