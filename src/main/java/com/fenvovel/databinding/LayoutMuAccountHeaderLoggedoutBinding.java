/*
 * Binds the logged-out account header layout and exposes its four TextViews, with the
 * RelativeLayout root also exposed as loggedoutLayout. inflate builds the tree and delegates to
 * bind. bind looks up each TextView by id and fails with the name of the first one that is
 * missing.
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

public final class LayoutMuAccountHeaderLoggedoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, not to a separate child, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout loggedoutLayout;

  @NonNull
  public final TextView loginbtn;

  @NonNull
  public final TextView signupbtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private LayoutMuAccountHeaderLoggedoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loggedoutLayout, @NonNull TextView loginbtn,
      @NonNull TextView signupbtn, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.loggedoutLayout = loggedoutLayout;
    this.loginbtn = loginbtn;
    this.signupbtn = signupbtn;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMuAccountHeaderLoggedoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMuAccountHeaderLoggedoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mu_account_header_loggedout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMuAccountHeaderLoggedoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Taken from the root without a lookup, so id is not set here; the cast throws
      // ClassCastException before any child is checked if the root is not a RelativeLayout.
      RelativeLayout loggedoutLayout = (RelativeLayout) rootView;

      id = R.id.loginbtn;
      TextView loginbtn = (TextView) rootView.findViewById(id);
      if (loginbtn == null) {
        break missingId;
      }

      id = R.id.signupbtn;
      TextView signupbtn = (TextView) rootView.findViewById(id);
      if (signupbtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutMuAccountHeaderLoggedoutBinding((RelativeLayout) rootView, loggedoutLayout,
          loginbtn, signupbtn, subtitle, title);
    }
    // For example, if subtitle is missing, id still holds R.id.subtitle from its last assignment,
    // and that resource's name is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
