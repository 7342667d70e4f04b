/*
 * Groups cm and revenue figures as string lists and floats, plus a list of details;
 * ChildOderDetail is an inner class, so creating one requires a ChildOrder instance.
 */
package com.fenvovel.bean.cart;

import java.util.ArrayList;

public class ChildOrder {
    public int directCm;
    public ArrayList<String> cm = new ArrayList<>();
    public ArrayList<String> transactionalRevenue = new ArrayList<>();
    public float totalRevenue,totalCm;
    public String parentmetaId;

    public ArrayList<ChildOderDetail> childOderDetails=new ArrayList<>();

    public class ChildOderDetail {
        public String total,orderId;
        public String metaId="";
    }
}
