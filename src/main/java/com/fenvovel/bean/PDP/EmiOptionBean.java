/*
 * Parcelable holder for one bank's EMI options: a bank name, a payment option id and a list of
 * EmiBankOptionBean plans. It sits inside EMIBean's typed list and carries its own typed list, so
 * writing an EMIBean recurses through both levels.
 */
package com.fenvovel.bean.PDP;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EmiOptionBean implements Parcelable {

    public String paymentOptionId;
    public ArrayList<EmiBankOptionBean> listEmiBankOptions;
    public String bankName;

    public EmiOptionBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankName);
        dest.writeString(this.paymentOptionId);
        // The list goes last and is read last. The constructor rebuilds it with
        // EmiBankOptionBean.CREATOR, so the write and read orders of both classes must stay in
        // step.
        dest.writeTypedList(listEmiBankOptions);
    }

    protected EmiOptionBean(Parcel in) {
        this.bankName = in.readString();
        this.paymentOptionId = in.readString();
        this.listEmiBankOptions = in.createTypedArrayList(EmiBankOptionBean.CREATOR);
    }


    public static final Creator<EmiOptionBean> CREATOR = new Creator<EmiOptionBean>() {
        @Override
        public EmiOptionBean createFromParcel(Parcel source) {
            return new EmiOptionBean(source);
        }

        @Override
        public EmiOptionBean[] newArray(int size) {
            return new EmiOptionBean[size];
        }
    };
}
