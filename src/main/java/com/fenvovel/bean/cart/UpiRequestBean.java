/*
 * Gathers twenty-four string fields of a payment request (merchant and customer ids, amount,
 * currency, order, checksum and a set of short-named fields) and copies them across Android
 * parcels. Every field is written with writeString, so nulls pass through unchanged. writeToParcel
 * and the parcel constructor list all the fields in the same order; the reader relies on position
 * alone, so any field added, removed or moved must change both methods the same way or later
 * fields receive wrong values.
 */
package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

public class UpiRequestBean implements Parcelable {

    /**
     * Kept as strings, amount included, so no number parsing or formatting happens in this class.
     */
    public String merchantId,merchantChannelId,merchantRequestId,merchantCustomerId,mcc;
    public String amount,currency,transactionDescription,orderId,udfParameters;

    /**
     * These option values are strings too, not booleans, and are passed on as given.
     */
    public String isStrictPaymentFlow,showOtherPaymentOptions,otherPaymentOptionType;
    public String merchantChecksum,pa,pn,custId,am,cu,tn,mc,tr,supportedMethods,refId;

    public UpiRequestBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.merchantId);
        dest.writeString(this.merchantChannelId);
        dest.writeString(this.merchantRequestId);
        dest.writeString(this.merchantCustomerId);
        dest.writeString(this.mcc);
        dest.writeString(this.amount);
        dest.writeString(this.currency);
        dest.writeString(this.transactionDescription);
        dest.writeString(this.orderId);
        dest.writeString(this.udfParameters);
        dest.writeString(this.isStrictPaymentFlow);
        dest.writeString(this.showOtherPaymentOptions);
        dest.writeString(this.otherPaymentOptionType);
        // The checksum is copied as stored; this class never computes or checks it.
        dest.writeString(this.merchantChecksum);
        dest.writeString(this.pa);
        dest.writeString(this.pn);
        dest.writeString(this.custId);
        dest.writeString(this.am);
        dest.writeString(this.cu);
        dest.writeString(this.tn);
        dest.writeString(this.mc);
        dest.writeString(this.tr);
        dest.writeString(this.supportedMethods);
        dest.writeString(this.refId);
    }

    /**
     * Reads the fields back in the write order; a parcel written with any other layout would shift
     * every later value.
     */
    protected UpiRequestBean(Parcel in) {
        this.merchantId = in.readString();
        this.merchantChannelId = in.readString();
        this.merchantRequestId = in.readString();
        this.merchantCustomerId = in.readString();
        this.mcc = in.readString();
        this.amount = in.readString();
        this.currency = in.readString();
        this.transactionDescription = in.readString();
        this.orderId = in.readString();
        this.udfParameters = in.readString();
        this.isStrictPaymentFlow = in.readString();
        this.showOtherPaymentOptions = in.readString();
        this.otherPaymentOptionType = in.readString();
        this.merchantChecksum = in.readString();
        this.pa = in.readString();
        this.pn = in.readString();
        this.custId = in.readString();
        this.am = in.readString();
        this.cu = in.readString();
        this.tn = in.readString();
        this.mc = in.readString();
        this.tr = in.readString();
        this.supportedMethods = in.readString();
        this.refId = in.readString();
    }

    public static final Creator<UpiRequestBean> CREATOR = new Creator<UpiRequestBean>() {
        @Override
        public UpiRequestBean createFromParcel(Parcel source) {
            return new UpiRequestBean(source);
        }

        @Override
        public UpiRequestBean[] newArray(int size) {
            return new UpiRequestBean[size];
        }
    };
}
