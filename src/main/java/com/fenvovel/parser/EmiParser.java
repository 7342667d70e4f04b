/*
 * Turns one EMI object into an EMIBean by reading the minimum amount, then one EmiOptionBean per
 * bank, each filled with its tenures by parseTenures. Missing arrays give empty lists rather than
 * null, so callers can iterate without checks.
 */
package com.fenvovel.parser;

import com.fenvovel.bean.PDP.EMIBean;
import com.fenvovel.bean.PDP.EmiBankOptionBean;
import com.fenvovel.bean.PDP.EmiOptionBean;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads one element of the EMI_OPTIONS "response" array: emi_min_amount and emi_options[], one
 * per bank {payment_option_id, bank_name, tenures[] {payment_option_id, tenure, installment,
 * interest_rate, total_cost}}. A failing bank or tenure entry is skipped.
 */
public class EmiParser {

    public EMIBean parseEmiOptions(JSONObject emiObject) {
        EMIBean emiBean = new EMIBean();
        // Kept as the string received; no number parsing is done here or for any tenure field.
        emiBean.EMIMinAmout = JsonUtils.getString("emi_min_amount", emiObject);
        // Created before the emi_options check, so the list is empty, not null, when the array is
        // absent.
        emiBean.emiOptionList = new ArrayList<>();

        JSONArray banks = JsonUtils.getJsonArray("emi_options", emiObject);
        if (banks == null) {
            return emiBean;
        }
        for (int i = 0; i < banks.length(); i++) {
            try {
                // getJSONObject throws when an element is not an object, and the catch below then
                // drops just that bank.
                JSONObject bankObject = banks.getJSONObject(i);
                EmiOptionBean emiOptionBean = new EmiOptionBean();
                emiOptionBean.paymentOptionId = JsonUtils.getString("payment_option_id", bankObject);
                emiOptionBean.bankName = JsonUtils.getString("bank_name", bankObject);
                // A bank without a tenures array still gets added, with an empty tenure list.
                emiOptionBean.listEmiBankOptions = parseTenures(JsonUtils.getJsonArray("tenures", bankObject));
                // Added only after every field is set, so a bank that fails partway leaves no
                // half-filled entry.
                emiBean.emiOptionList.add(emiOptionBean);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        return emiBean;
    }

    /**
     * Never returns null; a null or empty array gives an empty list.
     */
    private ArrayList<EmiBankOptionBean> parseTenures(JSONArray tenures) {
        ArrayList<EmiBankOptionBean> list = new ArrayList<>();
        if (tenures == null) {
            return list;
        }
        for (int i = 0; i < tenures.length(); i++) {
            try {
                JSONObject tenureObject = tenures.getJSONObject(i);
                EmiBankOptionBean option = new EmiBankOptionBean();
                // Each tenure carries its own payment_option_id, read separately from the bank's.
                option.paymentOptionId = JsonUtils.getString("payment_option_id", tenureObject);
                option.emiTenure = JsonUtils.getString("tenure", tenureObject);
                option.monthlyInstallments = JsonUtils.getString("installment", tenureObject);
                option.bankInterestRate = JsonUtils.getString("interest_rate", tenureObject);
                option.totalProductCost = JsonUtils.getString("total_cost", tenureObject);
                list.add(option);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        return list;
    }
}
