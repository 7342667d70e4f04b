/*
 * Binds the footer_coupon layout: a LinearLayout root with two dividers bound as plain View and
 * one nested LinearLayout. Either inflate overload inflates the layout and passes it to bind. bind
 * finds the three children by ID in order, casts the root and builds the binding. Any absent child
 * makes bind throw NullPointerException naming the first missing ID.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FooterCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerUp;

  @NonNull
  public final LinearLayout llBankOffers;

  private FooterCouponBinding(@NonNull LinearLayout rootView, @NonNull View dividerBottom,
      @NonNull View dividerUp, @NonNull LinearLayout llBankOffers) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerUp = dividerUp;
    this.llBankOffers = llBankOffers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.divider_bottom;
      // Both dividers are typed plain View, so any widget class with these IDs is accepted. Only
      // ll_bank_offers must be a LinearLayout.
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_up;
      View dividerUp = rootView.findViewById(id);
      if (dividerUp == null) {
        break missingId;
      }

      id = R.id.ll_bank_offers;
      LinearLayout llBankOffers = rootView.findViewById(id);
      if (llBankOffers == null) {
        break missingId;
      }

      // With all three children found, the root is cast; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FooterCouponBinding((LinearLayout) rootView, dividerBottom, dividerUp,
          llBankOffers);
    }
    // id still holds the failed ID, so if only divider_up is absent, the message names divider_up
    // and not divider_bottom.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
