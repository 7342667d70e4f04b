/*
 * Holds the endpoint URLs, preference keys, fixed lists and the mutable statics that screens read
 * and write directly. Each endpoint string is computed once, when its class is first loaded, by
 * joining BASE_URL, a path and the key parameter through api(). Callers then add their own
 * parameters or append a value. Static fields initialise in source order, so BASE_URL is declared
 * before every URL that uses it. The mutable fields at the end are plain public statics with no
 * locking or reset logic in this class.
 */
package com.fenvovel.utils;

import android.os.Bundle;

import com.fenvovel.BuildConfig;
import com.fenvovel.bean.CategoryBean;
import com.fenvovel.bean.ProductBean;
import com.fenvovel.db.ExecutionQuery;
import com.fenvovel.db.ExecutionQueryForSaved;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Shared constants and app-wide state. Every server URL is built on BASE_URL, which the system
 * property "fenvovel.api.base" overrides. URLs that callers extend with "&a=b" already carry a
 * query string; URLs that end in "=" take a value (an id, a seo name, a pincode) appended directly.
 */
public class Constants {

    /**
     * Server environments; API_SERVER picks one and LORSALIX_PRODUCTION compares against it.
     */
    public enum Server {
        DEVELOPMENT, STAGING, PRODUCTION
    }

    /**
     * How the user last logged in; its name() is stored in the "last_login_type" preference.
     */
    public enum LastLoginType {
        /**
         * The preference holds name(), so renaming a constant leaves values stored earlier with no
         * matching constant.
         */
        FACEBOOK, GOOGLE, SHOPCLUES, TRUECALLER
    }

    /**
     * Product list layouts with the number of grid spans (of 2) each row takes.
     */
    public enum ProductViewType {
        /**
         * In a 2-span grid a GRIDVIEW tile takes one span, giving two tiles per row, while a
         * LISTVIEW row takes both spans, giving one per row.
         */
        GRIDVIEW(1), LISTVIEW(2);

        /**
         * Final and set only by the constructor, so each constant's span count is fixed.
         */
        private final int spanCount;

        ProductViewType(int spanCount) {
            this.spanCount = spanCount;
        }

        public int getSpanCount() {
            return spanCount;
        }
    }

    /**
     * A compile-time choice; it does not follow the BASE_URL property.
     */
    public static final Server API_SERVER = Server.PRODUCTION;

    /**
     * Read once when Constants loads, so the property has to be set before anything touches this
     * class. Paths are appended with no separator, so an override has to end with '/'.
     */
    public static final String BASE_URL = System.getProperty("fenvovel.api.base", "https://api.store.example/");

    /**
     * Appended raw as the key parameter by api() and by each static page URL in all.
     */
    public static final String API_KEY = "YOUR_API_KEY";

    /**
     * BASE_URL + path with the api key as its first query parameter.
     */
    private static String api(String path) {
        // The key is the first query parameter, which is why callers can append "&name=value";
        // e.g. api("api/cart") gives BASE_URL + "api/cart?key=" + API_KEY.
        return BASE_URL + path + "?key=" + API_KEY;
    }

    // ---- hosts ----
    /** Static pages host; callers append "/pages?page=...". */
    public static final String hostName1 = BASE_URL + "api";
    /** SOA hosts; SOAUrlBuilder appends "v1/..." or "v2/...". */
    public static String SoaHostNameSecure = BASE_URL + "soa/";
    /**
     * Public and not final, so it can be reassigned at runtime; both SOA hosts start as BASE_URL +
     * "soa/".
     */
    public static String SoaHostNameRegular = BASE_URL + "soa/";
    /** Replaced by the "soa_api_url" preference at start (SplashActivity). */
    public static String SOA_PRODUCTION_REGULAR = SoaHostNameRegular;
    /**
     * Computed once at load from API_SERVER; it is true with the PRODUCTION setting above.
     */
    public static final boolean LORSALIX_PRODUCTION = API_SERVER == Server.PRODUCTION;

    // ---- start-up ----
    /** App configuration; every key of its "response" object is stored as a preference. */
    public static final String app_config_url = api("api/app/config");

