/*
 * Binds the user-contact-list layout, whose root is a RelativeLayout, to thirteen child views,
 * among them two buttons, a select-all CheckBox, a RecyclerView and several TextViews. inflate
 * builds the tree from fragment_user_contact_list and calls bind, which looks up each child by id
 * in order. bind creates the instance through the private constructor only when every lookup
 * succeeded. A missing view produces an exception that names its id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentUserContactListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; kept separate from clMain, which bind looks up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReferNowViaSms;

  @NonNull
  public final Button btnSyncnow;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final RelativeLayout clMain;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlSyncContact;

  @NonNull
  public final TextView tvContactCount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReferAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLayoutSeperator;

  @NonNull
  public final View viewLayoutSeperatorDownward;

  /**
   * Private; its only caller is bind, once all thirteen lookups have returned non-null views.
   */
  private FragmentUserContactListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReferNowViaSms, @NonNull Button btnSyncnow, @NonNull CheckBox cbSelectAll,
      @NonNull RelativeLayout clMain, @NonNull ImageView ivIcon, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlSyncContact, @NonNull TextView tvContactCount,
      @NonNull TextView tvMessage, @NonNull TextView tvReferAll, @NonNull TextView tvTitle,
      @NonNull View viewLayoutSeperator, @NonNull View viewLayoutSeperatorDownward) {
    this.rootView = rootView;
    this.btnReferNowViaSms = btnReferNowViaSms;
    this.btnSyncnow = btnSyncnow;
    this.cbSelectAll = cbSelectAll;
    this.clMain = clMain;
    this.ivIcon = ivIcon;
    this.recyclerview = recyclerview;
    this.rlSyncContact = rlSyncContact;
    this.tvContactCount = tvContactCount;
    this.tvMessage = tvMessage;
    this.tvReferAll = tvReferAll;
    this.tvTitle = tvTitle;
    this.viewLayoutSeperator = viewLayoutSeperator;
    this.viewLayoutSeperatorDownward = viewLayoutSeperatorDownward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; inflation itself never attaches, so
   * addView does that step.
   */
  @NonNull
  public static FragmentUserContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so the thrown message always names the first view
   * in this sequence that is absent from the tree.
   */
  @NonNull
  public static FragmentUserContactListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_refer_now_via_sms;
      Button btnReferNowViaSms = rootView.findViewById(id);
      if (btnReferNowViaSms == null) {
        break missingId;
      }

      id = R.id.btn_syncnow;
      Button btnSyncnow = rootView.findViewById(id);
      if (btnSyncnow == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      // Found with findViewById rather than taken from the root, so a layout without cl_main fails
      // here even though the root is a RelativeLayout.
      id = R.id.cl_main;
      RelativeLayout clMain = rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_sync_contact;
      RelativeLayout rlSyncContact = rootView.findViewById(id);
      if (rlSyncContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_count;
      TextView tvContactCount = rootView.findViewById(id);
      if (tvContactCount == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_refer_all;
      TextView tvReferAll = rootView.findViewById(id);
      if (tvReferAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator_downward;
      View viewLayoutSeperatorDownward = rootView.findViewById(id);
      if (viewLayoutSeperatorDownward == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown.
      return new FragmentUserContactListBinding((RelativeLayout) rootView, btnReferNowViaSms,
          btnSyncnow, cbSelectAll, clMain, ivIcon, recyclerview, rlSyncContact, tvContactCount,
          tvMessage, tvReferAll, tvTitle, viewLayoutSeperator, viewLayoutSeperatorDownward);
    }
    // For example, if every view but tv_refer_all is present, id holds R.id.tv_refer_all here, and
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
