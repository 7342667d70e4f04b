/*
 * Wraps the layout_intermediate_screen root as a binding that exposes no child views, only the
 * root LinearLayout through getRoot. Both inflate overloads inflate the layout and pass its root
 * to bind, which checks for null and casts; bind also accepts a root inflated elsewhere.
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

public final class LayoutIntermediateScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutIntermediateScreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntermediateScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntermediateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_intermediate_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntermediateScreenBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and be stored, because no child
    // lookups follow that would fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutIntermediateScreenBinding((LinearLayout) rootView);
  }
}
