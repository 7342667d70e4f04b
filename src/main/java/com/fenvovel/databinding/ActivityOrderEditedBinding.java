/*
 * Binds activity_order_edited, a LinearLayout root with three TextViews and a plain View. Either
 * inflate overload inflates the layout and passes its root to bind, which requires all four IDs
 * and returns a binding holding them, or throws naming the first one not found.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityOrderEditedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMyorders;

  @NonNull
  public final TextView btnOrderDetails;

  @NonNull
  public final TextView submit;

  @NonNull
  public final View viewLayoutSeperator;

  private ActivityOrderEditedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMyorders, @NonNull TextView btnOrderDetails, @NonNull TextView submit,
      @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.btnMyorders = btnMyorders;
    this.btnOrderDetails = btnOrderDetails;
    this.submit = submit;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderEditedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderEditedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_order_edited, parent, false);
    if (attachToParent) {
      // Done only on request, after inflation; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderEditedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies exactly the view that
    // was missing.
    missingId: {
      id = R.id.btn_myorders;
      TextView btnMyorders = rootView.findViewById(id);
      if (btnMyorders == null) {
        break missingId;
      }

      id = R.id.btn_orderDetails;
      TextView btnOrderDetails = rootView.findViewById(id);
      if (btnOrderDetails == null) {
        break missingId;
      }

      id = R.id.submit;
      // Typed as TextView; a view with this ID but an unrelated type throws ClassCastException on
      // assignment instead of reaching the missing-view error.
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      // Reached only with all four views found; a root other than a LinearLayout throws
      // ClassCastException.
      return new ActivityOrderEditedBinding((LinearLayout) rootView, btnMyorders, btnOrderDetails,
          submit, viewLayoutSeperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
