/*
 * Groups payment options under a method name; Gson fills paymentMethodTypeId from the JSON key
 * "response", not from the field's own name.
 */
package com.fenvovel.bean.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentMethod {
    public String paymentMethodName;
    public List<PaymentOption> paymentOptionList;


    @SerializedName("response")
    public String paymentMethodTypeId;
}
