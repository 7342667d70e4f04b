/*
 * Represents one filter group: a name and keys, a count, a selected flag and its option items as
 * MetacategoriesBean objects. Equality and hashing depend only on filterName, compared without
 * regard to case, so two beans with different keys, counts or items are still equal. The remaining
 * methods parcel all fields in one fixed sequence.
 */
package com.fenvovel.bean.PLP;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.bean.MetacategoriesBean;

import java.util.ArrayList;

public class FilterKeyBean implements Parcelable {
    public ArrayList<MetacategoriesBean> filterItemList;
    public String filterName;
    public String filterKey;
    public String fsrcKey;
    public int filterCount;
    public boolean isSelected;

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (this.getClass() != other.getClass())
            return false;
        FilterKeyBean that = (FilterKeyBean) other;

        // A null name equals only another null name; the getClass check, rather than instanceof,
        // keeps subclasses unequal to this class.
        if (this.filterName != null) {
            return this.filterName.equalsIgnoreCase(that.filterName);
        }
        return that.filterName == null;
    }

    @Override
    public int hashCode() {
        if (filterName == null)
            return 0;
        // Case-folds each character the way equalsIgnoreCase compares them, so equal names hash
        // alike: "Ab" and "aB" both give 97, then 31*97+98 = 3105.
        int h = 0;
        for (int i = 0; i < filterName.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(filterName.charAt(i)));
        }
        return h;
    }

    public FilterKeyBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filterName);
        dest.writeString(this.filterKey);
        dest.writeString(this.fsrcKey);
        dest.writeInt(this.filterCount);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        // The item list is written last even though it is declared first; the constructor reads it
        // last too.
        dest.writeTypedList(this.filterItemList);
    }

    protected FilterKeyBean(Parcel in) {
        this.filterName = in.readString();
        this.filterKey = in.readString();
        this.fsrcKey = in.readString();
        this.filterCount = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.filterItemList = in.createTypedArrayList(MetacategoriesBean.CREATOR);
    }

    public static final Creator<FilterKeyBean> CREATOR = new Creator<FilterKeyBean>() {
        @Override
        public FilterKeyBean createFromParcel(Parcel source) {
            return new FilterKeyBean(source);
        }

        @Override
        public FilterKeyBean[] newArray(int size) {
            return new FilterKeyBean[size];
        }
    };
}
