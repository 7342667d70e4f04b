/*
 * Binds the referred-friends layout to nineteen typed child views plus its RelativeLayout root.
 * Both inflate overloads end in bind, which searches the inflated tree for each child id in a
 * fixed order. The holder is built only once every lookup has succeeded. All fields are final and
 * set once in the private constructor, so every reference points into the same inflated tree for
 * the binding's lifetime. The first id that cannot be found aborts with a NullPointerException
 * that names it.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentYourFriendsReferredBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReferMore;

  @NonNull
  public final Button btnRefernow;

  @NonNull
  public final Button btnShopNow;

  @NonNull
  public final FrameLayout flEmptyList;

  @NonNull
  public final FrameLayout flFriendList;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvBalanceCb;

  @NonNull
  public final TextView tvBalanceCbValue;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvUsedCb;

  @NonNull
  public final TextView tvUsedCbValue;

  @NonNull
  public final View viewLayoutSeperatorUpward;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before this runs.
   */
  private FragmentYourFriendsReferredBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReferMore, @NonNull Button btnRefernow, @NonNull Button btnShopNow,
      @NonNull FrameLayout flEmptyList, @NonNull FrameLayout flFriendList, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIcon1, @NonNull LinearLayout llBtn, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvBalanceCb, @NonNull TextView tvBalanceCbValue,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvUsedCb, @NonNull TextView tvUsedCbValue,
      @NonNull View viewLayoutSeperatorUpward) {
    this.rootView = rootView;
    this.btnReferMore = btnReferMore;
    this.btnRefernow = btnRefernow;
    this.btnShopNow = btnShopNow;
    this.flEmptyList = flEmptyList;
    this.flFriendList = flFriendList;
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.llBtn = llBtn;
    this.progressbar = progressbar;
    this.recyclerview = recyclerview;
    this.rlMain = rlMain;
    this.tvBalanceCb = tvBalanceCb;
    this.tvBalanceCbValue = tvBalanceCbValue;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvUsedCb = tvUsedCb;
    this.tvUsedCbValue = tvUsedCbValue;
    this.viewLayoutSeperatorUpward = viewLayoutSeperatorUpward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the XML root are not resolved against
   * any container; use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static FragmentYourFriendsReferredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it directly
   * through addView.
   */
  @NonNull
  public static FragmentYourFriendsReferredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent, which is the view bind expects; attaching happens separately on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_your_friends_referred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourFriendsReferredBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the return and leaving id set to the last
    // id tried; for example, if tv_message is absent, the thirteen lookups before it succeed and
    // the exception names tv_message.
    missingId: {
      id = R.id.btn_refer_more;
      // findViewById is generic, so the conversion to Button happens at this assignment; if the
      // view carrying this id has a different type, it throws ClassCastException instead of
      // breaking to the missing-id path.
      Button btnReferMore = rootView.findViewById(id);
      if (btnReferMore == null) {
        break missingId;
      }

      id = R.id.btn_refernow;
      Button btnRefernow = rootView.findViewById(id);
      if (btnRefernow == null) {
        break missingId;
      }

      id = R.id.btn_shop_now;
      Button btnShopNow = rootView.findViewById(id);
      if (btnShopNow == null) {
        break missingId;
      }

      id = R.id.fl_empty_list;
      FrameLayout flEmptyList = rootView.findViewById(id);
      if (flEmptyList == null) {
        break missingId;
      }

      id = R.id.fl_friend_list;
      FrameLayout flFriendList = rootView.findViewById(id);
      if (flFriendList == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_balance_cb;
      TextView tvBalanceCb = rootView.findViewById(id);
      if (tvBalanceCb == null) {
        break missingId;
      }

      id = R.id.tv_balance_cb_value;
      TextView tvBalanceCbValue = rootView.findViewById(id);
      if (tvBalanceCbValue == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_used_cb;
      TextView tvUsedCb = rootView.findViewById(id);
      if (tvUsedCb == null) {
        break missingId;
      }

      id = R.id.tv_used_cb_value;
      TextView tvUsedCbValue = rootView.findViewById(id);
      if (tvUsedCbValue == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator_upward;
      View viewLayoutSeperatorUpward = rootView.findViewById(id);
      if (viewLayoutSeperatorUpward == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here, even after all nineteen lookups have succeeded.
      return new FragmentYourFriendsReferredBinding((RelativeLayout) rootView, btnReferMore,
          btnRefernow, btnShopNow, flEmptyList, flFriendList, ivIcon, ivIcon1, llBtn, progressbar,
          recyclerview, rlMain, tvBalanceCb, tvBalanceCbValue, tvMessage, tvTitle, tvTitle1,
          tvUsedCb, tvUsedCbValue, viewLayoutSeperatorUpward);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message shows
    // a readable id name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
