/*
 * Binds the layout_pdp_free_replacement layout, whose RelativeLayout root is also exposed as
 * cvFreeReplacement, to its image and text views. Both inflate overloads funnel into bind. bind
 * casts the root, looks up the two children by id and then builds the binding, or throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpFreeReplacementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private rootView and the value getRoot returns.
   */
  @NonNull
  public final RelativeLayout cvFreeReplacement;

  @NonNull
  public final ImageView ivFreeReplacement;

  @NonNull
  public final TextView tvFreeReplacement;

  private LayoutPdpFreeReplacementBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvFreeReplacement, @NonNull ImageView ivFreeReplacement,
      @NonNull TextView tvFreeReplacement) {
    this.rootView = rootView;
    this.cvFreeReplacement = cvFreeReplacement;
    this.ivFreeReplacement = ivFreeReplacement;
    this.tvFreeReplacement = tvFreeReplacement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpFreeReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpFreeReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. A true attachToParent requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.layout_pdp_free_replacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpFreeReplacementBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message. Every break below follows an
      // assignment to id, which the getResourceName call after the block relies on.
      RelativeLayout cvFreeReplacement = (RelativeLayout) rootView;

      id = R.id.iv_free_replacement;
      ImageView ivFreeReplacement = rootView.findViewById(id);
      if (ivFreeReplacement == null) {
        break missingId;
      }

      id = R.id.tv_free_replacement;
      TextView tvFreeReplacement = rootView.findViewById(id);
      if (tvFreeReplacement == null) {
        break missingId;
      }

      return new LayoutPdpFreeReplacementBinding((RelativeLayout) rootView, cvFreeReplacement,
          ivFreeReplacement, tvFreeReplacement);
    }
    // With both children missing, only iv_free_replacement is reported, because its break comes
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
