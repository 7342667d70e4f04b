/*
 * Binds a header layout whose RelativeLayout root holds a title text and a view-all text. bind
 * takes the root as rlCategoryHeader without a lookup, then finds the two text views by id and
 * throws naming the first one missing. inflate creates the tree and funnels into bind.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutDealHeaderCategoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlCategoryHeader;

  @NonNull
  public final TextView tvDealHeader;

  @NonNull
  public final TextView tvViewall;

  private LayoutDealHeaderCategoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCategoryHeader, @NonNull TextView tvDealHeader,
      @NonNull TextView tvViewall) {
    this.rootView = rootView;
    this.rlCategoryHeader = rlCategoryHeader;
    this.tvDealHeader = tvDealHeader;
    this.tvViewall = tvViewall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealHeaderCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealHeaderCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_deal_header_category_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealHeaderCategoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Runs before id is set, so a failing cast throws ClassCastException rather than the
      // missing-view exception; the first possible break is for tv_deal_header.
      RelativeLayout rlCategoryHeader = (RelativeLayout) rootView;

      id = R.id.tv_deal_header;
      TextView tvDealHeader = rootView.findViewById(id);
      if (tvDealHeader == null) {
        break missingId;
      }

      id = R.id.tv_viewall;
      TextView tvViewall = rootView.findViewById(id);
      if (tvViewall == null) {
        break missingId;
      }

      return new LayoutDealHeaderCategoryListBinding((RelativeLayout) rootView, rlCategoryHeader,
          tvDealHeader, tvViewall);
    }
    // id holds whichever lookup broke out, tv_deal_header or tv_viewall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
