/*
 * Wraps the offer_page view tree, whose root is a ScrollView, in an object with two LinearLayout
 * fields. inflate builds the tree and passes its root to bind. bind looks up layout_cluster_option
 * and then layout_view_pager, and calls the private constructor only when both are found.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class OfferPageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutClusterOption;

  @NonNull
  public final LinearLayout layoutViewPager;

  private OfferPageBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutClusterOption, @NonNull LinearLayout layoutViewPager) {
    this.rootView = rootView;
    this.layoutClusterOption = layoutClusterOption;
    this.layoutViewPager = layoutViewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false and adding the root afterwards keeps the returned view the
   * layout root, which bind needs for its cast; the parent still supplies layout params and must
   * be non-null when attachToParent is true.
   */
  @NonNull
  public static OfferPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_cluster_option;
      LinearLayout layoutClusterOption = rootView.findViewById(id);
      if (layoutClusterOption == null) {
        break missingId;
      }

      id = R.id.layout_view_pager;
      LinearLayout layoutViewPager = rootView.findViewById(id);
      if (layoutViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; another root type throws
      // ClassCastException after both lookups have succeeded.
      return new OfferPageBinding((ScrollView) rootView, layoutClusterOption, layoutViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
