/*
 * Wraps the item_nrh_markets layout, whose whole tree is a single ImageView, so the binding holds
 * that one view under two names: getRoot and ivMarketBanner return the same object.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ItemNrhMarketsBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivMarketBanner;

  private ItemNrhMarketsBinding(@NonNull ImageView rootView, @NonNull ImageView ivMarketBanner) {
    this.rootView = rootView;
    this.ivMarketBanner = ivMarketBanner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNrhMarketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNrhMarketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nrh_markets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNrhMarketsBinding bind(@NonNull View rootView) {
    // No ID lookup happens here; the explicit null check is the only failure report, and the casts
    // throw ClassCastException if the root is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the banner, which is why no findViewById call is needed.
    ImageView ivMarketBanner = (ImageView) rootView;

    return new ItemNrhMarketsBinding((ImageView) rootView, ivMarketBanner);
  }
}
