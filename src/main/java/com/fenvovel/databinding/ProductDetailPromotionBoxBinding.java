/*
 * Gives typed access to the views of the product_detail_promotion_box layout: a RelativeLayout
 * root holding one ImageView and two TextViews. inflate builds the tree and passes it to bind.
 * bind needs all three ids present and checks them in the order img_offer_icon, offer_tc,
 * offer_text; the first missing one is named in a NullPointerException.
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

public final class ProductDetailPromotionBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgOfferIcon;

  @NonNull
  public final TextView offerTc;

  @NonNull
  public final TextView offerText;

  private ProductDetailPromotionBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgOfferIcon, @NonNull TextView offerTc, @NonNull TextView offerText) {
    this.rootView = rootView;
    this.imgOfferIcon = imgOfferIcon;
    this.offerTc = offerTc;
    this.offerText = offerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailPromotionBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailPromotionBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. It is attached below only on request, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.product_detail_promotion_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailPromotionBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_offer_icon;
      // A view with this id but of a type other than ImageView throws ClassCastException at this
      // assignment instead of giving null.
      ImageView imgOfferIcon = rootView.findViewById(id);
      if (imgOfferIcon == null) {
        break missingId;
      }

      id = R.id.offer_tc;
      TextView offerTc = rootView.findViewById(id);
      if (offerTc == null) {
        break missingId;
      }

      id = R.id.offer_text;
      TextView offerText = rootView.findViewById(id);
      if (offerText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // layout's top-level view is not a RelativeLayout.
      return new ProductDetailPromotionBoxBinding((RelativeLayout) rootView, imgOfferIcon, offerTc,
          offerText);
    }
    // Gives the package:type/entry name of whichever of the three ids failed last, for example
    // package:id/offer_tc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
