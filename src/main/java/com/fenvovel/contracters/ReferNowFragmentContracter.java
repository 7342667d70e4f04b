/*
 * Declares the view and presenter contract for a referral-code screen that checks login status,
 * shows a default UI and shows or hides a progress bar.
 */
package com.fenvovel.contracters;

import android.content.Context;
import android.view.View;

public interface ReferNowFragmentContracter {


    interface Views{
        void initViews(View view);

        boolean checkLoginStatus();

        void showDefaultUI();

        void trackScreen();

        Context getContextValue();

        void showProgressbar();

        void hideProgressBar();

        void setReferralCode();
    }
    interface Presenter {

        void initViews(View view);

        boolean checkLoginStatus();

        void getReferralCode();

        void onClick(View view);

        void clearAllRefrences();
    }
}
