/*
 * Gives typed access to the views of layout_pdp_recommendation_oos. inflate builds the tree and
 * passes its root to bind, which checks the card_view, recyclerview and tv_header ids in order and
 * throws on the first one missing before building the instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpRecommendationOosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  /**
   * Same object as the root; bind fills it from rootView instead of a lookup.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvHeader;

  private LayoutPdpRecommendationOosBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull LinearLayout llMain,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llMain = llMain;
    this.recyclerview = recyclerview;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpRecommendationOosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpRecommendationOosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. parent must be non-null
    // when attachToParent is true, and it only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.layout_pdp_recommendation_oos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpRecommendationOosBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // R.id.card_view is an app-wide id constant, so which view it finds depends only on the tree
      // passed in.
      id = R.id.card_view;
      RelativeLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // No lookup and no change to id here. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      return new LayoutPdpRecommendationOosBinding((LinearLayout) rootView, cardView, llMain,
          recyclerview, tvHeader);
    }
    // If card_view is present but recyclerview is absent, id holds R.id.recyclerview and the
    // message gives that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
