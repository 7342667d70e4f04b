/*
 * Stand-in for the MoEngage inbox add-on's inbox screen (com.moengage.addon.inbox.InboxFragment),
 * which no Maven registry serves. Lists the on-device inbox messages, newest first, with the row
 * adapter set through InboxManager.setInboxAdapter. A tap the adapter does not handle marks the
 * message clicked and opens the app (the campaign's "gcm_activityName", else the launcher) with
 * the message's payload as extras, as a push tap does.
 * A layout hosts it with <fragment android:name="com.moengage.addon.inbox.InboxFragment" .../>.
 */
package com.moengage.addon.inbox;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.moengage.addon.inbox.internal.repository.local.MarshallingHelper;
import com.moengage.addon.inbox.model.InboxMessage;
import com.moengage.core.internal.storage.database.contract.InboxMessageContract.InboxMessageEntity;

import java.util.Iterator;

public class InboxFragment extends Fragment {

    private static final String[] PROJECTION = {InboxMessageEntity._ID, InboxMessageEntity.GTIME,
            InboxMessageEntity.MSG, InboxMessageEntity.MSG_CLICKED, InboxMessageEntity.CAMPAIGN_ID};

    private CursorAdapter cursorAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        cursorAdapter = new CursorAdapter(getActivity(), null, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER) {
            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent) {
                return InboxManager.getInstance().getInboxAdapter().newView(context, cursor, parent,
                        LayoutInflater.from(context));
            }

            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                InboxManager.getInstance().getInboxAdapter().bind(view, context, cursor);
            }
        };
        listView.setAdapter(cursorAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onMessageClick(view, (Cursor) cursorAdapter.getItem(position));
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (InboxManager.getInstance().getInboxAdapter() != null) {
            cursorAdapter.changeCursor(getActivity().getContentResolver().query(
                    InboxMessageEntity.getContentUri(getActivity()), PROJECTION, null, null,
                    InboxMessageEntity.GTIME + " DESC"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cursorAdapter.changeCursor(null);
    }

    private void onMessageClick(View view, Cursor cursor) {
        Context context = getActivity();
        if (InboxManager.getInstance().getInboxAdapter().onItemClick(view, context)) {
            return;
        }
        InboxMessage message = new MarshallingHelper().cursorToMessage(cursor);
        if (message == null) {
            return;
        }
        MoEInboxHelper.getInstance().trackMessageClicked(context, message);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (message.getPayload().has("gcm_activityName")) {
            intent = new Intent().setClassName(context, message.getPayload().optString("gcm_activityName"));
        }
        if (intent == null) {
            return;
        }
        for (Iterator<String> keys = message.getPayload().keys(); keys.hasNext(); ) {
            String key = keys.next();
            intent.putExtra(key, message.getPayload().optString(key));
        }
        startActivity(intent);
    }
}
