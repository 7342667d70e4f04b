/*
 * Gives typed access to the layout_pdp_product_condition layout, whose LinearLayout root is also
 * exposed as llProductConditions, along with a TableLayout and a title TextView. Both inflate
 * overloads pass the inflated root to bind. bind looks up card_view, tl_product_condition and
 * tv_product_cond_title in that order, casting the root between the first and second lookups, and
 * builds the binding. A missing child ends in a NullPointerException naming it.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpProductConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  /**
   * Same object as the private rootView and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout llProductConditions;

  @NonNull
  public final TableLayout tlProductCondition;

  @NonNull
  public final TextView tvProductCondTitle;

  private LayoutPdpProductConditionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull LinearLayout llProductConditions,
      @NonNull TableLayout tlProductCondition, @NonNull TextView tvProductCondTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llProductConditions = llProductConditions;
    this.tlProductCondition = tlProductCondition;
    this.tvProductCondTitle = tvProductCondTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpProductConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root and supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpProductConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens in the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pdp_product_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpProductConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_view;
      RelativeLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast, not looked up. A non-LinearLayout root throws ClassCastException here,
      // once card_view has been found.
      LinearLayout llProductConditions = (LinearLayout) rootView;

      id = R.id.tl_product_condition;
      // A view under this id that is not a TableLayout throws ClassCastException on assignment
      // rather than being reported as missing.
      TableLayout tlProductCondition = rootView.findViewById(id);
      if (tlProductCondition == null) {
        break missingId;
      }

      id = R.id.tv_product_cond_title;
      TextView tvProductCondTitle = rootView.findViewById(id);
      if (tvProductCondTitle == null) {
        break missingId;
      }

      return new LayoutPdpProductConditionBinding((LinearLayout) rootView, cardView,
          llProductConditions, tlProductCondition, tvProductCondTitle);
    }
    // Example: with card_view absent, the block breaks on its first lookup, so the message ends
    // with id/card_view and the root is never cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
