/*
 * Gives typed access to the views of the product_merchant_rating layout: a RelativeLayout root and
 * 24 child views. Among them are five RatingBars, two EditTexts, three LinearLayouts, a
 * ScrollView, a ProgressBar and one plain View. inflate builds the tree and passes it to bind,
 * which looks up every id in field order and constructs the object only when all 24 are found. The
 * first absent id stops the lookups and is reported by resource name in a NullPointerException.
 * Instances hold only these final references and add no behavior of their own.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ProductMerchantRatingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts the inflated top-level view to
   * RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Keeps the capitalised name of its layout id, Submit. It is typed as a TextView, not a Button.
   */
  @NonNull
  public final TextView Submit;

  @NonNull
  public final RatingBar communicationRating;

  @NonNull
  public final TextView communicationText;

  @NonNull
  public final RatingBar costRating;

  @NonNull
  public final TextView costText;

  /**
   * Typed as plain View, so bind accepts any widget with this id, and callers get only View
   * methods without a further cast.
   */
  @NonNull
  public final View divider;

  /**
   * merchantComment and productComment are the only EditText fields. This class never reads or
   * stores their text, so callers read getText themselves.
   */
  @NonNull
  public final EditText merchantComment;

  @NonNull
  public final TextView merchantReview;

  @NonNull
  public final LinearLayout merchantReviewLayout;

  @NonNull
  public final ProgressBar pbLoadingData;

  @NonNull
  public final RelativeLayout pdpClick;

  @NonNull
  public final EditText productComment;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RatingBar productRating;

  @NonNull
  public final TextView productReview;

  @NonNull
  public final LinearLayout productReviewLayout;

  @NonNull
  public final RatingBar qualityRating;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final LinearLayout ratingLay;

  @NonNull
  public final RatingBar shippingRating;

  @NonNull
  public final TextView shippingText;

  /**
   * Located by id inside the root rather than being the root, which is the RelativeLayout that
   * bind casts.
   */
  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvAlreadyReviewed;

  /**
   * Private and called only from bind. With 25 parameters, many sharing a type, a swapped argument
   * would compile and bind the wrong view, so the order must match the field list.
   */
  private ProductMerchantRatingBinding(@NonNull RelativeLayout rootView, @NonNull TextView Submit,
      @NonNull RatingBar communicationRating, @NonNull TextView communicationText,
      @NonNull RatingBar costRating, @NonNull TextView costText, @NonNull View divider,
      @NonNull EditText merchantComment, @NonNull TextView merchantReview,
      @NonNull LinearLayout merchantReviewLayout, @NonNull ProgressBar pbLoadingData,
      @NonNull RelativeLayout pdpClick, @NonNull EditText productComment,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull RatingBar productRating, @NonNull TextView productReview,
      @NonNull LinearLayout productReviewLayout, @NonNull RatingBar qualityRating,
      @NonNull TextView qualityText, @NonNull LinearLayout ratingLay,
      @NonNull RatingBar shippingRating, @NonNull TextView shippingText,
      @NonNull ScrollView svMain, @NonNull TextView tvAlreadyReviewed) {
    this.rootView = rootView;
    this.Submit = Submit;
    this.communicationRating = communicationRating;
    this.communicationText = communicationText;
    this.costRating = costRating;
    this.costText = costText;
    this.divider = divider;
    this.merchantComment = merchantComment;
    this.merchantReview = merchantReview;
    this.merchantReviewLayout = merchantReviewLayout;
    this.pbLoadingData = pbLoadingData;
    this.pdpClick = pdpClick;
    this.productComment = productComment;
    this.productImage = productImage;
    this.productName = productName;
    this.productRating = productRating;
    this.productReview = productReview;
    this.productReviewLayout = productReviewLayout;
    this.qualityRating = qualityRating;
    this.qualityText = qualityText;
    this.ratingLay = ratingLay;
    this.shippingRating = shippingRating;
    this.shippingText = shippingText;
    this.svMain = svMain;
    this.tvAlreadyReviewed = tvAlreadyReviewed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductMerchantRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductMerchantRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the inflated root rather than the parent, which
    // is what bind needs. A given parent still supplies LayoutParams from the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.product_merchant_rating, parent, false);
    // Attaching is done by hand here. A true attachToParent with a null parent throws a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. findViewById searches rootView and its descendants,
   * so every required id must lie within that subtree.
   */
  @NonNull
  public static ProductMerchantRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.Submit;
      // findViewById is generic, so the assignment casts its result. A view with this id but of
      // another type throws ClassCastException here rather than yielding null.
      TextView Submit = rootView.findViewById(id);
      if (Submit == null) {
        break missingId;
      }

      id = R.id.communication_rating;
      RatingBar communicationRating = rootView.findViewById(id);
      if (communicationRating == null) {
        break missingId;
      }

      id = R.id.communication_text;
      TextView communicationText = rootView.findViewById(id);
      if (communicationText == null) {
        break missingId;
      }

      id = R.id.cost_rating;
      RatingBar costRating = rootView.findViewById(id);
      if (costRating == null) {
        break missingId;
      }

      id = R.id.cost_text;
      TextView costText = rootView.findViewById(id);
      if (costText == null) {
        break missingId;
      }

      // Because the target type is View, any widget with this id passes, and only its absence can
      // fail this step.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Worked case: Submit through divider are all found but merchant_comment is missing. id then
      // holds R.id.merchant_comment at the break, and the remaining 17 lookups never run.
      id = R.id.merchant_comment;
      EditText merchantComment = rootView.findViewById(id);
      if (merchantComment == null) {
        break missingId;
      }

      id = R.id.merchant_review;
      TextView merchantReview = rootView.findViewById(id);
      if (merchantReview == null) {
        break missingId;
      }

      id = R.id.merchant_review_layout;
      LinearLayout merchantReviewLayout = rootView.findViewById(id);
      if (merchantReviewLayout == null) {
        break missingId;
      }

      id = R.id.pb_loadingData;
      ProgressBar pbLoadingData = rootView.findViewById(id);
      if (pbLoadingData == null) {
        break missingId;
      }

      id = R.id.pdp_click;
      RelativeLayout pdpClick = rootView.findViewById(id);
      if (pdpClick == null) {
        break missingId;
      }

      id = R.id.product_comment;
      EditText productComment = rootView.findViewById(id);
      if (productComment == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_rating;
      RatingBar productRating = rootView.findViewById(id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.product_review;
      TextView productReview = rootView.findViewById(id);
      if (productReview == null) {
        break missingId;
      }

      id = R.id.product_review_layout;
      LinearLayout productReviewLayout = rootView.findViewById(id);
      if (productReviewLayout == null) {
        break missingId;
      }

      id = R.id.quality_rating;
      RatingBar qualityRating = rootView.findViewById(id);
      if (qualityRating == null) {
        break missingId;
      }

      id = R.id.quality_text;
      TextView qualityText = rootView.findViewById(id);
      if (qualityText == null) {
        break missingId;
      }

      id = R.id.rating_lay;
      LinearLayout ratingLay = rootView.findViewById(id);
      if (ratingLay == null) {
        break missingId;
      }

      id = R.id.shipping_rating;
      RatingBar shippingRating = rootView.findViewById(id);
      if (shippingRating == null) {
        break missingId;
      }

      id = R.id.shipping_text;
      TextView shippingText = rootView.findViewById(id);
      if (shippingText == null) {
        break missingId;
      }

      // Only sv_main is looked up here; its children are found through rootView's own search, not
      // through svMain.
      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_alreadyReviewed;
      TextView tvAlreadyReviewed = rootView.findViewById(id);
      if (tvAlreadyReviewed == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed. The cast throws ClassCastException if the
      // layout's top-level view is not a RelativeLayout.
      return new ProductMerchantRatingBinding((RelativeLayout) rootView, Submit, communicationRating,
          communicationText, costRating, costText, divider, merchantComment, merchantReview,
          merchantReviewLayout, pbLoadingData, pdpClick, productComment, productImage, productName,
          productRating, productReview, productReviewLayout, qualityRating, qualityText, ratingLay,
          shippingRating, shippingText, svMain, tvAlreadyReviewed);
    }
    // getResourceName turns the failed id into its package:type/entry form, for example
    // package:id/merchant_comment, so the message names the entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
