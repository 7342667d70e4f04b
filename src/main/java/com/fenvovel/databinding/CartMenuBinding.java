/*
 * Binds the cart_menu layout, whose root is a FrameLayout, to two required child views: an image
 * and a count text. inflate creates the views and bind looks up both ids in order. bind returns a
 * binding holding the root and both children, or throws naming the first missing id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class CartMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cart;

  @NonNull
  public final TextView tvcartCount;

  /**
   * Private, so every instance comes from bind with all three references non-null.
   */
  private CartMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView cart,
      @NonNull TextView tvcartCount) {
    this.rootView = rootView;
    this.cart = cart;
    this.tvcartCount = tvcartCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root; the optional
    // add below requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.cart_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // Checked before tvcart_count, so if both are missing only cart is reported.
      id = R.id.cart;
      ImageView cart = (ImageView) rootView.findViewById(id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.tvcart_count;
      TextView tvcartCount = (TextView) rootView.findViewById(id);
      if (tvcartCount == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here after both lookups have succeeded.
      return new CartMenuBinding((FrameLayout) rootView, cart, tvcartCount);
    }
    // Reached only by a break; id then names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
