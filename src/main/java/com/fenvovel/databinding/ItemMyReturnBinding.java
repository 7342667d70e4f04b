/*
 * Binds the item_my_return layout, rooted in a CardView, to final typed fields for its product
 * image, container, text views and two plain View fields. inflate builds the tree and passes its
 * root to bind. bind looks up each child by ID in a fixed order and calls the private constructor
 * only if all of them are found; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Holds only references; every field is final and is assigned once by the private constructor that
 * bind calls.
 */
public final class ItemMyReturnBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvCancelReturn;

  @NonNull
  public final TextView tvCourier;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReturnId;

  /**
   * Both View fields skip any cast in bind, so only a missing ID can make their lookup fail.
   */
  @NonNull
  public final View vCourier;

  @NonNull
  public final View vTopBorder;

  private ItemMyReturnBinding(@NonNull CardView rootView, @NonNull ImageView ivProductImage,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvCancelReturn, @NonNull TextView tvCourier,
      @NonNull TextView tvDate, @NonNull TextView tvDeliveryDate, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvProductName,
      @NonNull TextView tvReturnId, @NonNull View vCourier, @NonNull View vTopBorder) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.rlItem = rlItem;
    this.tvCancelReturn = tvCancelReturn;
    this.tvCourier = tvCourier;
    this.tvDate = tvDate;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvProductName = tvProductName;
    this.tvReturnId = tvReturnId;
    this.vCourier = vCourier;
    this.vTopBorder = vTopBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does it when asked, which requires a non-null parent in
   * that case.
   */
  @NonNull
  public static ItemMyReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Several ID names here, such as tv_date and rl_item, also appear in item_my_order, but lookups
   * only search this rootView's subtree, so rows of the two layouts do not interfere.
   */
  @NonNull
  public static ItemMyReturnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Leaving this block by break is the only way to reach the exception below; a full set of
    // views returns from inside it.
    missingId: {
      id = R.id.iv_product_image;
      ImageView ivProductImage = (ImageView) rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = (RelativeLayout) rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_cancelReturn;
      TextView tvCancelReturn = (TextView) rootView.findViewById(id);
      if (tvCancelReturn == null) {
        break missingId;
      }

      // If tv_courier is the first missing view, the three lookups before it have succeeded, id is
      // left at R.id.tv_courier, and the message names that entry.
      id = R.id.tv_courier;
      TextView tvCourier = (TextView) rootView.findViewById(id);
      if (tvCourier == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delivery_date;
      TextView tvDeliveryDate = (TextView) rootView.findViewById(id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_orderId;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = (TextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_returnId;
      TextView tvReturnId = (TextView) rootView.findViewById(id);
      if (tvReturnId == null) {
        break missingId;
      }

      id = R.id.v_courier;
      View vCourier = rootView.findViewById(id);
      if (vCourier == null) {
        break missingId;
      }

      id = R.id.v_topBorder;
      View vTopBorder = rootView.findViewById(id);
      if (vTopBorder == null) {
        break missingId;
      }

      // rootView must be a CardView here, or the cast throws ClassCastException even though every
      // child was found.
      return new ItemMyReturnBinding((CardView) rootView, ivProductImage, rlItem, tvCancelReturn,
          tvCourier, tvDate, tvDeliveryDate, tvOrderId, tvOrderStatus, tvProductName, tvReturnId,
          vCourier, vTopBorder);
    }
    // The ID is turned into a name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
