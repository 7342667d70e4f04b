/*
 * Stand-in for the MoEngage inbox add-on (com.moengage.addon.inbox.listener), which no Maven
 * registry serves. Receives, on the main thread, the messages an asynchronous fetch read.
 */
package com.moengage.addon.inbox.listener;

import com.moengage.addon.inbox.model.InboxMessage;

import java.util.List;

public interface OnMessagesAvailableListener {

    void onMessagesAvailable(List<InboxMessage> messages);
}
