/*
 * Shows one product's detail page and handles everything a shopper can do from it. onAttach keeps
 * the hosting activity, onCreate and setUpBeforeNetworkCall read the product id from the
 * arguments, and onViewCreated binds the views in setViews before loadProductInfo fetches the
 * product. When that response arrives, setProductInfoValues and setProductDetails fill the page
 * and start many separate requests (variants, offers, credit strip, key features, EMI, delivery
 * check, seller, reviews, recommendations, friends-like discount), and each callback fills one
 * block. Those callbacks share productInfoBean, the chosen variants in selecetedVariant, the
 * displayed price in tvThirdPrice, and the friends-like info with its countdown timers. Cart and
 * wishlist results come back through the listener interfaces this fragment implements, and login,
 * verification and sharing round trips come back through onActivityResult.
 */
package com.fenvovel.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.cocosw.bottomsheet.BottomSheet;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.EMIDetailActivity;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.ProductFeatureActivity;
import com.fenvovel.activities.RatingAndReviewActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.activities.SizeChartActivity;
import com.fenvovel.activities.VerifyOtpActivity;
import com.fenvovel.activities.VideoViewActivity;
import com.fenvovel.adapter.CircularPagerAdapter;
import com.fenvovel.adapter.ComboViewAdapter;
import com.fenvovel.adapter.ExtendedWarrantyAdapter;
import com.fenvovel.adapter.FeaturedRecommendationAdapter;
import com.fenvovel.adapter.PersonalizeComboAdapter;
import com.fenvovel.adapter.PersonalizeProductAdapter;
import com.fenvovel.adapter.PersonalizeUpSellingAdapter;
import com.fenvovel.adapter.RatingAndReviewAdapter;
import com.fenvovel.adapter.SponsoredProductAdapter;
import com.fenvovel.adapter.homerecyclerview.CustomRVStripsAdapter;
import com.fenvovel.analytics.MoEngageTrack;
import com.fenvovel.bean.DealsBean;
import com.fenvovel.bean.FeatureRecommendationBean;
import com.fenvovel.bean.PDP.AppliedCBbean;
import com.fenvovel.bean.PDP.CodInfoBean;
import com.fenvovel.bean.PDP.DeliveryInfoBean;
import com.fenvovel.bean.PDP.EMIBean;
import com.fenvovel.bean.PDP.FriendsLikesInviteCartInfo;
import com.fenvovel.bean.PDP.MerchantInfoBean;
import com.fenvovel.bean.PDP.MoreSellersInfoBean;
import com.fenvovel.bean.PDP.PDPFriendsLikerListBean;
import com.fenvovel.bean.PDP.ProductFeaturesBean;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.PDP.ProductOptions;
import com.fenvovel.bean.PDP.Promotions;
import com.fenvovel.bean.PDP.ShippingChargeBean;
import com.fenvovel.bean.PDP.SizeChartBean;
import com.fenvovel.bean.PDP.SponseredProductsBean;
import com.fenvovel.bean.PDP.Variant;
import com.fenvovel.bean.PLP.BadgesInfo;
import com.fenvovel.bean.PLP.GetProductHelperBean;
import com.fenvovel.bean.PLP.PLPApiBean;
import com.fenvovel.bean.PersonalizeParentBean;
import com.fenvovel.bean.PersonalizeProductBean;
import com.fenvovel.bean.PersonalizeTrackerBean;
import com.fenvovel.bean.PersonalizeUpSellParentBean;
import com.fenvovel.bean.PersonalizeUpSellResBean;
import com.fenvovel.bean.PushBean;
import com.fenvovel.bean.RatingAndReviewBean;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.bean.cart.Wishlist;
import com.fenvovel.bean.cart.WishlistBean;
import com.fenvovel.bean.home.SaleBoosterData;
import com.fenvovel.bean.home.SalesBoosterBean;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.helpers.NetworkHelper;
import com.fenvovel.helpers.SimpleDividerItemDecoration;
import com.fenvovel.listener.AppliedCBInf;
import com.fenvovel.listener.FeaturedRecommendationListner;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetFriendsLikesListner;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.listener.NetworkRequestListener;
import com.fenvovel.listener.PDPGetLikDiscountListner;
import com.fenvovel.listener.PDPInviteNowListner;
import com.fenvovel.listener.PDPLikerListListner;
import com.fenvovel.listener.PersonalizeListener;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.listener.ZoneLisner;
import com.fenvovel.myaccount.fragments.ReferNEarnFragment;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.parser.SalesBoosterParser;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.CircleAngleAnimation;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.DeepLinkingHandler;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.LinearAnimation;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PLPNetworkUtils;
import com.fenvovel.utils.PersonalizeProductsUtils;
import com.fenvovel.utils.ProductDetailUtils;
import com.fenvovel.utils.SalesBoosterUnits;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.utils.WordUtils;
import com.fenvovel.view.CustomProgressDialog;
import com.fenvovel.view.RatingCircle;
import com.fenvovel.view.Ratingbar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailsFragment extends Fragment implements View.OnClickListener, GetWishlistListener, GetCartListener, PersonalizeComboAdapter.OnCheckBoxClickLisners {
    /**
     * Static, so every instance of this page shares it. onActivityResult adds one when the OTP
     * screen returns with request code 113. checkForUserPhoneVerification then sees a value of at
     * least 1, resets it to 0 and stops, so that return does not reopen the verification step.
     */
    private static int COUNTER_VERIFY_OTP_SCREEN = 0;
    /**
     * Static position for the image auto-scroll timer. startCountDownTimer resets it to 0, and
     * each tick moves it from 1 up to the number of real images, then wraps back to 1.
     */
    private static int IMAGE_SCROLL_INDEX = 0;
    /**
     * Milliseconds between auto-scroll ticks. startCountDownTimer also adds one extra interval to
     * the total timer length.
     */
    private static final int IMAGE_SCROLL_INTERVAL_TIMER = 5000;
    /**
     * Page name passed to the cart utility on every add-to-cart call from this page.
     */
    public static String PAGE_NAME = "pdp";
    /**
     * Request code for ProductFeatureActivity. onActivityResult matches it to run add-to-cart or
     * buy-now for the current product when that page returns.
     */
    private static final int PRODUCT_FEATURE_REQUESTCODE = 1710;
    /**
     * Event name for the notification bell. doAfterGetSalesBoosterData fires the same string as a
     * literal after each offer response.
     */
    public static final String UPDATE_BELL_NOTI_PDP = "bell_update";
    /**
     * Hosting activity, set in onAttach only when the context is an Activity. Nearly every method
     * reaches resources, preferences, inflaters and the network utilities through it.
     */
    private Activity activity;
    private LinearLayout adViewLayout;
    private BottomSheet bottomVariantSheet;
    private TextView btnAddToCart;
    private TextView btnBuyNow;
    private TextView btnCheckDelivery;
    private Button btnInviteNow;
    private Button btnLikeNow;
    /**
     * Applied-credit response stored by setCluesBucksStrip. The two tooltip methods read it; while
     * it is still null they show nothing or a fallback text.
     */
    private AppliedCBbean cBbean;
    private CheckBox cbCheckBoxCluesBucks;
    /**
     * Products chosen in the combo block. It is set when the combo buy button is tapped, and in
     * the logged-in buy-now path of onGetCartResponse it is replaced with an empty list once the
     * cart opens. A non-empty list turns instant payment off.
     */
    private List<PersonalizeProductBean> comboTotalList;
    private ComboViewAdapter comboViewAdapter;
    /**
     * Image auto-scroll timer. startCountDownTimer creates it and onStop cancels it through
     * cancelCountDownTimer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Friends-like countdowns, one per CounterClass type: the buyer coupon timer (type 1), the
     * invite window timer (type 2), and the short timer that reloads the block after a like (type
     * 3). clearAllTimers stops all three.
     */
    private CounterClass counterClassBuyerTimer;
    private CounterClass counterClassInviterTimer;
    private CounterClass counterClassMakeUserInviter;
    private View cvReferAndEarn;
    /**
     * EMI data from loadEmiInfoBlock. It is passed as it is to EMIDetailActivity when the EMI
     * label is tapped.
     */
    private EMIBean emiBean = null;
    private EditText etCheckDelivery;
    private ExtendedWarrantyAdapter extendedWarrantyAdapter;
    private List<ProductInfoBean.ExtendedWarranty> extendedWarrantyList;
    private AlertDialog exwardialog;
    /**
     * Last invite-cart info loaded by showGetFriendsLikedBlock. The price, timer and message
     * helpers read this field, and some of them mix it with a copy passed as a parameter.
     */
    private FriendsLikesInviteCartInfo friendsLikesInviteCartInfo;
    private ImageButton ibClose;
    private ImageLoader imageLoader;
    private ImageView imgOfferIcon;
    /**
     * Set by actionBuyNow, then read and cleared in onGetCartResponse. When it is set, that
     * callback opens the cart instead of relabelling the buttons.
     */
    private boolean isBuyNow;
    private boolean isBuyNowTimeExpire;
    private ImageView ivApplicableCB;
    private View ivCbArrow;
    private View ivCbInfo;
    private View ivCbInfoGold;
    private ImageView ivCodTick;
    private ImageView ivDeliveryTick;
    private ImageView ivEasyReturnInfoDefault;
    private ImageView ivEasyReturnInfoNormal;
    private ImageView ivExclusiveTag;
    private ImageView ivGreenTickEasyReturnInfoDefault;
    private View ivInfoVipGold;
    private ImageView ivLikeFloat;
    private ImageView ivOfferArrow;
    private ImageView ivProductNotFound;
    private ImageView ivShippingTick;
    private ImageView ivWishlist;
    private ImageView ivYoutube;
    private LinearLayout llBadge;
    private LinearLayout llBadgesInfoBlock;
    private LinearLayout llChangePincodeBlock;
    private LinearLayout llCheckDeliveryBox;
    private View llCluesBucks;
    private LinearLayout llComboBlock;
    private View llExtendedWarranty;
    private LinearLayout llFeatureRecommendation;
    private LinearLayout llFirstRowOffer;
    private LinearLayout llPersonalisedBlock;
    private LinearLayout llRecommendationOOS;
    private LinearLayout llResale;
    private View llResaleview;
    private LinearLayout llUpsellingBlock;
    private LinearLayout llVariantBlockRow;
    private LinearLayout llVideoReview;
    private LinearLayout llViewPagerIndicator;
    /**
     * Progress dialog shared by the cart, gold-subscription and friends-like flows. Each flow
     * stores the dialog it shows here, and its callbacks dismiss whatever this field holds at that
     * moment.
     */
    private CustomProgressDialog mProgress;
    private ScrollView nestedScrollView;
    /**
     * Adapter of the image pager, rebuilt by circularViewPagerData. Its current image is the one
     * the out-of-stock and discontinued paths turn grey.
     */
    private CircularPagerAdapter pagerAdapter;
    private ProgressBar pbCheckDelivery;
    private ProgressBar pbPdp;
    private ProgressBar pbWishlist;
    private String productId;
    /**
     * Product info from the first request. It stays null until that response arrives, and nearly
     * every block method dereferences it, so those methods must only run from setProductDetails
     * onward.
     */
    private ProductInfoBean productInfoBean = null;
    private String productName;
    private String productPrice;
    private RatingBar productRating;
    private EditText qtyValue;
    private RatingAndReviewAdapter ratingAndReviewAdapter;
    private RatingAndReviewBean ratingAndReviewBean = null;
    private RatingCircle ratingCircle;
    private View ratingDivider;
    private RatingBar rbProductRating;
    private RecyclerView rcReviewsList;
    private List<RatingAndReviewBean.AllReviews> reviewList;
    private RelativeLayout rlCod;
    private RelativeLayout rlDeliveryEstimate;
    private RelativeLayout rlHappyHour;
    private View rlInviteFriend;
    private RelativeLayout rlPoductDetail;
    private RelativeLayout rlSelectMoreExtendedWarranty;
    private RelativeLayout rlShippingCharge;
    private View rlUpgradeVipGold;
    private RecyclerView rvExtendedWarraty;
    private RecyclerView rvPromoStrip;
    /**
     * Set to true after each add-to-cart or buy-now action started from this page.
     */
    private boolean showNextVariant;
    private SizeChartBean sizeChartBean;
    private String sourcePageName;
    private Switch switchVipGold;
    private TextView textViewOfferRow1;
    private TableLayout tlBulkDiscount;
    private TableLayout tlProductCondition;
    private TextView tvApplicableCB;
    private TextView tvApplicableCBGold;
    private TextView tvBuyNow;
    private TextView tvCbReferAndEarn;
    private TextView tvChangePincode;
    private TextView tvCircleRating;
    private TextView tvCod;
    private TextView tvCustomerAlsoViewing;
    private TextView tvDefaultDeliveryDate;
    private TextView tvDeliveryEstimate;
    private TextView tvEasyReturnsInfoDefault;
    private TextView tvEasyReturnsInfoNormal;
    private TextView tvExclusiveTag;
    private TextView tvFeatureProductId;
    private TextView tvFirstPrice;
    private TextView tvGetFriendsLikesMessage;
    private TextView tvGetFriendsLikesTimerMessage;
    private TextView tvGetFriendsLikesTimerTitle;
    private TextView tvGetFriendsLikesTitle;
    private TextView tvGetLikedCountTimerValue;
    private TextView tvItemAvailableText;
    private TextView tvKeyFeature;
    private TextView tvKeyFeatureTitle;
    private TextView tvKeyFeatureViewMore;
    private TextView tvLikedCountMessage;
    private TextView tvMinQuantity;
    private TextView tvMoreSellers;
    private TextView tvNoOfWarranties;
    private TextView tvOfferPercentage;
    private TextView tvOutOfStock;
    private TextView tvOutOfStockTitle;
    private TextView tvOverlayOutOfStock;
    private TextView tvPDPEmiOption;
    private TextView tvPincode;
    private TextView tvProductName;
    private TextView tvProductRatingCount;
    private TextView tvProductReviewCount;
    private TextView tvProductTitle;
    private TextView tvRating;
    private TextView tvRatingCounts;
    private TextView tvReadAllReviews;
    private TextView tvReviewCounts;
    private TextView tvReviewDivider;
    private TextView tvSecondPrice;
    private TextView tvSelectVariantHeader;
    private TextView tvShippingCharges;
    private TextView tvShippingFee;
    private TextView tvThirdPrice;
    private TextView tvTnCFirstRow;
    private TextView tvTotalPrice;
    private TextView tvVipGold;
    private TextView tvWriteAReview;
    private View videoReviewRivider;
    private View viewEcodTooltipMessage;
    private View viewFirstRow;
    private LinearLayout viewGetFriendLikesLayout;
    private View viewKeyFeatureTemp;
    private View viewLLButton;
    private View viewLLChekDelivery;
    private View viewLLDefaultPincodeBlock;
    private View viewLLInsideScrollView;
    private View viewLLLikedNow;
    private View viewLLNormalPincodeBlock;
    private View viewLLProductInfo;
    private View viewLLPromoStripBlock;
    private ViewPager viewPagerImageScroll;
    private View viewProductCondition;
    private View viewRlBulkDiscountBlock;
    private View viewRlCustomerAlsoViewing;
    private View viewRlEasyReturnInfoPopUp;
    private View viewRlEasyReturnsInfoDefault;
    private View viewRlEasyReturnsInfoNormal;
    private View viewRlExclusive;
    private View viewRlFeatureIcon;
    private View viewRlInviteFriends;
    private View viewRlInviteNow;
    private View viewRlOfferBlock;
    private View viewRlPopupSP;
    private View viewRlPriceBlock;
    private RelativeLayout viewRlProductImageBlock;
    private LinearLayout viewRlReviewAndRating;
    private View viewRlReviewBlock;
    private View viewRlShippingFee;
    private View viewRlVarientBlock;
    private View viewRlWriteAReview;
    private View viewShippingFrieghtMessage;
    /**
     * Extra cashback message taken from the CB offer in getCbOffer, kept only when that offer's
     * COD discount value is above 0.
     */
    private String vipClubToolTipMsg;
    private WebView wvKeyFeature;
    private List<ProductOptions> productOptions = new ArrayList<>();
    /**
     * Maps option id to chosen variant id, in the order the shopper picked them. onVarientClick
     * adds entries and getSiblingProductId clears the map. actionAddToCart refuses to continue
     * while the map is empty or holds an empty value, and the more-sellers page receives it as the
     * current selection.
     */
    private LinkedHashMap<String, String> selecetedVariant = new LinkedHashMap<>();
    /**
     * Chooses the eCOD wording in the COD texts; onCreate sets it to false.
     */
    private boolean isEcodEnable = false;
    /**
     * One-based index of the pager dot currently drawn as selected. It starts at 1 because
     * circularViewPagerData opens the pager at position 1, the first real image.
     */
    private int lastSelectedPos = 1;
    /**
     * Set to true by loadDefaultPincodeBlock whenever a delivery result is shown.
     */
    private boolean isPinCode = false;
    /**
     * True only after a pincode result of 3 or 4, the two deliverable outcomes in
     * onPinCodeCheckResponse.
     */
    private boolean isPinCode2 = false;
    /**
     * Set from the merchant info. loadDefaultPincodeBlock checks it so that a later pincode check
     * keeps the international return wording.
     */
    private boolean isInternationMerchant = false;
    /**
     * Makes displaySponsoredBlock send the impression trackers only on the first scroll that
     * brings the sponsored list into view.
     */
    private boolean isSponsordProductTracked = false;
    private boolean isProductNotFound = false;
    /**
     * True when available quantity is below the minimum order quantity. setProductOutOfStock sets
     * it, and the page uses it to choose between the out-of-stock and discontinued layouts.
     */
    private boolean isProductOutOfStock = false;
    /**
     * Category ids copied from the product in saveProductInfoInDb. showPromoStripBlock uses
     * metaCat to decide whether the deal strip is loaded.
     */
    private String metaCat = "";
    private String leafCat = "";
    private final String QUANTITY;
    private boolean mFlag;
    private boolean isWarrentyAdd;
    boolean showCriteoAds;
    private String selectedVariantId;
    private String selectedVariantName;
    /**
     * Product price minus applicable credit, computed when the credit strip response arrives. It
     * stays 0 until then, and the credit checkbox only turns auto-apply on while the value is at
     * least 0.
     */
    private int finalDiscount;

    /**
     * The framework recreates fragments through a public no-argument constructor. Start values are
     * set here, and the product itself comes from the arguments.
     */
    public ProductDetailsFragment() {
        QUANTITY = "Quantity";
        mFlag = true;
        isWarrentyAdd = false;
        showCriteoAds = true;
        selectedVariantId = "";
        selectedVariantName = "";
        finalDiscount = 0;
    }

    /**
     * Called by the cart utility after a successful add. In buy-now mode the flag is cleared first
     * so the next add is a plain one, then the add is tracked and the cart page opens, unless the
     * product came back out of stock. For a logged-in user the cart's arguments may request
     * instant payment. In add-to-cart mode the two buttons are relabelled instead, and onClick
     * compares those labels to send later taps to the cart or the category listing.
     */
    @Override
    public void onGetCartResponse(CartBean cart, int pos, boolean isProductFromWishList, boolean isOutOfStcok) {
        CustomProgressDialog.dismiss(mProgress);
        if (isBuyNow) {
            isBuyNow = false;
            try {
                CartUtils.trackAddToCartAction(cart, getActivity(), "", "Product View", productInfoBean.productId, "Buy Now");
            } catch (Exception e) {
                Logger.log(e);
            }
            // An out-of-stock add still clears the buy-now flag and is tracked, but the cart page
            // is not opened.
            if (!isOutOfStcok) {
                CartFragment fragment = new CartFragment();
                // Instant-payment arguments are attached only for a logged-in user; a guest gets a
                // cart page with no arguments.
                if (SharedPrefUtils.getBoolean(getActivity(), "login_status_new", false)) {
                    Bundle bundle = new Bundle();
                    // Instant payment only for a single plain item without combo, warranty, wholesale or VIP gold
                    if (SharedPrefUtils.getBoolean(getActivity(), "one_step_checkout", false) && !productInfoBean.isWholesaleProduct && !(Utils.objectValidator(comboTotalList) && comboTotalList.size() > 0) && !isWarrentyAdd && productInfoBean.selectedQty < 2 && !switchVipGold.isChecked()) {
                        bundle.putBoolean("is_instant_payment", true);
                    }
                    fragment.setArguments(bundle);
                    // Clearing the combo list means a later buy-now from this page does not carry
                    // the combo over and can qualify for instant payment again.
                    comboTotalList = new ArrayList<>();
                }
                ((ShopcluesBaseActivity) activity).addFragment(fragment, "cart");

            }


        } else {
            try {
                // These labels also act as state. onClick checks for the shop-more and go-to-cart
                // texts, and choosing a variant sets the add-to-cart label back.
                btnAddToCart.setText(getString(R.string.shop_more));
                btnBuyNow.setText(getString(R.string.go_to_cart));
                CartUtils.trackAddToCartAction(cart, getActivity(), "", "Product View", productInfoBean.productId, "Add To Cart");
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Only the progress dialog is closed; the buttons keep their previous labels and the buy-now
     * flag is left as it was.
     */
    @Override
    public void onGetCartError(int pos) {

        CustomProgressDialog.dismiss(mProgress);
    }

    /**
     * Called after an add-to-wishlist request. A true status marks the heart selected and false
     * leaves it unselected. In both cases the spinner shown in onClick is swapped back for the
     * icon.
     */
    @Override
    public void onAddToWishlistResponse(boolean status, int pos) {
        if (status) {
            ivWishlist.setImageResource(R.drawable.ic_wishlist_selected);
        } else {
            ivWishlist.setImageResource(R.drawable.ic_wishlist_unselected);
        }
        ivWishlist.setVisibility(View.VISIBLE);
        pbWishlist.setVisibility(View.GONE);
    }

    /**
     * Mirror of the add callback. A true status means the removal worked, so the heart turns
     * unselected; false keeps it selected.
     */
    @Override
    public void onRemoveToWishlistResponse(boolean status, int pos) {
        if (status) {
            ivWishlist.setImageResource(R.drawable.ic_wishlist_unselected);
        } else {
            ivWishlist.setImageResource(R.drawable.ic_wishlist_selected);
        }
        ivWishlist.setVisibility(View.VISIBLE);
        pbWishlist.setVisibility(View.GONE);
    }

    /**
     * On error the icon comes back unchanged and only the spinner is hidden.
     */
    @Override
    public void onWishlistError(int pos) {
        ivWishlist.setVisibility(View.VISIBLE);
        pbWishlist.setVisibility(View.GONE);
    }

    /**
     * Hides the search bar and cart actions while this page is shown.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.action_search_bar).setVisible(false);
        menu.findItem(R.id.action_cart).setVisible(false);
    }

    /**
     * Reads the product id, name and source page from the arguments. onAttach runs before
     * onCreate, so activity is already set when the ads flag is read from preferences.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (Utils.objectValidator(args)) {

            productId = args.getString("product_id");
            productName = args.getString("product_name");
            sourcePageName = args.getString("pdp_source_page_name");
        }
        showCriteoAds = SharedPrefUtils.getBoolean(activity, "show_criteo_ads", false);
        isEcodEnable = false;
    }

    /**
     * If inflation throws, null is returned and the framework then skips onViewCreated, so none of
     * the page setup runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            return inflater.inflate(R.layout.fragment_pdp, container, false);
        } catch (Exception e) {
            Logger.log(e);
        }
        return null;
    }

    /**
     * Keeps the context as the activity only when it is one; the rest of the class relies on this
     * field being set.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        } catch (Exception e) {
            Logger.log(e);
        }

    }

    /**
     * The image loader and the views must be bound before setUpBeforeNetworkCall, because the
     * product request and its callbacks write straight into these fields. The page spinner shown
     * here stays until the product response hides it.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageLoader = VolleySingleton.getInstance(activity).getImageLoader();
        setViews(view);
        pbPdp.setVisibility(View.VISIBLE);
        setUpBeforeNetworkCall(view);

    }


    /**
     * Looks up the views the page uses and keeps each one in a field. Views whose taps the onClick
     * switch handles get this fragment as their listener here; other listeners are attached later,
     * when data arrives.
     */
    private void setViews(View view) {
        pbPdp = view.findViewById(R.id.pb_pdp);
        rlPoductDetail = view.findViewById(R.id.rl_product_detail);
        nestedScrollView = view.findViewById(R.id.nestedscrollview);
        viewLLInsideScrollView = view.findViewById(R.id.ll_insideScrollView);
        viewRlCustomerAlsoViewing = view.findViewById(R.id.rl_customerAlsoViewing);
        tvCustomerAlsoViewing = view.findViewById(R.id.tv_customerAlsoViewing);
        ibClose = view.findViewById(R.id.iv_close);
        ibClose.setOnClickListener(this);
        viewPagerImageScroll = view.findViewById(R.id.viewpager_productimage);

        // Image pager height is derived from the screen width
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // For example, a display 1080 px wide gives a pager 1474 px tall (1080 × 1.365 = 1474.2,
        // truncated by the int cast).
        double height = activity.getWindowManager().getDefaultDisplay().getWidth() * 1.365;
        layoutParams.height = (int) height;
        viewPagerImageScroll.setLayoutParams(layoutParams);
        ivProductNotFound = view.findViewById(R.id.iv_productnotfound);
        tvOverlayOutOfStock = view.findViewById(R.id.overlay_out_of_stock);
        viewRlFeatureIcon = view.findViewById(R.id.rl_feature_icon);
        ivWishlist = view.findViewById(R.id.img_wishlist);
        ivWishlist.setOnClickListener(this);
        pbWishlist = view.findViewById(R.id.pb_wishlist);
        view.findViewById(R.id.img_similar).setOnClickListener(this);
        view.findViewById(R.id.img_share).setOnClickListener(this);
        viewLLButton = view.findViewById(R.id.ll_btn);
        viewRlProductImageBlock = view.findViewById(R.id.rl_product_image_block);
        llViewPagerIndicator = view.findViewById(R.id.ll_pager_indicator);
        viewLLProductInfo = view.findViewById(R.id.ll_product_info);
        tvProductName = view.findViewById(R.id.tv_product_name);

        viewRlReviewBlock = view.findViewById(R.id.rl_review_block);
        viewRlReviewBlock.setOnClickListener(this);

        tvRating = view.findViewById(R.id.tv_rating);
        productRating = view.findViewById(R.id.product_rating);

        tvProductRatingCount = view.findViewById(R.id.tv_rating_count);
        tvProductReviewCount = view.findViewById(R.id.tv_review_count);
        tvRating = view.findViewById(R.id.tv_rating);
        ratingDivider = view.findViewById(R.id.rating_divider);

        viewRlPriceBlock = view.findViewById(R.id.rl_price_block);
        tvFirstPrice = view.findViewById(R.id.tv_first_price);
        tvSecondPrice = view.findViewById(R.id.tv_second_price);
        tvThirdPrice = view.findViewById(R.id.tv_third_price);
        tvOfferPercentage = view.findViewById(R.id.tv_offer_percent);
        tvExclusiveTag = view.findViewById(R.id.tv_exclusive_tag);
        tvOutOfStock = view.findViewById(R.id.tv_out_of_stock);
        tvOutOfStockTitle = view.findViewById(R.id.tv_out_of_stock_title);
        tvPDPEmiOption = view.findViewById(R.id.tv_pdp_emi_options);
        rlUpgradeVipGold = view.findViewById(R.id.rl_upgrade_vip_gold);
        tvVipGold = view.findViewById(R.id.tv_pdp_vip_gold);
        ivInfoVipGold = view.findViewById(R.id.iv_pdp_vip_gold_info);
        switchVipGold = view.findViewById(R.id.switch_vip_gold);
        // The VIP switch starts from the saved flag that its own click listener writes, so it
        // shows the same state on every page.
        boolean addedToCartVipGold = SharedPrefUtils.getBoolean(getActivity(), "vip_gold_added_to_cart", false);
        switchVipGold.setChecked(addedToCartVipGold);
        ivInfoVipGold.setOnClickListener(this);
        tvVipGold.setOnClickListener(this);
        tvPDPEmiOption.setOnClickListener(this);
        llBadge = view.findViewById(R.id.ll_badge);
        ivOfferArrow = view.findViewById(R.id.img_offer_arrow);
        imgOfferIcon = view.findViewById(R.id.img_offer_icon);
        llFirstRowOffer = view.findViewById(R.id.ll_first_row_offer);
        viewRlOfferBlock = view.findViewById(R.id.rl_offer_block);
        viewRlVarientBlock = view.findViewById(R.id.rl_variant_block);
        tvMinQuantity = view.findViewById(R.id.tv_min_qty);
        llVariantBlockRow = view.findViewById(R.id.ll_variant_block_row);

        llResale = view.findViewById(R.id.ll_resale_layout);
        llResaleview = view.findViewById(R.id.ll_resale_view);
        viewRlBulkDiscountBlock = view.findViewById(R.id.rl_bulk_discount_block);
        viewKeyFeatureTemp = view.findViewById(R.id.rl_key_feature_temp);
        viewLLChekDelivery = view.findViewById(R.id.ll_check_delivery);
        viewProductCondition = view.findViewById(R.id.ll_product_conditions);
        tlProductCondition = view.findViewById(R.id.tl_product_condition);
        tvProductTitle = view.findViewById(R.id.tv_product_cond_title);
        tlBulkDiscount = view.findViewById(R.id.tl_bulk_discount_table);
        tvKeyFeatureTitle = view.findViewById(R.id.tv_key_feature_title);
        tvKeyFeature = view.findViewById(R.id.tv_key_features);
        wvKeyFeature = (WebView) view.findViewById(R.id.webv_key_features);
        tvKeyFeatureViewMore = view.findViewById(R.id.tv_key_feature_view_more);
        tvFeatureProductId = view.findViewById(R.id.tv_feature_product_id);
        tvDefaultDeliveryDate = view.findViewById(R.id.tv_default_delivery_date);
        viewRlEasyReturnInfoPopUp = view.findViewById(R.id.rl_popUp);
        tvMoreSellers = view.findViewById(R.id.tv_moreSellers);
        viewLLPromoStripBlock = view.findViewById(R.id.ll_promo_strip_block);
        rvPromoStrip = view.findViewById(R.id.rv_promo_strip_block);
        viewRlReviewAndRating = (LinearLayout) view.findViewById(R.id.rl_review_and_rating);
        ratingCircle = view.findViewById(R.id.rc_outercircle);
        tvCircleRating = view.findViewById(R.id.tv_circle_rating);
        rbProductRating = view.findViewById(R.id.product_ratings);
        tvRatingCounts = view.findViewById(R.id.tv_rating_counts);
        tvReviewCounts = view.findViewById(R.id.tv_review_counts);

        viewRlWriteAReview = view.findViewById(R.id.rl_write_a_review);
        tvWriteAReview = view.findViewById(R.id.tv_write_a_review);
        tvWriteAReview.setOnClickListener(this);

        rcReviewsList = view.findViewById(R.id.rc_reviews);
        tvReadAllReviews = view.findViewById(R.id.tv_read_all_reviews);
        tvReadAllReviews.setOnClickListener(this);

        etCheckDelivery = view.findViewById(R.id.et_check_delivery);
        btnCheckDelivery = view.findViewById(R.id.btn_check_delivery);
        btnCheckDelivery.setOnClickListener(this);
        llCheckDeliveryBox = view.findViewById(R.id.ll_delivery_check);
        llChangePincodeBlock = view.findViewById(R.id.ll_change_pincode_block);
        tvShippingCharges = view.findViewById(R.id.tv_shipping_cost);
        tvPincode = view.findViewById(R.id.tv_pincode);
        tvChangePincode = view.findViewById(R.id.tv_change_pincode);
        tvChangePincode.setOnClickListener(this);
        tvItemAvailableText = view.findViewById(R.id.tv_item_available_text);
        pbCheckDelivery = view.findViewById(R.id.pb_check_delivery);
        adViewLayout = view.findViewById(R.id.adViewLayout);
        llFeatureRecommendation = view.findViewById(R.id.ll_feature_recommendation);

        btnAddToCart = view.findViewById(R.id.btn_add_to_cart);
        btnBuyNow = view.findViewById(R.id.btn_buynow);
        view.findViewById(R.id.btn_add_to_cart).setOnClickListener(this);
        view.findViewById(R.id.btn_buynow).setOnClickListener(this);


        viewLLNormalPincodeBlock = view.findViewById(R.id.ll_normal_pincode_block);
        viewLLDefaultPincodeBlock = view.findViewById(R.id.ll_default_pincode_block);
        tvEasyReturnsInfoNormal = view.findViewById(R.id.tv_easyReturnsInfoNormal);
        rlCod = view.findViewById(R.id.rl_cod);
        tvCod = view.findViewById(R.id.tv_cod_availability);
        viewEcodTooltipMessage = view.findViewById(R.id.view_ecod_tooltip);
        rlShippingCharge = view.findViewById(R.id.rl_shipping_charge);
        viewShippingFrieghtMessage = view.findViewById(R.id.view_shippingFrieghtMessage);
        rlDeliveryEstimate = view.findViewById(R.id.rl_delivery_estimate);
        tvDeliveryEstimate = view.findViewById(R.id.tv_delivery_date);
        viewRlEasyReturnsInfoDefault = view.findViewById(R.id.rl_easy_returns_info_default);
        viewRlEasyReturnsInfoDefault.setOnClickListener(this);
        viewRlEasyReturnsInfoNormal = view.findViewById(R.id.rl_easy_returns_info_normal);
        viewRlEasyReturnsInfoNormal.setOnClickListener(this);
        ivCodTick = view.findViewById(R.id.iv_greentick1);
        ivShippingTick = view.findViewById(R.id.iv_greentick2);
        ivDeliveryTick = view.findViewById(R.id.iv_greentick3);
        ivGreenTickEasyReturnInfoDefault = view.findViewById(R.id.iv_greentick4);
        tvEasyReturnsInfoDefault = view.findViewById(R.id.tv_easyReturnsInfoDefault);
        ivEasyReturnInfoDefault = view.findViewById(R.id.iv_infoEasyReturnsDefault);
        ivEasyReturnInfoNormal = view.findViewById(R.id.iv_infoEasyReturnsNormal);

        ivEasyReturnInfoNormal.setOnClickListener(this);
        ivEasyReturnInfoDefault.setOnClickListener(this);

        // The adapter starts with the reviewList field. loadRatingAndReview later hands it real
        // data through setList.
        CommonUtils.setRecyclerViewLayoutManager(activity, rcReviewsList, 2);
        ratingAndReviewAdapter = new RatingAndReviewAdapter(activity, reviewList, false);
        rcReviewsList.setAdapter(ratingAndReviewAdapter);
        llBadgesInfoBlock = view.findViewById(R.id.ll_badges_info_block);

        llRecommendationOOS = view.findViewById(R.id.ll_recommendation_oos);

        // Entry of Personlized
        llUpsellingBlock = view.findViewById(R.id.ll_upselling_block);
        llPersonalisedBlock = view.findViewById(R.id.ll_personalised_block);
        llComboBlock = view.findViewById(R.id.ll_combo_block);
        tvSelectVariantHeader = view.findViewById(R.id.tv_select_variant_header);

        // Entry of Extended Warranty
        rvExtendedWarraty = view.findViewById(R.id.rv_items);
        tvBuyNow = view.findViewById(R.id.btn_buy_now_for);
        llExtendedWarranty = view.findViewById(R.id.ll_main_extended_warranty);
        rlSelectMoreExtendedWarranty = view.findViewById(R.id.rl_select_more_extended_warranty);
        tvNoOfWarranties = view.findViewById(R.id.tv_number_of_warranties);

        rlHappyHour = view.findViewById(R.id.rl_happy_hour);

        // Enable the check-delivery button only while a pincode is entered
        etCheckDelivery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The text is trimmed, so spaces alone keep the button disabled. An alpha of 0.34
                // gives the disabled look.
                if (etCheckDelivery.getText().toString().trim().length() > 0) {
                    btnCheckDelivery.setEnabled(true);
                    btnCheckDelivery.setBackgroundResource(R.drawable.bg_btn_teal_roundcorner);
                    btnCheckDelivery.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    btnCheckDelivery.setAlpha(1);
                } else {
                    btnCheckDelivery.setEnabled(false);
                    btnCheckDelivery.setBackgroundResource(R.drawable.bg_btn_lightblue_roundcorner);
                    btnCheckDelivery.setTextColor(ContextCompat.getColor(activity, R.color.teal_primary));
                    btnCheckDelivery.setAlpha((float) 0.34);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });


        viewRlExclusive = view.findViewById(R.id.rl_exclusive);
        viewRlShippingFee = view.findViewById(R.id.rl_shipping_fee);
        tvShippingFee = view.findViewById(R.id.tv_shipping_fee);
        cvReferAndEarn = view.findViewById(R.id.card_view_refer_n_earn);
        cvReferAndEarn.setOnClickListener(this);
        tvCbReferAndEarn = view.findViewById(R.id.tv_refer_n_earn_cb);
        viewRlShippingFee = view.findViewById(R.id.rl_shipping_fee);
        tvShippingFee = view.findViewById(R.id.tv_shipping_fee);
        llCluesBucks = view.findViewById(R.id.ll_cluesbucks);
        tvApplicableCB = view.findViewById(R.id.tv_appliedcb);
        ivApplicableCB = view.findViewById(R.id.iv_appliedcb);
        ivCbInfo = view.findViewById(R.id.iv_cb_info);
        tvApplicableCBGold = view.findViewById(R.id.tv_pdp_vip_gold);
        ivCbInfoGold = view.findViewById(R.id.iv_pdp_vip_gold_info);
        ivCbArrow = view.findViewById(R.id.iv_cb_arrow);
        cbCheckBoxCluesBucks = view.findViewById(R.id.cb_cluesbucks);
        llVideoReview = view.findViewById(R.id.ll_video_review);
        ivYoutube = view.findViewById(R.id.im_youtube);
        videoReviewRivider = view.findViewById(R.id.video_review_divider);
        tvApplicableCBGold.setOnClickListener(this);
        ivCbInfoGold.setOnClickListener(this);

        LayoutInflater inflate = (LayoutInflater) llViewPagerIndicator.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The friends-like layout goes into the top container when a liker user id is stored, and
        // into the lower one otherwise. Its child views are looked up from the root view after it
        // has been added, so they resolve inside whichever container was chosen.
        if (SharedPrefUtils.getString(activity, "liker_user_id", "").isEmpty()) {
            viewGetFriendLikesLayout = (LinearLayout) view.findViewById(R.id.view_get_friends_likes_layout);
        } else {
            viewGetFriendLikesLayout = (LinearLayout) view.findViewById(R.id.view_get_friends_likes_layout_top);
        }
        viewGetFriendLikesLayout.addView(inflate.inflate(R.layout.layout_get_friend_likes, null, false));
        tvReviewDivider = view.findViewById(R.id.tv_review_divider);
        tvGetFriendsLikesTitle = view.findViewById(R.id.tv_get_likes_title);
        tvGetFriendsLikesMessage = view.findViewById(R.id.tv_get_friends_likes_message);
        tvGetFriendsLikesTimerTitle = view.findViewById(R.id.tv_timer_title);

        tvGetFriendsLikesTimerMessage = view.findViewById(R.id.tv_timer_message);
        viewLLLikedNow = view.findViewById(R.id.ll_like_now);
        viewRlInviteFriends = view.findViewById(R.id.rl_invite_friend);
        tvLikedCountMessage = view.findViewById(R.id.tv_liked_count_message);
        viewRlInviteNow = view.findViewById(R.id.rl_view_invite_now);
        tvGetLikedCountTimerValue = view.findViewById(R.id.tv_timer_count_value);
        btnInviteNow = view.findViewById(R.id.btn_invite_now);
        btnLikeNow = view.findViewById(R.id.btn_like_now);
        view.findViewById(R.id.btn_show_offer).setOnClickListener(this);
        btnInviteNow.setOnClickListener(this);
        btnLikeNow.setOnClickListener(this);
        tvLikedCountMessage.setOnClickListener(this);
        ivLikeFloat = view.findViewById(R.id.iv_like_float);
    }

  /**
   * Runs once the views exist. It closes any dialog the home activity has open and re-reads the
   * arguments, overwriting what onCreate stored. It then either starts the product request or,
   * with no product id, shows a toast and pops this page from the home activity.
   */
  private void setUpBeforeNetworkCall(View v) {
    try {
      if (activity instanceof HomeActivity) {
        ((HomeActivity) activity).closeDialog();
      }
    } catch (Exception e) {
      Logger.log(e);
    }
    // Get bundle from arguments
    Bundle bundle = getArguments();
    // Get data from bundle to set product id and its name
    if (bundle != null) {
      productId = bundle.getString("product_id");
      try {
        // productInfoBean is still null on the first pass. The sponsored click tracker therefore
        // fires only when this runs with a bean already loaded, an external ad zone and a
        // non-empty target URL.
        if (productInfoBean != null && !productInfoBean.showInHouseAdzone && !bundle.getString("product_target_url", "").equalsIgnoreCase("")) {
          NetworkHelper.getInstance(activity).trackSponsorProduct(bundle.getString("product_target_url", ""), activity, true);
        }
      } catch (Exception e) {
        Logger.log(e);
      }
      productName = bundle.getString("product_name", "");
      // The name from the arguments is shown at once; setProductDetails replaces it with the
      // server's name.
      tvProductName.setText(productName);
    }
    // To get product info if product id is available
    if (Utils.objectValidator(productId)) {
      loadProductInfo(v);
    } else {
      Toast.makeText(activity, activity.getResources().getString(R.string.no_product_found), Toast.LENGTH_SHORT).show();
      ((HomeActivity) activity).popFragment();
    }
  }

  /**
   * Used to get product info if internet is available
   */
  private void loadProductInfo(final View v) {
    // Without a connection the request is never sent and the page spinner keeps showing.
    if (!Utils.checkInternetConnection(activity))
    {
      Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
      return;
    }
    ProductDetailUtils.getInstance(activity).getProductInfo(productId, new VolleyListener() {
      /**
       * Success response from api calling.
       *
       * @param response
       */
      @Override
      public void onResponse(VolleyResponse response) {
        // The response can arrive after the fragment is removed; isAdded stops it from touching
        // detached views.
        if (isAdded()) {
          productInfoBean = (ProductInfoBean) response;
          if (pbPdp != null && pbPdp.isShown()) {
            pbPdp.setVisibility(View.GONE);
          }
          if (Utils.objectValidator(productInfoBean)) {
            try {
              // A bean without a product id is logged as no longer available but is still passed
              // on. Several blocks below then hide the price and feature icon or skip their
              // requests because the id is missing.
              if (productInfoBean.productId == null) {
                String apiUrl = Constants.PRODUCTS_INFO + "&product_id=" + productId;
                Utils.setLogger(getActivity(), "product_detail", "products_info", 200, "Product No More Available", apiUrl, "", "", "INFO", "Invalid product id", productId);
              }
            } catch (Exception e) {
              Logger.log(e);
            }
            // to set product details value
            setProductInfoValues(v);

            trackProductDetailFragmentState();

            // Ids of products flagged as MFC are collected in a static set that the whole app
            // shares.
            if (Utils.objectValidator(productInfoBean.productId) && productInfoBean.isMFCProduct) {
              Constants.mfcProducts.add(productInfoBean.productId);
            }
          } else {
            // A null bean is logged and the user gets a retry toast. Nothing else is filled, so
            // the page stays empty.
            String apiUrl = Constants.PRODUCTS_INFO + "&product_id=" + productId;
            Utils.setLogger(getActivity(), "product_detail", "products_info", 200, "Product Not Found", apiUrl, "", "", "INFO", "Product data not found", productId);

            Toast toast = Toast.makeText(activity, "Product information not found, try again.", Toast.LENGTH_LONG);
            toast.show();
          }
        }
      }

      /**
       * Error responce from api calling.
       *
       * @param error
       */
      @Override
      public void onError(VolleyError error) {
        Toast.makeText(activity, activity.getResources().getString(R.string.error_server), Toast.LENGTH_LONG).show();
        Logger.log("Error in Loading Product Id" + productId);
      }
    });
  }

  /**
   * Used to set after product success to show product data
   *
   * @param view
   */
  private void setProductInfoValues(View view) {

    if (Utils.objectValidator(productInfoBean.deliveryDays)) {
      tvDefaultDeliveryDate.setText("• " + productInfoBean.deliveryDays);
    }
    // setRecommendationProductOnOOS reads tvThirdPrice and tvRatingCounts as they are at this
    // point, before setProductDetails writes the prices. The pager is built before the wishlist
    // icon and the detail blocks.
    setRecommendationProductOnOOS();

    circularViewPagerData();

    // set previously saved wishlist data
    try {
      // Wishlist membership comes from the app-wide cached id list, not from this product's
      // response.
      if (Utils.objectValidator(productInfoBean.productId) && Constants.wishlistIdList.contains(productInfoBean.productId)) {
        ivWishlist.setImageResource(R.drawable.ic_wishlist_selected);
      } else {
        ivWishlist.setImageResource(R.drawable.ic_wishlist_unselected);
      }
    } catch (Exception e) {
      Logger.log(e);
    }

    nestedScrollView.setVisibility(View.VISIBLE);
    if (Utils.objectValidator(productInfoBean.productId)) {
      viewRlFeatureIcon.setVisibility(View.VISIBLE);
    } else {
      viewRlFeatureIcon.setVisibility(View.GONE);
    }
    setProductDetails(view);
  }

  /**
   * Loads the friends-like invite data when the product offers the invite button (showInviteButton
   * is 1) and passes it to showUserLayoutOfFriendsLike with the same type; the INVITE_NOW
   * constants name the types. Any other value, or a failed request, hides the block and the
   * floating like icon.
   */
  private void showGetFriendsLikedBlock(final int type) {

    if (productInfoBean.showInviteButton == 1) {
      ProductDetailUtils.getInstance(activity).getInviteCartInfoData(activity, productInfoBean.productId, new GetFriendsLikesListner() {

        @Override
        public void response(FriendsLikesInviteCartInfo friendsLikesInviteCartInfo) {
          CustomProgressDialog.dismiss(mProgress);
          // Stored in the field before rendering, because the timer and price helpers read the
          // field rather than the argument.
          ProductDetailsFragment.this.friendsLikesInviteCartInfo = friendsLikesInviteCartInfo;
          showUserLayoutOfFriendsLike(friendsLikesInviteCartInfo, type);
        }

        @Override
        public void onGetError(VolleyError error) {
          viewGetFriendLikesLayout.setVisibility(View.GONE);
          ivLikeFloat.setVisibility(View.GONE);
          CustomProgressDialog.dismiss(mProgress);
        }
      });
    } else {
      viewGetFriendLikesLayout.setVisibility(View.GONE);
      ivLikeFloat.setVisibility(View.GONE);
    }
  }

  private void showUserLayoutOfFriendsLike(FriendsLikesInviteCartInfo friendsLikesInviteCartInfo, final int type) {
    // type 2 opens the invite message, type 3 starts the phone verification check
    CustomProgressDialog.dismiss(mProgress);
    // A null result only closes the progress dialog; the block keeps whatever it showed before.
    if (friendsLikesInviteCartInfo == null) {
      return;
    }
    // Earlier countdowns are stopped before new ones can be created below, so they no longer write
    // into these text views.
    clearAllTimers();
    if (Utils.objectValidator(friendsLikesInviteCartInfo)) {
      if (friendsLikesInviteCartInfo.displayFeature == 1) {
        // messageObject maps keys to display strings. "1" is the title, "2" is the main message
        // (set in setDisplayMessageGetLike), "3" follows the like count, and "4" holds the timer
        // title with an optional value.
        if (Utils.objectValidator(friendsLikesInviteCartInfo.messageObject) && !friendsLikesInviteCartInfo.messageObject.isEmpty()) {

          if (friendsLikesInviteCartInfo.messageObject.containsKey("1")) {
            if (Utils.objectValidator(friendsLikesInviteCartInfo.messageObject.get("1"))) {
              tvGetFriendsLikesTitle.setText(Html.fromHtml(friendsLikesInviteCartInfo.messageObject.get("1")));
            }
          }
          setDisplayMessageGetLike(friendsLikesInviteCartInfo);

          if (friendsLikesInviteCartInfo.messageObject.containsKey("3")) {
            if (Utils.objectValidator(friendsLikesInviteCartInfo.messageObject.get("3"))) {
              tvLikedCountMessage.setText(Html.fromHtml(friendsLikesInviteCartInfo.likesCount + " " + friendsLikesInviteCartInfo.messageObject.get("3")));
            }
          }

          if (friendsLikesInviteCartInfo.messageObject.containsKey("4")) {
            if (Utils.objectValidator(friendsLikesInviteCartInfo.messageObject.get("4"))) {
              // split takes a regex, where a bare | means alternation, so Pattern.quote makes it
              // literal. For example "Offer ends in|02:00" gives the title "Offer ends in" and the
              // value "02:00". A string with three or more parts sets neither.
              String arrMessage[] = friendsLikesInviteCartInfo.messageObject.get("4").split(Pattern.quote("|"));
              if (arrMessage.length == 1) {
                tvGetFriendsLikesTimerTitle.setText(Html.fromHtml(arrMessage[0]));
              } else if (arrMessage.length == 2) {
                tvGetFriendsLikesTimerTitle.setText(Html.fromHtml(arrMessage[0]));
                tvGetLikedCountTimerValue.setText(Html.fromHtml(arrMessage[1]));
              }
            }
          }

        }
        viewGetFriendLikesLayout.setVisibility(View.VISIBLE);
        // logic for show like icon button to scroll down on get likes block
        if (SharedPrefUtils.getString(activity, "liker_user_id", "").isEmpty()) {
          ivLikeFloat.setVisibility(View.VISIBLE);
          ivLikeFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              try {
                HashMap<String, String> hashMap = new HashMap<>();

                hashMap.put("appattribution", "PDP|Click|LikeFloat");
                nestedScrollView.scrollTo(nestedScrollView.getScrollX(), viewGetFriendLikesLayout.getTop() - viewGetFriendLikesLayout.getHeight());
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          });
        } else {
          ivLikeFloat.setVisibility(View.GONE);
        }
        // The block stays while the required likes are at least the current count. For example,
        // required "5" with 3 likes keeps it and 6 likes hides it. With no required value, none of
        // these branches runs.
        if (Utils.objectValidator(friendsLikesInviteCartInfo.noOfLikesRequired)) {
          if (Integer.parseInt(friendsLikesInviteCartInfo.noOfLikesRequired) >= friendsLikesInviteCartInfo.likesCount) {
            viewLLLikedNow.setVisibility(View.GONE);
            viewRlInviteFriends.setVisibility(View.VISIBLE);
            btnInviteNow.setVisibility(View.VISIBLE);
            tvGetLikedCountTimerValue.setVisibility(View.GONE);
            btnLikeNow.setVisibility(View.GONE);
            // Three views are possible. The inviter view is shown when the like button is off and
            // no liker is stored, and also when the stored liker is the logged-in user. Otherwise
            // a like button is shown for the visiting friend.
            if (friendsLikesInviteCartInfo.showLikeButton != 1 && SharedPrefUtils.getString(activity, "liker_user_id", "").isEmpty()) {
              // show inviter block
              showFriendsLikeInviterView(this.friendsLikesInviteCartInfo);
            } else {
              if (SharedPrefUtils.getString(activity, "liker_user_id", "").equalsIgnoreCase(SharedPrefUtils.getString(activity, "user_id", ""))) {
                // show inviter block if user already liked after clicking like button.
                showFriendsLikeInviterView(this.friendsLikesInviteCartInfo);
              } else {
                //show combined view where user can click buy now button or like button.
                btnLikeNow.setVisibility(View.VISIBLE);
                viewLLLikedNow.setVisibility(View.GONE);
                viewRlInviteFriends.setVisibility(View.GONE);
                btnInviteNow.setVisibility(View.GONE);
                tvGetLikedCountTimerValue.setVisibility(View.GONE);
              }
            }
            // The follow-up action runs only when the stored liker is not the logged-in user. Type
            // 2 fetches the invite text while the share window is open; type 3 goes through phone
            // verification before liking.
            if (!SharedPrefUtils.getString(activity, "liker_user_id", "").equalsIgnoreCase(SharedPrefUtils.getString(activity, "user_id", ""))) {
              if (type == 2) {
                long currentDate = new Date().getTime();
                long expireInviteTime = 0;
                if (Utils.objectValidator(friendsLikesInviteCartInfo.shareExpiryTime)) {
                  // shareExpiryTime is in seconds and Date.getTime in milliseconds, hence the ×
                  // 1000. An expiry 3600 s after now leaves 3,600,000 ms. Without an expiry the
                  // value stays 0, which still passes the check below.
                  expireInviteTime = Long.parseLong(friendsLikesInviteCartInfo.shareExpiryTime) * 1000 - currentDate;
                }
                if (expireInviteTime >= 0) {
                  mProgress = CustomProgressDialog.show(activity);
                  getLikesInviteNowMessage();
                }
              } else if (type == 3) {
                checkForUserPhoneVerification();
              }
            }

          } else {
            viewGetFriendLikesLayout.setVisibility(View.GONE);
            ivLikeFloat.setVisibility(View.GONE);
          }

        }

      } else {
        viewGetFriendLikesLayout.setVisibility(View.GONE);
        ivLikeFloat.setVisibility(View.GONE);
      }
    } else {
      viewGetFriendLikesLayout.setVisibility(View.GONE);
      ivLikeFloat.setVisibility(View.GONE);
    }
  }

  /**
   * Returns the price the shopper would pay after the like discount and writes it onto the buy-now
   * button. The price is the number in tvThirdPrice. The discount applies only while one of the
   * two timer texts is visible, is capped at maxDiscountPrice, and cannot push the price below 0.
   * For example, a price of 500 with 3 likes × 20 = 60 and a cap of 50 gives 450. When no timer is
   * visible, the button gets its plain label and the undiscounted price is returned.
   */
  private String setBuyNowButtonPrice(String amountToSubtract) {
    // totalPrice product price
    String price = getProductPrice(tvThirdPrice);
    if (tvGetFriendsLikesTimerMessage.getVisibility() == View.VISIBLE || tvGetLikedCountTimerValue.getVisibility() == View.VISIBLE) {
      try {
        int intPrice = Utils.parseInt(price);
        if (Utils.objectValidator(amountToSubtract)) {
          int amtSubTrToSet = 0;
          // An amount strictly below the cap is used as it is; an equal or larger amount is
          // replaced by the cap, which gives the same number when the two match.
          if (Integer.parseInt(amountToSubtract) < friendsLikesInviteCartInfo.maxDiscountPrice) {
            amtSubTrToSet = Integer.parseInt(amountToSubtract);
          } else {
            amtSubTrToSet = friendsLikesInviteCartInfo.maxDiscountPrice;
          }
          intPrice = intPrice - amtSubTrToSet;
        }
        // set zero if amount not greater than 0
        if (intPrice < 0) {
          intPrice = 0;
        }
        price = String.valueOf(intPrice);
        btnBuyNow.setText("BUY NOW FOR " + getString(R.string.rupee_symbol) + price);

      } catch (Exception e) {
        Logger.log(e);
      }

    } else {
      btnBuyNow.setText("BUY NOw");
    }

    return price;
  }

  /**
   * Shows the inviter row: the like count or the per-like offer, the invite button, and an invite
   * countdown while likes are below the required number and the share window is open. The
   * remaining invite time is passed to showBuyNowTimer, which is 0 when no countdown started, so
   * the buy phase can begin once inviting is over.
   */
  private void showFriendsLikeInviterView(final FriendsLikesInviteCartInfo friendsLikesInviteCartInfo) {
    if (friendsLikesInviteCartInfo == null) {
      return;
    }
    viewLLLikedNow.setVisibility(View.GONE);
    viewRlInviteFriends.setVisibility(View.VISIBLE);
    btnInviteNow.setVisibility(View.VISIBLE);
    tvGetLikedCountTimerValue.setVisibility(View.GONE);
    btnLikeNow.setVisibility(View.GONE);
    if (friendsLikesInviteCartInfo.likesCount > 0) {
      tvLikedCountMessage.setText(String.valueOf(friendsLikesInviteCartInfo.likesCount).concat(" Friends Liked"));
    } else {
      // For example, discountPerLike 10 and maxDiscountPrice 100 show "1 Like = ₹10 (earn upto
      // ₹100)".
      tvLikedCountMessage.setText("1 Like = " + getString(R.string.rupee_symbol) + String.valueOf(friendsLikesInviteCartInfo.discountPerLike) +
          " (earn upto " + getString(R.string.rupee_symbol) + String.valueOf(friendsLikesInviteCartInfo.maxDiscountPrice) + ")");
    }

    long expireInviteTime = 0;

    if (Utils.objectValidator(friendsLikesInviteCartInfo.shareExpiryTime)) {

      // The comparison is strictly greater. With 5 likes required and 5 received, the timer and
      // invite button are hidden even though the block itself stays.
      if (Integer.parseInt(friendsLikesInviteCartInfo.noOfLikesRequired) > friendsLikesInviteCartInfo.likesCount) {
        try {
          // calculate remaining time by subtracting current time with expire time
          long currentDate = new Date().getTime();
          expireInviteTime = Long.parseLong(friendsLikesInviteCartInfo.shareExpiryTime) * 1000 - currentDate;

          // A future expiry starts the type 2 countdown on the timer message. A past one hides the
          // timer texts and the invite button.
          if (expireInviteTime > 0) {
            tvGetFriendsLikesTimerTitle.setVisibility(View.VISIBLE);
            tvGetFriendsLikesTimerMessage.setVisibility(View.VISIBLE);
            counterClassInviterTimer = new CounterClass(2, expireInviteTime, 1000,
                tvGetFriendsLikesTimerMessage, tvGetFriendsLikesTimerTitle);
            counterClassInviterTimer.start();

          } else {
            tvGetFriendsLikesTimerTitle.setVisibility(View.GONE);
            tvGetFriendsLikesTimerMessage.setVisibility(View.GONE);
            btnInviteNow.setVisibility(View.GONE);
          }

        } catch (Exception e) {
          Logger.log(e);
        }
      } else {
        tvGetFriendsLikesTimerTitle.setVisibility(View.GONE);
        tvGetFriendsLikesTimerMessage.setVisibility(View.GONE);
        btnInviteNow.setVisibility(View.GONE);
      }
    }
    showBuyNowTimer(expireInviteTime, friendsLikesInviteCartInfo);
  }

  /**
   * Starts the buy phase once the invite window is over (expireInviteTime at most 0) and a coupon
   * expiry exists. With likes earned and the coupon still valid, a type 1 countdown runs on the
   * liked-count timer text and the invite-now row replaces the invite button; with no likes the
   * whole block is hidden. Finally, for a shopper with no stored liker pid and no liker id, the
   * button price and message are recomputed from likes × discount per like.
   */
  private void showBuyNowTimer(long expireInviteTime, FriendsLikesInviteCartInfo friendsLikesInviteCartInfo) {
    if (friendsLikesInviteCartInfo == null) {
      return;
    }
    long expireCouponTime = 0;
    if (Utils.objectValidator(friendsLikesInviteCartInfo.couponExpiryTime) && expireInviteTime <= 0) {
      //showing add like timer to user after user clicks add like button.
      if (this.friendsLikesInviteCartInfo.likesCount > 0) {
        // The like count checked just above comes from the field, not the parameter. In every call
        // from this class the parameter is that same field.
        try {
          long currentDate = new Date().getTime();
          // For example, a coupon expiry 1800 s after now gives 1,800,000 ms, so the countdown
          // starts at 00:30:00.
          expireCouponTime = Long.parseLong(friendsLikesInviteCartInfo.couponExpiryTime) * 1000 - currentDate;
          if (expireCouponTime > 0) {
            counterClassBuyerTimer = new CounterClass(1, expireCouponTime, 1000, tvGetLikedCountTimerValue);
            counterClassBuyerTimer.start();

            //showing buy coupon timer
            viewRlInviteNow.setVisibility(View.VISIBLE);
            if (btnInviteNow.getVisibility() == View.VISIBLE) {
              btnInviteNow.setVisibility(View.GONE);
            }

          } else {
            // An expired coupon removes the invite-now row and resets the button label.
            viewRlInviteNow.setVisibility(View.GONE);
            btnBuyNow.setText("Buy Now");
          }

        } catch (Exception e) {
          Logger.log(e);
        }
      } else {
        // With no likes yet and the invite window over, the whole block and the floating icon are
        // hidden.
        viewGetFriendLikesLayout.setVisibility(View.GONE);
        ivLikeFloat.setVisibility(View.GONE);
        btnBuyNow.setText("Buy Now");
      }

    }

    String liker_user_id = SharedPrefUtils.getString(activity, "liker_user_id", "");

    //check for first time user who already has no products of same id in cart
    if (SharedPrefUtils.getString(activity, "liker_pid", "").isEmpty() && liker_user_id.isEmpty()) {
      // calculate total price(lowest price) and set buy now button value.
      setBuyNowButtonPrice(String.valueOf(friendsLikesInviteCartInfo.likesCount * friendsLikesInviteCartInfo.discountPerLike));

      // set the display message of getting likes.
      setDisplayMessageGetLike(this.friendsLikesInviteCartInfo);
    } else {
      btnBuyNow.setText("Buy Now");
    }

  }

  /**
   * Picks the main like message and fills in the discounted price. Message "2" may hold two parts
   * split on |: the first is used while the share window is open, the second after it closes, and
   * the first again when there is only one part. The {final_price} placeholder is replaced by the
   * result of setBuyNowButtonPrice, which also rewrites the buy-now button.
   */
  private void setDisplayMessageGetLike(FriendsLikesInviteCartInfo friendsLikesInviteCartInfo) {
    if (friendsLikesInviteCartInfo == null) {
      return;
    }
    long expireInviteTime = 0;
    // The expiry comes from the field while the messages come from the parameter; every caller in
    // this class passes that same object.
    if (Utils.objectValidator(this.friendsLikesInviteCartInfo.shareExpiryTime)) {
      long currentDate = new Date().getTime();
      expireInviteTime = Long.parseLong(this.friendsLikesInviteCartInfo.shareExpiryTime) * 1000 - currentDate;
    }

    if (Utils.objectValidator(friendsLikesInviteCartInfo.messageObject) && friendsLikesInviteCartInfo.messageObject.containsKey("2")
        && Utils.objectValidator(friendsLikesInviteCartInfo.messageObject.get("2"))) {
      String arrMessage[] = friendsLikesInviteCartInfo.messageObject.get("2").split(Pattern.quote("|"));
      String msgToSet = "";
      if (Utils.objectValidator(arrMessage)) {
        if (expireInviteTime <= 0) {
          if (arrMessage.length == 1) {
            msgToSet = arrMessage[0];
          } else if (arrMessage.length > 1) {
            msgToSet = arrMessage[1];
          }
        } else {
          msgToSet = arrMessage[0];
        }

        // For example, 2 likes × 25 = 50 off a price of 400 turns "Buy at {final_price}" into "Buy
        // at 350", provided a timer text is visible; otherwise the full price is inserted.
        if (msgToSet.contains("{final_price}")) {
          // put the discounted buy now price into the message
          int likeDiscountPrice = friendsLikesInviteCartInfo.likesCount * friendsLikesInviteCartInfo.discountPerLike;
          msgToSet = msgToSet.replace("{final_price}", setBuyNowButtonPrice(String.valueOf(likeDiscountPrice)));
        }
        tvGetFriendsLikesMessage.setText(Html.fromHtml(msgToSet));
      }
    }
  }

	/**
	 * Fills the page from productInfoBean and starts the dependent blocks. Name, prices and
	 * discount come first. The selected quantity is then reset to the minimum, and each block
	 * loads on its own; the pincode and seller blocks only run with stock above 0. Last come the
	 * buy buttons, stock state, recently viewed storage, return policy, replacement text,
	 * discontinued status and shipping text.
	 */
	private void setProductDetails(View v) {
		viewLLProductInfo.setVisibility(View.VISIBLE);
		tvFeatureProductId.setText("  Product id: " + productInfoBean.productId);
		tvFeatureProductId.setVisibility(View.GONE);
		tvProductName.setText(productInfoBean.productName);
		tvProductName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Tapping the name switches between two lines with an ellipsis and the full name;
				// 999999 lines serves as no limit.
				if (tvProductName.getEllipsize() == TextUtils.TruncateAt.END) {
					tvProductName.setMaxLines(999999);
					tvProductName.setEllipsize(null);
				} else {
					tvProductName.setMaxLines(2);
					tvProductName.setEllipsize(TextUtils.TruncateAt.END);
				}

			}
		});

		// Utils.setPrice writes the three prices into the three text views. Other blocks later
		// read the shown price back from tvThirdPrice.
		Utils.setPrice(activity, productInfoBean.listPrice, productInfoBean.price, productInfoBean.thirdPrice, tvFirstPrice, tvSecondPrice, tvThirdPrice);

		if (Utils.objectValidator(productInfoBean.productId)) {
			viewRlPriceBlock.setVisibility(View.VISIBLE);
		} else {
			viewRlPriceBlock.setVisibility(View.GONE);
		}

		// Index 1 of the discount result is used as the percentage. Only a positive value is
		// shown; for example 25 becomes "25% OFF".
		float[] rateAndDiscount = Utils.discount(productInfoBean.listPrice, productInfoBean.price, productInfoBean.thirdPrice);
		if (Utils.objectValidator(rateAndDiscount)) {
			int discount = (int) rateAndDiscount[1];
			if (discount > 0) {
				tvOfferPercentage.setText(String.valueOf(discount).concat("% OFF"));
			}
		}

		// Quantity starts at the minimum order quantity. Choosing a Quantity variant changes it,
		// and actionAddToCart sends it.
		productInfoBean.selectedQty = productInfoBean.minQty;
		showGetFriendsLikedBlock(1);
		setUpVariantBlock1();
		setUpUserOfferData();
		setCluesBucksStrip();
		showPersonalisedBlock();
		showUpSellingBlock();
		setFeatureRecommendation();
		// Key features and EMI need a product id. EMI is asked for using the bean's third price,
		// not the offer-adjusted text.
		if (Utils.objectValidator(productInfoBean) && Utils.objectValidator(productInfoBean.productId)) {
			loadKeyFeatureData();
			loadEmiInfoBlock(String.valueOf(productInfoBean.thirdPrice));
		}
		// Delivery and seller blocks are loaded only when stock is above 0.
		if (productInfoBean.availableQty > 0) {
			loadPinCodeBlock();
		}
		if (productInfoBean.availableQty > 0) {
			getSellerData(v);
		}
		// Reviews load for every product, whether in stock or not.
		loadRatingAndReview(v);
		setProductOutOfStock();

		// When buying is disabled, the out-of-stock layout is used only if the product is out of
		// stock and not flagged as discontinued. Every other case gets the discontinued layout.
		if (productInfoBean.enableBuyNow) {
			viewLLButton.setVisibility(View.VISIBLE);
		} else {
			viewLLButton.setVisibility(View.GONE);
			if (isProductOutOfStock && !productInfoBean.showDiscontinuedLabel) {
				handleOutOfStock();
			} else {
				isProductNotFound = true;
				handleProductNotFound();
			}
		}
		// Runs after the stock flag is set. The stored report counts the product as in stock when
		// available quantity is at least the minimum.
		saveProductInfoInDb();

		// Both branches keep the info icon visible; only the label changes between no returns and
		// easy returns.
		if (!productInfoBean.isReturnable) {
			tvEasyReturnsInfoNormal.setText(activity.getString(R.string.no_returns));
			ivEasyReturnInfoNormal.setVisibility(View.VISIBLE);
		} else {
			tvEasyReturnsInfoNormal.setText(activity.getString(R.string.easy_returns));
			ivEasyReturnInfoNormal.setVisibility(View.VISIBLE);

		}


		// The return labels open the same return-period tooltip as the info icons.
		tvEasyReturnsInfoNormal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showReturnInfoPopUp();
			}
		});

		tvEasyReturnsInfoDefault.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showReturnInfoPopUp();
			}
		});

		// The replacement card is shown only when the flag is 1 and replacement text exists.
		if (productInfoBean.isReplacementPolicyProduct == 1 && Utils.objectValidator(productInfoBean.replacementPolicyProductText)) {
			v.findViewById(R.id.cv_free_replacement).setVisibility(View.VISIBLE);
			TextView tvFreeReplacement = v.findViewById(R.id.tv_free_replacement);
			tvFreeReplacement.setText(Html.fromHtml(productInfoBean.replacementPolicyProductText));
		}

		// Status values 1, 3 and x are shown as discontinued even when buying is enabled.
		if (isCounterFeedProduct()) {
			isProductNotFound = true;
			handleProductNotFound();
		}
		// The shipping text is shown only when showShippingText is exactly "1", with a line break
		// placed before the server text.
		if(productInfoBean.showShippingText.equals("1"))
		{
			v.findViewById(R.id.free_shipping_text).setVisibility(View.VISIBLE);
			TextView shipping_text = v.findViewById(R.id.shipping_text);
			shipping_text.setText(Html.fromHtml("<br>"+productInfoBean.shippingText));

		}
		else
		{
			v.findViewById(R.id.free_shipping_text).setVisibility(View.GONE);
		}
	}

	/**
	 * The comparison ignores case, so "X" also counts.
	 */
	private boolean isCounterFeedProduct() {
		return "1".equalsIgnoreCase(productInfoBean.status) || "3".equalsIgnoreCase(productInfoBean.status) || "x".equalsIgnoreCase(productInfoBean.status);
	}


	/**
	 * Prepares the refer-and-earn label. With the default amount of 50 it starts "Earn upto ₹50",
	 * followed by the referral text. The card's visibility is set to GONE in both branches.
	 */
	private void showReferAndEarnBlock() {
		if (SharedPrefUtils.getBoolean(activity, "is_referral_enable", false)) {
			cvReferAndEarn.setVisibility(View.GONE);
			String referAndEarnText = "Earn upto " + activity.getResources().getString(R.string.rupee_symbol) + SharedPrefUtils.getInt(activity, "referral_inviter_amount", 50) + " " + CommonUtils.getReferralText(activity);
			tvCbReferAndEarn.setText(referAndEarnText);
		} else {
			cvReferAndEarn.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the credit strip for logged-in users. The price read from tvThirdPrice must start with
	 * the rupee symbol and have at least one more character, and it is sent without that symbol.
	 * The response chooses between an applied-credit message (with segment styling and an optional
	 * upgrade switch) and an earn-credit message; a failed request hides the strip. Listeners on
	 * the info icon, the label and the auto-apply checkbox are attached in every case.
	 */
	private void setCluesBucksStrip() {

		Hashtable<String, Object> data = new Hashtable<>();
		data.put("myapp.PriceCut", "0");
		if (SharedPrefUtils.getBoolean(activity, "login_status_new", false)) {
			productPrice = tvThirdPrice.getText().toString().trim();
			// For example, "₹899" passes and is sent as "899". An empty text, or one starting with
			// any other character, skips the request and leaves the strip in its layout state.
			if (Utils.objectValidator(tvThirdPrice.getText().toString().trim()) && productPrice.length() > 1 && productPrice.startsWith(activity.getResources().getString(R.string.rupee_symbol))) {
				final int productPriceInt;
				// Strip the leading rupee symbol before sending the price on
				productPriceInt = Utils.parseInt(productPrice = productPrice.substring(1));

				// productPrice was overwritten with the bare number just before this call, so the
				// request gets "899" rather than "₹899".
				ProductDetailUtils.getInstance(activity).getAppliedCB(productPrice, new AppliedCBInf() {
					@Override
					public void getAppliedCBData(VolleyResponse response) {
						llCluesBucks.setVisibility(View.VISIBLE);
						cBbean = (AppliedCBbean) response;
						// With credit applicable, finalDiscount is the displayed price minus that
						// credit. The price is read again because an offer may have lowered
						// tvThirdPrice while this request was pending; for example 899 with 50
						// applicable gives 849. The price parsed before the request is only the
						// fallback.
						if (cBbean.totalApplicable > 0) {
							Hashtable<String, Object> myapp = new Hashtable<>();
							myapp.put("myapp.PriceCut", "1");
							String productPriceAfterUpdate = getProductPrice(tvThirdPrice);
							if (Utils.objectValidator(productPriceAfterUpdate)) {
								int productPriceUpdated = Integer.parseInt(productPriceAfterUpdate);
								finalDiscount = productPriceUpdated - cBbean.totalApplicable;
							} else {
								finalDiscount = productPriceInt - cBbean.totalApplicable;
							}
							if (Utils.objectValidator(productPriceAfterUpdate)) {
								Utils.parseInt(productPriceAfterUpdate);
							}
							ivApplicableCB.setImageResource(R.drawable.ic_cb_bal);
							// VIP gold users get the gold styling. LC users get the club styling
							// and, when the gold feature is on, the upgrade row with its switch.
							if (CartUtils.isVipGoldSegment(getActivity())) {
								llCluesBucks.setBackgroundResource(R.drawable.bg_upgrade_to_vip_gold);
								ivApplicableCB.setImageResource(R.drawable.vip_gold);
							} else if (CartUtils.isLcSegment(getActivity())) {
								llCluesBucks.setBackgroundResource(R.drawable.bg_cb_bal);
								ivApplicableCB.setImageResource(R.drawable.vip_club);
								if (SharedPrefUtils.getBoolean(getActivity(), "vip_gold_enabled", false)) {
									rlUpgradeVipGold.setVisibility(View.VISIBLE);
									tvVipGold.setText(Html.fromHtml(cBbean.defaultMsgGold) );
									// The switch adds or removes a one-item cart holding the gold
									// product id from preferences. Checking it also turns
									// auto-apply on and records the item as added, which
									// updateVipGoldSwitch and setViews read back. Unchecking
									// clears that record and removes the item.
									switchVipGold.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											String item_id = SharedPrefUtils.getString(getActivity(), "vip_gold_pid", "");
											CartProductBean cartProductBean = new CartProductBean();
											cartProductBean.product_id = item_id;
											cartProductBean.quantity = 1;
											CartBean cartBean = new CartBean();
											cartBean.cartProductList = new ArrayList<>();
											cartBean.cartProductList.add(cartProductBean);
											if(switchVipGold.isChecked()){

												SharedPrefUtils.setBoolean(getActivity(), "auto_apply_cb", true);
												SharedPrefUtils.setBoolean(getActivity(), "vip_gold_added_to_cart", true);
												mProgress = CustomProgressDialog.show(activity, "", "");
												CartUtils.addToCart(activity, new GetCartListener() {
													@Override
													public void onGetCartResponse(CartBean cartBean, int cartCount, boolean openCart, boolean setProduct) {
														CustomProgressDialog.dismiss(mProgress);
														Toast.makeText(getActivity(), "VIP Gold Subscription Added To Cart", Toast.LENGTH_SHORT).show();
													}

													@Override
													public void onGetCartError(int cartCount) {
														CustomProgressDialog.dismiss(mProgress);
													}
												}, cartProductBean, cartBean, false, -1, false, 0, PAGE_NAME, "Product View");
											}else{
												SharedPrefUtils.setBoolean(getActivity(), "vip_gold_added_to_cart", false);
												CartUtils.removeFromCart(activity, cartBean.cartProductList, cartBean, false);
											}

										}
									});
								}
							}


							// The applied-credit message from the server is shown as HTML.
							tvApplicableCB.setText(Html.fromHtml(cBbean.defaultMsg));

						} else {


							// With nothing applicable, the strip shows how much could be earned.
							// The percent defaults to 10 and the cap to 100 when the server sends
							// 0. For example, a price of 1500 gives min(150, 100) = 100, and 999
							// gives min(99, 100) = 99, since integer division drops the fraction.
							llCluesBucks.setBackgroundResource(R.drawable.bg_cb_bal);
							int percent = cBbean.percent;
							int maxCap = cBbean.maxCap;
							int finalPercent = (percent == 0) ? 10 : percent;
							int finalMaxCap = (maxCap == 0) ? 100 : maxCap;

							int finalCb;
							String productPriceAfterUpdate = getProductPrice(tvThirdPrice);
							if (Utils.objectValidator(productPriceAfterUpdate)) {
								int productPriceUpdated = Integer.parseInt(productPriceAfterUpdate);
								finalCb = Math.min((productPriceUpdated * finalPercent) / 100, finalMaxCap);
							} else {
								finalCb = Math.min((productPriceInt * finalPercent) / 100, finalMaxCap);
							}

							String my_available_cb = "Earn V-Mart Credit to get <b><font color='#16a6b1'>" + getString(R.string.rupee_symbol) + finalCb + "</b> Discount</font>";
							tvApplicableCB.setText(Html.fromHtml(my_available_cb));

							cbCheckBoxCluesBucks.setVisibility(View.GONE);
							ivCbArrow.setVisibility(View.VISIBLE);

							// The arrow opens the refer-and-earn page in place of the hidden
							// checkbox.
							ivCbArrow.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									((ShopcluesBaseActivity) getActivity()).addFragment(new ReferNEarnFragment(), "refer_n_earn", true);
								}
							});
						}
					}

					@Override
					public void onError() {
						llCluesBucks.setVisibility(View.GONE);
					}
				});


			}
		} else {
			llCluesBucks.setVisibility(View.GONE);
		}


		ivCbInfo.setOnClickListener(ProductDetailsFragment.this);
		tvApplicableCB.setOnClickListener(ProductDetailsFragment.this);
		// The checkbox is set from the stored flag before its listener is attached, so this
		// restore does not write the flag again.
		if (SharedPrefUtils.getBoolean(getActivity(), "auto_apply_cb", false)) {
			cbCheckBoxCluesBucks.setChecked(true);
		}
		cbCheckBoxCluesBucks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {



				// Auto-apply is stored as true only when the box is checked and finalDiscount is
				// not negative; unchecking, or a negative value, stores false.
				if (isChecked && finalDiscount >= 0) {
					SharedPrefUtils.setBoolean(getActivity(), "auto_apply_cb", true);
				} else {
					SharedPrefUtils.setBoolean(getActivity(), "auto_apply_cb", false);
				}
				Hashtable<String, Object> myapp = new Hashtable<>();
				myapp.put("myapp.PriceCut", isChecked ? 1 : 2);
			}
		});
	}

	/**
	 * Stores the product in the recently viewed table and reloads the shared list from it. Missing
	 * categories become empty strings, the variant flag is "1" when productOptions exists, and in
	 * stock is "0" below the minimum quantity. Any exception, such as an empty image array, skips
	 * the insert and is only logged.
	 */
	private void saveProductInfoInDb() {
		try {
			metaCat = "";
			leafCat = "";
			if (Utils.objectValidator(productInfoBean.metaCategory)) {
				metaCat = productInfoBean.metaCategory;
			}
			if (Utils.objectValidator(productInfoBean.leafCategoryId)) {
				leafCat = productInfoBean.leafCategoryId;
			}

			String inStock = "1";
			if (productInfoBean.availableQty < productInfoBean.minQty) {
				inStock = "0";
			}
			Constants.executionQuery.insertReport(productInfoBean.productName, productInfoBean.productId,
					productInfoBean.listPrice + "", productInfoBean.price + "",
					productInfoBean.thirdPrice + "", productInfoBean.imageUrls[0],
					productInfoBean.averageRating, Utils.objectValidator(productInfoBean.productOptions)
							? "1" : "0", metaCat, leafCat, sourcePageName,
					Utils.objectValidator(String.valueOf(productInfoBean.productBadge))
							? String.valueOf(productInfoBean.productBadge) : "0", inStock);
			Logger.d("UpsellingFire", "calledfire");
			Constants.recentlly_viewed_Products = Constants.executionQuery.selectReport();
			Logger.d("Leaf:PID", leafCat + " : " + productId);
		} catch (Exception e) {
			Logger.log(e);
		}
	}

	/**
	 * Out of stock means available quantity below the minimum, for example 1 available with a
	 * minimum of 2. In that case the scroll content loses its padding.
	 */
	private void setProductOutOfStock() {
		if (productInfoBean.availableQty < productInfoBean.minQty) {
			isProductOutOfStock = true;
			viewLLInsideScrollView.setPadding(0, 0, 0, 0);
		} else {
			isProductOutOfStock = false;
		}
	}

	/**
	 * After a 1.5 s delay, shows the viewers banner for an in-stock product when a message is
	 * configured in preferences. new Handler() binds to the looper of the thread that creates it,
	 * so the delayed run happens on that thread.
	 */
	private void setCustomerAlsoViewing() {
		try {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					String currentlyViewingString = SharedPrefUtils.getString(activity, "currently_viewing_text", "");

							if (Utils.objectValidator(productInfoBean.productId) && productInfoBean.availableQty >= productInfoBean.minQty) {
								if (Utils.objectValidator(currentlyViewingString)) {
									showCustomerAlsoViewing(productInfoBean.productId, currentlyViewingString);
								}
							}
				}
			}, 1500);
		} catch (Exception e) {
			Logger.log(e);
		}
	}

	/**
	 * Builds the circular image pager when the product has images and an id. The adapter adds a
	 * wrap-around page at each end, so position 1 is the first real image. With more than one
	 * image, the dots are drawn, a page listener keeps the dots, greying and wrap-around in step,
	 * and auto-scroll starts.
	 */
	private void circularViewPagerData() {
		if (Utils.objectValidator(productInfoBean.imageUrls) && Utils.objectValidator(productInfoBean.productId)) {
			viewRlProductImageBlock.setVisibility(View.VISIBLE);
			pagerAdapter = new CircularPagerAdapter(activity, productInfoBean.imageUrls, productInfoBean.isWholesaleProduct, productInfoBean.productId, productInfoBean.exclusiveInfo);
			viewPagerImageScroll.setAdapter(pagerAdapter);
			viewPagerImageScroll.setCurrentItem(1, false);

			// A single image gets no dots, no page listener and no auto-scroll.
			if (productInfoBean.imageUrls.length <= 1) {
				llViewPagerIndicator.setVisibility(View.GONE);
			} else {
				llViewPagerIndicator.setVisibility(View.VISIBLE);
				setInitialImageIndicator();
				viewPagerImageScroll.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
						// Runs on every scroll frame, so each page that comes into view is greyed
						// when buying is disabled.
						outOfStockImageBlock();
					}

					@Override
					public void onPageSelected(int position) {
						setImageIndicatorOnScroll(position);
					}

					@Override
					public void onPageScrollStateChanged(int state) {

						setCircularImageViewOnScroll(state);
					}
				});
				startCountDownTimer();
			}


		}
	}

	/**
	 * Rebuilds the dots only when there are fewer dots than images. Entries that do not start with
	 * http are video ids inserted by setVideos and get the video indicator. The dot for the
	 * current page is drawn selected and the rest unselected.
	 */
	private void setInitialImageIndicator() {
		try {
			if (llViewPagerIndicator.getChildCount() == 0 || llViewPagerIndicator.getChildCount() < productInfoBean.imageUrls.length) {
				llViewPagerIndicator.removeAllViews();
				LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				int currentPage = viewPagerImageScroll.getCurrentItem();
				for (int i = 0; i < productInfoBean.imageUrls.length; i++) {
					if (Utils.objectValidator(productInfoBean.imageUrls[i]) && !productInfoBean.imageUrls[i].startsWith("http")) {
						View viewSelected = inflater.inflate(R.layout.video_view_pager, llViewPagerIndicator, false);
						llViewPagerIndicator.addView(viewSelected, i);
					} else if (i == (currentPage - 1) % productInfoBean.imageUrls.length) {
						View viewSelected = inflater.inflate(R.layout.selected_view_pager_indicator, llViewPagerIndicator, false);
						llViewPagerIndicator.addView(viewSelected, i);
					} else {
						View viewSelected = inflater.inflate(R.layout.unselected_view_pager_indicator, llViewPagerIndicator, false);
						llViewPagerIndicator.addView(viewSelected, i);
					}
				}
			}
		} catch (Exception e) {
			Logger.log(e);
		}
	}

	/**
	 * Once scrolling settles on an edge page, jumps to the matching real page so the pager loops.
	 */
	private void setCircularImageViewOnScroll(int state) {

		try {
			int currentItem = viewPagerImageScroll.getCurrentItem();

			// With 3 images the adapter has 5 pages. Landing on 4, the copy of the first image,
			// jumps to 1; landing on 0 jumps to 3. Passing false makes the jump without animation.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				int childCount = viewPagerImageScroll.getAdapter().getCount() - 1;
				if (currentItem == childCount) {
					viewPagerImageScroll.setCurrentItem(1, false);
				} else if (currentItem == 0) {
					viewPagerImageScroll.setCurrentItem(childCount - 1, false);
				}
			}
		} catch (Exception e) {
			Logger.log(e);
		}
	}

    /**
     * Called on every page scroll. When buying is disabled, it greys the visible image, reapplies
     * the out-of-stock or discontinued layout and hides the buttons. Otherwise it hides all stock
     * overlays and shows the buttons.
     */
    private void outOfStockImageBlock() {
        if(!productInfoBean.enableBuyNow){//Out of stock or still not uploaded
            try {
                if (Utils.objectValidator(pagerAdapter) && Utils.objectValidator(pagerAdapter.getImg())) {
                    setBlackAndWhite(pagerAdapter.getImg());
                }
            } catch (Exception e) {
                Logger.log(e);
            }
            if (isProductOutOfStock) {
                handleOutOfStock();
            } else {
                handleProductNotFound();
            }
            viewLLButton.setVisibility(View.GONE);
        } else{
            tvOutOfStock.setVisibility(View.GONE);
            tvOutOfStockTitle.setVisibility(View.GONE);
            tvOverlayOutOfStock.setVisibility(View.GONE);
            viewLLButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A colour matrix with saturation 0 draws the image in greyscale; a null view is ignored.
     */
    void setBlackAndWhite(ImageView iv) {
        if (iv == null)
            return;

        try {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            iv.setColorFilter(filter);
        } catch (Exception e) {
            Logger.log(e);
        }
    }


    // The pager is circular: position 0 and position length + 1 are wrap-around copies of the last and first image.
    private void setImageIndicatorOnScroll(final int selectedPosition) {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) llViewPagerIndicator.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The previous dot is swapped for an unselected one first. Each change removes the
            // view at a dot index and inserts a freshly inflated one there, so the number of dots
            // stays equal to the number of images.
            llViewPagerIndicator.removeViewAt(lastSelectedPos - 1);
            llViewPagerIndicator.addView(layoutInflater.inflate(R.layout.unselected_view_pager_indicator, llViewPagerIndicator, false), lastSelectedPos - 1);

            // Position length + 1 is the copy of the first image. With 3 images, 4 % 3 − 1 = 0
            // selects the first dot and lastSelectedPos becomes 1.
            if (selectedPosition == productInfoBean.imageUrls.length + 1) {

                llViewPagerIndicator.removeViewAt(selectedPosition % productInfoBean.imageUrls.length - 1);
                llViewPagerIndicator.addView(layoutInflater.inflate(R.layout.selected_view_pager_indicator, llViewPagerIndicator, false), selectedPosition % productInfoBean.imageUrls.length - 1);
                lastSelectedPos = selectedPosition % productInfoBean.imageUrls.length;
                return;

            } else if (selectedPosition == 0) {

                // Position 0 is the copy of the last image, so the last dot is selected and
                // lastSelectedPos becomes the image count.
                llViewPagerIndicator.removeViewAt(productInfoBean.imageUrls.length - 1);
                llViewPagerIndicator.addView(layoutInflater.inflate(R.layout.selected_view_pager_indicator, llViewPagerIndicator, false), productInfoBean.imageUrls.length - 1);
                lastSelectedPos = productInfoBean.imageUrls.length;
                return;

            } else {
                // Real pages 1 to length map to dots 0 to length − 1.
                llViewPagerIndicator.removeViewAt(selectedPosition - 1);
                llViewPagerIndicator.addView(layoutInflater.inflate(R.layout.selected_view_pager_indicator, llViewPagerIndicator, false), selectedPosition - 1);
                lastSelectedPos = selectedPosition;
            }
            llViewPagerIndicator.invalidate();
        } catch (Exception e) {

        }
    }


    /**
     * When the flag is set, applies the out-of-stock layout: overlay and labels shown, variant
     * block hidden, and the current image greyed 500 ms later after checking again that the
     * adapter has an image. Otherwise it hides those labels and shows the variant block.
     */
    private void handleOutOfStock() {
        if (isProductOutOfStock) {
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Utils.objectValidator(pagerAdapter) && Utils.objectValidator(pagerAdapter.getImg())) {
                            setBlackAndWhite(pagerAdapter.getImg());
                        }
                    }
                }, 500);
            } catch (Exception e) {
                Logger.log(e);
            }
            tvOverlayOutOfStock.setVisibility(View.VISIBLE);
            tvOutOfStock.setVisibility(View.VISIBLE);
            tvOutOfStockTitle.setVisibility(View.VISIBLE);
            viewRlVarientBlock.setVisibility(View.GONE);
        } else {
            tvOutOfStock.setVisibility(View.GONE);
            tvOutOfStockTitle.setVisibility(View.GONE);
            tvOverlayOutOfStock.setVisibility(View.GONE);
            viewRlVarientBlock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns the page into the discontinued state. The overlay and label texts change, and the
     * pager, dots, price, buttons, variants, delivery check, gold upgrade, credit strip and offers
     * are hidden. The greying is posted 500 ms later, as in handleOutOfStock. Repeated calls set
     * the same state again.
     */
    public void handleProductNotFound() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Utils.objectValidator(pagerAdapter) && Utils.objectValidator(pagerAdapter.getImg())) {
                        setBlackAndWhite(pagerAdapter.getImg());
                    }
                }
            }, 500);
        } catch (Exception e) {
            Logger.log(e);
        }
        tvOverlayOutOfStock.setText("Product Discontinued");
        tvOverlayOutOfStock.setVisibility(View.VISIBLE);
        viewLLInsideScrollView.setPadding(0, 0, 0, 0);
        viewRlProductImageBlock.requestLayout();
        tvOutOfStock.setText("Product Discontinued");
        tvOutOfStockTitle.setText("");
        ivProductNotFound.setVisibility(View.VISIBLE);
        viewRlFeatureIcon.setVisibility(View.GONE);
        viewRlVarientBlock.setVisibility(View.GONE);
        viewLLChekDelivery.setVisibility(View.GONE);
        viewLLButton.setVisibility(View.GONE);
        viewRlPriceBlock.setVisibility(View.GONE);
        tvOutOfStock.setVisibility(View.VISIBLE);
        tvOutOfStockTitle.setVisibility(View.VISIBLE);
        viewPagerImageScroll.setVisibility(View.GONE);
        llViewPagerIndicator.setVisibility(View.GONE);

        rlUpgradeVipGold.setVisibility(View.GONE);

        llCluesBucks.setVisibility(View.GONE);
        viewRlOfferBlock.setVisibility(View.GONE);
    }


    /**
     * Logs the product view to Firebase and the Facebook app events, then sends a page-opened
     * event with a category taken from the breadcrumb. Triple slashes are collapsed, slashes
     * become colons and the result is split; for example "A///B/C" becomes ["A", "B", "C"] before
     * Utils.parseBreadCrumbForTracking. The first element of its result is sent.
     */
    public void trackProductDetailFragmentState() {
        logEventToFirebase();
        String breadCrumb = (productInfoBean.breadCrumb != null) ? productInfoBean.breadCrumb.replaceAll("///", "/") : "";
        String[] strAr = Utils.parseBreadCrumbForTracking(breadCrumb.replace("/", ":").split(":"));
        MoEngageTrack.trackProductWithEvent(activity, "Product Page opened", productInfoBean,strAr[0]);
    }

    /**
     * Sends the standard view-item event with id, name and leaf category, then the view-content
     * event. A failure in either is logged and does not affect the page.
     */
    private void logEventToFirebase() {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productInfoBean.productId);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productInfoBean.productName);
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productInfoBean.leafCategoryId);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
            logViewContentEvent();
        } catch (Exception e) {
            Logger.log(e);
        }
    }


    /**
     * The content event carries the product price as its value and INR as its currency.
     */
    public void logViewContentEvent() {
        try {
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "Product detail");
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productInfoBean.productId);
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR");
            AppEventsLogger logger = AppEventsLogger.newLogger(activity);
            logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, productInfoBean.price, params);
        } catch (Exception fbError) {
            fbError.printStackTrace();
        }

    }

    /**
     * Joins segment and offer with an underscore; for example segment "LC" and no offer give
     * "LC_".
     */
    private String trackUserSegment() {
        String segment = "";
        try {
            segment = SharedPrefUtils.getString(getContext(), "user_segment", "") + "_" + SharedPrefUtils.getString(getContext(), "user_offer", "");
        } catch (Exception e) {
            Logger.log(e);
        }

        return segment;
    }

    /**
     * Reads a price label back as a number string. The rupee symbol is removed and spaces trimmed,
     * so "₹ 899" becomes "899"; a null view gives an empty string.
     */
    private String getProductPrice(TextView priceTv) {
        if (Utils.objectValidator(priceTv)) {
            String priceStr = priceTv.getText().toString().replace(activity.getResources().getString(R.string.rupee_symbol), "");
            return priceStr.trim();
        } else
            return "";

    }

    /**
     * Sets the switch from the stored gold-in-cart flag, the same flag the switch listener writes.
     */
    public void updateVipGoldSwitch() {
        boolean isAdded = SharedPrefUtils.getBoolean(getActivity(), "vip_gold_added_to_cart", false);
        switchVipGold.setChecked(isAdded);
    }

    /**
     * Builds an HTML tooltip for the gold info icon from the gold-specific amounts. Nothing
     * happens when the response is missing or both amounts are 0. When only the bonus amount is
     * positive, the text begins with a line break.
     */
    public void showToolTipForGold() {
        if (cBbean != null) {
            if (cBbean.applicableCbForGOld > 0 || cBbean.applicableCbPlusForGold > 0) {
                String str = "";
                if (cBbean.applicableCbForGOld > 0)
                    str = "Applicable V-Mart Credit : <font color=\'#50C25F\'>" + cBbean.applicableCbForGOld + "</font> ( Available " + cBbean.cbBalance + ")";
                //plus cb
                if (cBbean.applicableCbPlusForGold > 0)
                    str = str + "<br>Applicable V-Mart Bonus: <font color=\'#50C25F\'>" + cBbean.applicableCbPlusForGold + "</font> ( Available " + cBbean.cbPlusBalance + ")";
                Utils.showToolTip(getActivity(), ivCbInfoGold, str, null);

            }
        }
    }


    /**
     * Shows the credit and bonus amounts with their balances when any credit applies. Otherwise
     * the tooltip invites the user to earn bonus.
     */
    public void showToolTip() {
        if (cBbean != null && cBbean.totalApplicable > 0) {
            String str = "";
            if (cBbean.applicableCb > 0)
                str = "Applicable V-Mart Credit: <font color=\'#50C25F\'>" + cBbean.applicableCb + "</font> ( Available " + cBbean.cbBalance + ")";
            //plus cb
            if (cBbean.applicableCbPlus > 0)
                str = str + "<br>Applicable V-Mart Bonus: <font color=\'#50C25F\'>" + cBbean.applicableCbPlus + "</font> ( Available " + cBbean.cbPlusBalance + ")";
            Utils.showToolTip(getActivity(), ivCbInfo, str, null);
        } else {
            Utils.showToolTip(getActivity(), ivCbInfo, null, "Explore ways to earn <b>V-Mart Bonus</b> and get extra discount on every purchase.");
        }

    }

    /**
     * Shows "<count> <message>" sliding in. The count is the product's popularity score when
     * positive. Otherwise it is the sum of Character.getNumericValue over the product id, so
     * "1203" gives 6; letters add values from 10 up, and characters with no numeric value add −1.
     * A result of 0 or less leaves the banner hidden.
     */
    private void showCustomerAlsoViewing(String key, String message) {
        int count = 0;
        if (productInfoBean.popularityScore > 0) {
            count = productInfoBean.popularityScore;
        } else {
            for (int i = 0; i < key.length(); i++) {
                try {
                    int value = Character.getNumericValue(key.charAt(i));
                    count += value;
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        }
        if (count > 0) {
            tvCustomerAlsoViewing.setText(String.valueOf(count) + " " + message);
            viewRlCustomerAlsoViewing.setVisibility(View.VISIBLE);
            CommonUtils.slideAnimation(viewRlCustomerAlsoViewing, 1, 1500);
        }
    }


    /**
     * Animates the scroll view down to the bottom of the image block. The timer runs for as many
     * milliseconds as that bottom has pixels and ticks every 20 ms, and each tick scrolls to
     * bottom minus the remaining time. With a bottom at 1200 px, after 300 ms the view is near y =
     * 300, and it reaches about 1200 at the end.
     */
    private void scrollAllBlock() {
        if (viewRlProductImageBlock != null && nestedScrollView != null) {
            try {
                new CountDownTimer(viewRlProductImageBlock.getBottom(), 20) {
                    public void onTick(long millisUntilFinished) {
                        Logger.d("Test7654321", "Scrolll done");
                        nestedScrollView.scrollTo(nestedScrollView.getScrollX(), (int) (viewRlProductImageBlock.getBottom() - millisUntilFinished));
                    }

                    public void onFinish() {
                    }
                }.start();
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }


    /**
     * Shows the offers section when promotions exist. The arrow view's tag stores a drawable id as
     * text and acts as the expanded or collapsed state. The section starts collapsed with only the
     * first offer, and the header reads "1 Offer" or "N Offers".
     */
    private void setUpOfferBlock() {
        if (productInfoBean == null || productInfoBean.promotionList == null || productInfoBean.promotionList.isEmpty()) {
            viewRlOfferBlock.setVisibility(View.GONE);
        } else {
            viewRlOfferBlock.setVisibility(View.VISIBLE);
            ivOfferArrow.setTag(String.valueOf(R.drawable.ic_down_arrow));
            setOfferBlockData(1);
            if (productInfoBean.promotionList.size() == 1)
                tvSelectVariantHeader.setText(productInfoBean.promotionList.size() + " Offer");
            else {
                tvSelectVariantHeader.setText(productInfoBean.promotionList.size() + " Offers");
                ivOfferArrow.setImageResource(R.drawable.ic_down_arrow);
            }

        }

        // Tapping switches the tag and arrow and redraws either all offers or only the first. The
        // listener is attached even when the section is hidden.
        viewRlOfferBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivOfferArrow.getTag().equals(String.valueOf(R.drawable.ic_down_arrow))) {
                    ivOfferArrow.setTag(String.valueOf(R.drawable.ic_up_arrow));
                    ivOfferArrow.setImageResource(R.drawable.ic_up_arrow);
                    setOfferBlockData(2);
                } else if (ivOfferArrow.getTag().equals(String.valueOf(R.drawable.ic_up_arrow))) {
                    ivOfferArrow.setTag(String.valueOf(R.drawable.ic_down_arrow));
                    ivOfferArrow.setImageResource(R.drawable.ic_down_arrow);
                    setOfferBlockData(1);
                }
            }
        });
    }


    /**
     * Redraws the offer rows. Flag 1 adds only the first promotion, on one line and without a
     * terms link. Flag 2 adds every promotion in full; the terms link is visible when terms exist
     * and INVISIBLE otherwise, so the row keeps the link's space.
     */
    private void setOfferBlockData(int flag) {

        llFirstRowOffer.removeAllViews();
        if (Utils.objectValidator(productInfoBean) && Utils.objectValidator(productInfoBean.promotionList)) {
            for (int i = 0; i < productInfoBean.promotionList.size(); i++) {
                final ProductInfoBean.PromotionBean promotions = productInfoBean.promotionList.get(i);

                RelativeLayout rl = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.product_detail_promotion_box, null);
                TextView tvOfferText = rl.findViewById(R.id.offer_text);
                TextView tvTandC = rl.findViewById(R.id.offer_tc);
                tvOfferText.setText(promotions.shortDescription);
                if (Utils.objectValidator(promotions.tcText)) {
                    tvTandC.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.showTandCDialog(activity, promotions.tcText);
                        }
                    });
                } else {
                    tvTandC.setVisibility(View.GONE);
                }
                if (flag == 1) {
                    tvOfferText.setMaxLines(1);
                    tvTandC.setVisibility(View.GONE);
                    llFirstRowOffer.addView(rl);
                    break;
                } else if (flag == 2) {
                    tvOfferText.setMaxLines(999);
                    if(Utils.objectValidator(promotions.tcText)){
                        tvTandC.setVisibility(View.VISIBLE);
                    } else{
                        tvTandC.setVisibility(View.INVISIBLE);
                    }
                    llFirstRowOffer.addView(rl);
                }
            }
        }

    }


    /**
     * Shows the warranty list when the product has warranties and buying is enabled. The "select
     * from" row appears with more than one warranty; 4 warranties read "Select from 3 other
     * Warranty", and tapping the row expands the adapter. The block's own buy button records
     * whether a warranty is selected, which turns off instant payment in onGetCartResponse, and
     * then runs buy-now.
     */
    private void setUpExtendedWarrantyBlock() {
        if (Utils.objectValidator(productInfoBean.extendedWarrantyList) && productInfoBean.extendedWarrantyList.size() > 0 && productInfoBean.enableBuyNow) {

            extendedWarrantyAdapter = new ExtendedWarrantyAdapter(activity, this, productInfoBean);
            CommonUtils.setRecyclerViewLayoutManager(activity, rvExtendedWarraty, 2);
            rvExtendedWarraty.setAdapter(extendedWarrantyAdapter);
            llExtendedWarranty.setVisibility(View.VISIBLE);
        } else {
            llExtendedWarranty.setVisibility(View.GONE);
        }

        if (productInfoBean.extendedWarrantyList == null || productInfoBean.extendedWarrantyList.size() <= 1) {
            rlSelectMoreExtendedWarranty.setVisibility(View.GONE);
        } else {
            rlSelectMoreExtendedWarranty.setVisibility(View.VISIBLE);
            tvNoOfWarranties.setText("Select from " + String.valueOf(productInfoBean.extendedWarrantyList.size() - 1) + " other Warranty");
        }

        tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedPos gives −1 when nothing is picked, which sets isWarrentyAdd back to
                // false.
                isWarrentyAdd = true;
                if (extendedWarrantyAdapter.getSelectedPos() == -1)
                    isWarrentyAdd = false;
                Hashtable<String, Object> extra = new Hashtable<>();
                extra.put("buy_now_type", "Extended buy now");
                actionBuyNow(productInfoBean.productId);
            }
        });


        rlSelectMoreExtendedWarranty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                extendedWarrantyAdapter.setExpand(false);
                rlSelectMoreExtendedWarranty.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rewrites the warranty buy button. −1, or a position past the list, shows the product's own
     * price label; any other position shows that warranty's final price, so 1099 gives "BUY NOW
     * for ₹1099".
     */
    public void updateBuyNowPrice(int pos) {
        if (pos == -1 || pos >= productInfoBean.extendedWarrantyList.size())
            tvBuyNow.setText("BUY NOW for " + tvThirdPrice.getText());
        else
            tvBuyNow.setText("BUY NOW for " + "\u20B9" + productInfoBean.extendedWarrantyList.get(pos).finalPrice);
    }

 /**
  * Rebuilds every option row from productInfoBean.productOptions. Each variant becomes a chip: a
  * colour swatch when hexColorCode contains #, a multicolour icon when a code is present without
  * #, and a text chip otherwise. The selected variant's name is appended to the option title, for
  * example "Size - M". A size chart link appears for options whose sibling flag is not 1, when a
  * chart URL exists.
  */
 private void setUpVariantBlock1() {
        llVariantBlockRow.removeAllViews();
        // productOptions is reassigned inside the condition, so after this call the field holds
        // the bean's list.
        if (Utils.objectValidator(productOptions = productInfoBean.productOptions)) {

            int sizeOfProductOption = productOptions.size();
            for (int i = 0; i < sizeOfProductOption; i++) {

                LayoutInflater inflater = LayoutInflater.from(activity);
                View parentView = inflater.inflate(R.layout.selected_qty_textview, null, false);
                TextView tvSelectedQty = parentView.findViewById(R.id.tv_selected_qty);


                View vBlock = activity.getLayoutInflater().inflate(R.layout.layout_product_variant, null);

                final ProductOptions productOption = productOptions.get(i);

                TextView tvVariantName = vBlock.findViewById(R.id.tv_variant_name);
                tvVariantName.setText(productOption.optionName);

                TextView tvSizeChart = vBlock.findViewById(R.id.tv_size_chart);

                if (Utils.objectValidator(productOption.variants)) {
                    TextView tvSelectedVariantValue = vBlock.findViewById(R.id.tv_variant_value);
                    ImageView ivColorPalette = vBlock.findViewById(R.id.iv_color_palette);
                    LinearLayout llVarients = vBlock.findViewById(R.id.ll_varients);
                    tvSelectedVariantValue.setText("Select");
                    tvSelectedVariantValue.setTag(productOption.optionId);
                    llVarients.removeAllViews();
                    tvSelectedQty.setText("");

                    // One chip is created per variant. i and j are captured by onVarientClick, so
                    // a tap knows its option and variant positions.
                    for (int j = 0; j < productOption.variants.size(); j++) {
                        TextView textView1 = new TextView(activity);
                        textView1.setMinHeight(Utils.getPixelsFromDP(activity, 40.0F));
                        textView1.setMinWidth(Utils.getPixelsFromDP(activity, 40.0F));
                        if (productOption.variants.get(j).hexColorCode != null) {
                            if (productOption.variants.get(j).hexColorCode.trim().length() > 0 && productOption.variants.get(j).hexColorCode.contains("#")) {

                                if (productOption.variants.get(j).isSelected == 1) {
                                    // mutate gives this chip its own copy of the drawable, so
                                    // setting the swatch colour does not change other views that
                                    // use the same resource.
                                    LayerDrawable layerDrawable = (LayerDrawable) activity.getResources().getDrawable(R.drawable.color_filter_drawable_selected).mutate();
                                    GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.layer2);
                                    gradientDrawable.setColor(Color.parseColor(productOption.variants.get(j).hexColorCode));
                                    textView1.setBackgroundDrawable(layerDrawable);
                                    tvVariantName.setText(productOption.optionName + " - " + productOption.variants.get(j).variantName);
                                } else {
                                    LayerDrawable layerDrawable = (LayerDrawable) activity.getResources().getDrawable(R.drawable.color_filter_drawable).mutate();
                                    GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.layer2);
                                    gradientDrawable.setColor(Color.parseColor(productOption.variants.get(j).hexColorCode));
                                    textView1.setBackgroundDrawable(layerDrawable);

                                }
                            } else {
                                textView1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.multicolor_icon));
                            }

                        } else {

                            textView1.setText(productOption.variants.get(j).variantName);
                            textView1.setGravity(Gravity.CENTER);
                            int paddingInDp = Utils.getPixelsFromDP(activity, 10.0F);
                            textView1.setPadding(paddingInDp, 2, paddingInDp, 2);
                            // An amount of "0" draws the chip disabled in grey, and the check
                            // below gives it no listener, so it cannot be chosen.
                            if ("0".equalsIgnoreCase(productOption.variants.get(j).amount)) {
                                textView1.setBackgroundResource(R.drawable.bg_variant_drawable_disabled);
                                textView1.setTextColor(Color.parseColor("#bdbdbd"));
                            } else if (productOption.variants.get(j).isSelected == 1) {
                                textView1.setTextColor(Color.parseColor("#212121"));
                                textView1.setTypeface(null, Typeface.BOLD_ITALIC);
                                textView1.setBackgroundResource(R.drawable.bg_variant_drawable_selected);
                                tvVariantName.setText(productOption.optionName + " - " + productOption.variants.get(j).variantName);
                                tvSelectedQty.setTextColor(getResources().getColor(R.color.pinkish_red));

                            } else {
                                textView1.setBackgroundResource(R.drawable.bg_variant_drawable);
                            }
                        }
                        if (!"0".equalsIgnoreCase(productOption.variants.get(j).amount)) {

                            textView1.setOnClickListener(onVarientClick(i, j, productOption.variants.get(j).optionId, productOption.variants.get(j).variantId, productOption.variants.get(j).variantName,
                                    tvVariantName, productOption.variants, productOption.sibling));
                        }


                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int marginDp = Utils.getPixelsFromDP(activity, 10.0F);
                        layoutParams.setMargins(0, marginDp, marginDp, marginDp);
                        textView1.setLayoutParams(layoutParams);


                        llVarients.addView(textView1);
                    }

                    if (productOption.sibling != 1 && Utils.objectValidator(productInfoBean.sizeChartUrl)) {
                        tvSizeChart.setVisibility(View.VISIBLE);
                        tvSizeChart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(activity, SizeChartActivity.class);
                                intent.putExtra("url", productInfoBean.sizeChartUrl);
                                startActivity(intent);
                            }
                        });

                    } else {
                        tvSizeChart.setVisibility(View.GONE);
                    }


                }


                // The selected-quantity view is added only when its text is non-empty; options
                // with variants set that text to empty above.
                llVariantBlockRow.addView(vBlock);
                if (!tvSelectedQty.getText().toString().equalsIgnoreCase("")) {
                    llVariantBlockRow.addView(tvSelectedQty);
                }
            }


            llVariantBlockRow.setVisibility(View.VISIBLE);
            viewRlVarientBlock.setVisibility(View.VISIBLE);

        } else {
            viewRlVarientBlock.setVisibility(View.GONE);
            llVariantBlockRow.setVisibility(View.GONE);

        }
    }

    /**
     * Builds the listener for one variant chip. The selected id and name are cleared first and set
     * again at the end, so an exception in between leaves them empty. The Quantity option stores
     * its variant id as the quantity. Any other option marks one variant selected among its
     * siblings, then either opens the sibling product or rebuilds the rows and, for palette
     * options, loads the colour image. The choice is then stored under the option id, and the
     * add-to-cart label is reset.
     */
    private View.OnClickListener onVarientClick(final int parentIndex, final int currentIndex, final String key, final String selectedVariantId, final String selectedVariantName, final View textView,
                                                final ArrayList<Variant> variants, final int sibling) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ProductDetailsFragment.this.selectedVariantId = "";
                    ProductDetailsFragment.this.selectedVariantName = "";
                    if (key.equalsIgnoreCase("Quantity")) {
                        // For the quantity option the variant id itself is the quantity. It is
                        // mirrored into qtyValue when the page has that field.
                        productInfoBean.selectedQty = Utils.parseInt(selectedVariantId);
                        if (qtyValue != null) {
                            qtyValue.setText("" + productInfoBean.selectedQty);
                        }
                    } else {
                        for (int i = 0; i < variants.size(); i++) {
                            if (i == currentIndex) {
                                productInfoBean.productOptions.get(parentIndex).variants.get(i).isSelected = 1;


                            } else {
                                productInfoBean.productOptions.get(parentIndex).variants.get(i).isSelected = 0;
                            }
                        }

                        if (sibling == 1) {
                            // Sibling options map to another product. The request sends
                            // "optionId:variantId", for example "12:45", and the answer opens that
                            // product's page.
                            getSiblingProductId(productInfoBean.productOptions.get(parentIndex).optionId + ":" + selectedVariantId);

                        } else {
                            // Rows are rebuilt to redraw the selection, which also reattaches
                            // every chip's listener.
                            setUpVariantBlock1();
                            if (productInfoBean.productOptions.get(parentIndex).showColorPallet == 1) {
                                getColorVariant(selectedVariantId, key);
                            }
                        }
                    }
                    // The selection is stored even for Quantity; actionAddToCart later leaves that
                    // key out of the options JSON.
                    selecetedVariant.put(key, selectedVariantId);
                    ProductDetailsFragment.this.selectedVariantId = selectedVariantId;
                    ProductDetailsFragment.this.selectedVariantName = selectedVariantName;
                    btnAddToCart.setText(activity.getResources().getString(R.string.add_to_cart));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

    }


    /**
     * Asks the server which product matches the chosen sibling option. The response clears the
     * selection map, then opens the new product or shows a toast when no id came back. Errors are
     * ignored.
     */
    private void getSiblingProductId(String optionSetId) {
        if (productInfoBean.productId == null || activity == null)
            return;
        NetworkRequest.ResponseListener<String> wishlistResponseListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String result) throws JSONException {
                try {
                    JSONObject jsonObject = JsonUtils.getJsonObject(result);
                    // Only status "1" yields an id. Any other status, or a parse failure, returns
                    // null, which onResponse treats as not found.
                    if ("1".equalsIgnoreCase(JsonUtils.getString("status", jsonObject))) {
                        JSONObject objectData = JsonUtils.getJsonObject("data", jsonObject);
                        return JsonUtils.getString("product_id", objectData);
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(String result) {
                selecetedVariant.clear();
                if (Utils.objectValidator(result)) {
                    refreshPage(result);
                } else
                    Toast.makeText(activity, "Product not found", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(VolleyError error) {
            }
        };

        String url = Constants.ApiUrl.SIBLING_FEATURES + optionSetId + "&product_id=" + productInfoBean.productId;
        NetworkRequest<String> request = new NetworkRequest<>(activity, String.class, wishlistResponseListener);
        request.setRequestMethod(Request.Method.GET);
        request.execute(url);
    }

    /**
     * Opens the given product in a new detail page with an empty name, added through the base
     * activity.
     */
    private void refreshPage(String productId) {
        ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product_name", "");
        bundle.putString("product_id", productId);
        productDetailsFragment.setArguments(bundle);
        ((ShopcluesBaseActivity) activity).addFragment(productDetailsFragment, "default");
    }

    /**
     * Buy-now is add-to-cart with isBuyNow set; onGetCartResponse reads the flag and opens the
     * cart afterwards.
     */
    private void actionBuyNow(String productId) {
        isBuyNow = true;
        actionAddToCart(productId);
    }

    /**
     * Adds the product with the selected quantity and options. At least one selection must exist
     * and none may be empty, or a "Please select the size." toast stops it; since the map starts
     * empty, a chip must have been tapped first. The Quantity entry is left out of the options
     * JSON, so {Quantity: "2", 12: "45"} sends {"12": "45"}, and a quantity of 0 is sent as 1. The
     * result arrives in onGetCartResponse or onGetCartError.
     */
    private void actionAddToCart(String productId) {
        if (!Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
            return;
        }
        int qty = 1;
        try {
            qty = productInfoBean.selectedQty;

            JSONObject selectedOptionObject = new JSONObject();

            if (selecetedVariant == null || selecetedVariant.isEmpty()) {
                Toast.makeText(activity, "Please select the size.", Toast.LENGTH_LONG).show();
                return;
            }

            Iterator iterator = selecetedVariant.entrySet().iterator();
            while (iterator.hasNext()) {
                try {
                    Map.Entry pair = (Map.Entry) iterator.next();
                    String key = pair.getKey().toString();
                    String val = pair.getValue().toString();
                    if (val.equalsIgnoreCase("")) {
                        Toast.makeText(activity, "Please select the size.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (!"Quantity".equalsIgnoreCase(key)) {
                        selectedOptionObject.put(key, val);
                    }

                } catch (Exception e) {
                    Toast.makeText(activity, "Please select the size.", Toast.LENGTH_LONG).show();
                    return;
                }

            }
            CartProductBean cartProductBean = new CartProductBean();
            cartProductBean.product_id = productId;
            cartProductBean.quantity = qty == 0 ? 1 : qty;
            cartProductBean.selectedOptionsId = selectedOptionObject;
            mProgress = CustomProgressDialog.show(activity, "", "");
            CartBean cartBean = new CartBean();
            cartBean.cartProductList = new ArrayList<>();
            // The cart utility reports back through this fragment's GetCartListener methods.
            CartUtils.addToCart(activity, this, cartProductBean, cartBean, true, -1, false, 0, PAGE_NAME, "Product View", 1);


        } catch (Exception e) {
            Logger.log(e);
        }
    }
    /**
     * Loads the image for a chosen colour; callers pass the variant id and the option key. The
     * first returned image is used, its URL replaces the first entry of the image list, and the
     * pager is rebuilt. Errors are ignored.
     */
    private void getColorVariant(String variantId, String optionId) {
        NetworkRequest.ResponseListener<String> wishlistResponseListener = new NetworkRequest.ResponseListener<String>() {

            @Override
            public String parseData(String result) throws JSONException {
                String imageUrl = null;
                try {
                    JSONObject mainObj = new JSONObject(result);
                    if (JsonUtils.getInt("status", mainObj) == 1) {
                        JSONArray dataArray = JsonUtils.getJsonArray("images", JsonUtils.getJsonObject("data", mainObj));
                        JSONObject obj = JsonUtils.getJsonObject(0, dataArray);
                        // The 640 image is used when the first image object has that key,
                        // otherwise main_image.
                        if (obj != null && obj.has("main_image_640")) {
                            imageUrl = JsonUtils.getString("main_image_640", obj);
                        } else {
                            imageUrl = JsonUtils.getString("main_image", obj);
                        }
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
                return imageUrl;
            }

            @Override
            public void onResponse(String result) {
                if (Utils.objectValidator(result)) {
                    // Only the first image is replaced, so the other pager pages keep their
                    // earlier images.
                    productInfoBean.imageUrls[0] = result;
                    circularViewPagerData();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        };

        String url = Constants.ApiUrl.COLOR_VARIANT + "&product_id=" + productId + "&option_id=" + optionId + "&variant_id=" + variantId;
        NetworkRequest<String> request = new NetworkRequest<>(activity, String.class, wishlistResponseListener);
        request.setRequestMethod(Request.Method.GET);
        request.execute(url);
    }

    /**
     * Draws the bulk price table: a header row, then one row per tier. For example, range "5-10"
     * with price 450 shows "₹ 450". A row that fails to fill is skipped and logged.
     */
    private void setUpBulkDiscountBlock() {
        if (Utils.objectValidator(productInfoBean.bulkDiscountList)) {
            List<ProductInfoBean.BulkDiscount> bulkDiscountList = productInfoBean.bulkDiscountList;
            LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            tlBulkDiscount.removeAllViews();

            View headerView = mInflater.inflate(R.layout.layout_bulkdiscount_table_header, null);
            tlBulkDiscount.addView(headerView);
            for (int i = 0; i < bulkDiscountList.size(); i++) {

                ProductInfoBean.BulkDiscount discountItem = productInfoBean.bulkDiscountList.get(i);
                TableRow row = (TableRow) mInflater.inflate(R.layout.layout_row_bulkdiscount_table, null);
                row.setBackgroundColor(activity.getResources().getColor(R.color.white));
                try {
                    ((TextView) row.findViewById(R.id.tv_qty_range)).setText(discountItem.qtyRange);
                    ((TextView) row.findViewById(R.id.tv_price)).setText("\u20B9 " + discountItem.price);
                    ((TextView) row.findViewById(R.id.tv_shipping_charge)).setText((discountItem.shippingCharge));
                    tlBulkDiscount.addView(row);
                } catch (Exception e) {
                    Logger.log(e);
                }

            }
            viewRlBulkDiscountBlock.setVisibility(View.VISIBLE);
        } else {
            viewRlBulkDiscountBlock.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the product condition table. A row with highlight "1" gets a red border, medium font
     * and black text, and it sets the section title to "Product Condition : " plus its first
     * column. Otherwise row 0 gets the teal header style and later rows grey text.
     */
    private void setUpProductConditionblock() {
        try {
            if (Utils.objectValidator(productInfoBean.productConditionsList)) {

                List productConditionsList = productInfoBean.productConditionsList;
                LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);


                tlProductCondition.removeAllViews();

                for (int i = 0; i < productConditionsList.size(); i++) {

                    ProductInfoBean.ProductCondition productCondition = (ProductInfoBean.ProductCondition) productConditionsList.get(i);
                    TableRow row = (TableRow) mInflater.inflate(R.layout.layout_row_product_condition_table, null);
                    TextView tvType1 = (TextView) row.findViewById(R.id.tv_type1);
                    TextView tvType2 = (TextView) row.findViewById(R.id.tv_type2);
                    TextView tvType3 = (TextView) row.findViewById(R.id.tv_type3);
                    TextView tvType4 = (TextView) row.findViewById(R.id.tv_type4);


                    if ("1".equalsIgnoreCase(productCondition.highlight)) {
                        tvProductTitle.setText("Product Condition : " + productCondition.type1);
                        row.setBackground(activity.getResources().getDrawable(R.drawable.border_table_row_redbg));
                        tvType1.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                        tvType2.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                        tvType3.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                        tvType4.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

                        tvType1.setTextColor(activity.getResources().getColor(R.color.black_primary));
                        tvType2.setTextColor(activity.getResources().getColor(R.color.black_primary));
                        tvType3.setTextColor(activity.getResources().getColor(R.color.black_primary));
                        tvType4.setTextColor(activity.getResources().getColor(R.color.black_primary));
                    } else if (i == 0) {

                        row.setBackground(activity.getResources().getDrawable(R.drawable.border_table_row_teal));
                        tvType1.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                        tvType2.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                        tvType3.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                        tvType4.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

                        tvType1.setTextColor(activity.getResources().getColor(R.color.black_primary));
                        tvType2.setTextColor(activity.getResources().getColor(R.color.black_primary));
                        tvType3.setTextColor(activity.getResources().getColor(R.color.black_primary));
                        tvType4.setTextColor(activity.getResources().getColor(R.color.black_primary));
                    } else {
                        row.setBackground(activity.getResources().getDrawable(R.drawable.border_table_row_view));
                        tvType1.setTextColor(activity.getResources().getColor(R.color.text_grey));
                        tvType2.setTextColor(activity.getResources().getColor(R.color.text_grey));
                        tvType3.setTextColor(activity.getResources().getColor(R.color.text_grey));
                        tvType4.setTextColor(activity.getResources().getColor(R.color.text_grey));
                    }

                    try {
                        tvType1.setText(productCondition.type1);
                        tvType2.setText(productCondition.type2);
                        tvType3.setText(productCondition.type3);
                        tvType4.setText(productCondition.type4);
                        tlProductCondition.addView(row);
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
                viewProductCondition.setVisibility(View.VISIBLE);
            } else {
                viewProductCondition.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }


    /**
     * Adds a badge view for each badge. The icon is looked up by drawable name from getBadgeName;
     * an unknown identifier gives an empty name, which hides the info icon and finds no drawable.
     * Each badge gets its own dialog built up front, and tapping the badge fills it from
     * getBadgeType and getInfomation before showing it.
     */
    private void setUpBadges() {
        if (Utils.objectValidator(productInfoBean.badgesInfoList)) {
            llBadge.setVisibility(View.VISIBLE);
            for (int i = 0; i < productInfoBean.badgesInfoList.size(); i++) {
                try {
                    final BadgesInfo badgesInfo = productInfoBean.badgesInfoList.get(i);
                    LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.pdp_badgelayout, null);
                    ImageView imageView = layout.findViewById(R.id.iv_badgeIcon);
                    ImageView ivBadgeIconInfo = layout.findViewById(R.id.iv_badgeIconInfo);
                    if(Utils.objectValidator(badgesInfo)) {
                        String badgeName = getBadgeName(badgesInfo.imageIdentifier);
                        if(!Utils.objectValidator(badgeName)) ivBadgeIconInfo.setVisibility(View.GONE);
                        imageView.setImageResource(activity.getResources().getIdentifier(badgeName, "drawable", activity.getPackageName()));

                    }
                    LinearLayout badgeLayout = layout.findViewById(R.id.ll_badge_layout);

                    // The info icon's tag carries the badge's description text.
                    ivBadgeIconInfo.setTag(getInfomation(badgesInfo.imageIdentifier, badgesInfo.text1));
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_surety_badge, null, false);
                    final TextView badgeInfo = dialogView.findViewById(R.id.tv_badgeInfo);
                    final TextView txtType = dialogView.findViewById(R.id.tv_type);
                    final TextView txtBadgeType = dialogView.findViewById(R.id.tv_txt_surety);
                    final TextView tvKnowMore = dialogView.findViewById(R.id.tv_knowMore);
                    final ImageView imgView = dialogView.findViewById(R.id.iv_badgeIcon);
                    final ImageView ivClose = dialogView.findViewById(R.id.iv_closeDialog);
                     dialogBuilder.setView(dialogView);
                    final Dialog badgeDialog = dialogBuilder.create();

                    badgeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imgView.setImageResource(activity.getResources().getIdentifier(getBadgeName(badgesInfo.imageIdentifier), "drawable", activity.getPackageName()));
                            txtType.setTextColor(Color.parseColor("#EDB431"));
                            String[] arrBadgeType = getBadgeType(badgesInfo.imageIdentifier);
                            try {
                                txtBadgeType.setText(arrBadgeType[0]);
                                txtType.setText(arrBadgeType[1]);
                                badgeInfo.setText(getInfomation(badgesInfo.imageIdentifier, badgesInfo.text1));
                                tvKnowMore.setOnClickListener(knowMoreClickLis(arrBadgeType[2], badgeDialog));
                            } catch (Exception e) {
                                Logger.log(e);
                            }

                            badgeDialog.show();
                        }
                    });

                    ivClose.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            badgeDialog.dismiss();
                        }
                    });
                    llBadge.addView(layout);
                } catch (Exception e) {
                }
            }
        } else {
            llBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the dialog, then opens the help page for code "3", or a web page for codes "1" and
     * "2". The codes come from the third element of getBadgeType. Any other code opens the web
     * page with no object id set.
     */
    private View.OnClickListener knowMoreClickLis(final String positionUrl, final Dialog dialog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();
                    if (positionUrl.equalsIgnoreCase("3")) {
                        new DeepLinkingHandler(activity).redirectToFragment("https://m.store.example/help.html", ProductDetailsFragment.this, true, "", true, false);
                    } else {
                        WebViewFragment fragment = new WebViewFragment();
                        Bundle bundle = new Bundle();
                        PushBean data = new PushBean();
                        data.setObjectType("W");
                        if (positionUrl.equalsIgnoreCase("1")) {
                            data.setObjectId("http://cdn.store.example/images/banners/Work/scassured/mobile/surety-mobile_x1.html");

                        } else if (positionUrl.equalsIgnoreCase("2")) {
                            data.setObjectId("http://cdn.store.example/images/banners/Work/renew/mobile/rnewMobile.html");
                        }
                        bundle.putParcelable("push_data", data);
                        fragment.setArguments(bundle);
                        ((HomeActivity) activity).addFragment(fragment, "surety_badge");
                    }
                } catch (Exception e) {
                }

            }

        }
                ;
    }

    /**
     * Maps a badge identifier to its description string. INTLS uses the server text, and anything
     * else gives an empty string.
     */
    private String getInfomation(String imageIndentifier, String message_data) {

        String Msg = "";
        try {
            if ("S_BB".equalsIgnoreCase(imageIndentifier)) {
                Msg = getString(R.string.badge_info_best);
            } else if ("S_GB".equalsIgnoreCase(imageIndentifier)) {
                Msg = getString(R.string.badge_info_great);
            } else if ("S_VB".equalsIgnoreCase(imageIndentifier)) {
                Msg = getString(R.string.badge_info_value);
            } else if ("S_BA".equalsIgnoreCase(imageIndentifier)) {
                Msg = getString(R.string.badge_info_authorized);
            } else if ("S_RN".equalsIgnoreCase(imageIndentifier)) {
                Msg = getString(R.string.surety_renew);
            } else if ("UBX_BC".equalsIgnoreCase(imageIndentifier)) {
                Msg = getString(R.string.surety_unboxed_bc);
            } else if ("UBX_EC".equalsIgnoreCase(imageIndentifier)) {
                Msg = getString(R.string.surety_unboxed_ec);
            } else if ("RFB".equalsIgnoreCase(imageIndentifier)) {
                Msg = getString(R.string.surety_refurbished);
            } else if ("INTLS".equalsIgnoreCase(imageIndentifier)) {
                Msg = message_data;
            } else {
                Msg = "";
            }
        } catch (Exception e) {
            Logger.log(e);
        }

        return Msg;
    }

    /**
     * Returns the drawable name for a badge identifier, compared without regard to case. Unknown
     * identifiers give an empty string.
     */
    private String getBadgeName(String imageIndentifier) {
        return "S_BB".equalsIgnoreCase(imageIndentifier) ? "surety_best_buy"
                : "S_GB".equalsIgnoreCase(imageIndentifier) ? "surety_great_buy"
                : "S_VB".equalsIgnoreCase(imageIndentifier) ? "surety_value_buy"
                : "S_BA".equalsIgnoreCase(imageIndentifier) ? "surety_brand_authorized"
                : "S_RN".equalsIgnoreCase(imageIndentifier) ? "surety_renew"
                : "UBX_BC".equalsIgnoreCase(imageIndentifier) ? "unbox_brand_certified"
                : "UBX_EC".equalsIgnoreCase(imageIndentifier) ? "unbox_expert_certified"
                : "RFB".equalsIgnoreCase(imageIndentifier) ? "refurbished"
                : "INTLS".equalsIgnoreCase(imageIndentifier) ? "intern_pdp"
                : "";
    }

    /**
     * Returns {group, label, know-more code} for a badge; the code selects the page in
     * knowMoreClickLis. Unknown identifiers leave all three elements null.
     */
    private String[] getBadgeType(String imageIndentifier) {
        String[] arrBadgeType = new String[3];
        try {
            if ("S_BB".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "Surety";
                arrBadgeType[1] = "Best Buy";
                arrBadgeType[2] = "1";
            } else if ("S_GB".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "Surety";
                arrBadgeType[1] = "Great Buy";
                arrBadgeType[2] = "1";
            } else if ("S_VB".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "Surety";
                arrBadgeType[1] = "Value Buy";
                arrBadgeType[2] = "1";
            } else if ("S_BA".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "Surety";
                arrBadgeType[1] = "Brand Authorized";
                arrBadgeType[2] = "1";
            } else if ("S_RN".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "Surety";
                arrBadgeType[1] = "Re-New";
                arrBadgeType[2] = "1";
            } else if ("UBX_BC".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "Unboxed";
                arrBadgeType[1] = "Brand Certified";
                arrBadgeType[2] = "2";
            } else if ("UBX_EC".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "Unboxed";
                arrBadgeType[1] = "Expert Certified";
                arrBadgeType[2] = "2";
            } else if ("RFB".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "Refurbished";
                arrBadgeType[1] = "Expert Certified";
                arrBadgeType[2] = "2";
            }else if ("INTLS".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "International Store";
                arrBadgeType[1] = "";
                arrBadgeType[2] = "3";
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return arrBadgeType;
    }

    /**
     * Runs only when a stored user offer list exists, parsed as a JSON array. For RB products each
     * known shipping code gets a promotion description, so "FREE_SHIPPING" becomes "FREE
     * SHIPPING", and any code containing DM_OFFER sets isDMOffer. The method then builds the offer
     * section, requests the credit offer, and picks the extra-discount source: the DM offer, the
     * sales booster, or the listed utm sources.
     */
    private void setUpUserOfferData() {

        String userOfferJsonStr = SharedPrefUtils.getString(getContext(), "user_offer", "");
        if (Utils.objectValidator(userOfferJsonStr)) {

            ProductInfoBean.PromotionBean mPromotions = new ProductInfoBean.PromotionBean();
            boolean isDMOffer = false;
            try {
                JSONArray userOfferArr = new JSONArray(userOfferJsonStr);
                for (int i = 0; i < userOfferArr.length(); i++) {
                    String userOffer = userOfferArr.getString(i);
                    mPromotions = new ProductInfoBean.PromotionBean();
                    mPromotions.promotionId = 0;
                    mPromotions.tcText = "";
                    if (productInfoBean.isRbProduct) {
                        if (userOffer.equalsIgnoreCase("FREE_SHIPPING") || userOffer.equalsIgnoreCase("25%_SHIPPING_OFF") || userOffer.equalsIgnoreCase("50%_SHIPPING_OFF") || userOffer.equalsIgnoreCase("75%_SHIPPING_OFF")) {
                            mPromotions.shortDescription = userOffer.replaceAll("_", " ");
                            mPromotions.tcText = SharedPrefUtils.getString(activity, "offer_segment_tnc", "");
                        } else if (userOffer.equalsIgnoreCase("FREE_SHIPPING_PREPAID")) {
                            mPromotions.shortDescription = "Free Shipping on Prepaid Orders";
                            mPromotions.tcText = SharedPrefUtils.getString(activity, "offer_segment_tnc", "");
                        } else if (userOffer.equalsIgnoreCase("25%_SHIPPING_OFF_PREPAID")) {
                            mPromotions.shortDescription = "25% Free Shipping on Prepaid Orders";
                            mPromotions.tcText = SharedPrefUtils.getString(activity, "offer_segment_tnc", "");
                        } else if (userOffer.equalsIgnoreCase("50%_SHIPPING_OFF_PREPAID")) {
                            mPromotions.shortDescription = "50% Free Shipping on Prepaid Orders";
                            mPromotions.tcText = SharedPrefUtils.getString(activity, "offer_segment_tnc", "");
                        } else if (userOffer.equalsIgnoreCase("75%_SHIPPING_OFF_PREPAID")) {
                            mPromotions.shortDescription = "75% Free Shipping on Prepaid Orders";
                            mPromotions.tcText = SharedPrefUtils.getString(activity, "offer_segment_tnc", "");
                        } else if (userOffer.contains("DM_OFFER")) {
                            isDMOffer = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (productInfoBean.promotionList == null) {
                productInfoBean.promotionList = new ArrayList<>();
            }
            // The offer section is built only from here, so it appears only for users with a
            // stored offer list.
            setUpOfferBlock();

            getCbOffer(productInfoBean.productId);
            if (isDMOffer) {
                setCriteoOffer(productInfoBean.productId, true);
            } else {
                // For sales-booster products a visitor offer is used. When there is none, the utm
                // source decides whether the fallback request is sent.
                if (productInfoBean.salesBooster) {
                    SalesBoosterUnits.getInstance().getSaleBooster(activity, productInfoBean.productId, new NetworkRequestListener<SalesBoosterBean>() {
                        @Override
                        public void onResponse(SalesBoosterBean salesBoosterBean, int errCode) {
                            if (errCode == 0 && salesBoosterBean.visitor != null && salesBoosterBean.visitor.size() > 0) {
                                doAfterGetSalesBoosterData(salesBoosterBean, false);
                            } else if (Utils.objectValidator(Constants.currentUtmSource) && ("Criteo".equalsIgnoreCase(Constants.currentUtmSource) || "facebook".equalsIgnoreCase(Constants.currentUtmSource) || "sms".equalsIgnoreCase(Constants.currentUtmSource))) {
                                setCriteoOffer(productInfoBean.productId, false);
                            }
                        }
                    });
                } else {
                    if (Utils.objectValidator(Constants.currentUtmSource) && ("Criteo".equalsIgnoreCase(Constants.currentUtmSource) || "facebook".equalsIgnoreCase(Constants.currentUtmSource) || "sms".equalsIgnoreCase(Constants.currentUtmSource))) {
                        setCriteoOffer(productInfoBean.productId, false);
                    }
                }
            }
        }
    }

    /**
     * Requests a personalised extra-discount offer by POSTing JSON with visitor, session, product,
     * platform "A", user id, the response and promotion flags, utm source and segment; each
     * optional field is added only when present. The parsed response goes to
     * doAfterGetSalesBoosterData with isBenchmarkOffer as its offer type. An error clears the
     * profiling alarm flag.
     */
    private void setCriteoOffer(final String product_id, final boolean isBenchmarkOffer) {
        try {
            JSONObject json_post_data = new JSONObject();
            String userSegment = SharedPrefUtils.getString(getContext(), "user_segment", "");
            String vMartId = SharedPrefUtils.getString(getActivity(), "omniture_visiter_marketing_id", "");
            if (Utils.objectValidator(vMartId)) {
                json_post_data.put("visitor_id", vMartId);
            }
            String sessionId = Utils.getSessionId(getActivity());
            if (Utils.objectValidator(sessionId)) {
                json_post_data.put("session_id", sessionId);
            }
            if (Utils.objectValidator(product_id)) {
                json_post_data.put("product_id", product_id);
            }
            json_post_data.put("platform", "A");
            json_post_data.put("user_id", SharedPrefUtils.getString(getActivity(), "user_id", null));
            json_post_data.put("return_response", 1);
            json_post_data.put("return_promotion", 1);
            if(Utils.objectValidator(Constants.currentUtmSource)) json_post_data.put("source_type", Constants.currentUtmSource);
            if (userSegment != null && !"".equalsIgnoreCase(userSegment)) {
                json_post_data.put("user_segment", userSegment);
            }
            NetworkRequest.ResponseListener<SalesBoosterBean> responseListener = new NetworkRequest.ResponseListener<SalesBoosterBean>() {
                @Override
                public SalesBoosterBean parseData(String response) {
                    return new SalesBoosterParser().parse(response);
                }

                @Override
                public void onResponse(SalesBoosterBean response) {
                    doAfterGetSalesBoosterData(response, isBenchmarkOffer);
                }

                @Override
                public void onError(VolleyError error) {
                    SharedPrefUtils.setBoolean(getActivity(), "set_alram_for_profiling", false);
                }
            };
            NetworkRequest<SalesBoosterBean> mNetworkRequest = new NetworkRequest<SalesBoosterBean>(getActivity(), String.class, responseListener);
            mNetworkRequest.setRequestMethod(Request.Method.POST);
            Map<String, String> requestHeader = new HashMap<>();
            requestHeader.put("Content-Type", "application/json; charset=UTF-8");
            mNetworkRequest.setHeader(requestHeader);
            mNetworkRequest.setBody(json_post_data.toString());
            mNetworkRequest.execute(Constants.ApiUrl.GET_CRETIO_OFFER);
        } catch (JSONException e) {
            Logger.log(e);
        }

    }

    /**
     * Requests the product's promotions, sending the product id inside an array. parseData reads
     * the first product's promotions object: CB_OFFER, LOYALITY_LITE and SB become booster data,
     * GET_LIKE_GET_DISCOUNT gives its discount, and IN.HAPPY_HOURS gives the happy-hour fields.
     * Missing keys stay unset.
     */
    private void getCbOffer(final String product_id) {
        try {
            JSONObject json_post_data = new JSONObject();
            String userSegment = SharedPrefUtils.getString(getContext(), "user_segment", "");
            String vMartId = SharedPrefUtils.getString(getActivity(), "omniture_visiter_marketing_id", "");
            if (Utils.objectValidator(vMartId)) {
                json_post_data.put("visitor_id", vMartId);
            }
            if (Utils.objectValidator(product_id)) {
                JSONArray productIds = new JSONArray();
                productIds.put(product_id);
                json_post_data.put("product_id", productIds);
            }
            json_post_data.put("platform", "A");
            json_post_data.put("user_id", SharedPrefUtils.getString(getActivity(), "user_id", null));
            if (userSegment != null && !"".equalsIgnoreCase(userSegment)) {
                json_post_data.put("user_segment", userSegment);
            }
            NetworkRequest.ResponseListener<Promotions> responseListener = new NetworkRequest.ResponseListener<Promotions>() {
                @Override
                public Promotions parseData(String response) {
                    Promotions promotions = new Promotions();
                    try {
                        JSONArray products = JsonUtils.getJsonArray("products", JsonUtils.getJsonObject("response", new JSONObject(response)));
                        if (products != null && products.length() > 0) {
                            JSONObject jsonProduct = JsonUtils.getJsonObject(0, products);
                            JSONObject promotionsJsonObject = JsonUtils.getJsonObject("promotions", jsonProduct);
                            JSONObject jsonCbOffer = JsonUtils.getJsonObject("CB_OFFER", promotionsJsonObject);
                            if (jsonCbOffer != null) {
                                promotions.cbOffer = parseSaleBoosterData(jsonCbOffer);
                            }
                            JSONObject jsonLiteCbOffer = JsonUtils.getJsonObject("LOYALITY_LITE", promotionsJsonObject);
                            if (jsonLiteCbOffer != null) {
                                SaleBoosterData saleBoosterData = parseSaleBoosterData(jsonLiteCbOffer);
                                promotions.cbLiteOffer = saleBoosterData;
                            }
                            JSONObject jsonSbOffer = JsonUtils.getJsonObject("SB", promotionsJsonObject);
                            if (jsonSbOffer != null) {
                                promotions.sbOffer = parseSaleBoosterData(jsonSbOffer);
                            }
                            JSONObject jsonGetLikeDiscount = JsonUtils.getJsonObject("GET_LIKE_GET_DISCOUNT", promotionsJsonObject);
                            if (jsonGetLikeDiscount != null) {
                                promotions.getLikeDiscount = parseGetLikeData(jsonGetLikeDiscount);
                            }
                            JSONObject happyHourJsonObj = JsonUtils.getJsonObject("HAPPY_HOURS", JsonUtils.getJsonObject("IN", promotionsJsonObject));
                            if (happyHourJsonObj != null) {
                                promotions.startTime = JsonUtils.getString("start_time", happyHourJsonObj);
                                promotions.endTime = JsonUtils.getString("end_time", happyHourJsonObj);
                                promotions.cbTypeName = JsonUtils.getString("cb_type_name", happyHourJsonObj);
                                promotions.cbValue = JsonUtils.getString("cb_value", happyHourJsonObj);
                                promotions.showTimer = JsonUtils.getString("show_timer", happyHourJsonObj);
                            }

                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                    return promotions;
                }

                private SaleBoosterData parseSaleBoosterData(JSONObject cbOffer) {
                    SaleBoosterData cbBoosterData = new SaleBoosterData();
                    cbBoosterData.productId = JsonUtils.getString("product_id", cbOffer);
                    cbBoosterData.validTill = JsonUtils.getString("valid_till", cbOffer);
                    cbBoosterData.discountByMerchant = JsonUtils.getString("discount", cbOffer);
                    cbBoosterData.codDiscountValue = JsonUtils.getInt("cod_discount_value", cbOffer);
                    cbBoosterData.extraCBCashbackMessage = JsonUtils.getString("extraCBCashbackMessage", cbOffer);
                    return cbBoosterData;
                }

                private String parseGetLikeData(JSONObject getLikeDiscount) {
                    return JsonUtils.getString("discount", getLikeDiscount);
                }

                @Override
                public void onResponse(Promotions response) {

                    // A CB offer with a COD discount above 0 supplies the cashback tooltip
                    // message.
                    if (Utils.objectValidator(response.cbOffer) && response.cbOffer.codDiscountValue > 0) {
                        vipClubToolTipMsg = response.cbOffer.extraCBCashbackMessage;
                    }
                    // An SB offer is wrapped as a one-entry visitor list, so it goes through the
                    // same price update as sales-booster responses. Without one, the utm-source
                    // fallback may request another offer.
                    if (Utils.objectValidator(response.sbOffer)) {
                        SalesBoosterBean salesBoosterBean = new SalesBoosterBean();
                        List<SaleBoosterData> salesBoosterDataList = new ArrayList<>();
                        salesBoosterDataList.add(response.sbOffer);
                        salesBoosterBean.visitor = salesBoosterDataList;
                        doAfterGetSalesBoosterData(salesBoosterBean, false);
                    } else {
                        if (Utils.objectValidator(Constants.currentUtmSource) && ("Criteo".equalsIgnoreCase(Constants.currentUtmSource) || "facebook".equalsIgnoreCase(Constants.currentUtmSource) || "sms".equalsIgnoreCase(Constants.currentUtmSource))) {
                            setCriteoOffer(productInfoBean.productId, false);
                        }
                    }

                    if (Utils.objectValidator(response.getLikeDiscount)) {

                    }

                    // The happy-hour fields go to the shared handler even when they are null.
                    CommonUtils.doAfterHappyHoursData(activity, rlHappyHour, response.startTime, response.endTime, response.cbValue, response.cbTypeName, response.showTimer);
                }

                @Override
                public void onError(VolleyError error) {
                }
            };
            NetworkRequest<Promotions> mNetworkRequest = new NetworkRequest<Promotions>(getActivity(), String.class, responseListener);
            mNetworkRequest.setRequestMethod(Request.Method.POST);
            Map<String, String> requestHeader = new HashMap<>();
            requestHeader.put("Content-Type", "application/json; charset=UTF-8");
            mNetworkRequest.setHeader(requestHeader);
            mNetworkRequest.setBody(json_post_data.toString());
            mNetworkRequest.execute(Constants.ApiUrl.GET_PRODUCT_PROMOTION);
        } catch (JSONException e) {
            Logger.log(e);
        }

    }

    /**
     * Applies a merchant extra discount to the product's price. It does nothing unless the
     * fragment is attached and the response has at least one visitor entry, and only the first
     * entry is used. The bell_update event at the end fires in every case, even when the guard
     * fails.
     */
    private void doAfterGetSalesBoosterData(SalesBoosterBean response, boolean dm_offer) {
        if (isAdded() && Utils.objectValidator(response) && response.visitor != null
                && response.visitor.size() > 0) {
            int price_calc_extra_discount;
            try {

                // The base price is the product's own final price, the one setPrice first shows,
                // so an offer that arrives after another replaces it instead of adding to it. For
                // example, a price of 999 with discountByMerchant 100 gives 899.
                int third_price = Utils.getFinalPrice(productInfoBean.listPrice, productInfoBean.price, productInfoBean.thirdPrice);
                price_calc_extra_discount = third_price
                        - Utils.parseInt(response.visitor.get(0).discountByMerchant);

                // The percentage is recomputed with the discounted price in the final-price slot
                // and shown only when positive.
                float result[] = Utils.discount(productInfoBean.listPrice, productInfoBean.price, price_calc_extra_discount);
                if (Utils.objectValidator(result) && result[1] > 0) tvOfferPercentage.setText((int) result[1] + "% OFF");
                // A discount at or above the price clamps it to 0 and shows 100% OFF; for example,
                // a price of 80 with 100 off shows ₹0.
                if(price_calc_extra_discount <=0){price_calc_extra_discount = 0; tvOfferPercentage.setText("100% OFF");}
                viewRlExclusive.setVisibility(View.VISIBLE);
                tvExclusiveTag.setText(Html.fromHtml("<b><font color='black'>" + getString(R.string.rupee_symbol) + response.visitor.get(0).discountByMerchant + " Extra Discount </font></b> applied for you"));
                // tvThirdPrice must be written before the like price below, because
                // setBuyNowButtonPrice reads the price from this text.
                tvThirdPrice.setText(getString(R.string.rupee_symbol) + price_calc_extra_discount);
                try {
                    if (friendsLikesInviteCartInfo != null) {
                        setBuyNowButtonPrice(String.valueOf(friendsLikesInviteCartInfo.likesCount * friendsLikesInviteCartInfo.discountPerLike));
                        setDisplayMessageGetLike(friendsLikesInviteCartInfo);
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            } catch (Exception e) {
                Logger.log(e);
            }

            // The tracking variables record SBoffers or DMoffers, depending on dm_offer.
            String strCustomVisitor = "notset";
            Map<String, String> customVisitorvaribale = new Hashtable<String, String>();
            /**
             * Check Type of offer
             */
            if (!dm_offer) {
                strCustomVisitor = "SBoffers";
                customVisitorvaribale.put("myapp.reco", strCustomVisitor);
            }
            else {
                strCustomVisitor = "DMoffers";
                customVisitorvaribale.put("myapp.reco", strCustomVisitor);
            }

        }
        EventManager.getInstance().fireEvent("bell_update", "");

    }

    /******************************* Key Feature **********************************/

    private void loadKeyFeatureData() {
        // Fills the key features block. When the feature response has key feature text, it is
        // shown in the text view. Otherwise the product's HTML description goes into the WebView,
        // or the block is hidden when there is no description. With a null bean, only the
        // description is tried. A failed request hides the block. View more opens the feature page
        // with whatever bean arrived, even null.
        if (!Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.error_network_issue),
                    Toast.LENGTH_LONG).show();
            return;
        }

        ProductDetailUtils.getInstance(activity).getProductFeature( productInfoBean.productId, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse response) {
                ProductFeaturesBean bean = (ProductFeaturesBean) response;
                if (Utils.objectValidator(bean))  {
                    if ((!Utils.objectValidator(bean.productKeyFeatureStr))) {
                        if ((!Utils.objectValidator(productInfoBean)) || (!Utils.objectValidator(productInfoBean.fullDescription))) {
                            viewKeyFeatureTemp.setVisibility(View.GONE);
                        }   else {
                            tvKeyFeature.setVisibility(View.GONE);
                            wvKeyFeature.setVisibility(View.VISIBLE);
                            // loadData gets a MIME type with a charset and UTF-8 encoding, so the
                            // description's characters show as sent.
                            wvKeyFeature.loadData(productInfoBean.fullDescription, "text/html; charset=utf-8", "UTF-8");
                            viewKeyFeatureTemp.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvKeyFeature.setVisibility(View.VISIBLE);
                        wvKeyFeature.setVisibility(View.GONE);
                        tvKeyFeature.setText(bean.productKeyFeatureStr);
                        viewKeyFeatureTemp.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (Utils.objectValidator(productInfoBean) && Utils.objectValidator(productInfoBean.fullDescription)) {
                        tvKeyFeature.setVisibility(View.GONE);
                        wvKeyFeature.setVisibility(View.VISIBLE);
                        wvKeyFeature.loadData(productInfoBean.fullDescription, "text/html; charset=utf-8", "UTF-8");
                        viewKeyFeatureTemp.setVisibility(View.VISIBLE);
                    }
                }
                tvKeyFeatureViewMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startProductFeatureActivity(bean);
                    }
                });

            }

            @Override
            public void onError(VolleyError error) {
                viewKeyFeatureTemp.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Opens the feature page with the product's data; the price sent is the displayed one, after
     * any offer. The page's result comes back to onActivityResult under
     * PRODUCT_FEATURE_REQUESTCODE, where buy_now or add_to_cart runs on this page.
     */
    private void startProductFeatureActivity(ProductFeaturesBean bean) {
        try {
            Intent intent = new Intent(activity, ProductFeatureActivity.class);
            Bundle bundle = new Bundle();
            if (bean != null) {
                bundle.putString("product_keyfeature", bean.productFeatureStr);
                if (Utils.objectValidator(productInfoBean.imageUrls) && Utils.objectValidator(productInfoBean.imageUrls[0]))
                    bundle.putString("product_image_url", productInfoBean.imageUrls[0]);
            }
            bundle.putString("product_id", productInfoBean.productId);
            bundle.putString("product_name", productInfoBean.productName);
            bundle.putString("product_spec", productInfoBean.fullDescription);
            bundle.putString("product_price", getProductPrice(tvThirdPrice));
            if (isProductOutOfStock) {
                bundle.putBoolean("is_out_of_stock", true);
            } else {
                bundle.putBoolean("is_out_of_stock", false);
            }

            if (productInfoBean.enableBuyNow) {
                bundle.putBoolean("is_buy_now_enable", true);
            } else {
                bundle.putBoolean("is_buy_now_enable", false);
            }

            bundle.putString("legal_info", productInfoBean.legalInfoHtml);
            intent.putExtra("product_features", bundle);
            startActivityForResult(intent, PRODUCT_FEATURE_REQUESTCODE);
        } catch (Exception e){
            Logger.log(e);
        }
    }

    /******************************** Key Feature End ***********************************/

    /**
     * Check pin code availability
     *
     */
    private void loadPinCodeBlock() {
        // With a saved pincode, shows the default block, fills the input and runs the check at
        // once. Without one, only the empty input box is shown.
        if (!Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.error_network_issue),
                    Toast.LENGTH_LONG).show();
            return;
        }
        viewLLChekDelivery.setVisibility(View.VISIBLE);
        String str_pincode = SharedPrefUtils.getString(activity, Constants.pincodeForZone, "");
        if (Utils.objectValidator(str_pincode)) {
            viewLLDefaultPincodeBlock.setVisibility(View.VISIBLE);
            viewLLNormalPincodeBlock.setVisibility(View.GONE);
            llChangePincodeBlock.setVisibility(View.VISIBLE);
            llCheckDeliveryBox.setVisibility(View.GONE);
            tvPincode.setText(str_pincode);
            rlCod.setVisibility(View.GONE);
            rlShippingCharge.setVisibility(View.GONE);
            // Filling the input also runs its text watcher, which enables the check button before
            // the automatic check.
            etCheckDelivery.setText(""+str_pincode);
            checkDeliveryClick();
        } else {
            viewLLDefaultPincodeBlock.setVisibility(View.GONE);
            viewLLNormalPincodeBlock.setVisibility(View.VISIBLE);
            llCheckDeliveryBox.setVisibility(View.VISIBLE);
        }

    }

    /**
     * POSTs one product with quantity "1", plus pincode, zone, user id, email and, when present,
     * the segment. The first entry of products_shipping_info is read from the response and passed
     * to setShippingCharges; errors are only logged.
     */
    private void getShippingCharge(final String pinCode) {

        String user_id = SharedPrefUtils.getString(getContext(), "user_id", "");
        String user_zone = SharedPrefUtils.getString(getContext(), Constants.currentZoneCode, "");
        String user_email_id = SharedPrefUtils.getString(getContext(), "email", "");
        String strUserSegment = SharedPrefUtils.getString(getContext(),"user_segment","");
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject nestedObject = new JSONObject();

        JsonUtils.putData("product_id",productId,nestedObject);
        JsonUtils.putData("qty","1",nestedObject);
        JsonUtils.putData("user_pincode",pinCode,nestedObject);
        JsonUtils.putData("user_zone",user_zone,nestedObject);
        JsonUtils.putData("user_id", user_id, nestedObject);
        JsonUtils.putData("user_email_id", user_email_id, nestedObject);
        if ( (strUserSegment != null) && !"".equalsIgnoreCase(strUserSegment)){
            JsonUtils.putData("user_segment", strUserSegment, nestedObject);}
        jsonArray.put(nestedObject);

        JsonUtils.putData("products", jsonArray, jsonObject);

        NetworkRequest<ShippingChargeBean> networkRequest = new NetworkRequest<>(
                getContext(), new NetworkRequest.ResponseListener<ShippingChargeBean>() {

            @Override
            public ShippingChargeBean parseData(String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                return new ShippingChargeBean(jsonObject.getJSONObject("response").getJSONArray("products_shipping_info").getJSONObject(0));

            }


            @Override
            public void onResponse(ShippingChargeBean response) {
                setShippingCharges(response);
            }


            @Override
            public void onError(VolleyError error) {
                Logger.log(error);
            }
        });

        networkRequest.setRequestMethod(Request.Method.POST);
        networkRequest.setBody(jsonObject.toString());
        networkRequest.execute(Constants.ApiUrl.PRODUCT_SHIPPING_INFO);

    }

    /**
     * Check delivery for pin code
     *
     * @param pincode pin code to check
     */
    private void checkDeliveryForPincode(final String pincode) {
        // An empty pincode sends nothing.
        if(!Utils.objectValidator(pincode)) return;

        Map<String, String> result = new Hashtable<String, String>();
        result.put("myapp.homenotification", "Pincode Delivery Check");

        ProductDetailUtils.getInstance(activity).getDeliveryInfo(pincode, productId, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse response) {
                try {
                    if (isAdded()) {
                        /**
                         * Disable Progress Bar
                         * Show Hidden Button
                         */
                        pbCheckDelivery.setVisibility(View.GONE);
                        btnCheckDelivery.setVisibility(View.VISIBLE);

                        DeliveryInfoBean bean = (DeliveryInfoBean) response;

                        // Shipping is fetched only for results 3 and 4, the two cases where
                        // delivery is possible.
                        if (Utils.objectValidator(bean)) {
                            onPinCodeCheckResponse(bean, pincode);

                            // get shipping data
                            if (bean.pinResultValue == 3 || bean.pinResultValue == 4){
                                getShippingCharge(pincode);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (isAdded()) {
                    btnCheckDelivery.setVisibility(View.VISIBLE);
                    pbCheckDelivery.setVisibility(View.GONE);
                }
            }

        });
    }


    /**
     * Asks whether COD is possible for this pincode. A positive answer shows the row with a green
     * tick, and a negative one goes through codNotAvailable, which hides the row. An error shows
     * the row as it stands.
     */
    private void checkCodstatus(String pincode)  {
        if(!Utils.objectValidator(pincode)) return;

        ProductDetailUtils.getInstance(activity).getCodStatus(activity, pincode, productId, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse response) {
                if (isAdded()) {
                CodInfoBean bean = (CodInfoBean) response;

                if (Utils.objectValidator(bean)) {

                    if (bean.isCodAvailable) {
                        ivCodTick.setImageResource(R.drawable.ic_green_tick);
                        if (isEcodEnable) {
                            tvCod.setText("COD might be available");
                        } else {
                            tvCod.setText("COD might be available");
                        }
                        rlCod.setVisibility(View.VISIBLE);

                    } else {
                        codNotAvailable();
                    }
                }
            }}

            @Override
            public void onError(VolleyError error) {
                rlCod.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Marks COD unavailable with the matching eCOD or COD wording, then hides the row.
     */
    private void codNotAvailable() {
        ivCodTick.setImageResource(R.drawable.ic_red_cross);
        if (isEcodEnable) {
            tvCod.setText(getString(R.string.ecash_on_delivery_not_available));
        } else {
            tvCod.setText(getString(R.string.cash_on_delivery_not_available));
        }
        rlCod.setVisibility(View.GONE);
    }

    /**
     * Marks COD available with the matching eCOD or COD wording and shows the row.
     */
    private void codAvailable(){
        ivCodTick.setImageResource(R.drawable.ic_green_tick);
        if (isEcodEnable) {
            tvCod.setText(activity.getResources().getString(R.string.ecash_on_delivery_available));
        } else {
            tvCod.setText(activity.getResources().getString(R.string.cash_on_delivery_available));
        }
        rlCod.setVisibility(View.VISIBLE);
    }

    /**
     * Setting shipping charges
     *
     * @param shippingCharges shipping info returned by the server
     */
    private void setShippingCharges(ShippingChargeBean shippingCharges) {

        // The response can arrive after the view is destroyed; without a view nothing is updated.
        if (this.getView() == null) return;

        // A total of 0 shows free shipping in both labels. Otherwise both show the amount, so 49
        // gives "₹ 49" in the fee label.
        if (shippingCharges.totalShippingAmount == 0) {
            tvShippingFee.setText(Html.fromHtml("<b><font color='#43ce97'> Free Shipping</font></b>"));
            tvShippingCharges.setText(getContext().getString(R.string.shipping_charges) + " Free");
        } else {
            tvShippingFee.setText(Html.fromHtml(activity.getResources().getString(R.string.shipping_charges) + " <b><font color='black'>" + activity.getResources().getString(R.string.rupee_symbol) + " " + shippingCharges.totalShippingAmount + "</font></b>"));
            tvShippingCharges.setText(activity.getResources().getString(R.string.shipping_fee) + " " + activity.getResources().getString(R.string.rupee_symbol));
            tvShippingCharges.append("" + shippingCharges.totalShippingAmount);
        }

        viewRlShippingFee.setVisibility(View.VISIBLE);
        pbCheckDelivery.setVisibility(View.GONE);
        btnCheckDelivery.setVisibility(View.VISIBLE);
        rlShippingCharge.setVisibility(View.VISIBLE);

    }

    /**
     * Setting shipping charges
     *
     * @param shippingCharges shipping amount, added to the product's shipping freight
     */
    private void setShippingCharges(String shippingCharges) {
        try {
            int shipping_charges = 0;
            if (Utils.objectValidator(shippingCharges)) {
                shipping_charges = Utils.parseInt(shippingCharges);

            }

            // The product's shipping freight is added to the given amount. For example, "40" with
            // freight 20.0 gives 60, and a sum of 0 reads Free.
            shipping_charges = shipping_charges + (int) Utils.parseFloat(String.valueOf(productInfoBean.shippingFreight));


            if (shipping_charges == 0) {
                tvShippingCharges.setText(activity.getResources().getString(R.string.shipping_charges) + " Free");

            } else {
                tvShippingCharges.setText(activity.getResources().getString(R.string.shipping_charges) + " " + activity.getResources().getString(R.string.rupee_symbol));
                tvShippingCharges.append("" + shipping_charges);
            }
        } catch (Exception e) {
            Logger.log(e);
        }

        pbCheckDelivery.setVisibility(View.GONE);
        btnCheckDelivery.setVisibility(View.VISIBLE);
    }


    /**
     * On post pincode check respose
     *
     * @param deliveryInfoBean delivery info for the pin code
     * @param pincode          checked pin code
     */
    private void onPinCodeCheckResponse(DeliveryInfoBean deliveryInfoBean, String pincode) {


        // Shows a delivery result. The default block is reset first, so any field the result does
        // not set shows the product's defaults. Code 0 cannot ship, 1 needs no shipment, 2 is an
        // invalid pincode, 3 is deliverable with COD possible, and 4 is deliverable without COD.
        // Codes 3 and 4 show "Delivery between A and B" when both dates exist, otherwise the
        // product's delivery days. The input box is then swapped for the change-pincode row.
        loadDefaultPincodeBlock();

        if (!Utils.objectValidator(deliveryInfoBean)) {
            return;
        }

        // Code 0 shows a red cross and a cannot-ship message, and the availability line turns to
        // the not-available colour.
        if (deliveryInfoBean.pinResultValue == 0) {
            isPinCode2 = false;

            ivDeliveryTick.setImageResource(R.drawable.ic_red_cross);
            tvDeliveryEstimate.setText("Product can not be shipped to this Pincode.");

            tvItemAvailableText.setText(R.string.item_not_available_pincode);
            tvItemAvailableText.setTextColor(activity.getResources().getColor(R.color.color_delivery_notavailable));

        } else if (deliveryInfoBean.pinResultValue == 1) {

            isPinCode2 = false;

            ivDeliveryTick.setImageResource(R.drawable.ic_red_cross);
            tvDeliveryEstimate.setText("Shipment not required for this item");

        } else if (deliveryInfoBean.pinResultValue == 2) {
            // Code 2 puts Invalid Pincode in the COD row and hides the delivery estimate row.
            isPinCode2 = false;

            tvCod.setText("Invalid Pincode");
            ivCodTick.setImageResource(R.drawable.ic_red_cross);
            rlDeliveryEstimate.setVisibility(View.GONE);

            tvItemAvailableText.setText(R.string.item_not_available_pincode);
            tvItemAvailableText.setTextColor(activity.getResources().getColor(R.color.color_delivery_notavailable));

        } else if (deliveryInfoBean.pinResultValue == 3) {

            isPinCode2 = true;
            String cod_days = deliveryInfoBean.fDate;
            String delivery_days = deliveryInfoBean.sDate;
            if (Utils.objectValidator(cod_days) && Utils.objectValidator(delivery_days)) {
                tvDeliveryEstimate.setText("Delivery between " + cod_days + " and " + delivery_days);
            } else {
                tvDeliveryEstimate.setText(productInfoBean.deliveryDays);
            }

            if (isEcodEnable) {
                tvCod.setText("COD might be available");
            } else {
                tvCod.setText("COD might be available");
            }
            tvCod.setVisibility(View.VISIBLE);
            ivDeliveryTick.setImageResource(R.drawable.ic_green_tick);
            ivCodTick.setImageResource(R.drawable.ic_green_tick);

        } else if (deliveryInfoBean.pinResultValue == 4) {
            // Code 4 hides the COD text and clears its icons. Delivery keeps a green tick while
            // COD gets a red cross.
            isPinCode2 = true;
            String cod_days = deliveryInfoBean.fDate;
            String delivery_days = deliveryInfoBean.sDate;

            if (Utils.objectValidator(cod_days) && Utils.objectValidator(delivery_days)) {
                tvDeliveryEstimate.setText("Delivery between " + cod_days + " and " + delivery_days);

            } else {
                tvDeliveryEstimate.setText(productInfoBean.deliveryDays);
            }
            if (isEcodEnable) {
                tvCod.setText("eCOD not available");
            } else {
                tvCod.setText("COD not available");
            }
            tvCod.setVisibility(View.GONE);
            try {
                tvCod.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } catch (Exception e) {
                Logger.log(e);
            }


            ivDeliveryTick.setImageResource(R.drawable.ic_green_tick);
            ivCodTick.setImageResource(R.drawable.ic_red_cross);

        }

        llChangePincodeBlock.setVisibility(View.VISIBLE);
        llCheckDeliveryBox.setVisibility(View.GONE);
    }




   /**
    * Resets the delivery area to the product's defaults. COD follows isCod, and shipping is free
    * or freight plus delta (40 + 10 gives ₹50). Delivery days are shown, and the returns row gets
    * a tick or a cross. International merchants get their return wording again, and an open return
    * popup is closed.
    */
   private void loadDefaultPincodeBlock() {
        viewEcodTooltipMessage.setVisibility(View.GONE);
        viewShippingFrieghtMessage.setVisibility(View.GONE);
        isPinCode = true;
        viewLLNormalPincodeBlock.setVisibility(View.GONE);
        viewLLDefaultPincodeBlock.setVisibility(View.VISIBLE);
        rlDeliveryEstimate.setVisibility(View.VISIBLE);
        tvItemAvailableText.setText(activity.getResources().getString(R.string.item_availability_atpincode));
        tvItemAvailableText.setTextColor(activity.getResources().getColor(R.color.price_one));
        if (productInfoBean.isCod) {
            codAvailable();
        } else {
            codNotAvailable();
        }
        ivShippingTick.setImageResource(R.drawable.ic_green_tick);
        if (productInfoBean.freeShipping) {
            tvShippingCharges.setText(activity.getResources().getString(R.string.shipping_charges)
                    + " Free");
        } else {
            int shippingCharge = productInfoBean.shippingFreight + productInfoBean.shippingDeltaAmount;
            tvShippingCharges.setText(activity.getResources().getString(R.string.shipping_charges)
                    + " " + activity.getResources().getString(R.string.rupee_symbol)
                    + String.valueOf(shippingCharge));
        }
        ivDeliveryTick.setImageResource(R.drawable.ic_green_tick);
        tvDeliveryEstimate.setText(productInfoBean.deliveryDays);

        /**
         * load easy return info and returnable info
         */
        viewRlEasyReturnsInfoDefault.setVisibility(View.VISIBLE);
        if (!productInfoBean.isReturnable) {
            tvEasyReturnsInfoDefault.setText(activity.getResources().getString(R.string.no_returns2));
            ivEasyReturnInfoDefault.setVisibility(View.GONE);
            ivGreenTickEasyReturnInfoDefault.setImageResource(R.drawable.ic_red_cross);
        } else {
            tvEasyReturnsInfoDefault.setText(activity.getResources().getString(R.string.easy_returns2));
            ivEasyReturnInfoDefault.setVisibility(View.VISIBLE);
            ivGreenTickEasyReturnInfoDefault.setImageResource(R.drawable.ic_green_tick);
        }

        if (isInternationMerchant) {
            makeInternationalReturnInfo();
        }

        //make visibility of opened easy return info block gone
        if (viewRlEasyReturnInfoPopUp.getVisibility() == View.VISIBLE) {
            viewRlEasyReturnInfoPopUp.setVisibility(View.GONE);
        }
    }

    /**
     * Make changes to convert return info block to international return info block
     */
    private void makeInternationalReturnInfo() {
        // Switches the return texts to the international wording. The merchant response can call
        // this after the view is gone, hence the view check.
        if (getView() == null)
            return;

        ivEasyReturnInfoDefault.setVisibility(View.VISIBLE);
        ivEasyReturnInfoNormal.setVisibility(View.VISIBLE);
        tvEasyReturnsInfoNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReturnInfoPopUp();
            }
        });

        tvEasyReturnsInfoDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReturnInfoPopUp();
            }
        });
        TextView tvEasyReturnsInfo1 = (TextView) viewRlEasyReturnInfoPopUp.findViewById(R.id.tv_easyReturnsInfo1);
        tvEasyReturnsInfo1.setText("This is an international product\n\nNo cancellations are allowed after the product is dispatched from international location");
        TextView tvEasyReturnsInfo2 = (TextView) viewRlEasyReturnInfoPopUp.findViewById(R.id.tv_easyReturnsInfo2);
        tvEasyReturnsInfo2.setText("This item is Non-Returnable");
    }

    /**
     * Shows the return-period tooltip on the default info icon. It uses 15 days unless the product
     * sets a positive period, and a period of 30 is formatted into the resource string instead.
     */
    private void showReturnInfoPopUp() {
        int returnDays = 15;
        if (productInfoBean != null && productInfoBean.returnPeriod > 0) {
            returnDays = productInfoBean.returnPeriod;
        }
        String easyReturnInfo = String.format(getString(R.string.easy_return_info_pdp), returnDays);
        Utils.showToolTip(getActivity(), ivEasyReturnInfoDefault, null, easyReturnInfo);
    }

    /**
     * get seller info
     */
    private void getSellerData(final View view) {
        // Loads merchant info and fills the seller block. An international merchant also switches
        // the return wording and sets the flag that later pincode checks read. Errors are ignored.
        if (!Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
            return;
        }
        // get merchant info
        ProductDetailUtils.getInstance(activity).getMerchantInfo(productInfoBean.productId, new VolleyListener() {

            @Override
            public void onResponse(VolleyResponse volleyResponse) {
                MerchantInfoBean merchantInfoBean = (MerchantInfoBean) volleyResponse;
                loadSellerInfoBlock(merchantInfoBean, view);
                if (Utils.objectValidator(merchantInfoBean) && merchantInfoBean.isInternationalMerchant) {
                    isInternationMerchant = true;
                    makeInternationalReturnInfo();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {

            }

        });
    }

    /**
     * loadSeller Info Block
     */
    private void loadSellerInfoBlock(final MerchantInfoBean merchantInfoBean, View view) {
        // Fills the seller block. The block is shown only when a rating exists, that rating does
        // not round to "0", and the positive rating is above 0; it is hidden in every other case.
        // Name, city and state, rating and counts are filled in when present, and the more-sellers
        // request starts from here. Visit store opens the merchant's product list, and about
        // seller opens the merchant detail.
        if (!Utils.objectValidator(view)) {
            return;
        }
        if (!Utils.objectValidator(merchantInfoBean)) {
            return;
        }
        try {
            LinearLayout llSellerChatBlock = (LinearLayout) view.findViewById(R.id.ll_chat_block);
            LinearLayout llSellerInfoBlock = (LinearLayout) view.findViewById(R.id.ll_seller_info_block);
            if (!Utils.objectValidator(merchantInfoBean.merchantRating)) {
                llSellerInfoBlock.setVisibility(View.GONE);
            } else if (Utils.getRating(Utils.parseFloat(merchantInfoBean.merchantRating)).equalsIgnoreCase("0")) {
                llSellerInfoBlock.setVisibility(View.GONE);
            } else if (merchantInfoBean.detailRating != null && merchantInfoBean.detailRating.positiveRating > 0) {
                llSellerInfoBlock.setVisibility(View.VISIBLE);
            } else {
                llSellerInfoBlock.setVisibility(View.GONE);
            }
            TextView tvSellerName = (TextView) view.findViewById(R.id.tv_pdp_seller_name);
            TextView tvSellerLocation = (TextView) view.findViewById(R.id.tv_pdp_seller_location);
            TextView tvSellerVisitStore = (TextView) view.findViewById(R.id.tv_pdp_seller_store);
            TextView tvAboutSeller = (TextView) view.findViewById(R.id.tv_pdp_about_seller);
            TextView tvSellerRating = (TextView) view.findViewById(R.id.tv_seller_avg_rating);
            TextView tvSellerRatingText = (TextView) view.findViewById(R.id.tv_seller_totalrating);
            TextView tvSellerReviewText = (TextView) view.findViewById(R.id.tv_seller_review);
            RelativeLayout rlSellerTrmBlock = (RelativeLayout) view.findViewById(R.id.rl_seller_trmblock);

            if (merchantInfoBean.vendorInfo != null) {
                if (merchantInfoBean.vendorInfo.isTrmMerchant) {
                    rlSellerTrmBlock.setVisibility(View.VISIBLE);
                }
            }

            if (Utils.objectValidator(merchantInfoBean.vendorInfo)
                    && Utils.objectValidator(merchantInfoBean.vendorInfo.companyName)) {

                tvSellerName.setText(merchantInfoBean.vendorInfo.companyName.trim());
            }

            String sellerAddress = getSellerAddress(merchantInfoBean);
            if (Utils.objectValidator(sellerAddress)) {
                tvSellerLocation.setText(sellerAddress);
            }

            if (Utils.objectValidator(merchantInfoBean.merchantRating)) {
                tvSellerRating.setText(Utils.getRating(Float.valueOf(Float.parseFloat(merchantInfoBean.merchantRating)).floatValue()));
            } else {
                tvSellerRating.setText(0 + "");
            }

            if (Utils.objectValidator(merchantInfoBean.detailRating)) {
                tvSellerRatingText.setText("(" + merchantInfoBean.detailRating.merchantTotalRating + ") Ratings");
                tvSellerReviewText.setText(merchantInfoBean.detailRating.positiveRating + "%");
            }

            configureMoreSellerBlock(productInfoBean, tvMoreSellers);

            tvSellerVisitStore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    new Hashtable<>().put("appClick", "Visit Seller Store");
                    String companyId = merchantInfoBean.vendorInfo.companyId;
                    Logger.d("DS", "NEW PLP code companyId=" + companyId);
                    String url = Constants.MERCHANT_STORE + companyId;
                    GetProductHelperBean plpBean = new GetProductHelperBean();
                    plpBean.baseUrlType = "MERCHANT_STORE";
                    plpBean.baseUrl = url;
                    plpBean.isOpenNewPLP = true;
                    plpBean.extraVal = "" + companyId;
                    PLPNetworkUtils.getInstance(activity).getProduct(activity, plpBean, null);
                }
            });

            tvAboutSeller.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductDetailUtils.getInstance(getActivity()).getMerchatDetail(getActivity(), merchantInfoBean);
                }
            });

        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Returns "City, State" when both are non-blank, otherwise whichever one is present, otherwise
     * an empty string. Each part is trimmed and passed through WordUtils.capitalize.
     */
    private String getSellerAddress(MerchantInfoBean merchantInfoBean) {
        String retval = "";
        if (!Utils.objectValidator(merchantInfoBean.state)) {
            return retval;
        }
        try {
            if (Utils.objectValidator(merchantInfoBean.state.merchantCity) && Utils.objectValidator(merchantInfoBean.state.merchantState) && Utils.objectValidator(merchantInfoBean.state.merchantCity.trim()) && Utils.objectValidator(merchantInfoBean.state.merchantState.trim())) {
                retval = WordUtils.capitalize(merchantInfoBean.state.merchantCity.trim()) + ", " + WordUtils.capitalize(merchantInfoBean.state.merchantState.trim());
            } else if (Utils.objectValidator(merchantInfoBean.state.merchantCity) && Utils.objectValidator(merchantInfoBean.state.merchantCity.trim())) {
                retval = WordUtils.capitalize(merchantInfoBean.state.merchantCity.trim());
            } else if (Utils.objectValidator(merchantInfoBean.state.merchantState) && Utils.objectValidator(merchantInfoBean.state.merchantState.trim())) {
                retval = WordUtils.capitalize(merchantInfoBean.state.merchantState.trim());
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return retval;
    }

    /**
     * configure more seller block
     */
    private void configureMoreSellerBlock(final ProductInfoBean mainProductInfoBean, final TextView tvMoreSellers) {
        // Finds the master product id: the current product when it is a master, otherwise masterId
        // unless it is empty or "0". Without one, the label is hidden. The request also sends the
        // saved pincode, and the one-element arrays give the anonymous listener fixed holders to
        // read from.
        final String prodMasterId;
        if (!Utils.objectValidator(mainProductInfoBean)) {
            return;
        }
        if (mainProductInfoBean.isMaster) {
            prodMasterId = productId;
        } else if (Utils.objectValidator(mainProductInfoBean.masterId)
                && !mainProductInfoBean.masterId.equalsIgnoreCase("0")) {
            prodMasterId = mainProductInfoBean.masterId;
        } else {
            prodMasterId = null;
        }
        if (!Utils.objectValidator(prodMasterId)) {
            tvMoreSellers.setVisibility(View.GONE);
            return;
        }

        String tempPinCode = SharedPrefUtils.getString(activity, Constants.pincodeForZone, "");
        //get more sellers info
        final String[] finalProdMasterId = {prodMasterId};

        final MoreSellersInfoBean[] moreSellersInfoBean = new MoreSellersInfoBean[1];

        ProductDetailUtils.getInstance(activity).getMoreSellersInfo(prodMasterId, tempPinCode,
                new VolleyListener() {

                    @Override
                    public void onResponse(VolleyResponse volleyResponse) {
                        moreSellersInfoBean[0] = (MoreSellersInfoBean) volleyResponse;
                        openMoreSellers(moreSellersInfoBean[0], tvMoreSellers, finalProdMasterId[0]);
                    }

                    @Override
                    public void onError(VolleyError volleyError) {

                    }
                });
    }

    /**
     * open More Sellers
     */
    private void openMoreSellers(final MoreSellersInfoBean moreSellersInfoBean, TextView tvMoreSellers, final String prodMasterId) {
        // Shows how many other sellers exist. totalSellers includes the current one, so 3 reads
        // "Available with 2 more sellers" and 2 reads "Available with 1 more seller". Tapping
        // opens the sellers page with the name, image, master id, current selection map, the three
        // prices and the quantity.
        if (!Utils.objectValidator(moreSellersInfoBean)) {
            return;
        }
        if (moreSellersInfoBean.totalSellers > 1) {
            tvMoreSellers.setVisibility(View.VISIBLE);
            String displayText = "Available with " + (moreSellersInfoBean.totalSellers - 1);
            displayText += " more ";
            displayText += ((moreSellersInfoBean.totalSellers - 1) > 1 ? "sellers" : "seller");
            tvMoreSellers.setText(displayText);
        } else {
            tvMoreSellers.setVisibility(View.GONE);
        }
        if (Utils.objectValidator(moreSellersInfoBean)) {
            tvMoreSellers.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MoreSellersFragment productMoreSellersFragment = new MoreSellersFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("more_sellers_bean", moreSellersInfoBean);
                    bundle.putString("product_name", productInfoBean.productName);
                    if (Utils.objectValidator(productInfoBean.imageUrls)
                            && Utils.objectValidator(productInfoBean.imageUrls[0])) {
                        bundle.putString("product_image_url", productInfoBean.imageUrls[0]);
                    }
                    bundle.putString("prod_master_id", prodMasterId);
                    bundle.putString("product_id", productId);
                    //pass default variant or selected variant here
                    bundle.putSerializable("variant_hashmap", selecetedVariant);
                    bundle.putStringArray("product_price", new String[]
                            {productInfoBean.listPrice + "", productInfoBean.price + "", productInfoBean.thirdPrice + ""});
                    bundle.putInt("amount", productInfoBean.selectedQty);
                    productMoreSellersFragment.setArguments(bundle);
                    ((ShopcluesBaseActivity) activity).addFragment(productMoreSellersFragment, "product_more_sellers", true, 2);
                }
            });
        }
    }

    /**
     * Handles results from pages started by this fragment or its activity. The feature page result
     * adds or buys the product, and 108 opens the refer-and-earn page. 110 and 112 follow login
     * for invite and like, 111 follows login for the liker list, and 114 returns from sharing and
     * refreshes the block. The OTP result (113) raises the counter before checking verification
     * again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PRODUCT_FEATURE_REQUESTCODE) {
            if (resultCode == Activity.RESULT_OK && Utils.objectValidator(data) &&
                    Utils.objectValidator(productInfoBean) && Utils.objectValidator(productInfoBean.productId)) {
                boolean isBuyNow = data.getBooleanExtra("buy_now", false);
                boolean isAddToCart = data.getBooleanExtra("add_to_cart", false);
                if (isAddToCart) {
                    actionAddToCart(productInfoBean.productId);
                    showNextVariant = true;
                } else if (isBuyNow) {
                    actionBuyNow(productInfoBean.productId);
                    showNextVariant = true;
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 108) {
            startActivity(new Intent(activity, ReferNEarnFragment.class));
        } else if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            mProgress = CustomProgressDialog.show(activity);
            showGetFriendsLikedBlock(2);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            mProgress = CustomProgressDialog.show(activity);
            getLikerList();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 112) {
            mProgress = CustomProgressDialog.show(activity);
            showGetFriendsLikedBlock(3);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 113) {
            // The counter is raised before the check, so checkForUserPhoneVerification returns at
            // once on this pass.
            COUNTER_VERIFY_OTP_SCREEN++; //increase counter for otp verify screen
            //checks the verification status of the user
            checkForUserPhoneVerification();

        } else if (resultCode == Activity.RESULT_OK && requestCode == 114) {
            mProgress = CustomProgressDialog.show(activity);
            showGetFriendsLikedBlock(1);
        }
    }





    /**
     * check if user phone is verified or unverified
     */

    private void checkForUserPhoneVerification() {
        // A count of at least 1 means the OTP screen has just returned. The counter is reset and
        // nothing more happens on this pass.
        if (COUNTER_VERIFY_OTP_SCREEN >= 1) {
            COUNTER_VERIFY_OTP_SCREEN = 0;
            return;
        }
        // When phone verification is required before liking, a verified phone ("1") goes straight
        // to the like request, and any other value opens the OTP screen with code 113.
        boolean isFromPdp = SharedPrefUtils.getBoolean(activity, "verify_phone_before_like", false);
        if (isFromPdp) {
            // PDP Phone Verify happen here
            String phoneStatus = SharedPrefUtils.getString(activity, "phone_verify", "");
            if (phoneStatus.equals("1")) {
                getUserLikedResponse();
            } else {
                Intent intent = new Intent(activity, VerifyOtpActivity.class);
                intent.putExtra("is_from_get_friends_verify_phone", true);
                intent.putExtra("verify_otp_type", 1);
                activity.startActivityForResult(intent, 113);
            }
        } else {
            getUserLikedResponse();
        }
    }

    /**
     * request the like discount unless the logged in user is the liker
     */
    private void getUserLikedResponse() {
        // When the logged-in user equals the stored liker, including when both ids are empty, the
        // invite flow (type 2) is shown. Otherwise a like-discount request is sent.
        String loggedInUser =  SharedPrefUtils.getString(activity, "user_id", "");
        String likedByVar = SharedPrefUtils.getString(activity, "liker_user_id", "");
        mProgress = CustomProgressDialog.show(activity);
        if (loggedInUser.equalsIgnoreCase(likedByVar)) { //logged in user is the liker

            showGetFriendsLikedBlock(2);

        } else {
            ProductDetailUtils
                    .getInstance(activity)
                    .getlikeDiscount(new PDPGetLikDiscountListner() {

                        @Override
                        public void onResponse(Map<String, String> disResponseHandler) {
                            CustomProgressDialog.dismiss(mProgress);
                            // Any non-empty response, including one carrying a failure message,
                            // switches the block to the thank-you texts. The type 3 timer runs for
                            // 7 s and then reloads the block as type 1.
                            if (disResponseHandler == null || disResponseHandler.isEmpty()) {
                                return;
                            }
                            if (Utils.objectValidator(disResponseHandler.get("failed"))) {
                                try {
                                    Toast.makeText(activity, (disResponseHandler.get("failed")), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Logger.log(e);
                                }
                            }
                            btnLikeNow.setVisibility(View.GONE);
                            viewLLLikedNow.setVisibility(View.VISIBLE);
                            tvGetFriendsLikesTitle.setText("Thanks! Your Friend got " + activity.getResources().getString(R.string.rupee_symbol) + friendsLikesInviteCartInfo.discountPerLike + " Discount");
                            tvGetFriendsLikesMessage.setText("You too can earn amazing like discount");

                            //reset the stored liker details
                            CommonUtils.resetLikerDetails(activity);

                            //start counter that updates the like block
                            counterClassMakeUserInviter = new CounterClass(3, 7000L, 1000L);
                            counterClassMakeUserInviter.start();

                        }

                        @Override
                        public void onError(VolleyError error) {
                            CustomProgressDialog.dismiss(mProgress);
                        }
                    });
        }
    }

    /**
     * get liker list and show it in a bottom sheet
     */
    private void getLikerList() {
        // Loads the friends who liked this product and shows them in a bottom sheet.
        ProductDetailUtils
                .getInstance(activity)
                .getFriendsLikerList(activity, productId, new PDPLikerListListner() {

                    @Override
                    public void response(ArrayList<PDPFriendsLikerListBean> likerList) {
                        CustomProgressDialog.dismiss(mProgress);
                        // An empty or null list only closes the progress dialog.
                        if (likerList == null || likerList.isEmpty()) {
                            return;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("list", likerList);
                        PDPGetLikesBottomSheetFragment getLikesBottomSheetFragment = new PDPGetLikesBottomSheetFragment();
                        getLikesBottomSheetFragment.setArguments(bundle);
                        getLikesBottomSheetFragment.show(getChildFragmentManager(), "add_liker_dialog_fragment");

                    }

                    @Override
                    public void onGetError(VolleyError error) {
                        CustomProgressDialog.dismiss(mProgress);
                    }
                });
    }



    /**
     * Shows the lowest EMI amount with at most one decimal; in an English locale, "1234.56"
     * becomes 1,234.6. If the number cannot be parsed, the raw string is shown. With no minimum
     * amount the label is hidden, and errors leave it as it is.
     */
    private void loadEmiInfoBlock(String productPrice) {
        if (!Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
            return;
        }
        ProductDetailUtils.getInstance(activity).getEmiDetails(productId, productPrice, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse response) {
                emiBean = ((EMIBean) response);
                if (Utils.objectValidator(emiBean) && Utils.objectValidator(emiBean.EMIMinAmout)) {
                    try {
                        tvPDPEmiOption.setVisibility(View.VISIBLE);
                        DecimalFormat mThreeDecimal = new DecimalFormat();
                        mThreeDecimal.setMaximumFractionDigits(1);
                        tvPDPEmiOption.setText("EMI Start at " + activity.getResources().getString(R.string.rupee_symbol) + mThreeDecimal.format(Double.parseDouble(emiBean.EMIMinAmout)));
                    } catch (Exception e) {
                        Logger.log(e);
                        tvPDPEmiOption.setText("EMI Start at " + activity.getResources().getString(R.string.rupee_symbol) + emiBean.EMIMinAmout);
                    }


                } else {
                    tvPDPEmiOption.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Loads the first page of reviews. Any rating or review shows the summary and write-review
     * rows. Up to two reviews are listed, and read all appears only with more than two reviews and
     * a product id, so exactly two reviews keep it hidden.
     */
    private void loadRatingAndReview(final View v) {
        if (!Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
            return;
        }
        ProductDetailUtils.getInstance(activity).getReviews(productInfoBean.productId, "0", 0, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse response) {
                ratingAndReviewBean = ((RatingAndReviewBean) response);
                // Both the review bean and the product must exist; otherwise the summary block is
                // hidden.
                if (Utils.objectValidator(ratingAndReviewBean) && Utils.objectValidator(productInfoBean)) {
                    if (ratingAndReviewBean.totalReviews > 0 || ratingAndReviewBean.totalRatings > 0) {
                        viewRlReviewAndRating.setVisibility(View.VISIBLE);
                        setUpRatingAndReviewBlock(v);
                        viewRlWriteAReview.setVisibility(View.VISIBLE);
                        viewRlReviewBlock.setVisibility(View.VISIBLE);
                    } else {
                        viewRlReviewBlock.setVisibility(View.GONE);
                        viewRlReviewAndRating.setVisibility(View.GONE);
                    }
                    if (Utils.objectValidator(ratingAndReviewBean.allReviews)) {
                        List<RatingAndReviewBean.AllReviews> reviewList = new ArrayList<>();
                        if (ratingAndReviewBean.allReviews.size() >= 2) {
                            reviewList.clear();
                            reviewList.add(ratingAndReviewBean.allReviews.get(0));
                            reviewList.add(ratingAndReviewBean.allReviews.get(1));
                            if (ratingAndReviewBean.allReviews.size() != 2 && Utils.objectValidator(productInfoBean.productId)) {
                                tvReadAllReviews.setVisibility(View.VISIBLE);
                            } else {
                                tvReadAllReviews.setVisibility(View.GONE);
                            }
                        } else {
                            reviewList = ratingAndReviewBean.allReviews;
                            tvReadAllReviews.setVisibility(View.GONE);
                        }

                        // The adapter gets the full bean and the shortened list, and it is
                        // refreshed only while the fragment is attached.
                        ratingAndReviewAdapter.setList(ratingAndReviewBean, reviewList, false);
                        if (isAdded())
                            ratingAndReviewAdapter.notifyDataSetChanged();
                    } else {
                        tvReadAllReviews.setVisibility(View.GONE);
                    }

                } else {
                    viewRlReviewAndRating.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                viewRlReviewAndRating.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Fills the rating summary and the animated star bars. The small stars use the product's
     * average, while the texts use the review average. The grey background bars are set to full
     * width, and each star's bar animates to its count ÷ the largest count of that width.
     */
    private void setUpRatingAndReviewBlock(View v) {
        boolean bothRatingAndReviewPresent = false;
        if (Utils.objectValidator(ratingAndReviewBean.averageRating) && !Utils.getRating(ratingAndReviewBean.averageRating).equalsIgnoreCase("0")) {
            tvRating.setText(Utils.getRating(ratingAndReviewBean.averageRating));
            tvRating.setVisibility(View.VISIBLE);
            try {
                productRating.setRating(Utils.parseFloat(productInfoBean.averageRating));
                productRating.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                productRating.setRating(0);
                Logger.log(e);
            }
        }
        if (ratingAndReviewBean.totalRatings > 0) {
            tvProductRatingCount.setText(" (" + ratingAndReviewBean.totalRatings + ")");
            tvProductRatingCount.setVisibility(View.VISIBLE);
            bothRatingAndReviewPresent = true;
        } else {
            tvProductRatingCount.setVisibility(View.GONE);
        }
        if (ratingAndReviewBean.totalReviews > 0) {
            tvProductReviewCount.setText(ratingAndReviewBean.totalReviews + " Reviews");
            tvProductReviewCount.setVisibility(View.VISIBLE);
            if (bothRatingAndReviewPresent) {
                ratingDivider.setVisibility(View.VISIBLE);
            } else {
                ratingDivider.setVisibility(View.GONE);
            }
        } else {
            tvProductReviewCount.setVisibility(View.GONE);
        }
        Ratingbar ratingBarFiveStarDefault = ((Ratingbar) v.findViewById(R.id.rb_fivestar_default));
        Ratingbar ratingBarFourStarDefault = ((Ratingbar) v.findViewById(R.id.rb_fourstar_default));
        Ratingbar ratingBarThreeStarDefault = ((Ratingbar) v.findViewById(R.id.rb_threestar_default));
        Ratingbar ratingBarTwoStarDefault = ((Ratingbar) v.findViewById(R.id.rb_twostar_default));
        Ratingbar ratingBarOneStarDefault = ((Ratingbar) v.findViewById(R.id.rb_onestar_default));

        Ratingbar ratingBarFiveStar = ((Ratingbar) v.findViewById(R.id.rb_fivestar));
        Ratingbar ratingBarFourStar = ((Ratingbar) v.findViewById(R.id.rb_fourstar));
        Ratingbar ratingBarThreeStar = ((Ratingbar) v.findViewById(R.id.rb_threestar));
        Ratingbar ratingBarTwoStar = ((Ratingbar) v.findViewById(R.id.rb_twostar));
        Ratingbar ratingBarOneStar = ((Ratingbar) v.findViewById(R.id.rb_onestar));


        TextView tvFiveStarReviewCount = (TextView) v.findViewById(R.id.tv_fivestarcount);
        TextView tvFourStarReviewCount = (TextView) v.findViewById(R.id.tv_fourstarcount);
        TextView tvThreeStarReviewCount = (TextView) v.findViewById(R.id.tv_threestarcount);
        TextView tvTwoStarReviewCount = (TextView) v.findViewById(R.id.tv_twostarcount);
        TextView tvOneStarReviewCount = (TextView) v.findViewById(R.id.tv_onestarcount);

        // For example, an average of 4.2 gives (int) 302.4 = 302 degrees, and 5.0 gives a full
        // 360.
        int avgRating = 0;

        // 72 degrees of the rating circle per star
        if (Utils.objectValidator(ratingAndReviewBean))
            avgRating = (int) (72 * ratingAndReviewBean.averageRating);

        CircleAngleAnimation circleAnimationReview = new CircleAngleAnimation(ratingCircle, avgRating);
        circleAnimationReview.setDuration(1500);
        ratingCircle.startAnimation(circleAnimationReview);

        if (Utils.objectValidator(ratingAndReviewBean))
            tvCircleRating.setText("" + Utils.getRating(ratingAndReviewBean.averageRating));


        HashMap<String, Integer> detailRatingMap = ratingAndReviewBean.detailRating;
        int maxRatingCount = returnMaxRatingCount(ratingAndReviewBean.detailRating);
        // getWidth is 0 until the bar has been laid out; in that case every bar is drawn at width
        // 0.
        float barWidth = ratingBarFiveStarDefault.getWidth();

        ratingBarFiveStarDefault.setProgress(barWidth);
        ratingBarFiveStarDefault.requestLayout();

        ratingBarFourStarDefault.setProgress(barWidth);
        ratingBarFourStarDefault.requestLayout();

        ratingBarThreeStarDefault.setProgress(barWidth);
        ratingBarThreeStarDefault.requestLayout();

        ratingBarTwoStarDefault.setProgress(barWidth);
        ratingBarTwoStarDefault.requestLayout();

        ratingBarOneStarDefault.setProgress(barWidth);
        ratingBarOneStarDefault.requestLayout();

        // Each entry is removed after it is drawn, so the bean's detailRating map is empty
        // afterwards. maxRatingCount was computed before this loop.
        Iterator<Map.Entry<String, Integer>> iterator = detailRatingMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> merritGradeMap = iterator.next();
            LinearAnimation star;

            if (merritGradeMap.getKey().toString().equalsIgnoreCase("5")) {
                tvFiveStarReviewCount.setText("" + merritGradeMap.getValue());
                star = new LinearAnimation(ratingBarFiveStar, returnBarProgress(maxRatingCount, merritGradeMap.getValue(), barWidth));
                star.setDuration(1500);
                ratingBarFiveStar.startAnimation(star);
            } else if (merritGradeMap.getKey().toString().equalsIgnoreCase("4")) {
                tvFourStarReviewCount.setText("" + merritGradeMap.getValue());
                star = new LinearAnimation(ratingBarFourStar, returnBarProgress(maxRatingCount, merritGradeMap.getValue(), barWidth));
                star.setDuration(1500);
                ratingBarFourStar.startAnimation(star);
            } else if (merritGradeMap.getKey().toString().equalsIgnoreCase("3")) {
                tvThreeStarReviewCount.setText("" + merritGradeMap.getValue());
                star = new LinearAnimation(ratingBarThreeStar, returnBarProgress(maxRatingCount, merritGradeMap.getValue(), barWidth));
                star.setDuration(1500);
                ratingBarThreeStar.startAnimation(star);
            } else if (merritGradeMap.getKey().toString().equalsIgnoreCase("2")) {
                tvTwoStarReviewCount.setText("" + merritGradeMap.getValue());
                star = new LinearAnimation(ratingBarTwoStar, returnBarProgress(maxRatingCount, merritGradeMap.getValue(), barWidth));
                star.setDuration(1500);
                ratingBarTwoStar.startAnimation(star);
            } else if (merritGradeMap.getKey().toString().equalsIgnoreCase("1")) {
                tvOneStarReviewCount.setText("" + merritGradeMap.getValue());
                star = new LinearAnimation(ratingBarOneStar, returnBarProgress(maxRatingCount, merritGradeMap.getValue(), barWidth));
                star.setDuration(1500);
                ratingBarOneStar.startAnimation(star);
            }
            iterator.remove();

        }
        rbProductRating.setRating(ratingAndReviewBean.averageRating);
        tvRatingCounts.setText(ratingAndReviewBean.totalRatings + " Ratings");
        tvReviewCounts.setText(ratingAndReviewBean.totalReviews + " Reviews");


    }

    /**
     * Scales a star count to the bar width; the × 100 and ÷ 100 cancel out. For example, 10 of a
     * maximum 40 on a 300 px bar gives 75. When every count is 0, 0 ÷ 0 is NaN and the int cast
     * gives 0.
     */
    private int returnBarProgress(int maxRatingCount, Object value, float pBarwidth) {
        return (int) (((Utils.parseFloat(value.toString()) / (float) maxRatingCount) * 100) / 100 * pBarwidth);
    }

    /**
     * Largest count in the map, or 0 for an empty map.
     */
    private int returnMaxRatingCount(HashMap<String, Integer> detailRatingMap) {
        int maxRCount = 0;
        for (Map.Entry<String, Integer> merritGradeMap : detailRatingMap.entrySet()) {
            if (maxRCount < Utils.parseInt(merritGradeMap.getValue().toString()))
                maxRCount = Utils.parseInt(merritGradeMap.getValue().toString());
        }

        return maxRCount;
    }

    /**
     * Requests sponsored products only when the leaf category and product id are present; failures
     * are logged.
     */
    private void setUpSponsoredBlock() {
        if (activity != null) {
            try {
                if (Utils.objectValidator(productInfoBean.leafCategoryId) && Utils.objectValidator(productId))
                    ProductDetailUtils.getInstance(activity).getSponsoredProductData(productInfoBean.showInHouseAdzone, activity, productInfoBean.leafCategoryId, productId, new NetworkRequestListener<ArrayList<SponseredProductsBean>>() {
                        @Override
                        public void onResponse(ArrayList<SponseredProductsBean> data, int listSize) {
                            Utils.objectValidator(data);
                        }
                    });
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Shows the sponsored list. For external ads it also watches scrolling, and the first time the
     * list falls inside the scroll view's visible area it sends every item's impression tracker
     * once.
     */
    private void displaySponsoredBlock(final ArrayList<SponseredProductsBean> sponseredProductsBeanArrayList,
                                       final RecyclerView recyclerview, View view) {
        if (Utils.objectValidator(sponseredProductsBeanArrayList)) {

            SponsoredProductAdapter sponsoredProductAdapter = new SponsoredProductAdapter(activity, sponseredProductsBeanArrayList, productInfoBean.showInHouseAdzone);
            CommonUtils.setRecyclerViewLayoutManager(activity, recyclerview, 1);

            recyclerview.setAdapter(sponsoredProductAdapter);
            view.setVisibility(View.VISIBLE);
            if (!productInfoBean.showInHouseAdzone) {
                nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        try {
                            Rect scrollBounds = new Rect();
                            nestedScrollView.getHitRect(scrollBounds);
                            if (recyclerview.getLocalVisibleRect(scrollBounds)) {
                                if (!isSponsordProductTracked) {
                                    isSponsordProductTracked = true;
                                    for (int i = 0; i < sponseredProductsBeanArrayList.size(); i++) {
                                        try {
                                            NetworkHelper.getInstance(activity).trackSponsorProduct(sponseredProductsBeanArrayList.get(i).impTracker, activity, true);
                                        } catch (Exception e) {
                                            Logger.log(e);
                                        }
                                    }
                                }

                            }
                        } catch (Exception e) {
                            Logger.log(e);
                        }

                    }
                });
            }

        }

    }

    /**
     * Shows the ad view on a placeholder background, then attaches a listener that sets
     * FOCUS_AFTER_DESCENDANTS on the page root when an ad loads or fails. The same focus rule is
     * set at once, and the ad view is then hidden.
     */
    private void loadGoogleAd(final View v) {
        PublisherAdView publisherView = (PublisherAdView) v.findViewById(R.id.adView);

        publisherView.setVisibility(View.VISIBLE);
        publisherView.setBackgroundResource(R.drawable.ad_default_shopclues_logo_medium_rectangle);

        publisherView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ((ViewGroup) v.findViewById(R.id.rl_product_detail)).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                ((ViewGroup) v.findViewById(R.id.rl_product_detail)).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            }
        });
        ((ViewGroup) v.findViewById(R.id.rl_product_detail)).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        publisherView.setVisibility(View.GONE);
    }

    private void loadAd(final View v) {
        adViewLayout.setVisibility(View.VISIBLE);
        try {
            loadGoogleAd(v);
        } catch (Exception e) {
            Logger.log(e);
        }

    }

    /**
     * For products that cannot be bought, requests best sellers in the same leaf category priced
     * from half to double the displayed price, along with the rating count. For example, a price
     * of 1000 sends lp 500 and up 2000. Empty price text keeps 0 and 1000000, and a price that
     * cannot be parsed throws, so the request is skipped.
     */
    private void setRecommendationProductOnOOS() {
        if (!productInfoBean.enableBuyNow && activity != null) {
            try {
                if (Utils.objectValidator(productInfoBean.leafCategoryId) && Utils.objectValidator(productInfoBean.productId)) {
                /*Price low and price up*/
                    String priceUp = "1000000";
                    String priceLow = "0";
                    String utserRating = "0";
                    if (tvThirdPrice != null && tvThirdPrice.getText().length() > 0) {
                        // A fixed character sequence is removed from the displayed text before
                        // parsing. Integer division rounds the lower bound down, so 999 gives 499.
                        priceUp = String.valueOf(Integer.parseInt(tvThirdPrice.getText().toString().trim().replace("\u00e2\u201a\u00b9", "")) * 2);
                        priceLow = String.valueOf(Integer.parseInt(tvThirdPrice.getText().toString().trim().replace("\u00e2\u201a\u00b9", "")) / 2);
                    }
                    // The URL carries the leaf category as pid, the price bounds as lp and up, the
                    // rating count as ur, and cat_type 1.
                    String delimeter = Constants.RECOMMENDATION_PEROSNALIZATION + "BEST_SELLER&pid=" + productInfoBean.leafCategoryId + "&lp=" + priceLow + "&up=" + priceUp + "&ur=";
                    if (tvRatingCounts != null && tvRatingCounts.getText().length() > 0) {
                        utserRating = tvRatingCounts.getText().toString().trim().replace(" Ratings", "");
                    }
                    delimeter += utserRating + "&cat_type=1";
                    PersonalizeProductsUtils.getInstance().personalizeRecommendationNetworkRequest(activity, delimeter, new PersonalizeListener<PersonalizeParentBean>() {
                        @Override
                        public void loadPersonalizeBlock(final PersonalizeParentBean personalizeParentBean) {
                            displayRecommendationBlock(personalizeParentBean);
                        }
                    });
                }

            } catch (Exception e) {
                Logger.log(e);
            }
        }

    }

    /**
     * Adds a similar-products list; each call appends another view.
     */
    private void displayRecommendationBlock(PersonalizeParentBean personalizeParentBean) {
        if (Utils.objectValidator(personalizeParentBean) && Utils.objectValidator(personalizeParentBean.getPersonalizeProductBeanArrayList())) {
            final View view = activity.getLayoutInflater().inflate(R.layout.layout_pdp_recommendation_oos, null);
            RecyclerView recyclerview = ((RecyclerView) view.findViewById(R.id.recyclerview));
            TextView tvHeader = ((TextView) view.findViewById(R.id.tv_header));
            tvHeader.setText(activity.getResources().getString(R.string.similar_products));
            llRecommendationOOS.addView(view);
            llRecommendationOOS.setVisibility(View.VISIBLE);
            PersonalizeTrackerBean trakerBean = getTrakerBean(productInfoBean.productId, "BEST_SELLER", "PDP");
            PersonalizeProductAdapter personalizeProductAdapter = new PersonalizeProductAdapter(getActivity(), personalizeParentBean, trakerBean);
            CommonUtils.setRecyclerViewLayoutManager(activity, recyclerview, 1);
            recyclerview.setAdapter(personalizeProductAdapter);
        }
    }


    /**
     * Requests featured recommendations for the product and adds one collapsible block per filter.
     * Each block's API path is the subcategory URL with the main category id and the filter
     * string. Its SEO path is the main category path plus "?" and the filter string, so "phones"
     * with "brand=x" gives "phones?brand=x".
     */
    private void setFeatureRecommendation() {
        if (productInfoBean.productId == null || activity == null) {
            return;
        }

        NetworkRequest.ResponseListener postRequestListener = new NetworkRequest.ResponseListener<List<FeatureRecommendationBean>>() {
            @Override
            public List<FeatureRecommendationBean> parseData(String output) throws JSONException {
                List<FeatureRecommendationBean> array = null;
                try {
                    array = parseFeatureRecommendationData(output);
                    return array;
                } catch (Exception e) {

                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(List<FeatureRecommendationBean> response) {
                // parseFeatureRecommendationData puts at most one bean in the list, so only get(0)
                // is used.
                if (!Utils.objectValidator(response) || !Utils.objectValidator(response.get(0).getFiltersJonArray())) {
                    return;
                }

                List<FeatureRecommendationBean.FilterArray> filters = response.get(0).getFiltersJonArray();
                for (int i = 0; i < filters.size(); i++) {
                    String title = response.get(0).getFiltersJonArray().get(i).getTitle();
                    String seoPath = response.get(0).getFiltersJonArray().get(i).getFilterString();
                    String categoryId = response.get(0).getMainCategoryId();

                    String seoFPath = response.get(0).getMainCategorySeoPath() + "?" + seoPath;
                    String lpApiPath = Constants.subacategories_url + categoryId + "&" + seoPath;

                    displayFeaturedRecommendation(ProductDetailsFragment.this.activity, lpApiPath, title, i, seoFPath);

                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        };
        String finalFeatureRecommendationUrl = Constants.FEATURED_RECOMMENDATION + productInfoBean.productId;
        NetworkRequest<String> networkRequest = new NetworkRequest<String>(activity, String.class, postRequestListener);
        networkRequest.setRequestMethod(Request.Method.GET);
        networkRequest.execute(finalFeatureRecommendationUrl);
    }

    /**
     * Parses the response into a list of at most one bean, holding the main category fields and
     * its filters. An unparsable response gives an empty list, and a failure partway through also
     * leaves the list empty, because the bean is added last.
     */
    private List<FeatureRecommendationBean> parseFeatureRecommendationData(String responseData) {


        List<FeatureRecommendationBean> featureRecommendationBeanList = new ArrayList<>();
        JSONObject jsonObject;
        try {
            jsonObject = JsonUtils.getJsonObject(responseData);
            if (jsonObject == null) {
                return featureRecommendationBeanList;
            }


            FeatureRecommendationBean featureRecommendationBean = new FeatureRecommendationBean();
            List<FeatureRecommendationBean.FilterArray> filtersJonArray = new ArrayList<>();
            featureRecommendationBean.status = JsonUtils.getString("status", jsonObject);
            featureRecommendationBean.message = JsonUtils.getString("msg", jsonObject);
            featureRecommendationBean.mainCategoryId = JsonUtils.getString("main_category_id", jsonObject);
            featureRecommendationBean.mainCateoryName = JsonUtils.getString("main_cateory_name", jsonObject);
            featureRecommendationBean.mainCategorySeoPath = JsonUtils.getString("main_category_seo_path", jsonObject);
            JSONArray jsonArray = JsonUtils.getJsonArray("filters", jsonObject);

            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    FeatureRecommendationBean.FilterArray filterArray = new FeatureRecommendationBean().new FilterArray();
                    JSONObject jsonObject1 = JsonUtils.getJsonObject(i, jsonArray);
                    filterArray.title = JsonUtils.getString("title", jsonObject1);
                    filterArray.filterParam = JsonUtils.getString("filter_param", jsonObject1);
                    filterArray.filterValue = JsonUtils.getString("filter_value", jsonObject1);
                    filterArray.sortBy = JsonUtils.getString("sort_by", jsonObject1);
                    filterArray.sortOrder = JsonUtils.getString("sort_order", jsonObject1);
                    filterArray.fsrc = JsonUtils.getString("fsrc", jsonObject1);
                    filterArray.filterString = JsonUtils.getString("filter_string", jsonObject1);
                    filtersJonArray.add(filterArray);
                }
            }
            featureRecommendationBean.filtersJonArray = filtersJonArray;
            featureRecommendationBeanList.add(featureRecommendationBean);


        } catch (Exception e) {
            Logger.log(e);
        }
        return featureRecommendationBeanList;
    }

    /**
     * Adds one recommendation block at once, before its products load, so blocks appear in the
     * order they are requested. When products arrive, the list is filled and the header toggles
     * the block by its 1-based position; with no products, the block is hidden.
     */
    void displayFeaturedRecommendation(final Activity activity, String lpApiPath, final String title, final int position, final String seoFPath) {

        try {

            final View convertView = activity.getLayoutInflater().inflate(R.layout.layout_featured_recommendation, null);
            final RecyclerView rvFeaturedRecommendation = convertView.findViewById(R.id.rv_featured_recommendation);
            final RelativeLayout rlFeaturedRecommendationBlock = convertView.findViewById(R.id.rl_featured_recommendation_block);
            LinearLayout llFeaturedRecommendationBlock = convertView.findViewById(R.id.ll_featured_recommendation_block);
            TextView tvPersonalizeTitle = convertView.findViewById(R.id.tv_personalize_title);
            ImageView ivExpandCollapse = convertView.findViewById(R.id.iv_expand_collapse);

            llFeatureRecommendation.addView(convertView);
            llFeatureRecommendation.setVisibility(View.VISIBLE);
            ivExpandCollapse.setVisibility(View.VISIBLE);
            rlFeaturedRecommendationBlock.setVisibility(View.VISIBLE);

            tvPersonalizeTitle.setText(title);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            llFeaturedRecommendationBlock.setLayoutParams(layoutParams);

            // Blocks after the first use this as their top margin.
            final int marginTopPx = Utils.getDipsFromPixel(activity, 2.0F);
            // the first block starts expanded, later ones start collapsed
            if (llFeatureRecommendation.getChildCount() == 1) {
                rvFeaturedRecommendation.setVisibility(View.VISIBLE);
                ivExpandCollapse.setImageResource(R.drawable.ic_up_arrow);
                rlFeaturedRecommendationBlock.setBackgroundColor(ContextCompat.getColor(activity, R.color.teal_shade1));
            } else {
                layoutParams.setMargins(0, marginTopPx, 0, 0);
                llFeaturedRecommendationBlock.setLayoutParams(layoutParams);
                rvFeaturedRecommendation.setVisibility(View.GONE);
                ivExpandCollapse.setImageResource(R.drawable.ic_down_arrow);
                rlFeaturedRecommendationBlock.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            }


            PersonalizeProductsUtils.getInstance().personalizeFeatureRecommendationNetworkRequest(activity, lpApiPath, title, position, new FeaturedRecommendationListner() {
                @Override
                public void loadPersonalizeBlock(Object bean, String blockTitle, int position) {
                    PLPApiBean plpBean = (PLPApiBean) bean;
                    // Only a non-empty product list keeps the block, and only then is the header's
                    // click listener set.
                    if (Utils.objectValidator(plpBean) && Utils.objectValidator(plpBean.productList) && plpBean.productList.size() > 0) {
                        convertView.setVisibility(View.VISIBLE);
                        FeaturedRecommendationAdapter adapter = new FeaturedRecommendationAdapter(activity, plpBean.productList, position + 1, seoFPath);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProductDetailsFragment.this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        rvFeaturedRecommendation.setLayoutManager(linearLayoutManager);
                        rvFeaturedRecommendation.setAdapter(adapter);
                        rlFeaturedRecommendationBlock.setOnClickListener(onClick(position + 1));
                    } else {
                        convertView.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
    }


    /**
     * Returns the header listener for one block. pos is position + 1 from
     * displayFeaturedRecommendation and is compared with i + 1 for each child.
     */
    View.OnClickListener onClick(final int pos) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    int viewN = llFeatureRecommendation.getChildCount();
                    // toggle the tapped block (1-based) and collapse all others
                    for (int i = 0; i < viewN; i++) {
                        View viewI = llFeatureRecommendation.getChildAt(i);
                        final RecyclerView rvFeaturedRecommendation = viewI.findViewById(R.id.rv_featured_recommendation);
                        ImageView ivExpandCollapse = viewI.findViewById(R.id.iv_expand_collapse);
                        RelativeLayout rlFeaturedRecommendationBlock = viewI.findViewById(R.id.rl_featured_recommendation_block);
                        if (pos == i + 1) {
                            if (rvFeaturedRecommendation.getVisibility() == View.VISIBLE) {
                                ivExpandCollapse.setImageResource(R.drawable.ic_down_arrow);
                                rvFeaturedRecommendation.setVisibility(View.GONE);
                                rlFeaturedRecommendationBlock.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                            } else {
                                ivExpandCollapse.setImageResource(R.drawable.ic_up_arrow);
                                rvFeaturedRecommendation.setVisibility(View.VISIBLE);
                                rlFeaturedRecommendationBlock.setBackgroundColor(ContextCompat.getColor(activity, R.color.teal_shade1));
                            }
                        } else {
                            rlFeaturedRecommendationBlock.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                            ivExpandCollapse.setImageResource(R.drawable.ic_down_arrow);
                            rvFeaturedRecommendation.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        };
    }


    /**
     * Closes the variant bottom sheet if one exists.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (bottomVariantSheet != null) {
            bottomVariantSheet.dismiss();
        }
    }

    /**
     * Loads deal strips for the user's zone, using "0000" when none is stored, and shows them when
     * the list is not empty. Parse failures and errors show nothing.
     */
    void setStripBlock() {
        NetworkRequest.ResponseListener responseListener = new NetworkRequest.ResponseListener<List<DealsBean>>() {
            @Override
            public List<DealsBean> parseData(String output) {
                if (Utils.objectValidator(output)) {
                    try {
                        return Utils.doParseNewDeals(new JSONArray(output), false);
                    } catch (Exception e) {
                        Logger.log(e);
                        return null;
                    }
                }
                return null;
            }

            @Override
            public void onResponse(List<DealsBean> dealsBeanList) {
                if (Utils.objectValidator(dealsBeanList)) {
                    if (!dealsBeanList.isEmpty())
                        displayNewPromo(dealsBeanList);
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        };

        String finalUrl = Constants.new_deals_url + "6841&zone=" +
                SharedPrefUtils.getString(getActivity(), Constants.currentZoneCode, "0000");

        NetworkRequest<String> networkRequest =
                new NetworkRequest<>(activity, String.class, responseListener);
        networkRequest.setRequestMethod(Request.Method.GET);
        networkRequest.execute(finalUrl);
    }

    /**
     * Shows the deal strip list. A detached fragment has no activity, so it returns early.
     */
    void displayNewPromo(List<DealsBean> dealsBeAnList) {
        if (getActivity() == null)
            return;

        viewLLPromoStripBlock.setVisibility(View.VISIBLE);
        CustomRVStripsAdapter customRVStripsAdapter =
                new CustomRVStripsAdapter(getActivity(), dealsBeAnList, 1001, 0, "", "", "");

        CommonUtils.setRecyclerViewLayoutManager(activity, rvPromoStrip, 1);
        rvPromoStrip.setAdapter(customRVStripsAdapter);
        if (isAdded())
            customRVStripsAdapter.notifyDataSetChanged();
    }

    /**
     * Handles taps on views that use this fragment as their listener. Several cases read
     * productInfoBean, so they assume the product has loaded. The buy and add buttons choose their
     * action from their current label, which onGetCartResponse sets.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_wishlist:
                if (!Utils.checkInternetConnection(activity)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
                    return;
                }
                // The spinner replaces the heart until one of the wishlist callbacks restores it.
                addWishList(true);
                ivWishlist.setVisibility(View.INVISIBLE);
                pbWishlist.setVisibility(View.VISIBLE);
                break;

            case R.id.img_similar:
                similarClick(view);
                break;

            case R.id.iv_infoEasyReturnsDefault:
                showReturnInfoPopUp();
                break;

            case R.id.iv_infoEasyReturnsNormal:
                showReturnInfoPopUp();
                break;

            case R.id.rl_easy_returns_info_default:
                showReturnInfoPopUp();
                break;

            case R.id.rl_easy_returns_info_normal:
                showReturnInfoPopUp();
                break;

            case R.id.img_share:

                if (!Utils.checkInternetConnection(activity)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
                    return;
                }
                shareProduct();
                shake(view);
                break;

            case R.id.iv_close:
                CommonUtils.slideAnimation(viewRlCustomerAlsoViewing, 2, 1500);
                break;

            case R.id.btn_buynow:
                // Once the label reads go to cart, taps open the cart; before that, they start
                // buy-now without a warranty.
                if (!btnBuyNow.getText().toString().equalsIgnoreCase(getString(R.string.go_to_cart))) {
                    isWarrentyAdd = false;
                    actionBuyNow(productInfoBean.productId);
                    showNextVariant = true;
                } else {
                    CartFragment cartFragment = new CartFragment();
                    ((ShopcluesBaseActivity) activity).addFragment(cartFragment, "cart");
                }
                break;

            case R.id.btn_add_to_cart:
                // After a successful add the label reads shop more, and taps then open the
                // product's leaf category listing.
                if (!btnAddToCart.getText().toString().equalsIgnoreCase(getString(R.string.shop_more))) {
                    isWarrentyAdd = false;
                    actionAddToCart(productInfoBean.productId);
                    showNextVariant = true;
                } else {
                    String categoryId = productInfoBean.leafCategoryId;
                    Logger.d("DS", "NEW PLP code Cat_ID=" + categoryId);

                    String baseUrl = Constants.subacategories_url + categoryId;
                    GetProductHelperBean productHelperBean = new GetProductHelperBean();
                    productHelperBean.baseUrlType = "category";
                    productHelperBean.baseUrl = baseUrl;
                    productHelperBean.isOpenNewPLP = true;
                    productHelperBean.extraVal = "" + categoryId;

                    //open new plp instead of normal one
                    PLPNetworkUtils.getInstance(getActivity()).getProduct(getActivity(), productHelperBean, null);


                }

                break;

            case R.id.tv_pdp_emi_options:
                Intent intent = new Intent(activity, EMIDetailActivity.class);
                Bundle bundle = new Bundle();
                // emiBean may still be null if the EMI request has not answered.
                bundle.putParcelable("emi_options", emiBean);
                intent.putExtra("emi_options_bundle", bundle);
                startActivity(intent);

                break;

            case R.id.btn_check_delivery:
                checkDeliveryClick();
                break;

            case R.id.tv_read_all_reviews:

                if (!Utils.checkInternetConnection(activity)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("product_id", productInfoBean.productId);
                bundle2.putString("product_name", productInfoBean.productName);
                try {
                    bundle2.putString("product_image_url", productInfoBean.imageUrls[0]);
                } catch (Exception e) {
                    Logger.log(e);
                }
                Intent intent1 = new Intent(activity, RatingAndReviewActivity.class);
                intent1.putExtra("product_info", bundle2);
                startActivity(intent1);
                break;

            case R.id.tv_change_pincode:
                viewRlEasyReturnInfoPopUp.setVisibility(View.GONE);
                llChangePincodeBlock.setVisibility(View.GONE);
                llCheckDeliveryBox.setVisibility(View.VISIBLE);
                // The saved pincode goes back into the input with the cursor before its last
                // digit; for "110001" the selection is 5.
                String pincode = SharedPrefUtils.getString(activity, Constants.pincodeForZone, "");

                etCheckDelivery.setText(pincode);
                etCheckDelivery.setSelection((pincode.length() - 1));

                if (Utils.objectValidator(pincode)) {
                    btnCheckDelivery.setBackgroundResource(R.drawable.bg_pdp_btn_blue);
                }

                break;

            case R.id.rl_review_block:
                // Scrolls to the rating block's top plus a screen-height value from CommonUtils.
                nestedScrollView.scrollTo(nestedScrollView.getScrollX(), viewRlReviewAndRating.getTop() + CommonUtils.getScreenHeightDimension(activity));
                break;

            case R.id.btn_invite_now:
                // The friends-like actions need login. A guest is sent to login with a request
                // code that onActivityResult maps back to the same action.
                if (loginCheck("is_from_get_friends_like_invite")) {
                    mProgress = CustomProgressDialog.show(activity);
                    showGetFriendsLikedBlock(INVITE_NOW.GET_INVITE_TEXT_INFO);
                }
                break;
            case R.id.btn_like_now:
                if (loginCheck("is_from_get_friends_like_now")) {
                    mProgress = CustomProgressDialog.show(activity);
                    showGetFriendsLikedBlock(INVITE_NOW.GET_FRIENDS_LIKE_NOW_INFO);
                }
                break;
            case R.id.tv_liked_count_message:
                if (loginCheck("is_from_get_friends_liker_list")) {
                    mProgress = CustomProgressDialog.show(activity);
                    getLikerList();
                }
                break;
            default:
                break;

        }

    }

    /**
     * Removes the product when it is already in the cached wishlist and withRemove is true;
     * otherwise adds it. The invite flow passes false, so sharing only adds.
     */
    private void addWishList(boolean withRemove) {

        List<WishlistBean> wishlistBeanList = new ArrayList<>();
        WishlistBean wishlistBean = new WishlistBean();
        wishlistBean.product_id = productInfoBean.productId;
        wishlistBean.productPrePriceTotal = "" + productInfoBean.price;
        wishlistBean.name = productInfoBean.productName;
        wishlistBeanList.add(wishlistBean);
        if (Constants.wishlistIdList.contains(productInfoBean.productId) && withRemove) {
            CartUtils.removeToWishList(activity, wishlistBean, this, -1);
        } else {
            CartUtils.addToWishList(activity, wishlistBeanList, this, -1, "PDP");
        }
    }

    /**
     * Returns true for a logged-in user. Otherwise it starts login for the given flow and returns
     * false.
     */
    private boolean loginCheck(String key) {
        if (!SharedPrefUtils.getBoolean(activity, "login_status_new", false)) {
            takeMeToLogin(key);
            return false;
        }
        return true;
    }

    /**
     * Maps each flow key to its request code: 111 for the liker list, 110 for invite, 112 for like
     * now. An unknown key starts nothing.
     */
    private void takeMeToLogin(String key) {
        Intent intent = new Intent(activity, LoginActivity.class);
        if (key.equalsIgnoreCase("is_from_get_friends_liker_list")) {
            intent.putExtra("is_from_get_friends_liker_list", true);
            activity.startActivityForResult(intent, 111);
        } else if (key.equalsIgnoreCase("is_from_get_friends_like_invite")) {
            intent.putExtra("is_from_get_friends_like_invite", true);
            activity.startActivityForResult(intent, 110);
        } else if (key.equalsIgnoreCase("is_from_get_friends_like_now")) {
            intent.putExtra("is_from_get_friends_like_now", true);
            activity.startActivityForResult(intent, 112);
        }

    }

    /**
     * Validates and checks a pincode. Empty input, or anything other than 6 characters, shows a
     * toast. A valid pincode is saved, the button is replaced by a spinner, and the zone is
     * resolved. On success, delivery and COD are checked; on failure, the result is shown as
     * cannot ship (0) and the COD row is hidden.
     */
    private void checkDeliveryClick() {
        try {
            viewRlEasyReturnInfoPopUp.setVisibility(View.GONE);
            final String pincode = etCheckDelivery.getText().toString().trim();

            // For example, "11001" is rejected for its length, while "110001" goes on.
            if (pincode.equals(""))
                Toast.makeText(activity, "Please enter the pincode", Toast.LENGTH_SHORT).show();
            else if (pincode.length() != 6)
                Toast.makeText(activity, activity.getResources().getString(R.string.pin_code_must_be_6_digit), Toast.LENGTH_SHORT).show();
            else {
                SharedPreferences preferences = SharedPrefUtils.getPref(activity);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(Constants.pincodeForZone, pincode);
                btnCheckDelivery.setVisibility(View.GONE);
                pbCheckDelivery.setVisibility(View.VISIBLE);
                Utils.getUserZoneFromPincode(activity, pincode, false,
                        new ZoneLisner() {
                            @Override
                            public void onZoneReceived() {

                                checkDeliveryForPincode(pincode);
                                checkCodstatus(pincode);

                            }

                            @Override
                            public void onZoneError() {
                                btnCheckDelivery.setVisibility(View.VISIBLE);
                                pbCheckDelivery.setVisibility(View.GONE);
                                DeliveryInfoBean deliveryInfoBean = new DeliveryInfoBean();
                                deliveryInfoBean.pinResultValue = 0;
                                onPinCodeCheckResponse(deliveryInfoBean, pincode);
                                rlCod.setVisibility(View.GONE);
                            }
                        });
                // apply saves the pincode without waiting for disk, after the zone request has
                // started.
                editor.apply();
                tvPincode.setText(pincode);
                rlCod.setVisibility(View.GONE);
                rlShippingCharge.setVisibility(View.GONE);

            }

        } catch (Exception e) {

            Logger.log(e);
            btnCheckDelivery.setVisibility(View.VISIBLE);
            pbCheckDelivery.setVisibility(View.GONE);
        }
    }

    /**
     * Plays the shake animation on the tapped view.
     */
    public void shake(View v) {
        Animation shake = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.shake);
        v.startAnimation(shake);
    }



    /**
     * Shares the product as text: "name For ₹price" followed by the product link, with the share
     * message as subject. The image loader callback can add the product image and a rating prefix.
     * Volley's ImageLoader calls the listener once inside get, with the cached bitmap if there is
     * one, so only that call can change the intent before the chooser starts below.
     */
    private void shareProduct() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        String subject = null;
        try {
            subject = productInfoBean.socialShareMsg;
        } catch (Exception e) {
            e.printStackTrace();
        }
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            // The price is the displayed one, after any offer, without the symbol; for example
            // "Phone For ₹899", then the link on a new line.
            i.putExtra(Intent.EXTRA_TEXT, productInfoBean.productName + " For ₹" + getProductPrice(tvThirdPrice) + "\n" + productInfoBean.websiteLink);
        } catch (Exception e) {
            Logger.log(e);
        }

        try {
            String url = "";
            try {
                url = productInfoBean.imageUrls[0];
            } catch (Exception e) {
                Logger.log(e);
            }
            VolleySingleton.getInstance(activity).getImageLoader().get(url, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        Bitmap bitmap = response.getBitmap();
                        // The bitmap is written to product.jpg in the external cache and exposed
                        // through the app's FileProvider, with read permission granted to the
                        // receiving app.
                        File photo = new File(activity.getExternalCacheDir() + "/product.jpg");
                        Utils.copy(bitmap, photo);
                        Uri tempImagePathUri = FileProvider.getUriForFile(activity, "com.fenvovel.fileprovider", new File(activity.getExternalCacheDir() + "/product.jpg"));
                        if (tempImagePathUri != null) {
                            i.putExtra(Intent.EXTRA_STREAM, tempImagePathUri);
                        }
                        i.setType("image/jpg");
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        String str = null;
                        try {
                            String averageRating = productInfoBean.averageRating;
                            float rating = Utils.parseFloat(averageRating);
                            String rating_unicode = Utils.getRatingInUnicode(rating);
                            // The rating, turned into characters, is placed before the text; if
                            // that fails, the text is kept as it is.
                            str = rating_unicode + i.getExtras().getString(Intent.EXTRA_TEXT);
                        } catch (Exception e) {
                            str = i.getExtras().getString(Intent.EXTRA_TEXT);
                        }
                        i.putExtra(Intent.EXTRA_TEXT, str);
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
        startActivity(Intent.createChooser(i, "Share via"));
    }


    /**
     * Loads the deal strip only when the product's meta category appears in the comma-separated
     * list stored in preferences; "12, 34" matches metaCat "34" after trimming.
     */
    private void showPromoStripBlock() {
        if (Utils.objectValidator(metaCat)) {
            String category = SharedPrefUtils.getString(activity, "meta_cat_pdp_strip", "");
            String[] catArray;
            if (Utils.objectValidator(category)) {
                catArray = category.split(",");
                boolean isCatAllowed = false;
                for (int i = 0; i < catArray.length; i++) {
                    if (catArray[i].trim().equals(metaCat)) {
                        isCatAllowed = true;
                        break;
                    }
                }
                if (isCatAllowed) {
                    setStripBlock();
                }
            }
        }

    }

    /**
     * Requests the also-viewed block when preferences enable it. It is shown only when the
     * response has entries.
     */
    private void showUpSellingBlock() {
        if (SharedPrefUtils.getBoolean(activity, "pers_enable_PDP_android", false)) {
            String[] productId = new String[]{this.productId};
            PersonalizeProductsUtils.getInstance().personalizeUpSellingRequest(activity, productId, new PersonalizeListener<PersonalizeUpSellParentBean>() {
                @Override
                public void loadPersonalizeBlock(PersonalizeUpSellParentBean personalizeParentBean) {
                    if (Utils.objectValidator(personalizeParentBean) && Utils.objectValidator(personalizeParentBean.upSellingResBeanList)) {
                        displayUpSellingBlock(personalizeParentBean);
                    }
                }
            });
        }

    }

    /**
     * Requests personalised products and shows them as a combo block when combos are enabled,
     * otherwise as a plain list.
     */
    private void showPersonalisedBlock() {
        PersonalizeProductsUtils.getInstance().personalizeNetworkRequest(activity, productId, "PDP", new PersonalizeListener<PersonalizeParentBean>() {
            @Override
            public void loadPersonalizeBlock(PersonalizeParentBean personalizeBlock) {
                if (SharedPrefUtils.getBoolean(activity, "is_combo_enable", false)) {
                    displayComboPersonalizeBlock(personalizeBlock);

                } else {
                    displayPersonalisedBlock(personalizeBlock);
                }
            }

        });
    }

    /**
     * Appends a list headed by the response's block title.
     */
    private void displayPersonalisedBlock(PersonalizeParentBean personalizeParentBean) {
        if (Utils.objectValidator(personalizeParentBean) && Utils.objectValidator(personalizeParentBean.getPersonalizeProductBeanArrayList())) {
            final View view = activity.getLayoutInflater().inflate(R.layout.layout_pdp_recommendation_oos, null);
            final RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
            TextView tvHeader = view.findViewById(R.id.tv_header);
            tvHeader.setText(personalizeParentBean.getBlockTitle());
            llPersonalisedBlock.addView(view);
            llPersonalisedBlock.setVisibility(View.VISIBLE);
            PersonalizeTrackerBean personalizeTrackerBean = getTrakerBean(productId, "ALSO_BOUGHT", "PDP");
            PersonalizeProductAdapter recyclerViewAdapter = new PersonalizeProductAdapter(getActivity(), personalizeParentBean, personalizeTrackerBean);
            CommonUtils.setRecyclerViewLayoutManager(activity, recyclerView, LinearLayoutManager.VERTICAL);
            recyclerView.setAdapter(recyclerViewAdapter);
        }
    }


    /**
     * Builds the frequently-bought-together block. It shows the current product with its price and
     * image, a list of suggestions whose checkboxes report back through onClick, and a combo
     * summary. The combo button buys with the adapter's combo list and no warranty. The total is
     * written once the block is built.
     */
    private void displayComboPersonalizeBlock(PersonalizeParentBean personalizeParentBean) {
        if (Utils.objectValidator(personalizeParentBean) && Utils.objectValidator(personalizeParentBean.getPersonalizeProductBeanArrayList())) {
            try {
                if (Utils.objectValidator(personalizeParentBean) && Utils.objectValidator(personalizeParentBean.getPersonalizeProductBeanArrayList())) {
                    final View comboView = activity.getLayoutInflater().inflate(R.layout.layout_pdp_combo_block, null);
                    final RecyclerView recyclerView = comboView.findViewById(R.id.recyclerview);
                    TextView tvHeader = comboView.findViewById(R.id.tv_header);
                    TextView tvPrice = comboView.findViewById(R.id.tv_product_price);
                    tvPrice.setText(tvThirdPrice.getText());
                    TextView productName = comboView.findViewById(R.id.tv_product_name);
                    tvTotalPrice = comboView.findViewById(R.id.tv_totalprice);
                    LinearLayout btn_combo = comboView.findViewById(R.id.btn_combo);
                    final ImageView ivProductImage = comboView.findViewById(R.id.img_product_image);
                    tvHeader.setText(activity.getResources().getString(R.string.frequently_bought_together));
                    productName.setText(productInfoBean.productName);
                    String imageurl = "";
                    try {
                        imageurl = productInfoBean.imageUrls[0];
                    } catch (Exception e) {
                        imageurl = "";
                    }

                    VolleySingleton.getInstance(activity).getImageLoader().get(imageurl, new ImageLoader.ImageListener() {
                        @Override
                        public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                            ivProductImage.setImageBitmap(response.getBitmap());

                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.log(error);
                        }
                    });

                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    llComboBlock.addView(comboView);
                    llComboBlock.setVisibility(View.VISIBLE);
                    PersonalizeTrackerBean personalizeTrackerBean = getTrakerBean(productId, "ALSO_BOUGHT", "PDP");
                    PersonalizeComboAdapter recyclerViewAdapter = new PersonalizeComboAdapter(activity, personalizeParentBean, personalizeTrackerBean);
                    CommonUtils.setRecyclerViewLayoutManager(activity, recyclerView, LinearLayoutManager.VERTICAL);
                    // This fragment receives checkbox changes through
                    // PersonalizeComboAdapter.OnCheckBoxClickLisners and updates the combo list
                    // and total.
                    recyclerViewAdapter.registerLisner(this);
                    recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity));
                    recyclerView.setAdapter(recyclerViewAdapter);

                    RecyclerView recyclerViewCombo = comboView.findViewById(R.id.recycler_view_combo);
                    CommonUtils.setRecyclerViewLayoutManager(activity, recyclerViewCombo, LinearLayoutManager.VERTICAL);

                    ArrayList<PersonalizeProductBean> parentProduct = getParentProduct();
                    // The combo summary starts with the current product and the first suggestion,
                    // and the suggestion adapter is given the same list.
                    parentProduct.add(personalizeParentBean.getPersonalizeProductBeanArrayList().get(0));

                    comboViewAdapter = new ComboViewAdapter(activity, parentProduct);
                    recyclerViewCombo.setAdapter(comboViewAdapter);
                    recyclerViewAdapter.addParentProduct(parentProduct);
                    btn_combo.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            isWarrentyAdd = false;
                            comboTotalList = comboViewAdapter.getComboList();
                            actionBuyNow(productInfoBean.productId);
                        }
                    });


                }
                tvTotalPrice.setText("Total Price ₹ " + comboViewAdapter.getTotalPrice());
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Shows the first up-selling response as an also-viewed list.
     */
    private void displayUpSellingBlock(PersonalizeUpSellParentBean personalizeUpSellingParentBean) {
        if (Utils.objectValidator(personalizeUpSellingParentBean.upSellingResBeanList.get(0)) && Utils.objectValidator(personalizeUpSellingParentBean.upSellingResBeanList.get(0).personalizeProductBeanList)) {
            try {
                if (Utils.objectValidator(personalizeUpSellingParentBean.upSellingResBeanList) && Utils.objectValidator(personalizeUpSellingParentBean.upSellingResBeanList.get(0))) {
                    final View view = activity.getLayoutInflater().inflate(R.layout.layout_pdp_recommendation_oos, null);
                    final RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
                    TextView tvHeader = view.findViewById(R.id.tv_header);
                    tvHeader.setText(activity.getResources().getString(R.string.also_viewed_block_title));
                    llUpsellingBlock.addView(view);
                    llUpsellingBlock.setVisibility(View.VISIBLE);
                    PersonalizeTrackerBean personalizeTrackerBean = getTrakerBean(productId, "ALSO_VIEWED", "PDP");
                    PersonalizeUpSellResBean upSellResBean = personalizeUpSellingParentBean.upSellingResBeanList.get(0);
                    PersonalizeUpSellingAdapter personalizeUpSellingAdapter = new PersonalizeUpSellingAdapter(activity, upSellResBean, personalizeTrackerBean);
                    CommonUtils.setRecyclerViewLayoutManager(activity, recyclerView, LinearLayoutManager.VERTICAL);
                    recyclerView.setAdapter(personalizeUpSellingAdapter);
                }
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Bundles the product id, page name and block name for the recommendation adapters.
     */
    private PersonalizeTrackerBean getTrakerBean(String productId, String property, String pageName) {
        PersonalizeTrackerBean personalizeTrackerBean = new PersonalizeTrackerBean();
        try {
            personalizeTrackerBean.blockProductId = productId;
            personalizeTrackerBean.pageName = pageName;
            personalizeTrackerBean.blockName = property;
        } catch (Exception e) {
            Logger.log(e);
        }
        return personalizeTrackerBean;
    }


    /**
     * When international info is enabled, lists each badge that has text, collapsed to one line
     * with a tap to expand. The block is shown only if at least one badge was added.
     */
    private void setUpBageInfoBlock() {
        if (SharedPrefUtils.getBoolean(activity, "show_international_info", false) && Utils.objectValidator(productInfoBean.badgesInfoList)) {
            llBadgesInfoBlock.removeAllViews();
            boolean isBageAdd = false;
            for (int i = 0; i < productInfoBean.badgesInfoList.size(); i++) {
                if (Utils.objectValidator(productInfoBean.badgesInfoList.get(i).text1)) {
                    isBageAdd = true;
                    try {
                        BadgesInfo badgesInfo = productInfoBean.badgesInfoList.get(i);
                        final View badgeView = activity.getLayoutInflater().inflate(R.layout.layout_badges_info_block, null);
                        final View relativeLayout = badgeView.findViewById(R.id.rl_badge_block);
                        final ImageView iconImageView = badgeView.findViewById(R.id.iv_badge_icon);
                        final ImageView imgArrow = badgeView.findViewById(R.id.img_badge_arrow);
                        final TextView tvBadgeinfo = badgeView.findViewById(R.id.tv_badge_text);
                        if(Utils.objectValidator(badgesInfo)){
                            int id = getImageResourceId(badgesInfo.imageIdentifier);
                            iconImageView.setImageResource(id);
                        }
                        tvBadgeinfo.setText(productInfoBean.badgesInfoList.get(i).text1);
                        tvBadgeinfo.setMaxLines(1);
                        relativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tvBadgeinfo.getMaxLines() == 1) {
                                    imgArrow.setImageResource(R.drawable.ic_up_arrow);
                                    tvBadgeinfo.setMaxLines(999);
                                } else {
                                    imgArrow.setImageResource(R.drawable.ic_down_arrow);
                                    tvBadgeinfo.setMaxLines(1);
                                }
                            }
                        });
                        llBadgesInfoBlock.addView(badgeView);
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
            }
            if (isBageAdd) {
                llBadgesInfoBlock.setVisibility(View.VISIBLE);
            }
        } else {
            llBadgesInfoBlock.setVisibility(View.GONE);
        }
    }


    /**
     * I_MOB gets the imported icon; any other identifier keeps the starting icon.
     */
    private int getImageResourceId(String imageText){
        int resourceId=R.drawable.ic_pdp_refurbished;
        if("I_MOB".equalsIgnoreCase(imageText)){
            resourceId=R.drawable.ic_pdp_imported;
        } else if("RFB".equalsIgnoreCase(imageText)){
            // refurbished icon is already the default
        }
        return resourceId;
    }

    /**
     * Wraps the current product as the first combo item, with its prices copied as they stand in
     * the bean and the final price from Utils.getFinalPrice. A missing image gives an empty URL.
     */
    private ArrayList<PersonalizeProductBean> getParentProduct() {
        ArrayList<PersonalizeProductBean> productList = new ArrayList<>();
        PersonalizeProductBean personalizeProductBean = new PersonalizeProductBean();
        personalizeProductBean.productId = productInfoBean.productId;
        personalizeProductBean.productName = productInfoBean.productName;
        personalizeProductBean.sellingPrice = String.valueOf(productInfoBean.listPrice);
        personalizeProductBean.price = String.valueOf(productInfoBean.price);
        personalizeProductBean.secondPrice = String.valueOf(productInfoBean.thirdPrice);
        personalizeProductBean.finalPrice = Utils.getFinalPrice(productInfoBean.listPrice, productInfoBean.price, productInfoBean.thirdPrice);
        String fullImageUrl = "";
        try {
            fullImageUrl = productInfoBean.imageUrls[0];
        } catch (Exception e) {
            //ignore
        }
        personalizeProductBean.fullImageUrl = String.valueOf(fullImageUrl);
        productList.add(personalizeProductBean);
        return productList;
    }

    /**
     * Sums the combo items' price strings; "499" and "199" give "Total Price 698", and a
     * non-numeric price throws. Without a combo adapter, it returns an empty string.
     */
    private String getTotalPrice() {
        if (comboViewAdapter != null) {
            List<PersonalizeProductBean> prodctList = comboViewAdapter.getComboList();
            int totalPrice = 0;
            for (int i = 0; i < prodctList.size(); i++) {
                totalPrice += Integer.parseInt(prodctList.get(i).price);
            }
            return "Total Price " + String.valueOf(totalPrice);
        }
        return "";
    }

    /**
     * Called by the combo adapter when checkboxes change. The checked products update the combo
     * selection, and the total is redrawn.
     */
    @Override
    public void onClick(ArrayList<PersonalizeProductBean> checkedBeanList) {
        comboViewAdapter.addCheckedProduct(checkedBeanList);
        tvTotalPrice.setText("Total Price ₹ " + comboViewAdapter.getTotalPrice());
    }

    /**
     * Counts down 3 s with a toast each second, then closes any open warranty dialog and adds the
     * product. When not eligible, the new timer is cancelled before it ever starts.
     */
    private void autoAddtoCart(boolean isEligibile) {
        try {
            final CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    Toast.makeText(activity, "seconds remaining: " + millisUntilFinished / 1000, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinish() {
                    Toast.makeText(activity, "3sec complete", Toast.LENGTH_SHORT).show();
                    if (exwardialog != null && exwardialog.isShowing()) {
                        exwardialog.dismiss();
                    }
                    actionAddToCart(productId);
                }

            };
            if (isEligibile) {
                countDownTimer.start();
            } else {
                countDownTimer.cancel();
            }
        } catch (Exception e) {

        }
    }


  /**
   * Loads the product's video info. A gallery video (type G) inserts its video id right after the
   * main image and rebuilds the pager, so [a, b, c] becomes [a, id, b, c]. A review video (type R)
   * shows a thumbnail teaser that opens the video page, plus a link that scrolls to it. Any other
   * result hides the review block.
   */
  private void setVideos() {
    ProductDetailUtils.getInstance(activity).getVideos(getActivity(), productId,
            new NetworkRequestListener<String>() {

              @Override
              public void onResponse(String response, int STATUS) {
                try {
                  String videoLink = "";
                  String videoType = "";
                  if (Utils.objectValidator(response) && !"failure".equalsIgnoreCase(response)) {
                    try {
                      JSONObject mainObject = new JSONObject(response);
                      int errorCode = JsonUtils.getInt("status", mainObject);
                      // Both status 0 and the exact message text are required before the first
                      // data entry is read.
                      if (errorCode == 0 && "sucess".equalsIgnoreCase(JsonUtils.getString("message", mainObject))) {
                        JSONArray dataArray = JsonUtils.getJsonArray("data", mainObject);
                        JSONObject mObj = JsonUtils.getJsonObject(dataArray, 0);
                        videoLink = JsonUtils.getString(0, JsonUtils.getJsonArray("url", mObj));
                        videoType = JsonUtils.getString("type", mObj); //video type
                      }
                    } catch (Exception e) {
                      Logger.log(e);
                    }
                    final String ytCode = CommonUtils.extractYTId(videoLink);
                    /**Check for any video , if found that add to imageUrls Array in position 1(zero position for main image)**/
                    if (Utils.objectValidator(videoType) && videoType.equalsIgnoreCase("G")) {
                      // The array grows by one: index 0 keeps the main image, index 1 gets the
                      // video id, and the rest shift right by one.
                      String[] tempArray = new String[productInfoBean.imageUrls.length];
                      String[] tempArr = productInfoBean.imageUrls;
                      productInfoBean.imageUrls = new String[tempArr.length + 1];
                      productInfoBean.imageUrls[0] = tempArr[0];
                      productInfoBean.imageUrls[1] = ytCode;
                      int i = 2;
                      while (i < productInfoBean.imageUrls.length) {
                        productInfoBean.imageUrls[i] = tempArr[i - 1];
                        i++;
                      }
                      llViewPagerIndicator.removeAllViews();
                      circularViewPagerData();
                    }
                    /**Check for REVIEW video, if found show the TEASER**/
                    if (Utils.objectValidator(videoType) && videoType.equalsIgnoreCase("R")) {
                      // The review thumbnail is fetched from the public video thumbnail address
                      // for the extracted id, and the teaser appears only when that image loads.
                      VolleySingleton.getInstance(activity).getImageLoader().get("https://img.youtube.com/vi/" + ytCode + "/0.jpg",
                              new ImageLoader.ImageListener() {

                                @Override
                                public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                                  ivYoutube.setImageBitmap(response.getBitmap());
                                  llVideoReview.setVisibility(View.VISIBLE);
                                  videoReviewRivider.setVisibility(View.VISIBLE);
                                  tvReviewDivider.setVisibility(View.VISIBLE);
                                  tvReviewDivider.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {

                                      nestedScrollView.scrollTo(nestedScrollView.getScrollX(),
                                              llVideoReview.getTop() + CommonUtils.getScreenHeightDimension(activity));
                                    }
                                  });
                                  ivYoutube.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                      Intent videoIntent = new Intent(getActivity(), VideoViewActivity.class);
                                      videoIntent.putExtra("yt_code", ytCode);
                                      getActivity().startActivity(videoIntent);
                                    }
                                  });
                                }

                                @Override
                                public void onErrorResponse(VolleyError arg0) {
                                  Logger.log(arg0);
                                }
                              });
                    } else {
                      llVideoReview.setVisibility(View.GONE);
                    }
                  } else {
                    llVideoReview.setVisibility(View.GONE);
                  }
                } catch (Exception e) {
                  llVideoReview.setVisibility(View.GONE);
                }
              }
            });
  }

  /**
   * Fetches the invite message and opens a share intent for the messaging app named by package,
   * with code 114 so the block refreshes afterwards. As in shareProduct, only an image delivered
   * during the loader's first call can be attached before the intent starts. If the app is not
   * installed, a toast says so. Either way, the product is then added to the wishlist.
   */
  private void getLikesInviteNowMessage() {
    ProductDetailUtils.getInstance(activity).getFriendsLikeInviteNowText(activity, productInfoBean.productId,
            new PDPInviteNowListner() {

              @Override
              public void response(String response) {
                CustomProgressDialog.dismiss(mProgress);
                if (Utils.objectValidator(response)) {
                  try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, response);
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage("com.whatsapp");
                    VolleySingleton.getInstance(activity).getImageLoader().get(
                            "https://images.store.example/images/ui/cashback/cashback.png",
                            new ImageLoader.ImageListener() {
                              @Override
                              public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                                try {
                                  if (Utils.objectValidator(response)) {
                                    File image = new File(activity.getExternalCacheDir() + "/product_whatsapp.jpg");
                                    Utils.copy(response.getBitmap(), image);
                                    Uri fileUri =
                                            FileProvider.getUriForFile(activity, "com.fenvovel.fileprovider",
                                                    new File(activity.getExternalCacheDir() + "/product_whatsapp.jpg"));
                                    if (fileUri != null) {
                                      sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                                    }
                                    sendIntent.setType("image/jpg");
                                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                  }
                                } catch (IOException e) {

                                } catch (Exception e) {
                                  Logger.log(e);
                                }
                              }

                              @Override
                              public void onErrorResponse(VolleyError error) {

                              }
                            });

                    if (sendIntent.resolveActivity(activity.getPackageManager()) != null) {
                      activity.startActivityForResult(sendIntent, 114);
                    } else {
                      Toast.makeText(activity, "Whatsapp not  installed!", Toast.LENGTH_SHORT).show();
                    }
                    addWishList(false);
                  } catch (Exception e) {
                    Logger.log(e);
                    Toast.makeText(activity, "Whatsapp sharing failed!", Toast.LENGTH_SHORT).show();
                  }
                } else {
                  Toast.makeText(activity, "Oop's something went wrong,try again!", Toast.LENGTH_SHORT).show();
                }
              }

              @Override
              public void onGetError(VolleyError error) {
                CustomProgressDialog.dismiss(mProgress);
                if (error != null) {
                  Logger.log(error.getMessage());
                }
              }
            });

  }

  /**
   * Stops the friends-like timers and resets the stored liker details whenever the view goes away.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearAllTimers();
    CommonUtils.resetLikerDetails(activity);
  }

  /**
   * Stops the friends-like timers. The buyer and inviter timers have onFinish called directly
   * first, so their end-of-countdown UI changes happen now; they are then cancelled and dropped.
   * The reload timer is only cancelled, so its reload does not run.
   */
  private void clearAllTimers() {
    if (counterClassBuyerTimer != null) {
      counterClassBuyerTimer.onFinish();
      counterClassBuyerTimer.cancel();
      counterClassBuyerTimer = null;
    }
    if (counterClassInviterTimer != null) {
      counterClassInviterTimer.onFinish();
      counterClassInviterTimer.cancel();
      counterClassInviterTimer = null;
    }
    if (counterClassMakeUserInviter != null) {
      counterClassMakeUserInviter.cancel();
      counterClassMakeUserInviter = null;
    }
  }


  /**
   * Opens the similar-products listing for this product, passing the list price as the extra
   * value.
   */
  private void similarClick(View view) {
    GetProductHelperBean getProductHelperBean = new GetProductHelperBean();
    getProductHelperBean.baseUrlType = "similar_search";
    getProductHelperBean.baseUrl = Constants.SIMILAR_PRODUCTS + productInfoBean.productId;
    getProductHelperBean.isOpenNewPLP = true;
    getProductHelperBean.extraVal = "" + productInfoBean.listPrice;
    PLPNetworkUtils.getInstance(activity).getProduct(activity, getProductHelperBean, null);
  }

  private void refreshCluesBuckStripData() {
  }

  @Override
  public void onGetWishlistResponse(Wishlist cart, int position) {
  }

  /**
   * Auto-scrolls the image pager every five seconds, cycling through the images three times.
   **/
  private void startCountDownTimer() {
    IMAGE_SCROLL_INDEX = 0;
    // The adapter has two wrap-around pages, so the real image count is getCount − 2.
    final int totalImagesCount = pagerAdapter.getCount() - 2;
    // The length is three cycles plus one interval, so 4 images give 4 × 5000 × 3 + 5000 = 65,000
    // ms. CountDownTimer calls onTick once at start, so the first tick lands on position 1.
    countDownTimer = new CountDownTimer((totalImagesCount * IMAGE_SCROLL_INTERVAL_TIMER * 3) + IMAGE_SCROLL_INTERVAL_TIMER, IMAGE_SCROLL_INTERVAL_TIMER) {

      @Override
      public void onTick(long arg0) {
        IMAGE_SCROLL_INDEX = IMAGE_SCROLL_INDEX + 1;
        // Wraps from the last real image back to the first, never onto the copy pages.
        if (IMAGE_SCROLL_INDEX > totalImagesCount) {
          IMAGE_SCROLL_INDEX = 1;
        }
        if (viewPagerImageScroll != null) {
          viewPagerImageScroll.setCurrentItem(IMAGE_SCROLL_INDEX, false);
        }
      }

      @Override
      public void onFinish() {
        // At the end, the pager returns to the first real image.
        if (viewPagerImageScroll != null) {
          viewPagerImageScroll.setCurrentItem(1, false);
        }

      }
    }.start();

  }

  @Override
  public void onStop() {
    super.onStop();
    cancelCountDownTimer();
  }

  private void cancelCountDownTimer() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  /**
   * Countdown with three uses, chosen by type (see TIMER_TYPE). Type 1 keeps the text view's
   * original text as a prefix and colours the time, type 2 shows only the time, and type 3 shows
   * nothing and reloads the block when done. Each tick formats the remaining time as hours modulo
   * 24, minutes and seconds.
   */
  private class CounterClass extends CountDownTimer {

    private int type;
    private TextView tvTimerMessage, tvTimerTitle;
    private SpannableStringBuilder ssBuilder;
    private String timerText = "";

    /**
     * Used for type 3, which has no text to update.
     */
    CounterClass(int type, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.type = type;
    }

    /**
     * Used for the buyer timer. The view's current text is kept and placed before the time on
     * every tick.
     */
    CounterClass(int type, long millisInFuture, long countDownInterval, TextView tvTimerMessage) {
      super(millisInFuture, countDownInterval);
      this.type = type;
      this.tvTimerMessage = tvTimerMessage;
      this.timerText = tvTimerMessage.getText().toString();
      try {
        if (tvTimerMessage.getVisibility() == View.GONE) {
          tvTimerMessage.setVisibility(View.VISIBLE);
        }

        ssBuilder = new SpannableStringBuilder();
      } catch (Exception e) {
        Logger.log(e);
      }
    }

    /**
     * Used for the inviter timer, with both title and time views; hidden views are shown when the
     * timer is created.
     */
    CounterClass(int type, long millisInFuture, long countDownInterval, TextView tvTimerMessage, TextView tvTimerTitle) {
      super(millisInFuture, countDownInterval);
      try {
        this.tvTimerMessage = tvTimerMessage;
        this.tvTimerTitle = tvTimerTitle;
        this.type = type;
        if (tvTimerMessage.getVisibility() == View.GONE) {
          tvTimerMessage.setVisibility(View.VISIBLE);
        }
        if (tvTimerTitle.getVisibility() == View.GONE) {
          tvTimerTitle.setVisibility(View.VISIBLE);
        }

        ssBuilder = new SpannableStringBuilder();
      } catch (Exception e) {
        Logger.log(e);
      }
    }

    /**
     * Type 3 resets the liker details and reloads the block from the server. Type 1 hides its time
     * view. Any other type hides the title, time and invite button, then starts the buy phase with
     * no invite time left.
     */
    @Override
    public void onFinish() {
      if (TIMER_TYPE.MAKE_USER_INVITER == type) {
        try {
          CommonUtils.resetLikerDetails(activity);
          mProgress = CustomProgressDialog.show(activity);
          showGetFriendsLikedBlock(INVITE_NOW.GET_FRIENDS_LIKE_INFO);
        } catch (Exception e) {
          Logger.log(e);
        }
      } else if (TIMER_TYPE.BUY_TIMER == type) {
        if (tvTimerMessage != null) {
          try {
            tvTimerMessage.setVisibility(View.GONE);
          } catch (Exception e) {
            Logger.log(e);
          }
        }
      } else {

        if (tvTimerMessage != null) {
          try {
            tvTimerMessage.setVisibility(View.GONE);
          } catch (Exception e) {
            Logger.log(e);
          }
        }
        if (tvTimerTitle != null) {
          try {
            tvTimerTitle.setVisibility(View.GONE);
          } catch (Exception e) {
            Logger.log(e);
          }
        }
        if (btnInviteNow != null) {
          try {
            btnInviteNow.setVisibility(View.GONE);
          } catch (Exception e) {
            Logger.log(e);
          }
        }
        showBuyNowTimer(0, friendsLikesInviteCartInfo);
      }

    }

    @Override
    public void onTick(long millisUntilFinished) {
      if (TIMER_TYPE.MAKE_USER_INVITER != type) {
        try {
          // Hours are taken modulo 24, so 90,000,000 ms (25 h) shows 01:00:00, and 3,725,000 ms
          // shows 01:02:05.
          String hms = String.format("%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % TimeUnit.DAYS.toHours
                  (1));
          String ms =
                  String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes
                          (1));
          String ss =
                  String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds
                          (1));
          String timerValue = "";
          // The prefix is drawn white and the time after it in the #fad733 colour; a prefix "Ends
          // in" becomes "Ends in 00:30:00".
          if (TIMER_TYPE.BUY_TIMER == type) {
            timerValue = this.timerText.concat(" ").concat(hms).concat(":").concat(ms).concat(":").concat(ss);
            ssBuilder.clear();
            ssBuilder.append(timerValue);
            ssBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, this.timerText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fad733")), this.timerText.length(),
                    timerValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

          } else if (TIMER_TYPE.LIKE_TIMER == type) {
            timerValue = hms.concat(" : ").concat(ms).concat(" : ").concat(ss);
            ssBuilder.clear();
            ssBuilder.append(timerValue);
            ssBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fad733")), 0, timerValue.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

          }
          // If formatting fails, both timer views are hidden.
          tvTimerMessage.setText(ssBuilder);
        } catch (Exception e) {
          if (tvTimerMessage != null) {
            tvTimerMessage.setVisibility(View.GONE);
          }
          if (tvTimerTitle != null) {
            tvTimerTitle.setVisibility(View.GONE);
          }
          Logger.log(e);
        }
      }
    }
  }

  /**
   * Timer types passed to CounterClass.
   */
  private interface TIMER_TYPE {
    int BUY_TIMER = 1;
    int LIKE_TIMER = 2;
    int MAKE_USER_INVITER = 3;
  }

  /**
   * Actions passed to showGetFriendsLikedBlock: 1 only shows the block, 2 opens the invite
   * message, and 3 runs the like flow.
   */
  private interface INVITE_NOW {
    int GET_FRIENDS_LIKE_INFO = 1;
    int GET_INVITE_TEXT_INFO = 2;
    int GET_FRIENDS_LIKE_NOW_INFO = 3;
  }


}
