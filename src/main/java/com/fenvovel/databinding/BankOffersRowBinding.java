/*
 * Holds typed references to a RelativeLayout root and its three child views; inflate builds that
 * tree and bind fills the fields or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class BankOffersRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView imBankOfferIcon;

  @NonNull
  public final TextView tvBankOfferText;

  /**
   * Private; bind calls it only after all three lookups have succeeded.
   */
  private BankOffersRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView imBankOfferIcon, @NonNull TextView tvBankOfferText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.imBankOfferIcon = imBankOfferIcon;
    this.tvBankOfferText = tvBankOfferText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no container supplies LayoutParams for the
   * root.
   */
  @NonNull
  public static BankOffersRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankOffersRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only builds LayoutParams from it; attaching is left
    // to the addView below.
    View root = inflater.inflate(R.layout.bank_offers_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankOffersRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id holding its resource id, which skips the return.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.im_bank_offer_icon;
      ImageView imBankOfferIcon = rootView.findViewById(id);
      if (imBankOfferIcon == null) {
        break missingId;
      }

      id = R.id.tv_bank_offer_text;
      TextView tvBankOfferText = rootView.findViewById(id);
      if (tvBankOfferText == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookups, so a root of another type fails here with
      // ClassCastException.
      return new BankOffersRowBinding((RelativeLayout) rootView, arrow, imBankOfferIcon,
          tvBankOfferText);
    }
    // For example, if arrow is absent, id stays R.id.arrow and its package:type/entry name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
