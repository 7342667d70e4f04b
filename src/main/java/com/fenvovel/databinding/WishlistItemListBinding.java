/*
 * Gives typed access to the views of the wishlist_item_list layout so callers need no repeated
 * findViewById lookups. Callers either inflate the layout through one of the inflate methods, both
 * of which end in bind, or pass an already inflated root straight to bind. bind looks up all
 * twenty-two child views by id. If one is missing, it throws a NullPointerException naming the
 * first missing id; otherwise it hands the views to the private constructor, which only stores
 * them. An instance holds no other state, and getRoot returns the FrameLayout that the layout must
 * have as its root.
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
 * Instances come only from bind, so every public field is non-null once construction succeeds and
 * refers to a view inside the same root.
 */
public final class WishlistItemListBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the supplied view to FrameLayout after all lookups
   * succeed, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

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
   * Private so the only way in is bind, which guarantees that none of the arguments is null; the
   * constructor stores the references and does no checks of its own.
   */
  private WishlistItemListBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgAddToCart,
      @NonNull ImageView imgAddToWishlist, @NonNull ImageView imgProductImage,
      @NonNull ImageView imgSimilarProduct, @NonNull ImageView imgWholesaleStamp,
      @NonNull ImageView ivBadgeIcon, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llProductInfo, @NonNull LinearLayout llProductList,
      @NonNull ProgressBar pbAddToWishlist, @NonNull ProgressBar pbAddtocart,
      @NonNull RatingBar rating, @NonNull RelativeLayout rlAddToCart,
      @NonNull RelativeLayout rlAddToWishlist, @NonNull RelativeLayout rlFeatureIcon,
      @NonNull RelativeLayout rlSimilarProduct, @NonNull TextView tvFirstPrice,
      @NonNull TextView tvMinQty, @NonNull TextView tvOfferPercent,
      @NonNull TextView tvProductName, @NonNull TextView tvSecondPrice,
      @NonNull TextView tvThirdPrice) {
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

  /**
   * Returns the same root view that was passed to bind, typed as FrameLayout, which narrows the
   * View return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static WishlistItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishlistItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true so the inflater returns the layout's own root
    // rather than the parent; the parent, when given, still supplies layout parameters during
    // inflation.
    View root = inflater.inflate(R.layout.wishlist_item_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only once the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first view not found stops the scan, so the error names
   * only that id even if several are absent. findViewById searches the root and all of its
   * descendants, so a matching id anywhere below the root satisfies a lookup.
   */
  @NonNull
  public static WishlistItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a break jumps past the return to the error path, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.img_add_to_cart;
      ImageView imgAddToCart = rootView.findViewById(id);
      if (imgAddToCart == null) {
        break missingId;
      }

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

      // Reached only when all twenty-two lookups found a view.
      return new WishlistItemListBinding((FrameLayout) rootView, imgAddToCart, imgAddToWishlist,
          imgProductImage, imgSimilarProduct, imgWholesaleStamp, ivBadgeIcon, llInfo, llProductInfo,
          llProductList, pbAddToWishlist, pbAddtocart, rating, rlAddToCart, rlAddToWishlist,
          rlFeatureIcon, rlSimilarProduct, tvFirstPrice, tvMinQty, tvOfferPercent, tvProductName,
          tvSecondPrice, tvThirdPrice);
    }
    // The message shows the full resource name in package:type/entry form, for example
    // "com.fenvovel:id/rating".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
    // root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
