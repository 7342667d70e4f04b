/*
 * Stand-in for the MoEngage inbox add-on (com.moengage.addon.inbox.internal.FetchMessagesTask),
 * which no Maven registry serves. Reads all inbox messages on the TaskManager thread and hands
 * them to the listener on the main thread.
 */
package com.moengage.addon.inbox.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.moengage.addon.inbox.listener.OnMessagesAvailableListener;
import com.moengage.addon.inbox.model.InboxMessage;
import com.moengage.core.internal.executor.Task;

import java.util.List;

public class FetchMessagesTask implements Task {

    private final Context context;
    private final OnMessagesAvailableListener listener;

    public FetchMessagesTask(Context context, OnMessagesAvailableListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void execute() {
        final List<InboxMessage> messages = Injection.getRepository(context).fetchAllMessages();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onMessagesAvailable(messages);
            }
        });
    }
}
