/*
 * Binds the leader header card: a CardView root with two ImageViews, two RelativeLayouts, and five
 * TextViews. bind looks up the nine children one by one, recording each id before its lookup so a
 * failure can name it. Both inflate overloads route through bind, so callers get either a binding
 * with every field set or a NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LeaderHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivRefer;

  @NonNull
  public final RelativeLayout rlRank;

  @NonNull
  public final RelativeLayout rlRefer;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private LeaderHeaderBinding(@NonNull CardView rootView, @NonNull ImageView ivPicture,
      @NonNull ImageView ivRefer, @NonNull RelativeLayout rlRank, @NonNull RelativeLayout rlRefer,
      @NonNull TextView tvLogin, @NonNull TextView tvName, @NonNull TextView tvRank,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivRefer = ivRefer;
    this.rlRank = rlRank;
    this.rlRefer = rlRefer;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.leader_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookup order matches the field order: both images, both RelativeLayouts, then the five
    // TextViews. The first null found decides which id the error reports.
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_refer;
      ImageView ivRefer = rootView.findViewById(id);
      if (ivRefer == null) {
        break missingId;
      }

      id = R.id.rl_rank;
      RelativeLayout rlRank = rootView.findViewById(id);
      if (rlRank == null) {
        break missingId;
      }

      id = R.id.rl_refer;
      RelativeLayout rlRefer = rootView.findViewById(id);
      if (rlRefer == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // The same id name appears in other bindings, but findViewById only searches within this
      // rootView, so there is no clash.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView, because it is cast rather than looked up; the nine children
      // only need to exist under it with the right types.
      return new LeaderHeaderBinding((CardView) rootView, ivPicture, ivRefer, rlRank, rlRefer,
          tvLogin, tvName, tvRank, tvSubtitle, tvTitle);
    }
    // For example, if only tv_subtitle is missing, every earlier lookup succeeds, id ends at that
    // value, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
