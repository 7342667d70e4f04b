/*
 * Wraps dialog_c2b, exposing a checkbox and two text views found under the root LinearLayout.
 * inflate builds the tree and delegates to bind. bind looks the views up in order and throws on
 * the first one missing; otherwise it calls the private constructor, so every field of a returned
 * binding is set.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class DialogC2bBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox termCheck;

  @NonNull
  public final TextView tvsubmit;

  @NonNull
  public final TextView tvview;

  private DialogC2bBinding(@NonNull LinearLayout rootView, @NonNull CheckBox termCheck,
      @NonNull TextView tvsubmit, @NonNull TextView tvview) {
    this.rootView = rootView;
    this.termCheck = termCheck;
    this.tvsubmit = tvsubmit;
    this.tvview = tvview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogC2bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogC2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that root is the layout's own top view; a given
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_c2b, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogC2bBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.term_check;
      // Assigning to CheckBox casts the found view, so a view with this id of another type throws
      // ClassCastException instead of reaching the missing-view path.
      CheckBox termCheck = rootView.findViewById(id);
      if (termCheck == null) {
        break missingId;
      }

      id = R.id.tvsubmit;
      TextView tvsubmit = rootView.findViewById(id);
      if (tvsubmit == null) {
        break missingId;
      }

      // If only tvview is missing, the break leaves R.id.tvview in id and the message below names
      // it.
      id = R.id.tvview;
      TextView tvview = rootView.findViewById(id);
      if (tvview == null) {
        break missingId;
      }

      return new DialogC2bBinding((LinearLayout) rootView, termCheck, tvsubmit, tvview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
