/*
 * Holds direct references to the views of the fragment_cart layout, so callers can reach each one
 * without looking it up again. Both inflate overloads create the layout and pass its root to bind.
 * bind finds each named child by id, stops at the first one that is missing, and calls the private
 * constructor only when all of them are present. Every field is final and set once in that
 * constructor, so a binding always points into the single view tree it was built from. The root
 * must be a RelativeLayout, and rlParent is that same root object rather than a separate child.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Reachable from outside only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueShoppingBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView imgEmptyCart;

  @NonNull
  public final ImageView imgWaringIcon;

  @NonNull
  public final ProgressBar pbCart;

  @NonNull
  public final ProgressBar pbWishlist;

  @NonNull
  public final RelativeLayout rlEmptyview;

  @NonNull
  public final RelativeLayout rlOutofstockDialog;

  /**
   * Refers to the same object as rootView, because bind assigns it from the cast root and not from
   * a findViewById lookup.
   */
  @NonNull
  public final RelativeLayout rlParent;

  /**
   * Typed as LinearLayout despite its rl prefix, so casting it to RelativeLayout throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlPlaceOrder;

  @NonNull
  public final RelativeLayout rlWishlistBlock;

  @NonNull
  public final RecyclerView rvCartList;

  @NonNull
  public final RecyclerView rwMoreProductList;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topShadow;

  /**
   * Typed as RelativeLayout rather than TextView, so it has no setText; tvEmptyCartText below is a
   * TextView.
   */
  @NonNull
  public final RelativeLayout tvEmptyCart;

  @NonNull
  public final TextView tvEmptyCartText;

  @NonNull
  public final TextView tvPlaceOrder;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and only bind calls it after every lookup has returned a non-null view, so no field
   * of a built binding is ever null.
   */
  private FragmentCartBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueShoppingBtn, @NonNull View divider, @NonNull View dividerBottom,
      @NonNull ImageView imgEmptyCart, @NonNull ImageView imgWaringIcon,
      @NonNull ProgressBar pbCart, @NonNull ProgressBar pbWishlist,
      @NonNull RelativeLayout rlEmptyview, @NonNull RelativeLayout rlOutofstockDialog,
      @NonNull RelativeLayout rlParent, @NonNull LinearLayout rlPlaceOrder,
      @NonNull RelativeLayout rlWishlistBlock, @NonNull RecyclerView rvCartList,
      @NonNull RecyclerView rwMoreProductList, @NonNull TextView title, @NonNull View topShadow,
      @NonNull RelativeLayout tvEmptyCart, @NonNull TextView tvEmptyCartText, @NonNull TextView tvPlaceOrder,
      @NonNull TextView tvRemove, @NonNull TextView tvShowAll, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.continueShoppingBtn = continueShoppingBtn;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.imgEmptyCart = imgEmptyCart;
    this.imgWaringIcon = imgWaringIcon;
    this.pbCart = pbCart;
    this.pbWishlist = pbWishlist;
    this.rlEmptyview = rlEmptyview;
    this.rlOutofstockDialog = rlOutofstockDialog;
    this.rlParent = rlParent;
    this.rlPlaceOrder = rlPlaceOrder;
    this.rlWishlistBlock = rlWishlistBlock;
    this.rvCartList = rvCartList;
    this.rwMoreProductList = rwMoreProductList;
    this.title = title;
    this.topShadow = topShadow;
    this.tvEmptyCart = tvEmptyCart;
    this.tvEmptyCartText = tvEmptyCartText;
    this.tvPlaceOrder = tvPlaceOrder;
    this.tvRemove = tvRemove;
    this.tvShowAll = tvShowAll;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to the constructor, the same instance that rlParent holds.
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflater has no parent to build the root's
    // layout params from, and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. With true, inflate
    // would return the parent instead of the layout's root, and bind would then cast and search
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, and the lookups search only the inflated subtree, so the
    // result is the same either way.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view, or ClassCastException if rootView
   * is not a RelativeLayout. findViewById also matches the root itself and any descendant, so a
   * view counts as present wherever it sits in the tree.
   */
  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Checks run in this fixed order and the first failure wins. For example, if only pb_cart and
    // tv_title were absent, the five earlier lookups succeed, id is left at R.id.pb_cart, the
    // later ones are skipped, and the message names pb_cart alone.
    missingId: {
      id = R.id.continueShopping_btn;
      TextView continueShoppingBtn = rootView.findViewById(id);
      if (continueShoppingBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.img_empty_cart;
      ImageView imgEmptyCart = rootView.findViewById(id);
      if (imgEmptyCart == null) {
        break missingId;
      }

      id = R.id.img_waring_icon;
      ImageView imgWaringIcon = rootView.findViewById(id);
      if (imgWaringIcon == null) {
        break missingId;
      }

      id = R.id.pb_cart;
      ProgressBar pbCart = rootView.findViewById(id);
      if (pbCart == null) {
        break missingId;
      }

      id = R.id.pb_wishlist;
      ProgressBar pbWishlist = rootView.findViewById(id);
      if (pbWishlist == null) {
        break missingId;
      }

      id = R.id.rl_emptyview;
      RelativeLayout rlEmptyview = rootView.findViewById(id);
      if (rlEmptyview == null) {
        break missingId;
      }

      id = R.id.rl_outofstock_dialog;
      RelativeLayout rlOutofstockDialog = rootView.findViewById(id);
      if (rlOutofstockDialog == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of any other type, so an error in that case
      // comes before the remaining lookups.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rl_place_order;
      LinearLayout rlPlaceOrder = rootView.findViewById(id);
      if (rlPlaceOrder == null) {
        break missingId;
      }

      id = R.id.rl_wishlist_block;
      RelativeLayout rlWishlistBlock = rootView.findViewById(id);
      if (rlWishlistBlock == null) {
        break missingId;
      }

      id = R.id.rv_cart_list;
      RecyclerView rvCartList = rootView.findViewById(id);
      if (rvCartList == null) {
        break missingId;
      }

      id = R.id.rw_more_product_list;
      RecyclerView rwMoreProductList = rootView.findViewById(id);
      if (rwMoreProductList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.tv_empty_cart;
      RelativeLayout tvEmptyCart = rootView.findViewById(id);
      if (tvEmptyCart == null) {
        break missingId;
      }

      id = R.id.tv_empty_cart_text;
      TextView tvEmptyCartText = rootView.findViewById(id);
      if (tvEmptyCartText == null) {
        break missingId;
      }

      id = R.id.tv_place_order;
      TextView tvPlaceOrder = rootView.findViewById(id);
      if (tvPlaceOrder == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = rootView.findViewById(id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the rootView
      // field.
      return new FragmentCartBinding((RelativeLayout) rootView, continueShoppingBtn, divider,
          dividerBottom, imgEmptyCart, imgWaringIcon, pbCart, pbWishlist, rlEmptyview,
          rlOutofstockDialog, rlParent, rlPlaceOrder, rlWishlistBlock, rvCartList, rwMoreProductList,
          title, topShadow, tvEmptyCart, tvEmptyCartText, tvPlaceOrder, tvRemove, tvShowAll,
          tvSubtitle, tvTitle);
    }
    // getResourceName gives the full name, e.g. "com.fenvovel:id/tv_title", so the message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException, the same type the explicit null checks in the
    // simpler bindings use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
