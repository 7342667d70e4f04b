/*
 * Keeps the user's latitude, longitude and a timestamp in a private SQLite database whose single
 * table is created by the inner open helper. getInstance stores the context statically and hands
 * out one shared instance; the inner helper is built later from that stored context, so
 * getInstance must run before any read or write. Each operation first calls openToRead or
 * openToWrite on the shared instance, which sets the sqLiteDatabase field the query then uses.
 * Stored rows come back as a JSONArray of string values, newest timestamp first.
 */
package com.fenvovel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class SQLiteDbHelper {

    /**
     * onUpgrade does nothing, so raising this version leaves the schema unchanged.
     */
    public static final String MYDATABASE_NAME = "shopclues_private_userdata";
    public static final int MYDATABASE_VERSION = 1;

    public static final String TABLE_USER_LATLON = "user_latlon";

    public static final String KEY_LATITUDE = "lat";
    public static final String KEY_LONGITUDE = "lon";
    public static final String KEY_CURRENTTIMESTAMP = "ts";

    /**
     * UNIQUE on ts makes a second row with the same timestamp fail, and insert then returns -1.
     */
    private static final String CREATE_TABLE_USER_LATLON = "create table if not exists " + TABLE_USER_LATLON + "(" + KEY_LATITUDE + " TEXT not null, "
            + KEY_LONGITUDE + " TEXT not null, " + KEY_CURRENTTIMESTAMP + " TEXT NOT NULL" + " , UNIQUE (" + KEY_CURRENTTIMESTAMP + "))";

    private SQLiteDatabase sqLiteDatabase = null;

    private static SQLiteDbHelper sqliteDbHelper = null;

    /**
     * Replaced on every getInstance call, but the open helper keeps whichever context it was built
     * with first.
     */
    private static Context context = null;

    private static final String TAG = SQLiteDbHelper.class.getName();

    public SQLiteDbHelper() {
    }

    public static SQLiteDbHelper getInstance(final Context context) {
        SQLiteDbHelper.context = context;
        // Builds the shared instance only when Utils.objectValidator rejects the stored one; later
        // calls return the same object.
        if (!Utils.objectValidator(sqliteDbHelper)) {
            sqliteDbHelper = new SQLiteDbHelper();
        }
        return sqliteDbHelper;
    }

    /**
     * insert user's latitude and longitude
     *
     * @param latitude
     * @param longitude
     * @param currentTimeStramp
     * @return row id of the inserted row, -1 on insert error, 0 on exception
     */
    public long insertUserLatLon(final String latitude, final String longitude, final String currentTimeStramp) {
        try {
            long insertid;
            final ContentValues values = new ContentValues();
            String spacelessLongitude = longitude;
            // Only line feeds are removed: "77.2\n" becomes "77.2"; spaces and carriage returns
            // stay.
            if (spacelessLongitude.contains("\n")) {
                spacelessLongitude = spacelessLongitude.replace("\n", "");
            }
            values.put(KEY_LATITUDE, latitude);
            values.put(KEY_LONGITUDE, spacelessLongitude);
            values.put(KEY_CURRENTTIMESTAMP, currentTimeStramp);
            // Sets sqLiteDatabase on the shared instance, which the insert below reads.
            sqliteDbHelper.openToWrite();
            insertid = sqLiteDatabase.insert(TABLE_USER_LATLON, null, values);
            return insertid;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * get user's lat lon present in the sqlitedb
     */
    public JSONArray getUserLatLonData() {

        try {
            sqliteDbHelper.openToRead();
            // ts is TEXT, so DESC sorts strings; newest-first holds only when timestamps compare
            // as text in time order, such as equal-length digit strings.
            final String query = "SELECT * from " + TABLE_USER_LATLON + "  ORDER BY ts DESC";

            final Cursor cursor = sqLiteDatabase.rawQuery(query, null);

            // A non-empty cursor is closed inside cursorToJsonArray; an empty table gives null
            // rather than an empty array.
            if (Utils.objectValidator(cursor) && cursor.getCount() > 0) {
                return cursorToJsonArray(cursor);
            }
            if (Utils.objectValidator(cursor)) {
                cursor.close();
            }
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * deleteUserLatLonData
     */
    public void deleteUserLatLonData() {
        // No try here, so errors from opening or deleting reach the caller.
        sqliteDbHelper.openToWrite();
        sqLiteDatabase.delete(TABLE_USER_LATLON, null, null);
    }

    /**
     * to open db for reading query
     *
     * @return
     * @throws SQLException
     */
    public SQLiteDbHelper openToRead() throws SQLException {
        sqLiteDatabase = MySQLiteOpen.getInstance().getReadableDatabase();
        return this;
    }

    /**
     * to open db for writing
     *
     * @return
     * @throws SQLException
     */
    public SQLiteDbHelper openToWrite() throws SQLException {
        sqLiteDatabase = MySQLiteOpen.getInstance().getWritableDatabase();
        return this;
    }

    /**
     * A null field throws at isOpen and is caught, so false is returned before any open call.
     */
    public synchronized boolean isOpen() {
        try {
            return sqLiteDatabase.isOpen();
        } catch (final Exception e) {
            return false;
        }
    }

    /**
     * Does nothing; the shared database stays open.
     */
    public void close() {
    }

    private JSONArray cursorToJsonArray(final Cursor cursor) throws Exception {
        final JSONArray jsonArray = new JSONArray();
        cursor.moveToFirst();
        // The check comes after each row is added and before the count grows, so the break fires
        // on row 252 (increment 251), capping the array at 252 rows.
        int increment = 0;
        while (!cursor.isAfterLast()) {
            final int totalColumn = cursor.getColumnCount();
            final JSONObject jsonObject = new JSONObject();
            for (int i = 0; i < totalColumn; i++) {
                if (Utils.objectValidator(cursor.getColumnName(i))) {
                    // A column that fails to convert is logged and left out, but its row is still
                    // added.
                    try {
                        jsonObject.put(cursor.getColumnName(i), cursor.getString(i));
                        Logger.d(TAG, cursor.getString(i));
                    } catch (final Exception e) {
                        Logger.d(TAG, e.getMessage());
                    }

                }
            }
            jsonArray.put(jsonObject);
            cursor.moveToNext();
            if (increment > 250) {
                break;
            }
            increment++;

        }
        cursor.close();
        return jsonArray;
    }

    /**
     * One helper for the whole process, built on first use from the context stored by getInstance.
     */
    static class MySQLiteOpen extends SQLiteOpenHelper {

        private static MySQLiteOpen mySQLiteOpen = null;

        public MySQLiteOpen(final Context context, final String name,
                            final SQLiteDatabase.CursorFactory factory, final int version) {
            super(context, name, factory, version);
        }

        static MySQLiteOpen getInstance() {
            if (!Utils.objectValidator(mySQLiteOpen)) {
                mySQLiteOpen = new MySQLiteOpen(SQLiteDbHelper.context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
            }
            return mySQLiteOpen;
        }

        @Override
        public void onCreate(final SQLiteDatabase sqLiteDatabase) {
            // Runs only when the database file is first created.
            sqLiteDatabase.execSQL(CREATE_TABLE_USER_LATLON);
        }

        @Override
        public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        }

    }// end inner class mysqlite

}
