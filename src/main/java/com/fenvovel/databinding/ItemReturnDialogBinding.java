/*
 * Holds typed references to a radio button and a product-name text view inside the
 * item_return_dialog layout, whose root is a RelativeLayout. Both inflate overloads build the view
 * tree and pass it to bind, which looks up each child by id and throws if one is absent, so a
 * constructed instance always has all three references set.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ItemReturnDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbProduct;

  @NonNull
  public final TextView tvProductName;

  private ItemReturnDialogBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton rbProduct,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.rbProduct = rbProduct;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root take its layout parameters from it, while passing
    // false makes inflate return this layout's root rather than the parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.item_return_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException; the one-argument overload avoids this by passing null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rb_product;
      RadioButton rbProduct = rootView.findViewById(id);
      if (rbProduct == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      return new ItemReturnDialogBinding((RelativeLayout) rootView, rbProduct, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
