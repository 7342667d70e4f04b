package com.moengage.addon.inbox

import android.content.Context
import com.moe.pushlibrary.MoEHelper
import com.moengage.addon.inbox.internal.FetchMessagesTask
import com.moengage.addon.inbox.internal.Injection
import com.moengage.addon.inbox.listener.OnMessagesAvailableListener
import com.moengage.addon.inbox.model.InboxMessage
import com.moengage.core.Properties
import com.moengage.core.internal.executor.Task
import com.moengage.core.internal.executor.TaskManager
import com.moengage.core.internal.logger.Logger

/**
 * Class for performing various operations on Inbox.
 */
class MoEInboxHelper private constructor() {

    private val tag = "Inbox_6.0.0_MoEInboxHelper"

    /**
     * Call this method to track that the message has been clicked. It takes [Context] and [InboxMessage] as arguments.
     *
     * @param context is required to perform operation.
     * @param inboxMessage is the message which you want to report.
     */

    fun trackMessageClicked(context: Context, inboxMessage: InboxMessage){
        try {
            Logger.v("$tag markMessageClicked() : $inboxMessage")
            // Messages with id -1 are ignored, so no row is updated and no click event is tracked.
            if (inboxMessage.id == -1L){
                return
            }

            // The work runs on TaskManager, not the caller's thread. This try block only covers
            // scheduling; an exception thrown inside execute() is not caught here.
            TaskManager.getInstance().execute(object: Task{
                override fun execute() {
                    // The row is marked clicked before the event is sent, so the unclicked count
                    // can drop even if tracking then fails.
                    Injection.getRepository(context).markMessageClicked(inboxMessage)

                    val properties = Properties()
                    // The click event carries the campaign id under gcm_campaign_id, and source is
                    // always set to inbox.
                    properties.addAttribute("gcm_campaign_id", inboxMessage.campaignId)
                    properties.addAttribute("source", "inbox")
                    MoEHelper.getInstance(context).trackEvent("NOTIFICATION_CLICKED_MOE", properties)
                }
            })


        } catch (e: Exception){
            Logger.e("$tag markMessageClicked() : ", e)
        }
    }

    fun deleteMessage(context: Context, inboxMessage: InboxMessage){
        try {
            Logger.v("$tag deleteMessage() : $inboxMessage")
            // Id -1 is skipped here too, so no delete is queued for that message.
            if (inboxMessage.id == -1L){
                return
            }

            TaskManager.getInstance().execute(object: Task{
                override fun execute() {
                    Injection.getRepository(context).deleteMessage(inboxMessage)
                }
            })
        } catch (e: Exception){
            Logger.e("$tag deleteMessage() : ", e)
        }
    }

    /**
     * Call this method to trigger a fetch request to get all the [InboxMessage] for a particular user.
     *
     * @param context is required to perform operation.
     * @param listener is notified when the messages are available.
     */

    @SuppressWarnings("unused")
    fun fetchAllMessagesAsync(context: Context, listener: OnMessagesAvailableListener){
        try {
            // The fetch is queued and the listener is called from FetchMessagesTask. Errors inside
            // that task are not caught by this block.
            TaskManager.getInstance().addTaskToQueue(FetchMessagesTask(context, listener))
        } catch (e: Exception){
            Logger.e("$tag getAllMessages() : ", e)
        }
    }

    /**
     * This method can be used to perform a blocking IO operation to fetch all [InboxMessage].
     *
     * @param context is required to perform operation.
     */

    fun fetchAllMessages(context: Context):List<InboxMessage>{
        // This is blocking I/O, so call it off the main thread. Any failure returns an empty list,
        // which looks the same as having no messages.
        return try {
            Injection.getRepository(context).fetchAllMessages()
        } catch (e: Exception) {
            Logger.e("$tag fetchAllMessages() : ", e)
            emptyList()
        }
    }

    /**
     * This method provides a count of all the messages which have not been clicked.
     *
     * @param context
     */

    fun getUnClickedMessagesCount(context: Context):Int{

        // A failure returns 0, which looks the same as having no unclicked messages.
        return try {
            Logger.v("$tag getUnreadMessageCount() : ")
            Injection.getRepository(context).getUnClickedMessageCount()
        } catch (e: Exception){
            Logger.e("$tag getUnreadMessageCount() : ", e)
            0
        }
    }

    /**
     * Method returns whether the message contains a coupon code.
     *
     * @param inboxMessage is the message which is being checked for.
     */
    fun hasCouponCode(inboxMessage: InboxMessage): Boolean{
        return try {
            // This only checks that the key exists; the value may still be empty.
            inboxMessage.payload.has("gcm_coupon_code")
        } catch (e: Exception){
            Logger.e("$tag hasCouponCode() : ", e)
            false
        }
    }

    /**
     * Method returns the coupon code from the Message.
     *
     * @param inboxMessage is the message which contains the coupon code.
     */
    fun getCouponCode(inboxMessage: InboxMessage): String{
        return try {
            // Returns "" when the payload has no coupon key.
            inboxMessage.payload.optString("gcm_coupon_code", "")
        } catch (e: Exception){
            Logger.e("$tag getCouponCode() : ", e)
            ""
        }
    }

    companion object{
        private var instance: MoEInboxHelper? = null

        @JvmStatic fun getInstance(): MoEInboxHelper{
            // Double-checked creation: the lock is only taken while no instance exists yet.
            if (instance == null){
                synchronized(MoEInboxHelper::class.java){
                    if (instance == null){
                        instance = MoEInboxHelper()
                    }
                }
            }
            return instance!!
        }
    }


}
