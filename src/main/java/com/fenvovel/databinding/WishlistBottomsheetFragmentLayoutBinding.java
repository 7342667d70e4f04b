/*
 * Binds the wishlist_bottomsheet_fragment_layout tree, a LinearLayout root with seven required
 * descendant views, to typed final fields. inflate builds the tree from the layout resource and
 * delegates to bind, which finds each view by id, rejects a missing one and only then builds the
 * holder, so a returned binding has no null field.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class WishlistBottomsheetFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addToCart;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final LinearLayout llVariantBlockRow;

  @NonNull
  public final LinearLayout rlVariantBlock;

  @NonNull
  public final TextView tvSelectVariantHeader;

  @NonNull
  public final View viewLayoutSeperatorUpward;

  private WishlistBottomsheetFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addToCart, @NonNull TextView cancelButton,
      @NonNull RelativeLayout cardView, @NonNull LinearLayout llVariantBlockRow,
      @NonNull LinearLayout rlVariantBlock, @NonNull TextView tvSelectVariantHeader,
      @NonNull View viewLayoutSeperatorUpward) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.llVariantBlockRow = llVariantBlockRow;
    this.rlVariantBlock = rlVariantBlock;
    this.tvSelectVariantHeader = tvSelectVariantHeader;
    this.viewLayoutSeperatorUpward = viewLayoutSeperatorUpward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistBottomsheetFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishlistBottomsheetFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; addView below does the attaching and throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.wishlist_bottomsheet_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView fails with NullPointerException at the first findViewById; each lookup
   * searches the root and its descendants, and a view of the wrong class throws ClassCastException
   * at its cast, which the null checks do not catch.
   */
  @NonNull
  public static WishlistBottomsheetFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it naming the view not found: if
      // cancel_button is absent, add_to_cart is found, id stays R.id.cancel_button and that name
      // goes into the message.
      id = R.id.add_to_cart;
      TextView addToCart = (TextView) rootView.findViewById(id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = (TextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      RelativeLayout cardView = (RelativeLayout) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ll_variant_block_row;
      LinearLayout llVariantBlockRow = (LinearLayout) rootView.findViewById(id);
      if (llVariantBlockRow == null) {
        break missingId;
      }

      id = R.id.rl_variant_block;
      LinearLayout rlVariantBlock = (LinearLayout) rootView.findViewById(id);
      if (rlVariantBlock == null) {
        break missingId;
      }

      id = R.id.tv_select_variant_header;
      TextView tvSelectVariantHeader = (TextView) rootView.findViewById(id);
      if (tvSelectVariantHeader == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator_upward;
      // Kept as plain View, so any view class passes and no cast can fail.
      View viewLayoutSeperatorUpward = rootView.findViewById(id);
      if (viewLayoutSeperatorUpward == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new WishlistBottomsheetFragmentLayoutBinding((LinearLayout) rootView, addToCart,
          cancelButton, cardView, llVariantBlockRow, rlVariantBlock, tvSelectVariantHeader,
          viewLayoutSeperatorUpward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
