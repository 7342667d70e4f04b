/*
 * Binds the wishlist menu layout, a RelativeLayout root with an ImageView and a TextView, the
 * latter named for a notification count. Each inflate call produces the root and passes it to
 * bind. bind finds both children by id and builds the binding, or throws with the first missing
 * id.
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

public final class LayoutWishlistMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final TextView tvNotificationCount;

  private LayoutWishlistMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotification, @NonNull TextView tvNotificationCount) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
    this.tvNotificationCount = tvNotificationCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWishlistMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWishlistMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which is what bind expects. If
    // that were true, the inflater would return parent, and the cast in bind would apply to the
    // wrong view.
    View root = inflater.inflate(R.layout.layout_wishlist_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWishlistMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The icon is checked before the count, so if both are absent only iv_notification appears in
    // the error.
    missingId: {
      id = R.id.iv_notification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_count;
      TextView tvNotificationCount = rootView.findViewById(id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout for this cast; the two children just need to be
      // somewhere inside it.
      return new LayoutWishlistMenuBinding((RelativeLayout) rootView, ivNotification,
          tvNotificationCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
