/*
 * Binds the save-wallet layout's wallet container and progress bar under a RelativeLayout root.
 * inflate builds the tree from R.layout.activity_save_wallet and hands it to bind. bind requires
 * ll_wallet and then progress_bar, and throws a NullPointerException naming the first absent id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivitySaveWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySaveWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llWallet, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.llWallet = llWallet;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so the returned binding always
    // wraps the new root, whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_save_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveWalletBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.ll_wallet;
      LinearLayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
        break missingId;
      }

      // Reached only after ll_wallet was found, so a missing ll_wallet hides whether progress_bar
      // exists.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ActivitySaveWalletBinding((RelativeLayout) rootView, llWallet, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
