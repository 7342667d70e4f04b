/*
 * Binds the video-view layout: a LinearLayout root holding a RelativeLayout card, an ImageView,
 * and a RelativeLayout video container. bind looks up three children by id, while one field reuses
 * the root itself. Both inflate overloads go through bind, so a binding is either complete or
 * never made.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutVideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final ImageView imYoutube;

  @NonNull
  public final LinearLayout llVideoReview;

  @NonNull
  public final RelativeLayout rlVideolayout;

  private LayoutVideoViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cardView,
      @NonNull ImageView imYoutube, @NonNull LinearLayout llVideoReview,
      @NonNull RelativeLayout rlVideolayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imYoutube = imYoutube;
    this.llVideoReview = llVideoReview;
    this.rlVideolayout = rlVideolayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.card_view;
      RelativeLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.im_youtube;
      ImageView imYoutube = rootView.findViewById(id);
      if (imYoutube == null) {
        break missingId;
      }

      // No lookup here: this field is the root view cast to LinearLayout, so llVideoReview and
      // getRoot() refer to the same object, and no missing-id break can come from this step.
      LinearLayout llVideoReview = (LinearLayout) rootView;

      id = R.id.rl_videolayout;
      RelativeLayout rlVideolayout = rootView.findViewById(id);
      if (rlVideolayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llVideoReview through the earlier
      // cast, so both constructor slots hold the same view.
      return new LayoutVideoViewBinding((LinearLayout) rootView, cardView, imYoutube, llVideoReview,
          rlVideolayout);
    }
    // Only cardView, imYoutube, or rlVideolayout can be reported here, because llVideoReview is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
