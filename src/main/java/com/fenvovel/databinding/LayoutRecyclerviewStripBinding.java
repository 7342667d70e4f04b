/*
 * Wraps an inflated strip layout whose root is a LinearLayout holding one RecyclerView, and gives
 * typed access to both. Either inflate overload builds the view tree and hands it to bind, which
 * looks up the list by ID and fails fast if it is absent. bind can also be called directly on a
 * view that is already inflated.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutRecyclerviewStripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView customRecyclerView;

  private LayoutRecyclerviewStripBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView customRecyclerView) {
    this.rootView = rootView;
    this.customRecyclerView = customRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters; attaching
    // is done separately below, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_recyclerview_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewStripBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      RecyclerView customRecyclerView = rootView.findViewById(R.id.customRecyclerView);
      if (customRecyclerView == null) {
        id = R.id.customRecyclerView;
        break missingId;
      }
      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new LayoutRecyclerviewStripBinding((LinearLayout) rootView, customRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
