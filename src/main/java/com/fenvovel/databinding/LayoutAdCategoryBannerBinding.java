/*
 * Binds layout_ad_category_banner: a LinearLayout root that contains a PublisherAdView and a
 * separator view with id line. The root is exposed twice, through getRoot and as adViewLayout.
 * bind looks up the ad view, casts the root, then looks up line, and throws if either lookup
 * fails.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.fenvovel.R;

public final class LayoutAdCategoryBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PublisherAdView adView;

  @NonNull
  public final LinearLayout adViewLayout;

  @NonNull
  public final View line;

  private LayoutAdCategoryBannerBinding(@NonNull LinearLayout rootView,
      @NonNull PublisherAdView adView, @NonNull LinearLayout adViewLayout, @NonNull View line) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewLayout = adViewLayout;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdCategoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdCategoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, and false keeps inflate returning the
    // banner root; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.layout_ad_category_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdCategoryBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adView;
      PublisherAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // No lookup is needed because adViewLayout is the root itself; id still holds R.id.adView
      // here, but it is reassigned before the next possible break.
      LinearLayout adViewLayout = (LinearLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      return new LayoutAdCategoryBannerBinding((LinearLayout) rootView, adView, adViewLayout, line);
    }
    // Because the ad view is checked first, a layout missing both children reports adView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
