/*
 * Reads and writes typed values in one private SharedPreferences file named by PREFS. Getters
 * return the caller's default when the context is null or the key is absent. Setters write through
 * an Editor with commit, which blocks until the write finishes, and return whether it succeeded;
 * they return false for a null context or an empty key. Only getString and the methods that write
 * catch exceptions, so the other readers can throw to the caller.
 */
package com.fenvovel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPrefUtils {
    /**
     * Every method opens this same file, so a value written by any setter is what the getters read
     * back.
     */
    private static final String PREFS = "shopclues"; // name of the preference


    /**
     * Precondition: context must be non-null, since unlike the helpers below there is no null
     * guard.
     */
    public static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * It will return saved string value from {@link SharedPreferences} with given key
     *
     * @param mContext [context]
     * @param key      [String]
     * @return {@link String}
     */
    public static String getString(Context mContext, final String key, String defaultValue) {
        // Starting from defaultValue means a null context, or a caught ClassCastException from a
        // key stored with another type, still returns the default.
        String value = defaultValue;
        try {
            if (mContext != null) {
                SharedPreferences prefs = mContext.getSharedPreferences(
                        PREFS, Context.MODE_PRIVATE);
                if (prefs != null) {
                    value = prefs.getString(key, defaultValue);
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return value;
    }

    /**
     * It will return saved boolean value from {@link SharedPreferences} with given key
     *
     * @param mContext [context]
     * @param key      [String]
     * @return boolean
     */

    public static boolean getBoolean(Context mContext, final String key, boolean defaultValue) {
        // There is no try here, so a key stored as another type makes getBoolean throw
        // ClassCastException to the caller; getLong and getInt behave the same way.
        boolean value = defaultValue;
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(
                    PREFS, Context.MODE_PRIVATE);
            if (prefs != null) {
                value = prefs.getBoolean(key, defaultValue);
            }
        }
        return value;
    }

    /**
     * It will return saved Long value from {@link SharedPreferences} with given key
     *
     * @param mContext [context]
     * @param key      [String]
     * @return long
     */
    public static long getLong(Context mContext, final String key, long defaultValue) {
        long value = defaultValue;
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(
                    PREFS, Context.MODE_PRIVATE);
            if (prefs != null)
                value = prefs.getLong(key, defaultValue);
        }
        return value;
    }

    /**
     * It will return saved int value from {@link SharedPreferences} with given key
     *
     * @param mContext     [context]
     * @param key          [String]
     * @param defaultValue [int]
     * @return int
     */
    public static int getInt(Context mContext, final String key, int defaultValue) {
        int value = defaultValue;
        if (mContext != null) {


            SharedPreferences prefs = mContext.getSharedPreferences(
                    PREFS, Context.MODE_PRIVATE);
            if (prefs != null)
                value = prefs.getInt(key, defaultValue);
        }
        return value;
    }

    public static boolean setString(Context mContext, String key,
                                    String value) {
        // Stays false unless commit reports success, and an empty key is skipped rather than
        // stored. A null value passed to putString is treated by SharedPreferences as removing the
        // key.
        boolean isSaved = false;
        try {
            if (mContext != null) {
                SharedPreferences prefs = mContext.getSharedPreferences(
                        PREFS, Context.MODE_PRIVATE);
                if (prefs != null && !TextUtils.isEmpty(key)) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(key, value);
                    isSaved = editor.commit();
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return isSaved;
    }

    public static boolean setLong(Context mContext, String key,
                                  Long defaultValue) {
        // There is no null-context check here: a null mContext, or a null Long that fails unboxing
        // in putLong, throws inside the try and yields false. Errors are printed to the stack
        // trace instead of going to Logger.
        boolean isSaved = false;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(
                    PREFS, Context.MODE_PRIVATE);
            if (prefs != null && !TextUtils.isEmpty(key)) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong(key, defaultValue);
                isSaved = editor.commit();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSaved;
    }

    public static boolean setBoolean(Context mContext, String key,
                                     boolean value) {
        boolean isSaved = false;
        try {
            if (mContext != null) {
                SharedPreferences prefs = mContext.getSharedPreferences(
                        PREFS, Context.MODE_PRIVATE);
                if (prefs != null && !TextUtils.isEmpty(key)) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(key, value);
                    isSaved = editor.commit();
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }

        return isSaved;
    }

    public static boolean setInt(Context mContext, String key, int value) {
        boolean isSaved = false;
        try {
            if (mContext != null) {
                SharedPreferences prefs = mContext.getSharedPreferences(
                        PREFS, Context.MODE_PRIVATE);
                if (prefs != null && !TextUtils.isEmpty(key)) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt(key, value);
                    isSaved = editor.commit();
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return isSaved;
    }

    /**
     * It will remove saved value for given key
     *
     * @param mContext [context]
     * @param key      [String]
     * @return boolean
     */
    public static boolean removePreferenceByKey(Context mContext, String key) {
        boolean isClear = false;
        try {
            if (mContext != null) {
                SharedPreferences prefs = mContext.getSharedPreferences(
                        PREFS, Context.MODE_PRIVATE);
                if (prefs != null && !TextUtils.isEmpty(key)) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.remove(key);
                    // apply queues the removal and writes it in the background; the commit that
                    // follows writes synchronously, and its result is the value this method
                    // returns.
                    editor.apply();
                    isClear = editor.commit();

                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return isClear;
    }

    /**
     * It will check given key is already saved or not
     *
     * @param mContext [context]
     * @param key      [String]
     * @return boolean
     */
    public static boolean hasKey(Context mContext, String key) {
        // contains is true even when the stored value has a different type than a getter expects,
        // so true here does not mean that a typed getter will succeed.
        boolean isExits = false;
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(
                    PREFS, Context.MODE_PRIVATE);
            if (prefs != null && !TextUtils.isEmpty(key)) {
                isExits = prefs.contains(key);
            }
        }
        return isExits;
    }

}
