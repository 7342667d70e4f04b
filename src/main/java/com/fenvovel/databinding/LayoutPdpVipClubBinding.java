/*
 * Binds layout_pdp_vip_club, a RelativeLayout root that holds an ImageView, a Switch and a
 * TextView, each found by id. inflate builds the views and passes them to bind. bind looks them up
 * in the order iv_pdp_vip_gold_info, switch_vip_gold, tv_pdp_vip_gold. A miss ends with a
 * NullPointerException carrying that id's name. The root is stored twice, as rootView and as
 * rlUpgradeVipGold.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpVipClubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPdpVipGoldInfo;

  /**
   * Same object that getRoot returns, since bind assigns the root here rather than finding a
   * child.
   */
  @NonNull
  public final RelativeLayout rlUpgradeVipGold;

  @NonNull
  public final Switch switchVipGold;

  @NonNull
  public final TextView tvPdpVipGold;

  private LayoutPdpVipClubBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPdpVipGoldInfo, @NonNull RelativeLayout rlUpgradeVipGold,
      @NonNull Switch switchVipGold, @NonNull TextView tvPdpVipGold) {
    this.rootView = rootView;
    this.ivPdpVipGoldInfo = ivPdpVipGoldInfo;
    this.rlUpgradeVipGold = rlUpgradeVipGold;
    this.switchVipGold = switchVipGold;
    this.tvPdpVipGold = tvPdpVipGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpVipClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static LayoutPdpVipClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pdp_vip_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpVipClubBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_pdp_vip_gold_info;
      ImageView ivPdpVipGoldInfo = rootView.findViewById(id);
      if (ivPdpVipGoldInfo == null) {
        break missingId;
      }

      // Runs after the first lookup has succeeded. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlUpgradeVipGold = (RelativeLayout) rootView;

      id = R.id.switch_vip_gold;
      // findViewById is generic. If the view with this id is of another class, this assignment
      // throws ClassCastException instead of returning null.
      Switch switchVipGold = rootView.findViewById(id);
      if (switchVipGold == null) {
        break missingId;
      }

      id = R.id.tv_pdp_vip_gold;
      TextView tvPdpVipGold = rootView.findViewById(id);
      if (tvPdpVipGold == null) {
        break missingId;
      }

      return new LayoutPdpVipClubBinding((RelativeLayout) rootView, ivPdpVipGoldInfo, rlUpgradeVipGold,
          switchVipGold, tvPdpVipGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
