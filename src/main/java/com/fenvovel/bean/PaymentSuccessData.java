/*
 * Plain holder for two public URL strings, bannerUrl and targetUrl, with no logic.
 */
package com.fenvovel.bean;

public class PaymentSuccessData {
    public String bannerUrl;
    public String targetUrl;

}
