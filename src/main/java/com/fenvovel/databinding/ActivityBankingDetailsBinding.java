/*
 * Inflates the banking-details layout and holds its fragment container, a nested toolbar binding
 * and a separator view. inflate passes through to bind, which checks those ids in turn and throws
 * a NullPointerException naming the first one not found.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityBankingDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final View viewLayoutSeperator;

  /**
   * Private; it is reached only from bind, after all three views have been found.
   */
  private ActivityBankingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerFragment, @NonNull LayoutToolbarBinding toolbar,
      @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
    this.toolbar = toolbar;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so bind receives the layout's own root rather than the
    // parent. A caller asking for attachment must pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_banking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankingDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A missing container_fragment, toolbar or view_layout_seperator breaks out to the throw,
    // checked in that order.
    missingId: {
      id = R.id.container_fragment;
      FrameLayout containerFragment = rootView.findViewById(id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding only after it has been found.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityBankingDetailsBinding((RelativeLayout) rootView, containerFragment,
          binding_toolbar, viewLayoutSeperator);
    }
    // The message carries the full resource name rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
