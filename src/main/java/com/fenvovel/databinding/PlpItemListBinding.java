/*
 * Gives typed access to the views of the plp_item_list layout: a FrameLayout root and 22 child
 * views. Both inflate overloads build the tree and then call bind. bind looks up every id once, in
 * field order, and builds the object only when all 22 views are found. If one is missing, bind
 * throws a NullPointerException naming it. Every field is final, so the references stay tied to
 * the one view tree they were found in.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Implementing ViewBinding lets shared code reach the row's root through getRoot without knowing
 * which layout it came from.
 */
public final class PlpItemListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is a FrameLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is written once, in the private constructor, and can never be null. bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView imgAddToCart;

  @NonNull
  public final ImageView imgAddToWishlist;

  @NonNull
  public final ImageView imgProductImage;

  @NonNull
  public final ImageView imgSimilarProduct;

  @NonNull
  public final ImageView imgWholesaleStamp;

  @NonNull
  public final ImageView ivBadgeIcon;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llProductInfo;

  @NonNull
  public final LinearLayout llProductList;

  @NonNull
  public final ProgressBar pbAddToWishlist;

  @NonNull
  public final ProgressBar pbAddtocart;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final RelativeLayout rlAddToCart;

  @NonNull
  public final RelativeLayout rlAddToWishlist;

  @NonNull
  public final RelativeLayout rlFeatureIcon;

  @NonNull
  public final RelativeLayout rlSimilarProduct;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvMinQty;

  @NonNull
  public final TextView tvOfferPercent;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSecondPrice;

  @NonNull
  public final TextView tvThirdPrice;

  /**
   * Private, so bind is the only way to get an instance. It stores the references it is given and
   * does no checks of its own.
   */
  private PlpItemListBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgAddToCart,
      @NonNull ImageView imgAddToWishlist, @NonNull ImageView imgProductImage,
      @NonNull ImageView imgSimilarProduct, @NonNull ImageView imgWholesaleStamp,
      @NonNull ImageView ivBadgeIcon, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llProductInfo, @NonNull LinearLayout llProductList,
      @NonNull ProgressBar pbAddToWishlist, @NonNull ProgressBar pbAddtocart,
      @NonNull RatingBar rating, @NonNull RelativeLayout rlAddToCart,
      @NonNull RelativeLayout rlAddToWishlist, @NonNull RelativeLayout rlFeatureIcon,
      @NonNull RelativeLayout rlSimilarProduct, @NonNull TextView tvFirstPrice,
      @NonNull TextView tvMinQty, @NonNull TextView tvOfferPercent, @NonNull TextView tvProductName,
      @NonNull TextView tvSecondPrice, @NonNull TextView tvThirdPrice) {
    this.rootView = rootView;
    this.imgAddToCart = imgAddToCart;
    this.imgAddToWishlist = imgAddToWishlist;
    this.imgProductImage = imgProductImage;
    this.imgSimilarProduct = imgSimilarProduct;
    this.imgWholesaleStamp = imgWholesaleStamp;
    this.ivBadgeIcon = ivBadgeIcon;
    this.llInfo = llInfo;
    this.llProductInfo = llProductInfo;
    this.llProductList = llProductList;
    this.pbAddToWishlist = pbAddToWishlist;
    this.pbAddtocart = pbAddtocart;
    this.rating = rating;
    this.rlAddToCart = rlAddToCart;
    this.rlAddToWishlist = rlAddToWishlist;
    this.rlFeatureIcon = rlFeatureIcon;
    this.rlSimilarProduct = rlSimilarProduct;
    this.tvFirstPrice = tvFirstPrice;
    this.tvMinQty = tvMinQty;
    this.tvOfferPercent = tvOfferPercent;
    this.tvProductName = tvProductName;
    this.tvSecondPrice = tvSecondPrice;
    this.tvThirdPrice = tvThirdPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlpItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams. A later
    // addView gives the root the container's default params instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlpItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so LayoutInflater returns the inflated root rather than the parent, and
    // that root is what bind needs. A non-null parent still supplies LayoutParams built from the
    // root's layout_ attributes.
    View root = inflater.inflate(R.layout.plp_item_list, parent, false);
    // Attaching is done here by hand. With attachToParent true, a null parent fails on addView
    // with a NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere. findViewById searches rootView and its descendants, so
   * each required id must be inside that subtree.
   */
  @NonNull
  public static PlpItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // break missingId leaves the labeled block while id still holds the failed lookup's value. The
    // return at the block's end is the only exit that skips the throw below.
    missingId: {
      id = R.id.img_add_to_cart;
      // findViewById is generic, so this assignment casts its result. A view that has this id but
      // a different type throws ClassCastException here instead of yielding null.
      ImageView imgAddToCart = rootView.findViewById(id);
      if (imgAddToCart == null) {
        break missingId;
      }

      // Worked case: img_add_to_cart is found but img_add_to_wishlist is not. At the break, id
      // holds R.id.img_add_to_wishlist, so the exception names that view, and the remaining 20
      // lookups never run.
      id = R.id.img_add_to_wishlist;
      ImageView imgAddToWishlist = rootView.findViewById(id);
      if (imgAddToWishlist == null) {
        break missingId;
      }

      id = R.id.img_product_image;
      ImageView imgProductImage = rootView.findViewById(id);
      if (imgProductImage == null) {
        break missingId;
      }

      id = R.id.img_similar_product;
      ImageView imgSimilarProduct = rootView.findViewById(id);
      if (imgSimilarProduct == null) {
        break missingId;
      }

      id = R.id.img_wholesale_stamp;
      ImageView imgWholesaleStamp = rootView.findViewById(id);
      if (imgWholesaleStamp == null) {
        break missingId;
      }

      id = R.id.iv_badgeIcon;
      ImageView ivBadgeIcon = rootView.findViewById(id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      LinearLayout llProductInfo = rootView.findViewById(id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.ll_product_list;
      LinearLayout llProductList = rootView.findViewById(id);
      if (llProductList == null) {
        break missingId;
      }

      id = R.id.pb_add_to_wishlist;
      ProgressBar pbAddToWishlist = rootView.findViewById(id);
      if (pbAddToWishlist == null) {
        break missingId;
      }

      id = R.id.pb_addtocart;
      ProgressBar pbAddtocart = rootView.findViewById(id);
      if (pbAddtocart == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rl_add_to_cart;
      RelativeLayout rlAddToCart = rootView.findViewById(id);
      if (rlAddToCart == null) {
        break missingId;
      }

      id = R.id.rl_add_to_wishlist;
      RelativeLayout rlAddToWishlist = rootView.findViewById(id);
      if (rlAddToWishlist == null) {
        break missingId;
      }

      id = R.id.rl_feature_icon;
      RelativeLayout rlFeatureIcon = rootView.findViewById(id);
      if (rlFeatureIcon == null) {
        break missingId;
      }

      id = R.id.rl_similar_product;
      RelativeLayout rlSimilarProduct = rootView.findViewById(id);
      if (rlSimilarProduct == null) {
        break missingId;
      }

      id = R.id.tv_first_price;
      TextView tvFirstPrice = rootView.findViewById(id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      id = R.id.tv_min_qty;
      TextView tvMinQty = rootView.findViewById(id);
      if (tvMinQty == null) {
        break missingId;
      }

      id = R.id.tv_offer_percent;
      TextView tvOfferPercent = rootView.findViewById(id);
      if (tvOfferPercent == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_second_price;
      TextView tvSecondPrice = rootView.findViewById(id);
      if (tvSecondPrice == null) {
        break missingId;
      }

      id = R.id.tv_third_price;
      TextView tvThirdPrice = rootView.findViewById(id);
      if (tvThirdPrice == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. The cast throws ClassCastException if the
      // layout's top-level view is not a FrameLayout. Many arguments share a type, so a swapped
      // pair would still compile and bind the wrong view; the order must match the constructor.
      return new PlpItemListBinding((FrameLayout) rootView, imgAddToCart, imgAddToWishlist,
          imgProductImage, imgSimilarProduct, imgWholesaleStamp, ivBadgeIcon, llInfo, llProductInfo,
          llProductList, pbAddToWishlist, pbAddtocart, rating, rlAddToCart, rlAddToWishlist,
          rlFeatureIcon, rlSimilarProduct, tvFirstPrice, tvMinQty, tvOfferPercent, tvProductName,
          tvSecondPrice, tvThirdPrice);
    }
    // getResourceName returns the full package:type/entry name, for example package:id/tv_min_qty,
    // so the message shows a readable entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The row is never partly bound: a single absent view fails the whole bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
