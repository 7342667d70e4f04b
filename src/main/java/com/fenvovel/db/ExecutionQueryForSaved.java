/*
 * Stores and reads saved products in the saved_items table through one writable database opened by
 * the constructor. One insert statement is compiled once and reused by every insertReport call,
 * and closeDatabase releases both the statement and the database, so every other call must come
 * between construction and closeDatabase. isSaved and selectReport map the same eight columns into
 * ProductBean objects, while the remaining table columns are never written or read here.
 */
package com.fenvovel.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenvovel.bean.ProductBean;

import java.util.ArrayList;

public class ExecutionQueryForSaved {

	/**
	 * Compiled once in the constructor and shared by every insert; each insertReport call
	 * overwrites all eight bindings before executing.
	 */
	private SQLiteStatement insertStmt;
	private SQLiteDatabase db;

	private String REPORT_TABLE_NAME = "saved_items";

	/**
	 * Only eight of the table's fourteen columns are filled, so the others stay null for rows
	 * added here; the placeholders are bound by position 1 to 8 in insertReport.
	 */
	private final String INSERT_REPORT = "insert into " + REPORT_TABLE_NAME
			+ "(product,product_id,list_price,price,third_price,"
			+ "image_url,average_rating,is_variants) " + "values (?,?,?,?,?,?,?,?)";

	public ExecutionQueryForSaved(Context context) {
		DBConnection dbhelper = new DBConnection(context,
				REPORT_TABLE_NAME);
		db = dbhelper.getWritableDatabase();
		// DBConnection keeps every table in one database file and its onCreate only makes the table
		// of the helper that first creates the file (ExecutionQuery's recently viewed table), so
		// this table is made here when it is missing, with the same columns.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + REPORT_TABLE_NAME + " (product TEXT,product_id TEXT,list_price TEXT,price TEXT,third_price TEXT,"
				+ "image_url TEXT, average_rating TEXT,is_variants TEXT,meta_cat_id TEXT,leaf_cat_id TEXT,"
				+ "pdp_source_page_name TEXT,product_surety_badge TEXT,is_product_active TEXT,timestamp TEXT)");
		// Compiling needs the table to exist, so it must follow the CREATE TABLE step above.
		insertStmt = db.compileStatement(INSERT_REPORT);
	}

	public void closeDatabase() {
		try {
			// The statement is closed before the database it was compiled against.
			insertStmt.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// delete all
	public void deleteAll() {
		try {
			// A null where clause removes every row.
			db.delete(REPORT_TABLE_NAME, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// delete one
	public void deleteRow(String product_id) {
		try {
			// Nothing keeps product_id unique, so every row with this id is removed, not just one.
			db.delete(REPORT_TABLE_NAME, "product_id=?", new String[] { product_id });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the new row id, or -1 when a binding throws; bindString rejects null, so any null
	 * argument gives -1. Saving the same product twice adds a second row.
	 */
	public long insertReport(String product, String product_id,
			String list_price, String price, String third_price,
			String image_url, String average_rating, String is_variants) {
		try {
			insertStmt.bindString(1, product);
			insertStmt.bindString(2, product_id);
			insertStmt.bindString(3, list_price);
			insertStmt.bindString(4, price);
			insertStmt.bindString(5, third_price);
			insertStmt.bindString(6, image_url);
			insertStmt.bindString(7, average_rating);
			insertStmt.bindString(8, is_variants);
			
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		// Runs outside the try, so an SQLException from the insert reaches the caller.
		return insertStmt.executeInsert();
	}

	/**
	 * True when at least one row matches; an empty id matches the whole table, so it is then true
	 * whenever anything is saved. A null id throws at equalsIgnoreCase, which is caught, giving
	 * false.
	 */
	public boolean isSaved(String product_id) {
		Cursor cursor = null;
		boolean isSaved = false;
		try {
			ArrayList<ProductBean> report = new ArrayList<ProductBean>();
			String SELECT_REPORT = "SELECT * FROM " + REPORT_TABLE_NAME;
			String[] selectionArgs = null;
			if (product_id.equalsIgnoreCase(""))
				SELECT_REPORT = "SELECT * FROM " + REPORT_TABLE_NAME;
			else {
				SELECT_REPORT = "SELECT * FROM " + REPORT_TABLE_NAME
						+ " where product_id=?";
				selectionArgs = new String[] { product_id };
			}

			cursor = db.rawQuery(SELECT_REPORT, selectionArgs);
			// Only the first matching row is read; the bean exists just so the list size can
			// decide the result.
			if (cursor.moveToFirst()) {
				ProductBean reportBean = new ProductBean();
				reportBean.setProduct(cursor.getString(cursor
						.getColumnIndex("product")));
				reportBean.setProduct_id(cursor.getString(cursor
						.getColumnIndex("product_id")));
				reportBean.setList_price(cursor.getString(cursor
						.getColumnIndex("list_price")));
				reportBean.setPrice(cursor.getString(cursor
						.getColumnIndex("price")));
				reportBean.setThird_price(cursor.getString(cursor
						.getColumnIndex("third_price")));
				reportBean.setImage_url(cursor.getString(cursor
						.getColumnIndex("image_url")));
				reportBean.setAverage_rating(cursor.getString(cursor
						.getColumnIndex("average_rating")));
				reportBean.setVariant(cursor.getString(cursor
						.getColumnIndex("is_variants")));
				report.add(0, reportBean);
			}
			// The finally block checks isClosed again, so this early close does not lead to a
			// second close.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			if(report.size()>0)
				isSaved = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return isSaved;
	}

	/**
	 * Reads every saved row with no ORDER BY, so the order follows what SQLite returns, reversed
	 * by the insert at index 0 below.
	 */
	public ArrayList<ProductBean> selectReport() {
		ArrayList<ProductBean> report = new ArrayList<ProductBean>();
		String SELECT_REPORT = "SELECT * FROM " + REPORT_TABLE_NAME;
		Cursor cursor = db.rawQuery(SELECT_REPORT, null);
		if (cursor.moveToFirst()) {
			do {

				ProductBean reportBean = new ProductBean();
				reportBean.setProduct(cursor.getString(cursor
						.getColumnIndex("product")));
				reportBean.setProduct_id(cursor.getString(cursor
						.getColumnIndex("product_id")));
				reportBean.setList_price(cursor.getString(cursor
						.getColumnIndex("list_price")));
				reportBean.setPrice(cursor.getString(cursor
						.getColumnIndex("price")));
				reportBean.setThird_price(cursor.getString(cursor
						.getColumnIndex("third_price")));
				reportBean.setImage_url(cursor.getString(cursor
						.getColumnIndex("image_url")));
				reportBean.setAverage_rating(cursor.getString(cursor
						.getColumnIndex("average_rating")));
				reportBean.setVariant(cursor.getString(cursor
						.getColumnIndex("is_variants")));
				
				// Inserting at the front reverses cursor order: rows A, B, C come out as C, B, A.
				report.add(0, reportBean);

			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return report;

	}
}
