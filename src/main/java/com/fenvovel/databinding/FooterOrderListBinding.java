/*
 * Binds the footer_order_list layout. Its RelativeLayout root holds four LinearLayouts, a
 * FrameLayout, nine TextViews and four plain Views, all found by ID. The inflate overloads inflate
 * the layout and pass it to bind. bind looks up those eighteen children in a fixed order, uses the
 * root itself for rlOrderOptions, and hands everything to the private constructor in that same
 * order. The first absent ID stops bind with a NullPointerException naming it, so a returned
 * binding has all nineteen public fields set.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FooterOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llFreeSample;

  @NonNull
  public final LinearLayout llOrderOptions;

  @NonNull
  public final LinearLayout llWrap;

  /**
   * This field is not looked up: bind stores the root itself here, so it and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout rlOrderOptions;

  /**
   * The view with trackOrderFragment must be a FrameLayout or a subclass; another class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final FrameLayout trackOrderFragment;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEditOrder;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvRateOrder;

  @NonNull
  public final TextView tvRetryPayment;

  @NonNull
  public final TextView tvReturnOrder;

  @NonNull
  public final TextView tvTxtDesc;

  /**
   * The four v-prefixed fields are typed plain View, so bind accepts any view class for their IDs.
   */
  @NonNull
  public final View vCancelBorder;

  @NonNull
  public final View vEditOrder;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vReturnBorder;

  /**
   * Only bind calls this; rootView and rlOrderOptions receive the same object. The parameter order
   * must match the lookups, since many parameters share a type and a swapped pair would still
   * compile.
   */
  private FooterOrderListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llDesc,
      @NonNull LinearLayout llFreeSample, @NonNull LinearLayout llOrderOptions,
      @NonNull LinearLayout llWrap, @NonNull RelativeLayout rlOrderOptions,
      @NonNull FrameLayout trackOrderFragment, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvDesc, @NonNull TextView tvEditOrder,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvRateOrder,
      @NonNull TextView tvRetryPayment, @NonNull TextView tvReturnOrder,
      @NonNull TextView tvTxtDesc, @NonNull View vCancelBorder, @NonNull View vEditOrder,
      @NonNull View vLine, @NonNull View vReturnBorder) {
    this.rootView = rootView;
    this.llDesc = llDesc;
    this.llFreeSample = llFreeSample;
    this.llOrderOptions = llOrderOptions;
    this.llWrap = llWrap;
    this.rlOrderOptions = rlOrderOptions;
    this.trackOrderFragment = trackOrderFragment;
    this.tvCancelOrder = tvCancelOrder;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDesc = tvDesc;
    this.tvEditOrder = tvEditOrder;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRateOrder = tvRateOrder;
    this.tvRetryPayment = tvRetryPayment;
    this.tvReturnOrder = tvReturnOrder;
    this.tvTxtDesc = tvTxtDesc;
    this.vCancelBorder = vCancelBorder;
    this.vEditOrder = vEditOrder;
    this.vLine = vLine;
    this.vReturnBorder = vReturnBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it without attaching the
    // root. Attaching happens next, and only when asked for.
    View root = inflater.inflate(R.layout.footer_order_list, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterOrderListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_desc;
      // findViewById checks the root first, then its descendants. A view with this ID but another
      // class fails with ClassCastException on assignment, not as a missing view.
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_free_sample;
      LinearLayout llFreeSample = rootView.findViewById(id);
      if (llFreeSample == null) {
        break missingId;
      }

      id = R.id.ll_orderOptions;
      LinearLayout llOrderOptions = rootView.findViewById(id);
      if (llOrderOptions == null) {
        break missingId;
      }

      id = R.id.ll_wrap;
      LinearLayout llWrap = rootView.findViewById(id);
      if (llWrap == null) {
        break missingId;
      }

      // The root is cast here, between lookups, and id is not updated. A root that is not a
      // RelativeLayout throws ClassCastException only if the first four IDs were found, and that
      // error names no ID.
      RelativeLayout rlOrderOptions = (RelativeLayout) rootView;

      // From here id changes again, so a later failure names its own ID rather than ll_wrap.
      id = R.id.trackOrderFragment;
      FrameLayout trackOrderFragment = rootView.findViewById(id);
      if (trackOrderFragment == null) {
        break missingId;
      }

      id = R.id.tv_cancelOrder;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_delivery_date;
      TextView tvDeliveryDate = rootView.findViewById(id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_editOrder;
      TextView tvEditOrder = rootView.findViewById(id);
      if (tvEditOrder == null) {
        break missingId;
      }

      id = R.id.tv_orderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_rateOrder;
      TextView tvRateOrder = rootView.findViewById(id);
      if (tvRateOrder == null) {
        break missingId;
      }

      id = R.id.tv_retry_payment;
      TextView tvRetryPayment = rootView.findViewById(id);
      if (tvRetryPayment == null) {
        break missingId;
      }

      id = R.id.tv_returnOrder;
      TextView tvReturnOrder = rootView.findViewById(id);
      if (tvReturnOrder == null) {
        break missingId;
      }

      id = R.id.tv_txt_desc;
      TextView tvTxtDesc = rootView.findViewById(id);
      if (tvTxtDesc == null) {
        break missingId;
      }

      id = R.id.v_cancelBorder;
      View vCancelBorder = rootView.findViewById(id);
      if (vCancelBorder == null) {
        break missingId;
      }

      id = R.id.v_editOrder;
      View vEditOrder = rootView.findViewById(id);
      if (vEditOrder == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // This is the last lookup; success here means all eighteen children were found.
      id = R.id.v_returnBorder;
      View vReturnBorder = rootView.findViewById(id);
      if (vReturnBorder == null) {
        break missingId;
      }

      // The root already passed the same cast above, so this second cast cannot fail.
      return new FooterOrderListBinding((RelativeLayout) rootView, llDesc, llFreeSample,
          llOrderOptions, llWrap, rlOrderOptions, trackOrderFragment, tvCancelOrder, tvDeliveryDate,
          tvDesc, tvEditOrder, tvOrderStatus, tvRateOrder, tvRetryPayment, tvReturnOrder, tvTxtDesc,
          vCancelBorder, vEditOrder, vLine, vReturnBorder);
    }
    // For example, if tv_editOrder is absent, bind stops after eight finds and the message ends
    // with tv_editOrder's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
