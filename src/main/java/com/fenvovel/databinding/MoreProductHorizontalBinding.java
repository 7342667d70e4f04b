/*
 * Holds typed references to the views of the more_product_horizontal layout: the product image,
 * name, price, cut price and offer percent texts, images for positions one, two and three,
 * containers and texts for positions two and three, and several container layouts. inflate creates
 * the tree from the layout resource and passes its root to bind. bind resolves each child by ID,
 * stops at the first one absent, and throws with that ID's resource name. The root RelativeLayout
 * also serves as rlProduct, so the same view object is reachable through both getRoot and that
 * field.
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

public final class MoreProductHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPositionOne;

  @NonNull
  public final ImageView imgPositionThree;

  @NonNull
  public final ImageView imgPositionTwo;

  @NonNull
  public final ImageView imgProductImage;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Typed as LinearLayout even though it shares the rl prefix of the RelativeLayout fields; bind
   * casts it to LinearLayout, and code using it must treat it as one.
   */
  @NonNull
  public final LinearLayout rlFeatureIcon;

  @NonNull
  public final RelativeLayout rlPositionThree;

  @NonNull
  public final RelativeLayout rlPositionTwo;

  /**
   * Holds the root view itself, not a child found by ID, so anything set on it applies to the
   * whole layout and it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final RelativeLayout rlProductImage;

  @NonNull
  public final TextView tvOfferPercent;

  @NonNull
  public final TextView tvPositionThree;

  @NonNull
  public final TextView tvPositionTwo;

  @NonNull
  public final TextView tvProductCutPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * Parameter order must match the call in bind exactly; many parameters share a type, so swapping
   * two of them still compiles but binds the wrong views.
   */
  private MoreProductHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPositionOne, @NonNull ImageView imgPositionThree,
      @NonNull ImageView imgPositionTwo, @NonNull ImageView imgProductImage,
      @NonNull TextView productPrice, @NonNull RelativeLayout rlBottom,
      @NonNull LinearLayout rlFeatureIcon, @NonNull RelativeLayout rlPositionThree,
      @NonNull RelativeLayout rlPositionTwo, @NonNull RelativeLayout rlProduct,
      @NonNull RelativeLayout rlProductImage, @NonNull TextView tvOfferPercent,
      @NonNull TextView tvPositionThree, @NonNull TextView tvPositionTwo,
      @NonNull TextView tvProductCutPrice, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.imgPositionOne = imgPositionOne;
    this.imgPositionThree = imgPositionThree;
    this.imgPositionTwo = imgPositionTwo;
    this.imgProductImage = imgProductImage;
    this.productPrice = productPrice;
    this.rlBottom = rlBottom;
    this.rlFeatureIcon = rlFeatureIcon;
    this.rlPositionThree = rlPositionThree;
    this.rlPositionTwo = rlPositionTwo;
    this.rlProduct = rlProduct;
    this.rlProductImage = rlProductImage;
    this.tvOfferPercent = tvOfferPercent;
    this.tvPositionThree = tvPositionThree;
    this.tvPositionTwo = tvPositionTwo;
    this.tvProductCutPrice = tvProductCutPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreProductHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root carries no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreProductHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root, not parent, while parent still
    // shapes the layout params; the addView below does the attaching.
    View root = inflater.inflate(R.layout.more_product_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreProductHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that was not found.
    int id;
    // Lookups run in a fixed order and each overwrites id, so only the first absent view is
    // reported; if both tv_offer_percent and tv_product_name were missing, the message would name
    // tv_offer_percent.
    missingId: {
      id = R.id.img_position_one;
      ImageView imgPositionOne = (ImageView) rootView.findViewById(id);
      if (imgPositionOne == null) {
        break missingId;
      }

      id = R.id.img_position_three;
      ImageView imgPositionThree = (ImageView) rootView.findViewById(id);
      if (imgPositionThree == null) {
        break missingId;
      }

      id = R.id.img_position_two;
      ImageView imgPositionTwo = (ImageView) rootView.findViewById(id);
      if (imgPositionTwo == null) {
        break missingId;
      }

      id = R.id.img_product_image;
      ImageView imgProductImage = (ImageView) rootView.findViewById(id);
      if (imgProductImage == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = (TextView) rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_feature_icon;
      LinearLayout rlFeatureIcon = (LinearLayout) rootView.findViewById(id);
      if (rlFeatureIcon == null) {
        break missingId;
      }

      id = R.id.rl_position_three;
      RelativeLayout rlPositionThree = (RelativeLayout) rootView.findViewById(id);
      if (rlPositionThree == null) {
        break missingId;
      }

      id = R.id.rl_position_two;
      RelativeLayout rlPositionTwo = (RelativeLayout) rootView.findViewById(id);
      if (rlPositionTwo == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the argument itself, and id is left
      // unchanged so a later failure still reports its own ID; a root that is not a RelativeLayout
      // throws ClassCastException here before rl_product_image is searched.
      RelativeLayout rlProduct = (RelativeLayout) rootView;

      id = R.id.rl_product_image;
      RelativeLayout rlProductImage = (RelativeLayout) rootView.findViewById(id);
      if (rlProductImage == null) {
        break missingId;
      }

      id = R.id.tv_offer_percent;
      TextView tvOfferPercent = (TextView) rootView.findViewById(id);
      if (tvOfferPercent == null) {
        break missingId;
      }

      id = R.id.tv_position_three;
      TextView tvPositionThree = (TextView) rootView.findViewById(id);
      if (tvPositionThree == null) {
        break missingId;
      }

      id = R.id.tv_position_two;
      TextView tvPositionTwo = (TextView) rootView.findViewById(id);
      if (tvPositionTwo == null) {
        break missingId;
      }

      id = R.id.tv_product_cut_price;
      TextView tvProductCutPrice = (TextView) rootView.findViewById(id);
      if (tvProductCutPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, once as the root and once as rlProduct, so both
      // fields hold the same object.
      return new MoreProductHorizontalBinding((RelativeLayout) rootView, imgPositionOne,
          imgPositionThree, imgPositionTwo, imgProductImage, productPrice, rlBottom, rlFeatureIcon,
          rlPositionThree, rlPositionTwo, rlProduct, rlProductImage, tvOfferPercent,
          tvPositionThree, tvPositionTwo, tvProductCutPrice, tvProductName);
    }
    // The thrown message carries the resolved name of the failing ID, such as one ending in
    // id/tv_product_name, rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
