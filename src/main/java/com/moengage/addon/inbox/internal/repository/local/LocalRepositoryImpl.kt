/*
 * Reads and writes inbox messages through the content provider URI, which is resolved once from
 * the context. Counting and listing query that URI with a cursor that is closed in a finally
 * block. Clicking and deleting target one row by appending the message id to the URI. Every method
 * logs and swallows exceptions, returning 0 or an empty list where a value is expected.
 */
package com.moengage.addon.inbox.internal.repository.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.moengage.addon.inbox.model.InboxMessage
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.storage.database.contract.InboxMessageContract

/**
 * Class for providing implementation of LocalRepository
 *
 */
internal class LocalRepositoryImpl(private val context: Context): LocalRepository {

    private val tag = "LocalRepositoryImpl"
    private val marshallingHelper = MarshallingHelper()
    private val authority: Uri = InboxMessageContract.InboxMessageEntity.getContentUri(context)

    override fun getUnClickedMessageCount(): Int {
        var cursor: Cursor? = null
        try {
            val selection = "msgclicked = ? "
            // Matches rows whose msgclicked column is 0, so the row count of the result is the
            // number of unclicked messages.
            val selectionArgs = arrayOf("0")

            val projection = arrayOf("msgclicked")

            cursor = context.contentResolver.query(
                authority,
                projection,
                selection,
                selectionArgs,
                null
            )

            return cursor?.count ?: 0

        } catch (e: Exception){
            Logger.e("$tag getUnreadMessageCount() : ", e)

        } finally {
            cursor?.close()
        }
        return 0

    }

    override fun fetchAllMessages(): List<InboxMessage> {
        var cursor:Cursor? = null
        try {
            cursor = context.contentResolver.query(authority, projection, null, null,"gtime DESC")
            // A null cursor or one with no rows falls through to the empty list, and moveToFirst
            // leaves the cursor on its first row before conversion.
            if (cursor != null && cursor.moveToFirst()){
                return marshallingHelper.cursorToMessages(cursor)
            }

        } catch (e: Exception){
            Logger.e("$tag getAllMessages() : ", e)

        } finally {
            cursor?.close()
        }

        return emptyList()
    }

    override fun deleteMessage(message: InboxMessage){
        try {
            // For id 42 this yields the entity URI with /42 appended, so only that row is deleted.
            val uri = authority.buildUpon().appendPath(message.id.toString()).build()
            context.contentResolver.delete(uri, null, null)

        } catch (e: Exception) {
            Logger.e("$tag deleteMessage() : ", e)
        }
    }



    override fun markMessageClicked(message: InboxMessage): Int{
        try {
            val uri = authority.buildUpon().appendPath(message.id.toString()).build()

            val values = ContentValues()
            values.put("msgclicked", 1)
            val count = context.contentResolver.update(uri, values, null, null)

            // Tells observers registered on this message's URI that its row changed.
            context.contentResolver.notifyChange(uri,null )


            return count

        } catch (e: Exception){
            Logger.e("$tag markMessageClicked() : ", e)
        }

        return 0
    }
}
