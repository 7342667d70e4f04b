/*
 * Binds the views of the rating_and_review_header layout to final fields, so callers reach each
 * one by name instead of searching the tree again. Both inflate overloads end in bind, which looks
 * up fifteen ids under the root in a fixed order and passes the results to the private
 * constructor, so a binding exists only when every lookup succeeds. The root LinearLayout is kept
 * privately for getRoot and is also published as rlMainRatingBlock, so those two refer to one
 * object.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class RatingAndReviewHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated or bound tree; getRoot returns it, and rlMainRatingBlock holds the same
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llRatingblock;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llSortfilter;

  @NonNull
  public final LinearLayout llWriteAReview;

  @NonNull
  public final View ratingDivider;

  /**
   * Not found by id: bind fills it by casting the root, so it is the same view as getRoot() rather
   * than a child.
   */
  @NonNull
  public final LinearLayout rlMainRatingBlock;

  @NonNull
  public final LinearLayout rlRatingbar;

  @NonNull
  public final LinearLayout rlRatingblock;

  @NonNull
  public final LinearLayout rlReviewcount;

  @NonNull
  public final RatingBar sellerRatings;

  @NonNull
  public final TextView tvRatingCounts;

  @NonNull
  public final TextView tvReviewCounts;

  @NonNull
  public final TextView tvWriteAReview;

  @NonNull
  public final View viewLayoutSeperator;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private RatingAndReviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerBottom, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llRatingblock, @NonNull LinearLayout llSort,
      @NonNull LinearLayout llSortfilter, @NonNull LinearLayout llWriteAReview,
      @NonNull View ratingDivider, @NonNull LinearLayout rlMainRatingBlock,
      @NonNull LinearLayout rlRatingbar, @NonNull LinearLayout rlRatingblock,
      @NonNull LinearLayout rlReviewcount, @NonNull RatingBar sellerRatings,
      @NonNull TextView tvRatingCounts, @NonNull TextView tvReviewCounts,
      @NonNull TextView tvWriteAReview, @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.llFilter = llFilter;
    this.llRatingblock = llRatingblock;
    this.llSort = llSort;
    this.llSortfilter = llSortfilter;
    this.llWriteAReview = llWriteAReview;
    this.ratingDivider = ratingDivider;
    this.rlMainRatingBlock = rlMainRatingBlock;
    this.rlRatingbar = rlRatingbar;
    this.rlRatingblock = rlRatingblock;
    this.rlReviewcount = rlReviewcount;
    this.sellerRatings = sellerRatings;
    this.tvRatingCounts = tvRatingCounts;
    this.tvReviewCounts = tvReviewCounts;
    this.tvWriteAReview = tvWriteAReview;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static RatingAndReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingAndReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so the inflater uses parent only to build the root's
    // layout params; attaching by hand below keeps root pointing at the layout's own root rather
    // than at the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.rating_and_review_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in the order below and throws on the first one that is absent; a view
   * with a matching id but another class makes the typed assignment throw ClassCastException.
   */
  @NonNull
  public static RatingAndReviewHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_ratingblock;
      LinearLayout llRatingblock = rootView.findViewById(id);
      if (llRatingblock == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_sortfilter;
      LinearLayout llSortfilter = rootView.findViewById(id);
      if (llSortfilter == null) {
        break missingId;
      }

      id = R.id.ll_write_a_review;
      LinearLayout llWriteAReview = rootView.findViewById(id);
      if (llWriteAReview == null) {
        break missingId;
      }

      id = R.id.rating_divider;
      View ratingDivider = rootView.findViewById(id);
      if (ratingDivider == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so it needs no null check, and a root that is
      // not a LinearLayout fails here with ClassCastException.
      LinearLayout rlMainRatingBlock = (LinearLayout) rootView;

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

      id = R.id.rl_reviewcount;
      LinearLayout rlReviewcount = rootView.findViewById(id);
      if (rlReviewcount == null) {
        break missingId;
      }

      id = R.id.seller_ratings;
      RatingBar sellerRatings = rootView.findViewById(id);
      if (sellerRatings == null) {
        break missingId;
      }

      id = R.id.tv_rating_counts;
      TextView tvRatingCounts = rootView.findViewById(id);
      if (tvRatingCounts == null) {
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

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned views; the root is cast again for the
      // private rootView field.
      return new RatingAndReviewHeaderBinding((LinearLayout) rootView, dividerBottom, llFilter,
          llRatingblock, llSort, llSortfilter, llWriteAReview, ratingDivider, rlMainRatingBlock,
          rlRatingbar, rlRatingblock, rlReviewcount, sellerRatings, tvRatingCounts, tvReviewCounts,
          tvWriteAReview, viewLayoutSeperator);
    }
    // Turns the id of the first failed lookup into its full resource name for the message; for
    // example, if both ll_filter and ll_sort are absent, bind stops at ll_filter and only that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
