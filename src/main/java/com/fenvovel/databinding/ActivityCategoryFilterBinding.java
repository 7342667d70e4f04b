/*
 * Holds typed references to the views of the activity_category_filter layout, including a
 * MultiLevelRecyclerView from the project's helpers. inflate inflates the layout and passes its
 * root to bind. bind finds each required child by id in order, and the first one that is absent
 * stops it with an exception naming that id. The root is exposed twice: through getRoot() and as
 * rlCategoryFilterLayout.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;
import com.fenvovel.helpers.categoryFilterhelper.MultiLevelRecyclerView;

public final class ActivityCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCategoryFilterCross;

  @NonNull
  public final RelativeLayout llHeaderWrap;

  /**
   * Same object as rootView. bind assigns it from the root rather than by id, so it can never be
   * missing.
   */
  @NonNull
  public final RelativeLayout rlCategoryFilterLayout;

  /**
   * The layout element with this id must be a MultiLevelRecyclerView or a subclass. Any other view
   * type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MultiLevelRecyclerView rvCategoryFilter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLayoutSeperator;

  private ActivityCategoryFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCategoryFilterCross, @NonNull RelativeLayout llHeaderWrap,
      @NonNull RelativeLayout rlCategoryFilterLayout,
      @NonNull MultiLevelRecyclerView rvCategoryFilter, @NonNull TextView tvTitle,
      @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.imgCategoryFilterCross = imgCategoryFilterCross;
    this.llHeaderWrap = llHeaderWrap;
    this.rlCategoryFilterLayout = rlCategoryFilterLayout;
    this.rvCategoryFilter = rvCategoryFilter;
    this.tvTitle = tvTitle;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_category_filter, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryFilterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Lookups run in the written order, and the first null breaks out to the exception, so later
    // ids are not checked.
    missingId: {
      id = R.id.img_category_filter_cross;
      ImageView imgCategoryFilterCross = rootView.findViewById(id);
      if (imgCategoryFilterCross == null) {
        break missingId;
      }

      id = R.id.ll_headerWrap;
      RelativeLayout llHeaderWrap = rootView.findViewById(id);
      if (llHeaderWrap == null) {
        break missingId;
      }

      // Cast without a null check. A root of another type fails here with ClassCastException
      // before the remaining lookups.
      RelativeLayout rlCategoryFilterLayout = (RelativeLayout) rootView;

      id = R.id.rv_category_filter;
      MultiLevelRecyclerView rvCategoryFilter = rootView.findViewById(id);
      if (rvCategoryFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      return new ActivityCategoryFilterBinding((RelativeLayout) rootView, imgCategoryFilterCross,
          llHeaderWrap, rlCategoryFilterLayout, rvCategoryFilter, tvTitle, viewLayoutSeperator);
    }
    // id holds the failed lookup's value, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
