/*
 * Holds direct references to the views of one product-category gallery item, so callers read and
 * set them through fields instead of searching the view tree each time. An instance comes only
 * from bind. bind can be called on a view that is already inflated, or it is reached through the
 * two inflate methods, which inflate the item layout and then pass its root to bind. bind looks up
 * each view by id in a fixed order and throws at the first one that is absent. Otherwise it hands
 * every reference to the private constructor, and the fields never change after that.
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

/**
 * Implements ViewBinding, so code that handles any binding can still reach this item's top-level
 * view through getRoot.
 */
public final class ItemGalleryDynamicProductsCategoryBinding implements ViewBinding {
  /**
   * The root passed to bind. It is kept private and exposed only through getRoot, and it is the
   * same object as rlMain.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout rlFeatureIcon;

  @NonNull
  public final RelativeLayout rlImage;

  /**
   * Not looked up by id. bind assigns the root view itself here, so rlMain and getRoot() return
   * one and the same RelativeLayout.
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
   * Private, so the only way in is through bind, which has already checked every argument for
   * null; this constructor only stores each reference.
   */
  private ItemGalleryDynamicProductsCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull ImageView imageDefault, @NonNull ImageView imgPositionOne,
      @NonNull ImageView imgPositionThree, @NonNull ImageView imgPositionTwo,
      @NonNull RelativeLayout llMain, @NonNull LinearLayout rlFeatureIcon,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlPositionThree, @NonNull RelativeLayout rlPositionTwo,
      @NonNull RelativeLayout rlPrice, @NonNull TextView sample, @NonNull TextView tvCatName,
      @NonNull TextView tvCategoryMessage, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvFirstPrice, @NonNull TextView tvOfferPercent,
      @NonNull TextView tvOutOfStock, @NonNull TextView tvPositionThree,
      @NonNull TextView tvPositionTwo, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.image = image;
    this.imageDefault = imageDefault;
    this.imgPositionOne = imgPositionOne;
    this.imgPositionThree = imgPositionThree;
    this.imgPositionTwo = imgPositionTwo;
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
   * Returns the exact view that was passed to bind, whether the caller supplied it or inflate
   * produced it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
   * turned into layout params for any container.
   */
  @NonNull
  public static ItemGalleryDynamicProductsCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemGalleryDynamicProductsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the item's own root. With true, the inflater would
    // return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_gallery_dynamic_products_category, parent, false);
    if (attachToParent) {
      // Appends the item as parent's last child, using the layout params that were resolved
      // against parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, because it is cast below. findViewById searches the root
   * and its descendants. Each result is cast to its variable's type on assignment, so a view with
   * the right id but a different class fails with ClassCastException rather than reaching the null
   * check.
   */
  @NonNull
  public static ItemGalleryDynamicProductsCategoryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Each id is written before its lookup, and the lookups run in this fixed order, so only the
      // first missing view is ever reported. For example, if image is found but image_default is
      // absent, the block breaks with id equal to R.id.image_default.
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

      // rl_main is the root itself, so it is taken by a cast instead of findViewById, and id is
      // not updated for it. A root of another type throws ClassCastException here rather than the
      // missing-view error.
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

      // Reached only when all 21 lookups found a view. rootView appears twice among the arguments,
      // once as the root and once as rlMain.
      return new ItemGalleryDynamicProductsCategoryBinding((RelativeLayout) rootView, image,
          imageDefault, imgPositionOne, imgPositionThree, imgPositionTwo, llMain, rlFeatureIcon,
          rlImage, rlMain, rlPositionThree, rlPositionTwo, rlPrice, sample, tvCatName,
          tvCategoryMessage, tvFinalPrice, tvFirstPrice, tvOfferPercent, tvOutOfStock,
          tvPositionThree, tvPositionTwo, tvProductName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example one ending in id/tv_catName, so the message names the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
