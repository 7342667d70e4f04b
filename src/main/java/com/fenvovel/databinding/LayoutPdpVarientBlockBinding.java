/*
 * Binds the layout_pdp_varient_block layout to typed fields. inflate builds the view tree and
 * hands it to bind, which finds three views by id and uses the root for a fourth field. A missing
 * view stops bind with a NullPointerException that names its id. A root that is not a LinearLayout
 * fails at the cast.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpVarientBlockBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final LinearLayout llVariantBlockRow;

  /**
   * Holds the root itself, not a child found by id, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rlVariantBlock;

  @NonNull
  public final TextView tvSelectVariantHeader;

  private LayoutPdpVarientBlockBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull LinearLayout llVariantBlockRow,
      @NonNull LinearLayout rlVariantBlock, @NonNull TextView tvSelectVariantHeader) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llVariantBlockRow = llVariantBlockRow;
    this.rlVariantBlock = rlVariantBlock;
    this.tvSelectVariantHeader = tvSelectVariantHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static LayoutPdpVarientBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. The
   * inflater is always passed false, and any attaching is done here.
   */
  @NonNull
  public static LayoutPdpVarientBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pdp_varient_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpVarientBlockBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.card_view;
      RelativeLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ll_variant_block_row;
      LinearLayout llVariantBlockRow = rootView.findViewById(id);
      if (llVariantBlockRow == null) {
        break missingId;
      }

      // This cast runs after card_view and ll_variant_block_row are found. A root that is not a
      // LinearLayout throws ClassCastException only after those two lookups succeed.
      LinearLayout rlVariantBlock = (LinearLayout) rootView;

      id = R.id.tv_select_variant_header;
      TextView tvSelectVariantHeader = rootView.findViewById(id);
      if (tvSelectVariantHeader == null) {
        break missingId;
      }

      return new LayoutPdpVarientBlockBinding((LinearLayout) rootView, cardView, llVariantBlockRow,
          rlVariantBlock, tvSelectVariantHeader);
    }
    // id still holds whichever lookup failed. For example, a missing tv_select_variant_header puts
    // that id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
