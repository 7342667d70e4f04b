/*
 * Binds the category list layout, whose LinearLayout root holds a CardView and an inner
 * LinearLayout, to typed fields. inflate creates the view tree without attaching it, adds it to
 * the parent if asked, then delegates to bind. bind fails fast if either child id cannot be found.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llCategoryList;

  private LayoutCategoryListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llCategoryList) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llCategoryList = llCategoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that missing id. So
    // card_view is reported before ll_category_list when both are absent.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ll_category_list;
      LinearLayout llCategoryList = rootView.findViewById(id);
      if (llCategoryList == null) {
        break missingId;
      }

      return new LayoutCategoryListBinding((LinearLayout) rootView, cardView, llCategoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
