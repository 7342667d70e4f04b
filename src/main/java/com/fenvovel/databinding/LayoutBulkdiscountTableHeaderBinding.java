/*
 * Binds the layout_bulkdiscount_table_header layout, whose root is a TableRow, and exposes its
 * three text views tv_price, tv_qty_range and tv_shipping_charge. inflate creates the row and
 * delegates to bind. bind checks each id in that order and throws a NullPointerException naming
 * the first one absent. The returned holder keeps the row as getRoot().
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutBulkdiscountTableHeaderBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQtyRange;

  @NonNull
  public final TextView tvShippingCharge;

  private LayoutBulkdiscountTableHeaderBinding(@NonNull TableRow rootView,
      @NonNull TextView tvPrice, @NonNull TextView tvQtyRange,
      @NonNull TextView tvShippingCharge) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvQtyRange = tvQtyRange;
    this.tvShippingCharge = tvShippingCharge;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBulkdiscountTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBulkdiscountTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so the inflater returns the TableRow itself; with a
    // non-null parent, its layout params still come from that parent.
    View root = inflater.inflate(R.layout.layout_bulkdiscount_table_header, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBulkdiscountTableHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_qty_range;
      TextView tvQtyRange = (TextView) rootView.findViewById(id);
      if (tvQtyRange == null) {
        break missingId;
      }

      id = R.id.tv_shipping_charge;
      TextView tvShippingCharge = (TextView) rootView.findViewById(id);
      if (tvShippingCharge == null) {
        break missingId;
      }

      // A root that is not a TableRow throws ClassCastException here, after all three text views
      // were found.
      return new LayoutBulkdiscountTableHeaderBinding((TableRow) rootView, tvPrice, tvQtyRange,
          tvShippingCharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
