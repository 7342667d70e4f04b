/*
 * Declares the view and presenter contract for a referred-friends screen. Its methods cover
 * checking login, fetching the friend list, showing a ReferralFriendsBean or an empty view, and
 * showing or dismissing a progress dialog.
 */
package com.fenvovel.contracters;

import android.content.Context;
import android.view.View;

import com.fenvovel.bean.ReferralFriendsBean;

public interface YourFriendReferredContracter {

    interface Views{

        void initViews(View view);

        Context getContextValue();

        boolean checkLoginStatus();

        void showDefaultUI();

        void getReferredFriendList();

        /**
         * Receives the whole ReferralFriendsBean rather than a bare list of friends.
         */
        void showFriendsListData(ReferralFriendsBean referralFriends);

        void showEmptyFriendView(boolean visibility);

        void setProgressDialog();

        void dismissProgressDialog();

        void trackScreen();
    }

    interface Presenter {

        void initViews(View view);

        boolean checkLoginStatus();

        void getReferredFriendList();

        void onClick(View view);

        void clearAllRefrences();
    }
}
