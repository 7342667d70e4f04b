/*
 * Wraps the fragment_google_map_get_direction layout, exposing only its root and no child views.
 * The root is kept as a plain View, so bind accepts any view type without a cast and fails only on
 * null.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentGoogleMapGetDirectionBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot callers need their own cast to use any container-specific methods.
   */
  @NonNull
  private final View rootView;

  private FragmentGoogleMapGetDirectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoogleMapGetDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleMapGetDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_google_map_get_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleMapGetDirectionBinding bind(@NonNull View rootView) {
    // This null test is the only check, since there is neither a child lookup nor a cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGoogleMapGetDirectionBinding(rootView);
  }
}
