/*
 * Exposes the views of the activity_payment_mode layout as typed fields, from the scroll area and
 * payment option list to the bank offer, info, fraud call and payment failure parts, and the pay
 * now text. A caller either inflates the layout through an inflate overload, which ends in bind,
 * or calls bind on a view already inflated from it. bind looks up each id in a fixed order and
 * throws at the first miss. One field, rlParent, is not looked up at all, because it is the root
 * itself.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityPaymentModeBinding implements ViewBinding {
  /**
   * Always the same object as rlParent, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView imBankOfferIcon;

  @NonNull
  public final ImageView ivFraudCall;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llPaymentOption;

  @NonNull
  public final ProgressBar pbPayment;

  @NonNull
  public final RelativeLayout rlBankOffer;

  @NonNull
  public final RelativeLayout rlInfo;

  /**
   * Not found by id: it is the root view that bind was given, so it exists whenever bind gets past
   * its cast.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlPaymentFail;

  @NonNull
  public final NestedScrollView svPayment;

  @NonNull
  public final TextView tvBankOfferText;

  @NonNull
  public final TextView tvFraudCall;

  @NonNull
  public final TextView tvInfoMsg;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvViewAllBankOffer;

  @NonNull
  public final View viewLayoutSeperator;

  private ActivityPaymentModeBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerBottom, @NonNull ImageView imBankOfferIcon,
      @NonNull ImageView ivFraudCall, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llPaymentOption, @NonNull ProgressBar pbPayment,
      @NonNull RelativeLayout rlBankOffer, @NonNull RelativeLayout rlInfo,
      @NonNull RelativeLayout rlParent, @NonNull RelativeLayout rlPaymentFail,
      @NonNull NestedScrollView svPayment, @NonNull TextView tvBankOfferText,
      @NonNull TextView tvFraudCall, @NonNull TextView tvInfoMsg, @NonNull TextView tvPayNow,
      @NonNull TextView tvViewAllBankOffer, @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.imBankOfferIcon = imBankOfferIcon;
    this.ivFraudCall = ivFraudCall;
    this.ivInfo = ivInfo;
    this.llPaymentOption = llPaymentOption;
    this.pbPayment = pbPayment;
    this.rlBankOffer = rlBankOffer;
    this.rlInfo = rlInfo;
    this.rlParent = rlParent;
    this.rlPaymentFail = rlPaymentFail;
    this.svPayment = svPayment;
    this.tvBankOfferText = tvBankOfferText;
    this.tvFraudCall = tvFraudCall;
    this.tvInfoMsg = tvInfoMsg;
    this.tvPayNow = tvPayNow;
    this.tvViewAllBankOffer = tvViewAllBankOffer;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and only borrows parent for layout params; addView attaches
    // afterwards, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order below, and each sets id first, so a break leaves id on the first
    // view not found. For example, if divider_bottom is found but im_bank_offer_icon is not, id
    // holds R.id.im_bank_offer_icon, and none of the later views are searched.
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.im_bank_offer_icon;
      ImageView imBankOfferIcon = rootView.findViewById(id);
      if (imBankOfferIcon == null) {
        break missingId;
      }

      id = R.id.iv_fraud_call;
      ImageView ivFraudCall = rootView.findViewById(id);
      if (ivFraudCall == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_payment_option;
      LinearLayout llPaymentOption = rootView.findViewById(id);
      if (llPaymentOption == null) {
        break missingId;
      }

      id = R.id.pb_payment;
      ProgressBar pbPayment = rootView.findViewById(id);
      if (pbPayment == null) {
        break missingId;
      }

      id = R.id.rl_bank_offer;
      RelativeLayout rlBankOffer = rootView.findViewById(id);
      if (rlBankOffer == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = rootView.findViewById(id);
      if (rlInfo == null) {
        break missingId;
      }

      // The root is cast here instead of looked up, so id keeps R.id.rl_info and this step never
      // leads to the missing-id message. A root that is not a RelativeLayout throws
      // ClassCastException, but only after the eight lookups above have succeeded, since an
      // earlier miss breaks out first.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rl_payment_fail;
      RelativeLayout rlPaymentFail = rootView.findViewById(id);
      if (rlPaymentFail == null) {
        break missingId;
      }

      id = R.id.sv_payment;
      NestedScrollView svPayment = rootView.findViewById(id);
      if (svPayment == null) {
        break missingId;
      }

      id = R.id.tv_bank_offer_text;
      TextView tvBankOfferText = rootView.findViewById(id);
      if (tvBankOfferText == null) {
        break missingId;
      }

      id = R.id.tv_fraud_call;
      TextView tvFraudCall = rootView.findViewById(id);
      if (tvFraudCall == null) {
        break missingId;
      }

      id = R.id.tv_info_msg;
      TextView tvInfoMsg = rootView.findViewById(id);
      if (tvInfoMsg == null) {
        break missingId;
      }

      id = R.id.tv_pay_now;
      TextView tvPayNow = rootView.findViewById(id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_view_all_bank_offer;
      TextView tvViewAllBankOffer = rootView.findViewById(id);
      if (tvViewAllBankOffer == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      // rlParent fills both the root slot and the rlParent field, so getRoot and rlParent return
      // the same view.
      return new ActivityPaymentModeBinding(rlParent, dividerBottom, imBankOfferIcon, ivFraudCall,
          ivInfo, llPaymentOption, pbPayment, rlBankOffer, rlInfo, rlParent, rlPaymentFail,
          svPayment, tvBankOfferText, tvFraudCall, tvInfoMsg, tvPayNow, tvViewAllBankOffer,
          viewLayoutSeperator);
    }
    // Because id is only assigned just before a lookup, the name built here is always that of a
    // view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
