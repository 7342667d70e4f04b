/*
 * Binds the registration screen's inflated layout to typed, non-null references so callers reach
 * its views without looking them up again. Either inflate overload builds the view tree from
 * R.layout.activity_registration and hands it to bind. bind finds each required child by id in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names that id. Two included layouts are wrapped in their own binding objects instead of plain
 * views. A finished instance only stores what bind found and keeps no other state.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned unchanged by getRoot. bind casts the root to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout easilyLoginWith;

  @NonNull
  public final EditText etEmailid;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Holds the view found under R.id.ll_social_login wrapped in its own binding, so its children
   * are reached through this object rather than directly.
   */
  @NonNull
  public final LayoutSocialLoginBinding llSocialLogin;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilEmailid;

  @NonNull
  public final TextInputLayout tilMobile;

  /**
   * A nested binding built from the view under R.id.toolbar, not the raw view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginWith;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterNow;

  @NonNull
  public final View viewLayoutSeperator;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor does no checks of its own.
   */
  private ActivityRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout easilyLoginWith, @NonNull EditText etEmailid,
      @NonNull EditText etMobileNumber, @NonNull LinearLayout linearLayout,
      @NonNull LayoutSocialLoginBinding llSocialLogin, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout tilEmailid, @NonNull TextInputLayout tilMobile,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginWith, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRegister,
      @NonNull TextView tvRegisterNow, @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.easilyLoginWith = easilyLoginWith;
    this.etEmailid = etEmailid;
    this.etMobileNumber = etMobileNumber;
    this.linearLayout = linearLayout;
    this.llSocialLogin = llSocialLogin;
    this.scrollView = scrollView;
    this.tilEmailid = tilEmailid;
    this.tilMobile = tilMobile;
    this.toolbar = toolbar;
    this.tvLogin = tvLogin;
    this.tvLoginWith = tvLoginWith;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegister = tvRegister;
    this.tvRegisterNow = tvRegisterNow;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned root gets no layout params from a container and is not attached;
   * the caller must add getRoot() to a window or view.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build layout params for it, but never attaches here.
    // Attaching through the inflater would make inflate return the parent instead of the new root,
    // and bind needs the new root.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each lookup writes its id before calling findViewById and leaves the block on null. Only the
    // first absent view in this order is reported: if both et_emailid and tv_login are missing,
    // only et_emailid is named.
    missingId: {
      id = R.id.easily_login_with;
      LinearLayout easilyLoginWith = rootView.findViewById(id);
      if (easilyLoginWith == null) {
        break missingId;
      }

      id = R.id.et_emailid;
      EditText etEmailid = rootView.findViewById(id);
      if (etEmailid == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_social_login;
      View llSocialLogin = rootView.findViewById(id);
      if (llSocialLogin == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the later lookups run, so
      // anything it throws surfaces before scrollView and the rest are checked.
      LayoutSocialLoginBinding binding_llSocialLogin = LayoutSocialLoginBinding.bind(llSocialLogin);

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.til_emailid;
      TextInputLayout tilEmailid = rootView.findViewById(id);
      if (tilEmailid == null) {
        break missingId;
      }

      id = R.id.til_mobile;
      TextInputLayout tilMobile = rootView.findViewById(id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_with;
      TextView tvLoginWith = rootView.findViewById(id);
      if (tvLoginWith == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_register_now;
      TextView tvRegisterNow = rootView.findViewById(id);
      if (tvRegisterNow == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a RelativeLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivityRegistrationBinding((RelativeLayout) rootView, easilyLoginWith, etEmailid,
          etMobileNumber, linearLayout, binding_llSocialLogin, scrollView, tilEmailid, tilMobile,
          binding_toolbar, tvLogin, tvLoginWith, tvPrivacyPolicy, tvRegister, tvRegisterNow,
          viewLayoutSeperator);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
