/*
 * Binds the category_list layout, with a LinearLayout root, to a ListView and a TextView. Both
 * inflate overloads build the view tree and hand its root to bind. bind looks up listView, then
 * tvBrandName, and returns a binding holding both, or throws naming the first id it could not
 * find.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class CategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView tvBrandName;

  /**
   * Private, so every instance comes from bind with both child views present.
   */
  private CategoryListBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.listView = listView;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout parameters from its XML until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes LayoutParams only; attaching is a separate step so bind sees the list
    // layout's root.
    View root = inflater.inflate(R.layout.category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // Checked first, so if both views are absent only listView is reported.
      id = R.id.listView;
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = (TextView) rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      // Succeeds only with a LinearLayout root; another root type throws ClassCastException after
      // both lookups.
      return new CategoryListBinding((LinearLayout) rootView, listView, tvBrandName);
    }
    // id is the lookup that returned null; its resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
