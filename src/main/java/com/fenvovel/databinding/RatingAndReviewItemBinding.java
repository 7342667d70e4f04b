/*
 * Binds the views of the rating_and_review_item layout, whose root is a RelativeLayout, to twelve
 * final fields. Both inflate overloads end in bind, which searches the root for each of twelve ids
 * in turn and builds the binding through the private constructor only after all of them are found;
 * otherwise it throws, naming the first missing id. No field here refers to the root, which is
 * reachable only through getRoot.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class RatingAndReviewItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llRatingAndTitle;

  @NonNull
  public final LinearLayout llVerifiedBuyer;

  @NonNull
  public final RelativeLayout rlLastrow;

  @NonNull
  public final RelativeLayout rlRating;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReviewDescription;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvReviewTitle2;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only bind calls this, after confirming that each argument is non-null.
   */
  private RatingAndReviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerBottom, @NonNull LinearLayout llDescription,
      @NonNull LinearLayout llRatingAndTitle, @NonNull LinearLayout llVerifiedBuyer,
      @NonNull RelativeLayout rlLastrow, @NonNull RelativeLayout rlRating,
      @NonNull TextView tvDateTime, @NonNull TextView tvRating,
      @NonNull TextView tvReviewDescription, @NonNull TextView tvReviewTitle,
      @NonNull TextView tvReviewTitle2, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.llDescription = llDescription;
    this.llRatingAndTitle = llRatingAndTitle;
    this.llVerifiedBuyer = llVerifiedBuyer;
    this.rlLastrow = rlLastrow;
    this.rlRating = rlRating;
    this.tvDateTime = tvDateTime;
    this.tvRating = tvRating;
    this.tvReviewDescription = tvReviewDescription;
    this.tvReviewTitle = tvReviewTitle;
    this.tvReviewTitle2 = tvReviewTitle2;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingAndReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingAndReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here; attaching is left to the next step, so
    // bind is handed the item root and not the parent.
    View root = inflater.inflate(R.layout.rating_and_review_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from divider_bottom to tv_username in the order below, and any absence jumps past
   * the return to the throw. The given view must be a RelativeLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static RatingAndReviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = rootView.findViewById(id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_rating_and_title;
      LinearLayout llRatingAndTitle = rootView.findViewById(id);
      if (llRatingAndTitle == null) {
        break missingId;
      }

      id = R.id.ll_verified_buyer;
      LinearLayout llVerifiedBuyer = rootView.findViewById(id);
      if (llVerifiedBuyer == null) {
        break missingId;
      }

      id = R.id.rl_lastrow;
      RelativeLayout rlLastrow = rootView.findViewById(id);
      if (rlLastrow == null) {
        break missingId;
      }

      id = R.id.rl_rating;
      RelativeLayout rlRating = rootView.findViewById(id);
      if (rlRating == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_review_description;
      TextView tvReviewDescription = rootView.findViewById(id);
      if (tvReviewDescription == null) {
        break missingId;
      }

      id = R.id.tv_review_title;
      TextView tvReviewTitle = rootView.findViewById(id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      // tv_review_title2 is a separate id from tv_review_title, and both are required.
      id = R.id.tv_review_title2;
      TextView tvReviewTitle2 = rootView.findViewById(id);
      if (tvReviewTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Every local is non-null at this point, so the cast of rootView is the only thing left that
      // can fail.
      return new RatingAndReviewItemBinding((RelativeLayout) rootView, dividerBottom, llDescription,
          llRatingAndTitle, llVerifiedBuyer, rlLastrow, rlRating, tvDateTime, tvRating,
          tvReviewDescription, tvReviewTitle, tvReviewTitle2, tvUsername);
    }
    // Builds the message from the resource name of the last id tried; for example, if tv_rating is
    // missing, tv_date_time was already found and the message names tv_rating, even when later
    // views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
