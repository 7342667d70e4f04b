/*
 * Binds the layout_pdp_offer_block layout, whose LinearLayout root is also exposed as
 * rlOfferBlock, to an arrow ImageView, a first-row LinearLayout and a header TextView. The inflate
 * overloads route the inflated root into bind. bind resolves the three child ids in order and
 * casts the root before building the binding. A missing child makes bind throw a
 * NullPointerException naming its id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpOfferBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOfferArrow;

  @NonNull
  public final LinearLayout llFirstRowOffer;

  /**
   * Same object as the private root, not a separate child view.
   */
  @NonNull
  public final LinearLayout rlOfferBlock;

  @NonNull
  public final TextView tvSelectVariantHeader;

  private LayoutPdpOfferBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOfferArrow, @NonNull LinearLayout llFirstRowOffer,
      @NonNull LinearLayout rlOfferBlock, @NonNull TextView tvSelectVariantHeader) {
    this.rootView = rootView;
    this.imgOfferArrow = imgOfferArrow;
    this.llFirstRowOffer = llFirstRowOffer;
    this.rlOfferBlock = rlOfferBlock;
    this.tvSelectVariantHeader = tvSelectVariantHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpOfferBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, leaving placement and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpOfferBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The addView below attaches it and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pdp_offer_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpOfferBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_offer_arrow;
      ImageView imgOfferArrow = rootView.findViewById(id);
      if (imgOfferArrow == null) {
        break missingId;
      }

      id = R.id.ll_first_row_offer;
      // A view under this id that is not a LinearLayout throws ClassCastException on assignment
      // instead of being reported as missing.
      LinearLayout llFirstRowOffer = rootView.findViewById(id);
      if (llFirstRowOffer == null) {
        break missingId;
      }

      // The root is cast between lookups, so a wrong root type surfaces here only after the first
      // two children have been found.
      LinearLayout rlOfferBlock = (LinearLayout) rootView;

      id = R.id.tv_select_variant_header;
      TextView tvSelectVariantHeader = rootView.findViewById(id);
      if (tvSelectVariantHeader == null) {
        break missingId;
      }

      return new LayoutPdpOfferBlockBinding((LinearLayout) rootView, imgOfferArrow, llFirstRowOffer,
          rlOfferBlock, tvSelectVariantHeader);
    }
    // Example: with ll_first_row_offer missing, id still holds R.id.ll_first_row_offer, so the
    // message ends with id/ll_first_row_offer and tv_select_variant_header is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
