/*
 * Creates and migrates the SQLite database that stores one product table whose name the caller
 * supplies. onCreate builds that table with fourteen TEXT columns, and onUpgrade adds, step by
 * step, the columns introduced by each later version for databases created under an older one.
 */
package com.fenvovel.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBConnection extends SQLiteOpenHelper{
    /**
     * Shared by every instance, so instances given different table names still open one database
     * file.
     */
    public static String DB_NAME = "shopclues_private";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on existing databases, where each
     * step is keyed to the version that introduced it.
     */
    private static int DATABASE_VERSION = 5;
    private String TABLE_NAME = "";
    private Context context;

    public DBConnection(Context context, String tName) {
        super(context, DB_NAME, null, DATABASE_VERSION);
        // Set here because onCreate and onUpgrade run only later, when the database is first
        // opened, and both build their SQL from it.
        this.TABLE_NAME = tName;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when no database file exists yet, and creates only the table named by this
        // instance.
        db.execSQL("CREATE TABLE "+TABLE_NAME+" (product TEXT,product_id TEXT,list_price TEXT,price TEXT,third_price TEXT," +
                "image_url TEXT, average_rating TEXT,is_variants TEXT,meta_cat_id TEXT,leaf_cat_id TEXT," +
                "pdp_source_page_name TEXT," +
                "product_surety_badge TEXT," +
                "is_product_active TEXT," +
                "timestamp TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The checks are cumulative: a database at version 3 runs the steps for versions 4 and 5,
        // adding meta_cat_id, leaf_cat_id, pdp_source_page_name, timestamp, product_surety_badge
        // and is_product_active in that order.
        try {
            if(oldVersion < 1) {
                final String ADD_COLUMN = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN status TEXT";
                db.execSQL(ADD_COLUMN);
            }

            if(oldVersion < 2) {
                final String ADD_COLUMN = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN average_rating TEXT";
                db.execSQL(ADD_COLUMN);
            }

            if(oldVersion < 3) {
                final String ADD_COLUMN = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN is_variants TEXT";
                db.execSQL(ADD_COLUMN);
            }

            if(oldVersion < 4) {
                final String ADD_COLUMN_META_CAT_ID = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN meta_cat_id TEXT";
                final String ADD_COLUMN_LEAF_CAT_ID = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN leaf_cat_id TEXT";
                final String ADD_COLUMN_PDP_SOURCE_PAGE_NAME = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN pdp_source_page_name TEXT";
                db.execSQL(ADD_COLUMN_META_CAT_ID);
                db.execSQL(ADD_COLUMN_LEAF_CAT_ID);
                db.execSQL(ADD_COLUMN_PDP_SOURCE_PAGE_NAME);
            }
            if(oldVersion < 5) {
                final String ADD_COLUMN_TIMESTAMP = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN timestamp TEXT";
                final String ADD_COLUMN_PRODUCT_BADGE = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN product_surety_badge TEXT";
                final String ADD_COLUMN_PRODUCT_ACTIVE = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN is_product_active TEXT";
                db.execSQL(ADD_COLUMN_TIMESTAMP);
                db.execSQL(ADD_COLUMN_PRODUCT_BADGE);
                db.execSQL(ADD_COLUMN_PRODUCT_ACTIVE);
            }
        }catch (Exception e){
            // The exception is printed and swallowed, so statements after the failing one are
            // skipped and the helper still treats the upgrade as finished.
            e.printStackTrace();
        }
    }
}
