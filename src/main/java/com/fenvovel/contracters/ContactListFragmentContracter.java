/*
 * Declares the view and presenter contract for a contact list screen. Its methods cover listing
 * contacts, selecting all of them, reacting to a checkbox change, checking sync permission and
 * building an SMS invite request.
 */
package com.fenvovel.contracters;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.fenvovel.bean.myaccount.UserContactBean;

import java.util.List;

import org.json.JSONObject;

public interface ContactListFragmentContracter {

    interface Views{
        void initViews(View view);
        void setDefaultValues();
        void getUserContactList();
        void displayUserContactList();
        void selectAllContacts(boolean checked);
        void checkForSyncPermission();
        void syncSelectedContactForInvite();
        JSONObject createRequestForSmsInvite();
        void showProgressDialog();
        void dismissProgressDialog();
        void initUserContactHelper();
        Context getContextValue();

        void onClick(View view);
    }

    interface Presenter {
        void initViews(View view);
        void initUserContactHelper();
        /**
         * The presenter returns the contact list, while the view's method of the same name returns
         * nothing.
         */
        List<UserContactBean> getUserContactList();
        void checkForSyncPermission();
        void syncSelectedContactForInvite();
        /**
         * The presenter builds the invite request from the selected contacts passed in, while the
         * view's version takes no arguments.
         */
        JSONObject createRequestForSmsInvite(List<UserContactBean> userContactSelectedList);
        void clearAllRefrences();

        void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked);

        void onClick(View view);
    }
}
