/*
 * Holds one top-level navigation menu group with its child entries. It builds its link name from
 * seoName plus an optional dynamicURL and reports how many children it has.
 */
package com.fenvovel.bean.navigationgroup;

import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.List;

public class NavigationGroup {
    public String menuGroupId;
    public String name;
    public String seoName;
    public String categoryId;
    public String appUrlType;
    public String styleProperty;
    public String spritePosition;
    public String dynamicURL;
    public String position;

    public List<NavigationChild> children;

    /**
     * Follows the same rule as NavigationChild.getSeoName but starts from seoName. dynamicURL is
     * appended only when Utils.objectValidator accepts it, and any exception is logged before
     * falling back to seoName.
     */
    public String getSeoName() {
        try {
            if (Utils.objectValidator(dynamicURL)) {
                return seoName + dynamicURL;
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return seoName;
    }

    /**
     * Returns 0 when children is null, so callers can count without their own null check.
     */
    public int childCount() {
        return (children != null) ? children.size() : 0;
    }
}
