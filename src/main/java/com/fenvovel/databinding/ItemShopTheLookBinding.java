/*
 * Binds item_shop_the_look: a RelativeLayout root containing a background image, a RecyclerView
 * and a default image. The inflate overloads create the views and pass the root to bind, which
 * finds the three children by id in that order and returns an instance only if all are found,
 * otherwise it throws naming the first missing id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ItemShopTheLookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgParent;

  @NonNull
  public final RecyclerView customRecyclerView;

  @NonNull
  public final ImageView imageDefault;

  private ItemShopTheLookBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgParent,
      @NonNull RecyclerView customRecyclerView, @NonNull ImageView imageDefault) {
    this.rootView = rootView;
    this.bgParent = bgParent;
    this.customRecyclerView = customRecyclerView;
    this.imageDefault = imageDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopTheLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopTheLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout parameters, and false makes inflate return the
    // RelativeLayout itself; attaching, if requested, is done by addView.
    View root = inflater.inflate(R.layout.item_shop_the_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopTheLookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_parent;
      ImageView bgParent = rootView.findViewById(id);
      if (bgParent == null) {
        break missingId;
      }

      id = R.id.customRecyclerView;
      // findViewById takes its return type from this assignment; a view with this id of another
      // class throws ClassCastException here instead of reaching the missing-view branch.
      RecyclerView customRecyclerView = rootView.findViewById(id);
      if (customRecyclerView == null) {
        break missingId;
      }

      id = R.id.image_default;
      ImageView imageDefault = rootView.findViewById(id);
      if (imageDefault == null) {
        break missingId;
      }

      return new ItemShopTheLookBinding((RelativeLayout) rootView, bgParent, customRecyclerView,
          imageDefault);
    }
    // Reached only through a break, so id holds whichever of the three lookups returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
