/*
 * Binds a layout whose only referenced view is its ConstraintLayout root, exposed both through
 * getRoot and as rlSearchlayout. Because there are no child lookups, bind has no missing-view
 * error path. It fails only on a null root, with NullPointerException, or on a root of another
 * type, with ClassCastException.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutHomeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlSearchlayout;

  private LayoutHomeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlSearchlayout) {
    this.rootView = rootView;
    this.rlSearchlayout = rlSearchlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSearchBinding bind(@NonNull View rootView) {
    // Without this check, casting a null root would succeed and yield a binding whose fields are
    // both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlSearchlayout aliases the root; both fields hold the same object.
    ConstraintLayout rlSearchlayout = (ConstraintLayout) rootView;

    return new LayoutHomeSearchBinding((ConstraintLayout) rootView, rlSearchlayout);
  }
}
