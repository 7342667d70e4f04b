/*
 * Binds a layout rooted in a RelativeLayout that contains an EditText and an ImageView, and checks
 * both by ID. The inflate overloads feed a new tree to bind, and bind returns a ready instance or
 * throws a NullPointerException that names the first view it could not find.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutGcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCoupon;

  /**
   * Its declared type is ImageView, so the view under tv_remove must be an ImageView or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final ImageView tvRemove;

  private LayoutGcBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCoupon,
      @NonNull ImageView tvRemove) {
    this.rootView = rootView;
    this.etCoupon = etCoupon;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false even when attachToParent is true, because attaching is done separately by
    // addView. That call requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_gc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_coupon;
      EditText etCoupon = rootView.findViewById(id);
      if (etCoupon == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      ImageView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      // The root is cast here, after both lookups have passed. A root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-ID error.
      return new LayoutGcBinding((RelativeLayout) rootView, etCoupon, tvRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
