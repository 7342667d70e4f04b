/*
 * Stand-in for the MoEngage inbox add-on (com.moengage.addon.inbox.InboxManager), which no Maven
 * registry serves. Holds the app's row adapter for the inbox list (InboxFragment uses it).
 */
package com.moengage.addon.inbox;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class InboxManager {

    private static InboxManager instance;

    private InboxAdapter<?> inboxAdapter;

    private InboxManager() {
    }

    public static synchronized InboxManager getInstance() {
        if (instance == null) {
            instance = new InboxManager();
        }
        return instance;
    }

    public void setInboxAdapter(InboxAdapter<?> inboxAdapter) {
        this.inboxAdapter = inboxAdapter;
    }

    public InboxAdapter<?> getInboxAdapter() {
        return inboxAdapter;
    }

    /**
     * Builds and binds one inbox row from a cursor row whose column 2 is the message JSON.
     */
    public abstract static class InboxAdapter<VH extends ViewHolder> {

        public abstract View newView(Context context, Cursor cursor, ViewGroup parent, LayoutInflater inflater);

        public abstract void bindData(VH holder, Context context, Cursor cursor);

        public abstract VH getViewHolder(View convertView);

        /**
         * Returns true when the click was handled; false lets the inbox handle it.
         */
        public abstract boolean onItemClick(View view, Context context);

        void bind(View view, Context context, Cursor cursor) {
            bindData(getViewHolder(view), context, cursor);
        }
    }

    public static class ViewHolder {

        public ViewHolder() {
        }
    }
}
