/*
 * Builds a two-level account menu from JSON: each top-level item becomes a parent bean, and any
 * children array becomes its child beans. The parser also drops the item with id "my_refer_n_earn"
 * when the inviter amount stored in shared preferences is not positive. It reads that value
 * through the passed Context.
 */
package com.fenvovel.bean.myaccount;

import android.content.Context;

import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MyAccountBean {
    public String id;
    public String title;
    public String icon;
    /**
     * Stays -1 until setCount is called.
     */
    public int count=-1;
    public boolean showArrow = false;
    public boolean isChildVisible = false;
    public boolean isChildView = false;
    public List<MyAccountBean> children = new ArrayList<MyAccountBean>();

    public void setShowArrow(boolean showHideArrow) {
        this.showArrow = showHideArrow;
    }

    public void setChildVisible(boolean isVisible) {
        this.isChildVisible = isVisible;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * A missing id, title or icon on a top-level item throws JSONException out of the method, and
     * the whole list is lost. Errors inside children are only logged.
     */
    public static List<MyAccountBean> parseMyAccountItemList(JSONArray jsonArray, Context context) throws JSONException {
        List<MyAccountBean> myAccountBeans = new ArrayList<>();
        MyAccountBean parentBean, childBean;
        for (int i=0;i<jsonArray.length();i++){
            parentBean = new MyAccountBean();
            parentBean.id = jsonArray.getJSONObject(i).getString("id");
            parentBean.title = jsonArray.getJSONObject(i).getString("title");
            parentBean.icon = jsonArray.getJSONObject(i).getString("icon");
            parentBean.isChildView = false;

            // If one child fails, the children built before it stay attached and the parent keeps
            // its arrow; the failing child and all later ones are dropped.
            try {
                if (jsonArray.getJSONObject(i).has("children")){
                    for (int j=0; j < jsonArray.getJSONObject(i).getJSONArray("children").length(); j++){
                        childBean = new MyAccountBean();
                        childBean.id = jsonArray.getJSONObject(i).getJSONArray("children").getJSONObject(j).getString("id");
                        childBean.title = jsonArray.getJSONObject(i).getJSONArray("children").getJSONObject(j).getString("title");
                        childBean.icon = jsonArray.getJSONObject(i).getJSONArray("children").getJSONObject(j).getString("icon");
                        // Set only once a child is actually built, so an empty children array
                        // leaves showArrow false.
                        parentBean.setShowArrow(true);
                        childBean.isChildView = true;
                        parentBean.children.add(childBean);
                    }
                }
            }catch (JSONException e){
                Logger.log(e);
            }

            //Do not add Refer & Earn, if it is disabled.
            //Show only if the inviter amount is greater than 0
            try {
                if (parentBean.id.equalsIgnoreCase("my_refer_n_earn")){
                    // Falls back to 50 when nothing is stored, so the item shows by default; a
                    // stored 0 or a negative value skips it.
                    int inviterAmount = SharedPrefUtils.getInt(context, "referral_inviter_amount", 50);
                    if(inviterAmount <= 0)
                        continue;
                }
            }catch (Exception e){e.printStackTrace();}

            myAccountBeans.add(parentBean);
        }
        return myAccountBeans;
    }

}
