/*
 * Binds the layout_block_one_by_one layout: a LinearLayout root holding an included header section
 * and a ViewPager. bind finds the header's root by the view_header id and passes it to
 * LayoutDealsHeaderSectionBinding.bind, so the header's own children are resolved through that
 * nested binding. It then finds the pager and returns the holder.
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

public final class LayoutBlockOneByOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; reach the header's widgets through its fields.
   */
  @NonNull
  public final LayoutDealsHeaderSectionBinding viewHeader;

  @NonNull
  public final ViewPager viewPager;

  private LayoutBlockOneByOneBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDealsHeaderSectionBinding viewHeader, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewHeader = viewHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockOneByOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockOneByOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_block_one_by_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockOneByOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      // The nested bind runs before view_pager is looked up, so an exception it throws replaces
      // this method's own missing-id report.
      LayoutDealsHeaderSectionBinding binding_viewHeader = LayoutDealsHeaderSectionBinding.bind(viewHeader);

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new LayoutBlockOneByOneBinding((LinearLayout) rootView, binding_viewHeader, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
