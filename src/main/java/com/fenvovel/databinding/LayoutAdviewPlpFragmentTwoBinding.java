/*
 * Binds layout_adview_plp_fragment_two, whose root LinearLayout is stored both as rootView and as
 * adViewLayout. inflate creates the view and may attach it to a parent, and bind needs only a null
 * check and a cast.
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

public final class LayoutAdviewPlpFragmentTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewLayout;

  private LayoutAdviewPlpFragmentTwoBinding(@NonNull LinearLayout rootView,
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
  public static LayoutAdviewPlpFragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdviewPlpFragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters, and false makes inflate return the root; addView
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_adview_plp_fragment_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdviewPlpFragmentTwoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The single field aliases the root; any non-LinearLayout root throws ClassCastException at
    // this cast.
    LinearLayout adViewLayout = (LinearLayout) rootView;

    return new LayoutAdviewPlpFragmentTwoBinding((LinearLayout) rootView, adViewLayout);
  }
}
