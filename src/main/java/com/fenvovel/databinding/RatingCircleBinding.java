/*
 * Binds the rating_circle layout: two RatingCircle children and a TextView found by id, plus the
 * RelativeLayout root, which is exposed both through getRoot and as rlRatingcircle. Both inflate
 * overloads end in bind, which throws, naming the first of the three ids it cannot find.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;
import com.fenvovel.view.RatingCircle;

public final class RatingCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatingCircle rcInnercircle;

  @NonNull
  public final RatingCircle rcOutercircle;

  @NonNull
  public final RelativeLayout rlRatingcircle;

  @NonNull
  public final TextView tvCircleRating;

  private RatingCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull RatingCircle rcInnercircle, @NonNull RatingCircle rcOutercircle,
      @NonNull RelativeLayout rlRatingcircle, @NonNull TextView tvCircleRating) {
    this.rootView = rootView;
    this.rcInnercircle = rcInnercircle;
    this.rcOutercircle = rcOutercircle;
    this.rlRatingcircle = rlRatingcircle;
    this.tvCircleRating = tvCircleRating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches separately below so that bind receives the inflated root even when a parent is
    // given; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.rating_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked inner circle, outer circle, then text, so a layout missing both circles
   * reports rc_innercircle.
   */
  @NonNull
  public static RatingCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rc_innercircle;
      RatingCircle rcInnercircle = rootView.findViewById(id);
      if (rcInnercircle == null) {
        break missingId;
      }

      id = R.id.rc_outercircle;
      RatingCircle rcOutercircle = rootView.findViewById(id);
      if (rcOutercircle == null) {
        break missingId;
      }

      // The root itself, not a child: it needs no lookup, and it fails with ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout rlRatingcircle = (RelativeLayout) rootView;

      id = R.id.tv_circle_rating;
      TextView tvCircleRating = rootView.findViewById(id);
      if (tvCircleRating == null) {
        break missingId;
      }

      return new RatingCircleBinding((RelativeLayout) rootView, rcInnercircle, rcOutercircle,
          rlRatingcircle, tvCircleRating);
    }
    // Reached only through break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
