/*
 * Wraps the inflated payment-mode layout in an object whose final fields point at its child views,
 * so callers reach each widget through a field instead of repeated lookups. Both inflate overloads
 * end in bind, which resolves every required id under the given root once and passes the results
 * to the private constructor. The root LinearLayout is exposed through getRoot. If any required
 * view is absent, bind throws rather than returning a partly filled binding, so every field of a
 * constructed instance is non-null. The object holds no other state and its fields never change
 * after construction.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;
import com.fenvovel.view.MomoeWebview;

/**
 * Implementing ViewBinding lets code that handles any binding take the top-level view from getRoot
 * without knowing this concrete type.
 */
public final class LayoutPaymentModeBinding implements ViewBinding {
  /**
   * bind casts the view it was given to LinearLayout and stores it here. Once the earlier lookups
   * succeed, a root of any other type fails with a ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPaymentMode;

  @NonNull
  public final CardView cvPaymentOption;

  @NonNull
  public final EditText etGc;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final ImageView ivDowntime;

  @NonNull
  public final LinearLayout llCod;

  @NonNull
  public final RelativeLayout llDowntimeMsg;

  @NonNull
  public final LinearLayout llEcodMsg;

  @NonNull
  public final LinearLayout llGc;

  @NonNull
  public final LinearLayout llPaymentMode;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llPaymentRow;

  @NonNull
  public final LinearLayout llUserSegment;

  @NonNull
  public final RadioButton rbPaymentMode;

  @NonNull
  public final RelativeLayout rlCodProcessingFee;

  @NonNull
  public final LinearLayout rlGc;

  @NonNull
  public final RelativeLayout rlShippingFee;

  @NonNull
  public final RecyclerView rvPaymentBlock;

  @NonNull
  public final Spinner spinnerPaymentMode;

  @NonNull
  public final TableLayout tlPaymentMode;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCodProcessingFee;

  @NonNull
  public final TextView tvDowntimeDesc;

  @NonNull
  public final TextView tvDowntimeTitle;

  @NonNull
  public final TextView tvErrorApplyCoupon;

  @NonNull
  public final TextView tvGcMsg;

  @NonNull
  public final TextView tvGenerateOtp;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvRemoveDiscountMsg;

  @NonNull
  public final TextView tvRemoveMoreInfo;

  @NonNull
  public final TextView tvShippingFee;

  @NonNull
  public final TextView tvShippingFeeValue;

  @NonNull
  public final MomoeWebview wvMomoe;

  /**
   * Private, so instances come only from bind, which checks every lookup for null before calling
   * this; each argument is stored in the field of the same name.
   */
  private LayoutPaymentModeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPaymentMode,
      @NonNull CardView cvPaymentOption, @NonNull EditText etGc, @NonNull EditText etPin,
      @NonNull ImageView ivDowntime, @NonNull LinearLayout llCod,
      @NonNull RelativeLayout llDowntimeMsg, @NonNull LinearLayout llEcodMsg,
      @NonNull LinearLayout llGc, @NonNull LinearLayout llPaymentMode,
      @NonNull LinearLayout llPaymentRow, @NonNull LinearLayout llUserSegment,
      @NonNull RadioButton rbPaymentMode, @NonNull RelativeLayout rlCodProcessingFee,
      @NonNull LinearLayout rlGc, @NonNull RelativeLayout rlShippingFee,
      @NonNull RecyclerView rvPaymentBlock, @NonNull Spinner spinnerPaymentMode,
      @NonNull TableLayout tlPaymentMode, @NonNull TextView tvApply,
      @NonNull TextView tvCodProcessingFee, @NonNull TextView tvDowntimeDesc,
      @NonNull TextView tvDowntimeTitle, @NonNull TextView tvErrorApplyCoupon,
      @NonNull TextView tvGcMsg, @NonNull TextView tvGenerateOtp, @NonNull TextView tvGrandTotal,
      @NonNull TextView tvNew, @NonNull TextView tvPayableAmount,
      @NonNull TextView tvRemoveDiscountMsg, @NonNull TextView tvRemoveMoreInfo,
      @NonNull TextView tvShippingFee, @NonNull TextView tvShippingFeeValue,
      @NonNull MomoeWebview wvMomoe) {
    this.rootView = rootView;
    this.cbPaymentMode = cbPaymentMode;
    this.cvPaymentOption = cvPaymentOption;
    this.etGc = etGc;
    this.etPin = etPin;
    this.ivDowntime = ivDowntime;
    this.llCod = llCod;
    this.llDowntimeMsg = llDowntimeMsg;
    this.llEcodMsg = llEcodMsg;
    this.llGc = llGc;
    this.llPaymentMode = llPaymentMode;
    this.llPaymentRow = llPaymentRow;
    this.llUserSegment = llUserSegment;
    this.rbPaymentMode = rbPaymentMode;
    this.rlCodProcessingFee = rlCodProcessingFee;
    this.rlGc = rlGc;
    this.rlShippingFee = rlShippingFee;
    this.rvPaymentBlock = rvPaymentBlock;
    this.spinnerPaymentMode = spinnerPaymentMode;
    this.tlPaymentMode = tlPaymentMode;
    this.tvApply = tvApply;
    this.tvCodProcessingFee = tvCodProcessingFee;
    this.tvDowntimeDesc = tvDowntimeDesc;
    this.tvDowntimeTitle = tvDowntimeTitle;
    this.tvErrorApplyCoupon = tvErrorApplyCoupon;
    this.tvGcMsg = tvGcMsg;
    this.tvGenerateOtp = tvGenerateOtp;
    this.tvGrandTotal = tvGrandTotal;
    this.tvNew = tvNew;
    this.tvPayableAmount = tvPayableAmount;
    this.tvRemoveDiscountMsg = tvRemoveDiscountMsg;
    this.tvRemoveMoreInfo = tvRemoveMoreInfo;
    this.tvShippingFee = tvShippingFee;
    this.tvShippingFeeValue = tvShippingFeeValue;
    this.wvMomoe = wvMomoe;
  }

  /**
   * Returns the LinearLayout given at construction, the same object that llPaymentRow holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must add it somewhere to show it.
   */
  @NonNull
  public static LayoutPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the view is then
   * added with parent.addView.
   */
  @NonNull
  public static LayoutPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params fit for the
    // parent from the root's layout attributes, while the adding is left to the step below; the
    // call returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_payment_mode, parent, false);
    // Adding after inflation keeps root as the layout's own view, which bind needs; for example,
    // inflate(inflater, container, true) inflates, adds the root to container, then binds that
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's own LinearLayout root, since it is both searched and cast to
   * become the binding's root; views are checked in field order and the method stops at the first
   * one not found.
   */
  @NonNull
  public static LayoutPaymentModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it with
    // break, while id still holds the id just tried; only the return at the end of the block
    // leaves the method normally.
    missingId: {
      // Each step sets id before searching so the error path can name the view; findViewById
      // searches rootView and its descendants, and the result is cast to the declared type, so a
      // view of another class under that id fails with ClassCastException.
      id = R.id.cb_payment_mode;
      CheckBox cbPaymentMode = rootView.findViewById(id);
      if (cbPaymentMode == null) {
        break missingId;
      }

      id = R.id.cv_payment_option;
      CardView cvPaymentOption = rootView.findViewById(id);
      if (cvPaymentOption == null) {
        break missingId;
      }

      id = R.id.et_gc;
      EditText etGc = rootView.findViewById(id);
      if (etGc == null) {
        break missingId;
      }

      id = R.id.et_pin;
      EditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.iv_downtime;
      ImageView ivDowntime = rootView.findViewById(id);
      if (ivDowntime == null) {
        break missingId;
      }

      id = R.id.ll_cod;
      LinearLayout llCod = rootView.findViewById(id);
      if (llCod == null) {
        break missingId;
      }

      id = R.id.ll_downtime_msg;
      RelativeLayout llDowntimeMsg = rootView.findViewById(id);
      if (llDowntimeMsg == null) {
        break missingId;
      }

      id = R.id.ll_ecod_msg;
      LinearLayout llEcodMsg = rootView.findViewById(id);
      if (llEcodMsg == null) {
        break missingId;
      }

      id = R.id.ll_gc;
      LinearLayout llGc = rootView.findViewById(id);
      if (llGc == null) {
        break missingId;
      }

      id = R.id.ll_payment_mode;
      LinearLayout llPaymentMode = rootView.findViewById(id);
      if (llPaymentMode == null) {
        break missingId;
      }

      // id is not changed here, so a failed cast on this line shows up as a ClassCastException,
      // not as the missing-view error.
      LinearLayout llPaymentRow = (LinearLayout) rootView;

      id = R.id.ll_user_segment;
      LinearLayout llUserSegment = rootView.findViewById(id);
      if (llUserSegment == null) {
        break missingId;
      }

      id = R.id.rb_payment_mode;
      RadioButton rbPaymentMode = rootView.findViewById(id);
      if (rbPaymentMode == null) {
        break missingId;
      }

      id = R.id.rl_cod_processing_fee;
      RelativeLayout rlCodProcessingFee = rootView.findViewById(id);
      if (rlCodProcessingFee == null) {
        break missingId;
      }

      id = R.id.rl_gc;
      LinearLayout rlGc = rootView.findViewById(id);
      if (rlGc == null) {
        break missingId;
      }

      id = R.id.rl_shipping_fee;
      RelativeLayout rlShippingFee = rootView.findViewById(id);
      if (rlShippingFee == null) {
        break missingId;
      }

      id = R.id.rv_payment_block;
      RecyclerView rvPaymentBlock = rootView.findViewById(id);
      if (rvPaymentBlock == null) {
        break missingId;
      }

      id = R.id.spinner_payment_mode;
      Spinner spinnerPaymentMode = rootView.findViewById(id);
      if (spinnerPaymentMode == null) {
        break missingId;
      }

      id = R.id.tl_payment_mode;
      TableLayout tlPaymentMode = rootView.findViewById(id);
      if (tlPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_cod_processing_fee;
      TextView tvCodProcessingFee = rootView.findViewById(id);
      if (tvCodProcessingFee == null) {
        break missingId;
      }

      id = R.id.tv_downtime_desc;
      TextView tvDowntimeDesc = rootView.findViewById(id);
      if (tvDowntimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_downtime_title;
      TextView tvDowntimeTitle = rootView.findViewById(id);
      if (tvDowntimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_apply_coupon;
      TextView tvErrorApplyCoupon = rootView.findViewById(id);
      if (tvErrorApplyCoupon == null) {
        break missingId;
      }

      id = R.id.tv_gc_msg;
      TextView tvGcMsg = rootView.findViewById(id);
      if (tvGcMsg == null) {
        break missingId;
      }

      id = R.id.tv_generate_otp;
      TextView tvGenerateOtp = rootView.findViewById(id);
      if (tvGenerateOtp == null) {
        break missingId;
      }

      id = R.id.tv_grand_total;
      TextView tvGrandTotal = rootView.findViewById(id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_payable_amount;
      TextView tvPayableAmount = rootView.findViewById(id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = R.id.tv_remove_discount_msg;
      TextView tvRemoveDiscountMsg = rootView.findViewById(id);
      if (tvRemoveDiscountMsg == null) {
        break missingId;
      }

      id = R.id.tv_remove_more_info;
      TextView tvRemoveMoreInfo = rootView.findViewById(id);
      if (tvRemoveMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee;
      TextView tvShippingFee = rootView.findViewById(id);
      if (tvShippingFee == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee_value;
      TextView tvShippingFeeValue = rootView.findViewById(id);
      if (tvShippingFeeValue == null) {
        break missingId;
      }

      id = R.id.wv_momoe;
      MomoeWebview wvMomoe = rootView.findViewById(id);
      if (wvMomoe == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; rootView is cast again for the
      // root parameter, so one object fills both rootView and llPaymentRow.
      return new LayoutPaymentModeBinding((LinearLayout) rootView, cbPaymentMode, cvPaymentOption,
          etGc, etPin, ivDowntime, llCod, llDowntimeMsg, llEcodMsg, llGc, llPaymentMode,
          llPaymentRow, llUserSegment, rbPaymentMode, rlCodProcessingFee, rlGc, rlShippingFee,
          rvPaymentBlock, spinnerPaymentMode, tlPaymentMode, tvApply, tvCodProcessingFee,
          tvDowntimeDesc, tvDowntimeTitle, tvErrorApplyCoupon, tvGcMsg, tvGenerateOtp, tvGrandTotal,
          tvNew, tvPayableAmount, tvRemoveDiscountMsg, tvRemoveMoreInfo, tvShippingFee,
          tvShippingFeeValue, wvMomoe);
    }
    // Turns the numeric id left from the failed step into its resource name; for example, a
    // missing et_gc gives a name of the form package:id/et_gc.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message ends with that name, such as "Missing required view with
    // ID: " followed by the et_gc name, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
