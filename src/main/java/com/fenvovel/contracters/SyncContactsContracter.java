/*
 * Declares the view and presenter contract for syncing user contacts to a server, with progress
 * given as a total and a current count.
 */
package com.fenvovel.contracters;

import android.content.Context;

import com.fenvovel.bean.myaccount.UserContactBean;

import java.util.List;

import org.json.JSONObject;

public interface SyncContactsContracter {

    interface Views{

        void updateSyncContacts(int totalContacts, int currentCount);

        void syncDataToServer();

        Context getServiceApplicationContext();
    }

    interface Presenter{

        void initUserContactHelper();

        void syncContactToServer();

        List<UserContactBean> getUserContactList();

        JSONObject createRequestForSyncContacts(List<UserContactBean> userContactSelectedList);

        /**
         * The view's method of the same name returns nothing, but this version returns a boolean.
         */
        boolean updateSyncContacts(int totalContacts, int currentCount);
    }
}
