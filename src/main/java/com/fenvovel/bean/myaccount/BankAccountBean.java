/*
 * Holds one saved bank account of the user and passes it between Android components as a
 * Parcelable. parseBankAccountData turns a JSON array from the server into a list of these beans
 * and can leave out inactive accounts. The Parcel constructor and writeToParcel must handle the
 * same eleven string fields in the same order, or values land in the wrong fields on the receiving
 * side.
 */
package com.fenvovel.bean.myaccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankAccountBean implements Parcelable {

    public String userNeftId;
    public String userName;
    public String userBankId;
    public String userBankName;
    public String userBankAccNo;
    public String userBankAccType;
    public String userBankBranch;
    public String userBankIfsc;
    public String source;
    public String isBankAccActive;
    /**
     * Not written to the parcel and not set by parseBankAccountData, so it is null after either
     * path unless other code assigns it.
     */
    public String userBankAccDecrypted;
    public String paymentOptionId;
    /**
     * Selection flag for the UI; it is not parceled, so a bean rebuilt from a Parcel always starts
     * unselected.
     */
    public boolean isSelected = false;

    public BankAccountBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, with branch and IFSC ahead of account type
     * in both; reordering one side without the other shifts every later field.
     */
    protected BankAccountBean(Parcel in) {
        userNeftId = in.readString();
        userName = in.readString();
        userBankId = in.readString();
        userBankName = in.readString();
        userBankAccNo = in.readString();
        userBankBranch = in.readString();
        userBankIfsc = in.readString();
        userBankAccType = in.readString();
        source = in.readString();
        isBankAccActive = in.readString();
        paymentOptionId = in.readString();
    }

    public static final Parcelable.Creator<BankAccountBean> CREATOR = new Parcelable.Creator<BankAccountBean>() {
        @Override
        public BankAccountBean createFromParcel(Parcel in) {
            return new BankAccountBean(in);
        }

        @Override
        public BankAccountBean[] newArray(int size) {
            return new BankAccountBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userNeftId);
        dest.writeString(userName);
        dest.writeString(userBankId);
        dest.writeString(userBankName);
        dest.writeString(userBankAccNo);
        dest.writeString(userBankBranch);
        dest.writeString(userBankIfsc);
        dest.writeString(userBankAccType);
        dest.writeString(source);
        dest.writeString(isBankAccActive);
        dest.writeString(paymentOptionId);
    }

    /**
     * Builds one bean per array element. An element that throws JSONException is logged and
     * skipped while the loop continues. A null array throws on length(), which the outer catch
     * logs, so the method returns an empty list.
     */
    public static List<BankAccountBean> parseBankAccountData(JSONArray bankdetailobjarr, boolean isFromReturn){
        List<BankAccountBean> bankAccountlist= new ArrayList<>();

        try {
            for (int i = 0; i < bankdetailobjarr.length(); i++) {
                BankAccountBean  bankAccountBean= new BankAccountBean();
                try {
                    JSONObject bankdetailobj = bankdetailobjarr.getJSONObject(i);

                    bankAccountBean.userName = JsonUtils.getString("account_holder_name", bankdetailobj);
                    bankAccountBean.userNeftId = JsonUtils.getString("user_neft_id", bankdetailobj);
                    bankAccountBean.isBankAccActive = JsonUtils.getString("is_active", bankdetailobj);

                    // Inactive accounts are skipped when listing for a return
                    if (isFromReturn) {
                        try {
                            // Only "N", in any case, drops the account from a return listing; if
                            // the value is null the exception is caught and the account is kept.
                            if (bankAccountBean.isBankAccActive.equalsIgnoreCase("N")){
                                continue;
                            }
                        }catch (Exception e){e.printStackTrace();}
                    }

                    bankAccountBean.userBankAccNo = JsonUtils.getString("account_no", bankdetailobj);
                    bankAccountBean.userBankAccType = JsonUtils.getString("bank_account_type", bankdetailobj);
                    bankAccountBean.source = JsonUtils.getString("source", bankdetailobj);
                    bankAccountBean.userBankBranch = JsonUtils.getString("bank_branch", bankdetailobj);
                    bankAccountBean.userBankId = JsonUtils.getString("bank_id", bankdetailobj);
                    bankAccountBean.userBankIfsc = JsonUtils.getString("ifsc_code", bankdetailobj);
                    bankAccountBean.userBankName = JsonUtils.getString("bank_name", bankdetailobj);
                    bankAccountBean.paymentOptionId = JsonUtils.getString("payment_option_id", bankdetailobj);

                    bankAccountlist.add(bankAccountBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){e.printStackTrace();}
        return bankAccountlist;
    }
}
