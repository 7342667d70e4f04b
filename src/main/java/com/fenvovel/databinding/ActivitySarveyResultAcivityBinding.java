/*
 * Binds the survey-result layout under a RelativeLayout root: an ad view from the Google Mobile
 * Ads library, the layout wrapping it, an image, a message and a submit text. inflate builds the
 * tree from R.layout.activity_sarvey_result_acivity and passes it to bind. bind looks up five ids
 * in order and throws a NullPointerException naming the first one absent. Nothing here configures
 * or loads the ad view; the binding only holds the reference.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.fenvovel.R;

public final class ActivitySarveyResultAcivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as PublisherAdView, so the view under R.id.adView must be that class or a subclass.
   * The generic findViewById result is cast on assignment in bind, and any other class fails there
   * with a ClassCastException.
   */
  @NonNull
  public final PublisherAdView adView;

  @NonNull
  public final LinearLayout adViewLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSubmit;

  private ActivitySarveyResultAcivityBinding(@NonNull RelativeLayout rootView,
      @NonNull PublisherAdView adView, @NonNull LinearLayout adViewLayout,
      @NonNull ImageView imageView3, @NonNull TextView tvMsg, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewLayout = adViewLayout;
    this.imageView3 = imageView3;
    this.tvMsg = tvMsg;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySarveyResultAcivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySarveyResultAcivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sarvey_result_acivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySarveyResultAcivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // adView is checked before adViewLayout, so when both are absent only adView is reported.
      id = R.id.adView;
      PublisherAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewLayout;
      LinearLayout adViewLayout = rootView.findViewById(id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups succeed; any other root
      // class throws a ClassCastException here.
      return new ActivitySarveyResultAcivityBinding((RelativeLayout) rootView, adView, adViewLayout,
          imageView3, tvMsg, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
