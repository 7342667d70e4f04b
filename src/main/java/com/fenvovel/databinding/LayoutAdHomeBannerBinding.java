/*
 * Binds layout_ad_home_banner, a LinearLayout root holding a PublisherAdView and a view with id
 * line, with the root also stored as adViewLayout. inflate builds and optionally attaches the
 * tree, then bind resolves the ad view and line by id and returns an instance, or throws naming
 * the first id that returned null.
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

public final class LayoutAdHomeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PublisherAdView adView;

  @NonNull
  public final LinearLayout adViewLayout;

  @NonNull
  public final View line;

  private LayoutAdHomeBannerBinding(@NonNull LinearLayout rootView,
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
  public static LayoutAdHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdHomeBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adView;
      // findViewById casts to PublisherAdView; a view with this id of another class throws
      // ClassCastException rather than taking the missing-view path.
      PublisherAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // adViewLayout and rootView are the same LinearLayout object.
      LinearLayout adViewLayout = (LinearLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      return new LayoutAdHomeBannerBinding((LinearLayout) rootView, adView, adViewLayout, line);
    }
    // Resolves the failing id to its resource name; the exception thrown is a NullPointerException
    // carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
