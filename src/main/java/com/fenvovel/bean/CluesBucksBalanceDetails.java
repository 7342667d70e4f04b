/*
 * Holds CluesBucks and CluesBucks+ balances, the redemption cap and percentage, and lists of
 * expiring amounts. The two title getters build display text from the first entry of each list and
 * cache it in a field.
 */
package com.fenvovel.bean;

import com.fenvovel.utils.Utils;

import java.util.List;

public class CluesBucksBalanceDetails {

    private String cbInfoTitle =null, cbPlusInfoTitle=null;

    /**
     * The loop keeps only the first entry's text, because the title is non-null after one step and
     * the next step breaks. The result is cached. When the list is null or empty, null is returned
     * and the title is rebuilt on the next call.
     */
    public String getCbInfoTitle() {
        if(cbInfoTitle != null){
            return cbInfoTitle;
        }
        if(cbInfo != null){
            for(CluesBucksBalanceInfo info : cbInfo){
                if(cbInfoTitle == null){
                    cbInfoTitle = info.getCbInfo();
                } else {
                    break;
                }
            }
        }

        return cbInfoTitle;
    }

    /**
     * Adds the redemption-limit line after an HTML break. Once the title is cached, later calls
     * return it as it is, so the line is added only once. When the check at the branch rejects the
     * title, the result is just the limit line, for example "20% redemption limit applicable" for
     * percent 20.
     */
    public String getCbPlusInfoTitle() {
        if(cbPlusInfoTitle != null){
            return cbPlusInfoTitle;
        }
        if(cbPlusInfo != null){
            for(CluesBucksBalanceInfo info : cbPlusInfo){
                if(cbPlusInfoTitle == null){
                    cbPlusInfoTitle = info.getCbPlusInfo();
                } else {
                    break;
                }
            }
        }

        if(Utils.objectValidator(cbPlusInfoTitle)){
            cbPlusInfoTitle = cbPlusInfoTitle + "<br>" + percent + "% redemption limit applicable";
        } else {
            cbPlusInfoTitle = percent + "% redemption limit applicable";
        }
        return cbPlusInfoTitle;
    }

    public int cb;
    public int cbPlus;
    public List<CluesBucksBalanceInfo> cbInfo;
    public List<CluesBucksBalanceInfo> cbPlusInfo;
    public int maxCb;
    public int percent;
}
