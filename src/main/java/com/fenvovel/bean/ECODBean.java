/*
 * Plain holder for a response with a code, status and message and a list of Data entries. Each
 * Data carries a user id, a cluesbucks string and its Orders, and each Orders lists its Products.
 * All fields are public and mutable, and the constructors store the lists they are given by
 * reference without copying.
 */
package com.fenvovel.bean;

import java.util.List;

public class ECODBean {
    public int code;
    public String status;
    public String message;
    public List<Data> data;
    /**
     * Data, Orders and Products are non-static inner classes, so code outside ECODBean must create
     * them through an enclosing instance, for example bean.new Data(...).
     */
    public class Data{
        public String user_id;
        public String cluesbucks;
        public List<Orders> orders;

        public Data(String user_id, String cluesbucks, List<Orders> orders){
            this.user_id = user_id;
            this.cluesbucks = cluesbucks;
            this.orders = orders;
        }
    }

    public class Orders{
        public String order_id;
        public String email;
        public String order_status;
        public String order_status_code;
        public String payment_status;
        public String payment_url;
        /**
         * Kept as a plain string; no date parsing happens here.
         */
        public String edd;
        public List<Products> products;

        /**
         * Callers must pass the eight arguments in this order. Every one except products is a
         * String, so swapped arguments still compile and end up in the wrong fields.
         */
        public Orders(String order_id, String email, String order_status, String order_status_code, String payment_status, String payment_url,String edd,List<Products> products){
            this.order_id = order_id ;
            this.email = email;
            this.order_status= order_status ;
            this.order_status_code = order_status_code ;
            this.payment_status = payment_status ;
            this.payment_url = payment_url ;
            this.edd = edd;
            this.products = products;
        }
    }

    public class Products{
        public String product_id;
        public String product_name;
        public String product_url;
        public String thumbnail;
        public String product_image;

        public Products(String product_id, String product_name, String product_url, String thumbnail,String product_image){
            this.product_id = product_id;
            this.product_name = product_name;
            this.product_url = product_url;
            this.thumbnail = thumbnail;
            this.product_image =product_image;
        }
    }

}
