/*
 * Presenter for the refer-and-earn screen that listens on the event bus key refer_n_earn_fragment,
 * where the refer-now and friends-referred presenters fire getReferralTinyUrl or takeToLogin. The
 * listener turns those strings into calls on the view. From there the flow either shares a
 * referral link through a system chooser or starts the login screen for a result. The observer is
 * kept in a field so clearAllRefrences can unregister that same instance before it drops the view.
 */
package com.fenvovel.presenters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvovel.activities.LoginActivity;
import com.fenvovel.contracters.ReferNEarnFragmentContracter;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.eventbus.Observer;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.ReferNEarnUtils;
import com.fenvovel.utils.Utils;

public class ReferNEarnFragmentPresenter implements ReferNEarnFragmentContracter.Presenter {

    private ReferNEarnFragmentContracter.Views contracterView;
    /**
     * Kept so removeObserver gets the exact instance that was added. It stays null until
     * registerObserver runs.
     */
    private Observer fragmentObserver;


    public ReferNEarnFragmentPresenter(ReferNEarnFragmentContracter.Views view) {
        this.contracterView = view;
    }

    @Override
    public void initViews(View view) {
        contracterView.initViews(view);
        contracterView.setViewPager();
        contracterView.registerObserver();
    }

    @Override
    public void registerObserver() {
        // Event names are matched ignoring case, and any other string or a null value is ignored.
        EventManager.getInstance().addObserver("refer_n_earn_fragment", fragmentObserver = new Observer() {
            @Override
            protected void update(Object value) {
                if (value != null) {
                    String eventName = (String) value;
                    if (Utils.objectValidator(eventName) && eventName.equalsIgnoreCase("takeToLogin")) {
                        // clearAllRefrences removes this observer before it clears contracterView.
                        contracterView.takeToLogin();
                    } else if (Utils.objectValidator(eventName) && eventName.equalsIgnoreCase("getReferralTinyUrl")) {
                        contracterView.getReferralTinyUrl();
                    }
                }
            }
        });

    }

    @Override
    public void shareReferralPlaystoreTinyUrl(String shareableLink) {
        // Returns silently when the view is gone or has no context, and a chooser failure is only
        // logged.
        if (contracterView != null && contracterView.getContextValue() != null) {
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Download Storefront app referred by your friend & Earn instant reward !");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareableLink);
                Intent intent = Intent.createChooser(sendIntent, "Share via");
                contracterView.getContextValue().startActivity(intent);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    @Override
    public void getReferralTinyUrl() {
        ReferNEarnUtils.getInstance().getReferralTinyUrl(contracterView);
    }

    @Override
    public void takeToLogin() {
        // The view's context is cast to Activity, so it must be one, because the result comes back
        // through startActivityForResult with request code 108.
        Intent loginIntent = new Intent(contracterView.getContextValue(), LoginActivity.class);
        loginIntent.putExtra("is_from_register_now_n_earn", true);
        ((Activity) contracterView.getContextValue())
                .startActivityForResult(loginIntent, 108);
    }

    @Override
    public void clearAllRefrences() {
        EventManager.getInstance().removeObserver("refer_n_earn_fragment", fragmentObserver);
        if (contracterView != null) {
            contracterView = null;
        }
    }
}
