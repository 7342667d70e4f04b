/*
 * Aggregates payment methods, bank offers and a string-keyed map of DowntimeMsg entries with a few
 * scalar fields; it is not Parcelable.
 */
package com.fenvovel.bean.cart;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaymentMethodBean {
    public List<PaymentMethod> paymentMethodList;
    public String codError;
    public float minEmiAmount;
    public String extraText;
   public ArrayList<BankOffers> bankOffersList;
    public Map<String,DowntimeMsg> downtimeMsgMap;
}
