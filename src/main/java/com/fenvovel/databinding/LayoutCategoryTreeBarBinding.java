/*
 * Holds typed references into the category tree bar layout: a CardView, a LinearLayout named
 * gallery, and the LinearLayout root, which is exposed twice, as getRoot and as llMain. Callers
 * either inflate through one of the two overloads or bind an existing tree. Both paths end in
 * bind, which throws if a required child is missing.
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

public final class LayoutCategoryTreeBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final LinearLayout llMain;

  private LayoutCategoryTreeBarBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview,
      @NonNull LinearLayout gallery, @NonNull LinearLayout llMain) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.gallery = gallery;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryTreeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryTreeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the same bind path works whether or not the view is
    // then added to parent.
    View root = inflater.inflate(R.layout.layout_category_tree_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryTreeBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayout gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      // llMain aliases the root rather than being looked up, so it cannot trigger the missing-view
      // error. Only a root that is not a LinearLayout fails here, with ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      return new LayoutCategoryTreeBarBinding((LinearLayout) rootView, cardview, gallery, llMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