    // ---- home, category, search, listing ----
    public static final String mobile_page_url = api("api/home/page") + "&page_type=";
    /**
     * Ends in block_id=, so the block id is appended as is.
     */
    public static final String new_deals_url = api("api/home/block") + "&block_id=";
    public static final String get_breadcrumb = api("api/home/breadcrumb");
    public static final String menulist = api("api/category/list");
    /**
     * Category listing URL; Utils.openCategory appends a numeric id, e.g. 46 gives
     * "...&cat_id=46".
     */
    public static final String subacategories_url = api("api/category/products") + "&cat_id=";
    /**
     * The search text goes straight after q=, so any URL encoding has to be done by the caller.
     */
    public static final String SEARCH_URL = api("api/search/products") + "&q=";
    public static final String SEARCH_HCATEGORY_URL = api("api/search/categories") + "&q=";
    public static final String autosuggest = api("api/search/suggest");
    public static final String GETPAGE = api("api/page/products") + "&seo_name=";
    public static final String PROPERTY = api("api/seo/property") + "&seo_path=";
    /**
     * Store of one merchant: append the company id.
     */
    public static final String MERCHANT_STORE = api("api/merchant/products") + "&company_id=";
    public static final String PRODUCT_BY_BRAND = api("api/brand/products") + "&brand_id=";
    public static final String SIMILAR_PRODUCTS = api("api/product/similar") + "&product_id=";
    public static final String PRODUCT_VARIANT = api("api/product/variants") + "&product_id=";
    /**
     * Both neighbourhood URLs share one path and differ only in the fixed by parameter, so further
     * parameters go after '&'.
     */
    public static final String NRH_CATEGORY = api("api/neighbourhood/markets") + "&by=category";
    public static final String NRH_STATE = api("api/neighbourhood/markets") + "&by=state";
    public static final String TRENDING_PRODUCTS_URL = api("api/recommendation/trending");
    /**
     * boxType comes last, so the box name is appended directly.
     */
    public static final String RECOMMENDATION_PEROSNALIZATION = api("api/recommendation/widget") + "&boxType=";
    public static final String FEATURED_RECOMMENDATION = api("api/recommendation/featured") + "&product_id=";

    // ---- product details ----
    public static final String PRODUCTS_INFO = api("api/product/info");
    /**
     * These product-detail URLs end at the key, unlike MERCHANT_INFO below, so callers add their
     * own "&name=value" parameters.
     */
    public static final String GET_PRODUCTS_INFO = api("api/product/details");
    public static final String PRODUCTS_FEATURES = api("api/product/features");
    public static final String PRODUCTS_REVIEW_DETAILS = api("api/product/reviews");
    public static final String EMI_OPTIONS = api("api/product/emi");
    /**
     * Seller block of a product, read by MerchantInfoParser; append the product id.
     */
    public static final String MERCHANT_INFO = api("api/product/merchant") + "&product_id=";
    /**
     * Other sellers of one master product, read by MoreSellerInfoParser; append the master id.
     */
    public static final String MORE_SELLERS_INFO = api("api/product/sellers") + "&master_id=";
    public static final String merchentDetails = api("api/merchant/details") + "&company_id=";
    /**
     * Delivery check for a pincode, appended directly.
     */
    public static final String pin_api = api("api/pincode/delivery") + "&pincode=";

    // ---- account, orders, returns ----
    public static final String phone_info_url = BASE_URL + "api/device/register";
    public static final String my_profile_data = api("api/user/summary");
    /**
     * Ends in user_id=, so the user id is appended.
     */
    public static final String my_account_mobile = api("api/user/account") + "&user_id=";
    public static final String profile_details = api("api/user/profile");
    public static final String update_gender = api("api/user/gender");
    public static final String password = api("api/user/password");
    public static final String clues_bucks_url = api("api/user/cluesbucks");
    public static final String order_history = api("api/orders/list");
    public static final String billingAdd = api("api/orders/detail");
    public static final String cancle_order = api("api/orders/cancel");
    /**
     * Return form of an order: append the order id. refund_detail below takes a return id the same
     * way.
     */
    public static final String refund_api = api("api/returns/form") + "&order_id=";
    public static final String refund_detail = api("api/returns/detail") + "&return_id=";
    public static final String submit_api = api("api/returns/submit");
    public static final String cancel_return_api = api("api/returns/cancel");
    public static final String carrier_details = api("api/returns/carriers");
    public static final String uploadCourierDetails = api("api/returns/courier");
    public static final String imageUploadUrl = api("api/upload/image");
    public static final String storelocator_api = api("api/stores/nearby");
    /**
     * Products of an order that await a review: append the order id.
     */
    public static final String product_rate_detail = api("api/reviews/pending") + "&order_id=";
    public static final String feedback_listing = api("api/reviews/list") + "&user_id=";
    public static final String appFeedbackUrl = api("api/feedback/app");
    public static final String parent_issue = api("api/support/issues");
    /**
     * Both IFSC URLs end at the key, so callers add the state or search parameters themselves.
     */
    public static final String GET_ALL_STATES = api("api/ifsc/states");
    public static final String GET_IFSCCODE = api("api/ifsc/search");

