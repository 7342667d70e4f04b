/*
 * Stand-in for the MoEngage inbox add-on (com.moengage.addon.inbox.internal.repository.local),
 * which no Maven registry serves. Turns inbox cursor rows (read with the inbox projection, see
 * Projection.kt) into InboxMessage objects.
 */
package com.moengage.addon.inbox.internal.repository.local;

import android.database.Cursor;

import com.moengage.addon.inbox.model.InboxMessage;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.storage.database.contract.InboxMessageContract.InboxMessageEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MarshallingHelper {

    /**
     * The cursor must already be on its first row; every row from there on is read.
     */
    public List<InboxMessage> cursorToMessages(Cursor cursor) {
        List<InboxMessage> messages = new ArrayList<>();
        do {
            InboxMessage message = cursorToMessage(cursor);
            if (message != null) {
                messages.add(message);
            }
        } while (cursor.moveToNext());
        return messages;
    }

    /**
     * Reads the current row; null when its message is not valid JSON.
     */
    public InboxMessage cursorToMessage(Cursor cursor) {
        try {
            return new InboxMessage(
                    cursor.getLong(cursor.getColumnIndexOrThrow(InboxMessageEntity._ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(InboxMessageEntity.CAMPAIGN_ID)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(InboxMessageEntity.MSG_CLICKED)) == 1,
                    cursor.getLong(cursor.getColumnIndexOrThrow(InboxMessageEntity.GTIME)),
                    new JSONObject(cursor.getString(cursor.getColumnIndexOrThrow(InboxMessageEntity.MSG))));
        } catch (JSONException e) {
            Logger.e("MarshallingHelper cursorToMessage() : ", e);
            return null;
        }
    }
}
