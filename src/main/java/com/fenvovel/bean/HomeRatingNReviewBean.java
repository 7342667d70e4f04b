package com.fenvovel.bean;

/**
 * A purchased product waiting for the user's rating, shown in the home "rate and review" block.
 */
public class HomeRatingNReviewBean {
    private String orderId;
    private String productId;
    private String productName;
    public String productImage;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
