/*
 * Binds the footer_bank_details layout, whose root is also the one view it exposes. bind casts the
 * root to CardView and stores that single object in both the private root field and the public
 * field. The inflate overloads build the layout and hand it to bind; there are no child lookups,
 * so no missing-ID error can arise.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

import java.util.Objects;

public final class FooterBankDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardviewBankingdetailsAddNewAccount;

  private FooterBankDetailsBinding(@NonNull CardView rootView,
      @NonNull CardView cardviewBankingdetailsAddNewAccount) {
    this.rootView = rootView;
    this.cardviewBankingdetailsAddNewAccount = cardviewBankingdetailsAddNewAccount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBankDetailsBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView". A root that
    // is not a CardView fails at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    CardView cardviewBankingdetailsAddNewAccount = (CardView) rootView;

    return new FooterBankDetailsBinding((CardView) rootView,
        cardviewBankingdetailsAddNewAccount);
  }
}
