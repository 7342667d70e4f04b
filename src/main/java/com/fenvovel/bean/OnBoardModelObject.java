/*
 * Supplies the fixed content of the onboarding walkthrough. getItemData builds a new list of three
 * entries each time, in display order, and each entry has a title, a subtitle split over two
 * strings and a drawable resource id.
 */
package com.fenvovel.bean;

import com.fenvovel.R;

import java.util.ArrayList;
import java.util.List;

public class OnBoardModelObject {
    public String title;
    public String subTitle;
    public String childTitle;
    public int icon;

    /**
     * A fresh list is returned on every call, so a caller may change it without affecting later
     * calls. The third entry sets no childTitle, so that field stays null and consumers must
     * handle a missing second line.
     */
    public static List<OnBoardModelObject> getItemData() {
        List<OnBoardModelObject> onBoardModelObjectList = new ArrayList<>();
        OnBoardModelObject object = new OnBoardModelObject();
        object.title = "CASH ON DELIVERY";
        object.subTitle = "Receive the item and pay in cash";
        object.childTitle = "at delivery time.";
        object.icon = R.drawable.walkthrough_cashondelivery;
        onBoardModelObjectList.add(object);

        // The same variable is pointed at a new object before each add; reusing the previous
        // object would make the list entries alias one instance.
        object = new OnBoardModelObject();
        object.title = "EASY RETURNS";
        object.subTitle = "Offers easy returns and";
        object.icon = R.drawable.walkthrough_easyreturns;
        object.childTitle = "quick refunds.";
        onBoardModelObjectList.add(object);

        object = new OnBoardModelObject();
        object.title = "VALUE FOR MONEY";
        object.subTitle = "Exclusive deals at attractive prices.";
        object.icon = R.drawable.walkthrough_valueformoney;
        onBoardModelObjectList.add(object);
        return onBoardModelObjectList;
    }
}
