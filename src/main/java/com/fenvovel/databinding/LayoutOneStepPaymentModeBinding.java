/*
 * Binds the views of the layout_one_step_payment_mode layout into one object of typed, final
 * fields, so callers reach each view without repeating lookups. Both inflate methods build the
 * view tree and hand it to bind. bind resolves 26 child views by id, in the order the fields are
 * declared, and passes them with the root to the private constructor. The first view that cannot
 * be found stops binding with a NullPointerException that names its resource, so a partly bound
 * object is never returned.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;
import com.fenvovel.view.FlowLayout;
import com.fenvovel.view.MomoeWebview;

/**
 * Instances come only from bind, because the constructor is private, so every field is set before
 * any caller sees the object.
 */
public final class LayoutOneStepPaymentModeBinding implements ViewBinding {
  /**
   * This is the view passed to bind or produced by inflate, cast to LinearLayout, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flCod;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivCodFee;

  @NonNull
  public final ImageView ivDowntime;

  @NonNull
  public final ImageView ivLastPaymentOption;

  @NonNull
  public final ImageView ivWalletLink;

  @NonNull
  public final LinearLayout llCod;

  @NonNull
  public final LinearLayout llCodBlock;

  @NonNull
  public final RelativeLayout llDowntimeMsg;

  /**
   * bind does not look this up by id: it assigns the root view itself here. This field and getRoot
   * therefore refer to the same object, and this field can never cause a missing-view error.
   */
  @NonNull
  public final LinearLayout llLastPayment;

  @NonNull
  public final LinearLayout llNetBankingOrWallet;

  @NonNull
  public final LinearLayout llSelectedPayment;

  @NonNull
  public final LinearLayout llSp;

  @NonNull
  public final RelativeLayout rlCodFee;

  @NonNull
  public final Spinner spBank;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvChangePaymentMode;

  @NonNull
  public final TextView tvCodProcessingFee;

  @NonNull
  public final TextView tvCodProcessingFeeTitle;

  @NonNull
  public final TextView tvDowntimeDesc;

  @NonNull
  public final TextView tvDowntimeTitle;

  @NonNull
  public final TextView tvGenerateOtp;

  @NonNull
  public final TextView tvLastPaymentOption;

  @NonNull
  public final TextView tvPrepaidOffer;

  @NonNull
  public final TextView tvRemoveDiscountMsg;

  @NonNull
  public final TextView tvRemoveMoreInfo;

  @NonNull
  public final MomoeWebview wvMomoe;

