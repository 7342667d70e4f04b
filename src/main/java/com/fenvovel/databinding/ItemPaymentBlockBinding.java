/*
 * Gives typed access to the payment block item layout: a RelativeLayout root with two images, a
 * LinearLayout and two text views. Every instance is created by bind, whether called directly or
 * from either inflate method. bind resolves five child views by ID and throws an exception naming
 * the first one that is absent. llPaymentBlock is the root view itself rather than a child, so it
 * refers to the same object as getRoot.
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

public final class ItemPaymentBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPayment;

  @NonNull
  public final ImageView ivWalletLink;

  /**
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout llPaymentBlock;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPayment;

  private ItemPaymentBlockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPayment,
      @NonNull ImageView ivWalletLink, @NonNull RelativeLayout llPaymentBlock,
      @NonNull LinearLayout llWallet, @NonNull TextView tvBalance, @NonNull TextView tvPayment) {
    this.rootView = rootView;
    this.ivPayment = ivPayment;
    this.ivWalletLink = ivWalletLink;
    this.llPaymentBlock = llPaymentBlock;
    this.llWallet = llWallet;
    this.tvBalance = tvBalance;
    this.tvPayment = tvPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_payment;
      ImageView ivPayment = rootView.findViewById(id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.iv_wallet_link;
      ImageView ivWalletLink = rootView.findViewById(id);
      if (ivWalletLink == null) {
        break missingId;
      }

      // This step has no null check because it reads the root passed to bind, not a looked-up
      // child. A root of any type other than RelativeLayout throws ClassCastException here.
      RelativeLayout llPaymentBlock = (RelativeLayout) rootView;

      id = R.id.ll_wallet;
      LinearLayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      return new ItemPaymentBlockBinding((RelativeLayout) rootView, ivPayment, ivWalletLink,
          llPaymentBlock, llWallet, tvBalance, tvPayment);
    }
    // This line is reached only through a break, so id is the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
