/*
 * Groups banner entries, held as DealsBean objects, under an id, title, object type, object id and
 * source. writeToParcel writes the five strings and then the typed list, and the protected
 * constructor reads them back in that order, using DealsBean.CREATOR to rebuild each item.
 */
package com.fenvovel.bean.PLP;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.bean.DealsBean;

import java.util.ArrayList;

public class BannersBean implements Parcelable {
    public String id;
    public String title;
    public String objectType;
    public String objectId;
    public String source;
    public ArrayList<DealsBean> bannersList;

    public BannersBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.objectType);
        dest.writeString(this.objectId);
        dest.writeString(this.source);
        // The list goes last; each element is written through its own writeToParcel, so
        // DealsBean's format is nested inside this one.
        dest.writeTypedList(this.bannersList);
    }

    protected BannersBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.objectType = in.readString();
        this.objectId = in.readString();
        this.source = in.readString();
        this.bannersList = in.createTypedArrayList(DealsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannersBean> CREATOR = new Creator<BannersBean>() {
        @Override
        public BannersBean createFromParcel(Parcel source) {
            return new BannersBean(source);
        }

        @Override
        public BannersBean[] newArray(int size) {
            return new BannersBean[size];
        }
    };
}
