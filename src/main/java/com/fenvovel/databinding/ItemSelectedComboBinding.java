/*
 * Binds item_selected_combo, a LinearLayout root with a product image, a plus-sign text view and a
 * product-name text view. inflate creates the tree and optionally adds it to a parent, then bind
 * looks up the three children by id, builds the instance when all are present, and otherwise
 * throws a NullPointerException whose message names the missing id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ItemSelectedComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProductImage;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvProductName;

  private ItemSelectedComboBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProductImage, @NonNull TextView tvPlus,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.imgProductImage = imgProductImage;
    this.tvPlus = tvPlus;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_combo, parent, false);
    // With attachToParent true and a null parent this fails at addView with NullPointerException,
    // so callers without a parent should use the one-argument overload.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedComboBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in the order image, plus sign, name; a missing tv_plus with the image
      // present yields an exception naming tv_plus, and tv_product_name is never looked up.
      id = R.id.img_product_image;
      ImageView imgProductImage = rootView.findViewById(id);
      if (imgProductImage == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = rootView.findViewById(id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      return new ItemSelectedComboBinding((LinearLayout) rootView, imgProductImage, tvPlus,
          tvProductName);
    }
    // getResourceName turns the numeric id into its resource name for the message; an id unknown
    // to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
