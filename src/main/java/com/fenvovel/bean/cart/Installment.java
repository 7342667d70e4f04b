package com.fenvovel.bean.cart;

import java.io.Serializable;

/**
 * Both values are kept as strings. Not Parcelable; Serializable, because PaymentOption parcels its
 * map of these with writeSerializable.
 */
public class Installment implements Serializable {
    public String installment;
    public String interest;
}
