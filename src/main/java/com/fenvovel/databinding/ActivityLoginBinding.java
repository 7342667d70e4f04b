/*
 * Binds activity_login, a RelativeLayout root, to fields for its EditTexts, TextInputLayouts, an
 * ImageView, TextViews, layout containers and two included layouts. bind resolves seventeen IDs in
 * a fixed order. For ll_social_login and toolbar it wraps the found view in
 * LayoutSocialLoginBinding or LayoutToolbarBinding, so those fields hold nested bindings. The
 * first ID that cannot be found stops the lookup and is named in a NullPointerException, so a
 * returned binding has every field set.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout easilyLoginWith;

  @NonNull
  public final EditText etMobileNumberOrEmailid;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivShowHidePassword;

  /**
   * Named after its ID linearLayout and looked up like any other child; it is not the root, which
   * is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llLoginViaOtpPassword;

  /**
   * A nested binding built from the view with ID ll_social_login, not that view itself.
   */
  @NonNull
  public final LayoutSocialLoginBinding llSocialLogin;

  @NonNull
  public final RelativeLayout rlPassword;

  /**
   * Resolved by its ID scrollView as a descendant of the RelativeLayout root; it is not the root
   * itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilMobileOrEmailid;

  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * Like llSocialLogin, this holds a LayoutToolbarBinding made from the view with ID toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginViaOtp;

  @NonNull
  public final TextView tvLoginWith;

  @NonNull
  public final TextView tvRegisterNow;

  @NonNull
  public final View viewLayoutSeperator;

  /**
   * Takes eighteen parameters including the root, and bind must pass them in exactly this order.
   * Several share a type, so a swap would still compile but would mislabel views.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout easilyLoginWith, @NonNull EditText etMobileNumberOrEmailid,
      @NonNull EditText etPassword, @NonNull ImageView ivShowHidePassword,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llLoginViaOtpPassword,
      @NonNull LayoutSocialLoginBinding llSocialLogin, @NonNull RelativeLayout rlPassword,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout tilMobileOrEmailid,
      @NonNull TextInputLayout tilPassword, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginViaOtp, @NonNull TextView tvLoginWith,
      @NonNull TextView tvRegisterNow, @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.easilyLoginWith = easilyLoginWith;
    this.etMobileNumberOrEmailid = etMobileNumberOrEmailid;
    this.etPassword = etPassword;
    this.ivShowHidePassword = ivShowHidePassword;
    this.linearLayout = linearLayout;
    this.llLoginViaOtpPassword = llLoginViaOtpPassword;
    this.llSocialLogin = llSocialLogin;
    this.rlPassword = rlPassword;
    this.scrollView = scrollView;
    this.tilMobileOrEmailid = tilMobileOrEmailid;
    this.tilPassword = tilPassword;
    this.toolbar = toolbar;
    this.tvLogin = tvLogin;
    this.tvLoginViaOtp = tvLoginViaOtp;
    this.tvLoginWith = tvLoginWith;
    this.tvRegisterNow = tvRegisterNow;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching by hand after inflating with attachToRoot false keeps root as the inflated view.
    // If the inflater attached it instead, inflate would return the parent, and bind would then
    // run on the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is not cast until the final return, so a root of the wrong type fails with
      // ClassCastException only after every child has been found.
      RelativeLayout easilyLoginWith = rootView.findViewById(R.id.easily_login_with);
      if (easilyLoginWith == null) {
        id = R.id.easily_login_with;
        break missingId;
      }

      EditText etMobileNumberOrEmailid = rootView.findViewById(R.id.et_mobile_number_or_emailid);
      if (etMobileNumberOrEmailid == null) {
        id = R.id.et_mobile_number_or_emailid;
        break missingId;
      }

      // et_password is checked after et_mobile_number_or_emailid, so if both are missing only the
      // latter is reported.
      EditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        id = R.id.et_password;
        break missingId;
      }

      ImageView ivShowHidePassword = rootView.findViewById(R.id.iv_show_hide_password);
      if (ivShowHidePassword == null) {
        id = R.id.iv_show_hide_password;
        break missingId;
      }

      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        id = R.id.linearLayout;
        break missingId;
      }

      LinearLayout llLoginViaOtpPassword = rootView.findViewById(R.id.ll_login_via_otp_password);
      if (llLoginViaOtpPassword == null) {
        id = R.id.ll_login_via_otp_password;
        break missingId;
      }

      // Kept as a plain View and wrapped below, so the field's type comes from
      // LayoutSocialLoginBinding rather than from the view class.
      View llSocialLogin = rootView.findViewById(R.id.ll_social_login);
      if (llSocialLogin == null) {
        id = R.id.ll_social_login;
        break missingId;
      }
      // Built before rl_password and the later IDs are checked, so it runs even if a later lookup
      // fails and the whole bind throws.
      LayoutSocialLoginBinding binding_llSocialLogin = LayoutSocialLoginBinding.bind(llSocialLogin);

      RelativeLayout rlPassword = rootView.findViewById(R.id.rl_password);
      if (rlPassword == null) {
        id = R.id.rl_password;
        break missingId;
      }

      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        id = R.id.scrollView;
        break missingId;
      }

      TextInputLayout tilMobileOrEmailid = rootView.findViewById(R.id.til_mobile_or_emailid);
      if (tilMobileOrEmailid == null) {
        id = R.id.til_mobile_or_emailid;
        break missingId;
      }

      TextInputLayout tilPassword = rootView.findViewById(R.id.til_password);
      if (tilPassword == null) {
        id = R.id.til_password;
        break missingId;
      }

      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // Same pattern as the social login block: the outer ID is checked first, then the included
      // view is handed to the nested bind.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        id = R.id.tv_login;
        break missingId;
      }

      TextView tvLoginViaOtp = rootView.findViewById(R.id.tv_login_via_otp);
      if (tvLoginViaOtp == null) {
        id = R.id.tv_login_via_otp;
        break missingId;
      }

      TextView tvLoginWith = rootView.findViewById(R.id.tv_login_with);
      if (tvLoginWith == null) {
        id = R.id.tv_login_with;
        break missingId;
      }

      TextView tvRegisterNow = rootView.findViewById(R.id.tv_register_now);
      if (tvRegisterNow == null) {
        id = R.id.tv_register_now;
        break missingId;
      }

      // The last lookup, so a layout missing only view_layout_seperator still runs all sixteen
      // earlier checks and both nested binds before failing here.
      View viewLayoutSeperator = rootView.findViewById(R.id.view_layout_seperator);
      if (viewLayoutSeperator == null) {
        id = R.id.view_layout_seperator;
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, easilyLoginWith,
          etMobileNumberOrEmailid, etPassword, ivShowHidePassword, linearLayout,
          llLoginViaOtpPassword, binding_llSocialLogin, rlPassword, scrollView, tilMobileOrEmailid,
          tilPassword, binding_toolbar, tvLogin, tvLoginViaOtp, tvLoginWith, tvRegisterNow,
          viewLayoutSeperator);
    }
    // Reached only by a break, and the name comes from the failed ID: for tv_register_now the
    // message ends in id/tv_register_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
