/*
 * Binds the layout_more_sellers layout, a RelativeLayout root holding buttons, an EditText, a
 * ProgressBar, a RecyclerView and other children, to typed final fields. inflate inflates the
 * layout and passes its root to bind; bind can also take a tree the caller already holds. bind
 * looks up all 21 children by id in field order and builds the binding only if each is found.
 * Otherwise the first absent id ends the walk with a NullPointerException naming it. Here every
 * field is a descendant found by lookup, and none of them reuses the root.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class LayoutMoreSellersBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. No other field refers to it, since llMain is
   * found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final Button btnBuynow;

  @NonNull
  public final Button btnCheckDelivery;

  @NonNull
  public final EditText etCheckDelivery;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llDeliveryCheck;

  @NonNull
  public final LinearLayout llHeaderMain;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ProgressBar pbCheckDelivery;

  @NonNull
  public final RecyclerView recyclerviewMoreSellers;

  @NonNull
  public final RelativeLayout rlHeaderTopchild;

  @NonNull
  public final RelativeLayout rlTemp;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Typed as plain View, so any kind of view under seperator_view satisfies the lookup. The same
   * holds for viewLayoutSeperator.
   */
  @NonNull
  public final View seperatorView;

  @NonNull
  public final TextView tvChatProductrating;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final View viewLayoutSeperator;

  /**
   * Private. bind calls it only after all 21 lookups return a view, so each field is non-null and
   * fixed for the binding's life.
   */
  private LayoutMoreSellersBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddToCart,
      @NonNull Button btnBuynow, @NonNull Button btnCheckDelivery, @NonNull EditText etCheckDelivery,
      @NonNull ImageView ivClose, @NonNull ImageView ivProductImage,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llDeliveryCheck, @NonNull LinearLayout llHeaderMain,
      @NonNull LinearLayout llMain, @NonNull ProgressBar pbCheckDelivery,
      @NonNull RecyclerView recyclerviewMoreSellers, @NonNull RelativeLayout rlHeaderTopchild,
      @NonNull RelativeLayout rlTemp, @NonNull RelativeLayout rlTop, @NonNull View seperatorView,
      @NonNull TextView tvChatProductrating, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnBuynow = btnBuynow;
    this.btnCheckDelivery = btnCheckDelivery;
    this.etCheckDelivery = etCheckDelivery;
    this.ivClose = ivClose;
    this.ivProductImage = ivProductImage;
    this.linearLayout1 = linearLayout1;
    this.llBtn = llBtn;
    this.llDeliveryCheck = llDeliveryCheck;
    this.llHeaderMain = llHeaderMain;
    this.llMain = llMain;
    this.pbCheckDelivery = pbCheckDelivery;
    this.recyclerviewMoreSellers = recyclerviewMoreSellers;
    this.rlHeaderTopchild = rlHeaderTopchild;
    this.rlTemp = rlTemp;
    this.rlTop = rlTop;
    this.seperatorView = seperatorView;
    this.tvChatProductrating = tvChatProductrating;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and attaches nothing, so the root's layout params are not built for any
   * container, and the caller must place getRoot itself.
   */
  @NonNull
  public static LayoutMoreSellersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreSellersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed. parent only lets LayoutInflater build layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.layout_more_sellers, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree has these ids. The lookups follow field order, so with several
   * ids absent only the earliest is reported, and fixing it may reveal the next one on the
   * following run.
   */
  @NonNull
  public static LayoutMoreSellersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Labeled block whose only normal exit is the return. Every break jumps to the throw below,
    // with id set to the id that failed.
    missingId: {
      id = R.id.btn_add_to_cart;
      // findViewById searches rootView and its descendants. The result is cast to the local's
      // type, so a view of the wrong class under this id throws a ClassCastException instead.
      Button btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_buynow;
      Button btnBuynow = rootView.findViewById(id);
      if (btnBuynow == null) {
        break missingId;
      }

      id = R.id.btn_check_delivery;
      Button btnCheckDelivery = rootView.findViewById(id);
      if (btnCheckDelivery == null) {
        break missingId;
      }

      id = R.id.et_check_delivery;
      EditText etCheckDelivery = rootView.findViewById(id);
      if (etCheckDelivery == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_delivery_check;
      LinearLayout llDeliveryCheck = rootView.findViewById(id);
      if (llDeliveryCheck == null) {
        break missingId;
      }

      id = R.id.ll_header_main;
      LinearLayout llHeaderMain = rootView.findViewById(id);
      if (llHeaderMain == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.pb_check_delivery;
      ProgressBar pbCheckDelivery = rootView.findViewById(id);
      if (pbCheckDelivery == null) {
        break missingId;
      }

      id = R.id.recyclerview_more_sellers;
      RecyclerView recyclerviewMoreSellers = rootView.findViewById(id);
      if (recyclerviewMoreSellers == null) {
        break missingId;
      }

      id = R.id.rl_header_topchild;
      RelativeLayout rlHeaderTopchild = rootView.findViewById(id);
      if (rlHeaderTopchild == null) {
        break missingId;
      }

      id = R.id.rl_temp;
      RelativeLayout rlTemp = rootView.findViewById(id);
      if (rlTemp == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.seperator_view;
      View seperatorView = rootView.findViewById(id);
      if (seperatorView == null) {
        break missingId;
      }

      id = R.id.tv_chat_productrating;
      TextView tvChatProductrating = rootView.findViewById(id);
      if (tvChatProductrating == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a RelativeLayout fails
      // with a ClassCastException only once every child was found.
      return new LayoutMoreSellersBinding((RelativeLayout) rootView, btnAddToCart, btnBuynow,
          btnCheckDelivery, etCheckDelivery, ivClose, ivProductImage, linearLayout1, llBtn,
          llDeliveryCheck, llHeaderMain, llMain, pbCheckDelivery, recyclerviewMoreSellers,
          rlHeaderTopchild, rlTemp, rlTop, seperatorView, tvChatProductrating, tvPrice,
          tvProductName, viewLayoutSeperator);
    }
    // Example: with et_check_delivery absent, the three button lookups succeed and the fourth
    // breaks with id equal to R.id.et_check_delivery. The message then ends with a name of the
    // form package:id/et_check_delivery.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate methods declare no throws clause
    // for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
