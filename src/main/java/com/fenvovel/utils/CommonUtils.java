/*
 * Static helpers for an Android shopping app, covering UI sizing and styling, bottom-tab
 * highlighting, empty-state content, session and referral preferences, recommendation query
 * fragments and a background referral-code lookup. Most state is shared through SharedPrefUtils
 * keys that several methods here both write and read. For example, getScreenWidthDimension caches
 * "home_block_width" for getHomePageBlockWidth, and checkForUtmSource stores inviter data that
 * genrateLocalNotofication shows and clearReferralCode wipes. getDecodedReferrerValue runs
 * UrlCallable on a single-thread executor and blocks until it returns the decoded code. Many
 * methods catch every exception, log it and return a fallback such as 0, "" or null instead of
 * throwing.
 */
package com.fenvovel.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.moengage.core.Properties;
import com.fenvovel.R;
import com.fenvovel.analytics.MoEngageTrack;
import com.fenvovel.bean.EmptyViewBean;
import com.fenvovel.fragments.CartFragment;
import com.fenvovel.fragments.CategoryListFragment;
import com.fenvovel.fragments.NavigationMenuFragment;
import com.fenvovel.fragments.NewHomeCategoryFragment;
import com.fenvovel.fragments.NewHomeFragment;
import com.fenvovel.fragments.WebViewFragment;
import com.fenvovel.fragments.WishlistFragment;
import com.fenvovel.myaccount.CluesBuckActivity;
import com.fenvovel.myaccount.MyAccountFragment;
import com.fenvovel.myaccount.fragments.ReferNEarnFragment;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no instance state; shared state lives in SharedPrefUtils preferences and in the static
 * Constants fields that some methods read.
 */
public class CommonUtils {

    /**
     * This method is used to get RecyclerView Block Width for Home Page Widgets
     *
     * @param context : Activity Context
     * @param factor  : Divisor applied to the available width
     * @return Block Width in integer
     */
    public static int getHomePageBlockWidth(Context context, float factor) {
        try {
            // A stored value of 0 means the width has not been cached yet, so the screen is
            // measured, which also writes the cache. Once a non-zero width is stored, display
            // metrics are never read again here.
            int availWidth = SharedPrefUtils.getInt(context, "home_block_width", 0);
            if (availWidth == 0)
                availWidth = getScreenWidthDimension(context);

            // Float division then a cast that truncates toward zero. A cached width of 1080 with
            // factor 2.5 gives 432, and with factor 7 gives 154.28, which becomes 154.
            return (int) (availWidth / factor);

        } catch (Exception e) {
            Logger.log(e);
        }
        // Reached only when reading the preference or the screen width throws.
        return 0;
    }

    /**
     * This method is used to get Screen Width of Device in Pixels
     *
     * @param context : Activity Context
     * @return : Device Screen width in pixels
     */
    public static int getScreenWidthDimension(Context context) {
        if (context != null) {
            try {
                // Width in physical pixels of the current display configuration, as reported by
                // the context's resources.
                int availWidth = context.getResources().getDisplayMetrics().widthPixels;
                // Caching here is what lets getHomePageBlockWidth skip the measurement on later
                // calls.
                SharedPrefUtils.setInt(context, "home_block_width", availWidth);
                return availWidth;

            } catch (Exception e) {
                Logger.log(e);
            }
        }
        // A null context or a failed read returns 0 and leaves the cached preference unchanged.
        return 0;
    }

    /**
     * This method is used to get Screen Height of Device in Pixels
     *
     * @param context : Activity Context
     * @return : Device Screen height in Pixels
     */
    public static int getScreenHeightDimension(Context context) {
        try {
            // There is no null check, so a null context throws inside the try, is logged, and 0 is
            // returned.
            return context.getResources().getDisplayMetrics().heightPixels;
        } catch (Exception e) {
            Logger.log(e);
        }
        return 0;
    }


    /**
     * This method is used to change Active Icon of Navigation Items present
     * as on Tab Change events
     *
     * @param activity        : Activity Context
     * @param isNavShowNeeded : Show/Hide CurrentNav Item based on Context
     */
    public static void changeBottomNavigationIcon(final Activity activity, boolean isNavShowNeeded) {
        if (activity == null) return;
        Fragment currentFragment = null;
        // The bar is hidden first. It becomes visible again only in one of the matching branches
        // below, so passing isNavShowNeeded as false simply hides it.
        View bottomView = activity.findViewById(R.id.bottombar);
        bottomView.setVisibility(View.GONE);
        if (isNavShowNeeded) {
            try {
                // If the lookup throws, currentFragment stays null and the bar stays hidden.
                currentFragment = Utils.getCurrentVisibleFragment(activity);
            } catch (Exception e) {
                Logger.log(e);
            }
            if (currentFragment != null) {
                // Only these six fragment types get tab styling. For any other visible fragment
                // the bar remains hidden.
                if (currentFragment instanceof NavigationMenuFragment
                        || currentFragment instanceof WishlistFragment
                        || currentFragment instanceof NewHomeFragment
                        || currentFragment instanceof MyAccountFragment
                        || currentFragment instanceof WebViewFragment
                        || currentFragment instanceof ReferNEarnFragment) {
                    TextView homeTab = bottomView.findViewById(R.id.tv_bottom_nav_home);
                    TextView wishlistTab = bottomView.findViewById(R.id.tv_bottom_nav_wishlist);
                    TextView accountTab = bottomView.findViewById(R.id.tv_bottom_nav_account);
                    TextView categoryTab = bottomView.findViewById(R.id.tv_bottom_nav_cat);
                    TextView refer = bottomView.findViewById(R.id.tv_bottom_nav_refer);

                    // Every tab is first reset to its inactive icon and the neutral price_one
                    // colour. This way, highlighting one tab below never leaves a previously
                    // active tab still highlighted.
                    homeTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_bottomnav_home_inactive, 0, 0);
                    accountTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_bottomnav_myaccount_inactive, 0, 0);

                    categoryTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_category, 0, 0);
                    refer.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_mm_line, 0, 0);
                    accountTab.setTextColor(ContextCompat.getColor(activity, R.color.price_one));
                    homeTab.setTextColor(ContextCompat.getColor(activity, R.color.price_one));
                    wishlistTab.setTextColor(ContextCompat.getColor(activity, R.color.price_one));
                    categoryTab.setTextColor(ContextCompat.getColor(activity, R.color.price_one));
                    refer.setTextColor(ContextCompat.getColor(activity, R.color.price_one));

