/*
 * Turns a JSON array of navigation groups into NavigationGroup beans. Each bean carries string
 * fields copied from its object and a list of NavigationChild beans built from its children array.
 * parseNavigationData walks the top-level array and hands each object to parseNavigationGroup,
 * which calls parserNavigationChildList and parseNavigationChild for the nested entries. No state
 * is kept between calls, so one instance can be reused.
 */
package com.fenvovel.parser;

import com.fenvovel.bean.navigationgroup.NavigationChild;
import com.fenvovel.bean.navigationgroup.NavigationGroup;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NavigationDataParser {

    /**
     * Builds groups in array order. A failure on any element is logged and stops the loop, and the
     * caller gets the groups parsed before it; for example, if element 2 of 5 fails, a list of two
     * groups is returned.
     */
    public List<NavigationGroup> parseNavigationData(JSONArray response) {
        List<NavigationGroup> list = new ArrayList<>();
        try {
            for (int i = 0; i < response.length(); i++) {
                list.add(parseNavigationGroup(response.getJSONObject(i)));
            }

        } catch (Exception e) {
            Logger.log(e);
        }
        return list;
    }

    private NavigationGroup parseNavigationGroup(JSONObject jsonObject) {
        NavigationGroup navigationGroup = new NavigationGroup();
        navigationGroup.dynamicURL = JsonUtils.getString("dynamic_url", jsonObject);
        navigationGroup.appUrlType = JsonUtils.getString("app_url_type", jsonObject);
        navigationGroup.categoryId = JsonUtils.getString("category_id", jsonObject);
        navigationGroup.menuGroupId = JsonUtils.getString("menu_group_id", jsonObject);
        navigationGroup.name = JsonUtils.getString("name", jsonObject);
        navigationGroup.position = JsonUtils.getString("position", jsonObject);
        navigationGroup.spritePosition = JsonUtils.getString("sprite_position", jsonObject);
        navigationGroup.styleProperty = JsonUtils.getString("style_property", jsonObject);
        navigationGroup.seoName = JsonUtils.getString("seo_name", jsonObject);
        // children is null, not an empty list, when the children array is null or has zero length,
        // so readers of this field must check for null.
        navigationGroup.children = parserNavigationChildList(JsonUtils.getJsonArray("children", jsonObject));
        return navigationGroup;
    }

    private NavigationChild parseNavigationChild(JSONObject jsonObject) {
        NavigationChild child = new NavigationChild();
        child.dynamicURL = JsonUtils.getString("dynamic_url", jsonObject);
        child.appUrlType = JsonUtils.getString("app_url_type", jsonObject);
        child.categoryId = JsonUtils.getString("category_id", jsonObject);
        child.menuGroupId = JsonUtils.getString("menu_group_id", jsonObject);
        // This child key is mixed case, menu_topMerchId, unlike the snake_case keys around it.
        child.menuTopMerchId = JsonUtils.getString("menu_topMerchId", jsonObject);
        child.position = JsonUtils.getString("position", jsonObject);
        child.spritePosition = JsonUtils.getString("sprite_position", jsonObject);
        child.styleProperty = JsonUtils.getString("style_property", jsonObject);
        child.headingName = JsonUtils.getString("heading_name", jsonObject);
        child.status = JsonUtils.getString("status", jsonObject);
        child.headingUrl = JsonUtils.getString("heading_url", jsonObject);
        return child;
    }

    /**
     * Returns null for a null or zero-length array and also after a logged failure, which discards
     * children already parsed; only a fully parsed array yields a list.
     */
    private List<NavigationChild> parserNavigationChildList(JSONArray jsonArray) {
        try {
            if (jsonArray != null && jsonArray.length() > 0) {
                List<NavigationChild> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(parseNavigationChild(jsonArray.getJSONObject(i)));
                }
                return list;
            }
        } catch (Exception e) {
            Logger.log(e);;
        }
        return null;
    }
}
