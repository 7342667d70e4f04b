/*
 * Groups an int image resource with a text and a button label; the constructor sets all three, and
 * the fields remain public and writable.
 */
package com.fenvovel.bean;

public class EmptyViewBean {
    public int imageResource ;
    public String textName;
    public String buttonName ;

    public EmptyViewBean(int imageResource,String textName,String buttonName){
        this.imageResource = imageResource;
        this.textName = textName ;
        this.buttonName = buttonName;
    }

    public String getButtonName() {
        return buttonName;
    }
    public String getTextName() {
        return textName;
    }

    public int getImageResource() {
        return imageResource;
    }
}
