/*
 * Binds layout_cb_plus to public final fields. Its LinearLayout root is cast and stored both as
 * rootView and as cvCluesBucks. Ten child views come from findViewById in a fixed order: four
 * ImageViews, two LinearLayouts and four TextViews. Either inflate overload ends in bind, so an
 * instance is built only when all eleven public references are non-null.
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

public final class LayoutCbPlusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cvCluesBucks;

  @NonNull
  public final ImageView ivCb;

  @NonNull
  public final ImageView ivCbInfo;

  @NonNull
  public final ImageView ivCbPlus;

  @NonNull
  public final ImageView ivCbPlusInfo;

  @NonNull
  public final LinearLayout llCb;

  @NonNull
  public final LinearLayout llCbPlus;

  @NonNull
  public final TextView tvCb;

  @NonNull
  public final TextView tvCbPlus;

  @NonNull
  public final TextView tvTcCb;

  @NonNull
  public final TextView tvTcCbPlus;

  private LayoutCbPlusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvCluesBucks,
      @NonNull ImageView ivCb, @NonNull ImageView ivCbInfo, @NonNull ImageView ivCbPlus,
      @NonNull ImageView ivCbPlusInfo, @NonNull LinearLayout llCb, @NonNull LinearLayout llCbPlus,
      @NonNull TextView tvCb, @NonNull TextView tvCbPlus, @NonNull TextView tvTcCb,
      @NonNull TextView tvTcCbPlus) {
    this.rootView = rootView;
    this.cvCluesBucks = cvCluesBucks;
    this.ivCb = ivCb;
    this.ivCbInfo = ivCbInfo;
    this.ivCbPlus = ivCbPlus;
    this.ivCbPlusInfo = ivCbPlusInfo;
    this.llCb = llCb;
    this.llCbPlus = llCbPlus;
    this.tvCb = tvCb;
    this.tvCbPlus = tvCbPlus;
    this.tvTcCb = tvTcCb;
    this.tvTcCbPlus = tvTcCbPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCbPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCbPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root itself, which bind needs;
    // with true it would return the parent.
    View root = inflater.inflate(R.layout.layout_cb_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCbPlusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before id is first assigned. This still compiles because no break can
      // happen until id holds iv_cb. A root that is not a LinearLayout fails here with
      // ClassCastException rather than the missing-view message.
      LinearLayout cvCluesBucks = (LinearLayout) rootView;

      // Each lookup searches the tree under the root, and a null result breaks out with id naming
      // that view. So if both iv_cb_plus and tv_cb are missing, only iv_cb_plus is reported.
      id = R.id.iv_cb;
      ImageView ivCb = rootView.findViewById(id);
      if (ivCb == null) {
        break missingId;
      }

      id = R.id.iv_cb_info;
      ImageView ivCbInfo = rootView.findViewById(id);
      if (ivCbInfo == null) {
        break missingId;
      }

      id = R.id.iv_cb_plus;
      ImageView ivCbPlus = rootView.findViewById(id);
      if (ivCbPlus == null) {
        break missingId;
      }

      id = R.id.iv_cb_plus_info;
      ImageView ivCbPlusInfo = rootView.findViewById(id);
      if (ivCbPlusInfo == null) {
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

      id = R.id.tv_tc_cb;
      TextView tvTcCb = rootView.findViewById(id);
      if (tvTcCb == null) {
        break missingId;
      }

      id = R.id.tv_tc_cb_plus;
      TextView tvTcCbPlus = rootView.findViewById(id);
      if (tvTcCbPlus == null) {
        break missingId;
      }

      return new LayoutCbPlusBinding((LinearLayout) rootView, cvCluesBucks, ivCb, ivCbInfo,
          ivCbPlus, ivCbPlusInfo, llCb, llCbPlus, tvCb, tvCbPlus, tvTcCb, tvTcCbPlus);
    }
    // Reached only by a break; getResourceName converts the stored id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
