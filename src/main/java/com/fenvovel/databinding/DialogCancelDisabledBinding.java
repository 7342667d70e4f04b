/*
 * Wraps dialog_cancel_disabled, holding its root LinearLayout and two text views. Both inflate
 * overloads produce the view tree and pass it to bind. bind finds the two views and throws with
 * the name of the first one missing; otherwise it builds the binding through the private
 * constructor.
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

public final class DialogCancelDisabledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDisableText;

  @NonNull
  public final TextView tvOk;

  private DialogCancelDisabledBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDisableText, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvDisableText = tvDisableText;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelDisabledBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // If tv_disableText is missing, id already holds its value at the break, so tv_ok is never
      // searched and the exception names tv_disableText.
      id = R.id.tv_disableText;
      TextView tvDisableText = rootView.findViewById(id);
      if (tvDisableText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogCancelDisabledBinding((LinearLayout) rootView, tvDisableText, tvOk);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
