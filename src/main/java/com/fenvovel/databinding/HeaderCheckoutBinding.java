/*
 * Binds the checkout header layout to fifteen typed child views under a LinearLayout root,
 * including a custom FlowLayout for coupons. inflate creates the view tree and always ends in
 * bind. bind searches for each id in declaration order and constructs the holder only when all
 * fifteen are present. The first missing id aborts with a NullPointerException naming it. Fields
 * are final and set once, so every reference stays tied to the one inflated tree.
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
import com.fenvovel.view.FlowLayout;

public final class HeaderCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView ivShipping;

  /**
   * Typed as the app's own FlowLayout, so the view carrying ll_coupon must be that class or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout llCoupon;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlHappyHour;

  @NonNull
  public final RelativeLayout rlShippinglocation;

  @NonNull
  public final View shadowCouponBottom;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSelectedProduct;

  @NonNull
  public final TextView tvShipTo;

  @NonNull
  public final TextView tvShippingDetails;

  /**
   * Private so that instances come only from bind, after all fifteen lookups have returned
   * non-null views.
   */
  private HeaderCheckoutBinding(@NonNull LinearLayout rootView, @NonNull View dividerTop,
      @NonNull ImageView ivShipping, @NonNull FlowLayout llCoupon, @NonNull RelativeLayout rlCoupon,
      @NonNull RelativeLayout rlHappyHour, @NonNull RelativeLayout rlShippinglocation,
      @NonNull View shadowCouponBottom, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressType, @NonNull TextView tvChange, @NonNull TextView tvCouponTitle,
      @NonNull TextView tvEdit, @NonNull TextView tvSelectedProduct, @NonNull TextView tvShipTo,
      @NonNull TextView tvShippingDetails) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.ivShipping = ivShipping;
    this.llCoupon = llCoupon;
    this.rlCoupon = rlCoupon;
    this.rlHappyHour = rlHappyHour;
    this.rlShippinglocation = rlShippinglocation;
    this.shadowCouponBottom = shadowCouponBottom;
    this.tvAddress = tvAddress;
    this.tvAddressType = tvAddressType;
    this.tvChange = tvChange;
    this.tvCouponTitle = tvCouponTitle;
    this.tvEdit = tvEdit;
    this.tvSelectedProduct = tvSelectedProduct;
    this.tvShipTo = tvShipTo;
    this.tvShippingDetails = tvShippingDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent leaves the root's layout_ attributes unresolved against any
   * container; the three-argument form should be used when the eventual parent is known.
   */
  @NonNull
  public static HeaderCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because the root is added through
   * addView rather than by the inflater.
   */
  @NonNull
  public static HeaderCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root itself, which bind
    // must receive for its cast to LinearLayout.
    View root = inflater.inflate(R.layout.header_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks here to the throw, with id still naming the failed lookup; for
    // example, if tv_edit is absent, the eleven lookups before it succeed, and the message names
    // tv_edit.
    missingId: {
      id = R.id.divider_top;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.iv_shipping;
      ImageView ivShipping = rootView.findViewById(id);
      if (ivShipping == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      // The generic findViewById infers FlowLayout from this declaration, so a view of another
      // type with this id throws ClassCastException here rather than taking the missing-id path.
      FlowLayout llCoupon = rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = rootView.findViewById(id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_happy_hour;
      RelativeLayout rlHappyHour = rootView.findViewById(id);
      if (rlHappyHour == null) {
        break missingId;
      }

      id = R.id.rl_shippinglocation;
      RelativeLayout rlShippinglocation = rootView.findViewById(id);
      if (rlShippinglocation == null) {
        break missingId;
      }

      id = R.id.shadow_coupon_bottom;
      View shadowCouponBottom = rootView.findViewById(id);
      if (shadowCouponBottom == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_type;
      TextView tvAddressType = rootView.findViewById(id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_selected_product;
      TextView tvSelectedProduct = rootView.findViewById(id);
      if (tvSelectedProduct == null) {
        break missingId;
      }

      id = R.id.tv_ship_to;
      TextView tvShipTo = rootView.findViewById(id);
      if (tvShipTo == null) {
        break missingId;
      }

      id = R.id.tv_shipping_details;
      TextView tvShippingDetails = rootView.findViewById(id);
      if (tvShippingDetails == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so the layout's top element must be a
      // LinearLayout, or a ClassCastException is thrown after all lookups have succeeded.
      return new HeaderCheckoutBinding((LinearLayout) rootView, dividerTop, ivShipping, llCoupon,
          rlCoupon, rlHappyHour, rlShippinglocation, shadowCouponBottom, tvAddress, tvAddressType,
          tvChange, tvCouponTitle, tvEdit, tvSelectedProduct, tvShipTo, tvShippingDetails);
    }
    // getResourceName converts the numeric id held at the break into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
