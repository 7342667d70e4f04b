/*
 * Gives typed access to the views of the location_dialog layout, whose root is a ConstraintLayout.
 * The inflate overloads build the layout and pass its root to bind. bind looks up six children by
 * id in a fixed order before calling the private constructor. The first one absent stops the
 * lookups and raises a NullPointerException carrying its resource name, so a returned object never
 * holds a null field.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * The private constructor leaves bind as the only way to get an instance, and every field is
 * final.
 */
public final class LocationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeDialog;

  @NonNull
  public final TextView fasterDeliveryText;

  /**
   * Holds the root ConstraintLayout itself, the same object getRoot returns; no child lookup fills
   * it.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView submitPincode;

  private LocationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeDialog, @NonNull TextView fasterDeliveryText,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView locationName,
      @NonNull EditText pincode, @NonNull ProgressBar progressBar,
      @NonNull TextView submitPincode) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.fasterDeliveryText = fasterDeliveryText;
    this.linearLayout = linearLayout;
    this.locationName = locationName;
    this.pincode = pincode;
    this.progressBar = progressBar;
    this.submitPincode = submitPincode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's root and not the parent, and bind always
    // receives that root. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.close_dialog;
      ImageButton closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.faster_delivery_text;
      TextView fasterDeliveryText = rootView.findViewById(id);
      if (fasterDeliveryText == null) {
        break missingId;
      }

      // The cast comes before location_name, pincode, progress_bar and submit_pincode are checked,
      // so a root of another type throws ClassCastException ahead of any missing-view error for
      // those four.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.location_name;
      TextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.pincode;
      EditText pincode = rootView.findViewById(id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit_pincode;
      TextView submitPincode = rootView.findViewById(id);
      if (submitPincode == null) {
        break missingId;
      }

      return new LocationDialogBinding((ConstraintLayout) rootView, closeDialog, fasterDeliveryText,
          linearLayout, locationName, pincode, progressBar, submitPincode);
    }
    // Reached only by a break, with id naming the first failed lookup. For example, if
    // close_dialog exists but faster_delivery_text does not, the message names
    // faster_delivery_text and the later four ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
