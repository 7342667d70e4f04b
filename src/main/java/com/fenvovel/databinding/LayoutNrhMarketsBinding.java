/*
 * Binds the market section layout, exposing a LinearLayout of market banners and TextViews for the
 * market name and a second label. inflate builds the tree from the layout resource and passes the
 * root to bind. bind looks up each child by id in order and throws a NullPointerException that
 * names the first missing one, so a binding exists only when all three children are present.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutNrhMarketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMarketBanners;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvOthers;

  private LayoutNrhMarketsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMarketBanners, @NonNull TextView tvMarketName,
      @NonNull TextView tvOthers) {
    this.rootView = rootView;
    this.llMarketBanners = llMarketBanners;
    this.tvMarketName = tvMarketName;
    this.tvOthers = tvOthers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNrhMarketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNrhMarketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root is returned; the parent gives layout
    // params only, and addView runs only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_nrh_markets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNrhMarketsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in the order banners, name, others; findViewById also matches rootView itself
      // and any descendant.
      id = R.id.ll_marketBanners;
      LinearLayout llMarketBanners = (LinearLayout) rootView.findViewById(id);
      if (llMarketBanners == null) {
        break missingId;
      }

      id = R.id.tv_marketName;
      TextView tvMarketName = (TextView) rootView.findViewById(id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = R.id.tv_Others;
      TextView tvOthers = (TextView) rootView.findViewById(id);
      if (tvOthers == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when every child has been found.
      return new LayoutNrhMarketsBinding((LinearLayout) rootView, llMarketBanners, tvMarketName,
          tvOthers);
    }
    // If tv_Others is missing, the first two lookups succeeded and id holds R.id.tv_Others, whose
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