    /**
     * Static pages: {response key, URL}. Rows: 0 buyer central, 1 about us, 2 contact us,
     * 3 privacy policy, 4 user agreement, 5 customer support, 6 sell with us, 7 help topic,
     * 8 return confirmation, 9 return faq, 10 return policy.
     */
    public static final String[][] all = new String[][]{
            {"buyer_central", hostName1 + "/pages?page=buyer_central&key=" + API_KEY},
            {"about_us", hostName1 + "/pages?page=about_us&key=" + API_KEY},
            {"contact_us", hostName1 + "/pages?page=contact_us&key=" + API_KEY},
            {"privacy_policy", hostName1 + "/pages?page=privacy_policy&key=" + API_KEY},
            {"user_agreement", hostName1 + "/pages?page=user_agreement&key=" + API_KEY},
            {"app-customer-support-new", hostName1 + "/pages?page=app-customer-support-new&key=" + API_KEY},
            {"sell_with_us", hostName1 + "/pages?page=sell_with_us&key=" + API_KEY},
            {"help_topic", hostName1 + "/pages?page=help_topic&key=" + API_KEY},
            {"help_topic", hostName1 + "/pages?page=app-return-confirmation&key=" + API_KEY},
            {"return_faq", hostName1 + "/pages?page=return_faq&key=" + API_KEY},
            {"return_policy", hostName1 + "/pages?page=return_policy&key=" + API_KEY},
    };

    /**
     * Cart, wishlist, checkout, payment and the other newer endpoints.
     */
    public static class ApiUrl {
        // cart and wishlist
        public static final String GET_CART = api("api/cart");
        /**
         * ApiUrl fields are initialised when ApiUrl is first used, and their calls to api() load
         * Constants first, so BASE_URL is already set by then.
         */
        public static final String ADD_PRODUCT_TO_CART = api("api/cart/add");
        public static final String DELETE_PRODUCT_FROM_CART = api("api/cart/remove");
        public static final String GET_WISHLIST = api("api/wishlist");
        public static final String ADD_TO_WISHLIST = api("api/wishlist/add");
        public static final String REMOVE_TO_WISHLIST = api("api/wishlist/remove");
        public static final String WISHLIST_PRODUCT_IDS = api("api/wishlist/ids");
        /**
         * Gift certificate apply and remove sit under the cart path.
         */
        public static final String APPLY_GC = api("api/cart/giftcertificate/apply");
        public static final String REMOVE_GC = api("api/cart/giftcertificate/remove");
        public static final String GET_PROMOTION_MSG = api("api/cart/bankoffers");
        public static final String GET_CRETIO_OFFER = api("api/offers/products");
        public static final String SALES_BOOSTER = api("api/offers/salesbooster");
        public static final String GET_APPLIED_CB = api("api/offers/cluesbucks");
        public static final String GET_PRODUCT_PROMOTION = api("api/offers/promotions");
        public static final String RETENTION = api("api/offers/retention");

        // address and checkout
        public static final String USER_PROFILE = api("api/address/profile");
        public static final String CHECK_PINCODE = api("api/address/pincode");
        public static final String EDIT_ADDRESS = api("api/address/save");
        public static final String ADD_USER = api("api/address/guest");
        public static final String GET_PAYMENT_METHOD = api("api/payment/methods");
        public static final String GET_USER_SUCCESS_PAYMENT_INFO = api("api/payment/last");
        public static final String PLACE_ORDER = api("api/order/place");
        public static final String PLACE_ORDER_MOMOE = api("api/order/place/momoe");
        public static final String GET_MOMOE_IFRAME = api("api/payment/momoe/iframe");
        public static final String PLACE_LORSALIX_ORDER = api("api/order/place/lorsalix");
        public static final String INITIATE_PAYMENT = api("api/payment/initiate");
        public static final String GET_PAYMENT_DATA = api("api/payment/status");
        public static final String GENERATE_OTP = api("api/payment/cod/otp");
        public static final String VERIFY_OTP = api("api/payment/cod/verify");
        public static final String GET_UPI_REQUEST_DATA = api("api/payment/upi/request");
        /**
         * Ends in order_id=; GET_DATA_FOR_PAYMENT_FAIL below follows the same pattern.
         */
        public static final String SEND_UPI_RESPONSE = api("api/payment/upi/response") + "&order_id=";
        public static final String GET_CHILD_ORDER = api("api/order/children");
        public static final String GET_DATA_FOR_PAYMENT_FAIL = api("api/payment/failure") + "&order_id=";
        public static final String CONVERT_PREPAID_TO_COD = api("api/payment/tocod");
        public static final String GET_USER_NOTIFICATION = api("api/user/notification");
        public static final String GENERATE_OTP_WALLET_LINKING = api("api/wallet/otp");
        public static final String VERIFY_OTP_WALLET_LINKING = api("api/wallet/verify");
        public static final String FETCH_WALLET_BALANCE = api("api/wallet/balance");
        public static final String GET_MY_PAYMENT = api("api/wallet/saved");
        public static final String DELINK_WALLET = api("api/wallet/delink");

