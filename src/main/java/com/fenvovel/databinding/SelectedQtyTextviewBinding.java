/*
 * Binds the selected_qty_textview layout, a single TextView that is both the root and
 * tvSelectedQty. bind does no ID lookups: after a null check it casts the given view.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class SelectedQtyTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as the root view returned by getRoot.
   */
  @NonNull
  public final TextView tvSelectedQty;

  private SelectedQtyTextviewBinding(@NonNull TextView rootView, @NonNull TextView tvSelectedQty) {
    this.rootView = rootView;
    this.tvSelectedQty = tvSelectedQty;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedQtyTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedQtyTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the TextView root; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.selected_qty_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedQtyTextviewBinding bind(@NonNull View rootView) {
    // Needed because no lookup runs; without it, a null view would cast successfully and leave
    // both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as tvSelectedQty; a root of another type throws ClassCastException.
    TextView tvSelectedQty = (TextView) rootView;

    return new SelectedQtyTextviewBinding((TextView) rootView, tvSelectedQty);
  }
}
