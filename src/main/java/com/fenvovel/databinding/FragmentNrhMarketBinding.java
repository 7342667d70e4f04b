/*
 * Inflates fragment_nrh_market, rooted in a RelativeLayout, and binds its ProgressBar and
 * RecyclerView. bind checks pb_loadingNRH, then rv_nrhView, and throws an exception naming the
 * first id that is missing. Otherwise it returns an instance whose three references are all
 * non-null.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentNrhMarketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingNRH;

  @NonNull
  public final RecyclerView rvNrhView;

  private FragmentNrhMarketBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoadingNRH, @NonNull RecyclerView rvNrhView) {
    this.rootView = rootView;
    this.pbLoadingNRH = pbLoadingNRH;
    this.rvNrhView = rvNrhView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNrhMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNrhMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated RelativeLayout as the return value, so bind receives the layout
    // root. Attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nrh_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNrhMarketBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the return.
    missingId: {
      id = R.id.pb_loadingNRH;
      ProgressBar pbLoadingNRH = rootView.findViewById(id);
      if (pbLoadingNRH == null) {
        break missingId;
      }

      id = R.id.rv_nrhView;
      RecyclerView rvNrhView = rootView.findViewById(id);
      if (rvNrhView == null) {
        break missingId;
      }

      return new FragmentNrhMarketBinding((RelativeLayout) rootView, pbLoadingNRH, rvNrhView);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name in this root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
