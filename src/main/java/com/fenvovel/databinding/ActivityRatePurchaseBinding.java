/*
 * Binds the activity_rate_purchase layout: a RelativeLayout root, a header LinearLayout, a
 * TabLayout, a separator view and a ViewPager, all required. Both inflate overloads pass through
 * bind. bind resolves the children in that order and throws a NullPointerException naming the
 * first absent id. The binding only holds references; it does not connect the TabLayout to the
 * ViewPager.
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

/**
 * Constructed only through bind, so all four child fields are non-null and fixed for the object's
 * lifetime.
 */
public final class ActivityRatePurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHeaderWrap;

  @NonNull
  public final TabLayout tlRatePurchase;

  @NonNull
  public final View viewLayoutSeperator;

  @NonNull
  public final ViewPager vpRatePurchase;

  private ActivityRatePurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHeaderWrap, @NonNull TabLayout tlRatePurchase,
      @NonNull View viewLayoutSeperator, @NonNull ViewPager vpRatePurchase) {
    this.rootView = rootView;
    this.llHeaderWrap = llHeaderWrap;
    this.tlRatePurchase = tlRatePurchase;
    this.viewLayoutSeperator = viewLayoutSeperator;
    this.vpRatePurchase = vpRatePurchase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand, so the root handed to bind is the
    // layout's own; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_rate_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatePurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Order is ll_headerWrap, tl_rate_purchase, view_layout_seperator, vp_rate_purchase. For
    // example, with both the TabLayout and the ViewPager absent, the message names
    // tl_rate_purchase.
    missingId: {
      id = R.id.ll_headerWrap;
      LinearLayout llHeaderWrap = rootView.findViewById(id);
      if (llHeaderWrap == null) {
        break missingId;
      }

      id = R.id.tl_rate_purchase;
      // A view with this id that is not a TabLayout throws ClassCastException at this assignment
      // instead of reaching the missing-view path.
      TabLayout tlRatePurchase = rootView.findViewById(id);
      if (tlRatePurchase == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      id = R.id.vp_rate_purchase;
      ViewPager vpRatePurchase = rootView.findViewById(id);
      if (vpRatePurchase == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root other than RelativeLayout throws
      // ClassCastException.
      return new ActivityRatePurchaseBinding((RelativeLayout) rootView, llHeaderWrap, tlRatePurchase,
          viewLayoutSeperator, vpRatePurchase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
