/*
 * Stand-in for the MoEngage SDK (com.moengage.core.internal.storage.database.contract), which no
 * Maven registry serves. Names the inbox table, its columns and the content URI that
 * com.moengage.core.internal.storage.InboxProvider serves (authority <package>.moengage.provider).
 */
package com.moengage.core.internal.storage.database.contract;

import android.content.Context;
import android.net.Uri;

public final class InboxMessageContract {

    private InboxMessageContract() {
    }

    public static final class InboxMessageEntity {

        public static final String TABLE_NAME = "MESSAGES";
        public static final String PATH = "messages";

        public static final String _ID = "_id";
        public static final String GTIME = "gtime";
        /** The message JSON; column index 2 in the table and in the inbox projection. */
        public static final String MSG = "msg";
        public static final String MSG_CLICKED = "msgclicked";
        public static final String CAMPAIGN_ID = "campaign_id";

        private InboxMessageEntity() {
        }

        public static String getAuthority(Context context) {
            return context.getPackageName() + ".moengage.provider";
        }

        public static Uri getContentUri(Context context) {
            return Uri.parse("content://" + getAuthority(context) + "/" + PATH);
        }
    }
}
