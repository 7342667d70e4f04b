/*
 * Holds typed references to the ten required views of the item_coupon layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and hand it to bind, which looks up each ID
 * in declaration order, from cb_coupon to tv_you_save_value. The first ID not found ends the
 * lookups and produces an exception naming it; otherwise every view goes to the private
 * constructor, whose final fields keep them for the life of the binding.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton cbCoupon;

  /**
   * Typed as a plain View, so the view under this ID may be of any widget class.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerUp;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final RelativeLayout llRow;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvCouponHeader;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvYouSave;

  @NonNull
  public final TextView tvYouSaveValue;

  /**
   * Only assigns fields; it is reached only from bind after every lookup has returned a non-null
   * view.
   */
  private ItemCouponBinding(@NonNull LinearLayout rootView, @NonNull RadioButton cbCoupon,
      @NonNull View dividerBottom, @NonNull View dividerUp, @NonNull ImageView ivCross,
      @NonNull RelativeLayout llRow, @NonNull TextView tvCouponCode,
      @NonNull TextView tvCouponHeader, @NonNull TextView tvMsg, @NonNull TextView tvYouSave,
      @NonNull TextView tvYouSaveValue) {
    this.rootView = rootView;
    this.cbCoupon = cbCoupon;
    this.dividerBottom = dividerBottom;
    this.dividerUp = dividerUp;
    this.ivCross = ivCross;
    this.llRow = llRow;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponHeader = tvCouponHeader;
    this.tvMsg = tvMsg;
    this.tvYouSave = tvYouSave;
    this.tvYouSaveValue = tvYouSaveValue;
  }

  /**
   * Returns the LinearLayout root that the binding was created from, not a copy of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root, which bind can
    // cast to LinearLayout.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A break from any failed lookup skips the return and lands at the throw below, with id naming
    // the view that was not found.
    missingId: {
      id = R.id.cb_coupon;
      // The assignment casts findViewById's result to RadioButton, so a view with this ID of an
      // incompatible class throws ClassCastException here instead of taking the missing-view path.
      RadioButton cbCoupon = rootView.findViewById(id);
      if (cbCoupon == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_up;
      View dividerUp = rootView.findViewById(id);
      if (dividerUp == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView ivCross = rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ll_row;
      RelativeLayout llRow = rootView.findViewById(id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.tv_coupon_code;
      TextView tvCouponCode = rootView.findViewById(id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tv_coupon_header;
      TextView tvCouponHeader = rootView.findViewById(id);
      if (tvCouponHeader == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_you_save;
      TextView tvYouSave = rootView.findViewById(id);
      if (tvYouSave == null) {
        break missingId;
      }

      id = R.id.tv_you_save_value;
      TextView tvYouSaveValue = rootView.findViewById(id);
      if (tvYouSaveValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have already succeeded.
      return new ItemCouponBinding((LinearLayout) rootView, cbCoupon, dividerBottom, dividerUp,
          ivCross, llRow, tvCouponCode, tvCouponHeader, tvMsg, tvYouSave, tvYouSaveValue);
    }
    // Example: if only tv_msg is missing, id holds R.id.tv_msg here, and the message ends with a
    // name of the form package:id/tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
