/*
 * Binds the row_ecod_msg layout, whose root is itself a single TextView, so the binding exposes
 * that one view twice: through getRoot and as text1. bind does no child lookup; it only checks for
 * null and casts.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class RowEcodMsgBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private RowEcodMsgBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEcodMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEcodMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the TextView root; attaching with a null parent would
    // throw.
    View root = inflater.inflate(R.layout.row_ecod_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEcodMsgBinding bind(@NonNull View rootView) {
    // Needed because no lookup runs on the view. Without this check, casting null would succeed
    // and yield a binding whose fields are null despite their @NonNull markers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself; a root that is not a TextView throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new RowEcodMsgBinding((TextView) rootView, text1);
  }
}
