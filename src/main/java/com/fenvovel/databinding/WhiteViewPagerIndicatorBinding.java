/*
 * Gives typed access to an inflated white_view_pager_indicator layout consisting of one ImageView
 * root: inflate creates the tree and hands it to bind, which null-checks the root, casts it and
 * builds the holder.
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

public final class WhiteViewPagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView; bind passes the one root ImageView for both fields.
   */
  @NonNull
  public final ImageView viewPagerIndicatorUnselected;

  private WhiteViewPagerIndicatorBinding(@NonNull ImageView rootView,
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
  public static WhiteViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a given parent supply layout params without adding the
    // view; addView below attaches it, and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.white_view_pager_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteViewPagerIndicatorBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the layout's root is not an ImageView.
    ImageView viewPagerIndicatorUnselected = (ImageView) rootView;

    return new WhiteViewPagerIndicatorBinding((ImageView) rootView, viewPagerIndicatorUnselected);
  }
}
