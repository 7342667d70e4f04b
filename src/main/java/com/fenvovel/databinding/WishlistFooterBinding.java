/*
 * Wraps an inflated wishlist_footer layout in a holder that exposes only its LinearLayout root, as
 * no child views are bound. inflate creates the tree and passes it to bind, which null-checks and
 * casts the root.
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

import java.util.Objects;

public final class WishlistFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WishlistFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishlistFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a given parent only supplies layout params; addView below attaches,
    // throwing NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.wishlist_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishlistFooterBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a LinearLayout throws ClassCastException here.
    return new WishlistFooterBinding((LinearLayout) rootView);
  }
}
