/*
 * Inflates or wraps the activity_product_feature layout and returns one object holding typed
 * references to its fourteen required child views and its RelativeLayout root. Both inflate
 * overloads end in bind, and callers that already hold a view tree can call bind directly. bind
 * looks up each child by id in a fixed order. If any lookup fails, it throws a
 * NullPointerException naming that id, so a layout that lacks one of these views fails when it is
 * bound rather than when the view is first used. The object keeps no state beyond these final
 * references.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenvovel.R;

/**
 * The constructor is private, so instances come only from bind, after every lookup has succeeded;
 * no field can be null once built.
 */
public final class ActivityProductFeatureBinding implements ViewBinding {
  /**
   * Holds the outer view of the inflated layout, cast to RelativeLayout in bind; getRoot hands
   * back this same object on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final Button btnBuynow;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llDd;

  @NonNull
  public final TabLayout tablProductdetail;

  /**
   * Although the id is toolbar, this field is a plain RelativeLayout and not a Toolbar widget, so
   * toolbar-specific calls do not apply to it.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductId;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final View viewLayoutSeperator;

  @NonNull
  public final ViewPager vpProductdetail;

  private ActivityProductFeatureBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddToCart,
      @NonNull Button btnBuynow, @NonNull ImageView imgCross, @NonNull ImageView ivProductImage,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout llBtn, @NonNull LinearLayout llDd,
      @NonNull TabLayout tablProductdetail, @NonNull RelativeLayout toolbar, @NonNull TextView tvPrice,
      @NonNull TextView tvProductId, @NonNull TextView tvProductName, @NonNull View viewLayoutSeperator,
      @NonNull ViewPager vpProductdetail) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnBuynow = btnBuynow;
    this.imgCross = imgCross;
    this.ivProductImage = ivProductImage;
    this.linearLayout1 = linearLayout1;
    this.llBtn = llBtn;
    this.llDd = llDd;
    this.tablProductdetail = tablProductdetail;
    this.toolbar = toolbar;
    this.tvPrice = tvPrice;
    this.tvProductId = tvProductId;
    this.tvProductName = tvProductName;
    this.viewLayoutSeperator = viewLayoutSeperator;
    this.vpProductdetail = vpProductdetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root's layout parameters are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static ActivityProductFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so the returned View is
    // the layout's own root and not the parent, which is what bind needs. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_product_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout. If it is not, the cast throws
   * ClassCastException, and that happens only after all fourteen lookups have succeeded.
   */
  @NonNull
  public static ActivityProductFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves that exact id behind. Because
    // lookups follow this order, the error names the earliest missing view. For example, with both
    // tv_price and tv_product_name absent, only tv_price is reported.
    missingId: {
      id = R.id.btn_add_to_cart;
      Button btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_buynow;
      Button btnBuynow = rootView.findViewById(id);
      if (btnBuynow == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = rootView.findViewById(id);
      if (imgCross == null) {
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

      id = R.id.ll_dd;
      LinearLayout llDd = rootView.findViewById(id);
      if (llDd == null) {
        break missingId;
      }

      id = R.id.tabl_productdetail;
      TabLayout tablProductdetail = rootView.findViewById(id);
      if (tablProductdetail == null) {
        break missingId;
      }

      // The generic findViewById result is assigned to RelativeLayout here, so a view with this id
      // of another class throws ClassCastException at this assignment rather than taking the
      // missing-view path.
      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_id;
      TextView tvProductId = rootView.findViewById(id);
      if (tvProductId == null) {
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

      id = R.id.vp_productdetail;
      ViewPager vpProductdetail = rootView.findViewById(id);
      if (vpProductdetail == null) {
        break missingId;
      }

      return new ActivityProductFeatureBinding((RelativeLayout) rootView, btnAddToCart, btnBuynow,
          imgCross, ivProductImage, linearLayout1, llBtn, llDd, tablProductdetail, toolbar,
          tvPrice, tvProductId, tvProductName, viewLayoutSeperator, vpProductdetail);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_price yields a message
    // ending in com.fenvovel:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
