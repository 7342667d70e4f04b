/*
 * Binds the banking_details_main layout: a RelativeLayout root holding a RecyclerView and a
 * TextView, which bind finds by id and stores in final fields. Both inflate methods inflate that
 * layout and then call bind, which throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class BankingDetailsMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewBankingdetails;

  @NonNull
  public final TextView tvContinue;

  private BankingDetailsMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewBankingdetails, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.recyclerviewBankingdetails = recyclerviewBankingdetails;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankingDetailsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankingDetailsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; attaching to parent
    // happens only through addView.
    View root = inflater.inflate(R.layout.banking_details_main, parent, false);
    // parent is used here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankingDetailsMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // recyclerview_bankingdetails is checked before tv_continue, so when both are missing the
      // message names recyclerview_bankingdetails.
      id = R.id.recyclerview_bankingdetails;
      RecyclerView recyclerviewBankingdetails = rootView.findViewById(id);
      if (recyclerviewBankingdetails == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      // The cast assumes the root view is a RelativeLayout; any other type fails with
      // ClassCastException.
      return new BankingDetailsMainBinding((RelativeLayout) rootView, recyclerviewBankingdetails,
          tvContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
