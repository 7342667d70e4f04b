/*
 * Wraps the root LinearLayout of layout_default_recyclerview, which is also exposed as
 * llMainDefault. Instances are created either by inflating that layout or by binding an existing
 * root.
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

public final class LayoutDefaultRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainDefault;

  private LayoutDefaultRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainDefault) {
    this.rootView = rootView;
    this.llMainDefault = llMainDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_default_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultRecyclerviewBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so this explicit check is its only guard. A null root throws
    // NullPointerException with the message rootView; without the check, casting null would
    // succeed and yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llMainDefault is the root object itself, not a child of it.
    LinearLayout llMainDefault = (LinearLayout) rootView;

    return new LayoutDefaultRecyclerviewBinding((LinearLayout) rootView, llMainDefault);
  }
}
