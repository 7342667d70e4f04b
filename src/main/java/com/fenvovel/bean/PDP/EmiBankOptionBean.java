/*
 * Parcelable holder for one bank's EMI plan row: tenure, monthly installment, interest rate, total
 * cost and payment option id, all as strings.
 */
package com.fenvovel.bean.PDP;

import android.os.Parcel;
import android.os.Parcelable;

public class EmiBankOptionBean implements Parcelable {
    public String monthlyInstallments;
    public String paymentOptionId;
    public String bankInterestRate;
    public String totalProductCost;
    public String emiTenure;

    public EmiBankOptionBean() {
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order. The Parcel constructor must read in
        // exactly this sequence (tenure, installments, rate, cost, option id), because Parcel
        // strings carry no names and a swap would silently move values into the wrong fields.
        dest.writeString(this.emiTenure);
        dest.writeString(this.monthlyInstallments);
        dest.writeString(this.bankInterestRate);
        dest.writeString(this.totalProductCost);
        dest.writeString(this.paymentOptionId);
    }

    protected EmiBankOptionBean(Parcel in) {
        this.emiTenure = in.readString();
        this.monthlyInstallments = in.readString();
        this.bankInterestRate = in.readString();
        this.totalProductCost = in.readString();
        this.paymentOptionId = in.readString();
    }

    /**
     * EmiOptionBean passes this CREATOR to createTypedArrayList, so each plan row in its list is
     * rebuilt through the protected Parcel constructor above.
     */
    public static final Creator<EmiBankOptionBean> CREATOR = new Creator<EmiBankOptionBean>() {
        @Override
        public EmiBankOptionBean createFromParcel(Parcel source) {
            return new EmiBankOptionBean(source);
        }

        @Override
        public EmiBankOptionBean[] newArray(int size) {
            return new EmiBankOptionBean[size];
        }
    };
}
