/*
 * Inflates or wraps the layout_bottom_bar layout and exposes the LinearLayout root, a FrameLayout
 * with the rl_wishlist id, six text views and a separator view. Both inflate methods create the
 * tree unattached and hand its root to bind. bind casts the root first, then looks up each child
 * by id in declaration order. It throws a NullPointerException naming the first id it cannot find,
 * and otherwise returns a holder whose fields are final.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so it and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llBottomNavigationMain;

  /**
   * Declared as FrameLayout, so the view with the rl_wishlist id must be a FrameLayout or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rlWishlist;

  @NonNull
  public final TextView tvBottomNavAccount;

  @NonNull
  public final TextView tvBottomNavCat;

  @NonNull
  public final TextView tvBottomNavHome;

  @NonNull
  public final TextView tvBottomNavRefer;

  @NonNull
  public final TextView tvBottomNavWishlist;

  @NonNull
  public final TextView tvWishlistCount;

  @NonNull
  public final View viewLayoutSeperatorUpward;

  private LayoutBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomNavigationMain, @NonNull FrameLayout rlWishlist,
      @NonNull TextView tvBottomNavAccount, @NonNull TextView tvBottomNavCat,
      @NonNull TextView tvBottomNavHome, @NonNull TextView tvBottomNavRefer,
      @NonNull TextView tvBottomNavWishlist, @NonNull TextView tvWishlistCount,
      @NonNull View viewLayoutSeperatorUpward) {
    this.rootView = rootView;
    this.llBottomNavigationMain = llBottomNavigationMain;
    this.rlWishlist = rlWishlist;
    this.tvBottomNavAccount = tvBottomNavAccount;
    this.tvBottomNavCat = tvBottomNavCat;
    this.tvBottomNavHome = tvBottomNavHome;
    this.tvBottomNavRefer = tvBottomNavRefer;
    this.tvBottomNavWishlist = tvBottomNavWishlist;
    this.tvWishlistCount = tvWishlistCount;
    this.viewLayoutSeperatorUpward = viewLayoutSeperatorUpward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the bar's own root, which bind requires; a
    // non-null parent still provides layout params for it.
    View root = inflater.inflate(R.layout.layout_bottom_bar, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a LinearLayout fails with
      // ClassCastException before any child lookup.
      LinearLayout llBottomNavigationMain = (LinearLayout) rootView;

      // If several ids are missing, the exception names only rl_wishlist or whichever id comes
      // earliest in this order.
      id = R.id.rl_wishlist;
      FrameLayout rlWishlist = (FrameLayout) rootView.findViewById(id);
      if (rlWishlist == null) {
        break missingId;
      }

      id = R.id.tv_bottom_nav_account;
      TextView tvBottomNavAccount = (TextView) rootView.findViewById(id);
      if (tvBottomNavAccount == null) {
        break missingId;
      }

      id = R.id.tv_bottom_nav_cat;
      TextView tvBottomNavCat = (TextView) rootView.findViewById(id);
      if (tvBottomNavCat == null) {
        break missingId;
      }

      id = R.id.tv_bottom_nav_home;
      TextView tvBottomNavHome = (TextView) rootView.findViewById(id);
      if (tvBottomNavHome == null) {
        break missingId;
      }

      id = R.id.tv_bottom_nav_refer;
      TextView tvBottomNavRefer = (TextView) rootView.findViewById(id);
      if (tvBottomNavRefer == null) {
        break missingId;
      }

      id = R.id.tv_bottom_nav_wishlist;
      TextView tvBottomNavWishlist = (TextView) rootView.findViewById(id);
      if (tvBottomNavWishlist == null) {
        break missingId;
      }

      id = R.id.tv_wishlist_count;
      TextView tvWishlistCount = (TextView) rootView.findViewById(id);
      if (tvWishlistCount == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator_upward;
      // The separator is kept as a plain View, so only its presence is checked, not its type.
      View viewLayoutSeperatorUpward = rootView.findViewById(id);
      if (viewLayoutSeperatorUpward == null) {
        break missingId;
      }

      return new LayoutBottomBarBinding((LinearLayout) rootView, llBottomNavigationMain,
          rlWishlist, tvBottomNavAccount, tvBottomNavCat, tvBottomNavHome, tvBottomNavRefer,
          tvBottomNavWishlist, tvWishlistCount, viewLayoutSeperatorUpward);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
