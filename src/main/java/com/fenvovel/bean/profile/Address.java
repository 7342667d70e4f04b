/*
 * Models a saved address profile that Gson fills from JSON keys and that Android can pass between
 * components as a Parcel. The Parcel constructor reads the string fields in the same sequence that
 * writeToParcel writes them, and CREATOR hands each Parcel to that constructor. toString builds a
 * postal address from street, city and pin code, then adds a state name looked up through
 * Constants.
 */
package com.fenvovel.bean.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

public class Address implements Parcelable {

    @SerializedName("profile_id")
    public String id;
    @SerializedName("profile_type")
    public String profileType;

    @SerializedName("profile_name")
    public String profileName;

    @SerializedName("s_firstname")
    public String firstName;
    @SerializedName("s_lastname")
    public String lastName;
    @SerializedName("s_address")
    public String address1;
    @SerializedName("s_address_2")
    public String address2;

    @SerializedName("s_city")
    public String city;
    @SerializedName("s_state")
    public String state;
    @SerializedName("s_country")
    public String country;

    @SerializedName("s_zipcode")
    public String zipcode;

    @SerializedName("s_phone")
    public String phone;
    @SerializedName("verified")
    public String verified;

    @SerializedName("s_title")
    public String title;

    @SerializedName("clues_bucks")
    public String cluesBucks;

    @SerializedName("address_type")
    public String addressType;

    @SerializedName("address_other_type")
    public String addressOtherType;

    /**
     * Android requires this public static CREATOR to rebuild the object from a Parcel; newArray
     * returns an array whose elements are all null.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public Address() {

    }

    /**
     * Reads must stay in exactly the order writeToParcel writes, so a new field goes at the same
     * position in both methods; otherwise every later field receives the wrong value.
     */
    protected Address(Parcel in) {
        id = in.readString();
        profileType = in.readString();
        profileName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        zipcode = in.readString();
        phone = in.readString();
        verified = in.readString();
        title = in.readString();
        cluesBucks = in.readString();
        addressType = in.readString();
        addressOtherType = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(profileType);
        dest.writeString(profileName);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(zipcode);
        dest.writeString(phone);
        dest.writeString(verified);
        dest.writeString(title);
        dest.writeString(cluesBucks);
        dest.writeString(addressType);
        dest.writeString(addressOtherType);
    }

    @Override
    public String toString() {
        // Only fields that Utils.objectValidator accepts are appended, so names, phone, country
        // and the type fields never appear. With address1 "10 Park Road", address2 rejected, city
        // "Springfield" and zipcode "123456", the text before the state is "10 Park Road,
        // Springfield, Pincode -123456\n".
        String address = "";
        if (Utils.objectValidator(address1)) {
            address = address + address1 + ", ";
        }

        if (Utils.objectValidator(address2)) {
            address = address + address2 + ", ";
        }
        if (Utils.objectValidator(city)) {
            address = address + city + ", ";
        }

        if (Utils.objectValidator(zipcode)) {
            address = address + "Pincode -" + zipcode + "\n";
        }

        if (Utils.objectValidator(state)) {
            // The state code's position in STATES_CODE selects the display name at the same
            // position in STATES, so the two must stay aligned. If the lookup throws, the
            // exception is logged and the address is returned without a state.
            try {
                int index = Constants.STATES_CODE.indexOf(state);
                address = address + Constants.STATES.get(index);
            } catch (Exception e) {
                Logger.log(e);
            }
        }


        return address;
    }
}
