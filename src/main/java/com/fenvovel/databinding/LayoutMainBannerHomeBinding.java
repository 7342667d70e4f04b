/*
 * Binds the layout_main_banner_home layout. inflate inflates it and passes the root to bind, which
 * looks up the ViewPager and the indicator container by id and wraps them with the root in one
 * binding.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvovel.R;

public final class LayoutMainBannerHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPagerIndicator;

  @NonNull
  public final ViewPager viewPager;

  private LayoutMainBannerHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llPagerIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.llPagerIndicator = llPagerIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBannerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_banner_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBannerHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Not looked up: the root itself fills llMain, so llMain and the root field are the same
      // view. A root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ll_pager_indicator;
      LinearLayout llPagerIndicator = rootView.findViewById(id);
      if (llPagerIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutMainBannerHomeBinding((LinearLayout) rootView, llMain, llPagerIndicator,
          viewPager);
    }
    // Example: a root holding ll_pager_indicator but no view_pager breaks on the second lookup, so
    // the message names view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
