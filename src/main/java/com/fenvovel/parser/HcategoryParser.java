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

/**
 * Builds the category tree of a PLP's "hcategory" array (category filter screen). Each node has the
 * keys of the tree category reply: category_id, category, seo_path, parent_id, count and its
 * children in "subcategory". Roots get level 1, each "subcategory" level adds one.
 */
public class HcategoryParser {

    /**
     * Static, shared by all instances and overwritten by every parse: the node whose catId matched
     * the id passed to parser. Callers clear it before parsing.
     */
    public static CategoryModel selectedCategory;

    /**
     * Parses a whole category filter reply {hcategory:[...]}. baseUrlType is the PLP type
     * ("search", "category" ...); the reply has the same shape for every type. Any failure
     * returns the list built so far (empty when the reply cannot be read).
     */
    public List<RecyclerViewItem> parserMethod(String response, String baseUrlType) {
        List<RecyclerViewItem> finalList = new ArrayList<RecyclerViewItem>();
        try {
            JSONObject root = new JSONObject(response);
            finalList = parser(JsonUtils.getJsonArray("hcategory", root), "");
        } catch (Exception e) {
            Logger.log(e);
        }
        return finalList;
    }

    /**
     * Parses the hcategory array and sets selectedCategory to the node whose category_id equals
     * catId (at any depth). A null array gives an empty list.
     */
    public List<RecyclerViewItem> parser(JSONArray categories, String catId) {
        return parserTree(categories, catId, 1);
    }

    /**
     * A parent with more than one child gets an "All ..." header entry (CategoryModel(parent)) in
     * front of its children, as the menu tree does, so the parent itself can still be chosen once
     * it is expanded.
     */
    private List<RecyclerViewItem> parserTree(JSONArray categories, String catId, int level) {
        List<RecyclerViewItem> recyclerViewItems = new ArrayList<RecyclerViewItem>();
        if (categories == null) {
            return recyclerViewItems;
        }

        for (int i = 0; i < categories.length(); i++) {
            try {
                JSONObject jsonObject = categories.getJSONObject(i);
                // Entries with a blank category_id are dropped together with their subtree.
                if (JsonUtils.getString("category_id", jsonObject).trim().isEmpty()) {
                    continue;
                }
                CategoryModel categoryModel = new CategoryModel(level);
                categoryModel.catId = JsonUtils.getString("category_id", jsonObject);
                categoryModel.name = JsonUtils.getString("category", jsonObject);
                categoryModel.seoName = JsonUtils.getString("seo_path", jsonObject);
                categoryModel.parentId = JsonUtils.getString("parent_id", jsonObject);
                categoryModel.level = level;
                categoryModel.count = JsonUtils.getInt("count", jsonObject);

                JSONArray childArray = JsonUtils.getJsonArray("subcategory", jsonObject);
                List<RecyclerViewItem> children = parserTree(childArray, catId, level + 1);
                categoryModel.addChildren(children);
                if (children.size() > 1) {
                    CategoryModel header = new CategoryModel(categoryModel);
                    categoryModel.getChildren().add(0, header);
                }
                recyclerViewItems.add(categoryModel);

                if (Utils.objectValidator(catId) && catId.equalsIgnoreCase(categoryModel.catId)) {
                    selectedCategory = categoryModel;
                }
            } catch (Exception e) {
                // A malformed entry is skipped; its siblings are still parsed.
                Logger.log(e);
            }
        }
        return recyclerViewItems;
    }
}
