/*
 * Wraps the fragment_legal_info layout, whose root is a LinearLayout and which exposes no child
 * views. inflate creates the layout and passes its root to bind, which null-checks and casts it
 * before storing it for getRoot.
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

public final class FragmentLegalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentLegalInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root comes back, not the parent; addView attaches
    // it afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_legal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any type other than LinearLayout.
    return new FragmentLegalInfoBinding((LinearLayout) rootView);
  }
}
