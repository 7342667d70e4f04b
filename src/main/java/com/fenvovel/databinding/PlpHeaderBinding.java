/*
 * Binds the plp_header layout. inflate creates the tree, and bind collects the root plus two text
 * views by ID. If either text view is absent, bind throws NullPointerException with that view's
 * resource name. Unlike the other bindings here, the header container field is the root itself,
 * not a looked-up child, so rlHeader and getRoot return the same object.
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

public final class PlpHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final TextView tvFirstLine;

  @NonNull
  public final TextView tvSecondLine;

  private PlpHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlHeader,
      @NonNull TextView tvFirstLine, @NonNull TextView tvSecondLine) {
    this.rootView = rootView;
    this.rlHeader = rlHeader;
    this.tvFirstLine = tvFirstLine;
    this.tvSecondLine = tvSecondLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plp_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlpHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the header layout
      LinearLayout rlHeader = (LinearLayout) rootView;

      // The cast above runs before id is first set. A root that is not a LinearLayout therefore
      // fails with ClassCastException before any lookup and never reaches the missing-ID message.
      id = R.id.tv_first_line;
      TextView tvFirstLine = rootView.findViewById(id);
      if (tvFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_second_line;
      TextView tvSecondLine = rootView.findViewById(id);
      if (tvSecondLine == null) {
        break missingId;
      }

      return new PlpHeaderBinding((LinearLayout) rootView, rlHeader, tvFirstLine, tvSecondLine);
    }
    // id holds tv_first_line or tv_second_line, whichever lookup failed first; tv_first_line is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
