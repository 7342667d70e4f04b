/*
 * Wraps the home referral block, a RelativeLayout root with an image and three text views, so
 * callers reach each view through a final field instead of repeated lookups. inflate builds the
 * tree and passes it to bind. bind checks the four child IDs in a fixed order and throws, naming
 * the first one that is missing.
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

public final class LayoutReferBlockHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRefer;

  /**
   * Not a child lookup: bind assigns the root view itself to this field, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final RelativeLayout rlReferHome;

  @NonNull
  public final TextView tvReferSubtitle;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitleRefer;

  private LayoutReferBlockHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRefer,
      @NonNull RelativeLayout rlReferHome, @NonNull TextView tvReferSubtitle,
      @NonNull TextView tvRegister, @NonNull TextView tvTitleRefer) {
    this.rootView = rootView;
    this.ivRefer = ivRefer;
    this.rlReferHome = rlReferHome;
    this.tvReferSubtitle = tvReferSubtitle;
    this.tvRegister = tvRegister;
    this.tvTitleRefer = tvTitleRefer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferBlockHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferBlockHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the parent without
    // attaching it; when attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_refer_block_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferBlockHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      ImageView ivRefer = rootView.findViewById(R.id.iv_refer);
      if (ivRefer == null) {
        id = R.id.iv_refer;
        break missingId;
      }
      // The root is reused rather than found by ID; this cast throws ClassCastException if bind is
      // given a view that is not a RelativeLayout.
      RelativeLayout rlReferHome = (RelativeLayout) rootView;
      TextView tvReferSubtitle = rootView.findViewById(R.id.tv_refer_subtitle);
      if (tvReferSubtitle == null) {
        id = R.id.tv_refer_subtitle;
        break missingId;
      }
      TextView tvRegister = rootView.findViewById(R.id.tv_register);
      if (tvRegister == null) {
        id = R.id.tv_register;
        break missingId;
      }
      TextView tvTitleRefer = rootView.findViewById(R.id.tv_title_refer);
      if (tvTitleRefer == null) {
        id = R.id.tv_title_refer;
        break missingId;
      }
      return new LayoutReferBlockHomeBinding((RelativeLayout) rootView, ivRefer, rlReferHome,
          tvReferSubtitle, tvRegister, tvTitleRefer);
    }
    // For example, if iv_refer and tv_refer_subtitle are found but tv_register is not, id holds
    // R.id.tv_register, tv_title_refer is never looked up, and the message ends with that ID's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
