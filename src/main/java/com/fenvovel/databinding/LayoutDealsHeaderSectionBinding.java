/*
 * Binds the deals header layout, a RelativeLayout root with title, timer and view-all text views,
 * to typed fields. bind is also called by LayoutDealsNearMeBinding on its view_header view, so
 * these ids and view types must also fit that nested view. inflate builds the tree from its own
 * resource and delegates to bind. bind uses the root as rlHeader and throws naming the first child
 * id it cannot find.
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

public final class LayoutDealsHeaderSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvDealHeader;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvViewAll;

  private LayoutDealsHeaderSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvDealHeader, @NonNull TextView tvTimer,
      @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.rlHeader = rlHeader;
    this.tvDealHeader = tvDealHeader;
    this.tvTimer = tvTimer;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealsHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealsHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.layout_deals_header_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealsHeaderSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // When called from LayoutDealsNearMeBinding, rootView is the view found under view_header, so
    // these lookups search only that subtree.
    missingId: {
      // The cast comes before any id is assigned; a root of another type raises ClassCastException
      // rather than the missing-view exception.
      RelativeLayout rlHeader = (RelativeLayout) rootView;

      id = R.id.tv_deal_header;
      TextView tvDealHeader = rootView.findViewById(id);
      if (tvDealHeader == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = rootView.findViewById(id);
      if (tvViewAll == null) {
        break missingId;
      }

      return new LayoutDealsHeaderSectionBinding((RelativeLayout) rootView, rlHeader, tvDealHeader,
          tvTimer, tvViewAll);
    }
    // Resources come from the bound view, so a nested call still resolves the missing id's name
    // through that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
