/*
 * Binds the bulk-discount block layout: its root LinearLayout, also exposed as
 * rlBulkDiscountBlock, plus a CardView and a TableLayout found by id. Both inflate overloads
 * inflate the layout and call bind. bind looks up card_view and then tl_bulk_discount_table, and
 * throws naming the first one missing. As a result, a returned binding has every field non-null.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpBulkDiscountBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout rlBulkDiscountBlock;

  @NonNull
  public final TableLayout tlBulkDiscountTable;

  private LayoutPdpBulkDiscountBlockBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout rlBulkDiscountBlock,
      @NonNull TableLayout tlBulkDiscountTable) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rlBulkDiscountBlock = rlBulkDiscountBlock;
    this.tlBulkDiscountTable = tlBulkDiscountTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpBulkDiscountBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpBulkDiscountBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent must be non-null when attachToParent is true, since the
    // root is then passed to parent.addView.
    View root = inflater.inflate(R.layout.layout_pdp_bulk_discount_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpBulkDiscountBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // This is the root itself, cast rather than looked up, so it never triggers the missing-view
      // error and refers to the same object as getRoot.
      LinearLayout rlBulkDiscountBlock = (LinearLayout) rootView;

      id = R.id.tl_bulk_discount_table;
      TableLayout tlBulkDiscountTable = rootView.findViewById(id);
      if (tlBulkDiscountTable == null) {
        break missingId;
      }

      return new LayoutPdpBulkDiscountBlockBinding((LinearLayout) rootView, cardView,
          rlBulkDiscountBlock, tlBulkDiscountTable);
    }
    // For example, if the card is present but the table is absent, id holds
    // R.id.tl_bulk_discount_table and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