  /**
   * Only stores its arguments, since bind has already checked every one for null. The argument
   * order must match the field list exactly: swapping two neighbours of the same type still
   * compiles but puts views in the wrong fields.
   */
  private LayoutOneStepPaymentModeBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flCod,
      @NonNull ImageView ivBank, @NonNull ImageView ivCodFee, @NonNull ImageView ivDowntime,
      @NonNull ImageView ivLastPaymentOption, @NonNull ImageView ivWalletLink,
      @NonNull LinearLayout llCod, @NonNull LinearLayout llCodBlock,
      @NonNull RelativeLayout llDowntimeMsg, @NonNull LinearLayout llLastPayment,
      @NonNull LinearLayout llNetBankingOrWallet, @NonNull LinearLayout llSelectedPayment,
      @NonNull LinearLayout llSp, @NonNull RelativeLayout rlCodFee, @NonNull Spinner spBank,
      @NonNull TextView tvBank, @NonNull TextView tvChangePaymentMode,
      @NonNull TextView tvCodProcessingFee, @NonNull TextView tvCodProcessingFeeTitle,
      @NonNull TextView tvDowntimeDesc, @NonNull TextView tvDowntimeTitle,
      @NonNull TextView tvGenerateOtp, @NonNull TextView tvLastPaymentOption,
      @NonNull TextView tvPrepaidOffer, @NonNull TextView tvRemoveDiscountMsg,
      @NonNull TextView tvRemoveMoreInfo, @NonNull MomoeWebview wvMomoe) {
    this.rootView = rootView;
    this.flCod = flCod;
    this.ivBank = ivBank;
    this.ivCodFee = ivCodFee;
    this.ivDowntime = ivDowntime;
    this.ivLastPaymentOption = ivLastPaymentOption;
    this.ivWalletLink = ivWalletLink;
    this.llCod = llCod;
    this.llCodBlock = llCodBlock;
    this.llDowntimeMsg = llDowntimeMsg;
    this.llLastPayment = llLastPayment;
    this.llNetBankingOrWallet = llNetBankingOrWallet;
    this.llSelectedPayment = llSelectedPayment;
    this.llSp = llSp;
    this.rlCodFee = rlCodFee;
    this.spBank = spBank;
    this.tvBank = tvBank;
    this.tvChangePaymentMode = tvChangePaymentMode;
    this.tvCodProcessingFee = tvCodProcessingFee;
    this.tvCodProcessingFeeTitle = tvCodProcessingFeeTitle;
    this.tvDowntimeDesc = tvDowntimeDesc;
    this.tvDowntimeTitle = tvDowntimeTitle;
    this.tvGenerateOtp = tvGenerateOtp;
    this.tvLastPaymentOption = tvLastPaymentOption;
    this.tvPrepaidOffer = tvPrepaidOffer;
    this.tvRemoveDiscountMsg = tvRemoveDiscountMsg;
    this.tvRemoveMoreInfo = tvRemoveMoreInfo;
    this.wvMomoe = wvMomoe;
  }

  /**
   * Required by ViewBinding. When inflate was called without a parent, this is the view the caller
   * must attach.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must place getRoot itself.
   */
  @NonNull
  public static LayoutOneStepPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneStepPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so a non-null parent only supplies
    // layout params here. Passing true would make inflate return the parent instead of the layout
    // root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.layout_one_step_payment_mode, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so when attaching, the root of the returned object is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutOneStepPaymentModeBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the resource that
    // was not found. Reaching the return at the end of the block means every lookup succeeded.
    missingId: {
      id = R.id.fl_cod;
      // findViewById searches rootView and its descendants. If a view with this id exists but is
      // not of the cast type, a ClassCastException is thrown instead of the missing-view error.
      FlowLayout flCod = (FlowLayout) rootView.findViewById(id);
      if (flCod == null) {
        break missingId;
      }

      id = R.id.iv_bank;
      ImageView ivBank = (ImageView) rootView.findViewById(id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.iv_cod_fee;
      ImageView ivCodFee = (ImageView) rootView.findViewById(id);
      if (ivCodFee == null) {
        break missingId;
      }

      id = R.id.iv_downtime;
      ImageView ivDowntime = (ImageView) rootView.findViewById(id);
      if (ivDowntime == null) {
        break missingId;
      }

      id = R.id.iv_last_payment_option;
      ImageView ivLastPaymentOption = (ImageView) rootView.findViewById(id);
      if (ivLastPaymentOption == null) {
        break missingId;
      }

      id = R.id.iv_wallet_link;
      ImageView ivWalletLink = (ImageView) rootView.findViewById(id);
      if (ivWalletLink == null) {
        break missingId;
      }

      id = R.id.ll_cod;
      LinearLayout llCod = (LinearLayout) rootView.findViewById(id);
      if (llCod == null) {
        break missingId;
      }

      id = R.id.ll_cod_block;
      LinearLayout llCodBlock = (LinearLayout) rootView.findViewById(id);
      if (llCodBlock == null) {
        break missingId;
      }

      id = R.id.ll_downtime_msg;
      RelativeLayout llDowntimeMsg = (RelativeLayout) rootView.findViewById(id);
      if (llDowntimeMsg == null) {
        break missingId;
      }

      // This cast is not checked against any id. A root that is not a LinearLayout fails here with
      // a ClassCastException, after the nine lookups above and before the ones below.
      LinearLayout llLastPayment = (LinearLayout) rootView;

      id = R.id.ll_net_banking_or_wallet;
      LinearLayout llNetBankingOrWallet = (LinearLayout) rootView.findViewById(id);
      if (llNetBankingOrWallet == null) {
        break missingId;
      }

      id = R.id.ll_selected_payment;
      LinearLayout llSelectedPayment = (LinearLayout) rootView.findViewById(id);
      if (llSelectedPayment == null) {
        break missingId;
      }

      id = R.id.ll_sp;
      LinearLayout llSp = (LinearLayout) rootView.findViewById(id);
      if (llSp == null) {
        break missingId;
      }

      id = R.id.rl_cod_fee;
      RelativeLayout rlCodFee = (RelativeLayout) rootView.findViewById(id);
      if (rlCodFee == null) {
        break missingId;
      }

      id = R.id.sp_bank;
      Spinner spBank = (Spinner) rootView.findViewById(id);
      if (spBank == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = (TextView) rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_change_payment_mode;
      TextView tvChangePaymentMode = (TextView) rootView.findViewById(id);
      if (tvChangePaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_cod_processing_fee;
      TextView tvCodProcessingFee = (TextView) rootView.findViewById(id);
      if (tvCodProcessingFee == null) {
        break missingId;
      }

      id = R.id.tv_cod_processing_fee_title;
      TextView tvCodProcessingFeeTitle = (TextView) rootView.findViewById(id);
      if (tvCodProcessingFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_downtime_desc;
      TextView tvDowntimeDesc = (TextView) rootView.findViewById(id);
      if (tvDowntimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_downtime_title;
      TextView tvDowntimeTitle = (TextView) rootView.findViewById(id);
      if (tvDowntimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_generate_otp;
      TextView tvGenerateOtp = (TextView) rootView.findViewById(id);
      if (tvGenerateOtp == null) {
        break missingId;
      }

      id = R.id.tv_last_payment_option;
      TextView tvLastPaymentOption = (TextView) rootView.findViewById(id);
      if (tvLastPaymentOption == null) {
        break missingId;
      }

      id = R.id.tv_prepaid_offer;
      TextView tvPrepaidOffer = (TextView) rootView.findViewById(id);
      if (tvPrepaidOffer == null) {
        break missingId;
      }

      id = R.id.tv_remove_discount_msg;
      TextView tvRemoveDiscountMsg = (TextView) rootView.findViewById(id);
      if (tvRemoveDiscountMsg == null) {
        break missingId;
      }

      id = R.id.tv_remove_more_info;
      TextView tvRemoveMoreInfo = (TextView) rootView.findViewById(id);
      if (tvRemoveMoreInfo == null) {
        break missingId;
      }

      id = R.id.wv_momoe;
      MomoeWebview wvMomoe = (MomoeWebview) rootView.findViewById(id);
      if (wvMomoe == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null views. The root is passed twice: as
      // rootView and again as llLastPayment.
      return new LayoutOneStepPaymentModeBinding((LinearLayout) rootView, flCod, ivBank, ivCodFee,
          ivDowntime, ivLastPaymentOption, ivWalletLink, llCod, llCodBlock, llDowntimeMsg,
          llLastPayment, llNetBankingOrWallet, llSelectedPayment, llSp, rlCodFee, spBank, tvBank,
          tvChangePaymentMode, tvCodProcessingFee, tvCodProcessingFeeTitle, tvDowntimeDesc,
          tvDowntimeTitle, tvGenerateOtp, tvLastPaymentOption, tvPrepaidOffer, tvRemoveDiscountMsg,
          tvRemoveMoreInfo, wvMomoe);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // tv_bank gives a message ending in id/tv_bank.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with an absent view.
    // Views found before the failure are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
