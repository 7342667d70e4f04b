/*
 * Holds one contact's name, email and phone, with a selection flag, a row id and a dataSync string
 * defaulting to "0", plus a comparator that sorts contacts by name.
 */
package com.fenvovel.bean.myaccount;

import java.util.Comparator;

public class UserContactBean {
    public String name;
    public String emailId;
    public String phoneNo;
    public boolean isSelected;
    public int rowId;
    public String dataSync = "0";

    /**
     * Compares uppercased names, so case is ignored. Both names must be non-null.
     */
    public static Comparator<UserContactBean> userNameComparator = new Comparator<UserContactBean>() {
        @Override
        public int compare(UserContactBean s1, UserContactBean s2) {
            String name1 = s1.name.toUpperCase();
            String name2 = s2.name.toUpperCase();
            return name1.compareTo(name2);
        }
    };
}
