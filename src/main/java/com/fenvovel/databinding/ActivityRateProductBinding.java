/*
 * Binds the activity_rate_product layout, exposing its LinearLayout root and one required
 * separator view. Both inflate overloads end in bind. bind throws a NullPointerException naming
 * view_layout_seperator when that child is absent.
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

public final class ActivityRateProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewLayoutSeperator;

  /**
   * Called only by bind once the separator was found, so both references are non-null.
   */
  private ActivityRateProductBinding(@NonNull LinearLayout rootView,
      @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view manually so bind sees the layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rate_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateProductBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      // Unlike the profile screen, this root must be a LinearLayout; a RelativeLayout or any other
      // root class throws ClassCastException here.
      return new ActivityRateProductBinding((LinearLayout) rootView, viewLayoutSeperator);
    }
    // Only one lookup exists, so this message can name only the separator id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
