/*
 * Parcelable response wrapping a list of EmiOptionBean entries and a minimum-amount string, so it
 * can pass between Android components. writeToParcel writes the string and then the typed list.
 * The Parcel constructor reads them back in that same order, and CREATOR calls it.
 */
package com.fenvovel.bean.PDP;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.bean.VolleyResponse;

import java.util.List;

public class EMIBean extends VolleyResponse implements Parcelable {
    public List<EmiOptionBean> emiOptionList;
    public String EMIMinAmout;

    public static final Creator<EMIBean> CREATOR = new Creator<EMIBean>() {
        @Override
        public EMIBean createFromParcel(Parcel source) {
            return new EMIBean(source);
        }

        @Override
        public EMIBean[] newArray(int size) {
            return new EMIBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.EMIMinAmout);
        dest.writeTypedList(emiOptionList);
    }

    public EMIBean() {
    }

    protected EMIBean(Parcel in) {
        this.EMIMinAmout = in.readString();
        // A null list was written as a -1 length and comes back as null here, not as an empty
        // list.
        this.emiOptionList = in.createTypedArrayList(EmiOptionBean.CREATOR);
    }
}
