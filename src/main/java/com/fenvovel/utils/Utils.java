/*
 * Static helpers shared by the screens, in a class with a private constructor. Price helpers
 * derive the final price through lowestPositive. The parsers turn server JSON into beans entry by
 * entry and skip entries that are not objects. Navigation either adds a fragment to the current
 * ShopcluesBaseActivity container or starts HomeActivity. State is shared through SharedPrefUtils
 * preferences (session id, login fields, zone, every config key) and through Constants statics
 * such as categoryBeans and isLogEnabled. executeDealParsing ends the start flow: it stores the
 * config through saveConfig and then, for a "General" start, opens HomeActivity.
 */
package com.fenvovel.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.SplashActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.barcodereader.AlarmReceiver;
import com.fenvovel.bean.CategoryBean;
import com.fenvovel.bean.DealsBean;
import com.fenvovel.bean.DynamicProductBean;
import com.fenvovel.bean.NewHomeBean;
import com.fenvovel.bean.PLP.BadgesInfo;
import com.fenvovel.bean.PLP.GetProductHelperBean;
import com.fenvovel.bean.PushBean;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.fragments.NewHomeCategoryFragment;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.fragments.WebViewFragment;
import com.fenvovel.listener.ZoneLisner;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.view.CustomProgressDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Static helpers shared by the screens: validation and parsing, prices, sizes, dates, session and
 * login state, home feed parsing, navigation to the product and listing pages, and the start-up
 * config load that opens HomeActivity.
 */
public class Utils {

    /**
     * The rupee sign, prefixed to each price the price helpers write into a TextView.
     */
    private static final String RUPEE = "\u20b9";
    /**
     * Both cache files live in context.getCacheDir(). When a file is absent, readFile returns null
     * and the readers give an empty list or null.
     */
    private static final String CATEGORY_CACHE_FILE = "category_cache_items_v2.cache";
    private static final String LEFT_NAVIGATION_CACHE_FILE = "left_navigation_cache_items.cache";
    /**
     * One day in milliseconds; setAlarm adds it to the current wall-clock time.
     */
    private static final long CART_REMINDER_DELAY = AlarmManager.INTERVAL_DAY;

    /**
     * Private constructor: Utils holds only static members.
     */
    private Utils() {
    }

    // ---------------------------------------------------------------- validation and parsing

