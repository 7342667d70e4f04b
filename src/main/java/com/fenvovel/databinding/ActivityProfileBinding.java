/*
 * Binds the activity_profile layout, exposing its RelativeLayout root and one required child, the
 * separator view. Both inflate overloads pass through bind. bind throws a NullPointerException
 * naming view_layout_seperator when that view is absent.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View viewLayoutSeperator;

  /**
   * Reached only from bind after the separator lookup succeeded, so neither argument is null.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand when asked, so bind receives the
    // layout root instead of the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; any other root class throws ClassCastException
      // here even though the child was found.
      return new ActivityProfileBinding((RelativeLayout) rootView, viewLayoutSeperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the separator id, which tells which layout
    // lacks it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
