/*
 * Builds a SimilarSearchBean from a similar-products response: the total "products_count" and one
 * SimilarSearchProduct per entry of the "products" array. Prices and ids are read as ints, and the
 * boolean flags go through Utils.setBooleanValue.
 */
package com.fenvovel.parser;

import com.fenvovel.bean.PDP.SimilarSearchBean;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SimilarSearchParser {

    public SimilarSearchBean getSimilarSearchProducts(JSONObject response) {
        SimilarSearchBean similarSearchBean = new SimilarSearchBean();
        // The count is read from its own field before the array is looked at, so it is set even
        // when no products array comes back.
        similarSearchBean.productsCount= JsonUtils.getInt("products_count",response);
        final JSONArray productsJsonArray = JsonUtils.getJsonArray("products", response);

        List<SimilarSearchBean.SimilarSearchProduct> similarSearchProductsList = new ArrayList<SimilarSearchBean.SimilarSearchProduct>();

        // Early return: similarSearchProducts is not assigned by this method, and the empty list
        // built above is discarded.
        if (productsJsonArray == null) {
            return similarSearchBean;
        }
        for (int i = 0; i < productsJsonArray.length(); i++) {
            // SimilarSearchProduct is an inner class, so each one needs an enclosing instance. A
            // throwaway SimilarSearchBean is created for that, separate from the bean returned.
            SimilarSearchBean.SimilarSearchProduct similarSearchProduct = new SimilarSearchBean().new SimilarSearchProduct();
            final JSONObject jsonProduct = JsonUtils.getJsonObject(i, productsJsonArray);

            similarSearchProduct.productId = JsonUtils.getInt("product_id",jsonProduct);
            similarSearchProduct.listPrice = JsonUtils.getInt("list_price",jsonProduct);
            similarSearchProduct.thirdPrice = JsonUtils.getInt("third_price",jsonProduct);
            similarSearchProduct.isCod= Utils.setBooleanValue(jsonProduct,"is_cod");
            similarSearchProduct.isWholesaleProduct=Utils.setBooleanValue(jsonProduct,"is_wholesale_product");
            similarSearchProduct.minQty=JsonUtils.getInt("min_qty",jsonProduct);
            similarSearchProduct.productName=JsonUtils.getString("product",jsonProduct);
            similarSearchProduct.imageUrl=JsonUtils.getString("image_url",jsonProduct);
            similarSearchProduct.price=JsonUtils.getInt("price",jsonProduct);
            similarSearchProduct.retailPrice=JsonUtils.getInt("retail_price",jsonProduct);
            similarSearchProduct.score=JsonUtils.getString("score",jsonProduct);
            similarSearchProduct.averageRating=JsonUtils.getDouble("average_rating",jsonProduct);
            similarSearchProduct.variant=Utils.setBooleanValue(jsonProduct,"variant");


            similarSearchProductsList.add(similarSearchProduct);
        }
        // The list is attached only after every entry is read, so the bean never holds a partly
        // filled list.
        similarSearchBean.similarSearchProducts = similarSearchProductsList;
        return similarSearchBean;
    }
}
