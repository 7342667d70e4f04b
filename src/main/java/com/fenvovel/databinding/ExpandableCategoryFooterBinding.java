/*
 * Binds the expandable_category_footer layout to typed fields by the same inflate-then-bind path.
 * inflate builds the tree, and bind collects two TextViews by ID, throwing with the first missing
 * ID's resource name. Its footerLayout field is the root LinearLayout itself, so it and getRoot
 * always return the same object.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ExpandableCategoryFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same reference as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvStoreLocator;

  private ExpandableCategoryFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerLayout, @NonNull TextView tvContactUs,
      @NonNull TextView tvStoreLocator) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.tvContactUs = tvContactUs;
    this.tvStoreLocator = tvStoreLocator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableCategoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableCategoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_category_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableCategoryFooterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      // footerLayout is the root cast directly, with no ID lookup, so it can never take the
      // missing-view path. A root that is not a LinearLayout throws ClassCastException here
      // instead.
      LinearLayout footerLayout = (LinearLayout) rootView;

      id = R.id.tv_contact_us;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_store_locator;
      TextView tvStoreLocator = rootView.findViewById(id);
      if (tvStoreLocator == null) {
        break missingId;
      }

      return new ExpandableCategoryFooterBinding((LinearLayout) rootView, footerLayout,
          tvContactUs, tvStoreLocator);
    }
    // Only tv_contact_us or tv_store_locator can be named here, since id is set just before each
    // of their lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
