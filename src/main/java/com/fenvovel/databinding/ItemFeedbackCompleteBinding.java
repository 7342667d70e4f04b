/*
 * Wraps the views of the item_feedback_complete layout: a CardView root plus fifteen children held
 * in final fields, so callers reach them without repeated lookups. The inflate overloads build the
 * view tree and pass it to bind, and a caller holding an already inflated tree can call bind
 * directly. bind finds every child by id in a fixed order and reaches the private constructor only
 * when all fifteen are present; otherwise it throws and no binding is created.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ItemFeedbackCompleteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final LinearLayout llMerchantReview;

  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final RatingBar rbCommunication;

  @NonNull
  public final RatingBar rbCost;

  @NonNull
  public final RatingBar rbProductRating;

  @NonNull
  public final RatingBar rbQuality;

  @NonNull
  public final RatingBar rbShipping;

  @NonNull
  public final RatingBar rbValueForMoney;

  @NonNull
  public final TextView tvMerchantReview;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductReview;

  @NonNull
  public final TextView tvReviewDate;

  @NonNull
  public final TextView tvShowDetails;

  private ItemFeedbackCompleteBinding(@NonNull CardView rootView, @NonNull ImageView ivProductImage,
      @NonNull LinearLayout layoutRating, @NonNull LinearLayout llMerchantReview,
      @NonNull LinearLayout mainLay, @NonNull RatingBar rbCommunication,
      @NonNull RatingBar rbCost, @NonNull RatingBar rbProductRating, @NonNull RatingBar rbQuality,
      @NonNull RatingBar rbShipping, @NonNull RatingBar rbValueForMoney,
      @NonNull TextView tvMerchantReview, @NonNull TextView tvProductName,
      @NonNull TextView tvProductReview, @NonNull TextView tvReviewDate,
      @NonNull TextView tvShowDetails) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.layoutRating = layoutRating;
    this.llMerchantReview = llMerchantReview;
    this.mainLay = mainLay;
    this.rbCommunication = rbCommunication;
    this.rbCost = rbCost;
    this.rbProductRating = rbProductRating;
    this.rbQuality = rbQuality;
    this.rbShipping = rbShipping;
    this.rbValueForMoney = rbValueForMoney;
    this.tvMerchantReview = tvMerchantReview;
    this.tvProductName = tvProductName;
    this.tvProductReview = tvProductReview;
    this.tvReviewDate = tvReviewDate;
    this.tvShowDetails = tvShowDetails;
  }

  /**
   * Returns the root as CardView, narrowing the View type declared by ViewBinding so callers need
   * no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params for the root, so the
   * root's layout_ size attributes are not applied; use the three-argument form when a parent is
   * known.
   */
  @NonNull
  public static ItemFeedbackCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built, while false keeps the inflater from
    // attaching and makes it return the layout root itself, which is the view bind expects.
    View root = inflater.inflate(R.layout.item_feedback_complete, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps past the return at the end of this block to the code after it, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.iv_product_image;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = rootView.findViewById(id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.ll_merchantReview;
      LinearLayout llMerchantReview = rootView.findViewById(id);
      if (llMerchantReview == null) {
        break missingId;
      }

      id = R.id.main_lay;
      LinearLayout mainLay = rootView.findViewById(id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.rb_communication;
      RatingBar rbCommunication = rootView.findViewById(id);
      if (rbCommunication == null) {
        break missingId;
      }

      id = R.id.rb_cost;
      RatingBar rbCost = rootView.findViewById(id);
      if (rbCost == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if rb_productRating and tv_reviewDate were both absent,
      // only rb_productRating is reported.
      id = R.id.rb_productRating;
      RatingBar rbProductRating = rootView.findViewById(id);
      if (rbProductRating == null) {
        break missingId;
      }

      id = R.id.rb_quality;
      RatingBar rbQuality = rootView.findViewById(id);
      if (rbQuality == null) {
        break missingId;
      }

      id = R.id.rb_shipping;
      RatingBar rbShipping = rootView.findViewById(id);
      if (rbShipping == null) {
        break missingId;
      }

      id = R.id.rb_value_for_money;
      RatingBar rbValueForMoney = rootView.findViewById(id);
      if (rbValueForMoney == null) {
        break missingId;
      }

      id = R.id.tv_merchantReview;
      TextView tvMerchantReview = rootView.findViewById(id);
      if (tvMerchantReview == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_productReview;
      TextView tvProductReview = rootView.findViewById(id);
      if (tvProductReview == null) {
        break missingId;
      }

      id = R.id.tv_reviewDate;
      TextView tvReviewDate = rootView.findViewById(id);
      if (tvReviewDate == null) {
        break missingId;
      }

      id = R.id.tv_showDetails;
      TextView tvShowDetails = rootView.findViewById(id);
      if (tvShowDetails == null) {
        break missingId;
      }

      // A root that holds all fifteen ids but is not a CardView passes every lookup and then fails
      // here with ClassCastException.
      return new ItemFeedbackCompleteBinding((CardView) rootView, ivProductImage, layoutRating,
          llMerchantReview, mainLay, rbCommunication, rbCost, rbProductRating, rbQuality,
          rbShipping, rbValueForMoney, tvMerchantReview, tvProductName, tvProductReview,
          tvReviewDate, tvShowDetails);
    }
    // getResourceName turns the numeric id into its resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException means the layout lacks a required view, not that an argument was
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
