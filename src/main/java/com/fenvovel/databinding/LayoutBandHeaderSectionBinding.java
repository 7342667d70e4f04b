/*
 * Inflates or binds the layout_band_header_section layout, whose root must be a RelativeLayout,
 * and exposes its only child reference, the text view tv_dealHeader. Both inflate methods delegate
 * to bind. bind throws a NullPointerException naming that id when the view is absent.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutBandHeaderSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDealHeader;

  private LayoutBandHeaderSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDealHeader) {
    this.rootView = rootView;
    this.tvDealHeader = tvDealHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBandHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBandHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; attaching to the parent, which must then be
    // non-null, happens only through the addView below.
    View root = inflater.inflate(R.layout.layout_band_header_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBandHeaderSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_dealHeader;
      TextView tvDealHeader = (TextView) rootView.findViewById(id);
      if (tvDealHeader == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the text view
      // was found.
      return new LayoutBandHeaderSectionBinding((RelativeLayout) rootView, tvDealHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
