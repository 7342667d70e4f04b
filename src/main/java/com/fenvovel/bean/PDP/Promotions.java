/*
 * Plain holder for promotion data: timer and start/end strings, three SaleBoosterData offers, a
 * type name and two value strings.
 */
package com.fenvovel.bean.PDP;

import com.fenvovel.bean.home.SaleBoosterData;

public class Promotions 
{

    public String cbTypeName;
    public String showTimer,startTime,endTime;
    public SaleBoosterData sbOffer;
    public SaleBoosterData cbOffer;
    public SaleBoosterData cbLiteOffer;

    public String getLikeDiscount;
    public String cbValue;


}
