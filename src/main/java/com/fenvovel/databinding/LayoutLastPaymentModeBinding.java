/*
 * Binds the views of the layout_last_payment_mode layout to typed, final fields, so callers reach
 * each child without doing their own lookups. Callers either call inflate, which inflates the
 * layout and hands its root to bind, or call bind directly on a view tree they already hold. bind
 * looks up each required child by id in a fixed order and builds the binding only when every
 * lookup succeeds. The first absent id ends the walk with a NullPointerException that names it.
 * The root must be a LinearLayout, and it fills both the root field and llLastPayment.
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
import com.fenvovel.view.FlowLayout;
import com.fenvovel.view.MomoeWebview;

public final class LayoutLastPaymentModeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as llLastPayment, because
   * bind fills both from the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flCod;

  @NonNull
  public final ImageView imBankOfferIcon;

  @NonNull
  public final ImageView ivCodFee;

  @NonNull
  public final ImageView ivDowntime;

  @NonNull
  public final ImageView ivLastPaymentOption;

  @NonNull
  public final ImageView ivNetBankingOrWallet;

  @NonNull
  public final ImageView ivWalletLink;

  @NonNull
  public final LinearLayout llCod;

  @NonNull
  public final RelativeLayout llDowntimeMsg;

  @NonNull
  public final LinearLayout llLastPayment;

  @NonNull
  public final LinearLayout llNetBankingOrWallet;

  @NonNull
  public final RelativeLayout rlBankOffer;

  @NonNull
  public final RelativeLayout rlCodFee;

  @NonNull
  public final RelativeLayout rlNetBankingOrWallet;

  @NonNull
  public final TextView tvBankOfferText;

  @NonNull
  public final TextView tvChangeNetBankingOrWallet;

  @NonNull
  public final TextView tvChangePaymentMode;

  @NonNull
  public final TextView tvCodProcessingFee;

  @NonNull
  public final TextView tvDowntimeDesc;

  @NonNull
  public final TextView tvDowntimeTitle;

  @NonNull
  public final TextView tvGenerateOtp;

  @NonNull
  public final TextView tvLastPaymentOption;

  @NonNull
  public final TextView tvNetBankingOrWallet;

  @NonNull
  public final TextView tvRemoveDiscountMsg;

  @NonNull
  public final TextView tvRemoveMoreInfo;

  @NonNull
  public final TextView tvViewAllBankOffer;

  @NonNull
  public final MomoeWebview wvMomoe;

  /**
   * Private, so a binding can only come from bind, which calls this only after all 26 lookups
   * return a view. Every field is therefore non-null and fixed for the life of the binding.
   */
  private LayoutLastPaymentModeBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flCod,
      @NonNull ImageView imBankOfferIcon, @NonNull ImageView ivCodFee,
      @NonNull ImageView ivDowntime, @NonNull ImageView ivLastPaymentOption,
      @NonNull ImageView ivNetBankingOrWallet, @NonNull ImageView ivWalletLink,
      @NonNull LinearLayout llCod, @NonNull RelativeLayout llDowntimeMsg,
      @NonNull LinearLayout llLastPayment, @NonNull LinearLayout llNetBankingOrWallet,
      @NonNull RelativeLayout rlBankOffer, @NonNull RelativeLayout rlCodFee,
      @NonNull RelativeLayout rlNetBankingOrWallet, @NonNull TextView tvBankOfferText,
      @NonNull TextView tvChangeNetBankingOrWallet, @NonNull TextView tvChangePaymentMode,
      @NonNull TextView tvCodProcessingFee, @NonNull TextView tvDowntimeDesc,
      @NonNull TextView tvDowntimeTitle, @NonNull TextView tvGenerateOtp,
      @NonNull TextView tvLastPaymentOption, @NonNull TextView tvNetBankingOrWallet,
      @NonNull TextView tvRemoveDiscountMsg, @NonNull TextView tvRemoveMoreInfo,
      @NonNull TextView tvViewAllBankOffer, @NonNull MomoeWebview wvMomoe) {
    this.rootView = rootView;
    this.flCod = flCod;
    this.imBankOfferIcon = imBankOfferIcon;
    this.ivCodFee = ivCodFee;
    this.ivDowntime = ivDowntime;
    this.ivLastPaymentOption = ivLastPaymentOption;
    this.ivNetBankingOrWallet = ivNetBankingOrWallet;
    this.ivWalletLink = ivWalletLink;
    this.llCod = llCod;
    this.llDowntimeMsg = llDowntimeMsg;
    this.llLastPayment = llLastPayment;
    this.llNetBankingOrWallet = llNetBankingOrWallet;
    this.rlBankOffer = rlBankOffer;
    this.rlCodFee = rlCodFee;
    this.rlNetBankingOrWallet = rlNetBankingOrWallet;
    this.tvBankOfferText = tvBankOfferText;
    this.tvChangeNetBankingOrWallet = tvChangeNetBankingOrWallet;
    this.tvChangePaymentMode = tvChangePaymentMode;
    this.tvCodProcessingFee = tvCodProcessingFee;
    this.tvDowntimeDesc = tvDowntimeDesc;
    this.tvDowntimeTitle = tvDowntimeTitle;
    this.tvGenerateOtp = tvGenerateOtp;
    this.tvLastPaymentOption = tvLastPaymentOption;
    this.tvNetBankingOrWallet = tvNetBankingOrWallet;
    this.tvRemoveDiscountMsg = tvRemoveDiscountMsg;
    this.tvRemoveMoreInfo = tvRemoveMoreInfo;
    this.tvViewAllBankOffer = tvViewAllBankOffer;
    this.wvMomoe = wvMomoe;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no layout params built for a
   * container. The caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static LayoutLastPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLastPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. parent only lets LayoutInflater build layout params for the root,
    // and attaching is left to the explicit addView below so it happens in one place.
    View root = inflater.inflate(R.layout.layout_last_payment_mode, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one made by inflate. Lookups run in
   * field order, so when several ids are absent only the first one in that order is reported.
   */
  @NonNull
  public static LayoutLastPaymentModeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Labeled block whose only normal exit is the return. Each break skips straight to the throw,
    // with id still holding the id just looked up.
    missingId: {
      id = R.id.fl_cod;
      // findViewById checks rootView and all its descendants. Its result is cast to the local's
      // type, so a view of another class under this id fails with a ClassCastException, not the
      // missing-view error.
      FlowLayout flCod = rootView.findViewById(id);
      if (flCod == null) {
        break missingId;
      }

      id = R.id.im_bank_offer_icon;
      ImageView imBankOfferIcon = rootView.findViewById(id);
      if (imBankOfferIcon == null) {
        break missingId;
      }

      id = R.id.iv_cod_fee;
      ImageView ivCodFee = rootView.findViewById(id);
      if (ivCodFee == null) {
        break missingId;
      }

      id = R.id.iv_downtime;
      ImageView ivDowntime = rootView.findViewById(id);
      if (ivDowntime == null) {
        break missingId;
      }

      id = R.id.iv_last_payment_option;
      ImageView ivLastPaymentOption = rootView.findViewById(id);
      if (ivLastPaymentOption == null) {
        break missingId;
      }

      id = R.id.iv_net_banking_or_wallet;
      ImageView ivNetBankingOrWallet = rootView.findViewById(id);
      if (ivNetBankingOrWallet == null) {
        break missingId;
      }

      id = R.id.iv_wallet_link;
      ImageView ivWalletLink = rootView.findViewById(id);
      if (ivWalletLink == null) {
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

      // Not looked up: the root itself serves as this field. The cast throws a ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout llLastPayment = (LinearLayout) rootView;

      id = R.id.ll_net_banking_or_wallet;
      LinearLayout llNetBankingOrWallet = rootView.findViewById(id);
      if (llNetBankingOrWallet == null) {
        break missingId;
      }

      id = R.id.rl_bank_offer;
      RelativeLayout rlBankOffer = rootView.findViewById(id);
      if (rlBankOffer == null) {
        break missingId;
      }

      id = R.id.rl_cod_fee;
      RelativeLayout rlCodFee = rootView.findViewById(id);
      if (rlCodFee == null) {
        break missingId;
      }

      id = R.id.rl_net_banking_or_wallet;
      RelativeLayout rlNetBankingOrWallet = rootView.findViewById(id);
      if (rlNetBankingOrWallet == null) {
        break missingId;
      }

      id = R.id.tv_bank_offer_text;
      TextView tvBankOfferText = rootView.findViewById(id);
      if (tvBankOfferText == null) {
        break missingId;
      }

      id = R.id.tv_change_net_banking_or_wallet;
      TextView tvChangeNetBankingOrWallet = rootView.findViewById(id);
      if (tvChangeNetBankingOrWallet == null) {
        break missingId;
      }

      id = R.id.tv_change_payment_mode;
      TextView tvChangePaymentMode = rootView.findViewById(id);
      if (tvChangePaymentMode == null) {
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

      id = R.id.tv_generate_otp;
      TextView tvGenerateOtp = rootView.findViewById(id);
      if (tvGenerateOtp == null) {
        break missingId;
      }

      id = R.id.tv_last_payment_option;
      TextView tvLastPaymentOption = rootView.findViewById(id);
      if (tvLastPaymentOption == null) {
        break missingId;
      }

      id = R.id.tv_net_banking_or_wallet;
      TextView tvNetBankingOrWallet = rootView.findViewById(id);
      if (tvNetBankingOrWallet == null) {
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

      id = R.id.tv_view_all_bank_offer;
      TextView tvViewAllBankOffer = rootView.findViewById(id);
      if (tvViewAllBankOffer == null) {
        break missingId;
      }

      id = R.id.wv_momoe;
      // Last lookup. Reaching the return below means every required view was found.
      MomoeWebview wvMomoe = rootView.findViewById(id);
      if (wvMomoe == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as llLastPayment, so both fields refer to one
      // view.
      return new LayoutLastPaymentModeBinding((LinearLayout) rootView, flCod, imBankOfferIcon,
          ivCodFee, ivDowntime, ivLastPaymentOption, ivNetBankingOrWallet, ivWalletLink, llCod,
          llDowntimeMsg, llLastPayment, llNetBankingOrWallet, rlBankOffer, rlCodFee,
          rlNetBankingOrWallet, tvBankOfferText, tvChangeNetBankingOrWallet, tvChangePaymentMode,
          tvCodProcessingFee, tvDowntimeDesc, tvDowntimeTitle, tvGenerateOtp, tvLastPaymentOption,
          tvNetBankingOrWallet, tvRemoveDiscountMsg, tvRemoveMoreInfo, tvViewAllBankOffer, wvMomoe);
    }
    // Example: if tv_generate_otp is absent, the 19 lookups before it succeed and id holds
    // R.id.tv_generate_otp at the break. getResourceName then turns it into a name of the form
    // package:id/tv_generate_otp for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate methods need no throws clause
    // for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
