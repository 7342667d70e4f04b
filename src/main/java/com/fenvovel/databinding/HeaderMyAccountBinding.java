/*
 * Binds the views of the header_my_account layout to typed final fields so callers can use every
 * child directly. The inflate overloads load the layout and delegate to bind. bind resolves
 * twenty-one child IDs under the root in a fixed order and passes them all to the private
 * constructor. The first ID that cannot be found ends binding with an exception that names it, so
 * any instance holds a non-null reference in every field.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class HeaderMyAccountBinding implements ViewBinding {
  /**
   * The root view handed to bind, cast to RelativeLayout; getRoot returns exactly this object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHeaderSignin;

  @NonNull
  public final Button btnHeaderSignup;

  @NonNull
  public final CardView cardViewReferNEarn;

  @NonNull
  public final RelativeLayout headerNologin;

  @NonNull
  public final ImageView ivEditGender;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivProfileFemale;

  @NonNull
  public final ImageView ivProfileMale;

  @NonNull
  public final ImageView ivVipClub;

  @NonNull
  public final RelativeLayout llHeader;

  /**
   * Typed as LinearLayout here, so the ll_header_login entry in this layout must be a LinearLayout
   * or subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llHeaderLogin;

  @NonNull
  public final RelativeLayout rlImages;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGreetinginfo;

  @NonNull
  public final TextView tvGreetingmsg;

  /**
   * Declared as Button even though its ID starts with tv, so the view under tv_join_vip_club must
   * be a Button or subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Button tvJoinVipClub;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReferNEarn;

  @NonNull
  public final TextView tvReferNEarnCb;

  @NonNull
  public final TextView tvReferNow;

  @NonNull
  public final LinearLayout viewVipClub;

  /**
   * Private so that bind is the only way to build an instance, and only once every view has been
   * found; it simply stores each reference.
   */
  private HeaderMyAccountBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHeaderSignin,
      @NonNull Button btnHeaderSignup, @NonNull CardView cardViewReferNEarn,
      @NonNull RelativeLayout headerNologin, @NonNull ImageView ivEditGender,
      @NonNull ImageView ivIcon, @NonNull ImageView ivProfileFemale,
      @NonNull ImageView ivProfileMale, @NonNull ImageView ivVipClub,
      @NonNull RelativeLayout llHeader, @NonNull LinearLayout llHeaderLogin,
      @NonNull RelativeLayout rlImages, @NonNull TextView tvEmail,
      @NonNull TextView tvGreetinginfo, @NonNull TextView tvGreetingmsg,
      @NonNull Button tvJoinVipClub, @NonNull TextView tvName, @NonNull TextView tvReferNEarn,
      @NonNull TextView tvReferNEarnCb, @NonNull TextView tvReferNow,
      @NonNull LinearLayout viewVipClub) {
    this.rootView = rootView;
    this.btnHeaderSignin = btnHeaderSignin;
    this.btnHeaderSignup = btnHeaderSignup;
    this.cardViewReferNEarn = cardViewReferNEarn;
    this.headerNologin = headerNologin;
    this.ivEditGender = ivEditGender;
    this.ivIcon = ivIcon;
    this.ivProfileFemale = ivProfileFemale;
    this.ivProfileMale = ivProfileMale;
    this.ivVipClub = ivVipClub;
    this.llHeader = llHeader;
    this.llHeaderLogin = llHeaderLogin;
    this.rlImages = rlImages;
    this.tvEmail = tvEmail;
    this.tvGreetinginfo = tvGreetinginfo;
    this.tvGreetingmsg = tvGreetingmsg;
    this.tvJoinVipClub = tvJoinVipClub;
    this.tvName = tvName;
    this.tvReferNEarn = tvReferNEarn;
    this.tvReferNEarnCb = tvReferNEarnCb;
    this.tvReferNow = tvReferNow;
    this.viewVipClub = viewVipClub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; passing the parent only shapes the root's
    // layout params, and the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.header_my_account, parent, false);
    // A true flag with a null parent cannot work, because addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMyAccountBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it carries the ID of the view that was
    // absent.
    int id;
    // Normal completion returns from within this block; a break is the only way out to the throw.
    // Order matters for reporting: if btn_header_signin and btn_header_signup are found but
    // card_view_refer_n_earn is not, id is left at R.id.card_view_refer_n_earn and the remaining
    // eighteen lookups are skipped.
    missingId: {
      id = R.id.btn_header_signin;
      // The lookup covers the root and all its descendants; a view of the wrong type under this ID
      // throws ClassCastException on assignment rather than returning null.
      Button btnHeaderSignin = rootView.findViewById(id);
      if (btnHeaderSignin == null) {
        break missingId;
      }

      id = R.id.btn_header_signup;
      Button btnHeaderSignup = rootView.findViewById(id);
      if (btnHeaderSignup == null) {
        break missingId;
      }

      id = R.id.card_view_refer_n_earn;
      CardView cardViewReferNEarn = rootView.findViewById(id);
      if (cardViewReferNEarn == null) {
        break missingId;
      }

      id = R.id.header_nologin;
      RelativeLayout headerNologin = rootView.findViewById(id);
      if (headerNologin == null) {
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

      id = R.id.iv_profile_female;
      ImageView ivProfileFemale = rootView.findViewById(id);
      if (ivProfileFemale == null) {
        break missingId;
      }

      id = R.id.iv_profile_male;
      ImageView ivProfileMale = rootView.findViewById(id);
      if (ivProfileMale == null) {
        break missingId;
      }

      id = R.id.iv_vip_club;
      ImageView ivVipClub = rootView.findViewById(id);
      if (ivVipClub == null) {
        break missingId;
      }

      id = R.id.ll_header;
      RelativeLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_header_login;
      LinearLayout llHeaderLogin = rootView.findViewById(id);
      if (llHeaderLogin == null) {
        break missingId;
      }

      id = R.id.rl_images;
      RelativeLayout rlImages = rootView.findViewById(id);
      if (rlImages == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_greetinginfo;
      TextView tvGreetinginfo = rootView.findViewById(id);
      if (tvGreetinginfo == null) {
        break missingId;
      }

      id = R.id.tv_greetingmsg;
      TextView tvGreetingmsg = rootView.findViewById(id);
      if (tvGreetingmsg == null) {
        break missingId;
      }

      id = R.id.tv_join_vip_club;
      // The local is typed Button, matching the field, so a plain TextView under this ID would
      // fail the implicit cast.
      Button tvJoinVipClub = rootView.findViewById(id);
      if (tvJoinVipClub == null) {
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

      id = R.id.view_vip_club;
      LinearLayout viewVipClub = rootView.findViewById(id);
      if (viewVipClub == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views; the cast then requires the
      // layout's root to be a RelativeLayout.
      return new HeaderMyAccountBinding((RelativeLayout) rootView, btnHeaderSignin, btnHeaderSignup,
          cardViewReferNEarn, headerNologin, ivEditGender, ivIcon, ivProfileFemale, ivProfileMale,
          ivVipClub, llHeader, llHeaderLogin, rlImages, tvEmail, tvGreetinginfo, tvGreetingmsg,
          tvJoinVipClub, tvName, tvReferNEarn, tvReferNEarnCb, tvReferNow, viewVipClub);
    }
    // Converts the stored numeric ID into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here with the same exception type; only the appended name tells
    // which lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
