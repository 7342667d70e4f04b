/*
 * Binds the item_saved_wallet layout: a LinearLayout root holding a wallet image and three text
 * views for link, balance and name. The inflate overloads build the tree and hand it to bind,
 * which resolves the four children in a fixed order and returns an instance only when every lookup
 * succeeds; otherwise it throws with the name of the first id it could not find.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ItemSavedWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWalletName;

  private ItemSavedWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWallet,
      @NonNull TextView tvLink, @NonNull TextView tvWalletBalance, @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.ivWallet = ivWallet;
    this.tvLink = tvLink;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters; false keeps the returned
    // view as this layout's root, and addView below attaches it on request.
    View root = inflater.inflate(R.layout.item_saved_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order image, link, balance, name, so if both the link and the balance
      // views were absent, the error would name only tv_link, the first one reached.
      id = R.id.iv_wallet;
      ImageView ivWallet = rootView.findViewById(id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView tvWalletBalance = rootView.findViewById(id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = rootView.findViewById(id);
      if (tvWalletName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type makes this cast throw
      // ClassCastException even when every child was found.
      return new ItemSavedWalletBinding((LinearLayout) rootView, ivWallet, tvLink, tvWalletBalance,
          tvWalletName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
