/*
 * Gives typed access to the views of the product image layout so callers need no findViewById
 * calls of their own. Both inflate methods build the tree from R.layout.layout_pdp_product_image
 * and pass its root to bind, which also serves trees inflated elsewhere. bind looks up each
 * required view by id in a fixed order. It either returns an instance holding all of them or
 * throws on the first id it cannot find.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvovel.R;

public final class LayoutPdpProductImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in rlProductImageBlock too.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgSimilar;

  @NonNull
  public final ImageView imgWishlist;

  @NonNull
  public final ImageView ivLikeFloat;

  @NonNull
  public final ImageView ivLikeFloat1;

  @NonNull
  public final ImageView ivProductnotfound;

  @NonNull
  public final LinearLayout llPagerIndicator;

  @NonNull
  public final TextView overlayOutOfStock;

  @NonNull
  public final ProgressBar pbWishlist;

  @NonNull
  public final RelativeLayout rlAddToWishlist;

  @NonNull
  public final RelativeLayout rlCustomerAlsoViewing;

  @NonNull
  public final LinearLayout rlFeatureIcon;

  /**
   * Filled with the root itself rather than by an id lookup, so this field and getRoot refer to
   * one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlProductImageBlock;

  @NonNull
  public final View vi;

  @NonNull
  public final ViewPager viewpagerProductimage;

  /**
   * Typed RelativeLayout, so the view under viewpager_productimage1 must be a RelativeLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout viewpagerProductimage1;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned non-null.
   */
  private LayoutPdpProductImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgShare,
      @NonNull ImageView imgSimilar, @NonNull ImageView imgWishlist, @NonNull ImageView ivLikeFloat,
      @NonNull ImageView ivLikeFloat1, @NonNull ImageView ivProductnotfound,
      @NonNull LinearLayout llPagerIndicator, @NonNull TextView overlayOutOfStock,
      @NonNull ProgressBar pbWishlist, @NonNull RelativeLayout rlAddToWishlist,
      @NonNull RelativeLayout rlCustomerAlsoViewing, @NonNull LinearLayout rlFeatureIcon,
      @NonNull RelativeLayout rlProductImageBlock, @NonNull View vi,
      @NonNull ViewPager viewpagerProductimage, @NonNull RelativeLayout viewpagerProductimage1) {
    this.rootView = rootView;
    this.imgShare = imgShare;
    this.imgSimilar = imgSimilar;
    this.imgWishlist = imgWishlist;
    this.ivLikeFloat = ivLikeFloat;
    this.ivLikeFloat1 = ivLikeFloat1;
    this.ivProductnotfound = ivProductnotfound;
    this.llPagerIndicator = llPagerIndicator;
    this.overlayOutOfStock = overlayOutOfStock;
    this.pbWishlist = pbWishlist;
    this.rlAddToWishlist = rlAddToWishlist;
    this.rlCustomerAlsoViewing = rlCustomerAlsoViewing;
    this.rlFeatureIcon = rlFeatureIcon;
    this.rlProductImageBlock = rlProductImageBlock;
    this.vi = vi;
    this.viewpagerProductimage = viewpagerProductimage;
    this.viewpagerProductimage1 = viewpagerProductimage1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. The inflater then uses parent only for
    // layout params and returns the layout's own root, which bind needs; with true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.layout_pdp_product_image, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpProductImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.img_share;
      // findViewById checks this view and then its descendants. Its result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException before the null
      // check.
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_similar;
      ImageView imgSimilar = rootView.findViewById(id);
      if (imgSimilar == null) {
        break missingId;
      }

      id = R.id.img_wishlist;
      ImageView imgWishlist = rootView.findViewById(id);
      if (imgWishlist == null) {
        break missingId;
      }

      id = R.id.iv_like_float;
      ImageView ivLikeFloat = rootView.findViewById(id);
      if (ivLikeFloat == null) {
        break missingId;
      }

      id = R.id.iv_like_float1;
      ImageView ivLikeFloat1 = rootView.findViewById(id);
      if (ivLikeFloat1 == null) {
        break missingId;
      }

      id = R.id.iv_productnotfound;
      ImageView ivProductnotfound = rootView.findViewById(id);
      if (ivProductnotfound == null) {
        break missingId;
      }

      id = R.id.ll_pager_indicator;
      LinearLayout llPagerIndicator = rootView.findViewById(id);
      if (llPagerIndicator == null) {
        break missingId;
      }

      id = R.id.overlay_out_of_stock;
      TextView overlayOutOfStock = rootView.findViewById(id);
      if (overlayOutOfStock == null) {
        break missingId;
      }

      id = R.id.pb_wishlist;
      ProgressBar pbWishlist = rootView.findViewById(id);
      if (pbWishlist == null) {
        break missingId;
      }

      id = R.id.rl_add_to_wishlist;
      RelativeLayout rlAddToWishlist = rootView.findViewById(id);
      if (rlAddToWishlist == null) {
        break missingId;
      }

      id = R.id.rl_customerAlsoViewing;
      RelativeLayout rlCustomerAlsoViewing = rootView.findViewById(id);
      if (rlCustomerAlsoViewing == null) {
        break missingId;
      }

      id = R.id.rl_feature_icon;
      LinearLayout rlFeatureIcon = rootView.findViewById(id);
      if (rlFeatureIcon == null) {
        break missingId;
      }

      // The root fills this field with no lookup, so id still holds R.id.rl_feature_icon. A root
      // that is not a RelativeLayout throws ClassCastException here, not the missing-view
      // exception.
      RelativeLayout rlProductImageBlock = (RelativeLayout) rootView;

      id = R.id.vi;
      View vi = rootView.findViewById(id);
      if (vi == null) {
        break missingId;
      }

      id = R.id.viewpager_productimage;
      ViewPager viewpagerProductimage = rootView.findViewById(id);
      if (viewpagerProductimage == null) {
        break missingId;
      }

      id = R.id.viewpager_productimage1;
      RelativeLayout viewpagerProductimage1 = rootView.findViewById(id);
      if (viewpagerProductimage1 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view, so no @NonNull field receives null.
      return new LayoutPdpProductImageBinding((RelativeLayout) rootView, imgShare, imgSimilar,
          imgWishlist, ivLikeFloat, ivLikeFloat1, ivProductnotfound, llPagerIndicator,
          overlayOutOfStock, pbWishlist, rlAddToWishlist, rlCustomerAlsoViewing, rlFeatureIcon,
          rlProductImageBlock, vi, viewpagerProductimage, viewpagerProductimage1);
    }
    // Reached only by a break, with id holding the first id not found in lookup order. If
    // img_share exists but img_similar does not, id is R.id.img_similar, and getResourceName gives
    // its full package:type/entry name, ending in id/img_similar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
