/*
 * Wraps four referral and leaderboard server calls, each built the same way. An anonymous
 * NetworkRequest.ResponseListener's parseData turns the raw JSON string into a small result value.
 * Its onResponse hands that value to the calling screen's contract view or communicator. In the
 * first three calls, onError shows a toast chosen by connectivity. Request parameters come from
 * SharedPrefUtils. getReferralCode stores the fetched code under "user_referral_code", and
 * getReferralTinyUrl refuses to send its request until that entry is non-empty, so the code fetch
 * has to succeed first.
 */
package com.fenvovel.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.bean.ReferralFriendsBean;
import com.fenvovel.bean.myaccount.LBDataBean;
import com.fenvovel.contracters.ReferNEarnFragmentContracter;
import com.fenvovel.contracters.ReferNowFragmentContracter;
import com.fenvovel.contracters.YourFriendReferredContracter;
import com.fenvovel.myaccount.fragments.LeaderBoardFragment;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.parser.ReferredFriendJSONParser;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferNEarnUtils {

    /**
     * Lazily created shared instance handed out by getInstance; the class holds no other state, so
     * every call works the same on it.
     */
    private static ReferNEarnUtils referNEarnUtils;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ReferNEarnUtils getInstance(){
        if(referNEarnUtils==null){
            synchronized (ReferNEarnUtils.class) {
                referNEarnUtils = new ReferNEarnUtils();
            }
        }
        return referNEarnUtils;
    }

    /**
     * Fetches the user's referral code with a GET request. On success it saves the code in shared
     * preferences and then calls setReferralCode, which receives no value, so the code reaches the
     * view only through that stored entry.
     */
    public void getReferralCode(final ReferNowFragmentContracter.Views contracterViews){
        NetworkRequest.ResponseListener<String> volleyListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String jsonString) throws JSONException {
                // Starts as "failed", so a blank body, a parse error, a missing status, or a
                // status other than "success" or "failed" all end in the generic server-error
                // toast in onResponse.
                String response = "failed";
                if(Utils.objectValidator(jsonString)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);

                        if(jsonObject.has("status")){
                            String status = JsonUtils.getString("status",jsonObject );
                            // A "failed" status shows the server's own message here and also
                            // returns "failed", so onResponse then shows the generic error toast
                            // as well.
                            if(status!=null && "failed".equals(status)){
                                // runOnUiThread lets the toast appear even if parseData runs off
                                // the main thread; it needs the view's context to be an Activity,
                                // and a failed cast is caught and only logged.
                                try {
                                    ((Activity) contracterViews.getContextValue()).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(contracterViews.getContextValue(), JsonUtils.getString("message",jsonObject),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } catch (Exception je) {
                                    Logger.log(je);
                                }
                            }else if(status!=null && "success".equals(status)){
                                JSONObject jsonResponse = JsonUtils.getJsonObject("response",jsonObject);
                                // A "success" status counts only when the response object carries
                                // refer_code; without it the result stays "failed".
                                if(jsonResponse!=null && jsonResponse.has("refer_code")){
                                    SharedPrefUtils.setString(contracterViews.getContextValue(),"user_referral_code", JsonUtils.getString("refer_code",jsonResponse));
                                    response = "success";
                                }
                            }
                        }

                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
                return response;
            }

            @Override
            public void onResponse(String response) {
                if(contracterViews!=null) {
                    try {
                        // Only the two exact words produced by parseData are acted on, compared
                        // without regard to case.
                        if (Utils.objectValidator(response) && "success".equalsIgnoreCase(response)) {
                            contracterViews.setReferralCode();
                        }else if(Utils.objectValidator(response) && "failed".equalsIgnoreCase(response)){
                            Toast.makeText(contracterViews.getContextValue(),
                                    contracterViews.getContextValue().getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if(contracterViews!=null) {
                    try {
                        // Picks the message by connectivity: with a connection the failure is
                        // reported as a server error, otherwise as no internet.
                        if (Utils.checkInternetConnection(contracterViews.getContextValue())) {
                            Toast.makeText(contracterViews.getContextValue(),
                                    contracterViews.getContextValue().getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(contracterViews.getContextValue(),
                                    contracterViews.getContextValue().getString(R.string.noInternetConn), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
            }
        };

        // The user id is appended directly to the constant, so the constant must already end where
        // the id belongs; for user id "42" the URL ends in "42&type=C", and a missing id adds
        // nothing before "&type=C".
        String url = Constants.ApiUrl.GET_REFERRRAL_CODE.concat(SharedPrefUtils.getString(contracterViews.getContextValue(),
                "user_id", ""));
        url = url+"&type=C";

        NetworkRequest<String> volleyRequest = new NetworkRequest<String>(contracterViews.getContextValue(),
                String.class, volleyListener);

        // GET with caching and retry enabled.
        volleyRequest.setRequestMethod(Request.Method.GET);
        volleyRequest.setApiCacheAllowed(true);
        volleyRequest.setRetry(true);
        volleyRequest.setSoaRequest(true);

        volleyRequest.execute(url);
    }

    /**
     * Asks the server for a short share link built from the stored referral code, user name and
     * reward amount, then passes the link to shareReferralPlaystoreTinyUrl.
     */
    public void getReferralTinyUrl(final ReferNEarnFragmentContracter.Views contracterViews){
        NetworkRequest.ResponseListener<String[]> volleyListener = new NetworkRequest.ResponseListener<String[]>() {
            @Override
            public String[] parseData(String jsonString)  {
                // Returns a two-element array, status word first and link second; the link stays
                // null unless the server's numeric status is 200.
                String response = "failed";
                String postUrl = null;
                if(Utils.objectValidator(jsonString)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);

                        // Unlike getReferralCode, this reply carries status as the integer 200
                        // rather than a word.
                        if(jsonObject.has("status") && JsonUtils.getInt("status",jsonObject )==200){
                            response = "success";
                            postUrl = JsonUtils.getString("short_url",jsonObject);
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
                return new String[]{response,postUrl};
            }

            @Override
            public void onResponse(String[] response) {
                if(contracterViews!=null) {
                    try {
                        // The progress dialog is closed before the result is checked, so it closes
                        // on both success and failure.
                        contracterViews.dismissProgressDialog();
                        if (Utils.objectValidator(response[0]) && "success".equalsIgnoreCase(response[0])) {
                            contracterViews.shareReferralPlaystoreTinyUrl(response[1]);
                        }else if(Utils.objectValidator(response) && "failed".equalsIgnoreCase(response[0])){
                            Toast.makeText(contracterViews.getContextValue(),
                                    contracterViews.getContextValue().getString(R.string.error_server), Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if(contracterViews!=null) {
                    try {
                        contracterViews.dismissProgressDialog();
                        if (Utils.checkInternetConnection(contracterViews.getContextValue())) {
                            Toast.makeText(contracterViews.getContextValue(),
                                    contracterViews.getContextValue().getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(contracterViews.getContextValue(),
                                    contracterViews.getContextValue().getString(R.string.noInternetConn), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
            }
        };

        // Without a stored referral code there is nothing to put in the link, so the dialog is
        // closed and the user is asked to try again later.
        if(!SharedPrefUtils.getString(contracterViews.getContextValue(),
                "user_referral_code", "").isEmpty()) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("flag", "101");
                String name = SharedPrefUtils.getString(contracterViews.getContextValue(), "user_name", "");
                // An empty or invalid name is replaced by a single space.
                obj.put("user_name", (Utils.objectValidator(name) ? name : " "));
                obj.put("code", SharedPrefUtils.getString(contracterViews.getContextValue(), "user_referral_code", ""));
                // Falls back to 50 when no acceptor amount has been stored.
                obj.put("amount", SharedPrefUtils.getInt(contracterViews.getContextValue(), "referral_acceptor_amount", 50));

                NetworkRequest<String> volleyRequest = new NetworkRequest<String>(contracterViews.getContextValue(), String.class, volleyListener);

                volleyRequest.setRequestMethod(Request.Method.POST);
                volleyRequest.setApiCacheAllowed(true);
                volleyRequest.setBody(obj.toString());

                volleyRequest.execute(Constants.ApiUrl.GET_TINYURL);
            }catch (Exception e){
                Toast.makeText(contracterViews.getContextValue(),"Error while sharing",Toast.LENGTH_SHORT).show();
            }
        }else {
            contracterViews.dismissProgressDialog();
            Toast.makeText(contracterViews.getContextValue(),"Please wait while we get referral code,then try again!",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads the list of friends the user has referred and shows either the list or the empty-state
     * view.
     */
    public void getReferredFriendList(final YourFriendReferredContracter.Views contracterViews){
        NetworkRequest.ResponseListener<ReferralFriendsBean> volleyListener = new NetworkRequest.ResponseListener<ReferralFriendsBean>() {
            @Override
            public ReferralFriendsBean parseData(String jsonString) throws JSONException {
                // Stays null unless the status is 200 and ReferredFriendJSONParser returns a bean.
                ReferralFriendsBean response = null;
                if(Utils.objectValidator(jsonString)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);

                        if(jsonObject.has("status") && JsonUtils.getInt("status",jsonObject )==200){
                            response = new ReferredFriendJSONParser().getReferredFriendList(jsonObject);
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
                return response;
            }

            @Override
            public void onResponse(ReferralFriendsBean response) {
                if(contracterViews!=null) {
                    try {
                        contracterViews.dismissProgressDialog();
                        // A null bean and a bean with an empty friendsDetailList are treated alike
                        // and both show the empty view.
                        if(response!=null && !response.friendsDetailList.isEmpty()){
                            contracterViews.showFriendsListData(response);
                        }else {
                            contracterViews.showEmptyFriendView(true);
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if(contracterViews!=null) {
                    try {
                        contracterViews.dismissProgressDialog();
                        if (Utils.checkInternetConnection(contracterViews.getContextValue())) {
                            Toast.makeText(contracterViews.getContextValue(),
                                    contracterViews.getContextValue().getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(contracterViews.getContextValue(),
                                    contracterViews.getContextValue().getString(R.string.noInternetConn), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
            }
        };

        // The body holds only user_id, sent as an empty string when none is stored; a put failure
        // is logged and the request still goes out.
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", SharedPrefUtils.getString(contracterViews.getContextValue(),"user_id",""));
        }catch (Exception e){
            Logger.log(e);
        }

        NetworkRequest<String> volleyRequest = new NetworkRequest<String>(contracterViews.getContextValue(),
                String.class, volleyListener);

        // POST with retry enabled but without the API cache flag that the other requests set.
        volleyRequest.setRequestMethod(Request.Method.POST);
        volleyRequest.setBody(object.toString());
        volleyRequest.setRetry(true);
        volleyRequest.setSoaRequest(true);

        volleyRequest.execute(Constants.ApiUrl.GET_REFERRAL_FRIENDS_LIST);

    }

    /**
     * Fetches leaderboard entries of the given type for the current user and passes the parsed
     * list and the user's rank to the LbdataCommunicator.
     */
    public void getLeaderData(final Context mContext, String type, final LeaderBoardFragment.LbdataCommunicator volleyListener)  {

            NetworkRequest.ResponseListener<JSONObject> volleyResponseListener = new NetworkRequest.ResponseListener<JSONObject>() {
                @Override
                public JSONObject parseData(String jsonString) throws JSONException {
                    JSONObject jsonObjectList = null;
                    if (Utils.objectValidator(jsonString)) {
                        try {
                            JSONObject jb = new JSONObject(jsonString);
                            JSONObject leaderData = new JSONObject();
                            // Only a status of "success", in any case, produces a result; the
                            // reply's response array and user_rank are repackaged under users_list
                            // and user_rank for onResponse to read.
                            if (JsonUtils.getString("status", jb).equalsIgnoreCase("success")) {
                                leaderData.put("users_list", JsonUtils.getJsonArray("response", jb));
                                leaderData.put("user_rank", JsonUtils.getString("user_rank", jb));
                                jsonObjectList = leaderData;
                            }
                        } catch (Exception e) {
                            Logger.log(e);
                        }
                    }
                    return jsonObjectList;
                }
                @Override
                public void onResponse(JSONObject response) {
                    if (volleyListener != null) {
                        try {
                            // The rank is passed along as the string the server sent. A reply that
                            // parseData could not use comes as no list, which hides the progress bar.
                            List<LBDataBean> lbdataBean= response == null ? null : LBDataBean.getLeaderList(response.getJSONArray("users_list"));
                            volleyListener.onResponse(lbdataBean, JsonUtils.getString("user_rank", response));

                        } catch (JSONException e) {
                            Logger.log(e);
                        }

                    }
                }

                @Override
                public void onError(VolleyError error) {
                }
            };

            // For a user id of 42 and type X this appends "&user_id=42&lb=X" to GET_LEADER_DATA.
            String url = Constants.ApiUrl.GET_LEADER_DATA + "&user_id="  + SharedPrefUtils.getString(mContext, "user_id", "")
                    + "&lb=" + type;

        NetworkRequest<String> volleyRequest = new NetworkRequest<String>(mContext, String.class, volleyResponseListener);
        volleyRequest.setRequestMethod(Request.Method.GET);
        volleyRequest.setApiCacheAllowed(true);
        volleyRequest.setRetry(true);
        volleyRequest.setSoaRequest(true);
            volleyRequest.execute(url);
    }

}
