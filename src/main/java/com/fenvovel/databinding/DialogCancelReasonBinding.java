/*
 * Wraps dialog_cancel_reason, exposing a Spinner and two text views found under the root
 * LinearLayout. inflate builds the tree and hands it to bind. bind looks the views up in a fixed
 * order and either throws naming the first missing one or passes all three to the private
 * constructor. Because only bind calls that constructor, a binding never exists with a null field.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class DialogCancelReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner reasonSelect;

  @NonNull
  public final TextView submitAskReson;

  @NonNull
  public final TextView tvTxtReasonForCancel;

  private DialogCancelReasonBinding(@NonNull LinearLayout rootView, @NonNull Spinner reasonSelect,
      @NonNull TextView submitAskReson, @NonNull TextView tvTxtReasonForCancel) {
    this.rootView = rootView;
    this.reasonSelect = reasonSelect;
    this.submitAskReson = submitAskReson;
    this.tvTxtReasonForCancel = tvTxtReasonForCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; a given parent only shapes its
    // layout params until the optional addView.
    View root = inflater.inflate(R.layout.dialog_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelReasonBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Assigning to Spinner casts the found view, so an element with this id of another type
      // fails with ClassCastException before the null check.
      id = R.id.reason_select;
      Spinner reasonSelect = rootView.findViewById(id);
      if (reasonSelect == null) {
        break missingId;
      }

      id = R.id.submitAskReson;
      TextView submitAskReson = rootView.findViewById(id);
      if (submitAskReson == null) {
        break missingId;
      }

      id = R.id.tv_txtReasonForCancel;
      TextView tvTxtReasonForCancel = rootView.findViewById(id);
      if (tvTxtReasonForCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new DialogCancelReasonBinding((LinearLayout) rootView, reasonSelect, submitAskReson,
          tvTxtReasonForCancel);
    }
    // id holds the lookup that broke out, so the message names that resource in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
