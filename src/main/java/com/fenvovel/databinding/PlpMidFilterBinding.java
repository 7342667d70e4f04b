/*
 * Gives typed access to the views of the plp_mid_filter layout: a LinearLayout root, a
 * ConstraintLayout, a RecyclerView and two TextViews. inflate builds the tree and passes it to
 * bind. bind checks the four ids in field order and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class PlpMidFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout rlSearchlayout;

  /**
   * Only the view is held here. This class sets no adapter or layout manager on it, so callers
   * must supply both before it can show items.
   */
  @NonNull
  public final RecyclerView rvMidfilter;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvTitle;

  private PlpMidFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout rlSearchlayout, @NonNull RecyclerView rvMidfilter,
      @NonNull TextView tvFilterName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlSearchlayout = rlSearchlayout;
    this.rvMidfilter = rvMidfilter;
    this.tvFilterName = tvFilterName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlpMidFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlpMidFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the returned view as the inflated LinearLayout
    // itself, which bind later casts.
    View root = inflater.inflate(R.layout.plp_mid_filter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlpMidFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rl_searchlayout;
      ConstraintLayout rlSearchlayout = rootView.findViewById(id);
      if (rlSearchlayout == null) {
        break missingId;
      }

      id = R.id.rv_midfilter;
      RecyclerView rvMidfilter = rootView.findViewById(id);
      if (rvMidfilter == null) {
        break missingId;
      }

      // These two ids are camelCase, unlike the snake_case ids above. Renaming them in the layout
      // without updating these references breaks compilation.
      id = R.id.tvFilterName;
      TextView tvFilterName = rootView.findViewById(id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast throws ClassCastException if the
      // layout's top-level view is not a LinearLayout.
      return new PlpMidFilterBinding((LinearLayout) rootView, rlSearchlayout, rvMidfilter,
          tvFilterName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
