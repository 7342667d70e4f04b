/*
 * Turns a received PushBean into navigation and marketing attribution. redirectToFragment records
 * the push's mcid and builds a colon-joined tracking code in fields. It then picks a screen from
 * the object type: product detail, category page, web view, deep link handler, custom "getpage"
 * listing, or home when no type is given. Last, it calls CaptureMarketingChanel, which reads those
 * same fields. That method maps mcid to a channel name, saves it with two expiry stamps in shared
 * preferences and reports the tracking code to GoogleTracker. openCLP decides between a category
 * home screen and a product listing, based on a stored id list.
 */
package com.fenvovel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.bean.PLP.GetProductHelperBean;
import com.fenvovel.bean.PushBean;
import com.fenvovel.fragments.NewHomeCategoryFragment;
import com.fenvovel.fragments.NewHomeFragment;
import com.fenvovel.fragments.WebViewFragment;

import java.util.Hashtable;

public class PushHandler {

    private Activity activity;
    /**
     * Hold the last channel name and tracking code written by CaptureMarketingChanel.
     */
    private String channelValue = "", channelDetail = "";
    private String trackinCode = "";
    /**
     * Set from the push in redirectToFragment and read later by CaptureMarketingChanel to pick the
     * channel, so it reflects the most recent push handled by this instance.
     */
    private String mcid = "";
    private String C2BType = "resale";

