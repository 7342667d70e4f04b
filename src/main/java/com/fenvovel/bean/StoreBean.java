/*
 * Holds one store's name, address line, city and opening hours as strings and moves them between
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the same five
 * fields in the same order, and the CREATOR is what Android uses to rebuild instances and arrays
 * on the receiving side.
 */
package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One store of the store locator (hub_name, warehouse_address1, warehouse_city, from_time,
 * to_time). Its coordinates travel separately as CoordinatesBean at the same index.
 */
public class StoreBean implements Parcelable {
    private String hub_name;
    private String warehouse_address;
    private String warehouse_city;
    private String from_time;
    private String to_time;

    public StoreBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * without the other would put each value into the wrong field.
     */
    protected StoreBean(Parcel in) {
        hub_name = in.readString();
        warehouse_address = in.readString();
        warehouse_city = in.readString();
        from_time = in.readString();
        to_time = in.readString();
    }

    /**
     * Rebuilds a StoreBean from a Parcel, or makes an empty array of the requested size whose
     * slots are null.
     */
    public static final Creator<StoreBean> CREATOR = new Creator<StoreBean>() {
        @Override
        public StoreBean createFromParcel(Parcel in) {
            return new StoreBean(in);
        }

        @Override
        public StoreBean[] newArray(int size) {
            return new StoreBean[size];
        }
    };

    public String getHub_name() {
        return hub_name;
    }

    public void setHub_name(String hub_name) {
        this.hub_name = hub_name;
    }

    public String getWarehouse_address() {
        return warehouse_address;
    }

    public void setWarehouse_address(String warehouse_address) {
        this.warehouse_address = warehouse_address;
    }

    public String getWarehouse_city() {
        return warehouse_city;
    }

    public void setWarehouse_city(String warehouse_city) {
        this.warehouse_city = warehouse_city;
    }

    public String getFrom_time() {
        return from_time;
    }

    public void setFrom_time(String from_time) {
        this.from_time = from_time;
    }

    public String getTo_time() {
        return to_time;
    }

    public void setTo_time(String to_time) {
        this.to_time = to_time;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order (name, address, city, from time, to time) is the contract the Parcel
        // constructor reads back; null strings are written and read back as null.
        parcel.writeString(hub_name);
        parcel.writeString(warehouse_address);
        parcel.writeString(warehouse_city);
        parcel.writeString(from_time);
        parcel.writeString(to_time);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds only strings and no file descriptors.
        return 0;
    }
}
