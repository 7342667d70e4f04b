/*
 * Holds an inflated wishlist_header layout and exposes just its LinearLayout root, with no child
 * views bound. inflate creates the view tree and hands it to bind, which rejects a null root and
 * casts it.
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

public final class WishlistHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WishlistHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; addView below does the attaching and
    // throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.wishlist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishlistHeaderBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a LinearLayout.
    return new WishlistHeaderBinding((LinearLayout) rootView);
  }
}
