/*
 * Gives typed access to the views of layout_pdp_refer_friend_n_earn, whose root is a
 * RelativeLayout that also fills the card field. inflate builds the tree and hands its root to
 * bind, which checks four child ids in order and throws on the first one missing.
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

public final class LayoutPdpReferFriendNEarnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout cardViewReferNEarn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvReferNEarn;

  @NonNull
  public final TextView tvReferNEarnCb;

  @NonNull
  public final TextView tvReferNow;

  private LayoutPdpReferFriendNEarnBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardViewReferNEarn, @NonNull ImageView ivIcon,
      @NonNull TextView tvReferNEarn, @NonNull TextView tvReferNEarnCb, @NonNull TextView tvReferNow) {
    this.rootView = rootView;
    this.cardViewReferNEarn = cardViewReferNEarn;
    this.ivIcon = ivIcon;
    this.tvReferNEarn = tvReferNEarn;
    this.tvReferNEarnCb = tvReferNEarnCb;
    this.tvReferNow = tvReferNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpReferFriendNEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpReferFriendNEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. If attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_pdp_refer_friend_n_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpReferFriendNEarnBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // Taken before id is first set. Every break below follows an assignment, so id always names
      // the failed lookup; a root that is not a RelativeLayout throws ClassCastException here
      // before any lookup.
      RelativeLayout cardViewReferNEarn = (RelativeLayout) rootView;

      id = R.id.iv_icon;
      // The result of findViewById is cast to ImageView, so a view of another class under iv_icon
      // throws ClassCastException rather than reaching the null check.
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_refer_n_earn;
      TextView tvReferNEarn = rootView.findViewById(id);
      if (tvReferNEarn == null) {
        break missingId;
      }

      id = R.id.tv_refer_n_earn_cb;
      TextView tvReferNEarnCb = rootView.findViewById(id);
      if (tvReferNEarnCb == null) {
        break missingId;
      }

      id = R.id.tv_refer_now;
      TextView tvReferNow = rootView.findViewById(id);
      if (tvReferNow == null) {
        break missingId;
      }

      return new LayoutPdpReferFriendNEarnBinding((RelativeLayout) rootView, cardViewReferNEarn,
          ivIcon, tvReferNEarn, tvReferNEarnCb, tvReferNow);
    }
    // If iv_icon is missing, the first break fires with id equal to R.id.iv_icon. The message then
    // names iv_icon, and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
