/*
 * Describes one payment option: its ids, display name, gateway, interest rate, nested sub-options
 * and an ordered installment map. Gson fills it from JSON, and it travels between components as a
 * Parcelable. Nested options are parceled recursively through writeList, each element written
 * again by this class, and the installment map travels as one Serializable object. copy transfers
 * only identity and display fields from another option, leaving the rest of this one untouched.
 */
package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PaymentOption implements Parcelable {
    public String id;
    @SerializedName("payment_option_id")
    public String paymentOptionId;
    @SerializedName("payment_type_id")
    public String paymentTypeId;
    public String name;
    public String description;
    @SerializedName("payment_gateway_id")
    public String paymentGatewayId;
    public String status;
    @SerializedName("interest_rate")
    public String interestRate;
    public List<PaymentOption> options;
    /**
     * LinkedHashMap keeps entry order, and it is the type the Parcel constructor casts back to
     * after readSerializable.
     */
    public LinkedHashMap<String,Installment> installment;
    @SerializedName("is_cod")
    public int isCod=-1;
    @SerializedName("convert_to_cod_cod_fee")
    public int codApplicableFee;
    public String imageUrl;
    public String paymentMethodName;
    public int isSeamless,isLinked,balance;


    public PaymentOption() {
    }

    protected PaymentOption(Parcel in) {
        this.id = in.readString();
        this.paymentOptionId = in.readString();
        this.paymentTypeId = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.paymentGatewayId = in.readString();
        this.status = in.readString();
        this.interestRate = in.readString();
        this.options = new ArrayList<>();
        // options is never null after unparceling, because readList only appends into the list
        // created just above.
        in.readList(this.options, PaymentOption.class.getClassLoader());
        this.installment = (LinkedHashMap<String,Installment>) in.readSerializable();
        this.isCod = in.readInt();
        this.codApplicableFee = in.readInt();
        this.imageUrl = in.readString();
        this.paymentMethodName = in.readString();
        this.isSeamless = in.readInt();
        this.isLinked = in.readInt();
        this.balance = in.readInt();
    }

    /**
     * Builds an option with only name set: for example, new PaymentOption("Cash") has toString
     * return "Cash", and isCod keeps its -1 default.
     */
    public PaymentOption(String s) {
        name = s;
    }

    /**
     * Returns name as is, which is null for an option built without one.
     */
    public String toString() {
        return name;
    }

    /**
     * Overwrites nine fields with those of other. description, status, interestRate, options,
     * installment, isCod, codApplicableFee and balance keep this object's own values. Every copied
     * field is a String or an int, so no nested object becomes shared.
     */
    public void copy(PaymentOption other) {
        id = other.id;
        name = other.name;
        paymentOptionId = other.paymentOptionId;
        paymentTypeId = other.paymentTypeId;
        paymentMethodName = other.paymentMethodName;
        paymentGatewayId = other.paymentGatewayId;
        imageUrl = other.imageUrl;
        isSeamless = other.isSeamless;
        isLinked = other.isLinked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.paymentOptionId);
        dest.writeString(this.paymentTypeId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.paymentGatewayId);
        dest.writeString(this.status);
        dest.writeString(this.interestRate);
        dest.writeList(this.options);
        dest.writeSerializable(this.installment);
        dest.writeInt(this.isCod);
        dest.writeInt(this.codApplicableFee);
        dest.writeString(this.imageUrl);
        dest.writeString(this.paymentMethodName);
        dest.writeInt(this.isSeamless);
        dest.writeInt(this.isLinked);
        dest.writeInt(this.balance);
    }

    public static final Creator<PaymentOption> CREATOR = new Creator<PaymentOption>() {
        @Override
        public PaymentOption createFromParcel(Parcel source) {
            return new PaymentOption(source);
        }

        @Override
        public PaymentOption[] newArray(int size) {
            return new PaymentOption[size];
        }
    };
}
