/*
 * Binds a deals header laid out in a RelativeLayout with a title, a timer text and a view-all
 * text. inflate builds the tree from its resource and passes it to bind. bind uses the root itself
 * as rlHeader and looks up the three text views in order, throwing with the name of the first
 * absent id. The lookup ids and view types match those of LayoutDealsHeaderSectionBinding; only
 * the inflated resource differs.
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

public final class LayoutDealsHeaderSection96Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, set by cast in bind.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvDealHeader;

  /**
   * A plain TextView; nothing in this class sets its text.
   */
  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvViewAll;

  private LayoutDealsHeaderSection96Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutDealsHeaderSection96Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealsHeaderSection96Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.layout_deals_header_section_96, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealsHeaderSection96Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a wrong root type throws ClassCastException
      // instead of the missing-view exception.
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

      return new LayoutDealsHeaderSection96Binding((RelativeLayout) rootView, rlHeader,
          tvDealHeader, tvTimer, tvViewAll);
    }
    // With the lookups in this order, a layout missing both tv_timer and tv_view_all reports
    // tv_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
