/*
 * Gives callers typed handles to the views of activity_my_orders: a RelativeLayout root holding a
 * header LinearLayout, a TabLayout and a ViewPager. Both inflate overloads build the tree and pass
 * its root to bind, which resolves each child by ID and builds no instance if one is absent. bind
 * also accepts a tree inflated some other way.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenvovel.R;

public final class ActivityMyOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHeaderWrap;

  @NonNull
  public final TabLayout tlOrders;

  @NonNull
  public final ViewPager vpOrders;

  private ActivityMyOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHeaderWrap, @NonNull TabLayout tlOrders,
      @NonNull ViewPager vpOrders) {
    this.rootView = rootView;
    this.llHeaderWrap = llHeaderWrap;
    this.tlOrders = tlOrders;
    this.vpOrders = vpOrders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root, which bind needs; a
    // parent, when given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
    if (attachToParent) {
      // Attaching happens by hand and only on request; a true flag with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID being searched, so the
    // error below names the first missing view in lookup order.
    missingId: {
      id = R.id.ll_headerWrap;
      LinearLayout llHeaderWrap = rootView.findViewById(id);
      if (llHeaderWrap == null) {
        break missingId;
      }

      id = R.id.tl_orders;
      TabLayout tlOrders = rootView.findViewById(id);
      if (tlOrders == null) {
        break missingId;
      }

      id = R.id.vp_orders;
      ViewPager vpOrders = rootView.findViewById(id);
      if (vpOrders == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a RelativeLayout.
      return new ActivityMyOrdersBinding((RelativeLayout) rootView, llHeaderWrap, tlOrders,
          vpOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
