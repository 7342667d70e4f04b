/*
 * Returns a new, default-constructed ProductFeaturesBean without reading the supplied JSON.
 */
package com.fenvovel.parser;

import com.fenvovel.bean.PDP.ProductFeaturesBean;

import org.json.JSONObject;

public class ProductFeaturesParser {


    public ProductFeaturesBean getProductFeatures(JSONObject productFeaturesJson) {
        return new ProductFeaturesBean();
    }

}
