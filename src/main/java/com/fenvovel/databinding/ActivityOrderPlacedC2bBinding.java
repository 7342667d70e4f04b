/*
 * Exposes each required view of the activity_order_placed_c2b layout as a typed field, so callers
 * can reach those views without their own lookups. A caller either inflates the layout through an
 * inflate overload, which ends in bind, or calls bind on a view already inflated from that layout.
 * bind looks up every required id once and throws at the first one it cannot find. After that the
 * instance only holds the references, and getRoot returns the LinearLayout at the top of the
 * layout.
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

public final class ActivityOrderPlacedC2bBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout, so that view must be the layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPaymentstatusIcon;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RelativeLayout rlPayment;

  /**
   * Holds the binding produced by LayoutToolbarBinding.bind from the view found under
   * R.id.toolbar, not the raw view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPaymentFail;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final View viewLayoutSeperator;

  private ActivityOrderPlacedC2bBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPaymentstatusIcon, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llText, @NonNull RelativeLayout rlPayment,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvButton,
      @NonNull TextView tvOrderId, @NonNull TextView tvPaymentFail,
      @NonNull TextView tvPaymentStatus, @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.imgPaymentstatusIcon = imgPaymentstatusIcon;
    this.llBtn = llBtn;
    this.llText = llText;
    this.rlPayment = rlPayment;
    this.toolbar = toolbar;
    this.tvButton = tvButton;
    this.tvOrderId = tvOrderId;
    this.tvPaymentFail = tvPaymentFail;
    this.tvPaymentStatus = tvPaymentStatus;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPlacedC2bBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPlacedC2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and uses parent only for layout params; attaching
    // is left to addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_placed_c2b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPlacedC2bBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found,
    // and later views are never searched. For example, if img_paymentstatus_icon and ll_btn are
    // found but ll_text is not, id holds R.id.ll_text when the block is left.
    missingId: {
      id = R.id.img_paymentstatus_icon;
      ImageView imgPaymentstatusIcon = rootView.findViewById(id);
      if (imgPaymentstatusIcon == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.rl_payment;
      RelativeLayout rlPayment = rootView.findViewById(id);
      if (rlPayment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_button;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_orderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_payment_fail;
      TextView tvPaymentFail = rootView.findViewById(id);
      if (tvPaymentFail == null) {
        break missingId;
      }

      id = R.id.tv_payment_status;
      TextView tvPaymentStatus = rootView.findViewById(id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      // Runs only when every lookup has succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityOrderPlacedC2bBinding((LinearLayout) rootView, imgPaymentstatusIcon,
          llBtn, llText, rlPayment, binding_toolbar, tvButton, tvOrderId, tvPaymentFail,
          tvPaymentStatus, viewLayoutSeperator);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
