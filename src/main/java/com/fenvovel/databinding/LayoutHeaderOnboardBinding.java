/*
 * Wraps a header layout whose root is a RelativeLayout and holds references to an icon, a skip
 * text view and the root itself. The inflate overloads build the tree from the layout resource and
 * hand it to bind. bind looks up two children by id and throws NullPointerException naming the
 * first id it cannot find. The toolbar field is not looked up separately; it is the root cast to
 * RelativeLayout.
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

public final class LayoutHeaderOnboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShopcluesIcon;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvSkip;

  private LayoutHeaderOnboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShopcluesIcon, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivShopcluesIcon = ivShopcluesIcon;
    this.toolbar = toolbar;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. The root is added by hand, so the parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_header_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderOnboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_shopclues_icon;
      ImageView ivShopcluesIcon = rootView.findViewById(id);
      if (ivShopcluesIcon == null) {
        break missingId;
      }

      // No lookup is needed, because toolbar is the root object itself. It cannot be missing, but
      // a root that is not a RelativeLayout throws ClassCastException here rather than the
      // missing-view error.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      return new LayoutHeaderOnboardBinding((RelativeLayout) rootView, ivShopcluesIcon, toolbar,
          tvSkip);
    }
    // The id still holds the failed lookup's id, which is either the icon's or tv_skip's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
