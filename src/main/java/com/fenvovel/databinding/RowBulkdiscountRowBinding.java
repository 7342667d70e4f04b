/*
 * Binds one row of the row_bulkdiscount_row layout: a LinearLayout root holding TextViews for
 * price, quantity and shipping cost. inflate builds the row and hands it to bind, and bind can
 * also wrap a row that already exists. Lookups run in the order price, quantity, shipping cost.
 * The first absent view aborts the lookups with its resource name.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class RowBulkdiscountRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvShippingCost;

  /**
   * Only bind calls this, after confirming that all three TextViews were found.
   */
  private RowBulkdiscountRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrice,
      @NonNull TextView tvQty, @NonNull TextView tvShippingCost) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvShippingCost = tvShippingCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBulkdiscountRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBulkdiscountRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root, not parent. parent still supplies layout
    // params, and the optional attach happens next, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_bulkdiscount_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBulkdiscountRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // If tv_price is found but tv_qty is not, the break leaves id at R.id.tv_qty, and the message
    // below names that ID.
    missingId: {
      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_shipping_cost;
      TextView tvShippingCost = rootView.findViewById(id);
      if (tvShippingCost == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new RowBulkdiscountRowBinding((LinearLayout) rootView, tvPrice, tvQty,
          tvShippingCost);
    }
    // The lookup failed for the ID still held in id; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
