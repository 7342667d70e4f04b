/*
 * Wraps the activity_plpfilter layout in an object that exposes each required view as a typed,
 * non-null field. inflate builds the view tree and passes the root to bind. bind finds each
 * required id under that root in turn and stops at the first one that is absent; otherwise it
 * builds the binding through the private constructor. The root appears twice, once through getRoot
 * and once as the newFilterLayout field, because bind casts the root into both.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Binding for the activity_plpfilter layout.
 * It holds references to the views of that layout.
 */
public final class ActivityPlpfilterBinding implements ViewBinding {
  /**
   * The view the binding was built from. newFilterLayout refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnApplyFilter;

  @NonNull
  public final TextView btnClearFilter;

  @NonNull
  public final EditText etSearchFilter;

  @NonNull
  public final ExpandableListView filterExpandableListitem;

  @NonNull
  public final ListView filterItemList;

  @NonNull
  public final ImageView imgCategoryFilterCross;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llFilterBlock;

  @NonNull
  public final LinearLayout llFilterItemList;

  @NonNull
  public final RelativeLayout llHeaderWrap;

  @NonNull
  public final ListView lvFilterList;

  /**
   * Not found by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final RelativeLayout newFilterLayout;

  @NonNull
  public final RelativeLayout rlBrandSearch;

  @NonNull
  public final View viewLayoutSeperator;

  @NonNull
  public final View viewLayoutSeperatorUpward;

  private ActivityPlpfilterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnApplyFilter, @NonNull TextView btnClearFilter,
      @NonNull EditText etSearchFilter, @NonNull ExpandableListView filterExpandableListitem,
      @NonNull ListView filterItemList, @NonNull ImageView imgCategoryFilterCross,
      @NonNull ImageView ivCross, @NonNull LinearLayout llBtn, @NonNull LinearLayout llFilterBlock,
      @NonNull LinearLayout llFilterItemList, @NonNull RelativeLayout llHeaderWrap,
      @NonNull ListView lvFilterList, @NonNull RelativeLayout newFilterLayout,
      @NonNull RelativeLayout rlBrandSearch, @NonNull View viewLayoutSeperator,
      @NonNull View viewLayoutSeperatorUpward) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnClearFilter = btnClearFilter;
    this.etSearchFilter = etSearchFilter;
    this.filterExpandableListitem = filterExpandableListitem;
    this.filterItemList = filterItemList;
    this.imgCategoryFilterCross = imgCategoryFilterCross;
    this.ivCross = ivCross;
    this.llBtn = llBtn;
    this.llFilterBlock = llFilterBlock;
    this.llFilterItemList = llFilterItemList;
    this.llHeaderWrap = llHeaderWrap;
    this.lvFilterList = lvFilterList;
    this.newFilterLayout = newFilterLayout;
    this.rlBrandSearch = rlBrandSearch;
    this.viewLayoutSeperator = viewLayoutSeperator;
    this.viewLayoutSeperatorUpward = viewLayoutSeperatorUpward;
  }

  /**
   * The return type is narrowed to RelativeLayout because bind only succeeds for roots that can be
   * cast to it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the new tree is not attached and the caller must place getRoot() somewhere
   * itself.
   */
  @NonNull
  public static ActivityPlpfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or the addView call throws.
   */
  @NonNull
  public static ActivityPlpfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root, which is what bind
    // needs, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_plpfilter, parent, false);
    if (attachToParent) {
      // Happens before bind runs, so a missing id throws after the root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order. The first null result breaks out of the labeled block with
   * id holding that view's id, and the lines after the block report it. The root must be a
   * RelativeLayout, and each id must resolve to a view of its declared type, or a
   * ClassCastException is thrown instead.
   */
  @NonNull
  public static ActivityPlpfilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_apply_filter;
      TextView btnApplyFilter = rootView.findViewById(id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btn_clear_filter;
      TextView btnClearFilter = rootView.findViewById(id);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.et_search_filter;
      EditText etSearchFilter = rootView.findViewById(id);
      if (etSearchFilter == null) {
        break missingId;
      }

      id = R.id.filter_expandable_listitem;
      ExpandableListView filterExpandableListitem = rootView.findViewById(id);
      if (filterExpandableListitem == null) {
        break missingId;
      }

      id = R.id.filter_item_list;
      ListView filterItemList = rootView.findViewById(id);
      if (filterItemList == null) {
        break missingId;
      }

      id = R.id.img_category_filter_cross;
      ImageView imgCategoryFilterCross = rootView.findViewById(id);
      if (imgCategoryFilterCross == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView ivCross = rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_filter_block;
      LinearLayout llFilterBlock = rootView.findViewById(id);
      if (llFilterBlock == null) {
        break missingId;
      }

      id = R.id.ll_filter_item_list;
      LinearLayout llFilterItemList = rootView.findViewById(id);
      if (llFilterItemList == null) {
        break missingId;
      }

      id = R.id.ll_headerWrap;
      RelativeLayout llHeaderWrap = rootView.findViewById(id);
      if (llHeaderWrap == null) {
        break missingId;
      }

      id = R.id.lv_filter_list;
      ListView lvFilterList = rootView.findViewById(id);
      if (lvFilterList == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a root of another type fails with ClassCastException here
      // instead of the missing-view exception.
      RelativeLayout newFilterLayout = (RelativeLayout) rootView;

      id = R.id.rl_brandSearch;
      RelativeLayout rlBrandSearch = rootView.findViewById(id);
      if (rlBrandSearch == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator_upward;
      View viewLayoutSeperatorUpward = rootView.findViewById(id);
      if (viewLayoutSeperatorUpward == null) {
        break missingId;
      }

      // Reached only when all lookups have passed. The root is cast again for rootView and is the
      // same object as newFilterLayout.
      return new ActivityPlpfilterBinding((RelativeLayout) rootView, btnApplyFilter, btnClearFilter,
          etSearchFilter, filterExpandableListitem, filterItemList, imgCategoryFilterCross, ivCross,
          llBtn, llFilterBlock, llFilterItemList, llHeaderWrap, lvFilterList, newFilterLayout,
          rlBrandSearch, viewLayoutSeperator, viewLayoutSeperatorUpward);
    }
    // Converts the saved id to its full resource name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets this exception naming the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
