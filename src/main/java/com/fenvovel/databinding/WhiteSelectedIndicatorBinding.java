/*
 * Wraps an inflated white_selected_indicator layout, whose root is a single ImageView, in a typed
 * holder: inflate builds the tree and passes it to bind, which null-checks and casts the root.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

import java.util.Objects;

public final class WhiteSelectedIndicatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Points at the same ImageView as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final ImageView viewPagerIndicatorUnselected;

  private WhiteSelectedIndicatorBinding(@NonNull ImageView rootView,
      @NonNull ImageView viewPagerIndicatorUnselected) {
    this.rootView = rootView;
    this.viewPagerIndicatorUnselected = viewPagerIndicatorUnselected;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteSelectedIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteSelectedIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a given parent only supplies layout params; attaching happens below,
    // where a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.white_selected_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteSelectedIndicatorBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not an ImageView throws ClassCastException here.
    ImageView viewPagerIndicatorUnselected = (ImageView) rootView;

    return new WhiteSelectedIndicatorBinding((ImageView) rootView, viewPagerIndicatorUnselected);
  }
}
