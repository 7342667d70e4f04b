/*
 * Binds the bell_notification layout, whose ConstraintLayout root contains two ImageViews, a
 * ListView, a RelativeLayout and four TextViews. bind finds these by id in a fixed order and
 * throws a NullPointerException with the resource name of the first id not found.
 * rlBellNotification is not searched for: bind assigns the root view to it, so it and getRoot()
 * return the same object. Both inflate methods inflate the layout detached, add it to the parent
 * only if asked, and then call bind.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class BellNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ListView lvBell;

  /**
   * Always the root view itself, set in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout rlBellNotification;

  @NonNull
  public final RelativeLayout triangle;

  @NonNull
  public final TextView tvBell;

  @NonNull
  public final TextView tvReferNEarn;

  @NonNull
  public final TextView tvReferNEarnCb;

  @NonNull
  public final TextView tvReferNow;

  private BellNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCross,
      @NonNull ImageView ivIcon, @NonNull ListView lvBell,
      @NonNull ConstraintLayout rlBellNotification, @NonNull RelativeLayout triangle,
      @NonNull TextView tvBell, @NonNull TextView tvReferNEarn, @NonNull TextView tvReferNEarnCb,
      @NonNull TextView tvReferNow) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.ivIcon = ivIcon;
    this.lvBell = lvBell;
    this.rlBellNotification = rlBellNotification;
    this.triangle = triangle;
    this.tvBell = tvBell;
    this.tvReferNEarn = tvReferNEarn;
    this.tvReferNEarnCb = tvReferNEarnCb;
    this.tvReferNow = tvReferNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ConstraintLayout root that bind casts; attaching to parent is
    // done separately.
    View root = inflater.inflate(R.layout.bell_notification, parent, false);
    // parent is dereferenced here, so it may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cross;
      ImageView ivCross = rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lv_bell;
      ListView lvBell = rootView.findViewById(id);
      if (lvBell == null) {
        break missingId;
      }

      // Cast without a lookup or null check because rootView is the layout root; a root of another
      // type throws ClassCastException here, before the triangle lookup runs.
      ConstraintLayout rlBellNotification = (ConstraintLayout) rootView;

      // Lookups continue after the root assignment, so a missing triangle, for example, still
      // gives a message naming R.id.triangle.
      id = R.id.triangle;
      RelativeLayout triangle = rootView.findViewById(id);
      if (triangle == null) {
        break missingId;
      }

      id = R.id.tv_bell;
      TextView tvBell = rootView.findViewById(id);
      if (tvBell == null) {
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

      // The root is passed twice, once as rootView and once as rlBellNotification.
      return new BellNotificationBinding((ConstraintLayout) rootView, ivCross, ivIcon, lvBell,
          rlBellNotification, triangle, tvBell, tvReferNEarn, tvReferNEarnCb, tvReferNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
