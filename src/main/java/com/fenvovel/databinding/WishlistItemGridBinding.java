/*
 * Binds the wishlist_item_grid tree, a LinearLayout root with twenty-three required descendants
 * (six ImageViews, two ProgressBars, three RelativeLayouts, three LinearLayouts, one plain View
 * and eight TextViews), to typed final fields. inflate builds the tree and delegates to bind,
 * which looks up every id in a fixed order, checks and casts each view, and only then builds the
 * holder, so a returned binding has no null field. A missing id ends bind with a
 * NullPointerException naming it; a view of the wrong class ends it with ClassCastException.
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
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class WishlistItemGridBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, narrowing the View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView imgAddToCart;

  @NonNull
  public final ImageView imgAddToWishlist;

  @NonNull
  public final ImageView imgProductImage;

  @NonNull
  public final ImageView imgWholesaleStamp;

  @NonNull
  public final ImageView ivExclusiveTag;

  /**
   * Typed as plain View; bind takes whatever is found under line_bottom without a cast.
   */
  @NonNull
  public final View lineBottom;

  /**
   * Holds a RelativeLayout: the view under ll_extra_discount must be one, or its cast in bind
   * fails.
   */
  @NonNull
  public final RelativeLayout llExtraDiscount;

  @NonNull
  public final LinearLayout llProductInfo;

  @NonNull
  public final ProgressBar pbAddToWishlist;

  @NonNull
  public final ProgressBar pbAddtocart;

  @NonNull
  public final LinearLayout productDetails;

  @NonNull
  public final RelativeLayout rlAddToCart;

  @NonNull
  public final RelativeLayout rlAddToWishlist;

  /**
   * Holds a LinearLayout: the view under rl_feature_icon must be one, or its cast in bind fails.
   */
  @NonNull
  public final LinearLayout rlFeatureIcon;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvOfferPercent;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSecondPrice;

  @NonNull
  public final TextView tvTextExpire;

  @NonNull
  public final TextView tvThirdPrice;

  /**
   * Private, so instances come only from bind, which passes views already found non-null; the
   * fields are final and fixed for the binding's life.
   */
  private WishlistItemGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull ImageView imgAddToCart, @NonNull ImageView imgAddToWishlist,
      @NonNull ImageView imgProductImage, @NonNull ImageView imgWholesaleStamp,
      @NonNull ImageView ivExclusiveTag, @NonNull View lineBottom,
      @NonNull RelativeLayout llExtraDiscount, @NonNull LinearLayout llProductInfo,
      @NonNull ProgressBar pbAddToWishlist, @NonNull ProgressBar pbAddtocart,
      @NonNull LinearLayout productDetails, @NonNull RelativeLayout rlAddToCart,
      @NonNull RelativeLayout rlAddToWishlist, @NonNull LinearLayout rlFeatureIcon,
      @NonNull TextView tvBuyNow, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvFirstPrice, @NonNull TextView tvOfferPercent,
      @NonNull TextView tvProductName, @NonNull TextView tvSecondPrice,
      @NonNull TextView tvTextExpire, @NonNull TextView tvThirdPrice) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.imgAddToCart = imgAddToCart;
    this.imgAddToWishlist = imgAddToWishlist;
    this.imgProductImage = imgProductImage;
    this.imgWholesaleStamp = imgWholesaleStamp;
    this.ivExclusiveTag = ivExclusiveTag;
    this.lineBottom = lineBottom;
    this.llExtraDiscount = llExtraDiscount;
    this.llProductInfo = llProductInfo;
    this.pbAddToWishlist = pbAddToWishlist;
    this.pbAddtocart = pbAddtocart;
    this.productDetails = productDetails;
    this.rlAddToCart = rlAddToCart;
    this.rlAddToWishlist = rlAddToWishlist;
    this.rlFeatureIcon = rlFeatureIcon;
    this.tvBuyNow = tvBuyNow;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvFirstPrice = tvFirstPrice;
    this.tvOfferPercent = tvOfferPercent;
    this.tvProductName = tvProductName;
    this.tvSecondPrice = tvSecondPrice;
    this.tvTextExpire = tvTextExpire;
    this.tvThirdPrice = tvThirdPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishlistItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a given parent only supplies layout params; the addView call below
    // attaches, and throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.wishlist_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is not null-checked up front; a null one throws NullPointerException at the first
   * findViewById. Each findViewById searches the root and its descendants and returns the first
   * match, so if an id appears twice in the tree the first one found is bound.
   */
  @NonNull
  public static WishlistItemGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it names the view not found. The order
      // decides what is reported: if tv_offer_percent is absent, the first eighteen lookups
      // succeed, id stays R.id.tv_offer_percent and the message ends with id/tv_offer_percent; if
      // tv_buy_now and tv_third_price were both absent, only tv_buy_now, the sixteenth, would be
      // reported.
      id = R.id.delete_icon;
      // The null check cannot catch a wrong class: if delete_icon is not an ImageView, this cast
      // throws ClassCastException first.
      ImageView deleteIcon = (ImageView) rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.img_add_to_cart;
      ImageView imgAddToCart = (ImageView) rootView.findViewById(id);
      if (imgAddToCart == null) {
        break missingId;
      }

      id = R.id.img_add_to_wishlist;
      ImageView imgAddToWishlist = (ImageView) rootView.findViewById(id);
      if (imgAddToWishlist == null) {
        break missingId;
      }

      id = R.id.img_product_image;
      ImageView imgProductImage = (ImageView) rootView.findViewById(id);
      if (imgProductImage == null) {
        break missingId;
      }

      id = R.id.img_wholesale_stamp;
      ImageView imgWholesaleStamp = (ImageView) rootView.findViewById(id);
      if (imgWholesaleStamp == null) {
        break missingId;
      }

      id = R.id.iv_exclusive_tag;
      ImageView ivExclusiveTag = (ImageView) rootView.findViewById(id);
      if (ivExclusiveTag == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_extra_discount;
      RelativeLayout llExtraDiscount = (RelativeLayout) rootView.findViewById(id);
      if (llExtraDiscount == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      LinearLayout llProductInfo = (LinearLayout) rootView.findViewById(id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.pb_add_to_wishlist;
      ProgressBar pbAddToWishlist = (ProgressBar) rootView.findViewById(id);
      if (pbAddToWishlist == null) {
        break missingId;
      }

      id = R.id.pb_addtocart;
      ProgressBar pbAddtocart = (ProgressBar) rootView.findViewById(id);
      if (pbAddtocart == null) {
        break missingId;
      }

      id = R.id.product_details;
      LinearLayout productDetails = (LinearLayout) rootView.findViewById(id);
      if (productDetails == null) {
        break missingId;
      }

      id = R.id.rl_add_to_cart;
      RelativeLayout rlAddToCart = (RelativeLayout) rootView.findViewById(id);
      if (rlAddToCart == null) {
        break missingId;
      }

      id = R.id.rl_add_to_wishlist;
      RelativeLayout rlAddToWishlist = (RelativeLayout) rootView.findViewById(id);
      if (rlAddToWishlist == null) {
        break missingId;
      }

      id = R.id.rl_feature_icon;
      LinearLayout rlFeatureIcon = (LinearLayout) rootView.findViewById(id);
      if (rlFeatureIcon == null) {
        break missingId;
      }

      // The eight TextView lookups run last, from tv_buy_now to tv_third_price, so a missing text
      // view is reported only if every earlier container, image and progress bar was found.
      id = R.id.tv_buy_now;
      TextView tvBuyNow = (TextView) rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = (TextView) rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_first_price;
      TextView tvFirstPrice = (TextView) rootView.findViewById(id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      id = R.id.tv_offer_percent;
      TextView tvOfferPercent = (TextView) rootView.findViewById(id);
      if (tvOfferPercent == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_second_price;
      TextView tvSecondPrice = (TextView) rootView.findViewById(id);
      if (tvSecondPrice == null) {
        break missingId;
      }

      id = R.id.tv_text_expire;
      TextView tvTextExpire = (TextView) rootView.findViewById(id);
      if (tvTextExpire == null) {
        break missingId;
      }

      id = R.id.tv_third_price;
      TextView tvThirdPrice = (TextView) rootView.findViewById(id);
      if (tvThirdPrice == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed; the root is cast here, so a root that
      // is not a LinearLayout throws ClassCastException only after every child was found.
      return new WishlistItemGridBinding((LinearLayout) rootView, deleteIcon, imgAddToCart,
          imgAddToWishlist, imgProductImage, imgWholesaleStamp, ivExclusiveTag, lineBottom,
          llExtraDiscount, llProductInfo, pbAddToWishlist, pbAddtocart, productDetails,
          rlAddToCart, rlAddToWishlist, rlFeatureIcon, tvBuyNow, tvDiscountAmount, tvFirstPrice,
          tvOfferPercent, tvProductName, tvSecondPrice, tvTextExpire, tvThirdPrice);
    }
    // getResourceName turns the int id into its package:type/entry name, for example ending in
    // id/delete_icon when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
