/*
 * Records viewed products in the recentlly_viewed_items table and reads them back as product
 * lists, category ids and product ids. The constructor opens a writable database through
 * DBConnection and compiles the insert statement once. Every later method uses that shared
 * connection, and insertReport reuses the compiled statement. insertReport removes earlier active
 * rows for the same product before inserting, and stamps each row with the current time in
 * milliseconds, which the read methods sort and group on. closeDatabase releases both the
 * statement and the connection and comes last.
 */
package com.fenvovel.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenvovel.bean.ProductBean;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;

public class ExecutionQuery {

    /**
     * Passed to DBConnection as the table it creates and used by every query here, so both sides
     * name the same table.
     */
    private String REPORT_TABLE_NAME = "recentlly_viewed_items";
    /**
     * Column order fixes the bind indices used in insertReport: index 1 is product and index 14 is
     * timestamp.
     */
    private final String INSERT_REPORT = "insert into " + REPORT_TABLE_NAME + "(product,product_id,list_price,price,third_price,image_url,average_rating,is_variants,meta_cat_id,leaf_cat_id,pdp_source_page_name,product_surety_badge,is_product_active,timestamp) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Compiled once and rebound on each insert; it belongs to the connection held in db.
     */
    private SQLiteStatement insertStmt;
    private SQLiteDatabase db;

    private Context context;

