/*
 * Holds typed references to the views of the activity_coupon layout, including a ListView and an
 * ImageView. inflate inflates the layout and passes the root to bind. bind looks up six children
 * by id in a fixed order and throws on the first one missing, naming its id. Unlike
 * ActivityC2bBinding, the toolbar here is a plain RelativeLayout, not a nested binding.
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
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView listView;

  /**
   * A plain RelativeLayout found by id. Its children are not bound, unlike the toolbar field of
   * ActivityC2bBinding, which is a LayoutToolbarBinding.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvTitle;

  private ActivityCouponBinding(@NonNull RelativeLayout rootView, @NonNull View dividerBottom,
      @NonNull ImageView ivClose, @NonNull ListView listView, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvApply, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.ivClose = ivClose;
    this.listView = listView;
    this.toolbar = toolbar;
    this.tvApply = tvApply;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. The parent, if any, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first null breaks to the throw. For example, with
    // iv_close and tv_title both absent, only iv_close is reported.
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups have succeeded, so a wrongly typed root
      // surfaces as ClassCastException at this point.
      return new ActivityCouponBinding((RelativeLayout) rootView, dividerBottom, ivClose, listView,
          toolbar, tvApply, tvTitle);
    }
    // id still holds the failed lookup's value, so the exception names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
