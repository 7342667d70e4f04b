/*
 * Binds the activity_customer_support layout, whose root is a RelativeLayout, to one object
 * holding that root and the view with ID view_layout_seperator. The inflate overloads build the
 * view tree and hand it to bind. bind looks the child up and throws if it is absent, so a returned
 * binding always holds a non-null child.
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

public final class ActivityCustomerSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View viewLayoutSeperator;

  private ActivityCustomerSupportBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSupportBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      View viewLayoutSeperator = rootView.findViewById(R.id.view_layout_seperator);
      if (viewLayoutSeperator == null) {
        id = R.id.view_layout_seperator;
        break missingId;
      }

      // Casting the root throws ClassCastException if the given view is not a RelativeLayout.
      return new ActivityCustomerSupportBinding((RelativeLayout) rootView, viewLayoutSeperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
