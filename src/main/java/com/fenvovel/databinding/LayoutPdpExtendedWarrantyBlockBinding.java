/*
 * Gives typed access to the views of the layout_pdp_extended_warranty_block layout, rooted at a
 * LinearLayout that also serves as llMainExtendedWarranty. Inflation through either inflate
 * overload leads into bind. bind resolves five child ids in a fixed order, casts the root and
 * passes everything to the private constructor. The result holds final references, and getRoot
 * returns the shared root. If any id is not found, bind throws a NullPointerException whose
 * message names that id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpExtendedWarrantyBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBuyNowFor;

  /**
   * The card_view id is typed as a RelativeLayout in this layout. Binding fails with
   * ClassCastException if the layout gives that id a view of another type.
   */
  @NonNull
  public final RelativeLayout cardView;

  /**
   * Refers to the root view itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llMainExtendedWarranty;

  @NonNull
  public final RelativeLayout rlSelectMoreExtendedWarranty;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvNumberOfWarranties;

  private LayoutPdpExtendedWarrantyBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBuyNowFor, @NonNull RelativeLayout cardView,
      @NonNull LinearLayout llMainExtendedWarranty,
      @NonNull RelativeLayout rlSelectMoreExtendedWarranty, @NonNull RecyclerView rvItems,
      @NonNull TextView tvNumberOfWarranties) {
    this.rootView = rootView;
    this.btnBuyNowFor = btnBuyNowFor;
    this.cardView = cardView;
    this.llMainExtendedWarranty = llMainExtendedWarranty;
    this.rlSelectMoreExtendedWarranty = rlSelectMoreExtendedWarranty;
    this.rvItems = rvItems;
    this.tvNumberOfWarranties = tvNumberOfWarranties;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpExtendedWarrantyBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpExtendedWarrantyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pdp_extended_warranty_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpExtendedWarrantyBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_buy_now_for;
      TextView btnBuyNowFor = rootView.findViewById(id);
      if (btnBuyNowFor == null) {
        break missingId;
      }

      id = R.id.card_view;
      RelativeLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup. A root that is not a LinearLayout
      // throws ClassCastException here, once the first two lookups have passed.
      LinearLayout llMainExtendedWarranty = (LinearLayout) rootView;

      id = R.id.rl_select_more_extended_warranty;
      RelativeLayout rlSelectMoreExtendedWarranty = rootView.findViewById(id);
      if (rlSelectMoreExtendedWarranty == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_number_of_warranties;
      TextView tvNumberOfWarranties = rootView.findViewById(id);
      if (tvNumberOfWarranties == null) {
        break missingId;
      }

      return new LayoutPdpExtendedWarrantyBlockBinding((LinearLayout) rootView, btnBuyNowFor,
          cardView, llMainExtendedWarranty, rlSelectMoreExtendedWarranty, rvItems,
          tvNumberOfWarranties);
    }
    // Example: if rv_items is absent, id still holds R.id.rv_items at the break. The message then
    // ends with id/rv_items, and the later tv_number_of_warranties lookup is never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
