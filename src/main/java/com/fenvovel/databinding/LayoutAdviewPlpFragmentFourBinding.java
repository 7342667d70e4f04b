/*
 * Binds layout_adview_plp_fragment_four, a layout whose root LinearLayout doubles as the
 * adViewLayout field. inflate creates and optionally attaches the view, and bind only rejects null
 * and casts, since no child is looked up by id.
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

public final class LayoutAdviewPlpFragmentFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewLayout;

  private LayoutAdviewPlpFragmentFourBinding(@NonNull LinearLayout rootView,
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
  public static LayoutAdviewPlpFragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdviewPlpFragmentFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; with false, inflate returns the
    // LinearLayout root, which addView attaches if asked.
    View root = inflater.inflate(R.layout.layout_adview_plp_fragment_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdviewPlpFragmentFourBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is stored as rootView and adViewLayout; a root of another class throws
    // ClassCastException.
    LinearLayout adViewLayout = (LinearLayout) rootView;

    return new LayoutAdviewPlpFragmentFourBinding((LinearLayout) rootView, adViewLayout);
  }
}
