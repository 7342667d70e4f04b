package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.android.volley.toolbox.ImageLoader;
import com.cocosw.bottomsheet.BottomSheet;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.adapter.CircularPagerAdapter;
import com.fenvovel.adapter.ComboViewAdapter;
import com.fenvovel.adapter.ExtendedWarrantyAdapter;
import com.fenvovel.adapter.PersonalizeComboAdapter;
import com.fenvovel.adapter.RatingAndReviewAdapter;
import com.fenvovel.bean.PDP.AppliedCBbean;
import com.fenvovel.bean.PDP.EMIBean;
import com.fenvovel.bean.PDP.FriendsLikesInviteCartInfo;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.PDP.ProductOptions;
import com.fenvovel.bean.PDP.SizeChartBean;
import com.fenvovel.bean.PersonalizeProductBean;
import com.fenvovel.bean.RatingAndReviewBean;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;
import com.fenvovel.view.RatingCircle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * This fragment shows the product detail page. It also receives the cart and wishlist callbacks
 * and the combo checkbox events for that page.
 */
public class ProductDetailsFragment extends Fragment implements View.OnClickListener, GetWishlistListener, GetCartListener, PersonalizeComboAdapter.OnCheckBoxClickLisners {
    /**
     * These counters are static, so every instance of this fragment shares them and they outlive
     * any single page.
     */
    private static int COUNTER_VERIFY_OTP_SCREEN;
    private static int IMAGE_SCROLL_INDEX;
    private static final int IMAGE_SCROLL_INTERVAL_TIMER = 5000;
    public static String PAGE_NAME = "pdp";
    private static final int PRODUCT_FEATURE_REQUESTCODE = 1710;
    public static final String UPDATE_BELL_NOTI_PDP = "bell_update";
    private Activity activity;
    private LinearLayout adViewLayout;
    private BottomSheet bottomVariantSheet;
    private TextView btnAddToCart;
    private TextView btnBuyNow;
    private TextView btnCheckDelivery;
    private Button btnInviteNow;
    private Button btnLikeNow;
    private AppliedCBbean cBbean;
    private CheckBox cbCheckBoxCluesBucks;
    private List<PersonalizeProductBean> comboTotalList;
    private ComboViewAdapter comboViewAdapter;
    private CountDownTimer countDownTimer;
    private CounterClass counterClassBuyerTimer;
    private CounterClass counterClassInviterTimer;
    private CounterClass counterClassMakeUserInviter;
    private View cvReferAndEarn;
    private EMIBean emiBean;
    private EditText etCheckDelivery;
    private ExtendedWarrantyAdapter extendedWarrantyAdapter;
    private List<ProductInfoBean.ExtendedWarranty> extendedWarrantyList;
    private AlertDialog exwardialog;
    private FriendsLikesInviteCartInfo friendsLikesInviteCartInfo;
    private ImageButton ibClose;
    private ImageLoader imageLoader;
    private ImageView imgOfferIcon;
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
    private CustomProgressDialog mProgress;
    private ScrollView nestedScrollView;
    private CircularPagerAdapter pagerAdapter;
    private ProgressBar pbCheckDelivery;
    private ProgressBar pbPdp;
    private ProgressBar pbWishlist;
    private String productId;
    private ProductInfoBean productInfoBean;
    private String productName;
    private String productPrice;
    private RatingBar productRating;
    private EditText qtyValue;
    private RatingAndReviewAdapter ratingAndReviewAdapter;
    private RatingAndReviewBean ratingAndReviewBean;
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
    private String vipClubToolTipMsg;
    private WebView wvKeyFeature;
    private List<ProductOptions> productOptions = new ArrayList<>();
    /**
     * LinkedHashMap keeps the variant selections in the order they were made.
     */
    private LinkedHashMap<String, String> selecetedVariant = new LinkedHashMap<>();
    private boolean isEcodEnable = false;
    /**
     * The last selected position starts at 1, not 0.
     */
    private int lastSelectedPos = 1;
    private boolean isPinCode = false;
    private boolean isPinCode2 = false;
    private boolean isInternationMerchant = false;
    private boolean isSponsordProductTracked = false;
    private boolean isProductNotFound = false;
    private boolean isProductOutOfStock = false;
    private String metaCat = "";
    private String leafCat = "";
    /**
     * This field is final and assigned once, in the constructor.
     */
    private final String QUANTITY;
    private boolean mFlag;
    private boolean isWarrentyAdd;
    boolean showCriteoAds;
    private String selectedVariantId;
    private String selectedVariantName;
    private int finalDiscount;

