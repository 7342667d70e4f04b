/*
 * Holds seven string fields with no behavior or checks.
 */
package com.fenvovel.bean.cart;

public class LorsalixOrder {
    public String mid, total, orderType;
    public String moid, phone;
    public String lorsalixOid, requestId;
}
