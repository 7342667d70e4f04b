/*
 * Holds a title and a description string, with no behavior.
 */
package com.fenvovel.bean.cart;

public class DowntimeMsg {
  public   String title;
  public   String desc;
}
