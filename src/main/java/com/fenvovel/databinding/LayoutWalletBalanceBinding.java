/*
 * Binds the wallet-balance card. The root is a CardView that also serves as one field, and six
 * TextViews are found beneath it. inflate creates the card and passes it to bind, which checks
 * each TextView id in a fixed order. A missing one raises a NullPointerException naming it, and
 * the instance is returned only once all six are found.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutWalletBalanceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Filled from the root in bind, so this field and getRoot() both refer to the same CardView.
   */
  @NonNull
  public final CardView cvWalletBalance;

  @NonNull
  public final TextView tvAddBalanceValueWallet;

  @NonNull
  public final TextView tvAddBalanceWallet;

  @NonNull
  public final TextView tvTotalOrderTitleWallet;

  @NonNull
  public final TextView tvTotalOrderValueWallet;

  @NonNull
  public final TextView tvWalletBalanceUsed;

  @NonNull
  public final TextView tvWalletBalanceUsedValue;

  private LayoutWalletBalanceBinding(@NonNull CardView rootView,
      @NonNull CardView cvWalletBalance, @NonNull TextView tvAddBalanceValueWallet,
      @NonNull TextView tvAddBalanceWallet, @NonNull TextView tvTotalOrderTitleWallet,
      @NonNull TextView tvTotalOrderValueWallet, @NonNull TextView tvWalletBalanceUsed,
      @NonNull TextView tvWalletBalanceUsedValue) {
    this.rootView = rootView;
    this.cvWalletBalance = cvWalletBalance;
    this.tvAddBalanceValueWallet = tvAddBalanceValueWallet;
    this.tvAddBalanceWallet = tvAddBalanceWallet;
    this.tvTotalOrderTitleWallet = tvTotalOrderTitleWallet;
    this.tvTotalOrderValueWallet = tvTotalOrderValueWallet;
    this.tvWalletBalanceUsed = tvWalletBalanceUsed;
    this.tvWalletBalanceUsedValue = tvWalletBalanceUsedValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallet_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletBalanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // This step is the root cast, not a lookup, so it runs before id is first assigned. It needs
      // no null check, and a non-CardView root fails here with ClassCastException.
      CardView cvWalletBalance = (CardView) rootView;

      // From here id is assigned before each lookup, which keeps it definitely assigned at every
      // break and lets the error path read it.
      id = R.id.tv_add_balance_value_wallet;
      TextView tvAddBalanceValueWallet = rootView.findViewById(id);
      if (tvAddBalanceValueWallet == null) {
        break missingId;
      }

      id = R.id.tv_add_balance_wallet;
      TextView tvAddBalanceWallet = rootView.findViewById(id);
      if (tvAddBalanceWallet == null) {
        break missingId;
      }

      id = R.id.tv_total_order_title_wallet;
      TextView tvTotalOrderTitleWallet = rootView.findViewById(id);
      if (tvTotalOrderTitleWallet == null) {
        break missingId;
      }

      id = R.id.tv_total_order_value_wallet;
      TextView tvTotalOrderValueWallet = rootView.findViewById(id);
      if (tvTotalOrderValueWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance_used;
      TextView tvWalletBalanceUsed = rootView.findViewById(id);
      if (tvWalletBalanceUsed == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance_used_value;
      TextView tvWalletBalanceUsedValue = rootView.findViewById(id);
      if (tvWalletBalanceUsedValue == null) {
        break missingId;
      }

      // The same rootView goes in twice, as root and as cvWalletBalance; the remaining six
      // arguments are the TextViews found above, in constructor order.
      return new LayoutWalletBalanceBinding((CardView) rootView, cvWalletBalance,
          tvAddBalanceValueWallet, tvAddBalanceWallet, tvTotalOrderTitleWallet,
          tvTotalOrderValueWallet, tvWalletBalanceUsed, tvWalletBalanceUsedValue);
    }
    // For example, if the add-balance value view is present but the add-balance label is not, the
    // message names tv_add_balance_wallet, because that is the id left in id when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
