/*
 * Binds the layout_pdp_viewpager_item layout to four typed fields; the root must be a
 * RelativeLayout. inflate creates the view tree and calls bind. bind looks up im_youtube,
 * iv_product_image, iv_stamp and rl_videolayout in that order, and builds the binding only if all
 * four are found. The first missing id is turned into its resource name and thrown as a
 * NullPointerException.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpViewpagerItemBinding implements ViewBinding {
  /**
   * Not looked up by id: bind casts the view it is given to RelativeLayout and stores it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imYoutube;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivStamp;

  @NonNull
  public final RelativeLayout rlVideolayout;

  private LayoutPdpViewpagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imYoutube, @NonNull ImageView ivProductImage, @NonNull ImageView ivStamp,
      @NonNull RelativeLayout rlVideolayout) {
    this.rootView = rootView;
    this.imYoutube = imYoutube;
    this.ivProductImage = ivProductImage;
    this.ivStamp = ivStamp;
    this.rlVideolayout = rlVideolayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   * The inflater itself never attaches the root.
   */
  @NonNull
  public static LayoutPdpViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pdp_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpViewpagerItemBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.im_youtube;
      ImageView imYoutube = rootView.findViewById(id);
      if (imYoutube == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_stamp;
      ImageView ivStamp = rootView.findViewById(id);
      if (ivStamp == null) {
        break missingId;
      }

      id = R.id.rl_videolayout;
      RelativeLayout rlVideolayout = rootView.findViewById(id);
      if (rlVideolayout == null) {
        break missingId;
      }

      // The cast comes only after all four lookups. So a root of the wrong type throws
      // ClassCastException only when every child id is present.
      return new LayoutPdpViewpagerItemBinding((RelativeLayout) rootView, imYoutube, ivProductImage,
          ivStamp, rlVideolayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
