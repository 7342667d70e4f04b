/*
 * Wraps the activity_clues_bucks layout, whose LinearLayout root is the only view it references.
 * It has no child fields, so bind does no id lookups and only checks and casts the root.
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

public final class ActivityCluesBucksBinding implements ViewBinding {
  /**
   * The sole reference held. A layout whose top element is not a LinearLayout fails the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  private ActivityCluesBucksBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCluesBucksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCluesBucksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clues_bucks, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCluesBucksBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. A null root throws NullPointerException with message
    // rootView, and a non-null root of the wrong type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCluesBucksBinding((LinearLayout) rootView);
  }
}
