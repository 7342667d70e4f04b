/*
 * Binds the coupon header layout to six child views found by id, plus the RelativeLayout root.
 * bind stores the root under two names: as the private root and as the public rlCoupon field.
 * inflate creates the tree and passes it to bind. bind checks each id in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class HeaderCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCoupon;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivEnterCoupon;

  @NonNull
  public final RelativeLayout rlAppliedCoupon;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvError;

  private HeaderCouponBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCoupon,
      @NonNull ImageView ivCross, @NonNull ImageView ivEnterCoupon,
      @NonNull RelativeLayout rlAppliedCoupon, @NonNull RelativeLayout rlCoupon,
      @NonNull TextView tvCoupon, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.etCoupon = etCoupon;
    this.ivCross = ivCross;
    this.ivEnterCoupon = ivEnterCoupon;
    this.rlAppliedCoupon = rlAppliedCoupon;
    this.rlCoupon = rlCoupon;
    this.tvCoupon = tvCoupon;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is attached through addView
   * after inflating.
   */
  @NonNull
  public static HeaderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCouponBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id left at the id being searched; for example, a
    // missing iv_enter_coupon leaves id at R.id.iv_enter_coupon.
    missingId: {
      id = R.id.et_coupon;
      EditText etCoupon = rootView.findViewById(id);
      if (etCoupon == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView ivCross = rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.iv_enter_coupon;
      ImageView ivEnterCoupon = rootView.findViewById(id);
      if (ivEnterCoupon == null) {
        break missingId;
      }

      id = R.id.rl_applied_coupon;
      RelativeLayout rlAppliedCoupon = rootView.findViewById(id);
      if (rlAppliedCoupon == null) {
        break missingId;
      }

      // The root layout itself is the coupon container
      RelativeLayout rlCoupon = (RelativeLayout) rootView;

      // Because rlCoupon needed no lookup, id moves straight from rl_applied_coupon to tv_coupon,
      // so a failure report can never name rl_coupon even if that id exists in the XML.
      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // rootView is passed both as the root and as rlCoupon, so getRoot() and rlCoupon return the
      // same object, and a change made through either is visible through the other.
      return new HeaderCouponBinding((RelativeLayout) rootView, etCoupon, ivCross, ivEnterCoupon,
          rlAppliedCoupon, rlCoupon, tvCoupon, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
