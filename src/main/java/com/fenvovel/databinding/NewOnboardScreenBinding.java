/*
 * Gives typed access to the views of the new_onboard_screen layout, whose root is a
 * ConstraintLayout: a register button, a banner image and its container, an icon image, a toolbar
 * container and four text views, one of them a skip label. inflate creates the tree from the
 * layout and hands its root to bind. bind looks up each child by ID in a fixed order, then either
 * constructs the binding or throws a NullPointerException that carries the resource name of the
 * first missing ID. All fields are final and set once, so a binding always reflects the tree it
 * was built from.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class NewOnboardScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivShopcluesIcon;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * A RelativeLayout found by the toolbar ID, not a Toolbar widget; bind casts it to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCbCalInfo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOnboardCb;

  @NonNull
  public final TextView tvSkip;

  private NewOnboardScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRegister,
      @NonNull ImageView ivBanner, @NonNull ImageView ivShopcluesIcon,
      @NonNull RelativeLayout rlBanner, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvCbCalInfo, @NonNull TextView tvMessage, @NonNull TextView tvOnboardCb,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.ivBanner = ivBanner;
    this.ivShopcluesIcon = ivShopcluesIcon;
    this.rlBanner = rlBanner;
    this.toolbar = toolbar;
    this.tvCbCalInfo = tvCbCalInfo;
    this.tvMessage = tvMessage;
    this.tvOnboardCb = tvOnboardCb;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOnboardScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing attaches the root and no container-derived layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOnboardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root instead of parent, so bind
    // gets the ConstraintLayout it casts; parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.new_onboard_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOnboardScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that was not found.
    int id;
    // Each lookup sets id first, so the exception names the first absent view; if tv_message is
    // missing, tv_onboard_cb and tv_skip are never searched.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = (Button) rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = (ImageView) rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_shopclues_icon;
      ImageView ivShopcluesIcon = (ImageView) rootView.findViewById(id);
      if (ivShopcluesIcon == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = (RelativeLayout) rootView.findViewById(id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cb_cal_info;
      TextView tvCbCalInfo = (TextView) rootView.findViewById(id);
      if (tvCbCalInfo == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_onboard_cb;
      TextView tvOnboardCb = (TextView) rootView.findViewById(id);
      if (tvOnboardCb == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = (TextView) rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new NewOnboardScreenBinding((ConstraintLayout) rootView, btnRegister, ivBanner,
          ivShopcluesIcon, rlBanner, toolbar, tvCbCalInfo, tvMessage, tvOnboardCb, tvSkip);
    }
    // getResourceName maps the failing ID to a readable name, for example one ending in
    // id/btn_register, which the message then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