    /**
     * If opening or compiling fails, the exception is only printed, leaving db and insertStmt
     * null; the read methods then return their empty defaults.
     */
    public ExecutionQuery(Context context) {
        try {
            DBConnection dbConnction = new DBConnection(context, REPORT_TABLE_NAME);
            this.context = context;
            db = dbConnction.getWritableDatabase();
            insertStmt = db.compileStatement(INSERT_REPORT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the statement before the database it was compiled on; afterwards the read methods
     * return their empty defaults.
     */
    public void closeDatabase() {
        try {
            insertStmt.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void deleteAll() {
        try {
            // Removes every row, active or not; a null where clause means no filter.
            db.delete(REPORT_TABLE_NAME, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteRow(String product_id){
        try {
            // Matches product_id exactly, so a value with surrounding spaces differs from its
            // trimmed form.
            db.delete(REPORT_TABLE_NAME, "product_id=?", new String[]{product_id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the new row id from executeInsert, or -1 if SQLite rejected the row. Null arguments
     * are stored as empty strings, but product_id must be non-null because the duplicate check
     * trims it.
     */
    public long insertReport(String product, String product_id,
                             String list_price, String price, String third_price, String image_url,
                             String average_rating, String is_variant, String meta_cat_id,
                             String leaf_cat_id, String product_source_page_name,
                             String productBadge, String isProductActive) {
        try {
            insertStmt.bindString(1, product == null ? "" : product);
            insertStmt.bindString(2, product_id == null ? "" : product_id);
            insertStmt.bindString(3, list_price == null ? "" : list_price);
            insertStmt.bindString(4, price == null ? "" : price);
            insertStmt.bindString(5, third_price == null ? "" : third_price);
            insertStmt.bindString(6, image_url == null ? "" : image_url);
            insertStmt.bindString(7, average_rating == null ? "" : average_rating);
            insertStmt.bindString(8, is_variant == null ? "" : is_variant);
            insertStmt.bindString(9, meta_cat_id == null ? "" : meta_cat_id);
            insertStmt.bindString(10, leaf_cat_id == null ? "" : leaf_cat_id);
            insertStmt.bindString(11, product_source_page_name == null ? "" : product_source_page_name);
            insertStmt.bindString(12, productBadge == null ? "" : productBadge);
            insertStmt.bindString(13, (isProductActive == null) ? "" : isProductActive);
            // Current time in milliseconds stored as text; the read methods order and group on
            // this column as text.
            insertStmt.bindString(14, String.valueOf(System.currentTimeMillis()));
        } catch (Exception exception) {
            Logger.log(exception);
        }

        // The bindings stay on insertStmt while the duplicate check runs, because deleteRow goes
        // through db.delete and does not touch the compiled statement. Only active rows come back
        // from selectReport, so an inactive row with the same product_id is kept.
        ArrayList<ProductBean> productBeanArrayList = selectReport();
        for (int counter = 0; counter < productBeanArrayList.size(); counter++) {
            // Compares trimmed ids but deletes by the untrimmed argument, once per matching row;
            // two stored active rows with id 42 give two delete calls, the first of which already
            // removes both.
            if (productBeanArrayList.get(counter).getProduct_id().trim().equals(product_id.trim())) {
                deleteRow(product_id);
            }
        }
        // The insert runs after the deletes, so the matching active rows are replaced by this one
        // rather than duplicated.
        return insertStmt.executeInsert();
    }

    /**
     * Returns only rows whose is_product_active is exactly the text '1', or an empty list when the
     * database is null, closed or has no such rows. meta_cat_id, leaf_cat_id, pdp_source_page_name
     * and timestamp are not copied into the beans.
     */
    public ArrayList<ProductBean> selectReport() {
        ArrayList<ProductBean> allProduct = new ArrayList<>();

        if(db != null && db.isOpen()){
            String query = "SELECT * FROM " + REPORT_TABLE_NAME + " where is_product_active = '1'";

            Cursor cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {

                    ProductBean pd = new ProductBean();
                    pd.setProduct(cursor.getString(cursor.getColumnIndex("product")));
                    pd.setProduct_id(cursor.getString(cursor.getColumnIndex("product_id")));
                    pd.setList_price(cursor.getString(cursor.getColumnIndex("list_price")));
                    pd.setPrice(cursor.getString(cursor.getColumnIndex("price")));
                    pd.setThird_price(cursor.getString(cursor.getColumnIndex("third_price")));
                    pd.setImage_url(cursor.getString(cursor.getColumnIndex("image_url")));
                    pd.setAverage_rating(cursor.getString(cursor.getColumnIndex("average_rating")));
                    pd.setVariant(cursor.getString(cursor.getColumnIndex("is_variants")));
                    pd.setProductSuretyBadge(cursor.getString(cursor.getColumnIndex("product_surety_badge")));
                    pd.setIsProductActive(cursor.getString(cursor.getColumnIndex("is_product_active")));

                    // Adding at index 0 reverses the cursor's order; the query has no ORDER BY, so
                    // that order is whatever SQLite returns, not timestamp order.
                    allProduct.add(0, pd);
                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return allProduct;
    }


    /**
     * Returns {meta_cat_id, leaf_cat_id} of the last row the unordered query returns; both entries
     * stay null when the table is empty or the database is null or closed.
     */
    public String[] getLastAddedRow(){
        String[] selectedCategory = new String[2];
        String selectQuery = "SELECT * FROM " + REPORT_TABLE_NAME;
        if(db != null && db.isOpen()){
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (Utils.objectValidator(cursor)) {
                if (cursor.moveToFirst()) {
                    // moveToFirst serves as the emptiness check; moveToLast then picks the final
                    // row.
                    cursor.moveToLast();
                    selectedCategory[0]=cursor.getString(cursor.getColumnIndexOrThrow("meta_cat_id"));
                    selectedCategory[1]=cursor.getString(cursor.getColumnIndexOrThrow("leaf_cat_id"));
                }
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return selectedCategory;
    }

    public String[] getDistinctLeafIds() {
        String[] listLeafIds  = null;
        try {
            // With MAX() as the only aggregate, SQLite takes the bare columns of each group from
            // the row holding the largest timestamp, so each leaf_cat_id yields its most recent
            // row. Timestamps compare as text, which matches numeric order while they have the
            // same number of digits.
            String selectQuery = "SELECT *, MAX(timestamp) FROM " + REPORT_TABLE_NAME + " GROUP BY leaf_cat_id ORDER BY timestamp DESC";
            if(db != null) {
                Cursor mCursor = db.rawQuery(selectQuery, null);
                if (Utils.objectValidator(mCursor)) {
                    if (mCursor.moveToFirst()) {
                        // Holds at most three product_id values, one per leaf category group,
                        // newest group first. Slots beyond the number of groups stay null, and the
                        // whole result is null when the table is empty or an exception occurs.
                        listLeafIds = new String[3];
                        int i = 0;
                        do {
                            // On the fourth row the cursor is closed and the three collected ids
                            // are returned.
                            if (i > 2) {
                                mCursor.close();
                                return listLeafIds;
                            }
                            Logger.d("timestamp_cursor", mCursor.getString(mCursor.getColumnIndexOrThrow("timestamp")));
                            Logger.d("Product_id_cursor", mCursor.getString(mCursor.getColumnIndexOrThrow("product_id")));
                            Logger.d("Leaf_id_cursor", mCursor.getString(mCursor.getColumnIndexOrThrow("leaf_cat_id")));

                            if (Utils.objectValidator(mCursor.getString(mCursor.getColumnIndexOrThrow("product_id")))) {
                                listLeafIds[i] = mCursor.getString(mCursor.getColumnIndexOrThrow("product_id"));
                            } else {
                                // A product_id that Utils.objectValidator rejects is stored as an
                                // empty string, so the slot is still used up.
                                listLeafIds[i] = "";
                            }
                            i++;
                        } while (mCursor.moveToNext());
                    }
                    mCursor.close();
                }
            }
        }catch(Exception e){
            Logger.log(e);
        }
        return listLeafIds;
    }

    public String getLatestPid() {
        String pid = "";
        try {
            // Reads only the single newest row; the result is an empty string when the table is
            // empty, when Utils.objectValidator rejects the id, or when any exception is thrown,
            // which is dropped without logging.
            String selectQuery = "SELECT product_id FROM "+REPORT_TABLE_NAME+" ORDER BY timestamp DESC LIMIT 1";
            if (db != null) {
                Cursor mCursor = db.rawQuery(selectQuery, null);
                if (Utils.objectValidator(mCursor)) {
                    if(mCursor.moveToFirst()) {
                        pid = Utils.objectValidator(mCursor.getString(mCursor.getColumnIndexOrThrow("product_id"))) ? mCursor.getString(mCursor.getColumnIndexOrThrow("product_id")) : "";
                    }

                    while (mCursor.moveToNext()) {

                    }
                    mCursor.close();

                }
            }
        } catch (Exception e) {

        }
        return pid;
    }

    /**
     * Joins the leaf_cat_id values of the newest limit rows with commas, newest first, skipping
     * values Utils.objectValidator rejects. For three rows where it accepts 12 and 34 and rejects
     * the middle value, the result is 12,34. The limit is concatenated into the SQL; SQLite treats
     * a negative limit as no limit, and 0 gives an empty builder.
     */
    public StringBuilder getLeafIdOfLastProductViewed(int limit) {
        StringBuilder leaf_cat_id_list = new StringBuilder();
        try {
            String selectQuery = "SELECT leaf_cat_id FROM "+REPORT_TABLE_NAME+" ORDER BY timestamp DESC limit "+limit;
            if (db != null) {
                Cursor mCursor = db.rawQuery(selectQuery, null);
                if (Utils.objectValidator(mCursor)) {
                    // Stays 1 until the first value is appended, so commas go only between values
                    // and never lead.
                    int commaState = 1;
                    if (mCursor.getCount() > 0) {
                        if(mCursor.moveToFirst()) {
                            do {
                                if (Utils.objectValidator(mCursor.getString(mCursor.getColumnIndexOrThrow("leaf_cat_id")))) {
                                    if (commaState == 1) {
                                        leaf_cat_id_list.append(mCursor.getString(mCursor.getColumnIndexOrThrow("leaf_cat_id")));
                                        commaState++;
                                    } else {
                                        leaf_cat_id_list.append(",").append(mCursor.getString(mCursor.getColumnIndexOrThrow("leaf_cat_id")));
                                        commaState++;
                                    }
                                }
                            } while (mCursor.moveToNext());
                        }
                    }
                    mCursor.close();
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return leaf_cat_id_list;
    }

    /**
     * Same steps as getLeafIdOfLastProductViewed but on meta_cat_id; rows holding 5, 5 and 8 give
     * 5,5,8, since repeated ids are not removed.
     */
    public StringBuilder getMetaCatIdOfLastProductViewed(int limit) {
        StringBuilder meta_cat_id_list = new StringBuilder();
        try {
            String selectQuery = "SELECT meta_cat_id FROM "+REPORT_TABLE_NAME+" ORDER BY timestamp DESC limit "+limit;
            if (db != null) {
                Cursor mCursor = db.rawQuery(selectQuery, null);
                if (Utils.objectValidator(mCursor)) {
                    int commaState = 1;
                    if (mCursor.getCount() > 0) {
                        if(mCursor.moveToFirst()) {
                            do {
                                if (Utils.objectValidator(mCursor.getString(mCursor.getColumnIndexOrThrow("meta_cat_id")))) {
                                    if (commaState == 1) {
                                        meta_cat_id_list.append(mCursor.getString(mCursor.getColumnIndexOrThrow("meta_cat_id")));
                                        commaState++;
                                    } else {
                                        meta_cat_id_list.append(",").append(mCursor.getString(mCursor.getColumnIndexOrThrow("meta_cat_id")));
                                        commaState++;
                                    }
                                }
                            } while (mCursor.moveToNext());
                        }
                    }
                    mCursor.close();
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return meta_cat_id_list;
    }
}
