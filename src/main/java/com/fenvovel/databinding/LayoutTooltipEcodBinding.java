/*
 * Binds layout_tooltip_ecod: a RelativeLayout root with an ImageView and a TextView found by id.
 * Its fields, ids and lookup order match LayoutTooltipShippingBinding, and only the inflated
 * layout resource differs.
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

public final class LayoutTooltipEcodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTooltipNavUp;

  @NonNull
  public final TextView tvShippingFreightMessage;

  private LayoutTooltipEcodBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTooltipNavUp, @NonNull TextView tvShippingFreightMessage) {
    this.rootView = rootView;
    this.ivTooltipNavUp = ivTooltipNavUp;
    this.tvShippingFreightMessage = tvShippingFreightMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipEcodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTooltipEcodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates layout_tooltip_ecod. Since bind checks only ids and view types,
    // LayoutTooltipShippingBinding.bind would also accept this root if the same ids are present.
    View root = inflater.inflate(R.layout.layout_tooltip_ecod, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTooltipEcodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both views are missing the error names iv_tooltip_nav_up.
      id = R.id.iv_tooltip_nav_up;
      ImageView ivTooltipNavUp = (ImageView) rootView.findViewById(id);
      if (ivTooltipNavUp == null) {
        break missingId;
      }

      id = R.id.tv_shipping_freight_message;
      TextView tvShippingFreightMessage = (TextView) rootView.findViewById(id);
      if (tvShippingFreightMessage == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a RelativeLayout.
      return new LayoutTooltipEcodBinding((RelativeLayout) rootView, ivTooltipNavUp,
          tvShippingFreightMessage);
    }
    // The resource name gives a readable id in the message instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
