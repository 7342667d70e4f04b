/*
 * Binds the full-screen image layout to four typed child views: a close image, a pager-indicator
 * container, a ViewPager and a toolbar. inflate creates the tree and always delegates to bind.
 * bind looks up each child by id in declaration order and builds the holder only after all four
 * are found. A missing id stops binding with a NullPointerException naming it, and a
 * non-RelativeLayout root fails at the cast.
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
import androidx.viewpager.widget.ViewPager;

import com.fenvovel.R;

public final class FullScreenImageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout llPagerIndicatorFullscreen;

  @NonNull
  public final ViewPager mainImagePager;

  @NonNull
  public final RelativeLayout toolbar;

  private FullScreenImageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCross, @NonNull LinearLayout llPagerIndicatorFullscreen,
      @NonNull ViewPager mainImagePager, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.llPagerIndicatorFullscreen = llPagerIndicatorFullscreen;
    this.mainImagePager = mainImagePager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation; a true
   * attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static FullScreenImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_screen_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenImageActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this labeled block jumps past the return with id still set; for example, a
    // missing main_image_pager leaves id at R.id.main_image_pager after img_cross and the
    // indicator container were found, and that name goes into the message.
    missingId: {
      id = R.id.img_cross;
      ImageView imgCross = rootView.findViewById(id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.ll_pager_indicator_fullscreen;
      LinearLayout llPagerIndicatorFullscreen = rootView.findViewById(id);
      if (llPagerIndicatorFullscreen == null) {
        break missingId;
      }

      id = R.id.main_image_pager;
      ViewPager mainImagePager = rootView.findViewById(id);
      if (mainImagePager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so the layout's top element must itself be a
      // RelativeLayout or a ClassCastException is thrown.
      return new FullScreenImageActivityBinding((RelativeLayout) rootView, imgCross,
          llPagerIndicatorFullscreen, mainImagePager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
