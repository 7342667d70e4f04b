/*
 * Binds the activity_rating_and_review layout: a RelativeLayout root plus an empty-state text
 * view, a close image, a RecyclerView, a RelativeLayout toolbar and a separator view. The root is
 * exposed twice, by getRoot and by the activityRatingAndReview field, and both hold the same
 * object because bind assigns the root to that field instead of searching for it. bind throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityRatingAndReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; it is never looked up, so it cannot cause a missing-view failure.
   */
  @NonNull
  public final RelativeLayout activityRatingAndReview;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A RelativeLayout, not a Toolbar widget.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final View viewLayoutSeperator;

  private ActivityRatingAndReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityRatingAndReview, @NonNull TextView emptyView,
      @NonNull ImageView imgCross, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout toolbar, @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.activityRatingAndReview = activityRatingAndReview;
    this.emptyView = emptyView;
    this.imgCross = imgCross;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingAndReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingAndReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually when asked; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rating_and_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingAndReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once, even if every child exists.
      RelativeLayout activityRatingAndReview = (RelativeLayout) rootView;

      // Children are checked as empty_view, img_cross, recycler_view, toolbar,
      // view_layout_seperator. If img_cross and recycler_view were both missing, img_cross would
      // be reported.
      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = rootView.findViewById(id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      // rootView and activityRatingAndReview are the same reference, passed in as two arguments.
      return new ActivityRatingAndReviewBinding((RelativeLayout) rootView,
          activityRatingAndReview, emptyView, imgCross, recyclerView, toolbar, viewLayoutSeperator);
    }
    // The id left in place by the failing step becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
