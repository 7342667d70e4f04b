/*
 * Stand-in for the MoEngage inbox add-on (com.moengage.addon.inbox.internal.repository.local),
 * which no Maven registry serves. The columns the inbox reads; LocalRepositoryImpl.kt uses this
 * top-level `projection`, so it has to be Kotlin. The message JSON is column index 2.
 */
package com.moengage.addon.inbox.internal.repository.local

import com.moengage.core.internal.storage.database.contract.InboxMessageContract.InboxMessageEntity

val projection: Array<String> = arrayOf(
    InboxMessageEntity._ID,
    InboxMessageEntity.GTIME,
    InboxMessageEntity.MSG,
    InboxMessageEntity.MSG_CLICKED,
    InboxMessageEntity.CAMPAIGN_ID
)
