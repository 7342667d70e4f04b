/*
 * Binds the fragment_product_feature layout, whose LinearLayout root holds one required WebView;
 * the inflate overloads create the root, and bind looks up the WebView and wraps both.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentProductFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webvKeyFeatures;

  private FragmentProductFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webvKeyFeatures) {
    this.rootView = rootView;
    this.webvKeyFeatures = webvKeyFeatures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_product_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductFeatureBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: the single lookup either succeeds or throws
    // at once.
    WebView webvKeyFeatures = rootView.findViewById(R.id.webv_key_features);
    if (webvKeyFeatures == null) {
      String missingId = rootView.getResources().getResourceName(R.id.webv_key_features);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the passed root to be a LinearLayout; a root of another class throws
    // ClassCastException.
    return new FragmentProductFeatureBinding((LinearLayout) rootView, webvKeyFeatures);
  }
}
