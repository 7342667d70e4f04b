/*
 * Wraps a friend list entry laid out in a CardView and exposes its picture, an inner
 * RelativeLayout and five text views as final fields. Both inflate overloads funnel into bind,
 * which resolves all seven children by ID in declaration order. The object is built only once
 * every lookup succeeds, so no field is ever null.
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

/**
 * Instances are created only by bind through the private constructor, so each binding corresponds
 * to one inflated card view.
 */
public final class LayoutReferFriendListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvCbExpiry;

  @NonNull
  public final TextView tvCbType;

  @NonNull
  public final TextView tvCbValue;

  @NonNull
  public final TextView tvJoinedOn;

  @NonNull
  public final TextView tvName;

  private LayoutReferFriendListBinding(@NonNull CardView rootView, @NonNull ImageView ivPicture,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvCbExpiry, @NonNull TextView tvCbType,
      @NonNull TextView tvCbValue, @NonNull TextView tvJoinedOn, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.rlMain = rlMain;
    this.tvCbExpiry = tvCbExpiry;
    this.tvCbType = tvCbType;
    this.tvCbValue = tvCbValue;
    this.tvJoinedOn = tvJoinedOn;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the card root are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching goes through addView instead, so bind always
    // receives the card root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.layout_refer_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferFriendListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in the same order as the constructor arguments. The first null stops the rest,
    // so only one missing ID is ever reported even if several are absent.
    missingId: {
      ImageView ivPicture = rootView.findViewById(R.id.iv_picture);
      if (ivPicture == null) {
        id = R.id.iv_picture;
        break missingId;
      }
      RelativeLayout rlMain = rootView.findViewById(R.id.rl_main);
      if (rlMain == null) {
        id = R.id.rl_main;
        break missingId;
      }
      TextView tvCbExpiry = rootView.findViewById(R.id.tv_cb_expiry);
      if (tvCbExpiry == null) {
        id = R.id.tv_cb_expiry;
        break missingId;
      }
      TextView tvCbType = rootView.findViewById(R.id.tv_cb_type);
      if (tvCbType == null) {
        id = R.id.tv_cb_type;
        break missingId;
      }
      TextView tvCbValue = rootView.findViewById(R.id.tv_cb_value);
      if (tvCbValue == null) {
        id = R.id.tv_cb_value;
        break missingId;
      }
      TextView tvJoinedOn = rootView.findViewById(R.id.tv_joined_on);
      if (tvJoinedOn == null) {
        id = R.id.tv_joined_on;
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      return new LayoutReferFriendListBinding((CardView) rootView, ivPicture, rlMain, tvCbExpiry,
          tvCbType, tvCbValue, tvJoinedOn, tvName);
    }
    // getResourceName turns the int ID into its readable package-qualified name; for example, a
    // missing tv_cb_type yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
