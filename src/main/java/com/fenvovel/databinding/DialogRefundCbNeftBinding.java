/*
 * Binds the dialog_refund_cb_neft layout, rooted in a LinearLayout, to typed references for its
 * tvHeading, tvInfo and tvOk TextViews. inflate inflates the layout and passes it to bind, which
 * finds each child by ID and builds the object.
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

public final class DialogRefundCbNeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOk;

  private DialogRefundCbNeftBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeading,
      @NonNull TextView tvInfo, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvHeading = tvHeading;
    this.tvInfo = tvInfo;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundCbNeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundCbNeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Adding the root to it happens below when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_refund_cb_neft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundCbNeftBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break here leaves it on the first missing child,
    // checked in the order tv_heading, tv_info, tv_ok.
    missingId: {
      id = R.id.tv_heading;
      TextView tvHeading = rootView.findViewById(R.id.tv_heading);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new DialogRefundCbNeftBinding((LinearLayout) rootView, tvHeading, tvInfo, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
