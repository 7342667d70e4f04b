/*
 * Binds activity_edit_order, a RelativeLayout root holding a ProgressBar, a TextView and a view
 * with ID view_layout_seperator. bind checks the three IDs in a fixed order and builds the binding
 * only when all of them resolve. The inflate overloads create the tree first and then delegate to
 * bind.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityEditOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the other public fields, this is set once in the constructor and is non-null for the
   * binding's lifetime; the reference is final, but the view itself stays mutable.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final View viewLayoutSeperator;

  private ActivityEditOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvMsg,
      @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvMsg = tvMsg;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so a matching ID anywhere in the
      // tree satisfies the check, including one that is deeply nested.
      ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
      if (pbLoading == null) {
        id = R.id.pb_loading;
        break missingId;
      }

      TextView tvMsg = rootView.findViewById(R.id.tv_msg);
      if (tvMsg == null) {
        id = R.id.tv_msg;
        break missingId;
      }

      View viewLayoutSeperator = rootView.findViewById(R.id.view_layout_seperator);
      if (viewLayoutSeperator == null) {
        id = R.id.view_layout_seperator;
        break missingId;
      }

      // Trace: if pb_loading and tv_msg resolve but view_layout_seperator does not, control breaks
      // out before this line and the message names view_layout_seperator.
      return new ActivityEditOrderBinding((RelativeLayout) rootView, pbLoading, tvMsg,
          viewLayoutSeperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
