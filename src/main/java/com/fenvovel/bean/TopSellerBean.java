/*
 * Holds one top seller product: its id, name, three price strings and image path. Implementing
 * Serializable lets lists of these travel inside a Bundle, and because every field is a String,
 * default Java serialization handles them with no extra code.
 */
package com.fenvovel.bean;

import java.io.Serializable;

/**
 * A top seller product tile. Serializable because TopSellerFragment receives its map of lists
 * through a Bundle ("data"). Prices are kept as strings, as in ProductBean.
 */
public class TopSellerBean implements Serializable {
    private String product_id;
    private String product;
    /**
     * price, list_price and third_price stay as text; nothing here parses them, so a caller that
     * compares or computes prices must parse them and handle null or malformed values.
     */
    private String price;
    private String list_price;
    private String third_price;
    private String image_path;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getList_price() {
        return list_price;
    }

    public void setList_price(String list_price) {
        this.list_price = list_price;
    }

    public String getThird_price() {
        return third_price;
    }

    public void setThird_price(String third_price) {
        this.third_price = third_price;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
}
