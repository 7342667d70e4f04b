/*
 * Binds the item_nrh_view layout, rooted in a RelativeLayout, to an image, a title text view and
 * the root itself. inflate builds the tree and passes its root to bind. bind looks up the two
 * children by ID, reuses the root for rlNrhMarket, and throws a NullPointerException naming the
 * first missing ID.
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

public final class ItemNrhViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNrhItem;

  /**
   * Refers to the same object as the root, so changes made through rlNrhMarket and through getRoot
   * affect one view.
   */
  @NonNull
  public final RelativeLayout rlNrhMarket;

  @NonNull
  public final TextView tvNrhItemTitle;

  private ItemNrhViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNrhItem,
      @NonNull RelativeLayout rlNrhMarket, @NonNull TextView tvNrhItemTitle) {
    this.rootView = rootView;
    this.ivNrhItem = ivNrhItem;
    this.rlNrhMarket = rlNrhMarket;
    this.tvNrhItemTitle = tvNrhItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNrhViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNrhViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nrh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNrhViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookup starts with iv_nrhItem; a null result here leaves id at this value for the error
      // message.
      id = R.id.iv_nrhItem;
      ImageView ivNrhItem = (ImageView) rootView.findViewById(id);
      if (ivNrhItem == null) {
        break missingId;
      }

      // rl_nrhMarket is the root, so it is taken by cast with no lookup and id is left unchanged;
      // a later failure at tv_nrhItemTitle is still reported under its own ID.
      RelativeLayout rlNrhMarket = (RelativeLayout) rootView;

      id = R.id.tv_nrhItemTitle;
      TextView tvNrhItemTitle = (TextView) rootView.findViewById(id);
      if (tvNrhItemTitle == null) {
        break missingId;
      }

      // All three references come from the same rootView, so the cast to RelativeLayout must
      // succeed for both the root and rlNrhMarket.
      return new ItemNrhViewBinding((RelativeLayout) rootView, ivNrhItem, rlNrhMarket,
          tvNrhItemTitle);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
