/*
 * Holds typed references to the views of the order-product item layout, so callers can read and
 * set them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated view to bind. Both paths end in bind, which looks
 * up each of the fourteen child views by ID and hands them to the private constructor. If any
 * lookup returns null, bind throws instead of returning a partly filled object, so every public
 * field is non-null once an instance exists. All fields are final and set only in the constructor.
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
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ItemOrderProductBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot. bind casts the view
   * it receives to RelativeLayout, so the layout's root element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final RelativeLayout rlVariants;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView tvSoldBy;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTxtSellingPrice;

  @NonNull
  public final TextView tvTxtSubtotal;

  @NonNull
  public final TextView tvTxtVariants;

  @NonNull
  public final TextView tvVariants;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ItemOrderProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProductImage, @NonNull RelativeLayout rlVariants,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvProductName, @NonNull TextView tvQty,
      @NonNull TextView tvSellingPrice, @NonNull TextView tvSerialNo,
      @NonNull TextView tvSoldBy, @NonNull TextView tvSubtotal,
      @NonNull TextView tvTxtSellingPrice, @NonNull TextView tvTxtSubtotal,
      @NonNull TextView tvTxtVariants, @NonNull TextView tvVariants) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.rlVariants = rlVariants;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvProductName = tvProductName;
    this.tvQty = tvQty;
    this.tvSellingPrice = tvSellingPrice;
    this.tvSerialNo = tvSerialNo;
    this.tvSoldBy = tvSoldBy;
    this.tvSubtotal = tvSubtotal;
    this.tvTxtSellingPrice = tvTxtSellingPrice;
    this.tvTxtSubtotal = tvTxtSubtotal;
    this.tvTxtVariants = tvTxtVariants;
    this.tvVariants = tvVariants;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, which leaves placing
   * the root in a container to the caller.
   */
  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes can be turned into layout parameters, but
    // passes false for attaching so inflate returns the inflated view itself rather than parent.
    // The attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_order_product, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that when the block is left early it names the
    // view that was not found.
    int id;
    // The labelled block serves as an early exit: each failed lookup breaks out of it to the throw
    // below, and only a complete set of views reaches the return inside it.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both tv_qty and tv_sold_by
      // were absent, only tv_qty would be reported.
      id = R.id.iv_product_image;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.rl_variants;
      RelativeLayout rlVariants = rootView.findViewById(id);
      if (rlVariants == null) {
        break missingId;
      }

      id = R.id.tv_orderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_selling_price;
      TextView tvSellingPrice = rootView.findViewById(id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tv_serial_no;
      TextView tvSerialNo = rootView.findViewById(id);
      if (tvSerialNo == null) {
        break missingId;
      }

      id = R.id.tv_sold_by;
      TextView tvSoldBy = rootView.findViewById(id);
      if (tvSoldBy == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = rootView.findViewById(id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_txt_selling_price;
      TextView tvTxtSellingPrice = rootView.findViewById(id);
      if (tvTxtSellingPrice == null) {
        break missingId;
      }

      id = R.id.tv_txt_subtotal;
      TextView tvTxtSubtotal = rootView.findViewById(id);
      if (tvTxtSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_txtVariants;
      TextView tvTxtVariants = rootView.findViewById(id);
      if (tvTxtVariants == null) {
        break missingId;
      }

      id = R.id.tv_variants;
      TextView tvVariants = rootView.findViewById(id);
      if (tvVariants == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. A root of any other type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ItemOrderProductBinding((RelativeLayout) rootView, ivProductImage, rlVariants,
          tvOrderId, tvOrderStatus, tvProductName, tvQty, tvSellingPrice, tvSerialNo, tvSoldBy,
          tvSubtotal, tvTxtSellingPrice, tvTxtSubtotal, tvTxtVariants, tvVariants);
    }
    // Turns the numeric ID into its resource name, so the exception message identifies the layout
    // element in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
