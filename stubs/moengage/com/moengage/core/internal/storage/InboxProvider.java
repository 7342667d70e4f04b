/*
 * Stand-in for the MoEngage SDK's inbox storage (the SDK's own content provider), which no Maven
 * registry serves. Keeps the inbox messages on the device in SQLite and serves them at
 * InboxMessageContract.InboxMessageEntity.getContentUri: .../messages for all rows and
 * .../messages/<id> for one. It must be declared in the manifest with the authority
 * <package>.moengage.provider (not exported).
 */
package com.moengage.core.internal.storage;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.moengage.core.internal.storage.database.contract.InboxMessageContract.InboxMessageEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InboxProvider extends ContentProvider {

    private static final String DATABASE_NAME = "moe_inbox.db";
    private static final int DATABASE_VERSION = 1;
    private static final int MESSAGES = 1;
    private static final int MESSAGE_ID = 2;

    private UriMatcher uriMatcher;
    private DatabaseHelper databaseHelper;

    @Override
    public boolean onCreate() {
        String authority = InboxMessageEntity.getAuthority(getContext());
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, InboxMessageEntity.PATH, MESSAGES);
        uriMatcher.addURI(authority, InboxMessageEntity.PATH + "/#", MESSAGE_ID);
        databaseHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor;
        switch (uriMatcher.match(uri)) {
            case MESSAGES:
                cursor = databaseHelper.getReadableDatabase().query(InboxMessageEntity.TABLE_NAME, projection,
                        selection, selectionArgs, null, null, sortOrder);
                break;
            case MESSAGE_ID:
                cursor = databaseHelper.getReadableDatabase().query(InboxMessageEntity.TABLE_NAME, projection,
                        withId(selection), withId(uri, selectionArgs), null, null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        cursor.setNotificationUri(getContext().getContentResolver(), InboxMessageEntity.getContentUri(getContext()));
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case MESSAGES:
                return "vnd.android.cursor.dir/vnd.moengage.inbox";
            case MESSAGE_ID:
                return "vnd.android.cursor.item/vnd.moengage.inbox";
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (uriMatcher.match(uri) != MESSAGES) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        long id = databaseHelper.getWritableDatabase().insert(InboxMessageEntity.TABLE_NAME, null, values);
        if (id == -1) {
            return null;
        }
        notifyChange();
        return ContentUris.withAppendedId(InboxMessageEntity.getContentUri(getContext()), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int count;
        switch (uriMatcher.match(uri)) {
            case MESSAGES:
                count = db.delete(InboxMessageEntity.TABLE_NAME, selection, selectionArgs);
                break;
            case MESSAGE_ID:
                count = db.delete(InboxMessageEntity.TABLE_NAME, withId(selection), withId(uri, selectionArgs));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int count;
        switch (uriMatcher.match(uri)) {
            case MESSAGES:
                count = db.update(InboxMessageEntity.TABLE_NAME, values, selection, selectionArgs);
                break;
            case MESSAGE_ID:
                count = db.update(InboxMessageEntity.TABLE_NAME, values, withId(selection), withId(uri, selectionArgs));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    private void notifyChange() {
        getContext().getContentResolver().notifyChange(InboxMessageEntity.getContentUri(getContext()), null);
    }

    /**
     * The row id goes in as the first selection argument.
     */
    private static String withId(String selection) {
        return InboxMessageEntity._ID + " = ?" + (selection == null || selection.isEmpty() ? "" : " AND (" + selection + ")");
    }

    private static String[] withId(Uri uri, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        args.add(uri.getLastPathSegment());
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        return args.toArray(new String[0]);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Column order matters: the inbox reads the message JSON from column index 2.
            db.execSQL("CREATE TABLE " + InboxMessageEntity.TABLE_NAME + " ("
                    + InboxMessageEntity._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + InboxMessageEntity.GTIME + " INTEGER, "
                    + InboxMessageEntity.MSG + " TEXT, "
                    + InboxMessageEntity.MSG_CLICKED + " INTEGER DEFAULT 0, "
                    + InboxMessageEntity.CAMPAIGN_ID + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
