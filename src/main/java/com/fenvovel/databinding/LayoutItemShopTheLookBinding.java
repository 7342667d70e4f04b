/*
 * Binds the layout_item_shop_the_look layout: its root LinearLayout plus two ImageViews and a
 * RelativeLayout found by ID. inflate inflates the layout and passes the root to bind, which looks
 * the three children up in order and constructs the binding only if all of them exist. If any is
 * missing, it throws a NullPointerException naming the first missing ID.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutItemShopTheLookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actualImage;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final RelativeLayout rlMain1;

  private LayoutItemShopTheLookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actualImage, @NonNull ImageView defaultImage,
      @NonNull RelativeLayout rlMain1) {
    this.rootView = rootView;
    this.actualImage = actualImage;
    this.defaultImage = defaultImage;
    this.rlMain1 = rlMain1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemShopTheLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemShopTheLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own root view; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_item_shop_the_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemShopTheLookBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // With actualImage missing, the first lookup breaks out at once and the message names that
    // ID's entry; the other two IDs are not searched.
    missingId: {
      id = R.id.actualImage;
      ImageView actualImage = rootView.findViewById(id);
      if (actualImage == null) {
        break missingId;
      }

      id = R.id.defaultImage;
      ImageView defaultImage = rootView.findViewById(id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.rl_main1;
      RelativeLayout rlMain1 = rootView.findViewById(id);
      if (rlMain1 == null) {
        break missingId;
      }

      return new LayoutItemShopTheLookBinding((LinearLayout) rootView, actualImage, defaultImage,
          rlMain1);
    }
    // getResourceName gives the package:type/entry form of the ID, and throws
    // Resources.NotFoundException instead if rootView's resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
