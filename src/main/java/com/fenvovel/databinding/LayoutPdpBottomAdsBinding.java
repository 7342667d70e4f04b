/*
 * Binds a layout whose root LinearLayout is exposed both through getRoot and as adViewLayout, plus
 * one child view found under the id line. Both inflate overloads delegate to bind, which throws if
 * line is absent, so a returned binding always has both fields set.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpBottomAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewLayout;

  @NonNull
  public final View line;

  private LayoutPdpBottomAdsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adViewLayout, @NonNull View line) {
    this.rootView = rootView;
    this.adViewLayout = adViewLayout;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpBottomAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpBottomAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pdp_bottom_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpBottomAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup here: the root itself becomes adViewLayout, so only line can trigger the
      // missing-view error; a root that is not a LinearLayout fails with ClassCastException.
      LinearLayout adViewLayout = (LinearLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      return new LayoutPdpBottomAdsBinding((LinearLayout) rootView, adViewLayout, line);
    }
    // id here is always R.id.line, the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
