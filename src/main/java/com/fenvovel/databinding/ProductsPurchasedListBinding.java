/*
 * Turns the products_purchased_list layout into one object that holds typed references to its root
 * and to 27 views found by id, so callers read fields instead of searching the tree each time.
 * Both inflate overloads load the layout and pass its root to bind. bind looks up every id in a
 * fixed order and calls the private constructor only when all of them are found. A missing id ends
 * binding with a NullPointerException that names that id, so a built instance never holds a null
 * view. The object keeps no state beyond these final references.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ProductsPurchasedListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView CancelButton;

  @NonNull
  public final ImageView DecreaseQuantity;

  @NonNull
  public final ImageView InreaseQuantity;

  @NonNull
  public final TextView ProductName;

  @NonNull
  public final LinearLayout ProductNameLayout;

  @NonNull
  public final TextView ProductQuantity;

  @NonNull
  public final LinearLayout QuntityPlusMinus;

  @NonNull
  public final TextView SumTotal;

  @NonNull
  public final RelativeLayout SumTotalLay;

  @NonNull
  public final TextView applyButton;

  /**
   * Typed as plain View, so the bottom_line lookup accepts any widget class that carries that id.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView cod;

  @NonNull
  public final TextView copyCouponCode;

  @NonNull
  public final TextView couponApplied;

  @NonNull
  public final TextView couponCodRemove;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final TextView couponTandc;

  @NonNull
  public final TextView couponTandcMsg;

  @NonNull
  public final TextView finalsubtotal;

  @NonNull
  public final ImageView imgviewMerchantNeighbourhoodProduct;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantityLabel;

  @NonNull
  public final TextView tvMerchantNeighbourhoodProduct;

  @NonNull
  public final TextView variants;

  @NonNull
  public final TextView warningText;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and the
   * fields never change afterwards. Many parameters share a type, so a swapped argument in bind's
   * final call would still compile but bind the wrong view.
   */
  private ProductsPurchasedListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView CancelButton, @NonNull ImageView DecreaseQuantity,
      @NonNull ImageView InreaseQuantity, @NonNull TextView ProductName,
      @NonNull LinearLayout ProductNameLayout, @NonNull TextView ProductQuantity,
      @NonNull LinearLayout QuntityPlusMinus, @NonNull TextView SumTotal,
      @NonNull RelativeLayout SumTotalLay, @NonNull TextView applyButton,
      @NonNull View bottomLine, @NonNull TextView cod, @NonNull TextView copyCouponCode,
      @NonNull TextView couponApplied, @NonNull TextView couponCodRemove,
      @NonNull TextView couponCode, @NonNull TextView couponTandc,
      @NonNull TextView couponTandcMsg, @NonNull TextView finalsubtotal,
      @NonNull ImageView imgviewMerchantNeighbourhoodProduct, @NonNull ImageView itemImage,
      @NonNull LinearLayout linearLayout1, @NonNull TextView price,
      @NonNull TextView quantityLabel, @NonNull TextView tvMerchantNeighbourhoodProduct,
      @NonNull TextView variants, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.CancelButton = CancelButton;
    this.DecreaseQuantity = DecreaseQuantity;
    this.InreaseQuantity = InreaseQuantity;
    this.ProductName = ProductName;
    this.ProductNameLayout = ProductNameLayout;
    this.ProductQuantity = ProductQuantity;
    this.QuntityPlusMinus = QuntityPlusMinus;
    this.SumTotal = SumTotal;
    this.SumTotalLay = SumTotalLay;
    this.applyButton = applyButton;
    this.bottomLine = bottomLine;
    this.cod = cod;
    this.copyCouponCode = copyCouponCode;
    this.couponApplied = couponApplied;
    this.couponCodRemove = couponCodRemove;
    this.couponCode = couponCode;
    this.couponTandc = couponTandc;
    this.couponTandcMsg = couponTandcMsg;
    this.finalsubtotal = finalsubtotal;
    this.imgviewMerchantNeighbourhoodProduct = imgviewMerchantNeighbourhoodProduct;
    this.itemImage = itemImage;
    this.linearLayout1 = linearLayout1;
    this.price = price;
    this.quantityLabel = quantityLabel;
    this.tvMerchantNeighbourhoodProduct = tvMerchantNeighbourhoodProduct;
    this.variants = variants;
    this.warningText = warningText;
  }

  /**
   * Overrides ViewBinding.getRoot with a RelativeLayout return type, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root gets no layout parameters
   * from a container and sits in no hierarchy until the caller adds it.
   */
  @NonNull
  public static ProductsPurchasedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater only so the root gets layout parameters that match the
   * parent's type, and always with attach false. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ProductsPurchasedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.products_purchased_list, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root as the layout's own top view. Inflating with attach true
      // would return the parent instead, and bind would then search from, and cast, the wrong
      // view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one made by inflate; findViewById
   * also matches rootView itself. Ids are checked in declaration order, so when several are absent
   * only the first is named: with both CancelButton and price missing, the message names
   * CancelButton.
   */
  @NonNull
  public static ProductsPurchasedListBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Falling out of this labeled block is the only way to reach the throw below; the success path
    // returns from inside it.
    missingId: {
      id = R.id.CancelButton;
      ImageView CancelButton = rootView.findViewById(id);
      if (CancelButton == null) {
        break missingId;
      }

      id = R.id.DecreaseQuantity;
      ImageView DecreaseQuantity = rootView.findViewById(id);
      if (DecreaseQuantity == null) {
        break missingId;
      }

      id = R.id.InreaseQuantity;
      ImageView InreaseQuantity = rootView.findViewById(id);
      if (InreaseQuantity == null) {
        break missingId;
      }

      id = R.id.ProductName;
      TextView ProductName = rootView.findViewById(id);
      if (ProductName == null) {
        break missingId;
      }

      id = R.id.ProductName_layout;
      LinearLayout ProductNameLayout = rootView.findViewById(id);
      if (ProductNameLayout == null) {
        break missingId;
      }

      id = R.id.ProductQuantity;
      TextView ProductQuantity = rootView.findViewById(id);
      if (ProductQuantity == null) {
        break missingId;
      }

      id = R.id.QuntityPlusMinus;
      LinearLayout QuntityPlusMinus = rootView.findViewById(id);
      if (QuntityPlusMinus == null) {
        break missingId;
      }

      id = R.id.SumTotal;
      TextView SumTotal = rootView.findViewById(id);
      if (SumTotal == null) {
        break missingId;
      }

      id = R.id.SumTotal_lay;
      RelativeLayout SumTotalLay = rootView.findViewById(id);
      if (SumTotalLay == null) {
        break missingId;
      }

      id = R.id.applyButton;
      TextView applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cod;
      TextView cod = rootView.findViewById(id);
      if (cod == null) {
        break missingId;
      }

      id = R.id.copy_coupon_code;
      TextView copyCouponCode = rootView.findViewById(id);
      if (copyCouponCode == null) {
        break missingId;
      }

      id = R.id.coupon_applied;
      TextView couponApplied = rootView.findViewById(id);
      if (couponApplied == null) {
        break missingId;
      }

      id = R.id.coupon_cod_remove;
      TextView couponCodRemove = rootView.findViewById(id);
      if (couponCodRemove == null) {
        break missingId;
      }

      id = R.id.coupon_code;
      TextView couponCode = rootView.findViewById(id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.coupon_tandc;
      TextView couponTandc = rootView.findViewById(id);
      if (couponTandc == null) {
        break missingId;
      }

      id = R.id.coupon_tandc_msg;
      TextView couponTandcMsg = rootView.findViewById(id);
      if (couponTandcMsg == null) {
        break missingId;
      }

      id = R.id.finalsubtotal;
      TextView finalsubtotal = rootView.findViewById(id);
      if (finalsubtotal == null) {
        break missingId;
      }

      id = R.id.imgview_merchantNeighbourhoodProduct;
      ImageView imgviewMerchantNeighbourhoodProduct = rootView.findViewById(id);
      if (imgviewMerchantNeighbourhoodProduct == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quantity_label;
      TextView quantityLabel = rootView.findViewById(id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.tv_merchantNeighbourhoodProduct;
      TextView tvMerchantNeighbourhoodProduct = rootView.findViewById(id);
      if (tvMerchantNeighbourhoodProduct == null) {
        break missingId;
      }

      id = R.id.variants;
      TextView variants = rootView.findViewById(id);
      if (variants == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other type throws
      // ClassCastException here even though all the children were found.
      return new ProductsPurchasedListBinding((RelativeLayout) rootView, CancelButton,
          DecreaseQuantity, InreaseQuantity, ProductName, ProductNameLayout, ProductQuantity,
          QuntityPlusMinus, SumTotal, SumTotalLay, applyButton, bottomLine, cod, copyCouponCode,
          couponApplied, couponCodRemove, couponCode, couponTandc, couponTandcMsg, finalsubtotal,
          imgviewMerchantNeighbourhoodProduct, itemImage, linearLayout1, price, quantityLabel,
          tvMerchantNeighbourhoodProduct, variants, warningText);
    }
    // getResourceName gives the package:type/entry form, so the message shows something ending in
    // id/warning_text rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
