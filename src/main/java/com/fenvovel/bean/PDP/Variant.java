/*
 * Describes one selectable option of a product, with ids, a name, a colour code, a selection flag
 * and an amount, and round-trips it through a Parcel with matching write and read sequences.
 */
package com.fenvovel.bean.PDP;

import android.os.Parcel;
import android.os.Parcelable;

public class Variant implements Parcelable {
    public String variantId;
    public String optionId;
    public String variantName;
    public String hexColorCode;
    /**
     * Kept as an int rather than a boolean and parceled with writeInt; a new Variant starts at 0.
     */
    public int isSelected = 0;
    public String amount;

    public Variant() {
    }

    /**
     * Must read in the order writeToParcel writes: four strings, then the int flag, then amount.
     */
    protected Variant(Parcel in) {
        this.variantId = in.readString();
        this.optionId = in.readString();
        this.variantName = in.readString();
        this.hexColorCode = in.readString();
        this.isSelected = in.readInt();
        this.amount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.variantId);
        dest.writeString(this.optionId);
        dest.writeString(this.variantName);
        dest.writeString(this.hexColorCode);
        dest.writeInt(this.isSelected);
        dest.writeString(this.amount);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<Variant> CREATOR = new Creator<Variant>() {
        @Override
        public Variant createFromParcel(Parcel source) {
            return new Variant(source);
        }

        @Override
        public Variant[] newArray(int size) {
            return new Variant[size];
        }
    };
}
