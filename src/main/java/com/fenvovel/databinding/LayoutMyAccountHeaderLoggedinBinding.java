/*
 * Binds the logged-in account header, giving typed access to its edit-gender image and its name
 * and email TextViews, with the RelativeLayout root also exposed as loggedInLayout. Both inflate
 * methods produce a view tree and pass it to bind. bind checks the children in order and throws an
 * exception that names the first missing id.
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

public final class LayoutMyAccountHeaderLoggedinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEditGender;

  /**
   * Same object as the root view; bind assigns it from rootView instead of searching for it.
   */
  @NonNull
  public final RelativeLayout loggedInLayout;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  private LayoutMyAccountHeaderLoggedinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEditGender, @NonNull RelativeLayout loggedInLayout,
      @NonNull TextView tvEmail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivEditGender = ivEditGender;
    this.loggedInLayout = loggedInLayout;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyAccountHeaderLoggedinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyAccountHeaderLoggedinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root is returned; the root is added with
    // addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_account_header_loggedin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyAccountHeaderLoggedinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.iv_edit_gender;
      ImageView ivEditGender = (ImageView) rootView.findViewById(id);
      if (ivEditGender == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of another type causes a ClassCastException only
      // after ivEditGender has been found; if ivEditGender is missing, the missing-view error
      // comes first.
      RelativeLayout loggedInLayout = (RelativeLayout) rootView;

      id = R.id.tv_email;
      TextView tvEmail = (TextView) rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutMyAccountHeaderLoggedinBinding((RelativeLayout) rootView, ivEditGender,
          loggedInLayout, tvEmail, tvName);
    }
    // If tv_email is missing, id was last set to R.id.tv_email, so that resource's name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
