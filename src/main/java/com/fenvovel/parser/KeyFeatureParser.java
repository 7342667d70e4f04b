/*
 * Collects rows into a LinkedHashMap keyed by group, then writes one object per group. For
 * example, rows with groups A, B, A give [{A, [row1, row3]}, {B, [row2]}].
 */
package com.fenvovel.parser;

import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Groups the flat feature rows of PRODUCTS_FEATURES ("data": [{group_description,
 * feature_description, is_key, variant[] {final_value}}]) by group_description, in first-seen
 * order, into [{group_description, specification[] (the rows of that group)}], the shape
 * PDPParsers.getNewProductFeature reads.
 */
public class KeyFeatureParser {

    public JSONArray getKeyFeatureArray(JSONArray featureRows) {
        JSONArray groups = new JSONArray();
        // A null input gives an empty array, not null.
        if (featureRows == null) {
            return groups;
        }
        // Insertion order is kept, so groups come out in the order their first row appeared.
        Map<String, JSONArray> specificationsByGroup = new LinkedHashMap<>();
        for (int i = 0; i < featureRows.length(); i++) {
            try {
                JSONObject row = featureRows.getJSONObject(i);
                // Rows whose group reads as "" all share one group with an empty description.
                String group = JsonUtils.getString("group_description", row, "");
                JSONArray specifications = specificationsByGroup.get(group);
                // The first row of a group creates its array; later rows of that group reuse it.
                if (specifications == null) {
                    specifications = new JSONArray();
                    specificationsByGroup.put(group, specifications);
                }
                // The whole row object goes in unchanged, so is_key, variant and other keys stay
                // available to the reader.
                specifications.put(row);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        // A failure here stops the loop, and the groups written before it are returned.
        try {
            for (Map.Entry<String, JSONArray> entry : specificationsByGroup.entrySet()) {
                JSONObject groupObject = new JSONObject();
                groupObject.put("group_description", entry.getKey());
                groupObject.put("specification", entry.getValue());
                groups.put(groupObject);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return groups;
    }
}
