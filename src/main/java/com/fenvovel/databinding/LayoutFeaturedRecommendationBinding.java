/*
 * Binds a layout rooted in a LinearLayout to an object with one field per required view, one of
 * which is a RecyclerView. The inflate overloads create the view tree and pass it to bind. bind
 * looks up four children in a fixed order, reuses the root as one field and builds the instance
 * through the private constructor. Any view it cannot find stops the process with a
 * NullPointerException that names the resource.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutFeaturedRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandCollapse;

  @NonNull
  public final LinearLayout llFeaturedRecommendationBlock;

  @NonNull
  public final RelativeLayout rlFeaturedRecommendationBlock;

  @NonNull
  public final RecyclerView rvFeaturedRecommendation;

  @NonNull
  public final TextView tvPersonalizeTitle;

  private LayoutFeaturedRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandCollapse, @NonNull LinearLayout llFeaturedRecommendationBlock,
      @NonNull RelativeLayout rlFeaturedRecommendationBlock,
      @NonNull RecyclerView rvFeaturedRecommendation, @NonNull TextView tvPersonalizeTitle) {
    this.rootView = rootView;
    this.ivExpandCollapse = ivExpandCollapse;
    this.llFeaturedRecommendationBlock = llFeaturedRecommendationBlock;
    this.rlFeaturedRecommendationBlock = rlFeaturedRecommendationBlock;
    this.rvFeaturedRecommendation = rvFeaturedRecommendation;
    this.tvPersonalizeTitle = tvPersonalizeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeaturedRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeaturedRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the layout params are computed against the parent, and attaching
    // is done by hand below. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_featured_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeaturedRecommendationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: iv_expand_collapse, rl_featured_recommendation_block,
    // rv_featured_recommendation, tv_personalize_title. The first null lookup breaks out, so if
    // both the RecyclerView and the title are absent, the error names rv_featured_recommendation.
    missingId: {
      id = R.id.iv_expand_collapse;
      ImageView ivExpandCollapse = rootView.findViewById(id);
      if (ivExpandCollapse == null) {
        break missingId;
      }

      // The root is cast directly and not looked up. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining children are checked.
      LinearLayout llFeaturedRecommendationBlock = (LinearLayout) rootView;

      id = R.id.rl_featured_recommendation_block;
      RelativeLayout rlFeaturedRecommendationBlock = rootView.findViewById(id);
      if (rlFeaturedRecommendationBlock == null) {
        break missingId;
      }

      id = R.id.rv_featured_recommendation;
      // The generic findViewById result is cast to RecyclerView by assignment. If a view with this
      // ID exists but has another type, this throws ClassCastException rather than the missing-ID
      // message.
      RecyclerView rvFeaturedRecommendation = rootView.findViewById(id);
      if (rvFeaturedRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_personalize_title;
      TextView tvPersonalizeTitle = rootView.findViewById(id);
      if (tvPersonalizeTitle == null) {
        break missingId;
      }

      return new LayoutFeaturedRecommendationBinding((LinearLayout) rootView, ivExpandCollapse,
          llFeaturedRecommendationBlock, rlFeaturedRecommendationBlock, rvFeaturedRecommendation,
          tvPersonalizeTitle);
    }
    // At this point id is the ID of the lookup that returned null, and getResourceName turns it
    // into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
