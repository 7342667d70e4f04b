/*
 * Turns a nested category JSON tree into a flat top-level list of CategoryModel items whose
 * children are parsed recursively. Each model carries its depth, starting at 1. The static
 * treeselectedCategory records the model whose id matches the CatId passed to parserTree.
 * parserTreeCatJson clears that field and starts the walk with an empty CatId.
 */
package com.fenvovel.parser;

import com.fenvovel.bean.CategoryModel;
import com.fenvovel.helpers.categoryFilterhelper.models.RecyclerViewItem;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TreeCategoryParser {


    /**
     * Shared across all instances and calls; parserTreeCatJson resets it, while parserTree only
     * ever sets it.
     */
    public static CategoryModel treeselectedCategory;

    public List<RecyclerViewItem> parserTreeCatJson(String response) {
        List<RecyclerViewItem> finalList = new ArrayList<RecyclerViewItem>();
        try {

            JSONObject root = new JSONObject(response);
            final JSONArray categories = JsonUtils.getJsonArray("response", root);
            // Cleared before each parse so a selection from an earlier response does not survive.
            treeselectedCategory=null;
            finalList = parserTree(categories, "", 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return finalList;
    }

    public List<RecyclerViewItem> parserTree(JSONArray categories, String CatId, int lev) {
        List<RecyclerViewItem> recyclerViewItems = new ArrayList<RecyclerViewItem>();
        if (categories == null) {
            return recyclerViewItems;
        }

        for (int i = 0; i < categories.length(); i++) {
            try {
                JSONObject jsonObject = categories.getJSONObject(i);
                CategoryModel categoryModel = new CategoryModel(lev);

                // Entries with a blank "category_id" are skipped along with their whole
                // "subcategory" subtree.
                if (!JsonUtils.getString("category_id", jsonObject).trim().isEmpty()) {
                    categoryModel.catId = JsonUtils.getString("category_id", jsonObject);
                    categoryModel.name = JsonUtils.getString("category", jsonObject);
                    categoryModel.seoName = JsonUtils.getString("seo_path", jsonObject);
                    categoryModel.parentId = JsonUtils.getString("parent_id", jsonObject);
                    categoryModel.level = lev;
                    Logger.d("level============" + lev);
                    categoryModel.count = JsonUtils.getInt("count", jsonObject);
                    // Children are parsed first, one level deeper and with the same CatId, so a
                    // match found deeper in the tree can be overwritten by a match found after it.
                    // The last match in visiting order wins.
                    categoryModel.addChildren(parserTree(JsonUtils.getJsonArray("subcategory", jsonObject), CatId, lev + 1));
                    recyclerViewItems.add(categoryModel);
                    try {
                        if (Utils.objectValidator(CatId) && CatId.equalsIgnoreCase(categoryModel.catId)) {
                            Logger.d("Test123456", "In condition ");
                            treeselectedCategory = categoryModel;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return recyclerViewItems;
    }


}
