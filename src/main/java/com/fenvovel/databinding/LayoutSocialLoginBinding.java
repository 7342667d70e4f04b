/*
 * Binds layout_social_login: two child views are found by id, and the root LinearLayout fills both
 * rootView and llSocialLogin. inflate creates the tree and hands its root to bind. bind returns a
 * binding only if both ids are present; otherwise it throws, naming the first missing id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutSocialLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass passes the cast for this id, a Button included,
   * since Button extends TextView.
   */
  @NonNull
  public final TextView btnFacebook;

  /**
   * Typed Button: the view with this id must be a Button or a subclass of it, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Button btnGooglePlus;

  @NonNull
  public final LinearLayout llSocialLogin;

  private LayoutSocialLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFacebook,
      @NonNull Button btnGooglePlus, @NonNull LinearLayout llSocialLogin) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnGooglePlus = btnGooglePlus;
    this.llSocialLogin = llSocialLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so bind always gets the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.layout_social_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_facebook;
      TextView btnFacebook = (TextView) rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google_plus;
      Button btnGooglePlus = (Button) rootView.findViewById(id);
      if (btnGooglePlus == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so no id check is needed; the same object goes to
      // the constructor twice, as root and as llSocialLogin.
      LinearLayout llSocialLogin = (LinearLayout) rootView;

      return new LayoutSocialLoginBinding(llSocialLogin, btnFacebook, btnGooglePlus,
          llSocialLogin);
    }
    // Reports the first of the two ids that was not found, as a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
