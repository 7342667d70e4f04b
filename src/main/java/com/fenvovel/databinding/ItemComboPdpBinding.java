/*
 * Holds typed references to the views of the item_combo_pdp layout, so callers can use them
 * without their own lookups. Either inflate overload builds the view tree and passes it to bind,
 * or a caller passes an already inflated tree straight to bind. bind looks up each required view
 * by ID in a fixed order, stops at the first one not found and throws an exception naming it, and
 * otherwise passes every view to the private constructor. All fields are final and set once, so an
 * instance stays tied to the one tree it was bound from.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Instances come only from bind, since the constructor is private; each public field is the view
 * found under the matching ID somewhere inside the root.
 */
public final class ItemComboPdpBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; bind stores the same object in rlMain as
   * well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbProductCombo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageDefault;

  @NonNull
  public final ImageView imgPositionOne;

  @NonNull
  public final ImageView imgPositionThree;

  @NonNull
  public final ImageView imgPositionTwo;

  @NonNull
  public final RelativeLayout layoutPositionOne;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout rlFeatureIcon;

  @NonNull
  public final RelativeLayout rlImage;

  /**
   * Not found by an ID lookup: bind sets it to the root view itself, so it refers to the same
   * object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlPositionThree;

  @NonNull
  public final RelativeLayout rlPositionTwo;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView sample;

  @NonNull
  public final TextView tvCatName;

  @NonNull
  public final TextView tvCategoryMessage;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvOfferPercent;

  @NonNull
  public final TextView tvOutOfStock;

  @NonNull
  public final TextView tvPositionThree;

  @NonNull
  public final TextView tvPositionTwo;

  @NonNull
  public final TextView tvProductName;

  /**
   * Only stores its arguments, because every null check has already happened in bind; the
   * parameter order must match the argument order in the call at the end of bind.
   */
  private ItemComboPdpBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbProductCombo,
      @NonNull ImageView image, @NonNull ImageView imageDefault, @NonNull ImageView imgPositionOne,
      @NonNull ImageView imgPositionThree, @NonNull ImageView imgPositionTwo,
      @NonNull RelativeLayout layoutPositionOne, @NonNull RelativeLayout llMain,
      @NonNull LinearLayout rlFeatureIcon, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlPositionThree,
      @NonNull RelativeLayout rlPositionTwo, @NonNull RelativeLayout rlPrice,
      @NonNull TextView sample, @NonNull TextView tvCatName, @NonNull TextView tvCategoryMessage,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvFirstPrice,
      @NonNull TextView tvOfferPercent, @NonNull TextView tvOutOfStock,
      @NonNull TextView tvPositionThree, @NonNull TextView tvPositionTwo,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.cbProductCombo = cbProductCombo;
    this.image = image;
    this.imageDefault = imageDefault;
    this.imgPositionOne = imgPositionOne;
    this.imgPositionThree = imgPositionThree;
    this.imgPositionTwo = imgPositionTwo;
    this.layoutPositionOne = layoutPositionOne;
    this.llMain = llMain;
    this.rlFeatureIcon = rlFeatureIcon;
    this.rlImage = rlImage;
    this.rlMain = rlMain;
    this.rlPositionThree = rlPositionThree;
    this.rlPositionTwo = rlPositionTwo;
    this.rlPrice = rlPrice;
    this.sample = sample;
    this.tvCatName = tvCatName;
    this.tvCategoryMessage = tvCategoryMessage;
    this.tvFinalPrice = tvFinalPrice;
    this.tvFirstPrice = tvFirstPrice;
    this.tvOfferPercent = tvOfferPercent;
    this.tvOutOfStock = tvOutOfStock;
    this.tvPositionThree = tvPositionThree;
    this.tvPositionTwo = tvPositionTwo;
    this.tvProductName = tvProductName;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers get the root's concrete type without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is attached
   * nowhere until the caller adds it.
   */
  @NonNull
  public static ItemComboPdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComboPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attaching on it returns the parent
    // rather than the layout's root; parent is passed only so that the root's layout parameters
    // can be built.
    View root = inflater.inflate(R.layout.item_combo_pdp, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComboPdpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; the return inside
    // the block is reached only when all lookups succeed. Example: if cb_product_combo and image
    // are found but image_default is not, the break fires while id still holds R.id.image_default,
    // so that is the ID reported.
    missingId: {
      id = R.id.cb_product_combo;
      // findViewById searches the root and all of its descendants, so how deeply a view is nested
      // in the layout does not matter.
      CheckBox cbProductCombo = rootView.findViewById(id);
      if (cbProductCombo == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_default;
      ImageView imageDefault = rootView.findViewById(id);
      if (imageDefault == null) {
        break missingId;
      }

      id = R.id.img_position_one;
      ImageView imgPositionOne = rootView.findViewById(id);
      if (imgPositionOne == null) {
        break missingId;
      }

      id = R.id.img_position_three;
      ImageView imgPositionThree = rootView.findViewById(id);
      if (imgPositionThree == null) {
        break missingId;
      }

      id = R.id.img_position_two;
      ImageView imgPositionTwo = rootView.findViewById(id);
      if (imgPositionTwo == null) {
        break missingId;
      }

      id = R.id.layout_position_one;
      RelativeLayout layoutPositionOne = rootView.findViewById(id);
      if (layoutPositionOne == null) {
        break missingId;
      }

      id = R.id.ll_main;
      RelativeLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rl_feature_icon;
      LinearLayout rlFeatureIcon = rootView.findViewById(id);
      if (rlFeatureIcon == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no null check; the cast throws ClassCastException
      // if the layout's top view is not a RelativeLayout.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_position_three;
      RelativeLayout rlPositionThree = rootView.findViewById(id);
      if (rlPositionThree == null) {
        break missingId;
      }

      id = R.id.rl_position_two;
      RelativeLayout rlPositionTwo = rootView.findViewById(id);
      if (rlPositionTwo == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = rootView.findViewById(id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.sample;
      TextView sample = rootView.findViewById(id);
      if (sample == null) {
        break missingId;
      }

      id = R.id.tv_catName;
      TextView tvCatName = rootView.findViewById(id);
      if (tvCatName == null) {
        break missingId;
      }

      id = R.id.tv_categoryMessage;
      TextView tvCategoryMessage = rootView.findViewById(id);
      if (tvCategoryMessage == null) {
        break missingId;
      }

      id = R.id.tv_finalPrice;
      TextView tvFinalPrice = rootView.findViewById(id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_firstPrice;
      TextView tvFirstPrice = rootView.findViewById(id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      id = R.id.tv_offer_percent;
      TextView tvOfferPercent = rootView.findViewById(id);
      if (tvOfferPercent == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock;
      TextView tvOutOfStock = rootView.findViewById(id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      id = R.id.tv_position_three;
      TextView tvPositionThree = rootView.findViewById(id);
      if (tvPositionThree == null) {
        break missingId;
      }

      id = R.id.tv_position_two;
      TextView tvPositionTwo = rootView.findViewById(id);
      if (tvPositionTwo == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and rlMain end up holding the
      // same reference.
      return new ItemComboPdpBinding((RelativeLayout) rootView, cbProductCombo, image, imageDefault,
          imgPositionOne, imgPositionThree, imgPositionTwo, layoutPositionOne, llMain,
          rlFeatureIcon, rlImage, rlMain, rlPositionThree, rlPositionTwo, rlPrice, sample,
          tvCatName, tvCategoryMessage, tvFinalPrice, tvFirstPrice, tvOfferPercent, tvOutOfStock,
          tvPositionThree, tvPositionTwo, tvProductName);
    }
    // getResourceName turns the int ID back into a full name of the form package:id/entry, which
    // is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it needs no throws clause and reaches whichever caller of
    // inflate or bind triggered it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
