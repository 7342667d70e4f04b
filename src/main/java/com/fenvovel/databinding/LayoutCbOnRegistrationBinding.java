/*
 * Binds the layout_cb_on_registration view tree to typed fields: an ImageView, three TextViews,
 * and the RelativeLayout root, which also appears as rlCbOnRegister. inflate builds the tree from
 * that layout resource, attaches it to the parent only on request, and passes it to bind. bind
 * looks up the four child ids in order and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class LayoutCbOnRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCb;

  @NonNull
  public final RelativeLayout rlCbOnRegister;

  @NonNull
  public final TextView tvCbEarnMsg;

  @NonNull
  public final TextView tvCbEarnTitle;

  @NonNull
  public final TextView tvRegister;

  private LayoutCbOnRegistrationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCb,
      @NonNull RelativeLayout rlCbOnRegister, @NonNull TextView tvCbEarnMsg,
      @NonNull TextView tvCbEarnTitle, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.ivCb = ivCb;
    this.rlCbOnRegister = rlCbOnRegister;
    this.tvCbEarnMsg = tvCbEarnMsg;
    this.tvCbEarnTitle = tvCbEarnTitle;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCbOnRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCbOnRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater still applies the parent's layout params but returns the layout
    // root itself rather than the parent, which is the view bind needs. Attaching is left to the
    // explicit addView.
    View root = inflater.inflate(R.layout.layout_cb_on_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCbOnRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cb;
      ImageView ivCb = rootView.findViewById(id);
      if (ivCb == null) {
        break missingId;
      }

      // The root stands in for rlCbOnRegister, so a root of any other type throws
      // ClassCastException before tv_cb_earn_msg is checked.
      RelativeLayout rlCbOnRegister = (RelativeLayout) rootView;

      id = R.id.tv_cb_earn_msg;
      TextView tvCbEarnMsg = rootView.findViewById(id);
      if (tvCbEarnMsg == null) {
        break missingId;
      }

      id = R.id.tv_cb_earn_title;
      TextView tvCbEarnTitle = rootView.findViewById(id);
      if (tvCbEarnTitle == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      return new LayoutCbOnRegistrationBinding((RelativeLayout) rootView, ivCb, rlCbOnRegister,
          tvCbEarnMsg, tvCbEarnTitle, tvRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
