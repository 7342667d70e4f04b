/*
 * Binds a layout that shows one product, with a close button, image, rating bar, name and title,
 * under a RelativeLayout root. The inflate overloads create the tree and pass it to bind. bind
 * looks up five children by id and returns a binding only if every one is found. Otherwise it
 * throws NullPointerException naming the first absent id. The rlMain field is not looked up: it
 * aliases the root, so rootView and rlMain are the same object.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutHomeReviewNRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibtnCross;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final RatingBar productRating;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTitle;

  private LayoutHomeReviewNRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibtnCross, @NonNull ImageView ivProductImage,
      @NonNull RatingBar productRating, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvProductName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibtnCross = ibtnCross;
    this.ivProductImage = ivProductImage;
    this.productRating = productRating;
    this.rlMain = rlMain;
    this.tvProductName = tvProductName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeReviewNRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeReviewNRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. A given parent only supplies layout params, and a
    // non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_review_n_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeReviewNRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The reported id depends on lookup order: ibtn_cross, iv_product_image, product_rating,
    // tv_product_name, tv_title. If both product_rating and tv_title are absent, the error names
    // product_rating, because the block exits at the first miss.
    missingId: {
      id = R.id.ibtn_cross;
      ImageButton ibtnCross = rootView.findViewById(id);
      if (ibtnCross == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.product_rating;
      RatingBar productRating = rootView.findViewById(id);
      if (productRating == null) {
        break missingId;
      }

      // rlMain is the root cast, not a lookup, so it is never missing. This cast is where a
      // non-RelativeLayout root throws ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both rootView and rlMain receive the same object, so changes through either reference
      // affect the one root view.
      return new LayoutHomeReviewNRatingBinding((RelativeLayout) rootView, ibtnCross, ivProductImage,
          productRating, rlMain, tvProductName, tvTitle);
    }
    // The id names the first lookup that returned null in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
