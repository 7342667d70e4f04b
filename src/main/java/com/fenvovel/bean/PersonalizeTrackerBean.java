/*
 * Records which product was clicked, in which personalised block and page, together with the
 * abFlag value, and passes that through a Parcel. writeToParcel writes the four strings and then
 * the int, and the Parcel constructor reads them in that same order. Changing one side without the
 * other misaligns every later field.
 */
package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalizeTrackerBean implements Parcelable {
    public String clickedProductId;
    public String blockProductId;
    public String pageName;
    public String blockName;
    public int abFlag;

    /**
     * Leaves the strings null and abFlag at 0; callers assign the public fields directly.
     */
    public PersonalizeTrackerBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clickedProductId);
        dest.writeString(blockProductId);
        dest.writeString(pageName);
        dest.writeString(blockName);
        dest.writeInt(abFlag);
    }

    protected PersonalizeTrackerBean(Parcel in) {
        clickedProductId = in.readString();
        blockProductId = in.readString();
        pageName = in.readString();
        blockName = in.readString();
        abFlag = in.readInt();
    }

    public static final Parcelable.Creator<PersonalizeTrackerBean> CREATOR = new Parcelable.Creator<PersonalizeTrackerBean>() {
        @Override
        public PersonalizeTrackerBean createFromParcel(Parcel source) {
            return new PersonalizeTrackerBean(source);
        }

        @Override
        public PersonalizeTrackerBean[] newArray(int size) {
            return new PersonalizeTrackerBean[size];
        }
    };
}
