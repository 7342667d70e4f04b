/*
 * Wraps a dialog layout with a RelativeLayout root holding a title, a message and two text
 * choices. inflate builds the tree, and bind resolves the four text views by ID, checked in the
 * order message, no, title, yes. If any is absent, bind throws with the name of the first missing
 * one.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutReferalCodeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  private LayoutReferalCodeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMessage, @NonNull TextView tvNo, @NonNull TextView tvTitle,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferalCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached, and the caller must
    // add it to a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferalCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching only after inflation keeps the returned view as the layout's own root; an
    // attachToParent of true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_referal_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferalCodeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        id = R.id.tv_message;
        break missingId;
      }
      TextView tvNo = rootView.findViewById(R.id.tv_no);
      if (tvNo == null) {
        id = R.id.tv_no;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      TextView tvYes = rootView.findViewById(R.id.tv_yes);
      if (tvYes == null) {
        id = R.id.tv_yes;
        break missingId;
      }
      // Reached only when all four lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new LayoutReferalCodeDialogBinding((RelativeLayout) rootView, tvMessage, tvNo, tvTitle,
          tvYes);
    }
    // Example: with tv_message and tv_no present but tv_title absent, tv_yes is never looked up
    // and the exception names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
