/*
 * Holds a reference id and a URL as plain strings.
 */
package com.fenvovel.bean.cart;

public class Momoe {
    public String refId;
    public String url;
}
