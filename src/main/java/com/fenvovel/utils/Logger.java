/*
 * Static logging front end. The tag-based and default-tag d, e, i and v methods forward to
 * android.util.Log only when Constants.isLogEnabled is set and the message is non-null, while the
 * log overloads feed Firebase Crashlytics.
 */
package com.fenvovel.utils;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Logger {
	private static final String TAG = "ShopClues";

	private Logger() {
		// NO-OP
	}

	/**
	 * Records a non-fatal Crashlytics report when Constants.isNonFatalLogEnabled is set, and
	 * prints the stack trace when Constants.isLogEnabled is set; the two flags act independently.
	 */
	public static void log(Exception ex) {
		try {
			if (Constants.isNonFatalLogEnabled
					&& ex != null) {
				FirebaseCrashlytics.getInstance().recordException(ex);
			}
			if (Constants.isLogEnabled) {
				if (ex != null) {
					ex.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds a Crashlytics log line regardless of either logging flag.
	 */
	public static void log(String msg) {
		try {
			FirebaseCrashlytics.getInstance().log(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void d(String cls, String msg) {
		if (Constants.isLogEnabled && null != msg) {
			Log.d(cls, msg);
		}
	}

	public static void e(String cls, String msg) {
		if (Constants.isLogEnabled && null != msg) {
			Log.e(cls, msg);
		}
	}

	public static void i(String cls, String msg) {
		if (Constants.isLogEnabled && null != msg) {
			Log.i(cls, msg);
		}
	}

	public static void v(String cls, String msg) {
		if (Constants.isLogEnabled && null != msg) {
			Log.v(cls, msg);
		}
	}

	public static void d(String msg) {
		if (Constants.isLogEnabled && null != msg) {
			Log.d(TAG, msg);
		}
	}

	public static void e(String msg) {
		if (Constants.isLogEnabled && null != msg) {
			Log.e(TAG, msg);
		}
	}

	public static void i(String msg) {
		if (Constants.isLogEnabled && null != msg) {
			Log.i(TAG, msg);
		}
	}

	public static void v(String msg) {
		if (Constants.isLogEnabled && null != msg) {
			Log.v(TAG, msg);
		}
	}
}
