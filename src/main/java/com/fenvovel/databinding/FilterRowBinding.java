/*
 * Wraps a filter_row layout so its root and three text views can be reached as fields without
 * repeated lookups. Either inflate overload creates the layout and passes it to bind. bind finds
 * each child by ID, casts the root to CheckableRelativeLayout and builds the binding, or throws
 * NullPointerException naming the first absent ID. A caller that already holds the inflated view
 * can call bind directly.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;
import com.fenvovel.view.CheckableRelativeLayout;

public final class FilterRowBinding implements ViewBinding {
  @NonNull
  private final CheckableRelativeLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvFilterName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private FilterRowBinding(@NonNull CheckableRelativeLayout rootView,
      @NonNull TextView textView1, @NonNull TextView tvFilterCount, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.tvFilterCount = tvFilterCount;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public CheckableRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching
    // happens separately. With attachToParent true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.filter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_filter_count;
      TextView tvFilterCount = rootView.findViewById(id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = rootView.findViewById(id);
      if (tvFilterName == null) {
        break missingId;
      }

      // The root is cast, not looked up, and only after all three children are found; a root of
      // another class throws ClassCastException here.
      return new FilterRowBinding((CheckableRelativeLayout) rootView, textView1, tvFilterCount,
          tvFilterName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
