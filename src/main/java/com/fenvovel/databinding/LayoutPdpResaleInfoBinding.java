/*
 * Gives typed access to the views of layout_pdp_resale_info, whose root is a LinearLayout. inflate
 * builds the tree and passes its root to bind. bind looks up each child id in order, fills
 * llResaleView from the root itself, and throws on the first id that cannot be found.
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
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpResaleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llResaleLayout;

  /**
   * Same object as the root returned by getRoot; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout llResaleView;

  @NonNull
  public final TextView tvResale;

  @NonNull
  public final TextView tvTitle;

  private LayoutPdpResaleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull ImageView img,
      @NonNull LinearLayout llResaleLayout, @NonNull LinearLayout llResaleView,
      @NonNull TextView tvResale, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.img = img;
    this.llResaleLayout = llResaleLayout;
    this.llResaleView = llResaleView;
    this.tvResale = tvResale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpResaleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpResaleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_pdp_resale_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpResaleInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.card_view;
      // findViewById searches this view and its descendants and casts the result to the declared
      // type. A view of another class under card_view throws ClassCastException.
      RelativeLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_resale_layout;
      LinearLayout llResaleLayout = rootView.findViewById(id);
      if (llResaleLayout == null) {
        break missingId;
      }

      // The root is cast without a lookup, so id keeps R.id.ll_resale_layout. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llResaleView = (LinearLayout) rootView;

      id = R.id.tv_resale;
      TextView tvResale = rootView.findViewById(id);
      if (tvResale == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPdpResaleInfoBinding((LinearLayout) rootView, cardView, img, llResaleLayout,
          llResaleView, tvResale, tvTitle);
    }
    // If card_view, img and ll_resale_layout exist but tv_resale does not, id holds R.id.tv_resale
    // and the message reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
