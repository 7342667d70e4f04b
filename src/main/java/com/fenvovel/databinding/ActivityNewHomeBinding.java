/*
 * Maps activity_new_home onto typed fields: a FrameLayout root, drawer and coordinator layouts, a
 * toolbar, a fragment container, an overlay frame, an icon, a plain View, and three included
 * sections that get their own binding objects. inflate builds the tree and hands its root to bind.
 * bind resolves every ID in a fixed order, wrapping each included section's view in its matching
 * binding as soon as it is found, and throws on the first ID that does not resolve, so a caller
 * gets either a fully populated object or none.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityNewHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The bottom bar's children are reached through this nested binding rather than as fields of
   * this class.
   */
  @NonNull
  public final LayoutBottomBarBinding bottombar;

  @NonNull
  public final CoordinatorLayout clMain;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final ImageView ivShopcluesIcon;

  @NonNull
  public final MenuLayoutBinding leftDrawer;

  @NonNull
  public final LinearLayout llHeaderWrap;

  @NonNull
  public final LocationDialogBinding locationDialog;

  @NonNull
  public final DrawerLayout mDrawerLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewLayoutSeperator;

  private ActivityNewHomeBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBottomBarBinding bottombar, @NonNull CoordinatorLayout clMain,
      @NonNull FrameLayout containerFragment, @NonNull ImageView ivShopcluesIcon,
      @NonNull MenuLayoutBinding leftDrawer, @NonNull LinearLayout llHeaderWrap,
      @NonNull LocationDialogBinding locationDialog, @NonNull DrawerLayout mDrawerLayout,
      @NonNull FrameLayout overlayFrame, @NonNull Toolbar toolbar,
      @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.bottombar = bottombar;
    this.clMain = clMain;
    this.containerFragment = containerFragment;
    this.ivShopcluesIcon = ivShopcluesIcon;
    this.leftDrawer = leftDrawer;
    this.llHeaderWrap = llHeaderWrap;
    this.locationDialog = locationDialog;
    this.mDrawerLayout = mDrawerLayout;
    this.overlayFrame = overlayFrame;
    this.toolbar = toolbar;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the inflated root instead of the parent
    // it would otherwise return, and bind gets the right tree.
    View root = inflater.inflate(R.layout.activity_new_home, parent, false);
    // A true flag with a null parent fails below with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each break below leaves id holding the ID that failed, which the code after the block turns
    // into the exception message.
    missingId: {
      id = R.id.bottombar;
      View bottombar = rootView.findViewById(id);
      if (bottombar == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the bottom bar makes it throw
      // before cl_main or any later ID here is checked.
      LayoutBottomBarBinding binding_bottombar = LayoutBottomBarBinding.bind(bottombar);

      id = R.id.cl_main;
      CoordinatorLayout clMain = rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.container_fragment;
      FrameLayout containerFragment = rootView.findViewById(id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.iv_shopclues_icon;
      ImageView ivShopcluesIcon = rootView.findViewById(id);
      if (ivShopcluesIcon == null) {
        break missingId;
      }

      id = R.id.leftDrawer;
      View leftDrawer = rootView.findViewById(id);
      if (leftDrawer == null) {
        break missingId;
      }
      // The drawer menu is bound the same way; if it fails, its error names its own missing child,
      // not leftDrawer.
      MenuLayoutBinding binding_leftDrawer = MenuLayoutBinding.bind(leftDrawer);

      id = R.id.ll_headerWrap;
      LinearLayout llHeaderWrap = rootView.findViewById(id);
      if (llHeaderWrap == null) {
        break missingId;
      }

      id = R.id.location_dialog;
      View locationDialog = rootView.findViewById(id);
      if (locationDialog == null) {
        break missingId;
      }
      // An included section passes the outer check as soon as a view with its ID exists; only its
      // own bind then decides whether its children are complete.
      LocationDialogBinding binding_locationDialog = LocationDialogBinding.bind(locationDialog);

      id = R.id.mDrawerLayout;
      DrawerLayout mDrawerLayout = rootView.findViewById(id);
      if (mDrawerLayout == null) {
        break missingId;
      }

      id = R.id.overlay_frame;
      FrameLayout overlayFrame = rootView.findViewById(id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, matching getRoot's return type; another
      // root type throws ClassCastException.
      return new ActivityNewHomeBinding((FrameLayout) rootView, binding_bottombar, clMain,
          containerFragment, ivShopcluesIcon, binding_leftDrawer, llHeaderWrap, binding_locationDialog,
          mDrawerLayout, overlayFrame, toolbar, viewLayoutSeperator);
    }
    // getResourceName gives the package-qualified entry name, so for a missing toolbar the message
    // ends in id/toolbar rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
