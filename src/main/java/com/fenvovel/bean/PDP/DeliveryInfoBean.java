/*
 * Response holder for two date strings, a pin result code with its text, and a deal flag.
 */
package com.fenvovel.bean.PDP;

import com.fenvovel.bean.VolleyResponse;

public class DeliveryInfoBean extends VolleyResponse {
    public String fDate;
    public int pinResultValue;
    public String pinResultText;
    public String sDate;
    public boolean isDeal;

}
