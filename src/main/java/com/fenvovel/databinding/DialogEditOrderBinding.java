/*
 * Wraps dialog_edit_order, holding its root LinearLayout and three text views. Both inflate
 * overloads build the tree and route it through bind. bind finds each view by id in turn and
 * throws naming the first one absent, so a returned binding has all three fields set.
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

public final class DialogEditOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvUnableTo;

  @NonNull
  public final TextView tvUnableToInfo;

  private DialogEditOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk,
      @NonNull TextView tvUnableTo, @NonNull TextView tvUnableToInfo) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvUnableTo = tvUnableTo;
    this.tvUnableToInfo = tvUnableToInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and its own XML
    // layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so root is the layout's top view; when attachToParent is true, parent
    // must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.dialog_edit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditOrderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Only reached once tv_ok is found; if tv_unableTo is missing, id now holds its value and
      // the message below names it.
      id = R.id.tv_unableTo;
      TextView tvUnableTo = rootView.findViewById(id);
      if (tvUnableTo == null) {
        break missingId;
      }

      id = R.id.tv_unableToInfo;
      TextView tvUnableToInfo = rootView.findViewById(id);
      if (tvUnableToInfo == null) {
        break missingId;
      }

      return new DialogEditOrderBinding((LinearLayout) rootView, tvOk, tvUnableTo, tvUnableToInfo);
    }
    // Runs only after a break, and getResourceName expands the id left from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
