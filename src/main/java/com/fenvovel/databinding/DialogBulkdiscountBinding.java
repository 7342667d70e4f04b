/*
 * Wraps dialog_bulkdiscount, exposing its root LinearLayout and the single child found by the
 * ll_bulk_discount_table id. With only one view to find, bind checks it directly instead of
 * tracking the last id tried. It throws if that view is absent, so the field is never null.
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

public final class DialogBulkdiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBulkDiscountTable;

  private DialogBulkdiscountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBulkDiscountTable) {
    this.rootView = rootView;
    this.llBulkDiscountTable = llBulkDiscountTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBulkdiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBulkdiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bulkdiscount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBulkdiscountBinding bind(@NonNull View rootView) {
    // The cast applies to the result of findViewById, so a view with this id but a different type
    // fails here with ClassCastException.
    LinearLayout llBulkDiscountTable = (LinearLayout) rootView.findViewById(R.id.ll_bulk_discount_table);
    if (llBulkDiscountTable == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ll_bulk_discount_table);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child is found, so a non-LinearLayout root fails with
    // ClassCastException at this point.
    return new DialogBulkdiscountBinding((LinearLayout) rootView, llBulkDiscountTable);
  }
}
