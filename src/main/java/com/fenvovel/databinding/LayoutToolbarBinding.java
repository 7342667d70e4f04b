/*
 * Binds layout_toolbar, whose root is an AndroidX Toolbar containing one ImageView. bind looks up
 * that image by id and reuses the root as the toolbar field, so getRoot and toolbar return the
 * same object.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivShopcluesIcon;

  /**
   * Set from the root rather than by id, so it never refers to a separate view.
   */
  @NonNull
  public final Toolbar toolbar;

  private LayoutToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView ivShopcluesIcon,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivShopcluesIcon = ivShopcluesIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView so that bind
    // receives the Toolbar root.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only id in this binding that can be reported missing.
      id = R.id.iv_shopclues_icon;
      ImageView ivShopcluesIcon = (ImageView) rootView.findViewById(id);
      if (ivShopcluesIcon == null) {
        break missingId;
      }

      // The cast requires the androidx.appcompat Toolbar; a platform android.widget.Toolbar root
      // would throw ClassCastException, since neither class extends the other.
      Toolbar toolbar = (Toolbar) rootView;

      return new LayoutToolbarBinding((Toolbar) rootView, ivShopcluesIcon, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
