/*
 * Wraps the selected_view_pager_indicator layout, whose root is a single ImageView, so callers get
 * it through a typed field instead of lookups. The inflate overloads build the view and pass it to
 * bind, which casts the root and stores it twice: once as the root and once as
 * viewPagerIndicatorUnselected.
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

public final class SelectedViewPagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView viewPagerIndicatorUnselected;

  private SelectedViewPagerIndicatorBinding(@NonNull ImageView rootView,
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
  public static SelectedViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce fitting layout params; attaching is
    // left to the next step, so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.selected_view_pager_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedViewPagerIndicatorBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView viewPagerIndicatorUnselected = (ImageView) rootView;

    return new SelectedViewPagerIndicatorBinding((ImageView) rootView,
        viewPagerIndicatorUnselected);
  }
}
