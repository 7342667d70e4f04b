/*
 * Binds the custom_add_cart_popup layout to typed fields. The root is a LinearLayout holding seven
 * TextViews, two LinearLayouts and one ImageView. Both inflate overloads inflate the layout and
 * pass the root to bind. bind resolves every child by id before it calls the private constructor.
 * An instance exists only when all ten children were found, and every field then refers to a view
 * inside the tree that getRoot returns.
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

public final class CustomAddCartPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view that bind received, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addToCart;

  @NonNull
  public final LinearLayout crossPopup;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView option;

  @NonNull
  public final LinearLayout optionListLayout;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView tvListPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvThirdPrice;

  @NonNull
  public final TextView viewProduct;

  /**
   * The argument order must match the call in bind, because all but the root share view supertypes
   * and a swap would still compile.
   */
  private CustomAddCartPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView addToCart,
      @NonNull LinearLayout crossPopup, @NonNull TextView headerText, @NonNull TextView option,
      @NonNull LinearLayout optionListLayout, @NonNull ImageView productImage,
      @NonNull TextView tvListPrice, @NonNull TextView tvPrice, @NonNull TextView tvThirdPrice,
      @NonNull TextView viewProduct) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.crossPopup = crossPopup;
    this.headerText = headerText;
    this.option = option;
    this.optionListLayout = optionListLayout;
    this.productImage = productImage;
    this.tvListPrice = tvListPrice;
    this.tvPrice = tvPrice;
    this.tvThirdPrice = tvThirdPrice;
    this.viewProduct = viewProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAddCartPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the popup content comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAddCartPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's own root even when a parent is given, which bind
    // requires. The parent only contributes layout params.
    View root = inflater.inflate(R.layout.custom_add_cart_popup, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is invoked on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAddCartPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The ten lookups run in declaration order, from add_to_cart to view_product. The first null
    // one breaks out with id holding its value, and later ids are never looked up.
    missingId: {
      id = R.id.add_to_cart;
      TextView addToCart = rootView.findViewById(id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.cross_popup;
      LinearLayout crossPopup = rootView.findViewById(id);
      if (crossPopup == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.option;
      TextView option = rootView.findViewById(id);
      if (option == null) {
        break missingId;
      }

      id = R.id.option_list_layout;
      LinearLayout optionListLayout = rootView.findViewById(id);
      if (optionListLayout == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tv_list_price;
      TextView tvListPrice = rootView.findViewById(id);
      if (tvListPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_third_price;
      TextView tvThirdPrice = rootView.findViewById(id);
      if (tvThirdPrice == null) {
        break missingId;
      }

      id = R.id.view_product;
      TextView viewProduct = rootView.findViewById(id);
      if (viewProduct == null) {
        break missingId;
      }

      // The cast is checked only here, after all lookups pass, so a wrong root type shows up as
      // ClassCastException rather than a missing-view message.
      return new CustomAddCartPopupBinding((LinearLayout) rootView, addToCart, crossPopup,
          headerText, option, optionListLayout, productImage, tvListPrice, tvPrice, tvThirdPrice,
          viewProduct);
    }
    // If tv_price were absent, this would resolve its id to the full name, and the exception text
    // would end with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
