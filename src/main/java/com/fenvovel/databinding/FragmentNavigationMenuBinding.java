/*
 * Wraps the fragment_navigation_menu layout, whose root is itself a MultiLevelRecyclerView. No
 * child lookups are made: bind casts the root and stores that same object as both the root and
 * rvCategoryFilter.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;
import com.fenvovel.helpers.categoryFilterhelper.MultiLevelRecyclerView;

public final class FragmentNavigationMenuBinding implements ViewBinding {
  @NonNull
  private final MultiLevelRecyclerView rootView;

  @NonNull
  public final MultiLevelRecyclerView rvCategoryFilter;

  private FragmentNavigationMenuBinding(@NonNull MultiLevelRecyclerView rootView,
      @NonNull MultiLevelRecyclerView rvCategoryFilter) {
    this.rootView = rootView;
    this.rvCategoryFilter = rvCategoryFilter;
  }

  @Override
  @NonNull
  public MultiLevelRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_navigation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationMenuBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts unchanged and be stored, because
    // casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root object itself, and a root of any other type throws ClassCastException here.
    MultiLevelRecyclerView rvCategoryFilter = (MultiLevelRecyclerView) rootView;

    return new FragmentNavigationMenuBinding((MultiLevelRecyclerView) rootView, rvCategoryFilter);
  }
}
