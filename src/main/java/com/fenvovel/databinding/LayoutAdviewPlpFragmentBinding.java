/*
 * Binds layout_adview_plp_fragment, whose root LinearLayout is also exposed as adViewLayout; no
 * child views are looked up. inflate builds the tree and bind wraps it after a null check and
 * cast.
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

public final class LayoutAdviewPlpFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewLayout;

  private LayoutAdviewPlpFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adViewLayout) {
    this.rootView = rootView;
    this.adViewLayout = adViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdviewPlpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdviewPlpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching returns the layout root with parent-derived
    // layout parameters; addView attaches it when requested.
    View root = inflater.inflate(R.layout.layout_adview_plp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdviewPlpFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up as the same LinearLayout; a root of any other type throws
    // ClassCastException here.
    LinearLayout adViewLayout = (LinearLayout) rootView;

    return new LayoutAdviewPlpFragmentBinding((LinearLayout) rootView, adViewLayout);
  }
}
