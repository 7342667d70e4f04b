/*
 * Gives typed access to the root LinearLayout of layout_item_image and to four descendants found
 * by ID: one FrameLayout, two ImageViews and one RelativeLayout. Either inflate overload inflates
 * the layout without attaching and then calls bind, which also works on a root inflated elsewhere.
 * bind builds the binding only after every lookup returns a view, and otherwise throws a
 * NullPointerException carrying the resource name of the first missing ID.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOutOfStock;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageDefault;

  @NonNull
  public final RelativeLayout rlMain;

  private LayoutItemImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOutOfStock, @NonNull ImageView image,
      @NonNull ImageView imageDefault, @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.flOutOfStock = flOutOfStock;
    this.image = image;
    this.imageDefault = imageDefault;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root's layout parameters from
    // it; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_outOfStock;
      // findViewById searches rootView and its descendants, and the generic result is cast on
      // assignment, so a view of another class under this ID throws ClassCastException.
      FrameLayout flOutOfStock = rootView.findViewById(id);
      if (flOutOfStock == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_default;
      ImageView imageDefault = rootView.findViewById(id);
      if (imageDefault == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      return new LayoutItemImageBinding((LinearLayout) rootView, flOutOfStock, image, imageDefault,
          rlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
