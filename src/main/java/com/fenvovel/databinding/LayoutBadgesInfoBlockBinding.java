/*
 * Inflates or wraps the layout_badges_info_block layout and exposes its two image views, one text
 * view and the RelativeLayout root. Both inflate methods route through bind. bind finds each child
 * by id in declaration order and throws a NullPointerException naming the first missing id before
 * any holder is built.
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

public final class LayoutBadgesInfoBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBadgeArrow;

  @NonNull
  public final ImageView ivBadgeIcon;

  @NonNull
  public final RelativeLayout rlBadgeBlock;

  @NonNull
  public final TextView tvBadgeText;

  private LayoutBadgesInfoBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBadgeArrow, @NonNull ImageView ivBadgeIcon,
      @NonNull RelativeLayout rlBadgeBlock, @NonNull TextView tvBadgeText) {
    this.rootView = rootView;
    this.imgBadgeArrow = imgBadgeArrow;
    this.ivBadgeIcon = ivBadgeIcon;
    this.rlBadgeBlock = rlBadgeBlock;
    this.tvBadgeText = tvBadgeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgesInfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgesInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root; a parent passed with
    // attachToParent true must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_badges_info_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgesInfoBlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If both arrow and icon ids are missing, only img_badge_arrow is reported, because it is
      // checked first.
      id = R.id.img_badge_arrow;
      ImageView imgBadgeArrow = (ImageView) rootView.findViewById(id);
      if (imgBadgeArrow == null) {
        break missingId;
      }

      id = R.id.iv_badge_icon;
      ImageView ivBadgeIcon = (ImageView) rootView.findViewById(id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      // rlBadgeBlock is the root itself, so it refers to the same RelativeLayout that getRoot
      // returns.
      RelativeLayout rlBadgeBlock = (RelativeLayout) rootView;

      id = R.id.tv_badge_text;
      TextView tvBadgeText = (TextView) rootView.findViewById(id);
      if (tvBadgeText == null) {
        break missingId;
      }

      return new LayoutBadgesInfoBlockBinding((RelativeLayout) rootView, imgBadgeArrow, ivBadgeIcon,
          rlBadgeBlock, tvBadgeText);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
