/*
 * Holds typed references to the views of the activity_change_password layout: three EditText
 * fields, three ImageViews, three TextInputLayout containers, one RelativeLayout row and two
 * TextViews. Screen code obtains it from inflate, which inflates the layout and forwards the root
 * to bind, or from bind on an existing tree. bind resolves all twelve children by id in a fixed
 * order and throws as soon as one is absent, naming that id. The object is never built partly
 * filled.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Unlike rlCurrentPassword, this is not looked up by id. bind casts the view it is given, so
   * that view's class must be RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etConfirmPasswordReset;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etPasswordReset;

  @NonNull
  public final ImageView ivShowHideConfirmPasswordReset;

  @NonNull
  public final ImageView ivShowHideCurrentPassword;

  @NonNull
  public final ImageView ivShowHidePasswordReset;

  /**
   * Found by id like the other child fields, which keeps it distinct from the root container.
   */
  @NonNull
  public final RelativeLayout rlCurrentPassword;

  /**
   * These three fields use the Material Components TextInputLayout, so the layout's elements with
   * these ids must be that class for the lookups in bind to succeed.
   */
  @NonNull
  public final TextInputLayout tilConfirmPasswordReset;

  @NonNull
  public final TextInputLayout tilCurrentPassword;

  @NonNull
  public final TextInputLayout tilPasswordReset;

  @NonNull
  public final TextView tvResetPassword;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so the only path to an instance runs through bind, which has already checked all
   * twelve references.
   */
  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etConfirmPasswordReset, @NonNull EditText etCurrentPassword,
      @NonNull EditText etPasswordReset, @NonNull ImageView ivShowHideConfirmPasswordReset,
      @NonNull ImageView ivShowHideCurrentPassword, @NonNull ImageView ivShowHidePasswordReset,
      @NonNull RelativeLayout rlCurrentPassword, @NonNull TextInputLayout tilConfirmPasswordReset,
      @NonNull TextInputLayout tilCurrentPassword, @NonNull TextInputLayout tilPasswordReset,
      @NonNull TextView tvResetPassword, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.etConfirmPasswordReset = etConfirmPasswordReset;
    this.etCurrentPassword = etCurrentPassword;
    this.etPasswordReset = etPasswordReset;
    this.ivShowHideConfirmPasswordReset = ivShowHideConfirmPasswordReset;
    this.ivShowHideCurrentPassword = ivShowHideCurrentPassword;
    this.ivShowHidePasswordReset = ivShowHidePasswordReset;
    this.rlCurrentPassword = rlCurrentPassword;
    this.tilConfirmPasswordReset = tilConfirmPasswordReset;
    this.tilCurrentPassword = tilCurrentPassword;
    this.tilPasswordReset = tilPasswordReset;
    this.tvResetPassword = tvResetPassword;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which makes the inflated root a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself. The parent, when given,
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the throw after this block. For example, if both
    // et_current_password and tv_skip are absent, the message names only et_current_password,
    // because it is checked first.
    missingId: {
      id = R.id.et_confirm_password_reset;
      EditText etConfirmPasswordReset = rootView.findViewById(id);
      if (etConfirmPasswordReset == null) {
        break missingId;
      }

      id = R.id.et_current_password;
      EditText etCurrentPassword = rootView.findViewById(id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.et_password_reset;
      EditText etPasswordReset = rootView.findViewById(id);
      if (etPasswordReset == null) {
        break missingId;
      }

      id = R.id.iv_show_hide_confirm_password_reset;
      ImageView ivShowHideConfirmPasswordReset = rootView.findViewById(id);
      if (ivShowHideConfirmPasswordReset == null) {
        break missingId;
      }

      id = R.id.iv_show_hide_current_password;
      ImageView ivShowHideCurrentPassword = rootView.findViewById(id);
      if (ivShowHideCurrentPassword == null) {
        break missingId;
      }

      id = R.id.iv_show_hide_password_reset;
      ImageView ivShowHidePasswordReset = rootView.findViewById(id);
      if (ivShowHidePasswordReset == null) {
        break missingId;
      }

      id = R.id.rl_current_password;
      RelativeLayout rlCurrentPassword = rootView.findViewById(id);
      if (rlCurrentPassword == null) {
        break missingId;
      }

      id = R.id.til_confirm_password_reset;
      // findViewById's result is cast to the declared variable type. An element with this id of a
      // different class throws ClassCastException here rather than the missing-view exception.
      TextInputLayout tilConfirmPasswordReset = rootView.findViewById(id);
      if (tilConfirmPasswordReset == null) {
        break missingId;
      }

      id = R.id.til_current_password;
      TextInputLayout tilCurrentPassword = rootView.findViewById(id);
      if (tilCurrentPassword == null) {
        break missingId;
      }

      id = R.id.til_password_reset;
      TextInputLayout tilPasswordReset = rootView.findViewById(id);
      if (tilPasswordReset == null) {
        break missingId;
      }

      id = R.id.tv_reset_password;
      TextView tvResetPassword = rootView.findViewById(id);
      if (tvResetPassword == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded, so a wrongly typed
      // root fails last.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView,
              etConfirmPasswordReset, etCurrentPassword, etPasswordReset,
              ivShowHideConfirmPasswordReset, ivShowHideCurrentPassword, ivShowHidePasswordReset,
              rlCurrentPassword, tilConfirmPasswordReset, tilCurrentPassword, tilPasswordReset,
              tvResetPassword, tvSkip);
    }
    // getResourceName turns the int id from the failed step into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
