/*
 * Binds the GPS location layout, a LinearLayout root with a single TextView. inflate passes the
 * inflated root to bind, which checks that the one required child exists before building the
 * binding. When it is absent, bind throws a NullPointerException naming its id.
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

public final class LayoutUserLocationGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUseMyLocation;

  private LayoutUserLocationGpsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUseMyLocation) {
    this.rootView = rootView;
    this.tvUseMyLocation = tvUseMyLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserLocationGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserLocationGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind works on it directly; the optional
    // attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_location_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserLocationGpsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // With a single required view, this block breaks out only when that TextView is not under
    // rootView.
    missingId: {
      id = R.id.tv_use_my_location;
      TextView tvUseMyLocation = rootView.findViewById(id);
      if (tvUseMyLocation == null) {
        break missingId;
      }

      // Succeeds only when rootView really is a LinearLayout, because the cast throws otherwise.
      return new LayoutUserLocationGpsBinding((LinearLayout) rootView, tvUseMyLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
