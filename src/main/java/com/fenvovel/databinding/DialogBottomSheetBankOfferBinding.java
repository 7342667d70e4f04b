/*
 * Wraps dialog_bottom_sheet_bank_offer, whose root is a CoordinatorLayout. bind finds the close
 * icon, two LinearLayouts and the title beneath that root, and the root is exposed twice: through
 * getRoot and through the coordinate field. Both inflate overloads build the tree and route it
 * through bind, the only caller of the private constructor. bind throws rather than return a
 * binding with a missing view.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class DialogBottomSheetBankOfferBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinate;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final LinearLayout llBankOffers;

  @NonNull
  public final LinearLayout llBankOffersList;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomSheetBankOfferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinate, @NonNull ImageView ivCross,
      @NonNull LinearLayout llBankOffers, @NonNull LinearLayout llBankOffersList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.coordinate = coordinate;
    this.ivCross = ivCross;
    this.llBankOffers = llBankOffers;
    this.llBankOffersList = llBankOffersList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetBankOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetBankOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the CoordinatorLayout itself; a given parent only
    // supplies layout params until addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_bank_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetBankOfferBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException rather
      // than with the missing-view message.
      CoordinatorLayout coordinate = (CoordinatorLayout) rootView;

      // This order fixes which id is reported: with both ll_bank_offers and tv_title absent, the
      // break happens at ll_bank_offers and only that name reaches the exception.
      id = R.id.iv_cross;
      ImageView ivCross = rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ll_bank_offers;
      LinearLayout llBankOffers = rootView.findViewById(id);
      if (llBankOffers == null) {
        break missingId;
      }

      id = R.id.ll_bank_offers_list;
      LinearLayout llBankOffersList = rootView.findViewById(id);
      if (llBankOffersList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBottomSheetBankOfferBinding((CoordinatorLayout) rootView, coordinate, ivCross,
          llBankOffers, llBankOffersList, tvTitle);
    }
    // getResourceName expands the last id tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
