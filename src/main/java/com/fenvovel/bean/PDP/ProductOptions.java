/*
 * Parcelable holder for one selectable product option: id, name, type, text, description and
 * inventory strings, size-chart and colour-pallet int flags, a sibling int and a list of Variant
 * entries. writeToParcel and the Parcel constructor must handle these ten fields in the same
 * order. CREATOR rebuilds instances, including when ProductVariants reads its list of options.
 */
package com.fenvovel.bean.PDP;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProductOptions implements Parcelable {

    public String description;

    public String optionId;

    public String optionName;

    public String optionType;

    public String inventory;

    public String optionText;
    public int showSizeChart;
    public int showColorPallet;
    public ArrayList<Variant> variants;
    public int sibling;

    public static final Creator<ProductOptions> CREATOR = new Creator<ProductOptions>() {
        @Override
        public ProductOptions createFromParcel(Parcel source) {
            return new ProductOptions(source);
        }

        @Override
        public ProductOptions[] newArray(int size) {
            return new ProductOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.optionId);
        dest.writeString(this.optionName);
        dest.writeString(this.optionType);
        dest.writeString(this.inventory);
        dest.writeString(this.optionText);
        dest.writeInt(this.showSizeChart);
        dest.writeInt(this.showColorPallet);
        // writeList sends each Variant through Parcel.writeValue, so every element must be a type
        // Parcel can write.
        dest.writeList(this.variants);
        dest.writeInt(this.sibling);
    }

    public ProductOptions() {
    }

    protected ProductOptions(Parcel in) {
        this.description = in.readString();
        this.optionId = in.readString();
        this.optionName = in.readString();
        this.optionType = in.readString();
        this.inventory = in.readString();
        this.optionText = in.readString();
        this.showSizeChart = in.readInt();
        this.showColorPallet = in.readInt();
        // readList appends into an existing list, so a fresh one is made first. A list that was
        // null when written comes back empty, not null.
        this.variants = new ArrayList<Variant>();
        // Variant's class loader lets the parcel find the element class while unmarshalling.
        // sibling is read after the list, matching the write order.
        in.readList(this.variants, Variant.class.getClassLoader());
        this.sibling = in.readInt();
    }

}
