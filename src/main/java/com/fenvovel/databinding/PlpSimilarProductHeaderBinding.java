/*
 * Gives typed access to the views of the plp_similar_product_header layout. The RelativeLayout
 * root is exposed both through getRoot and as rlSimilarHeader, alongside one ImageView and two
 * TextViews. Either inflate overload ends in bind, which looks up the three child ids in order and
 * throws a NullPointerException naming the first one that is absent.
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

public final class PlpSimilarProductHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSimilarProduct;

  /**
   * The same object that getRoot returns, so changes made through either reference affect the one
   * view.
   */
  @NonNull
  public final RelativeLayout rlSimilarHeader;

  @NonNull
  public final TextView tvSimilarProductName;

  @NonNull
  public final TextView tvSimilarProductPrice;

  private PlpSimilarProductHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSimilarProduct, @NonNull RelativeLayout rlSimilarHeader,
      @NonNull TextView tvSimilarProductName, @NonNull TextView tvSimilarProductPrice) {
    this.rootView = rootView;
    this.imgSimilarProduct = imgSimilarProduct;
    this.rlSimilarHeader = rlSimilarHeader;
    this.tvSimilarProductName = tvSimilarProductName;
    this.tvSimilarProductPrice = tvSimilarProductPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlpSimilarProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlpSimilarProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated RelativeLayout as the return value; attaching, if requested,
    // happens just below.
    View root = inflater.inflate(R.layout.plp_similar_product_header, parent, false);
    // A true attachToParent with a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlpSimilarProductHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_similar_product;
      ImageView imgSimilarProduct = rootView.findViewById(id);
      if (imgSimilarProduct == null) {
        break missingId;
      }

      // The header layout is the root view itself.
      RelativeLayout rlSimilarHeader = (RelativeLayout) rootView;

      // The root cast just above runs before these two lookups. A root that is not a
      // RelativeLayout therefore fails with ClassCastException even when the name and price views
      // are also missing.
      id = R.id.tv_similar_product_name;
      TextView tvSimilarProductName = rootView.findViewById(id);
      if (tvSimilarProductName == null) {
        break missingId;
      }

      id = R.id.tv_similar_product_price;
      TextView tvSimilarProductPrice = rootView.findViewById(id);
      if (tvSimilarProductPrice == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlSimilarHeader.
      return new PlpSimilarProductHeaderBinding((RelativeLayout) rootView, imgSimilarProduct,
          rlSimilarHeader, tvSimilarProductName, tvSimilarProductPrice);
    }
    // The header is never looked up, so id never refers to it. The message can name only one of
    // the three child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
