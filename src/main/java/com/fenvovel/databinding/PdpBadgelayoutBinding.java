/*
 * Wraps the pdp_badgelayout view tree in an object with two ImageView fields under a LinearLayout
 * root, and exposes that root a second time as llBadgeLayout. inflate builds the tree and hands it
 * to bind. bind looks up iv_badgeIcon and then iv_badgeIconInfo, and throws a NullPointerException
 * naming the first id that is missing. The layout field is taken from the root itself, so it adds
 * no lookup and no failure case.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class PdpBadgelayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadgeIcon;

  @NonNull
  public final ImageView ivBadgeIconInfo;

  /**
   * Refers to the same object as rootView; changes made through either reference affect the same
   * view.
   */
  @NonNull
  public final LinearLayout llBadgeLayout;

  private PdpBadgelayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBadgeIcon,
      @NonNull ImageView ivBadgeIconInfo, @NonNull LinearLayout llBadgeLayout) {
    this.rootView = rootView;
    this.ivBadgeIcon = ivBadgeIcon;
    this.ivBadgeIconInfo = ivBadgeIconInfo;
    this.llBadgeLayout = llBadgeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpBadgelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is added afterwards, so bind
   * receives the layout root. A true flag needs a non-null parent.
   */
  @NonNull
  public static PdpBadgelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdp_badgelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpBadgelayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_badgeIcon;
      ImageView ivBadgeIcon = rootView.findViewById(id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.iv_badgeIconInfo;
      ImageView ivBadgeIconInfo = rootView.findViewById(id);
      if (ivBadgeIconInfo == null) {
        break missingId;
      }

      // No findViewById call here: the root itself serves as this view, so no id check can fail
      // for it.
      LinearLayout llBadgeLayout = (LinearLayout) rootView;

      // Both casts require the layout root to be a LinearLayout; another root type throws
      // ClassCastException at the first cast.
      return new PdpBadgelayoutBinding((LinearLayout) rootView, ivBadgeIcon, ivBadgeIconInfo,
          llBadgeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
