/*
 * Wraps a layout whose only view is a ViewPager, exposing it both as the root and as
 * viewpagerProductimage. inflate creates it from the resource and bind casts it without any child
 * lookup.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvovel.R;

public final class LayoutCircularPagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  /**
   * Refers to the same ViewPager object as rootView.
   */
  @NonNull
  public final ViewPager viewpagerProductimage;

  private LayoutCircularPagerBinding(@NonNull ViewPager rootView,
      @NonNull ViewPager viewpagerProductimage) {
    this.rootView = rootView;
    this.viewpagerProductimage = viewpagerProductimage;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircularPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircularPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_circular_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircularPagerBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this test a null root would be stored in both fields;
    // here it is rejected with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ViewPager throws ClassCastException here.
    ViewPager viewpagerProductimage = (ViewPager) rootView;

    return new LayoutCircularPagerBinding((ViewPager) rootView, viewpagerProductimage);
  }
}
