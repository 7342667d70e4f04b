/*
 * Binds the dialog_order_confirm layout, rooted in a LinearLayout, to typed references for one
 * CheckBox and six TextViews. Either inflate overload inflates the layout and calls bind, and bind
 * can also be called directly on an inflated root. It looks up each child by ID, stops at the
 * first one that is absent, and otherwise hands all seven to the private constructor.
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

public final class DialogOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so the view under cb_confirmDelivery must be a CheckBox, or the implicit
   * cast in the lookup throws ClassCastException.
   */
  @NonNull
  public final CheckBox cbConfirmDelivery;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTxtOrderConf;

  private DialogOrderConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbConfirmDelivery, @NonNull TextView tvCancel, @NonNull TextView tvContinue,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderId, @NonNull TextView tvProductName,
      @NonNull TextView tvTxtOrderConf) {
    this.rootView = rootView;
    this.cbConfirmDelivery = cbConfirmDelivery;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvProductName = tvProductName;
    this.tvTxtOrderConf = tvTxtOrderConf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent even when the root is not attached. Attaching needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs mix underscores and camel case, as in cb_confirmDelivery and tv_orderDate, and
      // each is referenced by name twice per step. Renaming an ID in the layout requires changing
      // both references here.
      id = R.id.cb_confirmDelivery;
      CheckBox cbConfirmDelivery = rootView.findViewById(R.id.cb_confirmDelivery);
      if (cbConfirmDelivery == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(R.id.tv_continue);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_orderDate;
      TextView tvOrderDate = rootView.findViewById(R.id.tv_orderDate);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_orderId;
      TextView tvOrderId = rootView.findViewById(R.id.tv_orderId);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = rootView.findViewById(R.id.tv_productName);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_txtOrderConf;
      TextView tvTxtOrderConf = rootView.findViewById(R.id.tv_txtOrderConf);
      if (tvTxtOrderConf == null) {
        break missingId;
      }

      return new DialogOrderConfirmBinding((LinearLayout) rootView, cbConfirmDelivery, tvCancel,
          tvContinue, tvOrderDate, tvOrderId, tvProductName, tvTxtOrderConf);
    }
    // Example: if cb_confirmDelivery through tv_orderId are found but tv_productName is not, id
    // equals R.id.tv_productName here and the thrown NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
