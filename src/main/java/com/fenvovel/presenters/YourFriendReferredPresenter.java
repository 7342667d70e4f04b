/*
 * Presenter for the screen listing friends the user has referred. It fetches that list through
 * ReferNEarnUtils and routes four click targets. The main row opens CluesBuckActivity, shop now
 * opens HomeActivity with a data URI, and the two refer buttons go through trackButton.
 * trackButton uses the same login check as the refer-now screen and fires getReferralTinyUrl or
 * takeToLogin on the refer_n_earn_fragment key. The observer registered there then does the
 * sharing or the login.
 */
package com.fenvovel.presenters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.contracters.YourFriendReferredContracter;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.myaccount.CluesBuckActivity;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.ReferNEarnUtils;
import com.fenvovel.utils.SharedPrefUtils;

import java.util.Hashtable;

public class YourFriendReferredPresenter implements YourFriendReferredContracter.Presenter {

    private YourFriendReferredContracter.Views contracterView;

    public YourFriendReferredPresenter(YourFriendReferredContracter.Views contracterView) {
        this.contracterView = contracterView;
    }

    @Override
    public void initViews(View view) {
        contracterView.initViews(view);
        contracterView.showDefaultUI();
    }

    @Override
    public void onClick(View view) {

        // View ids not listed in this switch are ignored.
        switch (view.getId()) {
            case R.id.rl_main:
                Intent intentCluesBuksActivity = new Intent(contracterView.getContextValue(), CluesBuckActivity.class);
                contracterView.getContextValue().startActivity(intentCluesBuksActivity);
                break;

            case R.id.btn_shop_now:
                try {
                    Hashtable<String, String> referTitleValueMap = new Hashtable<>();
                    referTitleValueMap.put("appattribution", "RFS:Shop Now");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(contracterView.getContextValue(), HomeActivity.class);
                // The string has no scheme and is set as the intent's data unchanged.
                intent.setData(Uri.parse("online-offers&scl=1"));
                contracterView.getContextValue().startActivity(intent);
                break;

            case R.id.btn_refer_more:
                trackButton("RFS:Refer More");
                break;

            case R.id.btn_refernow:
                trackButton("RFS:Refer Now");
                break;
        }
    }

    /**
     * Shared by btn_refer_more and btn_refernow, which differ only in the label passed in, such as
     * RFS:Refer More.
     */
    private void trackButton(String linkAttributionName) {
        try {
            Hashtable<String, String> referTitleValueMap = new Hashtable<>();
            referTitleValueMap.put("appattribution", linkAttributionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A logged-in user asks the listener for the referral short link, and a logged-out user
        // sends takeToLogin instead. A failure to fire either event is only logged.
        if (checkLoginStatus()) {
            try {
                EventManager.getInstance().fireEvent("refer_n_earn_fragment", "getReferralTinyUrl");
            } catch (Exception e) {
                Logger.log(e);
            }
        } else {
            try {
                EventManager.getInstance().fireEvent("refer_n_earn_fragment", "takeToLogin");
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    @Override
    public void getReferredFriendList() {
        ReferNEarnUtils.getInstance().getReferredFriendList(contracterView);
    }

    @Override
    public boolean checkLoginStatus() {
        // Reads login_status_new with a default of false, so a missing key counts as logged out.
        return SharedPrefUtils.getBoolean(contracterView.getContextValue(), "login_status_new", false);
    }

    @Override
    public void clearAllRefrences() {
        if (contracterView != null) {
            contracterView = null;
        }
    }
}
