/*
 * Binds the bell_menu layout, a RelativeLayout root holding an ImageView and a TextView. Both
 * inflate paths end in bind. bind finds the two views by id and throws a NullPointerException
 * naming whichever is missing first; otherwise it wraps them together with the root.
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

public final class BellMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView tvBellCount;

  private BellMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView search,
      @NonNull TextView tvBellCount) {
    this.rootView = rootView;
    this.search = search;
    this.tvBellCount = tvBellCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is the bell_menu root and not parent.
    View root = inflater.inflate(R.layout.bell_menu, parent, false);
    // parent is dereferenced here, so it may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // search is looked up before tv_bell_count, so the error names search when both are absent.
      id = R.id.search;
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_bell_count;
      TextView tvBellCount = rootView.findViewById(id);
      if (tvBellCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new BellMenuBinding((RelativeLayout) rootView, search, tvBellCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
