/*
 * Declares the view and presenter contract for a referral screen with a view pager, a short share
 * link, an observer registration and a route to login.
 */
package com.fenvovel.contracters;

import android.content.Context;
import android.view.View;

public interface ReferNEarnFragmentContracter {

    interface Views{

        void initViews(View view);

        void setViewPager();

        Context getContextValue();

        /**
         * The view and the presenter each receive the share link as a single string.
         */
        void shareReferralPlaystoreTinyUrl(String tinyUrl);

        void getReferralTinyUrl();

        void registerObserver();

        void takeToLogin();

        void setProgressDialog();

        void dismissProgressDialog();
    }

    interface Presenter {

        void initViews(View view);

        void shareReferralPlaystoreTinyUrl(String shortURL);

        void getReferralTinyUrl();

        void registerObserver();

        void takeToLogin();

        void clearAllRefrences();
    }
}
