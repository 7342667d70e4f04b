/*
 * Public, mutable holder for one response's cb figures: balances, applicable amounts, cap, percent
 * and total, each in plain and Gold forms, plus two message pairs, with no logic.
 */
package com.fenvovel.bean.PDP;

import com.fenvovel.bean.VolleyResponse;

public class AppliedCBbean extends VolleyResponse {
    public String segmentMsgGold;
    public String defaultMsgGold;
    public int applicableCb;
    public int applicableCbPlus;
    public String segmentMsg;
    public int cbBalance;
    public int cbPlusBalance;
    public int maxCap;
    public int percent;
    public int totalApplicable;
    public int applicableCbPlusForGold;
    public int applicableCbForGOld;
    public String defaultMsg;
};
