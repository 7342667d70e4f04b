/*
 * Gives typed access to the views of layout_dialog_update_location under its root LinearLayout.
 * inflate creates the layout and passes the inflated root to bind, and bind can also be called on
 * a root built elsewhere. Either way, the result only holds views that were checked to be present.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutDialogUpdateLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeLocation;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  private LayoutDialogUpdateLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeLocation, @NonNull EditText etPincode, @NonNull TextView tvCancel,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.changeLocation = changeLocation;
    this.etPincode = etPincode;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogUpdateLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogUpdateLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view returned is the inflated layout
    // itself, and attaching happens below only if requested.
    View root = inflater.inflate(R.layout.layout_dialog_update_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogUpdateLocationBinding bind(@NonNull View rootView) {
    // id records the lookup being attempted, so the throw after the block reports the first of the
    // four IDs that was not found.
    int id;
    missingId: {
      id = R.id.change_location;
      TextView changeLocation = rootView.findViewById(id);
      if (changeLocation == null) {
        break missingId;
      }

      id = R.id.et_pincode;
      EditText etPincode = rootView.findViewById(id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException, after all four lookups have succeeded.
      return new LayoutDialogUpdateLocationBinding((LinearLayout) rootView, changeLocation,
          etPincode, tvCancel, tvSubmit);
    }
    // Only reached through a break. For example, if et_pincode is absent, id still holds
    // R.id.et_pincode, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
