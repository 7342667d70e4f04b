/*
 * Binds the VIP club layout, whose RelativeLayout root holds an ImageView and two TextViews. bind
 * resolves the three children by id and stores the root a second time under its own field. Any
 * child that cannot be found stops construction with an error carrying its resource name.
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

public final class LayoutVipClubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVipClub;

  @NonNull
  public final TextView tvVipClub;

  @NonNull
  public final TextView tvVipClubTitle;

  /**
   * Set from the root itself in bind, so this field holds the same object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout viewVipClub1;

  private LayoutVipClubBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVipClub,
      @NonNull TextView tvVipClub, @NonNull TextView tvVipClubTitle,
      @NonNull RelativeLayout viewVipClub1) {
    this.rootView = rootView;
    this.ivVipClub = ivVipClub;
    this.tvVipClub = tvVipClub;
    this.tvVipClubTitle = tvVipClubTitle;
    this.viewVipClub1 = viewVipClub1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vip_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipClubBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_vip_club;
      ImageView ivVipClub = rootView.findViewById(id);
      if (ivVipClub == null) {
        break missingId;
      }

      id = R.id.tv_vip_club;
      TextView tvVipClub = rootView.findViewById(id);
      if (tvVipClub == null) {
        break missingId;
      }

      id = R.id.tv_vip_club_title;
      TextView tvVipClubTitle = rootView.findViewById(id);
      if (tvVipClubTitle == null) {
        break missingId;
      }

      // Cast straight from rootView with no findViewById, so this step cannot break out; a root of
      // another type throws ClassCastException here.
      RelativeLayout viewVipClub1 = (RelativeLayout) rootView;

      return new LayoutVipClubBinding((RelativeLayout) rootView, ivVipClub, tvVipClub,
          tvVipClubTitle, viewVipClub1);
    }
    // The reported id is whichever of the three looked-up children failed first, in the order
    // image, text, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
