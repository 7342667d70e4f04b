/*
 * Binds the footer_checkout layout: a LinearLayout root and twenty-two child views found by ID.
 * They are one ImageView, six LinearLayouts, two RelativeLayouts and thirteen TextViews. The
 * inflate overloads inflate the layout and pass it to bind. bind searches for each ID in a fixed
 * order, then casts the root and calls the private constructor with the views in that same order.
 * The first absent ID ends the search with a NullPointerException naming it, so a partly filled
 * binding is never returned.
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

public final class FooterCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCbPlusInfo;

  @NonNull
  public final LinearLayout llCodFee;

  @NonNull
  public final LinearLayout llShippingDiscount;

  @NonNull
  public final LinearLayout llTotalCb;

  /**
   * Unlike the other ll-prefixed fields this one is a RelativeLayout. The view with
   * ll_total_cb_plus must be a RelativeLayout or a subclass, or bind throws ClassCastException
   * when it assigns it.
   */
  @NonNull
  public final RelativeLayout llTotalCbPlus;

  @NonNull
  public final LinearLayout llTotalDiscount;

  @NonNull
  public final LinearLayout llTotalLikeDiscount;

  @NonNull
  public final LinearLayout llWalletBal;

  @NonNull
  public final TextView tvCodFee;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvProductSummary;

  @NonNull
  public final TextView tvShippingDiscount;

  @NonNull
  public final TextView tvTotalCb;

  @NonNull
  public final TextView tvTotalCbPlus;

  @NonNull
  public final TextView tvTotalCbPlusTitle;

  @NonNull
  public final TextView tvTotalCbPlusTitle1;

  @NonNull
  public final TextView tvTotalDiscount;

  @NonNull
  public final TextView tvTotalLikeDiscount;

  @NonNull
  public final TextView tvTotalOrder;

  @NonNull
  public final TextView tvTotalShipping;

  @NonNull
  public final TextView tvWalletBalanceUsed;

  @NonNull
  public final RelativeLayout viewVipClub;

  /**
   * Only bind calls this. The argument order must match the field order, and many parameters share
   * a type, so a swapped pair would still compile but bind the wrong views.
   */
  private FooterCheckoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCbPlusInfo,
      @NonNull LinearLayout llCodFee, @NonNull LinearLayout llShippingDiscount,
      @NonNull LinearLayout llTotalCb, @NonNull RelativeLayout llTotalCbPlus,
      @NonNull LinearLayout llTotalDiscount, @NonNull LinearLayout llTotalLikeDiscount,
      @NonNull LinearLayout llWalletBal, @NonNull TextView tvCodFee, @NonNull TextView tvGrandTotal,
      @NonNull TextView tvProductSummary, @NonNull TextView tvShippingDiscount,
      @NonNull TextView tvTotalCb, @NonNull TextView tvTotalCbPlus,
      @NonNull TextView tvTotalCbPlusTitle, @NonNull TextView tvTotalCbPlusTitle1,
      @NonNull TextView tvTotalDiscount, @NonNull TextView tvTotalLikeDiscount,
      @NonNull TextView tvTotalOrder, @NonNull TextView tvTotalShipping,
      @NonNull TextView tvWalletBalanceUsed, @NonNull RelativeLayout viewVipClub) {
    this.rootView = rootView;
    this.ivCbPlusInfo = ivCbPlusInfo;
    this.llCodFee = llCodFee;
    this.llShippingDiscount = llShippingDiscount;
    this.llTotalCb = llTotalCb;
    this.llTotalCbPlus = llTotalCbPlus;
    this.llTotalDiscount = llTotalDiscount;
    this.llTotalLikeDiscount = llTotalLikeDiscount;
    this.llWalletBal = llWalletBal;
    this.tvCodFee = tvCodFee;
    this.tvGrandTotal = tvGrandTotal;
    this.tvProductSummary = tvProductSummary;
    this.tvShippingDiscount = tvShippingDiscount;
    this.tvTotalCb = tvTotalCb;
    this.tvTotalCbPlus = tvTotalCbPlus;
    this.tvTotalCbPlusTitle = tvTotalCbPlusTitle;
    this.tvTotalCbPlusTitle1 = tvTotalCbPlusTitle1;
    this.tvTotalDiscount = tvTotalDiscount;
    this.tvTotalLikeDiscount = tvTotalLikeDiscount;
    this.tvTotalOrder = tvTotalOrder;
    this.tvTotalShipping = tvTotalShipping;
    this.tvWalletBalanceUsed = tvWalletBalanceUsed;
    this.viewVipClub = viewVipClub;
  }

  /**
   * Returns the same LinearLayout that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent without
    // attaching it. Attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.footer_checkout, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterCheckoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_cb_plus_info;
      // findViewById checks the root and then its descendants. If an ID appears twice, the first
      // match found is taken. A view with the ID but another class throws ClassCastException on
      // assignment rather than being treated as missing.
      ImageView ivCbPlusInfo = rootView.findViewById(id);
      if (ivCbPlusInfo == null) {
        break missingId;
      }

      id = R.id.ll_cod_fee;
      LinearLayout llCodFee = rootView.findViewById(id);
      if (llCodFee == null) {
        break missingId;
      }

      id = R.id.ll_shipping_discount;
      LinearLayout llShippingDiscount = rootView.findViewById(id);
      if (llShippingDiscount == null) {
        break missingId;
      }

      id = R.id.ll_total_cb;
      LinearLayout llTotalCb = rootView.findViewById(id);
      if (llTotalCb == null) {
        break missingId;
      }

      id = R.id.ll_total_cb_plus;
      RelativeLayout llTotalCbPlus = rootView.findViewById(id);
      if (llTotalCbPlus == null) {
        break missingId;
      }

      id = R.id.ll_total_discount;
      LinearLayout llTotalDiscount = rootView.findViewById(id);
      if (llTotalDiscount == null) {
        break missingId;
      }

      id = R.id.ll_total_like_discount;
      LinearLayout llTotalLikeDiscount = rootView.findViewById(id);
      if (llTotalLikeDiscount == null) {
        break missingId;
      }

      id = R.id.ll_wallet_bal;
      LinearLayout llWalletBal = rootView.findViewById(id);
      if (llWalletBal == null) {
        break missingId;
      }

      id = R.id.tv_cod_fee;
      TextView tvCodFee = rootView.findViewById(id);
      if (tvCodFee == null) {
        break missingId;
      }

      id = R.id.tv_grand_total;
      TextView tvGrandTotal = rootView.findViewById(id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tv_product_summary;
      TextView tvProductSummary = rootView.findViewById(id);
      if (tvProductSummary == null) {
        break missingId;
      }

      id = R.id.tv_shipping_discount;
      TextView tvShippingDiscount = rootView.findViewById(id);
      if (tvShippingDiscount == null) {
        break missingId;
      }

      id = R.id.tv_total_cb;
      TextView tvTotalCb = rootView.findViewById(id);
      if (tvTotalCb == null) {
        break missingId;
      }

      id = R.id.tv_total_cb_plus;
      TextView tvTotalCbPlus = rootView.findViewById(id);
      if (tvTotalCbPlus == null) {
        break missingId;
      }

      id = R.id.tv_total_cb_plus_title;
      TextView tvTotalCbPlusTitle = rootView.findViewById(id);
      if (tvTotalCbPlusTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_cb_plus_title1;
      TextView tvTotalCbPlusTitle1 = rootView.findViewById(id);
      if (tvTotalCbPlusTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_total_discount;
      TextView tvTotalDiscount = rootView.findViewById(id);
      if (tvTotalDiscount == null) {
        break missingId;
      }

      id = R.id.tv_total_like_discount;
      TextView tvTotalLikeDiscount = rootView.findViewById(id);
      if (tvTotalLikeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_total_order;
      TextView tvTotalOrder = rootView.findViewById(id);
      if (tvTotalOrder == null) {
        break missingId;
      }

      id = R.id.tv_total_shipping;
      TextView tvTotalShipping = rootView.findViewById(id);
      if (tvTotalShipping == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance_used;
      TextView tvWalletBalanceUsed = rootView.findViewById(id);
      if (tvWalletBalanceUsed == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds is the root cast and the binding built.
      id = R.id.view_vip_club;
      RelativeLayout viewVipClub = rootView.findViewById(id);
      if (viewVipClub == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a missing child is reported before a root of
      // the wrong class can raise ClassCastException.
      return new FooterCheckoutBinding((LinearLayout) rootView, ivCbPlusInfo, llCodFee,
          llShippingDiscount, llTotalCb, llTotalCbPlus, llTotalDiscount, llTotalLikeDiscount,
          llWalletBal, tvCodFee, tvGrandTotal, tvProductSummary, tvShippingDiscount, tvTotalCb,
          tvTotalCbPlus, tvTotalCbPlusTitle, tvTotalCbPlusTitle1, tvTotalDiscount,
          tvTotalLikeDiscount, tvTotalOrder, tvTotalShipping, tvWalletBalanceUsed, viewVipClub);
    }
    // This is reached only through a break, and id still holds the ID that failed. For example, if
    // tv_grand_total is absent, the search stops after nine earlier finds. The message then ends
    // with tv_grand_total's resource name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
