/*
 * Binds a small RelativeLayout whose two text views, tvCoupon and tvRemove, are found by id.
 * inflate creates the tree from its resource, and bind either returns the holder or throws naming
 * the missing id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Instances exist only through bind, the sole caller of the private constructor.
 */
public final class LayoutCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvRemove;

  private LayoutCouponBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCoupon,
      @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.tvCoupon = tvCoupon;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag false the inflater returns the inflated top view itself, so bind
    // receives the layout's root even when a parent is given.
    View root = inflater.inflate(R.layout.layout_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If tv_coupon is missing, tv_remove is never looked up and the exception names tv_coupon.
    missingId: {
      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the top view is of another type.
      return new LayoutCouponBinding((RelativeLayout) rootView, tvCoupon, tvRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
