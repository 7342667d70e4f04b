/*
 * Wraps an extended warranty item: a LinearLayout root whose descendants include a CardView, a
 * CheckBox, two ImageViews, two inner LinearLayouts and two TextViews. inflate creates the tree,
 * and bind resolves the eight descendants by ID in a fixed order. The binding is built only when
 * every one of them is found; otherwise the first missing ID is reported by name.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutRvExtendedWarrantyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.card_view among the root and its descendants, unlike rootView, which is the
   * view handed to bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox cbExtendedWarranty;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llExtendedWarranty;

  @NonNull
  public final LinearLayout llWarrantyInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWarrantyLabel;

  private LayoutRvExtendedWarrantyBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull CheckBox cbExtendedWarranty, @NonNull ImageView info,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llExtendedWarranty,
      @NonNull LinearLayout llWarrantyInfo, @NonNull TextView tvPrice,
      @NonNull TextView tvWarrantyLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cbExtendedWarranty = cbExtendedWarranty;
    this.info = info;
    this.ivProduct = ivProduct;
    this.llExtendedWarranty = llExtendedWarranty;
    this.llWarrantyInfo = llWarrantyInfo;
    this.tvPrice = tvPrice;
    this.tvWarrantyLabel = tvWarrantyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvExtendedWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller is responsible for placing the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvExtendedWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the inflater returns the item root. Any attaching to
    // a container happens afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rv_extended_warranty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvExtendedWarrantyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The eight lookups run in sequence; for example, if only tv_price and tv_warranty_label are
      // missing, the first six succeed and the error names tv_price.
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        id = R.id.card_view;
        break missingId;
      }
      CheckBox cbExtendedWarranty = rootView.findViewById(R.id.cb_extendedWarranty);
      if (cbExtendedWarranty == null) {
        id = R.id.cb_extendedWarranty;
        break missingId;
      }
      ImageView info = rootView.findViewById(R.id.info);
      if (info == null) {
        id = R.id.info;
        break missingId;
      }
      ImageView ivProduct = rootView.findViewById(R.id.iv_product);
      if (ivProduct == null) {
        id = R.id.iv_product;
        break missingId;
      }
      // A view set to GONE still counts as present here, because findViewById ignores visibility.
      LinearLayout llExtendedWarranty = rootView.findViewById(R.id.ll_extended_warranty);
      if (llExtendedWarranty == null) {
        id = R.id.ll_extended_warranty;
        break missingId;
      }
      LinearLayout llWarrantyInfo = rootView.findViewById(R.id.ll_warranty_info);
      if (llWarrantyInfo == null) {
        id = R.id.ll_warranty_info;
        break missingId;
      }
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        id = R.id.tv_price;
        break missingId;
      }
      TextView tvWarrantyLabel = rootView.findViewById(R.id.tv_warranty_label);
      if (tvWarrantyLabel == null) {
        id = R.id.tv_warranty_label;
        break missingId;
      }
      // Reached only after all eight non-null checks, so every public field holds a view; the cast
      // throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutRvExtendedWarrantyBinding((LinearLayout) rootView, cardView,
          cbExtendedWarranty, info, ivProduct, llExtendedWarranty, llWarrantyInfo, tvPrice,
          tvWarrantyLabel);
    }
    // getResourceName converts the failing int ID into its package-qualified name, so the message
    // is readable, for example one ending in card_view when the card is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
