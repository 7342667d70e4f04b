/*
 * Gives typed access to the item_full_screen_activity layout: a LinearLayout root and three
 * children found by id, stored in final fields. The inflate overloads create the tree and pass it
 * to bind, which checks each child in order and either constructs the binding or throws naming the
 * first missing id.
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
import com.fenvovel.view.TouchImageView;

public final class ItemFullScreenActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TouchImageView, so in bind the assignment from findViewById throws
   * ClassCastException if the view with that id is of another class.
   */
  @NonNull
  public final TouchImageView articleImageZoom;

  @NonNull
  public final ImageView imYoutube;

  @NonNull
  public final RelativeLayout rlVideolayout;

  private ItemFullScreenActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TouchImageView articleImageZoom, @NonNull ImageView imYoutube,
      @NonNull RelativeLayout rlVideolayout) {
    this.rootView = rootView;
    this.articleImageZoom = articleImageZoom;
    this.imYoutube = imYoutube;
    this.rlVideolayout = rlVideolayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root itself; attaching is left to the next lines, which need a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_full_screen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullScreenActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.article_image_zoom;
      TouchImageView articleImageZoom = rootView.findViewById(id);
      if (articleImageZoom == null) {
        break missingId;
      }

      id = R.id.im_youtube;
      ImageView imYoutube = rootView.findViewById(id);
      if (imYoutube == null) {
        break missingId;
      }

      id = R.id.rl_videolayout;
      RelativeLayout rlVideolayout = rootView.findViewById(id);
      if (rlVideolayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root fails here after
      // all three lookups succeed.
      return new ItemFullScreenActivityBinding((LinearLayout) rootView, articleImageZoom, imYoutube,
          rlVideolayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
