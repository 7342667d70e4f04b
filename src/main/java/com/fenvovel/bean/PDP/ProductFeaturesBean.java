/*
 * Response holder for a product's key-feature string, its tracking data and the full feature
 * string.
 */
package com.fenvovel.bean.PDP;

import com.fenvovel.bean.VolleyResponse;

public class ProductFeaturesBean extends VolleyResponse {

    public String productKeyFeatureStr;
    public String productKeyFeatureTrackingData;
    public String productFeatureStr;
}
