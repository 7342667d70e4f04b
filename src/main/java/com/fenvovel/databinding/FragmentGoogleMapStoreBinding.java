/*
 * Wraps the fragment_google_map_store layout and exposes only its root, kept as a plain View.
 * inflate creates the layout and passes the root to bind, which rejects only null and otherwise
 * stores the root unchanged.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentGoogleMapStoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentGoogleMapStoreBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A plain View is returned, since the binding never narrows the root's type.
    return rootView;
  }

  @NonNull
  public static FragmentGoogleMapStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleMapStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; addView below attaches
    // it when asked.
    View root = inflater.inflate(R.layout.fragment_google_map_store, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleMapStoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGoogleMapStoreBinding(rootView);
  }
}