        // product details extras
        public static final String SIBLING_FEATURES = api("api/product/sibling") + "&option_set=";
        /**
         * These product-detail extras end at the key; SIBLING_FEATURES above is the one that takes
         * an option set appended.
         */
        public static final String COLOR_VARIANT = api("api/product/colorvariant");
        public static final String SIZE_CHART = api("api/product/sizechart");
        public static final String PRODUCT_VIDEOS = api("api/product/videos");
        public static final String COD_PRODUCTS_PDP = api("api/product/cod");
        public static final String PRODUCT_SHIPPING_INFO = api("api/product/shipping");
        public static final String BEST_SELLER = api("api/recommendation/boxes");
        public static final String ALSO_VIEWED = api("api/recommendation/alsoviewed");
        public static final String GET_ADZONE_PRODUCTS = api("api/ads/products");
        public static final String INVITE_CART_INFO = api("api/getlikes/info");
        public static final String GET_LIKES_INVITE_NOW = api("api/getlikes/invite");
        public static final String GET_FRIEND_LIKER_LIST = api("api/getlikes/likers");
        public static final String GET_USER_LIKE_DISCOUNT = api("api/getlikes/discount");

        // listing and search
        public static final String GET_NAVIGATION_LIST = api("api/category/menu");
        public static final String CATEGORY_FILTER = api("api/category/filters");
        public static final String TREE_CATEGORY_FILTER = api("api/category/tree");
        public static final String TRENDING_SEARCH = api("api/search/trending");
        public static final String NPF_SEARCH_TRENDING = api("api/search/notfound");

        // account
        public static final String REORDER = api("api/orders/reorder");
        public static final String EDIT_ORDER = api("api/orders/edit");
        /**
         * Append the return id.
         */
        public static final String RETURN_COMMENTS = api("api/returns/comments") + "&return_id=";
        public static final String ADD_COMMENT = api("api/returns/comment");
        public static final String CHECK_RETURN_SERVICEABILITY = api("api/returns/serviceability");
        public static final String CHANGE_REFUND_MODE = api("api/returns/refundmode");
        public static final String GET_ALL_BANKS = api("api/bank/list");
        public static final String GET_BANK_DETAILS = api("api/bank/accounts");
        public static final String ADD_BANK_DETAILS = api("api/bank/account/save");
        public static final String SEND_OTP = api("api/otp/send");
        public static final String VERIFY_OTP_ADD_BANK = api("api/otp/verify");
        public static final String ADD_PRODUCT_REVIEW = api("api/reviews/add");
        public static final String HOME_REMOVE_PENDING_FEEDBACK = api("api/reviews/dismiss");
        public static final String NPS_QUESTIONS = api("api/nps/questions");
        public static final String STORE_LOCATOR = api("api/stores");

        // refer and earn
        public static final String GET_REFERRRAL_CODE = api("api/refer/code") + "&user_id=";
        /**
         * GET_REFERRRAL_CODE above takes a user id appended; the other referral URLs end at the
         * key.
         */
        public static final String GET_TINYURL = api("api/refer/shorturl");
        public static final String GET_REFERRAL_FRIENDS_LIST = api("api/refer/friends");
        public static final String GET_LEADER_DATA = api("api/refer/leaderboard");

