/*
 * Binds the category_landing_header layout, a LinearLayout root holding a RelativeLayout, a text
 * and an image, to typed fields. inflate creates the view tree and hands its root to bind. bind
 * looks up categories, textcategories and viewcategories in that order. It returns a binding only
 * if all three exist and otherwise throws with the resource name of the first one missing.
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

public final class CategoryLandingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout categories;

  @NonNull
  public final TextView textcategories;

  @NonNull
  public final ImageView viewcategories;

  /**
   * Private, so each instance is built by bind with three non-null children plus the root.
   */
  private CategoryLandingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout categories, @NonNull TextView textcategories,
      @NonNull ImageView viewcategories) {
    this.rootView = rootView;
    this.categories = categories;
    this.textcategories = textcategories;
    this.viewcategories = viewcategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryLandingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes produce no LayoutParams, so the container
    // that later adds getRoot sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryLandingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the header root; the separate
    // addView below needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.category_landing_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryLandingHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // First lookup, so a layout lacking all three ids is reported as missing categories.
      id = R.id.categories;
      RelativeLayout categories = (RelativeLayout) rootView.findViewById(id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.textcategories;
      TextView textcategories = (TextView) rootView.findViewById(id);
      if (textcategories == null) {
        break missingId;
      }

      id = R.id.viewcategories;
      // A view with this id that is not an ImageView throws ClassCastException here rather than
      // the missing-view error.
      ImageView viewcategories = (ImageView) rootView.findViewById(id);
      if (viewcategories == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after all three lookups have succeeded.
      return new CategoryLandingHeaderBinding((LinearLayout) rootView, categories, textcategories,
          viewcategories);
    }
    // id holds whichever lookup triggered the break, turned into package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
