/*
 * Holds one suggested address text and its id; toString returns the address, so a list adapter
 * that renders items through toString shows the text and keeps the id for later use.
 */
package com.fenvovel.bean;

/**
 * One place suggestion of the address search (description, place_id).
 */
public class SearchAddressBean {
    private String address;
    private String addressId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    @Override
    public String toString() {
        // Returns null when no address was set.
        return address;
    }
}
