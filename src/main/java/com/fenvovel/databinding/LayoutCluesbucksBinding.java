/*
 * Binds a RelativeLayout-rooted layout holding a checkbox, an info icon and two text views to
 * typed fields. inflate creates the tree and passes it to bind, which finds the four children by
 * id in order and throws naming the first id that is absent. cvCluesBucks is not a looked-up
 * child; it is the root itself.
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

public final class LayoutCluesbucksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCluesbucks;

  /**
   * The same object as rootView, taken from the root by cast rather than found by id.
   */
  @NonNull
  public final RelativeLayout cvCluesBucks;

  @NonNull
  public final ImageView ivCbInfo;

  @NonNull
  public final TextView tvCluesBucks;

  @NonNull
  public final TextView tvRedeem;

  private LayoutCluesbucksBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbCluesbucks, @NonNull RelativeLayout cvCluesBucks,
      @NonNull ImageView ivCbInfo, @NonNull TextView tvCluesBucks, @NonNull TextView tvRedeem) {
    this.rootView = rootView;
    this.cbCluesbucks = cbCluesbucks;
    this.cvCluesBucks = cvCluesBucks;
    this.ivCbInfo = ivCbInfo;
    this.tvCluesBucks = tvCluesBucks;
    this.tvRedeem = tvRedeem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCluesbucksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCluesbucksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters during inflation; attaching goes through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cluesbucks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCluesbucksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order decides the error message: if both iv_cb_info and tv_redeem are absent, only
    // iv_cb_info is reported because its check comes first.
    missingId: {
      id = R.id.cb_cluesbucks;
      CheckBox cbCluesbucks = rootView.findViewById(id);
      if (cbCluesbucks == null) {
        break missingId;
      }

      // No id is checked for this field; a root that is not a RelativeLayout throws
      // ClassCastException here, before the later lookups run.
      RelativeLayout cvCluesBucks = (RelativeLayout) rootView;

      id = R.id.iv_cb_info;
      ImageView ivCbInfo = rootView.findViewById(id);
      if (ivCbInfo == null) {
        break missingId;
      }

      id = R.id.tv_clues_bucks;
      TextView tvCluesBucks = rootView.findViewById(id);
      if (tvCluesBucks == null) {
        break missingId;
      }

      id = R.id.tv_redeem;
      TextView tvRedeem = rootView.findViewById(id);
      if (tvRedeem == null) {
        break missingId;
      }

      return new LayoutCluesbucksBinding((RelativeLayout) rootView, cbCluesbucks, cvCluesBucks,
          ivCbInfo, tvCluesBucks, tvRedeem);
    }
    // Reached only through a break, so id names a view that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
