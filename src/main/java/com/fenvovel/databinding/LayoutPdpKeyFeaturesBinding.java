/*
 * Holds typed views of the layout_pdp_key_features layout: a LinearLayout root that doubles as
 * rlKeyFeatureTemp, a RelativeLayout, four TextViews and a WebView. Both inflate overloads inflate
 * the layout and hand the root to bind. bind looks up the six child ids in order, casts the root
 * and calls the private constructor, leaving every field final. The first id not found makes bind
 * throw a NullPointerException naming it.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpKeyFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  /**
   * Points at the root view, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rlKeyFeatureTemp;

  @NonNull
  public final TextView tvFeatureProductId;

  @NonNull
  public final TextView tvKeyFeatureTitle;

  @NonNull
  public final TextView tvKeyFeatureViewMore;

  @NonNull
  public final TextView tvKeyFeatures;

  /**
   * Required like the other children: a layout without a WebView under this id fails in bind
   * before any binding exists.
   */
  @NonNull
  public final WebView webvKeyFeatures;

  private LayoutPdpKeyFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull LinearLayout rlKeyFeatureTemp,
      @NonNull TextView tvFeatureProductId, @NonNull TextView tvKeyFeatureTitle,
      @NonNull TextView tvKeyFeatureViewMore, @NonNull TextView tvKeyFeatures,
      @NonNull WebView webvKeyFeatures) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rlKeyFeatureTemp = rlKeyFeatureTemp;
    this.tvFeatureProductId = tvFeatureProductId;
    this.tvKeyFeatureTitle = tvKeyFeatureTitle;
    this.tvKeyFeatureViewMore = tvKeyFeatureViewMore;
    this.tvKeyFeatures = tvKeyFeatures;
    this.webvKeyFeatures = webvKeyFeatures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpKeyFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpKeyFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pdp_key_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpKeyFeaturesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_view;
      RelativeLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A non-LinearLayout root throws ClassCastException
      // here, but only after card_view has been found.
      LinearLayout rlKeyFeatureTemp = (LinearLayout) rootView;

      id = R.id.tv_feature_product_id;
      TextView tvFeatureProductId = rootView.findViewById(id);
      if (tvFeatureProductId == null) {
        break missingId;
      }

      id = R.id.tv_key_feature_title;
      TextView tvKeyFeatureTitle = rootView.findViewById(id);
      if (tvKeyFeatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_key_feature_view_more;
      TextView tvKeyFeatureViewMore = rootView.findViewById(id);
      if (tvKeyFeatureViewMore == null) {
        break missingId;
      }

      id = R.id.tv_key_features;
      TextView tvKeyFeatures = rootView.findViewById(id);
      if (tvKeyFeatures == null) {
        break missingId;
      }

      id = R.id.webv_key_features;
      // Looked up last, so it is reported as missing only when every other child was found.
      WebView webvKeyFeatures = rootView.findViewById(id);
      if (webvKeyFeatures == null) {
        break missingId;
      }

      return new LayoutPdpKeyFeaturesBinding((LinearLayout) rootView, cardView, rlKeyFeatureTemp,
          tvFeatureProductId, tvKeyFeatureTitle, tvKeyFeatureViewMore, tvKeyFeatures,
          webvKeyFeatures);
    }
    // Example: if tv_key_feature_title and webv_key_features are both absent, id holds
    // R.id.tv_key_feature_title at the break. The message therefore ends with
    // id/tv_key_feature_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