    /**
     * Fragments need a public no-argument constructor. Input arrives through the arguments bundle
     * read in onCreate.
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

    @Override
    public void onGetCartResponse(CartBean cart, int pos, boolean isProductFromWishList, boolean isOutOfStcok) {
        // The progress dialog is dismissed first, on both the Buy Now and the Add To Cart path.
        CustomProgressDialog.dismiss(mProgress);
        // The flag is cleared before anything else, so any later cart response takes the Add To
        // Cart branch unless Buy Now is pressed again.
        if (isBuyNow) {
            isBuyNow = false;
            // Tracking is wrapped so that a failure here cannot stop the cart from opening.
            try {
                CartUtils.trackAddToCartAction(cart, getActivity(), "", "Product View", productInfoBean.productId, "Buy Now");
            } catch (Exception e) {
                Logger.log(e);
            }
            // If the item is out of stock, the user stays on this page and only the progress
            // dialog is dismissed.
            if (!isOutOfStcok) {
                CartFragment fragment = new CartFragment();
                // Only logged-in users get an arguments bundle. Guests open the cart with no
                // arguments, so instant payment is never offered to them.
                if (SharedPrefUtils.getBoolean(getActivity(), "login_status_new", false)) {
                    Bundle bundle = new Bundle();
                    // Instant payment only for a single plain item without combo, warranty, wholesale or VIP gold
                    if (SharedPrefUtils.getBoolean(getActivity(), "one_step_checkout", false) && !productInfoBean.isWholesaleProduct && !(Utils.objectValidator(comboTotalList) && comboTotalList.size() > 0) && !isWarrentyAdd && productInfoBean.selectedQty < 2 && !switchVipGold.isChecked()) {
                        bundle.putBoolean("is_instant_payment", true);
                    }
                    fragment.setArguments(bundle);
                    // The combo list is cleared only after the instant-payment check above has
                    // read it, and only for logged-in users. Guests keep their combo selection.
                    comboTotalList = new ArrayList<>();
                }
                ((ShopcluesBaseActivity) activity).addFragment(fragment, "cart");

            }


        } else {
            // Relabelling and tracking share one try block, so an exception while setting the text
            // also skips tracking.
            try {
                btnAddToCart.setText(getString(R.string.shop_more));
                btnBuyNow.setText(getString(R.string.go_to_cart));
                CartUtils.trackAddToCartAction(cart, getActivity(), "", "Product View", productInfoBean.productId, "Add To Cart");
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    @Override
    public void onGetCartError(int pos) {

        // The only effect is dismissing the dialog. The button labels and the Buy Now flag keep
        // their current values.
        CustomProgressDialog.dismiss(mProgress);
    }

    /**
     * A failed add puts back the unselected icon, so the icon always matches the server result.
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
     * This mirrors the add callback: a failed remove leaves the item shown as wishlisted.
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
     * The icon image is left as it was, so the user sees the state from before the request.
     */
    @Override
    public void onWishlistError(int pos) {
        ivWishlist.setVisibility(View.VISIBLE);
        pbWishlist.setVisibility(View.GONE);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Both items must exist in the inflated menu, because Menu.findItem returns null for a
        // missing id.
        menu.findItem(R.id.action_search_bar).setVisible(false);
        menu.findItem(R.id.action_cart).setVisible(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent. In that case productId, productName and sourcePageName stay
        // null.
        Bundle args = getArguments();
        if (Utils.objectValidator(args)) {

            productId = args.getString("product_id");
            productName = args.getString("product_name");
            sourcePageName = args.getString("pdp_source_page_name");
        }
        // This reads preferences through the activity captured in onAttach, which runs before
        // onCreate. It defaults to false when the key is unset.
        showCriteoAds = SharedPrefUtils.getBoolean(activity, "show_criteo_ads", false);
        // ECOD starts disabled every time the fragment is created.
        isEcodEnable = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // If inflation fails, the error is logged and null is returned. The fragment then has no
        // view and onViewCreated is not called.
        try {
            return inflater.inflate(R.layout.fragment_pdp, container, false);
        } catch (Exception e) {
            Logger.log(e);
        }
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Only an Activity context is kept. For any other context, activity stays null and
            // later calls that use it will fail.
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        } catch (Exception e) {
            Logger.log(e);
        }

    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The image loader is fetched before setViews so it is ready while the views are bound.
        imageLoader = VolleySingleton.getInstance(activity).getImageLoader();
        // setViews must assign pbPdp, because pbPdp is used on the next line.
        setViews(view);
        pbPdp.setVisibility(View.VISIBLE);
        // Views are bound and the loader is shown before any network setup begins.
        setUpBeforeNetworkCall(view);

    }


}
