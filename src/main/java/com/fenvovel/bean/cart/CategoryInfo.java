package com.fenvovel.bean.cart;

/**
 * Category ids of a cart product ("category" object: meta_category_id, sub_category_id,
 * leaf_category_id). Not parceled: CartProductBean leaves it out of its Parcel.
 */
public class CategoryInfo {
    public String metaCatId;
    public String subCatId;
    public String leafCatId;
}
