/*
 * Binds the dialog_return_product layout, rooted in a LinearLayout, to typed references for a
 * ListView and two TextViews. Both inflate overloads end in bind. bind finds product_names,
 * tv_cancel and tv_continue in that order, and either builds the object or throws naming the first
 * ID it cannot find.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class DialogReturnProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain android.widget.ListView, so the layout must use that class under product_names. This
   * binding sets no adapter or items on it.
   */
  @NonNull
  public final ListView productNames;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  private DialogReturnProductBinding(@NonNull LinearLayout rootView,
      @NonNull ListView productNames, @NonNull TextView tvCancel, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.productNames = productNames;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflation rule as the other dialog bindings: parent gives layout parameters, and
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_return_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_names;
      ListView productNames = rootView.findViewById(R.id.product_names);
      if (productNames == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(R.id.tv_continue);
      if (tvContinue == null) {
        break missingId;
      }

      return new DialogReturnProductBinding((LinearLayout) rootView, productNames, tvCancel,
          tvContinue);
    }
    // Example: with product_names found but tv_cancel absent, id is R.id.tv_cancel here and the
    // exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
