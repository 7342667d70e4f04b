/*
 * Builds a three-level category menu from JSON as a tree of CategoryModel items, recursing from
 * top groups (level 0) through headings (level 1) to sub-categories (level 2). The level argument
 * picks which keys supply name and seoName and which child array, children or subcat, is parsed
 * next. When a node has more than one child, an extra entry built from the node itself is placed
 * first among its children.
 */
package com.fenvovel.parser;

import com.fenvovel.bean.CategoryModel;
import com.fenvovel.helpers.categoryFilterhelper.models.RecyclerViewItem;
import com.fenvovel.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NavigationMenuParser {


    public List<RecyclerViewItem> parser(JSONArray jsonArray, int level) {
        ArrayList<RecyclerViewItem> categoryModels = new ArrayList<>();
        // A null array yields an empty list, so a recursive call on a null child array still hands
        // a list to addChildren.
        if(jsonArray==null) return categoryModels;

        for(int i=0;i<jsonArray.length();i++){
            try{

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CategoryModel categoryModel = new CategoryModel(level);
                categoryModel.dynamicUrl = JsonUtils.getString("dynamic_url", jsonObject);
                categoryModel.appUrlType = JsonUtils.getString("app_url_type", jsonObject);
                categoryModel.catId = JsonUtils.getString("category_id", jsonObject);
                categoryModel.parentId = JsonUtils.getString("menu_group_id", jsonObject);
                // Any level other than 0 or 1 takes the else branch and is stored as 2, and level
                // 2 reads no child array, so recursion goes no deeper than sub-categories.
                if(level==0) {
                    categoryModel.level = 0;
                    categoryModel.name = JsonUtils.getString("name",jsonObject);
                    categoryModel.seoName = JsonUtils.getString("seo_name",jsonObject);
                }
                else if(level==1) {
                    categoryModel.level = 1;
                    categoryModel.name = JsonUtils.getString("heading_name",jsonObject);
                    categoryModel.seoName = JsonUtils.getString("heading_url",jsonObject);
                }
                else {
                    categoryModel.level = 2;
                    categoryModel.name = JsonUtils.getString("sub_category_name",jsonObject);
                    categoryModel.seoName = JsonUtils.getString("sub_category_url",jsonObject);
                }
                categoryModel.position = JsonUtils.getString("position",jsonObject);
                categoryModel.spritePosition = JsonUtils.getString("sprite_position",jsonObject);
                categoryModel.styleProperty = JsonUtils.getString("style_property",jsonObject);

                if(level==0) {
                    JSONArray childArray = JsonUtils.getJsonArray("children", jsonObject);
                    categoryModel.addChildren(parser(childArray,1));
                    // The extra entry is inserted only for two or more children: with a children
                    // array of 3 the node ends up with 4 children, the first being a CategoryModel
                    // built from this node and set to level 1; with exactly 1 child nothing is
                    // added.
                    if(childArray!=null && childArray.length() > 1) {
                        CategoryModel categoryModelSub = new CategoryModel(categoryModel);
                        categoryModelSub.level = 1;
                        categoryModel.getChildren().add(0, categoryModelSub);
                    }
                }
                if(level==1) {
                    JSONArray childArray = JsonUtils.getJsonArray("subcat", jsonObject);
                    categoryModel.addChildren(parser(childArray,2));
                    if(childArray!=null && childArray.length() > 1) {
                        CategoryModel categoryModelSub = new CategoryModel(categoryModel);
                        categoryModelSub.level = 2;
                        categoryModel.getChildren().add(0, categoryModelSub);
                    }
                }
                categoryModels.add(categoryModel);

            }catch(Exception ex){
                // A bad element is printed and skipped, and later elements are still parsed.
                ex.printStackTrace();
            }
        }
        return categoryModels;
    }

}
