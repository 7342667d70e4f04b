/*
 * Binds one strip item layout, whose root is a RelativeLayout, to final fields for its card,
 * images, containers and text views, so callers reach them without searching the view tree. The
 * inflate overloads inflate that layout and hand its root to bind. bind looks up each child by id
 * in a fixed order and throws naming the first id it cannot find. Otherwise it builds the binding
 * through the private constructor, after which the fields never change.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fenvovel.R;

public final class ItemGalleryEcodStripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFeed;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as RoundedImageView from the makeramen library, so bind's assignment fails with
   * ClassCastException if the view under this id is a plain ImageView.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView imageDefault;

  @NonNull
  public final LinearLayout llFeed;

  @NonNull
  public final RelativeLayout rlImage;

  /**
   * The same object as the root view. bind assigns it without a lookup, so getRoot() and rlMain
   * are interchangeable.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlOrderView;

  @NonNull
  public final TextView tvCodAvailability;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductShippingDetail;

  @NonNull
  public final TextView tvStatusTitle;

  /**
   * Private, so every instance has passed through bind's null checks before these references are
   * stored.
   */
  private ItemGalleryEcodStripBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnFeed,
      @NonNull CardView cardView, @NonNull RoundedImageView image, @NonNull ImageView imageDefault,
      @NonNull LinearLayout llFeed, @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlOrderView, @NonNull TextView tvCodAvailability,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPaymentMode,
      @NonNull TextView tvProductName, @NonNull TextView tvProductShippingDetail,
      @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.btnFeed = btnFeed;
    this.cardView = cardView;
    this.image = image;
    this.imageDefault = imageDefault;
    this.llFeed = llFeed;
    this.rlImage = rlImage;
    this.rlMain = rlMain;
    this.rlOrderView = rlOrderView;
    this.tvCodAvailability = tvCodAvailability;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPaymentMode = tvPaymentMode;
    this.tvProductName = tvProductName;
    this.tvProductShippingDetail = tvProductShippingDetail;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
   * turned into layout params.
   */
  @NonNull
  public static ItemGalleryEcodStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryEcodStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item itself, which bind needs. Attaching happens
    // separately just below.
    View root = inflater.inflate(R.layout.item_gallery_ecod_strip, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout and must contain all 13 ids looked up below. A missing one
   * ends the block at its own check, and no later ids are examined.
   */
  @NonNull
  public static ItemGalleryEcodStripBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btn_feed;
      TextView btnFeed = rootView.findViewById(id);
      if (btnFeed == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_default;
      ImageView imageDefault = rootView.findViewById(id);
      if (imageDefault == null) {
        break missingId;
      }

      id = R.id.ll_feed;
      LinearLayout llFeed = rootView.findViewById(id);
      if (llFeed == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      // The root stands in for rl_main, so no id check and no missing-view message cover it. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_order_view;
      RelativeLayout rlOrderView = rootView.findViewById(id);
      if (rlOrderView == null) {
        break missingId;
      }

      id = R.id.tv_cod_availability;
      TextView tvCodAvailability = rootView.findViewById(id);
      if (tvCodAvailability == null) {
        break missingId;
      }

      id = R.id.tv_orderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_payment_mode;
      TextView tvPaymentMode = rootView.findViewById(id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_shipping_detail;
      TextView tvProductShippingDetail = rootView.findViewById(id);
      if (tvProductShippingDetail == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = rootView.findViewById(id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      return new ItemGalleryEcodStripBinding((RelativeLayout) rootView, btnFeed, cardView, image,
          imageDefault, llFeed, rlImage, rlMain, rlOrderView, tvCodAvailability, tvOrderStatus,
          tvPaymentMode, tvProductName, tvProductShippingDetail, tvStatusTitle);
    }
    // For instance, if only tv_status_title is absent, every earlier lookup passes, id holds
    // R.id.tv_status_title, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
