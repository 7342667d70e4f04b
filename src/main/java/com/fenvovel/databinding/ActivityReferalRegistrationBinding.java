/*
 * Binds the activity_referal_registration layout: a RelativeLayout root plus ten required
 * children, namely a register button, two image views, a LinearLayout, an appcompat Toolbar, four
 * text views and an upward separator view. Both inflate overloads lead to bind. bind resolves the
 * children in field order and throws a NullPointerException naming the first absent id. Unlike the
 * product feature and rating screens, where toolbar is a RelativeLayout, here the view with id
 * toolbar must be an androidx appcompat Toolbar.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Only bind creates instances, through the private constructor, so every field is set and
 * non-null.
 */
public final class ActivityReferalRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegisternow;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivShopcluesIcon;

  @NonNull
  public final LinearLayout ll2;

  /**
   * The view with id toolbar in this layout must be an appcompat Toolbar or a subclass; any other
   * class throws ClassCastException during bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCbOff;

  @NonNull
  public final TextView tvCluesbucksInfo;

  @NonNull
  public final TextView tvReadTerms;

  @NonNull
  public final TextView tvSkip;

  /**
   * Bound from view_layout_seperator_upward, not from the view_layout_seperator id the other
   * screens use.
   */
  @NonNull
  public final View viewLayoutSeperatorUpward;

  /**
   * Runs only after bind has found all ten children.
   */
  private ActivityReferalRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRegisternow, @NonNull ImageView ivBanner,
      @NonNull ImageView ivShopcluesIcon, @NonNull LinearLayout ll2, @NonNull Toolbar toolbar,
      @NonNull TextView tvCbOff, @NonNull TextView tvCluesbucksInfo, @NonNull TextView tvReadTerms,
      @NonNull TextView tvSkip, @NonNull View viewLayoutSeperatorUpward) {
    this.rootView = rootView;
    this.btnRegisternow = btnRegisternow;
    this.ivBanner = ivBanner;
    this.ivShopcluesIcon = ivShopcluesIcon;
    this.ll2 = ll2;
    this.toolbar = toolbar;
    this.tvCbOff = tvCbOff;
    this.tvCluesbucksInfo = tvCluesbucksInfo;
    this.tvReadTerms = tvReadTerms;
    this.tvSkip = tvSkip;
    this.viewLayoutSeperatorUpward = viewLayoutSeperatorUpward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferalRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferalRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value so bind receives it; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_referal_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferalRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Order is btn_registernow, iv_banner, iv_shopclues_icon, ll_2, toolbar, tv_cb_off,
    // tv_cluesbucksInfo, tv_read_terms, tv_skip, view_layout_seperator_upward. For example, with
    // both iv_banner and tv_skip absent, iv_banner is the one reported.
    missingId: {
      id = R.id.btn_registernow;
      Button btnRegisternow = rootView.findViewById(id);
      if (btnRegisternow == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_shopclues_icon;
      ImageView ivShopcluesIcon = rootView.findViewById(id);
      if (ivShopcluesIcon == null) {
        break missingId;
      }

      // The layout id is ll_2 while the field is ll2.
      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Assigning to the appcompat Toolbar type makes a differently typed view with this id fail
      // with ClassCastException here rather than with the missing-view exception.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cb_off;
      TextView tvCbOff = rootView.findViewById(id);
      if (tvCbOff == null) {
        break missingId;
      }

      id = R.id.tv_cluesbucksInfo;
      TextView tvCluesbucksInfo = rootView.findViewById(id);
      if (tvCluesbucksInfo == null) {
        break missingId;
      }

      id = R.id.tv_read_terms;
      TextView tvReadTerms = rootView.findViewById(id);
      if (tvReadTerms == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator_upward;
      View viewLayoutSeperatorUpward = rootView.findViewById(id);
      if (viewLayoutSeperatorUpward == null) {
        break missingId;
      }

      // The root cast happens last; a layout whose root is not a RelativeLayout throws
      // ClassCastException only after all ten lookups pass.
      return new ActivityReferalRegistrationBinding((RelativeLayout) rootView, btnRegisternow,
          ivBanner, ivShopcluesIcon, ll2, toolbar, tvCbOff, tvCluesbucksInfo, tvReadTerms, tvSkip,
          viewLayoutSeperatorUpward);
    }
    // Names the missing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
