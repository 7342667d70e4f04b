/*
 * Gives typed access to the similar_item_layout views: a LinearLayout root holding the
 * widget_title_first TextView and the you_may_like_item_first LinearLayout. inflate creates the
 * view tree and bind resolves the two children, so a binding only exists once both are found.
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

public final class SimilarItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView widgetTitleFirst;

  @NonNull
  public final LinearLayout youMayLikeItemFirst;

  private SimilarItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView widgetTitleFirst, @NonNull LinearLayout youMayLikeItemFirst) {
    this.rootView = rootView;
    this.widgetTitleFirst = widgetTitleFirst;
    this.youMayLikeItemFirst = youMayLikeItemFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.similar_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id naming the
    // first view not found; e.g. a missing you_may_like_item_first skips the constructor and that
    // ID is reported below.
    missingId: {
      id = R.id.widget_title_first;
      TextView widgetTitleFirst = rootView.findViewById(id);
      if (widgetTitleFirst == null) {
        break missingId;
      }

      id = R.id.you_may_like_item_first;
      LinearLayout youMayLikeItemFirst = rootView.findViewById(id);
      if (youMayLikeItemFirst == null) {
        break missingId;
      }

      return new SimilarItemLayoutBinding((LinearLayout) rootView, widgetTitleFirst,
          youMayLikeItemFirst);
    }
    // getResourceName turns the int ID into text of the form package:id/name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
