/*
 * Represents a payment option with an id, a name and a status. parseBankNames fills it from a JSON
 * array, and it implements Parcelable for passing between Android components. toString returns the
 * name, so widgets that display items through toString show the name.
 */
package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankNamesBean implements Parcelable {

    public String paymentOptionId, name, status;

    public void setPaymentId(String payment_option_id) {
        this.paymentOptionId = payment_option_id;
    }

    public String getPaymentId() {
        return paymentOptionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public BankNamesBean() {

    }

    /**
     * Reads name, id and status in the same order writeToParcel writes them. Changing one order
     * without the other would swap the fields.
     */
    protected BankNamesBean(Parcel in) {
        setName(in.readString());
        setPaymentId(in.readString());
        setStatus(in.readString());
    }

    public static final Creator<BankNamesBean> CREATOR = new Creator<BankNamesBean>() {
        @Override
        public BankNamesBean createFromParcel(Parcel in) {
            return new BankNamesBean(in);
        }

        @Override
        public BankNamesBean[] newArray(int size) {
            return new BankNamesBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        dest.writeString(getPaymentId());
        dest.writeString(getStatus());
    }

    /**
     * Builds one bean per array element. Each missing key becomes the empty string passed as the
     * default. The loop stops at the first index where getJsonObject returns null, so every later
     * element is dropped. An empty array gives an empty list.
     */
    public static List<BankNamesBean> parseBankNames(JSONArray bankNamesArray) {
        List<BankNamesBean> bankNamesBeanList = new ArrayList<>();

        for (int j = 0; j < bankNamesArray.length(); j++) {
            BankNamesBean item = new BankNamesBean();
            JSONObject bankObject = JsonUtils.getJsonObject(j, bankNamesArray);
            if (bankObject == null) {
                //stop at the first null obj
                break;
            }
            item.paymentOptionId = JsonUtils.getString("payment_option_id", bankObject, "");
            item.name = JsonUtils.getString("name", bankObject, "");
            item.status = JsonUtils.getString("status", bankObject, "");

            bankNamesBeanList.add(item);
        }
        return bankNamesBeanList;

    }

    @Override
    public String toString() {
        return name;
    }
}
