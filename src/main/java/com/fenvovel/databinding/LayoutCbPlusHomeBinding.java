/*
 * Binds layout_cb_plus_home to typed fields: its LinearLayout root, kept both as rootView and
 * cvCluesBucks, plus eight children found by id (two ImageViews, two LinearLayouts and four
 * TextViews). inflate creates the tree, attaches it if asked, and calls bind. bind is also the
 * entry point when the view already exists, and it builds an instance only if all eight lookups
 * succeed.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutCbPlusHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cvCluesBucks;

  @NonNull
  public final ImageView ivCb;

  @NonNull
  public final ImageView ivCbPlus;

  @NonNull
  public final LinearLayout llCb;

  @NonNull
  public final LinearLayout llCbPlus;

  @NonNull
  public final TextView tvCb;

  @NonNull
  public final TextView tvCbPlus;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvStar;

  private LayoutCbPlusHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cvCluesBucks, @NonNull ImageView ivCb, @NonNull ImageView ivCbPlus,
      @NonNull LinearLayout llCb, @NonNull LinearLayout llCbPlus, @NonNull TextView tvCb,
      @NonNull TextView tvCbPlus, @NonNull TextView tvHint, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.cvCluesBucks = cvCluesBucks;
    this.ivCb = ivCb;
    this.ivCbPlus = ivCbPlus;
    this.llCb = llCb;
    this.llCbPlus = llCbPlus;
    this.tvCb = tvCb;
    this.tvCbPlus = tvCbPlus;
    this.tvHint = tvHint;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCbPlusHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCbPlusHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_cb_plus_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCbPlusHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused instead of searched for, so no id is checked for cvCluesBucks and the
      // error path never names it.
      LinearLayout cvCluesBucks = (LinearLayout) rootView;

      id = R.id.iv_cb;
      ImageView ivCb = rootView.findViewById(id);
      if (ivCb == null) {
        break missingId;
      }

      id = R.id.iv_cb_plus;
      ImageView ivCbPlus = rootView.findViewById(id);
      if (ivCbPlus == null) {
        break missingId;
      }

      id = R.id.ll_cb;
      LinearLayout llCb = rootView.findViewById(id);
      if (llCb == null) {
        break missingId;
      }

      id = R.id.ll_cb_plus;
      LinearLayout llCbPlus = rootView.findViewById(id);
      if (llCbPlus == null) {
        break missingId;
      }

      id = R.id.tv_cb;
      TextView tvCb = rootView.findViewById(id);
      if (tvCb == null) {
        break missingId;
      }

      id = R.id.tv_cb_plus;
      TextView tvCbPlus = rootView.findViewById(id);
      if (tvCbPlus == null) {
        break missingId;
      }

      // tv_hint and tv_star are checked last, so they are reported only when every earlier view is
      // present. For example, a tree missing just tv_star throws with that name after seven
      // successful lookups.
      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      return new LayoutCbPlusHomeBinding((LinearLayout) rootView, cvCluesBucks, ivCb, ivCbPlus,
          llCb, llCbPlus, tvCb, tvCbPlus, tvHint, tvStar);
    }
    // id still holds the value set before the failing lookup, and getResourceName renders it in
    // package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
