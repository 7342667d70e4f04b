/*
 * Carries a variant's chosen options in two forms, as plain strings and as string-to-string maps,
 * and moves them through Android parcels. writeToParcel and the parcel constructor must keep the
 * same order: the two strings first, then the two maps as serialized objects. The getters and
 * setters hand out and store the map references themselves, so a caller that changes a returned
 * map changes this object.
 */
package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import org.json.JSONObject;

public class ProductVariantDetailsBean implements Parcelable {
    /**
     * Not written to or read from the parcel, so an object rebuilt from a parcel has this field
     * null.
     */
    public JSONObject selectedOptionsIdJson;
    HashMap<String, String> selected_options = new HashMap<>();
    HashMap<String, String> selectedOptionsIds = new HashMap<>();

    public String selectedOptions;
    public String selectedOptionsId;
    public ProductVariantDetailsBean() {
    }


    public HashMap<String, String> getSelectedOptionsIds() {
        return selectedOptionsIds;
    }

    public void setSelectedOptionsIds(HashMap<String, String> selectedOptionsIds) {
        this.selectedOptionsIds = selectedOptionsIds;
    }

    public HashMap<String, String> getSelected_options() {
        return selected_options;
    }

    public void setSelected_options(HashMap<String, String> selected_options) {
        this.selected_options = selected_options;
    }

    public String getSelectedOptions() {
        return selectedOptions;
    }

    public void setSelectedOptions(String selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    public String getSelectedOptionsId() {
        return selectedOptionsId;
    }

    public void setSelectedOptionsId(String selectedOptionsId) {
        this.selectedOptionsId = selectedOptionsId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.selectedOptions);
        dest.writeString(this.selectedOptionsId);
        // HashMap is Serializable, so each map goes through Java serialization here; a null map is
        // read back as null.
        dest.writeSerializable(this.selected_options);
        dest.writeSerializable(this.selectedOptionsIds);
    }

    protected ProductVariantDetailsBean(Parcel in) {
        this.selectedOptions = in.readString();
        this.selectedOptionsId = in.readString();
        // The cast is unchecked: it assumes the object written at this position was a HashMap of
        // strings.
        this.selected_options = (HashMap<String, String>) in.readSerializable();
        this.selectedOptionsIds = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<ProductVariantDetailsBean> CREATOR = new Creator<ProductVariantDetailsBean>() {
        @Override
        public ProductVariantDetailsBean createFromParcel(Parcel source) {
            return new ProductVariantDetailsBean(source);
        }

        @Override
        public ProductVariantDetailsBean[] newArray(int size) {
            return new ProductVariantDetailsBean[size];
        }
    };
}
