/*
 * Binds activity_offline: a RelativeLayout root with two ImageViews. inflate builds the tree and
 * passes it to bind, which looks up both images and throws if either is missing.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityOfflineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnGoOnline;

  @NonNull
  public final ImageView btnShopNow;

  private ActivityOfflineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnGoOnline, @NonNull ImageView btnShopNow) {
    this.rootView = rootView;
    this.btnGoOnline = btnGoOnline;
    this.btnShopNow = btnShopNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineBinding bind(@NonNull View rootView) {
    int id;
    // btn_go_online is checked first, so when both images are missing the exception names that
    // one.
    missingId: {
      id = R.id.btn_go_online;
      ImageView btnGoOnline = rootView.findViewById(id);
      if (btnGoOnline == null) {
        break missingId;
      }

      id = R.id.btn_shop_now;
      ImageView btnShopNow = rootView.findViewById(id);
      if (btnShopNow == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityOfflineBinding((RelativeLayout) rootView, btnGoOnline, btnShopNow);
    }
    // Reached only through a break, with id set to the absent view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
