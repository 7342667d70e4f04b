/*
 * Wraps the inflated categoryfilter_child_row layout and keeps typed references to its dot image,
 * item-count text and name text, so callers avoid repeated findViewById lookups. Either inflate
 * overload builds the view tree and hands it to bind, or a caller passes an already inflated root
 * straight to bind. bind resolves each child once and fails at creation with the missing id. The
 * resulting object is immutable, and getRoot returns the same RelativeLayout that completeView
 * exposes.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class CategoryfilterChildRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final RelativeLayout completeView;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final TextView tvFilterItemCount;

  @NonNull
  public final TextView tvFilterName;

  private CategoryfilterChildRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout completeView, @NonNull ImageView imgDot,
      @NonNull TextView tvFilterItemCount, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.completeView = completeView;
    this.imgDot = imgDot;
    this.tvFilterItemCount = tvFilterItemCount;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryfilterChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryfilterChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent, while false keeps the
    // view detached. Attaching happens below only when attachToParent is true, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.categoryfilter_child_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryfilterChildRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If the root is not a RelativeLayout, this cast throws ClassCastException before any child
      // lookup runs.
      RelativeLayout completeView = (RelativeLayout) rootView;

      id = R.id.img_dot;
      ImageView imgDot = rootView.findViewById(id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.tv_filter_item_count;
      TextView tvFilterItemCount = rootView.findViewById(id);
      if (tvFilterItemCount == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = rootView.findViewById(id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new CategoryfilterChildRowBinding((RelativeLayout) rootView, completeView, imgDot,
          tvFilterItemCount, tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
