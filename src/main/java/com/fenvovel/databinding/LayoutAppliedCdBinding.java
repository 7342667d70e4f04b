/*
 * Inflates or wraps the layout_applied_cd layout and holds typed references to its checkbox, three
 * image views and text view, plus the RelativeLayout root. Both inflate methods create the view
 * tree and pass its root to bind. bind looks up each child by id and throws with the id's resource
 * name as soon as one is absent; only when all are found does it build the holder, whose fields
 * are final. Callers may also call bind directly on a tree inflated elsewhere, as long as its root
 * is a RelativeLayout.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutAppliedCdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCluesbucks;

  @NonNull
  public final ImageView ivAppliedcb;

  @NonNull
  public final ImageView ivCbArrow;

  @NonNull
  public final ImageView ivCbInfo;

  /**
   * Set in bind to the root view itself rather than to a looked-up child, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout llCluesbucks;

  @NonNull
  public final TextView tvAppliedcb;

  private LayoutAppliedCdBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCluesbucks,
      @NonNull ImageView ivAppliedcb, @NonNull ImageView ivCbArrow, @NonNull ImageView ivCbInfo,
      @NonNull RelativeLayout llCluesbucks, @NonNull TextView tvAppliedcb) {
    this.rootView = rootView;
    this.cbCluesbucks = cbCluesbucks;
    this.ivAppliedcb = ivAppliedcb;
    this.ivCbArrow = ivCbArrow;
    this.ivCbInfo = ivCbInfo;
    this.llCluesbucks = llCluesbucks;
    this.tvAppliedcb = tvAppliedcb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppliedCdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppliedCdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new layout root, which bind needs; a non-null
    // parent still supplies layout params, and attaching happens separately just below.
    View root = inflater.inflate(R.layout.layout_applied_cd, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppliedCdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so if several ids are missing only the first one reached is
      // reported.
      id = R.id.cb_cluesbucks;
      CheckBox cbCluesbucks = (CheckBox) rootView.findViewById(id);
      if (cbCluesbucks == null) {
        break missingId;
      }

      id = R.id.iv_appliedcb;
      ImageView ivAppliedcb = (ImageView) rootView.findViewById(id);
      if (ivAppliedcb == null) {
        break missingId;
      }

      id = R.id.iv_cb_arrow;
      ImageView ivCbArrow = (ImageView) rootView.findViewById(id);
      if (ivCbArrow == null) {
        break missingId;
      }

      id = R.id.iv_cb_info;
      ImageView ivCbInfo = (ImageView) rootView.findViewById(id);
      if (ivCbInfo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException before
      // tv_appliedcb is looked up.
      RelativeLayout llCluesbucks = (RelativeLayout) rootView;

      id = R.id.tv_appliedcb;
      TextView tvAppliedcb = (TextView) rootView.findViewById(id);
      if (tvAppliedcb == null) {
        break missingId;
      }

      return new LayoutAppliedCdBinding((RelativeLayout) rootView, cbCluesbucks, ivAppliedcb,
          ivCbArrow, ivCbInfo, llCluesbucks, tvAppliedcb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
