/*
 * Binds the views of the layout_intant_pay_price layout to typed, final fields so callers can
 * reach them without their own lookups. Callers get an instance from either inflate overload,
 * which inflates the layout and hands the root to bind, or by calling bind on a root they already
 * have. bind looks up each child by ID in a fixed order, uses the root itself as one of the views,
 * and passes all results to the private constructor, so no instance exists unless every view was
 * found. A missing view ends construction with a NullPointerException naming the first absent ID.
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

/**
 * Holds one reference per bound view; every field is final and set once in the constructor, so the
 * views stay fixed for the life of the binding.
 */
public final class LayoutIntantPayPriceBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; a root of another class throws
   * ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCbPlusInfo;

  @NonNull
  public final ImageView ivTotalIndicator;

  @NonNull
  public final LinearLayout llCodFee;

  @NonNull
  public final RelativeLayout llGrandTotal;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout llInstantPayPrice;

  @NonNull
  public final LinearLayout llInstantPayPriceInside;

  @NonNull
  public final LinearLayout llShippingCharges;

  @NonNull
  public final LinearLayout llShippingDiscount;

  @NonNull
  public final LinearLayout llTotalCb;

  @NonNull
  public final RelativeLayout llTotalCbPlus;

  @NonNull
  public final LinearLayout llTotalDiscount;

  @NonNull
  public final LinearLayout llTotalLike;

  @NonNull
  public final LinearLayout llTotalOrderValue;

  @NonNull
  public final RelativeLayout rlWalletBal;

  @NonNull
  public final TextView tvCodFee;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvGrandTotalTitle;

  @NonNull
  public final TextView tvPriceCrossQty;

  @NonNull
  public final TextView tvShippingCrossQty;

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
  public final TextView tvTotalLikeTitle;

  @NonNull
  public final TextView tvTotalPayable;

  @NonNull
  public final TextView tvWalletBalanceUsed;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null; arguments
   * must line up with the fields one for one, since many neighbours share a type and a swap would
   * still compile.
   */
  private LayoutIntantPayPriceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCbPlusInfo,
      @NonNull ImageView ivTotalIndicator, @NonNull LinearLayout llCodFee,
      @NonNull RelativeLayout llGrandTotal, @NonNull LinearLayout llInstantPayPrice,
      @NonNull LinearLayout llInstantPayPriceInside, @NonNull LinearLayout llShippingCharges,
      @NonNull LinearLayout llShippingDiscount, @NonNull LinearLayout llTotalCb,
      @NonNull RelativeLayout llTotalCbPlus, @NonNull LinearLayout llTotalDiscount,
      @NonNull LinearLayout llTotalLike, @NonNull LinearLayout llTotalOrderValue,
      @NonNull RelativeLayout rlWalletBal, @NonNull TextView tvCodFee,
      @NonNull TextView tvGrandTotal, @NonNull TextView tvGrandTotalTitle,
      @NonNull TextView tvPriceCrossQty, @NonNull TextView tvShippingCrossQty,
      @NonNull TextView tvShippingDiscount, @NonNull TextView tvTotalCb,
      @NonNull TextView tvTotalCbPlus, @NonNull TextView tvTotalCbPlusTitle,
      @NonNull TextView tvTotalCbPlusTitle1, @NonNull TextView tvTotalDiscount,
      @NonNull TextView tvTotalLikeDiscount, @NonNull TextView tvTotalLikeTitle,
      @NonNull TextView tvTotalPayable, @NonNull TextView tvWalletBalanceUsed) {
    this.rootView = rootView;
    this.ivCbPlusInfo = ivCbPlusInfo;
    this.ivTotalIndicator = ivTotalIndicator;
    this.llCodFee = llCodFee;
    this.llGrandTotal = llGrandTotal;
    this.llInstantPayPrice = llInstantPayPrice;
    this.llInstantPayPriceInside = llInstantPayPriceInside;
    this.llShippingCharges = llShippingCharges;
    this.llShippingDiscount = llShippingDiscount;
    this.llTotalCb = llTotalCb;
    this.llTotalCbPlus = llTotalCbPlus;
    this.llTotalDiscount = llTotalDiscount;
    this.llTotalLike = llTotalLike;
    this.llTotalOrderValue = llTotalOrderValue;
    this.rlWalletBal = rlWalletBal;
    this.tvCodFee = tvCodFee;
    this.tvGrandTotal = tvGrandTotal;
    this.tvGrandTotalTitle = tvGrandTotalTitle;
    this.tvPriceCrossQty = tvPriceCrossQty;
    this.tvShippingCrossQty = tvShippingCrossQty;
    this.tvShippingDiscount = tvShippingDiscount;
    this.tvTotalCb = tvTotalCb;
    this.tvTotalCbPlus = tvTotalCbPlus;
    this.tvTotalCbPlusTitle = tvTotalCbPlusTitle;
    this.tvTotalCbPlusTitle1 = tvTotalCbPlusTitle1;
    this.tvTotalDiscount = tvTotalDiscount;
    this.tvTotalLikeDiscount = tvTotalLikeDiscount;
    this.tvTotalLikeTitle = tvTotalLikeTitle;
    this.tvTotalPayable = tvTotalPayable;
    this.tvWalletBalanceUsed = tvWalletBalanceUsed;
  }

  /**
   * Returns the root LinearLayout that callers place in a window or parent; it is the same object
   * held in llInstantPayPrice.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent container.
   */
  @NonNull
  public static LayoutIntantPayPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout parameters for the root from it, while
   * attaching is left to this method; attachToParent true needs a non-null parent, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static LayoutIntantPayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's own root rather
    // than the parent, which bind needs as its rootView.
    View root = inflater.inflate(R.layout.layout_intant_pay_price, parent, false);
    // Attaching after inflation adds the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs; findViewById searches rootView and all
   * its descendants, so a match in a deeply nested child is also accepted.
   */
  @NonNull
  public static LayoutIntantPayPriceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // The labeled block lets a failed lookup skip the constructor call and reach the error path
    // below; for example, if ll_cod_fee is absent, the third lookup breaks out with id equal to
    // R.id.ll_cod_fee, and later IDs are never searched.
    missingId: {
      id = R.id.iv_cb_plus_info;
      // findViewById is generic, so the assignment casts its result; a view found under this ID
      // but of another class throws ClassCastException instead of breaking out.
      ImageView ivCbPlusInfo = rootView.findViewById(id);
      if (ivCbPlusInfo == null) {
        break missingId;
      }

      id = R.id.iv_total_indicator;
      ImageView ivTotalIndicator = rootView.findViewById(id);
      if (ivTotalIndicator == null) {
        break missingId;
      }

      id = R.id.ll_cod_fee;
      LinearLayout llCodFee = rootView.findViewById(id);
      if (llCodFee == null) {
        break missingId;
      }

      id = R.id.ll_grand_total;
      // The view under ll_grand_total must be a RelativeLayout, as must the one under
      // ll_total_cb_plus further down; any other class throws ClassCastException.
      RelativeLayout llGrandTotal = rootView.findViewById(id);
      if (llGrandTotal == null) {
        break missingId;
      }

      // The root itself serves as this view, with no lookup and no null check, so its ID is never
      // reported; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llInstantPayPrice = (LinearLayout) rootView;

      id = R.id.ll_instant_pay_price_inside;
      LinearLayout llInstantPayPriceInside = rootView.findViewById(id);
      if (llInstantPayPriceInside == null) {
        break missingId;
      }

      id = R.id.ll_shipping_charges;
      LinearLayout llShippingCharges = rootView.findViewById(id);
      if (llShippingCharges == null) {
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

      id = R.id.ll_total_like;
      LinearLayout llTotalLike = rootView.findViewById(id);
      if (llTotalLike == null) {
        break missingId;
      }

      id = R.id.ll_total_order_value;
      LinearLayout llTotalOrderValue = rootView.findViewById(id);
      if (llTotalOrderValue == null) {
        break missingId;
      }

      id = R.id.rl_wallet_bal;
      RelativeLayout rlWalletBal = rootView.findViewById(id);
      if (rlWalletBal == null) {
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

      id = R.id.tv_grand_total_title;
      TextView tvGrandTotalTitle = rootView.findViewById(id);
      if (tvGrandTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_cross_qty;
      TextView tvPriceCrossQty = rootView.findViewById(id);
      if (tvPriceCrossQty == null) {
        break missingId;
      }

      id = R.id.tv_shipping_cross_qty;
      TextView tvShippingCrossQty = rootView.findViewById(id);
      if (tvShippingCrossQty == null) {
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

      id = R.id.tv_total_like_title;
      TextView tvTotalLikeTitle = rootView.findViewById(id);
      if (tvTotalLikeTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_payable;
      TextView tvTotalPayable = rootView.findViewById(id);
      if (tvTotalPayable == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance_used;
      TextView tvWalletBalanceUsed = rootView.findViewById(id);
      if (tvWalletBalanceUsed == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null views.
      return new LayoutIntantPayPriceBinding((LinearLayout) rootView, ivCbPlusInfo,
          ivTotalIndicator, llCodFee, llGrandTotal, llInstantPayPrice, llInstantPayPriceInside,
          llShippingCharges, llShippingDiscount, llTotalCb, llTotalCbPlus, llTotalDiscount,
          llTotalLike, llTotalOrderValue, rlWalletBal, tvCodFee, tvGrandTotal, tvGrandTotalTitle,
          tvPriceCrossQty, tvShippingCrossQty, tvShippingDiscount, tvTotalCb, tvTotalCbPlus,
          tvTotalCbPlusTitle, tvTotalCbPlusTitle1, tvTotalDiscount, tvTotalLikeDiscount,
          tvTotalLikeTitle, tvTotalPayable, tvWalletBalanceUsed);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException instead if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The method declares a non-null result, so failure is signalled only by this exception;
    // callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
