/*
 * Binds a layout whose root is a CardView to an object with one field for each of fourteen
 * required child views: buttons, an image, layout containers and text views. The inflate overloads
 * create the tree and pass it to bind. bind then runs the lookups one after another in field order
 * and stops at the first ID it cannot resolve. Only a tree in which every lookup succeeds and the
 * root is a CardView produces an instance. Callers then change the views through the public final
 * fields, which stay bound to the same tree for the object's lifetime.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutGetFriendLikesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnInviteNow;

  @NonNull
  public final Button btnLikeNow;

  @NonNull
  public final Button btnLikedCount;

  @NonNull
  public final Button btnShowOffer;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Found as a child by ID, unlike the layouts whose LinearLayout field is the root itself, so
   * this container has to carry the ll_like_now ID in the layout.
   */
  @NonNull
  public final LinearLayout llLikeNow;

  @NonNull
  public final RelativeLayout rlInviteFriend;

  @NonNull
  public final RelativeLayout rlViewInviteNow;

  @NonNull
  public final TextView tvGetFriendsLikesMessage;

  @NonNull
  public final TextView tvGetLikesTitle;

  @NonNull
  public final TextView tvLikedCountMessage;

  @NonNull
  public final TextView tvTimerCountValue;

  @NonNull
  public final TextView tvTimerMessage;

  @NonNull
  public final TextView tvTimerTitle;

  /**
   * Private constructor, so the only way to get an instance is through bind. bind passes only
   * references whose lookup returned non-null.
   */
  private LayoutGetFriendLikesBinding(@NonNull CardView rootView, @NonNull Button btnInviteNow,
      @NonNull Button btnLikeNow, @NonNull Button btnLikedCount, @NonNull Button btnShowOffer,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llLikeNow,
      @NonNull RelativeLayout rlInviteFriend, @NonNull RelativeLayout rlViewInviteNow,
      @NonNull TextView tvGetFriendsLikesMessage, @NonNull TextView tvGetLikesTitle,
      @NonNull TextView tvLikedCountMessage, @NonNull TextView tvTimerCountValue,
      @NonNull TextView tvTimerMessage, @NonNull TextView tvTimerTitle) {
    this.rootView = rootView;
    this.btnInviteNow = btnInviteNow;
    this.btnLikeNow = btnLikeNow;
    this.btnLikedCount = btnLikedCount;
    this.btnShowOffer = btnShowOffer;
    this.ivIcon = ivIcon;
    this.llLikeNow = llLikeNow;
    this.rlInviteFriend = rlInviteFriend;
    this.rlViewInviteNow = rlViewInviteNow;
    this.tvGetFriendsLikesMessage = tvGetFriendsLikesMessage;
    this.tvGetLikesTitle = tvGetLikesTitle;
    this.tvLikedCountMessage = tvLikedCountMessage;
    this.tvTimerCountValue = tvTimerCountValue;
    this.tvTimerMessage = tvTimerMessage;
    this.tvTimerTitle = tvTimerTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGetFriendLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetFriendLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent, and attaching is left to the addView step below. That
    // step throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_get_friend_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetFriendLikesBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in field order, from btn_invite_now to tv_timer_title. Each one
    // overwrites id before it searches, so the label break leaves id pointing at the first view
    // that is absent.
    missingId: {
      id = R.id.btn_invite_now;
      // findViewById searches the root and all its descendants, so this view can be nested inside
      // any of the containers.
      Button btnInviteNow = rootView.findViewById(id);
      if (btnInviteNow == null) {
        break missingId;
      }

      id = R.id.btn_like_now;
      Button btnLikeNow = rootView.findViewById(id);
      if (btnLikeNow == null) {
        break missingId;
      }

      id = R.id.btn_liked_count;
      Button btnLikedCount = rootView.findViewById(id);
      if (btnLikedCount == null) {
        break missingId;
      }

      id = R.id.btn_show_offer;
      Button btnShowOffer = rootView.findViewById(id);
      if (btnShowOffer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The implicit cast requires the view under ll_like_now to be a LinearLayout, otherwise
      // ClassCastException is thrown instead of the missing-ID error.
      id = R.id.ll_like_now;
      LinearLayout llLikeNow = rootView.findViewById(id);
      if (llLikeNow == null) {
        break missingId;
      }

      id = R.id.rl_invite_friend;
      RelativeLayout rlInviteFriend = rootView.findViewById(id);
      if (rlInviteFriend == null) {
        break missingId;
      }

      id = R.id.rl_view_invite_now;
      RelativeLayout rlViewInviteNow = rootView.findViewById(id);
      if (rlViewInviteNow == null) {
        break missingId;
      }

      id = R.id.tv_get_friends_likes_message;
      TextView tvGetFriendsLikesMessage = rootView.findViewById(id);
      if (tvGetFriendsLikesMessage == null) {
        break missingId;
      }

      id = R.id.tv_get_likes_title;
      TextView tvGetLikesTitle = rootView.findViewById(id);
      if (tvGetLikesTitle == null) {
        break missingId;
      }

      id = R.id.tv_liked_count_message;
      TextView tvLikedCountMessage = rootView.findViewById(id);
      if (tvLikedCountMessage == null) {
        break missingId;
      }

      id = R.id.tv_timer_count_value;
      TextView tvTimerCountValue = rootView.findViewById(id);
      if (tvTimerCountValue == null) {
        break missingId;
      }

      id = R.id.tv_timer_message;
      TextView tvTimerMessage = rootView.findViewById(id);
      if (tvTimerMessage == null) {
        break missingId;
      }

      id = R.id.tv_timer_title;
      TextView tvTimerTitle = rootView.findViewById(id);
      if (tvTimerTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after all fourteen children are found, and a root of
      // another type throws ClassCastException here.
      return new LayoutGetFriendLikesBinding((CardView) rootView, btnInviteNow, btnLikeNow,
          btnLikedCount, btnShowOffer, ivIcon, llLikeNow, rlInviteFriend, rlViewInviteNow,
          tvGetFriendsLikesMessage, tvGetLikesTitle, tvLikedCountMessage, tvTimerCountValue,
          tvTimerMessage, tvTimerTitle);
    }
    // Only the first missing view is named. For example, if btn_like_now and iv_icon are both
    // absent, the lookup stops at btn_like_now and the message names that resource only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
