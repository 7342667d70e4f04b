/*
 * Plain holder for one registration pager page: a title, a message and an int icon value.
 */
package com.fenvovel.bean;

public class RegisterationViewPagerBean {

    public String title;
    public String message;
    public int icon;
}
