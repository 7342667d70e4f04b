/*
 * Gives typed access to the five child views of the menu_layout layout under its LinearLayout
 * root, including a MultiLevelRecyclerView from the app's helpers package. inflate builds the
 * layout and hands its root to bind. bind checks each child in a fixed order and constructs the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;
import com.fenvovel.helpers.categoryFilterhelper.MultiLevelRecyclerView;

public final class MenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imLeftHomeIcon;

  @NonNull
  public final ExpandableListView leftDrawer;

  /**
   * Typed as MultiLevelRecyclerView, so the view carrying rv_category_filter in the layout must be
   * that class. A view of a different class fails with ClassCastException at its lookup in bind.
   */
  @NonNull
  public final MultiLevelRecyclerView rvCategoryFilter;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvVersionNumber;

  private MenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imLeftHomeIcon,
      @NonNull ExpandableListView leftDrawer, @NonNull MultiLevelRecyclerView rvCategoryFilter,
      @NonNull TextView tvCategory, @NonNull TextView tvVersionNumber) {
    this.rootView = rootView;
    this.imLeftHomeIcon = imLeftHomeIcon;
    this.leftDrawer = leftDrawer;
    this.rvCategoryFilter = rvCategoryFilter;
    this.tvCategory = tvCategory;
    this.tvVersionNumber = tvVersionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imLeftHomeIcon;
      ImageView imLeftHomeIcon = rootView.findViewById(id);
      if (imLeftHomeIcon == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ExpandableListView leftDrawer = rootView.findViewById(id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.rv_category_filter;
      MultiLevelRecyclerView rvCategoryFilter = rootView.findViewById(id);
      if (rvCategoryFilter == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_versionNumber;
      TextView tvVersionNumber = rootView.findViewById(id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a missing child is
      // reported before a root of the wrong type would be.
      return new MenuLayoutBinding((LinearLayout) rootView, imLeftHomeIcon, leftDrawer,
          rvCategoryFilter, tvCategory, tvVersionNumber);
    }
    // id keeps the value set just before the failing lookup. If only tv_versionNumber is absent,
    // all four earlier checks pass and the message names tv_versionNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
