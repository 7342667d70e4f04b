/*
 * Response holder that pairs a product id with the isCodAvailable flag for it.
 */
package com.fenvovel.bean.PDP;

import com.fenvovel.bean.VolleyResponse;

public class CodInfoBean extends VolleyResponse {
    public boolean isCodAvailable;
    public String productId;
}
