/*
 * Binds the views of the header_left_menu layout to typed final fields so callers can reach each
 * child without their own lookups. Either inflate overload loads the layout and passes the root to
 * bind. bind looks up each required ID under that root in a fixed order and hands every result to
 * the private constructor. If any one view is absent, binding stops with an exception naming that
 * ID, so an instance exists only when all fourteen child views were found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class HeaderLeftMenuBinding implements ViewBinding {
  /**
   * The root given to bind, cast to RelativeLayout; getRoot returns this same object, not one of
   * the child fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewReferNEarn;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivEditGender;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivVipClub;

  @NonNull
  public final RelativeLayout llHeaderLogin;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReferNEarn;

  @NonNull
  public final TextView tvReferNEarnCb;

  @NonNull
  public final TextView tvReferNow;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout viewVipClub;

  /**
   * Private, so instances come only from bind after every reference has passed its null check; the
   * references are stored as given.
   */
  private HeaderLeftMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewReferNEarn, @NonNull View divider, @NonNull ImageView ivEditGender,
      @NonNull ImageView ivIcon, @NonNull ImageView ivRightArrow, @NonNull ImageView ivVipClub,
      @NonNull RelativeLayout llHeaderLogin, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvReferNEarn, @NonNull TextView tvReferNEarnCb,
      @NonNull TextView tvReferNow, @NonNull TextView tvVersion,
      @NonNull LinearLayout viewVipClub) {
    this.rootView = rootView;
    this.cardViewReferNEarn = cardViewReferNEarn;
    this.divider = divider;
    this.ivEditGender = ivEditGender;
    this.ivIcon = ivIcon;
    this.ivRightArrow = ivRightArrow;
    this.ivVipClub = ivVipClub;
    this.llHeaderLogin = llHeaderLogin;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvReferNEarn = tvReferNEarn;
    this.tvReferNEarnCb = tvReferNEarnCb;
    this.tvReferNow = tvReferNow;
    this.tvVersion = tvVersion;
    this.viewVipClub = viewVipClub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it; attaching
    // is left to the next step because inflating with attach set to true would return the parent
    // rather than the layout's own root.
    View root = inflater.inflate(R.layout.header_left_menu, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLeftMenuBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it identifies the view that
    // was not found.
    int id;
    // Leaving this labeled block early is the only route to the exception below; finishing every
    // lookup returns from inside it. Lookups run in declaration order and stop at the first miss:
    // if card_view_refer_n_earn, divider and iv_edit_gender are found but iv_icon is not, id stays
    // R.id.iv_icon and no later IDs are checked.
    missingId: {
      id = R.id.card_view_refer_n_earn;
      // findViewById searches the root and its descendants; if a view with this ID has a different
      // type, the typed assignment throws ClassCastException before the null check is reached.
      CardView cardViewReferNEarn = rootView.findViewById(id);
      if (cardViewReferNEarn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_edit_gender;
      ImageView ivEditGender = rootView.findViewById(id);
      if (ivEditGender == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_rightArrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_vip_club;
      ImageView ivVipClub = rootView.findViewById(id);
      if (ivVipClub == null) {
        break missingId;
      }

      id = R.id.ll_header_login;
      RelativeLayout llHeaderLogin = rootView.findViewById(id);
      if (llHeaderLogin == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refer_n_earn;
      TextView tvReferNEarn = rootView.findViewById(id);
      if (tvReferNEarn == null) {
        break missingId;
      }

      id = R.id.tv_refer_n_earn_cb;
      TextView tvReferNEarnCb = rootView.findViewById(id);
      if (tvReferNEarnCb == null) {
        break missingId;
      }

      id = R.id.tv_refer_now;
      TextView tvReferNow = rootView.findViewById(id);
      if (tvReferNow == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_vip_club;
      LinearLayout viewVipClub = rootView.findViewById(id);
      if (viewVipClub == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, and it runs only after all
      // fourteen lookups have succeeded.
      return new HeaderLeftMenuBinding((RelativeLayout) rootView, cardViewReferNEarn, divider,
          ivEditGender, ivIcon, ivRightArrow, ivVipClub, llHeaderLogin, tvEmail, tvName,
          tvReferNEarn, tvReferNEarnCb, tvReferNow, tvVersion, viewVipClub);
    }
    // Turns the numeric ID into its full resource name, so the message names the layout entry
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after the first failed lookup, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
