/*
 * Binds a layout with a LinearLayout root to fields for its logo image, two RelativeLayout
 * sections and four text views, so callers can set them directly. inflate produces the layout and
 * passes its root to bind. bind looks up each view by id, throws on the first missing one, and
 * otherwise constructs the binding through the private constructor.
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

public final class ItemGalleryLoginStripBinding implements ViewBinding {
  /**
   * A LinearLayout, so getRoot() returns that type; it is also the same object as rlMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final RelativeLayout rlNormalLogin;

  @NonNull
  public final RelativeLayout rlSocialLogin;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSocialBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and by then every argument has been checked for null.
   */
  private ItemGalleryLoginStripBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout rlMain, @NonNull RelativeLayout rlNormalLogin,
      @NonNull RelativeLayout rlSocialLogin, @NonNull TextView textview,
      @NonNull TextView tvMessage, @NonNull TextView tvSocialBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlMain = rlMain;
    this.rlNormalLogin = rlNormalLogin;
    this.rlSocialLogin = rlSocialLogin;
    this.textview = textview;
    this.tvMessage = tvMessage;
    this.tvSocialBtn = tvSocialBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the item is left unattached and its root gets no container layout
   * params.
   */
  @NonNull
  public static ItemGalleryLoginStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryLoginStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root the item's own LinearLayout, which bind then casts. Adding the item
    // to parent happens separately below.
    View root = inflater.inflate(R.layout.item_gallery_login_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast both for rlMain and for the constructor.
   */
  @NonNull
  public static ItemGalleryLoginStripBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root doubles as rl_main, so there is no lookup for it. A root of another class throws
      // ClassCastException before any later id is checked.
      LinearLayout rlMain = (LinearLayout) rootView;

      id = R.id.rl_normal_login;
      RelativeLayout rlNormalLogin = rootView.findViewById(id);
      if (rlNormalLogin == null) {
        break missingId;
      }

      id = R.id.rl_social_login;
      RelativeLayout rlSocialLogin = rootView.findViewById(id);
      if (rlSocialLogin == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_social_btn;
      TextView tvSocialBtn = rootView.findViewById(id);
      if (tvSocialBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGalleryLoginStripBinding((LinearLayout) rootView, ivLogo, rlMain,
          rlNormalLogin, rlSocialLogin, textview, tvMessage, tvSocialBtn, tvTitle);
    }
    // Reached only after a break. id then holds the first of the seven looked-up ids that was
    // absent, and getResourceName prints it as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
