package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.fenvovel.R;
import com.fenvovel.adapter.PersonalizeComboAdapter;
import com.fenvovel.adapter.RatingAndReviewAdapter;
import com.fenvovel.bean.RatingAndReviewBean;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.view.RatingCircle;
import java.util.List;

/**
 * Product detail screen. Every setOnClickListener(this) in setViews routes clicks to this
 * fragment's onClick, so one handler serves all of those views and tells them apart by the view
 * clicked.
 */
public class ProductDetailsFragment extends Fragment implements View.OnClickListener, GetWishlistListener, GetCartListener, PersonalizeComboAdapter.OnCheckBoxClickLisners {
    private Activity activity;
    private LinearLayout adViewLayout;
    private TextView btnAddToCart;
    private TextView btnBuyNow;
    private TextView btnCheckDelivery;
    private Button btnInviteNow;
    private Button btnLikeNow;
    private CheckBox cbCheckBoxCluesBucks;
    private View cvReferAndEarn;
    private EditText etCheckDelivery;
    private ImageButton ibClose;
    private ImageView imgOfferIcon;
    private ImageView ivApplicableCB;
    private View ivCbArrow;
    private View ivCbInfo;
    private View ivCbInfoGold;
    private ImageView ivCodTick;
    private ImageView ivDeliveryTick;
    private ImageView ivEasyReturnInfoDefault;
    private ImageView ivEasyReturnInfoNormal;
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
    private ScrollView nestedScrollView;
    private ProgressBar pbCheckDelivery;
    private ProgressBar pbPdp;
    private ProgressBar pbWishlist;
    private RatingBar productRating;
    private RatingAndReviewAdapter ratingAndReviewAdapter;
    private RatingCircle ratingCircle;
    private View ratingDivider;
    private RatingBar rbProductRating;
    private RecyclerView rcReviewsList;
    private List<RatingAndReviewBean.AllReviews> reviewList;
    private RelativeLayout rlCod;
    private RelativeLayout rlDeliveryEstimate;
    private RelativeLayout rlHappyHour;
    private RelativeLayout rlPoductDetail;
    private RelativeLayout rlSelectMoreExtendedWarranty;
    private RelativeLayout rlShippingCharge;
    private View rlUpgradeVipGold;
    private RecyclerView rvExtendedWarraty;
    private RecyclerView rvPromoStrip;
    private Switch switchVipGold;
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
    private TextView tvVipGold;
    private TextView tvWriteAReview;
    private View videoReviewRivider;

    /**
     * Binds the views of the product page layout and points their click handlers at this fragment.
     * activity must already be set before this runs, because it is used for the display size, the
     * review list setup and the button colours. If an id is absent from the inflated layout,
     * findViewById returns null and the following setOnClickListener call or cast fails.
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
        // The pager height is 1.365 times the display width in pixels, truncated by the int cast.
        // For example, a 1080 px wide display gives 1474.2, so the pager is 1474 px tall.
        double height = activity.getWindowManager().getDefaultDisplay().getWidth() * 1.365;
        layoutParams.height = (int) height;
        // The new RelativeLayout.LayoutParams carry no rules or margins, so they replace whatever
        // the layout file gave the pager. Its width also becomes wrap_content.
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
        // The switch starts from the stored vip_gold_added_to_cart flag, which is false when
        // nothing is stored. No change listener is attached to it in this method, so setting it
        // here triggers nothing from this code.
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
        // These fetch the same two views as btnAddToCart and btnBuyNow, so both buttons' clicks
        // reach this fragment's onClick.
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

        CommonUtils.setRecyclerViewLayoutManager(activity, rcReviewsList, 2);
        // The review adapter is created once, with whatever reviewList refers to at this moment;
        // this method never assigns reviewList.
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

                // This reads the field rather than charSequence; both hold the same text at this
                // point. Trimming keeps the button disabled when the input is only spaces.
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
        // A missing or empty liker_user_id (the stored default is "") puts the friend-likes block
        // in view_get_friends_likes_layout. Any stored id puts it in the _top container instead.
        // Only one container ever receives it, and the cast requires the chosen view to be a
        // LinearLayout.
        if (SharedPrefUtils.getString(activity, "liker_user_id", "").isEmpty()) {
            viewGetFriendLikesLayout = (LinearLayout) view.findViewById(R.id.view_get_friends_likes_layout);
        } else {
            viewGetFriendLikesLayout = (LinearLayout) view.findViewById(R.id.view_get_friends_likes_layout_top);
        }
        // The inflated block must be attached before the lookups below. findViewById on view only
        // searches views that are already in its tree, so ids from layout_get_friend_likes are not
        // found until after this addView. Passing a null root means the root's own layout_
        // attributes are not applied, and addView gives it the container's default params instead.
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

}
