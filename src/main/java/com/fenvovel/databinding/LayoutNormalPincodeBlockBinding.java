/*
 * Binds the normal pincode block layout, exposing its easy-returns info icon and container, the
 * default delivery date text and the easy-returns text. The LinearLayout root is also exposed as
 * llNormalPincodeBlock. inflate builds the tree and delegates to bind. bind resolves each child by
 * id in a fixed order and throws on the first missing one, so a binding is returned only when all
 * four children exist.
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

import com.fenvovel.R;

public final class LayoutNormalPincodeBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfoEasyReturnsNormal;

  /**
   * Same object as the root; bind takes it from rootView without a lookup.
   */
  @NonNull
  public final LinearLayout llNormalPincodeBlock;

  @NonNull
  public final RelativeLayout rlEasyReturnsInfoNormal;

  @NonNull
  public final TextView tvDefaultDeliveryDate;

  @NonNull
  public final TextView tvEasyReturnsInfoNormal;

  private LayoutNormalPincodeBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInfoEasyReturnsNormal, @NonNull LinearLayout llNormalPincodeBlock,
      @NonNull RelativeLayout rlEasyReturnsInfoNormal, @NonNull TextView tvDefaultDeliveryDate,
      @NonNull TextView tvEasyReturnsInfoNormal) {
    this.rootView = rootView;
    this.ivInfoEasyReturnsNormal = ivInfoEasyReturnsNormal;
    this.llNormalPincodeBlock = llNormalPincodeBlock;
    this.rlEasyReturnsInfoNormal = rlEasyReturnsInfoNormal;
    this.tvDefaultDeliveryDate = tvDefaultDeliveryDate;
    this.tvEasyReturnsInfoNormal = tvEasyReturnsInfoNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalPincodeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNormalPincodeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; the parent only supplies
    // layout params, and adding to it happens next, only when attachToParent is true and parent is
    // non-null.
    View root = inflater.inflate(R.layout.layout_normal_pincode_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNormalPincodeBlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The ids here mix underscore and camel-case forms, such as iv_infoEasyReturnsNormal and
      // tv_easyReturnsInfoNormal, so renaming an id in the layout means renaming the matching R.id
      // reference here.
      id = R.id.iv_infoEasyReturnsNormal;
      ImageView ivInfoEasyReturnsNormal = (ImageView) rootView.findViewById(id);
      if (ivInfoEasyReturnsNormal == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after the info
      // icon has been found.
      LinearLayout llNormalPincodeBlock = (LinearLayout) rootView;

      id = R.id.rl_easy_returns_info_normal;
      RelativeLayout rlEasyReturnsInfoNormal = (RelativeLayout) rootView.findViewById(id);
      if (rlEasyReturnsInfoNormal == null) {
        break missingId;
      }

      id = R.id.tv_default_delivery_date;
      TextView tvDefaultDeliveryDate = (TextView) rootView.findViewById(id);
      if (tvDefaultDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_easyReturnsInfoNormal;
      TextView tvEasyReturnsInfoNormal = (TextView) rootView.findViewById(id);
      if (tvEasyReturnsInfoNormal == null) {
        break missingId;
      }

      // The root is passed twice, once for getRoot() and once as llNormalPincodeBlock.
      return new LayoutNormalPincodeBlockBinding((LinearLayout) rootView, ivInfoEasyReturnsNormal,
          llNormalPincodeBlock, rlEasyReturnsInfoNormal, tvDefaultDeliveryDate,
          tvEasyReturnsInfoNormal);
    }
    // For example, if tv_default_delivery_date is absent, the icon and the RelativeLayout have
    // been found, id holds R.id.tv_default_delivery_date, and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
