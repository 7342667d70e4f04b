/*
 * Plain request fields, with cartServiceId preset to 1 and oneStepCheckout to 0; the rest default
 * to 0 or null.
 */
package com.fenvovel.bean.cart.request;

public class MomoeIframeRequest {
    public int cartServiceId = 1;
    public int oneStepCheckout = 0;
    public int payAgain, quickPay, savedCard;
    public String muid, paymentOptionId, orderId;
}
