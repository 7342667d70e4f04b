/*
 * Holds typed references into an inflated categoryfilter_group_row: an arrow image and a
 * filter-name text, with the root RelativeLayout exposed through getRoot and also as completeView.
 * inflate builds the tree and routes it through bind. bind looks up each required child and throws
 * on the first one absent, so every instance that exists has all fields non-null.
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

public final class CategoryfilterGroupRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout completeView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView tvFilterName;

  private CategoryfilterGroupRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout completeView, @NonNull ImageView imgArrow,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.completeView = completeView;
    this.imgArrow = imgArrow;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryfilterGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create parent-specific layout params for the row. The
    // three-argument form supplies them when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryfilterGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.categoryfilter_group_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryfilterGroupRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      RelativeLayout completeView = (RelativeLayout) rootView;

      // The arrow is looked up before the name, so if both ids are absent the exception names
      // img_arrow.
      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = rootView.findViewById(id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new CategoryfilterGroupRowBinding((RelativeLayout) rootView, completeView, imgArrow,
          tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