    public PushHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Handles one push. The routing below and the final attribution call both read pushObj
     * directly, so it must be non-null. isNotforOuther is passed through only for the "Z" type.
     */
    public void redirectToFragment(PushBean pushObj, Fragment frag, boolean isNotforOuther) {

        try {
            Hashtable<String, String> params = new Hashtable<>();
            params.put("cat.appCTA", "PushNotification");
            if (pushObj != null) {
                mcid = pushObj.getMcid();
                Constants.currentUtmSource = pushObj.getUtm_source();
                // Example: mcid "push", source "app", medium "notif", campaign "sale", icid "x1"
                // and content "banner" give "push:app:notif:sale:x1:banner". Any null part becomes
                // the text "null" through string concatenation.
                trackinCode = pushObj.getMcid() + ":" + pushObj.getUtm_source() + ":" + pushObj.getUtm_medium() + ":" + pushObj.getUtm_campaign() + ":" + pushObj.getIcid() + ":"+pushObj.getUtm_content();
                try {
                    if (Utils.objectValidator(pushObj.getPushEmail())) {
                        params.put("user.emailid", pushObj.getPushEmail());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            params.put("tracking_code", trackinCode);
            params.put("utm_source", pushObj.getUtm_source());
            params.put("utm_medium", pushObj.getUtm_medium());
            params.put("utm_term", pushObj.getUtmTerm());
            params.put("utm_campaign", pushObj.getUtm_campaign());
            params.put("utm_content", pushObj.getUtm_content());
            Constants.currentUtmSource = pushObj.getUtm_source();

        } catch (Exception e) {
            e.printStackTrace();
        }
        String objectType = pushObj.getObjectType();
        int objectId = 0;
        String productName = "";
        try {
            // With no object id, objectId stays 0 and productName stays "". If parsing throws, the
            // name is reset to "" so a title is never paired with an unparsed id.
            if (pushObj.getObjectId() != null) {
                objectId = Utils.parseInt(pushObj.getObjectId());
                productName = pushObj.getTittle();
            }
        } catch (Exception e) {
            productName = "";
        }

        // if no object type is given then open Home
        if (objectType != null) {

            //for object is of Product
            if (objectType.equalsIgnoreCase("P") || objectType.equalsIgnoreCase("Product")) {
                Utils.openProductDetail(activity, objectId + "", productName, "", "PushNotification");

            } else if (objectType.equalsIgnoreCase("C") || objectType.equalsIgnoreCase("Category")) {

                openCLP(objectId, frag);
            }
            else if (objectType.equalsIgnoreCase("W") || objectType.equalsIgnoreCase("WebUrl")) {
                // A web push flagged with feature type C2B is sent through the deep link handler
                // with the raw object id instead of opening the web view.
                if("C2B".equalsIgnoreCase(pushObj.getFeatureType())){
                    new DeepLinkingHandler(activity).redirectToFragment(pushObj.getObjectId(),frag,true,objectType,false,false);
                }
                else {
                    WebViewFragment webViewFragment = new WebViewFragment();
                    Bundle args = new Bundle();
                    // The whole push is handed to the web view fragment, so it reads its URL and
                    // details from the bean rather than from separate arguments.
                    args.putParcelable("push_data", pushObj);
                    webViewFragment.setArguments(args);
                    ((ShopcluesBaseActivity) activity).addFragment(webViewFragment, "default");
                }
            } else if (objectType.equalsIgnoreCase("Z")) {
                new DeepLinkingHandler(activity).redirectToFragment(pushObj.getObjectId(),frag,true,objectType,isNotforOuther,true);
            }
            else if (objectType.equalsIgnoreCase("A") && Utils.objectValidator(pushObj.getObjectId())) { //open the custom page when deeplink type is A
                String pageName = null;
                Uri uri;
                String queryString = null;
                try {
                    uri = Uri.parse(pushObj.getObjectId());
                    // For an id such as "/offers/deals.html?sort=price", the last segment is
                    // "deals.html" and the encoded query is "sort=price". After removeHtmlFromPath
                    // this gives Constants.GETPAGE + "deals&sort=price".
                    pageName = uri.getLastPathSegment();
                    queryString = uri.getEncodedQuery();
                } catch (Exception e) {
                    e.printStackTrace();
                    queryString = null;
                }
                if (pageName != null) pageName = removeHtmlFromPath(pageName);
                String url = Constants.GETPAGE + pageName;
                if (Utils.objectValidator(queryString)) {
                    url += "&" + queryString;
                }
                GetProductHelperBean getProductHelperBean = new GetProductHelperBean();
                getProductHelperBean.baseUrlType = "getpage";
                getProductHelperBean.baseUrl = url;
                getProductHelperBean.isOpenNewPLP = true;
                getProductHelperBean.extraVal = pageName;
                getProductHelperBean.filterString = queryString;

                // The listing is fetched and opened by PLPNetworkUtils rather than by adding a
                // fragment here.
                PLPNetworkUtils.getInstance(activity).getProduct(activity, getProductHelperBean, null);
            }
        } else {

            // With no object type, the back stack is cleared before home is added, so home becomes
            // the only fragment.
            NewHomeFragment fragment = new NewHomeFragment();
            Bundle args = new Bundle();
            args.putString("home_page_source", "Other");
            fragment.setArguments(args);
            ((ShopcluesBaseActivity) activity).popAllFragment();
            ((ShopcluesBaseActivity) activity).addFragment(fragment, "default");
        }

        // Runs after every branch, using the mcid and tracking code fields set at the top of this
        // method.
        CaptureMarketingChanel(activity, pushObj.getUtm_source(), trackinCode, pushObj);
    }

    /**
     * trackingCode is the colon-joined tracking code, not the UTM medium. Nothing is
     * recorded unless both it and the UTM source are present.
     */
    private void CaptureMarketingChanel(Context context, String m_source, String trackingCode,
                                        PushBean pushObj) {
        if (trackingCode == null) {
            return;
        }
        // Nothing is stored or reported when the source fails Utils.objectValidator.
        if (Utils.objectValidator(m_source)) {
            Hashtable<String, String> params = new Hashtable<>();
            params.put("tracking_code", trackingCode);
            try {
                if (Utils.objectValidator(pushObj.getPushEmail())) {
                    params.put("user.emailid", pushObj.getPushEmail());
                }
                params.put("utm_source", pushObj.getUtm_source());
                params.put("utm_medium", pushObj.getUtm_medium());
                params.put("utm_term", pushObj.getUtmTerm());
                params.put("utm_campaign", pushObj.getUtm_campaign());
                params.put("utm_content", pushObj.getUtm_content());
                Constants.currentUtmSource = pushObj.getUtm_source();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // mcid is compared ignoring case. A null or unrecognised value leaves "Others".
            String channel = "Others";
            if (mcid != null) {
                if (mcid.equalsIgnoreCase("ps")) {
                    channel = "Paid Search";
                } else if (mcid.equalsIgnoreCase("dsp")) {
                    channel = "Display";
                } else if (mcid.equalsIgnoreCase("sn")) {
                    channel = "Social Network";
                } else if (mcid.equalsIgnoreCase("aff")) {
                    channel = "Affiliates";
                } else if (mcid.equalsIgnoreCase("push")) {
                    channel = "Push Notification";
                }
            }
            channelValue = channel;
            channelDetail = trackingCode;

            SharedPreferences preferences = SharedPrefUtils.getPref(activity);
            if(preferences != null){
                SharedPreferences.Editor editor = preferences.edit();
                // Both update stamps are "yyyyMMddHH" values from Utils.getCalculatedDateTime,
                // offset by 7 and by 30 respectively, and parsed to ints. The same channel and
                // detail are saved under both key groups.
                editor.putInt("marketingchannel_sevendaysupdatetime", Utils.parseInt(Utils.getCalculatedDateTime("yyyyMMddHH", 7)));
                editor.putString("marketingchannel_sevendayschannelvalue", channelValue);
                editor.putString("marketingchannel_sevendayschanneldetail", channelDetail);
                editor.putInt("marketingchannel_onedaysupdatetime", Utils.parseInt(Utils.getCalculatedDateTime("yyyyMMddHH", 30)));
                editor.putString("marketingchannel_onedayschannelvalue", channelValue);
                editor.putString("marketingchannel_onedayschanneldetail", channelDetail);
                // commit writes to disk synchronously before returning, so the values are on disk
                // before the tracker call below.
                editor.commit();
            }

            params.put("myapp.channelvalue7", channel);
            params.put("myapp.channeldetail7", trackingCode);
            params.put("myapp.channelvalue1", channel);
            params.put("myapp.channeldetail1", trackingCode);

            GoogleTracker.trackCustomDimension(activity, "Deep Linking Landing", trackingCode, 5);
        }
    }

    /**
     * Opens a category by id. Ids listed in the stored "clp_category_list" open the category home
     * fragment, and any other id opens a product listing built from Constants.subacategories_url.
     */
    private void openCLP(int cid, Fragment frag) {
        boolean isLaunchMobo = false;

        try {
            String clp_array = SharedPrefUtils.getString(activity, "clp_category_list", "");
            // The stored list is comma-separated. For "12,45,78" and cid 45, the loop stops at the
            // second entry.
            String clpIDsArrayy[] = clp_array.split(",");
            for (int index = 0; index < clpIDsArrayy.length; index++) {
                if (Utils.parseInt(clpIDsArrayy[index]) == cid) {
                    isLaunchMobo = true;
                    break;
                }
            }
        } catch (Exception e) {
            // An exception can only come before a match, since a match breaks out, so isLaunchMobo
            // stays false and the product listing path is taken.
            e.printStackTrace();
        }
        if (isLaunchMobo) {
            NewHomeCategoryFragment newHomeCategoryFragment = new NewHomeCategoryFragment();
            Bundle args = new Bundle();
            args.putString("type", "C");
            args.putString("groupposition", "-100");
            args.putString("category", "");
            args.putString("category_id", "" + cid);
            args.putBoolean("isFromHomeFragment", false);
            newHomeCategoryFragment.setArguments(args);
            ((ShopcluesBaseActivity) activity).addFragment(newHomeCategoryFragment, "category");
        } else {
            String plpUrl = Constants.subacategories_url + cid;
            GetProductHelperBean getProductHelperBean = new GetProductHelperBean();
            getProductHelperBean.baseUrlType = "category";
            getProductHelperBean.baseUrl = plpUrl;
            getProductHelperBean.isOpenNewPLP = true;
            // The category id is passed as text in extraVal alongside the URL that already ends
            // with it.
            getProductHelperBean.extraVal = cid + "";

            PLPNetworkUtils.getInstance(activity).getProduct(activity, getProductHelperBean, null);
        }
    }

    /**
     * Strips ".htm" and then ".html" from the end, each removed from its last occurrence.
     * "page.html" matches only the second check and gives "page"; "page.html.htm" loses ".htm"
     * first, then ".html", giving "page".
     */
    String removeHtmlFromPath(String pageName) {
        String result = pageName;
        if (result.endsWith(".htm")) {
            result = result.substring(0, result.lastIndexOf(".htm"));
        }
        if (result.endsWith(".html")) {
            result = result.substring(0, result.lastIndexOf(".html"));
        }
        return result;
    }

}