                    if (wishlistTab.getText().toString().equalsIgnoreCase("Offers")) {
                        wishlistTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_offer_line, 0, 0);
                    } else {
                        wishlistTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_offer_line, 0, 0);
                    }

                    // Each matching case shows the bar and swaps its own tab to the active icon
                    // and the pinkish_red colour.
                    if (currentFragment instanceof WishlistFragment) {
                        bottomView.setVisibility(View.VISIBLE);
                        wishlistTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_offers, 0, 0);
                        wishlistTab.setTextColor(ContextCompat.getColor(activity, R.color.pinkish_red));
                    } else if (currentFragment instanceof NewHomeFragment) {
                        bottomView.setVisibility(View.VISIBLE);
                        homeTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_bottomnav_home_active, 0, 0);
                        homeTab.setTextColor(ContextCompat.getColor(activity, R.color.pinkish_red));
                    } else if (currentFragment instanceof CategoryListFragment) {
                        bottomView.setVisibility(View.VISIBLE);
                        categoryTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_category_active, 0, 0);
                        categoryTab.setTextColor(ContextCompat.getColor(activity, R.color.pinkish_red));
                    } else if (!(currentFragment instanceof WebViewFragment)
                            || !((WebViewFragment) currentFragment).getPageName().equalsIgnoreCase("all-categories")) {
                        // Reached when the fragment is not a WebViewFragment, or is one whose page
                        // name is not "all-categories". A WebViewFragment matches none of the
                        // nested checks, so the bar stays hidden for it either way.
                        if (currentFragment instanceof NavigationMenuFragment) {
                            bottomView.setVisibility(View.VISIBLE);
                            categoryTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_category_active, 0, 0);
                            categoryTab.setTextColor(ContextCompat.getColor(activity, R.color.pinkish_red));
                        } else if (currentFragment instanceof MyAccountFragment) {
                            bottomView.setVisibility(View.VISIBLE);
                            accountTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_bottomnav_myaccount_active, 0, 0);
                            accountTab.setTextColor(ContextCompat.getColor(activity, R.color.pinkish_red));
                        } else if (currentFragment instanceof ReferNEarnFragment) {
                            bottomView.setVisibility(View.VISIBLE);
                            refer.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.mm_icon_colored, 0, 0);
                            refer.setTextColor(ContextCompat.getColor(activity, R.color.pinkish_red));
                        }
                    }
                }
            }
        }
    }

    /**
     * This method is used to Animate Layouts in such Orientation :
     * 1) Right To Left
     * 2) Left To Right
     * 3) Bottom To Top
     * 4) Top To Bottom
     *
     * @param view     : View which will animate
     * @param type     : View Animation Type Ex : Top to Bottom
     * @param duration : Animation Duration
     */
    public static void slideAnimation(final View view, final int type, int duration) {
        // Only types 1 to 4 build an animation. Any other value leaves it null, and the method
        // does nothing.
        Animation animation = null;
        if (type == 1) {
            // Arguments are fromX, toX, fromY and toY, each relative to the view's own size. Type
            // 1 starts one full width to the right and slides into place, entering right to left.
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                    0f, Animation.RELATIVE_TO_SELF, 0f);
        } else if (type == 2) {
            // Type 2 moves from the laid-out position to one full width to the right, sliding the
            // view out.
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
                    0f, Animation.RELATIVE_TO_SELF, 0f);
        } else if (type == 3) {
            // Type 3 starts one full height below and slides up into place.
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                    1f, Animation.RELATIVE_TO_SELF, 0f);
        } else if (type == 4) {
            // Type 4 moves from the laid-out position down by one full height.
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                    0f, Animation.RELATIVE_TO_SELF, 1f);
        }

        if (animation != null) {
            if (view != null) {
                animation.setDuration(duration);
                // fillAfter keeps the end transform applied after the animation finishes, until
                // clearAnimation removes it in the listener.
                animation.setFillAfter(true);
                animation.setFillEnabled(true);
                view.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Type 2 ends off-screen to the right. The view is therefore made
                        // invisible before clearAnimation snaps it back to its layout position.
                        // The other types end at the layout position, so clearing changes nothing
                        // visible for them.
                        if (type == 2)
                            view.setVisibility(View.INVISIBLE);

                        view.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }
    }

    /**
     * This method stores the Also Viewed experiment bucket (1 to 3)
     * derived from the last digit of the Visitor Id
     */
    public static void setAlsoViewedNum(Context context, String visitorId) {
        if (context == null) return;
        if (visitorId != null && visitorId.length() > 0) {
            try {
                // The last character of the visitor id must be a digit. A non-digit throws
                // NumberFormatException, which is caught, and the stored bucket is left unchanged.
                String cId = Character.toString(visitorId.charAt(visitorId.length() - 1));
                // Maps digits 0 to 9 onto buckets 1 to 3. For example, '7' gives 7 % 3 = 1, so
                // bucket 2; '0' gives bucket 1; and '5' gives bucket 3.
                int bucketNo = (Integer.parseInt(cId) % 3) + 1;
                SharedPrefUtils.setInt(context, "also_viewed_exp_num", bucketNo);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * This Method will Encode String to Base64String
     *
     * @param text : String to encode
     * @return : Encoded String
     */
    public static String encodeToBase64(String text) {
        try {
            // Uses Base64.DEFAULT, which wraps lines and ends the output with a newline. A null
            // input throws inside the try, and the input is returned unchanged as null.
            text = Base64.encodeToString(text.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (Exception e) {
            //Do Nothing
        }
        return text;
    }

    /**
     * This method wll Decode String from Base64String
     *
     * @param text: String to decode
     * @return : Decoded string, Original String if Decoding failed
     */
    public static String decodeToBase64(String text) {
        try {
            // On bad Base64 input the exception is swallowed and the original text is returned.
            // Callers therefore cannot tell from the result alone whether decoding happened. A
            // null input comes back as null.
            text = new String(Base64.decode(text, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            // The decoding failure is logged only when Constants.isLogEnabled is set.
            if (Constants.isLogEnabled) {
                Logger.log(e);
            }
        }
        return text;
    }

    /**
     * This method is used to check if its New Install or UPDATE
     */
    public static boolean isNewInstall(Context context) {
        boolean isNewInstall = false;
        try {
            // The flag defaults to true when absent, so only the first call after install returns
            // true. That call flips the flag to false and records the install time, and every
            // later call returns false.
            isNewInstall = SharedPrefUtils.getBoolean(context, "is_new_install", true);
            if (isNewInstall) {
                SharedPrefUtils.setBoolean(context, "is_new_install", false);
                SharedPrefUtils.setLong(context, "new_install_time", System.currentTimeMillis());
            }
        } catch (Exception e) {
            Logger.log(e);
            // A preference failure reports an existing install rather than a new one.
            return false;
        }
        return isNewInstall;
    }

    /**
     * This method shows a local notification welcoming the referred user
     */
    public static void genrateLocalNotofication(Context context) {
        try {
            // The inviter name and amount are normally written by checkForUtmSource from the
            // install referrer. The amount defaults to 50 when it was never stored.
            String inviterName = SharedPrefUtils.getString(context, "inviter_name", "");
            int acceptorAmount = SharedPrefUtils.getInt(context, "referral_acceptor_amount", 50);
            // Tapping the notification opens CluesBuckActivity. FLAG_UPDATE_CURRENT reuses a
            // matching pending intent with request code 0, updating its extras.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                    new Intent(context, CluesBuckActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
            // Lollipop and later get the small status icon tinted with teal_color. Older versions
            // fall back to the launcher icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.setSmallIcon(R.mipmap.ic_stat_v);
                mBuilder.setColor(context.getResources().getColor(R.color.teal_color));
            } else {
                mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            }
            // setDefaults is called twice, and the later call replaces the earlier one. The
            // notification therefore uses default lights and sound without default vibration.
            mBuilder.setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle("Hello " + inviterName + "! Welcome to SHOPZONE!")
                    .setContentText("Rs " + acceptorAmount + " worth SHOPZONE BONUS have been added to your account. Shop Now.")
                    .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND);

            mBuilder.setContentIntent(contentIntent);

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A fixed id of 1 means a repeated call replaces the earlier notification instead of
            // adding another.
            mNotificationManager.notify(1, mBuilder.build());
        } catch (Exception e) {
            Logger.log(e);
        }
    }


    /**
     * This method sends the Register event and user attributes to MoEngage
     *
     * @param fname     : First Name
     * @param lname     : Last Name
     * @param phone  : Phone Number
     * @param email     : EmailId
     * @param activity  : Context from which Event will be handled
     */
    public static void sendDataToMoengage(Activity activity, String fname, String lname,
                                          String email, String phone) {
        try {
            // Send the values to set the User Profile
            Properties properties = new Properties();
            // This register overload receives the phone number directly, while the login overload
            // reads it from the "phone" preference.
            properties.addAttribute("Email", email);
            properties.addAttribute("Phone Number", phone);
            // String concatenation turns a null name part into the text "null". For example, a
            // first name "x" with a null last name gives "x null".
            properties.addAttribute("Full Name",fname + " " + lname);
            MoEngageTrack.trackEvent("Register", properties,activity);

            MoEngageTrack.trackUserAttribute(activity, fname, lname, email, phone);
            // Marks that profile data was sent. It is written only when both tracking calls
            // returned without throwing.
            SharedPrefUtils.setBoolean(activity,"is_moengage_data_send",true);

        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * This method sends the Login event and user attributes to MoEngage
     *
     * @param fname     : First Name
     * @param lname     : Last Name
     * @param email     : EmailId
     * @param activity  : Context from which Event will be handled
     */
    public static void sendDataToMoengage(Activity activity, String fname, String lname,
                                          String email) {
        try {
            // Send the values to set the User Profile
            Properties properties = new Properties();
            properties.addAttribute("Email", email);
            // The stored phone is trimmed and defaults to "", so the login event always carries a
            // non-null phone attribute.
            String mobile = SharedPrefUtils.getString(activity,"phone","").trim();
            properties.addAttribute("Phone Number", mobile);
            MoEngageTrack.trackEvent("Login", properties,activity);
            // The login path passes no phone to the user-attribute call, unlike the register
            // overload.
            MoEngageTrack.trackUserAttribute(activity, fname, lname, email);
            SharedPrefUtils.setBoolean(activity,"is_moengage_data_send",true);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * This method is used for User Logout from APP
     */
    public static void logoutUser(Context context) {
        // Each key is written in turn with no try block. If a write throws, the keys before it are
        // already reset and the ones after it keep their values.
        SharedPrefUtils.setString(context, "user_segment", "");
        SharedPrefUtils.setString(context, "user_offer", "");
        SharedPrefUtils.setBoolean(context, "login_status_new", false);
        SharedPrefUtils.setString(context, "last_login_type", "");
        SharedPrefUtils.setString(context, "user_id", "");
        SharedPrefUtils.setString(context, "guest_user_id", "");
        SharedPrefUtils.setString(context, "user_name", "");
        SharedPrefUtils.setString(context, "email", "");
        SharedPrefUtils.setString(context, "token", "");
        SharedPrefUtils.setInt(context, "Gender", 0);
        SharedPrefUtils.setString(context, "ttl", "");
        SharedPrefUtils.setInt(context, "user_verified", 0);
        SharedPrefUtils.setInt(context, "user_exists", 0);
        SharedPrefUtils.setString(context, "extra_email", "");
        SharedPrefUtils.setString(context, "email_account_list", "");
        SharedPrefUtils.setBoolean(context, "is_continue_without_password", false);

        // Expiry times are reset to 0 together with the tokens they belong to, so both token pairs
        // read as absent.
        SharedPrefUtils.setLong(context, "token_expiry_time", 0L);
        SharedPrefUtils.setString(context, "access_token", "");
        SharedPrefUtils.setLong(context, "soa_token_expires_time", 0L);
        SharedPrefUtils.setString(context, "soa_token", "");

         SharedPrefUtils.setString(context, "secret", "");

        SharedPrefUtils.setInt(context, "total_cluesbucks", 0);
        SharedPrefUtils.setBoolean(context, "is_secret_key", false);
        // Unlike the other keys, which are cleared, this one is set to 1.
        SharedPrefUtils.setInt(context, "adobe_pii_updated", 1);
        // Clears the user's own referral code here as well as in clearReferralCode.
        SharedPrefUtils.setString(context, "user_referral_code", "");
    }

    /**
     * Change the color of the status bar in
     * devices having SDK versions Lollipop or higher
     *
     * @param activity : Activity Context
     */
    public static void changeStatusBarColor(final Activity activity) {
        if (activity == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Window window = activity.getWindow();
                // A window with the translucent-status flag, or without the system-bar-backgrounds
                // flag, does not draw the colour passed to setStatusBarColor. That is why both
                // flags are adjusted first.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(activity, R.color.status_bar));
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * This method will return URL part for all types of reco's
     * which will be appended to API urls
     */
    public static String getGidBasedApiUrl(int gid, final String pid) {
        // The gid selects which query parameter to emit. The pid is appended as given, without URL
        // encoding. For example, gid 9 with pid "123" gives "&leaf_id=123". An unknown gid returns
        // "". A null pid in a concat case throws NullPointerException, which is not caught here.
        switch (gid) {
            case 1:
                return "&visitor_id=".concat(pid);
            case 2:
                return "&gid=".concat(pid);
            case 3:
            case 4:
            case 5:
            case 6:
            case 11:
            case 12:
                // Several gid values share the same pid parameter.
                return "&pid=".concat(pid);
            case 7:
                return "&pageType=".concat(pid);
            case 8:
                return "&source=".concat(pid);
            case 9:
            case 10:
                return "&leaf_id=".concat(pid);
            case 13:
                // From here, several cases return fixed fragments and ignore the pid argument.
                return "&sortbyPrice=1";
            case 14:
                return "&sortbyDisc=1";
            case 15:
                return "&cat_type=1";
            case 16:
                return "&cat_type=2";
            case 17:
                return "&ur=2";
            case 18:
                return "&ur=3";
            case 19:
                return "&ur=4";
            case 20:
                return "&pidsUsed=2";
            case 21:
                return "&pidsUsed=3";
            case 22:
                return "&pidsUsed=4";
            case 23:
                return "&expNum=".concat(pid);
            case 24:
                return "&recoCount=20";
            case 25:
                return "&recoCount=30";
            case 26:
                return "&meta_id=".concat(pid);
            case 27:
                return "&ltc=".concat(pid);
            case 28:
                return "&ftc=".concat(pid);
            case 29:
                return "&pin=".concat(pid);
            case 30:
                return "&carrier=".concat(pid);
            case 31:
                return "&boxType=BEST_SELLER";
            case 32:
                return "&boxType=ALSO_BOUGHT";
            case 33:
                return "&api_type=trending";
            case 34:
                return "&api_type=newArrivals";
            case 35:
                return "&pid=".concat(pid);
        }
        return "";
    }


    /**
     * This method is used for generating list of Products from History
     * for Also Viewed Widget
     *
     * @return Concatenated String of product Id's for API's
     */
    public static String getLastViewedProductId(int expNum) {
        StringBuilder pids = new StringBuilder();
        // An empty or null history produces "". Otherwise at least one id is always taken from the
        // front of Constants.recentlly_viewed_Products.
        if (Constants.recentlly_viewed_Products != null && !Constants.recentlly_viewed_Products.isEmpty()) {
            int reqNumItem = 1, availNum = Constants.recentlly_viewed_Products.size();
            // expNum 1 takes one id. expNum 2 takes up to two, and expNum 3 up to three, capped by
            // the list size. Any other value keeps the default of one. For example, a history of
            // two items with expNum 3 takes two.
            if (expNum == 1) {
                reqNumItem = availNum >= 1 ? 1 : 1;
            } else if (expNum == 2) {
                reqNumItem = availNum > 1 ? 2 : availNum > 0 ? 1 : 1;
            } else if (expNum == 3) {
                reqNumItem = availNum > 2 ? 3 : availNum > 1 ? 2 : 1;
            }

            // The ids are comma-joined with no trailing comma, giving for instance "p0,p1" for two
            // items.
            for (int index = 0; index < reqNumItem; index++) {
                if (index == 0) {
                    pids.append(Constants.recentlly_viewed_Products.get(index).getProduct_id());
                } else {
                    pids.append(",").append(Constants.recentlly_viewed_Products.get(index).getProduct_id());
                }
            }
        }
        return pids.toString();
    }

    /**
     * This method is used for testing the odd even Expt as per
     * VisitorId
     *
     * @param context Activity Context
     * @return : Appended Expt number based on Exp pattern
     */
    public static String getVisitorIdEvenOddStatus(Context context) {
        try {
            // The visitor id comes from this preference and defaults to "" when unset.
            String visitor_id = SharedPrefUtils.getString(context, "omniture_visiter_marketing_id", "");
            if (visitor_id != null && visitor_id.length() > 0) {
                String cId = Character.toString(visitor_id.charAt(visitor_id.length() - 1));
                // Even last digits give "2" and odd ones give "1". For example, an id ending in
                // '4' gives "2" and one ending in '7' gives "1".
                return Integer.parseInt(cId) % 2 == 0 ? "2" : "1";   //evenodd=A/B ==> 1==odd   2=even
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        // Returned for a missing or empty id, and for a last character that is not a digit, since
        // parseInt throws and the exception is caught.
        return "0";
    }

    /**
     * This method is used for getting productId from local storage
     * based on category type
     *
     * @param categoryType  Key for category
     * @param activity      Activity Context
     *
     */
    public static String getPidFromLocalStorage(String categoryType, Activity activity) {
        //Get Pid from Local Storage for Also Viewed & Similar Product Reco
        String pid = "";
        try {
            // Index 0 of the row holds the meta category id and index 1 the leaf category id.
            String[] pId_item = Constants.executionQuery.getLastAddedRow();
            if (Utils.objectValidator(pId_item)) {
                // The preference stored under the key named by categoryType decides which column
                // to return. A value matching neither name returns "".
                if (SharedPrefUtils.getString(activity, categoryType, "").equals("meta_category_id"))
                    pid = pId_item[0];
                else if (SharedPrefUtils.getString(activity, categoryType, "").equals("leaf_category_id"))
                    pid = pId_item[1];
                return pid;
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        // Null is returned when the row fails Utils.objectValidator or the lookup throws, which is
        // distinct from the "" returned above.
        return null;
    }

    /**
     * This method will return the data for satisfying
     * Empty View according to the Current Visible Fragment
     *
     * @param context : Activity Context
     * @return EmptyViewBean class Object
     */
    public static EmptyViewBean getEmptyViewData(Activity context) {
        // The connectivity check comes first, so offline users always get the no-connection
        // content whatever fragment is visible.
        if (Utils.checkInternetConnection(context)) {
            try {
                Fragment currentFragment = Utils.getCurrentVisibleFragment(context);
                if (currentFragment != null) {
                    // Both home fragments share the generic "no response" content with a try-again
                    // action.
                    if (currentFragment instanceof NewHomeFragment
                            || currentFragment instanceof NewHomeCategoryFragment) {
                        return new EmptyViewBean(R.drawable.ic_oops, context.getResources().getString(R.string.no_api_response), context.getResources().getString(R.string.try_again));
                    } else if (currentFragment instanceof WishlistFragment) {
                        return new EmptyViewBean(R.drawable.ic_no_item_wishlist_icon, context.getResources().getString(R.string.NoItemFound), context.getResources().getString(R.string.continueshopping));
                    } else if (currentFragment instanceof CartFragment) {
                        return new EmptyViewBean(R.drawable.empty_cart, context.getResources().getString(R.string.empty_cart_text), context.getResources().getString(R.string.continueshopping));
                    }
                }
            } catch (Exception e) {
                Logger.log(e);
            }
        } else {
            // Built outside the try, so an exception while reading resources here propagates to
            // the caller.
            return new EmptyViewBean(R.drawable.ic_no_connection_view, context.getResources().getString(R.string.noInternetConn), context.getResources().getString(R.string.try_again));
        }
        // Any other fragment, no visible fragment, or a failed lookup gives null, so callers must
        // handle a null bean.
        return null;
    }

    /**
     * Set Elevation to passed views
     * IF API level is above Lolipop
     *
     * @param viewMain    : Main Component
     * @param seperator   : Separator Component
     * @param elevationvalue: Elevation Value
     */

    public static void setElevationOnView(final View viewMain, final View seperator, final float elevationvalue) {
        try {
            // Lollipop and later use real elevation and hide the separator. Older versions show
            // the separator as a visual divider instead, since elevation is not drawn there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (viewMain != null)
                    ViewCompat.setElevation(viewMain, elevationvalue);

                if (seperator != null)
                    seperator.setVisibility(View.GONE);
            } else {
                if (seperator != null)
                    seperator.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Set Elevation to passed views
     * IF API level is above Lolipop
     *
     * @param viewMain    : Main Component
     * @param elevation: Elevation Value
     */

    public static void setElevationOnView(final View viewMain,final float elevation) {
        try {
            // Below Lollipop this overload changes nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (viewMain != null)
                    ViewCompat.setElevation(viewMain, elevation);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * This method will manage the Layout Manager of RecyclerView
     *
     * @param context  : Activity Context
     * @param pager    : RecyclerView View
     * @param isHorizontal : LayoutManagerType LayoutType
     */
    public static void setRecyclerViewLayoutManager(Context context, RecyclerView pager, int isHorizontal) {
        if (context == null) return;
        try {
            // Only LayoutManagerType.HORIZONTAL (1) gives a horizontal list. Every other int,
            // including 0, gives a vertical one. Any existing layout manager is replaced.
            if (isHorizontal == LayoutManagerType.HORIZONTAL) {
                pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            } else {
                pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            }
            // A fresh DefaultItemAnimator is installed on each call.
            pager.setItemAnimator(new DefaultItemAnimator());
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * This method will check for utm_source for Referral Tracking in the passed Uri
     * @param context : Activity context
     */
    public static void checkForUtmSource(final Context context, Uri incomingUri){
        try {
            if (incomingUri != null) {
                String query = incomingUri.toString();
                // The whole URI text is split on '&', and each piece is checked for the prefix.
                String[] args = query.split("&");
                if (args != null && args.length > 0) {
                    for (String arg : args) {
                        // The first matching piece wins, because the loop breaks after storing.
                        // The 11-character prefix "utm_source=" is dropped, so "utm_source=mail"
                        // stores "mail".
                        if (arg.startsWith("utm_source=")) {
                            SharedPrefUtils.setString(context,"app_install_utm_source", arg.substring(11));
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * This method will check for utm_source and referral data in the referrer string
     * @param context : Activity context
     * @param referrer String
     */
    public static void checkForUtmSource(final Context context, String referrer){
        // Logs the raw referrer under tag "referrer" on every call, printing "null" when absent.
        Log.e("referrer", String.valueOf(referrer));
        try {
            String data = null;
            if (referrer != null) {
                try {
                    // The referrer is first treated as Base64. decodeToBase64 returns its input
                    // when decoding fails, so a plain query string continues unchanged.
                    data = CommonUtils.decodeToBase64(referrer);
                } catch (Exception decodeException) {
                    data = referrer;
                }
            }
            if (data != null) {
                // Unlike the Uri overload, there is no break. Every matching piece is stored, so a
                // repeated key leaves the last value.
                String[] argsArray = data.split("&");
                if (argsArray != null && argsArray.length > 0) {
                    for (String arg : argsArray) {
                        if (arg.startsWith("utm_source=")) {
                            // The substring offsets match each prefix length: "utm_source=" is 11,
                            // "inviter_name=" 13, "referral_code=" 14, "referral_amount=" 16 and
                            // "platform=" 9 characters.
                            SharedPrefUtils.setString(context,"app_install_utm_source", arg.substring(11));
                        }
                        if (arg.startsWith("inviter_name=")){
                            SharedPrefUtils.setString(context,"inviter_name", arg.substring(13));
                        }
                        if (arg.startsWith("referral_code=")){
                            SharedPrefUtils.setString(context,"inviter_referral_code", arg.substring(14));
                        }
                        if (arg.startsWith("referral_amount=")){
                            // "referral_amount=100" stores 100. A non-numeric amount throws, the
                            // outer catch logs it, and the remaining pieces are not processed.
                            SharedPrefUtils.setInt(context,"referral_acceptor_amount", Integer.parseInt(arg.substring(16)));
                        }
                        if (arg.startsWith("platform=")){
                            SharedPrefUtils.setString(context,"platform", arg.substring(9));
                        }
                    }
                } else {
                    String[] args = referrer.split("&");
                    if (args != null && args.length > 0) {
                        for (String arg : args) {
                            if (arg.startsWith("utm_source=")) {
                                SharedPrefUtils.setString(context,"app_install_utm_source", arg.substring(11));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * This method will clear Referral Related Data
     */
    public static void clearReferralCode(Context context){
        // Clears the inviter and install-source keys. "referral_acceptor_amount" and "platform"
        // keep their values.
        try {
            SharedPrefUtils.setString(context, "inviter_referral_code", "");
            SharedPrefUtils.setString(context, "inviter_name", "");
            SharedPrefUtils.setInt(context, "referral_code_validity_duration", 0);
            SharedPrefUtils.setString(context, "user_referral_code", "");
            SharedPrefUtils.setString(context, "app_install_utm_source", "");
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * This will give Formatted Integer Date(yyyyMMdd)
     * @return Returns current date in YYYYMMDD Integer format
     */
    public static int getCurrentDate() {
        int date = 0;
        try {
            // Formats today's date in the default time zone as eight digits, year then month then
            // day. Later days therefore compare greater as plain ints.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
            date = Integer.parseInt(sdf1.format(new Date()));

        } catch (Exception e) {
            Logger.log(e);
        }
        // Returns 0 when formatting or parsing fails.
        return date;
    }

    /**
     * This method is used to extract youtube video Id from passed URL
     *
     * @param ytUrl URL from which video id need to extract
     * @return Video Id
     */
    public static String extractYTId(String ytUrl) {
        String ytId = null;
        try {
            // The lookbehind requires one of the listed URL markers, some of them percent-encoded.
            // The id is the run of characters after the marker, up to '#', '&', '?' or a newline.
            // For example, text containing "watch?v=abc123&t=5" yields "abc123".
            String pattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";

            Pattern compiledPattern = Pattern.compile(pattern);
            Matcher matcher = compiledPattern.matcher(ytUrl);

            // Only the first match is used.
            if (matcher.find()) {
                ytId = matcher.group();
            }
        } catch (Exception e) {
        }
        // Null when nothing matches. A null URL throws inside the try, the exception is dropped
        // silently, and null is returned as well.
        return ytId;
    }

    /**
     * This method will give VALIDATED Phone Number String
     * @param phone Phone Number String
     * @return Valid Mobile String
     */
    public static String validPhoneNo(String phone) {
        try {
            // Removes spaces, brackets, every "+91", hyphens, commas and slashes wherever they
            // occur. "+91 (98) 765-43210" becomes "9876543210". A leading "91" without the plus,
            // or a leading zero, is kept, and no length or digit check is made.
            return phone.replace(" ", "")
                    .replace("(", "")
                    .replace(")", "")
                    .replace("+91", "")
                    .replace("-", "")
                    .replace(",", "")
                    .replace("/", "");

        } catch (Exception e) {
            Logger.log(e);
        }
        // Reached only when the input is null, so null is returned.
        return phone;
    }

    /**
     * This method is used to validate the email address
     *
     * @param url : emailId
     */
    public static boolean isValidEmail(CharSequence url) {
        // Null or empty input is invalid. Otherwise the whole sequence must match the platform
        // email pattern.
        return !TextUtils.isEmpty(url) && Patterns.EMAIL_ADDRESS.matcher(url).matches();
    }

    /**
     * This method is used to read the referral unique code from the passed URL
     *
     * @param context  Activity Context from which request is initiated
     * @param shortURL URL holding the referrer data
     */
    public static String getDecodedReferrerValue(final Context context, final String shortURL) throws IOException {
        try {
            // A new single-thread executor is created per call. shutdown lets the already
            // submitted task finish and then releases the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<String> submit = executor.submit(new UrlCallable(context, shortURL));
            executor.shutdown();

            // Use Future#get to wait (and block) for task completion.
            return submit.get();
        } catch (Exception e) {
            // Interruption, or any exception thrown from UrlCallable.call, is logged here and
            // turned into "".
            Logger.log(e);
        }
        return "";
    }

    /**
     * This method will reset values of CBLiker
     *
     * @param context Activity Context
     */
    public static void resetLikerDetails(Context context) {
        // Resets the liker product and user keys. The "liker_cat_id" key written by UrlCallable is
        // not touched here.
        SharedPrefUtils.setString(context, "liker_pid", "");
        SharedPrefUtils.setString(context, "liker_user_id", "");
    }

    /**
     * Returns the stored referral reward label, or the built-in label when the preference was
     * never set.
     */
    public static String getReferralText(Context context) {
        return SharedPrefUtils.getString(context, "referral_cb_text", "CB (Instant Discount)");
    }

    /**
     * Reads the update flag written by setUpdateAvailable, defaulting to false.
     */
    public static boolean isUpdateAvailable(Context context) {
        return SharedPrefUtils.getBoolean(context, "app_update_available", false);
    }

    public static void setUpdateAvailable(Context context, boolean status) {
        SharedPrefUtils.setBoolean(context, "app_update_available", status);
    }

    /**
     * This method will validate whether Device is having Google Play Services Available or not
     * @param context : Activity Context
     * @return : True if Device has GMS available, False Otherwise
     */
    public static boolean isGooglePlayServicesAvailable(Context context){
        try {
            int response = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            // Any status other than SUCCESS, such as missing, outdated or disabled services, gives
            // false.
            return response == ConnectionResult.SUCCESS;
        }catch (Exception e){
            Logger.log(e);
        }
        return false;
    }

    /**
     * This method is used to add HappyHour Bar to the passed layout
     * @param activity : Activity Context
     * @param rlHappyHour : Container in which the HappyHour Bar is shown
     * @param params : params[0] : Start date
     *                 params[1] : End Date
     *                 params[2] : from Text
     *                 params[3] : To Text
     *                 params[4] : shouldShowHappyHour Flag
     */
    public static void doAfterHappyHoursData(final Activity activity, final RelativeLayout rlHappyHour, String... params) {
        try {
            // Requires exactly five parameters and a non-null flag that is not "n", compared
            // case-insensitively. Anything else hides the container.
            if (params != null && params.length == 5 && params[4] != null && !params[4].equalsIgnoreCase("n")) {
                String startDate = params[0];
                String endDate = params[1];
                final long startDateTime = Utils.getMillisFromFormatedDate(startDate, "yyyy-MM-dd HH:mm:ss");
                final long endDateTime = Utils.getMillisFromFormatedDate(endDate, "yyyy-MM-dd HH:mm:ss");
                long currentDateTime = System.currentTimeMillis();
                // The bar appears only while the current time is inside the inclusive start-to-end
                // window.
                if (currentDateTime >= startDateTime && currentDateTime <= endDateTime) {
                    // Each qualifying call inflates a new countdown view and adds it to the
                    // container.
                    final View view = activity.getLayoutInflater().inflate(R.layout.layout_happy_hours, null);
                    final TextView tvH1 = view.findViewById(R.id.tv_h1);
                    final TextView tvH2 = view.findViewById(R.id.tv_h2);
                    final TextView tvM1 = view.findViewById(R.id.tv_m1);
                    final TextView tvM2 = view.findViewById(R.id.tv_m2);
                    final TextView tvS1 = view.findViewById(R.id.tv_s1);
                    final TextView tvS2 = view.findViewById(R.id.tv_s2);
                    TextView tvTitle = view.findViewById(R.id.tv_happy_hour_title);
                    // The title resource is formatted with the from and to texts and then parsed
                    // as HTML.
                    tvTitle.setText(Html.fromHtml(String.format(activity.getString(R.string.happy_hour_title), params[2], params[3])));
                    rlHappyHour.addView(view);
                    rlHappyHour.setVisibility(View.VISIBLE);
                    // A main-looper handler runs every tick on the UI thread, so the TextViews can
                    // be updated directly.
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Once the activity is finishing, the runnable returns without
                            // reposting, which ends the countdown loop.
                            if (activity.isFinishing()) return;
                            // Despite its name, this holds whole seconds. An end 3,725,500 ms away
                            // gives 3725 s, which is 1 hour, (62 % 60) = 2 minutes and 5 seconds,
                            // shown as "01:02:05".
                            long diffMillis = (endDateTime - System.currentTimeMillis()) / 1000;
                            long hours = diffMillis / 3600;
                            long minutes = (diffMillis / 60) % 60;
                            long seconds = diffMillis % 60;
                            // Each part shorter than one character is padded with a leading zero,
                            // so every part has at least two digits for the substrings below.
                            String finalText = (("" + hours).length() == 1 ? "0" + hours : "" + hours) + ":"
                                    + (("" + minutes).length() == 1 ? "0" + minutes : "" + minutes) + ":"
                                    + (("" + seconds).length() == 1 ? "0" + seconds : "" + seconds);
                            // Each digit goes into its own TextView. "01:02:05" fills the hour,
                            // minute and second views as 0,1 / 0,2 / 0,5.
                            tvH1.setText(finalText.split(":")[0].substring(0, 1));
                            tvH2.setText(finalText.split(":")[0].substring(1, 2));
                            tvM1.setText(finalText.split(":")[1].substring(0, 1));
                            tvM2.setText(finalText.split(":")[1].substring(1, 2));
                            tvS1.setText(finalText.split(":")[2].substring(0, 1));
                            tvS2.setText(finalText.split(":")[2].substring(1, 2));
                            long curentTimeMillis = System.currentTimeMillis();
                            // The runnable reposts itself every second while still in the window.
                            // After the end it hides the container, having already drawn one final
                            // value.
                            if (curentTimeMillis >= startDateTime && curentTimeMillis <= endDateTime) {
                                handler.postDelayed(this, 1000);
                            } else {
                                rlHappyHour.setVisibility(View.GONE);
                            }
                        }
                    }, 0);
                } else {
                    rlHappyHour.setVisibility(View.GONE);
                }
            } else {
                rlHappyHour.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.log(e);
            // Any failure, including bad dates or a missing view, hides the container.
            rlHappyHour.setVisibility(View.GONE);
        }
    }


    /**
     * Int constants for the isHorizontal argument of setRecyclerViewLayoutManager.
     */
    public interface LayoutManagerType {
        int HORIZONTAL = 1;
        int VERTICAL = 2;
    }

    /**
     * Class for reading the referrer data of a url on background thread
     */
    static class UrlCallable implements Callable<String> {
        private String url;
        private Context context;
        UrlCallable(final Context context, String url) {
            this.url = url;
            this.context = context;
        }
        @Override
        public String call() throws Exception {
            // Splits the URL's query into a map from each parameter name to its list of values.
            Map<String, List<String>> queryParams = WebViewHandler.getQueryParams(url);
            if (queryParams != null) {
                if (queryParams.containsKey("cat_id")) {
                    List<String> cids = queryParams.get("cat_id");
                    if (cids != null && !cids.isEmpty()) {
                        // Only the first cat_id value is stored, for later liker use.
                        SharedPrefUtils.setString(context, "liker_cat_id", cids.get(0));
                    }
                }
                if (queryParams.containsKey("referrer")) {
                    List<String> refValues = queryParams.get("referrer");
                    if (refValues != null && !refValues.isEmpty()) {
                        String args = refValues.get(0);
                        // The referrer value is itself a Base64-encoded query string. If decoding
                        // fails, the raw value is parsed instead.
                        String data = CommonUtils.decodeToBase64(args);
                        if (Utils.objectValidator(data)) {
                            Map<String, List<String>> properties = WebViewHandler.getQueryParamsFromUrl(data);
                            if (properties != null && properties.containsKey("unique_code")) {
                                List<String> codes = properties.get("unique_code");
                                if (Utils.objectValidator(codes) && !codes.isEmpty()) {
                                    // The unique_code value is a second Base64 layer and is
                                    // decoded again before being returned.
                                    return CommonUtils.decodeToBase64(codes.get(0));
                                }
                            }
                        }
                    }
                }
            }
            // Returned when the URL has no parameters, no usable referrer, or no unique_code.
            return "";
        }
    }
}
