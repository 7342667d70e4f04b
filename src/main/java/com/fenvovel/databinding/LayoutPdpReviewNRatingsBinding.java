/*
 * Binds the views of the layout_pdp_review_n_ratings layout to typed final fields so callers reach
 * each view without their own lookups. Both inflate overloads build the layout and pass its root
 * to bind. bind looks up fifteen required views by id in a fixed order and builds the binding only
 * when every lookup succeeds. The first id that finds nothing ends the lookups and is thrown as a
 * NullPointerException that names that id. The root must be a LinearLayout; getRoot returns it,
 * and rlReviewAndRating holds it too.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpReviewNRatingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout llRatingblock;

  @NonNull
  public final LinearLayout llReviewBlock;

  @NonNull
  public final RatingBar productRatings;

  @NonNull
  public final RecyclerView rcReviews;

  @NonNull
  public final TextView reviewAndRatingTitle;

  @NonNull
  public final LinearLayout rlRatingbar;

  @NonNull
  public final LinearLayout rlRatingblock;

  /**
   * Not looked up by id: bind sets this to the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rlReviewAndRating;

  @NonNull
  public final LinearLayout rlReviewcount;

  @NonNull
  public final RelativeLayout rlWriteAReview;

  @NonNull
  public final TextView tvRatingCounts;

  @NonNull
  public final TextView tvReadAllReviews;

  @NonNull
  public final TextView tvReviewCounts;

  @NonNull
  public final TextView tvWriteAReview;

  /**
   * Private, so instances come only from bind, which passes a view it has already found for each
   * argument.
   */
  private LayoutPdpReviewNRatingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull View dividerBottom,
      @NonNull LinearLayout llRatingblock, @NonNull LinearLayout llReviewBlock,
      @NonNull RatingBar productRatings, @NonNull RecyclerView rcReviews,
      @NonNull TextView reviewAndRatingTitle, @NonNull LinearLayout rlRatingbar,
      @NonNull LinearLayout rlRatingblock, @NonNull LinearLayout rlReviewAndRating,
      @NonNull LinearLayout rlReviewcount, @NonNull RelativeLayout rlWriteAReview,
      @NonNull TextView tvRatingCounts, @NonNull TextView tvReadAllReviews,
      @NonNull TextView tvReviewCounts, @NonNull TextView tvWriteAReview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dividerBottom = dividerBottom;
    this.llRatingblock = llRatingblock;
    this.llReviewBlock = llReviewBlock;
    this.productRatings = productRatings;
    this.rcReviews = rcReviews;
    this.reviewAndRatingTitle = reviewAndRatingTitle;
    this.rlRatingbar = rlRatingbar;
    this.rlRatingblock = rlRatingblock;
    this.rlReviewAndRating = rlReviewAndRating;
    this.rlReviewcount = rlReviewcount;
    this.rlWriteAReview = rlWriteAReview;
    this.tvRatingCounts = tvRatingCounts;
    this.tvReadAllReviews = tvReadAllReviews;
    this.tvReviewCounts = tvReviewCounts;
    this.tvWriteAReview = tvWriteAReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Root of the inflated or bound layout; it is a LinearLayout because of the casts in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * parent.
   */
  @NonNull
  public static LayoutPdpReviewNRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it.
   */
  @NonNull
  public static LayoutPdpReviewNRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself. A non-null parent is still
    // used to build the root's layout params, and the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.layout_pdp_review_n_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example of a failure: if rc_reviews is absent, the first five lookups succeed. id is then set
   * to rc_reviews and its lookup returns null. The break then skips the remaining nine lookups and
   * the constructor.
   */
  @NonNull
  public static LayoutPdpReviewNRatingsBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, reported if that view is missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. A normal run
    // returns from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.card_view;
      // findViewById checks rootView itself and then its descendants, so a view is found at any
      // depth.
      RelativeLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ll_ratingblock;
      LinearLayout llRatingblock = rootView.findViewById(id);
      if (llRatingblock == null) {
        break missingId;
      }

      id = R.id.ll_review_block;
      LinearLayout llReviewBlock = rootView.findViewById(id);
      if (llReviewBlock == null) {
        break missingId;
      }

      id = R.id.product_ratings;
      RatingBar productRatings = rootView.findViewById(id);
      if (productRatings == null) {
        break missingId;
      }

      id = R.id.rc_reviews;
      RecyclerView rcReviews = rootView.findViewById(id);
      if (rcReviews == null) {
        break missingId;
      }

      id = R.id.review_and_rating_title;
      TextView reviewAndRatingTitle = rootView.findViewById(id);
      if (reviewAndRatingTitle == null) {
        break missingId;
      }

      id = R.id.rl_ratingbar;
      LinearLayout rlRatingbar = rootView.findViewById(id);
      if (rlRatingbar == null) {
        break missingId;
      }

      id = R.id.rl_ratingblock;
      LinearLayout rlRatingblock = rootView.findViewById(id);
      if (rlRatingblock == null) {
        break missingId;
      }

      // Cast without a lookup: a root that is not a LinearLayout throws ClassCastException here,
      // after the first nine lookups have succeeded.
      LinearLayout rlReviewAndRating = (LinearLayout) rootView;

      id = R.id.rl_reviewcount;
      LinearLayout rlReviewcount = rootView.findViewById(id);
      if (rlReviewcount == null) {
        break missingId;
      }

      id = R.id.rl_write_a_review;
      RelativeLayout rlWriteAReview = rootView.findViewById(id);
      if (rlWriteAReview == null) {
        break missingId;
      }

      id = R.id.tv_rating_counts;
      TextView tvRatingCounts = rootView.findViewById(id);
      if (tvRatingCounts == null) {
        break missingId;
      }

      id = R.id.tv_read_all_reviews;
      TextView tvReadAllReviews = rootView.findViewById(id);
      if (tvReadAllReviews == null) {
        break missingId;
      }

      id = R.id.tv_review_counts;
      TextView tvReviewCounts = rootView.findViewById(id);
      if (tvReviewCounts == null) {
        break missingId;
      }

      id = R.id.tv_write_a_review;
      TextView tvWriteAReview = rootView.findViewById(id);
      if (tvWriteAReview == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view, so no argument is null.
      return new LayoutPdpReviewNRatingsBinding((LinearLayout) rootView, cardView, dividerBottom,
          llRatingblock, llReviewBlock, productRatings, rcReviews, reviewAndRatingTitle,
          rlRatingbar, rlRatingblock, rlReviewAndRating, rlReviewcount, rlWriteAReview,
          tvRatingCounts, tvReadAllReviews, tvReviewCounts, tvWriteAReview);
    }
    // Turns the numeric id into its resource name so the message names the view, e.g. "Missing
    // required view with ID: com.fenvovel:id/rc_reviews".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate overloads can throw it too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
