/*
 * Stand-in for the MoEngage inbox add-on (com.moengage.addon.inbox.internal.repository.local),
 * which no Maven registry serves. The on-device inbox operations that the project's
 * LocalRepositoryImpl.kt implements over the inbox content provider.
 */
package com.moengage.addon.inbox.internal.repository.local;

import com.moengage.addon.inbox.model.InboxMessage;

import java.util.List;

public interface LocalRepository {

    int getUnClickedMessageCount();

    List<InboxMessage> fetchAllMessages();

    void deleteMessage(InboxMessage message);

    int markMessageClicked(InboxMessage message);
}
