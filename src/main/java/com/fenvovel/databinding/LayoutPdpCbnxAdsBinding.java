/*
 * Binds a layout made of a root LinearLayout (also exposed as llCbnxAds), a RelativeLayout found
 * under card_view, a RecyclerView and a header TextView. Either inflate overload inflates the
 * layout and calls bind. bind checks card_view, rv_cbnx_ads and tv_cbnx_ads_header in that order
 * and throws for the first absent one, so a returned binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpCbnxAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id constant card_view is also used by the bulk-discount binding, where it is bound as a
   * CardView; the type here comes from this layout, so a view of another class under that id fails
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final LinearLayout llCbnxAds;

  @NonNull
  public final RecyclerView rvCbnxAds;

  @NonNull
  public final TextView tvCbnxAdsHeader;

  private LayoutPdpCbnxAdsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cardView,
      @NonNull LinearLayout llCbnxAds, @NonNull RecyclerView rvCbnxAds,
      @NonNull TextView tvCbnxAdsHeader) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llCbnxAds = llCbnxAds;
    this.rvCbnxAds = rvCbnxAds;
    this.tvCbnxAdsHeader = tvCbnxAdsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpCbnxAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpCbnxAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pdp_cbnx_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpCbnxAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_view;
      RelativeLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so it cannot cause the missing-view error.
      LinearLayout llCbnxAds = (LinearLayout) rootView;

      id = R.id.rv_cbnx_ads;
      RecyclerView rvCbnxAds = rootView.findViewById(id);
      if (rvCbnxAds == null) {
        break missingId;
      }

      id = R.id.tv_cbnx_ads_header;
      TextView tvCbnxAdsHeader = rootView.findViewById(id);
      if (tvCbnxAdsHeader == null) {
        break missingId;
      }

      return new LayoutPdpCbnxAdsBinding((LinearLayout) rootView, cardView, llCbnxAds, rvCbnxAds,
          tvCbnxAdsHeader);
    }
    // id holds the last id tried; for example, it is R.id.tv_cbnx_ads_header when the card and
    // list are present but the header is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
