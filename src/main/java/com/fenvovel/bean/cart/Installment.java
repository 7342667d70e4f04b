package com.fenvovel.bean.cart;

/**
 * Both values are kept as strings. Not Parcelable.
 */
public class Installment {
    public String installment;
    public String interest;
}
