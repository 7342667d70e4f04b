/*
 * Holds a set of plain public string fields on top of VolleyResponse, with no parcelling or other
 * behaviour.
 */
package com.fenvovel.bean.PLP;

import com.fenvovel.bean.VolleyResponse;

public class PropertyBean extends VolleyResponse {
    public String type;
    public String objectId;
    public String seoName;
    public String code;
    public String name;
    public String url;
    public String status;
    public String message;
    public String filterString;
    public String dispatch;
    /**
     * Starts as an empty string rather than null, so it is non-null until something assigns it.
     */
    public String bigSaleType = "";
}
