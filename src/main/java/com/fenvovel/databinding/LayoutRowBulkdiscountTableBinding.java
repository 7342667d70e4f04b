/*
 * Wraps one TableRow of a bulk discount table, with cells for quantity range, price and shipping
 * charge. inflate creates a row, and bind finds the three cells by ID. A row is returned only when
 * every cell exists; otherwise a NullPointerException names the first missing cell.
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

public final class LayoutRowBulkdiscountTableBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQtyRange;

  @NonNull
  public final TextView tvShippingCharge;

  private LayoutRowBulkdiscountTableBinding(@NonNull TableRow rootView, @NonNull TextView tvPrice,
      @NonNull TextView tvQtyRange, @NonNull TextView tvShippingCharge) {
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
  public static LayoutRowBulkdiscountTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowBulkdiscountTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the row take layout params generated by that parent. The
    // row is still added only through addView, and only if attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_row_bulkdiscount_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowBulkdiscountTableBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // For example, a row lacking both tv_price and tv_shipping_charge reports tv_price, since
      // the later lookups are skipped after the break.
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        id = R.id.tv_price;
        break missingId;
      }
      TextView tvQtyRange = rootView.findViewById(R.id.tv_qty_range);
      if (tvQtyRange == null) {
        id = R.id.tv_qty_range;
        break missingId;
      }
      TextView tvShippingCharge = rootView.findViewById(R.id.tv_shipping_charge);
      if (tvShippingCharge == null) {
        id = R.id.tv_shipping_charge;
        break missingId;
      }
      // The cast throws ClassCastException if bind receives a root other than a TableRow.
      return new LayoutRowBulkdiscountTableBinding((TableRow) rootView, tvPrice, tvQtyRange,
          tvShippingCharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
