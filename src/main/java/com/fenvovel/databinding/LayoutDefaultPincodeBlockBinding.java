/*
 * Holds typed references to the views of the layout_default_pincode_block layout, so callers can
 * reach them without repeated lookups. An instance comes from inflate, which inflates the layout
 * and hands the resulting root to bind, or from calling bind directly on a root that is already
 * inflated. bind looks up each required view by ID in a fixed order and wraps the two included
 * sub-layouts in their own binding classes. If any view is absent, it throws a
 * NullPointerException naming the first ID it could not find. All fields are final and are set
 * once in the private constructor.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutDefaultPincodeBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGreentick1;

  @NonNull
  public final ImageView ivGreentick2;

  @NonNull
  public final ImageView ivGreentick3;

  @NonNull
  public final ImageView ivGreentick4;

  @NonNull
  public final ImageView ivInfoEasyReturnsDefault;

  /**
   * Refers to the same object as the root view, because bind assigns it by casting the root rather
   * than by looking up a child.
   */
  @NonNull
  public final LinearLayout llDefaultPincodeBlock;

  @NonNull
  public final RelativeLayout rlCod;

  @NonNull
  public final RelativeLayout rlDeliveryEstimate;

  @NonNull
  public final RelativeLayout rlEasyReturnsInfoDefault;

  @NonNull
  public final RelativeLayout rlShippingCharge;

  @NonNull
  public final TextView tvCodAvailability;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvEasyReturnsInfoDefault;

  @NonNull
  public final TextView tvShippingCost;

  /**
   * Wraps the included view found under R.id.view_ecod_tooltip. Its inner views are reached
   * through this nested binding rather than through fields of this class.
   */
  @NonNull
  public final LayoutTooltipEcodBinding viewEcodTooltip;

  @NonNull
  public final LayoutTooltipShippingBinding viewShippingFrieghtMessage;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found.
   */
  private LayoutDefaultPincodeBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGreentick1, @NonNull ImageView ivGreentick2,
      @NonNull ImageView ivGreentick3, @NonNull ImageView ivGreentick4,
      @NonNull ImageView ivInfoEasyReturnsDefault, @NonNull LinearLayout llDefaultPincodeBlock,
      @NonNull RelativeLayout rlCod, @NonNull RelativeLayout rlDeliveryEstimate,
      @NonNull RelativeLayout rlEasyReturnsInfoDefault, @NonNull RelativeLayout rlShippingCharge,
      @NonNull TextView tvCodAvailability, @NonNull TextView tvDeliveryDate,
      @NonNull TextView tvEasyReturnsInfoDefault, @NonNull TextView tvShippingCost,
      @NonNull LayoutTooltipEcodBinding viewEcodTooltip,
      @NonNull LayoutTooltipShippingBinding viewShippingFrieghtMessage) {
    this.rootView = rootView;
    this.ivGreentick1 = ivGreentick1;
    this.ivGreentick2 = ivGreentick2;
    this.ivGreentick3 = ivGreentick3;
    this.ivGreentick4 = ivGreentick4;
    this.ivInfoEasyReturnsDefault = ivInfoEasyReturnsDefault;
    this.llDefaultPincodeBlock = llDefaultPincodeBlock;
    this.rlCod = rlCod;
    this.rlDeliveryEstimate = rlDeliveryEstimate;
    this.rlEasyReturnsInfoDefault = rlEasyReturnsInfoDefault;
    this.rlShippingCharge = rlShippingCharge;
    this.tvCodAvailability = tvCodAvailability;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvEasyReturnsInfoDefault = tvEasyReturnsInfoDefault;
    this.tvShippingCost = tvShippingCost;
    this.viewEcodTooltip = viewEcodTooltip;
    this.viewShippingFrieghtMessage = viewShippingFrieghtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultPincodeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so LayoutInflater builds layout
   * parameters from the parent without attaching. The call then returns the inflated root rather
   * than the parent, which is the view bind expects.
   */
  @NonNull
  public static LayoutDefaultPincodeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_default_pincode_block, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultPincodeBlockBinding bind(@NonNull View rootView) {
    // id keeps the most recently tried resource ID, so that after a break the code below the
    // labelled block knows which lookup failed.
    int id;
    // Each lookup that returns null breaks out of this labelled block and skips the return.
    // Lookups run in field order, so when several views are absent only the first is named. For
    // example, a missing iv_greentick2 is reported even if rl_cod is also absent.
    missingId: {
      id = R.id.iv_greentick1;
      ImageView ivGreentick1 = rootView.findViewById(id);
      if (ivGreentick1 == null) {
        break missingId;
      }

      id = R.id.iv_greentick2;
      ImageView ivGreentick2 = rootView.findViewById(id);
      if (ivGreentick2 == null) {
        break missingId;
      }

      id = R.id.iv_greentick3;
      ImageView ivGreentick3 = rootView.findViewById(id);
      if (ivGreentick3 == null) {
        break missingId;
      }

      id = R.id.iv_greentick4;
      ImageView ivGreentick4 = rootView.findViewById(id);
      if (ivGreentick4 == null) {
        break missingId;
      }

      id = R.id.iv_infoEasyReturnsDefault;
      ImageView ivInfoEasyReturnsDefault = rootView.findViewById(id);
      if (ivInfoEasyReturnsDefault == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast to LinearLayout, which throws ClassCastException
      // if the inflated root is some other view type.
      LinearLayout llDefaultPincodeBlock = (LinearLayout) rootView;

      id = R.id.rl_cod;
      RelativeLayout rlCod = rootView.findViewById(id);
      if (rlCod == null) {
        break missingId;
      }

      id = R.id.rl_delivery_estimate;
      RelativeLayout rlDeliveryEstimate = rootView.findViewById(id);
      if (rlDeliveryEstimate == null) {
        break missingId;
      }

      id = R.id.rl_easy_returns_info_default;
      RelativeLayout rlEasyReturnsInfoDefault = rootView.findViewById(id);
      if (rlEasyReturnsInfoDefault == null) {
        break missingId;
      }

      id = R.id.rl_shipping_charge;
      RelativeLayout rlShippingCharge = rootView.findViewById(id);
      if (rlShippingCharge == null) {
        break missingId;
      }

      id = R.id.tv_cod_availability;
      TextView tvCodAvailability = rootView.findViewById(id);
      if (tvCodAvailability == null) {
        break missingId;
      }

      id = R.id.tv_delivery_date;
      TextView tvDeliveryDate = rootView.findViewById(id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_easyReturnsInfoDefault;
      TextView tvEasyReturnsInfoDefault = rootView.findViewById(id);
      if (tvEasyReturnsInfoDefault == null) {
        break missingId;
      }

      id = R.id.tv_shipping_cost;
      TextView tvShippingCost = rootView.findViewById(id);
      if (tvShippingCost == null) {
        break missingId;
      }

      id = R.id.view_ecod_tooltip;
      View viewEcodTooltip = rootView.findViewById(id);
      if (viewEcodTooltip == null) {
        break missingId;
      }
      // The found view is passed to the nested binding class's own bind. Only that binding is
      // stored in the field, not the raw view.
      LayoutTooltipEcodBinding binding_viewEcodTooltip = LayoutTooltipEcodBinding.bind(viewEcodTooltip);

      id = R.id.view_shippingFrieghtMessage;
      View viewShippingFrieghtMessage = rootView.findViewById(id);
      if (viewShippingFrieghtMessage == null) {
        break missingId;
      }
      LayoutTooltipShippingBinding binding_viewShippingFrieghtMessage = LayoutTooltipShippingBinding.bind(viewShippingFrieghtMessage);

      return new LayoutDefaultPincodeBlockBinding((LinearLayout) rootView, ivGreentick1,
          ivGreentick2, ivGreentick3, ivGreentick4, ivInfoEasyReturnsDefault,
          llDefaultPincodeBlock, rlCod, rlDeliveryEstimate, rlEasyReturnsInfoDefault,
          rlShippingCharge, tvCodAvailability, tvDeliveryDate, tvEasyReturnsInfoDefault,
          tvShippingCost, binding_viewEcodTooltip, binding_viewShippingFrieghtMessage);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, or throws Resources.NotFoundException if the ID is not in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
