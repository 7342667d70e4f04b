/*
 * Holds 28 child views of the plp_item_grid layout plus its LinearLayout root as typed final
 * fields. The inflate overloads build the tree and pass the root to bind. bind looks up every
 * child by ID in a fixed order and, at the first absent one, throws NullPointerException naming
 * that ID. The private constructor only stores what bind found, so a binding exists only when all
 * 28 lookups succeeded. Its fields never change afterwards.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PlpItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddToCart;

  @NonNull
  public final ImageView imgAddToWishlist;

  @NonNull
  public final ImageView imgPositionOne;

  @NonNull
  public final ImageView imgPositionThree;

  @NonNull
  public final ImageView imgPositionTwo;

  @NonNull
  public final ImageView imgProductImage;

  /**
   * Typed as plain View, so the layout may use any view class for line_bottom without bind failing
   * on a cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llProductInfo;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final ProgressBar pbAddToWishlist;

  @NonNull
  public final ProgressBar pbAddtocart;

  @NonNull
  public final LinearLayout priceFirstRow;

  @NonNull
  public final LinearLayout priceSecondRow;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final RelativeLayout rlAddToCart;

  @NonNull
  public final RelativeLayout rlAddToWishlist;

  /**
   * The lookup for rl_feature_icon is assigned to LinearLayout. Changing that layout element to
   * another layout class makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rlFeatureIcon;

  @NonNull
  public final RelativeLayout rlPositionThree;

  @NonNull
  public final RelativeLayout rlPositionTwo;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvMinQty;

  @NonNull
  public final TextView tvOfferPercent;

  @NonNull
  public final TextView tvPositionThree;

  @NonNull
  public final TextView tvPositionTwo;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSecondPrice;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final TextView tvThirdPrice;

  /**
   * Takes 29 views in the same order bind passes them. Many parameters share a type such as
   * TextView, ImageView or RelativeLayout, so reordering either list compiles yet stores views in
   * the wrong fields.
   */
  private PlpItemGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAddToCart,
      @NonNull ImageView imgAddToWishlist, @NonNull ImageView imgPositionOne,
      @NonNull ImageView imgPositionThree, @NonNull ImageView imgPositionTwo,
      @NonNull ImageView imgProductImage, @NonNull View lineBottom,
      @NonNull LinearLayout llProductInfo, @NonNull RelativeLayout mainlayout,
      @NonNull ProgressBar pbAddToWishlist, @NonNull ProgressBar pbAddtocart,
      @NonNull LinearLayout priceFirstRow, @NonNull LinearLayout priceSecondRow,
      @NonNull RatingBar rating, @NonNull RelativeLayout rlAddToCart,
      @NonNull RelativeLayout rlAddToWishlist, @NonNull LinearLayout rlFeatureIcon,
      @NonNull RelativeLayout rlPositionThree, @NonNull RelativeLayout rlPositionTwo,
      @NonNull TextView tvFirstPrice, @NonNull TextView tvMinQty, @NonNull TextView tvOfferPercent,
      @NonNull TextView tvPositionThree, @NonNull TextView tvPositionTwo,
      @NonNull TextView tvProductName, @NonNull TextView tvSecondPrice, @NonNull TextView tvSoldOut,
      @NonNull TextView tvThirdPrice) {
    this.rootView = rootView;
    this.imgAddToCart = imgAddToCart;
    this.imgAddToWishlist = imgAddToWishlist;
    this.imgPositionOne = imgPositionOne;
    this.imgPositionThree = imgPositionThree;
    this.imgPositionTwo = imgPositionTwo;
    this.imgProductImage = imgProductImage;
    this.lineBottom = lineBottom;
    this.llProductInfo = llProductInfo;
    this.mainlayout = mainlayout;
    this.pbAddToWishlist = pbAddToWishlist;
    this.pbAddtocart = pbAddtocart;
    this.priceFirstRow = priceFirstRow;
    this.priceSecondRow = priceSecondRow;
    this.rating = rating;
    this.rlAddToCart = rlAddToCart;
    this.rlAddToWishlist = rlAddToWishlist;
    this.rlFeatureIcon = rlFeatureIcon;
    this.rlPositionThree = rlPositionThree;
    this.rlPositionTwo = rlPositionTwo;
    this.tvFirstPrice = tvFirstPrice;
    this.tvMinQty = tvMinQty;
    this.tvOfferPercent = tvOfferPercent;
    this.tvPositionThree = tvPositionThree;
    this.tvPositionTwo = tvPositionTwo;
    this.tvProductName = tvProductName;
    this.tvSecondPrice = tvSecondPrice;
    this.tvSoldOut = tvSoldOut;
    this.tvThirdPrice = tvThirdPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the top of the tile's tree. This root, not any
    // child field, is the view to add to a parent.
    return rootView;
  }

  @NonNull
  public static PlpItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent. Callers must attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlpItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive the root's layout params from the
    // parent's type without attaching; addView then attaches it once when asked. A null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.plp_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlpItemGridBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break out of the labeled block leaves it naming the
    // first missing view. Because the order is fixed, if both tv_min_qty and tv_soldOut were
    // absent, the message would name tv_min_qty, which is checked earlier.
    int id;
    missingId: {
      id = R.id.img_add_to_cart;
      // findViewById searches rootView and all its descendants. A match of another class throws
      // ClassCastException at this assignment instead of reaching the null check.
      ImageView imgAddToCart = rootView.findViewById(id);
      if (imgAddToCart == null) {
        break missingId;
      }

      id = R.id.img_add_to_wishlist;
      ImageView imgAddToWishlist = rootView.findViewById(id);
      if (imgAddToWishlist == null) {
        break missingId;
      }

      id = R.id.img_position_one;
      ImageView imgPositionOne = rootView.findViewById(id);
      if (imgPositionOne == null) {
        break missingId;
      }

      id = R.id.img_position_three;
      ImageView imgPositionThree = rootView.findViewById(id);
      if (imgPositionThree == null) {
        break missingId;
      }

      id = R.id.img_position_two;
      ImageView imgPositionTwo = rootView.findViewById(id);
      if (imgPositionTwo == null) {
        break missingId;
      }

      id = R.id.img_product_image;
      ImageView imgProductImage = rootView.findViewById(id);
      if (imgProductImage == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      LinearLayout llProductInfo = rootView.findViewById(id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      // The root is cast to LinearLayout and this view must be a RelativeLayout. Those classes are
      // unrelated, so mainlayout is always a descendant distinct from the root.
      RelativeLayout mainlayout = rootView.findViewById(id);
      if (mainlayout == null) {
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

      id = R.id.price_first_row;
      LinearLayout priceFirstRow = rootView.findViewById(id);
      if (priceFirstRow == null) {
        break missingId;
      }

      id = R.id.price_second_row;
      LinearLayout priceSecondRow = rootView.findViewById(id);
      if (priceSecondRow == null) {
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
      LinearLayout rlFeatureIcon = rootView.findViewById(id);
      if (rlFeatureIcon == null) {
        break missingId;
      }

      id = R.id.rl_position_three;
      RelativeLayout rlPositionThree = rootView.findViewById(id);
      if (rlPositionThree == null) {
        break missingId;
      }

      id = R.id.rl_position_two;
      RelativeLayout rlPositionTwo = rootView.findViewById(id);
      if (rlPositionTwo == null) {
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

      id = R.id.tv_position_three;
      TextView tvPositionThree = rootView.findViewById(id);
      if (tvPositionThree == null) {
        break missingId;
      }

      id = R.id.tv_position_two;
      TextView tvPositionTwo = rootView.findViewById(id);
      if (tvPositionTwo == null) {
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

      // Resource IDs are case-sensitive, so the layout must spell tv_soldOut exactly as written
      // here.
      id = R.id.tv_soldOut;
      TextView tvSoldOut = rootView.findViewById(id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.tv_third_price;
      TextView tvThirdPrice = rootView.findViewById(id);
      if (tvThirdPrice == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null. The cast of rootView to LinearLayout
      // happens only here, so a root of another class fails with ClassCastException after every
      // child was found.
      return new PlpItemGridBinding((LinearLayout) rootView, imgAddToCart, imgAddToWishlist,
          imgPositionOne, imgPositionThree, imgPositionTwo, imgProductImage, lineBottom,
          llProductInfo, mainlayout, pbAddToWishlist, pbAddtocart, priceFirstRow, priceSecondRow,
          rating, rlAddToCart, rlAddToWishlist, rlFeatureIcon, rlPositionThree, rlPositionTwo,
          tvFirstPrice, tvMinQty, tvOfferPercent, tvPositionThree, tvPositionTwo, tvProductName,
          tvSecondPrice, tvSoldOut, tvThirdPrice);
    }
    // getResourceName converts the numeric ID into its package:type/entry name. In the example
    // above, the message would end in id/tv_min_qty. The method throws rather than returning a
    // binding with empty fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
