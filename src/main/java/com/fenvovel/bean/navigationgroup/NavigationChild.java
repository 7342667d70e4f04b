/*
 * Holds one child menu entry of a navigation group and builds its link name from headingUrl plus
 * an optional dynamicURL suffix.
 */
package com.fenvovel.bean.navigationgroup;

import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

public class NavigationChild {
    public String menuGroupId;
    public String categoryId;
    public String headingName;
    public String headingUrl;
    public String menuTopMerchId;
    public String status;
    public String position;
    public String appUrlType;
    public String styleProperty;
    public String spritePosition;

    public String dynamicURL;

    /**
     * Appends dynamicURL to headingUrl only when Utils.objectValidator accepts it. Otherwise it
     * returns headingUrl alone, and any exception from the check is logged first.
     */
    public String getSeoName() {
        try {
            if (Utils.objectValidator(dynamicURL)) {
                return headingUrl + dynamicURL;
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return headingUrl;
    }
}
