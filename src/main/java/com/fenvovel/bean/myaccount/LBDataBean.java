/*
 * Turns a leaderboard JSON array into LBDataBean rows, one per entry, and keeps each value as the
 * string the server sent.
 */
package com.fenvovel.bean.myaccount;

import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LBDataBean extends VolleyResponse{
    public String userId;
    public String userName;
    public String totalAcceptor;
    public String totalCB;
    public String position;
    public String badge;

    /**
     * An entry whose object cannot be read is logged and skipped, so the result can be shorter
     * than the array while the remaining entries keep their order.
     */
    public static List<LBDataBean> getLeaderList(JSONArray jsonArray){
        List<LBDataBean> mLdrBoardList = new ArrayList<>();
        for(int i = 0; i < jsonArray.length(); i++){
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                LBDataBean bean = new LBDataBean();
                bean.userId = JsonUtils.getString("user_id", jsonObject);
                bean.userName = JsonUtils.getString("user_name", jsonObject);
                bean.totalAcceptor = JsonUtils.getString("total_acceptor", jsonObject);
                bean.totalCB = JsonUtils.getString("total_cb", jsonObject);
                bean.position = JsonUtils.getString("position", jsonObject);
                // This key is capitalised, unlike the others, and must match the JSON field
                // exactly.
                bean.badge = JsonUtils.getString("Badge", jsonObject);
                mLdrBoardList.add(bean);
            }
            catch (JSONException e){
                e.printStackTrace();
            }
        }
        return mLdrBoardList;
    }
}
