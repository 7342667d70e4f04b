/*
 * Wraps an inflated cart_item_cardview layout in an object that holds a typed, non-null reference
 * to each view it needs, so callers read fields instead of repeating lookups. Both inflate
 * overloads end in bind. bind resolves every child id in a fixed order against the given root. It
 * then either builds the binding through the private constructor or throws, naming the first id it
 * could not find. The root itself also fills the cartItem field, so getRoot and cartItem return
 * the same LinearLayout, and the final fields never change after construction.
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
import com.fenvovel.view.CustomEditText;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing which
 * layout class it holds.
 */
public final class CartItemCardviewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind passes the same object here and to cartItem.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout cartItem;

  @NonNull
  public final ImageView imgCartItem;

  @NonNull
  public final ImageView imgCartItemDelete;

  @NonNull
  public final ImageView ivExclusiveTag;

  @NonNull
  public final ImageView ivVipClub;

  @NonNull
  public final ImageView ivVipClubInfo;

  @NonNull
  public final LinearLayout llProductDetails;

  /**
   * Typed as a RelativeLayout whatever its name prefix says, so the layout element must be a
   * RelativeLayout or a subclass or the cast in bind fails.
   */
  @NonNull
  public final RelativeLayout llProductInfo;

  @NonNull
  public final LinearLayout llPromotion;

  @NonNull
  public final RelativeLayout llSellerDiscount;

  @NonNull
  public final LinearLayout llVariantInfo;

  @NonNull
  public final RelativeLayout llVipClub;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBox;

  @NonNull
  public final RelativeLayout rlBulkDiscountInfo;

  @NonNull
  public final RelativeLayout rlPriceBreakup;

  @NonNull
  public final RelativeLayout rlQuantity;

  @NonNull
  public final RelativeLayout rlVariantInfo;

  @NonNull
  public final TextView tvAddVariant;

  @NonNull
  public final TextView tvBulkDiscountDialog;

  @NonNull
  public final TextView tvBulkDiscountMsg;

  @NonNull
  public final TextView tvBulkDiscountQty;

  @NonNull
  public final TextView tvCartItemError;

  @NonNull
  public final TextView tvCartItemInfo;

  @NonNull
  public final TextView tvCartItemName;

  @NonNull
  public final TextView tvCartItemNotice;

  @NonNull
  public final TextView tvCartItemWarning;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPromotion;

  /**
   * Declared as the project's CustomEditText, so the matching layout element must be that class or
   * a subclass, or bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CustomEditText tvQuantity;

  @NonNull
  public final TextView tvSellerDiscount;

  @NonNull
  public final TextView tvTotalOrder;

  @NonNull
  public final TextView tvTotalShippingValue;

  @NonNull
  public final TextView tvValidTill;

  @NonNull
  public final TextView tvVipClub;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check. Many
   * parameters share a type, so swapping two TextView arguments here or at the call in bind would
   * still compile but would silently wire fields to the wrong views; keep both lists in the same
   * order.
   */
  private CartItemCardviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cartItem,
      @NonNull ImageView imgCartItem, @NonNull ImageView imgCartItemDelete,
      @NonNull ImageView ivExclusiveTag, @NonNull ImageView ivVipClub,
      @NonNull ImageView ivVipClubInfo, @NonNull LinearLayout llProductDetails,
      @NonNull RelativeLayout llProductInfo, @NonNull LinearLayout llPromotion,
      @NonNull RelativeLayout llSellerDiscount, @NonNull LinearLayout llVariantInfo,
      @NonNull RelativeLayout llVipClub, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlBox, @NonNull RelativeLayout rlBulkDiscountInfo,
      @NonNull RelativeLayout rlPriceBreakup, @NonNull RelativeLayout rlQuantity,
      @NonNull RelativeLayout rlVariantInfo, @NonNull TextView tvAddVariant,
      @NonNull TextView tvBulkDiscountDialog, @NonNull TextView tvBulkDiscountMsg,
      @NonNull TextView tvBulkDiscountQty, @NonNull TextView tvCartItemError,
      @NonNull TextView tvCartItemInfo, @NonNull TextView tvCartItemName,
      @NonNull TextView tvCartItemNotice, @NonNull TextView tvCartItemWarning,
      @NonNull TextView tvMinus, @NonNull TextView tvPlus, @NonNull TextView tvPromotion,
      @NonNull CustomEditText tvQuantity, @NonNull TextView tvSellerDiscount,
      @NonNull TextView tvTotalOrder, @NonNull TextView tvTotalShippingValue,
      @NonNull TextView tvValidTill, @NonNull TextView tvVipClub) {
    // When built by bind, rootView and cartItem receive the same object.
    this.rootView = rootView;
    this.cartItem = cartItem;
    this.imgCartItem = imgCartItem;
    this.imgCartItemDelete = imgCartItemDelete;
    this.ivExclusiveTag = ivExclusiveTag;
    this.ivVipClub = ivVipClub;
    this.ivVipClubInfo = ivVipClubInfo;
    this.llProductDetails = llProductDetails;
    this.llProductInfo = llProductInfo;
    this.llPromotion = llPromotion;
    this.llSellerDiscount = llSellerDiscount;
    this.llVariantInfo = llVariantInfo;
    this.llVipClub = llVipClub;
    this.progressBar = progressBar;
    this.rlBox = rlBox;
    this.rlBulkDiscountInfo = rlBulkDiscountInfo;
    this.rlPriceBreakup = rlPriceBreakup;
    this.rlQuantity = rlQuantity;
    this.rlVariantInfo = rlVariantInfo;
    this.tvAddVariant = tvAddVariant;
    this.tvBulkDiscountDialog = tvBulkDiscountDialog;
    this.tvBulkDiscountMsg = tvBulkDiscountMsg;
    this.tvBulkDiscountQty = tvBulkDiscountQty;
    this.tvCartItemError = tvCartItemError;
    this.tvCartItemInfo = tvCartItemInfo;
    this.tvCartItemName = tvCartItemName;
    this.tvCartItemNotice = tvCartItemNotice;
    this.tvCartItemWarning = tvCartItemWarning;
    this.tvMinus = tvMinus;
    this.tvPlus = tvPlus;
    this.tvPromotion = tvPromotion;
    this.tvQuantity = tvQuantity;
    this.tvSellerDiscount = tvSellerDiscount;
    this.tvTotalOrder = tvTotalOrder;
    this.tvTotalShippingValue = tvTotalShippingValue;
    this.tvValidTill = tvValidTill;
    this.tvVipClub = tvVipClub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind. After the one-argument inflate, this view is not yet
    // attached to any parent and must be added by the caller.
    return rootView;
  }

  @NonNull
  public static CartItemCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters for the root from its XML layout_
    // attributes, so whatever container later adds getRoot decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build LayoutParams suited
    // to the parent's type without adding the view. Attaching is done separately below so that
    // bind always receives the layout's own root; inflating with attachToRoot true would return
    // the parent instead.
    View root = inflater.inflate(R.layout.cart_item_cardview, parent, false);
    // A true flag requires a non-null parent, since parent is dereferenced here; the view is
    // appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view already inflated from this layout elsewhere. rootView must be a
   * LinearLayout and must contain every id below, otherwise this method throws; it never returns
   * null.
   */
  @NonNull
  public static CartItemCardviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Every break leaves this block with id still holding the lookup that returned null. The only
    // way out of the block without a break is the return at its end, so reaching the code after it
    // means exactly one lookup failed: the first missing view.
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout cartItem = (LinearLayout) rootView;

      // Lookups run in this fixed order, so if both img_cart_item and tv_plus are absent, the
      // error names img_cart_item only.
      id = R.id.img_cart_item;
      // findViewById searches the root and its descendants and returns null when nothing matches.
      // A match of the wrong class fails at the cast with ClassCastException, not at the null
      // check.
      ImageView imgCartItem = (ImageView) rootView.findViewById(id);
      if (imgCartItem == null) {
        break missingId;
      }

      id = R.id.img_cart_item_delete;
      ImageView imgCartItemDelete = (ImageView) rootView.findViewById(id);
      if (imgCartItemDelete == null) {
        break missingId;
      }

      id = R.id.iv_exclusive_tag;
      ImageView ivExclusiveTag = (ImageView) rootView.findViewById(id);
      if (ivExclusiveTag == null) {
        break missingId;
      }

      id = R.id.iv_vip_club;
      ImageView ivVipClub = (ImageView) rootView.findViewById(id);
      if (ivVipClub == null) {
        break missingId;
      }

      id = R.id.iv_vip_club_info;
      ImageView ivVipClubInfo = (ImageView) rootView.findViewById(id);
      if (ivVipClubInfo == null) {
        break missingId;
      }

      id = R.id.ll_product_details;
      LinearLayout llProductDetails = (LinearLayout) rootView.findViewById(id);
      if (llProductDetails == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      RelativeLayout llProductInfo = (RelativeLayout) rootView.findViewById(id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.ll_promotion;
      LinearLayout llPromotion = (LinearLayout) rootView.findViewById(id);
      if (llPromotion == null) {
        break missingId;
      }

      id = R.id.ll_seller_discount;
      RelativeLayout llSellerDiscount = (RelativeLayout) rootView.findViewById(id);
      if (llSellerDiscount == null) {
        break missingId;
      }

      id = R.id.ll_variant_info;
      LinearLayout llVariantInfo = (LinearLayout) rootView.findViewById(id);
      if (llVariantInfo == null) {
        break missingId;
      }

      id = R.id.ll_vip_club;
      RelativeLayout llVipClub = (RelativeLayout) rootView.findViewById(id);
      if (llVipClub == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_box;
      RelativeLayout rlBox = (RelativeLayout) rootView.findViewById(id);
      if (rlBox == null) {
        break missingId;
      }

      id = R.id.rl_bulk_discount_info;
      RelativeLayout rlBulkDiscountInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlBulkDiscountInfo == null) {
        break missingId;
      }

      id = R.id.rl_price_breakup;
      RelativeLayout rlPriceBreakup = (RelativeLayout) rootView.findViewById(id);
      if (rlPriceBreakup == null) {
        break missingId;
      }

      id = R.id.rl_quantity;
      RelativeLayout rlQuantity = (RelativeLayout) rootView.findViewById(id);
      if (rlQuantity == null) {
        break missingId;
      }

      id = R.id.rl_variant_info;
      RelativeLayout rlVariantInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlVariantInfo == null) {
        break missingId;
      }

      id = R.id.tv_add_variant;
      TextView tvAddVariant = (TextView) rootView.findViewById(id);
      if (tvAddVariant == null) {
        break missingId;
      }

      id = R.id.tv_bulk_discount_dialog;
      TextView tvBulkDiscountDialog = (TextView) rootView.findViewById(id);
      if (tvBulkDiscountDialog == null) {
        break missingId;
      }

      id = R.id.tv_bulk_discount_msg;
      TextView tvBulkDiscountMsg = (TextView) rootView.findViewById(id);
      if (tvBulkDiscountMsg == null) {
        break missingId;
      }

      id = R.id.tv_bulk_discount_qty;
      TextView tvBulkDiscountQty = (TextView) rootView.findViewById(id);
      if (tvBulkDiscountQty == null) {
        break missingId;
      }

      id = R.id.tv_cart_item_error;
      TextView tvCartItemError = (TextView) rootView.findViewById(id);
      if (tvCartItemError == null) {
        break missingId;
      }

      id = R.id.tv_cart_item_info;
      TextView tvCartItemInfo = (TextView) rootView.findViewById(id);
      if (tvCartItemInfo == null) {
        break missingId;
      }

      id = R.id.tv_cart_item_name;
      TextView tvCartItemName = (TextView) rootView.findViewById(id);
      if (tvCartItemName == null) {
        break missingId;
      }

      id = R.id.tv_cart_item_notice;
      TextView tvCartItemNotice = (TextView) rootView.findViewById(id);
      if (tvCartItemNotice == null) {
        break missingId;
      }

      id = R.id.tv_cart_item_warning;
      TextView tvCartItemWarning = (TextView) rootView.findViewById(id);
      if (tvCartItemWarning == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      TextView tvMinus = (TextView) rootView.findViewById(id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = (TextView) rootView.findViewById(id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = (TextView) rootView.findViewById(id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      // The cast enforces the CustomEditText type of the field; a plain EditText with this id
      // would throw here.
      CustomEditText tvQuantity = (CustomEditText) rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_seller_discount;
      TextView tvSellerDiscount = (TextView) rootView.findViewById(id);
      if (tvSellerDiscount == null) {
        break missingId;
      }

      id = R.id.tv_total_order;
      TextView tvTotalOrder = (TextView) rootView.findViewById(id);
      if (tvTotalOrder == null) {
        break missingId;
      }

      id = R.id.tv_total_shipping_value;
      TextView tvTotalShippingValue = (TextView) rootView.findViewById(id);
      if (tvTotalShippingValue == null) {
        break missingId;
      }

      id = R.id.tv_valid_till;
      TextView tvValidTill = (TextView) rootView.findViewById(id);
      if (tvValidTill == null) {
        break missingId;
      }

      id = R.id.tv_vip_club;
      TextView tvVipClub = (TextView) rootView.findViewById(id);
      if (tvVipClub == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root appears twice, once as
      // rootView and once as cartItem.
      return new CartItemCardviewBinding((LinearLayout) rootView, cartItem, imgCartItem,
          imgCartItemDelete, ivExclusiveTag, ivVipClub, ivVipClubInfo, llProductDetails,
          llProductInfo, llPromotion, llSellerDiscount, llVariantInfo, llVipClub, progressBar,
          rlBox, rlBulkDiscountInfo, rlPriceBreakup, rlQuantity, rlVariantInfo, tvAddVariant,
          tvBulkDiscountDialog, tvBulkDiscountMsg, tvBulkDiscountQty, tvCartItemError,
          tvCartItemInfo, tvCartItemName, tvCartItemNotice, tvCartItemWarning, tvMinus, tvPlus,
          tvPromotion, tvQuantity, tvSellerDiscount, tvTotalOrder, tvTotalShippingValue,
          tvValidTill, tvVipClub);
    }
    // The shadowing String reuses the label's name, which is legal because labels and variables
    // live in separate namespaces. getResourceName turns the numeric id into package:type/entry
    // form, so a missing tv_plus yields a message ending in id/tv_plus.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as a NullPointerException with the resource name, rather
    // than later when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
