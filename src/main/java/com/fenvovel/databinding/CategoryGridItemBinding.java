/*
 * Binds one grid cell layout, category_grid_item, whose root is a RelativeLayout holding an image
 * and a name text. inflate builds the cell and bind resolves product_image, then product_name.
 * bind returns a binding with both views, or throws naming the first id it could not find.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class CategoryGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * Private, so instances exist only after bind has checked that both views are present.
   */
  private CategoryGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView productImage, @NonNull TextView productName) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The cell is inflated without a parent, so it carries no layout parameters until the grid or
    // another container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams without attaching; a true attachToParent with
    // a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.category_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // Looked up before product_name, so an empty layout reports product_image.
      id = R.id.product_image;
      ImageView productImage = (ImageView) rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = (TextView) rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after both lookups have passed.
      return new CategoryGridItemBinding((RelativeLayout) rootView, productImage, productName);
    }
    // Only reached through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
