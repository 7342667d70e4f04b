/*
 * Holds failure message strings, three option flags and a fee string.
 */
package com.fenvovel.bean.cart;

public class PaymentFailBean {
    public String displayMessage,pgwErrorMessage;
    public boolean changePaymentMethodEnabled,payAgainEnabled,covertToCodEnabled;
    public String codFee;
}
