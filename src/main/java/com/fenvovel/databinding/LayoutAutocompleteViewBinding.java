/*
 * Inflates or wraps the layout_autocomplete_view layout and exposes its pin image, two text views,
 * a line view and the RelativeLayout root. Both inflate methods create the tree and hand its root
 * to bind. bind checks each id in order, throws a NullPointerException naming the first one
 * absent, and otherwise returns a holder with final fields.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutAutocompleteViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPinIcon;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressId;

  @NonNull
  public final View viewLine;

  private LayoutAutocompleteViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPinIcon, @NonNull RelativeLayout rlMain, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressId, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivPinIcon = ivPinIcon;
    this.rlMain = rlMain;
    this.tvAddress = tvAddress;
    this.tvAddressId = tvAddressId;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutocompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutocompleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root rather than the parent, so bind
    // receives the right view; attaching is done below only on request.
    View root = inflater.inflate(R.layout.layout_autocomplete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutocompleteViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_pin_icon;
      ImageView ivPinIcon = (ImageView) rootView.findViewById(id);
      if (ivPinIcon == null) {
        break missingId;
      }

      // rlMain is the root view cast rather than a child, so rlMain and getRoot() name the same
      // object; a root of another type throws ClassCastException here.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_id;
      TextView tvAddressId = (TextView) rootView.findViewById(id);
      if (tvAddressId == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is kept as a plain View, so no cast can fail for it; only its presence is
      // checked.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutAutocompleteViewBinding((RelativeLayout) rootView, ivPinIcon, rlMain,
          tvAddress, tvAddressId, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
