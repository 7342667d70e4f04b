/*
 * Presenter for the refer-now screen. It sets up the view, fetches the referral code through
 * ReferNEarnUtils, and handles two buttons. The refer button does not share directly: it fires an
 * event on the refer_n_earn_fragment key, asking the listener there either to fetch the referral
 * short link or to send the user to login. The terms link opens a page in WebViewActivity.
 */
package com.fenvovel.presenters;

import android.content.Intent;
import android.view.View;

import com.fenvovel.R;
import com.fenvovel.contracters.ReferNowFragmentContracter;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.myaccount.WebViewActivity;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.ReferNEarnUtils;
import com.fenvovel.utils.SharedPrefUtils;

import java.util.Hashtable;

public class ReferNowFragmentPresenter implements ReferNowFragmentContracter.Presenter {

    private ReferNowFragmentContracter.Views contracterView;

    public ReferNowFragmentPresenter(ReferNowFragmentContracter.Views view) {
        this.contracterView = view;
    }

    @Override
    public void initViews(View view) {
        contracterView.initViews(view);
        contracterView.trackScreen();
        contracterView.showDefaultUI();
    }

    @Override
    public void getReferralCode() {
        ReferNEarnUtils.getInstance().getReferralCode(contracterView);
    }

    //to handle onClick of buttons
    @Override
    public void onClick(View v) {
        // Clicks on any other view id fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.btn_refer_now:
                try {
                    Hashtable<String, String> referTitleValueMap = new Hashtable<>();
                    referTitleValueMap.put("appattribution", "RFS:Refer Now");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A logged-in user fires getReferralTinyUrl and a logged-out user fires
                // takeToLogin. Both go to the observer registered under refer_n_earn_fragment.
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
                break;


            case R.id.tv_read_terms:
                // open the terms and conditions page in the in-app web view
                Intent intent = new Intent(contracterView.getContextValue(), WebViewActivity.class);
                intent.putExtra("to_open_url", true);
                intent.putExtra("value",
                        "https://cdn.storefront.example/images/banners/Work/RefralProg/Refer_tnc_mobile.html");
                contracterView.getContextValue().startActivity(intent);
                break;
        }
    }

    /**
     * to check Login status of user whether he/she is login or not
     *
     * @return true if the user is logged in
     */
    @Override
    public boolean checkLoginStatus() {
        // Reads the login_status_new preference, and a missing key defaults to false, so the user
        // counts as logged out. Like the rest of the class, this needs the view still set, so it
        // must not run after clearAllRefrences.
        return SharedPrefUtils.getBoolean(contracterView.getContextValue(), "login_status_new", false);
    }

    @Override
    public void clearAllRefrences() {
        if (contracterView != null) {
            contracterView = null;
        }
    }
}
