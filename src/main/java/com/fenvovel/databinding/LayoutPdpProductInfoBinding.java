/*
 * Gives typed access to the views of the product info layout, whose root is a LinearLayout. The
 * inflate methods build the tree from R.layout.layout_pdp_product_info and hand the root to bind;
 * bind can also be called on a tree inflated elsewhere. bind looks up every child by id in field
 * order and stops at the first one that is absent. Only when all are present does it build the
 * instance through the private constructor. No public field is filled from the root itself, so the
 * root is reachable only through getRoot.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBadge;

  /**
   * Found by its id, not taken from the root, so it is a different view from getRoot unless the
   * root itself carries that id, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final LinearLayout llProductInfo;

  @NonNull
  public final RatingBar productRating;

  /**
   * Typed as plain View, so bind accepts a view of any class under rating_divider.
   */
  @NonNull
  public final View ratingDivider;

  @NonNull
  public final RelativeLayout rlExclusive;

  @NonNull
  public final RelativeLayout rlPriceBlock;

  @NonNull
  public final RelativeLayout rlReviewBlock;

  @NonNull
  public final RelativeLayout rlShippingFee;

  @NonNull
  public final TextView tvExclusiveTag;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvOfferPercent;

  @NonNull
  public final TextView tvOutOfStock;

  @NonNull
  public final TextView tvOutOfStockTitle;

  @NonNull
  public final TextView tvPdpEmiOptions;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvReviewCount;

  /**
   * Typed TextView, so the view under tv_review_divider must be a TextView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView tvReviewDivider;

  @NonNull
  public final TextView tvSecondPrice;

  @NonNull
  public final TextView tvShippingFee;

  @NonNull
  public final TextView tvThirdPrice;

  /**
   * Plain View like ratingDivider; bind checks only that it is present.
   */
  @NonNull
  public final View videoReviewDivider;

  /**
   * Private; reached only from bind once all twenty-three lookups have returned non-null.
   */
  private LayoutPdpProductInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBadge, @NonNull LinearLayout llProductInfo,
      @NonNull RatingBar productRating, @NonNull View ratingDivider,
      @NonNull RelativeLayout rlExclusive, @NonNull RelativeLayout rlPriceBlock,
      @NonNull RelativeLayout rlReviewBlock, @NonNull RelativeLayout rlShippingFee,
      @NonNull TextView tvExclusiveTag, @NonNull TextView tvFirstPrice,
      @NonNull TextView tvOfferPercent, @NonNull TextView tvOutOfStock,
      @NonNull TextView tvOutOfStockTitle, @NonNull TextView tvPdpEmiOptions,
      @NonNull TextView tvProductName, @NonNull TextView tvRating, @NonNull TextView tvRatingCount,
      @NonNull TextView tvReviewCount, @NonNull TextView tvReviewDivider,
      @NonNull TextView tvSecondPrice, @NonNull TextView tvShippingFee,
      @NonNull TextView tvThirdPrice, @NonNull View videoReviewDivider) {
    this.rootView = rootView;
    this.llBadge = llBadge;
    this.llProductInfo = llProductInfo;
    this.productRating = productRating;
    this.ratingDivider = ratingDivider;
    this.rlExclusive = rlExclusive;
    this.rlPriceBlock = rlPriceBlock;
    this.rlReviewBlock = rlReviewBlock;
    this.rlShippingFee = rlShippingFee;
    this.tvExclusiveTag = tvExclusiveTag;
    this.tvFirstPrice = tvFirstPrice;
    this.tvOfferPercent = tvOfferPercent;
    this.tvOutOfStock = tvOutOfStock;
    this.tvOutOfStockTitle = tvOutOfStockTitle;
    this.tvPdpEmiOptions = tvPdpEmiOptions;
    this.tvProductName = tvProductName;
    this.tvRating = tvRating;
    this.tvRatingCount = tvRatingCount;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewDivider = tvReviewDivider;
    this.tvSecondPrice = tvSecondPrice;
    this.tvShippingFee = tvShippingFee;
    this.tvThirdPrice = tvThirdPrice;
    this.videoReviewDivider = videoReviewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is attached nowhere.
   */
  @NonNull
  public static LayoutPdpProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than parent.
    // parent still supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.layout_pdp_product_info, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree still passes through bind's checks, so a layout file lacking any
    // required id fails here, at inflate time.
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from this layout. The root must be a LinearLayout, because it
   * is cast when the instance is built.
   */
  @NonNull
  public static LayoutPdpProductInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.ll_badge;
      // findViewById searches this view and its descendants. The result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException before the null
      // check.
      LinearLayout llBadge = rootView.findViewById(id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      LinearLayout llProductInfo = rootView.findViewById(id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.product_rating;
      RatingBar productRating = rootView.findViewById(id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.rating_divider;
      View ratingDivider = rootView.findViewById(id);
      if (ratingDivider == null) {
        break missingId;
      }

      id = R.id.rl_exclusive;
      RelativeLayout rlExclusive = rootView.findViewById(id);
      if (rlExclusive == null) {
        break missingId;
      }

      id = R.id.rl_price_block;
      RelativeLayout rlPriceBlock = rootView.findViewById(id);
      if (rlPriceBlock == null) {
        break missingId;
      }

      id = R.id.rl_review_block;
      RelativeLayout rlReviewBlock = rootView.findViewById(id);
      if (rlReviewBlock == null) {
        break missingId;
      }

      id = R.id.rl_shipping_fee;
      RelativeLayout rlShippingFee = rootView.findViewById(id);
      if (rlShippingFee == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_tag;
      TextView tvExclusiveTag = rootView.findViewById(id);
      if (tvExclusiveTag == null) {
        break missingId;
      }

      id = R.id.tv_first_price;
      TextView tvFirstPrice = rootView.findViewById(id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      id = R.id.tv_offer_percent;
      TextView tvOfferPercent = rootView.findViewById(id);
      if (tvOfferPercent == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock;
      TextView tvOutOfStock = rootView.findViewById(id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock_title;
      TextView tvOutOfStockTitle = rootView.findViewById(id);
      if (tvOutOfStockTitle == null) {
        break missingId;
      }

      id = R.id.tv_pdp_emi_options;
      TextView tvPdpEmiOptions = rootView.findViewById(id);
      if (tvPdpEmiOptions == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_count;
      TextView tvRatingCount = rootView.findViewById(id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.tv_review_count;
      TextView tvReviewCount = rootView.findViewById(id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tv_review_divider;
      TextView tvReviewDivider = rootView.findViewById(id);
      if (tvReviewDivider == null) {
        break missingId;
      }

      id = R.id.tv_second_price;
      TextView tvSecondPrice = rootView.findViewById(id);
      if (tvSecondPrice == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee;
      TextView tvShippingFee = rootView.findViewById(id);
      if (tvShippingFee == null) {
        break missingId;
      }

      id = R.id.tv_third_price;
      TextView tvThirdPrice = rootView.findViewById(id);
      if (tvThirdPrice == null) {
        break missingId;
      }

      id = R.id.video_review_divider;
      View videoReviewDivider = rootView.findViewById(id);
      if (videoReviewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout only here, so a
      // root of another type fails with ClassCastException after all children were found.
      return new LayoutPdpProductInfoBinding((LinearLayout) rootView, llBadge, llProductInfo,
          productRating, ratingDivider, rlExclusive, rlPriceBlock, rlReviewBlock, rlShippingFee,
          tvExclusiveTag, tvFirstPrice, tvOfferPercent, tvOutOfStock, tvOutOfStockTitle,
          tvPdpEmiOptions, tvProductName, tvRating, tvRatingCount, tvReviewCount, tvReviewDivider,
          tvSecondPrice, tvShippingFee, tvThirdPrice, videoReviewDivider);
    }
    // Reached only by a break. If ll_badge is found but ll_product_info is not, id was last set to
    // R.id.ll_product_info and the second break fires; getResourceName then turns that int into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers never receive an instance with a missing view. The message names only
    // the first absent id, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