        // sell your phone
        public static final String RESELL_MOBILE = api("api/c2b/resell");
        /**
         * Append the info id.
         */
        public static final String GET_USER_INFO_C2B = api("api/c2b/userinfo") + "&info_id=";
        public static final String GET_PRODUCT_HASH = api("api/c2b/producthash");
        public static final String GET_RESALE_STATUS = api("api/c2b/status");
    }

    // ---- preference keys ----
    public static final String currentZoneCode = "current_zone_code";
    /**
     * Utils.getUserZoneFromPincode writes the zone code and this pincode together, and the city
     * under zoneCityName only when the reply has one.
     */
    public static final String pincodeForZone = "pincode_for_zone";
    /**
     * A separate key from pincodeForZone, so the two pincodes can differ.
     */
    public static final String pincodeForLocation = "pincode_for_location";
    public static final String zoneCityName = "zone_city_name";
    public static final String DEALS_ICON = "deals_icon";
    public static final String DEALS_TEXT = "deals_text";

    // ---- fixed values ----
    public static final int DEFAULTGROUPPOSITION = -1;
    /** Android ids of the team's test devices. */
    public static final String[] TEAMDEVICE_IDs = new String[]{};

    /**
     * Parallel to STATES_CODE: the same index names the same state, e.g. index 16 is "Kerala" here
     * and "KL" there, with 36 entries in each list. Arrays.asList gives a fixed-size list, so add
     * and remove throw.
     */
    public static final List<String> STATES = Arrays.asList("Andaman and Nicobar Islands", "Andhra Pradesh",
            "Arunachal Pradesh", "Assam", "Bihar", "Chandigarh", "Chhattisgarh", "Dadra and Nagar Haveli and Daman and Diu",
            "Delhi", "Goa", "Gujarat", "Haryana", "Himachal Pradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka",
            "Kerala", "Ladakh", "Lakshadweep", "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram",
            "Nagaland", "Odisha", "Puducherry", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana", "Tripura",
            "Uttar Pradesh", "Uttarakhand", "West Bengal");
    /**
     * Keep in step with STATES; adding or reordering only one list breaks the index pairing.
     */
    public static final List<String> STATES_CODE = Arrays.asList("AN", "AP", "AR", "AS", "BR", "CH", "CG", "DN",
            "DL", "GA", "GJ", "HR", "HP", "JK", "JH", "KA", "KL", "LA", "LD", "MP", "MH", "MN", "ML", "MZ", "NL", "OR",
            "PY", "PB", "RJ", "SK", "TN", "TS", "TR", "UP", "UK", "WB");

    // ---- app-wide state ----
    public static boolean isLogEnabled = BuildConfig.DEBUG;
    /**
     * isLogEnabled above starts as BuildConfig.DEBUG and gates Utils.setLogger and
     * setLoggerForImages; this companion flag starts off.
     */
    public static boolean isNonFatalLogEnabled = false;
    public static String versionNumber = "";
    /**
     * Holds whatever value was last written; nothing in this class ties it to the server cart.
     */
    public static int cartItemCount = 0;
    public static String wishlistCartId = "";
    /**
     * Wishlist product ids kept as text.
     */
    public static ArrayList<String> wishlistIdList = new ArrayList<>();
    public static ArrayList<String> mfcProducts = new ArrayList<>();
    public static HashMap<String, Boolean> hashmap_neighbourhoodCartData = new HashMap<>();
    public static ArrayList<ProductBean> recentlly_viewed_Products = new ArrayList<>();
    /**
     * Replaced as a whole by Utils.forceUpdateCategory with the list read from the category cache.
     */
    public static ArrayList<CategoryBean> categoryBeans = new ArrayList<>();
    /**
     * Null until assigned elsewhere; this class never creates them.
     */
    public static ExecutionQuery executionQuery;
    public static ExecutionQueryForSaved executionQueryForSaved;
    /**
     * A single shared Bundle, so the last assignment replaces whatever an earlier screen stored.
     */
    public static Bundle bundle;
    /**
     * The string fields start as "" rather than null.
     */
    public static String currentUtmSource = "";
    public static String DEAL_TYPE = "";
    public static String DEAL_TYPE_URL = "";
    /**
     * Deal and navigation flags all start false except isAdapterHasNotified, which starts true.
     */
    public static boolean IS_DEAL = false;
    public static boolean isAMPLink = false;
    public static boolean isAdapterHasNotified = true;
    public static boolean isFromCatOmniture = false;
    public static boolean omnitureHomeClicked = false;
    public static boolean showChangeLocation = false;
}