    /**
     * True when the object holds something: non-null, and for text non-blank and not "null", for
     * JSON, collections, maps and arrays not empty.
     */
    public static boolean objectValidator(Object object) {
        if (object == null) {
            return false;
        }
        // Text is trimmed first, so "  " and " NULL " both count as empty.
        if (object instanceof CharSequence) {
            String str = object.toString().trim();
            return str.length() > 0 && !"null".equalsIgnoreCase(str);
        }
        if (object instanceof JSONObject) {
            return ((JSONObject) object).length() > 0;
        }
        if (object instanceof JSONArray) {
            return ((JSONArray) object).length() > 0;
        }
        if (object instanceof Collection) {
            return !((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return !((Map<?, ?>) object).isEmpty();
        }
        if (object.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(object) > 0;
        }
        // Any other type, numbers and Boolean.FALSE included, counts as holding a value.
        return true;
    }

    /**
     * Whole number in the text; a decimal is cut ("12.9" gives 12). Unparsable text gives 0.
     */
    public static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        String str = value.trim();
        // Whole-number text parses here. Other text falls to the decimal attempt, whose cast
        // truncates toward zero ("-12.9" gives -12) and saturates beyond the int range.
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(str);
            } catch (NumberFormatException ex) {
                return 0;
            }
        }
    }

    /**
     * Number in the text; unparsable text gives 0.
     */
    public static float parseFloat(String value) {
        if (value == null) {
            return 0f;
        }
        try {
            // Trimmed, so padded text such as " 4.5 " still parses.
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Reads a flag that the server sends as true/false, 1/0 or "Y"/"N".
     */
    public static boolean setBooleanValue(JSONObject jsonObject, String key) {
        if (jsonObject == null || !jsonObject.has(key)) {
            return false;
        }
        // optString turns a JSON true or 1 into "true" or "1", so booleans, numbers and text share
        // one comparison. Any other value, e.g. "0", "N" or "false", gives false.
        String value = jsonObject.optString(key, "").trim();
        return "true".equalsIgnoreCase(value) || "1".equals(value) || "y".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value);
    }

    public static boolean validateEmail(String email) {
        return CommonUtils.isValidEmail(email);
    }

    /**
     * Random number from min to max, both included.
     */
    public static int randInt(int min, int max) {
        // nextInt needs a positive bound, so max must not be below min; e.g. (1, 10) draws
        // nextInt(10), giving 0 to 9, then adds 1.
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * Rounds to two decimals, e.g. 28.61394 gives 28.61.
     */
    public static double roundOff(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    /**
     * Rounds the quantity up to the next multiple of the step, e.g. 7 with step 5 gives 10.
     */
    public static int roundOffQty(int quantity, Integer step) {
        // A null, zero or one step allows any quantity, so the input comes back unchanged.
        if (step == null || step <= 1) {
            return quantity;
        }
        // Quantities up to one step, zero and negatives included, become exactly one step, e.g. 3
        // with step 5 gives 5.
        if (quantity <= step) {
            return step;
        }
        // Ceiling division: adding step - 1 before dividing rounds up, so (7 + 4) / 5 = 2, times 5
        // = 10. An exact multiple such as 10 stays 10.
        return ((quantity + step - 1) / step) * step;
    }

    // ---------------------------------------------------------------- prices

    /**
     * Lowest positive of the three prices: the price the customer pays.
     */
    public static int getFinalPrice(int listPrice, int price, int thirdPrice) {
        // The float result is cast back; 0 means none of the three prices was positive.
        return (int) lowestPositive(listPrice, price, thirdPrice);
    }

    /**
     * {final price, discount percent} where the final price is the lowest positive price and the
     * percent is taken off the highest one, e.g. (1000, 800, 750) gives {750, 25}.
     */
    public static float[] discount(float listPrice, float price, float thirdPrice) {
        float finalPrice = lowestPositive(listPrice, price, thirdPrice);
        // The reference price is the highest of the three, whichever field holds it.
        float mrp = Math.max(listPrice, Math.max(price, thirdPrice));
        float percent = 0;
        // With no positive price or no saving the percent stays 0, which also keeps a zero mrp out
        // of the divisor.
        if (mrp > 0 && finalPrice < mrp) {
            percent = ((mrp - finalPrice) * 100f) / mrp;
        }
        return new float[]{finalPrice, percent};
    }

    public static float[] discount(int listPrice, int price, int thirdPrice) {
        return discount((float) listPrice, (float) price, (float) thirdPrice);
    }

    /**
     * Shows the highest price struck through (hidden when there is no discount) and the final
     * price.
     */
    public static void discountSetting(int listPrice, int price, int thirdPrice, TextView tvFirstPrice, TextView tvFinalPrice) {
        int finalPrice = getFinalPrice(listPrice, price, thirdPrice);
        // The struck price is the highest of the three: (1000, 800, 750) shows 750 with 1000
        // struck, while (800, 800, 0) shows only 800.
        int mrp = Math.max(listPrice, Math.max(price, thirdPrice));
        tvFinalPrice.setText(RUPEE + finalPrice);
        tvFinalPrice.setVisibility(View.VISIBLE);
        if (mrp > finalPrice) {
            tvFirstPrice.setText(RUPEE + mrp);
            tvFirstPrice.setPaintFlags(tvFirstPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvFirstPrice.setVisibility(View.VISIBLE);
        } else {
            tvFirstPrice.setVisibility(View.GONE);
        }
    }

    /**
     * List price (struck through), price (struck through when a lower third price applies) and the
     * final price. Struck prices that equal the final price are hidden (GONE).
     */
    public static void setPrice(Context context, int listPrice, int price, int thirdPrice, TextView tvFirstPrice, TextView tvSecondPrice, TextView tvThirdPrice) {
        int finalPrice = getFinalPrice(listPrice, price, thirdPrice);
        tvThirdPrice.setText(RUPEE + finalPrice);
        tvThirdPrice.setVisibility(View.VISIBLE);

        // The list price is struck only when it exceeds the final price; with (800, 800, 0) it
        // equals the final price and is hidden.
        if (listPrice > finalPrice) {
            tvFirstPrice.setText(RUPEE + listPrice);
            tvFirstPrice.setPaintFlags(tvFirstPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvFirstPrice.setVisibility(View.VISIBLE);
        } else {
            tvFirstPrice.setVisibility(View.GONE);
        }

        // The middle price is struck only when it is above the final price and differs from the
        // list price. So (1000, 800, 750) shows 1000 and 800 struck with 750 final, while (1000,
        // 1000, 750) hides this view rather than showing 1000 twice.
        if (price > finalPrice && price != listPrice) {
            tvSecondPrice.setText(RUPEE + price);
            tvSecondPrice.setPaintFlags(tvSecondPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvSecondPrice.setVisibility(View.VISIBLE);
        } else {
            tvSecondPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Groups the digits the Indian way, e.g. "1234567" gives "12,34,567". Unparsable text is
     * returned as it is.
     */
    public static String priceFormatter(String price) {
        String digits = price == null ? "" : price.trim();
        // Only an optional minus and digits are grouped; "1,234", "12.50" and null come back
        // unchanged.
        if (!digits.matches("-?\\d+")) {
            return price;
        }
        String sign = digits.startsWith("-") ? "-" : "";
        digits = sign.isEmpty() ? digits : digits.substring(1);
        // Up to three digits need no separator, e.g. "-999" stays "-999".
        if (digits.length() <= 3) {
            return sign + digits;
        }
        // The last three digits form the first group, and the loop then prefixes two-digit groups
        // from the right. "1234567" starts with builder "567" and rest "1234", becomes "34,567"
        // with rest "12", and ends as "12,34,567".
        StringBuilder builder = new StringBuilder(digits.substring(digits.length() - 3));
        String rest = digits.substring(0, digits.length() - 3);
        while (rest.length() > 2) {
            builder.insert(0, rest.substring(rest.length() - 2) + ",");
            rest = rest.substring(0, rest.length() - 2);
        }
        return sign + rest + "," + builder;
    }

    private static float lowestPositive(float a, float b, float c) {
        // 0 marks that no positive value has been seen yet. Zero and negative prices are skipped,
        // so (0, 800, 750) gives 750 and (0, 0, 0) gives 0.
        float lowest = 0;
        for (float value : new float[]{a, b, c}) {
            if (value > 0 && (lowest == 0 || value < lowest)) {
                lowest = value;
            }
        }
        return lowest;
    }

    // ---------------------------------------------------------------- ratings

    /**
     * Rating with one decimal, e.g. 4.25 gives "4.3"; no rating gives "0".
     */
    public static String getRating(float rating) {
        // Zero and negative ratings give "0" instead of "0.0".
        if (rating <= 0) {
            return "0";
        }
        // Locale.US keeps the decimal point a dot whatever the device language.
        return String.format(Locale.US, "%.1f", rating);
    }

    /**
     * Rating as five stars, e.g. 3.6 gives "★★★★☆ ".
     */
    public static String getRatingInUnicode(float rating) {
        // Math.round gives the filled-star count, clamped to 0..5: 3.6 rounds to 4, 3.4 to 3 and 7
        // to 5.
        int full = Math.max(0, Math.min(5, Math.round(rating)));
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            builder.append(i < full ? "\u2605" : "\u2606");
        }
        return builder.append(" ").toString();
    }

    // ---------------------------------------------------------------- sizes

    public static int getPixelsFromDP(Context context, float dp) {
        // Adding 0.5 before the int cast rounds a positive result to nearest, e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDipsFromPixel(Context context, float pixels) {
        // Same rounding in the other direction, e.g. 28 px at density 2.75 gives 10.18 + 0.5, cut
        // to 10.
        return (int) (pixels / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Height of a full-width banner drawn at 720x300.
     */
    public static int getBannerHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 1080 *
        // 300 / 720 = 450.
        return metrics.widthPixels * 300 / 720;
    }

    /**
     * Height of a full-width neighbourhood market banner drawn at 2:1.
     */
    public static int getNRHBannerHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // e.g. a 1080 px wide screen gives 540.
        return metrics.widthPixels / 2;
    }

    // ---------------------------------------------------------------- dates

    /**
     * Re-formats a date, e.g. ("2024-03-05", "yyyy-MM-dd", "dd MMM yyyy") gives "05 Mar 2024".
     * Unparsable input is returned unchanged.
     */
    public static String formatDate(String date, String inputFormat, String outputFormat) {
        try {
            // Both patterns use Locale.US, so month names parse and print in English; the time
            // zone is the device default.
            Date parsed = new SimpleDateFormat(inputFormat, Locale.US).parse(date);
            return new SimpleDateFormat(outputFormat, Locale.US).format(parsed);
        } catch (Exception e) {
            // Any failure, e.g. a null date, a bad pattern or text that does not fit the input
            // format, returns the input as is.
            return date;
        }
    }

    /**
     * Date of a Unix time in seconds, as "dd MMM yyyy".
     */
    public static String getDate(long timeInSeconds) {
        // The seconds are scaled to milliseconds in long arithmetic; the printed date uses the
        // device time zone.
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(timeInSeconds * 1000L));
    }

    /**
     * Now plus the given days, in the given format.
     */
    public static String getCalculatedDateTime(String format, int days) {
        Calendar calendar = Calendar.getInstance();
        // Negative days move the date back.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat(format, Locale.US).format(calendar.getTime());
    }

    /**
     * Milliseconds of a formatted date; 0 when it cannot be parsed.
     */
    public static long getMillisFromFormatedDate(String date, String format) {
        try {
            // Parsed in the device time zone, so the same text can give different millis on
            // devices set to different zones.
            return new SimpleDateFormat(format, Locale.US).parse(date).getTime();
        } catch (Exception e) {
            Logger.log(e);
            return 0;
        }
    }

    // ---------------------------------------------------------------- device and app

    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never returns null, so callers can concatenate it directly.
        return androidId == null ? "" : androidId;
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log(e);
            // A package that cannot be found gives "", not null.
            return "";
        }
    }

    public static boolean appInstalledOrNot(Activity activity, String packageName) {
        try {
            // Any installed package is enough; the GET_ACTIVITIES flag only widens the returned
            // info.
            activity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getUserAgent(Context context) {
        // Taken from the runtime's http.agent property, "" when it is unset.
        return System.getProperty("http.agent", "");
    }

    /**
     * First non-loopback address of the device, IPv4 or IPv6; "" when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Loopback addresses are passed over; the first other address of the requested
                    // family, in interface enumeration order, is returned.
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 && isIPv4) {
                        return address.getHostAddress();
                    }
                    if (!useIPv4 && !isIPv4) {
                        String host = address.getHostAddress();
                        // An IPv6 zone suffix is dropped before upper-casing, e.g. "fe80::1%wlan0"
                        // gives "FE80::1".
                        int zone = host.indexOf('%');
                        return zone < 0 ? host.toUpperCase(Locale.US) : host.substring(0, zone).toUpperCase(Locale.US);
                    }
                }
            }
        } catch (Exception e) {
            // Errors such as a failed interface enumeration are logged and fall through to "".
            Logger.log(e);
        }
        return "";
    }

    /**
     * Search A/B bucket (1 to 10), drawn once per launch: SplashActivity resets it to -1.
     */
    public static int getZettataValue(Context context) {
        int value = SharedPrefUtils.getInt(context, "zettata_value", -1);
        // -1 is the unset marker. Once drawn, the value is reused from the preference until it is
        // reset.
        if (value < 0) {
            value = randInt(1, 10);
            SharedPrefUtils.setInt(context, "zettata_value", value);
        }
        return value;
    }

    /**
     * Home block id to experiment number, from the "home_ab_testing" config (a JSON object).
     */
    public static Map<String, String> getGidForHomeAbTesting(Context context) {
        Map<String, String> map = new HashMap<>();
        String config = SharedPrefUtils.getString(context, "home_ab_testing", "");
        // A blank or missing config gives an empty map. Unparsable text is logged and also gives
        // an empty map, since the constructor fails before any key is copied.
        if (objectValidator(config)) {
            try {
                JSONObject jsonObject = new JSONObject(config);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Values are kept as text, so a number 2 becomes "2".
                    map.put(key, jsonObject.optString(key));
                }
            } catch (JSONException e) {
                Logger.log(e);
            }
        }
        return map;
    }

    /**
     * Whether sponsored tiles are mixed into this kind of listing.
     */
    public static boolean isShowAd(String baseUrlType) {
        // Case-insensitive; any other type, null included, shows no ads.
        return "category".equalsIgnoreCase(baseUrlType) || "search".equalsIgnoreCase(baseUrlType);
    }

    // ---------------------------------------------------------------- session

    public static String getSessionId(Context context) {
        return SharedPrefUtils.getString(context, "session_id", "");
    }

    /**
     * Creates a session id when there is none.
     */
    public static void generateSessionId(Context context) {
        // An existing id is left alone, so calling this on every start keeps the same id until
        // clearSessionId empties it.
        if (!objectValidator(getSessionId(context))) {
            // A random UUID without its hyphens: 32 hex characters.
            SharedPrefUtils.setString(context, "session_id", UUID.randomUUID().toString().replace("-", ""));
        }
    }

    public static void clearSessionId(Context context) {
        SharedPrefUtils.setString(context, "session_id", "");
    }

    /**
     * Stores the user data of a login, sign-up or existence-check reply. Only the fields present
     * are written; the user counts as logged in once a user id is stored.
     */
    public static void saveLoginRegisterationDetails(JSONObject data, Activity activity) {
        if (data == null) {
            return;
        }
        String[] stringKeys = {"user_id", "email", "phone", "firstname", "lastname", "user_segment", "user_offer",
                "token", "ttl", "secret", "soa_token", "access_token"};
        // Blank or "null" values are skipped, so a reply that omits a field keeps the value stored
        // before.
        for (String key : stringKeys) {
            String value = JsonUtils.getString(key, data);
            if (objectValidator(value)) {
                SharedPrefUtils.setString(activity, key, value);
            }
        }
        String[] intKeys = {"user_verified", "user_exists", "total_cluesbucks"};
        for (String key : intKeys) {
            // Ints are written only for keys present in the reply.
            if (data.has(key)) {
                SharedPrefUtils.setInt(activity, key, JsonUtils.getInt(key, data));
            }
        }
        if (data.has("gender")) {
            // Stored under the capitalised key "Gender", unlike the other keys, which keep the
            // reply's spelling.
            SharedPrefUtils.setInt(activity, "Gender", JsonUtils.getInt("gender", data));
        }
        String referralCode = JsonUtils.getString("referral_code", data);
        if (objectValidator(referralCode)) {
            SharedPrefUtils.setString(activity, "user_referral_code", referralCode);
        }
        String firstName = JsonUtils.getString("firstname", data, "");
        String lastName = JsonUtils.getString("lastname", data, "");
        // A trimmed join: a first name with no last name gives just the first name, and two blanks
        // give "", which is not stored.
        String name = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
        if (objectValidator(name)) {
            SharedPrefUtils.setString(activity, "user_name", name);
        }
        // Only the presence of a user id marks the login; this method never sets the flag back to
        // false.
        if (objectValidator(JsonUtils.getString("user_id", data))) {
            SharedPrefUtils.setBoolean(activity, "login_status_new", true);
        }
    }

    // ---------------------------------------------------------------- keyboard, titles, dialogs

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // Without a focused view, the decor view still supplies a window token, so the keyboard
        // can be closed.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(Activity activity, EditText editText) {
        // Focus comes first because showSoftInput works on the view that has focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Sets the title in white at 0.8 of the normal title size.
     */
    public static void setActionBarTitle(ActionBar actionBar, String title) {
        if (actionBar == null || title == null) {
            return;
        }
        Spannable spannable = new SpannableString(title);
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(0.8f), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        actionBar.setTitle(spannable);
    }

    public static void setActionBarTitle(ActionBar actionBar, String title, Activity activity) {
        // Behaves exactly like the two-argument form; the activity is not read.
        setActionBarTitle(actionBar, title);
    }

    /**
     * Pop-up under the anchor with an optional bold title and an HTML message; a tap closes it.
     */
    public static void showToolTip(Activity activity, View anchor, String title, String message) {
        StringBuilder html = new StringBuilder();
        if (objectValidator(title)) {
            html.append("<b>").append(title).append("</b>");
        }
        if (objectValidator(message)) {
            if (html.length() > 0) {
                html.append("<br/>");
            }
            html.append(message);
        }
        // With neither a title nor a message, nothing is shown.
        if (html.length() == 0) {
            return;
        }
        TextView textView = new TextView(activity);
        int padding = getPixelsFromDP(activity, 10);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(Color.parseColor("#333333"));
        textView.setTextColor(Color.WHITE);
        textView.setText(Html.fromHtml(html.toString()));

        // The last argument makes the window focusable, so Back and outside touches (enabled next)
        // close it as well as a tap on the text.
        final PopupWindow popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Terms and conditions (HTML) in a dialog.
     */
    public static void showTandCDialog(Activity activity, String termsHtml) {
        new AlertDialog.Builder(activity)
                .setTitle("Terms & Conditions")
                .setMessage(Html.fromHtml(termsHtml == null ? "" : termsHtml))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void openUrlInExternalWeb(String url, Activity activity) {
        try {
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            // A null url, or no app able to view it, ends here: the exception is logged and no
            // screen opens.
            Logger.log(e);
        }
    }

    public static void setRecyclerViewLayoutManager(Context context, RecyclerView recyclerView, int isHorizontal) {
        CommonUtils.setRecyclerViewLayoutManager(context, recyclerView, isHorizontal);
    }

    public static void setAlsoViewedNum(Context context, String visitorId) {
        CommonUtils.setAlsoViewedNum(context, visitorId);
    }

    // ---------------------------------------------------------------- notifications

    /**
     * Arms the cart reminder: AlarmReceiver fires a day after the last cart change.
     */
    public static void setAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent(context, AlarmReceiver.class);
        // Request code 0 and FLAG_UPDATE_CURRENT give the same PendingIntent on each call, so set
        // replaces the pending alarm and the reminder fires a day after the latest call.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // RTC_WAKEUP counts wall-clock time and wakes the device when the alarm fires.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + CART_REMINDER_DELAY, pendingIntent);
    }

    /**
     * Posts a notification whose tap opens the cart.
     */
    public static void sendNotification(Context context, String title, String message, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        String channelId = "cart_reminder";
        // Notification channels exist from Android O; creating an existing channel again does not
        // add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, "Cart reminder", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, SplashActivity.class);
        // SplashActivity receives view=cart when the notification is tapped.
        intent.putExtra("view", "cart");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // notificationId is also the request code, so notifications with different ids keep
        // separate PendingIntents.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Posting again with the same id replaces the earlier notification.
        manager.notify(notificationId, builder.build());
    }

    // ---------------------------------------------------------------- files and bytes

    public static void writeFile(String data, String directory, String fileName) {
        OutputStreamWriter writer = null;
        try {
            // Overwrites any existing file; the directory has to exist already.
            writer = new OutputStreamWriter(new FileOutputStream(new File(directory, fileName)), StandardCharsets.UTF_8);
            writer.write(data);
        } catch (IOException e) {
            Logger.log(e);
        } finally {
            // Closed in finally, so a failed write still releases the stream; errors are logged,
            // never thrown.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    Logger.log(e);
                }
            }
        }
    }

    /**
     * Content of the file, or null when it cannot be read.
     */
    private static String readFile(File file) {
        if (!file.exists()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            String line;
            // readLine drops line endings, so the lines are joined with no separators between
            // them.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            Logger.log(e);
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Logger.log(e);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Saves the bitmap as a JPEG file.
     */
    public static void copy(Bitmap bitmap, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality 100 is the highest JPEG setting. The stream is closed even if compress
            // fails, and an IOException reaches the caller.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
    }

    /**
     * GZIP bytes of the UTF-8 text.
     */
    public static byte[] compress(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(bytes);
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
            // Closing the GZIP stream writes its trailer; toByteArray comes after close so the
            // trailer is included.
            gzip.close();
        } catch (IOException e) {
            Logger.log(e);
        }
        return bytes.toByteArray();
    }

    /**
     * Text of GZIP bytes made by compress.
     */
    public static String decompress(byte[] compressed) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(compressed));
            byte[] buffer = new byte[4096];
            int read;
            // Copies in 4096-byte chunks until read reports no more data.
            while ((read = gzip.read(buffer)) > 0) {
                bytes.write(buffer, 0, read);
            }
            gzip.close();
        } catch (IOException e) {
            Logger.log(e);
        }
        // On an I/O error the bytes read so far are decoded, so corrupt input can give partial
        // text instead of an exception.
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * SHA-256 of the text as lower-case hex; used for passwords sent to the server.
     */
    public static String getSignature(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // %02x prints each byte unsigned with a leading zero, e.g. -1 as "ff" and 10 as
                // "0a", giving 64 characters for the 32-byte hash.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            Logger.log(e);
            // A null text also lands here and yields "".
            return "";
        }
    }

    // ---------------------------------------------------------------- categories and breadcrumbs

    /**
     * Top-level categories from the cached menu (category_cache_items_v2.cache, a reply of
     * Constants.menulist); an empty list when there is no cache.
     */
    public static ArrayList<CategoryBean> getCategoryBean(Context context) {
        ArrayList<CategoryBean> categoryBeans = new ArrayList<>();
        String cache = readFile(new File(context.getCacheDir(), CATEGORY_CACHE_FILE));
        if (!objectValidator(cache)) {
            return categoryBeans;
        }
        try {
            // The cache may hold an object with a response array or the bare array; JSONTokener
            // reads whichever it is.
            Object json = new org.json.JSONTokener(cache).nextValue();
            JSONArray response = json instanceof JSONObject ? ((JSONObject) json).optJSONArray("response") : (JSONArray) json;
            // An object without a response array gives an empty list.
            if (response == null) {
                return categoryBeans;
            }
            for (int i = 0; i < response.length(); i++) {
                JSONObject categoryObj = response.optJSONObject(i);
                // Entries that are not objects are skipped.
                if (categoryObj == null) {
                    continue;
                }
                CategoryBean categoryBean = new CategoryBean();
                categoryBean.setCategory(JsonUtils.getString("name", categoryObj));
                categoryBean.setCategoryId(JsonUtils.getString("category_id", categoryObj));
                ArrayList<CategoryBean> children = new ArrayList<>();
                JSONArray childArray = categoryObj.optJSONArray("children");
                if (childArray != null) {
                    for (int j = 0; j < childArray.length(); j++) {
                        JSONObject childObj = childArray.optJSONObject(j);
                        if (childObj == null) {
                            continue;
                        }
                        CategoryBean child = new CategoryBean();
                        // Children take heading_name as the name and heading_url as the id.
                        child.setCategory(JsonUtils.getString("heading_name", childObj));
                        child.setCategoryId(JsonUtils.getString("heading_url", childObj));
                        children.add(child);
                    }
                }
                categoryBean.setChildren(children);
                categoryBeans.add(categoryBean);
            }
        } catch (Exception e) {
            // Any error, e.g. cache text that is neither an array nor an object, is logged and the
            // beans built so far are returned.
            Logger.log(e);
        }
        return categoryBeans;
    }

    /**
     * Reloads Constants.categoryBeans from the category cache.
     */
    public static void forceUpdateCategory(Activity activity) {
        // Replaces the shared list instead of changing it, so code still holding the old list
        // keeps the old data.
        Constants.categoryBeans = getCategoryBean(activity);
    }

    /**
     * The cached drawer menu (the "response" array of GET_NAVIGATION_LIST), or null without cache.
     */
    public static JSONArray getLeftNavigationData(Context context) {
        String cache = readFile(new File(context.getCacheDir(), LEFT_NAVIGATION_CACHE_FILE));
        if (!objectValidator(cache)) {
            return null;
        }
        try {
            // This cache has to hold a bare JSON array.
            return new JSONArray(cache);
        } catch (JSONException e) {
            Logger.log(e);
            return null;
        }
    }

    /**
     * The last levels of a breadcrumb path joined by " > ", e.g. ("Home/Men/Shirts", 2) gives
     * "Men > Shirts".
     */
    public static String getFormatedBreadCrumb(String breadcrumb, int levels) {
        List<String> parts = new ArrayList<>();
        // '/', ':' and '>' all split, and blank parts are dropped, so "Home > Men / Shirts" gives
        // three parts.
        for (String part : breadcrumb.split("[/:>]")) {
            if (part.trim().length() > 0) {
                parts.add(part.trim());
            }
        }
        // A levels value above the part count returns the whole path. A negative value puts from
        // past the end, and subList throws.
        int from = Math.max(0, parts.size() - levels);
        return TextUtils.join(" > ", parts.subList(from, parts.size()));
    }

    /**
     * {meta, sub, leaf} category names of a split breadcrumb; missing levels repeat the last one.
     */
    public static String[] parseBreadCrumbForTracking(String[] breadcrumb) {
        List<String> parts = new ArrayList<>();
        for (String part : breadcrumb) {
            if (part != null && part.trim().length() > 0) {
                parts.add(part.trim());
            }
        }
        String[] result = new String[]{"", "", ""};
        for (int i = 0; i < 3 && !parts.isEmpty(); i++) {
            // Short paths repeat their last name: {"Men", "Shirts"} gives {"Men", "Shirts",
            // "Shirts"}; an empty path leaves three empty strings.
            result[i] = parts.get(Math.min(i, parts.size() - 1));
        }
        if (parts.size() > 3) {
            // Longer paths keep the first two names and the last: {A, B, C, D} gives {A, B, D}.
            result[2] = parts.get(parts.size() - 1);
        }
        return result;
    }

    /**
     * Path and query of a URL without scheme and host, e.g. "https://a.example/men.html" gives
     * "men.html".
     */
    public static String removeBaseUrl(String url) {
        if (url == null) {
            return "";
        }
        Uri uri = Uri.parse(url);
        // Encoded forms are kept, so %20 stays as is; any fragment is dropped.
        String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        return uri.getEncodedQuery() == null ? path : path + "?" + uri.getEncodedQuery();
    }

    // ---------------------------------------------------------------- cart

    /**
     * True when at least one product is not marked unserviceable (is_servicable 0).
     */
    public static boolean isAnyProductServiceable(CartBean cartBean) {
        if (cartBean == null || cartBean.cartProductList == null) {
            return false;
        }
        for (CartProductBean product : cartBean.cartProductList) {
            // Only 0 marks a product unserviceable; an empty list gives false.
            if (product.isServiceable != 0) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- home feed parsing

    /**
     * Home or category page blocks. Blocks of one A/B campaign group keep only the variant whose
     * campaign id the experiment map names for that group (the first variant without an entry).
     */
    public static List<NewHomeBean> doParseNewHomeBean(JSONArray jsonArray, Map<String, String> mapAbTesting) {
        List<NewHomeBean> list = new ArrayList<>();
        // Records the campaign groups that already have a block in the list.
        Map<String, Boolean> groupTaken = new HashMap<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.optJSONObject(i);
            // Non-object entries are skipped; jsonArray itself must not be null.
            if (obj == null) {
                continue;
            }
            try {
                NewHomeBean bean = new NewHomeBean();
                bean.setId(JsonUtils.getString("id", obj));
                bean.setTitle(JsonUtils.getString("title", obj));
                bean.setApi_url(JsonUtils.getString("api_url", obj));
                bean.setApi_params(JsonUtils.getString("api_params", obj));
                bean.setObject_type(JsonUtils.getString("object_type", obj));
                bean.setObject_id(JsonUtils.getString("object_id", obj));
                bean.setSource(JsonUtils.getString("source", obj));
                bean.setHeader_logo(JsonUtils.getString("header_logo", obj));
                bean.setHeader_text(JsonUtils.getString("header_text", obj));
                bean.setSub_header_text(JsonUtils.getString("sub_header_text", obj));
                bean.setView_more_text(JsonUtils.getString("view_more_text", obj));
                bean.setAdditional_text(JsonUtils.getString("additional_text", obj));
                bean.setPosition(JsonUtils.getString("position", obj));
                bean.setStatus(JsonUtils.getString("status", obj));
                bean.setTimestamp(JsonUtils.getString("timestamp", obj));
                bean.setHeader_html(JsonUtils.getString("header_html", obj));
                bean.setGroup_time_based(JsonUtils.getString("group_time_based", obj));
                bean.setTime_based_banner_position(JsonUtils.getString("time_based_banner_position", obj));
                bean.setCampaign_group(JsonUtils.getString("campaign_group", obj));
                bean.setCampaign_id(JsonUtils.getString("campaign_id", obj));

                // display_type can arrive as an object {id, value}, as a plain value that becomes
                // the id, or missing or null, which gives an empty id and value.
                Object displayType = obj.opt("display_type");
                if (displayType instanceof JSONObject) {
                    JSONObject displayObj = (JSONObject) displayType;
                    bean.setDisplay_type(bean.new DisplayType(JsonUtils.getString("id", displayObj), JsonUtils.getString("value", displayObj)));
                } else if (displayType != null && displayType != JSONObject.NULL) {
                    bean.setDisplay_type(bean.new DisplayType(displayType.toString(), ""));
                } else {
                    bean.setDisplay_type(bean.new DisplayType("", ""));
                }

                JSONObject destination = obj.optJSONObject("view_more_destination");
                if (destination != null) {
                    bean.setView_more_destination(bean.new ViewMoreDestination(
                            JsonUtils.getString("id", destination),
                            JsonUtils.getString("value", destination),
                            JsonUtils.getString("destination_object_id", destination),
                            JsonUtils.getString("type", destination),
                            JsonUtils.getString("destination_seo_url", destination)));
                }

                String group = bean.getCampaign_group();
                if (objectValidator(group)) {
                    String wanted = mapAbTesting == null ? null : mapAbTesting.get(group);
                    // With an experiment entry only the named campaign id qualifies; without one,
                    // the first block of the group does. Either way a group adds at most one
                    // block: for group g with campaigns 11 then 12, {g: 12} keeps 12 and no entry
                    // keeps 11.
                    boolean matches = objectValidator(wanted) ? wanted.equals(bean.getCampaign_id()) : !groupTaken.containsKey(group);
                    if (!matches || groupTaken.containsKey(group)) {
                        continue;
                    }
                    groupTaken.put(group, true);
                }
                // Blocks without a campaign group are always kept.
                list.add(bean);
            } catch (Exception e) {
                // A block that fails to parse is logged and left out; later blocks still parse.
                Logger.log(e);
            }
        }
        return list;
    }

    /**
     * Tiles of a deals block. The stock is read only when out-of-stock tiles are tracked.
     */
    public static List<DealsBean> doParseNewDeals(JSONArray jsonArray, boolean trackOutOfStock) {
        List<DealsBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            DealsBean bean = new DealsBean();
            bean.setId(JsonUtils.getInt("id", obj));
            bean.setTitle(JsonUtils.getString("title", obj));
            bean.setGroup_id(JsonUtils.getInt("group_id", obj));
            bean.setBanner_url(JsonUtils.getString("banner_url", obj));
            bean.setObject_type(JsonUtils.getString("object_type", obj));
            bean.setObject_id(JsonUtils.getInt("object_id", obj));
            bean.setLinkURL(JsonUtils.getString("link_url", obj));
            bean.setSeo_name(JsonUtils.getString("seo_name", obj));
            bean.setWidth(JsonUtils.getInt("width", obj));
            bean.setFrom_timestamp(JsonUtils.getString("from_timestamp", obj));
            bean.setTo_timestamp(JsonUtils.getString("to_timestamp", obj));
            bean.setDisplay_timer(JsonUtils.getString("display_timer", obj));
            bean.setExtraText(JsonUtils.getString("extra_text", obj));
            bean.setProductZone(JsonUtils.getString("product_zone", obj));
            // Without a position, the tile's index in the array is used, counting from 0.
            bean.setPosition(obj.has("position") ? JsonUtils.getInt("position", obj) : i);
            // Otherwise the stock keeps the bean's default.
            if (trackOutOfStock) {
                bean.setStock(JsonUtils.getString("stock", obj));
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * Product tiles of a dynamic products block. The stock is read only when out-of-stock tiles
     * are tracked.
     */
    public static List<DynamicProductBean> doParseDynamicProducts(JSONArray jsonArray, boolean trackOutOfStock) {
        List<DynamicProductBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            DynamicProductBean bean = new DynamicProductBean();
            bean.setId(JsonUtils.getInt("id", obj));
            bean.setTitle(JsonUtils.getString("title", obj));
            bean.setGroup_id(JsonUtils.getString("group_id", obj));
            bean.setBanner_url(JsonUtils.getString("banner_url", obj));
            bean.setObject_type(JsonUtils.getString("object_type", obj));
            bean.setObject_id(JsonUtils.getString("object_id", obj));
            bean.setWidth(JsonUtils.getString("width", obj));
            bean.setDisplay_timer(JsonUtils.getString("display_timer", obj));
            bean.setLink_url(JsonUtils.getString("link_url", obj));
            // The position defaults to the index as text, e.g. "0" for the first tile.
            bean.setPosition(obj.has("position") ? JsonUtils.getString("position", obj) : String.valueOf(i));
            bean.setExtra_text(JsonUtils.getString("extra_text", obj));
            bean.setVariant(JsonUtils.getString("variant", obj));
            bean.setDisplay_name(JsonUtils.getString("display_name", obj));
            bean.setProduct_type(JsonUtils.getString("product_type", obj));
            bean.setProduct_price(JsonUtils.getString("product_price", obj));
            bean.setProduct_list_price(JsonUtils.getString("list_price", obj));
            bean.setProduct_third_price(JsonUtils.getString("third_price", obj));
            bean.setProduct_retail_price(JsonUtils.getString("retail_price", obj));
            bean.setPercentage(JsonUtils.getString("percentage", obj));
            bean.setSeo_name(JsonUtils.getString("seo_name", obj));
            bean.setFrom_timestamp(JsonUtils.getString("from_timestamp", obj));
            bean.setTo_timestamp(JsonUtils.getString("to_timestamp", obj));
            bean.setProductZone(JsonUtils.getString("product_zone", obj));
            bean.setSuretyBadge(JsonUtils.getString("surety_badge", obj));
            if (trackOutOfStock) {
                bean.setStock(JsonUtils.getString("stock", obj));
                bean.setStock_status(JsonUtils.getString("stock_status", obj));
            }
            bean.badgesInfo = new ArrayList<>();
            JSONArray badges = obj.optJSONArray("badgesInfo");
            // Badges come from badgesInfo, or badges_info when that is missing. No badges leaves
            // an empty list rather than null.
            if (badges == null) {
                badges = obj.optJSONArray("badges_info");
            }
            if (badges != null) {
                for (int j = 0; j < badges.length(); j++) {
                    JSONObject badgeObj = badges.optJSONObject(j);
                    if (badgeObj == null) {
                        continue;
                    }
                    BadgesInfo badgesInfo = new BadgesInfo();
                    badgesInfo.imageIdentifier = JsonUtils.getString("image_identifier", badgeObj);
                    badgesInfo.position = JsonUtils.getString("position", badgeObj);
                    badgesInfo.text1 = JsonUtils.getString("text1", badgeObj);
                    bean.badgesInfo.add(badgesInfo);
                }
            }
            list.add(bean);
        }
        return list;
    }

    // ---------------------------------------------------------------- navigation

    /**
     * The fragment shown in the activity's fragment container (R.id.container_fragment).
     */
    public static Fragment getCurrentVisibleFragment(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        // Null when the activity is not a FragmentActivity or nothing occupies the container.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }

    /**
     * Opens the product page. Inside the app shell the fragment is added to the container;
     * elsewhere HomeActivity is started and asked to open it.
     */
    public static void openProductDetail(Activity activity, String productId, String productName, String targetUrl, String sourcePageName) {
        Bundle bundle = new Bundle();
        bundle.putString("product_id", productId);
        bundle.putString("product_name", productName);
        bundle.putString("product_target_url", targetUrl == null ? "" : targetUrl);
        bundle.putString("pdp_source_page_name", sourcePageName);
        // Both checks matter: the activity must offer addFragment and actually have the container
        // in its layout.
        if (activity instanceof ShopcluesBaseActivity && activity.findViewById(R.id.container_fragment) != null) {
            ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
            productDetailsFragment.setArguments(bundle);
            ((ShopcluesBaseActivity) activity).addFragment(productDetailsFragment, "product_detail");
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("source", "notifyvisitor");
            intent.putExtra("fragmentName", "ProductDetailsFragment");
            intent.putExtras(bundle);
            // CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity, which then gets these
            // extras through onNewIntent, instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the screen for a banner or link: P product page, C category landing page (ids listed
     * in the clp_category_list config) or category listing, I/W web page of the link, anything
     * else through the deep-link handler with the link or seo name.
     */
    public static void rewritedToView(String type, Activity activity, Fragment fragment, int objectId, String productZone, String link) {
        if (type == null) {
            // A null type becomes "A", which matches none of the named cases and so takes the
            // deep-link branch.
            type = "A";
        }
        try {
            // Types match case-insensitively.
            if (type.equalsIgnoreCase("P")) {
                openProductDetail(activity, String.valueOf(objectId), "", "", "HomePage");
            } else if (type.equalsIgnoreCase("C")) {
                openCategory(activity, objectId);
            } else if (type.equalsIgnoreCase("I") || type.equalsIgnoreCase("W")) {
                PushBean pushBean = new PushBean();
                pushBean.setObjectType("W");
                pushBean.setObjectId(link);
                WebViewFragment webViewFragment = new WebViewFragment();
                Bundle args = new Bundle();
                args.putParcelable("push_data", pushBean);
                webViewFragment.setArguments(args);
                ((ShopcluesBaseActivity) activity).addFragment(webViewFragment, "default");
            } else {
                DeepLinkingHandler deepLinkingHandler = new DeepLinkingHandler(activity);
                // The link is preferred; without one, the object id is passed as text.
                deepLinkingHandler.redirectToFragment(objectValidator(link) ? link : String.valueOf(objectId), fragment, true, type, false, false);
            }
        } catch (Exception e) {
            // Any failure, e.g. an I/W tap from an activity that is not a ShopcluesBaseActivity,
            // is logged and nothing opens.
            Logger.log(e);
        }
    }

    private static void openCategory(Activity activity, int categoryId) {
        boolean isLandingPage = false;
        String clpList = SharedPrefUtils.getString(activity, "clp_category_list", "");
        // The config is a comma-separated id list: with "12,45", category 45 opens the landing
        // page and 46 opens the product listing.
        for (String id : clpList.split(",")) {
            if (parseInt(id) == categoryId) {
                isLandingPage = true;
                break;
            }
        }
        if (isLandingPage) {
            NewHomeCategoryFragment fragment = new NewHomeCategoryFragment();
            Bundle args = new Bundle();
            args.putString("type", "C");
            args.putString("groupposition", "-100");
            args.putString("category", "");
            args.putString("category_id", String.valueOf(categoryId));
            args.putBoolean("isFromHomeFragment", false);
            fragment.setArguments(args);
            ((ShopcluesBaseActivity) activity).addFragment(fragment, "category");
        } else {
            GetProductHelperBean getProductHelperBean = new GetProductHelperBean();
            getProductHelperBean.baseUrlType = "category";
            // The listing URL ends with the id, e.g. 46 gives "...&cat_id=46".
            getProductHelperBean.baseUrl = Constants.subacategories_url + categoryId;
            getProductHelperBean.isOpenNewPLP = true;
            getProductHelperBean.extraVal = String.valueOf(categoryId);
            PLPNetworkUtils.getInstance(activity).getProduct(activity, getProductHelperBean, null);
        }
    }

    // ---------------------------------------------------------------- server calls

    /**
     * Last step of the start: loads the app config (Constants.app_config_url) into the
     * preferences. Started from SplashActivity ("General") it then opens HomeActivity with the
     * launch extras and the app link (extra "fb_linkurl"), whether or not the config arrived.
     * Other types ("Network": the connection came back) only refresh the config.
     */
    public static void executeDealParsing(final Activity activity, final String type, final String fbLinkUrl) {
        // Config values are saved with the application context, not the activity.
        final Context appContext = activity.getApplicationContext();
        NetworkRequest<String> request = new NetworkRequest<>(activity, String.class, new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String data) throws JSONException {
                JSONObject root = new JSONObject(data);
                JSONObject config = root.optJSONObject("response");
                if (config != null) {
                    saveConfig(appContext, config);
                }
                // The status text reaches onResponse but is not checked; any reply opens the home
                // screen.
                return JsonUtils.getString("status", root);
            }

            @Override
            public void onResponse(String status) {
                openHome();
            }

            @Override
            public void onError(VolleyError error) {
                Logger.log(error);
                // A failed config load still opens the home screen, so the start does not stall on
                // this call.
                openHome();
            }

            private void openHome() {
                // Only a "General" start navigates, and never from an activity that is already
                // finishing, so a "Network" refresh stays on the current screen.
                if (!"General".equalsIgnoreCase(type) || activity.isFinishing()) {
                    return;
                }
                Intent intent = new Intent(activity, HomeActivity.class);
                if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
                    // Launch extras, such as a push payload, are passed on to HomeActivity.
                    intent.putExtras(activity.getIntent().getExtras());
                }
                // An empty link handed on from the launcher would make the extras look like a push.
                if (objectValidator(fbLinkUrl)) {
                    intent.putExtra("fb_linkurl", fbLinkUrl);
                } else {
                    intent.removeExtra("fb_linkurl");
                }
                activity.startActivity(intent);
                // The calling activity finishes, so Back does not return to it.
                activity.finish();
            }
        });
        request.setRequestMethod(Request.Method.GET);
        request.execute(Constants.app_config_url);
    }

    /**
     * Stores each config value under its key: booleans, whole numbers and text as such, objects
     * and arrays as JSON text.
     */
    private static void saveConfig(Context context, JSONObject config) {
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = config.opt(key);
            // JSON numbers that fit an int arrive as Integer and larger ones as Long; decimals
            // fall to the string branch, e.g. 2.5 is stored as "2.5".
            if (value instanceof Boolean) {
                SharedPrefUtils.setBoolean(context, key, (Boolean) value);
            } else if (value instanceof Integer) {
                SharedPrefUtils.setInt(context, key, (Integer) value);
            } else if (value instanceof Long) {
                SharedPrefUtils.setLong(context, key, (Long) value);
            } else if (value != null && value != JSONObject.NULL) {
                SharedPrefUtils.setString(context, key, value.toString());
            }
        }
    }

    /**
     * Looks up the delivery zone of a pincode (SOA v1/pincode) and stores the zone code, the
     * pincode and the zone's city. The listener, when given, hears the outcome.
     */
    public static void getUserZoneFromPincode(final Activity activity, final String pincode, boolean showProgress, final ZoneLisner zoneLisner) {
        // The dialog is created only when asked for, so progressDialog can be null when it is
        // dismissed.
        final CustomProgressDialog progressDialog = showProgress ? CustomProgressDialog.show(activity, "", "") : null;
        NetworkRequest<JSONObject> request = new NetworkRequest<>(activity, JSONObject.class, new NetworkRequest.ResponseListener<JSONObject>() {
            @Override
            public JSONObject parseData(String data) throws JSONException {
                // Only the data object of the reply reaches onResponse.
                return JsonUtils.getJsonObject("data", new JSONObject(data));
            }

            @Override
            public void onResponse(JSONObject data) {
                CustomProgressDialog.dismiss(progressDialog);
                String zone = JsonUtils.getString("zone", data);
                // A reply without a zone counts as an error, and nothing is stored.
                if (!objectValidator(zone)) {
                    if (zoneLisner != null) {
                        zoneLisner.onZoneError();
                    }
                    return;
                }
                // The zone code and its pincode are stored together here, so pincodeForZone names
                // the pincode that produced currentZoneCode.
                SharedPrefUtils.setString(activity, Constants.currentZoneCode, zone);
                SharedPrefUtils.setString(activity, Constants.pincodeForZone, pincode);
                String city = JsonUtils.getString("city", data);
                // A missing city keeps the city name stored before.
                if (objectValidator(city)) {
                    SharedPrefUtils.setString(activity, Constants.zoneCityName, city);
                }
                if (zoneLisner != null) {
                    zoneLisner.onZoneReceived();
                }
            }

            @Override
            public void onError(VolleyError error) {
                CustomProgressDialog.dismiss(progressDialog);
                Logger.log(error);
                if (zoneLisner != null) {
                    zoneLisner.onZoneError();
                }
            }
        });
        // Marked as a SOA request and sent to the SOA pincode URL built from the pincode.
        request.setSoaRequest(true);
        request.setRequestMethod(Request.Method.GET);
        request.execute(new SOAUrlBuilder().getPinCodeApiURL(pincode));
    }

    // ---------------------------------------------------------------- logging

    /**
     * Tracking label of a home tile: "objectId|position|title|groupId" (position counted from 1).
     */
    public static String getLoggerData(String objectId, int position, String title, String groupId) {
        // The position is shifted to count from 1: ("123", 0, "Deals", "7") gives "123|1|Deals|7".
        return objectId + "|" + (position + 1) + "|" + title + "|" + groupId;
    }

    /**
     * Logs an API event (module, call, status, url, request, response, level, reason) when
     * logging is on.
     */
    public static void setLogger(Context context, String module, String subModule, int statusCode, String errorType, String url,
                                 String requestParam, String response, String level, String reason, String extra) {
        // isLogEnabled starts as BuildConfig.DEBUG, so a release build logs nothing unless the
        // flag is switched on.
        if (!Constants.isLogEnabled) {
            return;
        }
        Logger.d("ApiLogger", level + " " + module + "/" + subModule + " status=" + statusCode + " type=" + errorType
                + " url=" + url + " request=" + requestParam + " reason=" + reason + " extra=" + extra + " response=" + response);
    }

    /**
     * Logs an image that failed to load when logging is on.
     */
    public static void setLoggerForImages(Context context, String module, String errorType, String url, String requestParam,
                                          String response, String level, int statusCode, String reason, String pageName) {
        // Checks the same flag as setLogger, so both loggers switch on and off together.
        if (!Constants.isLogEnabled) {
            return;
        }
        Logger.d("ImageLogger", level + " " + module + " page=" + pageName + " status=" + statusCode + " type=" + errorType
                + " url=" + url + " request=" + requestParam + " reason=" + reason + " response=" + response);
    }
}
