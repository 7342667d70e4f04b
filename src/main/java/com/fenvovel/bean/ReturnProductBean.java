/*
 * Describes one ordered item in a return flow and carries it between Android components as a
 * Parcelable. The fields are public but are also wrapped by accessors. writeToParcel and the
 * Parcel constructor use those accessors in matching order: name, price, quantity, cart id,
 * product id, options, image URL, eligibility, item id. Options travel as a serialised HashMap and
 * the rest as strings.
 */
package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ReturnProductBean implements Parcelable {
    public String itemId;
    public String name;
    public String price;
    public String quantity;
    public String cartId;
    public String productId;
    /**
     * Maps option names to values; the map is written whole through Java serialisation rather than
     * entry by entry.
     */
    public HashMap<String, String> options;
    public String imageUrl;
    public String reasonIndex;
    public String returnedQuantity;
    public String eligibleForReturn;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return this.itemId;
    }

    /**
     * The eligibility accessors are spelled differently, setEligibility and getEligiblity, but
     * both use eligibleForReturn.
     */
    public void setEligibility(String eligibleForReturn) {
        this.eligibleForReturn = eligibleForReturn;
    }

    public String getEligiblity() {
        return this.eligibleForReturn;
    }

    public void setImageURL(String image_url) {
        this.imageUrl = image_url;
    }

    public String getImageURL() {
        return this.imageUrl;
    }

    public void setQuantity(String qty) {
        this.quantity = qty;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return this.price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setCartId(String cart_id) {
        this.cartId = cart_id;
    }

    public String getCartId() {
        return this.cartId;
    }

    public void setProductId(String product_id) {
        this.productId = product_id;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setOptions(HashMap<String, String> value) {
        this.options = value;
    }

    public void setReturnedQuantity(String returnedQuantity) {
        this.returnedQuantity = returnedQuantity;
    }

    public String getReturnedQuantity() {
        return this.returnedQuantity;
    }

    public HashMap<String, String> getOptions() {
        return this.options;
    }

    public ReturnProductBean() {

    }

    /**
     * Reads must mirror writeToParcel position for position; a read moved out of place would hand
     * each later field a neighbour's value.
     */
    protected ReturnProductBean(Parcel in) {
        setName(in.readString());
        setPrice(in.readString());
        setQuantity(in.readString());
        setCartId(in.readString());
        setProductId(in.readString());
        // readSerializable returns a Serializable, so the result is cast back to HashMap; a null
        // map written by writeSerializable reads back as null.
        setOptions((HashMap<String, String>) in.readSerializable());
        setImageURL(in.readString());
        setEligibility(in.readString());
        setItemId(in.readString());
    }

    /**
     * Returns 0 since nothing parcelled here needs special marshalling flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes through the getters, so the Parcel holds whatever the public fields contain at that
     * moment; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        dest.writeString(getPrice());
        dest.writeString(getQuantity());
        dest.writeString(getCartId());
        dest.writeString(getProductId());
        dest.writeSerializable(getOptions());
        dest.writeString(getImageURL());
        dest.writeString(getEligiblity());
        dest.writeString(getItemId());
    }

    /**
     * The platform looks up this public static CREATOR to rebuild beans and allocate arrays of
     * them.
     */
    public static final Creator<ReturnProductBean> CREATOR = new Creator<ReturnProductBean>() {
        @Override
        public ReturnProductBean createFromParcel(Parcel in) {
            return new ReturnProductBean(in);
        }

        @Override
        public ReturnProductBean[] newArray(int size) {
            return new ReturnProductBean[size];
        }
    };
}
