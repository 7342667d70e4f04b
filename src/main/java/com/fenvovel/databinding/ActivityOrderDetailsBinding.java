/*
 * Provides typed access to activity_order_details: a RelativeLayout root, three TextViews, a
 * ProgressBar and a plain View. inflate creates the tree and delegates to bind, which finds the
 * five children in a fixed order and constructs the binding only when all are present, otherwise
 * throwing with the missing ID's name.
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

public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView placedDate;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final View viewLayoutSeperator;

  private ActivityOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView orderId, @NonNull ProgressBar pbLoading, @NonNull TextView placedDate,
      @NonNull TextView tvMsg, @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.orderId = orderId;
    this.pbLoading = pbLoading;
    this.placedDate = placedDate;
    this.tvMsg = tvMsg;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the new layout's root rather than the parent, so
    // bind always sees this layout's tree.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run order_id, pb_loading, placed_date, tv_msg, view_layout_seperator; the first null
    // stops the sequence.
    missingId: {
      id = R.id.order_id;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.placed_date;
      TextView placedDate = rootView.findViewById(id);
      if (placedDate == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator;
      // Looked up as a plain View, so a widget of any type with this ID passes the check.
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityOrderDetailsBinding((RelativeLayout) rootView, orderId, pbLoading,
          placedDate, tvMsg, viewLayoutSeperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
