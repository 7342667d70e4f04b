/*
 * Binds layout_emi_child, exposing a plain View under R.id.seperator_view and a TableLayout under
 * R.id.tl_emi_child beneath a root LinearLayout. bind checks both IDs in that order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutEmiChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View seperatorView;

  @NonNull
  public final TableLayout tlEmiChild;

  private LayoutEmiChildBinding(@NonNull LinearLayout rootView, @NonNull View seperatorView,
      @NonNull TableLayout tlEmiChild) {
    this.rootView = rootView;
    this.seperatorView = seperatorView;
    this.tlEmiChild = tlEmiChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmiChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmiChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_emi_child, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmiChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seperator_view;
      // Typed as View, so any view class under this ID is accepted. The TableLayout lookup below
      // relies on the generic findViewById return type, and throws ClassCastException if the view
      // found there is another class.
      View seperatorView = rootView.findViewById(id);
      if (seperatorView == null) {
        break missingId;
      }

      id = R.id.tl_emi_child;
      TableLayout tlEmiChild = rootView.findViewById(id);
      if (tlEmiChild == null) {
        break missingId;
      }

      return new LayoutEmiChildBinding((LinearLayout) rootView, seperatorView, tlEmiChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
