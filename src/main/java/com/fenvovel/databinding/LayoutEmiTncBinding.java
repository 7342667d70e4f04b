/*
 * Binds layout_emi_tnc, which holds three pairs of TextViews, each made of a tv_dotN and a
 * tv_emi_tncN view, under a root LinearLayout. inflate produces the layout and delegates to bind.
 * bind looks up all six IDs and builds the binding only when every one is found; otherwise it
 * throws a NullPointerException naming the first missing ID.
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

public final class LayoutEmiTncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDot1;

  @NonNull
  public final TextView tvDot2;

  @NonNull
  public final TextView tvDot3;

  @NonNull
  public final TextView tvEmiTnc1;

  @NonNull
  public final TextView tvEmiTnc2;

  @NonNull
  public final TextView tvEmiTnc3;

  private LayoutEmiTncBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDot1,
      @NonNull TextView tvDot2, @NonNull TextView tvDot3, @NonNull TextView tvEmiTnc1,
      @NonNull TextView tvEmiTnc2, @NonNull TextView tvEmiTnc3) {
    this.rootView = rootView;
    this.tvDot1 = tvDot1;
    this.tvDot2 = tvDot2;
    this.tvDot3 = tvDot3;
    this.tvEmiTnc1 = tvEmiTnc1;
    this.tvEmiTnc2 = tvEmiTnc2;
    this.tvEmiTnc3 = tvEmiTnc3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmiTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmiTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent without
    // attaching it. The addView below is therefore the only place the view joins the parent.
    View root = inflater.inflate(R.layout.layout_emi_tnc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmiTncBinding bind(@NonNull View rootView) {
    // Lookups run through the dot views first, then the text views. For example, if both tv_dot3
    // and tv_emi_tnc1 are missing, id is R.id.tv_dot3 at the break, and that name is reported.
    int id;
    missingId: {
      id = R.id.tv_dot1;
      TextView tvDot1 = rootView.findViewById(id);
      if (tvDot1 == null) {
        break missingId;
      }

      id = R.id.tv_dot2;
      TextView tvDot2 = rootView.findViewById(id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tv_dot3;
      TextView tvDot3 = rootView.findViewById(id);
      if (tvDot3 == null) {
        break missingId;
      }

      id = R.id.tv_emi_tnc1;
      TextView tvEmiTnc1 = rootView.findViewById(id);
      if (tvEmiTnc1 == null) {
        break missingId;
      }

      id = R.id.tv_emi_tnc2;
      TextView tvEmiTnc2 = rootView.findViewById(id);
      if (tvEmiTnc2 == null) {
        break missingId;
      }

      id = R.id.tv_emi_tnc3;
      TextView tvEmiTnc3 = rootView.findViewById(id);
      if (tvEmiTnc3 == null) {
        break missingId;
      }

      // All six arguments reaching the constructor have passed their null checks, which matches
      // the @NonNull on each field.
      return new LayoutEmiTncBinding((LinearLayout) rootView, tvDot1, tvDot2, tvDot3, tvEmiTnc1,
          tvEmiTnc2, tvEmiTnc3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
