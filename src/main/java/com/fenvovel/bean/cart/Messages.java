package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Cart level messages by type (E, I, W of the "messages" object), one list each; any list may be
 * null. Parceled in the order errors, info, warnings.
 */
public class Messages implements Parcelable {
    public List<String> errors;
    public List<String> info;
    public List<String> warnings;

    public Messages() {
    }

    protected Messages(Parcel in) {
        this.errors = in.createStringArrayList();
        this.info = in.createStringArrayList();
        this.warnings = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.errors);
        dest.writeStringList(this.info);
        dest.writeStringList(this.warnings);
    }

    public static final Creator<Messages> CREATOR = new Creator<Messages>() {
        @Override
        public Messages createFromParcel(Parcel source) {
            return new Messages(source);
        }

        @Override
        public Messages[] newArray(int size) {
            return new Messages[size];
        }
    };
}
